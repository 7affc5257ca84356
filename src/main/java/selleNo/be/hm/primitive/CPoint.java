/*
 * Mutable point with long x and y for screen or client positions; the copy constructor takes both
 * values from another point.
 */
package selleNo.be.hm.primitive;

/**
 * 整数座標の点(画面・クライアント座標)
 */
public class CPoint {
	public long x;
	public long y;

	public CPoint() {
		x = 0;
		y = 0;
	}

	public CPoint(long in_x, long in_y) {
		x = in_x;
		y = in_y;
	}

	public CPoint(CPoint in) {
		x = in.x;
		y = in.y;
	}
}
