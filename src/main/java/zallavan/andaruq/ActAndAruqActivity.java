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

import androidx.appcompat.widget.Toolbar;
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
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.PlaySound;
import selleNo.be.hm.base2.SYSTEMTIME;
import java.util.ArrayList;
import java.util.HashMap;

public class ActAndAruqActivity extends AiBearAruqZanteiActivity implements  SensorEventListener {


    //▼▼▼▼▼要約「定数」▼▼▼▼▼
    static int m_Debug = 0;

    static long m_stc_createOnTheTime = 0;
    public static final String m_version = "2026/11/18";

    public static final String m_verUp_KakuinHttpUrl = "https://www.vendor.example/update/readversion.txt";
    public static final String m_androidFileManager_apk_Url = "https://files.example/filemanager__android_3_6_0.apk";
    //▲▲▲▲▲要約「定数」▲▲▲▲▲

    //▼▼▼▼▼▼要約「ハンドラ」▼▼▼▼▼▼
    static public Handler m_handler = new Handler(Looper.getMainLooper());
    //▲▲▲▲▲▲要約「ハンドラ」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「シングルトン」▼▼▼▼▼▼
    static public volatile ActAndAruqActivity m_stcpappPointa; //staticでポインターを取っている
    //▲▲▲▲▲▲要約「シングルトン」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「凍結」▼▼▼▼▼▼
    int er = 0;
    protected boolean m_OnPauseingUpdateSave_Enable = false;
    boolean m_BackupOfNotTapping = false;

    boolean m_AppEndFinished = false;

    public boolean m_onPause_StrongOfNoSave = false;
    boolean m_OnPauseingFlag = false;

    //▲▲▲▲▲▲要約「凍結」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「線形」▼▼▼▼▼▼
    Runnable m_InitialTimerZ=null;
    //▲▲▲▲▲▲要約「線形」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「3Dポインタ--------------------------」▼▼▼▼▼▼
    public  Aruq2DBase m_Aruq2DContenaView=null;
    //▲▲▲▲▲▲要約「3Dポインタ--------------------------」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「Sound」▼▼▼▼▼▼
    public PlaySound m_PlaySoundPeek=null;
    //▲▲▲▲▲▲要約「Sound」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「ダイアログ」▼▼▼▼▼▼
    public static final int DIALOG_YES_NO_MESSAGE=1;
    public JDialogToastWaiter m_ModalToast=new JDialogToastWaiter();
    //▲▲▲▲▲▲要約「ダイアログ」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「コンテキスト」▼▼▼▼▼▼
    public ActzContextMenuSupport m_ContextSupporter=new ActzContextMenuSupport();

