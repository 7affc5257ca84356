/*
 * Imports a .shp that has no .dbf next to it. The app asks before reading it, and the drawing
 * stays empty while the question is open. Once 'はい' is pressed, both points arrive as unnamed
 * single-point figures, with shape Y used as drawing X as in the DBF case.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.aruq2017.basedata.JZukeiContent;

// Shapefile import rule: a shapefile without its DBF is read only after the user agrees, and its shapes come without names.
@RunWith(RobolectricTestRunner.class)
public class ImportShapeWithoutDbfTest {
    @Test
    public void shapefileWithoutDbfIsReadWithoutNamesAfterAsking() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        IoSteps.write("vectors/in_shp/bare.shp", ShapeFiles.pointShp(new double[][]{{10, 20}, {30, 40}}));

        IoSteps.pickImportFile(main, "vectors/in_shp", "bare.shp");
        IoSteps.press(main, "開く");
        IoSteps.waitForText(main, "dbfがありません。続行しますか？");
        // Nothing has been added yet, so reading waits for the user's answer.
        assertEquals(0, AppData2.GetZukeidata(0).m_ZData.size());
        IoSteps.press(main, "はい");
        IoSteps.waitForText(main, "読み込みました");
        IoSteps.press(main, "OK");

        assertEquals(2, AppData2.GetZukeidata(0).m_ZData.size());
        for (JZukeiContent z : AppData2.GetZukeidata(0).m_ZData) {
            // Each figure holds one point, and with no DBF its name is the empty string.
            assertEquals("", z.m_apexfarray.get(0).m_tenname);
        }
        // The first record (10, 20) has drawing X 20, the same axis swap as imports with a DBF.
        assertEquals(20.0, AppData2.GetZukeidata(0).m_ZData.get(0).m_apexfarray.get(0).m_x, 1e-9);
    }
}
