/*
 * Builds a bottom-sheet tool menu: six bottom tabs, each switching to one of six top panels that
 * are inflated once into topToolContainer and then shown or hidden. The chosen tab is written to
 * the activity's m_bottomToolMenuInitData, so the next menu built this way reopens on the same
 * panel, first in the constructor (icons only) and then in OnLayoutInitialAfter (panel, title and
 * selection). Panel buttons start CAD operations through the 2D view's operation system, open
 * dialogs, or push other views onto m_axBroad3Change, and then usually close this menu. OnOK,
 * OnCancel and OnCancelNoNeutral detach the menu from the bottom navi area and pop it from its
 * parent manager. A touch-down outside mock_tool_root also closes the menu.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be2.camera2020.cameraprimitve.JLatLonBunkaiCamera;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.CameraAccess;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.JProgressDialog3;
import zallavan.aruq2017.base3.jbase3;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.base3.smallpac.jbaseLatLonChange;
import zallavan.aruq2017.broadsupport2.Brb3ExportOfCheckView;
import zallavan.aruq2017.broadsupport2.Brb3FileImportVectorListView2;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.broadsupport2.Brb3NavisousaView;
import zallavan.aruq2017.broadsupport2.Brb3TenmeiKensaku;
import zallavan.aruq2017.broadsupport2.Brb3VersionView;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2017.otherlibrary.JavaMemoryTest;
import zallavan.aruq2026.SelfHandMessage.JavaHGetMessage;
import zallavan.aruq2026.util.NaviPointArrayUtil;
import zallavan.broadsupport3.floatingTest.Br3popup_opeTitleBar;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Bottom tool menu view that also handles clicks for its own tabs and close button. It expects its
 * Context to be an Activity, and most handlers cast that Activity further to ActAndAruqActivity.
 */
public class  Br3MockToolMenu extends AxViewBase3 implements View.OnClickListener {
    /**
     * Tab roots and close button found in init; each is null-checked before a listener is
     * attached, so a layout without one of these ids does not throw there.
     */
    private ImageButton mBtnClose;
    private View mMenuFile;
    private View mtool_menu_data;
    private View mtool_menu_navi;
    private View mtool_menu_camera;
    private View mtool_menu_other;
    private View mtool_menu_info;

    /**
     * Parent of all six top panels; after showTop at most one child is VISIBLE and the rest are
     * GONE.
     */
    private FrameLayout topToolContainer;

    /**
     * Set to true only when OnLayoutInitialAfter reaches the end of its try block without
     * throwing.
     */
    boolean m_isAfterOk = false;

    /**
     * One inflated panel per tab type, filled by addTopLayout; an EnumMap iterates its keys in the
     * enum's declaration order (FILE through OTHER).
     */
    private EnumMap<ToolMenuVisibleType, View> topViewMap =
            new EnumMap<>(ToolMenuVisibleType.class);

    /**
     * Groups one bottom tab's root view, its icon view and the two drawable ids to swap between,
     * so all tabs can be updated in one loop.
     */
    private static final class BottomMenuUi {
        final View root;
        final ImageView icon;
        final int iconOn;   // src/on  => アイコン表示
        final int iconOff;  // src/off => アイコン非表示

        BottomMenuUi(View root, ImageView icon, int iconOn, int iconOff) {
            this.root = root;
            this.icon = icon;
            this.iconOn = iconOn;
            this.iconOff = iconOff;
        }

        /**
         * Null-tolerant: the root's selected flag is set when the root exists, and the icon swaps
         * only when the icon view exists. Passing true shows iconOff and passing false shows
         * iconOn, so a selected tab shows its off drawable.
         */
        void setSelectedState(boolean selected) {
            if (root != null) {
                root.setSelected(selected);
            }
            if (icon != null) {
                if (selected) {
                    icon.setImageResource(iconOff);     // 選択中＝非表示
                } else {
                    icon.setImageResource(iconOn);      // 非選択＝表示
                }
            }
        }
    }

    /**
     * Built in init in the order file, data, info, navi, camera, other;
     * updateBottomMenuIconsBySelected matches a tab by identity against these roots.
     */
    private BottomMenuUi[] mBottomItems;



    /**
     * The context is cast to Activity before init because init inflates through pappPointa's
     * LayoutInflater; a non-Activity context throws ClassCastException here.
     */
    public Br3MockToolMenu(final Context context) {
        super(context);
        // Field initializers, including pappPointa = null, run right after super(context) and
        // before this line, so this assignment is not overwritten later.
        this.pappPointa = (Activity)context;
        this.init(context);
    }

    /**
     * Order matters here: the main layout must be inflated first so findViewById can find
     * topToolContainer, and the panels must be added before the activity's saved tab type is
     * applied to the icons.
     */
    private void init(final Context context) {

        LayoutInflater inflater = pappPointa.getLayoutInflater();
        // Inflating with this as the root attaches the layout's views as children of this view, so
        // every findViewById below searches them.
        inflater.inflate(R.layout.br3_bottom_tool_menu_main, this);

        findViewById(R.id.btn_close).setOnClickListener(this);

        topToolContainer = findViewById(R.id.topToolContainer);
        // Must run after topToolContainer is assigned, because addTopLayout inflates each panel
        // into that container and adds it there.
        initTopLayouts();

        mMenuFile = findViewById(R.id.tool_menu_file);
        mtool_menu_data = findViewById(R.id.tool_menu_data);
        mtool_menu_info = findViewById(R.id.tool_menu_info);
        mtool_menu_navi = findViewById(R.id.tool_menu_navi);
        mtool_menu_camera = findViewById(R.id.tool_menu_camera);
        mtool_menu_other = findViewById(R.id.tool_menu_other);
        mBtnClose = findViewById(R.id.btn_close);



        if (mMenuFile != null) mMenuFile.setOnClickListener(this);
        if (mtool_menu_data != null) mtool_menu_data.setOnClickListener(this);
        if (mtool_menu_info != null) mtool_menu_info.setOnClickListener(this);
        if (mtool_menu_navi != null) mtool_menu_navi.setOnClickListener(this);
        if (mtool_menu_camera != null) mtool_menu_camera.setOnClickListener(this);
        if (mtool_menu_other != null) mtool_menu_other.setOnClickListener(this);
        if (mBtnClose != null) mBtnClose.setOnClickListener(this);

        // ボトムメニュー各項目（Button/ImageView/アイコンID）を束ねて保持
        mBottomItems = new BottomMenuUi[]{
                new BottomMenuUi(
                        findViewById(R.id.tool_menu_file),
                        (ImageView) findViewById(R.id.icon_file),
                        R.drawable.tool_bottom_icon_data_on,
                        R.drawable.tool_bottom_icon_data_off
                ),
                new BottomMenuUi(
                        findViewById(R.id.tool_menu_data),
                        (ImageView) findViewById(R.id.icon_data),
                        R.drawable.tool_bottom_icon_hensyuu_on,
                        R.drawable.tool_bottom_icon_hensyuu_off
                ),
                new BottomMenuUi(
                        findViewById(R.id.tool_menu_info),
                        (ImageView) findViewById(R.id.icon_info),
                        R.drawable.tool_bottom_icon_info_on,
                        R.drawable.tool_bottom_icon_info_off
                ),
                new BottomMenuUi(
                        findViewById(R.id.tool_menu_navi),
                        (ImageView) findViewById(R.id.icon_navi),
                        R.drawable.tool_bottom_icon_navi_on,
                        R.drawable.tool_bottom_icon_navi_off
                ),
                new BottomMenuUi(
                        findViewById(R.id.tool_menu_camera),
                        (ImageView) findViewById(R.id.icon_camera),
                        R.drawable.tool_bottom_icon_camera_on,
                        R.drawable.tool_bottom_icon_camera_off
                ),
                new BottomMenuUi(
                        findViewById(R.id.tool_menu_other),
                        (ImageView) findViewById(R.id.icon_other),
                        R.drawable.tool_bottom_icon_other_on,
                        R.drawable.tool_bottom_icon_other_off
                ),
        };

        // Restores only the tab icons from the type saved on the activity. A null saved type gives
        // a null target, so nothing changes. Any Throwable, such as a failed cast of the activity,
        // is ignored so that construction still completes.
        try {

            ActAndAruqActivity us = (ActAndAruqActivity)pappPointa;
            View InitialTarget = getBottomRootByType(us.m_bottomToolMenuInitData);
            if (InitialTarget != null) {
                updateBottomMenuIconsBySelected(InitialTarget);
            }
        }
        catch(Throwable po){

        }
    }


