/*
 * Callback for a dialog closing, which receives the result Bundle and whether it was cancelled.
 * Dismiss2B adds a constructor-set holder field.
 */
package selleNo.ChildDialog;

import android.os.Bundle;

/**
 * ダイアログが閉じた時のコールバック
 * pResult: JAlertDialog2 の各ダイアログが結果を入れる(JAlertDialog2.isOk で判定)
 */
public interface Dismiss2 {
	void DissmasFunction(Bundle pResult, boolean pCancel);

	/** 呼び出し側の物を1つ持てる Dismiss2 */
	abstract class Dismiss2B implements Dismiss2 {
		/**
		 * Set once by the constructor and never read here.
		 */
		public Object m_HolderObject;

		public Dismiss2B(Object holder) {
			m_HolderObject = holder;
		}
	}
}
