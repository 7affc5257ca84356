/*
 * Holds a broken-down date and time in public short fields and converts it to and from a single
 * long count of 100-nanosecond ticks, the unit used by OneDay, Onesec and the other constants.
 * SystemTimeToFiletime reads the fields through java.util.Calendar in the JVM default time zone,
 * then scales epoch milliseconds by 10000 and adds a fixed offset; FileTimeToSystemTime undoes
 * both steps. Tick values can therefore be added and subtracted for arithmetic, as AddDay and
 * GetTimeSa do. The remaining methods read the current time, format the fields into several text
 * layouts and parse some of those layouts back.
 */
package selleNo.be.hm.base2;

import zallavan.andaruq.AppData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Fields are plain values with no range checks. wMonth is 1-based and is shifted by one at every
 * Calendar boundary, because Calendar months start at 0.
 */
public class SYSTEMTIME {
	/**
	 * Tick units: Onesec is 10,000,000 ticks, so OneDay is 86,400 × 10,000,000, and dMiriSec is
	 * the number of ticks per millisecond.
	 */
	public static final long OneDay = 864000000000L;
	public static final long OneHour = 36000000000L;
	public static final long OneMinute = 600000000L;
	public static final long Onesec = 10000000L;
	public static final double D_Onesec = Onesec;
	public static final double dMiriSec = 10000.0;
	/**
	 * A fixed 30 days, not a calendar month.
	 */
	public static final long OneMonth = OneDay * 30;
	public short wYear;
	public short wMonth;
	public short wDay;
	public short wHour;
	public short wMinute;
	public short wSecond;
	//--
	public short wMilliseconds;
	static int m_Debug;
	
	/**
	 * Starts with every field at zero. Calendar is lenient by default, so converting such a value
	 * rolls the zero month and day over instead of rejecting them.
	 */
	public SYSTEMTIME(){
		Free();
	}
	
	
	/**
	 * Adds adday × 24 hours of elapsed ticks, not calendar days. If the default zone has daylight
	 * saving, the wall-clock hour can shift across a transition. Copy then overwrites all seven
	 * fields with the converted result.
	 */
	public void AddDay(int adday){
		long bus = this.SystemTimeToFiletime(this);
		bus = bus + (long)adday * OneDay;
		Copy(this.FileTimeToSystemTime(bus));
	}
	
	/**
	 * Truncates toward zero: a 36-hour gap gives 1, and a gap of minus 36 hours gives -1. When
	 * Plasus is true, negative results become 0.
	 */
	public static int GetTimeSa_Day(SYSTEMTIME day1,SYSTEMTIME day2,boolean Plasus){
		long msa = GetTimeSa(day1, day2);
		int sy = (int)(msa/OneDay);
		if(Plasus){
			if(sy<0){
				return 0;
			}
		}
		return sy;
	}
	/**
	 * Returns day2 minus day1 in ticks, so the result is positive when day2 is later. A null
	 * argument counts as tick 0, because SystemTimeToFiletime returns 0 for null.
	 */
	public static long GetTimeSa(SYSTEMTIME day1,SYSTEMTIME day2){
		long bus1,bus2;
		bus1 = SYSTEMTIME.SystemTimeToFiletime(day1);
		bus2 = SYSTEMTIME.SystemTimeToFiletime(day2);
		bus2 = bus2 - bus1;
		return bus2;
	}
	/**
	 * 1970年始まりの値に初期化する
	 */
	public void Free1970(){
		Free();
		wYear = 1970;
		wMonth = 1;
		wDay = 1;
	}
	
	public void Free1970LC(){
		Free();
		wYear = 1970;
		wMonth = 1;
		wDay = 1;
		this.wHour = 9;
	}
	
	public void Free(){
		wYear = 0;
		wMonth = 0;
		wDay = 0;
		wHour = 0;
		wMinute = 0;
		wSecond = 0;
		wMilliseconds = 0;
		
	}
	
