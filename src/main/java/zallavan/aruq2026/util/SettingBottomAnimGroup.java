/*
 * Collects per-tab view ids, builds a BottomTabAnimController over them, and shows one content
 * layout by index. The required order is setInitialRoot, then addIdIdexa for each tab in display
 * order, then setParams if needed, then setAnimSetting, which throws if the root or the tabs are
 * missing. setInitAnimStart and the getSelected methods depend on the controller that
 * setAnimSetting stores. A tab's index is its position in m_animLayoutDataList, and content
 * layouts are passed to the controller only when every tab has one.
 */
package zallavan.aruq2026.util;

import android.view.View;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.BottomTabAnimController;

import java.util.ArrayList;

public class SettingBottomAnimGroup {

    /**
     * The view ids for one tab; m_disp_layout_id is -1 when the tab has no content layout.
     */
    public static class SettingBottomAnimLayoutData {
        public final int m_kakusyuku_area_id;
        public final int m_text1_id;
        public final int m_text2_id;
        public final int m_disp_layout_id; //中身の表示エリア	 //ps: -1なら無効

        public SettingBottomAnimLayoutData(int a_kakusyuku_area_id, int a_text1_id, int a_text2_id) {
            this.m_kakusyuku_area_id = a_kakusyuku_area_id;
            this.m_text1_id = a_text1_id;
            this.m_text2_id = a_text2_id;

            this.m_disp_layout_id = -1; //ps: 無視して良い
        }

        public SettingBottomAnimLayoutData(int a_kakusyuku_area_id, int a_text1_id, int a_text2_id, int a_disp_layout_id) {
            this.m_kakusyuku_area_id = a_kakusyuku_area_id;
            this.m_text1_id = a_text1_id;
            this.m_text2_id = a_text2_id;
            this.m_disp_layout_id = a_disp_layout_id;
        }
    }

    private final ArrayList<SettingBottomAnimLayoutData> m_animLayoutDataList = new ArrayList<>();
    private final ArrayList<Integer> m_indexa_lists = new ArrayList<>(); //ps: idと連動したindex値のセット
    private View m_root = null;
    private BottomTabAnimController m_controller = null;
    // 設定（setParamsで上書きされるのでデフォを置く）
    private int m_baseWidthDp = 100;
    /**
     * These defaults apply unless setParams runs before setAnimSetting; the values are copied into
     * the controller when it is built, so later changes do not reach it.
     */
    private float m_expandScale = 2.0f;
    private long m_fadeMs = 350L;
    /**
     * Resolved once in setAnimSetting to the tag id resource when it is still -1.
     */
    private int m_tagKeyAnimator = -1; //-1 なら未設定 指定なければR.id.tag_bottom_tab_fade_anim


    public void setInitialRoot(View a_root) {
        m_root = a_root;
    }

    //ps: 呼び出し元用  初期化
    public void clear() {

        // The root and the animation parameters are kept, so after adding tabs again only
        // setAnimSetting needs to be called.
        m_animLayoutDataList.clear();
        m_indexa_lists.clear();
        m_controller = null;
    }

    public void addIdIdexa(SettingBottomAnimLayoutData a_SettingBottomAnimLayoutData, int a_indexa) {

        m_animLayoutDataList.add(a_SettingBottomAnimLayoutData); //ps: 中身のIds
        m_indexa_lists.add(a_indexa); //ps: id毎のselendIndex値のセット
    }


    //ps: 縮小即指定されたviewを選択した時にする中身のレイアウトの表示とそれ以外は非表示にする
    public void setBaseLayoutIndexAndView(int a_indexa) {

        // Only tabs with a content layout are touched; for example, with three tabs and index 1,
        // tab 1's layout becomes VISIBLE and tabs 0 and 2 become GONE. An out-of-range index
        // changes nothing.
        if (m_root == null) {

            return;
        }
        if (m_animLayoutDataList == null || m_animLayoutDataList.isEmpty()) {

            return;
        }
        if (a_indexa < 0 || a_indexa >= m_animLayoutDataList.size()) {

            return;
        }


        //●タブとindexaの対応は　SettingBottomAnimLayoutDataの順序に従う

        for (int k = 0; k < m_animLayoutDataList.size(); k++) {

            SettingBottomAnimLayoutData tab = m_animLayoutDataList.get(k);

            if (tab == null || tab.m_disp_layout_id == -1) { //存在しなければ無視
                continue;
            }

            View disp_layout = m_root.findViewById(tab.m_disp_layout_id);
            if (disp_layout == null) continue;

            if (k == a_indexa) { //selectedIndex
                disp_layout.setVisibility(View.VISIBLE);

            } else {
                disp_layout.setVisibility(View.GONE);
            }
        }


    }


    public void setParams(int a_baseWidthDp, float a_expandScale, long a_fadeMs) {
        m_baseWidthDp = a_baseWidthDp;
        m_expandScale = a_expandScale;
        m_fadeMs = a_fadeMs;
    }