    /**
     * Maps a tab type to its bottom tab root by looking the view up again; a null type returns
     * null, which callers treat as "no tab to select".
     */
    private View getBottomRootByType(final ToolMenuVisibleType type) {
        if (type == null) return null;
        switch (type) {
            case FILE:  return findViewById(R.id.tool_menu_file);
            case DATA:  return findViewById(R.id.tool_menu_data);
            case INFO:  return findViewById(R.id.tool_menu_info);
            case NAVI:  return findViewById(R.id.tool_menu_navi);
            case CAMERA:return findViewById(R.id.tool_menu_camera);
            case OTHER: return findViewById(R.id.tool_menu_other);
            default:    return null;
        }
    }

    /**
     * ボトムツールメニュー選択時のボタン制御
     * @param root 選択されたボトムツールメニュー項目
     */
    private void setBottomToolMenuButtonControl(View root) {

        // An already selected tab returns at once, so clicking the current tab does not clear the
        // other tabs or refresh the icons.
        if (root.isSelected()) {
            return;
        }
        // The casts require every tab root in the layout to be a LinearLayout; any other view type
        // throws ClassCastException here.
        LinearLayout toolMenuFile = (LinearLayout) findViewById(R.id.tool_menu_file);
        LinearLayout toolMenuData = (LinearLayout) findViewById(R.id.tool_menu_data);
        LinearLayout toolMenuInfo = (LinearLayout) findViewById(R.id.tool_menu_info);
        LinearLayout toolMenuNavi = (LinearLayout) findViewById(R.id.tool_menu_navi);
        LinearLayout toolMenuCamera = (LinearLayout) findViewById(R.id.tool_menu_camera);
        LinearLayout toolMenuOther = (LinearLayout) findViewById(R.id.tool_menu_other);
        // NULLチェックして選択状態を更新（View.setSelected(boolean)）
        if (toolMenuFile != null) {
            toolMenuFile.setSelected(false);
        }
        if (toolMenuData != null) {
            toolMenuData.setSelected(false);
        }
        if (toolMenuInfo != null) {
            toolMenuInfo.setSelected(false);
        }
        if (toolMenuNavi != null) {
            toolMenuNavi.setSelected(false);
        }
        if (toolMenuCamera != null) {
            toolMenuCamera.setSelected(false);
        }
        if (toolMenuOther != null) {
            toolMenuOther.setSelected(false);
        }

        // Set only after all six tabs have been cleared, so exactly this tab is left selected; the
        // icons then follow the same root.
        root.setSelected(true);
        updateBottomMenuIconsBySelected(root);
    }




    // rootビュー自身のみを対象にアイコン状態を更新
    private void updateBottomMenuIconsBySelected(final View selectedRoot) {
        // The array is null until init has built it, so an early call does nothing.
        if (mBottomItems == null) return;

        for (final BottomMenuUi item : mBottomItems) {
            if (item == null || item.root == null) continue;
            // Views come back as the same instances from findViewById, so reference equality is
            // enough; for example, clicking the navi tab gives true only for the fourth item.
            final boolean selected = (item.root == selectedRoot);
            item.setSelectedState(selected);
        }
    }

    /**
     * Every tab click first stores its type on the activity, so the next menu reopens on it. It
     * then switches the top panel, which does nothing if that panel is already shown, and finally
     * updates the tab selection and icons. The close button cancels without touching the stored
     * type.
     */
    @Override
    public void onClick(View target) {
        int id = target.getId();

        ActAndAruqActivity us = (ActAndAruqActivity)pappPointa;

        if (id == R.id.tool_menu_file) {
            us.m_bottomToolMenuInitData = ToolMenuVisibleType.FILE;
            showTop(ToolMenuVisibleType.FILE);
            setBottomToolMenuButtonControl(target);
        }
        else if (id == R.id.tool_menu_data) {
            us.m_bottomToolMenuInitData = ToolMenuVisibleType.DATA;
            showTop(ToolMenuVisibleType.DATA);
            setBottomToolMenuButtonControl(target);
        }
        else if (id == R.id.tool_menu_info) {
            us.m_bottomToolMenuInitData = ToolMenuVisibleType.INFO;
            showTop(ToolMenuVisibleType.INFO);
            setBottomToolMenuButtonControl(target);
        }
        else if (id == R.id.tool_menu_navi) {
            us.m_bottomToolMenuInitData = ToolMenuVisibleType.NAVI;
            showTop(ToolMenuVisibleType.NAVI);
            setBottomToolMenuButtonControl(target);
        }
        else if (id == R.id.tool_menu_camera) {
            us.m_bottomToolMenuInitData = ToolMenuVisibleType.CAMERA;
            showTop(ToolMenuVisibleType.CAMERA);
            setBottomToolMenuButtonControl(target);
        }
        else if (id == R.id.tool_menu_other) {
            us.m_bottomToolMenuInitData = ToolMenuVisibleType.OTHER;
            showTop(ToolMenuVisibleType.OTHER);
            setBottomToolMenuButtonControl(target);
        }
        else if (id == R.id.btn_close) {
            OnCancel();
        }



    }





