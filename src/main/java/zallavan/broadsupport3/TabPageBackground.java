/*
 * Adapts the background vector layer settings page to run as a child page inside a map settings
 * tab. The parent tab, not this page's own OK button, drives saving. saveFromMapSettingTab
 * validates the layer choices and writes them to AppData.m_Configsys, raising request flags. The
 * parent tab reads those flags through the getters and runs prepareFinishFromMapSettingTab to
 * reload background vectors. afterDocumentSaveFromMapSettingTab then clears the save-related
 * flags.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;

import java.io.File;

public class TabPageBackground extends Brb3PropHaikeiVectaGrpsetteiViewCh {
    /**
     * Guards initializeFromMapSettingTab against re-entry while it is running.
     */
    private boolean m_mapSettingTabInitializing = false;
    /**
     * Once true, later initialisation calls return at once.
     */
    private boolean m_mapSettingTabInitialFinished = false;
    private boolean m_mapSettingTabConfigSaveRequest = false;
    private boolean m_mapSettingTabBackgroundReloadRequest = false;
    private boolean m_mapSettingTabDocumentSaveRequest = false;
    /**
     * Set by the owning tab; OnOK only notifies it when non-null.
     */
    private Brb3PropMapSettingTab m_parentMapSettingTab = null;

    public TabPageBackground(Context context) {
        super(context);
    }

    public void setParentMapSettingTab(Brb3PropMapSettingTab parentMapSettingTab) {
        m_parentMapSettingTab = parentMapSettingTab;
    }

    /**
     * Emptied so the page does no size adjustment of its own inside the tab.
     */
    @Override
    public void LayoutAutoResizeing() {
    }

    /**
     * Initialisation is tried both on attach and on the layout-initialised hook, whichever comes
     * first; the flags make the later call a no-op.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initializeFromMapSettingTab();
    }

    @Override
    protected void OnLayoutInitialAfter() {
        initializeFromMapSettingTab();
    }

    /**
     * Runs the superclass setup and hides both OK buttons only when layer 0 is null, is an outside
     * file, or has no data. Otherwise nothing is marked finished, and the next call tries again.
     */
    public void initializeFromMapSettingTab() {
        if (m_mapSettingTabInitializing || m_mapSettingTabInitialFinished) {
            return;
        }
        // Cleared in the finally block, so an exception still leaves the page able to retry.
        m_mapSettingTabInitializing = true;
        try {
            IOJZukeiContentMtx layer = AppData2.GetMtxLayerAll().GetMtxLayer(0);
            if (layer == null || layer.isOutsideFile() || layer.m_ZData.size() <= 0) {
                super.OnLayoutInitialAfter();
                View ok = findViewById(R.id.idok);
                if (ok != null) {
                    ok.setVisibility(View.GONE);
                }
                View okAfter = findViewById(R.id.idok_after);
                if (okAfter != null) {
                    okAfter.setVisibility(View.GONE);
                }
                m_mapSettingTabInitialFinished = true;
            }
        } catch (Throwable t) {
            AppData.SCH2(t.toString());
        } finally {
            m_mapSettingTabInitializing = false;
        }
    }

    @Override
    public void OnActive(int SelectedViewChangedKeyVal) {
    }

    @Override
    public void OnOK() {
        try {
            // Records the pending document save before asking the parent tab to close, so the
            // parent can query it afterwards.
            m_mapSettingTabDocumentSaveRequest = m_ModifiedSMR_SaveRequestFlag;
            if (m_parentMapSettingTab != null) {
                m_parentMapSettingTab.closeFromChildPage();
            }
        } catch (Throwable t) {
            AppData.SCH2(t.toString());
        }
    }

    public boolean isMapSettingTabInitialFinished() {
        return m_mapSettingTabInitialFinished;
    }

    /**
     * Applies the checkbox choices to the configuration and returns false when they are rejected
     * or an exception occurs. Nothing is written to the configuration when the size limit rejects
     * the selection.
     */
    public boolean saveFromMapSettingTab() {
        try {
            CheckBox vectorDisp = findViewById(R.id.prp_haikeivecgrp_vecdisp);
            CheckBox vectorWaku = findViewById(R.id.prp_haikeivecgrp_waku);
            CheckBox chk1 = findViewById(R.id.prp_haikeivecgrp_selchk1);
            CheckBox chk2 = findViewById(R.id.prp_haikeivecgrp_selchk2);
            CheckBox chk3 = findViewById(R.id.prp_haikeivecgrp_selchk3);
            CheckBox chk4 = findViewById(R.id.prp_haikeivecgrp_selchk4);

            boolean vectorDispChecked = vectorDisp.isChecked();
            boolean vectorWakuChecked = vectorWaku.isChecked();
            boolean[] layerChecked = new boolean[]{
                    chk1.isChecked(),
                    chk2.isChecked(),
                    chk3.isChecked(),
                    chk4.isChecked()
            };

            // Sums the file sizes of checked layers that come from outside files, under the vector
            // import folder on external storage. File.length() yields 0 for a file that does not
            // exist.
            long totalBgFileByte = 0;
            for (int i = 0; i < 4; i++) {
                if (!layerChecked[i]) {
                    continue;
                }
                try {
                    IOJZukeiContentMtx layer = AppData2.GetMtxLayerAll().GetMtxLayer(i);
                    if (layer.isOutsideFile()) {
                        String fileName = layer.GetFileBBRName();
                        String pathCheck = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + fileName;
                        File file = new File(pathCheck);
                        totalBgFileByte += file.length();
                    }
                } catch (Throwable t) {
                    AppData.SCH2(t.toString());
                }
            }

            // The limit is 150,000,000 bytes. For example, two checked outside layers of
            // 80,000,000 bytes each total 160,000,000, so the selection is refused and the dialog
            // is shown.
            if (totalBgFileByte > 150000000) {
                JAlertDialog2.showHaiDismiss(pappPointa, "メモリ(150MB)制限",
                        "表示するレイヤの組み合わせの場合、メモリ不足が想定されますので適用できません。",
                        (bundle, z) -> {
                        });
                return false;
            }

            // Encodes the four layer checkboxes as keys "[背景レイヤ1]" to "[背景レイヤ4]" with values "1"
            // or "0". The resulting string is compared with the stored one to detect a change.
            jbaseHashMapOneString hm_chklist = new jbaseHashMapOneString();
            for (int i = 0; i < 4; i++) {
                jbaseHashMapOneString.jbaseHashMapOnStringResult hmst = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                hmst.m_key = "[背景レイヤ" + String.valueOf(i + 1) + "]";
                hmst.m_value = "0";
                if (layerChecked[i]) {
                    hmst.m_value = "1";
                }
                hm_chklist.m_datas.add(hmst);
            }

            String configData = hm_chklist.GetStringConfigdata();
            String configData2 = AppData.m_Configsys.GetPropString("背景レイヤ同時表示");
            if (configData2 == null) {
                configData2 = "";
            }

            // A save is requested if either display checkbox, the layer combination or the layer
            // settings differ from the stored state. The new values are written in every case.
            boolean SaveRequested = false;
            if (AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow") != vectorDispChecked) {
                SaveRequested = true;
            }
            if (AppData.m_Configsys.GetPropBoolean("prop_haikei_vecdisp_waku") != vectorWakuChecked) {
                SaveRequested = true;
            }
            if (configData2.compareTo(configData) != 0) {
                SaveRequested = true;
            }
            if (LaySetModifiedLayerChanged()) {
                SaveRequested = true;
            }

            AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", vectorDispChecked);
            AppData.m_Configsys.SetPropBoolean("prop_haikei_vecdisp_waku", vectorWakuChecked);
            AppData.m_Configsys.SetPropVal("背景レイヤ同時表示", configData);

            LayNameChanged();

            if (m_ModifiedSMR_SaveRequestFlag) {
                m_mapSettingTabDocumentSaveRequest = true;
                SaveRequested = true;
            }
            if (SaveRequested) {
                // Both flags are raised together, so a configuration change also triggers a
                // background reload in prepareFinishFromMapSettingTab.
                m_mapSettingTabConfigSaveRequest = true;
                m_mapSettingTabBackgroundReloadRequest = true;
            }
            return true;
        } catch (Throwable t) {
            AppData.SCH2(t.toString());
            return false;
        }
    }

    public boolean isConfigSaveRequestFromMapSettingTab() {
        return m_mapSettingTabConfigSaveRequest;
    }

    /**
     * Does nothing and returns false unless saveFromMapSettingTab raised a reload request. If an
     * exception occurs, the request stays set and false is returned.
     */
    public boolean prepareFinishFromMapSettingTab() {
        if (!m_mapSettingTabBackgroundReloadRequest) {
            return false;
        }
        try {
            // Waits for the vector screen buffer's worker to end before clearing its raster
            // buffers; reloading while it runs would race with it.
            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.ThreadEndWaiter();
            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.BufferMap4ClearRasBuffTH(true);
            if (Load_Unload_System()) {
                zallavan.andaruq.Toast.makeTextPostShow(
                        pappPointa,
                        "背景ベクタのLoad中です。画面が出るまでおまちください。", 1);
                pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.VectorDispLoadAllLay(false);
            }
            // Caches the display switch as just saved, so the page's held state matches the
            // configuration after the reload.
            m_Hold_DispShow_Switch = AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow");
            m_mapSettingTabBackgroundReloadRequest = false;
            return true;
        } catch (Throwable t) {
            AppData.SCH2(t.toString());
            return false;
        }
    }

    public boolean isDocumentSaveRequestFromMapSettingTab() {
        return m_mapSettingTabDocumentSaveRequest;
    }

    /**
     * Clears the document and configuration save requests after the parent has saved. The reload
     * request is left alone, since prepareFinishFromMapSettingTab clears it itself.
     */
    public void afterDocumentSaveFromMapSettingTab() {
        m_mapSettingTabDocumentSaveRequest = false;
        m_ModifiedSMR_SaveRequestFlag = false;
        m_mapSettingTabConfigSaveRequest = false;
    }
}
