/*
 * Holds one GNSS fix on top of the inherited RMC result, adding satellite count, DOP values,
 * heights, quality, correction age, base ID and battery data, and turns it into NMEA GGA text.
 * makeGGA and makeGNGGA2023 split the inherited decimal-degree m_Lat/m_Lon into degree-minute
 * fields, format the time and the fix fields, and append a hex checksum. The two
 * GetGpsSokuiResult2JGGAhojo methods fill an IOGpsSentenceAndroid.JGGAhojo record around makeGGA's
 * output. The first of them also overwrites the passed fix's position and antenna height from
 * plane coordinates.
 */
package zallavan.aruq2017.gpspac;

import android.app.Activity;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.primitive.FPointXYZ;
import zallavan.aruq2017.basedata.primitive.JDPointZ;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JLatLonBunkai;
import selleNo.be.hm.base2.SYSTEMTIME;

public class GpsSokuiResult2 extends RmcSokuiResult {

	private static final long serialVersionUID = 1L;
	/**
	 * 衛星数
	 */
	public int m_svs;
	/**
	 * 基地局ID+接続情報？
	 */
	public String m_BaseID2;
	/**
	 * アンテナ高さ(楕円体高) m
	 */
	public double m_AntHeight;
	/**
	 * Horizontal Dilution of Precision 水平誤差範囲
	 */
	public double m_HDOP;
	/**
	 * Position (3D) Dilution of Precision
	 */
	public double m_PDOP;
	/**
	 * Vertical Dilution of Precision 垂直誤差範囲
	 */
	public double m_VDOP;
	/**
	 * 測位品質
	 */
	public byte m_Quality;
	/**
	 * ジオイド高さ m
	 */
	public double m_GeoidHeight;
	/**
	 * Age of the differential correction; GGA text includes it only when it is between 1 and 605.
	 */
	public int m_hoseiAge = 0;
	/**
	 * -1 is the value HaseiClear restores for both battery fields.
	 */
	public int m_BatteryPercent = -1;
	public int m_BatteryStatus = -1;
	/**
	 * Printed by toString, but HaseiClear and Copy leave it as it is.
	 */
	public String m_ST2_Data = "";
	
	public GpsSokuiResult2() {
		super();
		// Sets this class's fields to their defaults after the superclass constructor has run.
		HaseiClear();
	}
	@Override
	public void clear(){
		super.clear();
		// Resets the superclass first, then the fields added here.
		HaseiClear();
	}
	public void HaseiClear(){
		m_svs = 0;
		m_BaseID2 = "";
		m_AntHeight = 0.0;
		m_HDOP = 0.0;
		m_PDOP = 0.0;
		m_VDOP = 0.0;
		m_Quality = 0;
		m_GeoidHeight = 0.0;
		
		m_hoseiAge = 0;
		m_BatteryPercent = -1;
		m_BatteryStatus = -1;
	}
	public void Copy(GpsSokuiResult2 pdata){
		super.Copy(pdata);
		m_svs = pdata.m_svs;
		// Makes a new string from the source base ID, so a null m_BaseID2 in pdata throws here.
		m_BaseID2 = new String(pdata.m_BaseID2);
		m_AntHeight = pdata.m_AntHeight;
		m_HDOP = pdata.m_HDOP;
		m_PDOP = pdata.m_PDOP;
		m_VDOP = pdata.m_VDOP;
		m_Quality = pdata.m_Quality;
		m_GeoidHeight = pdata.m_GeoidHeight;
	
		m_hoseiAge = pdata.m_hoseiAge;
		m_BatteryPercent = pdata.m_BatteryPercent;
		m_BatteryStatus = pdata.m_BatteryStatus;
	}
	
	
	@Override
	public String toString(){
		String ret;
		ret = String.format("%d,%s,%.4f,%.4f,%.4f,%.4f,%.4f,%d,%d,%d,%d,%s"
				, m_svs
				,m_BaseID2
				,m_AntHeight
				,m_GeoidHeight
				,m_HDOP
				,m_PDOP
				,m_VDOP
				,m_Quality
				,m_hoseiAge
				,m_BatteryPercent
				,m_BatteryStatus
				,m_ST2_Data
				);
		// The superclass text comes first, then the twelve fields in the order listed above,
		// joined by commas.
		return super.toString() + "," + ret;
	}
	
	
	public static void main1253(final Activity act){
		try {
			Runnable th = new Runnable() {
				public void run() {
					makeGGA(null);
				}
			};
			// run() executes on the calling thread, and makeGGA's result is discarded.
			th.run();
		}
		catch(Throwable e) {
		}

	}
	
