/*
 * Checks GUDF_2, a Hive function that takes a source currency, a target currency and a date such
 * as 1998-09-02 as strings, and returns the matching rate as a string or null. Inputs arrive
 * either as lazy strings backed by UTF-8 bytes, the way a text table's column reaches a function,
 * or as plain Java strings. Each lazy-input call builds and initializes a fresh instance. The
 * Java-string tests reuse one initialized instance across several evaluations. The last test loads
 * rows from a temporary file to reach malformed lines.
 */
package GUDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.lazy.ByteArrayRef;
import org.apache.hadoop.hive.serde2.lazy.LazyString;
import org.apache.hadoop.hive.serde2.lazy.objectinspector.primitive.LazyPrimitiveObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.lazy.objectinspector.primitive.LazyStringObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GUDF_2Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // What a text table's string column hands a function.
    private static final LazyStringObjectInspector LAZY_STRING =
            LazyPrimitiveObjectInspectorFactory.getLazyStringObjectInspector(false, (byte) '\\');

    private static GenericUDF.DeferredObject lazy(String value) {
        // LazyString reads from a byte range, so the value is encoded first; init over 0 to
        // bytes.length makes the whole array the field.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        ByteArrayRef ref = new ByteArrayRef();
        ref.setData(bytes);
        LazyString lazyString = new LazyString(LAZY_STRING);
        lazyString.init(ref, 0, bytes.length);
        return new GenericUDF.DeferredJavaObject(lazyString);
    }

    private static Object rate(String from, String to, String date) throws Exception {
        GUDF_2 udf = new GUDF_2();
        // initialize runs before evaluate, with one inspector per argument in the same order as
        // the values.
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

    // Plain Java strings, as Hive hands over constants and other storage formats' columns.
    private static GUDF_2 initializedForJavaStrings() throws Exception {
        ObjectInspector string = PrimitiveObjectInspectorFactory.javaStringObjectInspector;
        GUDF_2 udf = new GUDF_2();
        udf.initialize(new ObjectInspector[] {string, string, string});
        return udf;
    }

    private static Object rate(GUDF_2 udf, String from, String to, String date) throws Exception {
        return udf.evaluate(new GenericUDF.DeferredObject[] {new GenericUDF.DeferredJavaObject(from),
                new GenericUDF.DeferredJavaObject(to), new GenericUDF.DeferredJavaObject(date)});
    }

    @Test
    public void readsJavaStringsAndGivesNullForANullOrUnparsableDate() throws Exception {
        GUDF_2 udf = initializedForJavaStrings();
        assertEquals("3.675", rate(udf, "USD", "BFR", "1998-09-02"));
        // This is the row from above written as day/month/year, so the date does not parse and the
        // result is null.
        assertNull(rate(udf, "USD", "BFR", "02/09/1998"));
        assertNull(rate(udf, "USD", "BFR", null));
    }

    @Test
    public void skipsABadLineAndGivesNullForARowWithoutADerivedRate() throws Exception {
        File file = folder.newFile();
        // The three-field line is the bad one, the four-field CAD line has no derived rate, and
        // the AUD line has all ten fields.
        Files.write(file.toPath(), Arrays.asList("CAD,USD,x", "CAD,USD,1,2000-01-01",
                "AUD,USD,1,2000-01-01,2000-12-31,0.65,1,2000-01-01,2000-12-31,0.65"));
        GUDF_2 udf = initializedForJavaStrings();
        // Emptying the list first leaves only rows that ReturnList reads from this file for the
        // lookups below.
        udf.List_tcurf_tcurr.clear();
        udf.ReturnList(file.getPath());
        assertNull(rate(udf, "CAD", "USD", "2000-06-01"));
        assertEquals("0.65", rate(udf, "AUD", "USD", "2000-06-01"));
    }
}
