/*
 * Deletes one segment between two apexes from figure data 0, using two taps. The first tap selects
 * the nearest segment, stores its two endpoint strings in m_bsp1/m_bsp2, and VirualDraw highlights
 * it. Tapping the same segment again runs DelHenkakutei, which splits every figure that contains
 * the segment into the remaining pieces, copies the attributes across, and records one undo entry.
 * onCancel first clears a selection and on a second call finishes. onFinish runs a cleanup pass
 * over the figures only if a deletion happened.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JEditUndosystem;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.ZokuseiCollect;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

/**
 * 1ライン削除
 *
 */

public class cmHen3TanLineDelOperation extends cmHenS2DirectScInterCaller {
	
	/**
	 * Endpoint strings of the selected segment as returned by SearchLineSelecterOne; an empty
	 * m_bsp1 means nothing is selected.
	 */
	String m_bsp1 = "";
	String m_bsp2 = "";
	@Override
	public boolean isUndoStock(){ return m_Undo_Hen3TanLineDelOperation_undoSystemControl.GetUndoCount() > 0 ; }
	
	/**
	 * Undo stack for deletions in this mode; it is cleared at each start, and isUndoStock reports
	 * whether it holds entries.
	 */
	JEditUndosystem m_Undo_Hen3TanLineDelOperation_undoSystemControl =
			new JEditUndosystem();
	
	public cmHen3TanLineDelOperation(ActAndAruqActivity CallTopActivity,A2DView setProc) {
		super(CallTopActivity,setProc);
	}

	
	@Override
	public String GetModeName() {
		return "1ライン削除";
	}

	
	
