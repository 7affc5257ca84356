package zallavan.andaruq;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.core.util.Consumer;

import zallavan.aruq2017.base3.ConsumerRenzoku;
import zallavan.aruq2017.base3.JDialogToastWaiter;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininputReEdit;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.operation3.cmHen3CompassSOperation;
import zallavan.aruq2017.operation3.cmHen3LineMakeOperation;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.broadsupport3.Brb3PropRasterSettei_Sub_Re_Set_sub;
import zallavan.broadsupport3.Brb3PropSetteiIconsAll;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JLong;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Main activity. It restores unfinished work after a file opens, maps activity results to
 * registered callbacks, and saves or pauses sensors around pause and resume.
 */
public class ActAndAruqActivity extends AiBearAruqZanteiActivity
        implements SensorEventListener {

    /**
     * Static handler on the main looper. It also serves as the lock for the activity-result
     * registry, so every instance shares that lock.
     */
    public static Handler m_handler = new Handler(Looper.getMainLooper());
    static int m_Debug = 0;
    public Aruq2DBase m_Aruq2DContenaView = null;

    public JDialogToastWaiter m_ModalToast = new JDialogToastWaiter();
    private boolean m_resumeInternalHouiSensor = false;

    public interface JActivityResultCallback{
        public void CallbackJump(int in_requestCode, int in_now_Resultnumber, Intent intent,Object innerObject);
    }

    /** @noinspection NullableProblems*/
    public void InitFileLoadAfterDrtAfter() {

        AppData.SCH2NoToastmm("InitFileLoadAfterDrtAfter Start");
        try{
            IOJZukeiContent zukai = AppData2.GetZukeidata(0);
            //点連番最大の割り出し
            JLong in_max = new JLong();
            JLong lin_max = new JLong();
            JLong poly_max = new JLong();
            zukai.GetMaxBangoFromAllVector(in_max,lin_max,poly_max,AppData.m_Configsys.GetPropBoolean("tanname_renban_start0"));
            //境界オーバーチェック(long-->int変換で壊れないように)
            if(in_max.GetValue() > Integer.MAX_VALUE) {
                in_max.SetValue(0);
            }
            if(lin_max.GetValue() > Integer.MAX_VALUE) {
                lin_max.SetValue(0);
            }
            if(poly_max.GetValue() > Integer.MAX_VALUE) {
                poly_max.SetValue(0);
            }

            // In mode 0, point numbering continues from the largest existing point number plus
            // one. In other modes the current counter is kept, and only an unset value of -1 is
            // set to 0 or 1, following tanname_renban_start0.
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
            // Line and polygon counters always restart at the largest existing number plus one,
            // whatever the point mode.
            AppData2.m_MainDocument.m_LineIncriRenban = (int)lin_max.GetValue()+1;
            AppData2.m_MainDocument.m_PoygonIncriRenban = (int)poly_max.GetValue()+1;
            //レイヤー連番
            AppData2.GetMtxLayerAll().GetMaxBangoFromAllVectorMtx();

            //一部工程の定義
            //00 確定前ラインの中間復旧
            Consumer<ConsumerRenzoku> ConsuOn_1Linner =(renzoku) -> {
                EdittingLinnerArraying stackArray = AppData2.GetEdittingLinnerArraying();
                int linner_cnt = stackArray.m_Editing_LineOperationBackup.size();
                int gpslinnerCnt =stackArray.m_Editing_GPSKisekikansokuBackup.size();
                int gpskeisoku = stackArray.m_Editing_GPSLineOperationBackup.size();
                JInteger tenkazu = new JInteger();

                if(linner_cnt > 0 || gpslinnerCnt > 0 || gpskeisoku > 0){
                    String msg_view = "";

                    if(gpslinnerCnt > 0){
                        if(cmHen3LineMakeOperation.kakuteiLineLoadedAuto(this, 2,tenkazu) == true){
                            msg_view += String.format("GNSS軌跡観測の未確定ライン（頂点数%d）を自動確定させました\n", tenkazu.GetValue());
                        }
                    }

                    if(linner_cnt > 0){
                        if(cmHen3LineMakeOperation.kakuteiLineLoadedAuto(this, 0,tenkazu) == true){
                            msg_view += String.format("編集作成の未確定ライン（頂点数%d）を自動確定させました\n", tenkazu.GetValue());
                        }
                    }

                    // Single-point cleanup and the toast run only when at least one line was
                    // actually confirmed.
                    if(msg_view.compareTo("") != 0){
                        TantenDeleteClass.saitekika_TantenSynchroDelTCHS(this,AppData2.
                                GetZukeidata(0),new StringBuilder());
                        Toast.makeTextPostShow(this,msg_view, 1);
                    }

                    // While GNSS line measurement is pending, EndCode is deferred until the dialog
                    // is dismissed. The return stops the second EndCode below from also running.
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
                CpsTableAndroid table = AppData2.GetEdittingCompassData();

                JAlertDialog2.showHaiDismiss(this,"確認","コンパスデータが入力中です。\nこのあとコンパス入力画面に移行します。",
                        (bundle, ok_flg) -> {
                    if(GetCadScreenFromBroad2().CommandProces_CompassStartOperation() == 1){
                        ((cmHen3CompassSOperation)m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).
                                SetBackupOutputPrepare(
                                        new JDPoint(table.m_StartPoint.m_x, table.m_StartPoint.m_y),
                                        (table.m_EndPoint != null) ? new JDPoint(table.m_EndPoint.m_x, table.m_EndPoint.m_y) : null);
                        // A table that already exists in the compass data reopens in the re-edit
                        // screen. Otherwise a new input screen is opened.
                        if(AppData2.GetCompassData().GetCpsTableAndroidFromTableID( table.m_TableID) != null){
                            //編集画面再開
                            m_axBroad3Change.PushView(Brb3CompassMaininputReEdit.class.getName(), true);
                        }else{
                            m_axBroad3Change.PushView(Brb3CompassMaininput.class.getName(), true);
                        }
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
                // The assist flag is read once and cleared, so the automatic reapply runs only for
                // the first open after it was set.
                int assistCheck = AppDataSpeed_SagyoSaveIchiranAruq.m_readApplyModeAssist;
                AppDataSpeed_SagyoSaveIchiranAruq.m_readApplyModeAssist = 0;
                if(assistCheck == 1){
                    // EndCode comes before StartButton, so the chain continues without waiting for
                    // the raster reload.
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
                JAlertDialog2.showMessageType2Dismiss(this,"ラスタ確認",
                        "ラスタがありません。\nラスタの自動解凍処理で修正できる場合があります。",
                        "実行","キャンセル",(bundle,original_cancel_flg)->{
                    // EndCode runs first, whichever button was pressed. The raster repair below
                    // does not hold up the remaining steps.
                    renzoku.EndCode();

                    if(JAlertDialog2.isOk(bundle, original_cancel_flg)){
                        m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Clear_OfThreadLoadingRaster2024();
                        boolean sdYusen = AppData.m_Configsys.GetPropBoolean("zip解凍先にSDカードを優先的に使用");
                        String rtx = Brb3PropRasterSettei_Sub_Re_Set_sub.RasterFolderRe_Set_Check0(
                                        AppData2.GetRaster().m_RasterLayerAll, null);
                        // When the check result starts with "MyARUQ/rasters/" and the SD-card
                        // preference is on, a second confirmation is required before StartButton.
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
                // The raster folder check only runs when no compass entry is in progress. The two
                // steps are never queued together.
                String rftx = Brb3PropRasterSettei_Sub_Re_Set_sub.RasterFolderRe_Set_Check0(
                        AppData2.GetRaster().m_RasterLayerAll, null);
                if(rftx.compareTo("success") != 0) {
                    ConsumerRenzoku.RConsumer add = new ConsumerRenzoku.RConsumer();
                    add.m_ProcessName ="ラスタファイルの確認処理";
                    add.m_consumer = ConsuOnRasterReOpen;
                    list.add(add);
                }
            }

            // With nothing to restore, saving on pause is enabled at once. Otherwise it stays
            // disabled until m_allProcessEndBack runs.
            if(list.size() == 0){
                m_OnPauseingUpdateSave_Enable = true;
                return;
            }
            renzoku.SetList(list);

            // The modal wait dialog stays up while isWait is true. It is cleared only when all
            // steps have ended.
            VolatileBoolean isWait = new VolatileBoolean(true);
            Dialog dialog1 = m_ModalToast.ToastOfDialogMiddle(this, "ファイルを開く-初期動作中","", isWait, (retmsg)->{
                AppData.isMainThread();
                m_Debug++;
            },300);

            // Each step's name is shown as the wait dialog's text as the chain advances.
            renzoku.m_ChangeFunction = (text) -> {
                m_ModalToast.SetTextChange(dialog1,text);
            };

            // Completion: releases the wait dialog, allows saving on pause, and redraws the
            // screen.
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
 * Requests a collection, then blocks the calling thread for in_SleepTime ms. An interrupt is only
 * printed.
 */
public void Act_GC(int in_SleepTime){
    System.gc();
    try {
        Thread.sleep(in_SleepTime);
    } catch (InterruptedException e) {
        e.printStackTrace();
    }
}
    //＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜
//intent用ActyvityResult用登録表
//＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜＜
    protected static int now_Resultnumber = 0;
    /**
     * Returns a new number to use as the request code. Numbers start at 1 and come from one static
     * counter, so they are never reused while the process lives.
     */
    public int CallBackActivityResultRegist(JActivityResultCallback jump){
        synchronized (m_handler) {
            ++now_Resultnumber;
            m_test.put(now_Resultnumber, jump);
            return now_Resultnumber;
        }
    }
    /**
     * Same as above, but also stores inOuterObject under the same number. It is handed back to the
     * callback.
     */
    public int CallBackActivityResultRegistB(Object inOuterObject, JActivityResultCallback jump){
        synchronized (m_handler) {
            ++now_Resultnumber;
            m_test.put(now_Resultnumber, jump);
            m_IntentResultInnerObject.put(now_Resultnumber, inOuterObject);
            return now_Resultnumber;
        }
    }
    protected HashMap<Integer, JActivityResultCallback> m_test = new HashMap<Integer, JActivityResultCallback>();
    protected HashMap<Integer,Object> m_IntentResultInnerObject =  new HashMap<Integer, Object>();
    /**
     * The first argument is the number returned at registration. The second is passed to the
     * callback unchanged. The callback runs while the m_handler lock is held.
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
                // The entry is removed before the callback runs, so each registration fires at
                // most once. An unknown number returns false.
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
        super.onActivityResult(requestCode, resultCode, intent);

        // The request code is the lookup key. The activity result code goes through as the
        // callback's second argument.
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
    protected boolean m_OnPauseingUpdateSave_Enable = false;
    public boolean m_onPause_StrongOfNoSave = false;

    boolean m_OnPauseingFlag = false;

    @Override
    protected void onPause() {
        // Set before anything else, so it is true for the whole pause handling, including the
        // early returns.
        m_OnPauseingFlag = true;
        try {
            Toast.ToastOfNotSetViewMode();//_____注意「なるべく各種ダイアログを表示しないように

            // Nothing is saved and no sensor is stopped until layout has finished. The same holds
            // while startup restoration is still pending, or while the activity is finishing or
            // destroyed.
            if (m_axBroad3Change.m_createive_AxChangeBroadBase2_onLayPostFinish == false) {
                AppData.SCH2DT("m_axBroad2.m_createive_AxChangeBroadBase2_onLayPostFinish == false");
                super.onPause();
                return;
            }

            if (m_OnPauseingUpdateSave_Enable == false) {

                super.onPause();
                return;
            }

            boolean isFinishing_flg = isFinishing();
            boolean iDestory_flg = false;
            // isDestroyed is guarded, so a failure there only leaves iDestory_flg false.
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
                m_Debug++;
                disable_flg = true;
            }

            //操作遷移管理viewの表示
            if (isDisable_OfUsingModalWindow() == true) {
                m_Debug++;
                disable_flg = true;
            }

            if (m_axBroad3Change.isCurrentOfOparetionNowView_ForOnPause() == true) {
                m_Debug++;
                disable_flg = true;
            }
            //強制DisableSave用
            if(m_onPause_StrongOfNoSave != false){
                m_onPause_StrongOfNoSave = false;
                disable_flg = true;
            }
            //写真連携撮影中は保存しない
            if(m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_SATSUEI) {
                    disable_flg = true;
            }

            //Save処理の可否_______________
            if (disable_flg != true) {
                //ＤＢの更新処理
                if(AppBearuqApplication.m_NowingAutoBackupStopper == false){
                    AppData.SCH2NoToast("DocumentSaveUpdate2Delay Form onPause");
                    DocumentSaveUpdate2Delay(null, -1);
                }
            }
        }catch (Throwable e){
            AppData.SCH2NoToast(e.toString());
        }

        // Every path calls super.onPause exactly once, including after a caught throwable.
        super.onPause();
    }
    @Override
    protected void onResume() {
          m_Debug++;
        super.onResume();
        // Reverses the toast mode set in onPause.
        Toast.ToastOfNormalModeStart();
        m_OnPauseingFlag = false;
        //コンパス動作の再開動作
        if(m_resumeInternalHouiSensor == true){
            // Cleared before the restart, so a failing DigitalCompassStart is not retried on the
            // next resume.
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



}
