/*
 * Overrides the export so the captured file gets Exif data before it is scanned. Besides the local
 * time and the focal length read from the file, it writes the title from m_SatueiGazouTitle and,
 * when SetLatLon supplied a position, a GPS point with altitude and DOP. The file is rewritten,
 * swapped in and scanned by JCameraDrive.DataSetupperC. A missing title or position does not stop
 * the export; a missing position only adds a warning, while a missing file or an exception makes
 * m_err_message something other than "success".
 */
package be2.camera2020;

import android.content.Context;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JDouble;
import be2.camera2020.exif.CExifDataSetupper;
import be2.camera2020.exif.CExifGradeDiSord;

import java.io.File;

public class CameraFunctionsEGPS extends CameraFunctions1 {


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
                // The title stored by SetSatueiGazouTitle is applied, so it has to be set before
                // the camera result is handled.
                fexifObj.m_Gazou_Title = m_SatueiGazouTitle;

                JDouble fdobj = new JDouble();
                try {
                    fexifObj.GetSyoutenKyori(Pathtext,fdobj);
                } catch (Throwable js) {
                }

                double  fkyori = 0;
                // A focal length of 0, from a failed or empty read, adds a warning and is written
                // as Double.MAX_VALUE, the value this code uses for fields it leaves unset.
                if( fdobj.getValue() == 0 ) {
                    ferr.m_warningMessage = ferr.m_warningMessage + "Exifに焦点距離がありません。";
                    fkyori = Double.MAX_VALUE;
                } else {
                    fkyori = fdobj.getValue();
                }

                CExifDataSetupper fsetupper = new CExifDataSetupper();

                SYSTEMTIME      fsystemTime = CExifGradeDiSord.GetLocalTime();
                fsetupper.m_DateTime.wYear = fsystemTime.wYear;
                fsetupper.m_DateTime.wMonth = fsystemTime.wMonth;
                fsetupper.m_DateTime.wDay = fsystemTime.wDay;
                fsetupper.m_DateTime.wHour = fsystemTime.wHour;
                fsetupper.m_DateTime.wMinute = fsystemTime.wMinute;
                fsetupper.m_DateTime.wSecond = fsystemTime.wSecond;

                fsetupper.m_SubjectDistance = Double.MAX_VALUE;
                fsetupper.m_RenzSyoutenKyori = fkyori;

                // These defaults are what get written when there is no position; the block below
                // overwrites the point and marks it as used.
                fsetupper.m_GpsIfd.m_HouiMakita = Double.MAX_VALUE;
                fsetupper.m_GpsIfd.m_HouiZihoku = Double.MAX_VALUE;
                fsetupper.m_GpsIfd.m_DestDistance = Double.MAX_VALUE;
                fsetupper.m_GpsIfd.m_AruqHoui = Double.MAX_VALUE;
                fsetupper.m_GpsIfd.m_GpsPoint.m_UsedFlag = false;

                // Latitude and longitude are copied as separate degree, minute and second parts;
                // the m_LatHugo and m_LonHugo values are narrowed to short for the Exif object.
                if( m_Latlondata != null ) {
                    fsetupper.m_GpsIfd.m_GpsPoint.m_LatHugo = (short) m_Latlondata.m_LatHugo;
                    fsetupper.m_GpsIfd.m_GpsPoint.m_LatDo = m_Latlondata.m_LatDo;
                    fsetupper.m_GpsIfd.m_GpsPoint.m_LatFun = m_Latlondata.m_LatFun;
                    fsetupper.m_GpsIfd.m_GpsPoint.m_LatByo = m_Latlondata.m_LatByo;
                    fsetupper.m_GpsIfd.m_GpsPoint.m_LonHugo = (short) m_Latlondata.m_LonHugo;
                    fsetupper.m_GpsIfd.m_GpsPoint.m_LonDo = m_Latlondata.m_LonDo;
                    fsetupper.m_GpsIfd.m_GpsPoint.m_LonFun = m_Latlondata.m_LonFun;
                    fsetupper.m_GpsIfd.m_GpsPoint.m_LonByo = m_Latlondata.m_LonByo;

                    fsetupper.m_GpsIfd.m_GpsPoint.m_UsedFlag = true;
                    fsetupper.m_GpsIfd.m_dop = 0;
                    // Only a DOP strictly between 0 and 20 is kept: 3.5 is written as 3.5, while
                    // 25 or 0 leaves it at 0.
                    if( (m_Latlondata.m_pdop > 0) && (m_Latlondata.m_pdop < 20.0) ) {
                        fsetupper.m_GpsIfd.m_dop = m_Latlondata.m_pdop;
                    }
                    // The altitude is copied without any range check.
                    fsetupper.m_GpsIfd.m_HyokoHeight = m_Latlondata.m_Hyoko;
                    fsetupper.m_GpsIfd.m_GpsPoint.m_UsedFlag = true;
                } else {
                    // The export still goes on without a position: the GPS point stays marked
                    // unused and only this warning is added.
                    ferr.m_warningMessage = ferr.m_warningMessage + "GNSS未受信か、緯度/経度が出ておりません。";
                }

                // Set before the write, so a failed Exif write only adds a warning, and
                // CameraFunctionJump still calls its callback.
                ferr.m_err_message = "success";
                String  fmsg = JCameraDrive.DataSetupperC( context
                        , fexifObj, fsetupper, Pathtext);
                if( fmsg.compareTo("success") != 0 )
                    ferr.m_warningMessage = ferr.m_warningMessage + fmsg;
            } else {
                ferr.m_err_message = "生成ファイルが見つかりません";
            }
        } catch (Throwable e) {
            // An exception discards the warnings collected so far, leaving only the exception
            // text.
            ferr.m_err_message = e.toString();
            ferr.m_warningMessage = "";
        }
        return  ferr;
    }

}
