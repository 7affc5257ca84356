/*
 * An interactive map operation for photographing a vertex. A tap that snaps to a vertex marks it
 * with a red circle. After a short delay the camera opens with GPS data taken from that vertex. On
 * a successful save, the shortened photo path is added to the vertex's attribute photo list, the
 * vertex is passed to the first shape content and the document is backed up. A dialog then lets
 * the user keep tapping, end, or end and open the vertex list sheet for that vertex. The marker
 * field m_startXY is shared by the tap handler, the delayed task and drawing.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import be2.camera2020.cameraprimitve.JLatLonBunkaiCamera;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.CameraAccess;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.ZokuseiCollect;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.Brb3P_ApexList;
import zallavan.broadsupport3.floatingTest.LayoutMargin;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.primitive.JFPoint;


//点リンク撮影
public class cmHen4PhotoLinkSatsueiOperation extends cmHenS2DirectScInterCaller
{
	/**
	 * Marker position; x equal to Double.MAX_VALUE is the "no marker" sentinel checked by both
	 * onSingleTapUpSnap and VDrawEx2.
	 */
	JDPoint m_startXY = new JDPoint(Double.MAX_VALUE, Double.MAX_VALUE); //=====座標					

	public cmHen4PhotoLinkSatsueiOperation(ActAndAruqActivity papp, A2DView pProc) {
		super(papp, pProc);
	}
	public String GetModeName(){
		return "点リンク撮影(点タップ)";
	}
	/*呼び出し側で設定するYY********************************************************/
	//クラス仕様）オペレーション初期化処理実行
	@Override
	public void InitialingStart() {
		// The end button is enabled, the vertex-snap switch disabled and all operation panel
		// buttons hidden, and these are assigned before super.InitialingStart runs.
		m_mainmapv_opeend_buttonenable = true;
		m_mainmapv_apexsnap_switchenable = false;
		m_mainmapv_opePanelAllbuttonHide = true;
		super.InitialingStart();
	}
