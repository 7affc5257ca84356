/*
 * Adapts the raster settings page for use as a tab. It runs the inherited layout setup once and
 * records presses of several buttons. On save it compares the controls and up to four group names
 * with the stored values. If anything differs, it writes the configuration, renames the groups,
 * trims trailing empty groups and raises three request flags. prepareFinishFromMapSettingTab
 * clears the raster buffers and the loading thread once per pending reload, and
 * afterDocumentSaveFromMapSettingTab clears the config and document flags.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.IORasterContent;

/**
 * ラスタ設定タブ。
 */
public class TabPageRaster extends Brb3PropRasterSettei {

    /**
     * Re-entry guard, set only while initializeFromMapSettingTab runs and always reset in its
     * finally block.
     */
    private boolean m_mapSettingTabInitializing = false;
    private boolean m_mapSettingTabInitialFinished = false;

    private boolean m_mapSettingTabConfigSaveRequest = false;
    private boolean m_mapSettingTabRasterReloadRequest = false;
    private boolean m_mapSettingTabDocumentSaveRequest = false;
    /**
     * Set by the listed button clicks so that a save treats them as a change even when every
     * compared value matches; cleared after a successful write.
     */
    private boolean m_mapSettingTabOperationModified = false;

    public TabPageRaster(Context context)
    {
        super(context);
    }

    @Override
    public void LayoutAutoResizeing()
    {
    }

    @Override
    public void OnActive(int nSelectedTab)
    {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initializeFromMapSettingTab();
    }

    @Override
    protected void OnLayoutInitialAfter() {
        // Attach and layout callbacks both route here, so the inherited setup runs once, whichever
        // arrives first.
        initializeFromMapSettingTab();
    }

    public void initializeFromMapSettingTab() {

        if (m_mapSettingTabInitializing || m_mapSettingTabInitialFinished) {
            return;
        }
        m_mapSettingTabInitializing = true;
        try {
            // Calls the inherited setup directly, because this class's override would only lead
            // back into this method.
            super.OnLayoutInitialAfter();
            // Stays false if the setup throws, so a later call retries it.
            m_mapSettingTabInitialFinished = true;
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }
        finally {
            m_mapSettingTabInitializing = false;
        }
    }

    public boolean isMapSettingTabInitialFinished() {
        return m_mapSettingTabInitialFinished;
    }

    @Override
    public void onClick(View e)
    {
        int id = e.getId();
        // Only these IDs mark the tab as modified; every click, listed or not, still reaches the
        // base handler.
        if(id==R.id.rasset_gr1_sansyou
                || id==R.id.rasset_gr2_sansyou
                || id==R.id.rasset_gr3_sansyou
                || id==R.id.rasset_gr4_sansyou
                || id==R.id.rasset_gr1_sansyou_taikyuu
                || id==R.id.rasset_re_set_test
                || id==R.id.rasset_gr1_syousai
                || id==R.id.rasset_gr2_syousai
                || id==R.id.rasset_gr3_syousai
                || id==R.id.rasset_gr4_syousai
        )
            m_mapSettingTabOperationModified = true;
        super.onClick(e);
    }

