package zallavan.broadsupport3.kuiHanrei;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import zallavan.andaruq.AppData;
import zallavan.aruq2022.apexMark.AssistKuiDraw;

import selleNo.be.hm.primitive.CPoint;

/**
 * 杭種の記号を一つ描くビュー（凡例・杭種選択の行用）。
 * setKuisyu で記号・位置・色を受け、showCanvas で描き直す。記号IDが負なら何も描かない。
 */
public class KuiView extends View {

	private AssistKuiDraw m_kuiDraw = null;
	private int m_apexMarkId = -1;
	private final CPoint m_center = new CPoint();
	private int m_kuiColor = 0;

	public KuiView(Context context) {
		super(context);
	}

	public KuiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KuiView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * kuiDraw: 記号を描く道具, apexMarkId: 記号ID（負なら描かない）, center: このビュー内の中心, kuiColor: 色
	 */
	public void setKuisyu(AssistKuiDraw kuiDraw, int apexMarkId, CPoint center, int kuiColor) {
		m_kuiDraw = kuiDraw;
		m_apexMarkId = apexMarkId;
		m_center.x = center.x;
		m_center.y = center.y;
		m_kuiColor = kuiColor;
	}

	public void showCanvas() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (m_kuiDraw == null || m_apexMarkId < 0) return;
		try {
			m_kuiDraw.DrawKuiMark(canvas, m_apexMarkId, m_center.x, m_center.y, m_kuiColor);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}
}
