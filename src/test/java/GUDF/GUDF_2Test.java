package GUDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.lazy.ByteArrayRef;
import org.apache.hadoop.hive.serde2.lazy.LazyString;
import org.apache.hadoop.hive.serde2.lazy.objectinspector.primitive.LazyPrimitiveObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.lazy.objectinspector.primitive.LazyStringObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.junit.Test;

public class GUDF_2Test {

    // What a text table's string column hands a function.
    private static final LazyStringObjectInspector LAZY_STRING =
            LazyPrimitiveObjectInspectorFactory.getLazyStringObjectInspector(false, (byte) '\\');

    private static GenericUDF.DeferredObject lazy(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        ByteArrayRef ref = new ByteArrayRef();
        ref.setData(bytes);
        LazyString lazyString = new LazyString(LAZY_STRING);
        lazyString.init(ref, 0, bytes.length);
        return new GenericUDF.DeferredJavaObject(lazyString);
    }

    private static Object rate(String from, String to, String date) throws Exception {
        GUDF_2 udf = new GUDF_2();
        udf.initialize(new ObjectInspector[] {LAZY_STRING, LAZY_STRING, LAZY_STRING});
        return udf.evaluate(new GenericUDF.DeferredObject[] {lazy(from), lazy(to), lazy(date)});
    }

    @Test
    public void returnsTheDerivedRateOfTheFirstRowStartingOnOrBeforeTheDate() throws Exception {
        // The USD->BFR row from 1999-01-01 comes first in the file, but starts after the date.
        assertEquals("3.675", rate("USD", "BFR", "1998-09-02"));
    }

    @Test
    public void returnsNullForAPairWithNoRow() throws Exception {
        assertNull(rate("JPY", "USD", "2000-03-15"));
    }
}
