/*
 * Static helpers for Android view trees. They search a tree downward for views by class, walk up
 * through parents by class or id, and sum top/left offsets to place a view relative to an
 * ancestor. They also animate a view growing, shrinking or fading. The size animations cache a
 * view's first height, width and translationX in view tags (R.id.init_layout_initial_*), so later
 * calls animate toward those cached values instead of measuring again. Two nested classes and a
 * handler-based helper block repeated taps: one holds a flag that is released after a delay, one
 * keeps click timestamps in a view tag. Many methods catch any exception and return what they had
 * gathered so far, or null.
 */
package zallavan.aruq2017.base3.smallpac;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;

import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;
import java.util.function.Consumer;

public class jbaseControlSupport {


    /**
     * Counter bumped in several skip and error branches; nothing in this class reads it, so it has
     * no effect on any result.
     */
    static int m_Debug = 0;

    /**
     * Collects every TextView under parent depth-first, recursing into each ViewGroup child.
     * Buttons and EditTexts count, since they are TextView subclasses. Views whose class name
     * contains "CheckBox" are skipped, and so are views whose tag is the string
     * "flotingTrackingText". A view with any other tag, or none, is kept.
     */
    public static ArrayList<TextView> getLayoutInnerTextViews(ViewGroup parent) {
        ArrayList<TextView> result = new ArrayList<>();
        final int count = parent.getChildCount();

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);

