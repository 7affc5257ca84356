/*
 * Extends the raster buffer with a second work bitmap for double buffering. A Thread2 gets the
 * cleared work bitmap from GetThreadWork_ClsBitmap and draws on it, then TensoSwapExchangeBitmap
 * swaps it with the displayed one, so the screen never shows a half-drawn frame. SetMinMax and
 * compareMinmax record the drawn extent, and m_vtBitmap_usedAndThreadRequest forces a redraw of an
 * unchanged extent. The drawn points of each layer are handed over by TensoScreenInterHaikeiMapL4
 * and searched by GetApexF_Parent for the one nearest a tap.
 */
package selleNo.be.hm.primitive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import zallavan.andaruq.A2DView;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JSEDouble2;

import selleNo.environment.JTerminalEnviron;

import java.util.HashMap;

/**
 * 背景ベクタ描画のバッファ
 * 別スレッド(Thread2)が作業用ビットマップに描き、終われば表示用と入れ替える
 * 描いた点は画面位置ごとのマップで持ち、タップした点の検索(GetApexF_Parent)に使う
 */
public class BitmapOffsetRV extends BitmapOffsetR {

	/** 中止フラグを持つスレッド */
	public static class Thread2 extends Thread {
		/**
		 * The flag's value is volatile, so the thread sees a cancel set from another thread.
		 */
		public JBoolean m_cancelFlag = new JBoolean(false);

		public Thread2(Runnable r) {
			super(r);
		}
	}

	/**
	 * volatile so ThreadEndWaiter reads the latest thread reference without taking the lock.
	 */
	public volatile Thread2 m_HaikeivecThread = null;
	/** true の間は、同じ範囲でも描き直す */
	public volatile boolean m_vtBitmap_usedAndThreadRequest = true;

	private Bitmap m_workBitmap = null;
	/** 描いた範囲 */
	private JSEDouble2 m_minmax = null;
	/** 表示中の背景の点(レイヤ0..3、キーは画面の刻み位置) */
	private HashMap<String, ApexFOne>[] m_interMaps = null;

	@Override
	public synchronized void newBitmapRasBuff(int w, int h) {
		super.newBitmapRasBuff(w, h);
		// The work bitmap matches the display size so swapping keeps the dimensions.
		m_workBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	/** 表示用を消す。request なら同じ範囲でも次に描き直す */
	public void BufferMap4ClearRasBuffTH(boolean request) {
		BufferMap4ClearRasBuff();
		if (request) {
			m_vtBitmap_usedAndThreadRequest = true;
		}
	}

	/** rc が描いた範囲と同じなら true */
	public synchronized boolean compareMinmax(JSEDouble2 rc) {
		return SameRect(m_minmax, rc);
	}

	public synchronized void SetMinMax(JSEDouble2 rc) {
		m_minmax = CopyRect(rc);
	}

	/** 作業用ビットマップを透明にして返す(描画スレッド用) */
	public synchronized Bitmap GetThreadWork_ClsBitmap() {
		if (m_workBitmap != null) {
			// Cleared while holding the lock, but the returned reference is drawn on outside it.
			new Canvas(m_workBitmap).drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
		return m_workBitmap;
	}

	/** 作業用と表示用を入れ替える */
	public synchronized void TensoSwapExchangeBitmap() {
		// Swaps references only, with no pixel copy; the previously displayed bitmap becomes the
		// next work bitmap.
		Bitmap b = m_rasBitmap;
		m_rasBitmap = m_workBitmap;
		m_workBitmap = b;
	}

	/** 描いた点のマップを表示中として持つ */
	@SuppressWarnings("unchecked")
	public synchronized void TensoScreenInterHaikeiMapL4(HashMap[] maps) {
		// The array is stored as given, not copied, and the unchecked cast assumes each map holds
		// String keys and ApexFOne values.
		m_interMaps = (HashMap<String, ApexFOne>[]) maps;
	}

	public synchronized void clearScreenInterHaikeiVecMap() {
		m_interMaps = null;
	}

	/** 表示用を (x, y) に描く */
	public synchronized void drawBitmapOffsetRasBuffHVS(Canvas canvas, Paint paint, float x, float y) {
		drawBitmapOffsetRasBuff(canvas, paint, x, y);
	}

	@Override
	public synchronized void clearRasBuff_ApplyClose() {
		super.clearRasBuff_ApplyClose();
		if (m_workBitmap != null) {
			m_workBitmap.recycle();
			m_workBitmap = null;
		}
	}

	/** 動いている背景スレッドが終わるまで待つ */
	public void ThreadEndWaiter() {
		Thread2 th = m_HaikeivecThread;
		// Returns at once when no thread exists or when called from that thread itself, since a
		// thread joining itself would never return.
		if (th == null || th == Thread.currentThread()) return;
		try {
			th.join();
		} catch (InterruptedException e) {
			// Restores the interrupt status that catching InterruptedException cleared.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * 表示中の背景の点から (x, y)(座標) に一番近い点を返す。無ければ null
	 * 範囲は画面の 10dp(解像度比込み)四方の対角を座標に直した長さ
	 */
	public ApexFOne GetApexF_Parent(double x, double y, A2DView.IntefaceGetCalZahyoCCKK cal) {
		HashMap<String, ApexFOne>[] maps;
		// Only the reference is read under the lock; the search then runs on that snapshot without
		// blocking the drawing thread.
		synchronized (this) {
			maps = m_interMaps;
		}
		if (maps == null) return null;
		double d = JTerminalEnviron.GetResolutionRatioKantan(10);
		JDPoint a1 = new JDPoint();
		JDPoint a2 = new JDPoint();
		// Converts screen points (-d,-d) and (d,d) to coordinates; their distance is the diagonal
		// of that square, so the search radius follows the current zoom.
		cal.InterfcaeGetCalZahyoCtoK(0 - d, 0 - d, a1);
		cal.InterfcaeGetCalZahyoCtoK(0 + d, 0 + d, a2);
		double limit = Math.sqrt(Math.pow(a1.x - a2.x, 2) + Math.pow(a1.y - a2.y, 2));
		ApexFOne ret = null;
		double best = Double.MAX_VALUE;
		for (HashMap<String, ApexFOne> m : maps) {
			if (m == null) continue;
			for (ApexFOne a : m.values()) {
				double len = Math.sqrt(Math.pow(a.m_x - x, 2) + Math.pow(a.m_y - y, 2));
				// A point must be strictly inside the limit; among equal distances the first one
				// found is kept.
				if (len < limit && len < best) {
					best = len;
					ret = a;
				}
			}
		}
		return ret;
	}
}
