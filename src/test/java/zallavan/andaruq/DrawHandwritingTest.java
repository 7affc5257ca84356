/*
 * Checks the handwriting mode on the CAD screen and the eraser it opens. handwriting() starts
 * every test in that mode, strokes are made with DrawSupport.drag in screen pixels, and strokes()
 * reads what has been stored in layer 14. Strokes reach the layer only when the mode is ended or
 * left for the eraser. The eraser's × returns to handwriting, not to normal selection. The line
 * width is kept per layer in AppData.m_Configsys and checked on the operation's paint after the
 * view is drawn.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import selleNo.environment.JTerminalEnviron;
import zallavan.aruq2017.operation3.cmHen4Tegaki;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.broadsupport3.Brb3PropMtxTegakiSettei;

// Handwriting and its eraser: one-finger strokes on the drawing go to the handwriting layer 14.
@RunWith(RobolectricTestRunner.class)
public class DrawHandwritingTest {

    /**
     * Reads layer 14's shape list fresh on each call, so counts reflect the latest store.
     */
    private static List<JZukeiContent> strokes() {
        return AppData2.GetMtxLayerAll().GetMtxLayer(14).m_ZData;
    }

    private static BearAruqPlaceActivity handwriting() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        // Ends whatever operation the CAD screen opened in before handwriting is chosen; the
        // assert then confirms the mode switched.
        DrawSupport.endOperation(main);
        DrawSupport.free(main, R.id.bottom_sheet_free_sub_tegaki);
        assertEquals(dcOpeCodeOneTec.OPECODE.H4TEGAKI, DrawSupport.view(main).m_pOperationSystem.GetOperationCode());
        return main;
    }

    /** Free tab → 手書き: each stroke is kept in drawing coordinates and stored in layer 14 when the mode ends. */
    @Test
    public void c4_handwriting() {
        BearAruqPlaceActivity main = handwriting();
        DrawSupport.drag(main, 60, 80, 120, 110);
        DrawSupport.drag(main, 200, 300, 250, 330);
        // Strokes are not in the layer while the mode is still running.
        assertEquals(0, strokes().size());
        DrawSupport.endOperation(main);

        // Ending the mode stores both strokes, in drag order.
        assertEquals(2, strokes().size());
        List<ApexFOne> first = strokes().get(0).m_apexfarray;
        JDPoint start = DrawSupport.docOf(main, 60, 80);
        JDPoint end = DrawSupport.docOf(main, 120, 110);
        // The first and last points of the stored stroke equal the drag's start and end, converted
        // to document coordinates.
        assertEquals(start.x, first.get(0).m_x, 1e-6);
        assertEquals(start.y, first.get(0).m_y, 1e-6);
        assertEquals(end.x, first.get(first.size() - 1).m_x, 1e-6);
        assertEquals(end.y, first.get(first.size() - 1).m_y, 1e-6);
        assertEquals(0, DrawSupport.shapes().size()); // nothing goes to the survey layer
    }

    /** 設定 sets the line width of handwriting (layer 14); the strokes are drawn with it. */
    @Test
    public void c4_lineWidthSetting() {
        BearAruqPlaceActivity main = handwriting();
        DrawSupport.drag(main, 60, 80, 120, 110);
        // opefree_new2 opens the handwriting settings form in the broad3 slot.
        main.findViewById(R.id.mainmapv_opefree_new2).performClick();
        AppTestSupport.idle(500);
        View form = main.m_axBroad3Change.GetCurrentView();
        assertTrue(form instanceof Brb3PropMtxTegakiSettei);
        ((EditText) form.findViewById(R.id.tegaki_linehaba)).setText("6");
        form.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);

        // The width is stored per layer index: layer 14 gets 6.
        assertEquals(6, AppData.m_Configsys.GetPropIndexInt(14, "LayMtx通常線幅"));
        A2DView view = DrawSupport.view(main);
        // The view is drawn once onto an offscreen bitmap before the paint's width is checked.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        cmHen4Tegaki tegaki = (cmHen4Tegaki) view.m_pOperationSystem.GetOperationH2();
        // The expected width is the setting scaled by GetResolutionRatioKantan, not the raw 6.
        assertEquals(JTerminalEnviron.GetResolutionRatioKantan(6), tegaki.m_Paint2.getStrokeWidth(), 1e-3);
    }

    /** 削除 opens the eraser rectangle: its 削除 → はい removes the strokes in it, undo restores them, × returns to handwriting. */
    @Test
    public void c4_eraser() {
        BearAruqPlaceActivity main = handwriting();
        DrawSupport.drag(main, 60, 80, 120, 110);
        DrawSupport.drag(main, 200, 300, 250, 330);
        main.findViewById(R.id.mainmapv_opefree_new1).performClick();
        AppTestSupport.idle(1000);
        assertEquals(dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEITEGAKI, DrawSupport.view(main).m_pOperationSystem.GetOperationCode());
        // Switching to the eraser has already stored both strokes, without an explicit end.
        assertEquals(2, strokes().size());

        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(1000);
        assertTrue(DrawSupport.dialogText(main).contains("選択した手書きライン[2]本を削除してよろしいですか？"));
        DrawSupport.pressDialogButton(main, "はい");
        // はい removes both strokes from layer 14.
        assertEquals(0, strokes().size());

        main.findViewById(R.id.br2_maincad_undo_icon_mock).performClick();
        AppTestSupport.idle(300);
        // Undo restores both strokes.
        assertEquals(2, strokes().size());

        DrawSupport.endOperation(main);
        AppTestSupport.idle(1000);
        // Ending the eraser goes back to handwriting, not to the normal mode.
        assertEquals(dcOpeCodeOneTec.OPECODE.H4TEGAKI, DrawSupport.view(main).m_pOperationSystem.GetOperationCode());
    }

    /** A stroke outside the eraser rectangle (300 px square at the centre) is not erased. */
    @Test
    public void c4_eraserWithNoStrokeInIt() {
        BearAruqPlaceActivity main = handwriting();
        // The drag from (100, 20) to (200, 30) px stays near the top of the view, outside the
        // centre square.
        DrawSupport.drag(main, 100, 20, 200, 30);
        main.findViewById(R.id.mainmapv_opefree_new1).performClick();
        AppTestSupport.idle(1000);
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(1000);

        assertTrue(ShadowToast.showedToast("削除する手書きラインはありません"));
        // The toast is shown and the stroke kept. The count is 1 because entering the eraser
        // stored the stroke.
        assertEquals(1, strokes().size());
    }
}
