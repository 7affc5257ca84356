/*
 * Works as a color picker popup. After layout, it snapshots its own drawing into a bitmap and
 * reads the color of the pixel under the finger. Each move or release on a usable pixel stores
 * that color and shows it in the preview swatch. OK, or back, hands the stored color to the
 * callback and pops the view, but if nothing was picked it only cancels.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import zallavan.andaruq.R;

import selleNo.be.hm.base2.JSimpleCallback;

public class Brb3ZPopBreakColorpic extends AxViewBase3 implements View.OnClickListener{
    Activity pappPointa = null;
    Bitmap m_bitmap0 = null;
    static int m_Debug = 0;
    JSimpleCallback m_callBack = null;
    /**
     * This flag stays true until a pixel is picked, and it decides whether OK acts as cancel.
     */
    boolean m_non_click = true;
    public int m_front_color = Color.rgb(0,0,255);
    int m_returnColor = 0;
    public Brb3ZPopBreakColorpic(Context c) {
        super(c);
        // Any failure while building the view is swallowed without a report.
        try {
            pappPointa = (Activity)c;
            inflate(getContext(), R.layout.brb3_breaktime_colorpic,this);
            ((View)findViewById(R.id.br_zcommonColorpicOK)).setOnClickListener(this);
            ((View)findViewById(R.id.br_zcommonColorpicCancel)).setOnClickListener(this);
            ((View)findViewById(R.id.br_zcommonColorpicUserPaletelayout)).setVisibility(GONE);

            isClickable();
            this.setClickable(true);

        } catch (Throwable ttr) {
        }

    }
    public void SetCallBack(JSimpleCallback cb){
        m_callBack = cb;
    }
    public int BackButtonPressToOK(){
        // Back follows the same rule as the OK button.
        if( m_non_click){
            OnCancel();
        }else {
            OnOK();
        }
        return 2;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b){
        super.onLayout(changed, l, t, r, b);
        LayoutAutoResizeing();
    }
    //共通LayoutResizeingの後処理
    protected void OnLayoutInitialAfter(){
        View v= ((View)findViewById(R.id.br_zcommonColorpicSelcol));
        // The swatch starts at m_front_color, which is blue unless it is set before layout.
        v.setBackgroundColor(m_front_color );
        //////////////
        //bitmapの取得を行う

        new Handler().post(new Runnable() {
            @Override
            public void run() {

                try {
                    final Brb3ZPopBreakColorpic b = Brb3ZPopBreakColorpic.this;
                    // The snapshot is taken in a posted task, so it runs after the current layout
                    // work rather than inside it.
                    b.setDrawingCacheEnabled(true);
                    m_bitmap0 = Bitmap.createBitmap(b.getDrawingCache());
                    b.setDrawingCacheEnabled(false);

                }catch (Throwable trr){
                }
            }});

    }
    public void onClick(View v){
        int id = v.getId();
        if( R.id.br_zcommonColorpicOK == id ){
            if( m_non_click){
                OnCancel();
            }else {
                OnOK();
            }
        }else if( R.id.br_zcommonColorpicCancel == id ){
            OnCancel();
        }
    }
    public boolean onTouchEvent(MotionEvent evv){
        float bx = evv.getX();
        float by = evv.getY();
        // Until the snapshot exists, touches are consumed and ignored.
        if( m_bitmap0 == null)return true;
        //隣接画素も読むため、端や範囲外の座標では処理しない
        if( (int)bx < 1 || (int)by < 1
                || (int)bx + 1 >= m_bitmap0.getWidth() || (int)by + 1 >= m_bitmap0.getHeight())return true;
        // With a 300-pixel-wide bitmap, only x values 1 to 298 reach this point.
        String jj = String.format("%08x",m_bitmap0.getPixel((int)bx,(int)by));
        int currentPixel = m_bitmap0.getPixel((int)bx,(int)by);

        int currentPixelx = m_bitmap0.getPixel((int)(bx + 1 ),(int)by );
        int currentPixelx2 = m_bitmap0.getPixel((int)(bx - 1 ),(int)by );

        int currentPixelx3 = m_bitmap0.getPixel((int)bx,(int)(by + 1) );
        int currentPixelx4 = m_bitmap0.getPixel((int)bx,(int)(by - 1) );

        int ii0 = Color.rgb(255,255,254);

        // A fully transparent pixel (all zero) is not selectable.
        if( jj.compareTo("00000000") == 0)return true;
        // Pixels equal to rgb(255,255,254) are skipped and only counted in m_Debug.
        if(ii0 == currentPixel ){
            m_Debug++;
            return true;
        }
        //touch処理する
        switch (evv.getAction()) {
            // Both dragging and lifting select the pixel under the finger, while a press alone
            // changes nothing.
            case MotionEvent.ACTION_MOVE:

                m_non_click = false;
                m_returnColor = currentPixel;
                View vv= ((View)findViewById(R.id.br_zcommonColorpicSelcol));
                vv.setBackgroundColor(currentPixel);
                break;

            case MotionEvent.ACTION_UP:

                m_non_click = false;
                m_returnColor = currentPixel;
                vv= ((View)findViewById(R.id.br_zcommonColorpicSelcol));
                vv.setBackgroundColor(currentPixel);
                break;
            default:
                break;
        }
        return true;
    }

    public void OnCancel() {
        m_parentKanriClass2.popView();
    }
    public void OnOK(){
        // The view is popped first, and then the callback receives m_returnColor.
        m_parentKanriClass2.popView();
        if( m_callBack != null ) {
            m_callBack.CallbackJump(m_returnColor);
        }
    }
}
