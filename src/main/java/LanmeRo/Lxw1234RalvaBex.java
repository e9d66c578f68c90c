/*
 * Hive generic UDF that splits a string on commas into an array of strings. initialize prints a
 * timestamp, sets a static marker and declares a list-of-string return type. evaluate then refills
 * one shared list on each call and returns it.
 */
package LanmeRo;

import java.util.ArrayList;
import java.util.Date;

import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.PrimitiveObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;

public class Lxw1234RalvaBex extends GenericUDF {
	
	private static int mapTasks=0;  //静态变量
	private static String init="";
	
	/**
	 * The same list is cleared and returned on every call, so a result stays valid only until the
	 * next evaluate.
	 */
	private transient ArrayList<String> ret = new ArrayList<String>();  //定义变量
	
	@Override
	public ObjectInspector initialize(ObjectInspector[] arguments)
			throws UDFArgumentException {
		
		// Printed to standard output each time Hive initializes the function.
		System.out.println(new Date()+"########   initialize");
		init="init";

		ObjectInspector returnOI = PrimitiveObjectInspectorFactory.getPrimitiveJavaObjectInspector(PrimitiveObjectInspector.PrimitiveCategory.STRING);
		return ObjectInspectorFactory.getStandardListObjectInspector(returnOI);
	}

	@Override
	public Object evaluate(DeferredObject[] args) throws HiveException {
		ret.clear(); // don't create a new object here for efficiency
		// With no arguments, the list just cleared is returned empty.
		if (args.length < 1) {
			return ret;
		}
		
		// A null string gives null.
		if (args[0].get() == null) {
			return null;
		}
		String str = args[0].get().toString();
		// The limit -1 keeps trailing empty fields: "a,,b," gives a, empty, b, empty, and an empty
		// string gives one empty element.
		String[] s = str.split(",", -1);
		for (String word:s) {  //迭代
			ret.add(word);
		}
		return ret;
	}

	@Override
	public String getDisplayString(String[] children) {  //定义打印信息
		return "Usage: Lxw1234RalvaBex(String str)";
	}

}
