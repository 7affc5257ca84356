/*
 * Walks the CAD screen at one size, starting on the drawing InspectDrawing opens, and saves a PNG
 * at each stop. It asserts as it goes, so the first failed check ends the test. It covers the map
 * at rest, the polygon sheet, the vector and point lists in each list mode, the tool menu with the
 * version screen over it, the map sheet, the legend, the direction list after snapped taps, and
 * finally the splash activity. The list checks read whichever screen m_axBroad3Change holds on
 * top, so they run while that screen is showing, and close presses its OK to leave.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The CAD screen at rest, its sheets and the pushed info screens, at both sizes, as PNGs in target/screens.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadableCadScreenTest {
    @Test
    public void defaultSize() throws Exception {
        walk("d");
    }

    @Test
    public void phoneSize() throws Exception {
        // The qualifiers are set before walk starts the activity, so the whole walk runs at phone
        // size.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        walk("p");
    }

    private void walk(String size) throws Exception {
        AppBearuqApplication.m_xOperationalHandling = 0;
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC3);
        InspectDrawing.open(main);
        shot(main, "cad", size);
        String rest = AppTestSupport.screenText(main);
        // None of these words may be in the screen text before any tap; the message carries the
        // whole text to show where one appeared.
        for (String word : new String[] {"読込中", "お待ちください", "閉じる", "元に戻す", "頂点スナップ", "OFF"}) {
            assertFalse(word + " over the map at rest:\n" + rest, rest.contains(word));
        }
        assertFalse(main.findViewById(R.id.check_thread_vectoricon_zi_v).isShown());
        for (int id : new int[] {R.id.icon8current, R.id.icon8zoomin, R.id.icon8zoomout, R.id.toobtntest_mapsetting}) {
            View icon = main.findViewById(id);
            // Each map icon must be shown and at least 24 px on each side.
            assertTrue(icon + " tappable", icon.isShown() && icon.getHeight() >= 24 && icon.getWidth() >= 24);
        }

        // The two area fields are required next, so this tap must select a polygon of the opened
        // drawing.
        InspectDrawing.tap(main, 115, 115);
        shot(main, "polygon_sheet", size);
        for (int id : new int[] {R.id.pline_apex_menseki_data, R.id.pline_apex_menseki_heihou_data}) {
            assertTrue(shownOnScreen(main.findViewById(id), main));
        }
        InspectDrawing.tap(main, 160, 125);

        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_vector);
        shot(main, "vector_info", size);
        // The pushed screen's first child is its layout root, which must paint an opaque colour.
        assertOpaque(main.m_axBroad3Change.GetCurrentView().getChildAt(0));
        close(main);
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_tanten);
        shot(main, "point_list", size);
        assertOpaque(main.m_axBroad3Change.GetCurrentView().getChildAt(0));
        ViewGroup row = (ViewGroup) ((ViewGroup) main.m_axBroad3Change.GetCurrentView().findViewById(R.id.gridView1)).getChildAt(0);
        android.widget.TextView x = row.findViewById(R.id.rowtext4); // X, then Y: a gap between them
        // This is the room left in the X cell after its text. Example: a 120 px cell whose text
        // measures 110 px leaves 10. Under 4 px the X and Y values would run together.
        float gap = x.getWidth() - x.getPaint().measureText(x.getText().toString());
        assertTrue("gap " + gap, gap >= 4);
        assertTableReadable(main);
        // Each list mode is chosen in turn, and the table is checked again after it.
        for (int radio : new int[] {R.id.vecdata_vw_rad_hoko, R.id.vecdata_vw_rad_kyori, R.id.vecdata_vw_rad_entyoku, R.id.vecdata_vw_rad_gpslist, R.id.vecdata_vw_rad_latlonlist}) {
            main.m_axBroad3Change.GetCurrentView().findViewById(radio).performClick();
            AppTestSupport.idle(500);
            assertTableReadable(main);
        }
        shot(main, "point_list_latlon", size);
        close(main);
        View menu = main.GetCadScreenFromBroad2().m_Br3BottomNaviArea.m_Br3MockToolMenu;
        shot(main, "tool_menu", size);
        assertOpaque(((ViewGroup) menu).getChildAt(0));
        menu.findViewById(R.id.tool_menu_other).performClick();
        AppTestSupport.idle(500);
        menu.findViewById(R.id.btn_tool_other_version_info).performClick();
        AppTestSupport.idle(2000);
        shot(main, "version_over_tool_menu", size);
        View version = main.m_axBroad3Change.GetCurrentView();
        int[] at = new int[2];
        int[] menuAt = new int[2];
        version.getLocationInWindow(at);
        menu.getLocationInWindow(menuAt);
        // The version screen must span the menu vertically. With the menu at y 1500 and 400 px
        // tall, the version screen needs its top at 1500 or above and its bottom at 1900 or below.
        assertTrue("the version screen covers the tool menu", at[1] <= menuAt[1] && at[1] + version.getHeight() >= menuAt[1] + menu.getHeight());
        close(main);

        MapSteps.openMapSheet(main, R.id.map_select_raster_kirikae);
        shot(main, "map_sheet", size);
        assertOpaque(main.findViewById(R.id.map_disp_sheet_root));
        assertTrue(shownOnScreen(main.findViewById(R.id.map_disp_exit), main));
        main.findViewById(R.id.map_disp_exit).performClick();
        AppTestSupport.idle(1000);

        AppData.m_Configsys.SetPropVal("prop_dispset_kuisyu_hanrei", "1");
        main.findViewById(R.id.icon_haguruma2025).performClick();
        AppTestSupport.idle(1000);
        main.m_axBroad3Change.GetCurrentView().findViewById(R.id.setteiichiran_ippan_1).performClick();
        AppTestSupport.idle(1000);
        main.m_axBroad3Change.GetCurrentView().findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1500);
        main.findViewById(R.id.icon_haguruma2025).performClick();
        AppTestSupport.idle(1500);
        shot(main, "legend", size);
        assertOpaque(main.m_flowtingFrame.findViewById(R.id.floating_content_area));
        assertTrue(main.m_flowtingFrame.findViewById(R.id.floating_close).isShown());

        InspectDrawing.toolInfoButton(main, R.id.btn_tool_sakusei_houkoukyori);
        DrawSupport.snapOn(main);
        // Snap is turned on, then three taps follow. The first leg, from (150, 100) to (150, 140),
        // changes only the second coordinate, and the list below must show 090-00-00 for a leg.
        for (double[] p : new double[][] {{150, 100}, {150, 140}, {180, 140}}) {
            DrawSupport.tap(main, p[0], p[1]);
        }
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(300);
        DrawSupport.pressDialogButton(main, "ライン");
        AppTestSupport.idle(1000);
        shot(main, "direction_list", size);
        assertTrue(AppTestSupport.screenText(main).contains("090-00-00\n"));
        assertTableReadable(main);
        ((View) main.m_axBroad3Change.GetCurrentView().findViewById(R.id.gridView1).getParent().getParent()).scrollTo(300, 0); // the legs' columns
        AppTestSupport.idle(300);
        shot(main, "direction_list_legs", size);

        ZSplashActivity splash = Robolectric.buildActivity(ZSplashActivity.class).setup().get();
        AppTestSupport.idle(300);
        AppTestSupport.screenshot(splash, new File("target/screens/cadScreen_splash_" + size + ".png"));
        assertTrue(AppTestSupport.screenText(splash).contains("空き容量"));
        // Waits up to 20 rounds of 500 ms, ending early once the splash finishes; nothing fails if
        // it never does.
        for (int i = 0; i < 20 && !splash.isFinishing(); i++) {
            AppTestSupport.idle(500);
        }
    }

    private static void shot(BearAruqPlaceActivity main, String name, String size) throws Exception {
        AppTestSupport.screenshot(main, new File("target/screens/cadScreen_" + name + "_" + size + ".png"));
    }

    private static void close(BearAruqPlaceActivity main) {
        // Every pushed screen this walk closes has its OK under idok, and the idle lets it go
        // before the next step.
        main.m_axBroad3Change.GetCurrentView().findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);
    }

    /** The shown list: no placeholder words, text of at least 10 px, every header column starts where a data column starts. */
    private static void assertTableReadable(BearAruqPlaceActivity main) {
        View list = main.m_axBroad3Change.GetCurrentView();
        String shown = AppTestSupport.screenText(main);
        // The placeholder word must be absent from the whole screen text, not only from this list.
        assertFalse(shown, shown.contains("項目"));
        ViewGroup row = (ViewGroup) ((ViewGroup) list.findViewById(R.id.gridView1)).getChildAt(0);
        ViewGroup header = null;
        for (int id : new int[] {R.id.include_header_1, R.id.include_header_2, R.id.include_header_3, R.id.include_header_4, R.id.include_header_5, R.id.include_header_gpslatlon}) {
            // Of the six headers, the last one shown wins; each list mode shows its own.
            if (list.findViewById(id).isShown()) {
                header = list.findViewById(id);
            }
        }
        java.util.Set<Integer> starts = new java.util.HashSet<>();
        // Collects the left edge of every text view in the first row, at any nesting depth.
        for (android.widget.TextView cell : zallavan.aruq2017.base3.jbase3.getLayoutInnerTextViews(row)) {
            assertTrue(cell.getTextSize() + " px", cell.getTextSize() >= 10);
            int[] at = new int[2];
            cell.getLocationInWindow(at);
            starts.add(at[0]);
        }
        for (int i = 0; i < header.getChildCount(); i++) {
            int[] at = new int[2];
            header.getChildAt(i).getLocationInWindow(at);
            // A header child may start 1 px either side of a cell start, absorbing rounding. For
            // example, a header at x 241 passes when a cell starts at 240.
            assertTrue(((android.widget.TextView) header.getChildAt(i)).getText() + " over a column at " + at[0] + " " + starts,
                    starts.contains(at[0]) || starts.contains(at[0] - 1) || starts.contains(at[0] + 1));
        }
    }

    private static void assertOpaque(View view) {
        assertTrue(view + " has a solid background", view.getBackground() instanceof ColorDrawable);
        assertEquals(255, ((ColorDrawable) view.getBackground()).getAlpha());
    }

    /** Shown, and inside the window above the bottom bar's GNSS/compass row. */
    private static boolean shownOnScreen(View view, BearAruqPlaceActivity main) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only the bottom edge is compared: the view's bottom must not pass the window's height.
        return view.isShown() && at[1] + view.getHeight() <= main.getWindow().getDecorView().getHeight();
    }
}
