/*
 * Process-wide static state and logging helpers. The path and file-name fields start empty and are
 * filled elsewhere, and GetDataFolder joins DATAFOLDER to the SD-card root. Folder checks and data
 * initialisation go to a listener set by SetOnCheckCreateFolderListener; until one is set,
 * CheckCreateFolder returns false and Datainitial returns true. The SCH2 family appends a line
 * with a timestamp, the calling methods' names and the message to CATCH_INFO_FILE through one
 * shared STFASave, and SCH2 also shows the message as a toast.
 */
package zallavan.andaruq;

import android.app.Activity;
import android.content.Context;

import zallavan.aruq2017.base3.JCompassCalBuffaringAvg;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import selleNo.be.hm.base2.SYSTEMTIME;
import zallavan.aruq2022.jniclass;

import selleNo.be.hm.base2.COnClickWait;
import selleNo.be.hm.base2.JMapStringToString;
import selleNo.be.hm.base2.JMapStringToStringInternal;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppData {

	public interface CheckCreateFolderListener
	{
		boolean  OnCheckCreateFolderListener( StringBuilder err_out );
		boolean  OnDatainitialListener( StringBuilder err_out );
	}
	/**
	 * Null until set; Datainitial and CheckCreateFolder both consult it.
	 */
	private static CheckCreateFolderListener	m_CheckCreateFolderListener = null;
	public static void  SetOnCheckCreateFolderListener( CheckCreateFolderListener setX)
	{
		m_CheckCreateFolderListener = setX;
	}

	public static COnClickWait                  m_cClickWait                = new COnClickWait();

	/**
	 * A single instance serves every logging method, so its synchronized(this) block serialises
	 * appends from all threads.
	 */
	static STFASave                             saveClass                   = new STFASave();

	public static Context m_appContext = null;
	public static	String				m_Version = "";
	public static String	SD_CONFIGFILEName 			= "";	//設定保管ファイル名
	public static String	SD_CONFIGFILENameKiteiName 	= "";
	public static String	SD_MasterXlsDataHeader		= "";
	public static String	CACHCEInterDConfing			= "";

	public static String		DATAFOLDER = "";
	public static String		GPSROWSAVEFOLDER = "";
	public static String        GPSGGALOGFOLDER = "";

	public static String		DATA_EXT = "";
	public static String		DATA_BACKLAYER_EXT		= "";
	public static String		PHOTFOLDER = "";
	public static String		CATCH_INFO_FILE="";

	public static String		GPSTAN_ARRAY			="";

	public static String		COMPASS_EXPORT_WM		= "";
	public static String		COMPASS_EXPORT_WM60		= "";
	public static String		RASTER_MULTI_FOLDER		= "";	//RASTER MULTI フォルダ

	public static String        DocumenBackupDataFolder = "";

	public static String		VECTOR_IMPORT		= "";
	public static String		VECTOR_EXPORT		= "";
	public static String		VECTOR_CSVIMPORTSS	= "";
	public static String		VECTOR_SHPIMPORTSS	= "";	//Shapeインポートファイル名（パスまで）
	public static String		VECTOR_SIMAIMPORTSS	= "";					//Simaインポート
	public static String		VECTOR_KMLIMPORTSS	= "";
	public static String		VECTOR_GEOJSONIMPORTSS	= "";
	public static String		VECTOR_GEOPDFIMPORTSS	= "";

	public static String		VECTOR_CSVEXPORTES	= "";

	public static String		VECTOR_SIMAEXPORTES = "";
	public static String		VECTOR_KMLEXPORTES = "";
	public static String		VECTOR_SHPEXPORTES = "";
	public static String		VECTOR_GEOJSONEXPORTES	= "";

	public static String		VECTOR_NAVI_CSVIMPORT = "";
	public static String		ONLINE_MAP_CACHE_FOLDER = "";

	public static String		PATH_OF_KUI = "";
	public static String		PATH_OF_NTRIP = "";

	public static String		ZOKSEI_PATHFILENAME = "";

	public static String		SMZ_DEFAULTSMZ		= "default.smz";
	public static String		ZIP_ON_SD_IMPORT_PATH		= "";
	public static String		APP_SDCARD_RASTERS_PATH		="";

	public static  JCompassCalBuffaringAvg		m_Hoi_Sensor2 = null;

	/**
	 * Returns the SD root from jbase.CheckSDCard(), then DATAFOLDER, then a trailing slash.
	 */
	static public String GetDataFolder( ){ return jbase.CheckSDCard() + DATAFOLDER + "/"; }


	/**
	 * 資源がインストールされているパスを取得
	 */
	public static String GetInterDiskPath(){ return m_appContext.getFilesDir().toString() + "/"; }



	static int m_Debug = 0;
	/**
	 * Written to the data folder under SD_CONFIGFILEName by ConfigsysSave.
	 */
	static public JMapStringToString				m_Configsys				= new JMapStringToString();
	public static JMapStringToStringInternal		m_ConfigInterData 		= new JMapStringToStringInternal();
	public static final String	Err_CONFIG_FILE_BREAK = "設定格納ファイルが破損しています。";

	public static void SCH2(String pstr){

		String call = "";
		// The loop runs once; each break ends logging early or after the write, and a failure only
		// bumps m_Debug.
		while(true) {
			try	{
				// The startup message skips only the counter bump; it is still shown and logged.
				if(pstr.compareTo("AndroidARUQ起動")==0){
					//起動時
				}else{
					m_Debug++;
				}
				// Adds the memory report to the message, so both the toast and the log line
				// include it.
				if(pstr.indexOf("OutOfMemoryError")!= -1){
					m_Debug++;
					String memoryrepo = GetMemory( ActAndAruqActivity.m_stcpappPointa );
					pstr = pstr + memoryrepo;
				}

				try {
					// Toasts only when AppBearuqApplication.isCurrentThread() is true. It prefers
					// the activity's posted toast and falls back to a plain toast on the
					// application context when no activity exists or the message is empty; toast
					// failures are ignored so the write still happens.
					if (AppBearuqApplication.isCurrentThread()) {
						if ((ActAndAruqActivity.m_stcpappPointa != null) && (pstr.compareTo("") != 0)) {
							Toast.makeTextPostShow( ActAndAruqActivity.m_stcpappPointa,pstr, android.widget.Toast.LENGTH_SHORT);
						} else {
							try {
								android.widget.Toast toast = android.widget.Toast.makeText(AppBearuqApplication.m_appContext, pstr, android.widget.Toast.LENGTH_SHORT);
								toast.show();
							} catch (Throwable t) {
								m_Debug++;
							}
						}
					}
				}catch(Throwable ex){
				}

				// Frame 0 is SCH2 itself, so indices 1 to 3 name up to three callers; with 10
				// frames max is 4 and call becomes "a,b,c,".
				final Throwable ex = new Throwable();
				StackTraceElement[] stElements = ex.getStackTrace();
				call = "";
				int max = stElements.length;
				if(stElements.length > 4) max = 4;
				for (int i = 1; i < max; i++) {
					call += stElements[i].getMethodName() + ",";
				}
				if( CATCH_INFO_FILE == null){
					break;
				}
				String timesz = SYSTEMTIME.GetLocalTime().toString2();
				// The line takes the form time:callers#message, and STFASave adds the line break.
				saveClass.SaveTextFileAllAppend(CATCH_INFO_FILE,timesz+":"+call + "#" + pstr);
				break;
			}catch(Throwable e){
				m_Debug++;
				break;
			}
		}
		try{
		}catch(Throwable ex){
		}
		m_Debug++;
	}
	/**
	 * Shows a toast only in debug mode, and GetDebugMode returns false, so this path normally just
	 * logs, in the same format as SCH2.
	 */
	public static void SCH2DT(String pstr){
		try{
			if( AppData.GetDebugMode()){
				if( ActAndAruqActivity.m_stcpappPointa != null ) {
					Toast.makeTextPostShow(ActAndAruqActivity.m_stcpappPointa, "DBG#" + pstr, android.widget.Toast.LENGTH_SHORT);
				}
			}
		}catch (Throwable ex){

		}
		while(true) {
			try	{
				final Throwable ex = new Throwable();
				StackTraceElement[] stElements = ex.getStackTrace();
				String call = "";
				int max = stElements.length;
				if(stElements.length > 4) max = 4;
				for (int i = 1; i < max; i++) {
					call += stElements[i].getMethodName() + ",";
				}
				if( CATCH_INFO_FILE == null){
					break;
				}
				String timesz = SYSTEMTIME.GetLocalTime().toString2();
				saveClass.SaveTextFileAllAppend(CATCH_INFO_FILE,timesz+":"+call + "#" + pstr);
				break;
			}catch(Throwable e){
				m_Debug++;
				break;
			}
		}
		try{
		}catch(Throwable ex){
		}
		m_Debug++;
	}
	/**
	 * Same log line as SCH2, with no toast and no out-of-memory report.
	 */
	public static void SCH2NoToast(String pstr){
		while(true) {
			try	{
				m_Debug++;
				final Throwable ex = new Throwable();
				StackTraceElement[] stElements = ex.getStackTrace();
				String call = "";
				int max = stElements.length;
				if(stElements.length > 4) max = 4;
				for (int i = 1; i < max; i++) {
					call += stElements[i].getMethodName() + ",";
				}
				if( CATCH_INFO_FILE == null){
					break;
				}
				String timesz = SYSTEMTIME.GetLocalTime().toString2();
				saveClass.SaveTextFileAllAppend(CATCH_INFO_FILE,timesz+":"+call + "#" + pstr);
				break;
			}catch(Throwable e){
				m_Debug++;
				break;
			}
		}
		try{
		}catch(Throwable ex){
		}
		m_Debug++;

	}
	/**
	 * Differs from SCH2NoToast only in using the toString2m timestamp; a failure is reported
	 * through SCH2, which can show a toast.
	 */
	public static void SCH2NoToastmm(String pstr){
		while(true) {
			try	{
				m_Debug++;
				final Throwable ex = new Throwable();
				StackTraceElement[] stElements = ex.getStackTrace();
				String call = "";
				int max = stElements.length;
				if(stElements.length > 4) max = 4;
				for (int i = 1; i < max; i++) {
					call += stElements[i].getMethodName() + ",";
				}
				if( CATCH_INFO_FILE == null){
					break;
				}
				String timesz = SYSTEMTIME.GetLocalTime().toString2m();
				saveClass.SaveTextFileAllAppend(CATCH_INFO_FILE,timesz+":"+call + "#" + pstr);
				break;
			}catch(Throwable e){
				AppData.SCH2("SCH2NoToastmm catch");
				m_Debug++;
				break;
			}
		}
		try{
		}catch(Throwable ex){
		}
		m_Debug++;
		return;
	}

	/**
	 * Reports total device memory from ActivityManager, then the native allocation in GB and MB.
	 * All three use decimal units, dividing by 1000 at each step, and the native size counts as 0
	 * when the JNI call throws; 2,500,000,000 bytes gives 2.50000GB and 2500MB.
	 */
	public static String	GetMemory( Activity pact ){
		android.app.ActivityManager actMng = (android.app.ActivityManager)pact.getSystemService(Context.ACTIVITY_SERVICE);
		double allocsize = 0;
		try { allocsize = jniclass.MallocAllSizeMainSide(); } catch (Throwable e) { m_Debug++; } // ネイティブライブラリが無い時は0
		android.app.ActivityManager.MemoryInfo memInfo = new android.app.ActivityManager.MemoryInfo();
		actMng.getMemoryInfo(memInfo);
		double luk = (double)(memInfo.totalMem);
		luk = luk / 1000 / 1000 / 1000;
		String cc = String.format("GetMemory#[TotalMem]%.5fGB",luk);
		cc +=(String.format("[NDK_alloc量]%.5fGB",(allocsize / 1000 / 1000 /1000)));
		cc+=(String.format("[NDK_alloc量]%dMB",(int)(allocsize / 1000 / 1000 )));
		return cc;
	}
	public static boolean ConfigsysSave(){
		return m_Configsys.SaveMap( GetDataFolder() + SD_CONFIGFILEName, true );
	}


	/*
	 *　データ初期化処理。
	 */
	static boolean m_DatainitialSuccessed = false;
	/**
	 * While the success flag is false and a listener exists, it returns the listener's result
	 * without setting the flag, so the listener runs on every call. With no listener it sets the
	 * flag and returns true.
	 */
	public static boolean Datainitial(StringBuilder err_out)
	{
		if(m_DatainitialSuccessed == false){
			if (m_CheckCreateFolderListener != null) {
				return m_CheckCreateFolderListener.OnDatainitialListener(err_out);
			}
		}
		m_DatainitialSuccessed = true;
		return true;
	}

	/*
	 *フォルダが作成可能か確認する
	 */
	static public boolean CheckCreateFolder( StringBuilder err_out ) {
		// Without a listener, the check reports failure.
		if (m_CheckCreateFolderListener != null) {
			return m_CheckCreateFolderListener.OnCheckCreateFolderListener(err_out);
		} else {
			return false;
		}
	}


	/*
	 *@return -1:エラー　0:のときは既にある 1：作成出来た。
	 */
	static public int MakeFolderEX_PrizmAttac( String dir , StringBuilder oerr )
	{
		// A dir that already starts with the SD root is used as given, otherwise the root is
		// prefixed. It returns 0 for an existing directory, 1 when created, and -1 with a message
		// in oerr when a non-directory file blocks the path or creation fails.
		try {
			File fe =null;
			if(dir.indexOf( jbase.CheckSDCard() )==0) {
				fe = new File(dir);
			}else{
				fe = new File( jbase.CheckSDCard() + dir);
			}
			if(fe.exists() == true ){
				if( fe.isDirectory() ) {
					return 0;					//既にある
				}else{
					oerr.append(dir + "フォルダが生成できません。(異常1)");
					return -1;
				}
			}else{
				if(jbase.makeDirectry(fe.toString(), m_appContext ) == false ){
					oerr.append(dir + "フォルダが生成できません。(異常2)");
					return -1;
				}else{
					return 1;        //今回作成した。
				}
			}
		}catch(Throwable ex){
			// Exceptions are logged and copied into oerr, and the caller gets -1.
			SCH2(ex.toString());
			oerr.append( ex.toString() );
			return -1;
		}

	}

	static boolean mmm_Easy_Release_test = false;

	/**
	 * True when mmm_Easy_Release_test is set; otherwise it falls back to GetDebugMode, which
	 * returns false.
	 */
	public static boolean GetDebugModeSecuCheckBubun(){
		if( mmm_Easy_Release_test == false ){
			return GetDebugMode();
		}else{
			return true;
		}
	}

	public static boolean GetDebugMode(){
		return false;
	}

	/*
	 *メインスレッドでの動作であるか
	 */
	public static boolean isMainThread(){
		// Compares the current thread with the thread of the handler's looper, and treats any
		// exception, such as a missing handler, as the main thread.
		try {
			String ppp = Thread.currentThread().toString();
			String qqq = ActAndAruqActivity.m_handler.getLooper().getThread().toString();
			if (Thread.currentThread() == ActAndAruqActivity.m_handler.getLooper().getThread()) {
				return true;
			}else{
				return false;
			}
		}catch(Throwable ex){
			return true;
		}
	}

	/**
	 * Returns false without using its arguments.
	 */
	public static boolean SCH2TimeSaEasyNoToastSEC(final String pstr,long mmm1,long mmm2,double SecLim)
	{
		return false;
	}
	public static void SCH2TimeSaEasyNoToast(final String pstr,long mmm1,long mmm2)
	{
		// Divides the difference by 10000000.0 and prints three decimals, so a difference of
		// 25,000,000 prints as [2.500].
		String mess = pstr + String.format( "#処理時間[%.3f]",(double)(mmm2 - mmm1)/10000000.0);
		//ファイルデータsave
		SCH2NoToastmm(mess);
	}


	public  static	class STFASave
	{
		/**
		 * Appends dc, making sure it ends in CRLF, and writes the bytes from
		 * jbaseMoji.UnicodeToShiftJisMemory. It returns true only after the write succeeds; open
		 * and write errors are printed and give false.
		 */
		public	boolean SaveTextFileAllAppend(String _filepath, String dc)
		{
			boolean	flg = false;
			/*
			 *追記する。
			 */
			synchronized(this) {
				FileOutputStream fos=null;
				try {
					fos = new FileOutputStream( _filepath,true);
					// A string shorter than two characters always gets CRLF; otherwise CRLF is
					// added only when the last two characters differ from it, so "ab" becomes
					// "ab\r\n" and "ab\r\n" stays as it is.
					if(dc.length()-2 < 0) {
						dc = dc + "\r\n";
					}else{
						String yyz = dc.substring(dc.length() - 2);
						if (yyz.compareTo("\r\n") != 0) {
							dc = dc + "\r\n";
						}
					}
					fos.write(jbaseMoji.UnicodeToShiftJisMemory(dc));
					flg = true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}finally {
					// Closing in finally releases the stream on the failure paths as well.
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			return flg;
		}

	}
}
