/*
 * Prints the result of calling HelloUDF directly, which is "HelloUDF 1111111111".
 */
package LanmeRo;

public class main {

    public static void main(String[] args) throws Exception {

    	 HelloUDF hu=new HelloUDF();
    	 
    	 hu.evaluate("1111111111");
    	 System.out.println(hu.evaluate("1111111111"));
    }

}
