/*
 * Provides a sheet for choosing which raster map, which background vector layers and which online
 * map are drawn on the CAD screen. Stored properties in AppData.m_Configsys are read into shown
 * flags (m_top*On) and selection fields. A RecyclerView lists the choices for the current mode,
 * and the three top buttons switch between the raster, background and online modes. A tap on a
 * list item changes the flags, writes them back to the config and asks the 2D view to reload.
 * Background layers can be selected together, but the sheet refuses any combination whose external
 * files add up to more than 150,000,000 bytes. The setting button opens a settings tab and reloads
 * all state when that tab returns, and every way of closing the sheet saves the selections first.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import selleNo.be.hm.base2.JSimpleCallback;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;
import zallavan.aruq2023.onlineMap.OnlineMapServerController;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Handles the top buttons and the close button through onClick. List taps are handled separately,
 * by the adapter listener set up in setupRecycler.
 */
public class Brb3MapSelectChangeDispSheet extends AxViewBase3 implements View.OnClickListener{
    /**
     * Mode values are stored in the CAD screen's m_mapSelectMode and multiplied by 100 in
     * onTopToggleChanged. They are not the adapter view types or the settings page numbers:
     * background is 2 here, VT_BG is 1, and openMapSetting uses page 2.
     */
    private static final int MODE_RASTER = 0;
    private static final int MODE_ONLINE = 1;
    private static final int MODE_BG = 2;
    /**
     * Passed to requestCadReload, which reads the reason only in its last branch (online mode).
     */
    private static final int CAD_RELOAD_REASON_VISIBILITY = 1;   // OFF->ON / ON->OFFは必ず再読込
    private static final int CAD_RELOAD_REASON_MAP_CHANGE = 2;   // 表示中地図切替は必ず再読込

    /**
     * Selects which list the RecyclerView shows. switchBottomMode copies it to m_mapSelectMode so
     * the sheet reopens on the same tab.
     */
    private int m_currentMode = MODE_RASTER;
    /**
     * Whether each map kind is drawn. reloadSelectionsFromConfig forces a flag to false when its
     * kind has no valid selection, so a kind is never shown with nothing selected.
     */
    private boolean m_topRasterOn = false;
    private boolean m_topBgOn = false;
    private boolean m_topOnlineOn = false;
    private boolean m_topSettingOn = false;
    /**
     * Raster slot 0..3, or -1 for none. It is kept when the raster is hidden, so showing it again
     * can restore the same slot.
     */
    private int m_selectedRasterIndex = -1;
    /**
     * Background layer indices 0..3. Using a set means a layer tapped twice is not added twice.
     */
    private final Set<Integer> m_selectedBgIndices = new HashSet<>();
    /**
     * Position in the online list, counted in the iteration order of ONLINE_MAP_SETTING_DATA, or
     * -1 for none.
     */
    private int m_selectedOnlineIndex = -1;

    private OnlineMapServerController m_onlineMapServerController = new OnlineMapServerController();
    /**
     * Makes the scroll to the selected online item happen only once for each sheet instance.
     */
    private boolean m_initialOnlineScrollFinished = false;

    /**
     * The hosting activity. The constructor casts the context to it, so the sheet must be built
     * with an ActAndAruqActivity context or a ClassCastException is thrown.
     */
    private ActAndAruqActivity pappPointa;

    /**
     * Receives list selections (a raster index, background bitmask or online index) and the toggle
     * codes built by onTopToggleChanged.
     */
    private JSimpleCallback m_callbackOnSelect;

    private View btnClose;
    private ImageButton btnRaster, btnBg, btnOnline, btnSetting;
    private View barRaster, barBg, barOnline;

    private TextView tvDispTitle;
    private RecyclerView recycler;

