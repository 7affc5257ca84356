package zallavan.andaruq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selleNo.environment.JTerminalEnviron;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3SupportInfoSendMailView;

// L5: Tool > その他 > サポート情報送信 zips today's GNSS raw logs and today's backups. Its mail goes to an SMTP host
// fixed in the code, so the test stops at the confirmation (キャンセル): nothing connects.
// The tall screen shows the whole drawer.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SupportInfoZipTest {
    static Map<String, byte[]> entries(File zip) throws Exception {
        Map<String, byte[]> out = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip), Charset.forName("MS932"))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                out.put(e.getName(), in.readAllBytes());
            }
        }
        return out;
    }

    @Test
    public void l5_supportInfoZipsAreMadeAndNothingIsSent() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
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
        IoSteps.press(main, "キャンセル");
        Map<String, byte[]> rawZip = entries(IoSteps.myAruq("gnssraw/" + JTerminalEnviron.m_ModelName + "_gps_raw.zip"));
        assertEquals("[raw_today.txt]", rawZip.keySet().toString());
        assertArrayEquals(raw, rawZip.get("raw_today.txt"));

        support.findViewById(R.id.btn_send_support_backup).performClick();
        AppTestSupport.idle(500);
        assertTrue(AppTestSupport.screenText(main).contains("Baqファイル(2)を開発会社に送信してよろしいですか？"));
        IoSteps.press(main, "キャンセル");
        Map<String, byte[]> baqZip = entries(IoSteps.myAruq("aruq_backup/" + JTerminalEnviron.m_ModelName + "_baq_logs.zip"));
        assertEquals("[" + current + ", site-bak_today.baq]", baqZip.keySet().toString());
        assertArrayEquals(baq, baqZip.get("site-bak_today.baq"));
        assertArrayEquals(IoSteps.read(current), baqZip.get(current));
    }
}
