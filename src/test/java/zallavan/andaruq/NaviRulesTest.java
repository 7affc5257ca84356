/*
 * Checks what the navigation tools refuse. With no GNSS linked, both GNSS-distance buttons only
 * raise the not-connected toast. In the target list, a second XY target on an occupied plane
 * position is rejected with a dialog, and so is a latitude/longitude outside Japan. Only the first
 * target survives.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

// Navigation rules: the GNSS-distance tools need a link; a target on the same spot as another and a latitude /
// longitude far from Japan are refused.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class NaviRulesTest {
    /**
     * Asserts that the top dialog contains the reason, showing the full text on failure, then
     * presses OK so that the next step starts from the list again.
     */
    static void refused(BearAruqPlaceActivity main, String reason) {
        String shown = JobUi.topDialogText(main);
        assertTrue(shown, shown.contains(reason));
        JobUi.press(main, "OK");
    }

    @Test
    public void gnssToolsNeedALinkAndBadTargetsAreRefused() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(CompassSteps.OP_GNSS_COMPASS);
        NaviSteps.toolNavi(main, R.id.btn_tool_navi_end_gnss_point_calc);
        assertEquals("GNSSに接続されていないため使用できません。", ShadowToast.getTextOfLatestToast());
        // The tool menu stays open after the first refusal, so the second button can be clicked
        // directly.
        JobUi.click(main, R.id.btn_tool_navi_kin_line_calc);
        assertEquals("GNSSに接続されていないため使用できません。", ShadowToast.getTextOfLatestToast());
        JobUi.click(main, R.id.bottomsheet_mock_tool); // close the tool menu

        NaviSteps.toolNavi(main, R.id.btn_tool_navi_itiran_mokuhyou);
        AppTestSupport.idle(500);
        View list = main.m_axBroad3Change.GetCurrentView();
        JobUi.click(list, R.id.prop_navisousa_addzahyo1);
        NaviTargetListTest.editRows(main.m_axBroad3Change.GetCurrentView(), "X1", "10", "20", "0");
        JobUi.click(list, R.id.prop_navisousa_addzahyo1);
        // Same X and Y as X1 but a different height, and it is still refused, so only the plane
        // position counts as the same spot.
        NaviTargetListTest.editRows(main.m_axBroad3Change.GetCurrentView(), "X2", "10", "20", "5");
        refused(main, "同じ座標上にすでに点があります。");
        // The entry dialog stays open after the refusal and has to be cancelled before the list's
        // buttons are used again.
        JobUi.click(main.m_axBroad3Change.GetCurrentView(), R.id.idcancel);
        JobUi.click(list, R.id.prop_navisousa_addzahyo_lat_lon);
        NaviTargetListTest.editRows(main.m_axBroad3Change.GetCurrentView(), "L1", "48.8566", "2.3522", "0");
        refused(main, "日本の緯度・経度から、離れた値が入力されています。");
        // Only X1 was stored; both refused entries left the list unchanged.
        assertEquals(1, NaviTargetListTest.targets().size());
    }
}
