/*
 * Loads a shape file and its companion .dbf into the app's drawing data. openvecFile pre-reads on
 * the calling thread and shows a blocking progress dialog, then a worker thread checks the .dbf
 * and posts any dialog to the main thread through ActAndAruqActivity.m_handler. The worker polls
 * m_shploader.m_chiban_FieldNumber, which the main-thread dialogs and the field-selection view
 * set: -1 means still waiting, -2 cancel, -3 go on without the .dbf, and other values come from
 * the chosen field. readProcessOtherThread then copies the records into the main layer or matrix
 * layer 0, and PostReadEndingProcess reports the result through the caller's callback.
 */
package zallavan.aruq2017.shpIO;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.broadsupport3.Brb3ShapeImportdbfView;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JDouble;

import java.io.File;
import java.util.ArrayList;

public class ShapeRead {
    /**
     * Static counter raised twice per load, so it is shared by every instance.
     */
    static int m_Debug = 0;

    public ShapeRead(Activity parentPoint) {

        // The activity must be an ActAndAruqActivity, otherwise this cast throws
        // ClassCastException.
        pappPointa = (ActAndAruqActivity) parentPoint;
    }

    /**
     * The converter's state (read buffer, dbf control, m_chiban_FieldNumber) carries from the
     * pre-read through the worker and the dialogs, so overlapping loads on one instance would
     * share it.
     */
    protected JShapeVectorConverter m_shploader = new JShapeVectorConverter();
    protected ProgressDialog m_wait = null;

    ActAndAruqActivity pappPointa = null;

    /**
     * Stored by openvecFile and invoked only from the runnable that PostReadEndingProcess posts.
     */
    protected JSimpleCallback.JSimpleCallbackObjectKahen m_callbackOfVecLoad2 = null;

    public boolean openvecFile(
            String path,
            JSimpleCallback.JSimpleCallbackObjectKahen callbackOfVecLoad,
            boolean MainLayer, boolean AddDataMode) {
        m_Start0miri = SYSTEMTIME.getTimeInMillis();

        // Decides in readProcessOtherThread whether the target layer is cleared before the records
        // are appended.
        m_insertModeCheck = AddDataMode;
        // If the pre-read fails nothing else starts: no progress dialog, no thread, the callback
        // is not stored and the caller gets false.
        if (m_shploader.VectorPreRead(path, MainLayer, AddDataMode) == false) {
            String estr = m_shploader.m_Errmessage;

            JAlertDialog2.showHai(pappPointa, "確認", estr);
            return false;
        }
        m_callbackOfVecLoad2 = callbackOfVecLoad;
        m_wait = new ProgressDialog(pappPointa);
        m_wait.setTitle("ファイル読み込み中");
        m_wait.setMessage("お待ちください");
        // Not cancelable, so it stays up until SelectOfDbfHeaderByChibantekiyou2020 or
        // PostReadEndingProcess dismisses it.
        m_wait.setCancelable(false);
        m_wait.show(); // ダイアログの表示

        // After 500 ms this runs on the handler's thread and only starts a new Thread; path and
        // MainLayer reach RunnableXShape as oData[0] and oData[1].
        ActAndAruqActivity.m_handler.postDelayed(new Runnable2.Runnable2Kahen(path, MainLayer) {
            @Override
            public void run(Object[] obs) {
                Thread thread = new Thread(new RunnableXShape(obs));
                thread.start();
                return;
            }
        }, 500);

        return true;
    }

    class RunnableXShape extends Runnable2.Runnable2Kahen {
        public RunnableXShape(Object... objs) {
            super(objs);
        }

