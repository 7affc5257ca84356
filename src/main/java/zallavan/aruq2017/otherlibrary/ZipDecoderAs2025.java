/*
 * Extracts a zip archive, with entry names decoded as MS932, into one root folder under a
 * destination, either through Storage Access Framework document URIs (unzip2025_saf) or through
 * plain java.io files (unzip2025). Callers set m_srcfullpath, m_zipfname and m_destfullpathB
 * before calling; both methods join these by plain string concatenation, so folder paths need
 * their trailing separator. The first entry decides the root folder, and each later file entry is
 * written beneath it. During the loop a progress message goes to the optional callback and the
 * JBoolean is polled for cancellation. Both return 1 when every entry was read, 0 when cancelled
 * and -1 on error, and the SAF form also returns -2 when the root folder already exists; messages
 * collect in the caller's StringBuilder.
 */
package zallavan.aruq2017.otherlibrary;

import android.app.Activity;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.documentfile.provider.DocumentFile;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2023.saf_active.saf_fileSystemconvUriOfTree;

import selleNo.be.hm.primitive.JBoolean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** ZipDecoderAs2025クラス
 *
 *      -ZIP解凍（SAF版と既存ファイルシステム版）
 */
//******************************************************************
//******************************************************************
public class ZipDecoderAs2025
{
    //共通項
    static int m_Debug=0;
    /**
     * Receives the progress text built in both unzip loops; while it is null no progress is
     * reported.
     */
    Consumer<String> m_prolessCallback2025 = null;

    public String m_srcfullpath  = "";        //zipファイルのフォルダ
    public String m_destfullpathB= "";  //展開先
    public String m_zipfname     = "";        //展開対象のzipファイル名

    /**
     * Counts failed open attempts across every TryFileOutputStream call on this instance; nothing
     * here resets it.
     */
    protected int m_try_counter = 0;

    //**************************************************************************
    //!brief   コンストラクタ
    //**************************************************************************
    public ZipDecoderAs2025()
    {
        // m_Debug is static, so this counts instances created in the whole process, not per
        // object.
        ++m_Debug;                                      //インスタンス数カウント
    }

    //**************************************************************************
    //!brief   中間報告コールバックを設定する
    //**************************************************************************
    public void SetCallback2023(Consumer<String> callback)
    {
        m_prolessCallback2025 = callback;
    return;}


    //**************************************************************************
    //!brief  TryFileOutputStream
    //**************************************************************************
    protected FileOutputStream TryFileOutputStream(String fname, JBoolean jCon)
    {
        FileOutputStream rv = null;


        // Up to four attempts, so a file that stays locked costs about three seconds of sleeping
        // before null is returned.
        for( int ii=0;ii < 4 ;ii ++ ) {

            try{
                rv = new FileOutputStream(fname);
                // jCon tells the caller whether a retry was needed: false on first-try success,
                // true when a later attempt succeeded; if all four fail it is left unchanged.
                if( ii == 0 ) {
                    jCon.SetValue(false);
                }else{
                    jCon.SetValue(true);
                }
                break;

            }catch( Throwable e ) {
                AppData.SCH2( e.toString() + "TryFileOutputStream#リトライ予定");
                // One-second pause between attempts; an interrupted sleep ends the retries at
                // once, and the failure is not counted.
                try{ Thread.sleep(1000);}catch(Throwable e2){ break; }
                ++ m_try_counter;
            }
        }
        if( rv == null ) {
            AppData.SCH2("TryFileOutputStream:ファイル生成Error発生");
        }

    return(rv);}

    /**==解凍先フォルダ配下のパスか判定==*/
    private static boolean isInsideFolder(String baseFolder, String target) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so with base "/data/out" a target
        // "/data/out/../x" is compared as "/data/x" and rejected.
        String base = new File(baseFolder).getCanonicalPath();
        String path = new File(target).getCanonicalPath();
        // The added separator keeps a sibling such as "/data/out2" from matching the base
        // "/data/out" by prefix.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**==解凍先フォルダ名の保存==*/
    public String m_ExistOf_baseFolderName = "";
    /**
     * Only the SAF extraction calls this, just before returning -2, so after that result
     * m_ExistOf_baseFolderName holds the root folder name that was already present.
     */
    protected void SetLastErrDirectry(String fname) {
        m_ExistOf_baseFolderName = fname;
    return;}


