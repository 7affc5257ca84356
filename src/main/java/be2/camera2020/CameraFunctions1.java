/*
 * Handles the result of a camera activity. On RESULT_OK, the photo path is taken from the first
 * element of the Object[] passed as Filename and given to ExifExport, which here only media-scans
 * but which subclasses override to write Exif. When that reports "success", the path goes to the
 * registered callback. Any other result deletes the file if it is empty, rescans it and reports
 * "cancel". The title, position and callback setters store state that ExifExport and
 * CameraFunctionJump read, so they have to be called before the result arrives.
 */
package be2.camera2020;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;
import be2.camera2020.cameraprimitve.JLatLonBunkaiCamera;

import zallavan.aruq2017.base3.smallpac.jbaseFile;

import java.io.File;

public class CameraFunctions1 {
    /**
     * 写真取込み後、引数で渡した文字列を表題にしてExifを永続化します。
     * @param papptext
     */
    public void SetSatueiGazouTitle( String papptext ) {
        m_SatueiGazouTitle = papptext;
    }

    /**
     * Empty by default; the GPS subclass copies it into the Exif object as the image title.
     */
    String  m_SatueiGazouTitle = "";
    /**
     * Null means no position, and the GPS subclass then writes no GPS point and adds a warning.
     */
    JLatLonBunkaiCamera     m_Latlondata = null;

    /**
     * callback to jump later.
     */
    protected JSimpleCallback.JSimpleCallbackObject  m_photafterCallback = null;
    /**
     * Called with the photo path only after ExifExport returns "success"; while this is null,
     * CameraFunctionJump just returns the result.
     */
    public void SetSimpleCallBack(JSimpleCallback.JSimpleCallbackObject papptext) {
        m_photafterCallback = papptext;
    }

    public void SetLatLon(JLatLonBunkaiCamera  papptext) {
        m_Latlondata = papptext;
    }


    /**
     * cancel時のファイルのクリア
     * @param context
     * @param Pathtext
     */
    protected void CameraCancelFile( Context context, String Pathtext){
        // Only a zero-length file is deleted, so a file with content survives a cancel; the scan
        // runs in both cases, and every error is swallowed.
        try {
            File    ffff = new File( Pathtext);
            if( ffff.exists() ) {
                long    fsize = ffff.length();
                if( fsize == 0 )
                    jbase.deleteFile(Pathtext);
            }
            jbase.MediaScan2(context,Pathtext);

        } catch (Throwable e) {
        }
    }

    /**
     * Camera public class
     */
    public static class String2B {
        public String   m_err_message = "";
        public String   m_warningMessage = "";
    }

    /**
     * MediaScanしている。
     */
    public String2B ExifExport(Context context, String2B papptext, String Pathtext ) {
        // Fills and returns the caller's object rather than a new one; CameraFunctionJump compares
        // m_err_message against the exact string "success".
        String2B    ferr = papptext;
        try {
            boolean exname = (new File(Pathtext)).exists();
            if(exname) {
                jbaseFile.MediaScanA( context,Pathtext);
                ferr.m_err_message = "success";
            } else {
                ferr.m_err_message = "撮影したファイルがありません";
            }
        } catch (Throwable e) {
            ferr.m_err_message = e.toString();
        }
        return  ferr;
    }

    /**
     * Camera Activity返り値を処理します。
     * @param context
     * @param requestCode
     * @param resultCode
     * @param data
     * @param Filename
     * @return
     */
    public String2B CameraFunctionJump( Context context, int requestCode, int resultCode,Intent data,Object Filename) {
        String2B    fresult = new String2B();
        String      fcameraPath = "";

        // Filename must be an Object[] whose first element is a String path; a wrong type or an
        // empty array throws, the exception is swallowed and the returned m_err_message stays
        // empty.
        if( resultCode == Activity.RESULT_OK ) {
            try {
                fcameraPath = (String)(((Object[]) Filename)[0]);
                fresult=ExifExport( context,fresult,fcameraPath);
                if (fresult.m_err_message.compareTo("success") == 0) {
                    if (m_photafterCallback == null)
                        return fresult;
                    // An exception thrown by the callback is caught and swallowed as well, and the
                    // result is still returned.
                    m_photafterCallback.CallbackJump(fcameraPath);
                }
            } catch (Throwable e) {
            }
        } else {
            // Every result code other than RESULT_OK, including a failed capture, is handled as a
            // cancel.
            if( Filename != null ) {
                try {
                    String fcameraPathC = (String) (((Object[]) Filename)[0]);
                    CameraCancelFile(context, fcameraPathC);
                } catch (Throwable e) {
                }
            }
            fresult.m_err_message = "cancel";
        }
        return fresult;
    }

}
