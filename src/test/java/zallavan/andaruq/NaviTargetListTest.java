/*
 * Exercises the navigation target list. A drawing with points A1 and A9 and a two-row CSV file are
 * prepared. Targets are then added by XY, by latitude/longitude, by a map tap on A9 and by CSV
 * import, and the stored PointExtraP values and the counter are checked. Finally C1 is deleted and
 * X1 is picked and confirmed as the current target. The helpers read the target list held by
 * AppData2 and drive the grid rows through their adapter.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3NavisousaView;

// The target list (Tool → ナビ → 目標点一覧): targets added by XY, by latitude/longitude, by a tap on the map and
// from a CSV in MyARUQ/navi_csv; one deleted; the one picked becomes the current target on OK.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class NaviTargetListTest {
    static ArrayList<PointExtraP> targets() {
        // Returns the field itself, so each call reflects the list's current contents.
        return AppData2.GetInitionPointData().m_NaviPointArrays;
    }

    static PointExtraP target(String name) {
        // Returns the first match, or null; callers that read fields from a missing target fail
        // with a NullPointerException rather than an assertion.
        for (PointExtraP p : targets()) if (name.equals(p.m_TenName)) return p;
        return null;
    }

    static View current(BearAruqPlaceActivity main) {
        return main.m_axBroad3Change.GetCurrentView();
    }

    /**
     * The four rows are name, two coordinates (X/Y or latitude/longitude, depending on the dialog)
     * and height, followed by OK.
     */
    static void editRows(View v, String name, String a, String b, String z) {
        JobUi.type(v, R.id.br_brk_edit1_edit, name);
        JobUi.type(v, R.id.br_brk_edit2_edit, a);
        JobUi.type(v, R.id.br_brk_edit3_edit, b);
        JobUi.type(v, R.id.br_brk_edit4_edit, z);
        JobUi.click(v, R.id.idok);
    }

    @Test
    public void g2_targetListAddsByXyLatLonTapAndCsvAndDeletes() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(CompassSteps.OP_GNSS_COMPASS);
        // A9 at (40, 50) is the point the later map tap lands on; it is expected as a target named
        // A9 with m_x 40.
        JobUi.drawing(main, "A1", 0, 0, 0, "A9", 40, 50, 0);
        File csvDir = new File(jbase.CheckSDCard() + AppData.VECTOR_NAVI_CSVIMPORT);
        csvDir.mkdirs();
        Files.write(new File(csvDir, "targets.csv").toPath(),
                "C1,10.000,20.000,0\r\nC2,30.000,-5.000,1.5\r\n".getBytes(Charset.forName("MS932")));

        NaviSteps.toolNavi(main, R.id.btn_tool_navi_itiran_mokuhyou);
        AppTestSupport.idle(500);
        Brb3NavisousaView list = (Brb3NavisousaView) current(main);

        // by XY
        JobUi.click(list, R.id.prop_navisousa_addzahyo1);
        editRows(current(main), "X1", "12.345", "-6.5", "0");
        // by latitude / longitude (the plane zone of the settings)
        JobUi.click(list, R.id.prop_navisousa_addzahyo_lat_lon);
        editRows(current(main), "L1", "35.6812", "139.7671", "0");
        // by a tap on the map, then 終了
        JobUi.click(list, R.id.prop_navisousa_guiadd);
        // A tap on A9's document coordinates adds it as a target, and 終了 ends the tap mode.
        JobUi.tapDoc(main, 40, 50);
        JobUi.click(main, R.id.mainmapv_opeend);
        AppTestSupport.idle(500);
        // from the CSV
        JobUi.click(list, R.id.prop_navisousa_csvimport);
        JobUi.press(main, "OK");
        GridView files = (GridView) current(main).findViewById(R.id.grid_rakuview_2019);
        // Clicks the first file in the chooser, which is expected to be targets.csv, the only file
        // the test writes there.
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        // Confirms the import dialog.
        JobUi.press(main, "はい");
        AppTestSupport.idle(500);

        assertEquals(12.345, target("X1").m_x, 1e-9);
        assertEquals(-6.5, target("X1").m_y, 1e-9);
        JDPoint ll = jkeisan.GPSZahyouKeisanEngineNew(35.6812, 139.7671, AppData.m_Configsys.GetPropInt("p１９座標ナンバー"), 1);
        // The stored coordinates must equal the converted values passed through jkeisan.suti_cut
        // with 3 and 1, not the raw conversion.
        assertEquals(jkeisan.suti_cut(ll.x, 3, 1), target("L1").m_x, 1e-9);
        assertEquals(jkeisan.suti_cut(ll.y, 3, 1), target("L1").m_y, 1e-9);
        assertEquals(40.0, target("A9").m_x, 1e-9);
        assertEquals(1.5, target("C2").m_z, 1e-9);
        // Five targets: X1, L1, A9, C1 and C2.
        assertEquals(5, targets().size());
        assertEquals("目標点数 5個", ((TextView) list.findViewById(R.id.prop_navisousa_counter)).getText().toString());

        // C1 picked in the list and deleted
        pickRow(list, "C1");
        JobUi.click(list, R.id.prop_navisousa_onedel);
        // Deletion happens only after the confirmation.
        JobUi.press(main, "はい");
        assertEquals(null, target("C1"));
        assertEquals("目標点数 4個", ((TextView) list.findViewById(R.id.prop_navisousa_counter)).getText().toString());
        // X1 picked, OK: it is the current target
        pickRow(list, "X1");
        // OK copies the picked row into m_NaviPointCurrent.
        JobUi.click(list, R.id.idok);
        assertEquals("X1", AppData2.GetInitionPointData().m_NaviPointCurrent.m_TenName);
        assertEquals(12.345, AppData2.GetInitionPointData().m_NaviPointCurrent.m_x, 1e-9);
    }

    static void pickRow(View list, String name) {
        // Scans the adapter rows, takes each GridOnelineField's m_FreePointa as a PointExtraP, and
        // clicks the first row whose name matches, idling 300 ms so the selection settles. If no
        // row matches, it throws an AssertionError.
        GridView grid = list.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object row = ((zallavan.aruq2017.control3.GridViewRaku.GridOnelineField) grid.getAdapter().getItem(i)).m_FreePointa;
            if (name.equals(((PointExtraP) row).m_TenName)) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                AppTestSupport.idle(300);
                return;
            }
        }
        throw new AssertionError("no row " + name);    }
}
