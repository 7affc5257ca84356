/*
 * Builds the main map screen. The constructor inflates the layout, embeds the 2D map container,
 * and pushes the top status panel and the operation title bar onto the static floating layer.
 * OnLayoutInitialAfter then adds the bottom navi, the side icon flipper and the snap switch. The
 * GNSS flow starts in gpsSetuzoku, which checks options, loads geoid data and asks for
 * confirmation. GpsStartFunction then sends a link command and polls
 * JGpsDataStaticGroundS.GetStatus every 100 ms until it reports success or failure.
 * GpsUnlinkOnlyfunc does the reverse and restores the side icons. Settings are read from and saved
 * to AppData.m_Configsys, which all these paths share.
 */
package zallavan.aruq2017.broadsupport2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.ActzContextMenuSupport;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.Aruq2DBase;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.primitive.JSEDouble2;
import zallavan.aruq2017.control3.ImageViewChienInVisi;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.gpspac.JapanGeoid2011;
import zallavan.aruq2017.gpspac.JapanGeoid2024;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2026.util.NaviPointArrayUtil;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxChangeBroadBaseFloatingSheet;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3InitZahyoPointmake;
import zallavan.broadsupport3.Brb3MapSelectChangeDispSheet;
import zallavan.broadsupport3.Brb3P_ApexList;
import zallavan.broadsupport3.Brb3PlineApexList;
import zallavan.broadsupport3.Brb3PropNtripUserset;
import zallavan.broadsupport3.Brbr3GpsKakunin;
import zallavan.broadsupport3.floatingTest.Br3BottomNaviArea;
import zallavan.broadsupport3.floatingTest.Br3popup_opeTitleBar;
import zallavan.broadsupport3.floatingTest.Br3popup_window_icon_flipper;
import zallavan.broadsupport3.floatingTest.LayoutMargin;

import bear.Place.TraceFlicker.vxSidePopMenuCallBack;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSokutiSeika;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JDouble;
import selleNo.environment.Define;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.List;

/**
 * Brb3MainCadScreen
 */
public class Brb3MainCadScreen extends AxViewBase3 implements View.OnClickListener, View.OnLongClickListener {

    /* ----------------------------------------------------------------------
       スケールバー位置定数
       ---------------------------------------------------------------------- */
    public static final int SCALEBAR_Y_HIGH = 227;
    /**
     * Scale bar offsets in dp, passed to setScaleBarY. TraceGpsOneDisping applies LOW (20) while
     * it hides the bottom navi, and its close callback restores the previous value.
     */
    public static final int SCALEBAR_Y_LOW = 20;
    public static final int SCALEBAR_Y_MID = 115;

    /* ----------------------------------------------------------------------
       タイトルバーモード定数
       ---------------------------------------------------------------------- */
    /** 通常モード
     * <p>丸ボタンを非表示にするモード
     */
    public static final int TITLE_BAR_MODE_NORMAL = 0;

    /** アクションモード
     * <p>丸ボタンを表示するモード
     */
    public static final int TITLE_BAR_MODE_ACTION = 1;

    /* ----------------------------------------------------------------------
       タイトル表示領域モード定数
       ---------------------------------------------------------------------- */
    /** 通常モード */
    public static final int TITLE_INFO_MODE_NORMAL = 0;

    /** 計測モード */
    public static final int TITLE_INFO_MODE_MEASURE = 1;

    /** ナビ距離モード */
    public static final int TITLE_INFO_MODE_NAVI_DISTANCE = 2;

    /** ポリゴン面積モード */
    public static final int TITLE_INFO_MODE_POLYGON_AREA = 3;

    /** コンパスモード
     * <p>通常表示と計測表示の両方を出す
     */
    public static final int TITLE_INFO_MODE_COMPASS = 4;

    /* ----------------------------------------------------------------------
       アプリ連携共通画面
       ---------------------------------------------------------------------- */
    public BearAruqPlaceActivity pappPointa=null;

    /**  レイヤー管理システム */
    public Aruq2DBase m_Aruq2DContenaView=null;

    /** mini表示エリア */
    public Brb3MainCadscreenTopstatus_sub m_top_statusDispEria=null;

    // GPS取得ボタンのモード
    protected Define.GPS m_GetGps_ButtonMode = Define.GPS.POINT;

    // オープン開始時刻
    long starttime = 0L;

    /**
     * Floating layer from the layout that hosts the bottom navi. mockBottomNVSheet pushes
     * Br3BottomNaviArea into it, so this must be found in the constructor before
     * OnLayoutInitialAfter runs.
     */
    public AxChangeBroadBaseFloating m_bottomNaviFloating = null;
    /**
     * Stays null until OnLayoutInitialAfter pushes it. The GPS link and unlink code toggles the
     * connect and disconnect icons inside its icon view, and SetDisplayStatus checks it for null
     * first.
     */
    public Br3popup_window_icon_flipper m_sideIconFlipper = null;

    /** 任意終了イベントをリッスンしたい場合のコールバック */
    public Consumer<Integer> m_closeCallback=null;

    /** 任意終了イベントをリッスンしたい場合のコールバック */
    public Consumer<Integer> m_closeCallback2=null;

    /**
     * GpsUnlinkOnlyfunc resets this to POINT. The one-shot GPS window copies it into the
     * Brbr3GpsKakunin view it opens.
     */
    public void setGetGpsButtonMode(Define.GPS getGps_ButtonMode)
    {
        m_GetGps_ButtonMode = getGps_ButtonMode;
    }
    public Define.GPS getGetGpsButtonMode()
    {
        return m_GetGps_ButtonMode;
    }

    /**
     * Static, so each constructed screen overwrites them with its own floating layers. Code that
     * reads them through the class sees the layers of the most recently constructed instance.
     */
    static public AxChangeBroadBaseFloating m_baseFloating;
    static public AxChangeBroadBaseFloatingSheet m_baseFloatingSheet;

    /**
     * Operation title bar pushed in the constructor. setTitleMock, setTitleInfoArea and
     * ScreenOutDisplay look up their child views inside it, and OnActive brings it to the front.
     */
    public AxViewBase3 m_opeTitleView=null;

    public Brb3PlineApexList m_plineApexList =null;
    public Brb3P_ApexList m_pApexListSheet=null;

    /** 地図選択切り替え下からのSHEET */
    public Brb3MapSelectChangeDispSheet m_mapKirikaeSheetView=null;
    public int m_mapSelectMode=-1;

    /**
     * Becomes true only when the runnable posted at the end of OnLayoutInitialAfter runs, which is
     * one handler turn after initial layout finishes.
     */
    public boolean m_AfterAterPostFlag = false;

    /** ラスタグループ選択時のコールバック */
    ActzContextMenuSupport.JActivityContextMenuCallback testEvent = new ActzContextMenuSupport.JActivityContextMenuCallback() {
        @Override
        public void CallbackJump(Object callbackobj) {
            // callbackobj must be an Integer group index, or the cast throws. The index is stored
            // as a string, the config is saved, and the shapes are reloaded off-thread before the
            // redraw. The activity's map container is used, not this screen's field.
            int group = (Integer) callbackobj;
            AppData.m_Configsys.SetPropVal("ラスタGroup選択カレント", String.valueOf(group));
            AppData.m_Configsys.SaveMap();
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
        }
    };

    String m_modoriRmc = "";
    String m_modoriGga = "";

    int m_kirikae_panel_mode = 0;
    int m_sliderPanelLock = 0;


    @Override
    public String SetTitleBX3() {
        // This screen draws its own title bars through setTitleMock, so the base-class title text
        // is empty.
        return "";
    }


