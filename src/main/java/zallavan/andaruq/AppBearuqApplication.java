/*
 * Android Application subclass that, at process start, points the shared AppData settings at the
 * app's folders and files under device storage, tracks whether the main screens are paused, and
 * trims the catch info file. AppData later calls back OnCheckCreateFolderListener to build the
 * folder tree and OnDatainitialListener to load the binary configuration, falling back to a backup
 * copy or a bundled asset. It also answers the device ID request of JTerminalEnviron, choosing
 * between the raw Android ID and a substitute read from a file, based on the SHA-256 of the APK
 * signing certificate. Static helpers start or stop foreground services and record traces of
 * instance creation; the service helpers, MediaScan2 and isCurrentThread use m_appContext, which
 * only onCreate sets.
 */
package zallavan.andaruq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import zallavan.aruq2017.base3.jbase3;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.basedata.cmLoadOfSmz;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;
import zallavan.aruq2017.gpspac.CLogTest;
import zallavan.aruq2017.kidoSecu.SECU2_OUTKOZOO;
import zallavan.aruq2017.lifeCycleService.AruqLiveService;
import zallavan.aruq2023.saf_active.saf_fileSystemconvUriOfTree;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JFileListInfoManagement;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.bearuqdb.JFileSearch;
import selleNo.environment.JTerminalEnviron;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * onCreate registers this instance as the AppData folder-check listener and as the Android-ID
 * provider of JTerminalEnviron, so both callbacks below run on it.
 */
public class AppBearuqApplication extends Application implements AppData.CheckCreateFolderListener , jbaseTerminal.face_getAndroidID2{
    /**
     * Configuration file name and its default-setting counterpart; onCreate copies both into
     * AppData, and the first also names the asset copied when no configuration exists.
     */
    public static final String APPSD_CONFIGFILEName           = "aruqConfig.bin";
    public static final String APPSD_CONFIGFILE_KiteiName     = "aruqConfigkitei.bin";
    public static final String APP_ASSITFILE_BACKUPOUT        = "assistout";
    public static final String APP_BACKLAYER_EXTPC            = "bbr";
    public static final String APP_CATCHFILE                  = "AruqV2CatchInfo.txt";
    public static final String APP_COMPASS_EXPORT_WM          = "Compass";
    public static final String APP_COMPASS_EXPORT_WM60        = "Compass60";
    public static final String APP_COMPASS_PAGEGOTO_BAKGFOLDER = "cps_input";
    /**
     * Root folder name; onCreate places nearly every other folder constant under it, e.g.
     * "MyARUQ/Phots" for photos and "MyARUQ/vectors/export/out_kml" for KML exports.
     */
    public static final String APP_DATAFOLDER                 = "MyARUQ";
    public static final String APP_DATA_EXTBAKSPEED           = "baq";
    public static final String APP_DATA_EXTOLDPC              = "smr";
    public static final String APP_DATA_EXTPC                 = "arq";
    public static final String APP_DocumenBackupDataFolder    = "aruq_backup";
    public static final String APP_GPSGGALOGFOLDER            = "gnssgga";
    public static final String APP_GPSROWSAVEFOLDER           = "gnssraw";
    public static final String APP_GPSTAN_ARRAY               = "gps単Log.txt";
    public static final String APP_LOGFOLDER                  = "Logs";
    public static final String APP_ONLINE_MAP_CACHE_FOLDER    = "online_map_cache";
    public static final String APP_PHOTFOLDER                 = "Phots";
    public static final String APP_RASTER_MULTI_FOLDER        = "rasters";
    public static final String APP_RASTER_OF_OUTSIDESD_FOLDER = "aruqsd";
    public static final String APP_RASTER_SDSIKIBETSU         = "$(sd)/";
    public static final String APP_TIMEBACKUP                 = "timebackup(!time)-bak";
    public static final String APP_VECTOR_CSVEXPORTES         = "out_csv";
    public static final String APP_VECTOR_CSVIMPORTSS         = "in_csv";
    public static final String APP_VECTOR_EXPORTS             = "export";
    public static final String APP_VECTOR_GEOJSONEXPORTES     = "out_geojson";
    public static final String APP_VECTOR_GEOJSONIMPORTSS     = "in_geojson";
    public static final String APP_VECTOR_GEOPDFIMPORTSS      = "in_geopdf";
    public static final String APP_VECTOR_IMPORT              = "vectors";
    public static final String APP_VECTOR_KMLEXPORTES         = "out_kml";
    public static final String APP_VECTOR_KMLIMPORTSS         = "in_kml";
    public static final String APP_VECTOR_NAVI_CSVINPORT      = "navi_csv";
    public static final String APP_VECTOR_SHPEXPORTES         = "out_shp";
    public static final String APP_VECTOR_SHPIMPORTSS         = "in_shp";
    public static final String APP_VECTOR_SIMAEXPORTES        = "out_sima";
    public static final String APP_VECTOR_SIMAIMPORTSS        = "in_sima";
    /**
     * Relative path that onCreate appends to the getOutsideSD() root and to the GetEmulateDrive
     * drive path.
     */
    public static final String APP_ZIP_ON_SD_IMPORT_PATH      = "aruqsd/rasters";

    /**
     * onCreate prefixes this name with the storage root and data folder, e.g.
     * <root>MyARUQ/kuisyu.txt, to form AppData.PATH_OF_KUI.
     */
    public static String   APP_PATH_OF_KUI    = "kuisyu.txt";

    /**現場名のテキストファイル名*/
    public static String   APP_PATH_OF_GENBA  = "genba.txt";

    public static String   APP_PATH_OF_NTRIP  = "ntrip_data.csv";

    public static String   APP_ZOKSEI_PATHFILENAME = "aruqzokusei.xml";

