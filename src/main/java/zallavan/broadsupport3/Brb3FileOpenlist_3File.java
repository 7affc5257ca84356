/*
 * Opens files from the list, and for arq files that carry Assist or Scansurvey background layers
 * it splits those layers into their own files before opening. A selection goes through OpenEvent
 * (name check), then OpenEvent2, which classifies the file with GetFileSyosaiMtxHaikei2 and either
 * hands it to the parent's OpenEvent or shows a confirmation dialog. After confirmation,
 * BBrFileKetteiAfterAndEnding splits the layers, backs up the arq, reads the vectors through
 * OpenFileExecDocumentZero_Assist_VectorGet, binds each split file to its matrix layer, saves over
 * the arq and reopens it. The steps chain through handler posts and callbacks so the progress
 * dialog can update between them, and the shared main document is cleared before the split and
 * again before the reopen.
 */
package zallavan.broadsupport3;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.AppDataF2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.JDialogDisableBaser;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2022.jniclass;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.File;

public class Brb3FileOpenlist_3File extends Brb3FileOpenlist_2sedai {
    /**
     * Counter bumped on branches that otherwise do nothing; nothing in this class reads it.
     */
    static int m_Debug;
public Brb3FileOpenlist_3File(Context context) {
    super(context);
    pappPointa = (ActAndAruqActivity) context;

    try {
        pappPointa = (ActAndAruqActivity) context;
        inflate(context, R.layout.brb3_fileopenlist_3file, this);
        Brb3FileOpenlist_kiso_Constracta2();

        // Keeps the radio group and the listed file type in step: checked selects index 1 with
        // "baq", unchecked selects index 0 with "arq".
        findViewById(R.id.br2fileopen_kautyousicheck).setOnClickListener(view -> {
            CheckBox checkBox = (CheckBox) view;
            if (checkBox.isChecked()) {
                m_radioKakutyousiGroup.setCheckIndexa(1);
                ChangeFileSyubetu(1, "baq");
            } else {
                m_radioKakutyousiGroup.setCheckIndexa(0);
                ChangeFileSyubetu(0, "arq");
            }
        });

        // The separate extension control is hidden, so the checkbox above is what switches the
        // file type in this layout.
        View kakutyousicheckbutton2 = findViewById(R.id.br2fileopen_kautyousi);
        kakutyousicheckbutton2.setVisibility(View.GONE);
    } catch (Throwable e) {
        // Any failure while building the view is only logged, which leaves the constructor with a
        // partly set up view.
        AppData.SCH2(e.toString());
    }
}

    @Override
    public void OpenEvent(String SelectFileName) {
        int res;

        // FileNameUseablenameCharactorC2 returns -1 when the name is fine, otherwise a 0-based
        // index that the message shows 1-based; for example, 4 is reported as character 5.
        res = jbaseFile.FileNameUseablenameCharactorC2(SelectFileName);
        if (res != -1) {
            String mess = String.format("ファイル名の%d文字目はPCでは文字化けしてしまいます。それでも開きますか？", res + 1);
            JAlertDialog2.showMessageType2Dismiss(pappPointa, "ファイル名異常",
                    mess, "開く", "キャンセル", (dlg, code) ->  {
                        {
                            if (JAlertDialog2.isOk(dlg, code)) {
                                OpenEvent2(SelectFileName);
                            } else {
                                // Cancelling clears m_MulicTapDisableFlag so the list accepts taps
                                // again; confirming moves on to OpenEvent2 instead.
                                m_MulicTapDisableFlag = false;
                            }
                        }
                    });

        } else {
            OpenEvent2(SelectFileName);
        }
    }

