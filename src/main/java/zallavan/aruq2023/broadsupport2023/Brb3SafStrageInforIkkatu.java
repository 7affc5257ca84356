/*
 * Shows and tests Storage Access Framework folder grants for three storage classes, numbered 0, 1
 * and 2, whose messages name internal storage, SD and USB memory. InitialCheckDisp refreshes the
 * shared permission holder in jbaseTerminal and writes its URI list and per-class folder counts
 * into the inflated layout. onClick routes each button. Request buttons chain confirmation dialogs
 * through Initial_FolderMaker2 and then safSelectGUIPath2.SelectInitialDirectry. Write, read and
 * subdirectory buttons call helpers that build a path from the class's drive base, the folder
 * typed in that class's EditText and a fixed relative name. The helpers then resolve a tree URI
 * and act through DocumentFile.
 */
package zallavan.aruq2023.broadsupport2023;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2023.saf_active.safSelectGUIPath2;
import zallavan.aruq2023.saf_active.saf_baseLibrary;
import zallavan.aruq2023.saf_active.saf_fileSystemconvUriOfTree;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Panel view that handles its own button clicks; the storage class number 0, 1 or 2 picks both the
 * widgets read and the drive base passed to every helper.
 */
public class Brb3SafStrageInforIkkatu extends AxViewBase3 implements View.OnClickListener {
    /**
     * Static counter bumped in several callbacks; being static, it is shared by every instance of
     * this panel.
     */
    static   int m_Debug = 0;
    ActAndAruqActivity pappPointa = null;
    HashMap<Integer, ArrayList<String>> m_StrageClassToPaths = new HashMap<>();
    //-------------------------------------------------------------------------------------------
    public Brb3SafStrageInforIkkatu(Context context) {
        super(context);
        // The context must be an ActAndAruqActivity; this cast sits before the try, so a
        // ClassCastException reaches the caller instead of being logged.
        pappPointa = (ActAndAruqActivity) context;
        try {
            LayoutInflater li = pappPointa.getLayoutInflater();
            // Inflates the layout with this view as root, so every findViewById below searches the
            // children just added.
            li.inflate(R.layout.br2_saf_strageinfor, this);

            findViewById(R.id.saf2_prime_req_kengen).setOnClickListener(this);
            findViewById(R.id.saf2_accessken_clear).setOnClickListener(this);
            findViewById(R.id.saf2_sd_req_kengen).setOnClickListener(this);
            findViewById(R.id.saf2_usb_req_kengen).setOnClickListener(this);

            findViewById(R.id.saf2_prime_req_wr).setOnClickListener(this);
            findViewById(R.id.saf2_prime_req_rd).setOnClickListener(this);
            findViewById(R.id.saf2_prime_req_subdirmk).setOnClickListener(this);

            findViewById(R.id.saf2_sd_req_wr).setOnClickListener(this);
            findViewById(R.id.saf2_sd_req_rd).setOnClickListener(this);
            findViewById(R.id.saf2_sd_req_subdirmk).setOnClickListener(this);

            findViewById(R.id.saf2_usb_req_wr).setOnClickListener(this);
            findViewById(R.id.saf2_usb_req_rd).setOnClickListener(this);
            findViewById(R.id.saf2_usb_req_subdirmk).setOnClickListener(this);

            // The refresh button needs no branch in onClick because its lambda calls
            // InitialCheckDisp directly.
            findViewById(R.id.saf2_prime_screenupdate).setOnClickListener(v -> InitialCheckDisp() );
        } catch (Throwable ex) {
            // Any inflate or lookup failure is only logged, so the panel may come up with some
            // buttons unwired.
            AppData.SCH2(ex.toString());
        }
    }
    //-------------------------------------------------------------------------------------------
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs after the base class has laid out its children, so the resize sees their current
        // bounds.
        LayoutAutoResizeing();
    }
    //-------------------------------------------------------------------------------------------
    @Override
    protected void OnLayoutInitialAfter() {
        // Fills the status labels once the base class reports its initial layout has finished.
        InitialCheckDisp();
    }
    //-------------------------------------------------------------------------------------------
    protected void InitialCheckDisp(){
        try {
            TextView edt = (TextView) findViewById(R.id.saf2_accessken_list);
            // Refreshes the shared holder first, so the map and URI text read below reflect the
            // current grants.
            jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.CheckOf_SAF_StragePrmissin();
            // Keys 0, 1 and 2 are the storage classes; a missing key makes get return null, and
            // size then throws into the catch below, which leaves the rest of the labels
            // unchanged.
            int pathcount1 = jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.m_StrageClassToPaths.get(0).size();
            int pathcount2 = jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.m_StrageClassToPaths.get(1).size();
            int pathcount3 = jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.m_StrageClassToPaths.get(2).size();
            // An empty result means no grant is held, and the fixed "no SAF" text is shown instead
            // of the list.
            String appuri = jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.appendOfUri();
            String[] sp = appuri.split("\n");

            if( appuri.compareTo("")==0 ){
                edt.setText("SAF(strageアクセス権利)無し");
            }
            else{
                edt.setText(appuri);
            }

            // A label is only written when its count is positive, e.g. pathcount1 = 2 gives
            // "許可フォルダ 2個"; with zero the label keeps its previous text.
            if( pathcount1>0 ) {
                TextView edtappend = (TextView)findViewById(R.id.saf2_accessken_prime);
                edtappend.setText("許可フォルダ "+String.valueOf(pathcount1)+"個");
            }
            if( pathcount2>0 ) {
                TextView edtappend = (TextView)findViewById(R.id.saf2_accessken_sd);
                edtappend.setText("許可フォルダ "+String.valueOf(pathcount2)+"個");
            }

            if( pathcount3>0 ) {
                TextView edtappend = (TextView)findViewById(R.id.saf2_accessken_usb);
                edtappend.setText("許可フォルダ "+String.valueOf(pathcount3)+"個");
            }

            // The base paths for classes 1 and 2 are shown as returned, even when they are empty.
            String sdpath = saf_fileSystemconvUriOfTree.GetEmurateDriveID(pappPointa, 1);
            String usbpath = saf_fileSystemconvUriOfTree.GetEmurateDriveID(pappPointa, 2);
            ((TextView) findViewById(R.id.saf2_accessken_sd_basepath)).setText(sdpath);
            ((TextView) findViewById(R.id.saf2_accessken_usb_basepath)).setText(usbpath);

        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }
    //-------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        int id=v.getId();
        try {
            // Clearing runs only after the user confirms in the dialog; cancel leaves the grants
            // as they are.
            if( id == R.id.saf2_accessken_clear){
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", "パーミッションをクリアします。\n" +
                        "よろしいですか？", "はい", "キャンセル", (eventdata, ok) -> {
                            if (JAlertDialog2.isOk(eventdata, ok)) {
                                jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.clearTest(pappPointa);
                                // Posted to the activity's handler, so the refresh runs on a later
                                // turn of that thread, after the dialog callback has returned.
                                ActAndAruqActivity.m_handler.post( ()->{ InitialCheckDisp();});
                            }
                });
            }
            else if( id == R.id.saf2_prime_req_kengen ) {
                //許可リクエスト
                String FolderName = ((EditText) findViewById(R.id.saf2_accessken_prime_newfdedt)).getText().toString();
                // Step one of the request: Initial_FolderMaker2 creates or finds the folder, and
                // the picker in step two only opens from its callback.
                Initial_FolderMaker2(0,FolderName, (topura,statusflag)->{
                    // Status "2" means the folder already exists; the toast is informational and
                    // the flow still goes on to the picker.
                    if( statusflag.compareTo("2") == 0 ){
                        Toast.makeText(pappPointa, "すでに存在します", Toast.LENGTH_SHORT).show();
                    }
                    m_Debug++;
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "次画面の確認",
                            "画面遷移後に、\n画面下部の「選択」か「このフォルダを使用」のボタンをタップし、その後「許可」してください。", "はい", "キャンセル", (eventdata, ok) -> {
                                if (JAlertDialog2.isOk(eventdata, ok)) {
                                    // The picker is given the same class and folder name, so the
                                    // grant lands on the folder created in step one.
                                    safSelectGUIPath2.SelectInitialDirectry(pappPointa, 0, FolderName, (message, pathstr) -> {
                                        // A non-empty message is an error; it is shown and the
                                        // success dialog and refresh are skipped.
                                        if (message.compareTo("") != 0) {
                                            JAlertDialog2.showHai(pappPointa, "確認", message);
                                            return;
                                        }
                                        String appmsg = String.format("内蔵strageの直下フォルダ\n[%s]に権限が付きました", FolderName);
                                        // The labels are refreshed only when the success dialog is
                                        // dismissed, so the new count appears after the user
                                        // acknowledges it.
                                        JAlertDialog2.showHaiDismiss(pappPointa, "確認", appmsg, (ev2, ok2) -> {
                                            InitialCheckDisp();
                                        });
                                    });
                                }
                            });

                });
            }
            else if( id == R.id.saf2_sd_req_kengen ){
                String FolderName = ((EditText) findViewById(R.id.saf2_accessken_sd_newfdedt)).getText().toString();
                // Same two-step flow as the class 0 request, but for class 1 with the SD folder
                // name; only the error title and success text differ.
                Initial_FolderMaker2(1,FolderName, (topura,statusflag)->{
                    if( statusflag.compareTo("2") == 0 ){
                        Toast.makeText(pappPointa, "すでに存在します", Toast.LENGTH_SHORT).show();
                    }
                    m_Debug++;
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "次画面の確認",
                            "画面遷移後に、\n画面下部の「選択」か「このフォルダを使用」のボタンをタップし、その後「許可」してください。", "はい", "キャンセル", (eventdata, ok) -> {
                                if (JAlertDialog2.isOk(eventdata, ok)) {
                                    // A failure here shows the "確認[error]" title, unlike the other
                                    // two classes, which use "確認".
                                    safSelectGUIPath2.SelectInitialDirectry(pappPointa, 1, FolderName, (message, pathstr) -> {
                                        if (message.compareTo("") != 0) {
                                            JAlertDialog2.showHai(pappPointa, "確認[error]", message);
                                            return;
                                        }
                                        String appmsg = String.format("内蔵SDの直下フォルダ\n[%s]に権限が付きました", FolderName);
                                        JAlertDialog2.showHaiDismiss(pappPointa, "確認", appmsg, (ev2, ok2) -> {
                                            InitialCheckDisp();
                                        });
                                    });
                                }
                            });

                });
            }
            else if( id == R.id.saf2_usb_req_kengen ){

                String FolderName = ((EditText) findViewById(R.id.saf2_accessken_usb_newfdedt)).getText().toString();

                // Same two-step flow for class 2, using the USB folder name field.
                Initial_FolderMaker2(2,FolderName, (topura,statusflag)->{
                    if( statusflag.compareTo("2") == 0 ){
                        Toast.makeText(pappPointa, "すでに存在します", Toast.LENGTH_SHORT).show();
                    }
                    m_Debug++;
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "次画面の確認",
                            "画面遷移後に、\n画面下部の「選択」か「このフォルダを使用」のボタンをタップし、その後「許可」してください。", "はい", "キャンセル", (eventdata, ok) -> {
                                if (JAlertDialog2.isOk(eventdata, ok)) {
                                    safSelectGUIPath2.SelectInitialDirectry(pappPointa, 2, FolderName, (message, pathstr) -> {
                                        if (message.compareTo("") != 0) {
                                            JAlertDialog2.showHai(pappPointa, "確認", message);
                                            return;
                                        }
                                        String appmsg = String.format("USBメモリの直下フォルダ\n[%s]に権限が付きました", FolderName);
                                        JAlertDialog2.showHaiDismiss(pappPointa, "確認", appmsg, (ev2, ok2) -> {
                                            InitialCheckDisp();
                                        });
                                    });
                                }
                            });

                });
            }
            else if( id == R.id.saf2_prime_req_wr){
                // Collects the helper's error text; it is shown in the toast only when the write
                // fails.
                StringBuilder sce = new StringBuilder() ;
                boolean fl = WriteTextFileTest(0,
                        ((EditText) findViewById(R.id.saf2_accessken_prime_newfdedt)).getText().toString(),
                        "まずⅡ.txt",sce);
                String astr = fl ? "まずⅡ.txtの保存に成功":sce.toString();
                Toast.makeText(pappPointa, astr , Toast.LENGTH_SHORT).show();
            }
            else if( id == R.id.saf2_prime_req_rd){
                StringBuilder sce = new StringBuilder() ;
                String getL = ((EditText) findViewById(R.id.saf2_accessken_prime_newfdedt)).getText().toString();
                // Reads the same fixed file that the write button saves, inside the folder typed
                // for class 0.
                String readdt = ReadTextFileTest(0,
                        getL,
                        "まずⅡ.txt",sce);
                // null means a failure whose reason is in sce; any other value, even an empty
                // string, is file text.
                if( readdt!=null ){
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "まずⅡ.txtの内容", readdt + "\n※このファイルを削除しますか？" , "はい", "キャンセル", (ev,ok)-> {
                        if(JAlertDialog2.isOk(ev,ok)) {
                            // A fresh StringBuilder is passed, so any path-resolution message from
                            // the delete is dropped and only the boolean result is reported.
                            boolean ret = DleteFile(0,getL,"まずⅡ.txt",new StringBuilder());
                            if(ret)Toast.makeText(pappPointa, "削除しました", Toast.LENGTH_SHORT).show();
                            else Toast.makeText(pappPointa, "削除できません", Toast.LENGTH_SHORT).show();
                            m_Debug++;
                        }
                    } );
                }
                else{
                    String errmsg = sce.toString();
                    JAlertDialog2.showHai(pappPointa, "まずⅡ.txtの内容", errmsg);
                }
            }
            else if( id == R.id.saf2_prime_req_subdirmk){
                StringBuilder sce = new StringBuilder() ;
                String FolderName = ((EditText) findViewById(R.id.saf2_accessken_prime_newfdedt)).getText().toString();
                // Creates one subfolder under the typed folder; neither the result nor sce is
                // shown to the user.
                boolean fl = Saf_MKDirTest(0,FolderName,"まちねこ～Ⅳ",sce);
            }
            else if( id == R.id.saf2_sd_req_wr){
                StringBuilder sce = new StringBuilder() ;
                boolean fl = WriteTextFileTest(1, ((EditText) findViewById(R.id.saf2_accessken_sd_newfdedt)).getText().toString(),
                        "SDまちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txt",sce);
                String astr = fl ? "SDまちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txtの保存に成功":sce.toString();
                Toast.makeText(pappPointa, astr, Toast.LENGTH_SHORT).show();
            }
            else if( id == R.id.saf2_sd_req_rd){
                StringBuilder sce = new StringBuilder() ;
                String getL = ((EditText) findViewById(R.id.saf2_accessken_sd_newfdedt)).getText().toString();
                String readdt = ReadTextFileTest(1, getL, "SDまちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txt",sce);
                if( readdt!=null ){
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "SDまちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txtの内容",
                            readdt + "\n※このファイルを削除しますか？" , "はい", "キャンセル", (ev,ok)-> {
                        if(JAlertDialog2.isOk(ev,ok)) {
                            boolean ret = DleteFile(1,getL,"SDまちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txt",new StringBuilder());
                            if(ret)Toast.makeText(pappPointa, "削除しました", Toast.LENGTH_SHORT).show();
                            else Toast.makeText(pappPointa, "削除できません", Toast.LENGTH_SHORT).show();
                            m_Debug++;
                        }
                    } );
                }
                else{
                    String errmsg = sce.toString();
                    JAlertDialog2.showHai(pappPointa, "SDまちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txtの内容", errmsg);
                }

            }
            else if( id == R.id.saf2_sd_req_subdirmk){
                StringBuilder sce = new StringBuilder() ;
                String FolderName = ((EditText) findViewById(R.id.saf2_accessken_sd_newfdedt)).getText().toString();
                // Three calls in this order: the nested folder before its parent exists, then the
                // parent, then the nested folder again; sce collects the messages from all three.
                boolean fl = Saf_MKDirTest(1,FolderName,"SDまちねこ～Ⅳ/SD漫画喫茶③",sce);

                // Creates the parent, so the third call can create the nested folder under it.
                fl = Saf_MKDirTest(1,FolderName,"SDまちねこ～Ⅳ",sce);

                fl = Saf_MKDirTest(1,FolderName,"SDまちねこ～Ⅳ/SD漫画喫茶③",sce);

                m_Debug++;
            }
            else if( id == R.id.saf2_usb_req_wr){
                StringBuilder sce = new StringBuilder() ;
                // The relative path holds two folder levels; SaveBinarydataSAF gets the whole path
                // in one piece.
                boolean fl = WriteTextFileTest(2, ((EditText) findViewById(R.id.saf2_accessken_usb_newfdedt)).getText().toString(),
                        "USB_まちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txt",sce);
                String astr = fl ? "USB_まちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txtの保存に成功":sce.toString();
                Toast.makeText(pappPointa, astr, Toast.LENGTH_SHORT).show();
            }
            else if( id == R.id.saf2_usb_req_rd){
                StringBuilder sce = new StringBuilder() ;
                String getL = ((EditText) findViewById(R.id.saf2_accessken_usb_newfdedt)).getText().toString();
                String readdt = ReadTextFileTest(2, getL,"USB_まちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txt",sce);
                if( readdt!=null ){
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "USB_まちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txtの内容",
                            readdt + "\n※このファイルを削除しますか？" , "はい", "キャンセル", (ev,ok)-> {
                        if(JAlertDialog2.isOk(ev,ok)) {
                            boolean ret = DleteFile(2,getL,"USB_まちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txt",new StringBuilder());
                            if(ret)Toast.makeText(pappPointa, "削除しました", Toast.LENGTH_SHORT).show();
                            else Toast.makeText(pappPointa, "削除できません", Toast.LENGTH_SHORT).show();
                            m_Debug++;
                        }
                    } );
                }
                else{
                    String errmsg = sce.toString();
                    JAlertDialog2.showHai(pappPointa, "USB_まちねこ～Ⅳ/SD漫画喫茶③/SDまずⅡ.txtの内容", errmsg);
                }
            }
            else if( id == R.id.saf2_usb_req_subdirmk)
            {
                StringBuilder sce = new StringBuilder() ;
                String FolderName = ((EditText) findViewById(R.id.saf2_accessken_usb_newfdedt)).getText().toString();
                // Same three-step nested, parent, nested sequence as the class 1 branch, under the
                // USB base.
                boolean fl = Saf_MKDirTest(2,FolderName,"USB_まちねこ～Ⅳ/SD漫画喫茶③",sce);

                fl = Saf_MKDirTest(2,FolderName,"USB_まちねこ～Ⅳ",sce);

                fl = Saf_MKDirTest(2,FolderName,"USB_まちねこ～Ⅳ/SD漫画喫茶③",sce);

                m_Debug++;
            }
        } catch (Throwable ex) {
            // Every branch runs inside this try, so an exception from any helper or dialog call is
            // logged and the click does nothing more.
            AppData.SCH2(ex.toString());
        }
    }
    //-------------------------------------------------------------------------------------------
    public boolean Saf_MKDirTest(int strageclass,String FolderName,String mkfdname, StringBuilder errormessageCpy){
        try {
            // Without a grant for this class and folder, nothing is attempted and false is
            // returned with the message in the caller's builder.
            if( jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.isRequestEnbaleCheck(strageclass,FolderName) == false ){
                errormessageCpy.append("指定されたフォルダにアクセス権限がありません。");
                return false;
            }
            String driverbase = saf_fileSystemconvUriOfTree.GetEmulateDrive(pappPointa, strageclass);
            // Example: FolderName "abc" and mkfdname "X/Y" give driverbase + "abc/X/Y" before the
            // cut below.
            String makefourd = driverbase + FolderName +"/"+ mkfdname;
            String basefilestr = jbaseFile.FileCutter3(makefourd, 0);
            String mkfdstr = jbaseFile.FileCutter3(makefourd, 3);
            // Piece 0 of the cut path becomes the tree URI to create under; resolution errors are
            // appended to the same builder the caller reads.
            Uri seluri = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2( pappPointa, basefilestr, errormessageCpy);
            DocumentFile dof = DocumentFile.fromTreeUri(pappPointa, seluri);
            // Piece 3 of the cut path is the name given to createDirectory, which returns null
            // when the provider refuses.
            DocumentFile new_dir_object = dof.createDirectory(mkfdstr);
            // Success needs both a non-null result and a confirmed directory; anything else falls
            // through to the failure message.
            if( new_dir_object!=null ){
                boolean iddir = new_dir_object.isDirectory();
                if( iddir == true ){
                    return true;
                }
            }
            errormessageCpy.append(mkfdstr+"フォルダ作成失敗");
        } catch (Throwable ex) {
            // The exception text goes both into the caller's message and to the app log.
            errormessageCpy.append(ex.toString());
            AppData.SCH2(ex.toString());
        }
        return  false;
    }
    //-------------------------------------------------------------------------------------------
    public boolean WriteTextFileTest(int strageclass,
                                     String FolderName,
                                     String SavePath,
                                     StringBuilder errormessageCpy){
        // The same grant check as the mkdir helper; no time or path work is done without it.
        if( jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.isRequestEnbaleCheck(strageclass,FolderName) == false ){
            errormessageCpy.append("指定されたフォルダにアクセス権限がありません。");
            return false;
        }
        // The file body is a fixed heading plus the current local time, so each write gives
        // different content.
        String ThisTime = SYSTEMTIME.GetLocalTime().toString();
        String appendtM = "現在の時刻\r\n" + ThisTime;

        // The bytes saved are whatever jbaseMoji.UnicodeToShiftJisMemory returns for that text.
        byte[] strMe = jbaseMoji.UnicodeToShiftJisMemory(appendtM);

        String driverbase = saf_fileSystemconvUriOfTree.GetEmulateDrive(pappPointa, strageclass);
        String makefourd = driverbase + FolderName +"/"+ SavePath;

        StringBuilder seps = new StringBuilder();
        // This helper has no try, so an exception from the save reaches onClick's catch and no
        // toast is shown.
        DocumentFile docfl = saf_baseLibrary.SaveBinarydataSAF(pappPointa, makefourd, strMe, seps);
        // Success needs a non-null DocumentFile that also reports it exists after the save.
        boolean success= (docfl != null) && docfl.exists();
        if( success==false ){
            // The save's own error text is prefixed with "Error#" before it goes to the caller.
            errormessageCpy.append("Error#"+ seps.toString());
        }
        return  success;
    }
    //-------------------------------------------------------------------------------------------
    public String ReadTextFileTest(int strageclass, String FolderName,
                                   String SavePath,
                                   StringBuilder errormessageCpy){
        // Returns null rather than false, because callers tell failure from content by testing for
        // null.
        if( jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.isRequestEnbaleCheck(strageclass,FolderName) == false ){
            errormessageCpy.append("指定されたフォルダにアクセス権限がありません。");
            return null;
        }
        String driverbase = saf_fileSystemconvUriOfTree.GetEmulateDrive(pappPointa, strageclass);
        String makefourd = driverbase + FolderName + "/" + SavePath;

        // The URI is resolved for the file path itself, and the same URI is later opened as a
        // stream.
        Uri seluri = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2( pappPointa, makefourd, errormessageCpy);
        DocumentFile df_te = DocumentFile.fromTreeUri(pappPointa, seluri);

        // A missing file is reported before any stream is opened.
        if( df_te.exists()==false ){
            errormessageCpy.append("ファイルがありません。");
            return null;
        }
        ArrayList<String> textload = new ArrayList<String>();
        try {
            ContentResolver ds = pappPointa.getContentResolver();
            // openInputStream may return null, which is checked separately from a thrown
            // exception.
            InputStream iss = ds.openInputStream(seluri);

            if( iss==null ){
                errormessageCpy.append("ファイルOpenError。");
                return null;
            }

            // Fills textload with the file's lines; false is reported with its own "(2)" message.
            boolean folder = jbaseFile.LoadTextFileAlls2Stream(iss,textload);
            if( folder == false ) {
                errormessageCpy.append("ファイルがありません(2)。");
                return null;
            }
        }
        catch( Throwable ex ){
            errormessageCpy.append(ex.toString());
            AppData.SCH2(ex.toString());
            return null;
        }
        // The loaded lines are joined into one string with a null second argument, and that string
        // is what the read dialog shows.
        String board = jbaseMoji.StringArray2StringOneline(textload, null);
        return  board;
    }
    //-------------------------------------------------------------------------------------------
    public boolean DleteFile( int strageclass,String FolderName,
                              String path, StringBuilder seps){
        // Stays false unless delete() returns true, so any exception or unresolved URI reads as
        // failure.
        boolean success = false;
        try{
            String driverbase = saf_fileSystemconvUriOfTree.GetEmulateDrive(pappPointa, strageclass);
            String makefourd = driverbase + FolderName +"/"+ path;
            // Path-resolution errors go into seps; the onClick callers pass a new builder, so
            // these messages are not shown.
            Uri seluri = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2( pappPointa, makefourd, seps);
            DocumentFile dof = DocumentFile.fromTreeUri(pappPointa, seluri);
            // Deletes whatever document the tree URI resolves to for the built path.
            success = dof.delete();
        }
        catch( Throwable ex){
            // Only logged; the caller just sees false.
            AppData.SCH2(ex.toString());
        }
        return success;
    }
    //-------------------------------------------------------------------------------------------
    //-------------------------------------------------------------------------------------------
    public interface JSimpleCallbackStringSAF2S {
        /**
         * As called from Initial_FolderMaker2, path is the picker's message, which is always empty
         * when this runs, and statusFlag "2" is read by the callers as "already exists".
         */
        void CallbackJump(String path,String statusFlag);
    }
    //-------------------------------------------------------------------------------------------
    private void Initial_FolderMaker2(int strageclass,String FolderName, JSimpleCallbackStringSAF2S callback) {
        // An empty drive base means the storage class is not present, so no dialog or picker is
        // shown and the callback never fires.
        String stdir = saf_fileSystemconvUriOfTree.GetEmulateDrive(pappPointa, strageclass);
        if( stdir.compareTo("") == 0 ){
            JAlertDialog2.showHai(pappPointa, "確認", "該当のstrageは見つかりません");
            return;
        }
        JAlertDialog2.showMessageType2Dismiss(pappPointa, "次画面の確認",
                "画面遷移後に、\n画面下部の「保存」ボタンをタップしてください。", "はい", "キャンセル", (eventdata, ok) -> {
                    if (JAlertDialog2.isOk(eventdata, ok)) {
                        // The activity flag is set before the picker opens, which pauses the
                        // activity.
                        pappPointa.m_onPause_StrongOfNoSave = true;
                        // The picker creates or finds FolderName at the root of the chosen class
                        // and reports back through message and flag.
                        safSelectGUIPath2.MakeInitialDirectry_OfRootKai2(pappPointa, strageclass, FolderName,(message, flag) -> {
                            // A non-empty message is an error that is shown here, and the caller's
                            // callback is skipped.
                            if (message.length() > 0) {
                                JAlertDialog2.showHai(pappPointa, "確認", message.toString());
                                return;
                            }
                            // Passing null is allowed and simply skips the continuation.
                            if( callback!=null ){
                                callback.CallbackJump(message,flag);
                            }
                        });
                    }
                });
    }
    //-------------------------------------------------------------------------------------------
    @Override
    public void OnOK() { m_parentKanriClass2.popView(); }
    /**
     * Both OK and Cancel just pop this view from the parent manager; nothing on the panel is saved
     * on either path.
     */
    @Override
    public void OnCancel() { m_parentKanriClass2.popView(); }

}
