/*
 * Runs the app's startup checks and hands off to BearAruqPlaceActivity only when they all pass.
 * onCreate checks native memory use, native security setup, permissions, folders and the config
 * data, then onCreateB pushes a Brb3SecuBackground view onto the AxChangeBroadBase3 board. That
 * view's result comes back through CallbackJump_FromBr2SecuBack, then
 * CallbackJump_FromBr2SecuBack1 and onCreateKidoSelectorProcess, which check the stored security
 * code, the OS clock and the usage limit. When a reference time is needed, TimeGet_IntentStart
 * fetches one by GNSS or NTP. Most steps that show a dialog return and resume from the dialog's
 * callback, so the chain runs across callbacks. State is shared through the static m_xApplyMode
 * and the "gpsinfo" config map.
 */
package zallavan.andaruq;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;

import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.basedata.primitive.JLatLonDb;
import zallavan.aruq2017.kidoSecu.Brb3SecuBackground;
import zallavan.aruq2017.kidoSecu.JSecuStatic;
import zallavan.aruq2022.jniclass;
import zallavan.broadsupport3.AxChangeBroadBase3;
import zallavan.broadsupport3.Brb3GettimeInitialView;
import zallavan.broadsupport3.Brb3NtpTsusinView;
import zallavan.broadsupport3.Brb3VersionSecuup;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;


/**
 * Each dialog step ends its method with return, and the next step is called from the dismiss
 * callback, so code after a dialog call must not assume the user has answered.
 */
public class ActSelecterActivity extends AInitialPermissionActivity
{
    public static final String SecuMakeOfHardinfo2_FROMRelease = "aruqv2_releasehardinfo2.txt";
    public static final String SecuMakeOfHardinfo2 = "hardinfo2_aruqv2.txt"; //安全装置作成元ファイル

    /**
     * The finish called here is the override below, so on OS version 31 or higher Back sends
     * OnCancel to the board's current view instead of closing when a view is showing.
     */
    @Override
    public void onBackPressed() {
        if ( jbaseTerminal.m_Os_Version >= 31){
            //Android12以上の場合、OS標準の戻る処理ではなくfinishを呼ぶ
            finish();
        }else{
            super.onBackPressed();
        }
    }

