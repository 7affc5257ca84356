/*
 * Draws a filled mask over the whole view with a rounded-corner window cut out of it, and outlines
 * that window with a frame. init sets margins, radius, colors and frame width from density-scaled
 * defaults, lets XML attributes override them, and builds the two paints. onDraw recomputes the
 * window from the current size and margins on every pass. setPreviewMarginPx changes the margins
 * at runtime and triggers a redraw. Exceptions in each method are caught and passed to
 * AppData.SCH2 instead of being thrown.
 */
package zallavan.broadsupport3.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

public class RoundedPreviewMaskView extends View
{
    
    private Paint m_bgPaint;
    private Paint m_framePaint;
    private Path m_path;
    private RectF m_previewRect;
    private float m_radius;
    private float m_marginLeft;
    private float m_marginRight;
    private float m_marginTop;
    private float m_marginBottom;
    
    public RoundedPreviewMaskView(Context context)
    {
        super(context);
        init(context, null);
    }
    
    public RoundedPreviewMaskView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }
    
    public RoundedPreviewMaskView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs){
		try{
	        setWillNotDraw(false);
	        // Forces software rendering for this view.
	        setLayerType(LAYER_TYPE_SOFTWARE, null);
	
	        int maskColor = Color.rgb(247, 247, 247);
	        int frameColor = Color.rgb(180, 180, 180);
	        float frameWidth = dp(2f);
	
	        m_radius = dp(16f);
	        m_marginLeft = dp(25f);
	        m_marginRight = dp(25f);
	        m_marginTop = dp(8f);
	        m_marginBottom = dp(10f);
	
	        // Each attribute falls back to the dp default set above, so the XML only needs to give
	        // the values it changes.
	        if (attrs != null)
	        {
	            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedPreviewMaskView);
	            m_marginLeft = ta.getDimension(R.styleable.RoundedPreviewMaskView_previewMarginLeft, m_marginLeft);
	            m_marginRight = ta.getDimension(R.styleable.RoundedPreviewMaskView_previewMarginRight, m_marginRight);
	            m_marginTop = ta.getDimension(R.styleable.RoundedPreviewMaskView_previewMarginTop, m_marginTop);
	            m_marginBottom = ta.getDimension(R.styleable.RoundedPreviewMaskView_previewMarginBottom, m_marginBottom);
	            m_radius = ta.getDimension(R.styleable.RoundedPreviewMaskView_previewCornerRadius, m_radius);
	            maskColor = ta.getColor(R.styleable.RoundedPreviewMaskView_previewMaskColor, maskColor);
	            frameColor = ta.getColor(R.styleable.RoundedPreviewMaskView_previewFrameColor, frameColor);
	            frameWidth = ta.getDimension(R.styleable.RoundedPreviewMaskView_previewFrameWidth, frameWidth);
	            // The TypedArray must be recycled once all values are read.
	            ta.recycle();
	        }
	
	        m_bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        m_bgPaint.setStyle(Paint.Style.FILL);
	        m_bgPaint.setColor(maskColor);
	
	        m_framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        m_framePaint.setStyle(Paint.Style.STROKE);
	        m_framePaint.setStrokeWidth(frameWidth);
	        m_framePaint.setColor(frameColor);
	
	        m_path = new Path();
	        m_previewRect = new RectF();
        }catch(Throwable e ){
			AppData.SCH2( e.toString() );
		}
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
		try{
	        super.onDraw(canvas);
	
	        int w = getWidth();
	        int h = getHeight();
	
	        // The window is inset from each edge by its margin. For example, with a width of 400
	        // px and left and right margins of 50 px, it spans 50 to 350 px. Nothing checks that
	        // the margins fit inside the view.
	        m_previewRect.set(
	                m_marginLeft,
	                m_marginTop,
	                w - m_marginRight,
	                h - m_marginBottom
	                );
	
	        // 全面から角丸の窓をくり抜いたマスク
	        m_path.reset();
	        // The outer rectangle is added clockwise and the window counter-clockwise. With
	        // EVEN_ODD fill, points inside both shapes are left unfilled, so the window stays
	        // transparent and only the surrounding area gets the mask color.
	        m_path.addRect(0, 0, w, h, Path.Direction.CW);
	        m_path.addRoundRect(m_previewRect, m_radius, m_radius, Path.Direction.CCW);
	        m_path.setFillType(Path.FillType.EVEN_ODD);
	
	        canvas.drawPath(m_path, m_bgPaint);
	
	        // The stroke is centered on the window's edge, so half the frame width falls over the
	        // mask and half falls inside the window.
	        canvas.drawRoundRect(m_previewRect, m_radius, m_radius, m_framePaint);
        }catch(Throwable e ){
			AppData.SCH2( e.toString() );
		}
    }
    
    /**
     * Converts dp to pixels using the display density. At a density of 2.0, the 16 dp corner
     * radius becomes 32 px.
     */
    private float dp(float value)
    {
        return value * getResources().getDisplayMetrics().density;
    }
    
    /**
     * The values are raw pixels and are not scaled by dp(). The argument order is left, top,
     * right, bottom, which differs from the order of the fields. invalidate makes onDraw rebuild
     * the window with the new margins.
     */
    public void setPreviewMarginPx(float left, float top, float right, float bottom)
    {
		try{
	        m_marginLeft = left;
	        m_marginTop = top;
	        m_marginRight = right;
	        m_marginBottom = bottom;
	        invalidate();
        }catch(Throwable e ){
			AppData.SCH2( e.toString() );
		}
    }
    
}
