/*
 * Keeps a boolean in a volatile field so that a value set by one thread is seen by reads in other
 * threads; m_Debug counts constructions.
 */
package zallavan.aruq2017.basedata.primitive;

public class VolatileBoolean {
	static int m_Debug = 0;
	private volatile boolean m_value;

	public VolatileBoolean() {
		m_Debug++;

	}

	public VolatileBoolean(boolean datazxxx) {
		m_Debug++;
		m_value = datazxxx;
	}

	public void SetValue(boolean posx) {
		m_value = posx;
	}

	public boolean GetValue() {
		return m_value;
	}

}
