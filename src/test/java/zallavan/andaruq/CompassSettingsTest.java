/*
 * Robolectric tests of the compass settings page opened from the gear icon. The first fills in
 * declination, height distribution, transit rule and a Bluetooth laser, saves with OK, and checks
 * both the stored config and that the next traverse shows that declination and asks about the
 * laser. The second checks that a slope-distance offset of 1 is refused with a toast and that
 * cancelling afterwards keeps the zone and the auto-search flag as they were.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import selleNo.bearuqGps.BlueToothListActivity;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;

// Compass settings (settings → コンパス): the declination, the height distribution and the laser device are saved and
// used by the next traverse.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class CompassSettingsTest {
    @Test
    public void f5_compassSettingsKeptAndUsed() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        JobUi.click(main, R.id.icon_haguruma2025);
        JobUi.click(main, R.id.setteiichiran_cps_1);
        AppTestSupport.idle(500);
        android.view.View cps = main.m_axBroad3Change.GetCurrentView();
        // The message shows which view was actually current if this check fails.
        assertTrue(String.valueOf(cps), cps instanceof zallavan.broadsupport3.Brb3PropCpsSettei);
        // Typed as "-6.5" but asserted below as "-6.50", so the stored value is expected with two
        // decimals.
        JobUi.type(cps, R.id.cpssettei_edei_makita, "-6.5");
        JobUi.click(cps, R.id.cpssettei_takasahaihu);
        JobUi.click(cps, R.id.cpssettei_radio_tran); // error distribution: transit rule instead of compass rule
        // 機器選択: the Bluetooth device list answers with the laser's name and address
        JobUi.click(cps, R.id.prop_gps_bt_select);
        // The settings page starts the device list for a result; the captured intent identifies
        // that request.
        ShadowActivity.IntentForResult list = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BlueToothListActivity.class.getName(), list.intent.getComponent().getClassName());
        Intent chosen = new Intent();
        chosen.putExtra("SUB_MACADDRESS_INPUT_STRING", LaserLinkTest.MAC);
        chosen.putExtra("SUB_MACADDRESS_INPUT_STRING2", "TruPulse 360");
        // receiveResult with the same intent routes the answer back as if the list had returned
        // RESULT_OK with this name and address.
        shadowOf(main).receiveResult(list.intent, Activity.RESULT_OK, chosen);
        AppTestSupport.idle(300);
        assertEquals(LaserLinkTest.MAC, ((TextView) cps.findViewById(R.id.prop_gps_macadd)).getText().toString());
        // OK writes the edits to AppData.m_Configsys; the asserts that follow all read from there.
        JobUi.click(cps, R.id.idok);

        assertEquals("-6.50", AppData.m_Configsys.GetPropString("COMPASS_真北角度"));
        assertEquals(1, AppData.m_Configsys.GetPropInt("COMPASS_高さ配布"));
        // 1 stands for the transit rule chosen above.
        assertEquals(1, AppData.m_Configsys.GetPropInt("COMPASS_誤差配布モード"));
        assertEquals(LaserLinkTest.MAC, AppData.m_Configsys.GetPropString("COMPASS_機器MAC"));
        assertEquals("TruPulse 360", AppData.m_Configsys.GetPropString("COMPASS_機器NAME"));

        // the next traverse uses them: its declination, and the laser prompt for the chosen device
        Brb3CompassMaininput in = CompassSteps.startAtA1(main);
        String prompt = JobUi.topDialogText(main);
        assertTrue(prompt, prompt.contains("レーザー距離計の確認"));
        // The prompt is dismissed so the traverse screen beneath can be read.
        JobUi.press(main, "キャンセル");
        assertEquals(" 真北角: -6.50 ", ((TextView) in.findViewById(R.id.endten_henkakutext)).getText().toString());
    }

    @Test
    public void refusedOffsetLeavesTheZoneAndAutoSearchUnchanged() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        int zone = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
        assertFalse(AppData.m_Configsys.GetPropBoolean("CPS_start自動偏角検索"));
        JobUi.click(main, R.id.icon_haguruma2025);
        JobUi.click(main, R.id.setteiichiran_cps_1);
        AppTestSupport.idle(500);
        zallavan.broadsupport3.AxViewBase3 cps = main.m_axBroad3Change.GetCurrentView();
        assertTrue(String.valueOf(cps), cps instanceof zallavan.broadsupport3.Brb3PropCpsSettei);
        GnssTestSupport.pickSpinner(cps.findViewById(R.id.cps_19kei_dispspinner_a), "12系");
        JobUi.click(cps, R.id.cpssettei_chiriin_henkakuautorad2); // search the declination automatically
        JobUi.type(cps, R.id.cpssettei_edt_syakyorioffset, "1");
        JobUi.click(cps, R.id.idok);
        // Exactly 1 is refused, in line with the "under ±1 m" wording.
        assertEquals("斜距離オフセットは±1ｍ未満にしてください", ShadowToast.getTextOfLatestToast());
        // Same instance: the page neither closed nor was replaced.
        assertTrue("the settings stay open", main.m_axBroad3Change.GetCurrentView() == cps);

        // the user gives up on the edit: nothing of it is kept
        cps.OnCancel();
        AppTestSupport.idle(500);
        // Both values equal those read before the edit, although the spinner and the auto-search
        // option were both changed on the page.
        assertEquals(zone, AppData.m_Configsys.GetPropInt("p１９座標ナンバー"));
        assertFalse(AppData.m_Configsys.GetPropBoolean("CPS_start自動偏角検索"));
    }
}
