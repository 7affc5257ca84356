/*
 * Shows a column of map control buttons as a page inside the icon flipper. The inflated layout is
 * the normal one or a small one, chosen by a config flag. Each click is routed to the CAD screen
 * taken from the host activity: zoom in and out, move to the current GPS position, connect GPS,
 * open the map selection sheet, or open the GPS menu floating. Touches on the view itself are
 * declined, so they reach the views behind it. On the first layout after creation, when the parent
 * is an AxChangeBroadBaseFloating, the parent is asked once to adjust this popup's position. The
 * host must be an ActAndAruqActivity, because the handlers cast to it; the map settings button
 * also casts to BearAruqPlaceActivity.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3MapSelectChangeDispSheet;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JDouble;
import selleNo.environment.JTerminalEnviron;

/**
 * 地図操作アイコンを管理する
 */
public class Br3popup_window_icon extends AxViewBase3 implements View.OnClickListener, View.OnTouchListener {

    Activity pappPointa = null;
    public boolean m_isSdjustPopupPosition = false;

    public AxViewBase3 m_menuIcon = null;
    public AxViewBase3 m_kyoriView = null;
    public AxViewBase3 m_gpsView = null;

    /**
     * .
     * @param context
     */
    public Br3popup_window_icon(Context context) {
        super(context);
        // The Activity is kept for inflating, for toasts and dialogs, and for reaching the CAD
        // screen; the cast throws if the context is not an Activity.
        pappPointa = (Activity) context;
        init();
        // Together with onTouchEvent returning false, this lets touches on empty parts of the
        // panel fall through to the map behind, while the child buttons still get their own
        // clicks.
        this.setClickable(false);        //対象でタッチイベントが発生してもタッチイベントを無視して背面に流す
    }

