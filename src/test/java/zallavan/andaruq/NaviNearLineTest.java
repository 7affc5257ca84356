/*
 * Checks the near-line navigation readout. Two parallel lines are laid either side of the DEMO
 * receiver's start, the DEMO GNSS is linked, and the 近ライン距離 tool is opened. The title's second row
 * must then equal the smaller of the two perpendicular distances that jkeisan.suisen_asi gives
 * from the GNSS position the screen itself holds. The line helper has to run before the GNSS link
 * so that both lines exist when the tool first measures.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import selleNo.be.hm.base2.jkeisan;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;

// Tool → ナビ → 近ライン距離: the title shows the perpendicular distance from the GNSS position to the nearest
// line of the drawing.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class NaviNearLineTest {
    /** A two-point line of the drawing. */
    static void line(String name, double x1, double y1, double x2, double y2) {
        // Each end is made as a one-point figure only to take its ApexFOne, so the two ends get
        // distinct names with the suffixes "a" and "b".
        ArrayList<ApexFOne> ends = new ArrayList<>();
        ends.add(JZukeiContent.Make1Zukei_1Tanten(name + "a", x1, y1, 0, 0).m_apexfarray.get(0));
        ends.add(JZukeiContent.Make1Zukei_1Tanten(name + "b", x2, y2, 0, 0).m_apexfarray.get(0));
        // The finished two-point line goes into the drawing data at index 0, where the navi tool
        // searches for lines.
        AppData2.GetZukeidata(0).Add_ZData(JZukeiContent.Make1Zukei_1LineMoveAp(name, ends));
    }

    @Test
    public void g4_perpendicularDistanceToTheNearestLine() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(CompassSteps.OP_GNSS_COMPASS);
        JDPoint d = NaviSteps.demoStart();
        line("L1", d.x + 60, d.y - 100, d.x + 60, d.y + 150); // 60 m north of the DEMO start, east-west
        line("L2", d.x - 25, d.y - 100, d.x - 25, d.y + 150); // 25 m south of it
        JobUi.drawing(main);
        NaviSteps.linkDemoGnss(main);

        NaviSteps.toolNavi(main, R.id.btn_tool_navi_kin_line_calc);
        // Waits for a fresh fix after the tool opens, so the title rows have been computed from a
        // position the test can read back.
        NaviSteps.waitPosition(main);
        AppTestSupport.screenshot(main, new File("target/g4.png")); // the screen drawn as the user sees it
        A2DView v = main.m_Aruq2DContenaView.m2DView;
        // The expected value is taken from the same position the screen used, so the test holds
        // wherever the DEMO receiver has walked to.
        double px = v.m_MyPositionGpsT.x, py = v.m_MyPositionGpsT.y;
        // With the receiver at x = d.x + 10, L1 is 50 m away and L2 is 35 m away, so 35.000 m is
        // expected.
        double expected = Math.min(
                jkeisan.suisen_asi(d.x + 60, d.y - 100, d.x + 60, d.y + 150, px, py),
                jkeisan.suisen_asi(d.x - 25, d.y - 100, d.x - 25, d.y + 150, px, py));
        TextView target = main.GetCadScreenFromBroad2().m_opeTitleView.findViewById(R.id.navi_info_row1);
        TextView distance = main.GetCadScreenFromBroad2().m_opeTitleView.findViewById(R.id.navi_info_row2);
        assertEquals("近ライン(自動選択)", target.getText().toString());
        assertEquals(String.format("%.3f m", expected), distance.getText().toString());
        // the DEMO receiver walks north-east from its start: the nearer line is always one of the two
        assertEquals(Math.min(Math.abs(d.x + 60 - px), Math.abs(d.x - 25 - px)), expected, 1e-6);
    }
}