        @Override
        public void run(Object[] oData) {
            AppData.isMainThread();

            StringBuilder errmessage = new StringBuilder();
            try {
                final String readPath = (String) oData[0];
                final boolean MainLayer = (boolean) oData[1];

                String dbfPath = jbase.FileCutter3(readPath, 4);
                // The .dbf name is built from readPath through FileCutter3 mode 4 plus the
                // extension; if that file is absent the user is asked on the main thread whether
                // to continue.
                File dbfFile = new File(dbfPath + ".dbf");
                String tname = String.format("thread:%s",Thread.currentThread().toString());
                if (dbfFile.exists() == false) {
                    //もしDBFがなかったらそれは仕方ないので、OKならそのまま。
                    ActAndAruqActivity.m_handler.post(new Runnable() {
                        @Override
                        public void run() {
                            JAlertDialog2.showMessageType2Dismiss(pappPointa,
                                    "読込確認",
                                    ("dbfがありません。続行しますか？"),
                                    "はい", "キャンセル",
                                    new Dismiss2() {
                                        @Override
                                        public void DissmasFunction(Bundle mResult, boolean bYesNoFlg) {
                                            if (JAlertDialog2.isOk(mResult, bYesNoFlg)) {
                                                // Yes gives -3, meaning read the shapes without
                                                // attributes; No gives -2, which the worker treats
                                                // as cancel.
                                                m_shploader.m_chiban_FieldNumber = -3;
                                            } else {
                                                m_shploader.m_chiban_FieldNumber = -2;
                                            }
                                        }
                                    }
                            );
                        }
                    });
                }else {
                    boolean rbool = m_shploader.ReadShepeFileDBF();
                    if (rbool) {
                        int dbfRecordCnt = m_shploader.m_dbfctrl.GetShpDbfDataCount();
                        // The field-selection view opens only when the count is above zero; this
                        // is the same count SelectOfDbfHeaderByChibantekiyou2020 iterates to
                        // collect field names.
                        if (m_shploader.m_dbfctrl.GetShpDbfDataCount() > 0) {
                            // The dbf control travels as the holder object and is cast back on the
                            // main thread.
                            ActAndAruqActivity.m_handler.post(new Runnable2(m_shploader.m_dbfctrl) {
                                @Override
                                public void run() {
                                    CShpReadDbfControl mybufctrl = (CShpReadDbfControl) m_HolderObject;
                                    SelectOfDbfHeaderByChibantekiyou2020(mybufctrl, readPath,MainLayer);
                                }
                            });
                        }
                    } else {
                        ActAndAruqActivity.m_handler.post(new Runnable() {
                            @Override
                            public void run() {
                                JAlertDialog2.showMessageType2Dismiss(pappPointa,
                                        "読込確認",
                                        ("dbfがエラーです。続行しますか？"),
                                        "はい", "キャンセル",
                                        new Dismiss2() {
                                            @Override
                                            public void DissmasFunction(Bundle mResult, boolean bYesNoFlg) {
                                                if (JAlertDialog2.isOk(mResult, bYesNoFlg)) {
                                                    m_shploader.m_chiban_FieldNumber = -3;
                                                } else {
                                                    m_shploader.m_chiban_FieldNumber = -2;
                                                }
                                            }
                                        }
                                );
                            }
                        });
                    }
                }
                // Polls every 500 ms and leaves only once a dialog or the selection view has moved
                // the field away from -1; an interrupt is swallowed and polling goes on.
                while(true) {
                    try {
                        // 情報を与えた後にダイアログの結果が返ってくるまで少し待たせておきます。
                        Thread.sleep(500);
                    } catch (java.lang.InterruptedException e) {
                    }
                    //小フラグがまだの時はダイアログの選択が終わっていないってことなのだ
                    if(m_shploader.m_chiban_FieldNumber != -1){
                        break;
                    }
                }
                ++m_Debug;
                m_Start0miri = SYSTEMTIME.getTimeInMillis();
                JDouble waitmiri = new JDouble();
                JDouble writebgmiri = new JDouble();
                //キャンセルされたときはこの先を読まない
                if(m_shploader.m_chiban_FieldNumber != -1 &&
                        m_shploader.m_chiban_FieldNumber != -2 ) {
                    // After the loop the value is never -1, so this runs for -3 and for any chosen
                    // field; -2 appends the cancel text that PostReadEndingProcess matches
                    // exactly, so both strings must stay identical.
                    readProcessOtherThread(errmessage,readPath, MainLayer, waitmiri, writebgmiri);
                }else{
                    errmessage.append("キャンセルされました");
                }
                long nowtime = SYSTEMTIME.getTimeInMillis();
                long stlongt = m_Start0miri;
                // These are seconds, not milliseconds, as filled in by readProcessOtherThread.
                m_ShpWaitTimeMiri =  waitmiri.getValue();
                m_ShpBGWriteTimeMiri = writebgmiri.getValue();

                //全エラーをpostで吸収
                PostReadEndingProcess(errmessage);
            } catch (Throwable ex) {
                AppData.SCH2(ex.toString());
                errmessage.append(ex.toString().toString());
            }
        }
    }

