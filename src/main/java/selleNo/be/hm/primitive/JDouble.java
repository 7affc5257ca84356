/*
 * Mutable double holder for output arguments, plus a static writer that picks the byte order of a
 * double in a stream.
 */
package selleNo.be.hm.primitive;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * double の参照渡し用ホルダ
 */
public class JDouble {
	private double m_value;

	public JDouble() {
		m_value = 0.0;
	}

	public JDouble(double in) {
		m_value = in;
	}

	public void SetValue(double in) {
		m_value = in;
	}

	public double getValue() {
		return m_value;
	}

	/**
	 * JInteger.S_BIG はそのまま(ビッグエンディアン)、それ以外はバイトを反転して(リトルエンディアン)書く
	 */
	public static void WriteOfReverseIO(DataOutputStream wbu, double in, int type) throws IOException {
		if (type == JInteger.S_BIG) {
			wbu.writeDouble(in);
		} else {
			// DataOutputStream always writes big-endian, so reversing the eight bytes of the IEEE
			// bit pattern yields little-endian output.
			wbu.writeLong(Long.reverseBytes(Double.doubleToLongBits(in)));
		}
	}
}
