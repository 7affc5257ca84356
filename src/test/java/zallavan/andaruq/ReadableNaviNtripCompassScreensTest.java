/*
 * Walks a session, once per size, from the drawing that CompassSteps.drawingA1A9 builds. It passes
 * through the navi target list with two added rows and its multi-select, a demo GNSS link and its
 * confirm screen, the NTRIP account list and edit screen, the compass input and its declination
 * screen, and the lock screen. shot idles, saves a PNG and fails if any id word is a substring of
 * the screen text; words ending in "\n" match only where a line break follows at once. tearDown
 * unlinks GNSS after each test.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.aruq2017.operation3.cmHen3CompassWriteViewmodeOperation;
import zallavan.broadsupport3.Brbr3GpsKakunin;

// The navi target list, the GNSS confirm, the NTRIP account list and its edit screen, the compass
// input, its declination screen and the lock screen, as a user reaches them: no view id shows as a word, the screens
// over the CAD screen are opaque, and a PNG of each goes to target/screens/.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadableNaviNtripCompassScreensTest {
    /**
     * Set by walk and read by shot and current, so those helpers work only after walk has assigned
     * it.
     */
    BearAruqPlaceActivity main;

    /** A PNG of the screen; none of the view-id words shows. */
    void shot(String name, String... idWords) throws Exception {
        // Idles first so the screen the previous step pushed is laid out before it is captured.
        AppTestSupport.idle(500);
        AppTestSupport.screenshot(main, new File("target/screens/naviNtripCompass_" + name + ".png"));
        String text = AppTestSupport.screenText(main);
        // "lon\n" fails only where "lon" ends a line, so longer words such as "longitude" on the
        // same line do not trip it.
        for (String w : idWords) {
            assertFalse(name + " shows " + w, text.contains(w));
        }
    }

    /**
     * Returns whichever screen is on top now, so a reference taken earlier (list, accounts) is
     * kept in a variable before pushing another screen.
     */
    View current() {
        return main.m_axBroad3Change.GetCurrentView();
    }

    static void assertOpaque(View root) {
        // Casts without an instanceof test, so a background that is not a ColorDrawable throws a
        // cast error instead of failing the assertion.
        assertEquals(0xFF, ((ColorDrawable) root.getBackground()).getAlpha());
    }

    void walk(String size) throws Exception {
        GnssTestSupport.freshProcess();
        main = CompassSteps.drawingA1A9();

        NaviSteps.toolNavi(main, R.id.btn_tool_navi_itiran_mokuhyou);
        AppTestSupport.idle(500);
        View list = current();
        // The list is held in a variable because after the add click current() returns the edit
        // screen, which editRows fills in.
        JobUi.click(list, R.id.prop_navisousa_addzahyo1);
        NaviTargetListTest.editRows(current(), "X1", "12.345", "-6.5", "0");
        JobUi.click(list, R.id.prop_navisousa_addzahyo1);
        NaviTargetListTest.editRows(current(), "X2", "1.0", "2.0", "0");
        NaviTargetListTest.pickRow(list, "X2");
        shot("navi_" + size, "addzahyo1", "lon\n", "multidel", "項目", "counter");
        GridViewRaku grid = list.findViewById(R.id.gridView1);
        // Long-clicks position 0, the grid's first child, which enters multi-select with X1
        // checked.
        grid.onItemLongClick(grid, grid.getChildAt(0), 0, 0); // X1 checked in multi-select
        shot("navi_multi_" + size);
        // Leaves multi-select and then closes the list with OK before the GNSS steps.
        JobUi.click(list, R.id.gridraku_multicheck);
        JobUi.click(list, R.id.idok);

        NaviSteps.linkDemoGnss(main);
        GnssTestSupport.cad(main).m_Br3BottomNaviArea.findViewById(R.id.bottomsheet_mock_gps).performClick();
        AppTestSupport.idle(300);
        GnssTestSupport.cad(main).m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_make_gps_apex).performClick();
        // Polls for up to 20000 ms, waiting for a position in each round, until the GNSS confirm
        // screen is current.
        assertTrue(GnssTestSupport.pollUntil(() -> {
            NaviSteps.waitPosition(main);
            return current() instanceof Brbr3GpsKakunin;
        }, 20000));
        shot("gnss_confirm_" + size, "haki", "gpsten", "kakusa", "tenname", "yohaku");
        JobUi.click(current(), R.id.br_gpskaku_haki);

        GnssTestSupport.openGpsMenu(main).findViewById(R.id.button_ntripsetting).performClick();
        AppTestSupport.idle(500);
        // Kept because current() changes to the edit screen, and ntrip_cancel must later be
        // clicked on the list itself.
        View accounts = current();
        shot("ntrip_list_" + size, "項目", "NTRIP\n", "NTRIP選択");
        JobUi.click(accounts, R.id.vecdata_ntrip_edit);
        // The opacity check here uses the edit layout found by id rather than the screen's child
        // 0.
        assertOpaque(current().findViewById(R.id.br2_prop_ntrip_edit));
        shot("ntrip_edit_" + size, "NTRIP\n");
        JobUi.click(current(), R.id.idcancel);
        JobUi.click(accounts, R.id.ntrip_cancel);

        Brb3CompassMaininput in = CompassSteps.startAtA1(main);
        assertOpaque(in.findViewById(R.id.br2_compass_maininput));
        // The attribute-list input is checked hidden before the compass screen is shot.
        assertFalse(in.findViewById(R.id.cps_zokuselist_inputt).isShown());
        shot("compass_" + size, "mainedit", "maintext", "mapdispsenni", "history", "yohaku", "rdonly", "pagecurrent");
        JobUi.click(in, R.id.endten_henkakutext);
        assertOpaque(current().findViewById(R.id.brb3_cps_makita_changeseettei_layout));
        shot("declination_" + size, "タイトル", "hannei", "makitya", "キャンセル2", "マキタ");
        JobUi.click(current(), R.id.idcancel);

        JobUi.click(in, R.id.cps_mapdispsenni);
        main.findViewById(R.id.drawmenu_lockbutton).performClick();
        AppTestSupport.idle(500);
        // The re-measure layout must be hidden before the laser event, so the later 再測 check
        // proves the event is what showed it.
        assertFalse(current().findViewById(R.id.br2_lockmode_cpssaisoku_layout).isShown());
        // a laser observation in the map view shows the lock screen's re-measure button
        ((cmHen3CompassWriteViewmodeOperation) main.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).OnTheLaserCompassEvent(true);
        shot("lock_" + size, "cpssaisoku");
        assertTrue(AppTestSupport.screenText(main).contains("再測"));
    }

    @After
    public void tearDown() {
        // Runs after each test, so a GNSS link from one size never carries over into the other.
        GnssTestSupport.unlinkAll();
    }

    @Test
    public void defaultSize() throws Exception {
        walk("default");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneSize() throws Exception {
        walk("phone");
    }
}
