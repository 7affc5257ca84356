/*
 * Shared fixtures for the inspect tests. open writes a fixed SIMA drawing, imports it with the
 * app's JSimaImport, and resets and redraws the 2D view so its ground-to-screen transform matches
 * the data. screenOf and tap turn ground coordinates into screen positions and touches through
 * that transform, so they are meant to run after open. point and shape look names up in layer 0.
 * waitFor polls the main looper. rows, toolInfoButton and answer read and drive the UI.
 * addGnssPoint plants a point together with a stored GNSS record.
 */
package zallavan.andaruq;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.CPoint;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2017.shpIO.SimaIO.JSimaImport;

/**
 * The drawing the inspect tests look at, read through the program's own SIMA importer: a 30 m square
 * polygon POLY1 (P1..P4, 900 m²), a line LINE1 of 40 m + 30 m (L1..L3) and two single points K1, K2.
 * Ground X runs up the screen, Y to the right.
 */
final class InspectDrawing {
    /**
     * The expected numbers in the tests come from this geometry. P1 to P4 form a 30 m square: 900
     * m² in area, 120 m around. LINE1 runs L1→L2 over 40 m in Y and L2→L3 over 30 m in X, 70 m in
     * all. K1 and K2 belong to no D00 block, so each stays a single point. That makes 4 + 3 + 1 +
     * 1 = 9 vertices.
     */
    static final String SIMA = String.join("\r\n",
            "G00,01,test,",
            "Z00,座標ﾃﾞｰﾀ,",
            "A00,",
            "A01,1,P1,100.000,100.000,1.000,",
            "A01,2,P2,100.000,130.000,1.000,",
            "A01,3,P3,130.000,130.000,1.000,",
            "A01,4,P4,130.000,100.000,1.000,",
            "A01,5,L1,150.000,100.000,2.000,",
            "A01,6,L2,150.000,140.000,2.000,",
            "A01,7,L3,180.000,140.000,2.000,",
            "A01,8,K1,170.000,110.000,3.000,",
            "A01,9,K2,110.000,160.000,3.000,",
            "A99,",
            "Z00,区画ﾃﾞｰﾀ,",
            "D00,1,POLY1,1",
            "B01,1,P1,",
            "B01,2,P2,",
            "B01,3,P3,",
            "B01,4,P4,",
            "D99,",
            "D00,2,LINE1,2",
            "B01,5,L1,",
            "B01,6,L2,",
            "B01,7,L3,",
            "D99,",
            "") ;

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private InspectDrawing() {
    }

    /** Reads the SIMA file into the open drawing (clear and open) and redraws, as the import screen does. */
    static void open(BearAruqPlaceActivity main) throws Exception {
        // The file is written to the app's own files directory, not to the import folders, because
        // it is imported directly here rather than through the picker.
        File file = new File(main.getFilesDir(), "inspect.sim");
        Files.write(file.toPath(), SIMA.getBytes(Charset.forName("MS932")));
        JSimaImport importer = new JSimaImport();
        StringBuilder error = new StringBuilder();
        // The importer reports failure through its return value and writes the reason into error,
        // which is then put into the assertion message.
        if (!importer.ImportSimaOlgclass(file.getPath(), error)) {
            throw new AssertionError("SIMA import: " + error);
        }
        importer.TestImprtAdding(false);
        // The view is reset and redrawn after the import so that its transform covers the new
        // shapes. screenOf and tap read that transform.
        A2DView view = main.m_Aruq2DContenaView.m2DView;
        view.InitScreenBearuq();
        view.RecalRedrawOn2018();
        view.LoadShapeOfScreenOut2Thread(true);
        view.invalidate();
        AppTestSupport.idle(1000);
    }

    /** The screen point of a ground coordinate, from the drawing's own transform. */
    static CPoint screenOf(BearAruqPlaceActivity main, double x, double y) {
        CPoint p = new CPoint();
        // A false return means the view has no usable transform, and the test stops there instead
        // of tapping at a meaningless point.
        if (!main.m_Aruq2DContenaView.m2DView.GetCalZahyoKtoC(x, y, p)) {
            throw new AssertionError("no coordinate frame");
        }
        return p;
    }

    /** A finger tap on the drawing at a ground coordinate. */
    static void tap(BearAruqPlaceActivity main, double x, double y) {
        A2DView view = main.m_Aruq2DContenaView.m2DView;
        CPoint p = screenOf(main, x, y);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same pixel, 40 ms apart and with no meta state, so the view gets a
        // tap and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, p.x, p.y, 0));
        // The long idle gives the sheet or selection change time to appear before the caller reads
        // it.
        AppTestSupport.idle(1500);
    }

    /**
     * Searches every vertex of every figure in layer 0, so vertices of lines and polygons are
     * found as well as single points. It returns the first match, or null.
     */
    static ApexFOne point(String name) {
        for (JZukeiContent shape : AppData2.GetZukeidata(0).m_ZData) {
            for (ApexFOne apex : shape.m_apexfarray) {
                if (name.equals(apex.m_tenname)) {
                    return apex;
                }
            }
        }
        return null;
    }

