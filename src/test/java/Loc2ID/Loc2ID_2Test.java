/*
 * Checks Loc2ID_2, a generic Hive function that takes a key and a fallback string. A key found in
 * its table maps to its id, and any other key, null included, yields the fallback. initialize
 * refuses one or three arguments. ReadFile is also tested on its own, filling a Hashtable from
 * name|id lines.
 */
package Loc2ID;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;

import org.apache.hadoop.hive.ql.exec.UDFArgumentLengthException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Loc2ID_2Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final ObjectInspector STRING = PrimitiveObjectInspectorFactory.javaStringObjectInspector;

    private static Object lookup(Loc2ID_2 udf, String key, String fallback) throws Exception {
        return udf.evaluate(new GenericUDF.DeferredObject[] {
                new GenericUDF.DeferredJavaObject(key), new GenericUDF.DeferredJavaObject(fallback)});
    }

    @Test
    public void mapsAKeyOfCountry2idElseReturnsTheFallback() throws Exception {
        Loc2ID_2 udf = new Loc2ID_2();
        // One initialization serves all three lookups below.
        udf.initialize(new ObjectInspector[] {STRING, STRING});
        assertEquals("3", lookup(udf, "Belgium", "-1"));
        assertEquals("-1", lookup(udf, "Atlantis", "-1"));
        // A null key does not throw; it gives the fallback, the same as an unknown name.
        assertEquals("-1", lookup(udf, null, "-1"));
    }

    @Test(expected = UDFArgumentLengthException.class)
    public void refusesMoreThanTwoArguments() throws Exception {
        new Loc2ID_2().initialize(new ObjectInspector[] {STRING, STRING, STRING});
    }

    @Test(expected = UDFArgumentLengthException.class)
    public void refusesOneArgument() throws Exception {
        new Loc2ID_2().initialize(new ObjectInspector[] {STRING});
    }

    @Test
    public void readFileSkipsABlankLine() throws Exception {
        File file = folder.newFile();
        // The blank middle line is skipped, so Belgium on the line after it still reaches the
        // table.
        Files.write(file.toPath(), Arrays.asList("China|1", "", "Belgium|3"));
        Hashtable<String, String> table = new Hashtable<String, String>();
        new Loc2ID_2().ReadFile(table, file.getPath());
        assertEquals("3", table.get("Belgium"));
    }
}