    /**
     * Runs on the worker thread and clears errmessage first, so an empty builder afterwards means
     * success to PostReadEndingProcess; failures append text and return false, and writebgmiri
     * gets the matrix copy time while waitmiri gets the whole method's time, both in seconds.
     */
    protected boolean readProcessOtherThread(
            StringBuilder errmessage,
            final String readPath,
            final boolean MainLayer,
            JDouble waitmiri,
            JDouble writebgmiri
    ) {
        try {
            waitmiri.SetValue(0);
            writebgmiri.SetValue(0);
            errmessage.setLength(0);
            long nowtime = SYSTEMTIME.getTimeInMillis();
            boolean rbool = false;
            {
                StringBuilder errmsg = new StringBuilder();
                rbool = m_shploader.ReadShepeFileSHP(pappPointa, errmsg);
                if (rbool) {

                    rbool = true;
                } else {
                    // Returns before any layer is touched, so both layers keep their previous
                    // content and both timings stay 0.
                    errmessage.append("SHPファイル読込みエラー:" + errmsg.toString());
                    return false;
                }
                // true targets zukei data 0; false targets matrix layer 0.
                if (MainLayer) {
                    IOJZukeiContent Mainlayer = AppData2.GetZukeidata(0);
                    // In add mode existing records stay and the new ones are appended after them.
                    if (m_insertModeCheck == false) {
                        Mainlayer.clear();
                    }
                    int rcnt = m_shploader.m_pReadBuffer2019.m_SHPZData.size();
                    for (int loop = 0; loop < rcnt; ++loop) {
                        Mainlayer.m_ZData.add(
                                m_shploader.m_pReadBuffer2019.m_SHPZData.get(loop));
                    }

                    //★これがMainLayerの点だけのとき
                    ++m_Debug;

                } else {
                    long rs = SYSTEMTIME.getTimeInMillis();
                    IOJZukeiContentMtx Oubl4mtx = AppData2.GetMtxLayerAll().GetMtxLayer(0);

                    int rcnt = m_shploader.m_pReadBuffer2019.m_SHPZData.size();
                    // Written on every non-main load, in either mode: only background layer 1 is
                    // flagged 1, the other three 0.
                    AppData.m_Configsys.SetPropVal("背景レイヤ同時表示",
                            "[背景レイヤ1]$&$1$,$" +
                                    "[背景レイヤ2]$&$0$,$" +
                                    "[背景レイヤ3]$&$0$,$" +
                                    "[背景レイヤ4]$&$0"
                    );
                    //追加モード解除なら
                    if (m_insertModeCheck == false) {
                        //消す。
                        Oubl4mtx.clear();
                        //外部流入モードを使えるようにする。自動地をセット。
                        String fileMSg = jbase.FileCutter3(readPath, 1);
                        // In replace mode the cleared layer is renamed from FileCutter3 mode 1 of
                        // the path, enabled and shown, with editing turned off.
                        Oubl4mtx.SetName(fileMSg);
                        AppData.m_Configsys.SetPropIndexBoolean(0, "LayMtxEnable", true);
                        AppData.m_Configsys.SetPropIndexBoolean(0, "LayMtxShow", true);
                        AppData.m_Configsys.SetPropIndexBoolean(0, "LayMtxEditenable", false);
                    }else{
                        AppData.m_Configsys.SetPropIndexBoolean(0, "LayMtxEnable", true);
                        AppData.m_Configsys.SetPropIndexBoolean(0, "LayMtxShow", true);
                        // The toast must run on the main thread, hence the post; the file name and
                        // binary block below are cleared on every add-mode load, not only when the
                        // layer used an outside file.
                        if (Oubl4mtx.isOutsideFile()) {
                            //bbr更新か、Matrixを更新した時の処理（止める）
                            ActAndAruqActivity.m_handler.post(() -> Toast.makeText(ActAndAruqActivity.m_stcpappPointa, "外部ファイル（bbr)の使用を停止しました。", Toast.LENGTH_LONG).show());
                        }
                        //流し込み対策でここも。
                        Oubl4mtx.SetFileBBRName(null);
                        Oubl4mtx.SetBinalyBlock(null);
                    }

                    for (int loop = 0; loop < rcnt; ++loop) {
                        // Each record's min/max is computed before it joins the layer.
                        m_shploader.m_pReadBuffer2019.m_SHPZData.get(loop).minmaxAutoSearchMix();
                        Oubl4mtx.m_ZData.add(m_shploader.m_pReadBuffer2019.m_SHPZData.get(loop));
                    }

                    rs = SYSTEMTIME.getTimeInMillis() - rs;
                    // Example: a copy taking 1500 ms gives 1500 / 1000.0 = 1.5 seconds.
                    writebgmiri.SetValue((double)rs/1000.0);

                    // In add mode the layer total exceeds the read count by the records it already
                    // held.
                    if (AppData.GetDebugMode()) {
                        final String gb = String.format("(readProcessOtherThread)読込Cnt：%d," + "流入レイヤベクCnt：%d\n", rcnt
                                , Oubl4mtx.m_ZData.size()
                        );
                        ActAndAruqActivity.m_handler.post(() ->  AppData.SCH2NoToast(gb));
                    }
                }
            }

            // Measured from nowtime, so it includes the SHP read as well as the layer copy.
            waitmiri.SetValue((double)(SYSTEMTIME.getTimeInMillis() - nowtime)/1000.0);

            return true;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            errmessage.append(ex.toString().toString());
            return false;
        }
    }

