/*
 * Vertical content layout that builds its own JModelessBase frame in the given container.
 * isChildOnLayAfters reports whether its first layout has finished. removeView detaches the frame,
 * not this layout, from the frame's parent.
 */
package zallavan.aruq2017.modelessdlg;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * モードレスウィンドウの中身の基底。作ると JModelessBase（タイトル付きの枠）に入って layoutBaseAFrame に載る。
 * 派生クラスはこの中へレイアウトを inflate する。
 */
public class JModelessLinkLayout extends LinearLayout implements JModelessBase.InterfaceisChildOnLayAfters {

	protected Activity pappPointa = null;
	// 最初のレイアウトが済むまで true
	protected boolean m_createive_initial = true;
	// 外枠
	protected JModelessBase m_ModelessBase = null;

	public JModelessLinkLayout(Context context, RelativeLayout layoutBaseAFrame) {
		super(context);
		pappPointa = (Activity) context;
		setOrientation(LinearLayout.VERTICAL);
		// This layout is passed in as the frame's content. The frame is kept for SetCaption and
		// removeView.
		m_ModelessBase = new JModelessBase(context, layoutBaseAFrame, this);
	}

	public void SetCaption(String capString) {
		m_ModelessBase.SetCaption(capString);
	}

	/**
	 * 枠ごと画面から外す。外れていれば（もともと無ければ）true
	 */
	public boolean removeView() {
		ViewGroup parent = (ViewGroup) m_ModelessBase.getParent();
		if (parent != null) parent.removeView(m_ModelessBase);
		// Also returns true when the frame had no parent in the first place.
		return m_ModelessBase.getParent() == null;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Cleared after the first layout pass and never set back to true.
		m_createive_initial = false;
	}

	/**
	 * 中身のレイアウトが済んだら枠を表示してよい
	 */
	@Override
	public boolean isChildOnLayAfters() {
		return m_createive_initial == false;
	}

	/**
	 * 枠のリサイズ後、表示直前に一度呼ばれる
	 */
	@Override
	public void onLayoutAfterCall(JModelessBase outobject) {
	}
}
