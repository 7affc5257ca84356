/*
 * Hosts floating sheet views inside this container: PushFloatingSheet builds a sheet by class name
 * through reflection, or takes one built earlier by PreCreateFloatingView, and fills its layout on
 * a worker thread that the caller waits for. PushFloatingSheetAfterCreate then places the sheet
 * with RelativeLayout rules, can add a transparent view that dismisses the sheet on an outside
 * touch, and registers it in popupMap and popupMapCaption. A sheet whose move area is a
 * LinearLayout gets a drag handler that snaps between two Y positions. The range builder that
 * computes those positions is chosen by m_dispMinMode, which the initial-position methods set and
 * every drag event reads. dispatchTouchEvent lets gestures that start on a pline apex list's top
 * area pass through to views underneath.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class AxChangeBroadBaseFloatingSheet extends AxChangeBroadBaseFloating implements View.OnTouchListener {


    /**
     * Starts true and is set to false by onExpandedArrived after it first builds the apex list
     * data. Because the flag belongs to the container and not to each sheet, the list data is
     * built only once for all sheets.
     */
    public boolean m_dispApexListData = true; // pline頂点一覧のトップデータ作成
    /** floating markup サブスレッドinflate用インターフェース */
    public interface SubThreadInflateTarget {
        /** inflate対象のレイアウトID (サブスレッドで実行する) */
        int getSubThreadInflateLayoutId();
        /** inflate完了後に呼ばれるコールバック */
        void onAfterSubThreadInflate();
    }

    /**
     * Selects the range builder: 0 uses getPopupMoveRangeTopMode, 1 uses
     * getPopupMoveRangeBottomMode, and any other value gives no range. Only the two
     * initial-position methods write it, and drag handlers read it on every touch event, so the
     * last call applies to all sheets.
     */
    public int m_dispMinMode =0; // 0: TopMode, 1: BottomMode
    /**
     * Maps a bare class name to an instance built in advance. PushFloatingSheet removes the entry
     * when it takes the instance, so each pre-built view is used at most once.
     */
    private HashMap<String, AxViewBase3> m_preCreateFloatingCache = new HashMap<>();
    /**
     * Set on ACTION_DOWN by the hit test and cleared on ACTION_UP or ACTION_CANCEL, so one
     * decision covers the whole gesture.
     */
    private boolean m_plineApexTopTouchThrough = false;

    public AxChangeBroadBaseFloatingSheet(Context context) {
        super(context);
        // Both constructors run the same constracyCommon setup after the superclass constructor.
        constracyCommon(context);
    }

    public AxChangeBroadBaseFloatingSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        constracyCommon(context);
    }

    /**
     * サブスレッドinflate (PushFloatingSheet版join式)
     * SubThreadInflateTarget実装時のみ有効。
     * join()でbackgroundスレッドinflate完了を待つ(同期)
     */
    private boolean subThreadInflateForFloatingJoin(final AxViewBase3 floatingView) {
        try {
            // A view that does not implement SubThreadInflateTarget, or that reports layout id 0,
            // counts as success with nothing inflated, so PushFloatingSheet still places it.
            if (!(floatingView instanceof SubThreadInflateTarget)) return true;
            final SubThreadInflateTarget target = (SubThreadInflateTarget) floatingView;
            final int layoutId = target.getSubThreadInflateLayoutId();
            if (layoutId == 0) return true;

            // A one-element array lets the lambda pass back the failure, because the lambda cannot
            // assign a local variable.
            final Throwable[] errorHolder = new Throwable[1];
            Thread thread = new Thread(() -> {
                try {
                    AppData.SCH2NoToast("サブスレッドinflate開始(join): " + floatingView.getClass().getSimpleName());
                    // A newly started thread has no Looper, so one is prepared. View code that
                    // creates a Handler without a Looper would otherwise throw.
                    if (android.os.Looper.myLooper() == null) {
                        android.os.Looper.prepare();
                    }
                    // With attachToRoot true, the inflated children are added directly under
                    // floatingView and are not returned separately.
                    android.view.LayoutInflater.from(getContext()).inflate(layoutId, floatingView, true);
                } catch (Throwable t) {
                    errorHolder[0] = t;
                }
            });
            thread.setName("FloatingSheet-SubThreadInflateJoin-" + floatingView.getClass().getSimpleName());
            thread.start();
            // join blocks the calling thread until inflation ends. The callback below therefore
            // runs on the caller's thread only after the children exist, and errorHolder is safely
            // visible after the join.
            thread.join();

            if (errorHolder[0] != null) {
                AppData.SCH2("subThreadInflateForFloatingJoin error=" + errorHolder[0].toString());
                return false;
            }

            target.onAfterSubThreadInflate();
            AppData.SCH2NoToast("サブスレッドinflate完了(join): " + floatingView.getClass().getSimpleName());
            return true;
        } catch (Throwable e) {
            AppData.SCH2("subThreadInflateForFloatingJoin error=" + e.toString());
            return false;
        }
    }

    /**
     * フローティングシートを生成して配置する (PushFloatingSheet版)
     * SubThreadInflateTarget実装時はjoin式のサブスレッドinflateを行う。
     */
    public AxViewBase3 PushFloatingSheet(final SetFloatingConfig setFloatingConfig, String boxKey){
        try{
            AppData.SCH2NoToast("addPopup()#" + setFloatingConfig.m_floatingSetting.m_classname);
            // Strips the "class " prefix that Class.toString() produces, turning "class a.b.C"
            // into "a.b.C". The bare name is written back into the setting, so the cache lookup
            // below compares against the same form PreCreateFloatingView stores.
            if (setFloatingConfig.m_floatingSetting.m_classname.startsWith("class "))setFloatingConfig.m_floatingSetting.m_classname = setFloatingConfig.m_floatingSetting.m_classname.substring("class ".length());

            String viewKEY = setFloatingConfig.getViewKEY();
            // Deduplicates by view key: if a sheet with this key is already registered, the
            // existing view is returned and no second sheet is created.
            if(popupMapCaption.containsKey(viewKEY))return(popupMapCaption.get(viewKEY));

            Class<?> cls;
            try{
                cls = Class.forName(setFloatingConfig.m_floatingSetting.m_classname);
            }catch (Throwable ex){
                AppData.SCH2(ex.toString() + " $$$$ Class.forName(classname) でエラー");
                return(null);
            }

            Constructor<?> constructorArgs;
            try {
                // The class must have a public constructor that takes only a Context. Otherwise
                // the call returns null before any view exists.
                constructorArgs = cls.getConstructor(Context.class);
            }catch (Throwable ex){
                AppData.SCH2(ex.toString() + " $$$$ cls.getConstructor(constructorArgs) でエラー");
                return(null);
            }

            AxViewBase3 modelBase;
            try {
                // On a cache hit the pre-built instance is used and its entry is removed. On a
                // miss a new instance is constructed through reflection.
                if (m_preCreateFloatingCache.containsKey(setFloatingConfig.m_floatingSetting.m_classname)) {
                    modelBase = m_preCreateFloatingCache.get(setFloatingConfig.m_floatingSetting.m_classname);
                    m_preCreateFloatingCache.remove(setFloatingConfig.m_floatingSetting.m_classname);
                } else {
                    modelBase = (AxViewBase3)constructorArgs.newInstance(getContext());
                }
                // join式: 同期版
                if (!subThreadInflateForFloatingJoin(modelBase)) {
                    AppData.SCH2("サブスレッドinflate実験失敗: " + setFloatingConfig.m_floatingSetting.m_classname);
                    return null;
                }
            }catch (Throwable ex){
                AppData.SCH2(ex.toString() + " $$$$ newInstance() でエラー");
                return(null);
            }
            return(PushFloatingSheetAfterCreate(setFloatingConfig, boxKey, viewKEY, modelBase));
        }catch (Exception e){
            AppData.SCH2(e.toString() + "PushFloating() でエラー");
        }
        return(null);
    }

    /**
     * join式完了後のView配置
     */
    private AxViewBase3 PushFloatingSheetAfterCreate(final SetFloatingConfig setFloatingConfig, String boxKey, String viewKEY, final AxViewBase3 modelBase){
        if(modelBase==null)return(null);
        try{
        // Links the sheet back to this container through m_parentKanriClass2 before it is added.
        modelBase.m_parentKanriClass2 = this;
        // Horizontal and vertical choices are independent. For example, m_right true with m_bottom
        // false aligns the sheet right with the right margin and keeps it at the top with the top
        // margin; the unused margin sides are ignored.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (setFloatingConfig.m_floatingSetting.m_right == true) {
            // 右寄せ
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = setFloatingConfig.m_floatingSetting.m_margin.right;
        } else {
            // 左寄せ
            params.leftMargin = setFloatingConfig.m_floatingSetting.m_margin.left;
        }

        if (setFloatingConfig.m_floatingSetting.m_bottom == true) {
            // 下寄せ
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = setFloatingConfig.m_floatingSetting.m_margin.bottom;
        } else {
            // 上寄せ
            params.topMargin = setFloatingConfig.m_floatingSetting.m_margin.top;
        }

        View clickOutAreaView0 = null;
        // The dismiss catcher is a full-size transparent view added before the sheet. It has z 0
        // against the sheet's z 1, so the sheet draws above it and receives touches inside its own
        // bounds first.
        if (setFloatingConfig.m_floatingSetting.m_closeOnOutsideTouch) {
            // 外側をクリックしたら消す用の viewも追加して準備
            clickOutAreaView0 = new View(getContext());
            final View clickOutAreaView = clickOutAreaView0;
            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            clickOutAreaView.setLayoutParams(params0);
            clickOutAreaView.setBackgroundColor(Color.TRANSPARENT);

            // 外縁をタッチするとフローティングを閉じる
            clickOutAreaView.setOnTouchListener((clickOutAreaViewListener, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A Brb3MapSelectChangeDispSheet is closed through the activity's
                    // mapKirikaeSheetClose instead, and the catcher is left for that path to
                    // handle. Any other sheet is removed together with its catcher here.
                    if(modelBase instanceof Brb3MapSelectChangeDispSheet) {
                        ( (zallavan.andaruq.ActAndAruqActivity)pappPointa).mapKirikaeSheetClose();
                        return true;
                    }
                    removeViewFloating(modelBase);
                    removeView(clickOutAreaView);
                }
                return true;
            });
            // The catcher is stored in the setting so that code closing the sheet elsewhere can
            // find and remove it.
            setFloatingConfig.m_floatingSetting.m_closeOnOutsideTouchView = clickOutAreaView;
            addView(clickOutAreaView);
        }

        if(clickOutAreaView0!=null)clickOutAreaView0.setZ(0f);

        // view 自身の上に view が乗る
        modelBase.setZ(1f);
        // model オブジェクトを追加 & 変数に格納
        addView(modelBase, params);

        // The box key becomes the id name that the range builders look up inside the sheet to find
        // its collapsed-area view.
        setFloatingConfig.m_floatingSetting.m_dispAreaId = boxKey; // 後で[最小化」などの処理時にこの領域の勘案をしやすく
        // Drag is attached only when m_moveAreaId names a LinearLayout inside the sheet; otherwise
        // the sheet stays where the layout rules put it.
        addDragFunctionalitySheet(modelBase, setFloatingConfig.m_floatingSetting.m_moveAreaId, boxKey);

        //
        // 最後に ### マップ格納処理
        //
        popupMap.put(modelBase, setFloatingConfig);
        popupMapCaption.put(viewKEY, modelBase);

        modelBase.setClickable(false);
        modelBase.setFocusable(false);
        return(modelBase);
        }catch (Throwable e){AppData.SCH2(e.toString() + " PushFloatingSheetAfterCreate() error");return(null);}
    }

    public  void applyInitialCollapsedPosition(final AxViewBase3 popupView) {
        try {
            // Mode 0 is set before positioning. Because the mode persists, later drags of any
            // sheet also use the top-mode range.
            m_dispMinMode = 0; //ちゃんとここで指定
            applyInitialCollapsedPositionByMode(popupView);
        }catch (Exception e){
            AppData.SCH2(e.toString() + " applyInitialCollapsedPosition() error");
        }
    }

    private int[] getPopupMoveRangeByMode(AxViewBase3 popupView){
        try {
            // Range arrays hold {Y with the sheet fully shown, Y with only the area down to the
            // target visible}. Any null result makes callers skip or retry.
            if (m_dispMinMode == 0) {
                return getPopupMoveRangeTopMode(popupView);
            }
            if (m_dispMinMode == 1) {
                return getPopupMoveRangeBottomMode(popupView);
            }
            return(null);
        }catch (Exception e){
            AppData.SCH2(e.toString() + " getPopupMoveRangeByMode() error");
            return(null);
        }
    }

    private int[] getPopupMoveRangeTopMode(AxViewBase3 popupView) {
        if (popupView == null) return null;

        try {
            SetFloatingConfig setFloatingConfig = popupMap.get(popupView);
            if (setFloatingConfig == null) return null;

            String targetAreaID = setFloatingConfig.m_floatingSetting.m_dispAreaId;
            // The apex list sheet always measures against the fixed id name
            // "pline_apex_collapsed_disp_end" instead of its box key.
            if (popupView instanceof Brb3PlineApexList) {
                targetAreaID = "pline_apex_collapsed_disp_end";
            }
            if (targetAreaID == null || targetAreaID.isEmpty()) return null;

            View parentView = (View) popupView.getParent();
            if (parentView == null) return null;

            int parentHeight = parentView.getHeight();
            int popupHeight = popupView.getHeight();
            // Heights are 0 before the first layout pass, so a null result here lets the caller
            // retry later.
            if (parentHeight <= 0 || popupHeight <= 0) return null;

            // getIdByReflection turns the id name into a resource id, then the view is searched
            // only inside this sheet.
            int areaID = getIdByReflection(targetAreaID);
            View targetAreaView = popupView.findViewById(areaID);
            if (targetAreaView == null) return null;

            // Prefers an explicit layout height, then the measured height, then the laid-out
            // height. The bottom-mode builder tries the same three in reverse order.
            int targetHeight = 0;
            android.view.ViewGroup.LayoutParams lp = targetAreaView.getLayoutParams();
            if (lp != null && lp.height > 0) {
                targetHeight = lp.height;
            } else {
                targetHeight = targetAreaView.getMeasuredHeight();
                if (targetHeight <= 0) {
                    targetHeight = targetAreaView.getHeight();
                }
            }
            if (targetHeight <= 0) return null;

            int[] popupLoc = new int[2];
            int[] targetLoc = new int[2];
            popupView.getLocationOnScreen(popupLoc);
            targetAreaView.getLocationOnScreen(targetLoc);

            // The distance from the sheet's top edge to the bottom of the target area, in screen
            // coordinates. For example, a sheet at y 1000 with a 200 px target at y 1040 gives
            // (1040 - 1000) + 200 = 240.
            int bottomToTarget = (targetLoc[1] - popupLoc[1]) + targetHeight;
            if (bottomToTarget <= 0) return null;

            int paddingTop = parentView.getPaddingTop();
            int parentPaddingBottom = parentView.getPaddingBottom();
            int parentBottomY = parentHeight - parentPaddingBottom;

            // The navigation bar inset is subtracted only from the fully shown position, so the
            // full sheet clears the bar. The peeking position ignores it.
            int navInset = 0;
            try {
                androidx.core.view.WindowInsetsCompat insets =
                        androidx.core.view.ViewCompat.getRootWindowInsets(parentView);
                if (insets != null) {
                    navInset = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars()).bottom;
                }
            } catch (Throwable e) {
                AppData.SCH2("navigation inset get error: " + e.toString());
            }

            // With parentHeight 2000, no padding, popupHeight 800, navInset 100 and bottomToTarget
            // 240, collapsedTop is 1760 and collapsedBottom is 1100. The first clamp keeps a sheet
            // taller than the space at paddingTop; the second keeps collapsedTop at or below
            // collapsedBottom.
            int collapsedTop = parentBottomY - bottomToTarget;
            int collapsedBottom = parentBottomY - navInset - popupHeight;
            if (collapsedBottom < paddingTop) {
                collapsedBottom = paddingTop;
            }
            if (collapsedTop < collapsedBottom) {
                collapsedTop = collapsedBottom;
            }

            return new int[]{collapsedBottom, collapsedTop};
        } catch (Exception e) {
            AppData.SCH2(e.toString() + " getPopupMoveRangeTopMode() error");
            return null;
        }
    }

    /**
     * Moves the sheet to its starting Y and does nothing for a null view.
     */
    private void applyInitialCollapsedPositionByMode(AxViewBase3 popupView) {
        if (popupView == null) return;

        try {
            int[] range = getPopupMoveRangeByMode(popupView);
            if (range == null || range.length < 2) {
                // Retries on a later pass of the message queue until layout yields a range. It
                // keeps reposting for as long as the range stays null.
                popupView.post(() -> applyInitialCollapsedPositionByMode(popupView));
                return;
            }

            int expandedY = range[0];
            int collapsedY = range[1];

            // この画面の初期状態は常に最小化
            int targetY = expandedY;
            // Both range builders clamp the second value to at least the first, so a non-null
            // range always ends on range[1], the peeking position.
            if (collapsedY >= expandedY) {
                targetY = collapsedY;
            }

            popupView.setY(targetY);
        } catch (Exception e) {
            AppData.SCH2(e.toString() + " applyInitialCollapsedPositionByMode() error");
        }
    }

    public  void applyInitialCollapsedPositionByRange(final AxViewBase3 popupView) {
        try {
            // Mode 1 is set, and it persists for later drags of every sheet.
            m_dispMinMode = 1;
            applyInitialCollapsedPositionByMode(popupView);
        }catch (Exception e){
            AppData.SCH2(e.toString() + " applyInitialCollapsedPositionByRange() error");
        }
    }

    private int[] getPopupMoveRangeBottomMode(AxViewBase3 popupView) {
        if (popupView == null) return null;

        try {
            SetFloatingConfig setFloatingConfig = popupMap.get(popupView);
            if (setFloatingConfig == null) return null;

            // Bottom mode always uses the box key, with no special case for the apex list.
            String targetAreaID = setFloatingConfig.m_floatingSetting.m_dispAreaId;
            if (targetAreaID == null || targetAreaID.isEmpty()) return null;

            View parentView = (View) popupView.getParent();
            if (parentView == null) return null;

            int parentHeight = parentView.getHeight();
            int popupHeight = popupView.getHeight();
            if (parentHeight <= 0 || popupHeight <= 0) return null;

            int areaID = getIdByReflection(targetAreaID);
            View targetAreaView = popupView.findViewById(areaID);
            if (targetAreaView == null) return null;

            int targetHeight = targetAreaView.getHeight();
            if (targetHeight <= 0) {
                targetHeight = targetAreaView.getMeasuredHeight();
            }
            if (targetHeight <= 0) {
                ViewGroup.LayoutParams lp0 = targetAreaView.getLayoutParams();
                if (lp0 != null && lp0.height > 0) {
                    targetHeight = lp0.height;
                }
            }
            if (targetHeight <= 0) return null;

            int paddingTop = parentView.getPaddingTop();
            int paddingBottom = parentView.getPaddingBottom();

            int[] popupLoc = new int[2];
            int[] targetLoc = new int[2];
            popupView.getLocationOnScreen(popupLoc);
            targetAreaView.getLocationOnScreen(targetLoc);

            // Same distance as in top mode, but it is not checked for being positive here.
            int bottomToTarget = (targetLoc[1] - popupLoc[1]) + targetHeight;

            // With parentHeight 2000, paddingBottom 50, popupHeight 800 and bottomToTarget 240,
            // the result is bottomCollapsed 1150 and topCollapsed 1710. No navigation bar inset is
            // applied in this mode.
            int bottomCollapsed = parentHeight - paddingBottom - popupHeight;
            int topCollapsed = parentHeight - paddingBottom - bottomToTarget;

            if (bottomCollapsed < paddingTop) {
                bottomCollapsed = paddingTop;
            }
            if (topCollapsed < bottomCollapsed) {
                topCollapsed = bottomCollapsed;
            }

            // { 展開位置, 最小化位置 }
            return new int[]{bottomCollapsed, topCollapsed};
        } catch (Exception e) {
            AppData.SCH2(e.toString() + " getPopupMoveRange() error");
            return null;
        }
    }

    /**
     * Returns the explicit layout height if one is set, otherwise 270 dp converted to pixels by
     * JTerminalEnviron.DpToPixcel.
     */
    private int getFixedPeekHeightPx(View popupView) {
        android.view.ViewGroup.LayoutParams lp = popupView.getLayoutParams();
        if (lp != null && lp.height > 0) {
            return lp.height;
        }
        return selleNo.environment.JTerminalEnviron.DpToPixcel(270);
    }

    private void addDragFunctionalitySheet(final AxViewBase3 popupView,final String moveAreaID,String dragDispTargetAreaID) {
        if (popupView == null) return;
        if (moveAreaID == null || moveAreaID.isEmpty()) return;

        int targetID = getIdByReflection(moveAreaID);
        View moveAreaView = popupView.findViewById(targetID);

        // The drag listener goes only on a LinearLayout; any other view type, or a missing id,
        // silently gets no drag.
        if (!(moveAreaView instanceof android.widget.LinearLayout)) return;

        ((android.widget.LinearLayout) moveAreaView).setOnTouchListener(new View.OnTouchListener() {
            // The system touch slop separates a tap from a drag and also sets the flick distance.
            private final int touchSlop = ViewConfiguration.get(popupView.getContext()).getScaledTouchSlop();

            private float initialTouchX;
            private float initialTouchY;
            private float initialX;
            private float initialY;

            private boolean isDragging = false;

            // Recomputed by ensureBounds on every event, so the values follow layout and mode
            // changes. If the range is null, the previous values, initially 0, stay in use.
            private int expandedY;
            private int collapsedY;
            private int thresholdY;

            private int minY;
            private int maxY;

            private void ensureBounds() {
                try {
                    int[] range = getPopupMoveRangeByMode(popupView);
                    if (range == null || range.length < 2) return;

                    expandedY = range[0];
                    collapsedY = range[1];

                    minY = Math.min(expandedY, collapsedY);
                    maxY = Math.max(expandedY, collapsedY);
                    // The snap threshold is the midpoint, for example (1100 + 1760) / 2 = 1430.
                    thresholdY = (expandedY + collapsedY) / 2;
                } catch (Exception e) {
                    AppData.SCH2(e.toString() + " ensureBounds() error");
                }
            }

            // Animates Y over 180 ms with deceleration. The optional action runs only when the
            // animation ends.
            private void snapTo(int y, Runnable endAction) {
                popupView.animate()
                        .y(y)
                        .setDuration(180)
                        .setInterpolator(new android.view.animation.DecelerateInterpolator())
                        .withEndAction(() -> {
                            if (endAction != null) endAction.run();
                        })
                        .start();
            }

            /** 展開完了後に一回だけ呼ばれる遅延処理 */
            private void onExpandedArrived() {
                // Runs only on the first expansion of an apex list sheet: it builds the header
                // data and the adapter, then clears the shared flag.
                if (!m_dispApexListData) return;
                if (!(popupView instanceof Brb3PlineApexList)) return;

                Brb3PlineApexList apexListDispSheet = (Brb3PlineApexList) popupView;
                apexListDispSheet.InitiHeadderDataMake();
                apexListDispSheet.HandOhMakeAdapter();
                m_dispApexListData = false;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN: {
                        ensureBounds();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        initialX = popupView.getX();
                        initialY = popupView.getY();
                        isDragging = false;
                        // Cancels a running snap so the drag starts from the sheet's current
                        // position.
                        popupView.animate().cancel();
                        return true;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        ensureBounds();

                        float dx = event.getRawX() - initialTouchX;
                        float dy = event.getRawY() - initialTouchY;

                        // Movement within the touch slop is ignored and treated as a tap on
                        // release. Once past the slop, the sheet follows the finger from its
                        // starting offset.
                        if (!isDragging) {
                            if (Math.hypot(dx, dy) > touchSlop) {
                                isDragging = true;
                            } else {
                                return true;
                            }
                        }

                        float newX = initialX + dx;
                        float newY = initialY + dy;

                        View parent = (View) popupView.getParent();
                        if (parent == null) return true;

                        // X is kept inside the parent width and Y inside the snap range. For
                        // example, with minY 1100 and maxY 1760, a newY of 900 becomes 1100.
                        float minX = 0;
                        float maxX = parent.getWidth() - popupView.getWidth();
                        newX = Math.max(minX, Math.min(newX, maxX));
                        newY = Math.max(minY, Math.min(newY, maxY));

                        popupView.setX(newX);
                        popupView.setY(newY);
                        return true;
                    }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {

                        ensureBounds();

                        // A tap toggles the sheet: if it is nearer the expanded Y, or equally near
                        // both, it collapses; otherwise it expands and runs the first-expand work.
                        if (!isDragging) {

                            float curY = popupView.getY();

                            // 今どっちに近いかで解釈
                            if (Math.abs(curY - expandedY) <= Math.abs(curY - collapsedY)) {
                                // いま展開側に近い → 最小化
                                snapTo(collapsedY, null);
                            } else {
                                // いま最小化側に近い → 展開
                                snapTo(expandedY, this::onExpandedArrived);
                            }
                            return true;
                        }

                        float endY = popupView.getY();
                        float totalDy = event.getRawY() - initialTouchY;
                        // A fling beats position. With a touch slop of 24, the threshold is 72 px,
                        // so a 100 px upward drag expands the sheet wherever it was released.
                        // Shorter drags snap by the midpoint.
                        float flickThreshold = touchSlop * 3;

                        if (totalDy <= -flickThreshold) {
                            snapTo(expandedY, this::onExpandedArrived);
                        } else if (totalDy >= flickThreshold) {
                            snapTo(collapsedY, null);
                        } else if (endY <= thresholdY) {
                            snapTo(expandedY, this::onExpandedArrived);
                        } else {
                            snapTo(collapsedY, null);
                        }
                        return true;
                    }
                }
                // Other actions, such as a second pointer going down, are not consumed.
                return false;
            }
        });

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The container's own listener never consumes touches.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // The pass-through decision is made only on ACTION_DOWN and kept until the gesture
            // ends, so a gesture is never split between layers.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                m_plineApexTopTouchThrough = isPlineApexTopTransparentArea(event);
            }
            if (m_plineApexTopTouchThrough) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    m_plineApexTopTouchThrough = false;
                }
                // このlayer上のタッチを下のlayerへ流す
                return false;
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString() + " dispatchTouchEvent() error");
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Hit-tests the raw screen point against linearLayout0 of each visible apex list sheet, with
     * the right and bottom edges excluded. Unlaid views are skipped, and an error returns false so
     * the touch is handled normally.
     */
    private boolean isPlineApexTopTransparentArea(MotionEvent event) {
        try {
            for (AxViewBase3 popupView : popupMap.keySet()) {
                if (!(popupView instanceof Brb3PlineApexList)) continue;
                if (popupView.getVisibility() != View.VISIBLE) continue;

                View linearLayout0View = popupView.findViewById(R.id.linearLayout0);
                if (linearLayout0View == null) continue;
                if (linearLayout0View.getWidth() <= 0 || linearLayout0View.getHeight() <= 0) continue;

                int[] loc = new int[2];
                linearLayout0View.getLocationOnScreen(loc);

                float x = event.getRawX();
                float y = event.getRawY();

                int left = loc[0];
                int top = loc[1];
                int right = left + linearLayout0View.getWidth();
                int bottom = top + linearLayout0View.getHeight();

                if (x >= left && x < right && y >= top && y < bottom) {
                    return true;
                }
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString() + " isPlineApexTopTransparentArea() error");
        }
        return false;
    }

    /**
     * Moves the sheet so its bottom meets the parent's bottom, ignoring padding, insets and the
     * current mode. It does nothing before layout and throws if popupView is null.
     */
    public void expandSheet(AxViewBase3 popupView) {
        View parentView = (View) popupView.getParent();
        if (parentView == null) return;

        int parentHeight = parentView.getHeight();
        int popupHeight = popupView.getHeight();
        if (parentHeight <= 0 || popupHeight <= 0) return;

        int expandedY = parentHeight - popupHeight;

        popupView.animate()
                .y(expandedY)
                .setDuration(180)
                .setInterpolator(new android.view.animation.DecelerateInterpolator())
                .start();
    }


    /**
     * Builds an instance ahead of time without inflating it; inflation still happens in
     * PushFloatingSheet. Duplicate names are ignored, and only a bare class name matches the
     * stripped name used there.
     */
    public void PreCreateFloatingView(String classname){
        try {
            if (m_preCreateFloatingCache.containsKey(classname)) return;
            Class<?> cls = Class.forName(classname);
            Constructor<?> ctor = cls.getConstructor(Context.class);
            AxViewBase3 modelBase = (AxViewBase3) ctor.newInstance(getContext());
            if (modelBase != null) {
                m_preCreateFloatingCache.put(classname, modelBase);
                AppData.SCH2("PreCreateFloatingView OK=" + classname);
            }
        } catch (Throwable e) {
            AppData.SCH2("PreCreateFloatingView ERR=" + e.toString());
        }
    }
}
