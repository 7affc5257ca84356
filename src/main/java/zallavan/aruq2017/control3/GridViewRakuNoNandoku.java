/*
 * Exposes GridViewRaku under a second class name through the three standard View constructors,
 * each passing straight to the parent so nothing in its behaviour changes.
 */
package zallavan.aruq2017.control3;

import android.content.Context;
import android.util.AttributeSet;

/**
 * レイアウトXMLに置くための GridViewRaku（難読化しない名前）。中身は GridViewRaku のまま。
 */
public class GridViewRakuNoNandoku extends GridViewRaku {

	public GridViewRakuNoNandoku(Context context) {
		super(context);
	}

	public GridViewRakuNoNandoku(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewRakuNoNandoku(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
