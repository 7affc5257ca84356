/*
 * Measures a window's views the way a phone user meets them and reports visible placement faults.
 * The roots are the activity's decor view and each shown dialog's decor. write and controlFaults
 * walk those trees and ask flags for each view's faults. flags combines a zero-size test, cutBy,
 * which finds an ancestor or window the view sticks out of, a centre hit test through hit, and
 * textCut. touch scrolls a view into place if needed, asserts it has no faults and sends a real
 * DOWN and UP through the root, so tests tap only what a user could tap.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

// A window's controls as a user meets them on a phone: their places and sizes, the faults a screen shows
// (0 px, off the window, cut by their parent, text cut, covered where a touch lands) and touches at a control's centre.
final class LayoutCheck {
    /**
     * Holds static helpers only.
     */
    private LayoutCheck() {
    }

    /** The window as a PNG and every shown view's place, size, text and faults as a text file, in target/walk/. */
    static void write(Activity activity, String name) throws Exception {
        // The PNG is written first and the view list next to it. PrintWriter does not create
        // missing directories, so target/walk must already exist when the .txt is opened.
        File dir = new File("target/walk");
        AppTestSupport.screenshot(activity, new File(dir, name + ".png"));
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            // The activity's tree comes first, then each dialog's tree, each printed from its own
            // root.
            for (View root : roots(activity)) {
                walk(root, root, out, "");
            }
        }
    }

    /** A tap at the view's centre, once it is shown, whole on the screen and what a touch there reaches. */
    static void touch(View view) {
        // Dispatching at the root sends the touch down the window as a finger's would. Coordinates
        // come from getLocationInWindow, the same space that hit and cutBy use.
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (scrolledAway(view, at)) { // the user scrolls to it first
            // immediate=true scrolls without animation, so the position read again after a short
            // idle is final.
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            AppTestSupport.idle(300);
            view.getLocationInWindow(at);
        }
        String faults = flags(root, view, at);
        // Fails with the view's id, place, size and faults when it is not shown, has no size or
        // has any fault.
        assertTrue(describe(view) + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + faults,
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && faults.isEmpty());
        // Taps the centre of the view. For example, a view at 40,100 that is 80×48 is touched at
        // 80,124.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share downTime t and are 50 ms apart. The second of idling afterwards lets
        // the screen that the tap opens come up.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        AppTestSupport.idle(50);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.idle(1000);
    }

    /** The shown controls (clickable views with an id) of the window and its dialogs that are 0 px, off the screen, cut or covered. */
    static List<String> controlFaults(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View root : roots(activity)) {
            controlFaults(root, root, out);
        }
        return out;
    }

    /**
     * Only clickable views with an id are reported. " text-cut" is removed because only placement
     * counts here, and an invisible view hides its whole subtree.
     */
    private static void controlFaults(View root, View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.isClickable() && v.getId() != View.NO_ID) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String placement = flags(root, v, at).replace(" text-cut", "");
            if (!placement.isEmpty()) {
                out.add(line(v, at) + placement);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                controlFaults(root, ((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : AppTestSupport.shownDialogs(activity)) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * Every visible view is printed, indented one space per tree depth. Faults are added only for
     * views with an id or non-empty text, so unnamed layout wrappers are listed bare.
     */
    private static void walk(View root, View v, PrintWriter out, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        boolean named = v.getId() != View.NO_ID || v instanceof TextView && ((TextView) v).getText().length() > 0;
        out.println(indent + line(v, at) + (named ? flags(root, v, at) : ""));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                walk(root, g.getChildAt(i), out, indent + " ");
            }
        }
    }

    /** The view's class#id, place, size and text. */
    private static String line(View v, int[] at) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return describe(v) + " " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + text;
    }

    private static String flags(View root, View v, int[] at) {
        StringBuilder flags = new StringBuilder();
        // A zero width or height counts as 0px, with two exceptions: an empty ViewGroup with no
        // visible child, and a view whose parent itself has no size. So only the topmost collapsed
        // view of a branch is flagged.
        if ((v.getWidth() == 0 || v.getHeight() == 0) && !(v instanceof ViewGroup && !hasShownChild((ViewGroup) v))
                && v.getParent() instanceof View && ((View) v.getParent()).getWidth() > 0 && ((View) v.getParent()).getHeight() > 0) {
            flags.append(" 0px");
        }
        if (v.getWidth() > 0 && v.getHeight() > 0) {
            // When the walk reaches the decor view itself, the view sticks out of the window, and
            // this is reported as off-screen.
            View cutBy = cutBy(root, v, at);
            if (cutBy != null) {
                flags.append(cutBy == root ? " off-screen" : " cut-by=" + describe(cutBy));
            }
            // The cover check runs only for clickable views that are neither cut nor scrolled
            // away. A hit on the view or one of its descendants passes. A hit inside a different
            // AxViewBase3 screen is ignored, and a hit on nothing is flagged as
            // covered-by=nothing.
            if (v.isClickable() && cutBy == null && !scrolledAway(v, at)) {
                View hit = hit(root, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
                if (hit != v && !(hit != null && isAncestor(v, hit)) && (hit == null || screenOf(hit) == screenOf(v))) {
                    flags.append(" covered-by=").append(hit == null ? "nothing" : describe(hit));
                }
            }
            if (v instanceof TextView && textCut((TextView) v)) {
                flags.append(" text-cut");
            }
        }
        return flags.toString();
    }

    /** The nearest ancestor (or the window) that the view sticks out of; none inside a scrolling list or view. */
    private static View cutBy(View root, View v, int[] at) {
        // The walk stops with no fault at the first scrolling container, whose content may extend
        // past its bounds. Each edge has 1 px of slack. For example, a parent at x 0 that is 100
        // wide allows a child of width 101 but flags one of width 102.
        for (View p = v.getParent() instanceof View ? (View) v.getParent() : null; p != null;
                p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof androidx.recyclerview.widget.RecyclerView || p instanceof androidx.core.widget.NestedScrollView) {
                return null;
            }
            int[] pa = new int[2];
            p.getLocationInWindow(pa);
            if (at[0] < pa[0] - 1 || at[1] < pa[1] - 1 || at[0] + v.getWidth() > pa[0] + p.getWidth() + 1
                    || at[1] + v.getHeight() > pa[1] + p.getHeight() + 1) {
                return p;
            }
        }
        return null;
    }

    /** Partly outside the scrolling view it lies in: the user scrolls to it. */
    private static boolean scrolledAway(View v, int[] at) {
        // Only the nearest ScrollView, HorizontalScrollView or AbsListView decides, and its edges
        // get no slack. RecyclerView and NestedScrollView are not looked at here.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View s = (View) p;
            if (s instanceof ScrollView || s instanceof HorizontalScrollView || s instanceof AbsListView) {
                int[] sa = new int[2];
                s.getLocationInWindow(sa);
                return at[0] < sa[0] || at[1] < sa[1] || at[0] + v.getWidth() > sa[0] + s.getWidth()
                        || at[1] + v.getHeight() > sa[1] + s.getHeight();
            }
        }
        return false;
    }

    private static boolean textCut(TextView t) {
        Layout layout = t.getLayout();
        // Text that has not been laid out yet, or is empty, never counts as cut.
        if (layout == null || t.getText().length() == 0) {
            return false;
        }
        // The content box is the view size minus the compound paddings on each side.
        int width = t.getWidth() - t.getCompoundPaddingLeft() - t.getCompoundPaddingRight();
        int height = t.getHeight() - t.getCompoundPaddingTop() - t.getCompoundPaddingBottom();
        for (int i = 0; i < layout.getLineCount(); i++) {
            // A line counts as cut when it is wider than the content by more than 1 px or when the
            // layout ellipsized part of it.
            if (layout.getLineWidth(i) > width + 1 || layout.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        // The height check allows 2 px of slack, and EditText views are exempt from it.
        return layout.getHeight() > height + 2 && !(t instanceof android.widget.EditText);
    }

    /** The view a touch at window point (x, y) reaches: the topmost clickable one under it, as ViewGroup dispatch finds it. */
    static View hit(View v, float x, float y) {
        // The right and bottom edges are exclusive: a view at x 0 that is 100 wide takes x from 0
        // up to but not including 100.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) {
                children.add(g.getChildAt(i));
            }
            // The stable sort keeps child order among equal Z. The loop then tries from the last
            // child, so the higher or later-drawn child gets the touch first, as in dispatch.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View h = hit(children.get(i), x, y);
                if (h != null) {
                    return h;
                }
            }
        }
        // When no child claims the point, the view takes it only if it is clickable or
        // long-clickable. Otherwise it returns null so that its parent can.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean hasShownChild(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The app's screen (AxViewBase3) the view belongs to: a screen pushed over another covers it as a whole. */
    private static View screenOf(View v) {
        // The search starts at v itself, so a screen maps to itself. Views outside any AxViewBase3
        // give null, and two such views count as the same screen.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof zallavan.broadsupport3.AxViewBase3) {
                return (View) p;
            }
        }
        return null;
    }

    private static boolean isAncestor(View ancestor, View v) {
        // A strict ancestor test: v is not its own ancestor.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the class name plus "#entry", for example "Button#btn_close". An id that has no
     * resource entry, such as a generated one, throws, and falls back to the hex id.
     */
    static String describe(View v) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(v.getId());
            }
        }
        return v.getClass().getSimpleName() + id;
    }
}
