/*
 * Builds one reduced overview image of a raster group and the six-line position file beside it,
 * then installs that image as the group's overview. AllMapMake2 runs MakeAllmapFile on the waiting
 * dialog's worker. MakeAllmapFile draws every image of m_RasterArea[0] onto one canvas, writes the
 * PNG and the bma, and returns a RasterOneTest that describes them. The finish step hands that
 * result to SetAllmap and reports. AllMapReSet skips the drawing and rebuilds the same
 * RasterOneTest from files already in the folder. Both paths end in SetAllmap, the only place here
 * that replaces m_RasterAllmap.
 */
package zallavan.aruq2017.base3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;
import zallavan.aruq2017.basedata.RasterOneTest;
import zallavan.aruq2017.basedata.primitive.JSEDouble2;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * ラスタのグループの全体図（全画像を縮小して1枚にした allmapcahce.png と、その位置の allmapcahce.bma）
 * bma はワールドファイルと同じ6行
 */
public class RasterAllmapMake {
    /**
     * MakeAllmapFile writes these names and AllMapReSet reads them back. RasterPrepareRoutineOP
     * skips the PNG when it lists source images, so the overview never counts as one of its own
     * inputs.
     */
    public static final String ALLMAP_PNG = "allmapcahce.png";
    public static final String ALLMAP_BMA = "allmapcahce.bma";
    /** 全体図の長辺の画素数 */
    static final int ALLMAP_MAX_PIXEL = 2048;

    /**
     * 全体図を作って保存し、グループの全体図に設定する（待ち表示の間に別スレッドで）
     * @param callback 終わったら 1（失敗は 0）で呼ぶ（null 可）
     * @param dispMessage true:結果をダイアログで知らせる
     */
    public static void AllMapMake2(ActAndAruqActivity act, int group, JSimpleCallback callback, boolean dispMessage) {
        IORasterContent raster = AppData2.GetRaster();
        // An index past the end, or a group with no raster set, ends at once with result 0 and no
        // dialog, even when dispMessage is true.
        if (raster.m_RasterLayerAll.size() <= group || !raster.m_RasterLayerAll.get(group).isRasterSet()) {
            if (callback != null) callback.CallbackJump(0);
            return;
        }
        final RasterAllAreaExplosion layer = raster.m_RasterLayerAll.get(group);
        final StringBuilder err = new StringBuilder();
        // A one-element holder lets the worker lambda pass its result to the finish lambda. err is
        // shared the same way and is only read after the worker has finished.
        final RasterOneTest[] made = new RasterOneTest[1];
        JDialogToastWaiter.DirectModalThreadAuto(act, "全体図作成", "お待ちください", () -> {
            try {
                made[0] = MakeAllmapFile(layer, err);
            } catch (Throwable e) {
                err.append(e.toString());
                AppData.SCH2(e.toString());
            }
        }, code -> ActAndAruqActivity.m_handler.post(() -> {
            // A null result leaves the previous overview in place.
            if (made[0] != null) SetAllmap(layer, made[0]);
            if (dispMessage) {
                JAlertDialog2.showHai(act, "確認", (made[0] != null) ? "全体図を作成しました" : ("全体図を作成できませんでした\n" + err));
            }
            if (callback != null) callback.CallbackJump((made[0] != null) ? 1 : 0);
        }));
    }

    /**
     * Replaces the overview with a single area that holds only allmap. The bitmaps of the old
     * entries are recycled first, so their memory is released before the list is dropped.
     */
    static void SetAllmap(RasterAllAreaExplosion layer, RasterOneTest allmap) {
        for (RasterAllAreaExplosion.RasterArea a : layer.m_RasterAllmap) {
            for (RasterOneTest r : a.m_RasterArrays) r.RecycleBitmap();
        }
        RasterAllAreaExplosion.RasterArea area = new RasterAllAreaExplosion.RasterArea();
        area.m_RasterArrays.add(allmap);
        layer.m_RasterAllmap = new ArrayList<RasterAllAreaExplosion.RasterArea>();
        layer.m_RasterAllmap.add(area);
    }

