/*
 * Helpers that let the file-job tests act as a user on the survey-file screens and read back what
 * the program did. Tests reset state with newProcess, give the device storage room, build a small
 * survey in memory, then save or open files and wait on the callbacks through waitFor. Every
 * screen action is followed by AppTestSupport.idle so that posted work runs before the next step.
 * The readers pull texts from dialogs and toasts, file-list rows, the last-used-file property and
 * files under the data folder, so that assertions can compare screens with disk.
 */
package zallavan.andaruq;

import android.app.Dialog;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import renraLin.fileopen.AdapterOfCustomFile;
import renraLin.fileopen.AdapterOfCustomFile_InterData;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsInpDataEdit;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.JZukeiContent;

// What a user does with the survey-file screens (drawer, file list, dialogs), shared by the file-job tests.
final class FilesUi {
    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private FilesUi() {
    }

    /**
     * Each test begins as a new process: what the app held in memory (document, settings, running state) is gone.
     * Tests of one class share one JVM.
     */
    static void newProcess() {
        // Runs the application's own end routine, then drops the backup display data and empties
        // every config property. This keeps values such as the last file name set by saveAs from
        // reaching the next test in the same JVM.
        AppBearuqApplication.UserEnd(true);
        AppBearuqApplication.m_BackupHyouzidat = null;
        AppData.m_Configsys.Clear();
    }

    /** The device's storage has room (Robolectric's StatFs reports none unless told). */
    static void freeStorage() {
        // Registers 1,048,576 total blocks with 524,288 free and 524,288 available, so half the
        // external storage reads as free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
    }

    /** A survey: two points (one with stake type and attributes), a line with an attribute, a compass table. */
    static void makeSurvey() {
        // The figures go into layer 0 in the order P1, P2, L1, so a survey saved from this holds
        // three figures there.
        JZukeiContent p1 = JZukeiContent.Make1Zukei1TantenDYNA("P1", 10.0, 20.0, 1.5, 0);
        p1.m_apexfarray.get(0).m_zokusei.m_apexZokusei.m_kuiID = 3;
        p1.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray = new ArrayList<>(Arrays.asList("杭A", "memo1"));
        AppData2.GetZukeidata(0).Add_ZData(p1);
        JZukeiContent p2 = JZukeiContent.Make1Zukei1TantenDYNA("P2", 30.0, 40.0, 2.5, 0);
        AppData2.GetZukeidata(0).Add_ZData(p2);
        // The apexes run 100,100 → 110,100 → 110,120. That gives a 10-unit leg and then a 20-unit
        // leg at a right angle, 30 units in all.
        ArrayList<ApexFOne> apexes = new ArrayList<>();
        apexes.add(ApexFOne.Make1Point(100, 100, 0, 0));
        apexes.add(ApexFOne.Make1Point(110, 100, 0, 0));
        apexes.add(ApexFOne.Make1Point(110, 120, 0, 0));
        JZukeiContent line = JZukeiContent.Make1Zukei_1LineMoveAp("L1", apexes);
        line.m_zokusei.m_ZokuInputArray = new ArrayList<>(Arrays.asList("道路"));
        AppData2.GetZukeidata(0).Add_ZData(line);
        CpsTableAndroid cps = new CpsTableAndroid();
        cps.m_Name = "路線1";
        // The table starts at P2's own apex object, the same reference that was added to layer 0,
        // and this matches the shot's m_kikaiName "P2".
        cps.m_StartPoint = p2.m_apexfarray.get(0);
        CpsInpDataEdit shot = new CpsInpDataEdit();
        shot.m_kikaiName = "P2";
        shot.m_MokuName = "C1";
        shot.m_hoko = 45.0;
        shot.m_syakyori = 12.5;
        cps.m_pointArray.add(shot);
        AppData2.GetCompassData().m_cpsData.add(cps);
    }

