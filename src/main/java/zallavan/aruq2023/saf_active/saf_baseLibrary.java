/*
 * Provides DocumentFile helpers for the Storage Access Framework: a guarded delete, byte-array
 * saves with backup and rollback, directory checks, listing child names, and copying a file from a
 * plain path. Both save variants follow the same order. They resolve the parent, target and "bak"
 * URIs, remove an old bak, and rename an existing target to bak. Then they create and write the
 * new file and compare its length with the data. On failure they delete the new file and rename
 * bak back; on success they delete bak. Errors are appended to the caller's serr and signalled by
 * a null return.
 */
package zallavan.aruq2023.saf_active;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import zallavan.aruq2017.base3.smallpac.jbaseFile;

import java.io.OutputStream;
import java.util.ArrayList;

//SAFFileそのものに対する基本について
@SuppressWarnings("unused")
public class saf_baseLibrary {
    /**
     * Shared static counter that this class only increments.
     */
    static int m_Debug ;


    //中身のあるTreeUriのフォルダはisnがtrueの時だけ削除する
    public static boolean delete2(DocumentFile sdoc, boolean isn){
        // Only a non-empty directory opened from a tree URI depends on isn. Empty directories and
        // anything else are always passed to delete(). Example: a tree folder with 3 children and
        // isn false returns false without deleting. Exceptions also return false.
        boolean ret_isn;
        try {
            if ( sdoc.isDirectory() && DocumentsContract.isTreeUri(sdoc.getUri())){
                int len2 = sdoc.listFiles().length;
                if ( len2 > 0 ){
                    ret_isn = isn;
                } else {
                    ret_isn = true;
                }
            } else {
                ret_isn = true;
            }
            if ( ret_isn ) {
                return sdoc.delete();
            }
        } catch ( Throwable ex ){
        }
        return false;
    }

    /** ファイルの内容のみをコピーした先のファイルパスを指定させる形式
     * */
    public static DocumentFile CopyOldHousikiFileToSAF(Context ac, String cpFromPath, int iDriveno, String filePath, StringBuilder serr){
        // Reads the source bytes with jbaseFile.LoadBinarydata; null or zero-length data counts as
        // a source error. The saved file is returned only if it still exists afterwards.
        try {
            byte[] bData = jbaseFile.LoadBinarydata(cpFromPath);
            if (( bData == null ) || ( bData.length == 0 )) {
                serr.append("コピー元ファイルの異常確認");
                return null;
            } else {
                //ファイルを保存しようとするがおかしければ一切の何もせず抜ける
                DocumentFile fnew = saf_baseLibrary.SaveBinarydataSAF(ac, filePath, bData, serr);
                if (fnew == null) {
                    return null;
                } else if ( fnew.exists() == false ) {
                    return null;
                }
                return fnew;
            }
        }catch ( Throwable ex ) {
            serr.append(ex.toString());
        }
        return null;
    }


    /**
     * Splits filePath with FileCutter3 into a folder part (mode 0) and a name part (mode 3). The
     * backup sits beside the target with "bak" appended to the name, e.g. data.bin becomes
     * data.binbak.
     */
    static public DocumentFile SaveBinarydataSAF(Context ac, String filePath, byte[] bData, StringBuilder serr) {
        try {
            new saf_fileSystemconvUriOfTree();

            String tDir = jbaseFile.FileCutter3(filePath, 0);
            String tname = jbaseFile.FileCutter3(filePath, 3);
            Uri t1 = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2(ac, tDir, serr);

            Uri tu = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2(ac, filePath, serr);

            String utname_bak = tname + "bak";
            Uri tu_bak = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2(ac, tDir + utname_bak, serr);

            // The parent folder must exist; otherwise nothing is touched and null is returned.
            DocumentFile dfolofile = DocumentFile.fromTreeUri(ac, t1);
            if ( dfolofile.exists() == false ) {
                serr.append("ひとつ上のフォルダがありません");
                return null;
            }

            DocumentFile uf = DocumentFile.fromTreeUri(ac, tu);
            DocumentFile uf_bak = DocumentFile.fromTreeUri(ac, tu_bak);
            // A leftover backup is removed first so the rename below can use that name. If it
            // cannot be removed, the save stops before the existing file is touched.
            if (uf_bak != null) {
                if (uf_bak.exists() == true) {
                    if (uf_bak.delete() == false) {
                        serr.append("上書きのための前ファイル保管用bakの削除の失敗");
                        return null;
                    }
                }
            }

            // isn records whether an original existed; it decides below whether the backup is
            // deleted after success.
            boolean isn = uf.exists();
            if ( isn == true ) {

                if (uf.renameTo(utname_bak) == false) {
                    serr.append("保管用bakへのrenameバックアップの失敗");
                    return null;
                }
            }

            // The new file is created directly inside the parent folder under the plain name.
            DocumentFile fnew = SaveBinarydataSAFBaser(ac, dfolofile, tname, bData, serr);

            //上書き前のデータを破棄していいか否かを決定する　fnew = 保存成功
            if ( fnew != null ){
                //ファイルの保存
                long newlen = fnew.length();
                // Size check, e.g. 1024 bytes requested but 1000 reported, turns an apparent
                // success into a failure and triggers the rollback.
                if ( bData.length == newlen ){
                    //期待する動作 nop
                } else {
                    serr.append("ファイル保存エラー（ファイルサイズERR）");
                    fnew = null;
                }
            } else {
                serr.append("ファイル保存エラー（Writeエラー）");
            }


            // Rollback deletes whatever is at the target and renames the backup back to the
            // original name. Neither result is checked, and null is returned either way.
            if ( fnew == null ) {
            //保存エラーがあったとき
                DocumentFile ufd2 = DocumentFile.fromTreeUri(ac, tu);
                ufd2.delete();
                DocumentFile ufd2bak = DocumentFile.fromTreeUri(ac, tu_bak);
                ufd2bak.renameTo(tname);
                //renameでファイル自身がもとに戻ったから
                return null;    //作成に失敗したのでnull
            } else if ( isn == true ) {
            //保存完了後のbak削除
                DocumentFile.fromTreeUri(ac, tu_bak).delete();
            }
            return fnew;
        } catch ( Throwable ex ){
            serr.append("その他のエラー");
        }
        return null;
    }


