/*
 * Test helpers that let the GNSS tests run the app's GNSS service under Robolectric against
 * receivers the test itself controls. NmeaServer feeds NMEA text built by nmea and fix over a
 * loopback socket, or the Bluetooth helpers write to and read from the linked socket. Robolectric
 * only records service intents, so pollUntil calls deliverServiceIntents each step; it builds the
 * service from the first intent and counts start ids in shared static state. freshProcess must run
 * before each test's activity starts, and unlinkAll at teardown. plane gives expected plane
 * rectangular coordinates to compare with the app's position.
 */
package zallavan.andaruq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntFunction;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import selleNo.bearuqGps.BlueToothListActivity;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.broadsupport3.AxViewBase3;

// GNSS test helpers: NMEA made by the test, a loopback NMEA server, the GNSS service driven from the intents the app starts.
public final class GnssTestSupport {
    public static final int OP_GNSS = 0x80; // op1 bit0 (the top bit of the byte)
    public static final int OP_TMM = 0x04;  // op1 bit5

    /**
     * Built lazily by deliverServiceIntents, stopped through unlinkAll and forgotten by
     * freshProcess; null means no GNSS intent has been handed over yet.
     */
    private static ServiceController<JGPSLogerService> service;
    /**
     * Grows by one for every start command, so each command in a test gets a distinct start id.
     */
    private static int startId;

    private GnssTestSupport() {
    }

