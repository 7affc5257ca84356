/*
 * Checks the rules the file jobs depend on. A saved survey reloads with every value makeSurvey
 * set. Save-under-name refuses an empty name and asks before overwriting. A rename onto an
 * existing name is refused. A backup opened from aruq_backup cannot be overwritten in place. Each
 * test starts from cleared static state with free storage, and file contents are read through the
 * program's own reader via FilesUi.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.FilesUi.*;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsInpDataEdit;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.broadsupport3.Brb3SavefileView;

// Rules the survey-file jobs rest on: what a saved file keeps, names refused or asked about, backups kept apart.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FileRulesTest {
    private BearAruqPlaceActivity main;

    @Before
    public void startOnCadScreen() {
        newProcess();
        freeStorage();
        main = AppTestSupport.startOnCadScreen(0x3);
    }

    @Test
    public void savedSurveyLoadsWithItsPointsLinesAttributesAndCompassTable() {
        makeSurvey();
        saveAs(main, "site.arq");
        // Clearing the document before opening makes every value checked below come from the file.
        AppData2.m_MainDocument.clear();
        openFile(main, "site.arq");
        // The open must not show the warning about keeping aside the fixed data used for backups.
        assertFalse(dialogText(main), dialogText(main).contains("バックアップ作成用の固定データを取り置きできません"));

        ApexFOne p1 = point("P1");
        // These are the values set in makeSurvey: P1 at (10, 20, 1.5), stake 3, attributes 杭A and
        // memo1.
        assertEquals(10.0, p1.m_x, 0);
        assertEquals(20.0, p1.m_y, 0);
        assertEquals(1.5, p1.m_z, 0);
        assertEquals(3, p1.m_zokusei.m_apexZokusei.m_kuiID);
        assertEquals(Arrays.asList("杭A", "memo1"), p1.m_zokusei.m_ZokuInputArray);
        assertEquals(40.0, point("P2").m_y, 0);
        JZukeiContent line = figure("L1");
        assertEquals(3, line.m_apexfarray.size());
        // L1's third vertex was made at (110, 120).
        assertEquals(120.0, line.m_apexfarray.get(2).m_y, 0);
        assertEquals(Arrays.asList("道路"), line.m_zokusei.m_ZokuInputArray);

        assertEquals(1, AppData2.GetCompassData().m_cpsData.size());
        CpsTableAndroid cps = AppData2.GetCompassData().m_cpsData.get(0);
        assertEquals("路線1", cps.m_Name);
        // The start point is P2's own vertex, so it reads back with P2's name.
        assertEquals("P2", cps.m_StartPoint.m_tenname);
        CpsInpDataEdit shot = cps.m_pointArray.get(0);
        assertEquals("C1", shot.m_MokuName);
        assertEquals(45.0, shot.m_hoko, 0);
        assertEquals(12.5, shot.m_syakyori, 0);
    }

    @Test
    public void saveUnderNameRefusesAnEmptyName() {
        makeSurvey();
        drawer(main, R.id.menu_file_save);
        View save = current(main);
        ((TextView) save.findViewById(R.id.newfile_makename_genbaedtr)).setText("");
        save.findViewById(R.id.br_savefile_mainbutton).performClick();
        AppTestSupport.idle(1000);

        assertTrue(dialogText(main), dialogText(main).contains("何も入力されていません"));
        assertTrue(current(main) instanceof Brb3SavefileView);
        // makeSurvey writes nothing, so any .arq in the data folder would have come from the
        // refused save.
        assertEquals(Arrays.asList(), Arrays.asList(new java.io.File(AppData.GetDataFolder()).list((d, n) -> n.endsWith(".arq"))));
    }

    @Test
    public void saveUnderNameAsksBeforeOverwritingATakenName() {
        // taken.arq gets a single figure, Q1, so its figure count shows whether it was
        // overwritten.
        AppData2.GetZukeidata(0).Add_ZData(JZukeiContent.Make1Zukei1TantenDYNA("Q1", 1.0, 2.0, 0, 0));
        saveAs(main, "taken.arq");
        AppData2.m_MainDocument.clear();
        // Moving the last-used name away means the save screen does not start on taken.
        AppData.m_Configsys.SetPropVal("最終使用ファイル名", "other.arq");
        makeSurvey();

        drawer(main, R.id.menu_file_save);
        View save = current(main);
        ((TextView) save.findViewById(R.id.newfile_makename_genbaedtr)).setText("taken");
        save.findViewById(R.id.br_savefile_mainbutton).performClick();
        AppTestSupport.idle(500);
        assertTrue(dialogText(main), dialogText(main).contains("変更されたファイル名はすでに存在します。\n上書きしてよろしいですか？"));
        tapDialogButton(main, "キャンセル");
        AppTestSupport.idle(1000);
        // Cancel leaves taken.arq at 1 figure and the last-used name unchanged.
        assertEquals(1, figuresInFile("taken.arq"));
        assertEquals("other.arq", lastFile());

        // The same save view still holds the name taken, so pressing again asks again.
        save.findViewById(R.id.br_savefile_mainbutton).performClick();
        AppTestSupport.idle(500);
        tapDialogButton(main, "はい");
        // After yes, the survey's three figures replace Q1.
        waitFor(() -> figuresInFile("taken.arq") == 3, "taken.arq overwritten after yes");
    }

    @Test
    public void renameInOpenListRefusesATakenName() {
        AppData2.GetZukeidata(0).Add_ZData(JZukeiContent.Make1Zukei1TantenDYNA("Q1", 1.0, 2.0, 0, 0));
        saveAs(main, "bbb.arq");
        // The document still holds Q1, so aaa.arq gets Q1 plus the three survey figures, 4 in all.
        makeSurvey();
        saveAs(main, "aaa.arq");

        drawer(main, R.id.menu_file_open);
        View list = current(main);
        longPress(rowCheck(list, "aaa.arq"));
        list.findViewById(R.id.br2fileopen_rename).performClick();
        AppTestSupport.idle(1000);
        ((TextView) current(main).findViewById(R.id.br_brk_edit1_edit)).setText("bbb.arq");
        current(main).findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);

        assertTrue(dialogText(main), dialogText(main).contains("変更後ファイル名称の既存ファイルが存在します"));
        // Both files keep their contents: aaa.arq 4 figures, bbb.arq 1.
        assertEquals(4, figuresInFile("aaa.arq"));
        assertEquals(1, figuresInFile("bbb.arq"));
    }

    @Test
    public void backupOpenedFromTheBackupFolderIsNotOverwritten() {
        makeSurvey();
        saveAs(main, "site.arq");
        // Writes a backup whose name carries the reason text 点削除後.
        main.DocumentSaveBackupSt("点削除後");
        waitFor(() -> backupWith("site(!点削除後)-bak_") != null, "the backup");
        String baq = "aruq_backup/" + backupWith("site(!点削除後)-bak_");
        // The backup's write time, compared again after the refused save.
        long written = dataFile(baq).lastModified();
        openFile(main, baq);
        assertEquals(baq, lastFile());

        drawer(main, R.id.menu_file_saveas);
        AppTestSupport.idle(2000);

        assertTrue(toastText(), toastText().contains("サブフォルダデータのため上書き保存できません"));
        assertEquals(written, dataFile(baq).lastModified());
        // The listing is not recursive, so only files at the top of the data folder count.
        // site.arq alone means no copy was written there either.
        assertEquals(Arrays.asList("site.arq"), Arrays.asList(new java.io.File(AppData.GetDataFolder()).list((d, n) -> n.contains("site"))));
    }

    /**
     * Returns the first figure in the main layer with the name, and fails the test if there is
     * none.
     */
    private static JZukeiContent figure(String name) {
        for (JZukeiContent z : AppData2.GetZukeidata(0).m_ZData) {
            if (name.equals(z.GetName())) {
                return z;
            }
        }
        throw new AssertionError("no figure " + name);
    }

    /**
     * A point is a figure with exactly one vertex, and that vertex is returned.
     */
    private static ApexFOne point(String name) {
        JZukeiContent z = figure(name);
        assertEquals(1, z.m_apexfarray.size());
        return z.m_apexfarray.get(0);
    }
}
