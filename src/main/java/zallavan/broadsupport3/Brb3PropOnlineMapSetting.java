/*
 * Provides the settings panel for the online tile map layer: which map is shown, its opacity, the
 * plane-rectangular coordinate zone, whether download frames are drawn, and the ordered list of
 * maps with add, edit, delete, reorder and reset-to-default actions. OnLayoutInitialAfter fills
 * the controls from AppData.m_Configsys, and mapSettingSave writes them back; most actions call
 * mapSettingSave first, so they work from the saved selection rather than the on-screen one.
 * m_onlineMapList mirrors the controller's ONLINE_MAP_SETTING_DATA map, and m_selectedOnlineMapKey
 * tracks the chosen row across list rebuilds. Cache clearing and area downloads go through
 * osmdroid's Configuration, SqlTileWriter and CacheManager. Slow work runs on worker threads and
 * posts its UI updates back through ActAndAruqActivity.m_handler.
 */
package zallavan.broadsupport3;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.ScreenHaniWaku;
import zallavan.aruq2017.base3.JProgressDialog3;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseNetwork;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.control3.GridViewRakuHA;
import zallavan.aruq2017.control3.GridViewRakuHANoNandoku;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2023.onlineMap.JosmroidMapViewEx;
import zallavan.aruq2023.onlineMap.OnlineMapServerController;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jkeisan;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.cachemanager.CacheManager;
import org.osmdroid.tileprovider.modules.SqlTileWriter;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.MapView;

public class Brb3PropOnlineMapSetting extends AxViewBase3 implements View.OnClickListener{

    /**
     * Hosting activity, cast from the constructor's context. Every method reaches the 2D view, the
     * map view, the online map controller and the panel stack through this reference.
     */
    ActAndAruqActivity pappPointa = null;
    /**
     * Zone selector. Each entry's tag is its zero-based index as a string, and mapSettingSave
     * parses that tag to get the stored zone number.
     */
    ASpinner m_SpinnerZahyo19KeiDisping = new ASpinner();
    // 平面直交座標系 と OnlineMapの透過フラグ
    private int m_front_keisan_19kei = 0;
    /**
     * Opacity values read when the panel opens, in tenths from 0.1 to 1.0. mapSettingSave compares
     * the seek bars against these baselines to decide whether a redraw is needed, then updates
     * them.
     */
    private double m_front_map1_touka = 0;
    private double m_front_map2_touka = 0;

    /**
     * Per-zoom tile count used by isTileDownloadExceedingLimit. If any single zoom level in the
     * requested range needs more than this many tiles, the long-download warning is added to the
     * confirmation message.
     */
    private int DOWNLOAD_CHECK_TILE_10_MINUTES_OVER = 6000;

    //-------------------------------------------------------------------------------
    // 抜けタイルチェック　の処理
    public static boolean m_isNukeTileCheckCancel = false;
    /**
     * Progress dialog for the missing-tile download. It is created in nukeTileDL and advanced tile
     * by tile from the worker thread through downloadTile.
     */
    public ProgressDialog m_progressBarNukeTile;
    /**
     * Cancel flag for the missing-tile download. The dialog's cancel button sets it, and both the
     * worker loop and downloadTile check it before each tile.
     */
    public boolean m_isNukeTileCancel = false;//DL抜けタイルのキャンセルチェック
    //最大DL件数
    public int m_nukeTileMax = 0;
    //いまDLしている件数
    public int m_nukeTileCntNow = 0;
    //-------------------------------------------------------------------------------

    boolean isMapDownloadChange  = false;
    //マップダウンロード中にマップ切り替えされたかチェックする
    ProgressDialog progressBar;
    //プログレスバー
    CacheManager.CacheManagerTask downloadingTask = null;
    //OSMMapダウンロード背景処理Cancel用
    private String m_downLoadMapName = "";
    private boolean m_isNukeCheck = true;
    //OSM指定エリアダウンロード処理の抜けタイルチェックするかのフラグ
    private final int CYCL_OSM_DOWNLOAD_MAX_ZOOM_LIMIT = 18;
    //Cycl_OSMのダウンロード制限レベル

    //表示範囲のWaku管理
    public ScreenHaniWaku m_haniWakuData = null;


    /**
     * Values stored under "pOSM表示". OnLayoutInitialAfter treats any value other than
     * ONLINE_MAP_NOT_DISP as shown, while the download code compares against ONLINE_MAP_DISP_1
     * exactly.
     */
    public static final int ONLINE_MAP_NOT_DISP = 0;//表示 非表示
    public static final int ONLINE_MAP_DISP_1 = 1;

    /**
     * Maps a map key to an advisory note about slow or zoom-dependent tile loading. An empty
     * string means the map has no note.
     */
    private static final Map<String, String> TILE_MESSAGE_CODE_MAP;
    static {
        // The map is built mutable and then wrapped by Collections.unmodifiableMap, so any later
        // put on TILE_MESSAGE_CODE_MAP throws UnsupportedOperationException.
        Map<String, String> map = new HashMap<>();

        map.put("osm", "");

        map.put("kokudo_chiriin_map", "");

        map.put("cyclosm", "※タイル読込に時間が掛かる場合があります。");

        map.put("kokudo_seamless", "");

        map.put("kokudo_light_color", "");

        map.put("kokudo_white", "※スケールバー[3000m]程度でタイルロードが始まります。");

        map.put("kokudo_elevation", "※スケールバー[1000m]程度でタイルロードが始まります。");

        map.put("kokudo_oruso", "");

        map.put("kokudo_1st", "※スケールバー[400m]程度でタイルロードが始まります。");

        TILE_MESSAGE_CODE_MAP = Collections.unmodifiableMap(map);
    }

    //--------------------------------------------------------------------------------------------
    //複数のOnlineMap
    private static class OnlineMapListItem {
        /**
         * Pairs a controller key with its content. A row's position in m_onlineMapList equals its
         * grid row position, so click and checked positions index this list directly.
         */
        public String key;
        public OnlineMapServerController.OnlineMapContent content;

        public OnlineMapListItem(String key, OnlineMapServerController.OnlineMapContent content) {
            this.key = key;
            this.content = content;
        }
    }

    /**
     * Called with 1 from OnOK after the panel has been popped and the document saved, so the
     * opener can react to the panel closing.
     */
    public Consumer<Integer> m_processEndBack = null;

    /**
     * Rows in display order, rebuilt from the controller map by OnlineMapListSet and
     * deleteSelectedOnlineMap. Reordering swaps entries here first, and
     * rebuildOnlineMapSettingDataByListOrder then copies this order back into the controller.
     */
    private ArrayList<OnlineMapListItem> m_onlineMapList = new ArrayList<>();
    /**
     * Key of the chosen row, kept across list rebuilds. getSelectedMapKey refreshes it from the
     * grid's checked row. An empty string means nothing is chosen.
     */
    private String m_selectedOnlineMapKey = "";
    /**
     * Guard against overlapping up/down moves. The rebuild after a move finishes on later UI
     * frames, and this flag is cleared only through unlockOnlineMapMove.
     */
    private boolean m_isOnlineMapMoving = false;
    /**
     * Ends the initial positioning chain. Every exit path sets it, including exceptions, and each
     * path also makes the list visible, so the list is not left hidden after a failure.
     */
    private boolean m_onlineMapInitialPositionApplied = false;
    /**
     * Set on the first touch of the list. Pending positioning callbacks then stop and reveal the
     * list, so they do not fight the user's own scrolling.
     */
    private boolean m_onlineMapListTouched = false;
    /**
     * Retry budget shared by waitOnlineMapListInitialLayout and scrollOnlineMapListUntilVisible.
     * It is reset once per initial selection, and both give up at 120 tries. With the 16 ms waits
     * that is about 120 × 16 = 1920 ms of waiting for layout.
     */
    private int m_onlineMapInitialPositionRetryCount = 0;

