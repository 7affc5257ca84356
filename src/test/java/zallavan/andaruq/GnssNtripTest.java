/*
 * Before each test a Bluetooth receiver is chosen and linked on channel 1 until it has a position,
 * so the relay has a receiver to send to. A loopback Caster thread plays the NTRIP side: it checks
 * the GET line and Basic authorization, answers ICY 200 OK, reads one GGA line and then sends
 * three RTCM3-framed messages. The test writes the account CSV with the caster's port, imports it
 * through the NTRIP settings and starts the relay. It then keeps the receiver sending GGA while
 * collecting the bytes the receiver was handed. A refused account and a blank CSV line are checked
 * as well.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.GnssTestSupport.*;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zallavan.aruq2017.control3.GridViewRakuHA;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3PropNtripUserset;

// Correction relay — the NTRIP client asks a caster on loopback (account from MyARUQ/ntrip_data.csv) and hands its
// RTCM bytes on to the linked Bluetooth receiver.
@RunWith(RobolectricTestRunner.class)
public class GnssNtripTest {
    static final double LAT = 35.681236, LON = 139.767125;
    /** three RTCM3-framed messages (0xD3, length, payload, 3-byte CRC stand-in) */
    static final byte[][] RTCM = {frame(1005, 19), frame(1077, 40), frame(1087, 33)};

    /**
     * 0xD3, then the length across f[1] and f[2], then the 12-bit type across f[3] and the top
     * nibble of f[4], len + 6 bytes in all. For 1005 that gives f[3] = 0x3E and f[4] = 0xD0, and
     * the three frames are 25, 46 and 39 bytes long. Every byte from index 5 on is (i * 37 + type)
     * cut to a byte, so each message's content differs.
     */
    static byte[] frame(int type, int len) {
        byte[] f = new byte[len + 6];
        f[0] = (byte) 0xD3;
        f[1] = (byte) (len >> 8);
        f[2] = (byte) len;
        f[3] = (byte) (type >> 4);
        f[4] = (byte) (type << 4);
        for (int i = 5; i < f.length; i++) {
            f[i] = (byte) (i * 37 + type);
        }
        return f;
    }

    /** An NTRIP caster on loopback: one mount point, one account; sends the RTCM once the rover has sent its GGA (VRS). */
    static final class Caster implements AutoCloseable {
        final ServerSocket socket;
        /**
         * Volatile because the caster thread writes these fields and the test thread reads them.
         */
        volatile String request = "";
        volatile String gga = "";

        Caster(String mount, String user, String pass) throws Exception {
            // Port 0 takes any free port, bound to loopback only. Tests read it back through
            // getLocalPort.
            socket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
            // Serves a single connection: accept runs once and the socket closes when the block
            // ends.
            Thread t = new Thread(() -> {
                try (Socket s = socket.accept()) {
                    InputStream in = s.getInputStream();
                    OutputStream out = s.getOutputStream();
                    StringBuilder head = new StringBuilder();
                    // Reads one byte at a time up to the blank line ending the headers, so nothing
                    // after them is consumed.
                    while (!head.toString().endsWith("\r\n\r\n")) {
                        head.append((char) in.read());
                    }
                    request = head.toString();
                    String auth = "Authorization: Basic " + Base64.getEncoder().encodeToString((user + ":" + pass).getBytes("US-ASCII"));
                    // The mount in the request line and the exact Authorization line must both
                    // match. Otherwise the caster answers 401 and returns without reading a GGA,
                    // so gga stays empty.
                    if (!request.startsWith("GET /" + mount + " ") || !request.contains(auth + "\r\n")) {
                        out.write("HTTP/1.0 401 Unauthorized\r\n\r\n".getBytes("US-ASCII"));
                        return;
                    }
                    // Flushed before reading, so the rover receives the reply before the caster
                    // waits for its GGA.
                    out.write("ICY 200 OK\r\n".getBytes("US-ASCII"));
                    out.flush();
                    StringBuilder line = new StringBuilder();
                    while (!line.toString().endsWith("\r\n")) {
                        line.append((char) in.read());
                    }
                    gga = line.toString();
                    // The frames go out one at a time, 200 ms apart, not in a single write.
                    for (byte[] f : RTCM) {
                        out.write(f);
                        out.flush();
                        Thread.sleep(200);
                    }
                    while (in.read() != -1) {
                        // the rover keeps the stream open
                    }
                } catch (Exception e) {
                    // closed
                }
            }, "ntrip-caster");
            // A daemon thread, so a caster still blocked in a read never holds the JVM open.
            t.setDaemon(true);
            t.start();
        }

        @Override
        public void close() throws Exception {
            // Closing the server socket makes a still-blocked accept throw, and the thread's catch
            // ends it quietly.
            socket.close();
        }
    }

    BearAruqPlaceActivity main;
    /**
     * Fix number shared by setUp and the test, so fix times keep rising across both.
     */
    int tick = 1;

    @Before
    public void setUp() throws Exception {
        freshProcess();
        main = AppTestSupport.startOnCadScreen(OP_GNSS);
        setGnssBase(main, set -> chooseBluetoothReceiver(main, set, "00:11:22:33:44:55", "GNSS-R1"));
        assertTrue(connect(main, 1));
        // Sends a new fix each round until the marker has a position or 15 s pass.
        assertTrue(pollUntil(() -> {
            btReceiverSends(fix(tick++, LAT, LON, 1, 10, 40.0));
            return position(main)[0] != Double.MAX_VALUE;
        }, 15000));
    }

    @After
    public void tearDown() {
        unlinkAll();
    }

    /** The caster account typed into MyARUQ/ntrip_data.csv (the file the NTRIP settings import). */
    static void writeAccounts(int port, String pass) throws Exception {
        // A header line, the #3 line, then one account: loopback address, the caster's port, mount
        // point LOOPMP, user surveyor, the given password, two true flags and the name LOOP.
        String csv = "// アドレス名,ポート番号,マウントポイント,ユーザID,パスワード,GGA自動送信,Ntrip認証あり,名称\r\n#3\r\n"
                + "127.0.0.1," + port + ",LOOPMP,surveyor," + pass + ",true,true,LOOP\r\n";
        // Written as MS932 so the Japanese header survives the import.
        Files.write(new File(AppData.PATH_OF_NTRIP).toPath(), csv.getBytes(Charset.forName("MS932")));
    }

    /** GPS menu → NTRIP settings → その他 → CSVインポート, the first account checked, OK, then 接続開始 → はい. */
    void startRelayFromTheGpsMenu() {
        openGpsMenu(main).findViewById(R.id.button_ntripsetting).performClick();
        AppTestSupport.idle(500);
        AxViewBase3 accounts = main.m_axBroad3Change.GetCurrentView();
        assertTrue(accounts instanceof Brb3PropNtripUserset);
        accounts.findViewById(R.id.ntrip_other).performClick();
        AppTestSupport.idle(300);
        pickFromShownMenu("CSVインポート");
        // Checks the first imported row, then confirms that the screen shows the loopback address
        // before pressing OK.
        GridViewRakuHA grid = accounts.findViewById(R.id.gridView1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppTestSupport.idle(200);
        assertTrue(AppTestSupport.screenText(main).contains("127.0.0.1:"));
        accounts.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(300);
        clickDialogButton(main, "はい");
    }

    @Test
    public void e6_ntripCorrectionsRelayedToTheBluetoothReceiver() throws Exception {
        try (Caster caster = new Caster("LOOPMP", "surveyor", "secret1")) {
            writeAccounts(caster.socket.getLocalPort(), "secret1");
            startRelayFromTheGpsMenu();

            ByteArrayOutputStream relayed = new ByteArrayOutputStream();
            // 25 + 46 + 39 = 110 bytes.
            int total = RTCM[0].length + RTCM[1].length + RTCM[2].length;
            // Each round the receiver sends a GGA and whatever it has been handed since the last
            // round is appended. The loop ends once 110 bytes have arrived or after 20 s.
            assertTrue(pollUntil(() -> {
                btReceiverSends(fix(tick++, LAT, LON, 1, 10, 40.0));
                byte[] got = btReceiverGot();
                relayed.write(got, 0, got.length);
                return relayed.size() >= total;
            }, 20000));

            assertTrue(caster.request, caster.request.startsWith("GET /LOOPMP HTTP/1.0\r\n"));
            // 0.681236 × 60 = 40.87416, so LAT is 3540.874160, and 0.767125 × 60 = 46.0275, so LON
            // is 13946.027500. The GGA that reached the caster carries the receiver's position.
            assertTrue(caster.gga, caster.gga.startsWith("$GPGGA,") && caster.gga.contains(",3540.874160,N,13946.027500,E,"));
            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            for (byte[] f : RTCM) {
                sent.write(f);
            }
            // Byte-exact: the three frames must reach the receiver in order, unchanged and with
            // nothing added.
            assertArrayEquals(sent.toByteArray(), relayed.toByteArray());
        }
    }

    @Test
    public void casterRefusingTheAccountRelaysNothing() throws Exception {
        try (Caster caster = new Caster("LOOPMP", "surveyor", "secret1")) {
            // The CSV holds the wrong password, so the caster answers 401.
            writeAccounts(caster.socket.getLocalPort(), "wrong");
            startRelayFromTheGpsMenu();

            // Waits up to 15 s for the app's authentication-failure toast.
            assertTrue(pollUntil(() -> "認証が通りませんでした".equals(ShadowToast.getTextOfLatestToast()), 15000));
            btReceiverSends(fix(tick++, LAT, LON, 1, 10, 40.0));
            AppTestSupport.idle(500);
            // After one more GGA and 500 ms the receiver has been handed nothing, and the caster
            // never read a GGA.
            assertEquals(0, btReceiverGot().length);
            assertEquals("", caster.gga);
        }
    }

    @Test
    public void blankLineInTheAccountFileDoesNotStopTheImport() throws Exception {
        // A blank line sits between the #3 line and the account. Port 2101 is never contacted,
        // because this test only imports.
        String csv = "// アドレス名,ポート番号,マウントポイント,ユーザID,パスワード,GGA自動送信,Ntrip認証あり,名称\r\n#3\r\n\r\n"
                + "127.0.0.1,2101,LOOPMP,surveyor,secret1,true,true,LOOP\r\n";
        Files.write(new File(AppData.PATH_OF_NTRIP).toPath(), csv.getBytes(Charset.forName("MS932")));
        openGpsMenu(main).findViewById(R.id.button_ntripsetting).performClick();
        AppTestSupport.idle(500);
        AxViewBase3 accounts = main.m_axBroad3Change.GetCurrentView();
        accounts.findViewById(R.id.ntrip_other).performClick();
        AppTestSupport.idle(300);
        pickFromShownMenu("CSVインポート");
        AppTestSupport.idle(300);

        // the blank line is reported as row 1 and the account after it lands in slot 01
        assertEquals("127.0.0.1,2101,LOOPMP,surveyor,secret1,true,true,LOOP", AppData.m_Configsys.GetPropString("TCPIP補正新:01"));
        assertTrue(AppTestSupport.screenText(main).contains("127.0.0.1:2101"));
    }
}
