/*
 * Computes a view's offset relative to an ancestor by summing getX or getY up the parent chain.
 * Because getX and getY include translation, the results match what is drawn.
 */
package bear.Place.TraceFlicker;

import android.view.View;
import android.view.ViewParent;

/**
 * ビューの位置計算
 */
public class ControlBase
{
	/**
	 * base から見た child の左端の位置（ピクセル）。child は base の中にあること。
	 */
	public static float GetControlXpixcel(View base, View child)
	{
		float pos = 0;
		View vv = child;
		// Stops at base, or at the first parent that is not a View. If child is not inside base,
		// the sum runs to the root instead.
		while (vv != null && vv != base)
		{
			pos += vv.getX();
			ViewParent pp = vv.getParent();
			vv = (pp instanceof View) ? (View) pp : null;
		}
		return pos;
	}

	/**
	 * base から見た child の上端の位置（ピクセル）。child は base の中にあること。
	 */
	public static float GetControlYpixcel(View base, View child)
	{
		float pos = 0;
		View vv = child;
		while (vv != null && vv != base)
		{
			pos += vv.getY();
			ViewParent pp = vv.getParent();
			vv = (pp instanceof View) ? (View) pp : null;
		}
		return pos;
	}
}
