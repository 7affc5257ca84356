/*
 * Holds the shared state of one list adapter: the row data, the host activity, the owning
 * RecyclerView and adapter, the click listener, mode flags, and a page table that ties layout
 * resource IDs to control-to-column links. VBaseAdapter creates one instance in its constructor
 * and fills these fields before any row is built. The nested types describe a single page, all
 * pages, and a list of row indexes that VBaseInterData.SelectOfAllClear appends to when check
 * states change.
 */
package renraLin.baser;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import renraLin.baser2026.AdapterHBase;

/**
 *
 * ベースアダプター化
 * 　　　         基本のアイテム、コントロールを指定していく
 *     　 　　　　。。。　Text Bitmap　ボタンなど
 * 　　　　　  実際の動作のためのチャックデータなどを保持（参照用）
 * 　　　　　  Gついで、コントロールやデータのリンクをする
 */
public class VAdapterHaveData {
    static int m_Debug =0 ;
    AdapterHBase<?> m_parentAdapter = null;
    //    (データ変更時の)子アダプター処理
    public LinkingSlaveAdapterOgNotifyRungage m_pNotifyChangeDatas = null;
    /**
     * VBaseAdapter.getItemViewType returns this for every position, so all rows of one adapter
     * share a single view type.
     */
    public int m_ViewStyle = 0;

    /**
     * Pairs a control ID from a row layout with an index into the row's string list; the
     * no-argument constructor leaves 0 and -1, meaning no control and no column.
     */
    public static class CtrlOfDataIndexLinker {
        /**
         * データのコントロールへの、リンク
         */
        // Layoutの持つコントロールID
        public int m_CtrlIDOne = 0;
        // データ側の文字列配列のインデックスとのリンク
        public int m_MainDataHolderOfArrayStringIndex = -1;
        public CtrlOfDataIndexLinker(int CtrlIDOne, int MainDataHolderOfArrayStringIndex) {
            m_CtrlIDOne = CtrlIDOne; // コントロール
            m_MainDataHolderOfArrayStringIndex = MainDataHolderOfArrayStringIndex;
        }
        public CtrlOfDataIndexLinker() {
            m_CtrlIDOne = 0; // コントロール
            m_MainDataHolderOfArrayStringIndex = -1;
        }
    }

    public static class resourceOfPageZero {
        /**
         * ページ内のコントロールとの、リンク
         */
        public ArrayList<CtrlOfDataIndexLinker> m_CtrlDataColumn = new ArrayList<>();
    }
    /**
     * Holds pages as two parallel lists, where entry i of each list describes the same page.
     */
    public static class resourceOfPagesAll {
        /**
         * ページ内のコントロールとの、リンクの連続→ページ↓
         */
        public ArrayList<VAdapterHaveData.resourceOfPageZero> m_PageData = new ArrayList<>();
        public ArrayList<Integer> m_PageLayoutResourceID = new ArrayList<>();
        /**
         * 新しくレイアウトIDとコントロールをリンク
         * @param resourceID レイアウトのリソースID
         * @param dataSt ページ内のコントロールとのリンク
         */
        public void AddPage(int resourceID, VAdapterHaveData.resourceOfPageZero dataSt) {
            // Both lists are appended in the same call so their indexes stay paired; adding to
            // only one of them would shift every later page.
            m_PageData.add(dataSt);
            m_PageLayoutResourceID.add(resourceID);
        }
    }

    public VAdapterHaveData.resourceOfPagesAll m_PageOfCtrlLink = new VAdapterHaveData.resourceOfPagesAll();

    public boolean m_MulchiMode = false;
    /**
     * When true, VBaseAdapter.onBindViewHolder only tags the row view with its data and skips the
     * hide, resize and show steps.
     */
    public boolean m_Master =false;
    public boolean m_isToukaMd =false;
    /**
     * データ変更時の子アドプター一括処理
     */
    public static class LinkingSlaveAdapterOgNotifyRungage {
        /**
         * 連動する、Adapterのnotifyの為の、変更データのINDEXA配列
         */
        public ArrayList<Integer> m_NotifyList = new ArrayList<>();
        /**
         * SelectOfAllClear only appends, so clearing is needed between rounds or indexes from
         * earlier rounds remain.
         */
        public void clear() {
            m_NotifyList.clear();
        }
    }
    public RecyclerView m_parentLisView = null;

    public void setOnItemClickListener(OnItemClickListenerR Clicker) {
        m_Clicker = Clicker;
    }
    OnItemClickListenerR m_Clicker = null;

    protected Activity papp_Pointa = null;
    public ArrayList<VBaseInterData> localDataSet  = null;

    /**
     * クリック受信(アクティビティ側に返すため)
     */
    public interface  OnItemClickListenerR {
        /**
         * Both callbacks receive the long-click flag as well as the view and position.
         */
        void onItemClick(View view, int position, boolean bLongClick);
        void onItemLongClick(View view, int position, boolean bLongClick);
    }

    public boolean m_LongTapOfMulchiMode = false;

}
