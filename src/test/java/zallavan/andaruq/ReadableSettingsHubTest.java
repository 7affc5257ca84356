/*
 * Walks the settings hub row by row at two screen sizes and checks every settings page that a row
 * opens. walk opens a row with open, checks it with tabs for tabbed screens or with page for
 * single pages, and shuts it with close before the next row, so current(main) always names the
 * screen under check. page asserts that the top child's background is a fully opaque colour, that
 * no shown text or hint equals a given id word, and that the OK button lies inside the window. It
 * then writes one PNG, plus a second one scrolled to the end when the page overflows.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.MapSteps.current;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The settings screens of the hub (shape display, GNSS general, compass, navi, user assist,
// mail) at both sizes: opaque, no word that reads as a view id on any tab, OK and tabs on screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadableSettingsHubTest {
    private NetGuard guard;
    private BearAruqPlaceActivity main;
    /**
     * Set to "d" or "p" by a test before walk and used only in shot's file names, so the default
     * and phone runs write separate PNGs.
     */
    private String size;

    @Before
    public void newProcess() {
        FilesUi.newProcess();
        FilesUi.freeStorage();
        guard = NetGuard.install();
    }

    @After
    public void releaseNetwork() {
        guard.uninstall();
    }

    @Test
    public void defaultSize() throws Exception {
        size = "d";
        walk();
    }

    /**
     * Runs the same walk on a 411 by 891 dp screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneSize() throws Exception {
        size = "p";
        walk();
    }

    private void walk() throws Exception {
        main = AppTestSupport.startOnCadScreen(0xC0);
        // Opens the settings hub; each open clicks a row found in it, and each close must bring it
        // back as current(main) for the next row.
        IoSteps.toolOther(main, R.id.btn_tool_other_settei_disp);

        open(R.id.setteiichiran_ippan_2);
        // Every string after the tab ids is a word that must not be the whole shown text or hint
        // of any view, on any tab of this screen.
        tabs("vecdisp", new int[]{R.id.tab_vecdisp_ippan, R.id.tab_vecdisp_color, R.id.tab_vecdisp_zokusei},
                "chiban", "chibanzoku", "dispchibansel", "zokusel", "disprosennamensel", "kakuchicolor", "kakuchicolor0",
                "toukaritu", "linecolor", "linehaba", "linename", "linezoku", "marucolo1", "marucolo2", "marucolo3",
                "nakanuki", "polygonselect", "show", "tenmaru", "big", "tenname", "waku", "tab", "テキスト9", "杭種");
        close();

        open(R.id.setteiichiran_gps_2);
        tabs("gpsippan", new int[]{R.id.tab_gpsippan_disp, R.id.tab_gpsippan_get, R.id.tab_gpsippan_kiseki},
                "keikokuxy", "keikokuz", "kansokutriggercount", "cursorspinner", "heikincount", "heikinkaseigen", "hyoujun",
                "kakusa", "kansokutrigger1", "kansokutrigger2", "kansokutrigger3", "keikokuval", "mihoseichk", "radhdop",
                "radpdop", "svskeikoku", "zyogen", "textarea", "hidden", "点名");
        close();

        open(R.id.setteiichiran_cps_1);
        tabs("cps", new int[]{R.id.tab_cpssettei_makita, R.id.tab_cpssettei_bt, R.id.tab_cpssettei_other},
                "kei", "bikorenzoku", "henkakuautorad1", "henkakuautorad2", "aruq", "decrimenttenname", "makitacaption",
                "syakyorioffset", "kuisyurenzoku", "error", "offsetkakunin", "cpssettei", "tran", "takasahaihu",
                "trupulsecmmode", "kaijo", "macadd", "見出し", "メッセージ1", "名称");
        close();

        open(R.id.setteiichiran_gps_3);
        page("navi", "curallow", "use", "kinpenenable", "hoko", "sinko", "selpoint", "tenname", "テキスト3",
                "選択表示1", "選択表示2", "選択表示3");
        close();

        open(R.id.setteiichiran_userhojo);
        page("userhojo", "password", "テキスト3");
        close();

        open(R.id.setteiichiran_ml_sosin);
        page("mail", "JIS");
        close();
    }

    private void open(int row) {
        // Clicking the row makes its page current; the 1500 ms idle lets the page lay out before
        // it is measured.
        current(main).findViewById(row).performClick();
        AppTestSupport.idle(1500);
    }

    private void close() {
        // OnCancel on the shown page returns to the hub, and the idle gives the hub time to show
        // again.
        current(main).OnCancel();
        AppTestSupport.idle(1000);
    }

    /** Each tab of the screen in turn: its page shown, read and shot. */
    private void tabs(String name, int[] tabIds, String... idWords) throws Exception {
        for (int i = 0; i < tabIds.length; i++) {
            View tab = current(main).findViewById(tabIds[i]);
            // Checked before the click, so a tab button pushed out of the window fails here
            // instead of being clicked anyway.
            inWindow(name, tab);
            tab.performClick();
            AppTestSupport.idle(500);
            // Each tab is named by screen and index, e.g. "vecdisp0" to "vecdisp2", so every tab
            // writes its own PNG.
            page(name + i, idWords);
        }
    }

    /**
     * The screen as shown (and, where its page scrolls, once more scrolled to the end): opaque, OK in the window, and
     * none of the id words as a text or hint of a shown view, on or below the screen.
     */
    private void page(String name, String... idWords) throws Exception {
        View screen = current(main);
        // The first child's background must be a ColorDrawable with alpha 255, so nothing beneath
        // shows through; any other drawable type fails.
        Drawable root = ((ViewGroup) screen).getChildAt(0).getBackground();
        assertTrue(name, root instanceof ColorDrawable && ((ColorDrawable) root).getAlpha() == 255);
        // An empty result means no id word was found; on failure the message lists the words that
        // were found.
        assertEquals(name, "", idWords(screen, idWords));
        inWindow(name, screen.findViewById(R.id.idok));
        shot(name);
        // Only pages holding this scroll view id get the extra shot; on other pages findViewById
        // returns null and the block is skipped.
        ScrollView scroll = screen.findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
        // Content taller than the viewport, e.g. 1200 px in a 900 px view, means the page scrolls,
        // so its end is shot as well.
        if (scroll != null && scroll.getChildAt(0).getHeight() > scroll.getHeight()) {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            AppTestSupport.idle(300);
            shot(name + "_end");
            // Scrolled back to the top so the next tab or page starts from the same position.
            scroll.scrollTo(0, 0);
            AppTestSupport.idle(300);
        }
    }

    /** Shown, with a size, and wholly inside the window. */
    private void inWindow(String name, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = main.getWindow().getDecorView();
        assertTrue(name, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        // Both corners must fall within the decor view, e.g. a 200 px wide view at x 900 fails in
        // a 1080 px wide window, since 1100 > 1080.
        assertTrue(name + " at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight());
    }

    /** The id-words that a shown view of the tree carries as its whole text or hint. */
    private static String idWords(View v, String... words) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so words on
        // hidden tabs do not count.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder found = new StringBuilder();
        if (v instanceof TextView) {
            // String.valueOf turns a null text or hint into "null"; trim lets a value padded with
            // spaces still match exactly.
            String text = String.valueOf(((TextView) v).getText()).trim();
            String hint = String.valueOf(((TextView) v).getHint()).trim();
            for (String w : words) {
                // Whole-value equality: "tenname" matches a view showing exactly "tenname", but
                // not one showing "tenname1".
                if (text.equals(w) || hint.equals(w)) {
                    found.append(w).append(' ');
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children's finds are appended, so every occurrence is listed, each followed by a
                // space.
                found.append(idWords(((ViewGroup) v).getChildAt(i), words));
            }
        }
        return found.toString();
    }

    private void shot(String name) throws Exception {
        AppTestSupport.screenshot(main, new File("target/screens/settingsHub_" + size + "_" + name + ".png"));
    }
}