    /**
     * The context must be a BearAruqPlaceActivity. The cast below sits outside the try block, so
     * any other context makes construction throw ClassCastException.
     */
    public Brb3MainCadScreen(Context context) {
        super(context);
        starttime = SYSTEMTIME.GetLocalTimeF(); // オープン開始時刻

        pappPointa=(BearAruqPlaceActivity)context;

        try {
            // The layout is inflated directly into this view, so every later findViewById searches
            // its own children.
            View.inflate(context, R.layout.br2_main_cadscreen, this);//layoutからView作成
            this.m_W_Touch_Stopper=false;//タッチ常に処理する
            //=========================
            m_bottomNaviFloating=findViewById(R.id.main_floating_bottom_area);

            m_baseFloating=findViewById(R.id.view_floating_base_main);//フローティング制御層
            m_baseFloatingSheet=findViewById(R.id.view_floating_sheet_base_main);//フローティング制御層

            {
                //ミニ表示
                AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting llWi=new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
                // Top status panel: pinned at the top left with zero margin and caption
                // "gps_status". The class name tells PushFloating which view to instantiate.
                llWi.m_classname= Brb3MainCadscreenTopstatus_sub.class.getName();
                llWi.m_bottom=false;
                llWi.m_right=false;

                llWi.m_margin=new LayoutMargin(0, 0, 0, 0, pappPointa);

                llWi.m_shiftRight=false;
                llWi.m_moveAreaId="";
                llWi.m_caption="gps_status";
                llWi.m_setOyaViewKEY="";
                llWi.m_closeOnOutsideTouch=false;
                llWi.m_viewType=1;
                AxChangeBroadBaseFloating.SetFloatingConfig fig=new AxChangeBroadBaseFloating.SetFloatingConfig(llWi);

                // PushFloating returns the created view. It stays INVISIBLE until
                // OnLayoutInitialAfter finishes setting up the rest of the screen.
                m_top_statusDispEria = (Brb3MainCadscreenTopstatus_sub) m_baseFloating.PushFloating(fig);
                m_top_statusDispEria.setVisibility(View.INVISIBLE);//初期化後に表示する

            }
            {
                //OPEタイトルバー ビュー
                AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting llWi=new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
                llWi.m_classname= Br3popup_opeTitleBar.class.getName();
                llWi.m_bottom=false;
                llWi.m_right=false;

                llWi.m_margin=new LayoutMargin(0, 0, 0, 0, pappPointa);

                llWi.m_shiftRight=false;
                llWi.m_moveAreaId="";
                llWi.m_caption="window1";
                // The parent key is the status panel's class name plus "." plus its caption
                // "gps_status". This ties the title bar to the panel pushed in the block above, so
                // that block must run first.
                llWi.m_setOyaViewKEY= Brb3MainCadscreenTopstatus_sub.class.getName()+".gps_status";
                llWi.m_closeOnOutsideTouch=false;
                llWi.m_viewType=2;
                AxChangeBroadBaseFloating.SetFloatingConfig fig=new AxChangeBroadBaseFloating.SetFloatingConfig(llWi);

                m_opeTitleView = m_baseFloating.PushFloating(fig);

                // SetDisplayStatusShow2 calls into m_top_statusDispEria, so it can only run after
                // the status panel exists.
                SetDisplayStatusShow2(View.INVISIBLE);
            }

            /** 非タッチ */
            setClickable(false);

            //地図コンテント
            m_Aruq2DContenaView=new Aruq2DBase(pappPointa);
            //地図を追加する
            ((ViewGroup) this.findViewById(R.id.br2main_mapviewlayout)).addView(m_Aruq2DContenaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((ViewGroup)this.findViewById(R.id.textCheckzoomritu).getParent()).setZ(1);
            // The zoom ratio labels start hidden. Their parent gets Z 1 so it draws above the map
            // container added just before.
            this.findViewById(R.id.textCheckzoomritu).setVisibility(View.INVISIBLE);
            this.findViewById(R.id.textCheckzoomritu_go).setVisibility(View.INVISIBLE);
            this.findViewById(R.id.textCheckzoomritu).bringToFront();

            AppData.GetDebugMode();
            // A Z of 99 keeps the thread wait indicator above the map and the floating layers.
            findViewById(R.id.check_thread_wait_contenasetz).setZ(99);

        } catch (Throwable e) {
            // Any Throwable during setup is handed to AppData.SCH2 and swallowed. Fields assigned
            // after the failing step then stay null.
            AppData.SCH2(e.toString());
        }
    }

    /**
     * レイアウト時に自動リサイズを行う
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The base layout runs first, so LayoutAutoResizeing sees the child bounds of the current
        // pass. It runs on every layout, not only when changed is true.
        super.onLayout(changed, l, t, r, b);
        LayoutAutoResizeing();
    }

    @Override
    public void OnActive(int callerCode) {
        super.OnActive(callerCode);

        SYSTEMTIME.GetLocalTimeF();

        // The title bar is raised each time the screen becomes active, so floatings pushed later
        // do not cover it.
        m_opeTitleView.bringToFront();

    }

    /**
     * Views scanned in list order by ZahyoHaniCalAll. The first registered view that contains a
     * matching button wins.
     */
    ArrayList<ViweConvParentChane> m_viewCahange=new ArrayList<>();
    /**
     * Holder for a registered view. ZahyoHaniCalAll reads only m_view; the size and margin fields
     * are plain data.
     */
    public static class ViweConvParentChane{
        public int width=0;
        public int height=0;
        public int left_mgn=0;
        public View m_view=null;
        public int vid=0;
    }


    //スケールバーのY位置（dp単位）
    private int m_scaleBarPx = -1;
    /**
     * menuID picks the action. 0 does nothing. -1 hides the compass offset note, the measure sub
     * area and the recalc button. TITLE_INFO_MODE_NAVI_DISTANCE fills the three measure values
     * from msg.
     */
    public void ScreenOutDisplay(int menuID, String msg) {
        if (menuID == 0) {
            return;//なにもしない
        } else if (menuID == -1) {//リセット
            try {
                findViewById(R.id.compass_offset_use_txt).setVisibility(View.GONE);
                m_opeTitleView.findViewById(R.id.layout_measure_sub_area).setVisibility(View.GONE);
                m_opeTitleView.findViewById(R.id.btn_measure_recalc_area).setVisibility(View.GONE);
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
            }
        } else if (menuID == TITLE_INFO_MODE_COMPASS) {//コンパス
            try {
                Double.parseDouble(AppData2.GetEdittingCompassData().m_makitaKobetsu);
            } catch (Throwable e) {
            }
        } else if (menuID == TITLE_INFO_MODE_MEASURE) {//計測
        } else if (menuID == TITLE_INFO_MODE_NAVI_DISTANCE) {
            try {
                // The three value fields are blanked first, so a msg without exactly three parts
                // leaves them empty.
                TextView tv= (TextView)findViewById(R.id.tv_measure_houi_value);  tv.setText("");
                tv=(TextView)findViewById(R.id.tv_measure_koudo_value); tv.setText("");
                tv=(TextView)findViewById(R.id.tv_measure_syakyori_value); tv.setText("");

                // msg is comma separated. For example "N12E,3.5,40.2" puts "N12E" in houi, "3.5"
                // in koudo and "40.2" in syakyori. A null msg throws and is logged by the catch.
                String[] distanceHoui=msg.split(",");

                // Only exactly three parts update the display. "1,2" or "1,2,3,4" leave the fields
                // blank and the sub area unchanged.
                if(distanceHoui.length==3) {
                    // The offset notice is shown only when compass_syakyori_offset is not equal to
                    // zero according to jkeisan.EQ.
                    if(jkeisan.EQ(AppData.m_Configsys.GetPropDouble("compass_syakyori_offset"),0d)== false) {
                        findViewById(R.id.compass_offset_use_txt).setVisibility(View.VISIBLE);
                    }
                    m_opeTitleView.findViewById(R.id.layout_measure_sub_area).setVisibility(View.VISIBLE);
                    tv= (TextView)findViewById(R.id.tv_measure_houi_value);  tv.setText(distanceHoui[0]);
                    tv=(TextView)findViewById(R.id.tv_measure_koudo_value); tv.setText(distanceHoui[1]);
                    tv=(TextView)findViewById(R.id.tv_measure_syakyori_value); tv.setText(distanceHoui[2]);

                    m_opeTitleView.findViewById(R.id.layout_compass_measure_values).setVisibility(View.VISIBLE);
                    m_opeTitleView.findViewById(R.id.btn_measure_recalc_area).setVisibility(View.VISIBLE);
                }
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
            }
        }
    }


    @Override
    protected void OnLayoutInitialAfter() {

        // The base title line is hidden because this screen shows titles through setTitleMock
        // instead.
        findViewById(R.id.line_title_bar).setVisibility(View.GONE);//タイトルを非表示

        m_kirikae_panel_mode=-1;
        // m_Br3BottomNaviArea is still null at this point (mockBottomNVSheet runs further down),
        // so this call returns at its null guard.
        DispPreparingGPSLineIconset();

        // The flag flips on the handler's next turn, after the rest of this method has finished.
        ActAndAruqActivity.m_handler.post(
                ()-> {
                    m_AfterAterPostFlag=true;
                }
        );

        // 未使用のリスト
        ArrayList<String> list = new ArrayList<>();
        list.add("AS-234224");
        list.add("AS-334224");
        list.add("AS-434224");
        list.add("AS-5324");
        list.add("AS-63224");
        list.add("AS-7333244224");
        list.add("BS-234224");
        list.add("BS-334224");
        list.add("BAS-434224");
        list.add("BAS-5324");
        list.add("BAS-63224");
        list.add("VACS-7333244224");

        {
            //リセット
            ScreenOutDisplay(-1,"");
        }
        //ラスタ読込スレッドの待機表示

        m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Initial_ThreadLoadingRaster2024(
                m_Aruq2DContenaView.m2DView, (result)-> {
                    // The loader reports 1 when raster loading starts; any other value is treated
                    // as finished. The called method posts to the main handler, so this callback
                    // may arrive from the loader thread.
                    OtherThread_RasterLodingFlaggImage(result == 1);
                });

        {
            // The bottom navi has to exist before the close button below is looked up inside it,
            // and before anything else touches m_Br3BottomNaviArea.
            mockBottomNVSheet();
            setTitleMock(false,"");//タイトル領域を非表示

            {/** バツ印 */
                View bt=m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend);
                bt.setOnClickListener(v->{
                    // The close button ends the current operation first, then notifies
                    // m_closeCallback and then m_closeCallback2 with 1. Each is skipped when null.
                    pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2().onTerminate();
                    if(m_closeCallback!=null) {
                        m_closeCallback.accept(1);
                    }
                    if(m_closeCallback2!=null) {
                        m_closeCallback2.accept(1);
                    }
                });
            }

            //サイドアイコン
            {
                AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting llWi=new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
                llWi.m_classname= Br3popup_window_icon_flipper.class.getName();
                llWi.m_bottom=true;
                llWi.m_right=true;
                // The side icons are pinned bottom-right with a 220 bottom margin and shifted
                // right. The LayoutMargin receives the activity for its size conversion.
                llWi.m_margin=new LayoutMargin(0, 0, 0,220, pappPointa);
                llWi.m_shiftRight=true;
                llWi.m_moveAreaId="";
                llWi.m_caption="sideIcon";
                llWi.m_setOyaViewKEY="";
                llWi.m_closeOnOutsideTouch=false;
                llWi.m_viewType= AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
                AxChangeBroadBaseFloating.SetFloatingConfig fig=new AxChangeBroadBaseFloating.SetFloatingConfig(llWi);
                m_sideIconFlipper = (Br3popup_window_icon_flipper) m_baseFloating.PushFloating(fig);
            }
            // Runs after the side icons are pushed, so the title bar's top and popup position are
            // recalculated against the final set of floatings.
            updateAdjustTitleBerPosition();

            View snapBtn = findViewById(R.id.apex_napshot_new);
            TextView tvState = findViewById(R.id.tvState);

            // The snap button's activated state mirrors the "頂点Snap" config. Each tap flips it,
            // updates the ON/OFF label and saves the config immediately.
            boolean isOn = AppData.m_Configsys.GetPropBoolean("頂点Snap");
            snapBtn.setActivated(isOn);
            tvState.setText(isOn ? "ON" : "OFF");
            snapBtn.setOnClickListener(v -> {
                boolean newState = !v.isActivated();
                v.setActivated(newState);
                tvState.setText(newState ? "ON" : "OFF");
                AppData.m_Configsys.SetPropBoolean("頂点Snap", newState);
                AppData.m_Configsys.SaveMap();
            });
        }

        // The status panel hidden in the constructor is shown only now that the bottom navi and
        // side icons exist.
        m_top_statusDispEria.setVisibility(View.VISIBLE);
        setGnssTopNaviAria();
    }
    //下部ナビエリア
    public Br3BottomNaviArea m_Br3BottomNaviArea=null;

    /**
     * トップナビエリアの表示切替
     * ＧＮＳＳナビ時の表示切替を行う
     */
    public void setGnssTopNaviAria(){
        // mode 0 shows the target selector only while a navi point is active, mode 1 always shows
        // it, and mode 2 hides it. For example, with mode 1 and an active navi point, the selector
        // is shown and its spinner filled, then the stored mode is rewritten to 2, so the next
        // call hides it.
        boolean isGnss = NaviPointArrayUtil.isCurrentNaviPoint();

        int mode=AppData.m_Configsys.GetPropInt("m_prop_mokuhyou_select_kirikae");
        if (mode == 0) {
            if (isGnss) {
                findViewById(R.id.top_status_bar_navi_select).setVisibility(View.VISIBLE);
                m_top_statusDispEria.SpinnerSetMokuhyouTen();//目標点スピナーを設定
            } else {
                findViewById(R.id.top_status_bar_navi_select).setVisibility(View.GONE);
            }
        } else if (mode == 1) {
            findViewById(R.id.top_status_bar_navi_select).setVisibility(View.VISIBLE);
            m_top_statusDispEria.SpinnerSetMokuhyouTen();//目標点スピナーを設定
        } else if (mode == 2) {
            findViewById(R.id.top_status_bar_navi_select).setVisibility(View.GONE);
        }
        if(isGnss==true){
            if(AppData.m_Configsys.GetPropInt("m_prop_mokuhyou_select_kirikae")==1){
                AppData.m_Configsys.SetPropVal("m_prop_mokuhyou_select_kirikae", String.valueOf(2));
                AppData.ConfigsysSave();
            }
            findViewById(R.id.top_status_bar_navi_gnss).setVisibility(View.VISIBLE);

            // Without a GPS link the direction, distance and both bearing fields show placeholder
            // dashes instead of stale values.
            if(JGpsDataStaticGroundS.isLinkBySearchAll()==false){
                ((TextView)findViewById(R.id.br_main_tops_direction_value)).setText("---");
                ((TextView)findViewById(R.id.br_main_tops_distance_value)).setText("---");
                ((TextView)findViewById(R.id.br_main_tops_houi1_value)).setText("北:---");
                ((TextView)findViewById(R.id.br_main_tops_houi2_value)).setText("東:---");
            }
        }else{
            findViewById(R.id.top_status_bar_navi_gnss).setVisibility(View.GONE);
        }

    }


