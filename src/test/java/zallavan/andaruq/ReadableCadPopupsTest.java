/*
 * Walks the CAD screen's pop-ups at one size and writes a PNG at each stop. Along the way it
 * builds its own data: a georeferenced raster on disk, an initial coordinate, a closed ring of
 * lines, a polygon, a GNSS point and a TCP GNSS link served by a local NMEA server. The helpers
 * shot, noWords, inWindow and assertOpaque never throw; they only append to the shared problems
 * list. The one assertion at the end of walk then reports every broken pop-up together, instead of
 * stopping at the first.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.GnssTestSupport.*;
import static zallavan.andaruq.MapSteps.current;
import static zallavan.andaruq.MapSteps.myAruq;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.Brb3AutopolygonkakuteMsg;
import zallavan.broadsupport3.Brb3PropMapSettingTab;
import zallavan.broadsupport3.Brb3SvsPosview2022;

// The CAD screen's pop-ups and sheets as a user sees them, at both sizes: the initial-coordinate
// window, auto-polygon confirm, line and polygon info change, point sheet, the raster wait labels, the GNSS menu, the satellite
// view and the GNSS one-point panel. No view-id words; PNGs in target/screens/cadPopups_*.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadableCadPopupsTest {
    /**
     * The activity that walk starts. Every helper reads screen text, windows and resources through
     * it, so walk sets it before any helper runs.
     */
    private BearAruqPlaceActivity main;
    /**
     * Stays null unless walk reaches the GNSS step, so tearDown closes it only when it was made.
     */
    private NmeaServer receiver;
    /**
     * Each test sets this before walk, and shot puts it into every PNG's file name so the two
     * sizes write separate files.
     */
    private String size;
    /**
     * Each failed check adds one line here, and nothing fails until the final assertion of walk.
     */
    private final List<String> problems = new ArrayList<>();

    @Before
    public void newProcess() throws Exception {
        // Runs before each size, so both walks begin from the same reset of the GNSS, map and
        // storage helpers.
        freshProcess();
        MapSteps.newProcess();
        FilesUi.freeStorage();
    }

    @After
    public void tearDown() throws Exception {
        // The GNSS link is undone first, then the server it was reading from is closed.
        unlinkAll();
        if (receiver != null) {
            receiver.close();
        }
    }

    @Test
    public void defaultSize() throws Exception {
        size = "default";
        walk();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneSize() throws Exception {
        size = "phone";
        walk();
    }

    private void walk() throws Exception {
        // a raster beside the drawing's origin (1000, 2000): 100 x 50 m, top-left at north 1010, east 1990
        MapSteps.write(myAruq("rasters/ras1/a.png"), MapSteps.png(100, 50, 0xffcc0000));
        // The world-file lines give 1 m per pixel across, -1 m per pixel down, then the centre of
        // the top-left pixel. Half a pixel back gives the corner at east 1990, north 1010. The 100
        // x 50 pixels stretch it to east 2090 and north 960, so it covers the origin.
        MapSteps.write(myAruq("rasters/ras1/a.pgw"), "1.0\n0\n0\n-1.0\n1990.5\n1009.5\n".getBytes());
        main = AppTestSupport.startOnCadScreen(0xC3);
        // This runs before any tap, so a label already showing at start is reported under its own
        // stop name.
        noWords("cad_at_rest", "読込中", "お待ちください"); // the raster wait labels stay hidden until a raster loads

        // Free tab → 点作成 on an empty drawing: the notice, then the initial-coordinate window
        main.findViewById(R.id.bottomsheet_mock_free).performClick();
        AppTestSupport.idle(300);
        main.findViewById(R.id.bottom_sheet_free_sub_make_apex).performClick();
        AppTestSupport.idle(300);
        MapSteps.press(main, "OK");
        View init = current(main);
        shot("initzahyo", "editx", "edity");
        assertOpaque(init);
        inWindow(init.findViewById(R.id.br2ok), init.findViewById(R.id.traceflic_rassel_end));
        EditText x = init.findViewById(R.id.br2editx);
        EditText y = init.findViewById(R.id.br2edity);
        // Emptying both fields makes their hints the visible content. hints reads hints only from
        // empty text views, so this is the one place a hint carrying an id word would be caught.
        x.setText("");
        y.setText("");
        AppTestSupport.idle(100);
        noWords("initzahyo_empty", "editx", "edity");
        // The values typed back become the drawing's origin, and the ring below starts at this
        // same point.
        x.setText("1000.000");
        y.setText("2000.000");
        init.findViewById(R.id.br2ok).performClick();
        AppTestSupport.idle(500);
        DrawSupport.endOperation(main);

        // a closed ring of lines, then Free tab → ポリゴン入力 and a tap inside: the auto-polygon confirm
        double[][] ring = {{1000, 2000}, {1000, 2030}, {1030, 2030}, {1030, 2000}};
        // The four corners of a 30 x 30 square are typed as points with height 0. The line then
        // passes through them and returns to the first corner, closing the ring.
        for (double[] p : ring) {
            DrawSupport.typePoint(main, String.valueOf(p[0]), String.valueOf(p[1]), "0");
        }
        DrawSupport.lineThrough(main, new double[][] {ring[0], ring[1], ring[2], ring[3], ring[0]});
        // the line: its sheet, then 属性 → line info change (the polygon's layout, captioned for a line)
        InspectDrawing.tap(main, 1000.3, 2015);
        main.GetCadScreenFromBroad2().m_plineApexList.findViewById(R.id.plineapex_zokusei).performClick();
        AppTestSupport.idle(1500);
        shot("line_info", "namecaption", "yohaku", "OK2");
        current(main).findViewById(R.id.traceflic_rassel_end).performClick();
        AppTestSupport.idle(1000);
        // This tap is clear of the ring (1000–1030, 2000–2030) and of the later point at (1050,
        // 2050), so it lands on nothing drawn.
        InspectDrawing.tap(main, 1080, 2080);
        DrawSupport.free(main, R.id.bottom_sheet_free_sub_input_poly);
        // This is the centre of the square, inside the ring. The wait below is on the pushed
        // screen's type rather than a fixed time.
        DrawSupport.tap(main, 1015, 2015);
        DrawSupport.idleUntil(() -> current(main) instanceof Brb3AutopolygonkakuteMsg);
        AppTestSupport.idle(500);
        shot("autopolygon", "タイトル", "calkekka", "チェック1");
        assertOpaque(current(main));
        inWindow(current(main).findViewById(R.id.checkBox1), current(main).findViewById(R.id.idok));
        current(main).findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);
        DrawSupport.endOperation(main);

        // a point measured by GNSS (its record as a confirmed measurement leaves it): its sheet
        InspectDrawing.addGnssPoint("G1", 1050, 2050, 1.5);
        // Reloads the view's shapes so that the point added straight to the document is drawn and
        // can be tapped.
        main.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
        AppTestSupport.idle(500);
        InspectDrawing.tap(main, 1050, 2050);
        shot("point_sheet", "phot", "ddd");
        View sheet = main.GetCadScreenFromBroad2().m_pApexListSheet;
        inWindow(sheet.findViewById(R.id.plineapex_p_phot), sheet.findViewById(R.id.pline_apex_exit));
        // Opens the same sheet through the shared floating-sheet helper, standing in for a drag
        // upward.
        Brb3MainCadScreen.m_baseFloatingSheet.expandSheet(main.GetCadScreenFromBroad2().m_pApexListSheet); // dragged up
        AppTestSupport.idle(500);
        shot("point_sheet_open", "phot", "ddd");
        InspectDrawing.tap(main, 1080, 2080);

        // the polygon: its sheet, then 属性 → polygon info change
        InspectDrawing.tap(main, 1015, 2015);
        main.GetCadScreenFromBroad2().m_plineApexList.findViewById(R.id.plineapex_zokusei).performClick();
        AppTestSupport.idle(1500);
        shot("polygon_info", "namecaption", "yohaku", "OK2");
        assertOpaque(current(main));
        inWindow(current(main).findViewById(R.id.br2ok2), current(main).findViewById(R.id.br2ok));
        current(main).findViewById(R.id.traceflic_rassel_end).performClick();
        AppTestSupport.idle(1000);
        InspectDrawing.tap(main, 1080, 2080);

        // a raster group from the map settings: back on the CAD screen the loader shows its wait labels
        MapSteps.openMapSettings(main, R.id.map_select_raster_kirikae);
        main.findViewById(R.id.rasset_gr1_sansyou).performClick();
        AppTestSupport.idle(1000);
        MapSteps.tapRow(current(main), "ras1");
        MapSteps.press(main, "はい");
        MapSteps.waitFor(() -> current(main) instanceof Brb3PropMapSettingTab);
        MapSteps.back(main);
        main.findViewById(R.id.map_disp_exit).performClick();
        AppTestSupport.idle(1000);
        // a zoom step makes the loader rebuild the raster for the new view: its wait labels show meanwhile
        main.findViewById(R.id.icon8zoomin).performClick();
        View wait = main.findViewById(R.id.check_thread_waitlavel0);
        // Polls up to 500 rounds of a 10 ms idle plus a 5 ms real sleep, about 7.5 s at most. The
        // labels show only while the raster is being rebuilt, so a single fixed wait could miss
        // them; the real sleep lets background work run between rounds.
        for (int i = 0; i < 500 && !wait.isShown(); i++) {
            AppTestSupport.idle(10);
            Thread.sleep(5);
        }
        if (wait.isShown()) {
            shot("raster_wait", "チェック0", "チェック1");
        } else {
            problems.add("raster wait labels never shown");
        }
        AppTestSupport.idle(1000);
        // After a further second the same words must be gone again.
        noWords("raster_loaded", "読込中", "お待ちください");

        // GNSS linked over TCP: the GPS menu, its satellite view, then GPS tab → point: the one-point panel
        receiver = new NmeaServer(i -> fix(i + 1, 35.681236, 139.767125, 4, 12, 40.0) + GnssSkyViewTest.GSV);
        setGnssBase(main, set -> tcp(set, receiver.port()));
        assertTrue(connect(main, 14));
        assertTrue(waitForPosition(main));
        View menu = openGpsMenu(main);
        AppTestSupport.idle(500);
        shot("gnss_menu", "header", "calc", "nav", "ntripsetting", "テキスト1", "テキスト2");
        inWindow(menu.findViewById(R.id.traceflic_svsposwin), menu.findViewById(R.id.button_ntripsetting), menu.findViewById(R.id.close_button));
        openGpsMenu(main).findViewById(R.id.traceflic_svsposwin).performClick();
        // Polls up to 5000 ms until the sky view is on top and its text carries the satellite
        // count, so the PNG shows received data.
        assertTrue(pollUntil(() -> current(main) instanceof Brb3SvsPosview2022
                && AppTestSupport.screenText(main).contains("衛星数:7"), 5000));
        shot("skyview", "batteryinfo", "button1", "button2", "button3", "gpsterminal", "テキスト1");
        assertOpaque(current(main));
        inWindow(current(main).findViewById(R.id.brsvspos_gps_count_toggle_button), current(main).findViewById(R.id.brsvspos_quit));
        current(main).findViewById(R.id.brsvspos_quit).performClick();
        AppTestSupport.idle(500);

        cad(main).m_Br3BottomNaviArea.findViewById(R.id.bottomsheet_mock_gps).performClick();
        AppTestSupport.idle(300);
        cad(main).m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_make_gps_apex).performClick();
        AppTestSupport.idle(100);
        shot("gnss_one", "realtime1", "realtime2", "gpshx", "gpshy", "gpshz", "seigengetcheck");
        View panel = main.m_GpsCountMaxBuffer.m_TraceWindowGpsget;
        TextView average = panel.findViewById(R.id.traceflic_gpshx);
        // The field counts as filled once its whole text is a plain number such as "-12.345" or
        // "40.0". Empty text or a word fails the pattern.
        assertTrue(pollUntil(() -> average.getText().toString().matches("-?[0-9.]+"), 5000));
        shot("gnss_one_values", "realtime2", "gpshx", "seigengetcheck");
        inWindow(panel.findViewById(R.id.traceflic_gpshy2), panel.findViewById(R.id.traceflic_ModoruBtn), panel.findViewById(R.id.traceflic_yes));
        // the panel sits below the side icon column, not over it
        View palette = panel.findViewById(R.id.gomibuttonMovePalate);
        View icons = (View) sideIcon(main, R.id.toobtntest_mapsetting).getParent(); // the icon column with its labels
        int[] p = new int[2];
        int[] c = new int[2];
        palette.getLocationInWindow(p);
        icons.getLocationInWindow(c);
        // Two rectangles overlap only when, on both axes, each starts before the other ends.
        // Example: a palette at (0, 900) sized 400 x 300 and icons at (980, 100) sized 100 x 800
        // give 0 < 1080, but 980 < 400 fails, so no overlap is noted.
        if (p[0] < c[0] + icons.getWidth() && c[0] < p[0] + palette.getWidth() && p[1] < c[1] + icons.getHeight() && c[1] < p[1] + palette.getHeight()) {
            problems.add("the GNSS panel lies over the side icon column: " + p[1] + " < " + (c[1] + icons.getHeight()));
        }
        // This is the only failing point of the walk, and its message lists every noted problem.
        assertTrue(problems.toString(), problems.isEmpty());
    }

    /** Writes the PNG and notes each id word that shows (as text, or as the hint of an empty field). */
    private void shot(String name, String... idWords) throws Exception {
        // The name joins size and stop, giving for example cadPopups_phone_autopolygon.png.
        AppTestSupport.screenshot(main, new File("target/screens/cadPopups_" + size + "_" + name + ".png"));
        noWords(name, idWords);
    }

    private void noWords(String name, String... idWords) {
        // Screen text alone misses the hints of empty fields, so hints over the whole window tree
        // is appended. Each word found is noted once.
        String shown = AppTestSupport.screenText(main) + hints(main.getWindow().getDecorView());
        for (String word : idWords) {
            if (shown.contains(word)) {
                problems.add(name + " shows " + word);
            }
        }
    }

    private static String hints(View v) {
        // A GONE or INVISIBLE view adds nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Only an empty text view shows its hint, so a filled field's hint is not counted.
        // EditText is a TextView, so it is covered here.
        if (v instanceof TextView && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null) {
            out.append(((TextView) v).getHint()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(hints(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Each control shows, has a size and lies inside the window. */
    private void inWindow(View... controls) {
        View window = main.getWindow().getDecorView();
        for (View c : controls) {
            int[] at = new int[2];
            c.getLocationInWindow(at);
            // A control fails if it is not shown, has zero width or height, has a corner left of
            // or above the window, or has an edge past the window's width or height. Example: a
            // 200 px button at x 900 in a 1080 px window ends at 1100 and is noted.
            if (!c.isShown() || c.getWidth() == 0 || c.getHeight() == 0 || at[0] < 0 || at[1] < 0
                    || at[0] + c.getWidth() > window.getWidth() || at[1] + c.getHeight() > window.getHeight()) {
                problems.add(main.getResources().getResourceEntryName(c.getId()) + " not shown inside the window at " + at[0] + "," + at[1]
                        + " size " + c.getWidth() + "x" + c.getHeight());
            }
        }
    }

    /** The pushed screen's layout root paints an opaque colour over what lies below. */
    private void assertOpaque(View screen) {
        // The pushed screen wraps its layout, so the layout root is its first child. Only a
        // ColorDrawable with alpha 0xFF passes; a picture or a translucent colour is noted.
        View root = ((ViewGroup) screen).getChildAt(0);
        if (!(root.getBackground() instanceof ColorDrawable) || ((ColorDrawable) root.getBackground()).getAlpha() != 0xFF) {
            problems.add(screen.getClass().getSimpleName() + " not opaque");
        }
    }
}
