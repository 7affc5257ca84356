/*
 * Builds a bottom navigation bar with four icons: GPS, compass, free and tool. It also holds a
 * second row of sub buttons that start drawing and measuring operations on the CAD screen. The
 * constructor inflates the layout, the first layout pass positions a floating parent, and
 * OnLayoutInitialAfter then wires every listener and resets the bar to neutral. Tapping an icon
 * marks it in currentSelected, widens it, fades in its label and shows the matching sub panel; sub
 * buttons go through the operation system of the activity's 2D view. isBottomSheetGpsKotei pins
 * the GPS panel: methods that would close or switch it back to nothing show the GPS panel again
 * instead. m_show2DanViewLay records which panel is shown.
 */
package zallavan.broadsupport3.floatingTest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.operation3.cmHen3ClickVectorScroll;
import zallavan.aruq2017.operation3.cmHen3GpsKisekiLineMakeOperation;
import zallavan.aruq2017.operation3.cmHen3GpsLineSubOperation;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2026.operation.cmHen4GnssLineKititen;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Br3MockToolMenu;
import zallavan.broadsupport3.Brb3KuisyuzokuseiDefview;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.environment.Define;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A view hosted by a board manager. The undo button, the GPS count text and three GPS sub buttons
 * are routed through onClick below. The four nav icons and the other sub buttons use lambdas built
 * in setupBottomNavNew.
 */
public class Br3BottomNaviArea extends AxViewBase3 implements View.OnClickListener {

    /**
     * The activity cast from the constructor's context. It supplies the inflater, the CAD screen
     * and the operation system. The cast throws if the view is created from any other kind of
     * Context.
     */
    ActAndAruqActivity pappPointa = null;
    //フローティング時の位置調整済みフラグ
    public boolean m_isSdjustPopupPosition = false;
    //GPSの2段目表示を固定するか
    public boolean isBottomSheetGpsKotei = false;

    /**
     * Written by showBottomSheetSet and by the tool branch. Read by setBottomNV2danView to tell
     * whether the pinned GPS panel is already up. showBottomSheetSet stores whatever number it
     * receives, so a value outside 0 to 3 hides every panel but is still recorded.
     */
    public int m_show2DanViewLay = 0;   // 0:２段目非表示 1:GPS ,2:コンパス,３：フリー　　となってる。
    /**
     * Non-null while a tool menu pushed by the tool icon is open. clearToolMenuIfAny cancels the
     * menu and resets this field to null.
     */
    public  Br3MockToolMenu m_Br3MockToolMenu = null;
    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public Br3BottomNaviArea(Context context) {
        super(context);
        // Must precede init(), which takes the inflater from this activity.
        pappPointa = (ActAndAruqActivity)context;
        // Every later findViewById call depends on the IDs in the layout inflated here.
        init(); // UI初期化
        // A non-clickable container does not consume taps that miss its children.
        this.setClickable(false); // レイアウト自体はクリック不可にする
    }

    /**
     * UIの初期化
     */
    private void init(){
        LayoutInflater inflater = pappPointa.getLayoutInflater();
        // Passing this as the root attaches the inflated children directly to this view.
        inflater.inflate(R.layout.bottom_sheet_layout_demo,this);
    }

    /**
     * ドラッグエリアのID
     */
    private int getMoveAreaId(){
        // Resource id of the drag handle inside the inflated layout.
        return R.id.drag_area;
    }

    @Override
    public void OnActive(int cancelcode) {
        // Only bumps the base class counter m_Debug; cancelcode is not read.
        m_Debug++;
    }

    /**
     * レイアウト発生ごとに呼ばれる。主に表示設定系を実装する。
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positioning runs only while the base flag m_createive_initial is still false.
        if(!m_createive_initial){
            if(m_parentKanriClass2 instanceof AxChangeBroadBaseFloating){       // 親がフローティングポップアップの場合
                if(!m_isSdjustPopupPosition){
                    // 位置をメインより計算して移動させる
                    AxChangeBroadBaseFloating axChangeBroadBaseFloating = ((AxChangeBroadBaseFloating) m_parentKanriClass2);
                    // The floating parent computes this view's position from the main screen and
                    // moves it.
                    axChangeBroadBaseFloating.adjustPopupPosition(this);
                    // Set after the move so that later layout passes leave the popup where it was
                    // placed.
                    m_isSdjustPopupPosition = true;
                }
            }
        }
        // Children are laid out by the superclass first, so LayoutAutoResizeing sees final sizes.
        super.onLayout(changed, l, t, r, b);
        //このここまでで、レイアウト構築しきった
        LayoutAutoResizeing();
    }

    /**
     * オンレイアウトの初回が終わった後入る場所
     */
    @Override
    protected void OnLayoutInitialAfter() {
        //戻るボタン
        View backpan = findViewById(R.id.br2_maincad_undo_icon_mock);
        // onClick handles this button by comparing the current operation code.
        backpan.setOnClickListener(this);
        // Fetched here for the GPS line icon setup after the listeners are wired.
        Brb3MainCadScreen pBroad = pappPointa.GetCadScreenFromBroad2();

        // Runs before BottomSeetMock_neutral so that navItems and the nav listener exist when the
        // neutral reset runs. setupBottomNavNew hides the separator, but the neutral call below
        // shows it again, so the bar starts with the separator visible.
        setupBottomNavNew();

        View gpscnt = findViewById(R.id.mainmapv_icongpslinecnttext);
        // onClick sends this and the make-line sub button to startGnssLineMeasurement.
        gpscnt.setOnClickListener(this);

        // gps_sub系
        View gpsSubMakeApexD = findViewById(R.id.bottom_sheet_gps_sub_make_gps_line);
        // The apex sub button is not wired here; its listener is set each time the GPS icon is
        // tapped.
        gpsSubMakeApexD.setOnClickListener(this);
        View gpsSubMakeLine = findViewById(R.id.bottom_sheet_gps_sub_Line_kititen);
        gpsSubMakeLine.setOnClickListener(this);
        View gpsSubMakeKakutei = findViewById(R.id.bottom_sheet_gps_sub_Line_kakutei);
        gpsSubMakeKakutei.setOnClickListener(this);

        //UNDOの下の円を非表示に設定する
        findViewById(R.id.mainmapv_opeend).setVisibility(View.INVISIBLE);
        pBroad.DispPreparingGPSLineIconset();

        // Closes the second row, which sets the scale bar Y to 115 and shows the separator.
        BottomSeetMock_neutral(false);
        // Only the nav icon is disabled. The compass sub buttons check the option again
        // themselves.
        if(!AppData2.GetGpsOption()) {
            //ボタンを押せなくする
            findViewById(R.id.bottomsheet_mock_gps).setEnabled(false);
        }
        if(!AppData2.GetCompassOption()){
            //ボタンを押せなくする
            findViewById(R.id.bottomsheet_mock_compass).setEnabled(false);
        }
    }