    //タイトルバー位置の調整
    public void updateAdjustTitleBerPosition(){
        // Both the top offset and the popup position of the title bar are recomputed by the static
        // floating layer.
        m_baseFloating.adjustTopPosition(m_opeTitleView);//上位置を調整
        m_baseFloating.adjustPopupPosition(m_opeTitleView);
    }

    //登録ビュー群から座標に一致するボタンを探す
    public View ZahyoHaniCalAll(int X, int Y){
        // Returns the first non-null hit. An empty list or no hit returns null.
        int count=m_viewCahange.size();
        View view_r=null;
        for(int ii=0;ii<count;ii++) {
            view_r= ZahyoHaniCal(X,Y,m_viewCahange.get(ii).m_view);
            if(view_r!=null){
                return view_r;
            }
        }

        return view_r;
    }

    //座標範囲計算 X、Ｙ座標に一致するボタンを再帰的に探す
    public View ZahyoHaniCal(int X,int Y,final View e1)
    {
        // Invisible views and their whole subtrees are skipped. Children are searched depth-first
        // before the view itself, so a button nested in a group is found through the group.
        if(e1.getVisibility()!= View.VISIBLE) {return  null;}// Visibleだけが選択の対象

        try {
            // The reflective isInstance checks act like instanceof tests: groups are descended
            // into, and only Button instances can be returned as hits.
            if(Class.forName("android.view.ViewGroup").isInstance(e1)==true) {
                ViewGroup vg = (ViewGroup) e1;
                int cc = vg.getChildCount();
                for (int ii = 0; ii < cc; ii++) {
                    View view_r= ZahyoHaniCal(X,Y,vg.getChildAt(ii));
                    if(view_r!=null){
                        return view_r;
                    }
                }
            }
            if(Class.forName("android.widget.Button").isInstance(e1)==true) {
                // left and top are measured relative to this screen by jbase, so X and Y must use
                // the same origin.
                int left = jbase.GetControlXpixcel(this,e1);//自分のleftは計算する
                int top = jbase.GetControlYpixcel(this,e1);
                String ss = ((TextView) e1).getText().toString();
                int WW = e1.getWidth();
                int HH = e1.getHeight();

                // Bounds are strict on every side. With left 100 and width 50, X from 101 to 149
                // hits, while 100 and 150 miss.
                if ((left<X && X<(left+WW))
                        && (top<Y && Y<(top+HH))) {
                    return e1;
                }
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

        return null;
    }

    /**
     * 下部ナビを隠してGPSを1回取得する画面を表示する
     */
    public void TraceGpsOneDisping(boolean is_at_startup) {

        // The bottom navi is hidden and the scale bar moves to SCALEBAR_Y_LOW (20 dp)
        // while the window is open. Both are restored in the close callback from oldScaleBarPx.
        m_Br3BottomNaviArea.setVisibility(View.INVISIBLE);
        // m_scaleBarPx starts at -1. If setScaleBarY was never called before, the close callback
        // passes -1 back to setScaleBarY.
        int oldScaleBarPx = m_scaleBarPx;
        setScaleBarY(SCALEBAR_Y_LOW);

        // A fresh open clears the saved zoom. A re-open after the back button passes true, which
        // keeps the zoom saved by the first open.
        if (!is_at_startup) {
            m_TraceGpsOneDisping_OldBigsZoom = 0.0;
        }

        // With p観測制限フラグ at 1, the position buffer holds 61 samples (59+2). In zoom mode 2 the
        // pre-zoom scale is saved while the map zooms to the error range. With 0, the one-second
        // button below is hidden.
        int CalcMode=AppData.m_Configsys.GetPropInt("p観測制限フラグ");
        if(CalcMode==1) {
            m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.SetArrayCount(59+2);
            if (AppData.m_Configsys.GetPropInt("GetGpsZoomMode") == 2) {
                m_TraceGpsOneDisping_OldBigsZoom = GetGpsHeikinkaRealtime_Of_GosaHannniScaleZoomer();
            }
        }

        // traceSTartOfGetGpsOne returns the window, which is stored in the buffer holder. The
        // close callback sets it back to null, which is how TraceWindowGpsgetZoomMenuBtn's items
        // tell whether the window is still open.
        pappPointa.m_GpsCountMaxBuffer.m_TraceWindowGpsget = pappPointa.traceSTartOfGetGpsOne(new vxSidePopMenuCallBack.vxSidePopMenuCallBackinterface() {
            @Override
            public void CallBackMenu(int id) {
                m_Br3BottomNaviArea.setVisibility(View.VISIBLE);
                setScaleBarY(oldScaleBarPx);
                pappPointa.m_GpsCountMaxBuffer.m_TraceWindowGpsget=null;

                //取得バッファを通常の件数に戻す
                m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.SetArrayCount(5);
                m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas.clear();

                //取得前のズームに戻す
                if(AppData.m_Configsys.GetPropInt("GetGpsZoomMode")==2) {
                    // 0 means no zoom was saved, and an x of Double.MAX_VALUE means no position
                    // yet. In either case the zoom stays as it is. Otherwise the CAD view zooms
                    // back around the current position, and the tile map zooms too when it is
                    // shown.
                    if (m_TraceGpsOneDisping_OldBigsZoom != 0) {
                        double xx = m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x;
                        double yy = m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y;
                        if(xx==Double.MAX_VALUE){
                        }else {
                            JDPoint tyoten = new JDPoint(xx, yy);
                            pappPointa.m_Aruq2DContenaView.m2DView.ZoomDispCommonCode(m_TraceGpsOneDisping_OldBigsZoom, tyoten);
                            if (pappPointa.m_Aruq2DContenaView.m_mapview != null) {
                                if (pappPointa.m_Aruq2DContenaView.m_mapview.GetOSMShowEnable()) {
                                    pappPointa.m_Aruq2DContenaView.m_mapview.SetZoomDrive(m_TraceGpsOneDisping_OldBigsZoom);
                                }
                            }
                        }
                    }
                }


                // With at least one result, the confirmation view is pushed and gets the button
                // mode and the "偏差モード" setting. With none, only a toast appears.
                if (id == R.id.traceflic_yes) {
                    m_Debug++;

                    try {
                        if (pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.size() == 0) {
                            Toast.makeText(pappPointa, "GPSが取得できていません。", Toast.LENGTH_SHORT).show();
                        } else {
                            Brbr3GpsKakunin gps = (Brbr3GpsKakunin) pappPointa.m_axBroad3Change.PushView(Brbr3GpsKakunin.class.getName());
                            gps.m_GetGps_ButtonMode = m_GetGps_ButtonMode;
                            gps.m_hensaMode = AppData.m_Configsys.GetPropInt("偏差モード");

                        }
                    } catch (Throwable e) {
                        AppData.SCH2(e.toString());
                    }
                } else if (id == R.id.traceflic_ModoruBtn) {
                    // The back button cannot end capture: after the toast the window reopens with
                    // is_at_startup true, which keeps the saved zoom and holds the display.
                    Toast.makeText(pappPointa, "戻るボタンで終了はできません", Toast.LENGTH_SHORT).show();
                    TraceGpsOneDisping(true);
                }
            }

            @Override
            public void CallBackListMenu(int id, StringBuilder ss) {
            }
        });
        {//1秒間GPS取得ボタン
            // The button is looked up inside the window just stored, so that assignment must come
            // before this block.
            Button bt=pappPointa.m_GpsCountMaxBuffer.m_TraceWindowGpsget.findViewById(R.id.getgps_realtime1);
            if(CalcMode==0){
                bt.setVisibility(View.INVISIBLE);
            }
            bt.setOnClickListener(view-> {
                TraceWindowGpsgetZoomMenuBtn(view);
            });
        }
        if(is_at_startup==true) {
            // Only a startup or back-button reopen holds the display static.
            pappPointa.m_GpsCountMaxBuffer.m_TraceWindowGpsget.SetDisplayStaticHold();
        }
    }

    /** GPS取得前のズーム値（0は未保存） */
    double m_TraceGpsOneDisping_OldBigsZoom=0d;

    /**
     * GPS取得時のズームモードをコンテキストメニューで選択する
     */
    public void TraceWindowGpsgetZoomMenuBtn(View view) {
        // A context menu listener is attached just for this call, opened with performLongClick,
        // then removed. The three items share group 2402 and their returned ids are kept in the
        // array so the current mode's item can be checked.
        int GetGpsZoomMode = AppData.m_Configsys.GetPropInt("GetGpsZoomMode");
        int[] GetGpsZoomModeKanriHairetsu=new int[3];

        view.setOnCreateContextMenuListener(new ActzContextMenuSupport.OnCreateContextMenuListener2(null) {
            @Override
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {

                String ss=String.format("0自動ZOOM(1度のみ)");
                GetGpsZoomModeKanriHairetsu[0] = pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(contextMenu,ss, 2402,
                        0,0,new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object callbackobj) {
                                // Each item saves its mode. If the capture window is open, the
                                // helper zooms to the error range, and its pre-zoom scale is kept
                                // only when nothing is saved yet, so the first saved zoom wins. If
                                // the window is closed, the saved zoom is cleared.
                                AppData.m_Configsys.SetPropVal("GetGpsZoomMode", "0");
                                AppData.m_Configsys.SaveMap();
                                if(pappPointa.m_GpsCountMaxBuffer.m_TraceWindowGpsget!=null) {
                                    double bigs=GetGpsHeikinkaRealtime_Of_GosaHannniScaleZoomer();
                                    if(m_TraceGpsOneDisping_OldBigsZoom==0){
                                        m_TraceGpsOneDisping_OldBigsZoom=bigs;
                                    }
                                }else{
                                    m_TraceGpsOneDisping_OldBigsZoom=0;
                                }
                            }
                        });

                ss=String.format("自動ZOOM(毎回)+ZOOM持続");
                GetGpsZoomModeKanriHairetsu[1]= pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(contextMenu,ss, 2402,1,1,new ActzContextMenuSupport.JActivityContextMenuCallback() {
                    @Override
                    public void CallbackJump(Object callbackobj) {
                        AppData.m_Configsys.SetPropVal("GetGpsZoomMode", "1");
                        AppData.m_Configsys.SaveMap();
                        if(pappPointa.m_GpsCountMaxBuffer.m_TraceWindowGpsget!=null) {
                            double bigs=GetGpsHeikinkaRealtime_Of_GosaHannniScaleZoomer();
                            if(m_TraceGpsOneDisping_OldBigsZoom==0){
                                m_TraceGpsOneDisping_OldBigsZoom=bigs;
                            }
                        }else{
                            m_TraceGpsOneDisping_OldBigsZoom=0;
                        }
                    }
                });

                ss=String.format("自動ZOOM(毎回)+取得後戻す");
                GetGpsZoomModeKanriHairetsu[2]= pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(contextMenu,ss,2402,2,2,new ActzContextMenuSupport.JActivityContextMenuCallback() {
                    @Override
                    public void CallbackJump(Object callbackobj) {
                        AppData.m_Configsys.SetPropVal("GetGpsZoomMode", "2");
                        AppData.m_Configsys.SaveMap();
                        if(pappPointa.m_GpsCountMaxBuffer.m_TraceWindowGpsget!=null) {
                            double bigs=GetGpsHeikinkaRealtime_Of_GosaHannniScaleZoomer();
                            if(m_TraceGpsOneDisping_OldBigsZoom==0){
                                m_TraceGpsOneDisping_OldBigsZoom=bigs;
                            }
                        }else{
                            m_TraceGpsOneDisping_OldBigsZoom=0;
                        }
                    }
                });

                // Group 2402 is checkable and exclusive, so the items behave as radio choices.
                contextMenu.setGroupCheckable(2402, true, true);

                // Only modes 1 and 2 are matched by this loop, so with mode 0 no item starts
                // checked.
                for(int ii=1;ii<=2;ii++) {
                    if (GetGpsZoomMode == ii) {
                        if (contextMenu.findItem(GetGpsZoomModeKanriHairetsu[GetGpsZoomMode])!=null) {
                            contextMenu.findItem(GetGpsZoomModeKanriHairetsu[GetGpsZoomMode]).setChecked(true);
                        }
                    }
                }

            }
        });

        //長押しでコンテキストメニューを開く
        view.performLongClick();
        // The listener is removed right after the long click is issued, so it is tied to this one
        // menu request.
        view.setOnCreateContextMenuListener(null);

    }

