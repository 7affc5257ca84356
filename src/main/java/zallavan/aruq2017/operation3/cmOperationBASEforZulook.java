/*
 * Supplies the shared base behaviour for one editing mode on the CAD map view: it sets up the
 * operation panel buttons and the snap switch, turns taps into snap searches for vertices, lines,
 * polygons and navigation points, and draws the selected polygon. A tap entry such as
 * onSingleTapUpSnapB converts the touch from screen to document coordinates, asks the drawing data
 * held in AppData2 for nearby shapes, sorts the hits by distance and hands the chosen one to an
 * overridable hook. Subclasses set the m_mainmapv_* flags before InitialingStart, override the
 * hook methods to act on what was picked, and rely on SetOperationNowPointa having been called
 * before VirualDraw runs.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.JResultSupply;
import zallavan.aruq2017.base3.ScaleGestureDetectorHM;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import selleNo.be.hm.base2.SYSTEMTIME;

import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 基本的な動作を定義するクラス。<br>
 それぞれのモード毎にこのクラスから派生させる。<br>
 */
public class cmOperationBASEforZulook {

	/**
	 * View that all screen/document conversions go through; it is also the view given to the snap
	 * list.
	 */
	protected A2DView m_proc_HoldView = null;

	/**
	 * Holds the current snap or selection state: clearApexList gates every tap entry, and
	 * GetRinsetPolygonVB supplies the polygon that VirualDraw highlights.
	 */
	public cmOperationBASEforJMiniSnapList m_snapList = null;

	protected ActAndAruqActivity pappPointa =null;

	/**
	 * Operation registry set through SetOperationNowPointa; VirualDraw looks up the scroll
	 * operation here, so drawing before it is set ends in the logged catch.
	 */
	protected cmOperationNowCode m_pOperationClass=null;
	protected String m_OperationName=null;

	/**
	 * Read only by InitialingGUIStart, so a subclass must set this and the next flag before
	 * InitialingStart for them to take effect.
	 */
	public boolean	m_mainmapv_opeend_buttonenable=false;	//確定／終了ボタンを表示するか
	public boolean	m_mainmapv_apexsnap_switchenable=false;	//頂点にスナップ切替
	public boolean	m_mainmapv_opePanelAllbuttonHide=false;	//パネルのボタン類
	/**
	 * This and the next two fields mirror the last state that FreeButtonCtrl applied to the free
	 * button.
	 */
	public boolean   m_mainmapv_FreeButtonenable=false;
	public boolean   m_mainmapv_FreeButtonVisible=false;
	public String    m_mainmapv_FreeButtonText="";
	/**
	 * Keeps the listener last given to SetOpeFreeButtonEvent; the button keeps it until another
	 * listener is set.
	 */
	public View.OnClickListener m_FreebuttonEventBackup=null;

	/**
	 * Stamped by InitialingStart, so it stays 0 for an operation that never started.
	 */
	public long m_opeStartTime=0;

	public cmOperationBASEforZulook(ActAndAruqActivity pappPointa,A2DView proc_HoldView){
		m_proc_HoldView = proc_HoldView;
		this.pappPointa = pappPointa;
		// The snap list is bound to the same view, so its chooser and highlight work in this
		// view's coordinates.
		m_snapList = new cmOperationBASEforJMiniSnapList(proc_HoldView);
	}