    /**
     * Returns the bar to no selection. While GPS is pinned it does nothing at all. isAndroidriew
     * true opens the second-row container and false closes it. Any Throwable raised inside is
     * caught and discarded, so callers never see a failure from here.
     */
    public void BottomSeetMock_neutral(boolean isAndroidriew){

        try {

            //isBottomSheetGpsKoteiがトルーのときはこの画面から変化させない。
            if(!isBottomSheetGpsKotei) {
                //通常処理
                setBottomNV2danView(isAndroidriew);
                // Only a selected icon needs undoing: deselect all, hide its label at once, shrink
                // every icon, then clear the selection.
                if (currentSelected != null) {
                    currentSelected.setSelected(false);
                    setAllSelected(false);
                    hideTextInstant(findTextFor(currentSelected.getId()));
                    bottomAnimEnd();
                    currentSelected = null;
                }
                if(!isAndroidriew) {  //2段目を閉じる場合は区切りを表示
                    // With the second row closed, the separator takes its place.
                    findViewById(R.id.bottomsheet_mock_kugiri).setVisibility(VISIBLE);
                }
            }


        }catch (Throwable e){
        }
    }

    /**
     * Opens (true) or closes (false) the second-row container and moves the scale bar to match.
     * While GPS is pinned, a close request does not close: it keeps or restores the GPS panel.
     * Example: pinned, then tool tapped. showBottomSheetSet(0) forces the GPS panel and sets the
     * value to 1, so this call returns at the first check.
     */
    public void setBottomNV2danView(boolean isAndroidriew){
        //先に広さの変更
        Brb3MainCadScreen pBroad = pappPointa.GetCadScreenFromBroad2();
        //GPS固定中の特別処理。すでにGPSの2段目を表示済みの場合は hide は無視する。
        if (isBottomSheetGpsKotei && m_show2DanViewLay == 1 && !isAndroidriew){
            // The pinned GPS panel is already on screen, so the close request is dropped.
            return;
        }

        // GPS固定中で2段目がGPS以外なら、閉じずにGPSの2段目を表示する
        if (isBottomSheetGpsKotei && m_show2DanViewLay != 1 &&  !isAndroidriew) {
            setAllSelected(false);
            // bottomAnimStart below marks this view selected and widens it.
            currentSelected= (View) findViewById(R.id.bottomsheet_mock_gps);
            bottomAnimStart(currentSelected.getId());
            showBottomSheetSet(1);
            clearToolMenuIfAny();
            // The container is not shown or hidden on this path. The GPS panel is swapped in
            // without touching the scale bar.
            return; // ← 2段目は閉じない
        }

        if(isAndroidriew){
            // 227 with the second row open and 115 with it closed, so the scale bar sits above
            // whichever bar height is on screen.
            pBroad.setScaleBarY(227);
            findViewById(R.id.bottomsheet1_mancad_hiraku_test_mock).setVisibility(View.VISIBLE);

        }else {
            //上記の逆処理
            pBroad.setScaleBarY(115);
            findViewById(R.id.bottomsheet1_mancad_hiraku_test_mock).setVisibility(View.GONE);
        }
    }

    /**
     * GPS固定表示かであってもなくても１段表示を表示させるならこれをつかう。
     * @param showLay  0：なし　1：GPSたて 2：コンパス 3 フリー
     */
    public void  showBottomSheetSet(int showLay){
        // The three casts require these IDs to be LinearLayouts in the inflated layout.
        LinearLayout layout_gps = (LinearLayout)findViewById(R.id.bottom_sheet_gps_sub);
        LinearLayout layout_com = (LinearLayout)findViewById(R.id.bottom_sheet_compass_sub);
        LinearLayout layout_fre = (LinearLayout)findViewById(R.id.bottom_sheet_free_sub);
        // Only a request of 0 is overridden while pinned. Requests of 2 or 3 still switch to the
        // compass or free panel.
        if(isBottomSheetGpsKotei && showLay==0) {       // GPSが固定されている場合指定は無視して常にGPSが表示されたままにする
            layout_gps.setVisibility(VISIBLE);
            layout_com.setVisibility(View.GONE);
            layout_fre.setVisibility(View.GONE);
            m_show2DanViewLay = 1;
            return;
        }
        // Hiding all three first leaves at most one panel visible after this method.
        layout_gps.setVisibility(View.GONE);
        layout_com.setVisibility(View.GONE);
        layout_fre.setVisibility(View.GONE);
        if(showLay == 1){ //要求がGPSの場合
            layout_gps.setVisibility(VISIBLE);
        }else if(showLay == 2){ //要求がコンパスの場合
            layout_com.setVisibility(VISIBLE);
        }else if(showLay == 3){ //要求がフリーの場合
            layout_fre.setVisibility(VISIBLE);
        }
        m_show2DanViewLay = showLay;
    }

