/*
 * Holds the side icon panel inside an AxChangeBroadBaseInterFlipper and lets two arrow buttons
 * move it. The constructor inflates a normal or small layout, chosen by the same config flag the
 * icon view reads, and wires the arrows. After the first layout, it pushes a Br3popup_window_icon
 * as a flipper page, shows page 1, sets up sliding and hides the GPS button when the GPS option is
 * off. m_isSmallSideIcon decides what the arrows do: with large icons they change the arrow shown
 * and flip pages, and with small icons they slide the whole container sideways by animating
 * translationX. OK and Cancel unlink the flipper's child windows before popping this view.
 */
package zallavan.broadsupport3.floatingTest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseInterFlipper;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.CalibToBrb3Interface;

import selleNo.environment.JTerminalEnviron;

/**
 * サイドアイコンを切り替えるフリッパー
 */
public class Br3popup_window_icon_flipper extends AxViewBase3 implements View.OnClickListener , CalibToBrb3Interface {

    Activity pappPointa = null;


    /**
     * The flipper found in the inflated layout; it stays null if anything in the constructor's try
     * block fails first.
     */
    public AxChangeBroadBaseInterFlipper m_caliberControl = null;

    public AxViewBase3 m_sideIconView = null;
    private boolean m_isSmallSideIcon = false;

    private View flipperContainer;        // ViewFlipper を包むパネル
    private View flipperView;             // ViewFlipper（閉じたときの移動量の算出用）
    /**
     * -1 means the flipper's width has not been measured yet; slidePanel then measures it on
     * demand.
     */
    private float closedOffsetPx = -1f;
    /**
     * This is true while a slide animation runs, and further slide requests are ignored until it
     * ends.
     */
    private boolean animating = false;


    /**
     * .
     * @param context
     */
    public Br3popup_window_icon_flipper(Context context) {
        super(context);
        pappPointa = (Activity) context;

        // Any failure while inflating or wiring is caught and only counted in m_Debug, so the view
        // is still created but may lack the flipper link.
        try {
            m_isSmallSideIcon = AppData.m_Configsys.GetPropBoolean("prop_dispset_sideicon_small");
            LayoutInflater inflater = pappPointa.getLayoutInflater();
            if (m_isSmallSideIcon) {
                inflater.inflate(R.layout.br3_view_iconflippertest_small, this);
            } else {
                inflater.inflate(R.layout.br3_view_iconflippertest, this);
            }

            findViewById(R.id.arrow_button_left).setOnClickListener(this);
            findViewById(R.id.arrow_button_right).setOnClickListener(this);
            m_caliberControl = (AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_icon);
            // Links the flipper back to this window, which implements CalibToBrb3Interface.
            m_caliberControl.m_parenWindow = this;        //親ウインドウ

            this.setClickable(false);        //対象でタッチイベントが発生してもタッチイベントを無視して背面に流す
            m_Debug++;
        } catch (Throwable ee) {
            m_Debug++;
        }
    }


    /**
     *
     * @param newPage
     */
    @Override
    public void OnActive(int newPage){
        // Page activation only bumps the debug counter, and view changes are ignored.
        m_Debug++;
    }
    @Override
    public void ActiveViewChange(AxViewBase3 view,int newPage){
    }




    /**
     * @param changed .
     * @param l .
     * @param t .
     * @param r .
     * @param b .
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LayoutAutoResizeing();
    }


    @Override
    protected void OnLayoutInitialAfter(){
        // The panel is brought in front of its siblings before its page is built.
        bringToFront();        //前面に表示する
        resetView();

    }


    /**
     * レイアウトが初回構成された直後に呼ばれる
     */
    private void resetView(){
        // Only the right arrow shows at first, the same state that setYazirusiButton(true)
        // produces.
        findViewById(R.id.arrow_button_left).setVisibility(View.GONE);
        AxChangeBroadBaseInterFlipper flipperView = ((AxChangeBroadBaseInterFlipper) findViewById(R.id.viewflipper_test_icon));
        flipperView.m_flip.setOnTouchListener((view,event)->{
           this.m_Debug++;
           return false;
        });
        // The pushed icon view is kept so getIconView can return it; before this runs, getIconView
        // returns null.
        m_sideIconView = flipperView.PushViewF(Br3popup_window_icon.class.getName(), true,false);
        flipperView.setDispPage(1);//初期ページを1にする
        ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2().SetDisplayStatus(null,null);

        // initSlide runs here, after layout, so that the arrow's parents exist and the flipper can
        // be measured.
        initSlide();
        flipperView.getChildCount();
        // findViewById searches this view's descendants, so this branch expects the GPS and map
        // setting buttons of the icon view pushed above to be among them.
        if(!AppData2.GetGpsOption()){//GPSオプションが有効でないときはGPSボタンを表示しない
            findViewById(R.id.toobtntest_gps).setVisibility(View.GONE);//GPSボタン非表示
            findViewById(R.id.toobtntest_gpstext).setVisibility(View.GONE);//GPSボタン文字非表示
            ImageButton mmapsettei = (ImageButton)findViewById(R.id.toobtntest_mapsetting);
            // The cast needs the button's parent to give it margin layout params, or it throws a
            // ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)mmapsettei.getLayoutParams();
            int bottompx = JTerminalEnviron.DpToPixcel(12);//12dp
            params.bottomMargin = bottompx;
            mmapsettei.setLayoutParams(params);
        }
    }

