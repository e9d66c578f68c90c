/*
 * Simple Hive UDF that puts "HelloUDF " in front of its string argument.
 */
package LanmeRo;

import org.apache.hadoop.hive.ql.exec.UDF;

public class HelloUDF extends UDF {//继承UDF
	public String evaluate(String Hello) {
		return "HelloUDF " + Hello;
	}

}