    /** Saves the open survey under the name through the program's overwrite save (to make input files). */
    static void saveAs(BearAruqPlaceActivity main, String name) {
        // The name is chosen by setting this property before the save. lastFile() reads the same
        // property afterwards.
        AppData.m_Configsys.SetPropVal("最終使用ファイル名", name);
        // A one-element array lets the callback lambda store its result from whatever thread
        // finishes the save. Null means not done yet, and any result ends the wait, because the
        // value itself is not checked.
        Integer[] result = new Integer[1];
        main.DocumentSaveUpdate2(r -> result[0] = r);
        waitFor(() -> result[0] != null, "save of " + name);
    }

    /**
     * Opens the named file through the program's open path, passing null as the third argument,
     * and waits for its callback. A false result also returns. One more second of idling lets the
     * screens that the open posts settle.
     */
    static void openFile(BearAruqPlaceActivity main, String name) {
        Boolean[] result = new Boolean[1];
        main.OpenFileExecDocumentOpenCruise(name, r -> result[0] = r, null);
        waitFor(() -> result[0] != null, "open of " + name);
        AppTestSupport.idle(1000);
    }

    /** Polls a condition while the main looper runs up to 3 minutes on (background saves and loads finish meanwhile). */
    static void waitFor(BooleanSupplier condition, String what) {
        // There are 1800 rounds of 100 ms idling, which is 180 s or 3 minutes of looper time. The
        // condition is tested before the first idle, so a condition that is already true returns
        // at once.
        for (int i = 0; i < 1800; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            AppTestSupport.idle(100);
            try {
                // The short real sleep gives background threads wall-clock time between rounds. An
                // interrupt is turned into an AssertionError, so the test fails instead of running
                // on.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("never came: " + what);
    }

    /** The hamburger icon of the toolbar opens the drawer. */
    static void openDrawer(BearAruqPlaceActivity main) {
        drawerButton(main).performClick();
        AppTestSupport.idle(1000);
    }

    /** The toolbar's button that shows its navigation (hamburger) icon. */
    static View drawerButton(BearAruqPlaceActivity main) {
        // Matches by identity: the ImageButton child whose drawable is the very object returned as
        // the navigation icon. Returns null when the toolbar has no such child.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                return child;
            }
        }
        return null;
    }

    /** Taps the drawer's row of the menu item. */
    static void tapDrawerItem(BearAruqPlaceActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Looks in the NavigationView's first child for the view carrying the menu item id. A
        // missing or disabled row fails loudly instead of clicking nothing.
        View row = nav.getChildAt(0).findViewById(itemId);
        if (row == null || !row.isEnabled()) {
            throw new AssertionError("drawer row not tappable: " + itemId);
        }
        row.performClick();
        // The 1.5 s lets the drawer close and whatever screen the item opens come up.
        AppTestSupport.idle(1500);
    }

    /**
     * Opens the drawer and taps the item, which is how a menu command is reached in one call.
     */
    static void drawer(BearAruqPlaceActivity main, int itemId) {
        openDrawer(main);
        tapDrawerItem(main, itemId);
    }

    /** The texts of the open dialogs. */
    static String dialogText(BearAruqPlaceActivity main) {
        // Gathers the visible texts of every shown dialog, one per line, in view-tree order.
        // Returns an empty string when no dialog is open.
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : AppTestSupport.shownDialogs(main)) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /**
     * A depth-first walk in which a view that is not VISIBLE skips its whole subtree. Buttons are
     * TextViews, so their labels appear too.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the button of an open dialog. */
    static void tapDialogButton(BearAruqPlaceActivity main, String label) {
        // The first dialog holding a button with exactly this label wins. The failure message
        // carries all dialog texts so the screen can be read from the log.
        for (Dialog dialog : AppTestSupport.shownDialogs(main)) {
            Button button = findButton(dialog.getWindow().getDecorView(), label);
            if (button != null) {
                button.performClick();
                AppTestSupport.idle(500);
                return;
            }
        }
        throw new AssertionError("no dialog button " + label + " in:\n" + dialogText(main));
    }

