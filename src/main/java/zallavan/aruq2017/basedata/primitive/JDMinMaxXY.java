/*
 * An axis-aligned range holder that callers such as AllZukeiMinmaxSH widen point by point.
 */
package zallavan.aruq2017.basedata.primitive;

/**
 * x,y の最小・最大の範囲
 * 初期値は空の範囲（最小 = Double.MAX_VALUE、最大 = -Double.MAX_VALUE）で、点を入れると広がる
 */
public class JDMinMaxXY {
	public double m_minx = Double.MAX_VALUE;
	public double m_miny = Double.MAX_VALUE;
	public double m_maxx = -Double.MAX_VALUE;
	public double m_maxy = -Double.MAX_VALUE;

	/** どれかの値が無限大 */
	public boolean IsInfinite() {
		// Double.MAX_VALUE is finite, so a fresh range that is still empty returns false here.
		return Double.isInfinite(m_minx) || Double.isInfinite(m_miny)
				|| Double.isInfinite(m_maxx) || Double.isInfinite(m_maxy);
	}

	/**
	 * x,y,z の最小・最大の範囲
	 */
	public static class JDMinMaxXYZ extends JDMinMaxXY {
		public double m_minz = Double.MAX_VALUE;
		public double m_maxz = -Double.MAX_VALUE;
	}
}
