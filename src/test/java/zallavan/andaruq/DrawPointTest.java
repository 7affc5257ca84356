/*
 * Drives the point-making features end to end through the real activity under Robolectric, then
 * checks layer 0 of the document and the view's transform. Each test starts the CAD screen, either
 * empty or with a frame set through DrawSupport.cadWithOrigin. It acts through buttons, dialogs
 * and synthetic MotionEvents, and lets the main looper run after every step so dialogs and
 * operations settle before the next action. Points are found as shapes with a single vertex,
 * matched by coordinates within 0.0005, so every count here assumes layer 0 starts empty.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.broadsupport3.Brb3InitZahyoPointmake;

// Points: the initial coordinate of an empty drawing, a point by tap, default stake type and attributes, a typed point,
// an average point. Taps are MotionEvents on the drawing at the view's own screen points.
@RunWith(RobolectricTestRunner.class)
public class DrawPointTest {

    /** Free tab → 点作成 on an empty drawing asks for the initial coordinate; the typed X, Y lands at the centre of the view. */
    @Test
    public void c2_initialCoordinateOfAnEmptyDrawing() {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        A2DView view = DrawSupport.view(main);
        // The display ratio is exactly 0 before any coordinate is typed; the test later uses a
        // positive ratio as the sign that the frame exists.
        assertEquals(0.0, view.mp_mapDisp.m_Hyouzidat.m_hyouziritu, 0.0);

        DrawSupport.free(main, R.id.bottom_sheet_free_sub_make_apex);
        // On an empty drawing the make-point press first shows this notice instead of starting the
        // operation; OK on it opens the initial-coordinate window checked next.
        assertTrue(DrawSupport.dialogText(main).contains("座標が展開されていません"));
        DrawSupport.pressDialogButton(main, "OK");
        View window = main.m_axBroad3Change.GetCurrentView();
        assertTrue(window instanceof Brb3InitZahyoPointmake);
        ((EditText) window.findViewById(R.id.br2editx)).setText("-12345.678");
        ((EditText) window.findViewById(R.id.br2edity)).setText("23456.789");
        window.findViewById(R.id.br2ok).performClick();
        // The idle lets the window close and the view rebuild its transform before the centre
        // pixel is converted back.
        AppTestSupport.idle(500);

        assertTrue(view.mp_mapDisp.m_Hyouzidat.m_hyouziritu > 0);
        JDPoint centre = DrawSupport.docOf(main, view.getWidth() / 2f, view.getHeight() / 2f);
        // Pixels equal length × m_hyouziritu × m_Bigsz (the gesture test checks this), so the
        // reciprocal is the document length of one pixel at zoom 1 and serves as the tolerance; a
        // ratio of 4 allows 0.25 in X and Y.
        double pixel = 1 / view.mp_mapDisp.m_Hyouzidat.m_hyouziritu;
        assertEquals(-12345.678, centre.x, pixel);
        assertEquals(23456.789, centre.y, pixel);
        // the button the user pressed goes on: point-by-tap runs
        assertEquals(dcOpeCodeOneTec.OPECODE.H3TANTENMAKE, view.m_pOperationSystem.GetOperationCode());
    }

    /** A coordinate that is no number keeps the window open and the drawing without a frame. */
    @Test
    public void c2_coordinateThatIsNoNumberIsRefused() {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        DrawSupport.free(main, R.id.bottom_sheet_free_sub_make_apex);
        DrawSupport.pressDialogButton(main, "OK");
        View window = main.m_axBroad3Change.GetCurrentView();
        ((EditText) window.findViewById(R.id.br2editx)).setText("12a");
        // Only X is filled, with text that isn't a number; pressing OK must neither close the
        // window nor set the frame.
        window.findViewById(R.id.br2ok).performClick();
        AppTestSupport.idle(500);

        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof Brb3InitZahyoPointmake);
        // A ratio still at 0 shows the refused input made no frame.
        assertEquals(0.0, DrawSupport.view(main).mp_mapDisp.m_Hyouzidat.m_hyouziritu, 0.0);
    }

    /** Each tap makes a point at the tapped place, with the default stake type and attributes; point circles are on. */
    @Test
    public void c1_pointByTap() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        // cadWithOrigin leaves point-by-tap running; ending it here makes the free-tab press below
        // start the operation afresh.
        DrawSupport.endOperation(main);
        // Point circles are switched off first, so the assertion near the end proves that making
        // points switched them back on.
        AppData.m_Configsys.SetPropBoolean("prop_vecdisp_tenmaru", false);
        DrawSupport.free(main, R.id.bottom_sheet_free_sub_make_apex);
        // Taps are given in document coordinates and go through the view's transform to a pixel,
        // so the point lands where that pixel maps back, not exactly on 1012, 2025.
        DrawSupport.tap(main, 1012, 2025);
        DrawSupport.tap(main, 985, 1990);
        DrawSupport.endOperation(main);

        assertEquals(2, DrawSupport.points().size());
        for (double[] xy : new double[][] {{1012, 2025}, {985, 1990}}) {
            // The expected place is the tapped coordinate after the same pixel round trip, rounded
            // to 0.001.
            JDPoint expected = DrawSupport.tapped(main, xy[0], xy[1]);
            JZukeiContent point = DrawSupport.pointAt(expected.x, expected.y);
            assertNotNull("no point at " + expected.x + "," + expected.y, point);
            ApexFOne apex = point.m_apexfarray.get(0);
            // With nothing chosen, a new point must carry what the initial point data returns for
            // GetKuiHolds(1) and GetKuiZokuseiHolds(1, 8).
            assertEquals(AppData2.GetInitionPointData().GetKuiHolds(1), apex.m_zokusei.m_apexZokusei.m_kuiID);
            assertEquals(AppData2.GetInitionPointData().GetKuiZokuseiHolds(1, 8), apex.m_zokusei.m_ZokuInputArray);
        }
        assertTrue(AppData.m_Configsys.GetPropBoolean("prop_vecdisp_tenmaru"));
        // After the end button the operation code is back at the normal vertex-select mode.
        assertEquals(dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL, DrawSupport.view(main).m_pOperationSystem.GetOperationCode());
    }

    /** A second tap on the same place makes no second point. */
    @Test
    public void c1_noSecondPointOnTheSamePlace() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        DrawSupport.tap(main, 1012, 2025);
        // The same coordinates map to the same pixel and back to the same place, so the second tap
        // meets the occupied place and is refused with a toast.
        DrawSupport.tap(main, 1012, 2025);

        assertEquals(1, DrawSupport.points().size());
        assertTrue(ShadowToast.showedToast("同一座標に点があるため生成できません"));
    }

    /** Free tab → 杭種・備考: the chosen stake type and attributes go to the points made next (a comma becomes "，"). */
    @Test
    public void c6_defaultStakeTypeAndAttributesForNewPoints() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        DrawSupport.endOperation(main);
        DrawSupport.free(main, R.id.bottom_sheet_free_sub_kuisyu_bikou);
        View form = main.m_axBroad3Change.GetCurrentView();
        // Tapping the stake-type text opens a list dialog. Item 3 is checked by its label before
        // it is clicked, so a changed list fails here and not in the later assertions.
        form.findViewById(R.id.cps_kuisyuselecttext_a).performClick();
        AppTestSupport.idle(300);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("鋲", menu.getListView().getAdapter().getItem(3).toString());
        shadowOf(menu.getListView()).performItemClick(3);
        AppTestSupport.idle(300);
        assertEquals("鋲", ((TextView) form.findViewById(R.id.cps_kuisyuselecttext_a)).getText().toString());
        ((EditText) form.findViewById(R.id.br_tenzokuchange_zoku1)).setText("境界A");
        ((EditText) form.findViewById(R.id.br_tenzokuchange_zoku8)).setText("北側,立会済");
        // OK saves the form as the defaults for new points; the ASCII comma typed into attribute 8
        // comes back full-width at the end.
        form.findViewById(R.id.br_ok).performClick();
        AppTestSupport.idle(500);

        DrawSupport.free(main, R.id.bottom_sheet_free_sub_make_apex);
        DrawSupport.tap(main, 1010, 2010);
        DrawSupport.endOperation(main);
        ApexFOne apex = DrawSupport.points().get(0).m_apexfarray.get(0);
        // Item 3 of the list is expected to give the stake at index 2 of the controller's array.
        assertEquals(AppData2.m_pKuiControllerl.m_pKuiArray.get(2).m_kuiID, apex.m_zokusei.m_apexZokusei.m_kuiID);
        // The eight attributes: the two typed ones at positions 1 and 8 and six empty strings for
        // the fields left untouched.
        assertEquals(Arrays.asList("境界A", "", "", "", "", "", "", "北側，立会済"), apex.m_zokusei.m_ZokuInputArray);
    }

    /** Tool > 編集 > 座標入力 on an empty drawing: the point is made at the typed X, Y, Z and the drawing gets its frame. */
    @Test
    public void c7_pointFromTypedXYZ() {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        // On an empty drawing no frame exists before this typed point.
        DrawSupport.typePoint(main, "-1500.125", "380.5", "12.345");

        assertEquals(1, DrawSupport.points().size());
        ApexFOne apex = DrawSupport.points().get(0).m_apexfarray.get(0);
        // Zero tolerance: typed decimals must be kept as parsed, unlike tapped points, which pass
        // through a pixel.
        assertEquals(-1500.125, apex.m_x, 0.0);
        assertEquals(380.5, apex.m_y, 0.0);
        assertEquals(12.345, apex.m_z, 0.0);
        // A positive ratio and the return to the main CAD screen show that the typed point set the
        // frame and closed the input form.
        assertTrue(DrawSupport.view(main).mp_mapDisp.m_Hyouzidat.m_hyouziritu > 0);
        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof zallavan.aruq2017.broadsupport2.Brb3MainCadScreen);
    }

    /** A value that is no number, or a place that already has a point, is refused with its message. */
    @Test
    public void c7_badValueAndTakenPlaceAreRefused() {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        DrawSupport.typePoint(main, "1x", "380.5", "0");
        // X fails first, so the dialog names X and no point is made.
        assertTrue(DrawSupport.dialogText(main).contains("Xの値が正しくありません。"));
        assertEquals(0, DrawSupport.points().size());
        DrawSupport.pressDialogButton(main, "OK");
        ((zallavan.broadsupport3.AxViewBase3) main.m_axBroad3Change.GetCurrentView()).OnCancel();
        // The refused form stays the current view, so it is cancelled before the next typePoint
        // opens a new one from the tool menu.
        AppTestSupport.idle(300);

        DrawSupport.typePoint(main, "100", "200", "0");
        // Same X and Y with another Z is still refused, so only X and Y decide whether a place is
        // taken.
        DrawSupport.typePoint(main, "100", "200", "5");
        assertTrue(DrawSupport.dialogText(main).contains("同じ座標上にすでに点があります。"));
        assertEquals(1, DrawSupport.points().size());
    }

    /** Tool > 編集 > 平均点: the tapped points' mean (X, Y and Z) becomes a new point after the user confirms it. */
    @Test
    public void c8_averagePoint() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        DrawSupport.endOperation(main);
        DrawSupport.typePoint(main, "1000", "2000", "10");
        DrawSupport.typePoint(main, "1020", "2010", "20");
        // The mean of (1000, 2000, 10), (1020, 2010, 20) and (1010, 2035, 0) is X = 3030/3 = 1010,
        // Y = 6045/3 = 2015, Z = 30/3 = 10, the figures the confirmation must show.
        DrawSupport.typePoint(main, "1010", "2035", "0");

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_sakusei_heikin);
        // The mean is checked to three decimals, so each tap must resolve to the existing point's
        // own coordinates, not to the pixel's.
        DrawSupport.tap(main, 1000, 2000);
        DrawSupport.tap(main, 1020, 2010);
        DrawSupport.tap(main, 1010, 2035);
        // The 確定 button ends the tapping and brings up the confirmation with the count and the
        // mean.
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(300);
        String confirm = DrawSupport.dialogText(main);
        assertTrue(confirm, confirm.contains("タップ回数: 3") && confirm.contains("X=1010.000")
                && confirm.contains("Y=2015.000") && confirm.contains("Z=10.000"));
        DrawSupport.pressDialogButton(main, "はい");
        // A second dialog follows the confirmation and is answered いいえ before the point is looked
        // up.
        DrawSupport.pressDialogButton(main, "いいえ");

        JZukeiContent mean = DrawSupport.pointAt(1010, 2015);
        assertNotNull(mean);
        assertEquals(10.0, mean.m_apexfarray.get(0).m_z, 1e-9);
        // Three typed points plus the mean.
        assertEquals(4, DrawSupport.points().size());
        assertEquals(dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL, DrawSupport.view(main).m_pOperationSystem.GetOperationCode());
    }

    /** A mean that falls on an existing point is not made. */
    @Test
    public void c8_meanOnAnExistingPointIsRefused() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        DrawSupport.endOperation(main);
        DrawSupport.typePoint(main, "1000", "2000", "0");

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_sakusei_heikin);
        // One tap on the only point makes the mean equal to that point, so it falls on a taken
        // place.
        DrawSupport.tap(main, 1000, 2000);
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(300);

        // The refusal comes as a toast, not a dialog, and the count stays at the one typed point.
        assertTrue(ShadowToast.showedToast("平均点と同一の座標があるため、平均点作成を行えません。"));
        assertEquals(1, DrawSupport.points().size());
        // pointAt matches within 0.0005, so this looks for a point half a unit off in X, which
        // must not have been made.
        assertNull(DrawSupport.pointAt(1000.5, 2000));
    }
}
