/*
 * Looks up the USD to BFR rate for 1998-09-02 and prints it.
 */
package UDF2;

public class test_main {

    public static void main(String[] args) throws Exception {

        Rate rate=new Rate();
        
        System.out.println(rate.evaluate("USD", "BFR", "1998-09-02"));
        
    }

}
