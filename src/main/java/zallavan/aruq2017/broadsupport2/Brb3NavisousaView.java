/*
 * Shows the stored navigation target points as a grid and lets the user add, edit, delete, import,
 * scroll to and choose the current target. The points live in the shared option returned by
 * AppData2.GetInitionPointData, and this view changes that list in place. After a change,
 * InitialGridDispStart rebuilds every row from the list and keeps each row's PointExtraP in
 * m_FreePointa, so a checked row maps back to its list entry. Add and edit buttons push editor
 * views through the activity and rebuild the grid when their close callback reports 1. OK and
 * Cancel both store the checked row as the current target, or clear it, then save the document and
 * redraw the map.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.JNameXY;
import zallavan.aruq2017.base3.smallpac.jbaseLatLonChange;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.aruq2017.control3.GridViewRakuNoNandoku;
import zallavan.aruq2017.operation3.cmHen3MokuhyouAddOperation2;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2026.util.NaviPointArrayUtil;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3PropNaviSettei;
import zallavan.broadsupport3.Brb3ZPopBreakSetEdit3NewtenNv;
import zallavan.broadsupport3.Brb3ZPopBreakSetEdit4NewtenLatLonNV;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JLLPoint;

import java.util.ArrayList;

//目標点一覧リスト
public class Brb3NavisousaView extends AxViewBase3 implements View.OnClickListener {
    /**
     * Hosting activity, obtained by casting the constructor's context. Every action reaches the
     * map view, the view stack (m_axBroad3Change) and document saving through it.
     */
    ActAndAruqActivity pappPointa = null;

    //目標点データ変更の通知フラグ
     boolean m_notifyFlag=false;

    //GUIでの目標点作成を開始してから終了するまでtrue
    boolean m_MokuGUIMake_to_EndFlag=false;
    /**
     * Holds this view so the close callback of the GUI-add branch can make it visible again. It is
     * set only in that branch, just before the view hides itself.
     */
    private View m_thisView=null;

    //コンストラクタ
    public Brb3NavisousaView(final Context context) {
        super(context);
        // The cast is outside the try block, so a context that is not an ActAndAruqActivity throws
        // a ClassCastException out of the constructor instead of being logged.
        pappPointa = (ActAndAruqActivity) context;

        // A failure while inflating or wiring listeners is passed as text to AppData.SCH2, and
        // construction still completes with whatever was wired before the failure.
        try {
            //レイアウト構築
            inflate(context, R.layout.br2_navisousa_view, this);

            //ボタン選択リスナー関連付け
            findViewById(R.id.prop_navisousa_addzahyo1).setOnClickListener(this);
            // All these buttons share onClick, which chooses its action by the clicked view's id.
            findViewById(R.id.prop_navisousa_csvimport).setOnClickListener(this);
            findViewById(R.id.prop_navisousa_allcsvclear).setOnClickListener(this);
            findViewById(R.id.prop_navisousa_multidel).setOnClickListener(this);

            findViewById(R.id.prop_navisousa_onedel).setOnClickListener(this);
            findViewById(R.id.prop_navisousa_settei).setOnClickListener(this);
            findViewById(R.id.prop_navisousa_guiadd).setOnClickListener(this);
            findViewById(R.id.prop_navisousa_reedit).setOnClickListener(this);

            findViewById(R.id.prop_navisousa_reedit_lat_lon).setOnClickListener(this);
            findViewById(R.id.prop_navisousa_selectclear).setOnClickListener(this);
            findViewById(R.id.prop_navisousa_addzahyo_lat_lon).setOnClickListener(this);
            findViewById(R.id.prop_navisousa_scroll_btn).setOnClickListener(this);

            findViewById(R.id.idok).setOnClickListener(this);

            //----------------------------------------------------
            //グリッドビュー設定
            final GridViewRaku raku = (GridViewRaku) findViewById(R.id.gridView1);
            raku.m_onItemLongClick_AfterNoItemClick = true;

            //選択数が０になったら複数選択モードを解除する
            raku.m_SimpleCallBack_SelectCountCallback = selectcount -> {
                // When the selection count reaches zero, multi-select ends: checkbox mode is
                // turned off, the multi-check box is hidden, the multi-action row is removed and
                // the add and edit groups are shown again. This mirrors the unchecked branch of
                // the checkbox listener below.
                if (selectcount == 0) {
                    raku.SetCheckBoxMode(false);
                    findViewById(R.id.gridraku_multicheck).setVisibility(View.INVISIBLE);
                    //複数選択ボタン消去
                    findViewById(R.id.gridraku_multicheck_parent).setVisibility(GONE);
                    findViewById(R.id.prop_navisousa_edit_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.prop_navisousa_add_layout).setVisibility(View.VISIBLE);
                }
            };
            //複数選択ＣＨＥＣＫボタン対応
            raku.m_MultiModeSetteiCheckBox = (CheckBox) findViewById(R.id.gridraku_multicheck);
            // Checking the box enters multi-select mode and swaps the add and edit button groups
            // for the multi-action row. Unchecking leaves the mode, hides the box itself and
            // clears the selection. The unchecked branch is also reached through performClick
            // after a multi-delete.
            findViewById(R.id.gridraku_multicheck).setOnClickListener(
                    view -> {
                        if (((CheckBox) view).isChecked()) {
                            raku.SetCheckBoxMode(true);
                            //長押しされたアイテムの位置をタグから取得してチェックする
                            Integer posi = (Integer) view.getTag();
                            if (posi != null) {
                                // The stored position is checked in a posted runnable with a 1 ms
                                // delay, so it runs after this listener returns and checkbox mode
                                // is already on.
                                postDelayed(() -> raku.OutsideSetCheckSupporter(posi), 1);
                            }

                            //複数選択ボタン表示
                            findViewById(R.id.gridraku_multicheck_parent).setVisibility(View.VISIBLE);
                            findViewById(R.id.prop_navisousa_edit_layout).setVisibility(View.INVISIBLE);
                            findViewById(R.id.prop_navisousa_add_layout).setVisibility(View.INVISIBLE);
                        } else {
                            raku.SetCheckBoxMode(false);
                            view.setVisibility(View.INVISIBLE);
                            //選択クリア
                            raku.selectionClear();
                            //複数選択ボタン消去
                            findViewById(R.id.gridraku_multicheck_parent).setVisibility(GONE);
                            findViewById(R.id.prop_navisousa_edit_layout).setVisibility(View.VISIBLE);
                            findViewById(R.id.prop_navisousa_add_layout).setVisibility(View.VISIBLE);
                        }
                    }
            );
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }


    /**
     * レイアウト確定
     *
     * @param changed
     * @param l       左
     * @param t       上
     * @param r       右
     * @param b       下
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // LayoutAutoResizeing runs on every layout pass, after the base class has laid out the
        // children.
        super.onLayout(changed, l, t, r, b);
        //サイズ対応
        LayoutAutoResizeing();
    }

    /**
     * 初回レイアウト後の処理
     */
    @Override
    protected void OnLayoutInitialAfter() {

        //現在の目標点を選択状態にしてグリッドを初期化
        InitialGridDispStart(AppData2.GetInitionPointData().GetNaviPointCurrent());

        //複数選択ボタン消去
        findViewById(R.id.gridraku_multicheck_parent).setVisibility(GONE);

    }

    //ナビポイント記憶データ共通取得
    private IOInitPointOption getInitPointOption() {
        // If reading the shared option throws, the exception text is logged and null is returned.
        // Callers treat null as having no list at all.
        try {
            return AppData2.GetInitionPointData();
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return null;
    }

    /**
     * Returns the live target list from the shared option, not a copy, so removals, clears and CSV
     * additions made here change the stored data directly. A missing list is replaced by a new
     * empty one stored back on the option. Null is returned only when the option itself could not
     * be read.
     */
    private ArrayList<PointExtraP> getNaviArray() {
        IOInitPointOption option = this.getInitPointOption();
        if (option == null) {
            return null;
        }

        if (option.m_NaviPointArrays == null) {
            option.m_NaviPointArrays = new ArrayList();
        }
        return option.m_NaviPointArrays;
    }

    /**
     * 点名を取得する（無い場合は空文字）
     *
     * @param extraP
     * @return
     */
    private String getTenNameSafe(PointExtraP extraP) {
        // Used for both the grid row text and the current-point comparison, so a null or empty
        // name becomes "" and compareTo is never called on null from this side.
        if (extraP == null) {
            return "";
        }
        String ret = "";
        try {
            if (extraP.m_TenName != null && !extraP.m_TenName.isEmpty()) {
                ret = extraP.m_TenName;
            }
        } catch (Throwable ignore) {
        }
        return ret;
    }

    /**
     * グリッド表示初回実施
     *
     * @param pos_currentNew 一致する点名・XYの行をチェック状態にする（nullなら選択なし）
     */
    protected void InitialGridDispStart(final JNameXY pos_currentNew) {
        // Rebuilds the grid from scratch on each call. Every content change in this view calls it
        // afterwards, so the rows follow the list order, with null entries skipped. A row matching
        // pos_currentNew becomes the checked row; with a null argument no row is checked.
        try {
            final GridViewRaku nandoku = (GridViewRaku) findViewById(R.id.gridView1);
            nandoku.SetOneRecodLayout(R.layout.gridrec_navisousav_contents);
            //複数チェック無しモード
            nandoku.SetCheckBoxMode(false);
            //グリッド消去
            nandoku.allClearData();

            ArrayList<PointExtraP> naviArray = getNaviArray();

            String initRecInt = null;
            GridViewRaku.GridOnelineField onelineField = null;
            //グリッド選択番号 -1は選択なし
            int selgrid = -1;
            if (naviArray != null) {
                for (int i = 0; i < naviArray.size(); i++) {
                    PointExtraP tempcur = naviArray.get(i);
                    if (tempcur == null) {
                        continue;
                    }

                    String tenName = this.getTenNameSafe(tempcur);
                    // Display text and key text are the same string. For example, name P1 with x
                    // 123.4567 and y -8.9 gives "P1,X :      123.457,Y :       -8.900", because
                    // each number is padded to 12 characters with 3 decimals.
                    initRecInt = String.format("%s,X : %12.3f,Y : %12.3f", tenName, tempcur.m_x, tempcur.m_y);
                    onelineField = new GridViewRaku.GridOnelineField(
                            initRecInt
                            , initRecInt
                            , 3);
                    //選択対応のため元データを持たせる
                    onelineField.m_FreePointa = tempcur;
                    // The return value is used as the row count after the add, so a return of 3
                    // makes the matching row index 2.
                    int addedRecCount = nandoku.AddStringData(onelineField);

                    // A row matches only when the name is equal and both coordinates compare equal
                    // through jkeisan.EQ. If several rows match, the last one wins because selgrid
                    // is overwritten each time.
                    if (pos_currentNew != null
                            && tenName.compareTo(pos_currentNew.m_tenname) == 0
                            && jkeisan.EQ(tempcur.m_x, pos_currentNew.m_x)
                            && jkeisan.EQ(tempcur.m_y, pos_currentNew.m_y)
                    ) {
                        selgrid = addedRecCount - 1;
                    }
                }
            }
            nandoku.LayoutAfterToGoGrid(null);

            //グリッド選択指定
            if (selgrid != -1) {
                // Checking happens only after every row has been added and LayoutAfterToGoGrid has
                // run. A selgrid of -1 means no row matched.
                nandoku.setItemChecked(selgrid, true);
            }

            nandoku.notifyDataSetChanged();

            //グリッドリストの総個数をテキスト表示
            String moku_count_text = String.format("目標点数 %d個", nandoku.getAdapter().getCount());
            // The counter shows the adapter count, which is the rows actually added and leaves out
            // null list entries.
            TextView vvcontrol = (TextView) findViewById(R.id.prop_navisousa_counter);
            vvcontrol.setText(moku_count_text);

            CheckBox cbcontrol = (CheckBox) findViewById(R.id.gridraku_multicheck);
            // The multi-check box is hidden after every rebuild, including the rebuild started
            // from the multi-delete confirmation.
            cbcontrol.setVisibility(View.INVISIBLE);

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    /**
     * 全般ボタンクリックリスナ
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int idr = v.getId();
        jbase.StopOfMultPushing(null, v);

        GridViewRakuNoNandoku nandoku;
        GridViewRaku.GridOnelineField sel_grid = null;
        PointExtraP sel_point = null;
        try {
            if (idr == R.id.prop_navisousa_guiadd) {
                // Starts the map's target-creation operation. A result of -1 means it did not
                // start, so the list stays visible and no flag or callback is set.
                if (this.pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(pappPointa, dcOpeCodeOneTec.OPECODE.H3MAKENAVI2) == -1) {
                    return;
                }
                m_MokuGUIMake_to_EndFlag = true;
                m_thisView = this;
                // The list hides itself while points are placed on the map. The close callback set
                // below rebuilds the grid with the current target checked and shows this view
                // again through m_thisView.
                setVisibility(View.GONE);

                ((cmHen3MokuhyouAddOperation2) this.pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).m_navi_sousa_saikidou = false;

                pappPointa.GetCadScreenFromBroad2().m_closeCallback = i -> {
                    //グリッド再初期化
                    InitialGridDispStart(AppData2.GetInitionPointData().GetNaviPointCurrent());

                    //画面を閉じたら再表示
                    m_thisView.setVisibility(View.VISIBLE);
                };

                return;
            } else if (idr == R.id.prop_navisousa_addzahyo1) {
                //XY座標で追加
                Brb3ZPopBreakSetEdit3NewtenNv braintc = (Brb3ZPopBreakSetEdit3NewtenNv) this.pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakSetEdit3NewtenNv.class.toString(), true);
                // Close code 1 rebuilds the grid with no row checked. Any other code leaves the
                // grid as it was.
                braintc.m_windowcloseCallBack = i -> {
                    //グリッド再初期化
                    if (i == 1) {
                        InitialGridDispStart(null);
                    }
                };

                return;
            } else if (idr == R.id.prop_navisousa_addzahyo_lat_lon) {
                //緯度経度で追加
                Brb3ZPopBreakSetEdit4NewtenLatLonNV braintc = (Brb3ZPopBreakSetEdit4NewtenLatLonNV) this.pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakSetEdit4NewtenLatLonNV.class.toString(), true);
                braintc.m_windowcloseCallBack = i -> {
                    //グリッド再初期化
                    if (i == 1) {
                        InitialGridDispStart(null);
                    }
                };

                return;
            } else if (idr == R.id.prop_navisousa_reedit) {
                //項目の修正（XY）
                nandoku = (GridViewRakuNoNandoku) findViewById(R.id.gridView1);
                int pos = nandoku.getCheckedItemPosition();
                // -1 from getCheckedItemPosition means no row is checked, so only the toast is
                // shown.
                if (pos == -1) {
                    //選択されていない
                    Toast.makeTextPostShow(this.pappPointa, "選択がありません", 0);
                } else {
                    sel_grid = (GridViewRaku.GridOnelineField) ((ArrayAdapter) nandoku.getAdapter()).getItem(pos);
                    try {
                        // m_FreePointa holds the list entry stored by InitialGridDispStart. A
                        // failed cast is swallowed and falls through to the null check below.
                        sel_point = (PointExtraP) sel_grid.m_FreePointa;
                    } catch (Throwable ignore) {}

                    if (sel_point == null) {
                        Toast.makeTextPostShow(this.pappPointa, "目標点データ不良発生", 0);
                        return;
                    }
                    Brb3ZPopBreakSetEdit3NewtenNv braintc = (Brb3ZPopBreakSetEdit3NewtenNv) this.pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakSetEdit3NewtenNv.class.toString(), true);
                    //名前・x・y・z・編集対象の位置を渡す
                    int edit_category = getNaviArray().indexOf(sel_grid.m_FreePointa);
                    // The editor receives the point's current name, x, y and z, plus its index in
                    // the live list. indexOf compares with equals and gives -1 if the entry is no
                    // longer in the list.
                    braintc.SetInitialDipsData(sel_point.m_TenName, sel_point.m_x, sel_point.m_y, sel_point.m_z, edit_category);

                    braintc.m_windowcloseCallBack = i -> {
                        //グリッド再初期化
                        if (i == 1) {
                            InitialGridDispStart(null);
                        }
                    };

                }
                return;
            } else if (idr == R.id.prop_navisousa_reedit_lat_lon) {
                //項目の修正（緯度経度）
                nandoku = (GridViewRakuNoNandoku) findViewById(R.id.gridView1);
                int pos = nandoku.getCheckedItemPosition();
                if (pos == -1) {
                    //選択されていない
                    Toast.makeTextPostShow(this.pappPointa, "選択がありません", 0);
                    return;
                }
                sel_grid = (GridViewRaku.GridOnelineField) ((ArrayAdapter) nandoku.getAdapter()).getItem(pos);

                //XYから緯度経度に換算して編集画面を開く
                try {
                    final PointExtraP editPoint = (PointExtraP) sel_grid.m_FreePointa;
                    if (editPoint == null) {
                        Toast.makeTextPostShow(this.pappPointa, "目標点データ不良発生", 0);
                        return;
                    }

                    // The configured coordinate number drives the conversion of the point's XY
                    // into latitude and longitude.
                    int naviPointZahyoBairitu = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
                    JLLPoint bf = jkeisan.GPSGgyakusanEngineNew(editPoint.m_x, editPoint.m_y, editPoint.m_z, naviPointZahyoBairitu, 1);

                    String warnMessage="";
                    // Double.MAX_VALUE marks a coordinate that was not converted.
                    // TemReEditOfLatLon_exec turns that marker into empty edit fields.
                    double wginDdLat=Double.MAX_VALUE;
                    double wginDdLon=Double.MAX_VALUE;
                    //経緯度に変換できるか？
                    do{
                        // do { } while(false) works as a breakable block: the first failed check
                        // sets the warning and skips the rest. For example, Lat 1500 fails here
                        // and leaves both values at MAX_VALUE. Lat 35 with Lon 2000 converts Lat
                        // but leaves Lon at MAX_VALUE.
                        if(bf.Lat>-1000&&bf.Lat<1000){
                            wginDdLat = jkeisan.AutoKakudo(bf.Lat);
                        }else{
                            warnMessage="現在のXYを指定の平面直角19系で変換すると緯度経度が異常値となります。\n編集を続行しますか？\n（Edit欄は空欄となります）";
                            break;
                        }

                        if(bf.Lon>-1000&&bf.Lon<1000){
                            wginDdLon = jkeisan.AutoKakudo(bf.Lon);
                        }else{
                            warnMessage="現在のXYを指定の平面直角19系で変換すると緯度経度が異常値となります。\n編集を続行しますか？\n（Edit欄は空欄となります）";
                            break;
                        }

                        // This check runs only when both values converted. A pair rejected by
                        // checkLatLonInJapan still sets the warning.
                        if(Brb3ZPopBreakSetEdit4NewtenLatLonNV.checkLatLonInJapan(wginDdLat,wginDdLon)==false){

                            warnMessage="現在のXYを指定の平面直角19系で変換すると緯度経度が国外となります。\n編集を続行しますか？\n（Edit欄は空欄となります）";
                            break;
                        }
                    }while(false);

                    // When there is a warning, the editor opens only after confirmation, and
                    // always with both markers. Both edit fields therefore start empty even if one
                    // coordinate did convert.
                    if(warnMessage.isEmpty()==false){ // 警告あり

                        JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "確認", warnMessage
                                , "はい", "キャンセル"
                                , (diarog, which) -> {
                                    if (JAlertDialog2.isOk(diarog, which)) {
                                        TemReEditOfLatLon_exec(editPoint, Double.MAX_VALUE, Double.MAX_VALUE);
                                    }
                                });
                        return;
                    }

                    //経緯度変換は可能
                    TemReEditOfLatLon_exec(editPoint, wginDdLat, wginDdLon);
                } catch (Throwable ignore) {}
                return;
            } else if (idr == R.id.prop_navisousa_scroll_btn) {
                //選択点へスクロール
                nandoku = (GridViewRakuNoNandoku) findViewById(R.id.gridView1);
                int pos = nandoku.getCheckedItemPosition();
                if (pos == -1) {
                    //選択されていない
                    Toast.makeTextPostShow(this.pappPointa, "選択がありません", 0);
                } else {
                    sel_grid = (GridViewRaku.GridOnelineField) ((ArrayAdapter) nandoku.getAdapter()).getItem(pos);
                    try {
                        sel_point = (PointExtraP) sel_grid.m_FreePointa;
                    } catch (Throwable ignore) {}
                    if (sel_point == null) {
                        Toast.makeTextPostShow(this.pappPointa, "目標点データ不良発生", 0);
                    } else {
                        //この画面の高さを考慮して選択点を中心にスクロールする
                        LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.br2_navisousa_view);
                        // The height of this panel's root layout is passed to the map scroll call
                        // together with the selected point's XY.
                        int brheight = linearLayout.getHeight();
                        this.pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Height_Designation_InvaliReDraw(
                                sel_point.m_x, sel_point.m_y, brheight);
                    }
                }
                return;
            } else if (idr == R.id.prop_navisousa_onedel) {
                //個別削除
                nandoku = (GridViewRakuNoNandoku) findViewById(R.id.gridView1);
                int pos = nandoku.getCheckedItemPosition();
                if (pos == -1) {
                    //選択されていない
                    Toast.makeTextPostShow(this.pappPointa, "選択がありません", 0);
                    return;
                }

                sel_grid = (GridViewRaku.GridOnelineField) ((ArrayAdapter) nandoku.getAdapter()).getItem(pos);
                try {
                    // The entry is captured in a final local so the confirmation callback, which
                    // runs later, removes exactly this object.
                    final PointExtraP temppoint = (PointExtraP) sel_grid.m_FreePointa;

                    if (temppoint == null) {
                        Toast.makeTextPostShow(this.pappPointa, "目標点データ不良発生", 0);
                        return;
                    }

                    String messa2 = String.format("選択[%s]を削除します。\nよろしいですか？", temppoint.m_TenName);
                    JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "削除確認", messa2
                            , "はい", "キャンセル"
                            , (diarog, which) -> {
                                if (JAlertDialog2.isOk(diarog, which)) {
                                    // remove(Object) drops the first list element equal to this
                                    // entry. The grid is then rebuilt from the changed list.
                                    getNaviArray().remove(temppoint);

                                    InitialGridDispStart(null);
                                    // m_notifyFlag records that target data changed. It is set
                                    // here, after a multi-delete and after delete-all.
                                    m_notifyFlag = true;

                                    //現在のナビポイント解除
                                    NaviPointArrayUtil.clearCurrentNaviPoint();
                                    // The current target is cleared and the top navigation area
                                    // refreshed whether or not the deleted point was the current
                                    // target.
                                    pappPointa.GetCadScreenFromBroad2().setGnssTopNaviAria();
                                }
                            });
                } catch (Throwable ignore) { }
                return;
            } else if (idr == R.id.prop_navisousa_multidel) {
                //複数選択削除
                final GridViewRaku multinandoku = (GridViewRaku) findViewById(R.id.gridView1);
                ArrayList<GridViewRaku.GridOnelineField> selArray = new ArrayList<>();
                // GetSelectItems2 fills selArray with the selected rows and returns their count.
                // selArray is read again later by the confirmation callback.
                int selcount = multinandoku.GetSelectItems2(selArray);
                if (selcount == 0) {
                    //選択されていない
                    Toast.makeTextPostShow(this.pappPointa, "選択がありません", 0);
                    return;
                }
                // The list is fetched before the dialog, so the callback removes entries from this
                // same list instance.
                final ArrayList<PointExtraP> NavigationsDestNaviPointArray_remo = getNaviArray();

                String messa2 = String.format("選択[%d]個を削除します。\nよろしいですか？", selcount);
                JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "削除確認", messa2, "はい", "キャンセル", (diarog, which) -> {
                    if (JAlertDialog2.isOk(diarog, which)) {
                        //選択されたものを全て削除
                        for (int i = 0; i < selArray.size(); i++) {
                            GridViewRaku.GridOnelineField temp = selArray.get(i);
                            PointExtraP temppoint = null;
                            try {
                                temppoint = (PointExtraP) temp.m_FreePointa;
                            } catch (Throwable ignore) {}

                            if (temppoint != null) {
                                // Rows whose m_FreePointa is not a PointExtraP are skipped. Each
                                // removal takes the first equal element.
                                NavigationsDestNaviPointArray_remo.remove(temppoint);
                            }
                        }

                        //グリッド再初期化
                        InitialGridDispStart(null);

                        m_notifyFlag = true;

                        //現在のナビポイント解除
                        NaviPointArrayUtil.clearCurrentNaviPoint();

                        // After the top navigation area is refreshed, performClick on the
                        // multi-check box toggles it. In multi-select mode the box is checked, so
                        // the toggle runs its unchecked branch, which clears the selection and
                        // restores the add and edit buttons.
                        this.pappPointa.GetCadScreenFromBroad2().setGnssTopNaviAria();

                        //複数選択モードを解除
                        findViewById(R.id.gridraku_multicheck).performClick();
                        return;
                    }
                });
                return;
            } else if (idr == R.id.prop_navisousa_allcsvclear) {
                //全削除
                final ArrayList<PointExtraP> NavigationsDestNaviPointArray_all = getNaviArray();
                // getNaviArray returns null only when the option could not be read. An existing
                // but empty list still goes on to the confirmation dialog.
                if (NavigationsDestNaviPointArray_all == null) {
                    Toast.makeTextPostShow(this.pappPointa, "目標点データがありません", 0);
                    return;
                }

                String messa2 = "目標点リストを全削除します。\nよろしいですか？";
                JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "削除確認", messa2, "はい", "キャンセル", (diarog, which) -> {
                    if (JAlertDialog2.isOk(diarog, which)) {
                        // Clearing in place empties the stored option's own list, not a copy.
                        NavigationsDestNaviPointArray_all.clear();
                        //グリッド再初期化
                        InitialGridDispStart(null);
                        m_notifyFlag = true;

                        //現在のナビポイント解除
                        NaviPointArrayUtil.clearCurrentNaviPoint();
                        return;
                    }
                });

                return;
            } else if (idr == R.id.prop_navisousa_selectclear) {
                //選択解除
                nandoku = (GridViewRakuNoNandoku) findViewById(R.id.gridView1);
                // Both the grid's selection and each row's checked state are cleared before the
                // grid is refreshed.
                nandoku.selectionClear();

                //全アイテムのチェックを外す
                int indexCount = nandoku.getAdapter().getCount();
                for (int i = 0; i < indexCount; i++) {
                    nandoku.setItemChecked(i, false);
                }

                //グリッド更新
                nandoku.notifyDataSetChanged();
                return;
            } else if (idr == R.id.prop_navisousa_csvimport) {
                //CSVを読み込んで目標点リストに登録する（XY重複は追加しない）

                String messa2 = "csvの並びは\n[点名,x,y(,z)]の行となります。";
                // The format notice comes first, and the file picker opens only from its dismiss
                // callback. The import runs later in the picker's callback, and its boolean result
                // reports success.
                JAlertDialog2.showHaiDismiss(pappPointa, "フォーマット確認", messa2, (diarog, which) -> {
                    //ＣＳＶファイルオープン
                    Brb3FileOpenTantenNaviCsv2 brKiroLoad = (Brb3FileOpenTantenNaviCsv2) this.pappPointa.m_axBroad3Change.PushView(Brb3FileOpenTantenNaviCsv2.class.toString(), false);
                    brKiroLoad.m_navi_csv_import_callback = filename -> {
                        IOJZukeiContent zukeiContent = new IOJZukeiContent();
                        StringBuilder errorMessage = new StringBuilder();

                        // CsvDecord parses the file into shapes and writes the failure reason into
                        // errorMessage. On failure nothing is added to the list.
                        boolean checkok = Brb3FileImportVectorListView2.CsvDecord(filename, zukeiContent, "", errorMessage);
                        if (checkok == false) {
                            //エラー表示
                            AppData.SCH2(errorMessage.toString());
                            JAlertDialog2.showHaiDismiss(pappPointa, "ERROR", errorMessage.toString(), (bundle1, z1) -> {});
                            //ファイル取り込みに失敗
                            return false;
                        }

                        int imcount = zukeiContent.m_ZData.size();
                        int simecount = 0;

                        ArrayList<PointExtraP> NavigationsDestNaviPointArray_all = getNaviArray();

                        for (int i = 0; i < imcount; i++) {
                            // Only the first vertex of each decoded shape is used, giving the
                            // point's name, x, y and z.
                            String tenname = zukeiContent.m_ZData.get(i).m_apexfarray.get(0).m_tenname;
                            double x = zukeiContent.m_ZData.get(i).m_apexfarray.get(0).m_x;
                            double y = zukeiContent.m_ZData.get(i).m_apexfarray.get(0).m_y;
                            double z = zukeiContent.m_ZData.get(i).m_apexfarray.get(0).m_z;

                            //重複チェック
                            if (PointExtraP.GetSearchFromXY(NavigationsDestNaviPointArray_all, x, y) == -1) {
                                // New points go into the same list that later rows are checked
                                // against, so a repeated XY inside the file is counted as a
                                // duplicate too. For example, if the list holds (10,20) and the
                                // file has (10,20), (30,40), (30,40), one point is added and the
                                // toast reports 2.
                                PointExtraP newPoint = new PointExtraP();
                                newPoint.m_TenName = tenname;
                                newPoint.m_x = x;
                                newPoint.m_y = y;
                                newPoint.m_z = z;
                                // Each imported point gets the current local time as m_maketime
                                // and m_knid 2.
                                newPoint.m_maketime = SYSTEMTIME.GetLocalTimeF();
                                newPoint.m_knid = 2;

                                //追加
                                NavigationsDestNaviPointArray_all.add(newPoint);
                            } else {
                                //重複カウント
                                simecount++;
                            }
                        }
                        if (simecount > 0) {
                            String ladd = String.format("CSVインポートで重複[%d]個は追加されませんでした。", simecount);
                            Toast.makeTextPostShow(pappPointa, ladd, 1);
                        }

                        //グリッド再初期化
                        InitialGridDispStart(null);
                        //再描画
                        pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
                        // True reports a successful import to the picker. By this point the grid
                        // has been rebuilt with no row checked and a map redraw has been
                        // requested.
                        return true;
                    };
                    m_Debug++;
                });

                return;
            } else if (idr == R.id.prop_navisousa_settei) {
                //設定画面
                this.pappPointa.m_axBroad3Change.PushView(Brb3PropNaviSettei.class.getName());
                return;
            } else if (idr == R.id.idok) {
                OnOK();
                return;
            }

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            return;
        }
    }

    /**
     * Opens the lat/lon editor for an existing point. Double.MAX_VALUE in either argument makes
     * both fields empty strings. Otherwise both values are formatted by GetLatlonDDDtoDMS_Format
     * with 7 and "-", and a null first result is logged and returns without opening the editor.
     */
    protected void TemReEditOfLatLon_exec(PointExtraP sel_point,double wginDdLat,double wginDdLon) {

        String[] latlon_dddLonLat=new String[2];
        if(!(wginDdLat==Double.MAX_VALUE||wginDdLon==Double.MAX_VALUE)){
            latlon_dddLonLat = jbaseLatLonChange.GetLatlonDDDtoDMS_Format(wginDdLat, wginDdLon, 7, "-");
            if (latlon_dddLonLat[0] == null) {
                AppData.SCH2("XY->緯度経度での変換エラー");
                return;
            }

        }else{
            latlon_dddLonLat[0]="";
            latlon_dddLonLat[1]="";
        }

        // The edit index comes from the live list and is -1 if the entry is no longer present.
        int edit_category = getNaviArray().indexOf(sel_point);
        Brb3ZPopBreakSetEdit4NewtenLatLonNV braintc = (Brb3ZPopBreakSetEdit4NewtenLatLonNV) this.pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakSetEdit4NewtenLatLonNV.class.toString(), true);
        braintc.setTitleNewOrEdit(false);
        // The two formatted strings go to the editor in array order after the name, together with
        // the point's unchanged z.
        braintc.SetInitialDipsData(sel_point.m_TenName, latlon_dddLonLat[0], latlon_dddLonLat[1], sel_point.m_z, edit_category);
        braintc.m_windowcloseCallBack = i -> {
            //グリッド再初期化
            if (i == 1) {
                InitialGridDispStart(null);
            }
        };
    }


    ////////////////////////////////
    /// AxViewBase3派生で必須

    /**
     * 選択中の点を現在の目標点として確定し、保存して再描画する
     */
    @Override
    public void OnOK() {
        // The view is popped from the parent's stack first. The grid is still read afterwards from
        // this instance.
        this.m_parentKanriClass2.popView();
        GridViewRakuNoNandoku nandoku = (GridViewRakuNoNandoku) findViewById(R.id.gridView1);
        int pos = nandoku.getCheckedItemPosition();

        //選択中を記憶させる
        if (pos != -1) {
            GridViewRaku.GridOnelineField sel_grid = (GridViewRaku.GridOnelineField) ((ArrayAdapter) nandoku.getAdapter()).getItem(pos);
            PointExtraP sel_point =null;
            try {
                sel_point = (PointExtraP) sel_grid.m_FreePointa;
            }catch (Throwable ignore) {}

            // A checked row without a usable PointExtraP clears the current target, the same as
            // having no checked row.
            if (sel_point != null) {
                //ナビポイント登録
                String tenName = getTenNameSafe(sel_point);

                // The current target is stored as the name ("" if missing) plus the point's x and
                // y.
                NaviPointArrayUtil.setCurrentNaviPoint(tenName, sel_point.m_x, sel_point.m_y);

                // Choosing a target resets this boolean config property to false and writes the
                // config. Clearing the target leaves the property as it was.
                AppData.m_Configsys.SetPropBoolean("目標点最新SEL_到達_", false);
                AppData.ConfigsysSave();
            } else {
                NaviPointArrayUtil.clearCurrentNaviPoint();
            }

        } else {
            NaviPointArrayUtil.clearCurrentNaviPoint();
        }
        // This runs for every outcome, so the top navigation area follows the stored or cleared
        // target.
        pappPointa.GetCadScreenFromBroad2().setGnssTopNaviAria();

        //保存
        AppData.SCH2NoToast("DocumentSaveUpdate2 from OnOK()(Brb3NavisousaView)");
        // Saving and both redraw calls also run for every outcome, including Cancel, which calls
        // this method.
        pappPointa.DocumentSaveUpdate2(null);

        //再描画
        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
    }

    /**
     * Cancel delegates to OnOK, so closing the list either way stores the checked row as the
     * current target and saves the document.
     */
    @Override
    public void OnCancel() {
        //キャンセルもOKと同じ処理
        OnOK();
    }

    //----------------------------------------------
}
