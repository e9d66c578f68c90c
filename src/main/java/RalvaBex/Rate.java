package RalvaBex;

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

public class Rate extends GenericUDF {
    /**
     * Rows are kept in file order, and evaluate returns the first match.
     */
    public List<UDF2.Stg_tcurf_tcurr> List_tcurf_tcurr = new ArrayList();//存放stg_tcurf_tcurr的数据

    //构建table stg_tcurf_tcurr
    public void ReturnList(String file) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A line that fails to parse is skipped. A read error stops reading, and earlier rows stay
        // in the list.
        try {
            // The path is resolved against the working directory of the process.
            LineNumberReader l = new LineNumberReader(new FileReader(file));
            String strBuffer = "";
            String[] strBuffers = null;
            while ((strBuffer = l.readLine()) != null) {
                // split drops trailing empty fields, so a short line leaves the later fields null.
                // Fields past the tenth are ignored.
                strBuffers = strBuffer.split(",");
                UDF2.Stg_tcurf_tcurr stg = new UDF2.Stg_tcurf_tcurr();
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

        // SQL NULL in any argument gives SQL NULL.
        if (args[0].get() == null || args[1].get() == null || args[2].get() == null) {
            return null;
        }
        // toString takes the text form of each argument, so no stored object inspector is needed.
        String FROM_CURR = args[0].get().toString();
        String TO_CURR = args[1].get().toString();
        String CURR_FROM_DT_temp= args[2].get().toString();
        //日期准备
        Date CURR_FROM_DT = null;
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. It is
        // lenient, so "2020-13-01" becomes 2021-01-01.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //日期转换
        try {
            // Trailing text after yyyy-MM-dd is ignored. On failure the result is SQL NULL.
            CURR_FROM_DT=sdf.parse(CURR_FROM_DT_temp);
        } catch (ParseException e) {
            System.out.println("Formate String to Date Error");
            e.printStackTrace();
            return null;
        }

        for (int i=0;i<List_tcurf_tcurr.size();i++){
            // A row matches when both codes are equal and the date is on or after curr_from_dt.
            // curr_to_dt is not checked, and the first match in file order wins. A row without
            // curr_from_dt never matches.
            if (FROM_CURR.equals(List_tcurf_tcurr.get(i).getFrom_curr()) && TO_CURR.equals(List_tcurf_tcurr.get(i).getTo_curr()) && List_tcurf_tcurr.get(i).getCurr_from_dt() != null && CURR_FROM_DT.getTime()>=List_tcurf_tcurr.get(i).getCurr_from_dt().getTime()){
                // The result is the derived rate from column 9, as text, or SQL NULL where the row
                // has none.
                return Objects.toString(List_tcurf_tcurr.get(i).getCurr_drvd_exch_rate(), null);
            }
        }
        // When no row matches, the result is SQL NULL.
        return null;

    }

    @Override
    public String getDisplayString(String[] args) {
        StringBuilder sb = new StringBuilder();
        // For arguments a, b the label reads "Just test ( a,b)".
        sb.append("Just test ( ");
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
        // Rows are appended on every call, so a second initialize on one instance duplicates them.
        ReturnList("./stg_tcurf_tcurr");//初始化导入数据
        return PrimitiveObjectInspectorFactory.javaStringObjectInspector;
    }

}
