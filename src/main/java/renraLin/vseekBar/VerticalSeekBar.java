/*
 * A SeekBar that VerticalSeekBarWrapper rotates to stand vertically. It stores only the rotation
 * choice read from the seekBarRotation attribute and keeps the parent from stealing vertical drags
 * while the thumb moves. Two static helpers build a solid rectangle thumb sized in dp and a grey
 * line track.
 */
package renraLin.vseekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatSeekBar;

import zallavan.andaruq.R;

/**
 * 縦向きのシークバー（ファイル一覧の縦スクロールバー）。
 * VerticalSeekBarWrapper の中に置き、ラッパーがこのバーを 90°（または 270°）回して縦に並べる。
 * 回転の向きは属性 seekBarRotation（90 / 270、既定 90 = 上が 0）。
 */
public class VerticalSeekBar extends AppCompatSeekBar {

	public static final int ROTATION_ANGLE_CW_90 = 90;
	public static final int ROTATION_ANGLE_CW_270 = 270;

	/**
	 * Only 90 or 270 is ever stored, because other attribute values are ignored.
	 */
	private int mRotationAngle = ROTATION_ANGLE_CW_90;

	public VerticalSeekBar(Context context) {
		super(context);
		initialize(context, null, 0);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs, 0);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context, attrs, defStyleAttr);
	}

	private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
		// Fixed to left-to-right so that progress direction, and therefore which end is 0 after
		// rotation, does not flip in right-to-left locales.
		setLayoutDirection(LAYOUT_DIRECTION_LTR);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, defStyleAttr, 0);
			int rotationAngle = a.getInteger(R.styleable.VerticalSeekBar_seekBarRotation, 0);
			// An absent attribute reads as 0, which fails this check and keeps 90.
			if (rotationAngle == ROTATION_ANGLE_CW_90 || rotationAngle == ROTATION_ANGLE_CW_270) {
				mRotationAngle = rotationAngle;
			}
			// The TypedArray must be recycled after reading, otherwise the platform's pooled array
			// is not returned.
			a.recycle();
		}
	}

	public int getRotationAngle() {
		return mRotationAngle;
	}

	/**
	 * つまみをドラッグしている間は親（リスト）にタッチを取らせない
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);
		if (handled) {
			// Only consumed events change the claim, so a touch the bar ignores never blocks the
			// list.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					attemptClaimDrag(true);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					attemptClaimDrag(false);
					break;
			}
		}
		return handled;
	}

	private void attemptClaimDrag(boolean active) {
		ViewParent parent = getParent();
		// On down, the parent is told not to intercept, and up or cancel releases it. Without
		// this, a scrolling list would take over vertical drags.
		if (parent != null) parent.requestDisallowInterceptTouchEvent(active);
	}

	/**
	 * 塗りつぶした四角のつまみ（幅・高さは dp）
	 */
	public static Drawable createRectangleShape(Context context, int widthDp, int heightDp, int color) {
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setColor(color);
		// setSize gives the drawable its intrinsic size, which the SeekBar uses for the thumb.
		shape.setSize(dpToPx(context, widthDp), dpToPx(context, heightDp));
		return shape;
	}

	/**
	 * 溝の線（太さ lineWidthPx の灰色の線。回転前の横向きで描く）
	 */
	public static Drawable createShapeDrawable(int lineWidthPx) {
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.LINE);
		shape.setStroke(lineWidthPx, Color.GRAY);
		return shape;
	}

	private static int dpToPx(Context context, int dp) {
		// The pixel value is truncated toward zero. For example, 2.625 px becomes 2.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
