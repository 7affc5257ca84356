/*
 * Gathers device facts into static fields and offers helpers built on them. isHardInitInfo must
 * run first with an Activity: it caches the padded Android ID, model name, SDK level, camera and
 * compass presence, display metrics and storage roots. The dp/pixel and resolution-ratio helpers
 * all read the m_metrics and m_ModelName it fills. Storage roots come from getExternalFilesDirs,
 * cut down to their volume root, and isHardSDInitinfo detects them again after a card change. A
 * BroadcastReceiver stores battery level and status under a lock that the battery getters also
 * take, and further helpers report file-system sizes, USB mass storage and a left-side display
 * cutout.
 */
package zallavan.aruq2017.base3.smallpac;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Toast;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class jbaseTerminal
{
	public static boolean m_CameraCarryingEnable = false;
	/**
	 * Filled by isHardInitInfo through Display.getMetrics; every dp/pixel conversion below divides
	 * or multiplies by its density, so they need that call first.
	 */
	public static DisplayMetrics m_metrics = new DisplayMetrics();
	public static boolean m_IntenalDenshiCompassEnable = false;
	public static int m_Os_Version = 0;
	/**
	 * Holds the primary storage path from TerminalCheckSDCard, or "" when none was found.
	 */
	public static String m_internalSDCard = "";
	/**
	 * Holds the removable volume root with a trailing slash, or "" when no second volume exists.
	 */
	public static String m_outsideSDCard = "";
	/** 外部ストレージ*/
	public static String m_outsideSDCardFiles = "";
	public static int m_targetSdkVersion = 0;
	public static SAF_StargeUri_PersistedUseEnable m_saf_strage_Uri_PersisteduseEnable = new SAF_StargeUri_PersistedUseEnable();
	static int m_Debug = 0;
	

	public static String getInternalStrage()
	{
		return m_internalSDCard;
	}

	public static String getOutsideSD()
	{
		return m_outsideSDCard;
	}

	public static String getOutsideSDApplyFiles()
	{
		return m_outsideSDCardFiles;
	}

	/**
	 * 外部SDカード上のアプリ用保存パスを返す
	 */
	public static String GetSDCardAPPSavePath(Context a_Context)
	{
		try
		{
			String outsideSD = getOutsideSD();
			if(outsideSD.compareTo("") == 0)
			{
				return "";
			}
			// Relies on the root ending in '/', as the detection methods return it;
			// "/storage/ABCD-1234/" becomes "/storage/ABCD-1234/Android/data/<package>/files/".
			return outsideSD + "Android/data/" + a_Context.getPackageName() + "/files/";
		}
		catch(Throwable e)
		{
			return "";
		}
	}

	/**
	 * 外部SDカードのパス末尾のID(9文字の場合のみ)を返す
	 */
	public static String getSDID_length9()
	{
		String vRet = "";
		try
		{
			// For a root whose last segment is ABCD-1234 (nine characters) that segment is
			// returned; a segment of any other length, or no '/', gives "".
			String vPath = jbaseFile.DelOfLastSlash(getOutsideSD());
			int vPos = vPath.lastIndexOf('/');
			if(vPos == -1)
			{
				return vRet;
			}
			String vId = vPath.substring(vPos + 1);
			if(vId.length() != 9)
			{
				return vRet;
			}
			vRet = vId;
		}
		catch(Throwable e)
		{
		}
		return vRet;
	}

	/**
	 * 内部ストレージのパスを返す
	 */
	public static String TerminalCheckSDCard()
	{
		try
		{
			// Returns the primary external storage directory with a trailing slash when it exists,
			// else tries the "sdcard-disk0" child (returned without a trailing slash), else "".
			String vPath = Environment.getExternalStorageDirectory().toString() + "/";
			if(new File(vPath).exists())
			{
				return vPath;
			}
			String vPath2 = Environment.getExternalStorageDirectory().toString() + "/sdcard-disk0";
			if(new File(vPath2).exists())
			{
				return vPath2;
			}
		}
		catch(Throwable e)
		{
		}
		return "";
	}

	/**
	 * 内部ストレージ以外で最初に見つかった外部ストレージのルートを返す
	 */
	public static String TerminalGetSDCardCurrentPath(Context a_Context)
	{
		try
		{
			// getExternalFilesDirs gives one entry per storage volume with the primary one first,
			// and an entry can be null while its volume is unavailable; fewer than two entries
			// means no removable volume, so "" is returned.
			File[] vDirs = a_Context.getExternalFilesDirs(Environment.DIRECTORY_MOVIES);
			int vCount = vDirs.length;
			if(vCount >= 2)
			{
				String vInternal = jbase.CheckSDCard();
				String vFound = "";
				for(int i = 0; i < vCount; ++i)
				{
					File vDir = vDirs[i];
					// The first non-null entry whose path does not contain jbase.CheckSDCard's
					// string is taken as the removable volume.
					if(vDir != null && vDir.toString().indexOf(vInternal) == -1)
					{
						vFound = vDirs[i].toString();
						break;
					}
				}
				if(vFound.compareTo("") == 0)
				{
					return "";
				}
				//先頭から2階層目までを切り出す
				return vFound.substring(0, vFound.indexOf("/", vFound.indexOf("/", 1) + 1) + 1);
			}
		}
		catch(Throwable e)
		{
		}
		return "";
	}

	/**
	 * 内部ストレージ以外の外部ストレージのルートをすべて返す
	 */
	public static ArrayList<String> TerminalGetSDCardCurrentPaths(Context a_Context)
	{
		ArrayList<String> vList = new ArrayList<String>();
		try
		{
			File[] vDirs = a_Context.getExternalFilesDirs(Environment.DIRECTORY_MOVIES);
			int vCount = vDirs.length;
			if(vCount >= 2)
			{
				String vInternal = jbase.CheckSDCard();
				for(int i = 0; i < vCount; ++i)
				{
					File vDir = vDirs[i];
					if(vDir != null && vDir.toString().indexOf(vInternal) == -1)
					{
						String vFound = vDirs[i].toString();
						// Same selection and cut as TerminalGetSDCardCurrentPath, but every
						// matching volume is added, in the order getExternalFilesDirs returned
						// them.
						vList.add(vFound.substring(0, vFound.indexOf("/", vFound.indexOf("/", 1) + 1) + 1));
					}
				}
				return vList;
			}
		}
		catch(Throwable e)
		{
			// An exception ends the scan, and the roots collected so far are still returned.
			m_Debug++;
		}
		return vList;
	}



	/***************************************************************
	 * サイズを返す　dpからピクセルに変換
	 * @param a_seizu サイズを指定 (DP指定)
	 * @return
	 ***************************************************************/
	public static double GetResolutionRatioKantan(int a_seizu)
	{
		// Converts dp to whole pixels first, then applies the screen-size ratio; at density 2.0,
		// 10 dp gives 20 px, and a ratio of 0.685 gives 13.7.
		double x = (double)DpToPixcel(a_seizu);

		JDouble RadioX = new JDouble();
		JDouble RadioY = new JDouble();

		GetResolutionRatio(RadioX,RadioY);

		// Only the Y ratio is used; GetResolutionRatio sets X and Y to the same value anyway.
		return x * RadioY.getValue();
	}

	/***************************************************************
	 * サイズを返す　dpからピクセルに変換
	 * @param a_seizu サイズを指定 (DP指定)
	 * @return
	 ***************************************************************/
	public static float GetResolutionRatioKantanF(float a_seizu)
	{
		float x = DpToPixcelF(a_seizu);

		JDouble RadioX = new JDouble();
		JDouble RadioY = new JDouble();

		GetResolutionRatio(RadioX,RadioY);

		return x * (float)RadioY.getValue();
	}

	/***************************************************************
	 * サイズを返す　ピクセルからｄｐに変換
	 * @param a_seizu サイズを指定 (ピクセル指定)
	 * @return
	 ***************************************************************/
	public static double GetResolutionRatioKantanReverse(double a_seizu)
	{
		JDouble RadioX = new JDouble();
		JDouble RadioY = new JDouble();

		GetResolutionRatio(RadioX,RadioY);

		// Undoes GetResolutionRatioKantanF: pixels are divided by density times ratio, so 13.7 at
		// density 2.0 and ratio 0.685 gives 10 dp.
		return a_seizu / (m_metrics.density * RadioY.getValue()) ;
	}




	/**
	 * pixcelをｄｐへ
	 */
	public static int PixcelToDp(int a_Size)
	{
		// The int cast truncates toward zero, so 5 px at density 2.0 gives 2 dp, not 2.5.
		return (int)(a_Size / m_metrics.density);
	}

	/**
	 * dpをｐｉｘｃｅｌへ
	 */
	public static int DpToPixcel(int a_Size)
	{
		return (int) (a_Size * m_metrics.density);
	}



	/**
	 * pixcelをｄｐへ
	 */
	public static float PixcelToDpF(float a_Size)
	{
		return (a_Size / m_metrics.density);
	}

	/**
	 * dpをｐｉｘｃｅｌへ
	 */
	public static float DpToPixcelF(float a_Size)
	{
		return (a_Size * m_metrics.density);
	}




	/** Android IDのキャッシュ */
	static String m_AndroidID = "";

	/**
	 * When an implementation is stored in m_MainProjectInterfaceOfgetAndroidID2, GetAndroidID
	 * returns its value instead of the cached ID.
	 */
	public static interface face_getAndroidID2
	{
		public String getAndroidID2();
	}
	public static face_getAndroidID2 m_MainProjectInterfaceOfgetAndroidID2 = null;

	/***********************
	 * アクセスチェック	ハードの初期読み込み
	 *
	 ***********************/
	public static void isHardInitInfo(Activity a_act)
	{
		//AndroidIDの取得
		SetAndroidID(Settings.Secure.getString(a_act.getContentResolver(), Settings.Secure.ANDROID_ID));

		//**デバイス情報の取得**
		SetModelName(android.os.Build.MODEL);

		//*******アンドロイドバージョン******
		m_Os_Version = Build.VERSION.SDK_INT;

		//ソフトのカメラ搭載式のチェック
		isCameraStack();



		//画面情報の取得
		WindowManager wm = a_act.getWindowManager();
		

		// The metrics must be read before any dp conversion or GetResolutionRatio call, since
		// those use m_metrics.density and its pixel sizes.
		Display dp = wm.getDefaultDisplay();
		dp.getMetrics(m_metrics);


		//内部電子コンパスの有無のチェック
		m_IntenalDenshiCompassEnable = IsInternalDenshiCompassAvailable(a_act);



		//ストレージ情報系
		m_internalSDCard = TerminalCheckSDCard();

		// A removable root already known is kept while it still appears among the current volumes;
		// only when it is gone, or none was set, is the first volume detected again.
		boolean bHigher = false;
		if(m_outsideSDCard.compareTo("") != 0)
		{
			ArrayList<String> vList = TerminalGetSDCardCurrentPaths(a_act);
			int c = vList.size();
			for(int i = 0;i < c;++i)
			{
				if( vList.get(i).compareTo(m_outsideSDCard) == 0)
				{
					bHigher = true;
				}
			}
		}

		if( bHigher == false)
		{
			m_outsideSDCard = TerminalGetSDCardCurrentPath(a_act);
		}

		// Derived after m_outsideSDCard is settled, so it always matches the root just chosen.
		m_outsideSDCardFiles = GetSDCardAPPSavePath(a_act);


		try
		{
			// On a failed lookup the previous targetSdkVersion, initially 0, stays in place.
			m_targetSdkVersion = a_act.getPackageManager().getApplicationInfo(a_act.getPackageName(), 0).targetSdkVersion;
		}
		catch(PackageManager.NameNotFoundException e)
		{
		}



		//SAFツリーアクセス許可
		Context c = AppBearuqApplication.m_appContext;
		// The application context is stored on the SAF checker before CheckOf_SAF_StragePrmissin
		// runs, which that check may need.
		m_saf_strage_Uri_PersisteduseEnable.m_Context = a_act.getApplication().getApplicationContext();
		//アクセスチェック	SAFのツリーアクセスチェック
		m_saf_strage_Uri_PersisteduseEnable.CheckOf_SAF_StragePrmissin();
		
		
		m_Debug++;
	}



	
	
	/*********************
	 * 内部デジタルコンパスの有無　
	 * @return
	 *********************/
	public static boolean IsInternalDenshiCompassAvailable(Context a_context)
	{
		// Context 未解釈の時は　絶対失敗
		if(a_context == null)
			return false;

		// Reports true only when both a magnetic field sensor and an accelerometer exist; a
		// missing one, a null service or an exception gives false.
		boolean bRet = true;
		Sensor conpassKey = null;
		Sensor ketokeAcceraKey = null;
		try
		{
			// センサーサービスからセンサーマネージャインスタンス取得 ※getSystemService()でサービス取得
			SensorManager sensorManager = (SensorManager)a_context.getSystemService(Context.SENSOR_SERVICE);

			if(sensorManager == null)
				return false;

			// センサーマネージャからデジタルコンパスのセンサーオブジェクト取得
			conpassKey = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

			// 加速度センサのセンサーオブジェクトを取得
			ketokeAcceraKey = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
			return false;
		}
		if(conpassKey == null)
			bRet = false;

		if(ketokeAcceraKey == null)
			bRet = false;

		return bRet;
	}



	/**
	 * ストレージ情報系チェックする
	 * (例えば、ＳＤカードを挿入してから本体へ受信側とかで使う)
	 * @param a_act
	 */
	public static void isHardSDInitinfo(Context a_act)
	{
		//ストレージ情報系
		m_internalSDCard = TerminalCheckSDCard();
		// Unlike isHardInitInfo, this always takes the first detected removable volume and does
		// not keep a previous root that is still present.
		m_outsideSDCard = TerminalGetSDCardCurrentPath(a_act);
		m_outsideSDCardFiles = GetSDCardAPPSavePath(a_act);
	}


	private static void isCameraStack()
	{
		//ソフトウェア関係のチェック
		try
		{
		    //カメラの存在チェック。
		    Camera lCamera;
		    // Camera.open returns null when there is no back-facing camera; the camera is released
		    // right away so other code can open it.
		    lCamera =  Camera.open();
		    //カメラが存在する場合は処理が行われる
		    if(lCamera!=null)
		    {
		    	//カメラの解放。
		    	lCamera.release();
		    	//カメラ有効の状態にする。
		    	m_CameraCarryingEnable = true;
		    }
		}
	    catch(Exception e)
	    {
	    	//例外が発生するので、エラー処理。
	    }
	}

	/**
	 * [Ｕ＿]Android端末のAndroidID	　 16桁になるよう先頭を'0'で埋めて保持する
	 * @param a_androidID
	 */
	public static void SetAndroidID(String a_androidID)
	{
		// a_androidID must be non-null; e.g. a 6-character ID gets ten '0's in front to reach 16,
		// and an ID of 16 or more characters is stored unchanged.
		int iLen = a_androidID.length();
		int CAndroidID_len = 16;
		int iFullLen = CAndroidID_len - a_androidID.length();
		String FullLenZero_but = "";
		//'0'で埋める
		for(int i = 0;i < iFullLen;++i)
		{
			FullLenZero_but = FullLenZero_but + "0";
		}
		FullLenZero_but = FullLenZero_but + a_androidID;

		m_AndroidID = FullLenZero_but;
	}

	/**
	 * キャッシュしたAndroidIDをそのまま返す
	 * @return AndroidID
	 */
	public static String GetAndroidIDNama()
	{
		return m_AndroidID;
	}


	/**
	 * [Ｕ＿]Android端末のAndroidID
	 * インターフェースが設定されていればそちらから取得する
	 */
	public static String GetAndroidID()
	{
		if(m_MainProjectInterfaceOfgetAndroidID2 != null)
		{
			return m_MainProjectInterfaceOfgetAndroidID2.getAndroidID2();
		}
		else
		{
			return m_AndroidID;
		}

			
	}

	/** 機種名 */
	public static String m_ModelName = "";
	
	/** 機種をセットする */
	public static void SetModelName (String a_Str)
	{
		m_ModelName = a_Str;
	}
	

	/** * * * * * * * * * * * * * * * * * * * * * * * * * 
	 * 
	 *  電池残量チェック用ハンドラ
	 *  
	 *  使うなら、lockをかけよう
	 *  
	 *  * * * * * * * * * * * * * * * * * * * * * * * * * */
	static StringBuilder _____m_BatteryLevel_lock = new StringBuilder();
	/**
	 * Stays -1 until the receiver gets its first battery-changed intent, and holds the raw
	 * EXTRA_LEVEL without scaling by EXTRA_SCALE.
	 */
	private static int m_BatteryLevel = -1;
	/**
	 * Starts at 1, which equals BatteryManager.BATTERY_STATUS_UNKNOWN, so the state reads as
	 * unknown before any broadcast.
	 */
	private static int m_BatteryChargeFlag = 1;
	
	
	public static BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver(){
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        String msg;
	        
	        String rstAction = intent.getAction();
	        if(rstAction.equals(Intent.ACTION_BATTERY_CHANGED))
	        {
	        	// Level and status are written together under the lock the getters take, so a
	        	// reader never sees one update without the other.
	        	synchronized(_____m_BatteryLevel_lock)
	        	{
		        	m_BatteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		        	m_BatteryChargeFlag = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1);
	        	}
	        	
	        	/**
	        	 * 充電状態を取得する
	        	 */
	        	int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
	        	
	        	/**
	        	 * ヘルス状態を取得する
	        	 */
	        	int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);

	            
				/**
	        	 * バッテリーの有無を判断
	        	 */
	        	boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
	    		
	        	/**
	        	 * 最大レベル値を取得する
	        	 */
	        	int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
	        	
	        	/**
	        	 * アイコンIDを取得する
	        	 */
	        	int icon = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
	        	/**
	        	 * 充電機器を判断
	        	 */
	        	int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
	        	
				/**
	        	 * 電圧を取得する
	        	 */
	        	int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
	        	
	        	/**
	        	 * 温度を取得する
	        	 */
	    		int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
	        	
	        } else {
	            msg = rstAction;
	            // Any other action is shown as a short Toast with the action string, using the
	            // application context held in AppData.
	            Toast.makeText(AppData.m_appContext, msg, Toast.LENGTH_SHORT).show();
	        }
	    }
	};

	/** * * * * * * * * * * * * * * * * * * * * * * * * * 
	 *  
	 *　現在の状態を問い合わせする(同期)
	 *
	 *  * * * * * * * * * * * * * * * * * * * * * * * * * */
	public static int GetBatteryLevel()
	{
		synchronized(_____m_BatteryLevel_lock)
		{
			return m_BatteryLevel;
		}
	}
	

	/** * * * * * * * * * * * * * * * * * * * * * * * * * 
	 *  
	 *　現在の充電状態を問い合わせする(同期)
	 *
	 *  * * * * * * * * * * * * * * * * * * * * * * * * * */
	public static boolean GetBatteryCharge()
	{
		synchronized(_____m_BatteryLevel_lock)
		{
			// Only the CHARGING status counts; FULL or NOT_CHARGING while plugged in return false.
			if(m_BatteryChargeFlag == BatteryManager.BATTERY_STATUS_CHARGING)
			{
				return true;
			}
			
			return false;
		}
	}
	

	/** * * * * * * * * * * * * * * * * * * * * * * * * * 
	 * 
	 * ファイルシステムの合計容量を取得する(バイト)
	 *  
	 *  * * * * * * * * * * * * * * * * * * * * * * * * * */
	public static long getTotalSize(String aPath)
	{
		
		// Returns -1 for a null path and 0 when StatFs throws, so callers can tell the two cases
		// apart.
		long returnval = -1;
		 try {
		if(aPath != null)
		{
	        StatFs stat = new StatFs(aPath);
	        long blockSize = stat.getBlockSize(); //バイト単位で1ブロックのサイズを取得
	        stat.getBlockSizeLong();
	        long blockCount = stat.getBlockCount();
	        stat.getBlockCountLong();
	        // blockSize is a long, so the int block count is widened before the multiply; 4096
	        // bytes times 1,000,000 blocks gives 4,096,000,000.
	        returnval = blockSize * blockCount; //ストレージ容量のバイト数
		}
		} catch (Throwable e)
		{
			String err = e.toString();
			err = err + "";
			return 0;
		}
		return returnval;
	}
	
	/** * * * * * * * * * * * * * * * * * * * * * * * * * 
	 * 
	 * ファイルシステムの実際に使用可能な空き容量を取得する。（バイト）
	 *  
	 *  * * * * * * * * * * * * * * * * * * * * * * * * * */
	public static long getAvailableSize(String aPath)
	{
		long returnval = -1;
		try {
		if(aPath != null)
		{	
		
			StatFs stat = new StatFs(aPath);
	        long blockSize = stat.getBlockSizeLong(); //バイト単位で1ブロックのサイズを取得
	        long availableBlocks = stat.getAvailableBlocks(); //使用可能なブロック数を取得
	        stat.getAvailableBlocksLong();
	        // The int count of available blocks is widened by the long block size, as in
	        // getTotalSize; null gives -1 and an exception gives 0.
	        returnval = blockSize * availableBlocks;
		}
		} catch (Throwable e)
		{
			return 0;
		}
		
		return returnval;
	}
	
	
	
	/** * * * * * * * * * * * * * * * * * * * * * * * * * 
	 *  
	 *　現在の充電状態を問い合わせする(同期) 文字表現
	 *
	 *  * * * * * * * * * * * * * * * * * * * * * * * * * */
	public static String GetBatteryChargeState()
	{
		synchronized(_____m_BatteryLevel_lock)
		{
			// "humei" is returned for any status value outside the five listed cases.
			String vRetNow = "humei";
			switch(m_BatteryChargeFlag)
			{
			  case BatteryManager.BATTERY_STATUS_UNKNOWN		 :	vRetNow = "BATTERY_STATUS_UNKNOWN" ;	break;
			  case BatteryManager.BATTERY_STATUS_CHARGING		 :	vRetNow = "BATTERY_STATUS_CHARGING";	break;
			  case BatteryManager.BATTERY_STATUS_DISCHARGING	 :	vRetNow = "BATTERY_STATUS_DISCHARGING";	break;
			  case BatteryManager.BATTERY_STATUS_NOT_CHARGING	 :	vRetNow = "BATTERY_STATUS_NOT_CHARGING";break;
			  case BatteryManager.BATTERY_STATUS_FULL			 :	vRetNow = "BATTERY_STATUS_FULL";		break;
			}		
			
			return vRetNow;
		}
	}
	

	/*****************************************
	 * 
	 * 解像度比
	 * 
	 ****************************************/
	public static boolean GetResolutionRatio(JDouble a_RadioX, JDouble a_RadioY)
	{
		double vRadioX;
		double vRadioY;
		
		//XML設定項目の「アスペクト比調整モード２」ONにすると
		//縦幅基準のスケールをX・Yとも使います。
		boolean ifUseing_m_ASUPEKUTO_MODE_TYPE_BY = AppData.m_Configsys.GetPropBoolean("アスペクト比調整モード２");
		
		// Before SetModelName has stored a name, the outputs are left untouched and false is
		// returned; the configuration flag is read even in that case.
		if(m_ModelName.compareTo("") == 0)
		{
			return false;
		}
			
			
			
		//*******画面サイズ******
		int dispWinC = m_metrics.widthPixels;
		int dispHighC = m_metrics.heightPixels;
			
			
		// Swaps so that width is always the shorter side, which makes the ratio the same in
		// portrait and landscape.
		if(dispHighC < dispWinC)
		{
			//縦横変換
			int i;
			i = dispWinC;
			dispWinC = dispHighC;
			dispHighC = i;
		}



		float fFontLevel = (float)1;


		int Tugo_dispWinC 		= (int)(dispWinC / m_metrics.density);
		int Tugo_dispHighC		= (int)(dispHighC / m_metrics.density);
					
		float DistHH = (float)Tugo_dispHighC;
		float DistWW = (float)Tugo_dispWinC;

		// Example: 1080x2340 px at density 2.625 gives 411 by 891 dp after truncation; the width
		// rule gives 411/600 = 0.685 and the height rule gives 891/960 ≈ 0.928.
		float ScaleHH = DistHH / 960;
		float ScaleWWVal = 600;
		float ScaleWW = DistWW / ScaleWWVal;


		// With the configuration flag off the short side against 600 dp is used, otherwise the
		// long side against 960 dp; both outputs get the same value.
		if(ifUseing_m_ASUPEKUTO_MODE_TYPE_BY == false)
		{
			//まずは横幅で修正
			vRadioX = (double)ScaleWW * fFontLevel;
			vRadioY = vRadioX;
		}
		else
		{
			//縦幅で修正
			vRadioX = (double)ScaleHH * fFontLevel;
			vRadioY = vRadioX;
		}
		a_RadioX.SetValue(vRadioX);
		a_RadioY.SetValue(vRadioY);
	return true;
	}










    /**
     * USB接続で マスストレージが接続されたかをチェックする
     * @param context
     * @return
     */
    public static boolean isUsbMASS_STORAGE(final Context context) {
    	try
    	{
	        final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
	        // Lists the devices attached while the phone is the USB host, and returns true at the
	        // first interface of class 8 on any device.
	        for (UsbDevice device : usbManager.getDeviceList().values()) {
				int vCount = device.getInterfaceCount(); //IFを取得
				for(int i=0;i < vCount;++i)
				{
					String vVal = device.getInterface(i).toString();
					int vVal2 = device.getInterface(i).getInterfaceClass(); 
					
					//8:マスストレージクラス
					if(device.getInterface(i).getInterfaceClass() == 8)
					{
						return true;
					}
				}
	        }
    	}
    	catch(Throwable e)
    	{
    		AppData.SCH2(e.toString());
    	}
        return false;
    }
    

    
    /*******************************
     * 
     * 横向きで左側にカメラの切り込みがあるか
     * 
     * return -- 切り込みがあればtrue(幅をa_oKanendiEnable_ResultZumenboWidthに返す)
     ********************************/
    @TargetApi(Build.VERSION_CODES.R)
    public static boolean CameraCutOutOf_LeftCheck(Activity act,WindowInsetsCompat a_windowInsetsCompat,JInteger a_oKanendiEnable_ResultZumenboWidth,JInteger a_oKanendiEnable_ResultTopWidth)
    {
    	// Below API 30 it returns false at once, without touching either output.
    	if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
    	{
    		return false;
    	}

         try
         {
             DisplayCutoutCompat  vlDisplayCutoutCompat = a_windowInsetsCompat.getDisplayCutout();
             if(vlDisplayCutoutCompat != null)
             {
 		    	int top = vlDisplayCutoutCompat.getSafeInsetTop();
  		    	
  		    	int  vlleft = vlDisplayCutoutCompat.getSafeInsetLeft();


  		    	// The top safe inset is written whenever a cutout exists, even when the method
  		    	// later returns false.
  		    	a_oKanendiEnable_ResultTopWidth.SetValue(top);


  			    List<Rect> rectCompatList =vlDisplayCutoutCompat.getBoundingRects();
 		    	
 		    	
 		    	final WindowMetrics windowMetrics = act.getWindowManager().getCurrentWindowMetrics();
 		        final Rect bounds = windowMetrics.getBounds();
 		        
 		        // The horizontal centre of the current window bounds, used to spot cutouts that
 		        // lie across the middle of the screen.
 		        int point_x = bounds.width() / 2; // 検出位置はディスプレイ外になってはいけない
 		       bounds.height();
 		        
 		        for(Rect leim : rectCompatList)
 		        {
 		        	String vVal =  leim.toString();

 		        	//検出系
 		        	if(leim.contains(point_x,(leim.top + 1)) == true)
 		        	{
 		        		m_Debug++;
 		        	}
 		        	else
 		        	{

 		        		//切り込み系
 		        		int CutoutDelta = leim.right - leim.left;

 		            	// Accepts a rect whose left edge is closer to the screen edge than its own
 		            	// width: left 0, right 100 gives width 100 and true, while left 500, right
 		            	// 600 fails and the loop goes on.
 		            	if(leim.left < (CutoutDelta) )
 		            	{
 		            		//本物
 		            		m_Debug++;
 		            		a_oKanendiEnable_ResultZumenboWidth.SetValue(CutoutDelta);
 		    		    	return true;
 		            	}
 		            	else
 		            	{
 		            		m_Debug++;
 		            	}
 		        	}
 		        	m_Debug++;


 		        }
             }
         }
         catch(Throwable e)
         {
         }

    	// Also reached when there is no cutout, when no rect qualifies, or after an exception.
    	return false;

	}







}
