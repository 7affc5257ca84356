/*
 * Shows a popup for editing one point's kind and its first eight attribute values, then writes any
 * change back into the point and the shared index. The owner sets m_io_data, and may set
 * m_fixedPopupHeight and m_callBackResult, before the popup is shown. OnLayoutInitialAfter then
 * positions the popup and fills the fields through SetKuisyuZokuseiDisp. The OK button and the
 * back key both run InData, which compares the screen with the stored values and, only when they
 * differ, overwrites the point, stamps its update time and refreshes its index entries. OK always
 * goes on to OnOK, while the back key cancels when nothing changed.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JBspID;
import zallavan.aruq2017.basedata.ZokuseiCollectA;
import zallavan.aruq2017.basedata.cmLoadOfSmz;
import selleNo.be.hm.base2.SYSTEMTIME;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.cmCopyUtil;

import java.util.ArrayList;

/**
 * 点の種類と属性の修正画面
 */
public class Brb3KuisyuZokusei_Apexinfo2 extends AxViewBase3 implements View.OnClickListener {
    //External
    BearAruqPlaceActivity pappPointa = null; //親元のアクティビティ

    //Class:変数
    public boolean m_KuiOrZokuseiChange = false; //種類・属性が変更されたらtrue
    /**
     * Built once in the constructor from the shared attribute definitions; every attribute button
     * and the kind selector route their clicks through this object.
     */
    cmLoadOfSmz.JZokuseiSelectPackage m_zokusePackageMenu = null; //外部属性プルダウンメニューの定義

    /**
     * The point being edited; it must be set before layout finishes, because OnLayoutInitialAfter
     * and InData read it directly.
     */
    public ApexFOne m_io_data = null;

    //------------------
    final private int	m_nArrayCnt = 8; //属性の数
    /**
     * These three arrays are parallel, one slot per attribute row, and are filled from the layout
     * in SetKuisyuZokuseiDisp; until then they hold nulls.
     */
    private TextView naZokuseiCaption[] = new TextView[m_nArrayCnt];
    private EditText naZokuseiEdit[] = new EditText[m_nArrayCnt];
    private View     naZokuseiBtn[] = new View[m_nArrayCnt];

    //-------popupの呼び元に発行されるイベントを指定
    public Consumer<Brb3KuisyuZokusei_Apexinfo2> m_callBackResult = null;


    /**
     * Popup表示時点で呼び元から設定される固定ポップアップ高さ（px）
     */
    public int m_fixedPopupHeight = 0;

