/*
 * Mutable long holder used as an output argument, starting at 0.
 */
package selleNo.be.hm.primitive;

/**
 * long の参照渡し用ホルダ
 */
public class JLong {
	private long m_value;

	public JLong() {
		m_value = 0;
	}

	public void SetValue(long in) {
		m_value = in;
	}

	public long GetValue() {
		return m_value;
	}
}
