/*
 * Gathers the user-level actions that map and support tests share: resetting static app state
 * between tests, writing files into MyARUQ, reading the visible text of views and dialogs,
 * pressing dialog buttons and list items, tapping file rows, opening map screens, and serving
 * tiles over HTTP. Each action clicks real views and then idles the main looper, so that what the
 * click started is on screen before the caller goes on. Dialog helpers always act on the newest
 * shown dialog, and a miss throws AssertionError naming what was on screen.
 */
package zallavan.andaruq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.broadsupport3.AxViewBase3;

// Steps of the background-map and support jobs as a user takes them: the map sheet, its settings, lists and dialogs.
public final class MapSteps {
    /**
     * Static helpers only; no instances.
     */
    private MapSteps() {
    }

    /** Each test begins as a new process: what the app held in memory (document, settings) is gone (tests share one JVM). */
    public static void newProcess() {
        // Call it before starting the activity, or the next test opens with the previous test's
        // document and settings.
        AppBearuqApplication.UserEnd(true);
        AppBearuqApplication.m_BackupHyouzidat = null;
        AppData.m_Configsys.Clear();
    }

    /**
     * Paths resolve under the emulated external storage's MyARUQ folder, the same folder the app
     * copies its PDF guide into.
     */
    public static File myAruq(String rel) {
        return new File(Environment.getExternalStorageDirectory(), "MyARUQ/" + rel);
    }

    public static void write(File f, byte[] data) throws Exception {
        // Missing parent folders are created first, so a nested path can be written in one call.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
    }

    public static byte[] png(int w, int h, int color) {
        // A w × h bitmap filled with one ARGB colour, encoded as PNG; the quality 100 has no
        // effect on lossless PNG.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static AxViewBase3 current(BearAruqPlaceActivity main) {
        return main.m_axBroad3Change.GetCurrentView();
    }

    /** The texts a view shows, joined by '|'. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // An invisible or gone view is skipped together with all its children, so hidden text
        // never shows up.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence c = ((TextView) v).getText();
            if (c != null && c.length() > 0) {
                // Every non-empty text is followed by '|', so a screen showing OK and 取消 gives
                // "OK|取消|"; the order is depth-first, parents before children.
                out.append(c).append('|');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of the dialogs the activity shows now. */
    public static String dialogs(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (Dialog d : AppTestSupport.shownDialogs(activity)) {
            // Each dialog's texts are wrapped in braces, so two dialogs read as "{...}{...}" in
            // the order shownDialogs returns them.
            out.append('{').append(texts(d.getWindow().getDecorView())).append('}');
        }
        return out.toString();
    }

    public static Dialog lastDialog(Activity activity) {
        List<Dialog> shown = AppTestSupport.shownDialogs(activity);
        if (shown.isEmpty()) {
            throw new AssertionError("no dialog shown");
        }
        // The last dialog in the list is taken as the newest.
        return shown.get(shown.size() - 1);
    }

    /** Presses the button with the given text on the newest dialog. */
    public static void press(Activity activity, String text) {
        // The label must equal text exactly after trimming; the first visible match in depth-first
        // order wins.
        Button b = findButton(lastDialog(activity).getWindow().getDecorView(), text);
        if (b == null) {
            // The message lists every open dialog's texts to show what was there instead.
            throw new AssertionError("no button " + text + " in " + dialogs(activity));
        }
        b.performClick();
        // The idle lets the click's effects run on the main looper before the caller continues.
        AppTestSupport.idle(300);
    }

