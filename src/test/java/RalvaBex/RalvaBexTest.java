/*
 * Checks Rate and Ratio, two generic Hive functions that take source currency, target currency and
 * date strings and return, as a string, the rate or the ratio of the matching row. lookup
 * initializes a function and evaluates it once. evaluate skips initialization, and the file test
 * relies on that after loading rows with ReturnList. A null argument or an unparsable date such as
 * 15/03/2000 gives null.
 */
package RalvaBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RalvaBexTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Object lookup(GenericUDF udf, String from, String to, String date) throws Exception {
        ObjectInspector string = PrimitiveObjectInspectorFactory.javaStringObjectInspector;
        udf.initialize(new ObjectInspector[] {string, string, string});
        return evaluate(udf, from, to, date);
    }

    private static Object evaluate(GenericUDF udf, String from, String to, String date) throws Exception {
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

    @Test
    public void rateAndRatioGiveNullForANullArgumentOrAnUnparsableDate() throws Exception {
        assertNull(lookup(new Rate(), "GBP", "USD", "15/03/2000"));
        assertNull(lookup(new Ratio(), "GBP", "USD", "15/03/2000"));
        assertNull(lookup(new Rate(), null, "USD", "2000-03-15"));
        assertNull(lookup(new Ratio(), "GBP", "USD", null));
    }

    @Test
    public void rateAndRatioSkipABadLineOfTheFile() throws Exception {
        File file = folder.newFile();
        // The first line has three fields and is the bad one. In the ten-field line, Ratio must
        // give 2, which is the seventh field and not the third, which is 1. Both rate fields are
        // 0.65.
        Files.write(file.toPath(), Arrays.asList("AUD,USD,x",
                "AUD,USD,1,2000-01-01,2000-12-31,0.65,2,2000-01-01,2000-12-31,0.65"));
        Rate rate = new Rate();
        // Each instance loads the file itself, and evaluate is then called without initialize.
        rate.ReturnList(file.getPath());
        Ratio ratio = new Ratio();
        ratio.ReturnList(file.getPath());
        assertEquals("0.65", evaluate(rate, "AUD", "USD", "2000-06-01"));
        assertEquals("2", evaluate(ratio, "AUD", "USD", "2000-06-01"));
    }
}
