/*
 * Runs the main map-editing screen. It ties start-up, document saving, GPS position tracking and a
 * Bluetooth rangefinder link to one static Handler on the main looper. onCreate builds the drawer
 * and toolbar, then waits for the view stack to become usable. It shows a splash activity whose
 * result, delivered through the request-code callback registry, continues into onCreateAfterG0:
 * that step pushes the CAD screen, installs the drawing operations and opens the last file or a
 * new-file view. After a file is prepared, InitFileLoadAfterDrtAfter runs any pending recovery
 * steps, and only then may onPause save. Self-reposting runnables on m_handler drive the periodic
 * backup, the GPS polling loop and a per-minute usage timer, and appEnd removes them; finish is
 * overridden as a back handler, so the real close goes through appEnd.
 */
package zallavan.andaruq;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.util.Consumer;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import zallavan.aruq2017.base3.JDialogToastWaiter;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.broadsupport2.Brb3FileOpenCommonRaku;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.ASignalControlBtCompass;
import zallavan.aruq2017.gpspac.GpsCountMaxBuffer;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Br3MockToolMenu;
import zallavan.broadsupport3.Brb3AutopolygonkakuteMsg;
import zallavan.broadsupport3.Brb3FileOpenlist_kiso;
import zallavan.broadsupport3.Brb3NewfileviewNoAssist;
import zallavan.broadsupport3.kuiHanrei.Brb3FloatingFrameView;
import zallavan.aruq2017.base3.ConsumerRenzoku;
import zallavan.aruq2017.base3.JCompassCalBuffaringAvg;
import zallavan.aruq2017.base3.JDialogDisableBaser;
import zallavan.aruq2017.base3.JHttpRequest;
import zallavan.aruq2017.base3.JVersionInfoDownload;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.base3.smallpac.jbaseNetwork;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZTime;
import zallavan.aruq2017.basedata.primitive.JDPointZTimeStrStatus;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininputReEdit;
import zallavan.aruq2017.broadsupport2.Brb3LockmodeWindow;
import zallavan.aruq2017.broadsupport2.Brb3NavisousaView;
import zallavan.aruq2017.broadsupport2.Brb3VersionView;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;
import zallavan.aruq2017.gpspac.CLogTest;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.gpspac.JapanGeoid2011;
import zallavan.aruq2017.gpspac.JapanGeoid2024;
import zallavan.aruq2017.kidoSecu.JSecuStatic;
import zallavan.aruq2017.operation3.cmHen3ClickVectorScroll;
import zallavan.aruq2017.operation3.cmHen3CompassSOperation;
import zallavan.aruq2017.operation3.cmHen3CompassWriteViewmodeOperation;
import zallavan.aruq2017.operation3.cmHen3GpsKisekiLineMakeOperation;
import zallavan.aruq2017.operation3.cmHen3GpsLineSubOperation;
import zallavan.aruq2017.operation3.cmHen3LineMakeOperation;
import zallavan.aruq2017.operation3.cmHenS2NormaryDraw;
import zallavan.aruq2017.operation3.cmHenS3DDScrollOperation;
import zallavan.aruq2017.operation3.cmOperationBASEforZulook;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2017.otherlibrary.JMasterDataXml;
import zallavan.aruq2017.otherlibrary.JMasterDataXmlDecode;
import zallavan.aruq2026.util.NaviPointArrayUtil;
import zallavan.broadsupport3.AxChangeBroadBase3;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.Brb3FileOpenlist_3File;
import zallavan.broadsupport3.Brb3PropGpsIppanSet;
import zallavan.broadsupport3.Brb3PropHaikeiVectaGrpsetteiViewCh;
import zallavan.broadsupport3.Brb3PropNtripUserset;
import zallavan.broadsupport3.Brb3PropRasterSettei_Sub_Re_Set_sub;
import zallavan.broadsupport3.Brb3PropSetteiIconsAll;
import zallavan.broadsupport3.Brb3SupportInfoSendMailView;
import zallavan.broadsupport3.floatingTest.Br3popupGpsMenu;
import zallavan.broadsupport3.floatingTest.LayoutMargin;
import zallavan.broadsupport3.kuiHanrei.Brb3KuisyuhanreiContents;
import bear.Place.TraceFlicker.vxSidePopMenuCallBack;
import bear.Place.TraceFlicker.vxSidePopPanelVision;
import bear.Place.TraceFlicker.vxSidePopPanelVisionGetGpsOne;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.PlaySound;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JLong;
import selleNo.environment.Define;
import selleNo.environment.JTerminalEnviron;
import java.util.ArrayList;
import java.util.HashMap;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

//[bc]ActAndAruqActivityクラス
//[be]ActAndAruqActivity class
public class ActAndAruqActivity extends AiBearAruqZanteiActivity implements  SensorEventListener {


    //▼▼▼▼▼要約「定数」▼▼▼▼▼
    /**
     * デバッグ用トリガー
     */
    static int m_Debug=0;

    static long m_stc_createOnTheTime = 0;
    public static final String m_version = "2026/11/18";

    public static final String m_verUp_KakuinHttpUrl = "https://www.vendor.example/update/readversion.txt";
    public static final String m_androidFileManager_apk_Url = "https://files.example/filemanager__android_3_6_0.apk";
    //▲▲▲▲▲要約「定数」▲▲▲▲▲

    //▼▼▼▼▼▼要約「ハンドラ」▼▼▼▼▼▼
    public static Handler m_handler = new Handler(Looper.getMainLooper());
    //▲▲▲▲▲▲要約「ハンドラ」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「シングルトン」▼▼▼▼▼▼
    static public volatile ActAndAruqActivity m_stcpappPointa; //staticでポインターを取っている
    //▲▲▲▲▲▲要約「シングルトン」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「凍結」▼▼▼▼▼▼
    int er = 0;
    /**
     * Gate for saving in onPause. It stays false until InitFileLoadAfterDrtAfter has run its
     * recovery steps, or found none, so a pause during start-up or in the middle of recovery never
     * writes the document.
     */
    protected boolean m_OnPauseingUpdateSave_Enable = false;
    /**
     * Set by each auto-backup pass and cleared by dispatchTouchEvent on every ACTION_DOWN. If a
     * pass finds it still set, the screen has not been touched since the previous pass, and that
     * pass waits another minute instead of saving.
     */
    boolean m_BackupOfNotTapping = false;

    /**
     * onDestroy reads this to decide whether it must call appEnd itself or only stop the service
     * that appEnd would otherwise have handled.
     */
    boolean m_AppEndFinished=false;    //appEnd() 実行済み

    /**
     * One-shot veto: when true, the next onPause skips its save and sets it back to false, so it
     * affects only one pause.
     */
    public boolean m_onPause_StrongOfNoSave = false;
    /**
     * True from the start of onPause until onResume; while it is set, the usage-limit minute timer
     * postpones its work by 20 seconds instead of counting.
     */
    boolean m_OnPauseingFlag = false;

    //▲▲▲▲▲▲要約「凍結」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「線形」▼▼▼▼▼▼
    Runnable m_InitialTimerZ=null;
    //▲▲▲▲▲▲要約「線形」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「3Dポインタ--------------------------」▼▼▼▼▼▼
    public Aruq2DBase m_Aruq2DContenaView = null;   // 　自分に張り付くViewは、これに格納
    //▲▲▲▲▲▲要約「3Dポインタ--------------------------」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「Sound」▼▼▼▼▼▼
    public PlaySound m_PlaySoundPeek=null;
    //▲▲▲▲▲▲要約「Sound」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「ダイアログ」▼▼▼▼▼▼
    public static final int DIALOG_YES_NO_MESSAGE=1;
	//モードレス待ちダイアログ
	public JDialogToastWaiter m_ModalToast = new JDialogToastWaiter();
    //▲▲▲▲▲▲要約「ダイアログ」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「コンテキスト」▼▼▼▼▼▼
    public ActzContextMenuSupport m_ContextSupporter=new ActzContextMenuSupport();

    /**
     * Holds a pending context-menu request. onCreateContextMenu adds one item per entry of m_name,
     * using the list index as the item id. onContextItemSelected passes that id to m_callBack once
     * and then drops the struct, so each request serves a single menu.
     */
    public static class ContextMenuStruct{
        public ArrayList<String> m_name=new ArrayList<String>();
        public JSimpleCallback.JSimpleCallback2 m_callBack=null;
    }
//▲▲▲▲▲▲要約「コンテキスト」▲▲▲▲▲▲

   //▼▼▼▼▼▼要約「タイマー」▼▼▼▼▼▼
    private long m_splashOverOfTime2=0;//スプラッシュ経過タイマー
    public boolean RasterDbOfOneMode=false;



    //▼▼▼▼▼▼要約「timer」▼▼▼▼▼▼
    int _testTimeee=0;

    //▲▲▲▲▲▲要約「timer」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「progress Counter」▼▼▼▼▼▼
    private int nmmProgresCounter=0;	//プログレスバー用
    //▲▲▲▲▲▲要約「progress Counter」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「メニュー」▼▼▼▼▼▼
    public ContextMenuStruct m_ContextMenuSette2014 = null;   //コンテキストメニューの選択後コールバックまでを保持する
    /**
     * Static so it survives the activity being recreated. onDestroy sets it when the activity dies
     * less than 2 seconds after the splash was launched. The next onCreate then shows the
     * developer-option warning and ends the app instead of starting.
     */
    static private boolean m_developByactivityDelMode = false;

//▲▲▲▲▲▲要約「メニュー」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「テスト」▼▼▼▼▼▼

    int test_menu_mode=0;
    byte[] m_testAlloc = null;
 //▲▲▲▲▲▲要約「テスト」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「リザルト」▼▼▼▼▼▼
    //＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜
//intent用ActyvityResult用登録表
//＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜
    protected static int now_Resultnumber = 0;


    //▲▲▲▲▲▲要約「リザルト」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「menuProcessing」▼▼▼▼▼▼
    int m_menuPrapikitter=0;


    //▲▲▲▲▲▲要約「menuProcessing」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「加速度センサー」▼▼▼▼▼▼
    private boolean m_resumeInternalHouiSensor = false;
    //▲▲▲▲▲▲要約「加速度センサー」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「テスト」▼▼▼▼▼▼
    private double m_AutoHoui=0;

    /**
     * Time of the last accepted finish() call in GetLocalTimeF ticks. finish ignores calls that
     * arrive within 0.299 seconds of it, so a double back press acts once.
     */
    long m_finish_starttime=0;

    //▲▲▲▲▲▲要約「テスト」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「GPS」▼▼▼▼▼▼
    boolean m_alert_of_liseOnGps = true;
    //***************************************************************************
    //								< GPS Timer シーケンス >
    //***************************************************************************
    Runnable m_GpsTimer2012 = null;
    /**
     * Counts GPS passes that returned no data. Every sixth such pass resets it to zero and clears
     * the position display.
     */
    int m_noGosMessage_toast_count = 0;
    /**
     * Tick time of the last "no gps" toast. The toasts are spaced at least 50,000,000 ticks apart,
     * which is 5 seconds at the 10,000,000 ticks per second used by the code's divisions.
     */
    long m_noGosMessage_toast_count2 = 0;
    long m_NotmalGetTimerCount = 0;
    //▲▲▲▲▲▲要約「GPS」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「Broad3」▼▼▼▼▼▼
	//半透明ＦＲＡＭＥＤＩＡＬＯＧの作成
	public Brb3FloatingFrameView m_flowtingFrame = null;

    //▲▲▲▲▲▲要約「Broad3」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「waitダイアログ鍵処理」▼▼▼▼▼▼
    ProgressDialog m_wait = null;
    //▲▲▲▲▲▲要約「waitダイアログ鍵処理」▲▲▲▲▲▲
    //▼▼▼▼▼▼要約「自動バックアップ」▼▼▼▼▼▼
    long m_createOnTheTime = SYSTEMTIME.GetLocalTimeF();
    byte[] mitame = null;
    /**
     * Baseline for the auto-backup interval in GetLocalTimeF ticks. It is set on the first pass
     * and moved to the current time after each backup attempt that did not report -1.
     */
    private long m_savedTimebackupTime = 0;
    /**
     * When true, the next auto-backup pass that gets past the view checks saves whatever the
     * elapsed time is, and even while m_NowingAutoBackupStopper is set; the pass then clears it.
     */
    boolean initbak = false;
    /**
     * Makes the toast explaining that no backup is taken for a subfolder or time-backup file
     * appear only once for this activity instance.
     */
    boolean m_init_subfolder_noSaveMessage = false;
    /**
     * Once-only guard for the low-storage backup toast, so a full storage area does not raise the
     * message on every backup attempt.
     */
    boolean m_init_strage_bacuparea_small_noSaveMessage = false;
    /**
     * Makes the usage timer log its two counters only on its first run after start-up.
     */
    boolean m_initidayCr = true;
    /**
     * Auto-backup pass, first posted 5 seconds after start-up continues. Every exit path re-posts
     * the same runnable on m_handler, with a delay that matches why it waited, so the chain keeps
     * running until appEnd removes it.
     */
    Runnable m_AutoBackupIntervler = new Runnable() {
        @Override
        public void run() {
            // Zero only on the very first pass, so the interval is counted from the first run
            // rather than from activity creation.
            if (m_savedTimebackupTime == 0)
                m_savedTimebackupTime = SYSTEMTIME.GetLocalTimeF();

            // While a touch-blocking modal window is up, the pass retries in 30 seconds without
            // saving.
            if (isDisable_OfUsingModalWindow()==true) //モーダルウインドウ中
            {
                m_handler.postDelayed(this, 30000);
                return;
            }
            // While the soft keyboard is showing, the pass retries sooner, in 10 seconds, and does
            // not save.
            if (isIMEKeybordVisible()) {
                //IMEキーボード表示中は待つ
                m_handler.postDelayed(this, 10000);
                return;
            }

            // The flag is still set from the previous pass, so the screen has not been touched
            // since then; the pass waits a minute.
            if (m_BackupOfNotTapping) {
                m_handler.postDelayed(this, 60000);
                m_Debug++;
                return;
            }
            // Armed here and cleared by the next touch. Two passes in a row without a touch in
            // between therefore skip the second one.
            m_BackupOfNotTapping = true;
            // With time backup turned off in settings, the pass does nothing except re-post itself
            // every minute.
            if (AppData.m_Configsys.GetPropBoolean("timeBackupEnable")) {
                // The new-file view, the two file-open list views and the auto-polygon
                // confirmation view are excluded. A backup never starts while any of them is the
                // current view; the pass re-posts after a minute.
                if (m_axBroad3Change.GetCurrentView() instanceof Brb3NewfileviewNoAssist) {
                    m_handler.postDelayed(this, 60000);
                    return;
                }
                if (m_axBroad3Change.GetCurrentView() instanceof Brb3FileOpenCommonRaku) {
                    m_handler.postDelayed(this, 60000);
                    return;
                }
                if (m_axBroad3Change.GetCurrentView() instanceof Brb3FileOpenlist_kiso) {
                    m_handler.postDelayed(this, 60000);
                    return;
                }
                if (m_axBroad3Change.GetCurrentView() instanceof Brb3AutopolygonkakuteMsg) {
                    m_handler.postDelayed(this, 60000);
                    return;
                }
                // Stored setting times ten minutes; GetLocalTimeF counts 10,000,000 ticks per
                // second, so 10*60*10000000 is ten minutes and this and the difference below share
                // its unit. A setting of 3 gives 18,000,000,000.
                long timeBackup = AppData.m_Configsys.GetPropInt("timeBackupEnableInterval") * 10 * 60 * 10000000L;//単位：１０分
                // Elapsed time in the same tick unit as timeBackup. While
                // m_NowingAutoBackupStopper is true, the time test below fails and the pass simply
                // tries again a minute later.
                long onoff = SYSTEMTIME.GetLocalTimeF() - m_savedTimebackupTime;
                if (AppBearuqApplication.m_NowingAutoBackupStopper ==true)
                    m_Debug++;
                // initbak bypasses both the interval and the stopper flag, because it is OR-ed
                // with the whole timed condition.
                if ((onoff > timeBackup && AppBearuqApplication.m_NowingAutoBackupStopper ==false) || //ａｓｙｎｃタスク起動中は待つ
                        initbak == true) {
                    initbak = false;

                    AppData.SCH2NoToast("DocumentSaveBackupStCallB from m_AutoBackupIntervler(POST)");
                    // A result of -1 means no backup was taken (subfolder or time-backup file, no
                    // file name, or low storage). The baseline is then kept and the pass retries
                    // after 8 seconds. Any other result, success or failure, moves the baseline to
                    // now, so the next interval starts fresh.
                    DocumentSaveBackupStCallB("time", (result3) -> {
                        if(result3==-1){
                            m_Debug++;//スキップ
                            m_handler.postDelayed(this, 1000 * 8);//８秒後に再試行
                        }else {
                            m_savedTimebackupTime = SYSTEMTIME.GetLocalTimeF();//次回保存までの起点を更新
                            m_handler.postDelayed(this, 60000);
                        }
                    });

                } else {
                    m_handler.postDelayed(this, 60000);
                }
            } else {
                m_handler.postDelayed(this, 60000);
            }
        }
    };



    //▲▲▲▲▲▲要約「自動バックアップ」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「ファイルメニュー」▼▼▼▼▼▼
    protected HashMap<Integer, JActivityResultCallback> m_test=new HashMap<Integer, JActivityResultCallback>();//コールバック待ち
    /**
     * Keyed by the same request codes as m_test. Only CallBackActivityResultRegistB fills it, and
     * ActivityResultSearchJumper hands the object back as userData and removes it.
     */
    protected HashMap<Integer, Object> m_IntentResultInnerObject=new HashMap<Integer, Object>();//コールバック時に戻すオブジェクト格納庫

    private SensorManager manager = null;
    /**
     * Called once for a request code issued by CallBackActivityResultRegist or
     * CallBackActivityResultRegistB. It receives the request code, the result code, the returned
     * Intent and any object stored with the registration.
     */
    public interface JActivityResultCallback{//[bc] StartActivityForResultのコールバック使用 	  //[be] Call back using StartActivityForResult
        public void CallbackJump(int requestcode, int resultcode, Intent data,Object userData);
    }
    //▲▲▲▲▲▲要約「ファイルメニュー」▲▲▲▲▲▲

       //▼▼▼▼▼▼要約「画面キャブション」▼▼▼▼▼▼
    public int m_CaptionHeight=0;
    //▲▲▲▲▲▲要約「画面キャブション」▲▲▲▲▲▲
    //▼▼▼▼▼▼要約「GPS測距」▼▼▼▼▼▼
    boolean m_Location2execs=false;
    /**
     * Counted-sampling state that the GPS timer reads. While m_TraceWindowGpsget is set, each new
     * fix is added to it, and a true result from SetAddData presses that panel's OK button.
     */
    public GpsCountMaxBuffer m_GpsCountMaxBuffer=new GpsCountMaxBuffer();

    //▲▲▲▲▲▲要約「GPS測距」▲▲▲▲▲▲
    //▼▼▼▼▼▼要約「@@@旧GPS」▼▼▼▼▼▼
    public long m_time_sa_keisoku_start = 0;
    public long m_time_sa_keisoku_end2 = 0;

    public MenuDrawerCommandProcess m_drawMenuProcessing=null;
    /**
     * The activity title captured in onCreate before SetTitle2 clears the toolbar title; it
     * becomes the prefix of the file title.
     */
    private String m_CaptionTitleHoldName;
    /**
     * Minute-interval usage timer. onCreateAfterG0 posts it only when a use limit applies, and
     * appEnd removes and nulls it.
     */
    public GpsNoLookKigenDecrimentTimer m_NoGpsLookTimer = new GpsNoLookKigenDecrimentTimer();

    /**
     * Bluetooth rangefinder link; null means no link. It is created just before a connect attempt
     * and set back to null on failure or disconnect. BTConnecttionOnLinkExec uses whether it is
     * null to choose between connecting and disconnecting.
     */
    ASignalControlBtCompass m_btCompass = null;
    public  ASignalControlBtCompass GetASignalControlBtCompass(){
        return m_btCompass;

    }



    //▼▼▼▼▼▼要約「ＣＡＤ・マイクローゾーン」▼▼▼▼▼▼

    public boolean m_isViewOnlineMapMsgMin = false;
    public boolean m_isViewOnlineMapMsgMax=false;
    public Br3MockToolMenu.ToolMenuVisibleType m_bottomToolMenuInitData = Br3MockToolMenu.ToolMenuVisibleType.FILE;
    /**
     * Rebuilds the toolbar title for the current view. By default it shows the saved caption plus
     * the last file name in brackets; when the mode-2 part of the name compares equal to ".arq",
     * the mode-4 form of the name is used instead. A non-empty view title replaces this default.
     * In it, the literal token <現状維持> stands for the default title and '@' becomes a space plus
     * the file name. '§' is removed and hides the batch button, so a view title of "<現状維持>§" shows
     * the default text with no batch button.
     */
    public void SetTitle2(){

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        AxViewBase3 x=m_axBroad3Change.GetCurrentView();
        // The gear icon is hidden first and shown again only when the current view's class name
        // matches the CAD screen.
        View v = findViewById(R.id.icon_haguruma2025);
        v.setVisibility(View.INVISIBLE);

        if(x.getClass().getName().compareTo(Brb3MainCadScreen.class.getName())==0)//CAD画面のときだけ表示
            v.setVisibility(View.VISIBLE);//見える

        String xSetTitle = x.SetTitleBX3();

        // The toolbar's original navigation icon is cached in a view tag on the first call. A view
        // with its own title sets the icon to null, and the default branch needs the cached icon
        // to put it back.
        Drawable navi = (Drawable) toolbar.getTag(R.id.init_layout_initial_drawableholder);
        if(navi==null){
            navi=toolbar.getNavigationIcon();
            toolbar.setTag(R.id.init_layout_initial_drawableholder,navi);

        }

        String title2="";

        // An empty last-file name leaves just the caption, with no brackets.
        String fileNameNozomu = AppData.m_Configsys.GetPropString("最終使用ファイル名");
        if (fileNameNozomu.compareTo("") == 0) {
            title2 = String.format("%s", m_CaptionTitleHoldName);
        } else {
            if (jbaseFile.FileCutter3(fileNameNozomu,2).toLowerCase().compareTo(".arq") == 0) {

                fileNameNozomu = jbaseFile.FileCutter3(fileNameNozomu, 4);
            }
            title2 = String.format("%s[%s]", m_CaptionTitleHoldName, fileNameNozomu);
        }

        if(xSetTitle.compareTo("")!=0) {
            //ビューのタイトル指定がある場合は上書き表示する
            toolbar.setNavigationIcon(null);
            title2=xSetTitle.replace("<現状維持>",title2);

            //ファイル名
            if(title2.indexOf("@")!=-1) {
                title2=title2.replace("@"," "+fileNameNozomu);
            }
            //バッチリンカーボタン
            View batchC = findViewById(R.id.intertool_bat_liner_btn1);
            batchC.setVisibility(View.VISIBLE);
            if(title2.indexOf("§")!=-1) {
                title2=title2.replace("§","");
                batchC.setVisibility(View.GONE);
            }
            TextView titl=(TextView) findViewById(R.id.intertool_bat_liner_texttitle);
            titl.setText(title2);
        }else{
            //指定が無い場合：初期表示に戻す
            toolbar.setNavigationIcon(navi);
            TextView titl=(TextView) findViewById(R.id.intertool_bat_liner_texttitle);
            titl.setText(title2);
            View batchC = findViewById(R.id.intertool_bat_liner_btn1);
            batchC.setVisibility(View.GONE);
            m_Debug++;

        }
    }

