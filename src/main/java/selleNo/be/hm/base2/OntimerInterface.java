/*
 * Runs numbered repeating timers on the main looper; each one re-posts itself after calling the
 * shared OnTimer listener, until the listener returns false or the id is killed. The map from id
 * to runnable is the single source of truth. Each run first checks that it is still the registered
 * runnable for its id. A timer that is replaced or killed from inside OnTimer therefore neither
 * fires again nor removes its successor.
 */
package selleNo.be.hm.base2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * 番号付きの繰り返しタイマ(UI スレッドで OnTimer を呼ぶ)
 * OnTimer が false を返すとその番号のタイマは止まる
 */
public class OntimerInterface {

	public interface OntimerInterfaceOnTimer {
		/** @return true:動作(続ける) false:動作せず(止める) */
		boolean OnTimer(int id);
	}

	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private final HashMap<Integer, Runnable> m_timers = new HashMap<Integer, Runnable>();
	private OntimerInterfaceOnTimer m_event = null;

	public void SetTimerEvent(OntimerInterfaceOnTimer event) {
		m_event = event;
	}

	/** id のタイマを ms ごとに動かす(同じ id は置き換え) */
	public void SetTimer(int id, int ms) {
		// Cancelling first keeps at most one runnable per id.
		KillTimer(id);
		Runnable r = new Runnable() {
			@Override
			public void run() {
				if (m_timers.get(id) != this) return;
				// With no listener set, the timer fires once and then stops.
				boolean goOn = (m_event != null) && m_event.OnTimer(id);
				if (goOn && m_timers.get(id) == this) {
					m_handler.postDelayed(this, ms);
				} else if (m_timers.get(id) == this) {
					m_timers.remove(id);
				}
			}
		};
		m_timers.put(id, r);
		m_handler.postDelayed(r, ms);
	}

	public void KillTimer(int id) {
		Runnable r = m_timers.remove(id);
		if (r != null) m_handler.removeCallbacks(r);
	}

	/** すべてのタイマを止める */
	public void clear() {
		for (Runnable r : m_timers.values()) {
			m_handler.removeCallbacks(r);
		}
		m_timers.clear();
	}
}
