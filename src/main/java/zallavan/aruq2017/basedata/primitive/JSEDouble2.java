/*
 * Stores a rectangle as start and end corner doubles, serializes it as four doubles, and
 * classifies how another rectangle overlaps it. InJSECheck uses the start values as lower bounds
 * and the end values as upper bounds.
 */
package zallavan.aruq2017.basedata.primitive;

import zallavan.andaruq.AppData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

public class JSEDouble2 implements Serializable {
	private static final long serialVersionUID = 1L;

	public double m_StartPointX = 0;
	public double m_StartPointY = 0;
	public double m_EndPointX = 0;
	public double m_EndPointY = 0;

	/**
	 * Static counter shared by all instances and incremented on each construction.
	 */
	static int m_Debug = 0;

	public JSEDouble2() {
		m_Debug++;
	}

	/**
	 * Writes 32 bytes in the order start X, start Y, end X, end Y, which matches ReadSVTh.
	 */
	public void WriteSVTh(DataOutputStream wbu) throws Exception {
		try {
			wbu.writeDouble(m_StartPointX);
			wbu.writeDouble(m_StartPointY);
			wbu.writeDouble(m_EndPointX);
			wbu.writeDouble(m_EndPointY);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("JSEDouble2 write error ");
		}
	}

	/**
	 * A short stream leaves the fields assigned so far updated and the rest unchanged, and then
	 * the exception is thrown.
	 */
	public void ReadSVTh(DataInputStream rbu) throws Exception {
		try {
			m_StartPointX = rbu.readDouble();
			m_StartPointY = rbu.readDouble();
			m_EndPointX = rbu.readDouble();
			m_EndPointY = rbu.readDouble();

		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("JSEDouble2 read error");
		}
	}

	// Returns 1 if a corner of check lies inside this rectangle,
	// 2 if the rectangles cross without a contained corner, else 0
	public int InJSECheck(JSEDouble2 check) {
		double x11 = this.m_StartPointX;
		double y11 = this.m_StartPointY;

		double x12 = this.m_EndPointX;
		double y12 = this.m_EndPointY;

		double x21 = check.m_StartPointX;
		double y21 = check.m_StartPointY;

		double x22 = check.m_EndPointX;
		double y22 = check.m_EndPointY;

		// The four tests cover check's corners (x21,y21), (x22,y21), (x22,y22) and (x21,y22). The
		// bounds are inclusive, so a corner touching an edge counts.
		if ((x11 <= x21) && (x21 <= x12) && (y11 <= y21) && (y21 <= y12)) {
			return 1;
		}
		if ((x11 <= x22) && (x22 <= x12) && (y11 <= y21) && (y21 <= y12)) {
			return 1;
		}
		if ((x11 <= x22) && (x22 <= x12) && (y11 <= y22) && (y22 <= y12)) {
			return 1;
		}
		if ((x11 <= x21) && (x21 <= x12) && (y11 <= y22) && (y22 <= y12)) {
			return 1;
		}

		// Example: for this (0,0)-(10,10) and check (-5,2)-(15,8), no corner of check is inside,
		// and check spans the full width, so the result is 2.
		if ((y11 <= y21) && (y21 <= y12) && (y11 <= y22) && (y22 <= y12)
				&& (x21 <= x11) && (x11 <= x22) && (x21 <= x12)
				&& (x12 <= x22)) {
			return 2;
		}
		// Any other overlap with no corner of check inside.
		if ((x21 <= x12) && (x11 <= x22) && (y21 <= y12) && (y11 <= y22)) {
			return 2;
		}

		// Example: for this (0,0)-(10,10) and check (20,20)-(30,30), the overlap test fails
		// because 20 > 10, giving 0.
		return 0;

	}

}