    /**
     * Pairs the menu item names with one callback shared by all of them.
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
    private int nmmProgresCounter=0;
    //▲▲▲▲▲▲要約「progress Counter」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「メニュー」▼▼▼▼▼▼
    public ContextMenuStruct m_ContextMenuSette2014=null;
    static private boolean m_developByactivityDelMode = false;

//▲▲▲▲▲▲要約「メニュー」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「テスト」▼▼▼▼▼▼

    int test_menu_mode=0;
    byte[] m_testAlloc = null;
 //▲▲▲▲▲▲要約「テスト」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「リザルト」▼▼▼▼▼▼
    protected static int now_Resultnumber=0;


    //▲▲▲▲▲▲要約「リザルト」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「menuProcessing」▼▼▼▼▼▼
    int m_menuPrapikitter=0;


    //▲▲▲▲▲▲要約「menuProcessing」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「加速度センサー」▼▼▼▼▼▼
    private boolean m_resumeInternalHouiSensor = false;
    //▲▲▲▲▲▲要約「加速度センサー」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「テスト」▼▼▼▼▼▼
    private double m_AutoHoui=0;

    long m_finish_starttime=0;

    //▲▲▲▲▲▲要約「テスト」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「GPS」▼▼▼▼▼▼
    boolean m_alert_of_liseOnGps = true;
    Runnable m_GpsTimer2012 = null;
    int m_noGosMessage_toast_count = 0;
    long m_noGosMessage_toast_count2 = 0;
    long m_NotmalGetTimerCount = 0;
    //▲▲▲▲▲▲要約「GPS」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「Broad3」▼▼▼▼▼▼
    public Brb3FloatingFrameView m_flowtingFrame =null;

    //▲▲▲▲▲▲要約「Broad3」▲▲▲▲▲▲

    //▼▼▼▼▼▼要約「waitダイアログ鍵処理」▼▼▼▼▼▼
    ProgressDialog m_wait = null;
    //▲▲▲▲▲▲要約「waitダイアログ鍵処理」▲▲▲▲▲▲
    //▼▼▼▼▼▼要約「自動バックアップ」▼▼▼▼▼▼
    long m_createOnTheTime = SYSTEMTIME.GetLocalTimeF();
    byte[] mitame = null;
    private long m_savedTimebackupTime = 0;
    boolean initbak = false;
    boolean m_init_subfolder_noSaveMessage = false;
    boolean m_init_strage_bacuparea_small_noSaveMessage = false;
    boolean m_initidayCr = true;
    Runnable m_AutoBackupIntervler = new Runnable() {
        @Override
        public void run() {
            // The interval is counted from the first tick, not from field creation, so the first
            // backup comes one full interval after the timer starts.
            if (m_savedTimebackupTime == 0)
                m_savedTimebackupTime = SYSTEMTIME.GetLocalTimeF();

            if (isDisable_OfUsingModalWindow()==true) //モーダルウインドウ中
            {
                // Every early exit must repost itself. A plain return would stop the backup timer
                // for good.
                m_handler.postDelayed(this, 30000);
                return;
            }
            if (isIMEKeybordVisible()) {
                //IMEキーボード表示中は待つ
                m_handler.postDelayed(this, 10000);
                return;
            }

            if (m_BackupOfNotTapping) {
                m_handler.postDelayed(this, 60000);
                m_Debug++;
                return;
            }
            // The flag is set before any backup check, so the next tick only reschedules until
            // something else clears it. Without a clear, no later time backup runs.
            m_BackupOfNotTapping = true;
            if (AppData.m_Configsys.GetPropBoolean("timeBackupEnable")) {
                // While a new-file, file-open or autopolygon confirm view is current, backup waits
                // a minute and rechecks.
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
                // Stored setting times ten minutes; 10*60*1000000 is ten minutes only if
                // GetLocalTimeF counts microseconds, so this and the difference below must share
                // its unit. A setting of 3 gives 1,800,000,000.
                long timeBackup = AppData.m_Configsys.GetPropInt("timeBackupEnableInterval") * 10 * 60 * 1000000L;//単位：１０分
                long onoff = SYSTEMTIME.GetLocalTimeF() - m_savedTimebackupTime;
                if (AppBearuqApplication.m_NowingAutoBackupStopper ==true)
                    m_Debug++;
                // Because && binds tighter than ||, initbak forces a backup even inside the
                // interval and even while m_NowingAutoBackupStopper is set.
                if ((onoff > timeBackup && AppBearuqApplication.m_NowingAutoBackupStopper ==false) || //ａｓｙｎｃタスク起動中は待つ
                        initbak == true) {
                    initbak = false;

                    AppData.SCH2NoToast("DocumentSaveBackupStCallB from m_AutoBackupIntervler(POST)");
                    // A result of -1 keeps the old start time and retries in 8 seconds. Any other
                    // result restarts the interval from now.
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
     * Keyed by request code, alongside m_test, and handed back to the matching
     * JActivityResultCallback.
     */
    protected HashMap<Integer, Object> m_IntentResultInnerObject=new HashMap<Integer, Object>();//コールバック時に戻すオブジェクト格納庫

    private SensorManager manager = null;
    public interface JActivityResultCallback{
        void CallbackJump(int requestCodef, int resultCode, Intent data,Object inActIntentResultInnerObject );
    }
    //▲▲▲▲▲▲要約「ファイルメニュー」▲▲▲▲▲▲

