/*
 * Vertical ScrollView that, once SetIMMofClickonHide has been called, hides the soft keyboard and
 * drops focus from a focused EditText at the start of every touch. It then lets ScrollView handle
 * the touch as usual. The context saved by each constructor supplies the InputMethodManager, and
 * the scroll overrides only delegate to ScrollView.
 */
package selleNo.be.hm.base.Control;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

/**@brief 縦方向のスクロールビュー<br>
 * タッチ時にソフトキーボードを閉じ、EditTextのフォーカスを外すことができる
 */
public class vcScrollView2 extends ScrollView {
	/**
	 * Kept so onTouchEvent can look up the input method service.
	 */
	private Context pappPointa;

	
	public	vcScrollView2(Context context, AttributeSet attrs, int defStyleAttribute)
	{
		super(context, attrs, defStyleAttribute);
		pappPointa = context;
	}
	
	public vcScrollView2(Context context, AttributeSet attrs) {
		super(context,attrs);
		pappPointa = context;
	}
	public vcScrollView2(Context context) {
		super(context);
		pappPointa = context;
	}

	// タッチ時にキーボードを閉じるかどうか
	boolean	m_SetIMMofClickonHide	=	false;

	// キーボード関係の抑止フラグ
	boolean	m_noLook	=	false;
	//================
	public void SetIMMofClickonHide()
	{
		// Nothing in this class sets the flag back to false, so the behavior stays on for the
		// view's lifetime.
		m_SetIMMofClickonHide	=	true;
	}

	//================
	public void SetLookenableIMM()
	{
		m_noLook	=	false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);

	}
	/**
	 * Static, so the count is shared by all instances; it grows by one per keyboard hide.
	 */
	static int	m_Debug	=	0;

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// Only ACTION_DOWN is handled, so the keyboard is hidden once per gesture rather than on
		// every move event.
		if( ev.getAction() == MotionEvent.ACTION_DOWN )
		{
			if(m_SetIMMofClickonHide)
			{
				InputMethodManager imm = (InputMethodManager)pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);
				// キーボード消す
				imm.hideSoftInputFromWindow(getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

				// フォーカス消す
				View	focusview	=	this.findFocus();
				if( focusview!=null )
				{
					// Only an EditText loses focus; other focused views keep it.
					if( EditText.class.isInstance(focusview) )
					{
						focusview.clearFocus();
					}
				}
				m_Debug++;
			}
		}
		// The touch is always passed on to ScrollView, so scrolling still works after the keyboard
		// is hidden.
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean	fullScroll(int	direction)
	{
		boolean	ret	=	super.fullScroll(direction);
		return	ret;
	}
	
	//=====================
	@Override
	public boolean	arrowScroll(int	direction)
	{
		boolean	ret	=	super.arrowScroll(direction);
		return	ret;
	}

	@Override
	public void computeScroll()
	{
		super.computeScroll();
		this.getFocusedChild();
	}

	/**
	 * @see android.widget.ScrollView#fling(int)
	 */
	@Override
	public void fling(int velocityY) {
		super.fling(velocityY);
	}
}
