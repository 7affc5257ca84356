/*
 * Inflates a title-bar popup and defines the tables and item type for its info rows: up to five
 * title, colon and value views, each addressed by row index. A row is described by TitleValueItem,
 * and a listener can be registered to hear clicks on rows flagged as push areas. The first layout
 * pass corrects the position inside a floating parent. OK and cancel both just pop the view from
 * its parent manager.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxViewBase3;

public class Br3popup_opeTitleBar extends AxViewBase3 {
    Activity pappPointa = null;
    public boolean m_isSdjustPopupPosition = false;
    /**
     * Matches the length of the three id arrays below. Index i in each array refers to row i + 1,
     * so the arrays must stay the same length and order.
     */
    public static final int MAX_INFO_ROWS = 5;
    public static final int[] OPE_TITLE_TITLE_IDS = {
            R.id.info_title_row1, R.id.info_title_row2, R.id.info_title_row3, R.id.info_title_row4, R.id.info_title_row5
    };
    public static final int[] OPE_TITLE_VALUE_IDS = {
            R.id.info_row1, R.id.info_row2, R.id.info_row3, R.id.info_row4, R.id.info_row5
    };
    public static final int[] OPE_TITLE_COLON_IDS = {
            R.id.info_colon_row1, R.id.info_colon_row2, R.id.info_colon_row3, R.id.info_colon_row4, R.id.info_colon_row5
    };

    //クリックリスナー
    public OnPushAreaClickListener m_onPushAreaClickListener;
    /**
     * Receives the index of the clicked row together with its item.
     */
    public interface OnPushAreaClickListener {
        void onPushAreaClick(int clickedIndex, TitleValueItem clickedItem);
    }

    public void setOnPushAreaClickListener(OnPushAreaClickListener listener) {
        this.m_onPushAreaClickListener = listener;
    }

    /*
     * 表示するタイトルと値のペアを格納
     */
    public static class TitleValueItem {
        public String m_title;
        public String m_value;
        public boolean m_isPushArea = false; //押下イベントの対象かどうかのフラグ
        /**
         * A row flagged as a separator carries its own text in m_separatorText. The shorter
         * constructors leave it off with empty text.
         */
        public boolean m_isSeparator = false;
        public String m_separatorText = "";
        /**
         * The two-argument form makes a plain row: not a push area and not a separator.
         */
        public TitleValueItem(String title, String value) {
            m_title = title;
            m_value = value;
        }
        public TitleValueItem(String title, String value,boolean isPushArea) {
            m_title = title;
            m_value = value;
            m_isPushArea = isPushArea;
        }
        public TitleValueItem(String title, String value,boolean isPushArea,boolean m_isSeparator_,String m_separatorText_) {
            m_title = title;
            m_value = value;
            m_isPushArea = isPushArea;
            m_isSeparator = m_isSeparator_;
            m_separatorText = m_separatorText_;
        }
    }

    public Br3popup_opeTitleBar(Context context){
        super(context);
        pappPointa = (Activity)context;
        init();
    }
    private void init(){
        pappPointa.getLayoutInflater().inflate(R.layout.br3_popup_titlebar,this);

        // Unlike the GNSS menu, this view does not mark itself clickable.
        this.setClickable(false);

    }

    private int getMoveAreaId(){
        return  R.id.drag_area; // 上下に操作しうる領域
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // フローティング配置時は初回のみ位置を補正する
        if(m_createive_initial == false){
            // The position is corrected on the first qualifying layout only, and only under a
            // floating parent manager, before the base layout runs.
            if(m_parentKanriClass2 instanceof AxChangeBroadBaseFloating){
                if(m_isSdjustPopupPosition == false){
                    ((AxChangeBroadBaseFloating)m_parentKanriClass2).adjustPopupPosition((AxViewBase3) this);
                    m_isSdjustPopupPosition = true;
                }
            }
        }

        super.onLayout(changed, left, top, right, bottom);
    }
    @Override
    public void OnCancel(){
        // Cancel and OK behave the same and both pop the view from its parent manager.
        m_parentKanriClass2.popView();
    }

    @Override
    public void OnOK(){
        m_parentKanriClass2.popView();
    }

    /**
     * Overridden with an empty body, so nothing extra runs after the initial layout.
     */
    @Override
    protected void OnLayoutInitialAfter() {
    }

}
