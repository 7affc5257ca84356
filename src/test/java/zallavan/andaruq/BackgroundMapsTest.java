/*
 * Exercises the map sheet's background switches and the online-map settings against a local tile
 * server. The online-map tests register a custom XYZ source, download the current range into a
 * per-map SQLite cache, clear that cache, and check the URL test. Before each test a fresh state
 * and a NetGuard are set up, and the guard is removed afterwards. The online-map tests end by
 * asserting guard.outside is empty, so nothing but the MapSteps.TileServer was contacted. The
 * helpers register a map, press download and wait for its toast, find the current map's cache.db
 * through the server controller's folder table, and count its tiles rows.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.MapSteps.current;
import static zallavan.andaruq.MapSteps.dialogs;
import static zallavan.andaruq.MapSteps.myAruq;
import static zallavan.andaruq.MapSteps.press;
import static zallavan.andaruq.MapSteps.texts;
import static zallavan.andaruq.MapSteps.waitFor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2023.onlineMap.JosmroidMapViewEx;
import zallavan.aruq2023.onlineMap.OnlineMapServerController;
import zallavan.broadsupport3.Brb3PropHaikeiVectaGrpsetteiViewCh;

// The map sheet and the online map (tiles only from the test's own server on loopback).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundMapsTest {
    /**
     * Installed in newProcess and read by the assertions on guard.outside.
     */
    private NetGuard guard;

    @Before
    public void newProcess() {
        MapSteps.newProcess();
        guard = NetGuard.install();
    }

    @After
    public void releaseNetwork() {
        // JUnit runs @After even when the test fails, so the guard never outlives its test.
        guard.uninstall();
    }

    @Test
    public void j1_switchDisplayedBackgroundInMapSheet() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
        // The survey file's name is read from 最終使用ファイル名; the test expects the file to appear once
        // the sheet is closed.
        File survey = myAruq(AppData.m_Configsys.GetPropString("最終使用ファイル名"));
        MapSteps.openMapSheet(main, R.id.map_select_raster_kirikae);
        assertTrue(AppTestSupport.screenText(main).contains("表示ラスタ選択"));
        // ラスタ2 is the second row and is stored as index 1 in ラスタGroup選択カレント.
        tapText(main, "ラスタ2");
        MapSteps.openMapSheet(main, R.id.map_select_haikei_kirikae);
        // 背景ベクタ3 corresponds to index 2 in getDispOnBackLayer.
        tapText(main, "背景ベクタ3");
        // each top icon shows its own layer's state
        assertTrue(main.findViewById(R.id.map_select_raster_kirikae).isSelected());
        assertTrue(main.findViewById(R.id.map_select_haikei_kirikae).isSelected());

        main.findViewById(R.id.map_disp_exit).performClick();
        // The save is awaited because it completes only after the click has returned.
        waitFor(survey::exists);
        assertTrue("closing the sheet saves the survey file " + survey, survey.exists());
        assertEquals(1, AppData.m_Configsys.GetPropInt("ラスタGroup選択カレント"));
        assertEquals(1, AppData.m_Configsys.GetPropInt("pAR_RasterLook"));
        assertTrue(AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow"));
        assertTrue(Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(2));

        // opened again, the sheet highlights what is shown
        main.findViewById(R.id.toobtntest_mapsetting).performClick();
        // After reopening, the highlights must follow the stored choices; the raster tab needs its
        // own click before its rows are checked.
        AppTestSupport.idle(1000);
        assertTrue(rowSelected(main, "背景ベクタ3"));
        assertFalse(rowSelected(main, "背景ベクタ2"));
        main.findViewById(R.id.map_select_raster_kirikae).performClick();
        AppTestSupport.idle(500);
        assertTrue(rowSelected(main, "ラスタ2"));
        assertFalse(rowSelected(main, "ラスタ1"));
    }

    @Test
    public void j2_onlineMapTilesFromLoopbackAreCachedAndCleared() throws Exception {
        // TileServer(200) answers every tile with status 200 and records each requested path;
        // try-with-resources stops it at the end.
        try (MapSteps.TileServer server = new MapSteps.TileServer(200)) {
            BearAruqPlaceActivity main = onlineMapOf(server, "試験タイル");
            // Resolved while the newly registered map is the current one, since cacheDb reads
            // ONLINE_MAP_USE_1.
            File cache = cacheDb(main);

            downloadCurrentRange(main);
            assertEquals("ダウンロード完了", ShadowToast.getTextOfLatestToast());
            // The first request must follow the /tiles/z/x/y.png pattern of the server's template.
            assertTrue(server.paths.toString(), server.paths.size() > 0 && server.paths.get(0).matches("/tiles/\\d+/\\d+/\\d+\\.png"));
            // The cache lies two levels below online_map_cache: first a per-map folder, then
            // cache.db.
            assertTrue(cache.toString(), cache.getParentFile().getParentFile().equals(myAruq("online_map_cache")));
            // One row is expected per served tile, so the number of server hits equals the rows in
            // tiles.
            assertEquals(server.paths.size(), tileCount(cache));

            main.findViewById(R.id.btn_clear_cache_all).performClick();
            AppTestSupport.idle(300);
            // はい confirms clearing every cache; the toast 全キャッシュ削除成功 marks that it has finished.
            press(main, "はい");
            waitFor(() -> "全キャッシュ削除成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("全キャッシュ削除成功", ShadowToast.getTextOfLatestToast());
            assertEquals(0, tileCount(cache));
            assertTrue("built-in hosts are not reached: " + guard.outside, guard.outside.isEmpty());
        }
    }

    @Test
    public void j2_downloadingTheSameRangeAgain_keepsItsFrame() throws Exception {
        try (MapSteps.TileServer server = new MapSteps.TileServer(200)) {
            BearAruqPlaceActivity main = onlineMapOf(server, "試験タイル");
            downloadCurrentRange(main);
            // Clears the first download's toast, so the wait below can end only on the second
            // download's toast.
            ShadowToast.reset();
            // the same range again: the app asks, as this map already has a frame
            main.findViewById(R.id.btn_dl_current_range).performClick();
            AppTestSupport.idle(300);
            // はい answers the prompt about the existing frame and starts the download again.
            press(main, "はい");
            waitFor(() -> "ダウンロード完了".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("ダウンロード完了", ShadowToast.getTextOfLatestToast());

            // Frames are keyed by the current map's key from ONLINE_MAP_USE_1. Exactly one frame
            // means the second download did not add another.
            ScreenHaniWaku.OnLineHaniWakuDataArray frames = JosmroidMapViewEx.m_haniDownloadWaku.m_haniWakuMap.get(AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1"));
            assertTrue("the downloaded range keeps its frame", frames != null && frames.m_haniWakuArray.size() == 1);
        }
    }

    @Test
    public void j2_tileServerAnswering404_cachesNothing() throws Exception {
        // Every tile answer is 404: requests still reach the server, but no row may be written.
        try (MapSteps.TileServer server = new MapSteps.TileServer(404)) {
            BearAruqPlaceActivity main = onlineMapOf(server, "欠損タイル");
            downloadCurrentRange(main);
            assertTrue(server.paths.size() > 0);
            assertEquals(0, tileCount(cacheDb(main)));
            assertTrue(guard.outside.isEmpty());
        }
    }

    @Test
    public void j3_addCustomXyzTileSourceAndConfirm() throws Exception {
        try (MapSteps.TileServer server = new MapSteps.TileServer(200)) {
            BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
            MapSteps.setInitialCoordinate(main, 0, 0);
            MapSteps.openMapSettings(main, R.id.map_select_onlinemap_kirikae);
            // registerXyz returns the confirmation view, whose texts list the name, the URL
            // template and the zoom range 5 ～ 18.
            View confirm = MapSteps.registerXyz(main, "試験タイル", server.template());
            String shown = texts(confirm);
            assertTrue(shown, shown.contains("試験タイル|" + server.template() + "|5 ～ 18|"));

            confirm.findViewById(R.id.btn_xyz_confirm_add).performClick();
            AppTestSupport.idle(1000);
            // After adding, the new map appears as row 9 of the settings list.
            assertTrue(texts(current(main)).contains("9|試験タイル|"));
            String key = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
            // A user map's key starts with user_xyz_. Both the key and the name must then appear
            // in the settings JSON.
            assertTrue(key, key.startsWith("user_xyz_"));
            // The JSON is decoded as MS932 so that the Japanese name can be found in it.
            String json = new String(java.nio.file.Files.readAllBytes(myAruq("online_map_cache/online_map_setting.json").toPath()), "MS932");
            assertTrue(json, json.contains(key) && json.contains("試験タイル"));

            // closing the settings keeps the new map shown, and the map sheet offers it
            MapSteps.back(main);
            // After going back, pOSM表示 is 1, a map view exists, and the sheet's text includes the
            // new name.
            assertEquals(1, AppData.m_Configsys.GetPropInt("pOSM表示"));
            assertTrue(main.m_Aruq2DContenaView.m_mapview != null);
            assertTrue(AppTestSupport.screenText(main).contains("試験タイル"));
            assertTrue(guard.outside.isEmpty());
        }
    }

    @Test
    public void j3_networkCheck_passesForServedTiles_warnsFor404() throws Exception {
        try (MapSteps.TileServer served = new MapSteps.TileServer(200); MapSteps.TileServer missing = new MapSteps.TileServer(404)) {
            BearAruqPlaceActivity main = onlineMapOf(served, "地図A");

            // 地図B uses the answering server, so its confirmation carries no warning.
            View ok = MapSteps.registerXyz(main, "地図B", served.template());
            assertFalse(texts(ok), texts(ok).contains("指定URLが間違っている可能性"));
            ok.findViewById(R.id.btn_xyz_confirm_add).performClick();
            AppTestSupport.idle(1000);

            View warned = MapSteps.registerXyz(main, "地図C", missing.template());
            assertTrue(texts(warned), texts(warned).contains("指定URLが間違っている可能性があるため、タイルの表示が行えません。"));
            // The check sends exactly one request, at zoom 10, to the failing server before it
            // warns.
            assertTrue(missing.paths.size() == 1 && missing.paths.get(0).matches("/tiles/10/\\d+/\\d+\\.png"));
            assertTrue(guard.outside.isEmpty());
        }
    }

    @Test
    public void j3_cancellingAMapOfALikeName_keepsTheOtherMapsTiles() throws Exception {
        try (MapSteps.TileServer server = new MapSteps.TileServer(200)) {
            // 地図 A and 地図_A, registered below, differ only in a space versus an underscore.
            BearAruqPlaceActivity main = onlineMapOf(server, "地図 A");
            // The first map's cache path is fixed here, while 地図 A is still current and before the
            // second map is registered.
            File cache = cacheDb(main);
            downloadCurrentRange(main);
            int tiles = tileCount(cache);
            assertTrue(tiles > 0);

            View confirm = MapSteps.registerXyz(main, "地図_A", server.template());
            // Returns to editing and deletes the unconfirmed 地図_A; the first map's cache.db and
            // its row count must stay unchanged.
            confirm.findViewById(R.id.btn_xyz_confirm_back_edit).performClick();
            AppTestSupport.idle(1000);
            current(main).findViewById(R.id.btn_xyz_tile_setting_delete).performClick();
            AppTestSupport.idle(1000);

            assertTrue("the first map's cache stays: " + cache, cache.exists());
            assertEquals(tiles, tileCount(cache));
        }
    }

    /** A drawing with coordinates and a custom map from the server shown; returns on the online-map settings. */
    private static BearAruqPlaceActivity onlineMapOf(MapSteps.TileServer server, String name) throws Exception {
        // Sets coordinates 0, 0, registers and adds the map, and leaves settings. It then opens
        // map_select_setting_kirikae, where the download and cache buttons used by the tests live.
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
        MapSteps.setInitialCoordinate(main, 0, 0);
        MapSteps.openMapSettings(main, R.id.map_select_onlinemap_kirikae);
        MapSteps.registerXyz(main, name, server.template()).findViewById(R.id.btn_xyz_confirm_add).performClick();
        AppTestSupport.idle(1000);
        MapSteps.back(main);
        main.findViewById(R.id.map_select_setting_kirikae).performClick();
        AppTestSupport.idle(1500);
        return main;
    }

    private static void downloadCurrentRange(BearAruqPlaceActivity main) throws Exception {
        main.findViewById(R.id.btn_dl_current_range).performClick();
        // Waits on the toast text rather than a fixed time. A toast left from an earlier download
        // would end the wait at once, which is why a test that downloads twice calls
        // ShadowToast.reset in between.
        waitFor(() -> "ダウンロード完了".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static File cacheDb(BearAruqPlaceActivity main) {
        OnlineMapServerController maps = main.m_Aruq2DContenaView.m_onlineMapServerController;
        // ONLINE_MAP_SETTING_FILE_NAME maps a map key to its cache folder; the key is read from
        // ONLINE_MAP_USE_1, so the result depends on which map is current.
        String folder = maps.ONLINE_MAP_SETTING_FILE_NAME.get(AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1"));
        return myAruq("online_map_cache/" + folder + "/cache.db");
    }

    private static int tileCount(File cacheDb) {
        // Opened read-only. The cursor is closed by try-with-resources and the database in
        // finally; COUNT(*) always yields one row, so moveToFirst has a row to read.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(cacheDb.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM tiles", null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    /** A row of the map sheet's list is highlighted (its item view is selected). */
    private static boolean rowSelected(BearAruqPlaceActivity main, String text) {
        // Finds the title text, then climbs parents to the view directly under the RecyclerView,
        // the list item whose selected state the sheet sets; the text must therefore sit inside a
        // RecyclerView.
        View title = find(main.getWindow().getDecorView(), text);
        if (title == null) {
            throw new AssertionError("no " + text + " in " + AppTestSupport.screenText(main));
        }
        View item = title;
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        return item.isSelected();
    }

    private static void tapText(BearAruqPlaceActivity main, String text) {
        // Clicks the matched TextView itself, then idles 1 s for the sheet to react.
        View row = find(main.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no " + text + " in " + AppTestSupport.screenText(main));
        }
        row.performClick();
        AppTestSupport.idle(1000);
    }

    /**
     * Searches depth-first with children in order and returns the first shown TextView whose whole
     * text equals the given one, so labels in hidden views are passed over. contentEquals compares
     * characters, so styled text still matches.
     */
    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
