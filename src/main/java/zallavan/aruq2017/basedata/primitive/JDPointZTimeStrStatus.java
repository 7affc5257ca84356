/*
 * A timed, named point, and a controller that keeps only the newest few of them in the order they
 * were added.
 */
package zallavan.aruq2017.basedata.primitive;

import java.util.ArrayList;

/**
 * 時刻・名前付きの x,y,z（現在位置の軌跡バッファ用）
 */
public class JDPointZTimeStrStatus extends JDPointZTime {
	private static final long serialVersionUID = 1L;
	public String m_name = "";

	public JDPointZTimeStrStatus(double xx, double yy, double zz, long time, String name) {
		SetPoint(xx, yy, zz);
		m_time = time;
		m_name = name;
	}

	/**
	 * 直近の位置を最大 SetArrayCount 個だけ持つバッファ（古いものから捨てる）
	 */
	public static class JDPointZTimeStrStatusController {
		public ArrayList<JDPointZTimeStrStatus> m_datas = new ArrayList<JDPointZTimeStrStatus>();
		int m_arrayCount = 5;

		public void SetArrayCount(int count) {
			m_arrayCount = count;
			trim();
		}

		public void clear() {
			m_datas.clear();
		}

		/** 末尾に追加し、個数を超えた分は先頭（古い方）から捨てる */
		public void AddDataAutoMoving(JDPointZTimeStrStatus pt) {
			m_datas.add(pt);
			trim();
		}

		void trim() {
			// Drops from index 0 until the size fits, so with a count of 5 a sixth point evicts
			// the oldest; a count of 0 or below empties the list. SetArrayCount applies a smaller
			// count at once.
			while (m_datas.size() > m_arrayCount && m_datas.size() > 0) {
				m_datas.remove(0);
			}
		}
	}
}
