/*
 * Exposes GridViewRakuHA under a second class name through the three standard View constructors,
 * each passing straight to the parent so nothing in its behaviour changes.
 */
package zallavan.aruq2017.control3;

import android.content.Context;
import android.util.AttributeSet;

/**
 * レイアウトXMLに置くための GridViewRakuHA（難読化しない名前）。中身は GridViewRakuHA のまま。
 */
public class GridViewRakuHANoNandoku extends GridViewRakuHA {

	public GridViewRakuHANoNandoku(Context context) {
		super(context);
	}

	public GridViewRakuHANoNandoku(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewRakuHANoNandoku(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
