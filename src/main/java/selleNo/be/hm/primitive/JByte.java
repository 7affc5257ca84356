/*
 * Mutable byte holder used as an output argument, starting at 0.
 */
package selleNo.be.hm.primitive;

/**
 * byte の参照渡し用ホルダ
 */
public class JByte {
	private byte m_value;

	public JByte() {
		m_value = 0;
	}

	public void SetValue(byte in) {
		m_value = in;
	}

	public byte GetValue() {
		return m_value;
	}
}
