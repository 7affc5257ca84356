/*
 * Carries the values that CExifGradeDiSord.DataSetupper writes into a photo's Exif: the shooting
 * time, lens and subject distances, and a nested GPS block with direction, destination, DOP,
 * altitude and position. Every optional double starts at Double.MAX_VALUE, and the writer skips
 * any field still holding that value. DOP instead uses 0 for "not set", and the position is
 * skipped as a whole unless m_UsedFlag is true.
 */
package be2.camera2020.exif;

import selleNo.be.hm.base2.SYSTEMTIME;

/**
 * 写真に書き込むExifの値。Double.MAX_VALUE の項目は書かない。
 */
public class CExifDataSetupper {

    /** 撮影日時 (ローカル時刻) */
    public SYSTEMTIME m_DateTime = new SYSTEMTIME();
    /** 被写体距離 m */
    public double m_SubjectDistance = Double.MAX_VALUE;
    /** レンズ焦点距離 mm */
    public double m_RenzSyoutenKyori = Double.MAX_VALUE;
    /** GPS IFD */
    public GpsIfd m_GpsIfd = new GpsIfd();

    /**
     * Exif GPS IFD の値
     */
    public static class GpsIfd {
        /** 撮影方向 真北基準 度 */
        public double m_HouiMakita = Double.MAX_VALUE;
        /** 撮影方向 磁北基準 度 */
        public double m_HouiZihoku = Double.MAX_VALUE;
        /** 目的地までの距離 m */
        public double m_DestDistance = Double.MAX_VALUE;
        /** 目的地の方位 (ARUQの方位 真北基準) 度 */
        public double m_AruqHoui = Double.MAX_VALUE;
        /** 測位の精度 (DOP 0は書かない) */
        public double m_dop = 0;
        /** 標高 m */
        public double m_HyokoHeight = Double.MAX_VALUE;
        /** 撮影位置 */
        public GpsPoint m_GpsPoint = new GpsPoint();
    }

    /**
     * 撮影位置 (度・分・秒・符号、符号 0:北緯/東経 1:南緯/西経)
     */
    public static class GpsPoint {
        /**
         * When false, DataSetupper writes no latitude, longitude, altitude or DOP, even if those
         * fields hold values.
         */
        public boolean m_UsedFlag = false;
        /**
         * Any nonzero value is written as south. The same rule applies to m_LonHugo, where any
         * nonzero value is written as west.
         */
        public short m_LatHugo = 0;
        public short m_LatDo = 0;
        public short m_LatFun = 0;
        public double m_LatByo = 0;
        public short m_LonHugo = 0;
        public short m_LonDo = 0;
        public short m_LonFun = 0;
        public double m_LonByo = 0;
    }
}
