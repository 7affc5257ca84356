/*
 * Prepares the capture by adding a MediaStore image row for the output path and building an
 * ACTION_IMAGE_CAPTURE intent whose EXTRA_OUTPUT is that row's Uri. After the capture,
 * DataSetupperC writes the Exif data into a sibling file and swaps it in for the original.
 * CameraDrivePrepare uses the activity passed to SetActivity as its context, so that setter has to
 * be called first.
 */
package be2.camera2020;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import selleNo.be.hm.base2.jbase;
import be2.camera2020.exif.CExifDataSetupper;
import be2.camera2020.exif.CExifGradeDiSord;

import zallavan.aruq2017.base3.smallpac.jbaseFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JCameraDrive {
    protected Activity pappPointa = null;

    public void SetActivity(  Activity  papptext)
    {
        pappPointa = papptext;
    }

    /**
     * Pathtextを画像としてMediaStoreに登録し、そのUriを返す。
     * @param Pathtext
     * @return
     */
    public static Uri getPhotoUri2020( Context context,String Pathtext )
    {
        // 年月日
        long currentTimeMillis = System.currentTimeMillis();
        // The same instant serves as both the TITLE text and DATE_TAKEN, so the two always agree.
        Date today = new Date(currentTimeMillis);

        // The pattern gives a 15-character title: an 8-digit date, an underscore and a 6-digit
        // time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

        String title = dateFormat.format(today);
        File    ffff = new File(Pathtext);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);

        String  fTitle = jbase.FileCutter3(Pathtext,3);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fTitle );

        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // "_data" is the raw MediaStore file-path column, so the row points at the exact path the
        // camera is asked to write.
        values.put("_data", Pathtext);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, currentTimeMillis);
        // SIZE is stored only when the file already exists; a new path gets no SIZE value.
        if( ffff.exists()) {
            values.put(MediaStore.Images.ImageColumns.SIZE,ffff.length());
        }

        Uri uri = null;

        // 保存先のURLを取得
        uri = context.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return uri;
    }

    /*
     * カメラへの appoinment
     */
    public  Intent  CameraDrivePrepare(String  OutputFile) {
        // If SetActivity has not been called, pappPointa is null and getPhotoUri2020 throws when
        // it fetches the content resolver.
        Uri photoUri = JCameraDrive.getPhotoUri2020(pappPointa,OutputFile);

        Intent intent = new Intent();

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        return intent;
    }

    /**
     * Exifの書き込みを行う。
     * @param context
     * @param OutputFile
     * @return "success" or メッセージ
     */
    public static String    DataSetupperC(Context context, CExifGradeDiSord fexifObj, CExifDataSetupper fsetupper
        , String OutputFile)
    {
        String  fReturn = "";

        // The Exif output goes next to the original with "out" appended, so "/dir/a.jpg" becomes
        // "/dir/a.jpgout".
        String    fexifOutfile = OutputFile + "out";
        int fresult = fexifObj.DataSetupper( fsetupper,OutputFile,fexifOutfile);
        // A result of 1 counts as success; anything else keeps the original file untouched and
        // deletes any partial output.
        if( fresult == 1 ) {
            boolean exname = (new File(fexifOutfile)).exists();
            if( exname == true ){
                // The original is deleted only after the new file is confirmed to exist, then the
                // new file takes over its name and is scanned.
                jbase.deleteFile( OutputFile );                              // 元ファイルの消去
                jbase.RenameFile( fexifOutfile,OutputFile );                 // 元ファイルの置き換え
                jbaseFile.MediaScanA(context,OutputFile);
                fReturn = "success";
            } else {
                fReturn += "Exif保存　異常発生";
            }
        } else {
            // A result of -2, for example, gives "Exif追加エラー[-2]" followed by a line noting that
            // the pre-Exif file remains.
            fReturn += String.format("Exif追加エラー[%d]\n(Exif加工前のファイルは残ります)",fresult);
            boolean exname = (new File(fexifOutfile)).exists();
            if( exname == true ){
                jbase.deleteFile( fexifOutfile );
            }
        }
        return fReturn;
    }

}
