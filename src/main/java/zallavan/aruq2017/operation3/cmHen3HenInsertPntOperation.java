/*
 * Inserts an existing standalone point into an edge of lines or polygons, in two taps. The first
 * tap picks a point from the IDs of points not in any line, captured at start. The second tap
 * searches near the tap for an edge, storing its endpoint IDs in m_bsp1/m_bsp2 and reading
 * m_paStrZukeiBspID afterwards as shape IDs. After a yes in the confirmation dialog, the point is
 * spliced between every adjacent matching endpoint pair of those shapes, and the operation ends.
 * m_pSnapApex and the edge IDs are the state: onCancel steps back through it, and VirualDraw
 * previews it.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.Toast;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

public class cmHen3HenInsertPntOperation extends cmHenS2DirectScInterCaller {
	/**
	 * Static counter incremented when a listed shape ID has no matching shape.
	 */
	static int m_Debug = 0;

	/**
	 * Shared toast so each new message cancels the previous one instead of queueing behind it.
	 */
	private static android.widget.Toast m_cToast = null;

	/**
	 * Snapshot of standalone point IDs; null until InitialingStart fills it.
	 */
	private ArrayList<String> m_paStrBspID = null;

	/**
	 * Picked point; null means the first step, choosing a point, is still active.
	 */
	private ApexFOne m_pSnapApex = null;

	/**
	 * Edge endpoint IDs; empty means no edge is chosen.
	 */
	private String m_bsp1 = "";

	private String m_bsp2 = "";
	/**
	 * Shape IDs read after the edge search; the preview uses only the first entry.
	 */
	ArrayList<String> m_paStrZukeiBspID = new ArrayList<String>();

	//================================================
	/**
	 * コンストラクタ
	 * 
	 * @param pappPointa ActAndAruqActivityクラス
	 * @param a2dview A2DViewクラス
	 */
	public cmHen3HenInsertPntOperation(ActAndAruqActivity pappPointa, A2DView a2dview)
	{
		super(pappPointa,a2dview);
	}

	//================================================
	/**
	 * 操作切替表示判断
	 * 
	 * @return 表示をする<br>
	 *         表示をしない
	 */
	@Override
	public boolean isOpeKirikaeOk()
	{
		//地図状態遷移ボタンを表示する条件
		if( this.m_pSnapApex == null){
			// Mode switching is offered only before a point is picked.
			return true;
		}
		return false;
	}

	//================================================
	/**
	 * 操作表示名取得
	 * 
	 * @return 操作表示名
	 */
	@Override
	public String GetModeName()
	{
		return  "\tライン上ポイント";
	}

	//================================================
	/**
	 * 操作開始時の初期化
	 */
	@Override
	public void InitialingStart()
	{
		// Undo history is cleared at start; isUndoStock returns false, so this edit adds no undo
		// record.
		AppData2.m_undoSystemControl.clearM(true);
		m_mainmapv_opeend_buttonenable = true;
		m_mainmapv_apexsnap_switchenable = false;
		m_mainmapv_opePanelAllbuttonHide = true;
		super.InitialingStart();
		//ラインに所属していない単点のIDのみ取得
		m_paStrBspID = AppData2.GetOnlyPntBSPID();
		m_pSnapApex = null;
		m_bsp2 = "";
		m_bsp1 = "";
		m_paStrZukeiBspID.clear();
		showKakuteiOrSyuuryouButton(false);
	}

	//================================================
	/**
	 * スナップ点タップ時の処理
	 * 
	 * @param func_apex 点クラス
	 * @param ktpo
	 */
	@Override
	public boolean onSingleTapUpSnap(ApexFOne func_apex,JDPoint ktpo)
	{
		//-----------
		//今回の点選択の可否
		if( func_apex == null){
			// A tap that snapped to nothing only shows a hint.
			if(m_cToast != null){
				m_cToast.cancel();
			}
			//単点指定してください。
			m_cToast = Toast.makeText(pappPointa, "単点の指定してください。" , Toast.LENGTH_SHORT);
			m_cToast.show();
			return true;
		}

		try{
			if( m_paStrBspID != null){
				boolean bFound = false;
				// Linear search by ID; a point already in a line is rejected.
				for(String bsp175:m_paStrBspID){
					if( bsp175.equals(func_apex.getID()) ){
						bFound = true;
						break;
					}
				}
				if( !bFound ){
					if(m_cToast != null){
						m_cToast.cancel();
					}
					m_cToast = Toast.makeText(pappPointa, "ラインに所属している単点は対象とできません。" , Toast.LENGTH_SHORT);
					m_cToast.show();
					return true;
				}
				m_pSnapApex = func_apex;
				// Reload and redraw so the red circle marks the picked point.
				this.m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
				this.m_proc_HoldView.invalidate();
			}else{
				//単点検索の準備が出来ておりません
				Toast.makeText(pappPointa, "単点検索の準備が出来ておりません" , Toast.LENGTH_SHORT).show();
			}
		}catch(Throwable e){
			AppData.SCH2(e.toString());
		}

		return true;
	}

	//================================================
	/**
	 * onTouchUp()のスーパーコール
	 * 
	 * @return 常にtrue
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		if( m_pSnapApex == null){
			// Without a picked point, taps go to the snap handling for point selection.
			onSingleTapUpSnapB(e,false);
		}else{
			try{
				JDPoint ktpo = new JDPoint();
				this.m_proc_HoldView.GetCalZahyoCtoK(e.getX(),e.getY(),ktpo);
				//デジタル定数。３の「３」とは小数点以下の符号3桁にする。
				ktpo.x = jkeisan.suti_cut(ktpo.x,3,1);
				ktpo.y = jkeisan.suti_cut(ktpo.y,3,1);

				IOJZukeiContent i_mzContent = AppData2.GetZukeidata(0); //系全体を指定
				//--
				int sz = (int)JTerminalEnviron.GetResolutionRatioKantan(10);
				JDPoint pa = new JDPoint();
				JDPoint pb = new JDPoint();
				this.m_proc_HoldView.GetCalZahyoCtoK(ktpo.x - sz,ktpo.y - sz,pa);
				this.m_proc_HoldView.GetCalZahyoCtoK(ktpo.x + sz,ktpo.y + sz,pb);
				// The search distance is the straight-line distance between the two converted
				// corners pa and pb.
				double dist = Math.sqrt(Math.pow(pa.x - pb.x,2) + Math.pow(pa.y - pb.y,2));
				String[] ss = i_mzContent.SearchLineSelecterOne(ktpo.x, ktpo.y, dist,m_paStrZukeiBspID);

				// No edge near the tap: state is unchanged and the user can tap again.
				if( ss == null ) return true;

				m_bsp1 = ss[0];
				m_bsp2 = ss[1];
				this.m_proc_HoldView.invalidate();

				String smsg = String.format("単点[%s]をライン上に取り込みます。\nよろしいですか？", m_pSnapApex.m_tenname );
				
				// The dialog is asynchronous; insertion happens only in its callback.
				JAlertDialog2.showMessageType2DismissViewPosition(pappPointa,
						"ライン上ポイント", smsg, "はい", "いいえ", 2, (dialog_view, isOk) -> {
							if( JAlertDialog2.isOk(dialog_view, isOk) ){
								try{
									int cnt = m_paStrZukeiBspID.size();
									for(int ip = 0;ip < cnt;ip++){
										JZukeiContent fuzWreka = i_mzContent.GetZukeiFromBspID(m_paStrZukeiBspID.get(ip));
										if( fuzWreka == null ){
											m_Debug++;
											continue;
										}
										// One index per matching adjacent endpoint pair in this
										// shape.
										ArrayList<Integer> al = GetAddIndexByJZukeiContent(fuzWreka,fuzWreka.m_id);
										int cnt2 = al.size();
										if( cnt2 > 0 ){
											ArrayList<ApexFOne> apear = fuzWreka.m_apexfarray;
											// Inserting from the highest index down keeps earlier
											// indices valid. With [2,5], P goes in at 5 and then
											// at 2.
											for(int ip2 = cnt2 - 1;ip2 >= 0;ip2--){
												apear.add(al.get(ip2),m_pSnapApex);
											}
											// Flag the shape as changed and recompute its extents
											// after the vertex list grows.
											fuzWreka.m_DynamicUsedFlag = true;
											fuzWreka.minmaxAutoSearchMix();
										}
									}

									this.m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
									m_bsp2 = "";
									m_bsp1 = "";
									m_pSnapApex = null;
									// onFinish is posted so it runs after the dialog callback
									// returns.
									Handler hand = new Handler();
									hand.post(()->{
										onFinish();
									});
								}catch(Throwable e1){
									AppData.SCH2(e1.toString());
								}
							}else{
								// On "no", only the edge is cleared; the picked point stays, so
								// another edge can be tapped.
								m_bsp2 = "";
								m_bsp1 = "";
							}
							this.m_proc_HoldView.invalidate();
						});
			}catch(Throwable e1){
				AppData.SCH2(e1.toString());
			}
		}
		return true;
	}

	//================================================
	@Override
	public void onCancel()
	{
		try{
			// Cancel steps back one stage: a chosen edge is cleared first, then the picked point;
			// with neither, the operation ends.
			if( m_bsp1.equals("") && m_bsp1.equals("") ){
				if( m_pSnapApex != null){
					m_pSnapApex = null;
					this.m_proc_HoldView.invalidate();
				}else{
					this.onFinish();
				}
			}else{
				m_bsp2 = "";
				m_bsp1 = "";
				this.m_proc_HoldView.invalidate();
			}
		}catch(Throwable e){
			AppData.SCH2(e.toString());
		}
	}

	//================================================
	/**
	 * 操作終了処理を手動で行う。
	 */
	@Override
	public void onTerminate()
	{
		onFinish();
	}

	//================================================
	/**
	 * 操作終了処理
	 */
	@Override
	public void onFinish()
	{
		// End the operation, then reload shapes and redraw.
		m_proc_HoldView.m_pOperationSystem.OperationEND();
		this.m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
		this.m_proc_HoldView.invalidate();
	}

	//================================================
	/**
	 * 画面描画<br>
	 * キャンバスに図形を描画する。
	 * 
	 * @param canvas キャンバスクラス
	 */
	@Override
	public void VirualDraw(Canvas canvas)
	{
		super.VirualDraw(canvas);
		
		try{
			// Nothing extra is drawn until a point is picked.
			if( m_pSnapApex == null) return;		//ここで抜け安定
			JFPoint vsabun = GetScrollSabun();
			boolean scrollinngflag = GetScrollingFlag();
			boolean bScollFlag = scrollinngflag;
			JFPoint sciroldsabun = new JFPoint(vsabun.x,vsabun.y);
			if( !bScollFlag ){
				sciroldsabun.x = 0.0f;
				sciroldsabun.y = 0.0f;
			}

			CPoint p1 = new CPoint();
			this.m_proc_HoldView.GetCalZahyoKtoC(m_pSnapApex.m_x,m_pSnapApex.m_y,p1);
			JDrawSp.CircleDraw1(canvas, m_pSnapApex, this.m_proc_HoldView, Color.RED,sciroldsabun.x,sciroldsabun.y);

			// Without a chosen edge only the circle is shown.
			if( m_bsp1.compareTo("") == 0 ) return;
			//---------------------------------
			//描画
			IOJZukeiContent i_mzContent = AppData2.GetZukeidata(0); //系全体を指定
			for(JZukeiContent pZukei:i_mzContent.m_ZData){              //
				//下の関数でポリゴンかラインか判断してくれる。
				ArrayList<Integer> alIndex = GetAddIndexByJZukeiContent(pZukei,m_paStrZukeiBspID.get( 0));
				int cnt = alIndex.size();
				if( cnt > 0 ){
					cnt--;
					//
					CPoint cppbc = new CPoint();
					this.m_proc_HoldView.GetCalZahyoKtoC(m_pSnapApex.m_x,m_pSnapApex.m_y,cppbc);
					ArrayList al = new ArrayList();
					for(ApexFOne sourceiyuyhn1:pZukei.m_apexfarray){
						CPoint cTMPApex = new CPoint();
						this.m_proc_HoldView.GetCalZahyoKtoC(sourceiyuyhn1.m_x,sourceiyuyhn1.m_y,cTMPApex);
						al.add(cTMPApex);
					}
					// Canvas points of the picked point are spliced in from the last index down,
					// mirroring the real insertion.
					for(;cnt >= 0;cnt--){
						al.add(alIndex.get(cnt).intValue(),cppbc);
					}
					//ポリゴンは始点に戻して閉じる
					if( pZukei.m_polygonflag ){
						CPoint cTMPApex = new CPoint();
						this.m_proc_HoldView.GetCalZahyoKtoC(pZukei.m_apexfarray.get(0).m_x,pZukei.m_apexfarray.get(0).m_y,cTMPApex);
						al.add(cTMPApex);
					}
					JDrawSp.LineDraw1(canvas, al, Color.rgb(255,16,16) );
				}
			}
		}catch(Throwable  e){
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * Returns insertion positions in pZukei for the edge m_bsp1–m_bsp2. The list is empty when the
	 * shape's ID differs from bspidfind or no adjacent pair matches.
	 */
	private ArrayList<Integer> GetAddIndexByJZukeiContent(JZukeiContent pZukei,String bspidfind)
	{
		ArrayList<Integer> al = new ArrayList<Integer>();
		if( pZukei.m_id.equals(bspidfind) ){
			//ポリゴンの場合、終点と始点を結ぶ辺を先に判定する。
			if( pZukei.m_polygonflag ){
				ApexFOne bara = pZukei.m_apexfarray.get(0);
				ApexFOne lastOne = pZukei.m_apexfarray.get(pZukei.m_apexfarray.size()-1);
				// The closing edge of a polygon inserts after the last vertex. For A,B,C,D with
				// edge D–A the index is 4, giving A,B,C,D,P.
				if( ( bara.getID().equals( m_bsp1 ) && lastOne.getID().equals( m_bsp2 ) )
					|| ( bara.getID().equals( m_bsp2 ) && lastOne.getID().equals( m_bsp1 ) ) ){
					al.add(pZukei.m_apexfarray.size());
					return al;
				}
			}

			int bef = -1;
			int cnt = pZukei.m_apexfarray.size();
			// For vertices A,B,C with edge B–C, B sets bef=1 and C at index 2 is adjacent, so 2 is
			// added, giving A,B,P,C. A non-adjacent match just moves bef.
			for(int ip = 0;ip < cnt;ip++){
				ApexFOne sourceiyuyhn1 = pZukei.m_apexfarray.get(ip);
				if( ( sourceiyuyhn1.getID().equals( m_bsp1 ) || sourceiyuyhn1.getID().equals( m_bsp2 ) ) ){
					if( bef == -1 ){
						bef = ip;
						continue;
					}else if( ip == bef + 1 ){
						al.add(bef + 1);					//隣接する2点の間の挿入位置
					}
					bef = ip;
				}
			}
		}
		return al;
	}


	/**
	 * アンドゥ記録の要否
	 *
	 * @return false：記録しない
	 */
	@Override
	public boolean isUndoStock() {
		// No undo snapshot is taken for this operation.
		return false;
	}
}
