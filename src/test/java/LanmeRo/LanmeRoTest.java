/*
 * Checks three small Hive functions: HelloUDF through its plain evaluate method, and CUDF and
 * Lxw1234RalvaBex as generic functions fed one Java string.
 */
package LanmeRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.junit.Test;

public class LanmeRoTest {

    private static final ObjectInspector[] ONE_STRING = {PrimitiveObjectInspectorFactory.javaStringObjectInspector};

    /**
     * Initializes the given function with a single string inspector and then evaluates it on one
     * deferred value, so each call re-initializes.
     */
    private static Object call(GenericUDF udf, String value) throws Exception {
        udf.initialize(ONE_STRING);
        return udf.evaluate(new GenericUDF.DeferredObject[] {new GenericUDF.DeferredJavaObject(value)});
    }

    @Test
    public void helloUdfGreetsItsArgument() {
        assertEquals("HelloUDF 1111111111", new HelloUDF().evaluate("1111111111"));
    }

    @Test
    public void cudfGreetsItsFirstArgument() throws Exception {
        assertEquals("Sven Bob", call(new CUDF(), "Bob"));
    }

    @Test
    public void lxw1234RalvaBexSplitsOnCommasKeepingTrailingEmptyFields() throws Exception {
        // A plain String.split(",") would drop the trailing empty field and give three elements,
        // but four are expected here.
        assertEquals(Arrays.asList("a", "", "b", ""), call(new Lxw1234RalvaBex(), "a,,b,"));
    }

    @Test
    public void cudfAndLxw1234RalvaBexGiveNullForNull() throws Exception {
        assertNull(call(new CUDF(), null));
        assertNull(call(new Lxw1234RalvaBex(), null));
    }
}
