/*
 * Draws an outlined label by painting the text twice: first as a stroke in the outline color and
 * width, then as a normal fill on top. The outline sticks out past the left edge of the text, so
 * setText wraps stroked text in a LeadingMarginSpan that pushes only the first line right. The raw
 * text is kept so the margin can be rebuilt whenever the stroke settings or the factor change. A
 * flag lets the internal super.setText call pass straight through.
 */
package zallavan.broadsupport3.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import zallavan.andaruq.R;

public class ColorFTextView extends AppCompatTextView {

    /**
     * These defaults apply only when the view is built without attributes.
     */
    private int customStrokeColor = Color.BLACK; // 縁取り色
    private float customStrokeWidth = 4f;        // 縁取り太さ(px)
    private final Paint strokePaint = new Paint();

    // 行頭インデントを縁取り太さに応じて調整する係数
    private float leadingMarginFactor = 1.0f;

    // 二重適用防止
    private boolean applyingSpanInternally = false;

    // 再適用用に最後に渡されたテキストを保持
    private CharSequence lastRawText;

    public ColorFTextView(Context context) {
        super(context);
        init(null);
    }

    public ColorFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ColorFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // With attributes present, the color defaults to 0, which equals Color.TRANSPARENT and
            // turns the outline off unless the attribute is set.
            customStrokeColor = a.getColor(R.styleable.CustomTextView_customStrokeColor, 0);
            customStrokeWidth = a.getDimension(R.styleable.CustomTextView_customStrokeWidth, 4f);
            a.recycle();
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setTextAlign(Paint.Align.LEFT);

        setIncludeFontPadding(true);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The flag sends the internal call below straight to the superclass, so the span is not
        // rebuilt and lastRawText keeps the unspanned text.
        if (applyingSpanInternally) {
            super.setText(text, type);
            return;
        }

        // Stored before any span is added, so reapplyLeadingMargin always restarts from the
        // caller's text.
        lastRawText = text;

        CharSequence applied = text;

        // 縁取りが無効なら余計なスパンは付けない
        if (isStrokeEnabled() && text != null && text.length() > 0) {
            int inset = calcLeadingInsetPx();
            // The text is copied into a new builder, leaving the caller's object untouched. Old
            // leading margins are removed so repeated calls never stack indents.
            if (inset > 0) {
                // 既存 LeadingMarginSpan を消して、1行目だけ右へずらす（2行目以降はずらさない）
                SpannableStringBuilder ssb = (text instanceof Spannable)
                        ? new SpannableStringBuilder(text)
                        : new SpannableStringBuilder(text.toString());

                LeadingMarginSpan[] old = ssb.getSpans(0, ssb.length(), LeadingMarginSpan.class);
                for (LeadingMarginSpan s : old) ssb.removeSpan(s);

                ssb.setSpan(
                        new LeadingMarginSpan.Standard(inset, 0),
                        0, ssb.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                applied = ssb;
            }
        }

        applyingSpanInternally = true;
        try {
            super.setText(applied, type);
        } finally {
            applyingSpanInternally = false;
        }
    }

    /**
     * 「縁取り太さ」や「テキスト」を変更したあとに、位置を直したい場合に呼ぶ
     */
    public void reapplyLeadingMargin() {
        // Does nothing before any text has been set; otherwise rebuilds the span using the current
        // width and factor.
        if (lastRawText == null) return;
        setText(lastRawText, BufferType.SPANNABLE);
    }

    private boolean isStrokeEnabled() {
        // Only a color exactly equal to Color.TRANSPARENT, or a width of zero or less, disables
        // the outline. In that case setText adds no span and onDraw draws a single fill pass.
        return (customStrokeColor != Color.TRANSPARENT) && (customStrokeWidth > 0f);
    }

    /**
     * 縁取りで左が張り出すぶんだけ、1行目だけ右へずらす
     * - 縁取りが太いほどズレ量を増やす
     */
    private int calcLeadingInsetPx() {
        // Width 4 with factor 1.0 gives ceil(4) + 1 = 5 px; width 2.5 gives 3 + 1 = 4 px; factor 0
        // still gives 1 px.
        return (int) Math.ceil(customStrokeWidth * leadingMarginFactor) + 1; // +1は安全マージン
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        TextPaint paint = getPaint();

        int originalColor = getCurrentTextColor();
        ColorStateList originalColors = getTextColors();
        Paint.Style originalStyle = paint.getStyle();
        float originalStrokeWidth = paint.getStrokeWidth();

        // Bold typefaces get an outline 10 percent thicker; 4 px becomes 4.4 px.
        boolean isBold = (paint.getTypeface() != null && paint.getTypeface().isBold());
        float currentStrokeWidth = isBold ? (customStrokeWidth * 1.1f) : customStrokeWidth;

        // ===== 1) 外枠（縁取り）を描く =====
        if (isStrokeEnabled()) {
            // TextView's own onDraw sets the paint color from the current text color, so the
            // outline color has to go through setTextColor.
            setTextColor(customStrokeColor);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(currentStrokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeMiter(2f);

            paint.setSubpixelText(true);
            paint.setDither(true);

            super.onDraw(canvas);
        }

        // ===== 2) 本体（内側）を描く =====
        setTextColor(originalColors);

        // The fill pass uses the restored color list with FILL style and no stroke width, so the
        // glyph bodies cover the inner half of the outline.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);

        super.onDraw(canvas);

        // ===== 後片付け =====
        paint.setStyle(originalStyle);
        // The shared TextPaint gets back its earlier style and width, so later measuring or
        // drawing is not left in stroke mode.
        paint.setStrokeWidth(originalStrokeWidth);
        setTextColor(originalColors);
    }

    /**
     * Rebuilds the indent for the new width and redraws. A transparent color or a width of zero or
     * less makes the rebuild pass the raw text without a span.
     */
    public void setStrokeParams(int color, float width) {
        this.customStrokeColor = color;
        this.customStrokeWidth = width;
        reapplyLeadingMargin();
        invalidate();
    }

    /**
     * 縁取りに合わせたインデント量の係数
     * 1.0: (strokeWidth) 分だけ空ける
     */
    public void setLeadingMarginFactor(float factor) {
        // A factor of 2.0 with a 4 px width gives an indent of 9 px.
        this.leadingMarginFactor = factor;
        reapplyLeadingMargin();
        invalidate();
    }
}
