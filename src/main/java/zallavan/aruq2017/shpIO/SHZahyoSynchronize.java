/*
 * Parses a .shp file into JZukeiContent figures collected in m_SHPZData, with names and attributes
 * taken from the DBF record at the same index. Callers set SetDefault2 and SetZumenVectaApex
 * first, then call ReadDataFile2. It checks the header, walks the big-endian record headers and
 * hands each record body to ReadOneRecord in little-endian order. Every coordinate goes through
 * MakeApex, which widens the caller's rect, swaps the axes, cuts values to three decimals and asks
 * GetApex for a point. With sharing on, GetApex reuses the point stored under the same key in
 * m_apexMap and records that in m_lastApexNew, which AddTanten reads right after.
 */
package zallavan.aruq2017.shpIO;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import selleNo.be.hm.base2.jkeisan;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * .shp を読み、図形（JZukeiContent）にして m_SHPZData に入れる
 * ・座標はシェープの X を y、Y を x に（ShapeWrite と逆）、小数3桁に丸める
 * ・点は1点図形、ラインはパートごとに1図形、ポリゴンは全リングを1図形（リングが1つなら閉じ点を省く）
 * ・DBF のレコード（同じ番号）から名称・杭種・属性8項目を付ける
 * ・頂点共有が有効なら、同じ座標の点は既存点（SetZumenVectaApex で渡した図形の点・読み込み済みの点）を使う
 */
public class SHZahyoSynchronize {
    /**
     * This list is cleared by SetDefault2 and at the start of every ReadDataFile2; the caller
     * reads the figures from here afterwards.
     */
    public ArrayList<JZukeiContent> m_SHPZData = new ArrayList<JZukeiContent>();

    int m_coordinatesType = JShepeReadEngine.COORDINATES_TYPE_NORMAL;
    int m_zahyoKei = 0;
    IOJZukeiContent m_zumenVecta = null;
    boolean m_zumenApexUse = false;
    /**
     * The key covers x and y only, so points that differ only in z share one entry.
     */
    HashMap<String, ApexFOne> m_apexMap = new HashMap<String, ApexFOne>();
    /**
     * Valid only right after GetApex. AddTanten reads it after MakeApex, so no other GetApex call
     * may come between those two.
     */
    boolean m_lastApexNew = true;   //直前の GetApex が新しい点を作ったか

    /**
     * @param coordinatesType 座標の扱い（COORDINATES_TYPE_NORMAL）
     * @param zahyoKei 座標系番号（0:ファイルのまま）
     */
    public void SetDefault2(int coordinatesType, int zahyoKei) {
        m_coordinatesType = coordinatesType;
        m_zahyoKei = zahyoKei;
        m_SHPZData.clear();
    }

    /**
     * @param zumen 頂点を共有する相手の図形データ
     * @param apexUse true:同じ座標の点を共有する
     */
    public void SetZumenVectaApex(IOJZukeiContent zumen, boolean apexUse) {
        m_zumenVecta = zumen;
        m_zumenApexUse = apexUse;
    }

    static String key(double x, double y) {
        // Three decimals match the cut in MakeApex. The same default-locale format is used both
        // for storing and for looking up, so keys stay consistent.
        return String.format("%.3f,%.3f", x, y);
    }

    ApexFOne GetApex(double x, double y, double z) {
        if (m_zumenApexUse) {
            // The lookup happens only when sharing is on; otherwise every call makes a new point
            // and m_lastApexNew is always true.
            ApexFOne found = m_apexMap.get(key(x, y));
            if (found != null) {
                m_lastApexNew = false;
                return found;
            }
        }
        m_lastApexNew = true;
        ApexFOne a = ApexFOne.Make1Point(x, y, z, dcOpeCodeOneTec.OPECODE.NH3_LDFILE_SHP.getInt());
        if (m_zumenApexUse) m_apexMap.put(key(x, y), a);
        return a;
    }

