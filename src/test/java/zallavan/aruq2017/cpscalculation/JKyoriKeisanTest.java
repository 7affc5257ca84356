/*
 * Checks JKyoriKeisan.CalLists on small hand-made figures whose lengths, areas and bearings are
 * easy to work out. points turns coordinate rows into ApexFOne vertices, and each test reads the
 * per-edge results in m_Apex and the totals from the output object. The third argument selects a
 * closed figure (1, which adds a closing edge and an area) or an open line (0).
 */
package zallavan.aruq2017.cpscalculation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import zallavan.aruq2017.basedata.ApexFOne;

import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;

import java.util.ArrayList;

/**
 * JKyoriKeisan.CalLists：辺の長さ・総延長・面積・方位角（X北・Y東、北から時計回り）
 */
public class JKyoriKeisanTest {

    /**
     * Rows of two values give a vertex at height 0; a third value is the height.
     */
    static ArrayList<ApexFOne> points(double[][] xyz) {
        ArrayList<ApexFOne> list = new ArrayList<ApexFOne>();
        for (double[] p : xyz) {
            ApexFOne a = new ApexFOne();
            a.m_x = p[0];
            a.m_y = p[1];
            a.m_z = p.length > 2 ? p[2] : 0;
            list.add(a);
        }
        return list;
    }

    /** 北20m・東10m の長方形 */
    static final double[][] RECT = {{0, 0}, {0, 10}, {20, 10}, {20, 0}};

    @Test
    public void polygonAreaIsCoordinateArea() {
        dcLine_InfoItemsSSBB out = new dcLine_InfoItemsSSBB();
        // The shoelace area of the 20 by 10 rectangle is 20 × 10 = 200.
        JKyoriKeisan.CalLists(points(RECT), out, 1, 0.0);
        assertEquals(200.0, out.m_menseki, 1e-9);

        // 点の並びが逆回りでも面積は正
        double[][] rev = {{20, 0}, {20, 10}, {0, 10}, {0, 0}};
        // The same output object is reused, so the test relies on CalLists overwriting every total
        // on each call. The reversed order gives a negative signed area that must come out
        // positive.
        JKyoriKeisan.CalLists(points(rev), out, 1, 0.0);
        assertEquals(200.0, out.m_menseki, 1e-9);

        // L字（6点）：20x10 の長方形から 10x5 を欠いたもの = 150
        double[][] l = {{0, 0}, {0, 10}, {10, 10}, {10, 5}, {20, 5}, {20, 0}};
        JKyoriKeisan.CalLists(points(l), out, 1, 0.0);
        assertEquals(150.0, out.m_menseki, 1e-9);
    }

    @Test
    public void closedFigureLengthIncludesClosingEdgeOpenLineDoesNot() {
        dcLine_InfoItemsSSBB out = new dcLine_InfoItemsSSBB();
        JKyoriKeisan.CalLists(points(RECT), out, 1, 0.0);
        // Closed: 10 + 20 + 10 + 20 = 60. The fourth apex is the closing edge from (20,0) back to
        // (0,0), of length 20.
        assertEquals(60.0, out.m_totak_kyori, 1e-9);
        assertEquals(4, out.m_Apex.size());
        assertEquals(20.0, out.m_Apex.get(3).m_h_kyori, 1e-9);

        JKyoriKeisan.CalLists(points(RECT), out, 0, 0.0);
        // Open: only the three drawn edges, 10 + 20 + 10 = 40, and no area.
        assertEquals(40.0, out.m_totak_kyori, 1e-9);
        assertEquals(0.0, out.m_menseki, 0.0);
    }

    @Test
    public void slopeDistanceAndHeightDifference() {
        // 水平 3-4-5、高さ12 → 斜距離13
        dcLine_InfoItemsSSBB out = new dcLine_InfoItemsSSBB();
        // Horizontal distance is √(3² + 4²) = 5, the height rise is 22 − 10 = 12, and the slope
        // distance is √(5² + 12²) = 13. With two points and an open line there is one edge, so the
        // totals equal that edge.
        JKyoriKeisan.CalLists(points(new double[][]{{0, 0, 10}, {3, 4, 22}}), out, 0, 0.0);
        assertEquals(5.0, out.m_Apex.get(0).m_h_kyori, 1e-9);
        assertEquals(13.0, out.m_Apex.get(0).m_syakyori, 1e-9);
        assertEquals(12.0, out.m_Apex.get(0).m_hitaka, 1e-9);
        assertEquals(5.0, out.m_totak_kyori, 1e-9);
        assertEquals(13.0, out.m_total_syakyori, 1e-9);
    }

    @Test
    public void azimuthIsFromNorthClockwise() {
        dcLine_InfoItemsSSBB out = new dcLine_InfoItemsSSBB();
        // 北 → 東 → 南 → 西 へ進む
        JKyoriKeisan.CalLists(points(new double[][]{{0, 0}, {10, 0}, {10, 10}, {0, 10}, {0, 0}}), out, 0, 0.0);
        // X grows north: the first edge (0,0)→(10,0) runs due north, giving 0°. The next edges run
        // east, south and west, giving 90°, 180° and 270°.
        assertEquals(0.0, out.m_Apex.get(0).m_houi, 1e-9);
        assertEquals(90.0, out.m_Apex.get(1).m_houi, 1e-9);
        assertEquals(180.0, out.m_Apex.get(2).m_houi, 1e-9);
        assertEquals(270.0, out.m_Apex.get(3).m_houi, 1e-9);
    }
}