    /** A fresh process: the GNSS service's parts and the per-link states are made anew (the test JVM keeps statics). */
    public static void freshProcess() throws Exception {
        // Each named static of the service is nulled by reflection; a renamed field makes
        // getDeclaredField throw NoSuchFieldException and fails the test's setup.
        for (String name : new String[] {"m_ServiceInnerGPS", "m_ServiceDemoGPS", "m_ServiceInnerSpetraGPS", "m_ServiceInnerTmmGPS",
                "m_ServiceTCPIPGPS", "m_ServiceNtripGPS", "m_ServiceBT_GPS", "m_rtcmTenso_tcpip2bt", "m_rtcmTenso_ntrip2bt"}) {
            Field f = JGPSLogerService.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        Field map = JGpsDataStaticGroundS.class.getDeclaredField("m_GpsDataStaticGround");
        map.setAccessible(true);
        // The per-link state map is cleared while holding the map's own monitor.
        synchronized (map.get(null)) {
            ((Map<?, ?>) map.get(null)).clear();
        }
        service = null;
        startId = 0;
        // a new process has no document open yet (else the main activity takes the "restored after an OS stop" path)
        AppBearuqApplication.m_xOperationalHandling = 0;
        AppBearuqApplication.m_BackupHyouzidat = null;
        // FileProvider keeps the storage roots it first saw; each test has its own storage folder
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        synchronized (roots.get(null)) {
            ((Map<?, ?>) roots.get(null)).clear();
        }
        if (AppBearuqApplication.m_wLLChannellGGALog != null) {
            // The save thread is ended before the reference is dropped, so the log from one test
            // does not keep running into the next.
            AppBearuqApplication.m_wLLChannellGGALog.EndSaveThread();
            AppBearuqApplication.m_wLLChannellGGALog = null;
        }
    }

    /** Test teardown: every link the service holds is unlinked, so no receiver thread outlives the test. */
    public static void unlinkAll() {
        // Nothing to unlink when no GNSS intent was delivered during the test.
        if (service == null) {
            return;
        }
        for (String mode : new String[] {"unlinktcpipgps", "DEMOunlink", "unlink", "unlink2", "unlinkTMM", "unlinktenso_rtcm_tcpip2bt"}) {
            Intent it = new Intent(RuntimeEnvironment.getApplication(), JGPSLogerService.class).putExtra("usemodeOption", mode);
            // Every unlink mode is sent whether or not its link was used.
            service.withIntent(it).startCommand(0, ++startId);
        }
    }

    /** Clicks the button with this text in the activity's open dialogs. */
    public static void clickDialogButton(android.app.Activity activity, String text) {
        // Dialogs are searched in the order shownDialogs returns them, and only the first matching
        // button is clicked.
        for (Dialog d : AppTestSupport.shownDialogs(activity)) {
            View b = findButton(d.getWindow().getDecorView(), text);
            if (b != null) {
                b.performClick();
                AppTestSupport.idle(200);
                return;
            }
        }
        // The failure message carries the whole screen text so a missing or differently worded
        // button can be seen.
        throw new AssertionError("no dialog button " + text + " in\n" + AppTestSupport.screenText(activity));
    }

    /**
     * Depth-first search for a Button whose text is exactly the given text and that isShown, which
     * also needs every ancestor visible, so hidden copies are skipped.
     */
    static View findButton(View v, String text) {
        if (v instanceof android.widget.Button && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findButton(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The GPS menu (the side GPS-off icon while linked). */
    public static AxViewBase3 openGpsMenu(BearAruqPlaceActivity main) {
        // While linked, the side GPS-off icon opens the menu; the floating view is then fetched by
        // its class name and the key "gpsMenu".
        sideIcon(main, R.id.toobtntest_gpsoff).performClick();
        AppTestSupport.idle(500);
        return Brb3MainCadScreen.m_baseFloating.GetInterManageView(zallavan.broadsupport3.floatingTest.Br3popupGpsMenu.class.getName(), "gpsMenu");
    }

    /** GPS menu → 切断 → はい; true once the link reports down and the GPS icon is back. */
    public static boolean disconnect(BearAruqPlaceActivity main, int linkKind) throws InterruptedException {
        openGpsMenu(main).findViewById(R.id.traceflic_gps_unlink).performClick();
        AppTestSupport.idle(200);
        clickDialogButton(main, "はい");
        // Waits up to 15 s for the link kind's status to be 0 and the connect icon to be visible
        // again.
        return pollUntil(() -> JGpsDataStaticGroundS.GetStatus(linkKind) == 0 && sideIcon(main, R.id.toobtntest_gps).getVisibility() == View.VISIBLE, 15000);
    }

    /** "$" + body + "*" + XOR checksum + CRLF */
    public static String nmea(String body) {
        // The checksum XORs every character of the body, which is everything between "$" and "*";
        // for the body "A" it is 0x41, giving "$A*41\r\n".
        int x = 0;
        for (char c : body.toCharArray()) {
            x ^= c;
        }
        return String.format("$%s*%02X\r\n", body, x);
    }

    /**
     * Degrees and decimal minutes as NMEA writes them: width digits of whole degrees, then minutes
     * padded to nine characters with six decimals. For example, 36.5 with width 2 gives
     * "3630.000000" and 138.5 with width 3 gives "13830.000000".
     */
    static String dm(double deg, int width) {
        int d = (int) Math.floor(Math.abs(deg));
        double m = (Math.abs(deg) - d) * 60.0;
        return String.format("%0" + width + "d%09.6f", d, m);
    }

    /** GGA + RMC of one fix; second s of 03:00 UTC on 15 Dec 2026. */
    public static String fix(int s, double lat, double lon, int quality, int svs, double alt) {
        // s = 75 gives minute 1, second 15, "030115.00"; from s = 3600 the minutes wrap back to
        // 00.
        String time = String.format("03%02d%02d.00", (s / 60) % 60, s % 60);
        String gga = nmea(String.format("GPGGA,%s,%s,N,%s,E,%d,%02d,0.9,%.3f,M,36.700,M,,", time, dm(lat, 2), dm(lon, 3), quality, svs, alt));
        // The RMC status is "V" only when the quality is 0, and "A" for any fix.
        String rmc = nmea(String.format("GPRMC,%s,%s,%s,N,%s,E,,,151226,,,A", time, quality == 0 ? "V" : "A", dm(lat, 2), dm(lon, 3)));
        return gga + rmc;
    }

    /** The latitude/longitude as the NMEA carries it (to 1e-6 minute). */
    public static double nmeaDeg(double deg) {
        // Always width 3, so the first three characters are the whole degrees and the rest the
        // minutes rounded to six decimals, the same rounding the NMEA text carries.
        String s = dm(deg, 3);
        return Integer.parseInt(s.substring(0, 3)) + Double.parseDouble(s.substring(3)) / 60.0;
    }

    /** A GNSS receiver on loopback: sends the text of tick i every 100 ms to each client. */
    public static final class NmeaServer implements AutoCloseable {
        /**
         * Port 0 lets the system pick a free port, backlog 5, bound to loopback only; port() reads
         * the chosen one.
         */
        public final ServerSocket socket;
        private final IntFunction<String> feed;
        private final int intervalMs;
        /**
         * Index of the last tick handled for the current client, written by the feed thread and
         * read by tests, hence volatile.
         */
        public volatile int sent;

        public NmeaServer(IntFunction<String> feed) throws Exception {
            this(feed, 100);
        }

        public NmeaServer(IntFunction<String> feed, int intervalMs) throws Exception {
            this.feed = feed;
            this.intervalMs = intervalMs;
            socket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
            Thread t = new Thread(this::serve, "nmea-server");
            // Daemon, so a server a test forgot to close does not keep the JVM alive.
            t.setDaemon(true);
            t.start();
        }

        public int port() {
            return socket.getLocalPort();
        }

        private void serve() {
            while (!socket.isClosed()) {
                // Serves one client at a time, and each new client starts again at tick 0.
                try (Socket s = socket.accept()) {
                    OutputStream out = s.getOutputStream();
                    for (int i = 0; !socket.isClosed(); i++) {
                        String text = feed.apply(i);
                        // A null text from the feed sends nothing that tick, but the tick still
                        // counts and still waits the interval.
                        if (text != null) {
                            out.write(text.getBytes("US-ASCII"));
                            out.flush();
                        }
                        sent = i;
                        Thread.sleep(intervalMs);
                    }
                } catch (Exception e) {
                    // the client went away
                }
            }
        }

        @Override
        public void close() throws Exception {
            // Closing the socket makes a blocked accept or the next loop check end the feed
            // thread.
            socket.close();
        }
    }

    /** Hands every intent the app started for the GNSS service to that service (created from the first one). */
    public static JGPSLogerService deliverServiceIntents() {
        List<Intent> intents = new ArrayList<>();
        // Drains every started-service intent; those for other components are taken off the queue
        // and dropped.
        for (Intent it; (it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (it.getComponent() != null && it.getComponent().getClassName().equals(JGPSLogerService.class.getName())) {
                intents.add(it);
            }
        }
        for (Intent it : intents) {
            if (service == null) {
                // The first GNSS intent creates the service, and every intent, the first included,
                // is then delivered as a start command.
                service = Robolectric.buildService(JGPSLogerService.class, it).create();
            }
            service.withIntent(it).startCommand(0, ++startId);
        }
        // Null while no GNSS intent has ever been delivered.
        return service == null ? null : service.get();
    }

    /** Runs the main looper in 50 ms steps (the receiver threads run in real time beside it) until the condition holds. */
    public static boolean pollUntil(BooleanSupplier condition, int maxMillis) throws InterruptedException {
        // Each 50 ms step delivers pending service intents, tests the condition, runs the main
        // looper for 50 ms, then sleeps 50 ms so the real-time receiver threads can move on. 15000
        // gives 300 steps, and a maxMillis of 0 or less checks only once.
        for (int t = 0; t < maxMillis; t += 50) {
            deliverServiceIntents();
            if (condition.getAsBoolean()) {
                return true;
            }
            AppTestSupport.idle(50);
            Thread.sleep(50);
        }
        // A last delivery and check after the final sleep, so a condition that became true during
        // it still counts.
        deliverServiceIntents();
        return condition.getAsBoolean();
    }

    public static View sideIcon(BearAruqPlaceActivity main, int id) {
        return main.GetCadScreenFromBroad2().m_sideIconFlipper.getIconView().findViewById(id);
    }

    /** The side GPS icon, then the service the app starts; true once the link kind reports connected. */
    public static boolean connect(BearAruqPlaceActivity main, int linkKind) throws InterruptedException {
        sideIcon(main, R.id.toobtntest_gps).performClick();
        AppTestSupport.idle(100);
        // Up to 15 s for the given link kind to report status 1.
        return pollUntil(() -> JGpsDataStaticGroundS.GetStatus(linkKind) == 1, 15000);
    }

    /** Waits for the first position on the drawing (the walking marker's plane coordinates). */
    public static boolean waitForPosition(BearAruqPlaceActivity main) throws InterruptedException {
        // The marker's x stays Double.MAX_VALUE until the first position reaches the drawing.
        return pollUntil(() -> main.m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x != Double.MAX_VALUE, 15000);
    }

    /** The settings hub (gear icon) then one of its rows; returns the screen it opened. */
    public static AxViewBase3 openSettings(BearAruqPlaceActivity main, int rowId) {
        main.findViewById(R.id.icon_haguruma2025).performClick();
        AppTestSupport.idle(500);
        // The row is looked up in the hub shown after the gear click, and the screen it opened is
        // read after a longer idle.
        main.m_axBroad3Change.GetCurrentView().findViewById(rowId).performClick();
        AppTestSupport.idle(1000);
        return main.m_axBroad3Change.GetCurrentView();
    }

    /** Closes the settings hub (the gear icon again), back on the CAD screen. */
    public static void closeSettings(BearAruqPlaceActivity main) {
        main.findViewById(R.id.icon_haguruma2025).performClick();
        AppTestSupport.idle(500);
    }

    /** Picks the row with this text in the menu (a context menu or list dialog) shown last. */
    public static void pickFromShownMenu(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Handles both AlertDialog classes; any other latest dialog fails the cast.
        ListView list = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView()
                : ((android.app.AlertDialog) d).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Exact match on the row's string, while pickSpinner matches a prefix; the first
            // matching row wins.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                AppTestSupport.idle(300);
                return;
            }
        }
        throw new AssertionError("no menu row " + text);
    }

    /** Taps a spinner button and picks the row whose caption starts with the given text. */
    public static void pickSpinner(View button, String caption) {
        button.performClick();
        AppTestSupport.idle(300);
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView()
                : ((android.app.AlertDialog) d).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Prefix match, since rows carry more text after the caption the test passes.
            if (String.valueOf(list.getAdapter().getItem(i)).startsWith(caption)) {
                list.performItemClick(null, i, i);
                AppTestSupport.idle(300);
                return;
            }
        }
        throw new AssertionError("no row " + caption);
    }

    public static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The GNSS base settings as a user sets them: zone 9, no geoid, antenna 1.5 m, bearings as typed, then the source. */
    public static void setGnssBase(BearAruqPlaceActivity main, Consumer<AxViewBase3> source) {
        AxViewBase3 set = openSettings(main, R.id.setteiichiran_gps_1);
        pickSpinner(set.findViewById(R.id.cps_19kei_dispspinner_a), "9系");
        pickSpinner(set.findViewById(R.id.gpskaisen_jeoid_select_a), "使用しない");
        setText(set, R.id.gps_antenaHeight, "1.500");
        // "0.00" also means no leftover correction from a value another test set.
        setText(set, R.id.prop_gps_makita_offset, "0.00"); // no true-north correction of typed bearings
        // The source step fills in the link fields after the shared values and before OK saves
        // them all together.
        source.accept(set);
        set.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
        closeSettings(main);
    }

    public static void tcp(AxViewBase3 set, int port) {
        ((CheckBox) set.findViewById(R.id.prop_gps_tcpipyusen)).setChecked(true);
        setText(set, R.id.tcpip_lingkgps_ipaddress, "127.0.0.1");
        setText(set, R.id.tcpip_lingkgps_port, String.valueOf(port));
    }

    /**
     * A receiver paired on the device (Bluetooth on), chosen in the GNSS base settings through the paired-device list the
     * settings open (the list activity is built from the intent the app started, its result handed back to the app).
     */
    public static void chooseBluetoothReceiver(BearAruqPlaceActivity main, AxViewBase3 set, String mac, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is switched on and has exactly one bonded device, so the list the settings
        // open has one receiver row.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice receiver = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(receiver).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(receiver));

        set.findViewById(R.id.prop_gps_bt_select).performClick();
        AppTestSupport.idle(200);
        // The settings start the list activity for a result; its intent is taken from the main
        // activity's started queue and used to build the list here.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<BlueToothListActivity> list = Robolectric.buildActivity(BlueToothListActivity.class, pick).setup();
        ListView rows = (ListView) ((android.view.ViewGroup) list.get().findViewById(android.R.id.content)).getChildAt(0);
        // Row 1 must show the receiver's name, otherwise the test stops before choosing anything.
        if (!name.contentEquals(((TextView) rows.getAdapter().getView(1, null, rows).findViewById(android.R.id.text1)).getText())) {
            throw new AssertionError("the paired list does not show " + name);
        }
        rows.performItemClick(null, 1, 1); // row 0 is the caption
        // The list activity's result code and intent are passed back to the main activity as if
        // the list had returned.
        shadowOf(main).receiveResult(pick, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        AppTestSupport.idle(200);
    }

    /** The linked Bluetooth receiver's socket (Robolectric's stand-in socket that the app's link opened). */
    public static BluetoothSocket btSocket() {
        // Only valid after a Bluetooth link was made; the socket is the one the service's
        // Bluetooth part opened.
        return JGPSLogerService.m_ServiceBT_GPS.GetBtService().getBTSocket();
    }

    /** The Bluetooth receiver sends these bytes to the app. */
    public static void btReceiverSends(String text) {
        try {
            // Bytes written to the feeder show up on the socket's input stream for the app to
            // read.
            shadowOf(btSocket()).getInputStreamFeeder().write(text.getBytes("US-ASCII"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What the app has written to the Bluetooth receiver so far (read without blocking). */
    public static byte[] btReceiverGot() {
        try {
            java.io.InputStream sink = shadowOf(btSocket()).getOutputStreamSink();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // Reads only while available() is above zero, so it never blocks; the bytes are
            // consumed, and a later call returns only what came after.
            while (sink.available() > 0) {
                out.write(sink.read());
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static double[] position(BearAruqPlaceActivity main) {
        // The walking marker's plane coordinates x, y, z as the drawing holds them, compared with
        // values from plane and the expected height.
        return new double[] {main.m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x, main.m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y,
                main.m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.z};
    }

    public static Brb3MainCadScreen cad(BearAruqPlaceActivity main) {
        return main.GetCadScreenFromBroad2();
    }

    // ---- plane rectangular coordinates (GRS80, Gauss-Krüger after Kawase 2011), for expected values ----
    /** Zone origins (lat, lon in degrees) of zones 1..19. */
    static final double[][] ZONE = {
            {33, 129.5}, {33, 131}, {36, 132 + 1 / 6.0}, {33, 133.5}, {36, 134 + 1 / 3.0}, {36, 136}, {36, 137 + 1 / 6.0},
            {36, 138.5}, {36, 139 + 5 / 6.0}, {40, 140 + 5 / 6.0}, {44, 140.25}, {44, 142.25}, {44, 144.25}, {26, 142},
            {26, 127.5}, {26, 124}, {26, 131}, {20, 136}, {26, 154}};

    /** {X (north), Y (east)} in metres of lat/lon in zone (1..19). */
    public static double[] plane(double latDeg, double lonDeg, int zone) {
        // GRS80 semi-major axis and flattening with the plane system's scale factor 0.9999; n is
        // the third flattening.
        double a = 6378137.0, f = 1 / 298.257222101, m0 = 0.9999;
        double n = f / (2 - f);
        double[] A = {1 + n * n / 4 + Math.pow(n, 4) / 64, -1.5 * (n - Math.pow(n, 3) / 8 - Math.pow(n, 5) / 64),
                15.0 / 16 * (n * n - Math.pow(n, 4) / 4), -35.0 / 48 * (Math.pow(n, 3) - 5.0 / 16 * Math.pow(n, 5)),
                315.0 / 512 * Math.pow(n, 4), -693.0 / 1280 * Math.pow(n, 5)};
        double[] al = {0, n / 2 - 2.0 / 3 * n * n + 5.0 / 16 * Math.pow(n, 3) + 41.0 / 180 * Math.pow(n, 4) - 127.0 / 288 * Math.pow(n, 5),
                13.0 / 48 * n * n - 3.0 / 5 * Math.pow(n, 3) + 557.0 / 1440 * Math.pow(n, 4) + 281.0 / 630 * Math.pow(n, 5),
                61.0 / 240 * Math.pow(n, 3) - 103.0 / 140 * Math.pow(n, 4) + 15061.0 / 26880 * Math.pow(n, 5),
                49561.0 / 161280 * Math.pow(n, 4) - 179.0 / 168 * Math.pow(n, 5), 34729.0 / 80640 * Math.pow(n, 5)};
        double phi = Math.toRadians(latDeg), lam = Math.toRadians(lonDeg);
        // A zone outside 1..19 throws ArrayIndexOutOfBoundsException.
        double phi0 = Math.toRadians(ZONE[zone - 1][0]), lam0 = Math.toRadians(ZONE[zone - 1][1]);
        // s0 is the scaled meridian arc from the equator to the zone origin's latitude, later
        // taken off so X is measured from the origin.
        double s0 = A[0] * phi0;
        for (int j = 1; j <= 5; j++) {
            s0 += A[j] * Math.sin(2 * j * phi0);
        }
        s0 *= m0 * a / (1 + n);
        // abar scales the series result to metres.
        double abar = m0 * a / (1 + n) * A[0];
        double k = 2 * Math.sqrt(n) / (1 + n);
        // t is the hyperbolic tangent of the conformal latitude.
        double t = Math.sinh(atanh(Math.sin(phi)) - k * atanh(k * Math.sin(phi)));
        double tb = Math.sqrt(1 + t * t);
        // xi and eta are the spherical coordinates relative to the central meridian; on that
        // meridian sin(0) makes eta 0, so Y comes out 0.
        double xi = Math.atan2(t, Math.cos(lam - lam0)), eta = atanh(Math.sin(lam - lam0) / tb);
        double x = xi, y = eta;
        for (int j = 1; j <= 5; j++) {
            x += al[j] * Math.sin(2 * j * xi) * Math.cosh(2 * j * eta);
            y += al[j] * Math.cos(2 * j * xi) * Math.sinh(2 * j * eta);
        }
        // At the zone origin, abar times x equals s0, so X is 0 as well; the settings test expects
        // both to be 0.
        return new double[] {abar * x - s0, abar * y};
    }

    static double atanh(double v) {
        // Defined for |v| < 1, where v = ±1 gives an infinite result.
        return 0.5 * Math.log((1 + v) / (1 - v));
    }
}
