/*
 * Single-point creation operation. Each single tap converts the screen position to document
 * coordinates and trims it. It then adds one point shape to the shape data at index 0, unless a
 * point already exists there, and records the addition in an undo system owned by this operation.
 * Undo applies that undo system back to the same shape data. Finish and cancel both end the
 * operation through the view's operation system. Scrolling and pinch scaling come from the
 * parent's delegate.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.Toast;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JEditUndosystem;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import selleNo.be.hm.base2.SYSTEMTIME;
import zallavan.broadsupport3.Brb3PropChibantenmei;

import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

/**
 * 単点作成オペレーション<br>
 * タップした位置に点図形を生成します
 */
public class cmHenS2TantenMakeOperation extends cmHenS2DirectScInterCaller {

	public cmHenS2TantenMakeOperation(ActAndAruqActivity activity,A2DView Pview) {
		super(activity,Pview);
		m_OperationName="単点作成　終了";

	}

	//undoStackが有るかを返します
	@Override
	public boolean isUndoStock(){
		// Undo is offered only while this operation's own undo system holds entries.
		return  m_HenS2TantenMakeOperation_undoSystemControl.GetUndoCount()>0;
	}

	/**
	 *  実行中のモード名を返す
	 * @return (String)
	 */
	@Override public String GetModeName(){
		return "単点作成";
	}


	/*受け渡し用のアンドゥシステム*/
	JEditUndosystem m_HenS2TantenMakeOperation_undoSystemControl = new JEditUndosystem();
	int testInit = 0;

	@Override
	public void InitialingStart() {
		// Reset on every start, so isUndoStock depends only on points added in this session.
		m_HenS2TantenMakeOperation_undoSystemControl.clearM(false); //強制的リセット

		AppData.SCH2NoToast("(機能)単点作成　InitialingStart");

		// View flags for this mode: the end button is enabled, vertex snapping is off, and the
		// operation-panel buttons are hidden.
		m_mainmapv_opeend_buttonenable = true;
		m_mainmapv_apexsnap_switchenable = false;
		m_mainmapv_opePanelAllbuttonHide = true;
		super.InitialingStart();

		showKakuteiOrSyuuryouButton(false);
	}


	@Override
	public boolean onSingleTapUp(MotionEvent ev){
		try {

			float cx = ev.getX();
			float cy = ev.getY();

			JDPoint addAbsPt = new JDPoint();


			// Converts the tapped screen position into document coordinates, written into
			// addAbsPt.
			m_proc_HoldView.GetCalZahyoCtoK((double) cx, (double) cy, addAbsPt);
			// Both coordinates go through suti_cut with the same arguments before KanseiVector
			// runs. The duplicate test and the stored point therefore both use the trimmed values.
			addAbsPt.x = jkeisan.suti_cut(addAbsPt.x, 3, 1);
			addAbsPt.y = jkeisan.suti_cut(addAbsPt.y, 3, 1);

			testInit = 1;

			//点生成
			boolean ret = KanseiVector(addAbsPt.x, addAbsPt.y);
			// A duplicate shows a message but still consumes the tap, and skips the reload and
			// redraw.
			if(!ret){
				Toast.makeText(pappPointa, "同一座標に点があるため生成できません",
						Toast.LENGTH_SHORT).show();
				return true;
			}

			// The two timestamps bracket the shape reload.
			m_proc_HoldView.pappPointa.m_time_sa_keisoku_start = SYSTEMTIME.GetLocalTimeF();
			// The shapes are reloaded before invalidate, so the new point is included in the
			// redraw.
			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			m_proc_HoldView.pappPointa.m_time_sa_keisoku_end2 = SYSTEMTIME.GetLocalTimeF();


			/*再描画は必要*/
			m_proc_HoldView.invalidate();

		}catch (Throwable e){
			// Errors are logged and the tap is still reported as handled.
			AppData.SCH2(e.toString());
		}
		return true;
	}