    public static final int ARRAY_ADD_MODE = -1;

    public static boolean m_APP_ReadFileOf_smrEnable = true;
    static boolean m_AllGreenOfRight_Old;
    public static CZuLookSupportcal.STC_HyouzirituSet m_BackupHyouzidat;
    public static boolean m_NowingAutoBackupStopper;
    static boolean m_PopMainRecive_deletefLag = true;

    /**
     * Set in onCreate; before that, isCurrentThread throws, and the service helpers only log the
     * error they hit.
     */
    public static Context m_appContext;

    public static JFileListInfoManagement m_FoldetrInfomation_ByPhot = new JFileListInfoManagement();

    public static CLogTest     m_wLLChannellGGALog = null;


    /**
     * Document state; UserEnd moves it back to OPX_DOC_NONOPEN.
     */
    public static int           m_xOperationalHandling = 0;
    public static final int   OPX_DOC_NONOPEN= 0x0 ;//ドキュメントなし
    public static final int   OPX_DOC_OPEN   = 0x28 ;//ドキュメント　正常時

    /**アプリ適用モード<br>*/
    public static int m_xApplyMode;
    public static final int APPLYX_OF_KIDO_MAE    = 0       ;//起動前モード
    public static final int APPLYX_OF_NORMAL      = 0xb     ;//普通に適用
    /**起動時onPause追跡用変数*/
    public static boolean   m_onPause2 = false;
    /**
     * The last main activity seen by onActivityStarted or onActivityPaused; m_onPause2 is true
     * after such an activity paused and false after one started.
     */
    public static Activity  m_onPauseActivity = null;

    private static Handler m_handler = new Handler();

    /**
     * Substitute hardware ID. Null means the file has not been looked up yet. Empty means it was
     * looked up without a result, and no second read happens. Any other value is what
     * getAndroidID2 returns.
     */
    protected String     m_ReleaseHardID= null;

    /**インスタンス生成時刻*/
    long    m_createOnTheTime = SYSTEMTIME.GetLocalTimeF();
    /**最初のインスタンス生成時刻*/
    static long    m_stc_createOnTheTime = 0;
    /**起動手順確認用のログ*/
    public static IidentityHashCodeLog m_kido_tejun_kakunin_ofID = new IidentityHashCodeLog();

    public static long m_stc_zan_yoryo_kotei = 2000;
    /**
     * When isSmartPhone2026 is false, first sends "destroy" to the life-cycle service. It then
     * marks no document open and clears the main document and the debug hash map, so a later
     * ObjectToHshcode2026 call starts a fresh count.
     */
    public static void UserEnd(boolean isSmartPhone2026) {
        if(!isSmartPhone2026)
            SetLifeCycleServiceInitial("destroy");
        //メモリ解放
        m_xOperationalHandling = OPX_DOC_NONOPEN;//未起動状態に移行

        AppData2.m_MainDocument.clear();
        //確認用も解放
        m_objectTitleRootMapper.clear();
    }

    /**起動手順とインスタンスの確認ログ*/
    public static class IidentityHashCodeLog{
        /**
         * Holds every trace entry for the process lifetime and is never trimmed; once it reaches
         * 512 characters nothing more is logged, although appends continue.
         */
        public StringBuilder m_kido_tejun_kakunin_ofID = new StringBuilder();
        /**
         * Builds one entry per call. For example, Title "App" with both times 1230000 gives
         * "[App,1230000初期Instance]", which becomes "[App,123初期Instance]" after the zero removal
         * below. Differing times give "[App,create,(now)]" instead.
         */
        public void getIidentityHashCode2(String Title ,  long pg_createTime , long nowtime){

            String str2026 ;
            if(pg_createTime == nowtime)
                 str2026 = String.format("[%s,%d初期Instance]" , Title, pg_createTime);
            else str2026 = String.format("[%s,%d,(%d)]"      , Title, pg_createTime, nowtime);
            // The replace acts on the whole entry and removes each non-overlapping run of four
            // zeros, so a time of 100000 becomes 10.
            str2026 = str2026.replace("0000","");
            m_kido_tejun_kakunin_ofID.append(str2026);
            // The whole accumulated text is logged, not just the new entry, so each call repeats
            // the earlier entries until the length limit is reached.
            if(m_kido_tejun_kakunin_ofID.toString().length() < 512){
                AppData.SCH2NoToastmm( m_kido_tejun_kakunin_ofID.toString() );
            }
        }
        /**指定文字のカウント*/
        public int MojiKeyCount(String keyWord){
            int resultCount2026 = 0;
            int startTihi = 0;
            // Counts overlapping matches because the search restarts one character after each hit.
            // For "aaa" with key "aa": a hit at 0 (start 1), then a hit in "aa" at 0 (start 2),
            // then none in "a", giving 2. An empty key matches at every position until substring
            // runs past the end and throws StringIndexOutOfBoundsException.
            do{
                 int hitIndex =  m_kido_tejun_kakunin_ofID.substring(startTihi).indexOf(keyWord);
                 if(hitIndex == -1) break;
                 //ヒットしていたら次のスタート値は、ヒット位置の次
                 startTihi += hitIndex + 1;
                 resultCount2026++;
            }while(true);
        return resultCount2026;
        }
    }
    /**各種機能制御用のフラグ*/
    public static SECU2_OUTKOZOO    m_optionFlag = new SECU2_OUTKOZOO();

