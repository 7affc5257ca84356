/*
 * Stores a traverse that closes on A9, reopens it through the compass tab's 再編集 by tapping the
 * drawing, corrects A10's distance and commits. It then checks A10's adjusted position, that A10
 * exists only once, and that the stored traverse was replaced rather than added.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininputReEdit;

// Compass tab → 再編集, a point of a stored traverse tapped: the re-edit screen opens on its records, a
// corrected distance moves the traverse's points on 確定.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class CompassReEditTest {
    @Test
    public void f2_reEditMovesTheTraversePoints() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        Brb3CompassMaininput in = CompassSteps.toA10JoinA9(main);
        // Magnetic 7.00 under -7.00 is true 0°, so this 40.050 m leg runs along X; OK accepts the
        // closure message.
        CompassSteps.station(in, "7.00", "0", "40.050");
        JobUi.press(main, "OK");
        CompassSteps.commit(main, in);

        JobUi.click(main, R.id.bottom_sheet_compass_sub_saihen);
        // Taps the drawing at a point of the stored traverse to choose it for re-editing.
        JobUi.tapDoc(main, -0.028, 50);
        JobUi.press(main, "はい");
        AppTestSupport.idle(1000);
        Brb3CompassMaininput re = main.GetCompassInputFromBroad2();
        assertTrue(re instanceof Brb3CompassMaininputReEdit);
        JobUi.press(main, "OK"); // the stored traverse's closure
        JobUi.click(re, R.id.pagemove001);
        assertEquals("A10", ((TextView) re.findViewById(R.id.cps_mainedit1_2)).getText().toString());
        // Corrects A10's distance from 50.000 to 50.100; moving to the next page applies it before
        // the commit.
        JobUi.type(re, R.id.cps_mainedit1_5, "50.100");
        JobUi.click(re, R.id.pagemovenext);
        CompassSteps.commit(main, re);

        // misclosure now X 0.050, Y 0.100 over 90.150 m: A10 takes 50.1/90.15 of it; the old A10 is gone
        CompassSteps.assertAt(JobUi.point("A10"), -0.028, 50.044);
        // Counts vertices named A10 across layer 0's shapes; a count of one means the commit
        // replaced the old point instead of adding a second.
        int a10s = 0;
        for (zallavan.aruq2017.basedata.JZukeiContent z : AppData2.GetZukeidata(0).m_ZData) {
            for (ApexFOne a : z.m_apexfarray) if (a.m_tenname.equals("A10")) a10s++;
        }
        assertEquals(1, a10s);
        // Still a single stored traverse, whose first point's m_syakyori now holds the corrected
        // 50.1.
        assertEquals(1, AppData2.GetCompassData().m_cpsData.size());
        assertEquals(50.1, AppData2.GetCompassData().m_cpsData.get(0).m_pointArray.get(0).m_syakyori, 1e-9);
    }
}
