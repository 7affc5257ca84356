/*
 * Turns the GNSS point list being edited (GetEditingLine2(1)) into a finished line or polygon
 * shape, and draws that list while it is still being collected. kakuteiLineForGpsLine reads the
 * list, converts it to vertices and builds a shape from them. It may then show a dialog whose
 * choice is handed to kakuteiSyori. Otherwise it finishes the shape directly as a line. Either
 * finish path checks for an identical shape, names the shape from a config prefix and a document
 * counter, and adds it to shape set 0. It then clears the editing list, runs the single-point sync
 * deletion, reloads the view and saves a backup. VirualDraw draws the base layer first, then the
 * collected path as red start circle plus purple segments.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Toast;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2026.util.LinePolyConfirmDialogUtil;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

/**
 * 図形編集、GPS線作成モード
 * 
 * 
 */

public  class cmHen3GpsLineSubOperation extends cmOperationBASEforZulook {
	/**
	 * Static debug counter shared by all instances; onCancel only increments it.
	 */
	static int m_Debug = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param pActivity
	 *            ActAndAruqActivityクラス
	 * @param a2dview
	 *            A2DViewクラス
	 */
	public cmHen3GpsLineSubOperation(ActAndAruqActivity pActivity, A2DView a2dview)
	{
		super(pActivity, a2dview);
	}

	/**
	 * デバッグカウンタを加算するのみ
	 */
	@Override
	public void onCancel()
	{
		// Cancel leaves the editing point list and any open dialog untouched.
		m_Debug++;
	}

