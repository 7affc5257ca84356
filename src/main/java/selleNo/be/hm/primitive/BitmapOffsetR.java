/*
 * Raster drawing buffer that remembers the view extent it was drawn for, so an unchanged view can
 * keep adding to the same pixels. A caller passes the current extent to
 * GetCacheBaseRasterBuff_Exchange: false means clear and redraw, true means draw on top, and each
 * true is counted. When loading finishes, clearCacheBaseRaster_LoadingRaster2024PostCall drops the
 * extent if it was reused, forcing one full redraw. Every method locks the instance, so the
 * bitmap, extent and count change together across threads.
 */
package selleNo.be.hm.primitive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import zallavan.aruq2017.basedata.primitive.JSEDouble2;

/**
 * ラスタ描画のバッファ。描いた時の表示範囲を覚えて、同じ範囲なら描き足しで使い回す
 */
public class BitmapOffsetR {
	protected Bitmap m_rasBitmap = null;
	/** バッファに描いてある表示範囲(null:無効) */
	protected JSEDouble2 m_cacheRect = null;
	/** 新しく描いてから使い回した回数 */
	protected int m_reuseCount = 0;

	public synchronized void newBitmapRasBuff(int w, int h) {
		clearRasBuff_ApplyClose();
		m_rasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	/** 透明で塗りつぶし、表示範囲を無効にする */
	public synchronized void BufferMap4ClearRasBuff() {
		if (m_rasBitmap != null) {
			new Canvas(m_rasBitmap).drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
		m_cacheRect = null;
		// Clearing the pixels also drops the extent, so the next exchange call reports false and
		// the caller redraws.
		m_reuseCount = 0;
	}

	/**
	 * 表示範囲 rc がバッファの範囲と同じなら true(使い回し)
	 * 違えば rc を新しい範囲として覚えて false(呼び出し側が消して描き直す)
	 */
	public synchronized boolean GetCacheBaseRasterBuff_Exchange(JSEDouble2 rc) {
		// SameRect compares the corners exactly, so even a tiny scroll counts as a new extent.
		if (m_cacheRect != null && SameRect(m_cacheRect, rc)) {
			m_reuseCount++;
			return true;
		}
		// The extent is stored as a copy so later changes to the caller's rc cannot alter the
		// cache.
		m_cacheRect = CopyRect(rc);
		m_reuseCount = 0;
		return false;
	}

	/**
	 * 読込みスレッドが読むものが無くなった時に呼ぶ
	 * 描き足しで使い回したバッファなら範囲を無効にして true(1回描き直してもらう)
	 */
	public synchronized boolean clearCacheBaseRaster_LoadingRaster2024PostCall() {
		// Returns true only when at least one reuse happened since the last fresh extent;
		// otherwise the buffer already holds a full drawing.
		if (m_cacheRect != null && m_reuseCount > 0) {
			m_cacheRect = null;
			m_reuseCount = 0;
			return true;
		}
		return false;
	}

	public synchronized Bitmap GetBitmapRasBuff() {
		return m_rasBitmap;
	}

	public synchronized boolean IsBitmapRasBuff() {
		return m_rasBitmap != null;
	}

	public synchronized void drawBitmapOffsetRasBuff(Canvas canvas, Paint paint, float x, float y) {
		if (m_rasBitmap != null) {
			canvas.drawBitmap(m_rasBitmap, x, y, paint);
		}
	}

	/** 画面を閉じる時に開放する */
	public synchronized void clearRasBuff_ApplyClose() {
		if (m_rasBitmap != null) {
			m_rasBitmap.recycle();
			m_rasBitmap = null;
		}
		m_cacheRect = null;
		m_reuseCount = 0;
	}

	protected static boolean SameRect(JSEDouble2 a, JSEDouble2 b) {
		if (a == null || b == null) return false;
		// Exact double equality on all four corners, with no tolerance.
		return a.m_StartPointX == b.m_StartPointX && a.m_StartPointY == b.m_StartPointY
				&& a.m_EndPointX == b.m_EndPointX && a.m_EndPointY == b.m_EndPointY;
	}

	protected static JSEDouble2 CopyRect(JSEDouble2 src) {
		if (src == null) return null;
		JSEDouble2 r = new JSEDouble2();
		r.m_StartPointX = src.m_StartPointX;
		r.m_StartPointY = src.m_StartPointY;
		r.m_EndPointX = src.m_EndPointX;
		r.m_EndPointY = src.m_EndPointY;
		return r;
	}
}
