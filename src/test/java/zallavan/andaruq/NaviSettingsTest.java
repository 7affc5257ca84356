/*
 * Checks the navi settings page reached through the gear icon. Four controls are changed and saved
 * with OK, and the test checks the stored m_Configsys values and the top bar's target selector. It
 * then checks that the XY entry dialog for a new target proposes the new name head with number 0.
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

import zallavan.broadsupport3.Brb3PropNaviSettei;

// Settings → ナビ: the target name head, the arrow, the target selector display and the near-zoom switch are
// saved, and the next target made takes the new name head.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class NaviSettingsTest {
    @Test
    public void g5_naviSettingsKeptAndUsed() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(CompassSteps.OP_GNSS_COMPASS);
        // The gear icon opens the settings list, and its entry setteiichiran_gps_3 opens the navi
        // page; the instanceof check below confirms which view came up.
        JobUi.click(main, R.id.icon_haguruma2025);
        JobUi.click(main, R.id.setteiichiran_gps_3);
        AppTestSupport.idle(500);
        View navi = main.m_axBroad3Change.GetCurrentView();
        assertTrue(String.valueOf(navi), navi instanceof Brb3PropNaviSettei);
        JobUi.type(navi, R.id.br_naviset_tenname, "NV");
        // Read together with the assertions below: mark_sinko stores m_naviArrowFlag = 1,
        // select_disp2 stores m_prop_mokuhyou_select_kirikae = 1, and kinpenenable turns
        // m_propa_navi_HaniEnable on.
        JobUi.click(navi, R.id.br_naviset_mark_sinko);
        JobUi.click(navi, R.id.br_navi_select_disp2);
        JobUi.click(navi, R.id.br_naviset_kinpenenable);
        // The values are written to m_Configsys only on OK; every assertion that follows depends
        // on this click.
        JobUi.click(navi, R.id.idok);

        assertEquals("NV", AppData.m_Configsys.GetPropString("m_AutoNameHeadOfNAVI"));
        assertEquals(1, AppData.m_Configsys.GetPropInt("m_naviArrowFlag"));
        assertEquals(1, AppData.m_Configsys.GetPropInt("m_prop_mokuhyou_select_kirikae"));
        assertTrue(AppData.m_Configsys.GetPropBoolean("m_propa_navi_HaniEnable"));
        // selector display 1 (always): the target selector shows on the top bar
        assertEquals(View.VISIBLE, main.findViewById(R.id.top_status_bar_navi_select).getVisibility());

        // a new target by XY is offered the new name head (numbering starts at 0 by default)
        NaviSteps.toolNavi(main, R.id.btn_tool_navi_itiran_mokuhyou);
        AppTestSupport.idle(500);
        JobUi.click(main.m_axBroad3Change.GetCurrentView(), R.id.prop_navisousa_addzahyo1);
        AppTestSupport.idle(500);
        // edit1 is the name row of the entry dialog, the same row that NaviTargetListTest.editRows
        // types the name into.
        assertEquals("NV0", ((TextView) main.m_axBroad3Change.GetCurrentView().findViewById(R.id.br_brk_edit1_edit)).getText().toString());
    }
}
