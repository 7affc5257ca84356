package selleNo.be.hm.primitive;

/**
 * short の参照渡し用ホルダ
 */
public class JShort {
	private short m_value;

	public JShort() {
		m_value = 0;
	}

	public JShort(short in) {
		m_value = in;
	}

	public void SetValue(short in) {
		m_value = in;
	}

	public short GetValue() {
		return m_value;
	}
}
