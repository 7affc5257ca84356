/*
 * Exercises the CAD screen's editing tools through DrawSupport: point move, single-point delete,
 * one-edge delete and the two rectangle deletes, each with its refusal case and, where offered,
 * undo. Tests build a drawing from document coordinates, pick a tool from the Tool menu, then tap
 * at document positions or screen pixels. The rectangle tools act on a 300 px square at the view
 * centre, so rectangle tests place points in pixels relative to that centre. mainmapv_opefree runs
 * the rectangle action, and a dialog asks before deleting. Results are read back from
 * DrawSupport's point and shape lists.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;

// Editing: move a point (and undo), delete a point or one edge, delete by rectangle.
@RunWith(RobolectricTestRunner.class)
public class DrawEditDeleteTest {

    /**
     * Undo is the CAD screen's undo icon; the short idle lets the restored drawing settle before
     * it is read.
     */
    private static void undo(BearAruqPlaceActivity main) {
        main.findViewById(R.id.br2_maincad_undo_icon_mock).performClick();
        AppTestSupport.idle(300);
    }

    /** Tool > 編集 > 点移動: tap a point, then the new place; the point and the line through it move; undo puts it back. */
    @Test
    public void c10_movePointAndUndo() {
        double[][] xy = {{1000, 2000}, {1020, 2030}};
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(xy);
        // The line lets the move be checked on a shape as well as on the point.
        DrawSupport.lineThrough(main, xy);

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_tenidou);
        DrawSupport.tap(main, 1000, 2000);
        // With snap off, the second tap stays a free position instead of jumping to the nearest
        // point.
        DrawSupport.snap(main, false); // a free place, not another point
        DrawSupport.tap(main, 990, 2015);
        // The expected target is the document position the tap resolved to, so the checks use it
        // rather than 990 and 2015 themselves.
        JDPoint target = DrawSupport.tapped(main, 990, 2015);
        JZukeiContent line = DrawSupport.linesAndPolygons().get(0);
        assertEquals(target.x, line.m_apexfarray.get(0).m_x, 1e-9);
        assertEquals(target.y, line.m_apexfarray.get(0).m_y, 1e-9);
        // The line's other vertex must not move; it is compared exactly.
        assertEquals(1020, line.m_apexfarray.get(1).m_x, 0.0);

        // The undo icon is shown once there is an edit to undo.
        assertTrue(main.findViewById(R.id.br2_maincad_undo_icon_mock).isShown());
        undo(main);
        // The list is fetched again after undo instead of reusing the old shape object.
        line = DrawSupport.linesAndPolygons().get(0);
        assertEquals(1000, line.m_apexfarray.get(0).m_x, 0.0);
        assertEquals(2000, line.m_apexfarray.get(0).m_y, 0.0);
    }

    /** A point cannot be moved onto itself. */
    @Test
    public void c10_pointIsNotMovedOntoItself() {
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(new double[][] {{1000, 2000}});
        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_tenidou);
        DrawSupport.tap(main, 1000, 2000);
        // With snap on, the second tap lands on the same point. The tool refuses this with a toast
        // and leaves the point in place.
        DrawSupport.snapOn(main);
        DrawSupport.tap(main, 1000, 2000);

        assertTrue(ShadowToast.showedToast("同一点です\n移動できません"));
        assertNotNull(DrawSupport.pointAt(1000, 2000));
    }

    /** Tool > 編集 > 単点削除: the tapped point is deleted; undo brings it back. */
    @Test
    public void c11_deletePoint() {
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(new double[][] {{1000, 2000}, {1020, 2030}});
        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_delete_tanten);
        // Deleting one point leaves the other one present.
        DrawSupport.tap(main, 1020, 2030);

        assertNull(DrawSupport.pointAt(1020, 2030));
        assertNotNull(DrawSupport.pointAt(1000, 2000));
        undo(main);
        assertNotNull(DrawSupport.pointAt(1020, 2030));
    }

    /** Tool > 編集 > 1辺削除: a first tap by an edge only selects it, a second one deletes it and the line splits there. */
    @Test
    public void c11_deleteOneEdge() {
        double[][] xy = {{1000, 2000}, {1000, 2030}, {1030, 2030}};
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(xy);
        DrawSupport.lineThrough(main, xy);

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_delete_1hen);
        // (1001, 2015) is 1 m from the middle of the edge (1000,2000)–(1000,2030). The first tap
        // only selects that edge, so the line still has three vertices.
        DrawSupport.tap(main, 1001, 2015);
        assertEquals(3, DrawSupport.linesAndPolygons().get(0).m_apexfarray.size());
        DrawSupport.tap(main, 1001, 2015);

        List<JZukeiContent> lines = DrawSupport.linesAndPolygons();
        assertEquals(1, lines.size());
        // The edge is removed and the line splits. The remaining piece is (1000,2030)–(1030,2030),
        // and the single vertex left at (1000,2000) still exists as a point.
        assertEquals(2, lines.get(0).m_apexfarray.size());
        assertEquals(2030, lines.get(0).m_apexfarray.get(0).m_y, 0.0);
        assertEquals(1030, lines.get(0).m_apexfarray.get(1).m_x, 0.0);
        assertNotNull(DrawSupport.pointAt(1000, 2000));
    }

    /** Tool > 編集 > 矩形単点削除: 削除 → はい deletes the lone points inside the rectangle; those outside stay. */
    @Test
    public void c12_deletePointsByRectangle() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        A2DView view = DrawSupport.view(main);
        // Centre of the view in pixels; the delete rectangle is the 300 px square around it.
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        DrawSupport.tapScreen(main, cx, cy);
        // Two points inside the square, 50 px apart, and a third at y 20 px, outside it.
        DrawSupport.tapScreen(main, cx + 30, cy + 40);
        DrawSupport.tapScreen(main, cx, 20); // above the rectangle (300 px square at the centre)
        // Ends the operation the taps ran in before a tool is chosen.
        DrawSupport.endOperation(main);
        // Kept in document coordinates to find the surviving point afterwards.
        JDPoint outside = DrawSupport.docOf(main, cx, 20);

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_delete_kukei_point);
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(800);
        // Only the two points inside the square are counted.
        assertTrue(DrawSupport.dialogText(main).contains("選択[2]個を削除します。"));
        DrawSupport.pressDialogButton(main, "はい");

        assertEquals(1, DrawSupport.points().size());
        // The document position is rounded to thousandths before the lookup; for example,
        // 1000.12345 becomes 1000.123.
        assertNotNull(DrawSupport.pointAt(Math.round(outside.x * 1000) / 1000.0, Math.round(outside.y * 1000) / 1000.0));
    }

    /** Tool > 編集 > 矩形図形削除: shapes lying wholly inside the rectangle are deleted; undo brings them back. */
    @Test
    public void c12_deleteShapesByRectangle() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        A2DView view = DrawSupport.view(main);
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        DrawSupport.tapScreen(main, cx, 20); // a point above the rectangle
        DrawSupport.endOperation(main);
        // A free line from (-40, -30) to (+40, +30) px around the centre lies wholly inside the
        // square. Snap off keeps its ends where they were tapped.
        DrawSupport.free(main, R.id.bottom_sheet_free_sub_make_line);
        DrawSupport.snap(main, false);
        DrawSupport.tapScreen(main, cx - 40, cy - 30);
        DrawSupport.tapScreen(main, cx + 40, cy + 30);
        // Here opefree ends the line, so one shape exists before the delete tool is picked.
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(300);
        assertEquals(1, DrawSupport.linesAndPolygons().size());

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_delete_zukei);
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(800);
        // The line is the only shape inside; the point at y 20 px is outside and survives the
        // delete.
        assertTrue(DrawSupport.dialogText(main).contains("図形[1]個"));
        DrawSupport.pressDialogButton(main, "はい");

        assertEquals(0, DrawSupport.linesAndPolygons().size());
        assertEquals(1, DrawSupport.points().size());
        undo(main);
        assertEquals(1, DrawSupport.linesAndPolygons().size());
    }

    /** A rectangle with nothing in it deletes nothing and says so. */
    @Test
    public void c12_rectangleWithNothingInIt() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        // One point only, above the square, so both rectangles come up empty.
        DrawSupport.tapScreen(main, DrawSupport.view(main).getWidth() / 2f, 20);
        DrawSupport.endOperation(main);

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_delete_kukei_point);
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(800);
        assertTrue(ShadowToast.showedToast("削除する単点はありません"));
        // The first tool is ended before the second one is chosen.
        DrawSupport.endOperation(main);

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_delete_zukei);
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(800);
        // Each tool has its own toast for the empty case, and the outside point is kept.
        assertTrue(ShadowToast.showedToast("削除する図形もしくは、単点はありません"));
        assertEquals(1, DrawSupport.points().size());
    }
}
