/*
 * Overrides the export so the captured file gets Exif data before it is scanned: the current local
 * time, the lens focal length read from the file itself, and GPS fields marked as unused.
 * JCameraDrive.DataSetupperC writes a new file, swaps it in for the original and scans it.
 * Problems that do not stop the export are appended to m_warningMessage; only a missing file or an
 * exception makes m_err_message something other than "success".
 */
package be2.camera2020;

import android.content.Context;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JDouble;
import be2.camera2020.exif.CExifDataSetupper;
import be2.camera2020.exif.CExifGradeDiSord;

import java.io.File;

public class CameraFunctionsE  extends CameraFunctions1 {
    /**
     * Exif設定後、MediaScanしている。
     */
    @Override
    public String2B ExifExport(Context context, String2B papptext, String Pathtext ) {
        String2B    ferr = papptext;
        try {
            boolean exname = (new File(Pathtext)).exists();
            if(exname) {
                CExifGradeDiSord    fexifObj = new CExifGradeDiSord();
                JDouble fdobj = new JDouble();
                // A failed read is ignored, and fdobj keeps whatever value it holds; a value of 0
                // is then treated below as having no focal length.
                try {
                    fexifObj.GetSyoutenKyori(Pathtext,fdobj);
                } catch (Throwable js) {
                }

                double  fkyori = 0;
                // Double.MAX_VALUE is the value this code gives every Exif field it does not fill,
                // such as subject distance and the bearings below.
                if( fdobj.getValue() == 0 ) {
                    ferr.m_warningMessage = ferr.m_warningMessage + "Exifに焦点距離がありません。";
                    fkyori = Double.MAX_VALUE;
                } else {
                    fkyori = fdobj.getValue();
                }

                CExifDataSetupper fsetupper = new CExifDataSetupper();

                // The timestamp comes from the time of export and is not read from the photo.
                SYSTEMTIME      fsystemTime = CExifGradeDiSord.GetLocalTime();
                fsetupper.m_DateTime.wYear = fsystemTime.wYear;
                fsetupper.m_DateTime.wMonth = fsystemTime.wMonth;
                fsetupper.m_DateTime.wDay = fsystemTime.wDay;
                fsetupper.m_DateTime.wHour = fsystemTime.wHour;
                fsetupper.m_DateTime.wMinute = fsystemTime.wMinute;
                fsetupper.m_DateTime.wSecond = fsystemTime.wSecond;

                fsetupper.m_SubjectDistance = Double.MAX_VALUE;
                fsetupper.m_RenzSyoutenKyori = fkyori;

                fsetupper.m_GpsIfd.m_HouiMakita = Double.MAX_VALUE;
                fsetupper.m_GpsIfd.m_HouiZihoku = Double.MAX_VALUE;
                fsetupper.m_GpsIfd.m_DestDistance = Double.MAX_VALUE;
                fsetupper.m_GpsIfd.m_AruqHoui = Double.MAX_VALUE;
                fsetupper.m_GpsIfd.m_GpsPoint.m_UsedFlag = false;

                // Set before the write, so a failed Exif write only adds a warning; the result
                // stays "success" and CameraFunctionJump still calls its callback.
                ferr.m_err_message = "success";
                String  fmsg = JCameraDrive.DataSetupperC( context
                        , fexifObj, fsetupper, Pathtext);
                if( fmsg.compareTo("success") != 0 )
                    ferr.m_warningMessage = ferr.m_warningMessage + fmsg;
            } else {
                ferr.m_err_message = "生成ファイルが見つかりません";
            }
        } catch (Throwable e) {
            ferr.m_err_message = e.toString();
            ferr.m_warningMessage = "";
        }
        return  ferr;
    }

}
