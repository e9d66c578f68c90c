package RalvaBex;

import static org.junit.Assert.assertEquals;

import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.junit.Test;

public class RalvaBexTest {

    private static Object lookup(GenericUDF udf, String from, String to, String date) throws Exception {
        ObjectInspector string = PrimitiveObjectInspectorFactory.javaStringObjectInspector;
        udf.initialize(new ObjectInspector[] {string, string, string});
        return udf.evaluate(new GenericUDF.DeferredObject[] {new GenericUDF.DeferredJavaObject(from),
                new GenericUDF.DeferredJavaObject(to), new GenericUDF.DeferredJavaObject(date)});
    }

    @Test
    public void rateReturnsTheDerivedRate() throws Exception {
        assertEquals("1.662", lookup(new Rate(), "GBP", "USD", "2000-03-15"));
    }

    @Test
    public void ratioReturnsTheCurfRatio() throws Exception {
        assertEquals("10", lookup(new Ratio(), "GBP", "USD", "2000-03-15"));
    }
}
