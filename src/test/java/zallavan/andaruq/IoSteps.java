/*
 * Helpers that drive the app as a user would under Robolectric for data in/out and mail tests, and
 * that stage and check the files and drawing data around those screens. Paths resolve under MyARUQ
 * on external storage. A test writes an input with write, runs a screen through tool, export,
 * pickImportFile or drawer, and then reads the output with read. Each UI step clicks a view and
 * then calls AppTestSupport.idle, so the next lookup sees what that click opened. The clicks must
 * come in the order the menus open. waitFor covers work done on the app's own threads, and point
 * and figure look up results in layer 0 of AppData2.
 */
package zallavan.andaruq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.broadsupport2.Brb3FileImportVectorListView2;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.broadsupport3.AxViewBase3;

// Steps of the data in/out and mail jobs as a user takes them: the Tool menu, the drawer, lists and dialogs.
public final class IoSteps {
    private IoSteps() {
    }

    /**
     * Resolves rel against MyARUQ on external storage, so "csv/a.csv" gives
     * <external>/MyARUQ/csv/a.csv; it does not check that the file exists.
     */
    public static File myAruq(String rel) {
        return new File(Environment.getExternalStorageDirectory(), "MyARUQ/" + rel);
    }

    /**
     * Missing parent folders are created first, so a nested rel works on fresh storage. An
     * existing file is overwritten rather than appended to, and try-with-resources closes the
     * stream even if the write throws.
     */
    public static File write(String rel, byte[] data) throws Exception {
        File f = myAruq(rel);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    /**
     * Loads the whole file into memory, and Files.readAllBytes throws if it is absent, so a test
     * fails when an export wrote nothing there.
     */
    public static byte[] read(String rel) throws Exception {
        return Files.readAllBytes(myAruq(rel).toPath());
    }

    /** The user's plane zone (GNSS settings), e.g. 9 for 9系. */
    public static void planeZone(int zone) {
        // The setting holds the zone zero-based, so zone 9 is stored as "8" and zone 1 as "0".
        AppData.m_Configsys.SetPropVal("p１９座標ナンバー", String.valueOf(zone - 1));
    }

    /** A drawing: points P1 (stake type 2, two attributes) and P2, a line L1 of two points, a triangle A1. */
    public static void drawing() {
        // Every figure goes into layer 0, the same layer that point and figure search afterwards.
        IOJZukeiContent layer = AppData2.GetZukeidata(0);
        // Every apex carries the CSV-load operation code.
        int op = dcOpeCodeOneTec.OPECODE.NH3_LDFILE_CSV.getInt();
        JZukeiContent p1 = JZukeiContent.Make1Zukei1TantenDYNA("P1", 100.5, 200.25, 3.5, op);
        // Index 0 is the only apex of a single-point figure; the stake type and the attributes are
        // set on it before it is added.
        p1.m_apexfarray.get(0).m_zokusei.m_apexZokusei.m_kuiID = 2;
        // Eight attribute slots, of which only the first two hold text and the last six are empty
        // strings.
        p1.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray = new ArrayList<>(Arrays.asList("境界", "a2", "", "", "", "", "", ""));
        layer.Add_ZData(p1);
        layer.Add_ZData(JZukeiContent.Make1Zukei1TantenDYNA("P2", 110.0, 210.0, 4.0, op));
        // L1 has two apexes, so figure finds it by name and point never does.
        layer.Add_ZData(JZukeiContent.Make1Zukei_1LineMoveAp("L1", new ArrayList<>(Arrays.asList(
                ApexFOne.Make1Point(300, 400, 1, op), ApexFOne.Make1Point(310, 420, 2, op)))));
        JZukeiContent tri = JZukeiContent.Make1Zukei_1LineMoveAp("A1", new ArrayList<>(Arrays.asList(
                ApexFOne.Make1Point(500, 600, 0, op), ApexFOne.Make1Point(520, 600, 0, op), ApexFOne.Make1Point(520, 630, 0, op))));
        // This flag is the only thing that sets A1 apart from a line such as L1, and it is set
        // before Add_ZData.
        tri.m_polygonflag = true;
        layer.Add_ZData(tri);
    }

    /** Bottom bar Tool → a tab of the tool menu → one of its buttons; returns the screen it opens. */
    public static AxViewBase3 tool(BearAruqPlaceActivity main, int tabId, int buttonId) {
        // After each click an idle lets the next menu come up, since the tab and button ids only
        // resolve once their menu is showing.
        main.findViewById(R.id.bottomsheet_mock_tool).performClick();
        AppTestSupport.idle(500);
        main.findViewById(tabId).performClick();
        AppTestSupport.idle(500);
        main.findViewById(buttonId).performClick();
        AppTestSupport.idle(1500);
        // Returns the screen the activity's view switcher holds after the last idle; callers cast
        // it to the screen class they expect.
        return main.m_axBroad3Change.GetCurrentView();
    }

    /** Bottom bar Tool (unless its menu is still open) → その他 → the given button. */
    public static void toolOther(BearAruqPlaceActivity main, int buttonId) {
        // A null lookup means the tool menu is not open, so Tool is clicked first; while the menu
        // is open, the click on Tool is skipped.
        if (main.findViewById(R.id.tool_menu_other) == null) {
            main.findViewById(R.id.bottomsheet_mock_tool).performClick();
            AppTestSupport.idle(500);
        }
        main.findViewById(R.id.tool_menu_other).performClick();
        AppTestSupport.idle(500);
        main.findViewById(buttonId).performClick();
        AppTestSupport.idle(2000);
    }

    /** Tool → データ入出力 (the file tab) → the given button. */
    public static AxViewBase3 toolFileButton(BearAruqPlaceActivity main, int buttonId) {
        return tool(main, R.id.tool_menu_file, buttonId);
    }

    /** An export screen: the file name typed, then its save button. */
    public static void export(BearAruqPlaceActivity main, int buttonId, String name, int saveId) {
        // The name field and the save button are looked up on the returned screen rather than the
        // activity, so only that export screen's views are touched.
        AxViewBase3 view = toolFileButton(main, buttonId);
        ((EditText) view.findViewById(R.id.newfile_makename_genbaedt)).setText(name);
        view.findViewById(saveId).performClick();
        AppTestSupport.idle(1000);
    }

    /** Tool → データ入出力 → 編集レイヤにインポート, the folder picked in its spinner, the file tapped. */
    public static void pickImportFile(BearAruqPlaceActivity main, String folderCaption, String name) {
        // The cast holds only because this button opens the vector import list, which owns both
        // the folder button and the file grid.
        Brb3FileImportVectorListView2 list = (Brb3FileImportVectorListView2) toolFileButton(main, R.id.btn_tool_import_hensyu_vector);
        list.findViewById(R.id.filebtn2).performClick();
        AppTestSupport.idle(300);
        // The folder button opens an AppCompat alert dialog, and its entries are compared to the
        // caption by their string form.
        ListView items = ((androidx.appcompat.app.AlertDialog) lastDialog(main)).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (folderCaption.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                // The loop does not stop at a match, so every entry with that caption is clicked.
                shadowOf(items).performItemClick(i);
            }
        }
        AppTestSupport.idle(500);
        // After the folder change the grid lists that folder's files, and field 0 of each row is
        // compared with the file name.
        GridView grid = list.findViewById(R.id.grid_rakuview_2019);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            GridViewRaku.GridOnelineField row = (GridViewRaku.GridOnelineField) grid.getAdapter().getItem(i);
            if (row.m_FiledDatas.get(0).equals(name)) {
                // Clicks row i with a null view and i as its id; the method returns on the first
                // match, and a name missing from the grid fails the test.
                grid.performItemClick(null, i, i);
                AppTestSupport.idle(300);
                return;
            }
        }
        throw new AssertionError("not listed: " + name);
    }

    /** The drawer (toolbar's menu icon) → the given item. */
    public static void drawer(BearAruqPlaceActivity main, int itemId) {
        // The navigation icon has no id, so the toolbar's ImageButton children are scanned for the
        // one whose drawable is the very object returned by getNavigationIcon.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        AppTestSupport.idle(1000);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Items are searched under the navigation view's first child, after a 1 s idle lets the
        // drawer open.
        nav.getChildAt(0).findViewById(itemId).performClick();
        AppTestSupport.idle(1500);
    }

    /** The mail settings as a user fills them: Tool → その他 → 設定 → メール送信 → SMTP profile ①, OK, settings closed. */
    public static void smtpProfile(BearAruqPlaceActivity main, int port, String account, String password, String from, String to) {
        // Opens the settings list from the other tab; the mail-send entry then replaces the
        // screen, which is fetched again as k4.
        AxViewBase3 hub = tool(main, R.id.tool_menu_other, R.id.btn_tool_other_settei_disp);
        hub.findViewById(R.id.setteiichiran_ml_sosin).performClick();
        AppTestSupport.idle(1000);
        AxViewBase3 k4 = main.m_axBroad3Change.GetCurrentView();
        ((EditText) k4.findViewById(R.id.smtp_setting_smtp_server_edit)).setText("127.0.0.1");
        ((EditText) k4.findViewById(R.id.smtp_setting_smtp_port_edit)).setText(String.valueOf(port));
        ((EditText) k4.findViewById(R.id.smtp_setting_account_edit)).setText(account);
        ((EditText) k4.findViewById(R.id.smtp_setting_password_edit)).setText(password);
        ((EditText) k4.findViewById(R.id.smtp_setting_from_address_edit)).setText(from);
        ((EditText) k4.findViewById(R.id.smtp_setting_send_mail_edit1)).setText(to);
        k4.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);
        // The second OK is pressed on whichever screen is current after the first OK has been
        // handled.
        main.m_axBroad3Change.GetCurrentView().findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);
    }

    /**
     * Runs the main looper until the condition holds (bounded), giving the app's own worker threads a moment between
     * turns: they read files, wait on dialogs and talk to the test's servers outside the looper.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds, each an idle of 100 plus a real 20 ms sleep, so the app's threads
        // get at least 12 s of real time before the test fails.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            AppTestSupport.idle(100);
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, and the failure message shows the
        // visible screen, so the log tells where the flow stopped.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not reached; screen:\n" + screenAndDialogs());
        }
    }

    private static String screenAndDialogs() {
        // Uses the activity in ActAndAruqActivity's static field because waitFor is given no
        // activity; when that field is null, the dump is empty.
        Activity a = ActAndAruqActivity.m_stcpappPointa;
        return a == null ? "" : AppTestSupport.screenText(a);
    }

    public static void waitForText(Activity activity, String text) throws InterruptedException {
        // The screen text is collected afresh each round, so the text may turn up anywhere
        // screenText gathers from.
        waitFor(() -> AppTestSupport.screenText(activity).contains(text));
    }

    public static Dialog lastDialog(Activity activity) {
        // The last entry in AppTestSupport's list counts as the newest; an empty list gives null,
        // which press turns into a failure.
        List<Dialog> shown = AppTestSupport.shownDialogs(activity);
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** Presses the button with the given text on the newest dialog of the activity. */
    public static void press(Activity activity, String text) {
        Dialog d = lastDialog(activity);
        // The label is trimmed here, and findButton trims each button's text, so surrounding
        // spaces on either side don't block a match; a null dialog skips the search.
        Button b = d == null ? null : findButton(d.getWindow().getDecorView(), text.trim());
        if (b == null) {
            throw new AssertionError("no button " + text + " in\n" + AppTestSupport.screenText(activity));
        }
        b.performClick();
        AppTestSupport.idle(300);
    }

    private static Button findButton(View v, String text) {
        // Searches depth-first from the decor view and returns the first visible Button, in child
        // order, whose trimmed text matches.
        if (v instanceof Button && v.getVisibility() == View.VISIBLE && ((Button) v).getText().toString().trim().equals(text)) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The points of the drawing (single-apex figures) by name. */
    public static ApexFOne point(String name) {
        for (JZukeiContent z : AppData2.GetZukeidata(0).m_ZData) {
            // Only single-apex figures count, and the name checked is the apex's point name, so an
            // apex of a line with that name is never returned.
            if (z.m_apexfarray.size() == 1 && name.equals(z.m_apexfarray.get(0).m_tenname)) {
                return z.m_apexfarray.get(0);
            }
        }
        throw new AssertionError("no point " + name);
    }

    /** A line or polygon of the drawing by its name. */
    public static JZukeiContent figure(String name) {
        for (JZukeiContent z : AppData2.GetZukeidata(0).m_ZData) {
            // Only figures with more than one apex count, matched by figure name rather than point
            // name; the first in layer order wins.
            if (z.m_apexfarray.size() > 1 && name.equals(z.m_zukeiname)) {
                return z;
            }
        }
        throw new AssertionError("no figure " + name);
    }
}