	/**
	 * 
	 * 確定関数
	 * 
	 */
	public boolean kakuteiLineForGpsLine(boolean iskakunin)
	{
		//-------------------
		//内部ライン抽出化して呼び出すが、構成ポイントがない場合は即エクシットする。
		ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> pEditingLine2 = AppData2.m_MainDocument.GetEditingLine2(1);
		// With no collected points there is nothing to finish, so it reports success without
		// changing anything.
		if( pEditingLine2.size() == 0 ) return true;

		ArrayList<JZukeiContent> pa2data = AppData2.GetZukeidataAR(0);

		//編集文からの抽出処理
		ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> sagyoEdidArray = AppData2.m_MainDocument.GetEditingLine2(1);

		int sss = sagyoEdidArray.size();
		{
			sss = sagyoEdidArray.size();
			// A single point cannot form a line, so it is discarded, the GPS icons are reset and
			// the bottom sheet's fixed flag is cleared.
			if( sss == 1 ){
				sagyoEdidArray.clear();
				m_proc_HoldView.invalidate();

				pappPointa.GetCadScreenFromBroad2().DispPreparingGPSLineIconset();
				pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.isBottomSheetGpsKotei = false;
				
				return true;
			}

			StringBuilder blunok = new StringBuilder();
			// Point IDs that could not be resolved are appended to blunok comma-separated; the
			// toast counts them by splitting, so "a,b" reports 2 points.
			ArrayList<ApexFOne> TmpAry = AppData2.SagyoSaveIchiranAruq.EditingArray2ZukeiContentArray2(AppData2.m_MainDocument.GetEditingLine2(1), blunok);
			if( blunok.toString().length() != 0 ){
				String smsg = String.format("当初の指定点が%d点見つかりませんが続行します", blunok.toString().split(",").length);
				android.widget.Toast.makeText(pappPointa, smsg, Toast.LENGTH_SHORT).show();
				// The missing-ID list goes to the same AppData.SCH2 sink the catch blocks use for
				// exceptions.
				AppData.SCH2(blunok.toString());
			}

			// The name given here is replaced by SetName once the duplicate check passes.
			JZukeiContent newzukei = JZukeiContent.Make1Zukei_1LineMoveAp( "まだ",TmpAry);
			int sizere = newzukei.m_apexfarray.size();
			// A path A,B,A returned to its start, so the repeated A is dropped, leaving a
			// two-point line. sizere still holds 3, so the dialog test below still sees three
			// points.
			if( sizere == 3 ){
				if( newzukei.m_apexfarray.get( 0).getID().compareTo(newzukei.m_apexfarray.get( 2).getID() ) == 0 ){
					newzukei.m_apexfarray.remove(2);
				}
			}

			// This config flag suppresses the line/polygon choice dialog.
			boolean hiddenFlag = AppData.m_Configsys.GetPropBoolean("gpssettei_kakuti_kakunin_hidden");
			// The dialog is shown only when the caller has not already confirmed, it is not
			// hidden, and there were at least three points. The method then returns at once, and
			// finishing happens later in the dialog callbacks.
			if( !iskakunin && !hiddenFlag && sizere >= 3 ){
				// Effectively final copy so the anonymous listener can capture the shape.
				JZukeiContent finalNewzukei = newzukei;
				LinePolyConfirmDialogUtil.show(
						pappPointa,
						"GNSSライン 種別確定",
						new LinePolyConfirmDialogUtil.OnSelectListener() {
							@Override
							public void onPolygon() {
								kakuteiSyori(finalNewzukei, true);
								pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.isBottomSheetGpsKotei = false;
							}

							@Override
							public void onLine() {
								kakuteiSyori(finalNewzukei, false);
								pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.isBottomSheetGpsKotei = false;
							}

							// Cancelling keeps the collected points, so the user can continue or
							// finish again.
							@Override
							public void onCancel() {
							}
						}
				);
				return true;
			}

			// This direct path always saves a line and is compared against every existing shape.
			// outbsp collects output from these comparisons and is later passed to the
			// single-point deletion.
			int cnt1 = pa2data.size();
			StringBuilder outbsp = new StringBuilder();
			for(int ii = 0;ii < cnt1;ii++){
				boolean bCheck = pa2data.get(ii).CompareOfMakeCheckLine(newzukei,outbsp);
				if( bCheck ){
					AppData2.m_MainDocument.GetEditingLine2(1).clear();
					m_proc_HoldView.invalidate();
					// A duplicate is not just rejected: the collected points are discarded too.
					JAlertDialog2.showHai(pappPointa,"確認","同一ポリラインがあります。作成できません");
					pappPointa.GetCadScreenFromBroad2().DispPreparingGPSLineIconset();
					return true;
				}
			}

			// Post-increment, so with prefix "L" and counter 7 the name is "L7" and the counter
			// becomes 8.
			String sname = String.format("%s%d",
					AppData.m_Configsys.GetPropString("p路線名頭文字"),
					AppData2.m_MainDocument.m_LineIncriRenban++ );

			newzukei.SetName(sname);

			IOJZukeiContent mzContent = AppData2.GetZukeidata(0);
			mzContent.Add_ZData(newzukei );
			// Cleared after adding, so the in-progress path disappears from the next draw.
			AppData2.m_MainDocument.GetEditingLine2(1).clear();

			//単点の同期削除による最適化
			TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa,mzContent,outbsp);

			// Reload the shapes shown on screen before invalidating, so the new shape appears.
			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			m_proc_HoldView.invalidate();

			pappPointa.GetCadScreenFromBroad2().DispPreparingGPSLineIconset();

			{
				pappPointa.DocumentSaveBackupSt("GPLINE完成後");
			}
			pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.isBottomSheetGpsKotei = false;
		}
		return true;
	}

	/**
	 * Sets the polygon flag when chosen, then applies the same duplicate check, naming and save as
	 * the direct path. The comparison and the message are chosen by type.
	 */
	private void kakuteiSyori(JZukeiContent newzukei, boolean is_type_polygon)
	{
		String smsg;
		if( is_type_polygon ){
			newzukei.m_polygonflag = true;
			int cnu = newzukei.m_apexfarray.size();
			String bspID = newzukei.m_apexfarray.get( 0).getID();
			ArrayList<ApexFOne> aread = newzukei.m_apexfarray;
			String bspID2 = aread.get(cnu - 1).getID();
			// A polygon closes implicitly, so a last vertex repeating the first is removed, e.g.
			// A,B,C,A becomes A,B,C.
			if (bspID.compareTo(bspID2) == 0){
				newzukei.m_apexfarray.remove(cnu - 1);
			}
			smsg = "同一ポリゴンがあります。作成できません";
		}else{
			smsg = "同一ポリラインがあります。作成できません";
		}
		ArrayList<JZukeiContent> pa2data = AppData2.GetZukeidataAR(0);
		int cnt1 = pa2data.size();
		StringBuilder outbsp = new StringBuilder();
		for(int ii = 0;ii < cnt1;ii++){
			boolean bCheck;
			// Polygons are compared with CompareOfMakeCheckPolygon, lines with
			// CompareOfMakeCheckLine.
			if( newzukei.m_polygonflag ){
				bCheck = pa2data.get(ii).CompareOfMakeCheckPolygon(newzukei,outbsp);
			}else{
				bCheck = pa2data.get(ii).CompareOfMakeCheckLine(newzukei,outbsp);
			}
			if( bCheck ){
				AppData2.m_MainDocument.GetEditingLine2(1).clear();
				m_proc_HoldView.invalidate();
				JAlertDialog2.showHai(pappPointa,"確認",smsg);
				pappPointa.GetCadScreenFromBroad2().DispPreparingGPSLineIconset();
				return;
			}
		}

		//-------------
		String sname;
		String prinehead = AppData.m_Configsys.GetPropString("p路線名頭文字" );
		String leftn = AppData.m_Configsys.GetPropString("p地番名頭文字" );
		// Polygons use the lot-name prefix and their own counter; lines share m_LineIncriRenban
		// with the direct path above.
		if( newzukei.m_polygonflag ){
			sname = String.format("%s%d",
					leftn,
					AppData2.m_MainDocument.m_PoygonIncriRenban++ );
		}else{
			sname = String.format("%s%d",
					prinehead,
					AppData2.m_MainDocument.m_LineIncriRenban++ );
		}
		newzukei.SetName(sname);

		IOJZukeiContent mzContent = AppData2.GetZukeidata(0);
		mzContent.Add_ZData(newzukei);
		AppData2.m_MainDocument.GetEditingLine2(1).clear();

		//単点の同期削除による最適化
		TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa,mzContent,outbsp);

		m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
		m_proc_HoldView.invalidate();
		pappPointa.GetCadScreenFromBroad2().DispPreparingGPSLineIconset();

		// The backup label records which kind of shape was just created.
		if( newzukei.m_polygonflag ){
			pappPointa.DocumentSaveBackupSt("GPPOLYGON完成後");
		}else{
			pappPointa.DocumentSaveBackupSt("GPLINE完成後");
		}
	}


	/**
	 * 画面描画
	 * 
	 * @param canvas
	 *            Canvasクラス
	 */
	public void VirualDrawGpsLine(Canvas canvas)
	{
		// Any drawing failure is logged and swallowed, so the rest of the frame still renders.
		try{
			JFPoint allsabun = new JFPoint();
			// The scroll operation is looked up by class name; if it is absent, the offset stays
			// zero and scrolling is treated as off.
			cmHenS3DDScrollOperation pScollClass =
					(cmHenS3DDScrollOperation)m_pOperationClass.GetOperationH2ForClassName("zallavan.aruq2017.operation3.cmHenS3DDScrollOperation");


			boolean bScollFlag = false;
			if( pScollClass != null ){
				bScollFlag = pScollClass.m_scrollFlag;
				allsabun = pScollClass.m_ScrollSabun;
			}

			// The start circle gets the scroll offset only while scrolling is active.
			JFPoint sciroldsabun = new JFPoint(allsabun.x,allsabun.y);
			if( !bScollFlag ){
				sciroldsabun.x = 0.0f;
				sciroldsabun.y = 0.0f;
			}

			//
			ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> pLine = AppData2.m_MainDocument.GetEditingLine2(1);
			int cnt = pLine.size();
			// Nothing is drawn until at least one point has been collected.
			if( cnt == 0 ) return;
			double cnrx = 0.0,cnry = 0.0;
			Paint innerblack2 = new Paint();
			innerblack2.setAntiAlias(true);
			innerblack2.setStyle(Paint.Style.STROKE);
			innerblack2.setColor(Color.rgb(100,45,200));
			// Stroke width is scaled by the terminal's resolution ratio.
			innerblack2.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(2));

			boolean bFirst = true;
			for(int ipp = 0;ipp < cnt;ipp++){
				// The first point gets a red circle and becomes the start of the first segment.
				if( bFirst ){
					bFirst = false;
					double bx = pLine.get(ipp).m_xy.x;
					double by = pLine.get(ipp).m_xy.y;
					cnrx = bx;
					cnry = by;
					JDrawSp.CircleDraw1(canvas, cnrx, cnry, this.m_proc_HoldView, Color.RED, sciroldsabun.x, sciroldsabun.y);
					continue;
				}else{
					double bx = pLine.get(ipp).m_xy.x;
					double by = pLine.get(ipp).m_xy.y;

					CPoint p1 = new CPoint();
					CPoint p2 = new CPoint();
					// Both endpoints are converted with GetCalZahyoKtoC into the canvas points
					// that drawLine uses.
					this.m_proc_HoldView.GetCalZahyoKtoC(cnrx,cnry,p1);
					this.m_proc_HoldView.GetCalZahyoKtoC(bx,by,p2);

					canvas.drawLine(
							p1.x + allsabun.x, p1.y + allsabun.y,
							p2.x + allsabun.x, p2.y + allsabun.y,
							innerblack2);
					{
						// The current point becomes the start of the next segment, so the segments
						// chain in list order.
						cnrx = bx;
						cnry = by;
					}
				}
			}
		}catch(Throwable  e){
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * 画面描画
	 * 
	 * @param canvas
	 *            Canvasクラス
	 */
	@Override
	public void VirualDraw(Canvas canvas)
	{
		// The base drawing goes first so the GNSS path is painted on top.
		super.VirualDraw(canvas);

		VirualDrawGpsLine(canvas);
	}
}
