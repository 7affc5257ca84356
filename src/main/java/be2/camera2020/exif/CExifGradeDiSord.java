/*
 * Reads the focal length from a JPEG's Exif and writes a set of Exif tags into a copy of a JPEG,
 * using android.media.ExifInterface. DataSetupper first copies inFile byte for byte to outFile,
 * then opens the copy, sets the date, the optional ASCII title, the distances and the GPS tags
 * from a CExifDataSetupper, and saves. The source file is never modified. Dms and Rational turn
 * doubles into the "numerator/denominator" strings that ExifInterface takes for rational tags.
 */
package be2.camera2020.exif;

import android.media.ExifInterface;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JDouble;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 写真(JPEG)のExifを読み書きする。書き込みは元ファイルを別名に写してから、その写しのExifを書き換える。
 */
public class CExifGradeDiSord {

    /** 画像の表題 (ImageDescriptionに書く。Exifの文字列はASCIIのみなので、ASCII以外を含む表題は書かない) */
    public String m_Gazou_Title = "";

    /**
     * 現在のローカル時刻
     */
    public static SYSTEMTIME GetLocalTime() {
        return SYSTEMTIME.GetLocalTime();
    }

    /**
     * Exifのレンズ焦点距離(mm)を読む。無ければ0。
     */
    public void GetSyoutenKyori(String path, JDouble syoutenKyori) throws IOException {
        // Opens the file again on every call, and a missing or unreadable file surfaces as the
        // IOException.
        ExifInterface exif = new ExifInterface(path);
        // The default 0 is stored when the tag is absent, so callers cannot tell "no tag" from a
        // zero focal length.
        syoutenKyori.SetValue(exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0));
    }

    /**
     * inFile を outFile に写し、outFile に setupper の値をExifとして書く。
     * @return 1:成功 -1:元ファイルが無い -2:写しの作成に失敗 -3:Exifの書き込みに失敗
     */
    public int DataSetupper(CExifDataSetupper setupper, String inFile, String outFile) {
        // A missing source is reported before outFile is created, so no empty copy is left behind
        // in that case.
        if (!new File(inFile).exists()) return -1;
        // FileOutputStream truncates an existing outFile, so an earlier copy with the same name is
        // replaced.
        try (InputStream in = new FileInputStream(inFile); OutputStream out = new FileOutputStream(outFile)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        } catch (IOException e) {
            return -2;
        }

        // If this part fails, the return is -3, but the plain copy made above stays on disk
        // without the new tags.
        try {
            ExifInterface exif = new ExifInterface(outFile);

            SYSTEMTIME t = setupper.m_DateTime;
            // Produces the Exif form "YYYY:MM:DD hh:mm:ss" with zero padding, and the same string
            // goes into all three date tags.
            String dt = String.format("%04d:%02d:%02d %02d:%02d:%02d", t.wYear, t.wMonth, t.wDay, t.wHour, t.wMinute, t.wSecond);
            exif.setAttribute(ExifInterface.TAG_DATETIME, dt);
            exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dt);
            exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, dt);

            // Rejects a title with any non-ASCII character entirely rather than writing part of
            // it. The length check is needed because the regex also matches an empty string.
            if (m_Gazou_Title != null && m_Gazou_Title.length() > 0 && m_Gazou_Title.matches("\\p{ASCII}*")) {
                exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, m_Gazou_Title);
            }
            if (setupper.m_RenzSyoutenKyori != Double.MAX_VALUE) {
                // The value is kept to three decimals. For example, 35.5 mm becomes "35500/1000".
                exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, Rational(setupper.m_RenzSyoutenKyori, 1000));
            }
            if (setupper.m_SubjectDistance != Double.MAX_VALUE) {
                exif.setAttribute(ExifInterface.TAG_SUBJECT_DISTANCE, Rational(setupper.m_SubjectDistance, 1000));
            }

            CExifDataSetupper.GpsIfd gps = setupper.m_GpsIfd;
            CExifDataSetupper.GpsPoint pt = gps.m_GpsPoint;
            if (pt.m_UsedFlag) {
                // Dms drops signs, so the hemisphere comes only from the REF tag set next. For
                // example, degrees 35, minutes 41 and seconds 22.1234 are written as
                // "35/1,41/1,221234/10000".
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, Dms(pt.m_LatDo, pt.m_LatFun, pt.m_LatByo));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, pt.m_LatHugo != 0 ? "S" : "N");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, Dms(pt.m_LonDo, pt.m_LonFun, pt.m_LonByo));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, pt.m_LonHugo != 0 ? "W" : "E");
                if (gps.m_HyokoHeight != Double.MAX_VALUE) {
                    // Altitude is written as a magnitude with ref "1" for below sea level. For
                    // example, -12.3 m becomes "12300/1000" with ref "1".
                    exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, Rational(Math.abs(gps.m_HyokoHeight), 1000));
                    exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, gps.m_HyokoHeight < 0 ? "1" : "0");
                }
                // Zero or negative DOP is treated as unknown and left out.
                if (gps.m_dop > 0) {
                    exif.setAttribute(ExifInterface.TAG_GPS_DOP, Rational(gps.m_dop, 100));
                }
            }
            // 撮影方向は真北基準を優先し、無ければ磁北基準
            if (gps.m_HouiMakita != Double.MAX_VALUE) {
                exif.setAttribute(ExifInterface.TAG_GPS_IMG_DIRECTION, Rational(gps.m_HouiMakita, 100));
                exif.setAttribute(ExifInterface.TAG_GPS_IMG_DIRECTION_REF, "T");
            } else if (gps.m_HouiZihoku != Double.MAX_VALUE) {
                exif.setAttribute(ExifInterface.TAG_GPS_IMG_DIRECTION, Rational(gps.m_HouiZihoku, 100));
                exif.setAttribute(ExifInterface.TAG_GPS_IMG_DIRECTION_REF, "M");
            }
            if (gps.m_DestDistance != Double.MAX_VALUE) {
                // Metres are converted to kilometres to match the "K" ref. For example, 1234 m
                // gives 1.234 km, which is written as "1234000/1000000".
                exif.setAttribute(ExifInterface.TAG_GPS_DEST_DISTANCE, Rational(gps.m_DestDistance / 1000.0, 1000000));
                exif.setAttribute(ExifInterface.TAG_GPS_DEST_DISTANCE_REF, "K");
            }
            if (gps.m_AruqHoui != Double.MAX_VALUE) {
                exif.setAttribute(ExifInterface.TAG_GPS_DEST_BEARING, Rational(gps.m_AruqHoui, 100));
                exif.setAttribute(ExifInterface.TAG_GPS_DEST_BEARING_REF, "T");
            }

            // Nothing reaches the file until this call, so an exception from any setAttribute
            // above leaves the copy's Exif untouched.
            exif.saveAttributes();
        } catch (Throwable e) {
            return -3;
        }
        return 1;
    }

    /** 度・分・秒 → "度/1,分/1,秒*10000/10000" */
    static String Dms(short doo, short fun, double byo) {
        // Seconds keep four decimal places through rounding to a count of 1/10000 s.
        return String.format("%d/1,%d/1,%d/10000", Math.abs(doo), Math.abs(fun), Math.round(Math.abs(byo) * 10000));
    }

    /** 正の値 → "値*den/den" */
    static String Rational(double v, long den) {
        // Math.round returns a long, which matches %d. For example, v = 2.345 with den = 100 gives
        // "235/100".
        return String.format("%d/%d", Math.round(v * den), den);
    }
}