            try {
                // Groups are tested first, so a group is searched but never added itself; an
                // exception on one child is caught and the loop goes on with the next.
                if (Class.forName("android.view.ViewGroup").isInstance(child)) {
                    ViewGroup vg = (ViewGroup) child;
                    result.addAll(getLayoutInnerTextViews(vg));
                }
                else if (Class.forName("android.widget.TextView").isInstance(child)) {

                    if(child.getClass().getName().indexOf("CheckBox") != -1)
                    {
                        m_Debug++;
                    }
                    else
                    {
                        Object dat1 = child.getTag();
                        if(String.class.isInstance(dat1))
                        {
                            String dat2 = (String)dat1;
                            if(dat2.compareTo("flotingTrackingText")==0)
                            {
                            }
                            else
                            {
                                result.add((TextView) child);
                            }
                        }
                        else
                        {
                            result.add((TextView) child);
                        }
                    }

                }
            }
            catch (Throwable e) {
            }
        }

        return result;
    }


    /**
     * Returns the first descendant that is an instance of the class named by classname, or null.
     * For each child its subtree is searched before the child itself, so a matching descendant
     * wins over a matching container. An unknown class name throws inside the loop, is caught for
     * each child, and the result is null.
     */
    public static View GetViewClassPointa(ViewGroup container,String classname)
    {
        final int count = container.getChildCount();

        for (int i = 0; i < count; i++)
        {
            View child = container.getChildAt(i);
            try
            {
                if(child != null && android.view.ViewGroup.class.isInstance(child)  )
                {
                    ViewGroup vg = (ViewGroup) child;
                    View p = GetViewClassPointa(vg,classname);
                    if(p != null) {
                        return p;
                    }
                }
                if(child != null && Class.forName(classname).isInstance(child) )
                {
                     return child;
                }
            }
            catch (Exception ex)
            {
            }
        }
        return null;
    }

    /**
     * Appends one "[depth][class name]" line per descendant in pre-order, using depth lv1+1 for
     * direct children. Example: lv1 = 0 and a LinearLayout holding a TextView give
     * "[1][android.widget.LinearLayout]" and then "[2][android.widget.TextView]". list must be
     * non-null; it is appended to, not cleared.
     */
    public static void GetViewClassPointaAll(ViewGroup container,int lv1,ArrayList<String> list)
    {
        int lv2 = lv1 + 1;
        final int count = container.getChildCount();


        for (int i = 0; i < count; i++)
        {
            View child = container.getChildAt(i);
            try
            {
                Object[] argx = new Object[2]; int argi = 0;
                argx[argi++] = lv2;
                argx[argi++] = child.getClass().getName();

                String line = String.format("[%d][%s]",argx);
                list.add(line);

                if(child != null && android.view.ViewGroup.class.isInstance(child) )
                {
                    ViewGroup vg = (ViewGroup) child;
                    GetViewClassPointaAll(vg,lv2,list);
                }
            }
            catch (Exception ex)
            {
            }
        }
    }


    /**
     * Walks upward from element, testing element itself first, and returns the first view that is
     * an instance of classname. A null parent returns null. A parent that is not a ViewGroup (the
     * top of a window's hierarchy) fails the cast; that, like an unknown class name, is caught and
     * gives null.
     */
    public static View GetViewClassPointaForParentLoop(View element,String classname)
    {
        try
        {
            for(;;) {

                if (Class.forName(classname).isInstance(element)) {
                    return element;
                }

                element = (ViewGroup)element.getParent();
                if(null == element){
                    return null;
                }
            }
        }
        catch (Throwable ex)
        {
            m_Debug++;
        }

        return null;
    }


    /**
     * Same upward walk, matching on getId() == id and checking element itself first. Ends with
     * null on a null parent or when casting a non-ViewGroup parent throws.
     */
    public static View GetViewClassPointaForId_ParentLoop(View element,int id)
    {
        try
        {
            for(;;) {

                if (element.getId() == id) {
                    return element;
                }

                element = (ViewGroup)element.getParent();
                if(null == element){
                    return null;
                }
            }
        }
        catch (Throwable ex)
        {
            m_Debug++;
        }

        return null;
    }


    /**
     * Returns the gap between the smallest and second-smallest distinct child top offsets, i.e.
     * the pitch between the first two rows. Example: tops 0, 0, 48, 96 leave nyAct 0 and nyAct2
     * 48, giving 48. With no children the result is 0. If every child has the same top, nyAct2
     * keeps its start value 9999999 and the result is that value minus the top.
     */
    public static int GetGridInnerHeightSeikaku(ViewGroup container)
    {
        int nyAct = 9999999;
        int nyAct2 = 9999999;

        final int count = container.getChildCount();

        View cClassChk = null;
        for (int i = 0; i < count; i++)
        {
            View child = container.getChildAt(i);

            // This offset includes container's own top, which is the same for every child, so it
            // cancels out in the final difference.
            int spx = GetControlYpixcel(container, child);
            if(nyAct > spx) {
                nyAct2 = nyAct;
                nyAct = spx;
                cClassChk = child;
            }
            else if(nyAct != spx && nyAct2 >= spx)
            {
                nyAct2 = spx;
            }
        }

        if(null == cClassChk)
        {
            return 0;
        }
        return nyAct2 - nyAct;
    }


    /**
     * Finds the view with id under containerView and sums getTop() of it and of each parent, up to
     * and including containerView. If id is not found, v is null and the caught
     * NullPointerException gives 0. If containerView is never reached, the walk ends on a null or
     * non-View parent and returns the sum so far.
     */
    public static int GetControlYpixcel(View containerView,int id) {
        View v = containerView.findViewById(id);
        int height = 0;
        try {
            do {
                int b = v.getTop();
                if(v == containerView) {
                    return height + b;

                }
                else
                {
                    height = height + b;
                }
                v = (View) v.getParent();
            }while(true);
        }
        catch (Throwable ex) {

        }

        return height;
    }

    /**
     * Sums getTop() of target and of each ancestor, including container's own top, so the result
     * is target's Y relative to container's parent. Example: target top 30, inside a group at top
     * 20, inside container at top 10, gives 60. If container is not an ancestor, the walk fails at
     * the top of the hierarchy and the partial sum is returned.
     */
    public static int GetControlYpixcel(View container, View target){
        int offset=target.getTop();
        int height = 0;
        try {
            do {
                int t=target.getId();
                int b=target.getTop();
                if(target == container) {
                    return height + b;
                }
                else {
                    height = height + b;
                }
                target = (View) target.getParent();
            }while(true);
        }
        catch (Throwable e)
        {
            return height;
        }

    }

    /**
     * Horizontal counterpart of GetControlYpixcel: sums getLeft() from target up to and including
     * container, returning the partial sum if container is never reached.
     */
    public static int GetControlXpixcel(View container, View target){
        int width = 0;
        try
        {
            do
            {
                int b=target.getLeft();
                if(target == container)
                {
                    return width + b;
                }
                else
                {
                    width = width + b;
                }
                target = (View) target.getParent();
            }while(true);
        }
        catch( Throwable e)
        {
            return width;
        }



    }


    /**
     * Offsets point by the tops and lefts of layout's parent and of every ancestor up to and
     * including container; layout's own position is not added. Returns null if layout has no
     * parent or the chain ends in null before container. If a cast fails at the top of the
     * hierarchy, the loop is left and the sum so far is still applied to point.
     */
    public static Point ClientToScreen(View layout,View container, Point point) {
        int height = 0;
        int width = 0;


        View p = (View) layout.getParent();
        if(null == p) return null;

        try {

            do {
                int b=p.getTop();
                height = height + b;
                b=p.getLeft();
                width = width + b;

                if(p == container)
                {
                    break;
                }

                p = (View) p.getParent();
                if(null == p)
                {
                    return null;
                }

            }while(true);
        }
        catch ( Throwable e)
        {
        }

        return new Point(width + point.x, height + point.y);
    }




    /**
     * ViewGroup overload of the upward class search, chosen when the argument's static type is
     * ViewGroup. Like the View version, it tests layout itself first and returns null on a null
     * parent, a non-ViewGroup parent or an unknown class name.
     */
    public static View GetViewClassPointaForParentLoop(final ViewGroup layout,String classname)
    {
        ViewGroup p;
        try {
            for(p = layout;;) {

                View x = (View)p;

                if (Class.forName(classname).isInstance(x) )
                {
                    return x;
                }

                p = (ViewGroup) p.getParent();

                if(null == p)
                {
                    return null;
                }
            }
        }
        catch ( Throwable e)
        {
            m_Debug++;
        }
        return null;
    }



    /**
     * Shared by expandView2 and expandView3: reset when each animation starts, incremented once
     * per frame, then passed to end_callback. Being static, it is one counter for every running
     * expand animation.
     */
    static int view_kakou_ccnt = 0;

    /** 展開アニメーション（高さ 0 → 元の高さ）
     * */
    public static void expandView2(final View view, Consumer<Integer> end_callback) {
        // Made visible before the first frame so the growth from height 0 is seen.
        view.setVisibility(View.VISIBLE);

        int targetHeight;
        // The first call caches LayoutParams.height under R.id.init_layout_initial_height and
        // later calls reuse it, so the target stays that first value even after the view has been
        // collapsed.
        if (view.getTag(R.id.init_layout_initial_height) == null) {
            targetHeight = view.getLayoutParams().height;
            view.setTag(R.id.init_layout_initial_height, targetHeight);
        } else {
            targetHeight = (int) view.getTag(R.id.init_layout_initial_height);
        }
        view_kakou_ccnt = 0;
        // Each frame writes the animated height into LayoutParams and reapplies them so layout
        // runs again; over 151 ms the height goes from 0 to targetHeight.
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(151);
        animator.addUpdateListener(animation -> {

            view_kakou_ccnt++;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Receives the number of update frames counted during the animation.
                end_callback.accept(view_kakou_ccnt);
                m_Debug++;
            }
        });

        animator.start();
    }

    /** 展開アニメーション（高さ 1/3 → 元の高さ）
     * */
    public static void expandView3(final View view, Consumer<Integer> end_callback) {

        // This cache holds the measured getHeight(), not LayoutParams.height. The tag key is
        // shared with expandView2, so whichever of the two runs first fixes the target for both.
        int targetHeight;
        if (view.getTag(R.id.init_layout_initial_height) == null) {
            ViewGroup.LayoutParams l = view.getLayoutParams();
            targetHeight = view.getHeight();
            view.setTag(R.id.init_layout_initial_height, targetHeight);
        } else {
            targetHeight = (int) view.getTag(R.id.init_layout_initial_height);
        }
        view_kakou_ccnt = 0;
        // Starts from a third of the target using integer division: 300 animates 100 → 300, and 2
        // animates 0 → 2.
        ValueAnimator animator = ValueAnimator.ofInt(targetHeight / 3, targetHeight);
        animator.setDuration(151);
        animator.addUpdateListener(animation -> {

            // Visibility is set inside the update, so a hidden view appears only once the first
            // frame runs.
            view.setVisibility(View.VISIBLE);
            view_kakou_ccnt++;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end_callback.accept(view_kakou_ccnt);
                m_Debug++;
            }
        });

        animator.start();
    }



    /** フェードアウトアニメーション
     *
     * 終了時に end_callback が null でなければ 1 を渡して呼ぶ。
     */
    public static void fadeOutAndHide(final View view, Consumer<Integer> end_callback) {
        // Alpha goes 1 → 0 over 200 ms through the view Animation framework, which only changes
        // how the view is drawn; visibility is set when it ends.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200); // 200msでフェードアウト

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {

                // The animation does not keep its end state, so without this the view would return
                // to full opacity; INVISIBLE still reserves its layout space.
                view.setVisibility(View.INVISIBLE);
                if(end_callback != null)
                {
                    end_callback.accept(1);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        view.startAnimation(animation);
    }


    // デフォルトは横左右センターで拡大（中心基準）
    public static void expandWidth(final View view, long duration) {
        // Defaults to a 1.5× scale with "center" direction.
        expandWidth(view, duration, 1.5f, "center");
    }

    // 倍率指定、デフォルトは中心基準
    public static void expandWidth(final View view, long duration, float incrementalScale) {
        expandWidth(view, duration, incrementalScale, "center");
    }

    // 倍率と拡大方向を指定できる版
    // param direction: "left" / "center" / "right"
    public static void expandWidth(final View view, long duration, float incrementalScale,  String direction) {
        // A null view or a non-positive scale does nothing.
        if (view == null) return;
        if (incrementalScale <= 0f) return;

        Integer storedWidth = (Integer) view.getTag(R.id.init_layout_initial_width);
        // On the first call the width and translationX are cached. If the view has not been laid
        // out yet (width 0), the call is retried later through view.post.
        if (storedWidth == null) {
            int w = view.getWidth();
            if (w <= 0) {
                view.post(() -> expandWidth(view, duration, incrementalScale, direction));
                return;
            }
            view.setTag(R.id.init_layout_initial_width, w);
            view.setTag(R.id.init_layout_initial_tx, view.getTranslationX());
        } else {
            // A width above the cached one means the view is already expanded, so the call is
            // dropped.
            if (storedWidth != null && view.getWidth() > storedWidth) return;
        }

        // Growth starts from the current width, so the target is current × scale. Example: 200 px
        // at 1.5 gives 300; a scale below 1 narrows the view.
        final int initialWidth = view.getWidth();
        final int storedWidthFinal = initialWidth;
        final int targetWidth = Math.max(1, (int) (initialWidth * incrementalScale));
        final Object tag = view.getTag(R.id.init_layout_initial_tx);
        final float initialTx = (tag instanceof Float) ? (Float) tag : 0f;

        // Half the width change, used to shift the view. Example: 200 → 300 gives diff 50, so
        // "right" targets initialTx − 50 and "left" targets initialTx + 50. Any other string,
        // "center" included, keeps the cached translationX.
        final float diff = (targetWidth - initialWidth) / 2f;
        final float initialTxLocal = view.getTranslationX();
        float targetTx = initialTx;
        if ("right".equalsIgnoreCase(direction)) {
            targetTx = initialTx - diff;
        } else if ("left".equalsIgnoreCase(direction)) {
            targetTx = initialTx + diff;
        } else {
            // center -> no tx change
        }

        final float finalTargetTx = targetTx;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // Width and translationX are interpolated with the same fraction. translationX starts from
        // its current value and ends at the target derived from the cached one.
        animator.addUpdateListener(anim -> {
            float f = anim.getAnimatedFraction();
            // 横幅アニメーション
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int w = storedWidthFinal + (int) ((targetWidth - storedWidthFinal) * f);
            lp.width = w;
            view.setLayoutParams(lp);

            // Tx を同時にアニメーション（中心を維持しつつ拡大方向が {direction} になるように）
            float tx = initialTxLocal + (finalTargetTx - initialTxLocal) * f;
            view.setTranslationX(tx);
        });
        animator.start();
    }

    /**
     * Animates width and translationX back to the values expandWidth cached. Does nothing if no
     * width was cached, or if both values already match. The tags are kept, so later expansions
     * use the same reference values.
     */
    public static void shrinkWidth(final View view, long duration) {
        if (view == null) return;

        Integer originalWidth = (Integer) view.getTag(R.id.init_layout_initial_width);
        if (originalWidth == null) return;

        final Object tag = view.getTag(R.id.init_layout_initial_tx);
        final float originalTx = (tag instanceof Float) ? (Float) tag : 0f;
        final int currentWidth = view.getWidth();
        final float currentTx = view.getTranslationX();

        if (currentWidth == originalWidth && currentTx == originalTx) {
            return;
        }

        final int targetWidth = originalWidth;
        final float targetTx = originalTx;
        final int startWidth = currentWidth;
        final float startTx = currentTx;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(anim -> {
            float f = anim.getAnimatedFraction();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Linear from startWidth to targetWidth; e.g. 300 → 200 at f = 0.5 gives 250.
            lp.width = startWidth - (int) ((startWidth - targetWidth) * f);
            view.setLayoutParams(lp);

            float tx = startTx + (targetTx - startTx) * f;
            view.setTranslationX(tx);
        });
        animator.start();
    }


    /**
     * Flattens the tree into list in pre-order, each child before its own children. container is
     * added first only when rootview is true; recursive calls pass false so each group is added
     * only once.
     */
    static public void GetViewClassPointaAll2(ViewGroup container, ArrayList<View> list, boolean rootview)
    {
        if(rootview) list.add(container);

        final int count = container.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = container.getChildAt(i);
            try
            {
                list.add(child);

                if(child != null && ViewGroup.class.isInstance(child) )
                {
                    ViewGroup vg = (ViewGroup) child;
                    GetViewClassPointaAll2(vg,list,false);
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Guards an action with one flag per instance, so calls on a shared instance are refused until
     * the flag is cleared.
     */
    static public class ClassDwarf{
        VolatileBoolean _2juu_cleck2 = new VolatileBoolean(false);

        /** Delay 対応ｂボタン２重クリック防止
         *
         * @param delay_s ロックを解除するまでの秒数（-1 なら解除しない）
         * @param runner 実行する処理
         */
        public void ButtonDwarf(int delay_s,Consumer<VolatileBoolean> runner){



            // 無視フラグ
            //
            if(_2juu_cleck2.GetValue()) {
                // 無視
                m_Debug++;
                return;
            }
            // 実行
            // 有効フラグ
            _2juu_cleck2.SetValue(true);

            // The flag is set before runner runs, and runner receives it so it can clear it
            // itself, e.g. when delay_s is -1.
            runner.accept(_2juu_cleck2);

            if(delay_s == -1) {
                // フラグを下す処理なし 戻す
                return;
            }

            // delay_s 秒後にロックを解除する。
            //
            Handler h = new Handler();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the UI thread. delay_s is turned into milliseconds (2 → 2000
            // ms), and 0 clears the flag on the next message-loop pass.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // ロック解除
                    _2juu_cleck2.SetValue(false);
                }
            },  delay_s*1000);


        }
    }


    /**
     * Keeps a click timestamp in a view tag to detect repeats within half a second.
     */
    static public class CSetTagTajuuClickLooking {
        /**
         * Replaces any timestamp already stored for the view.
         */
        public static void SetTagTajuuClickLooking(View view, Long tag_long) {
            CSetTagTajuuClickLooking t = new CSetTagTajuuClickLooking(tag_long);

            view.setTag(R.id.tag_control_clicktime_func, t);
        }
        /**
         * Returns false when no timestamp is stored. A true result means tag_long is under 0.5 s
         * after the stored time; the stored time is then replaced by tag_long, so a run of quick
         * clicks keeps being reported as repeats. A false result clears the tag, so every check
         * returns false until SetTagTajuuClickLooking is called again.
         */
        public static boolean GetTagTajuuClickLooking(View view, Long tag_long) {
            CSetTagTajuuClickLooking t = (CSetTagTajuuClickLooking)view.getTag(R.id.tag_control_clicktime_func);

            if(t == null) return false;

            boolean res = t.getTagTajuuClickLooking(tag_long);
            if(res){
                SetTagTajuuClickLooking(view,tag_long);
            }
            else{
                // 解除
                // 普通はここ
                view.setTag(R.id.tag_control_clicktime_func,null);
            }
            return res;

        }

        long m_clickKeisoku  = 0;
        public CSetTagTajuuClickLooking(long tag_long) {
            m_clickKeisoku = tag_long;
        }

        /**
         * The difference is divided by 10,000,000 to get seconds, so timestamps must use units
         * where 10,000,000 make one second. A gap of 4,000,000 gives 0.4 and returns true;
         * 5,000,000 gives 0.5 and returns false. A tag_long earlier than the stored one gives a
         * negative gap and also returns true.
         */
        public boolean getTagTajuuClickLooking(long tag_long) {
            double b = 1000*1000*10;
            double ds = (double)tag_long - m_clickKeisoku;
            double sec = ds/b;
            if(sec < (1.0/2.0))
            {
                // ０．５s未満
                m_Debug++;
                return true;
            }
            return false;
        }
    }

    /**  入力ボタン連続クリック無効化処理
     *
     * @param textview これを無効化します。 View型なら無効化もできます。
     */
    static public void renzokuTapOneButonStopper(View textview, int ms)
    {

        // Disables the view now and re-enables it after ms milliseconds through the activity's
        // static handler, which must be set before this is called. While disabled, the view
        // ignores clicks.
        textview.setEnabled(false);
        ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textview.setEnabled(true);
            }
        },ms);
    }


    /**
     * IME 出現時のレイアウト移動量
     * @param ctrl
     * @return 表が展開したら負値になります。
     */
    public static int AutoMovingOfEdittextBY_IMEKeybordOutSideB(EditText ctrl)
    {
        int c1,c2;

        c1 = ctrl.getTop();
        c2 = ctrl.getHeight();

        // Measurements are taken against the root view, whose height is compared with the keyboard
        // inset.
        View parent = ctrl.getRootView();
        c1 = parent.getTop();
        int pb = parent.getBottom();
        c2 = parent.getHeight();

        // Bottom edge of ctrl: the Y that jbase.GetControlYpixcel reports for it within the root,
        // plus its own height.
        int edittober = jbase.GetControlYpixcel(parent, ctrl) + ctrl.getHeight();

        // IMEの高さを取得
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(parent);
        if(insets == null)
        {
            // 取得できなかった場合は 0
            return 0;
        }
        // The bottom inset of the IME type is the keyboard height in pixels, and 0 while the
        // keyboard is hidden.
        int imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            
        if(imeHeight != 0)
        {
            // Space between the edit text's bottom and the top of the keyboard. Example: root
            // 2000, IME 800 and bottom 1500 give −300, i.e. the field is 300 px under the
            // keyboard.
            int sh = c2 - imeHeight - edittober;
            m_Debug++;
            return sh;
        }
        return 0;
    }



}