    /**==ZIP解凍SAF版==*/
    public int unzip2025_saf(Activity activity,final StringBuilder err, JBoolean jCon)
    {
        int rv=0;

        AppData.SCH2NoToast("unzip2025_saf#start#" + m_zipfname);


        String baseSrcFolder = m_srcfullpath;
        String zipFileName = m_zipfname;
        // Cleared first so the caller sees only this run's messages.
        err.setLength(0);


        String retUriA = "";
        InputStream fis = null;
        ZipInputStream zipIn_f = null;


        Throwable test0;
        try {
            String zipFullPath = baseSrcFolder + zipFileName;

            // ZIPファイル InputStream 取得
            Uri zipUri = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2(activity, zipFullPath, new StringBuilder());
            // The zip is opened through the content resolver using a tree URI derived from the
            // plain path, not with a File.
            fis = activity.getContentResolver().openInputStream(zipUri);
            if (fis == null) {
                err.append("Could not open zip file stream");
                return -1;
            }

            DocumentFile zipDoc = DocumentFile.fromTreeUri(activity, zipUri);
            // The archive's total length is the progress denominator; wamt adds up the compressed
            // sizes of entries already handled, so the percentage climbs toward 100.
            long totalSize = zipDoc.length();
            long wamt = 0;
            int pastPercent = -1;
            // Starts at -1 so the first entry is counter 0, which triggers the root-folder setup.
            int fileCounter = -1;

            // MS932 for entry names, the same charset createZip writes with.
            Charset charset = Charset.forName("MS932");
            zipIn_f = new ZipInputStream(fis, charset);


            // 出力フォルダを取得
            Uri destB_saf = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2( activity, jbaseFile.DelOfLastSlash(m_destfullpathB), new StringBuilder());

            DocumentFile destFolder = DocumentFile.fromTreeUri(activity, destB_saf);

            if (destFolder == null || !destFolder.exists() || !destFolder.isDirectory()) {
                err.append("Invalid destination folder URI.");
                return -1;
            }

            ZipEntry entry;
            while ((entry = zipIn_f.getNextEntry()) != null) {
                ++fileCounter;


                if (m_prolessCallback2025 != null) {
                    // Worked out before the entry is written, so the first report is 0%; for
                    // example 300000 of 1200000 bytes gives 25, and a message goes out only when
                    // this whole-number percent changes.
                    int percent = (int) ((double) wamt / totalSize * 100.0);
                    if (percent != pastPercent) {
                        pastPercent = percent;
                                              String msg = String.format("お待ちください。\n（処理ファイル：%d)\n処理割合 %d％", (fileCounter + 1), pastPercent);


                        m_prolessCallback2025.accept(msg);
                    }
                }
                if (jCon != null) {                               //実行キャンセル検査
                    // Cancellation is checked before each entry; breaking here leaves entry
                    // non-null, so rv stays 0 instead of becoming 1.
                    if (jCon.GetValue() == true) {
                        rv = 0;
                        break;
                    }
                }


                String entryName = entry.getName();

                // 最初のエントリで出力フォルダ設定
                if (fileCounter == 0) {

                    // For a folder entry the root is its name without the trailing slash; for a
                    // file entry it is the folder part FileCutter3 mode 0 returns, or, when that
                    // is empty, the zip name lowercased with ".zip" removed, e.g. "Photos.ZIP"
                    // becomes "photos".
                    String rootFolderName = "";
                    if (entry.isDirectory()) {

                        rootFolderName = jbaseFile.DelOfLastSlash(entryName);//"/"

                    } else {

                        rootFolderName = jbaseFile.FileCutter3(entryName, 0);//"/"

                        if (!rootFolderName.isEmpty()) {

                            rootFolderName = jbaseFile.DelOfLastSlash(rootFolderName);//"/"

                        }else{

                            // ZIPが直下に直接ファイルの群だった場合、ファイルを積んだフォルダを明示的に生成する
                            rootFolderName = zipFileName.toLowerCase().replace(".zip", "");//生成するフォルダ名
                        }
                    }

                    // An existing folder of that name stops the run with -2 so nothing is
                    // overwritten; a file with that name gives -1.
                    DocumentFile existingDir = destFolder.findFile(rootFolderName);
                    if (existingDir != null) {  //存在した

                        if (existingDir.isDirectory()) {
                            err.append("解凍用フォルダがすでに存在");
                            SetLastErrDirectry(rootFolderName);
                            return -2;
                        } else {
                            err.append("解凍用フォルダ名がファイルで使用中(2025)");
                            return -1;
                        }

                    }else{
                        // フォルダ未生成の場合
                        DocumentFile dirRoot = destFolder.createDirectory(rootFolderName);
                        if (dirRoot == null) {
                            err.append("解凍用フォルダ生成失敗(2025)");
                            return -1;
                        }

                        // The new root folder's URI is reused for every later file entry; while it
                        // is still empty the catch block knows the failure came before the root
                        // existed.
                        retUriA = dirRoot.getUri().toString();

                    }
                }
                    //endof【最初のフォルダ時の個別処理です】

                    // ZIP内処理
                    if (entry.isDirectory()) {

                    } else {

                        // Each file entry resolves the root folder again from the saved URI; if it
                        // is unusable the loop stops with -1.
                        DocumentFile parentFolder = DocumentFile.fromTreeUri(activity, Uri.parse(retUriA));
                        if (parentFolder == null || !parentFolder.isDirectory()) {
                            if (err.length() == 0) {
                                err.append("解凍先フォルダ無効");
                            }
                            rv = -1;
                            break;
                        }

                        // The lookup uses the full entry name, folder part included, to reuse a
                        // document that already exists.
                        DocumentFile existingFile = parentFolder.findFile(entryName);
                        DocumentFile outUri_f;

                        if (existingFile != null) {
                            outUri_f = existingFile;

                        } else {

                            // Entries for which CountOfEnMark gives 2 or more stop the run with
                            // -1; all other files are created directly in the root folder under
                            // the leaf name from FileCutter3 mode 3.
                            int dmat = jbaseFile.CountOfEnMark(entryName);
                            if (dmat >= 2) {
                                err.append("zip内圧縮の階層多段エラー");
                                rv = -1;
                                break;
                            }

                            String leafFname = jbaseFile.FileCutter3(entryName, 3);
                            String mime = jbaseFile.getMimeTypeGazou(leafFname);
                            outUri_f = parentFolder.createFile(mime, leafFname);
                        }

                        // A file that cannot be created is only noted and skipped, so the result
                        // can still be 1 while err is non-empty.
                        if (outUri_f == null) {
                            err.append("ファイル作成失敗: " + entryName);
                            continue;
                        }

                        try (OutputStream os = activity.getContentResolver().openOutputStream(outUri_f.getUri())) {
                            if (os != null) {
                                byte[] buffer = new byte[512000];
                                int size;
                                // read returns -1 at the end of the current entry, not of the
                                // archive, so each output gets exactly one entry's bytes.
                                while ((size = zipIn_f.read(buffer)) != -1) {
                                    os.write(buffer, 0, size);
                                }
                            } else {
                                err.append("OutputStream取得失敗: " + entryName);
                                continue;
                            }

                        } catch (Throwable e) {
                            // Write errors are recorded and the loop moves on to the next entry.
                            err.append("書き込み失敗: " + entryName + " " + e.toString());
                        }

                        // Entries skipped by continue never reach this line, so they add nothing
                        // to the progress total.
                        wamt += entry.getCompressedSize();
                    }

                    //endof Zip内処理
                    }
                //END of while ループ

            if (entry == null) {
                // entry is null only when the loop ran off the end of the archive; every break
                // leaves it set, keeping rv at 0 or -1.
                rv = 1;
            }

        } catch (Throwable e) {
        test0 = e;
        // An empty root URI means the exception came before the root folder was made, which the
        // extra message marks.
        if( retUriA.compareTo("") == 0 ) {
            err.append("フォルダ認識0段目エラー" );
        }
        err.append (test0.toString());
        rv = -1;
        } finally {
            // Both streams are closed on every path, including the early returns; errors while
            // closing are ignored.
            try {
                if (zipIn_f != null) zipIn_f.close();
                if (fis != null) fis.close();
            } catch (IOException e) {
            }
        }


        if( err.length() != 0 ) {
        //エラー出力(SAFなので、実際の解凍先フォルダは不明）
        AppData.SCH2NoToast( err.toString());
        }

        AppData.SCH2NoToast("unzip2025_saf#end");

    return( rv );}