    /**
     * Matches figure names, not vertex names, and returns null when no figure has this name.
     */
    static JZukeiContent shape(String name) {
        for (JZukeiContent shape : AppData2.GetZukeidata(0).m_ZData) {
            if (name.equals(shape.GetName())) {
                return shape;
            }
        }
        return null;
    }

    /** Polls: runs the main looper until the condition holds (the app's worker threads hand their results back through it). */
    static void waitFor(java.util.function.BooleanSupplier condition, String what) {
        // At most 500 rounds, each idling the looper 50 ms and sleeping 10 ms of real time. The
        // condition is checked once more after the loop so that success in the last round still
        // passes.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            AppTestSupport.idle(50);
            try {
                Thread.sleep(10); // lets the app's worker thread (which keeps its progress dialog up 0.4 s) run
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("never came: " + what);
        }
    }

    /** The shown texts, trimmed, one per "|" (list rows read as name|x|y|z|...). */
    static String rows(BearAruqPlaceActivity main) {
        // The leading bar means every row, including the first, is bounded on both sides. A check
        // such as "|K1|170.000|" therefore cannot match a longer name.
        StringBuilder out = new StringBuilder("|");
        for (String line : AppTestSupport.screenText(main).split("\n")) {
            out.append(line.trim()).append('|');
        }
        return out.toString();
    }

    /** Bottom bar ツール (unless its menu is open), then the 情報 tab of the tool menu, then one of its buttons. */
    static void toolInfoButton(BearAruqPlaceActivity main, int buttonId) {
        Brb3MainCadScreen cad = main.GetCadScreenFromBroad2();
        if (cad.m_Br3BottomNaviArea.m_Br3MockToolMenu == null) { // the menu stays open under the screens it opened
            cad.m_Br3BottomNaviArea.findViewById(R.id.bottomsheet_mock_tool).performClick();
            AppTestSupport.idle(1500);
        }
        View menu = cad.m_Br3BottomNaviArea.m_Br3MockToolMenu;
        // The 情報 tab has to be selected before the requested button is reachable in the menu.
        menu.findViewById(R.id.tool_menu_info).performClick();
        AppTestSupport.idle(500);
        menu.findViewById(buttonId).performClick();
        AppTestSupport.idle(1500);
    }

    /** Presses the button with this label in the dialog the activity shows. */
    static void answer(BearAruqPlaceActivity main, String label) {
        // Tries every shown dialog in turn and clicks the first visible view whose whole text
        // equals label. If none matches it fails and puts the screen text in the message.
        for (Dialog dialog : AppTestSupport.shownDialogs(main)) {
            View button = find(dialog.getWindow().getDecorView(), label);
            if (button != null) {
                button.performClick();
                AppTestSupport.idle(1500);
                return;
            }
        }
        throw new AssertionError("no dialog button " + label + " in " + AppTestSupport.screenText(main));
    }

    private static View find(View view, String label) {
        // contentEquals needs the full label, and isShown skips hidden views that carry the same
        // text.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), label);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * A single point with the GNSS record a confirmed GNSS measurement leaves (as Brbr3GpsKakunin stores it):
     * 5 fixes, FIX quality, its GGA made from the point's own position.
     */
    static ApexFOne addGnssPoint(String name, double x, double y, double z) {
        // Builds a one-point figure with the GNSS-get operation code and adds it to layer 0 before
        // the GGA record is made.
        JZukeiContent shape = JZukeiContent.Make1Zukei1TantenDYNA(name, x, y, z,
                dcOpeCodeOneTec.OPECODE.NH3_GPSGETTANTEN.getInt());
        ApexFOne apex = shape.m_apexfarray.get(0);
        apex.m_zokusei.m_apexZokusei.SetSokuHoho(1);
        AppData2.GetZukeidata(0).Add_ZData(shape);
        GpsSokuiResult2 fix = new GpsSokuiResult2();
        fix.m_Quality = 4;
        fix.m_svs = 14;
        fix.m_HDOP = 0.7;
        fix.m_PDOP = 1.3;
        fix.m_NS = "N";
        fix.m_EW = "E";
        fix.m_Time = SYSTEMTIME.GetLocalTime();
        // The GGA record is built from the fix and the point's own coordinates, with 5 fixes and
        // the two given JDPointZ values. It is stored under the point's ID, which is the record
        // the GNSS list and the restore tests read.
        IOGpsSentenceAndroid.JGGAhojo gga = GpsSokuiResult2.GetGpsSokuiResult2JGGAhojo(fix, apex, 5,
                new JDPointZ(0.012, 0.008, 0.02), new JDPointZ(0.004, 0.003, 0.009), 0);
        AppData2.m_MainDocument.GetIOGpsSentence().GpsDataPut(apex.getID(), gga);
        return apex;
    }
}
