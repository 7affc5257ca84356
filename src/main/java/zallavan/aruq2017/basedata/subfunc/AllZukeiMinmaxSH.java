/*
 * Scans every figure in an IOJZukeiContent once and widens up to three JDMinMaxXYZ ranges. Callers
 * read the results through the getters after SearchEngine has run.
 */
package zallavan.aruq2017.basedata.subfunc;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDMinMaxXY;

/**
 * シェープ出力用：図形データ全体の範囲（x,y,z）を、ライン・ポリゴン・全点ごとに求める
 * ライン:頂点2以上でポリゴンでない図形　ポリゴン:頂点2以上のポリゴン　全点:全図形の全頂点
 */
public class AllZukeiMinmaxSH {
    IOJZukeiContent m_zukei;
    JDMinMaxXY.JDMinMaxXYZ m_polyline = null;
    JDMinMaxXY.JDMinMaxXYZ m_polygon = null;
    JDMinMaxXY.JDMinMaxXYZ m_allPoint = null;

    public AllZukeiMinmaxSH(IOJZukeiContent zukei) {
        m_zukei = zukei;
    }

    /**
     * 範囲を求める
     * @param err 図形が無い時は "データ数0"
     * @return 図形が1つ以上あれば true
     */
    public boolean SearchEngine(StringBuilder err) {
        // Resetting first means a second call never mixes in ranges from an earlier scan.
        m_polyline = null;
        m_polygon = null;
        m_allPoint = null;
        int count = m_zukei.m_ZData.size();
        if (count == 0) {
            err.append("データ数0");
            return false;
        }
        for (int i = 0; i < count; i++) {
            JZukeiContent z = m_zukei.m_ZData.get(i);
            int n = z.m_apexfarray.size();
            for (int k = 0; k < n; k++) {
                ApexFOne a = z.m_apexfarray.get(k);
                m_allPoint = Widen(m_allPoint, a);
                // Single-vertex figures feed only the all-point range; the polygon and line ranges
                // need at least two vertices.
                if (n > 1) {
                    if (z.m_polygonflag) m_polygon = Widen(m_polygon, a);
                    else m_polyline = Widen(m_polyline, a);
                }
            }
        }
        return true;
    }

    static JDMinMaxXY.JDMinMaxXYZ Widen(JDMinMaxXY.JDMinMaxXYZ mm, ApexFOne a) {
        // The range is created lazily, so it stays null until a qualifying vertex appears. Because
        // it starts empty, the first vertex sets both min and max: (1,5,0) and then (3,2,4) give
        // min (1,2,0) and max (3,5,4).
        if (mm == null) mm = new JDMinMaxXY.JDMinMaxXYZ();
        if (a.m_x < mm.m_minx) mm.m_minx = a.m_x;
        if (a.m_y < mm.m_miny) mm.m_miny = a.m_y;
        if (a.m_z < mm.m_minz) mm.m_minz = a.m_z;
        if (a.m_x > mm.m_maxx) mm.m_maxx = a.m_x;
        if (a.m_y > mm.m_maxy) mm.m_maxy = a.m_y;
        if (a.m_z > mm.m_maxz) mm.m_maxz = a.m_z;
        return mm;
    }

    /** ラインの範囲（無ければ null） */
    public JDMinMaxXY.JDMinMaxXYZ GetPolylineMinmax() {
        return m_polyline;
    }

    /** ポリゴンの範囲（無ければ null） */
    public JDMinMaxXY.JDMinMaxXYZ GetPolygonMinmax() {
        return m_polygon;
    }

    /** 全点の範囲（無ければ null） */
    public JDMinMaxXY.JDMinMaxXYZ GetAllPointMinmax() {
        return m_allPoint;
    }
}
