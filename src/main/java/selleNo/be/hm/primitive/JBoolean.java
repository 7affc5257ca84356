/*
 * Mutable boolean holder passed by reference; the volatile field makes a value set on one thread
 * visible on another.
 */
package selleNo.be.hm.primitive;

/**
 * boolean の参照渡し用ホルダ
 * 中止フラグとしてスレッド間で使われるので volatile
 */
public class JBoolean {
	private volatile boolean m_value;

	public JBoolean() {
		m_value = false;
	}

	public JBoolean(boolean in) {
		m_value = in;
	}

	public void SetValue(boolean in) {
		m_value = in;
	}

	public boolean GetValue() {
		return m_value;
	}
}