	/**
	 * Copies all seven fields, milliseconds included.
	 */
	public void Copy(SYSTEMTIME c){
		this.wYear = c.wYear;
		this.wMonth = c.wMonth;
		this.wDay = c.wDay;
		this.wHour = c.wHour;
		this.wMinute = c.wMinute;
		this.wSecond = c.wSecond;
		this.wMilliseconds = c.wMilliseconds;
		
	}
	
	public void CopyG(selleNo.be.hm.base2.SYSTEMTIME c){
		this.wYear = c.wYear;
		this.wMonth = c.wMonth;
		this.wDay = c.wDay;
		this.wHour = c.wHour;
		this.wMinute = c.wMinute;
		this.wSecond = c.wSecond;
		this.wMilliseconds = c.wMilliseconds;
		
	}
	
	
	
	/**
	 * Unpadded comma list without milliseconds, for example "2025,1,2,3,4,5". This is the layout
	 * ParseTime reads back, so a round trip drops wMilliseconds.
	 */
	@Override
	public String toString(){
		
		String mysql = "%d,%d,%d,%d,%d,%d";
		
		String s = String.format(mysql,wYear,wMonth,wDay,wHour,wMinute,wSecond);
		
		
		return s;
	}
	
	public String toStringS2(){
		
		// Same layout as toStringYMD_HMS, and the layout ParseTime2 accepts.
		String mysql = "%04d/%02d/%02d %02d:%02d:%02d";
		
		String s = String.format(mysql,wYear,wMonth,wDay,wHour,wMinute,wSecond);
		
		
		return s;
	}
	
	public String toStringYMD(Character S){
		
		// %4d pads the year with spaces, not zeros. With S = '/', the result is "2025/01/02",
		// which ParseDate accepts.
		String mysql = "%4d%02d%02d";
		if(S == null){
			String s = String.format(mysql,wYear,wMonth,wDay);
			return s;
		}else{
			mysql = "%4d%c%02d%c%02d";
			String s = String.format(mysql,wYear,S,wMonth,S,wDay);
			return s;
		}
	}
	
	
	
	public String toStringS(){
		
		// Example: "2025/01/02-03:04'05", with an ASCII apostrophe before the seconds.
		String mysql = "%04d/%02d/%02d-%02d:%02d'%02d";
		
		String s = String.format(mysql,wYear,wMonth,wDay,wHour,wMinute,wSecond);
		
		
		return s;
	}
	
	public String toString2(){
		
		// Example: "20250102-030405". ParseDate strips the dash from this 15-character form, and
		// ParseTime3 splits it at index 8.
		String mysql = "%04d%02d%02d-%02d%02d%02d";
		
		String s = String.format(mysql,wYear,wMonth,wDay,wHour,wMinute,wSecond);
		
		
		return s;
	}
	
	/**
	 * toString2にミリ秒を付けたもの (ログの時刻用)。例 "20250101-123456.789"
	 */
	public String toString2m(){
		return String.format("%04d%02d%02d-%02d%02d%02d.%03d",wYear,wMonth,wDay,wHour,wMinute,wSecond,wMilliseconds);
	}
	
	/**
	 * 年月日 時分秒。例 "2025/01/01 12:34:56"
	 */
	public String toStringYMD_HMS(){
		return String.format("%04d/%02d/%02d %02d:%02d:%02d",wYear,wMonth,wDay,wHour,wMinute,wSecond);
	}
	
	public String toString2b(){
		
		// 14 digits without separators, the yyyyMMddHHmmss form that ParseDate reads.
		String mysql = "%04d%02d%02d%02d%02d%02d";
		
		String s = String.format(mysql,wYear,wMonth,wDay,wHour,wMinute,wSecond);
		
		
		return s;
	}
	
	
	/**
	 * Formats the current time in the default zone. s selects whether the seconds are included.
	 */
	public static String[] GetLocalTimeString2(boolean s){
		long bs = GetLocalTimeF();
		SYSTEMTIME MyTime = FileTimeToSystemTime(bs);
		String[] sa = MyTime.GetLocalTimeStringA(s);
		return sa;
	}
	
	
	
