/*
 * User actions for compass and navigation tests: adding single points to layer 0 and fitting the
 * screen to them, tapping the 2D view at a document coordinate, and finding, pressing and reading
 * dialog content. tapDoc converts coordinates with the view's own mapping, so drawing must run
 * first for a tap to land on its points. Button and menu lookups scan the newest dialogs first.
 * press first waits for the button, since the app may show it later, and fails with the screen
 * text if it never appears.
 */
package zallavan.andaruq;

import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.function.BooleanSupplier;

import selleNo.be.hm.primitive.CPoint;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;

// What the compass and navigation tests do as a user: tap the drawing, press dialog buttons, type.
final class JobUi {
    private JobUi() {
    }

    /** A tap on the drawing at the screen point of document coordinate (x, y). */
    static void tapDoc(BearAruqPlaceActivity main, double x, double y) {
        A2DView v = main.m_Aruq2DContenaView.m2DView;
        CPoint c = new CPoint();
        // GetCalZahyoKtoC writes into c the view position of (x, y) under the view's current
        // mapping.
        v.GetCalZahyoKtoC(x, y, c);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 40 ms apart and both with down time t, make a tap;
        // with no move event in between, the view sees no drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, c.x, c.y, 0));
        AppTestSupport.idle(300);
    }

    /** A drawing with these single points (name, x, y, z), laid out on the screen as a loaded file is. */
    static void drawing(BearAruqPlaceActivity main, Object... nxyz) {
        IOJZukeiContent z0 = AppData2.GetZukeidata(0);
        // Arguments come in groups of four, so the array length must be a multiple of four; any
        // Number works for x, y and z, for example ("P1", 10, 20.5, 0).
        for (int i = 0; i < nxyz.length; i += 4) {
            z0.Add_ZData(JZukeiContent.Make1Zukei_1Tanten((String) nxyz[i], ((Number) nxyz[i + 1]).doubleValue(),
                    ((Number) nxyz[i + 2]).doubleValue(), ((Number) nxyz[i + 3]).doubleValue(), 0));
        }
        // Extents are recomputed once all points are added, then the screen is set up again from
        // them, so the view frames the new points.
        z0.minmaxAutoSearchReCal();
        main.m_Aruq2DContenaView.m2DView.InitScreenBearuq();
        AppTestSupport.idle(500);
    }

    /**
     * Searches every apex of every figure, so an apex of a line also matches; it returns null
     * instead of failing.
     */
    static ApexFOne point(String name) {
        for (JZukeiContent z : AppData2.GetZukeidata(0).m_ZData) {
            for (ApexFOne a : z.m_apexfarray) {
                if (name.equals(a.m_tenname)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** Idles the main looper until cond holds, giving the app's own threads time (bounded). */
    static boolean waitFor(BooleanSupplier cond) {
        // Checks before idling, so a condition that already holds returns at once; it makes 300
        // rounds, each with a real 10 ms sleep.
        for (int i = 0; i < 300; i++) {
            if (cond.getAsBoolean()) {
                return true;
            }
            AppTestSupport.idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return cond.getAsBoolean();
    }

    /** The top dialog's text. */
    static String topDialogText(BearAruqPlaceActivity main) {
        List<Dialog> ds = AppTestSupport.shownDialogs(main);
        if (ds.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Reads the last dialog of the activity's list, where even an empty TextView adds a line.
        collect(ds.get(ds.size() - 1).getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Presses the button with this text on the topmost dialog that has it. */
    static void press(BearAruqPlaceActivity main, String text) {
        // The wait's result is ignored; the second lookup decides, and fail ends the test if the
        // button never appeared.
        waitFor(() -> findButton(main, text) != null);
        Button b = findButton(main, text);
        if (b == null) {
            fail("no button [" + text + "] in\n" + AppTestSupport.screenText(main));
        }
        b.performClick();
        AppTestSupport.idle(300);
    }

    private static Button findButton(BearAruqPlaceActivity main, String text) {
        List<Dialog> ds = AppTestSupport.shownDialogs(main);
        // Searches newest first and only framework AlertDialogs, so an AppCompat dialog's buttons
        // are not found here; the text must match exactly.
        for (int i = ds.size() - 1; i >= 0; i--) {
            if (ds.get(i) instanceof AlertDialog) {
                AlertDialog d = (AlertDialog) ds.get(i);
                for (int w : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                    Button b = d.getButton(w);
                    if (b != null && b.getVisibility() == View.VISIBLE && b.getText().toString().equals(text)) {
                        return b;
                    }
                }
            }
        }
        return null;
    }

    /** Picks an item of the list dialog shown last (a context menu). */
    static void pickMenuItem(BearAruqPlaceActivity main, String text) {
        // a context menu's dialog belongs to the window's decor context, not to the activity
        List<Dialog> ds = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Newest first among showing framework alert dialogs; a dialog without a list view is
        // skipped.
        for (int i = ds.size() - 1; i >= 0; i--) {
            if (ds.get(i) instanceof AlertDialog && ds.get(i).isShowing()) {
                ListView lv = ((AlertDialog) ds.get(i)).getListView();
                if (lv == null) {
                    continue;
                }
                for (int p = 0; p < lv.getAdapter().getCount(); p++) {
                    if (text.equals(String.valueOf(lv.getAdapter().getItem(p)))) {
                        // Runs the list's item listener with a newly built view, the position and
                        // the id, then returns on this first match.
                        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, lv.getAdapter().getItemId(p));
                        AppTestSupport.idle(300);
                        return;
                    }
                }
            }
        }
        fail("no menu item [" + text + "] in\n" + AppTestSupport.screenText(main));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        // The idle after the click lets work the click posted to the looper run before the next
        // step.
        root.findViewById(id).performClick();
        AppTestSupport.idle(300);
    }

    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppTestSupport.idle(300);
    }
}
