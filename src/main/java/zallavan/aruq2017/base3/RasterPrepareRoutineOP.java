/*
 * Lists a raster folder and turns each image that has a matching world file into a RasterOneTest,
 * holding its pixel size, world origin and pixel dimensions. PrepareRasterLayer drives the scan.
 * ExtOf picks the extension row, FindWorldFile finds the partner file, ReadWorldFile fills the
 * georeference and ImageSize gives the width and height. TiffSize reads TIFF headers directly
 * using the u16 and u32 helpers. RasterAllmapMake also uses ReadWorldFile to reload the overview's
 * bma.
 */
package zallavan.aruq2017.base3;

import android.graphics.BitmapFactory;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;
import zallavan.aruq2017.basedata.RasterOneTest;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * ラスタのフォルダを調べてグループ(RasterAllAreaExplosion)の画像一覧を作る
 * 画像(jpg,png,tif,bmp)と同じ名前のワールドファイル(jgw,pgw,tfw,bpw,…w,wld)の組を1枚とする
 */
public class RasterPrepareRoutineOP {
    /**
     * Each row holds the image extension, its three-letter world extension, and the image
     * extension with w appended. FindWorldFile also accepts .wld for any row.
     */
    static final String[][] EXT_WORLD = {
            {".jpg", ".jgw", ".jpgw"}, {".jpeg", ".jgw", ".jpegw"}, {".png", ".pgw", ".pngw"},
            {".tif", ".tfw", ".tifw"}, {".tiff", ".tfw", ".tiffw"}, {".bmp", ".bpw", ".bmpw"}};

    /**
     * layer.m_RasterFolderName のフォルダから m_RasterArea[0] を作る（全体図キャッシュは除く）
     * @param err ワールドファイルの無い画像などを追記
     * @return 1枚以上作れたら true
     */
    public boolean PrepareRasterLayer(RasterAllAreaExplosion layer, StringBuilder err) {
        String folder = layer.GetRasterFolderFullPath2020();
        String[] files = new File(folder).list();
        if (files == null) {
            err.append("フォルダがありません:").append(folder);
            return false;
        }
        // Sorting by name gives the images a fixed order, which is also the order they are drawn
        // into the overview.
        Arrays.sort(files);
        RasterAllAreaExplosion.RasterArea area = new RasterAllAreaExplosion.RasterArea();
        for (String name : files) {
            // Skips the overview PNG in any letter case, so a rebuilt overview is not read as a
            // source image.
            if (name.compareToIgnoreCase(RasterAllmapMake.ALLMAP_PNG) == 0) continue;
            String[] ext = ExtOf(name);
            if (ext == null) continue;
            // Each file is handled on its own. A missing world file, a bad number or an unreadable
            // header only adds a line to err, and the scan moves on.
            try {
                File world = FindWorldFile(folder, name, ext);
                if (world == null) {
                    err.append(name).append(":ワールドファイルなし\n");
                    continue;
                }
                RasterOneTest one = new RasterOneTest();
                one.m_Rastername = name;
                if (!ReadWorldFile(world.getPath(), one)) {
                    err.append(world.getName()).append(":読めません\n");
                    continue;
                }
                int[] wh = ImageSize(folder + "/" + name);
                if (wh == null) {
                    err.append(name).append(":画像の大きさが分かりません\n");
                    continue;
                }
                one.m_PixWidth = wh[0];
                one.m_PixHeight = wh[1];
                area.m_RasterArrays.add(one);
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
                err.append(name).append(":").append(e.toString()).append("\n");
            }
        }
        // With no usable image the layer is left unchanged. Otherwise its m_RasterArea is replaced
        // by a single area.
        if (area.m_RasterArrays.size() == 0) {
            err.append("ワールドファイル付きの画像がありません");
            return false;
        }
        layer.m_RasterArea = new ArrayList<RasterAllAreaExplosion.RasterArea>();
        layer.m_RasterArea.add(area);
        return true;
    }

    static String[] ExtOf(String name) {
        String ext = jbaseFile.FileCutter3(name, 2).toLowerCase();
        // The lowercased result of FileCutter3(name, 2) is matched against the first column. No
        // match returns null, and the file is ignored without a message.
        for (String[] e : EXT_WORLD) if (e[0].compareTo(ext) == 0) return e;
        return null;
    }

