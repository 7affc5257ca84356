/*
 * Adds a timestamp to JDPointZ, plus helpers for the no-position state and for list typing.
 */
package zallavan.aruq2017.basedata.primitive;

import java.util.ArrayList;

/**
 * 時刻付きの x,y,z（m_time は SYSTEMTIME のファイルタイム）
 */
public class JDPointZTime extends JDPointZ {
	private static final long serialVersionUID = 1L;
	public long m_time = 0;

	/** 位置なしの状態（x,y,z = Double.MAX_VALUE） */
	public void clearMax() {
		x = Double.MAX_VALUE;
		y = Double.MAX_VALUE;
		z = Double.MAX_VALUE;
		m_time = 0;
	}

	/** JDPointZ の配列として（同じ要素を持つ別の配列） */
	public static ArrayList<JDPointZ> ArrayOfCast(ArrayList<JDPointZTime> src) {
		// The copy constructor builds a new list that holds the same element objects, so a change
		// to a point through either list shows in both.
		return new ArrayList<JDPointZ>(src);
	}
}
