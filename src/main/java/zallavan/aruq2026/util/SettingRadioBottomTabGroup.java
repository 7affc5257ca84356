/*
 * A radio-style tab group in which checking a tab shows that tab's content layout, hides the
 * others, and then scrolls a chosen view back to the top. Tab order follows the addTab calls, and
 * a position in m_tabList is matched against the check index from RaddioButtonGroup2.
 * setInitialParent must come first, because addTab ignores tabs while the root is null. The caller
 * runs onClickTab after a click to bring the visibility in line.
 */
package zallavan.aruq2026.util;

import android.view.View;
import android.view.ViewGroup;

import zallavan.aruq2017.base3.RaddioButtonGroup2;

import java.util.ArrayList;

public class SettingRadioBottomTabGroup {

    public static class SettingRadioBottomTabData {
        public final int m_tab_id;
        public final int m_disp_layout_id;

        public SettingRadioBottomTabData(int a_tab_id, int a_disp_layout_id) {
            m_tab_id = a_tab_id;
            m_disp_layout_id = a_disp_layout_id;

        }
    }

    private final RaddioButtonGroup2 m_radioGroup = new RaddioButtonGroup2();
    private final ArrayList<SettingRadioBottomTabData> m_tabList = new ArrayList<>();

    //view系
    private ViewGroup m_root = null;
    private int m_scroll_view_id = -1; //ps: ScrollViewのID


    //ps: 呼び出し元用
    public void setInitialParent(ViewGroup a_root) {

        m_root = a_root;
        // The same root is handed to the radio group, so the buttons and the content layouts are
        // looked up under one parent.
        m_radioGroup.setInitialParent2(a_root, true);
    }

    //ps: 呼び出し元用  初期化
    public void clear() {

        m_tabList.clear();
        // The root is kept, so new tabs can be added straight after a clear.
        m_scroll_view_id = -1;

        m_radioGroup.clear();
    }


    //ps: 指定順に読み込むこと
    public void addTab(int tab_id, int a_disp_layout_id, int a_indexa) {

        // Without a root, the tab is not recorded in the list or in the radio group.
        if (m_root == null) {
            return;
        }

        m_tabList.add(new SettingRadioBottomTabData(tab_id, a_disp_layout_id));

        m_radioGroup.addIdIdexa(tab_id, a_indexa); //ps: id毎のチェック値のセット
    }


    public void setScrollTopTarget(int a_scrollView_id) {
        m_scroll_view_id = a_scrollView_id;
    }



    public void setInitCheckIndex(int a_column_indexa) {

        //●Setting とする
        m_radioGroup.setCheckIndexa(a_column_indexa);

        // The check index is compared with positions in m_tabList, so a tab is shown only where
        // its check index equals its place in the add order.
        setVisibleByIndex(a_column_indexa);
    }


    //ps: クリック時に起動
    public void onClickTab() {

        int indexa = m_radioGroup.getCheckIndexa();

        setVisibleByIndex(indexa);


    }


    public int getCheckIndexa() {
        return m_radioGroup.getCheckIndexa();
    }

    /**
     * For example, with three tabs and index 2, only the third content layout stays VISIBLE; any
     * index that matches no position hides them all.
     */
    private void setVisibleByIndex(int index) {

        if (m_root == null) {
            return;
        }


        //●それぞれのタブ毎のViewを取得
        for (int k = 0; k < m_tabList.size(); k++) {

            SettingRadioBottomTabData tab = m_tabList.get(k);


            View disp_layout = m_root.findViewById(tab.m_disp_layout_id);
            if (disp_layout == null) {
                continue;
            }


            //●表示、非表示のセット
            if (k == index) {
                disp_layout.setVisibility(View.VISIBLE);

            } else {
                disp_layout.setVisibility(View.GONE);
            }

        }

        // Every switch ends with a scroll to the top.
        scrollTop();


    }

    private void scrollTop() {

        if (m_root == null) {
            return;
        }
        // A value of -1 means no scroll target was set, so no scrolling is done.
        if (m_scroll_view_id == -1) {

            return;
        }
        android.view.View view = m_root.findViewById(m_scroll_view_id);

        if (view == null) {

            return;
        }


            //● 一番上へ
            view.post(() -> {
        // The scroll is posted so it runs after the visibility changes are handled; any exception
        // it throws is ignored.
        try {
            view.scrollTo(0, 0);

        } catch (Throwable ignored) {
        }
            });

}


}
