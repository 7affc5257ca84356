/*
 * Outlined text view that draws the stroke itself from the TextView's Layout, then lets the normal
 * TextView drawing fill the glyphs on top. Instead of a first-line indent, it widens the left and
 * right padding once at construction to make room for the outline. The outline pass copies
 * TextView's own text placement, so wrapped and aligned lines sit exactly under the fill.
 */
package zallavan.broadsupport3.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import zallavan.andaruq.R;

public class CustomTextView extends AppCompatTextView {
    private int customStrokeColor = Color.BLACK; // 縁取りの色
    private float customStrokeWidth = 4f;        // 縁取りの太さ

    // 縁取り専用のPaint
    private final Paint strokePaint = new Paint();

    /**
     * Stores the color for the next draw; the padding keeps the size chosen in init.
     */
    public void setCustomStrokeColor(int strokeColorr) {
        this.customStrokeColor = strokeColorr;
    }

    public CustomTextView(Context context) {
        super(context);
        init(null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // With attributes present, a missing color attribute gives 0, which equals
            // Color.TRANSPARENT, so no outline and no extra padding.
            customStrokeColor = a.getColor(R.styleable.CustomTextView_customStrokeColor, 0);
            customStrokeWidth = a.getDimension(R.styleable.CustomTextView_customStrokeWidth, 4f);
            a.recycle();
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setTextAlign(Paint.Align.LEFT); // Canvas直描時の起点を合わせる

        // ★縁取り幅ぶん左右のpaddingを広げる
        if (customStrokeColor != Color.TRANSPARENT && customStrokeWidth > 0f) {
            // A 4 px width gives ceil(4.4) = 5 px added to each side, which covers the thicker
            // outline used for bold text.
            int inset = (int) Math.ceil(customStrokeWidth * 1.1f); // boldも+10%想定
            setPadding(
                    getPaddingLeft() + inset,
                    getPaddingTop(),
                    getPaddingRight() + inset,
                    getPaddingBottom()
            );
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        int originalColor = paint.getColor();
        Paint.Style originalStyle = paint.getStyle();
        float originalStrokeWidth = paint.getStrokeWidth();
        Typeface originalTypeface = paint.getTypeface();

        // Bold typefaces get a 10 percent thicker outline, matching the padding reserved in init.
        boolean isBold = (originalTypeface != null && paint.getTypeface().isBold());
        float currentStrokeWidth = isBold ? (customStrokeWidth * 1.1f) : customStrokeWidth;

        // ★1) テキスト実体(Layout)を使って縁取りを描く（自動改行/左右揃えに追従）
        if (customStrokeColor != Color.TRANSPARENT && customStrokeWidth > 0f && getLayout() != null) {
            // Skipped while getLayout() is null, as before the first layout; then only the fill is
            // drawn.
            canvas.save();

            // gravity(CENTER_VERTICALなど)をテキスト直接描画にも反映
            int availableH = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
            // With height 100 and extended paddings of 10 each, availableH is 80. Text of height
            // 40 then gets offset 20 for CENTER_VERTICAL and 40 for BOTTOM; taller text clamps to
            // 0.
            int textH = getLayout().getHeight();

            int vOffset = 0;
            int vGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            if (vGravity == Gravity.CENTER_VERTICAL) {
                vOffset = Math.max(0, (availableH - textH) / 2);
            } else if (vGravity == Gravity.BOTTOM) {
                vOffset = Math.max(0, (availableH - textH));
            }

            // The translation combines compound left padding, top padding, gravity offset and
            // scroll, so Layout.draw lands where super.onDraw will draw the fill.
            int dx = getCompoundPaddingLeft() - getScrollX();
            int dy = getExtendedPaddingTop() + vOffset - getScrollY();
            canvas.translate(dx, dy);

            // 縁取り設定へ
            paint.setColor(customStrokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(currentStrokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeMiter(10f);

            getLayout().draw(canvas);

            // Restoring removes the translation before the normal draw positions the text itself.
            canvas.restore();
        }

        // ★2) 本体を描く（TextViewの通常描画）
        paint.setColor(originalColor);
        // The outline pass changed the shared TextPaint, so its color, style and width are reset
        // before the fill is drawn.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);

        super.onDraw(canvas);

        // 後片付け
        paint.setColor(originalColor);
        paint.setStyle(originalStyle);
        paint.setStrokeWidth(originalStrokeWidth);
    }
}