    /**
     * コンストラクタ
     */
    public Brb3KuisyuZokusei_Apexinfo2(Context context) {
        // The context is cast outside the try block, so a context that is not a
        // BearAruqPlaceActivity throws ClassCastException to the caller instead of being swallowed
        // below.
        super(context);
        pappPointa = (BearAruqPlaceActivity)context;

        //-------try
        try {
            // Inflating with this as the root attaches the layout's views to this view, so every
            // later findViewById searches this popup's own layout.
            LayoutInflater inflater = pappPointa.getLayoutInflater();
            inflater.inflate(R.layout.brb3_kuisyuzokusei_apexinfo, this);

            // The caption text and the button beside it both open the same kind selection menu.
            this.findViewById(R.id.cps_kuisyuselecttext_a).setOnClickListener(this); //コンテキストメニュー
            this.findViewById(R.id.cps_kuisyuselectbtn_b).setOnClickListener(this); //コンテキストボタン

            //OKボタン
            this.findViewById(R.id.br2ok2).setOnClickListener(this);

			//属性1からのエリアに有るボタンのリスナ br_tenzokuchange_btn1～
			int cp[] = { R.id.br_tenzokuchange_btn1,R.id.br_tenzokuchange_btn2,
                    R.id.br_tenzokuchange_btn3,R.id.br_tenzokuchange_btn4,R.id.br_tenzokuchange_btn5,
                    R.id.br_tenzokuchange_btn6,R.id.br_tenzokuchange_btn7, R.id.br_tenzokuchange_btn8 };
            // The listener is set on the eight attribute buttons here, but their rows' captions
            // and visibility are set later in SetKuisyuZokuseiDisp.
            for (int ii = 0; ii < cp.length ; ii++)
			    this.findViewById(cp[ii]).setOnClickListener(this);

            //*【0】上部バーの閉じるボタン
            this.findViewById(R.id.traceflic_rassel_end).setOnClickListener(this);
            // The close button in the top bar is forced visible; onClick treats it as a cancel.
            this.findViewById(R.id.traceflic_rassel_end).setVisibility(View.VISIBLE );

            //選択メニューのフレーバを生成しておく
            m_zokusePackageMenu = new cmLoadOfSmz.JZokuseiSelectPackage(pappPointa, AppData2.m_zokuDtaController.m_pProcessOfsmzTanten);

            // The cast requires this id to be a vcScrollView2 in the inflated layout; a mismatch
            // throws and is caught by the catch at the end of the constructor.
            vcScrollView2 m_vcScrollView2 = ((vcScrollView2)this.findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2));
            //キーボードが表示していた時にスクロールしてキーボードを隠すようにする
            m_vcScrollView2.SetIMMofClickonHide();

            // Default: Collapse extra zoku rows and show [▼]
            setZokuAllExpanded(false);

            // ▼ shows extra rows
            findViewById(R.id.br_zoku_all_displaybtn).setOnClickListener(v -> setZokuAllExpanded(true));

            // ▲ collapses extra rows
            findViewById(R.id.br_zoku_all_hidebtn).setOnClickListener(v -> setZokuAllExpanded(false));
        } catch (Exception ee) { //全体の例外
            // Any failure here leaves the remaining listeners and the menu object unset; the
            // exception is only counted.
            m_Debug++;
        }
    }

    /**
     * Zoku4..8 の行を一括表示/非表示にし、▼/▲ボタンの表示を切り替える
     */
    private void setZokuAllExpanded(boolean expanded) {
        // GONE rather than INVISIBLE, so collapsed rows take no space and the popup shrinks.
        int vis = expanded ? View.VISIBLE : View.GONE;
        try {
            // Only rows four to eight are toggled; rows one to three stay visible in both states.
            findViewById(R.id.br_tenzokuchange_linelay4).setVisibility(vis);
            findViewById(R.id.br_tenzokuchange_linelay5).setVisibility(vis);
            findViewById(R.id.br_tenzokuchange_linelay6).setVisibility(vis);
            findViewById(R.id.br_tenzokuchange_linelay7).setVisibility(vis);
            findViewById(R.id.br_tenzokuchange_linelay8).setVisibility(vis);
            // Exactly one of the two toggle buttons is visible at a time, so the user always sees
            // the action that reverses the current state.
            if (expanded) {
                // 展開時：▼ を隠し ▲ を表示
                findViewById(R.id.br_zoku_all_displaybtn).setVisibility(View.GONE);
                findViewById(R.id.br_zoku_all_hidebtn).setVisibility(View.VISIBLE);
            } else {
                // 折りたたみ時：▼ を表示 ▲ を隠し
                findViewById(R.id.br_zoku_all_displaybtn).setVisibility(View.VISIBLE);
                findViewById(R.id.br_zoku_all_hidebtn).setVisibility(View.GONE);
            }
        } catch (Throwable et) {
            // A missing view id ends the method at that point, leaving the rows and buttons partly
            // updated; the error is only logged.
            AppData.SCH2(et.toString());
        }
    }

    /**
     * 画面表示状態の変更による呼び出し
     */
    @Override
    public void OnActive(int pleft) {
        // No extra work is done here; the override only passes the event on.
        super.OnActive(pleft); //親クラスのイベントを呼ぶ
    }


    /**
     * バックボタン押下時の処理
     * 変更が無ければキャンセル、変更があれば保存してOK処理を行う
     *
     * @return 常に2
     */
    @Override
    public int BackButtonPressToOK(){
        // InData already writes the changes into the point when it returns 1, so the backup below
        // records the edited state.
        int rvv = this.InData(); //画面入力を取得
        if (rvv == 0){
            // Nothing changed, so the popup closes without redrawing the map or calling the
            // callback.
            this.OnCancel();
        } else {
            //文書入力変更を記録
            BearAruqPlaceActivity.m_stcpappPointa.DocumentSaveBackupStCallB("点属性変更後", null);
            this.OnOK();
        }


        // The same value is returned on both paths.
        return 2;
    }

    @Override
    protected void onLayout(boolean changed, int il, int it, int ir, int ib) {
        // The parent lays out children first, then the automatic resize runs on every layout pass.
        super.onLayout(changed, il, it, ir, ib); //親クラスのイベントを呼ぶ

        LayoutAutoResizeing();
    }

    /**
     * レイアウト初期化後の処理（Popup表示直後の位置調整）
     * 固定高さが設定されていれば、親の下端に合わせてポップアップの位置と高さを修正する
     */
    @Override
    protected void OnLayoutInitialAfter() {
        // A popup height of 0 (the default) leaves the layout params untouched, so the parent's
        // own rules place the view.
        try {
            // ✅ Popup表示直後の位置調整
            View parent = (View) getParent();
            if (parent != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();
                if (lp != null) {
                    int parentHeight = parent.getHeight();
                    
                    // Both values must be positive; a parent not yet measured reports 0 height and
                    // is skipped.
                    if (m_fixedPopupHeight > 0 && parentHeight > 0) {
                        lp.height = m_fixedPopupHeight; //fix値を適用
                        
                        // The top margin pushes the popup down so its bottom meets the parent's
                        // bottom; for a parent 1200px tall and a fixed height of 800px the margin
                        // is 400px, while a fixed height of 1500px gives -300, clamped to 0.
                        int h = parentHeight - m_fixedPopupHeight;
                        lp.topMargin = (h < 0) ? 0 : h;
                        lp.bottomMargin = 0;
                        
                        // Popup表示時はBOTTOMのaddRuleを削除
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        
                        // The bottom alignment is removed first, because with it still set the top
                        // margin and fixed height would conflict with the bottom rule.
                        this.setLayoutParams(lp);
                        this.requestLayout();
                    }
                }
            }
        } catch (Exception ee) {
            // A failed move is only logged; the fields are still filled below.
            AppData.SCH2(ee.toString() + " OnLayoutInitialAfter popup move error");
        }

        //---------- 画面表示をする
        SetKuisyuZokuseiDisp(m_io_data.m_zokusei.m_apexZokusei.m_kuiID, m_io_data.m_zokusei.m_ZokuInputArray);

        // 値の有無のチェック
        int nChk = 0;
        // Counts the empty fields among rows four to eight (indices 3 to 7); with all five empty
        // the count is 5 and the rows stay collapsed.
        if (this.naZokuseiEdit[3].getText().toString().compareTo("") == 0) nChk++;
        if (this.naZokuseiEdit[4].getText().toString().compareTo("") == 0) nChk++;
        if (this.naZokuseiEdit[5].getText().toString().compareTo("") == 0) nChk++;
        if (this.naZokuseiEdit[6].getText().toString().compareTo("") == 0) nChk++;
        if (this.naZokuseiEdit[7].getText().toString().compareTo("") == 0) nChk++;
        // For example, if only row six has text the count is 4, so all rows are expanded to show
        // that value.
        if (nChk != 5) { //値がある場合、フルスペックで表示
            setZokuAllExpanded( true );
        }

        //ID採番時刻を取得して表示する
        if (m_io_data != null){
            // The creation time is read from the point's ID, not from its update time, so it stays
            // fixed across edits.
            String Bspid = m_io_data.getID();
            JBspID jbs = JBspID.StringIDtoBspID(Bspid);
            // The ID's make date is handled as a file time and converted to a calendar time for
            // display.
            SYSTEMTIME lmc = SYSTEMTIME.FileTimeToSystemTime(jbs.m_makeDate);

            String ss = lmc.toStringYMD_HMS();
            ss = String.format("(初回作成日時：%s)",ss);

            //---
            TextView tv1 = this.findViewById(R.id.br_tenzokuchange_syokaidate);
            // The text is filled in only when a point is set.
            tv1.setText(ss);
        }

    }


    /**
     * クリックイベントの処理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Attribute button clicks match none of the later tests, so after the menu opens control
        // falls through to the end.
        int fframeID = v.getId();
        try {
            if (fframeID == R.id.br_tenzokuchange_btn1 ||
                    fframeID == R.id.br_tenzokuchange_btn2 ||
                    fframeID == R.id.br_tenzokuchange_btn3 ||
                    fframeID == R.id.br_tenzokuchange_btn4 ||
                    fframeID == R.id.br_tenzokuchange_btn5 ||
                    fframeID == R.id.br_tenzokuchange_btn6 ||
                    fframeID == R.id.br_tenzokuchange_btn7 ||
                    fframeID == R.id.br_tenzokuchange_btn8
            ) {
                //ボタンに関連するテキストに外部参照が有る時の外部属性選択
                if (fframeID == R.id.br_tenzokuchange_btn1)
                    m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button)v,0);
                else if (fframeID == R.id.br_tenzokuchange_btn2)
                    m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button)v,1);
                else if (fframeID == R.id.br_tenzokuchange_btn3)
                    m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button)v,2);
                else if (fframeID == R.id.br_tenzokuchange_btn4)
                    m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button)v,3);
                else if (fframeID == R.id.br_tenzokuchange_btn5)
                    m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button)v,4);
                else if (fframeID == R.id.br_tenzokuchange_btn6)
                    m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button)v,5);
                else if (fframeID == R.id.br_tenzokuchange_btn7)
                    m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button)v,6);
                else if (fframeID == R.id.br_tenzokuchange_btn8)
                    m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button)v,7);

            }

            //------------------
            if (fframeID == R.id.cps_kuisyuselecttext_a || fframeID == R.id.cps_kuisyuselectbtn_b){
                //【関数】点種類選択の中継側
                m_zokusePackageMenu.ZokuTantenSelecterXX2025Kui(pappPointa, this, AppData2.m_pKuiControllerl.m_pKuiArray);
            }

            // The top bar close button cancels without reading the fields, so any typed text is
            // discarded.
            if (fframeID == R.id.traceflic_rassel_end) {
                this.OnCancel();

                return;
            }

            // Unlike the back key, OK always calls OnOK, so the map is redrawn and the callback
            // runs even when InData found no change.
            if (fframeID == R.id.br2ok || fframeID == R.id.br2ok2 ) {
                this.InData(); //画面入力を取得

                //---
                this.OnOK();

                return;
            }

            if (fframeID == R.id.br2cancel ) {
                this.OnCancel();

                return;
            }


        } catch (Throwable et) {
            // Any error from the menus or from InData or OnOK is logged and the popup stays open.
            AppData.SCH2(et.toString());
            return;
        }

    }


    //================== ユーザー既定のメソッド

    /**
     * 画面の入力内容を点に反映する
     *
     * @return 変更なし=0 変更あり=1
     */
    protected int InData() {

        // The shared figure data at index 0 holds the cross-reference index that is updated below.
        try {
            IOJZukeiContent pzoku = AppData2.GetZukeidata(0);

            //種類選択項目
            View vie = this.findViewById(R.id.cps_kuisyuselecttext_a);
            // The kind ID is kept as a string tag on the caption view; SetKuisyuZokuseiDisp sets
            // it from the point's kind, so parseInt assumes a numeric tag.
            String strKuiId = (String)vie.getTag(R.id.contextmenuOfValue);
            int currentKuiId = Integer.parseInt(strKuiId);

            //-----
            //属性入力値を取得
            ArrayList<String> inData = new ArrayList<>(); //選択項目
            // Each field is normalized before comparison, so text that differs only in line breaks
            // or commas still matches a stored value already normalized the same way.
            for (int ii = 0; ii < m_nArrayCnt; ii++){
                String stxt = this.naZokuseiEdit[ii].getText().toString();
                inData.add(StringContentNaiyoSyuusei(stxt)); //改行を消す等の集中した修正を行う
            }
            //画面に無い9番目以降の属性値はそのまま引き継ぐ
            ArrayList<String> storedZokusei = m_io_data.m_zokusei.m_ZokuInputArray;
            // Keeps stored values from the ninth on unchanged, so the list keeps its length; a
            // stored list of 10 gives 8 screen values plus entries 8 and 9.
            for (int ii = m_nArrayCnt; ii < storedZokusei.size(); ii++){
                inData.add(storedZokusei.get(ii));
            }

            // Both the kind and every attribute must match for the point to count as unchanged.
            boolean zokuseiCompare = isZokuseiCompare(m_io_data.m_zokusei.m_ZokuInputArray, inData);
            if ( //点種類と属性の判定
                    (m_io_data.m_zokusei.m_apexZokusei.m_kuiID == currentKuiId)
                    &&
                    (zokuseiCompare)
                    ){
                // In this case the point, its time stamps and the index are all left untouched.
                String aaa = "値は変更されていません";

                AppData.SCH2DT(aaa);
                return 0;
            }

            // The index lookup uses the point's ID, which the overwrite below leaves unchanged.
            String BspStrID = m_io_data.getID();

            // One time value is taken so that the attribute block and the point get the same
            // update time.
            long nnow = SYSTEMTIME.GetLocalTimeF();

            //串刺し検索で該当するインデックスを取得する
            ArrayList<IOJZukeiContent.ZukeiModoriIndex> kuszashi = pzoku.KusizasiKensaku(BspStrID);

            //点に点種類,属性を上書きする
            if (m_io_data.m_zokusei.m_apexZokusei == null )
                m_io_data.m_zokusei.m_apexZokusei = new ZokuseiCollectA();

            // From here the point itself is changed; a failure after this step can leave it partly
            // updated.
            m_io_data.m_zokusei.m_apexZokusei.m_kuiID = currentKuiId; //点に格納する値を変更

            // The point receives its own copy of the list, separate from the local inData list.
            @SuppressWarnings("unchecked")
            ArrayList<String> updateZokusei = (ArrayList<String>) cmCopyUtil.deepCopy(inData);

            m_io_data.m_zokusei.m_ZokuInputArray = updateZokusei; //点に格納する値を変更

            // コマンドIDを入れる
            m_io_data.m_LastCommandID = dcOpeCodeOneTec.OPECODE.NH3_TAPDIRECTAPEXEDIT2.getInt();
            //---------------

            m_io_data.m_zokusei.m_updateDate = nnow;
            // Both stamps use the time read before the edit began, not the end time.
            m_io_data.m_updateDate = nnow;

            //変更された点を串刺しインデックスに反映する
            pzoku.SetApexDataAllKushizashiZMI(m_io_data, kuszashi);

            // The caller reads this flag to learn that the point changed; it is never reset here.
            m_KuiOrZokuseiChange = true; //変更時にまず入る

            m_Debug++;
        } catch (Throwable et) {
            AppData.SCH2(et.toString());
        }
        // Both the change path and the error path reach this line and return 1; only the unchanged
        // case returns 0.
        return 1;
    }

    /**
     * キャンセル処理
     * 画面を閉じる
     */
    @Override
    public void OnCancel() {
        // Only closes the popup; the map is not redrawn and the callback is not called.
        m_parentKanriClass2.popView(); //取り合えず破棄する
    }

    /**
     * OK処理
     * 地図を再展開して画面を閉じ、呼び元のコールバックを呼ぶ
     */
    @Override
    public void OnOK() {

        //MAPの再展開
        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
        // The shapes are reloaded and the view is redrawn before the popup closes, so the edited
        // point appears on the map.
        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();


        //----
        m_parentKanriClass2.popView();

        // The callback runs after the popup is removed and gets this object, so the caller can
        // read m_io_data and m_KuiOrZokuseiChange.
        if (m_callBackResult != null){
            m_callBackResult.accept(this);
        }
    }



    //========================



    //【関数】指定属性を制御する

    /**
     * 属性変更画面の属性を画面に表示する
     * 属性数に満たない分は空文字の行を入れこみの上で、配列表示処置を行う
     *
     * @param nSyubetukuiID
     * @param Items
     *  Layout属性名は_cap,ボタンは_btn 値は_zoku と統一して設定
     */
    void SetKuisyuZokuseiDisp(int nSyubetukuiID, ArrayList<String> Items){
        // Items is the point's own stored list, so the padding below adds to that list itself; a
        // list of 3 values grows to 8, which is why InData later sees two lists of equal length.
        try {
            //属性数に満たない分を空文字で埋める
            if (Items == null) Items = new ArrayList<String>();
            // A list longer than eight gives a negative count and no padding.
            int nj = 	m_nArrayCnt - Items.size();
            int nt1;
            for (nt1 = 0; nt1 < nj; nt1++) {
                Items.add("");
            }

            //------------
            naZokuseiBtn[0] = this.findViewById(R.id.br_tenzokuchange_btn1);
            naZokuseiBtn[1] = this.findViewById(R.id.br_tenzokuchange_btn2);
            naZokuseiBtn[2] = this.findViewById(R.id.br_tenzokuchange_btn3);
            naZokuseiBtn[3] = this.findViewById(R.id.br_tenzokuchange_btn4);
            naZokuseiBtn[4] = this.findViewById(R.id.br_tenzokuchange_btn5);
            naZokuseiBtn[5] = this.findViewById(R.id.br_tenzokuchange_btn6);
            naZokuseiBtn[6] = this.findViewById(R.id.br_tenzokuchange_btn7);
            naZokuseiBtn[7] = this.findViewById(R.id.br_tenzokuchange_btn8);

            naZokuseiCaption[0] = this.findViewById(R.id.br_tenzokuchange_cap1);
            naZokuseiCaption[1] = this.findViewById(R.id.br_tenzokuchange_cap2);
            naZokuseiCaption[2] = this.findViewById(R.id.br_tenzokuchange_cap3);
            naZokuseiCaption[3] = this.findViewById(R.id.br_tenzokuchange_cap4);
            naZokuseiCaption[4] = this.findViewById(R.id.br_tenzokuchange_cap5);
            naZokuseiCaption[5] = this.findViewById(R.id.br_tenzokuchange_cap6);
            naZokuseiCaption[6] = this.findViewById(R.id.br_tenzokuchange_cap7);
            naZokuseiCaption[7] = this.findViewById(R.id.br_tenzokuchange_cap8);

            naZokuseiEdit[0] = this.findViewById(R.id.br_tenzokuchange_zoku1);
            naZokuseiEdit[1] = this.findViewById(R.id.br_tenzokuchange_zoku2);
            naZokuseiEdit[2] = this.findViewById(R.id.br_tenzokuchange_zoku3);
            naZokuseiEdit[3] = this.findViewById(R.id.br_tenzokuchange_zoku4);
            naZokuseiEdit[4] = this.findViewById(R.id.br_tenzokuchange_zoku5);
            naZokuseiEdit[5] = this.findViewById(R.id.br_tenzokuchange_zoku6);
            naZokuseiEdit[6] = this.findViewById(R.id.br_tenzokuchange_zoku7);
            naZokuseiEdit[7] = this.findViewById(R.id.br_tenzokuchange_zoku8);
            //---------

            // 属性項目数を算出
            int tdgsz = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.size();
            for (int ii = 0; ii < m_nArrayCnt; ii++) {
                if (tdgsz > ii) {
                    //選択肢が無い属性はボタン非表示
                    if (AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(ii).m_zokuSelecters == null){
                        // A hidden button keeps its space, so the rows stay aligned.
                        naZokuseiBtn[ii].setVisibility(View.INVISIBLE);
                    }

                    String strZokuName = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(ii).m_Title;
                    naZokuseiCaption[ii].setText(strZokuName);
                } else {
                    // The number shown is one-based, so index 5 shows 6.
                    String strRenban = String.format("属性%d",ii+1);
                    naZokuseiCaption[ii].setText(strRenban);

                    //ボタン非表示
                    naZokuseiBtn[ii].setVisibility(View.INVISIBLE);
                }
            }

            //--------
            for (int ii = 0; ii < m_nArrayCnt; ii++) {
                // After padding, every index below eight has an entry, so the else branch runs
                // only when the list could not be padded.
                if (ii < Items.size()) {
                    naZokuseiEdit[ii].setText(Items.get(ii));
                } else {
                    naZokuseiEdit[ii].setText("");
                }

            }

            //----
            View vie = this.findViewById(R.id.cps_kuisyuselecttext_a);
            // This tag is the value InData parses to decide whether the kind changed.
            vie.setTag(R.id.contextmenuOfValue, String.valueOf(nSyubetukuiID)); //点種類IDをタグに保持
            // The display name is looked up from the kind ID; the text follows the stored ID, not
            // the other way round.
            String quiname = AppData2.m_pKuiControllerl.GetNameFromID(nSyubetukuiID);

            TextView cutv = (TextView)this.findViewById(R.id.cps_kuisyuselecttext_a);
            cutv.setText(quiname);
        } catch (Throwable et) {
            // An error ends the fill early, so later rows and the kind caption can stay unset.
            AppData.SCH2(et.toString());
            return;
        }
    }

    /**
     * 入力された文字列を保存に適した形に修正する
     *
     * @param ss
     * @return 修正後の文字列
     */
    protected String StringContentNaiyoSyuusei(String ss) {

        //改行を消す
        ss = ss.replace("\n", "");
        //カンマを全角に変更する
        ss = ss.replace(",", "，");

        //全角マイナスをハイフンに変更する
        ss = ss.replaceAll("\\−","-");

        // For example, "1,2" followed by a line break becomes "1，2"; the backslash makes the minus
        // sign a literal character in the regular expression.
        return ss;
    }

    /**
     * 二つの属性値リストを比較した結果を返す
     *
     * @param zokuseiIoArray
     * @param inputArray
     * @return 件数か内容が違えばfalse
     */
    protected boolean isZokuseiCompare(ArrayList<String> zokuseiIoArray, ArrayList<String> inputArray) {
        // The input side has 8 entries plus any stored values beyond the eighth. A stored list of
        // another length always compares as changed.
        if (zokuseiIoArray.size() != inputArray.size())
            return false; //一応

        // Sizes are equal here, so one count bounds both lists.
        int count =	zokuseiIoArray.size();
        // The comparison is ordered and exact: the same values in another order, or differing only
        // in case or spaces, count as changed.
        for (int ii = 0 ; ii < count; ii++){
            if (zokuseiIoArray.get(ii).compareTo(inputArray.get(ii)) != 0) {
                return false;
            }
        }

        // Two empty lists also compare as equal.
        return true;
    }


}
