/*
 * Handles drag scrolling and pinch zoom on the 2D map without redrawing it on every move. When a
 * drag or offline pinch starts, the normal drawing is rendered once into a cached bitmap, and
 * VirualDraw shows that bitmap shifted or scaled during the gesture. The offset or zoom ratio is
 * pushed into A2DView only when the gesture ends, followed by a shape reload. With the online map
 * shown, pinch zoom is applied step by step instead. A drag in progress is committed before a
 * pinch starts, and dragging is blocked after a pinch until all fingers are up.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.ScaleGestureDetectorHM;
import zallavan.aruq2017.basedata.primitive.JDPoint;

import selleNo.be.hm.primitive.BitmapOffset;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.JFPoint;

/**
 * 2Dのスクロール（ドラッグ）とピンチズームを受け持つオペレーション<br>
 * スタックの2段目(H2HANDCURSOR)に常駐し、上に乗ったオペレーションは
 * cmHenS2DirectScInterCaller経由でこのクラスにイベントを委譲します<br>
 * 表示変換はA2DView側(mp_mapDispの倍率とスクロール位置)が持ち、
 * ここではドラッグ中の移動量とピンチ中の距離・中心だけを持ち、指を離した時にA2DViewへ反映します
 */
public class cmHenS3DDScrollOperation extends cmOperationBASEforZulook {

	static int m_Debug = 0;

	/** ドラッグ中の移動量（画面ピクセル、確定前） */
	public JFPoint m_ScrollSabun = new JFPoint();
	/** ドラッグスクロール中 */
	public boolean m_scrollFlag = false;
	/** ピンチズーム中 */
	public boolean m_scaleingPinchiFlag = false;

	/** ピンチ開始時の指の距離 */
	public float m_ScaleBeginkyori = 1;
	/** ピンチ中の現在の指の距離 */
	public float m_ScaleNowkyori = 1;
	/** 縮小拡大中心（ピンチ開始時の画面位置） */
	public JFPoint m_scaleCenter = new JFPoint();
	/** 移動中の縮小拡大中心（現在の画面位置） */
	public JFPoint m_scaleNowkMovingCenter = new JFPoint();

	/** ピンチ後、指を全部離すまではドラッグを受けない */
	private boolean m_scrollStopAfterScale = false;
	/** オンライン地図表示中のピンチは逐次反映する */
	private boolean m_pinchOnlineMode = false;
	/**
	 * Span and focus at the previous online-mode step, used to compute the zoom ratio for each
	 * step.
	 */
	private float m_ScaleLastkyori = 1;
	private JFPoint m_scaleLastCenter = new JFPoint();

	/** 通常描画のキャッシュ（ドラッグ中はずらして、ピンチ中は拡大して描く） */
	private Bitmap m_CacheBitmap = null;

	public cmHenS3DDScrollOperation(ActAndAruqActivity pApp, A2DView proc_HoldView) {
		super(pApp, proc_HoldView);
		m_Debug++;
	}

	@Override
	public String GetModeName() {
		return "";
	}

	@Override
	public boolean onDown(A2DView val, MotionEvent e) {
		return true;
	}