    long m_Start0miri = 0;

    /**
     * Posted to the main thread by the worker; it dismisses the wait dialog so the selection view
     * can be used, and the worker keeps polling until the callback set below changes the field
     * number.
     */
    public void SelectOfDbfHeaderByChibantekiyou2020(CShpReadDbfControl dbfControl,String path, Boolean MaylerFlg) {
        m_wait.dismiss();

        ArrayList<String> zokuseinameList = new ArrayList<>();
        int cnt = dbfControl.GetShpDbfDataCount();
        for (int loop = 0; loop < cnt; loop++) {
            String namekari = dbfControl.GetShpDbfDataFieldName(loop);
            zokuseinameList.add(namekari);
        }

        // The cast below assumes the pushed view is now the current one.
        pappPointa.m_axBroad3Change.PushView(Brb3ShapeImportdbfView.class.getName());

        Brb3ShapeImportdbfView mshapedbf2 = (Brb3ShapeImportdbfView) pappPointa.m_axBroad3Change.GetCurrentView();
        // The attribute checkbox is set only for matrix-layer loads.
        if(MaylerFlg == false){
            mshapedbf2.setZokuseiCheckbox();
        }
        int kind = Brb3ShapeImportdbfView.ShapeZukeiKindTest(path);
        // An unrecognised kind (-1) falls back to 2.
        if(kind == -1){
            kind=2;
        }
        mshapedbf2.m_IppanZukeimode = kind;

        // Shows the wait dialog again because the worker continues the read; result 0 means cancel
        // and yields -2.
        mshapedbf2.m_simpleCallback2 = (result -> {
            try {
                AppData.isMainThread();
                m_wait.show();
                if (result.m_Value == 0) {
                    //キャンセル
                    m_shploader.m_chiban_FieldNumber = -2;
                } else {
                    Brb3ShapeImportdbfView mydbfview = (Brb3ShapeImportdbfView) result.m_usedCalssViewbase;

                    dbfControl.SetZokuseFlg_Index_ToAruq(mydbfview.GetZokuseiImportIndexarray(),mydbfview.m_zokuseiCheckBox);
                    m_shploader.m_chiban_FieldNumber = dbfControl.m_chiban_FieldNumberEX;
                    // -1 is the worker's waiting marker, so leaving it would keep the poll loop
                    // running forever; mapping it to 0 ends the wait.
                    if(m_shploader.m_chiban_FieldNumber == -1){
                        //なしを選んだとき
                        m_shploader.m_chiban_FieldNumber = 0;
                    }

                }
            }catch (Throwable ex){
                AppData.SCH2(ex.toString());
            }
        });

        // The field names are handed over after the callback is installed.
        mshapedbf2.m_KoumokuItemNames = zokuseinameList;
    }

