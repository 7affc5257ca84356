/*
 * A plain one-dimensional range whose bounds both start at 0, not as an empty range.
 */
package zallavan.aruq2017.basedata.primitive;

/**
 * 最小・最大（1次元）
 */
public class JDMinMax {
	public double m_min = 0;
	public double m_max = 0;
}
