/*
 * Adds a name string to the JDPointZ coordinates and has no behaviour of its own.
 */
package zallavan.aruq2017.basedata.primitive;

/**
 * 名前付きの x,y,z
 */
public class JDPointZString extends JDPointZ {
	private static final long serialVersionUID = 1L;
	public String m_name = "";
}