    //--------------------------------------------------------------------------------------------
    public Brb3PropOnlineMapSetting(Context context)  {
        super(context);
        // The cast sits outside the try block, so a context that is not ActAndAruqActivity throws
        // from the constructor instead of being swallowed.
        pappPointa = (ActAndAruqActivity) context;
        try {

            LayoutInflater li = pappPointa.getLayoutInflater();
            // Inflating with this panel as the root attaches the layout's views here, which is
            // what lets the findViewById calls below and in later methods find them.
            li.inflate(R.layout.brb3prop_online_map_setting_view, this);

            // Both OK buttons reach the same branch of onClick, which saves the settings and
            // closes the panel.
            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.idok_after).setOnClickListener(this);

            findViewById(R.id.btn_online_map_tekiou).setOnClickListener(this);
            findViewById(R.id.eturan_back_btn).setOnClickListener(this);
            findViewById(R.id.btn_dl_current_range).setOnClickListener(this);
            findViewById(R.id.btn_clear_cache_all).setOnClickListener(this);

            //追加Xyzタイル設定
            findViewById(R.id.btn_xyz_tile_add).setOnClickListener(this);
            findViewById(R.id.btn_xyz_tile_edit).setOnClickListener(this);
            findViewById(R.id.btn_xyz_tile_delete).setOnClickListener(this);
            findViewById(R.id.btn_online_map_move_up).setOnClickListener(this);
            findViewById(R.id.btn_online_map_move_down).setOnClickListener(this);

            //------------------------------------------------------------------------------------------
            //表示範囲枠オブジェクト
            m_haniWakuData = JosmroidMapViewEx.m_haniDownloadWaku;
            // The frame store is the static m_haniDownloadWaku shared with the map view. When no
            // map view exists yet, nothing else has loaded it, so its cache file is read here. Any
            // exception during construction is swallowed and leaves a partly wired panel.
            if( pappPointa.m_Aruq2DContenaView.m_mapview == null) {
                m_haniWakuData.ReadCacheFile();     // タイル範囲枠情報をロードする
            }

        }catch (Throwable e3){
        }
    }

    @Override
    public String SetTitleBX3() {
        // Title that the panel framework shows for this view.
        return "OnlineMap設定";
    }

    @Override
    public void OnActive(int param) {
        super.OnActive(param);
    }

    @Override
    public void OnCancel() {
    }

    @Override
    public int BackButtonPressToOK() {
        // When saving fails, for example because no map is selected, this returns 1 without
        // closing. Otherwise it redraws the 2D view, closes through OnOK and returns 2.
        if(!mapSettingSave(false)){
            return 1;
        }
        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
        OnOK();
        return 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs the base class auto-resize after every layout pass, not only the first one.
        LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter(){
        try {

            // The back-button area is hidden in this panel.
            findViewById(R.id.eturan_back).setVisibility(GONE);
            // 戻るボタン
            if(AppData2.GetGpsOption()) {
                // When AppData2.GetGpsOption() is true, the whole coordinate settings area is
                // hidden. The spinner is still filled below, and mapSettingSave still stores its
                // value.
                findViewById(R.id.online_map_coordinate_setting_area).setVisibility(GONE);
                // 座標系設定エリア自体を非表示
            }
            // Hidden here, the list is revealed only when the positioning chain started by
            // selectInitialOnlineMapList finishes or gives up.
            GridViewRakuHANoNandoku gridViewRakuHA = (GridViewRakuHANoNandoku)findViewById(R.id.grid_online_map_list);
            if( gridViewRakuHA != null ){
                // 最初から可視状態だと一瞬位置ズレが見えるため、初期位置確定まで非表示にする。
                gridViewRakuHA.setVisibility(View.INVISIBLE);
            }

            //------------------------------------------------------------------------------------------
            //map Listセット
            OnlineMapListSet();
            // OnlineMapListSet must run first, because selectInitialOnlineMapList looks up the
            // saved key's position in m_onlineMapList.
            selectInitialOnlineMapList();

            //seekBarの設定を行う
            seekBarSet();

            //キャッシュデータのサイズを取得
            setCacheFileSize();

            //座標系
            SpinnerSet2025();

            //表示チェック
            CheckBox checkBox = (CheckBox)findViewById(R.id.online_map_disp);
            // Any nonzero stored value ticks the display checkbox, and a stored 0 leaves it
            // unticked.
            int osm_disp_kubun = AppData.m_Configsys.GetPropInt("pOSM表示");

            if(checkBox != null) {
                if (osm_disp_kubun == ONLINE_MAP_NOT_DISP) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }

            //ＤＬ表示範囲チェック
            checkBox = (CheckBox)findViewById(R.id.online_map_hani_dl_waku);
            // Unlike the checkbox above, there is no null check here. A missing view throws and
            // lands in the catch block, which reveals the list.
            checkBox.setChecked(AppData.m_Configsys.GetPropBoolean("online_map_hani_dl_waku"));

            // While a GNSS device link is active, the zone selector is replaced by a red notice.
            // The spinner keeps the value loaded from config, so saving writes back the same zone.
            if(JGpsDataStaticGroundS.isLinkBySearchAll()){
                // 座標系選択メッセージ表示部 変更不可メッセージを表示する。
                TextView textView = findViewById(R.id.gps_19keichane_message1);
                textView.setText("19系選択はGNSS接続中のため変更不可");
                textView.setTextColor(0xFFFF0000);
                // 座標系選択スピナのエリア自体を非表示にする。
                findViewById(R.id.gps_spinner1_parent).setVisibility(GONE);
            }

        }catch (Throwable e1){
            // On any setup failure, the list is revealed and positioning is marked done so that
            // callbacks already posted return early.
            GridViewRakuHANoNandoku gridViewRakuHA = (GridViewRakuHANoNandoku) findViewById(R.id.grid_online_map_list);
            if (gridViewRakuHA != null) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
            }
            m_onlineMapInitialPositionApplied = true;
            AppData.SCH2(e1.toString());
        }
    }

    /**
     * Scrolls the list one step per UI frame until the target row is fully inside the padded
     * viewport, then checks it and reveals the list. Each step either re-posts itself or ends by
     * setting m_onlineMapInitialPositionApplied. Ending is forced by a user touch, an invalid
     * target, 120 retries or an exception.
     */
    private void scrollOnlineMapListUntilVisible(
            GridViewRakuHANoNandoku gridViewRakuHA,
            int targetPosition,
            String mapKey) {
        try {
            // With no grid there is nothing to position, so the chain is simply marked finished.
            if (gridViewRakuHA == null) {
                m_onlineMapInitialPositionApplied = true;
                return;
            }
            // A callback left over from an earlier pass only reveals the list, because positioning
            // has already been done or abandoned.
            if (m_onlineMapInitialPositionApplied) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
                return;
            }
            if (m_onlineMapListTouched) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
                m_onlineMapInitialPositionApplied = true;
                return;
            }

            final int count = gridViewRakuHA.getCount();
            // An empty adapter or an out-of-range target cannot be scrolled to, so the list is
            // shown at whatever position it has.
            if (count <= 0 || targetPosition < 0 || targetPosition >= count) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
                m_onlineMapInitialPositionApplied = true;
                return;
            }

            final int firstVisible = gridViewRakuHA.getFirstVisiblePosition();
            final int lastVisible = gridViewRakuHA.getLastVisiblePosition();

            // A negative first or last visible position means no rows are laid out yet, so this
            // waits 16 ms and tries again within the retry budget.
            if (firstVisible < 0 || lastVisible < 0) {
                m_onlineMapInitialPositionRetryCount++;
                if (m_onlineMapInitialPositionRetryCount >= 120) {
                    gridViewRakuHA.setVisibility(View.VISIBLE);
                    m_onlineMapInitialPositionApplied = true;
                    return;
                }
                gridViewRakuHA.postDelayed(() ->
                        scrollOnlineMapListUntilVisible(gridViewRakuHA, targetPosition, mapKey), 16);
                return;
            }

            final boolean isTargetVisible =
                    targetPosition >= firstVisible && targetPosition <= lastVisible;

            if (isTargetVisible) {
                // 選択位置がここまで移動したら、1行先のレイアウト通過も待ってから初期選択を表示する。
                final View selectedView = gridViewRakuHA.getChildAt(targetPosition - firstVisible);
                if (selectedView != null) {
                    // The usable band lies inside the padding. A row counts as fully visible only
                    // when its top and bottom both fall inside it.
                    final int listTop = gridViewRakuHA.getPaddingTop();
                    final int listBottom = gridViewRakuHA.getHeight() - gridViewRakuHA.getPaddingBottom();

                    // When the row is clipped at the top, the list scrolls up by the overlap. For
                    // example, listTop 8 and row top -20 give scrollListBy(-28). The check repeats
                    // on the next frame.
                    if (selectedView.getTop() < listTop) {
                        gridViewRakuHA.scrollListBy(-(listTop - selectedView.getTop()));
                        m_onlineMapInitialPositionRetryCount++;
                        if (m_onlineMapInitialPositionRetryCount >= 120) {
                            gridViewRakuHA.setVisibility(View.VISIBLE);
                            m_onlineMapInitialPositionApplied = true;
                            return;
                        }
                        gridViewRakuHA.post(() ->
                                scrollOnlineMapListUntilVisible(gridViewRakuHA, targetPosition, mapKey));
                        return;
                    }
                    // When the row is clipped at the bottom, the list scrolls by the overflow. For
                    // example, row bottom 640 with listBottom 600 gives scrollListBy(40).
                    if (selectedView.getBottom() > listBottom) {
                        gridViewRakuHA.scrollListBy(selectedView.getBottom() - listBottom);
                        m_onlineMapInitialPositionRetryCount++;
                        if (m_onlineMapInitialPositionRetryCount >= 120) {
                            gridViewRakuHA.setVisibility(View.VISIBLE);
                            m_onlineMapInitialPositionApplied = true;
                            return;
                        }
                        gridViewRakuHA.post(() ->
                                scrollOnlineMapListUntilVisible(gridViewRakuHA, targetPosition, mapKey));
                        return;
                    }

                    // 初期選択状態だけを先にGridViewRakuHA内部へ保持し、青背景表示はもう1フレーム後にする。
                    gridViewRakuHA.setItemChecked(targetPosition, true);
                    m_selectedOnlineMapKey = mapKey;
                    m_onlineMapInitialPositionApplied = true;
                    // 2回に分けてUIスレッドへ予約し、最後にListView本体を表示する。
                    gridViewRakuHA.post(() -> gridViewRakuHA.post(() ->
                        gridViewRakuHA.setVisibility(View.VISIBLE)));
                    return;
                }
            }

            // 選択行が可視範囲にないか取得できない場合は、ほぼ1画面分ずつスクロールする。
            final int itemHeight = gridViewRakuHA.getHeight();
            if (itemHeight <= 0) {
                m_onlineMapInitialPositionRetryCount++;
                if (m_onlineMapInitialPositionRetryCount >= 120) {
                    gridViewRakuHA.setVisibility(View.VISIBLE);
                    m_onlineMapInitialPositionApplied = true;
                    return;
                }
                gridViewRakuHA.postDelayed(() ->
                        scrollOnlineMapListUntilVisible(gridViewRakuHA, targetPosition, mapKey), 16);
                return;
            }

            // The step is the list height minus one row. For example, height 600 with a first row
            // of 60 scrolls 540 px, so one row stays on screen between steps.
            int oneRowHeight = itemHeight;
            if (gridViewRakuHA.getChildCount() > 0 && gridViewRakuHA.getChildAt(0) != null) {
                final int measuredHeight = gridViewRakuHA.getChildAt(0).getHeight();
                if (measuredHeight > 0 && itemHeight > measuredHeight) {
                    oneRowHeight = itemHeight - measuredHeight;
                }
            }
            // Guarantees a scroll of at least one pixel, so the loop always makes progress toward
            // the target.
            if (oneRowHeight <= 0) {
                oneRowHeight = 1;
            }

            // A target below the last visible row scrolls down. Any other case scrolls up,
            // including a target inside the visible range whose child view was not available.
            if (targetPosition > lastVisible) {
                gridViewRakuHA.scrollListBy(oneRowHeight);
            } else {
                gridViewRakuHA.scrollListBy(-oneRowHeight);
            }

            m_onlineMapInitialPositionRetryCount++;
            if (m_onlineMapInitialPositionRetryCount >= 120) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
                m_onlineMapInitialPositionApplied = true;
                return;
            }

            // This post has no delay, so the next check runs on the following frame after the
            // scroll is applied.
            gridViewRakuHA.post(() ->
                    scrollOnlineMapListUntilVisible(gridViewRakuHA, targetPosition, mapKey));

        } catch (Throwable e) {
            // On any exception the list is revealed and positioning is marked done, so it is not
            // left hidden.
            if (gridViewRakuHA != null) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
            }
            m_onlineMapInitialPositionApplied = true;
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Picks the row for the saved ONLINE_MAP_USE_1 key and starts the wait-then-scroll chain. If
     * the saved key is no longer listed, the first row is used instead. For example, a deleted
     * user map falls back to row 0 and that row's key.
     */
    private void selectInitialOnlineMapList() {
        try {
            // Positioning is done only once per panel. A later call after it has been applied or
            // abandoned does nothing.
            if (m_onlineMapInitialPositionApplied) {
                return;
            }

            final GridViewRakuHANoNandoku gridViewRakuHA = (GridViewRakuHANoNandoku) findViewById(R.id.grid_online_map_list);
            if (gridViewRakuHA == null) {
                return;
            }

            final String useKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
            int focusPosition = getOnlineMapListPosition(useKey);
            String selectKey = useKey;
            if (focusPosition < 0 && m_onlineMapList.size() > 0) {
                focusPosition = 0;
                selectKey = m_onlineMapList.get(0).key;
            }

            // Only an empty list reaches here, because any non-empty list has already fallen back
            // to row 0.
            if (focusPosition < 0) {
                //選択対象が存在しない場合も、初期位置待ち用の非表示状態を残さない。
                gridViewRakuHA.setVisibility(View.VISIBLE);
                m_onlineMapInitialPositionApplied = true;
                return;
            }

            //選択する行が可視範囲に入るまでリスト全体をスクロールする
            m_onlineMapInitialPositionRetryCount = 0;
            //ListViewは描画前にgetHeightが0になるため、行レイアウト完了まで待ってからチェック状態を入れる
            waitOnlineMapListInitialLayout(gridViewRakuHA, focusPosition, selectKey);

        } catch (Throwable e2) {
            GridViewRakuHANoNandoku gridViewRakuHA = (GridViewRakuHANoNandoku) findViewById(R.id.grid_online_map_list);
            if (gridViewRakuHA != null) {
                //異常時もリストが見えない状態のまま放置せず、標準表示へ戻す。
                gridViewRakuHA.setVisibility(View.VISIBLE);
            }
            m_onlineMapInitialPositionApplied = true;
            AppData.SCH2(e2.toString());
        }
    }

    /**
     * Polls every 16 ms until the adapter holds the target row, the grid reports that its visible
     * rows finished initial layout, and both the first row and the grid have nonzero heights. Only
     * then does it hand over to scrollOnlineMapListUntilVisible. Each failed check uses up one
     * retry.
     */
    private void waitOnlineMapListInitialLayout(
            GridViewRakuHANoNandoku gridViewRakuHA,
            int focusPosition,
            String useKey) {
        try {
            if (gridViewRakuHA == null) {
                m_onlineMapInitialPositionApplied = true;
                return;
            }
            if (m_onlineMapInitialPositionApplied) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
                return;
            }
            if (m_onlineMapListTouched) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
                m_onlineMapInitialPositionApplied = true;
                return;
            }
            // The list can empty between posts, for example after a delete, so the bounds are
            // checked again on every attempt.
            if (m_onlineMapList == null || m_onlineMapList.size() <= 0) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
                m_onlineMapInitialPositionApplied = true;
                return;
            }
            if (focusPosition < 0 || focusPosition >= m_onlineMapList.size()) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
                m_onlineMapInitialPositionApplied = true;
                return;
            }

            // The adapter can lag behind m_onlineMapList, and rows have no child views before the
            // first layout pass. Either case means wait and retry.
            if (gridViewRakuHA.getCount() <= 0
                    || focusPosition >= gridViewRakuHA.getCount()
                    || gridViewRakuHA.getChildCount() <= 0) {
                m_onlineMapInitialPositionRetryCount++;
                if (m_onlineMapInitialPositionRetryCount >= 120) {
                    gridViewRakuHA.setVisibility(View.VISIBLE);
                    m_onlineMapInitialPositionApplied = true;
                    return;
                }
                gridViewRakuHA.postDelayed(() ->
                        waitOnlineMapListInitialLayout(gridViewRakuHA, focusPosition, useKey), 16);
                return;
            }

            // Waits for GridViewRakuHANoNandoku's own signal, because scrolling before its row
            // layout settles would measure wrong heights.
            if (!gridViewRakuHA.isVisibleRowInitialLayoutFinished()) {
                m_onlineMapInitialPositionRetryCount++;
                if (m_onlineMapInitialPositionRetryCount >= 120) {
                    gridViewRakuHA.setVisibility(View.VISIBLE);
                    m_onlineMapInitialPositionApplied = true;
                    return;
                }
                gridViewRakuHA.postDelayed(() ->
                        waitOnlineMapListInitialLayout(gridViewRakuHA, focusPosition, useKey), 16);
                return;
            }

            // Heights are still zero before measuring, and scrolling by a zero-based step would
            // make no progress.
            View firstChild = gridViewRakuHA.getChildAt(0);
            if (firstChild == null
                    || firstChild.getHeight() <= 0
                    || gridViewRakuHA.getHeight() <= 0) {
                m_onlineMapInitialPositionRetryCount++;
                if (m_onlineMapInitialPositionRetryCount >= 120) {
                    gridViewRakuHA.setVisibility(View.VISIBLE);
                    m_onlineMapInitialPositionApplied = true;
                    return;
                }
                gridViewRakuHA.postDelayed(() ->
                        waitOnlineMapListInitialLayout(gridViewRakuHA, focusPosition, useKey), 16);
                return;
            }

            // Storing the key before scrolling means getSelectedMapKey returns this map even if
            // scrolling is cut short by a touch or the retry limit.
            m_selectedOnlineMapKey = useKey;
            scrollOnlineMapListUntilVisible(gridViewRakuHA, focusPosition, useKey);

        } catch (Throwable e2) {
            if (gridViewRakuHA != null) {
                gridViewRakuHA.setVisibility(View.VISIBLE);
            }
            m_onlineMapInitialPositionApplied = true;
            AppData.SCH2(e2.toString());
        }
    }

    /**
     * Fills the zone spinner with 19 entries whose tags are "0" to "18". For example, the "9系"
     * entry has tag "8". The current zone is read both as a number, which becomes the baseline for
     * change detection in mapSettingSave, and as a string, which becomes the tag to preselect.
     */
    private void SpinnerSet2025() {
        // The spinner needs the activity and this panel as its parent before SetContents and
        // SpinnerSet2025 are called.
        m_SpinnerZahyo19KeiDisping.pappPointa = pappPointa;
        m_SpinnerZahyo19KeiDisping.m_parentWindow = this;

        ArrayList<ASpinner.ASpinnerContent> list = new ArrayList<>();
        int no = 0;
        list.add(new ASpinner.ASpinnerContent("1系  (長崎県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("2系  (熊本県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("3系  (島根県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("4系  (高知県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("5系  (兵庫県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("6系  (福井県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("7系  (岐阜県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("8系  (長野県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("9系  (東京都)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("10系 (秋田県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("11系 (北海道・積丹）", "" + no++));
        list.add(new ASpinner.ASpinnerContent("12系 (北海道・士別）", "" + no++));
        list.add(new ASpinner.ASpinnerContent("13系 (北海道・網走）", "" + no++));
        list.add(new ASpinner.ASpinnerContent("14系 (東京都・小笠原村）", "" + no++));
        list.add(new ASpinner.ASpinnerContent("15系 (沖縄県)", "" + no++));
        list.add(new ASpinner.ASpinnerContent("16系 (沖縄県・石垣島）", "" + no++));
        list.add(new ASpinner.ASpinnerContent("17系 (沖縄県・北大東島）", "" + no++));
        list.add(new ASpinner.ASpinnerContent("18系 (東京都・沖ノ鳥島）", "" + no++));
        list.add(new ASpinner.ASpinnerContent("19系 (東京都・沖ノ鳥島）", "" + no++));

        Button spinner1 = findViewById(R.id.cps_19kei_dispspinner_a);
        Button spinner2 = findViewById(R.id.cps_19kei_dispspinner_b);

        m_SpinnerZahyo19KeiDisping.SetContents(list, true);

        // Baseline zone. mapSettingSave forces a redraw only when the chosen tag differs from this
        // value.
        m_front_keisan_19kei = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
        String nowtag = AppData.m_Configsys.GetPropString("p１９座標ナンバー");

        // The selection callback does not save anything. The choice is read back from the spinner
        // and stored only in mapSettingSave.
        m_SpinnerZahyo19KeiDisping.SpinnerSet2025(spinner1, spinner2, "平面直角座標(19)選択", nowtag, (tag) -> {
            String tagval = m_SpinnerZahyo19KeiDisping.getSpinnerTagValue();
            m_Debug += 1;
        });

    }

    /**
     * Sets up the two opacity seek bars. Progress runs from 0 to 9, the label shows progress + 1
     * (1 to 10), and the stored value is (progress + 1) / 10, giving 0.1 to 1.0.
     */
    private void seekBarSet(){
        //seekbarの設定を行う
        SeekBar br2_map1 = (SeekBar)findViewById(R.id.br2_map1_seek);
        // onProgressChanged forwards to onStopTrackingTouch, so the label follows both dragging
        // and the programmatic setProgress calls below.
        br2_map1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                onStopTrackingTouch(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                TextView map1 = findViewById(R.id.br2_map1_seek_value);
                // Shows progress + 1, so the leftmost position reads 1 and the rightmost reads 10.
                map1.setText(String.format("%d", (br2_map1.getProgress()+1) ));
            }
        });

        SeekBar br2_map2 = (SeekBar)findViewById(R.id.br2_map2_seek);
        br2_map2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                onStopTrackingTouch(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                TextView map2 = findViewById(R.id.br2_map2_seek_value);
                map2.setText(String.format("%d", (br2_map2.getProgress()+1) ));
            }
        });

        // With a minimum of 0 and a maximum of 9 the bar has ten positions. Each position maps to
        // one tenth of opacity.
        br2_map1.setMax(9);//0スタートじゃいやー
        br2_map2.setMax(9);//0スタートじゃいやー
        int tempInt = 0;

        //---------------------------------------------------------
        //不透過度の設定
        m_front_map1_touka = AppData.m_Configsys.GetPropDouble("ONLINE_MAP_TOUKA1");

        // Converts the stored opacity back to a bar position. For example, 0.7 gives 7 - 1 = 6,
        // and the label shows 7.
        tempInt = (int)(m_front_map1_touka * 10 - 1);
        // 最小0 最大9
        br2_map1.setProgress(tempInt );
        TextView map1 = findViewById(R.id.br2_map1_seek_value);
        map1.setText(String.format("%d", (tempInt+1) ));

        //----------------------------------------------------------
        m_front_map2_touka = AppData.m_Configsys.GetPropDouble("ONLINE_MAP_TOUKA2");

        // Same conversion for the second map. For example, a stored 1.0 gives position 9 and label
        // 10.
        tempInt = (int)(m_front_map2_touka * 10 - 1);
        // 最小0 最大9
        br2_map2.setProgress(tempInt);
        TextView map2 = findViewById(R.id.br2_map2_seek_value);
        map2.setText(String.format("%d", (tempInt+1) ));

    }

    /**
     * Rebuilds m_onlineMapList from the controller map's iteration order, updates the count label,
     * repairs the selection, then refills the grid and re-attaches its touch and click listeners.
     * Move, add, edit, delete and reset all call this to refresh the screen, so it must stay safe
     * to call repeatedly.
     */
    private void OnlineMapListSet(){

        try{

            // Clearing first keeps repeated rebuilds from duplicating rows.
            m_onlineMapList.clear();

            Map<String, OnlineMapServerController.OnlineMapContent> onlineMapSettingData =
                    pappPointa.m_Aruq2DContenaView.m_onlineMapServerController.ONLINE_MAP_SETTING_DATA;

            String useKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
            // An existing selection survives rebuilds. The config key is used only when nothing is
            // selected yet, which lets move and delete keep or choose their own row.
            if (m_selectedOnlineMapKey == null || m_selectedOnlineMapKey.length() == 0) {
                m_selectedOnlineMapKey = useKey;
            }
            // Guards against a null config value, so the compareTo calls below always have a
            // non-null argument.
            if (m_selectedOnlineMapKey == null) {
                m_selectedOnlineMapKey = "";
            }

            if (onlineMapSettingData != null) {
                for (String key : onlineMapSettingData.keySet()) {
                    OnlineMapServerController.OnlineMapContent map_content = onlineMapSettingData.get(key);
                    // Entries with null content are skipped, so list positions and grid rows
                    // correspond only to real maps.
                    if (map_content == null) {
                        continue;
                    }
                    m_onlineMapList.add(new OnlineMapListItem(key, map_content));
                }
            }

            TextView counterView = (TextView) findViewById(R.id.prop_online_map_counter);
            if (counterView != null) {
                counterView.setText(String.format("（全%d個）", m_onlineMapList.size()));
            }

            //選択中Mapが存在しない場合は表示順の先頭を選択中に補正する。
            boolean isSelectedExist = false;
            for (OnlineMapListItem item : m_onlineMapList) {
                // When the remembered key is no longer present, for example because it was deleted
                // elsewhere, the first row becomes selected.
                if (item.key != null && item.key.compareTo(m_selectedOnlineMapKey) == 0) {
                    isSelectedExist = true;
                    break;
                }
            }
            if (!isSelectedExist && m_onlineMapList.size() > 0) {
                m_selectedOnlineMapKey = m_onlineMapList.get(0).key;
            }

            GridViewRakuHANoNandoku gridViewRakuHA = (GridViewRakuHANoNandoku) findViewById(R.id.grid_online_map_list);
            if (gridViewRakuHA == null) {
                return;
            }

            // On touch down, ancestors are asked not to intercept, so an enclosing scroll
            // container does not take over vertical drags on the list. The flag is released on up
            // or cancel. Returning false lets the list still handle the touch, and setting
            // m_onlineMapListTouched stops any pending initial positioning.
            gridViewRakuHA.setOnTouchListener((touchedView, event) -> {
                //スクロール系ListViewの外枠でタッチした場合も後ろ画面へ渡さない。
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        m_onlineMapListTouched = true;
                        for (ViewParent p = touchedView.getParent(); p != null; p = p.getParent()) {
                            p.requestDisallowInterceptTouchEvent(true);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        for (ViewParent p = touchedView.getParent(); p != null; p = p.getParent()) {
                            p.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                return false;
            });

            // The grid is reconfigured and its previous rows are cleared before the new rows are
            // added below.
            gridViewRakuHA.SetOneRecodLayout(R.layout.gridrec_veclist_online_map);
            gridViewRakuHA.SetRowInitialResizeSync(true);
            gridViewRakuHA.SetCheckBoxMode(false);
            gridViewRakuHA.allClearData();

            for (int i = 0; i < m_onlineMapList.size(); i++) {

                OnlineMapListItem item = m_onlineMapList.get(i);
                // Uses the map's m_codeName as the row label and falls back to the key when the
                // name is empty.
                String onelineStr = "";
                OnlineMapServerController.OnlineMapContent map_content = item.content;

                if (map_content != null) {
                    onelineStr = map_content.m_codeName;
                    if (onelineStr == null || onelineStr.length() == 0) {
                        onelineStr = item.key;
                    }
                }

                //GridViewRakuHAは表示文字列、選択表示文字列、タイプの組み合わせで登録する。
                //FreePointaに元リスト位置を入れておき、選択後にMapKeyへ戻す。
                String onelineText = String.format("%d,%s", (i + 1), onelineStr);
                // The same text, for example "3,Name" for the third map, is passed both as the
                // display text and as the selected-state text, with type 2.
                GridViewRakuHA.GridOnelineField field = new GridViewRakuHA.GridOnelineField(
                        onelineText,
                        onelineText,
                        2);
                // The list index is stored with the field. The click handler, however, indexes
                // m_onlineMapList by the adapter position directly.
                field.m_FreePointa = i;
                gridViewRakuHA.AddStringData(field);
            }

            //選択中Mapが存在しない場合は表示順の先頭を選択中に補正する。
            if (getOnlineMapListPosition(m_selectedOnlineMapKey) < 0 && m_onlineMapList.size() > 0) {
                m_selectedOnlineMapKey = m_onlineMapList.get(0).key;
            }

            //登録したデータでグリッドをレイアウトする。
            gridViewRakuHA.LayoutAfterToGoGrid(null);

            //行クリックで表示Map選択を変更する。
            gridViewRakuHA.setOnItemClickListener((adapterView, clickedView, position, id) -> {
                try {
                    // Adapter positions equal list indexes because rows were added in list order.
                    // The bounds check ignores clicks on positions outside the list.
                    if (position >= 0 && position < m_onlineMapList.size()) {
                        m_selectedOnlineMapKey = m_onlineMapList.get(position).key;
                        gridViewRakuHA.setItemChecked(position, true);
                    }
                } catch (Throwable e1) {
                    AppData.SCH2(e1.toString());
                }
            });


        }catch (Throwable e3){
            AppData.SCH2(e3.toString());
        }
    }

    /**
     * Linear search for a key's index that returns -1 when the key is absent. A null key makes
     * compareTo throw, which is logged and also yields -1.
     */
    private int getOnlineMapListPosition(String key) {
        try {
            for (int i = 0; i < m_onlineMapList.size(); i++) {
                if (m_onlineMapList.get(i).key.compareTo(key) == 0) {
                    return i;
                }
            }
        } catch (Throwable e3) {
            AppData.SCH2(e3.toString());
        }
        return -1;
    }

    @Override
    public void OnOK() {

        // The panel is popped before the document is saved and before the callback fires, so the
        // callback runs with this panel already off the stack.
        m_parentKanriClass2.popView();
        AppData.SCH2NoToast("DocumentSaveUpdate2 from OnOK(Brb3PropOnlineMapSetting)");
        pappPointa.DocumentSaveUpdate2(null);
        if(m_processEndBack != null) m_processEndBack.accept(1);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Saving comes first. When no map is selected the panel stays open, after mapSettingSave
        // has shown its toast.
        if(id == R.id.idok || id == R.id.idok_after){

            if(!mapSettingSave(false)){
                return;
            }
            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
            OnOK();
        }

        // Applies the settings without closing: the main CAD screen is made visible and the
        // settings are saved. A failed save is ignored here.
        if(id == R.id.btn_online_map_tekiou){

            //座標系の設定の反映をMapに行う
            AxViewBase3 axViewBase3Map = pappPointa.m_axBroad3Change.GetInterManageView(Brb3MainCadScreen.class.getName());
            if (axViewBase3Map != null) {
                axViewBase3Map.setVisibility(VISIBLE);
            }
            mapSettingSave(false);
        }

        if(id == R.id.btn_dl_current_range){
            //現在表示されてる範囲のキャッシュDLを実行する。
            CheckBox check = (CheckBox)findViewById(R.id.online_map_disp);
            // The on-screen checkbox is checked, not the saved flag, so ticking it without saving
            // is enough to allow a download.
            if(check != null && check.isChecked()) {
                onDownloadCurrentRangeSelectedMap();
            }else{
                Toast.makeText(pappPointa, "OnlineMapが表示されていないため、表示範囲のDLが行えません。", Toast.LENGTH_SHORT).show();
            }
        }

        if(id == R.id.btn_clear_cache_all){
            onClearAllCache();
        }

        //------------------------------------------------------------------------
        //追加Xyzタイル設定
        if (id == R.id.btn_xyz_tile_add) {
            onAddUserXyzTile();
        } else if (id == R.id.btn_xyz_tile_edit) {
            onEditUserXyzTile();
        } else if (id == R.id.btn_xyz_tile_delete) {
            onDeleteUserXyzTile();
        } else if (id == R.id.btn_online_map_move_up) {
            moveOnlineMapListSelected(-1);
        } else if (id == R.id.btn_online_map_move_down) {
            moveOnlineMapListSelected(1);
        }

        //------------------------------------------------------------------------

    }

    /**
     * Swaps the selected map with its neighbour (direction -1 moves up, +1 moves down), copies the
     * new order into the controller, saves it, then rebuilds the grid over two UI frames and
     * re-checks the moved row. For example, [a, b, c] with c selected moving up gives [a, c, b]
     * with c checked at row 1. Every exit path calls unlockOnlineMapMove.
     */
    private void moveOnlineMapListSelected(int direction) {
        try {
            // Presses arriving while a previous move is still rebuilding are dropped. The buttons
            // are also made unclickable until the unlock.
            if (m_isOnlineMapMoving) {
                return;
            }
            m_isOnlineMapMoving = true;
            setOnlineMapMoveButtonClickable(false);

            // With one or no maps there is nothing to swap with.
            if (m_onlineMapList == null || m_onlineMapList.size() <= 1) {
                unlockOnlineMapMove();
                return;
            }

            final String moveMapKey = getSelectedMapKey();
            if (moveMapKey == null || moveMapKey.length() == 0) {
                unlockOnlineMapMove();
                return;
            }

            int fromPosition = getOnlineMapListPosition(moveMapKey);
            if (fromPosition < 0 || fromPosition >= m_onlineMapList.size()) {
                unlockOnlineMapMove();
                return;
            }

            // The first row cannot move up and the last row cannot move down, so both cases unlock
            // and return without changes.
            int toPosition = fromPosition + direction;
            if (toPosition < 0 || toPosition >= m_onlineMapList.size()) {
                unlockOnlineMapMove();
                return;
            }

            Collections.swap(m_onlineMapList, fromPosition, toPosition);
            // Keeping the moved key as the selection makes OnlineMapListSet keep the same map
            // selected after the rebuild.
            m_selectedOnlineMapKey = moveMapKey;

            // The controller's map is rewritten before saving its JSON, so the stored order
            // matches the screen.
            rebuildOnlineMapSettingDataByListOrder();

            OnlineMapServerController controller = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if (controller != null) {
                controller.saveOnlineMapSettingJson();
            }

            final GridViewRakuHANoNandoku gridViewRakuHA = (GridViewRakuHANoNandoku) findViewById(R.id.grid_online_map_list);
            if (gridViewRakuHA == null) {
                unlockOnlineMapMove();
                return;
            }

            // The rebuild is posted so it runs after the current click dispatch, and the list
            // stays hidden while its rows are replaced.
            gridViewRakuHA.post(() -> {
                try {
                    gridViewRakuHA.setVisibility(View.INVISIBLE);
                    OnlineMapListSet();

                    // A second post lets the rebuilt rows lay out before the moved row is checked
                    // and scrolled to.
                    gridViewRakuHA.post(() -> {
                        try {
                            // toPosition is checked again against the rebuilt list and adapter,
                            // because either may have changed between posts.
                            if (toPosition < 0 || toPosition >= m_onlineMapList.size()) {
                                gridViewRakuHA.setVisibility(View.VISIBLE);
                                unlockOnlineMapMove();
                                return;
                            }

                            if (toPosition >= gridViewRakuHA.getCount()) {
                                gridViewRakuHA.setVisibility(View.VISIBLE);
                                unlockOnlineMapMove();
                                return;
                            }

                            // Places the row above the moved one at the top of the list, so the
                            // moved row appears second. For example, toPosition 5 puts row 4 at
                            // the top. Moving to row 0 clamps to 0.
                            int transitPosition = toPosition - 1;
                            if (transitPosition < 0) {
                                transitPosition = 0;
                            }

                            gridViewRakuHA.setItemChecked(toPosition, true);
                            gridViewRakuHA.setSelectionFromTop(transitPosition, 0);

                            //再配置後に1フレームだけ待ってから可視化する
                            gridViewRakuHA.post(() -> {
                                gridViewRakuHA.setVisibility(View.VISIBLE);
                                unlockOnlineMapMove();
                            });

                        } catch (Throwable e2) {
                            gridViewRakuHA.setVisibility(View.VISIBLE);
                            unlockOnlineMapMove();
                            AppData.SCH2(e2.toString());
                        }
                    });

                } catch (Throwable e1) {
                    gridViewRakuHA.setVisibility(View.VISIBLE);
                    unlockOnlineMapMove();
                    AppData.SCH2(e1.toString());
                }
            });

        } catch (Throwable e3) {
            AppData.SCH2(e3.toString());
            unlockOnlineMapMove();
        }
    }

    /**
     * The buttons are disabled by making them unclickable rather than disabled, so their
     * appearance does not change while a move is pending.
     */
    private void setOnlineMapMoveButtonClickable(boolean isClickable) {
        try {
            View btnUp = findViewById(R.id.btn_online_map_move_up);
            View btnDown = findViewById(R.id.btn_online_map_move_down);
            if (btnUp != null) {
                btnUp.setClickable(isClickable);
            }
            if (btnDown != null) {
                btnDown.setClickable(isClickable);
            }
        } catch (Throwable e1) {
            AppData.SCH2(e1.toString());
        }
    }

    /**
     * Rebuilds the controller's ONLINE_MAP_SETTING_DATA in list order. Null items and empty keys
     * are skipped, and the map is then cleared and refilled in place. Other code that holds the
     * same map object sees the new order. Whether iteration keeps that order depends on the
     * controller map's own type.
     */
    private void rebuildOnlineMapSettingDataByListOrder() {
        try {
            OnlineMapServerController controller = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if (controller == null || controller.ONLINE_MAP_SETTING_DATA == null) {
                return;
            }
            LinkedHashMap<String, OnlineMapServerController.OnlineMapContent> newDataMap =
                    new LinkedHashMap<>();
            for (OnlineMapListItem item : m_onlineMapList) {
                if (item == null) {
                    continue;
                }
                if (item.key == null || item.key.length() == 0) {
                    continue;
                }
                newDataMap.put(item.key, item.content);
            }
            controller.ONLINE_MAP_SETTING_DATA.clear();
            controller.ONLINE_MAP_SETTING_DATA.putAll(newDataMap);
        } catch (Throwable e1) {
            AppData.SCH2(e1.toString());
        }
    }

    // 一覧で選択されているOnlineMapの表示範囲を現在表示範囲からDLする。
    private void onDownloadCurrentRangeSelectedMap() {
        try {
            // Area download needs map coordinates to be assigned. An exception during this check
            // also aborts silently.
            if(pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.mp_mapDisp.GetZahyoClearing()){
                Toast.makeText(pappPointa, "座標が割り当たっておりません", Toast.LENGTH_SHORT).show();
                return;
            }
        }catch (Throwable e3){
            return;
        }

        try {
            // A result of 0 from getNetworkSystem is treated as no connection.
            if (jbaseNetwork.getNetworkSystem(pappPointa) == 0) {
                Toast.makeText(pappPointa,
                        "インターネット接続を確認できません。\n端末の通信状況を確認してください。",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // Saving first means the key read back below is the one chosen in the list. A failed
            // save aborts the download.
            if(!mapSettingSave(false)) {
                return;
            }

            String selectMapKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
            if (selectMapKey == null || selectMapKey.length() == 0) {
                Toast.makeText(pappPointa, "ダウンロード対象のMapが選択されていません。", Toast.LENGTH_SHORT).show();
                return;
            }

            OnlineMapServerController controller = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            // The key must still exist in the controller map, because onDownloadCurrentRange reads
            // its m_codeName without a null check.
            if (controller == null || controller.ONLINE_MAP_SETTING_DATA == null
                    || controller.ONLINE_MAP_SETTING_DATA.get(selectMapKey) == null) {
                Toast.makeText(pappPointa, "選択中のMap情報が見つかりません。", Toast.LENGTH_SHORT).show();
                return;
            }

            OnlineMapServerController.OnlineMapContent map_content =
                    controller.ONLINE_MAP_SETTING_DATA.get(selectMapKey);
            m_isNukeCheck = true;
            m_downLoadMapName = "";
            if (map_content != null && map_content.m_codeName != null) {
                m_downLoadMapName = map_content.m_codeName;
            }

            if (pappPointa.m_Aruq2DContenaView.m_mapview != null) {
                pappPointa.m_Aruq2DContenaView.m_mapview.invalidate();
            }

            // isMapDownloadChange is set by mapSettingSave when the display flag or the map key
            // changed, which may have happened in the save just above. In that case the main
            // screen is shown for one second behind a blocking dialog so the new map can load. The
            // download then starts and the main screen is hidden again.
            if (isMapDownloadChange) {
                isMapDownloadChange = false;
                final AxViewBase3 axViewBase3Map = pappPointa.m_axBroad3Change.GetInterManageView(Brb3MainCadScreen.class.getName());
                if (axViewBase3Map != null) {
                    axViewBase3Map.setVisibility(VISIBLE);
                }

                final ProgressDialog progress = new ProgressDialog(pappPointa);
                progress.setTitle("Map切り替え中");
                progress.setMessage("お待ちください。");
                progress.setCancelable(false);
                progress.show();

                ActAndAruqActivity.m_handler.postDelayed(() -> {
                    try {
                        progress.dismiss();
                        onDownloadCurrentRange(selectMapKey);
                        axViewBase3Map.setVisibility(GONE);
                    } catch (Throwable e1) {
                        try {
                            progress.dismiss();
                        } catch (Throwable e2) {
                        }
                        axViewBase3Map.setVisibility(GONE);
                        AppData.SCH2(e1.toString());
                    }
                }, 1000);

            } else {
                isMapDownloadChange = false;
                onDownloadCurrentRange(selectMapKey);
            }

        } catch (Throwable e3) {
            AppData.SCH2(e3.toString());
        }
    }

    // 追加XYZタイル設定かどうか判断する。
    private boolean isUserXyzTile(String key) {
        // Returns true only for keys that start with "user_xyz_". A null key returns false.
        if (key == null) {
            return false;
        }
        return key.indexOf("user_xyz_") == 0;
    }

    // 一覧で選択されているMapKeyを取得する。
    private String getSelectedMapKey() {
        // Prefers the grid's checked row and copies its key into m_selectedOnlineMapKey. When no
        // row is checked (position -1), the remembered key is used. Returns an empty string when
        // there is neither, which callers treat as no selection.
        try {
            GridViewRakuHANoNandoku gridViewRakuHA = (GridViewRakuHANoNandoku) findViewById(R.id.grid_online_map_list);
            if (gridViewRakuHA != null) {
                int checkedPosition = gridViewRakuHA.getCheckedItemPosition();
                if (checkedPosition >= 0 && checkedPosition < m_onlineMapList.size()) {
                    m_selectedOnlineMapKey = m_onlineMapList.get(checkedPosition).key;
                    return m_selectedOnlineMapKey;
                }
            }
            if (m_selectedOnlineMapKey != null && m_selectedOnlineMapKey.length() > 0) {
                return m_selectedOnlineMapKey;
            }
        } catch (Throwable e1) {
            AppData.SCH2(e1.toString());
        }
        return "";
    }

    // 追加XYZ設定の登録画面を表示する。
    private void onAddUserXyzTile() {
        // Saves first so the add screen and the config start from the current choices. After the
        // add screen ends, the list is rebuilt 50 ms later, and the selection is reread from
        // ONLINE_MAP_USE_1, so whatever key is stored there becomes the selected row.
        try {
            if (!mapSettingSave(false)) {
                return;
            }
            // PushView returns the pushed view. The cast assumes the panel registered under this
            // class name is a Brb3PropOnlineMapXyzAdd.
            Brb3PropOnlineMapXyzAdd xyzAddView = (Brb3PropOnlineMapXyzAdd)pappPointa.m_axBroad3Change.PushView(Brb3PropOnlineMapXyzAdd.class.getName());
            xyzAddView.m_processEndBack = (flg) -> {
                try {
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        try {
                            //XYZ登録後はListを再構築して新規MapKeyを選択状態にする。
                            m_selectedOnlineMapKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
                            if (m_selectedOnlineMapKey == null) {
                                m_selectedOnlineMapKey = "";
                            }
                            OnlineMapListSet();
                            scrollOnlineMapListToSelected();
                            // 確認画面で表示ONにした状態を表示チェックへ反映する（閉じる時の保存で表示OFFへ戻さない）。
                            ((CheckBox)findViewById(R.id.online_map_disp)).setChecked(AppData.m_Configsys.GetPropInt("pOSM表示") != ONLINE_MAP_NOT_DISP);
                            pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
                        } catch (Throwable e2) {
                            AppData.SCH2(e2.toString());
                        }
                    }, 50);
                } catch (Throwable e1) {
                    AppData.SCH2(e1.toString());
                }
            };
        } catch (Throwable e3) {
            AppData.SCH2(e3.toString());
        }
    }

    // 一覧の選択位置までスクロールする。
    private void scrollOnlineMapListToSelected() {
        // Checks the selected row and scrolls it into view 300 ms later, after the rebuilt rows
        // have laid out. The offset places the row at the bottom edge. For example, height 600
        // with rows of 60 gives offset 540. When no row is measured yet, 64 px is assumed.
        try {
            GridViewRakuHANoNandoku gridViewRakuHA = (GridViewRakuHANoNandoku) findViewById(R.id.grid_online_map_list);
            if (gridViewRakuHA == null) {
                return;
            }

            int selectPosition = getOnlineMapListPosition(m_selectedOnlineMapKey);
            if (selectPosition < 0) {
                return;
            }

            gridViewRakuHA.postDelayed(() -> {
                try {
                    int height = gridViewRakuHA.getHeight();
                    int rowHeight = 64;

                    if (gridViewRakuHA.getChildCount() > 0 &&
                            gridViewRakuHA.getChildAt(0) != null &&
                            gridViewRakuHA.getChildAt(0).getHeight() > 0) {
                        rowHeight = gridViewRakuHA.getChildAt(0).getHeight();
                    }

                    int offset = height - rowHeight;
                    // A row taller than the list would give a negative offset, so it is clamped to
                    // 0, which puts the row at the top instead.
                    if (offset < 0) {
                        offset = 0;
                    }

                    gridViewRakuHA.setItemChecked(selectPosition, true);
                    gridViewRakuHA.setSelectionFromTop(selectPosition, offset);

                } catch (Throwable e1) {
                    AppData.SCH2(e1.toString());
                }
            }, 300);

        } catch (Throwable e3) {
            AppData.SCH2(e3.toString());
        }
    }

    /**
     * The only place the move guard is released. Each early return and error path in
     * moveOnlineMapListSelected goes through here.
     */
    private void unlockOnlineMapMove() {
        try {
            m_isOnlineMapMoving = false;
            setOnlineMapMoveButtonClickable(true);
        } catch (Throwable e1) {
            AppData.SCH2(e1.toString());
        }
    }

    // 選択中の追加XYZ設定を編集する。
    private void onEditUserXyzTile() {
        // Resolves the selected map's content before saving, then opens the add screen in edit
        // mode with that key and content. There is no "user_xyz_" prefix check here, so any listed
        // map can be opened for editing. After editing, the edited key is kept as the selection.
        try {
            String selectMapKey = getSelectedMapKey();
            OnlineMapServerController controller = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if (controller == null || controller.ONLINE_MAP_SETTING_DATA == null) {
                Toast.makeText(pappPointa, "OnlineMap設定情報が見つかりません。", Toast.LENGTH_SHORT).show();
                return;
            }
            OnlineMapServerController.OnlineMapContent map_content =
                    controller.ONLINE_MAP_SETTING_DATA.get(selectMapKey);
            if (map_content == null) {
                Toast.makeText(pappPointa, "選択中のMap情報が見つかりません。", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mapSettingSave(false)) {
                return;
            }
            Brb3PropOnlineMapXyzAdd xyzAddView = (Brb3PropOnlineMapXyzAdd)pappPointa.m_axBroad3Change.PushView(
                    Brb3PropOnlineMapXyzAdd.class.getName());
            // initEditData runs after PushView and before the callback is attached, so the edit
            // screen receives the data right after creation.
            xyzAddView.initEditData(selectMapKey, map_content);
            xyzAddView.m_processEndBack = (flg) -> {
                try {
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        try {
                            m_selectedOnlineMapKey = selectMapKey;
                            OnlineMapListSet();
                            scrollOnlineMapListToSelected();
                            // 確認画面で表示ONにした状態を表示チェックへ反映する（閉じる時の保存で表示OFFへ戻さない）。
                            ((CheckBox)findViewById(R.id.online_map_disp)).setChecked(AppData.m_Configsys.GetPropInt("pOSM表示") != ONLINE_MAP_NOT_DISP);
                            pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
                        } catch (Throwable e2) {
                            AppData.SCH2(e2.toString());
                        }
                    }, 50);
                } catch (Throwable e1) {
                    AppData.SCH2(e1.toString());
                }
            };
        } catch (Throwable e3) {
            AppData.SCH2(e3.toString());
        }
    }

    // 選択中の追加XYZタイル設定を削除する。
    private void onDeleteUserXyzTile() {
        // Asks for confirmation before removing the selected map. The displayed label is the map's
        // m_codeName, or its key when that is empty. As with editing, the map is not limited to
        // user XYZ entries.
        try {
            String selectMapKey = getSelectedMapKey();
            if (selectMapKey == null || selectMapKey.length() == 0) {
                Toast.makeText(pappPointa, "削除するMapが選択されていません。", Toast.LENGTH_SHORT).show();
                return;
            }
            // At least one map must remain, so deleting is refused when only one is listed.
            if (m_onlineMapList == null || m_onlineMapList.size() <= 1) {
                Toast.makeText(pappPointa, "OnlineMapは最低1件必要なため、削除できません。", Toast.LENGTH_SHORT).show();
                return;
            }
            OnlineMapServerController controller = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if (controller == null || controller.ONLINE_MAP_SETTING_DATA == null
                    || controller.ONLINE_MAP_SETTING_DATA.get(selectMapKey) == null) {
                Toast.makeText(pappPointa, "選択中のMap情報が見つかりません。", Toast.LENGTH_SHORT).show();
                return;
            }
            OnlineMapServerController.OnlineMapContent map_content =
                    controller.ONLINE_MAP_SETTING_DATA.get(selectMapKey);
            String codeName = "";
            if (map_content != null && map_content.m_codeName != null && map_content.m_codeName.length() > 0) {
                codeName = map_content.m_codeName;
            } else {
                codeName = selectMapKey;
            }

            String msg = "選択中のMapを削除します。\n" +
                    "Map：" + codeName + "\n\n" +
                    "よろしいでしょうか？";

            JAlertDialog2.showMessageType2Dismiss(pappPointa,
                    "Map削除",
                    msg,
                    "OK",
                    "キャンセル",
                    new Dismiss2() {
                        @Override
                        public void DissmasFunction(Bundle bundle, boolean refreshFlag) {
                            try {
                                if (!JAlertDialog2.isOk(bundle, refreshFlag)) {
                                    return;
                                }
                                deleteSelectedOnlineMap(selectMapKey);
                            } catch (Throwable e1) {
                                AppData.SCH2(e1.toString());
                            }
                        }
                    });

        } catch (Throwable e3) {
            AppData.SCH2(e3.toString());
        }
    }

    /**
     * Deletes a map in a fixed order. It looks up the cache folder name before removing the
     * controller entries, because afterwards the name is gone. It records the row position,
     * removes the map from both controller maps, and switches display to "osm" if the deleted map
     * was shown. It then saves the JSON, deletes the cache folder and rebuilds the list.
     */
    private void deleteSelectedOnlineMap(String deleteMapKey) {
        try {
            if (deleteMapKey == null || deleteMapKey.length() == 0) {
                return;
            }
            OnlineMapServerController controller = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if (controller == null) {
                Toast.makeText(pappPointa, "OnlineMap設定情報が見つかりません。", Toast.LENGTH_SHORT).show();
                return;
            }

            // The folder name comes from ONLINE_MAP_SETTING_FILE_NAME, and the key is used when
            // there is no entry.
            String fileCodeName = "";
            if (controller.ONLINE_MAP_SETTING_FILE_NAME != null) {
                fileCodeName = controller.ONLINE_MAP_SETTING_FILE_NAME.get(deleteMapKey);
            }
            if (fileCodeName == null || fileCodeName.length() == 0) {
                fileCodeName = deleteMapKey;
            }

            // Captured before removal, so the replacement selection can stay at the same row
            // index.
            int oldSelectPosition = getOnlineMapListPosition(deleteMapKey);

            //メモリ上の設定をkeyで削除する。
            if (controller.ONLINE_MAP_SETTING_DATA != null) {
                controller.ONLINE_MAP_SETTING_DATA.remove(deleteMapKey);
            }
            if (controller.ONLINE_MAP_SETTING_FILE_NAME != null) {
                controller.ONLINE_MAP_SETTING_FILE_NAME.remove(deleteMapKey);
            }

            String useKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
            // When the deleted map was the one displayed, the display switches to "osm" and is set
            // to shown. This is saved immediately, so the config never points at a missing key.
            if (deleteMapKey.compareTo(useKey) == 0) {
                //表示Mapを削除した場合はOSMへ戻す。
                AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", "osm");
                AppData.m_Configsys.SetPropVal("pOSM表示", String.valueOf(ONLINE_MAP_DISP_1));
                AppData.m_Configsys.SaveMap();
            }

            //設定JSONへ反映する。
            controller.saveOnlineMapSettingJson();

            //キャッシュフォルダを削除する。
            deleteUserOnlineMapCacheFolder(fileCodeName);

            //画面Listを再構築する。
            m_onlineMapList.clear();
            // This temporary rebuild only serves to pick the next selection. OnlineMapListSet
            // below rebuilds the list again from the controller.
            if (controller.ONLINE_MAP_SETTING_DATA != null) {
                for (String key : controller.ONLINE_MAP_SETTING_DATA.keySet()) {
                    OnlineMapServerController.OnlineMapContent map_content =
                            controller.ONLINE_MAP_SETTING_DATA.get(key);
                    if (map_content == null) {
                        continue;
                    }
                    m_onlineMapList.add(new OnlineMapListItem(key, map_content));
                }
            }

            // Keeps the same index, clamped to the new last row. For example, deleting row 2 of 5
            // selects the map that moved into row 2, while deleting row 4 of 5 selects row 3.
            if (m_onlineMapList.size() > 0) {
                int nextPosition = oldSelectPosition;
                if (nextPosition >= m_onlineMapList.size()) {
                    nextPosition = m_onlineMapList.size() - 1;
                }
                if (nextPosition < 0) {
                    nextPosition = 0;
                }
                m_selectedOnlineMapKey = m_onlineMapList.get(nextPosition).key;
            } else {
                m_selectedOnlineMapKey = "";
            }

            OnlineMapListSet();
            scrollOnlineMapListToSelected();

            try {
                pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
            } catch (Throwable e1) {
                AppData.SCH2(e1.toString());
            }

            Toast.makeText(pappPointa, "Mapを削除しました。", Toast.LENGTH_SHORT).show();

        } catch (Throwable e3) {
            AppData.SCH2("OnlineMap個別削除失敗: " + e3.toString());
        }
    }

    /**
     * Deletes one map's cache folder under jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER.
     * The name is first looked up as a key in ONLINE_MAP_SETTING_FILE_NAME, and the given value is
     * used as the folder name when there is no entry. After deleteSelectedOnlineMap has removed
     * the entry, the passed folder name is used directly.
     */
    private void deleteUserOnlineMapCacheFolder(String codeName) {
        try {
            if (codeName == null || codeName.length() == 0) {
                return;
            }
            String fileName = null;
            if (pappPointa.m_Aruq2DContenaView.m_onlineMapServerController != null
                    && pappPointa.m_Aruq2DContenaView.m_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null) {
                fileName = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.get(codeName);
            }
            if (fileName == null || fileName.length() == 0) {
                fileName = codeName;
            }
            // A folder name of the literal text "null" is treated as no folder, so nothing is
            // deleted.
            if (fileName.compareTo("null") == 0) {
                return;
            }
            String cachePath = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + fileName;
            File cacheDir = new File(cachePath);
            deleteFileOrDirectory(cacheDir);
        } catch (Throwable e3) {
            AppData.SCH2("追加XYZタイルキャッシュフォルダ削除失敗: " + e3.toString());
        }
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * non-empty directory. Returns the result of deleting the top entry, true when it is null or
     * absent, and false after an exception. Failures on children are not reported, but they make
     * the parent's delete fail.
     */
    private boolean deleteFileOrDirectory(File baseFile) {
        try {
            if (baseFile != null && baseFile.exists()) {
                if (baseFile.isDirectory()) {
                    File[] targetList = baseFile.listFiles();
                    if (targetList != null) {
                        for (File target : targetList) {
                            deleteFileOrDirectory(target);
                        }
                    }
                }
                return baseFile.delete();
            }
        } catch (Throwable e3) {
            AppData.SCH2NoToast("ファイル削除失敗: " + e3.toString());
            return false;
        }
        return true;
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    public boolean onMenuItemClick(MenuItem item){
        // Handles two menu items and returns true for them. Any other item, or an exception,
        // returns false so the caller can handle it.
        try {
            int itemId = item.getItemId();
            if (itemId == R.id.onlinemap_kobetu_cache_delete) {
                try{
                    //選択中Mapのキャッシュ削除
                    String targetMapKey = getSelectedMapKey();
                    if (targetMapKey == null || targetMapKey.length() == 0) {
                        Toast.makeText(pappPointa, "キャッシュ削除するMapが選択されていません。", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    onClearCache(targetMapKey);
                }catch (Exception e3){
                    AppData.SCH2(e3.toString());
                }
                return true;
            }else if (itemId == R.id.onlinemap_default_map_setting) {
                onResetOnlineMapSettingDefault();
                return true;
            }
        }catch (Throwable e3){

        }
        return false;//処理しない場合はfalse
    }

    private void onResetOnlineMapSettingDefault() {
        try {

            // Resetting also deletes added XYZ entries and their caches, so it runs only after the
            // user confirms with OK.
            JAlertDialog2.showMessageType2Dismiss(
                    pappPointa,
                    "確認",
                    "OnlineMapの一覧の項目をデフォルト状態に戻します。\n\n" +
                            "追加したXYZタイル設定も削除されます。\n" +
                            "よろしいでしょうか？",
                    "OK",
                    "キャンセル",
                    new Dismiss2() {
                        @Override
                        public void DissmasFunction(Bundle bundle, boolean refreshFlag) {
                            if (!JAlertDialog2.isOk(bundle, refreshFlag)) {
                                return;
                            }
                            resetOnlineMapSettingDefaultCore();
                        }
                    });

        } catch (Throwable e3) {
            AppData.SCH2(e3.toString());
        }
    }

    /**
     * The order matters. Non-default cache folders are deleted while ONLINE_MAP_SETTING_FILE_NAME
     * still lists them, then the controller resets to its defaults, and finally
     * "kokudo_chiriin_map" is saved as the shown map. The list, scroll position, drawing and size
     * label are refreshed from that new state.
     */
    private void resetOnlineMapSettingDefaultCore() {
        try {
            OnlineMapServerController controller = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if (controller == null) {
                Toast.makeText(pappPointa, "OnlineMap設定情報が見つかりません。", Toast.LENGTH_SHORT).show();
                return;
            }

            //デフォルトMap以外の追加Xyz/既存Mapを削除するため、JSON初期化前にキャッシュフォルダを削除する。
            deleteNonDefaultOnlineMapCacheFoldersBeforeReset(controller);

            controller.resetDefaultOnlineMapSetting();

            //国土地理院を表示選択にする。
            AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", "kokudo_chiriin_map");
            AppData.m_Configsys.SetPropVal("pOSM表示", String.valueOf(ONLINE_MAP_DISP_1));
            AppData.m_Configsys.SaveMap();

            m_selectedOnlineMapKey = "kokudo_chiriin_map";
            OnlineMapListSet();
            scrollOnlineMapListToSelected();

            pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
            setCacheFileSize();

            Toast.makeText(pappPointa, "OnlineMap設定をデフォルト状態に戻しました。", Toast.LENGTH_SHORT).show();

        } catch (Throwable e3) {
            AppData.SCH2(e3.toString());
        }
    }

    /**
     * Collects the folder names first and deletes afterwards, so the controller map is not altered
     * during iteration. Entries with an empty key, an empty folder name, a default key or the text
     * "null" are kept. Each folder deletion has its own catch, so one failure does not stop the
     * rest.
     */
    private void deleteNonDefaultOnlineMapCacheFoldersBeforeReset(OnlineMapServerController controller) {
        try {
            if (controller == null || controller.ONLINE_MAP_SETTING_FILE_NAME == null) {
                return;
            }

            //キャッシュフォルダ名を先に退避してから削除し、JSON初期化で参照先を失わないようにする。
            ArrayList<String> deleteFileNameList = new ArrayList<>();
            for (Map.Entry<String, String> item : controller.ONLINE_MAP_SETTING_FILE_NAME.entrySet()) {
                String key = item.getKey();
                String fileName = item.getValue();

                if (key == null || key.length() == 0) {
                    continue;
                }
                if (fileName == null || fileName.length() == 0) {
                    continue;
                }

                //デフォルトOnlineMap以外は削除対象にする。
                if (isDefaultOnlineMapKey(key)) {
                    continue;
                }

                if (fileName.compareTo("null") == 0) {
                    continue;
                }

                deleteFileNameList.add(fileName);
            }

            for (String fileName : deleteFileNameList) {
                try {
                    //キャッシュフォルダごと削除する。
                    String cachePath = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + fileName;
                    File cacheDir = new File(cachePath);
                    deleteFileOrDirectory(cacheDir);
                } catch (Throwable e2) {
                    AppData.SCH2NoToast("デフォルト外MAPキャッシュ削除失敗: " + e2.toString());
                }
            }

        } catch (Throwable e3) {
            AppData.SCH2("デフォルト外MAPキャッシュ削除失敗: " + e3.toString());
        }
    }

    /**
     * Exact, case-sensitive match against seven keys: osm, kokudo_chiriin_map, cyclosm,
     * kokudo_seamless, kokudo_1st, kokudo_elevation and kokudo_oruso. Keys such as
     * kokudo_light_color and kokudo_white, which appear in TILE_MESSAGE_CODE_MAP, are not in this
     * set, so resetting deletes their cache folders.
     */
    private boolean isDefaultOnlineMapKey(String key) {
        if (key == null) {
            return false;
        }
        try {
            if (key.compareTo("osm") == 0) {
                return true;
            }
            if (key.compareTo("kokudo_chiriin_map") == 0) {
                return true;
            }
            if (key.compareTo("cyclosm") == 0) {
                return true;
            }
            if (key.compareTo("kokudo_seamless") == 0) {
                return true;
            }
            if (key.compareTo("kokudo_1st") == 0) {
                return true;
            }
            if (key.compareTo("kokudo_elevation") == 0) {
                return true;
            }
            if (key.compareTo("kokudo_oruso") == 0) {
                return true;
            }
        } catch (Throwable e1) {
            AppData.SCH2(e1.toString());
        }
        return false;
    }

    /**
     * Clears every map's cache in a worker thread that starts 500 ms after the progress dialog
     * appears. osmdroid's tile cache location is a single global Configuration value, so the loop
     * points it at each map's folder in turn, purges it, and at the end points it back at the
     * displayed map's folder.
     */
    private void onClearAllCache() {
        // 1. 全Mapキャッシュ削除前の確認ダイアログを表示する。
        JAlertDialog2.showMessageType2Dismiss(
                pappPointa,
                "確認",
                "OnlineMapの全キャッシュを削除します。\nよろしいでしょうか？",
                "はい",
                "キャンセル",
                new Dismiss2() {
                    @Override
                    public void DissmasFunction(Bundle bundle, boolean refreshFlag) {
                        if (!JAlertDialog2.isOk(bundle, refreshFlag)) {
                            return;
                        }

                        // 2. 全キャッシュ削除中用のプログレスダイアログを表示する。
                        final ProgressDialog clearDialog = new ProgressDialog(pappPointa);
                        clearDialog.setTitle("全キャッシュ削除中");
                        clearDialog.setMessage("数秒お待ちください。");
                        clearDialog.setCancelable(false);
                        clearDialog.show();

                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 3. MapKeyとキャッシュフォルダ名の一覧を取得する。
                                    Map<String, String> cacheFolderMap =
                                            pappPointa.m_Aruq2DContenaView.m_onlineMapServerController
                                                    .ONLINE_MAP_SETTING_FILE_NAME;

                                    // With no folder entries there is nothing to purge. The dialog
                                    // is closed and a toast is posted to the UI thread.
                                    if (cacheFolderMap == null || cacheFolderMap.size() == 0) {
                                        safeDismiss(clearDialog);
                                        // Toast表示はUIスレッドで実行する。
                                        ActAndAruqActivity.m_handler.post(() -> {
                                            Toast.makeText(
                                                    pappPointa,
                                                    "キャッシュ設定が見つかりません",
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        });
                                        return;
                                    }
                                    // 4. 現在選択中のOnlineMapKeyを取得する。
                                    String selectedMapKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");

                                    // 5. キャッシュDBを操作するためのSqlTileWriterを作成する。
                                    SqlTileWriter sqlTileWriter = new SqlTileWriter();

                                    // The two flags choose the final toast. Folders that do not
                                    // exist count as neither success nor failure. For example,
                                    // three maps with one purged and two missing folders still
                                    // report full success.
                                    boolean anyPurgeFailed = false;
                                    boolean anyPurgeSuccess = false;

                                    // 6. 登録済みMap全部のキャッシュを削除する。
                                    for (Map.Entry<String, String> entry : cacheFolderMap.entrySet()) {

                                        String mapKey = entry.getKey();
                                        String cacheFolderName = entry.getValue();

                                        if (cacheFolderName == null || cacheFolderName.length() == 0) {
                                            continue;
                                        }

                                        // 7. 個別キャッシュフォルダが存在するか判定する。
                                        String folderPath =
                                                jbase.CheckSDCard() +
                                                        AppData.ONLINE_MAP_CACHE_FOLDER +
                                                        "/" +
                                                        cacheFolderName;

                                        File folder = new File(folderPath);
                                        if (!folder.exists()) {
                                            continue;
                                        }

                                        try {
                                            // 8. キャッシュ削除対象のMapキャッシュフォルダをOSMDroidCacheとして指定する。
                                            Configuration.getInstance().setOsmdroidTileCache(folder);
                                            Configuration.getInstance().save(pappPointa, PreferenceManager.getDefaultSharedPreferences(AppBearuqApplication.m_appContext.getApplicationContext()));

                                            // 9. キャッシュDBを再読込する。
                                            sqlTileWriter.refreshDb();

                                            // 10. キャッシュをDBから削除する。
                                            if (sqlTileWriter.purgeCache()) {
                                                anyPurgeSuccess = true;

                                                try {
                                                    // 11. DL範囲枠情報も削除する。
                                                    m_haniWakuData.m_haniWakuMap.remove(mapKey);
                                                    m_haniWakuData.WriteCacheFile();
                                                    continue;
                                                } catch (Throwable e3) {
                                                }
                                            }

                                        } catch (Throwable e2) {
                                        }
                                        // 削除に失敗したキャッシュがある
                                        anyPurgeFailed = true;
                                    }

                                    // 12. 表示中Mapキャッシュを再指定する。
                                    if (selectedMapKey.compareTo("") != 0
                                            && cacheFolderMap.get(selectedMapKey) != null) {

                                        // Points the global cache back at the displayed map's
                                        // folder and reopens it, so the live map keeps using its
                                        // own cache after the loop.
                                        String selectCacheFolderPath =
                                                jbase.CheckSDCard() +
                                                        AppData.ONLINE_MAP_CACHE_FOLDER +
                                                        "/" +
                                                        cacheFolderMap.get(selectedMapKey);

                                        File selectCacheFolder = new File(selectCacheFolderPath);

                                        Configuration.getInstance().setOsmdroidTileCache(selectCacheFolder);
                                        Configuration.getInstance().save(pappPointa, PreferenceManager.getDefaultSharedPreferences(AppBearuqApplication.m_appContext.getApplicationContext()));

                                        sqlTileWriter.refreshDb();
                                    }

                                    // 13. プログレスダイアログを閉じる。
                                    safeDismiss(clearDialog);
                                    // Full success needs at least one purge and no failures. When
                                    // some purges succeed and others fail, the partial-failure
                                    // message is chosen.
                                    boolean showSuccessToast = anyPurgeSuccess && !anyPurgeFailed;
                                    boolean showPartialFailToast = anyPurgeSuccess;

                                    // 14. Toast表示と画面更新をUIスレッドで行う。
                                    ActAndAruqActivity.m_handler.post(() -> {
                                        if (showSuccessToast) {
                                            Toast.makeText(
                                                    pappPointa,
                                                    "全キャッシュ削除成功",
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        } else if (showPartialFailToast) {
                                            Toast.makeText(
                                                    pappPointa,
                                                    "一部のキャッシュ削除に失敗しました",
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        } else {
                                            Toast.makeText(
                                                    pappPointa,
                                                    "削除対象のキャッシュが存在しません",
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        }

                                        // The size label and the map redraw run on the UI thread
                                        // after the purge, so they reflect the emptied caches.
                                        setCacheFileSize();

                                        // 15. 表示タイルを再描画する。
                                        pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
                                    });

                                } catch (Throwable e1) {
                                    safeDismiss(clearDialog);
                                    ActAndAruqActivity.m_handler.post(() -> {
                                        Toast.makeText(
                                                pappPointa,
                                                "全キャッシュ削除中にエラー",
                                                Toast.LENGTH_SHORT
                                        ).show();

                                        setCacheFileSize();
                                    });
                                }
                            }
                        });

                        // 16. プログレスダイアログ表示から少し待って処理を開始する。
                        ActAndAruqActivity.m_handler.postDelayed(t::start, 500);
                    }
                }
        );
    }


    //選択中のOnlineMapキャッシュデータを削除する。
    private void onClearCache(String mapName){

        // String.valueOf turns a null key into the text "null". This label is then replaced by the
        // map's m_codeName when one exists.
        String cacheFileCodeName = String.valueOf(mapName);

        try {

            OnlineMapServerController controller =
                    pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;

            if (controller != null
                    && controller.ONLINE_MAP_SETTING_DATA != null
                    && controller.ONLINE_MAP_SETTING_DATA.get(mapName) != null) {

                OnlineMapServerController.OnlineMapContent contentSetting =
                        controller.ONLINE_MAP_SETTING_DATA.get(mapName);

                if (contentSetting.m_codeName != null
                        && contentSetting.m_codeName.length() > 0) {

                    cacheFileCodeName = contentSetting.m_codeName;
                }
            }

        } catch (Throwable e1) {
            AppData.SCH2(e1.toString());
        }

        String msg = "OnlineMap[" + cacheFileCodeName + "]のキャッシュを削除します。\nよろしいでしょうか？";

        JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", msg, "はい", "キャンセル",
                new Dismiss2() {
                    @Override
                    public void DissmasFunction(Bundle bundle, boolean refreshFlag) {

                        if (!JAlertDialog2.isOk(bundle, refreshFlag)) {
                            return;
                        }
                        final ProgressDialog progressBar = new ProgressDialog(pappPointa);
                        progressBar.setTitle("キャッシュ削除中");
                        progressBar.setMessage("数秒お待ちください。");
                        progressBar.setCancelable(false);
                        progressBar.show();
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {

                                    // The folder is looked up in the worker thread at run time,
                                    // after the user has confirmed.
                                    Map<String, String> cacheFileNameData =
                                            pappPointa.m_Aruq2DContenaView
                                                    .m_onlineMapServerController
                                                    .ONLINE_MAP_SETTING_FILE_NAME;

                                    String cacheFileName = null;

                                    if (cacheFileNameData != null) {
                                        cacheFileName = cacheFileNameData.get(mapName);
                                    }

                                    String cacheFolderPath =
                                            jbase.CheckSDCard()
                                                    + AppData.ONLINE_MAP_CACHE_FOLDER
                                                    + "/"
                                                    + cacheFileName;

                                    File cacheFolder = new File(cacheFolderPath);

                                    // A missing folder name and a missing folder each close the
                                    // dialog and return with their own toast, before the global
                                    // cache location is touched.
                                    if (cacheFileName == null || cacheFileName.length() == 0) {

                                        safeDismiss(progressBar);

                                        ActAndAruqActivity.m_handler.post(() -> {

                                            Toast.makeText(
                                                    pappPointa,
                                                    "キャッシュ設定が見つかりません",
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        });

                                        return;
                                    }

                                    if (!cacheFolder.exists()) {

                                        safeDismiss(progressBar);

                                        ActAndAruqActivity.m_handler.post(() -> {

                                            Toast.makeText(
                                                    pappPointa,
                                                    "キャッシュファイルが存在しません",
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        });

                                        return;
                                    }

                                    String selectMapKey =
                                            AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");

                                    // 1. 削除対象Mapのキャッシュフォルダを指定する。
                                    Configuration.getInstance().setOsmdroidTileCache(cacheFolder);
                                    Configuration.getInstance().save(pappPointa, PreferenceManager.getDefaultSharedPreferences(AppBearuqApplication.m_appContext.getApplicationContext()));

                                    // 2. OSMDroidのキャッシュDBを再取得する。
                                    SqlTileWriter sqlTileWriter = new SqlTileWriter();
                                    sqlTileWriter.refreshDb();

                                    // 3. 指定したキャッシュDBの内容を削除する。
                                    boolean purgeOk = sqlTileWriter.purgeCache();

                                    if (purgeOk) {
                                        // DL範囲枠情報も削除して、不要な表示範囲枠を画面に残さない。
                                        ActAndAruqActivity.m_handler.post(() -> {
                                            m_haniWakuData.m_haniWakuMap.remove(mapName);
                                            m_haniWakuData.WriteCacheFile();

                                            Toast.makeText(
                                                    pappPointa,
                                                    "キャッシュ削除成功",
                                                    Toast.LENGTH_SHORT
                                            ).show();

                                            setCacheFileSize();
                                        });
                                    }

                                    // Whether or not the purge succeeded, the global cache is
                                    // pointed back at the displayed map's folder and reopened, so
                                    // the live map does not stay on the purged map's cache.
                                    if (selectMapKey.compareTo("") != 0) {

                                        String selectCacheFolderPath =
                                                jbase.CheckSDCard()
                                                        + AppData.ONLINE_MAP_CACHE_FOLDER
                                                        + "/"
                                                        + cacheFileNameData.get(selectMapKey);

                                        File selectCacheFolder = new File(selectCacheFolderPath);

                                        Configuration.getInstance().setOsmdroidTileCache(selectCacheFolder);
                                        Configuration.getInstance().save(pappPointa, PreferenceManager.getDefaultSharedPreferences(AppBearuqApplication.m_appContext.getApplicationContext()));

                                        sqlTileWriter.refreshDb();
                                    }

                                    if (!purgeOk) {

                                        safeDismiss(progressBar);

                                        ActAndAruqActivity.m_handler.post(() -> {

                                            Toast.makeText(
                                                    pappPointa,
                                                    "キャッシュ削除失敗",
                                                    Toast.LENGTH_SHORT
                                            ).show();

                                            setCacheFileSize();
                                        });

                                        return;
                                    }

                                    // The redraw and the dialog dismissal are both posted, so they
                                    // run on the UI thread after the success toast queued above.
                                    ActAndAruqActivity.m_handler.post(() -> {

                                        pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
                                    });

                                    safeDismiss(progressBar);

                                } catch (Throwable e1) {

                                    safeDismiss(progressBar);

                                    ActAndAruqActivity.m_handler.post(() -> {

                                        Toast.makeText(
                                                pappPointa,
                                                "キャッシュ削除中にエラー",
                                                Toast.LENGTH_SHORT
                                        ).show();

                                        setCacheFileSize();
                                    });
                                }
                            }
                        });
                        //少し待ってからキャッシュ削除スレッド起動
                        ActAndAruqActivity.m_handler.postDelayed(t::start, 500);

                    }
                });
    }

    //キャッシュファイルのトータルサイズをバーに表示する。
    private void setCacheFileSize() {
        // Totals the size of each map's cache.db in MB and shows it with one decimal. For example,
        // 12.3 and 0.4 display as "12.7". A missing file returns -1 and is skipped. Exceptions are
        // swallowed and leave the previous text in place.
        try {
            Map<String, String> cacheFileNameData =
            pappPointa.m_Aruq2DContenaView.m_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME;
            if(cacheFileNameData == null || cacheFileNameData.size() == 0){
                return;
            }
            Iterator it = cacheFileNameData.entrySet().iterator();
            double g_maxSize = 0;

            while (it.hasNext()) {
                Map.Entry<String,String> entry = (Map.Entry<String, String>) it.next();
                String cacheFile = entry.getValue();

                double size = getFileSizeInMB(jbase.CheckSDCard()+ AppData.ONLINE_MAP_CACHE_FOLDER +"/"+cacheFile+"/cache.db");

                if(size < 0){
                    continue;
                    //ファイルが存在しない場合は-1が返る
                }
                g_maxSize += size;
            }

            TextView allCacheFileSize = ((TextView)findViewById(R.id.online_map_cache_file_size_all));
            if(allCacheFileSize != null) allCacheFileSize.setText(String.format("%.1f", g_maxSize));


        } catch (Throwable e3) {

        }
    }

    /**
     * Safe to call from worker threads because the dismissal is posted to the UI handler. The
     * isShowing check makes a second call on the same dialog do nothing.
     */
    private void safeDismiss(final ProgressDialog dialog) {

        try {

            ActAndAruqActivity.m_handler.post(() -> {

                try {

                    if (dialog != null
                            && dialog.isShowing()) {

                        dialog.dismiss();
                    }

                } catch (Throwable e1) {

                }
            });

        } catch (Throwable e2) {

        }
    }


    //----------------------------------------------------------------------------------
    // ここからダウンロード処理
    private void onDownloadCurrentRange(String selectMapKey){
        //表示範囲内の選択Mapのデータをダウンロードする

        try{
            // Downloads the visible area for selectMapKey. When that map is not the one shown, or
            // display is off, it first stores it as the shown map, reloads the view, and continues
            // 500 ms later. In both cases it checks the zoom limit, asks for confirmation when
            // getKakuninMsg returns text, and then calls tileHaniDL.
            if(pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.mp_mapDisp.GetZahyoClearing()){
                Toast.makeText(pappPointa, "座標が割り当たっておりません", Toast.LENGTH_SHORT).show();
                return;
            }
        }catch (Throwable e3){
            return;
        }

        // The network is checked again here because this method also runs from the delayed path,
        // some time after the caller's own check.
        if(jbaseNetwork.getNetworkSystem(pappPointa) == 0){
            Toast.makeText(pappPointa, "インターネット接続を確認できません。\n端末の通信状況を確認してください。", Toast.LENGTH_SHORT).show();
            return;
        }

        //マップの設定保存処理
        mapSettingSave(false);

        // checkMapKey stays empty unless the map is shown, so a hidden map always takes the
        // switching branch below.
        int map_displey = AppData.m_Configsys.GetPropInt("pOSM表示");
        m_isNukeCheck = true;
        m_downLoadMapName = "";
        String checkMapKey = "";
        if(map_displey == ONLINE_MAP_DISP_1){
            //mapが表示に設定されている。
            checkMapKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
        }

        // DL中のMAP名保存用
        m_downLoadMapName =  pappPointa.m_Aruq2DContenaView.m_onlineMapServerController
                .ONLINE_MAP_SETTING_DATA.get(selectMapKey).m_codeName;

        //Mapの切り替えが行われているかチェック
        if(map_displey == ONLINE_MAP_NOT_DISP || !(checkMapKey.compareTo(selectMapKey) == 0)){

            // 1.Osmmapのsetting_fileに変更を行う。
            AppData.m_Configsys.SetPropVal("pOSM表示", String.valueOf(ONLINE_MAP_DISP_1));

            // 2切り替えるほうを有効化する
            AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", String.valueOf(selectMapKey));
            AppData.m_Configsys.SaveMap();

            // After the config switch, the 2D view is reloaded and invalidated so the new tile
            // source is in place before the area is measured and downloaded.
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);

            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();

            final ProgressDialog progressBar = new ProgressDialog(pappPointa);
            progressBar.setTitle("Map切り替え中");
            progressBar.setMessage("お待ちください。");
            progressBar.setCancelable(false);
            progressBar.show();
            // The thread only closes the switching dialog and posts back to the UI. Its 500 ms
            // start delay is what gives the map time to switch.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    progressBar.dismiss();
                    ActAndAruqActivity.m_handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The zoom check runs after the switch, so it uses the new map's
                            // limit. For cyclosm that limit is 18.
                            if(!downloadZoomCheck(selectMapKey)){
                                //ここまでだめならホントに拡大率足りない。
                                JAlertDialog2.showHai(pappPointa, "確認", "この拡大率では範囲ダウンロードが行えないため、設定を閉じて縮小表示を行ってから再度実施してください。");
                                return;
                            }
                            // An empty message means no warning is needed, so the download starts
                            // without asking.
                            String kakuniMsg = getKakuninMsg(selectMapKey);
                            if(kakuniMsg.compareTo("") != 0){
                                JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", kakuniMsg, "はい", "いいえ", new Dismiss2() {
                                    @Override
                                    public void DissmasFunction(Bundle bundle, boolean refreshFlag) {
                                        if(JAlertDialog2.isOk(bundle,refreshFlag)){
                                            tileHaniDL(selectMapKey);
                                        }
                                    }
                                });
                                return;
                            }
                            tileHaniDL(selectMapKey);
                        }
                    });
                }
            });
            //少し待ってから切り替え後の処理スレッドを起動
            ActAndAruqActivity.m_handler.postDelayed(t::start, 500);

        }else{

            // In this branch checkMapKey already equals selectMapKey, so the checks and the
            // download run immediately without a switch.
            if(!downloadZoomCheck(checkMapKey)){
                //ここまでだめならホントに拡大率足りない。
                JAlertDialog2.showHai(pappPointa, "確認", "この拡大率では範囲ダウンロードが行えないため、設定を閉じて縮小表示を行ってから再度実施してください。");
                return;
            }
            String kakuniMsg = getKakuninMsg(checkMapKey);
            if(kakuniMsg.compareTo("") != 0){

                final String dlMapKey = checkMapKey;
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", kakuniMsg, "はい", "いいえ", new Dismiss2() {
                    @Override
                    public void DissmasFunction(Bundle bundle, boolean refreshFlag) {
                        if(JAlertDialog2.isOk(bundle,refreshFlag)){
                            tileHaniDL(dlMapKey);
                        }
                    }
                });
                return;
            }
            tileHaniDL(checkMapKey);
        }
    }

    /**
     * Downloads the visible bounding box with osmdroid's CacheManager, from the current zoom up to
     * the load limit. Progress goes to the shared progressBar field, which is shown in
     * downloadStarted and cleared on completion, failure or network loss. The callbacks use the
     * field rather than a local variable, so each checks it for null.
     */
    private void tileHaniDL(String selectMapKey){

            progressBar = new ProgressDialog(pappPointa);
            progressBar.setCancelable(true);
            progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressBar.setProgress(0);
            progressBar.setCanceledOnTouchOutside(false);
            progressBar.setCancelable(true);
            // The cancel button relies on downloadingTask, which is assigned at the end of this
            // method, before the dialog is shown in downloadStarted.
            progressBar.setButton(DialogInterface.BUTTON_NEGATIVE, "キャンセル",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            downloadingTask.cancel(true);
                            Toast.makeText(pappPointa, "ダウンロードを中断しました。", Toast.LENGTH_LONG)
                                    .show();
                            dialog.dismiss();
                        }
                    });

            CacheManager.CacheManagerCallback dlCallBack = new CacheManager.CacheManagerCallback() {
                @Override
                public void updateProgress(int i, int i1, int i2, int i3) {
                    // progressBarのprogress値
                    if(progressBar != null)
                    {

                        // The connection is re-checked on every progress update. On loss, the task
                        // is cancelled, the dialog closed and cleared, and an alert is shown, so
                        // later callbacks skip their progress work.
                        if(!jbaseNetwork.netWorkCheck(pappPointa)){
                            AppData.SCH2NoToast("範囲ダウンロード失敗: [" + m_downLoadMapName +"]Mapダウンロード中にネット接続が切れたため処理終了。");
                            downloadingTask.cancel(true);

                            //とりあえずDL処理キャンセル。マップはのこってるかも。
                            progressBar.dismiss();
                            progressBar = null;

                            JAlertDialog2.showHai(pappPointa, "範囲ダウンロード失敗", "ダウンロード中にネット接続が切れました。\n端末の通信状況を確認してください。");
                            return;
                        }
                        progressBar.setProgress(i);
                    }

                }

                @Override
                public void setPossibleTilesInArea(int i) {
                    // progressBarのMax値
                    if(progressBar != null) {
                        // The callback reports the number of tiles in the area, which becomes the
                        // bar's maximum so progress reads as tiles done out of the total.
                        progressBar.setMax(i);
                    }
                }

                @Override
                public void onTaskComplete() {

                    // 終了時
                    ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if(progressBar != null)progressBar.dismiss();
                            progressBar = null;
                            Toast.makeText(pappPointa, "ダウンロード完了", Toast.LENGTH_LONG).show();

                            //現在の表示範囲の座標を保存する。
                            savaTileDownloadHani();

                            //再描画処理
                            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                            pappPointa.m_Aruq2DContenaView.m_mapview.invalidate();
                        }
                    },500);

                }

                @Override
                public void downloadStarted() {
                    if(progressBar != null) {
                        progressBar.show();
                    }
                    // 開始時
                }

                @Override
                public void onTaskFailed(int errors) {
                    // Failure is routed through onTaskComplete, so the frame is still recorded and
                    // the completion toast appears. The number of failed tiles goes only to the
                    // log.
                    if(progressBar != null) {
                        progressBar.dismiss();
                    }
                    progressBar = null;

                    m_isNukeCheck = false;
                    onTaskComplete();

                    AppData.SCH2NoToast("OnlineMapの範囲ダウンロード失敗: MAP名: " + m_downLoadMapName + " [" + String.valueOf(errors) + "]タイル分のデータダウンロード失敗。");
                }

            };

            // The zoom range is max(current zoom, m_google_zoomMinLevel) up to
            // m_google_zoomMaxLevelLoad. For example, current zoom 14, minimum 10 and load limit
            // 20 download zooms 14 to 20. The current zoom is truncated to int.
            int AreaMaxZoomLevel = (int)(pappPointa.m_Aruq2DContenaView.m_mapview.GetZoomDriveHolder());
            int ZoomMaxLevel = JosmroidMapViewEx.m_google_zoomMaxLevelLoad;
            int ZoomMinLevel = JosmroidMapViewEx.m_google_zoomMinLevel;
            ZoomMinLevel = (AreaMaxZoomLevel < ZoomMinLevel? ZoomMinLevel:AreaMaxZoomLevel);//MINLEVELより移動過多で小さくなったら大きい方を採用

            CacheManager cacheManager = new CacheManager(pappPointa.m_Aruq2DContenaView.m_mapview);
            BoundingBox boundBox = pappPointa.m_Aruq2DContenaView.m_mapview.getBoundingBox();
            // width_kyori is measured along the west edge from north to south, and high_kyori
            // along the north edge from west to east. Both go through jkeisan.suti_cut(…, 1, 1)
            // before being shown in the dialog as X and Y in km.
            double width_kyori = getKyoriHaversine(boundBox.getLatNorth(), boundBox.getLonWest() ,boundBox.getLatSouth(), boundBox.getLonWest());
            width_kyori = jkeisan.suti_cut(width_kyori, 1,1);
            double high_kyori = getKyoriHaversine(boundBox.getLatNorth(), boundBox.getLonWest() ,boundBox.getLatNorth(), boundBox.getLonEast());
            high_kyori = jkeisan.suti_cut(high_kyori, 1,1);

            progressBar.setTitle("表示範囲内のダウンロード中 ...");
            String kyori = "\nダウンロード範囲\n" + "X[" + String.valueOf(width_kyori) + "]km, " + "Y[" + String.valueOf(high_kyori)+ "]km";
            progressBar.setMessage(kyori);

            //cyclosmは拡大率に限界があるため数字を下げる
            if(selectMapKey.compareTo("cyclosm") == 0){
                // cyclosm is capped at CYCL_OSM_DOWNLOAD_MAX_ZOOM_LIMIT, the same limit that
                // downloadZoomCheck applied beforehand.
                ZoomMaxLevel = CYCL_OSM_DOWNLOAD_MAX_ZOOM_LIMIT;
            }

            String ZoomLog = "OnlineMapの範囲ダウンロード開始: MAP名" + m_downLoadMapName + "DL内容: 現在zoomLevel[" + String.valueOf(ZoomMinLevel) + "] maxZoomLevel[" + String.valueOf(ZoomMaxLevel) + "]";
            AppData.SCH2NoToast(ZoomLog);
            // The task is kept so the cancel button and the network-loss handler can cancel it.
            downloadingTask = cacheManager.downloadAreaAsyncNoUI(pappPointa, boundBox, ZoomMinLevel, ZoomMaxLevel, dlCallBack);

    }

    /**
     * Records the current view bounds, with a timestamp, as a download frame for the displayed
     * map, then writes the frame file. Returns false and records nothing when online map display
     * is off.
     */
    private boolean savaTileDownloadHani(){
        // 現在OnlineMapで表示選択されているものの範囲データをセッティングファイルに保存する

        //1.現在の表示マップキーを取得する。
        int map_displey = AppData.m_Configsys.GetPropInt("pOSM表示");
        String checkMapKey = "";

        if(map_displey == ONLINE_MAP_DISP_1){
            //選択されているマップキーを取得
            checkMapKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
        }

        if(checkMapKey.compareTo("") == 0){
            return false;
        }

        //座標を取得。
        BoundingBox bb = pappPointa.m_Aruq2DContenaView.m_mapview.getBoundingBox();
        double northLatitude =  bb.getLatNorth();
        double westLongitude = bb.getLonWest();
        double southLatitude = bb.getLatSouth();
        double eastLongitude = bb.getLonEast();


        //マップキーをもとに範囲枠データから指定データを持ってくる。
        ScreenHaniWaku.OnLineHaniWakuDataArray targetHani = m_haniWakuData.m_haniWakuMap.get(checkMapKey);

        // The displayed map already has frames, so the new one is merged with them. The first
        // frame for a map creates its entry in the else branch.
        if(targetHani != null){

            ScreenHaniWaku.OnLineHaniWakuData added = new ScreenHaniWaku.OnLineHaniWakuData();
            added.m_downLoadTime = System.currentTimeMillis();
            added.m_latNorth = northLatitude;
            added.m_lonWest = westLongitude;
            added.m_latSouth = southLatitude;
            added.m_lonEast = eastLongitude;

            ArrayList<ScreenHaniWaku.OnLineHaniWakuData> addOrigin = new ArrayList<>();
            // A new frame inside an existing one is not added, and existing frames inside an added
            // new one are removed. Example: after a large area and then a smaller area inside it are
            // downloaded, only the large frame stays.
            boolean isAdd = isContainedByOther( targetHani.m_haniWakuArray, added, addOrigin);
            //新規枠を追加する場合は不要な枠が出る可能性があるので除外する

            if(!isAdd && addOrigin.size() != 0){
                // Frames lying completely inside the new one are removed before it is added. For
                // example, an old frame N35.7 S35.6 W139.7 E139.8 is dropped when the new frame
                // N35.8 S35.5 W139.6 E139.9 covers it.
                targetHani.m_haniWakuArray.removeAll(addOrigin);
                //除外枠が存在した場合、除外するべきだった枠を取り除く
            }

            if(!isAdd) {
                targetHani.m_haniWakuArray.add(added);//新規追加
            }



        }else {
            //ないときは新規追加
            ScreenHaniWaku.OnLineHaniWakuData addData = new ScreenHaniWaku.OnLineHaniWakuData();
            addData.m_downLoadTime = System.currentTimeMillis();
            addData.m_latNorth = northLatitude;
            addData.m_lonWest = westLongitude;
            addData.m_latSouth = southLatitude;
            addData.m_lonEast = eastLongitude;

            ScreenHaniWaku.OnLineHaniWakuDataArray addTargetHani = new ScreenHaniWaku.OnLineHaniWakuDataArray();
            addTargetHani.m_haniWakuArray.add(addData);
            m_haniWakuData.m_haniWakuMap.put(checkMapKey, addTargetHani);
        }

        //ファイルに書き込み
        m_haniWakuData.WriteCacheFile();
        return true;

    }

    // 2点間の距離(km)をハバーサイン公式で求める。
    private double getKyoriHaversine(double StLat, double StLon, double EndLat, double EndLon){
        // Haversine distance using a 6371 km Earth radius: a = sin²(Δφ/2) + cos φ1 · cos φ2 ·
        // sin²(Δλ/2), then c = 2·atan2(√a, √(1−a)). For example, 0.01° of latitude along a
        // meridian gives about 0.01 · π/180 · 6371 ≈ 1.11 km.
        double EARTH_R = 6371.0;
        double distance = 0;
        double target1 = 0;
        double target2 = 0;

        target1 = Math.toRadians(EndLat - StLat);
        target2 = Math.toRadians(EndLon - StLon);

        double a = Math.sin(target1/2) * Math.sin(target1/2) + Math.cos(Math.toRadians(StLat)) * Math.cos(Math.toRadians(EndLat)) * Math.sin(target2/2) *  Math.sin(target2/2);
        double c = 2*Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        distance = c*EARTH_R;

        return distance;
    }

    /**
     * Returns true when the current zoom, truncated to int, does not exceed the download limit.
     * For example, zoom 19 on cyclosm fails against 18, while 18.7 truncates to 18 and passes.
     */
    private boolean downloadZoomCheck(String selectMapKey){
        //拡大率に問題なく画面範囲をＤＬ出来そうか
        int AreaMaxZoomLevel = (int)(pappPointa.m_Aruq2DContenaView.m_mapview.GetZoomDriveHolder());
        int ZoomMaxLevel = JosmroidMapViewEx.m_google_zoomMaxLevelLoad;

        //cyclosmは18が上限のため
        if(selectMapKey.compareTo("cyclosm") == 0){
            ZoomMaxLevel = CYCL_OSM_DOWNLOAD_MAX_ZOOM_LIMIT;
        }

        if(AreaMaxZoomLevel <= ZoomMaxLevel){
            return true;
        }
        return false;
    }

    private boolean isContainedByOther(
            ArrayList<ScreenHaniWaku.OnLineHaniWakuData> holdList,
            ScreenHaniWaku.OnLineHaniWakuData data,
            ArrayList<ScreenHaniWaku.OnLineHaniWakuData> outList) {

        // Returns true if data lies within any frame in holdList, with edges inclusive. Every
        // frame lying within data is added to outList. A frame identical to data satisfies both
        // tests, so the result is true, and the caller then ignores outList. A null list gives
        // false and collects nothing.
        if(holdList == null) return false;
        boolean isDataElementBiggerThanOther = false;

        // --- data の位置変数を抽出 ---
        double northLatitudeData = data.m_latNorth;
        double westLongitudeData = data.m_lonWest;
        double southLatitudeData = data.m_latSouth;
        double eastLongitudeData = data.m_lonEast;

        // --- holdList を走査して判定 ---
        for (int i = 0; i < holdList.size(); i++) {
            ScreenHaniWaku.OnLineHaniWakuData other = holdList.get(i);

            if (other == null) continue;

            // other の4辺位置を抽出
            double otherNorth = other.m_latNorth;
            double otherWest = other.m_lonWest;
            double otherSouth = other.m_latSouth;
            double otherEast = other.m_lonEast;


            // data が other に含まれているか判定
            if (!isDataElementBiggerThanOther) {
                if ((northLatitudeData <= otherNorth) &&
                        (southLatitudeData >= otherSouth) &&
                        (westLongitudeData >= otherWest) &&
                        (eastLongitudeData <= otherEast)) {
                    isDataElementBiggerThanOther = true;


                }
            }

            // other が data に完全に含まれているなら、other は除外対象にする
            if ((otherNorth <= northLatitudeData) &&
                    (otherSouth >= southLatitudeData) &&
                    (otherWest >= westLongitudeData) &&
                    (otherEast <= eastLongitudeData)) {
                outList.add(other);
            }

        }

        return isDataElementBiggerThanOther;
    }

    /**
     * Builds the download confirmation text: a long-download warning when
     * isTileDownloadExceedingLimit is true, and a note about multiple frames when the map already
     * has frames. When either is present, a closing question is appended. An empty result tells
     * the caller to download without asking.
     */
    private String getKakuninMsg(String mapKeyName){
        //ダウンロード確認を行う。
        //確認が必要:確認メッセージ
        //確認不要:""

        String kakuninMsg = "";

        //現在拡大縮小を行っている画面が１０分以上ダウンロードがかかりそうか
        BoundingBox bb = pappPointa.m_Aruq2DContenaView.m_mapview.getBoundingBox();
        double northLatitude =  bb.getLatNorth();
        double westLongitude = bb.getLonWest();
        double southLatitude = bb.getLatSouth();
        double eastLongitude = bb.getLonEast();
        int AreaMaxZoomLevel = (int)(pappPointa.m_Aruq2DContenaView.m_mapview.GetZoomDriveHolder());
        int ZoomMaxLevel = JosmroidMapViewEx.m_google_zoomMaxLevelLoad;

        if(isTileDownloadExceedingLimit(northLatitude,westLongitude,southLatitude,eastLongitude,AreaMaxZoomLevel,ZoomMaxLevel)){
            //これがtrueなら１０分確認とダウンロードを最後まで行うか確認する。
            kakuninMsg = "現在の表示範囲だとダウンロードに10分以上かかる可能性があります。";
        }

        //既にダウンロード範囲枠がある場合は複数枠表示の旨を確認する。
        if(m_haniWakuData.m_haniWakuMap.get(mapKeyName) != null){
            if(kakuninMsg.compareTo("") != 0){
                kakuninMsg = kakuninMsg + "\n\n";
                kakuninMsg = kakuninMsg + "離れた位置で複数回OnlineMapのダウンロードをした場合、\nそれぞれのダウンロード範囲枠が表示されます。";
            }else{
                kakuninMsg = kakuninMsg + "離れた位置で複数回OnlineMapのダウンロードをした場合、\nそれぞれのダウンロード範囲枠が表示されます。";
            }
        }

        //kakuninMsgに文字が入っている場合表示する。
        if(kakuninMsg.compareTo("") != 0){
            kakuninMsg = kakuninMsg + "\nダウンロードをしますか？";
        }

        return kakuninMsg;
    }

    /**
     * Finds tiles in the visible area that are not cached and downloads them. The zoom is clamped
     * to the range from m_google_zoomMinLevel to m_google_zoomMaxLevelLoad, for example 22 becomes
     * 20 when the limit is 20. The coverage check runs under JProgressDialog3, and its cancel
     * callback sets the static flag that getCachedTileKeys polls.
     */
    private void nukeTileCheckDL(){
        m_isNukeTileCheckCancel = false;
        JProgressDialog3 jProgressDialog3 = new JProgressDialog3(pappPointa);

        int nowZoomLevel = (int)(pappPointa.m_Aruq2DContenaView.m_mapview.GetZoomDriveHolder());
        int maxZoomLevel = JosmroidMapViewEx.m_google_zoomMaxLevelLoad;
        int minZoomLevel = JosmroidMapViewEx.m_google_zoomMinLevel;
        nowZoomLevel = (nowZoomLevel < maxZoomLevel? nowZoomLevel:maxZoomLevel);
        nowZoomLevel = (nowZoomLevel < minZoomLevel? minZoomLevel:nowZoomLevel);
        BoundingBox bb = pappPointa.m_Aruq2DContenaView.m_mapview.getBoundingBox();
        int finalNowZoomLevel = nowZoomLevel;
        jProgressDialog3.initialStartBas2("抜けタイルチェック中", "お待ちください", true, new Runnable() {
            @Override
            public void run() {
                try {
                    List<Long> result = CacheManager.getTilesCoverage(bb, finalNowZoomLevel, maxZoomLevel);
                    ArrayList<Long> checkTile = getCachedTileKeys(pappPointa.m_Aruq2DContenaView.m_mapview, result, false, false);

                    // A cancel during the scan, or a null result, stops here before the result
                    // dialog and the download are reached.
                    if(m_isNukeTileCheckCancel) return;
                    if(checkTile == null) return;

                    ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jProgressDialog3.dismiss();

                            if(checkTile.size() == 0){
                                Toast.makeText(pappPointa, "抜けタイルはありませんでした。", Toast.LENGTH_LONG).show();
                                return;
                            }

                            nukeTileDL(checkTile);

                        }
                    }, 500);

                }catch (Throwable e2){
                    AppData.SCH2(e2.toString());
                }

            }
        }, new JSimpleCallback() {
            @Override
            public void CallbackJump(int integer) {
                m_isNukeTileCheckCancel = true;
                Toast.makeText(pappPointa,"抜けタイルDLをキャンセルしました。", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns true when at least one tile of the visible area, from the clamped current zoom up to
     * the load limit, is missing from the cache. getCachedTileKeys is called with checkOneHit
     * true, so it stops at the first missing tile.
     */
    private boolean nukeTileCheck(){
        //現在ツールバーの拡大率を指定した状態で抜けタイルがないかチェックする

        m_isNukeTileCheckCancel = false;

        int nowZoomLevel = (int)(pappPointa.m_Aruq2DContenaView.m_mapview.GetZoomDriveHolder());
        int maxZoomLevel = JosmroidMapViewEx.m_google_zoomMaxLevelLoad;
        int minZoomLevel = JosmroidMapViewEx.m_google_zoomMinLevel;

        nowZoomLevel = (nowZoomLevel < maxZoomLevel? nowZoomLevel:maxZoomLevel);
        nowZoomLevel = (nowZoomLevel < minZoomLevel? minZoomLevel:nowZoomLevel);

        List<Long> result = CacheManager.getTilesCoverage(pappPointa.m_Aruq2DContenaView.m_mapview.getBoundingBox(), nowZoomLevel, maxZoomLevel);
        ArrayList<Long> checkTile = getCachedTileKeys(pappPointa.m_Aruq2DContenaView.m_mapview, result, false, true);

        if(checkTile.size() == 0){
            return false;
        }
        return true;
    }

    /**
     * Counts tiles per zoom with the usual tile formulas: x = floor((lon+180)/360·2^z) and y =
     * floor((1 − ln(tan φ + 1/cos φ)/π)/2·2^z). The north edge gives the smaller y. Returns true
     * at the first zoom whose count exceeds the limit. For example, 80 × 80 = 6400 tiles at one
     * zoom is over 6000.
     */
    public boolean isTileDownloadExceedingLimit(double latitudeNorth, double longitudeWest,
                                                 double latitudeSouth, double longitudeEast,
                                                 int nowZoomLevel, int maxZoomLevel) {
        int minZoomLevel = nowZoomLevel;
        for (int zoom = minZoomLevel; zoom <= maxZoomLevel; zoom++) {

            // X座標の範囲を計算
            int minTileX = (int) Math.floor((longitudeWest + 180) / 360 * Math.pow(2, zoom));
            int maxTileX = (int) Math.floor((longitudeEast + 180) / 360 * Math.pow(2, zoom));

            // Y座標の範囲を計算（北端でタイルの上、南端でタイルの下）
            int minTileY = (int) Math.floor((1 - Math.log(Math.tan(Math.toRadians(latitudeNorth)) + 1 / Math.cos(Math.toRadians(latitudeNorth))) / Math.PI) / 2 * Math.pow(2, zoom));
            int maxTileY = (int) Math.floor((1 - Math.log(Math.tan(Math.toRadians(latitudeSouth)) + 1 / Math.cos(Math.toRadians(latitudeSouth))) / Math.PI) / 2 * Math.pow(2, zoom));

            int tileCountX = maxTileX - minTileX + 1;
            int tileCountY = maxTileY - minTileY + 1;

            int totalTileCount = tileCountX * tileCountY;
            if (totalTileCount > DOWNLOAD_CHECK_TILE_10_MINUTES_OVER) {
                return true;
            }
        }
        return false;
    }

    /**
     * Downloads the given tile indexes one by one on a new thread, deleting each cached copy
     * first, with a cancelable progress dialog. The counters are reset before the thread starts,
     * and downloadTile advances them. A cancel returns from the loop before the completion toast
     * is posted.
     */
    private void nukeTileDL(ArrayList<Long> nukeTileList){
        int size = nukeTileList.size();

        m_progressBarNukeTile = new ProgressDialog(pappPointa);

        m_progressBarNukeTile.setCancelable(true);
        m_progressBarNukeTile.setMessage("抜けMapダウンロード中 ...");
        m_progressBarNukeTile.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_progressBarNukeTile.setProgress(0);
        m_progressBarNukeTile.setMax(size);
        m_progressBarNukeTile.setCanceledOnTouchOutside(false);
        m_progressBarNukeTile.setCancelable(true);
        m_progressBarNukeTile.setButton(DialogInterface.BUTTON_NEGATIVE, "キャンセル",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // キャンセルした場合はフラグを変更
                        m_isNukeTileCancel = true;
                        Toast.makeText(pappPointa, "ダウンロードを中断しました。", Toast.LENGTH_LONG)
                                .show();
                        dialog.dismiss();
                    }
                });
        m_progressBarNukeTile.show();

        //------------------------------
        // DLを行う
        m_isNukeTileCancel = false;
        m_nukeTileMax = size;
        m_nukeTileCntNow = 0;
        Thread t = new Thread(() -> {
            // ここで抜けタイルをＤＬ
            for(int i = 0; i < size; i++){

                if(m_isNukeTileCancel) {
                    return;
                }
                long data = nukeTileList.get(i);
                downloadTile(pappPointa.m_Aruq2DContenaView.m_mapview,data, true);
            }

            ActAndAruqActivity.m_handler.post(() -> {
                Toast.makeText(pappPointa, "ダウンロード完了。", Toast.LENGTH_LONG).show();
            });

        });
        t.start();

    }

    /**
     * Returns the tile indexes that the current tile source does not yet have in the SqlTileWriter
     * cache. With checkAll true, every index is returned unchecked. With checkOneHit true, the
     * method returns after the first missing index. Returns null as soon as
     * m_isNukeTileCheckCancel is set.
     */
    public static ArrayList<Long> getCachedTileKeys(MapView map, List<Long> tileIndex, boolean checkAll, boolean checkOneHit) {

        ArrayList<Long> keys = new ArrayList<>();

        SqlTileWriter sqlTileWriter = new SqlTileWriter();
        String cs = map.getTileProvider().getTileSource().name();
        int size = tileIndex.size();

        for(int i = 0; i < size; i++ ){
            if(m_isNukeTileCheckCancel) return null;
            long key = tileIndex.get(i);
            if(checkAll){
                keys.add(key);
                continue;
            }

            // The lookup is keyed by the tile source's name plus the tile index, so tiles cached
            // for another map do not count.
            boolean isDLed = sqlTileWriter.exists(cs, key);
            if(!isDLed) {
                keys.add(key);
                if(checkOneHit){
                    return keys;
                }
            }
        }

        sqlTileWriter.onDetach();
        return keys;
    }

    /**
     * Downloads one tile into the cache, deleting any cached copy first when deleteTiles is true.
     * It then advances the shared progress counter. When the counter reaches m_nukeTileMax, the
     * dialog is closed and a map redraw is posted to the UI thread.
     */
    public void downloadTile(MapView map, long tileIndex, boolean deleteTiles) {
        if(m_isNukeTileCancel) return;
        CacheManager cacheManager = new CacheManager(map);

        if (deleteTiles) {
            cacheManager.deleteTile(tileIndex);
        }

        // The zoom, x and y are decoded from the packed osmdroid tile index.
        int zoomLevel = MapTileIndex.getZoom(tileIndex);
        int pokeX = MapTileIndex.getX(tileIndex);
        int pokeY = MapTileIndex.getY(tileIndex);

        cacheManager.loadTile((OnlineTileSourceBase) map.getTileProvider().getTileSource(), tileIndex);

        m_nukeTileCntNow += 1;
        m_progressBarNukeTile.setProgress(m_nukeTileCntNow);

        if(m_nukeTileMax == m_nukeTileCntNow){
            m_progressBarNukeTile.dismiss();
            ActAndAruqActivity.m_handler.post(() -> {
                pappPointa.m_Aruq2DContenaView.m_mapview.invalidate();//再描画
            });
        }

    }
    //----------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------
    //マップ表示設定の保存
    //unWanted: trueなら変更がなくても再描画する
    public boolean mapSettingSave(boolean unWanted){

        // Saves all panel choices in two phases. First it stores the selected key, the display
        // flag and frame visibility, and returns false with a toast when no map is selected. It
        // then stores the zone and both opacities, compares them with the baselines and with the
        // previous key and display flag, and writes the config. It redraws when anything changed
        // or when the caller passed true. Returns false after any exception.
        String checkMapKey = "";
        int dispKubun = 0;
        try {
            //一つ前のMapキーと画面表示区分を持っておく
            checkMapKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
            dispKubun = AppData.m_Configsys.GetPropInt("pOSM表示");

            //選択中のMapキーを保存する
           String selectMapKey = getSelectedMapKey();
            // Nothing has been written yet at this point, so a missing selection leaves the config
            // unchanged.
            if (selectMapKey == null || selectMapKey.length() == 0) {
                Toast.makeText(pappPointa, "表示Mapを選択してください。", Toast.LENGTH_SHORT).show();
                return false;
            }
            AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", selectMapKey);

            CheckBox checkBox = (CheckBox)findViewById(R.id.online_map_disp);
            if(checkBox != null && checkBox.isChecked()){
                AppData.m_Configsys.SetPropVal("pOSM表示", String.valueOf(ONLINE_MAP_DISP_1));
            }else{
                AppData.m_Configsys.SetPropVal("pOSM表示", String.valueOf(ONLINE_MAP_NOT_DISP));
            }

            //表示範囲の表示チェック
            checkBox = (CheckBox)findViewById(R.id.online_map_hani_dl_waku);
            if(checkBox != null){

                boolean nowFlg = checkBox.isChecked();
                AppData.m_Configsys.SetPropBoolean("online_map_hani_dl_waku", nowFlg);
            }

        }catch (Throwable e3){
            AppData.SCH2(e3.toString());
            return false;
        }

        //-----------------------------------------------
        // スピナーの選択データを取得する。
        int nowval = 0;
        try {
            try {
                String tagval = m_SpinnerZahyo19KeiDisping.getSpinnerTagValue();
                // An unparsable or missing tag falls back to zone index 0. For example, the "9系"
                // entry's tag "8" is stored as 8.
                nowval = Integer.parseInt(tagval);
            }catch (Throwable e3){
                nowval = 0;
            }

            //ここはnowvalと前回のvalが異なる場合のみ再描画など行う。
            AppData.m_Configsys.SetPropVal("p１９座標ナンバー",String.valueOf(nowval));
            // A changed zone updates the baseline and forces a redraw, even when the caller passed
            // false.
            if(m_front_keisan_19kei != nowval){
                m_front_keisan_19kei = nowval;
                unWanted = true;
            }

            //---------------------------------------------
            //map本体の透過度
            double front_touka_val = m_front_map1_touka;

            SeekBar br2_map1 = (SeekBar)findViewById(R.id.br2_map1_seek);
            if(br2_map1 != null) {
                // Bar position to stored opacity: position 6 gives (6 + 1) / 10.0 = 0.7. A change
                // from the baseline forces a redraw and becomes the new baseline.
                double input_touka_val = (br2_map1.getProgress() + 1) / 10.0;
                AppData.m_Configsys.SetPropVal("ONLINE_MAP_TOUKA1",String.valueOf(input_touka_val));
                if (front_touka_val != input_touka_val) {
                    m_front_map1_touka = input_touka_val;
                    unWanted = true;
                }
            }

            SeekBar br2_map2 = (SeekBar)findViewById(R.id.br2_map2_seek);
            front_touka_val = m_front_map2_touka;

            if(br2_map2 != null) {
                double input_touka_val = (br2_map2.getProgress() + 1) / 10.0;
                AppData.m_Configsys.SetPropVal("ONLINE_MAP_TOUKA2",String.valueOf(input_touka_val));
                if (front_touka_val != input_touka_val) {
                    m_front_map2_touka = input_touka_val;
                    unWanted = true;
                }
            }

            //---------------------------------------------

            //表示区分または表示Mapが変化した場合は再描画する。
            String map_first_key = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");

            // Compares the new display flag and key with the values read before writing. A change
            // sets isMapDownloadChange, which onDownloadCurrentRangeSelectedMap consumes to wait
            // for the map to switch.
            if(dispKubun != AppData.m_Configsys.GetPropInt("pOSM表示")
                    || (checkMapKey == null && map_first_key != null)
                    || (checkMapKey != null && checkMapKey.compareTo(map_first_key) != 0)){
                isMapDownloadChange = true;
                unWanted = true;
            }

            //--------------------------------------------------------------------------------------------


            AppData.m_Configsys.SaveMap();

            // Redraws only when something changed or the caller asked for it, so closing the panel
            // without changes skips a redraw.
            if(unWanted){
                // 表示を再描画する
                pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
            }

        }catch (Throwable e2){
            AppData.SCH2(e2.toString());
            return false;
        }

        return true;
    }

    /**
     * Returns the file size in MiB, that is bytes / 1048576, passed through jkeisan.suti_cut(…, 1,
     * 1). For example, 5,242,880 bytes gives 5.0. A missing file returns -1, which
     * setCacheFileSize skips.
     */
    public static double getFileSizeInMB(String path){
        File f = null;
        f = new File(path);

        if(!f.exists()){
            return -1;
        }
        double data = f.length();
        double suti = data / 1048576;
        suti = jkeisan.suti_cut(suti, 1, 1);
        return suti;
    }
}
