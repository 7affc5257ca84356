/*
 * Handles taps, cancel and drawing for a CAD map view. Tapped shapes get attribute sheets, and a
 * tapped point can become the navigation target. A single tap first confirms any open line or apex
 * sheet. It then tries an apex snap, a line snap and a polygon snap in turn. Only when none hits
 * and non-navi mode is off does it look for a nearby point to use as the target. The show methods
 * open or reuse floating sheets on the CAD screen and record the chosen apex, line or polygon in
 * shared fields, which VirualDraw reads to highlight the selection.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.Toast;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2026.util.NaviPointArrayUtil;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.Brb3P_ApexList;
import zallavan.broadsupport3.Brb3PlineApexList;
import zallavan.broadsupport3.Brb3PlineApexList_Kiso;
import zallavan.broadsupport3.floatingTest.LayoutMargin;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.be.hm.primitive.JInteger;

public class cmHen3ClickVectorScroll extends cmHenS2DirectScInterCaller {

	/**
	 * Static, so one count is shared by every instance; it is bumped on apex selection, undo,
	 * cancel and the deferred finish check.
	 */
	static int m_Debug = 0;

	/**
	 * Sets only the apex and leaves any line or polygon selection in place, so VirualDraw can draw
	 * the apex together with that shape. The repaint goes through the activity's CAD screen view
	 * rather than m_proc_HoldView.
	 */
	public void ApexSlect_HandStrong(ApexFOne inApex){
		this.m_SelectInfoApex = inApex;
		this.pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();

		m_Debug++;

	}

	/**
	 * View that is repainted after every selection change and converts tap coordinates; the
	 * constructor assigns it through SetA2DView.
	 */
	A2DView m_proc_HoldView = null;

	public cmHen3ClickVectorScroll(ActAndAruqActivity pApp, A2DView a2DView) {
		super(pApp,a2DView);
		SetA2DView(a2DView);

	}
	/**
	 * Drops all three selections at once and requests a repaint, so VirualDraw falls through every
	 * branch and highlights nothing.
	 */
	public void clearSelectInfoData() {
		m_SelectInfoApex = null;
		m_SelectInfoLine = null;
		m_SelectInfoPolygon = null;
		m_proc_HoldView.invalidate();
	}

	public void SetA2DView(A2DView a2DView){
		this.m_proc_HoldView = a2DView;
	}

	@Override
	public String GetModeName() {
    	String ret = "";
		return ret;
	}
	@Override
	public void InitialingStart() {
		super.InitialingStart();
		clearSelectInfoData();
	}
	/**
	 * 選択されたポリゴンの属性を表示する。
	 */
	@Override
	public boolean onSingleTapUpSnapPolygon(JZukeiContent pobj,int mouseOption) {
		// A failure is logged with the "101#" suffix and the tap is still reported as handled. A
		// null shape yields false through ShowPolygonZokuseiDlg.
		try {
			return this.ShowPolygonZokuseiDlg(pobj,mouseOption);
		}catch(Throwable ex){
			AppData.SCH2(ex.toString()+"101#");
		}
		return true;
	}
	/**
	 * 選択された線の属性を表示する。
	 */
	
	@Override
	public boolean onSingleTapUpSnapLine(JZukeiContent pobj,int mouseOption) {
		try {
			// Unlike the polygon handler, this returns false both for a null shape and after an
			// exception, which is logged with "102#".
			if (pobj == null) {
				return false;
			}
			
			return this.ShowLineZokuseiDlg(pobj, mouseOption);
		}catch(Throwable ex){
			AppData.SCH2(ex.toString()+"102#");
		}
	
		return false;
		
	}

	@Override
	public boolean onSingleTapUpSnap(ApexFOne stockApex,JDPoint clickPoint) {

		if (stockApex == null) {
			return false;
		}
		try {
			{
				Brb3MainCadScreen m_callerCadScreen1 = ((BearAruqPlaceActivity)(this.pappPointa)).GetCadScreenFromBroad2();
				// While an apex sheet exists but its layout is not yet set, the tap is swallowed
				// by returning true, so no second sheet is pushed. Otherwise the shape info sheet
				// is closed before the new one is opened.
				if(m_callerCadScreen1.m_pApexListSheet != null){
					if( m_callerCadScreen1.m_pApexListSheet.m_isLayoutSetOK == false ){
						return true;
					}

					this.pappPointa.shapeInfoSheetClose();
				}

				// The sheet is anchored at the bottom on the left with zero margins and does not
				// close on an outside touch.
				AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting floatSetting = new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
				floatSetting.m_classname = Brb3P_ApexList.class.getName();
				floatSetting.m_bottom = true;
				floatSetting.m_right = false;
				floatSetting.m_margin = new LayoutMargin(0,0,0,0,this.pappPointa);

				floatSetting.m_shiftRight = false;

				floatSetting.m_moveAreaId = "pline_apex_topbarlayout";
				floatSetting.m_caption = "lineInfoBottom";
				floatSetting.m_setOyaViewKEY = "";

				floatSetting.m_closeOnOutsideTouch = false;
				floatSetting.m_viewType = AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
				AxChangeBroadBaseFloating.SetFloatingConfig fconfig = new AxChangeBroadBaseFloating.SetFloatingConfig(floatSetting);

				// The pushed sheet is kept on the CAD screen so later taps and onCancel can find
				// it and confirm it.
				Brb3P_ApexList m_plineApexList2 = (Brb3P_ApexList) Brb3MainCadScreen.m_baseFloatingSheet.PushFloatingSheet(fconfig,"syukusyou_disp_area");

				m_plineApexList2.m_stockApex = stockApex;
				m_callerCadScreen1.m_pApexListSheet = m_plineApexList2;

			}

			// The selection is recorded only after the sheet is pushed. If pushing throws, the
			// catch logs it, the selection is left cleared, and the method still returns true.
			this.m_SelectInfoApex = stockApex;
			this.m_proc_HoldView.invalidate();

		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
		
		return true;
	}

	public JZukeiContent m_SelectInfoLine = null;
	public JZukeiContent m_SelectInfoPolygon = null;
	/**
	 * Private, unlike the line and polygon fields. Outside code changes it through
	 * ApexSlect_HandStrong.
	 */
	private ApexFOne m_SelectInfoApex = null;
	/**
	 * The parameter shadows the field of the same name. The method clears every selection first.
	 * If a line sheet is already open, it jumps that sheet to the matching record; otherwise it
	 * pushes a new sheet in mode 1 with this polygon as its only content.
	 */
	public boolean ShowPolygonZokuseiDlg(JZukeiContent m_SelectInfoPolygon,int mouseOption) {

		if(m_SelectInfoPolygon==null){
			return false;
		}

		clearSelectInfoData();
		try {
			Brb3MainCadScreen m_callerCadScreen1 = ((BearAruqPlaceActivity)(this.pappPointa)).GetCadScreenFromBroad2();

			Brb3PlineApexList m_plineApexList2 = m_callerCadScreen1.m_plineApexList;

			if (m_plineApexList2 != null) {
				IOJZukeiContent zukeidata = AppData2.GetZukeidata(0);
				JInteger recordIndex0 = new JInteger();

				IOJZukeiContent.JPolygonContentsControl polygonControl = new IOJZukeiContent.JPolygonContentsControl(zukeidata);
				// 指定のレコード番号を持つポリゴンの位置を探す（見つからなければ末尾の次）
				int matrixIndex = 0;
				while( polygonControl.GetPolygonIndexa(matrixIndex, recordIndex0) != null
						&& recordIndex0.GetValue() != mouseOption ){
					matrixIndex++;
				}
				m_plineApexList2.ShowRecordByIndex0(matrixIndex,true);
			}else{

				AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting floatSetting = new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
				floatSetting.m_classname = Brb3PlineApexList.class.getName();
				floatSetting.m_bottom = true;
				floatSetting.m_right = false;
				floatSetting.m_margin = new LayoutMargin(0,0,0,0,this.pappPointa);

				floatSetting.m_shiftRight = false;

				floatSetting.m_moveAreaId = "pline_apex_topbarlayout";
				floatSetting.m_caption = "lineInfoBottom";
				floatSetting.m_setOyaViewKEY = "";

				floatSetting.m_closeOnOutsideTouch = false;
				floatSetting.m_viewType = AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
				AxChangeBroadBaseFloating.SetFloatingConfig fconfig = new AxChangeBroadBaseFloating.SetFloatingConfig(floatSetting);

				Brb3PlineApexList m_plineApexList = (Brb3PlineApexList) Brb3MainCadScreen.m_baseFloatingSheet.PushFloatingSheet(fconfig,"floating_sheet_disp_area_line_info");
				// Marks the shared floating sheet holder as showing apex list data.
				Brb3MainCadScreen.m_baseFloatingSheet.m_dispApexListData     = true;


				m_callerCadScreen1.m_plineApexList = m_plineApexList;

				// Mode 1 is used for polygons and mode 2 for lines in ShowLineZokuseiDlg. The
				// sheet starts at record 0 with a list built for the single shape added below.
				m_plineApexList.m_initStruct.m_Usedmode = 1;
				m_plineApexList.m_initStruct.m_recNum = 0;
				m_plineApexList.m_initStruct.m_MoveRecIndex = false;
				m_plineApexList.m_initStruct.m_ChienListMake = true;
				m_plineApexList.m_initStruct.m_allDisplay = false;
				m_plineApexList.m_initStruct.m_ZukeiContetArray.add(m_SelectInfoPolygon);

			}

			// Because the selection was cleared first, only the polygon is set. VirualDraw draws
			// it in blue unless the line sheet is the current view.
			this.m_SelectInfoPolygon = m_SelectInfoPolygon;

			/**
			 * 再描画指示を発する
			 */
			m_proc_HoldView.invalidate();

		
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
		return true;
		
	}

	@Override
	public  boolean ShowLineZokuseiDlg(JZukeiContent m_SelectInfoLine,int mouseOption) {
		
		if(m_SelectInfoLine==null){
			return false;
		}

		clearSelectInfoData();
		try {
			BearAruqPlaceActivity bearAruqPlaceActivity = (BearAruqPlaceActivity) this.pappPointa;
			Brb3MainCadScreen m_callerCadScreen1 = bearAruqPlaceActivity.GetCadScreenFromBroad2();
			Brb3PlineApexList m_plineApexList2 = m_callerCadScreen1.m_plineApexList;

			if (m_plineApexList2!= null) {
				IOJZukeiContent zukeidata = AppData2.GetZukeidata(0);
				JInteger recordIndex0 = new JInteger();
				
				IOJZukeiContent.JPolyLineContentsControl lineControl = new IOJZukeiContent.JPolyLineContentsControl(zukeidata);
				
				// 指定のレコード番号を持つ線の位置を探す（見つからなければ末尾の次）
				int matrixIndex = 0;
				// Same search as for polygons. If no line has record number mouseOption,
				// matrixIndex ends one past the last line.
				while( lineControl.GetLineIndexa(matrixIndex, recordIndex0) != null
						&& recordIndex0.GetValue() != mouseOption ){
					matrixIndex++;
				}

				m_plineApexList2.ShowRecordByIndex0(matrixIndex,true);
			}else{
				AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting floatSetting = new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
				floatSetting.m_classname = Brb3PlineApexList.class.getName();
				floatSetting.m_bottom = true;
				floatSetting.m_right = false;
				floatSetting.m_margin = new LayoutMargin(0,0,0,0,this.pappPointa);

				floatSetting.m_shiftRight = false;

				floatSetting.m_moveAreaId = "pline_apex_topbarlayout";
				floatSetting.m_caption = "lineInfoBottom";
				floatSetting.m_setOyaViewKEY = "";

				floatSetting.m_closeOnOutsideTouch = false;
				floatSetting.m_viewType = AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
				AxChangeBroadBaseFloating.SetFloatingConfig fconfig = new AxChangeBroadBaseFloating.SetFloatingConfig(floatSetting);

				Brb3PlineApexList  m_plineApexList = (Brb3PlineApexList) Brb3MainCadScreen.m_baseFloatingSheet.PushFloatingSheet(fconfig,"floating_sheet_disp_area_line_info");
				Brb3MainCadScreen.m_baseFloatingSheet.m_dispApexListData     = true;

				m_callerCadScreen1.m_plineApexList = m_plineApexList;

				m_plineApexList.m_initStruct.m_Usedmode = 2;
				m_plineApexList.m_initStruct.m_recNum = 0;
				m_plineApexList.m_initStruct.m_MoveRecIndex = false;
				m_plineApexList.m_initStruct.m_ChienListMake = true;
				m_plineApexList.m_initStruct.m_allDisplay = false;
				m_plineApexList.m_initStruct.m_ZukeiContetArray.add(m_SelectInfoLine);
			}
			
			this.m_SelectInfoLine = m_SelectInfoLine;

			/**
			 * 再描画指示を発する
			 */
			m_proc_HoldView.invalidate();

		
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
		return true;
		
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		try {
			Brb3MainCadScreen m_callerCadScreen1 = ((BearAruqPlaceActivity)(this.pappPointa)).GetCadScreenFromBroad2();
			// A sheet still being laid out blocks the whole tap, including snapping and target
			// selection.
			if(m_callerCadScreen1.m_pApexListSheet != null){
				if( m_callerCadScreen1.m_pApexListSheet.m_isLayoutSetOK == false ){
					return true;
				}
			}

			clearSelectInfoData();

			// An open line sheet is confirmed with OnOK. An apex sheet is confirmed only if its
			// layout is ready, which is checked again here.
			if(m_callerCadScreen1.m_plineApexList != null){
				clearSelectInfoData();

				m_callerCadScreen1.m_plineApexList.OnOK();
			}
			if(m_callerCadScreen1.m_pApexListSheet != null){
				if( m_callerCadScreen1.m_pApexListSheet.m_isLayoutSetOK ){
					clearSelectInfoData();

					m_callerCadScreen1.m_pApexListSheet.BackButtonPressToOK();

				}

			}


			
			// The first snap that returns true ends the chain, so an apex wins over a line and a
			// line over a polygon. In non-navi mode a miss does nothing.
			if( onSingleTapUpSnapB(e,false)!=false){
			}else if( onSingleTapUpSnapLineB(e)!= false ) {
				
			}else if( onSingleTapUpSnapPolygonB(e)!= false ) {
			}else if( AppData2.GetNonNaviModeOption() == true){
				//NonNaviモードでは、タッチしても目標点を設定しない。
			}else{

						// Converts the screen tap to map coordinates, each cut to three decimal
						// places.
						float offsetx =  e.getX();
						float offsety =  e.getY();
						JDPoint poi = new JDPoint();
						m_proc_HoldView.GetCalZahyoCtoK(offsetx,offsety,poi);
						poi.x=jkeisan.suti_cut(poi.x,3,1);//小数点３けたまで
						poi.y=jkeisan.suti_cut(poi.y,3,1);//小数点３けたまで

						// A null result means no point was found near the tap, and the tap then
						// has no further effect.
						final PointExtraP extrapoint = this.SearchApexSelecterNaviLayerExtraP(offsetx,offsety, poi.x, poi.y);
						if( extrapoint == null ){

						}else{
							// If a navigation point is already current, the target is replaced at
							// once. Otherwise the user is asked first, and on yes the display
							// status is also reset.
							boolean onClickBeNaviStart =  NaviPointArrayUtil.isCurrentNaviPoint();
							if(onClickBeNaviStart){
							PointExtraP p5 = AppData2.GetInitionPointData().m_NaviPointCurrent;
							p5.m_TenName = extrapoint.m_TenName;
							p5.m_x = extrapoint.m_x;
							p5.m_y = extrapoint.m_y;
							// Stores false under this configuration key and saves the
							// configuration before the document save and the threaded reload of
							// on-screen shapes.
							AppData.m_Configsys.SetPropBoolean("目標点最新SEL_到達_", false);
							AppData.ConfigsysSave();
							m_callerCadScreen1.setGnssTopNaviAria();

							Toast.makeText(this.pappPointa,"目標を["+extrapoint.m_TenName+"]に設定しました",Toast.LENGTH_SHORT).show();


							AppData.SCH2NoToast("DocumentSaveUpdate2 from onSingleTapUp(ナビDirect)");
							pappPointa.DocumentSaveUpdate2( null );
							m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);

							m_proc_HoldView.invalidate();
	
							}else{
								String msg2 = String.format("[%s]を目標点にしてナビを開始しますか？",  extrapoint.m_TenName);

										// The callback runs after the dialog closes. It uses the
										// captured extrapoint and CAD screen, and does nothing on
										// cancel.
										JAlertDialog2.showMessageType2Dismiss(
												pappPointa,
												"目標点",  msg2, "はい", "キャンセル", (p_param,isYes) -> {
													if(JAlertDialog2.isOk(p_param,isYes)){
														PointExtraP p5 = AppData2.GetInitionPointData().m_NaviPointCurrent;
														p5.m_TenName = extrapoint.m_TenName;
														p5.m_x = extrapoint.m_x;
														p5.m_y = extrapoint.m_y;

														AppData.m_Configsys.SetPropBoolean("目標点最新SEL_到達_", false);
														AppData.ConfigsysSave();



														pappPointa.GetCadScreenFromBroad2().SetDisplayStatus( null, null );
														m_callerCadScreen1.setGnssTopNaviAria();
														AppData.SCH2NoToast("DocumentSaveUpdate2 from onSingleTapUp(目標点にしてナビを開始しますか？)");
														pappPointa.DocumentSaveUpdate2( null );

														m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
														m_proc_HoldView.invalidate();



													}
												}
												);
								}
							
						}
				
			}
		
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
		return true;
}

	@Override
	public boolean onUndo() {
		m_Debug++;
		return false;
	}
	
	public void onCancelOld() {
	}
	
	@Override
	public void onCancel() {
		try {
			if(this.pappPointa.isVisibleShapeInfoSheet()){
				Brb3MainCadScreen p = ((BearAruqPlaceActivity)(this.pappPointa)).GetCadScreenFromBroad2();

				if(p.m_pApexListSheet!=null){
					p.m_pApexListSheet.BackButtonPressToOK();


				}
				if(p.m_plineApexList!=null){
					p.m_plineApexList.OnCancel();
				}
				return;

			}else if(this.pappPointa.isVisibleMapKirikaeSheet()){
				// The map switch sheet is closed through the shared handler rather than inside
				// this call.
				ActAndAruqActivity.m_handler.post(()->{
					this.pappPointa.mapKirikaeSheetClose();
				});
				return;

			}else if( this.pappPointa.isDisable_OfUsingModalWindow() ){
				// モーダル画面の使用中は何もしない

			}else {


				// After 300 ms the modal state is checked again, and the finish check runs only if
				// no modal window is in use by then.
				ActAndAruqActivity.m_handler.postDelayed(()->{
					if( this.pappPointa.isDisable_OfUsingModalWindow() ) {
						m_Debug++;
					}else {
						this.pappPointa.FinishKakuninTryHantei();
					}
				},300
				);


			}

		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		} 
		m_Debug++;
	}

	@Override
	public void VirualDraw(Canvas canvas) {
		super.VirualDraw(canvas);
		JFPoint offset = GetScrollSabun();
		boolean mMode = this.GetScrollingFlag();
		 try{
			 JFPoint poi = new JFPoint(offset.x,offset.y);
			 if( ! mMode ){
				 poi.y = 0;
				 poi.x = 0;
			 }

			 if( pappPointa.m_axBroad3Change.isCurrentView(Brb3PlineApexList.class.getName()) ){
			     Brb3PlineApexList m_plineApexList = (Brb3PlineApexList) pappPointa.m_axBroad3Change.GetCurrentView();
			     JZukeiContent pobj = m_plineApexList.GetDisplayCurrentvector();
			     if( pobj != null) {
				     if (pobj.m_polygonflag) {
					     JDrawSp.PolygonDraw1(canvas, pobj, m_proc_HoldView, Color.rgb(16, 16, 255), poi.x, poi.y);
				     } else {
					     JDrawSp.LineDraw1(canvas, pobj, m_proc_HoldView, Color.rgb(255, 16, 16), poi.x, poi.y);
					 }
				     ApexFOne stockapex = this.m_SelectInfoApex;
				     if (stockapex != null) {
					     JDrawSp.CircleDraw1(canvas, stockapex, m_proc_HoldView, Color.rgb(255, 16, 16), poi.x, poi.y);
				     }
			     }

			 }else if( this.m_SelectInfoApex != null &&  this.m_SelectInfoPolygon != null ) {
				 JDrawSp.PolygonDraw1(canvas, m_SelectInfoPolygon, m_proc_HoldView, Color.rgb(16, 16, 255),poi.x, poi.y );
				 JDrawSp.CircleDraw1( canvas, m_SelectInfoApex, m_proc_HoldView, Color.rgb(255, 16, 16),poi.x, poi.y );
			 }else if( this.m_SelectInfoApex != null &&  this.m_SelectInfoLine != null ) {
						 JDrawSp.LineDraw1( canvas ,m_SelectInfoLine, m_proc_HoldView, Color.rgb(255, 16, 16),poi.x, poi.y );
				 JDrawSp.CircleDraw1(canvas, m_SelectInfoApex, m_proc_HoldView, Color.rgb(255, 16, 16), poi.x, poi.y);
			 }else if( this.m_SelectInfoApex != null ) {
				 JDrawSp.CircleDraw1( canvas, m_SelectInfoApex, m_proc_HoldView, Color.rgb(255, 16, 16),poi.x, poi.y );
			 }else if(m_SelectInfoPolygon != null ){
				 JDrawSp.PolygonDraw1( canvas, m_SelectInfoPolygon, m_proc_HoldView, Color.rgb(16, 16, 255),poi.x, poi.y );
			 }else if(m_SelectInfoLine != null ){


				 JDrawSp.LineDraw1( canvas ,m_SelectInfoLine, m_proc_HoldView, Color.rgb(255, 16, 16),poi.x, poi.y );
			 }
		 }catch(Throwable ex){
			 AppData.SCH2(ex.toString());
		 }


	}
}
