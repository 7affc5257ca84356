/*
 * Checks that gestures on the drawing move and scale the view without making shapes, comparing the
 * document-to-screen mapping before and after DrawSupport's synthetic touch sequences.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selleNo.be.hm.primitive.CPoint;
import zallavan.aruq2017.basedata.primitive.JDPoint;

// Pan and zoom moving the drawing: a one-finger drag on the drawing moves the view, a pinch changes the
// scale about the fingers' centre (cmHenS3DDScrollOperation under the normal mode).
@RunWith(RobolectricTestRunner.class)
public class DrawViewGestureTest {

    /** The drawing point under the finger follows the drag. */
    @Test
    public void dragMovesTheDrawing() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        DrawSupport.endOperation(main);
        JDPoint grabbed = DrawSupport.docOf(main, 100, 100);
        // m_Bigsz is the zoom the drag must leave unchanged.
        double scale = DrawSupport.view(main).mp_mapDisp.m_Hyouzidat.m_Bigsz;

        DrawSupport.drag(main, 100, 100, 160, 140);

        CPoint now = DrawSupport.screenOf(main, grabbed.x, grabbed.y);
        // A 1 px tolerance allows for rounding in the conversions.
        assertEquals(160, now.x, 1);
        assertEquals(140, now.y, 1);
        assertEquals(scale, DrawSupport.view(main).mp_mapDisp.m_Hyouzidat.m_Bigsz, 0.0);
        assertEquals(0, DrawSupport.shapes().size()); // a drag makes nothing
    }

    /** Spreading two fingers zooms in about their centre; pinching them zooms out. */
    @Test
    public void pinchChangesTheScale() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        DrawSupport.endOperation(main);
        A2DView view = DrawSupport.view(main);
        // The document point under the pinch centre, which must stay under it.
        JDPoint centre = DrawSupport.docOf(main, 160, 200);
        double before = view.mp_mapDisp.m_Hyouzidat.m_Bigsz;

        // (Android's detector starts a pinch only past its minimum span, here about 170 px; the zoom is the span
        // ratio from where the pinch starts)
        DrawSupport.pinch(main, 160, 200, 180, 300);

        double zoomed = view.mp_mapDisp.m_Hyouzidat.m_Bigsz;
        // Spans 180 → 300 are a ratio of about 1.67, but the zoom counts from where the detector
        // starts, so only more than 1.3 is required.
        assertTrue(zoomed + " after " + before, zoomed > before * 1.3);
        CPoint stays = DrawSupport.screenOf(main, centre.x, centre.y);
        assertEquals(160, stays.x, 2);
        assertEquals(200, stays.y, 2);
        // 10 m on the ground now takes more pixels, in the same ratio as the scale
        CPoint a = DrawSupport.screenOf(main, 1000, 2000);
        CPoint b = DrawSupport.screenOf(main, 1000, 2010);
        // 10 units in y (east) run along screen x: pixels = length × m_hyouziritu × m_Bigsz.
        assertEquals(10 * view.mp_mapDisp.m_Hyouzidat.m_hyouziritu * zoomed, b.x - a.x, 2);

        // Reversing the spans must zoom out by more than the same 1.3.
        DrawSupport.pinch(main, 160, 200, 300, 180);
        assertTrue(view.mp_mapDisp.m_Hyouzidat.m_Bigsz < zoomed / 1.3);
    }
}
