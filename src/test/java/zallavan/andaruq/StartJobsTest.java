/*
 * Follows the app from the launcher through its first-start setup to the main activity, then
 * checks the start-up housekeeping and the keep-alive service. The first-start tests build a
 * device with nothing granted and step through each permission screen; every grant makes the
 * launcher finish and start itself again, and `relaunched` follows that. Other tests start behind
 * the licence check, change saved settings or files, and restart to see how the next start reacts.
 * Those changes cover backup pruning, free-storage display, settings restore, reopening the last
 * file and time checks against a loopback NTP server. `makeFiles` gives each file an older
 * modification time the lower its number, so the pruning checks can name exactly which files go.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import selleNo.be.hm.base2.JMapStringToStringInternal;
import selleNo.be.hm.base2.SYSTEMTIME;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.kidoSecu.SECU2_OUTKOZOO;
import zallavan.aruq2017.lifeCycleService.AruqLiveService;
import zallavan.broadsupport3.Brb3NewfileviewNoAssist;

// Start-up and background jobs: from the launcher, behind the licence check set by the test.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {
    /**
     * Decimal gigabytes: 3 × GB shows as 約3.00GB and 600,000,000 bytes as 約0.60GB, so the display
     * divides by 10^9.
     */
    private static final long GB = 1_000_000_000L;
    private static final int LICENCE = 0xC0; // option bits (counted from the top bit): GNSS and compass

    @Before
    public void newProcess() {
        JobSteps.processEnded();
    }

    // ---- storage and permission set-up ----

    @Test
    public void a1_foldersAndConfigMadeUnderTheDataFolder() {
        AppTestSupport.startBehindCheck(LICENCE);
        String data = AppData.GetDataFolder();
        // The data folder path ends with a slash, so the names below are appended directly.
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/MyARUQ/", data);
        for (String dir : new String[] {"rasters", "vectors/in_csv", "vectors/in_shp", "vectors/in_sima", "vectors/in_kml",
                "vectors/export/out_csv", "vectors/export/out_shp", "vectors/export/out_sima", "vectors/export/out_kml",
                "gnssraw", "gnssgga", "aruq_backup", "navi_csv", "Phots"}) {
            assertTrue(dir, new File(data + dir).isDirectory());
        }
        // the settings file comes from the app's assets and is read; a copy is kept in aruq_backup
        assertTrue(new File(data + "aruqConfig.bin").isFile());
        assertTrue(new File(data + "aruq_backup/aruqConfig.bin").isFile());
        // Value 1 comes from the settings file copied from assets, and the other tests change it
        // from there.
        assertEquals(1, AppData.m_Configsys.GetPropInt("起動時ファイル作成"));
    }

    @Test
    public void a1_firstStartAsksForEachGrantAndRestartsItselfUntilTheFoldersAreMade() {
        Application app = deviceWithNothingGranted();
        // notification permission: the OS settings page, then the launcher starts itself again
        ActSelecterActivity selecter = AppTestSupport.launch();
        // The first request is the notification settings page, opened for a result.
        Intent settings = startedForResult(selecter);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The result code is CANCELED even though the permission was granted: the launcher's next
        // check rests on the grant, not on the code.
        shadowOf(selecter).receiveResult(settings, Activity.RESULT_CANCELED, null);
        selecter = relaunched(selecter);

        // the runtime permissions: asked for, granted, then again a new start
        ShadowActivity.PermissionsRequest asked = shadowOf(selecter).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is `PERMISSION_GRANTED`, so every asked permission
        // is reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        selecter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        selecter = relaunched(selecter);

        // the MyARUQ folder grant through the system folder picker
        Intent picker = startedForResult(selecter);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // No settings file exists until the folder grant is given.
        assertFalse(new File(AppData.GetDataFolder() + "aruqConfig.bin").exists());
        shadowOf(selecter).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(AppTestSupport.MYARUQ_TREE)));
        selecter = relaunched(selecter);

        // now the folders and the settings file are made, and the start goes on to the licence check
        assertTrue(new File(AppData.GetDataFolder() + "vectors/export/out_shp").isDirectory());
        assertTrue(new File(AppData.GetDataFolder() + "aruqConfig.bin").isFile());
        assertTrue(JobSteps.dialogText(), JobSteps.dialogText().contains("起動セキュリティ確認"));
    }

    @Test
    public void a1_choosingAnotherFolderInThePickerEndsTheStart() {
        Application app = deviceWithNothingGranted();
        // Everything else is granted, so the folder picker is the first screen the launcher opens.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN", "android.permission.CAMERA", "android.permission.FOREGROUND_SERVICE_LOCATION");
        ActSelecterActivity selecter = AppTestSupport.launch();
        Intent picker = startedForResult(selecter);
        // A tree other than the MyARUQ folder is returned.
        shadowOf(selecter).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")));
        AppTestSupport.idle(500);

        assertTrue(JobSteps.dialogText(), JobSteps.dialogText().contains("指示されたフォルダ以外が指定されました"));
        JobSteps.pressDialogButton("OK");
        // The launcher ends, starts nothing else, and creates no settings file.
        assertTrue(selecter.isFinishing());
        assertNull(shadowOf(selecter).getNextStartedActivity());
        assertFalse(new File(AppData.GetDataFolder() + "aruqConfig.bin").exists());
    }

    @Test
    public void a1_aFileInPlaceOfTheDataFolderStopsTheStart() {
        AppTestSupport.grantAsUser();
        File blocker = new File(Environment.getExternalStorageDirectory(), "MyARUQ");
        // A plain file named MyARUQ takes the folder's place, so the folder cannot be made.
        assertTrue(writeBytes(blocker, new byte[] {1}));

        ActSelecterActivity selecter = AppTestSupport.launch();

        assertTrue(JobSteps.dialogText(), JobSteps.dialogText().contains("MyARUQフォルダが生成できません。起動できません。(異常1)"));
        JobSteps.pressDialogButton("OK");
        assertTrue(selecter.isFinishing());
        assertNull(shadowOf(selecter).getNextStartedActivity());
    }

    @Test
    public void a1_brokenOrLostSettingsFileComesBackFromTheBackup() throws Exception {
        AppTestSupport.startBehindCheck(LICENCE);
        // The value is changed from its asset default 1 to 0, so a restore from the backup can be
        // told apart from a fresh copy from assets.
        AppData.m_Configsys.SetPropVal("起動時ファイル作成", "0");
        AppData.m_Configsys.SaveMap(); // also refreshes aruq_backup/aruqConfig.bin
        File config = new File(AppData.GetDataFolder() + "aruqConfig.bin");

        // a broken file is replaced by the backup at the next start
        JobSteps.processEnded();
        // Overwriting the file with junk makes it unreadable at the next launch.
        assertTrue(writeBytes(config, "broken".getBytes("UTF-8")));
        AppTestSupport.launch();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("configファイル破損を復旧しました"));
        // The restored value is 0, so the settings came from the backup, not from assets.
        assertEquals(0, AppData.m_Configsys.GetPropInt("起動時ファイル作成"));

        // a lost file: the user is asked, and "はい" puts the backup back, then the app ends
        AppData.m_Configsys.Clear();
        assertTrue(config.delete());
        ActSelecterActivity selecter = AppTestSupport.launch();
        assertTrue(JobSteps.dialogText(), JobSteps.dialogText().contains("バックアップを適用しますか"));
        JobSteps.pressDialogButton("はい");
        // After the backup is put back, a notice is confirmed and the launcher ends instead of
        // going on.
        JobSteps.pressDialogButton("OK");
        assertTrue(selecter.isFinishing());
        assertTrue(config.isFile());
        // One more launch reads the restored file and gets the changed value back.
        AppTestSupport.launch();
        assertEquals(0, AppData.m_Configsys.GetPropInt("起動時ファイル作成"));
    }

    // ---- reference time of a licence with a use limit ----

    @Test
    public void a2_referenceTimeFromTheNtpServerOfTheSettingsStartsTheMainActivity() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is written into the settings
        // below.
        try (DatagramSocket ntp = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // The answering thread blocks until the app asks; if nothing arrives, closing the
            // socket ends it.
            new Thread(() -> answerOnce(ntp)).start();
            AppTestSupport.grantAsUser();
            ActSelecterActivity selecter = AppTestSupport.launch();
            AppData.m_Configsys.SetPropVal("pNTP_SERVER_GLOBAL", "127.0.0.1:" + ntp.getLocalPort());
            // A licence with a use limit two years ahead; such a licence requires a reference time
            // before the main activity may start.
            SECU2_OUTKOZOO licence = new SECU2_OUTKOZOO();
            licence.m_secu_ID = 1;
            licence.m_op1 = LICENCE;
            licence.m_year = SYSTEMTIME.GetLocalTime().wYear + 2;
            licence.m_month = 1;
            licence.m_day = 1;
            AppBearuqApplication.m_optionFlag = licence;
            // This continues the launcher as if the licence check had returned.
            selecter.CallbackJump_FromBr2SecuBack(-1);
            AppTestSupport.idle(500);

            assertTrue(JobSteps.dialogText(), JobSteps.dialogText().contains("[初回チェック]"));
            JobSteps.pressDialogButton("OK");
            // The time source is chosen by the launcher's own NTP menu label.
            JobSteps.chooseMenuItem(ActSelecterActivity.TIMETYPE_NTP);
            View ok = selecter.m_axBroad3Selectin.GetCurrentView().findViewById(R.id.button1);
            // The OK button is polled until it shows, after the time reply has been handled.
            assertTrue(JobSteps.waitFor(() -> ok.getVisibility() == View.VISIBLE));
            ok.performClick();
            AppTestSupport.idle(500);
            assertTrue(JobSteps.dialogText(), JobSteps.dialogText().contains("有効期限内使用の判定を更新"));
            JobSteps.pressDialogButton("OK");
            AppTestSupport.idle(500);

            // The reference time is stored in `m_ConfigInterData`, separate from the user
            // settings.
            assertFalse(AppData.m_ConfigInterData.GetPropString("GPS基準タイム").isEmpty());
            assertEquals(BearAruqPlaceActivity.class.getName(),
                    shadowOf(selecter).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- splash housekeeping ----

    @Test
    public void a3_splashPrunesBackupsOverTheirCapsAndShowsFreeStorage() {
        JobSteps.storageFree(3 * GB);
        AppTestSupport.grantAsUser();
        String base = Environment.getExternalStorageDirectory().getPath() + "/MyARUQ/aruq_backup/";
        long now = System.currentTimeMillis();
        // 1003 backups plus the settings copy make 1004 files. Keeping the newest 1000 removes the
        // four oldest, b0000 to b0003, while the settings copy, being newest, stays.
        makeFiles(base, "b", ".baq", 1003, now - 5_000_000L);
        // 302 files with 300 kept removes c0000 and c0001, so c0002 is the oldest survivor.
        makeFiles(base + "cps_input/", "c", ".txt", 302, now - 5_000_000L);

        JobSteps.Started start = JobSteps.startToSplash(LICENCE, false);
        start.finishSplash();

        // the newest 1000 files of aruq_backup (its settings copy among them) and 300 of cps_input are kept
        assertEquals(1000, new File(base).listFiles(File::isFile).length);
        assertFalse(new File(base + "b0000.baq").exists());
        assertTrue(new File(base + "b1002.baq").exists());
        assertEquals(300, new File(base + "cps_input").list().length);
        assertFalse(new File(base + "cps_input/c0001.txt").exists());
        assertTrue(new File(base + "cps_input/c0002.txt").exists());
        TextView free = start.splash.get().findViewById(R.id.spla_nokori_strageinfo);
        assertEquals("約3.00GB", free.getText().toString());
        // Near-black marks enough free storage; the low-storage test expects red instead.
        assertEquals(Color.rgb(20, 20, 20), free.getCurrentTextColor());
        // No last file is set, so the start ends on the new-file screen.
        assertTrue(start.main.m_axBroad3Change.GetCurrentView() instanceof Brb3NewfileviewNoAssist);
    }

    @Test
    public void a3_pruningRunsOnceADayAndGgaLogsOnlyInAutoMode() {
        JobSteps.storageFree(3 * GB);
        AppTestSupport.startBehindCheck(LICENCE);
        AppData.m_Configsys.SetPropVal("gnssgga_del_file_mode", "auto");
        AppData.m_Configsys.SaveMap();
        String gga = AppData.GPSGGALOGFOLDER + "/";
        makeFiles(gga, "g", ".txt", 103, System.currentTimeMillis() - 5_000_000L);

        // the same day: nothing is pruned again
        JobSteps.restart(LICENCE);
        assertEquals(103, new File(gga).list().length);

        // the next day: the GGA logs are cut to the newest 100
        JMapStringToStringInternal deleteinfo = new JMapStringToStringInternal();
        deleteinfo.m_context = RuntimeEnvironment.getApplication();
        deleteinfo.LoadMap("deleteinfo");
        // One day is subtracted in 100-ns ticks: 24 × 3600 × 10,000,000.
        SYSTEMTIME yesterday = SYSTEMTIME.FileTimeToSystemTime(SYSTEMTIME.GetLocalDAYF() - 24L * 3600L * 10_000_000L);
        deleteinfo.SetPropVal("MAIN_BACKUP_DELETEDATE", yesterday.toStringYMD(null));
        deleteinfo.SaveMap("deleteinfo");
        JobSteps.restart(LICENCE);
        // 103 cut to the newest 100 removes g0000 to g0002.
        assertEquals(100, new File(gga).list().length);
        assertFalse(new File(gga + "g0002.txt").exists());
        assertTrue(new File(gga + "g0003.txt").exists());
    }

    @Test
    public void a3_lowStorageDeletesTheOldestFilesAndShowsTheFreeSizeInRed() throws Exception {
        JobSteps.storageFree(600_000_000L); // 572 MiB free, under the 2000 MB reserve
        AppTestSupport.grantAsUser();
        String base = Environment.getExternalStorageDirectory().getPath() + "/MyARUQ/aruq_backup/";
        long now = System.currentTimeMillis();
        File big = new File(base + "old_big.baq");
        big.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(1_500_000_000L); // sparse: more than the 1428 MB asked for
        }
        // The big file is older than all the .baq files, so it is the first to be deleted.
        assertTrue(big.setLastModified(now - 9_000_000L));
        makeFiles(base, "b", ".baq", 3, now - 5_000_000L);

        JobSteps.Started start = JobSteps.startToSplash(LICENCE, false);
        start.finishSplash();

        assertFalse(big.exists());
        // b0000, the oldest of the rest, survives, so deletion stopped once the big file had freed
        // enough space.
        assertTrue(new File(base + "b0000.baq").exists());
        TextView free = start.splash.get().findViewById(R.id.spla_nokori_strageinfo);
        // 600,000,000 / 10^9 shows as 約0.60GB.
        assertEquals("約0.60GB", free.getText().toString());
        assertEquals(Color.rgb(255, 20, 20), free.getCurrentTextColor());
    }

    @Test
    public void a3_confirmModeAsksMonthlyBeforeDeletingOldGgaLogs() {
        JobSteps.storageFree(3 * GB);
        AppTestSupport.startBehindCheck(LICENCE);
        AppData.m_Configsys.SetPropVal("gnssgga_del_file_mode", "kakunin");
        AppData.m_Configsys.SaveMap();
        String gga = AppData.GPSGGALOGFOLDER + "/";
        long now = System.currentTimeMillis();
        // Two logs are 40 days old and two are 2 days old; only the first pair is past a month.
        makeFiles(gga, "old", ".txt", 2, now - 40L * 24 * 3600 * 1000);
        makeFiles(gga, "new", ".txt", 2, now - 2L * 24 * 3600 * 1000);
        JMapStringToStringInternal info = new JMapStringToStringInternal();
        info.m_context = RuntimeEnvironment.getApplication();
        info.LoadMap("gnsslogdeleteinfo");
        // The last question was 31 days ago, so the monthly question is due at this start.
        SYSTEMTIME asked = SYSTEMTIME.FileTimeToSystemTime(SYSTEMTIME.GetLocalDAYF() - 31L * 24L * 3600L * 10_000_000L);
        info.SetPropVal("GNSSGGAログ削除確認DATE", asked.toStringYMD(null));
        info.SaveMap("gnsslogdeleteinfo");

        // The next start begins as a new process, with the map files just written.
        JobSteps.processEnded();
        JobSteps.Started start = JobSteps.startToSplash(LICENCE, false);
        // Only the two logs older than a month are counted.
        assertTrue(JobSteps.waitFor(() -> JobSteps.dialogText().contains("対象は2ファイル")));
        JobSteps.pressDialogButton("はい");
        start.finishSplash();

        assertEquals(2, new File(gga).list().length);
        assertTrue(new File(gga + "new0000.txt").exists());
        assertFalse(new File(gga + "old0000.txt").exists());
    }

    // ---- resume at start-up ----

    @Test
    public void a4_startReopensTheLastFile() {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(LICENCE);
        String last = AppData.m_Configsys.GetPropString("最終使用ファイル名");
        // -9 marks that the save callback has not run yet; the wait ends when it reports 1.
        int[] saved = {-9};
        main.DocumentSaveUpdate2(result -> saved[0] = result);
        assertTrue(JobSteps.waitFor(() -> saved[0] == 1));
        AppData.m_Configsys.SetPropBoolean("起動後ファイル自動OPEN", true);
        // Saving here makes the auto-open flag part of the settings file the restart reads.
        AppData.m_Configsys.SaveMap();

        main = JobSteps.restart(LICENCE);

        assertTrue(JobSteps.waitFor(() -> "ファイルの読込完了".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof Brb3MainCadScreen);
        assertEquals(last, AppData.m_Configsys.GetPropString("最終使用ファイル名"));
        String title = ((TextView) main.findViewById(R.id.intertool_bat_liner_texttitle)).getText().toString();
        // The title shows the file name without .arq in brackets: "abc.arq" would end the title
        // with "[abc]".
        assertTrue(title, title.endsWith("[" + last.replace(".arq", "") + "]"));
    }

    @Test
    public void a4_startMakesANewFileAutomaticallyWhenSetSo() {
        AppTestSupport.startBehindCheck(LICENCE);
        // With 0 the start makes a new file by itself instead of stopping on the new-file screen.
        AppData.m_Configsys.SetPropVal("起動時ファイル作成", "0");
        AppData.m_Configsys.SaveMap();

        BearAruqPlaceActivity main = JobSteps.restart(LICENCE);

        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof Brb3MainCadScreen);
        // The expected name is built with the same naming method the start uses, so it must equal
        // the stored last file without ".arq".
        String name = Brb3NewfileviewNoAssist.TimerOfAutoFilename("新規");
        assertEquals(name + ".arq", AppData.m_Configsys.GetPropString("最終使用ファイル名"));
        assertTrue(AppTestSupport.screenText(main), AppTestSupport.screenText(main).contains("[" + name + "]"));
    }

    @Test
    public void a4_aLastFileThatIsGoneOrABackupIsNotOpenedAutomatically() throws Exception {
        AppTestSupport.startBehindCheck(LICENCE);
        AppData.m_Configsys.SetPropBoolean("起動後ファイル自動OPEN", true);
        AppData.m_Configsys.SetPropVal("最終使用ファイル名", "gone.arq");
        AppData.m_Configsys.SaveMap();

        BearAruqPlaceActivity main = JobSteps.restart(LICENCE);
        // A missing last file is reported, the start stays on the new-file screen, and the stored
        // name is cleared.
        assertEquals("[gone.arq]はありません", ShadowToast.getTextOfLatestToast());
        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof Brb3NewfileviewNoAssist);
        assertEquals("", AppData.m_Configsys.GetPropString("最終使用ファイル名"));

        // A .baq file exists, but it is still not opened by itself; the user is told to open it by
        // hand.
        assertTrue(writeBytes(new File(AppData.GetDataFolder() + "x.baq"), new byte[] {0}));
        AppData.m_Configsys.SetPropVal("最終使用ファイル名", "x.baq");
        AppData.m_Configsys.SaveMap();
        main = JobSteps.restart(LICENCE);
        assertEquals("[x.baq]は自動で開けないため、手動で開いてください", ShadowToast.getTextOfLatestToast());
        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof Brb3NewfileviewNoAssist);
    }

    // ---- keep-alive service and its notification ----

    @Test
    public void a5_keepAliveServiceShowsItsNotificationAndComesBackWhenSwipedAway() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startBehindCheck(LICENCE);
        Application app = RuntimeEnvironment.getApplication();
        // The first service started by the main activity must be the keep-alive service with the
        // start-up mode extra.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AruqLiveService.class.getName(), started.getComponent().getClassName());
        assertEquals("ActAndAruqActivity_kido", started.getStringExtra("usemodeOption"));
        // The service is built from the same intent and given one start command, so it posts its
        // notification.
        ServiceController<AruqLiveService> service = Robolectric.buildService(AruqLiveService.class, started).create().startCommand(0, 1);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(nm).getNotification(2);
        assertEquals("■ARUQ V2■起動開始", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("起動中", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // a tap opens the launcher, which brings the main screen back at once
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ActSelecterActivity.class.getName(), tap.getComponent().getClassName());
        ActSelecterActivity selecter = Robolectric.buildActivity(ActSelecterActivity.class, tap).setup().get();
        AppTestSupport.idle(500);
        assertEquals(BearAruqPlaceActivity.class.getName(),
                shadowOf(selecter).getNextStartedActivity().getComponent().getClassName());

        // swiped away: the service stops and is started again a second later
        shadowOf(app).clearStartedServices();
        shown.deleteIntent.send();
        AppTestSupport.idle(100);
        // 100 ms after the swipe the service has stopped itself and nothing has been started yet.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(shadowOf(app).peekNextStartedService());
        AppTestSupport.idle(1000);
        Intent again = shadowOf(app).getNextStartedService();
        // The second start carries the "_2" extra, which marks a restart rather than the first
        // start.
        assertEquals("ActAndAruqActivity_kido_2", again.getStringExtra("usemodeOption"));
        assertFalse(main.isFinishing());
    }

    // ---- helpers ----

    /** The NTP server of the test on loopback: answers one request (stratum 2) with the time the request was sent. */
    private static void answerOnce(DatagramSocket socket) {
        try {
            // NTP packets are 48 bytes; the request's transmit time is at byte 40.
            byte[] asked = new byte[48];
            DatagramPacket request = new DatagramPacket(asked, asked.length);
            socket.receive(request);
            byte[] answer = new byte[48];
            answer[0] = 0x24; // no leap warning, version 4, mode 4 (server)
            answer[1] = 2;
            for (int i = 0; i < 8; i++) {
                answer[24 + i] = asked[40 + i]; // originate, received and transmit time
                answer[32 + i] = asked[40 + i];
                answer[40 + i] = asked[40 + i];
            }
            // The reply goes back to the address and port the request came from.
            socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
        } catch (Exception e) {
            // the socket closed with the test
        }
    }

    /** A device where the app was just installed: nothing granted yet. */
    private static Application deviceWithNothingGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed `ANDROID_ID` is written to secure settings, so it is never missing.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // An external storage directory is added, so the data folder has somewhere to be made.
        ShadowEnvironment.addExternalDir("emulated-0");
        // Mapping the app's uid to its package lets permission lookups for this process find the
        // app.
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        // the platform's table of dangerous permissions, which Robolectric's package manager does not hold
        for (String name : new String[] {"ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "BLUETOOTH_CONNECT", "BLUETOOTH_SCAN",
                "CAMERA", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "POST_NOTIFICATIONS"}) {
            PermissionInfo info = new PermissionInfo();
            info.name = "android.permission." + name;
            info.packageName = "android";
            // Marked dangerous, each permission must be asked for at run time, so the launcher's
            // request steps happen.
            info.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
            shadowOf(app.getPackageManager()).addPermissionInfo(info);
        }
        return app;
    }

    /** The activity the launcher started for a result (and nothing else started). */
    private static Intent startedForResult(ActSelecterActivity selecter) {
        Intent intent = shadowOf(selecter).getNextStartedActivityForResult().intent;
        // The same intent must also be the next started activity, so nothing else was started
        // before it.
        assertEquals(intent, shadowOf(selecter).getNextStartedActivity());
        return intent;
    }

    /** The launcher finished itself and started again: the new instance. */
    private static ActSelecterActivity relaunched(ActSelecterActivity old) {
        // The wait gives the launcher time to finish itself and start its next instance.
        AppTestSupport.idle(1500);
        assertTrue(old.isFinishing());
        Intent again = shadowOf(old).getNextStartedActivity();
        assertEquals(ActSelecterActivity.class.getName(), again.getComponent().getClassName());
        // The new instance is built from the intent the old one started, and set up as the system
        // would.
        ActSelecterActivity selecter = Robolectric.buildActivity(ActSelecterActivity.class, again).setup().get();
        AppTestSupport.idle(2000);
        return selecter;
    }

    private static void makeFiles(String dir, String prefix, String ext, int count, long oldest) {
        new File(dir).mkdirs();
        for (int i = 0; i < count; i++) {
            // Names are zero-padded to four digits: prefix "b", i = 7 and ".baq" give b0007.baq.
            File f = new File(dir + String.format("%s%04d%s", prefix, i, ext));
            assertTrue(writeBytes(f, new byte[] {(byte) i}));
            // Each file is one second newer than the one before, so b0000 is always the oldest.
            assertTrue(f.setLastModified(oldest + i * 1000L));
        }
    }

    private static boolean writeBytes(File f, byte[] bytes) {
        // It returns false when the file cannot be written, for example when a file blocks the
        // path, so callers assert the result.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
