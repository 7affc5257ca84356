/*
 * A float point that serialises as exactly 12 bytes, x then y then z, and ReadSVTh reads it back
 * in that same order.
 */
package zallavan.aruq2017.basedata.primitive;

import zallavan.andaruq.AppData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

/**
 * float の x,y,z
 */
public class FPointXYZ implements Serializable {
	private static final long serialVersionUID = 1L;
	public float x;
	public float y;
	public float z;

	public FPointXYZ() {
		x = 0;
		y = 0;
		z = 0;
	}

	public FPointXYZ(float xx, float yy, float zz) {
		x = xx;
		y = yy;
		z = zz;
	}

	/**
	 * x, y, z を float で 12バイト
	 */
	public void WriteSVTh(DataOutputStream wbu) throws Exception {
		try {
			wbu.writeFloat(x);
			wbu.writeFloat(y);
			wbu.writeFloat(z);
		} catch (Throwable e) {
			// Any stream failure is logged and rethrown as a plain Exception, so callers see only
			// the fixed message.
			AppData.SCH2(e.toString());
			throw new Exception("FPointXYZ write error ");
		}
	}

	public void ReadSVTh(DataInputStream rbu) throws Exception {
		try {
			x = rbu.readFloat();
			y = rbu.readFloat();
			z = rbu.readFloat();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("FPointXYZ read error");
		}
	}
}
