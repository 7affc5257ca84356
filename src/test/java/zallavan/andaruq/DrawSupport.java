/*
 * Turns user gestures and UI steps into calls on the real activity. tap, drag and pinch map
 * document coordinates to pixels with the A2DView's own conversion methods and dispatch synthetic
 * MotionEvents to it. free, tool, typePoint and the dialog helpers press views found by id or
 * buttons found by text. Every step ends with AppTestSupport.idle, so posted work runs before the
 * next step reads state. The query helpers read layer 0 through AppData2 and split shapes into
 * points (one vertex) and lines or polygons (more), so all tests share the app's static document
 * state.
 */
package zallavan.andaruq;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import selleNo.be.hm.primitive.CPoint;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;

// Drawing-job helpers: a user's taps, drags and pinches on the real A2DView, at screen points from the view's own transform.
final class DrawSupport {
    private DrawSupport() {
    }

    /**
     * The CAD screen with a new empty file, its coordinate frame set as a user sets it: Free tab → 点作成, the
     * "座標が展開されていません" notice, then X and Y typed into the initial-coordinate window. Point-by-tap runs after it.
     */
    static BearAruqPlaceActivity cadWithOrigin(double x, double y) {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        main.findViewById(R.id.bottomsheet_mock_free).performClick();
        AppTestSupport.idle(300);
        main.findViewById(R.id.bottom_sheet_free_sub_make_apex).performClick();
        AppTestSupport.idle(300);
        // OK dismisses the notice the empty drawing shows; the initial-coordinate window then
        // becomes the current view.
        pressDialogButton(main, "OK");
        View init = main.m_axBroad3Change.GetCurrentView();
        ((EditText) init.findViewById(R.id.br2editx)).setText(String.format("%.3f", x));
        ((EditText) init.findViewById(R.id.br2edity)).setText(String.format("%.3f", y));
        // Values are written with three decimals, so 1000 is typed as "1000.000".
        init.findViewById(R.id.br2ok).performClick();
        // The window closes and the frame is set during this idle, before the activity is
        // returned.
        AppTestSupport.idle(500);
        return main;
    }

    /**
     * The drawing view inside the activity's 2D container; all conversions and touch dispatch go
     * to it.
     */
    static A2DView view(BearAruqPlaceActivity main) {
        return main.m_Aruq2DContenaView.m2DView;
    }

    /**
     * Document to screen: GetCalZahyoKtoC fills the given CPoint with the pixel for x, y.
     */
    static CPoint screenOf(BearAruqPlaceActivity main, double x, double y) {
        CPoint c = new CPoint();
        view(main).GetCalZahyoKtoC(x, y, c);
        return c;
    }

    /**
     * Screen to document, the inverse of screenOf, filling a fresh JDPoint.
     */
    static JDPoint docOf(BearAruqPlaceActivity main, float sx, float sy) {
        JDPoint p = new JDPoint();
        view(main).GetCalZahyoCtoK(sx, sy, p);
        return p;
    }

    /** The document point a tap at these document coordinates lands on (the view's pixel, back through its transform). */
    static JDPoint tapped(BearAruqPlaceActivity main, double x, double y) {
        CPoint c = screenOf(main, x, y);
        JDPoint p = docOf(main, c.x, c.y);
        // Rounding to 0.001 strips floating error from the round trip; 1012.00049 becomes 1012.0
        // and 1012.0005 becomes 1012.001.
        p.x = Math.round(p.x * 1000) / 1000.0;
        p.y = Math.round(p.y * 1000) / 1000.0;
        return p;
    }

