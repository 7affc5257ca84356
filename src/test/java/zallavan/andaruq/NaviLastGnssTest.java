/*
 * Puts two GNSS-measured points into a drawing, links the demo GNSS position, opens the
 * last-GNSS-point navigation tool and reads the two title rows. Row 1 must name the newest point,
 * or after a tap the tapped point marked as held, and row 2 its distance from the current GNSS
 * position, recomputed by metres() with the same rounding. The points are added before the tool
 * opens, and the one added later counts as newest.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import selleNo.be.hm.base2.jkeisan;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.primitive.JDPoint;

// Tool → ナビ → 最終GNSS点距離: the title shows the newest GNSS-measured point and its distance from the current
// GNSS position; a tapped point is held instead (【固定中】).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class NaviLastGnssTest {
    /** A point measured by GNSS earlier: in the drawing, with its GNSS record in the document. */
    static void gnssPoint(BearAruqPlaceActivity main, String name, double x, double y) {
        // The point is placed at (x, y) with height 0; the GNSS record is then attached under the
        // point's ID, which is what makes it count as GNSS-measured.
        JobUi.drawing(main, name, x, y, 0);
        IOGpsSentenceAndroid.JGGAhojo rec = new IOGpsSentenceAndroid.JGGAhojo();
        rec.m_Count = 10;
        AppData2.m_MainDocument.GetIOGpsSentence().GpsDataPut(JobUi.point(name).getID(), rec);
        AppTestSupport.idle(1000);
    }

    /** The distance as the title shows it: millimetre coordinates, millimetre result. */
    static String metres(A2DView v, double x, double y) {
        // Each coordinate is cut with suti_cut to 3 decimals before subtracting, and the distance
        // is cut again, so the expected text matches the title digit for digit.
        double dx = jkeisan.suti_cut(v.m_MyPositionGpsT.x, 3, 1) - jkeisan.suti_cut(x, 3, 1);
        double dy = jkeisan.suti_cut(v.m_MyPositionGpsT.y, 3, 1) - jkeisan.suti_cut(y, 3, 1);
        // Were the position exactly at d, G2 at (+20, −15) would give hypot 25, shown "25.000 m",
        // and G1 at (−12, +5) "13.000 m".
        return String.format("%.3f m", jkeisan.suti_cut(Math.hypot(dx, dy), 3, 1));
    }

    static String row(BearAruqPlaceActivity main, int id) {
        // Both rows live in the CAD screen's operation title view.
        return ((TextView) main.GetCadScreenFromBroad2().m_opeTitleView.findViewById(id)).getText().toString();
    }

    @Test
    public void g3_distanceToTheLastGnssPoint() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(CompassSteps.OP_GNSS_COMPASS);
        JDPoint d = NaviSteps.demoStart();
        gnssPoint(main, "G1", d.x - 12, d.y + 5);
        gnssPoint(main, "G2", d.x + 20, d.y - 15); // the newest
        NaviSteps.linkDemoGnss(main);

        NaviSteps.toolNavi(main, R.id.btn_tool_navi_end_gnss_point_calc);
        // The expected distance reads the position the view holds after waitPosition, so both
        // sides use the same GNSS fix.
        NaviSteps.waitPosition(main);
        A2DView v = main.m_Aruq2DContenaView.m2DView;
        AppTestSupport.screenshot(main, new File("target/g3.png")); // the screen drawn as the user sees it
        assertEquals("G2", row(main, R.id.navi_info_row1));
        assertEquals(metres(v, d.x + 20, d.y - 15), row(main, R.id.navi_info_row2));

        // G1 tapped: held as the point to measure to
        JobUi.tapDoc(main, d.x - 12, d.y + 5);
        AppTestSupport.screenshot(main, new File("target/g3b.png"));
        // After the tap, row 1 carries the held marker and row 2 measures to G1 from the same
        // position v holds.
        assertEquals("G1【固定中】", row(main, R.id.navi_info_row1));
        assertEquals(metres(v, d.x - 12, d.y + 5), row(main, R.id.navi_info_row2));
    }
}
