package GUDF;

import java.io.FileReader;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.StringObjectInspector;

@SuppressWarnings("deprecation")
public class GUDF_2 extends GenericUDF {
    /**
     * Rows are kept in file order. evaluate returns the first row that matches, so when several
     * rows apply, the order of lines in the file decides which rate is returned.
     */
    public List<Stg_tcurf_tcurr> List_tcurf_tcurr = new ArrayList();//存放stg_tcurf_tcurr的数据
    private ObjectInspector FROM_CURRObj;
    private ObjectInspector TO_CURRObj;
    private ObjectInspector CURR_FROM_DTObj;
    //构建table stg_tcurf_tcurr
    public void ReturnList(String file) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A line that fails to parse is skipped. A read error stops reading, and rows read before
        // it stay in the list.
        try {
            // The path is resolved against the working directory of the process running the
            // function.
            LineNumberReader l = new LineNumberReader(new FileReader(file));
            String strBuffer = "";
            String[] strBuffers = null;
            while ((strBuffer = l.readLine()) != null) {
                // Columns are positional: from, to, ratio, from date, to date, exchange rate, curf
                // ratio, curf from date, curf to date, derived rate. split drops trailing empty
                // fields, so "EUR,USD,1,2020-01-01,,,,,," yields 4 fields and fields 4 to 9 stay
                // null. Fields past the tenth are ignored.
                strBuffers = strBuffer.split(",");
                Stg_tcurf_tcurr stg = new Stg_tcurf_tcurr();
                try {
                    for (int i=0;i<strBuffers.length;i++){
                        switch (i){
                            case 0:
                                stg.setFrom_curr(strBuffers[i]);
                                break;
                            case 1:
                                stg.setTo_curr(strBuffers[i]);
                                break;
                            case 2:
                                // Non-numeric or empty text throws NumberFormatException here, which
                                // skips the line.
                                stg.setCurr_ratio(new BigDecimal(strBuffers[i]));
                                break;
                            case 3:
                                stg.setCurr_from_dt(sdf.parse(strBuffers[i]));
                                break;
                            case 4:
                                stg.setCurr_to_dt(sdf.parse(strBuffers[i]));
                                break;
                            case 5:
                                stg.setCurr_exch_rate(new BigDecimal(strBuffers[i]));
                                break;
                            case 6:
                                stg.setCurf_ratio(new BigDecimal(strBuffers[i]));
                                break;
                            case 7:
                                stg.setCurf_from_dt(sdf.parse(strBuffers[i]));
                                break;
                            case 8:
                                stg.setCurf_to_dt(sdf.parse(strBuffers[i]));
                                break;
                            case 9:
                                stg.setCurr_drvd_exch_rate(new BigDecimal(strBuffers[i]));
                                break;
                        }
                    }
                    //将stg储存到list里面
                    List_tcurf_tcurr.add(stg);
                } catch (Exception e) {
                    // A line with a bad number or date is skipped, and reading goes on.
                }
            }
            l.close();    //关闭文件流
        } catch (Exception e) {
            //读取或解析失败时忽略，保留已读入的数据
        }
    }

    @Override
    public Object evaluate(DeferredObject[] args) throws HiveException {

        // The stored object inspectors read each argument, whatever its runtime type.
        //获取正常string
        String FROM_CURR= ((StringObjectInspector) FROM_CURRObj).getPrimitiveJavaObject(args[0].get());
        String TO_CURR= ((StringObjectInspector) TO_CURRObj).getPrimitiveJavaObject(args[1].get());
        String CURR_FROM_DT_temp= ((StringObjectInspector) CURR_FROM_DTObj).getPrimitiveJavaObject(args[2].get());
        // SQL NULL in any argument gives SQL NULL.
        if (FROM_CURR == null || TO_CURR == null || CURR_FROM_DT_temp == null) {
            return null;
        }

        //日期准备
        Date CURR_FROM_DT = null;
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. It is
        // lenient, so "2020-13-01" rolls over to 2021-01-01.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //日期转换
        try {
            // Only the leading yyyy-MM-dd text is read, so trailing text such as a time is
            // ignored. On failure the result is SQL NULL.
            CURR_FROM_DT=sdf.parse(CURR_FROM_DT_temp);
        } catch (ParseException e) {
            System.out.println("Formate String to Date Error");
            e.printStackTrace();
            return null;
        }

        for (int i=0;i<List_tcurf_tcurr.size();i++){
            // A row matches when both codes are equal (case-sensitive) and the requested date is
            // on or after the row's curr_from_dt. curr_to_dt is not checked, so a row from
            // 2020-01-01 matches a query for 2023-05-10. A row without curr_from_dt never matches.
            if (FROM_CURR.equals(List_tcurf_tcurr.get(i).getFrom_curr()) && TO_CURR.equals(List_tcurf_tcurr.get(i).getTo_curr()) && List_tcurf_tcurr.get(i).getCurr_from_dt() != null && CURR_FROM_DT.getTime()>=List_tcurf_tcurr.get(i).getCurr_from_dt().getTime()){
                // BigDecimal.toString may use exponent notation, for example 1E-7. A row without a
                // derived rate gives SQL NULL.
                return Objects.toString(List_tcurf_tcurr.get(i).getCurr_drvd_exch_rate(), null);
            }
        }
        // When no row matches, the result is SQL NULL.
        return null;

    }

    @Override
    public String getDisplayString(String[] args) {
        StringBuilder sb = new StringBuilder();
        // For arguments a, b, c the label reads "Just test (a,b,c)".
        sb.append("Just test (");
        if (args.length > 0) {
            sb.append(args[0]);
            for (int i = 1; i < args.length; i++) {
                sb.append(",");
                sb.append(args[i]);
            }
        }
        sb.append(")");
        return sb.toString();
    }


    //初始化导入数据
    @Override
    public ObjectInspector initialize(ObjectInspector[] args) throws UDFArgumentException {
        // Rows are appended on every call, so calling initialize twice on one instance loads each
        // row twice.
        ReturnList("./stg_tcurf_tcurr");//初始化导入数据
        // evaluate uses these to turn the lazy arguments into Java strings. They follow argument
        // order: from, to, date.
        FROM_CURRObj = args[0];
        TO_CURRObj = args[1];
        CURR_FROM_DTObj=args[2];
        // The result is declared as a Java String, matching what evaluate returns.
        return PrimitiveObjectInspectorFactory.javaStringObjectInspector;
    }

}
