/*
 * Draws outlined text by running the normal TextView drawing twice in one onDraw. The first pass
 * is a thick white stroke, and the second is the usual fill in the saved colours on top. The
 * m_drawingFuchi flag, checked in invalidate, keeps the colour changes made during drawing from
 * scheduling another draw.
 */
package zallavan.aruq2017.base3.smallpac.cotrol5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 縁取り文字の TextView（ベクター一覧のセル用）。
 * 白い縁を先に太く描き、その上に設定どおりの文字色で描く。
 */
public class TextViewFuchiF extends AppCompatTextView {

	private static final int FUCHI_COLOR = Color.WHITE;	// 縁の色
	private static final float FUCHI_WIDTH_DP = 2f;		// 縁の太さ(dp)
	private boolean m_drawingFuchi = false;

	public TextViewFuchiF(Context context) {
		super(context);
	}

	public TextViewFuchiF(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewFuchiF(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Saved before the colour is overwritten, so the fill pass can restore the view's own
		// colours.
		ColorStateList textColors = getTextColors();
		Paint paint = getPaint();

		// 縁
		m_drawingFuchi = true;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		// The stroke straddles the glyph outline, so about half of it shows outside the fill.
		// Example: 2 dp at density 3 is 6 px.
		paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FUCHI_WIDTH_DP, getResources().getDisplayMetrics()));
		setTextColor(FUCHI_COLOR);
		super.onDraw(canvas);

		// 文字
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		setTextColor(textColors);
		m_drawingFuchi = false;
		super.onDraw(canvas);
	}

	/**
	 * 縁を描くための一時的な色替えでは描き直しを起こさない
	 */
	@Override
	public void invalidate() {
		// setTextColor requests a redraw. Both colour changes in onDraw happen while the flag is
		// set, so those requests are dropped and onDraw does not loop.
		if (m_drawingFuchi) return;
		super.invalidate();
	}
}
