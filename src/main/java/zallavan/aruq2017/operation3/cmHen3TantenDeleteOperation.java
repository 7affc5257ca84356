/*
 * Deletes a tapped apex from figure data 0. A tap reaches onSingleTapUpSnap with the apex under
 * it, or null, which is ignored. Apexes on lines being edited, apexes on GNSS lines, and compass
 * start or end points are refused with a message. Otherwise every figure that references the apex
 * is found, stored in the undo stack and then changed by deleteApexEngine3A. onUndo steps back
 * through the stack, and onCancel simply finishes.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.Toast;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JEditUndosystem;
import zallavan.aruq2017.basedata.primitive.JDPoint;

import selleNo.ChildDialog.JAlertDialog2;

import java.util.ArrayList;

/**
 * 単点削除
 *
 */
public class cmHen3TantenDeleteOperation extends cmHenS2DirectScInterCaller{
	
	/**
	 * Undo stack for apex deletions in this mode; it is cleared at each start.
	 */
	JEditUndosystem m_Hen3TantenDelete_undoSystemControl = 
			new JEditUndosystem();
	//アンドゥできるかどうか
	@Override
	public boolean isUndoStock(){ return m_Hen3TantenDelete_undoSystemControl.GetUndoCount() > 0 ; }
	
	
	
	public cmHen3TantenDeleteOperation(ActAndAruqActivity CallTopActivity, A2DView setProc) {
		super(CallTopActivity, setProc);
	}

	@Override
	public String GetModeName() {
		return "単点削除";
	}
	
	
	/**
	 * 始まり
	 */
	@Override
	public void InitialingStart() {
		AppData.SCH2NoToast("(機能)単点削除　InitialingStart");
		
		m_mainmapv_opeend_buttonenable = true;
		m_mainmapv_apexsnap_switchenable = false;
		m_mainmapv_opePanelAllbuttonHide = true;
		
		super.InitialingStart();
		
		m_Hen3TantenDelete_undoSystemControl.clearM(false);
		
		AppData2.GetZukeidata(0);
	}

	/**
	 * onSingleTapUpSnap(ApexFOne apexPoint,JDPoint xn_yn)
	 * 目的：タップされた点を削除する
	 */
	@Override
	public boolean onSingleTapUpSnap(ApexFOne apexPoint,JDPoint xn_yn){
		// Without an apex there is nothing to delete; the tap is still reported as handled.
		if( apexPoint == null )
		{
			return true;
		}
		
		try {
			//編集中ラインの構成点かどうか
			boolean edit1 = AppData2.m_MainDocument.CheckInternalID2(
					apexPoint.getID(),
					AppData2.m_MainDocument.GetEditingLine2(0));	
			boolean edit2 = AppData2.m_MainDocument.CheckInternalID2(
					apexPoint.getID(),
					AppData2.m_MainDocument.GetEditingLine2(1));
			boolean edit3 = AppData2.m_MainDocument.CheckInternalID2(
					apexPoint.getID(),
					AppData2.m_MainDocument.GetEditingLine2(2));
					
			if(edit1)
			{
				Toast.makeText(pappPointa,
						"編集中ラインの構成点は選択できません",Toast.LENGTH_SHORT).show();
				return true;	//おわり
			}
			else if( edit2 || edit3 ){
				Toast.makeText(pappPointa,
						"GNSSライン中の構成点は選択できません",Toast.LENGTH_SHORT).show();
				return true;	//おわり
			}
			//コンパスの始終点は削除不可
			if( apexPoint.m_zokusei != null && apexPoint.m_zokusei.m_apexZokusei != null &&
					apexPoint.m_zokusei.m_apexZokusei.m_CpsUseCnt > 0 ){
				// A positive compass use count means the apex is a compass start or end point; the
				// user only sees a dialog and nothing changes.
				JAlertDialog2.showHai(pappPointa, "消去確認", "コンパスの始点、終点になっている点は削除できません。");
				return true;
			}
		
			
			AppData.SCH2NoToast("(機能)単点削除　onSingleTapUpSnap"+
					String.format("#%.6f,%.6f,%s",apexPoint.m_x,apexPoint.m_y,apexPoint.getID()));
			IOJZukeiContent zData = AppData2.GetZukeidata(0);
			
			// The same reference list feeds both the undo entry and the deletion, so the undo
			// entry records the exact figures that are about to change.
			ArrayList<IOJZukeiContent.ZukeiModoriIndex> 	undoListUndoCountainerS1 =
					zData.KusizasiKensaku(apexPoint.getID());
			
			//ＵＮＤＯアタック
			{
				// The undo entry must be added before deleteApexEngine3A alters the figures, or it
				// would hold the state after deletion.
				int mop = pappPointa.GetNowOperationCode();
				m_Hen3TantenDelete_undoSystemControl.addBlast2018_Multi(undoListUndoCountainerS1
						,zData.m_ZData
						,m_opeStartTime
						,18
						,mop
						);
			}
			
			//頂点削除
			boolean	changed = zData.deleteApexEngine3A(undoListUndoCountainerS1,m_opeStartTime);
			
			// The view reloads only when something was deleted, but the undo icon is refreshed
			// either way because an entry was already added.
			if(changed) {
				m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
				//再描画要求
				m_proc_HoldView.invalidate();
			}
			
			//undo状態が変化した
			showUndoIconControl();
		}  catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		
		return true;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent m) {
		onSingleTapUpSnapB(m,false);
		return true;
	}
	
	
	//undo
	@Override
	public boolean onUndo()
	{
		AppData.SCH2NoToast("(機能)単点削除　onUndo");
		try {
		
			
			IOJZukeiContent keizu = AppData2.GetZukeidata(0);
			m_Hen3TantenDelete_undoSystemControl.undoAttackDec2018D(keizu, null);
			boolean canNext = m_Hen3TantenDelete_undoSystemControl.isNextUndoAttackDec2018D();
			//再描画要求
			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			m_proc_HoldView.invalidate();
			//undo状態が変化した
			showUndoIconControl();
			return canNext;
			
		}  catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return false;
	}
	
	
	@Override
	public void onCancel()
	{
		AppData.SCH2NoToast("(機能)単点削除　onCancel");
		try {
			//キャンセルとして点削除を終わらす
			onFinish();
			
		}  catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}
	
	
	/**
	 * onFinish終了時処理
	 */
	@Override
	public void onFinish()
	{
		AppData.SCH2NoToast("(機能)単点削除　onFinish");
		// Ending the mode only closes the operation and redraws; no cleanup pass runs here.
		m_proc_HoldView.m_pOperationSystem.OperationEND();
		m_proc_HoldView.invalidate();
	}
	
	@Override
	public void VirualDraw(Canvas canvas) {
		super.VirualDraw(canvas);
	}

}
