/*
 * An ImageView that hides itself after a delay: setInVisible schedules one shared Runnable on the
 * view's queue, which sets INVISIBLE through the parent and then calls the optional callback. A
 * newer setInVisible replaces the pending one, and setVisibility(VISIBLE) cancels it.
 */
package zallavan.aruq2017.control3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 遅延して非表示になる ImageView（読込中アイコン用）。
 * setInVisible(ミリ秒) の後に非表示にし、m_InvisibleVallBack を呼ぶ。
 * 待っている間に VISIBLE にされたら非表示は取りやめる。
 */
public class ImageViewChienInVisi extends ImageView {

	public interface InvisibleCallBack {
		void action(int visibility);
	}

	// 非表示にした後に呼ぶ（null なら呼ばない）
	public InvisibleCallBack m_InvisibleVallBack = null;

	private final Runnable m_InvisibleRun = () -> {
		// Calls the parent's setVisibility directly, which skips this class's override and its
		// cancel step; the callback then runs on the UI thread because postDelayed posts to the
		// view's handler.
		super.setVisibility(INVISIBLE);
		if (m_InvisibleVallBack != null) m_InvisibleVallBack.action(INVISIBLE);
	};

	public ImageViewChienInVisi(Context context) {
		super(context);
	}

	public ImageViewChienInVisi(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewChienInVisi(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * delayMillis 後に非表示にする（前の予約は取り消す）
	 */
	public void setInVisible(int delayMillis) {
		removeCallbacks(m_InvisibleRun);
		postDelayed(m_InvisibleRun, delayMillis);
	}

	@Override
	public void setVisibility(int visibility) {
		// 表示し直されたら予約中の非表示は取りやめる（super のコンストラクタ中は m_InvisibleRun が未設定）
		if (visibility == VISIBLE && m_InvisibleRun != null) removeCallbacks(m_InvisibleRun);
		super.setVisibility(visibility);
	}
}