       //▼▼▼▼▼▼要約「画面キャブション」▼▼▼▼▼▼
    public int m_CaptionHeight=0;
    //▲▲▲▲▲▲要約「画面キャブション」▲▲▲▲▲▲
    //▼▼▼▼▼▼要約「GPS測距」▼▼▼▼▼▼
    boolean m_Location2execs=false;
    public GpsCountMaxBuffer m_GpsCountMaxBuffer=new GpsCountMaxBuffer();

    //▲▲▲▲▲▲要約「GPS測距」▲▲▲▲▲▲
    //▼▼▼▼▼▼要約「@@@旧GPS」▼▼▼▼▼▼
    public long m_time_sa_keisoku_start = 0;
    public long m_time_sa_keisoku_end2 = 0;

    public MenuDrawerCommandProcess m_drawMenuProcessing=null;
    private String m_CaptionTitleHoldName;
    public GpsNoLookKigenDecrimentTimer m_NoGpsLookTimer = new GpsNoLookKigenDecrimentTimer();

    ASignalControlBtCompass m_btCompass = null;
    public  ASignalControlBtCompass GetASignalControlBtCompass(){
        return m_btCompass;

    }



    //▼▼▼▼▼▼要約「ＣＡＤ・マイクローゾーン」▼▼▼▼▼▼

    public boolean m_isViewOnlineMapMsgMin = false;
    public boolean m_isViewOnlineMapMsgMax=false;
    public Br3MockToolMenu.ToolMenuVisibleType m_bottomToolMenuInitData = Br3MockToolMenu.ToolMenuVisibleType.FILE;
    /**
     * Rebuilds the toolbar title from the current view and the last-used file. A non-empty view
     * title overrides the default and drops the navigation icon.
     */
    public void SetTitle2(){

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        AxViewBase3 x=m_axBroad3Change.GetCurrentView();
        View v = findViewById(R.id.icon_haguruma2025);
        v.setVisibility(View.INVISIBLE);

        // The exact class names are compared, so a subclass of Brb3MainCadScreen leaves the icon
        // hidden, unlike instanceof.
        if(x.getClass().getName().compareTo(Brb3MainCadScreen.class.getName())==0)//CAD画面のときだけ表示
            v.setVisibility(View.VISIBLE);//見える

        String xSetTitle = x.SetTitleBX3();

        // The toolbar's first navigation icon is kept in a view tag on the first call, before any
        // view title can clear it at the setNavigationIcon(null) below, so the no-title branch can
        // restore it.
        Drawable navi = (Drawable) toolbar.getTag(R.id.init_layout_initial_drawableholder);
        if(navi==null){
            navi=toolbar.getNavigationIcon();
            toolbar.setTag(R.id.init_layout_initial_drawableholder,navi);

        }

        String title2="";

        String fileNameNozomu = AppData.m_Configsys.GetPropString("最終使用ファイル名");
        // With no last-used file name, the title is the held caption alone, with no brackets.
        if (fileNameNozomu.compareTo("") == 0) {
            title2 = String.format("%s", m_CaptionTitleHoldName);
        } else {
            // A name whose FileCutter3 mode-2 part is ".arq", in any case, is shown in its mode-4
            // form.
            if (jbaseFile.FileCutter3(fileNameNozomu,2).toLowerCase().compareTo(".arq") == 0) {

                fileNameNozomu = jbaseFile.FileCutter3(fileNameNozomu, 4);
            }
            title2 = String.format("%s[%s]", m_CaptionTitleHoldName, fileNameNozomu);
        }

        if(xSetTitle.compareTo("")!=0) {
            //ビューのタイトル指定がある場合は上書き表示する
            toolbar.setNavigationIcon(null);
            // "<現状維持>" in the view title stands for the default title built above.
            title2=xSetTitle.replace("<現状維持>",title2);

            //ファイル名
            if(title2.indexOf("@")!=-1) {
                // "@" becomes a space plus the file name. With an empty name it becomes a single
                // space.
                title2=title2.replace("@"," "+fileNameNozomu);
            }
            //バッチリンカーボタン
            View batchC = findViewById(R.id.intertool_bat_liner_btn1);
            batchC.setVisibility(View.VISIBLE);
            // "§" is removed from the text and hides the batch button, which is otherwise shown
            // whenever a view title exists.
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



}
