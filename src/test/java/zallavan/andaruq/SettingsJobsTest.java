/*
 * Drives the settings screens the way a user would and checks that each change survives a restart.
 * Every test starts the app on the CAD screen with the GNSS and compass licence and then works
 * only through `main`. The helpers find views on the screen that `m_axBroad3Change` currently
 * shows, so the test must first reach a screen before it can touch that screen's ids. A job
 * usually changes values, confirms with `idok`, closes the hub, calls `JobSteps.restart`, and
 * reads the values back from the widgets or from `AppData.m_Configsys`. Because a restart replaces
 * the activity, `main` is reassigned each time.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3PropChibantenmei;
import zallavan.broadsupport3.Brb3PropDisplaySetting;
import zallavan.broadsupport3.Brb3PropFilesaveSetting;
import zallavan.broadsupport3.Brb3PropGpsIppanSet;
import zallavan.broadsupport3.Brb3PropMailsmtpsettingView;
import zallavan.broadsupport3.Brb3PropSetteiIconsAll;
import zallavan.broadsupport3.Brb3PropUserHojoSetting;
import zallavan.broadsupport3.Brb3PropVecterDispsettei;

// Settings jobs: from the CAD screen's gear icon (or Tool>その他) to the settings hub and its screens.
// Closing the hub saves aruqConfig.bin; each job's values are read back after the app is started again.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {
    private static final int LICENCE = 0xC0; // option bits (counted from the top bit): GNSS and compass
    /**
     * The activity of the running process. Every helper reaches views through it, so it must be
     * the instance returned by the latest start or restart.
     */
    private BearAruqPlaceActivity main;

    /**
     * Runs before every test, so each test starts from the state `JobSteps.processEnded` sets up
     * rather than from whatever the previous test left behind.
     */
    @Before
    public void newProcess() {
        JobSteps.processEnded();
    }

    // ---- display settings ----

    @Test
    public void k1_displaySettingsAreKeptAndUsedAtTheNextStart() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        open(R.id.setteiichiran_ippan_1, Brb3PropDisplaySetting.class);
        // Clicking, rather than setting the check state, runs the screen's own handler, as a tap
        // would.
        click(R.id.prop_dispset_kido_nonetype);      // start-up: make a new file at once
        click(R.id.prop_dispset_HanreiJouhou);       // 杭種 legend on
        click(R.id.disp_sette_mensekimode_select_a); // area unit
        // The area-unit button opens a menu, and the choice is made there by its label; the label
        // then shows on the button, which is what is read back after the restart.
        JobSteps.chooseMenuItem("a(小数第一位四捨五入)");
        click(R.id.idok);
        assertNotNull(main.m_flowtingFrame);
        // The hub must be closed for the settings file to be written; a restart without this step
        // would read the old values.
        closeHub();

        // The restarted activity replaces `main`, so later `open` calls use the new process's gear
        // icon.
        main = JobSteps.restart(LICENCE);
        // the start made a new file itself and shows the legend
        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof Brb3MainCadScreen);
        // The screen text is passed as the failure message, so a missing legend shows what was on
        // screen instead.
        assertTrue(AppTestSupport.screenText(main), AppTestSupport.screenText(main).contains("杭種マーク凡例"));
        // This reopens the same screen in the new process; the three checks below can only pass if
        // the values were read from the saved settings.
        open(R.id.setteiichiran_ippan_1, Brb3PropDisplaySetting.class);
        assertTrue(checked(R.id.prop_dispset_kido_nonetype));
        assertTrue(checked(R.id.prop_dispset_HanreiJouhou));
        assertEquals("a(小数第一位四捨五入)", text(R.id.disp_sette_mensekimode_select_a));
    }

    // ---- point/shape display and point naming ----

    @Test
    public void k2_pointDisplayAndNamingAreKeptAcrossARestart() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        // Point names on, line width 3, large 杭種 marks and the polygon choice are all set on one
        // screen and confirmed together.
        open(R.id.setteiichiran_ippan_2, Brb3PropVecterDispsettei.class);
        click(R.id.prop_vecdisp_tenname);
        type(R.id.prop_vecdisp_linehaba, "3");
        click(R.id.prop_vecdisp_kuisyu_big);
        click(R.id.prop_vecdisp_polygonselect_spinner_a);
        JobSteps.chooseMenuItem("選択");
        click(R.id.idok);
        // After OK the screen returns to the hub itself, so the next item can be clicked without
        // pressing the gear again.
        assertTrue(current() instanceof Brb3PropSetteiIconsAll);

        click(R.id.setteiichiran_ippan_3);
        assertTrue(current() instanceof Brb3PropChibantenmei);
        type(R.id.br_chibantenme_tenkashira, "K");
        type(R.id.br_chibantenme_bango, "7");
        click(R.id.gps_ippan_cursorspinner_a);
        JobSteps.chooseMenuItem("3桁");
        // The preview joins the head letter and the number padded to the chosen digit count: "K"
        // with 7 at three digits gives K007.
        assertEquals("次の点名：K007", text(R.id.prop_gpggga_log_textarea));
        click(R.id.idok);
        // The format from `GetformatTenketa` applied to "K" and the document's running number must
        // give the same K007. This shows that OK stored 7 as the next number and a three-digit
        // width.
        assertEquals("K007", String.format(Brb3PropChibantenmei.GetformatTenketa(), "K", AppData2.m_MainDocument.m_TenmeiIncriRenban));
        closeHub();

        main = JobSteps.restart(LICENCE);
        // Without the start-up setting from k1, the restart stops on the new-file screen, so a
        // file is made first and the gear can then be reached.
        main.findViewById(R.id.newfilebase_new).performClick();
        AppTestSupport.idle(2000);
        open(R.id.setteiichiran_ippan_2, Brb3PropVecterDispsettei.class);
        assertTrue(checked(R.id.prop_vecdisp_tenname));
        assertEquals("3", text(R.id.prop_vecdisp_linehaba));
        // The size choice is read from the mark display field, not from the button that was
        // clicked to set it.
        assertEquals("マーク(大き目)", text(R.id.prop_vecdisp_kui_mark_disp));
        assertEquals("選択", text(R.id.prop_vecdisp_polygonselect_spinner_a));
        click(R.id.idok);
        click(R.id.setteiichiran_ippan_3);
        assertEquals("K", text(R.id.br_chibantenme_tenkashira));
        // Only the head letter and the digit count are read back; the running number belongs to
        // the document, not to these settings.
        assertEquals("3桁", text(R.id.gps_ippan_cursorspinner_a));
    }

    @Test
    public void k2_aPointNumberThatIsNotANumberIsRefused() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        open(R.id.setteiichiran_ippan_3, Brb3PropChibantenmei.class);
        type(R.id.br_chibantenme_tenkashira, "Q");
        // "x1" is not a whole number, so the check on OK must refuse it.
        type(R.id.br_chibantenme_bango, "x1");
        click(R.id.idok);
        assertTrue(JobSteps.dialogText(), JobSteps.dialogText().contains("点番は0以上の整数にしてください"));
        assertTrue(current() instanceof Brb3PropChibantenmei);
        // The head letter typed on the same screen was not stored either: a refusal on OK keeps
        // the whole screen's values out of the settings.
        assertFalse("Q".equals(AppData.m_Configsys.GetPropString("p頂点名頭文字")));
    }

    // ---- file save / system settings (opened from Tool>その他) ----

    @Test
    public void k3_saveAndSystemSettingsFromTheToolMenuAreKept() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        // The hub is reached here through the Tool sheet, its その他 page and the settings button;
        // each click waits for the next view to be shown.
        main.findViewById(R.id.bottomsheet_mock_tool).performClick();
        AppTestSupport.idle(1000);
        main.findViewById(R.id.tool_menu_other).performClick();
        AppTestSupport.idle(500);
        main.findViewById(R.id.btn_tool_other_settei_disp).performClick();
        AppTestSupport.idle(1000);
        assertTrue(current() instanceof Brb3PropSetteiIconsAll);
        click(R.id.setteiichiran_savesettei);
        assertTrue(current() instanceof Brb3PropFilesaveSetting);
        // `setChecked` clicks only when the state differs, so a box that is already on is not
        // turned off again.
        setChecked(R.id.prop_autobackup_timecheck, true);
        type(R.id.prop_autobackup_timecheckedt, "7");
        setChecked(R.id.prop_gpggga_log_makemode, true);
        click(R.id.spinner_gnssgga_del_a);
        // The label chosen here is stored under a short code; after the restart the code "kakunin"
        // is checked, not the label.
        JobSteps.chooseMenuItem("一か月毎の削除確認");
        type(R.id.prop_other_kanri, "12");
        click(R.id.idok);
        // OK on a settings screen returns to the hub, which `closeHub` requires.
        assertTrue(current() instanceof Brb3PropSetteiIconsAll);
        closeHub();

        main = JobSteps.restart(LICENCE);
        // This is checked before any settings screen is opened, so the value comes from the
        // settings file read at start.
        assertEquals("kakunin", AppData.m_Configsys.GetPropString("gnssgga_del_file_mode"));
        main.findViewById(R.id.newfilebase_new).performClick();
        AppTestSupport.idle(2000);
        open(R.id.setteiichiran_savesettei, Brb3PropFilesaveSetting.class);
        assertTrue(checked(R.id.prop_autobackup_timecheck));
        assertEquals("7", text(R.id.prop_autobackup_timecheckedt));
        assertTrue(checked(R.id.prop_gpggga_log_makemode));
        assertEquals("一か月毎の削除確認", text(R.id.spinner_gnssgga_del_a));
        assertEquals("12", text(R.id.prop_other_kanri));
    }

    @Test
    public void k3_anOutOfRangeDeviceIdOrBackupIntervalIsRefused() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        open(R.id.setteiichiran_savesettei, Brb3PropFilesaveSetting.class);
        // The stored interval is noted first, so the end of the test can show that the refused
        // input changed nothing.
        int interval = AppData.m_Configsys.GetPropInt("timeBackupEnableInterval");
        // 128 is one past the upper bound of 0 to 127 that the dialog states.
        type(R.id.prop_other_kanri, "128");
        click(R.id.idok);
        assertTrue(JobSteps.dialogText().contains("PDA機器IDは0から127までの数字にしてください"));
        JobSteps.pressDialogButton("OK");
        // 127, the top of the range, passes. The next refusal therefore comes from the backup
        // minutes, where 3 is not accepted.
        type(R.id.prop_other_kanri, "127");
        type(R.id.prop_autobackup_timecheckedt, "3");
        click(R.id.idok);
        assertTrue(JobSteps.dialogText().contains("時間ごとのバックアップの分指定エラー"));
        assertTrue(current() instanceof Brb3PropFilesaveSetting);
        assertEquals(interval, AppData.m_Configsys.GetPropInt("timeBackupEnableInterval"));
        // The device id stays 0 although 127 was valid: nothing on the screen is stored while any
        // field is refused.
        assertEquals(0, AppData.m_Configsys.GetPropInt("pm_propaTargetPDA"));
    }

    // ---- mail (SMTP) settings ----

    @Test
    public void k4_mailProfilesAreKeptAndReadBackAfterARestart() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        open(R.id.setteiichiran_ml_sosin, Brb3PropMailsmtpsettingView.class);
        // The first profile gets every field, so after the restart each one can be compared
        // separately.
        type(R.id.smtp_setting_smtp_server_edit, "127.0.0.1");
        type(R.id.smtp_setting_smtp_port_edit, "2525");
        type(R.id.smtp_setting_account_edit, "surveyor");
        type(R.id.smtp_setting_password_edit, "pw1");
        type(R.id.smtp_setting_from_address_edit, "from@example.com");
        type(R.id.smtp_setting_send_mail_edit1, "a@example.com");
        type(R.id.smtp_setting_send_mail_edit2, "b@example.com");
        setChecked(R.id.smtp_setting_zip_checkbox, true);
        click(R.id.smtp_setting_send_code_radio_2);
        // the second profile: switching saves the first one and shows the (empty) second
        click(R.id.smtp_setting_send_radio_1);
        // The switch asks for confirmation; "はい" stores the first profile before the second is
        // shown.
        JobSteps.pressDialogButton("はい");
        assertEquals("", text(R.id.smtp_setting_smtp_server_edit));
        type(R.id.smtp_setting_smtp_server_edit, "127.0.0.2");
        type(R.id.smtp_setting_smtp_port_edit, "2526");
        // OK stores the second profile and also which profile is selected.
        click(R.id.idok);
        closeHub();

        main = JobSteps.restart(LICENCE);
        main.findViewById(R.id.newfilebase_new).performClick();
        AppTestSupport.idle(2000);
        open(R.id.setteiichiran_ml_sosin, Brb3PropMailsmtpsettingView.class);
        // The profile that was selected when OK was pressed is the one shown after the restart.
        assertTrue(checked(R.id.smtp_setting_send_radio_1));
        assertEquals("127.0.0.2", text(R.id.smtp_setting_smtp_server_edit));
        assertEquals("2526", text(R.id.smtp_setting_smtp_port_edit));
        // Switching back to the first profile shows every value typed before the switch, including
        // the password, zip option and send-code choice.
        click(R.id.smtp_setting_send_radio_0);
        JobSteps.pressDialogButton("はい");
        assertEquals("127.0.0.1", text(R.id.smtp_setting_smtp_server_edit));
        assertEquals("2525", text(R.id.smtp_setting_smtp_port_edit));
        assertEquals("surveyor", text(R.id.smtp_setting_account_edit));
        assertEquals("pw1", text(R.id.smtp_setting_password_edit));
        assertEquals("from@example.com", text(R.id.smtp_setting_from_address_edit));
        assertEquals("a@example.com", text(R.id.smtp_setting_send_mail_edit1));
        assertEquals("b@example.com", text(R.id.smtp_setting_send_mail_edit2));
        assertTrue(checked(R.id.smtp_setting_zip_checkbox));
        assertTrue(checked(R.id.smtp_setting_send_code_radio_2));
    }

    @Test
    public void k4_testSendGoesToTheServerOfTheProfile() throws Exception {
        // The loopback SMTP server is closed by try-with-resources even when an assertion fails.
        try (LoopbackSmtp smtp = new LoopbackSmtp()) {
            main = AppTestSupport.startOnCadScreen(LICENCE);
            open(R.id.setteiichiran_ml_sosin, Brb3PropMailsmtpsettingView.class);
            type(R.id.smtp_setting_smtp_server_edit, "127.0.0.1");
            // The port is taken from the server at run time, so the profile points at that server
            // only.
            type(R.id.smtp_setting_smtp_port_edit, String.valueOf(smtp.port()));
            type(R.id.smtp_setting_account_edit, "surveyor");
            type(R.id.smtp_setting_password_edit, "pw1");
            type(R.id.smtp_setting_from_address_edit, "from@example.com");
            type(R.id.smtp_setting_send_mail_edit1, "a@example.com");
            click(R.id.smtp_setting_test_send_mail_btn);
            JobSteps.pressDialogButton("はい");

            // The result is reported by a toast, which is polled for.
            assertTrue(JobSteps.waitFor(() -> "テストメールの送信に成功しました。".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals("surveyor", smtp.user);
            assertEquals("pw1", smtp.password);
            // Only the first recipient field was filled, so exactly one recipient must reach the
            // server.
            assertEquals("[a@example.com]", smtp.recipients.toString());
            // The received message text is the failure message, so a missing header line can be
            // seen.
            assertTrue(smtp.data, smtp.data.contains("Sender: from@example.com") && smtp.data.contains("To: a@example.com"));
            // the test send applied the settings as its dialog says
            assertEquals(String.valueOf(smtp.port()), AppData.m_Configsys.GetPropString("pSMTP_PORT_0"));
        }
    }

    // ---- user assist ----

    @Test
    public void k5_userAssistPasswordSetsTheGnssDefaultsAndIsKept() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        // The limit is set to 55 first, so reading 10 later proves the defaults overwrote it.
        AppData.m_Configsys.SetPropVal("pmpropa_limit", "55");
        open(R.id.setteiichiran_userhojo, Brb3PropUserHojoSetting.class);
        type(R.id.br_userj_password, "Z1");
        // The password is applied with `tekiyou`, not with OK.
        click(R.id.tekiyou);
        assertTrue(JobSteps.dialogText(), JobSteps.dialogText().contains("今後の『新規』のデフォルトとなります。"));
        JobSteps.pressDialogButton("はい");
        AppTestSupport.idle(500);
        // the GNSS settings open by themselves and offer the defaults
        assertTrue(current() instanceof Brb3PropGpsIppanSet);
        assertTrue(JobSteps.waitFor(() -> JobSteps.dialogText().contains("規定の設定を読み込みます")));
        JobSteps.pressDialogButton("はい");
        AppTestSupport.idle(2000);
        // Accepting the offered defaults sets the limit to 10 and the trigger count to 3.
        assertEquals(10, AppData.m_Configsys.GetPropInt("pmpropa_limit"));
        assertEquals(3, AppData.m_Configsys.GetPropInt("pmpropa_gettriggercount"));

        main = JobSteps.restart(LICENCE);
        // "Z1" was typed but "z1" is stored: the password is kept in lower case.
        assertEquals("z1", AppData.m_Configsys.GetPropString("user_hojo_password"));
        assertEquals(10, AppData.m_Configsys.GetPropInt("pmpropa_limit"));
        main.findViewById(R.id.newfilebase_new).performClick();
        AppTestSupport.idle(2000);
        open(R.id.setteiichiran_userhojo, Brb3PropUserHojoSetting.class);
        assertEquals("z1", text(R.id.br_userj_password));
    }

    @Test
    public void k5_aWrongPasswordIsRefusedAndTheDeveloperOneOpensTheExtendedMenu() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        open(R.id.setteiichiran_userhojo, Brb3PropUserHojoSetting.class);
        // A password that is not accepted shows an error and leaves the stored value empty, as the
        // next check confirms.
        type(R.id.br_userj_password, "abc");
        click(R.id.tekiyou);
        assertTrue(JobSteps.dialogText().contains("パスワードが違います"));
        JobSteps.pressDialogButton("OK");
        assertEquals("", AppData.m_Configsys.GetPropString("user_hojo_password"));

        // The full-width entry is accepted and stored as a different fixed value, not as the
        // characters typed.
        type(R.id.br_userj_password, "ｄｅｖｅｌｏｐ");
        click(R.id.tekiyou);
        assertTrue(JobSteps.dialogText().contains("開発で受理します"));
        JobSteps.pressDialogButton("OK");
        assertEquals("開発", AppData.m_Configsys.GetPropString("user_hojo_password"));
        click(R.id.idok);
        // With that value stored, the maintenance menu lists an extra item.
        click(R.id.setteiichiran_other_3);
        assertTrue(JobSteps.menuItems(), JobSteps.menuItems().contains("ベクトルデータMinMax再計算"));
    }

    // ---- the maintenance menu (その他) ----

    @Test
    public void k6_maintenanceMenuSettingIsSavedAndShownCheckedAfterARestart() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        open(R.id.setteiichiran_other_3, Brb3PropSetteiIconsAll.class);
        // The item label ends with " [x]" only while the setting is on, so its absence shows the
        // starting state is off.
        assertFalse(JobSteps.menuItems().contains("ライン作成確定後にオペを続ける [x]"));
        JobSteps.chooseMenuItem("ライン作成確定後にオペを続ける");
        assertTrue(JobSteps.dialogText().contains("ライン確定後にオペレーションを[継続]に変更しました。"));
        JobSteps.pressDialogButton("OK");

        // The restart comes without `closeHub`, so choosing the menu item must itself save the
        // flag.
        main = JobSteps.restart(LICENCE);
        assertTrue(AppData.m_Configsys.GetPropBoolean("opeLineExecContinue"));
        main.findViewById(R.id.newfilebase_new).performClick();
        AppTestSupport.idle(2000);
        open(R.id.setteiichiran_other_3, Brb3PropSetteiIconsAll.class);
        // The " [x]" mark now shows, and the flag was read from the saved settings.
        assertTrue(JobSteps.menuItems(), JobSteps.menuItems().contains("ライン作成確定後にオペを続ける [x]"));
    }

    @Test
    public void k6_repairsDropShapesWithoutVerticesAndFixMinusSignsInPointNames() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        // The vertex name uses a Unicode minus sign rather than an ASCII hyphen.
        ApexFOne point = new ApexFOne();
        point.m_tenname = "A−1";
        JZukeiContent named = new JZukeiContent();
        named.m_apexfarray.add(point);
        // One shape with a vertex and two shapes with no vertices are added to the list at index
        // 0, so both repairs have something to act on.
        AppData2.GetZukeidataAR(0).add(named);
        AppData2.GetZukeidataAR(0).add(new JZukeiContent());
        AppData2.GetZukeidataAR(0).add(new JZukeiContent());

        open(R.id.setteiichiran_other_3, Brb3PropSetteiIconsAll.class);
        JobSteps.chooseMenuItem("点名のunicodeﾊｲﾌﾝのコンバート");
        // One name was converted, and the same `ApexFOne` object now holds the ASCII hyphen: the
        // change is made in place.
        assertTrue(JobSteps.dialogText().contains("1の修正実施"));
        assertEquals("A-1", point.m_tenname);
        JobSteps.pressDialogButton("OK");

        click(R.id.setteiichiran_other_3);
        JobSteps.chooseMenuItem("頂点なし図形のサーチと修復");
        // The two shapes without vertices are removed; the named shape stays, so one remains.
        assertTrue(JobSteps.dialogText().contains("削除図形数2"));
        assertEquals(1, AppData2.GetZukeidataAR(0).size());
        File arq = new File(AppData.GetDataFolder() + AppData.m_Configsys.GetPropString("最終使用ファイル名"));
        // The file is not written while the dialog is still open.
        assertFalse(arq.isFile());
        JobSteps.pressDialogButton("OK"); // the file is saved as the dialog closes
        assertTrue(JobSteps.waitFor(arq::isFile));
    }

    // ---- steps ----

    private AxViewBase3 current() {
        // Every helper below looks views up through this screen, so an id from another screen is
        // not found even if it exists in the activity.
        return main.m_axBroad3Change.GetCurrentView();
    }

    /** Gear icon, then the hub item: the screen it opens must be of the given class. */
    private void open(int item, Class<? extends AxViewBase3> screen) {
        // The gear icon opens the hub from the CAD screen; the wait lets the hub be shown before
        // it is checked.
        main.findViewById(R.id.icon_haguruma2025).performClick();
        AppTestSupport.idle(1000);
        assertTrue(current() instanceof Brb3PropSetteiIconsAll);
        click(item);
        // On a mismatch the message names the screen that actually opened.
        assertTrue(String.valueOf(current()), screen.isInstance(current()));
    }

    /** The gear icon again: the hub closes and saves aruqConfig.bin. */
    private void closeHub() {
        // The gear closes the hub only when the hub is shown; from another screen the result would
        // differ, so the starting screen is asserted.
        assertTrue(current() instanceof Brb3PropSetteiIconsAll);
        main.findViewById(R.id.icon_haguruma2025).performClick();
        AppTestSupport.idle(1000);
        assertTrue(current() instanceof Brb3MainCadScreen);
    }

    private View view(int id) {
        // A missing view fails with its resource name, not with a null pointer later on.
        View v = current().findViewById(id);
        assertNotNull("no view " + main.getResources().getResourceEntryName(id), v);
        return v;
    }

    private void click(int id) {
        view(id).performClick();
        // Each click waits one second, so the screen it opens or the menu it shows exists before
        // the next step.
        AppTestSupport.idle(1000);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void setChecked(int id, boolean on) {
        // The click, not `setChecked` on the widget, goes through the screen's listener, and it
        // happens only when the state must change.
        if (((CompoundButton) view(id)).isChecked() != on) {
            click(id);
        }
    }

    private boolean checked(int id) {
        return ((CompoundButton) view(id)).isChecked();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
