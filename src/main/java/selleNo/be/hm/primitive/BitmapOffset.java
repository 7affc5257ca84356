/*
 * Owns one ARGB_8888 bitmap used as an off-screen drawing buffer. newBitmap allocates it after
 * recycling any previous one through clear, BufferMap4Clear wipes it to transparent, and
 * drawBitmapOffset blits it onto a canvas. Every instance method does nothing while no bitmap
 * exists, so calls before newBitmap or after clear are harmless. The static helper draws any
 * bitmap scaled about a chosen point.
 */
package selleNo.be.hm.primitive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

/**
 * 画面と同じ大きさの描画バッファ(ビットマップ1枚)
 */
public class BitmapOffset {
	protected Bitmap m_bitmap = null;

	/** w×h の透明なビットマップを作る(前のは捨てる) */
	public void newBitmap(int w, int h) {
		clear();
		m_bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	/** 透明で塗りつぶす */
	public void BufferMap4Clear() {
		if (m_bitmap != null) {
			new Canvas(m_bitmap).drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
	}

	public Bitmap GetBitmap() {
		return m_bitmap;
	}

	public boolean IsBitmap() {
		return m_bitmap != null;
	}

	/** (x, y) の位置に描く */
	public void drawBitmapOffset(Canvas canvas, Paint paint, float x, float y) {
		if (m_bitmap != null) {
			canvas.drawBitmap(m_bitmap, x, y, paint);
		}
	}

	/** ビットマップを開放する */
	public void clear() {
		if (m_bitmap != null) {
			// recycle frees the pixel memory; a reference obtained earlier from GetBitmap must not
			// be drawn after this.
			m_bitmap.recycle();
			m_bitmap = null;
		}
	}

	/**
	 * ピンチ中の表示: ビットマップの (centerX, centerY) の点を (moveX, moveY) に置き、zoom 倍で描く
	 */
	public static void drawBitmapOffsetZoomIndividual(Canvas canvas, Bitmap bitmap, Paint paint, float zoom,
			float moveX, float moveY, float centerX, float centerY) {
		if (bitmap == null) return;
		canvas.save();
		// Canvas transforms apply to points in reverse call order: shift by -center, scale by
		// zoom, then move, so the bitmap point (centerX, centerY) lands on (moveX, moveY).
		canvas.translate(moveX, moveY);
		canvas.scale(zoom, zoom);
		canvas.translate(-centerX, -centerY);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
}
