/*
 * UI tests of the drawing-inspection features on the InspectDrawing data. They cover tap sheets
 * and their edits, the point, line, polygon and GNSS lists, data statistics, point-name search,
 * length and area tallies, zoom, the status-bar coordinate toggle, vertex snap, the legend window
 * and lock mode. The rules_ tests check that invalid input or a conflicting action is refused
 * without changing the drawing. @Before gives each test a freshly started activity with the SIMA
 * drawing loaded, and the expected lengths, areas and counts are worked out from that drawing's
 * geometry.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selleNo.be.hm.primitive.CPoint;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.primitive.JDPointZString;
import zallavan.aruq2017.broadsupport2.Brb3LockmodeWindow;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.control3.GridViewRakuHA;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.operation3.cmOperationBASEforZulook;
import zallavan.broadsupport3.Brb3KuisyuZokusei_Apexinfo2;
import zallavan.broadsupport3.Brb3LineinfochangeView;
import zallavan.broadsupport3.Brb3P_ApexList;
import zallavan.broadsupport3.Brb3PlineApexList;

// Inspecting the drawing: behind the licence check, on a drawing read through the SIMA importer.
@RunWith(RobolectricTestRunner.class)
public class InspectJobsTest {
    private BearAruqPlaceActivity main;
    private Brb3MainCadScreen cad;

    @Before
    public void openDrawing() throws Exception {
        // The field is static, so it has to be reset before the activity starts or a value from an
        // earlier test would carry over.
        AppBearuqApplication.m_xOperationalHandling = 0; // a fresh process: not "restored after an OS stop"
        main = AppTestSupport.startOnCadScreen(0x3);
        cad = main.GetCadScreenFromBroad2();
        InspectDrawing.open(main);
    }

    private View current() {
        return main.m_axBroad3Change.GetCurrentView();
    }

    private String shown() {
        return AppTestSupport.screenText(main);
    }

    @Test
    public void d1_tapPointShowsSheetAndEditsNameAndAttribute() {
        // Ground (170, 110) is K1, a lone point, so the point sheet opens rather than the line
        // sheet.
        InspectDrawing.tap(main, 170, 110);
        Brb3P_ApexList sheet = cad.m_pApexListSheet;
        assertNotNull("point sheet", sheet);
        String text = AppTestSupport.screenText(main);
        // Matching "K1\n" with its line end keeps a longer name that starts with K1 from counting.
        assertTrue(text, text.contains("K1\n") && text.contains("170.000") && text.contains("110.000"));

        ((EditText) sheet.findViewById(R.id.pline_apex_zukeiname)).setText("K1改");
        sheet.findViewById(R.id.plineapex_zokusei).performClick();
        AppTestSupport.idle(1500);
        assertTrue(current() instanceof Brb3KuisyuZokusei_Apexinfo2);
        ((EditText) current().findViewById(R.id.br_tenzokuchange_zoku1)).setText("境界杭");
        current().findViewById(R.id.br2ok2).performClick();
        AppTestSupport.idle(1500);
        InspectDrawing.tap(main, 160, 125); // an empty spot closes the sheet and keeps the edit

        // The rename took effect: no vertex is called K1 any more, and the attribute was stored in
        // slot 0.
        assertNull(InspectDrawing.point("K1"));
        ApexFOne renamed = InspectDrawing.point("K1改");
        assertNotNull(renamed);
        assertEquals("境界杭", renamed.m_zokusei.m_ZokuInputArray.get(0));
        // Tapping K1's position again reopens the sheet with the new name, which shows the edit
        // was kept in the drawing.
        InspectDrawing.tap(main, 170, 110);
        assertEquals("K1改", ((TextView) cad.m_pApexListSheet.findViewById(R.id.pline_apex_zukeiname)).getText().toString());
    }

    @Test
    public void d1_tapLineAndPolygonShowSheetsAndEditLine() {
        // (150.5, 120) is 0.5 m off the L1–L2 leg, which runs along X 150 from Y 100 to 140. A tap
        // that close selects the line.
        InspectDrawing.tap(main, 150.5, 120);
        Brb3PlineApexList sheet = cad.m_plineApexList;
        assertNotNull("line sheet", sheet);
        assertEquals("LINE1", text(sheet, R.id.pline_apex_zukeiname));
        // Three vertices and 40 + 30 = 70.000 m of horizontal length.
        assertEquals("3", text(sheet, R.id.pline_apex_apex_data));
        assertEquals("70.000ｍ", text(sheet, R.id.pline_apex_suiheikyori_data));

        sheet.findViewById(R.id.plineapex_zokusei).performClick();
        AppTestSupport.idle(1500);
        assertTrue(current() instanceof Brb3LineinfochangeView);
        ((EditText) current().findViewById(R.id.br2editPolygonName)).setText("幹線");
        ((EditText) current().findViewById(R.id.br_tenzokuchange_zoku1)).setText("市道");
        current().findViewById(R.id.br2ok2).performClick();
        // The sheet's name updates only after the change screen returns, so the test polls instead
        // of reading at once.
        InspectDrawing.waitFor(() -> "幹線".equals(text(sheet, R.id.pline_apex_zukeiname)), "the new line name on the sheet");
        assertEquals("市道", InspectDrawing.shape("幹線").m_zokusei.m_ZokuInputArray.get(0));

        // (115, 115) is inside the square and away from every edge, so the polygon is picked.
        InspectDrawing.tap(main, 115, 115);
        assertTrue(shown(), shown().contains("ポリゴン情報"));
        assertEquals("POLY1", text(cad.m_plineApexList, R.id.pline_apex_zukeiname));
        // 900 m² is shown as 0.090 ha. The perimeter is 4 × 30 = 120.000 m.
        assertEquals("0.090ha", text(cad.m_plineApexList, R.id.pline_apex_menseki_data));
        assertEquals("120.000ｍ", text(cad.m_plineApexList, R.id.pline_apex_suiheikyori_data));
    }

    @Test
    public void d2_pointLineAndPolygonLists() {
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_tanten);
        String points = InspectDrawing.rows(main);
        // Only K1 and K2 are single points; vertices of LINE1 and POLY1 are not listed, so the
        // count is 2.
        assertTrue(points, points.contains("|K1|170.000|110.000|3.000|"));
        assertTrue(points, points.contains("|K2|110.000|160.000|3.000|"));
        assertEquals("2", text(current(), R.id.vecdata_vw_data_ptncnt));
        current().findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);

        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_line);
        String lines = shown();
        assertTrue(lines, lines.contains("ライン情報") && lines.contains("L1\n") && lines.contains("L3\n"));
        assertEquals("LINE1", text(current(), R.id.pline_apex_zukeiname));
        // LINE1 is the only line, so the record counter reads 1 of 1.
        assertEquals("1 / 1", text(current(), R.id.plineapex_recmovedisp));
        current().findViewById(R.id.pline_apex_exit).performClick();
        AppTestSupport.idle(1000);

        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_poly);
        assertTrue(shown(), shown().contains("ポリゴン情報") && shown().contains("P4\n"));
        assertEquals("POLY1", text(current(), R.id.pline_apex_zukeiname));
        assertEquals("0.090ha", text(current(), R.id.pline_apex_menseki_data));
    }

    @Test
    public void d3_gnssPointListDeleteAndRestore() {
        // The ID is kept so the point can be found again after it is deleted and restored.
        ApexFOne gnss = InspectDrawing.addGnssPoint("G1", 160.0, 160.0, 4.5);
        String id = gnss.getID();
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_gnss_point);
        assertTrue(shown(), shown().contains("GNSS点リスト") && shown().contains("G1\n"));
        assertEquals("1", text(current(), R.id.vecdata_vw_data_ptncnt));

        GridView grid = current().findViewById(R.id.gridView1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        current().findViewById(R.id.vecdata_vw_data_zahyo_1del).performClick();
        AppTestSupport.idle(500);
        InspectDrawing.answer(main, "はい");
        // The point leaves the drawing and the count drops to 0. Its GNSS record stays, which is
        // what the restore below reads.
        assertNull("deleted from the drawing", InspectDrawing.point("G1"));
        assertEquals("0", text(current(), R.id.vecdata_vw_data_ptncnt));

        // This switches the list to points that exist only in the GNSS data, after a confirmation.
        current().findViewById(R.id.vecdata_vw_rad_hukkatu).performClick();
        AppTestSupport.idle(500);
        InspectDrawing.answer(main, "はい");
        InspectDrawing.waitFor(() -> shown().contains("GNSSデータ域のみの点"), "the GNSS-data-only list");
        grid = current().findViewById(R.id.gridView1);
        assertEquals(1, grid.getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // In this list the same delete button restores the selected entry as a single point.
        current().findViewById(R.id.vecdata_vw_data_zahyo_1del).performClick(); // 単点に復活
        AppTestSupport.idle(500);
        InspectDrawing.answer(main, "はい");
        // The restored point is found by its old ID. X and Y allow 0.002 because they are rebuilt
        // from the GNSS record.
        ApexFOne back = AppData2.GetZukeidata(0).GetApexFromBspstring(id);
        assertNotNull("restored from the GNSS record", back);
        assertEquals(160.0, back.m_x, 0.002);
        assertEquals(160.0, back.m_y, 0.002);
    }

    @Test
    public void d4_dataStatistics() {
        InspectDrawing.addGnssPoint("G1", 160.0, 160.0, 4.5);
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_vector);
        // Three single points (K1, K2, G1) and 4 + 3 + 1 + 1 + 1 = 10 vertices. The storage figure
        // is only checked for its GiB unit.
        assertEquals("3", text(current(), R.id.vector_info_tantenCount));
        assertEquals("10", text(current(), R.id.vector_info_apexCount));
        assertEquals("1", text(current(), R.id.vector_info_lineCount));
        assertEquals("1", text(current(), R.id.vector_info_polygonCount));
        assertEquals("1", text(current(), R.id.vector_info_gnssCount));
        assertTrue(text(current(), R.id.vector_info_stragearea).endsWith("GiB"));
    }

    @Test
    public void d5_pointNameSearchJumpsToThePoint() {
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_kensaku_ten_name);
        ((EditText) current().findViewById(R.id.edit_meisyou)).setText("L");
        current().findViewById(R.id.tenmei_kensaku_komebtn).performClick(); // "L" → "L*"
        current().findViewById(R.id.tenmei_kensaku_btn).performClick();
        AppTestSupport.idle(1000);
        // The pattern L* matches L1, L2 and L3 and not K1.
        assertEquals("全3個", text(current(), R.id.prop_navisousa_counter));
        String rows = shown();
        assertTrue(rows, rows.contains("L1\n") && rows.contains("L2\n") && rows.contains("L3\n") && !rows.contains("K1\n"));

        GridViewRakuHA grid = current().findViewById(R.id.gridView1);
        int row = 0;
        // Row order in the result grid is not assumed. The row whose stored value is L3's ID is
        // found by scanning.
        while (!InspectDrawing.point("L3").getID().equals(grid.GetAdapterFreePoint(row))) {
            row++;
        }
        grid.performItemClick(grid.getChildAt(row), row, row);
        AppTestSupport.idle(500);
        A2DView view = main.m_Aruq2DContenaView.m2DView;
        CPoint at = InspectDrawing.screenOf(main, 180, 140);
        // After the jump, L3 at (180, 140) is at the horizontal centre and about 69% down the
        // view's basis rectangle, within a pixel.
        assertEquals(view.GetBasisProRect().Width() / 2, at.x, 1);
        assertEquals((int) (view.GetBasisProRect().Height() * 0.69), at.y, 1);
    }

    @Test
    public void d6_lengthAndAreaTalliesInTheTitleBar() {
        // On entering the mode, the title shows one line in all with 70.0 m total and nothing
        // selected.
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_lineSelectKyori);
        View title = cad.m_opeTitleView;
        assertEquals("1", text(title, R.id.tv_line_all_count));
        assertEquals("70.0m", text(title, R.id.tv_line_select_all_distance));
        assertEquals("なし", text(title, R.id.tv_line_select_count));
        InspectDrawing.tap(main, 150.5, 120);
        assertEquals("1", text(title, R.id.tv_line_select_count));
        assertEquals("70.0m", text(title, R.id.tv_line_select_total_distance));
        assertTrue(AppTestSupport.screenText(main), AppTestSupport.screenText(main).contains("LINE1\n70.0m"));
        // Ending this operation clears it before the area tally mode is entered.
        cad.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend).performClick();
        AppTestSupport.idle(1000);

        AppData.m_Configsys.SetPropVal("MensekiDispType", "0"); // area unit ㎡ (display settings)
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_polySelectMenseki);
        title = cad.m_opeTitleView;
        assertEquals("1", text(title, R.id.tv_poly_all_count));
        InspectDrawing.tap(main, 115, 115);
        assertEquals("1", text(title, R.id.tv_poly_select_count));
        // One tap on the square selects it, and 30 × 30 gives 900.0 ㎡.
        assertEquals("900.0㎡", text(title, R.id.tv_poly_select_total_value));
    }

    @Test
    public void d7_zoomInOutAndWholeDrawing() {
        // Baseline: the on-screen length of the square's diagonal, which the zoom checks compare
        // against.
        double whole = screenDistance(100, 100, 130, 130);
        main.findViewById(R.id.icon8zoomin).performClick();
        AppTestSupport.idle(500);
        // Zoom in doubles the length and two zoom-outs halve it from the baseline. The 2-pixel
        // tolerance absorbs integer screen coordinates.
        assertEquals(2 * whole, screenDistance(100, 100, 130, 130), 2);
        View zoomOut = main.findViewById(R.id.icon8zoomout);
        zoomOut.performClick();
        AppTestSupport.idle(500);
        zoomOut.performClick();
        AppTestSupport.idle(500);
        assertEquals(whole / 2, screenDistance(100, 100, 130, 130), 2);

        // A long press asks before showing the whole drawing. Confirming brings back the baseline,
        // so the opening view was already the whole drawing.
        zoomOut.performLongClick();
        AppTestSupport.idle(500);
        assertTrue(shown(), shown().contains("全体図表示に移行してよろしいですか？"));
        InspectDrawing.answer(main, "はい");
        assertEquals(whole, screenDistance(100, 100, 130, 130), 1);
    }

    @Test
    public void d7_topStatusTogglesXyAndLatLon() {
        // Each tap on the top cell toggles between latitude/longitude and survey coordinates, and
        // a toast announces which.
        main.findViewById(R.id.br_main_tops_cellline1_1waku).performClick();
        AppTestSupport.idle(300);
        assertEquals("緯度経度表示になります", ShadowToast.getTextOfLatestToast());
        fixAt(K1_LAT, K1_LON, 170.0, 110.0);
        String latitude = text(main.findViewById(R.id.br_main_tops_cellline1_1), R.id.br_main_tops_cellline1_1);
        // 33.0015329985° has 0.0015329985 × 3600 ≈ 5.52″, so the cell begins 33°00′05.5.
        assertTrue(latitude, latitude.startsWith("33°00′05.5"));

        main.findViewById(R.id.br_main_tops_cellline1_1waku).performClick();
        AppTestSupport.idle(300);
        assertEquals("測量座標表示になります", ShadowToast.getTextOfLatestToast());
        fixAt(K1_LAT, K1_LON, 170.0, 110.0);
        // In survey mode the cell shows the fix's ground X, 170.000.
        assertEquals("X: 170.000", text(main.findViewById(R.id.br_main_tops_cellline1_1), R.id.br_main_tops_cellline1_1));
    }

    @Test
    public void d7_vertexSnapSwitch() {
        // This mode shows the snap switch, which starts OFF. One click sets the label, the stored
        // 頂点Snap flag and the running operation's snap flag together.
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_sakusei_houkoukyori);
        View snap = cad.GetSnapSwitch();
        assertTrue("shown in a mode that snaps", snap.isShown());
        assertEquals("OFF", text(cad, R.id.tvState));
        snap.performClick();
        AppTestSupport.idle(300);
        assertEquals("ON", text(cad, R.id.tvState));
        assertTrue(AppData.m_Configsys.GetPropBoolean("頂点Snap"));
        assertTrue(((cmOperationBASEforZulook) main.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).GetApexSnap());
    }

    @Test
    public void d7_legendWindowFromDisplaySettings() {
        main.findViewById(R.id.icon_haguruma2025).performClick();
        AppTestSupport.idle(1000);
        // The general display settings page holds the legend checkbox. Pressing OK applies it, and
        // the gear closes settings so the floating legend can show.
        current().findViewById(R.id.setteiichiran_ippan_1).performClick();
        AppTestSupport.idle(1000);
        ((CheckBox) current().findViewById(R.id.prop_dispset_HanreiJouhou)).setChecked(true);
        current().findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1500);
        main.findViewById(R.id.icon_haguruma2025).performClick(); // closes the settings
        AppTestSupport.idle(1500);
        assertNotNull(main.m_flowtingFrame);
        assertTrue(main.m_flowtingFrame.isShown());
        assertTrue(shown(), shown().contains("杭種マーク凡例"));
        // The checkbox is stored as the string "1".
        assertEquals("1", AppData.m_Configsys.GetPropString("prop_dispset_kuisyu_hanrei"));
    }

    @Test
    public void d7_lockModeFromTheDrawerHeader() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        openDrawer(drawer);
        // The lock button in the drawer header opens the lock window and relabels itself to end
        // lock mode. While locked, every drawer menu item is disabled.
        main.findViewById(R.id.drawmenu_lockbutton).performClick();
        AppTestSupport.idle(1000);
        assertTrue(current() instanceof Brb3LockmodeWindow);
        assertEquals("ロックモード終了", text(main.findViewById(R.id.drawmenu_lock_text), R.id.drawmenu_lock_text));
        openDrawer(drawer);
        for (int i = 0; i < menu.size(); i++) {
            assertFalse(menu.getItem(i).getTitle() + " locked", menu.getItem(i).isEnabled());
        }

        // A second press leaves lock mode, and the menu items are enabled again.
        main.findViewById(R.id.drawmenu_lockbutton).performClick();
        AppTestSupport.idle(1000);
        assertFalse(current() instanceof Brb3LockmodeWindow);
        openDrawer(drawer);
        assertTrue(menu.findItem(R.id.menu_file_new).isEnabled());
    }

    /** The drawer slides open (its animation does not run here, so it is opened without it). */
    private static void openDrawer(DrawerLayout drawer) {
        // Closing first means the open always starts from a closed drawer.
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        AppTestSupport.idle(1000);
    }

    @Test
    public void rules_pointSheetRefusesNonNumericCoordinates() {
        InspectDrawing.tap(main, 170, 110);
        Brb3P_ApexList sheet = cad.m_pApexListSheet;
        ((EditText) sheet.findViewById(R.id.p_apex_dispx)).setText("17O.5");
        sheet.findViewById(R.id.plineapex_zokusei).performClick();
        AppTestSupport.idle(1000);
        assertEquals("数値以外が入力されています。", ShadowToast.getTextOfLatestToast());
        assertFalse(current() instanceof Brb3KuisyuZokusei_Apexinfo2);
        assertEquals(170.0, InspectDrawing.point("K1").m_x, 0);
    }

    @Test
    public void rules_lineNameMayNotBeEmpty() {
        InspectDrawing.tap(main, 150.5, 120);
        cad.m_plineApexList.findViewById(R.id.plineapex_zokusei).performClick();
        AppTestSupport.idle(1000);
        ((EditText) current().findViewById(R.id.br2editPolygonName)).setText("\n");
        current().findViewById(R.id.br2ok2).performClick();
        AppTestSupport.idle(1000);
        assertTrue(shown(), shown().contains("ライン名を入力してください"));
        assertTrue(current() instanceof Brb3LineinfochangeView);
        assertNotNull(InspectDrawing.shape("LINE1"));
    }

    @Test
    public void rules_emptySearchKeywordListsNothing() {
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_kensaku_ten_name);
        // Searching with no keyword finds nothing; it does not list every point.
        current().findViewById(R.id.tenmei_kensaku_btn).performClick();
        AppTestSupport.idle(500);
        assertEquals("全0個", text(current(), R.id.prop_navisousa_counter));
        assertEquals(0, ((GridView) current().findViewById(R.id.gridView1)).getCount());
    }

    @Test
    public void rules_secondTapOnATalliedLineDeselectsIt() {
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_lineSelectKyori);
        InspectDrawing.tap(main, 150.5, 120);
        // A second tap on a line already in the tally removes it again, so the count reads none
        // and the total 0.0 m. (165.5, 140.5) is 0.5 m off the L2–L3 leg.
        InspectDrawing.tap(main, 165.5, 140.5); // the same line, another leg (a finger never lands exactly on it)
        assertEquals("なし", text(cad.m_opeTitleView, R.id.tv_line_select_count));
        assertEquals("0.0m", text(cad.m_opeTitleView, R.id.tv_line_select_total_distance));
    }

    @Test
    public void rules_wholeDrawingCancelledKeepsTheZoom() {
        main.findViewById(R.id.icon8zoomin).performClick();
        AppTestSupport.idle(500);
        double zoomed = screenDistance(100, 100, 130, 130);
        main.findViewById(R.id.icon8zoomout).performLongClick();
        AppTestSupport.idle(500);
        InspectDrawing.answer(main, "キャンセル");
        // Cancelling the whole-drawing prompt leaves the zoomed scale, to within half a pixel.
        assertEquals(zoomed, screenDistance(100, 100, 130, 130), 0.5);
    }

    @Test
    public void rules_gnssRestoreRefusedOverAnExistingPoint() {
        String id = InspectDrawing.addGnssPoint("G1", 160.0, 160.0, 4.5).getID();
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_gnss_point);
        GridView grid = current().findViewById(R.id.gridView1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        current().findViewById(R.id.vecdata_vw_data_zahyo_1del).performClick();
        AppTestSupport.idle(500);
        InspectDrawing.answer(main, "はい");

        current().findViewById(R.id.vecdata_vw_rad_hukkatu).performClick();
        AppTestSupport.idle(500);
        InspectDrawing.answer(main, "はい");
        InspectDrawing.waitFor(() -> shown().contains("GNSSデータ域のみの点"), "the GNSS-data-only list");
        GridViewRakuHA list = current().findViewById(R.id.gridView1);
        JDPointZString stored = (JDPointZString) list.GetAdapterFreePoint(0); // the position its GGA gives
        // N1 is placed exactly at the position the GNSS record gives. The restore must then be
        // refused with a toast, and the old ID must not come back.
        AppData2.GetZukeidata(0).Add_ZData(JZukeiContent.Make1Zukei1TantenDYNA("N1", stored.x, stored.y, 0, 0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        current().findViewById(R.id.vecdata_vw_data_zahyo_1del).performClick();
        AppTestSupport.idle(500);
        InspectDrawing.answer(main, "はい");
        assertTrue(ShadowToast.showedToast("同一座標に点があります。GNSS点は作成できません。"));
        assertNull(AppData2.GetZukeidata(0).GetApexFromBspstring(id));
    }

    /**
     * K1's latitude and longitude, passed together with K1's ground coordinates in fixAt.
     */
    private static final String K1_LAT = "33.0015329985";
    private static final String K1_LON = "129.5011771976";

    /** A GNSS position handed to the status bar, as the GNSS poll hands each fix on (GnssLinkTest covers the link itself). */
    private void fixAt(String lat, String lon, double x, double y) {
        // The fix carries only what the status display reads here: latitude and longitude strings,
        // quality and satellite count. The idle lets the cell redraw.
        GpsSokuiResult2 fix = new GpsSokuiResult2();
        fix.m_Lat = lat;
        fix.m_Lon = lon;
        fix.m_Quality = 4;
        fix.m_svs = 12;
        cad.SetDisplayStatus(fix, new JDPointZ(x, y, 3.0));
        AppTestSupport.idle(300);
    }

    private double screenDistance(double x1, double y1, double x2, double y2) {
        CPoint a = InspectDrawing.screenOf(main, x1, y1);
        CPoint b = InspectDrawing.screenOf(main, x2, y2);
        // The pixel distance between the screen positions of two ground points, used for the zoom
        // ratios.
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static String text(View root, int id) {
        // Trimmed text of the TextView with this ID under root. Every ID passed in must be a
        // TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }
}
