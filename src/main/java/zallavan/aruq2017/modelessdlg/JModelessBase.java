/*
 * Wraps a child view in a floating panel inside a RelativeLayout: a blue title bar on top and the
 * child below, or a "Dummy" text when no child is given. Dragging the title bar moves the panel by
 * changing its left and top margins, clamped to the parent's bounds, and each new position is
 * stored in a static map keyed by the child's class, so the next panel holding that class opens
 * there again. On its first layout the panel hides itself and, when the child implements
 * InterfaceisChildOnLayAfters, polls every 50 ms through the shared handler until the child
 * reports ready. It then rescales fonts and sizes, lets the child finish, sets the caption and
 * shows the panel.
 */
package zallavan.aruq2017.modelessdlg;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JDouble;
import selleNo.environment.JTerminalEnviron;

import java.util.HashMap;

public class JModelessBase extends LinearLayout
{
        /**
         * The context is cast to Activity in the constructor, so the panel must be built with an
         * Activity.
         */
        Activity pappPointa = null;
        String m_ChiledWindowName = "";


        /**
         * Touch point inside the title bar at ACTION_DOWN; moves subtract it so the bar keeps its
         * grab offset.
         */
        int touchHoldX = 0;
        int touchHoldY = 0;

        /**
         * Row holding the child; its first child supplies the key for stored positions.
         */
        LinearLayout                    m_PL2 = null;
        InterfaceisChildOnLayAfters     m_ChildWindowLayAfterCallback = null;
        /**
         * True until the first onLayout, which starts the show sequence once.
         */
        boolean                         m_createive_initial = true;
        /**
         * Last dragged position per child class, shared by every panel in the process.
         */
        static private HashMap<String, CPoint> m_classNameHas_movingPosition = new HashMap<>();

        static Handler                  m_handler = new Handler();
    JSimpleCallback     m_onlayAfterCallback = null;
    public void             SetLayAf(JSimpleCallback    mcallback)
    {
        m_onlayAfterCallback = mcallback;
    }
    /**
     * For children that need to finish their own layout first: isChildOnLayAfters is polled until
     * true, then onLayoutAfterCall runs once before the panel is shown.
     */
    interface InterfaceisChildOnLayAfters
    {
        boolean isChildOnLayAfters();
        void    onLayoutAfterCall(JModelessBase outobject);
    }