       /**
        * Sets up the main window and defers the rest of start-up. It first aborts with a dialog if
        * a quick destroy was detected or the application-level security ID is zero. It then
        * creates the sound player, the compass averager, the battery receiver, the view stack, the
        * drawer and the lock button. The heavy set-up runs only in the view stack's usable
        * callback, after an optional splash activity has returned. Any exception in the main
        * set-up block is swallowed.
        */
       @Override
       public void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              // Runs a garbage collection with no sleep before the new screen allocates its views.
              Act_GC(0);
              ++m_Debug;

              AppData.SCH2NoToastmm("ActAndAruqActivity#" + AppBearuqApplication.ObjectToHshcode2026("[ActAndAruqActivity]",this));

              // Published before any other set-up, so dialogs, callbacks and other classes that
              // reach the activity through the static pointer see this instance.
              m_stcpappPointa = this;
              // Captured before SetTitle2 empties the toolbar title; later titles are built from
              // this value.
              m_CaptionTitleHoldName = ActAndAruqActivity.this.getTitle().toString();

              Toast.ToastOfNormalModeStart();
              // The flag was left by an onDestroy that came less than 2 seconds after the splash
              // launch. The user is told to turn off the developer option, and appEnd runs when
              // the dialog closes.
              if( m_developByactivityDelMode ){

                   JAlertDialog2.showHaiDismiss(this, "強制終了" ,
                            "OSの設定にある「開発者向けオプション」において\r\n「アクティビティを保持しない」にチェックがついている可能性があります。\r\nチェックをはずして起動してください",
                            new Dismiss2() {
                                @Override
                                public void DissmasFunction(Bundle result, boolean bCheck) {
                                    appEnd();
                                }
                            });
                   // Cleared so the warning is shown only once. The return skips all other set-up,
                   // so none of the timers are ever posted on this path.
                   m_developByactivityDelMode = false;
                   return;

              }
              // A zero security ID means the application-level initialisation has not run for this
              // process. The activity asks the user to restart and ends through appEnd when the
              // dialog closes.
              if( AppBearuqApplication.m_optionFlag.m_secu_ID == 0 ){
                    JTerminalEnviron.isHardInitInfo(this);
                    String strbuf = "OSの仕様により再始動がかかりましたが、\n" +
                                             "本アプリの始動初期化ができませんでした。ARUQ V2を再起動してください";
                    AppData.SCH2NoToastmm(strbuf);

                    JAlertDialog2.showHaiDismiss(this, "始動確認",strbuf,
                      new Dismiss2() {
                          @Override
                          public void DissmasFunction(Bundle result, boolean bCheck) {
                              appEnd();
                          }
                      });
                    m_developByactivityDelMode = false;

                    return;
              }

              // While this activity is in front, the hardware volume keys adjust the music stream.
              setVolumeControlStream(AudioManager.STREAM_MUSIC);
              m_PlaySoundPeek = new PlaySound(this) ;

              AppData.m_Configsys.GetPropInt("アプリ起動時スクリーン");
              // 画面を常時点灯
              getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

              m_Aruq2DContenaView = null;

              // The compass averager is held in AppData, so it is created once per process and
              // reused by any later instance of this activity.
              if(AppData.m_Hoi_Sensor2 == null  ){
				  AppData.m_Hoi_Sensor2 =new  JCompassCalBuffaringAvg( this.getApplication()) ;

              }


              // Battery broadcasts go to a receiver in JTerminalEnviron, whose level is logged at
              // start-up and at destroy; onDestroy unregisters the receiver.
              IntentFilter filter = new IntentFilter();
              filter.addAction(Intent.ACTION_BATTERY_CHANGED);
              this.registerReceiver(JTerminalEnviron.mBroadcastReceiver, filter);


