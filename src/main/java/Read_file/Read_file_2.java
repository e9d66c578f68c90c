/*
 * Hive UDF with no arguments that returns the first line of the file stg_tcurf_tcurr in the
 * working directory. An empty file gives null, and a file that cannot be opened gives the empty
 * string.
 */
package Read_file;

import java.io.FileReader;
import java.io.LineNumberReader;

import org.apache.hadoop.hive.ql.exec.UDF;

public class Read_file_2 extends UDF{

    public String evaluate() {
        String strBuffer="";
        try{
            LineNumberReader l = new LineNumberReader(new FileReader("./stg_tcurf_tcurr"));
            strBuffer=l.readLine();
            l.close();
        }catch(Exception e){
        }
        return strBuffer;
    }
}