	/**
	 * 測位結果から $GPGGA センテンス (XOR チェックサム付き) を作成する
	 */
	public static String makeGGA(GpsSokuiResult2 gem) {
		String ret = "";

		try {
	    	// A null gem skips this check, makes the parse below throw, and the catch then returns
	    	// "".
	    	if(gem!=null && gem.m_Lat!=null && gem.m_Lat.compareTo("")==0) {
	    		return "";
	    	}
	    	
    	    Object[] p1;
		    double xx2; int y2;
		    // Splits decimal degrees into whole degrees and minutes, e.g. 35.5 gives y2=35 and
		    // xx2=30.0, so sLat7 is "3530.00000000".
		    xx2 = Double.parseDouble(gem.m_Lat); y2 = (int)Math.floor(xx2); xx2 = (xx2-y2)*60; 
		    String sLat7 = String.format("%02d%011.8f", y2, xx2);
		    xx2 = Double.parseDouble(gem.m_Lon); int y3 = (int)Math.floor(xx2); xx2 = (xx2-y3)*60; 
		    String sLon = String.format("%03d%011.8f", y3, xx2);

			int pp1=0;
		    SYSTEMTIME ltime = new SYSTEMTIME();
		    // Works on a copy, so gem.m_Time is left as it was before the conversion.
		    ltime.Copy(gem.m_Time);
		    SYSTEMTIME utctime = SYSTEMTIME.LocalTimeToSystemTime(ltime);

			p1 = new Object[8];p1[pp1++] = utctime.wHour;
			p1[pp1++] = utctime.wMinute; p1[pp1++] = utctime.wSecond;
			p1[pp1++] = utctime.wMilliseconds; 
			p1[pp1++] = sLat7; p1[pp1++] = gem.m_NS; p1[pp1++] = sLon; p1[pp1++] = gem.m_EW; 
			String ret1 = String.format("GPGGA,%02d%02d%02d.%03d,%s,%s,%s,%s", p1);

			String ret2 = "";
			// With age 3 the tail ends ",M,3,<base>"; outside 1..605 the age field stays empty as
			// ",M,,<base>".
			if(gem.m_hoseiAge>=1 && gem.m_hoseiAge<=605 ) {
				ret2 = String.format(",%d,%d,%.2f,%.3f,M,%.3f,M,%d,%s",gem.m_Quality, gem.m_svs, gem.m_HDOP, gem.m_AntHeight,gem.m_GeoidHeight
						, gem.m_hoseiAge
						, gem.m_BaseID2);
			}
			else {
				ret2 = String.format(",%d,%d,%.2f,%.3f,M,%.3f,M,,%s",gem.m_Quality, gem.m_svs, gem.m_HDOP, gem.m_AntHeight,gem.m_GeoidHeight, gem.m_BaseID2);
			}
			
			
			String ret3 = ret1 + ret2;
		    Object[] p2; 
		    p2 = new Object[2];
		    // The checksum is taken over the Shift-JIS bytes of the text between '$' and '*'.
		    p2[0] = ret3; p2[1] = jbase._GetCalBCC(jbase.UnicodeToShiftJisMemory(ret3));jbase._HexToMozi((byte)p2[1]); 
		    // ret is set before the checks below, so if they throw, the catch still lets the built
		    // sentence be returned.
		    ret = String.format("$%s*%X", p2);	
		    
		    // Re-reads the finished sentence with the project's own checker and GGA decoder; their
		    // results are not used.
		    NmeaListenera.GGA_CheckSumCheck(ret);
		    JNmeaLoader mnl = new JNmeaLoader();
		    mnl.GGA_Decord_1999(null, new JGgaStruct(), ret, 1, 0.0D, new SYSTEMTIME());
		}
		catch(Throwable e){
			AppData.SCH2(e.toString());
		}
		return ret;
	}