              try { //[be] --- config/system root data preparation complete - preparation of the main screen - [be]


                 // The view stack must exist before the drawer, the toolbar and the lock button
                 // below, because all of them push views onto it or query it.
                 m_axBroad3Change=new AxChangeBroadBase3( this) ;

                   InitApplyLayoutDrawerMenu();

                   ViewGroup vg = (ViewGroup)   m_ActivityMainWindow.findViewById(R.id.main_of_contents_area);

                   ToolbarEffect();

                   NavigationView navi = (NavigationView) m_ActivityMainWindow.findViewById(R.id.nav_view) ;
                   // One object handles both drawer item selection and drawer open and close
                   // events, and it reaches back to the activity through pappPointa.
                   m_drawMenuProcessing = new MenuDrawerCommandProcess( navi) ;
                   m_drawMenuProcessing.pappPointa = this;
                   navi.setNavigationItemSelectedListener(m_drawMenuProcessing) ;


                   ((DrawerLayout)m_ActivityMainWindow.findViewById(R.id.drawer_layout)).addDrawerListener(m_drawMenuProcessing);


                   m_drawMenuProcessing.InitialEnterpriseMainMenu001() ;

                   // メインのタイトル表示
                   ((TextView)findViewById(R.id.intertool_bat_liner_texttitle ) ).setText( "ARUQ V2" ) ;

                   // The header is reused from the layout when one is present and inflated
                   // otherwise, so the lock-button lookups below always find a header view.
                   View headerView;
                   if (navi.getHeaderCount() > 0) {
                       headerView = navi.getHeaderView(0);
                   } else {
                       headerView = navi.inflateHeaderView(R.layout.app_drawer_nav_header_main);
                   }
                   // The original top padding is captured once. Each inset callback then sets the
                   // padding to this base plus the status-bar height instead of adding to an
                   // already padded value; for example, a 16 px base and a 24 px bar give 40 px on
                   // every call.
                   int baseTopPadding = headerView.getPaddingTop();
                   ViewCompat.setOnApplyWindowInsetsListener(headerView, (v, compat) -> {
                       Insets statusBars = compat.getInsets(WindowInsetsCompat.Type.systemBars());
                       v.setPadding(
                               v.getPaddingLeft(),
                               baseTopPadding + statusBars.top,
                               v.getPaddingRight(),
                               v.getPaddingBottom()
                       );
                       return compat;
                   });
                   ViewCompat.requestApplyInsets(headerView);
                   LinearLayout lockButton = headerView.findViewById(R.id.drawmenu_lockbutton);

                   TextView lockText = headerView.findViewById(R.id.drawmenu_lock_text);

                   // Toggles lock mode according to whether the lock window is the current view:
                   // pushing it turns lock on and popping it turns lock off. When the compass
                   // view-mode operation is active, the CAD screen's re-measure button and hint
                   // are hidden while locked. After unlocking they reappear, the long-press hint
                   // only if the button is enabled.
                   lockButton.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           boolean lockModeOn = m_stcpappPointa.m_axBroad3Change.isCurrentViewN(Brb3LockmodeWindow.class.getName());
                           cmHen3CompassWriteViewmodeOperation opehen = null;
                           if (m_stcpappPointa.m_Aruq2DContenaView != null &&
                                   m_stcpappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H3CPSWRITE_VIEW) {
                               opehen = (cmHen3CompassWriteViewmodeOperation) m_stcpappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2();

                           }
                           if (lockModeOn) {
                               // 現在ON表示の状態：押したらOFFの状態へ
                               m_stcpappPointa.m_axBroad3Change.popView();

                               if (lockText != null) lockText.setText("ロックモード開始");

                               // The button background switches back to the normal colour 600 ms
                               // after the press, while the drawer close is requested right away.
                               lockButton.postDelayed(new Runnable() {
                                   @Override
                                   public void run() {
                                       lockButton.setBackgroundResource(R.drawable.cornewview_cpsmain_btn1);
                                   }
                               }, 600);
                               ((DrawerLayout)m_ActivityMainWindow.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
                               if (opehen != null) {
                                   Brb3MainCadScreen branScreen = GetCadScreenFromBroad2();
                                   branScreen.m_opeTitleView.findViewById(R.id.btn_measure_recalc).setVisibility(View.VISIBLE);

                                   if (branScreen.m_opeTitleView.findViewById(R.id.btn_measure_recalc).isEnabled()) {
                                       branScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press).setVisibility(View.VISIBLE);
                                   } else {
                                       branScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press).setVisibility(View.INVISIBLE);
                                   }
                               }
                           } else {//押したらONの状態へ
                               m_stcpappPointa.m_axBroad3Change.PushView(Brb3LockmodeWindow.class.getName(), true);
                               if (lockText != null) lockText.setText("ロックモード終了");
                               lockButton.postDelayed(new Runnable() {
                                   @Override
                                   public void run() {
                                       lockButton.setBackgroundResource(R.drawable.cornewview_cpsmain_btn1_yerllow);
                                   }
                               }, 600);
                               ((DrawerLayout)m_ActivityMainWindow.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

                               if (opehen != null) {
                                   Brb3MainCadScreen branScreen = GetCadScreenFromBroad2();
                                   branScreen.m_opeTitleView.findViewById(R.id.btn_measure_recalc).setVisibility(View.INVISIBLE);
                                   branScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press).setVisibility(View.INVISIBLE);

                                   // A lock mode whose operation disables buttons also warns that
                                   // the re-measure button will not be shown.
                                   if (opehen.m_LockModeThen_ButtonDisable)
                                       Toast.makeTextC(m_stcpappPointa, "このロックモードは\n再測ボタンは表示されません", 0, true).show();

                               }
                           }


                       }
                   });


    AppData.SCH2NoToast("■ActAndAruqActivity::onCreateAfter　Runnable前A■");
    // When the external manager integration is not available, a stored GPS_INNER_TMM setting is
    // forced off, so the start-up paths below never offer to launch it.
    if( AppData2.GetTrimbleMM() == false ){

             if( AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM") )
                 AppData.m_Configsys.SetPropBoolean("GPS_INNER_TMM",false) ;

    }

    // Runs once the view stack reports that it can be used. Everything that needs laid-out views
    // starts from here.
    m_axBroad3Change.setUseableStatrer( (useable) -> {

        String strbuf = "batt:" + String.valueOf( JTerminalEnviron.GetBatteryLevel() ) + "\nonCreateAfter　Runnable前B" ;
        final boolean ttm_secuenable = AppData2.GetTrimbleMM();

            // In debug mode the splash is shown only on the first start of each day. The stored
            // date is compared with today and then overwritten with today's date.
            SYSTEMTIME dday = SYSTEMTIME.ParseDate(AppData.m_Configsys.GetPropString("Debugスプラッシュ1Dayフラグ"));
            SYSTEMTIME nowdate = SYSTEMTIME.GetLocalTime();
            boolean bSplash = true;
            // デバッグモードではスプラッシュは1日1回のみ
            if (AppData.GetDebugMode()) {
                bSplash = !nowdate.compareDay(dday);
                AppData.m_Configsys.SetPropVal("Debugスプラッシュ1Dayフラグ", nowdate.toStringYMD(null));
            }
            if (bSplash ) {

                try {
                    // The splash is started for a result under a registered request code, and its
                    // callback continues start-up, so the main set-up waits until the splash
                    // returns. m_splashOverOfTime2 records the launch time so onDestroy can detect
                    // a destroy within 2 seconds of it.
                    startActivityForResult(new Intent(this, ZSplashActivity.class)
                        , CallBackActivityResultRegist(new JActivityResultCallback() {
                            @Override
                            public void CallbackJump(int requestcode, int resultcode, Intent data, Object aniObject) {
                                if (AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM") && ttm_secuenable ) {
                                    onCreateAfterTMM_mode();
                                } else {
                                    onCreateAfterF9();
                                }
                                // The auto-backup chain starts 5 seconds after the main set-up is
                                // scheduled. Every start-up path below posts it exactly once.
                                m_handler.postDelayed(m_AutoBackupIntervler, 5000);


                                // A splash result carrying the forced-start extra pushes the
                                // version view after 500 ms and, another 500 ms later, presses its
                                // button for fetching the reference time.
                                if( data!= null &&  data.getStringExtra("TIME_KIDO_KYOSEI_Kido") != null  ){
                                    if( data.getStringExtra("TIME_KIDO_KYOSEI_Kido").compareToIgnoreCase("TIME_KIDO_KYOSEI_Kido") == 0    ){
                                       m_handler.postDelayed(( ) -> {
                                            Brb3VersionView br2mainscreen = (Brb3VersionView)m_axBroad3Change.PushView(Brb3VersionView.class.getName(),true);
                                                m_handler.postDelayed(( ) -> br2mainscreen.findViewById(R.id.nextkido_nowget_nmpsyokika).performClick(), 500);

                                           }
                                       , 500);
                                    }
                                    ++ m_Debug;
                                }


                            }
                        })
                    ); m_splashOverOfTime2 = SYSTEMTIME.GetLocalTimeF();

                    }catch( Throwable ex ){
                        // If the splash cannot be started, start-up continues directly through the
                        // same two branches, so the main screen is still built.
                        if( AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM") && ttm_secuenable ){
                            onCreateAfterTMM_mode();
                        } else {
                            onCreateAfterF9();
                        }
                        m_handler.postDelayed(m_AutoBackupIntervler, 5000);
                    }
                    return;
            }

                // The no-splash path runs the same continuation as the splash callback.
                if( AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM") && ttm_secuenable ){
                    onCreateAfterTMM_mode();
                } else {
                    onCreateAfterF9();
                }

                m_handler.postDelayed(m_AutoBackupIntervler, 5000);
    } );

    // System information is logged with its newlines replaced by '#', so it stays on one log line.
    AppData.SCH2NoToast ((AppData2.menu_system_info(this) + "\n").replace( "\n", "#" )) ;

        } catch (Throwable ex) {
            ex.toString();
        }
    }






    /**
     * Offers to launch the external manager app and then continues with onCreateAfterF9. The call
     * happens from the dialog callback when the prompt was shown, or immediately when it was not.
     * Either way onCreateAfterF9 runs exactly once.
     */
    protected void onCreateAfterTMM_mode( ){
        if(TrimbleMobileManagerOpenyesno( (m) -> { onCreateAfterF9(); }) == false){
            onCreateAfterF9();
        }
    }



    /**
     * Posts onCreateAfterG0 10 ms later on the main thread, so it never runs inside the calling
     * dialog or result callback.
     */
    public void onCreateAfterF9(){
        m_handler.postDelayed( ( ) -> onCreateAfterG0(), 10);
    }


    /**
     * Scales the title text, pushes the CAD screen and then polls until that screen is ready
     * before installing its operations. The new text size is old * (parent height / 2 / view
     * height); for example, a 120 px parent, a 40 px view and 30 px text give 45 px. The poller
     * waits 60 ms while the 2D view's resize is unfinished and 30 ms while the screen's
     * post-layout flag is false, then runs onCreateAfterH3 and onCreateAfterH4.
     */
    public void onCreateAfterG0(){
        try {
         //メインフォントは大きめに

                  double btsize = (double)((View)ActAndAruqActivity.this.findViewById( R.id.intertool_bat_liner_texttitle).getParent()).getHeight();
                  double afterbtsize =ActAndAruqActivity.this.findViewById( R.id.intertool_bat_liner_texttitle).getHeight();
                  float oldtxtsize = ((TextView)findViewById( R.id.intertool_bat_liner_texttitle)).getTextSize();

                  ((TextView)ActAndAruqActivity.this.findViewById( R.id.intertool_bat_liner_texttitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (oldtxtsize *( btsize / 2d / afterbtsize )));

                  ( (TextView)ActAndAruqActivity.this.findViewById(R.id.intertool_bat_liner_texttitle) ).setVisibility(View.VISIBLE);

                         // The CAD screen is pushed and its 2D container is copied into
                         // m_Aruq2DContenaView. Nearly every later method reaches the 2D view
                         // through this field.
                         m_axBroad3Change.PushView( Brb3MainCadScreen.class.toString() );
                         final Brb3MainCadScreen  br2mainscreen = GetCadScreenFromBroad2();
                         m_Aruq2DContenaView = br2mainscreen.m_Aruq2DContenaView ;

                         // リサイズと画面の後処理が終わるまで待ってから操作系を組み込む
                         final Runnable runnableG = new Runnable() {
                             public void run() {

                                try {
                                    // Both checks re-post the same runnable, so the operations
                                    // below are installed only once the view has its final size.
                                    if (m_Aruq2DContenaView.m_ResizeFinish == false) {
                                           m_handler.postDelayed(this, 60);
                                           return;
                                    }

                                    if (br2mainscreen.m_AfterAterPostFlag == false) {
                                           ++m_Debug;
                                           m_handler.postDelayed(this, 30);
                                           return;
                                    }
                                    AppData.SCH2NoToastmm("onCreateAfterG0 MainProcess");
                                    SYSTEMTIME sysnow = new SYSTEMTIME();

                                    // The minute usage timer starts only when a use limit applies
                                    // on the current date.
                                    if (AppBearuqApplication.m_optionFlag.GetUseLimit(sysnow ) ) {
                                        AppData.SCH2NoToastmm("onCreateAfterG0 m_NoGpsLookTimerPost");
                                        m_handler.post(m_NoGpsLookTimer);
                                    }

                                    GetCadScreenFromBroad2().SetDisplayStatusShow2( View.GONE );
                                    GetCadScreenFromBroad2().setGetGpsButtonMode( Define.GPS.POINT);

                                    Brb3MainCadScreen branScreen = GetCadScreenFromBroad2();

                                    // Four operation objects are created on the 2D view and then
                                    // registered with the operation system under their opcodes.
                                    // The opcodes set up the normal drawing, direct scroll, GPS
                                    // line sub-operation and click-select handling.
                                    m_Aruq2DContenaView.m2DView.m_phens2NormalyDraw = new cmHenS2NormaryDraw( ActAndAruqActivity.this,branScreen.m_Aruq2DContenaView.m2DView) ;
                                    m_Aruq2DContenaView.m2DView.m_phens2DirectScrollOperation = new cmHenS3DDScrollOperation( ActAndAruqActivity.this,branScreen.m_Aruq2DContenaView.m2DView) ;
                                    m_Aruq2DContenaView.m2DView.m_cmHen3GpsLineSubOpe = new cmHen3GpsLineSubOperation( ActAndAruqActivity.this,branScreen.m_Aruq2DContenaView.m2DView) ;
                                    m_Aruq2DContenaView.m2DView.m_cmHen3ClickVectorScroll = new cmHen3ClickVectorScroll( ActAndAruqActivity.this,branScreen.m_Aruq2DContenaView.m2DView) ;

                                    branScreen.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.NOMALY_DRAW, branScreen.m_Aruq2DContenaView.m2DView.m_phens2NormalyDraw) ;
                                    branScreen.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.H2HANDCURSOR, branScreen.m_Aruq2DContenaView.m2DView.m_phens2DirectScrollOperation) ;
                                    branScreen.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.H3GPSLINE_SUB, branScreen.m_Aruq2DContenaView.m2DView.m_cmHen3GpsLineSubOpe) ;
                                    branScreen.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL, branScreen.m_Aruq2DContenaView.m2DView.m_cmHen3ClickVectorScroll);

                                    // onCreateAfterH4 is what opens the start-up file or shows the
                                    // new-file view.
                                    onCreateAfterH3() ;
                                    onCreateAfterH4() ;

                                }catch (Throwable eex7) {
                                    AppData.SCH2(eex7.toString());
                                }
                                AppData.SCH2NoToastmm("onCreateAfterG0 END");
                             }
                         };
                         m_handler.post(runnableG);

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

	/**
	 * Chooses what the user sees after start-up. With automatic opening off, either the easy
	 * auto-open runs or the stored name is cleared and a new-file view is shown. With it on, the
	 * last file is opened only if it exists, is not of the older or backup kinds, and passes the
	 * version check. Every other case shows a new-file view, and missing or unsupported files also
	 * clear the stored name with a toast.
	 */
	public void onCreateAfterH4() {
		String saishinFileName = AppData.m_Configsys.GetPropString("最終使用ファイル名");

		// The stake-type legend floats over the map only when the display setting is 1.
		if (AppData.m_Configsys.GetPropInt("prop_dispset_kuisyu_hanrei") == 1) {
			setFrameFloatingDialog();
		}
		AppBearuqApplication.SetLifeCycleServiceInitial("ActAndAruqActivity_kido");

		boolean loadFileExist = false;
		String fullPass = AppData.GetDataFolder() + saishinFileName;

		//	起動後ファイル自動OPENが無効
		boolean bStartUpAutoFileOpenDisable = !AppData.m_Configsys.GetPropBoolean("起動後ファイル自動OPEN");

		// Automatic opening is off. A creation setting of 0 hands over to the easy auto-open and
		// returns. Any other value clears the stored name, saves the config and posts a new-file
		// view in auto-start mode.
		if (bStartUpAutoFileOpenDisable) {
			//	起動時ファイル作成
			if( AppData.m_Configsys.GetPropInt("起動時ファイル作成")==0 ){
				Brb3NewfileviewNoAssist.EasyAutoOpen(this);
				return;
			}
			AppData.m_Configsys.SetPropVal("最終使用ファイル名","");
			AppData.ConfigsysSave();
			m_handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						Brb3NewfileviewNoAssist brb = AxBroadPushView_FileNewWindow(false);
						brb.m_initAotoKidoMode0 =true;

					} catch (Throwable er) {
					}

				}
			});
		} else {
			//	自動OPEN
			AppDataF2.SmrFileInformation smrinfo = AppDataF2.GetFileTest(AppData.GetDataFolder() + saishinFileName, new StringBuffer());
			// Files that the probe marks as assist or scan outputs, and any .baq backup, count as
			// the older format and are never opened automatically.
			boolean AiBearVer1File = false;
			if (!smrinfo.m_loadError) {
				if (smrinfo.m_Assist8Output || smrinfo.m_ScansurveyOutput) {
					AiBearVer1File = true;
				}
			}

			String extBaq = jbaseFile.FileCutter3(saishinFileName, 2).toLowerCase();
			if (extBaq.compareTo(".baq") == 0) {
				AiBearVer1File = true;
			}

			// Loading requires an existing file, a non-empty stored name and a file not of the
			// older kind; an empty name would otherwise point at the data folder itself.
			File f = new File(fullPass);
			if (f.exists() && saishinFileName.compareTo("") != 0 && !AiBearVer1File) {
				loadFileExist = true;
			}

			if (loadFileExist) {
				//	起動時ファイル自動OPEN バージョンチェック
				String auchmsg = AppDataF.IsVersionCheck(AppData.GetDataFolder() + saishinFileName);
				// Any answer other than "success" from the version check shows a new-file view
				// plus the check's message and does not load the file.
				if (auchmsg.compareTo("success") != 0) {
					m_handler.post(new Runnable() {
						@Override
						public void run() {
							try {
								Brb3NewfileviewNoAssist brb = AxBroadPushView_FileNewWindow(false);
								brb.m_initAotoKidoMode0 =true;

							} catch (Throwable er) {
							}

						}
					});
					Toast.makeTextPostShow(this, auchmsg, 0);
					return;
				}

				//	読み込みに失敗した場合は新規作成画面を表示
				OpenFileExecDocumentOpenCruise(saishinFileName, result -> {
					// A false result from the loader, including a cancelled size prompt, falls
					// back to the new-file view.
					try {
						if (!result) {
							m_handler.post(new Runnable() {
								@Override
								public void run() {
									try {
										Brb3NewfileviewNoAssist brb = AxBroadPushView_FileNewWindow(false);
										brb.m_initAotoKidoMode0 =true;
									} catch (Throwable er) {
									}
								}
							});
						}
					} catch (Throwable e) {
						AppData.SCH2(e.toString());
					}
				}, null);
			} else {
				// In both cases the stored name is cleared so the next start does not try the same
				// file again, and a new-file view follows.
				if (AiBearVer1File) {
					AppData.m_Configsys.SetPropVal("最終使用ファイル名","");
					Toast.makeTextPostShow(this, String.format("[%s]は自動で開けないため、手動で開いてください",saishinFileName), 1);

				} else if (saishinFileName.compareTo("") != 0) {
					AppData.m_Configsys.SetPropVal("最終使用ファイル名", "");
					Toast.makeTextPostShow(this, String.format("[%s]はありません", saishinFileName), 1);
				}
				//	新規作成
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							Brb3NewfileviewNoAssist brb = AxBroadPushView_FileNewWindow(false);
							brb.m_initAotoKidoMode0 =true;

						} catch (Throwable er) {
						}

					}
				});
			}

		}




	}


	/**
	 * Returns true when it showed the prompt and will call modori later, and false when
	 * GPS_INNER_TMM is off and nothing was done. On yes it tries two launcher activities of the
	 * external package in turn and reports 1 for the first that starts. If both fail, or the user
	 * declines, it reports 0.
	 */
	protected boolean TrimbleMobileManagerOpenyesno(JSimpleCallback modori) {


		if (AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM")) {

			JAlertDialog2.showMessageType2Dismiss(m_stcpappPointa,
				"起動確認", "TMMを起動します。\nよろしいですか？", "はい", "いいえ",
				new Dismiss2() {
					@Override
					public void DissmasFunction(Bundle r, boolean exectFlag) {
						if (JAlertDialog2.isOk(r, exectFlag)) {
							try {
								Intent intent = new Intent();
								intent.setClassName("com.trimble.trimblemobilemanager",
									"crc642b32f7dc0c0df38d.SplashActivity");
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								m_stcpappPointa.startActivity(intent);
								modori.CallbackJump(1);
								return;

							} catch (Throwable e) {

								try {
									Intent intent = new Intent();
									intent.setClassName("com.trimble.trimblemobilemanager",
										"crc649a9cdfc4d7a9baf4.MainActivity");
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									m_stcpappPointa.startActivity(intent);
									modori.CallbackJump(1);
									return;

								} catch (Throwable er) {
									AppData.SCH2NoToast(er.toString());
								}

							}

						}
						modori.CallbackJump(0);

					}
				});

			return true;
		} else {
			return false;
		}
	}


	/**
	 * Uses the server's response time as the reference date for the use-limit check. Returns false
	 * when there is no response object, when the server time differs from the device by more than
	 * five minutes, or on an exception. Otherwise it returns true, even when JSecuStatic rejects
	 * the date, in which case its message is shown. The server milliseconds are formatted in Japan
	 * time before parsing, so the SYSTEMTIME holds Japan wall-clock time.
	 */
	public boolean SD_YuuyoTimeFromServerResponse(JVersionInfoDownload.SertVerResponseGMT m_serverTimeGMT) {
		if (m_serverTimeGMT == null) {
			return false;
		}
		try {
			if (!m_serverTimeGMT.m_responseServerDateWithin5Min) {
				String strm = "端末時刻とInternetサーバの時刻の差が5分を超えているため更新しません。";
				AppData.SCH2NoToast(strm);
				Toast.makeTextPostShow(this, "このAndroid端末の日付時刻が大きくずれています。\n修正してください。", 1);
				return false;

			}
			// Epoch milliseconds from the response. They go through a formatted string because
			// ParseTime2 takes text, not a number.
			long retDate = m_serverTimeGMT.m_responseServerDateMillis;

			SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			f.setTimeZone(TimeZone.getTimeZone("Japan"));
			String jpDateTime = f.format(new Date(retDate));
			SYSTEMTIME m_serverTime = new SYSTEMTIME();
			m_serverTime.ParseTime2(jpDateTime);

			m_Debug++;

			StringBuffer resultDate = new StringBuffer();

			if (!JSecuStatic.UpdateResetYuuyoTimeFromHanyo(m_serverTime, resultDate)) {
				Toast.makeTextPostShow(this, resultDate.toString(), 1);
			} else {
				String strm = "有効期限確認のための規準日時をサーバから取得##" + resultDate.toString();
				AppData.SCH2NoToast(strm);
				Toast.makeTextPostShow(this, "有効期限確認のための規準日時をサーバから取得", 1);
			}
			return true;
		} catch (Throwable e) {
			AppData.SCH2NoToast("猶予更新失敗#" + e.toString());
			return false;
		}

	}

	/**
	 * Asks whether to check for updates or view release information. The check compares a
	 * "ver"-prefixed date from the server with a date literal built into the code. It offers a
	 * download only when the server date is later and the address starts with "http".
	 */
	public void OnClickVersionLookBtn() {
		String message = "最新バージョンがあるか確認しますか？\n"
				+ "現バージョンの更新内容を確認しますか？";
		JAlertDialog2.showMessageType3B2_3(this,
				"確認", message, "更新確認", "情報(ブラウザ)", "キャンセル", true, wakefuri -> {
					// -1 opens the information page in a browser, 1 runs the update check, and any
					// other value, such as cancel, does nothing.
					if (wakefuri == -1) {// info
						try {
							String infoPag = "https://info-site.example/index_aruqv2_im.html";

							AppData.SCH2NoToastmm("TOOL_VersionUp->" + "情報(ブラウザ)");
							Uri uri = Uri.parse(infoPag);
							ActAndAruqActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
						} catch (Throwable er) {

						}

					} else if (wakefuri == 1) {//OK
						AppData.SCH2NoToastmm("TOOL_VersionUp->" + "更新確認");

						JVersionInfoDownload versionlook = new JVersionInfoDownload(m_handler);
						versionlook.m_serverTimeGMT = new JVersionInfoDownload.SertVerResponseGMT();
						// The pVERSIONUP_URL setting can override the update address; the
						// downloaded information is stored as versioninfo.txt on storage.
						versionlook.CheckApplyVersion(ActAndAruqActivity.this, AppData.m_Configsys.get("pVERSIONUP_URL", "https://update-server.example/update/readversion.txt"),
								jbase.CheckSDCard() + "versioninfo.txt", "ARUQV2", new JSimpleCallback.JSimpleCallbackObjectKahenWx() {

									@Override
									public void CallbackJump(Object[] msg) {
										try {
											// A null message array or a null first element means
											// no usable answer, so nothing is shown.
											if (msg == null) {
												return;
											}
											if (msg[0] == null) {
												return;
											}
											JVersionInfoDownload.JApplyVerMode mode = (JVersionInfoDownload.JApplyVerMode) msg[0];

											long litinakun;
											// The built-in date and the server's date are both
											// turned into file times. The server's m_Date is
											// expected to be "ver" followed by a date, and the
											// prefix is cut off before parsing. A server date
											// equal to the built-in one counts as no update,
											// because the comparison is >=.
											litinakun = SYSTEMTIME.SystemTimeToFiletime(SYSTEMTIME.ParseDate("2026/11/18"));
											String strseiron = "";
											if (mode.m_Date.toLowerCase().indexOf("ver") == 0) {
												strseiron = mode.m_Date.substring(3);
											}

											// While a use limit applies, a server time carried in
											// the response also refreshes the reference date used
											// for that limit.
											boolean flag = AppBearuqApplication.m_optionFlag.GetUseLimit(null);
											if (versionlook.m_serverTimeGMT.m_responseServerDateMillis != 0 && flag) {
												SD_YuuyoTimeFromServerResponse(versionlook.m_serverTimeGMT);
											}

											long downnakun = SYSTEMTIME.SystemTimeToFiletime(SYSTEMTIME.ParseDate(strseiron));

											String strURL = mode.m_DownloadURL;

											// A missing or non-http download address is treated
											// the same as no newer version.
											if (litinakun >= downnakun || strURL.indexOf("http") != 0) {

												JAlertDialog2.showHai(ActAndAruqActivity.this, "確認", "最新バージョンはありません");

												return;
											}
											String strm = String.format( "[%s]があります。\nストレージに自動ダウンロードを行いますか？",mode.m_Date);

											JAlertDialog2.showMessageType2Dismiss(ActAndAruqActivity.this,
													"DownLoad確認", strm, "はい", "キャンセル",
													new Dismiss2() {
														@Override
														public void DissmasFunction(Bundle r, boolean exectFlag) {
															if (JAlertDialog2.isOk(r, exectFlag)) {
																ApkFileDowlLoad(strURL, null);
															}

														}
													});
											return;
										} catch (Throwable e) {
											AppData.SCH2(e.toString());
										}

									}
								});

					}

				});
	}

	/**
	 * Pushes the new-file view and sets its save-as flag. Returns null if the push or the cast
	 * fails, so callers inside try blocks just skip their follow-up.
	 */
	public Brb3NewfileviewNoAssist AxBroadPushView_FileNewWindow(boolean SaveAsMessageStrong) {
		try {
			Brb3NewfileviewNoAssist p = (Brb3NewfileviewNoAssist) m_axBroad3Change.PushView(Brb3NewfileviewNoAssist.class.toString());
			p.m_SaveAsMessageStrong = SaveAsMessageStrong;
			return p;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return null;
	}


	//	概要： ファイルOPEN（起動時ファイル自動OPENからも使用）
	public void OpenFileExecDocumentOpenCruise(String filename,
											   Consumer<Boolean> resultCallback, Brb3FileOpenlist_3File openListWindow) {
		// Opens a file in the data folder through ActFileLoadSupport2026, which reports success to
		// resultCallback. A name with a character unusable on a PC only triggers a warning one
		// second later; the open still goes ahead. When the size-check setting is on, files over
		// 10,000,000 bytes ask first. For example, 15,000,000 bytes is shown as 14 MB, and
		// cancelling reports false.
		try {
			//	PCで使用できない文字を含むファイル名の警告
			int next = jbaseFile.FileNameUseablenameCharactorC2(filename);
			if (next != -1) {
				String strm = String.format("ファイル名の%d文字目はPCでは使用できません", next + 1);
				m_handler.postDelayed(() -> {
					Toast.makeTextPostShow(this, strm, 0);
				}, 1000);
			}


			final File dattaFile = new File(AppData.GetDataFolder() + filename);

			long filesize = dattaFile.length();
			boolean fzlookFz = AppData.m_Configsys.GetPropBoolean("起動後ファイル自動OPENFZLOOK");
			ActFileLoadSupport2026 fileload2 = new ActFileLoadSupport2026(ActAndAruqActivity.this);
			if (dattaFile.length() > 10000000 && fzlookFz) {
				String message = String.format("ファイルサイズが大きいです。\n[%dMB]\n時間がかかることがありますがよろしいですか？", (int) (filesize / (1024 * 1024)));
				JAlertDialog2.showMessageType2Dismiss(ActAndAruqActivity.this,
						"Load確認", message, "開く", "キャンセル", new Dismiss2() {
							@Override
							public void DissmasFunction(Bundle r, boolean exectFlag) {
								if (JAlertDialog2.isOk(r, exectFlag)) {
									fileload2.Rungs(AppData.GetDataFolder() + filename, resultCallback, openListWindow);

								} else {

									Toast.makeTextPostShow(ActAndAruqActivity.this, "キャンセルしました", 0);
									if (resultCallback != null) {
										resultCallback.accept(false);

									}
								}
							}
						});

				return;
			}
			fileload2.Rungs(AppData.GetDataFolder() + filename, resultCallback, openListWindow);

		} catch (Throwable er) {
			AppData.SCH2(er.toString());
		}
	}

	/**
	 * Same load as the cruise open, but without the file-name warning or the large-file prompt.
	 */
	public void OpenFileExecDocumentZeroNCruiseASSIST(String filename, Consumer<Boolean> resultCallback, Brb3FileOpenlist_3File openListWindow) {
		ActFileLoadSupport2026 fileload2 = new ActFileLoadSupport2026(ActAndAruqActivity.this);
		fileload2.Rungs(AppData.GetDataFolder() + filename,
				resultCallback, openListWindow);
	}






	/**
	 * Resets per-file settings after a new file is created and runs the same screen preparation as
	 * a load. It turns off the GPS guide calculation, shows only background layer 1 and copies the
	 * general GPS settings. It then runs commonDRT parts 1 to 3 and the recovery steps, clears
	 * navigation points and returns the bottom menu to neutral.
	 */
	public void InitFileNewAfter() {
		AppData.m_Configsys.SetPropVal("表示DISP_GPS補助案内計算", "0");
		String strSub = "[背景レイヤ1]$&$1$,$[背景レイヤ2]$&$0$,$[背景レイヤ3]$&$0$,$[背景レイヤ4]$&$0";
		AppData.m_Configsys.SetPropVal("背景レイヤ同時表示", strSub);

		Brb3PropGpsIppanSet.copy2copy_GpsIppan(new StringBuilder());

		commonDRT_part1();
		// The OSM setting must be read here, before commonDRT_part2 forces it to 0, so that
		// commonDRT_part3 can put the user's value back.
		int OpenStreetMapTezo = AppData.m_Configsys.GetPropInt("pOSM表示");
		commonDRT_part2();
		commonDRT_part3(OpenStreetMapTezo);

		InitFileLoadAfterDrtAfter();

		NaviPointArrayUtil.clearCurrentNaviPoint();
		NaviPointArrayUtil.clearCurrentNaviPointArray();
		Brb3MainCadScreen c = GetCadScreenFromBroad2();
		c.setGnssTopNaviAria();


		//	メニューをニュートラルに戻す
		c.m_Br3BottomNaviArea.BottomSeetMock_neutral(false);

		AppBearuqApplication.m_xOperationalHandling = 40;

	}

    /**
     * Prepares shared state for a newly opened or created document. It resets the selection
     * operation, the title and the coordinate-system mini display, and drops raster loading and
     * buffers. It makes sure the GGA log thread runs, clears the position buffer and loads the
     * stake list. It also sets up the attribute definitions when the file did not bring its own.
     */
    public void commonDRT_part1() {

        AppData.SCH2NoToastmm("commonDRT_part1 Start");

        try {
            Brb3MainCadScreen _topadApp = this.GetCadScreenFromBroad2();
            AppData.SCH2NoToastmm("commonDRT_part1 (1)");

            // If click-select is the current operation, it is reinitialised so no selection from
            // the previous document remains.
            if (_topadApp.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode()== dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL) {
                ((cmHen3ClickVectorScroll) _topadApp.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).InitialingStart();
            }

            this.SetTitle2();

            _topadApp.SetMiniDispWindow_Zahyokei();

            AppData.SCH2NoToastmm("commonDRT_part1 (2)");

            // Pending raster loads and the raster screen buffer are cleared, so the new document
            // starts with no raster work or tiles carried over.
            _topadApp.m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Clear_OfThreadLoadingRaster2024();

            _topadApp.m_Aruq2DContenaView.m2DView.m_ScreenBufferRasMapEX.BufferMap4ClearRasBuff();

            SYSTEMTIME.GetLocalTime().toStringYMD(null);
            jbase.makeDirectry(jbase.CheckSDCard() + "MyARUQ", this);

            // The GGA log writer is created once per process with the argument 10. Later calls
            // restart its thread only when no GPS link is up and the thread has stopped.
            if (AppBearuqApplication.m_wLLChannellGGALog == null) {

                AppBearuqApplication.m_wLLChannellGGALog = new CLogTest(this , AppData.GPSGGALOGFOLDER, 10);
                AppBearuqApplication.m_wLLChannellGGALog.SaveThreadStart();
            } else {
                if (!JGpsDataStaticGroundS.isLinkBySearchAll()) {

                    if (!AppBearuqApplication.m_wLLChannellGGALog.isAlive()) {
                        AppBearuqApplication.m_wLLChannellGGALog.SaveThreadStart();
                    }
                }

            }

            // The buffer of recent own positions is emptied, so trails from the previous document
            // are not kept.
            m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.clear();

            // The stake list is loaded only when empty. If reading fails, a default file is
            // written and read again, so the list is not left empty after a failed first read.
            if (AppData2.m_pKuiControllerl.m_pKuiArray.size() == 0) {
                if (!AppData2.m_pKuiControllerl.KuiRead(AppData.PATH_OF_KUI)) {
                    AppData2.m_pKuiControllerl.DefaultSaveStat(AppData.PATH_OF_KUI);
                    AppData2.m_pKuiControllerl.KuiRead(AppData.PATH_OF_KUI);
                }
            }

            if (AppData.m_Configsys.GetPropInt("prop_dispset_kuisyu_hanrei") == 1) {
                this.viewKuiHanreiDailogContent();
            }

            AppData.SCH2NoToastmm("commonDRT_part1 (3)");

            // Attribute definitions are built only when none of the three kinds came from the file
            // ("FileInSMZ"). If the default SMZ file is missing, it is generated from the
            // attribute XML when that exists, and otherwise built by zoku8Zousyoku. If the file
            // exists, it is loaded and all three versions are marked "smz".
            if (AppData2.m_zokuDtaController.m_pProcessOfsmzPolygonVesrsion.compareTo("FileInSMZ") != 0
                    && AppData2.m_zokuDtaController.m_pProcessOfsmzTantenVesrsion.compareTo("FileInSMZ") != 0
                    && AppData2.m_zokuDtaController.m_pProcessOfsmzLineVesrsion.compareTo("FileInSMZ") != 0) {

                String pathfiname = AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ;

                if (!new File(AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ).exists()) {
                    if (new File(AppData.ZOKSEI_PATHFILENAME).exists()) {
                        StringBuilder errstr = new StringBuilder();

                        JMasterDataXmlDecode.JZokuseiIchiranType3 jMasterDataZksTyp3 = JMasterDataXml.XmlExcelDecoder(this, AppData.ZOKSEI_PATHFILENAME, errstr);

                        AppData2.m_zokuDtaController.m_pProcessOfsmzTanten = jMasterDataZksTyp3.m_pProcessOfsmzTanten;
                        AppData2.m_zokuDtaController.m_pProcessOfsmzLine = jMasterDataZksTyp3.m_pProcessOfsmzLine;
                        AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon = jMasterDataZksTyp3.m_pProcessOfsmzPolygon;
                        AppData2.m_zokuDtaController.m_pProcessOfsmzTantenVesrsion = jMasterDataZksTyp3.m_pProcessOfsmzTantenVesrsion.toString();
                        AppData2.m_zokuDtaController.m_pProcessOfsmzLineVesrsion = jMasterDataZksTyp3.m_pProcessOfsmzLineVesrsion.toString();
                        AppData2.m_zokuDtaController.m_pProcessOfsmzPolygonVesrsion = jMasterDataZksTyp3.m_pProcessOfsmzPolygonVesrsion.toString();

                        String pathfiname1 = AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ;
                        if (AppData2.m_zokuDtaController.SaveOfSmz(pathfiname1)) {

                            Toast.makeTextPostShow(this, String.format("属性定義ファイル[%s]\n" +
                                            "を使用して\n[%s]を生成しました。"
                                    ,AppBearuqApplication.APP_ZOKSEI_PATHFILENAME, AppData.SMZ_DEFAULTSMZ)
                                    ,1);
                        }

                    } else {

                        AppData2.m_zokuDtaController.zoku8Zousyoku();

                    }
                } else {

                    pathfiname = AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ;

                    AppData2.m_zokuDtaController.execOfLoad(pathfiname);

                    AppData2.m_zokuDtaController.m_pProcessOfsmzTantenVesrsion = "smz";
                    AppData2.m_zokuDtaController.m_pProcessOfsmzLineVesrsion = "smz";
                    AppData2.m_zokuDtaController.m_pProcessOfsmzPolygonVesrsion = "smz";
                }
            } else {
                m_Debug++;
            }

            m_Debug++;

            AppData.SCH2NoToastmm("commonDRT_part1 (4(end))");
       } catch (Throwable e) {
            AppData.SCH2(e.toString());
       }

    }

    /**
     * Reinitialises the 2D screen and applies an OSM-off display, so the next step starts from a
     * blank background. commonDRT_part3 restores the real OSM setting afterwards.
     */
    public void commonDRT_part2() {

        AppData.SCH2NoToastmm("commonDRT_part2 Start");

        try {

              // Exceptions here are logged only; the end marker is still written.
              m_Aruq2DContenaView.m2DView.InitScreenBearuq();

              AppData.m_Configsys.SetPropVal("pOSM表示", "0");
              m_Aruq2DContenaView.OsmMap_DispSwitch_of_NewSetView();

        } catch (Throwable e) {
              AppData.SCH2(e.toString());
        }

        AppData.SCH2NoToastmm("commonDRT_part2 End");

    }
    /**
     * Restores the saved view scale and centre, or starts background-vector loading when the map
     * holds no coordinates, and puts the OSM setting back to the value given. It also clears
     * navigation state in non-navigation mode and resets the status display.
     */
    public void commonDRT_part3(final int p_osm_disp) {

        AppData.SCH2NoToastmm("commonDRT_part3 Start");

        try {
                 // Set once the view has scrolled to the stored center (that scroll redraws by itself)
                 boolean scrolledToCenter = false;

                 // 要素クリア ＝＝＞所持していない
                 if (!m_Aruq2DContenaView.m2DView.mp_mapDisp.GetZahyoClearing()) {

                     // The width scale is applied before the centre, so the scroll below uses the
                     // restored scale.
                     String center_xy = AppData2.GetInitionPointData().m_center_xy;
                     String m_width_scale = AppData2.GetInitionPointData().m_width_scale;

                     if (m_width_scale.compareTo("") != 0 && jbaseMoji.DoubleCheck(m_width_scale)) {

                           double dvalue = Double.parseDouble(m_width_scale);

                           // The stored width is capped at 1,500,000 before it is used.
                           if (dvalue > 1.5E06) dvalue = 1.5E06;

                           JDPoint pcoord1 = new JDPoint();
                           JDPoint pcoord2 = new JDPoint();

                           m_Aruq2DContenaView.m2DView.GetCalZahyoCtoK(0.0, 0.0, pcoord1);
                           m_Aruq2DContenaView.m2DView.GetCalZahyoCtoK(m_Aruq2DContenaView.m2DView.GetBasisProRect().Width(), 0.0, pcoord2);

                           // The ratio compares the y span between the left and right screen edges
                           // with the stored width. For example, a span of 500 and a stored width
                           // of 1000 give 0.5, halving m_Bigsz before ScaleKeisanEX recomputes the
                           // scale.
                           double ratio = (pcoord2.y - pcoord1.y) / dvalue;
                           double m_Bigsz = m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz;
                           m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz  = m_Bigsz * ratio;
                           String.format("%.9f", m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz);
                           m_Aruq2DContenaView.m2DView.mp_mapDisp.ScaleKeisanEX();
                     }

                     if (center_xy != null && center_xy.compareTo("") != 0) {

                           // A value without a comma, or with a non-number, throws here, and the
                           // centre is just left unchanged.
                           try { //ペアになっていない場合があるので
                               String[] result = center_xy.split(",");

                               double v1 = Double.parseDouble(result[0]);
                               double v2 = Double.parseDouble(result[1]);

                               // A coordinate whose size is above 2,000,000 is replaced with 0
                               // before scrolling.
                               if (Math.abs(v1) > 2E06)  v1 = 0.0;
                               if (Math.abs(v2) > 2E06)  v2 = 0.0;

                               m_Aruq2DContenaView.m2DView.Tyoten_ScrollInvaliReDraw(v1, v2);
                               // Recorded so that the shape load and redraw below are not
                               // repeated.
                               scrolledToCenter = true;

                           } catch (Throwable e) {
                           }

                     }

                 } else {

                     // 背景ベクタ Drawフラグ
                     if (Brb3PropHaikeiVectaGrpsetteiViewCh.CheckBackVector_DispInitial()) {

                         // Background vectors are loaded for every layer, and the user is told to
                         // wait until the screen appears.
                         m_Aruq2DContenaView.m2DView.VectorDispLoadAllLay(false);
                         Toast.makeTextPostShow(this, "背景ベクタの初期Load中です。画面が出るまでおまちください。", 1);
                     }
                 }

                 // Needed only when no centre scroll happened; otherwise the shape load and redraw
                 // would run twice.
                 if (!scrolledToCenter) {
                     m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);

                     m_Aruq2DContenaView.m2DView.invalidate();
                 }

                 // Writes back the OSM value that was read before commonDRT_part2 forced it to 0,
                 // then applies it.
                 AppData.m_Configsys.SetPropVal("pOSM表示", String.valueOf(p_osm_disp));
                 m_Aruq2DContenaView.OsmMap_DispSwitch_of_NewSetView();

                 // In non-navigation mode the current target point, the reached flag and the GPS
                 // guide calculation are always cleared.
                 if (AppData2.GetNonNaviModeOption()) {
                     // 案内情報クリア＆必ずNaviOption取消し
                     NaviPointArrayUtil.clearCurrentNaviPoint();
                     AppData.m_Configsys.SetPropBoolean("目標点最新SEL_到達_", false);
                     AppData.m_Configsys.SetPropVal("表示DISP_GPS補助案内計算", "0");
                 }

                 // Null arguments reset the status display to the no-position state.
                 GetCadScreenFromBroad2().SetDisplayStatus(null, null);

        } catch (Throwable e) {
                 AppData.SCH2(e.toString());
        }
    }

    /** @noinspection NullableProblems*/
    public void InitFileLoadAfterDrtAfter() {

        // Sets the next running numbers for points, lines and polygons from the document's maxima.
        // It then builds a chain of recovery steps for unfinished work: unconfirmed lines, a
        // compass record in progress or missing rasters. The steps run in order behind a modal
        // waiting dialog. Saving on pause is enabled only after the chain ends, or right away when
        // no step is needed.
        AppData.SCH2NoToastmm("InitFileLoadAfterDrtAfter Start");
        try{
            IOJZukeiContent zukai = AppData2.GetZukeidata(0);
            //点連番最大の割り出し
            JLong in_max = new JLong();
            JLong lin_max = new JLong();
            JLong poly_max = new JLong();
            // The maxima are written into the three JLong holders; the last argument tells it
            // whether numbering starts at 0.
            zukai.GetMaxBangoFromAllVector(in_max,lin_max,poly_max,AppData.m_Configsys.GetPropBoolean("tanname_renban_start0"));
            //境界オーバーチェック(long-->int変換で壊れないように)
            if(in_max.GetValue() > Integer.MAX_VALUE) {
                // A maximum too large for an int is reset to 0, so the cast below cannot wrap and
                // the next number becomes 1.
                in_max.SetValue(0);
            }
            if(lin_max.GetValue() > Integer.MAX_VALUE) {
                lin_max.SetValue(0);
            }
            if(poly_max.GetValue() > Integer.MAX_VALUE) {
                poly_max.SetValue(0);
            }

            // With the continuation setting at 0, the point counter follows the document; for
            // example, a maximum of 41 gives 42. Otherwise the running counter is kept and only
            // its unset value -1 is replaced, with 0 or 1 depending on the start-at-0 setting.
            if(AppData.m_Configsys.GetPropInt("点連番持続モード") == 0){//フォーム設定　点連番持続
                AppData2.m_MainDocument.m_TenmeiIncriRenban = (int)in_max.GetValue()+1;
            }else{
                if(AppData2.m_MainDocument.m_TenmeiIncriRenban == -1){
                    if(AppData.m_Configsys.GetPropBoolean("tanname_renban_start0") == true){
                        AppData2.m_MainDocument.m_TenmeiIncriRenban = 0;
                    }else{
                        AppData2.m_MainDocument.m_TenmeiIncriRenban = 1;
                    }
                }
            }
            // Line and polygon counters always follow the document's maxima.
            AppData2.m_MainDocument.m_LineIncriRenban = (int)lin_max.GetValue()+1;
            AppData2.m_MainDocument.m_PoygonIncriRenban = (int)poly_max.GetValue()+1;
            //レイヤー連番
            AppData2.GetMtxLayerAll().GetMaxBangoFromAllVectorMtx();

            //一部工程の定義
            //00 確定前ラインの中間復旧
            Consumer<ConsumerRenzoku> ConsuOn_1Linner =(renzoku) -> {
                // Recovery step for unconfirmed lines. GNSS track lines and edited lines are
                // confirmed automatically and reported in one toast. An unconfirmed GNSS
                // measurement line is kept instead. Each path calls renzoku.EndCode exactly once
                // so the chain moves on.
                EdittingLinnerArraying stackArray = AppData2.GetEdittingLinnerArraying();
                int linner_cnt = stackArray.m_Editing_LineOperationBackup.size();
                int gpslinnerCnt =stackArray.m_Editing_GPSKisekikansokuBackup.size();
                int gpskeisoku = stackArray.m_Editing_GPSLineOperationBackup.size();
                JInteger tenkazu = new JInteger();

                if(linner_cnt > 0 || gpslinnerCnt > 0 || gpskeisoku > 0){
                    String msg_view = "";

                    if(gpslinnerCnt > 0){
                        // The number passed to kakuteiLineLoadedAuto selects the kind of line: 2
                        // here for the track line and 0 below for the edited line. The vertex
                        // count comes back in tenkazu.
                        if(cmHen3LineMakeOperation.kakuteiLineLoadedAuto(this, 2,tenkazu) == true){
                            msg_view += String.format("GNSS軌跡観測の未確定ライン（頂点数%d）を自動確定させました\n", tenkazu.GetValue());
                        }
                    }

                    if(linner_cnt > 0){
                        if(cmHen3LineMakeOperation.kakuteiLineLoadedAuto(this, 0,tenkazu) == true){
                            msg_view += String.format("編集作成の未確定ライン（頂点数%d）を自動確定させました\n", tenkazu.GetValue());
                        }
                    }

                    if(msg_view.compareTo("") != 0){
                        // Run only after some line was confirmed, so that single points and the
                        // shapes stay in step.
                        TantenDeleteClass.saitekika_TantenSynchroDelTCHS(this,AppData2.
                                GetZukeidata(0),new StringBuilder());
                        Toast.makeTextPostShow(this,msg_view, 1);
                    }

                    // The GPS line icons are prepared, with the argument true when no GPS link is
                    // up. The chain moves on only when the dialog closes, which is why this path
                    // returns before the common EndCode.
                    if(gpskeisoku > 0){
                        m_Debug++;
                        JAlertDialog2.showHaiDismiss(this,"GNSSライン未確定",String.format(
                                "GNSSラインが未確定です。\n頂点数%dを維持して、GNSSライン継続処理とします",
                                gpskeisoku), (bundle, ok_flg) -> {
                                    Brb3MainCadScreen mainCadScreen = GetCadScreenFromBroad2();
                            if(JGpsDataStaticGroundS.isLinkBySearchAll() == true){
                                mainCadScreen.DispPreparingGPSLineIconset();
                            }else{
                                mainCadScreen.DispPreparingGPSLineIconset(true);
                            }
                            renzoku.EndCode();
                        });
                        return;
                    }
                }

                renzoku.EndCode();

            };
            //コンパス作業中
            Consumer<ConsumerRenzoku> COnConpas =(renzoku) -> {
                // Recovery step for a compass record in progress. After the notice, the compass
                // operation starts and receives the saved start and end points. Then either the
                // re-edit view or the new input view is pushed, and the input's break flag is set.
                CpsTableAndroid table = AppData2.GetEdittingCompassData();

                JAlertDialog2.showHaiDismiss(this,"確認","コンパスデータが入力中です。\nこのあとコンパス入力画面に移行します。",
                        (bundle, ok_flg) -> {
                    if(GetCadScreenFromBroad2().CommandProces_CompassStartOperation() == 1){
                        ((cmHen3CompassSOperation)m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).
                                SetBackupOutputPrepare(
                                        new JDPoint(table.m_StartPoint.m_x, table.m_StartPoint.m_y),
                                        (table.m_EndPoint != null) ? new JDPoint(table.m_EndPoint.m_x, table.m_EndPoint.m_y) : null);
                        // A table ID already stored in the compass data means an existing record
                        // is being re-edited; otherwise it is a new entry.
                        if(AppData2.GetCompassData().GetCpsTableAndroidFromTableID( table.m_TableID) != null){
                            //編集画面再開
                            m_axBroad3Change.PushView(Brb3CompassMaininputReEdit.class.getName(), true);
                        }else{
                            m_axBroad3Change.PushView(Brb3CompassMaininput.class.getName(), true);
                        }
                        // The compass input view looked up here is the one just pushed.
                        GetCompassInputFromBroad2().m_SaveBreakFlag = true;
                    }else{
                        Toast.makeTextPostShow(this, "コンパス入力遷移への失敗", 0);
                    }
                    renzoku.EndCode();
                });
                       return;
            };
            //画像起動時の回復
            Consumer<ConsumerRenzoku> ConsuOnRasterReOpen =(renzoku) -> {
                // The assist-mode flag is read and reset in one step, so it affects only this one
                // recovery.
                int assistCheck = AppDataSpeed_SagyoSaveIchiranAruq.m_readApplyModeAssist;
                AppDataSpeed_SagyoSaveIchiranAruq.m_readApplyModeAssist = 0;
                // In assist mode the chain moves on at once and the raster restore runs
                // separately, with a redraw when it finishes.
                if(assistCheck == 1){
                    renzoku.EndCode();
                    Brb3PropRasterSettei_Sub_Re_Set_sub.StartButton(this,(_b)-> {
                        //画像描画回復--------------------元画像としてからの描画
                        m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Clear_OfThreadLoadingRaster2024();
                        m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                        m_Aruq2DContenaView.m2DView.invalidate();
                    }
                    );
                    return ;
                }
                // Otherwise the user is asked whether to run automatic decompression. The chain
                // moves on as soon as the dialog closes, whatever the answer.
                JAlertDialog2.showMessageType2Dismiss(this,"ラスタ確認",
                        "ラスタがありません。\nラスタの自動解凍処理で修正できる場合があります。",
                        "実行","キャンセル",(bundle,original_cancel_flg)->{
                    renzoku.EndCode();

                    if(JAlertDialog2.isOk(bundle, original_cancel_flg)){
                        m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Clear_OfThreadLoadingRaster2024();
                        boolean sdYusen = AppData.m_Configsys.GetPropBoolean("zip解凍先にSDカードを優先的に使用");
                        String rtx = Brb3PropRasterSettei_Sub_Re_Set_sub.RasterFolderRe_Set_Check0(
                                        AppData2.GetRaster().m_RasterLayerAll, null);
                        // Rasters linked under the app's rasters folder are still extracted to
                        // internal storage even with the SD-card preference on, so a second
                        // confirmation is asked first.
                        if(rtx.indexOf("MyARUQ/rasters/") == 0 && sdYusen == true){
                            String msg = "『SDカードを優先的に使用』にチェックがありますが\n" +
                                    "arq連動解凍の場合の内蔵Zipは内蔵Strageに解凍されます。";
                            JAlertDialog2.showMessageType2Dismiss(this,"確認２",
                                    msg, "実行","キャンセル",(bundle2,original_cancel_flg2)->{
                                        if(JAlertDialog2.isOk(bundle2, original_cancel_flg2) ==true){
                                            Brb3PropRasterSettei_Sub_Re_Set_sub.StartButton(this,(_b)-> {
                                                //画像描画回復-----------------------------元画像としてからの描画
                                                m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Clear_OfThreadLoadingRaster2024();
                                                m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                                                m_Aruq2DContenaView.m2DView.invalidate();
                                            }
                                        );

                                        }
                            });
                            return;
                        }

                        Brb3PropRasterSettei_Sub_Re_Set_sub.StartButton(this,(_b)-> {
                                    //画像描画回復-----------------------------元画像としてからの描画
                                    m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Clear_OfThreadLoadingRaster2024();
                                    m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                                    m_Aruq2DContenaView.m2DView.invalidate();
                                }
                        );
                    }
                });
            };

            //背景エラーメッセージ_______________________
            Consumer<ConsumerRenzoku> ConsuBackgraundError =(renzoku) -> {
                String errMsg = AppData2.GetMtxLayerAll().getReadErrMsgs();
                if(errMsg.compareTo("") != 0){
                    m_handler.postDelayed(()->{
                        JAlertDialog2.showHai(this,"背景ベクタエラー",errMsg);
                    }, 1600);
                }
                //画像描画回復-----------------------------元画像としてからの描画
                m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                m_Aruq2DContenaView.m2DView.invalidate();
            };
            ArrayList<ConsumerRenzoku.RConsumer> list;

            // Only the needed steps are queued. The compass step and the raster check exclude each
            // other, because the raster check is in the else branch.
            ConsumerRenzoku renzoku = new ConsumerRenzoku();
            list = new ArrayList<ConsumerRenzoku.RConsumer>();
            //工程分の処理を全て確認する
            //00 未確定
            if(AppData2.GetEdittingLinnerArraying().isDataCount() == true){
                ConsumerRenzoku.RConsumer add = new ConsumerRenzoku.RConsumer();
                add.m_ProcessName ="確定前ラインの処理";
                add.m_consumer = ConsuOn_1Linner;
                list.add(add);
            }
            //00コンパス作業中
            if(AppData2.GetEdittingCompassData() != null){
                ConsumerRenzoku.RConsumer add = new ConsumerRenzoku.RConsumer();
                add.m_ProcessName ="コンパス野帳作成中の処理";
                add.m_consumer = COnConpas;
                list.add(add);
            }else{
                String rftx = Brb3PropRasterSettei_Sub_Re_Set_sub.RasterFolderRe_Set_Check0(
                        AppData2.GetRaster().m_RasterLayerAll, null);
                if(rftx.compareTo("success") != 0) {
                    ConsumerRenzoku.RConsumer add = new ConsumerRenzoku.RConsumer();
                    add.m_ProcessName ="ラスタファイルの確認処理";
                    add.m_consumer = ConsuOnRasterReOpen;
                    list.add(add);
                }
            }

            // Nothing to recover, so saving on pause is allowed immediately.
            if(list.size() == 0){
                m_OnPauseingUpdateSave_Enable = true;
                return;
            }
            renzoku.SetList(list);

            // The modal waiting dialog stays open while isWait is true, and the chain changes its
            // text through m_ChangeFunction as each step starts.
            VolatileBoolean isWait = new VolatileBoolean(true);
            Dialog dialog1 = m_ModalToast.ToastOfDialogMiddle(this, "ファイルを開く-初期動作中","", isWait, (retmsg)->{
                AppData.isMainThread();
                m_Debug++;
            },300);

            renzoku.m_ChangeFunction = (text) -> {
                m_ModalToast.SetTextChange(dialog1,text);
            };

            // After the last step the dialog is released, saving on pause is enabled and the
            // screen is reloaded and redrawn.
            renzoku.m_allProcessEndBack = (retInt)->{
                AppData.isMainThread();
                isWait.SetValue(false);
                m_OnPauseingUpdateSave_Enable = true;
                m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                m_Aruq2DContenaView.m2DView.invalidate(); //一度空白にした画面の描画回復
            };

            renzoku.starter();

        }catch (Exception se){
            AppData.SCH2(se.toString());
        }

    }

