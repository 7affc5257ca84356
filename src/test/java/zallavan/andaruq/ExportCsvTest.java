/*
 * Exports the drawing IoSteps builds as CSV through the tool menu and reads the file back to check
 * its layout. The file is decoded as MS932 and split on CRLF. Columns are found by header name,
 * and the two columns after 杭種 are expected to hold the point's attributes.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.broadsupport3.AxViewBase3;

// Tool > データ入出力 > CSV出力 (all coordinates) writes out_csv/<name>.csv.
@RunWith(RobolectricTestRunner.class)
public class ExportCsvTest {
    @Test
    public void i6_exportCsv() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        IoSteps.drawing();
        AxViewBase3 view = IoSteps.toolFileButton(main, R.id.btn_tool_export_csv);
        // All coordinates is chosen, so the file carries the points and the line and polygon
        // vertices.
        view.findViewById(R.id.Radio_AllZahyou).performClick();
        ((android.widget.EditText) view.findViewById(R.id.newfile_makename_genbaedt)).setText("out1");
        view.findViewById(R.id.br_savefile).performClick();
        // The save finishes only after the test's own calls return, so the test waits for the
        // saved message before reading.
        IoSteps.waitForText(main, "保存しました。");

        String text = new String(IoSteps.read("vectors/export/out_csv/out1.csv"), Charset.forName("MS932"));
        List<String> lines = Arrays.asList(text.split("\r\n"));
        // Guards against empty lines between rows; a trailing CRLF leaves none, since split drops
        // trailing empty strings.
        assertFalse(text, lines.contains(""));
        // A limit of -1 keeps empty trailing fields, so each row's positions match the header.
        List<String> head = Arrays.asList(lines.get(0).split(",", -1));
        String[] p1 = null;
        for (String line : lines) {
            if (line.startsWith("P1,")) p1 = line.split(",", -1);
        }
        assertEquals("100.500", p1[head.indexOf("X")]);
        assertEquals("200.250", p1[head.indexOf("Y")]);
        assertEquals("3.500", p1[head.indexOf("Z")]);
        assertEquals(AppData2.m_pKuiControllerl.GetNameFromID(2), p1[head.indexOf("杭種")]);
        assertEquals("境界", p1[head.indexOf("杭種") + 1]);
        assertEquals("a2", p1[head.indexOf("杭種") + 2]);
        // the line's and the polygon's vertices follow under their names
        assertEquals(2, lines.stream().filter(l -> l.startsWith("L3,L1,") && l.contains(".000,")).count());
        assertEquals(3, lines.stream().filter(l -> l.startsWith("A4,A1,") && l.contains(".000,")).count());
    }
}
