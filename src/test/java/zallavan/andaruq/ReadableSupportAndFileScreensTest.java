/*
 * Walks the new-file prompt, the Tool menu's info and licence screens, some rows of the settings
 * hub, save-as and its copy-out screen, and the shape and KML field-choice screens, at two sizes.
 * Each stop calls readable, which writes a PNG and asserts that the screen's top background is an
 * opaque colour and that no given id word shows in a visible text or hint. The steps run in a
 * fixed order: each screen is closed with OnCancel, OK or a back button before the next one opens,
 * because readable always inspects current(main). The KML field choice is a separate dialog
 * window, so it is checked through that dialog's own decor view.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.MapSteps.current;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The support, file, import-field and settings screens as a user sees them, at both sizes.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadableSupportAndFileScreensTest {
    private NetGuard guard;
    private BearAruqPlaceActivity main;
    /**
     * Set to "d" or "p" by each test; only shot uses it, so the two sizes write separate PNGs.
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

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneSize() throws Exception {
        size = "p";
        walk();
    }

    private void walk() throws Exception {
        // The new-file prompt is current at start; it is checked before the new button dismisses
        // it.
        main = AppTestSupport.startBehindCheck(0xC0);
        readable("newfile", "namekettei", "rasternew", "smropen", "namereadonly");
        main.findViewById(R.id.newfilebase_new).performClick();
        AppTestSupport.idle(2000);

        IoSteps.toolOther(main, R.id.btn_tool_other_version_info);
        readable("version", "コピー右");
        current(main).OnCancel();
        AppTestSupport.idle(1000);
        IoSteps.toolOther(main, R.id.btn_tool_other_license_check);
        readable("licenceinfo", "yuuyotimeclear", "nmpsyokika");
        current(main).OnCancel();
        AppTestSupport.idle(1000);
        IoSteps.toolOther(main, R.id.btn_tool_other_support_info_send);
        readable("support", "送信見出し");
        current(main).OnCancel();
        AppTestSupport.idle(1000);
        IoSteps.toolOther(main, R.id.btn_tool_other_license_update);
        AppTestSupport.idle(1000);
        readable("svrsecu", "update", "serveracces", "テキスト5", "hukkyuum");
        // These two presses move from the first licence-update screen to a second one, which is
        // checked with the same words.
        MapSteps.press(main, "OK");
        MapSteps.press(main, "はい");
        AppTestSupport.idle(1000);
        readable("secuup", "update", "serveracces", "テキスト5", "hukkyuum");
        current(main).OnCancel();
        AppTestSupport.idle(1000);

        IoSteps.toolOther(main, R.id.btn_tool_other_settei_disp);
        readable("hub", "setteiichiran");
        // The heading must appear followed by a newline, so the hub's text must hold it as a whole
        // line.
        assertTrue(AppTestSupport.screenText(main).contains("表示設定\n"));
        for (int item : new int[]{R.id.setteiichiran_ippan_1, R.id.setteiichiran_savesettei, R.id.setteiichiran_ippan_3,
                R.id.setteiichiran_ml_sosin}) {
            current(main).findViewById(item).performClick();
            AppTestSupport.idle(1000);
            // Each row is named by its resource entry name; one word list serves all four rows, so
            // any of those words shown on any row fails.
            readable(main.getResources().getResourceEntryName(item), "small", "gpsscroll", "reloadtest", "gpsbatte", "kashira", "送信0", "送信1");
            // Each row page closes with its own OK, which leaves the hub current for the next row;
            // the idok click after the loop then closes the hub.
            current(main).findViewById(R.id.idok).performClick();
            AppTestSupport.idle(1000);
        }
        current(main).findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);

        FilesUi.makeSurvey();
        IoSteps.drawer(main, R.id.menu_file_save);
        readable("saveas", "mainbutton", "genbamodosu", "inc", "button1");
        current(main).findViewById(R.id.br_savefile_mail_send2).performClick();
        // The copy-out screen replaces the save screen, so the wait ends once the save view is no
        // longer current; "copy-out" labels the wait.
        FilesUi.waitFor(() -> !(current(main) instanceof zallavan.broadsupport3.Brb3SavefileView), "copy-out");
        AppTestSupport.idle(1000);
        readable("copyout", "button0", "button1", "button2", "junbi");
        current(main).findViewById(R.id.hozon_outmemory_modoru).performClick();
        AppTestSupport.idle(1000);

        // A one-point shape file with a one-row attribute table of three fields; the import then
        // shows the dbf field-choice view checked below.
        IoSteps.write("vectors/in_shp/kui.shp", ShapeFiles.pointShp(new double[][]{{-2000.5, 1000.25}}));
        IoSteps.write("vectors/in_shp/kui.dbf", ShapeFiles.dbf(new String[]{"名称", "杭種", "備考"}, new String[][]{{"K1", "2", "境界"}}));
        IoSteps.pickImportFile(main, "vectors/in_shp", "kui.shp");
        IoSteps.press(main, "インポート");
        IoSteps.waitFor(() -> current(main) instanceof zallavan.broadsupport3.Brb3ShapeImportdbfView);
        AppTestSupport.idle(1000);
        readable("dbf", "yohaku", "項目");
        current(main).findViewById(R.id.br_shp_indbf_ok).performClick();
        IoSteps.waitForText(main, "読み込みました");
        IoSteps.press(main, "OK");

        // One placemark with one extended data field and a point given as longitude, latitude and
        // height.
        String kml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n"
                + "<Placemark><name>T1</name><ExtendedData><Data name=\"備考\"><value>境界</value></Data></ExtendedData>"
                + "<Point><coordinates>139.8333,36.0,5</coordinates></Point></Placemark>\n</Document></kml>\n";
        IoSteps.planeZone(9);
        IoSteps.write("vectors/in_kml/site.kml", kml.getBytes("UTF-8"));
        IoSteps.pickImportFile(main, "vectors/in_kml", "site.kml");
        IoSteps.press(main, "インポート");
        IoSteps.waitForText(main, "KML属性（点）インポート選択");
        AppTestSupport.idle(1000);
        shot("kml");
        // The KML field choice shows in a dialog window rather than as current(main), so that
        // dialog's decor view is searched.
        View kmlFields = IoSteps.lastDialog(main).getWindow().getDecorView();
        // getGlobalVisibleRect returns false when no part of the OK button is visible.
        assertTrue(kmlFields.findViewById(R.id.br_shp_indbf_ok).getGlobalVisibleRect(new Rect()));
        assertEquals("", idWords(kmlFields, "yohaku", "項目"));
    }


    /** A screenshot of the current screen; it covers what lies below and shows none of the given id-words. */
    private void readable(String name, String... idWords) throws Exception {
        shot(name);
        // The first child's background must be a ColorDrawable at alpha 255, so the screen fully
        // covers what lies beneath; any other drawable type fails.
        Drawable root = ((ViewGroup) current(main)).getChildAt(0).getBackground();
        assertTrue(name, root instanceof ColorDrawable && ((ColorDrawable) root).getAlpha() == 255);
        assertEquals(name, "", idWords(current(main), idWords));
    }

    /** The id-words that a shown view of the tree carries as its text or hint. */
    private static String idWords(View v, String... words) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder found = new StringBuilder();
        if (v instanceof TextView) {
            // Text and hint are joined with "|" and lowercased, and a word counts if it appears
            // anywhere inside, e.g. "update" is found in "Update now"; a null hint reads as
            // "null".
            String shown = (((TextView) v).getText() + "|" + ((TextView) v).getHint()).toLowerCase();
            for (String w : words) {
                if (shown.contains(w)) {
                    found.append(w).append(' ');
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Finds from hidden subtrees return "", so only visible views add words; each find
                // ends with a space.
                found.append(idWords(((ViewGroup) v).getChildAt(i), words));
            }
        }
        return found.toString();
    }

    private void shot(String name) throws Exception {
        // PNGs go to target/screens/, named by class, size letter and screen name.
        AppTestSupport.screenshot(main, new File("target/screens/supportAndFile_" + size + "_" + name + ".png"));
    }
}
