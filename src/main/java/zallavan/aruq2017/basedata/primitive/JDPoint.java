/*
 * Holds a mutable 2D point of doubles that can be reset, shifted, printed as "x_y" and written to
 * or read from a binary stream as two doubles, x first.
 */
package zallavan.aruq2017.basedata.primitive;

import zallavan.andaruq.AppData;

import selleNo.be.hm.primitive.CPoint;

import java.io.DataInput;
import java.io.DataOutputStream;
import java.io.Serializable;

public class JDPoint implements Serializable {
	private static final long serialVersionUID = 1L;
	public double x;
	public double y;

	public JDPoint() {
		x = 0;
		y = 0;
	}

	public JDPoint(double xx, double yy) {
		x = xx;
		y = yy;
	}

	public void clear() {
		x = 0;
		y = 0;
	}

	public JDPoint(JDPoint srcPoint) {
		x = srcPoint.x;
		y = srcPoint.y;
	}

	/**
	 * Example: the point (1.5, -2.0) gives "1.5_-2.0".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(x);
		sb.append("_");
		sb.append(y);
		return sb.toString();

	}

	public void Offset(double addx, double addy) {
		x += addx;
		y += addy;
	}

	public void Offset(CPoint addPoint) {
		x += addPoint.x;
		y += addPoint.y;
	}

	public void SetPoint(double inx, double iny) {
		x = inx;
		y = iny;
	}

	/**
	 * Writes 16 bytes, x then y, which is the order ReadSVTh reads them back. Any failure is
	 * logged through AppData.SCH2, and the thrown Exception carries only a fixed message.
	 */
	public void WriteSVTh(DataOutputStream wbu) throws Exception {
		try {
			wbu.writeDouble(x);
			wbu.writeDouble(y);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("JDPoint write error ");
		}
	}

	/**
	 * If the stream ends after x is read, x keeps the new value while y keeps the old one, and
	 * then the exception is thrown.
	 */
	public void ReadSVTh(DataInput rbu) throws Exception {
		try {
			x = rbu.readDouble();
			y = rbu.readDouble();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("JDPoint read error");
		}
	}

	public double getDouble1() {
		return x;
	}

	public double getDouble2() {
		return y;
	}

}