    private void init() {
        LayoutInflater inflater = pappPointa.getLayoutInflater();
        // Both layouts must hold every id wired below, or findViewById returns null and the
        // listener call throws a NullPointerException.
        if(AppData.m_Configsys.GetPropBoolean("prop_dispset_sideicon_small")) {
            inflater.inflate(R.layout.br3_popup_window_icon_small, this);
        }else{
            inflater.inflate(R.layout.br3_popup_window_icon, this);
        }

        findViewById(R.id.toobtntest_mapsetting).setOnClickListener(this);
        findViewById(R.id.toobtntest_gpsoff).setOnClickListener(this);
        findViewById(R.id.toobtntest_gps).setOnClickListener(this);
        findViewById(R.id.icon8zoomin).setOnClickListener(this);
        findViewById(R.id.icon8current).setOnClickListener(this);
        findViewById(R.id.icon8zoomout).setOnClickListener(this);



        // Long-pressing zoom out offers to switch to the whole-map view. The switch happens only
        // after the user confirms the dialog.
        findViewById(R.id.icon8zoomout).setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View v){
                Brb3MainCadScreen cadview = ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2();
                // A display ratio of exactly 0.0 is taken to mean that nothing is drawn yet, so
                // only the "no drawing data" toast is shown.
                if(cadview.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0.0){
                    Toast.makeText(pappPointa,"描画データがありません",  Toast.LENGTH_LONG).show();
                }else {
                    //長押しすると全体図表示に移行する
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "全体図確認", "全体図表示に移行してよろしいですか？", "はい", "キャンセル", (bundle, which_1) -> {
                        if (JAlertDialog2.isOk(bundle, which_1)) {
                            // The recalculation and redraw run only when the dialog reports OK;
                            // Cancel or dismiss leaves the map as it is.
                            cadview.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
                        }
                    });
                }
                // Returning false leaves the long press unconsumed, so Android may still deliver
                // the normal click on release.
                return false;
            }

        });
    }


    @Override
    protected void OnLayoutInitialAfter(){
        // The buttons are set up only after the first layout, once the base class has finished its
        // initial pass.
        resetView();
    }





    private void resetView(){
        // The GPS-off button and its label start hidden each time the view is reset.
        findViewById(R.id.toobtntest_gpsoff).setVisibility(View.GONE);
        findViewById(R.id.toobtntest_gpsofftext).setVisibility(View.GONE);



        // Only in debug mode does a long press on the GPS button open the GPS menu, in the same
        // way as the gpsoff click branch. Returning true consumes the press, so the GPS connect
        // click does not also run.
        if(AppData.GetDebugMode()){
                findViewById(R.id.toobtntest_gps).setOnLongClickListener((v) -> {
                    ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2()
                        .m_bottomNaviFloating.PushView(Br3ViewFloatingTest.class.getName());

                    AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting settings = new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
                    settings.m_classname = Br3popupGpsMenu.class.getName();
                    settings.m_bottom = true;
                    settings.m_right = false;
                    settings.m_margin = new LayoutMargin(0, 0, 0, 0, pappPointa);
                    settings.m_shiftRight = false;
                    settings.m_moveAreaId = "";
                    settings.m_caption = "gpsMenu";
                    settings.m_setOyaViewKEY = "";
                    settings.m_closeOnOutsideTouch = true;
                    settings.m_viewType = AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
                    AxChangeBroadBaseFloating.SetFloatingConfig l_setting = new AxChangeBroadBaseFloating.SetFloatingConfig(settings);
                    Brb3MainCadScreen.m_baseFloating.setElevation(JTerminalEnviron.DpToPixcel(13));//ポップアップが地図やツールパレットより前面に表示されるようにします
                    Brb3MainCadScreen.m_baseFloating.bringToFront();
                    Brb3MainCadScreen.m_baseFloating.PushFloating(l_setting);

                    return true;
                });
        }

    }

    /**
     *
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b){
        super.onLayout(changed, l, t, r, b);
        LayoutAutoResizeing();
        // This block runs only while m_createive_initial is false, the parent is a floating
        // manager, and no adjustment has been made yet. The flag stops the position from being
        // recalculated on every later layout pass.
        if(!m_createive_initial == true){
           if(m_parentKanriClass2 instanceof AxChangeBroadBaseFloating){
                if(this.m_isSdjustPopupPosition == false) {
                    ((AxChangeBroadBaseFloating)m_parentKanriClass2).adjustPopupPosition(this);
                    this.m_isSdjustPopupPosition = true;
                }
            }
        }
    }


    /**
     * クリックイベントClickEventリスナー.<br>
     * @param v V .
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from disabled buttons are dropped before any lock-out starts.
        if (v.isEnabled() == false) {
            return;
        }
        // StopOfMultPushing2 disables repeated presses on v; the Runnable it returns is handed
        // only to gpsSetuzoku, and the other branches ignore it.
        Runnable event = null;
        if (id == R.id.icon8zoomin  || id == R.id.icon8zoomout) {
            event = jbase.StopOfMultPushing2(ActAndAruqActivity.m_handler, v,200);//0.2s間クリックを無効にする
        }else{
            event = jbase.StopOfMultPushing2(ActAndAruqActivity.m_handler, v,500);//0.5s間クリックを無効にする
        }

        // Builds a normal floating sheet anchored at the bottom left with zero margins that closes
        // on an outside touch. The view returned by the sheet manager is cast and stored on the
        // CAD screen as its map selection sheet.
        if(id == R.id.toobtntest_mapsetting) {
            AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting settings = new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
            settings.m_classname = Brb3MapSelectChangeDispSheet.class.getName();
            settings.m_bottom = true;
            settings.m_right = false;
            settings.m_margin = new LayoutMargin(0,0,0,0, pappPointa);
            settings.m_shiftRight = false;
            settings.m_moveAreaId = "";
            settings.m_caption = "mapKirikaeSheet";
            settings.m_setOyaViewKEY = "";
            settings.m_closeOnOutsideTouch = true;
            settings.m_viewType = AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
            AxChangeBroadBaseFloating.SetFloatingConfig l_setting = new AxChangeBroadBaseFloating.SetFloatingConfig(settings);
            ((BearAruqPlaceActivity) pappPointa).GetCadScreenFromBroad2().m_mapKirikaeSheetView = (Brb3MapSelectChangeDispSheet)Brb3MainCadScreen.m_baseFloatingSheet.PushFloatingSheet(l_setting,"floating_sheet_map_kirikae");
        }

        if(id == R.id.toobtntest_gpsoff){
            Brb3MainCadScreen cadview = ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2();
            // The lookup key is the class name together with the caption "gpsMenu", so it must
            // match m_caption below or duplicates would be pushed.
            if( Brb3MainCadScreen.m_baseFloating.GetInterManageView(Br3popupGpsMenu.class.getName(),"gpsMenu") == null ) {//既に画面があるときは作成しない
                cadview.m_bottomNaviFloating.PushView(Br3ViewFloatingTest.class.getName());
                AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting settings = new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
                settings.m_classname = Br3popupGpsMenu.class.getName();
                settings.m_bottom = true;
                settings.m_right = false;
                settings.m_margin = new LayoutMargin(0, 0, 0, 0, pappPointa);
                settings.m_shiftRight = false;
                settings.m_moveAreaId = "";
                settings.m_caption = "gpsMenu";
                settings.m_setOyaViewKEY = "";
                settings.m_closeOnOutsideTouch = true;
                settings.m_viewType = AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
                AxChangeBroadBaseFloating.SetFloatingConfig l_setting = new AxChangeBroadBaseFloating.SetFloatingConfig(settings);
                Brb3MainCadScreen.m_baseFloating.setElevation(JTerminalEnviron.DpToPixcel(13));//ポップアップが地図やツールパレットより前面に表示されるようにします
                Brb3MainCadScreen.m_baseFloating.bringToFront();
                Brb3MainCadScreen.m_baseFloating.PushFloating(l_setting);
            }
        }
        // The GPS button passes both the view and the lock-out Runnable to the CAD screen, which
        // decides how to connect.
        if(id == R.id.toobtntest_gps){
            ((ActAndAruqActivity)pappPointa).GetCadScreenFromBroad2().gpsSetuzoku(v,event);
        }

        if(id == R.id.icon8zoomin){//拡大
            Brb3MainCadScreen cadview = ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2();
            // Both zoom directions recycle the raster cache first and then step the 2D view with a
            // null argument.
            AppData2.GetRaster().RecycleToCurrentInternalCacheSC();
            cadview.m_Aruq2DContenaView.m2DView.OnCpzlokBig(null);
        }
        if(id == R.id.icon8zoomout){//縮小
            Brb3MainCadScreen cadview = ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2();
            AppData2.GetRaster().RecycleToCurrentInternalCacheSC();
            cadview.m_Aruq2DContenaView.m2DView.OnCpzlokSmall(null);
        }
        if(id == R.id.icon8current) {//現在位置に移動する
            // When no GPS link is found, the only result is the "GPS not connected" toast.
            if (JGpsDataStaticGroundS.isLinkBySearchAll()) {
                try {
                    Brb3MainCadScreen cadview = ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2();
                    JDouble kettei_x = new JDouble();
                    JDouble kettei_y = new JDouble();
                    // Cell2Zahyo_GetTag fills the two JDouble outputs. An x equal to
                    // Double.MAX_VALUE marks that no position has been received yet, and then a
                    // toast is shown instead of a scroll.
                    cadview.m_top_statusDispEria.Cell2Zahyo_GetTag(kettei_x, kettei_y);
                    if (kettei_x.getValue() != Double.MAX_VALUE) {
                        cadview.m_Aruq2DContenaView.m2DView.Tyoten_ScrollInvaliReDraw(kettei_x.getValue(), kettei_y.getValue());
                    } else {
                        Toast.makeText(pappPointa, "位置が未受信です", Toast.LENGTH_SHORT).show();
                    }
                } catch (Throwable ee) {
                    AppData.SCH2(ee.toString());
                    Toast.makeText(pappPointa, "中央移動できません", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(pappPointa, "GPS未接続です", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void OnCancel() {
        // Cancel and OK both just pop this view from its managing parent.
        m_parentKanriClass2.popView();
    }



    @Override
    public void OnOK() {
        m_parentKanriClass2.popView();
    }


    /**
     * @param view .
     * @param motionEvent .
     * @return .
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        // Returning false never consumes a touch passed through this listener.
        return false;
    }
    /**
     * @param event .
     * @return .
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        return false;        //false:イベントを背面の対象に発行する
    }

}