    public void OpenEvent2(String SelectFileName) {
        // The extension is lowercased before the comparison, so ".BAQ" is treated the same as
        // ".baq".
        String ekit = jbaseFile.FileCutter3(SelectFileName, 2).toLowerCase();
        if(isBackFile(SelectFileName) || ekit.compareTo(".baq") == 0) {
            super.OpenEvent(SelectFileName);
        } else {
            // The not-matrix read flag is reset before classifying; BBrFileKetteiAfterAndEnding
            // sets it to true only after the split succeeds.
            AppData2.m_MainDocument.m_ReadDataOfNotMtxMode = false;
            String[] Config_mtxLay4 = new String[4];

            // The classifier returns -1 for an error, 0 for a plain file, 1 for Assist output and
            // 2 for Scansurvey output, and it fills Config_mtxLay4 only for 1 and 2.
            int  result = GetFileSyosaiMtxHaikei2(AppData.GetDataFolder() + SelectFileName, Config_mtxLay4);
            if (result == -1) {
                Toast.makeText(pappPointa, "FileError (SS-A180)", Toast.LENGTH_LONG).show();
                // The tap lock is released here because no dialog follows that would release it.
                m_MulicTapDisableFlag=false;
                return;

            } else if(result == 0){
                super.OpenEvent(SelectFileName);
                return;
            } else {
                // An Assist or Scansurvey file whose four layer slots all came back empty has
                // nothing to split, so it opens the normal way.
                if(Config_mtxLay4[0].compareTo("") == 0 && Config_mtxLay4[1].compareTo("") == 0 && Config_mtxLay4[2].compareTo("") == 0 && Config_mtxLay4[3].compareTo("") == 0)	{
                    super.OpenEvent( SelectFileName );
                    return;
                }
                // The result only chooses the wording of the dialog: 1 gives the Assist text and
                // anything else (2) gives the Scansurvey text.
                if (result == 1) {
                    AssistOpen_Layer4_autoSaver_Open(Config_mtxLay4, SelectFileName, false);
                } else {
                    AssistOpen_Layer4_autoSaver_Open(Config_mtxLay4, SelectFileName, true);
                }
            }
        }

    }

    @Override
    public void OnCancel() {

        AppData.isMainThread();

        pappPointa.isDisable_OfUsingModalWindow();

        int small = 11;
        // The cancel work is deferred by 11 ms. If a modal window is still in use at that point,
        // the cancel is dropped, only m_Debug changes, and nothing retries it.
        ActAndAruqActivity.m_handler.postDelayed(() -> {
            if (pappPointa.isDisable_OfUsingModalWindow()) {
                m_Debug++;
                return;
            }
            // When MiddleWindowClose reports that it closed an inner window, that close consumes
            // the cancel and the list stays on screen.
            if(MiddleWindowClose()){
                return;
            }

            m_parentKanriClass2.popView( );


            if (m_onOK_Callback != null) {
                // The callback receives 0 for a cancel; OnOK passes 1.
                m_onOK_Callback.accept(0);
            } else {
                String str = AppData.m_Configsys.GetPropString("最終使用ファイル名");
                // With no callback and no last-used file name, a cancel would leave nothing open,
                // so a new-file window is pushed with an empty name and auto mode set.
                if(str.compareTo("") == 0){
                    try{
                        Brb3NewfileviewNoAssist newfile2 = pappPointa.AxBroadPushView_FileNewWindow(false);
                        if(newfile2 != null){
                            newfile2.m_initisetFilename = "";
                            newfile2.m_initAotoKidoMode0 = true;
                        }

                    } catch(Throwable e) {

                        AppData.SCH2(e.toString());
                    }
                }

            }
        }, small);

    }

    @Override
    public void OnOK() {
        m_parentKanriClass2.popView( );

        if(m_onOK_Callback != null) {
            // The view is popped right away, while the callback is posted to the handler so it
            // runs after the current event.
            ActAndAruqActivity.m_handler.post(() -> {
                m_onOK_Callback.accept(1);
            });

        }
    }