    //**************************************************************************
    //!brief   ZIP解凍 pre SAF
    //**************************************************************************
    public int unzip2025( final StringBuilder err, JBoolean jCon)
    {
        int rv = 0;
        FileOutputStream fos;
        AppData.SCH2NoToast("unzip2023#start");

        String baseSrcFolder = m_srcfullpath;
        String zipFileName   = m_zipfname;

        err.setLength(0);
        // One 512000-byte buffer is reused for every entry.
        byte[] byBuffer = new byte[512000];
        try {
            File fla;

            // ZIPファイルへのパスを取得
            String aa = baseSrcFolder + zipFileName;               //src
            fla = new File(aa);
            // The existence check gives a clear message and -1 for a missing archive instead of an
            // exception.
            if(fla.exists()==false) {
                err.append("src(zip) no file");
                return(-1);
            }
            long     m_totalSize = fla.length();
            long     wamt=0;
            int      pastPercent = -1;

            // ZIPファイル内を読み込み
            FileInputStream fis = new FileInputStream(aa);
            Charset charset = Charset.forName("MS932");
            ZipInputStream zipIn = new ZipInputStream(fis,charset);
            zipIn.close();

            aa = m_srcfullpath + m_zipfname;                       //src
            fis = new FileInputStream(aa);
            zipIn = new ZipInputStream(fis, charset);
            ZipEntry entry = null;

             // Makes sure the missing-folder message is appended once, however many entries are
             // skipped for it.
             int faster_check = 0;
             // Folder path that each later entry name is appended to when building its output
             // path.
             String rootUri = "";
             int  fileCounter = -1;

            while ((entry = zipIn.getNextEntry()) != null)
            {
                ++fileCounter;

                if (m_prolessCallback2025 != null) {
                    int percent = (int) (((double) wamt / (double) m_totalSize) * 100.0);
                    if (percent != pastPercent) {
                        pastPercent = percent;
                        String msg = String.format("お待ちください。\n（処理ファイル：%d)\n処理割合 %d％", (fileCounter+1), percent);
                        m_prolessCallback2025.accept(msg);
                    }
                }

                if (jCon != null) {               //実行キャンセル検査
                    if (jCon.GetValue() == true) {
                        rv = 0;
                        break;
                    }
                }

                String fileName = entry.getName();

                if (fileCounter == 0)
                {
                    String baz = "";
                    boolean mkdirs;
                    // Unlike the SAF form, an existing folder does not stop the run: the message
                    // is noted and mkdirs counts as success.
                    if (entry.isDirectory() == true) {
                        rootUri = m_destfullpathB;
                        baz = rootUri + fileName;
                        if (!isInsideFolder(m_destfullpathB, baz)) {
                            err.append("解凍先フォルダ外のエントリ: " + fileName);
                            return(-1);
                        }
                        File fix = new File(baz);
                        if (fix.exists() == false || fix.isDirectory() == false) {
                            mkdirs = new File(baz).mkdirs();
                        } else {
                            err.append("既存フォルダあり(未生成)");
                            mkdirs = true;
                        }
                    } else {

                        // With no folder part in the first entry's name, the files go into a new
                        // folder named after the zip, and rootUri points inside it; in the other
                        // branches rootUri is the destination itself because entry names already
                        // carry the folder.
                        baz = jbaseFile.FileCutter3(fileName, 0); //"/" //-----フォルダチェック
                        if (baz.compareTo("") == 0) {
                            baz = zipFileName.toLowerCase();
                            baz = baz.replace(".zip", "");
                            rootUri = m_destfullpathB + baz + "/";
                            File fix = new File(rootUri);
                            if (fix.exists() == false || fix.isDirectory() == false) {
                                mkdirs = new File(rootUri).mkdirs();
                            } else {
                                err.append("既存フォルダあり(未生成)");
                                mkdirs = true;
                            }

                        } else {

                            rootUri = m_destfullpathB;
                            baz = rootUri + baz;
                            if (!isInsideFolder(m_destfullpathB, baz)) {
                                err.append("解凍先フォルダ外のエントリ: " + fileName);
                                return(-1);
                            }
                            File fix = new File(baz);
                            if (fix.exists() == false || fix.isDirectory() == false) {
                                mkdirs = new File(baz).mkdirs();
                            } else {
                                err.append("既存フォルダあり(未生成)");
                                mkdirs = true;
                            }

                        }
                    }
                    // Only a failed mkdirs on the first entry aborts the run with -1.
                    if (mkdirs == false) {
                        err.append("解凍用フォルダ生成失敗(2023)");
                        return(-1);
                    }
                }

                // 以下、フォルダ対応

                if (entry.isDirectory()) //-----zip内階層はスキップ
                {

                } else {

                    long a = entry.getCompressedSize();
                    long b = entry.getSize();//エントリのサイズを取得


                    // Progress counts the compressed size before the bytes are written.
                    wamt += a;

                    JBoolean jFinished = new JBoolean();

                    String lout = rootUri + entry.getName();

                    // An entry that resolves outside the destination is skipped with a message
                    // rather than ending the run.
                    if (!isInsideFolder(m_destfullpathB, lout)) {
                        err.append("解凍先フォルダ外のエントリ: " + entry.getName());
                        continue;
                    }

                    // Only the output file's parent folder is checked, and folders are made only
                    // for the first entry, so files whose folder was never created are skipped.
                    File fix = new File(jbaseFile.FileCutter3(lout,0));
                    if( fix.exists() == false ) {
                        if( faster_check == 0 ) {
                            err.append("フォルダ未生成によるファイルライト失敗");
                            faster_check = 1;
                        }
                        continue;
                    }
                    fos = TryFileOutputStream(lout, jFinished);
                    // A retried open is recorded in err but the write goes ahead.
                    if (jFinished.GetValue() == true) {
                        err.append(entry.getName() + ":FileOutputStreamリトライ発生" );
                    }

                    try
                    {
                        int len = 0;
                        while ((len = zipIn.read(byBuffer)) != -1) {
                            fos.write(byBuffer, 0, len);
                        }
                    } catch (Throwable e) {
                        // Any read or write error is rethrown, so the outer catch ends the whole
                        // run with -1.
                        throw  new Exception(e.toString());
                    }

                    fos.close();

                    ///---------endof ファイル対応
                }
            }//END of while ループ

            if (entry == null) {
                rv = 1;
            }

            zipIn.close();
            fis.close();

        } catch (Throwable e) {
            // Any failure in the run, including a missing archive stream, ends up here as -1 with
            // its text in err and the log.
            rv = -1;
            err.append( e.toString());
            String t = e.toString();
            AppData.SCH2NoToast(t);
        }


        if( err.toString().length() != 0 ) {
            AppData.SCH2NoToast( err.toString());
        }

        AppData.SCH2NoToast("unzip2023#end");

    return( rv );}
};