    /**
     * Creates a binary file named tname in dfolofile and writes all of bData. A null from
     * createFile adds a message and returns null. If openOutputStream returns null, the file is
     * still returned without data, and the caller's length check catches that for non-empty data.
     */
    static public DocumentFile SaveBinarydataSAFBaser(Context ac, DocumentFile dfolofile, String tname, byte[] bData, StringBuilder serr){
        try {
            //dfolofileの直下にtnameの名前でbDataを保存する
            DocumentFile fnew = dfolofile.createFile("application/octet-stream", tname);

            if (fnew != null) {
                Uri ou = fnew.getUri();
                OutputStream os = ac.getContentResolver().openOutputStream(ou);
                if (os != null) {
                    os.write(bData);
                    os.close();
                }
                String toName = fnew.getName();
                DocumentFile toDir = fnew.getParentFile();
                return fnew;

            } else {
                serr.append("ファイル生成失敗\r\n");
            }
        } catch ( Throwable ex ) {
            serr.append(ex.toString());
        }
        return null;
    }


    /**
     * Tree URIs are opened with fromTreeUri and others with fromSingleUri. The result is the
     * handle's isDirectory(), and any exception gives false.
     */
    public static boolean isDirectryAndKengen(Context ac, Uri ffuri){
        try {

            DocumentFile.isDocumentUri(ac, ffuri);

            if ( DocumentsContract.isTreeUri(ffuri)) {
                DocumentFile dfile = DocumentFile.fromTreeUri(ac, ffuri);
                boolean retdir = dfile.isDirectory();


                return retdir;
            } else {
                DocumentFile dfile = DocumentFile.fromSingleUri(ac, ffuri);
                boolean recess = dfile.exists();
                boolean retdir = dfile.isDirectory();
                long lm = dfile.lastModified();
                return retdir;
            }
        } catch ( Throwable ex ) {
        }
        return false;
    }


    /** フォルダとして開けるかどうかを判定して、開けるやつならlistをStringでかえす*/
    public static boolean isDirectryListS(Context ac, String sUri, ArrayList<String> outs2){
        // Parses the string and delegates to isDirectryList.
        return isDirectryList(ac, Uri.parse(sUri), outs2);
    }


    /**フォルダとして開けるかどうかを判定して、開けるフォルダの中身があればその名前のリストを作る */
    public static boolean isDirectryList(Context ac, Uri inuri, ArrayList<String> outs2) {
        // outs2 is cleared first, so a false result from the directory check leaves it empty. A
        // directory with no children returns true with an empty list.
        outs2.clear();
        try {
            if ( isDirectryAndKengen(ac, inuri)) {
                DocumentFile dfile = DocumentFile.fromTreeUri(ac, inuri);
                DocumentFile[] contfi = dfile.listFiles();
                int contlen = contfi.length;
                StringBuilder sgb_remain_contest = new StringBuilder();
                for (DocumentFile contfd : contfi) {
                    String fx = contfd.getName();
                    String fx_1dec = "";
                    try {
                        // A name is added only if the UTF-8 encode/decode round trip does not
                        // throw. A null name makes URLEncoder.encode throw, so such entries are
                        // skipped.
                        fx_1dec = java.net.URLDecoder.decode(java.net.URLEncoder.encode(fx, "UTF-8"), "UTF-8");
                        fx_1dec.compareTo(fx);
                        outs2.add(fx);
                        m_Debug++;
                    } catch ( Throwable ex ) {
                    }
                    sgb_remain_contest.append(fx + "\n");
                }
                m_Debug++;
            } else {
                //開いてみて失敗したのがフォルダでも単一ファイルでも否
                return false;
            }

        } catch ( Throwable ex ) {
            return false;
        }
        return true;
    }


