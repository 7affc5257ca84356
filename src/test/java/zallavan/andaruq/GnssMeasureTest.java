/*
 * Each test links channel 14 to a loopback NMEA server whose fix the test sets, so the test
 * controls which fix the app sees and when. The receiver repeats the fix numbered by step. nextFix
 * advances step and waits until the position marker shows that fix, which keeps averaging and
 * interval counts deterministic. lat and lon map a step to a position in one of three patterns:
 * five offsets circling the centre, a north-east walk, or a track set by the test. The tests then
 * drive the GPS tab and settings screens and check the confirm screen, the drawing's points and
 * lines, and the per-point GNSS records.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.GnssTestSupport.*;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.broadsupport2.Brb3TantenOffsetHanyoView;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brbr3GpsKakunin;

// GNSS points, lines and trajectories measured from the GPS tab into the drawing.
@RunWith(RobolectricTestRunner.class)
public class GnssMeasureTest {
    static final double LAT = 35.681236, LON = 139.767125;
    /** five fixes around (LAT, LON), about a metre apart; any five in a row average to the centre */
    static final double[] DLAT = {-2e-5, 1e-5, 0, -1e-5, 2e-5}, DLON = {1e-5, -2e-5, 2e-5, 0, -1e-5};

    BearAruqPlaceActivity main;
    NmeaServer receiver;
    /** the receiver repeats fix number `step` until the test moves it on (a new fix once the app has shown the last) */
    final AtomicInteger step = new AtomicInteger(1);

    /** true: the receiver walks north-east 1.1 m a fix instead of circling the centre */
    volatile boolean walking;
    /** when set: the latitude offsets of the fixes from `from` on (the longitude stays LON) */
    volatile double[] track;
    /**
     * Volatile like track, because the server thread reads both to build each fix. Tests set from
     * before track, so a new track is never read with an old from.
     */
    volatile int from;

    /**
     * track wins from step from on, and past its end the last offset repeats: from 10 with four
     * offsets gives step 15 the index min(5, 3) = 3. Otherwise walking adds 1e-5 degrees a step,
     * and the circle picks DLAT by step mod 5, so steps 7 and 12 both get offset 0.
     */
    double lat(int k) {
        if (track != null && k >= from) {
            return LAT + track[Math.min(k - from, track.length - 1)];
        }
        return walking ? LAT + k * 1e-5 : LAT + DLAT[k % 5];
    }

    /**
     * On a track only latitude moves. The other two patterns mirror lat using DLON.
     */
    double lon(int k) {
        if (track != null && k >= from) {
            return LON;
        }
        return walking ? LON + k * 1e-5 : LON + DLON[k % 5];
    }

    @Before
    public void setUp() throws Exception {
        freshProcess();
        main = AppTestSupport.startOnCadScreen(OP_GNSS);
        // The index i is ignored: every sentence is the fix for the current step, at quality 4, 12
        // satellites and 40 m.
        receiver = new NmeaServer(i -> fix(step.get(), lat(step.get()), lon(step.get()), 4, 12, 40.0));
        setGnssBase(main, set -> tcp(set, receiver.port()));
    }

    @After
    public void tearDown() throws Exception {
        unlinkAll();
        receiver.close();
    }

    /** The receiver's next fix, once the drawing's position marker has taken it. */
    void nextFix() throws InterruptedException {
        // incrementAndGet hands the new step to the server thread. The expected point uses the
        // same lat and lon, so it follows whichever pattern is active.
        int k = step.incrementAndGet();
        double[] xy = plane(nmeaDeg(lat(k)), nmeaDeg(lon(k)), 9);
        // Both x and y must come within 2 mm of the new fix, with 5 s before the wait fails.
        assertTrue(pollUntil(() -> Math.abs(position(main)[0] - xy[0]) < 0.002 && Math.abs(position(main)[1] - xy[1]) < 0.002, 5000));
    }

    /** Acquisition settings (settings hub, GNSS 取得設定): N fixes averaged, no limits. */
    void setAveraging(int n) {
        // The GNSS acquisition screen of the settings hub: the averaging count is typed in and the
        // limit check is cleared.
        AxViewBase3 set = openSettings(main, R.id.setteiichiran_gps_2);
        setText(set, R.id.gps_ippan_heikincount, String.valueOf(n));
        ((CheckBox) set.findViewById(R.id.gps_ippan_heikinkaseigenChk)).setChecked(false);
        set.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
        closeSettings(main);
    }

    void gpsTab(int buttonId) {
        // Opens the GPS bottom sheet first, because the sub-buttons are clicked inside it, idling
        // 300 ms after each click for the screen to settle.
        cad(main).m_Br3BottomNaviArea.findViewById(R.id.bottomsheet_mock_gps).performClick();
        AppTestSupport.idle(300);
        cad(main).m_Br3BottomNaviArea.findViewById(buttonId).performClick();
        AppTestSupport.idle(300);
    }

    static double shown(View root, int id) {
        // Trims padding before parsing. A field that is not a number throws NumberFormatException
        // and fails the test.
        return Double.parseDouble(((TextView) root.findViewById(id)).getText().toString().trim());
    }

    @Test
    public void e3_gnssPointAveragedNamedStakedAndOffset() throws Exception {
        setAveraging(5);
        assertTrue(connect(main, 14));
        assertTrue(waitForPosition(main));

        gpsTab(R.id.bottom_sheet_gps_sub_make_gps_apex);
        // Five successive steps cover every index of DLAT and DLON once, and those offsets sum to
        // zero. Five fresh fixes also fill the five-fix average, which opens the confirm screen.
        for (int i = 0; i < 5; i++) {
            nextFix();
        }
        assertTrue(pollUntil(() -> main.m_axBroad3Change.GetCurrentView() instanceof Brbr3GpsKakunin, 5000));
        Brbr3GpsKakunin confirm = (Brbr3GpsKakunin) main.m_axBroad3Change.GetCurrentView();
        AppTestSupport.idle(500);
        double[] c = plane(nmeaDeg(LAT), nmeaDeg(LON), 9); // the five fixes average to the centre
        assertEquals(c[0], shown(confirm, R.id.br_gpskaku_x), 0.002);
        assertEquals(c[1], shown(confirm, R.id.br_gpskaku_y), 0.002);
        // 40 m less 1.5 m.
        assertEquals(38.5, shown(confirm, R.id.br_gpskaku_z), 0.0005);
        assertTrue(AppTestSupport.screenText(main).contains("取得回数 :  5回"));

        setText(confirm, R.id.br_gpskaku_tenname, "GP7");
        confirm.findViewById(R.id.cps_kuisyuselecttext_a).performClick();
        AppTestSupport.idle(300);
        // The second stake type in the controller's list is looked up by name and picked from the
        // menu, so the test does not depend on the list's contents.
        String stake = AppData2.m_pKuiControllerl.m_pKuiArray.get(1).m_kuiname;
        pickFromShownMenu(stake);
        assertEquals(stake, ((TextView) confirm.findViewById(R.id.cps_kuisyuselecttext_a)).getText().toString());

        confirm.findViewById(R.id.br_gpskaku_offset).performClick(); // offset 2 m to the east, 0.5 m up
        AppTestSupport.idle(500);
        Brb3TantenOffsetHanyoView offset = (Brb3TantenOffsetHanyoView) main.m_axBroad3Change.GetCurrentView();
        // Angle 90, 2.000 horizontal and 0.500 height. The point below must move +2 in y with x
        // unchanged, so this offset goes along y.
        setText(offset, R.id.br2tanoff_change_kaku, "90");
        setText(offset, R.id.br2tanoff_change_suiheikyori, "2.000");
        setText(offset, R.id.br2tanoff_change_hikousa, "0.500");
        offset.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
        confirm.findViewById(R.id.br_gpskaku_ok).performClick();
        AppTestSupport.idle(1000);

        // The offset point is saved under the typed name with of in front.
        ApexFOne p = InspectDrawing.point("ofGP7");
        assertNotNull(p);
        assertEquals(c[0], p.m_x, 0.003);
        assertEquals(c[1] + 2.0, p.m_y, 0.003);
        // 38.5 m plus the 0.5 m offset height.
        assertEquals(39.0, p.m_z, 0.0005);
        assertEquals(AppData2.m_pKuiControllerl.m_pKuiArray.get(1).m_kuiID, p.m_zokusei.m_apexZokusei.m_kuiID);
        // The point's GNSS record, keyed by the point's id, keeps how many fixes went into it.
        IOGpsSentenceAndroid.JGGAhojo gnss = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(p.getID());
        assertEquals(5, gnss.m_Count);
    }

    /** One GNSS vertex of the line being measured: the GPS tab's line button, the next fix, OK on the confirm screen. */
    double[] lineVertex(int button) throws InterruptedException {
        cad(main).m_Br3BottomNaviArea.findViewById(button).performClick();
        AppTestSupport.idle(300);
        nextFix();
        assertTrue(pollUntil(() -> main.m_axBroad3Change.GetCurrentView() instanceof Brbr3GpsKakunin, 5000));
        AppTestSupport.idle(500);
        main.m_axBroad3Change.GetCurrentView().findViewById(R.id.br_gpskaku_ok).performClick();
        AppTestSupport.idle(1000);
        // Returns the plane position of the step that was current when OK was pressed.
        return plane(nmeaDeg(lat(step.get())), nmeaDeg(lon(step.get())), 9);
    }

    @Test
    public void e4_gnssLinePointByPointConfirmed() throws Exception {
        // An average of one, so each vertex takes exactly one fix.
        setAveraging(1);
        assertTrue(connect(main, 14));
        assertTrue(waitForPosition(main));

        // The bottom sheet is opened once, and lineVertex clicks the line button inside it for
        // each vertex.
        cad(main).m_Br3BottomNaviArea.findViewById(R.id.bottomsheet_mock_gps).performClick();
        AppTestSupport.idle(300);
        double[][] v = new double[3][];
        for (int i = 0; i < 3; i++) {
            v[i] = lineVertex(R.id.bottom_sheet_gps_sub_make_gps_line);
        }
        assertEquals(3, AppData2.m_MainDocument.GetEditingLine2(1).size());
        cad(main).m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_Line_kakutei).performClick();
        AppTestSupport.idle(500);
        clickDialogButton(main, "ライン");
        AppTestSupport.idle(1000);

        assertEquals(1, DrawSupport.linesAndPolygons().size());
        JZukeiContent line = DrawSupport.linesAndPolygons().get(0);
        assertEquals(3, line.m_apexfarray.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(v[i][0], line.m_apexfarray.get(i).m_x, 0.002);
            assertEquals(v[i][1], line.m_apexfarray.get(i).m_y, 0.002);
        }
        assertEquals(0, AppData2.m_MainDocument.GetEditingLine2(1).size());
    }

    @Test
    public void e5_continuousTrajectoryAVertexEveryTwoSeconds() throws Exception {
        AxViewBase3 set = openSettings(main, R.id.setteiichiran_gps_2);
        // Picks 2 on the continuous-observation interval spinner, which the title below shows as a
        // 2 s interval.
        pickSpinner(set.findViewById(R.id.gps_ksk_select_a), "2");
        set.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
        closeSettings(main);
        // Walking keeps every vertex apart from the one before.
        walking = true;
        assertTrue(connect(main, 14));
        assertTrue(waitForPosition(main));

        gpsTab(R.id.bottom_sheet_gps_sub_kiseki);
        clickDialogButton(main, "始める");
        assertTrue(AppTestSupport.screenText(main).contains("GNSS連続観測(2秒間隔)"));
        // k0 is the step on screen when recording starts. Seven one-second fixes at a 2 s interval
        // are expected to give vertices at k0+1, k0+3, k0+5 and k0+7; with k0 at 5 that is steps
        // 6, 8, 10 and 12.
        int k0 = step.get();
        for (int i = 0; i < 7; i++) {
            nextFix(); // one fix a second
        }
        String title = AppTestSupport.screenText(main);
        // The title must keep the interval and show the length with a count of four points.
        assertTrue(title, title.contains("GNSS連続観測(2秒間隔)") && title.contains("m（4測点）"));
        cad(main).m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree).performClick(); // 連続観測終了
        AppTestSupport.idle(1000);

        assertEquals(1, DrawSupport.linesAndPolygons().size());
        JZukeiContent line = DrawSupport.linesAndPolygons().get(0);
        assertEquals(4, line.m_apexfarray.size());
        for (int i = 0; i < 4; i++) {
            int k = k0 + 1 + 2 * i;
            double[] xy = plane(nmeaDeg(lat(k)), nmeaDeg(lon(k)), 9);
            assertEquals(xy[0], line.m_apexfarray.get(i).m_x, 0.002);
            assertEquals(xy[1], line.m_apexfarray.get(i).m_y, 0.002);
            // Each trajectory vertex records one fix, not an average.
            assertEquals(1, AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(line.m_apexfarray.get(i).getID()).m_Count);
        }
    }

    @Test
    public void e9_averagingLimitsKeepAFarFixOutOfThePoint() throws Exception {
        AxViewBase3 set = openSettings(main, R.id.setteiichiran_gps_2); // 3 fixes, limits 0.5 m, start after 2 agree
        setText(set, R.id.gps_ippan_heikincount, "3");
        ((CheckBox) set.findViewById(R.id.gps_ippan_heikinkaseigenChk)).setChecked(true);
        setText(set, R.id.gps_ippan_keikokuxy, "0.500");
        setText(set, R.id.gps_ippan_keikokuz, "0.500");
        // The trigger count of 2 goes with the 0.5 m limits set above.
        setText(set, R.id.gps_ippan_kansokutriggercount, "2");
        set.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
        closeSettings(main);
        assertTrue(connect(main, 14));
        assertTrue(waitForPosition(main));

        gpsTab(R.id.bottom_sheet_gps_sub_make_gps_apex);
        // from is set before track, so the server never pairs the new track with an old from. The
        // first nextFix then sends offset 0.
        from = step.get() + 1;
        track = new double[] {0, 2e-6, 5e-5, -2e-6}; // at the centre, 0.22 m north, 5.5 m north, 0.22 m south
        // Of the four fixes the 5e-5 one is kept out. The other three, at 0, 2e-6 and -2e-6,
        // average to the centre.
        for (int i = 0; i < 4; i++) {
            nextFix();
        }
        assertTrue(pollUntil(() -> main.m_axBroad3Change.GetCurrentView() instanceof Brbr3GpsKakunin, 5000));
        View confirm = main.m_axBroad3Change.GetCurrentView();
        AppTestSupport.idle(500);
        double[] c = plane(nmeaDeg(LAT), nmeaDeg(LON), 9);
        assertEquals(c[0], shown(confirm, R.id.br_gpskaku_x), 0.003); // the 5.5 m fix is not in the average
        assertEquals(c[1], shown(confirm, R.id.br_gpskaku_y), 0.003);
        // Three fixes counted, matching the averaging count even though four were sent.
        assertTrue(AppTestSupport.screenText(main).contains("取得回数 :  3回"));
    }
}