    public boolean saveFromMapSettingTab() {
        try {
            IORasterContent ofm = AppData2.GetRaster();

            int currentIndex = m_radioGroup.getCheckIndexa();
            boolean changed = m_mapSettingTabOperationModified;
            // These casts assume the checkboxes exist, so a missing view throws here and the catch
            // makes the save return false.
            int rasDisping_new = (((CheckBox)this.findViewById(R.id.rasset_disp)).isChecked() ? 1 : 0);
            int rasBorderDisping_new = (((CheckBox)this.findViewById(R.id.rasset_wakudisp)).isChecked() ? 1 : 0);
            boolean zipreadafterdel_new = ((CheckBox)this.findViewById(R.id.rasset_zipreadafterdel)).isChecked();
            String strBairitu_new = m_rasterAllMapBairitu.getSpinnerTagValue();

            if (AppData.m_Configsys.GetPropInt("ラスタGroup選択カレント") != currentIndex)
                changed = true;
            if (AppData.m_Configsys.GetPropInt("pAR_RasterLook") != rasDisping_new)
                changed = true;
            if (AppData.m_Configsys.GetPropInt("pm_propa_RasterBorder") != rasBorderDisping_new)
                changed = true;
            if (AppData.m_Configsys.GetPropBoolean("pm_propa_RasterZipAfterDel") != zipreadafterdel_new)
                changed = true;

            String keibaributotalold = AppData.m_Configsys.GetPropString("ラスタ全体図有効倍率");
            if (keibaributotalold == null) keibaributotalold = "";
            // Both sides are normalised to empty so that a null on either side compares without
            // failing.
            if (strBairitu_new == null) strBairitu_new = "";
            if (keibaributotalold.compareTo(strBairitu_new) != 0)
                changed = true;

            EditText ff = (EditText)this.findViewById(R.id.rasset_gr1_name);
            // Names are trimmed and stripped of newlines before comparison, so "A\n" and " A "
            // both become "A", and "A\nB" becomes "AB".
            String gr1nanme = ff.getText().toString().trim().replace("\n","");
            ff = (EditText)this.findViewById(R.id.rasset_gr2_name);
            String gr2nanme = ff.getText().toString().trim().replace("\n","");
            ff = (EditText)this.findViewById(R.id.rasset_gr3_name);
            String gr3nanme = ff.getText().toString().trim().replace("\n","");
            ff = (EditText)this.findViewById(R.id.rasset_gr4_name);
            String gr4nanme = ff.getText().toString().trim().replace("\n","");
            String[] grnanmes = {gr1nanme,gr2nanme,gr3nanme,gr4nanme};

            int gmax = ofm.m_RasterLayerAll.size();
            // At most four groups are compared, one per name field; groups past the fourth are
            // ignored, and so are fields past the list size.
            for(int gi=0;gi<gmax && gi<4;gi++) {
                String nn = ofm.m_RasterLayerAll.get(gi).m_RasterLayerName;
                if (nn == null) nn = "";
                if (nn.compareTo(grnanmes[gi]) != 0)
                    changed = true;
            }

            if (!changed) {
                return true;
            }

            // Every value is rewritten whenever anything changed, not just the values that differ.
            AppData.m_Configsys.SetPropVal("ラスタGroup選択カレント", String.valueOf(currentIndex));
            AppData.m_Configsys.SetPropVal("pAR_RasterLook", String.valueOf(rasDisping_new));
            AppData.m_Configsys.SetPropVal("pm_propa_RasterBorder", String.valueOf(rasBorderDisping_new));
            AppData.m_Configsys.SetPropBoolean("pm_propa_RasterZipAfterDel", zipreadafterdel_new);
            AppData.m_Configsys.SetPropVal("ラスタ全体図有効倍率", strBairitu_new);

            for(int gi=0;gi<gmax && gi<4;gi++) {
                ofm.m_RasterLayerAll.get(gi).m_RasterLayerName = grnanmes[gi];
            }

            // Drop trailing layers that have no raster areas
            for(int gi=ofm.m_RasterLayerAll.size()-1;gi!=-1;gi--) {
                // Walks from the end and stops at the first layer that has areas, so area counts
                // [3,0,2,0,0] leave [3,0,2]; an empty list runs no iterations.
                if (ofm.m_RasterLayerAll.get(gi).m_RasterArea.size() == 0) {
                    ofm.m_RasterLayerAll.remove(gi);
                    continue;
                }
                break;
            }
            // When the selected index has moved, the previously saved group's bitmaps are
            // released, but only if that index still exists after the trimming above.
            if(currentIndex!=bak_chkcurrentnum && ofm.m_RasterLayerAll.size()>bak_chkcurrentnum) {
                ofm.m_RasterLayerAll.get(bak_chkcurrentnum).clearRecycleBitmap();
            }
            // Stored so that the next save checks the group index against the one saved now.
            bak_chkcurrentnum = currentIndex;

            m_mapSettingTabConfigSaveRequest = true;
            m_mapSettingTabRasterReloadRequest = true;
            m_mapSettingTabDocumentSaveRequest = true;
            // Cleared so that button presses made before this save do not force a write the next
            // time.
            m_mapSettingTabOperationModified = false;
            return true;
        }
        catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return false;
    }

    public boolean isConfigSaveRequestFromMapSettingTab() {
        return m_mapSettingTabConfigSaveRequest;
    }

    public boolean prepareFinishFromMapSettingTab() {
        // Returns false when no reload is pending, so the clearing runs at most once per changed
        // save; after a throw the flag stays set and a later call retries.
        if (!m_mapSettingTabRasterReloadRequest) {
            return false;
        }
        try {
            pappPointa.m_Aruq2DContenaView.m2DView.m_ScreenBufferRasMapEX.BufferMap4ClearRasBuff();
            pappPointa.m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Clear_OfThreadLoadingRaster2024();
            m_mapSettingTabRasterReloadRequest = false;
            return true;
        }
        catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return false;
    }

    public boolean isDocumentSaveRequestFromMapSettingTab() {
        return m_mapSettingTabDocumentSaveRequest;
    }

    public void afterDocumentSaveFromMapSettingTab() {
        // Clears the document and config flags together and leaves any pending raster reload
        // untouched.
        m_mapSettingTabDocumentSaveRequest = false;
        m_mapSettingTabConfigSaveRequest = false;
    }
}
