/*
 * Adds a navigation target point wherever the user taps. InitialingStart works out the next serial
 * number for auto-named points from the existing names that carry the configured prefix.
 * onSingleTapUpSnap prefers a nearby apex, taking its coordinates and name; otherwise it uses the
 * tap position and the next serial name. KanseiVector then appends the point unless one already
 * exists at the same place. onFinish ends the operation and may reopen the navigation view after a
 * delay.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.view.MotionEvent;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3NavisousaView;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

/**
 * タップした位置に目標点を追加
 *
 */
public class cmHen3MokuhyouAddOperation2 extends cmHenS2DirectScInterCaller {
	
	/**
	 * Next serial number for auto-named points, appended to the configured prefix; it is set in
	 * InitialingStart and raised by one after each auto-named tap.
	 */
	private int					m_NaviTenMaxNango	= 0;
	/**
	 * When true, onFinish clears it and schedules the navigation view to reopen 1200 ms later;
	 * nothing in this class sets it to true.
	 */
	public boolean 				m_navi_sousa_saikidou = false;

	/**
	 * コンストラクタ
	 * @param CallTopActivity	呼出し元
	 * @param setProc			描画ビュー
	 */
	public cmHen3MokuhyouAddOperation2(ActAndAruqActivity CallTopActivity, A2DView setProc) {
		super(CallTopActivity, setProc);
		m_OperationName = "目標点タップ追加";
	}

	int testInit = 0;
	
	@Override
	public String GetModeName() {
		return "目標点タップ追加";
	}
	
	/**
	 * 新たなるモード開始
	 */
	@Override
	public void InitialingStart() {
		m_mainmapv_opeend_buttonenable = true;
		m_mainmapv_opePanelAllbuttonHide = true;
		m_mainmapv_apexsnap_switchenable = true;
		
		super.InitialingStart();
		
		//現時点での最大番号解析
		try{
			String pref_naisho = AppData.m_Configsys.GetPropString("m_AutoNameHeadOfNAVI");
			IOInitPointOption	initP = AppData2.GetInitionPointData();
			int j2 = initP.MaxHeaddTenname(pref_naisho,true);
			// -1 means no existing name carries the prefix, so numbering starts at 0 or 1
			// depending on tanname_renban_start0; otherwise it continues one past the highest,
			// e.g. 7 becomes 8.
			if( j2 == -1 ){
				m_NaviTenMaxNango = AppData.m_Configsys.GetPropBoolean("tanname_renban_start0") ? 0 : 1;
			}else{
				m_NaviTenMaxNango = j2 + 1;
			}
		}catch (Throwable e) {
			AppData.SCH2(e.toString());
			m_NaviTenMaxNango = AppData.m_Configsys.GetPropBoolean("tanname_renban_start0") ? 0 : 1;
		}
	}


	@Override
	public boolean onSingleTapUpSnap(ApexFOne apexPoint,JDPoint xn_yn) {
		
		String TenmeiName;
		try{
			JDPoint targetPos = null;
			// With the snap switch on and no apex given, the tap must land on an apex or nothing
			// is added; xn_yn is nulled, and the apexPoint==null test below runs first, so the
			// nulled value is never read.
			if( GetApexSnap()==true && apexPoint==null ){
				//名称点スナップ
				apexPoint = m_proc_HoldView.m_ScreenBufferVectorEX.GetApexF_Parent(xn_yn.x,xn_yn.y,m_proc_HoldView.m_IntefaceGetCalZahyoCCKK);
				if( apexPoint==null ){
					//スナップ先がないので追加しない
					return true;
				}
				xn_yn=null;
			}
			
			// Even with snap off, a nearby apex wins over the raw position; an apex passed in also
			// takes this branch, and its coordinates then replace targetPos.
			ApexFOne nearApex;
			if( apexPoint==null && (nearApex = m_proc_HoldView.m_ScreenBufferVectorEX.GetApexF_Parent(xn_yn.x,xn_yn.y,m_proc_HoldView.m_IntefaceGetCalZahyoCCKK)) != null ){
				//最適ApexSnap
				apexPoint = nearApex;
			}
			else{
				targetPos = xn_yn;
			}
			
			String pref_naisho = AppData.m_Configsys.GetPropString("m_AutoNameHeadOfNAVI");
			
			if( apexPoint != null )
			{
				//点の座標と点名を使う
				targetPos = new JDPoint();
				targetPos.x = apexPoint.m_x;
				targetPos.y = apexPoint.m_y;
				TenmeiName = apexPoint.m_tenname;
			}else
			{
				// The counter is used only for unnamed points, e.g. prefix "N" with counter 3
				// gives "N3" and leaves 4; it advances even if KanseiVector later rejects the
				// point as a duplicate.
				TenmeiName = String.format("%s%d",pref_naisho,m_NaviTenMaxNango);//次の
				m_NaviTenMaxNango++;
			}
			
			// Trimming happens before KanseiVector, so the duplicate check and the stored point
			// use the same values.
			targetPos.x = jkeisan.suti_cut(targetPos.x,3,1);
			targetPos.y = jkeisan.suti_cut(targetPos.y,3,1);
			//実際の目標点追加
			if( KanseiVector(TenmeiName,targetPos.x,targetPos.y)==false ) return false;
			
			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			//再描画要求
			m_proc_HoldView.invalidate();
			
		}catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return true;
	}


	@Override
	public boolean onSingleTapUp(MotionEvent m) {
		onSingleTapUpSnapB(m,false);
		return true;
	}
	

	
	/**
	 * 目標点の完成ベクター化
	 */
	public boolean KanseiVector(String t_name,double tx,double ty)
	{
		// Returns false when there is no initial-point data, when a point already sits at the same
		// coordinates, or on any exception; otherwise it appends a kind-2 point stamped with the
		// current local time.
		try {
			IOInitPointOption initP = AppData2.GetInitionPointData();
			if( initP == null ) return false;
			
			if (containsSamePoint(initP.m_NaviPointArrays, tx, ty)) {
				return false;
			}
			
			PointExtraP point = new PointExtraP();
			
			point.m_TenName = t_name;
			point.m_x = tx;
			point.m_y = ty;
			point.m_knid = 2;
			point.m_maketime = SYSTEMTIME.GetLocalTimeF();
			
			initP.m_NaviPointArrays.add(point);
			
			return true;
			
		}  catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return false;
	}

	/**
	 * Coordinates match when both axes differ by less than 1e-7; a null list counts as empty and
	 * null entries are skipped.
	 */
	private boolean containsSamePoint(ArrayList<PointExtraP> points, double tx, double ty) {
		if (points == null) {
			return false;
		}
		for (int i = 0; i < points.size(); i++) {
			PointExtraP point = points.get(i);
			if (point == null) {
				continue;
			}
			if (Math.abs(point.m_x - tx) < 0.0000001 && Math.abs(point.m_y - ty) < 0.0000001) {
				return true;
			}
		}
		return false;
	}


	@Override
	public void onFinish() {
		try {
			m_proc_HoldView.m_pOperationSystem.OperationEND();
			m_proc_HoldView.invalidate();

			if (m_navi_sousa_saikidou) {
				m_navi_sousa_saikidou = false;
				ActAndAruqActivity.m_handler.postDelayed(
						()->pappPointa.m_axBroad3Change.PushView(Brb3NavisousaView.class.toString(),true),
						1200);
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}
	
	
	@Override
	public void onCancel() {
		try {
			// Cancelling only finishes the mode; points already added stay in the list.
			onFinish();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	@Override
	public void VirualDraw(Canvas canvas) {
		super.VirualDraw(canvas);
	}

}