	/**
	 * 測位結果から $GNGGA センテンス (XOR チェックサム付き、小数秒は 00 固定) を作成する
	 */
	public static String makeGNGGA2023(GpsSokuiResult2 gem) {
		String ret = "";

		try {
	    	if(gem!=null && gem.m_Lat!=null && gem.m_Lat.compareTo("")==0) {
	    		return "";
	    	}
	    	
    	    Object[] p1;
		    double xx2; int y2;
		    xx2 = Double.parseDouble(gem.m_Lat); y2 = (int)Math.floor(xx2); xx2 = (xx2-y2)*60; 
		    // Uses 7 minute decimals in a width of 10, e.g. 30 minutes becomes "30.0000000",
		    // instead of makeGGA's 8.
		    String sLat7 = String.format("%02d%010.7f", y2, xx2);
		    xx2 = Double.parseDouble(gem.m_Lon); int y3 = (int)Math.floor(xx2); xx2 = (xx2-y3)*60; 
		    String sLon = String.format("%03d%010.7f", y3, xx2);

			int pp1=0;
		    SYSTEMTIME ltime = new SYSTEMTIME();
		    ltime.Copy(gem.m_Time);
		    SYSTEMTIME utctime = SYSTEMTIME.LocalTimeToSystemTime(ltime);

			p1 = new Object[8];p1[pp1++] = utctime.wHour;
			p1[pp1++] = utctime.wMinute; p1[pp1++] = utctime.wSecond;
			// The fractional-seconds field is always written as "00" here.
			p1[pp1++] = 0;
			p1[pp1++] = sLat7; p1[pp1++] = gem.m_NS; p1[pp1++] = sLon; p1[pp1++] = gem.m_EW; 
			String ret1 = String.format("GNGGA,%02d%02d%02d.%02d,%s,%s,%s,%s", p1);

			String ret2 = "";
			if(gem.m_hoseiAge>=1 && gem.m_hoseiAge<=605 ) {
				ret2 = String.format(",%d,%d,%.2f,%.3f,M,%.3f,M,%d,%s",gem.m_Quality, gem.m_svs, gem.m_HDOP, gem.m_AntHeight,gem.m_GeoidHeight
						, gem.m_hoseiAge
						, gem.m_BaseID2);
			}
			else {
				ret2 = String.format(",%d,%d,%.2f,%.3f,M,%.3f,M,,%s",gem.m_Quality, gem.m_svs, gem.m_HDOP, gem.m_AntHeight,gem.m_GeoidHeight, gem.m_BaseID2);
			}
			
			
			String ret3 = ret1 + ret2;
		    Object[] p2; 
		    p2 = new Object[2];
		    p2[0] = ret3; p2[1] = jbase._GetCalBCC(jbase.UnicodeToShiftJisMemory(ret3));jbase._HexToMozi((byte)p2[1]); 
		    ret = String.format("$%s*%X", p2);	
		    
		    NmeaListenera.GGA_CheckSumCheck(ret);
		    JNmeaLoader mnl = new JNmeaLoader();
		    mnl.GGA_Decord_1999(null, new JGgaStruct(), ret, 1, 0.0D, new SYSTEMTIME());
		}
		catch(Throwable e){
			AppData.SCH2(e.toString());
		}
		return ret;
	}

