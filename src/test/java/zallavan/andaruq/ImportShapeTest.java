/*
 * Two tests on shapefiles in the vector import area. The first builds a point .shp and a matching
 * .dbf with ShapeFiles and imports them through the picker. It checks the default field choices on
 * the DBF mapping screen, then the imported points: coordinates swapped into drawing axes, and
 * stake type and attribute taken per record. The second deletes a .json of the same base name from
 * the import list and checks that the .shp stays.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3ShapeImportdbfView;

// A point shapefile with its DBF in MyARUQ/vectors/in_shp, imported through the field-mapping screen.
@RunWith(RobolectricTestRunner.class)
public class ImportShapeTest {
    @Test
    public void i1_importShapefileWithDbfFieldsMapped() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        // Each pair is (shape X, shape Y). Records pair with DBF rows by order, so K1 gets the
        // first point and the first row.
        IoSteps.write("vectors/in_shp/kui.shp", ShapeFiles.pointShp(new double[][]{{-2000.5, 1000.25}, {-2010, 1010}}));
        IoSteps.write("vectors/in_shp/kui.dbf", ShapeFiles.dbf(new String[]{"名称", "杭種", "備考"},
                new String[][]{{"K1", "2", "境界"}, {"K2", "3", "中心"}}));

        IoSteps.pickImportFile(main, "vectors/in_shp", "kui.shp");
        IoSteps.press(main, "開く");
        // The mapping screen replaces the current view only after the file is read, so the test
        // polls rather than idling a fixed time.
        IoSteps.waitFor(() -> main.m_axBroad3Change.GetCurrentView() instanceof Brb3ShapeImportdbfView);
        // the DBF's fields are offered for name, stake type and attribute 1 (a 杭種 column maps itself)
        AxViewBase3 fields = main.m_axBroad3Change.GetCurrentView();
        // Each caption shows the DBF column chosen for its target. 名称 goes to the point name, 杭種
        // to the stake type because the names match, and the remaining 備考 to attribute 1.
        assertEquals("名称", ((TextView) fields.findViewById(R.id.br_shp_indbf_tennamecap)).getText().toString());
        assertEquals("杭種", ((TextView) fields.findViewById(R.id.br_shp_indbf_kuisyucap)).getText().toString());
        assertEquals("備考", ((TextView) fields.findViewById(R.id.br_shp_indbf_z1cap)).getText().toString());
        fields.findViewById(R.id.br_shp_indbf_ok).performClick();
        IoSteps.waitForText(main, "読み込みました");
        IoSteps.press(main, "OK");

        // shape X/Y are the plane Y/X of the drawing
        ApexFOne k1 = IoSteps.point("K1");
        // Shape Y 1000.25 becomes drawing X and shape X −2000.5 becomes drawing Y. For example,
        // the first record (−2000.5, 1000.25) lands at drawing (1000.25, −2000.5).
        assertEquals(1000.25, k1.m_x, 1e-9);
        assertEquals(-2000.5, k1.m_y, 1e-9);
        // The 杭種 strings "2" and "3" become stake IDs 2 and 3, and 備考 fills attribute slot 0 of
        // each point.
        assertEquals(2, k1.m_zokusei.m_apexZokusei.m_kuiID);
        assertEquals("境界", k1.m_zokusei.m_ZokuInputArray.get(0));
        ApexFOne k2 = IoSteps.point("K2");
        assertEquals(3, k2.m_zokusei.m_apexZokusei.m_kuiID);
        assertEquals("中心", k2.m_zokusei.m_ZokuInputArray.get(0));
        // Two records give two figures, one per point.
        assertEquals(2, AppData2.GetZukeidata(0).m_ZData.size());
        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof Brb3MainCadScreen);
    }

    @Test
    public void i1_deletingAJsonInTheImportList_keepsTheShapefileOfTheSameName() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        // Both files share the base name kui and sit directly in vectors/, the folder this import
        // list shows.
        IoSteps.write("vectors/kui.shp", ShapeFiles.pointShp(new double[][]{{-2000.5, 1000.25}}));
        IoSteps.write("vectors/kui.json", "{\"type\":\"FeatureCollection\",\"features\":[]}".getBytes("UTF-8"));

        // the import list (vectors/), kui.json long-pressed into multi-select, checked and deleted
        AxViewBase3 list = IoSteps.toolFileButton(main, R.id.btn_tool_import_hensyu_vector);
        GridView grid = list.findViewById(R.id.grid_rakuview_2019);
        // Row stays −1 if kui.json is not listed, which the assertion below catches. If names
        // repeated, the last match would win.
        int row = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Column 0 of each grid row holds the file name.
            if (((GridViewRaku.GridOnelineField) grid.getAdapter().getItem(i)).m_FiledDatas.get(0).equals("kui.json")) row = i;
        }
        assertTrue("kui.json listed", row >= 0);
        ((GridViewRaku) grid).onItemLongClick(grid, null, row, row);
        grid.performItemClick(null, row, row);
        AppTestSupport.idle(300);
        list.findViewById(R.id.gridraku_multicheckdelete).performClick();
        AppTestSupport.idle(300);
        IoSteps.press(main, "はい");

        // Only the checked file is removed, so deletion goes by full file name, not by base name.
        assertFalse(IoSteps.myAruq("vectors/kui.json").exists());
        assertTrue(IoSteps.myAruq("vectors/kui.shp").exists());
    }
}
