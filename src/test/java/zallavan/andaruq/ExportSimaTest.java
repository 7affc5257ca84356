/*
 * Exports the drawing as SIMA text and rebuilds its content. A01 lines map each point number to
 * its name and coordinates. The B01 lines after a D00 list that figure's vertices by point number.
 * Figures are keyed by the name and kind from the D00 line, and each vertex is resolved to its A01
 * text.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Tool > データ入出力 > SIMA出力 writes out_sima/<name>.sim: coordinates A01, then each polygon and line D00..D99.
@RunWith(RobolectricTestRunner.class)
public class ExportSimaTest {
    @Test
    public void i7_exportSima() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        IoSteps.drawing();
        IoSteps.export(main, R.id.btn_tool_export_sima, "out1", R.id.br_savefile_save);
        IoSteps.waitForText(main, "保存しました。");

        String text = new String(IoSteps.read("vectors/export/out_sima/out1.sim"), Charset.forName("MS932"));
        List<String> lines = Arrays.asList(text.split("\r\n"));
        // String.split drops trailing empty strings, so this fails only on a blank line inside the
        // file, not on a final CRLF.
        assertFalse(text, lines.contains(""));
        assertEquals("G00,01,out1.sim,", lines.get(0));
        Map<String, String> a01 = new HashMap<>();
        Map<String, List<String>> figures = new HashMap<>();
        List<String> open = null;
        for (String line : lines) {
            String[] f = line.split(",");
            if (f[0].equals("A01")) a01.put(f[1], f[2] + "," + f[3] + "," + f[4] + "," + f[5]);
            if (f[0].equals("D00")) figures.put(f[2] + "/" + f[3], open = new ArrayList<>());
            // Each B01 joins the figure opened by the latest D00, so every B01 line must come
            // after a D00.
            if (f[0].equals("B01")) open.add(a01.get(f[1]));
        }
        assertEquals(7, a01.size());
        assertEquals("P1,100.500,200.250,3.500", a01.get("1"));
        // D00 kind 1 = parcel (polygon), 2 = line
        assertEquals(Arrays.asList(",500.000,600.000,0.000", ",520.000,600.000,0.000", ",520.000,630.000,0.000"), figures.get("A1/1"));
        assertEquals(Arrays.asList(",300.000,400.000,1.000", ",310.000,420.000,2.000"), figures.get("L1/2"));
    }
}