	public static IOGpsSentenceAndroid.JGGAhojo GetGpsSokuiResult2JGGAhojo(GpsSokuiResult2 gem, ApexFOne setnaikakusa, int m_Count, JDPointZ setnaiKakusaPoint, JDPointZ hyojunHensaPoint, int hensamode) {
		FPointXYZ m_SetnaiKakusa = new FPointXYZ(0f, 0f, 0f);
		if(setnaiKakusaPoint!=null) {
			m_SetnaiKakusa.x = (float)setnaiKakusaPoint.x;
			m_SetnaiKakusa.y = (float)setnaiKakusaPoint.y;
			m_SetnaiKakusa.z = (float)setnaiKakusaPoint.z;
		}
		FPointXYZ m_HyojunHensa = new FPointXYZ(0f, 0f, 0f);
		if(hyojunHensaPoint!=null) {
			m_HyojunHensa.x = (float)hyojunHensaPoint.x;
			m_HyojunHensa.y = (float)hyojunHensaPoint.y;
			m_HyojunHensa.z = (float)hyojunHensaPoint.z;
		}

		IOGpsSentenceAndroid.JGGAhojo ret = new IOGpsSentenceAndroid.JGGAhojo();
		ret.m_gga = "";
		try {
			// Overwrites the caller's fix: antenna height comes from m_z, and latitude and
			// longitude are replaced below.
			gem.m_AntHeight = setnaikakusa.m_z;
		    Object[] p2;

		    // The plane-coordinate zone number is read from the "p１９座標ナンバー" configuration
		    // property.
		    int gkcod = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
		    JLatLonBunkai res2 = JLatLonBunkai.XYtoLatLonBunkai(setnaikakusa.m_x, setnaikakusa.m_y, gkcod, 1);
						
		    // Joins minutes and seconds into fractional degrees, e.g. 30' 36" gives 0.5+0.01=0.51,
		    // which is added to the degrees below.
		    double lat1 = res2.m_LatFun/60 + res2.m_LatByo/3600;
			
		    double lon1 = res2.m_LonFun/60 + res2.m_LonByo/3600;
			
			p2 = new Object[1]; 
			p2[0] = 0.0f + res2.m_LatDo + lat1; 
			// Ten decimals keep the position in the string form that makeGGA parses back.
			gem.m_Lat = String.format("%.10f", p2);
			
			p2 = new Object[1]; 
			p2[0] = 0.0f + res2.m_LonDo + lon1; 
			gem.m_Lon = String.format("%.10f", p2);

			  double[] xdata1= new double[6];

			  xdata1[0] = 0.0 + res2.m_LatDo + lat1;
			  xdata1[1] = 0.0 + res2.m_LonDo + lon1;

			  jkeisan.GPSZahyouKeisanEngineNew(xdata1[0], xdata1[1], gkcod, 1);


			// Hemisphere letters m_NS and m_EW are not set here, so the sentence uses whatever gem
			// already holds.
			ret.m_gga = makeGGA(gem);
			
			ret.m_SVinfo = "";
			ret.m_Count = m_Count;
			ret.m_PDOP = gem.m_PDOP;
			ret.m_VDOP = gem.m_VDOP;
			ret.m_SuiteiSeido1 = -1.0;
			ret.m_SuiteiSeido2 = -1.0;
			ret.m_HyojunHensa = m_HyojunHensa;
			ret.m_SetnaiKakusa = m_SetnaiKakusa;
			int pp1 = 0;
			// Only the date of the converted time goes into m_Yobi, as "year,month,day".
			SYSTEMTIME local = SYSTEMTIME.LocalTimeToSystemTime(gem.m_Time);
			Object[] p1;p1 = new Object[3];
			p1[pp1++] = local.wYear;p1[pp1++] = local.wMonth;p1[pp1++] = local.wDay;
			ret.m_Yobi = String.format("%d,%d,%d", p1);
			String ss12 = "";
			// Any nonzero hensamode is recorded as "#1".
			if(hensamode==0)ss12+=",hensamode#0";
			else			ss12+=",hensamode#1";
			ret.m_Yobi += ss12;
			
		}
		catch(Throwable e) {
			AppData.SCH2(e.toString());
			// Any failure, including a null argument, yields null rather than a partly filled
			// record.
			return null;
		}
		return ret;
		
	}
	public static IOGpsSentenceAndroid.JGGAhojo GetGpsSokuiResult2JGGAhojo2(GpsSokuiResult2 gem, String strRmc, int hensamode) {
		FPointXYZ m_SetnaiKakusa = new FPointXYZ(0f, 0f, 0f);
		FPointXYZ m_HyojunHensa = new FPointXYZ(0f, 0f, 0f);

		IOGpsSentenceAndroid.JGGAhojo ret = new IOGpsSentenceAndroid.JGGAhojo();
		ret.m_gga = "";
		try {

			// This content is replaced by makeGGA below; a null strRmc makes the String
			// constructor throw, so the method returns null.
			ret.m_gga = new String(strRmc);
				
				ret.m_SVinfo = "";
				
				// The count is fixed at 1, unlike the other builder, which takes it from the
				// caller.
				ret.m_Count = 1;
				ret.m_PDOP = gem.m_PDOP;
				ret.m_VDOP = gem.m_VDOP;
				ret.m_SuiteiSeido1 = -1.0;
				ret.m_SuiteiSeido2 = -1.0;
				ret.m_HyojunHensa = m_HyojunHensa;
				ret.m_SetnaiKakusa = m_SetnaiKakusa;
				int pp1 = 0;
				SYSTEMTIME local = SYSTEMTIME.LocalTimeToSystemTime(gem.m_Time);
				Object[] p1;p1 = new Object[3];
				p1[pp1++] = local.wYear;p1[pp1++] = local.wMonth;p1[pp1++] = local.wDay;
				ret.m_Yobi = String.format("%d,%d,%d", p1);

				ret.m_gga = makeGGA(gem);
				String ss12 = "";
				if(hensamode==0)ss12+=",hensamode#0";
				else			ss12+=",hensamode#1";
				ret.m_Yobi += ss12;

		}
		catch(Throwable e) {
			AppData.SCH2(e.toString());
			return null;
		}
		return ret;
		
	}
	/**
	 * Callback through which a fix and its version value are passed to a listener.
	 */
	public interface locationClassSetInterface{
		  //コールバックとするメソッドを定義
		  void OnGpsResult(int iVerKojo, GpsSokuiResult2 d);
	};

}
