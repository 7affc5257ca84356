/*
 * Converts decimal-degree latitude and longitude into display strings (degree-minute-second,
 * degree-minute, and a separator-joined form) and into the split fields of a JLatLonBunkaiCamera.
 * Every degree-minute-second path goes through ToDms. ToDms rounds the total seconds to the
 * requested decimals before splitting, so a carry moves into the minutes and degrees instead of
 * printing 60 seconds. The degree-minute form does its own split and is rounded only by the
 * format.
 */
package zallavan.aruq2017.base3.smallpac;

import be2.camera2020.cameraprimitve.JLatLonBunkaiCamera;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;

/**
 * 緯度経度（度・10進）の表示形式の変換
 */
public class jbaseLatLonChange {

    /** 度・分・秒（秒は 0 以上 60 未満、繰り上がりは上の桁へ） */
    static class Dms {
        /**
         * Set when the input degrees are negative; d, m and s are all built from the absolute
         * value.
         */
        boolean minus;
        int d;
        int m;
        double s;
    }

    /** 秒を keta 桁に丸めたうえで度・分・秒に分ける */
    static Dms ToDms(double deg, int keta) {
        Dms r = new Dms();
        r.minus = deg < 0;
        double scale = Math.pow(10, keta);
        // Rounds the whole angle in seconds first. For deg=35.2093381 and keta=2,
        // 35.2093381×3600=126753.61716, which rounds to 126753.62; that gives d=35, rest 753.62,
        // m=12 and s=33.62.
        double totalSec = Math.round(Math.abs(deg) * 3600.0 * scale) / scale;
        r.d = (int) Math.floor(totalSec / 3600.0);
        double rest = totalSec - r.d * 3600.0;
        r.m = (int) Math.floor(rest / 60.0);
        r.s = rest - r.m * 60.0;
        // A tiny negative can come out of the floating-point subtraction, so it is clamped to zero
        // rather than formatted as a negative.
        if (r.s < 0) r.s = 0;
        return r;
    }

    static String DmsString(double deg, int keta) {
        Dms v = ToDms(deg, keta);
        // The seconds width is keta+3, meaning two integer digits, the point and the decimals.
        // With keta=2 the pattern is %05.2f, so 3.5 prints as 03.50.
        return String.format("%s%d°%02d′%0" + (keta + 3) + "." + keta + "f″", v.minus ? "-" : "", v.d, v.m, v.s);
    }

    static String DmString(double deg, int keta) {
        boolean minus = deg < 0;
        double a = Math.abs(deg);
        int d = (int) Math.floor(a);
        // Minutes come from the fractional degree without pre-rounding. For example, 35.2093381
        // gives d=35 and min≈12.560286, which prints as 12.560 with keta=3.
        double min = (a - d) * 60.0;
        return String.format("%s%d°%0" + (keta + 3) + "." + keta + "f′", minus ? "-" : "", d, min);
    }

    /**
     * 度(10進) → 表示文字列
     * @param keta 秒（分）の小数桁数
     * @return [0]緯度の度分秒 [1]経度の度分秒 [2]緯度の度・分 [3]経度の度・分
     *         例 "35°12′34.1234567″"、"35°12.5687244′"
     */
    public static String[] GetLatlonDDDtoDMS_DM(double lat, double lon, int keta) {
        // The order is fixed: latitude DMS, longitude DMS, latitude DM, longitude DM.
        return new String[]{DmsString(lat, keta), DmsString(lon, keta), DmString(lat, keta), DmString(lon, keta)};
    }

    /**
     * 度(10進) → 区切り文字でつないだ度分秒　例 sep="-" で "35-12-34.1234567"
     * @return [0]緯度 [1]経度（失敗時は [0] が null）
     */
    public static String[] GetLatlonDDDtoDMS_Format(double lat, double lon, int keta, String sep) {
        String[] out = new String[2];
        try {
            double[] v = {lat, lon};
            for (int i = 0; i < 2; i++) {
                Dms d = ToDms(v[i], keta);
                // The same rounding and zero-padding as DmsString, but sep goes between the fields
                // and no unit marks are added.
                out[i] = String.format("%s%d%s%02d%s%0" + (keta + 3) + "." + keta + "f", d.minus ? "-" : "", d.d, sep, d.m, sep, d.s);
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            // On failure only [0] is cleared and [1] may still hold text, so callers test [0] to
            // detect the error.
            out[0] = null;
        }
        return out;
    }

    /** GNSS の測位結果 → 写真の Exif 用の度・分・秒・符号（負なら南緯・西経） */
    public static JLatLonBunkaiCamera GpsSokuiResult2ToLatLonBunkai2(GpsSokuiResult2 gps) {
        JLatLonBunkaiCamera out = new JLatLonBunkaiCamera();
        // Seconds are fixed at six decimals. parseDouble throws on non-numeric position text, and
        // nothing in this method catches it.
        Dms lat = ToDms(Double.parseDouble(gps.m_Lat), 6);
        Dms lon = ToDms(Double.parseDouble(gps.m_Lon), 6);
        out.m_LatDo = (short) lat.d;
        out.m_LatFun = (short) lat.m;
        out.m_LatByo = lat.s;
        // The sign is stored as a separate flag, 1 for negative (south or west), because the
        // degree, minute and second fields are all non-negative.
        out.m_LatHugo = (byte) (lat.minus ? 1 : 0);
        out.m_LonDo = (short) lon.d;
        out.m_LonFun = (short) lon.m;
        out.m_LonByo = lon.s;
        out.m_LonHugo = (byte) (lon.minus ? 1 : 0);
        out.m_pdop = gps.m_PDOP;
        out.m_Hyoko = gps.m_AntHeight;
        return out;
    }
}
