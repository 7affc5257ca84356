/*
 * Copies the file named in m_saveFilename to one of three targets picked with radio buttons: index
 * 0 is a device-storage folder kept in the "strageSaveFolder" setting, index 1 is the
 * m_FirstFolder folder on the internal SD card, and index 2 is the same folder on a USB memory.
 * After layout, InitialCheckDisp enables the radio buttons of the drives it finds, picks a default
 * and calls RaddioCheck, which enables the save button only when jbaseTerminal reports
 * storage-access permission for that target. The three preparation (junbi) buttons run dialog
 * chains that create the folder or open the folder picker to get permission, then refresh through
 * InitialCheckDisp(false). Saving, and the back button, pop this view from its parent manager.
 */
package zallavan.aruq2023.broadsupport2023;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2023.saf_active.safSelectGUIPath2;
import zallavan.aruq2023.saf_active.saf_baseLibrary;
import zallavan.aruq2023.saf_active.saf_fileSystemconvUriOfTree;
import zallavan.aruq2023.saf_active.saf_fileSystemconvUriOfTree2;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.ChildDialog.JAlertDialog2;

public class Brb3SavefileOutStrageView extends AxViewBase3  implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance; it is only incremented in the preparation
     * handlers and read nowhere here.
     */
    static int m_Debug;

    /**
     * Hosting activity, used for toasts, dialogs and drive queries; the constructor casts the
     * context to it, so this view must be created from an ActAndAruqActivity.
     */
    ActAndAruqActivity pappPointa = null;

    /**
     * Maps the three radio ids to indices 0, 1 and 2; the index it returns picks the target both
     * in RaddioCheck and when saving, and -1 is handled as nothing checked.
     */
    RaddioButtonGroup2 m_Rad2Btn = new RaddioButtonGroup2();

    //保存対象のファイル名
    public String m_saveFilename = "";

    //内蔵SD・USBメモリの直下に作成する保存フォルダ名
    String m_FirstFolder = "aruq_file外部保存";

    public Brb3SavefileOutStrageView(Context contextV) {
        super(contextV);
        // This cast is outside the try, so a context of another type throws out of the constructor
        // instead of being logged.
        pappPointa = (ActAndAruqActivity)contextV;
        try{
            pappPointa = (ActAndAruqActivity)contextV;

            // A failure from here on is only logged through SCH2, which can leave the later
            // listeners and radio indices unset.
            View.inflate(contextV, R.layout.brb3_savefile_out_strage, this);

            findViewById(R.id.hozon_outmemory_modoru).setOnClickListener(this);

            findViewById(R.id.radioButton1_junbi0).setOnClickListener(this);
            findViewById(R.id.radioButton1_junbi1).setOnClickListener(this);
            findViewById(R.id.radioButton1_junbi2).setOnClickListener(this);

            findViewById(R.id.hozon_outmemory_savetenso).setOnClickListener(this);
            // Re-runs the drive and permission check without the initial default selection, so the
            // user can refresh after plugging in or removing a drive.
            findViewById(R.id.hozon_outmemory_save_usbchk).setOnClickListener(v -> {
                InitialCheckDisp(false);
            });



            m_Rad2Btn.setInitialParent2(this, true);
            m_Rad2Btn.addIdIdexa(R.id.radioButton0, 0);
            m_Rad2Btn.addIdIdexa(R.id.radioButton1, 1);
            m_Rad2Btn.addIdIdexa(R.id.radioButton2, 2);



        }catch(Throwable ex){
            AppData.SCH2(ex.toString());
        }

    }


    //ラジオボタンの反応
    protected void RaddioCheck(final int sippaindexa) {
        // Disabling first means the save button ends enabled only when the branch for the chosen
        // index finds permission; for index 0 with an empty "strageSaveFolder" no check and no
        // toast happen, so saving stays off.
        try {
            findViewById(R.id.hozon_outmemory_savetenso).setEnabled(false);
            if(sippaindexa == 0) {
                final String codeSaveGaiBu = AppData.m_Configsys.GetPropString("strageSaveFolder");
                if(codeSaveGaiBu.compareTo("") != 0) {



                    // Index 0 is checked against the folder path saved in the setting, while
                    // indices 1 and 2 are checked against m_FirstFolder on their drive.
                    boolean isEnable = jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.isRequestEnbaleCheck(sippaindexa, codeSaveGaiBu);
                    if (!isEnable){
                        Toast.makeText(pappPointa, "権限付与が必要です。[保存準備]をタップしてください", Toast.LENGTH_LONG).show();
                    }else {
                        findViewById(R.id.hozon_outmemory_savetenso).setEnabled(true);
                    }


                }
            }else if(sippaindexa == 1){


                String strFolderR = m_FirstFolder;
                boolean isEnable = jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.isRequestEnbaleCheck(sippaindexa, strFolderR);

                    // InitialCheckDisp disables this preparation button, so selecting index 1
                    // turns it back on whether or not permission is already granted.
                    findViewById(R.id.radioButton1_junbi1).setEnabled(true);
                    if (!isEnable) {
                        Toast.makeText(pappPointa, "権限付与が必要です。[保存準備]をタップしてください", Toast.LENGTH_LONG).show();
                    } else {
                        findViewById(R.id.hozon_outmemory_savetenso).setEnabled(true);
                    }
            }else{

                String strFolderR = m_FirstFolder;
                boolean isEnable = jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.isRequestEnbaleCheck(sippaindexa, strFolderR);

                // As with index 1, the USB preparation button becomes usable as soon as the USB
                // target is selected.
                findViewById(R.id.radioButton1_junbi2).setEnabled(true);
                if (!isEnable){
                    Toast.makeText(pappPointa, "権限付与が必要です。[保存準備]をタップしてください", Toast.LENGTH_LONG).show();
                }else{
                    findViewById(R.id.hozon_outmemory_savetenso).setEnabled(true);
                }
            }

        }catch (Throwable ex){
            AppData.SCH2(ex.toString());
        }

    }

    //Initialが初回かそれ以外かで、挙動を変える。
    protected void InitialCheckDisp(boolean sippaIsInitial)
    {
        // Refreshes the stored permission state first, so every isRequestEnbaleCheck call below
        // sees current grants.
        try{

            //見つかったSTRAGEの権限を確認する。
            jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.CheckOf_SAF_StragePrmissin();


            // Everything drive-dependent is disabled here and re-enabled only for drives found
            // below or by the RaddioCheck call at the end.
            findViewById(R.id.hozon_outmemory_savetenso).setEnabled(false);

            findViewById(R.id.radioButton1).setEnabled(false);
            findViewById(R.id.radioButton2).setEnabled(false);


            //一旦Disableにするのはイイけど、その後にまた権限がついているかどうかでEnbaleにしないと
            //いけないボタンがある。
            findViewById(R.id.radioButton1_junbi1).setEnabled(false);
            findViewById(R.id.radioButton1_junbi2).setEnabled(false);


            // An empty ID is treated as the drive being absent; index 0 is fetched but not used in
            // this method.
            String sdcardpath = saf_fileSystemconvUriOfTree.GetEmurateDriveID(pappPointa,0);
            String Internal_SDCard = saf_fileSystemconvUriOfTree.GetEmurateDriveID(pappPointa,1);
            String USB_Final = saf_fileSystemconvUriOfTree.GetEmurateDriveID(pappPointa,2);
            // When no USB ID is found and the USB state reads "unmounted", a toast is posted 3400
            // ms later through the activity handler instead of being shown at once.
            if((USB_Final.compareTo("") == 0) && saf_fileSystemconvUriOfTree.GetEmulateDrive_Base(pappPointa, 2, 1).compareTo("unmounted") == 0){
                ActAndAruqActivity.m_handler.postDelayed(() -> Toast.makeText(pappPointa, "USBメモリは取り外し済み（Unmount)です。", Toast.LENGTH_SHORT).show(), 3400);
            }


            if(Internal_SDCard.compareTo("") != 0){
                findViewById(R.id.radioButton1).setEnabled(true);
            }
            if(USB_Final.compareTo("") != 0){
                findViewById(R.id.radioButton2).setEnabled(true);
            }

            // Shows the folder chosen for index 0 under a leading "/"; an empty setting shows just
            // "/".
            String codeSaveGaiBu = AppData.m_Configsys.GetPropString("strageSaveFolder");
            ((TextView)findViewById(R.id.radioButton0_tpath)).setText("/" + codeSaveGaiBu);

            String strFolderR_Extstrage = codeSaveGaiBu;
            // Read before the default is picked so that a ready index-0 folder can override that
            // choice below.
            boolean nowsippaIsEnbale = jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.isRequestEnbaleCheck(0, strFolderR_Extstrage);


            //ラジオボタンの指定
            if(sippaIsInitial) {
                // Priority is USB, then SD, then index 0; for example, with a USB drive present
                // and index 0 already permitted, RaddioCheck(2) runs and then RaddioCheck(0), and
                // the last call decides the save button, though the first call's toast may still
                // appear.
                if (USB_Final.compareTo("") != 0) {
                    m_Rad2Btn.setCheckIndexa(2);
                    TextView txt = (TextView) findViewById(R.id.hozon_outmemory_save_testmessage);
                    txt.setText("USBメモリの取り外しは、OSのメニューから\n「アンマウント」を実施してから行ってください。");
                    RaddioCheck(2);
                } else if (Internal_SDCard.compareTo("") != 0) {
                    m_Rad2Btn.setCheckIndexa(1);
                    RaddioCheck(1);
                } else {
                    m_Rad2Btn.setCheckIndexa(0);
                    RaddioCheck(0);
                }

                //上の条件分岐とは別に、たとえUSBが差してあっても、本体Strageへの保存が準備されていたら、
                //本体Strageへの保存を第一のチョイスとする。
                if (nowsippaIsEnbale) {
                    m_Rad2Btn.setCheckIndexa(0);
                    RaddioCheck(0);
                }


            }else{
                // On refresh the user's current choice is kept and re-checked, so its permission
                // toast appears again if access is still missing.
                int indexagenzai = m_Rad2Btn.getCheckIndexa();
                if (indexagenzai == -1) {
                    if(USB_Final.compareTo("") != 0){
                        m_Rad2Btn.setCheckIndexa(1);
                        RaddioCheck(1);
                    }
                } else {
                    //今のチェックを改めて走らせる。
                    RaddioCheck(indexagenzai);
                }
                //上の行で、エラー表示ができる。
            }


        }catch (Throwable ex){
            AppData.SCH2(ex.toString());
        }
    }

    //レイアウト時に、レイアウトがあっていなければリサイズさせる。
    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // Resizing runs after the base layout so it works on the sizes the base class has just
        // set.
        super.onLayout(b, i, i1, i2, i3);
        this.LayoutAutoResizeing();
    }

    //OnLayout後の初期化
    @Override
    protected void OnLayoutInitialAfter() {
        try {
            // The only call with true, so the automatic default target is chosen just once, after
            // the first layout.
            InitialCheckDisp(true);

        }catch (Throwable ex){
            AppData.SCH2(ex.toString());
        }

    }



    //ボタンクリックを聞く。
    @Override
    public void onClick(View v) {
        // Radio buttons return early; the save and preparation branches start dialog chains that
        // finish later in callbacks.
        int kazu = v.getId();

        //-------------<左端の戻るボタン>
        if(kazu == R.id.hozon_outmemory_modoru){
            // Disabled at once so a second tap cannot pop the view twice.
            v.setEnabled(false);
            OnOK();
        }
        //-------------------<ラジオボタン>
        else if(kazu == R.id.radioButton0){
            //展開先を置い直す
            RaddioCheck(0);
            return;
        }
        else if(kazu == R.id.radioButton1){
            //展開先を置い直す
            RaddioCheck(1);
            return;
        }
        else if(kazu == R.id.radioButton2){
            //展開先を置い直す
            RaddioCheck(2);
            return;
        }

        //-------------------<右端の展開ボタン>
        else if(kazu == R.id.hozon_outmemory_savetenso){
            // The save button is enabled only by RaddioCheck, so this index is normally one whose
            // permission was confirmed.
            int radioIndexa = m_Rad2Btn.getCheckIndexa();

            String strToMsg = "";



            // The name returned by FileCutter3 in mode 3 is used both in the success message and,
            // via fname, as the target file name.
            String strSimpleFileName = jbaseFile.FileCutter3(m_saveFilename, 3);
            if(radioIndexa == 0){
                strToMsg = String.format("[%s]\nを本体Strage選択フォルダに保存しました。", strSimpleFileName);
            }else if(radioIndexa == 1){
                strToMsg = String.format("[%s]\nを内蔵SDメモリに保存しました。", strSimpleFileName);
            }else{
                strToMsg = String.format("[%s]\nをUSBメモリに保存しました。\n"
                        + "メモリの取り外し前に、OS上の（通知をスワイプダウンする等の）『ドライブ取り外し』を実施してください。", strSimpleFileName);

                // USB unmount is checked again at save time because the drive can be removed after
                // the button was enabled; nothing is copied and the view stays open.
                String drivebaseval = saf_fileSystemconvUriOfTree.GetEmulateDrive_Base(pappPointa, 2,1);
                if(drivebaseval.compareTo("unmounted") == 0){
                    Toast.makeText(pappPointa, "USBメモリは取り外し済み（Unmount)です。", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String strPath = saf_fileSystemconvUriOfTree.GetEmulateDrive(pappPointa, radioIndexa);
            String fname = jbaseFile.FileCutter3(m_saveFilename, 3);

            StringBuilder strBackInfor = new StringBuilder();

            DocumentFile nInfo = null;
            if(radioIndexa == 0){
                //本体Strageの選択フォルダへ保存する場合
                String backpath = AppData.m_Configsys.GetPropString("strageSaveFolder");
                // Index 0 writes into the folder from the setting, passing the folder path and
                // file name separately, e.g. strPath + "Docs" + "/" and "a.txt".
                nInfo = saf_baseLibrary.CopyOldHousikiFileToSAFSFF(pappPointa, m_saveFilename, strPath + backpath + "/", fname,radioIndexa, strPath, strBackInfor);

            }else{


                //保存フォルダの下にファイルを保存する
                String bakupPath = strPath + m_FirstFolder + "/" + fname;
                // SD and USB targets get one full path, e.g. fname "a.txt" gives strPath +
                // "aruq_file外部保存/a.txt", so the folder made by the preparation button must already
                // exist.
                nInfo = saf_baseLibrary.CopyOldHousikiFileToSAF(pappPointa, m_saveFilename, radioIndexa, bakupPath, strBackInfor);
            }

            // A null DocumentFile means the copy failed, and strBackInfor carries the detail
            // filled in by the library call.
            if(nInfo == null){
                JAlertDialog2.showHai(pappPointa,"Error", "保存できませんでした。\n" + strBackInfor.toString());
            }else{
                JAlertDialog2.showHai(pappPointa,"確認", strToMsg);
            }

            // The view is closed whether the copy worked or failed; the dialog shown above reports
            // the outcome.
            OnCancel();

        }
        else if(kazu == R.id.radioButton1_junbi0){
            if (true) {
                //基準フォルダを選択するGUIを呼び出す
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "次画面の確認",
                        "保存フォルダをタップし、その後「このフォルダを使用」タップ、次に「許可」してください。",
                        "はい", "キャンセル",
                        (bundle, ksippa) -> {
                            if (JAlertDialog2.isOk(bundle, ksippa)) {


                                // An empty first callback value means success, with the second
                                // holding the picked tree URI as a string; a non-empty first value
                                // is a message to show.
                                safSelectGUIPath2.SelectInitialDirectry(pappPointa, 0, "", (strRetA, strRetB) -> {
                                    if (strRetA.compareTo("") == 0) {
                                        Uri resultUri = Uri.parse(strRetB);
                                        StringBuilder retCur = new StringBuilder();
                                        // Turns the tree URI into a path string so it can be
                                        // compared with the internal storage prefix.
                                        String strLeftBaseV = saf_fileSystemconvUriOfTree2.GetNomalstrageOfTreeUriLeft(pappPointa, resultUri, true, retCur);

                                        String content87 = jbaseFile.CheckInternalSDCard();

                                        // Only folders whose path starts with the internal storage
                                        // prefix are accepted for index 0.
                                        if(strLeftBaseV.indexOf(content87) == 0){
                                            //保存用のフォルダ名を抽出

                                            String shozokuPathZenkai = content87;

                                            String ShozokuFilePat = strLeftBaseV;
                                            String relPath = ShozokuFilePat;
                                            // Strips the prefix, e.g. prefix "A" and path "A/B"
                                            // give "/B", which is what gets stored in the setting.
                                            String innerPath = relPath.substring(shozokuPathZenkai.length());

                                            String strsaiteiArgs = String.format("内蔵Strageの選択フォルダ\n[%s]に権限が付きました。", innerPath);
                                            JAlertDialog2.showHaiDismiss(pappPointa, "確認", strsaiteiArgs, (bundle1, v1) -> {
                                                // The setting is written and persisted only when the
                                                // user dismisses the confirmation, and the refresh
                                                // then re-runs the index-0 permission check.
                                                AppData.m_Configsys.SetPropVal("strageSaveFolder", innerPath);
                                                AppData.m_Configsys.SaveMap();
                                                InitialCheckDisp(false);
                                            });


                                        }else{
                                            // A folder outside internal storage is rejected
                                            // without changing the setting, and the screen is
                                            // refreshed.
                                            JAlertDialog2.showHai(pappPointa, "error", String.format("[%s]は内蔵Strageとして処理できません。", strLeftBaseV) );
                                            InitialCheckDisp(false);
                                        }
                                    } else {
                                        JAlertDialog2.showHai(pappPointa, "確認", strRetA);
                                    }
                                });

                            }
                        });

                m_Debug++;
            }

        }else if (kazu == R.id.radioButton1_junbi1){
            if (true) {
                String strFolderCreateToName = m_FirstFolder;
                // Folder creation comes first; the permission picker opens only if
                // Initial_FolderMaker2 calls back, which needs the drive to be found and creation
                // to succeed.
                Initial_FolderMaker2(1, strFolderCreateToName,  (wa, kb) -> {

                    // A kb of "2" is treated as the folder already existing, which only adds a
                    // toast; the permission step still follows.
                    if(kb.compareTo("2") == 0){
                        //すでに存在する場合。
                        Toast.makeText(pappPointa, "すでに存在します", Toast.LENGTH_SHORT).show();
                    }

                    m_Debug++;

                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "次画面の確認",
                            "画面遷移後に、\n画面下部の「選択」か「このフォルダを使用」のボタンをタップし、その後「許可」してください。",
                            "はい", "キャンセル",
                            (bundle, ksippa) -> {
                                if (JAlertDialog2.isOk(bundle, ksippa)) {


                                    // Asks for permission on the same folder name that was just
                                    // created under the SD card root.
                                    safSelectGUIPath2.SelectInitialDirectry(pappPointa, 1, strFolderCreateToName, (ryo, setto) -> {
                                        if(ryo.compareTo("") != 0){
                                            JAlertDialog2.showHai(pappPointa, "確認[error]", ryo);
                                            return;
                                        }else{
                                            String ms = String.format("内蔵SDの直下フォルダ\n[%s]に権限が付きました", strFolderCreateToName);
                                            JAlertDialog2.showHaiDismiss(pappPointa, "確認", ms, (bundle1, zsipa) -> {
                                                InitialCheckDisp(false);


                                            });



                                        }
                                    });

                                }
                            });
                });

            }

        }else if (kazu == R.id.radioButton1_junbi2){
            if (true) {
                String strFolderCreateToName = m_FirstFolder;


                // Checked before any folder creation, so an unmounted USB drive stops the whole
                // chain here.
                String drivebaseval = saf_fileSystemconvUriOfTree.GetEmulateDrive_Base(pappPointa, 2,1);
                if(drivebaseval.compareTo("unmounted") == 0){
                    Toast.makeText(pappPointa, "USBメモリは取り外し済み（Unmount)です。", Toast.LENGTH_SHORT).show();
                    return;
                }



                Initial_FolderMaker2(2, strFolderCreateToName,  (wa, kb) -> {
                    if(kb.compareTo("2") == 0){
                        //すでに存在する場合。
                        Toast.makeText(pappPointa, "すでに存在します", Toast.LENGTH_SHORT).show();
                    }

                    m_Debug++;

                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "次画面の確認",
                            "画面遷移後に、\n画面下部の「選択」か「このフォルダを使用」のボタンをタップし、その後「許可」してください。",
                            "はい", "キャンセル",
                            (bundle, ksippa) -> {
                                if (JAlertDialog2.isOk(bundle, ksippa)) {


                                    // Same permission step as for the SD card, with drive index 2.
                                    safSelectGUIPath2.SelectInitialDirectry(pappPointa, 2, strFolderCreateToName, (ryo, setto) -> {
                                        if(ryo.compareTo("") != 0){
                                            JAlertDialog2.showHai(pappPointa, "確認", ryo);
                                            return;
                                        }else{
                                            String ms = String.format("USBメモリの直下フォルダ\n[%s]に権限が付きました", strFolderCreateToName);
                                            JAlertDialog2.showHaiDismiss(pappPointa, "確認", ms, (bundle1, isOK) -> {
                                                InitialCheckDisp(false);


                                            });

                                        }
                                    });

                                }
                            });
                });

            }

        }

    }





    //ボタンに直接紐ついてないけど、戻るに等しいやつ。
    @Override
    public void OnOK() {
        // Both outcomes only pop this view, so it is the parent manager that decides what shows
        // next.
        m_parentKanriClass2.popView();
    }

    @Override
    public void OnCancel() {
        m_parentKanriClass2.popView();
    }


    /**
     * Drive index 1 or 2 selects the root where the folder is created; callbackA is called only
     * after the user confirms and creation reports no error.
     */
    private void Initial_FolderMaker2(final int driveIndex, final String strFolderCreateToName,final Brb3SafStrageInforIkkatu.JSimpleCallbackStringSAF2S callbackA){

        // An empty drive string ends here with a dialog, and callbackA is never called.
        String ksDriveID = saf_fileSystemconvUriOfTree.GetEmulateDrive(pappPointa, driveIndex);
        if (ksDriveID.compareTo("") == 0) {

            //--失敗--
            JAlertDialog2.showHai(pappPointa, "確認", "該当のstrageは見つかりません");
            return;
        }



        //保存ボタンを押してくださいと表示して、
        JAlertDialog2.showMessageType2Dismiss(pappPointa, "次画面の確認",
                "画面遷移後に、\n画面下部の「保存」ボタンをタップしてください。",
                "はい", "キャンセル",
                (bundle, ksippa) -> {
                    if (JAlertDialog2.isOk(bundle,ksippa)) {

                        // This flag on the activity is set just before the system folder screen
                        // opens, and it is set only when the user chose OK.
                        pappPointa.m_onPause_StrongOfNoSave = true;
                        safSelectGUIPath2.MakeInitialDirectry_OfRootKai2(pappPointa
                                , driveIndex
                                , strFolderCreateToName
                                , (wa, kb) -> {
                                    // A non-empty wa is an error message; it is shown and the
                                    // caller's next step, the permission picker, does not run.
                                    if(wa.length() > 0){
                                        //--失敗--
                                        JAlertDialog2.showHai(pappPointa,"確認",wa.toString());
                                        return;
                                    }

                                    //wa 結果メッセージ
                                    //kb 作成したり、すでにあったり、したやつの、フォルダDocumentFile に対するuriの文字列表現
                                    if(callbackA != null) {
                                        callbackA.CallbackJump(wa, kb);
                                    }

                                });
                    }
            });

    }
}
