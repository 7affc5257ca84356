/*
 * Builds document URIs on Android's external-storage documents provider for a drive number and
 * root folder name, and opens the system picker at that location. Picker results come back through
 * activity-result callbacks. The create-document path checks the created URI against the expected
 * name and deletes any mismatch. The open-tree paths can compare the chosen tree with the expected
 * one, then take persistable read/write permission. Every outcome is reported as a (message, path)
 * pair through JSimpleCallbackStringSAF2, where an empty message means success.
 */
package zallavan.aruq2023.saf_active;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;

import zallavan.andaruq.AInitialPermissionActivity;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppCompatActivity2;
import zallavan.andaruq.AppData;

import java.net.URLEncoder;

//GUIでのSAF選択に関する基本機能

public class safSelectGUIPath2 {
    /**
     * Shared static counter that the methods here only increment, mostly in swallowed-exception
     * branches.
     */
    static int m_Debug ;


    /**
     * First argument is a message: empty on success, "inital error", "cancel", or a Japanese error
     * text. The second is a path or extra result string, which may be empty.
     */
    public interface JSimpleCallbackStringSAF2 {
        void CallbackJump(String im, String path);
    }


    static public Uri GetSingleUriOfNomalstrageInitial2(Context ac, int driveno, String rootFolderName, StringBuilder sb) {
        try {
            String rooturistrpath = "";
            String rootSingleuri = "";  //フォルダ選択時のinitialにも使う

            if (driveno == 0) {
                rooturistrpath = "primary";   //内部ストレージ
            } else {
                rooturistrpath = saf_fileSystemconvUriOfTree.GetEmurateDriveID(ac, driveno);  //drivenoからSDカード側を取得
                // An empty ID means the drive could not be resolved; the null return makes callers
                // report "inital error".
                if (rooturistrpath.compareTo("") == 0) {
                    return null;
                }
            }
            // "%3A" is the percent-encoded colon that separates the volume ID from the path inside
            // the document ID.
            rootSingleuri = "content://com.android.externalstorage.documents/document/" + rooturistrpath + "%3A" + rootFolderName;

            Uri u = Uri.parse(rootSingleuri);
            return u;
        } catch ( Throwable ex ) {
            sb.append(ex.toString());
            return null;
        }

    }


    //ルート直下を初期表示する
    //フォルダ名には対応しないようにする
    static public void MakeInitialDirectry_OfRootKai2(ActAndAruqActivity a2, int driveno, String rootFolderName, final safSelectGUIPath2.JSimpleCallbackStringSAF2 iCallback){

        // The initial URI points at the drive root (empty folder name), and rootFolderName is only
        // offered as the suggested title. This lets MakeInitialDirectry_makedCheck tell whether
        // the user created the folder directly under the root with that exact name.
        try {
            Uri uri = GetSingleUriOfNomalstrageInitial2(a2, driveno, "", new StringBuilder());
            if ( uri == null ) {
                iCallback.CallbackJump("inital error", "");
                return;
            }

            //イベントコールバックで呼ばれるルーチン(作成されたフォルダを確認する)
            final Activity a3 = a2;
            // ACTION_CREATE_DOCUMENT with the directory MIME type makes the picker create a folder
            // rather than a file.
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.setType(DocumentsContract.Document.MIME_TYPE_DIR);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            intent.putExtra(Intent.EXTRA_TITLE, rootFolderName);
            // CallBackActivityResultRegist supplies the request code and keeps the lambda until
            // the picker returns.
            a2.startActivityForResult(intent, a2.CallBackActivityResultRegist((requestCode, resultCode, resultData, extra) -> {
                try {
                    // iCallback is only invoked when a URI came back. A result without one, or any
                    // exception, ends with no callback.
                    if (resultData.getData() != null) {
                        Uri u = resultData.getData();
                        StringBuilder serr = new StringBuilder();
                        String im = MakeInitialDirectry_makedCheck(a3, u, uri.toString(), rootFolderName, serr);
                        if (iCallback != null) {
                            iCallback.CallbackJump(im, serr.toString());
                        }
                    }
                } catch ( Throwable ex ) {
                    m_Debug++;
                }
            }));

        } catch ( Throwable ex ) {
            AppData.SCH2(ex.toString());
        }

    }