    /**
     * Maps a title to "firstHash:latestHash:count" text written only by ObjectToHshcode2026.
     */
    static HashMap<String, String> m_objectTitleRootMapper = new HashMap<String, String>();
    /**デバッグ用にタイトル毎のオブジェクトのハッシュを記録*/
    public static String ObjectToHshcode2026(String Title , Object obje){
        String atProperty, objHashExitEX;
        atProperty = m_objectTitleRootMapper.get(Title);
        // Identity hash in lowercase hex, independent of any hashCode override on the object.
        objHashExitEX = String.format("%s", Integer.toHexString(System.identityHashCode(obje)));
        // The first call stores "hash::0", so split(":") yields three parts with an empty middle
        // and sp[2] is the count. For example: a first call with 1a2b stores "1a2b::0", the next
        // with 3c4d stores "1a2b:3c4d:1", and the next with 5e6f stores "1a2b:5e6f:2". The first
        // hash is kept and the count excludes the first call.
        if(atProperty == null){//初回アクセス
            atProperty = objHashExitEX + "::0";
            m_objectTitleRootMapper.put(Title,atProperty);

        }else{
            //現行のアクセスを更新
            String[] sp = atProperty.split(":");
            // parseInt needs the third part to be a number; the three-part form written above
            // keeps that true.
            int nokaisu = Integer.parseInt(sp[2]) +1;
            atProperty =  sp[0] + ":" + objHashExitEX + ":" + String.valueOf(nokaisu);
            m_objectTitleRootMapper.put(Title,atProperty);
        }
        // Returns "★hash-<Title>#<stored text>", e.g. "★hash-[Applicatoin]#1a2b::0" on the first
        // call.
        return "★hash-" + Title + "#"  + m_objectTitleRootMapper.get(Title);
    }

    /**<br>アンドロイドIDを要求する
     * <br>プロジェクトから参照する*/
    @Override
    public String getAndroidID2() {
        // Signature code 1 returns the raw Android ID at once, and code -1 may load a substitute
        // from files. Code 0 skips both blocks, so the final check returns the raw ID unless an
        // earlier call already stored a substitute.
        int resultCode = GetSignatureCheck(this);
        if(resultCode == 1)    //リリース用コード
        {
            return JTerminalEnviron.GetAndroidIDNama() ;
        }
        if(resultCode == -1){//開発者と判定しない
            // The lookup runs once per instance because the ID is set to "" first; a missing or
            // short file then causes no re-reading on later calls.
            if (m_ReleaseHardID == null) {
                m_ReleaseHardID = "";//再取得さけようNULL厳禁
                // Expects at least two lines in the file under the CheckSDCard() root. The trimmed
                // first line is written to hardinfo2_aruqv2.txt, and the trimmed second line
                // becomes the substitute ID. With fewer lines the ID stays "".
                String sour2026 = jbase.CheckSDCard() + "aruqv2_releasehardinfo2.txt";
                File fle2026 = new File(sour2026);
                if (fle2026.exists()) {
                    String dist2026 = jbase.CheckSDCard() + "hardinfo2_aruqv2.txt";

                    ArrayList<String> tejunArray2026 = new ArrayList<String>();
                    jbaseFile.LoadTextFileAlls2(sour2026, tejunArray2026);
                    if (tejunArray2026.size() >= 2) {
                        tejunArray2026.get(0).indexOf("-");
                        jbaseFile.SaveTextFileAll(dist2026,tejunArray2026.get(0).trim());
                        m_ReleaseHardID  = tejunArray2026.get(1).trim();
                        AppData.SCH2("HardID代替処理実施(getAndroidID2#リリース用)");
                    }
                } else
                    AppData.SCH2("Debug_HardIDなので注意");
            } else{
                m_Debug++;
            }
        }
        // An empty or unset substitute falls back to the raw Android ID, so the empty substitute
        // is never returned.
        if(m_ReleaseHardID == null || m_ReleaseHardID.compareTo("") == 0)
            return JTerminalEnviron.GetAndroidIDNama();
        AppData.SCH2NoToast("getAndroidID2#リリース用HardID代替処理実施");
        return m_ReleaseHardID;
    }

