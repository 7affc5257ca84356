/*
 * Adapts the online-map settings page for use as a tab. It runs the inherited layout setup once
 * and hides two views. On save it compares the edited controls with the stored configuration
 * values, and only when at least one differs does it write all six values back and raise three
 * request flags. The owner of the tab then polls those flags: the redraw flag clears as it is
 * read, while the config and document flags stay set until afterDocumentSaveFromMapSettingTab is
 * called.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;

import java.lang.reflect.Method;

public class TabPageOnlineMap extends Brb3PropOnlineMapSetting {

    /**
     * Re-entry guard, set only while initializeFromMapSettingTab runs and always reset in its
     * finally block, so a call that arrives during setup returns at once.
     */
    private boolean m_mapSettingTabInitializing = false;
    /**
     * Set once the inherited setup and the view hiding complete without throwing; after that every
     * initialize call returns immediately.
     */
    private boolean m_mapSettingTabInitialFinished = false;

    /**
     * Request flags raised together by a save that changed something, for the owner of this tab to
     * act on.
     */
    private boolean m_mapSettingTabConfigSaveRequest = false;
    private boolean m_mapSettingTabViewRedrawRequest = false;
    private boolean m_mapSettingTabDocumentSaveRequest = false;

    public TabPageOnlineMap(Context context)
    {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        initializeFromMapSettingTab();
    }

    @Override
    protected void OnLayoutInitialAfter() {
        // Both the attach callback and this layout callback route here, so whichever comes first
        // does the setup and the other is skipped.
        initializeFromMapSettingTab();
    }

    @Override
    public void OnActive(int nSelectedTab)
    {
    }

    public void initializeFromMapSettingTab() {

        if (m_mapSettingTabInitializing || m_mapSettingTabInitialFinished) {
            return;
        }
        m_mapSettingTabInitializing = true;
        try {
            // Calls the inherited setup directly, because calling this class's override would only
            // lead back into this method.
            super.OnLayoutInitialAfter();

            View viewEia = findViewById(R.id.idok);
            if (viewEia != null) {
                viewEia.setVisibility(View.GONE);
            }
            View viewPropEia = findViewById(R.id.idok_after);
            if (viewPropEia != null) {
                viewPropEia.setVisibility(View.GONE);
            }

            // Set only after the views are hidden, so a throw anywhere above leaves it false and a
            // later call retries the whole setup.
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
    public void LayoutAutoResizeing() {
    }

    // The base class keeps getSelectedMapKey private, so it is called via reflection
    private String getSelectedMapKeyFromMapSettingTab() {

        // Any failure, or a result that is not a String, falls through to the empty string, which
        // saveFromMapSettingTab treats as no map selected.
        try {
            Method method = Brb3PropOnlineMapSetting.class.getDeclaredMethod("getSelectedMapKey");
            method.setAccessible(true);
            Object value = method.invoke(this);
            if (value instanceof String) {
                return (String) value;
            }
        }
        catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return "";
    }

    /**
     * Returns false when no map is selected or something throws, and true both when nothing
     * changed and after a successful write.
     */
    public boolean saveFromMapSettingTab()
    {
        try {

            String selectedMapKey = getSelectedMapKeyFromMapSettingTab();
            if (selectedMapKey == null || selectedMapKey.length() == 0) {
                Toast.makeTextPostShow(pappPointa, "表示Mapを選択してください。", 0);
                return (false);
            }

            // The old values are read first so that each can be compared with its counterpart
            // taken from the controls.
            String strMapMasterPropOld = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
            int disp_old = AppData.m_Configsys.GetPropInt("pOSM表示");
            boolean OnlineMap_AreaDisping_old = AppData.m_Configsys.GetPropBoolean("online_map_hani_dl_waku");
            int zahyou19keiOld = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

            double oldTouka1 = AppData.m_Configsys.GetPropDouble("ONLINE_MAP_TOUKA1");
            double oldTouka2 = AppData.m_Configsys.GetPropDouble("ONLINE_MAP_TOUKA2");

            CheckBox chkDisp = (CheckBox) this.findViewById(R.id.online_map_disp);
            // A missing checkbox counts as not displayed rather than keeping the stored value, so
            // it can still register as a change.
            int newDisp = ONLINE_MAP_NOT_DISP;
            if (chkDisp != null) {
                newDisp = chkDisp.isChecked() ? ONLINE_MAP_DISP_1 : ONLINE_MAP_NOT_DISP;
            }

            CheckBox Zahyou2LonLatCheck = (CheckBox) this.findViewById(R.id.online_map_hani_dl_waku);
            boolean OnlineMap_AreaDisping = false;
            if (Zahyou2LonLatCheck != null) {
                OnlineMap_AreaDisping = Zahyou2LonLatCheck.isChecked();
            }

            int iNewZahyou19 = 0;
            try {
                // If the spinner value is not an integer, or the spinner is null, the number stays
                // 0 and is compared and stored as 0.
                iNewZahyou19 = Integer.parseInt(m_SpinnerZahyo19KeiDisping.getSpinnerTagValue());
            } catch (Throwable e) {
            }

            double touka1 = oldTouka1;
            SeekBar seekBar1 = (SeekBar) findViewById(R.id.br2_map1_seek);
            if (seekBar1 != null) {
                // Each progress step adds one tenth: progress 0 gives 0.1 and progress 9 gives
                // 1.0. With no seek bar, the stored value is kept, so it never counts as changed.
                touka1 = (seekBar1.getProgress() + 1) / 10.0;
            }
            double touka2 = oldTouka2;
            SeekBar seekBar2 = (SeekBar) findViewById(R.id.br2_map2_seek);
            if (seekBar2 != null) {
                touka2 = (seekBar2.getProgress() + 1) / 10.0;
            }

            // A null stored key becomes empty so that compareTo cannot fail, and because the
            // selected key is non-empty here, it always counts as changed.
            String strMapMasterPropOld_t = strMapMasterPropOld == null ? "" : strMapMasterPropOld;
            boolean changed = (strMapMasterPropOld_t.compareTo(selectedMapKey) != 0);
            if (!changed && zahyou19keiOld != iNewZahyou19)
                changed = true;
            if (!changed && OnlineMap_AreaDisping_old != OnlineMap_AreaDisping)
                changed = true;
            if (!changed && disp_old != newDisp)
                changed = true;
            // The comparison is exact, so a stored value differing from the tenth-based result
            // even in its last digit still counts as a change.
            if (!changed && Double.compare(oldTouka1, touka1) != 0)
                changed = true;
            if (!changed && Double.compare(oldTouka2, touka2) != 0)
                changed = true;
            if (!changed) {
                return (true);
            }

            // All six values are rewritten, not only the changed ones, and numbers are stored as
            // their decimal strings.
            AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", selectedMapKey);
            AppData.m_Configsys.SetPropVal("pOSM表示", "" + newDisp);
            AppData.m_Configsys.SetPropBoolean("online_map_hani_dl_waku", OnlineMap_AreaDisping);
            AppData.m_Configsys.SetPropVal("p１９座標ナンバー", "" + iNewZahyou19);
            AppData.m_Configsys.SetPropVal("ONLINE_MAP_TOUKA1", "" + touka1);
            AppData.m_Configsys.SetPropVal("ONLINE_MAP_TOUKA2", "" + touka2);

            m_mapSettingTabConfigSaveRequest = true;
            m_mapSettingTabViewRedrawRequest = true;
            m_mapSettingTabDocumentSaveRequest = true;

            return (true);
        }
        catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return (false);
    }

    public boolean isConfigSaveRequestFromMapSettingTab() {
        return m_mapSettingTabConfigSaveRequest;
    }

    /**
     * Reading clears the flag, so each changed save triggers at most one redraw however often this
     * is polled.
     */
    public boolean consumeViewRedrawRequestFromMapSettingTab() {
        boolean value = m_mapSettingTabViewRedrawRequest;
        m_mapSettingTabViewRedrawRequest = false;
        return value;
    }

    public boolean isDocumentSaveRequestFromMapSettingTab() {
        return m_mapSettingTabDocumentSaveRequest;
    }

    /**
     * Clears the document and config flags together and leaves the redraw flag alone.
     */
    public void afterDocumentSaveFromMapSettingTab() {
        m_mapSettingTabDocumentSaveRequest = false;
        m_mapSettingTabConfigSaveRequest = false;
    }
}
