/*
 * Checks that the GNSS base settings are written so that a simulated restart reads them back, and
 * that the apply button of the acquisition settings stores its count and leaves that screen. Each
 * test starts from freshProcess and links over TCP to a loopback NmeaServer that repeats one fix
 * at the zone 8 origin. The settings views are driven through the GnssTestSupport helpers.
 * Teardown unlinks every service link before the server socket closes.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.GnssTestSupport.*;

import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3PropGpsIppanSet;

// The GNSS base settings kept across a restart and used for the position (plane zone, antenna height).
@RunWith(RobolectricTestRunner.class)
public class GnssSettingsTest {
    /**
     * The feed maps tick i to fix second i + 1, so the NMEA clock moves one second per tick while
     * ticks are 100 ms apart in real time.
     */
    NmeaServer receiver;

    @Before
    public void setUp() throws Exception {
        // Runs before any activity starts, so service parts and per-link states left by an earlier
        // test in the same JVM cannot leak into this one.
        freshProcess();
        // the receiver stands on the origin of zone 8 (36°N, 138°30'E), 50 m up
        receiver = new NmeaServer(i -> fix(i + 1, 36.0, 138.5, 4, 12, 50.0));
    }

    @After
    public void tearDown() throws Exception {
        // unlinkAll sends the unlink intents while the server is still up; close() then stops the
        // feed thread's accept loop.
        unlinkAll();
        receiver.close();
    }

    /**
     * Reads the shown caption of any TextView, including the spinner button, whose text is the
     * picked row.
     */
    static String text(AxViewBase3 v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void e9_zoneAndAntennaKeptAfterARestartAndUsedForThePosition() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS);
        AxViewBase3 set = openSettings(main, R.id.setteiichiran_gps_1);
        // Zone 8 is picked so that the receiver, standing on that zone's origin, should come out
        // at plane X = Y = 0.
        pickSpinner(set.findViewById(R.id.cps_19kei_dispspinner_a), "8系");
        // No geoid, so the expected height depends only on the GGA altitude and the antenna
        // height.
        pickSpinner(set.findViewById(R.id.gpskaisen_jeoid_select_a), "使用しない");
        setText(set, R.id.gps_antenaHeight, "2.000");
        tcp(set, receiver.port());
        // OK saves the settings; the 500 ms idle lets the main looper finish the save before the
        // hub closes.
        set.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
        closeSettings(main);

        // a new process: the settings come back from the data folder's aruqConfig.bin
        AppData.m_Configsys.Clear();
        // Clearing the config and then calling freshProcess puts the second start on the same
        // footing as the first.
        freshProcess();
        main = AppTestSupport.startOnCadScreen(OP_GNSS);
        set = openSettings(main, R.id.setteiichiran_gps_1);
        // startsWith because the caption may carry more text after the zone mark.
        assertTrue(text(set, R.id.cps_19kei_dispspinner_a).startsWith("8系"));
        assertEquals("2.000", text(set, R.id.gps_antenaHeight));
        assertTrue(((CheckBox) set.findViewById(R.id.prop_gps_tcpipyusen)).isChecked());
        assertEquals(String.valueOf(receiver.port()), text(set, R.id.tcpip_lingkgps_port));
        set.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
        closeSettings(main);

        // connect waits up to 15 s for GetStatus(14) to report 1.
        assertTrue(connect(main, 14));
        assertTrue(waitForPosition(main));
        double[] p = position(main);
        // At the zone origin both plane coordinates are zero, checked to half a millimetre.
        assertEquals(0.0, p[0], 0.0005);
        assertEquals(0.0, p[1], 0.0005);
        // 48.0 is the 50 m altitude less the 2.000 m antenna height, with the GGA's 36.700
        // separation not applied.
        assertEquals(48.0, p[2], 0.0005);
        assertTrue(AppTestSupport.screenText(main).contains("8系"));
    }

    @Test
    public void e9_applyButtonSavesTheAcquisitionSettings() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS);
        // The second settings row opens the acquisition screen; the instanceof check proves the
        // right one came up.
        AxViewBase3 set = openSettings(main, R.id.setteiichiran_gps_2);
        assertTrue(set instanceof Brb3PropGpsIppanSet);
        setText(set, R.id.gps_ippan_heikincount, "7");
        set.findViewById(R.id.idok_after).performClick(); // 適用
        AppTestSupport.idle(500);

        // The "7" typed as text comes back as the int 7 under this key, so the apply button wrote
        // it to the config.
        assertEquals(7, AppData.m_Configsys.GetPropInt("pmpropa_limit"));
        // After applying, the current view is no longer the acquisition screen.
        assertFalse(main.m_axBroad3Change.GetCurrentView() instanceof Brb3PropGpsIppanSet);
    }
}
