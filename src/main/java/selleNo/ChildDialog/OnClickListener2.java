/*
 * A DialogInterface.OnClickListener base that carries one object passed to its constructor, for
 * subclasses to read in onClick.
 */
package selleNo.ChildDialog;

import android.content.DialogInterface;

/**
 * 呼び出し側の物を1つ持てる DialogInterface.OnClickListener
 */
public abstract class OnClickListener2 implements DialogInterface.OnClickListener {
	public Object m_HoldObject;

	public OnClickListener2(Object hold) {
		m_HoldObject = hold;
	}
}