    // onCreate後 or 画面構築完了後に呼ぶ
    public BottomTabAnimController setAnimSetting() {
        if (m_root == null)
            throw new IllegalStateException("SettingBottomAnimGroup: root is null. call setInitialRoot() first.");

        if (m_animLayoutDataList.isEmpty())
            throw new IllegalStateException("SettingBottomAnimGroup: no tabs. call addIdIdexa() first.");

        if (m_tagKeyAnimator == -1) {

            m_tagKeyAnimator = R.id.tag_bottom_tab_fade_anim; //初期設定だけ読み込むようにする

        }


        //●初期状態では text2 を非表示
        for (SettingBottomAnimLayoutData tab : m_animLayoutDataList) {
            // Every tab's second text starts hidden before the controller takes over.
            View text2 = m_root.findViewById(tab.m_text2_id);
            if (text2 != null) {
                text2.setVisibility(View.GONE);
            }
        }


        //●controllerに渡す配列にゴミを入れない
        int n = m_animLayoutDataList.size();
        // The arrays are sized exactly to the tab count and filled in list order, so index k means
        // the same tab in each one.
        int[] kakusyuku_area_ids = new int[n];
        int[] text1_ids = new int[n];
        int[] text2_ids = new int[n];

        //ps: 中身対応レイアウトのID
        int[] disp_layout_ids = new int[n];

        //ps: 全て -1 以外の場合のみ 中身対応レイアウトのIDをセットする
        boolean is_dispset_kakunin = true;


        for (int k = 0; k < n; k++) {
            SettingBottomAnimLayoutData tab = m_animLayoutDataList.get(k);

            kakusyuku_area_ids[k] = tab.m_kakusyuku_area_id; //ps: 大枠
            text1_ids[k] = tab.m_text1_id; //ps: 中身上
            text2_ids[k] = tab.m_text2_id; //ps: 中身下
            disp_layout_ids[k] = tab.m_disp_layout_id; //ps: 中身対応レイアウト場所

            // A single -1 disables content groups for every tab; for example, tabs with content
            // ids a, b and -1 pass none to the controller.
            if (tab.m_disp_layout_id == -1) {

                is_dispset_kakunin = false;
            }

        }

        m_controller = new BottomTabAnimController(
                m_root,
                kakusyuku_area_ids,
                text1_ids,
                text2_ids,
                m_baseWidthDp,
                m_expandScale,
                m_fadeMs,
                m_tagKeyAnimator
        );

        // When this is skipped, switching content layouts must be done with
        // setBaseLayoutIndexAndView instead.
        if (is_dispset_kakunin) {

            //●必要なければされない
            m_controller.setContentsGroups(disp_layout_ids);  //ps: 中身対応レイアウト場所のセット
        }


        return m_controller;
    }


    // 選択indexaを取得してしてDBに保存するなら ここから
    public Integer getSelectedIndex() {
        // Null before setAnimSetting or after clear.
        return m_controller != null ? m_controller.getSelectedIndex() : null; //ps: indexaか 中身分からないもの
    }

    // 選択indexaを取得して
    public Integer getSelectedTabId() {
        if (m_controller == null) return null;
        Integer selectedIndex = m_controller.getSelectedIndex();
        if (selectedIndex == null) return null;
        // The range check keeps an index from the controller that is outside the tab list from
        // throwing.
        if (selectedIndex < 0 || selectedIndex >= m_animLayoutDataList.size()) return null;
        return m_animLayoutDataList.get(selectedIndex).m_kakusyuku_area_id; //ps: View.getIdを取得
    }

    public Integer getSelectedDispLayoutId() {
        if (m_controller == null) return null;
        Integer selectedIndex = m_controller.getSelectedIndex();
        if (selectedIndex == null) return null;
        if (selectedIndex < 0 || selectedIndex >= m_animLayoutDataList.size()) return null;
        int id = m_animLayoutDataList.get(selectedIndex).m_disp_layout_id;
        // A tab without a content layout reports null rather than -1.
        return (id == -1) ? null : id;
    }

    // 初期表示（前回値復元など）で開く
    public boolean setInitAnimStart(int finalSelectedIndex) {

        if (m_root == null) {
            return false;
        }
        if (m_controller == null) {
            return false;
        }
        if (finalSelectedIndex < 0 || finalSelectedIndex >= m_animLayoutDataList.size()) {
            return false;
        }

        // The selection runs 30 ms later on the root view's queue, so this method returns true
        // before the tab is actually selected; Math.max keeps the delay from going negative.
        final long delayMs = 30; //0.03秒


        //● 0.03秒待って選択
        m_root.postDelayed(() -> {

            m_controller.selectByIndex(finalSelectedIndex, true);


        }, Math.max(0, delayMs));

        return true;
    }



}