    /**
     * @param rect 読み込んだ座標で範囲を広げる
     * @param dbf 読み込み済みの DBF（無い時は null）
     * @return 読み込んだ図形数、失敗は -1（err に理由）
     */
    public int ReadDataFile2(String path, JShepeReadEngine.DRECT rect, CShpReadDbfControl dbf, StringBuilder err) {
        // Both are cleared on every read, so points left from a previous file are never reused;
        // only the points of m_zumenVecta are preloaded.
        m_SHPZData.clear();
        m_apexMap.clear();
        try {
            if (m_zumenApexUse && m_zumenVecta != null) {
                for (JZukeiContent z : m_zumenVecta.m_ZData) {
                    // If two existing points have the same key, the later one overwrites the
                    // earlier in the map.
                    for (ApexFOne a : z.m_apexfarray) m_apexMap.put(key(a.m_x, a.m_y), a);
                }
            }

            File f = new File(path);
            byte[] data = new byte[(int) f.length()];
            try (FileInputStream in = new FileInputStream(f)) {
                int off = 0;
                // read may return fewer bytes than asked for, hence the loop. At end of stream it
                // stops and leaves the rest of the array zero.
                while (off < data.length) {
                    int r = in.read(data, off, data.length - off);
                    if (r < 0) break;
                    off += r;
                }
            }
            // The main header is 100 bytes. Byte 0 must hold 9994 (big-endian) or the file is
            // rejected.
            if (data.length < 100) {
                err.append("シェープファイルのヘッダーがありません");
                return -1;
            }
            ByteBuffer bb = ByteBuffer.wrap(data);
            bb.order(ByteOrder.BIG_ENDIAN);
            if (bb.getInt(0) != 9994) {
                err.append("シェープファイルではありません");
                return -1;
            }
            // The header length at byte 24 counts 16-bit words, so 50 words means 100 bytes.
            // Capping at data.length stops a header that claims more than was read.
            int fileEnd = Math.min(data.length, bb.getInt(24) * 2);

            int pos = 100;
            int recIndex = 0;
            // Each record has an 8-byte big-endian header with the content length in 16-bit words
            // at +4. For example, a length of 10 words means 20 content bytes, and the next record
            // starts at pos+28.
            while (pos + 8 <= fileEnd) {
                bb.order(ByteOrder.BIG_ENDIAN);
                int contentLen = bb.getInt(pos + 4) * 2;
                int c = pos + 8;
                // A record that runs past fileEnd makes the whole read return -1, even though
                // m_SHPZData keeps the figures built from earlier records.
                if (c + contentLen > fileEnd) {
                    err.append(String.format("レコード%dが壊れています", recIndex + 1));
                    return -1;
                }
                // Record headers are big-endian and record content is little-endian, so the order
                // is switched here and set back at the top of each loop.
                bb.order(ByteOrder.LITTLE_ENDIAN);
                // recIndex counts every record in file order, null shapes included, so it stays
                // aligned with the DBF record numbers.
                ReadOneRecord(bb, c, recIndex, rect, dbf);
                pos = c + contentLen;
                recIndex++;
            }
            // This is the number of figures, not records: a multipoint gives several, a line gives
            // one per part, and a reused point gives none.
            return m_SHPZData.size();
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            err.append(e.toString());
            return -1;
        }
    }