    /** 画像と同じ名前のワールドファイル（拡張子の大文字小文字は問わない） */
    static File FindWorldFile(String folder, String image, String[] ext) {
        String base = jbaseFile.FileCutter3(image, 1);
        // The folder is listed again on every call. The base name must match exactly, including
        // case, while the extension is compared lowercased. When several world files match, the
        // first entry in listing order wins.
        String[] files = new File(folder).list();
        if (files == null) return null;
        for (String f : files) {
            String fext = jbaseFile.FileCutter3(f, 2).toLowerCase();
            if (jbaseFile.FileCutter3(f, 1).compareTo(base) != 0) continue;
            if (fext.compareTo(ext[1]) == 0 || fext.compareTo(ext[2]) == 0 || fext.compareTo(".wld") == 0) {
                return new File(folder, f);
            }
        }
        return null;
    }

    /** ワールドファイル6行（A,D,B,E,C,F）を読む。回転(D,B)は扱わない */
    public static boolean ReadWorldFile(String path, RasterOneTest one) {
        ArrayList<String> lines = new ArrayList<String>();
        if (!jbaseFile.LoadTextFileAlls2(path, lines)) return false;
        ArrayList<Double> v = new ArrayList<Double>();
        for (String s : lines) {
            // Blank lines are skipped. Any other line that is not a number throws
            // NumberFormatException to the caller. Lines after the sixth value are ignored.
            if (s.trim().length() == 0) continue;
            v.add(Double.parseDouble(s.trim()));
        }
        if (v.size() < 6) return false;
        // Values 1 and 2 are the rotation terms and are not stored. A zero pixel size in either
        // direction makes the result false, even though the fields are already set.
        one.m_PixSizeX = v.get(0);
        one.m_PixSizeY = v.get(3);
        one.m_WorldX = v.get(4);
        one.m_WorldY = v.get(5);
        return one.m_PixSizeX != 0 && one.m_PixSizeY != 0;
    }

    /** 画像の幅・高さ（tif はヘッダーから、その他は BitmapFactory で） */
    static int[] ImageSize(String path) throws Exception {
        String lower = path.toLowerCase();
        if (lower.endsWith(".tif") || lower.endsWith(".tiff")) return TiffSize(path);
        BitmapFactory.Options bo = new BitmapFactory.Options();
        bo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bo);
        if (bo.outWidth <= 0 || bo.outHeight <= 0) return null;
        return new int[]{bo.outWidth, bo.outHeight};
    }

    /** TIFF の最初の画像の ImageWidth(256)・ImageLength(257) */
    static int[] TiffSize(String path) throws Exception {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            boolean le = f.read() == 'I';
            f.read();
            if (u16(f, le) != 42) return null;
            // Jumps to the first IFD. Only that one is read, so later pages are not considered.
            f.seek(u32(f, le));
            int n = u16(f, le);
            int w = -1, h = -1;
            // Each IFD entry is 12 bytes: tag, type, count, then a 4-byte value field. Type 3 is
            // SHORT and is read as 16 bits; any other type is read as 32 bits. Seeking to valuePos
            // + 4 moves to the next entry whichever width was read.
            for (int i = 0; i < n; i++) {
                int tag = u16(f, le);
                int type = u16(f, le);
                u32(f, le);
                long valuePos = f.getFilePointer();
                int value = (type == 3) ? u16(f, le) : (int) u32(f, le);
                f.seek(valuePos + 4);
                if (tag == 256) w = value;
                if (tag == 257) h = value;
            }
            return (w > 0 && h > 0) ? new int[]{w, h} : null;
        }
    }

    static int u16(RandomAccessFile f, boolean le) throws Exception {
        int a = f.read(), b = f.read();
        // Example: the bytes 0x00 0x01 give 256 when little-endian and 1 when big-endian.
        return le ? (a | (b << 8)) : ((a << 8) | b);
    }

    static long u32(RandomAccessFile f, boolean le) throws Exception {
        // Built from two 16-bit halves. In little-endian order the first half read is the low one.
        long a = u16(f, le), b = u16(f, le);
        return le ? (a | (b << 16)) : ((a << 16) | b);
    }
}
