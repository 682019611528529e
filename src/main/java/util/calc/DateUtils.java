package util.calc;

import com.nlf.calendar.Solar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	/**
	 * 格式化日期
	 * 
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static String formatDate(Date date, String dateFormat) {
		// A null date yields "" instead of an exception. A null or blank pattern falls back to
		// eight-digit yyyyMMdd.
		if(date == null){
			return "";
		}
		if(dateFormat == null || "".equals(dateFormat.trim())){
			return new SimpleDateFormat("yyyyMMdd").format(date);
		}else {
			return new SimpleDateFormat(dateFormat).format(date);
		}
	}
	

	/**
	 * 将str转换成日期，解析失败时返回null
	 * @param str
	 * @param pattern
	 * @return Date
	 */
	public static Date parseDate(String str, String pattern) {
		// Only null selects the millisecond pattern. Text that does not parse returns null, so
		// callers must check.
		if (pattern == null) {
			pattern = "yyyy-MM-dd HH:mm:ss.SSS";
		}
		DateFormat ymdhmsFormat = new SimpleDateFormat(pattern);

		try {
			return ymdhmsFormat.parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 返回2个日期之间相差的天数
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static int daysBetween(Date date1,Date date2)
	{  
	    Calendar cal = Calendar.getInstance();    
	    cal.setTime(date1);    
	    long time1 = cal.getTimeInMillis();                 
	    cal.setTime(date2);    
	    long time2 = cal.getTimeInMillis();                 
	    // This counts whole days, truncated toward zero: 36 hours gives 1, and a date2 before
	    // date1 gives a negative count.
	    long between_days=(time2-time1)/(1000*3600*24);  
	   return Integer.parseInt(String.valueOf(between_days));           
	}	
	
	/**
	 * Number of the date's calendar day on the device's clock (days since 1970-01-01): the time of
	 * day does not count, so two moments of one day give the same number.
	 */
	public static long toDayNumber(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		long local = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
		return Math.floorDiv(local, 1000L * 3600 * 24);
	}

	/**
	 * The weekday of a date (month 1-12) as the calendar header shows it before "宜忌", e.g.
	 * "星期六".
	 */
	public static String getYi(int year, int month, int day) {
		return "星期" + Solar.fromYmd(year, month, day).getWeekInChinese();
	}

}