    //USBマスストレージが接続されているかを判定する
    public static boolean isUsbMASS_STORAGE(Context context) {
        // Walks every interface of every attached USB device and returns true at the first one
        // whose class is mass storage; a missing service or any other throwable is logged and
        // reported as false.
        try{ UsbManager usbMgr = (UsbManager)context.getSystemService(Context.USB_SERVICE);
            for (UsbDevice device : usbMgr.getDeviceList().values()) {	//取得したデバイスリストから接続されたストレージを探し出す
                int nCnt =device.getInterfaceCount();
                for(int i=0; i<nCnt;i++ ){
                    String strHisotry=device.getInterface(i).toString();
                    int nClassCode = device.getInterface(i).getInterfaceClass();
                    // Only the interface class decides the result; the string and class code read
                    // just above do not affect it.
                    if( device.getInterface(i).getInterfaceClass()==UsbConstants.USB_CLASS_MASS_STORAGE) {
                        return true;
                    }
                }
            }
            return false;
        }catch(Throwable ex){
            AppData.SCH2(ex.toString());
            return false;
        }
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            int ui_mode= this.getResources().getConfiguration().uiMode;
            // Masking uiMode with UI_MODE_TYPE_MASK keeps only the device-type bits, so night-mode
            // bits cannot change this comparison.
            int mode=  this.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_TYPE_MASK;
            if ( mode == Configuration.UI_MODE_TYPE_NORMAL) {
                m_Debug++;
            }
            // The static keeps the creation time of the first instance in the process, while
            // m_createOnTheTime is set anew for each instance at construction; both go to the
            // identity log below.
            if ( m_stc_createOnTheTime==0){
                m_stc_createOnTheTime= m_createOnTheTime;
            }
            AppBearuqApplication.m_kido_tejun_kakunin_ofID.getIidentityHashCode2("ActSelecterActivity", m_stc_createOnTheTime,m_createOnTheTime);
            // Logs the instance hash only on a fresh start; after PostInterntAruqKido has set
            // m_xApplyMode to 11, later creations skip it.
            if ( AppBearuqApplication.m_xApplyMode ==0){
                String str1=AppBearuqApplication.ObjectToHshcode2026("[ActSelecterActivity]",this );
                AppData.SCH2NoToastmm("ActSelecterActivity#"+ str1 );
            }
        }catch( Throwable ex2){
        }
        //USB接続状態の確認（結果は使用しない）
        jbaseTerminal.isUsbMASS_STORAGE(this.getApplicationContext());
        //外部ストレージが2個以上ある場合は警告
        ArrayList<String> Scards2 =  jbaseTerminal.TerminalGetSDCardCurrentPaths(this);
        // Two or more storage paths only show a warning; startup continues either way.
        if ( Scards2.size() >=2 ){
            Toast.makeText(ActSelecterActivity.this
                    , "外部ストレージが2個あります。\nUSBメモリがある場合、はずすようお願いします。"
                    , Toast.LENGTH_LONG).show();
        }
        // Publishes this instance through a static field; onDestroy clears it only if it still
        // points to this instance.
        m_stcpappPointa=this;
        AppData.SCH2NoToast("\n[■ActSelecterActivity::onCreate()■]");
        //NDK側のメモリ確保量が総メモリの77%を超えていたら強制終了する
        try
        {
            // Both values are byte counts reported by the native libraries; only the first one is
            // compared with the limit, and the second is only logged.
            double dnow = jniclass.MallocAllSizeMainSide();
            double dnow2 = TiffBitmapFactory.MallocAllSize();
            ActivityManager actManager=(ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo=new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            // Bytes are divided by 1024 three times to get GB. For example, totalMem of 4 GB gives
            // a limit of 4 × 0.77 = 3.08 GB, so a native allocation of 3.2 GB triggers the
            // forced-exit dialog.
            double z_Glb1=(double)memInfo.totalMem/1024.0/1024.0/1024.0;
            double z_Glb2=dnow/1024.0/1024.0/1024.0;
            double z_Glb3=dnow2/1024.0/1024.0/1024.0;
            String str="";
            str=String.format( "[TotalMem]%.5fGB"
                    , z_Glb1
            );
            String str_2=String.format( "[NDK_alloc量起動直後]%.5fGB,[2]%.5fGB"
                    , z_Glb2
                    , z_Glb3
            );
            AppData.SCH2NoToast(str);
            AppData.SCH2NoToast(str_2);
            if ( (z_Glb1 * 0.77) < z_Glb2){
                AppData.SCH2NoToast(  "[NDK_alloc非開放？？]強制終了実施" );
                JAlertDialog2.showHaiDismiss(this, "起動警告", "ARUQが内部でメモリを解放していません。このあと強制終了となります。",
                        (bundle, ok_cancel) -> {
                            // The process exits one second after the dialog is dismissed, posted
                            // on the static handler.
                            m_handler.postDelayed(()->{
                                System.exit(0);
                            },1000);
                        });
                // Returning here skips the board view and every later check, so nothing else runs
                // before the process exits.
                return;
            }
        }catch( Throwable ex){
            AppData.SCH2( ex.toString() + "#alloc関係（C側）　メモリチェック Error");
        }
        //0-1.DeviceID辺りを精査
        JTerminalEnviron.isHardInitInfo(this);

        //NDK側のセキュリティ初期化、エラー時はhardinfoファイルを削除する
        StringBuilder strbError=new StringBuilder();
        // CreateSecuNdk reports failure by filling strbError. A non-empty text deletes the
        // hardinfo file under the storage root and shows the reason after 8 seconds on the main
        // looper, but startup still continues.
        jniclass.CreateSecuNdk(this, strbError);
        if ( strbError.toString().compareTo( "") !=0){
            jbaseFile.deleteFile( jbase.CheckSDCard() + SecuMakeOfHardinfo2 );
            new Handler(Looper.getMainLooper() ).postDelayed(()->{
                try{
                   Toast.makeText(this, strbError.toString()+ "\n異常のため、ファイル削除します。"
                           , Toast.LENGTH_LONG ).show();
                }catch(Throwable ex){
                }
            }, 8000);
        }
        // The board must exist before any PushView call and before the finish override reads it,
        // so it is created ahead of every step that can push a view or finish.
        View view=new AxChangeBroadBase3(this);
        ViewGroup.LayoutParams params= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(m_axBroad3Selectin=(AxChangeBroadBase3)view, params);

        //targetSdkVersion=34以上でPermission　直接警告の表示。
        if ( JTerminalEnviron.m_targetSdkVersion >= 34){
            m_Debug++;
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ){
                if ( Environment.isExternalStorageManager() ==false){
                    if ( FullaccessPermissionChange() == true){
                        return;//リターン
                    }
                }
            }
            if ( Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                if(checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    //通知の許可設定へ
                    OsSette_Tuuti_Settei();
                    return;
                }
            }
        }
        //0-5.Permission状況の確認
        if ( PermissionLookStart() ){
            return;  //リターン
        }
        //1-1.フォルダとSAFのチェック
        StringBuilder strbperm=new StringBuilder();
        // A result of 1 stops silently, -1 shows strbperm's text and finishes on dismiss, and any
        // other value continues.
        int xret=CheckFolderAndSAF001( jbase.CheckSDCard() + AppData.DATAFOLDER, strbperm );
        if ( xret ==1){
            m_Debug++;
            return;
        }else if ( xret == -1){
            JAlertDialog2.showHaiDismiss(this, "ERROR", strbperm.toString()
                    , (bundle,f)->{
                        this.finish();
                        m_Debug++;
                    });
            return;
        }
        // Loads the config map that holds SECU_CODE, 端末最新日時, GPS基準タイム and 使用期限確認MSG, which the
        // later checks read; it must come before those reads.
        AppData.m_ConfigInterData.LoadMap( "gpsinfo");
        // Builds a diagnostic log line only; any throwable here is swallowed so logging can never
        // stop startup.
        try
        {
            int xw, xh;
            xw = JTerminalEnviron.m_metrics.widthPixels;
            xh = JTerminalEnviron.m_metrics.heightPixels;
            String strM;
            if (AppData.GetDebugMode() == true)
            {
                strM = "debugger";
            } else
            {
                strM = "release";
            }
            String dispstr = "";
            dispstr = String.format("ActSelecterActivity::onCreate()中部(%d,%d)\r\n[機種名:%s]\r\n[%s]",
                                xw, xh,
                                JTerminalEnviron.m_ModelName,
                                strM);
            try{
                // makeHardInfoOf55StringPase1 is called before makeHardInfoOf55String on the same
                // Android ID; keep this order.
                JSecuStatic.makeHardInfoOf55StringPase1(JTerminalEnviron.GetAndroidID());
                dispstr +="\nHardInfo:" + JSecuStatic.makeHardInfoOf55String( JTerminalEnviron.GetAndroidID() );
            }catch(Throwable ex){
            }
            dispstr += "\nApplyVersion:2026/11/18";
            AppData.SCH2NoToast(dispstr);
        }catch(Throwable ex){
        }
        //1-3.基本フォルダチェック
        String strsa=initFolder();
        // initFolder returns an empty string on success; any other text is fatal, shown briefly
        // before finishing.
        if ( strsa.compareTo( "") != 0){
            //リターン表示
            android.widget.Toast.makeText(this, strsa, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //2--------------------Status等のDBチェック
        StringBuilder stError_aruq25=new StringBuilder();
        // Datainitial returning false with the text "config_backup_look" stops without a dialog,
        // and any other false text is shown before finishing. True with a text other than
        // "success" is only a notice, and onCreateB runs after it is dismissed.
        if ( AppData.Datainitial( stError_aruq25) == false){
            if ( stError_aruq25.toString().compareTo("config_backup_look")==0 ){
                return;
            }else {
                JAlertDialog2.showHaiDismiss(this, "Err確認"
                        , stError_aruq25.toString()
                        , new Dismiss2() {
                    @Override public void DissmasFunction(Bundle datain
                            , boolean okcancel) {
                        finish();
                    }
                });
                return;
            }
        }else{
            if ( stError_aruq25.toString().compareTo("success") != 0){
                JAlertDialog2.showHaiDismiss(this, "確認"
                        , stError_aruq25.toString()
                        , new Dismiss2(){
                    @Override public void DissmasFunction(Bundle datain
                            , boolean okcancel) {
                        onCreateB();
                    }
                });
                return;
            }
        }
        onCreateB();
    }
    //onCreateの後半
    protected void onCreateB()
    {
        // A non-zero m_xApplyMode means this is not a first start in the process. Mode 11, set by
        // PostInterntAruqKido, relaunches the next activity at once and skips every security
        // check; any other non-zero mode just returns after the beep.
        if ( AppBearuqApplication.m_xApplyMode != 0) {
           jbase.Beep2(0);
            if (AppBearuqApplication.m_xApplyMode ==  11){
                AppData.SCH2NoToastmm("ActSelecterActivity:ショートカットによる再始動（と思う）");
                AutoExecIntent(0);
            }
            return;
        }
        AppData2.m_stc_demo_mode = false;
        //3-1.kido制限のチェック
        m_axBroad3Selectin.PushView(Brb3SecuBackground.class.getName());
        Brb3SecuBackground getBr=(Brb3SecuBackground)m_axBroad3Selectin.GetCurrentView();
        return;
    }
    /**
     * arg_dete of -1 is the normal result. With a usage limit active, the code read from the
     * security file must match SECU_CODE in the config before the clock check; an empty SECU_CODE
     * or a mismatch clears the saved area, so a new reference time will be required.
     */
    public void CallbackJump_FromBr2SecuBack(int arg_dete)
    {
        if ( arg_dete == -1 && AppBearuqApplication.m_optionFlag.GetUseLimit(null)){
            //3-1+v2.Secuファイルの読み取りコードとINIに保存したコードの一致判定
            String strSecuFileRead= JSecuStatic.LoadGetSecuReadCode( jbase.CheckSDCard() + SecurityFileName );
            String strSecuINI=AppData.m_ConfigInterData.GetPropString( "SECU_CODE");
            if ( strSecuINI.compareTo("") == 0) {
                AppData.SCH2NoToastmm("SECU_CODE相違チェックROOT1");
                JSecuStatic.saveAreaClear();
                CallbackJump_FromBr2SecuBack1( arg_dete);
            }else if ( strSecuFileRead.compareTo( strSecuINI) !=0){
                AppData.SCH2NoToastmm("SECU_CODE相違チェックROOT2");
                JAlertDialog2.showHaiDismiss(this, "確認"
                        , String.format("以前使用していた[%s]のセキュリティ内容が変更されました。\n有効期限確認の基準日時の取得が必要になります。"
                           , SecurityFileName)
                        , (bundel,ok)->{
                            JSecuStatic.saveAreaClear();
                            CallbackJump_FromBr2SecuBack1(arg_dete);
                        });
                return;
            }else{
                //OSの時計がさかのぼっていないかチェック
                AppData.SCH2NoToastmm("SECU_CODE相違チェックROOT3");
                long z_lastcpuse=AppData.m_ConfigInterData.GetPropLong("端末最新日時");
                // Zero means no last-use time is stored, so the clock-rollback test is skipped.
                if ( z_lastcpuse != 0){
                    long z_now=SYSTEMTIME.GetLocalTimeF();
                    // The difference of two GetLocalTimeF values is divided by 10,000,000 to get
                    // seconds, as the trailing note says.
                    long z_sa_sec=(z_now-z_lastcpuse)/10000000L;//秒
                    // A current time earlier than the stored last-use time means the clock went
                    // backwards, so the saved area is cleared before continuing.
                    if ( z_now<z_lastcpuse){
                        JAlertDialog2.showHaiDismiss(this, "確認"
                                , String.format("OSの時計が手動変更されたようですので\n"
                                        +"有効期限確認の基準日時の取得が必要になります。"
                                        , SecurityFileName)
                                , (bundel,ok)->{
                                    JSecuStatic.saveAreaClear();
                                    CallbackJump_FromBr2SecuBack1(arg_dete);
                                });
                        return;
                    }
                }
                CallbackJump_FromBr2SecuBack1(arg_dete);
                return;
            }
        } else {
            CallbackJump_FromBr2SecuBack1( arg_dete);
        }
    }
    /**
     * Routes on arg_dete: -1 runs the limit checks, 2 starts demo mode, and any other value
     * finishes.
     */
    public void CallbackJump_FromBr2SecuBack1(int arg_dete) {
        if ( arg_dete == -1){
            // Without a usage limit the saved area is cleared and the expiry notices run, and they
            // launch at once when GetUseLimit is false.
            if ( AppBearuqApplication.m_optionFlag.GetUseLimit(null) == false){
                AppData.SCH2NoToastmm("期限なし実行");
                JSecuStatic.saveAreaClear();
                onCreateKidoSelectorProcess();
                return;
            }
            StringBuffer cpMessage=new StringBuffer();
            // When the limit check fails, a message that starts with the expiry text offers a
            // second button that pushes Brb3VersionSecuup in place of closing; any other failure
            // text only finishes.
            if ( JSecuStatic.TimeCheckMes(SYSTEMTIME.GetLocalTime(), cpMessage) == false){
                JSecuStatic.saveAreaClear();
                // indexOf returning 0 means the message starts with the text; the same text later
                // in the message does not count.
                int z_dete=cpMessage.toString().indexOf( "ライセンス有効期限を過ぎています");
                if ( z_dete == 0){
                    AppData.SCH2NoToastmm( "ライセンス有効期限を過ぎています");
                    JAlertDialog2.showMessageType2Dismiss(this, "期限情報"
                            , cpMessage.toString() + "\n"
                                    + "期限延長確認のサーバリクエストを試みる場合、起動secuV2をタップしてください。"
                            , "終了"
                            , "起動secuV2"
                            , new Dismiss2(){
                                @Override public void DissmasFunction(Bundle datain, boolean okcancel) {
                                    if ( JAlertDialog2.isOk(datain,okcancel) ){
                                        ActSelecterActivity.this.finish();
                                    }else{
                                        //起動secuV2【割り込み】
                                        Brb3VersionSecuup getBr2=(Brb3VersionSecuup)m_axBroad3Selectin.PushView(Brb3VersionSecuup.class.getName(), false);
                                        getBr2.m_ActSelect_DousaMode=true;
                                        m_Debug++;
                                    }
                                }
                            });
                }else{
                    JAlertDialog2.showHaiDismiss(this, "期限情報"
                        , cpMessage.toString()
                        , new Dismiss2(){
                            @Override public void DissmasFunction(Bundle datain, boolean okcancel) {
                                //期限切れのため終了
                                ActSelecterActivity.this.finish();
                            }
                        });
                }
                return;
            }
            // An empty GPS基準タイム means no reference time has been taken yet, and
            // GetUseKadouTimeLimitOK3 returning 0 means the grace period is over. Both ask for a
            // new reference time.
            String stRekison=AppData.m_ConfigInterData.GetPropString("GPS基準タイム");
            int z_kijun=JSecuStatic.GetUseKadouTimeLimitOK3();
            if ( stRekison.compareTo("") == 0)
            {
                //規準日時が未取得
                AppData.SCH2NoToastmm( "[初回チェック]");
                JAlertDialog2.showHaiDismiss(this, "確認"
                        , "[初回チェック]\nARUQ V2の有効期限チェックのため規準日時を取得することが必要です。"
                        , (bundle, okkansel) -> {
                            // Posting lets the dismiss callback return before the method-selection
                            // dialog is built.
                            m_handler.post(() -> {
                                TimeGet_IntentStart();
                            });
                        });
                return;
            } else if ( z_kijun==0){
                AppData.SCH2NoToastmm("猶予期限切れ");
                JSecuStatic.saveAreaClear();
                JAlertDialog2.showHaiDismiss(this, "確認"
                        , "ARUQ V2の有効期限チェックのため規準日時を取得することが必要です。"
                        , (bundle,okcancel)->{
                            m_handler.post(()-> {TimeGet_IntentStart();});
                        });
                return;
            }
            AppData.SCH2NoToastmm( "■■■　通常起動 ■■■");
            onCreateKidoSelectorProcess();
        } else if ( arg_dete == 2){
            //Demo開始
            AppData2.m_stc_demo_mode =true;
            DemoKido();
        } else{
            finish();
        }
    }
    //3-2.使用期限の残り日数を確認して必要なら通知し、起動処理へ進む
    protected void onCreateKidoSelectorProcess()
    {
        // GetUseLimit fills kijyun with the limit date; false means no limit applies, so the app
        // launches at once.
        SYSTEMTIME kijyun=new SYSTEMTIME();
        if ( AppBearuqApplication.m_optionFlag.GetUseLimit( kijyun) == false){
            AutoExecIntent(0);
            return;
        }
        boolean z_isKadou;
        String strMes2="";
        JInteger ima_day=new JInteger(0);
        // isGetUseKadouMonth reports through ima_day how many days remain before a new reference
        // time is needed. For example, with ima_day at 10 and GetTimeSa of today plus 10 days
        // against kijyun being positive, the notice asks for the time within 10 days.
        z_isKadou=JSecuStatic.isGetUseKadouMonth( ima_day );
        if ( z_isKadou)
        {
            SYSTEMTIME tosho=SYSTEMTIME.GetLocalTime();
            long z_sa_sec;
            tosho.AddDay(ima_day.GetValue());
            z_sa_sec=SYSTEMTIME.GetTimeSa(tosho, kijyun);
            if ( z_sa_sec > 0)
            {
                strMes2=String.format( "\n有効期限のチェックのために規準時刻の取得が必要です。\n[%d日]以内に規準時刻を取得してください。\n「ライセンス情報確認」から可能です。"
                        , ima_day.GetValue());
            }else{
                m_Debug++;
                strMes2="";
            }
        }
        //期限の31日前から通知
        SYSTEMTIME tosho=SYSTEMTIME.GetLocalTime();
        // GetTimeSa_Day gives the days from today to kijyun; 31 or fewer triggers the
        // licence-period notice.
        int z_limitOver=SYSTEMTIME.GetTimeSa_Day(tosho,kijyun , true);
        if ( z_limitOver <=31){
            String strMES5;
            strMES5=AppData.m_ConfigInterData.GetPropString("使用期限確認MSG");
            String strYMD=tosho.toStringYMD(null);

            // The notice appears at most once a day: today's date string is compared with the one
            // stored in 使用期限確認MSG. For example, with 20 days left, the first start of the day
            // shows the dialog and a second start that day launches directly.
            if ( strYMD.compareTo( strMES5 ) != 0){
                JAlertDialog2.showHaiDismiss(this, "使用期限確認"
                        , String.format("ライセンス利用期間があと%d日となりました。\n取扱店にご連絡いただき更新の手続きをお願いします。"
                                , z_limitOver) + strMes2
                        , (datain,ok_cancel)->{
                            AutoExecIntent(0);
                        });
                // The date is stored and the map saved when the dialog opens, not when it is
                // dismissed, so a start that ends without dismissing still counts as notified.
                AppData.m_ConfigInterData.SetPropVal("使用期限確認MSG", strYMD);
                AppData.m_ConfigInterData.SaveMap( "gpsinfo");
                return;
            }
        } else {
            // More than 31 days left shows only the reference-time notice, with the same
            // once-a-day rule; strMes2 may be empty here when the time gap was not positive.
            if ( z_isKadou){
                String strMES5;
                strMES5=AppData.m_ConfigInterData.GetPropString("使用期限確認MSG");
                String strYMD=tosho.toStringYMD(null);

                if ( strYMD.compareTo( strMES5 ) != 0){
                    JAlertDialog2.showHaiDismiss(this, "使用期限チェック判定"
                            , strMes2
                            , (datain,ok_cancel)->{
                                AutoExecIntent(0);
                            });
                    AppData.m_ConfigInterData.SetPropVal("使用期限確認MSG", strYMD);
                    AppData.m_ConfigInterData.SaveMap( "gpsinfo");
                    return;
                }
            }
        }
        //期限OKの場合はここにきている起動処理
        AutoExecIntent( 0 );
    }
    /**
     * Only mode 0 leads to a launch; any other mode does nothing.
     */
    protected void AutoExecIntent(int imode)
    {
        AutoExecIntent2(imode);
    }
    protected void AutoExecIntent2(int imode)
    {
        Handler handler=new Handler();
        if ( imode == 0){
            PostInterntAruqKido( 10 );
        }
    }
    //BearAruqPlaceActivityを遅延起動して自身は終了する
    protected void PostInterntAruqKido(int interval )
    {
        // Setting mode 11 before the launch makes any later onCreate of this activity in the
        // process take the quick relaunch path in onCreateB.
        AppBearuqApplication.m_xApplyMode=11;
        Handler handler=new Handler();
        // After interval milliseconds, starts BearAruqPlaceActivity. A start failure is swallowed,
        // and finish still runs through the override, so a view still on the board gets OnCancel
        // instead.
        handler.postDelayed(new Runnable(){ @Override public void run(){
            Intent i = new Intent(ActSelecterActivity.this,BearAruqPlaceActivity.class);
            try{
                ActSelecterActivity.this.startActivity( i );
            }catch ( Throwable ex){
                m_Debug++;
            }
            ActSelecterActivity.this.finish();
            return;
        }}, interval);
    }
    //1-3.基本フォルダチェック
    protected String  initFolder(){
        StringBuilder strberror=new StringBuilder();
        // A false result is fatal and returns the message. True with a message is a warning that
        // is logged and shown, and an empty string is still returned.
        boolean z_env=AppData.CheckCreateFolder(strberror);
        if ( z_env ==false){
            AppData.SCH2DT( strberror.toString() );
            return strberror.toString();
        }else if ( strberror.toString().compareTo("")!=0){
            AppData.SCH2DT( strberror.toString() );
            Toast.makeText(this, strberror.toString(), Toast.LENGTH_SHORT ).show();
        }
        return "";
    }
    //規準日時の取得方法
    public static final String TIMETYPE_GPS="端末のGNSSで時間を取得";
    public static final String TIMETYPE_NTP="インターネットで取得";
    protected void TimeGet_IntentStart()
    {
        // Lists GNSS, NTP and cancel. GNSS pushes Brb3GettimeInitialView with
        // m_gps_getTimeCallback, NTP pushes Brb3NtpTsusinView with an inline callback, and cancel
        // finishes after a notice.
        SYSTEMTIME pre=new SYSTEMTIME();
        AppBearuqApplication.m_optionFlag.GetUseLimit( pre);
        CharSequence[] items={ TIMETYPE_GPS, TIMETYPE_NTP, "キャンセル"};
        AlertDialog.Builder aa=new AlertDialog.Builder(this);
        aa.setTitle("ARUQ　V2有効期限認証を行います。規準日時の取得方法を選択")
                .setItems(items,  new DialogInterface.OnClickListener(){
                    @Override public void onClick(DialogInterface dialog, int which) {
                        CharSequence strTSUSIN=items[which];
                        // The == comparison works because items holds these same constant objects,
                        // so a label rebuilt as a new string would not match.
                        if ( strTSUSIN==TIMETYPE_GPS)
                        {
                            try {
                                Brb3GettimeInitialView getBr=(Brb3GettimeInitialView)m_axBroad3Selectin.PushView(Brb3GettimeInitialView.class.getName());
                                getBr.SetCallBack( m_gps_getTimeCallback);
                            }catch( Throwable ex){
                                AppData.SCH2( ex.toString());
                            }
                        } else if ( strTSUSIN == TIMETYPE_NTP) {
                            try {
                                Brb3NtpTsusinView  getBr = (Brb3NtpTsusinView) m_axBroad3Selectin.PushView(Brb3NtpTsusinView.class.getName());
                                getBr.m_callback = new JSimpleCallback.JSimpleCallbackString() {
                                    @Override
                                    public void CallbackJump(String strTime) {
                                        String strMSG="";
                                        // The NTP view reports failure by a string starting with
                                        // "error" or "cancel"; anything else is passed on as the
                                        // time text.
                                        if ( strTime.indexOf("error") ==0){
                                            strMSG="エラーが発生しました。\n当アプリは起動できません。";
                                        }else if ( strTime.indexOf("cancel")==0){
                                            strMSG="キャンセルしました。\n当アプリは起動できません。";
                                        }else{
                                            ResultSuccessFunctionGNSSNTP( strTime );
                                            return;
                                        }
                                        JAlertDialog2.showHaiDismiss(ActSelecterActivity.this, "確認", strMSG, (bundle,ok)->{
                                            finish();
                                        });
                                    }
                                };
                            }catch( Throwable ex){
                                AppData.SCH2( ex.toString());
                            }
                        }else{
                            JAlertDialog2.showHaiDismiss(ActSelecterActivity.this, "確認",
                                "起動せず終了します", (bundle,ok)->{
                                finish();
                            });
                        }
                    }});
                // Touches outside the list do not dismiss it.
                aa.show().setCanceledOnTouchOutside(false);
    }
    //GNSS/NTPで時刻取得に成功した後の期限判定
    protected void ResultSuccessFunctionGNSSNTP(String strtime)
    {
        StringBuffer strMSg=new StringBuffer();
        SYSTEMTIME targetTime=new SYSTEMTIME();
        // The incoming text must be in the form ParseTime2 reads; the GNSS path builds it with
        // toStringS2 for this reason.
        targetTime.ParseTime2(strtime);
        // The fetched time is first checked against the local clock; a failure message finishes
        // without touching the saved area.
        if ( JSecuStatic.TimeCheckKijun_VS_LocalTime(targetTime, strMSg) == false)
        {
            JAlertDialog2.showHaiDismiss(ActSelecterActivity.this, "確認", strMSg.toString()
                    , (bundle,ok)->{
                        finish();
                    });
            return;//リターン
        }
        //正常なので規準時刻設定
        if ( JSecuStatic.TimeCheckMes(targetTime , strMSg)){
            //規準ができて期限内にいる
            String SST=targetTime.toString();
            int isa_day=JSecuStatic.saveAreaNewContetUpsaverSYS(targetTime, null);
            JAlertDialog2.showHaiDismiss(this,  "有効期限内使用の判定を更新"
                    , String.format("アプリ有効期限内の日時チェック不要日数を[%d日]で更新しました。", isa_day)
                    , (bundle, ok)->{onCreateKidoSelectorProcess();});
            return;
        }else
        {
            // This prefix ends with a full stop, unlike the one at the earlier expiry check, and
            // it must appear at index 0.
            int z_dete=strMSg.toString().indexOf( "ライセンス有効期限を過ぎています。");
            if ( z_dete == 0){
                JAlertDialog2.showMessageType2Dismiss(this, "期限情報"
                        , strMSg.toString() + "\n"
                        + "期限延長確認のサーバリクエストを試みる場合、起動secuV2をタップしてください。"
                        , "終了"
                        , "起動secuV2"
                         , new Dismiss2(){
                            @Override public void DissmasFunction(Bundle datain, boolean okcancel) {
                                if ( JAlertDialog2.isOk(datain,okcancel) ){
                                    ActSelecterActivity.this.finish();
                                }else{
                                    //起動secuV2【割り込み】
                                    Brb3VersionSecuup getBr=(Brb3VersionSecuup)m_axBroad3Selectin.PushView(Brb3VersionSecuup.class.getName(),false);
                                    getBr.m_ActSelect_DousaMode=true;
                                    m_Debug++;
                                }
                            }
                        });
            }else{
                JAlertDialog2.showHaiDismiss(this, "期限情報(2)"
                        , strMSg.toString()
                        , new Dismiss2(){
                            @Override public void DissmasFunction(Bundle datain, boolean okcancel) {
                                //期限切れのため終了
                                ActSelecterActivity.this.finish();
                            }
                        });
            }
            return;
        }
    }
    //----------------------------------------
    public static Activity m_stcpappPointa=null;
    /**
     * Counter bumped at several branch points; no logic here depends on its value.
     */
    static int m_Debug=0;
    static long m_stc_createOnTheTime=0L;
    /**
     * Created when the class loads, so it is bound to the looper of that thread; used for the
     * delayed exit and the time-selection post.
     */
    public static Handler m_handler=new Handler();
    public static final String SecurityOLDFileName="androidaruq.sc5";
    /**
     * Read from the storage root at the SECU_CODE check and named in the mismatch dialog.
     */
    public static final String SecurityFileName="androidaruq2.sc5";
    @Override protected void onDestroy() {
        super.onDestroy();
        // Comparing with this keeps a newer instance's pointer from being cleared by an older
        // instance's destroy.
        if ( m_stcpappPointa == this)
        {
            m_stcpappPointa=null;
        }
    }
    protected void superfinish(){
        // Closes the activity without the board check in the finish override.
        super.finish();
    }//*.FINISHがCancel通知を見るようにする.
    /**
     * Unless m_direct_finish is set or the board has no current window, this does not close
     * anything: it passes the request to the current view's OnCancel. So finish calls from dialogs
     * turn into a cancel while a view is pushed.
     */
    @Override public void finish(){
        if ( this.m_direct_finish){
            super.finish();
            return;
        }
        int z_dete=m_axBroad3Selectin.GetBroadCurrentWindowClassName().compareTo("");
        if ( z_dete == 0){
            super.finish();
            return;
        }
        m_axBroad3Selectin.GetCurrentView().OnCancel();
    }
    /**
     * When true, finish closes at once, bypassing the board.
     */
    public boolean m_direct_finish=false;
    public AxChangeBroadBase3 m_axBroad3Selectin=null;
    /**
     * Set when each instance is constructed and logged with the static first-creation time in
     * onCreate.
     */
    long m_createOnTheTime=SYSTEMTIME.GetLocalTimeF();
    private boolean m_non_install_gettimeaccesser1=false;
    //-----------------------------------------------------------
    JSimpleCallback.JSimpleCallbackOutCollection m_gps_getTimeCallback=new JSimpleCallback.JSimpleCallbackOutCollection() {
        @Override
        public void CallbackJump(Object... args) {
            try{
                Long longResult;
                JLatLonDb pst;
                if ( args.length == 2 )
                {
                    longResult=(Long)args[0] ;
                    pst=(JLatLonDb)args[1];
                }else{
                    //おかしい
                    return; //リターン
                }
                ActSelecterActivity.m_Debug++;
                if (longResult == null)//gpsnull
                {
                    JAlertDialog2.showHaiDismiss(ActSelecterActivity.this, "確認", "キャンセルしました。\n当アプリは起動できません。", (bundle, ok) -> {
                        ActSelecterActivity.this.finish();
                    });
                } else if (longResult == (long) -1)//不正なGNSS
                {
                    JAlertDialog2.showHaiDismiss(ActSelecterActivity.this, "確認", "不正なGNSSを検知しました。\n当アプリは起動できません。", (bundle, ok) -> {
                        ActSelecterActivity.this.finish();
                    });
                } else {
                    long gpsTime2 = (long) longResult;
                    SYSTEMTIME gpstime_sys = SYSTEMTIME.FileTimeToSystemTime( (long)longResult);
                    // toStringS2 produces the text that ResultSuccessFunctionGNSSNTP parses with
                    // ParseTime2, so these two formats must stay matched.
                    String str2 = gpstime_sys.toStringS2();
                    ResultSuccessFunctionGNSSNTP(str2);
                    return;
                }
            }catch(Throwable ex){
                // A failed cast or any other throwable ends the activity through the finish
                // override.
                ActSelecterActivity.this.finish();//
            }
        }};
    /**
     * Called when arg_dete is 2, right after m_stc_demo_mode is set to true; the body is empty.
     */
    public void DemoKido()
    {
        //Demo専用
    }

}
