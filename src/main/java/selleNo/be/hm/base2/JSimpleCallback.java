/*
 * Small single-method callback interfaces that pass back an index, an object, a string or a
 * varargs array, plus two abstract senders that route a call to CallbackJump either at once or
 * onto the main thread. Both senders share the private RunOn helper, so the threading rule is
 * decided in one place. A request for the UI thread is posted only when the caller is on another
 * thread. Otherwise it runs inline, and CallbackJump can then finish before CallbackJumpSend
 * returns.
 */
package selleNo.be.hm.base2;

import android.os.Handler;
import android.os.Looper;

/**
 * 汎用コールバック(番号を1つ返す)
 */
public interface JSimpleCallback {
	void CallbackJump(int idx);

	/** 番号を1つ返す(メニューの選択など) */
	interface JSimpleCallback2 {
		void CallbackJump(int idx);
	}

	/** 物を1つ返す */
	interface JSimpleCallbackObject {
		void CallbackJump(Object obj);
	}

	/** 文字列を返す */
	interface JSimpleCallbackString {
		void CallbackJump(String str);
	}

	/** 可変個の物を返す */
	interface JSimpleCallbackOutCollection {
		void CallbackJump(Object... args);
	}

	/**
	 * 作る時に持たせた物(tag)と、後から送る物(data)を返す
	 * CallbackJumpSend(true, ..) は UI スレッドで、false はその場で CallbackJump を呼ぶ
	 */
	abstract class JSimpleCallbackObjectKahen {
		/**
		 * Set at construction and passed unchanged as the first argument on every send; the
		 * varargs array is kept by reference.
		 */
		public Object[] m_tag;

		public JSimpleCallbackObjectKahen(Object... tag) {
			m_tag = tag;
		}

		public abstract void CallbackJump(Object[] tag, Object[] data);

		public void CallbackJumpSend(boolean onUiThread, Object... data) {
			RunOn(onUiThread, () -> CallbackJump(m_tag, data));
		}
	}

	/** 物を送るコールバックの口 */
	interface JSimpleCallbackObjectKahenInterfaceWx {
		void CallbackJumpSend(boolean onUiThread, Object... data);
	}

	/**
	 * 送られた物を CallbackJump へ渡す
	 * CallbackJumpSend(true, ..) は UI スレッドで、false はその場で呼ぶ
	 */
	abstract class JSimpleCallbackObjectKahenWx implements JSimpleCallbackObjectKahenInterfaceWx {
		public abstract void CallbackJump(Object[] data);

		@Override
		public void CallbackJumpSend(boolean onUiThread, Object... data) {
			RunOn(onUiThread, () -> CallbackJump(data));
		}
	}

	/** onUiThread なら UI スレッドで(今が UI スレッドならその場で)、でなければその場で実行する */
	private static void RunOn(boolean onUiThread, Runnable r) {
		// Comparing loopers avoids a needless post when the caller is already on the main thread.
		// A posted runnable runs later, so its effects are not visible when the send returns.
		if (onUiThread && Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(r);
		} else {
			r.run();
		}
	}
}
