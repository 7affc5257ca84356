/*
 * Exports a drawing as a shapefile set and reads the point, line and polygon files back through
 * ShapeFiles, matching geometry to DBF rows. readSet also checks that each .shx entry agrees with
 * its .shp record header and that a .prj was written. Shape X/Y are the plane Y/X, so P1 at plane
 * X 100.5, Y 200.25 is read as (200.25, 100.5).
 */
package zallavan.andaruq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Tool > データ入出力 > シェープ出力 writes out_shp/<name>_pnt/_lin/_pol (.shp .shx .dbf .prj) that read back.
@RunWith(RobolectricTestRunner.class)
public class ExportShapeTest {
    /**
     * The DBF text is decoded with this Windows Japanese code page.
     */
    static final Charset SJIS = Charset.forName("MS932");

    /** Reads the set, checking that every .shx entry points at its record in the .shp. */
    static List<ShapeFiles.Shape> readSet(String base) throws Exception {
        byte[] shp = IoSteps.read(base + ".shp");
        List<ShapeFiles.Shape> shapes = ShapeFiles.readShp(shp);
        List<int[]> index = ShapeFiles.readShx(IoSteps.read(base + ".shx"));
        assertEquals(shapes.size(), index.size());
        // ByteBuffer reads big-endian by default, which is the byte order of shapefile record
        // headers.
        ByteBuffer b = ByteBuffer.wrap(shp);
        for (int i = 0; i < index.size(); i++) {
            // The index gives each record's byte offset and byte length. The record header holds
            // the 1-based record number, then the content length in 16-bit words, so the indexed
            // length is halved to compare.
            assertEquals(i + 1, b.getInt(index.get(i)[0]));
            assertEquals(index.get(i)[1] / 2, b.getInt(index.get(i)[0] + 4));
        }
        assertTrue(IoSteps.myAruq(base + ".prj").length() > 0);
        return shapes;
    }

    static void assertXY(double x, double y, double[] p) {
        assertEquals(x, p[0], 1e-9);
        assertEquals(y, p[1], 1e-9);
    }

    @Test
    public void i5_exportShapefileThatReadsBack() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        IoSteps.drawing();
        IoSteps.export(main, R.id.btn_tool_export_shape, "out1", R.id.br_savefile_exp2);
        IoSteps.waitForText(main, "保存しました。");
        IoSteps.press(main, "OK");

        // points: every vertex, with name, stake type and attributes in the DBF (shape X/Y = plane Y/X)
        List<ShapeFiles.Shape> pnt = readSet("vectors/export/out_shp/out1_pnt");
        List<String[]> pntDbf = ShapeFiles.readDbf(IoSteps.read("vectors/export/out_shp/out1_pnt.dbf"), SJIS);
        assertEquals(7, pnt.size());
        // The DBF list has one more row than there are shapes because row 0 holds the field names,
        // so DBF row i belongs to shape i - 1.
        assertEquals(8, pntDbf.size());
        assertEquals("点名", pntDbf.get(0)[0]);
        int p1 = -1;
        // Starts at 1 to skip the header row. The row found is shifted down by one to index the
        // shapes.
        for (int i = 1; i < pntDbf.size(); i++) {
            if (pntDbf.get(i)[0].equals("P1")) p1 = i;
        }
        assertXY(200.25, 100.5, pnt.get(p1 - 1).points.get(0));
        assertEquals("2", pntDbf.get(p1)[1]);
        assertEquals("境界", pntDbf.get(p1)[2]);

        List<ShapeFiles.Shape> lin = readSet("vectors/export/out_shp/out1_lin");
        assertEquals(1, lin.size());
        assertEquals(2, lin.get(0).points.size());
        assertXY(400, 300, lin.get(0).points.get(0));
        assertXY(420, 310, lin.get(0).points.get(1));
        assertEquals("L1", ShapeFiles.readDbf(IoSteps.read("vectors/export/out_shp/out1_lin.dbf"), SJIS).get(1)[0]);

        List<ShapeFiles.Shape> pol = readSet("vectors/export/out_shp/out1_pol");
        assertEquals(1, pol.size());
        // The triangle has four points because the ring repeats its first point at the end, as
        // checked below.
        assertEquals(4, pol.get(0).points.size());
        assertXY(600, 500, pol.get(0).points.get(0));
        // (630, 520) is the third vertex, plane X 520 and Y 630, with the axes swapped.
        assertXY(630, 520, pol.get(0).points.get(2));
        assertArrayEquals(pol.get(0).points.get(0), pol.get(0).points.get(3), 0); // the ring is closed
        assertEquals("A1", ShapeFiles.readDbf(IoSteps.read("vectors/export/out_shp/out1_pol.dbf"), SJIS).get(1)[0]);
    }
}
