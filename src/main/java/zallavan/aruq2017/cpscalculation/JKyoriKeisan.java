/*
 * Computes the geometry of each segment of a point list. CalLists walks each point to the next
 * one, wrapping to the first when the shape is closed. It fills horizontal and slope distance,
 * height difference, vertical angle and both bearings into out and sums the totals. For closed
 * shapes of three or more points it adds the coordinate-method area from Menseki. GetMensekiType
 * formats such an area by the MensekiDispType setting, and Houi and Seiki keep every angle at 0 or
 * more and under 360.
 */
package zallavan.aruq2017.cpscalculation;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.ApexFOne;

import selleNo.be.hm.base2.dcApex_InfoItemSSAA;
import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 点列（ライン・ポリゴン）の辺ごとの方向・距離と、総延長・面積の計算
 * 座標は測量座標（X:北 Y:東）、方位角は北から時計回り(度)
 */
public class JKyoriKeisan {

    /** 面積の表示用の結果 */
    public static class MensekiTypeResult {
        public String m_DirectmensekiValue = "";   //設定(MensekiDispType)の単位・桁での面積文字列
    }

    /**
     * 点列の計算結果を out に入れる
     * out.m_Apex は点ごとに1件で、i 番目は点 i から次の点への辺（ラインの最終点は辺なしで値は0）
     * @param polyflag 1:閉じた図形（最終点→始点の辺を含み、面積も求める） 0:ライン
     * @param makita 真北角度（m_zihoku = 方位角 - 真北角度）
     */
    public static void CalLists(ArrayList<ApexFOne> apexes, dcLine_InfoItemsSSBB out, int polyflag, double makita) {
        // Replaces out's list and zeroes its totals, so repeated calls on the same out never
        // accumulate; an empty list skips the loop and leaves out empty with zero totals.
        out.m_Apex = new ArrayList<dcApex_InfoItemSSAA>();
        out.m_totak_kyori = 0;
        out.m_total_syakyori = 0;
        out.m_menseki = 0;
        int n = apexes.size();
        boolean closed = (polyflag == 1);
        for (int i = 0; i < n; i++) {
            ApexFOne a = apexes.get(i);
            dcApex_InfoItemSSAA one = new dcApex_InfoItemSSAA();
            one.m_x = a.m_x;
            one.m_y = a.m_y;
            int j = i + 1;
            // Example: a closed list with n=3 pairs 0→1, 1→2 and 2→0, while an open list gives
            // j=-1 for the last point, which then keeps its zero values.
            if (j == n) j = closed ? 0 : -1;
            // The n>1 check stops a single closed point from pairing with itself.
            if (j >= 0 && n > 1) {
                ApexFOne b = apexes.get(j);
                double dx = b.m_x - a.m_x;
                double dy = b.m_y - a.m_y;
                double dz = b.m_z - a.m_z;
                double h = Math.sqrt(dx * dx + dy * dy);
                one.m_h_kyori = h;
                one.m_syakyori = Math.sqrt(h * h + dz * dz);
                one.m_hitaka = dz;
                // atan2(dz, h) gives the elevation in degrees, positive when b is higher; with h=0
                // and dz>0 it yields 90.
                one.m_EntyokuKaku = Math.toDegrees(Math.atan2(dz, h));
                one.m_houi = Houi(dx, dy);
                one.m_zihoku = Seiki(one.m_houi - makita);
                out.m_totak_kyori += one.m_h_kyori;
                out.m_total_syakyori += one.m_syakyori;
            }
            out.m_Apex.add(one);
        }
        if (closed && n >= 3) {
            out.m_menseki = Menseki(apexes);
        }
    }

    /** 方位角（X北・Y東、北から時計回り 0以上360未満）。長さ0なら0 */
    static double Houi(double dx, double dy) {
        if (dx == 0 && dy == 0) return 0;
        // With X north and Y east, atan2(dy, dx) measures clockwise from north: dx=0, dy=5 gives
        // 90 (east), and dx=-5, dy=0 gives 180.
        return Seiki(Math.toDegrees(Math.atan2(dy, dx)));
    }

    /** 0以上360未満にそろえる */
    static double Seiki(double deg) {
        // Java's % keeps the sign of the dividend, so -30 % 360 is -30 and becomes 330, while 725
        // becomes 5.
        double d = deg % 360.0;
        if (d < 0) d += 360.0;
        return d;
    }

    /** 座標法（倍面積の半分）による面積、向きによらず正 */
    static double Menseki(ArrayList<ApexFOne> apexes) {
        int n = apexes.size();
        double s = 0;
        for (int i = 0; i < n; i++) {
            ApexFOne a = apexes.get(i);
            ApexFOne b = apexes.get((i + 1) % n);
            // Cross products of consecutive vertices, wrapping at the end. The unit square
            // (0,0),(1,0),(1,1),(0,1) sums to 2, giving an area of 1; the opposite order gives -2,
            // and the absolute value fixes it.
            s += a.m_x * b.m_y - b.m_x * a.m_y;
        }
        return Math.abs(s) / 2.0;
    }

    /**
     * 面積(㎡)を設定 MensekiDispType の単位で文字列にする
     * 0:㎡(小数第四位切捨) 1:a(小数第一位四捨五入) 2:ha(小数第四位切捨)
     */
    public static MensekiTypeResult GetMensekiType(double menseki) {
        MensekiTypeResult r = new MensekiTypeResult();
        int type = AppData.m_Configsys.GetPropInt("MensekiDispType");
        // Double.toString keeps the decimal form that is shown, rather than the long binary
        // expansion that new BigDecimal(double) would carry, so the rounding acts on the visible
        // digits.
        BigDecimal m = new BigDecimal(Double.toString(menseki));
        if (type == 1) {
            // Example: 1234.5678 ㎡ becomes 12.345678 and rounds to 12a.
            r.m_DirectmensekiValue = m.movePointLeft(2).setScale(0, RoundingMode.HALF_UP).toPlainString() + "a";
        } else if (type == 2) {
            // Example: 1234.5678 ㎡ becomes 0.12345678 and truncates to 0.123ha.
            r.m_DirectmensekiValue = m.movePointLeft(4).setScale(3, RoundingMode.DOWN).toPlainString() + "ha";
        } else {
            // Example: 1234.5678 truncates toward zero to 1234.567㎡.
            r.m_DirectmensekiValue = m.setScale(3, RoundingMode.DOWN).toPlainString() + "㎡";
        }
        return r;
    }
}
