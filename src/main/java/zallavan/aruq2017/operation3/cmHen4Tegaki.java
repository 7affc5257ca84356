/*
 * Implements freehand drawing on the map: each one-finger stroke is recorded as a list of points
 * converted from screen to world coordinates and collected in m_lineList, while finished strokes
 * are painted into an offscreen bitmap and the stroke in progress is drawn on top of it.
 * Two-finger scroll and pinch only move or zoom the view, and the bitmap is rebuilt from the
 * stored world points whenever the zoom, the scroll or the line settings change. Undo drops the
 * last stroke and rebuilds the bitmap. Finishing or cancelling adds every stroke to layer 14 as a
 * line shape and ends the operation.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Consumer;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.ScaleGestureDetectorHM;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2023.operation2023.cmHen4TegakiDelKukeiOperation;
import zallavan.broadsupport3.Brb3PropMtxTegakiSettei;

import selleNo.be.hm.primitive.BitmapOffset;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

public class cmHen4Tegaki extends cmHenS2DirectScInterCaller {
	/**
	 * Points of the stroke in progress, replaced with a new list on each touch down and appended
	 * to m_lineList on touch up.
	 */
	ArrayList<ApexFOne> m_apexfarray = new ArrayList<>();
	/**
	 * Finished strokes in drawing order, in world coordinates, so they can be redrawn at any zoom
	 * and removed last-first by undo.
	 */
	ArrayList<ArrayList<ApexFOne>> m_lineList = new ArrayList<>();
	private Bitmap mBitmap;
	private Canvas mCanvas;
	public Paint m_Paint2;
	/**
	 * Zoom value from the last redraw; VirualDraw compares it with the current value to decide
	 * when to rebuild the bitmap.
	 */
	double m_scale = 0;//ズーム変更の比較用
	private Path m_Path = new Path();
	/**
	 * Stroke in progress in raw screen coordinates; this is the path drawn over the bitmap and
	 * burned into it on touch up.
	 */
	private Path m_Path_kari = new Path();
	private float m_startX = 0, m_startY = 0;
	/**
	 * Stays true while the finger has not left its touch-down position, so a tap is drawn as a dot
	 * instead of a path.
	 */
	private boolean isPoint = true;

	private int m_normLineColor = 0;
	private int m_lineHaba = 1;

	/**
	 * Accumulated two-finger scroll, subtracted from touch positions when building m_Path.
	 */
	float m_x = 0, m_y = 0;//スクロール量

	float m_thisX = 0;
	float m_thisY = 0;
	private boolean isScale = false;
	private boolean isScroll = false;
	/**
	 * Set on touch up after a scroll so the next VirualDraw rebuilds the bitmap once for the new
	 * view position.
	 */
	private boolean isScrollEnd = false;
	/**
	 * False when this operation was entered from the compass view-mode operation; reported through
	 * isOpeKirikaeOk and passed on to the delete operation.
	 */
	private boolean m_isOpeKirikaeOk = false;

	@Override
	public String GetModeName() {
		return "手書き入力";
	}

	public cmHen4Tegaki(ActAndAruqActivity papp, A2DView proc_holdView) {
		super(papp, proc_holdView);
	}

	public String GetKakuteiBtuttoncaption() {
		return "1つ戻る";
	}

	/*◆◆◆【コール】InitialingStart
	## 機能
	初期処理
	## 戻り値
	なし
	##引数
	なし*/
	@Override
	public void InitialingStart() {
		// These flags must be set before super.InitialingStart so the base setup uses them.
		m_mainmapv_opeend_buttonenable = true;
		m_mainmapv_apexsnap_switchenable = false;
		m_mainmapv_opePanelAllbuttonHide = true;
		super.InitialingStart();

		Toast.makeText(pappPointa, "スクロール移動は2本指で可能です。", Toast.LENGTH_LONG).show();
		SetOpeFreeButtonEvent(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 一つ前の手書きラインを消す
				deleteBeforeLine();
			}
		});

		// The previous operation decides whether switching away is allowed and whether a close
		// callback must restore its title.
		cmOperationBASEforZulook pope_back = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2_back();
		if (pope_back instanceof cmHen3CompassWriteViewmodeOperation) {
			setBackCallBack2((cmHen3CompassWriteViewmodeOperation) pope_back);
			m_isOpeKirikaeOk = false;
		} else {
			m_isOpeKirikaeOk = true;
		}
		Set2026_Free1_NewRightBtn(true, true, "削除", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The delete button first clicks the end button, then after 300 ms hides both
				// right buttons and switches to the rectangle delete operation.
				final Brb3MainCadScreen pCadscreen = pappPointa.GetCadScreenFromBroad2();
				pCadscreen.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend).performClick();
				pappPointa.m_handler.postDelayed(() -> {
					Set2026_Free1_NewRightBtn(false, false, "", null);
					Set2026_Free2_NewRightBtn(false, false, "", null);
					// 削除用の矩形指定オペレーションへ切り替える
					pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem
							.OperationRUUSIAGate4CustomTegaki(pappPointa,dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEITEGAKI);
					cmOperationBASEforZulook pOpe4TantenDel = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2();
					if(pOpe4TantenDel instanceof cmHen4TegakiDelKukeiOperation){
						((cmHen4TegakiDelKukeiOperation)pOpe4TantenDel).setIsOpeKirikaeOk(m_isOpeKirikaeOk);

					} else {
						// If the switch did not produce the delete operation, switching is allowed
						// from then on.
						m_isOpeKirikaeOk = true;
					}

					// 削除オペレーション終了時に手書き入力へ戻す
					pCadscreen.m_closeCallback = new Consumer<Integer>() {
						@Override
						public void accept(Integer integer) {
							pappPointa.m_handler.postDelayed(() -> {
								if(pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem
										.OperationRUUSIAGate4CustomTegaki(pappPointa,dcOpeCodeOneTec.OPECODE.H4TEGAKI)==1){
									pCadscreen.findViewById(R.id.bottomsheet_mock_kugiri).setVisibility(View.VISIBLE);
								};
							}, 300);
						}
					};
					// Cleared so the compass title callback does not also run when the delete
					// operation closes.
					pCadscreen.m_closeCallback2 = null;
				},300);
			}
		});
		Set2026_Free2_NewRightBtn(true, true, "設定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 手書き設定画面を開く
				pappPointa.m_axBroad3Change.PushView(Brb3PropMtxTegakiSettei.class.toString(), false);

			}
		});

		// The bitmap matches the view size at this moment, so the view must already have a
		// non-zero width and height.
		mBitmap = Bitmap.createBitmap(m_proc_HoldView.getWidth(), m_proc_HoldView.getHeight(), Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);

		m_Paint2 = new Paint();
		m_Paint2.setStyle(Paint.Style.STROKE);
		// Color and width come from the layer 14 settings; VirualDraw reads them again on every
		// draw to pick up changes from the settings screen.
		m_normLineColor = AppData.m_Configsys.GetPropIndexInt(14,"LayMtxライン色#通常");
		m_Paint2.setColor(m_normLineColor);
		m_Paint2.setAntiAlias(true);
		m_lineHaba = AppData.m_Configsys.GetPropIndexInt(14,"LayMtx通常線幅");
		m_Paint2.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(m_lineHaba));
		m_scale = pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz;

		showKakuteiOrSyuuryouButton(false);

		setOpeSousaButtonSeigyo(true);


	}
	/**
	 * True hides the free button with GONE; false sets it back to INVISIBLE.
	 */
	private void setOpeSousaButtonSeigyo(boolean isDisable){
		final Brb3MainCadScreen pCadscreen = pappPointa.GetCadScreenFromBroad2();
		if(isDisable){
			pCadscreen.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree).setVisibility(View.GONE);
		} else {
			pCadscreen.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree).setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Registers a close callback that refreshes the compass operation's title 300 ms after the
	 * pushed screen closes.
	 */
	private void setBackCallBack2(final cmHen3CompassWriteViewmodeOperation nowOpe){
		final Brb3MainCadScreen pCadscreen = pappPointa.GetCadScreenFromBroad2();
		pCadscreen.m_closeCallback2 = new Consumer<Integer>() {
			@Override
			public void accept(Integer integer) {
				pappPointa.m_handler.postDelayed(()->{
					nowOpe.setContentTitle();
				},300);
			}
		};
	}
	/**
	 * Removes the newest stroke, then rebuilds the bitmap from the strokes that remain; with no
	 * strokes it only shows a message.
	 */
	private void deleteBeforeLine() {
		int hairetu_saizu = m_lineList.size();
		if(hairetu_saizu == 0){
			Toast.makeText(pappPointa,
					"手書きラインが記入されていません",
					Toast.LENGTH_SHORT).show();
			return;
		};
		m_lineList.remove(hairetu_saizu-1);
		setLinePath();
		m_proc_HoldView.invalidate();
	}
	@Override
	public void onCancel() {
		// Cancel restores the free button and then goes through onFinish, so strokes drawn so far
		// are still added to the layer.
		setOpeSousaButtonSeigyo(false);

		onFinish();
	}
	@Override
	public void onFinish() {
		int snpnds_kosuu = m_lineList.size();
		// Each stroke becomes one line shape tagged "T1" in layer 14, keeping its points in
		// drawing order.
		for(int ii=0; ii < snpnds_kosuu; ii++) {
			ArrayList<ApexFOne> rtl_oneline = m_lineList.get(ii);
			AppData2.GetMtxLayerAll().GetMtxLayer(14).m_ZData.add(JZukeiContent.Make1Zukei_1LineMoveAp("T1",rtl_oneline));
		}
		IOJZukeiContentMtx kari_mxt = AppData2.GetMtxLayerAll().GetMtxLayer(14);
		kari_mxt.SetBinalyBlock(null);
		m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
		// The bitmap is released before OperationEND, so VirualDraw can no longer use it.
		mBitmap = null;
		m_proc_HoldView.m_pOperationSystem.OperationEND();

		// Recomputes the layer's extent after the new shapes are added.
		kari_mxt.minmaxAutoSearchMixMtxOneLayAll();

		m_proc_HoldView.invalidate();
	};

	@Override
	public boolean onScaleBegin(ScaleGestureDetectorHM detector) {
		isScale = true;
		// A pinch abandons the stroke geometry in m_Path; the points already in m_apexfarray stay.
		m_Path.reset();
		super.onScaleBegin(detector);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// A single finger draws, so a one-finger scroll is consumed here without moving the view.
		if(e2.getPointerCount()<=1){
			//1本の指の時は何もしない
			return true;
		}


		isScroll = true;
		m_Path.reset();
		m_Path_kari.reset();
		// The int casts drop the fraction of each step, e.g. distanceX 3.7 moves m_x by 3.
		m_x -= (int) distanceX;
		m_y -= (int) distanceY;

		m_thisX -= (int)distanceX;
		m_thisY -= (int)distanceY;

		m_proc_HoldView.invalidate();
		return super.onScroll(e1,e2,distanceX,distanceY);
	}
	@Override
	public boolean onDown(A2DView pMapV, MotionEvent event) {
		// While a pinch is active, touch down is passed to the base move handler and no stroke is
		// started.
		if(isScale) return super.onMove(event);//←拡大縮小である
		float x = event.getX();
		float y = event.getY();
		m_startX = x;
		m_startY = y;
		float this_x = x;
		float this_y = y;

		this_x-=m_x;   //スクロール用
		this_y-=m_y;   //スクロール用

		m_Path.reset();
		m_Path.moveTo(this_x, this_y);
		m_Path_kari.reset();
		m_Path_kari.moveTo(x, y);
		m_apexfarray = new ArrayList<>();

		JDPoint pout_w = new JDPoint();
		// Stored points are world coordinates, so the stroke keeps its map position after later
		// zoom or scroll.
		m_proc_HoldView.GetCalZahyoCtoK((double) x, (double) y, pout_w);

		ApexFOne setuten_one = ApexFOne.Make1Point((pout_w.x),(pout_w.y),(double)0,dcOpeCodeOneTec.OPECODE.H4TEGAKI.getInt());
		m_apexfarray.add(setuten_one);
		m_proc_HoldView.invalidate();

		return super.onDown(pMapV, event);
	}

	@Override
	public boolean onMove(MotionEvent event) {
		if(isScale) return super.onMove(event);//←拡大縮小である

		float x = event.getX();
		float y = event.getY();
		// Any move away from the touch-down point turns the stroke from a dot into a line.
		if( (m_startX != x) || (m_startY != y) ) isPoint = false;

		float this_x = x-m_x;   //スクロール用
		float this_y = y-m_y;   //スクロール用

		m_Path.lineTo(this_x, this_y);
		m_Path_kari.lineTo(x, y);
		JDPoint pout_w = new JDPoint();
		m_proc_HoldView.GetCalZahyoCtoK((double)x, (double)y, pout_w);
		ApexFOne flist = ApexFOne.Make1Point(pout_w.x,pout_w.y,(double)0,dcOpeCodeOneTec.OPECODE.H4TEGAKI.getInt());
		m_apexfarray.add(flist);
		m_proc_HoldView.invalidate();

		return super.onMove(event);
	}

	@Override
	public boolean onUp(MotionEvent event) {
		m_thisX = 0;
		m_thisY = 0;
		// The bitmap is not rebuilt during the scroll; it is rebuilt once on the next draw after
		// release.
		if(isScroll){
			isScrollEnd = true;
		}

		// Ending a pinch clears the preview paths and adds no stroke.
		if(isScale) {
			isScale = false;
			m_Path.reset();
			m_Path_kari.reset();
			m_proc_HoldView.invalidate();

			return super.onUp(event);
		}

		float x = event.getX();
		float y = event.getY();
		if( (m_startX != x) || (m_startY != y) ) isPoint = false;

		float this_x = x;
		float this_y = y;

		this_x-=m_x;   //スクロール用
		this_y-=m_y;   //スクロール用

		m_Path.lineTo(this_x, this_y);
		m_Path_kari.lineTo(x, y);

		// The finished stroke is burned into the bitmap in screen coordinates, matching where it
		// was drawn.
		if(isPoint) mCanvas.drawPoint(x, y, m_Paint2);				//点
		else mCanvas.drawPath(m_Path_kari, m_Paint2);

		m_Path.reset();m_Path_kari.reset();

		JDPoint pout_w = new JDPoint();
		m_proc_HoldView.GetCalZahyoCtoK((double)x, (double)y, pout_w);
		ApexFOne setuten_one = ApexFOne.Make1Point((pout_w.x),(pout_w.y),(double)0,dcOpeCodeOneTec.OPECODE.H4TEGAKI.getInt());
		m_apexfarray.add(setuten_one);
		// The stroke list is appended as is; onDown creates a new list for the next stroke.
		m_lineList.add(m_apexfarray);
		// Reset here so the next stroke starts as a dot until it moves.
		isPoint = true;
		isScroll = false;

		m_proc_HoldView.invalidate();

		//Undoアイコン表示制御を行う
		showUndoIconControl();

		return super.onUp(event);
	}
	/*◆◆◆【オーバーライド】VirualDraw
	## 機能
	仮描画
	## 戻り値
	なし*/
	@Override
	public void VirualDraw(Canvas canvas){
		int pre_color = m_normLineColor; //事前に値を保存
		int pre_haba = m_lineHaba; //事前に値を保存
		m_normLineColor = AppData.m_Configsys.GetPropIndexInt(14, "LayMtxライン色#通常");
		m_lineHaba = AppData.m_Configsys.GetPropIndexInt(14,"LayMtx通常線幅");
		// Comparing with the saved values limits rebuilding to real changes, not every frame.
		if(pre_haba != m_lineHaba || pre_color != m_normLineColor){
			//線の色・幅が変わったらパス再作成&キャンバス再描画
			m_Paint2.setColor(m_normLineColor);
			m_Paint2.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(m_lineHaba));
			setLinePath();
		}
		// Any zoom change makes the bitmap's screen positions stale, so it is redrawn from world
		// points.
		double now_scale = pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz;
		if(m_scale!=now_scale){
			//縮尺が変わったので確定済みの線を再描画する
			setLinePath();
			m_scale = now_scale;
		}
		//スクロール終了後に確定済みの線を再描画
		if (isScrollEnd){
			setLinePath();
			isScrollEnd = false;
		}

		boolean isIdoutyuu = GetSaclingPinchiFlag();
		if (isIdoutyuu) {
			//ピンチ中はビットマップを拡大縮小して描画
			double keisu = GetScaleNowkyori()/ GetScaleBeginkyori();
			JFPoint idou = GetScaleNowkMovingCenter();//移動後のポジションを取得
			JFPoint kizi = GetScaleCenter();;; //movingではなく拡大の初期ポジションを取得

			BitmapOffset.drawBitmapOffsetZoomIndividual(canvas,mBitmap,
					m_Paint2, (float) keisu ,idou.x ,idou.y,kizi.x,kizi.y);
		} else {
			canvas.drawBitmap(mBitmap, 0,0, m_Paint2);
		}
		canvas.drawPath(m_Path_kari, m_Paint2);//入力中の手書きをbitmapの上に描きます。
	}
	private void setLinePath(){
		// Clears the whole bitmap to transparent before redrawing every stroke.
		mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

		int snpnds_kosuu = m_lineList.size();
		// m_Path is reused as a scratch path for each stored stroke and reset after it is drawn.
		m_Path = new Path();

		for(int ii=0; ii < snpnds_kosuu; ii++) {
			ArrayList<ApexFOne> rtl_oneline = m_lineList.get(ii);
			int kc_kosuu = rtl_oneline.size();
			double start_X=0, start_Y = 0;
			boolean isOnePoint = true;
			for (int ij = 0; ij < kc_kosuu; ij++) {
				ApexFOne kcl_w = rtl_oneline.get(ij);
				double kcl_wX = kcl_w.m_x;
				double kcl_wY = kcl_w.m_y;
				CPoint cout_w = new CPoint();
				// World points are mapped back to screen through the current view, so the current
				// zoom and scroll apply.
				m_proc_HoldView.GetCalZahyoKtoC(kcl_wX, kcl_wY, cout_w);

				if(ij==0){
					start_X = cout_w.x;
					start_Y = cout_w.y;
					m_Path.moveTo(cout_w.x, cout_w.y);
				} else {
					// A stroke counts as a single dot only when every point lands on the first
					// point's screen position.
					if(start_X != cout_w.x || start_Y != cout_w.y){
						isOnePoint = false;
					}
					m_Path.lineTo(cout_w.x, cout_w.y);
				}

			}

			if(isOnePoint){
				mCanvas.drawPoint((float)start_X, (float)start_Y,  m_Paint2);
			} else {
				mCanvas.drawPath(m_Path, m_Paint2);
			}
			m_Path.reset();


		}
		m_proc_HoldView.invalidate();
	}

	@Override
	public boolean isOpeKirikaeOk() {
		// Controls whether the operation system may switch away from this operation.
		return m_isOpeKirikaeOk;
	}
	@Override
	public boolean onUndo() {
		// Undo reuses the delete-last-stroke path, then updates the undo icon for the new stroke
		// count.
		deleteBeforeLine();
		//Undoアイコン表示制御を行う
		showUndoIconControl();
		return true;
	}
	@Override
	public boolean isUndoStock() {
		// Undo is offered only while at least one finished stroke exists.
		if (m_lineList.size() > 0) {
			return true;
		}
		return false;
	}

}
