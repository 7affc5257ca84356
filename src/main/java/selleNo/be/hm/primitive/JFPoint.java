/*
 * Mutable point with float x and y, starting at the origin.
 */
package selleNo.be.hm.primitive;

/**
 * float 座標の点(画面のスクロール量など)
 */
public class JFPoint {
	public float x;
	public float y;

	public JFPoint() {
		x = 0.0f;
		y = 0.0f;
	}

	public JFPoint(float in_x, float in_y) {
		x = in_x;
		y = in_y;
	}
}
