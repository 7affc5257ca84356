package zallavan.andaruq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.BodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selleNo.environment.JTerminalEnviron;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3SupportInfoSendMailView;

// Tool > その他 > サポート情報送信 zips today's GNSS raw logs and today's backups and mails each zip through the SMTP
// server of the settings pSMTP_SERVER_SUPPORT / pSMTP_PORT_SUPPORT, here GreenMail on 127.0.0.1 (it takes any login).
// The tall screen shows the whole drawer.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SupportInfoZipTest {
    GreenMail smtp;
    int port;

    @Before
    public void serveSmtp() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        smtp.start();
    }

    @After
    public void stop() {
        smtp.stop();
    }

    /** The entries of the zip attached to the mail received with the subject. */
    Map<String, byte[]> mailedZip(String subject, String name) throws Exception {
        for (MimeMessage mail : smtp.getReceivedMessages()) {
            if (subject.equals(mail.getSubject())) {
                BodyPart attached = ((MimeMultipart) mail.getContent()).getBodyPart(1);
                assertEquals(name, attached.getFileName());
                Map<String, byte[]> out = new TreeMap<>();
                try (ZipInputStream in = new ZipInputStream(attached.getInputStream(), Charset.forName("MS932"))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        out.put(e.getName(), in.readAllBytes());
                    }
                }
                return out;
            }
        }
        throw new AssertionError("no mail " + subject);
    }

    @Test
    public void l5_supportInfoZipsAreMailed() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        AppData.m_Configsys.SetPropVal("pSMTP_SERVER_SUPPORT", "127.0.0.1");
        AppData.m_Configsys.SetPropVal("pSMTP_PORT_SUPPORT", String.valueOf(port));
        IoSteps.drawing();
        IoSteps.drawer(main, R.id.menu_file_saveas); // 上書き保存: the survey file is on disk
        String current = AppData.m_Configsys.GetPropString("最終使用ファイル名");
        IoSteps.waitFor(() -> IoSteps.myAruq(current).exists());
        byte[] raw = "$GPGGA,030000.00,3600.000000,N,13950.000000,E,1,08,0.9,10.000,M,36.700,M,,*00\r\n".getBytes("US-ASCII");
        IoSteps.write("gnssraw/raw_today.txt", raw);
        byte[] baq = {1, 2, 3, 4};
        IoSteps.write("aruq_backup/site-bak_today.baq", baq);
        AxViewBase3 support = IoSteps.tool(main, R.id.tool_menu_other, R.id.btn_tool_other_support_info_send);
        assertTrue(support instanceof Brb3SupportInfoSendMailView);

        support.findViewById(R.id.btn_send_support_gnss_rawdata).performClick();
        AppTestSupport.idle(500);
        assertTrue(AppTestSupport.screenText(main).contains("[GNSS_RAWDATA Mail]を開発会社に\n送信してよろしいですか？"));
        IoSteps.press(main, "OK");
        IoSteps.waitForText(main, "送信終了"); // the send's note, shown for a while
        IoSteps.waitFor(() -> !AppTestSupport.screenText(main).contains("送信終了"));
        Map<String, byte[]> rawZip = mailedZip("android aruq gps raw message", JTerminalEnviron.m_ModelName + "_gps_raw.zip");
        assertEquals("[raw_today.txt]", rawZip.keySet().toString());
        assertArrayEquals(raw, rawZip.get("raw_today.txt"));

        support.findViewById(R.id.btn_send_support_backup).performClick();
        AppTestSupport.idle(500);
        assertTrue(AppTestSupport.screenText(main).contains("Baqファイル(2)を開発会社に送信してよろしいですか？"));
        IoSteps.press(main, "送信");
        IoSteps.waitFor(() -> smtp.getReceivedMessages().length == 4); // each mail reaches both support addresses
        Map<String, byte[]> baqZip = mailedZip("android aruq bak files message", JTerminalEnviron.m_ModelName + "_baq_logs.zip");
        assertEquals("[" + current + ", site-bak_today.baq]", baqZip.keySet().toString());
        assertArrayEquals(baq, baqZip.get("site-bak_today.baq"));
        assertArrayEquals(IoSteps.read(current), baqZip.get(current));
    }
}
