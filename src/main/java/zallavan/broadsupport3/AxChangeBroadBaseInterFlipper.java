/*
 * Hosts a set of page views inside an embedded ViewFlipper and switches between them, either by a
 * horizontal flick or by an explicit index, using slide animations in a normal or high-speed
 * variant. constracyCommon creates the flipper and loads the animations. PushViewF builds each
 * page by reflection from a class name, adds it to the flipper, and wires touch listeners so
 * flicks over the page content or its buttons reach the flipper's onTouchEvent. The swipe methods
 * and viewSelectPageSwipe first move the flipper, then report the new page and index to
 * m_parenWindow through ActiveViewChange, and only then fire m_kirikae_callback with 0. The
 * context given to the constructors must be an Activity, because it is cast to one.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import selleNo.be.hm.base2.JSimpleCallback;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Page container whose children in m_flip are all expected to be AxViewBase3, since several
 * methods cast the current or displayed child to that type.
 */
public class AxChangeBroadBaseInterFlipper extends AxChangeBroadBase3 {
    public ViewFlipper m_flip = null; /// 画面。 viewflipperのさらなる継承先。
    @Override
    public int getParentViewKind(){return 2;}
    /**
     * Called with 0 after every swipe and after viewSelectPageSwipe, once m_parenWindow has
     * already been told about the new page; setDispPage and preloadAllPages do not fire it.
     */
    public JSimpleCallback m_kirikae_callback = null; /// 画面切り替えたときにコールバックする。

    public void setKirikaeCallback(final JSimpleCallback paramcallback_){
        m_kirikae_callback = paramcallback_;
    }

    /**
     * Loaded once in constracyCommon and shared; each switch method assigns one in/out pair to the
     * flipper just before moving, so the last assigned pair stays in effect for any later switch.
     */
    Animation in_from_left;
    Animation in_from_right;
    Animation out_to_left;
    Animation out_to_right;
    Animation in_from_left_high_speed;
    Animation in_from_right_high_speed;
    Animation out_to_left_high_speed;
    Animation out_to_right_high_speed;

    public Animation y_test;
    public Animation y_test2;


    /**
     * Chooses the high-speed pair only for flick-driven switches in onTouchEvent;
     * viewSelectPageSwipe takes its own speed flag instead.
     */
    public boolean m_isSpeed = false;

    /**
     * Receives ActiveViewChange(page, index); it must be assigned before any swipe, because
     * ActiveViewChange calls it unconditionally.
     */
    public CalibToBrb3Interface m_parenWindow = null;   /// どのウインドウと紐付けされているか
    /**
     * Detaches every page from the flipper, so afterwards viewSelectPageSwipe rejects every index
     * and flicks find no pages.
     */
    public void UnlinkAllWindow(){
        m_flip.removeAllViews();
        int m_flipCtn = m_flip.getChildCount();
        ++m_Debug;
    }

    /**
     * Both constructors chain to the superclass, then run constracyCommon, which casts the context
     * to Activity.
     */
    public AxChangeBroadBaseInterFlipper(final Context context)
    {
        super(context);	// コンストラクタチェーン
        constracyCommon(context);
    }
    public AxChangeBroadBaseInterFlipper(final Context context, AttributeSet attrs)
    {
        super(context, attrs);	// コンストラクタチェーン
        constracyCommon(context);
    }

    /**
     * Flipper subclass that adds keyboard hiding, page activation and flick detection on top of
     * ViewFlipper.
     */
    class ViewFlipperCust2 extends ViewFlipper{
        public ViewFlipperCust2(Context context){
            super(context);
            ++m_Debug;
        }
        public ViewFlipperCust2(Context context, AttributeSet attrs){
            super(context, attrs);
            ++m_Debug;
        }