    public Brb3MapSelectChangeDispSheet(Context context) {
        super(context);
        // The cast runs outside the try block, so a wrong context type fails here even though
        // inflation errors are swallowed.
        pappPointa=(ActAndAruqActivity) context;
        try {
            // Inflates into this view, so bindViews can find the child ids later with
            // findViewById.
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_map_select_change_disp_sheet,this);
            m_Debug++;
        }catch (Throwable e){
            m_Debug++;
        }
    }

    @Override
    public void OnActive(int state) {
        // 進入毎のデータ読込はOnLayoutInitialAfter()。
        m_Debug++;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the superclass has laid out its children, so any resize sees their final
        // bounds.
        LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter() {
        // 設定からm_topXXXを再構築。
        bindViews();
        // The adapter is still null at this point, so the list-appearance step inside returns
        // early. The selection is applied later by changeBottomModeAndCheck, once the list has
        // been submitted.
        reloadSelectionsFromConfig();

        // Must follow bindViews, because setupRecycler needs the recycler field, and must come
        // before the mode switch, which submits the list to this adapter.
        setupRecycler();
        setupEvents();

        //「クリック不可」の保険
        View root = findViewById(R.id.map_disp_sheet_root);
        if (root != null) {
            // Returning true consumes any touch that reaches the root and is not handled by a
            // child, so it never falls through to the map view behind the sheet.
            root.setOnTouchListener((v, event) -> true);
        }

        setTopIconSelected(m_topRasterOn, m_topBgOn, m_topOnlineOn, m_topSettingOn);
        // A value of -1 means no tab has been remembered yet. For example, with the raster hidden
        // and online shown, getInitialVisibleMode(MODE_RASTER) returns MODE_ONLINE.
        int currentMode = pappPointa.GetCadScreenFromBroad2().m_mapSelectMode;
        if (currentMode == -1) {
            currentMode = getInitialVisibleMode(MODE_RASTER);
        }
        changeBottomModeAndCheck(currentMode);

    }
    /**
     * Returns the fallback mode if that kind is shown. Otherwise it returns the first shown kind
     * in the order raster, online, background, and if none is shown it returns the fallback
     * unchanged.
     */
    private int getInitialVisibleMode(int fallbackMode) {
        if (fallbackMode == MODE_RASTER && m_topRasterOn) {
            return MODE_RASTER;
        }
        if (fallbackMode == MODE_ONLINE && m_topOnlineOn) {
            return MODE_ONLINE;
        }
        if (fallbackMode == MODE_BG && m_topBgOn) {
            return MODE_BG;
        }
        if (m_topRasterOn) {
            return MODE_RASTER;
        }
        if (m_topOnlineOn) {
            return MODE_ONLINE;
        }
        if (m_topBgOn) {
            return MODE_BG;
        }
        return fallbackMode;
    }


    /**
     * Any id missing from the layout leaves its field null, and all later uses of these fields
     * check for null.
     */
    private void bindViews() {
        btnRaster = findViewById(R.id.map_select_raster_kirikae);
        btnBg = findViewById(R.id.map_select_haikei_kirikae);
        btnOnline = findViewById(R.id.map_select_onlinemap_kirikae);
        btnSetting = findViewById(R.id.map_select_setting_kirikae);
        btnClose = findViewById(R.id.map_disp_exit);

        barRaster = findViewById(R.id.map_select_raster_select_bar);
        barBg = findViewById(R.id.map_select_haikei_select_bar);
        barOnline = findViewById(R.id.map_select_onlinemap_select_bar);

        tvDispTitle = findViewById(R.id.tv_disp_title);
        recycler = findViewById(R.id.recycler_select_list);
    }

    //prop設定から読み込み。
    public void reloadSelectionsFromConfig() {
        // Selections load before the flags, so the checks below can switch off any kind whose
        // stored selection is invalid. For example, a raster flag of 1 with a stored slot of 7
        // ends with the raster hidden.
        loadRasterSelectionFromConfig();
        loadBgSelectionFromConfig();
        loadOnlineSelectionFromConfig();
        loadTopIconStateFromConfig();
        if (m_selectedRasterIndex == -1) {
            m_topRasterOn = false;
        }
        if (m_selectedBgIndices.size() == 0) {
            m_topBgOn = false;
        }
        if (m_selectedOnlineIndex == -1) {
            m_topOnlineOn = false;
        }
        // Refreshes list highlights and the top icons from the corrected flags, which matters when
        // this is called on return from settings.
        updateCurrentListSelectionAppearance();
        setTopIconSelected(m_topRasterOn, m_topBgOn, m_topOnlineOn, m_topSettingOn);
    }

    /**
     * Each flag is fully overwritten from config, and the setting icon always starts unselected.
     */
    private void loadTopIconStateFromConfig() {
        // Raster counts as shown for any nonzero value, not only 1.
        if (AppData.m_Configsys.GetPropInt("pAR_RasterLook") != 0) {
            m_topRasterOn = true;
        } else {
            m_topRasterOn = false;
        }
        if (AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow")) {
            m_topBgOn = true;
        } else {
            m_topBgOn = false;
        }
        // Online counts as shown for any nonzero value of this integer property.
        if (AppData.m_Configsys.GetPropInt("pOSM\u8868\u793a") != 0) {
            m_topOnlineOn = true;
        } else {
            m_topOnlineOn = false;
        }

        m_topSettingOn = false;
    }

    private void loadRasterSelectionFromConfig() {
        int rasterIndex = AppData.m_Configsys.GetPropInt("ラスタGroup選択カレント");
        // Only the four raster slots listed by makeRasterSelect are accepted. Values such as 4 or
        // -2 become -1.
        if (rasterIndex < 0 || rasterIndex > 3) {
            m_selectedRasterIndex = -1;
        } else {
            m_selectedRasterIndex = rasterIndex;
        }
    }

    private void loadBgSelectionFromConfig() {
        // Clearing first means layers switched off elsewhere, such as in settings, also disappear
        // here.
        m_selectedBgIndices.clear();
        if (Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(0)) {
            m_selectedBgIndices.add(0);
        }
        if (Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(1)) {
            m_selectedBgIndices.add(1);
        }
        if (Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(2)) {
            m_selectedBgIndices.add(2);
        }
        if (Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(3)) {
            m_selectedBgIndices.add(3);
        }
    }

    private void loadOnlineSelectionFromConfig() {
        String onlineMapKey = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
        // An unknown or removed map key gives -1, so online ends up hidden in
        // reloadSelectionsFromConfig.
        int onlineIndex = getOnlineDispIndexByMapKey(onlineMapKey);
        if (onlineIndex >= 0) {
            m_selectedOnlineIndex = onlineIndex;
        } else {
            m_selectedOnlineIndex = -1;
        }
    }

    /**
     * Counts keys in iteration order until the counter reaches dispIndex. The position is meant to
     * match the list built by makeOnlineMapSelect from values() of the same map. An index past the
     * end returns "osm".
     */
    private String getOnlineMapKeyByDispIndex(int dispIndex) {
        // Creates the controller on first use, so the lookup has a key set to walk.
        if (pappPointa.m_Aruq2DContenaView.m_onlineMapServerController == null) {
            pappPointa.m_Aruq2DContenaView.m_onlineMapServerController = new OnlineMapServerController();
        }
        int nowIndex = 0;
        for (String mapKey : pappPointa.m_Aruq2DContenaView.m_onlineMapServerController.ONLINE_MAP_SETTING_DATA.keySet()) {
            if (nowIndex == dispIndex) {
                return mapKey;
            }
            nowIndex++;
        }
        return "osm";
    }

    private int getOnlineDispIndexByMapKey(String mapKey) {
        if (pappPointa.m_Aruq2DContenaView.m_onlineMapServerController == null) {
            pappPointa.m_Aruq2DContenaView.m_onlineMapServerController = new OnlineMapServerController();
        }
        // A missing stored key is treated as "osm", so a fresh config picks that entry if the map
        // holds it.
        if (mapKey == null || mapKey.length() == 0) {
            mapKey = "osm";
        }

        int nowIndex = 0;
        for (String target : pappPointa.m_Aruq2DContenaView.m_onlineMapServerController.ONLINE_MAP_SETTING_DATA.keySet()) {
            // compareTo returning 0 means exact, case-sensitive equality.
            if (target != null && target.compareTo(mapKey) == 0) {
                return nowIndex;
            }
            nowIndex++;
        }
        return -1;
    }

    private void setupRecycler() {
        if (recycler == null) return;
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MapSelectAdapter();
        recycler.setAdapter(adapter);

        // Stops parent containers from intercepting drags that start on the list. Returning false
        // still lets the RecyclerView scroll and deliver item clicks.
        recycler.setOnTouchListener((v, event) -> {
            ViewParent p = v.getParent();
            if (p != null) p.requestDisallowInterceptTouchEvent(true);
            return false; // ← false推奨（trueだとItemClickが吸われる場合あり）
        });


        // The index is the adapter position. Its meaning depends on m_currentMode: a raster slot,
        // a background layer or an online position.
        adapter.setOnItemClickListener((index, item) -> {
            boolean beforeTopOn = false;
            boolean afterTopOn = false;

            if (m_currentMode == MODE_RASTER) {
                int oldRasterIndex = m_selectedRasterIndex;
                beforeTopOn = m_topRasterOn;

                // Tapping the raster that is already shown hides it. The slot index is kept so the
                // same raster comes back when shown again.
                if (m_topRasterOn && oldRasterIndex == index) {
                    m_topRasterOn = false;
                    setTopIconSelected(false, m_topBgOn, m_topOnlineOn, m_topSettingOn);
                    updateCurrentListSelectionAppearance();
                    afterTopOn = m_topRasterOn;
                    // onTopToggleChanged saves all selections and notifies the callback before the
                    // reload.
                    onTopToggleChanged(MODE_RASTER, false);
                    // OFF→OFFは再読込しない
                    reloadCadIfVisibilityChanged(MODE_RASTER, beforeTopOn, afterTopOn);
                } else {
                    // Covers both picking a different raster and tapping any raster while the
                    // raster is hidden.
                    m_selectedRasterIndex = index;
                    m_topRasterOn = true;
                    setTopIconSelected(true, m_topBgOn, m_topOnlineOn, m_topSettingOn);
                    updateCurrentListSelectionAppearance();
                    // Only sets properties. They reach storage later through
                    // saveSelectionsToConfig, which calls SaveMap, either via onTopToggleChanged
                    // or when the sheet closes.
                    saveRasterSelectionToConfig();
                    afterTopOn = m_topRasterOn;

                    // Example: raster 1 shown and raster 2 tapped gives a reload because the index
                    // changed. Raster 2 tapped while hidden sends a toggle code and reloads
                    // because visibility changed.
                    if (beforeTopOn) {
                        // 表示中地図切替は必ず再読込
                        reloadCadIfMapChanged(MODE_RASTER, oldRasterIndex, m_selectedRasterIndex, m_topRasterOn);
                    } else {
                        // 非表示→表示切替は必ず再読込
                        onTopToggleChanged(MODE_RASTER, true);
                        reloadCadIfVisibilityChanged(MODE_RASTER, beforeTopOn, afterTopOn);
                    }
                }
            } else if (m_currentMode == MODE_BG) {
                beforeTopOn = m_topBgOn;

                // When the background is hidden, a tap shows it and adds the tapped layer to the
                // stored ones. Example: stored {0,2}, hidden, tap 1 gives {0,1,2} shown.
                if (!m_topBgOn) {
                    if (!m_selectedBgIndices.contains(index)) {
                        m_selectedBgIndices.add(index);
                    }
                    m_topBgOn = true;
                } else {
                    // When shown, a tap toggles one layer, and removing the last one hides the
                    // background. Example: {1} shown, tap 1 gives {} and hidden. remove(index)
                    // receives an Integer here because the set's element type is Integer.
                    if (m_selectedBgIndices.contains(index)) {
                        m_selectedBgIndices.remove(index);
                    } else {
                        m_selectedBgIndices.add(index);
                    }
                    if (m_selectedBgIndices.size() == 0) {
                        m_topBgOn = false;
                    }
                }

                setTopIconSelected(m_topRasterOn, m_topBgOn, m_topOnlineOn, m_topSettingOn);
                updateCurrentListSelectionAppearance();

                // propMake writes the config and returns true, or, when over the size limit,
                // clears the set, resets the config and returns false.
                boolean processResult = propMake();                      //150MB超の時はfalse
                if (processResult) {
                    afterTopOn = m_topBgOn;
                    // A hidden/shown change goes through the toggle notification. A change of
                    // layers while staying shown only reloads.
                    if (beforeTopOn != afterTopOn) {
                        onTopToggleChanged(MODE_BG, afterTopOn);
                        reloadCadIfVisibilityChanged(MODE_BG, beforeTopOn, afterTopOn);
                    } else {
                        // 表示中の背景の組み合わせ変更時も再読込
                        reloadCadIfBgSelectionChanged(afterTopOn);
                    }
                } else {
                    // The rejected combination leaves the background hidden with no highlights. A
                    // background reload is still requested so any layers already loaded are
                    // dropped.
                    m_topBgOn = false;
                    setTopIconSelected(m_topRasterOn, m_topBgOn, m_topOnlineOn, m_topSettingOn);
                    updateCurrentListSelectionAppearance();
                    requestCadReload(CAD_RELOAD_REASON_MAP_CHANGE, MODE_BG);
                }
            } else if (m_currentMode == MODE_ONLINE) {
                int oldOnlineIndex = m_selectedOnlineIndex;
                beforeTopOn = m_topOnlineOn;

                // Same rules as raster: tapping the shown online map hides it, and any other tap
                // selects that map and shows it.
                if (m_topOnlineOn && oldOnlineIndex == index) {
                    m_topOnlineOn = false;
                    setTopIconSelected(m_topRasterOn, m_topBgOn, m_topOnlineOn, m_topSettingOn);
                    updateCurrentListSelectionAppearance();
                    afterTopOn = m_topOnlineOn;
                    onTopToggleChanged(MODE_ONLINE, false);
                    // OFF→OFFは再読込しない
                    reloadCadIfVisibilityChanged(MODE_ONLINE, beforeTopOn, afterTopOn);
                } else {
                    m_selectedOnlineIndex = index;
                    m_topOnlineOn = true;
                    setTopIconSelected(m_topRasterOn, m_topBgOn, m_topOnlineOn, m_topSettingOn);
                    updateCurrentListSelectionAppearance();
                    saveOnlineMapSelectionToConfig();
                    afterTopOn = m_topOnlineOn;

                    if (beforeTopOn) {
                        // 表示中地図切替は必ず再読込
                        reloadCadIfMapChanged(MODE_ONLINE, oldOnlineIndex, m_selectedOnlineIndex, m_topOnlineOn);
                    } else {
                        // 非表示→表示切替は必ず再読込
                        onTopToggleChanged(MODE_ONLINE, true);
                        reloadCadIfVisibilityChanged(MODE_ONLINE, beforeTopOn, afterTopOn);
                    }
                }


                // 連打防止のため1秒間OnlineMap切替ボタンを無効化
                View b = Brb3MapSelectChangeDispSheet.this.findViewById(R.id.map_select_onlinemap_kirikae);
                // Disables the online tab button, not the list, for 1000 ms. Re-enabling is posted
                // on the app's shared handler.
                b.setEnabled(false);
                ActAndAruqActivity.m_handler.postDelayed(() -> b.setEnabled(true), 1000);
            }

            // Runs after every tap, whichever branch ran. Example: background layers {0,2} send
            // 1|4 = 5.
            if (m_callbackOnSelect != null) {
                int selectedIndex = 0;
                if (m_currentMode == MODE_RASTER) {
                    selectedIndex = m_selectedRasterIndex;
                } else if (m_currentMode == MODE_BG) {
                    selectedIndex = getSelectedBgBit();
                } else if (m_currentMode == MODE_ONLINE) {
                    selectedIndex = m_selectedOnlineIndex;
                }
                m_callbackOnSelect.CallbackJump(selectedIndex);
            }
        });
    }


    /**
     * Builds four layer entries, each "1" if selected and "0" if not, and adds up the size of the
     * external files of the selected layers. It then either rejects the set over the limit or
     * saves it. Layers that are not external files add nothing.
     */
    protected boolean propMake() {
        jbaseHashMapOneString.jbaseHashMapOnStringResult mia = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        long totalSize = 0;
        mia.m_key = "[背景レイヤ1]";
        mia.m_value = "0";
        if (m_selectedBgIndices.contains(0)) {
            mia.m_value = "1";
            try {
                IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(0);
                if (mtx.isOutsideFile()) { //外部ファイル
                    String f = mtx.GetFileBBRName();
                    // Path is the SD card root plus AppData.VECTOR_IMPORT plus "/" plus the
                    // layer's file name. File.length() gives 0 when the file does not exist.
                    String fullname = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + f;
                    File file = new File(fullname);
                    totalSize += (int) file.length();
                }
            } catch (Throwable e) {
                // A layer whose lookup fails is logged and counts as 0 bytes, but its entry stays
                // "1".
                AppData.SCH2(e.toString());
            }
        }
        //-----------------------------------背景2
        jbaseHashMapOneString.jbaseHashMapOnStringResult mib = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        mib.m_key = "[背景レイヤ2]";
        mib.m_value = "0";
        if (m_selectedBgIndices.contains(1)) {
            mib.m_value = "1";
            try {
                IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(1);
                if (mtx.isOutsideFile()) { //外部ファイル
                    String f = mtx.GetFileBBRName();
                    String fullname = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + f;
                    File file = new File(fullname);
                    totalSize += (int) file.length();
                }
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
            }
        }
        //-----------------------------------背景3
        jbaseHashMapOneString.jbaseHashMapOnStringResult mic = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        mic.m_key = "[背景レイヤ3]";
        mic.m_value = "0";
        if (m_selectedBgIndices.contains(2)) {
            mic.m_value = "1";
            try {
                IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(2);
                if (mtx.isOutsideFile()) { //外部ファイル
                    String f = mtx.GetFileBBRName();
                    String fullname = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + f;
                    File file = new File(fullname);
                    totalSize += (int) file.length();
                }
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
            }
        }
        //-----------------------------------背景4
        jbaseHashMapOneString.jbaseHashMapOnStringResult mid = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        mid.m_key = "[背景レイヤ4]";
        mid.m_value = "0";
        if (m_selectedBgIndices.contains(3)) {
            mid.m_value = "1";
            try {
                IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(3);
                if (mtx.isOutsideFile()) { //外部ファイル
                    String f = mtx.GetFileBBRName();
                    String fullname = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + f;
                    File file = new File(fullname);
                    totalSize += (int) file.length();
                }
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
            }
        }
        jbaseHashMapOneString backSetting = new jbaseHashMapOneString();
        backSetting.m_datas.add(mia);
        backSetting.m_datas.add(mib);
        backSetting.m_datas.add(mic);
        backSetting.m_datas.add(mid);
        // Serialised before the size check but only used in the accepted branch.
        String haikeiMapString=backSetting.GetStringConfigdata();
        // Limit in bytes. Example: selected layers of 90,000,000 and 70,000,000 bytes total
        // 160,000,000, so the whole combination is rejected.
        if (totalSize > 150_000_000) {
            // Clears every layer, not just the one just tapped, so the next tap starts from an
            // empty set.
            m_selectedBgIndices.clear();
            if (adapter != null && m_currentMode == MODE_BG) {
                adapter.setMultiSelection(m_selectedBgIndices);
            }

            // m_topBgOn is still its old value here. The caller sets it to false after this method
            // returns false.
            setTopIconSelected(m_topRasterOn, m_topBgOn, m_topOnlineOn, m_topSettingOn);

            AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", false);
            // The same format makeBgLayerConfigString produces for an empty set.
            String mapVal="[背景レイヤ1]$&$0"
                    +",[背景レイヤ2]$&$0"
                    +",[背景レイヤ3]$&$0"
                    +",[背景レイヤ4]$&$0";
            AppData.m_Configsys.SetPropVal("背景レイヤ同時表示",mapVal);
            AppData.m_Configsys.SaveMap();
            // The dismiss callback does nothing. The caller's rejected-combination branch handles
            // the state changes.
            JAlertDialog2.showHaiDismiss(pappPointa, "メモリ(150MB)制限", "表示するレイヤの組み合わせの場合、メモリ不足が想定されますので適用できません。", (b, tag) -> {
            });
            m_Debug++;
            return false;

        } else {
            // Uses m_topBgOn as already updated by the tap handler. SaveMap persists the change at
            // once, unlike the other save helpers.
            if (m_topBgOn) {
                AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", true);
            } else {
                AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", false);
            }
            AppData.m_Configsys.SetPropVal("背景レイヤ同時表示",haikeiMapString);
            AppData.m_Configsys.SaveMap();
            return true;
        }
    }

    /**
     * Null until setupRecycler runs. updateCurrentListSelectionAppearance and switchBottomMode
     * check for null because they can be called before then.
     */
    private MapSelectAdapter adapter;



    private void setupEvents() {
        // Every button routes to onClick, which tells them apart by view id.
        if (btnRaster != null) btnRaster.setOnClickListener(this);
        if (btnBg != null) btnBg.setOnClickListener(this);
        if (btnOnline != null) btnOnline.setOnClickListener(this);
        if (btnSetting != null) btnSetting.setOnClickListener(this);
        if (btnClose != null) btnClose.setOnClickListener(this);



    }



    //状態保存用
    private void saveOnlineMapSelectionToConfig() {
        // The key is written only for a valid index, so hiding online keeps the previously stored
        // map key.
        if (m_selectedOnlineIndex >= 0) {
            String key = getOnlineMapKeyByDispIndex(m_selectedOnlineIndex);
            AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", String.valueOf(key));
        }
        if (m_topOnlineOn) {
            AppData.m_Configsys.SetPropVal("pOSM表示", "1");
        } else {
            AppData.m_Configsys.SetPropVal("pOSM表示", "0");
        }
    }

    private void saveRasterSelectionToConfig() {
        // Same rule as online: a -1 slot leaves the stored raster index untouched.
        if (m_selectedRasterIndex >= 0) {
            AppData.m_Configsys.SetPropVal("ラスタGroup選択カレント", String.valueOf(m_selectedRasterIndex));
        }
        if (m_topRasterOn) {
            AppData.m_Configsys.SetPropVal("pAR_RasterLook", "1");
        } else {
            AppData.m_Configsys.SetPropVal("pAR_RasterLook", "0");
        }
    }

    /**
     * Writes without the 150,000,000-byte check in propMake, using whatever set is current.
     */
    private void saveBgSelectionToConfig() {
        if (m_topBgOn) {
            AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", true);
        } else {
            AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", false);
        }
        String haikeiMapString = makeBgLayerConfigString();
        AppData.m_Configsys.SetPropVal("背景レイヤ同時表示", haikeiMapString);
    }

    /**
     * Writes all three kinds and then calls SaveMap once, so one save covers every change.
     */
    private void saveSelectionsToConfig() {
        saveRasterSelectionToConfig();
        saveBgSelectionToConfig();
        saveOnlineMapSelectionToConfig();
        AppData.m_Configsys.SaveMap();
    }

    /**
     * Example: {1,3} gives "[背景レイヤ1]$&$0,[背景レイヤ2]$&$1,[背景レイヤ3]$&$0,[背景レイヤ4]$&$1". Indices above 3
     * are never written.
     */
    private String makeBgLayerConfigString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("[背景レイヤ").append(i + 1).append("]$&$");
            if (m_selectedBgIndices.contains(i)) {
                sb.append("1");
            } else {
                sb.append("0");
            }
        }
        return sb.toString();
    }

    private void reloadCadIfVisibilityChanged(int mode, boolean beforeTopOn, boolean afterTopOn) {
        // 表示状態が変わらない場合は再読込しない。
        if (beforeTopOn == afterTopOn) {
            return;
        }

        requestCadReload(CAD_RELOAD_REASON_VISIBILITY, mode);
    }

    /**
     * Reloads only when the kind is shown and the index actually changed. Re-tapping the same
     * shown item is handled earlier as a hide.
     */
    private void reloadCadIfMapChanged(int mode, int oldIndex, int newIndex, boolean topOn) {
        if (topOn == false) {
            return;
        }

        if (oldIndex == newIndex) {
            return;
        }

        requestCadReload(CAD_RELOAD_REASON_MAP_CHANGE, mode);
    }

    private void reloadCadIfBgSelectionChanged(boolean afterTopOn) {
        // A changed layer combination needs a reload only while the background is shown.
        if (afterTopOn == false) {
            return;
        }

        requestCadReload(CAD_RELOAD_REASON_MAP_CHANGE, MODE_BG);
    }

    private void requestCadReload(int reason, int mode) {
        // Raster: clears the raster buffer, reloads shapes through
        // LoadShapeOfScreenOut2Thread(true) and redraws.
        if (mode == MODE_RASTER) {
            pappPointa.m_Aruq2DContenaView.m2DView.m_ScreenBufferRasMapEX.BufferMap4ClearRasBuff();
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
        } else if (mode == MODE_BG) {
            // Waits for the vector buffer's worker before clearing its buffers, so clearing does
            // not overlap a load that is still running.
            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.ThreadEndWaiter();
            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.BufferMap4ClearRasBuffTH(true);
            // When this returns true the user gets a wait message and all vector layers are
            // loaded. Shapes are reloaded in either case.
            boolean hairyu = Brb3PropHaikeiVectaGrpsetteiViewCh.Load_Unload_System();
            if (hairyu) {
                Toast.makeTextPostShow(pappPointa, "背景ベクタのLoad中です。画面が出るまでおまちください。", 1);
                pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.VectorDispLoadAllLay(false);
            }
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
        } else {
            // Online and any other mode: reload, invalidate, then redrawOnDispPosition for either
            // known reason.
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
            if (reason == CAD_RELOAD_REASON_VISIBILITY) {
                pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
            } else if (reason == CAD_RELOAD_REASON_MAP_CHANGE) {
                pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
            }
            m_Debug++;
        }
    }

    // --- getter for integration ---
    public int getSelectedBgBit() {
        int bit = 0;
        for (Integer n : m_selectedBgIndices) {
            // Limits n to 0..31 so the shift stays inside an int. Example: {0,2} gives 0b101 = 5.
            if (n == null || n < 0 || n >= 32) continue;      // intのビット範囲外は無視
            bit |= (1 << n);
        }
        return bit;
    }

    public int getSelectedRasterIndex() {
        return m_selectedRasterIndex;
    }

    public int getSelectedOnlineIndex() {
        return m_selectedOnlineIndex;
    }

    /**
     * Also assigns the four flags, so callers pass the current values for the flags they do not
     * mean to change.
     */
    private void setTopIconSelected(boolean raster, boolean bg, boolean online, boolean setting) {
        m_topRasterOn = raster;
        m_topBgOn = bg;
        m_topOnlineOn = online;
        m_topSettingOn = setting;

        if (btnRaster != null) {
            btnRaster.setSelected(raster);
            // Marking the parent as well lets the button's container drawables show the same
            // selected state.
            propagateSelectedToParent(btnRaster, raster);
        }
        if (btnBg != null) {
            btnBg.setSelected(bg);
            propagateSelectedToParent(btnBg, bg);
        }
        if (btnOnline != null) {
            btnOnline.setSelected(online);
            propagateSelectedToParent(btnOnline, online);
        }
        if (btnSetting != null) {
            btnSetting.setSelected(setting);
            propagateSelectedToParent(btnSetting, setting);
        }
    }

    private void propagateSelectedToParent(View child, boolean selected) {
        ViewParent parent = child.getParent();
        if (parent instanceof View) {
            ((View) parent).setSelected(selected);
        }
    }


    private void updateCurrentListSelectionAppearance() {
        // A hidden kind shows no highlight even though its index is kept. Only the mode on screen
        // is refreshed.
        if (adapter == null) return;

        if (m_currentMode == MODE_RASTER) {
            if (m_topRasterOn) {
                adapter.setSingleSelection(m_selectedRasterIndex);
            } else {
                adapter.setSingleSelection(-1);
            }
        } else if (m_currentMode == MODE_BG) {
            if (m_topBgOn) {
                adapter.setMultiSelection(m_selectedBgIndices);
            } else {
                adapter.setMultiSelection(new HashSet<>());
            }
        } else if (m_currentMode == MODE_ONLINE) {
            if (m_topOnlineOn) {
                adapter.setSingleSelection(m_selectedOnlineIndex);
            } else {
                adapter.setSingleSelection(-1);
            }
        }
    }

    private void onTopToggleChanged(int mode, boolean afterTopOn) {
        // 通知前に必ず保存
        saveSelectionsToConfig();

        if (m_callbackOnSelect != null) {
            // Code = 10000 + mode × 100 + 1 when shown. Example: online shown gives 10101,
            // background hidden gives 10200.
            int beginNumber = mode * 100;

            int sendNumber;
            if (afterTopOn) {
                sendNumber = beginNumber + 10001;
            } else {
                sendNumber = beginNumber + 10000;
            }

            m_callbackOnSelect.CallbackJump(sendNumber);
        }
    }

    private void switchBottomMode(int mode) {
        // Stores the mode before the null check below, so the mode is remembered even if the view
        // is missing.
        m_currentMode = mode;
        pappPointa.GetCadScreenFromBroad2().m_mapSelectMode = m_currentMode;
        TextView tv = findViewById(R.id.map_select_setting_text);
        // Returning here also skips the list refresh, the scrolling and the mode bar update.
        if (tv == null) return;

        if (mode == MODE_RASTER) {
            tv.setText("ラスタ設定");
            ViewGroup.LayoutParams lp0 = tv.getLayoutParams();
            if (lp0 instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp0;
                // The margin is 6.0 scaled through jbaseTerminal's resolution ratio. Online mode
                // uses 0, presumably because of its two-line label.
                mlp.bottomMargin = (int) jbaseTerminal.GetResolutionRatioKantanF(6.0F);
                tv.setLayoutParams(mlp);
            }
            if (tvDispTitle != null) {
                tvDispTitle.setText("表示ラスタ選択");
            }
            if (adapter != null) {
                adapter.setMode(MapSelectAdapter.VT_RASTER);
                adapter.submit(makeRasterSelect());
            }
        } else if (mode == MODE_BG) {
            tv.setText("背景設定");
            ViewGroup.LayoutParams lp = tv.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                int px = (int) jbaseTerminal.GetResolutionRatioKantanF(6.0F);
                mlp.bottomMargin = px;
                tv.setLayoutParams(mlp);
            }
            if (tvDispTitle != null) {
                tvDispTitle.setText("表示背景図選択");
            }
            if (adapter != null) {

                adapter.setMode(MapSelectAdapter.VT_BG);
                adapter.submit(makeHaikeiSelect());
            }
        } else if (mode == MODE_ONLINE) {
            tv.setText("OnlineMap\n設定");
            ViewGroup.LayoutParams lp2 = tv.getLayoutParams();
            if (lp2 instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp2;
                mlp.bottomMargin = 0;
                tv.setLayoutParams(mlp);
            }
            if (tvDispTitle != null) {
                tvDispTitle.setText("表示OnlineMap選択");
            }
            if (adapter != null) {
                adapter.setMode(MapSelectAdapter.VT_ONLINE);
                adapter.submit(makeOnlineMapSelect());
            }
        }

        if (recycler != null) {
            // Scrolls once to the selected online map after layout, using post so the new list is
            // bound first. Other modes jump to the top, and later online visits keep their scroll
            // position.
            if (mode == MODE_ONLINE && m_topOnlineOn && !m_initialOnlineScrollFinished && m_selectedOnlineIndex != -1) {
                m_initialOnlineScrollFinished = true;
                recycler.post(() -> {
                    RecyclerView.LayoutManager lm = recycler.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) lm).scrollToPositionWithOffset(m_selectedOnlineIndex, 0);
                    } else {
                        recycler.scrollToPosition(m_selectedOnlineIndex);
                    }
                });
            } else {
                if (mode != MODE_ONLINE) {
                    recycler.scrollToPosition(0);
                }
            }
        }

        updateCurrentListSelectionAppearance();
        updateCurrentModeBar();
    }

    private void openMapSetting(int mode) {
        // Hides the sheet while the settings tab is pushed on top of it.
        setVisibility(View.GONE);
        Brb3PropMapSettingTab tab = (Brb3PropMapSettingTab) pappPointa.m_axBroad3Change.PushView(Brb3PropMapSettingTab.class.getName());
        // Settings page numbers are 0 for raster, 1 for online and 2 for background; onClick maps
        // the modes to these.
        tab.setInitialPage(mode);
        tab.m_processEndBack = new androidx.core.util.Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // 設定画面からの戻りで新状態へ即時反映。
                setVisibility(View.VISIBLE);
                onReturnFromSetting();
            }
        };
    }
    /**
     * Re-reads config and rebuilds the current list, because settings may have changed stored
     * selections or item names.
     */
    public void onReturnFromSetting() {
        reloadSelectionsFromConfig();
        switchBottomMode(m_currentMode);
    }


    public void setOnSelectCallback(JSimpleCallback cb) { m_callbackOnSelect = cb; }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.map_disp_exit) {
            closeSelf();
        } else if (id == R.id.map_select_raster_kirikae) {
            switchBottomMode(MODE_RASTER);
        } else if (id == R.id.map_select_haikei_kirikae) {
            switchBottomMode(MODE_BG);
        } else if (id == R.id.map_select_onlinemap_kirikae) {
            switchBottomMode(MODE_ONLINE);
        } else if (id == R.id.map_select_setting_kirikae) {
            // Saves first so the settings tab reads the state currently shown here.
            saveSelectionsToConfig();
            // The setting icon is selected only during this call. The flags are passed back
            // unchanged below once openMapSetting returns.
            setTopIconSelected(m_topRasterOn, m_topBgOn, m_topOnlineOn, true);

            if (m_currentMode == MODE_RASTER) {
                openMapSetting(0);

            } else if (m_currentMode == MODE_BG) {
                openMapSetting(2);
            } else if (m_currentMode == MODE_ONLINE) {
                openMapSetting(1);
            }

            setTopIconSelected(m_topRasterOn, m_topBgOn, m_topOnlineOn, false);
        }
    }

    private void closeSelf() {
        // Saves selections and calls DocumentSaveUpdate2 before the view is removed.
        saveSelectionsToConfig();
        AppData.SCH2NoToast("DocumentSaveUpdate2 R.id.map_disp_exit(Brb3MapSelectChangeDispSheet)");
        pappPointa.DocumentSaveUpdate2(null);
        // A parent kind of 1 means a floating host, which removes this view directly. Other hosts
        // pop the view and then post mapKirikaeSheetClose to run after the pop.
        if (m_parentKanriClass2.getParentViewKind() == 1) {
            ((AxChangeBroadBaseFloating) m_parentKanriClass2).removeViewFloating(this);
        } else {
            m_parentKanriClass2.popView();
            ActAndAruqActivity.m_handler.post(() -> {
                pappPointa.mapKirikaeSheetClose();
            });
        }
    }

    @Override
    public void OnCancel() {
        // Cancel still saves, because every tap already changed the config and the map, so it
        // behaves exactly like OnOK.
        saveSelectionsToConfig();
        m_parentKanriClass2.popView();
        ActAndAruqActivity.m_handler.post(() -> {
            pappPointa.mapKirikaeSheetClose();
        });
    }

    @Override
    public void OnOK() {
        saveSelectionsToConfig();
        m_parentKanriClass2.popView();
        ActAndAruqActivity.m_handler.post(() -> {
            pappPointa.mapKirikaeSheetClose();
        });
    }

    // RecyclerView Adapter（内部クラス）
    private static class MapSelectAdapter extends RecyclerView.Adapter<MapSelectAdapter.VH> {
        /**
         * Reports the adapter position at click time together with the item's text.
         */
        interface OnItemClickListener {
            void onItemClick(int position, String item);
        }
        private MapSelectAdapter.OnItemClickListener listener;
        void setOnItemClickListener(MapSelectAdapter.OnItemClickListener l) { this.listener = l; }
        static final int VT_RASTER = 0;
        static final int VT_BG = 1;
        static final int VT_ONLINE = 2;

        /**
         * One view type shared by every row, so the whole list switches layout together.
         */
        private int viewType = VT_RASTER;
        private List<String> items = new ArrayList<>();
        private int selectedIndex = -1;
        private final Set<Integer> selectedIndices = new HashSet<>();

        /**
         * A full refresh makes getItemViewType return the new type, so every row is recreated with
         * the matching layout.
         */
        void setMode(int vt) { viewType = vt; notifyDataSetChanged(); }
        void submit(List<String> list) { items = list; notifyDataSetChanged(); }

        /**
         * Clears any multi-selection and rebinds only the rows involved. Example: old 1, new 3
         * rebinds rows 1 and 3.
         */
        void setSingleSelection(int index) {
            int old = selectedIndex;
            selectedIndex = index;
            selectedIndices.clear();
            if (old != -1) notifyItemChanged(old);
            if (index != -1) notifyItemChanged(index);
        }

        /**
         * Copies the given set, so later changes to the sheet's own set do not show up until this
         * is called again. Rebinds the rows selected before plus the newly selected ones.
         */
        void setMultiSelection(Set<Integer> indices) {
            Set<Integer> old = new HashSet<>(selectedIndices);
            selectedIndices.clear();
            selectedIndices.addAll(indices);
            selectedIndex = -1;
            for (Integer o : old) if (o != null) notifyItemChanged(o);
            for (Integer n : selectedIndices) if (n != null && !old.contains(n)) notifyItemChanged(n);
        }

        @Override
        public int getItemViewType(int position) { return viewType; }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
            LayoutInflater inf = LayoutInflater.from(parent.getContext());
            // Any unknown view type falls back to the raster row layout.
            int layoutId = R.layout.brb3_map_select_change_item_select_raster; // 既定
            if (vt == VT_RASTER) layoutId = R.layout.brb3_map_select_change_item_select_raster;
            else if (vt == VT_BG) layoutId = R.layout.brb3_map_select_change_item_select_haikei;
            else if (vt == VT_ONLINE) layoutId = R.layout.brb3_map_select_change_item_select_onlinemap;

            View v = inf.inflate(layoutId, parent,false);
            // Clickable but not focusable, so the first tap fires a click instead of only taking
            // focus.
            v.setClickable(true);
            v.setFocusable(false);
            v.setFocusableInTouchMode(false);
            return new VH(v);
        }

        @Override
        public int getItemCount() { return items != null ? items.size() : 0; }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            h.tvTitle.setText(items.get(pos));
            // Background rows are checked against the set, and the other modes against the single
            // index.
            boolean sel = (viewType == VT_BG) ? selectedIndices.contains(pos) : (pos == selectedIndex);
            h.itemView.setSelected(sel);

            View.OnClickListener l = v -> {
                // Reads the position when the click happens, so a row that moved after binding
                // still reports its current index. NO_POSITION means the row is being removed, so
                // the click is ignored.
                int p = h.getBindingAdapterPosition();
                if (p == RecyclerView.NO_POSITION) return;
                if (listener != null) listener.onItemClick(p, items.get(p));
            };

            // The same listener goes on the row and on its title, so a tap on the text counts as
            // an item click.
            h.itemView.setOnClickListener(l);
            h.tvTitle.setOnClickListener(l);

        }

        static class VH extends RecyclerView.ViewHolder {
            final TextView tvTitle;
            VH(@NonNull View v) {
                super(v);
                tvTitle = v.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * Always returns four entries. Each defaults to "ラスタN" and is replaced by
     * jbaseFile.FileCutter3(path, 1) of the raster's folder when that slot holds a raster and the
     * result is non-empty.
     */
    private List<String> makeRasterSelect() {
        List<String> buf = new ArrayList<>();
        try {
            IORasterContent raster = AppData2.GetRaster();

            for (int i = 0; i < 4; i++) {
                String name = "ラスタ" + (i + 1);

                if (raster != null && raster.m_RasterLayerAll != null) {
                    if (raster.m_RasterLayerAll.size() > i) {
                        RasterAllAreaExplosion rastermt = raster.m_RasterLayerAll.get(i);
                        if (rastermt != null && rastermt.isRasterSet()) {
                            String s = rastermt.GetRasterFolderFullPath2020();
                            if (s != null && s.length() > 0) {
                                String sp = jbaseFile.FileCutter3(s, 1);
                                if (sp != null && sp.length() > 0) {
                                    name = sp;
                                }
                            }
                        }
                    }
                }

                buf.add(name);
            }

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            // Any failure resets all four names to their defaults, so positions always match slots
            // 0..3.
            buf.clear();
            buf.add("ラスタ1");
            buf.add("ラスタ2");
            buf.add("ラスタ3");
            buf.add("ラスタ4");
        }
        return buf;
    }

    private List<String> makeHaikeiSelect() {
        List<String> buf = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String name = "背景ベクタ" + (i + 1);
            // The try sits inside the loop, so one failing layer keeps its default name and the
            // other layers still resolve.
            try {
                IOJZukeiContentMtx mtx =
                        AppData2.GetMtxLayerAll().GetMtxLayer(i);
                if (mtx != null && mtx.isOutsideFile()) {
                    String s = mtx.GetFileBBRName();
                    if (s != null && s.length() > 0) {
                        name = s;
                    }
                }
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
            }
            buf.add(name);
        }
        return buf;
    }

    private List<String> makeOnlineMapSelect() {
        List<String> buf = new ArrayList<>();
        // Creates the controller on first use, as the index lookups do, so all of them read the
        // same map.
        if (pappPointa.m_Aruq2DContenaView.m_onlineMapServerController == null) {
            pappPointa.m_Aruq2DContenaView.m_onlineMapServerController = new OnlineMapServerController();
        }
        for (OnlineMapServerController.OnlineMapContent map :
                pappPointa.m_Aruq2DContenaView.m_onlineMapServerController.ONLINE_MAP_SETTING_DATA.values()) {
            // Entries are added in the order of values(), which is the order the position lookups
            // count in.
            if (map != null) {
                buf.add(map.m_codeName);
            }
        }
        return buf;
    }

    private void updateCurrentModeBar() {
        if (barRaster != null) {
            // INVISIBLE keeps each bar's space, so the tab row does not shift when the mode
            // changes.
            barRaster.setVisibility(m_currentMode == MODE_RASTER ? View.VISIBLE : View.INVISIBLE);
        }
        if (barBg != null) {
            barBg.setVisibility(m_currentMode == MODE_BG ? View.VISIBLE : View.INVISIBLE);
        }
        if (barOnline != null) {
            barOnline.setVisibility(m_currentMode == MODE_ONLINE ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void changeBottomModeAndCheck(int mode) {
        // The only entry point used at start-up, delegating fully to switchBottomMode.
        switchBottomMode(mode);
    }

}
