/*
 * Mutable point with double x and y, starting at the origin.
 */
package selleNo.be.hm.primitive;

/**
 * 実数座標の点
 */
public class DPOINT {
	public double x;
	public double y;

	public DPOINT() {
		x = 0.0;
		y = 0.0;
	}
}
