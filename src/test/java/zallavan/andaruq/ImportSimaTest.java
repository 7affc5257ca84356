/*
 * Two SIMA import tests on MS932 files. The first has an A01 coordinate section and a D00..D99
 * parcel that lists points by B01 references. It checks that the parcel becomes a polygon built
 * from the referenced coordinates in B01 order, and that the unreferenced S4 stays a lone point.
 * The second checks that an empty elevation field reads as 0.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;

// A SIMA file (coordinates A01, a parcel D00..D99 of B01 points) in MyARUQ/vectors/in_sima opened into the drawing.
@RunWith(RobolectricTestRunner.class)
public class ImportSimaTest {
    @Test
    public void i2_importSima() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        // An A01 row is number, name, X, Y, Z. S1 to S3 are used by parcel 区画1, and S4 is used by
        // no parcel.
        String sima = "G00,01,test,\r\nZ00,座標ﾃﾞｰﾀ,\r\nA00,\r\n"
                + "A01,1,S1,100.000,200.000,1.000,\r\nA01,2,S2,110.000,200.000,1.000,\r\n"
                + "A01,3,S3,110.000,210.000,1.000,\r\nA01,4,S4,150.000,250.000,2.000,\r\nA99,\r\n"
                + "Z00,区画ﾃﾞｰﾀ,\r\nD00,1,区画1,1,\r\nB01,1,S1,\r\nB01,2,S2,\r\nB01,3,S3,\r\nD99,\r\n";
        IoSteps.write("vectors/in_sima/site.sim", sima.getBytes(Charset.forName("MS932")));

        IoSteps.pickImportFile(main, "vectors/in_sima", "site.sim");
        IoSteps.press(main, "開く");
        IoSteps.waitForText(main, "読込終了しました。");

        // The parcel figure takes its name from the third D00 field.
        JZukeiContent parcel = IoSteps.figure("区画1");
        assertTrue(parcel.m_polygonflag);
        assertEquals(3, parcel.m_apexfarray.size());
        // Vertex 1 is the second B01 reference, S2. Its X 110 and Y 200 come from S2's A01 row.
        assertEquals("S2", parcel.m_apexfarray.get(1).m_tenname);
        assertEquals(110.0, parcel.m_apexfarray.get(1).m_x, 1e-9);
        assertEquals(200.0, parcel.m_apexfarray.get(1).m_y, 1e-9);
        ApexFOne s4 = IoSteps.point("S4");
        assertEquals(150.0, s4.m_x, 1e-9);
        assertEquals(250.0, s4.m_y, 1e-9);
        assertEquals(2.0, s4.m_z, 1e-9);
        // There are two figures: the parcel and S4. S1 to S3 do not also appear as separate
        // points.
        assertEquals(2, AppData2.GetZukeidata(0).m_ZData.size());
    }

    @Test
    public void i2_pointWithoutElevationGetsNone() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        String sima = "G00,01,test,\r\nZ00,座標ﾃﾞｰﾀ,\r\nA00,\r\n"
                + "A01,1,H1,100.000,200.000,3.000,\r\nA01,2,H2,110.000,210.000,,\r\nA99,\r\n";
        IoSteps.write("vectors/in_sima/noz.sim", sima.getBytes(Charset.forName("MS932")));

        IoSteps.pickImportFile(main, "vectors/in_sima", "noz.sim");
        // When the drawing already holds figures the open dialog offers clearing first, so the
        // label to press depends on the current contents.
        IoSteps.press(main, AppData2.GetZukeidata(0).m_ZData.isEmpty() ? "開く" : "既存図をクリアして開く");
        IoSteps.waitForText(main, "読込終了しました。");

        assertEquals(3.0, IoSteps.point("H1").m_z, 1e-9);
        // H2's blank Z field gives 0.0, while H1's explicit 3.000 is kept.
        assertEquals(0.0, IoSteps.point("H2").m_z, 1e-9);
    }
}
