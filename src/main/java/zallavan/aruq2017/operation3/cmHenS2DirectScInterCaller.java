/*
 * Forwards touch, scroll and pinch-scale events to a shared scroll operation that is looked up by
 * class name from the view's operation system, so subclasses get scrolling and scaling without
 * creating that operation themselves. InitialingStart must run first. Until the lookup succeeds
 * the delegate is null, and the event handlers then return false or do nothing instead of
 * forwarding. The getters expose the delegate's scroll offset, pinch distances, scale centres and
 * in-progress flags.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.ScaleGestureDetectorHM;

import selleNo.be.hm.primitive.JFPoint;

/**
 * 2Dに於けるScaleやScroll巻き込みオペレーションの為の子供クラスの継承元<br>
 * ２Ｄの直接変更UIオペレーションのコールクラスで
 * cmHenS3DDScrollOperationをInterDirectScroll変数として保持し
 * 子供クラスに基本的なスクロール、スケーリングのイベントクラスをラップします<br>
 * 保持するクラスは直接生成せず、オペレーションシステムからクラス名で取得します<br>
 */
public class cmHenS2DirectScInterCaller extends cmOperationBASEforZulook {

	/* スクロール、スケーリングのイベントの委譲先 */
	private cmHenS3DDScrollOperation m_InterDirectScroll = null;

	/**
	 * constructor　（parent class is cmOperationBASEforZulook class）
	 * @param activity activity
	 * @param Pview parent view
	 */
	public cmHenS2DirectScInterCaller(ActAndAruqActivity activity,A2DView Pview) {
		super(activity,Pview);
	}

	@Override
	public void InitialingStart() {
		try {
			// The lookup uses the delegate's fully qualified class name. If a different type is
			// registered under that name, the cast throws and is caught below.
			m_InterDirectScroll = (cmHenS3DDScrollOperation) pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName(cmHenS3DDScrollOperation.class.getName());

		}catch(Throwable e) {
			// On failure the error is only logged and the delegate stays null, so every forwarding
			// handler falls back to its no-op return.
			AppData.SCH2(e.toString());
		}

		// The parent initialisation still runs whether or not the lookup succeeded.
		super.InitialingStart();

	}

	public JFPoint GetScrollSabun(){
		// Without a delegate this returns a default-constructed point rather than null, so callers
		// can read x and y unconditionally.
		if(m_InterDirectScroll == null )return new JFPoint();
		// The offset is copied into a new point, so callers cannot change the delegate's stored
		// offset. The scale-centre getters below return the delegate's own point objects instead.
		return new JFPoint( m_InterDirectScroll.m_ScrollSabun.x,m_InterDirectScroll.m_ScrollSabun.y);
	}

	public float GetScaleBeginkyori(){
		return  m_InterDirectScroll.m_ScaleBeginkyori;
	}
	public float GetScaleNowkyori(){
		return m_InterDirectScroll.m_ScaleNowkyori;
	}

	/**
	 * 移動中の縮小拡大中心
	 */
	public JFPoint GetScaleNowkMovingCenter(){
		return m_InterDirectScroll.m_scaleNowkMovingCenter;
	}
	/**
	 * 縮小拡大中心
	 */
	public JFPoint GetScaleCenter(){
		return m_InterDirectScroll.m_scaleCenter;
	}

	public boolean GetScrollingFlag(){
		if( m_InterDirectScroll == null )return false;
		return m_InterDirectScroll.m_scrollFlag;
	}
	public boolean GetSaclingPinchiFlag(){
		if( m_InterDirectScroll == null )return false;
		return m_InterDirectScroll.m_scaleingPinchiFlag;
	}

	@Override
	public boolean onDown(A2DView Pview, MotionEvent e){
		if( m_InterDirectScroll == null )return false;
	   // onDown passes the view on to the delegate, whereas onMove below passes only the event.
	   return  m_InterDirectScroll.onDown(Pview, e);
	}
	/**
	 * 移動イベントをスクロール操作に渡します
	 * @param Pview
	 * @param e
	 * @return
	 */
	public boolean onMove(A2DView Pview, MotionEvent e){
		if( m_InterDirectScroll == null )return false;
		return m_InterDirectScroll.onMove(e);
	}
	@Override
	public boolean onUp(MotionEvent ev){
		if( m_InterDirectScroll == null )return false;
		return m_InterDirectScroll.onUp(ev);
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,	float distanceY) {
		if( m_InterDirectScroll == null )return false;
		return m_InterDirectScroll.onScroll( e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		if( m_InterDirectScroll == null )return false;
		return m_InterDirectScroll.onScaleBegin(detector);
	}
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if( m_InterDirectScroll == null )return false;
		return m_InterDirectScroll.onScale(detector);
	}
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		if( m_InterDirectScroll == null )return ;
		m_InterDirectScroll.onScaleEnd(detector);
	}



	/**
	 * These overloads take the project's ScaleGestureDetectorHM rather than Android's
	 * ScaleGestureDetector. They are forwarded the same way as the Android overloads above.
	 */
	@Override
	public boolean onScaleBegin(ScaleGestureDetectorHM detector) {
		if( m_InterDirectScroll == null )return false;
		return m_InterDirectScroll.onScaleBegin(detector);
	}
	@Override
	public boolean onScale(ScaleGestureDetectorHM detector) {
		if( m_InterDirectScroll == null )return false;
		return m_InterDirectScroll.onScale(detector);
	}
	@Override
	public void onScaleEnd(ScaleGestureDetectorHM detector) {
		if( m_InterDirectScroll == null )return ;
		m_InterDirectScroll.onScaleEnd(detector);
	}


	@Override
	public void VirualDraw(Canvas g) {
		// Adds no drawing of its own beyond the parent's.
		super.VirualDraw(g);
	}

}
