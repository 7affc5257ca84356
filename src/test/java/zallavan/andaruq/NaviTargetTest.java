/*
 * Checks target navigation from a tapped point. T1 and T2 are laid out around the DEMO start, GNSS
 * is linked, and T1 is chosen with 目標点選択 by a tap. The top bar's distance, direction and
 * north/east values must then match numbers computed from the view's own GNSS position. 目標点解除 must
 * hide that bar and reset the current target.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import selleNo.be.hm.base2.jkeisan;
import zallavan.aruq2017.basedata.primitive.JDPoint;

// Tool → ナビ → 目標点選択, a point tapped: the top bar shows direction, distance and north/east to it from the
// GNSS position; 目標点解除 clears it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class NaviTargetTest {
    static String text(BearAruqPlaceActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void g1_selectAndClearTarget() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(CompassSteps.OP_GNSS_COMPASS);
        JDPoint d = NaviSteps.demoStart();
        // T1 at (+30, +40) and T2 at (-20, -10) from the DEMO start.
        JobUi.drawing(main, "T1", d.x + 30, d.y + 40, 0, "T2", d.x - 20, d.y - 10, 0);
        NaviSteps.linkDemoGnss(main);

        NaviSteps.toolNavi(main, R.id.btn_tool_navi_select_mokuhyou);
        JobUi.tapDoc(main, d.x + 30, d.y + 40);
        assertEquals("T1", AppData2.GetInitionPointData().m_NaviPointCurrent.m_TenName);
        // Waits for a fix after the selection, so the top bar has been filled in for T1.
        NaviSteps.waitPosition(main);

        assertEquals(View.VISIBLE, main.findViewById(R.id.top_status_bar_navi_gnss).getVisibility());
        A2DView v = main.m_Aruq2DContenaView.m2DView;
        // Plane x is shown as 北 and y as 東. With the receiver still at the start, dx = 30 and dy =
        // 40, so the bar shows a distance of 50.0, "北: 30.0" and "東: 40.0"; %5.1f pads 30.0 to
        // five characters.
        double dx = d.x + 30 - v.m_MyPositionGpsT.x;
        double dy = d.y + 40 - v.m_MyPositionGpsT.y;
        assertEquals(String.format("%.1f", Math.hypot(dx, dy)), text(main, R.id.br_main_tops_distance_value));
        // The direction is jkeisan.kakudo_cal from the position to the target, with one decimal.
        assertEquals(String.format("%.1f", jkeisan.kakudo_cal(v.m_MyPositionGpsT.x, v.m_MyPositionGpsT.y, d.x + 30, d.y + 40)),
                text(main, R.id.br_main_tops_direction_value));
        assertEquals(String.format("北:%5.1f", Math.abs(dx)), text(main, R.id.br_main_tops_houi1_value));
        assertEquals(String.format("東:%5.1f", Math.abs(dy)), text(main, R.id.br_main_tops_houi2_value));

        NaviSteps.toolNavi(main, R.id.btn_tool_navi_kaijo_mokuhyou);
        assertEquals("目標点[T1]を解除しました。", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.top_status_bar_navi_gnss).getVisibility());
        // The cleared current target keeps the Double.MAX_VALUE mark that means "no target".
        assertTrue(AppData2.GetInitionPointData().m_NaviPointCurrent.m_x == Double.MAX_VALUE);
    }
}
