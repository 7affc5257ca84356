/*
 * Holds an int in a volatile field for get and set across threads, plus a static helper that
 * writes an int in a chosen byte order.
 */
package zallavan.aruq2017.basedata.primitive;

import java.io.DataOutputStream;
import java.io.IOException;

public class VolatileInteger {
	private volatile int m_value;
	public static final int S_BIG = 2;
	public static final int S_LITTLE = 1;

	public VolatileInteger() {
		m_value = 0;

	}

	public VolatileInteger(int datazxxx) {
		m_value = datazxxx;
	}

	public void SetValue(int posx) {
		m_value = posx;
	}

	public int GetValue() {
		return m_value;
	}

	/**
	 * writeInt is big-endian, so S_BIG writes the value unchanged. Any other type, not just
	 * S_LITTLE, writes the reversed bytes, e.g. 0x01020304 goes out as 04 03 02 01.
	 */
	public static void WriteOfReverseIO(DataOutputStream wbu, int in, int type)
			throws IOException {
		if (type == S_BIG) {
			wbu.writeInt(in);
		} else {
			wbu.writeInt(Integer.reverseBytes(in));
		}
	}
}