    /**
     * Converts dp to pixels with round-half-up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
     * which truncates to 28.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }




    /**
     * The base class's LayoutAutoResizeing runs after every layout pass, not only the first one.
     */
    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
    }

    /**
     * Applies the saved tab type once layout exists. A null saved type leaves the panels hidden,
     * because showTop sees null equal to its initial current type and returns, and
     * getBottomRootByType(null) gives no target. Any exception is logged through SCH2 and skips
     * the remaining steps of this block.
     */
    @Override
    protected void OnLayoutInitialAfter(){

        try {
            ActAndAruqActivity us = (ActAndAruqActivity)pappPointa;

            ToolMenuVisibleType d = us.m_bottomToolMenuInitData;
            showTop(d);

            if (true) {
                // This title view lives inside the OTHER panel; it is reachable from this because
                // the panels are descendants of topToolContainer.
                TextView mMainBtmTitle = (TextView) findViewById(R.id.btn_tool_other_version_info_title);
                mMainBtmTitle.setText("バージョン情報（ver.2026/11/18）");
            }

            {
                // Copies the stored m_prop_mokuhyou_select_kirikae flag into the field and shows
                // its ON or OFF label; nothing is written back.
                if(AppData.m_Configsys.GetPropBoolean("m_prop_mokuhyou_select_kirikae")){

                    m_mokuhyou_select_kirikae = true;
                }
                else{

                    m_mokuhyou_select_kirikae = false;
                }

                setMokuhyouSelectText(m_mokuhyou_select_kirikae);
            }

            m_isAfterOk = true;

            // Tab selection and icons are applied 30 ms later on the activity's main handler,
            // using the type d captured now rather than the one current at that moment; if that
            // tab is already selected, setBottomToolMenuButtonControl returns without changes.
            ActAndAruqActivity.m_handler.postDelayed(() ->{

                View target = getBottomRootByType(d);
                if (target != null) {
                    setBottomToolMenuButtonControl(target);
                }
            }, 30);

            // In non-navi mode the navi tab is disabled, so it no longer receives clicks, and it
            // gets the non-operable background; the navi panel's handlers also check this mode
            // again themselves.
            if(AppData2.GetNonNaviModeOption()){

                mtool_menu_navi.setEnabled(false);
                mtool_menu_navi.setBackgroundResource(R.drawable.bg_bottom_menu_item_nonope);
            }
        }
        catch(Throwable po){
            AppData.SCH2(po.toString());
        }
    }


    /**
     * The host Activity, assigned in the constructor and captured by every panel handler when
     * setup runs.
     */
    Activity pappPointa = null;
    /**
     * Mirrors the stored selection-frame flag read in OnLayoutInitialAfter; it only drives the
     * label text.
     */
    boolean m_mokuhyou_select_kirikae = false;

    /**
     * Only the navi panel's label changes; the stored property is not changed by this method.
     */
    public void setMokuhyouSelectText(final boolean value){ // 選択枠表示ON/OFF 関数切り替え(保存はしない＝戻すだけ)

        if(value){ ((TextView)findViewById(R.id.btn_tool_navi_mokuhyou_select_view_change)).setText("選択枠表示(ON)"); }
        else{      ((TextView)findViewById(R.id.btn_tool_navi_mokuhyou_select_view_change)).setText("選択枠表示(OFF)"); }
    }



    // トップレイアウト管理用
    private void initTopLayouts() {
        // Panels are inflated and their handlers wired once, during construction, in enum order.
        // Handlers therefore capture the activity (and, for DATA, the CAD screen) as they are at
        // that time.
        addTopLayout(ToolMenuVisibleType.FILE, R.layout.tool_menu_file_top_view, this::setupEventsFile);

        addTopLayout(ToolMenuVisibleType.DATA, R.layout.tool_menu_data_top_view, this::setupEventsDataSakuseiDelete);

        addTopLayout(ToolMenuVisibleType.INFO, R.layout.tool_menu_info_top_view, this::setupEventsInfo);

        addTopLayout(ToolMenuVisibleType.NAVI, R.layout.tool_menu_navi_top_view, this::setupEventsNavi);

        addTopLayout(ToolMenuVisibleType.CAMERA, R.layout.tool_menu_camera_top_view, this::setupEventsCamera);

        addTopLayout(ToolMenuVisibleType.OTHER, R.layout.tool_menu_other_top_view, this::setupEventsOther);
    }

    // トップレイアウト追加用の汎用インターフェース
    private void addTopLayout(ToolMenuVisibleType type, int layoutId, Consumer<View> eventSetup) {
        // attachToRoot is false so the panel gets layout params generated from the container; it
        // is then added explicitly on the next lines.
        View v = pappPointa.getLayoutInflater().inflate(layoutId, topToolContainer, false);
        // Starts hidden so that nothing shows until showTop chooses a panel.
        v.setVisibility(View.GONE);
        topToolContainer.addView(v);
        // A second call with the same type would replace the map entry, while the earlier view
        // stays in the container.
        topViewMap.put(type, v);
        // A null setup callback just adds the panel without any listeners.
        if (eventSetup != null) {
            eventSetup.accept(v);
        }
    }



    // トップレイアウトの切り替え
    private ToolMenuVisibleType currentToolMenuVisibleType = null;
    /**
     * Returns at once when the requested type is already shown, so re-clicking a tab does not
     * replay the fade. Because the current type starts as null, passing null on the first call
     * also returns without any change.
     */
    private void showTop(ToolMenuVisibleType d) {

        if(d == currentToolMenuVisibleType){
            return;
        }

        // Recorded before the UI work, so a repeat request for the same type is ignored even while
        // the fade-in is still running.
        currentToolMenuVisibleType = d;

        TextView mMainBtmTitle = (TextView)this.findViewById(R.id.bottom_tool_title_text);   // 選択するとタイトル表示が変わるテキスト部分
        // Switching on a null enum would throw NullPointerException, but the equality check above
        // already returns for null while the current type is null.
        switch(d){
            case DATA:   mMainBtmTitle.setText("ツール(作成/編集)"); break;
            case INFO:   mMainBtmTitle.setText("ツール(情報)"); break;
            case NAVI:   mMainBtmTitle.setText("ツール(ナビ)"); break;
            case CAMERA: mMainBtmTitle.setText("ツール(カメラ)"); break;
            case OTHER:  mMainBtmTitle.setText("ツール(その他)"); break;
            case FILE:   mMainBtmTitle.setText("ツール(データ入出力)"); break;
            default:
                mMainBtmTitle.setText("ツール");
                break;
        }

        // Any running fade is cancelled first, so fast tab switching cannot leave a half-faded
        // panel. The chosen panel restarts from alpha 0 and fades to 1 over 200 ms, while the
        // others are hidden at once.
        for (ToolMenuVisibleType type : topViewMap.keySet()) {

            View v = topViewMap.get(type);

            if (v == null) continue;

            // 既存アニメーションが動いてたらキャンセル
            v.animate().cancel();

            if (type == d) {
                v.setVisibility(View.VISIBLE);
                v.setAlpha(0f);
                v.animate()
                        .alpha(1f)
                        .setDuration(200L)
                        .setListener(null)
                        .start();
            }
            else {
                v.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Wires the data import/export panel. Each active button pushes an import or export view and
     * makes that view's OK callback call OnCancel, so finishing the view also closes this menu.
     */
    private void setupEventsFile(View root) {

        ActAndAruqActivity us = (ActAndAruqActivity)pappPointa;

        root.findViewById(R.id.btn_tool_import_hensyu_vector)
                .setOnClickListener(v -> {

                    // Before the import list opens, the info sheet is closed and the min/max cache
                    // of shape data 0 is cleared.
                    us.infoShapeSheetClose();

                    AppData2.GetZukeidata(0).VecMinMaxCacheClear();

                    Brb3FileImportVectorListView2 vecIO = (Brb3FileImportVectorListView2)us.m_axBroad3Change.PushView(Brb3FileImportVectorListView2.class.getName());
                    // Limits the file list to these extensions.
                    vecIO.AddingExts(new String[]{"shp", "sim", "csv", "kml", "json", "pdf"});
                    vecIO.m_OnOK_CallbackCC = (returnObject) -> {
                        OnCancel();
                    };

                });

        root.findViewById(R.id.btn_tool_import_haikei_vector)
                .setOnClickListener(v -> {
                });

        root.findViewById(R.id.btn_tool_export_shape)
                .setOnClickListener(v -> {

                    Brb3ExportShapeView vecIO = (Brb3ExportShapeView)us.m_axBroad3Change.PushView(Brb3ExportShapeView.class.getName(),false);
                    vecIO.m_OnOK_Callback = (returnObject) -> {
                        OnCancel();
                    };
                });

        root.findViewById(R.id.btn_tool_export_kml)
                .setOnClickListener(v -> {

                    Brb3ExportKMLView vecIO = (Brb3ExportKMLView)us.m_axBroad3Change.PushView(Brb3ExportKMLView.class.getName(),false);
                    vecIO.m_OnOK_Callback = (returnObject) -> {
                        OnCancel();
                    };

                });

        root.findViewById(R.id.btn_tool_export_sima)
                .setOnClickListener(v -> {

                    Brb3ExportSimaView vecIO = (Brb3ExportSimaView)us.m_axBroad3Change.PushView(Brb3ExportSimaView.class.getName());
                    vecIO.m_OnOK_Callback = (returnObject) -> {
                        OnCancel();
                    };
                });

        root.findViewById(R.id.btn_tool_export_csv)
                .setOnClickListener(v -> {

                    Brb3ExportCSVView vecIO = (Brb3ExportCSVView)us.m_axBroad3Change.PushView(Brb3ExportCSVView.class.getName(),false);
                    vecIO.m_OnOK_Callback = (returnObject) -> {
                        OnCancel();
                    };
                });

        // 特殊なCSV出力

        if(AppData.GetDebugMode()) {
            // The special CSV export block is shown only in debug mode and is otherwise removed
            // from the layout with GONE.
            root.findViewById(R.id.tool_menu_file_tokusyu_btn_disp).setVisibility(View.VISIBLE);
        }
        else{
            root.findViewById(R.id.tool_menu_file_tokusyu_btn_disp).setVisibility(View.GONE);
        }

        root.findViewById(R.id.menu_file_nise_csv_export)
                .setOnClickListener(v -> {

                    Brb3ExportOfCheckView vecIO = (Brb3ExportOfCheckView)us.m_axBroad3Change.PushView(Brb3ExportOfCheckView.class.getName(),false);
                    vecIO.m_OnOK_Callback = (returnObject) -> {
                        OnCancel();
                    };
                });
    }




    /**
     * Shared by handlers in the data, info and other panels, which run their work through its
     * ButtonDwarf together with an int argument.
     */
    jbaseControlSupport.ClassDwarf m_QuicjWButton_Stopper = new jbaseControlSupport.ClassDwarf();
    /**
     * Wires the create/edit/delete panel. Most buttons start an operation code through
     * OperationRUUSIAGate4DefaultStart. Where its result is checked, 1 closes the menu, 0 ends the
     * operation first and then closes, and any other value leaves the menu open. Buttons that do
     * not check the result always close.
     */
    private void setupEventsDataSakuseiDelete(View root) {

        ActAndAruqActivity us = (ActAndAruqActivity)pappPointa;

        // The CAD screen is fetched once at setup and reused when the continuous-observation title
        // bar is shown.
        Brb3MainCadScreen cps = us.GetCadScreenFromBroad2();

        root.findViewById(R.id.btn_tool_sakusei_gnss_renzoku)
                .setOnClickListener(v -> {

                    AppData.SCH2NoToast("onClick#R.id.btn_tool_sakusei_gnss_renzoku");

                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{

                        try {
                            // Checks run in order (GNSS option, GNSS link, operation gate), and
                            // each failure returns with the menu left open.
                            if (!AppData2.GetGpsOption()) {
                                Toast.makeTextPostShow(pappPointa, "GNSSオプションがありません。", 0);
                                return;
                            }
                            if (!JGpsDataStaticGroundS.isLinkBySearchAll()) {
                                JAlertDialog2.showHai(pappPointa, "確認", "GNSSに接続していません");
                                return;
                            }

                            // Only a gate result of exactly 1 lets the confirmation dialog appear.
                            int gates = us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaulCheck(us, dcOpeCodeOneTec.OPECODE.H3GPSKISEKIKANSOKU);
                            if(gates!=1){
                                return;
                            }

                            JAlertDialog2.showMessageType2Dismiss(pappPointa
                                    , "GNSS軌跡確認"
                                    , "連続観測を実施します。\n終了は連続観測終了をしてください。\nその間、他のGNSS測点はできません。"
                                    , "始める"
                                    , "キャンセル"
                                    , (args, isOK) -> {
                                        if (JAlertDialog2.isOk(args, isOK)) {

                                            // The operation is gated again after the user
                                            // confirms; a false result keeps the menu open and no
                                            // title bar is shown.
                                            if(!us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4(dcOpeCodeOneTec.OPECODE.H3GPSKISEKIKANSOKU, us, us.m_Aruq2DContenaView.m2DView)){
                                                return;
                                            }

                                            // The title bar starts with a single total-distance
                                            // entry showing zero distance and zero points.
                                            List<Br3popup_opeTitleBar.TitleValueItem> l = new ArrayList<Br3popup_opeTitleBar.TitleValueItem>();
                                            l.add(new Br3popup_opeTitleBar.TitleValueItem("総斜距離", "0.000m（0測点）", true, true, " "));
                                            cps.setTitleMock(true, "GNSS連続観測(毎秒)", true, l);
                                            OnOK();
                                        }
                                    });
                        } catch (Throwable tr) {
                            AppData.SCH2(tr.toString());
                        }
        });

    }); // end onClick

        // 平均処理の処理
        root.findViewById(R.id.btn_tool_sakusei_heikin)
                .setOnClickListener(v -> {

                  // Average processing closes the menu whatever the start result is.
                  us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4MAKEAVGPOINT);
                  OnOK();

        }); // end onClick


        // 線上点

        root.findViewById(R.id.btn_tool_sakusei_line_point)
                .setOnClickListener(v -> {
                    // Line point: 1 closes the menu, 0 ends the operation and then closes, and any
                    // other value keeps the menu open.
                    int r = us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H3HENINSERTPNT);
                    if(r==1){
                        OnOK();
                    }
                    else if(r==0){
                        us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationEND();
                        OnOK();
                    }
                }); // end onClick

        // 単点削除の処理
        root.findViewById(R.id.btn_tool_delete_tanten)
                .setOnClickListener(v -> {

                    int r = us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H3TANTENDEL);
                    if(r==1){
                        OnOK();
                    }
                    else if(r==0){
                        us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationEND();
                        OnOK();
                    }
                }); // end onClick


        // 点移動の処理
        root.findViewById(R.id.btn_tool_tenidou)
                .setOnClickListener(v -> {

                    // Nothing happens if a point move is already stocked. Otherwise
                    // GetNonOperation runs, and if the current code is still the point move the
                    // handler also returns, so the operation is never started twice.
                    if(us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.isStocedOperationCode(dcOpeCodeOneTec.OPECODE.H3MOVETYOTEN)){
                        return;
                    }

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetNonOperation();
                    if(us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode()==dcOpeCodeOneTec.OPECODE.H3MOVETYOTEN){
                        return;
                    }

                    int r = us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H3MOVETYOTEN);
                    if(r==1){
                        OnOK();
                    }
                    else if(r==0){
                        us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationEND();
                        OnOK();
                    }
                }); // end onClick


        // 座標入力
        root.findViewById(R.id.btn_tool_zahyou_input)
                .setOnClickListener(v -> {

                    // The menu is closed before the coordinate input view is pushed on top.
                    OnOK(); // このオプション画面を抜ける
                    /// 座標入力ダイアログを表示
                    us.m_axBroad3Change.PushView(Brb3ZPopBreakSetEdit3NewtenA.class.toString(),true);
                });

        // Rectangle point delete, shape delete and single-edge delete all close the menu whatever
        // the start result is.
        root.findViewById(R.id.btn_tool_delete_kukei_point)
                .setOnClickListener(v -> {

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEI);
                    OnOK();
                });


        root.findViewById(R.id.btn_tool_delete_zukei)
                .setOnClickListener(v -> {
                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4ZUKEIDELKUKEI);
                    OnOK();
                });





        root.findViewById(R.id.btn_tool_delete_1hen)
                .setOnClickListener(v -> {
                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H3DELONELINE);
                    OnOK();
                });





    }

    /**
     * Wires the information panel: GNSS point, single point, line and polygon lists, vector info,
     * point-name search and measurement operations.
     */
    private void setupEventsInfo(View root) {

        ActAndAruqActivity us = (ActAndAruqActivity)pappPointa;

        root.findViewById(R.id.btn_tool_info_gnss_point)
                .setOnClickListener(v -> {

                    // The info sheet is closed before the GNSS point view is pushed.
                    us.infoShapeSheetClose();

                    Brb3Vecdata_tangpsView vecIO = (Brb3Vecdata_tangpsView)us.m_axBroad3Change.PushView(Brb3Vecdata_tangpsView.class.getName(),false);
                    vecIO.SetSupportVector(5);

                });

        root.findViewById(R.id.btn_tool_info_tanten)
                .setOnClickListener(v -> {

                    // The single-point view gets a helper whose processing content is set to null
                    // before it is handed over with index 0.
                    Brb3VecdataView_subsupport_sub sld = new Brb3VecdataView_subsupport_sub(us);
                    sld.SetProcessingContent(null);

                    Brb3VecdataView vecIO = (Brb3VecdataView)us.m_axBroad3Change.PushView(Brb3VecdataView.class.getName(),false);
                    vecIO.SetSupportVector(sld,0);
                });

        root.findViewById(R.id.btn_tool_info_line)
                .setOnClickListener(v -> {

                    // The list view must be inflated with initializeNormalInflate before
                    // m_initStruct is filled; the line and polygon buttons differ only in
                    // m_Usedmode, 2 for lines and 1 for polygons.
                    Brb3PlineApexList p = (Brb3PlineApexList)us.m_axBroad3Change.PushView(Brb3PlineApexList.class.getName());
                    p.initializeNormalInflate();

                    p.m_initStruct.m_Usedmode = 2;
                    p.m_initStruct.m_recNum = 0;
                    p.m_initStruct.m_MoveRecIndex = true;
                    p.m_initStruct.m_ChienListMake = false;
                    p.m_initStruct.m_allDisplay = true;

                });

        root.findViewById(R.id.btn_tool_info_poly)
                .setOnClickListener(v -> {

                    Brb3PlineApexList p = (Brb3PlineApexList)us.m_axBroad3Change.PushView(Brb3PlineApexList.class.getName());
                    p.initializeNormalInflate();

                    p.m_initStruct.m_Usedmode = 1;
                    p.m_initStruct.m_recNum = 0;
                    p.m_initStruct.m_MoveRecIndex = true;
                    p.m_initStruct.m_ChienListMake = false;
                    p.m_initStruct.m_allDisplay = true;

                });

        root.findViewById(R.id.btn_tool_info_vector)
                .setOnClickListener(v -> {

                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{
                        us.m_axBroad3Change.PushView(Brb3ToolVectorInfo.class.getName(),true);
                    });
                });

        root.findViewById(R.id.btn_tool_kensaku_ten_name)
                .setOnClickListener(v -> {

                    // The menu closes first, then the search view is pushed.
                    OnOK();
                    us.m_axBroad3Change.PushView(Brb3TenmeiKensaku.class.getName(),true);

                });

        // 方向距離
        root.findViewById(R.id.btn_tool_sakusei_houkoukyori)
                .setOnClickListener(v -> {


                    // Direction/distance, line distance and polygon area each start their
                    // operation and then close the menu whatever the start result is.
                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4HokoKyoriKeisan);

                    OnOK();

                }); // end onClick





        root.findViewById(R.id.btn_tool_lineSelectKyori)
                .setOnClickListener(v -> {

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4LINE_SELECT_KYORI);
                    OnOK();
                }); // end onClick


        root.findViewById(R.id.btn_tool_polySelectMenseki)
                .setOnClickListener(v -> {

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4POLY_SELECT_MENSEKI);
                    OnOK();
                }); // end onClick
    }



    /**
     * Wires the navi panel. Every button first rejects non-navi mode, then checks the GNSS option
     * (or, for the first button, the compass option). The last two buttons also require a live
     * GNSS link. Each failure shows a toast and leaves the menu open.
     */
    private void setupEventsNavi(View root) {

        ActAndAruqActivity us = (ActAndAruqActivity)pappPointa;

        root.findViewById(R.id.btn_tool_cpskuiuchi)
                .setOnClickListener(v -> {

                    m_Debug++;
                    if (AppData2.GetNonNaviModeOption()) {
                        Toast.makeTextPostShow(pappPointa, "ナビオプションがありません。", 0);
                        return;
                    }
                    if (!AppData2.GetCompassOption()) {
                        Toast.makeTextPostShow(pappPointa, "コンパスオプションがありません。", 0);
                        return;
                    }
                    // 機器のBT設定が無い場合は使用不可
                    if (AppData.m_Configsys.GetPropString("COMPASS_機器MAC").compareTo("") == 0) {
                        // Reached when the stored compass device setting is empty, so the
                        // operation is not started.
                        Toast.makeTextPostShow(pappPointa, "レーザー距離計のBT設定がありません。", 0);
                        return;
                    }

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4CPSS_KUIUCI);
                    OnOK();
                }); // end onClick

        root.findViewById(R.id.btn_tool_navi_select_mokuhyou)
                .setOnClickListener(v -> {

                    if (AppData2.GetNonNaviModeOption()) {
                        Toast.makeTextPostShow(pappPointa, "ナビオプションがありません。", 0);
                        return;
                    }
                    if (!AppData2.GetGpsOption()) {
                        Toast.makeTextPostShow(pappPointa, "GNSSオプションがないため使用できません。", 0);
                        return;
                    }

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4NAVIPOINT_SELECT);
                    OnOK();
                }); // end onClick

        // 目標点の解除
        root.findViewById(R.id.btn_tool_navi_kaijo_mokuhyou)
                .setOnClickListener(v -> {

                    if (AppData2.GetNonNaviModeOption()) {
                        Toast.makeTextPostShow(pappPointa, "ナビオプションがありません。", 0);
                        return;
                    }
                    if (!AppData2.GetGpsOption()) {
                        Toast.makeTextPostShow(pappPointa, "GNSSオプションがないため使用できません。", 0);
                        return;
                    }

                    // The toast text is built from m_NaviPointCurrent before clearCurrentNaviPoint
                    // runs. Then the GNSS top area is refreshed, the document is saved, and the
                    // shapes are reloaded and redrawn. The menu stays open in both branches.
                    if (NaviPointArrayUtil.isCurrentNaviPoint()) {
                        Brb3MainCadScreen cps = us.GetCadScreenFromBroad2();
                        Toast.makeTextPostShow(us, "目標点[" + AppData2.GetInitionPointData().m_NaviPointCurrent.m_TenName + "]を解除しました。", 0);
                        NaviPointArrayUtil.clearCurrentNaviPoint();
                        cps.setGnssTopNaviAria();
                        AppData.SCH2NoToast("DocumentSaveUpdate2 from R.id.btn_tool_navi_kaijo_mokuhyou");
                        us.DocumentSaveUpdate2(null);
                        us.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                        us.m_Aruq2DContenaView.m2DView.invalidate();
                    }
                    else {
                        Toast.makeTextPostShow(us, "選択中の目標点はありません。", 0);
                    }
                }); // end onClick

        // 目標点一覧
        root.findViewById(R.id.btn_tool_navi_itiran_mokuhyou)
                .setOnClickListener(v -> {

                    if (AppData2.GetNonNaviModeOption()) {
                        Toast.makeTextPostShow(pappPointa, "ナビオプションがありません。", 0);
                        return;
                    }
                    if (!AppData2.GetGpsOption()) {
                        Toast.makeTextPostShow(pappPointa, "GNSSオプションがないため使用できません。", 0);
                        return;
                    }

                    // The menu closes first and the list view is pushed 220 ms later on the main
                    // handler.
                    OnOK();
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        us.m_axBroad3Change.PushView(Brb3NavisousaView.class.toString(), true);
                    }, 220);
                }); // end onClick

        root.findViewById(R.id.btn_tool_navi_end_gnss_point_calc)
                .setOnClickListener(v -> {

                    if (AppData2.GetNonNaviModeOption()) {
                        Toast.makeTextPostShow(pappPointa, "ナビオプションがありません。", 0);
                        return;
                    }
                    if (!AppData2.GetGpsOption()) {
                        Toast.makeTextPostShow(pappPointa, "GNSSオプションがないため使用できません。", 0);
                        return;
                    }
                    if (!JGpsDataStaticGroundS.isLinkBySearchAll()) {
                        Toast.makeTextPostShow(pappPointa, "GNSSに接続されていないため使用できません。", 0);
                        return;
                    }

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4NAVI_LAST_GNSS);
                    OnOK();
                }); // end onClick

        root.findViewById(R.id.btn_tool_navi_kin_line_calc)
                .setOnClickListener(v -> {

                    if (AppData2.GetNonNaviModeOption()) {
                        Toast.makeTextPostShow(pappPointa, "ナビオプションがありません。", 0);
                        return;
                    }
                    if (!AppData2.GetGpsOption()) {
                        Toast.makeTextPostShow(pappPointa, "GNSSオプションがないため使用できません。", 0);
                        return;
                    }
                    if (!JGpsDataStaticGroundS.isLinkBySearchAll()) {
                        Toast.makeTextPostShow(pappPointa, "GNSSに接続されていないため使用できません。", 0);
                        return;
                    }

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4NAVI_KIN_LINE);
                    OnOK();
                }); // end onClick
    }



    /**
     * Wires the camera panel: photo-link shooting and browsing start operations and close the
     * menu, while shooting at the current position opens the camera and leaves the menu open.
     */
    private void setupEventsCamera(View root) {

        ActAndAruqActivity us = (ActAndAruqActivity)pappPointa;

        root.findViewById(R.id.btn_tool_camera_ten_link_satuei)
                .setOnClickListener(v -> {

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_SATSUEI);
                    OnOK();
                }); // end onClick

        root.findViewById(R.id.btn_tool_camera_ten_link_eturan)
                .setOnClickListener(v -> {

                    us.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4DefaultStart(us,dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_BROWS);
                    OnOK();
                }); // end onClick

        // 現在位置で撮影（GNSS位置が取れない場合は位置なし）
        root.findViewById(R.id.btn_tool_camera_now_satuei)
                .setOnClickListener(v -> {

                    // When there is no GNSS photo result, the location passed to the camera is
                    // null. m_onPause_StrongOfNoSave is set before the camera starts, so the flag
                    // is already set when the activity pauses.
                    CameraAccess cameraAccess = new CameraAccess(us);
                    GpsSokuiResult2 gpsResult = JGpsDataStaticGroundS.GetGpsDataPhot();
                    JLatLonBunkaiCamera latLon = (gpsResult == null) ? null : jbaseLatLonChange.GpsSokuiResult2ToLatLonBunkai2(gpsResult);
                    us.m_onPause_StrongOfNoSave = true;
                    cameraAccess.CameraKido2025(latLon);
                }); // end onClick
    }



    /**
     * Wires the "other" panel: settings, TCP/Bluetooth relay, version, security update, license,
     * system and memory info, support mail, and the operation guide.
     */
    private void setupEventsOther(View root) {

        ActAndAruqActivity us = (ActAndAruqActivity)pappPointa;


        root.findViewById(R.id.btn_tool_other_settei_disp)
                .setOnClickListener(v -> {


                    AppData.SCH2NoToast("onClick#R.id.btn_tool_other_settei_disp");
                    // This menu always closes first. If no settings view is managed, one is
                    // pushed. If one is managed and is the current view, its OnOK closes it.
                    // Otherwise a toast asks the user to close the current settings first.
                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{

                        m_Debug++;

                        OnOK();     // とりあえず設定はこのオペレーションは閉じる
                        AxViewBase3 view = us.m_axBroad3Change.GetInterManageView(Brb3PropSetteiIconsAll.class.toString());
                        if (view == null) {

                            us.m_axBroad3Change.PushView(Brb3PropSetteiIconsAll.class.getName(), false);
                        }
                        else {

                            if (us.m_axBroad3Change.isCurrentView(Brb3PropSetteiIconsAll.class.toString())) {    // 画面切替時設定画面が最前面にあるか
                                view.OnOK();
                            }
                            else {
                                Toast.makeTextPostShow(us, "現在の設定を閉じてください",0);
                            }
                        }
                    });
                }); // end onClick

        root.findViewById(R.id.btn_tool_other_tcp_bt)
                .setOnClickListener(v -> {

                    AppData.SCH2NoToast("onClick#R.id.btn_tool_other_tcp_bt");
                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{

                        try {
                            if (!AppData2.GetGpsOption()) {
                                Toast.makeTextPostShow(pappPointa, "GNSSオプションがありません。", 0);
                                return;
                            }

                            // 既に送受信中の場合
                            String askstr = "";
                            JBoolean m_JBool = new JBoolean();
                            // A true result means a relay is already running; m_JBool then selects
                            // the TCPIP wording when true and the Ntrip wording when false, and
                            // confirming sends the unlink command.
                            if(JGPSLogerService.GetRtcmTensoLinking(m_JBool)){
                                // 送信中と判断した場合

                                if(m_JBool.GetValue()){
                                    // TCPIP
                                    askstr = "TCPIPソケットのデータ取得を終了します。\nよろしいですか？";
                                }
                                else{
                                    // RTCM
                                    askstr = "Ntripソケットのデータ取得を終了します。\nよろしいですか？";
                                }

                                JAlertDialog2.showMessageType2Dismiss(
                                        us,
                                        "確認",
                                        askstr,
                                        "はい",
                                        "キャンセル",
                                        new Dismiss2() {
                                            @Override
                                            public void DissmasFunction(Bundle resultData, boolean isOK) {
                                                if (JAlertDialog2.isOk(resultData, isOK)) {
                                                    AppBearuqApplication.SetGpsLoggerService("unlinktenso_rtcm_tcpip2bt");
                                                    OnOK();
                                                }
                                            }
                                        }
                                );

                                // Returns so that the start dialog below is not shown while a
                                // relay is running.
                                return;

                            }
                            // 送受信中ではないのでTCPIPソケットのデータをBTに送信する
                                askstr = "TCPIPソケットのデータをBTに送信します。\nよろしいですか？";
                            // No relay is running: after confirmation, the start-relay command is
                            // sent to the logger service and the menu closes.
                            JAlertDialog2.showMessageType2Dismiss(
                                    us,
                                    "確認",
                                    askstr,
                                    "はい",
                                    "キャンセル",
                                    new Dismiss2() {
                                        @Override
                                        public void DissmasFunction(Bundle resultData, boolean isOK) {
                                            if (JAlertDialog2.isOk(resultData, isOK)) {

                                                AppBearuqApplication.SetGpsLoggerService("tenso_rtcm_tcpip2bt");
                                                OnOK();
                                            }
                                        }
                                    }
                            );
                        }
                        catch(Throwable tr){
                            AppData.SCH2(tr.toString());
                        }
                    });
                }); // end onClick

        root.findViewById(R.id.btn_tool_other_version_info)
                .setOnClickListener(v -> {

                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{

                        m_Debug++;
                        AppData.SCH2NoToast("TOOL_Version情報Button##btn_tool_other_version_info");
                        us.m_axBroad3Change.PushView(Brb3VersionView.class.getName(),true);

                    });
                }); // end onClick

        root.findViewById(R.id.btn_tool_other_version_up)
                .setOnClickListener(v -> {
                    AppData.SCH2NoToast("TOOL_VersionUpButton##btn_tool_other_version_up");
                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{
                        us.OnClickVersionLookBtn();
                    });

                }); // end onClick


        root.findViewById(R.id.btn_tool_other_license_update)           // 「secuアップデート」ボタン
                .setOnClickListener(v -> {

                    AppData.SCH2NoToast("onClick#R.id.secu_up_online2//btn_tool_other_license_update");

                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{

                        // If the security update view reports an error, any value other than -1
                        // asks whether to open the other security view; -1 shows nothing.
                        Brb3VersionSecuup_d secudoen =(Brb3VersionSecuup_d)us.m_axBroad3Change.PushView(Brb3VersionSecuup_d.class.getName(),true);

                        secudoen.m_err_callback = (t)->{    //　secuアップデートに失敗した場合は確認画面への切り替えを問う

                            if(t!=-1){
                                JAlertDialog2.showMessageType2Dismiss(
                                        us,
                                        "画面切り替えの確認",
                                        "secu更新はできませんでした。\n\n「起動セキュリティ確認V2」\n画面を開きますか？",
                                        "はい",
                                        "キャンセル",
                                        (returnObject,
                                         isAnswer) -> {
                                            if(JAlertDialog2.isOk(returnObject,isAnswer)) {
                                                AppData.SCH2NoToast("onClick#R.id.secu_up_online2 -> 画面切り替えの確認 -> Brb3VersionSecuup");
                                                us.m_axBroad3Change.PushView(Brb3VersionSecuup.class.getName(), true);
                                            }
                                        }
                                );
                            }
                        };
                    });


                }); // end onClick

        root.findViewById(R.id.btn_tool_other_license_check)        // 「ライセンス情報確認」ボタン
                .setOnClickListener(v -> {

                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{

                        AppData.SCH2NoToast("TOOL_ライセンス情報確認Button##btn_tool_other_license_check");

                        us.m_axBroad3Change.PushView(Brb3PropAllLicenseInfo.class.getName(),true);
                    });


                }); // end onClick

        root.findViewById(R.id.btn_tool_other_system_info)
                .setOnClickListener(v -> {

                    AppData.SCH2NoToast("TOOL_System情報Button##btn_tool_other_system_info");
                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{

                        try {
                            // The positive button opens the sensor list and the negative button
                            // just closes the dialog.
                            String m_strMsg = AppData2.menu_system_info(us);
                            JAlertDialog2.showMessageType2Dismiss(
                                    us,
                                    "システム情報",
                                    m_strMsg,
                                    "センサー一覧",
                                    "OK",
                                    (args, isOK) -> {
                                        if (JAlertDialog2.isOk(args, isOK)) { // センサー一覧を選んだ場合の処理

                                            SensorManager sensorManager = (SensorManager) us.getSystemService(Context.SENSOR_SERVICE);
                                            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
                                            StringBuilder sbText = new StringBuilder();

                                            for (Sensor sensor : sensorList) {
                                                // At m_Os_Version 20 or above, each sensor's type
                                                // string is listed; below that, its name is listed.
                                                // StringsSplitarrayDeduplication then removes
                                                // duplicate lines before they are joined.
                                                if (JTerminalEnviron.m_Os_Version >= 20) {
                                                    sbText.append(sensor.getStringType()).append("\n");
                                                }
                                                else {
                                                    sbText.append(sensor.getName()).append("\n");
                                                }
                                            }

                                            String m_str_disp = jbase3.ArrayKetugou(jbase.StringsSplitarrayDeduplication(sbText), 1) + "\n";

                                            List<Sensor> m_list_electromer = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
                                            List<Sensor> m_list_kou_sokudo = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);        // 加速度センサの有無をここで確認

                                            // Both magnetic and accelerometer sensors present adds
                                            // the heading-capable line, and no magnetic sensor
                                            // adds the missing-sensor line. A magnetic sensor
                                            // without an accelerometer adds nothing.
                                            if ((m_list_electromer != null) && (m_list_electromer.size() > 0)
                                                    && (m_list_kou_sokudo != null) && (m_list_kou_sokudo.size() > 0)) {

                                                m_str_disp += "電子コンパスと加速度センサによる方位計算は可能です。\n";
                                            }
                                            else if ((m_list_electromer == null) || (m_list_electromer.size() == 0)) {

                                                m_str_disp += "地磁気センサがありません";
                                            }

                                            JAlertDialog2.showHai(
                                                    us,
                                                    "センサー",
                                                    m_str_disp);
                                        }
                                    }
                            );

                        } catch (Throwable tr) {
                            AppData.SCH2(tr.toString());
                        }
                    });
                }); // end onClick

        root.findViewById(R.id.btn_tool_other_memory_youryou)
                .setOnClickListener(v -> {


                    AppData.SCH2NoToast("TOOL_メモリ残容量Button##btn_tool_other_memory_youryou");
                    // The memory button passes -1 instead of 1, and its end callback resets vv
                    // with SetValue(false) once the test finishes.
                    m_QuicjWButton_Stopper.ButtonDwarf(-1, (vv) ->{

                        JavaHGetMessage mJavaGetMsg = new JavaHGetMessage();

                        JProgressDialog3 m_Jprogses = new JProgressDialog3(us);
                        // The task built by setMemoryInfoTEST is posted under the label "memory
                        // test"; startPassenger below registers the end callback.
                        mJavaGetMsg.PostCruiseTravel(setMemoryInfoTEST(m_Jprogses),1,"memory test");

                        // setMemoryInfoTEST reports 2 after a completed test and 4 after a
                        // Throwable; this callback counts either of those codes in m_Debug. Before
                        // that it dismisses the progress dialog and ignores any failure to do so.
                        BiConsumer<Integer, String> ba = (ppv,ppa)->{
                            vv.SetValue(false);

                            AppData.isMainThread();
                            AppData.SCH2NoToastmm("startPassenger->EndCallback#"+ppv+"#"+ppa);

                            if(m_Jprogses!=null){
                                try{
                                    m_Jprogses.dismiss();
                                }
                                catch(Throwable tr){
                                }
                            }


                            if((ppv==2)||(ppv == 4)){
                                m_Debug++;
                            }
                        };

                        mJavaGetMsg.startPassenger(us,ba);


                    });

                }); // end onClick

        root.findViewById(R.id.btn_tool_other_support_info_send)    // 「サポート情報送信」ボタン
                .setOnClickListener(v -> {

                    AppData.SCH2NoToast("TOOL_サポート情報送信Button##btn_tool_other_support_info_send");
                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{

                        us.m_axBroad3Change.PushView(Brb3SupportInfoSendMailView.class.getName(),true);
                    });

                }); // end onClick

        root.findViewById(R.id.btn_tool_other_support_guide)        // 「操作ガイド」ボタン
                .setOnClickListener(v -> {

                    m_QuicjWButton_Stopper.ButtonDwarf(1, (vv) ->{

                        try {
                            AppData.SCH2NoToastmm("TOOL_その他->ユーザガイド");

                            String url = "https://www.support-site.example/support/product-detail/?no=7853 ";
                            // Opens the guide page through ACTION_VIEW; any failure, such as no
                            // activity able to handle the intent, is swallowed and nothing is
                            // shown.
                            Uri webpage = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

                            us.startActivity(intent);
                        }
                        catch(Throwable t){
                        }
                    });
                }); // end onClick
    }



    /**
     * Returns a task that, when run with a result consumer, shows a non-cancellable progress
     * dialog and runs the memory test in its callback. It reports 2 on success and 4 if anything
     * throws. Inside the lambda, this is the menu instance, so the synchronized block locks on the
     * menu.
     */
    public androidx.core.util.Consumer<androidx.core.util.Consumer<Integer>> setMemoryInfoTEST(JProgressDialog3 iDialog) {

        final androidx.core.util.Consumer<androidx.core.util.Consumer<Integer>> m_CruiseTravel = (vv) -> {

            final String MesSss = "memory Test";
                iDialog.initialStart(MesSss, "お待ちください", false, () -> {

                    Thread.currentThread().toString();
                    try {
                        synchronized (this) {
                            JavaMemoryTest mJavaMemoryTest = new JavaMemoryTest((ActAndAruqActivity) pappPointa);
                            mJavaMemoryTest.menu_memory_sansyutuBigDec();
                            vv.accept(2);
                        }

                    } catch (Throwable tr) {
                        vv.accept(4);
                    }
                });
            };

            return m_CruiseTravel;
    }





    /**
     * When the GPS-fixed bottom sheet is active, only the two-level navi view is turned off, and
     * this menu is neither detached nor popped. Otherwise the back-reference is cleared, the
     * bottom sheet returns to neutral, and the view is popped.
     */
    @Override
    public void OnCancel() { // 何もせずにこの画面を終了する

        Brb3MainCadScreen cps = ((ActAndAruqActivity)pappPointa).GetCadScreenFromBroad2();

        if(cps.m_Br3BottomNaviArea.isBottomSheetGpsKotei){
            cps.m_Br3BottomNaviArea.setBottomNV2danView(false);
        }
        else{
            cps.m_Br3BottomNaviArea.m_Br3MockToolMenu = null;
            cps.m_Br3BottomNaviArea.BottomSeetMock_neutral(false);
            m_parentKanriClass2.popView();
        }
    }

    /**
     * Same as OnOK except that the bottom sheet is not returned to neutral; here the activity is
     * cast to BearAruqPlaceActivity.
     */
    public void OnCancelNoNeutral() { // 何もせずにこの画面を終了する

        BearAruqPlaceActivity us = (BearAruqPlaceActivity)pappPointa;
        Brb3MainCadScreen cps = us.GetCadScreenFromBroad2();
        cps.m_Br3BottomNaviArea.m_Br3MockToolMenu = null;
        m_parentKanriClass2.popView();
    }



    /**
     * Unlike OnCancel, this always detaches and pops, whatever the state of isBottomSheetGpsKotei.
     */
    @Override
    public void OnOK(){

        BearAruqPlaceActivity us = (BearAruqPlaceActivity)pappPointa;
        Brb3MainCadScreen cps = us.GetCadScreenFromBroad2();
        cps.m_Br3BottomNaviArea.m_Br3MockToolMenu = null;
        cps.m_Br3BottomNaviArea.BottomSeetMock_neutral(false);
        m_parentKanriClass2.popView();
    }


    /**
     * The declaration order fixes the EnumMap iteration order used by showTop.
     */
    public enum ToolMenuVisibleType {
        FILE,
        DATA,
        INFO,
        NAVI,
        CAMERA,
        OTHER
    }
    /**
     * Only ACTION_DOWN is intercepted. A touch inside mock_tool_root is dispatched to the children
     * as usual and claimed. A touch on margin_bottom_dummy returns false without dispatching to
     * children. Anywhere else, the menu is cancelled. Returning false on ACTION_DOWN means the
     * rest of that gesture is not delivered to this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float x = ev.getRawX();
            float y = ev.getRawY();

            View mock = this.findViewById(R.id.mock_tool_root);
            View bottomDummy = this.findViewById(R.id.margin_bottom_dummy);

            if (isInsideView(mock, x, y)) {
                // 子ビューも含めて通常処理
                super.dispatchTouchEvent(ev);
                // Returns true even when no child handled the touch, so later events of the
                // gesture keep arriving here.
                return true;
            }

            if (isInsideView(bottomDummy, x, y)) {
                // ボトムダミーの領域 → 何もしない（子ビュー処理させない）
                return false;
            }

            OnCancel();
            // 外側をタッチ → Dialog 終了
            return false;
        }

        // Move, up and other actions for a claimed gesture pass through normally.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, with edges included. For a
     * view at (0, 1500) of size 1080x600, y = 2100 is inside and y = 2101 is not. A null view
     * counts as outside.
     */
    private boolean isInsideView(View view, float x, float y) {
        if (view == null) return false;

        int[] loc = new int[2];
        view.getLocationOnScreen(loc);

        return (x >= loc[0] &&
                x <= loc[0] + view.getWidth() &&
                y >= loc[1] &&
                y <= loc[1] + view.getHeight());
    }

}
