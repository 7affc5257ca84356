/*
 * Runs an operation mode in which the user taps a snapped vertex to add it as a known point of the
 * GNSS line held in the main document's editing list. InitialingStart resets the state and decides
 * from the list whether the next point is the start point or an intermediate one. A tap goes
 * through the snap handler to onSingleTapUpSnap, which builds a preview entry and asks for
 * confirmation. Further taps are blocked until the dialog is answered. Answering yes calls
 * confirmSelection, which appends the entry if needed and ends the mode. Answering no calls
 * clearSelection, which takes the preview back out.
 */
package zallavan.aruq2026.operation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.operation3.cmHenS2DirectScInterCaller;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.primitive.JFPoint;

import java.util.ArrayList;

public class cmHen4GnssLineKititen extends cmHenS2DirectScInterCaller {

    /**
     * Set false while a confirmation dialog is pending, so onSingleTapUp ignores taps and
     * isOpeKirikaeOk reports the mode as busy; clearSelection sets it back to true.
     */
    private boolean m_isOpeKirikaeOk = true;
    private ApexFOne m_selected;

    /**
     * Fetches the shared editing list from the main document on every call, so points added here
     * go straight into the document's GNSS line.
     */
    private ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> line()
    {
        ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> line= AppData2.m_MainDocument.GetEditingLine2(1);
        return line;
    }

    /**
     * True when the list already has at least one point. A selection is then an intermediate point
     * and is appended before confirmation. When false, the selection is the start point and is
     * appended only after confirmation.
     */
    private boolean m_middle = false;
    /**
     * Holds the entry awaiting confirmation and the list it may sit in, so clearSelection can
     * remove exactly that object on cancel or error.
     */
    private EdittingLinnerArraying.EdittingLinnerArrayingContent m_preview;
    private ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent>  m_previewList;
    public cmHen4GnssLineKititen(ActAndAruqActivity papp_a, A2DView mainview) {

        super(papp_a, mainview);

    }



    @Override
    public String GetModeName() {
        return "既知点指定";

    }
    @Override
    public void InitialingStart() {
        m_mainmapv_opeend_buttonenable = true;
        m_mainmapv_opePanelAllbuttonHide = true;
        m_mainmapv_apexsnap_switchenable = false;
        m_isOpeKirikaeOk = true;
        m_selected = null;

        m_preview= null;

        m_previewList=null;
//----初期化中リストを指すように

        ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> previewlist = line();
        m_middle = !previewlist.isEmpty();
        super.InitialingStart();
        refreshGnssLineStatus();
        // The prompt numbers the next point as size plus one; for example, with two points already
        // in the line it asks for point 3.
        Toast.makeTextPostShow(pappPointa , String.valueOf(previewlist.size()+1)+"点目となる既知点をタップしてください。", 0);
    }

    public void refreshGnssLineStatus()
    {
        pappPointa.GetCadScreenFromBroad2().DispPreparingGPSLineIconset();

    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (m_isOpeKirikaeOk == false)
            return true;
        return super.onSingleTapUpSnapB(e, false);
    }
    @Override
    public boolean onSingleTapUpSnap(ApexFOne selected, JDPoint pt) {
        if (selected == null)
            return true;
        try {
            ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> previewlist = line();
            if (previewlist.isEmpty() == false) {
                EdittingLinnerArraying.EdittingLinnerArrayingContent last = previewlist.get(previewlist.size() - 1);
                // Compares by ID with the last entry only, so the same point cannot be added twice
                // in a row, but it may be added again later in the line.
                if (last != null && last.m_id != null && last.m_id.equals(selected.getID())) {
                    JAlertDialog2.showMessageType2DismissViewPosition(pappPointa,
                            "確認",
                            "GNSSラインの最終点と同じ点は指定できません。",
                            "OK", "", 2,
                            (Bundle results, boolean isOkSelect) -> {

                            });
                    return true;
                }
            }
            // The list may have gained points since InitialingStart, so the mode switches to
            // intermediate-point handling here.
            if (!m_middle && previewlist.isEmpty() == false) {
                m_middle = true;
                refreshGnssLineStatus();
            }
            m_isOpeKirikaeOk = false;
            m_selected = selected;
            EdittingLinnerArraying.EdittingLinnerArrayingContent linnerArraying = new EdittingLinnerArraying.EdittingLinnerArrayingContent();
            linnerArraying.m_id = selected.getID();
            linnerArraying.m_xy = new JDPointZ(selected.m_x, selected.m_y, selected.m_z);
            m_preview = linnerArraying;
            m_previewList = previewlist;
            // An intermediate point is added at once so the next refresh draws it as a preview. A
            // start point is held back until confirmSelection has checked the GNSS link.
            if (m_middle) {
                previewlist.add(m_preview);
            }
            refresh();
            String pointname = selected.m_tenname;
            // A null or blank point name is replaced with a placeholder so the dialog text is
            // never empty.
            if (pointname == null || pointname.trim().length() == 0) {
                pointname = "(名称なし)";
            }
            String message = "点名：" + pointname + "\n";
            String title;
            if (m_middle) {
                title = "既知点(途中点)の確認";
                message += "途中点としてGNSSラインに追加しますか？";
            } else {
                title = "既知点(開始点)の確認";
                message += "GNSSラインの開始点として指定しますか？";
            }
            JAlertDialog2.showMessageType2DismissViewPosition(pappPointa,
                    title,
                    message,
                    "はい", "キャンセル", 2,
                    (Bundle results, boolean isOkSelect) -> {
                        if (JAlertDialog2.isOk(results, isOkSelect)) {
                            confirmSelection();
                        } else {
                            clearSelection();
                        }
                    });
            return true;
        }
        catch(Throwable re)
        {
            // Any failure is logged, and the preview is rolled back so the line is not left
            // holding an unconfirmed entry.
            AppData.SCH2(re.toString());
            clearSelection();
        }
        return true;
    }

