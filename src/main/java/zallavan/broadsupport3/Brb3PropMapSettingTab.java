/*
 * Hosts three map-setting pages (raster, online map and background vector) in one ViewFlipper and
 * switches between them with three tab buttons. The constructor inflates the layout and builds the
 * pages once. The first layout pass initializes every page through LayoutAutoResizeing, and
 * OnLayoutInitialAfter then shows the page set by setInitialPage. Back-press, closeFromChildPage
 * and openSmrInternalBackgroundSetting all run saveAllPage. m_mapSettingTabClosing guards each of
 * them so a close runs only once, and the flag is cleared again when a save fails. After a
 * successful save the tab is popped from its parent view stack.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;

import selleNo.be.hm.base.Control.vcScrollView2;

public class Brb3PropMapSettingTab extends AxViewBase3 implements View.OnClickListener {

    /**
     * The page numbers are also the ViewFlipper child indexes, because createPageViews adds the
     * pages in this order and showPage passes pageNo straight to setDisplayedChild.
     */
    public static final int PAGE_RASTER = 0;
    public static final int PAGE_ONLINE_MAP = 1;
    public static final int PAGE_BACKGROUND = 2;

    /**
     * The constructor casts the context to the activity outside its try block, so a context of any
     * other type throws ClassCastException out of the constructor.
     */
    ActAndAruqActivity pappPointa = null;

    private ViewFlipper m_pageFlipper = null;

    // 各ページはこのTab内で1回だけ生成し、ViewFlipperで表示を切り替える。
    private TabPageRaster m_rasterPage = null;
    private TabPageBackground m_backgroundPage = null;
    private TabPageOnlineMap m_onlineMapPage = null;

    /**
     * -1 means no page has been shown yet. The first showPage therefore never takes its "already
     * showing" shortcut, and SetTitleBX3 falls through to the raster title.
     */
    private int m_currentPage = -1;
    private int m_initialPage = PAGE_RASTER;
    /**
     * Becomes true in OnLayoutInitialAfter. Until then setInitialPage only records the page and
     * does not switch to it.
     */
    private boolean m_layoutInitialFinished = false;

    /**
     * Called with 1 after a successful save from the back button or from closeFromChildPage; the
     * redirect to the MTX screen does not call it.
     */
    public Consumer<Integer> m_processEndBack = null;

    // LayoutAutoResizeing が重複呼出しされても、ページ初期化を1回に留めるためのマーカ。
    private boolean m_mapSettingTabResizeStarted = false;
    /**
     * Set at the start of every close path so that repeated back presses or child requests do not
     * save twice. It is reset to false when saveAllPage fails or when an exception is caught in
     * closeFromChildPage or in the posted redirect.
     */
    private boolean m_mapSettingTabClosing = false;

    public Brb3PropMapSettingTab(Context context) {
        super(context);
        pappPointa = (ActAndAruqActivity)context;

        try {
            pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_map_setting_tab, this);

            m_pageFlipper = (ViewFlipper)findViewById(R.id.map_setting_page_flipper);

            findViewById(R.id.tab_map_setting_raster).setOnClickListener(this);
            findViewById(R.id.tab_map_setting_online_map).setOnClickListener(this);
            findViewById(R.id.tab_map_setting_background).setOnClickListener(this);

            // A failure in inflation or page creation is only logged, which can leave the flipper
            // or page fields null; showPage and initializeAllPageFromMapSettingTab check for that.
            createPageViews();
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    @Override
    public void LayoutAutoResizeing(){
        // onLayout calls this on every layout pass, and this flag limits page initialization and
        // the base resize to the first pass.
        if( m_mapSettingTabResizeStarted ) return;
        m_mapSettingTabResizeStarted = true;

        try {
            initializeAllPageFromMapSettingTab();
            super.LayoutAutoResizeing();
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    private void initializeAllPageFromMapSettingTab(){
        try{
            if( m_rasterPage != null )
                m_rasterPage.initializeFromMapSettingTab();
            if( m_onlineMapPage != null )
                m_onlineMapPage.initializeFromMapSettingTab();
            if( m_backgroundPage != null )
                m_backgroundPage.initializeFromMapSettingTab();
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Returns without creating any page when the flipper was not found, so all three page fields
     * stay null together.
     */
    private void createPageViews(){
        try{
            if( m_pageFlipper == null ) return;

            m_rasterPage = new TabPageRaster(pappPointa);
            m_onlineMapPage = new TabPageOnlineMap(pappPointa);
            m_backgroundPage = new TabPageBackground(pappPointa);

            // Only the background page gets a back-reference to this tab.
            m_backgroundPage.setParentMapSettingTab(this);

            FrameLayout.LayoutParams lp0 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            m_pageFlipper.addView(m_rasterPage, lp0);

            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            m_pageFlipper.addView(m_onlineMapPage, lp1);

            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            m_pageFlipper.addView(m_backgroundPage, lp2);
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Out-of-range numbers fall back to raster, not to the nearest bound: -1 becomes 0 and 5 also
     * becomes 0.
     */
    public void setInitialPage(int pageNo){
        if( pageNo < PAGE_RASTER ) pageNo = PAGE_RASTER;
        if( pageNo > PAGE_BACKGROUND ) pageNo = PAGE_RASTER;
        m_initialPage = pageNo;

        // レイアウト初期化前なら、OnLayoutInitialAfter 内で初期ページを表示する。
        if( m_layoutInitialFinished ){
            showPage(pageNo);
        }
    }

    @Override
    public String SetTitleBX3(){
        if( m_currentPage == PAGE_ONLINE_MAP ) return "MAP設定(OnlineMap)";
        if( m_currentPage == PAGE_BACKGROUND ) return "MAP設定(背景ベクタ)";
        return "MAP設定(ラスタ)";
    }

    public boolean isOnlineMapPageShowing(){
        return( m_currentPage == PAGE_ONLINE_MAP );
    }

    public Brb3PropOnlineMapSetting getOnlineMapPage(){
        return m_onlineMapPage;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item){
        try{
            if( m_currentPage == PAGE_ONLINE_MAP && m_onlineMapPage != null ){
                return m_onlineMapPage.onMenuItemClick(item);
            }
            return false;
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }

        return false;
    }

    @Override
    public int BackButtonPressToOK(){
        if( m_mapSettingTabClosing ) return 2;
        m_mapSettingTabClosing = true;

        if( !saveAllPage() ){
            m_mapSettingTabClosing = false;
            return 1;
        }

        if( m_processEndBack != null ){
            m_processEndBack.accept(1);
        }
        if( m_parentKanriClass2 != null ){
            m_parentKanriClass2.popView();
        }
        return 2;
    }

    /**
     * Runs the same save-and-close sequence as the back button but returns nothing. An exception
     * during save clears the closing flag so the user can retry.
     */
    public void closeFromChildPage(){
        if( m_mapSettingTabClosing ) return;
        m_mapSettingTabClosing = true;

        try{
            if( saveAllPage() ){
                if( m_processEndBack != null ){
                    m_processEndBack.accept(1);
                }
                if( m_parentKanriClass2 != null ){
                    m_parentKanriClass2.popView();
                }
            }else{
                m_mapSettingTabClosing = false;
            }
        }catch (Throwable e){
            AppData.SCH2(e.toString());
            m_mapSettingTabClosing = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
    }


    @Override
    protected void OnLayoutInitialAfter() {
        // Runs once. The flag is set before showPage, so any later setInitialPage call switches
        // the page immediately.
        if( m_layoutInitialFinished ) return;

        try{
            m_layoutInitialFinished = true;
            showPage(m_initialPage);
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if( id == R.id.tab_map_setting_raster ){
            showPage(PAGE_RASTER);
            return;
        }
        if( id == R.id.tab_map_setting_online_map ){
            showPage(PAGE_ONLINE_MAP);
            return;
        }
        if( id == R.id.tab_map_setting_background ){
            showPage(PAGE_BACKGROUND);
            return;
        }
    }

    private void showPage(int pageNo){
        try{
            // All three pages must exist, because getPageView and the flipper index mapping assume
            // that all three children were added.
            if( m_pageFlipper == null ) return;
            if( m_rasterPage == null ) return;
            if( m_onlineMapPage == null ) return;
            if( m_backgroundPage == null ) return;

            if( pageNo < PAGE_RASTER ) pageNo = PAGE_RASTER;
            if( pageNo > PAGE_BACKGROUND ) pageNo = PAGE_RASTER;

            // レイヤ0が smr 内蔵背景（MTX）の場合は、タブではなく専用の設定画面を表示する。
            if( pageNo == PAGE_BACKGROUND ) {
                IOJZukeiContentMtx mtx0 = AppData2.GetMtxLayerAll().GetMtxLayer(0);
                // The tab is replaced only when layer 0 is internal (not an outside file) and its
                // m_ZData holds at least one entry. An empty internal layer still opens the normal
                // background tab.
                if( mtx0 != null && !mtx0.isOutsideFile() && mtx0.m_ZData.size() > 0 ) {
                    openSmrInternalBackgroundSetting();
                    return;
                }
            }

            // Both the field and the flipper's real child must match. In that case only the radio
            // state and the options menu are refreshed, and the scroll position is kept.
            if( m_currentPage == pageNo &&
                m_pageFlipper.getDisplayedChild() == pageNo ){
                updateTabSelection(pageNo);
                pappPointa.invalidateOptionsMenu();
                return;
            }

            View targetView = getPageView(pageNo);
            if( targetView == null ) return;

            // initializePage only requests a layout of the page view before it is shown.
            initializePage(pageNo);

            m_pageFlipper.setDisplayedChild(pageNo);
            m_currentPage = pageNo;
            // m_currentPage is updated before SetTitle2 and invalidateOptionsMenu, because
            // SetTitleBX3 and onMenuItemClick read it.
            pappPointa.SetTitle2();
            updateTabSelection(pageNo);
            pappPointa.invalidateOptionsMenu();

            targetView.requestLayout();
            targetView.invalidate();
            // The reset to the top is posted, so it runs after the layout requested just above
            // rather than against stale sizes.
            scrollPageTop(targetView);
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    private void initializePage(int pageNo){
        View targetView = getPageView(pageNo);
        if( targetView != null ){
            targetView.requestLayout();
        }
    }

    /**
     * Sets both checked and selected on each button, so that for a page from 0 to 2 exactly one
     * button is on and the other two are cleared.
     */
    private void updateTabSelection(int pageNo){
        try{
            RadioButton tabRaster = (RadioButton)findViewById(R.id.tab_map_setting_raster);
            RadioButton tabOnlineMap = (RadioButton)findViewById(R.id.tab_map_setting_online_map);
            RadioButton tabBackground = (RadioButton)findViewById(R.id.tab_map_setting_background);

            if( tabRaster != null ){
                if( pageNo == PAGE_RASTER ){
                    tabRaster.setChecked(true);
                    tabRaster.setSelected(true);
                }else{
                    tabRaster.setChecked(false);
                    tabRaster.setSelected(false);
                }
            }

            if( tabOnlineMap != null ){
                if( pageNo == PAGE_ONLINE_MAP ){
                    tabOnlineMap.setChecked(true);
                    tabOnlineMap.setSelected(true);
                }else{
                    tabOnlineMap.setChecked(false);
                    tabOnlineMap.setSelected(false);
                }
            }

            if( tabBackground != null ){
                if( pageNo == PAGE_BACKGROUND ){
                    tabBackground.setChecked(true);
                    tabBackground.setSelected(true);
                }else{
                    tabBackground.setChecked(false);
                    tabBackground.setSelected(false);
                }
            }
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Any number other than 1 or 2, including -1, returns the raster page.
     */
    private View getPageView(int pageNo){
        if( pageNo == PAGE_ONLINE_MAP ){
            return m_onlineMapPage;
        }
        if( pageNo == PAGE_BACKGROUND ){
            return m_backgroundPage;
        }
        return m_rasterPage;
    }

    private void scrollPageTop(View targetView){
        try{
            View scrollView = findFirstScrollView(targetView);
            if( scrollView == null ) return;

            scrollView.post(() -> {
                try{
                    scrollView.scrollTo(0, 0);
                }catch (Throwable e){
                    AppData.SCH2(e.toString());
                }
            });
        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Depth-first search in child order. It returns the first vcScrollView2 it meets, which may be
     * v itself, or null when the tree has none.
     */
    private View findFirstScrollView(View v){
        if( v == null ) return null;

        if( v instanceof vcScrollView2 ){
            return v;
        }

        if( v instanceof ViewGroup ){
            ViewGroup vg = (ViewGroup)v;
            int count = vg.getChildCount();

            for( int i=0; i<count; i++ ){
                View found = findFirstScrollView(vg.getChildAt(i));
                if( found != null ) return found;
            }
        }

        return null;
    }

    /**
     * Saves only the pages that report initialization finished, in the order raster, online map,
     * background. The first failed save shows that page and returns false, so the pages before it
     * are already saved and the pages after it are not.
     */
    private boolean saveAllPage(){
        boolean rasterInitialFinished = m_rasterPage.isMapSettingTabInitialFinished();
        boolean onlinemapInitialFinished = m_onlineMapPage.isMapSettingTabInitialFinished();
        boolean backgroundInitialFinished = m_backgroundPage.isMapSettingTabInitialFinished();

        if( rasterInitialFinished ){
            if( !m_rasterPage.saveFromMapSettingTab() ){
                showPage(PAGE_RASTER);
                return false;
            }
        }

        if( onlinemapInitialFinished ){
            if( !m_onlineMapPage.saveFromMapSettingTab() ){
                showPage(PAGE_ONLINE_MAP);
                return false;
            }
        }

        if( backgroundInitialFinished ){
            if( !m_backgroundPage.saveFromMapSettingTab() ){
                showPage(PAGE_BACKGROUND);
                return false;
            }
        }

        // These flags collect requests from all pages so that the config is saved once and at most
        // one redraw or reload is started.
        boolean redrawWorld = false;
        boolean reloadShapeOfScreenOut = false;
        boolean configSaveRequest = false;

        if( rasterInitialFinished ){
            if( m_rasterPage.isConfigSaveRequestFromMapSettingTab() ) configSaveRequest = true;
        }
        if( onlinemapInitialFinished ){
            if( m_onlineMapPage.isConfigSaveRequestFromMapSettingTab() ) configSaveRequest = true;
        }
        if( backgroundInitialFinished ){
            if( m_backgroundPage.isConfigSaveRequestFromMapSettingTab() ) configSaveRequest = true;
        }

        if( configSaveRequest ){
            AppData.m_Configsys.SaveMap();
        }

        if( rasterInitialFinished ){
            // Each prepare call sits in its own if, so both raster and background are prepared
            // even when the first one already asked for a reload.
            if( m_rasterPage.prepareFinishFromMapSettingTab() ) reloadShapeOfScreenOut = true;
        }
        if( backgroundInitialFinished ){
            if( m_backgroundPage.prepareFinishFromMapSettingTab() ) reloadShapeOfScreenOut = true;
        }
        if( onlinemapInitialFinished ){
            if( m_onlineMapPage.consumeViewRedrawRequestFromMapSettingTab() ) redrawWorld = true;
        }

        // A redraw requested by the online map page takes precedence. When it is set, the
        // screen-out shape reload is skipped even if the raster or background page asked for it.
        if( redrawWorld ){
            pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
        }else if( reloadShapeOfScreenOut ){
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
        }

        // The requests are captured as finals so that the DocumentSaveUpdate2 callback notifies
        // only the pages that asked for the document save.
        final boolean rasterDocSaveRequest = rasterInitialFinished && m_rasterPage.isDocumentSaveRequestFromMapSettingTab();
        final boolean onlinemapDocSaveRequest = onlinemapInitialFinished && m_onlineMapPage.isDocumentSaveRequestFromMapSettingTab();
        final boolean backgroundDocSaveRequest = backgroundInitialFinished && m_backgroundPage.isDocumentSaveRequestFromMapSettingTab();

        if( rasterDocSaveRequest || onlinemapDocSaveRequest || backgroundDocSaveRequest ){
            AppData.SCH2NoToast( "DocumentSaveUpdate2 from Brb3PropMapSettingTab" );
            pappPointa.DocumentSaveUpdate2( (i) -> {
                try{
                    if( rasterDocSaveRequest ) m_rasterPage.afterDocumentSaveFromMapSettingTab();
                    if( onlinemapDocSaveRequest ) m_onlineMapPage.afterDocumentSaveFromMapSettingTab();
                    if( backgroundDocSaveRequest ) m_backgroundPage.afterDocumentSaveFromMapSettingTab();
                }catch (Throwable e){
                    AppData.SCH2(e.toString());
                }
            } );
        }

        return true;
    }

    /**
     * Unlike the back-press path, this does not call m_processEndBack. On success the closing flag
     * stays true, because this tab is popped and replaced.
     */
    public void openSmrInternalBackgroundSetting(){
        // MapSettingTab 自体は view stack から外し、Handler 経由で smr内蔵背景(MTX)の設定画面を表示する。
        if( m_mapSettingTabClosing ) return;
        m_mapSettingTabClosing = true;

        if( !saveAllPage() ){
            m_mapSettingTabClosing = false;
            return;
        }

        // Posted to the handler so that the pop and push happen after the current call, which may
        // be showPage inside a click, has returned.
        ActAndAruqActivity.m_handler.post(() -> {
            try{
                if( m_parentKanriClass2 != null ){
                    m_parentKanriClass2.popView();
                }

                Brb3PropHaikeiSetteiMtx1 mtxPage = (Brb3PropHaikeiSetteiMtx1)pappPointa.m_axBroad3Change.PushView(Brb3PropHaikeiSetteiMtx1.class.getName(),true);
                // The MTX screen is fixed to layer 0 in single-layer mode.
                mtxPage.m_LayerSelectedCurrent = 0;
                mtxPage.m_Data_1LayOnleySetting = true;

                Toast.makeTextPostShow(pappPointa,"背景レイヤ１がsmr内蔵背景のため、\n専用の設定画面のみ使用可能", 1 );
            }catch (Throwable e){
                AppData.SCH2(e.toString());
                m_mapSettingTabClosing = false;
            }
        });
    }

}