	public String GetLocalTimeStringSimple(){
		String tim = "%02d%02d%02d";
		String s = String.format(tim,wHour,wMinute,wSecond);
		return s;
	}
	
	
	/**
	 * [0]->日付 [1]->時間 [2]->日付+時間
	 */
	public String[] GetLocalTimeStringA(boolean Sar){
		String[] sa = new String[3];
		
		String cy = "%04d/%02d/%02d";
		String ctime = "%02d:%02d";
		// The seconds separator here is the typographic right single quote, not the ASCII
		// apostrophe used in toStringS. Text built here will not match strings built there.
		String cba = "%02d:%02d’%02d";
		
		
		
		
		sa[0] = String.format(cy,wYear,wMonth,wDay);
		
		String s1 = String.format(ctime,wHour,wMinute);
		String s2 = String.format(cba,wHour,wMinute,wSecond);
		
		if(!Sar){
			sa[1] = s1;
		}else{
			sa[1] = s2;
		}
		
		
		
		
		// Date and chosen time joined by one space, for example "2025/01/02 03:04".
		sa[2] = sa[0] + " " + sa[1];
		
		
		return sa;
	}
	

	public static String[] GetLocalTimeStringAStc(boolean Sar,long f){
		SYSTEMTIME cca = SYSTEMTIME.FileTimeToSystemTime(f);
		String[] s = cca.GetLocalTimeStringA(Sar);
		return s;
	}

	/**
	 * Today's date as yyyyMMdd in the JVM default time zone.
	 */
	public static String GetDateOfName(){
		long milliSeconds= System.currentTimeMillis();
		
		Date date= new Date(milliSeconds);
		SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd");
		
		String datestr = sdf.format(date);
		return datestr;
	}
	
	
	public static SYSTEMTIME ParseDate(String cde){
		if(cde == null){
			return null;
		}
		try{
			// Normalises the two separated forms first: "2025/01/02" (10 chars) becomes
			// "20250102", and "20250102-030405" (15 chars) becomes "20250102030405". Other lengths
			// pass through unchanged.
			if(cde.length() == 10){
				cde = cde.replace("/","");
			}else if(cde.length() == 15){
				cde = cde.replace("-","");
			}
			
			
			SYSTEMTIME mm = new SYSTEMTIME();
			// Fields are taken only when jbase.IntCheck accepts the string. Month and day values
			// are not range-checked, so "20251340" yields month 13 and day 40.
			if(cde.length() == 8){//yyyyMMdd
				if(jbase.IntCheck(cde)){
					String year = cde.substring(0, 4);
					String wMonth = cde.substring(4, 6);
					String wDay = cde.substring(6, 8);
					
					
					mm.Free();
					mm.wYear = Short.parseShort(year);
					mm.wMonth = Short.parseShort(wMonth);
					mm.wDay = Short.parseShort(wDay);
					return mm;
				}
			}else if(cde.length()  == 14){//yyyyMMddHHmmss
				// Splits at offsets 8, 10 and 12 for hour, minute and second. wMilliseconds stays
				// 0.
				if(jbase.LongCheck(cde)){
					String year = cde.substring(0, 4);
					String wMonth = cde.substring(4, 6);
					String wDay = cde.substring(6, 8);
					//hour
					String wHour = cde.substring(8, 8+2);
					String wMinute = cde.substring(8+2, 8+2+2);
					String wSecond = cde.substring(8+4, 8+2+2+2);
					
					
					mm.Free();
					mm.wYear = Short.parseShort(year);
					mm.wMonth = Short.parseShort(wMonth);
					mm.wDay = Short.parseShort(wDay);
					mm.wHour = Short.parseShort(wHour);
					mm.wMinute = Short.parseShort(wMinute);
					mm.wSecond = Short.parseShort(wSecond);
					return mm;
				}
			}
		}catch(Throwable ex){
			
		}
		// Reached for any other length, when the check rejects the input, or after an exception is
		// swallowed above.
		return null;
	}
	
