/*
 * Small bitmap helpers: rotating by an Exif orientation, counting bitmaps per Config for a memory
 * readout, and saving a bitmap as PNG or JPEG by file extension.
 */
package zallavan.aruq2017.base3.smallpac;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import zallavan.andaruq.AppData;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ビットマップの共通処理
 */
public class jbaseBitmap {

    /**
     * Exif の向き（90・180・270度）に合わせて回転した画像（元の画像は recycle する）
     * その他の向きはそのまま返す
     */
    public static Bitmap rotateBitmap(Bitmap src, int orientation) {
        int deg;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: deg = 90; break;
            case ExifInterface.ORIENTATION_ROTATE_180: deg = 180; break;
            case ExifInterface.ORIENTATION_ROTATE_270: deg = 270; break;
            // Flipped and transposed orientations also return src unchanged.
            default: return src;
        }
        Matrix m = new Matrix();
        m.postRotate(deg);
        // For 90 and 270 degrees the output's width and height are swapped; filtering is on.
        Bitmap out = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
        // createBitmap can return src itself, so src is recycled only when a new bitmap was made.
        if (out != src) src.recycle();
        return out;
    }

    /**
     * ビットマップの Config ごとの枚数とメモリ量を数える（表示用）
     */
    public static class BitmapConfigListLooker {
        /**
         * The key is the Config name, and the array holds the count, then the bytes. Insertion
         * order keeps the readout in first-seen order.
         */
        LinkedHashMap<String, long[]> m_count = new LinkedHashMap<String, long[]>();

        public void LookSetConfigBitmap(Bitmap b) {
            Bitmap.Config c = b.getConfig();
            String key = (c == null) ? "unknown" : c.name();
            long[] v = m_count.get(key);
            if (v == null) {
                v = new long[2];
                m_count.put(key, v);
            }
            v[0]++;
            // A recycled bitmap is counted but adds no bytes. Passing the same bitmap twice counts
            // it twice.
            if (!b.isRecycled()) v[1] += b.getByteCount();
        }

        /** "RGB_565:3枚(12.0MB)" のように、Config ごとに空白区切り */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, long[]> e : m_count.entrySet()) {
                if (sb.length() > 0) sb.append(" ");
                // Example: three bitmaps totalling 12582912 bytes show as 12.0MB.
                sb.append(String.format("%s:%d枚(%.1fMB)", e.getKey(), e.getValue()[0], e.getValue()[1] / (1024.0 * 1024.0)));
            }
            return sb.toString();
        }
    }

    /**
     * 画像をファイルに保存する（拡張子 .png は PNG、その他は JPEG）
     */
    public static class RasterSaver {
        public boolean PictureSaveButton(Bitmap bmp, String path) {
            // The extension test ignores case, so .PNG also saves as PNG. Quality 95 only affects
            // JPEG.
            Bitmap.CompressFormat fmt = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (FileOutputStream out = new FileOutputStream(path)) {
                return bmp.compress(fmt, 95, out);
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
                return false;
            }
        }
    }
}
