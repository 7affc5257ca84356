/*
 * Mutable int holder for output arguments; S_BIG and S_LITTLE select byte order for the static
 * stream writers here and in JDouble.
 */
package selleNo.be.hm.primitive;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * int の参照渡し用ホルダ
 */
public class JInteger {
	public static final int S_BIG = 2;
	public static final int S_LITTLE = 1;
	private int m_value;

	public JInteger() {
		m_value = 0;
	}

	public JInteger(int in) {
		m_value = in;
	}

	public void SetValue(int in) {
		m_value = in;
	}

	public int GetValue() {
		return m_value;
	}

	/**
	 * S_BIG はそのまま(ビッグエンディアン)、それ以外はバイトを反転して(リトルエンディアン)書く
	 */
	public static void WriteOfReverseIO(DataOutputStream wbu, int in, int type) throws IOException {
		if (type == S_BIG) {
			wbu.writeInt(in);
		} else {
			// Any type other than S_BIG, S_LITTLE included, reverses the four bytes so the stream
			// gets little-endian order.
			wbu.writeInt(Integer.reverseBytes(in));
		}
	}
}
