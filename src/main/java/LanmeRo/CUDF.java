/*
 * Hive generic UDF that returns its argument's text with "Sven " in front, or null when the
 * argument value is null. Hive calls initialize once to fix a Java string return type, then calls
 * evaluate for each row. getDisplayString supplies the text shown in query plans.
 */
package LanmeRo;

import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.PrimitiveObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;

public class CUDF extends GenericUDF {
    PrimitiveObjectInspector argumentOI ; //输入参数的objectInspector
    
    @Override
    public ObjectInspector initialize(ObjectInspector[] arguments)
            throws UDFArgumentException {
    	// Needs at least one argument, and the cast expects a primitive type. evaluate never reads
    	// the saved inspector again.
    	argumentOI = (PrimitiveObjectInspector) arguments[0];  //读输入参数objectInspector的类型
        return PrimitiveObjectInspectorFactory.javaStringObjectInspector;  //返回java字符串类型的objectInspector
    }

    @Override
    public Object evaluate(DeferredObject[] arguments)
            throws HiveException {
    	// A null argument value gives null.
    	if (arguments[0].get() == null) {
    		return null;
    	}
    	// Uses the value's toString rather than argumentOI, so an input of World gives Sven World.
    	String Str_hello = arguments[0].get().toString();//读输入参数值
        return "Sven " + Str_hello;    //返回结果
    }

    @Override
    public String getDisplayString(String[] children) {     //定义打印信息,子类必须实现
        // Shows only the first argument's expression text.
        return children[0];
    }
}
