/*
 * Turns a tap on the map into a new polygon by tracing existing edges around the tapped spot. A
 * tap opens a progress dialog and starts a worker thread. The worker collects the edges of layer
 * 0's lines and polygons near the view into a vertex/edge table, then walks from the vertex
 * nearest the tap, taking the smallest turn at each vertex and backtracking through a stock of
 * unchosen edges, until the walk closes on its start. A closed loop that contains the tap becomes
 * the single candidate in m_interBuffer. The completion callback rejects a candidate that
 * duplicates an existing figure and otherwise calls kakutei_perform, which adds it to the
 * document, records it in this mode's own undo system and shows a confirm view whose cancel
 * removes it again and whose OK keeps it. The dialog and the worker share m_cancel_flag, and the
 * worker polls it.
 */
package zallavan.aruq2017.operation3;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JEditUndosystem;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.subfunc.ApexTsuisekiClassNew;
import zallavan.broadsupport3.Brb3AutopolygonkakuteMsg;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.ChildDialog.OnCancelListener2;
import selleNo.ChildDialog.OnClickListener2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The worker thread and the UI thread share m_interBuffer, m_cancel_flag, m_wait and the edge and
 * vertex tables.
 */
public class cmHen3AutoPolygonOperation extends cmHenS2DirectScInterCaller {
	/**
	 * Static, so it counts onFinish calls across all instances of this mode.
	 */
	static int m_Debug = 0;

	public cmHen3AutoPolygonOperation(ActAndAruqActivity pappPointa, A2DView pHoldView) {
		super(pappPointa, pHoldView);
	}

	/**
	 * Holds the last committed polygon so that cancelling on the confirm view can take it back out
	 * of the document; it is cleared on OK and in onFinish.
	 */
	JEditUndosystem m_AutoPolygon_undoSystemControl = new JEditUndosystem();

	/**
	 * Edges that were seen but not chosen during a trace, kept in StockOneLineData order; index 0
	 * is where the trace resumes after reaching a dead end.
	 */
	ArrayList<cmHen3AutoPolygonAccumeclass.AP_OneLineData> m_StockOneLine = new ArrayList<>();

	// 確定画面表示中に描画するポリゴン
	JZukeiContent m_drawSenyoData = null;

	// 作成中ポリゴンの中間バッファ
	IOJZukeiContent m_interBuffer = new IOJZukeiContent();

	@Override
	public String GetModeName() {
		return "タップポリゴン化";
	}

	@Override
	public boolean isOpeKirikaeOk() {
		return true;
	}

	/**
	 * Returns false; commits in this mode go into m_AutoPolygon_undoSystemControl instead.
	 */
	@Override
	public boolean isUndoStock() {
		return false;
	}