	@Override
	public void InitialingStart() {
		m_bsp1 = "";
		m_bsp2 = "";
		
		m_mainmapv_opeend_buttonenable = true;
		m_mainmapv_apexsnap_switchenable = true;
		m_mainmapv_opePanelAllbuttonHide = true;
		
		super.InitialingStart();

		m_Undo_Hen3TanLineDelOperation_undoSystemControl.clearM(false);
		m_ExecProcessEnd = false;
	}

	
	//終了時に最適化するかどうか
	boolean m_ExecProcessEnd = false;
	/**
	 * Static, so the count of finishes that ran the cleanup pass is shared by all instances.
	 */
	static int m_Debug = 0;
	
	
	/**
	 * 選択中の1ラインを削除する
	 */
	private void DelHenkakutei()
	{
		try {
			// Stores the document's name, line and polygon serial counters in the undo system
			// before any figure changes.
			m_Undo_Hen3TanLineDelOperation_undoSystemControl.SetFrontIncleRenban(
				AppData2.m_MainDocument.m_TenmeiIncriRenban,
				AppData2.m_MainDocument.m_LineIncriRenban,
				AppData2.m_MainDocument.m_PoygonIncriRenban);
			
			IOJZukeiContent zData = AppData2.GetZukeidata(0);
			
			ArrayList delandVectors = new ArrayList<>();
			
			ArrayList<JZukeiContent> tmpZukeiData  = new ArrayList<JZukeiContent>();//削除前の図形
			
			// Walks from last to first, so removing index i does not shift the lower indices still
			// to be visited.
			for( int i=zData.m_ZData.size()-1 ; i != -1 ; i-- )
			{
				// A null result means this figure does not contain the selected segment; otherwise
				// it holds the pieces left after the cut.
				ArrayList<JZukeiContent> delOneTanLinePieces = zData.m_ZData.get(i).DeleteHenV2(m_bsp1,m_bsp2);
				if( delOneTanLinePieces != null )
				{
					tmpZukeiData.add(zData.m_ZData.get(i));//現在のアイテムのみ,削除まえのZUKEIｄ
					
					// The attributes are copied before the figure is removed on the next step, so
					// the pieces can inherit them.
					ZokuseiCollect zokuseicollect = ZokuseiCollect.DeepCopyCollect(zData.m_ZData.get(i).m_zokusei);
					//削除対象
					zData.DEL_Zukei_Index_OfTanLineDel(i);
					
					//最終更新日時
					long now = SYSTEMTIME.GetLocalTimeF();
					for( int j=0;j<delOneTanLinePieces.size();j++)
					{
						// Only pieces with at least two apexes get the attributes, padded to at
						// least eight slots: 5 original values give 8 slots with the last 3 empty,
						// and 12 give 12.
						if( delOneTanLinePieces.get(j).m_apexfarray.size() > 1 ){		
							int creCount2 = delOneTanLinePieces.get(j).m_zokusei.m_ZokuInputArray.size();
							int creCount = zokuseicollect.m_ZokuInputArray.size();
							if( creCount < 8 )
								creCount = 8;
							//最低８項目
							delOneTanLinePieces.get(j).m_zokusei.m_ZokuInputArray.clear();
							for( int ichi=0;ichi<creCount;ichi++ )
								delOneTanLinePieces.get(j).m_zokusei.m_ZokuInputArray.add("");
							//移動
							for( int hi = 0 ; hi<zokuseicollect.m_ZokuInputArray.size();hi++ )
							{
								delOneTanLinePieces.get(j).m_zokusei.m_ZokuInputArray.set(hi,new String(
										zokuseicollect.m_ZokuInputArray.get(hi)));
							}
							
							delOneTanLinePieces.get(j).m_zokusei.m_updateDate = now;
						}
						
						zData.ADD_Zukei_Index_OfTanLineDel(delOneTanLinePieces.get(j));
					}
					
					// Every piece is collected, single-apex ones too, so the undo entry knows what
					// was added.
					delandVectors.addAll(delOneTanLinePieces);
				}
			}
			
			//一括
			int mop = pappPointa.GetNowOperationCode();
			long ncTime = SYSTEMTIME.GetLocalTimeF();
			// Builds one undo entry covering all figures changed by this tap, stamped with the
			// time and the current operation code.
			m_Undo_Hen3TanLineDelOperation_undoSystemControl
			.addBlast2018_TanLineDel(zData,
					delandVectors,
					tmpZukeiData,
					ncTime,mop);
			// Clearing the selection stops the next tap on the same spot from counting as a
			// confirmation.
			m_bsp1 = "";
			m_bsp2 = "";
			showUndoIconControl();
		}  catch (Throwable e) {
			AppData.SCH2(e.toString());
		}	
		
	}

	
	@Override
	public boolean onSingleTapUp(MotionEvent m) {
		
		try {
			JDPoint firstknPos = new JDPoint();
			m_proc_HoldView.GetCalZahyoCtoK(m.getX(), m.getY(),firstknPos);
			
			firstknPos.x = jkeisan.suti_cut(firstknPos.x,3,1);
			firstknPos.y = jkeisan.suti_cut(firstknPos.y,3,1);
			
			IOJZukeiContent zData = AppData2.GetZukeidata(0);
			
			// Search tolerance comes from 10 units scaled by the screen resolution; the distance
			// passed on is the diagonal between the two converted corners.
			int searchDistancePixel = (int)
					JTerminalEnviron.GetResolutionRatioKantan(10);
			
			JDPoint kn_LeftBottom = new JDPoint();
			JDPoint kn_RightUpper = new JDPoint();
			//左下
			m_proc_HoldView.GetCalZahyoCtoK(
					firstknPos.x-searchDistancePixel,
					firstknPos.y-searchDistancePixel,
					kn_LeftBottom);
			//右上
			m_proc_HoldView.GetCalZahyoCtoK(
					firstknPos.x+searchDistancePixel,
					firstknPos.y+searchDistancePixel,
					kn_RightUpper);
			double searchDistance = Math.sqrt(
					Math.pow(kn_LeftBottom.x-kn_RightUpper.x,2.0)+Math.pow(kn_LeftBottom.y-kn_RightUpper.y,2.0));
			String[] bsp1 = zData.SearchLineSelecterOne(
					firstknPos.x,firstknPos.y,
					searchDistance,null);
			if( bsp1 == null )
			{
				//なにもなかったので、おわる
				return true;
			}
			// The returned pair must equal the stored pair in the same order to confirm deletion;
			// any other hit replaces the selection.
			if( m_bsp1.compareTo(bsp1[0])==0 &&
				m_bsp2.compareTo(bsp1[1])==0 )
			{
				//選択済みのラインを再タップしたので削除
				DelHenkakutei();
				// Marks that onFinish must run the cleanup pass.
				m_ExecProcessEnd = true;

				//画面再描画
				m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			}
			else{
				m_bsp1 = bsp1[0];
				m_bsp2 = bsp1[1];
			}
			m_proc_HoldView.invalidate();
		}  catch (Throwable e) {
			AppData.SCH2(e.toString());
		}	
		
		return true;
	}

	
	//undo
	@Override
	public boolean onUndo()
	{
		try {
		
			IOJZukeiContent keizu = AppData2.GetZukeidata(0);
			m_Undo_Hen3TanLineDelOperation_undoSystemControl
				.undoAttackDec2018D(keizu, null);
			// The return value tells the caller whether more undo entries remain.
			boolean canNext = m_Undo_Hen3TanLineDelOperation_undoSystemControl.isNextUndoAttackDec2018D();
			//再描画要求
			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			m_proc_HoldView.invalidate();
			
			showUndoIconControl();
			return canNext;
						
		}  catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return false;
	}
	
	
	