        @Override
        public void setDisplayedChild(int whichChild){

            InputMethodManager inputMethodManager =
                    (InputMethodManager)pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(AxChangeBroadBaseInterFlipper.this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            int mm= m_flip.getDisplayedChild();
            super.setDisplayedChild(whichChild);
            int ct = getDisplayedChild();
            final AxViewBase3 ac = (AxViewBase3) m_flip.getChildAt(ct);
            if(ac.GetCreateive_onLayPostFinish())
            {
                ac.OnActive(12);
            }
            ++m_Debug;
        }

        /**
         * X position captured at ACTION_DOWN and kept across events, so the ACTION_UP handler can
         * measure the horizontal travel of the gesture.
         */
        float posX = 0;
        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            ++m_Debug;
            int ActionType =event.getAction();
            switch (ActionType)
            {
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_DOWN:
                    posX = event.getX();
                    break;
            }

            switch (ActionType)
            {
                case MotionEvent.ACTION_UP:
                {
                    if(Math.abs(event.getX() - posX) > 180)
                    {
                        if( posX > event.getX()) //右フリック(次に進む)
                        {
                            // 【右フリック中】
                            int flipperCount = getChildCount();
                            int fs = getDisplayedChild();
                            // On the last page the flick is consumed without moving, because
                            // showNext would otherwise wrap around to page 0.
                            if(fs == flipperCount - 1)
                            {
                                return true;
                            }

                            if(m_isSpeed) {
                                swipeRightHighSpeed();
                            }
                            else
                            {
                                swipeRight();
                            }
                        }
                        else  if( posX < event.getX())
                        {
                            // 【左フリック中】
                            int fs = getDisplayedChild();
                            // On the first page the flick is likewise consumed, so showPrevious
                            // does not wrap to the last page.
                            if(fs == 0)
                            {
                                return true;
                            }

                            if(m_isSpeed) {
                                swipeLeftHighSpeed();
                            }
                            else
                            {
                                swipeLeft();
                            }
                        }
                        return true;
                    }
                    break;
                }
            }
            return false;
        }
    }

    /**
     * Casts the context to Activity and stores it in pappPointa, adds the new flipper filling this
     * view, fills m_metrics from the default display, and loads every animation resource; all
     * switch methods rely on these fields being set here.
     */
    public void constracyCommon(final Context context){

        pappPointa = (Activity)context;     // ここはactivityと思うが。
        m_flip = new ViewFlipperCust2(context);
        LinearLayout.LayoutParams llp =  new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(m_flip,llp);
        (pappPointa).getWindowManager().getDefaultDisplay().getMetrics(m_metrics);
        in_from_left = AnimationUtils.loadAnimation(context,
                R.anim.in_from_left);

        in_from_right = AnimationUtils.loadAnimation(context,
                R.anim.in_from_right);

        out_to_left = AnimationUtils.loadAnimation(context,
                R.anim.out_to_left);

        out_to_right = AnimationUtils.loadAnimation(context,
                R.anim.out_to_right);

        in_from_left_high_speed = AnimationUtils.loadAnimation(context,
                R.anim.in_from_left_high_speed);

        in_from_right_high_speed = AnimationUtils.loadAnimation(context,
                R.anim.in_from_right_high_speed);

        out_to_left_high_speed = AnimationUtils.loadAnimation(context,
                R.anim.out_to_left_high_speed);

        out_to_right_high_speed = AnimationUtils.loadAnimation(context,
                R.anim.out_to_right_high_speed);

//------------------------------------------------------------------------------------
        y_test = AnimationUtils.loadAnimation(context,
                R.anim.in_from_ytest);

        y_test2 = AnimationUtils.loadAnimation(context,
                R.anim.out_to_ytest2);
    }


    /**
     * Switches straight through the overridden setDisplayedChild without changing animations,
     * notifying m_parenWindow or firing the callback. ViewAnimator wraps out-of-range indices, for
     * example -1 to the last page.
     */
    public void setDispPage(int pg){
        m_flip.setDisplayedChild(pg);
    }



    /// いずれかの画面が選択されたら表示させる。
    public void viewSelectPageSwipe(int dispno,boolean isfront,boolean isSpeed)
    {

        // Unlike setDispPage, an out-of-range index is ignored entirely, so no switch,
        // notification or callback happens.
        int viewcount = m_flip.getChildCount();
        if(dispno < 0 || dispno >= viewcount)
        { return; }

        // isfront uses the same direction as swipeRight: the new page enters from the right and
        // the old one leaves to the left.
        if(isfront){	// 左から右へ流す
            if(isSpeed){
                m_flip.setInAnimation(in_from_right_high_speed);
                m_flip.setOutAnimation(out_to_left_high_speed);
            }
            else{
                m_flip.setInAnimation(in_from_right);
                m_flip.setOutAnimation(out_to_left);
            }
        }
        else{	// 右から左へ流す
            if(isSpeed){
                m_flip.setInAnimation(in_from_left_high_speed);
                m_flip.setOutAnimation(out_to_right_high_speed);
            }
            else {
                m_flip.setInAnimation(in_from_left);
                m_flip.setOutAnimation(out_to_right);
            }
        }

        // The flipper index is updated before ActiveViewChange, so getCurrentView already returns
        // the newly chosen page when it is reported.
        m_flip.setDisplayedChild(dispno);
        ActiveViewChange();
        // 切り替えた時のコールバック。
        if(m_kirikae_callback != null) {
            m_kirikae_callback.CallbackJump(0);
        }
    }

