/*
 * Drives the GPS status strip at the top of the CAD screen. It shows position as survey X/Y or
 * latitude/longitude, along with height, DOP, satellite count, fix quality, receiver battery,
 * NTRIP state and the bearing and distance to the current target point. SetDisplayStatus is the
 * per-update entry: it takes a GpsSokuiResult2 and a drawn point, writes the status cells and
 * stores the raw X/Y as tags on the coordinate cells for Cell2Zahyo_GetTag. It also records the
 * SBAS state that the quality cell's click handler reads. SpinnerSetMokuhyouTen fills a
 * target-point selector from buildMokuhyouSpinnerMenus and
 * buildMokuhyouSpinnerInitialCursorByCurrent, and hands each choice to onMokuhyouSpinnerSelected,
 * which clears the target, sets it, or starts tap picking.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.JNameXY;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseLatLonChange;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.operation3.cmHenS2NormaryDraw;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2026.util.NaviPointArrayUtil;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3PropCpsSettei;
import zallavan.broadsupport3.custom.CustomTextView;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JDouble;
import selleNo.environment.Define;

import java.util.ArrayList;

/**
 * CAD画面上部のGPSステータス表示
 */
public class Brb3MainCadscreenTopstatus_sub extends AxViewBase3 {

    /**
     * Host activity, cast from the constructor's context before the try block, so constructing
     * this view with any other Context type throws out of the constructor. Every handler and
     * update reaches the CAD screen, the 2D view and the dialogs through this field.
     */
    ActAndAruqActivity pappPointa = null;
    //座標表示欄の元の文字色
    private ColorStateList m_zahyouColor1 = null;
    /**
     * Paired with m_zahyouColor1. Both stay null until the first SetDisplayStatus call and are
     * then set together.
     */
    private ColorStateList m_zahyouColor2 = null;
    /**
     * Inflates the layout into this view, hides the centre block, and wires the quality-cell,
     * coordinate-cell and compass click handlers. Any Throwable during setup is only logged
     * through AppData.SCH2, so handlers after the failing step stay unregistered.
     */
    public Brb3MainCadscreenTopstatus_sub(Context context) {
        super(context);

        pappPointa = (ActAndAruqActivity) context;
        try {
            View.inflate(context, R.layout.br2_main_cadscreen_sub_topstatus, this);

            // Starts invisible. SetDisplayStatusShow2a later sets this block to whatever
            // visibility it is given.
            findViewById(R.id.existing_center_block).setVisibility(View.INVISIBLE);

            {
                // The quality cell toggles between the text SBAS and the correction station ID. It
                // relies on m_isSbasStatus and m_sbasBaseId as left by the most recent
                // SetDisplayStatus call, and does nothing unless that call took the SBAS-type
                // branch.
                CustomTextView _status = ((CustomTextView) findViewById(R.id.br_main_tops_cellline1_3age));
                _status.setOnClickListener(v -> {
                    if (!m_isSbasStatus) {
                        return;
                    }
                    // A missing, empty or "0000" ID cannot be shown. The cell is forced back to
                    // SBAS and the toggle flag is left unchanged.
                    if (m_sbasBaseId == null || m_sbasBaseId.compareTo("") == 0 || m_sbasBaseId.compareTo("0000") == 0) {
                        //切り替えできない場合は、SBAS表示のみ
                        _status.setText("SBAS");
                        Toast.makeTextPostShow(pappPointa, "補正局IDがないため、切り替えできません。", 0);
                        return;
                    }
                    // The toggle persists across updates. SetDisplayStatus reads
                    // m_isSbasBaseIdDisplay on each SBAS-type fix to choose between the ID and
                    // SBAS, so this text stays until the next update rewrites it.
                    m_isSbasBaseIdDisplay = !m_isSbasBaseIdDisplay;
                    if (m_isSbasBaseIdDisplay) {
                        _status.setText(m_sbasBaseId);
                        Toast.makeTextPostShow(pappPointa, "補正局ID表示になります。", 0);
                    } else {
                        _status.setText("SBAS");
                        Toast.makeTextPostShow(pappPointa, "補正局ID表示を終了。", 0);
                    }
                });
            }

            setClickable(false);
            // The layout listener is attached 1000 ms after construction through the activity's
            // shared handler. Layout passes before then do not call updateAdjustTitleBerPosition.
            ActAndAruqActivity.m_handler.postDelayed(() -> {
                this.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Each layout change of this strip, including its own resizes, asks the
                        // CAD screen to reposition its title bar.
                        Brb3MainCadScreen scdscreen = pappPointa.GetCadScreenFromBroad2();
                        scdscreen.updateAdjustTitleBerPosition();
                    }
                });
            }, 1000);

            {
                // 座標表示タイプ（測量座標／緯度経度）の切り替え
                View.OnClickListener listener = v -> {
                    // Both coordinate cells share this listener. It stores 1 when the setting is 0
                    // and 0 for any other value, so it flips between survey X/Y (0) and
                    // latitude/longitude (1). Only the stored value changes here; the cells switch
                    // on the next SetDisplayStatus call.
                    if (AppData.m_Configsys.GetPropInt("pm_propa_zahyouhyozi") == 0) {
                        AppData.m_Configsys.SetPropVal("pm_propa_zahyouhyozi", "1");
                        Toast.makeTextPostShow(pappPointa, "緯度経度表示になります", 0);
                    } else {
                        AppData.m_Configsys.SetPropVal("pm_propa_zahyouhyozi", "0");
                        Toast.makeTextPostShow(pappPointa, "測量座標表示になります", 0);
                    }
                };
                findViewById(R.id.br_main_tops_cellline1_1waku).setOnClickListener(listener);
                findViewById(R.id.br_main_tops_cellline2_1waku).setOnClickListener(listener);
            }

            // The compass settings click is registered only if the option is on at construction.
            // The handler checks the option again, so losing it later gives a toast instead of
            // pushing Brb3PropCpsSettei.
            if (AppData2.GetCompassOption()) {
                findViewById(R.id.br_main_tops_stc3_makitawaku).setOnClickListener(v -> {
                    if (AppData2.GetCompassOption()) {
                        //---コンパス設定
                        pappPointa.m_axBroad3Change.PushView(Brb3PropCpsSettei.class.getName());
                    } else {
                        Toast.makeTextPostShow(pappPointa, "コンパスオプションがありません。", 0);
                    }
                });
            } else {
                AppData2.GetCompassOption();
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Spinner behind the target-point selector. SpinnerSetMokuhyouTen replaces its contents and
     * rebinds it to the two buttons on every call.
     */
    ASpinner m_SpinnerMokuhyouCharactor = new ASpinner();

//region sbas用実装ルーチン
    //補正局IDを表示中か否か
    private boolean m_isSbasBaseIdDisplay = false;

    //SBAS状態か否か。SetDisplayStatus呼び出し時にクリアされる
    private boolean m_isSbasStatus = false;
    //現在の補正局ID（SBAS状態の場合に設定される）
    private String m_sbasBaseId = "";

//endregion

//region 目標点スピナー実装ルーチン

    //現在の目標点が地点一覧にないため、スピナーに「指定目標点」を追加したか否か
    private boolean m_isCurrentMokuhyouTen = false;
    /**
     * Rebuilds the selector from the current navigation list and target, chooses the initial entry
     * and binds the two buttons. m_isCurrentMokuhyouTen must be reset before
     * buildMokuhyouSpinnerMenus runs, because that method sets it to true when the current target
     * is not in the list.
     */
    public void SpinnerSetMokuhyouTen(){

        Brb3MainCadScreen pCadscreen = pappPointa.GetCadScreenFromBroad2();
        m_isCurrentMokuhyouTen = false;

        m_SpinnerMokuhyouCharactor.pappPointa = pappPointa;
        m_SpinnerMokuhyouCharactor.m_parentWindow = pCadscreen;

        ArrayList<ASpinner.ASpinnerContent> arrspinner_menulist = buildMokuhyouSpinnerMenus();

        Button BtnMokuhyouRClick  = findViewById(R.id.br_main_tops_mokuhyou_select_a);
        Button btnMokuhyouLClick  = findViewById(R.id.br_main_tops_mokuhyou_select_b);

        m_SpinnerMokuhyouCharactor.SetContents(arrspinner_menulist, true);

        // The initial value uses the same tags as the menu entries ("0", "A:i", "CURRENT"), or the
        // marker ★nomarlmenu when there is no target; in that case the first button's text is
        // cleared.
        String defaultValue = buildMokuhyouSpinnerInitialCursorByCurrent();

        //defaultValueが nomarlmenu ならテキストクリア
        if (defaultValue.compareTo("★nomarlmenu") == 0) {
            BtnMokuhyouRClick.setText("");
        }
        m_SpinnerMokuhyouCharactor.SpinnerSet2025_choiceMisentaku(BtnMokuhyouRClick, btnMokuhyouLClick, "目標点選択", defaultValue,
                selectedValue -> {
                    // The entry's tag, not its display text, goes to onMokuhyouSpinnerSelected.
                    // The 2D view then reloads its shapes and is invalidated.
                    onMokuhyouSpinnerSelected(m_SpinnerMokuhyouCharactor.getSpinnerTagValue());
                    pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                    pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                }
        );
    }
    /**
     * Returns display-text/tag pairs in this order: "0" clear (only when a target exists), "1" tap
     * selection, an optional "CURRENT", then one "A:i" per non-null list point. For example, with
     * a target not in the list and a list [P1, null, P3], the tags are 0, 1, CURRENT, A:0, A:2.
     */
    public ArrayList<ASpinner.ASpinnerContent> buildMokuhyouSpinnerMenus() {

        ArrayList<ASpinner.ASpinnerContent> arr = new ArrayList<ASpinner.ASpinnerContent>();

        JNameXY naviPointCurrent = AppData2.GetInitionPointData().GetNaviPointCurrent();

        // 目標点解除（目標点がある場合のみ）
        if (naviPointCurrent != null){
            arr.add(new ASpinner.ASpinnerContent("目標点解除", "0"));
        }
        arr.add(new ASpinner.ASpinnerContent("タップ指定", "1"));

        try {
            // Set when any list point's X and Y both pass jkeisan.EQ against the current target.
            // It decides whether the CURRENT entry is added.
            boolean hasCurrentGNSSMokuhyoutenInList = false;

            // 地点一覧を追加
            ArrayList<PointExtraP> naviArray = NaviPointArrayUtil.getNaviArray();

            if (naviArray != null) {

                // Tags use the raw loop index i, counting skipped null slots, so
                // onMokuhyouSpinnerSelected can index the same list directly.
                for (int i = 0; i < naviArray.size(); i++) {
                    PointExtraP objPointExtraP = naviArray.get(i);

                    if (objPointExtraP == null) {
                        continue;
                    }

                    String displayNaviName = "";

                    try {
                        if (objPointExtraP.m_TenName != null) {
                            displayNaviName = objPointExtraP.m_TenName.trim();
                        }
                    } catch (Throwable ignored) {
                    }

                    // Names that are null or whitespace-only get a numbered label from the
                    // one-based position. For example, index 4 becomes 目標点(5).
                    if (displayNaviName.isEmpty()) {
                        displayNaviName = String.format("目標点(%d)", i + 1);
                    }

                    // 現在の目標点と座標が一致しているか
                    if (naviPointCurrent != null
                            && jkeisan.EQ(objPointExtraP.m_x, naviPointCurrent.m_x)
                            && jkeisan.EQ(objPointExtraP.m_y, naviPointCurrent.m_y)) {
                        hasCurrentGNSSMokuhyoutenInList = true;
                    }

                    arr.add(new ASpinner.ASpinnerContent(displayNaviName, "A:" + i));
                }
            }

            // 地点一覧にない場合、current項目を目標点解除・タップ指定の次に追加
            if (naviPointCurrent != null && hasCurrentGNSSMokuhyoutenInList == false) {
                String tenName = naviPointCurrent.m_tenname;
                if (tenName == null || tenName.trim().isEmpty()) {
                    tenName = "指定目標点";
                }
                String name = tenName + "（指定）";
                m_isCurrentMokuhyouTen = true;
                // Inserted at position 2, right after the clear and tap entries; both always exist
                // here because this branch requires a target. Setting m_isCurrentMokuhyouTen here
                // makes onMokuhyouSpinnerSelected ask for confirmation before a list point
                // replaces the target.
                arr.add(2, new ASpinner.ASpinnerContent(name, "CURRENT"));
            }
        } catch (Throwable th) {
            // A failure partway through returns the entries built so far; the error is only
            // logged.
            AppData.SCH2(th.toString());
        }

        return arr;
    }
    /**
     * Dispatches on the spinner tag. "0" confirms and clears the target, "1" starts tap selection,
     * "CURRENT" does nothing, and "A:n" copies list point n into the target. Null, unknown or
     * malformed tags are ignored.
     */
    public void onMokuhyouSpinnerSelected(String selectedValue) {
        if (selectedValue == null) {
            return;
        }

        try {
            // Any non-null tag, including CURRENT and unknown ones, first resets and saves the
            // reached flag, so SetDisplayStatus can announce arrival again.
            AppData.m_Configsys.SetPropBoolean("目標点最新SEL_到達_", false);
            AppData.ConfigsysSave();

            Brb3MainCadScreen pCadscreen = pappPointa.GetCadScreenFromBroad2();

            // ---------------------------------------------------------
            // 0 : 目標点解除
            // ---------------------------------------------------------
            if ("0".equals(selectedValue)) {

                String CurrentMokuhyouName = "";
                // The target name appears in the message only when its X is not the
                // Double.MAX_VALUE invalid value and the name is non-empty; otherwise the brackets
                // are empty.
                IOInitPointOption ioOption = AppData2.GetInitionPointData();
                // タイトル
                if ( ioOption != null
                        && ioOption.m_NaviPointCurrent.m_x != Double.MAX_VALUE
                        && ioOption.m_NaviPointCurrent.m_TenName.compareTo("") != 0 ) {
                    CurrentMokuhyouName = ioOption.m_NaviPointCurrent.m_TenName.trim();
                }

                // メッセージ
                String message = "現在の目標点【" + CurrentMokuhyouName + "】を解除します。\n" + " よろしいでしょうか？";

                // On yes, NaviPointArrayUtil clears the target and the 2D view is reloaded. Either
                // answer calls setGnssTopNaviAria on the CAD screen.
                Dismiss2 a = new Dismiss2() {
                    @Override
                    public void DissmasFunction(Bundle data, boolean _isOk) {
                        if (JAlertDialog2.isOk(data, _isOk)) {
                            NaviPointArrayUtil.clearCurrentNaviPoint();
                            pCadscreen.setGnssTopNaviAria();
                            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                        } else {
                            pCadscreen.setGnssTopNaviAria();
                        }
                    }
                };

                int position = 2;
                //ダイアログを出す
                JAlertDialog2.showMessageType2DismissViewPosition(pappPointa
                        , "目標点の解除確認", message, "はい", "いいえ", position, a);

                return;
            }

            // ---------------------------------------------------------
            // 1 : タップ指定
            // ---------------------------------------------------------
            if ("1".equals(selectedValue)) {
                ((Button) findViewById(R.id.br_main_tops_mokuhyou_select_a)).setText("");

                //座標入力要求が行われていたら中断し、入力後に目標点選択を開始する
                if (!pCadscreen.isLifeZahyoAndInputRequest(aFDialogAnser -> {
                    pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(pappPointa, dcOpeCodeOneTec.OPECODE.H4NAVIPOINT_SELECT);
                }
                )) {
                    return;
                }

                // Reached only when isLifeZahyoAndInputRequest returned true. When it returns
                // false, the same H4NAVIPOINT_SELECT start is deferred to its callback, which runs
                // after the pending coordinate input.
                pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(pappPointa, dcOpeCodeOneTec.OPECODE.H4NAVIPOINT_SELECT);

                return;
            }

            // ---------------------------------------------------------
            // CURRENT : 現在の目標点（何もしない）
            // ---------------------------------------------------------
            if ("CURRENT".equals(selectedValue)) {
                return;
            }

            // ---------------------------------------------------------
            // A:# : 地点一覧の目標点を選択
            // ---------------------------------------------------------
            if (!selectedValue.startsWith("A:")) {
                // Anything else without the A: prefix is dropped here.
                return;
            }

            // インデックス部分が数字でなければ無視
            String idxStr = selectedValue.substring(2);
            // Rejects non-digit suffixes before parsing. An empty or overlong suffix still makes
            // Integer.parseInt throw, and the outer catch only logs it.
            for (int i = 0; i < idxStr.length(); i++) {
                if (!Character.isDigit(idxStr.charAt(i))) {
                    return;
                }
            }

            // 地点一覧取得
            int idx = Integer.parseInt(idxStr);
            // The list is fetched again rather than reused from menu building, so an index beyond
            // its current size returns without change.
            ArrayList<PointExtraP> naviArray = NaviPointArrayUtil.getNaviArray();
            if (naviArray == null || idx < 0 || idx >= naviArray.size()) {
                return;
            }

            PointExtraP p = naviArray.get(idx);
            if (p == null) return;

            // A CURRENT entry existed at the last menu build, so the target is a point outside the
            // list and the user is asked before it is replaced. Otherwise the point is applied at
            // once.
            if (m_isCurrentMokuhyouTen) {
                String message =
                        "目標点指定で作成した目標点を解除します。\n"
                                + "よろしいでしょうか？";

                Dismiss2 a = new Dismiss2() {
                    @Override
                    public void DissmasFunction(Bundle data, boolean _isOk) {
                        if (JAlertDialog2.isOk(data, _isOk)) {
                            // X, Y, Z and the trimmed name are copied into a new PointExtraP,
                            // which becomes m_NaviPointCurrent. Later edits to the list object's
                            // fields therefore do not move the target.
                            PointExtraP selectItem = p;
                            String selectedNaviName = (selectItem.m_TenName != null)
                                    ? selectItem.m_TenName.trim()
                                    : "";

                            // ioOption に目標点として設定
                            IOInitPointOption ioOption = AppData2.GetInitionPointData();
                            // Without init point data nothing is stored and the navigation area is
                            // not refreshed.
                            if(ioOption == null){
                                return;
                            }
                            PointExtraP NavitaigenPointCurrent = new PointExtraP(selectItem.m_x, selectItem.m_y);
                            NavitaigenPointCurrent.m_TenName = selectedNaviName;
                            NavitaigenPointCurrent.m_z = selectItem.m_z;
                            ioOption.m_NaviPointCurrent = NavitaigenPointCurrent;

                            pCadscreen.setGnssTopNaviAria();
                            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                        } else {
                            pCadscreen.setGnssTopNaviAria();
                        }
                    }
                };

                int position = 2;
                //ダイアログを出す
                JAlertDialog2.showMessageType2DismissViewPosition(pappPointa
                        , "目標点指定の解除", message, "はい", "いいえ", position, a);
            } else {
                // Same assignment as the confirmed path above, without the dialog.
                PointExtraP selectedPoint = p;
                String selectedNaviName = (selectedPoint.m_TenName != null)
                        ? selectedPoint.m_TenName.trim()
                        : "";

                // ioOption に目標点として設定
                IOInitPointOption ioOption = AppData2.GetInitionPointData();
                if(ioOption == null){
                    return;
                }
                PointExtraP NavitaigenPointCurrent = new PointExtraP(selectedPoint.m_x, selectedPoint.m_y);
                NavitaigenPointCurrent.m_TenName = selectedNaviName;
                NavitaigenPointCurrent.m_z = selectedPoint.m_z;
                ioOption.m_NaviPointCurrent = NavitaigenPointCurrent;

                pCadscreen.setGnssTopNaviAria();
                pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
            }
        } catch (Throwable th) {
            AppData.SCH2(th.toString());
        }
    }
    /**
     * Returns the tag the selector should start on. It gives ★nomarlmenu with no target, "0" when
     * either coordinate is Double.MAX_VALUE, "A:i" for the first list point whose reduced X and Y
     * equal the target's, "CURRENT" when none match or there is no list, and "0" if anything
     * throws.
     */
    public String buildMokuhyouSpinnerInitialCursorByCurrent() {
        try {
            JNameXY key = AppData2.GetInitionPointData().GetNaviPointCurrent();

            // 目標点の設定がない場合
            if ( key == null) {
                return "★nomarlmenu";
            }

            // 座標が無効値の場合は解除扱い
            if (key.m_x == Double.MAX_VALUE
                    || key.m_y == Double.MAX_VALUE) {
                return "0";
            }

            ArrayList<PointExtraP> naviArray = NaviPointArrayUtil.getNaviArray();
            if (naviArray == null) {
                // 地点一覧がない場合は「現在の目標点」
                return "CURRENT";
            }

            // Target and list points go through jkeisan.suti_cut with the same arguments and are
            // then compared with ==. This is separate from the jkeisan.EQ test in
            // buildMokuhyouSpinnerMenus, so keep the two in step when changing either.
            double KeyM_x_san = jkeisan.suti_cut(key.m_x, 3, 1);
            double KeyM_y_san = jkeisan.suti_cut(key.m_y, 3, 1);

            for (int i = 0; i < naviArray.size(); i++) {
                PointExtraP p = naviArray.get(i);
                if (p == null) {
                    continue;
                }

                double pM_x_san = jkeisan.suti_cut(p.m_x, 3, 1);
                double pM_y_san = jkeisan.suti_cut(p.m_y, 3, 1);
                // 地点一覧の中に一致する位置がある場合はその項目
                if (pM_x_san == KeyM_x_san
                        && pM_y_san == KeyM_y_san) {
                    // First match wins. Its index lines up with the A:i tags because both use raw
                    // list positions.
                    return "A:" + i;
                }
            }
            // 地点一覧の中に一致する位置がない場合
            return "CURRENT";
        } catch (Throwable th) {
            AppData.SCH2(th.toString());
        }
        return "0";
    }
//endregion


    /* *****************************************************************
    【コンパス補正角】の表示処理
    ********************************************************************/
    public void SetMiniDispWindow_MakitaHoseikaku() {

        // With the compass option, the cell shows COMPASS_真北角度 to two decimals; without it, the
        // cell is blanked. SetDisplayStatus also writes this cell when 表示DISP_GPS補助案内計算 is 1 or 2,
        // so the last caller's text stays.
        if (AppData2.GetCompassOption()) {
            String _Str_BUffer = String.format("真北補正角:%.2f", AppData.m_Configsys.GetPropDouble("COMPASS_真北角度"));
            ((TextView) findViewById(R.id.br_main_tops_stc3_makita)).setText(_Str_BUffer);
        } else {
            ((TextView) findViewById(R.id.br_main_tops_stc3_makita)).setText("");
        }
    }

    static public  int  m_Stc_InterHouiErrorMaxCnt = 0;

    /** ***************************************************************
     * 座標表示欄のタグに保持している x, y を取得する。
     * @param _rSendLatServer x
     * @param _rSendLoServer y
     */
    public void Cell2Zahyo_GetTag(JDouble _rSendLatServer, JDouble _rSendLoServer)
    {
        // Returns the raw X and Y that SetDisplayStatus stores as tags, unaffected by display
        // rounding. Presence is judged by the first cell's tag alone. A missing tag or any
        // exception yields Double.MAX_VALUE for both outputs.
        try {
            Double _m_KonzanLatTag = (Double) findViewById(R.id.br_main_tops_cellline1_1).getTag();
            Double _m_KonzanLoTag  = (Double) findViewById(R.id.br_main_tops_cellline2_1).getTag();

            //タグがない場合は無効値を返す
            if (_m_KonzanLatTag != null) {
                _rSendLatServer.SetValue(_m_KonzanLatTag);
                _rSendLoServer.SetValue(_m_KonzanLoTag) ;
            }
            else{
                _rSendLatServer.SetValue(Double.MAX_VALUE);
                _rSendLoServer.SetValue(Double.MAX_VALUE) ;
            }
        } catch (Throwable th) {
            AppData.SCH2(th.toString());
            _rSendLatServer.SetValue(Double.MAX_VALUE);
            _rSendLoServer.SetValue(Double.MAX_VALUE) ;
        }
    }


    public void ResetmonitorStatusAreaVersionGPS() {
        if (AppData.m_Configsys.GetPropBoolean("GPS表示裏ステータス表示")) {
            findViewById(R.id.br_main_tops_cellline_oowaku_a).getVisibility();
        }
    }

    /**
     * ステータス領域の裏面表示を設定に従って切り替える。
     */
    public void ResetmonitorStatusAreaVersionUra_Monitor() {

        // Hides the back-side panel first, then shows it only when GPS表示裏ステータス表示 is set and the
        // front panel is visible. Call it after the front panel's visibility is final, as
        // SetDisplayStatusShow2a does.
        findViewById(R.id.br_main_tops_cellline_oowaku_a_ura).setVisibility(View.GONE);
        if (AppData.m_Configsys.GetPropBoolean("GPS表示裏ステータス表示")) {
            int _ura_v_b = findViewById(R.id.br_main_tops_cellline_oowaku_a).getVisibility();
            if (_ura_v_b == View.VISIBLE) {
                findViewById(R.id.br_main_tops_cellline_oowaku_a_ura).setVisibility(View.VISIBLE);
            }
        }
    }



    /** ステータス表示全体の表示非表示。 **/
    public void SetDisplayStatusShow2a(int _show) {
        // Applies one visibility value to the status blocks. The bottom-left info panel takes
        // _show when it is not VISIBLE. When showing, the panel appears only in LINE mode with at
        // least one line from GetEditingLine2(1), and is otherwise GONE. For example, VISIBLE in
        // LINE mode with no editing lines hides the panel.
        try {
            View _gcolorcomb = findViewById(R.id.existing_center_block);
            _gcolorcomb.setVisibility(_show);


            Brb3MainCadScreen pCadscreen =pappPointa.GetCadScreenFromBroad2();
            // Without a CAD screen the GPS button mode cannot be read, so the panel is hidden.
            if(pCadscreen == null){
                findViewById(R.id.info_panel_bottom_left).setVisibility(View.GONE);
            } else {
                Define.GPS _getGpsButtonMode =  pCadscreen.getGetGpsButtonMode();
                if(_show != View.VISIBLE){
                    //表示でない場合は指定の表示状態に従う
                    findViewById(R.id.info_panel_bottom_left).setVisibility(_show);
                }else if(_getGpsButtonMode==Define.GPS.LINE) {
                    //ラインの場合、編集中のラインが存在する場合のみ表示する
                    int m_EdittingAllLineContents_count = 0;
                    ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> m_EdittingAllLineContents = AppData2.m_MainDocument.GetEditingLine2(1) ;
                    if(m_EdittingAllLineContents == null) {
                        m_EdittingAllLineContents_count = 0;
                    } else {
                        m_EdittingAllLineContents_count = m_EdittingAllLineContents.size();
                    }
                    if(m_EdittingAllLineContents_count == 0) {
                        findViewById(R.id.info_panel_bottom_left).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.info_panel_bottom_left).setVisibility(_show);
                    }
                }else{
                    findViewById(R.id.info_panel_bottom_left).setVisibility(View.GONE);
                }

            }

            //メイン上ステータス窓　GPS　のため
            findViewById(R.id.br_main_tops_cellline_oowaku_a).setVisibility(_show);
            findViewById(R.id.br_main_tops_cellline_oowaku_b).setVisibility(_show);

            // When hiding, the helper area and the back panel take _show directly. When showing,
            // the helper area is forced visible and the back panel is decided by
            // ResetmonitorStatusAreaVersionUra_Monitor, which reads the front panel set just
            // above.
            if(_show == View.INVISIBLE || _show == View.GONE   ){

                findViewById(R.id.br_main_tops_stc3_gps_hojoarea).setVisibility(_show);

				//GPSステータス表示を隠す時
                findViewById(R.id.br_main_tops_cellline_oowaku_a_ura).setVisibility(_show);
            } else {
                findViewById(R.id.br_main_tops_stc3_gps_hojoarea).setVisibility(View.VISIBLE);
                ResetmonitorStatusAreaVersionUra_Monitor();
            }
        } catch (Throwable th) {
            AppData.SCH2(th.toString());
        }
    }

    public void setGpsLineKakutyouArea(boolean isDisplay) {

            // Sets the bottom-left panel directly, bypassing the LINE-mode check in
            // SetDisplayStatusShow2a. The next call of that method can override it.
            if(isDisplay) {
                findViewById(R.id.info_panel_bottom_left).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.info_panel_bottom_left).setVisibility(View.GONE);
            }

    }



    /** GPS情報をステータス表示へ反映する。
     * @param  _sgpsinfo2 gps情報
     * @param  _DrawPoint 現在位置（測量座標）
     * @param  gpstype 接続先の表示先
     * **/
    public void SetDisplayStatus(GpsSokuiResult2 _sgpsinfo2, JDPointZ _DrawPoint, TextView gpstype) {

        // Refreshes the status cells from one GNSS result. Valid data builds the text per fix
        // type; a null or isNonData result builds placeholders (No GPS, empty values, red). The
        // shared cells, coordinate colours, connection label, helper distance, battery and NTRIP
        // state follow. An exception stops the update midway and is only logged.
        try {

            // Cleared on every call and set again only in the SBAS-type branch, so the quality
            // cell's click handler acts only while the latest fix is of that type.
            m_isSbasStatus = false;

            String _strX, _strY;
            String _strQuality;
            String _retHosei;
            int _fontColor;
            String _strZ, _strDop, _strEisei;

            if( (_sgpsinfo2 != null) && (_sgpsinfo2 .isNonData() == false)){

                //--目標点-----------------------------------------------
                IOInitPointOption ioinitpointdata = AppData2.GetInitionPointData();
                // A target exists when its X is not Double.MAX_VALUE. Bearing and distance are
                // then measured from _DrawPoint.
                if ( ioinitpointdata.m_NaviPointCurrent.m_x != Double.MAX_VALUE) {

                    double degvalue = jkeisan.kakudo_cal(_DrawPoint.x, _DrawPoint.y,
                            ioinitpointdata.m_NaviPointCurrent.m_x, ioinitpointdata.m_NaviPointCurrent.m_y);
                    String _str1 = String.format(  "%.1f",degvalue);

                    // Plain Euclidean distance in the units of X and Y, with one decimal below
                    // 9999 and none at or above it. For example, 25.04 shows 25.0 and 12345.67
                    // shows 12346.
                    double dist1 =  Math.sqrt( Math.pow(_DrawPoint.x - ioinitpointdata.m_NaviPointCurrent.m_x,2) + Math.pow(_DrawPoint.y - ioinitpointdata.m_NaviPointCurrent.m_y,2) );

                    String _str2;
                    if(  dist1 >= 9999){
                        _str2 = String.format(  "%.0f",dist1);
                    } else {
                        _str2 = String.format(  "%.1f",dist1);
                    }

                    String _str3 = "";
                    String _str4 = "";
                    // The X difference is labelled 北 for bearings above 270 or below 90 and 南
                    // otherwise. It is omitted at exactly 90 or 270.
                    if (degvalue != 270.0d && degvalue != 90.0d) {
                        if((270.0d < degvalue) || (degvalue < 90)) {
                            // The square root of a square is the absolute X difference. For
                            // example, X 100.0 against a target X of 120.5 gives 20.5, padded to
                            // width 5.
                            dist1 =  Math.sqrt( Math.pow(_DrawPoint.x - ioinitpointdata.m_NaviPointCurrent.m_x,2) );

                            if(  dist1 >= 9999){
                                _str3 = String.format(  "北:%5.0f",dist1);
                            } else {
                                _str3 = String.format(  "北:%5.1f",dist1);
                            }
                        }else{
                            dist1 =  Math.sqrt( Math.pow(_DrawPoint.x - ioinitpointdata.m_NaviPointCurrent.m_x,2) );

                            if(  dist1 >= 9999){
                                _str3 = String.format(  "南:%5.0f",dist1);
                            } else {
                                _str3 = String.format(  "南:%5.1f",dist1);
                            }
                        }
                    }
                    // The Y difference is labelled 東 for 0 < bearing < 180 and 西 otherwise, and is
                    // omitted at exactly 0 or 180. For example, a bearing of 45 shows both a 北
                    // part and a 東 part.
                    if (degvalue != 0 && degvalue != 180) {
                        if((0 < degvalue) && (degvalue < 180)) {
                            dist1 =  Math.sqrt( Math.pow(_DrawPoint.y - ioinitpointdata.m_NaviPointCurrent.m_y,2) );

                            if(  dist1 >= 9999){
                                _str4 = String.format(  "東:%5.0f",dist1);
                            } else {
                                _str4 = String.format(  "東:%5.1f",dist1);
                            }
                        }else{
                            dist1 =  Math.sqrt( Math.pow(_DrawPoint.y - ioinitpointdata.m_NaviPointCurrent.m_y,2) );

                            if(  dist1 >= 9999){
                                _str4 = String.format(  "西:%5.0f",dist1);
                            } else {
                                _str4 = String.format(  "西:%5.1f",dist1);
                            }
                        }
                    }

                    String vModfi = String.format("%s %s",_str3,_str4);
                    ((TextView) findViewById(R.id.br_main_tops_direction_value)).setText(_str1);
                    ((TextView) findViewById(R.id.br_main_tops_distance_value)).setText(_str2);
                    ((TextView) findViewById(R.id.br_main_tops_houi1_value)).setText(_str3);
                    ((TextView) findViewById(R.id.br_main_tops_houi2_value)).setText(_str4);

                    ImageView _m_Arrowimage = (ImageView) findViewById(R.id.br_main_tops_direction_icon);
                    // With m_naviArrowFlag 1 the arrow is relative. The view heading m_Mukihoko1,
                    // or the sensor's text heading when 端末方位センサ is on, is subtracted before
                    // jkeisan.AutoKakudo. For example, a bearing of 30 and a heading of 350 give
                    // -320 before that call.
                    int _m_naviArrowFlag =  AppData.m_Configsys.GetPropInt("m_naviArrowFlag");
                    if(_m_naviArrowFlag == 1) {
                        // 画面（または端末方位センサ）の向きを差し引いて目標点方向を示す
                        double _CurrentHoui = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_Mukihoko1;

                        if (AppData.m_Configsys.GetPropBoolean("端末方位センサ") && AppData.m_Hoi_Sensor2 != null) {
                            String temp1 = AppData.m_Hoi_Sensor2.m_str1;
                            if (temp1 != null) {
                                String str5 = temp1.trim();
                                // Blank sensor text counts as 0. Non-numeric text throws and ends
                                // the whole update through the outer catch.
                                _CurrentHoui = Double.parseDouble(str5.compareTo("") == 0 ? "0" : str5);
                            }
                        }

                        degvalue -= _CurrentHoui;
                    }
                    _m_Arrowimage.setRotation((float) jkeisan.AutoKakudo(degvalue));

                    //--目標点到達判定
                    boolean _IsMokuhyouEnable = AppData.m_Configsys.GetPropBoolean("m_propa_navi_HaniEnable");
                    double _IsMokuhyouZoomm  = AppData.m_Configsys.GetPropDouble("m_propa_navi_HaniZoomm");
                    boolean _IsSel_Toutatu  = AppData.m_Configsys.GetPropBoolean("目標点最新SEL_到達_");

                    // Arrival is announced once per target. When the distance falls below
                    // m_propa_navi_HaniZoomm and the saved flag is false, a toast shows and the
                    // flag is saved as true. A setting of -1 disables the check, and
                    // onMokuhyouSpinnerSelected resets the flag.
                    if( ioinitpointdata.m_NaviPointCurrent != null
                            && _IsSel_Toutatu == false
                            && _IsMokuhyouZoomm != -1) {
                        double distNavi = Math.sqrt(Math.pow(_DrawPoint.x - ioinitpointdata.m_NaviPointCurrent.m_x, 2) + Math.pow(_DrawPoint.y - ioinitpointdata.m_NaviPointCurrent.m_y, 2));
                        if (distNavi < _IsMokuhyouZoomm) {
                            Toast.makeTextPostShow(pappPointa, "目標点に到達しました", 0);
                            AppData.m_Configsys.SetPropBoolean("目標点最新SEL_到達_", true);
                            AppData.ConfigsysSave();

                            if(_IsMokuhyouEnable){
                                //--目標点周辺へ拡大
                                double __OriginalZoomm = AppData.m_Configsys.GetPropDouble("m_propa_navi_HaniZoomm");
                                // With m_propa_navi_HaniEnable on, the view is fitted to a square
                                // around the target, extending the threshold plus 2 on each side.
                                // For example, a threshold of 3 gives target ±5. The box is
                                // skipped unless that sum exceeds 1.
                                double __KakudaiZoomm = __OriginalZoomm + 2;
                                if (ioinitpointdata.m_NaviPointCurrent != null && __KakudaiZoomm > 1) {
                                    double _PreWS = ioinitpointdata.m_NaviPointCurrent.m_x  - __KakudaiZoomm;
                                    double _PreWN = ioinitpointdata.m_NaviPointCurrent.m_y  + __KakudaiZoomm;
                                    double _PreES = ioinitpointdata.m_NaviPointCurrent.m_x   + __KakudaiZoomm;
                                    double _PreEN = ioinitpointdata.m_NaviPointCurrent.m_y   - __KakudaiZoomm;
                                    this.pappPointa.m_Aruq2DContenaView.m2DView.BoxLooksizer(_PreWS, _PreWN, _PreES, _PreEN);
                                }
                            }
                        }
                    }
                }

                //ユーザーの座標表示タイプの取得
                int _m_zahyouhyoziType_TOP = AppData.m_Configsys.GetPropInt("pm_propa_zahyouhyozi");

                // Latitude/longitude is converted when type 1 is set or the back coordinate cell
                // is visible. The back cells get elements 2 and 3 and the front strings get 0 and
                // 1. Type 0 then overwrites the front strings with X/Y, so type 0 with the back
                // cell open shows both forms. Other types with the back cell closed show empty
                // text.
                boolean _openStatus = (findViewById(R.id.br_main_tops_cellline1_1waku_ura).getVisibility() == View.VISIBLE);
                if (_m_zahyouhyoziType_TOP != 1 && !_openStatus) {
                    _strX = "";
                    _strY = "";
                } else {
                    String[] _arrsyuf = jbaseLatLonChange.GetLatlonDDDtoDMS_DM(Double.parseDouble(_sgpsinfo2.m_Lat), Double.parseDouble(_sgpsinfo2.m_Lon), 7);
                    _strX = _arrsyuf[0];
                    _strY = _arrsyuf[1];
                    String _lat_dms_ura = _arrsyuf[2];
                    String _lon_dms_ura = _arrsyuf[3];
                    TextView monitor1x = (TextView) this.findViewById(R.id.br_main_tops_cellline1_1ura);
                    TextView monitor2x  = (TextView) this.findViewById(R.id.br_main_tops_cellline2_1_ura);
                    monitor1x.setText(_lat_dms_ura);
                    monitor2x.setText(_lon_dms_ura);
                }
                if (_m_zahyouhyoziType_TOP == 0) {
                    _strX = String.format("X: %-12.3f", _DrawPoint.x);
                    _strY = String.format("Y: %-12.3f", _DrawPoint.y);
                }

                _strZ = String.format("Z: %-9.3f", _DrawPoint.z);
                AppData.m_Configsys.GetPropBoolean("GPS_DISP_Z_XOR_DOP");

                // pＤＯＰモード 0 selects HDOP; any other value selects PDOP. Each is shown to two
                // decimals.
                boolean _dopmode = (0 == AppData.m_Configsys.GetPropInt("pＤＯＰモード"));//true->HDOP : false:PDOP
                if (_dopmode) {
                    _strDop = String.format("HDOP: %-5.2f", _sgpsinfo2.m_HDOP);
                } else {
                    _strDop = String.format("PDOP: %-5.2f", _sgpsinfo2.m_PDOP);
                }

                _strEisei = "衛星数: " + String.valueOf(_sgpsinfo2.m_svs);

                // Quality 0 and 1 are red, with 1 labelled 単独測位. Quality 4 is FIX in green.
                // Quality 5 is RTX when the base ID is 9999 and FLT otherwise, in red. Both 4 and
                // 5 append a non-zero correction age in parentheses. Every other value takes the
                // SBAS branch below.
                if (_sgpsinfo2.m_Quality == 0) {
                    _strQuality = "";
                    _retHosei = "";
                    _fontColor = Color.RED;
                } else if (_sgpsinfo2.m_Quality == 1) {
                    _strQuality = "単独測位";
                    _retHosei = "";
                    _fontColor = Color.RED;
                } else if (_sgpsinfo2.m_Quality == 4) {
                    _strQuality = "FIX";
                    if(_sgpsinfo2.m_hoseiAge != 0){
                        _retHosei = "(" + String.valueOf(_sgpsinfo2.m_hoseiAge) + ")";
                    } else {
                        _retHosei = "";
                    }
                    _fontColor = Color.GREEN;
                } else if (_sgpsinfo2.m_Quality == 5) {
                    if (_sgpsinfo2.m_BaseID2.compareTo("9999") == 0) {
                        _strQuality = "RTX";
                    } else {
                        _strQuality = "FLT";
                    }
                    if(_sgpsinfo2.m_hoseiAge != 0){
                        _retHosei = "(" + String.valueOf(_sgpsinfo2.m_hoseiAge) + ")";
                    } else {
                        _retHosei = "";
                    }
                    _fontColor = Color.RED;
                } else {
                    // A non-empty base ID other than 0000 is stored for the click toggle and shown
                    // only while m_isSbasBaseIdDisplay is on. Any non-empty ID gives blue text; a
                    // missing or empty ID gives red. The age is appended only when it is non-zero
                    // and below 100.
                    m_isSbasStatus = true;
                    if(_sgpsinfo2.m_BaseID2 != null && _sgpsinfo2.m_BaseID2.compareTo("") != 0){
                        if ( _sgpsinfo2.m_BaseID2.compareTo("0000") == 0) {
                            m_sbasBaseId = "";
                            _strQuality = "SBAS";
                        } else {
                            m_sbasBaseId = _sgpsinfo2.m_BaseID2;
                            _strQuality = _sgpsinfo2.m_BaseID2;
                            if(!m_isSbasBaseIdDisplay){
                                //非表示の場合はSBASに書き換え
                                _strQuality = "SBAS";
                            }
                        }
                        _fontColor = Color.BLUE;
                    } else {
                        m_sbasBaseId = "";
                        _strQuality = "SBAS";
                        _fontColor = Color.RED;
                    }
                    if (_sgpsinfo2.m_hoseiAge != 0 && _sgpsinfo2.m_hoseiAge <100) {
                        _retHosei = "(" + String.valueOf(_sgpsinfo2.m_hoseiAge) + ")";
                    } else {
                        _retHosei = "";
                    }
                }

                String.format("HDOP:%.2f,PDOP:%.2f",_sgpsinfo2.m_HDOP, _sgpsinfo2.m_PDOP);
            } else {
                // No-data path: X carries No GPS, while the back cells and the battery text are
                // cleared here.
                _strX = "No GPS";
                TextView monitor1x = (TextView) findViewById(R.id.br_main_tops_cellline1_1ura);
                TextView monitor2x  = (TextView) findViewById(R.id.br_main_tops_cellline2_1_ura);
                monitor1x.setText("");
                monitor2x.setText("");
                ((TextView) findViewById(R.id.br_main_tops_stc4_bt)).setText("");
                _strZ = "";
                _strDop = "";
                _strY = "";
                _strQuality = "";
                _retHosei = "";
                _strEisei = "衛星数:";
                _fontColor = Color.RED;
            }

            // A null point clears both tags, so Cell2Zahyo_GetTag then returns Double.MAX_VALUE.
            if (_DrawPoint == null) {
                findViewById(R.id.br_main_tops_cellline1_1).setTag(null);
                findViewById(R.id.br_main_tops_cellline2_1).setTag(null);

            } else {
                //表示の丸めによらない座標を Cell2Zahyo_GetTag で取得できるようにタグに保持する
                findViewById(R.id.br_main_tops_cellline1_1).setTag(_DrawPoint.x);
                findViewById(R.id.br_main_tops_cellline2_1).setTag(_DrawPoint.y);
            }

            TextView monitor1x = (TextView) findViewById(R.id.br_main_tops_cellline1_1);
            monitor1x.setText(_strX);

            TextView monitor3 = (TextView) findViewById(R.id.br_main_tops_cellline_z);
            monitor3.setText(_strZ);

            TextView monitor4 = (TextView) findViewById(R.id.br_main_tops_cellline_dop);
            monitor4.setText(_strDop);

            TextView monitor5 = (TextView) findViewById(R.id.br_main_tops_stc3_eiseisuu);
            monitor5.setText(_strEisei);

            CustomTextView monitor6 = (CustomTextView) findViewById(R.id.br_main_tops_cellline1_3age);
            monitor6.setText(_strQuality);
            monitor6.setTextColor(_fontColor);

            TextView monitor2  = (TextView) this.findViewById(R.id.br_main_tops_cellline2_1);
            monitor2.setText(_strY);

            //座標表示欄の文字色を元の色に戻す
            if (m_zahyouColor1 == null) {
                // Captured once on the first update, before the red override below can apply, so
                // every later call restores the layout colours before deciding again.
                m_zahyouColor1 = monitor1x.getTextColors();
                m_zahyouColor2 = monitor2.getTextColors();
            }
            monitor1x.setTextColor(m_zahyouColor1);
            monitor2.setTextColor(m_zahyouColor2);

            // With GNGNS_T_CHIKAKUHOSE_USE on, a quality 4 or 5 result with base ID 0000 and
            // numeric latitude/longitude shows both coordinates in dark red when
            // GetRtcmTensoLinking(null) reports false.
            if (AppData.m_Configsys.GetPropBoolean("GNGNS_T_CHIKAKUHOSE_USE")) {
                if (_sgpsinfo2 != null) {
                    if (_sgpsinfo2.m_Lat != null && jbaseMoji.DoubleCheck(_sgpsinfo2.m_Lat)
                            && _sgpsinfo2.m_Lon != null && jbaseMoji.DoubleCheck(_sgpsinfo2.m_Lon)) {
                        if (_sgpsinfo2.m_Quality == 4 || _sgpsinfo2.m_Quality == 5) {
                            if (_sgpsinfo2.m_BaseID2.compareTo("0000") == 0) {
                                if (JGPSLogerService.GetRtcmTensoLinking(null) == false) {
                                    // 補正情報の転送がない場合は座標を赤で表示する
                                    monitor1x.setTextColor(Color.argb(255, 204, 16, 16));
                                    monitor2.setTextColor(Color.argb(255, 204, 16, 16));
                                }
                            }
                        }
                    }
                }

            }

            _strEisei.replace("衛星数:", "");

            TextView txtSetuzokuSaki = gpstype;
            // Maps the CAD screen's connection kind to a short label. TMM is shown as BT, and any
            // unlisted value as 未設.
            String sSetuzokuSaki2 = pappPointa.GetCadScreenFromBroad2().GetSetuzokuSaki();
            if (sSetuzokuSaki2.compareTo("内蔵") == 0) {
                txtSetuzokuSaki.setText("内蔵");
            } else if (sSetuzokuSaki2.compareTo("BT") == 0) {
                txtSetuzokuSaki.setText("BT");
            } else if (sSetuzokuSaki2.compareTo("TCPIP") == 0) {
                txtSetuzokuSaki.setText("TCPIP");
            } else if (sSetuzokuSaki2.compareTo("DEMO") == 0) {
                txtSetuzokuSaki.setText("DEMO");
            } else if (sSetuzokuSaki2.compareTo("TMM") == 0) {
                txtSetuzokuSaki.setText("BT");
            } else  {
                txtSetuzokuSaki.setText("未設");
            }


            // GPS補助案内の距離表示
            int _GPS案内計算き表示種別  = AppData.m_Configsys.GetPropInt("表示DISP_GPS補助案内計算");
            // Modes 1 and 2 both print cmHenS2NormaryDraw's m_NowGps_LastKyori under different
            // labels, with -1 shown as --. When no such operation is returned, the cell keeps its
            // previous text.
            if (_GPS案内計算き表示種別  == 1) {
                TextView monitor7 = (TextView) findViewById(R.id.br_main_tops_stc3_makita);


                cmHenS2NormaryDraw classWork = (cmHenS2NormaryDraw) this.pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName2(cmHenS2NormaryDraw.class);

                if (classWork != null) {
                    if (classWork.m_NowGps_LastKyori != -1) {
                        String _Str_BUffer = String.format("最終GPS:%.1f", classWork.m_NowGps_LastKyori);
                        monitor7.setText(_Str_BUffer);
                    } else {
                        monitor7.setText("最終GPS:--");
                    }
                }
            }
            if (_GPS案内計算き表示種別  == 2) {
                TextView monitor7 = (TextView) findViewById(R.id.br_main_tops_stc3_makita);


                cmHenS2NormaryDraw classWork = (cmHenS2NormaryDraw) this.pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName2(cmHenS2NormaryDraw.class);

                if (classWork != null) {
                    if (classWork.m_NowGps_LastKyori != -1) {
                        String _Str_BUffer = String.format("近ライン:%.1f", classWork.m_NowGps_LastKyori);
                        monitor7.setText(_Str_BUffer);
                    } else {
                        monitor7.setText("近ライン:--");
                    }
                }
            }


            TextView btStatus = (TextView) findViewById(R.id.br_main_tops_stc4_bt);

            // The battery cell shows only when percent and status are both not -1 and status is
            // non-zero. Icons step at ≤10 empty, ≤40, ≤70 and above; for example, 55 shows
            // gps_batt_2.
            if (_sgpsinfo2 != null){
                //バッテリー表示
                findViewById(R.id.br_main_tops_stc4_zawaku).setVisibility(View.VISIBLE);
                String __bat = "";
                if (_sgpsinfo2.m_BatteryPercent != -1 && _sgpsinfo2.m_BatteryStatus != -1) {
                    if (_sgpsinfo2.m_BatteryStatus != 0) {
                        ImageView m_iconBat = (ImageView) findViewById(R.id.br_main_tops_stc4_icon);

                        if (_sgpsinfo2.m_BatteryPercent <= 10) {
                            m_iconBat.setImageResource(R.drawable.gps_batt_empty);
                        } else if (_sgpsinfo2.m_BatteryPercent <= 40) {
                            m_iconBat.setImageResource(R.drawable.gps_batt_1);
                        } else if (_sgpsinfo2.m_BatteryPercent <= 70) {
                            m_iconBat.setImageResource(R.drawable.gps_batt_2);
                        } else {
                            m_iconBat.setImageResource(R.drawable.gps_batt_3);
                        }

                        __bat = String.format("%d％", _sgpsinfo2.m_BatteryPercent);
                    } else {
                        findViewById(R.id.br_main_tops_stc4_zawaku).setVisibility(View.INVISIBLE);
                    }
                } else {
                    findViewById(R.id.br_main_tops_stc4_zawaku).setVisibility(View.INVISIBLE);
                }
                btStatus.setText("");
                btStatus.setText(__bat);
            }else{
                btStatus.setText("");
            }


            // NTRIP text is 'NTRIP接続中' normally and 'NTRIP' when the back-side status display is
            // on. In that mode a non-empty correction age is appended even without NTRIP. The icon
            // follows the NTRIP state alone.
            boolean isNTRIP = JGPSLogerService.GetRtcmTensoLinking0(21);
            boolean m_Propa_mapView_gpsView = AppData.m_Configsys.GetPropBoolean("GPS表示裏ステータス表示");

            TextView ntriptext = (TextView) findViewById(R.id.br_main_tops_stc5_ntrip);
            ImageView ntripimage = (ImageView) findViewById(R.id.br_main_tops_stc5_ntrip_icon);

            String _str_stc5 = "";

            if (isNTRIP && ! m_Propa_mapView_gpsView) {
                _str_stc5 = "NTRIP接続中";
            } else if (isNTRIP && m_Propa_mapView_gpsView) {
                _str_stc5 = "NTRIP";
            }


            if(m_Propa_mapView_gpsView && _retHosei.compareTo("") !=0){
                _str_stc5 = _str_stc5 + _retHosei;
            }

            if (_str_stc5.compareTo("") != 0) {
                ntriptext.setText(_str_stc5);
                ntriptext.setVisibility(View.VISIBLE);
            } else {
                ntriptext.setVisibility(View.INVISIBLE);
            }

            if(isNTRIP){
                ntripimage.setVisibility(View.VISIBLE);
            } else {
                ntripimage.setVisibility(View.INVISIBLE);
            }
        } catch(Throwable th) {
            AppData.SCH2(th.toString());
        }
    }


}
