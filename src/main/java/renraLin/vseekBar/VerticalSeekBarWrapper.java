/*
 * A FrameLayout that makes its first child VerticalSeekBar appear vertical. onMeasure swaps the
 * axes so the wrapper's width follows the bar's thickness. onSizeChanged measures the bar with the
 * wrapper's height as its length, then applyViewRotation sets its layout width, rotates it about
 * the top-left corner and translates it back inside. Only the first child is handled, and only
 * when it is a VerticalSeekBar.
 */
package renraLin.vseekBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * VerticalSeekBar を縦に置くための枠。中の最初の子のバーを、枠の高さを長さにして回転させる。
 */
public class VerticalSeekBarWrapper extends FrameLayout {

	public VerticalSeekBarWrapper(Context context) {
		super(context);
	}

	public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalSeekBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		VerticalSeekBar seekBar = getChildSeekBar();
		if (seekBar != null) {
			int hPadding = getPaddingLeft() + getPaddingRight();
			int vPadding = getPaddingTop() + getPaddingBottom();
			// The length is set exactly to the padded height, and the thickness may be up to the
			// padded width, so the rotated bar fills the height.
			seekBar.measure(
					MeasureSpec.makeMeasureSpec(Math.max(0, h - vPadding), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, w - hPadding), MeasureSpec.AT_MOST));
		}
		// Rotation needs the measured size from the line above, so the order matters.
		applyViewRotation(w, h);
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * 幅が決まっていなければ、回したバーの太さを幅にする
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		VerticalSeekBar seekBar = getChildSeekBar();
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With an exact width the normal FrameLayout measure is enough, and the rotation still
		// happens in onSizeChanged.
		if (seekBar != null && widthMode != MeasureSpec.EXACTLY) {
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			int hPadding = getPaddingLeft() + getPaddingRight();
			int vPadding = getPaddingTop() + getPaddingBottom();

			// バーは横向きのまま測るので、幅と高さを入れ替えて渡す
			seekBar.measure(
					MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - vPadding), heightMode),
					MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - hPadding), widthMode));
			// After rotation, the bar's measured height is its horizontal thickness, so it becomes
			// the wrapper's width and the measured width becomes the height.
			int measuredWidth = View.resolveSizeAndState(seekBar.getMeasuredHeight() + hPadding, widthMeasureSpec, 0);
			int measuredHeight = View.resolveSizeAndState(seekBar.getMeasuredWidth() + vPadding, heightMeasureSpec, 0);
			setMeasuredDimension(measuredWidth, measuredHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	// バーの長さを枠の高さにし、左上を軸に回して枠の中へ移す
	private void applyViewRotation(int w, int h) {
		VerticalSeekBar seekBar = getChildSeekBar();
		if (seekBar == null) return;

		int hPadding = getPaddingLeft() + getPaddingRight();
		int vPadding = getPaddingTop() + getPaddingBottom();
		int seekBarMeasuredWidth = seekBar.getMeasuredWidth();
		int seekBarMeasuredHeight = seekBar.getMeasuredHeight();
		// Centres the bar across the width. For example, w = 40, no padding and thickness 20 give
		// hOffset = 10.
		float hOffset = (Math.max(0, w - hPadding) - seekBarMeasuredHeight) * 0.5f;

		ViewGroup.LayoutParams lp = seekBar.getLayoutParams();
		// Layout width is the bar's length before rotation, which becomes its visual height.
		lp.width = Math.max(0, h - vPadding);
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		seekBar.setLayoutParams(lp);

		// Rotating about the top-left corner makes the translations below simple whole-size
		// shifts.
		seekBar.setPivotX(0);
		seekBar.setPivotY(0);
		// At 270 the bar's length points up from the pivot, so it is moved down by its length. At
		// 90 its thickness points left, so it is moved right by its thickness plus the centring
		// offset.
		if (seekBar.getRotationAngle() == VerticalSeekBar.ROTATION_ANGLE_CW_270) {
			seekBar.setRotation(270);
			seekBar.setTranslationX(hOffset);
			seekBar.setTranslationY(seekBarMeasuredWidth);
		} else {
			seekBar.setRotation(90);
			seekBar.setTranslationX(seekBarMeasuredHeight + hOffset);
			seekBar.setTranslationY(0);
		}
	}

	private VerticalSeekBar getChildSeekBar() {
		View child = (getChildCount() > 0) ? getChildAt(0) : null;
		return (child instanceof VerticalSeekBar) ? (VerticalSeekBar) child : null;
	}
}
