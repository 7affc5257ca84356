/*
 * Checks that the satellite sky view counts and plots satellites per system from GSV sentences
 * sent by a loopback receiver. setUp first sets the zone 9 base settings with the TCP link, then
 * links and waits for a position. Only then does the test open the sky view from the GPS menu.
 * Every 100 ms tick sends a fix followed by the same GSV block, so the view always has all seven
 * satellites. The test reads the view's text, renders its plot into a bitmap to check one pixel,
 * then toggles GLONASS off.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.GnssTestSupport.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3SvsPosview2022;

// The satellite sky view, drawn from the receiver's GSV sentences (GPS menu → 衛星配置).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the view stacks its panels above the sky plot
public class GnssSkyViewTest {
    /** four GPS satellites and one QZSS (id 195) in $GPGSV, two GLONASS in $GLGSV; one GPS satellite has no SNR */
    static final String GSV = nmea("GPGSV,2,1,05,05,62,045,44,13,48,200,42,18,71,280,46,24,40,020,")
            + nmea("GPGSV,2,2,05,195,80,170,47") + nmea("GLGSV,1,1,02,70,35,110,40,81,20,300,36");

    /**
     * Created fresh in setUp after freshProcess, so each test has its own activity.
     */
    BearAruqPlaceActivity main;
    NmeaServer receiver;

    @Before
    public void setUp() throws Exception {
        freshProcess();
        main = AppTestSupport.startOnCadScreen(OP_GNSS);
        // Each tick sends GGA and RMC for the Tokyo-area fix with quality 4, 12 satellites and 40
        // m altitude, then the GSV block.
        receiver = new NmeaServer(i -> fix(i + 1, 35.681236, 139.767125, 4, 12, 40.0) + GSV);
        setGnssBase(main, set -> tcp(set, receiver.port()));
        // Both waits fail the setup rather than the test when the link or first position does not
        // come within 15 s.
        assertTrue(connect(main, 14));
        assertTrue(waitForPosition(main));
    }

    @After
    public void tearDown() throws Exception {
        unlinkAll();
        receiver.close();
    }

    @Test
    public void e7_skyViewCountsAndPlotsTheSatellitesOfEachSystem() throws Exception {
        openGpsMenu(main).findViewById(R.id.traceflic_svsposwin).performClick();
        // Waits up to 5 s for the sky view to be current and to report 7 satellites with all 7
        // shown: four GPS, one QZSS and two GLONASS.
        assertTrue(pollUntil(() -> main.m_axBroad3Change.GetCurrentView() instanceof Brb3SvsPosview2022
                && AppTestSupport.screenText(main).contains("衛星数:7 (表示7)"), 5000));
        String shown = AppTestSupport.screenText(main);
        // Each system's caption is followed on the next line by its count; Galileo has no
        // sentences, so its count is 0.
        assertTrue(shown, shown.contains("GPS\n4") && shown.contains("GLO\n2") && shown.contains("QZS\n1") && shown.contains("GAL\n0"));
        // "使用衛星:12" and "HDOP:0.9" come from the svs argument and the fixed HDOP field of each
        // GGA.
        assertTrue(shown, shown.contains("FIX  使用衛星:12  HDOP:0.9"));
        // Writes the screen to a PNG under target for inspection; nothing is asserted on the file.
        AppTestSupport.screenshot(main, new File("target/gnss-skyview.png"));

        AxViewBase3 sky = main.m_axBroad3Change.GetCurrentView();
        View plot = ((ViewGroup) sky.findViewById(R.id.svs_skyprop_main)).getChildAt(0);
        // A bitmap of the plot's laid-out size; drawing into it renders the plot without touching
        // the screen.
        Bitmap drawn = Bitmap.createBitmap(plot.getWidth(), plot.getHeight(), Bitmap.Config.ARGB_8888);
        plot.draw(new Canvas(drawn));
        // QZSS 195 is 10 degrees off the zenith: its (orange) dot covers the centre of the sky
        assertEquals(Color.rgb(240, 150, 0), drawn.getPixel(plot.getWidth() / 2, plot.getHeight() / 2));

        sky.findViewById(R.id.brsvspos_glo_count_toggle_button).performClick(); // GLONASS off
        // With GLONASS hidden, the total stays 7 while the shown count drops by its two satellites
        // to 5.
        assertTrue(pollUntil(() -> AppTestSupport.screenText(main).contains("衛星数:7 (表示5)"), 3000));
    }
}
