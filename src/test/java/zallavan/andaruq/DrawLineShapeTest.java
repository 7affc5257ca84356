/*
 * Checks the CAD screen's shape-building tools through DrawSupport: free line entry with its
 * running length, the duplicate-line refusal, automatic polygons from a closed area, inserting a
 * lone point into a line, and the direction-and-distance list. Drawings are built from document
 * coordinates in which x runs north and y east, as the angles in the direction test show. Most
 * flows end with mainmapv_opefree, which either asks for the shape type or, for a closed path,
 * goes straight to the result. The operation code is checked to confirm that the tool handed back
 * to normal point selection.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.broadsupport3.Brb3AutopolygonkakuteMsg;
import zallavan.broadsupport3.Brb3VecdataView;

// Lines and shapes: make a line, auto polygon, insert a point on a line, direction and distance.
@RunWith(RobolectricTestRunner.class)
public class DrawLineShapeTest {

    /**
     * Straight-line distance in document units, used to rebuild the expected title length from the
     * tapped positions.
     */
    private static double distance(JDPoint a, JDPoint b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** Free tab → ライン作成: each tap adds a vertex, the title shows the total length, 確定 → ライン stores the line. */
    @Test
    public void c3_makeLineWithItsLengthInTheTitle() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        DrawSupport.endOperation(main);
        DrawSupport.free(main, R.id.bottom_sheet_free_sub_make_line);
        DrawSupport.snap(main, false); // free places, not existing points
        double[][] taps = {{1000, 2000}, {1020, 2015}, {1040, 2000}};
        for (double[] t : taps) {
            DrawSupport.tap(main, t[0], t[1]);
        }
        // The vertices are the positions the taps resolved to, so expected values use these rather
        // than the typed numbers.
        JDPoint a = DrawSupport.tapped(main, 1000, 2000);
        JDPoint b = DrawSupport.tapped(main, 1020, 2015);
        JDPoint c = DrawSupport.tapped(main, 1040, 2000);
        String title = AppTestSupport.screenText(main);
        assertTrue(title, title.contains("ライン作成中") && title.contains("総斜距離"));
        // With the nominal taps each leg is hypot(20, 15) = 25, so the title reads 50.000m（3測点）.
        // The format uses the same three decimals as the title.
        assertTrue(title, title.contains(String.format("%.3fm（3測点）", distance(a, b) + distance(b, c))));

        // opefree finishes the entry and asks what type to keep it as.
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(300);
        assertTrue(DrawSupport.dialogText(main).contains("ライン 種別確定"));
        DrawSupport.pressDialogButton(main, "ライン");

        List<JZukeiContent> lines = DrawSupport.linesAndPolygons();
        assertEquals(1, lines.size());
        // Stored as a line, not a polygon, with its three vertices in tap order.
        assertFalse(lines.get(0).m_polygonflag);
        JDPoint[] expected = {a, b, c};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i].x, lines.get(0).m_apexfarray.get(i).m_x, 1e-9);
            assertEquals(expected[i].y, lines.get(0).m_apexfarray.get(i).m_y, 1e-9);
        }
        // After storing, the tool hands back to normal point selection.
        assertEquals(dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL, DrawSupport.view(main).m_pOperationSystem.GetOperationCode());
    }

    /** A line through the same vertices as an existing one is refused. */
    @Test
    public void c3_sameLineTwiceIsRefused() {
        double[][] ab = {{1000, 2000}, {1020, 2030}};
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(ab);
        DrawSupport.lineThrough(main, ab);
        // The second line through the same two points is refused by a dialog, so only one shape
        // exists.
        DrawSupport.lineThrough(main, ab);

        assertTrue(DrawSupport.dialogText(main).contains("同一ポリラインがあります。作成できません"));
        assertEquals(1, DrawSupport.linesAndPolygons().size());
    }

    /** Free tab → ポリゴン入力: a tap inside an area closed by a line makes that polygon; its area is shown before OK. */
    @Test
    public void c5_autoPolygonFromAClosedArea() {
        double[][] ring = {{1000, 2000}, {1000, 2030}, {1030, 2030}, {1030, 2000}};
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(ring);
        // The ring is drawn as one line that returns to its first vertex, closing a 30 × 30
        // square.
        DrawSupport.lineThrough(main, new double[][] {ring[0], ring[1], ring[2], ring[3], ring[0]});
        assertEquals(1, DrawSupport.linesAndPolygons().size());

        DrawSupport.free(main, R.id.bottom_sheet_free_sub_input_poly);
        // A tap at the centre of the square.
        DrawSupport.tap(main, 1015, 2015);
        // Idles until the confirmation view is the current one, since it opens only after the
        // search.
        DrawSupport.idleUntil(() -> main.m_axBroad3Change.GetCurrentView() instanceof Brb3AutopolygonkakuteMsg);
        View confirm = main.m_axBroad3Change.GetCurrentView();
        assertTrue(confirm instanceof Brb3AutopolygonkakuteMsg);
        String area = ((TextView) confirm.findViewById(R.id.br_brk_edit2_calkekka)).getText().toString();
        // The area text is built by the same routine for 900 = 30 × 30, followed by です。
        assertEquals(zallavan.aruq2017.cpscalculation.JKyoriKeisan.GetMensekiType(900).m_DirectmensekiValue + "です。", area);
        confirm.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);

        List<JZukeiContent> shapes = DrawSupport.linesAndPolygons();
        assertEquals(1, shapes.size()); // the polygon; the ring's edges were taken by it
        assertTrue(shapes.get(0).m_polygonflag);
        // Four corners, each at x 1000 or 1030 and y 2000 or 2030; the closing vertex is not
        // repeated.
        assertEquals(4, shapes.get(0).m_apexfarray.size());
        for (ApexFOne apex : shapes.get(0).m_apexfarray) {
            assertTrue(apex.m_x == 1000 || apex.m_x == 1030);
            assertTrue(apex.m_y == 2000 || apex.m_y == 2030);
        }
    }

    /** A tap outside every closed area finds no polygon. */
    @Test
    public void c5_tapOutsideAnyClosedAreaMakesNoPolygon() {
        double[][] ring = {{1000, 2000}, {1000, 2030}, {1030, 2030}, {1030, 2000}};
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(ring);
        DrawSupport.lineThrough(main, new double[][] {ring[0], ring[1], ring[2], ring[3], ring[0]});

        DrawSupport.free(main, R.id.bottom_sheet_free_sub_input_poly);
        // (985, 1985) lies 15 m outside the square on both axes.
        DrawSupport.tap(main, 985, 1985);
        DrawSupport.idleUntil(() -> ShadowToast.showedToast("ポリゴンは見つかりません"));
        assertTrue(ShadowToast.showedToast("ポリゴンは見つかりません"));
        for (JZukeiContent z : DrawSupport.linesAndPolygons()) {
            // Only lines remain; no shape became a polygon.
            assertFalse(z.m_polygonflag);
        }
    }

    /** Tool > 編集 > 線上点: a lone point, then a tap by a line's edge, puts the point into the line between that edge's ends. */
    @Test
    public void c9_insertAPointOnALine() {
        double[][] xy = {{1000, 2000}, {1000, 2030}, {1030, 2030}, {1015, 2045}};
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(xy);
        DrawSupport.lineThrough(main, new double[][] {xy[0], xy[1], xy[2]});

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_sakusei_line_point);
        // The first tap picks the lone point (1015, 2045), which is not part of the line.
        DrawSupport.tap(main, 1015, 2045);
        // The second tap is 1 m from the edge (1000,2030)–(1030,2030) and picks that edge.
        DrawSupport.tap(main, 1016, 2031);
        assertTrue(DrawSupport.dialogText(main).contains("ライン上に取り込みます"));
        DrawSupport.pressDialogButton(main, "はい");

        JZukeiContent line = DrawSupport.linesAndPolygons().get(0);
        // The point goes between that edge's ends, so the order becomes xy0, xy1, xy3, xy2, at
        // exact coordinates.
        double[][] expected = {xy[0], xy[1], xy[3], xy[2]};
        assertEquals(4, line.m_apexfarray.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], line.m_apexfarray.get(i).m_x, 0.0);
            assertEquals(expected[i][1], line.m_apexfarray.get(i).m_y, 0.0);
        }
        assertEquals(dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL, DrawSupport.view(main).m_pOperationSystem.GetOperationCode());
    }

    /** A point that already belongs to a line cannot be the point to insert. */
    @Test
    public void c9_pointOfALineIsNotTaken() {
        double[][] xy = {{1000, 2000}, {1000, 2030}, {1030, 2030}};
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(xy);
        DrawSupport.lineThrough(main, xy);

        DrawSupport.tool(main, R.id.tool_menu_data, R.id.btn_tool_sakusei_line_point);
        // (1030, 2030) is the line's last vertex, so it is refused as the point to insert.
        DrawSupport.tap(main, 1030, 2030);

        assertTrue(ShadowToast.showedToast("ラインに所属している単点は対象とできません。"));
        // The line keeps its three vertices.
        assertEquals(3, DrawSupport.linesAndPolygons().get(0).m_apexfarray.size());
    }

    /** Tool > 情報 > 方向距離: the tapped points' direction angles and distances, and the total length, are listed. */
    @Test
    public void c13_directionAndDistanceBetweenPoints() {
        double[][] xy = {{1000, 2000}, {1000, 2030}, {1030, 2030}};
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(xy);
        DrawSupport.tool(main, R.id.tool_menu_info, R.id.btn_tool_sakusei_houkoukyori);
        // With snap on, each tap lands exactly on a drawn point.
        DrawSupport.snapOn(main);
        for (double[] p : xy) {
            DrawSupport.tap(main, p[0], p[1]);
        }
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(300);
        // An open path of three points opens the type dialog; choosing ライン lists the path as a
        // line.
        DrawSupport.pressDialogButton(main, "ライン");

        View list = main.m_axBroad3Change.GetCurrentView();
        assertTrue(list instanceof Brb3VecdataView);
        String shown = AppTestSupport.screenText(main);
        // east is 90°, north is 0°; each leg is 30 m
        assertTrue(shown, shown.indexOf("090-00-00") >= 0 && shown.indexOf("000-00-00") > shown.indexOf("090-00-00"));
        assertTrue(shown, shown.contains("30.000"));
        // Total 30 + 30 = 60.000, shown with a full-width ｍ.
        assertEquals("60.000ｍ", ((TextView) list.findViewById(R.id.vecdata_vw_data_suihekyori)).getText().toString());
    }

    /** Tapping the first point again closes the shape: it is listed as a polygon with its area, without asking. */
    @Test
    public void c13_closedShapeIsListedAsPolygonWithArea() {
        double[][] xy = {{1000, 2000}, {1000, 2030}, {1030, 2030}};
        BearAruqPlaceActivity main = DrawSupport.drawingWithPoints(xy);
        DrawSupport.tool(main, R.id.tool_menu_info, R.id.btn_tool_sakusei_houkoukyori);
        DrawSupport.snapOn(main);
        // Tapping the first point again closes the path into a triangle.
        for (double[] p : new double[][] {xy[0], xy[1], xy[2], xy[0]}) {
            DrawSupport.tap(main, p[0], p[1]);
        }
        main.findViewById(R.id.mainmapv_opefree).performClick();
        // No type dialog is answered here; opefree goes straight to the list.
        AppTestSupport.idle(300);

        View list = main.m_axBroad3Change.GetCurrentView();
        assertTrue(list instanceof Brb3VecdataView);
        // Area of the right triangle with 30 m legs: 30 × 30 / 2 = 450, formatted by the same
        // routine.
        assertEquals(zallavan.aruq2017.cpscalculation.JKyoriKeisan.GetMensekiType(450).m_DirectmensekiValue, ((TextView) list.findViewById(R.id.vecdata_vw_data_menseki)).getText().toString());
    }
}
