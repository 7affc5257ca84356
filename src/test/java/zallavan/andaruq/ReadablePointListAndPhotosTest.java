/*
 * Walks two sessions at each size. The first is a point's photo gallery, with a shot photo, and
 * its rename. The second starts from a fresh process on the inspection drawing and covers point
 * attributes, default attributes, the GNSS point lists, line info, the point-name search, point
 * input and the lat/lon navi target. readable saves a PNG, checks the pushed screen is opaque and
 * checks that no id word is the whole trimmed text or hint of a shown view, ignoring case; shown
 * skips the opacity check. inView asserts each control is shown, sized and inside the window
 * without scrolling.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.GnssTestSupport.*;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3Iimagegallery_view;

// The GNSS point list, point-name search, point attribute and default attribute screens, the
// lat/lon target point, the photo gallery and its rename, at both sizes: no view-id words, opaque, controls in view.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadablePointListAndPhotosTest {

    private BearAruqPlaceActivity main;
    private String size;

    @Before
    public void newProcess() throws Exception {
        // freshProcess runs before the MapSteps reset and the storage clean-up, so every walk
        // starts from the same empty state.
        freshProcess();
        MapSteps.newProcess();
        FilesUi.freeStorage();
    }

    @After
    public void unlink() {
        // Also called inside walk between the two sessions; this call clears whatever the second
        // session linked.
        unlinkAll();
    }

    @Test
    public void defaultSize() throws Exception {
        size = "d";
        walk();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneSize() throws Exception {
        size = "p";
        walk();
    }

    private void walk() throws Exception {
        // the photo gallery of a point and its rename (a point at Tokyo station, one linked photo)
        main = AppTestSupport.startOnCadScreen(OP_GNSS);
        PhotoJobsTest.pointAtTokyoStation(main);
        // xy is plane()'s result for the station's LAT and LON with 9; both camera tools tap
        // exactly there, so they find the same point.
        double[] xy = plane(PhotoJobsTest.LAT, PhotoJobsTest.LON, 9);
        DrawSupport.tool(main, R.id.tool_menu_camera, R.id.btn_tool_camera_ten_link_satuei);
        DrawSupport.tap(main, xy[0], xy[1]);
        AppTestSupport.idle(500);
        PhotoJobsTest.cameraTakesAPicture(main);
        // Closes the photo-link dialog after the picture is taken so the browse tool can be
        // chosen.
        clickDialogButton(main, "終了");
        DrawSupport.tool(main, R.id.tool_menu_camera, R.id.btn_tool_camera_ten_link_eturan);
        DrawSupport.tap(main, xy[0], xy[1]);
        // Waits up to 5000 ms until the gallery is current and its rename button is visible,
        // because the gallery can appear before the button does.
        assertTrue(pollUntil(() -> current() instanceof Brb3Iimagegallery_view
                && current().findViewById(R.id.br_galla_rename).getVisibility() == View.VISIBLE, 5000));
        readable("gallery", "filename", "borwsviewer", "ed", "maisuu", "password");
        inView(R.id.br_gyalla_filename_title, R.id.br_gyalla_borwsviewer, R.id.br_galla_camera, R.id.br_galla_rename, R.id.br_galla_delete);
        current().findViewById(R.id.br_galla_rename).performClick();
        AppTestSupport.idle(500);
        readable("gallery_rename", "filename", "ed", "renamecancel", "renameok");
        inView(R.id.br_gyalla_filenam_ed, R.id.br_galla_renamecancel, R.id.br_galla_renameok);
        ((EditText) current().findViewById(R.id.br_gyalla_filenam_ed)).setText("");
        readable("gallery_rename_empty", "ed");
        current().findViewById(R.id.br_galla_renamecancel).performClick();
        AppTestSupport.idle(1000);
        // Ends the photo session before the process is rebuilt for the drawing session below.
        unlinkAll();

        // the inspection drawing (K1.., L1.., a polygon)
        freshProcess();
        MapSteps.newProcess();
        main = AppTestSupport.startOnCadScreen(CompassSteps.OP_GNSS_COMPASS); // navi allowed
        InspectDrawing.open(main);
        Brb3MainCadScreen cad = main.GetCadScreenFromBroad2();

        // The tap at (170, 110) in drawing coordinates selects what the apex list sheet then
        // offers attributes for.
        InspectDrawing.tap(main, 170, 110);
        cad.m_pApexListSheet.findViewById(R.id.plineapex_zokusei).performClick();
        AppTestSupport.idle(1500);
        readable("point_attributes", "syokaidate", "kuisyuselecttext", "yohaku", "ok2");
        inView(R.id.br2ok2, R.id.traceflic_rassel_end, R.id.cps_kuisyuselecttext_a);
        current().findViewById(R.id.br2ok2).performClick();
        AppTestSupport.idle(1000);
        // Tapped before the free tool so the default-attribute screen opens for this selection.
        InspectDrawing.tap(main, 160, 125);

        DrawSupport.free(main, R.id.bottom_sheet_free_sub_kuisyu_bikou);
        readable("default_attributes", "kuisyuselecttext", "yohaku", "ok2");
        inView(R.id.br_ok, R.id.traceflic_rassel_end, R.id.cps_kuisyuselecttext_a);
        current().findViewById(R.id.traceflic_rassel_end).performClick();
        AppTestSupport.idle(1000);

        InspectDrawing.addGnssPoint("G1", 160.0, 160.0, 4.5);
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_gnss_point);
        // Shared by both GNSS list shots, since the GNSS-data-only list is the same screen after
        // the radio switch.
        String[] gnssWords = {"タイトル", "cleartest", "gpslist", "hukkatu", "latlonlist", "soku2", "sokuall", "scrolld", "scrolldlast", "scrollu"};
        readable("gnss_points", gnssWords);
        inView(R.id.vecdata_vw_rad_hukkatu, R.id.vecdata_vw_rad_soku2, R.id.vecdata_vw_rad_sokuall, R.id.vecdata_vw_rad_gpslist,
                R.id.vecdata_vw_rad_latlonlist, R.id.vecdata_vw_scrolldlast, R.id.vecdata_vw_data_zahyo_1del, R.id.idok);
        current().findViewById(R.id.vecdata_vw_rad_hukkatu).performClick();
        AppTestSupport.idle(500);
        InspectDrawing.answer(main, "はい");
        // The wait ends only when the screen text shows GNSSデータ域のみの点; its label names the wait in
        // the failure message.
        InspectDrawing.waitFor(() -> AppTestSupport.screenText(main).contains("GNSSデータ域のみの点"), "the GNSS-data-only list");
        readable("gnss_data_only", gnssWords);
        inView(R.id.vecdata_vw_data_zahyo_1del, R.id.idok);
        current().findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);

        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_line);
        // Uses shown rather than readable, so the line info screen is checked for id words but not
        // for an opaque root.
        shown("line_info", "チェック", "チェック0", "チェック1", "チェック2", "チェック3", "チェック4", "チェック5", "チェック6", "チェック7");
        current().findViewById(R.id.pline_apex_exit).performClick();
        AppTestSupport.idle(1000);

        InspectDrawing.toolInfoButton(main, R.id.btn_tool_kensaku_ten_name);
        String[] searchWords = {"タイトル", "kikaitaka", "meisyou", "kaijo", "counter", "ok00", "項目5", "項目6", "項目"};
        readable("name_search", searchWords);
        inView(R.id.edit_meisyou, R.id.tenmei_kensaku_komebtn, R.id.tenmei_kensaku_btn, R.id.tgl_tenmei, R.id.idok);
        ((EditText) current().findViewById(R.id.edit_meisyou)).setText("L");
        current().findViewById(R.id.tenmei_kensaku_komebtn).performClick();
        current().findViewById(R.id.tenmei_kensaku_btn).performClick();
        AppTestSupport.idle(1000);
        // After searching for "L" the counter must read 全3個, so the shot below holds a list of
        // results.
        assertEquals("全3個", ((TextView) current().findViewById(R.id.prop_navisousa_counter)).getText().toString());
        readable("name_search_found", searchWords);
        current().findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);

        toolButton(R.id.tool_menu_data, R.id.btn_tool_zahyou_input);
        readable("point_input", "タイトル");
        current().findViewById(R.id.idcancel).performClick();
        AppTestSupport.idle(1000);

        toolButton(R.id.tool_menu_navi, R.id.btn_tool_navi_itiran_mokuhyou);
        current().findViewById(R.id.prop_navisousa_addzahyo_lat_lon).performClick();
        AppTestSupport.idle(1000);
        readable("target_latlon", "タイトル");
        inView(R.id.br_brk_edit1_edit, R.id.br_brk_edit4_edit, R.id.idcancel, R.id.idok);
        current().findViewById(R.id.idcancel).performClick();
        AppTestSupport.idle(1000);
    }

    /**
     * Always the top screen, so every helper measures whatever the last step pushed.
     */
    private AxViewBase3 current() {
        return main.m_axBroad3Change.GetCurrentView();
    }

    /** Tool menu (left open under the screens it opened, else opened), one of its tabs, a button of it. */
    private void toolButton(int tabId, int buttonId) {
        Brb3MainCadScreen cad = main.GetCadScreenFromBroad2();
        // A null m_Br3MockToolMenu means the tool menu is closed; only then is it opened, since
        // clicking the mock tool button again could otherwise change an open menu.
        if (cad.m_Br3BottomNaviArea.m_Br3MockToolMenu == null) {
            cad.m_Br3BottomNaviArea.findViewById(R.id.bottomsheet_mock_tool).performClick();
            AppTestSupport.idle(1500);
        }
        View menu = cad.m_Br3BottomNaviArea.m_Br3MockToolMenu;
        menu.findViewById(tabId).performClick();
        AppTestSupport.idle(500);
        menu.findViewById(buttonId).performClick();
        AppTestSupport.idle(1500);
    }

    /** A PNG of the screen, which shows none of the id words (text or hint). */
    private void shown(String name, String... idWords) throws Exception {
        AppTestSupport.screenshot(main, new File("target/screens/pointListAndPhotos_" + size + "_" + name + ".png"));
        assertEquals(name, "", idWords(current(), idWords));
    }

    /** A PNG of the screen; the pushed screen covers what lies below and shows none of the id words (text or hint). */
    private void readable(String name, String... idWords) throws Exception {
        AppTestSupport.screenshot(main, new File("target/screens/pointListAndPhotos_" + size + "_" + name + ".png"));
        // Assumes child 0 of the pushed screen is its layout root; alpha 255 is fully opaque.
        Drawable root = ((ViewGroup) current()).getChildAt(0).getBackground();
        assertTrue(name + " opaque", root instanceof ColorDrawable && ((ColorDrawable) root).getAlpha() == 255);
        assertEquals(name, "", idWords(current(), idWords));
    }

    /** The id words that a shown view of the tree carries as its whole text or hint. */
    private static String idWords(View v, String... words) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder found = new StringBuilder();
        if (v instanceof TextView) {
            // Checks the text and the hint, skips a null, and ignores case after trimming, so a
            // hint "OK2" matches the word "ok2".
            for (CharSequence shown : new CharSequence[] {((TextView) v).getText(), ((TextView) v).getHint()}) {
                for (String w : words) {
                    if (shown != null && shown.toString().trim().equalsIgnoreCase(w)) {
                        found.append(w).append(' ');
                    }
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.append(idWords(((ViewGroup) v).getChildAt(i), words));
            }
        }
        return found.toString();
    }

    /** Each control is shown, has a size and lies inside the window. */
    private void inView(int... ids) {
        // The decor view's size is the window's; there is no scrolling here, so a control must
        // already lie fully inside it.
        View window = main.getWindow().getDecorView();
        for (int id : ids) {
            View v = current().findViewById(id);
            String name = main.getResources().getResourceEntryName(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
                assertTrue(name + " shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            // In a 1080x1920 window, a control at (20, 1880) with height 60 ends at 1940 and
            // fails; at y = 1860 it ends at 1920 and passes.
            assertTrue(name + " at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                    && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight());
        }
    }
}