    public JModelessBase(Context context, RelativeLayout layoutBaseAFrame, ViewGroup childmodelessWindow) {
        super(context);


        // A context that is not an Activity throws ClassCastException here.
        pappPointa = (Activity) context;
            setOrientation(LinearLayout.VERTICAL);
            setBackgroundColor(Color.TRANSPARENT);

        //this-のサイズを決める
        layoutBaseAFrame.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //タイトルを付ける
            LinearLayout layoutTitle = new LinearLayout(context);
            layoutTitle.setBackgroundColor(Color.BLUE);//フレームの色
            TextView tView = new TextView(context);
            tView.setTextSize(25f);
            tView.setTextColor(Color.WHITE); //文字色
            // The deferred show step finds the title text by this ID 99 to set the caption.
            tView.setId(99);
            layoutTitle.addView(tView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutTitle.setGravity(Gravity.CENTER);

            LinearLayout layoutPC = new LinearLayout(context);
            m_PL2 = layoutPC;//インナーパラメタでつかう

            if(childmodelessWindow == null)
            {
                //子ウィンドウが無い時はダミー表示
                TextView tView2 = new TextView(context);
                tView2.setId(100);
                tView2.setTextSize(75f);
                tView2.setText("Dummy");
                layoutPC.addView(tView2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            else
            {
                m_ChiledWindowName = childmodelessWindow.getClass().getName();

                layoutPC.addView(childmodelessWindow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                try {
                    // A child that does not implement the interface throws ClassCastException
                    // here, which leaves the callback null.
                    m_ChildWindowLayAfterCallback = (InterfaceisChildOnLayAfters) (Object) childmodelessWindow;
                }catch (Throwable me){m_ChildWindowLayAfterCallback=null;}
            }
            // Title bar first and content row second, stacked vertically.
            addView(layoutTitle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(layoutPC, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The panel was added to the RelativeLayout above, so its layout params are
            // RelativeLayout.LayoutParams; this cast relies on that order.
            RelativeLayout.LayoutParams layoutParamsXY = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParamsXY.leftMargin = 0;
            setLayoutParams(layoutParamsXY);


            // A clickable view consumes touches, so they do not fall through to views under the
            // panel.
            this.setClickable(true);

            // タイトルバーのドラッグでウィンドウを移動する
            layoutTitle.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Event coordinates are relative to the title bar.
                    int cY = (int) event.getY();
                    int cX = (int) event.getX();
                    // ACTION_DOWNは第１指が画面に触れたことを意味します

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchHoldX = cX;
                            touchHoldY = cY;
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // The point from jbase.ClientToScreen minus the grab offset becomes
                            // the new top-left; a null result skips the move.
                            Point convCp2 = jbase.ClientToScreen(v, JModelessBase.this, new Point(cX, cY));//スクリーン座標を指定する・・・
                            if (convCp2 != null)
                            {
                                int sX = convCp2.x;
                                int sY = convCp2.y;
                                sX -= touchHoldX;
                                sY -= touchHoldY;

                                RelativeLayout.LayoutParams layoutParamsXY = (RelativeLayout.LayoutParams) getLayoutParams();
                                // Negatives go to 0 and the far edge to parent size minus panel
                                // size; for example, with a parent 1080 wide and a panel 400 wide,
                                // sX 900 becomes 680.
                                if (sX < 0) sX = 0;
                                if (sY < 0) sY = 0;
                                View fdescendant = JModelessBase.this;
                                {
                                    ViewGroup fdescendantParent = (ViewGroup) fdescendant.getParent();
                                    int cparentWidth = fdescendantParent.getWidth();
                                    int cDescentWidth = fdescendant.getWidth();
                                    int cParentHeight = fdescendantParent.getHeight();
                                    int cDescentHeight = fdescendant.getHeight();

                                    //移動範囲制限
                                    int leftmax = cparentWidth - cDescentWidth;
                                    int bottommax = cParentHeight - cDescentHeight;

                                    if (sX > leftmax) sX = leftmax;
                                    if (sY > bottommax) sY = bottommax;
                                }
                                layoutParamsXY.leftMargin = sX;
                                layoutParamsXY.topMargin = sY;
                                JModelessBase.this.setLayoutParams(layoutParamsXY);
                                // Stores the clamped position for the next panel holding this
                                // child class.
                                SetLayoutMoving(sX, sY);
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                            jbase.ClientToScreen(v, JModelessBase.this,new Point(cX,cY));//スクリーン座標を指定する・・・
                            break;

                    }
                    // Returning true keeps MOVE and UP events of this gesture coming to the
                    // listener.
                    return true;
                }
            });
    }
    //------------------------------------------------
    //使い道あり・次回起動時のポジションを見る人のため
    private void    SetLayoutMoving(int sX, int sY)
    {
        try {
            CPoint cP = new CPoint(sX, sY);
            String fparhash = getClass().toString();

            // Keyed by the first child's class string, so every panel holding a child of the same
            // class shares one slot; any exception just skips the store.
            View fdescendant = m_PL2.getChildAt(0);//取り出し口
            String ffreshhash = fdescendant.getClass().toString();

            m_classNameHas_movingPosition.put(ffreshhash,cP);
        }catch (Throwable me){}
    }
    private CPoint GetLayoutMoving()
    {
        // Returns null when no position is stored for this child class, in which case the panel
        // keeps its margins.
        View fdescendant = m_PL2.getChildAt(0);//取り出し口
        String ffreshhash = fdescendant.getClass().toString();

        CPoint outCp = m_classNameHas_movingPosition.get(ffreshhash);
        return outCp;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The panel is hidden on the first layout pass so it does not appear before resizing.
        if(m_createive_initial == true) {
            m_createive_initial = false;
            setVisibility(INVISIBLE);

            if (m_ChildWindowLayAfterCallback != null) {
                // 子のレイアウト完了を待ってから、リサイズと表示を行う
                final Runnable Run3 = new Runnable() {
                    @Override
                    public void run() {
                        if (m_ChildWindowLayAfterCallback
                                .isChildOnLayAfters() == false) {
                            // Child not ready yet: check again in 50 ms.
                            m_handler.postDelayed(this, 50);
                        } else {

                            int j1width = getWidth();

                            JModelessBase cthis = JModelessBase.this;
                            JDouble fsize = new JDouble();
                            JDouble wsize = new JDouble();
                            // Fills two ratios: the first goes to the font-size pass and the
                            // second to the width/height pass over this panel's views.
                            JTerminalEnviron.GetResolutionRatio(fsize,wsize);
                            float  udnower = (float)fsize.getValue();
                            float  udnowerResolution = (float)wsize.getValue();

                            jbase.GetAllViewsOfResizeingFontsize_NCheckList(cthis, udnower);
                            jbase.GetAllViewsOfResizeingWH_NCheckList(cthis,  udnowerResolution);

                            // Posted as a separate message so the child callback and caption run
                            // after the resize step has returned.
                            m_handler.post( new Runnable2(JModelessBase.this) {
                                @Override
                                public void run() {
                                    if (m_ChildWindowLayAfterCallback != null) {
                                        m_ChildWindowLayAfterCallback.onLayoutAfterCall(JModelessBase.this);
                                    }
                                    int childvisibleFOR = getWidth();
                                    // m_HolderObject is read from Runnable2, which is built here
                                    // with this panel; the title TextView is looked up by ID 99.
                                    TextView prescoee2 = (TextView) ((ViewGroup) m_HolderObject).findViewById(99);
                                    // The title size is set to 25 dip after the font rescale pass.
                                    prescoee2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f);
                                    prescoee2.setText(m_Caption);
                                    JModelessBase.this.setVisibility(VISIBLE);

                                    // 前回の移動位置を復元する
                                    CPoint mvPoint = GetLayoutMoving();
                                    // Restores the last stored position for this child class.
                                    if(mvPoint != null)
                                    {
                                        RelativeLayout.LayoutParams layoutParamsXY = (RelativeLayout.LayoutParams) getLayoutParams();
                                        layoutParamsXY.leftMargin = (int) mvPoint.x;
                                        layoutParamsXY.topMargin = (int) mvPoint.y;
                                        JModelessBase.this.setLayoutParams(layoutParamsXY);
                                    }
                                }
                            });

                        }
                    }
                };
                m_handler.post(Run3);
            }
        }
        // The base layout runs on every pass, including the first.
        super.onLayout(changed, l, t, r, b);

    }
    /**
     * Read only when the panel is shown, so SetCaption must come before that step to take effect.
     */
    private String m_Caption = "test caption";
    public void SetCaption(String capString)
    {
        m_Caption = capString;
    }
}
