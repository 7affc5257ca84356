/*
 * A ProgressDialog2 whose message can be changed from any thread by posting setMessage to the
 * Handler given at construction.
 */
package selleNo.ChildDialog;

import android.content.Context;
import android.os.Handler;

/**
 * 別スレッドからメッセージを変えられる ProgressDialog2
 * メッセージの変更は作った時の Handler で行う
 */
public class dgProgressDialog2 extends ProgressDialog2 {
	private final Handler m_handler;

	public dgProgressDialog2(Context context, Handler handler) {
		super(context);
		m_handler = handler;
	}

	public void setHandlerMessage(String message) {
		// Returns at once, and the message changes later on the handler's thread.
		m_handler.post(() -> setMessage(message));
	}
}