    /** 1レコード（c はシェープタイプの位置、リトルエンディアン） */
    void ReadOneRecord(ByteBuffer bb, int c, int recIndex, JShepeReadEngine.DRECT rect, CShpReadDbfControl dbf) {
        int type = bb.getInt(c);
        if (type == 0) return;  //Null Shape
        // The DBF name is fetched once per record and given to every figure made from it.
        String name = (dbf == null) ? "" : dbf.GetNameEX(recIndex);

        // Point types 1, 11 and 21 hold X at +4 and Y at +12. Z is read at +20 only for type 11;
        // the others get z 0.
        if (type == 1 || type == 11 || type == 21) {
            double sx = bb.getDouble(c + 4);
            double sy = bb.getDouble(c + 12);
            double z = (type == 11) ? bb.getDouble(c + 20) : 0;
            AddTanten(MakeApex(sx, sy, z, rect), name, recIndex, dbf);
            return;
        }
        if (type == 8 || type == 18 || type == 28) {
            // For multipoint, the bounding box fills +4..+35, the count is at +36 and the points
            // start at +40, 16 bytes each. The Z values follow the points plus a 16-byte Z range.
            // For example, with 3 points zs = c+40+48+16 = c+104.
            int numPoints = bb.getInt(c + 36);
            int pts = c + 40;
            int zs = pts + 16 * numPoints + 16;
            for (int i = 0; i < numPoints; i++) {
                double z = (type == 18) ? bb.getDouble(zs + 8 * i) : 0;
                AddTanten(MakeApex(bb.getDouble(pts + 16 * i), bb.getDouble(pts + 16 * i + 8), z, rect), name, recIndex, dbf);
            }
            return;
        }
        boolean line = (type == 3 || type == 13 || type == 23);
        boolean polygon = (type == 5 || type == 15 || type == 25);
        if (!line && !polygon) return;

        // The box fills +4..+35, the part count is at +36 and the point count at +40. The 4-byte
        // part start indices begin at +44, and then the points. For example, 2 parts and 10 points
        // give pts = c+52 and zs = c+52+160+16 = c+228.
        int numParts = bb.getInt(c + 36);
        int numPoints = bb.getInt(c + 40);
        int partsPos = c + 44;
        int pts = partsPos + 4 * numParts;
        int zs = pts + 16 * numPoints + 16;
        // Z is read only for types 13 and 15; all other line and polygon types get z 0.
        boolean hasZ = (type == 13 || type == 15);

        ArrayList<ArrayList<ApexFOne>> rings = new ArrayList<ArrayList<ApexFOne>>();
        for (int p = 0; p < numParts; p++) {
            int start = bb.getInt(partsPos + 4 * p);
            // Each part covers the points [start, end); the last part runs to numPoints.
            int end = (p + 1 < numParts) ? bb.getInt(partsPos + 4 * (p + 1)) : numPoints;
            ArrayList<ApexFOne> ring = new ArrayList<ApexFOne>();
            for (int i = start; i < end; i++) {
                double z = hasZ ? bb.getDouble(zs + 8 * i) : 0;
                ApexFOne a = MakeApex(bb.getDouble(pts + 16 * i), bb.getDouble(pts + 16 * i + 8), z, rect);
                // Repeated neighbours are dropped by x and y after the cut, so A,A,B becomes A,B.
                if (ring.size() > 0 && SameXY(ring.get(ring.size() - 1), a)) continue;  //連続する同じ点
                ring.add(a);
            }
            rings.add(ring);
        }

        if (line) {
            for (ArrayList<ApexFOne> ring : rings) {
                // Each line part becomes its own figure; parts left with fewer than two points are
                // skipped.
                if (ring.size() < 2) continue;
                AddZukei(ring, false, name, recIndex, dbf);
            }
        } else {
            // Polygon rings with fewer than 3 points are dropped. The rest, outer rings and holes
            // alike, are joined in file order into one vertex list.
            ArrayList<ApexFOne> all = new ArrayList<ApexFOne>();
            for (ArrayList<ApexFOne> ring : rings) {
                if (ring.size() < 3) continue;
                all.addAll(ring);
            }
            // The closing point is removed only when there is a single ring: A,B,C,A becomes
            // A,B,C. With several rings every closing point stays in the combined list.
            if (rings.size() == 1 && all.size() > 1 && SameXY(all.get(all.size() - 1), all.get(0))) {
                all.remove(all.size() - 1);
            }
            if (all.size() < 3) return;
            AddZukei(all, true, name, recIndex, dbf);
        }
    }

