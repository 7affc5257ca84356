/*
 * Runs the real version-update flow against a loopback HTTP server that the test starts and stops
 * around each test. The handler records each request path and answers with the APK bytes for any
 * path ending .apk, and with the version file otherwise. checkUpdate builds a version file naming
 * a given version and an APK on the same server, points the app's pVERSIONUP_URL setting at it,
 * presses 更新確認 and waits for either answer. The tests then follow the offer through download and
 * install, or check that an equal version stops after the version file alone.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zallavan.andaruq.MapSteps.dialogs;
import static zallavan.andaruq.MapSteps.press;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selleNo.be.hm.base2.jbase;

// Tool > その他 > バージョンアップ > 更新確認 reads the version file from the setting pVERSIONUP_URL, here an HTTP
// server of the test on 127.0.0.1 that also serves the APK the version file names.
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    /**
     * Served for any path ending .apk and compared byte for byte twice: with the saved file, and
     * with what the install intent's content URI reads back.
     */
    private static final byte[] APK = {'P', 'K', 3, 4, 20, 0, 8, 0, 8, 0, (byte) 0xA5, 0x5A};
    /**
     * The server thread adds to this list while the test thread reads it, hence the synchronized
     * wrapper.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    /**
     * Set by checkUpdate before 更新確認 is pressed, and read by the handler when the request arrives.
     */
    private String versionFile;

    @Before
    public void serve() throws Exception {
        MapSteps.newProcess();
        // Port 0 lets the system pick a free port; checkUpdate reads it back to build the URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            paths.add(ex.getRequestURI().getPath());
            // The last recorded path picks the body. The version file is encoded as MS932, so its
            // CRLF-separated lines arrive as bytes.
            byte[] body = paths.get(paths.size() - 1).endsWith(".apk") ? APK : versionFile.getBytes("MS932");
            // The body length is known in advance, so it is sent as a fixed content length, and
            // closing the stream ends the exchange.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void l2_newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        BearAruqPlaceActivity main = checkUpdate("ver2027/01/01");
        assertTrue(dialogs(main), dialogs(main).contains("[ver2027/01/01]があります。"));
        press(main, "はい");
        IoSteps.waitForText(main, "ダウンロード終了しました。");
        // The download is saved under the storage root from jbase.CheckSDCard as AndAruqV2.apk,
        // the last segment of the APK URL in the version file.
        assertArrayEquals(APK, Files.readAllBytes(new File(jbase.CheckSDCard() + "AndAruqV2.apk").toPath()));
        press(main, "OK");
        press(main, "OK"); // このままインストール作業に入りますか？
        press(main, "続行");
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install is handed to the system as a VIEW intent with the APK MIME type, not started
        // by the app itself.
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream in = main.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(APK, in.readAllBytes());
        }
    }

    @Test
    public void l2_sameVersionIsUpToDate() throws Exception {
        BearAruqPlaceActivity main = checkUpdate("ver2026/11/18");
        assertTrue(dialogs(main), dialogs(main).contains("最新バージョンはありません"));
        // When the served version equals the installed one, only the version file is fetched and
        // the APK is never requested.
        assertEquals("[/update/readversion.txt]", paths.toString());
    }

    /** The version file served names the given version; 更新確認 is pressed and its answer waited for. */
    private BearAruqPlaceActivity checkUpdate(String version) throws Exception {
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        // The version file has three CRLF lines: an identifying line, the version, and the APK URL
        // on this server.
        versionFile = "ARUQV2\r\n" + version + "\r\n" + host + "/update/AndAruqV2.apk\r\n";
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
        // Set after the app has started and before 更新確認 is pressed, so the check reads this URL
        // instead of the configured one.
        AppData.m_Configsys.SetPropVal("pVERSIONUP_URL", host + "/update/readversion.txt");
        IoSteps.tool(main, R.id.tool_menu_other, R.id.btn_tool_other_version_up);
        press(main, "更新確認");
        // Waits for either outcome: the download offer for a newer version, or the up-to-date
        // message.
        IoSteps.waitFor(() -> dialogs(main).contains("DownLoad確認") || dialogs(main).contains("最新バージョンはありません"));
        return main;
    }
}