    /** 全体図の画像と bma を作り、その1枚を返す（失敗は null） */
    static RasterOneTest MakeAllmapFile(RasterAllAreaExplosion layer, StringBuilder err) throws Exception {
        JSEDouble2 all = layer.GetAreaSearchMinmax();
        if (all == null) {
            err.append("画像がありません");
            return null;
        }
        String folder = layer.GetRasterFolderFullPath2020();
        // X holds north and Y holds east here, so east is the width of the whole extent and north
        // is its height.
        double east = all.m_EndPointY - all.m_StartPointY;
        double north = all.m_EndPointX - all.m_StartPointX;
        // The longer side gets ALLMAP_MAX_PIXEL pixels, and the other side keeps the same ground
        // size per pixel. Example: east 1000 and north 500 give pix 1000/2048 = 0.48828125, w 2048
        // and h 1024.
        double pix = Math.max(east, north) / ALLMAP_MAX_PIXEL;   //1画素の大きさ
        int w = Math.max(1, (int) Math.ceil(east / pix));
        int h = Math.max(1, (int) Math.ceil(north / pix));
        // RGB_565 takes 2 bytes per pixel, so a 2048 by 2048 overview needs 8 MB. The white fill
        // shows wherever no image covers the extent.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (RasterOneTest r : layer.m_RasterArea.get(0).m_RasterArrays) {
            JSEDouble2 a = r.GetArea();
            // x is measured from the extent's west edge and y downward from its north edge,
            // because image rows run from north to south. Example: the extent spans east 0 to 1000
            // and north 0 to 500, with pix 0.5. An image covering east 100 to 200 and north 400 to
            // 500 lands at left 200, top 0, right 400, bottom 200.
            RectF dst = new RectF((float) ((a.m_StartPointY - all.m_StartPointY) / pix), (float) ((all.m_EndPointX - a.m_EndPointX) / pix),
                    (float) ((a.m_EndPointY - all.m_StartPointY) / pix), (float) ((all.m_EndPointX - a.m_StartPointX) / pix));
            // The size bound passed to DecodeImage is twice the longer side of the drawn
            // rectangle, rounded up, and never less than 1.
            int maxPixel = Math.max(1, (int) Math.ceil(Math.max(dst.width(), dst.height()) * 2));
            Bitmap b = RasterOneTest.DecodeImage(folder + "/" + r.m_Rastername, maxPixel);
            // An unreadable image is noted in err and skipped. The overview is still saved and
            // returned, so err can hold text on success; the dialog only shows err on failure.
            if (b == null) {
                err.append(r.m_Rastername).append(":読込失敗\n");
                continue;
            }
            // With a null source rectangle the whole image is scaled into dst, and the filter flag
            // smooths the reduction. Recycling right after drawing keeps only one source bitmap in
            // memory at a time.
            canvas.drawBitmap(b, null, dst, paint);
            b.recycle();
        }
        try (FileOutputStream fo = new FileOutputStream(folder + "/" + ALLMAP_PNG)) {
            // PNG is lossless, so the quality value 100 has no effect.
            out.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
        out.recycle();

        RasterOneTest one = new RasterOneTest();
        one.m_Rastername = ALLMAP_PNG;
        one.m_PixSizeX = pix;
        // The Y size is negative because rows go south. World X and Y are moved half a pixel
        // inward, since a world file locates the centre of the top-left pixel. Example: west edge
        // 1000 and pix 0.5 give m_WorldX 1000.25.
        one.m_PixSizeY = -pix;
        one.m_WorldX = all.m_StartPointY + pix / 2.0;
        one.m_WorldY = all.m_EndPointX - pix / 2.0;
        one.m_PixWidth = w;
        one.m_PixHeight = h;
        ArrayList<String> bma = new ArrayList<String>();
        // Lines follow world-file order A, D, B, E, C, F, with the rotation terms D and B written
        // as 0. This is the order ReadWorldFile expects when the file is reloaded.
        bma.add(Double.toString(one.m_PixSizeX));
        bma.add("0");
        bma.add("0");
        bma.add(Double.toString(one.m_PixSizeY));
        bma.add(Double.toString(one.m_WorldX));
        bma.add(Double.toString(one.m_WorldY));
        // If the bma cannot be saved, the PNG stays on disk but the result is null, so the
        // overview is not installed.
        if (!jbaseFile.SaveTextFileAll(folder + "/" + ALLMAP_BMA, bma)) {
            err.append(ALLMAP_BMA).append("の保存失敗");
            return null;
        }
        // Registers the new PNG with the media scanner so other apps can see it. This runs only
        // after both files are saved.
        jbaseFile.MediaScanA(ActAndAruqActivity.m_stcpappPointa, folder + "/" + ALLMAP_PNG);
        return one;
    }

    /**
     * フォルダにある全体図（png と bma）をグループの全体図に設定する（作り直さない）
     * @param log 結果の文
     */
    public static boolean AllMapReSet(ActAndAruqActivity act, int group, StringBuilder log) {
        try {
            IORasterContent raster = AppData2.GetRaster();
            if (raster.m_RasterLayerAll.size() <= group) {
                log.append("レイヤデータは存在しません");
                return false;
            }
            RasterAllAreaExplosion layer = raster.m_RasterLayerAll.get(group);
            String folder = layer.GetRasterFolderFullPath2020();
            File png = new File(folder + "/" + ALLMAP_PNG);
            File bma = new File(folder + "/" + ALLMAP_BMA);
            // Only the presence of both files is checked here. Their contents are checked by the
            // next two steps.
            if (!png.exists() || !bma.exists()) {
                log.append(ALLMAP_PNG).append("と").append(ALLMAP_BMA).append("がありません");
                return false;
            }
            RasterOneTest one = new RasterOneTest();
            one.m_Rastername = ALLMAP_PNG;
            if (!RasterPrepareRoutineOP.ReadWorldFile(bma.getPath(), one)) {
                log.append(ALLMAP_BMA).append("を読めません");
                return false;
            }
            BitmapFactory.Options bo = new BitmapFactory.Options();
            // Only the header is decoded, so the PNG's size is found without holding its pixels.
            bo.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(png.getPath(), bo);
            if (bo.outWidth <= 0 || bo.outHeight <= 0) {
                log.append(ALLMAP_PNG).append("を読めません");
                return false;
            }
            one.m_PixWidth = bo.outWidth;
            one.m_PixHeight = bo.outHeight;
            SetAllmap(layer, one);
            log.append("全体図を再セットしました");
            return true;
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            log.append(e.toString());
            return false;
        }
    }
}
