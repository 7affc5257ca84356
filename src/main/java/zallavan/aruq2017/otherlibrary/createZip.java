/*
 * Writes given files and folders into a new zip archive with MS932 entry names, walking folders
 * recursively so each regular file becomes one entry named relative to the parent folder of the
 * top-level target it came from.
 */
package zallavan.aruq2017.otherlibrary;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class createZip {

    /**
     * Number of leading path characters dropped from every entry name; it is set once per
     * top-level target, and the recursion for that target reads it through getEntryPath.
     */
    private static int deleteLength;
    //zip圧縮メソッド
    public static void createZip(String targetZipFile, String[] targetFiles) throws IOException {
        //zipファイルパスからZipOutputStreamを作成する（エントリ名はMS932）
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(targetZipFile),
                Charset.forName("MS932"));
        // For a target "/sdcard/docs", the path length is 12 and the name length 4, so 8
        // characters are cut and "/sdcard/docs/a.txt" becomes the entry "docs/a.txt".
        for (int i = 0; i < targetFiles.length; i++) {
            //選択したディレクトリやファイル名からFileオブジェクトを作成する
            File targetFile = new File(targetFiles[i]);
            //エントリ名から除く親ディレクトリ部分の文字数を保存する。
            deleteLength = targetFile.getPath().length() - targetFile.getName().length();
            //再帰的に処理するメソッドを呼び出す。
            createZip(zipOut, targetFile);
        }
        // Closing finishes the archive by writing its central directory, so the zip is complete
        // only after this call.
        zipOut.close();
    }

    //Zip圧縮処理
    private static void createZip(ZipOutputStream zipOut, File targetFile) throws IOException {
        //対象がディレクトリかどうか確認する
        if (targetFile.isDirectory() == true) {
            //ディレクトリの場合その中に存在するファイルやディレクトリを取得する。
            File[] files = targetFile.listFiles();
            // Folders add no entry of their own, so an empty folder leaves no trace in the
            // archive.
            for (int i = 0; i < files.length; i++) {
                //取得したファイルやディレクトリに対して再帰的に処理を行う。
                createZip(zipOut, files[i]);
            }
        }
        else {
            //指定したファイルからエントリを作成する。
            ZipEntry entry = new ZipEntry(getEntryPath(targetFile));
            //ZipOutputStreamにエントリを追加する。
            zipOut.putNextEntry(entry);
            //ZipFileに圧縮するファイルをバッファに読み込ませる。
            byte[] buff = new byte[1024];
            try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(targetFile))) {
                //バッファをzipファイルに書き込む。
                int size = 0;
                while ((size = bis.read(buff)) != -1) {
                    zipOut.write(buff, 0, size);
                }
            }
            //ZipOutputStreamのエントリを閉じる。
            zipOut.closeEntry();
        }
    }

    //Zipエントリ用に文字列を処理する
    private static String getEntryPath(File targetFile) {
        //パスを取得
        String filePath = targetFile.getPath();
        //\を/に置換する。
        filePath = filePath.replaceAll("\\\\", "/");
        //親ディレクトリ部分の文字数分消す
        filePath = filePath.substring(deleteLength);

        return filePath;
    }

}