    /**
     * Compares the created URI with initialuri plus the encoded name. An exact match is kept and
     * returns an empty message. A URI containing "%2F" (an encoded slash, so not directly under
     * the root) is deleted with a root-level message. A URI that starts with the expected string
     * but differs is deleted with an empty message and "2" in serr. Anything else is deleted with
     * a message asking for the named folder. Example: name "My Data" encodes to My%20Data, so the
     * expected URI is ...primary%3AMy%20Data.
     */
    static protected String MakeInitialDirectry_makedCheck(Activity ac, Uri u, String initialuri, String rootFolderName, StringBuilder serr){
        String im = "";
        try {
            String cname2 = Uri.encode(rootFolderName);    //入力時にエンコードして作るのと同じだけど
            String wana1 = initialuri + cname2;
            String cstr = u.toString();
            boolean isdel = false;
            String cfolastr = "";
            if ( cstr.compareTo(wana1) == 0 ) {
                //指定されたフォルダに対して通った
                isdel = false;
            } else {
                if ( cstr.indexOf("%2F") != -1 ) {      //フォルダ掘りをしてないエラー
                    im = "ルートフォルダ直下を指示していません。";
                    isdel = true;
                } else if ( cstr.indexOf(wana1) == 0 ) {
                    isdel = true;
                    cfolastr = "2";
                } else {
                    im = "[" + rootFolderName + "]名称を指示してください";
                    isdel = true;
                }
            }

            // The mismatching folder is removed through a single-document handle, and the delete
            // result is not checked.
            if ( isdel ) {
                DocumentFile fuf = DocumentFile.fromSingleUri(ac, u);
                fuf.delete();
            }
            // serr ends up holding "2" only in the prefix-match case; otherwise it stays empty.
            serr.append(cfolastr);

        } catch ( Throwable ex ) {
            AppData.SCH2(ex.toString());
        }
        return im;
    }


    //INITIALUri(GetSingleUriOfNomalstrageInitial2で作られたもの)で初期表示しているのを選択させて取り出す
    @SuppressWarnings("JavadocBlankLines")
    static public void SelectInitialDirectryFreedomSel(AInitialPermissionActivity a2, int driveno, String rootFolderName, final safSelectGUIPath2.JSimpleCallbackStringSAF2 iCallback){
            try {
                // URLEncoder uses form encoding, so "My Data" becomes "My+Data". This differs from
                // Uri.encode's "My%20Data" used in SelectInitialDirectry.
                String rootFolderNameE = URLEncoder.encode(rootFolderName, "UTF-8");    //入力時にエンコードして作るのと同じだけど
                Uri uri = GetSingleUriOfNomalstrageInitial2(a2, driveno, rootFolderNameE, new StringBuilder());
                if ( uri == null ) {
                    iCallback.CallbackJump("inital error", "");
                    return;
                }

                //イベントコールバックで呼ばれるルーチン(選択されたフォルダの使用権限を得る)
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);

                saf_fileSystemconvUriOfTree asafBridge = new saf_fileSystemconvUriOfTree();

                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);

