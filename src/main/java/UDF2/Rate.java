package UDF2;

import java.io.FileReader;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.hadoop.hive.common.type.HiveDecimal;
import org.apache.hadoop.hive.ql.exec.UDF;

/**
 * Looks up a derived exchange rate for a currency pair and date from a comma-separated file.
 */
public class Rate extends UDF{

	public static List<Stg_tcurf_tcurr> List_tcurf_tcurr=new ArrayList<Stg_tcurf_tcurr>();
	
	/**
	 * Columns map by position to fields 0..9. Missing columns leave later fields null, and extra
	 * columns are ignored. A line with a bad number or date is skipped, and the read goes on.
	 */
	public List<Stg_tcurf_tcurr> ReturnList(String file){
		
		List<Stg_tcurf_tcurr> List_tcurf_tcurr=new ArrayList<Stg_tcurf_tcurr>();
		
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		
	    try{
	        LineNumberReader l = new LineNumberReader(new FileReader(file));
	        String strBuffer="";
	        String strBuffers[]=null;	        
	        while((strBuffer = l.readLine()) != null){
	        	strBuffers=strBuffer.split(",");
	        	Stg_tcurf_tcurr stg=new Stg_tcurf_tcurr();
	        	
	        	try {
		        	for (int i=0;i<strBuffers.length;i ++){
		        		switch(i){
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
		        	List_tcurf_tcurr.add(stg);
	        	} catch (Exception e) {
	        		// A line with a bad number or date is skipped, and reading goes on.
	        	}
	        }
	        l.close();
	        return List_tcurf_tcurr;
	    }catch(Exception e){
	    }
	    return List_tcurf_tcurr;
	}
	
	public HiveDecimal evaluate(String FROM_CURR,String TO_CURR,String CURR_FROM_DT_temp) {
		// SQL NULL in any argument gives SQL NULL.
		if (FROM_CURR == null || TO_CURR == null || CURR_FROM_DT_temp == null) {
			return null;
		}
		// The file is re-read on every call, replacing the static list.
		List_tcurf_tcurr=ReturnList("./stg_tcurf_tcurr");
		// An unparsable date is reported and gives null.
		Date CURR_FROM_DT=null;
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		try {
			CURR_FROM_DT=sdf.parse(CURR_FROM_DT_temp);
		} catch (ParseException e) {
			System.out.println("Formate String to Date Error");
			e.printStackTrace();
			return null;
		}
		// Returns the first row in file order whose start date is not after the given date. With
		// rows dated 1999-01-01 then 1998-01-01, a query for 1998-09-02 skips the first and
		// returns the second. A row without a start date never matches. No match, or a match
		// without a derived rate, returns null.
		for (int i=0;i<List_tcurf_tcurr.size();i++){
			if (FROM_CURR.equals(List_tcurf_tcurr.get(i).getFrom_curr())&&TO_CURR.equals(List_tcurf_tcurr.get(i).getTo_curr())&&List_tcurf_tcurr.get(i).getCurr_from_dt() != null&&CURR_FROM_DT.getTime() >= List_tcurf_tcurr.get(i).getCurr_from_dt().getTime()) {
				return List_tcurf_tcurr.get(i).getCurr_drvd_exch_rate() == null ? null : HiveDecimal.create(List_tcurf_tcurr.get(i).getCurr_drvd_exch_rate());
			}
		}
		return null;
	}

}