	public Button GetOpeFreeButtonA(){
		return (AppCompatButton)pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree);
	}
	/**
	 フリーボタンにイベント登録
	 */
	public void SetOpeFreeButtonEvent(View.OnClickListener btnEvent){
		// Both this method and FreeButtonCtrl find the same button id in the bottom navigation
		// area, so the listener and the text/visibility settings apply to one widget.
		Button ImageBtn = GetOpeFreeButtonA();
		ImageBtn.setOnClickListener(btnEvent);
		m_FreebuttonEventBackup=btnEvent;
	}

	/**
	 右ボタン設定
	 */
	public void FreeButtonCtrl(boolean showFlag, boolean enableFlag, String btnName ){
		// The fields are stored before the widget is touched, so they describe the requested state
		// even if the lookup below throws.
		m_mainmapv_FreeButtonenable=enableFlag;
		m_mainmapv_FreeButtonVisible=showFlag;
		m_mainmapv_FreeButtonText=btnName;
		AppCompatButton btnFree=(AppCompatButton)pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree);
		btnFree.setText(m_mainmapv_FreeButtonText);
		if(m_mainmapv_FreeButtonVisible == true){
			btnFree.setVisibility(View.VISIBLE);
		}
		else{
			// INVISIBLE keeps the button's space in the layout, unlike the two new right-hand
			// buttons, which use GONE.
			btnFree.setVisibility(View.INVISIBLE);
		}
		btnFree.setEnabled(m_mainmapv_FreeButtonenable);
	}

	/**
	 パネルの右上ボタン　設定
	 */
	public void Set2026_Free1_NewRightBtn(boolean showFlag, boolean enableFlag, String btnName, View.OnClickListener myEvelistener){
		AppCompatButton btnFree=(AppCompatButton)m_proc_HoldView.pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree_new1);
		// A null listener leaves the listener already on the button in place, so callers can
		// change only text and state.
		if(myEvelistener!=null) {
			btnFree.setOnClickListener(myEvelistener);
		}

		btnFree.setText(btnName);
		if(showFlag==true){
			btnFree.setVisibility(View.VISIBLE);
		}
		else{
			// GONE removes the button from layout, so the neighbouring panel controls can shift
			// when it is hidden.
			btnFree.setVisibility(View.GONE);
		}
		btnFree.setEnabled(enableFlag);
	}
	/**
	 パネルの右上ボタン(左側のほう)　設定
	 */
	public void Set2026_Free2_NewRightBtn(boolean showFlag, boolean enableFlag, String btnName, View.OnClickListener myEvelistener){
		// Same as the method above but for the second right-hand button; a null listener again
		// keeps the current one.
		AppCompatButton btnFree=(AppCompatButton)m_proc_HoldView.pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree_new2);
		if(myEvelistener!=null) {
			btnFree.setOnClickListener(myEvelistener);
		}

		btnFree.setText(btnName);
		if(showFlag==true){
			btnFree.setVisibility(View.VISIBLE);
		}
		else{
			btnFree.setVisibility(View.GONE);
		}
		btnFree.setEnabled(enableFlag);
	}

	/**
	 モード名を返す。
	 */
	public String GetModeName(){
		return "未設定GUI";
	}
	/**
	 初期化実施。
	 */
	public void InitialingStart(){
		// The start time is taken before the GUI setup, so it marks the beginning of the whole
		// initialisation.
		m_opeStartTime=SYSTEMTIME.GetLocalTimeF();
		InitialingGUIStart();
	}
	public JResultSupply InitialingStartMtx(){
		// The default result reports success with answer mode 1; subclasses that need another
		// result override this method.
		JResultSupply ret =new JResultSupply();
		ret.m_answerMode=1;
		ret.m_success=true;
		return ret;
	}
	public void InitialingGUIStart(){
		// The argument 3 is passed on to the screen as it stands; only the true case is handled,
		// so a false flag leaves the confirm/finish buttons as they already were.
		if(m_mainmapv_opeend_buttonenable){	//フローティングボタン
			pappPointa.GetCadScreenFromBroad2().showKakuteiOrSyuryouButtonSet(3);
		}
		if(m_mainmapv_apexsnap_switchenable){
			pappPointa.GetCadScreenFromBroad2().GetSnapSwitch().setVisibility(View.VISIBLE);
		}else {
			pappPointa.GetCadScreenFromBroad2().GetSnapSwitch().setVisibility(View.INVISIBLE);
		}
		// Every start hides and disables the free button with empty text, so a mode that needs it
		// must call FreeButtonCtrl after this.
		FreeButtonCtrl(false,false,"");
	}

	/**
	 * Package-private, so the owning operation registry sets this before the mode is used.
	 */
	void SetOperationNowPointa(cmOperationNowCode pOperationClass){
		m_pOperationClass=pOperationClass;
	}

	public boolean onSingleTapUpSnap(MotionEvent e){
		// Runs the tap path with the apex-snap switch honoured.
		return onSingleTapUpSnapB(e,true);
	}

	public boolean onSingleTapUpSnapB(MotionEvent e,boolean hasApex){
		try {
			float px=e.getX();
			float py=e.getY();
			JDPoint docpt = new JDPoint();
			m_proc_HoldView.GetCalZahyoCtoK(px, py, docpt);
			// Both coordinates are cut with the same suti_cut arguments, so the tap position
			// handed on and the apex search use the rounded values.
			docpt.x=jkeisan.suti_cut(docpt.x,3, 1);
			docpt.y=jkeisan.suti_cut(docpt.y,3, 1);

			// When the snap list refuses to clear, the tap is consumed with no search at all.
			if (m_snapList.clearApexList() == false) {
				return true;
			}

			// With hasApex false the switch is not read and apexOK is true, so the apex search
			// below always runs.
			boolean apexOK =(hasApex?GetApexSnap() :true);
			if (apexOK) {    //頂点にスナップ有効
				ArrayList<ApexFOne> apexlist = SearchApexSelecterLLDark(docpt.x, docpt.y);
				// The list is sorted nearest first, so index 0 is the closest vertex; the hook's
				// return value is ignored and the tap is reported as handled.
				if (apexlist.size() >= 1) { //１頂点以上のときは、最初を選択し処理実行へ
					onSingleTapUpSnap(apexlist.get(0), null);
					return true;
				}
			}
			//そのまま線クリックへ
			return onSingleTapUpSnap(null, docpt);
		}catch (Throwable th) {
			// Any failure is logged with the 100# tag and the tap is still treated as handled.
			AppData.SCH2(th.toString()+"100#");
			return true;
		}
	}

	public boolean onDown(A2DView val, MotionEvent e)
	{
		return true;
	}

	/**
	 シングルタップアップ通知の場合線がクリックされた　JZukeiContent=クリックされたもの（データベース内）、スナップした場合、JZukeiContentの中の位置を返す
	 もう一つの方はポリゴン
	 */
	public boolean onSingleTapUpSnapPolygonB(MotionEvent e) {
		try {
			// A refused clear consumes the tap before any polygon search.
			if (m_snapList.clearApexList() == false) {
				return true;
			}
			ArrayList<cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber> resultZukeiData = null;
			// The raw screen position is passed on; the search converts it to document coordinates
			// itself and also sorts in screen pixels.
			resultZukeiData = SearchPolygonSelecterLLDark(e.getX(), e.getY());

			int el2 = -1;
			// The setting is re-read on every tap; only the value 1 shows a chooser, and any other
			// value, including -1, takes the nearest polygon.
			el2 = AppData.m_Configsys.GetPropInt("画地タップ選択モード");    //１：選択肢を表示
			if(resultZukeiData.size()>1){
				if (el2 == 1) {
					// With a chooser the method returns true at once; the hook runs later from the
					// callback with the item the user picked.
					m_snapList.onSingleTapUpPolygonSnapList(pappPointa, resultZukeiData,
							polygonItem -> {
								cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber minNum = (cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber)polygonItem;
								onSingleTapUpSnapPolygon(minNum.m_jzukeiData,minNum.m_now_index);
						});
					return true;
				}else{
					if (onSingleTapUpSnapPolygon(resultZukeiData.get(0).m_jzukeiData,resultZukeiData.get(0).m_now_index)) {
						return true;
					}
				}
			}else if(resultZukeiData.size()==1){
				if (onSingleTapUpSnapPolygon(resultZukeiData.get(0).m_jzukeiData,resultZukeiData.get(0).m_now_index)) {
					return true;
				}
			}
			// Reached when nothing was hit or the hook declined, letting the caller fall back to
			// other handling.
			return false;
		}catch(Throwable th){
			AppData.SCH2(th.toString()+"101#");
			// A failure is logged with the 101# tag and the tap counts as handled.
			return true;	//ＯＫにする
		}
	}
	public boolean onSingleTapUpSnapLineB(MotionEvent e) {
		///選択されたものから線選択を行う
		try {
			JDPoint docpt = new JDPoint();
			m_proc_HoldView.GetCalZahyoCtoK(e.getX(), e.getY(), docpt);
			// The position is rounded the same way as in onSingleTapUpSnapB before the line
			// search.
			docpt.x = jkeisan.suti_cut(docpt.x, 3, 1);
			docpt.y = jkeisan.suti_cut(docpt.y, 3, 1);
			//
			if (m_snapList.clearApexList() == false) {
				return true;
			}
			JInteger nearLineNouZukei = new JInteger();         //線ＮＯ
			// The search fills nearLineNouZukei with the index inside the found shape, and that
			// index is passed to the hook with the shape.
			JZukeiContent resultSelectLine = SearchLineSelecterLLDark(docpt.x, docpt.y, nearLineNouZukei);

			// The result is passed to the hook without a null check, so onSingleTapUpSnapLine
			// overrides receive null when no line was near.
			if (onSingleTapUpSnapLine(resultSelectLine, nearLineNouZukei.GetValue())) {
				return true;
			}
		}catch (Throwable th) {
			AppData.SCH2(th.toString() + "102#");
			// Unlike the apex and polygon paths, a failure here reports the tap as not handled.
			return false;
		}
		return false;
	}

	public boolean isOpeKirikaeOk() {
		return false;
	}

	public void onCancelEnd() {
		// Both cancel-end and terminate go through onCancel, so one override covers all three.
		onCancel();
	}

	public void onCancel() {
	}

	public void onTerminate() {
		onCancel();
	}

	public void onAlertClear() {
	}

	public boolean isUndoStock(){
		return false;
	}
	public boolean onUndo() {
		return false;
	}
	public void showUndoIconControl(){
		Brb3MainCadScreen cadScreen=pappPointa.GetCadScreenFromBroad2();
		// The base isUndoStock returns false, so the undo icon stays hidden unless a subclass
		// reports stored undo data.
		if(isUndoStock()){  //Undo
			cadScreen.showUndoIconSet(true);
		}else {
			cadScreen.showUndoIconSet(false);
		}
	}

	public void VirualDraw(Canvas canvas){
		try {
			cmHenS3DDScrollOperation opeScroll = (cmHenS3DDScrollOperation) m_pOperationClass.GetOperationH2ForClassName2(cmHenS3DDScrollOperation.class);
			// The offset applies only while a scroll is in progress; otherwise it is reset to zero
			// so the highlight is drawn at rest position.
			JFPoint ptVCanvas = new JFPoint(opeScroll.m_ScrollSabun.x, opeScroll.m_ScrollSabun.y);
			if (opeScroll.m_scrollFlag == false) {
				ptVCanvas.y = 0.0f;
				ptVCanvas.x = 0.0f;
			}

			// Nothing is drawn unless the snap list holds a selected polygon.
			if (m_snapList.GetRinsetPolygonVB()!=null) {
				//選択されているポリゴンを色塗り
				TapSelectingPolygonColor(canvas, ptVCanvas);

				//選択されているポリゴンをアウトラインで描画する
				int rinsetcolor = Color.rgb(200, (255 / 8 * 0) + 16, 255); //明るい紫

				// The outline uses the same scroll offset as the fill, so both move together
				// during a drag.
				JDrawSp.PolygonDraw1(canvas, m_snapList.GetRinsetPolygonVB(), m_proc_HoldView, rinsetcolor, ptVCanvas.x, ptVCanvas.y);

				//重心を求めて描画
				JZukeiContent juuscontent = m_snapList.GetRinsetPolygonVB();
				//頂点を画面座標に変換
				JDPoint[] pzv = GetZahyoDataConvertScreenZahyo(m_proc_HoldView, juuscontent.m_apexfarray, (int) ptVCanvas.x, (int) ptVCanvas.y);

				JInteger mynapmode=new JInteger(0);

				JDPoint centerPoint=jkeisan.GetJusin3(pzv);
				// GetJusin3 can return null, in which case the centroid marker is skipped.
				if(centerPoint!=null){
					CPoint ptscr=new CPoint((int)centerPoint.x,(int)centerPoint.y);
					JDrawSp.CircleDraw1(canvas,ptscr,Color.rgb(0,0,0));
				}
			}
		}catch(Throwable th){
			AppData.SCH2(th.toString()+"103#");
		}
	}
	/** ScreenZahyoつまり、画面描画用の座標リストに変換 */
	public static JDPoint[] GetZahyoDataConvertScreenZahyo(A2DView val,
														   ArrayList<ApexFOne> apexArray,
														   int _kiten_cxX, int _kiten_cyY){
		try {

			// The output array has one entry per vertex, in the same order.
			int iCount = apexArray.size();
			JDPoint[] pDraw = new JDPoint[iCount];

			int hh = iCount;
			CPoint tmp = new CPoint();

			for (int i = 0; i < hh; i++) {
				// tmp is reused for every vertex, so each result is copied into a new JDPoint;
				// storing tmp itself would leave every entry pointing at the last vertex.
				val.GetCalZahyoKtoC(apexArray.get(i).m_x, apexArray.get(i).m_y, tmp);
				JDPoint apex = new JDPoint(tmp.x, tmp.y);
				pDraw[i] = apex;

				// The offset is added after conversion, so it is in screen pixels; for example
				// screen (100,50) with offset (-20,10) gives (80,60).
				pDraw[i].x += _kiten_cxX;
				pDraw[i].y += _kiten_cyY;
			}
			return pDraw;
		}catch (Throwable th){
			// Any failure, such as a null list or a conversion error, returns null instead of a
			// partial array.
			return null;
		}
	}

	//ベースラインークは、クリックしたポリゴンを（半透明のようなもの）表示させる

	private void TapSelectingPolygonColor(Canvas canvas,JFPoint ptVCanvas) {
		try {
			JZukeiContent juuscontent = m_snapList.GetRinsetPolygonVB();

			CRect rcScr = m_proc_HoldView.GetBasisProRect();
			CRect rcClip = new CRect(rcScr);
			// The visible rectangle is moved against the scroll offset, so the test covers the
			// area the shifted canvas really shows.
			rcClip.OffsetRect(-(int)ptVCanvas.x,-(int)ptVCanvas.y);

			Object[] aaa=new Object[4];
			JDPoint lt = new JDPoint();//キャンバスサイズを主座標変換
			JDPoint rb = new JDPoint();
			// A 30-pixel margin widens each side, so polygons just off screen still count as
			// visible; the bottom-left corner goes into lt and the top-right into rb, and the test
			// below treats them as lower and upper document bounds.
			m_proc_HoldView.GetCalZahyoCtoK(rcClip.left-30,rcClip.bottom+30,lt);
			m_proc_HoldView.GetCalZahyoCtoK(rcClip.right+30,rcClip.top-30,rb);

			aaa[0]=lt.x;aaa[1]=lt.y;aaa[2]=rb.x;aaa[3]=rb.y;
			String.format("(%.1f,%.1f)-(%.1f,%.1f)",aaa);
			boolean rtn=true;

			// Any polygon whose bounding box lies wholly outside lt..rb is skipped.
			if(juuscontent.m_maxx<lt.x) rtn=false;
			else if(juuscontent.m_maxy<lt.y) rtn=false;
			else if(juuscontent.m_minx>rb.x) rtn=false;
			else if(juuscontent.m_miny>rb.y) rtn=false;
			// A polygon with one vertex or none is never filled.
			if(juuscontent.m_apexfarray.size()<=1){
				rtn=false;
			}

			if(rtn){    //画面内にある場合のみ描画
				{
					Paint linepaint = new Paint();

					//how to draw
					linepaint.setStyle(Paint.Style.FILL);
					// Alpha 200 of 255 makes the green fill partly see-through, so the map below
					// stays visible.
					linepaint.setColor( Color.argb(200, 64, 255, 100));
					linepaint.setAntiAlias(true);
					float lineW=(float)(JTerminalEnviron.GetResolutionRatioKantan(8));	//ペンの太さ８程度
					linepaint.setStrokeWidth( lineW);
					int apexnum=juuscontent.m_apexfarray.size();

					CPoint tmpPoint=new CPoint();
					Path path =new Path();
					// The two points start at the int extremes so that the first vertex always
					// replaces them.
					Point lt2Screen=new Point(2147483647,2147483647);
					Point rb2Screen=new Point(-2147483647,-2147483647);

					for(int kk=0;kk<apexnum;kk++){
						final double x=juuscontent.m_apexfarray.get(kk).m_x;
						final double y=juuscontent.m_apexfarray.get(kk).m_y;
						m_proc_HoldView.GetCalZahyoKtoC(x,y,tmpPoint);
						// Each converted vertex gets the scroll offset, the same shift VirualDraw
						// uses for the outline.
						tmpPoint.x+=ptVCanvas.x;
						tmpPoint.y+=ptVCanvas.y;
						if(kk==0){
							path.moveTo(tmpPoint.x,tmpPoint.y);
							lt.x=tmpPoint.x;lt.y=tmpPoint.y;
							lt2Screen.x=(int)tmpPoint.x;lt2Screen.y=(int)tmpPoint.y;
							rb2Screen.x=(int)tmpPoint.x;rb2Screen.y=(int)tmpPoint.y;
						}else{
							path.lineTo(tmpPoint.x,tmpPoint.y);
							rb.x=tmpPoint.x;rb.y=tmpPoint.y;
							if(lt2Screen.x>(int)tmpPoint.x){
								lt2Screen.x=(int)tmpPoint.x;
							}
							if(lt2Screen.y>(int)tmpPoint.y){
								lt2Screen.y=(int)tmpPoint.y;
							}
							if(rb2Screen.x<(int)tmpPoint.x){
								rb2Screen.x=(int)tmpPoint.x;
							}
							if(rb2Screen.y<(int)tmpPoint.y){
								rb2Screen.y=(int)tmpPoint.y;
							}
						}
					}

					if((rb2Screen.x-lt2Screen.x)!=0){
						int xw=rb2Screen.x-lt2Screen.x;
						int yw=rb2Screen.y-lt2Screen.y;
						int offx=lt2Screen.x;
						int offy=lt2Screen.y;
						int xDim=(xw/2);
						int yDim=(yw/2);
					}
					// The path is filled once after all vertices are added; with FILL style
					// Android closes the contour from the last vertex back to the first.
					canvas.drawPath(path,linepaint);
				}
			}
		}catch (Throwable th){
			AppData.SCH2(th.toString());
		}
	}

	private ArrayList<ApexFOne> SearchApexSelecterLLDark(double sx, double sy) {
		try {
			JDPoint a1=new JDPoint();
			JDPoint a2=new JDPoint();
			JDPoint aa=new JDPoint(sx, sy);
			// el2 is a screen distance in pixels that scales with the device resolution.
			int el2 = (int) JTerminalEnviron.GetResolutionRatioKantan(10); //1cmを10倍くらい

			// Converting two screen points el2 on either side of the origin and measuring between
			// them gives the search radius in document units: the diagonal of a 2·el2 square, for
			// example about 84.9 px for el2 = 30, scaled by the view.
			m_proc_HoldView.GetCalZahyoCtoK(0.0f - el2, 0.0f - el2, a1);
			m_proc_HoldView.GetCalZahyoCtoK(0.0f + el2, 0.0f + el2, a2);

			double len_start = Math.sqrt(Math.pow((a1.x - a2.x), 2.0) + Math.pow((a1.y - a2.y), 2.0));

			IOJZukeiContent zdata = AppData2.GetZukeidata(0);

			ApexFOne[] result = (zdata.SearchApexSelecterLL(sx, sy, len_start)).toArray(new ApexFOne[0]);
			// Sorting uses document distance from the tap, so the closest vertex ends up at index
			// 0.
			Arrays.sort(result, new SearchKyoriComparator(aa));
			ArrayList<ApexFOne> alist = new ArrayList<ApexFOne>();
			java.util.Collections.addAll(alist, result);
			int acount = alist.size();
			ApexFOne quikbk = null;

			//隣り合う重複は削除
			if (acount >= 2) {
				// The walk runs backwards from the second-to-last item, so removing index i+1
				// never shifts an element not yet visited; for [A,A,B] it keeps [A,B].
				for (int i = acount - 2; i != -1; i--) {
					quikbk = alist.get(i);
					// Only the same object counts as a duplicate; two distinct vertices at equal
					// coordinates both stay.
					if (quikbk == alist.get(i + 1)) {
						alist.remove(i + 1);
					}
				}
			}

			return alist;

		} catch (Throwable th) {
			AppData.SCH2(th.toString() + "104#");
			// A failure returns null after logging with the 104# tag.
			return null;
		}
	}
	//ナビレイヤーからの頂点選択
	public PointExtraP SearchApexSelecterNaviLayerExtraP(float sx, float sy, double IologicMaxpx,double IologicMaxpy){
		try {
			JDPoint a1=new JDPoint();
			JDPoint a2=new JDPoint();
			// sx, sy are screen coordinates here; the square around them gives the tolerance in
			// document units, while the search centre is the document point IologicMaxpx,
			// IologicMaxpy.
			float el2=(int)JTerminalEnviron.GetResolutionRatioKantan( 10);	//1cmを10倍くらい

			m_proc_HoldView.GetCalZahyoCtoK(sx-el2, sy-el2, a1);
			m_proc_HoldView.GetCalZahyoCtoK(sx+el2, sy+el2, a2);

			double len_start = Math.sqrt( Math.pow((a1.x-a2.x),2.0) +  Math.pow((a1.y-a2.y),2.0) );
			IOInitPointOption initPointData = AppData2.GetInitionPointData();
			if(initPointData!=null) {
				if ((initPointData.m_NaviPointArrays != null)) {
					ArrayList<PointExtraP> alistNavi = SearchApexSelecterLL_FromNaviPoints(initPointData.m_NaviPointArrays, IologicMaxpx, IologicMaxpy, len_start);
					if (alistNavi.size() == 0) return null;
					// The helper returns its list already sorted, so index 0 is the nearest
					// navigation point in range.
					return alistNavi.get(0);    //近い順にソート済み
				}
			}
		}catch(Throwable ee) {
			AppData.SCH2(ee.toString() + "104#");
		}
		// Also reached when there is no initial point data or no navigation list.
		return null;
	}

	/**
	 * 指定された頂点座標(IologicMaxpx, IologicMaxpy)から指定距離内にある
	 * navigateList 内のポイントを抽出し、近い順にソートして返す。
	 *
	 * @param maxDistance 最大探索距離
	 */
	ArrayList<PointExtraP> SearchApexSelecterLL_FromNaviPoints(
			ArrayList<PointExtraP> navigateList,
			double IologicMaxpx,
			double IologicMaxpy,
			double maxDistance) {

		ArrayList<PointExtraP> result = new ArrayList<>();
		try {
			int count = navigateList.size();

			// 1. 距離判定を行い、対象となるリストを抽出する
			for (int i = 0; i < count; i++) {
				PointExtraP item = navigateList.get(i);
				// Null entries are skipped, not treated as matches.
				if (item == null) continue;

				double ex = item.m_x;
				double ey = item.m_y;

				// 2. ユークリッド距離の計算
				// d = √((x2-x1)^2 + (y2-y1)^2)
				double distance = Math.sqrt(Math.pow(ex - IologicMaxpx, 2.0) + Math.pow(ey - IologicMaxpy, 2.0));

				// 3. 指定距離内に入っているか判定
				if (distance < maxDistance) {
					result.add(item);
				}
			}

			// 4. 近い順にソート
			sortByDistance(result, IologicMaxpx, IologicMaxpy);

		} catch (Throwable th) {
		}

		// If something throws part way, the points collected so far come back, and they may be
		// unsorted when the failure comes before the sort.
		return result;
	}

	/**
	 * 収集された PointExtraP のリストを、基準点(ox, oy)からの距離順にソートします。
	 */
	private void sortByDistance(ArrayList<PointExtraP> list, double ox, double oy) {
		// Comparator を定義して PointExtraP の m_x, m_y で比較
		Collections.sort(list, new Comparator<PointExtraP>() {
			@Override
			public int compare(PointExtraP p1, PointExtraP p2) {
				// 各点の距離を再計算
				double dist1 = Math.sqrt(Math.pow(p1.m_x - ox, 2.0) + Math.pow(p1.m_y - oy, 2.0));
				double dist2 = Math.sqrt(Math.pow(p2.m_x - ox, 2.0) + Math.pow(p2.m_y - oy, 2.0));

				if (dist1 < dist2)
					return -1;
				else if (dist1 > dist2)
					return 1;
				else
					return 0;
			}
		});
	}

	public ApexFOne SearchNaviApexSelecterLFWhite(double sx,double sy){
		try {
			JDPoint a1=new JDPoint();
			JDPoint a2=new JDPoint();
			// As in the vertex search, the radius comes from a square around the screen origin,
			// not around the tap.
			int el2=(int)(JTerminalEnviron.GetResolutionRatioKantan( 10));	//1cmを10倍くらい

			m_proc_HoldView.GetCalZahyoCtoK(0.0f-el2, 0.0f-el2, a1);
			m_proc_HoldView.GetCalZahyoCtoK(0.0f+el2, 0.0f+el2, a2);

			double len_start = Math.sqrt( Math.pow((a1.x-a2.x),2.0) +  Math.pow((a1.y-a2.y),2.0) );
			IOInitPointOption initPointData = AppData2.GetInitionPointData();
			// A missing container, a missing list or an empty list all give null.
			if((initPointData==null)||(initPointData.m_NaviPointArrays==null)||(initPointData.m_NaviPointArrays.size()==0)){
				return null;
			}
			PointExtraP picked=null;
			double Smallest=Double.MAX_VALUE;
			for(int i=0;i<initPointData.m_NaviPointArrays.size();i++) {
				PointExtraP onePt=initPointData.m_NaviPointArrays.get(i);
				if(onePt==null) continue;
				double distance= Math.sqrt( Math.pow((onePt.m_x-sx),2.0) +  Math.pow((onePt.m_y-sy),2.0) );
				if(distance<len_start){
					// The strict test keeps the first of several equally near points.
					if(distance<Smallest){
						picked=onePt;
						Smallest=distance;
					}
				}
			}
			if(picked==null) return null;
			ApexFOne result2=new ApexFOne();
			result2.m_x=picked.m_x;
			result2.m_y=picked.m_y;
			String tenName=null;
			try {
				// The name is copied so the returned vertex carries the navigation point's label
				// along with its coordinates.
				tenName=picked.m_TenName;	//ナビポイントの名前も入れておく
			}catch(Throwable th){}
			result2.m_tenname=tenName;

			return result2;
		}catch(Throwable th){
			AppData.SCH2(th.toString()+"108#");
			return null;
		}
	}

	static public class SearchKyoriComparator implements java.util.Comparator<ApexFOne>{
		JDPoint m_kyoriPoint=null;

		public SearchKyoriComparator(JDPoint point){
			m_kyoriPoint=point;
		}
		@Override
		public int compare(ApexFOne lhs,ApexFOne rhs){
			// The distance is recomputed on every comparison; 0 comes back only for exactly equal
			// distances.
			double lhslen=Math.sqrt( Math.pow((lhs.m_x-m_kyoriPoint.x),2.0) + Math.pow((lhs.m_y-m_kyoriPoint.y),2.0) );
			double rhslen=Math.sqrt( Math.pow((rhs.m_x-m_kyoriPoint.x),2.0) + Math.pow((rhs.m_y-m_kyoriPoint.y),2.0) );
			if(lhslen==rhslen) return 0;
			if(lhslen>rhslen) return 1;	//近い順に並べる
			return -1;
		}
	}

	/**
	 * クリックしたポリゴン選択
	 */
	public ArrayList<cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber> SearchPolygonSelecterLLDark(double sx, double sy) {
			try {
				JDPoint am = new JDPoint();
				JDPoint tappt = new JDPoint(sx, sy);

				IOJZukeiContent zkeidata = AppData2.GetZukeidata(0);

				// The polygon search uses the document position of the tap, while the sorting
				// below uses the screen position in tappt.
				m_proc_HoldView.GetCalZahyoCtoK(sx, sy, am);	//クリック場所の座標(m)変換

				ArrayList<Integer> retIndex =new ArrayList<>();
				// retIndex is filled in step with ret, so retIndex.get(i) is the index for
				// ret.get(i).
				ArrayList<JZukeiContent> ret=zkeidata.SearchPolygonSelecterMulti(am.x,am.y,retIndex);
				ArrayList<SortJZukeiContent>   sortList=new ArrayList<>();
				// A single hit skips computing the centroid and sorting.
				if(ret.size()==1){
					ArrayList<cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber> answer = new ArrayList<cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber>();
					cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber three=new cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber();
					three.m_jzukeiData=ret.get(0);
					three.m_now_index=retIndex.get(0);
					answer.add(three);
					return answer;

				}else{
					for(int i=0;i<ret.size();i++){
						SortJZukeiContent chainOne=new SortJZukeiContent();
						{
							// Offset 0 gives plain screen coordinates, so the centroid can be
							// compared with the untouched screen tap point.
							JDPoint[] cPt = GetZahyoDataConvertScreenZahyo(m_proc_HoldView, ret.get(i).m_apexfarray, 0, 0);//ここで頂点座標リストに
							chainOne.m_Juusin=jkeisan.GetJusin3(cPt);
						}
						chainOne.m_PolygonData=ret.get(i);
						chainOne.m_NowallIndex=retIndex.get(i);
						sortList.add(chainOne);
					}

					SortJZukeiContent[] result =sortList.toArray(new SortJZukeiContent[0]);
					// After sorting, the polygon whose centroid is closest to the tap comes first,
					// and that first entry is what the non-chooser path selects.
					Arrays.sort(result, new SearchKyoriComparatorPolygon(tappt));

					int count=result.length;
					ArrayList<cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber> answer = new ArrayList<cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber>();
					for(int i=0;i<count;i++) {
						cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber onedata=new cmOperationBASEforJMiniSnapList.ArraysOfZukeiContentNumber();
						onedata.m_jzukeiData=result[i].m_PolygonData;
						onedata.m_now_index=result[i].m_NowallIndex;
						answer.add(onedata);	//クリック地点から近い順
					}
					return answer;	//クリック地点から近い順
				}
			} catch (Throwable th) {
				AppData.SCH2(th.toString()+"105#");
				// A failure returns null after logging with the 105# tag.
				return null;
			}
	}
	/**
	 * Pairs a hit polygon with its screen centroid and its index from the search, so all three
	 * stay together while sorting.
	 */
	static public class SortJZukeiContent{
		JZukeiContent m_PolygonData=null;
		JDPoint m_Juusin=null;
		int m_NowallIndex = -1;
	}
	static public class SearchKyoriComparatorPolygon implements java.util.Comparator<SortJZukeiContent>{
		JDPoint m_kyoriPoint=null;

		public SearchKyoriComparatorPolygon(JDPoint point){
			m_kyoriPoint=point;
		}
		@Override
		public int compare(SortJZukeiContent lhs,SortJZukeiContent rhs){
			// When either centroid is null the method returns -1 without measuring any distance.
			if(lhs.m_Juusin==null) {
				return -1;
			}
			if(rhs.m_Juusin==null){
				return -1;
			}

 			double lhslen=Math.sqrt( Math.pow((lhs.m_Juusin.x-m_kyoriPoint.x),2.0) + Math.pow((lhs.m_Juusin.y-m_kyoriPoint.y),2.0) );
			double rhslen=Math.sqrt( Math.pow((rhs.m_Juusin.x-m_kyoriPoint.x),2.0) + Math.pow((rhs.m_Juusin.y-m_kyoriPoint.y),2.0) );
			if(lhslen==rhslen) return 0;
			if(lhslen>rhslen) return 1;	//近い順に並べる
			return -1;
		}
	}
	public JZukeiContent SearchLineSelecterLLDark(double sx, double sy, JInteger wnearno){
		try {
			JDPoint a1=new JDPoint();
			JDPoint a2=new JDPoint();
			JDPoint aa=new JDPoint();
			// el2 is in screen pixels and scales with the device resolution, as in the other
			// searches.
			int el2=(int)( JTerminalEnviron.GetResolutionRatioKantan( 10));	//1cmを10倍くらい

			// The two positions el2 apart from sx, sy are converted through the view, and their
			// distance becomes the tolerance; sx, sy themselves go to the search unchanged.
			m_proc_HoldView.GetCalZahyoCtoK(sx-el2, sy-el2, a1);
			m_proc_HoldView.GetCalZahyoCtoK(sx+el2, sy+el2, a2);
			m_proc_HoldView.GetCalZahyoCtoK(sx, sy, aa);

			double len_start = Math.sqrt( Math.pow((a1.x-a2.x),2.0) +  Math.pow((a1.y-a2.y),2.0) );
			return AppData2.GetZukeidata(0).SearchLineSelecterLL(sx, sy, len_start, wnearno);
		}catch(Throwable th){
			// A failure returns null after logging with the 106# tag, so callers receive the same
			// value as for a miss.
			AppData.SCH2(th.toString()+"106#");
			return null;
		}
	}

	public boolean GetApexSnap() {
		try {
			// The switch state is read from the screen on every call; any failure along the chain
			// counts as snapping off.
			return m_proc_HoldView.pappPointa.GetCadScreenFromBroad2().GetApexSnap();
		} catch (Throwable th) {
			return false;
		}
	}

	public void onContextItemSelected(MenuItem item) {
	}

	public void onFinish() {
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onMove(MotionEvent e) {
		return true;
	}

	public boolean onScale(ScaleGestureDetector detector) {
		return true;
	}

	public boolean onScale(ScaleGestureDetectorHM detector) {
		return true;
	}

	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	public boolean onScaleBegin(ScaleGestureDetectorHM detector) {
		return true;
	}

	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	public void onScaleEnd(ScaleGestureDetectorHM detector) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	/**
	 頂点または位置がタップされた時に呼ばれる
	 @param apex 頂点
	 @param pt タップ位置の座標
	 */
	public boolean onSingleTapUpSnap(ApexFOne apex, JDPoint pt){
		// Default hook for the tap paths: it returns false, so a plain tap is not consumed unless
		// a subclass overrides it; on the apex path the result is ignored.
		return false;
	}

	/**
	 線がタップされた時に呼ばれる
	 @param pline 線
	 @param pt 線の中の位置
	 */
	public boolean onSingleTapUpSnapLine(JZukeiContent pline, int pt){
		// Receives the found line and the index filled in by SearchLineSelecterLLDark; the shape
		// can be null when nothing was near.
		return false;
	}

	/**
	 ポリゴンがタップされた時に呼ばれる
	 @param pline ポリゴン
	 @param _apexNo ポリゴンの位置
	 */
	public boolean onSingleTapUpSnapPolygon(JZukeiContent pline, int _apexNo){
		// Called either directly with the nearest polygon or later from the snap list chooser
		// callback.
		return false;
	}

	public boolean onSingleTapUpSnap_Tyottomatte(JZukeiContent pline) {
		return false;
	}

	public void onSubButton(){
	}

	public boolean onUp(MotionEvent e) {
		return true;
	}

	public boolean ShowPolygonZokuseiDlg(JZukeiContent _pzdata) {
		return false;
	}

	public boolean ShowLineZokuseiDlg(JZukeiContent _ldata,int _myIndex){
		return false;
	}

	public void showKakuteiOrSyuuryouButton(boolean a){}
}