                // A new launcher is registered on every call and launched right away. The lambda
                // below handles the single result.
                ActivityResultLauncher lret = a2.registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult()
                        , result2
                                -> {

                            // Only RESULT_OK with a non-null URI proceeds; every other result ends
                            // without a callback.
                            if (result2.getResultCode() == Activity.RESULT_OK) {
                                Intent data = result2.getData();
                                if ( data != null ){
                                    if (data.getData() != null) {
                                        Uri u = data.getData();
                                        String wana = u.toString();
                                        String uini = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrageInitialEasy(a2, driveno, rootFolderNameE, new StringBuilder());
                                        String wanaE = "";
                                        try {
                                            // The whole tree URI is percent-decoded before being
                                            // returned, e.g. "%3A" becomes ":" and "%2F" becomes
                                            // "/". If decoding throws, an empty string is
                                            // returned.
                                            wanaE = java.net.URLDecoder.decode(wana, "UTF-8");
                                        } catch ( Throwable ex ) {}

                                        try {
                                            int cint = intent.getFlags();
                                            // Persistable read/write permission keeps access to
                                            // the tree across restarts. If taking it throws, the
                                            // callback is skipped silently.
                                            a2.getContentResolver().takePersistableUriPermission(u,
                                                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            if (iCallback != null) {
                                                iCallback.CallbackJump("", wanaE);
                                            }

                                        }catch ( Throwable ex ) {
                                        }
                                    }
                                }
                            }
                        }
                );
                lret.launch(intent);


            } catch ( Throwable ex ) {
                m_Debug++;
            }
            m_Debug++;
    }


    //INITIALUri(GetSingleUriOfNomalstrageInitial2で作られたもの)で初期表示しているのを選択させて取り出す
    //初期表示と異なるフォルダが選択された場合はエラーとする
    @SuppressWarnings("JavadocBlankLines")
    static public void SelectInitialDirectryP(AppCompatActivity2 a2, int driveno, String rootFolderName, final JSimpleCallbackStringSAF2 iCallback) {
            // Same flow as SelectInitialDirectryFreedomSel, but it launches through the activity's
            // m_launch_helperNormal helper. It also rejects any tree other than the expected one
            // and reports cancellation.
            try {
                String rootFolderNameE = URLEncoder.encode(rootFolderName, "UTF-8");    //入力時にエンコードして作るのと同じだけど
                Uri uri = GetSingleUriOfNomalstrageInitial2(a2, driveno, rootFolderNameE, new StringBuilder());
                if (uri == null) {
                    iCallback.CallbackJump("inital error", "");
                    return;
                }

                //イベントコールバックで呼ばれるルーチン(選択されたフォルダの使用権限を得る)
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);

                saf_fileSystemconvUriOfTree asafBridge = new saf_fileSystemconvUriOfTree();

                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);

                a2.m_launch_helperNormal.launch2(intent
                        , result2
                                -> {

                            if (result2.getResultCode() == Activity.RESULT_OK) {
                                Intent data = result2.getData();
                                if (data != null) {
                                    if (data.getData() != null) {
                                        Uri u = data.getData();
                                        String wana = u.toString();
                                        StringBuilder serr = new StringBuilder();
                                        // The chosen URI string must equal the expected tree URI
                                        // built from the same encoded name. On mismatch, no
                                        // permission is taken and an error message is returned.
                                        if(zallavan.aruq2023.saf_active.saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrageInitialEasy(a2, driveno, rootFolderNameE, serr).toString().compareTo(wana) != 0){
                                            //指定したフォルダ以外を指定された明示エラー
                                            iCallback.CallbackJump("指示されたフォルダ以外が指定されました", "");
                                            return;
                                        }

                                        try {
                                            int cint = intent.getFlags();
                                            a2.getContentResolver().takePersistableUriPermission(u,
                                                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            if (iCallback != null) {
                                                // Success here passes an empty path, unlike the
                                                // other two open-tree variants.
                                                iCallback.CallbackJump("", "");
                                            }

                                        } catch ( Throwable ex ) {
                                        }
                                    }
                                }
                            }else if (result2.getResultCode() == Activity.RESULT_CANCELED){
                                // RESULT_CANCELED reports "cancel"; any other non-OK code produces
                                // no callback.
                                iCallback.CallbackJump("cancel", "");
                                return;
                            }
                        }
                );


            } catch ( Throwable ex ) {
                m_Debug++;
            }
            m_Debug++;

    }



    //INITIALUriで初期表示しているフォルダを選択させ、その使用権限を得る
    static public void SelectInitialDirectry(ActAndAruqActivity a2, int driveno, String rootFolderName, final JSimpleCallbackStringSAF2 iCallback) {
        // Uri.encode percent-encodes spaces as %20, unlike the URLEncoder variants. Results arrive
        // through the activity's request-code registry rather than a launcher.
        try {
            String rootFolderNameE = Uri.encode(rootFolderName);    //入力時にエンコードして作るのと同じだけど
            Uri uri = GetSingleUriOfNomalstrageInitial2(a2, driveno, rootFolderNameE, new StringBuilder());
            if (uri == null) {
                iCallback.CallbackJump("inital error", "");
                return;
            }

            //イベントコールバックで呼ばれるルーチン(選択されたフォルダの使用権限を得る)
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);

            saf_fileSystemconvUriOfTree asafBridge = new saf_fileSystemconvUriOfTree();

            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            a2.startActivityForResult(intent, a2.CallBackActivityResultRegist((requestCode, resultCode, resultData, extra) -> {
                if (resultData != null) {
                    if (resultData.getData() != null) {
                        Uri u = resultData.getData();
                        String wana = u.toString();
                        String uini = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrageInitialEasy(a2, driveno, rootFolderNameE, new StringBuilder());
                        // Only non-primary drives must match the expected tree. For internal
                        // storage (driveno 0) any chosen folder is accepted.
                        if (driveno != 0) {
                            if(uini.toString().compareTo(wana)!=0){
                                //指定したフォルダ以外を指定された明示エラー
                                iCallback.CallbackJump("指示されたフォルダ以外が指定されました", "");
                                return;
                            }
                        } else{
                            //内部ストレージは一階層無視仕様
                            m_Debug++;
                        }

                        try {
                            int cint = intent.getFlags();
                            a2.getContentResolver().takePersistableUriPermission(u,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            if (iCallback != null) {
                                // Returns the raw, still-encoded URI string, whereas
                                // SelectInitialDirectryFreedomSel returns it decoded.
                                iCallback.CallbackJump("", wana);
                            }

                        }catch ( Throwable ex ) {
                        }
                    }
                }
            }));
        } catch ( Throwable ex ){
            m_Debug++;
        }
    }


}
