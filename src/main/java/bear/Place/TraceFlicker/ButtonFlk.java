/*
 * A Button subclass with no behaviour of its own, so that vxSidePopPanelVision can recognise its
 * buttons. Touch highlighting and clicks are driven by the panel.
 */
package bear.Place.TraceFlicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * トレースフリックのパネル上のボタン。
 * タッチはパネル（vxSidePopPanelVision）が受け、指が乗っている間の濃淡と指を離したときのクリックはパネルが行う。
 */
public class ButtonFlk extends Button
{
	public ButtonFlk(Context context)
	{
		super(context);
	}

	public ButtonFlk(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ButtonFlk(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
}
