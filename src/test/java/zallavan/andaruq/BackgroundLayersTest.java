/*
 * Drives the map settings screen to load raster groups from folders and zips, rebuild a group's
 * overview image and delete a group with its files. It also links a shapefile and its converted
 * .bbr into background vector layers. Each test starts from MapSteps.newProcess and a CAD screen,
 * writes its input files under myAruq paths, then walks the screens by clicking views and pressing
 * dialog buttons by their labels. It uses waitFor wherever a screen or dialog changes only after
 * background work. Assertions read what is shown (texts, dialogs) as well as the shared data in
 * AppData, AppData2 and the file system.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.MapSteps.current;
import static zallavan.andaruq.MapSteps.dialogs;
import static zallavan.andaruq.MapSteps.myAruq;
import static zallavan.andaruq.MapSteps.pickItem;
import static zallavan.andaruq.MapSteps.png;
import static zallavan.andaruq.MapSteps.press;
import static zallavan.andaruq.MapSteps.tapRow;
import static zallavan.andaruq.MapSteps.texts;
import static zallavan.andaruq.MapSteps.waitFor;
import static zallavan.andaruq.MapSteps.write;

import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;
import zallavan.aruq2017.broadsupport2.Brb3FileConv_shp2bbr;
import zallavan.aruq2017.broadsupport2.Brb3FileImportRasMultiFolderSelViewSett;
import zallavan.aruq2017.broadsupport2.Brb3FileImportRasMultiFolderSelViewZip;
import zallavan.broadsupport3.Brb3PropMapSettingTab;
import zallavan.broadsupport3.Brb3ShapeImportdbfView;

// Raster background and background vector layers, from the map sheet's settings shortcut.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundLayersTest {
    /**
     * Calls MapSteps.newProcess before every test, since the assertions read static holders such
     * as AppData2.GetRaster() and each test must begin from the same state.
     */
    @Before
    public void newProcess() {
        MapSteps.newProcess();
    }

    @Test
    public void j4_rasterImportZipExtractOverviewDelete() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
        // Images a and b share folder ras1, so group 1 gets two rasters. With 100×50 one-metre
        // pixels, a covers east 1000–1100 and north 2000–2050, and b the strip 100 m further
        // north; the assertion below expects both in the group's first area.
        rasterImage("rasters/ras1/a", 1000.5, 2049.5);
        rasterImage("rasters/ras1/b", 1000.5, 2149.5);
        rasterImage("rasters/ras3/d", 1200.5, 2049.5);
        // Builds ras2.zip with one image and its world file under a top folder ras2.
        // ZipOutputStream.putNextEntry closes the previous entry, so one closeEntry at the end is
        // enough, and try-with-resources finishes the archive.
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(myAruq("rasters/ras2.zip")))) {
            z.putNextEntry(new ZipEntry("ras2/c.png"));
            z.write(png(80, 80, 0xff00ff00));
            z.putNextEntry(new ZipEntry("ras2/c.pgw"));
            // World file lines are pixel width 1, two rotation terms 0, pixel height -1 (rows run
            // south), then the east and north of the top-left pixel centre.
            z.write("1.0\n0\n0\n-1.0\n2000.5\n1000.5\n".getBytes());
            z.closeEntry();
        }
        // Opens map settings on the raster tab; the rasset_gr* buttons clicked below belong to
        // that tab.
        MapSteps.openMapSettings(main, R.id.map_select_raster_kirikae);

        // 参照 → folder ras1 into group 1
        main.findViewById(R.id.rasset_gr1_sansyou).performClick();
        // Gives the folder list time to appear before a row is tapped by its text.
        AppTestSupport.idle(1000);
        tapRow(current(main), "ras1");
        press(main, "はい");
        // The settings tab comes back only after the folder has been loaded, so the test waits for
        // it before reading the group.
        waitFor(() -> current(main) instanceof Brb3PropMapSettingTab);
        // Index 0 is group 1; the instance is kept so that the overview rebuild later can be
        // checked on the same object.
        RasterAllAreaExplosion group1 = AppData2.GetRaster().m_RasterLayerAll.get(0);
        assertEquals("ras1", group1.m_RasterFolderName);
        assertEquals(2, group1.m_RasterArea.get(0).m_RasterArrays.size());
        assertTrue(texts(current(main)).contains("|ras1|"));

        // 参照 → Zip解凍 → ras2.zip, opened at once into group 2
        openZipList(main);
        tapRow(current(main), "ras2.zip");
        // The two はい presses confirm the chosen zip and its extraction. Once the zip list has
        // closed, the app asks to load the extracted folder into group 2.
        press(main, "はい");
        press(main, "はい");
        waitFor(() -> !(current(main) instanceof Brb3FileImportRasMultiFolderSelViewZip));
        assertTrue(dialogs(main).contains("[ras2]をグループ2に読み込みます。"));
        press(main, "はい");
        waitFor(() -> current(main) instanceof Brb3PropMapSettingTab);
        // The files are extracted into a folder named after the zip's top entry, next to the zip
        // under rasters/.
        assertTrue(myAruq("rasters/ras2/c.pgw").exists());
        assertEquals("ras2", AppData2.GetRaster().m_RasterLayerAll.get(1).m_RasterFolderName);

        // 参照 → folder ras3 into group 3
        main.findViewById(R.id.rasset_gr3_sansyou).performClick();
        AppTestSupport.idle(1000);
        tapRow(current(main), "ras3");
        press(main, "はい");
        waitFor(() -> current(main) instanceof Brb3PropMapSettingTab);
        assertEquals("ras3", AppData2.GetRaster().m_RasterLayerAll.get(2).m_RasterFolderName);

        // 詳細 → サブメニュー → 全体図再作成
        groupMenu(main, R.id.rasset_gr1_syousai, "全体図再作成");
        press(main, "はい");
        waitFor(() -> dialogs(main).contains("全体図を"));
        assertTrue(dialogs(main), dialogs(main).contains("全体図を作成しました"));
        press(main, "OK");
        // The rebuild writes the overview image and its companion file into the group's own
        // folder, and the group then holds exactly one overview entry.
        assertTrue(myAruq("rasters/ras1/allmapcahce.png").exists() && myAruq("rasters/ras1/allmapcahce.bma").exists());
        assertEquals(1, group1.m_RasterAllmap.size());

        // 詳細 → サブメニュー → settings and raster files deleted
        groupMenu(main, R.id.rasset_gr2_syousai, "設定及びﾗｽﾀﾌｧｲﾙ(zip含む)の全削除");
        press(main, "はい");
        press(main, "はい");
        waitFor(() -> !myAruq("rasters/ras2").exists());
        AppTestSupport.idle(500);
        assertFalse(myAruq("rasters/ras2").exists());
        assertFalse(texts(current(main)).contains("|ras2|"));
        // The other groups' files must be untouched by group 2's deletion.
        assertTrue(myAruq("rasters/ras1/a.png").exists() && myAruq("rasters/ras3/d.png").exists());
        // the delete's worker reads the path while the group's clear runs on the main thread: read after the clear too
        RasterAllAreaExplosion group3 = AppData2.GetRaster().m_RasterLayerAll.get(2);
        // Checks that the path read after clear still names ras3, and that deleting it removes
        // only that folder while group 1's files remain.
        group3.clear();
        jbaseFile.DeleteEngineD(new java.util.ArrayList<>(java.util.Arrays.asList(group3.GetRasterFolderFullPath2020())));
        assertFalse(myAruq("rasters/ras3").exists());
        assertTrue(myAruq("rasters/ras1/a.png").exists());
    }

    @Test
    public void j4_zipWithASubfolder_unzipsItsFiles() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(myAruq("rasters/ras4.zip")))) {
            // Directory entries carry no data. The image sits two levels deep, so extraction must
            // recreate ras4/sub under rasters/.
            z.putNextEntry(new ZipEntry("ras4/"));
            z.putNextEntry(new ZipEntry("ras4/sub/"));
            z.putNextEntry(new ZipEntry("ras4/sub/c.png"));
            z.write(png(80, 80, 0xff00ff00));
            z.putNextEntry(new ZipEntry("ras4/sub/c.pgw"));
            z.write("1.0\n0\n0\n-1.0\n2000.5\n1000.5\n".getBytes());
            z.closeEntry();
        }
        MapSteps.openMapSettings(main, R.id.map_select_raster_kirikae);
        openZipList(main);
        tapRow(current(main), "ras4.zip");
        press(main, "はい");
        // After the first confirmation the app offers Zip解凍を続ける. A dialog containing zipファイル解凍
        // must then be shown, and the test waits until it has closed before checking the files.
        press(main, "Zip解凍を続ける");
        assertTrue(dialogs(main), dialogs(main).contains("zipファイル解凍"));
        waitFor(() -> !dialogs(main).contains("zipファイル解凍"));
        assertTrue(myAruq("rasters/ras4/sub/c.png").exists() && myAruq("rasters/ras4/sub/c.pgw").exists());
    }

    @Test
    public void j4_zipThatFailsToUnzip_isKept() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
        // pm_propa_RasterZipAfterDel is set to true; even so the zip must still exist afterwards,
        // because its extraction fails.
        AppData.m_Configsys.SetPropBoolean("pm_propa_RasterZipAfterDel", true);
        // The archive holds only a directory entry and no files, and the app is expected to report
        // 失敗しました.
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(myAruq("rasters/empty.zip")))) {
            z.putNextEntry(new ZipEntry("empty/"));
            z.closeEntry();
        }
        MapSteps.openMapSettings(main, R.id.map_select_raster_kirikae);
        openZipList(main);
        tapRow(current(main), "empty.zip");
        press(main, "はい");
        press(main, "はい");
        waitFor(() -> dialogs(main).contains("失敗しました"));
        assertTrue(dialogs(main), dialogs(main).contains("失敗しました"));
        assertTrue(myAruq("rasters/empty.zip").exists());
    }

    @Test
    public void j4_imageWithoutWorldFile_isNotLoaded() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
        // A PNG with no .pgw beside it. Loading the folder must name a.png with ワールドファイルなし in the
        // message.
        write(myAruq("rasters/bare/a.png"), png(10, 10, 0xff000000));
        MapSteps.openMapSettings(main, R.id.map_select_raster_kirikae);
        main.findViewById(R.id.rasset_gr1_sansyou).performClick();
        AppTestSupport.idle(1000);
        tapRow(current(main), "bare");
        press(main, "はい");
        waitFor(() -> dialogs(main).contains("読み込めません"));
        String shown = dialogs(main);
        assertTrue(shown, shown.contains("ラスタを読み込めませんでした。") && shown.contains("a.png:ワールドファイルなし"));
        // After the message the folder selection view is still the current one.
        assertTrue(current(main) instanceof Brb3FileImportRasMultiFolderSelViewSett);
    }

    @Test
    public void j5_backgroundVectorLayers_convertLinkStyleShow() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0xC0);
        // Two polylines: r1 spans shapefile X 0–100 and Y 0–50, and r2 lies inside it. The layer's
        // extents therefore come from r1, and the layer later holds two shapes.
        ShapeFiles.writePolylines(myAruq("vectors/roads.shp"), new String[] {"r1", "r2"},
                new double[][] {{0, 0, 100, 0, 100, 50}, {10, 10, 60, 40}});
        MapSteps.openMapSettings(main, R.id.map_select_haikei_kirikae);

        // layer 1: link a shapefile, converted to .bbr
        main.findViewById(R.id.vecset_gr1_snsyo).performClick();
        AppTestSupport.idle(500);
        // Linking a shapefile leads through the dbf attribute view, whose OK starts the
        // conversion. そのまま使用 keeps the proposed name, which is the shapefile's base name plus
        // _レイヤ1.
        pickItem(main, "シェープファイルをリンク");
        AppTestSupport.idle(1000);
        tapRow(current(main), "roads.shp");
        press(main, "はい");
        waitFor(() -> current(main) instanceof Brb3ShapeImportdbfView);
        current(main).findViewById(R.id.br_shp_indbf_ok).performClick();
        waitFor(() -> dialogs(main).contains("背景レイヤファイル保存確認"));
        press(main, "そのまま使用");
        waitFor(() -> dialogs(main).contains("背景レイヤファイルへの変換終了"));
        press(main, "OK");
        AppTestSupport.idle(1000);
        // The conversion screen must have closed after OK.
        assertFalse(current(main) instanceof Brb3FileConv_shp2bbr);
        assertTrue(myAruq("vectors/roads_レイヤ1.bbr").exists());
        IOJZukeiContentMtx layer1 = AppData2.GetMtxLayerAll().GetMtxLayer(0);
        // The layer refers to an outside file, so its shapes are read from the .bbr only once the
        // layer is shown below.
        assertTrue(layer1.isOutsideFile());
        assertEquals("roads_レイヤ1.bbr", layer1.GetFileBBRName());
        assertEquals(100.0, layer1.m_maxXY.y, 1e-9); // shapefile X (east) is the drawing's Y
        assertEquals(50.0, layer1.m_maxXY.x, 1e-9);

        // layer 1 style: line width
        main.findViewById(R.id.vecset_gr1_settei).performClick();
        AppTestSupport.idle(1000);
        ((EditText) current(main).findViewById(R.id.backveect_linehaba)).setText("3");
        current(main).findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);
        // The width typed as 3 is stored under LayMtx通常線幅 at index 0, the index of layer 1.
        assertEquals(3, AppData.m_Configsys.GetPropIndexInt(0, "LayMtx通常線幅"));

        // layer 2: link the .bbr file
        main.findViewById(R.id.vecset_gr2_snsyo).performClick();
        AppTestSupport.idle(500);
        // Layer 2 links the .bbr already produced, so no conversion dialogs appear here.
        pickItem(main, "背景ベクタファイルをリンク");
        AppTestSupport.idle(1000);
        tapRow(current(main), "roads_レイヤ1.bbr");
        press(main, "はい");
        AppTestSupport.idle(1000);
        assertEquals("roads_レイヤ1.bbr", AppData2.GetMtxLayerAll().GetMtxLayer(1).GetFileBBRName());

        // show layer 1 and close: its lines are read from the .bbr file
        ((CheckBox) main.findViewById(R.id.prp_haikeivecgrp_vecdisp)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.prp_haikeivecgrp_selchk1)).setChecked(true);
        // Leaving settings with the display box and layer 1's box checked makes the app read the
        // .bbr. The wait polls until both polylines, r1 and r2, are in m_ZData.
        MapSteps.back(main);
        waitFor(() -> layer1.m_ZData.size() == 2);
        assertEquals(2, layer1.m_ZData.size());
        // The display checkbox is saved as prop_vecdisp_backvecshow.
        assertTrue(AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow"));
    }

    /** 参照 → Zip解凍: the list of zips in rasters/. */
    private static void openZipList(BearAruqPlaceActivity main) {
        // Uses group 2's 参照 button; the zip tests expect an unzipped folder to load into group 2.
        main.findViewById(R.id.rasset_gr2_sansyou).performClick();
        AppTestSupport.idle(1000);
        // raster_zip_multiopen switches the folder selection to the list of zips.
        current(main).findViewById(R.id.raster_zip_multiopen).performClick();
        AppTestSupport.idle(1000);
    }

    /** An image with a world file of 1 m pixels whose top-left pixel centre is at (east, north). */
    private static void rasterImage(String path, double east, double north) throws Exception {
        // A single-colour 100×50 image; only its size and the world file decide where it lies.
        write(myAruq(path + ".png"), png(100, 50, 0xffcc0000));
        // east and north are appended with Double.toString, so for example 1000.5 becomes the
        // fifth line and 2049.5 the sixth.
        write(myAruq(path + ".pgw"), ("1.0\n0\n0\n-1.0\n" + east + "\n" + north + "\n").getBytes());
    }

    /** 詳細 of a raster group → サブメニュー → the given item. */
    private static void groupMenu(BearAruqPlaceActivity main, int detailButton, String item) {
        // Opens the detail of a raster group, then its サブメニュー, then picks the item by its label.
        main.findViewById(detailButton).performClick();
        AppTestSupport.idle(500);
        press(main, "サブメニュー");
        pickItem(main, item);
    }
}
