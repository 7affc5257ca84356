/*
 * Drives the survey-file jobs as a user does: drawer items, the open list with its sort, search
 * and long-press buttons, the save screens, backups and exit. Each test starts from cleared static
 * state with free storage and builds the survey from FilesUi.makeSurvey: P1, P2, L1 and one
 * compass table, which makes three figures. Results on disk are checked with the program's own
 * file reader. The tall-screen qualifier lets the open list show every row.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.FilesUi.*;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2023.broadsupport2023.Brb3SavefileOutStrageView;
import zallavan.broadsupport3.Brb3FileOpenlist_3File;
import zallavan.broadsupport3.Brb3LineinfochangeView;
import zallavan.broadsupport3.Brb3NewfileviewNoAssist;
import zallavan.broadsupport3.Brb3SavefileView;

// Survey files: from the drawer and the file screens to the file written or opened.
// The tall screen shows the whole file list.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FileJobsTest {
    private BearAruqPlaceActivity main;

    @Before
    public void startOnCadScreen() {
        // Static state is cleared before the activity starts, since all tests of the class share
        // one JVM.
        newProcess();
        freeStorage();
        main = AppTestSupport.startOnCadScreen(0x3);
    }

    @Test
    public void b1_newSurveyFile() {
        makeSurvey();
        saveAs(main, "site.arq");
        openFile(main, "site.arq");
        // A fourth figure makes the open document differ from site.arq, so starting a new file
        // first asks about saving.
        AppData2.GetZukeidata(0).Add_ZData(JZukeiContent.Make1Zukei1TantenDYNA("P9", 50.0, 60.0, 0, 0));

        drawer(main, R.id.menu_file_new);
        assertTrue(dialogText(main), dialogText(main).contains("既存のデータを上書き保存しますか？"));
        tapDialogButton(main, "OK");
        // The three survey figures plus P9 make 4 once the overwrite save has written the file.
        waitFor(() -> figuresInFile("site.arq") == 4, "site.arq saved with the new point");

        assertTrue(current(main) instanceof Brb3NewfileviewNoAssist);
        String name = ((TextView) current(main).findViewById(R.id.newfilebase_namereadonly)).getText().toString();
        // The proposed name is eight digits, then _1_, then 新規, and it becomes the file name once
        // the new file is made.
        assertTrue(name, name.matches("\\d{8}_1_新規"));
        current(main).findViewById(R.id.newfilebase_new).performClick();
        AppTestSupport.idle(2000);

        assertTrue(current(main) instanceof Brb3MainCadScreen);
        assertEquals(name + ".arq", lastFile());
        assertEquals(0, AppData2.GetZukeidata(0).m_ZData.size());
        assertTrue(title(main), title(main).endsWith("[" + name + "]"));
    }

    @Test
    public void b2_openFromListSortedAndSearched() {
        makeSurvey();
        saveAs(main, "bbb_big.arq");
        // Clearing the document leaves aaa_small.arq holding only Q1, so it is the smaller file.
        AppData2.m_MainDocument.clear();
        AppData2.GetZukeidata(0).Add_ZData(JZukeiContent.Make1Zukei1TantenDYNA("Q1", 1.0, 2.0, 0, 0));
        saveAs(main, "aaa_small.arq");
        // Backdating bbb_big.arq by 86,400,000 ms, one day, makes aaa_small.arq the newer file for
        // the date sort.
        assertTrue(dataFile("bbb_big.arq").setLastModified(dataFile("aaa_small.arq").lastModified() - 86_400_000L));

        drawer(main, R.id.menu_file_open);
        View list = current(main);
        assertTrue(list instanceof Brb3FileOpenlist_3File);
        // a first tap on a column sorts it descending, the next tap ascending
        list.findViewById(R.id.br2fileopen_sortof_date).performClick();
        AppTestSupport.idle(500);
        assertEquals(Arrays.asList("aaa_small.arq", "bbb_big.arq"), listNames(list));
        list.findViewById(R.id.br2fileopen_sortof_file).performClick();
        AppTestSupport.idle(500);
        assertEquals(Arrays.asList("bbb_big.arq", "aaa_small.arq"), listNames(list));
        // bbb_big holds three figures and a compass table, so it is the larger file and comes
        // first on this descending tap. The second tap flips the order to ascending.
        list.findViewById(R.id.br2fileopen_sortof_size).performClick();
        AppTestSupport.idle(500);
        assertEquals(Arrays.asList("bbb_big.arq", "aaa_small.arq"), listNames(list));
        list.findViewById(R.id.br2fileopen_sortof_size).performClick();
        AppTestSupport.idle(500);
        assertEquals(Arrays.asList("aaa_small.arq", "bbb_big.arq"), listNames(list));

        // The search filter set below leaves only bbb_big.arq, the one file with a compass table.
        list.findViewById(R.id.grid_head_kensaku).performClick();
        AppTestSupport.idle(1000);
        View search = current(main);
        ((CheckBox) search.findViewById(R.id.f_kensaku_andkensaku_cps)).setChecked(true);
        ((EditText) search.findViewById(R.id.f_kensaku_andkensaku_cps_e)).setText("1");
        search.findViewById(R.id.f_kensaku_kensaku3).performClick();
        AppTestSupport.idle(1500);
        assertEquals(Arrays.asList("bbb_big.arq"), listNames(list));

        rowCheck(list, "bbb_big.arq").performClick();
        AppTestSupport.idle(500);
        assertTrue(dialogText(main), dialogText(main).contains("[bbb_big.arq]を開きます。"));
        tapDialogButton(main, "はい");
        waitFor(() -> current(main) instanceof Brb3MainCadScreen, "the list closes after the load");
        AppTestSupport.idle(1000);

        assertEquals("bbb_big.arq", lastFile());
        // The title shows the file name without its extension.
        assertTrue(title(main), title(main).endsWith("[bbb_big]"));
        // P1, P2 and L1 are back in place of the in-memory Q1, so the document now comes from the
        // file.
        assertEquals(3, AppData2.GetZukeidata(0).m_ZData.size());
        assertEquals(1, AppData2.GetCompassData().m_cpsData.size());
    }

    @Test
    public void b3_renameCopyAndDeleteInOpenList() {
        makeSurvey();
        saveAs(main, "aaa.arq");
        drawer(main, R.id.menu_file_open);
        View list = current(main);

        // Each of the copy, rename and delete buttons below is preceded by a long press on the
        // file's row.
        longPress(rowCheck(list, "aaa.arq"));
        list.findViewById(R.id.br2fileopen_copy).performClick();
        AppTestSupport.idle(1000);
        // The copy is named with -cpy before the extension and holds the same three figures.
        assertEquals(3, figuresInFile("aaa-cpy.arq"));
        assertTrue(listNames(list).toString(), listNames(list).contains("aaa-cpy.arq"));

        longPress(rowCheck(list, "aaa.arq"));
        list.findViewById(R.id.br2fileopen_rename).performClick();
        AppTestSupport.idle(1000);
        TextView newName = current(main).findViewById(R.id.br_brk_edit1_edit);
        assertEquals("aaa.arq", newName.getText().toString());
        newName.setText("ccc.arq");
        current(main).findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);
        // The file was renamed, not copied: the old file is gone and ccc.arq holds the three
        // figures.
        assertFalse(dataFile("aaa.arq").exists());
        assertEquals(3, figuresInFile("ccc.arq"));
        assertTrue(listNames(list).toString(), listNames(list).contains("ccc.arq"));

        longPress(rowCheck(list, "ccc.arq"));
        list.findViewById(R.id.br2fileopen_del).performClick();
        AppTestSupport.idle(500);
        assertTrue(dialogText(main), dialogText(main).contains("[ccc.arq]\n削除してよろしいですか？"));
        tapDialogButton(main, "はい");
        AppTestSupport.idle(1000);
        assertFalse(dataFile("ccc.arq").exists());
        assertEquals(Arrays.asList("aaa-cpy.arq"), listNames(list));
    }

    @Test
    public void b4_overwriteSave() {
        makeSurvey();
        String name = lastFile();
        // makeSurvey writes nothing, so no file has the last-used name yet. The saveas item then
        // writes straight to that name with no name screen.
        assertFalse(dataFile(name).exists());

        drawer(main, R.id.menu_file_saveas);
        waitFor(() -> figuresInFile(name) == 3, "the survey written to " + name);

        AppDataF2.SmrFileInformation info = AppDataF2.GetFileTest(AppData.GetDataFolder() + name, new StringBuffer());
        assertEquals(1, info.m_compassDataCount);
    }

    @Test
    public void b5_saveUnderName() {
        makeSurvey();
        String before = lastFile();

        drawer(main, R.id.menu_file_save);
        View save = current(main);
        assertTrue(save instanceof Brb3SavefileView);
        TextView name = save.findViewById(R.id.newfile_makename_genbaedtr);
        // The name field starts with the last-used name minus .arq.
        assertEquals(before.replace(".arq", ""), name.getText().toString());
        name.setText("現場A");
        save.findViewById(R.id.br_savefile_mainbutton).performClick();
        waitFor(() -> figuresInFile("現場A.arq") == 3, "the survey saved as 現場A.arq");
        AppTestSupport.idle(1000);

        // Saving under a name also makes that name the last-used file and the title.
        assertEquals("現場A.arq", lastFile());
        assertTrue(title(main), title(main).endsWith("[現場A]"));
        assertTrue(current(main) instanceof Brb3MainCadScreen);
    }

    @Test
    public void b5_saveUnderATakenMixedCaseNameAsksFirst() {
        makeSurvey();
        // After two saves other.arq is the last-used file, so typing Site names an existing file
        // that is not the open one.
        saveAs(main, "Site.arq");
        saveAs(main, "other.arq");

        drawer(main, R.id.menu_file_save);
        ((TextView) current(main).findViewById(R.id.newfile_makename_genbaedtr)).setText("Site");
        current(main).findViewById(R.id.br_savefile_mainbutton).performClick();
        AppTestSupport.idle(1000);

        assertTrue(dialogText(main), dialogText(main).contains("変更されたファイル名はすでに存在します。"));
    }

    @Test
    public void b5_copyOutThroughSafToThePreparedFolder() {
        // prepared earlier by the user (保存準備): the folder Documents/out, its tree granted, kept in the settings;
        // the preparation itself maps the picked tree to /storage/emulated/0, which this host's storage is not
        StorageDocumentsStandIn.install();
        // This folder matches both the strageSaveFolder value and the tree granted below.
        File out = new File(Environment.getExternalStorageDirectory(), "Documents/out");
        assertTrue(out.mkdirs());
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADocuments%2Fout"),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        AppData.m_Configsys.SetPropVal("strageSaveFolder", "Documents/out");
        makeSurvey();

        drawer(main, R.id.menu_file_save);
        ((TextView) current(main).findViewById(R.id.newfile_makename_genbaedtr)).setText("現場B");
        // This button saves under the typed name and then opens the output screen.
        current(main).findViewById(R.id.br_savefile_mail_send2).performClick();
        waitFor(() -> current(main) instanceof Brb3SavefileOutStrageView, "the output screen after the save");
        AppTestSupport.idle(1000);
        View output = current(main);
        // The first radio button is already chosen, so the transfer goes to the prepared folder.
        assertTrue(((RadioButton) output.findViewById(R.id.radioButton0)).isChecked());
        output.findViewById(R.id.hozon_outmemory_savetenso).performClick();
        AppTestSupport.idle(1000);

        assertTrue(dialogText(main), dialogText(main).contains("[現場B.arq]\nを本体Strage選択フォルダに保存しました。"));
        // Equal lengths show that the copy in Documents/out matches the file in the data folder.
        assertEquals(dataFile("現場B.arq").length(), new File(out, "現場B.arq").length());
        assertEquals(3, figuresInFile("現場B.arq"));
    }

    @Test
    public void b6_autoBackupAndRestoreFromBaq() {
        makeSurvey();
        saveAs(main, "site.arq");

        // timer: with the interval at 0 minutes, the next tick after a user's tap writes the time backup
        AppData.m_Configsys.SetPropVal("timeBackupEnableInterval", "0");
        touchScreen(main);
        waitFor(() -> backupWith("site(!time)-bak_") != null, "the time backup");

        // event: a changed line name is backed up before the sheet closes
        JZukeiContent line = AppData2.GetZukeidata(0).m_ZData.get(2);
        Brb3LineinfochangeView sheet = (Brb3LineinfochangeView) main.m_axBroad3Change.PushView(Brb3LineinfochangeView.class.getName(), true);
        sheet.SetLineData(line);
        AppTestSupport.idle(1000);
        ((EditText) sheet.findViewById(R.id.br2editPolygonName)).setText("L1改");
        sheet.findViewById(R.id.br2ok).performClick();
        waitFor(() -> backupWith("site(!ライン名属変更後)-bak_") != null && current(main) instanceof Brb3MainCadScreen, "the event backup");
        String baq = "aruq_backup/" + backupWith("site(!ライン名属変更後)-bak_");
        // The line is renamed after the backup, so seeing L1改 after the restore proves the data
        // came from the .baq and not from memory.
        line.SetName("後で変えた名前");

        drawer(main, R.id.menu_file_open);
        View list = current(main);
        // This check adds the backup files to the list, named with their aruq_backup/ path.
        list.findViewById(R.id.br2fileopen_kautyousicheck).performClick();
        AppTestSupport.idle(1000);
        assertTrue(listNames(list).toString(), listNames(list).contains(baq));
        rowCheck(list, baq).performClick();
        AppTestSupport.idle(500);
        tapDialogButton(main, "はい");
        // Opening a backup asks twice: a confirmation, then a notice about opening the bak
        // subfolder.
        assertTrue(dialogText(main), dialogText(main).contains("【サブフォルダ bakを開く】"));
        tapDialogButton(main, "OK");
        waitFor(() -> current(main) instanceof Brb3MainCadScreen, "the list closes after the load");
        AppTestSupport.idle(1000);

        assertEquals(baq, lastFile());
        assertEquals("L1改", AppData2.GetZukeidata(0).m_ZData.get(2).GetName());
        assertEquals(1, AppData2.GetCompassData().m_cpsData.size());
    }

    @Test
    public void b7_exitSavingFirst() {
        makeSurvey();
        String name = lastFile();

        drawer(main, R.id.menu_end);
        assertTrue(dialogText(main), dialogText(main).contains("当システムを終了します。"));
        // This button saves under the last-used name before the activity finishes.
        tapDialogButton(main, "保存後終了");
        waitFor(() -> main.isFinishing(), "the app ends");

        // Nothing was saved earlier, so the three figures on disk come from the exit save.
        assertEquals(3, figuresInFile(name));
    }
}
