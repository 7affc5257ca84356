/*
 * Runs a row of bottom tabs inside a root view. It attaches click handlers to each tab root. On a
 * new selection it first resets every tab to its idle look, then widens and highlights the chosen
 * tab, swaps its plain label for a fading label, shows the matching content group, scrolls a
 * target to the top and notifies the listener. Entries at the same position in the id arrays
 * belong to the same tab. selectedIndex is the only selection state, and selecting the current
 * index again does nothing.
 */
package zallavan.broadsupport3.custom;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;

public class BottomTabAnimController {
    private final View root;

    /**
     * textIds and animTextIds are read at the selected position, so each needs at least as many
     * entries as tabRootIds.
     */
    private final int[] tabRootIds;   // tab1_root tab2_root ...
    private final int[] textIds;      // tab1_pager tab2_pager ...
    private final int[] animTextIds;  // tab1_anim tab2_anim ...

    private final int baseWidthDp;
    private final float expandScale;
    private final long fadeMs;
    /**
     * fadeInOnce stores the running ObjectAnimator on each animated label under this tag key, so
     * resetAll can find and cancel it.
     */
    private final int tagKeyAnimator;

    /**
     * The constructor fills this with an adapter that hands width changes to
     * jbaseControlSupport.expandWidth and shrinkWidth.
     */
    private final WidthAnimator widthAnim;

    /**
     * Null until the first selection, so the repeat guard in selectInternal lets any first index
     * through, including 0.
     */
    private Integer selectedIndex = null;
    private OnTabSelectedListener listener;

    /**
     * Both optional arrays are read at the tab position. A null content array skips group
     * visibility, and a null scroll array falls back to the default target.
     */
    private int[] contentGroupRootIds;
    private int[] scrollTopTargetIds;
    private int defaultScrollTopTargetId = View.NO_ID;

    public interface OnTabSelectedListener {
        void onTabSelected(int tabRootId, int index);
    }

    public interface WidthAnimator {
        void expand(View viewPager, int baseWidthDp, float scale, String anchor);
        void shrink(View viewPager, int baseWidthDp);
    }

    public BottomTabAnimController(
            View root,
            int[] tabRootIds,
            int[] textIds,
            int[] animTextIds,
            int baseWidthDp,
            float expandScale,
            long fadeMs,
            int tagKeyAnimator
    ) {
        this.root = root;
        this.tabRootIds = tabRootIds;
        this.textIds = textIds;
        this.animTextIds = animTextIds;
        this.baseWidthDp = baseWidthDp;
        this.expandScale = expandScale;
        this.fadeMs = fadeMs;
        this.tagKeyAnimator = tagKeyAnimator;

        this.widthAnim = new WidthAnimator() {
            @Override
            public void expand(View viewPager, int baseWidthDp, float scale, String anchor) {
                jbaseControlSupport.expandWidth(viewPager, baseWidthDp, scale, anchor);
            }

            @Override
            public void shrink(View viewPager, int baseWidthDp) {
                jbaseControlSupport.shrinkWidth(viewPager, baseWidthDp);
            }
        };

        // Tab views missing from root at this point get no click listener. resetAll leaves every
        // tab idle without choosing a selection.
        bindClicks();
        resetAll();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener l) {
        this.listener = l;
    }

    public void setContentsGroups(int[] contentGroupRootIds) {
        this.contentGroupRootIds = contentGroupRootIds;
        // Applying the groups at once keeps them in step with a tab chosen before they were
        // supplied.
        if (selectedIndex != null) {
            setSelectedGroupVisible(selectedIndex);
        }
    }

    public void setScrollTopTargets(int[] scrollTopTargetIds) {
        this.scrollTopTargetIds = scrollTopTargetIds;
    }

    public void setDefaultScrollTopTarget(int id) {
        this.defaultScrollTopTargetId = id;
    }

    public void selectByIndex(int index, boolean animate) {
        // Out-of-range indexes are ignored; with three tabs, index 3 or -1 changes nothing.
        if (index < 0 || index >= tabRootIds.length) return;
        selectInternal(tabRootIds[index], index, animate);
    }