    /**
     * クリックイベントClickEventリスナー.<br>
     *
     * @param v V .
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.br2fileopen_break) {
            OnOK();
            return;
        }

        AxChangeBroadBaseInterFlipper flick = (AxChangeBroadBaseInterFlipper) findViewById(R.id.viewflipper_test_icon);

        if(id == R.id.br2fileopen_break) {
            return;
        }


        // The right arrow first hides the panel in small mode, or swaps which arrow is shown in
        // large mode. It then flips only in large mode and only when the shown page is not 0. For
        // example, from the initial page 1 it calls swipeLeftHighSpeed.
        if(id == R.id.arrow_button_right ){//Rightを押した時
            setYazirusiButton(false);
            if(flick.m_flip.getDisplayedChild() == 0){
                return;        //一番左のときは移動しない
            }
            if(!m_isSmallSideIcon) {
                flick.swipeLeftHighSpeed();
            }
            return;
        }
        // Mirrors the right arrow: the panel is shown or the arrows are swapped, and a large-mode
        // flip is skipped only when page 2 is shown.
        if(id == R.id.arrow_button_left ){//Leftを押した時
            setYazirusiButton(true);
            if(flick.m_flip.getDisplayedChild() == 2){
                return;        //一番右の時は移動しない
            }
            if(!m_isSmallSideIcon) {
                flick.swipeRightHighSpeed();
            }
        }

    }

    private void initSlide() {
        // Keeps the flipper to fade it and to measure how far the panel slides.
        flipperView = findViewById(R.id.viewflipper_test_icon);

        View right = findViewById(R.id.arrow_button_right);
        // The container that slides is the grandparent of the right arrow; if either parent is
        // missing, flipperContainer stays null and slidePanel does nothing.
        View ll = right != null ? (View) right.getParent() : null;
        if (ll != null && ll.getParent() instanceof View) {
            flipperContainer = (View) ll.getParent();
        }
        if (flipperContainer != null) {
            // The width is read in a posted task, after the pending layout, because getWidth is
            // still 0 before the view is laid out.
            flipperContainer.post(() -> {
                if (flipperView != null) {
                    closedOffsetPx = flipperView.getWidth();
                }
            });
        }
    }

    private void slidePanel(boolean show) {
        if (flipperContainer == null || flipperView == null) {
            return;
        }
        if (animating) {
            return;
        }

        // If the posted measurement has not run yet, the current width is used instead, clamped to
        // at least 0.
        if (closedOffsetPx < 0) {
            int w = flipperView.getWidth();
            closedOffsetPx = Math.max(0, w);
        }

        // Showing moves the container back to 0. Hiding shifts it right by the flipper's width:
        // with a 120 px flipper the container ends at translationX 120.
        float endX = show ? 0f : closedOffsetPx;

        // The flag is set before the animator starts and cleared only in onAnimationEnd, so taps
        // during the 180 ms slide are ignored.
        animating = true;
        ObjectAnimator anim = ObjectAnimator.ofFloat(flipperContainer, "translationX",
                flipperContainer.getTranslationX(), endX);
        anim.setDuration(180);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());

        if (show) {
            // The fade-in runs only when the flipper is not already visible, in parallel with the
            // slide.
            if (flipperView.getVisibility() != View.VISIBLE) {
                flipperView.setAlpha(0f);
                flipperView.setVisibility(View.VISIBLE);
                flipperView.animate().alpha(1f).setDuration(150).start();
            }
        } else {
            if (flipperView.getVisibility() == View.VISIBLE) {
                ViewPropertyAnimator fadeOut = flipperView.animate().alpha(0f).setDuration(150)
                        .withEndAction(() -> flipperView.setVisibility(View.INVISIBLE));
                fadeOut.start();
            } else {
                flipperView.setVisibility(View.INVISIBLE);
            }
        }

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        anim.start();

        // The arrows switch at once, when the slide starts rather than when it ends.
        View rightArrow = findViewById(R.id.arrow_button_right);
        View leftArrow = findViewById(R.id.arrow_button_left);

        // 表示時は右矢印、非表示時は左矢印を出す
        rightArrow.setVisibility(show ? View.VISIBLE : View.GONE);
        leftArrow.setVisibility(show ? View.GONE : View.VISIBLE);

    }


    /**
     * 右・左切り替え
     * @param leftflag
     */
    public void setYazirusiButton(boolean leftflag){
        if(m_isSmallSideIcon) {//小さいアイコンのときはパネルをスライドする
            slidePanel(leftflag);
        }else {
            // In large mode this only swaps which arrow is visible; the page flip itself is done
            // by onClick.
            if (leftflag) {
                findViewById(R.id.arrow_button_right).setVisibility(View.VISIBLE);
                findViewById(R.id.arrow_button_left).setVisibility(View.GONE);
            } else {
                findViewById(R.id.arrow_button_right).setVisibility(View.GONE);
                findViewById(R.id.arrow_button_left).setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void OnCancel() {
        // Child windows are unlinked before this view is popped, so the flipper's pages are
        // released while its parent link still exists.
        AxChangeBroadBaseInterFlipper flick = (AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_icon);
        flick.UnlinkAllWindow();//子のウインドウをすべて解除する

        m_parentKanriClass2.popView();
    }



    @Override
    public void OnOK() {

        AxChangeBroadBaseInterFlipper flick = (AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_icon);
        flick.UnlinkAllWindow();//子のウインドウをすべて解除する
        m_parentKanriClass2.popView();
    }


    /**
     * .
     * @return
     */
    public AxViewBase3 getIconView(){
        // Returns null until resetView has pushed the icon view.
        return m_sideIconView;
    }


}