/**
 * Asks for a garbage collection and then sleeps the caller for the given milliseconds; 0 means no
 * pause.
 */
public void Act_GC(int in_SleepTime){
    System.gc();
    try {
        Thread.sleep(in_SleepTime);
    } catch (InterruptedException e) {
        e.printStackTrace();
    }
}
    /**
     * Assigns the next request code and stores jump under it; for example, the first two
     * registrations return 1 and 2. The counter is static and only grows, so codes stay unique
     * across activity instances. Locking on m_handler orders registrations with lookups.
     */
    public int CallBackActivityResultRegist(JActivityResultCallback jump){
        synchronized (m_handler) {
            ++now_Resultnumber;
            m_test.put(now_Resultnumber, jump);
            return now_Resultnumber;
        }
    }
    /**
     * Same as the plain registration, and also stores inOuterObject under the code so it comes
     * back as the callback's userData.
     */
    public int CallBackActivityResultRegistB(Object inOuterObject, JActivityResultCallback jump){
        synchronized (m_handler) {
            ++now_Resultnumber;
            m_test.put(now_Resultnumber, jump);
            m_IntentResultInnerObject.put(now_Resultnumber, inOuterObject);
            return now_Resultnumber;
        }
    }
    /**
     * Despite the parameter names, the first argument is the request code and the second the
     * result code, in the order onActivityResult passes them. A registered callback is removed
     * before it runs, so each code fires at most once. Codes not registered here return false. The
     * callback runs inside the lock; the lock is reentrant, so it can register new codes.
     */
    public boolean ActivityResultSearchJumper(int resultCode, int now_Resultnumber , Intent intent){
        synchronized (m_handler) {
            JActivityResultCallback item = null;
            Object objectMem = null;
            try {
                item = m_test.get(resultCode);
            } catch (Throwable e) {
            }

            try {
                objectMem = m_IntentResultInnerObject.get(resultCode);
            } catch (Throwable e) {
            }

            if (item != null) {
                m_test.remove(resultCode);
                if(objectMem != null) {
                    m_IntentResultInnerObject.remove(resultCode);
                }
                item.CallbackJump(resultCode, now_Resultnumber, intent,objectMem);
                return true;
            }else{
                return false;
            }
        }
    }
//＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜
// ActivityResultJump
//＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The base class handles the result first; codes with no registered callback are then
        // ignored.
        super.onActivityResult(requestCode, resultCode, intent);

        if(ActivityResultSearchJumper(requestCode, resultCode, intent) == true){//登録済みコールバックへ通知
            m_Debug++;
        }else {
            m_Debug++;
        }
    }


    @Override
    protected void onRestart() {

        super.onRestart();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        System.gc();

    }

    //Homeボタン押し後のイベント
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }


    /**
     * Saves the document in the background when the activity pauses normally. No save happens
     * before the view stack has finished layout, before recovery has enabled saving, or while
     * finishing or destroyed. None happens while the settings-icon view, a touch-blocking modal,
     * an operation view, the one-shot veto or photo-link capture is active. An internal compass
     * that was running is stopped here and restarted by onResume.
     */
    @Override
    protected void onPause() {
        // Set first, so the usage timer sees the pause even if the checks below return early.
        m_OnPauseingFlag = true;
        try {
            // Toasts are switched to a mode that sets no view while the activity is paused.
            Toast.ToastOfNotSetViewMode();//_____注意「なるべく各種ダイアログを表示しないように

            // The view stack has not finished its first layout, so there is nothing to save yet.
            if (m_axBroad3Change.m_createive_AxChangeBroadBase2_onLayPostFinish == false) {
                AppData.SCH2DT("m_axBroad2.m_createive_AxChangeBroadBase2_onLayPostFinish == false");
                super.onPause();
                return;
            }

            // Recovery after loading has not finished, so no save happens.
            if (m_OnPauseingUpdateSave_Enable == false) {

                super.onPause();
                return;
            }

            // No save when the activity is finishing or already destroyed. isDestroyed is guarded
            // by its own try.
            boolean isFinishing_flg = isFinishing();
            boolean iDestory_flg = false;
            try {
                iDestory_flg = isDestroyed();
            } catch (Throwable e2) {
                m_Debug++;
            }

            if (isFinishing_flg || iDestory_flg) {
                m_Debug++;
                super.onPause();
                return;
            }

            //コンパス動作の一時停止
            m_resumeInternalHouiSensor = false;
            // Only a compass that is running is stopped and remembered, so onResume does not start
            // one that was off.
            if(AppData.m_Hoi_Sensor2 != null) {//内部コンパスの動作確認
               if(AppData.m_Hoi_Sensor2.isDigitalCompasActive() == true) {
                   m_resumeInternalHouiSensor = true;
                   AppData.m_Hoi_Sensor2.DigitalCompassStop();
               }
            }

            //ＭｙＡＲＵＱ-2D独自////////////////////////////////////////////////////////////////
            boolean disable_flg = false;
            //管理viewが存在時
            if (m_axBroad3Change.GetInterManageViewC(Brb3PropSetteiIconsAll.class) != null) {
                // While the settings-icon view is held by the view stack, the pause does not save.
                m_Debug++;
                disable_flg = true;
            }

            //操作遷移管理viewの表示
            if (isDisable_OfUsingModalWindow() == true) {
                m_Debug++;
                disable_flg = true;
            }

            // Any of these conditions only vetoes the save; the compass pause above has already
            // happened.
            if (m_axBroad3Change.isCurrentOfOparetionNowView_ForOnPause() == true) {
                m_Debug++;
                disable_flg = true;
            }
            //強制DisableSave用
            if(m_onPause_StrongOfNoSave != false){
                // The one-shot veto is consumed here.
                m_onPause_StrongOfNoSave = false;
                disable_flg = true;
            }
            //写真連携撮影中は保存しない
            if(m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_SATSUEI) {
                    // No save while a photo-link capture is running, since the camera app is what
                    // caused this pause.
                    disable_flg = true;
            }

            //Save処理の可否_______________
            if (disable_flg != true) {
                //ＤＢの更新処理
                if(AppBearuqApplication.m_NowingAutoBackupStopper == false){
                    AppData.SCH2NoToast("DocumentSaveUpdate2Delay Form onPause");
                    // A delay of -1 writes on a background thread with no modal dialog, so the
                    // pause is not held up; it is skipped while an asynchronous backup is running.
                    DocumentSaveUpdate2Delay(null, -1);
                }
            }
        }catch (Throwable e){
            AppData.SCH2NoToast(e.toString());
        }

        super.onPause();
    }
    /**
     * Restores normal toasts and clears the pause flag. It restarts the internal compass only if
     * onPause stopped it, and resets that marker.
     */
    @Override
    protected void onResume() {
          m_Debug++;
        super.onResume();
        Toast.ToastOfNormalModeStart();
        m_OnPauseingFlag = false;
        //コンパス動作の再開動作
        if(m_resumeInternalHouiSensor == true){
            // Cleared before the restart, so a failed start does not retry on later resumes.
            m_resumeInternalHouiSensor = false;
            try{
                if(AppData.m_Hoi_Sensor2 != null) {
                    AppData.m_Hoi_Sensor2.DigitalCompassStart();
                }
            }catch (Throwable e){
                AppData.SCH2(e.toString());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

	/**
	 * Cleans up when the activity is destroyed. It releases the static pointer if it still points
	 * here and flags a destroy that came too soon after the splash. It runs appEnd if that has not
	 * run yet and releases sound, GPS timer, receiver, sensor listener, 2D view threads and the
	 * compass. Failures in that cleanup are swallowed, so super.onDestroy is still reached.
	 */
	@Override
	protected void onDestroy()
	{
		try
		{
            AppData.SCH2NoToast("batt:" + String.valueOf(JTerminalEnviron.GetBatteryLevel()) + "\nメインウィンドウ(Destroy)終了");
            // A newer instance may already have replaced the pointer, so it is cleared only if it
            // is still this one.
            if(m_stcpappPointa == this)
			{
				m_stcpappPointa = null;
			}

			if (isFinishing())
			{
				m_Debug++;
			}

			long StartLocalTime = SYSTEMTIME.GetLocalTimeF();

            // ２秒以内・・・
            if(m_splashOverOfTime2 !=0)
            {
                // Ticks since the splash launch divided by 10,000,000 gives seconds. For example,
                // 15,000,000 ticks is 1.5 seconds, which sets the static flag that the next
                // onCreate checks.
                long H = (StartLocalTime - m_splashOverOfTime2);
                if ((H / 10000000.0) < 2)
                {
                    m_developByactivityDelMode = true;
                }
            }

			if (isDestroyed())
			{
				m_Debug++;
			}

			// まだ appEnd() が済んでいなければここで実行する
			if(m_AppEndFinished ==false)
			{
				// The destroyed route of appEnd unlinks GPS and stops logging. Otherwise appEnd
				// already ran, and only the service is stopped here.
				appEnd();
			}
			else
			{
				AppBearuqApplication.stopServeice();
			}

			// 後片付けで失敗しても super.onDestroy() は呼ぶ
			try
			{
				try
				{
					if(m_PlaySoundPeek != null)
					{
						m_PlaySoundPeek.Close();
					}
				}
				catch(Throwable ze)
				{
					AppData.SCH2(ze.toString());

				} //音声バッファ開放

				// Also stops the internal compass and clears the position marker.
				StopGPSTimer();


				try
				{
					// Unregistering a receiver that was never registered throws; that is caught
					// and ignored.
					unregisterReceiver(JTerminalEnviron.mBroadcastReceiver);
				}
				catch(Throwable e)
				{
					m_Debug++;
				}


				if(manager != null)
		        {
		            manager.unregisterListener(this);
		        }


				if(m_Aruq2DContenaView != null)
				{
					// Lets the 2D view shut down its worker threads before the activity goes away.
					m_Aruq2DContenaView.m2DView.DestroyWindowForThread();
				}
				if(isFinishing())
				{

				}

				if(m_InitialTimerZ != null)
				{
					// Removes the initial timer if one was stored.
					m_handler.removeCallbacks(m_InitialTimerZ);
				}


	            if (AppData.m_Hoi_Sensor2 != null)
	            {
	                AppData.m_Hoi_Sensor2.DigitalCompassStop();
	            }
			}
			catch(Throwable ignored)
			{
			}

            // Called after the swallowing inner try, so base-class destruction always runs.
            super.onDestroy();

			if (isDestroyed())
			{
				m_Debug++;
			}

        }
		catch (Throwable e)
		{
            AppData.SCH2(e.toString());
        }

		m_Debug++;
	}



	/**
	 * Every finger-down anywhere in the window clears the auto-backup no-touch flag, so the next
	 * backup pass may save; the event is then dispatched as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{	
		int Action=ev.getActionMasked();
		if(Action == MotionEvent.ACTION_DOWN)
		{			
			ev.getRawX();
			ev.getRawY();
			m_Debug++;
			m_BackupOfNotTapping=false;
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * UIスレッドでプログレスバーを表示し０にする
	 */
	public void ClearProgress()
	{
		// Shows the window progress bar at 0. It posts to the main thread, so it can be called
		// from worker threads.
		final ActAndAruqActivity oy = this;
		m_handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				oy.setProgressBarVisibility(true);
                oy.setProgress(0);
			}
		});
	}
	
	public void SetProgress(int srt)
	{
		// The value goes into a field and the post reads the field when it runs. For example,
		// SetProgress(10) followed by SetProgress(20) before the first post runs shows 20 twice.
		nmmProgresCounter=srt;
		final ActAndAruqActivity oy = this;		
		m_handler.post(new Runnable()
		{
			@Override
			public void run()
			{
                oy.setProgress(nmmProgresCounter);
			}
		});
	}


	/**
	 * キー操作や右クリック的なメニューを表示する
	 */
	@Override
	public void onCreateContextMenu(final ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		// A pending ContextMenuStruct takes priority and replaces the menu with its names.
		// Otherwise, a long press on the 2D view lets the current operation manager fill a "sub
		// menu". Other views get only the base behaviour.
		m_Debug++;
		
		if(m_ContextMenuSette2014 != null)
		{
			// Items get ids 0, 1, 2 in list order, so the selected id is the index into m_name.
			menu.clear();

            int wCounter=m_ContextMenuSette2014.m_name.size();
            for(int ss=0 ; ss<wCounter;ss++)
            {
                menu.add(0,ss,0, m_ContextMenuSette2014.m_name.get(ss));

            }
					
			super.onCreateContextMenu(menu, view, menuInfo);

			return;
		}
		else if(view == m_Aruq2DContenaView.m2DView)
		{
			menu.setHeaderTitle("サブメニュー");
			
			//操作マネージャーにメニュー項目を追加させる
			m_Aruq2DContenaView.m2DView.ContextMenuInOfOperatoeManager(menu);
		}

		super.onCreateContextMenu(menu,view,menuInfo);
	}


    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {

        int groupID = item.getGroupId();
        int itemID = item.getItemId();
        int rdr =  item.getOrder();

        // Requests registered with the context-menu supporter are checked first and, when matched,
        // end the handling.
        if (m_ContextSupporter.ActivityResultSearchJumper(item)) {
            return true;
        }


        if (m_ContextMenuSette2014 != null)
        {

            // The struct's callback gets the item id, which is the list index, and the struct is
            // cleared so the next menu falls back to the 2D view.
            m_ContextMenuSette2014.m_callBack.CallbackJump(item.getItemId());
            m_ContextMenuSette2014 = null;
            return super.onContextItemSelected(item);
        }
        else
        {
            // Without a pending struct, the selection goes to the 2D view's own handler.
            m_Aruq2DContenaView.m2DView.onContextItemSelected(item);
        }
        return super.onContextItemSelected(item);
    }
	
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }
	

	
	
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		m_Debug++;

        // Menu items are offered first to the current view stack; only the test item is consumed
        // here, and the rest return false.
        if (m_axBroad3Change.onMenuItemClickDaihyou(item))  //汎用
        {
            return true;
        }

        if(item.getItemId() == R.id.action_plinesheettest)
		{

			return true;

		}

		return false;
	}






	/**
	 * テキストファイル読み込み（SJIS、CRLF区切りで１行ずつ List に追加）
	 * @param ksOutFileName
	 */
	public boolean ReadText(String ksOutFileName, ArrayList<String> List)
	{	
		// Reads the whole file as Shift-JIS and adds each CRLF-separated line to List. The text
		// after the last CRLF is always added, so "a\r\nb" gives "a" and "b", and "a\r\n" gives
		// "a" and an empty string. Returns false when fewer bytes are read than the file length.
		try 
		{	
			File xfile = new File( ksOutFileName );
			int ntReadAmount = (int)xfile.length();
			byte[] vtWriteData = new byte[ntReadAmount];
			FileInputStream smName = new FileInputStream(ksOutFileName);
			int readCount=smName.read(vtWriteData);
			smName.close();
			if(readCount==ntReadAmount)
			{
				String all = new String(vtWriteData,"SJIS");

				byte nKaigyou[] = {13,10};
				String kCodeKaigyou = new String(nKaigyou,"SJIS");

				int nStartChoui = 0;	
				int nsaigo = 0;
				while(true)
				{
					// Each pass takes the text from nStartChoui up to the next CRLF and then skips
					// the two separator characters.
					nsaigo = all.indexOf(kCodeKaigyou, nStartChoui);
					if(nsaigo == -1)
					{
						String el = all.substring(nStartChoui);
						List.add(el);
						return true;
					}

					String el = all.substring(nStartChoui, nsaigo);
					List.add(el);

					nStartChoui = nsaigo + kCodeKaigyou.length();
				}
			}

			return false;
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return true;
	}
	
	


    @Override
    public void onSensorChanged(SensorEvent event) {

        try
        {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION)
            {
                getWindowManager().getDefaultDisplay().getRotation();
            }
        }
        catch(Exception ex)
        {

        }
    }

    /**
     * 表示中のトレースフリックパネルを閉じる。閉じたら true
     */
    public boolean TraceFlicClose()
    {
        // Closes the visible trace-flick panel. If it has a back button, that button's press is
        // also simulated, so the panel runs its own close handling.
        vxSidePopPanelVision tfic=  GetNowexecTFic();
        if(tfic != null)
        {
            Button tskko = (Button) tfic.findViewById(R.id.traceflic_ModoruBtn);
            if(tskko != null) {
                tfic.RemoveViewingClearBX(true);
                tfic.onClickUpBurst(tskko);
            }
            else
            {
                tfic.RemoveViewingClearBX(true);
            }
            return true;
        }
        return false;
      }


    /**
     * Overridden as the back handler; it never closes the activity itself. It ignores calls while
     * a modal blocks touches or within 0.299 seconds of the last one. It closes, in order, an open
     * drawer, a trace-flick panel, the map-switch sheet or the GPS sheet. If the main views are
     * missing or hidden it ends through appEnd; otherwise it cancels the current view or the
     * current operation.
     */
    @Override
    public void finish(){

        m_Debug++;

        if(isDisable_OfUsingModalWindow()) return;

        long now = SYSTEMTIME.GetLocalTimeF();
        long UP = (now - m_finish_starttime);
        // Ticks divided by 10,000,000 give seconds; for example, a second call 2,000,000 ticks
        // (0.2 seconds) after the first is ignored.
        if((UP / 10000000.0) < 0.299)
        {
            m_Debug++;
            return;
        }
        m_finish_starttime = now;



        try
        {
            // An open drawer on either side is closed and the back press ends there.
            if(m_ActivityMainWindow != null)
            {
                DrawerLayout dl = (DrawerLayout) m_ActivityMainWindow.findViewById(R.id.drawer_layout);

                if(dl.isDrawerOpen(Gravity.START))
                {
                    dl.closeDrawer(Gravity.START);
                    return;
                }

                if(dl.isDrawerOpen(Gravity.END))
                {
                    dl.closeDrawer(Gravity.END);
                    return;
                }


            }
        } catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }

        // エラーログ用の進行位置
        int atsr =0;
        try 
		{
            // Each open overlay uses up one back press, closing only the first that is found.
            if(TraceFlicClose()) {
                return;
            }

            if(isVisibleMapKirikaeSheet()){
                mapKirikaeSheetClose();
                return;
            }

            if (closeGpsSheetOnBack()) {
                return;
            }


			atsr++;
			// A missing 2D view or view stack, or a hidden stack, means set-up is incomplete. The
			// stack is cleared and the app ends.
			if(m_Aruq2DContenaView==null || m_axBroad3Change == null || m_axBroad3Change.getVisibility() == View.INVISIBLE)
			{
				if(m_axBroad3Change != null)
				{
					m_axBroad3Change.clear();
				}
				AppData.SCH2("中途半端状態での終了");
				atsr = 2;
				appEnd();
				return;
			}

			atsr = 4;
			Brb3MainCadScreen cadScreen = GetCadScreenFromBroad2();
			// Off the CAD screen: in the navigation view during navigation creation, the operation
			// is cancelled and both close callbacks get 1. Otherwise the current view decides.
			if(m_axBroad3Change.isCurrentView(Brb3MainCadScreen.class.getName()) == false)
			{
				if(m_axBroad3Change.isCurrentView(Brb3NavisousaView.class.getName()) && (GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H3MAKENAVI2) )
				{
					//操作をキャンセルし、閉じるコールバックを呼ぶ
					m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2().onCancelEnd();
					if(cadScreen.m_closeCallback != null)
					{
						cadScreen.m_closeCallback.accept(1);
					}
					if(cadScreen.m_closeCallback2 != null)
					{
						cadScreen.m_closeCallback2.accept(1);
					}
					return;
				}

				atsr = 6;
				if(m_axBroad3Change.GetCurrentView() == null)
				{
					AppData.SCH2("中途半端状態での終了(BR-Null)");
					atsr = 7;
					appEnd();
					return;
				}
				// A result of -1 from BackButtonPressToOK means the view did not handle the press,
				// so it is cancelled; any other value leaves it to the view.
				if(m_axBroad3Change.GetCurrentView().BackButtonPressToOK() == -1)
				{
					m_axBroad3Change.GetCurrentView().OnCancel();
				}
				return;
			}
			
			atsr = 5;
			// On the CAD screen, back cancels the top operation, if there is one, and notifies
			// both close callbacks. Closing the app goes through appEnd or superfinish instead.
			if( m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationStackCount() > 0 )
			{
				//操作をキャンセルし、閉じるコールバックを呼ぶ
				m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2().onCancelEnd();
				if(cadScreen.m_closeCallback != null)
				{
					cadScreen.m_closeCallback.accept(1);
				}				
				if(cadScreen.m_closeCallback2 != null)
				{
					cadScreen.m_closeCallback2.accept(1);
				}
			}
			return;
		} 
        catch (Throwable e)
        {
        	// atsr marks how far the checks got, so the log shows where an exception happened.
        	AppData.SCH2(e.toString() + "errDokomade#" + String.valueOf(atsr));
         }
	}


    public void FinishKakuninTryHantei()
    {
        FinishKakuninTryHanteiCBC();
    }

    /**
     * 終了確認を表示し、必要なら保存してからアプリを終了する
     */
    public void FinishKakuninTryHanteiCBC()
    {
        // Confirms and carries out the user's request to quit. It refuses while the GPS button is
        // disabled or an edit operation is active. It first asks to confirm a GNSS line with more
        // than one point, then calls itself again. The last dialog offers save-then-quit or quit.
        // A GPS link is unlinked 500 ms before the view stack is cleared and appEnd runs.
        try {
            if (GetCadScreenFromBroad2().findViewById(R.id.toobtntest_gps).isEnabled() == false) {
            Toast.makeTextPostShow(this, "数秒お待ちください。", 0);
            return;
            }

            if (m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetNonOperation() == false) {
                JAlertDialog2.showHai(this, "確認", "編集（作成）機能動作中です。\n機能を終了してください。");
                return;
            }

                // Line kind 1 is the GNSS line; a single point is not enough to confirm, so that
                // case goes on to the quit dialog.
                if (AppData2.m_MainDocument.GetEditingLine2(1).size() > 1) {

                    JAlertDialog2.showMessageType2Dismiss(ActAndAruqActivity.this, "GNSS確認", "[GNSSライン]の確定前です。\n確定を実施してください。", "確定する", "キャンセル",
                            (b, isOk) -> {
                                    if (JAlertDialog2.isOk(b,isOk)) {
                                        JInteger insertpoint = new JInteger();
                                        // After a successful confirmation the whole check runs
                                        // again from the start, once the notice is closed.
                                        if(cmHen3LineMakeOperation.kakuteiLineLoadedAuto(this, 1,insertpoint) ) {
                                            String ksMsg = String.format("GNSSライン作成の途中状態を確定させました。",insertpoint.GetValue());
                                            JAlertDialog2.showHaiDismiss(ActAndAruqActivity.this, "GNSS確認", ksMsg,(b2, isOk2)->{
                                                FinishKakuninTryHanteiCBC();
                                                return;
                                            });
                                        }
                                    }
                                    return;
                            }
                    );
                    return;
                }


                AppData.SCH2NoToast("終了確認のメッセージ表示");

                String 宣誓Text;
                if (JGpsDataStaticGroundS.isLinkBySearchAll() == true) {
                    宣誓Text = "GNSSに接続しています。\n切断して当システムを終了します。\nよろしいですか？";
                } else {
                    宣誓Text = "当システムを終了します。\nよろしいですか？";
                }

                // GNSS接続中なら切断してから終了する
                Runnable LocalCBC = () -> {
                    // With a GPS link up, the current service is unlinked first and the real end
                    // follows 500 ms later; otherwise it ends at once.
                    if(JGpsDataStaticGroundS.isLinkBySearchAll()) {
                        int svs = JGpsDataStaticGroundS.GetNowService();
                        GetCadScreenFromBroad2().GpsUnlinkOnlyfunc(svs);
                        m_handler.postDelayed(()->{
                            m_axBroad3Change.clear();
                            AppBearuqApplication.UserEnd(false);
                            appEnd();
                        },500);
                        return;
                    }
                    m_axBroad3Change.clear();
                    AppBearuqApplication.UserEnd(false);
                    appEnd();
                };

                // -1 does nothing, 2 saves and then quits, and any other value quits without
                // saving.
                JAlertDialog2.showMessageType3YCOther( this,"終了確認",宣誓Text,"保存後終了",(integer)->{

                    if (integer == -1) {

                    }
                    else if (integer==2)
                        {
                            long now = SYSTEMTIME.GetLocalTimeF();
                            // A GNSS line with only one point is discarded before saving, so it
                            // does not remain unconfirmed in the file.
                            if (AppData2.m_MainDocument.GetEditingLine2(1).size() == 1)
                            {
                                AppData2.m_MainDocument.GetEditingLine2(1).clear();
                            }
                            AppData.SCH2NoToast("DocumentSaveUpdate2 Form FinishKakuninTryHanteiCBC 終了確認後");
                            DocumentSaveUpdate2(line ->
                            {
                                // 0 means the save failed, and the app stays open. 1, and -1 for
                                // files that are not overwritten, go on to quit.
                                if (line ==0)
                                {
                                    return;
                                }
                                long now2 = SYSTEMTIME.GetLocalTimeF();
                                AppData.SCH2TimeSaEasyNoToast("アプリ終了時　上書き保存#Name:" + AppData.m_Configsys.GetPropString("最終使用ファイル名")  , now, now2);
                                LocalCBC.run();
                            });
                        }
                    else
                        {

                            LocalCBC.run();
                        }

                });
                return;

            }
            catch (Throwable e)
            {
                AppData.SCH2(e.toString());
            }
        }



	/**
	 * Finds a trace-flick panel first among the view stack's children and then inside the 2D
	 * container; returns null when neither has one.
	 */
	public vxSidePopPanelVision GetNowexecTFic()
    {
        er++;
        View ss1 = jbase.GetViewSerchOfClassName(m_axBroad3Change, vxSidePopPanelVision.class.getName());
        if(ss1!=null)
        {
            return  (vxSidePopPanelVision)ss1;
        }
        View ss2 = jbase.GetViewSerchOfClassName( m_Aruq2DContenaView,"bear.Place.TraceFlicker.vxSidePopPanelVision");
        if(ss2!=null)
        {
            return (vxSidePopPanelVision)ss2;
        }

        return null;
    }

    /**
     * Calls the base class finish directly, bypassing the back-handler override.
     */
    public void superfinish()
	{
		super.finish();
	}

	
	/**
	 * Stops logging, GPS links, timers and the compass, marks the end as done and, when the
	 * activity is not yet destroyed, finishes it for real. The live route only stops the GGA log
	 * when no GPS link is up. The route from onDestroy also unlinks GPS through the CAD screen
	 * when it is the last view, and otherwise resets the logger service.
	 */
	@Override
	public void appEnd()
	{
		try
		{
			// Live activity: the logger is stopped only when no GPS link is active.
			if(isDestroyed() == false)
			{
                AppData.SCH2NoToast("appEnd()");
                if(JGpsDataStaticGroundS.isLinkBySearchAll() == false)
                {
                    if(AppBearuqApplication.m_wLLChannellGGALog != null)
                    {
                        AppBearuqApplication.m_wLLChannellGGALog.EndSaveThread();
                    }
                }
            }
			else
			{
				// Reached from onDestroy, when the activity is already destroyed.
				AppData.SCH2DT("onDestroy()->appEnd()新ルート");

                boolean cacbe=false;	//GNSS切断を実行したか
                if(JGpsDataStaticGroundS.isLinkBySearchAll() == false)
                {
                    if(AppBearuqApplication.m_wLLChannellGGALog != null)
                    {
                        AppBearuqApplication.m_wLLChannellGGALog.EndSaveThread();
                    }
                }
                else
                {
                    int svs = JGpsDataStaticGroundS.GetNowService();
                    // Unlinking through the CAD screen happens only when the view stack reports
                    // that it is on its last view.
                    if (m_axBroad3Change.GetLastView())
                    {
                        if(GetCadScreenFromBroad2()!=null) {

                            cacbe = true;
                            GetCadScreenFromBroad2().GpsUnlinkOnlyfunc(svs);
                        }

                        m_Debug++;
                    }

                    if(AppBearuqApplication.m_wLLChannellGGALog != null)
                    {
                        AppBearuqApplication.m_wLLChannellGGALog.EndSaveThread();
                    }
                }



                // When the CAD screen did not unlink, the GPS logger service is reset with an
                // empty name instead.
                if(cacbe == false) {

                    AppBearuqApplication.SetGpsLoggerServiceB("",this);

                }
            }

			// The backup chain and the usage timer are removed from the shared handler, so they do
			// not run against a finished activity.
			if(m_AutoBackupIntervler!=null)
			{
				m_handler.removeCallbacks(m_AutoBackupIntervler);
			}

            if(m_NoGpsLookTimer!=null)
            {
                m_handler.removeCallbacks(m_NoGpsLookTimer);
                m_NoGpsLookTimer=null;
            }

            if(m_btCompass!=null)
            {
                m_btCompass.Runnablefinish();
                m_btCompass.Close();
                m_btCompass=null;
            }


        }
		catch (Throwable e)
		{
			m_Debug++;
		}

		// Set even after an exception, so onDestroy never runs appEnd twice.
		m_AppEndFinished = true;

		AppBearuqApplication.m_xApplyMode=0;

		System.gc();

		// Real finish only while alive; on the onDestroy route there is nothing left to finish.
		if(isDestroyed() == false)
		{
			super.finish();
		}
			
			
		m_Debug++;
	}
	
	
    /**
     * Looked up under Class.toString(), the same key onCreateAfterG0 pushes it with; can return
     * null before that push.
     */
    @Override
    public Brb3MainCadScreen GetCadScreenFromBroad2()
    {
    	return (Brb3MainCadScreen) m_axBroad3Change.GetInterManageView(Brb3MainCadScreen.class.toString());
    }

    /**
     * Looked up by getName(), the key the compass views are pushed with.
     */
    public Brb3CompassMaininput	GetCompassInputFromBroad2(){
        return ((Brb3CompassMaininput)m_axBroad3Change.GetInterManageView(Brb3CompassMaininput.class.getName() ));
    }

    public int GetNowOperationCode(){
        return GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode().getInt();
    }
    public cmOperationBASEforZulook GetNowOperationH3(){
        return GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2();
    }

    // 警告は最初の一回だけ出す
    protected void AlertGpsCheck(String $AlarmComment ){

        // Only the first alert is logged. The flag is cleared after any call, so later alerts of
        // any kind are dropped for this activity.
        if( m_alert_of_liseOnGps == true ) {
            AppData.SCH2NoToast($AlarmComment);
        }
        m_alert_of_liseOnGps = false;

    }



    /**
     * Starts the GPS polling loop on the main thread. Each pass picks the first connection source
     * that is receiving and reads one fix, skipping a fix whose time repeats the last one. It
     * converts the fix to plane coordinates, corrects the height for antenna and geoid and moves
     * the own-position marker. It also feeds counted sampling and GPS track creation. Passes
     * repeat every 100 ms, or every 990 ms in 1 Hz-only mode; the first pass starts one second
     * after this call.
     */
    public void	StartGPSTimer(){

        SYSTEMTIME.GetLocalTimeF();
        m_NotmalGetTimerCount = 0;
        m_noGosMessage_toast_count = 0;

        // An older loop is stopped first, so only one loop is ever posted.
        if( m_GpsTimer2012 != null )StopGPSTimer();

        GetCadScreenFromBroad2().SetDisplayStatusShow2(0);

        {
            StartInternalHouiSensor();

        }

        selleNo.be.hm.base2.SYSTEMTIME gpsskatttimex = new selleNo.be.hm.base2.SYSTEMTIME();

        ///////////////////////////////////////////////////////////
        //メインタイマーループ
        ///////////////////////////////////////////////////////////
        final boolean isTanzyunNTime= AppData.m_Configsys.GetPropBoolean("NMEA_1HZONLYU");
        // 100 * 9.9 gives 990 ms in 1 Hz-only mode, just under one second, so each receiver update
        // is picked up; otherwise passes come every 100 ms.
        final int TimerTime = isTanzyunNTime==true ? (int)(100*9.9) : 100;

        // The SYSTEMTIME passed in becomes m_HolderObject, the last-seen fix time that the
        // duplicate check compares against.
        m_GpsTimer2012 = new Runnable2(gpsskatttimex) {

            public void run() {

                {
                    try {
                        // StopGPSTimer nulls the field, so a pass that was already posted exits
                        // here instead of re-posting.
                        if(m_GpsTimer2012==null) return ;

                        GpsSokuiResult2 o2 = new GpsSokuiResult2();



                        // 受信中の接続方式を優先順に選ぶ
                        int firstselect = -1;
                        // Sources are tried in the fixed order 0, 1, 2, 13, 17, 14, 15. The log
                        // alerts note when source 0, 1 or 15 is marked receiving but its service
                        // is missing or not running.
                        if( JGpsDataStaticGroundS.GetStatus(0) ==1){
                            firstselect= 0;

                            if((JGPSLogerService.m_ServiceInnerGPS==null) ||
                                (JGPSLogerService.m_ServiceInnerGPS!=null && JGPSLogerService.m_ServiceInnerGPS.isInnerService()==false)	){
                                AlertGpsCheck("LL_Linkmode_INNER_GPS#isInnerService Error");
                            }
                        }else if( JGpsDataStaticGroundS.GetStatus(1) ==1){
                            firstselect= 1;

                            if(JGPSLogerService.m_ServiceBT_GPS==null || JGPSLogerService.m_ServiceBT_GPS.isInnerService()==false){
                                AlertGpsCheck("LL_Linkmode_BT_GPS#isInnerService Error");
                            }

                        }else if(JGpsDataStaticGroundS.GetStatus(2 ) ==1) {
                            firstselect = 2;
                        }else if(JGpsDataStaticGroundS.GetStatus(13 ) ==1) {
                            firstselect = 13;
                        }else if(JGpsDataStaticGroundS.GetStatus(17 ) ==1) {
                            firstselect = 17;
                        }else if(JGpsDataStaticGroundS.GetStatus(14 ) ==1) {
                            firstselect = 14;
                        }else if(JGpsDataStaticGroundS.GetStatus(15 ) ==1) {
                            firstselect = 15;
                            if(Brb3PropNtripUserset.GetNtripSelectAccount().ntripmode==false
                                    || JGPSLogerService.m_ServiceNtripGPS ==null
                                    || JGPSLogerService.m_ServiceNtripGPS.isInnerService()==false ){
                                AlertGpsCheck("LL_Linkmode_NTRIPGPS#isInnerService Error");
                            }
                        }

                        JGpsDataStaticGroundS.GetSetGroungGpsData(firstselect,o2,1);


                        if(o2.isNonData() == false) {

                            {
                                // 前回と同じ時刻のデータなら100ms後に再取得
                                selleNo.be.hm.base2.SYSTEMTIME oldtime = (selleNo.be.hm.base2.SYSTEMTIME) m_HolderObject;

                                // Only seconds and milliseconds are compared. A repeated time
                                // means the receiver has no new fix yet, so the pass retries in
                                // 100 ms without any processing.
                                if(	o2.m_Time.wSecond == oldtime.wSecond &&
                                    o2.m_Time.wMilliseconds == oldtime.wMilliseconds){


                                    m_handler.postDelayed(m_GpsTimer2012 , 100);
                                    m_Debug++;
                                    return;

                                }else{

                                    m_HolderObject=o2.m_Time;

                                }


                                int curGpsNo = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
                                double antennaH = AppData.m_Configsys.GetPropDouble("pユーザーアンテナ高");

                                // Latitude and longitude strings are turned into plane coordinates
                                // for the configured zone number, and x, y and z are each passed
                                // through suti_cut with 3 and 1.
                                JDPoint xyz = jkeisan.GPSZahyouKeisanEngineNew(Double.parseDouble(o2.m_Lat), Double.parseDouble(o2.m_Lon), curGpsNo,1);
                                JDPointZTime sXYZT = new JDPointZTime();
                                long mil1 = selleNo.be.hm.base2.SYSTEMTIME.SystemTimeToFiletime(o2.m_Time);
                                sXYZT.x = jkeisan.suti_cut(xyz.x, 3, 1);
                                sXYZT.y = jkeisan.suti_cut(xyz.y, 3, 1);
                                // Without a geoid model, the height is the receiver height minus
                                // the user antenna height; for example, 50.0 minus 1.5 gives 48.5.
                                sXYZT.z = jkeisan.suti_cut((o2.m_AntHeight ) - antennaH,3, 1); // ユーザーアンテナ高の補正

                                final int DisJapanzeoid = AppData.m_Configsys.GetPropInt("日本のジオイド2011");
                                final double receiverGeoidHeight = o2.m_GeoidHeight;

                                // ジオイド対応
                                if(DisJapanzeoid == 1){
                                    // Setting 1 uses the 2011 model; 999 is its no-value marker,
                                    // and in that case the plain height above is kept.
                                    final float  debugcon1 = JapanGeoid2011.GetJapanGeoid(Double.parseDouble(o2.m_Lon), Double.parseDouble(o2.m_Lat)) ;

                                    // 999はジオイド値なし
                                    if(debugcon1 != 999.0F) {
                                        // 座標の更新
                                        sXYZT.z = jkeisan.suti_cut((    (o2.m_AntHeight + receiverGeoidHeight) - ((double)debugcon1)        ) - antennaH ,3, 1); // ユーザーアンテナ高の補正
                                        // フレーム内表示の更新
                                        o2.m_GeoidHeight = debugcon1;

                                        m_Debug++;
                                    }

                                }else if(DisJapanzeoid==2 || DisJapanzeoid==3) {

                                    // Settings 2 and 3 use the 2024 model with the mode argument 0
                                    // or 1; 999 again means no value and leaves the height
                                    // unchanged.
                                    final double convPoint1 =
                                        (DisJapanzeoid==2 ?	JapanGeoid2024.GetJapanGeoidDb2024Gassan(Double.parseDouble(o2.m_Lon), Double.parseDouble(o2.m_Lat), 0 )
                                            :			(DisJapanzeoid==3 ?	JapanGeoid2024.GetJapanGeoidDb2024Gassan(Double.parseDouble(o2.m_Lon), Double.parseDouble(o2.m_Lat), 1 ) :  999.0 )    );
                                    // 999はジオイド値なし
                                    if(convPoint1 == 999){
                                        m_Debug++;
                                    }else {

                                        // 座標の更新
                                        sXYZT.z = jkeisan.suti_cut((o2.m_AntHeight + receiverGeoidHeight) - convPoint1 - antennaH, 3, 1); // ユーザーアンテナ高の補正
                                        // フレーム内表示の更新
                                        o2.m_GeoidHeight = convPoint1;

                                        m_Debug++;
                                    }

                                }

                                // The corrected height is written back for the status display. For
                                // example, receiver height 50.0, receiver geoid 36.5, model geoid
                                // 36.7 and antenna height 1.5 give 48.3.
                                o2.m_AntHeight = sXYZT.z;

                                sXYZT.m_time = mil1;
                                // The walking-character marker moves to the new position before
                                // the heading and stored position are updated.
                                m_Aruq2DContenaView.m2DView.SetGgaRealtimeCharactor(sXYZT.x, sXYZT.y);
                                m_Aruq2DContenaView.m2DView.m_BitmapCharactor.SetWalkingCharactor();

                                // 傾き角度セット
                                if(m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x ==  Double.MAX_VALUE){
                                    // A previous x of Double.MAX_VALUE is the marker for no
                                    // previous fix, set by StopGPSTimer and clearMax, so the
                                    // heading starts at 0.
                                    m_Aruq2DContenaView.m2DView.m_Mukihoko1 = 0;
                                }else{
                                    m_Aruq2DContenaView.m2DView.m_Mukihoko1 =jkeisan.kakudo_cal(m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x,  m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y, sXYZT.x, sXYZT.y);
                                }

                                // 現在位置保存
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x = sXYZT.x;
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y = sXYZT.y;
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.z = sXYZT.z;
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.m_time = mil1;

                                // --------------- 自分座標保存 ----------------------
                                JDPointZTimeStrStatus PT = new JDPointZTimeStrStatus(sXYZT.x, sXYZT.y, sXYZT.z , sXYZT.m_time, "autobuff");
                                // Each fix is added to the rolling position buffer labelled
                                // "autobuff"; counted sampling below renames entries in that
                                // buffer.
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.AddDataAutoMoving(PT);

                                Brb3MainCadScreen t = GetCadScreenFromBroad2();
                                if(t!=null) t.SetDisplayStatus(o2,sXYZT);

                                StringBuilder outTargetDevicerolenmea1 = new StringBuilder();
                                StringBuilder outTargetDevicerolenmea2 = new StringBuilder();
                                JGpsDataStaticGroundS.GetGGAAndRMC( outTargetDevicerolenmea1,outTargetDevicerolenmea2);

                                AppData.m_Configsys.GetPropInt("pm_propaTargetPDA");


                                // Counted sampling applies only while its trace panel is open.
                                if( m_GpsCountMaxBuffer.m_TraceWindowGpsget != null  ) {



                                    if (m_GpsCountMaxBuffer.SetAddData(o2, sXYZT) == true) {

                                        Toast.makeTextPostShow(ActAndAruqActivity.this, "規定回完了", 0);
                                        // Target count reached: after 500 ms, the panel's OK
                                        // button is pressed, if the panel and button still exist,
                                        // which closes it the same way a tap would.
                                        m_handler.postDelayed(() -> {
                                            try {
                                                if (m_GpsCountMaxBuffer.m_TraceWindowGpsget != null) {

                                                    Button m_TrackBtnOK = (Button) m_GpsCountMaxBuffer.m_TraceWindowGpsget.findViewById(R.id.traceflic_yes);
                                                    if (m_TrackBtnOK != null) {
                                                        m_GpsCountMaxBuffer.m_TraceWindowGpsget.RemoveViewingClearBX(true);
                                                        m_GpsCountMaxBuffer.m_TraceWindowGpsget.onClickUpBurst(m_TrackBtnOK);
                                                    }
                                                }
                                            } catch (Throwable t1) {
                                            }
                                        }, 500);

                                    } else {

                                        // 限定記録モード
                                        if( m_GpsCountMaxBuffer.m_SeigenGetMode == true) {

                                            // Limited recording mode: over 200 samples, the
                                            // position buffer is cleared; otherwise buffer entries
                                            // are labelled with sample numbers.
                                            if (m_GpsCountMaxBuffer.m_GpsSokuXYtArrayList.size() > 200) {
                                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.clear();
                                            } else {

                                                // トリガーポイントがあれば、トリガーポイントのみで照合
                                                ArrayList<JDPointZTime> tgpointod = m_GpsCountMaxBuffer.m_GpsSokuXYtArrayList;
                                                // Trigger points, when present, replace the full
                                                // sample list for matching.
                                                if (m_GpsCountMaxBuffer.m_TriggerFront_GpsSokuXYtArrayList.size() > 0) {
                                                    tgpointod = m_GpsCountMaxBuffer.m_TriggerFront_GpsSokuXYtArrayList;
                                                }

                                                int xyzLength = m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas.size();

                                                int stlg = tgpointod.size();

                                                int ixs = 0;
                                                int xyz2 = 0;

                                                // Every label is cleared first, so only current
                                                // matches carry numbers.
                                                for (int i = 0; i < xyzLength; i++) {
                                                    m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas.get(i).m_name = "";
                                                }

                                                // 時刻の一致するバッファ点に記録番号を振る
                                                for (; ; ) {
                                                    // Walks both time-ordered lists at once and gives
                                                    // each buffer entry whose time equals the next
                                                    // sample its 1-based number. For example, buffer
                                                    // times 10, 20, 30 and samples 20, 30 give entry 20
                                                    // the label "1" and entry 30 the label "2".
                                                    long time1 = m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas.get(ixs).m_time;
                                                    long timedest = tgpointod.get(xyz2).m_time;

                                                    if (time1 == timedest) {
                                                        JDPointZTimeStrStatus gptxy = m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas.get(ixs);
                                                        xyz2 += 1;
                                                        gptxy.m_name = String.valueOf(xyz2);
                                                        ixs += 1;
                                                    } else if (time1 < timedest) {
                                                        ixs += 1;
                                                    } else if (time1 > timedest) {
                                                        AppData.SCH2NoToast("ふつうこないのでは？？(time1 > timedest)");
                                                        break;
                                                    }
                                                    if (xyzLength <= ixs || xyz2 >= stlg) {
                                                        break;
                                                    }
                                                }


                                            }


                                        }


                                    }
                                }





                                // When the GPS track creation operation is present anywhere in the
                                // stack, each fix is passed to it, unless a point already exists
                                // at the same coordinates.
                                cmHen3GpsKisekiLineMakeOperation func = ((cmHen3GpsKisekiLineMakeOperation)GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassNameS(cmHen3GpsKisekiLineMakeOperation.class.getName()) );
                                if( func != null	){

                                    // 同じ位置に既に点があれば渡さない
                                    if(AppData2.GetZukeidata(0).GetOnaziPointdata(sXYZT.x, sXYZT.y) == null){
                                        func.ActivituCall_OneGPS(o2);
                                    }else{
                                        m_Debug++;
                                    }

                                }

                            }
                        }else{
                            // No data: every sixth empty pass clears the status display and the
                            // position marker and resets the heading.
                            m_noGosMessage_toast_count++;
                            if(m_noGosMessage_toast_count == 6) {

                                m_noGosMessage_toast_count = 0;

                                Brb3MainCadScreen t = GetCadScreenFromBroad2();
                                if(t!=null) t.SetDisplayStatus(null,null);

                                long time1 = SYSTEMTIME.GetLocalTimeF();
                                long deltaTime1 = time1 -  m_noGosMessage_toast_count2;
                                long  jisekiLimitTime = 50000000L;
                                // The toast is limited to one per 50,000,000 ticks, which is 5
                                // seconds.
                                if(deltaTime1 >= jisekiLimitTime) {
                                    Toast.makeTextPostShow(ActAndAruqActivity.this, "no gps", 1);
                                    m_noGosMessage_toast_count2 = time1;
                                }

                                // clearMax puts the position back to the no-position marker, so
                                // the next fix starts the heading from 0.
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.clearMax();
                                m_Aruq2DContenaView.m2DView.invalidate();
                                m_Aruq2DContenaView.m2DView.m_Mukihoko1 = 0;

                            }
                        }


                        // The next pass is posted only from here or from the duplicate-time retry;
                        // an exception before this line ends the loop.
                        m_handler.postDelayed(m_GpsTimer2012 , TimerTime);


                    } catch (Throwable t1) {
                        AppData.SCH2(t1.toString());
                    }
                }

            }//run

        };


        // The first pass runs one second after the call.
        if( m_GpsTimer2012 != null) m_handler.postDelayed(m_GpsTimer2012 , 1000);

    }
    /**
     * Starts the device compass only when the setting is on, the app is not paused, the compass
     * object exists and it is not already running; a failed start only shows a toast.
     */
    private void	StartInternalHouiSensor(){

        try{
            if(AppData.m_Configsys.GetPropBoolean("端末方位センサ") == false) return;
            if(AppBearuqApplication.m_onPause2 == true) return ;
            if(AppData.m_Hoi_Sensor2 == null) return;
            if(AppData.m_Hoi_Sensor2.isDigitalCompasActive()  == true) return;

            if( AppData.m_Hoi_Sensor2.DigitalCompassStart() == false){

                Toast.makeTextPostShow(this,"端末方位センサの開始に失敗",0);

            }

        }catch(Throwable t){
            AppData.SCH2(t.toString());
        }

    }
    /**
     * Stops the internal compass if it is running, removes the GPS loop and nulls it, then resets
     * the status display. It also puts the position marker at Double.MAX_VALUE, the value the loop
     * reads as no previous fix.
     */
    public void	StopGPSTimer(){


        try{

            if(AppData.m_Hoi_Sensor2 != null){
                if( AppData.m_Hoi_Sensor2.isDigitalCompasActive() == true){
                    AppData.m_Hoi_Sensor2.DigitalCompassStop();
                }
            }

        }catch(Throwable t){
            AppData.SCH2(t.toString());
        }

        if(m_GpsTimer2012 != null) {
        	try {m_handler.removeCallbacks(m_GpsTimer2012);} catch(Exception e){}
            // Nulling the field also stops any pass already posted, because run checks it first.
            m_GpsTimer2012 = null;
        }

        ////// 表示ボタンの画面あわせ、メインルーピングストップ
        Brb3MainCadScreen t = GetCadScreenFromBroad2();
        if(t!=null) {
            t.SetDisplayStatus(null, null);
            m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x=Double.MAX_VALUE;
            m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y=Double.MAX_VALUE;
            m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.z=Double.MAX_VALUE;

            m_Aruq2DContenaView.m2DView.invalidate();
        }

    }

    /**
     * Disconnects the rangefinder when linked, shows a toast, and nulls the field so the next
     * connect request creates a new link.
     */
    public void	BTConnecttionOff3(){
        try{

            if (m_btCompass != null) {
                Toast.makeTextPostShow(this, "レーザー距離計から切断しました", 0);
                m_btCompass.Runnablefinish();
                m_btCompass.Close();
                m_btCompass = null;
            }

        }catch(Throwable t){
            AppData.SCH2(t.toString());
        }

    }

	/**
	 * Runs on a worker thread. It opens the Bluetooth link to the configured address, which may
	 * block there, and posts the outcome to the main thread. There it reports success, or closes
	 * and nulls the link, shows a toast and offers the connection-settings PDF. It then refreshes
	 * the connection icons on the compass input view and its operation.
	 */
	private void BTConnecttionOnBetuTreadWork(boolean fIsToastMessage,
		final GpsSokuiResult2.locationClassSetInterface feedbacjEventer)
	{
		try
		{
			String BTDeviceId = AppData.m_Configsys.GetPropString("COMPASS_機器MAC");

			// With no MAC configured it drops the unopened instance and returns before Open2, so
			// the connection icons are not refreshed.
			if (BTDeviceId.compareTo("") == 0) {
				m_handler.post(() -> m_btCompass = null);
				Toast.makeTextPostShow(this, "BlueTooth機器の選択がありません", 0);
				return;
			}

			String et = Thread.currentThread().toString();
			// Open2 runs on this worker thread, so the main thread is not blocked while the
			// connection is made.
			final boolean fBTsuccess = m_btCompass
				.Open2(BTDeviceId);

			// Everything that touches views or m_btCompass after the attempt runs on the main
			// thread.
			m_handler.post(() -> {
				if (fBTsuccess)
				{
					Toast.makeTextPostShow(ActAndAruqActivity.this, "レーザー距離計接続完了", 1);
				}
				else
				{
					m_btCompass.Runnablefinish();
					m_btCompass.Close();
					m_btCompass = null;
					Toast.makeTextPostShow(ActAndAruqActivity.this, "レーザー距離計接続失敗", 1);
					JAlertDialog2.showMessageType2Dismiss(this, "レーザー距離計接続失敗",
							"レーザー距離計とのBluetooth接続に失敗しました。\nBluetoothの接続設定をご確認ください。\n※外部アプリでPDFを開きます。",
							"接続設定PDFを開く", "閉じる", (bundle, ok) -> {
								if (!JAlertDialog2.isOk(bundle, ok)) return;
								openBtConnectSettingPdf();
							});
				}

				// The icons are refreshed for both success and failure, only if a compass input
				// view exists.
				Brb3CompassMaininput inputPtr = GetCompassInputFromBroad2();
				if (inputPtr != null)
				{
					inputPtr.updateBtConnectionIcon();
					if (inputPtr.m_CpsWriteViewmodeOpe != null)
					{
						inputPtr.m_CpsWriteViewmodeOpe.updateBtConnectionIcon();
					}
				}
			});
		}
		catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
	}

	/**
	 * Opens the bundled Bluetooth settings PDF. If it is not yet in storage, a non-cancelable
	 * progress dialog is shown and the asset is copied on a worker thread started 300 ms later.
	 * The dialog is dismissed and the file opened, or a failure toast shown, back on the main
	 * thread.
	 */
	private void openBtConnectSettingPdf()
	{
		try
		{
			final String dirPath = jbaseFile.CheckInternalSDCard() + "MyARUQ/";
			final String filePath = dirPath + "Bluetooth接続設定.pdf";
			final File file = new File(filePath);
			// An existing copy is opened directly, with no progress dialog.
			if (file.exists())
			{
				openBtConnectSettingPdfFile(file);
				return;
			}

			final ProgressDialog waitDialog = new ProgressDialog(this);
			waitDialog.setTitle("PDF表示の準備中");
			waitDialog.setMessage("お待ちください");
			waitDialog.setCancelable(false);
			waitDialog.show();

			// アセットのPDFをストレージへコピーしてから開く.
			final Thread copyThread = new Thread(() -> {
				try
				{
					// The folder is created if needed, so the copy has somewhere to write.
					File dir = new File(dirPath);
					if (!dir.exists())
					{
						dir.mkdirs();
					}
					boolean fCopyOk = jbase.copyAsetToStrage(this,
						"Bluetooth接続設定.pdf",
						filePath);
					// Success requires both a true result from the copy and the file existing
					// afterwards.
					m_handler.post(() -> {
						try
						{
							waitDialog.dismiss();
							if (!fCopyOk || !file.exists())
							{
								Toast.makeTextPostShow(this, "Bluetooth接続設定PDFの表示準備に失敗しました", 1);
								return;
							}
							openBtConnectSettingPdfFile(file);
						}
						catch (Throwable e) {
							AppData.SCH2("openBtConnectSettingPdf:" + e.toString());
						}
					});
				}
				catch (Throwable e) {
					m_handler.post(() -> {
						try
						{
							waitDialog.dismiss();
						}
						catch (Throwable e2) {
							AppData.SCH2(e2.toString());
						}
						AppData.SCH2("openBtConnectSettingPdf copy:" + e.toString());
						Toast.makeTextPostShow(this, "Bluetooth接続設定PDFの表示準備に失敗しました", 1);
					});
				}
			});
			// The worker starts 300 ms later, after the progress dialog has been shown.
			m_handler.postDelayed(() -> copyThread.start(), 300);
		}
		catch (Throwable e) {
			AppData.SCH2("openBtConnectSettingPdf:" + e.toString());
		}
	}

	/**
	 * Opens the PDF in another app through a content URI. The read grant is needed because the
	 * file lives in app storage that other apps cannot read directly.
	 */
	private void openBtConnectSettingPdfFile(File file)
	{
		try
		{
			// The authority is the package name plus ".provider", which must match the
			// FileProvider declared for this app.
			Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(fileUri, "application/pdf");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try
			{
				// With no PDF viewer installed, the user gets a message instead of an exception.
				startActivity(intent);
			}
			catch (android.content.ActivityNotFoundException ex)
			{
				JAlertDialog2.showHai(this, "確認", "PDFを開くことができるソフトが\nインストールされていません。");
			}
		}
		catch (Throwable e) {
			AppData.SCH2("openBtConnectSettingPdfFile:" + e.toString());
		}
	}

	/**
	 * Toggles the rangefinder link. With an existing link it only disconnects, and only when
	 * connected, then returns. Otherwise it shows a non-cancelable wait dialog, creates the link
	 * with the event handler and connects on a worker thread started 300 ms later. Afterwards the
	 * wait dialog and the optional disabling modal are dismissed on the main thread.
	 */
	public void BTConnecttionOnLinkExec(final JDialogDisableBaser disableModal,
		final GpsSokuiResult2.locationClassSetInterface feedbacjEventer)
	{
		// A link object that exists but is not connected leaves the method with no change.
		if (GetASignalControlBtCompass() != null)
		{
			if (GetASignalControlBtCompass().GetConnection())
			{
				BTConnecttionOff3();
			}
			return;
		}

		LayoutInflater factory = getLayoutInflater();
		View compiew = factory.inflate(R.layout.br2_breaketime_waitoriginal, null);

		// The wait dialog cannot be cancelled, so the user cannot start a second attempt while one
		// is running.
		final AlertDialog dialog =
			new AlertDialog.Builder(this)
					.setView(compiew)
					.setCancelable(false)
					.create();
		dialog.show();

		// The link object is created before the worker starts, because the worker calls Open2 on
		// m_btCompass.
		if (GetASignalControlBtCompass() == null) {
			m_btCompass = new ASignalControlBtCompass();
			m_btCompass.SetEventCps(feedbacjEventer);
		}

	
		// The wait dialog is dismissed only after the connect attempt returns, whatever its
		// result.
		final Runnable runnable = new Runnable() {public void run() 
		{
			BTConnecttionOnBetuTreadWork(true, feedbacjEventer);
			
			m_handler.post(new Runnable() {public void run() 
			{
				dialog.dismiss();
				if (disableModal != null)
				{
					disableModal.dismiss();
				}
			}});
		}};
		
		final Thread thread = new Thread(runnable);
		
		Runnable runnable2start = new Runnable() {public void run() 
		{
			thread.start();
		}};
		// The worker starts 300 ms later, after the wait dialog has been shown.
		m_handler.postDelayed(runnable2start, 300);
	}
	
	
	/**
	 * Connects the rangefinder for stake work and reports the result through EndCallback: 1 when a
	 * link exists and is connected, otherwise -1. Unlike BTConnecttionOnLinkExec, it never
	 * disconnects an existing link and reuses one if present.
	 */
	public void BTConnecttionOnLinkExecKUIUCHI(
		final GpsSokuiResult2.locationClassSetInterface feedbacjEventer,
		final Consumer<Integer> EndCallback)
	{
		LayoutInflater factory = getLayoutInflater();
		View compiew = factory.inflate(R.layout.br2_breaketime_waitoriginal, null);
		final AlertDialog dialog =
			new AlertDialog.Builder(this)
					.setView(compiew)
					.setCancelable(false)
					.create();
		dialog.show();

		if (GetASignalControlBtCompass() == null) {
			m_btCompass = new ASignalControlBtCompass();
			m_btCompass.SetEventCps(feedbacjEventer);
		}

	
		final Runnable runnable = new Runnable() {public void run() 
		{
			BTConnecttionOnBetuTreadWork(true, feedbacjEventer);
			
			m_handler.post(new Runnable() {public void run() 
			{
				dialog.dismiss();
				
				// 1:接続済み -1:未接続
				Integer dat = -1;
				// Checked on the main thread after the attempt; a failed attempt has already
				// nulled the link, so it reports -1.
				if (GetASignalControlBtCompass() != null)
				{
					if (GetASignalControlBtCompass().GetConnection())
					{
						dat = 1;
					}
				}

				EndCallback.accept(dat);

			}});
		}};
		
		final Thread thread = new Thread(runnable);
		
		Runnable runnable2start = new Runnable() {public void run() 
		{
			thread.start();
		}};
		m_handler.postDelayed(runnable2start, 300);
	}

	
	/**
	 * Builds the single-GPS trace panel, whose yes, no and back buttons report through the given
	 * callback. It adds the panel to the view stack full size and anchors it at the bottom right
	 * with a 10 dp right margin. It then shows it and returns it, so the caller can keep a
	 * reference.
	 */
	public vxSidePopPanelVisionGetGpsOne traceSTartOfGetGpsOne(vxSidePopMenuCallBack.vxSidePopMenuCallBackinterface CalBback2017A)
	{	
		vxSidePopMenuCallBack vCall = new vxSidePopMenuCallBack();
		vCall.SetCallBackInterface(CalBback2017A);
		vCall.SetMenuActiveBtnIds(new int[] {
			R.id.traceflic_yes,
			R.id.traceflic_no,
			R.id.traceflic_ModoruBtn
			});

		vxSidePopPanelVisionGetGpsOne vPanel = new vxSidePopPanelVisionGetGpsOne(
			this, R.layout.tracef_getgpsone,
			vCall );


		JSimpleCallback JumpCallBack = new JSimpleCallback()
		{
			public void CallbackJump(int BehaviorId) 
			{
			
			}
		};
		// The removal callback does nothing; all results go through CalBback2017A.
		vPanel.SetCallBackJumpsRemoveViewingClearBX(JumpCallBack);
	
		m_axBroad3Change.addView(vPanel, new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	
		// Kept hidden until the layout rules and margin are set, then shown by ShowVisbleOnBTR.
		vPanel.setVisibility(View.INVISIBLE);
		vPanel.addRule(new int[] {RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_BOTTOM});
		// 10 dp converted to pixels for the current screen.
		vPanel.GetLayputParamGomibako().rightMargin = JTerminalEnviron.DpToPixcel(10);
		vPanel.ShowVisbleOnBTR();


		return vPanel;
	}
	
	
	/**
	 * Overwrites the document behind a modal saving dialog shown with a 600 ms delay; the callback
	 * gets 1, 0 or -1 as in the delayed variant.
	 */
	public void DocumentSaveUpdate2(final Consumer<Integer> callback)
	{
		DocumentSaveUpdate2Delay(callback, 600);
	}

	/**
	 * 上書き保存.
	 * @param callback 1:保存完了 0:保存失敗 -1:保存していない
	 * @param doingDelayMilliSecond -1の場合はモーダル表示なしで保存する.
	 */
	public void DocumentSaveUpdate2Delay(final Consumer<Integer> callback, final int doingDelayMilliSecond)
	{
		try
		{
			// Files opened from a subfolder or from a time backup are never overwritten; the
			// callback gets -1 and a toast explains why.
			if (AppData2.m_MainDocument.isUsedFilenameFromSubfoler() == true)
			{
				if (callback != null)
				{
					callback.accept(-1);
				}
				Toast.makeTextPostShow(this, "サブフォルダデータのため上書き保存できません", 0);
				AppData.SCH2NoToast("DocumentSaveUpdate()#isUsedFilenameFromSubfoler\u306b\u3088\u308A\u4FDD\u5b58\u305B\u305A");
				return;
			}
			if (AppData2.m_MainDocument.isUsedFilenameFromTimeBackup() == true)
			{
				if (callback !=null)
				{
					callback.accept(-1);
				}
				Toast.makeTextPostShow(this, "TimeBackup(!time)-bak\u306E\u305F\u3081\u4E0A\u66F8\u304D\u4FDD\u5B58\u3067\u304D\u307E\u305B\u3093", 1);							
				AppData.SCH2NoToast("DocumentSaveBackup()#isUsedFilenameFromTimeBackup\u306B\u3088\u308A\u4FDD\u5b58\u305B\u305AP2");
				return;
			}
			// Any delay other than -1 saves behind the modal dialog.
			if (doingDelayMilliSecond != -1)
			{
				AppData.SCH2NoToast("DocumentSaveUpdate2content" + " from DocumentSaveUpdate2Delay");
				DocumentSaveUpdate2content(callback, null, doingDelayMilliSecond);
			}
			else
			{
				// With -1 the write runs on a new thread and only a toast reports the outcome; the
				// callback is not called in this branch.
				m_handler.post(() -> new Thread(() -> {
					final StringBuilder aMess = new StringBuilder();
					StringBuilder iMess = new StringBuilder();
					if (AppData2.m_MainDocument.WriteDataUpdateX(aMess, iMess) == false) {
						Toast.makeTextPostShow(this, aMess, 1);
					}
					else {
						Toast.makeTextPostShow(this, "上書き保存終了", 1);
					}
				}).start());

			}
		}
		catch (Throwable ex) 
		{
			AppData.SCH2(ex.toString());
		}
		m_Debug++;
	}
	
	
	public void DocumentSaveUpdate2content(
		final Consumer<Integer> callback,
		String titleTest,
		final int doingDelayMilliSecond)
	{
		// A null title becomes the default "saving" text.
		if (titleTest == null)
		{
			titleTest = "上書き保存中";
		}
		
		try
		{
			// The dialog stays up while fPresentValue is true; the writer clears it when done,
			// whether or not it failed.
			final VolatileBoolean fPresentValue = new VolatileBoolean(true);
			
			final StringBuilder saveMessage = new StringBuilder();
			final VolatileBoolean fWriteSuccess = new VolatileBoolean(false);
			
			// Runs on a worker thread; the result goes into fWriteSuccess and the error text into
			// saveMessage for the dialog's close handler.
			Runnable erunnableIrai = () ->
			{
				try 
				{
					final StringBuilder iMess = new StringBuilder();
					fWriteSuccess.SetValue(
						AppData2.m_MainDocument.WriteDataUpdateX(saveMessage, iMess));
					
					fPresentValue.SetValue(false);
				}
				catch (Throwable ex) 
				{
					AppData.SCH2(ex.toString());
					fPresentValue.SetValue(false);
				}
			};
			
			// When the dialog closes, a failure message is shown and the callback gets 1 on
			// success or 0 on failure. The delay argument is passed on to ToastOfDialog.
			m_ModalToast.ToastOfDialog(m_stcpappPointa, "", titleTest, fPresentValue, (v) ->
			{
				AppData.isMainThread();
				if (fWriteSuccess.GetValue() != true)
				{
					Toast.makeTextPostShow(this, saveMessage.toString(), 1);
				}
				m_Debug++;
				
				if (callback != null)
				{
					if (fWriteSuccess.GetValue() == true)
					{
						// 保存成功.
						callback.accept(1);
					}
					else 
					{
						callback.accept(0);
					}
				}
			}, 
			doingDelayMilliSecond);
			
			
			// The writer thread is started from a posted task, after the dialog call has returned.
			m_handler.post(() ->  {
				final Thread thread = new Thread(erunnableIrai);
				thread.start();
			});
			m_Debug++;
		}
		catch (Throwable ex) 
		{
			AppData.SCH2(ex.toString());
		}
	}
	
	/**
	 * バックアップ保存.
	 * @param aReason 保存の理由.
	 */
	public void DocumentSaveBackupSt(String aReason)
	{
		 DocumentSaveBackupStCallB(aReason, null);
	}
	
	/**
	 @param aReason 保存の理由. 時間後保存:time
	 @param callBack 保存されなかった場合は-1.
	 */
	public void DocumentSaveBackupStCallB(
		String aReason,
		final Consumer<Integer> callBack)
	{
		// The two compass reasons skip the subfolder and time-backup check and always try a
		// backup.
		if (aReason.compareTo("CPS確定直前") == 0
			|| aReason.compareTo("CPS機能最終") == 0)
		{
			m_Debug++;
		}
		else
		{
			if (AppData2.m_MainDocument.isUsedFilenameFromSubfoler() == true
				|| AppData2.m_MainDocument.isUsedFilenameFromTimeBackup() == true)
			{
				if (callBack != null)
				{
					callBack.accept(-1);
				}
				// The explanation is shown only once per activity, whichever of the two file kinds
				// caused it.
				if (m_init_subfolder_noSaveMessage == false)
				{
					m_init_subfolder_noSaveMessage = true;
					String a = ((aReason.compareTo("time") == 0) ? "TimeBackup" : "バックアップ");
					if (AppData2.m_MainDocument.isUsedFilenameFromSubfoler() == true)
					{
						Toast.makeTextPostShow(this, "サブフォルダなので" + a+"は実施しません", 1);
						AppData.SCH2NoToast("DocumentSaveBackup()#isUsedFilenameFromSubfoler\u306b\u3088\u308a\u4fdd\u5b58\u305b\u305aP1");
					}
					else
					{
						Toast.makeTextPostShow(this, "TimeBackup(!time)-bak\u3092\u958b\u3044\u3066\u308b\u9593\u306f" + a+"\u306f\u5b9f\u65bd\u3057\u307e\u305b\u3093", 1);							
						AppData.SCH2NoToast("DocumentSaveBackup()#isUsedFilenameFromTimeBackup\u306b\u3088\u308a\u4fdd\u5b58\u305b\u305aP2");
					}
				}
				return;
			}
		}
		
		// No file name means nothing to back up, so the callback gets -1.
		String aScanTextsuu = AppData.m_Configsys.GetPropString("最終使用ファイル名");
		if (aScanTextsuu.compareTo("") == 0)
		{
			if (callBack != null)
			{
				callBack.accept(-1);
			}
			return;
		}
		
		
		AppData.SCH2NoToast("DocumentSaveBackupStCallB2025()#" + aReason);
		
		// If the file has never been written, a full save is done instead and its 1, 0 or -1
		// result goes to the callback.
		String aSiteiX = AppData.GetDataFolder() + aScanTextsuu;
		File qFile = new File(aSiteiX);
		if (qFile.exists()==false) 
		{
			// 初回保存
			AppData.SCH2NoToast("初回保存:DocumentSaveBackupStCallB2025() -> DocumentSaveUpdate2()#" + aReason);
			BearAruqPlaceActivity.m_stcpappPointa.DocumentSaveUpdate2(
				(ddv) -> {
					if (callBack != null)
					{
						callBack.accept(ddv);
					}
				});

			return;
		}
		
		
		// Backup needs at least m_stc_zan_yoryo_kotei MB free. Otherwise the callback gets -1 and
		// a one-time toast gives the required size.
		if (jbaseFile.StrageAreaCheck(null, AppBearuqApplication.m_stc_zan_yoryo_kotei) == true)
		{
			DocumentSaveBackupStCallB2025content(aReason,
			new Consumer<Integer>()
			{
				@Override
				public void accept(Integer ddv)
				{
					// TimeBK以外の場合チェックする.
					if (AppData.GetDebugMode() == true
						&& aReason.indexOf("time") == -1
						&& AppData.m_Configsys.GetPropBoolean("baqFileAfterTest") == true
						&& ddv == 1)
					{
						// In debug mode, after a successful backup whose reason is not a time
						// backup, the new .baq file is read back to verify it. A bad file is
						// reported and, with a network, the user is asked to send the data.
						String aFullPath = AppData.GetDataFolder() + AppData2.m_MainDocument.m_SaisinBackupFile;
						final StringBuilder errorMessage = new StringBuilder();
						if (AppDataSpeed_SagyoSaveIchiranAruqEsy.CheckSpeedDataRead(ActAndAruqActivity.this, aFullPath, errorMessage) == false)
						{
							Toast.makeTextPostShow(m_stcpappPointa, "baq不良#" + errorMessage.toString(), 1);
							m_Debug++;
							// Without a network connection the support request is not offered.
							if (jbaseNetwork.netWorkCheck(ActAndAruqActivity.this) == false) {
								return;
							}
							JAlertDialog2.showMessageType2Dismiss(m_stcpappPointa, "不良baqファイル",
								"ご迷惑をおかけしております。\n" +
								"baq不良の検出により開発会社からご協力のお願いです。\n" +
								"不良調査のためデータの提供をお願いします。",
								"OK", "キャンセル",
								(bundle, ok) -> {
									if (JAlertDialog2.isOk(bundle, ok) == false) return;
									String aSSX = AppData.m_Configsys.GetPropString("最終使用ファイル名");
									String aSSXP = null;
									if (aSSX.compareTo("") != 0) {
										aSSXP = AppData.GetDataFolder() + aSSX;
									}
									AppData.SCH2NoToast("baq不良#ML送信した");
									Brb3SupportInfoSendMailView.MailSousinBaq(ActAndAruqActivity.this, aSSXP);
								});


							AppData.SCH2NoToast("baq不良#" + errorMessage.toString());
						}
						else
						{
							m_Debug++;
						}
					}
					if (callBack != null)
					{
						callBack.accept(ddv);
					}
				}
			});
		}
		else 
		{
			if (callBack != null)
			{
				callBack.accept(-1);
			}
			if (m_init_strage_bacuparea_small_noSaveMessage == false)
			{
				m_init_strage_bacuparea_small_noSaveMessage = true;
				String z = String.format("バックアップファイルの作成には%dMBの空き容量が必要です", AppBearuqApplication.m_stc_zan_yoryo_kotei);
				Toast.makeTextPostShow(this, z, 1);
				AppData.SCH2NoToast("DocumentSaveBackup()#"+z);
			}
		
		}
	}

	/**
	 * Writes a timestamped .baq backup on a worker thread behind a modal waiting dialog. When the
	 * dialog closes, the callback gets 1 on success and 0 otherwise. The path is "aruq_backup/" +
	 * the mode-1 part of the last file name + "(!" + tag + ")-bak_" + the local time + ".baq". For
	 * example, tag "time" puts "(!time)" in the name.
	 */
	public void DocumentSaveBackupStCallB2025content(String opnametag, Consumer<Integer> completeCallback) {
		String opname = opnametag;
		Consumer<Integer> CallBack = completeCallback;
		try {
			//-------------------------------------------------------
			//●「バックアップ」をしている
			//-------------------------------------------------------
			//●最終使用ファイル名を取り出す
			String  fileName =  AppData.m_Configsys.GetPropString("最終使用ファイル名");
			fileName = jbaseFile.FileCutter3(fileName , 1 );
			fileName = "aruq_backup/"+fileName+"(!"+opname+")-bak";

			//●ファイル名に時刻を付け足す
			String  jikan =  SYSTEMTIME.GetLocalTime().toString2();
			fileName = fileName+"_"+jikan;
			fileName = fileName+".baq";
			String backupPath = AppData.GetDataFolder() + fileName;

			String dispName = "バックアップ中";
			if( opname.compareTo("time")==0){
				dispName = "タイムバックアップ中";
			}

			// waiterFlag keeps the dialog open until the worker finishes, and completFlag carries
			// success to the close handler.
			VolatileBoolean waiterFlag = new VolatileBoolean(true);
			StringBuffer comErrMsgBuf = new StringBuffer();
			VolatileBoolean completFlag = new VolatileBoolean(false);
			StringBuffer fileNamePac = new StringBuffer();
			Runnable task = () -> {
					//スレッド仕様
					StringBuffer errMsg = new StringBuffer();
					try {
						SYSTEMTIME.getTimeInMillis();

						boolean isMainThread = AppData.isMainThread();

						StringBuffer retmes = new StringBuffer();
						fileNamePac.append(backupPath);
						// A failure with error text adds a tag-specific failure message for the
						// close handler to show; a failure without text leaves the message empty.
						if( AppData2.m_MainDocument.WriteDataUpdateX_backup(backupPath, errMsg, retmes, opname)==false){
							if( errMsg.toString().compareTo("") != 0 ){
								comErrMsgBuf.append(opname + "バックアップに失敗しました");
							}
							completFlag.SetValue(false);
							waiterFlag.SetValue(false);
							return;
						}
						completFlag.SetValue(true);
						waiterFlag.SetValue(false);

						// Only backups whose path lacks "(!time)" are recorded as the latest
						// backup and its time, which the debug read-back check uses.
						if( backupPath.indexOf("(!time)") ==-1){
							//タイムバックアップ以外の場合、最後に成功したバックアップを記録する
							String xfileName = jbaseFile.FileCutter3(fileNamePac.toString(), 3);
							AppData2.m_MainDocument.m_SaisinBackupFile = "aruq_backup/" + xfileName;
							AppData2.m_MainDocument.m_m_SaisinBackupFileTime = SYSTEMTIME.GetLocalTimeF();
						}
					} catch (Throwable t) {
						AppData.SCH2(t.toString());
						errMsg.append(t.toString());
						waiterFlag.SetValue(false);
					}
			};

			// Passed to ToastOfDialog as its delay value, the same 600 used by
			// DocumentSaveUpdate2.
			int DaialogTimeout = 600;
			m_ModalToast.ToastOfDialog(
				m_stcpappPointa,
				"",
				dispName,
				waiterFlag,
				value -> {
					// Runs on the main thread after the worker clears waiterFlag.
					boolean isMainThread = AppData.isMainThread();
					if(completFlag.GetValue() == false ){
						Toast.makeTextPostShow(this, comErrMsgBuf.toString(), 1);
					}
					m_Debug ++;
					if( CallBack != null ){
						Integer x = 0;
						if(  completFlag.GetValue() == true ){
							x = 1;

						}
						CallBack.accept(x);
					}
				},
				DaialogTimeout);

			// The worker is started from a posted task, after the dialog has been set up.
			m_handler.post(()->{
				Thread thread = new Thread(task);
				thread.start();
			});

			m_Debug ++;

		} catch (Throwable t) {
			AppData.SCH2(t.toString());
		}

	}

	//----------------------------------------------------------------------
	//■メインスレッドで実行する
	//----------------------------------------------------------------------
	public static void PostProcedure(Runnable runnable){
		// Static, so code without an activity reference can run work on the main thread; the
		// handler is bound to the main looper.
		m_handler.post(runnable);
	}





	public void CameraFinder_3DView_BG_HaisyokuChange(int reqCode ) {
	}

	public void RendererCanceller(){
	}

     /**
      * Minute-by-minute usage timer. Each run adds one minute to the stored run-time counter and
      * records the device time only when it moves forward, logging when it goes backward. It then
      * saves the "gpsinfo" map and re-posts itself a minute later. While the activity is paused it
      * re-posts in 20 seconds instead. When the limit check returns 0, it shows the expiry message
      * twice and stops re-posting.
      */
     public class GpsNoLookKigenDecrimentTimer implements Runnable {
        @Override
		public void run(){

			//GPS有効タイム分
			int Kigen = AppData.m_ConfigInterData.GetPropInt("GPS有効タイム分");
			//GPS稼動タイム分
			int dotai2 = AppData.m_ConfigInterData.GetPropInt("GPS稼動タイム分");

			try{
				// Paused: nothing is counted, and the retry is posted on ActSelecterActivity's
				// handler.
				if( m_OnPauseingFlag == true){
		        	//----------------------------------------------------------------------------------------------
					//●ＰＡＵＳＥ中は実行しない
					//----------------------------------------------------------------------------------------------
		        	//20秒後再起動
		        	ActSelecterActivity.m_handler.postDelayed(  this, 20000);
		        	return;
				}

				//--------------------------------
				//ライセンスの有効期限チェック
				//--------------------------------
				int mode = JSecuStatic.GetUseKadouTimeLimitOK3();
				// An expired limit ends the timer; the message repeats 4 seconds later.
				if( mode == 0 ){
					Toast.makeTextPostShow(m_stcpappPointa , "ARUQ V2のライセンス有効期限が過ぎました。\n次回は起動時に[規準日時]の取得が必須です。" , 1);
					//4秒後に２回目
					ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
						@Override
						public void run(){
							Toast.makeTextPostShow(m_stcpappPointa , "ARUQ V2のライセンス有効期限が過ぎました。\n次回は起動時に[規準日時]の取得が必須です。" , 1);
						}
					}, 1000 * 4 );

					return ;
				}
	        }catch(Throwable t){
	        	AppData.SCH2(t.toString());
			}

    		//------------------------------------------------
    		//稼動タイム分を1分進める
    		//------------------------------------------------
    		dotai2 = dotai2 + 1;
    		// The counter in the "GPS稼動タイム分" setting grows by one per completed run, so it counts
    		// minutes of foreground use.
    		AppData.m_ConfigInterData.SetPropVal("GPS稼動タイム分" , String.valueOf(dotai2));

			if( m_initidayCr == true ){
				m_initidayCr = false;
				AppData.SCH2NoToast(String.format("起動直後デクリメントTimer(一発目のみ)[有効分]%d,[稼働分]%d",Kigen,dotai2));
			}

       		//----------------------------------------------------------------------------------
	    	//時計が戻されていないかのチェック
    		//----------------------------------------------------------------------------------
			long zenkai = AppData.m_ConfigInterData.GetPropLong("端末最新日時");
			long GPSDate = SYSTEMTIME.GetLocalTimeF( );
			// Only a later time replaces the stored latest time, so a clock set backwards cannot
			// lower it.
			if (GPSDate > zenkai) {
				//------------------------------------------------------------------------------
				// 正しく未来に動いている場合は、更新して未来の時刻を記録する
				//------------------------------------------------------------------------------
				AppData.m_ConfigInterData.SetPropVal("端末最新日時", String.valueOf(GPSDate)); //新最大の日付候補を保存
			}else{
				AppData.SCH2NoToast(String.format("時計戻し確認（端末最新日時:%d,端末:%d)",zenkai,GPSDate));
			}

			// The counters are written to storage on every run, so they persist if the process is
			// killed.
			AppData.m_ConfigInterData.SaveMap("gpsinfo");

        	//---------------------------------------------
        	// 1分後再起動
        	//---------------------------------------------
        	ActAndAruqActivity.m_handler.postDelayed(
                    this, 
                    1000 * 60
                    );
		}
	}

	/**
	 * Downloads an APK to savePathStr, or to AndAruqV2.apk in storage by default, after deleting
	 * any old copy. Result 1 with an existing file runs a media scan and chains three
	 * confirmations to the install. Result 0 means cancelled; anything else is an error.
	 */
	public void ApkFileDowlLoad(String urlStr,String savePathStr){
		JHttpRequest.JHttpRequestBinarySave httpBiSave = new JHttpRequest.JHttpRequestBinarySave(m_handler);
		ArrayList<byte[]> binaryList = new ArrayList<byte[]>(8000000);
		String savePath = jbase.CheckSDCard()+"AndAruqV2.apk";
		if( savePathStr != null ){
			savePath = savePathStr;
		}
		// An old file is deleted first, so the existence check after the download cannot pass on a
		// leftover copy.
		jbase.deleteFile(savePath); //あれば消しておく
		final long cTime = SYSTEMTIME.GetLocalTimeF();
		final String zSavePath = savePath;
		httpBiSave.easyAccessBinary( this, urlStr, savePath ,(resultFlag)-> {
			File f2 = new File( zSavePath);
			// Success needs both the result flag and the saved file.
			if (resultFlag == 1 && f2.exists()) { //成功
				//メディアスキャン
				jbase.MediaScan2( this , zSavePath);
				
				//取得できたバイナリデータの大きさを確認
				long a = f2.length();
				ArrayList<byte[]> bufs = new ArrayList<byte[]>();
				
				String jikan = "";
				if (AppData.GetDebugMode() == true) {
					// In debug mode the elapsed time is shown in seconds, computed as ticks /
					// 10,000,000; for example, 123,000,000 ticks shows 12.3.
					jikan = String.format("(%.1f秒)", ((SYSTEMTIME.GetLocalTimeF() - cTime) / 10000000.0 ));
					jikan = "ダウンロード終了しました。\n" + jikan;
				} else {
					jikan = "ダウンロード終了しました。";
					
				}
				
				// The install starts only after the notice and two further OK answers; any cancel
				// stops the chain.
				JAlertDialog2.showHaiDismiss( this		
					, "確認"
					, jikan
					,( dialog1,ok1)-> { 
							JAlertDialog2.showMessageType2Dismiss( this , "インストール確認", "このままインストール作業に入りますか？", "OK","キャンセル"
							,( dialog3,ok3)-> { 
									if( JAlertDialog2.isOk(dialog3,ok3)){

										JAlertDialog2.showMessageType2Dismiss( this , "インストール確認", "アプリを終了し、apkインストールを行います。", "続行","キャンセル"
										,( dialog4,ok4)-> { 
												if( JAlertDialog2.isOk(dialog4,ok4)){
													//---------------------------------------------------------------------------------
													//保存したApkをインストールする
													//---------------------------------------------------------------------------------
													AppDataF.menu_strageinstall_name(this, zSavePath);
												}
										}); 

									}
							}); 									
					}); 

				
			}else if( resultFlag == 0 ){
				// 0 means the user cancelled the download.
				Toast.makeTextPostShow( this , "キャンセルしました",0);
			}else {
				JAlertDialog2.showHai( this ,"確認","ダウンロードエラー");
			}
		});
	}

	//----------------------------------------------------------------------
	//表示されている属性ダイヤログを消す
	//----------------------------------------------------------------------
	public void infoShapeSheetClose(){
		// Clears the click-select operation's snap list when it has a mini list, closes the
		// shape-info sheets now and closes the map-switch sheet on the next main-loop pass.
		try{
			cmHen3ClickVectorScroll selecter = (cmHen3ClickVectorScroll)m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName( cmHen3ClickVectorScroll.class.getName());
			if(selecter!=null){
				if( selecter.m_snapList!= null){
					if( selecter.m_snapList.m_miniSnapList!= null){
						selecter.m_snapList.clearApexList();
					}
				}
			}
									
			shapeInfoSheetClose();

			// Posted, so the map-switch sheet closes after the current event has finished.
			m_handler.post(()->{
				mapKirikaeSheetClose();
			});
                                    
                                    
		}catch(Throwable t){
			AppData.SCH2(t.toString());
		}					
	}

	/**
	 * Removes either shape-info sheet from the floating layer, pops its managed view, drops the
	 * reference and clears the click-select operation's selection. Each sheet is handled
	 * separately, so both are closed if both are open.
	 */
	public void shapeInfoSheetClose(){
		//------------------------------------------------------------------------------------------------
		//プロシージャ：　２Ｄの属性を消す
		//------------------------------------------------------------------------------------------------
		Brb3MainCadScreen broad2 = GetCadScreenFromBroad2();

		if( broad2.m_plineApexList != null  ){
			Brb3MainCadScreen.m_baseFloatingSheet.removeViewFloating(broad2.m_plineApexList);
			broad2.m_plineApexList.m_parentKanriClass2.popView();
			broad2.m_plineApexList = null;

			cmHen3ClickVectorScroll sc = (cmHen3ClickVectorScroll)broad2.m_Aruq2DContenaView.m2DView
					.m_pOperationSystem.GetOperationH2ForClassName( "zallavan.aruq2017.operation3.cmHen3ClickVectorScroll");
			if( sc != null ){
				sc.clearSelectInfoData();
			}
		}
		if( broad2.m_pApexListSheet != null ){
			Brb3MainCadScreen.m_baseFloatingSheet.removeViewFloating(broad2.m_pApexListSheet);
			broad2.m_pApexListSheet.m_parentKanriClass2.popView();
			broad2.m_pApexListSheet = null;

			cmHen3ClickVectorScroll sc = (cmHen3ClickVectorScroll)broad2.m_Aruq2DContenaView.m2DView
					.m_pOperationSystem.GetOperationH2ForClassName( "zallavan.aruq2017.operation3.cmHen3ClickVectorScroll");
			if( sc != null ){
				sc.clearSelectInfoData();
			}
		}
		
	}

	/**
	 * True while either shape-info sheet reference is held on the CAD screen.
	 */
	public boolean isVisibleShapeInfoSheet(){
		Brb3MainCadScreen broad2 = GetCadScreenFromBroad2();

		if( broad2.m_plineApexList != null  ){
			return true;
		}
		if( broad2.m_pApexListSheet != null ){
			return true;
		}

		return false;
	}

	/**
	 * Saves the document, with the usual 600 ms dialog, before popping and removing the map-switch
	 * sheet, so switching maps is written to the file.
	 */
	public void mapKirikaeSheetClose(){
		Brb3MainCadScreen broad2 = GetCadScreenFromBroad2();

		if( broad2.m_mapKirikaeSheetView != null ) {
			AppData.SCH2NoToast(String.format("DocumentSaveUpdate2 Form mapKirikaeSheetClose"));
			m_stcpappPointa.DocumentSaveUpdate2( null );
			
			broad2.m_mapKirikaeSheetView.m_parentKanriClass2.popView();
			Brb3MainCadScreen.m_baseFloatingSheet.removeViewFloating(broad2.m_mapKirikaeSheetView);
			broad2.m_mapKirikaeSheetView = null;
		}
	}

	/**
	 * Reports whether the map-switch sheet is on screen. A reference to a view that has lost its
	 * parent is dropped, so a stale reference does not count as visible.
	 */
	public boolean isVisibleMapKirikaeSheet(){
		Brb3MainCadScreen broad2 = GetCadScreenFromBroad2();

		if( broad2.m_mapKirikaeSheetView == null ){
			return false;
		}else{
			if( broad2.m_mapKirikaeSheetView.getParent() == null ){
				//親から外れていれば参照を捨てる
				broad2.m_mapKirikaeSheetView=null;
				return false;
			}
			return broad2.m_mapKirikaeSheetView.isShown();
		}
	}


	/**
	 * Pushes the stake-type legend as a floating frame anchored at the bottom right, with the
	 * margins given to LayoutMargin, and keeps it in m_flowtingFrame for
	 * viewKuiHanreiDailogContent.
	 */
	public void setFrameFloatingDialog() {
		AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting flFl = 
			new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
		flFl.m_classname = Brb3FloatingFrameView.class.getName();
		flFl.m_moveAreaId = "floating_move_area";
		flFl.m_caption = "杭種凡例";
		flFl.m_limitRight = 0;
		flFl.m_limitBottom = 0;
		flFl.m_bottom = true;
		flFl.m_right = true;
		flFl.m_margin = new LayoutMargin(0, 0, 70, 120, this);
		AxChangeBroadBaseFloating.SetFloatingConfig fl = new AxChangeBroadBaseFloating.SetFloatingConfig(flFl);
		Brb3MainCadScreen broad = GetCadScreenFromBroad2();
		m_flowtingFrame = (Brb3FloatingFrameView)Brb3MainCadScreen.m_baseFloating.PushFloating(fl);
	}

	//----------------------------------------------------------------------
	//●「戻るボタン」
	//----------------------------------------------------------------------
	@Override
	public void onBackPressed() {
		// The default handling ends in finish(), which this class overrides as the back handler.
		super.onBackPressed();
		m_Debug ++;
	}

	//----------------------------------------------------------------------
	//●各メモリ状態にてコールバック
	//----------------------------------------------------------------------
	@Override
	public void onTrimMemory( int level ){
    	// Memory callbacks are only logged, with the thread and level.
    	super.onTrimMemory(level);
    	AppData.SCH2NoToast("th:"+Thread.currentThread().toString()+"【新チェック】#ActFreedP:onTrimMemory" + String.valueOf(level) );
    }
	@Override
	public void onLowMemory() {
    	super.onLowMemory();
        AppData.SCH2NoToast("th:"+Thread.currentThread().toString()+"【新チェック】#ActKensyuu::onLowMemory");
    }

	public void onCreateAfterH3(){
	}
	
	/**
	 * Fills the legend frame with its content, if the frame exists, and refreshes the content
	 * after the frame has laid it out.
	 */
	public void viewKuiHanreiDailogContent(){
		// 直接確認し、開く
		if( m_flowtingFrame != null ){
			m_flowtingFrame.setTitle("杭種マーク凡例");
			final Brb3KuisyuhanreiContents content = new Brb3KuisyuhanreiContents(this);
			m_flowtingFrame.setMainContent(content);
			Consumer<Integer> endCallback = new Consumer<Integer>() {
				@Override
				public void accept(Integer integer) {
					// Closing the legend sets the display setting to 0 and saves the config, so it
					// is not reopened at the next start or file load.
					AppData.m_Configsys.SetPropVal("prop_dispset_kuisyu_hanrei" , "0");
					AppData.m_Configsys.SaveMap();
				}
			};
			m_flowtingFrame.m_EndCallback = endCallback;
			//要素を更新する
			content.post(new Runnable() {
				@Override
				public void run() {
					content.contentUpdate();
				}
			});
		}
	}

	/**
	 * Back-press helper: cancels the first visible GPS sheet found in the window and returns true,
	 * or returns false when none is visible.
	 */
	private boolean closeGpsSheetOnBack() {
		Br3popupGpsMenu gpsSheet = findVisibleGpsSheet(getWindow().getDecorView());
		if (gpsSheet == null) {
			return false;
		}
		gpsSheet.OnCancel();
		return true;
	}

	/**
	 * Depth-first search for a shown GPS sheet. Children are tried from last to first, so the most
	 * recently added match wins.
	 */
	private Br3popupGpsMenu findVisibleGpsSheet(View view) {
		if (view instanceof Br3popupGpsMenu && view.isShown()) {
			return (Br3popupGpsMenu)view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)view;
			for (int i = group.getChildCount() - 1; i >= 0; --i) {
				Br3popupGpsMenu gpsSheet = findVisibleGpsSheet(group.getChildAt(i));
				if (gpsSheet != null) {
					return gpsSheet;
				}
			}
		}
		return null;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}



	//モーダルウインドウ中（JDialogDisableBaser等でタッチ禁止中）
	public boolean isDisable_OfUsingModalWindow()
	{
		// A touch-blocking modal is detected by FLAG_NOT_TOUCHABLE on this window.
		return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
	}
	//IMEキーボード表示中
	public boolean isIMEKeybordVisible()
	{
		// Null insets, for example before the window is attached, count as no keyboard.
		WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
		return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
	}
}
