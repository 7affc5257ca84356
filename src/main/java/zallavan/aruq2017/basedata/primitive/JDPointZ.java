/*
 * Extends the 2D point with a z coordinate. It adds 3D offset, set, copy and text forms, and a
 * 24-byte binary form that puts z after x and y.
 */
package zallavan.aruq2017.basedata.primitive;

import zallavan.andaruq.AppData;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class JDPointZ extends JDPoint {
	private static final long serialVersionUID = 1L;
	public double z;

	public JDPointZ() {
		z = 0;
	}

	public JDPointZ(double xx, double yy, double zz) {
		super(xx, yy);
		z = zz;
	}

	/**
	 * The implicit JDPoint() call zeroes x and y first, and then all three values are copied.
	 */
	public JDPointZ(JDPointZ srcPoint) {
		x = srcPoint.x;
		y = srcPoint.y;
		z = srcPoint.z;
	}

	public void Offset(double addx, double addy, double addz) {
		x += addx;
		y += addy;
		z += addz;
	}

	public void SetPoint(double inx, double iny, double inz) {
		x = inx;
		y = iny;
		z = inz;
	}

	/**
	 * Overrides the parent writer, so a JDPointZ written through a JDPoint reference still writes
	 * three doubles.
	 */
	@Override
	public void WriteSVTh(DataOutputStream wbu) throws Exception {
		try {
			wbu.writeDouble(x);
			wbu.writeDouble(y);
			wbu.writeDouble(z);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("JDPointZ write error ");
		}
	}

	/**
	 * Takes a DataInputStream, so it overloads JDPoint.ReadSVTh(DataInput) rather than overriding
	 * it. Which reader runs depends on the static types at the call site.
	 */
	public void ReadSVTh(DataInputStream rbu) throws Exception {
		try {
			x = rbu.readDouble();
			y = rbu.readDouble();
			z = rbu.readDouble();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("JDPointZ read error");
		}
	}

	public void SetPoint(JDPointZ srcPoint) {
		x = srcPoint.x;
		y = srcPoint.y;
		z = srcPoint.z;
	}

	/**
	 * Example: the point (1, 2, 3) gives "1.0_2.0_3.0".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append("_");
		sb.append(z);
		return sb.toString();

	}

	/**
	 * Uses four decimals separated by commas, e.g. "1.0000,2.5000,-3.0000". String.format follows
	 * the default locale, so the decimal mark itself may be a comma.
	 */
	public String toStringD() {
		StringBuilder sb = new StringBuilder();
		sb.append(String.format("%.4f", x));
		sb.append(",");
		sb.append(String.format("%.4f", y));
		sb.append(",");
		sb.append(String.format("%.4f", z));
		return sb.toString();
	}
}