    // Returns -1 on error, 0 for a file without Assist/Scansurvey layers, 1 for Assist output, 2 for Scansurvey output
    public static  int GetFileSyosaiMtxHaikei2(String file, String[] Config_mtxLay4) {
        try{
            m_Debug++;
            if(file.indexOf("OLD最新") != -1){
                m_Debug++;
            }
            StringBuffer version = new StringBuffer();
            // The checks run in order (load error, then non-matrix-layer file, then neither output
            // flag), and each of them returns before the array is touched.
            AppDataF2.SmrFileInformation adta = AppDataF2.GetFileTest(file, version);
            if(adta.m_loadError){
                return -1;
            } else if(adta.m_notOfMtxLayer4){
                return 0;
            } else if(adta.m_Assist8Output == false && adta.m_ScansurveyOutput == false){
                return 0;
            }

            String str_bg1 = "";
            String str_bg2 = "";
            String str_bg3 = "";
            String str_bg4 = "";
            // Each of the four slots follows the same rule. A null info entry leaves "", a count
            // of zero or less gives "" whatever the name, and a positive count keeps the name,
            // with an empty name replaced by a placeholder that carries the slot number. For
            // example, name "" with count 5 gives the placeholder, and name "road" with count 0
            // gives "".
            if(adta.m_BackLayerInfo[0] != null){
                str_bg1 = adta.m_BackLayerInfo[0].m_Name;
                if(adta.m_BackLayerInfo[0].m_backLayerDataCount > 0){
                    if(str_bg1.compareTo("") ==0)
                        str_bg1 = "レイヤ1名称無し";
                } else {
                    str_bg1 = "";
                }
            }
            if(adta.m_BackLayerInfo[1] != null){
                str_bg2 = adta.m_BackLayerInfo[1].m_Name;
                if(adta.m_BackLayerInfo[1].m_backLayerDataCount > 0){
                    if(str_bg2.compareTo("") ==0)
                        str_bg2 = "レイヤ2名称無し";
                } else {
                    str_bg2 = "";
                }
            }
            if(adta.m_BackLayerInfo[2] != null){
                str_bg3 = adta.m_BackLayerInfo[2].m_Name;
                if(adta.m_BackLayerInfo[2].m_backLayerDataCount > 0){
                    if(str_bg3.compareTo("") ==0)
                        str_bg3 = "レイヤ3名称無し";
                } else {
                    str_bg3 = "";
                }
            }
            if(adta.m_BackLayerInfo[3] != null){
                str_bg4 = adta.m_BackLayerInfo[3].m_Name;
                if(adta.m_BackLayerInfo[3].m_backLayerDataCount > 0){
                    if(str_bg4.compareTo("") ==0)
                        str_bg4 = "レイヤ4名称無し";
                } else {
                    str_bg4 = "";
                }
            }
            // This is the only write to the caller's array, so the array needs at least four
            // slots, and on -1 or 0 it keeps whatever it held before.
            Config_mtxLay4[0] = str_bg1;
            Config_mtxLay4[1] = str_bg2;
            Config_mtxLay4[2] = str_bg3;
            Config_mtxLay4[3] = str_bg4;

            // Assist is tested first, so a file flagged as both Assist and Scansurvey returns 1.
            if(adta.m_Assist8Output == true)
                return 1;
            if(adta.m_ScansurveyOutput == true)
                return 2;
        } catch(Throwable e){
            AppData.SCH2(e.toString());
        }
        // Reached after any exception, for example an m_BackLayerInfo with fewer than four
        // entries, and the exception is logged before -1 is returned.
        return -1;

    }