    ApexFOne MakeApex(double sx, double sy, double z, JShepeReadEngine.DRECT rect) {
        // rect is only widened here, never reset, so whatever values the caller starts it with
        // stay in the result. The comparisons use the original shapefile X/Y.
        if (sx < rect.left) rect.left = sx;
        if (sx > rect.right) rect.right = sx;
        if (sy < rect.bottom) rect.bottom = sy;
        if (sy > rect.top) rect.top = sy;
        // The axes are swapped: shapefile Y becomes x and shapefile X becomes y. For example,
        // X=100.5, Y=-2000.25 gives x=-2000.25, y=100.5.
        double x = jkeisan.suti_cut(sy, 3, 1);
        double y = jkeisan.suti_cut(sx, 3, 1);
        return GetApex(x, y, jkeisan.suti_cut(z, 3, 1));
    }

    static boolean SameXY(ApexFOne a, ApexFOne b) {
        // Exact equality on coordinates that have already been cut; z is ignored.
        return a.m_x == b.m_x && a.m_y == b.m_y;
    }

    /** 1点図形を加える。既存点と重なった時は図形を作らず、点名が空なら名称だけ付ける */
    void AddTanten(ApexFOne a, String name, int recIndex, CShpReadDbfControl dbf) {
        // When the point was reused, no figure is made; the existing point only gets the name if
        // it has none, and its kui type and attributes are left as they are.
        if (!m_lastApexNew) {
            if (a.m_tenname.compareTo("") == 0) a.m_tenname = name;
            return;
        }
        a.m_tenname = name;
        SetApexZokusei(a, recIndex, dbf);
        JZukeiContent z = JZukeiContent.Make1Zukei_1TantenFromApexFOne(a, dcOpeCodeOneTec.OPECODE.NH3_LDFILE_SHP.getInt());
        // If the factory returns null, the point produces no figure.
        if (z != null) m_SHPZData.add(z);
    }

    void AddZukei(ArrayList<ApexFOne> apexes, boolean polygon, String name, int recIndex, CShpReadDbfControl dbf) {
        // When sharing is on, the same ApexFOne objects can belong to several figures.
        JZukeiContent z = JZukeiContent.Make1Zukei_1LineMoveAp(name, apexes);
        z.m_polygonflag = polygon;
        // Attributes go on the figure only; the vertices of a line or polygon get no kui type or
        // attributes.
        if (dbf != null && dbf.isZokuseiEXUsed()) z.m_zokusei.m_ZokuInputArray = Zokusei8(recIndex, dbf);
        m_SHPZData.add(z);
    }

    /** 点の杭種・属性（杭種は番号、番号でなければ杭種名として引く） */
    void SetApexZokusei(ApexFOne a, int recIndex, CShpReadDbfControl dbf) {
        if (dbf == null) return;
        if (dbf.isKuisyuEXUsed() && a.m_zokusei.m_apexZokusei != null) {
            // The value is first parsed as a number ID, so "12" gives 12. Otherwise it is looked
            // up as a kui name, and a negative result leaves m_kuiID unchanged.
            String kui = dbf.GetKuisyuEX(recIndex).trim();
            try {
                a.m_zokusei.m_apexZokusei.m_kuiID = Integer.parseInt(kui);
            } catch (NumberFormatException e) {
                int id = AppData2.m_pKuiControllerl.GetIdFromName(kui);
                if (id >= 0) a.m_zokusei.m_apexZokusei.m_kuiID = id;
            }
        }
        if (dbf.isZokuseiEXUsed()) a.m_zokusei.m_ZokuInputArray = Zokusei8(recIndex, dbf);
    }

    /**
     * Always exactly eight entries, for attribute slots 0 to 7.
     */
    static ArrayList<String> Zokusei8(int recIndex, CShpReadDbfControl dbf) {
        ArrayList<String> zoku = new ArrayList<String>();
        for (int k = 0; k < 8; k++) zoku.add(dbf.GetZokuseiEX(recIndex, k));
        return zoku;
    }
}
