/*
 * Drives the Tool > その他 support screens of the running app and checks what each one shows or does.
 * Before each test MapSteps.newProcess resets the app and a NetGuard is installed. The guard's
 * outside list records every request that tried to leave the device and is checked at the end of
 * the network tests. Each test starts on the CAD screen with the same option bits and opens one
 * menu entry through IoSteps.toolOther. It then reads the resulting screen or dialog text, presses
 * its buttons by their labels and waits where the app answers in the background.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zallavan.andaruq.MapSteps.current;
import static zallavan.andaruq.MapSteps.dialogs;
import static zallavan.andaruq.MapSteps.press;
import static zallavan.andaruq.MapSteps.texts;
import static zallavan.andaruq.MapSteps.waitFor;

import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import selleNo.be.hm.base2.jbase;
import zallavan.aruq2017.broadsupport2.Brb3VersionView;
import zallavan.aruq2017.kidoSecu.SECU2_OUTKOZOO;
import zallavan.broadsupport3.Brb3PropAllLicenseInfo;
import zallavan.broadsupport3.Brb3VersionSecuup;

// The Tool>その他 screens. Outside hosts are placeholders (*.example); NetGuard keeps every request off the network.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportScreensTest {
    /**
     * 0xC0 is 192 in decimal, which is the value the system-info dialog prints as OP1 and the
     * value that l3 expects m_op1 to keep.
     */
    private static final int LICENCE = 0xC0; // option bits counted from the top bit: GNSS and compass
    private NetGuard guard;
    private BearAruqPlaceActivity main;

    @Before
    public void newProcess() {
        MapSteps.newProcess();
        // The app is reset first, so the guard only sees requests made by this test's run; each
        // test gets a fresh guard with an empty outside list.
        guard = NetGuard.install();
    }

    @After
    public void releaseNetwork() {
        // @After runs even when an assertion has failed, so a failed test never leaves the guard
        // installed for the next one.
        guard.uninstall();
    }

    @Test
    public void l1_versionInfoShowsVersionAndLicensedOptions() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        IoSteps.toolOther(main, R.id.btn_tool_other_version_info);
        assertTrue(current(main) instanceof Brb3VersionView);
        // The checks wrap each value in '|', so it must match a whole entry of the text that texts
        // returns and not just part of one.
        String shown = texts(current(main));
        assertTrue(shown, shown.contains("|2026/11/18|"));
        assertTrue(shown, shown.contains("|" + AppDataSpeed_SagyoSaveIchiranAruq.m_docVersionPC + "|"));
        // The licensed-option list comes first in the text, and with bits 0xC0 its first entry is
        // the GPS/compass option.
        assertTrue(shown, shown.startsWith("GPS/コンパス|"));
    }

    @Test
    public void l2_updateCheckRunsToItsFailureMessage() throws Exception {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        IoSteps.toolOther(main, R.id.btn_tool_other_version_up);
        assertTrue(dialogs(main).contains("最新バージョンがあるか確認しますか？"));
        press(main, "更新確認");
        // The update check answers asynchronously, so the test polls until the failure toast
        // appears rather than asserting right away.
        waitFor(() -> "アクセスエラー".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("アクセスエラー", ShadowToast.getTextOfLatestToast());
        // Exactly one request left the device: the version-file read on the placeholder update
        // server. Because the guard stopped it, the check never got a version to compare.
        assertEquals("[https://update-server.example/update/readversion.txt]", guard.outside.toString());
        // A failed read leaves no version file in storage and opens no download offer.
        assertFalse(new File(jbase.CheckSDCard() + "versioninfo.txt").exists());
        assertFalse(dialogs(main).contains("DownLoad確認"));
    }

    @Test
    public void l3_licenceUpdateRunsToTheRefusal() throws Exception {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        // Keeps the licence object from before the update so the end of the test can show that the
        // failed update neither replaced it nor changed its fields.
        SECU2_OUTKOZOO licence = AppBearuqApplication.m_optionFlag;
        IoSteps.toolOther(main, R.id.btn_tool_other_license_update);
        // The secu update fails with this message and never touches the network, since outside is
        // still empty at the end. Pressing OK then leads to the refusal question.
        waitFor(() -> dialogs(main).contains("secuファイル更新に失敗しました。"));
        press(main, "OK");
        assertTrue(dialogs(main), dialogs(main).contains("secu更新はできませんでした。"));
        press(main, "はい");
        assertTrue(current(main) instanceof Brb3VersionSecuup);
        assertFalse(new File(jbase.CheckSDCard() + "androidaruq2.sc5").exists());
        // The same object is still installed, with no use limit (m_year 0) and the start-up option
        // bits.
        assertTrue(AppBearuqApplication.m_optionFlag == licence && licence.m_year == 0 && licence.m_op1 == LICENCE);
        assertTrue(guard.outside.toString(), guard.outside.isEmpty());
    }

    @Test
    public void l4_licenceInfoShowsLimitAndDeviceCode() {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        // These fields are set on the live licence object after startup and before the info screen
        // opens, so the screen reads them. Month 3 is expected to show zero-padded as 03.
        AppBearuqApplication.m_optionFlag.m_year = 2027; // the test's licence: with a use limit
        AppBearuqApplication.m_optionFlag.m_month = 3;
        AppBearuqApplication.m_optionFlag.m_day = 31;
        IoSteps.toolOther(main, R.id.btn_tool_other_license_check);
        assertTrue(current(main) instanceof Brb3PropAllLicenseInfo);
        String shown = texts(current(main));
        assertTrue(shown, shown.contains("|利用期限：2027/03/31|"));
        assertTrue(shown, shown.contains("|日時チェック不要の猶予：なし\n(次回起動時に規準日時の取得が必要です)|"));
        // (?s) lets .* run across the newline in the grace entry, and \w+ requires a non-empty
        // device code of letters, digits or underscores.
        assertTrue(shown, shown.matches("(?s).*\\|端末コード：\\w+\\|.*"));
        assertTrue(shown, shown.contains("|HardInfo2：(なし)|"));
    }

    @Test
    public void l6_systemInfoSensorsMemoryTestAndGuide() throws Exception {
        main = AppTestSupport.startOnCadScreen(LICENCE);
        IoSteps.toolOther(main, R.id.btn_tool_other_system_info);
        String info = dialogs(main);
        // OP1:192 is LICENCE written in decimal.
        assertTrue(info, info.contains("システム情報") && info.contains("ApplyVersion:2026/11/18") && info.contains("OP1:192"));
        press(main, "センサー一覧");
        assertTrue(dialogs(main), dialogs(main).contains("センサー"));
        press(main, "OK");

        IoSteps.toolOther(main, R.id.btn_tool_other_memory_youryou);
        // The memory figures are gathered in the background; the dialog is only read once its
        // Java: line has appeared.
        waitFor(() -> dialogs(main).contains("Java:"));
        String memory = dialogs(main);
        assertTrue(memory, memory.contains("確認") && memory.matches("(?s).*簡易test:\\d+\\).*") && memory.contains("[TotalMem]"));
        press(main, "OK");

        IoSteps.toolOther(main, R.id.btn_tool_other_support_guide);
        // The guide opens exactly one VIEW intent to the support site, and the null from the
        // second getNextStartedActivity proves no other intent was started. Handing the link to a
        // browser is not a request by the app, so outside stays empty.
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals("www.support-site.example", guide.getData().getHost());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(guard.outside.isEmpty());
    }
}