    private static Button findButton(View v, String text) {
        // Only a visible button whose trimmed label equals text is returned.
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

    /** Picks the item with the given text in the list of the newest dialog (menus, choices). */
    public static void pickItem(Activity activity, String text) {
        // The first ListView found in the newest dialog is used.
        ListView list = findList(lastDialog(activity).getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by their String.valueOf form, so this matches adapters whose
            // items print as the text shown.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Robolectric's item click runs the list's item listener for position i as a tap
                // would.
                shadowOf(list).performItemClick(i);
                AppTestSupport.idle(500);
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + dialogs(activity));
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Taps the row whose first column is the given name in a file/folder list screen. */
    public static void tapRow(View screen, String name) {
        GridView grid = screen.findViewById(R.id.grid_rakuview_2019);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each grid item is one row; field 0 is its first column, the file or folder name.
            GridViewRaku.GridOnelineField row = (GridViewRaku.GridOnelineField) grid.getAdapter().getItem(i);
            // Names seen so far are kept for the failure message.
            seen.append(row.m_FiledDatas.get(0)).append(' ');
            if (row.m_FiledDatas.get(0).equals(name)) {
                // No child view is passed; position and id are both i.
                grid.performItemClick(null, i, i);
                AppTestSupport.idle(300);
                return;
            }
        }
        throw new AssertionError("not listed: " + name + " in " + seen);
    }

    /** Waits (bounded) for work on background threads: runs the main looper between short pauses. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds of a 20 ms looper idle and a 5 ms sleep, so at least 10 s of real
        // sleep; when the bound is reached it returns without failing, so callers must check the
        // condition themselves.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            AppTestSupport.idle(20);
            Thread.sleep(5);
        }
    }

    /** The side map icon: the map sheet with the given tab (raster/background/online button id). */
    public static void openMapSheet(BearAruqPlaceActivity main, int tabButtonId) {
        // The side icon opens the map sheet; the tab button then chooses which of its pages shows.
        main.findViewById(R.id.toobtntest_mapsetting).performClick();
        AppTestSupport.idle(1000);
        main.findViewById(tabButtonId).performClick();
        AppTestSupport.idle(500);
    }

    /** Map sheet, then its settings shortcut: the map settings on the page of the given tab. */
    public static AxViewBase3 openMapSettings(BearAruqPlaceActivity main, int tabButtonId) {
        openMapSheet(main, tabButtonId);
        main.findViewById(R.id.map_select_setting_kirikae).performClick();
        AppTestSupport.idle(1500);
        return current(main);
    }

    /** The title bar's back button: closes (and saves) the current screen. */
    public static void back(BearAruqPlaceActivity main) {
        main.findViewById(R.id.intertool_bat_liner_btn1).performClick();
        AppTestSupport.idle(1500);
    }

    /** Free tab → point: the initial-coordinate screen of an empty drawing, set to (x, y); the operation ended. */
    public static void setInitialCoordinate(BearAruqPlaceActivity main, double x, double y) {
        main.findViewById(R.id.bottomsheet_mock_free).performClick();
        AppTestSupport.idle(300);
        main.findViewById(R.id.bottom_sheet_free_sub_make_apex).performClick();
        AppTestSupport.idle(300);
        press(main, "OK");
        // The coordinates are typed with three decimals, so 12.3456 is entered as "12.346".
        View init = current(main);
        ((EditText) init.findViewById(R.id.br2editx)).setText(String.format("%.3f", x));
        ((EditText) init.findViewById(R.id.br2edity)).setText(String.format("%.3f", y));
        init.findViewById(R.id.br2ok).performClick();
        AppTestSupport.idle(500);
        // Pressing the free-operation button again ends the operation, leaving the map idle for
        // the next step.
        main.findViewById(R.id.mainmapv_opefree).performClick();
        AppTestSupport.idle(500);
    }

    /** On the online-map settings: 追加 → name, URL, zoom → 登録確認; returns once the confirm screen shows. */
    public static AxViewBase3 registerXyz(BearAruqPlaceActivity main, String name, String url) throws InterruptedException {
        // The add screen takes name, URL and a zoom range of 5 to 18; register moves on to a
        // confirm screen that appears after background work, hence waitFor instead of a fixed
        // idle.
        main.findViewById(R.id.btn_xyz_tile_add).performClick();
        AppTestSupport.idle(1000);
        View add = current(main);
        ((EditText) add.findViewById(R.id.edt_xyz_tile_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_xyz_tile_url)).setText(url);
        ((EditText) add.findViewById(R.id.edt_xyz_tile_zoom_min)).setText("5");
        ((EditText) add.findViewById(R.id.edt_xyz_tile_zoom_max)).setText("18");
        add.findViewById(R.id.btn_xyz_tile_register_confirm).performClick();
        // If the confirm screen never appears, waitFor returns after its bound and the view
        // returned is whatever screen is current.
        waitFor(() -> current(main) instanceof zallavan.broadsupport3.Brb3PropOnlineMapXyzConfirm);
        return current(main);
    }

    /** A tile server on loopback: answers every path with the given status (a PNG body for 200) and records the paths. */
    public static final class TileServer implements AutoCloseable {
        /**
         * Request paths in arrival order; synchronized because the server's handler thread adds to
         * it while the test reads.
         */
        public final List<String> paths = Collections.synchronizedList(new ArrayList<>());
        private final HttpServer server;

        public TileServer(int status) throws Exception {
            // One 256×256 PNG is made once and served for every request.
            byte[] tile = png(256, 256, 0xff33aa33);
            // Port 0 takes a free loopback port, and backlog 0 means the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> {
                paths.add(ex.getRequestURI().getPath());
                byte[] body = status == 200 ? tile : new byte[0];
                // For a non-200 status the body is empty and length -1 tells the server that no
                // body follows; for 200 it is the PNG's exact length.
                ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                try (OutputStream o = ex.getResponseBody()) {
                    o.write(body);
                }
            });
            server.start();
        }

        /** The XYZ template URL a user enters for this server. */
        public String template() {
            // The port is read back from the bound address, so the template points at the port the
            // system chose; {z}/{x}/{y} are left for the app to fill.
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/tiles/{z}/{x}/{y}.png";
        }

        @Override
        public void close() {
            // stop(0) closes at once, without waiting for exchanges in progress.
            server.stop(0);
        }
    }
}