    /**
     * Only incremented, in branches that otherwise do nothing; no code in this class reads it.
     */
    static int m_Debug = 0;
    /**署名のSHA-256で判定 0:HardID有効 1:HardID無効 -1:不一致*/
    public static int GetSignatureCheck(Context context) {
        // Hashes each signing certificate with SHA-256 and formats the digest as colon-separated
        // uppercase hex pairs, e.g. bytes 0xED, 0x0E give "ED:0E". The first certificate matching
        // one of the two fixed digests decides 0 or 1. No match, or any Throwable such as a
        // NullPointerException from null signatures, yields -1.
        try {
            @SuppressLint("PackageManagerGetSignatures")
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                byte[] signatureBytes = signature.toByteArray();
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                final byte[] digest = messageDigest.digest(signatureBytes);
                StringBuilder toInt = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    if (i > 0) {
                        toInt.append(":");
                    }
                    // Formatter adds 2^8 to a negative byte, so -19 prints as "ED"; %02X keeps
                    // each pair at two digits.
                    toInt.append(String.format("%02X", digest[i]));
                }
                // Logged only for the first certificate of the first call in the process, because
                // the static flag is never reset.
                if(!stc_SignatureCheckWriteed) {
                    stc_SignatureCheckWriteed = true;
                    AppData.SCH2NoToast("GetSignatureCheck:" + toInt.toString());
                }
                if(toInt.toString().compareTo("ED:0E:01:EF:53:74:B8:23:52:32:6E:2D:9B:A0:A6:C0:94:0F:5E:F7:1B:F7:B8:62:86:F9:D8:5A:5E:3E:89:C4") == 0)
                    return 0;       //HardID有効モード
                else if(toInt.toString().compareTo("C3:FA:D8:FF:DB:6D:F3:5A:5B:D0:72:3A:B5:17:54:94:07:7C:4F:29:8A:E2:BC:FD:19:CC:77:C5:C8:DF:1F:C8") == 0)
                    return 1;       //HardID無効化モード
                m_Debug++;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static boolean stc_SignatureCheckWriteed = false;

    private static final String m_THREAD_MAIN_FLAG = "thread[main" ;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so later ID requests through JTerminalEnviron reach
        // getAndroidID2.
        JTerminalEnviron.m_MainProjectInterfaceOfgetAndroidID2 = this;
        try {
            AppData.m_appContext = this;
            // Absolute path of the catch info file, read later by AppBearuqCatchInfo_Smaller.
            AppData.CATCH_INFO_FILE = jbase.CheckSDCard() + APP_DATAFOLDER + "/" + APP_CATCHFILE;
            // Only the first instance in the process sets the static start time, so its trace
            // entry reads "初期Instance" and any later instance shows both times.
            if(m_stc_createOnTheTime == 0)
                m_stc_createOnTheTime = m_createOnTheTime;

            //起動手順確認ログ
            m_kido_tejun_kakunin_ofID.getIidentityHashCode2("Applicatoin", m_stc_createOnTheTime, m_createOnTheTime);
            AppData.SCH2NoToastmm("Applicatoin#" + ObjectToHshcode2026("[Applicatoin]", this));

            jbaseTerminal.isHardSDInitinfo(this);

            //メイン画面のPause状態を追跡する
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                //-----------------
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                // Activities are matched by the text of their fully qualified class name, so
                // renaming or moving BearAruqPlaceActivity or ActAndAruqActivity silently stops
                // the tracking. Restarting the already tracked activity also clears the pause
                // flag.
                @Override
                public void onActivityStarted(Activity activity) {
                    /*Started==「ひろげる」の操作時*/
                    if (m_onPauseActivity == activity) m_onPause2 = false;
                    String classNameY2022_FullPath = activity.getClass().getName();
                    if ((classNameY2022_FullPath.compareTo("zallavan.andaruq.BearAruqPlaceActivity") == 0) ||
                            (classNameY2022_FullPath.compareTo("zallavan.andaruq.ActAndAruqActivity") == 0)) {
                        m_onPause2 = false;
                        m_onPauseActivity = activity;
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                // Only the two main activity classes set the pause flag; other activities pausing
                // leave it unchanged.
                @Override
                public void onActivityPaused(Activity activity) {
                    /*Paused==「たたむ」の操作時*/
                    String classNameY2022_FullPath = activity.getClass().getName();

                    if ((classNameY2022_FullPath.compareTo("zallavan.andaruq.BearAruqPlaceActivity") == 0) ||
                            (classNameY2022_FullPath.compareTo("zallavan.andaruq.ActAndAruqActivity") == 0)) {
                        m_onPause2 = true;
                        m_onPauseActivity = activity;
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                //-----------------
                @Override
                public void onActivityDestroyed(Activity activity) {
                    m_Debug++;
                }
            });

            AppData.m_appContext = this;
            AppData.SD_CONFIGFILEName        = APPSD_CONFIGFILEName;
            AppData.SD_CONFIGFILENameKiteiName        = APPSD_CONFIGFILE_KiteiName;
            AppData.CACHCEInterDConfing = ""  ;

            // The folder values here are relative to the storage root (e.g.
            // "MyARUQ/vectors/in_csv"). The file paths and GNSS folders further down are absolute,
            // with CheckSDCard() already prefixed.
            AppData.DATAFOLDER =APP_DATAFOLDER;
            AppData.DATA_EXT =APP_DATA_EXTPC;
            AppData.DATA_BACKLAYER_EXT =APP_BACKLAYER_EXTPC;
            AppData.PHOTFOLDER =APP_DATAFOLDER+"/"+APP_PHOTFOLDER;
            AppData.COMPASS_EXPORT_WM =APP_DATAFOLDER+"/"+APP_COMPASS_EXPORT_WM;
            AppData.COMPASS_EXPORT_WM60 =APP_DATAFOLDER+"/"+APP_COMPASS_EXPORT_WM60;
            AppData.RASTER_MULTI_FOLDER =APP_DATAFOLDER+"/"+APP_RASTER_MULTI_FOLDER ;
            AppData.VECTOR_IMPORT =APP_DATAFOLDER+"/"+APP_VECTOR_IMPORT ;
            // Export folders nest under VECTOR_EXPORT, e.g. "MyARUQ/vectors/export/out_shp", so
            // VECTOR_EXPORT has to be assigned before them.
            AppData.VECTOR_EXPORT =AppData.VECTOR_IMPORT+"/"+APP_VECTOR_EXPORTS;
            AppData.VECTOR_CSVIMPORTSS =AppData.VECTOR_IMPORT+"/"+APP_VECTOR_CSVIMPORTSS;
            AppData.VECTOR_SHPIMPORTSS =AppData.VECTOR_IMPORT+"/"+APP_VECTOR_SHPIMPORTSS;
            AppData.VECTOR_SIMAIMPORTSS =AppData.VECTOR_IMPORT+"/"+APP_VECTOR_SIMAIMPORTSS;
            AppData.VECTOR_KMLIMPORTSS =AppData.VECTOR_IMPORT+"/"+APP_VECTOR_KMLIMPORTSS;
            AppData.VECTOR_GEOJSONIMPORTSS =AppData.VECTOR_IMPORT+"/"+APP_VECTOR_GEOJSONIMPORTSS;
            AppData.VECTOR_GEOPDFIMPORTSS =AppData.VECTOR_IMPORT+"/"+APP_VECTOR_GEOPDFIMPORTSS;

            AppData.VECTOR_SIMAEXPORTES =AppData.VECTOR_EXPORT+"/"+APP_VECTOR_SIMAEXPORTES;
            AppData.VECTOR_KMLEXPORTES  =AppData.VECTOR_EXPORT+"/"+APP_VECTOR_KMLEXPORTES;
            AppData.VECTOR_CSVEXPORTES     =AppData.VECTOR_EXPORT+"/"+APP_VECTOR_CSVEXPORTES;
            AppData.VECTOR_SHPEXPORTES  =AppData.VECTOR_EXPORT +"/"+APP_VECTOR_SHPEXPORTES;
            AppData.VECTOR_GEOJSONEXPORTES  =AppData.VECTOR_EXPORT +"/"+APP_VECTOR_GEOJSONEXPORTES;

            AppData.VECTOR_NAVI_CSVIMPORT    =APP_DATAFOLDER+"/"+APP_VECTOR_NAVI_CSVINPORT;
            AppData.ONLINE_MAP_CACHE_FOLDER= APP_DATAFOLDER+"/"+APP_ONLINE_MAP_CACHE_FOLDER;
            AppData.DocumenBackupDataFolder= APP_DATAFOLDER+"/"+APP_DocumenBackupDataFolder;
            AppData.GPSTAN_ARRAY = jbase.CheckSDCard() + APP_DATAFOLDER+"/"+APP_GPSTAN_ARRAY;
            AppData.PATH_OF_KUI = jbase.CheckSDCard() + APP_DATAFOLDER+"/"+APP_PATH_OF_KUI;
            AppData.PATH_OF_NTRIP    = jbase.CheckSDCard() + APP_DATAFOLDER+"/"+APP_PATH_OF_NTRIP;
            AppData.ZOKSEI_PATHFILENAME     = jbase.CheckSDCard() + APP_DATAFOLDER+"/"+APP_ZOKSEI_PATHFILENAME;
            AppData.GPSROWSAVEFOLDER     = jbase.CheckSDCard() + APP_DATAFOLDER+"/"+APP_GPSROWSAVEFOLDER;
            AppData.GPSGGALOGFOLDER      = jbase.CheckSDCard() + APP_DATAFOLDER+"/"+APP_GPSGGALOGFOLDER;

            // Built from getOutsideSD(); when that returns "", the result is the bare relative
            // "aruqsd/rasters".
            AppData.ZIP_ON_SD_IMPORT_PATH =
                    jbaseTerminal.getOutsideSD()+APP_ZIP_ON_SD_IMPORT_PATH ;
            AppData.APP_SDCARD_RASTERS_PATH =
                    jbaseFile.GetSDCardAPPSavePath()+ AppData.RASTER_MULTI_FOLDER ;

            //SDカード上のラスターフォルダ
            String sdPath2026 = saf_fileSystemconvUriOfTree.GetEmulateDrive(this, 1)  ;
            if(sdPath2026.compareTo("") == 0){
                m_Debug++;
            }
            // Replaces the value set just above, so APP_SDCARD_RASTERS_PATH ends as the
            // GetEmulateDrive(this, 1) result plus "aruqsd/rasters"; an empty drive path leaves
            // only the relative part.
            AppData.APP_SDCARD_RASTERS_PATH = sdPath2026 + APP_ZIP_ON_SD_IMPORT_PATH;


            // The folder paths above are assigned first, because the callbacks AppData invokes on
            // this instance read them.
            AppData.SetOnCheckCreateFolderListener(this);
            AppData.m_Configsys.m_context = this;
            AppData.m_ConfigInterData.SetDeviceOnMemoryStrage(this);
            AppData.m_Version = "2026/11/18";

        m_appContext=this;
        //写真ファイル管理
        m_FoldetrInfomation_ByPhot.SetBasePath("BearuqPhots");
        //写真ファイル管理
            m_FoldetrInfomation_ByPhot.context = this;

            jbase3.m_pContext = this;


            //起動時にゴミ箱フォルダを空にする
            String trashCanPath_2022 = jbase.CheckSDCard() + AppData.RASTER_MULTI_FOLDER + "/TrashCan";
            JFileSearch.DrectryDelete(new File(trashCanPath_2022), true);

                // Below API 30 (R) nothing happens here. From R on, the catch file is trimmed only
                // when Environment.isExternalStorageManager reports all-files access.
                if( Build.VERSION.SDK_INT < Build.VERSION_CODES.R )
                {
                }else if( Environment.isExternalStorageManager()  )
                {
                    AppBearuqCatchInfo_Smaller();
                }
        }catch (Throwable e) {
            // A failure in any step above is logged and skips the remaining steps, so later
            // AppData fields can stay unset.
            AppData.SCH2(e.toString());
        }
    }//onCreteEnd

    /**CATCHファイルを制限サイズに縮小*/
    protected void AppBearuqCatchInfo_Smaller()
    {
        try {
            File flCATCH = new File(AppData.CATCH_INFO_FILE);
            // A missing file has length 0 and returns at the threshold check.
            int catF = (int) flCATCH.length();
            if (false == AppData.GetDebugMode()) {
                // In normal mode, a file of 2,500,000 bytes exceeds 2,200,000 and is reduced
                // toward 1,700,000, while one of 2,100,000 is left alone. The gap means the file
                // must grow about 500,000 bytes before the next trim.
                if (catF < 2200000) return;
                //##NormalModeでは1700000まで縮小
                StringBuilder gl3data = new StringBuilder();
                jbase3.FileMaxOfCompressSmaller(flCATCH.toString(), 1700000, gl3data);
                         jbase.MediaScan2(this, flCATCH.toString());
            } else {
                // Debug mode allows a larger file: trimming starts at 3,000,000 bytes and targets
                // 2,000,000.
                if (catF < 3000000) return;
                //##DebugModeでは2000000まで縮小
                StringBuilder gl3data = new StringBuilder();
                jbase3.FileMaxOfCompressSmaller(flCATCH.toString(), 2000000, gl3data);
                         jbase.MediaScan2(this, flCATCH.toString());

               }
        }catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    /**指定日数より古いGGAログファイルを削除<br>
     */
    protected void GGaRealtime_file_deleter(int xDays)
    {

        try {
            // Builds a cutoff time xDays before now and deletes each GGA log whose name-encoded
            // time is older.
            int Maxday = xDays;
            JFileSearch    fso = new JFileSearch() ;
            String tugi = AppData.GPSGGALOGFOLDER+"/";
            String[] gpsLogs = fso.GetFileList(tugi, null, 0);
            int logfsize = gpsLogs.length;
            long xmd = SYSTEMTIME.GetLocalTimeF();
            // Each pass subtracts 864000000000, which is 86400 seconds times 10,000,000, i.e. one
            // day in 100-nanosecond ticks. With xDays 3 the cutoff is now minus 2,592,000,000,000.
            // A zero or negative xDays leaves the cutoff at now.
            for(int jyd = 0;jyd < Maxday; jyd++)
            {xmd -= 864000000000L;}

            // Walks the list from the last entry down to index 0; an empty list skips the loop.
            for (int locasize = logfsize-1; locasize != -1; locasize--) {
                SYSTEMTIME     logTime = new SYSTEMTIME();
                // Names shorter than 18 characters, the length of the "bt_of_nmea_timing_" prefix,
                // are never deleted.
                if (gpsLogs[locasize].length() >= 18) {//###命名
                    String logFNLowerChange = gpsLogs[locasize].toLowerCase();
                    int indexGT_NMEA_TIMING = logFNLowerChange.indexOf("gga");
                    // For a name starting with "gga" in any case, the time text follows those 3
                    // characters; an unparseable time skips the file.
                    if (indexGT_NMEA_TIMING == 0) {
                        String tuigroup = gpsLogs[locasize].substring(3);
                        if (logTime.ParseTime3(tuigroup) == false)
                            continue;
                    }else {
                        indexGT_NMEA_TIMING = logFNLowerChange.indexOf("bt_of_nmea_timing_");
                        if (indexGT_NMEA_TIMING == 0) {
                            String tuigroup = gpsLogs[locasize].substring(18);
                            if (logTime.ParseTime3(tuigroup) == false)
                                continue;
                        }
                    }
                    long logFiletime = SYSTEMTIME.SystemTimeToFiletime(logTime);
                    // Deletes only files older than the cutoff, addressed as folder path plus
                    // slash plus name.
                    if( xmd > logFiletime ){
                     jbase.deleteFile(   tugi + gpsLogs[locasize] );
                    }

                }

            }
        } catch (Throwable e) {
            // An exception aborts the rest of the list and is logged.
            AppData.SCH2(e.toString());
        }
    }


    /**
     * Passes the application context set in onCreate.
     */
    static public  void MediaScan2( String path){
            jbase.MediaScan2(m_appContext, path);
    }

    /**
     * Sends useMode to AruqLiveService as the "usemodeOption" extra. startForegroundService needs
     * API 26 or later and requires the service to call startForeground soon after starting. Errors
     * are logged, not thrown.
     */
    static public  void SetLifeCycleServiceInitial(String useMode) {
        try{
            AppData.SCH2NoToast("SetLifeCycleServiceInitial#" + useMode );
            Intent intent22 = new Intent(m_appContext,AruqLiveService.class);
            intent22.putExtra("usemodeOption", useMode);
            m_appContext.startForegroundService(intent22);

        }catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

    }
    /**
     * Equivalent to SetGpsLoggerServiceB without an activity, so no finish marker is ever added.
     */
    static public  void SetGpsLoggerService(String useMode) {
        SetGpsLoggerServiceB(useMode, null);
    }
    /**
     * When the given activity is already destroyed, "@+finishOver" is appended to the mode, e.g.
     * "start" becomes "start@+finishOver", before it is sent to JGPSLogerService as
     * "usemodeOption".
     */
    static public  void SetGpsLoggerServiceB(String useMode,Activity act) {
        try{
            AppData.SCH2NoToast("SetGpsLoggerService#" + useMode );
            if(act!=null)
                if(act.isDestroyed()){//アクテビティが閉じていたら
                    useMode += "@+finishOver";
                    AppData.SCH2NoToast("SetGpsLoggerService#" + useMode );
                }
            Intent intent22 = new Intent(m_appContext,JGPSLogerService.class);
            intent22.putExtra("usemodeOption", useMode);
            m_appContext.startForegroundService(intent22);

        }catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

    }
    /**
     * Stops only JGPSLogerService; AruqLiveService is not touched.
     */
    static public  void stopServeice() {
        try{
            Intent intent22 = new Intent(m_appContext,JGPSLogerService.class);
            m_appContext.stopService(intent22);

        }catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

    }

    /**
     * Storage Access Framework tree URI for the MyARUQ folder on primary storage, the same name as
     * APP_DATAFOLDER; %3A is the URL-encoded colon.
     */
    public static final String SAF_OF_ARUQDATAFOLDER =
            "content://com.android.externalstorage.documents/tree/primary%3AMyARUQ";

    @SuppressLint("SdCardPath")
    @Override
    public boolean OnCheckCreateFolderListener(StringBuilder messag2) {
        // On false, messag2 holds the failure text. On true, it holds a created notice or stays
        // empty.
        messag2.setLength(0);
        File recem;
        boolean ddCreat ,ddSDEROr = false; // ddSDEROr: SDにフォルダを作成した
        // Data root: an existing non-directory with that name fails with the first error text, and
        // a missing root is created and counts as created.
        recem = new File(jbase.CheckSDCard() + AppData.DATAFOLDER);

        if( recem.exists() ) {//ファイルも含める
            if(recem.isDirectory()) { //ディレクトリのみ
                ddCreat = false;
            }else{//中途半端なファイルなのでエラー
                messag2.append(AppData.DATAFOLDER+"フォルダが生成できません。起動できません。(異常1)");
                return false;
            }
        }else {
            ddCreat = true;
            if(!jbase.makeDirectry(recem.toString(), AppData.m_appContext))
            {
                messag2.append(AppData.DATAFOLDER+"フォルダが生成できません。起動できません。(異常2)");
                return false;
            }
        }

        //******************************************************************************************
        //フォルダ生成 (1:生成した -1:失敗)
        //******************************************************************************************
        int retCre = AppData.MakeFolderEX_PrizmAttac(AppData.RASTER_MULTI_FOLDER,messag2);
        // Per the comment above, 1 means created and -1 means failure. A failure returns false at
        // once, and folders already made remain. Any other value means the folder already existed.
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;

        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_IMPORT,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;

        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_EXPORT,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;

        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_CSVIMPORTSS,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;

        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_SHPIMPORTSS,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;

        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_SIMAIMPORTSS,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;

        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_KMLIMPORTSS,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;

        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_EXPORT,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;
                 retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_CSVEXPORTES,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;
                retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_SHPEXPORTES,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;
               retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_SIMAEXPORTES,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;
                retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_KMLEXPORTES,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;
                // GPSROWSAVEFOLDER and GPSGGALOGFOLDER are absolute paths with the CheckSDCard()
                // prefix, unlike the relative folders before them.
                retCre = AppData.MakeFolderEX_PrizmAttac(AppData.GPSROWSAVEFOLDER,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;
        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.GPSGGALOGFOLDER,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;
        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.DocumenBackupDataFolder ,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;

        retCre = AppData.MakeFolderEX_PrizmAttac(AppData.VECTOR_NAVI_CSVIMPORT ,messag2);
        if(retCre == 1) ddCreat =true;
        else if(retCre == -1) return false;
        // The photo folder follows the same rules as the data root: an existing file of that name
        // fails, and a missing folder is created and counts as created.
        recem = new File(jbase.CheckSDCard() + AppData.PHOTFOLDER);
        if( recem.exists() ){
                if(recem.isDirectory()) ;
                else {
                    String retMessage = AppData.PHOTFOLDER + "フォルダが生成できません。起動できません。(異常1)";
                    messag2.append(retMessage);
                    return false;
                }
        }
        else {
            ddCreat = true;
            if (!jbase.makeDirectry(recem.toString(),AppData.m_appContext)) {
                messag2.append(AppData.PHOTFOLDER + "フォルダが生成できません。起動できません。(異常2)");
                return false;
            }
        }

        // External SD checks run only when getOutsideSD() returns a non-empty path. An existing
        // entry there is accepted whether it is a file or a directory.
        if(!jbaseTerminal.getOutsideSD().equals("")) {
            recem = new File(jbaseFile.GetSDCardAPPSavePath() + AppData.DATAFOLDER);
            if( recem.exists() ) {//ファイルも含める
            }else {
                if (!jbase.makeDirectry(recem.toString(),AppData.m_appContext)) {
                    messag2.append("[" + recem.toString().toString() + "]" + "SDにフォルダが生成できません。起動できません。(異常3)");
                    return false;
                }else ddSDEROr = true;
            }
            recem = new File(AppData.APP_SDCARD_RASTERS_PATH);
            if( recem.exists() ) {//ファイルも含める
            }else {
                // mkdirs also creates any missing parent folders on the way to the raster path.
                if (!recem.mkdirs() ) {
                    messag2.append("[" + recem + "]" + "SDにフォルダが生成できません。起動できません。(異常4)" +
                            "\nアプリを完全終了させてください"
                            );
                    return false;
                }else ddSDEROr = true;
            }

        }
        // The internal notice wins when both kinds were created. With nothing created, messag2
        // stays empty and true is returned.
        if(ddCreat == true)
            messag2.append("アプリで必要なフォルダを作成しました");
        else if(ddSDEROr )
            messag2.append("アプリで必要なフォルダをSDに作成しました");
        return true;
    }

    /**
     * アプリ 固有の情報を読み込む。<br>
     * Document保存先.<br>*/
    @Override
    public boolean OnDatainitialListener(StringBuilder messag2) {
        // Loads the configuration, falling back in order to a user-chosen backup, the bundled
        // asset, a backup restore after a failed load, and finally an empty saved configuration.
        messag2.setLength(0);
        try {
            String fnDataPata =  AppData.GetDataFolder() +AppData.SD_CONFIGFILEName ;
            String bakFile2026 =  jbase.CheckSDCard() + AppData.DocumenBackupDataFolder + "/" +AppData.SD_CONFIGFILEName;
            File fle2026 = new File(fnDataPata);
            // Missing config with an existing backup: a dialog on
            // ActSelecterActivity.m_stcpappPointa offers the backup or the defaults, and either
            // answer ends by finishing that activity. The method returns false at once with
            // "config_backup_look" while the dialog is still open.
            if ( fle2026.exists() == false &&
                new File(bakFile2026).exists() == true ) {
                JAlertDialog2.showMessageType2Dismiss(ActSelecterActivity.m_stcpappPointa, "configファイル消失", "バックアップを適用しますか", "はい", "新規(デフォルト)", (bundle, isOK) -> {
                       if (JAlertDialog2.isOk(bundle, isOK)) {
                           jbaseFile.copyFile(bakFile2026, fnDataPata);
                           JAlertDialog2.showHaiDismiss(ActSelecterActivity.m_stcpappPointa, "確認", "アプリケーションソフトを一旦終了させます。",
                                   (bundle1, isOK1) -> ActSelecterActivity.m_stcpappPointa.finish());
                       } else {
                           if(!CopyInitialConfigFromAssets(fnDataPata)){
                               AppData.SCH2("初期設定ファイルのコピーに失敗しました。");
                           }
                           JAlertDialog2.showHaiDismiss(ActSelecterActivity.m_stcpappPointa, "確認", "アプリケーションソフトを一旦終了させます。",
                                   (bundle1, isOK1) -> ActSelecterActivity.m_stcpappPointa.finish());
                       }
               });
                messag2.append("config_backup_look");
                return false;
            }else if ( fle2026.exists() == false ) {
                // Missing config with no backup: the default asset is copied, and a failed copy
                // returns false with a message.
                if(!CopyInitialConfigFromAssets(fnDataPata)){
                    messag2.append("初期設定ファイルのコピーに失敗しました。");
                    return false;
                }
            }
            StringBuilder rogLog = new StringBuilder();
            if (AppData.m_Configsys.LoadMap(fnDataPata,rogLog ) == false) {
                // Every branch appends the same corrupted-file text, whatever exception name
                // rogLog contains.
                if(rogLog.toString().indexOf("EOFException") != -1)
                    messag2.append( "設定格納ファイルが破損しています。");
                else if(rogLog.toString().indexOf("StreamCorruptedException") != -1){
                    messag2.append( "設定格納ファイルが破損しています。" );
                }else{
                    messag2.append("設定格納ファイルが破損しています。");
                }
                String bakFile2026Log =  jbase.CheckSDCard() + AppData.DocumenBackupDataFolder + "/" +AppData.SD_CONFIGFILEName;
                fle2026 = new File(bakFile2026Log);
                // Deletes the damaged file, copies the backup over it and loads again. If that
                // also fails, or no backup exists, the configuration is cleared and saved, and
                // false is returned with a cleared notice.
                if(fle2026.exists()){
                    //バックアップファイルから復旧
                    jbase.deleteFile(fnDataPata);
                    jbase.copyFile(  bakFile2026Log ,  fnDataPata );
                    if (AppData.m_Configsys.LoadMap(fnDataPata,rogLog ) == false) {
                        messag2.insert(0, "設定ファイルが消失しました。クリアします。\r\n");
                        AppData.m_Configsys.Clear();
                        AppData.m_Configsys.SaveMap();
                        return false;
                    }else{
                        Toast.makeText(this, "configファイル破損を復旧しました", Toast.LENGTH_SHORT).show();
                        AppData.SCH2(messag2.toString() + "#configファイル破損を復旧しました");
                        // The message is emptied so that the caller finally sees only "success".
                        messag2.setLength(0);
                    }
                }else{
                    messag2.insert(0, "設定ファイルが消失しました。クリアします。\r\n");
                    AppData.m_Configsys.Clear();
                    AppData.m_Configsys.SaveMap();
                    return false;
                }
            }
                // Reached only after a successful load or restore.
                AppData.m_Configsys.setUpdateDefaultConfig();

            cmLoadOfSmz.CheckWriteDefaultsmz();

            messag2.append("success");
        } catch (Throwable e) {
            // Any throwable is logged and true is still returned, with messag2 holding whatever
            // was appended before the failure.
            AppData.SCH2(e.toString());
        }
        return true;
    }


    /**メインスレッドか否か*/
    public static boolean isCurrentThread() {
        // Compares the calling thread with the main looper's thread; m_appContext has to be set.
        return Thread.currentThread().equals(m_appContext.getMainLooper().getThread());
    }

    /**9秒間表示されるプログレスダイアログ*/
    public static void TestWaiterOLD(Activity aa) {
        // Untitled dialog that cannot be cancelled, dismissed after 9000 ms through
        // ActAndAruqActivity.m_handler, which must already be non-null.
        Dialog stc_doWaitdlg = new Dialog(aa);
        stc_doWaitdlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stc_doWaitdlg.setCancelable(false);

        ProgressBar progBar = new ProgressBar(aa);
        progBar.setIndeterminate(false);
        stc_doWaitdlg.setContentView(progBar);
        stc_doWaitdlg.show();


        ActAndAruqActivity.m_handler.postDelayed(() -> stc_doWaitdlg.dismiss(), 9000);
    }

    /**初期設定ファイルをアセットからコピーする*/
    private boolean CopyInitialConfigFromAssets(String fnDataPata) {
        File s_config_setting_lockon = new File(fnDataPata);
        // An existing target returns true without copying, so an existing configuration is never
        // overwritten.
        if(s_config_setting_lockon.exists())
            return true;
        try {
        // Uses ActSelecterActivity.m_stcpappPointa as the Context for reading the asset, so that
        // static has to be set before this runs.
        boolean isok = jbase.copyAsetToStrage(ActSelecterActivity.m_stcpappPointa, APPSD_CONFIGFILEName, fnDataPata);
        if( isok == false) {
            // A failed copy deletes whatever partial file it left, so the exists check above
            // cannot accept a broken file on the next call.
            if(s_config_setting_lockon.exists() == true) s_config_setting_lockon.delete();
            AppData.SCH2("初期設定ファイルコピー失敗");
        }
         return isok;
        } catch (Exception ex) {
            AppData.SCH2("初期設定ファイルコピー失敗:" + ex.toString());
            if(s_config_setting_lockon.exists() == true) s_config_setting_lockon.delete();
        }
        return false;
    }
}
