/*
 * Pairs a byte array with the count of its bytes that are meaningful.
 */
package zallavan.aruq2017.basedata.primitive;

public class JBytecnt {
	public byte[] m_contents;
	public int m_size;

	public JBytecnt(byte[] src, int size) {
		m_contents = src;
		m_size = size;
	}

}
