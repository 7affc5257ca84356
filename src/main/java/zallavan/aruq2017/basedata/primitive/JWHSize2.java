/*
 * A plain width and height pair; both start at 0.
 */
package zallavan.aruq2017.basedata.primitive;

/**
 * 幅・高さ（ピクセル）
 */
public class JWHSize2 {
	public int m_width = 0;
	public int m_height = 0;
}