    /**
     * Moves to the next page with the normal-speed pair. Called directly rather than from a flick,
     * showNext wraps from the last page to the first. Any Throwable from the switch, notification
     * or callback is caught and passed to AppData.SCH2 as text.
     */
    public void swipeRight(){
        try {
            m_flip.setInAnimation(in_from_right);
            m_flip.setOutAnimation(out_to_left);
            m_flip.showNext();
            ActiveViewChange();
            // 切り替えた時のコールバック。
            if(m_kirikae_callback != null) {
                m_kirikae_callback.CallbackJump(0);
            }
        } catch(Throwable ext2){
            AppData.SCH2(ext2.toString());
        }
    }

    /**
     * Mirror of swipeRight: it moves to the previous page with the left-entering animations, and
     * wraps from page 0 to the last page when called directly.
     */
    public void swipeLeft(){
        try {
            m_flip.setInAnimation(in_from_left);
            m_flip.setOutAnimation(out_to_right);
            m_flip.showPrevious();

            ActiveViewChange();
            // 切り替えた時のコールバック。
            if(m_kirikae_callback != null) {
                m_kirikae_callback.CallbackJump(0);
            }
        } catch(Throwable ext2){
            AppData.SCH2(ext2.toString());
        }
    }

    //------------------------------------------------------------------------------------------------------------
    /// @brief  アクティブなビューが変更された
    public void ActiveViewChange()
    {
        InputMethodManager inputMethodManager;
        // This guard returns quietly when the input service lookup or the cast throws, or when the
        // flipper has no current view, so no notification happens for an empty flipper.
        try
        {
            inputMethodManager = (InputMethodManager)pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);
            AxViewBase3 topAc = (AxViewBase3)m_flip.getCurrentView();
            if(topAc == null){return;}
        }catch (Throwable ex99)
        {
            return;
        }
        AxViewBase3 topAc = (AxViewBase3)m_flip.getCurrentView();
        int display_count = m_flip.getDisplayedChild();
        // Outside the guard: if m_parenWindow is unset, this throws to the caller, which in the
        // swipe methods is the catch that logs it.
        m_parenWindow.ActiveViewChange(topAc,display_count);
    }
    //------------------------------------------------------------------------------------------------------------
    /// @briefclass.getname()を指定して画面インスタンスの作成
    /// @param    [in]    activityclass: 呼び出すクラス名(先頭の"class "は取り除く)
    public AxViewBase3 PushViewF(String activityclass,final boolean isscroll)
    {
        // The short form always links panel touches to the flipper (panelscrolllink true).
        return PushViewF(activityclass,isscroll,true);
    }
    /**
     * Creates a page by reflection, adds it to the flipper and wires its touch handling. Any
     * failure is logged through AppData.SCH2 and the method returns null, so callers must handle
     * null.
     */
    public AxViewBase3 PushViewF(String activityclass,final boolean isscroll,boolean panelscrolllink)
    {
        try {
            AppData.SCH2NoToast("PushView()#" + activityclass);
            // Accepts Class.toString() output: for example, "class a.b.Page" is reduced to
            // "a.b.Page" before the lookup.
            if(activityclass.indexOf("class ") == 0){
                activityclass = activityclass.substring("class ".length());
            }else{ ++m_Debug;}
            AxViewBase3 ac;
            try {
                Class<?> cls;
                try {
                    cls = java.lang.Class.forName(activityclass);
                } catch (Throwable exc) {
                    AppData.SCH2(exc.toString() + "$$$$ Class.forName(classname)\u3067ERROR");
                    return null;
                }
                Constructor<?> constructor;
                try {
                    // The page class must have a public constructor taking exactly one Context;
                    // otherwise the method logs the error and returns null.
                    constructor = cls.getConstructor(new Class[]
                            {
                                    Context.class
                            });
                } catch (Throwable exc) {
                    AppData.SCH2(exc.toString() + "$$$$ cls.getConstructor(types)\u3067ERROR");
                    return null;
                }
                ac = (AxViewBase3)constructor.newInstance(pappPointa);
                if(ac == null){return null;}

                // Back reference from the page to this container.
                ac.m_parentKanriClass2 = this;
                String str = ac.getClass().toString();
                String str2 = ac.toString();
                int test = m_ViewStack.size();
                // Only the top entry of m_ViewStack is hidden, and only when the stack is
                // non-empty.
                if(m_ViewStack.size() > 0) { /// 選択されている現行の画面は非表示にする。詰め込まれている画面を次にしたときに表示する。
                    AxViewBase3 ac3 = m_ViewStack.get(m_ViewStack.size() - 1);
                    ac3.setVisibility(View.GONE);
                }
                /// viewflipper.addViewで新規画面をセット
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // The page is laid out full width, with its height wrapping its content.
                m_flip.addView(ac,lp);
                int vsib = ac.getVisibility();
                ac.setClickable(true);

                // Only the page's first child is wired, and it must be a ViewGroup when
                // panelscrolllink and ccount > 0. There are three outcomes: non-clickable page (no
                // link), flick forwarding (isscroll), or touches swallowed (not isscroll).
                int ccount = ac.getChildCount(); /// Flipper化に際して、リニアレイアウトの外枠化をする。
                if(panelscrolllink) {
                    if (isscroll) {
                        if (ccount > 0) {
                            final ViewGroup vg = (ViewGroup) ac.getChildAt(0);

                            // Forwards every content touch to the flipper's flick detector. It
                            // returns true only for ACTION_DOWN, so the content remains the target
                            // of the rest of the gesture and the flipper still sees the matching
                            // ACTION_UP.
                            OnTouchListener touchlis = new OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent me) {
                                    boolean keyret = m_flip.onTouchEvent(me);
                                    return me.getAction() == MotionEvent.ACTION_DOWN;
                                }
                            };
                            vg.setOnTouchListener(touchlis);
                            //------------------------------------------------
                            // ☆☆画面生成時にボタンにリスナーを設定する！！☆☆
                            //------------------------------------------------
                            final OnTouchListener touchlisButton = new OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent me) {
                                    /// このイベントリスナーはスーパークラスのフリッパの onTocuhイベントを呼び出す。
                                    boolean keyret = m_flip.onTouchEvent(me);
                                    if (keyret) {
                                        if (me.getAction() == MotionEvent.ACTION_UP) {
                                            ++m_Debug;
                                        }
                                        final View tmpview = v;

                                        /// 少し遅らせてボタンの押下状態を解除する
                                        m_handler.postDelayed(new Runnable() {
                                            public void run() {
                                                tmpview.setPressed(false);
                                            }
                                        }, 30);
                                        return true;

                                    }
                                    return false;
                                }
                            };

                            // Only views visible when the page is pushed are collected; views
                            // shown or added later get no forwarding listener.
                            ArrayList<View> buttonlist2 = new ArrayList<View>();
                            // 表示中のボタン系(ScrollView含む)を集める
                            GetButtonPlusImageButtonPlusEtcFromInnnerResources(vg, buttonlist2);
                            int btncount = buttonlist2.size();
                            for (int lcc = 0; lcc < btncount; ++lcc) {
                                final View tmpview = buttonlist2.get(lcc);
                                tmpview.setOnTouchListener(touchlisButton);
                            }
                            //--------------------------------------------------------------------------------------------------
                        }
                    }
                    else {
                        // Non-scrolling pages swallow every touch on their first child, so flicks
                        // over them never reach the flipper.
                        if (ccount > 0) {
                            // タッチイベントをここで消費する
                            ((ViewGroup) ac.getChildAt(0)).setOnTouchListener(new OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent me) {
                                    return true;
                                }
                            });
                        }
                    }
                }
                else{
                    ac.setClickable(false);
                }
            }
            catch (Throwable tz)
            {
                AppData.SCH2(tz.toString() + "#ZZ#" + activityclass);
                return null;
            }

            // The first page pushed becomes the displayed one, so it is reported at once; later
            // pushes are not reported here.
            if(m_flip.getChildCount() == 1){
                ActiveViewChange();
            }
            return ac;
        }
        catch (Throwable tt)
        {
            String buufer = tt.toString();
            AppData.SCH2(buufer + "#SS#" + activityclass);
        }
        return null;
    }
    //------------------------------------------------------------------------------------------------------------
    public static void GetButtonPlusImageButtonPlusEtcFromInnnerResources(View viw,ArrayList<View> rarray)
    {
        // Recursive depth-first walk that appends Button, ImageButton and ScrollView instances to
        // rarray in tree order.
        try
        {
            // An invisible view stops the walk for its whole subtree, not just for itself.
            if(viw.getVisibility() != View.VISIBLE ){return;} /// 非表示の奴は拾い対象にならない。
            if(Class.forName("android.widget.Button").isInstance(viw)) {
                Button wv = (Button) viw;
                // The button with id idok is forced clickable whenever it is collected.
                if(wv.getId() == R.id.idok){
                    wv.setClickable(true);
                    ++m_Debug;
                }
                String str = wv.getText().toString();
                rarray.add((View)wv);
            }
            else if(Class.forName("android.widget.ImageButton").isInstance(viw)) {
                rarray.add(viw);
            }
            else if(Class.forName("android.widget.ScrollView").isInstance(viw)) {
                rarray.add(viw);
            }
            // This test is separate from the chain above, so a ScrollView is both collected and
            // searched for buttons inside it.
            if (Class.forName("android.view.ViewGroup").isInstance(viw))
            {
                ViewGroup wv = (ViewGroup)viw;
                int rcount = wv.getChildCount();
                for(int lc = 0; lc < rcount;++lc){
                    View cv = wv.getChildAt(lc);
                    GetButtonPlusImageButtonPlusEtcFromInnnerResources(cv, rarray);
                }
            }
        }
        catch (ClassNotFoundException e) {}
    }
    //------------------------------------------------------------------------------------------------------------
    @Override
    public void popView() {
        /// AxChangeBroadBase2 のフリッパ実装。 返事期待しない
        ++m_Debug;
    }
    //-----------------------------------------------------------------
    /// @brief 全ページをレイアウトしてから指定ページを表示する。
    public boolean preloadAllPages(final int searchitem_)
    {
        // Measures and lays out every page at this container's current size, then hides it again,
        // so layout callbacks run even for pages never shown. It assumes this view has already
        // been sized; if getWidth() is still 0, the pages are measured at zero size.
        int fcount = m_flip.getChildCount();
        /// ☆☆これを流さないとonLayoutなどが発生しない☆☆
        for(int lc = 0; lc < fcount;++lc){
            View viw = m_flip.getChildAt(lc);
            viw.setVisibility(View.VISIBLE);
            viw.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            viw.layout(0, 0, viw.getMeasuredWidth(), viw.getMeasuredHeight());
            viw.setVisibility(View.GONE);
        }

        // After the layout pass, an index past the end returns false and nothing is displayed.
        if(m_flip.getChildCount() <= searchitem_)
        { return false; }

        // The target page is made visible and displayed 30 ms later via m_handler, using the
        // overridden setDisplayedChild, so the keyboard is hidden and OnActive may run. A true
        // return only means this step was scheduled.
        Runnable rrs = new Runnable() {public void run() {
            View viw = m_flip.getChildAt(searchitem_);
            viw.setVisibility(View.VISIBLE);

            m_flip.setDisplayedChild(searchitem_);
        }};
        m_handler.postDelayed(rrs,30);
        return true;
    }
    //-----------------------------------------------------------------
    /// @brief 軽めのアニメーションでスライドをする。
    public void swipeRightHighSpeed(){
        // Same sequence as swipeRight, but with the high-speed animation pair; onTouchEvent
        // selects this method when m_isSpeed is set.
        try {
            m_flip.setInAnimation(in_from_right_high_speed);
            m_flip.setOutAnimation(out_to_left_high_speed);
            m_flip.showNext();
            ActiveViewChange();
            // 切り替えた時のコールバック。
            if(m_kirikae_callback != null) {
                m_kirikae_callback.CallbackJump(0);
            }
        } catch(Throwable ext2)
        {
            AppData.SCH2(ext2.toString());
        }
    }
    //-----------------------------------------------------------------
    public void swipeLeftHighSpeed(){
        // Same sequence as swipeLeft, but with the high-speed animation pair, and it likewise
        // wraps from page 0 when called directly.
        try {

            m_flip.setInAnimation(in_from_left_high_speed);
            m_flip.setOutAnimation(out_to_right_high_speed);
            m_flip.showPrevious();
            ActiveViewChange();
            // 切り替えた時のコールバック。
            if(m_kirikae_callback != null) {
                m_kirikae_callback.CallbackJump(0);
            }
        } catch(Throwable ext2){
            AppData.SCH2(ext2.toString());
        }
    }

    /**
     * Affects only the flick-driven swipes in onTouchEvent; direct calls to swipeRight or
     * swipeLeft keep the normal speed.
     */
    public void setSpeedSetting(boolean isspeed)
    {
        m_isSpeed = isspeed;
    }
}
