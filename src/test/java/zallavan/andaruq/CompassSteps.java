/*
 * Replays the compass traverse as a user would, clicking and typing on the real screens through
 * JobUi. drawingA1A9 builds the start state, startAtA1 opens the input screen, station records one
 * row, toA10JoinA9 combines these into the common first leg, and commit confirms the result. Calls
 * must follow that order, because each step acts on the screen the previous one left open.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;

// The compass-traverse steps a user takes, shared by the compass tests.
final class CompassSteps {
    static final int OP_GNSS_COMPASS = 0xC0; // option bit0 GNSS, bit1 compass (bit0 is the MSB)

    private CompassSteps() {
    }

    /** The CAD screen with A1 (start) and A9 (join point, 40 m north and 50 m east of A1). */
    static BearAruqPlaceActivity drawingA1A9() {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS_COMPASS);
        // Each point is a name followed by x, y, z. x runs north and y east, so A9 lies 40 north
        // and 50 east of A1.
        JobUi.drawing(main, "A1", 0, 0, 0, "A9", 40, 50, 0);
        return main;
    }

    /** Compass tab → コンパス作成, start point A1 tapped: the input screen opens. */
    static Brb3CompassMaininput startAtA1(BearAruqPlaceActivity main) {
        JobUi.click(main, R.id.bottomsheet_mock_compass);
        JobUi.click(main, R.id.bottom_sheet_compass_sub_centered_compass);
        JobUi.tapDoc(main, 0, 0);
        // The input screen is polled for after the tap; the assert then names the failure if it is
        // still null.
        JobUi.waitFor(() -> main.GetCompassInputFromBroad2() != null);
        Brb3CompassMaininput in = main.GetCompassInputFromBroad2();
        assertNotNull("compass input not opened", in);
        // Gives the opened screen 500 ms to settle before callers type into it.
        AppTestSupport.idle(500);
        return in;
    }

    /** One observation typed (magnetic bearing, vertical angle, slope distance) and recorded. */
    static void station(Brb3CompassMaininput in, String hoko, String kodo, String kyori) {
        JobUi.type(in, R.id.cps_mainedit1_3, hoko);
        JobUi.type(in, R.id.cps_mainedit1_4, kodo);
        JobUi.type(in, R.id.cps_mainedit1_5, kyori);
        // Moving to the next page records the row. A rejected row comes back as a dialog instead,
        // as CompassTraverseRulesTest shows.
        JobUi.click(in, R.id.pagemovenext);
    }

    /** A1 → A10 (true 90°, 50 m); A9 picked as the join point. The default declination is -7.00. */
    static Brb3CompassMaininput toA10JoinA9(BearAruqPlaceActivity main) {
        Brb3CompassMaininput in = startAtA1(main);
        // Magnetic 97 plus the -7 declination gives true 90, due east, so A10 lands at x 0, y 50.
        station(in, "97.00", "0", "50.000");
        // Switches the join point to free choice; the tap at (40, 50) then picks A9 on the map.
        JobUi.click(in, R.id.endten_free);
        JobUi.tapDoc(main, 40, 50);
        AppTestSupport.idle(1000);
        return in;
    }

    /** 確定 pressed and confirmed. */
    static void commit(BearAruqPlaceActivity main, Brb3CompassMaininput in) {
        JobUi.click(in, R.id.cps_cpskakutei);
        JobUi.press(main, "確定");
        AppTestSupport.idle(1000);
    }

    static void assertAt(ApexFOne a, double x, double y) {
        assertNotNull(a);
        // Allows half a millimetre either way, which matches coordinates checked to three
        // decimals.
        assertEquals(x, a.m_x, 0.0005);
        assertEquals(y, a.m_y, 0.0005);
    }
}