	@Override
	public boolean onMove(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		try {
			// Drags are ignored during a pinch and after one until onUp, so the finger left over
			// from a pinch does not start a scroll.
			if (m_scaleingPinchiFlag || m_scrollStopAfterScale) {
				return true;
			}
			if (m_scrollFlag == false) {
				//スクロール開始時の画面をキャッシュする
				MakeCacheOfNormaryDraw();
				m_ScrollSabun = new JFPoint();
				// The flag is set only after the cache is drawn, as MakeCacheOfNormaryDraw
				// requires.
				m_scrollFlag = true;
			}
			// distanceX and distanceY are the previous position minus the current one, so
			// subtracting them adds up finger travel. A total move 30 px to the right gives
			// m_ScrollSabun.x = 30.
			m_ScrollSabun.x -= distanceX;
			m_ScrollSabun.y -= distanceY;

			//オンライン地図も一緒にずらす
			if (m_proc_HoldView.isOnlinemapEanbler()) {
				// scrollTo with the negated offset moves the map content the same way as the
				// finger until the drag is committed.
				pappPointa.m_Aruq2DContenaView.m_mapview.scrollTo(-(int) m_ScrollSabun.x, -(int) m_ScrollSabun.y);
			}
			m_proc_HoldView.invalidate();
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
		return true;
	}

	@Override
	public boolean onUp(MotionEvent e) {
		// 指が全部離れた
		if (m_scrollFlag) {
			// The pending drag is committed here, and the block on dragging after a pinch is
			// lifted.
			ScrollKakutei();
		}
		m_scrollStopAfterScale = false;
		return true;
	}

	/**
	 * ドラッグの移動量をA2DViewのスクロール位置に反映して再描画
	 */
	private void ScrollKakutei() {
		try {
			A2DView v = m_proc_HoldView;
			int dx = (int) m_ScrollSabun.x;
			int dy = (int) m_ScrollSabun.y;
			// 画面位置＝未スクロール位置－スクロール値なので、右へずらした分だけ減らす
			v.SetScrollPos(A2DView.SB_HORZ, v.GetScrollPos(A2DView.SB_HORZ) - dx, true);
			v.SetScrollPos(A2DView.SB_VERT, v.GetScrollPos(A2DView.SB_VERT) - dy, true);
			// The flag and offset are reset before redrawing, so VirualDraw stops drawing the
			// shifted cache.
			m_scrollFlag = false;
			m_ScrollSabun = new JFPoint();
			if (pappPointa.m_Aruq2DContenaView.m_mapview != null) {
				// The temporary online-map scroll is undone, then GoogleMapCentering is called
				// after the A2DView scroll position has changed.
				pappPointa.m_Aruq2DContenaView.m_mapview.scrollTo(0, 0);
				pappPointa.m_Aruq2DContenaView.m_mapview.GoogleMapCentering();
			}
			v.LoadShapeOfScreenOut2Thread(true);
			v.invalidate();
		} catch (Throwable th) {
			// On failure the flag is still cleared, so the next drag starts with a fresh cache and
			// offset.
			m_scrollFlag = false;
			AppData.SCH2(th.toString());
		}
	}

	//-----------------------------
	// ピンチズーム
	//-----------------------------
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Both detector types go to the same base methods.
		return ScaleBeginBase(detector.getCurrentSpan(), detector.getFocusX(), detector.getFocusY());
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetectorHM detector) {
		return ScaleBeginBase(detector.getCurrentSpan(), detector.getFocusX(), detector.getFocusY());
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		return ScaleBase(detector.getCurrentSpan(), detector.getFocusX(), detector.getFocusY());
	}

	@Override
	public boolean onScale(ScaleGestureDetectorHM detector) {
		return ScaleBase(detector.getCurrentSpan(), detector.getFocusX(), detector.getFocusY());
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		ScaleEndBase();
	}

	@Override
	public void onScaleEnd(ScaleGestureDetectorHM detector) {
		ScaleEndBase();
	}

