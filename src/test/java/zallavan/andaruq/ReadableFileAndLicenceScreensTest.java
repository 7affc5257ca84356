/*
 * Walks one session per size through these screens: the CSV export's GNSS option, the tool file
 * menu, the file search, the compass-backup list and its type panel, the licence update screens,
 * the raster folder list and the .bbr name change. A NetGuard is installed around every test.
 * screen and check do not stop at a failure. They add each failed check to problems, and walk
 * asserts once at the end that the list is empty, so one run reports every failing screen under
 * the size tag d or p. The only immediate failure is a wrong screen class, because every later
 * check would then measure the wrong view.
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

import zallavan.aruq2017.broadsupport2.Brb3FileImportRasMultiFolderSelViewSett;
import zallavan.broadsupport3.Brb3BBRnamechangeView;
import zallavan.broadsupport3.Brb3ExportSubGpsoptionView;
import zallavan.broadsupport3.Brb3FileOpenlist_Cpbak;
import zallavan.broadsupport3.Brb3Filekensaku_base;
import zallavan.broadsupport3.Brb3ShapeImportdbfView;
import zallavan.broadsupport3.Brb3VersionSecuup;
import zallavan.broadsupport3.Brb3VersionSecuup_d;

// The GNSS option of the CSV export, the file search, the compass-backup list,
// the licence update screens, the raster folder list and the .bbr name change as a user sees them, at both sizes:
// no view-id words, opaque, their controls in the window. PNGs in target/screens/fileAndLicence_*.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadableFileAndLicenceScreensTest {
    /**
     * Installed in newProcess and uninstalled in releaseNetwork, so each test runs between one
     * install and one uninstall.
     */
    private NetGuard guard;
    private BearAruqPlaceActivity main;
    /**
     * Each test sets this before walk; it tags the PNG names and is the message of the final
     * assertion.
     */
    private String size;
    /**
     * Collects one line per failed check; JUnit builds a new instance for every test method, so
     * the two sizes never share it.
     */
    private final StringBuilder problems = new StringBuilder();

    @Before
    public void newProcess() {
        MapSteps.newProcess();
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

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneSize() throws Exception {
        size = "p";
        walk();
    }

    private void walk() throws Exception {
        main = AppTestSupport.startOnCadScreen(0xC0);

        // CSV出力 → 付加項目: the GNSS fields to add
        IoSteps.toolFileButton(main, R.id.btn_tool_export_csv);
        // Opens the GNSS option screen from the CSV export screen that toolFileButton left
        // current.
        current(main).findViewById(R.id.br2_Exp_csv_gpsoption).performClick();
        AppTestSupport.idle(1000);
        screen("gpsoption", Brb3ExportSubGpsoptionView.class, new int[]{R.id.idok, R.id.br_Cancel},
                "getcnt", "gpsdate", "gpshdop", "gpshosei", "gpshyoujunhensa", "gpspdop", "gpssvs", "aaaaaaa", "daentaikou");
        // Two cancels, one for each pushed screen: first the option screen, then the CSV export
        // screen beneath it.
        current(main).findViewById(R.id.br_Cancel).performClick();
        AppTestSupport.idle(1000);
        current(main).findViewById(R.id.br_Cancel).performClick();
        AppTestSupport.idle(1000);

        // Tool → データ入出力: CSV出力(特殊) is a debug-mode row (AppData.GetDebugMode() is false)
        if (main.findViewById(R.id.tool_menu_file) == null) {
            main.findViewById(R.id.bottomsheet_mock_tool).performClick();
            AppTestSupport.idle(500);
        }
        main.findViewById(R.id.tool_menu_file).performClick();
        AppTestSupport.idle(500);
        // Recorded with check rather than asserted, so a visible debug row is reported together
        // with every other problem at the end.
        check("CSV出力(特殊) hidden outside debug mode", !main.findViewById(R.id.menu_file_nise_csv_export).isShown());
        main.findViewById(R.id.btn_close).performClick();
        AppTestSupport.idle(500);

        // drawer → 開く → 検索: the file search
        FilesUi.saveAs(main, "aaa.arq");
        // aaa.arq is saved just before this so the file list has an entry when the search screen
        // opens.
        FilesUi.drawer(main, R.id.menu_file_open);
        current(main).findViewById(R.id.grid_head_kensaku).performClick();
        AppTestSupport.idle(1000);
        screen("search", Brb3Filekensaku_base.class,
                new int[]{R.id.f_kensaku_kensaku1, R.id.f_kensaku_kensaku2, R.id.f_kensaku_kensaku3, R.id.f_kensaku_kensaku3not,
                        R.id.iddatarefresh, R.id.f_kensaku_kensaku_cancel, R.id.idmodoru},
                "e", "cpsing", "editlay", "lineedit", "not", "iddatarefresh", "idmodoru", "タイトル");
        current(main).findViewById(R.id.idmodoru).performClick();
        AppTestSupport.idle(1000);
        current(main).findViewById(R.id.br2fileopen_close).performClick();
        AppTestSupport.idle(1000);

        // settings → その他 → ｺﾝﾊﾟｽ入力中Backupから復旧: the compass-backup list, then its type panel
        JobUi.click(main, R.id.icon_haguruma2025);
        JobUi.click(main, R.id.setteiichiran_other_3);
        JobUi.pickMenuItem(main, "ｺﾝﾊﾟｽ入力中Backupから復旧");
        AppTestSupport.idle(1000);
        // Both compass-backup screens share these words, since the type panel is shown on the same
        // Brb3FileOpenlist_Cpbak screen.
        String[] listWords = {"SMR", "countofselect", "キャンセル2"};
        screen("cpbak", Brb3FileOpenlist_Cpbak.class, new int[]{R.id.br2fileopen_kautyousi, R.id.br2fileopen_close}, listWords);
        current(main).findViewById(R.id.br2fileopen_kautyousi).performClick();
        AppTestSupport.idle(1000);
        screen("cpbak_types", Brb3FileOpenlist_Cpbak.class,
                new int[]{R.id.br2fileopen_arq, R.id.br2fileopen_as_smr, R.id.br2fileopen_backup, R.id.br2fileopen_close}, listWords);
        current(main).findViewById(R.id.br2fileopen_close).performClick();
        AppTestSupport.idle(1000);
        // Two closes, the first for the type panel's list and the second for the list opened from
        // settings.
        current(main).findViewById(R.id.br2fileopen_close).performClick();
        AppTestSupport.idle(1000);

        // Tool → その他 → ライセンス更新: the server update, then the licence (secu) update
        IoSteps.toolOther(main, R.id.btn_tool_other_license_update);
        AppTestSupport.idle(1000);
        // its automatic update fails (no server) and says so over the screen
        screen("secuup_d", Brb3VersionSecuup_d.class, new int[]{R.id.idok}, "HardInfo2");
        // The OK press dismisses the failure notice of the automatic update, and はい then leads on
        // to the secu update screen.
        MapSteps.press(main, "OK");
        MapSteps.press(main, "はい");
        AppTestSupport.idle(1000);
        screen("secuup", Brb3VersionSecuup.class, new int[]{R.id.idok}, "HardInfo2");
        // Leaves the licence screen through its own OnCancel rather than through a button.
        current(main).OnCancel();
        AppTestSupport.idle(1000);

        // map settings → raster → 参照: the raster folder list
        MapSteps.write(MapSteps.myAruq("rasters/ras1/a.png"), MapSteps.png(100, 50, 0xffcc0000));
        // Under the world-file convention this gives 1 unit per pixel with the upper-left pixel
        // centred at (1000.5, 2049.5), so the 100x50 image covers x 1000..1100 and y 2000..2050,
        // and ras1 is a folder for the list to show.
        MapSteps.write(MapSteps.myAruq("rasters/ras1/a.pgw"), "1.0\n0\n0\n-1.0\n1000.5\n2049.5\n".getBytes());
        MapSteps.openMapSettings(main, R.id.map_select_raster_kirikae);
        main.findViewById(R.id.rasset_gr1_sansyou).performClick();
        AppTestSupport.idle(1000);
        screen("rasterfolders", Brb3FileImportRasMultiFolderSelViewSett.class,
                new int[]{R.id.raster_zip_multiopen, R.id.br2fileopen_modoru, R.id.grid_rakuview_2019},
                "pathname2", "pathname", "テキスト10", "テキスト11", "項目1", "項目4", "項目5");
        // Leaves the folder list, and then back leaves the raster settings.
        current(main).findViewById(R.id.br2fileopen_modoru).performClick();
        AppTestSupport.idle(1000);
        MapSteps.back(main);

        // map settings → background vector → 参照 → a shapefile linked → 変更する: the .bbr name
        ShapeFiles.writePolylines(MapSteps.myAruq("vectors/roads.shp"), new String[]{"r1"}, new double[][]{{0, 0, 100, 0}});
        MapSteps.openMapSettings(main, R.id.map_select_haikei_kirikae);
        main.findViewById(R.id.vecset_gr1_snsyo).performClick();
        AppTestSupport.idle(500);
        MapSteps.pickItem(main, "シェープファイルをリンク");
        AppTestSupport.idle(1000);
        MapSteps.tapRow(current(main), "roads.shp");
        MapSteps.press(main, "はい");
        // Linking roads.shp and answering はい leads to the dbf import screen; waitFor blocks until
        // it is current before its OK is pressed.
        MapSteps.waitFor(() -> current(main) instanceof Brb3ShapeImportdbfView);
        current(main).findViewById(R.id.br_shp_indbf_ok).performClick();
        // The name-change screen is reached only through the save-confirm dialog's 変更する button, so
        // the dialog must be up first.
        MapSteps.waitFor(() -> MapSteps.dialogs(main).contains("背景レイヤファイル保存確認"));
        MapSteps.press(main, "変更する");
        AppTestSupport.idle(1000);
        screen("bbrname", Brb3BBRnamechangeView.class,
                new int[]{R.id.bbr_name_change_autoname_ok, R.id.bbr_name_change_ope_name_edt, R.id.bbr_name_change_ope_name_ok, R.id.idcancel},
                "タイトル", "toukaritu");
        // The automatic name comes from the linked roads.shp, so it must start with "roads".
        assertTrue(((TextView) current(main).findViewById(R.id.bbr_name_change_autoname)).getText().toString().startsWith("roads"));

        // An empty string means every check passed; otherwise the message shows the size tag and
        // the collected lines show which checks failed.
        assertEquals(size, "", problems.toString());
    }

    /**
     * The current screen is of the class; a PNG of it; its layout root paints an opaque colour; none of the id words
     * shows as a shown view's text or hint; each control is shown, has a size and lies in the window (a scrolling
     * screen scrolled to it first, as a user does).
     */
    private void screen(String name, Class<?> type, int[] controls, String... idWords) throws Exception {
        View screen = current(main);
        // A wrong screen throws at once instead of being collected, because every later check
        // would measure the wrong view.
        if (!type.isInstance(screen)) {
            throw new AssertionError(name + ": on " + screen.getClass().getName());
        }
        AppTestSupport.screenshot(main, new File("target/screens/fileAndLicence_" + size + "_" + name + ".png"));
        // Assumes child 0 of the screen is its layout root, as the other screen tests do.
        Drawable root = ((ViewGroup) screen).getChildAt(0).getBackground();
        check(name + " opaque", root instanceof ColorDrawable && ((ColorDrawable) root).getAlpha() == 255);
        // idWords returns the found words separated by spaces, so an empty string means none is
        // shown.
        String found = idWords(screen, idWords);
        check(name + " shows " + found, found.isEmpty());
        View decor = main.getWindow().getDecorView();
        for (int id : controls) {
            View c = screen.findViewById(id);
            // The resource entry name makes each message readable, as in "search idmodoru shown".
            String what = name + " " + main.getResources().getResourceEntryName(id);
            // Scrolls before measuring, since a control below a ScrollView's fold is legitimately
            // outside the window until the user scrolls.
            scrollTo(c);
            int[] at = new int[2];
            c.getLocationInWindow(at);
            check(what + " shown", c.isShown());
            check(what + " sized", c.getWidth() > 0 && c.getHeight() > 0);
            // In a 1080-wide window, a control at x = 1000 with width 100 ends at 1100 and fails;
            // at x = 980 it ends at 1080 and passes.
            check(what + " in window " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                    && at[0] + c.getWidth() <= decor.getWidth() && at[1] + c.getHeight() <= decor.getHeight());
        }
    }

    /**
     * Adds the control's top offset up through its ancestors, taking off each intermediate
     * parent's scroll, until the nearest ScrollView. That ScrollView is then scrolled so the
     * control sits at mid-height. With y = 1500 in a ScrollView 800 high it scrolls to 1100; with
     * y = 200, max keeps it at 0. Without a ScrollView ancestor the loop reaches the root and
     * nothing scrolls.
     */
    private static void scrollTo(View c) {
        int y = 0;
        View v = c;
        while (v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            y += v.getTop();
            if (parent instanceof ScrollView) {
                parent.scrollTo(0, Math.max(0, y - parent.getHeight() / 2));
                AppTestSupport.idle(100);
                return;
            }
            // A child's top is measured in its parent's unscrolled content, so the parent's own
            // scroll is taken off before the offset is carried up a level.
            y -= parent.getScrollY();
            v = parent;
        }
    }

    /** The id words that a shown view of the tree carries as its whole text or hint. */
    private static String idWords(View v, String... words) {
        // A view that is not VISIBLE hides its whole subtree, so the recursion stops there and
        // hidden controls never count as shown words.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder found = new StringBuilder();
        if (v instanceof TextView) {
            // String.valueOf turns a null hint into "null", and the match is exact and
            // case-sensitive on the trimmed whole text, so 色1 inside a longer label does not
            // count.
            String text = String.valueOf(((TextView) v).getText()).trim();
            String hint = String.valueOf(((TextView) v).getHint()).trim();
            for (String w : words) {
                if (text.equals(w) || hint.equals(w)) {
                    found.append(w).append(' ');
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.append(idWords(((ViewGroup) v).getChildAt(i), words));
            }
        }
        return found.toString();
    }

    /**
     * Records the failure instead of throwing, so later screens are still checked.
     */
    private void check(String what, boolean ok) {
        if (!ok) {
            problems.append(what).append('\n');
        }
    }
}
