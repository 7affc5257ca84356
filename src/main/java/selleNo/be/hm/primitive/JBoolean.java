package selleNo.be.hm.primitive;

/**
 * boolean の参照渡し用ホルダ
 */
public class JBoolean {
	private boolean m_value;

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
