/*
 * Hive generic UDF that maps a key to an ID from a table loaded from a pipe-separated file. When
 * no ID is found, it returns its second argument. initialize checks for exactly two arguments,
 * loads the file into the static city2id table and saves the argument inspectors. evaluate then
 * reads both arguments as strings through those inspectors for each row.
 */
package Loc2ID;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.exec.UDFArgumentLengthException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.StringObjectInspector;

public class Loc2ID_2 extends GenericUDF {

    private transient ObjectInspector[] argumentOIs;
    /**
     * Opened relative to the process working directory.
     */
    public static String cityf="country2id.txt";
    /**
     * A regex for a literal pipe, since split takes a pattern.
     */
    public static final String SEP="\\|";
    /**
     * Static, so all instances share it. Each initialize loads the file again into the same table,
     * and a repeated key keeps the last value read.
     */
    public static Hashtable<String,String> city2id=new Hashtable<String,String>();
   //读取文件
    public void ReadFile(Hashtable<String,String> tbl, String fname) throws IOException
        {
            FileInputStream fis = new FileInputStream(fname);        //将文件引入指定的路径
            InputStreamReader isr = new InputStreamReader(fis, "utf-8");//以指定的字符集读取文件
            BufferedReader br = new BufferedReader(isr);
            String tp = null;
            String[] tmp = null;
            while((tp=br.readLine())!=null)
            {
                tp = tp.trim();                             // 除去空格
                // The trimmed line CN|86 maps CN to 86, and a third column, as in a|b|c, is
                // ignored.
                tmp = tp.split(SEP);
                // A line with no '|', such as a blank line, has only tmp[0] and is skipped.
                if (tmp.length > 1) {
                    tbl.put(tmp[0], tmp[1]);
                }
            }
            br.close();
        }


    @Override
    public ObjectInspector initialize(ObjectInspector[] args) throws UDFArgumentException {

        if (args.length!=2) {
            throw new UDFArgumentLengthException("The operator 'loc2id' accepts exactly 2 arguments.");
        }
        // A missing or unreadable file is ignored and leaves the table as it was. With an empty
        // table, every lookup returns the fallback.
        try {
            ReadFile(city2id,cityf);
        }
        catch (IOException e)
        {
        }
        argumentOIs = args;

        return PrimitiveObjectInspectorFactory.javaStringObjectInspector;   //javaStringObjectInspector
    }
    @Override
    public Object evaluate(DeferredObject[] args) throws HiveException {

        final Object key = args[0].get();
        final Object fallback = args[1].get();
        // Both casts expect string arguments; any other type fails here with ClassCastException.
        final StringObjectInspector soi0 = (StringObjectInspector) argumentOIs[0];

        final StringObjectInspector soi1 = (StringObjectInspector) argumentOIs[1];
        String str_key=soi0.getPrimitiveJavaObject(key);
        String str_val=soi1.getPrimitiveJavaObject(fallback);

        String ret=str_key==null?null:city2id.get(str_key);
        // A key found in the table returns its ID. Any other key, or NULL, returns str_val unchanged.
        return  ret==null?str_val:ret;     //未找到时返回第二个参数
    }

    @Override
    public String getDisplayString(String[] args) { // 定义打印信息
        // Builds the plan text from the two argument expressions.
        final StringBuilder sb = new StringBuilder();
        sb.append("convert country ");
        sb.append(args[0]);                         //UDF的输入
        sb.append(" to relevant ID, if ");
        sb.append(args[0]);
        sb.append(" is null ");
        sb.append("returns");
        sb.append(args[1]);

        return sb.toString();
    }
}