    boolean m_insertModeCheck = false;
    /**
     * Only read in the success callback, where it is added to m_ShpWaitTimeMiri.
     */
    double m_DbfWaitTimeMiri = 0;
    double m_ShpWaitTimeMiri = 0;
    double m_ShpBGWriteTimeMiri = 0;

    /**
     * ★ジャンプ先Post
     *
     * @param errmessage
     */
    protected void PostReadEndingProcess(StringBuilder errmessage) {

        // Called at the end of the worker's run; m_wait is dismissed and the message is handed to
        // the main thread through m_handler, where it picks one of three endings.
        AppData.isMainThread();
        try {

            m_wait.dismiss();

            ActAndAruqActivity.m_handler.post(new Runnable2(errmessage){
                @Override
                public void run() {
                    try {
                        String message = ((StringBuilder)m_HolderObject).toString();

                        // Cancel: beep, short toast and callback with flag 0 and zero times, with
                        // no dialog.
                        if (message.compareTo("キャンセルされました") == 0) {
                            jbase.Beep2(1);
                            Toast.makeText(pappPointa, message, Toast.LENGTH_SHORT).show();
                            m_callbackOfVecLoad2.CallbackJumpSend(true, 0, 0.0, 0.0);
                            return;
                        }
                        // Any other non-empty text is an error; the callback with flag 0 fires
                        // only after the dialog is dismissed.
                        if (message.compareTo("") != 0) {
                            jbase.Beep2(1);
                            JAlertDialog2.showHaiDismiss(pappPointa,
                                    "読込エラー確認",
                                    message,
                                    new Dismiss2() {
                                        @Override
                                        public void DissmasFunction(Bundle mResult, boolean bYesNoFlg) {
                                            m_callbackOfVecLoad2.CallbackJumpSend(true, 0, 0.0, 0.0);
                                        }
                                    }
                            );
                        } else {
                            // Success: flag 1 with total read seconds and matrix-copy seconds,
                            // e.g. 0 + 2.3 and 0.8.
                            JAlertDialog2.showHaiDismiss(pappPointa, "確認", m_EndSuccessMessage, new Dismiss2() {
                                @Override
                                public void DissmasFunction(Bundle mResult, boolean bYesNoFlg) {
                                    m_callbackOfVecLoad2.CallbackJumpSend(true, 1, m_DbfWaitTimeMiri + m_ShpWaitTimeMiri, m_ShpBGWriteTimeMiri);
                                }
                            });
                        }
                    }catch (Throwable ex) {
                        AppData.SCH2(ex.toString());
                    }
                }
            });

        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }
    /**
     * Text of the success dialog shown by PostReadEndingProcess.
     */
    String m_EndSuccessMessage = "読み込みました";
}