	public boolean ParseTime(String ctim){
		
		
		// Cleared first, so a false result leaves every field at zero. A parse error after some
		// fields are assigned leaves them partly filled.
		Free();
		
		
		// A regex-escaped literal comma. Only the first six parts are read, so a trailing seventh
		// value is ignored.
		String c1 = "\\,";
		
		String[] sar = ctim.split(c1);
		
		// Short.parseShort is not caught here, so non-numeric parts throw NumberFormatException to
		// the caller.
		if(sar.length >= 6){
			wYear = Short.parseShort(sar[0]);
			wMonth = Short.parseShort(sar[1]);
			wDay = Short.parseShort(sar[2]);
			wHour = Short.parseShort(sar[3]);
			wMinute = Short.parseShort(sar[4]);
			wSecond = Short.parseShort(sar[5]);
			return true;
		}
		
		
		
		
		
		return false;
	}
	
	public boolean ParseTime3(String ctim2){
		try{
			String ctim;
			String ctim2b;
			// Accepts "20250102-030405" (dash at index 8) or "20250102030405". Both become
			// "2025,01,02,03,04,05" before ParseTime is called.
			if(ctim2.indexOf('-') == 8){
				String[] s = ctim2.split("-");
				ctim = s[0];
				ctim2b = s[1];
			}else{
				ctim = ctim2.substring(0, 8);
				ctim2b = ctim2.substring(8);
				
			}
			
			
			String ctim3 = ctim.substring(0, 4) + "," + ctim.substring(4, 6) + "," + ctim.substring(6, 8) + "," + ctim2b.substring(0, 2) + "," + ctim2b.substring(2, 4) + "," + ctim2b.substring(4, 6);
			return ParseTime(ctim3);
		}catch(Throwable ex){
			// Too-short input or bad digits are reported through AppData.SCH2 and yield false.
			AppData.SCH2(ex.toString());
		}
		return false;
	}
	
	public boolean ParseTime4(String ctim2){
		try{
			// Longer than 8 goes to ParseTime3. Exactly 8 is a date at midnight. Shorter input
			// returns false. A null argument throws here and is caught below.
			if(ctim2.length() > 8){
				return ParseTime3(ctim2);
			}else if(ctim2.length() == 8){
				String ctim3 = ctim2.substring(0, 4) + "," + ctim2.substring(4, 6) + "," + ctim2.substring(6, 8) + ",00,00,00";
				return ParseTime(ctim3);
			}else{
				return false;
			}
		}catch(Throwable ex){
			AppData.SCH2(ex.toString());
		}
		return false;
	}
	
	
	
