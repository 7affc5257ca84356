/*
 * Holds one shooting position split into degrees, minutes, seconds and a hemisphere sign for
 * latitude and longitude, plus PDOP and altitude, as public fields with zero defaults.
 */
package be2.camera2020.cameraprimitve;

/**
 * 撮影位置の緯度経度を度・分・秒・符号に分解したもの (写真のExif GPS用)
 */
public class JLatLonBunkaiCamera {
    /** 緯度 度・分・秒・符号(0:北緯 1:南緯) */
    public short m_LatDo = 0;
    public short m_LatFun = 0;
    public double m_LatByo = 0;
    public byte m_LatHugo = 0;
    /** 経度 度・分・秒・符号(0:東経 1:西経) */
    public short m_LonDo = 0;
    public short m_LonFun = 0;
    public double m_LonByo = 0;
    public byte m_LonHugo = 0;
    /** PDOP (0は不明) */
    public double m_pdop = 0;
    /** 標高 m */
    public double m_Hyoko = 0;
}
