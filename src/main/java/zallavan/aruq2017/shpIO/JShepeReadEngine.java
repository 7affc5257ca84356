/*
 * Shared shapefile-reading definitions: the coordinate-handling mode constant and DRECT, a
 * bounding box in shapefile X/Y that readers widen as they read points.
 */
package zallavan.aruq2017.shpIO;

/**
 * シェープ読み込みの共通定義
 */
public class JShepeReadEngine {
    /** 座標の扱い：ファイルの平面直角座標をそのまま使う（シェープの X→Y、Y→X） */
    public static final int COORDINATES_TYPE_NORMAL = 0;

    /** 範囲（シェープ座標：left/right が X、bottom/top が Y） */
    public static class DRECT {
        public double left = 0;
        public double top = 0;
        public double right = 0;
        public double bottom = 0;
    }
}