    /**
     * Same flow as CopyOldHousikiFileToSAF, but saves through SaveBinarydataSAFSFF, using
     * cpToFolder as the file name under the tree of sRootFolder.
     */
    @SuppressWarnings("unused")
    public static DocumentFile CopyOldHousikiFileToSAFSFF(Context ac, String cpFromPath, String sRootFolder, String cpToFolder, int iDriveno, String filePath, StringBuilder serr){
        try {
            byte[] bData = jbaseFile.LoadBinarydata(cpFromPath);
            if (( bData == null ) || ( bData.length == 0 )) {
                serr.append("コピー元ファイルの異常確認");
                return null;
            } else {
                //ファイルを保存しようとするがおかしければ一切の何もせず抜ける
                DocumentFile fnew = saf_baseLibrary.SaveBinarydataSAFSFF(ac, sRootFolder, cpToFolder, bData, serr);
                if (fnew == null) {
                    return null;
                } else if ( fnew.exists() == false ) {
                    return null;
                }
                return fnew;
            }
        }catch ( Throwable ex ) {
            serr.append(ex.toString());
        }
        return null;
    }

    //SFF用
    static public DocumentFile SaveBinarydataSAFSFF(Context ac, String sRootFolder, String cpToFolder, byte[] bData, StringBuilder serr) {
        // Unlike SaveBinarydataSAF, child URIs are built by appending "%2F" plus the name to the
        // tree URI string. Example: tree ...primary%3ARoot with "a.dat" gives
        // ...primary%3ARoot%2Fa.dat, and its backup ...primary%3ARoot%2Fa.datbak.
        try {
            new saf_fileSystemconvUriOfTree();

            Uri tu_Tree = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrageSFF(ac, sRootFolder, serr);
            Uri tu = Uri.parse(tu_Tree.toString()+"%2F"+cpToFolder);  //ここにはTreeUriをいれることにしているから

            String utname_bak = cpToFolder + "bak";
            Uri tu_bak = Uri.parse(tu_Tree.toString()+"%2F"+utname_bak);  //ここにはTreeUriをいれることにしているから

            DocumentFile dfolofile = DocumentFile.fromTreeUri(ac, tu_Tree);
            if ( dfolofile.exists() == false ) {
                serr.append("ひとつ上のフォルダがありません");
                return null;
            }

            DocumentFile uf = DocumentFile.fromTreeUri(ac, tu);
            DocumentFile uf_bak = DocumentFile.fromTreeUri(ac, tu_bak);
            if (uf_bak != null) {
                if (uf_bak.exists() == true) {
                    if (uf_bak.delete() == false) {
                        serr.append("上書きのための前ファイル保管用bakの削除の失敗");
                        return null;
                    }
                }
            }

            boolean isn = uf.exists();
            if ( isn == true ) {
                if (uf.renameTo(utname_bak) == false) {
                    serr.append("保管用bakへのrenameバックアップの失敗");
                    return null;
                }
            }

            // The file is created directly in the root tree folder with cpToFolder as its name.
            DocumentFile fnew = SaveBinarydataSAFBaser(ac, dfolofile, cpToFolder, bData, serr);

            //上書き前のデータを破棄していいか否かを決定する　fnew = 保存成功
            if ( fnew != null ){
                //ファイルの保存
                long newlen = fnew.length();
                if ( bData.length == newlen ){
                    //期待する動作 nop
                } else {
                    serr.append("ファイル保存エラー（ファイルサイズERR）");
                    fnew = null;
                }
            } else {
                serr.append("ファイル保存エラー（Writeエラー）");
            }


            if ( fnew == null ) {
                //保存エラーがあったとき
                DocumentFile ufd2 = DocumentFile.fromTreeUri(ac, tu);
                ufd2.delete();
                DocumentFile ufd2bak = DocumentFile.fromTreeUri(ac, tu_bak);
                ufd2bak.renameTo(cpToFolder);
                //renameでファイル自身がもとに戻ったから
                return null;    //作成に失敗したのでnull
            } else if ( isn == true ) {
                //保存完了後のbak削除
                DocumentFile.fromTreeUri(ac, tu_bak).delete();
            }
            return fnew;
        } catch ( Throwable ex ){
            serr.append("その他のエラー");
        }
        return null;
    }

}