    public void selectById(int tabRootId, boolean animate) {
        // An unknown id is ignored; if ids repeat, the first matching position wins.
        for (int i = 0; i < tabRootIds.length; i++) {
            if (tabRootIds[i] == tabRootId) {
                selectInternal(tabRootId, i, animate);
                return;
            }
        }
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    // ====== Implementation Details ======

    private void bindClicks() {
        for (int i = 0; i < tabRootIds.length; i++) {
            View v = root.findViewById(tabRootIds[i]);
            // A missing tab view is skipped rather than failing, and that tab stays unclickable.
            if (v == null) continue;

            v.setClickable(true);

            // The tab cannot take focus, so in touch mode a single tap fires the click instead of
            // first taking focus.
            v.setFocusable(false);
            v.setFocusableInTouchMode(false);

            final int idx = i;
            v.setOnClickListener(view -> {
                // Clicks always fade the label in; only the public select methods can skip the
                // animation.
                selectInternal(tabRootIds[idx], idx, true);
            });
        }
    }

    private void selectInternal(int tabRootId, int index, boolean animate) {
        // Reselecting the current tab does nothing, so neither the listener nor scroll-to-top
        // fires. The Integer is unboxed for the comparison.
        if (selectedIndex != null && selectedIndex == index) return;

        // Resetting first leaves only the chosen tab carrying selected styling afterwards.
        resetAll();
        setSelectedGroupVisible(index);

        // 選択群の先頭へスクロール
        scrollSelectedTargetToTop(index);

        // Stored before the listener runs, so getSelectedIndex already reports the new tab inside
        // onTabSelected.
        selectedIndex = index;

        // selected 状態
        for (int i = 0; i < tabRootIds.length; i++) {
            View v = root.findViewById(tabRootIds[i]);
            if (v != null) v.setSelected(i == index);
        }

        // The tab root itself is widened around its center and given the checked background.
        View viewPager = root.findViewById(tabRootId);
        if (viewPager != null) {
            widthAnim.expand(viewPager, baseWidthDp, expandScale, "center");
            viewPager.setBackgroundResource(R.drawable.cornewview_cpsmain_btn1check);
        }

        TextView orig = root.findViewById(textIds[index]);
        TextView anim = root.findViewById(animTextIds[index]);

        // The plain label is hidden and the animated label takes its place. With animate false it
        // appears at full opacity at once, after any pending ViewPropertyAnimator is cancelled.
        if (orig != null) orig.setVisibility(View.GONE);

        if (anim != null) {
            if (animate) {
                fadeInOnce(anim, fadeMs);
            } else {
                anim.animate().cancel();
                anim.setAlpha(1f);
                anim.setVisibility(View.VISIBLE);
            }
        }

        // The listener runs last, after all visual state is in place.
        if (listener != null) listener.onTabSelected(tabRootId, index);
    }

    /**
     * Shows only the group at the tab's position and hides the rest; with three groups and index
     * 4, all three are hidden.
     */
    private void setSelectedGroupVisible(int index) {
        if (contentGroupRootIds == null) return;
        for (int i = 0; i < contentGroupRootIds.length; i++) {
            View g = root.findViewById(contentGroupRootIds[i]);
            if (g != null) g.setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    private void scrollSelectedTargetToTop(int index) {

        // 個別指定がある場合
        if (scrollTopTargetIds != null) {
            // When a per-tab array is set it takes priority. An out-of-range index or a NO_ID
            // entry means no scroll for that tab, with no fallback to the default target.
            if (index < 0 || index >= scrollTopTargetIds.length) return;
            int targetId = scrollTopTargetIds[index];
            if (targetId == View.NO_ID) return;

            View target = root.findViewById(targetId);
            if (target == null) return;

            // Posting runs the scroll on a later pass of the view's message queue, after this
            // call's visibility changes; any error from scrollTo is discarded.
            target.post(() -> {
                try {
                    target.scrollTo(0, 0);
                } catch (Throwable ignoreEx) { }
            });
            return;
        }

        // 共通ID指定がある場合
        if (defaultScrollTopTargetId == View.NO_ID) return;

        View target = root.findViewById(defaultScrollTopTargetId);
        if (target == null) return;

        target.post(() -> {
            try {
                target.scrollTo(0, 0);
            } catch (Throwable ignoreEx) { }
        });
    }

    /**
     * Each fading label has both its ViewPropertyAnimator and its tagged ObjectAnimator cancelled,
     * so a fade still running cannot raise alpha again after it is set to 0.
     */
    private void resetAll() {
        // anim text
        for (int id : animTextIds) {
            TextView anim = root.findViewById(id);
            if (anim == null) continue;

            anim.animate().cancel();

            Object tag = anim.getTag(tagKeyAnimator);
            if (tag instanceof ObjectAnimator) {
                ((ObjectAnimator) tag).cancel();
                anim.setTag(tagKeyAnimator, null);
            }

            anim.setAlpha(0f);
            anim.setVisibility(View.GONE);
        }

        // orig text
        for (int id : textIds) {
            TextView orig = root.findViewById(id);
            if (orig != null) orig.setVisibility(View.VISIBLE);
        }

        // root reset
        for (int id : tabRootIds) {
            View viewPager = root.findViewById(id);
            if (viewPager != null) {
                viewPager.setBackground(null);
                widthAnim.shrink(viewPager, baseWidthDp);
            }
        }
    }

    /**
     * The label starts visible at alpha 0 and fades to 1 over durationMs. setAutoCancel lets a
     * newer ObjectAnimator on the same target and property cancel this one.
     */
    private void fadeInOnce(TextView tv, long durationMs) {
        tv.animate().cancel();
        tv.setAlpha(0f);
        tv.setVisibility(View.VISIBLE);

        ObjectAnimator anim = ObjectAnimator.ofFloat(tv, "alpha", 0f, 1f);
        anim.setDuration(durationMs);
        anim.setAutoCancel(true);

        // resetAll reads this tag to cancel the fade.
        tv.setTag(tagKeyAnimator, anim);
        anim.start();
    }
}
