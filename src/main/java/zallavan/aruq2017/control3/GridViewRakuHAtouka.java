/*
 * Subclasses GridViewRakuHA and sets a transparent background in every constructor after the
 * parent constructor has run, so it replaces any background that the parent or the layout
 * attributes applied.
 */
package zallavan.aruq2017.control3;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 背景を透過にした GridViewRakuHA（下の画面が透けて見える）。行データは GridViewRakuHA.GridOnelineField。
 */
public class GridViewRakuHAtouka extends GridViewRakuHA {

	public GridViewRakuHAtouka(Context context) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
	}

	public GridViewRakuHAtouka(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.TRANSPARENT);
	}

	public GridViewRakuHAtouka(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBackgroundColor(Color.TRANSPARENT);
	}
}
