/*
 * Each test starts the app on its drawing screen with the GNSS option and points the GNSS settings
 * at one source. It then links a channel by number and waits until the position marker leaves its
 * no-position value, Double.MAX_VALUE, before it checks the plane coordinates, the link label
 * under the side icon and the status text. The sources are a loopback NMEA server, the built-in
 * demo, simulated device NMEA and locations through Robolectric's LocationManager shadow, and a
 * paired Bluetooth receiver fed by the test. setUp gives each test a fresh process and tearDown
 * unlinks every channel, so no link carries over into the next test. Every source puts the height
 * on the drawing 1.5 m under the altitude it reports.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zallavan.andaruq.GnssTestSupport.*;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.broadsupport3.AxViewBase3;

// GNSS links started from the side GPS icon, through the GNSS service, to the position on the drawing.
@RunWith(RobolectricTestRunner.class)
public class GnssLinkTest {
    static final double LAT = 35.681236, LON = 139.767125; // Tokyo station, zone 9

    @Before
    public void setUp() throws Exception {
        freshProcess();
    }

    @After
    public void tearDown() {
        unlinkAll();
    }

    /**
     * Compares the marker with the expected point. The degrees go through nmeaDeg before the zone
     * 9 plane conversion, as in every NMEA-fed test, with 2 mm allowed in x and y and 0.5 mm in
     * height.
     */
    static void assertAt(BearAruqPlaceActivity main, double lat, double lon, double z) {
        double[] xy = plane(nmeaDeg(lat), nmeaDeg(lon), 9);
        double[] p = position(main);
        assertEquals(xy[0], p[0], 0.002);
        assertEquals(xy[1], p[1], 0.002);
        assertEquals(z, p[2], 0.0005);
    }

    /**
     * Reads the text under the side GPS icon, which names the linked source: TCPIP for channel 14,
     * DEMO for 2, the built-in label for 0 and BT for 1 in the tests below.
     */
    static String linkLabel(BearAruqPlaceActivity main) {
        return ((TextView) sideIcon(main, R.id.toobtntest_gpsofftext)).getText().toString();
    }

    @Test
    public void e1_tcpipReceiverPositionOnTheDrawing() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS);
        // The server calls its lambda with a running index, and fix builds that index's sentences
        // at LAT, LON with quality 1, 8 satellites and 40 m altitude. try-with-resources closes
        // the server when the test ends.
        try (NmeaServer receiver = new NmeaServer(i -> fix(i, LAT, LON, 1, 8, 40.0))) {
            setGnssBase(main, set -> tcp(set, receiver.port()));
            // connect reports whether channel 14 linked and waitForPosition whether a position
            // reached the marker. Both are asserted, so a failed link stops the test here and not
            // in the coordinate checks.
            assertTrue(connect(main, 14));
            assertTrue(waitForPosition(main));

            assertAt(main, LAT, LON, 38.5); // 40 m less the antenna
            assertEquals("TCPIP", linkLabel(main));
            String shown = AppTestSupport.screenText(main);
            // The status text prints X left-justified in 12 columns with three decimals, so the
            // marker's own x in that same format must appear in it.
            assertTrue(shown, shown.contains(String.format("X: %-12.3f", position(main)[0])));
            assertTrue(shown, shown.contains("衛星数: 8"));
        }
    }

    @Test
    public void e2_disconnectFromTheGpsMenu() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS);
        try (NmeaServer receiver = new NmeaServer(i -> fix(i, LAT, LON, 1, 8, 40.0))) {
            setGnssBase(main, set -> tcp(set, receiver.port()));
            assertTrue(connect(main, 14));
            assertTrue(waitForPosition(main));
            // While the link is up the plain GPS icon is hidden. After the disconnect the off icon
            // is the one hidden.
            assertEquals(View.GONE, sideIcon(main, R.id.toobtntest_gps).getVisibility());

            assertTrue(disconnect(main, 14));
            assertEquals("切断しました", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, sideIcon(main, R.id.toobtntest_gpsoff).getVisibility());
            // An x of Double.MAX_VALUE is the marker's no-position value, the same value every
            // wait in these tests polls against.
            assertEquals(Double.MAX_VALUE, position(main)[0], 0);
            assertFalse(AppTestSupport.screenText(main).contains("衛星数: 8"));
            // Besides the screen, the static link state must also read as not linked.
            assertFalse(JGpsDataStaticGroundS.isLinkBySearchAll());
        }
    }

    @Test
    public void e8_ggaLogOfTheLinkInGnssggaFolder() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS);
        // GGA logging is switched on in the save settings and confirmed before the link starts.
        AxViewBase3 save = openSettings(main, R.id.setteiichiran_savesettei);
        ((CheckBox) save.findViewById(R.id.prop_gpggga_log_makemode)).setChecked(true);
        save.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
        closeSettings(main);
        // Each index moves the latitude up 1e-6 degrees, so successive GGA sentences differ and
        // the log can be checked for order and for distinct entries.
        try (NmeaServer receiver = new NmeaServer(i -> fix(i, LAT + i * 1e-6, LON, 1, 8, 40.0))) {
            setGnssBase(main, set -> tcp(set, receiver.port()));
            assertTrue(connect(main, 14));
            assertTrue(waitForPosition(main));
            // Counts the sentences sent up to the first position. Waiting for more than five more
            // gives the log several fixes before the disconnect.
            int first = receiver.sent;
            assertTrue(pollUntil(() -> receiver.sent > first + 5, 5000));
            assertTrue(disconnect(main, 14));
        }
        // Exactly one log named for channel 14 is expected from this single link.
        File[] logs = new File(AppData.GPSGGALOGFOLDER).listFiles((d, n) -> n.startsWith("gga_ch14_") && n.endsWith(".log"));
        assertEquals(1, logs.length);
        List<String> lines = Files.readAllLines(logs[0].toPath());
        assertTrue(lines.toString(), lines.size() >= 3);
        // each line is a GGA the receiver sent, in the order sent (the link polls its last GGA and RMC, so under load a
        // GGA can be paired with the time of the one before: logged twice, or one skipped)
        int previous = -1;
        for (String line : lines) {
            // In "$GPGGA,hhmmss…" characters 11 and 12 are the seconds. The expected line is
            // rebuilt from those seconds alone, so a match shows the logged line equals a sent
            // sentence character for character.
            int s = Integer.parseInt(line.substring(11, 13)); // seconds of the fix
            assertEquals(fix(s, LAT + s * 1e-6, LON, 1, 8, 40.0).split("\r\n")[0], line);
            // The >= lets one GGA appear twice, as the note above allows, but never lets the log
            // go backwards.
            assertTrue(lines.toString(), s >= previous);
            previous = s;
        }
        // Requiring at least three different lines stops repeats of one GGA from passing as a full
        // log.
        assertTrue(lines.toString(), lines.stream().distinct().count() >= 3);
    }

    @Test
    public void e1_demoSourceWalksFromTokyoStation() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS);
        setGnssBase(main, set -> ((CheckBox) set.findViewById(R.id.prop_gps_DemoModechk)).setChecked(true));
        // Channel 2 with demo mode checked in the GNSS settings.
        assertTrue(connect(main, 2));
        assertTrue(waitForPosition(main));

        // the demo walks 0.7 m north and east a second from 35.681236, 139.767125, at 40 m
        double[] start = plane(LAT, LON, 9);
        double[] p = position(main);
        assertEquals("DEMO", linkLabel(main));
        // The start is taken from the raw degrees, without nmeaDeg. At 0.7 m a second, the window
        // from just under zero to 42 m allows up to 60 s of walking. x and y must grow together
        // within 0.1 m, since the walk goes north and east equally.
        assertTrue(p[0] - start[0] > -0.1 && p[0] - start[0] < 42);
        assertEquals(p[0] - start[0], p[1] - start[1], 0.1);
        // 40 m less the same 1.5 m as the other sources.
        assertEquals(38.5, p[2], 0.0005);
    }

    @Test
    public void e1_deviceGnssNmeaThroughTheLocationService() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS);
        // An empty lambda: the settings are opened and confirmed unchanged before channel 0 is
        // linked.
        setGnssBase(main, set -> { });
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(connect(main, 0));
        int[] tick = {0};
        assertTrue(pollUntil(() -> {
            // Splitting after each CRLF with a lookbehind keeps the terminator on every piece, so
            // each sentence is delivered whole and on its own. tick advances once a round, so
            // every round is a new fix time.
            for (String s : fix(tick[0]++, LAT, LON, 4, 12, 41.0).split("(?<=\r\n)")) {
                shadowOf(lm).simulateNmeaMessage(s, 0);
            }
            return position(main)[0] != Double.MAX_VALUE;
        }, 15000));
        // Quality 4 at 41 m: the point sits at 39.5 m and the status shows FIX.
        assertAt(main, LAT, LON, 39.5);
        assertEquals("内蔵", linkLabel(main));
        assertTrue(AppTestSupport.screenText(main).contains("FIX"));
    }

    @Test
    public void e1_bluetoothReceiverChosenFromThePairedList() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS);
        setGnssBase(main, set -> {
            // Picks the paired device by address and name. The settings screen must then show that
            // address.
            chooseBluetoothReceiver(main, set, "00:11:22:33:44:55", "GNSS-R1");
            assertEquals("00:11:22:33:44:55", ((TextView) set.findViewById(R.id.prop_gps_macadd)).getText().toString());
        });
        assertTrue(connect(main, 1));
        int[] tick = {0};
        assertTrue(pollUntil(() -> {
            // Each round hands the receiver a new fix until one reaches the marker or 15 s pass.
            btReceiverSends(fix(tick[0]++, LAT, LON, 5, 10, 42.0));
            return position(main)[0] != Double.MAX_VALUE;
        }, 15000));
        // Quality 5 at 42 m: the height is 40.5 m and the status shows FLT.
        assertAt(main, LAT, LON, 40.5);
        assertEquals("BT", linkLabel(main));
        assertTrue(AppTestSupport.screenText(main).contains("FLT"));
    }

    @Test
    public void e1_trimbleMobileManagerPositionsAsDeviceLocations() throws Exception {
        // The option flags are OR'd, so both GNSS and TMM are on.
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS | OP_TMM);
        setGnssBase(main, set -> ((CheckBox) set.findViewById(R.id.prop_gps_tmmmode)).setChecked(true));
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(connect(main, 17));
        // Location times start from a fixed millisecond value and grow by 1000 each round, so
        // every simulated location is one second newer than the last.
        long[] t = {1797217200000L};
        assertTrue(pollUntil(() -> {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(LAT);
            l.setLongitude(LON);
            l.setAltitude(43.0);
            l.setAccuracy(0.02f);
            l.setTime(t[0] += 1000);
            Bundle extras = new Bundle();
            // The satellites extra, 14, is the count the status text must show.
            extras.putInt("satellites", 14);
            l.setExtras(extras);
            shadowOf(lm).simulateLocation(l);
            return position(main)[0] != Double.MAX_VALUE;
        }, 15000));
        // No nmeaDeg here: locations arrive as doubles, not as NMEA text, so the expected point
        // comes straight from the degrees.
        double[] xy = plane(LAT, LON, 9);
        assertEquals(xy[0], position(main)[0], 0.002);
        assertEquals(xy[1], position(main)[1], 0.002);
        // 43 m less 1.5 m.
        assertEquals(41.5, position(main)[2], 0.0005);
        assertTrue(AppTestSupport.screenText(main).contains("衛星数: 14"));
    }

    @Test
    public void lostFixClearsThePositionAndSaysNoGps() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(OP_GNSS);
        boolean[] lost = {false};
        // The lambda reads lost for every sentence, so setting it mid-test switches the stream to
        // a GGA with quality 0 and no position. Its time is hour 03, minutes i/60%60 and seconds
        // i%60; index 75, for example, gives 030115.00.
        try (NmeaServer receiver = new NmeaServer(i -> lost[0]
                ? nmea(String.format("GPGGA,03%02d%02d.00,,,,,0,00,99.9,,M,,M,,", i / 60 % 60, i % 60)) // no fix
                : fix(i + 1, LAT, LON, 1, 8, 40.0))) {
            setGnssBase(main, set -> tcp(set, receiver.port()));
            assertTrue(connect(main, 14));
            assertTrue(waitForPosition(main));

            lost[0] = true;
            // Allows up to 10 s for the app to clear the marker once only no-fix sentences arrive.
            assertTrue(pollUntil(() -> position(main)[0] == Double.MAX_VALUE, 10000));
            assertTrue(AppTestSupport.screenText(main).contains("No GPS"));
            assertEquals("no gps", ShadowToast.getTextOfLatestToast());
            assertEquals(1, JGpsDataStaticGroundS.GetStatus(14)); // still linked, waiting for a fix
        }
    }
}
