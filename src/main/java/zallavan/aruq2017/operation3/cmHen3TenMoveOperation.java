/*
 * Runs a two-tap edit mode that moves a vertex in shape data slot 0 of AppData2. The first tap
 * picks a source point. The second tap either drops it at a free tapped position or merges it onto
 * another existing point. m_Lockking holds the picked source between taps, and its state drives
 * the mode caption, the red highlight, and what undo and cancel do. Before each move, the affected
 * records go onto this mode's own undo stack, and the moved point is recorded so that
 * FinishProcess2025kushizashi can run its follow-up passes when the mode ends.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JEditUndosystem;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.subfunc.ApexTsuisekiClassNew;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import selleNo.be.hm.base2.SYSTEMTIME;

import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.primitive.JFPoint;

import java.util.ArrayList;
import java.util.HashMap;

public class cmHen3TenMoveOperation extends cmHenS2DirectScInterCaller {

    /**
     * Static counter shared by all instances, incremented once per FinishProcess2025kushizashi
     * run.
     */
    static int m_Debug = 0;
    /**
     * Keyed by point ID, so moving the same source point twice leaves a single entry holding the
     * latest object.
     */
    HashMap<String, ApexFOne> m_afterProc_dynamicFlagHaibun = new HashMap<>();

    /**
     * Undo stack private to this mode, emptied each time InitialingStart runs.
     */
    JEditUndosystem m_Hen3TenMoveOperation_undoSystemControl = new JEditUndosystem();
    ApexFOne m_Lockking = null;				//移動元として選択された点
    boolean m_movingMode = false;

    public cmHen3TenMoveOperation(ActAndAruqActivity actAandAruqActivity, A2DView proc_HoldView) {
        super(actAandAruqActivity, proc_HoldView);
    }

    @Override
    public String GetModeName() {
        // The caption depends only on whether a source point is locked: null means the source tap
        // is pending, non-null means the destination tap is pending.
        if (this.m_Lockking == null) {
            return "点移動(移動元指示)";
        } else {
            return "点移動(移動先指示)";
        }
    }
    @Override
    public void InitialingStart() {
        // The mode starts with an empty undo stack and the snap switch disabled; snapping is
        // enabled only after a source point is locked.
        m_Hen3TenMoveOperation_undoSystemControl.clearM(false);
        m_mainmapv_opeend_buttonenable=true;
        m_mainmapv_opePanelAllbuttonHide=true;
        m_mainmapv_apexsnap_switchenable = false;
        FreeButtonCtrl(false, false, "");

        super.InitialingStart();

        AppData2.GetZukeidata(0);
        // Clearing the lock before updating the caption makes every session start at the
        // source-selection step.
        m_Lockking = null;
        SetsumeiCaptionChange();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        try {
            if (this.m_Lockking == null) {//移動元指示(スナップ無)
                onSingleTapUpSnapB(e, false);
            }else{//移動先指示
                onSingleTapUpSnap(e);
            }
        } catch (Throwable t) {
            AppData.SCH2(t.toString());
        }
        // The tap is reported as consumed even when an exception was caught and logged.
        return true;
    }
    @Override
    public boolean onSingleTapUpSnap(ApexFOne apexsnapORReSelectP, JDPoint snaptapPointLL){
        ApexFOne apexsnap = apexsnapORReSelectP;
        try {
            // Read once so the undo record and the free move carry the same operation code.
            int operationCode = pappPointa.GetNowOperationCode();
            if (this.m_Lockking==null){//移動元点指示
                if (apexsnap == null) return true;

                boolean is_chwin = AppData2.m_MainDocument.CheckInternalID2(apexsnap.getID(), AppData2.m_MainDocument.GetEditingLine2(0));
                boolean is_ohduwin = AppData2.m_MainDocument.CheckInternalID2(apexsnap.getID(), AppData2.m_MainDocument.GetEditingLine2(1));
                boolean is_ycrvwin = AppData2.m_MainDocument.CheckInternalID2(apexsnap.getID(), AppData2.m_MainDocument.GetEditingLine2(2));
                if (is_chwin){
                    Toast.makeText(pappPointa,"編集中ラインの構成点は選択できません",Toast.LENGTH_SHORT).show();
                } else if (is_ohduwin || is_ycrvwin) {
                    Toast.makeText(pappPointa, "GNSSライン中の構成点は選択できません", Toast.LENGTH_SHORT).show();
                } else {
                    //移動元確定
                    this.m_Lockking = apexsnap;
                    m_proc_HoldView.invalidate();//クリア
                    m_mainmapv_apexsnap_switchenable = true;//点移動モードではOnOff有効にして常にオンしておく
                    // The snap switch is visible only while a destination is pending; it is hidden
                    // again after the move and on undo or cancel.
                    pappPointa.GetCadScreenFromBroad2().GetSnapSwitch().setVisibility(View.VISIBLE);//設定
                    SetsumeiCaptionChange();
                }
            }else{//移動先点指示
                IOJZukeiContent zukei = AppData2.GetZukeidata(0);
                // Collects the index records that reference the source ID; the same list is
                // snapshotted for undo and then passed to the move.
                ArrayList<IOJZukeiContent.ZukeiModoriIndex> list = zukei.KusizasiKensaku(this.m_Lockking.getID());
                // With no snapped point, this looks for an existing point at the tapped
                // coordinates; a hit turns the free move into a merge onto that point.
                if (apexsnap == null) apexsnap = AppData2.GetZukeidata(0).GetOnaziPointdata(snaptapPointLL.x, snaptapPointLL.y);
                // With snapping on, a miss leaves the source locked so the user can tap again.
                if (GetApexSnap() && apexsnap == null) return true;//ＳＮＡＰ有なのに空振り
                // One timestamp is shared by the undo record and the move.
                long timevalGPSi = SYSTEMTIME.GetLocalTimeF();
                if (apexsnap == null) {
                    // A free move keeps the source's z value; only x and y come from the tap.
                    double rgkinkei = this.m_Lockking.m_z;
                    // The snapshot is pushed before the data changes, so undo restores the
                    // pre-move state.
                    m_Hen3TenMoveOperation_undoSystemControl.addBlast2018_Multi(list, AppData2.GetZukeidata(0).m_ZData, timevalGPSi, (short) 17, operationCode);
                    boolean IsInvting = zukei.MoveTenFreezaMV2(list, snaptapPointLL.x, snaptapPointLL.y, rgkinkei, timevalGPSi, operationCode);
                    m_afterProc_dynamicFlagHaibun.put(this.m_Lockking.getID(), this.m_Lockking);//移動元
                    // Shapes are reloaded and redrawn only when the move reports true.
                    if (IsInvting) {
                        m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
                        m_proc_HoldView.invalidate();
                    }
                } else {
                    if (this.m_Lockking.getID().compareTo(apexsnap.getID()) == 0) {//同一点判定
                        Toast.makeText(pappPointa,"同一点です\n移動できません", Toast.LENGTH_SHORT).show();
                        return true;
                    } else if (this.m_Lockking.m_zokusei != null && this.m_Lockking.m_zokusei.m_apexZokusei != null && this.m_Lockking.m_zokusei.m_apexZokusei.m_CpsUseCnt > 0) {//コンパスで使用中の点
                        if (GetApexSnap())//頂点SNAP
                            Toast.makeText(pappPointa, "頂点SNAPがONの場合、コンパスの始点、終点となっている点は動かせません", Toast.LENGTH_LONG).show();
                        else//既存点上
                            Toast.makeText(pappPointa, "タップ位置に既存点があり、コンパスの始点、終点となっている点は既存点上に動かせません", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    m_Hen3TenMoveOperation_undoSystemControl.addBlast2018_Multi(list, AppData2.GetZukeidata(0).m_ZData, timevalGPSi, (short) 17, operationCode);
                    boolean IsInvting = zukei.MoveTenToApexPointer2(list, apexsnap, timevalGPSi);
                    m_afterProc_dynamicFlagHaibun.put(this.m_Lockking.getID(), this.m_Lockking);//移動元
                    if (IsInvting) {
                        m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
                        m_proc_HoldView.invalidate();
                    }
                }
                // Reached after either move branch, whatever it returned; the early returns above
                // skip this and keep the source locked.
                this.m_Lockking = null;//クリア
                pappPointa.GetCadScreenFromBroad2().GetSnapSwitch().setVisibility(View.INVISIBLE);//消
                m_proc_HoldView.invalidate();//クリア
                showUndoIconControl();
                SetsumeiCaptionChange();
            }
        } catch (Throwable t) {
            AppData.SCH2(t.toString());
        }
        return true;
    }
    @Override
    public void onFinish() {
        // The follow-up passes run before OperationEND hands control back.
        this.FinishProcess2025kushizashi();
        m_proc_HoldView.m_pOperationSystem.OperationEND();
        m_proc_HoldView.invalidate();
    }
    public void FinishProcess2025kushizashi(){
        ApexTsuisekiClassNew atcn = new ApexTsuisekiClassNew();
        // Collects messages from all three follow-up calls below; it is shown to the user only on
        // the error result.
        StringBuilder strbAP=new StringBuilder();

        atcn.UnionSearchTotalTantenDel2025_P2(AppData2.GetZukeidata(0), this.m_afterProc_dynamicFlagHaibun, strbAP);
        int dynhaibunLResult = ApexTsuisekiClassNew.DynamicFlagAutohaibun(atcn, AppData2.GetZukeidata(0),strbAP);
        // -1 shows the collected messages, a positive value is logged as a transfer count, and 0
        // does nothing.
        if (dynhaibunLResult==-1){//エラーのある場合
            zallavan.andaruq.Toast.makeTextPostShow(pappPointa,strbAP, Toast.LENGTH_LONG);
        }else if (dynhaibunLResult > 0) {//転送があった場合
            String strMsg = String.format("正規処理::[cmHen3TenMoveOperation.java][%d]dynamicFlag転送回数",dynhaibunLResult);
            AppData.SCH2DT(strMsg);
            if (AppData.GetDebugMode()){AppData.SCH2NoToast(ApexTsuisekiClassNew.class.getSimpleName()+"#"+strMsg);}
        }
        IOJZukeiContent zudata = AppData2.GetZukeidata(0);
        // This cleanup runs whatever the result above was.
        TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa,zudata,strbAP);
        m_Debug++;
    }

    @Override
    public boolean onUndo(){
        // While a source is locked, undo only drops the selection and changes no shape data;
        // returning false reports that no further undo is pending.
        if(this.m_Lockking != null){//作業中の取消処理
            this.m_Lockking = null;//クリア
            m_mainmapv_apexsnap_switchenable = false;
            pappPointa.GetCadScreenFromBroad2().GetSnapSwitch().setVisibility(View.INVISIBLE);//消
            m_proc_HoldView.invalidate();//クリア
            this.SetsumeiCaptionChange();
            showUndoIconControl();
            return false;
        }
        try{
            IOJZukeiContent zukei = AppData2.GetZukeidata(0);
            // Reverts one stored step; the return value tells the caller whether more steps
            // remain.
            m_Hen3TenMoveOperation_undoSystemControl.undoAttackDec2018D(zukei,null);
            boolean rrbNext = m_Hen3TenMoveOperation_undoSystemControl.isNextUndoAttackDec2018D();
            m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
            m_proc_HoldView.invalidate();
            showUndoIconControl();
            return rrbNext;
        }catch(Throwable t){
            AppData.SCH2(t.toString());
        }
        return false;
    }

    protected void SetsumeiCaptionChange(){
        pappPointa.GetCadScreenFromBroad2().setTitleMock(true, this.GetModeName());
    }

    @Override
    public void onCancel() {
        try {
            // Cancel first drops a pending selection; only a second cancel, with nothing locked,
            // ends the mode.
            if (this.m_Lockking != null) {//作業中の取消処理
                this.m_Lockking = null;//クリア
                m_mainmapv_apexsnap_switchenable = false;
                pappPointa.GetCadScreenFromBroad2().GetSnapSwitch().setVisibility(View.INVISIBLE);//消
                m_proc_HoldView.invalidate();//クリア
                this.SetsumeiCaptionChange();
            } else {
                onFinish();//戻る
            }
        } catch (Throwable t) {
            AppData.SCH2(t.toString());
        }
    }

    @Override
    public void VirualDraw(Canvas canvas) {
        super.VirualDraw(canvas);
        boolean scrolling = this.GetScrollingFlag();
        JFPoint scrollSAbun=this.GetScrollSabun();
        JFPoint scrollSAbunAfter = new JFPoint(scrollSAbun.x, scrollSAbun.y);
        // The scroll offset is applied to the highlight only during a scroll; otherwise it is
        // zeroed.
        if (!scrolling){//スクロール中でなければ差分なし
             scrollSAbunAfter.y = 0;
             scrollSAbunAfter.x = 0;
        }

        if (m_Lockking!=null){
            // Opaque red in ARGB form.
            int truecolor = 0xffff0000;
            JDrawSp.CircleDraw1(canvas, this.m_Lockking, this.m_proc_HoldView, truecolor
                    , scrollSAbunAfter.x, scrollSAbunAfter.y);
        }
    }

    @Override
    public boolean isUndoStock (){
        return m_Hen3TenMoveOperation_undoSystemControl.GetUndoCount()>0;
    }

    @Override
    public void onTerminate() {
        // Termination goes through onFinish so the follow-up passes still run.
        this.onFinish();
    }
}
