/*
 * Prints the first line of the working directory's stg_tcurf_tcurr file.
 */
package Read_file;

public class main {

    public static void main(String[] args) throws Exception {

        Read_file_2 rf=new Read_file_2();
        System.out.println(rf.evaluate());
    }

}
