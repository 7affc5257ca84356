/*
 * A DialogInterface.OnCancelListener base that carries one object passed to its constructor, for
 * subclasses to read in onCancel.
 */
package selleNo.ChildDialog;

import android.content.DialogInterface;

/**
 * 呼び出し側の物を1つ持てる DialogInterface.OnCancelListener
 */
public abstract class OnCancelListener2 implements DialogInterface.OnCancelListener {
	public Object m_HoldObject;

	public OnCancelListener2(Object hold) {
		m_HoldObject = hold;
	}
}
