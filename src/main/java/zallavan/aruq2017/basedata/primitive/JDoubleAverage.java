/*
 * Collects double samples and stamps each one with SYSTEMTIME.GetLocalTimeF() when it is added. It
 * returns either a plain mean or an angle mean that copes with values on both sides of 0/360. Its
 * delete methods drop every sample stamped at or before a cutoff time.
 */
package zallavan.aruq2017.basedata.primitive;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

public class JDoubleAverage {
	/**
	 * Parallel to m_TimeValue: index i in both lists is the same sample, and every add and remove
	 * touches both lists.
	 */
	ArrayList<Double> m_DoubleValue = new ArrayList<Double>();
	ArrayList<Long> m_TimeValue = new ArrayList<Long>();

	public void clear() {
		m_DoubleValue.clear();
		m_TimeValue.clear();

	}

	public void SetData(double inDoubleValue) {
		long nowTime = SYSTEMTIME.GetLocalTimeF();
		m_DoubleValue.add(inDoubleValue);
		m_TimeValue.add(nowTime);
	}

	public int GetCount() {
		return m_DoubleValue.size();

	}

	/**
	 * Returns 0 when the lists are empty, so callers cannot tell an empty average from a real zero
	 * mean.
	 */
	public double GetAvarage() {
		int sz = GetCount();
		if (sz == 0)
			return 0;

		double wk = 0;
		for (int ii = 0; ii < sz; ii++) {
			wk += m_DoubleValue.get(ii);
		}
		wk = wk / sz;
		return wk;
	}

	public double GetAvarageKakudo() {
		int sz = GetCount();
		if (sz == 0)
			return 0;

		double wk = 0;

		// If any angle lies between 90 and 270, average the raw values;
		// otherwise shift 0..90 by 360 so angles around north average correctly
		int mode = 0;
		for (int ii = 0; ii < sz; ii++) {
			if ((m_DoubleValue.get(ii) <= 90) || (m_DoubleValue.get(ii) >= 270)) {
			} else {
				mode = 1;
				break;
			}
		}
		if (mode != 0) {
			for (int ii = 0; ii < sz; ii++) {
				wk += m_DoubleValue.get(ii);
			}
		} else {
			for (int ii = 0; ii < sz; ii++) {
				// The cast drops the fraction in this branch only. For example, 359.7 counts as
				// 359, and 10.9 counts as 10 + 360 = 370.
				int angle = (int) (double) m_DoubleValue.get(ii);
				if (angle >= 0 && angle <= 90) {
					angle += 360;
				}
				wk += angle;
			}

		}
		// Example: samples 350 and 10 both lie outside 90..270, so the sum is 350 + 370 = 720 and
		// the mean is 360, which is then passed to jkeisan.AutoKakudo.
		wk = wk / sz;
		wk = jkeisan.AutoKakudo(wk);

		return wk;
	}

	public int TimeDeleter(long intm) {
		int count = 0;
		int sz = GetCount();
		if (sz == 0)
			return 0;

		// Walks backwards so that each removal does not shift the indexes still to be visited.
		for (int ii = sz - 1; ii != -1; ii--) {
			if (m_TimeValue.get(ii) <= intm) {
				m_TimeValue.remove(ii);
				m_DoubleValue.remove(ii);
				count++;
			}
		}
		return count;

	}

	public int TimeDeleter2(long intimex, int inOldT) {
		int count = 0;
		int sz = GetCount();
		if (sz == 0)
			return 0;

		// inOldT is scaled by 10000. For example, 2000 gives 2000 / 1000.0 * 10000000 = 20,000,000
		// subtracted from intimex.
		long intm = intimex - (long) ((inOldT / 1000.0) * 10000000);

		for (int ii = sz - 1; ii != -1; ii--) {
			if (m_TimeValue.get(ii) <= intm) {
				m_TimeValue.remove(ii);
				m_DoubleValue.remove(ii);
				count++;
			}
		}
		return count;

	}

}