    protected void AssistOpen_Layer4_autoSaver_Open(String[] Config_mtxLay4,String SelectFilename, boolean isScansurvey){
        String infoStr;
        infoStr = String.format("Assist出力の\n[%s]を開きます。\nよろしいですか？", SelectFilename);
        if (isScansurvey == true) {
            infoStr = String.format("Scansurvey出力の\n[%s]を開きます。\nよろしいですか？", SelectFilename);
        }
        JAlertDialog2.showMessageType2Dismiss(pappPointa, "arqの開く確認", infoStr, "はい", "キャンセル", (dlg, code) -> {
                    {
                        // The tap lock is released 500 ms after OK, or at once on cancel, which
                        // keeps a second tap from starting another open while the split begins.
                        int delay = 0;
                        if (JAlertDialog2.isOk(dlg, code)) {
                            delay = 500;
                        }
                        ActAndAruqActivity.m_handler.postDelayed(() -> {
                            m_MulicTapDisableFlag = false;
                        }, delay);

                        if (JAlertDialog2.isOk(dlg, code)) {
                            try {
                                // Slot i of Config_mtxLay4 maps to savebbr[i]. Empty slots stay
                                // "", so BBrFileKetteiAfterAndEnding skips them by index and keeps
                                // the layer positions.
                                String BBrMainLayer="", BBrBackLayer1="", BBrBackLayer2="", BBrBackLayer3="";
                                StringBuilder CausulMessage = new StringBuilder("");

                                if (Config_mtxLay4[0].compareTo("") != 0) {
                                    String stmp = new String(Config_mtxLay4[0]);
                                    // FalinameCheck_kaburikaihi turns the layer name into a file
                                    // name. Any text it leaves in CausulMessage, which all four
                                    // calls share, aborts the whole open with a toast before
                                    // anything is split.
                                    String fileBBRname = Brb3BBRnamechangeView.FalinameCheck_kaburikaihi(stmp, -1, CausulMessage);
                                    if ((CausulMessage.toString().compareTo("") != 0)) {
                                        Toast.makeText(pappPointa, "FileError (SS-A182):" + CausulMessage.toString(), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // For example, a layer named "road" that comes back unchanged
                                    // becomes "road." followed by DATA_BACKLAYER_EXT.
                                    BBrMainLayer = fileBBRname + "." + AppData.DATA_BACKLAYER_EXT;
                                }
                                if (Config_mtxLay4[1].compareTo("") != 0) {
                                    String stmp = new String(Config_mtxLay4[1]);
                                    String fileBBRname = Brb3BBRnamechangeView.FalinameCheck_kaburikaihi(stmp, -1, CausulMessage);
                                    if ((CausulMessage.toString().compareTo("") != 0)) {
                                        Toast.makeText(pappPointa, "FileError (SS-A182):" + CausulMessage.toString(), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    BBrBackLayer1 = fileBBRname + "." + AppData.DATA_BACKLAYER_EXT;
                                }
                                if (Config_mtxLay4[2].compareTo("") != 0) {
                                    String stmp = new String(Config_mtxLay4[2]);
                                    String fileBBRname = Brb3BBRnamechangeView.FalinameCheck_kaburikaihi(stmp, -1, CausulMessage);
                                    if ((CausulMessage.toString().compareTo("") != 0)) {
                                        Toast.makeText(pappPointa, "FileError (SS-A182):" + CausulMessage.toString(), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    BBrBackLayer2 = fileBBRname + "." + AppData.DATA_BACKLAYER_EXT;
                                }
                                if (Config_mtxLay4[3].compareTo("") != 0) {
                                    String stmp = new String(Config_mtxLay4[3]);
                                    String fileBBRname = Brb3BBRnamechangeView.FalinameCheck_kaburikaihi(stmp, -1, CausulMessage);
                                    if ((CausulMessage.toString().compareTo("") != 0)) {
                                        Toast.makeText(pappPointa, "FileError (SS-A182):" + CausulMessage.toString(), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    BBrBackLayer3 = fileBBRname + "." + AppData.DATA_BACKLAYER_EXT;
                                }

                                String[] savebbr = new String[4];
                                savebbr[0] = BBrMainLayer;
                                savebbr[1] = BBrBackLayer1;
                                savebbr[2] = BBrBackLayer2;
                                savebbr[3] = BBrBackLayer3;
                                BBrFileKetteiAfterAndEnding(AppData.GetDataFolder() + SelectFilename, savebbr);
                            } catch (Throwable e) {
                                AppData.SCH2(e.toString());
                            }
                        } else {
                            // On cancel the mCheakOffVT box, if one is set, is unchecked.
                            if (mCheakOffVT != null) {
                                mCheakOffVT.setChecked(false);
                            }
                        }
                    }
                });
    }
    protected void BBrFileKetteiAfterAndEnding(String farls, String[] savebbr){
        // The part that FileCutter3 mode 3 gives is later joined to the data folder again, both
        // for the vector read and for the final reopen.
        String fPAT_noEXT = jbase.FileCutter3(farls, 3);

        // The document is emptied before the split so that no earlier data mixes into the layers
        // that are read back.
        AppData2.m_MainDocument.clear();

        StringBuffer LL = new StringBuffer("");
        JDialogDisableBaser baisar = new JDialogDisableBaser(0);

        // Everything runs inside BaseOfDisableRunMode, and every exit path below dismisses basedlg
        // together with the progress dialog.
        baisar.BaseOfDisableRunMode(pappPointa, (basedlg) -> {

            ProgressDialog dialog = new ProgressDialog(pappPointa);
            dialog.setTitle("ファイルを開いています...");
            String msg="背景ベクタデータを分離中(1)";
            dialog.setMessage(msg);
            dialog.setCancelable(false);
            dialog.show();
        // The 250 ms delay lets the progress dialog appear before the blocking split starts.
        ActAndAruqActivity.m_handler.postDelayed(() -> {
            try {
                AppData.SCH2NoToast("arqから分離中_start");
                Thread.sleep(600);
                boolean isOK2 = true;
                // SmrInterMtx_BunriBBR writes the separate layer files named in savebbr; when it
                // fails, LL holds the message that the toast shows.
                if(!AppDataF2.SmrInterMtx_BunriBBR(farls, savebbr, LL)) {
                    isOK2 = false;
                }
                AppData.SCH2NoToast("arqから分離中_end");
                if(isOK2 == false) {
                    Toast toast3=Toast.makeText(pappPointa, LL.toString(), Toast.LENGTH_LONG);
                    toast3.show();
                    dialog.dismiss();
                    basedlg.dismiss();
                    return;
                }
            } catch (Throwable e) {
                // An exception from the split is logged and stops the open, like a failed split.
                AppData.SCH2(e.toString());
                dialog.dismiss();
                basedlg.dismiss();
                return;
            }


            // The backup and its timing run on a worker thread, and the UI steps come back through
            // the handler.
            new Thread(
                    () -> {
                        int ozi = 600;
                        try{
                            long jikan = SYSTEMTIME.GetLocalTimeF();
                                // The backup copy goes under aruq_backup/assistout/ in the data
                                // folder, and mkdirs creates that path if it is missing.
                                String f1 = AppData.GetDataFolder() + "aruq_backup/" + "assistout/";
                                File F1 = new File(f1);
                                F1.mkdirs();

                                String newFILE2 = jbaseFile.FileCutter3(farls, 3);
                            // A storage shortage or a failed copy is only logged, and the open
                            // continues without a backup.
                            if(!jbaseFile.StrageAreaCheck(null, AppBearuqApplication.m_stc_zan_yoryo_kotei)){
                                AppData.SCH2(farls + "のバックアップのstrageエリア不足");
                            } else if(!jbaseFile.copyFile(farls, f1 + newFILE2)){
                               AppData.SCH2(farls + "のバックアップに失敗。処理を続行します。");

                            } else {
                                Thread.sleep(231);
                                AppData.SCH2NoToast(farls + "のバックアップを実施");
                            }

                            // remaining wait (ms) after subtracting the time spent on the backup
                            int past = (int) ((SYSTEMTIME.GetLocalTimeF() - jikan) * 1000.0 / 1E07);
                            // The wait aims at 600 ms in total. For example, if the backup took
                            // 2,000,000 time units, past is 200 and ozi becomes 400; a backup
                            // longer than 600 ms clamps it to 0.
                            ozi -= past;
                            if (ozi < 0) ozi = 0;
                        } catch (Throwable e) {
                            // An exception leaves ozi at whatever value it had reached, which is
                            // up to the full 600 ms.
                            m_Debug++;
                        }

                        ActAndAruqActivity.m_handler.postDelayed(() -> {

                                    // The flag is set before the read, which marks the document as
                                    // read apart from matrix mode for the steps that follow.
                                    AppData2.m_MainDocument.m_ReadDataOfNotMtxMode = true;


                                    dialog.setMessage("背景ベクタデータを分離中(2)");

                                    // Reads the vectors with a uci value of 600. On failure both
                                    // dialogs close and the arq is neither saved nor reopened.
                                    OpenFileExecDocumentZero_Assist_VectorGet(pappPointa, fPAT_noEXT, (rer1) -> {
                                        if(!rer1){
                                            dialog.dismiss();
                                            basedlg.dismiss();
                                            return;
                                        }
                                        Thread.currentThread().toString();
                                        IOJZukeiContentMtx.IOJZukeiContentMtxGroup scbMtx = AppData2.GetMtxLayerAll();
                                        // Only the slots that received a split file are rebound;
                                        // matrix layer I1 corresponds to savebbr[I1].
                                        for(int I1=0; I1<savebbr.length; I1++){
                                            if(savebbr[I1].compareTo("") != 0){
                                                IOJZukeiContentMtx scbmtx = scbMtx.GetMtxLayer(I1);
                                                // The in-memory binary block is dropped and the BBR
                                                // name is set, so the layer now refers to the split
                                                // file.
                                                scbmtx.SetBinalyBlock(null);
                                                scbmtx.SetFileBBRName(savebbr[I1]);
                                                // The bounds are read from the split file in the
                                                // SD-card vector import folder; if that read fails,
                                                // the layer keeps its earlier m_minXY and m_maxXY.
                                                String f2 = jbase.CheckSDCard();
                                                f2 += AppData.VECTOR_IMPORT;
                                                f2 += "/" + savebbr[I1];
                                                JDPoint flMIN = new JDPoint(); JDPoint flMAX = new JDPoint();
                                                StringBuilder CshmmMozi = new StringBuilder();
                                                if(IOJZukeiContentMtx.ReadSVThDataBBR_interAccessMinMax(f2, flMIN, flMAX, CshmmMozi)){
                                                    scbmtx.m_minXY = flMIN;
                                                    scbmtx.m_maxXY = flMAX;
                                                }
                                                // The display name is the FileCutter3 mode 1 part
                                                // cut at the first '$'; for example, "road$1"
                                                // becomes "road".
                                                String cshls = jbaseFile.FileCutter3(savebbr[I1], 1);
                                                int lpp = cshls.indexOf("$");
                                                if(lpp != -1){
                                                    cshls = cshls.substring(0, lpp);
                                                }
                                                scbmtx.SetName(cshls);
                                                {
                                                    // Native back-vector memory is freed, and the
                                                    // recorded holding size is set to 0 to match.
                                                    jniclass.NdkMemFreeBackVecLayCall(0);
                                                    scbmtx.m_VecInternalHoldMemoryMtxSizeNDK = 0;
                                                }
                                            }
                                        }

                                        dialog.setMessage("arqファイル上書き保存中");

                                        // Sets a fixed display setting that pairs background layer
                                        // 1 with 1 and layers 2 to 4 with 0.
                                        AppData.m_Configsys.SetPropVal("背景レイヤ同時表示", "[背景レイヤ1]$&$1$,$[背景レイヤ2]$&$0$,$[背景レイヤ3]$&$0$,$[背景レイヤ4]$&$0");
                                        AppData.SCH2NoToast("DocumentSaveUpdate2content from BBrFileKetteiAfterAndEnding(AssistAST分離Read）");


                                        // Saves the rebound document over the arq; a result of 0
                                        // counts as failure and stops before the reopen.
                                        pappPointa.DocumentSaveUpdate2content((final Integer resfl3) -> {
                                            if (resfl3 == 0) {
                                                JAlertDialog2.showHai(pappPointa, "ERROR", "異常が発生しました。\n(WR6622)");
                                                dialog.dismiss();
                                                basedlg.dismiss();
                                                return;
                                            }
                                            // The document is cleared and redrawn, and the reopen
                                            // is posted 1 ms later. basedlg is dismissed only when
                                            // the reopen calls back.
                                            AppData2.m_MainDocument.clear();

                                            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.RecalRedrawOn(true);

                                            ActAndAruqActivity.m_handler.postDelayed(() -> {
                                                dialog.dismiss();
                                                pappPointa.OpenFileExecDocumentZeroNCruiseASSIST(fPAT_noEXT, (rrls3xx)-> {
                                                    basedlg.dismiss();
                                                }, this);
                                            }, 1);

                                            m_Debug++;
                                        }, null, 600);
                                    }, 600);
                                    m_Debug++;
                        }, ozi);
                    }
            ).start();
            // Runs as soon as the thread has started, so this message shows while the backup copy
            // is running.
            dialog.setMessage("ast出力のarqをバックアップ中");
        }, 250);
    });

    }


    public void OpenFileExecDocumentZero_Assist_VectorGet(ActAndAruqActivity papp, String fpvsd, Consumer<Boolean> tAll2, int uci){
        if(papp.isDisable_OfUsingModalWindow()){
            m_Debug++;
        }
        StringBuffer r = new StringBuffer();
        StringBuffer errorMessage = new StringBuffer();
        StringBuffer DbSendOpentime = new StringBuffer("");

        // The raster screen buffer is cleared before the new vectors are read.
        papp. GetCadScreenFromBroad2(). m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.BufferMap4ClearRasBuffTH(true);


        // The last-used name is cleared and saved before the read and set again only on success,
        // so a read that does not complete leaves it empty.
        AppData.m_Configsys.SetPropVal("最終使用ファイル名", "");
        AppData.ConfigsysSave();
        AppData2.m_MainDocument.ReadDataSSSAssist_VectorGet(AppData.GetDataFolder() + fpvsd, r, errorMessage, DbSendOpentime, (bareadOK)->{

            try {
                AppData.isMainThread();
                // The auto-backup stopper is reset in the read callback whatever the result.
                AppBearuqApplication.m_NowingAutoBackupStopper = false;
                if(!bareadOK){
                    AppData2.m_MainDocument.clear();
                    {
                        ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.RecalRedrawOn(true);
                    }


                    String errorMes = "";
                    // An error message that is already in Japanese is shown as it is; any other
                    // message is wrapped in a text that names the file and reports it as damaged.
                    if(jbase.isJapanWord(errorMessage.toString()) == true){
                        errorMes = errorMessage.toString();
                    } else {
                        errorMes = String.format("[%s]を開けませんでした。\n破損しています。\n%s", fpvsd, errorMessage.toString());
                    }

                    // No toast is shown for an empty file name.
                    if(fpvsd.compareTo("")!=0) {
                        zallavan.andaruq.Toast.makeTextPostShow(papp, errorMes, Toast.LENGTH_SHORT);
                    }
                    AppData.m_Configsys.SetPropVal("最終使用ファイル名", "");
                    AppData.ConfigsysSave();

                    tAll2.accept(false);
                    return;
                }

                if(AppData.GetDebugMode()){
                    AppData.SCH2NoToast("File Open 速度：" + DbSendOpentime.toString());
                }

                AppData.m_Configsys.SetPropVal("最終使用ファイル名", fpvsd);
                AppData.ConfigsysSave();
                tAll2.accept(true);
            } catch(Throwable e) {
                AppData.SCH2(e.toString());
                // An exception inside the callback is reported to the caller as a failed read.
                tAll2.accept(false);
            }

        }, uci);
        m_Debug++;
    }

}
