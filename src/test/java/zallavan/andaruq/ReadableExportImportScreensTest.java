/*
 * Drives the app under Robolectric with native graphics through these screens: the export screens,
 * the import list, the raster and vector background settings, the colour picker, the XYZ tile
 * confirm, the file-open list, the GNSS settings and the launcher's time screens. It saves a PNG
 * of each and asserts that none of a list of view-id words appears in the screen text. Each test
 * starts from newProcess. shot tags every file name with the size, so the phone subclass's
 * qualifiers write a separate "phone" set of PNGs from the same tests. assertOpaque checks the
 * pushed screen's first child. pick lifts a finger on the picker and reads the colour it then
 * shows.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.MapSteps.current;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.kidoSecu.SECU2_OUTKOZOO;

// The export, import, background-map, file-list, GNSS and time screens and the colour picker as a
// user sees them: no view-id words, pushed screens opaque, hidden controls hidden; PNGs in target/screens/.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadableExportImportScreensTest {
    @Before
    public void newProcess() {
        // Runs before every test so no test sees map state or stored files that an earlier test
        // left behind.
        MapSteps.newProcess();
        FilesUi.freeStorage();
    }

    /** Writes the PNG and checks that none of the id words shows. */
    static void shot(Activity a, String name, String... idWords) throws Exception {
        // Only the phone qualifiers contain "w411dp", so under "w411dp-h891dp" the raster shot
        // becomes exportImport_phone_raster.png and otherwise exportImport_default_raster.png.
        String size = RuntimeEnvironment.getQualifiers().contains("w411dp") ? "phone" : "default";
        AppTestSupport.screenshot(a, new File("target/screens/exportImport_" + size + "_" + name + ".png"));
        String shown = AppTestSupport.screenText(a);
        // This is a substring test on the whole screen text, so a short word such as "inc" also
        // fails the shot when it appears inside any longer shown text.
        for (String word : idWords) {
            assertFalse(name + " shows " + word + ":\n" + shown, shown.contains(word));
        }
    }

    /** The pushed screen's layout root paints an opaque colour over what lies below. */
    static void assertOpaque(View screen) {
        // Assumes the pushed screen is a ViewGroup whose child 0 is its layout root; any other
        // shape throws a cast error instead of failing the assertion.
        View root = ((ViewGroup) screen).getChildAt(0);
        assertTrue(root.getBackground() instanceof ColorDrawable);
        // ColorDrawable alpha runs from 0 to 255, so only a fully opaque background passes; 0xCC,
        // for example, would let the CAD screen show through.
        assertEquals(0xFF, ((ColorDrawable) root.getBackground()).getAlpha());
    }

    @Test
    public void exportAndImportScreens() throws Exception {
        // buttons and names are index-aligned: i = 1 pairs the CSV export button with
        // "export_csv".
        int[] buttons = {R.id.btn_tool_export_shape, R.id.btn_tool_export_csv, R.id.btn_tool_export_sima, R.id.btn_tool_export_kml};
        String[] names = {"export_shp", "export_csv", "export_sima", "export_kml"};
        for (int i = 0; i < buttons.length; i++) {
            // Each export screen gets a fresh process and a fresh CAD screen, so the previous
            // export screen is not still pushed when the next button is pressed.
            MapSteps.newProcess();
            BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC3);
            assertOpaque(IoSteps.toolFileButton(main, buttons[i]));
            shot(main, names[i], "出力2", "genbamodosu", "inc", "gpshuka", "takasa", "savefile", "genbaedt", "テキスト", "タイトル");
        }
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC3);
        View list = IoSteps.toolFileButton(main, R.id.btn_tool_import_hensyu_vector);
        assertOpaque(list);
        shot(main, "import_list", "shpefilemessage", "sortcheck", "複数選択", "まとめて削除");
    }

    @Test
    public void mapSettingsAndColourPicker() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC3);
        MapSteps.openMapSettings(main, R.id.map_select_raster_kirikae);
        shot(main, "raster", "kikaitaka", "number", "sansyou", "wakudisp", "zipreadafterdel");
        View group4 = main.findViewById(R.id.rasset_gr4_syousai);
        int[] g = new int[2];
        int[] ok = new int[2];
        group4.getLocationInWindow(g);
        main.findViewById(R.id.idok).getLocationInWindow(ok);
        // The bottom of group 4 must not reach past the top of OK: a group at y = 600 with height
        // 200 ends at 800 and passes with OK at 820, but fails with OK at 790.
        assertTrue("all four raster groups show above OK", g[1] + group4.getHeight() <= ok[1]);
        MapSteps.back(main);
        MapSteps.openMapSettings(main, R.id.map_select_haikei_kirikae);
        shot(main, "vector", "haikeivecgrp", "waku", "savestatus", "snsyo", "selchk", "色1");
        main.findViewById(R.id.vecset_gr1_settei).performClick();
        // Gives the pushed style screen time to lay out before it is shot.
        AppTestSupport.idle(1000);
        shot(main, "vector_style", "haikeivecgrp", "waku", "linecolor", "marucolor");
        current(main).findViewById(R.id.backveect_linecolor).performClick();
        AppTestSupport.idle(1000);
        // The picker is whatever screen is current after the line-colour click, and all three
        // picks measure positions relative to it.
        View picker = current(main);
        assertOpaque(picker);
        // Lifting at the centre of user swatch 3 selects pure red, and lifting near the top-left
        // of imageView1 selects 0xFF800000, which the next pick relies on.
        assertEquals(0xFFFF0000, pick(picker, picker.findViewById(R.id.br_zcommonColorpicUsercol3), 0.5f, 0.5f));
        assertEquals(0xFF800000, pick(picker, picker.findViewById(R.id.imageView1), 0.1f, 0.1f));
        // the ground between swatches is not a colour: the pick stays
        assertEquals(0xFF800000, pick(picker, picker.findViewById(R.id.br_zcommonColorpicUsercol3), 1.02f, 0.5f));
        shot(main, "colorpic", "palete", "色1", "クリア");
    }

    /** A finger lifted at the given fraction of the target's size; returns the colour the picker then shows. */
    static int pick(View picker, View target, float fx, float fy) {
        // Converts the target's window position into the picker's own coordinates: with the target
        // at (300, 500), the picker at (100, 200), width 80 and fx 0.5, x = 200 + 40 = 240.
        int[] p = new int[2];
        int[] t = new int[2];
        picker.getLocationInWindow(p);
        target.getLocationInWindow(t);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, straight to the picker's onTouchEvent, so the result depends
        // on the picker acting on the lift alone.
        picker.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                t[0] - p[0] + target.getWidth() * fx, t[1] - p[1] + target.getHeight() * fy, 0));
        AppTestSupport.idle(100);
        // Reads the selection back from the background of the selected-colour view, which must be
        // a ColorDrawable or the cast throws.
        return ((ColorDrawable) picker.findViewById(R.id.br_zcommonColorpicSelcol).getBackground()).getColor();
    }

    @Test
    public void xyzConfirm() throws Exception {
        // The tile server is built with 404, and try-with-resources closes it even when the shot
        // fails.
        try (MapSteps.TileServer server = new MapSteps.TileServer(404)) {
            BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
            MapSteps.setInitialCoordinate(main, 0, 0);
            MapSteps.openMapSettings(main, R.id.map_select_onlinemap_kirikae);
            // Registers an XYZ source named 試験タイル with the server's URL template; the confirm
            // screen that follows is what gets shot.
            MapSteps.registerXyz(main, "試験タイル", server.template());
            shot(main, "xyz_confirm", "confirm", "preview", "warning");
        }
    }

    @Test
    public void fileListAndGnssSettings() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC3);
        FilesUi.saveAs(main, "aaa.arq");
        // The file aaa.arq is saved first so that the open list has a row to long-press.
        FilesUi.drawer(main, R.id.menu_file_open);
        assertOpaque(current(main));
        // outside multi-select only the list, its sort and the backup switch show
        shot(main, "fileopen", "kautyousicheck", "チェック", "全選択", "コピー", "削除", "名前変更", "キャンセル2", "countofselect");
        // A long press on aaa.arq's row check enters multi-select; after it, the delete button
        // must be shown.
        FilesUi.longPress(FilesUi.rowCheck(current(main), "aaa.arq"));
        shot(main, "fileopen_multi");
        assertTrue(current(main).findViewById(R.id.br2fileopen_del).isShown());
        MapSteps.back(main);
        MapSteps.back(main);
        assertOpaque(GnssTestSupport.openSettings(main, R.id.setteiichiran_gps_1));
        shot(main, "gnss_settings", "tmmmode", "tcpipyusen", "nmeaenable", "gpsbase", "keisan", "nmea", "kaijo", "modechk", "テキスト");
    }

    /** The launcher's time check: its choice list, then the chosen time screen (the licence notice closed first). */
    private static ActSelecterActivity timeScreen(String choice) {
        // The order matters: grant, launch, set the option flag, dismiss the dialogs shown at
        // launch, and only then start the time check, so that pickItem finds the choice list and
        // not a dialog.
        AppTestSupport.grantAsUser();
        ActSelecterActivity selecter = AppTestSupport.launch();
        AppBearuqApplication.m_optionFlag = new SECU2_OUTKOZOO();
        for (Dialog d : AppTestSupport.shownDialogs(selecter)) {
            d.dismiss();
        }
        selecter.TimeGet_IntentStart();
        AppTestSupport.idle(500);
        MapSteps.pickItem(selecter, choice);
        AppTestSupport.idle(1000);
        return selecter;
    }

    @Test
    public void ntpTimeScreen() throws Exception {
        ActSelecterActivity selecter = timeScreen(ActSelecterActivity.TIMETYPE_NTP);
        View cancel = selecter.findViewById(R.id.button2);
        // Waits until cancel is shown and no dialog is left over the screen, so the shot holds the
        // NTP screen alone.
        MapSteps.waitFor(() -> cancel.isShown() && AppTestSupport.shownDialogs(selecter).isEmpty());
        shot(selecter, "ntp", "button1", "button2", "modechange", "retry", "テキスト");
        assertEquals("キャンセル", ((android.widget.TextView) cancel).getText().toString());
        assertFalse(selecter.findViewById(R.id.button1).isShown()); // OK only after a time came
    }

    @Test
    public void gnssTimeScreen() throws Exception {
        ActSelecterActivity selecter = timeScreen(ActSelecterActivity.TIMETYPE_GPS);
        shot(selecter, "gnss_time", "タイトル", "gpsstatus", "状態");
    }
}