    /** Runs the main looper until the condition holds (work of the app's own background threads), at most 20 s. */
    static void idleUntil(java.util.function.BooleanSupplier condition) {
        // 20 s in nanoseconds; nanoTime is used because it doesn't follow wall-clock changes.
        long end = System.nanoTime() + 20_000_000_000L;
        // On timeout the loop just ends without failing, so callers must assert the condition
        // themselves.
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            AppTestSupport.idle(20);
        }
    }

    /** A tap at a screen point. */
    static void tapScreen(BearAruqPlaceActivity main, float sx, float sy) {
        A2DView v = view(main);
        long t = SystemClock.uptimeMillis();
        // Down and up share one down time and one point, 40 ms apart, so the view sees a short tap
        // with no movement.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, sx, sy, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        // obtain takes events from a pool, so they are returned once dispatched.
        down.recycle();
        up.recycle();
        AppTestSupport.idle(300);
    }

    /** A tap on the drawing at document coordinates (x north, y east). */
    static void tap(BearAruqPlaceActivity main, double x, double y) {
        CPoint c = screenOf(main, x, y);
        tapScreen(main, c.x, c.y);
    }

    /** One finger pressed at (x0, y0), moved in steps to (x1, y1) and lifted. */
    static void drag(BearAruqPlaceActivity main, float x0, float y0, float x1, float y1) {
        A2DView v = view(main);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            // Linear steps: from (100, 100) to (160, 140) each step moves 6 and 4 px, and step 10
            // ends exactly on the target.
            float x = x0 + (x1 - x0) * i / steps;
            float y = y0 + (y1 - y0) * i / steps;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up comes 20 ms after the last move, at the end point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * steps + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        AppTestSupport.idle(300);
    }

    /** Two fingers around (cx, cy), their distance going from span0 to span1 (horizontal), then lifted. */
    static void pinch(BearAruqPlaceActivity main, float cx, float cy, float span0, float span1) {
        A2DView v = view(main);
        long t = SystemClock.uptimeMillis();
        // Pointer ids 0 and 1 stay fixed across all events, so the gesture detector tracks the
        // same two fingers throughout.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        props[0].toolType = MotionEvent.TOOL_TYPE_FINGER;
        props[1].toolType = MotionEvent.TOOL_TYPE_FINGER;
        int steps = 10;
        long time = t;
        // A count of 1 makes the first down report only pointer index 0, the left finger, although
        // event always builds two sets of coordinates.
        v.dispatchTouchEvent(event(t, time, MotionEvent.ACTION_DOWN, 1, props, cx, cy, span0));
        time += 10;
        // Second finger down: pointer index 1 is packed into the action's index bits.
        v.dispatchTouchEvent(event(t, time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, cx, cy, span0));
        for (int i = 1; i <= steps; i++) {
            time += 20;
            // The span changes linearly; from 180 to 300 it grows 12 px a step, each finger moving
            // 6 px further from the centre.
            v.dispatchTouchEvent(event(t, time, MotionEvent.ACTION_MOVE, 2, props, cx, cy, span0 + (span1 - span0) * i / steps));
        }
        time += 20;
        // Finger 1 lifts first; the final up, with a count of 1, then releases finger 0.
        v.dispatchTouchEvent(event(t, time, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, cx, cy, span1));
        time += 20;
        v.dispatchTouchEvent(event(t, time, MotionEvent.ACTION_UP, 1, props, cx, cy, span1));
        AppTestSupport.idle(300);
    }

    private static MotionEvent event(long down, long time, int action, int count, MotionEvent.PointerProperties[] props,
            float cx, float cy, float span) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Both fingers lie on a horizontal line at cx ± span/2; with cx 160 and span 180 they sit
        // at 70 and 250.
        coords[0].x = cx - span / 2;
        coords[0].y = cy;
        coords[1].x = cx + span / 2;
        coords[1].y = cy;
        for (MotionEvent.PointerCoords c : coords) {
            c.pressure = 1;
            c.size = 1;
        }
        // After the coordinates come meta state 0, button state 0, x and y precision 1, device 0,
        // edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(down, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Free tab, then one of its buttons. */
    static void free(BearAruqPlaceActivity main, int buttonId) {
        View tab = main.findViewById(R.id.bottomsheet_mock_free);
        // The tab is clicked only while unselected, so a second free call in a row goes straight
        // to the button.
        if (!tab.isSelected()) {
            tab.performClick();
            AppTestSupport.idle(300);
        }
        main.findViewById(buttonId).performClick();
        AppTestSupport.idle(300);
    }

    /** Tool tab, one of the menu's tabs, then a button on it. */
    static void tool(BearAruqPlaceActivity main, int tabId, int buttonId) {
        main.findViewById(R.id.bottomsheet_mock_tool).performClick();
        AppTestSupport.idle(300);
        // After the tool tab opens, its menu is the current view, and the menu's own tab and
        // button are looked up in it, not in the activity.
        View menu = main.m_axBroad3Change.GetCurrentView();
        menu.findViewById(tabId).performClick();
        AppTestSupport.idle(300);
        menu.findViewById(buttonId).performClick();
        AppTestSupport.idle(500);
    }

    /** The end (×) button of the running operation. */
    static void endOperation(BearAruqPlaceActivity main) {
        View end = main.findViewById(R.id.mainmapv_opeend);
        // Fails at once when no operation shows an end button, instead of clicking a hidden view.
        if (!end.isShown()) {
            throw new AssertionError("no end button shown");
        }
        end.performClick();
        AppTestSupport.idle(500);
    }

    /** Tool > 編集 > 座標入力: a point typed as name, X, Y, Z. */
    static void typePoint(BearAruqPlaceActivity main, String x, String y, String z) {
        // Edits 2, 3 and 4 of the coordinate-input form take X, Y and Z; its other fields stay as
        // the form fills them.
        tool(main, R.id.tool_menu_data, R.id.btn_tool_zahyou_input);
        View form = main.m_axBroad3Change.GetCurrentView();
        ((EditText) form.findViewById(R.id.br_brk_edit2_edit)).setText(x);
        ((EditText) form.findViewById(R.id.br_brk_edit3_edit)).setText(y);
        ((EditText) form.findViewById(R.id.br_brk_edit4_edit)).setText(z);
        // Only OK is pressed; a refusing dialog stays open for the caller to read.
        form.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
    }

    /** A drawing (frame at 1000, 2000) with points typed at these coordinates, Z 0. */
    static BearAruqPlaceActivity drawingWithPoints(double[][] xy) {
        BearAruqPlaceActivity main = cadWithOrigin(1000, 2000);
        endOperation(main);
        for (double[] p : xy) {
            // String.valueOf types 1000 as "1000.0".
            typePoint(main, String.valueOf(p[0]), String.valueOf(p[1]), "0");
        }
        return main;
    }

    /** Free tab → ライン作成 with snap on, tapping the points at these coordinates in order, then 確定 → ライン. */
    static void lineThrough(BearAruqPlaceActivity main, double[][] xy) {
        free(main, R.id.bottom_sheet_free_sub_make_line);
        snapOn(main);
        for (double[] p : xy) {
            tap(main, p[0], p[1]);
        }
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(300);
        // The line is confirmed with the ライン button of the dialog that 確定 brings up.
        pressDialogButton(main, "ライン");
    }

    /** The 頂点Snap switch on the CAD screen, pressed until it is on. */
    static void snapOn(BearAruqPlaceActivity main) {
        snap(main, true);
    }

    static void snap(BearAruqPlaceActivity main, boolean on) {
        View snap = main.findViewById(R.id.apex_napshot_new);
        // One click when the activated state differs from on, none when it already matches; no
        // idle follows.
        if (snap.isActivated() != on) {
            snap.performClick();
        }
    }

    /** The texts of the dialogs shown now. */
    static String dialogText(BearAruqPlaceActivity main) {
        StringBuilder out = new StringBuilder();
        for (Dialog d : AppTestSupport.shownDialogs(main)) {
            // Each shown dialog's decor view is walked; the text of every visible TextView is
            // joined with newlines, including buttons, since Button extends TextView.
            collect(d.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that isn't visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The point of layer 0 at these coordinates, or null. */
    static JZukeiContent pointAt(double x, double y) {
        for (JZukeiContent z : points()) {
            // Match within 0.0005 in X and Y, half of 0.001; only the first vertex is read, which
            // for a point is the only one.
            if (Math.abs(z.m_apexfarray.get(0).m_x - x) < 0.0005 && Math.abs(z.m_apexfarray.get(0).m_y - y) < 0.0005) {
                return z;
            }
        }
        return null;
    }

    /** Presses the button with this text in a shown dialog; false if there is none. */
    static boolean pressDialogButton(BearAruqPlaceActivity main, String text) {
        // Dialogs are searched in the order shownDialogs gives; the first shown button whose text
        // equals text exactly is pressed.
        for (Dialog d : AppTestSupport.shownDialogs(main)) {
            Button b = findButton(d.getWindow().getDecorView(), text);
            if (b != null) {
                b.performClick();
                AppTestSupport.idle(500);
                return true;
            }
        }
        return false;
    }

    private static Button findButton(View view, String text) {
        // contentEquals compares against the button's CharSequence without converting it; isShown
        // also requires every ancestor to be visible.
        if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = findButton(g.getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The shapes of the document's layer 0. */
    static List<JZukeiContent> shapes() {
        // A copy of the list as it stands at the call; later changes to the list don't show in it,
        // but the shapes are the document's own objects.
        return new ArrayList<>(AppData2.GetZukeidata(0).m_ZData);
    }

    static List<JZukeiContent> points() {
        List<JZukeiContent> out = new ArrayList<>();
        for (JZukeiContent z : shapes()) {
            // A point is a shape with exactly one vertex.
            if (z.m_apexfarray.size() == 1) {
                out.add(z);
            }
        }
        return out;
    }

    static List<JZukeiContent> linesAndPolygons() {
        List<JZukeiContent> out = new ArrayList<>();
        for (JZukeiContent z : shapes()) {
            if (z.m_apexfarray.size() > 1) {
                out.add(z);
            }
        }
        return out;
    }
}