	private boolean ScaleBeginBase(float span, float focusX, float focusY) {
		try {
			// ドラッグ中だった分は先に確定させる
			if (m_scrollFlag) {
				// The drag is committed first, so the cache and the zoom center refer to the same
				// scroll position.
				ScrollKakutei();
			}
			// The mode is fixed for the whole pinch, even if the online map is switched during the
			// gesture.
			m_pinchOnlineMode = m_proc_HoldView.isOnlinemapEanbler();
			if (m_pinchOnlineMode == false) {
				MakeCacheOfNormaryDraw();
			}
			// Spans are kept at 1 or more, so the ratios in ScaleBase, ScaleEndBase and VirualDraw
			// never divide by zero.
			float kyori = Math.max(span, 1.0f);
			m_ScaleBeginkyori = kyori;
			m_ScaleNowkyori = kyori;
			m_ScaleLastkyori = kyori;
			m_scaleCenter = new JFPoint(focusX, focusY);
			m_scaleNowkMovingCenter = new JFPoint(focusX, focusY);
			m_scaleLastCenter = new JFPoint(focusX, focusY);
			m_scaleingPinchiFlag = true;
			m_proc_HoldView.invalidate();
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
		return true;
	}

	private boolean ScaleBase(float span, float focusX, float focusY) {
		if (m_scaleingPinchiFlag == false) {
			return true;
		}
		try {
			m_ScaleNowkyori = Math.max(span, 1.0f);
			m_scaleNowkMovingCenter.x = focusX;
			m_scaleNowkMovingCenter.y = focusY;
			if (m_pinchOnlineMode) {
				//オンライン地図では逐次反映する
				ZoomKakutei(m_ScaleNowkyori / m_ScaleLastkyori, m_scaleLastCenter, m_scaleNowkMovingCenter);
				m_ScaleLastkyori = m_ScaleNowkyori;
				m_scaleLastCenter = new JFPoint(focusX, focusY);
				m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			}
			m_proc_HoldView.invalidate();
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
		return true;
	}

	private void ScaleEndBase() {
		if (m_scaleingPinchiFlag == false) {
			return;
		}
		try {
			if (m_pinchOnlineMode == false) {
				// Offline, the whole pinch is applied once. A span going from 200 to 300 zooms by
				// 1.5, and the start focus is moved to the last focus.
				ZoomKakutei(m_ScaleNowkyori / m_ScaleBeginkyori, m_scaleCenter, m_scaleNowkMovingCenter);
			}
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
		m_scaleingPinchiFlag = false;
		// 残った指でドラッグが始まらないように
		m_scrollStopAfterScale = true;
		m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
		m_proc_HoldView.invalidate();
	}

	/**
	 * 旧画面のbegCenterの位置がnowCenterに来るようにscale倍で拡大縮小する
	 */
	private void ZoomKakutei(double scale, JFPoint begCenter, JFPoint nowCenter) {
		A2DView v = m_proc_HoldView;
		CRect rc = v.GetBasisProRect();
		double cx = rc.Width() / 2.0;
		double cy = rc.Height() / 2.0;
		// 新しい画面中心に来るのは、旧画面上で次の位置にあった点
		double ox = begCenter.x + (cx - nowCenter.x) / scale;
		double oy = begCenter.y + (cy - nowCenter.y) / scale;
		JDPoint center = new JDPoint();
		v.GetCalZahyoCtoK(ox, oy, center);
		v.CircleLooksizer(scale, center);
		if (pappPointa.m_Aruq2DContenaView.m_mapview != null) {
			// The online map zoom is set from the A2DView magnification after that magnification
			// has been changed.
			pappPointa.m_Aruq2DContenaView.m_mapview.SetZoomDrive(v.mp_mapDisp.m_Hyouzidat.m_Bigsz);
		}
	}

	/**
	 * 通常描画(cmHenS2NormaryDraw)の現在の画面をキャッシュに描く。フラグを立てる前に呼ぶこと
	 */
	private void MakeCacheOfNormaryDraw() {
		int w = m_proc_HoldView.getWidth();
		int h = m_proc_HoldView.getHeight();
		if (w <= 0 || h <= 0) {
			// An unmeasured view leaves the existing cache unchanged.
			return;
		}
		// The bitmap is reused while the view size stays the same and replaced when the size
		// changes.
		if (m_CacheBitmap == null || m_CacheBitmap.getWidth() != w || m_CacheBitmap.getHeight() != h) {
			m_CacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}
		Canvas gS = new Canvas(m_CacheBitmap);
		// The bitmap is cleared to transparent so nothing from the previous gesture shows through.
		gS.drawColor(0, PorterDuff.Mode.CLEAR);
		if (m_proc_HoldView.m_phens2NormalyDraw != null) {
			m_proc_HoldView.m_phens2NormalyDraw.VirualDraw(gS);
		}
	}

	@Override
	public void VirualDraw(Canvas canvas) {
		try {
			if (m_CacheBitmap == null) {
				return;
			}
			if (m_scrollFlag) {
				// 通常描画は止まっているので、キャッシュをずらして描く
				if (m_proc_HoldView.isOnlinemapEanbler() == false) {
					// Without the online map the uncovered strip is painted white; with the online
					// map, the map behind shows through instead.
					canvas.drawColor(Color.rgb(255, 255, 255));
				}
				canvas.drawBitmap(m_CacheBitmap, (int) m_ScrollSabun.x, (int) m_ScrollSabun.y, null);
			} else if (m_scaleingPinchiFlag && m_pinchOnlineMode == false) {
				// This is reached only for an offline pinch. An online pinch draws nothing here
				// because its zoom is already applied live.
				canvas.drawColor(Color.rgb(255, 255, 255));
				double scalezoom = m_ScaleNowkyori / m_ScaleBeginkyori;
				BitmapOffset.drawBitmapOffsetZoomIndividual(canvas, m_CacheBitmap, new Paint(), (float) scalezoom,
						m_scaleNowkMovingCenter.x, m_scaleNowkMovingCenter.y, m_scaleCenter.x, m_scaleCenter.y);
			}
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
	}

	@Override
	public boolean isUndoStock() {
		return false;
	}
}