    /**
     * A depth-first, pre-order search returning the first exact label match. Unlike texts(), it
     * does not look at visibility.
     */
    private static Button findButton(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i), label);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The texts of the toasts shown so far. */
    static String toastText() {
        // Reads every toast shown in the application so far. Toasts whose getView() is null add
        // nothing.
        StringBuilder out = new StringBuilder();
        for (android.widget.Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                texts(toast.getView(), out);
            }
        }
        return out.toString();
    }

    static String title(BearAruqPlaceActivity main) {
        // The text of the title TextView in the toolbar area.
        return ((TextView) main.findViewById(R.id.intertool_bat_liner_texttitle)).getText().toString();
    }

    static View current(BearAruqPlaceActivity main) {
        // The screen on top of m_axBroad3Change.
        return main.m_axBroad3Change.GetCurrentView();
    }

    static String lastFile() {
        // The same property that saveAs sets and newProcess clears.
        return AppData.m_Configsys.GetPropString("最終使用ファイル名");
    }

    static File dataFile(String name) {
        // The folder and name are joined by plain concatenation with no separator added, so the
        // folder string has to carry its own trailing separator.
        return new File(AppData.GetDataFolder() + name);
    }

    /** Figures in the file's main layer, as the program's file reader counts them (-1: unreadable). */
    static int figuresInFile(String name) {
        // The StringBuffer is passed in and then discarded. Returning -1 keeps an unreadable file
        // apart from a readable file with 0 figures.
        AppDataF2.SmrFileInformation info = AppDataF2.GetFileTest(AppData.GetDataFolder() + name, new StringBuffer());
        return info.m_loadError ? -1 : info.m_mainLayerDataCount;
    }

    /** The names the open list shows, in its order. */
    static List<String> listNames(View list) {
        // Reads the adapter data rather than the views, so rows that are off screen are included.
        // The first entry of each row's m_testers is taken as its name.
        RecyclerView rv = list.findViewById(R.id.recyvleview_2025);
        List<String> names = new ArrayList<>();
        for (AdapterOfCustomFile_InterData row : ((AdapterOfCustomFile) rv.getAdapter()).GetAdapterData()) {
            names.add(row.m_testers.get(0));
        }
        return names;
    }

    /** The check box of the row showing the file, scrolled into view. */
    static CheckBox rowCheck(View list, String fileName) {
        RecyclerView rv = list.findViewById(R.id.recyvleview_2025);
        // Scrolling makes the RecyclerView bind the row before its children are searched.
        rv.scrollToPosition(listNames(list).indexOf(fileName));
        AppTestSupport.idle(300);
        // Rows show the name without its extension, for example "aaa.arq" → "aaa". A name without
        // a dot makes lastIndexOf return -1 and substring throw.
        String shown = fileName.substring(0, fileName.lastIndexOf('.'));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (shown.contentEquals(((TextView) row.findViewById(R.id.listview_inter_item_chk0)).getText())) {
                // Only children that are currently bound are searched. A row matches on its chk0
                // text, and its chk view is returned.
                return row.findViewById(R.id.listview_inter_item_chk);
            }
        }
        throw new AssertionError("no row " + fileName + " in " + listNames(list));
    }

    /** A finger held on the view past the long-press time, then lifted. */
    static void longPress(View view) {
        // DOWN and UP share one downTime at point (5,5) in the view's own coordinates. The second
        // of idling between them goes past the long-press timeout, so a long click fires before
        // the lift.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppTestSupport.idle(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        AppTestSupport.idle(500);
    }

    /** A tap on the drawing. */
    static void touchScreen(BearAruqPlaceActivity main) {
        // Sends DOWN then UP 50 ms later at window point (200,600) through the activity, with no
        // idling afterwards. The caller idles when it needs the result.
        long down = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 600, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 200, 600, 0));
    }

    /** The finished backup files in aruq_backup. */
    static List<String> backups() {
        // File.list returns null when aruq_backup does not exist, and that becomes an empty list.
        // Only names ending in .baq are counted, in File.list order, which is unspecified. The
        // list returned by Arrays.asList is fixed-size.
        String[] names = new File(AppData.GetDataFolder() + "aruq_backup").list((dir, n) -> n.endsWith(".baq"));
        return names == null ? new ArrayList<>() : Arrays.asList(names);
    }

    /**
     * Returns the first backup name in File.list order that contains the part, or null when none
     * does.
     */
    static String backupWith(String part) {
        for (String name : backups()) {
            if (name.contains(part)) {
                return name;
            }
        }
        return null;
    }
}
