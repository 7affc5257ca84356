/*
 * A TextView subclass with only the three standard constructors, so it can be named from layout
 * XML.
 */
package selleNo.be.hm.base.Control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**@brief レイアウトから使う TextView(スピナーの1行: spinnertext1)
 */
public class TextViewCustum extends TextView {

	public TextViewCustum(Context context, AttributeSet attrs, int defStyleAttribute) {
		super(context, attrs, defStyleAttribute);
	}

	public TextViewCustum(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewCustum(Context context) {
		super(context);
	}
}