	@Override
	public void InitialingStart() {
		// Drops any candidate left over from an earlier session before the mode flags are set and
		// super.InitialingStart runs.
		m_interBuffer.clear();
		m_mainmapv_opeend_buttonenable = true;
		m_mainmapv_apexsnap_switchenable = false;
		m_mainmapv_opePanelAllbuttonHide = true;// パネルを出さない

		super.InitialingStart();

		AppData.SCH2NoToast("(機能)自動ポリゴン化　InitialingStart");

		// The free button is labelled as confirm and runs kakutei_perform, so the user can commit
		// the current candidate by hand.
		FreeButtonCtrl(false, false, "確定");
		SetOpeFreeButtonEvent(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				kakutei_perform();
			}
		});
		showKakuteiOrSyuuryouButton(false);
	}

	protected void kakutei_perform() {
		// 作成したら確定画面を出す
		try {
			// Commits only when there is exactly one candidate; with none or several it returns
			// without doing anything.
			if (m_interBuffer.m_ZData.size() != 1) {
				return;
			}

			// 確定をする

			JZukeiContent makeContent = m_interBuffer.m_ZData.get(0);

			// Gives the undo system the document's three numbering counters while they still hold
			// their pre-commit values, because the polygon counter is advanced by the naming step
			// below.
			m_AutoPolygon_undoSystemControl.SetFrontIncleRenban(AppData2.m_MainDocument.m_TenmeiIncriRenban,
				AppData2.m_MainDocument.m_LineIncriRenban, AppData2.m_MainDocument.m_PoygonIncriRenban);

			IOJZukeiContent curOut = AppData2.GetZukeidata(0);
			// m_ZData.get(0) is the same object as makeContent, so the flag and the name set here
			// are also on the object added to the document.
			m_interBuffer.m_ZData.get(0).m_polygonflag = true;
			// The name is the configured prefix followed by the counter, which is
			// post-incremented; with prefix "P" and counter 7 the name is "P7" and the counter
			// becomes 8.
			m_interBuffer.m_ZData.get(0).SetName(String.format("%s%d",
				AppData.m_Configsys.GetPropString("p地番名頭文字"), AppData2.m_MainDocument.m_PoygonIncriRenban++)); // 名前をつける

			// コアデータへ追加
			curOut.Add_ZData(m_interBuffer.m_ZData.get(0));

			// undoで使うもの
			JZukeiContent backup = curOut.m_ZData.get(curOut.m_ZData.size() - 1);
			// The deep copy is what VirualDraw paints while the confirm view is open, kept apart
			// from the instance that now lives in the document.
			m_drawSenyoData = (JZukeiContent) cmCopyUtil.deepCopy(backup); // 保持をする

			// Maps each apex ID of the committed polygon to its apex; the OK callback captures
			// this map and passes it to UnionSearchTotalTantenDel2025_P2.
			HashMap<String, ApexFOne> Apex_Hair_Map = new HashMap<String, ApexFOne>();
			final int size2 = backup.m_apexfarray.size();
			for (int k = 0; k < size2; k++) {
				Apex_Hair_Map.put(backup.m_apexfarray.get(k).getID(), backup.m_apexfarray.get(k));
			}

			// Records the committed figure, its update date and this mode's operation code, so
			// that undoAttackDec2018D in onCancel can reverse the commit.
			m_AutoPolygon_undoSystemControl.addBlast2018_1(backup, backup.m_updateDate, 10,
				dcOpeCodeOneTec.OPECODE.H3AUTOPOLYGON.getInt()); // 確定を行うINTを渡す

			// intermediate buffer をクリア

			m_interBuffer.clear();

			// The buffer is empty at this point, so the screen reload shows the polygon only as
			// part of the document.
			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			m_proc_HoldView.invalidate();

			// 確定画面の表示

			pappPointa.m_axBroad3Change.PushView(Brb3AutopolygonkakuteMsg.class.getName(), true);
			// The cast assumes that PushView has just made the confirm view the current one.
			Brb3AutopolygonkakuteMsg _viewpoint_Brb3AutopolygonkakuteMsg = (Brb3AutopolygonkakuteMsg) pappPointa.m_axBroad3Change
				.GetCurrentView();
			_viewpoint_Brb3AutopolygonkakuteMsg.SetCallbackKobetsu((cancelArg) -> {

				AppData.SCH2NoToast("(機能)自動ポリゴン化　確認画面からcancel");

				// m_interBuffer was cleared above, so onCancel takes its undo branch and removes
				// the polygon that was just committed.
				onCancel();
			}, m_CallbackSyousaiButton, (okArg) -> {

				AppData.SCH2NoToast("(機能)自動ポリゴン化　確認画面からOK");

				// Stops the purple preview, and clearing the undo history here makes the commit
				// permanent.
				m_drawSenyoData = null;
				m_AutoPolygon_undoSystemControl.clearM(false);

				ApexTsuisekiClassNew zn = new ApexTsuisekiClassNew();
				StringBuilder info = new StringBuilder();

				zn.UnionSearchTotalTantenDel2025_P2(AppData2.GetZukeidata(0), Apex_Hair_Map, info);

				// A result of -1 means info holds a message for the user; a positive result is a
				// transfer count that is only logged.
				int retval = ApexTsuisekiClassNew.DynamicFlagAutohaibun(zn, AppData2.GetZukeidata(0), info);

				if (retval == -1) {
					Toast.makeTextPostShow(pappPointa, info, 1);
				} else {
					if (retval > 0) {
						String message = String.format("正規処理::[cmHen3AutoPolygonOperation][%d]dynamicFlag転送回数", retval);
						AppData.SCH2DT(message);
						if (AppData.GetDebugMode()) {
							AppData.SCH2NoToast("ApexTsuisekiClassNew#" + message);
						}
					}
				}
			});

			_viewpoint_Brb3AutopolygonkakuteMsg.SetPolygonData(backup);

		} catch (Throwable e) {
			// Any throwable is logged and swallowed, so a failure part way through leaves whatever
			// steps had already run in place.
			AppData.SCH2(e.toString());
		}

	}

	JSimpleCallback m_CallbackSyousaiButton = new JSimpleCallback() {

		@Override
		public void CallbackJump(int requestCode) {
			// The details button on the confirm view only shows a fixed toast.
			Toast.makeTextPostShow(pappPointa, "まだできていません", 0);
		}
	};

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Passes view-pixel coordinates; MakeAutoPolygon_ver040421 converts them to the apex
		// coordinate space. Returning true consumes the tap.
		int onTheTapDown_X = (int) e.getX();
		int onTheTapDown_Y = (int) e.getY();

		RunPolygon(onTheTapDown_X, onTheTapDown_Y);

		return true;
	}

	@Override
	public void onCancel() {
		AppData.SCH2NoToast("(機能)自動ポリゴン化　onCancel");

		// An empty buffer means the last action was a commit, so cancelling undoes it; with a
		// candidate still pending, cancelling only discards that candidate.
		if (m_interBuffer.m_ZData.size() == 0) {

			// 履歴の1つ前を返す

			IOJZukeiContent CURRENT = AppData2.GetZukeidata(0);

			int undoatackresult = m_AutoPolygon_undoSystemControl.undoAttackDec2018D(CURRENT, null);
			m_drawSenyoData = null;

			// Results 0 and 2 from the undo call end the mode; any other result stays in the mode
			// and reloads the screen shapes.
			if (undoatackresult == 0 || undoatackresult == 2) {
				onFinish();
				return;
			}

			m_proc_HoldView.LoadShapeOfScreenOut2Thread(false);
			m_proc_HoldView.invalidate();

		} else {
			m_interBuffer.clear();
			m_proc_HoldView.invalidate();
		}
	}

	@Override
	public void onFinish() {
		m_Debug++;
		AppData.SCH2NoToast("(機能)自動ポリゴン化　onFinish");

		// The operation is ended first, then this mode's undo history is cleared so that no stale
		// commit can be undone later.
		m_proc_HoldView.m_pOperationSystem.OperationEND();

		m_proc_HoldView.invalidate();

		// ALERT UNDOは消し忘れてはいけない
		m_AutoPolygon_undoSystemControl.clearM(false);
	}

	@Override
	public void VirualDraw(Canvas canvas) {
		try {
			// Draws only while the confirm view is open, because m_drawSenyoData is set by
			// kakutei_perform and reset on OK, on cancel and on each new tap.
			if (m_drawSenyoData != null) {

				cmHenS3DDScrollOperation op3 = (cmHenS3DDScrollOperation) m_pOperationClass
					.GetOperationH2ForClassName2(cmHenS3DDScrollOperation.class);

				// The scroll operation's pending delta moves the preview with a drag in progress;
				// when not scrolling, the offset is forced to zero.
				JFPoint vec3 = new JFPoint(op3.m_ScrollSabun.x, op3.m_ScrollSabun.y);
				if (op3.m_scrollFlag == false) { // スクロールしていなければ量をゼロにする
					vec3.y = (float) 0;
					vec3.x = (float) 0;
				}

				JDrawSp.PolygonDraw1(canvas, m_drawSenyoData, m_proc_HoldView, Color.rgb(200, 16, 255), vec3.x,
					vec3.y);

			}

		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
	}

	/**
	 * Outlines every candidate in m_interBuffer in blue: first each apex is joined to the next,
	 * then a closing segment runs from the last apex back to the first.
	 */
	public void VirualDraw2(Canvas canvas) {
		super.VirualDraw(canvas);

		if (m_interBuffer.m_ZData.size() == 0) {
			return;
		}

		try {

			JFPoint vec = GetScrollSabun();

			Paint _InPaintGenten = new Paint();
			_InPaintGenten.setAntiAlias(true);
			_InPaintGenten.setStyle(Paint.Style.STROKE);

			_InPaintGenten.setColor(Color.rgb(50, 60, 188));
			// The stroke width is scaled to the device resolution.
			_InPaintGenten.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(6));

			final int intervalsize = m_interBuffer.m_ZData.size();
			for (int i = 0; i < intervalsize; i++) {
				JZukeiContent datain = m_interBuffer.m_ZData.get(i);

				{
					// 1.頂点を順につないで描画する
					int apexsize = datain.m_apexfarray.size();
					// 1 marks the first apex, which only seeds the start point; each later apex
					// draws a segment from the previous one.
					int apex_dantou = 1;

					double firstx = 0;
					double firsty = 0;

					for (int ip = 0; ip < apexsize; ip++) {

						if (apex_dantou != 0) {

							firstx = datain.m_apexfarray.get(ip).m_x;
							firsty = datain.m_apexfarray.get(ip).m_y;

							apex_dantou = 0;
						} else {

							CPoint _startpoint = new CPoint();
							CPoint _endpoint = new CPoint();

							ApexFOne apexFOne = datain.m_apexfarray.get(ip);

							m_proc_HoldView.GetCalZahyoKtoC(firstx, firsty, _startpoint);
							m_proc_HoldView.GetCalZahyoKtoC(
								apexFOne.m_x, apexFOne.m_y, _endpoint);

							canvas.drawLine(_startpoint.x + vec.x, _startpoint.y + vec.y,
								_endpoint.x + vec.x, _endpoint.y + vec.y,
								_InPaintGenten);
							firstx = apexFOne.m_x;
							firsty = apexFOne.m_y;
						}

					}

					// 2.終点と始点を結ぶ線をひく
					double endx = datain.m_apexfarray.get(apexsize - 1).m_x;
					// A candidate with no apexes makes this index -1, so get throws and the catch
					// below logs it and skips the remaining candidates.
					double startx = datain.m_apexfarray.get(0).m_x;

					double endy = datain.m_apexfarray.get(apexsize - 1).m_y;
					double starty = datain.m_apexfarray.get(0).m_y;

					CPoint _endpoint = new CPoint();
					CPoint _startpoint = new CPoint();

					m_proc_HoldView.GetCalZahyoKtoC(endx, endy, _endpoint);
					m_proc_HoldView.GetCalZahyoKtoC(startx, starty, _startpoint);

					canvas.drawLine(
						_endpoint.x + vec.x, _endpoint.y + vec.y,
						_startpoint.x + vec.x, _startpoint.y + vec.y,
						_InPaintGenten); // 青線
				}

			}

		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}

	}

	/**
	 * The dialog for the current run; SetWaitText does nothing until RunPolygon has created it.
	 */
	private ProgressDialog m_wait = null;
	/**
	 * A mutable holder shared with the dialog listeners and the worker; the listeners set it and
	 * the worker polls it.
	 */
	private JBoolean m_cancel_flag = new JBoolean(false);

	Runnable2KahenAPLGN AutoPolygonThreader = null;

	/**
	 * The worker thread calls this, so the text is posted to the main handler. Type 1 shows the
	 * percentage, e.g. size 40 gives the wait text with "(40 ％)"; any other type shows the
	 * preparing text.
	 */
	public void SetWaitText(int type, int size) {

		if (m_wait == null) {
			return;
		}

		final String kakikomu1;
		if (type == 1) {
			kakikomu1 = String.format("%s(%d ％)", "お待ちください", size);
		} else {
			kakikomu1 = "準備中";
		}

		ActAndAruqActivity.m_handler.post(new Runnable2(kakikomu1) {

			@Override
			public void run() {

				try {
					String s1;
					s1 = (String) m_HolderObject;

					m_wait.setMessage(s1);
				} catch (Throwable e) {
					AppData.SCH2(e.toString());
				}

			}
		});

	}

	// タップでポリゴン化を実現する

	public void RunPolygon(int onTheTapDown_X, int onTheTapDown_Y) {

		// Clears the preview and the cancel flag left from an earlier run before a new one starts.
		m_drawSenyoData = null;

		m_cancel_flag.SetValue(false);
		m_wait = new ProgressDialog(pappPointa);

		final String kakikomi1 = "自動ポリゴン化稼働中";
		final String kakikomi2 = "お待ちください";

		m_wait.setTitle(kakikomi1);
		m_wait.setMessage(kakikomi2 + "(" + "0 ％)");
		m_wait.setCancelable(true);

		// Both the Cancel button and a back-key cancel only set the shared flag; the worker stops
		// at its next check of it.
		m_wait.setButton(DialogInterface.BUTTON_NEGATIVE, "キャンセル", new OnClickListener2(m_cancel_flag) {
			JBoolean m_cancelflag;

			@Override
			public void onClick(DialogInterface dialog, int which) {
				m_cancelflag = (JBoolean) m_HoldObject;
				m_cancelflag.SetValue(true);
			}
		});
		m_wait.setCanceledOnTouchOutside(false); // ダイアログ以外を触っても消えないようにする
		m_wait.setOnCancelListener(new OnCancelListener2(m_cancel_flag) {
			JBoolean m_cancelflag;

			@Override
			public void onCancel(DialogInterface dialog) {
				m_cancelflag = (JBoolean) m_HoldObject;
				m_cancelflag.SetValue(true);
			}
		});
		m_wait.show();

		// The tap point travels to the worker as params[0].
		AutoPolygonThreader = new Runnable2KahenAPLGN(new CPoint(onTheTapDown_X, onTheTapDown_Y));
		AutoPolygonThreader.SetCallBack(new JSimpleCallback.JSimpleCallbackObjectKahen() {

			@Override
			public void CallbackJump(final Object[] params, /* out */Object[] results) {

				Thread nowThread = Thread.currentThread();

				// results[1] carries the worker's info text; cancelling before tracing starts
				// sends an empty message.
				Integer retval = (Integer) results[0];
				String _message = (String) results[1];

				if (_message != null && _message.length() > 0) {
					Toast.makeTextPostShow(pappPointa, _message, 0);
				}

				// When not cancelled, the single candidate is compared with every figure in layer
				// 0; a match shows an alert and discards the candidate.
				if (m_cancel_flag.GetValue() == false) {
					m_proc_HoldView.invalidate();

					// 作成されたポリゴンと同じ配置の物が他に無いか調べる
					ArrayList<JZukeiContent> pdataAR = AppData2.GetZukeidataAR(0);
					StringBuilder strmessage = new StringBuilder("");
					boolean alreadyExists = false;

					final int tangentidomusu = pdataAR.size();
					for (int i = 0; i < tangentidomusu; i++) {

						// The check is skipped when there is not exactly one candidate, and that
						// includes the case where a match has already cleared the buffer.
						if (m_interBuffer.m_ZData.size() != 1) {
							continue;
						}

						if (pdataAR.get(i).CompareOfMakeCheckPolygon(m_interBuffer.m_ZData.get(0), strmessage)) {
							JAlertDialog2.showHai(pappPointa, "確認", String.
								format("[%s]がすでにあるため実行できません", pdataAR.get(i).GetName()));
							m_interBuffer.clear();
							alreadyExists = true;
							break;
						}

					}

					// With no duplicate, an empty buffer means no enclosing loop was found;
					// otherwise the candidate goes straight to the confirm step.
					if (!alreadyExists) {
						if (m_interBuffer.m_ZData.size() == 0) {
							Toast.makeTextPostShow(pappPointa, "ポリゴンは見つかりません", 0);
						} else {
							// 確定画面を出す
							kakutei_perform();
						}
					}
				}
				else {
					Toast.makeTextPostShow(pappPointa, "キャンセルしました", 0);
				}
				// The dialog is dismissed on every path, cancelled or not.
				m_wait.dismiss();
			}
		});

		// スレッドで実行する
		Thread hProcThread = new Thread(AutoPolygonThreader);
		// The thread is started by the main handler 100 ms later rather than right away.
		ActAndAruqActivity.m_handler.postDelayed(hProcThread::start, 100L);

	}

	/**
	 * The worker body: InitStart builds the tables, the cancel flag is checked, then
	 * MakeAutoPolygon_ver040421 traces, and the callback always receives a result.
	 */
	class Runnable2KahenAPLGN extends Runnable2.Runnable2Kahen {
		JSimpleCallback.JSimpleCallbackObjectKahen m_callback = null;

		public Runnable2KahenAPLGN(Object... args) {
			super(args);
		}

		public void SetCallBack(JSimpleCallback.JSimpleCallbackObjectKahen callback) {
			m_callback = callback;
		}

		@Override
		public void run(Object[] params) {

			Object[] result_for = new Object[2];

			final boolean dowork = true;
			InitStart(dowork);
			if (m_cancel_flag.GetValue()) {
				m_callback.CallbackJumpSend(true, 1, "");
				return;
			}

			CPoint args1 = (CPoint) params[0];

			// The slot is set to 1 whatever the trace returns; the outcome reaches the callback
			// through m_interBuffer and the info text.
			result_for[0] = 1;
			StringBuilder info = new StringBuilder();
			MakeAutoPolygon_ver040421(args1, info);

			result_for[1] = info.toString();
			m_callback.CallbackJumpSend(true, result_for);
		}

	}

	/**
	 * Keeps one vertex record per apex ID, so an apex shared by a line and a polygon becomes a
	 * single graph node that joins both.
	 */
	HashMap<String, Integer> m_mapBspSameCheck = new HashMap<String, Integer>(); // [BSPID, m_BspArrayの添え字]

	/**
	 * Records that the edge just appended to m_OneLineArray touches this apex, so it must be
	 * called right after that append; e.g. after the third edge, index 2 is added to both of its
	 * endpoints' IntAry.
	 */
	protected void AutoSetBspData(ApexFOne SETTary) {

		cmHen3AutoPolygonAccumeclass.AP_BspData _workBspData = new cmHen3AutoPolygonAccumeclass.AP_BspData();

		String id = SETTary.getID();

		Integer find = m_mapBspSameCheck.get(id);
		if (find == null) { // まだデータをもっていない

			_workBspData.bKitenEndFlag = false;
			_workBspData.bspData = SETTary;

			_workBspData.IntAry.clear();
			_workBspData.IntAry.add(m_OneLineArray.size() - 1);

			m_BspArray.add(_workBspData);
			int rec = m_BspArray.size() - 1;
			m_mapBspSameCheck.put(id, rec);

		} else {
			// すでにデータをもっている MAPに添え字がある
			// m_BspArray の更新を行う

			int index = find;
			m_BspArray.get(index).IntAry.add(m_OneLineArray.size() - 1);

		}

	}

	// 線データとポリゴンデータの辺をMAPできるように処理

	protected void InitStart(final boolean dowork) {
		SetWaitText(0, 0);

		cmHen3AutoPolygonAccumeclass.AP_OneLineData _work = new cmHen3AutoPolygonAccumeclass.AP_OneLineData();

		// The view's base rectangle, in the same coordinates that GetCalZahyoKtoC produces.
		CRect mapRect = pappPointa.m_Aruq2DContenaView.m2DView.GetBasisProRect();

		{ // 上下左右それぞれ、幅・高さの分だけ広げる
			// The rectangle is widened by its own width and height on each side, e.g. 0..100 by
			// 0..200 becomes -100..200 by -200..400, then passed through InflateRect(0, 10).
			CRect mapRect2 = new CRect(mapRect);
			int mapRect2WID = mapRect2.Width();
			int mapRect2HEI = mapRect2.Height();
			mapRect2.left -= mapRect2WID;
			mapRect2.right += mapRect2WID;
			mapRect2.top -= mapRect2HEI;
			mapRect2.bottom += mapRect2HEI;

			mapRect2.InflateRect(0, 10);
			mapRect = mapRect2;

		}

		CPoint _SoeisenCAP = new CPoint();

		// The tables are rebuilt on every run, so edits made since the last tap are picked up.
		m_OneLineArray.clear();
		m_BspArray.clear();
		m_mapBspSameCheck.clear();

		//////////////////////////////////
		// ライン情報のポイント情報をリストアップする

		IOJZukeiContent curOut = AppData2.GetZukeidata(0);
		final int max1_1 = IOJZukeiContent.JPolyLineContentsControl
			.GetLineCount(AppData2.GetZukeidata(0));
		IOJZukeiContent.JPolyLineContentsControl pl1 = new IOJZukeiContent.JPolyLineContentsControl(
			curOut);
		for (int ik = 0; ik < max1_1; ik++) {
			JZukeiContent dataL3 = pl1.GetLineIndexa(ik, null);
			final int apexsize = dataL3.m_apexfarray.size();
			// Lines are open: only consecutive apex pairs become edges, with no closing edge.
			for (int i = 0; i < apexsize - 1; i++) {

				// 表示範囲内の物のみを集計に入れる
				_work.bsp01 = dataL3.m_apexfarray.get(i);
				_work.bsp02 = dataL3.m_apexfarray.get(i + 1);

				// チェック始点
				m_proc_HoldView.GetCalZahyoKtoC(_work.bsp01.m_x, _work.bsp01.m_y, _SoeisenCAP);
				// An edge counts only when both of its endpoints fall inside the widened
				// rectangle.
				if (mapRect.PtInRect(_SoeisenCAP) == false) {

					continue;
				}

				// チェック終点
				m_proc_HoldView.GetCalZahyoKtoC(_work.bsp02.m_x, _work.bsp02.m_y, _SoeisenCAP);
				if (mapRect.PtInRect(_SoeisenCAP) == false) {
					continue;
				}

				// 同じ点は本来ないけど。。
				if (_work.bsp01.getID().compareTo(_work.bsp02.getID()) == 0) {
					continue;
				}

				// _work をMAPへ追加
				cmHen3AutoPolygonAccumeclass.AP_OneLineData _Onereclocal = new cmHen3AutoPolygonAccumeclass.AP_OneLineData();
				// _work is reused on every pass, so each stored edge has to be a separate object;
				// storing _work itself would make every entry the same edge.
				cmHen3AutoPolygonAccumeclass.AP_OneLineData.copy(_work, _Onereclocal);
				m_OneLineArray.add(_Onereclocal);

				AutoSetBspData(_Onereclocal.bsp01);
				AutoSetBspData(_Onereclocal.bsp02);

			}
		}

		/////////////////////////////////////////////////////////////
		// ポリゴン情報のポイント情報をリストアップする

		final int polygoncount = IOJZukeiContent.JPolygonContentsControl.GetPolygonCount(
			AppData2.GetZukeidata(0), null, null);
		IOJZukeiContent.JPolygonContentsControl pl2 = new IOJZukeiContent.JPolygonContentsControl(curOut);
		for (int ps = 0; ps < polygoncount; ps++) {

			JZukeiContent polygon = pl2.GetPolygonIndexa(ps, null);
			final int apexsize = polygon.m_apexfarray.size();
			for (int i = 0; i < apexsize; i++) {

				// Polygons are closed, so the last apex is paired with apex 0.
				if (i < apexsize - 1) {

					_work.bsp01 = polygon.m_apexfarray.get(i);
					_work.bsp02 = polygon.m_apexfarray.get(i + 1);

				} else {

					_work.bsp01 = polygon.m_apexfarray.get(i);
					_work.bsp02 = polygon.m_apexfarray.get(0);

				}

				// 表示範囲内の物のみを集計に入れる

				// チェック始点
				m_proc_HoldView.GetCalZahyoKtoC(_work.bsp01.m_x, _work.bsp01.m_y, _SoeisenCAP);
				if (mapRect.PtInRect(_SoeisenCAP) == false) {
					continue;
				}

				// チェック終点
				m_proc_HoldView.GetCalZahyoKtoC(_work.bsp02.m_x, _work.bsp02.m_y, _SoeisenCAP);
				if (mapRect.PtInRect(_SoeisenCAP) == false) {
					continue;
				}

				// _work をMAPへ追加
				cmHen3AutoPolygonAccumeclass.AP_OneLineData _Onereclocal = new cmHen3AutoPolygonAccumeclass.AP_OneLineData();
				cmHen3AutoPolygonAccumeclass.AP_OneLineData.copy(_work, _Onereclocal);
				m_OneLineArray.add(_Onereclocal);

				AutoSetBspData(_Onereclocal.bsp01);
				AutoSetBspData(_Onereclocal.bsp02);

			}

		}

	}

	// 指定地点から最も近い、まだ起点として使っていない地点を取得する
	protected cmHen3AutoPolygonAccumeclass.AP_BspData GetBspDataKiten_First(JDPoint gojibunarika) {

		// Writes each vertex's distance to the given point into kyori_First, then returns the
		// nearest vertex not yet used as a start. A tie keeps the earlier vertex, because the best
		// is replaced only by a strictly shorter distance. Returns null when the table is empty or
		// every vertex is used.
		final int _BspSize = m_BspArray.size();

		cmHen3AutoPolygonAccumeclass.AP_BspData bspkiten = null;

		// 距離を算出してテーブルに書き込む
		for (int i = 0; i < _BspSize; i++) {
			double kyori_before = Math.sqrt(Math.pow(gojibunarika.x - m_BspArray.get(i).bspData.m_x, 2)
				+ Math.pow(gojibunarika.y - m_BspArray.get(i).bspData.m_y, 2));
			m_BspArray.get(i).kyori_First = kyori_before;

			if (m_BspArray.get(i).bKitenEndFlag == false) {

				if (bspkiten == null) {
					bspkiten = m_BspArray.get(i);
					continue;
				}

				if (!(bspkiten.kyori_First <= m_BspArray.get(i).kyori_First)) {
					bspkiten = m_BspArray.get(i);
				}

			}
		}

		// 最も距離が短い点を返す
		return bspkiten;

	}

	// IDが一致する地点のデータを取得する
	protected cmHen3AutoPolygonAccumeclass.AP_BspData GetBspDataKiten(ApexFOne nowbsp) {
		// A linear scan by ID that returns the first match, or null.
		String bspID = nowbsp.getID();

		final int _BspSize = m_BspArray.size();
		for (int i = 0; i < _BspSize; i++) {

			if (m_BspArray.get(i).bspData.getID().compareTo(bspID) == 0) {

				// 一致した、返答値としてデータを保持
				return m_BspArray.get(i);
			}
		}
		return null;
	}

	/**
	 * Every candidate edge; a vertex's IntAry holds indices into this list.
	 */
	ArrayList<cmHen3AutoPolygonAccumeclass.AP_OneLineData> m_OneLineArray = new ArrayList<cmHen3AutoPolygonAccumeclass.AP_OneLineData>();
	/**
	 * One entry per distinct apex ID, carrying its edge indices, a start-used flag and its last
	 * distance.
	 */
	ArrayList<cmHen3AutoPolygonAccumeclass.AP_BspData> m_BspArray = new ArrayList<cmHen3AutoPolygonAccumeclass.AP_BspData>();

	/**
	 * Inserts the new edge in front of the first entry whose m_pos differs from its own or whose
	 * angle is at least as large, so the edges from the latest step sit at the front in ascending
	 * angle. E.g. with [pos2 90, pos1 30], adding pos2 60 gives [pos2 60, pos2 90, pos1 30], and
	 * adding pos3 10 then puts it at the front.
	 */
	protected void StockOneLineData(cmHen3AutoPolygonAccumeclass.AP_OneLineData debita) {
		int stocksize = m_StockOneLine.size();
		if (stocksize == 0) {
			m_StockOneLine.add(debita);
			return;
		}

		for (int i = 0; i < stocksize; i++) {

			if (m_StockOneLine.get(i).m_pos != debita.m_pos) {
				m_StockOneLine.add(i, debita);
				return;
			}

			if (m_StockOneLine.get(i).m_kakudo >= debita.m_kakudo) {
				m_StockOneLine.add(i, debita);
				return;
			}
		}

		m_StockOneLine.add(debita);
		return;

	}

	/**
	 * タップ地点を囲むポリゴンを探し、見つかれば中間バッファへ追加する
	 *
	 * @param _first_wpointf 起点 (画面座標)
	 * @param info エラー内容の格納先
	 * @return 中断・エラー時は false
	 */
	protected boolean MakeAutoPolygon_ver040421(CPoint _first_wpointf, StringBuilder info) {

		info.setLength(0); // no.1 最初にクリア

		// 最初にinterBuffクリア
		m_interBuffer.clear();

		JZukeiContent _Onemap = null;
		ArrayList<ApexFOne> workData = null;

		ArrayList<cmHen3AutoPolygonAccumeclass.AP_OneLineData> listdt = new ArrayList<>();

		JDPoint _first_wpoint = new JDPoint(); // 現在の基準点
		JDPoint _wpoint = new JDPoint(); // タップ地点

		ArrayList<JDPoint> findpolygon = new ArrayList<JDPoint>();
		ArrayList<String> names = new ArrayList<String>();

		// Kitenの地点を全て消す
		for (int i = 0; i < m_BspArray.size(); i++) {
			m_BspArray.get(i).bKitenEndFlag = false;
		}
		boolean bAnser = false;

		// Each pass tries one start vertex, so there are at most as many attempts as vertices;
		// every failed start is marked used and the next pass takes the next nearest.
		for (int issize = 0; issize < m_BspArray.size(); issize++) {

			// The tracing overwrites _first_wpoint, so it is reset to the tap point on every
			// attempt; _wpoint keeps the tap for the final containment test.
			m_proc_HoldView.GetCalZahyoCtoK(_first_wpointf.x, _first_wpointf.y, _first_wpoint);
			_wpoint.x = _first_wpoint.x;
			_wpoint.y = _first_wpoint.y;

			// 進捗は逐次変更していく
			int procback = (int) (((double) issize / (double) m_BspArray.size()) * 100.0);
			SetWaitText(1, procback);

			m_StockOneLine.clear();

			cmHen3AutoPolygonAccumeclass.AP_BspData nowbsp = GetBspDataKiten_First(_first_wpoint);
			if (nowbsp == null) {
				return false;
			}

			int nowbspArray_size = nowbsp.IntAry.size();

			// A vertex with a single edge is a dead end and cannot start a loop.
			if (nowbspArray_size > 1) {

				String firstPointID = nowbsp.bspData.getID();

				listdt.clear();

				// たどっている途中の地点
				cmHen3AutoPolygonAccumeclass.AP_BspData touchbsp = nowbsp;
				String bTouchPointID = firstPointID;

				// icount is the index in listdt of the edge being chosen; IchiFinished_Large ends
				// the walk when it is set by the backtracking step.
				int icount = 0;
				int IchiFinished_Large = 0;
				while (true) {

					if (m_cancel_flag.GetValue()) {
						return false;
					}

					// One slot per step; backtracking trims listdt so that this append always
					// lands at index icount.
					listdt.add(new cmHen3AutoPolygonAccumeclass.AP_OneLineData());

					listdt.get(icount).bsp01 = null;
					listdt.get(icount).bsp02 = null;

					double bestDirect = -1; // 最初は-1をSET

					// 進行方向からの角度で一番小さい角度の線を次の線にする
					for (int k = 0; k < nowbspArray_size; k++) {

						// touchbsp is the current vertex, and nowbspArray_size is its edge count.
						int nowint = touchbsp.IntAry.get(k);

						cmHen3AutoPolygonAccumeclass.AP_OneLineData LineBspData_point = m_OneLineArray.get(nowint);

						String LineBspData_point_forID = LineBspData_point.bsp01.getID();
						String LineBspData2_point_forID = LineBspData_point.bsp02.getID();

						// The shared edge is oriented in place so that bsp01 is the current
						// vertex, which is why either stored orientation is accepted.
						if (LineBspData_point_forID.compareTo(bTouchPointID) == 0) { // 一致 一般的な線
							;
						} else if (LineBspData2_point_forID.compareTo(bTouchPointID) == 0) { // 一致 向きを入れ替える
							ApexFOne swapBSP = LineBspData_point.bsp01;
							LineBspData_point.bsp01 = LineBspData_point.bsp02;
							LineBspData_point.bsp02 = swapBSP;
						} else {

							// 線のデータがおかしいときにここで返す
							info.append("error 040421");
							// An edge listed on a vertex that it does not touch ends the search
							// with an error in info.
							return false;
						}

						// 線の終点が現在の基準点と一致する場合は除外
						if (_first_wpoint.x == LineBspData_point.bsp02.m_x
								&& _first_wpoint.y == LineBspData_point.bsp02.m_y) {

							// _first_wpoint holds the previous vertex here (the tap point on the
							// first step), so this drops the edge leading straight back; the test
							// compares coordinates, not IDs.
							continue;
						}

						{
							// The incoming direction is turned by 180 and added to the outgoing
							// angle, folded once into 0..360, and then subtracted from 360. E.g.
							// incoming 0 and outgoing 90 give 180 + 90 = 270, so the score is 90;
							// outgoing 270 gives 450, which folds to 90, so the score is 270.
							double kakudo_cal_past = jkeisan.kakudo_cal(
									_first_wpoint.x, _first_wpoint.y,
									LineBspData_point.bsp01.m_x, LineBspData_point.bsp01.m_y);

							double kakudo_cal_past_modi = 180.0 - kakudo_cal_past;

							double kakudo_cal_today = jkeisan.kakudo_cal(LineBspData_point.bsp01.m_x,
									LineBspData_point.bsp01.m_y, LineBspData_point.bsp02.m_x,
									LineBspData_point.bsp02.m_y);

							double n_toObin_p = kakudo_cal_past_modi + kakudo_cal_today;

							if (n_toObin_p < 0.0) {
								n_toObin_p += 360.0;
							}
							if (n_toObin_p >= 360.0) {
								n_toObin_p -= 360.0;
							}

							double n_toObin_mainV = 360.0 - n_toObin_p;

							// The lowest score wins; the earlier best is pushed to the stock with
							// its own step and angle before it is replaced.
							if (n_toObin_mainV < bestDirect || bestDirect < 0.0) {

								if (bestDirect != -1) {
									cmHen3AutoPolygonAccumeclass.AP_OneLineData md_Best = new cmHen3AutoPolygonAccumeclass.AP_OneLineData();
									cmHen3AutoPolygonAccumeclass.AP_OneLineData.copy(listdt.get(icount), md_Best);
									StockOneLineData(md_Best);
								}

								// The path slot keeps copies of both apexes; m_pos and m_kakudo
								// give the step and angle that StockOneLineData orders by.
								listdt.get(icount).bsp01 = (ApexFOne) cmCopyUtil.deepCopy(LineBspData_point.bsp01);
								listdt.get(icount).bsp02 = (ApexFOne) cmCopyUtil.deepCopy(LineBspData_point.bsp02);
								listdt.get(icount).m_pos = icount;
								listdt.get(icount).m_kakudo = n_toObin_mainV;

								bestDirect = n_toObin_mainV;

							} else {
								// ベストな方向ではない。ストックに入れる
								LineBspData_point.m_kakudo = bestDirect;
								LineBspData_point.m_pos = icount;

								cmHen3AutoPolygonAccumeclass.AP_OneLineData md_OneLine = new cmHen3AutoPolygonAccumeclass.AP_OneLineData();

								cmHen3AutoPolygonAccumeclass.AP_OneLineData.copy(LineBspData_point, md_OneLine);

								StockOneLineData(md_OneLine);

							}

						} // 角度計算を行う

					}

					if (IchiFinished_Large == 1) {
						break;
					}

					// Every edge was excluded, so this start fails.
					if (listdt.get(icount).bsp02 == null) {
						// 次の線が見つからない
						bAnser = false;
						break;
					}

					// bsp02のID取り出し
					bTouchPointID = listdt.get(icount).bsp02.getID();

					// 再び最初のPOINT!!
					if (firstPointID.compareTo(bTouchPointID) == 0 && icount >= 2) {
						// The walk must be back at its first vertex with icount at least 2, i.e.
						// three edges, so one edge walked there and back never counts as a loop.
						bAnser = true;
						break;
					}

					// The vertex just left becomes the reference for the next step's turn angle
					// and for the no-going-back test.
					_first_wpoint.x = listdt.get(icount).bsp01.m_x;
					_first_wpoint.y = listdt.get(icount).bsp01.m_y;

					touchbsp = GetBspDataKiten(listdt.get(icount).bsp02);
					nowbspArray_size = touchbsp.IntAry.size();

					for (;;) {

						// A vertex with more than one edge can be continued from; a single-edge
						// vertex is a dead end and triggers backtracking.
						if (nowbspArray_size > 1) {
							if (firstPointID.compareTo(bTouchPointID) == 0 && icount >= 2) {
								IchiFinished_Large = 1; // 処理が完了したことが通知される
								bAnser = true;
							}
							break;
						}

						// 行き止まりなのでストックから戻ってやり直す

						if (m_StockOneLine.size() < 1) {
							// With nothing left to back up to, this start fails.
							bAnser = false;
							IchiFinished_Large = 1;
							break;
						}

						// Resumes on the head stock edge: its bsp01 becomes the previous vertex
						// and its bsp02 the current one.
						_first_wpoint.x = m_StockOneLine.get(0).bsp01.m_x;
						_first_wpoint.y = m_StockOneLine.get(0).bsp01.m_y;

						touchbsp = GetBspDataKiten(m_StockOneLine.get(0).bsp02);

						bTouchPointID = touchbsp.bspData.getID();
						nowbspArray_size = touchbsp.IntAry.size();

						// 戻る位置より後のリストを削除する
						int sasu = icount - m_StockOneLine.get(0).m_pos;
						// Drops the steps taken after the step being resumed; e.g. icount 5 and
						// m_pos 2 remove indices 5, 4 and 3, and icount then becomes 2 before the
						// increment below makes it 3.
						for (int i = 0; i < sasu; i++) {
							listdt.remove(icount - i);
						}

						icount = m_StockOneLine.get(0).m_pos;
						m_StockOneLine.remove(0);
					}

					if (IchiFinished_Large == 1) {
						break;
					}

					icount++;
				}

				if (bAnser) {
					// The loop has icount + 1 edges, and their bsp01 apexes in order are the
					// polygon's vertices.
					int linenumber = icount + 1;

					workData = new ArrayList<>();

					findpolygon.clear();

					for (int i = 0; i < linenumber; i++) {

						Object[] obj = new Object[3];
						ApexFOne bspt = listdt.get(i).bsp01;

						workData.add(listdt.get(i).bsp01);
						findpolygon.add(new JDPoint(bspt.m_x, bspt.m_y));

						obj[0] = m_interBuffer.m_ZData.size();
						obj[1] = bspt.m_x;
						obj[2] = bspt.m_y;
						// Each entry is labelled with the candidate count and the coordinates,
						// e.g. 0, 12.5 and 3.25 give "No.00 (12.500,3.250)".
						names.add(String.format("No.%02d (%.3f,%.3f)", obj));

					}

					// タップ地点を含むポリゴンなら確定候補とする
					if (jkeisan.PtInPolygonMC(findpolygon, _wpoint.x, _wpoint.y)) {

						// The placeholder name is replaced in kakutei_perform; the first loop that
						// contains the tap ends the search.
						_Onemap = JZukeiContent.Make1Zukei_1LineMoveAp("testName_"
							+ (m_interBuffer.m_ZData.size() + 1), workData);
						m_interBuffer.m_ZData.add(_Onemap);

						return true;
					}
				}

				// A loop that misses the tap, or a walk that fails, uses up this start vertex.
				nowbsp.bKitenEndFlag = true;

			} else {
				nowbsp.bKitenEndFlag = true;
			}

		}

		// Using up every start without success also returns true but leaves the buffer empty, and
		// the callback then reports that no polygon was found.
		return true;
	}

}