	public void onCancelOld()
	{
		
	}
	
	
	@Override
	public void onCancel()
	{
		try {
			// Cancel works in two stages: with a selection it only clears the highlight; with none
			// it ends the mode.
			if( m_bsp1.compareTo("") != 0 )
			{
				//キャンセルとして
				m_bsp1 = "";
				m_bsp2 = "";
				m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
				m_proc_HoldView.invalidate();
			}else{
				//ここの「キャンセル」の意味は編集の取り消しじゃない.終わり
				onFinish();
			}
		}  catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}
	
	@Override
	public void VirualDraw(Canvas canvas) {
		super.VirualDraw(canvas);
		try {
			JFPoint sabun = GetScrollSabun();//移動したかどうか
			boolean bVoidP = GetScrollingFlag();
			
			JFPoint scSabun = new JFPoint(sabun.x,sabun.y);
			if( bVoidP==false ){
				scSabun.x = scSabun.y = 0;
			}
			//選択線
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.rgb(32, 190, 32));
			paint.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(7));
			
			// The highlight is drawn only while a segment is selected: a green line, stroke width
			// 7 scaled by resolution, between the two endpoints converted to screen coordinates
			// and shifted by the scroll difference.
			if( m_bsp1.compareTo("")!=0 ){
				IOJZukeiContent keizu = AppData2.GetZukeidata(0);
				ApexFOne apex1 = keizu.GetApexFromBspstring(m_bsp1);
				ApexFOne apex2 = keizu.GetApexFromBspstring(m_bsp2);
				CPoint first = new CPoint();
				CPoint second = new CPoint();
				m_proc_HoldView.GetCalZahyoKtoC( apex1.m_x, apex1.m_y, first );
				m_proc_HoldView.GetCalZahyoKtoC( apex2.m_x, apex2.m_y, second );
				canvas.drawLine(first.x+sabun.x, first.y+sabun.y,
						second.x+sabun.x, second.y+sabun.y,
						paint);
			}
			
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
		try {
			// Runs only if a confirming second tap called DelHenkakutei during this mode.
			if( m_ExecProcessEnd == true )
			{
				IOJZukeiContent koudata = AppData2.GetZukeidata(0);
				StringBuilder saigoN = new StringBuilder();
				TantenDeleteClass.saitekika_TantenSynchroDelTCHS(
						pappPointa,koudata,saigoN);
				m_Debug++;
			}
			
			m_proc_HoldView.m_pOperationSystem.OperationEND();
			m_proc_HoldView.invalidate();
        
			
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	
}