	/**
	 * 点生成
	 * @param x
	 * @param y
	 * @return 同一座標に点が有る場合はfalse
	 */
	public boolean KanseiVector(double x ,double y)
	{
		AppData.SCH2NoToast("(機能)単点作成　KanseiVector" + String.format("#%.6f,%.6f",x ,y));

		try {

			// Hands the undo system the document's current point-name, line and polygon counters,
			// before the point-name counter is incremented below.
			m_HenS2TantenMakeOperation_undoSystemControl.SetFrontIncleRenban(AppData2.m_MainDocument.m_TenmeiIncriRenban,
					AppData2.m_MainDocument.m_LineIncriRenban,AppData2.m_MainDocument.m_PoygonIncriRenban);


			// The current operation code is stamped on both the new shape and its undo record.
			int nowope = pappPointa.GetNowOperationCode();

			/*同一座標に点が有る場合は追加しない*/
			if (AppData2.GetZukeidata(0).GetOnaziPoint(x, y)) {
				return false;
			}

			// The name is built from the configured format, prefix and counter, and the counter is
			// post-incremented. For example, a counter of 5 is formatted into the name and the
			// counter becomes 6. The height is fixed at 0.0.
			JZukeiContent newzuk = JZukeiContent.Make1Zukei1TantenDYNA(String.format(Brb3PropChibantenmei.GetformatTenketa(),
							AppData.m_Configsys.GetPropString("p頂点名頭文字"), AppData2.m_MainDocument.m_TenmeiIncriRenban++),
							x, y, 0.0,
						    nowope);

			// The undo record reuses the new shape's update date as its time.
			long chargeNowDate = newzuk.m_updateDate;
			m_HenS2TantenMakeOperation_undoSystemControl.addBlast2018_1(newzuk,
					chargeNowDate , 16 , nowope);

			// The undo record is written before the shape is added to the shape data.
			AppData2.GetZukeidata(0).Add_ZData(newzuk);


			// Marks both the shape and its only vertex as dynamically used.
			newzuk.m_DynamicUsedFlag = true;
			newzuk.m_apexfarray.get(0).m_DynamicApexUsedFlag = true;

			// 属性の処理
			ArrayList<String> zokuName = AppData2.GetInitionPointData().GetKuiZokuseiHolds(1,
					8);
			int nowKui = AppData2.GetInitionPointData().GetKuiHolds(1);


			// The returned attribute-name list is stored on the vertex as is, and the held ID is
			// set alongside it.
			newzuk.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray = zokuName;
			newzuk.m_apexfarray.get(0).m_zokusei.m_apexZokusei.m_kuiID = nowKui;
			//属性の処理おわり

			showUndoIconControl();
			}
		catch(Throwable e){
			// A failure here is logged, but the method still returns true, so the tap handler
			// shows no duplicate message.
			AppData.SCH2(e.toString());
		}

		return true;
	}





	/**
	 * 終了
	 */
	@Override
	public void onFinish(){
		AppData.SCH2NoToast("(機能)単点作成　onFinish");
		// Ends the operation through the operation system, then redraws.
		m_proc_HoldView.m_pOperationSystem.OperationEND();
		m_proc_HoldView.invalidate();

	}



	/**
	 * 単点作成のアンドゥを行ないます
	 */
	@Override
	public boolean onUndo() {


		AppData.SCH2NoToast("(機能)単点作成　onUndo");

		// With nothing recorded, undo returns false without touching the shape data.
		if (!isUndoStock()) {
			return false;
		}

		try {

			IOJZukeiContent zData = AppData2.GetZukeidata(0);


			// Undo is applied to the same shape data (index 0) that KanseiVector adds to, with
			// null as the second argument.
			m_HenS2TantenMakeOperation_undoSystemControl.undoAttackDec2018D(zData, null);

			// The value returned to the caller is read from the undo system after the undo has
			// been applied.
			boolean Dectentenidundoflag =
					m_HenS2TantenMakeOperation_undoSystemControl.isNextUndoAttackDec2018D();

			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			m_proc_HoldView.invalidate();

			showUndoIconControl();


			return Dectentenidundoflag;

		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		// Reached only when the undo throws.
		return false;
	}


	@Override
	public void onCancel() {

		AppData.SCH2NoToast("(機能)単点作成　onCancel");
		try {
			// Cancel behaves exactly like finish. Points already added stay in place unless
			// undone.
			onFinish();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}


	/**
	 * オペレーション用独自描画
	 * @param g
	 */
	@Override
	public void VirualDraw(Canvas g)
	{
		super.VirualDraw(g);

	}

    /**
     * オペレーションの切り替えが可能かを返します
     */
	@Override
    public boolean isOpeKirikaeOk() {
        // Switching to another operation is always allowed, even with undo entries still held.
        return true;
    }

}