	/**
	 * Compares only year, month and day. Null gives false.
	 */
	public boolean compareDay(SYSTEMTIME sdt){
		if(sdt == null){
			return false;
		}
		if(this.wYear == sdt.wYear){
			if(this.wMonth == sdt.wMonth){
				if(this.wDay == sdt.wDay){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * sdt must not be null. When askipmiri is true, milliseconds are ignored.
	 */
	public boolean compare(SYSTEMTIME sdt,boolean askipmiri){
		if(this.wYear != sdt.wYear){
			return false;
		}
		if(this.wMonth != sdt.wMonth){
			return false;
		}
		if(this.wDay != sdt.wDay){
			return false;
		}
		if(this.wHour != sdt.wHour){
			return false;
		}
		if(this.wMinute != sdt.wMinute){
			return false;
		}
		if(this.wSecond != sdt.wSecond){
			return false;
		}
		if(askipmiri){
			return true;
		}else{
			if(this.wMilliseconds != sdt.wMilliseconds){
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the current epoch milliseconds. A Calendar's instant does not depend on the zone
	 * assigned to it.
	 */
	public static long getTimeInMillis(){
		Date date2 = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone("Japan"));
		long bus1 = cal.getTimeInMillis();
		return bus1;
	}
	
	/**
	 * Converts epoch milliseconds to fields in the default zone by way of ticks.
	 */
	public static SYSTEMTIME getSystemTimeInMillis(long t){
		long uz = ConvertOfJavaMiriTime2Filetime(t);
		return SYSTEMTIME.FileTimeToSystemTime(uz);
	}
	
	/**
	 * Ticks for 00:00:00.000 today in the default zone.
	 */
	public static long GetLocalDAYF(){
		SYSTEMTIME Ms = SYSTEMTIME.GetLocalTime();
		Ms.wMilliseconds = 0;
		Ms.wSecond = 0;
		Ms.wMinute = 0;
		Ms.wHour = 0;
		return SYSTEMTIME.SystemTimeToFiletime(Ms);
	}
	
	/**
	 * LocalTime
	 */
	public static long GetLocalTimeF(){
		Date date = new Date();
			Calendar cal = Calendar.getInstance();
			cal.setTimeZone(TimeZone.getTimeZone("Japan"));
			long bus1 = cal.getTimeInMillis();
			
			cal.setTimeZone(TimeZone.getTimeZone("UTC"));
			bus1 = cal.getTimeInMillis();
			
			// The result comes from the Date's epoch milliseconds, converted with the same offset
			// that FileTimeToSystemTime removes.
			return ConvertOfJavaMiriTime2Filetime(date.getTime());
	}
	
	public static SYSTEMTIME GetLocalTime(){
		long dd = GetLocalTimeF();
		SYSTEMTIME ff = FileTimeToSystemTime(dd);
		return ff;
	}
	
	/**
	 * The current default-zone time truncated to the minute.
	 */
	public static SYSTEMTIME GetLocalTimeNotSecound(){
		long dd = GetLocalTimeF();
		SYSTEMTIME ff = FileTimeToSystemTime(dd);
		ff.wSecond = 0;
		ff.wMilliseconds = 0;
		return ff;
	}
	
	/**
	 * Reads the fields in cal's own time zone. If cal is null, the exception is swallowed and an
	 * all-zero instance is returned.
	 */
	public static SYSTEMTIME SetSystemTime(Calendar cal)
	{
		SYSTEMTIME hp = new SYSTEMTIME();
		try{
			hp.wYear = (short) cal.get(Calendar.YEAR);
			hp.wMonth = (short) (cal.get(Calendar.MONTH)+1);
			hp.wDay = (short) cal.get(Calendar.DAY_OF_MONTH);
			hp.wHour = (short) cal.get(Calendar.HOUR_OF_DAY);
			hp.wMinute = (short) cal.get(Calendar.MINUTE);
			hp.wSecond = (short) cal.get(Calendar.SECOND);
			hp.wMilliseconds = (short) cal.get(Calendar.MILLISECOND);
		}catch(Throwable ex){
			
		}
		return hp;
	}
	
	/**
	 * Current wall-clock fields in UTC, independent of the default zone.
	 */
	public static SYSTEMTIME GetSystemTime(){//UTCタイム
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		SYSTEMTIME hp = new SYSTEMTIME(); 
		hp.wYear = (short) cal.get(Calendar.YEAR);
		hp.wMonth = (short) (cal.get(Calendar.MONTH)+1);
		hp.wDay = (short) cal.get(Calendar.DAY_OF_MONTH);
		hp.wHour = (short) cal.get(Calendar.HOUR_OF_DAY);
		hp.wMinute = (short) cal.get(Calendar.MINUTE);
		hp.wSecond = (short) cal.get(Calendar.SECOND);
		hp.wMilliseconds = (short) cal.get(Calendar.MILLISECOND);
		return hp;
	}

	/**
	 * Inverse of ConvertOfJavaMiriTime2Filetime. Integer division drops sub-millisecond ticks,
	 * truncating toward zero.
	 */
	public static long ConvertOfFiletime2JavaMiriTime(long miritime){
		//FILETIME上の1970/01/01 00:00 に9時間を加えた値
		long bus1 = miritime - 116445060000000000L;
		bus1 = bus1 / 10000;
		
		return bus1;
		
	}


	public static long ConvertOfJavaMiriTime2Filetime(long milisec){
		//FILETIME上の1970/01/01 00:00 に9時間を加えた値
		long bus1 = 116445060000000000L;
		long retsonotoki = milisec * 10000 + bus1;
		return retsonotoki;
	}
	
	/**
	 * Fields are read in the JVM default time zone, so the same tick value yields different fields
	 * under different defaults.
	 */
	public static SYSTEMTIME FileTimeToSystemTime(long sonotoki){
		
		SYSTEMTIME mm = new SYSTEMTIME();
		
		
		long bus1 = ConvertOfFiletime2JavaMiriTime(sonotoki);
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(bus1);
		
		
		mm.wYear = (short) cal.get(Calendar.YEAR);
		mm.wMonth = (short) (cal.get(Calendar.MONTH)+1);
		mm.wDay = (short) cal.get(Calendar.DAY_OF_MONTH);
		mm.wHour = (short) cal.get(Calendar.HOUR_OF_DAY);
		mm.wMinute = (short) cal.get(Calendar.MINUTE);
		mm.wSecond = (short) cal.get(Calendar.SECOND);
		mm.wMilliseconds = (short) cal.get(Calendar.MILLISECOND);
		
		
		
		return mm;
	}
	
	public static long SystemTimeToFiletime(SYSTEMTIME source){
		
		
		if(source == null){
			return 0;
		}
		
		
		
		// getInstance starts at the current time, but all seven fields are then set, so the result
		// depends only on source and the default zone. Out-of-range values roll over leniently,
		// for example month 13 becomes January of the next year.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR,source.wYear);
		cal.set(Calendar.MONTH,source.wMonth-1);
		cal.set(Calendar.DATE,source.wDay);
		cal.set(Calendar.HOUR_OF_DAY,source.wHour);
		cal.set(Calendar.MINUTE,source.wMinute);
		cal.set(Calendar.SECOND,source.wSecond);
		cal.set(Calendar.MILLISECOND,source.wMilliseconds);
		
		long hy = cal.getTimeInMillis();
		
		long simi = ConvertOfJavaMiriTime2Filetime(hy);
		
		return simi;
		
		

	}
	
	/**
	 * Treats source as UTC and re-expresses it in the default zone. For example, 2025/01/02 00:00
	 * becomes 09:00 in a zone nine hours ahead of UTC.
	 */
	public static SYSTEMTIME SystemTimeToLocalTime(SYSTEMTIME source){
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		cal.set(Calendar.YEAR,source.wYear);
		cal.set(Calendar.MONTH,source.wMonth-1);
		cal.set(Calendar.DATE,source.wDay);
		cal.set(Calendar.HOUR_OF_DAY,source.wHour);
		cal.set(Calendar.MINUTE,source.wMinute);
		cal.set(Calendar.SECOND,source.wSecond);
		cal.set(Calendar.MILLISECOND,source.wMilliseconds);
		
		long ebus1 = cal.getTimeInMillis();
		
		
		Calendar ncal = Calendar.getInstance();
		ncal.getTimeZone().useDaylightTime();
		ncal.setTimeInMillis(ebus1);
		
		SYSTEMTIME Myos = new SYSTEMTIME();
		Myos.wYear = (short) ncal.get(Calendar.YEAR);
		Myos.wMonth = (short) (ncal.get(Calendar.MONTH)+1);
		Myos.wDay = (short) ncal.get(Calendar.DAY_OF_MONTH);
		Myos.wHour = (short) ncal.get(Calendar.HOUR_OF_DAY);
		Myos.wMinute = (short) ncal.get(Calendar.MINUTE);
		Myos.wSecond = (short) ncal.get(Calendar.SECOND);
		Myos.wMilliseconds = (short) ncal.get(Calendar.MILLISECOND);
		
		
		return Myos;
	}
	
	public static SYSTEMTIME LocalTimeToSystemTime(SYSTEMTIME source){
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR,source.wYear);
		cal.set(Calendar.MONTH,source.wMonth-1);
		cal.set(Calendar.DATE,source.wDay);
		cal.set(Calendar.HOUR_OF_DAY,source.wHour);
		cal.set(Calendar.MINUTE,source.wMinute);
		cal.set(Calendar.SECOND,source.wSecond);
		cal.set(Calendar.MILLISECOND,source.wMilliseconds);
		
		long ebus1 = cal.getTimeInMillis();
		
		Calendar ncal = Calendar.getInstance();
		ncal.setTimeInMillis(ebus1);
		// The instant is fixed before the zone changes, so the following get calls re-derive the
		// fields in UTC rather than in the default zone.
		ncal.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		SYSTEMTIME Myos = new SYSTEMTIME();
		Myos.wYear = (short) ncal.get(Calendar.YEAR);
		Myos.wMonth = (short) (ncal.get(Calendar.MONTH)+1);
		Myos.wDay = (short) ncal.get(Calendar.DAY_OF_MONTH);
		Myos.wHour = (short) ncal.get(Calendar.HOUR_OF_DAY);
		Myos.wMinute = (short) ncal.get(Calendar.MINUTE);
		Myos.wSecond = (short) ncal.get(Calendar.SECOND);
		Myos.wMilliseconds = (short) ncal.get(Calendar.MILLISECOND);
		
		return Myos;
	}
	
	
	public boolean ParseTime2(String time){
	
		this.Free();
		
		if(time == null){
			return false;
		}
		
		
		// Needs exactly one space between the date and the time. Two spaces produce extra parts
		// and return false. Numeric errors from parseShort propagate to the caller.
		String[] s = time.split(" ");
		//2008/11/15 23:48:43	
		if(s.length == 2){
			String[] s2 = s[0].split("/");
			String[] s3 = s[1].split(":");
			if(s2.length == 3){
				if(s3.length == 3){
					this.wYear = Short.parseShort(s2[0]);
					this.wMonth = Short.parseShort(s2[1]);
					this.wDay = Short.parseShort(s2[2]);
					
					this.wHour = Short.parseShort(s3[0]);
					this.wMinute = Short.parseShort(s3[1]);
					this.wSecond = Short.parseShort(s3[2]);
					return true;
				}else{
					return false;
				}
			}else{
				return false;
			}
		}else{
			return false;
		}
		
		
		
		
	}

	
	
	/**
	 * Turns "2025,1,2,3,4,5" into "20250102-030405", with the year unpadded. Returns "" for fewer
	 * than six parts or non-numeric parts. A null argument throws before the try block.
	 */
	public static String ParsePrepareDateTime(String MyDate){
		
		String c1 = "\\,";
		

		String[] sar = MyDate.split(c1);
		if(sar.length >= 6){
			try{
				
				
				
				int year = Integer.parseInt(sar[0]);
				int month = Integer.parseInt(sar[1]);
				int day = Integer.parseInt(sar[2]);
				
				int hour = Integer.parseInt(sar[3]);
				int minute = Integer.parseInt(sar[4]);
				int Second = Integer.parseInt(sar[5]);
				
				String muc = "%d%02d%02d-%02d%02d%02d";
				
				String ret = String.format(muc,year,month,day,hour,minute,Second);
				return ret;
			}catch(Throwable ex){
				
			}
		}
		
		
		return "";
	}
	
	/**
	 * リストの値が1秒刻みの昇順で並んでいるかチェック
	 */
	public static boolean CheckEverySecondArray(ArrayList<Long> MyArray){
		// Walks from the last element back to the first. Each earlier value must be exactly Onesec
		// below its successor, so [t, t+Onesec, t+2·Onesec] passes. Empty and single-element lists
		// return true.
		int ests = MyArray.size()-1;

		long Last = 0;
		boolean top = true;
		while(ests != -1){
			if(top){
				//最初
				Last = MyArray.get(ests);
				top = false;
			}else{
				Last = Last - Onesec;
				long zbus1 = MyArray.get(ests);
				if(Last != zbus1){
					return false;
				}
			}
			ests--;
		}

		return true;
	}
	

	/**
	 * True when twob is before oneb + OneDay, which includes any twob earlier than oneb. For
	 * example, oneb 0 and twob OneDay−1 gives true, while twob OneDay gives false.
	 */
	public static boolean SeigenDayInterCheck(long oneb,long twob){
		boolean wmls = false;
		if((oneb + OneDay) > twob){
			wmls = true;
		}

		return wmls;
	}
	
}
