package bear.Place.TraceFlicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Button whose pressed look comes only from the selected state; clicks are stored in
 * m_onclickPointa but never delivered.
 */
public class ButtonFlk2 extends Button
{
	Context m_activity = null;
	View.OnClickListener	m_onclickPointa = null;

	public ButtonFlk2(Context context)
	{
		super(context);
		m_activity = context;
	}

	public ButtonFlk2(Context context, AttributeSet attrs) 
	{
		super(context,attrs);
		m_activity = context;
	}

	public ButtonFlk2(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context,attrs,defStyle);
		m_activity = context;
	}

	// The listener is only held here; clicks are not forwarded to it
	@Override
	public void setOnClickListener(View.OnClickListener l)
	{
		m_onclickPointa = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				//押され
				setSelected(true);
			// Returns true without passing the down to the base Button, so the base press
			// handling never starts on a down.
			return true;
			case MotionEvent.ACTION_MOVE:
			break;
			case MotionEvent.ACTION_UP:
				// Clears the selected state set on ACTION_DOWN.
				setSelected(false);
			break;
		}
		return super.onTouchEvent(event);
	}
}
