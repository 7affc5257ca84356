/*
 * Integer rectangle with half-open bounds. PtInRect includes left and top but excludes right and
 * bottom, so (0,0,10,10) contains (9,9) but not (10,0), and Width and Height equal the counts of
 * contained columns and rows.
 */
package selleNo.be.hm.primitive;

/**
 * 整数の矩形(MFC CRect 相当)。right,bottom は範囲に含まない
 */
public class CRect {
	public int left;
	public int top;
	public int right;
	public int bottom;

	public CRect() {
		SetRect(0, 0, 0, 0);
	}

	public CRect(CRect in) {
		SetRect(in.left, in.top, in.right, in.bottom);
	}

	public void SetRect(int l, int t, int r, int b) {
		left = l;
		top = t;
		right = r;
		bottom = b;
	}

	public int Width() {
		return right - left;
	}

	public int Height() {
		return bottom - top;
	}

	/** 左右に dx、上下に dy 広げる(負で縮める) */
	public void InflateRect(int dx, int dy) {
		left -= dx;
		right += dx;
		top -= dy;
		bottom += dy;
	}

	public void OffsetRect(int dx, int dy) {
		left += dx;
		right += dx;
		top += dy;
		bottom += dy;
	}

	public boolean PtInRect(long x, long y) {
		return left <= x && x < right && top <= y && y < bottom;
	}

	public boolean PtInRect(CPoint pt) {
		return PtInRect(pt.x, pt.y);
	}
}
