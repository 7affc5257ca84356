/*
 * Root view of a trace-flick panel that intercepts touches over its registered buttons to
 * implement press-and-slide selection. A down on a visible, enabled button starts tracing, moves
 * re-highlight whichever button is under the finger, and the up fires that button through
 * onClickUpBurst. Touches that start elsewhere, or any touch while m_ProcessDraggingOneStopper is
 * true, pass to the normal dispatch. Menu-ending buttons close the whole panel through
 * RemoveViewingClearBX before the listener hears about them. m_Tracing and m_TraceNow carry the
 * gesture state between events.
 */
package bear.Place.TraceFlicker;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.JSimpleCallback;

import java.util.ArrayList;

/**
 * トレースフリックのパネルの根元（画面いっぱいに載せ、パレットは addRule で端に寄せる）。
 * ButtonFlk / ButtonFlk2 の上のタッチはこのパネルが受ける：指が乗っているボタンを濃くし、
 * 指を離したボタンを押したことにする（onClickUpBurst）。メニュー終了ボタン（vxSidePopMenuCallBack に登録）
 * ならパネルを閉じてから通知する。ボタン以外のタッチは下の画面へ通す。
 */
public class vxSidePopPanelVision extends vxSidePopPaneBase
{
	// パネル内のフリックボタンの矩形（最初のレイアウト後に基底が集める）
	public ArrayList<BtnInfoToWindow> m_Btnrects = new ArrayList<BtnInfoToWindow>();
	// スライド表示が終わるまで true（その間はボタンを受け付けない）
	public boolean m_ProcessDraggingOneStopper = true;

	protected vxSidePopMenuCallBack m_MenuCallBack = null;
	private JSimpleCallback m_CallBackJumpsRemoveViewingClearBX = null;

	private boolean m_Tracing = false;				// ボタン上で押されてから離されるまで
	private BtnInfoToWindow m_TraceNow = null;		// 今指が乗っているボタン

	public vxSidePopPanelVision(Context context, int resid, vxSidePopMenuCallBack mcs)
	{
		super(context, resid);
		m_ZeroBase = this;
		m_MenuCallBack = mcs;
	}

	// パネルを閉じたときに呼ぶ
	public void SetCallBackJumpsRemoveViewingClearBX(JSimpleCallback callback)
	{
		m_CallBackJumpsRemoveViewingClearBX = callback;
	}

	/**
	 * 子パネルを外す。bAll=true ならこのパネルも画面から外す。閉じたら登録のコールバックを呼ぶ。
	 */
	public void RemoveViewingClearBX(boolean bAll)
	{
		try
		{
			// Pending messages on both base handlers are dropped first, so no delayed step runs
			// against views that are about to be removed.
			m_Handler.removeCallbacksAndMessages(null);
			m_handler.removeCallbacksAndMessages(null);
			TraceChange(null);
			m_Tracing = false;

			// Iterates backwards so that removing a child does not shift the indices still to be
			// visited.
			for (int ii = getChildCount() - 1; ii >= 0; ii--)
			{
				if (getChildAt(ii) instanceof vxSidePopPaneBase) removeViewAt(ii);
			}
			// Marks every button's sub-panel as no longer shown, to match the removal above.
			for (BtnInfoToWindow rc : m_Btnrects) rc.m_AddViewing = false;

			if (bAll)
			{
				ViewGroup parent = (ViewGroup) getParent();
				if (parent != null) parent.removeView(this);
			}
			// Runs even when bAll is false, so the callback fires for closing sub-panels as well
			// as the whole panel.
			if (m_CallBackJumpsRemoveViewingClearBX != null) m_CallBackJumpsRemoveViewingClearBX.CallbackJump(0);
		}
		catch (Throwable ee)
		{
			AppData.SCH2(ee.toString());
		}
	}

	/**
	 * ボタンを押したことにする。メニュー終了ボタンなら通知、ButtonFlk2 なら預かっているリスナ、
	 * それ以外はボタンのクリック。
	 */
	public void onClickUpBurst(View btn)
	{
		try
		{
			int id = btn.getId();
			// Menu-ending buttons take priority over the ButtonFlk2 listener and over
			// performClick.
			if (m_MenuCallBack != null && m_MenuCallBack.IsMenuActiveBtnId(id))
			{
				m_MenuCallBack.CallBackMenu(id);
				return;
			}
			if (btn instanceof ButtonFlk2)
			{
				View.OnClickListener listener = ((ButtonFlk2) btn).m_onclickPointa;
				if (listener != null) listener.onClick(btn);
				return;
			}
			// Used for plain buttons, so their own OnClickListener runs just as for a normal tap.
			btn.performClick();
		}
		catch (Throwable ee)
		{
			AppData.SCH2(ee.toString());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN)
		{
			// Every new gesture resets the trace, so a gesture whose up was lost does not leak
			// into the next one.
			m_Tracing = false;
			if (!m_ProcessDraggingOneStopper)
			{
				BtnInfoToWindow rc = FindButtonRect(ev.getX(), ev.getY());
				if (rc != null)
				{
					m_Tracing = true;
					TraceChange(rc);
					// Consuming the down keeps children and lower views from seeing this gesture.
					return true;
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// Gestures that did not start on a button go through normal dispatch for the whole
		// sequence.
		if (!m_Tracing) return super.dispatchTouchEvent(ev);

		switch (action)
		{
			case MotionEvent.ACTION_MOVE:
				TraceChange(FindButtonRect(ev.getX(), ev.getY()));
				break;
			case MotionEvent.ACTION_UP:
			{
				BtnInfoToWindow rc = FindButtonRect(ev.getX(), ev.getY());
				TraceChange(null);
				m_Tracing = false;
				// Only the button under the finger at release fires, and sliding off every button
				// before lifting cancels the press.
				if (rc != null)
				{
					View btn = rc.m_Btn;
					// メニュー終了ボタンはパネルを閉じてから通知する
					if (m_MenuCallBack != null && m_MenuCallBack.IsMenuActiveBtnId(btn.getId()))
					{
						RemoveViewingClearBX(true);
					}
					onClickUpBurst(btn);
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
				TraceChange(null);
				m_Tracing = false;
				break;
		}
		// Every event of a traced gesture is consumed, including action types not handled above.
		return true;
	}

	// 指の下にある表示中・有効なフリックボタン（無ければ null）
	private BtnInfoToWindow FindButtonRect(float x, float y)
	{
		for (BtnInfoToWindow rc : m_Btnrects)
		{
			// Hidden or disabled buttons are skipped, so the first matching rectangle in list
			// order wins.
			if (rc.m_Btn == null || !rc.m_Btn.isShown() || !rc.m_Btn.isEnabled()) continue;
			if (rc.IsButtonRect(x, y)) return rc;
		}
		return null;
	}

	// 指が乗るボタンを替える：前のボタンは淡く、新しいボタンは濃く（ButtonFlk2 は選択状態で見せる）
	private void TraceChange(BtnInfoToWindow rc)
	{
		// Repeated moves over the same button cause no redundant state or colour changes.
		if (m_TraceNow == rc) return;
		if (m_TraceNow != null)
		{
			m_TraceNow.m_Btn.setSelected(false);
			ButtonPushpopColoringChange(m_TraceNow.m_Btn, false);
		}
		m_TraceNow = rc;
		if (rc != null)
		{
			rc.m_Btn.setSelected(true);
			ButtonPushpopColoringChange(rc.m_Btn, true);
		}
	}
}