    /**
     * Checks the outer container that setBottomNV2danView toggles, not any single panel. It is
     * true whenever the second row is open, whichever panel fills it.
     */
    public boolean isAnyBottomSheetVisible() {
        LinearLayout layout_gps = (LinearLayout) findViewById(R.id.bottomsheet1_mancad_hiraku_test_mock);
        return layout_gps.getVisibility() == android.view.View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // v is one of the views registered with this in OnLayoutInitialAfter.
        int id = v.getId();
        // --- 連打抑止（種別に応じて時間だけ変える）---
        if (id == R.id.icon8zoomin || id == R.id.icon8zoomout) {
            // Throttles repeated taps on the view: 200 ms for the two zoom IDs and 500 ms for
            // everything else.
            jbase.StopOfMultPushing2(ActAndAruqActivity.m_handler, v, 200); // 拡大縮小は短め
        } else {
            jbase.StopOfMultPushing2(ActAndAruqActivity.m_handler, v, 500); // それ以外は500ms
        }
        // --- ここから本体のクリック処理 ---
        if (v.getId() == R.id.br2_maincad_undo_icon_mock) {
            Brb3MainCadScreen ppBroad = pappPointa.GetCadScreenFromBroad2();
            // Undo is sent to the running operation, chosen by its operation code compared as
            // integers.
            dcOpeCodeOneTec.OPECODE opecode = ppBroad.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode();
            // Each of these codes, and every code in the else-if branches below, leads to the same
            // onUndo call on the current operation. Any other code only shows a toast.
            if (opecode.getInt() == dcOpeCodeOneTec.OPECODE.H3TANTENDEL.getInt()
                    || opecode.getInt() == dcOpeCodeOneTec.OPECODE.H3LINEMAKE.getInt()
                    || opecode.getInt() == dcOpeCodeOneTec.OPECODE.H3MOVETYOTEN.getInt()
                    || opecode.getInt() == dcOpeCodeOneTec.OPECODE.H3TANTENMAKE.getInt()
                    || opecode.getInt() == dcOpeCodeOneTec.OPECODE.H3DELONELINE.getInt()

                    || opecode.getInt() == dcOpeCodeOneTec.OPECODE.H4ZUKEIDELKUKEI.getInt()
                    || opecode.getInt() == dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEI.getInt()
            ) {
                //操作処理クラスの onUndo() を実行するだけ。
                ppBroad.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2().onUndo();
            } else if (opecode.getInt() == dcOpeCodeOneTec.OPECODE.H4TEGAKI.getInt()
                    || opecode.getInt() == dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEITEGAKI.getInt()
            ) {
                // Same undo call as above, split by code group.
                ppBroad.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2().onUndo();
            } else if (opecode.getInt() == dcOpeCodeOneTec.OPECODE.H4MAKEAVGPOINT.getInt()) {
                ppBroad.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2().onUndo();
            } else if (opecode.getInt() == dcOpeCodeOneTec.OPECODE.H4HokoKyoriKeisan.getInt()) {
                ppBroad.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2().onUndo();
            } else {
                // Any operation code not listed above ends here.
                Toast.makeTextPostShow(pappPointa, "UNDO処理は未実装", 0);
            }
        }
        // The GPS count text and the make-line sub button share one action. The boolean result of
        // startGnssLineMeasurement is not used here.
        if (v.getId() == R.id.mainmapv_icongpslinecnttext || id == R.id.bottom_sheet_gps_sub_make_gps_line) {
            //gpsラインの一点設置処理
            startGnssLineMeasurement();

        } else if (id == R.id.bottom_sheet_gps_sub_Line_kititen) {
            //gpsライン作成の既知点指定処理
            //GNSSに接続しているかどうかの判定
            if(!JGpsDataStaticGroundS.isLinkBySearchAll()) {
                // The known-point operation is refused while no GNSS receiver is linked.
                JAlertDialog2.showHai(pappPointa, "確認", "GNSSに接続していません");
                return;
            }

            Brb3MainCadScreen pBroad = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();
            // Trajectory observation excludes the known-point operation.
            if (pBroad.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H3GPSKISEKIKANSOKU) {
                Toast.makeTextPostShow(pappPointa, "軌跡観測中は既知点の指定は行えません。", 0);
                return;
            }
            // 1 means the known-point operation has started; any other value leaves nothing to
            // refresh.
            int cken = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(
                    pappPointa,
                    dcOpeCodeOneTec.OPECODE.H4GNSSLINE_KITITEN
            );
            if (cken == 1) {
                // 起動成功：既知点オペレーションの状態を更新する
                cmHen4GnssLineKititen gnssLineOperation4 = (cmHen4GnssLineKititen) ((Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2())
                        .m_Aruq2DContenaView.m2DView.m_pOperationSystem
                        .GetOperationH2ForClassName(cmHen4GnssLineKititen.class.getName());
                // The class-name lookup can return null, so the refresh is skipped when the
                // operation is not found.
                if (gnssLineOperation4 != null) {
                    gnssLineOperation4.refreshGnssLineStatus();
                }
            }


        } else if (id == R.id.bottom_sheet_gps_sub_Line_kakutei) {

            Brb3MainCadScreen pBroad = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();
            // Confirming a line is refused while the known-point operation is still running.
            if( pBroad.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode()==dcOpeCodeOneTec.OPECODE.H4GNSSLINE_KITITEN){
                //既知点作成を終了してから確定する
                Toast.makeTextPostShow(pappPointa, "既知点オペレーションを終了してから確定してください。", 0);
                return;
            }
            // The line sub-operation is looked up by class name. If none exists, the tap does
            // nothing.
            cmHen3GpsLineSubOperation gpsLineOperation3sub = (cmHen3GpsLineSubOperation) pBroad
                    .m_Aruq2DContenaView.m2DView.m_pOperationSystem
                    .GetOperationH2ForClassName(cmHen3GpsLineSubOperation.class.getName());
            if (gpsLineOperation3sub != null) {
                gpsLineOperation3sub.kakuteiLineForGpsLine(false);
            }
        }

    }

    /**
     * GnssLineの開始と、開始した場合の画面の切り替え。
     * @return  true ラインを開始した
     * 　　        false ラインの開始に失敗
     */
    public boolean startGnssLineMeasurement() {
        // gpsラインのスタートとUIの変更
        var pBroad3 = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();
        // Trajectory observation is checked before the receiver link, so during observation the
        // user gets a toast rather than the connection dialog.
        if (pBroad3.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H3GPSKISEKIKANSOKU) {
            Toast.makeTextPostShow(pappPointa, "軌跡観測中はGNSSラインの作成は行えません。", 0);
            return false;
        }
        // Same screen object as pBroad3, fetched again.
        Brb3MainCadScreen pBroad = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();

        if (!JGpsDataStaticGroundS.isLinkBySearchAll()) {
            View mainmapv_icongpslinecnttext = findViewById(R.id.mainmapv_icongpslinecnttext);
            // Raises the count text above its siblings before the dialog opens, as the success
            // path does too.
            mainmapv_icongpslinecnttext.bringToFront();

            JAlertDialog2.showHai(pappPointa, "確認", "GNSSに接続していません");
            return false;
        }
        /////////////////////////////////////////////////////////////////////
        //設定情報から各種取得処理                                         //
        /////////////////////////////////////////////////////////////////////
        int nmax = AppData.m_Configsys.GetPropInt("pmpropa_limit");
        int itisokukonoko = AppData.m_Configsys.GetPropInt("p観測制限フラグ");
        double XY = AppData.m_Configsys.GetPropDouble("p再測誤差ＸＹ");
        double Z = AppData.m_Configsys.GetPropDouble("p再測誤差Ｚ");
        //編集中のラインが無いときだけ距離表示の種類を設定から取る
        if(AppData2.m_MainDocument.GetEditingLine2(1).isEmpty()) pBroad.m_isTotalHeiDistance_gpsLine = AppData.m_Configsys.GetPropBoolean("prop_dispset_line_make_kyori_default");
        // A flag value of 1 turns the restriction on; any other value turns it off.
        pappPointa.m_GpsCountMaxBuffer.SetInitialMode(nmax, (itisokukonoko == 1) ? true : false, XY, Z);
        // LINE mode makes the GPS get button collect line vertices; the apex sub button sets POINT
        // mode instead.
        pBroad.setGetGpsButtonMode(Define.GPS.LINE);
        pBroad.TraceGpsOneDisping(false);

        View mainmapv_icongpslinecnttext = findViewById(R.id.mainmapv_icongpslinecnttext);
        mainmapv_icongpslinecnttext.bringToFront();
        return true;
    }

    /**
     * 下部ナビ（GPS/コンパス/フリー/ツール）のクリック処理を設定する
     */
    private void setupBottomNavNew() {
        // Captured by every lambda below, so all sub buttons act on the screen that was current at
        // setup time.
        var pBroad = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();

        final View gpsView    = findViewById(R.id.bottomsheet_mock_gps);      // GPS
        final View compassView= findViewById(R.id.bottomsheet_mock_compass);  // コンパス
        final View freeView   = findViewById(R.id.bottomsheet_mock_free);     // フリー
        final View toolView   = findViewById(R.id.bottomsheet_mock_tool);     // ツール
        // May be null; every use below checks for that.
        final View kugiriView = findViewById(R.id.bottomsheet_mock_kugiri);   // 区切り線（任意）

        // すべて（区切り線は対象外）
        Collections.addAll(navItems, gpsView, compassView, freeView, toolView);

        // 単一のクリックリスナー（//ボタンのイベント☆☆☆☆☆）アイコンいずれが押された場合のイベント処理
        View.OnClickListener listener = pushOpeIcon -> {

            // ---------------------------------------------------------
            // --- UI選択の見た目とテキスト同期 ---
            if (currentSelected == pushOpeIcon) {  // 同じアイコンが押された場合（2段を閉じる）

                // Unpinned: the neutral reset closes the second row and clears the selection, and
                // any open tool menu is closed.
                if (isBottomSheetGpsKotei == false) {
                    // 非固定：ニュートラルに戻す
                    BottomSeetMock_neutral(false);
                    setAllSelected(false); //選択ボタンの解除
                    currentSelected = null;
                    clearToolMenuIfAny();
                } else {

                    // Pinned with a non-GPS icon tapped again, for example compass: selection and
                    // panel return to GPS. Tapping GPS again while pinned changes nothing.
                    if (pushOpeIcon != findViewById(R.id.bottomsheet_mock_gps)) {
                        //GPS固定中にGPS以外が押されたらGPSを選択し直す
                        setAllSelected(false); //選択ボタンの解除
                        currentSelected = (View) findViewById(R.id.bottomsheet_mock_gps);
                        bottomAnimStart(currentSelected.getId());
                        showBottomSheetSet(1);

                        //メニューツールを表示しているのなら開放
                        clearToolMenuIfAny();

                    }

                }
            } else {   // ここが主に クリック処理を行うメソット
                // 選択の見た目だけ更新
                setAllSelected(false);
                // Selection set before the animation; bottomAnimStart also marks this view
                // selected.
                pushOpeIcon.setSelected(true);
                currentSelected = pushOpeIcon;
                // Closes any open tool menu first, so switching icons never leaves one behind.
                clearToolMenuIfAny();
                bottomAnimStart(pushOpeIcon.getId());
                // 選択された状態の中の処理

                final int id = pushOpeIcon.getId();
                // Each panel branch hides the separator, shows its own panel, then opens the
                // container.
                if(id == R.id.bottomsheet_mock_gps) {
                    if (kugiriView != null) kugiriView.setVisibility(View.GONE);
                    // サブナビ表示（選択ボタン直下）＋メインを2段用へ
                    showBottomSheetSet(1);
                    setBottomNV2danView(true);

                    //サブメニューのGPSアイコンの処理
                    View gps_sub_layout = findViewById(R.id.bottom_sheet_gps_sub);
                    if (gps_sub_layout != null) {
                        // Sub-button listeners are reassigned on every GPS tap. setOnClickListener
                        // replaces the previous one, so each button keeps a single handler.
                        View gpsSubMakeDef = gps_sub_layout.findViewById(R.id.bottom_sheet_gps_sub_make_gps_apex);

                        if (gpsSubMakeDef != null) {
                            //GPSの頂点追加
                            gpsSubMakeDef.setOnClickListener(pushSubOpeCmdIcon -> {

                                cmHen3ClickVectorScroll m_pTENSU_clickvectormove = (cmHen3ClickVectorScroll) pBroad.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName("zallavan.aruq2017.operation3.cmHen3ClickVectorScroll");


                                // A GNSS point needs a linked receiver and no trajectory
                                // observation in progress.
                                if (!JGpsDataStaticGroundS.isLinkBySearchAll()) {
                                    JAlertDialog2.showHai(pappPointa, "確認", "GNSSに接続していません");
                                    return;
                                }
                                //軌跡観測中はNG
                                if (pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H3GPSKISEKIKANSOKU) {
                                    Toast.makeTextPostShow(pappPointa, "軌跡観測中はGNSS点の作成は行えません。", 0);
                                    return;
                                }


                        /////////////////////////////////////////////////////////////////////
                        //設定情報から各種取得処理                                         //
                        /////////////////////////////////////////////////////////////////////
                                int nmax = AppData.m_Configsys.GetPropInt("pmpropa_limit");
                                int itisokukonoko = AppData.m_Configsys.GetPropInt("p観測制限フラグ");
                                double XY = AppData.m_Configsys.GetPropDouble("p再測誤差ＸＹ");
                                double Z = AppData.m_Configsys.GetPropDouble("p再測誤差Ｚ");
                                // Same buffer setup as startGnssLineMeasurement, but the button
                                // mode becomes POINT.
                                pappPointa.m_GpsCountMaxBuffer.SetInitialMode(nmax, (itisokukonoko == 1) ? true : false, XY, Z);
                                pBroad.TraceGpsOneDisping(false);
                                pBroad.setGetGpsButtonMode(Define.GPS.POINT);


                            });
                        }

                        //ＧＮＳＳの軌跡観測の設定。連続観測のＧＵＩと紐づける。
                        View gpsSubMakeKiseki = gps_sub_layout.findViewById(R.id.bottom_sheet_gps_sub_kiseki);
                        if (gpsSubMakeKiseki != null) {
                            // Starts continuous trajectory observation after a pre-check and a
                            // confirmation dialog.
                            gpsSubMakeKiseki.setOnClickListener(view -> {
                                try {
                                    if (!JGpsDataStaticGroundS.isLinkBySearchAll()) {
                                        JAlertDialog2.showHai(pappPointa, "確認", "GNSSに接続していません");
                                        return;
                                    }

                                    // Only a result of 1 lets the confirmation dialog open.
                                    int o = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaulCheck(pappPointa, dcOpeCodeOneTec.OPECODE.H3GPSKISEKIKANSOKU);
                                    if (o != 1) return;

                                    JAlertDialog2.showMessageType2Dismiss(
                                            pappPointa,
                                            "GNSS軌跡確認", "連続観測を実施します。\n終了は連続観測終了をしてください。\nその間、他のGNSS測点はできません。"
                                            , "始める", "キャンセル"
                                            , (bundle, TF) -> {
                                                // The operation starts only when the dialog's OK
                                                // result is chosen.
                                                if (JAlertDialog2.isOk(bundle, TF)) {
                                                    boolean is = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4(
                                                            dcOpeCodeOneTec.OPECODE.H3GPSKISEKIKANSOKU, pappPointa, pappPointa.m_Aruq2DContenaView.m2DView);
                                                    // A failed start leaves the title bar unchanged.
                                                    if (is != true) return;
                                                    // Label for the total distance, chosen by the same
                                                    // config key as line creation. The value starts at
                                                    // "0.000m（0測点）".
                                                    String meslen = AppData.m_Configsys.GetPropBoolean("prop_dispset_line_make_kyori_default") ? "総水平距離" : "総斜距離";
                                                    List<Br3popup_opeTitleBar.TitleValueItem> two = new ArrayList<>();
                                                    Br3popup_opeTitleBar.TitleValueItem item1 = new Br3popup_opeTitleBar.TitleValueItem(meslen, "0.000m（0測点）", true, true, " ");
                                                    two.add(item1);
                                                    // The cast expects the operation that was just
                                                    // started to be the current one.
                                                    pBroad.setTitleMock(true, ((cmHen3GpsKisekiLineMakeOperation) pBroad.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).GetModeName(), true, two);
                                                }
                                            }
                                    );
                                } catch (Throwable ex) {
                                    // The exception text is handed to AppData.SCH2 and not shown
                                    // to the user.
                                    AppData.SCH2(ex.toString());
                                }
                            });
                        }
                    }

                }else if(id == R.id.bottomsheet_mock_compass){
                    // サブナビ表示（選択ボタン直下）＋メインを2段用へ
                    if (kugiriView != null) kugiriView.setVisibility(View.GONE);

                    // Panel 2 is the compass panel.
                    showBottomSheetSet(2);
                    setBottomNV2danView(true);

                    View compass_sub_layout = findViewById(R.id.bottom_sheet_compass_sub);
                    if(compass_sub_layout!=null){
                        View gpsSubMakeDef = compass_sub_layout.findViewById(R.id.bottom_sheet_compass_sub_centered_compass);
                        if(gpsSubMakeDef!=null){
                            gpsSubMakeDef.setOnClickListener(pushSubOpeCmdIcon -> {

                                // Checked inside the handler too, since the sub buttons stay
                                // enabled without the option.
                                if (!AppData2.GetCompassOption()) {
                                    Toast.makeTextPostShow(pappPointa, "コンパスオプションがありません。", 0);
                                    return;
                                }

                                // The title is shown only when the start returns 1.
                                int rc = pBroad.CommandProces_CompassStartOperation();
                                if (rc == 1) {
                                    pBroad.setTitleMock(true, "コンパス作成");
                                }

                            });
                        }

                        //コンパスの再編集処理
                        View gpsSubReComp = compass_sub_layout.findViewById(R.id.bottom_sheet_compass_sub_saihen);
                        if(gpsSubReComp!=null){
                            gpsSubReComp.setOnClickListener(pushSubOpeCmdIcon -> {
                                //既存のコンパス再編集処理を開始させる。

                                if (!AppData2.GetCompassOption()) {
                                    Toast.makeTextPostShow(pappPointa, "コンパスオプションがありません。", 0);
                                    return;
                                }

                                // Closed before the count toast and the operation start.
                                pappPointa.infoShapeSheetClose(); //情報シートを閉じる

                                int nnj = AppData2.GetCompassData().m_cpsData.size();
                                String message = nnj == 0 ? "コンパスデータはありません" : String.format("(コンパスデータ数　%d)", nnj);
                                Toast.makeTextPostShow(pappPointa, message, 0);
                                if (nnj == 0) return;
                                // 1 shows the re-edit title. 0 ends the current operation. Any
                                // other value does nothing.
                                int rc = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(
                                        pappPointa,
                                        dcOpeCodeOneTec.OPECODE.H3CPSREDITOPE
                                );
                                if (rc == 1) {
                                    pBroad.setTitleMock(true, "コンパス再編集");
                                } else if (rc == 0) {
                                    pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationEND();
                                }
                            });
                        }
                    }

                }else if(id == R.id.bottomsheet_mock_free){
                    if (kugiriView != null) kugiriView.setVisibility(View.GONE);
                    // Panel 3 is the free panel.
                    showBottomSheetSet(3);
                    setBottomNV2danView(true);


                    View freeapex_sub_layout = findViewById(R.id.bottom_sheet_free_sub);
                    if(freeapex_sub_layout!=null){
                        //単点作成
                        View gpsSubMakeDef = freeapex_sub_layout.findViewById(R.id.bottom_sheet_free_sub_make_apex);
                        if(gpsSubMakeDef!=null){
                            gpsSubMakeDef.setOnClickListener(pushSubOpeCmdIcon -> {
                                // falseなら今回は中断（入力後に同じボタンを押し直す）
                                if (!pBroad.isLifeZahyoAndInputRequest(resultCode -> gpsSubMakeDef.performClick())) return;

                                // Starts single-point creation.
                                int rc = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(
                                        pappPointa,
                                        dcOpeCodeOneTec.OPECODE.H3TANTENMAKE
                                );
                                if (rc == 1) {
                                    pBroad.setTitleMock(true, "単点作成中");
                                    // Point markers are turned on and saved if they are off, then
                                    // shapes are reloaded and the view redrawn so new points can
                                    // be seen.
                                    if (!AppData.m_Configsys.GetPropBoolean("prop_vecdisp_tenmaru")) {
                                        AppData.m_Configsys.SetPropBoolean("prop_vecdisp_tenmaru", true);
                                        AppData.m_Configsys.SaveMap();
                                        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                                        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                                    }
                                }
                            });
                        }

                        //ライン作成
                        View gpsSubMakeFigure= freeapex_sub_layout.findViewById(R.id.bottom_sheet_free_sub_make_line);
                        if(gpsSubMakeFigure!=null){
                            gpsSubMakeFigure.setOnClickListener(pushSubOpeCmdIcon -> {
                                // Same input gate as single-point creation, re-clicking this line
                                // button when done.
                                if (!pBroad.isLifeZahyoAndInputRequest(resultCode -> gpsSubMakeFigure.performClick())) return; // falseなら今回は中断

                                int rc = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(
                                        pappPointa,
                                        dcOpeCodeOneTec.OPECODE.H3LINEMAKE
                                );
                                if(rc == 1) {
                                    // Same title layout as trajectory observation: label from the
                                    // config and a zero starting value.
                                    String meslen = AppData.m_Configsys.GetPropBoolean("prop_dispset_line_make_kyori_default") ? "総水平距離" : "総斜距離";
                                    List<Br3popup_opeTitleBar.TitleValueItem> two = new ArrayList<>();
                                    Br3popup_opeTitleBar.TitleValueItem item1 = new Br3popup_opeTitleBar.TitleValueItem(meslen, "0.000m（0測点）", true, true, " ");
                                    two.add(item1);
                                    pBroad.setTitleMock(true, "ライン作成中", true, two);
                                }
                            });
                        }

                        //手書き
                        View gpsSubReComp =freeapex_sub_layout.findViewById(R.id.bottom_sheet_free_sub_tegaki);
                        if(gpsSubReComp!=null){
                            gpsSubReComp.setOnClickListener(pushSubOpeCmdIcon -> {
                                if (!pBroad.isLifeZahyoAndInputRequest(resultCode -> gpsSubReComp.performClick())) return; // falseなら今回は中断

                                // Freehand input starts through its own gate method rather than
                                // the default start.
                                int rc = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4CustomTegaki(
                                        pappPointa,
                                        dcOpeCodeOneTec.OPECODE.H4TEGAKI
                                );
                                if (rc == 1) {
                                    pBroad.setTitleMock(true, "手書き入力中");
                                }
                            });
                        }

                        //自動ポリゴン化
                        View gpsSubMakeSide= freeapex_sub_layout.findViewById(R.id.bottom_sheet_free_sub_input_poly);
                        if(gpsSubMakeSide!=null){
                            gpsSubMakeSide.setOnClickListener(pushSubOpeCmdIcon -> {
                                // Auto-polygon has no input gate; only its start result decides
                                // the title.
                                int rc = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(
                                        pappPointa,
                                        dcOpeCodeOneTec.OPECODE.H3AUTOPOLYGON
                                );
                                if(rc == 1) {
                                    pBroad.setTitleMock(true, "自動ポリゴン化中");
                                }
                            });
                        }

                        //区分属性+備考
                        View gpsSubAttribute= freeapex_sub_layout.findViewById(R.id.bottom_sheet_free_sub_kuisyu_bikou);
                        if(gpsSubAttribute!=null){
                            gpsSubAttribute.setOnClickListener(pushSubOpeCmdIcon -> {
                                // Opens the attribute view through the board manager, with false
                                // as the second argument (the tool menu passes true).
                                pappPointa.m_axBroad3Change.PushView(Brb3KuisyuzokuseiDefview.class.getName(),false
                                );
                            });
                        }


                    }
                }else if(id == R.id.bottomsheet_mock_tool){
                    // Hides the panels and closes the container, unless GPS is pinned. In that
                    // case both calls keep the GPS panel.
                    showBottomSheetSet(0);
                    setBottomNV2danView(false);
                    // The clearToolMenuIfAny call at the top of this branch has already reset the
                    // field, so a new menu is pushed here.
                    if(m_Br3MockToolMenu == null) {
                        m_Br3MockToolMenu = (Br3MockToolMenu)pappPointa.m_axBroad3Change.PushView(Br3MockToolMenu.class.getName(), true);
                        // Set after the push, so it overrides the 1 that showBottomSheetSet(0)
                        // stores while pinned.
                        m_show2DanViewLay = 0; //ツールメニューを表示＝　2段目レイアウトはない
                    }
                }
            }
        };

        // すべてに同リスナーを付与
        for (View it : navItems) it.setOnClickListener(listener);

        // 初期状態：全アイコン非選択
        setAllSelected(false);
        if (kugiriView != null) kugiriView.setVisibility(View.GONE);
    }
    /**
     * Last id passed to bottomAnimStart.
     */
    private int currentSelectedId = -1;
    /**
     * The four nav icons in order GPS, compass, free, tool, filled by setupBottomNavNew.
     */
    private final java.util.List<android.view.View> navItems = new java.util.ArrayList<>();
    /**
     * The nav icon currently treated as active, or null. The nav listener compares against it and
     * the neutral reset clears it.
     */
    private android.view.View currentSelected = null;
    // すべて非選択にする（区切り線は対象外）
    private void setAllSelected(boolean sel) {
        for (android.view.View iv : navItems) {
            // With sel true only currentSelected would stay selected. Every call in this class
            // passes false, which clears all four.
            final boolean target = sel && (iv == currentSelected);
            iv.setSelected(target);
        }
    }

    // ツールメニューを表示していれば閉じる
    private void clearToolMenuIfAny() {
        // OnCancelNoNeutral closes the menu; resetting the field to null lets the next tool tap
        // push a fresh one.
        if (m_Br3MockToolMenu != null) {
            m_Br3MockToolMenu.OnCancelNoNeutral();
            m_Br3MockToolMenu = null;
        }
    }

 /**
  * Label IDs in the same order as navItems; used by resetAllTextFade.
  */
 private static final int[] TEXT_IDS = {
         R.id.bottomsheet_mock_gps_text,
         R.id.bottomsheet_mock_compass_text,
         R.id.bottomsheet_mock_free_text,
         R.id.bottomsheet_mock_tool_text
 };

    // すべてのテキストのアニメとαを初期化
    private void resetAllTextFade() {
        // Labels missing from the layout are skipped.
        for (int id : TEXT_IDS) {
        final TextView t = findViewById(id);
        if (t == null) continue;
        // Both the view's property animator and any ObjectAnimator saved under tag_fade_anim are
        // cancelled, so no running fade can raise alpha after the reset.
        t.animate().cancel();
        Object o = t.getTag(R.id.tag_fade_anim);
        if (o instanceof android.animation.ObjectAnimator) {
        ((android.animation.ObjectAnimator) o).cancel();
        t.setTag(R.id.tag_fade_anim, null);
}
        // Every found label ends fully transparent.
        t.setAlpha(0f);
    }
}

    // アイコンID→対応テキストを取得
    private TextView findTextFor(int iconId) {
        // Unknown ids yield null; callers here check for it.
        TextView t = null;
        if (iconId == R.id.bottomsheet_mock_gps) {
            t = findViewById(R.id.bottomsheet_mock_gps_text);
        } else if (iconId == R.id.bottomsheet_mock_compass) {
            t = findViewById(R.id.bottomsheet_mock_compass_text);
        } else if (iconId == R.id.bottomsheet_mock_free) {
            t = findViewById(R.id.bottomsheet_mock_free_text);
        } else if (iconId == R.id.bottomsheet_mock_tool) {
            t = findViewById(R.id.bottomsheet_mock_tool_text);
        }
        return t;
    }

    private void fadeInOnce(TextView t, long duration) {
        // 進行中アニメをキャンセル＆完全不可視に
        t.animate().cancel();
        // Starting from alpha 0 makes every fade run the full 0 to 1 range.
        t.setAlpha(0f);

        // 個別に1回だけ再生（重複なし）
        android.animation.ObjectAnimator oa =
                android.animation.ObjectAnimator.ofFloat(t, "alpha", 0f, 1f);
        oa.setDuration(duration);
        // Auto-cancel stops other ObjectAnimators running on the same target and property when
        // this one starts.
        oa.setAutoCancel(true); // 次に同じViewが新規開始されたら自動停止
        // Stored so resetAllTextFade and hideTextInstant can cancel this fade later.
        t.setTag(R.id.tag_fade_anim, oa);
        oa.start();
    }

    /**
     * Animates a newly chosen icon. It does not clear other icons' selected state; callers run
     * setAllSelected(false) first.
     */
    private void bottomAnimStart(int selectid) {
        // 1) テキスト演出の状態をクリーンに
        resetAllTextFade();           // 既存の一括リセット（tagも含めてOK）

        // 2) 全アイコンの横幅を戻し、テキストを消す
        bottomAnimEnd();

        // 3) 新規選択へ
        View v = findViewById(selectid);
        if (v != null) v.setSelected(true);

        // 4) 種類ごとの横幅アニメ（広げる方向）
        if(selectid == R.id.bottomsheet_mock_gps) {
            // Widens the icon to 1.4 times over 100 ms. GPS uses the "left" anchor, compass and
            // free "center", tool "right".
            jbaseControlSupport.expandWidth(v, 100L, 1.4f, "left");
        } else if(selectid == R.id.bottomsheet_mock_compass) {
            jbaseControlSupport.expandWidth(v, 100L, 1.4f, "center");
        } else if(selectid == R.id.bottomsheet_mock_free) {
            jbaseControlSupport.expandWidth(v, 100L, 1.4f, "center");
        } else if(selectid == R.id.bottomsheet_mock_tool) {
            jbaseControlSupport.expandWidth(v, 100L, 1.4f, "right");
        }

        // 5) 選択アイコンのテキストをフェードイン
        TextView t = findTextFor(selectid);
        // The label fades in over 250 ms, after the 100 ms width change has begun.
        if (t != null) fadeInOnce(t, 250L);

        currentSelectedId = selectid;
    }

    /**
     * Hides one label at once, cancelling its saved fade first so the fade cannot bring it back.
     */
    private void hideTextInstant(TextView t) {
        if (t == null) return;
        t.animate().cancel();
        Object o = t.getTag(R.id.tag_fade_anim);
        if (o instanceof android.animation.ObjectAnimator) {
            ((android.animation.ObjectAnimator) o).cancel();
            t.setTag(R.id.tag_fade_anim, null);
        }
        t.setAlpha(0f);
    }

    /**
     * 全テキストのαを0に戻す
     */
    void textcolorMOdoshi() {
        // Only sets alpha and cancels no animators; bottomAnimStart cancels them beforehand
        // through resetAllTextFade.
        final TextView t1 = findViewById(R.id.bottomsheet_mock_gps_text);
        t1.setAlpha(0f);
        final TextView t2 = findViewById(R.id.bottomsheet_mock_compass_text);
        t2.setAlpha(0f);
        final TextView t3 = findViewById(R.id.bottomsheet_mock_free_text);
        t3.setAlpha(0f);
        final TextView t4 = findViewById(R.id.bottomsheet_mock_tool_text);
        t4.setAlpha(0f);
    }

    /**
     * Shrinks all four icons back over 100 ms, then makes every label transparent.
     */
    private void bottomAnimEnd() {
        //アイコン変形部分 全リセット

        jbaseControlSupport.shrinkWidth(findViewById(R.id.bottomsheet_mock_compass), 100L);
        jbaseControlSupport.shrinkWidth(findViewById(R.id.bottomsheet_mock_free), 100L);
        jbaseControlSupport.shrinkWidth(findViewById(R.id.bottomsheet_mock_tool), 100L);
        jbaseControlSupport.shrinkWidth(findViewById(R.id.bottomsheet_mock_gps), 100L);


        // テキストを即座に消す
        textcolorMOdoshi();
    }

    @Override
    public void OnCancel() {
    }

    @Override
    public void OnOK() {
    }

}