    //現在位置を中心に再測誤差の範囲へズームし、ズーム前の倍率を返す
    protected double GetGpsHeikinkaRealtime_Of_GosaHannniScaleZoomer() {
        // The current scale m_Bigsz is read before zooming and returned. The margin is p再測誤差ＸＹ
        // times 1.3; for example 0.02 gives 0.026 and a box from (x-0.026, y+0.026) to (x+0.026,
        // y-0.026). Returns 0 when there is no position. After an exception it returns whatever
        // scale had been read.
        double bigs=0;
        try {
            bigs = pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz;
            double GosaDefhan = AppData.m_Configsys.GetPropDouble("p再測誤差ＸＹ") * 1.3;

            double xx = m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x;
            double yy = m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y;

            if(xx==Double.MAX_VALUE){
                return 0;//位置が未取得
            }
            pappPointa.m_Aruq2DContenaView.m2DView.BoxLooksizerDble(xx - GosaDefhan, yy + GosaDefhan, xx + GosaDefhan, yy - GosaDefhan);

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return bigs;
    }


    /**
     * TOPステータスに接続先と座標系を表示する
     */
    public void SetMiniDispWindow_Zahyokei() {
        try {
            // The status panel shows the connection label from GetSetuzokuSaki and the coordinate
            // system number from JSokutiSeika followed by "系".
            int KousyouSys = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

            String ss1=JSokutiSeika.Get19Zahyo_suuzi(KousyouSys);
            String ss23=GetSetuzokuSaki();

            ((TextView)m_top_statusDispEria.findViewById(R.id.br_main_tops_stc3_za)).setText(ss23);//接続先

            ((TextView)m_top_statusDispEria.findViewById(R.id.br_main_tops_stc_19kei)).setText(ss1+"系");//座標系番号

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Checks in priority order. The TCP flag gives "TCPIP", demo mode 1 gives "DEMO", an empty BT
     * device name gives "TMM" or "内蔵" depending on GPS_INNER_TMM, and any name gives "BT". Demo
     * with the TCP flag also set still yields "TCPIP". An exception yields "".
     */
    public String GetSetuzokuSaki() {
        String ss23="";
        try {
            String BT = AppData.m_Configsys.GetPropString("pBT機器NAME");

            AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
            int ContType = AppData.m_Configsys.GetPropInt("p接続DEMOMODE");
            boolean IsNtrip = AppData.m_Configsys.GetPropBoolean("GPS_TCPIP_USED");
            boolean TMM = AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM");

            if(IsNtrip==true){
                AppData.m_Configsys.GetPropInt("Ntrip選択カレント");
                ss23="TCPIP";
            }
            else if(ContType==1){
                ss23="DEMO";
            }else if(BT.compareTo("") ==0){
                if(TMM==true){
                    ss23="TMM";
                }else {
                    ss23 = "内蔵";
                }
            }else{
                ss23="BT";
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

        return ss23;
    }


    /********************************************************************************************
     *
     * ベクター描画スレッドの待機表示（デバッグ時のみ）
     * @param modeX 0:終了 それ以外:開始
     */
    public void OtherThread_VectorWaitImage(int modeX) {

        // Does nothing outside debug mode. The work is posted to the main handler, so drawing
        // threads can call it.
        if(AppData.GetDebugMode()==false){
            return;
        }

        ActAndAruqActivity.m_handler.post(() -> {
            try {
                if(modeX==2){
                    m_Debug++;
                }
                View v = findViewById(R.id.check_thread_wait_contena1);

                ImageViewChienInVisi vvv= findViewById(R.id.check_thread_vectoricon_zi_v);
                // 0 fades the vector icon out over 300. When it disappears, the shared panel stays
                // shaded if the raster icon is still visible and clears only when both are gone.
                // Any other value shows the icon and shades the panel.
                if(modeX==0) {
                    vvv.setInVisible(300);
                    vvv.m_InvisibleVallBack = value -> {
                        View vv = findViewById(R.id.check_thread_waitlavel0);
                        View vv2 = findViewById(R.id.check_thread_waitlavel1);
                        ImageView vv3 = findViewById(R.id.check_thread_vectoricon_zi_r);

                        // Checks the vector icon and the raster icon, so a finished vector pass
                        // does not clear the panel while raster loading still shows.
                        if(vvv.getVisibility()==View.VISIBLE ||vv3.getVisibility()==View.VISIBLE){//１つでも動きあり
                            vv.setVisibility(View.VISIBLE);
                            vv2.setVisibility(View.VISIBLE);
                            v.setBackgroundColor(Color.argb(128, 220, 255, 220));

                        }else{//全消し
                            vv.setVisibility(View.INVISIBLE);
                            vv2.setVisibility(View.INVISIBLE);
                            v.setBackgroundColor(Color.argb(0, 0, 0 ,0));//透明
                        }
                    };

                }else{
                    vvv.setVisibility(View.VISIBLE);

                    View vv = findViewById(R.id.check_thread_waitlavel0);
                    View vv2 = findViewById(R.id.check_thread_waitlavel1);

                    vv.setVisibility(View.VISIBLE);
                    vv2.setVisibility(View.VISIBLE);
                    v.setBackgroundColor(Color.argb(128, 220, 255, 220));

                }

            } catch (Throwable e) {}
        } );
    }

    /********************************************************************************************
     *
     * ラスタ読込中の待機表示
     * @param loading true:読込開始 false:読込終了
     */
    public void OtherThread_RasterLodingFlaggImage(boolean loading) {

        // Mirrors OtherThread_VectorWaitImage for the raster icon: true shows it, false fades it
        // over 300, and the fade callback checks the vector icon before clearing the panel.
        ActAndAruqActivity.m_handler.post(() -> {
            try {
                if (loading) {//スタート

                    View v = findViewById(R.id.check_thread_wait_contena1);

                    ((ImageViewChienInVisi) findViewById(R.id.check_thread_vectoricon_zi_r)).setVisibility(View.VISIBLE);

                    View vv = findViewById(R.id.check_thread_waitlavel0);
                    View vv2 = findViewById(R.id.check_thread_waitlavel1);

                    vv.setVisibility(View.VISIBLE);
                    vv2.setVisibility(View.VISIBLE);
                    v.setBackgroundColor(Color.argb(128, 220, 255, 220));

                } else {

                    View v = findViewById(R.id.check_thread_wait_contena1);

                    ImageViewChienInVisi vvv = findViewById(R.id.check_thread_vectoricon_zi_r);
                    vvv.setInVisible(300);
                    vvv.m_InvisibleVallBack = value -> {
                        View vv = findViewById(R.id.check_thread_waitlavel0);
                        View vv2 = findViewById(R.id.check_thread_waitlavel1);
                        ImageView vv3 = findViewById(R.id.check_thread_vectoricon_zi_r);

                        if (((ImageView) findViewById(R.id.check_thread_vectoricon_zi_v)).getVisibility() == View.VISIBLE || vv3.getVisibility() == View.VISIBLE) {//１つでも動きあり
                            vv.setVisibility(View.VISIBLE);
                            vv2.setVisibility(View.VISIBLE);
                            v.setBackgroundColor(Color.argb(128, 220, 255, 220));

                        } else {//全消し
                            vv.setVisibility(View.INVISIBLE);
                            vv2.setVisibility(View.INVISIBLE);
                            v.setBackgroundColor(Color.argb(0, 0, 0, 0));//透明
                        }
                    };
                }

                // In debug mode only, the plates of the first area in the selected raster group
                // are walked. The group index must be below the layer count, and a null view
                // rectangle ends the posted task.
                if (AppData.GetDebugMode() == true) {

                    IORasterContent src = AppData2.GetRaster();

                    int layer0 = AppData.m_Configsys.GetPropInt("ラスタGroup選択カレント");

                    if (src.m_RasterLayerAll.size() > layer0) {//レイヤー数

                        int cc2 = src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.size();//板数

                        //表示領域を作成する
                        JSEDouble2 rect = m_Aruq2DContenaView.m2DView.GetBasisProRectKokyozahyo();

                        if (rect == null) {
                            return;
                        }
                        for (int ban = 0; ban < cc2; ban++) {

                            // Each plate object is locked while its bitmaps are read, so readers
                            // hold the same monitor as any other code that locks that plate.
                            synchronized (src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban)) {
                                Bitmap r = src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban).m_Raster;
                                if (src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban).isExproRasterCompare(rect)) {
                                    Bitmap cc = src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban).m_CacheRasterSC;
                                }
                            }
                        }
                    }
                }

            } catch (Throwable e) {        AppData.SCH2(e.toString());   }

        } );
    }

    /**
     * Runs on the caller's thread. It appends to arrayList the name of each plate whose m_Raster
     * is loaded, and to arrayList1 each plate inside the current view that has a cached bitmap.
     * Neither list is cleared first. For example, with three plates where two are loaded and one
     * visible plate is cached, it adds two names and one name.
     */
    public void OtherThread_RasterLodingFlaggImageName(ArrayList<String> arrayList, ArrayList<String> arrayList1) {
        {

            try {

                IORasterContent src = AppData2.GetRaster();
                int layer0 = AppData.m_Configsys.GetPropInt("ラスタGroup選択カレント");

                if (src.m_RasterLayerAll.size() > layer0) {

                    int cc2 = src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.size();

                    //表示領域を作成する
                    JSEDouble2 rect = m_Aruq2DContenaView.m2DView.GetBasisProRectKokyozahyo();

                    // Without a view rectangle nothing is appended, even for loaded plates,
                    // because the return comes before the loop.
                    if (rect == null) {
                        return;
                    }
                    for (int ban = 0; ban < cc2; ban++) {

                        synchronized (src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban)) {
                            Bitmap r = src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban).m_Raster;
                            if(r!=null){
                                arrayList.add(
                                src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban).m_Rastername
                                        );
                            }

                            boolean b = src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban).isExproRasterCompare(rect);
                            if(b){
                                if (src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban).m_CacheRasterSC!= null) {
                                    arrayList1.add(
                                            src.m_RasterLayerAll.get(layer0).m_RasterArea.get(0).m_RasterArrays.get(ban).m_Rastername
                                            );
                                }else{
                                    m_Debug++;
                                }
                            }
                        }
                    }
                }

            } catch (Throwable e) {        AppData.SCH2(e.toString());   }

        }
    }



    /**
     * ＧＰＳ接続を開始する
     * @param v 接続ボタン
     * @param fun ハンドラから取り除くコールバック
     */
    public void gpsSetuzoku(View v, Runnable fun){
        // Stops silently when already linked. Otherwise the pending fun callback is removed and
        // the button v is disabled, so repeat taps are ignored until a failure, a cancel or the
        // connect result re-enables the GPS button.
        if(AppData2.GetGpsOption()==false) {
            Toast.makeText(pappPointa, "GNSSオプションがありません。", Toast.LENGTH_SHORT).show();
            return;
        }
        if(JGpsDataStaticGroundS.isLinkBySearchAll()==true){
            return;
        }

        ActAndAruqActivity.m_handler.removeCallbacks(fun);
        v.setEnabled(false);

        // When the TMM feature is unavailable, a stored GPS_INNER_TMM flag is cleared and the
        // status label refreshed before GetSetuzokuSaki is read below.
        if(AppData2.GetTrimbleMM()==false) {
            if(AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM")) {
                AppData.m_Configsys.SetPropBoolean("GPS_INNER_TMM", false);
                SetMiniDispWindow_Zahyokei();
            }
        }

        // 0 uses no geoid, 1 loads the 2011 data and clears 2024, and 2 or 3 load 2024 and clear
        // 2011, so only one set is held at a time. A failed load shows an error, re-enables the
        // button and returns.
        int GeoidHosei= AppData.m_Configsys.GetPropInt("日本のジオイド2011");
        String contName = GetSetuzokuSaki();
        {
            //接続先の表示
            {
                // Labels the side icon's disconnect text from the connection label. TMM is shown
                // as "BT", and any unknown value as "未設".
                TextView tvv2 = (TextView)m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpsofftext);
                String ssa = pappPointa.GetCadScreenFromBroad2().GetSetuzokuSaki();
                if(ssa.compareTo("内蔵")==0){
                    tvv2.setText("内蔵");
                }else if(ssa.compareTo("BT")==0){
                    tvv2.setText("BT");
                }else if(ssa.compareTo("TCPIP")==0){
                    tvv2.setText("TCPIP");
                }else if(ssa.compareTo("DEMO")==0){
                    tvv2.setText("DEMO");
                }else if(ssa.compareTo("TMM")==0){
                    tvv2.setText("BT");
                }else{
                    tvv2.setText("未設");
                }
            }

            boolean dailog=AppData.m_Configsys.GetPropBoolean("GPS_LINK確認MSG");
            if(GeoidHosei==0) {
            }else if(GeoidHosei==1) {
                JapanGeoid2024.BaseData.clear();
                if(JapanGeoid2011.BaseData.LoadGeoid(pappPointa)==false) {
                    JAlertDialog2.showHai(pappPointa,"エラー","日本のジオイドデータが開けません(2011)。\n計算設定で解除してください。");
                    v.setEnabled(true);
                    return;
                }
            }else if(GeoidHosei==2 || GeoidHosei==3) {
                JapanGeoid2011.BaseData.clear();
                if(JapanGeoid2024.BaseData.LoadGeoid(pappPointa)==false) {
                    JAlertDialog2.showHai(pappPointa,"エラー","日本のジオイドデータが開けません(2024)。\n計算設定で解除してください。");
                    v.setEnabled(true);
                    return;
                }
            }

            if(dailog==true) {
                int KousyouSys = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
                // For example, with GeoidHosei 2 and contName "BT" the message reads the 19-system
                // line, "\n高さ[日本のジオイド2024使用]", then "接続先[BT]". GeoidHosei 0 adds no height line.
                String msg = String.format(
                        "19系座標[%s]%s\n接続先[%s]\nこの設定で接続を開始します"
                        , JSokutiSeika.Get19Zahyo_suuzi(KousyouSys)
                        , (GeoidHosei==3?"\n高さ[日本のジオイド2024+基準面補正]":
                                (GeoidHosei==2?"\n高さ[日本のジオイド2024使用]":
                                (GeoidHosei==1?"\n高さ[日本のジオイド2011使用]":"")))
                        , contName);

                if(contName.compareTo("")!=0
                        && contName.compareTo("内S")==0
                ){
                    msg+= "\n［Space]モードで日本のジオイド2011or2024使用の場合、高さが正しく出ない可能性があります";
                }
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "接続確認", msg
                        , "はい"
                        , "キャンセル"
                        ,(bundle, sw)->
                        {
                            // OK starts the link; any other result re-enables the button so the
                            // user can try again.
                            if (JAlertDialog2.isOk(bundle,sw)){
                                GpsStartFunction();
                            }else{
                                v.setEnabled(true);
                            }
                        }
                );
            }else{
                GpsStartFunction();
            }
        }
    }

    @Override
    public void onClick(View sender) {

        //ボタンイネーブルでない場合なにもしない
        if(sender.isEnabled()==false){
            return;
        }

        // Centers the map on the position stored in the status panel tag, only while linked. An x
        // of Double.MAX_VALUE means nothing has been received yet.
        if(sender.getId()==R.id.icon8current){
            /** 中央に移動する */
            if(JGpsDataStaticGroundS.isLinkBySearchAll()==true) {
                try {
                    JDouble x=new JDouble();
                    JDouble y=new JDouble();

                    m_top_statusDispEria.Cell2Zahyo_GetTag(x,y);

                    if(x.getValue()!=Double.MAX_VALUE) {
                        m_Aruq2DContenaView.m2DView.Tyoten_ScrollInvaliReDraw(x.getValue(),y.getValue());
                    }else {
                        Toast.makeText(pappPointa, "位置が未受信です", Toast.LENGTH_SHORT).show();
                    }
                } catch (Throwable e) {

                    AppData.SCH2(e.toString());
                    Toast.makeText(pappPointa, "中央移動できません", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(pappPointa, "GPS未接続です", Toast.LENGTH_SHORT).show();
            }
        }
    }



    /********************************************************************************************
     *
     * GPSへの接続開始処理
     */
    public void GpsStartFunction() {
        int linkKIND;//0INNER 1BT 2DEMO 14tcpip 17TMM
        // The branches follow GetSetuzokuSaki's priority, but here the built-in/TMM choice checks
        // pBT機器MAC while the label checks pBT機器NAME.
        String GKODE=AppData.m_Configsys.GetPropString("pBT機器MAC");
        boolean TCPEnable=AppData.m_Configsys.GetPropBoolean("GPS_TCPIP_USED");
        int ContTypeDemo=AppData.m_Configsys.GetPropInt("p接続DEMOMODE");

        if(TCPEnable==true){
            AppBearuqApplication.SetGpsLoggerService("linktcpipgps");
            linkKIND=14;
        }else if(ContTypeDemo==1){
            AppBearuqApplication.SetGpsLoggerService("LINKDEMO");
            linkKIND=2;
        }else if(GKODE.compareTo("") == 0){

            if(AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM")==true) {
                AppBearuqApplication.SetGpsLoggerService("linkTMM");
                linkKIND=17;
            }else {
                AppBearuqApplication.SetGpsLoggerService("link");
                linkKIND=0;
            }

        }else{
            AppBearuqApplication.SetGpsLoggerService("link2");
            linkKIND=1;
        }

        //接続完了を待つ
        {
            // Polls every 100 ms. Runnable2 carries linkKIND in m_HolderObject because the
            // reposted runnable reads it again on each run. Status 0 reposts, so polling continues
            // for as long as the status stays 0. Polling stops once the activity is destroyed.
            BearAruqPlaceActivity.m_handler.postDelayed(new Runnable2(linkKIND){
                @Override
                public void run() {
                    try {
                        if(pappPointa.isDestroyed()==true){return;}
                    } catch (Throwable e) {}

                    int linkKidn = (int)m_HolderObject;
                    int ret=JGpsDataStaticGroundS.GetStatus(linkKidn);
                    if (ret == 0){
                        //接続待ち
                        BearAruqPlaceActivity.m_handler.postDelayed(this,100);
                    }else if(ret==-1){//接続失敗
                        // On failure only the connect icon is re-enabled. The icons stay as they
                        // were so another attempt can be made.
                        JAlertDialog2.showHai(pappPointa,"エラー","GNSSに接続できません");
                        m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gps).setEnabled(true);
                    }else{//接続成功時

                        // On success the GPS timer starts, the icons swap from connect to
                        // disconnect, the GPS line panel is refreshed and this link kind is added
                        // to the GGA log channels.
                        pappPointa.StartGPSTimer();//接続後のスタート
                        m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gps).setEnabled(true);
                        m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gps).setVisibility(View.GONE);
                        m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpstext).setVisibility(View.GONE);
                        m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpsoff).setVisibility(View.VISIBLE);
                        m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpsofftext).setVisibility(View.VISIBLE);
                        DispPreparingGPSLineIconset();
                        AppBearuqApplication.m_wLLChannellGGALog.AddChannel(linkKidn);
                        m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpsoff).setEnabled(true);
                    }
                }
            },100);
        }
    }


    @Override
    public boolean onLongClick(View v) {

        if(v.getId() == R.id.icon8zoomout)
        {
            // 全体図確認
            if(m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_hyouziritu==0){
                Toast.makeText(pappPointa, "描画データがありません", Toast.LENGTH_LONG).show();
            }else {
                JAlertDialog2.showMessageType2Dismiss(pappPointa
                        , "全体図確認"
                        , "全体図表示に移行してよろしいですか？"
                        , "はい"
                        , "キャンセル"
                        , (bundle, clickRes) -> {
                            if (JAlertDialog2.isOk(bundle, clickRes)) {

                                m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
                            }
                        }
                );
            }

        }
        return false;//falseを返すとクリックイベントも発生する

    }


    /**
     * GPSの切断のみ処理する
     * @param linkKidn 接続種別
     */
    public void GpsUnlinkOnlyfunc(int linkKidn) {

        try {
            // Only a link whose status is 1 is disconnected. Any other status, or an exception
            // while reading it, returns with nothing changed.
            if(JGpsDataStaticGroundS.GetStatus(linkKidn)!=1){
                return;//リンク済みのみ
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            return;
        }

        try {

            int linkKIND=-1;
            int ntripMode=0;
            // Link kinds 0, 1, 2, 13, 14, 15 and 17 each send their own unlink command. Any other
            // kind leaves linkKIND at -1 and returns before the timer is stopped. The service
            // checks in this chain only write log lines.
            if(linkKidn==0){
                if (JGPSLogerService.m_ServiceInnerGPS != null) {
                    if (JGPSLogerService.m_ServiceInnerGPS.isInnerService() == true) {
                        AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#INNER_GPS#m_gpsInnerService ok");
                    } else {
                        AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#INNER_GPS#m_gpsInnerService == null error");
                    }
                } else {
                    AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#INNER_GPS#JGPSLogerService.m_ServiceBT_GPS異常");
                }
                AppBearuqApplication.SetGpsLoggerServiceB("unlink",pappPointa);
                linkKIND=0;
            }else if(linkKidn==1){

                if (JGPSLogerService.m_ServiceBT_GPS != null) {
                    if (JGPSLogerService.m_ServiceBT_GPS.isInnerService() == true) {
                        AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#BT_GPS#m_gpsInnerService ok");
                    } else {
                        AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#BT_GPS#m_gpsInnerService == null error");
                    }
                } else {
                    AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#BT_GPS#JGPSLogerService.m_ServiceBT_GPS異常");
                }
                // For a destroyed activity, BT sends one command, combined with RTCM forwarding
                // when that is active. For a live activity it sends the plain BT unlink, then
                // posts the forwarding unlink 200 ms later.
                if(pappPointa.isDestroyed()==true){
                    if(AppData2.GetNtripOption()==true && JGPSLogerService.GetRtcmTensoLinking(null)==true){
                        AppBearuqApplication.SetGpsLoggerServiceB("unlink2PlusRtcm_tcpip2bt",pappPointa);
                    }else{
                        AppBearuqApplication.SetGpsLoggerServiceB("unlink2",pappPointa);
                    }
                }else{
                    AppBearuqApplication.SetGpsLoggerServiceB("unlink2",null);
                    if(AppData2.GetNtripOption()==true && JGPSLogerService.GetRtcmTensoLinking(null)==true){
                        ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppBearuqApplication.SetGpsLoggerServiceB("unlinktenso_rtcm_tcpip2bt",null);
                            }},200);
                    }
                }
                linkKIND=1;
            }else if(linkKidn==2){
                AppBearuqApplication.SetGpsLoggerServiceB("DEMOunlink",pappPointa);
                linkKIND=2;
            }else if(linkKidn==13){
                AppBearuqApplication.SetGpsLoggerServiceB("unlinkSpectra",pappPointa);
                linkKIND=13;
            }else if(linkKidn==17){
                AppBearuqApplication.SetGpsLoggerServiceB("unlinkTMM",pappPointa);
                linkKIND=17;
            }else if(linkKidn==14){
                AppBearuqApplication.SetGpsLoggerServiceB("unlinktcpipgps",pappPointa);
                linkKIND=14;
            }else if(linkKidn==15){
                // Kind 15 logs the service state only when the selected account is in ntrip mode.
                // It sends the same unlink command as kind 14.
                if(Brb3PropNtripUserset.GetNtripSelectAccount().ntripmode==true) {

                    if (JGPSLogerService.m_ServiceNtripGPS != null) {
                        if (JGPSLogerService.m_ServiceNtripGPS.isInnerService() == true) {
                            AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#NtripGPS#m_gpsInnerService ok");
                        } else {
                            AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#NtripGPS#m_gpsInnerService == null error");
                        }
                    } else {
                        AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#NtripGPS#JGPSLogerService.m_ServiceNtripGPS異常");
                    }
                    ntripMode = 1;
                }
                AppBearuqApplication.SetGpsLoggerServiceB("unlinktcpipgps",pappPointa);

                linkKIND=15;
            }

            if(linkKIND==-1){
                return;
            }
            // After the command the timer stops, the status display goes GONE and the GPS button
            // mode resets to POINT.
            pappPointa.StopGPSTimer();

            SetDisplayStatusShow2(View.GONE);
            setGetGpsButtonMode(Define.GPS.POINT);

            if(linkKIND==1){
                if (JGPSLogerService.m_ServiceBT_GPS != null) {
                    if (JGPSLogerService.m_ServiceBT_GPS.isInnerService() == true) {
                        AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#m_gpsInnerService ok");
                    } else {
                        AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#m_gpsInnerService == null error");
                    }
                } else {
                    AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#JGPSLogerService.m_ServiceBT_GPS異常");
                }
            }
            if(linkKIND==15){
                if(ntripMode==1){
                    if (JGPSLogerService.m_ServiceNtripGPS != null) {
                        if (JGPSLogerService.m_ServiceNtripGPS.isInnerService() == true) {
                            AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#NtripGPS#m_gpsInnerService ok");
                        } else {
                            AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#NtripGPS#m_gpsInnerService == null error");
                        }
                    } else {
                        AppData.SCH2NoToast("Br2MainCadScreen:GpsUnlinkOnlyfunc#NtripGPS#JGPSLogerService.m_ServiceNtripGPS異常");
                    }
                }
            }
            //切断完了を待って表示を戻す
            if(pappPointa.isDestroyed()==false) {
                // Waits 200 ms, then rechecks every 100 ms while the status is still 1. After that
                // it swaps the icons back, clears the position buffer, saves the last GGA log
                // using gpsgga_mode and refreshes the top navi. Nothing is posted when the
                // activity is already destroyed.
                Runnable run = new Runnable2(linkKIND) {
                    @Override
                    public void run() {
                        int linkKidn = (int)m_HolderObject;

                        if(JGpsDataStaticGroundS.GetStatus(linkKidn)==1){
                            //切断待ち
                            ActAndAruqActivity.m_handler.postDelayed(this,100);
                        }else {
                            AppData.SCH2DT("切断しましたの表示実施");
                            Toast.makeText(pappPointa, "切断しました", Toast.LENGTH_SHORT).show();

                            m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpsoff).setEnabled(true);
                            m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpsoff).setVisibility(View.GONE);
                            m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpsofftext).setVisibility(View.GONE);
                            m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gps).setVisibility(View.VISIBLE);
                            m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpstext).setVisibility(View.VISIBLE);

                            pappPointa.m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.clear();
                            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();

                            boolean GGALogMode=AppData.m_Configsys.GetPropBoolean("gpsgga_mode");
                            AppBearuqApplication.m_wLLChannellGGALog.unLinkLastSave(linkKidn,GGALogMode);

                            //上ステータスバーを更新する
                            setGnssTopNaviAria();

                        }
                    }
                };
                ActAndAruqActivity.m_handler.postDelayed(run,200);
            }

        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    public void DispPreparingGPSLineIconset() {
        // The one-argument form with false, so the lower-left panel is shown whenever there are
        // points.
        DispPreparingGPSLineIconset(false);
    }

    /**
     * Chooses total horizontal (true) or total slant (false) distance. Tapping the label or the
     * value text flips it and redraws.
     */
    public boolean m_isTotalHeiDistance_gpsLine=false;
    /**
     * Ensures the toggle listeners are attached only once, however often this method runs.
     */
    private boolean m_isTotalDistanceClickListenerSet_gpsLine=false;
    /**
     * GPSライン計測の測点数と総距離を表示する
     * @param isStandby trueの場合、左下の情報パネルを隠す
     */
    public void DispPreparingGPSLineIconset(boolean isStandby) {

        // The bottom navi does not exist before OnLayoutInitialAfter, so earlier calls return
        // here.
        if(m_Br3BottomNaviArea==null){
            return;
        }

        // 総距離表示ラベルをクリック可能にする（ラベル or 値テキストのいずれをタップしても切替）
        TextView tvLabel=(TextView)findViewById(R.id.tv_total_distance_label);
        TextView tvInfo=(TextView)findViewById(R.id.info_row1);
        if(tvLabel!=null && !m_isTotalDistanceClickListenerSet_gpsLine){
            View.OnClickListener listener = v -> {
                m_isTotalHeiDistance_gpsLine = !m_isTotalHeiDistance_gpsLine;
                DispPreparingGPSLineIconset();
            };
            tvLabel.setOnClickListener(listener);
            if(tvInfo!=null) tvInfo.setOnClickListener(listener);
            m_isTotalDistanceClickListenerSet_gpsLine=true;
        }

        // Points of the line being edited. null counts as zero points.
        ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> pastPoints=AppData2.m_MainDocument.GetEditingLine2(1);
        int pastPointCount=(pastPoints!=null)?pastPoints.size():0;

        // 測点が無い場合は軌跡ボタンを表示する
        View viewGpsMetenkaishi=m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_kiseki);
        if(viewGpsMetenkaishi!=null){
            // The trace button is shown only when there are no points yet.
            if(pastPointCount==0){
                viewGpsMetenkaishi.setVisibility(View.VISIBLE);
            }else{
                viewGpsMetenkaishi.setVisibility(View.GONE);
            }
        }

        // 総距離計算（2測点未満は0m）
        boolean isHebar=m_isTotalHeiDistance_gpsLine;
        String distanceLabel=isHebar ? "総水平距離" : "総斜距離";
        double totalDistance = 0;
        // Distance is computed only for two or more points; fewer give 0.
        if(pastPointCount>=2 && pastPoints!=null){
            totalDistance = isHebar ?
                    jkeisan.calcTotalHorizontalDistance(pastPoints) :
                    jkeisan.calcTotalSlantDistance(pastPoints);
        }
        if(tvLabel!=null) {
            tvLabel.setText(distanceLabel);
        }

        //0点表示
        if(pastPointCount==0){
            // With zero points the confirm button and the lower-left panel are hidden and the text
            // shows 0.000 m.
            m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_Line_kakutei).setVisibility(View.GONE);
            m_top_statusDispEria.findViewById(R.id.info_panel_bottom_left).setVisibility(View.GONE);
            if(tvInfo!=null) {
                tvInfo.setText(" 0.000m（測点0）");
            }
        }else if(pastPointCount==1){
            //データ1点の場合の表示
            {
                m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_Line_kakutei).setVisibility(View.VISIBLE);
                // isBottomSheetGpsKotei is set true once there is at least one point. The
                // zero-point branch leaves it unchanged.
                m_Br3BottomNaviArea.isBottomSheetGpsKotei = true;
                if(isStandby) {
                    m_top_statusDispEria.findViewById(R.id.info_panel_bottom_left).setVisibility(View.GONE);
                } else {
                    m_top_statusDispEria.findViewById(R.id.info_panel_bottom_left).setVisibility(View.VISIBLE);
                }
            }
            if(tvInfo!=null) {
                tvInfo.setText(" 0.000m（測点1）");
            }
        }else{
            //データ2点以上の場合の表示
            m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_Line_kakutei).setVisibility(View.VISIBLE);
            m_Br3BottomNaviArea.isBottomSheetGpsKotei = true;

            if(isStandby) {
                m_top_statusDispEria.findViewById(R.id.info_panel_bottom_left).setVisibility(View.GONE);
            } else {
                m_top_statusDispEria.findViewById(R.id.info_panel_bottom_left).setVisibility(View.VISIBLE);
            }
            if(tvInfo!=null) {
                // For example, 3 points with a total of 12.34567 show " 12.346m（3測点）".
                tvInfo.setText(" " + String.format("%.3f", totalDistance) + "m（" + String.valueOf(pastPointCount) + "測点）");
            }
        }
    }


    @Override
    public void OnCancel() {
        // OK and Cancel both just pop this view from the parent manager.
        m_parentKanriClass2.popView();
    }
    @Override
    public void OnOK() {
        m_parentKanriClass2.popView();
    }


    /**
     * 上部のＧＰＳ受信状況
     * @param gpsStatus 表示状態（View.VISIBLE / View.INVISIBLE / View.GONE）
     */
    public void SetDisplayStatusShow2(int gpsStatus)
    {
        // The top navi area is refreshed first, then the status panel receives the value, and the
        // link icon mirrors it. Any value other than VISIBLE or INVISIBLE is treated as GONE.
        setGnssTopNaviAria();

        m_top_statusDispEria.SetDisplayStatusShow2a(gpsStatus);

        if(gpsStatus == View.INVISIBLE) {
            findViewById(R.id.gps_link_aikon_yohauk_ctrview2).setVisibility(View.INVISIBLE);
        }else if(gpsStatus == View.VISIBLE) {
            findViewById(R.id.gps_link_aikon_yohauk_ctrview2).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.gps_link_aikon_yohauk_ctrview2).setVisibility(View.GONE);
        }
    }

    public void SetDisplayStatus(GpsSokuiResult2 gps, JDPointZ ax) {
        // The status text label lives in the side icon view, so updates are skipped until the
        // icons exist.
        if (m_sideIconFlipper != null && m_sideIconFlipper.getIconView() != null) {
            TextView tvv2 = (TextView) m_sideIconFlipper.getIconView().findViewById(R.id.toobtntest_gpsofftext);
            m_top_statusDispEria.SetDisplayStatus(gps,ax,tvv2);
        }
    }

    /**
     * 座標が未展開であれば座標設定画面を開く
     * @return true:座標展開済み
     */
    public boolean isLifeZahyoAndInputRequest(Consumer<Integer> resultClose) {
        // A display ratio of 0 means no coordinates are set. The dialog opens the coordinate setup
        // view on dismiss and hands it resultClose. false is returned at once, before the user
        // responds.
        if(pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_hyouziritu==0){
            JAlertDialog2.showHaiDismiss(pappPointa,"確認","座標が展開されていません。座標未割当での図形描画は座標設定が必要です。",new Dismiss2() {
                @Override
                public void DissmasFunction(Bundle retunJDataHolder, boolean reynboolean) {
                    Brb3InitZahyoPointmake brbz = (Brb3InitZahyoPointmake) pappPointa.m_axBroad3Change.PushView(Brb3InitZahyoPointmake.class.getName(),true);
                    brbz.m_CallBackOfZahyoKettei =resultClose;
                }
            });
            return false;
        }
        return true;
    }
    /**
     * コンパスのオペレーションを開始する
     */
    public int CommandProces_CompassStartOperation() {
        // Returns the operation gate's result unchanged.
        int r=pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(
                pappPointa, dcOpeCodeOneTec.OPECODE.H3COMPASSSTART);
        return r;
    }

    public View GetSnapSwitch() {
        return findViewById(R.id.apex_napshot_new);
    }

    /**
     * Changes only the button and its label. Unlike a tap, it does not save "頂点Snap" to the
     * config.
     */
    public void setSnapSwitchOnOff(boolean isOn) {
        View snapBtn = findViewById(R.id.apex_napshot_new);
        TextView tvState = (TextView) findViewById(R.id.tvState);
        snapBtn.setActivated(isOn);
        tvState.setText(isOn ? "ON" : "OFF");
    }

    public boolean GetApexSnap() {
        // Reads the button's activated state, which matches the saved config only after taps.
        return findViewById(R.id.apex_napshot_new).isActivated();
    }

    /**
     * 点データのメニューウインドウ（現在は通知のみ）
     * @return 常にnull
     */
    public ViewGroup MakeTanten_MenuWnd() {
        // Shows a toast and returns null, so callers must not use the result as a view.
        Toast.makeText(pappPointa, "アイコン削除に伴い一時的に使用負荷に。", Toast.LENGTH_SHORT).show();
        return null;
    }


    /**
     * シート・ビューの完全削除
     */
    @Override
    public void OnClose() {

        // メモリーの開放

        if(m_Aruq2DContenaView!=null &&m_Aruq2DContenaView.m2DView!=null){
            // Each screen buffer is cleared only when present. The vector cache log is saved after
            // the buffers.
            if(m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorHEX!=null){
                m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorHEX.clear();
            }
            if(m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX!=null){
                m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.clearRasBuff_ApplyClose();
            }
            if(m_Aruq2DContenaView.m2DView.m_ScreenBufferRasMapEX!=null){
                m_Aruq2DContenaView.m2DView.m_ScreenBufferRasMapEX.clearRasBuff_ApplyClose();
            }
        }
        m_Aruq2DContenaView.m2DView.m_VectorDrawingCasheSystem.SaveLog();
    }



    //下部ナビシートを作成する
    public void mockBottomNVSheet() {
        m_bottomNaviFloating.setMaxHeightUse(false);

        AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting llWi=new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
        llWi.m_classname= Br3BottomNaviArea.class.getName();
        llWi.m_bottom=true;
        llWi.m_right=false;
        llWi.m_margin=new LayoutMargin(0, 0, 0, 0, pappPointa);
        llWi.m_shiftRight=false;
        llWi.m_moveAreaId="";
        llWi.m_caption="bottomNavi";
        llWi.m_setOyaViewKEY="";
        llWi.m_closeOnOutsideTouch=false;
        llWi.m_viewType=AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
        AxChangeBroadBaseFloating.SetFloatingConfig fig=new AxChangeBroadBaseFloating.SetFloatingConfig(llWi);
        // PushFloating builds the bottom navi from the class name. The cast needs that class to
        // match.
        m_Br3BottomNaviArea = (Br3BottomNaviArea)m_bottomNaviFloating.PushFloating(fig);

        m_bottomNaviFloating.setMaxHeightUse(true);
        m_Br3BottomNaviArea.setBottomNV2danView(false);
    }

    //undo アイコンの表示切替
    public void showUndoIconSet(boolean show) {

        // INVISIBLE keeps the undo icon's space in the layout, so the neighbouring icons do not
        // shift.
        LinearLayout llundo = m_Br3BottomNaviArea.findViewById(R.id.br2_maincad_undo_icon_mock);
        if(show==true) {
            llundo.setVisibility(View.VISIBLE);
        } else {
            llundo.setVisibility(View.INVISIBLE);
        }
    }

    //終了ボタンと確定ボタンの表示切替
    public void showKakuteiOrSyuryouButtonSet(int mode) {

        // 0 hides both buttons, 1 shows both, 2 shows only the free button and 3 only the end
        // button. Any other value leaves both as they are.
        Button btv= m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend);
        Button btvFree=m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree);

        if(mode==0){
            //両方非表示
            btvFree.setVisibility(View.INVISIBLE);
            btv.setVisibility(View.INVISIBLE);

        }else if(mode==1){
            //両方表示
           btvFree.setVisibility(View.VISIBLE);
            btv.setVisibility(View.VISIBLE);

        }else if(mode==2){
            btvFree.setVisibility(View.VISIBLE);
            btv.setVisibility(View.INVISIBLE);

        }else if(mode==3){
            btvFree.setVisibility(View.INVISIBLE);
            btv.setVisibility(View.VISIBLE);
        }
    }



    /**
     * ビューを展開するメソッド
     * @param view 展開するビュー
     * @param targetHeight 展開後の高さ
     * @param duration アニメーション時間（ミリ秒）
     */
    public void expandView(View view, int targetHeight, int duration) {
        // ビューを表示状態に設定
        view.setVisibility(View.VISIBLE);

        // アニメーションで高さを変更

        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        // Height rises from 0 to targetHeight pixels. For example, 300 over 200 ms grows the view
        // frame by frame to 300. The view must already have LayoutParams, and it ends at that
        // fixed height.
        animator.setDuration(duration);
        animator.addUpdateListener(anim -> {
            int newHeight = (int) anim.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = newHeight;
            view.setLayoutParams(params);
        });
        animator.start();
    }


    /**
     * タイトルの表示
     * @param aruqacttyp TITLE_BAR_MODE_NORMAL(0) - 通常モード TITLE_BAR_MODE_ACTION(1) - アクションモード
     */
    public void setTitleMock(boolean sakidefvisible, String new_title, boolean isInfoValueMock, List<Br3popup_opeTitleBar.TitleValueItem> titlevalues, int aruqacttyp) {
        // Every shorter overload ends here with info mode 0, no action text and no listener. The
        // boolean form maps true to 1 and false to 0.
        setTitleMock(sakidefvisible , new_title, isInfoValueMock, titlevalues, aruqacttyp, 0, null, null);
    }

    public void setTitleMock(boolean sakidefvisible, String new_title, boolean isInfoValueMock, List<Br3popup_opeTitleBar.TitleValueItem> titlevalues, boolean isaction){
        setTitleMock(sakidefvisible , new_title, isInfoValueMock, titlevalues, isaction?1:0);
    }

    public void setTitleMock(boolean sakidefvisible, String new_title, boolean isInfoValueMock, List<Br3popup_opeTitleBar.TitleValueItem> titlevalues){
        setTitleMock(sakidefvisible , new_title, isInfoValueMock, titlevalues, 0);
    }

    public void setTitleMock(boolean sakidefvisible, String new_title){
        setTitleMock(sakidefvisible , new_title, false, null, 0);
    }

    /**
     * タイトルバーの表示制御
     * @param sakidefvisible タイトルの表示/非表示
     * @param new_title タイトル文字列
     * @param isInfoValueMock インフォエリアの表示/非表示
     * @param titlevalues インフォ項目のリスト
     * @param aruqacttyp TITLE_BAR_MODE_NORMAL(0) or TITLE_BAR_MODE_ACTION(1)
     * @param title_info_mode タイトル表示領域モード
     * @param actionBtnText 丸ボタンに表示する文字列
     * @param actionBtnListener 丸ボタンのクリックリスナー
     */
    public void setTitleMock(boolean sakidefvisible, String new_title, boolean isInfoValueMock, List<Br3popup_opeTitleBar.TitleValueItem> titlevalues, int aruqacttyp, int title_info_mode, String actionBtnText, View.OnClickListener actionBtnListener){

        try {
            //インフォ領域のモード切替
            setTitleInfoArea(title_info_mode);
            View lineTitleNormal=findViewById(R.id.line_title_bar);
            View lineTitleAction=findViewById(R.id.line_title_bar_action);

            TextView txTitle=((TextView)findViewById(R.id.text_line_mode));
            TextView txTitleAction=((TextView)findViewById(R.id.text_line_mode_action));
            AppCompatButton btActionBtn=(AppCompatButton)findViewById(R.id.btn_title_mode_action);

            // Hidden titles also disable the action button and drop its listener. Normal mode does
            // the same, so only action mode leaves a live round button.
            if(sakidefvisible==true) {
                if(aruqacttyp == TITLE_BAR_MODE_ACTION) {
                    lineTitleNormal.setVisibility(View.GONE);
                    lineTitleAction.setVisibility(View.VISIBLE);
                    txTitleAction.setText(new_title);
                    btActionBtn.setText(actionBtnText);
                    btActionBtn.setOnClickListener(actionBtnListener);
                    btActionBtn.setEnabled(true);
                    btActionBtn.setClickable(true);
                } else {
                    lineTitleAction.setVisibility(View.GONE);
                    lineTitleNormal.setVisibility(View.VISIBLE);
                    txTitle.setText(new_title);
                    btActionBtn.setOnClickListener(null);
                    btActionBtn.setEnabled(false);
                    btActionBtn.setClickable(false);
                }
            } else {
                lineTitleNormal.setVisibility(View.GONE);
                lineTitleAction.setVisibility(View.GONE);
                btActionBtn.setOnClickListener(null);
                btActionBtn.setEnabled(false);
                btActionBtn.setClickable(false);
            }

            View content_area=m_opeTitleView.findViewById(R.id.titlebar_content_area);

            if(isInfoValueMock==true){
                content_area.setVisibility(View.VISIBLE);
            }else{
                content_area.setVisibility(View.GONE);
            }
            // When the info area is hidden, the rows keep their old texts because the loop below
            // is skipped.
            if(isInfoValueMock==false){
                return;
            }
            // At most five rows. For example, seven items fill rows 0 to 4 and the rest are
            // ignored, while two items fill rows 0 and 1 and hide rows 2 to 4. A null list hides
            // all five.
            int start=Math.min((titlevalues!=null)?titlevalues.size():0, 5);
            //値設定
            for(int ii=0;ii<5;ii++){
                TextView tvTitle   = (TextView)m_opeTitleView.findViewById(Br3popup_opeTitleBar.OPE_TITLE_TITLE_IDS[ii]);
                TextView tvValue   = (TextView)m_opeTitleView.findViewById(Br3popup_opeTitleBar.OPE_TITLE_VALUE_IDS[ii]);
                TextView tvValueC = (TextView)m_opeTitleView.findViewById(Br3popup_opeTitleBar.OPE_TITLE_COLON_IDS[ii]);

                if(ii<start){
                    Br3popup_opeTitleBar.TitleValueItem item=titlevalues.get(ii);
                    tvTitle.setText(item.m_title);
                    String nv=item.m_value;
                    tvValue.setText(nv);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvValueC.setVisibility(View.VISIBLE);
                    tvValue.setVisibility(View.VISIBLE);

                    // セパレータ設定（タイトルと値の間）
                    if(item.m_isSeparator){
                        // 独自セパレータ（指定されたテキストを使用）
                        String separatorText = item.m_separatorText;
                        // A separator row with null or empty text falls back to ":".
                        if(separatorText==null || separatorText.length()==0){
                            separatorText=":";
                        }
                        tvValueC.setText(separatorText);

                    }else{
                        tvValueC.setText(":");
                    }

                    // A push area gets a ripple background, elevation and padding in dp. A tap
                    // forwards the row index and item to the title bar's push listener when one is
                    // set. finalii is the effectively final copy the lambda needs.
                    if(item.m_isPushArea) {
                        //押下可能な見た目にする
                        tvTitle.setBackgroundResource(R.drawable.bg_title_push_ripple);
                        ViewCompat.setElevation(tvTitle, JTerminalEnviron.DpToPixcel(6));
                        tvTitle.setTranslationZ(JTerminalEnviron.DpToPixcel(2));
                        // This local int R shadows the resource class R for the rest of the block,
                        // so R.id or R.drawable lookups cannot follow it here.
                        int R = JTerminalEnviron.DpToPixcel(8);
                        int D = JTerminalEnviron.DpToPixcel(2);
                        tvTitle.setPadding(R, D, R, D);

                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tvValueC.getLayoutParams();
                        lp.leftMargin = JTerminalEnviron.DpToPixcel(-3);
                        tvValueC.setLayoutParams(lp);

                        lp = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
                        lp.rightMargin = (int) JTerminalEnviron.GetResolutionRatioKantan(4);
                        tvTitle.setLayoutParams(lp);
                        tvTitle.setClickable(true);
                        tvTitle.setFocusable(true);        // フォーカス可能にする
                        tvTitle.setEnabled(true);          // 有効化
                        int finalii = ii;
                        tvTitle.setOnClickListener(v->{
                            // Br3popup_opeTitleBar内のリスナーを呼び出す
                            Br3popup_opeTitleBar me = (Br3popup_opeTitleBar) this.m_opeTitleView;
                            if (me.m_onPushAreaClickListener != null) {
                                me.m_onPushAreaClickListener.onPushAreaClick(finalii, item);
                            }
                        });

                    }else{
                        // A plain row drops the push styling and click handling. This matters
                        // because the same row views are reused across calls.
                        tvTitle.setBackground(null);
                        ViewCompat.setElevation(tvTitle, 0f);
                        tvTitle.setTranslationZ(0f);
                        tvTitle.setPadding(0,0,0,0);

                        ViewGroup.MarginLayoutParams lp;
                        lp=(ViewGroup.MarginLayoutParams)tvTitle.getLayoutParams();
                        lp.rightMargin=0;
                        tvTitle.setLayoutParams(lp);

                        lp=(ViewGroup.MarginLayoutParams)tvValueC.getLayoutParams();
                        tvValueC.setLayoutParams(lp);

                        tvTitle.setClickable(false);
                        tvTitle.setFocusable(false);
                        tvTitle.setOnClickListener(null);
                    }
                }else{
                    tvTitle.setText("");
                    tvValue.setText("");
                    tvValueC.setText("");
                    tvTitle.setVisibility(View.GONE);
                    tvValueC.setVisibility(View.GONE);
                    tvValue.setVisibility(View.GONE);
                }
            }

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    /**
     * タイトルのインフォ領域を切り替える
     * @param ii タイトル表示領域モード
     */
    private void setTitleInfoArea(int ii){
        // NORMAL shows only the normal area, MEASURE the measure area and recalc button,
        // NAVI_DISTANCE and POLYGON_AREA their own areas, and COMPASS both the normal and measure
        // areas. Views missing from the title bar are skipped.
        try {
            View line_title_normal=m_opeTitleView.findViewById(R.id.layout_title_info_normal);
            View line_title_measure=m_opeTitleView.findViewById(R.id.layout_measure_sub_area);
            View compass_menseki=m_opeTitleView.findViewById(R.id.btn_measure_recalc_area);
            View line_title_navi_distance=m_opeTitleView.findViewById(R.id.layout_title_info_navi_distance);
            View line_title_poly_area=m_opeTitleView.findViewById(R.id.layout_poly_select_menseki);

            boolean iscompass=(ii==Brb3MainCadScreen.TITLE_INFO_MODE_COMPASS);
            {//normal
                if (line_title_normal != null) {
                    if (ii == Brb3MainCadScreen.TITLE_INFO_MODE_NORMAL || iscompass==true) {
                        line_title_normal.setVisibility(View.VISIBLE);
                    } else {
                        line_title_normal.setVisibility(View.GONE);
                    }
                }
            }
            {//measure
                if(line_title_measure!=null) {
                    if (ii == Brb3MainCadScreen.TITLE_INFO_MODE_MEASURE || iscompass==true) {
                        line_title_measure.setVisibility(View.VISIBLE);
                    } else {
                        line_title_measure.setVisibility(View.GONE);
                    }
                }
            }
            {//再計算ボタン
                if(compass_menseki!=null) {
                    if (ii == TITLE_INFO_MODE_MEASURE) {
                        compass_menseki.setVisibility(View.VISIBLE);
                    } else if(iscompass==true) {//コンパス接続中のみ表示
                        boolean connecting=false;
                        if(pappPointa.GetASignalControlBtCompass()!=null){
                            connecting=pappPointa.GetASignalControlBtCompass().GetConnection();
                        }
                        compass_menseki.setVisibility(connecting?View.VISIBLE:View.GONE);
                    }else {
                        compass_menseki.setVisibility(View.GONE);
                    }
                }
            }
            {//line_title_navi_distance
                if (line_title_navi_distance != null) {
                    if (ii == Brb3MainCadScreen.TITLE_INFO_MODE_NAVI_DISTANCE) {
                        line_title_navi_distance.setVisibility(View.VISIBLE);
                    } else {
                        line_title_navi_distance.setVisibility(View.GONE);
                    }
                }
            }
            {//line_title_poly_area
                if (line_title_poly_area != null) {
                    if (ii == Brb3MainCadScreen.TITLE_INFO_MODE_POLYGON_AREA) {
                        line_title_poly_area.setVisibility(View.VISIBLE);
                    }else {
                        line_title_poly_area.setVisibility(View.GONE);
                    }
                }
            }
        }catch(Throwable ee){AppData.SCH2(ee.toString());}
    }

    //特殊メニュー
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {

            // The full-view menu item redraws the whole drawing and reports the event as handled.
            // Other items return false.
            if(item.getItemId()==R.id.action_zentaizu_look)
            {//全体図を表示する

                m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
                m_Debug++;
                return true;
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return false;

    }

    /**
     * スケールバーの高さを変更する
     * @param dp_y dp単位の高さ
     */
    public void setScaleBarY(int dp_y) {
        // The field stores the dp value despite its name. It is converted to pixels, the scale
        // display is recalculated, and the map is redrawn.
        m_scaleBarPx = dp_y;
        int px = (int)JTerminalEnviron.GetResolutionRatioKantan(dp_y);
        m_Aruq2DContenaView.m2DView.mp_mapDisp.SetInitialScaleDispYoffset(px);
        pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.ScaleKeisanEX();
        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
    }
}