    private void confirmSelection() {
        try {
            // Guards against a confirmation arriving after the selection was already cleared.
            if (m_preview == null || m_previewList == null) {
                clearSelection();
                return;
            }
            if (!m_middle) {
//-----GPSが接続しているか調べてから追加
                ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> previewlist = line();
                // A start point is accepted only while a GNSS receiver is linked. Otherwise the
                // selection is cleared and the user is told there is no connection.
                if(!JGpsDataStaticGroundS.isLinkBySearchAll())
                {
                    clearSelection();
                    JAlertDialog2.showHai(pappPointa, "確認", "GNSSに接続していません");
                    return;
                }//ここまで
                pappPointa.GetCadScreenFromBroad2().m_isTotalHeiDistance_gpsLine= AppData.m_Configsys.GetPropBoolean("prop_dispset_line_make_kyori_default");
                previewlist.add(m_preview);
            }
            // The preview fields are cleared before onFinish, because onFinish calls
            // clearSelection, which would otherwise remove the entry that was just confirmed.
            m_preview = null;
            m_previewList = null;
            m_selected = null;
            refresh();
            onFinish();
        }
        catch(Throwable re)
        {
            AppData.SCH2(re.toString());
            clearSelection();
            JAlertDialog2.showHai(pappPointa, "確認", "既知点の処理中にエラーが発生しました。GNSSラインの状態をご確認ください。");
        }

    }

    private void refresh() {

        pappPointa.GetCadScreenFromBroad2().DispPreparingGPSLineIconset();
        m_proc_HoldView.invalidate();
    }

    private void clearSelection() {

        // Removes by object identity; for a start point that was never appended, the remove finds
        // nothing and the list is unchanged.
        if (m_previewList != null && m_preview != null) {
            m_previewList.remove(m_preview);
        }
        m_preview = null;
        m_previewList = null;
        m_selected = null;
        // Re-enables taps so another point can be chosen.
        m_isOpeKirikaeOk = true;
        refresh();
    }

    @Override
    public void onFinish() {
        clearSelection();
        // Ends the operation and restores the GNSS navigation area at the top of the screen.
        m_proc_HoldView.m_pOperationSystem.OperationEND();
        pappPointa.GetCadScreenFromBroad2().setGnssTopNaviAria();
        m_proc_HoldView.invalidate();
    }

    @Override
    public void onCancel() {
        // Cancelling behaves the same as finishing, so any pending preview is removed.
        this.onFinish();
    }

    @Override
    public boolean isUndoStock() {

        return false;
    }

    @Override
    public void VirualDraw(Canvas g) {
        super.VirualDraw(g);

        if (m_selected == null)
            return;
        float spx=0;
        float spy=0;
        // While the view is scrolling, the scroll offset is applied so the marker stays on the
        // selected vertex.
        if(GetScrollingFlag())
        {
            JFPoint pstp=GetScrollSabun();
            spx = pstp.x;
            spy = pstp.y;
        }

        // Draws a red circle on the vertex that is awaiting confirmation.
        JDrawSp.CircleDraw1(g, m_selected, m_proc_HoldView, Color.rgb(255, 16, 16), spx, spy);

    }

    @Override
    public boolean isOpeKirikaeOk() {
        return m_isOpeKirikaeOk;
    }

    public void setIsOpeKirikaeOk(boolean m_isOpeKirikaeOk) {
        this.m_isOpeKirikaeOk = m_isOpeKirikaeOk;
    }
}