/*ユーザーの操作YY********************************************************/
	// OnTouch系
	///########################################
	/// クラス仕様）点をタッチアップ処理
	@Override
	public boolean onSingleTapUpSnap(ApexFOne fone,JDPoint crossPoint) {
		// A tap that hits no vertex clears the marker, and redraws only if one was shown; it still
		// returns true so the tap counts as handled.
		if(fone==null) {
			if(m_startXY.x!=Double.MAX_VALUE){
				m_startXY.x =Double.MAX_VALUE;
				m_startXY.y =Double.MAX_VALUE;
				// プロセスView描画
				m_proc_HoldView.invalidate();
			}
			return true;
		}
		try {
			m_startXY.x = fone.m_x;
			m_startXY.y = fone.m_y;
			// プロセスView描画
			m_proc_HoldView.invalidate();

			// A final copy is needed so the Runnable and the lambdas below can capture the tapped
			// vertex.
			final ApexFOne wfone = fone;
			//JLatLonBunkaiCamera 経度緯度を分解したもの＝内部の成分データ

			//************************************
			ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
				@Override
				public void run() {

					// Runs 330 ms after the tap, so the red circle is visible briefly; no
					// invalidate follows, so its removal shows on the next redraw.
					m_startXY.x =Double.MAX_VALUE;
					m_startXY.y =Double.MAX_VALUE;


					//カメラ位置初期値
					final CameraAccess cCameraTrdOpe =new CameraAccess(pappPointa);
					JLatLonBunkaiCamera camera00 = cCameraTrdOpe.gpsdataFromApex(wfone);
					String tenname = wfone.m_tenname ;

					//保存完了リスナー
					cCameraTrdOpe.CameraKido2025Neko(camera00, (okflag, value) -> {
									// When okflag is true, value is the saved file path; otherwise
									// value is shown as the message text.
									if( okflag ){
										Toast.getNotSetViewByPostrun(String.format("[%s]\n" +
														"を保存",value) ,
												(String text)->{
													Toast.makeTextPostShow(pappPointa,text, 1);
												});
										IOJZukeiContent zukeiInfo = AppData2.GetZukeidata(0);
										// Attributes are created on demand so that adding to the
										// photo list never meets a null collection.
										if(wfone.m_zokusei==null){
											wfone.m_zokusei = new ZokuseiCollect();
										}
										// Only the result of FileCutter3(value, 3), not the full
										// path, is stored in the vertex's photo list.
										String tmpfileName = jbaseFile.FileCutter3(value, 3);
										wfone.m_zokusei.m_PhotPathArray.add(tmpfileName);
										// 頂点データ書き込み
										zukeiInfo.SetApexDataAllKushizashi(wfone, dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_SATSUEI.getInt());
										pappPointa.DocumentSaveBackupStCallB( "頂点情報画面変更後", null);

										JAlertDialog2.showMessageType3(pappPointa, "確認", "続けて点を選択して撮影しますか？"
												, "はい", "終了"
												  , "撮影確認"
												, (Integer makeFlag)->{

													//撮影結果
													m_Debug++;
													// A value of 1 ("はい") leaves the operation running
													// for the next tap, and -1 is the end button; any
													// other answer ends the operation and also opens the
													// vertex list.
													if(makeFlag==1){ //残る

													}
													else if (makeFlag==-1){ //終了ボタン押下
														onFinish();
													}
													else {

														//構成点編集ダイアログは強制的に閉じる
														onFinish();
														//現在の頂点リスト画面を表示する
														ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
															@Override
															public void run() {
																// The activity must be a BearAruqPlaceActivity here;
																// this runs 400 ms later on the handler, after
																// onFinish.
																BearAruqPlaceActivity pPlaceop = (BearAruqPlaceActivity) pappPointa;
																Brb3MainCadScreen pCadScreen = pPlaceop.GetCadScreenFromBroad2();
																// An already open vertex list sheet is closed before
																// a new one is pushed.
																if(pCadScreen.m_pApexListSheet!=null){
																	pappPointa.shapeInfoSheetClose();
																}

																	AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting newSetting3 = new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
																	newSetting3.m_classname = Brb3P_ApexList.class.getName();
																	newSetting3.m_bottom = true;
																	newSetting3.m_right = false;
																	newSetting3.m_margin = new LayoutMargin(0, 0, 0, 0, pappPointa);
																	newSetting3.m_shiftRight = false;
																	newSetting3.m_moveAreaId = "pline_apex_topbarlayout";
																	newSetting3.m_caption = "lineInfoBottom";
																	newSetting3.m_setOyaViewKEY = "";
																	newSetting3.m_closeOnOutsideTouch = false;
																	newSetting3.m_viewType = AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
																	AxChangeBroadBaseFloating.SetFloatingConfig newSet3 = new AxChangeBroadBaseFloating.SetFloatingConfig(newSetting3);
																	// The sheet is pushed bottom-left with zero margin
																	// into "syukusyou_disp_area". It receives the tapped
																	// vertex via m_stockApex and is recorded on the CAD
																	// screen so a later pass can close it.
																	Brb3P_ApexList pShapeListNoKouseiten = (Brb3P_ApexList) Brb3MainCadScreen.m_baseFloatingSheet.PushFloatingSheet(newSet3, "syukusyou_disp_area");
																	pShapeListNoKouseiten.m_stockApex = wfone;
																	pCadScreen.m_pApexListSheet = pShapeListNoKouseiten;
																	pShapeListNoKouseiten.m_WindowMoveSenni_ofGalleryWin = true;

															}
														},400L);
													}
												});
									}
									else {
										Toast.makeTextPostShow(pappPointa,value, 1);
									}
							},
							"撮影画像（点リンク）",tenname
					);
				}
			}, 330 );
			} catch (Throwable e) {
			// Only failures in the immediate part are logged here; the delayed task runs later,
			// outside this try.
			AppData.SCH2(e.toString());
		}
		return true;
	}

	/// OnTouch系
	/// クラス仕様）シングルタップ処理
	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		// Raw taps are delegated with false, and the event is always reported as consumed.
		onSingleTapUpSnapB(e,false);
		return true;
	}


/*各ボタンYY********************************************************/
	//キャンセルボタン
	//クラス仕様）キャンセル処理＝以前のことをなかった＝戻る
	@Override
	public void onCancel() {
		onFinish();
	}






	// ボタンアクション系
	///########################################
	///完了ボタン
	@Override
	public void onFinish() {
		// Ends the operation through the view's operation system, then redraws the view.
		m_proc_HoldView.m_pOperationSystem.OperationEND();
		m_proc_HoldView.invalidate();
	}
/*各ボタンNN********************************************************/






	/// 描画系
	///########################################
	@Override
	public void VirualDraw(Canvas cns) {

		super.VirualDraw( cns );

		try {
			//スクロール処理
			boolean m_EnableScrolling = GetScrollingFlag();
			JFPoint m_ScrollSabunXY = GetScrollSabun();
			boolean m_EnableScroEx = GetSaclingPinchiFlag();
			// While pinch scaling is active, nothing of this operation is drawn.
			if( m_EnableScroEx )
				return;
			JFPoint xwp = new JFPoint(m_ScrollSabunXY.x,m_ScrollSabunXY.y);
			// The scroll difference is applied only while scrolling. For example, an offset of
			// (12,-5) shifts the circle, but when not scrolling it is drawn at (0,0) offset.
			if(!m_EnableScrolling ) {
				xwp.y=0;xwp.x=0;
			}
			VDrawEx2(cns,xwp);
		}
		catch (Throwable e) {
			AppData.SCH2(e.toString());
		}

	}


	protected void VDrawEx2(Canvas cns,JFPoint XY) {
		if(m_startXY.x!=Double.MAX_VALUE){
			JDrawSp.CircleDraw1(cns, m_startXY.x, m_startXY.y, m_proc_HoldView,Color.RED, XY.x, XY.y);
		}

	}

	/******************************************/
	@Override
	public boolean isUndoStock() {
		return false;
	}
	static int m_Debug=0;

}
