/*
 * Keeps a stack of dcOpeCodeOneTec records, each pairing an operation code with its operation
 * object, and treats the last record as the active 2D operation. The gate methods check whether a
 * new code may start. OperationRUUSIAGate4 builds the matching operation object, and
 * OperationRUUSIA pushes it, resets the bottom bar and title, then starts it. OperationEND pops
 * the top record, restores the bar from the operation now on top, and saves a backup named after
 * the finished code. The static m_Debug counter is shared by every instance.
 */
package zallavan.aruq2017.operation3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2023.operation2023.cmHen4TegakiDelKukeiOperation;
import zallavan.aruq2026.operation.cmHen4GnssLineKititen;
import zallavan.aruq2026.operation.cmHen4LineSelectKyori;
import zallavan.aruq2026.operation.cmHen4NaviKinLine;
import zallavan.aruq2026.operation.cmHen4NaviLastGnss;
import zallavan.aruq2026.operation.cmHen4NaviPointSelect;
import zallavan.aruq2026.operation.cmHen4PolySelectMenseki;

import selleNo.ChildDialog.JAlertDialog2;

import java.util.ArrayList;

/**
 * 現在の2次元に対しての「作業コントローラ」
 */
public class cmOperationNowCode {

	/**
	 * 現在操作中のスタック
	 */
	ArrayList<dcOpeCodeOneTec> m_OpeStackList;

	/**
	 * コンストラクタ
	 */
	public cmOperationNowCode(cmOperationBASEforZulook _top)
	{
		// Index 0 is the bottom of the stack and the last element is the active operation; nothing
		// is pushed here, so the stack starts empty.
		m_OpeStackList = new ArrayList<dcOpeCodeOneTec>();
	}

	/**
	 * 現在の作業の読み取り
	 * 
	 * @return 現在の２次元作業コード
	 */
	public dcOpeCodeOneTec.OPECODE GetOperationCode() {
		// On an empty stack get(-1) throws IndexOutOfBoundsException; GetNonOperation swallows
		// that and reports false, while the gate checks do not catch it.
		return m_OpeStackList.get(m_OpeStackList.size() - 1).m_Operation;
	}

	/**
	 * Static counter shared by all instances, bumped on every no-argument GetOperationH2 call and
	 * in several branches of OperationEND.
	 */
	static int m_Debug;

	/**
	 * 現在の作業クラスを返す
	 */
	public cmOperationBASEforZulook GetOperationH2() {
		m_Debug++;
		// Same top-of-stack read as GetOperationCode, returning the object instead of the code; it
		// throws on an empty stack.
		return m_OpeStackList.get(m_OpeStackList.size() - 1).m_pCallOperation;
	}

	/**
	 * ひとつ前の状態を返す
	 */
	public cmOperationBASEforZulook GetOperationH2_back() {
		// Index size-2 is the record directly beneath the active one; with fewer than two records
		// this throws.
		return m_OpeStackList.get(m_OpeStackList.size() - 2).m_pCallOperation;
	}

	/**
	 * 動作中の作業のうちクラス名に指定文字列を含むものを返す
	 * 
	 * @param strcl
	 * @return Nullの場合は見つからない
	 */
	public cmOperationBASEforZulook GetOperationH2ForClassName(String strcl) {
		// Scans from the bottom (index 0) upward, so the lowest match wins. Class.toString()
		// yields "class " plus the fully qualified name, so any substring works: "Tegaki" matches
		// both cmHen4Tegaki and cmHen4TegakiDelKukeiOperation, and whichever sits lower is
		// returned. A thrown exception is logged through AppData.SCH2 and gives null.
		cmOperationBASEforZulook rtnope = null;
		try {
			int opeCount = GetOperationStackCount();
			for (int ripi = 0; ripi < opeCount; ripi++) {
				rtnope = GetOperationH2(ripi);
				if (rtnope.getClass().toString().indexOf(strcl) != -1) {
					return rtnope;
				}
			}
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
		return null;
	}

	/**
	 * 動作中の作業のうち
	 * classが一致するものを返す
	 * @param strHyoujiClsz
	 * @return Nullの場合は見つからない
	 */
	public cmOperationBASEforZulook GetOperationH2ForClassName2(Object strHyoujiClsz) {
		// Needs exact equality with the argument's toString(). Passing a Class object matches,
		// because it prints the same "class ..." form. A bare qualified-name string never matches,
		// since it lacks the "class " prefix.
		cmOperationBASEforZulook rtnope = null;
		try {
			int opeCount = GetOperationStackCount();
			for (int ripi = 0; ripi < opeCount; ripi++) {
				rtnope = GetOperationH2(ripi);
				if (rtnope.getClass().toString().compareTo(strHyoujiClsz.toString()) == 0) {
					return rtnope;
				}
			}
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
		return null;
	}

	public cmOperationBASEforZulook GetOperationH2ForClassNameS(String strcl) {
		// Class.forName needs a fully qualified name, and isInstance also accepts subclasses. An
		// unknown name throws ClassNotFoundException on the first iteration, which is logged and
		// gives null. An empty stack skips the loop and returns null.
		cmOperationBASEforZulook rtnope = null;
		try {
			int opeCount = GetOperationStackCount();
			for (int ripi = 0; ripi < opeCount; ripi++) {
				rtnope = GetOperationH2(ripi);
				if ( Class.forName(strcl).isInstance( rtnope )  ) {
					return rtnope;
				}
			}
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
		return null;
	}

	/**
	 * 現在操作は何も無い状態か？
	 * 
	 * @return Trueは操作が何もない False仕事がある
	 */
	public boolean GetNonOperation() {
		// Idle when the top code is H2NORMAL_APEXSEL, or when fewer than four records exist. For
		// example, size 3 gives true, and size 4 with any other top code gives false. An
		// exception, such as an empty stack, falls through to false.
		try {
			if (GetOperationCode() == dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL) {
				return true;
			}
			// スタックが4未満なら操作なしとみなす
			if (m_OpeStackList.size() < 4) {
				return true;
			}
		} catch (Throwable ex) {
		}
		return false;
	}

	/**
	 * このオペコードが含まれるかチェックする 
	 */
	public boolean isStocedOperationCode(dcOpeCodeOneTec.OPECODE code) {
		// Linear search over every depth, the top included.
		int size = m_OpeStackList.size();
		for (int id = 0; id < size; id++) {
			if (m_OpeStackList.get(id).m_Operation == code) {
				return true;
			}
		}
		return false;
	}

	/**
	 * このオペコードが存在する場合そのIndexを返す　存在しない場合は-1を返す
	 */
	public int isStocedOperationCodeIndex(dcOpeCodeOneTec.OPECODE code) {
		// With duplicate codes the lowest index is returned.
		int size = m_OpeStackList.size();
		for (int id = 0; id < size; id++) {
			if (m_OpeStackList.get(id).m_Operation == code) {
				return id;
			}
		}
		return -1;
	}

	/**
	 * 指定されたコードの作業を行えるかどうかチェックして状態に合ったら実際に開始する
	 * デフォルト用
	 * 
	 * @param context
	 * @param code
	 * @return -1は開始失敗 0スタックの上のほうにすでにあり隠れている 1スタックの一番上に上がった
	 */
	public int OperationRUUSIAGate4DefaultStart(ActAndAruqActivity context,
			dcOpeCodeOneTec.OPECODE code) {
		// A 0 (already stacked) or -1 (refused) from the check is passed straight back; only a 1
		// leads to creating and pushing the operation.
		int ret = OperationRUUSIAGate4DefaulCheck(context, code);
		if (ret != 1) {
			return ret;
		}
		// Fails when OperationRUUSIAGate4 has no branch for this code, in which case nothing was
		// pushed.
		if (OperationRUUSIAGate4(code, context,
				context.m_Aruq2DContenaView.m2DView) == false) {
			return -1;
		}

		return 1;
	}

	/**
	 * 作業するとしたらどうなるか？ここで汎用チェックだけ確認
	 * 
	 * @param context
	 * @param code
	 * @return -1は実行不成功 0は元からあって隠れている 1行けるはず
	 */
	public int OperationRUUSIAGate4DefaulCheck(ActAndAruqActivity context,
			dcOpeCodeOneTec.OPECODE code) {
		// Presence anywhere in the stack is tested first, so a code already stacked reports 0
		// before any switching logic or dialog runs.
		boolean rtnT = false;

		// スタック内に既にある
		if (context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
				.isStocedOperationCode(code) == true) {
			return 0;
		}
		// スタックの一番上が同じ
		if (context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
				.GetOperationCode() == code) {

			return -1;
		}

		// When something is active, it is asked through isOpeKirikaeOk whether it may be switched
		// away. If it agrees, onFinish runs and the stack must read idle afterwards, otherwise the
		// switch is refused. A null top leaves rtnT false and also ends in the refusal dialog.
		if (context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
				.GetNonOperation() == false) {
			cmOperationBASEforZulook copope;
			copope = context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
					.GetOperationH2();
			if (copope != null) {
				rtnT = copope.isOpeKirikaeOk();
			}
			;
			if (rtnT == true) {
				copope.onFinish();
				if (context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
						.GetNonOperation() == false) {
					JAlertDialog2.showHai(context, "確認", "作業途中のためGUIオペレーションの切り替えは行えません。");
					return -1;
				}
				// ここまで来たら行けるはず
			} else {
				JAlertDialog2.showHai(context, "確認", "作業途中のためGUIオペレーションの切り替えは行えません。");
				return -1;
			}
		}

		// A zero m_hyouziritu is refused with a prompt to receive GNSS or place figures first, so
		// no operation starts before coordinates exist.
		if (context.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0) {
			JAlertDialog2.showHai(context, "確認",
					"座標が展開されていません。" + "\n" + "GNSSを受信するか編集で図形を置いてください。");
			return -1;
		}

		// 普通作業にいけるよ
		return 1;
	}

	/**
	 * 作業するとしたらどうなるか？手書き追加のみセーフ
	 * 
	 * @param context
	 * @param opToishV
	 * @return -1は実行不成功 0は元からあって隠れている 1行けるはず
	 */
	public int OperationRUUSIAGate4CustomTegaki(ActAndAruqActivity context,
			dcOpeCodeOneTec.OPECODE opToishV) {
		// Follows the same checks as OperationRUUSIAGate4DefaulCheck, but with one extra allowance
		// and it starts the operation itself.
		boolean rtnT = false;

		// スタックのどこかで隠れているのか
		if (context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
				.isStocedOperationCode(opToishV) == true) {
			return 0;
		}
		if (context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
				.GetOperationCode() == opToishV) {
			return -1;
		}

		if (context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
				.GetNonOperation() == false) {
			cmOperationBASEforZulook copope;
			copope = context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
					.GetOperationH2();
			if (copope != null) {
				rtnT = copope.isOpeKirikaeOk();
			}
			;
			if (rtnT == true) {
				copope.onFinish();
				if (context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
						.GetNonOperation() == false) {
					JAlertDialog2.showHai(context, "確認", "作業途中のためGUIオペレーションの切り替えは行えません。");
					return -1;
				}
				// ここまで来たら行けるはず
			} else {
				// CPS書き込み表示中は手書き系のみ許可
				if ((context.m_Aruq2DContenaView.m2DView.m_pOperationSystem
						.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H3CPSWRITE_VIEW)
						&& ((opToishV == dcOpeCodeOneTec.OPECODE.H4TEGAKI) || (opToishV == dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEITEGAKI))) {
				} else {
					JAlertDialog2.showHai(context, "確認", "作業途中のためGUIオペレーションの切り替えは行えません。");
					return -1;
				}
			}
		}

		// Same zero m_hyouziritu guard as the default check, with a shorter message.
		if( context.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0 ){
			JAlertDialog2.showHai(context, "確認", "座標未割当での使用はできません。");
			return -1;
		}


		// The operation is created and pushed here, so a return of 1 means it is already running
		// and the caller must not start it again.
		if (OperationRUUSIAGate4(opToishV, context, context.m_Aruq2DContenaView.m2DView) == false) {
			return -1;
		}

		// 普通作業にいけるよ
		return 1;
	}

	/**
	 * 指定されたコードの作業クラスを作成して開始する
	 * @param relCh
	 * @param context
	 * @param callA2dView 呼び出し元View
	 * @return 作業クラスを作成できたらtrue
	 */
	public boolean OperationRUUSIAGate4(dcOpeCodeOneTec.OPECODE relCh,
			ActAndAruqActivity context, A2DView callA2dView) {
		// Each if compares getInt() values independently and at most one branch matches per code.
		// Codes such as H3COMPASS_KETSUGOTEN2, H4CPSS_KUIUCI and the photo-link ones keep the undo
		// history. H4TEGAKI and the codes after H4MAKEAVGPOINT clear it with clearM(true) before
		// construction. H3COMPASS_KETSUGOTEN2 and H3COMPASSSTART build the same class, but only
		// the latter clears undo.
		cmHenS2DirectScInterCaller itemC = null; // 内部動作中

		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3COMPASS_KETSUGOTEN2.getInt()) {
			itemC = new cmHen3CompassSOperation(context, callA2dView);	// 自動決合点
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4CPSS_KUIUCI.getInt()) {
			itemC = new cmHen3CpsKuiuchiOperation(context, callA2dView);	// 杭位置決め
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4HokoKyoriKeisan.getInt()) {
			itemC = new cmHen4HokoKyoriKeisan(context, callA2dView);	// HOKO KYORI KEISAN
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_SATSUEI.getInt()) {
			itemC = new cmHen4PhotoLinkSatsueiOperation(context, callA2dView);	// 写真撮影リンク
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_BROWS.getInt()) {
			itemC = new cmHen4PhotoLinkBrowsOperation(context, callA2dView);	// 写真閲覧リンク
		}

		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEI.getInt()) {
			itemC = new cmHen4TantenDelKukeiOperation(context, callA2dView);	// 矩形単点削除
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4ZUKEIDELKUKEI.getInt()) {
			itemC = new cmHen4ZukeiDelKukeiOperation(context, callA2dView);	// 矩形図形削除
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4TEGAKI.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen4Tegaki(context, callA2dView);		// 手書きモード
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4MAKEAVGPOINT.getInt()) {
			itemC = new cmHen4HeikinTen(context, callA2dView);		// 平均点作成
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEITEGAKI.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen4TegakiDelKukeiOperation(context, callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3COMPASSSTART.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3CompassSOperation(context, callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3CPSREDITOPE.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3CompassReEditOperation(context, callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3AUTOPOLYGON.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3AutoPolygonOperation(context, callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3TANTENMAKE.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHenS2TantenMakeOperation(context, callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3LINEMAKE.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3LineMakeOperation(context, callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3MOVETYOTEN.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3TenMoveOperation(context, callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3TANTENDEL.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3TantenDeleteOperation(context, callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3DELONELINE.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3TanLineDelOperation(context,
					callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3HENINSERTPNT.getInt()) {
			// 点辺挿入
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3HenInsertPntOperation(context,
					callA2dView);
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3GPSKISEKIKANSOKU
				.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3GpsKisekiLineMakeOperation(context,
					callA2dView); // GPS軌跡モディファイ
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H3MAKENAVI2.getInt()) {
			// ナビ軌跡構築
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen3MokuhyouAddOperation2(context, callA2dView); // 目標追加2
		}

		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4NAVIPOINT_SELECT.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen4NaviPointSelect(context, callA2dView); // ナビポイント選択
		}
		// 線選択距離
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4LINE_SELECT_KYORI.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen4LineSelectKyori(context, callA2dView); // 線選択距離
		}
		// 多角形面積取得モード
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4POLY_SELECT_MENSEKI.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen4PolySelectMenseki(context, callA2dView); // 多角形面積
		}
		// ナビ中のカーソルはGNSSから
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4NAVI_LAST_GNSS.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen4NaviLastGnss(context, callA2dView); // ナビ中自動カーソル
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4NAVI_KIN_LINE.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen4NaviKinLine(context, callA2dView);	 // 近接緯線確認
		}
		if (relCh.getInt() == dcOpeCodeOneTec.OPECODE.H4GNSSLINE_KITITEN.getInt()) {
			AppData2.m_undoSystemControl.clearM(true);
			itemC = new cmHen4GnssLineKititen(context, callA2dView); // GNSS線基点
		}
		// An unmatched code pushes nothing and returns false, and because clearM runs only inside
		// matched branches, the undo history is left as it was.
		if (itemC != null) {
			// 作業クラスを作成できたので動作させる
			OperationRUUSIA(relCh, itemC);
			return true;
		}
		return false;
	}

	/**
	 * 作成済みの2次元作業クラスから現在の2次元ステータスを更新
	 * 
	 * @param relCh
	 *            存在するOperationCode
	 * @param callitemC
	 *            呼び出し元
	 */
	public void OperationRUUSIA(dcOpeCodeOneTec.OPECODE relCh,
			cmOperationBASEforZulook callitemC) {

		try {
			// Logs the operation's class name without a toast.
			AppData.SCH2NoToast("OperationRUUSIA:" + callitemC.getClass().getName());
			Brb3MainCadScreen normalbroad = BearAruqPlaceActivity.m_stcpappPointa.GetCadScreenFromBroad2();

			// The GPS line outer-extension area is switched off for every push, whatever the new
			// operation is.
			normalbroad.m_top_statusDispEria.setGpsLineKakutyouArea( false );	//無条件で一旦GPSライン外側拡張はオフになる


			// 最終ボタン復帰
			AppCompatButton m_opeendButton = (AppCompatButton) normalbroad.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend);
			// Puts the end button label back to its default and drops both close callbacks left by
			// the previous operation.
			m_opeendButton.setText("終了");

			normalbroad.m_closeCallback = null;
			normalbroad.m_closeCallback2 = null;


			if (normalbroad != null) {
				// An empty mode name hides the title mock; any other name is shown in it.
				String s = callitemC.GetModeName();
				if (s.compareTo("")==0) {
					normalbroad.setTitleMock(false, "");
				}else{
					normalbroad.setTitleMock(true, s);
				}
			}
			try {
				if (m_OpeStackList.size() > 0) {
					int id = m_OpeStackList.size() - 1;
					if (m_OpeStackList.get(id).m_Operation == dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL) {// 完全単一選択か
						cmHen3ClickVectorScroll alt = (cmHen3ClickVectorScroll) m_OpeStackList.get(id).m_pCallOperation;
					}
				}
			} catch (Throwable ex) {
				AppData.SCH2(ex.toString());
			}

			// The record is added before the two GetOperationH2 calls, so the Free1/Free2
			// right-button reset applies to the new operation, not the one beneath it.
			// SetOperationNowPointa precedes InitialingStart so the operation can reach this stack
			// during startup. If a later step throws, the record stays pushed and the error is
			// only logged.
			dcOpeCodeOneTec itD = new dcOpeCodeOneTec();
			itD.m_pCallOperation = callitemC;
			itD.m_Operation = relCh;
			m_OpeStackList.add(itD);
			GetOperationH2().Set2026_Free1_NewRightBtn(false, false,"",null);	//前回の設定は消去して新規
			GetOperationH2().Set2026_Free2_NewRightBtn(false, false,"",null);
			callitemC.SetOperationNowPointa(this);
			callitemC.InitialingStart(); // 起動時の動作
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}

	}

	/**
	 * 現在の作業を終了し、スタックから削除する
	 */
	public void OperationEND() {

		try {

			// 図形の最小最大キャッシュをクリア
			AppData2.GetZukeidata(0).VecMinMaxCacheClear();

			Brb3MainCadScreen normalbroad = BearAruqPlaceActivity.m_stcpappPointa
					.GetCadScreenFromBroad2();
			normalbroad.setTitleMock(false, "");

			// Pops the top record; on an empty stack get(-1) throws, the error is logged, and
			// nothing is saved.
			int id = m_OpeStackList.size() - 1;
			dcOpeCodeOneTec calr = m_OpeStackList.get(id);
			AppData.SCH2NoToast("OperationEND:"
					+ calr.m_pCallOperation.getClass().getName());
			m_OpeStackList.remove(id);
			// Rebuilds the bar for the operation now on top: its free buttons are reset, undo
			// icons hidden and the end button made invisible. The snap switch and free button
			// text, visibility, enabled state and click listener are taken from fields stored on
			// that operation.
			if (m_OpeStackList.size() > 0) {
				// 残った最上位の作業から設定しなおす
				GetOperationH2().Set2026_Free1_NewRightBtn(false, false,"",null);
				GetOperationH2().Set2026_Free2_NewRightBtn(false, false,"",null);
				Brb3MainCadScreen normalbroad2 = BearAruqPlaceActivity.m_stcpappPointa.GetCadScreenFromBroad2();
				normalbroad2.showUndoIconSet(false);	// UNDOエリアは隠れる

				//終了ボタンはインビジに戻さなくてはいけない
				View tttop = normalbroad2.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend);
				tttop.setVisibility(View.INVISIBLE);

				if (  m_OpeStackList.get(m_OpeStackList.size()-1).m_pCallOperation.m_mainmapv_apexsnap_switchenable ){
					ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().GetSnapSwitch().setVisibility(View.VISIBLE);
				}else{
					ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().GetSnapSwitch().setVisibility(View.INVISIBLE);
				}

				AppCompatButton linebutton2 = (AppCompatButton) normalbroad.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree);
				linebutton2.setText(m_OpeStackList.get(m_OpeStackList.size()-1).m_pCallOperation.m_mainmapv_FreeButtonText);
				if(m_OpeStackList.get(m_OpeStackList.size()-1).m_pCallOperation.m_mainmapv_FreeButtonVisible){
					linebutton2.setVisibility(View.VISIBLE);
				}else{
					linebutton2.setVisibility(View.GONE);
				}
				linebutton2.setEnabled(m_OpeStackList.get(m_OpeStackList.size()-1).m_pCallOperation.m_mainmapv_FreeButtonenable);
				linebutton2.setOnClickListener(m_OpeStackList.get(m_OpeStackList.size()-1).m_pCallOperation.m_FreebuttonEventBackup);
			}

			// 作業終了時の保存（杭打ちの位置決めなどではやらない）
			if (AppData.m_Configsys.GetPropString("最終使用ファイル名")
					.compareTo("") != 0) {
				String exointStrc = "";
				// When saveNonExeFlag stays true, CheckOfDynamicFlagAutohaibun runs. Editing codes
				// set a backup label and skip it. Staking, navigation and compass codes skip it
				// without a label. For example, ending H3LINEMAKE clears the flag, labels the
				// backup "ライン作成後", and saves under that name.
				boolean saveNonExeFlag = true;
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3TANTENMAKE) {
					saveNonExeFlag = false;
					exointStrc = "単点作成後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3AUTOPOLYGON) {
					saveNonExeFlag = false;
					exointStrc = "自動ﾎﾟﾘｺﾞﾝ後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3LINEMAKE) {
					saveNonExeFlag = false;
					exointStrc = "ライン作成後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3MOVETYOTEN) {
					saveNonExeFlag = false;
					exointStrc = "頂点移動後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4MAKEAVGPOINT) {
					saveNonExeFlag = false;
					exointStrc = "平均点後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3DELONELINE) {
					saveNonExeFlag = false;
					exointStrc = "1ライン削除後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3HENINSERTPNT) {
					saveNonExeFlag = false;
					exointStrc = "点辺挿入後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4TEGAKI) {
					saveNonExeFlag = false;
					exointStrc = "手書き後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3TANTENDEL) {
					saveNonExeFlag = false;
					exointStrc = "点削除後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEI) {
					saveNonExeFlag = false;
					exointStrc = "矩形単点削除後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4ZUKEIDELKUKEI) {
					saveNonExeFlag = false;
					exointStrc = "矩形図形削除後";
				}
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4TANTENDELKUKEITEGAKI) {
					saveNonExeFlag = false;
					exointStrc = "矩形手書削除後";
				}
				if ((calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4CPSS_KUIUCI)
						|| (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4NAVI_LAST_GNSS) // ナビ中GPS取得
						|| (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4NAVI_KIN_LINE) // ナビ中直近線
				) {
					saveNonExeFlag = false;
				}
				if ((calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3COMPASS_KETSUGOTEN2)
						|| (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3CPSWRITE_VIEW)// 杭中決合点決めの最終形
				) {
					saveNonExeFlag = false;
				}
				if (saveNonExeFlag == true) {
					AppData2.CheckOfDynamicFlagAutohaibun(ActAndAruqActivity.m_stcpappPointa);
				}

				// H3GPSKISEKIKANSOKU and H3COMPASSSTART get their own labels, and the other listed
				// CPS, photo and navigation codes only bump m_Debug, so no backup is made for
				// them. Any other code still without a label saves as "UIEND". For example,
				// H4NAVIPOINT_SELECT appears in no list, so the auto check runs and "UIEND" is
				// saved.
				if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3GPSKISEKIKANSOKU) {
					exointStrc = "GPS連続観測後";
				} else if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3COMPASSSTART) {
					exointStrc = "CPS機能最終";
					m_Debug++;
				} else if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3CPSHOSYASTAT) {
					m_Debug++;
				} else if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3CPSREDITOPE) {
					m_Debug++;
				} else if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3CPSWRITE_VIEW) {// 決合点切り替え前の追加動作
					m_Debug++;
				}
				else if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4HokoKyoriKeisan) {
					m_Debug++;
				} else if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_SATSUEI) {
					m_Debug++;
				} else if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_BROWS) {
					m_Debug++;
				} else if (calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4CPSS_KUIUCI) {
					m_Debug++;
				}else if (
						calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4NAVI_LAST_GNSS
						|| calr.m_Operation == dcOpeCodeOneTec.OPECODE.H4NAVI_KIN_LINE
				){
					m_Debug++; // ナビ中GPS取得は変化がないので無視
				}else if (
						calr.m_Operation == dcOpeCodeOneTec.OPECODE.H3COMPASS_KETSUGOTEN2 ){
					m_Debug++;
				} else if (exointStrc.compareTo("") == 0) {
					BearAruqPlaceActivity.m_stcpappPointa.DocumentSaveBackupStCallB("UIEND", null);
				}

				// 作業名付きでバックアップ保存
				if (exointStrc.compareTo("") != 0) {
					BearAruqPlaceActivity.m_stcpappPointa.DocumentSaveBackupStCallB(exointStrc, null);
				}

			} // end file name
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
	}

	/**
	 * 全てのオペレーションを終了する
	 * 親部分が残ってる
	 */
	public void OperationAllClear() {
		// Works down from the top and stops as soon as GetNonOperation reports idle, so the base
		// records survive. Because OperationEND always removes the last element, id keeps pointing
		// at the current top. For example, with five ordinary records, index 4 and then index 3
		// are ended, the size reaches 3, and the loop returns.
		int count = GetOperationStackCount();
		for (int id = count - 1; id != -1; id--) {
			if (GetNonOperation() == true) {
				// 終了
				return;
			}
			// Each operation gets onAlertClear before it is popped, so it can react before
			// OperationEND saves.
			m_OpeStackList.get(id).m_pCallOperation.onAlertClear();
			OperationEND();
		}
	}

	/**
	 * 現在のオペコードスタック数を読み出す
	 */
	public int GetOperationStackCount() {
		int count = m_OpeStackList.size();
		return count;
	}

	/**
	 * 指定位置の作業クラスを読み出す
	 */
	public cmOperationBASEforZulook GetOperationH2(int index) {
		// Index 0 is the bottom record; there is no bounds check here, so an out-of-range index
		// throws.
		return m_OpeStackList.get(index).m_pCallOperation;
	}

	/**
	 * 指定位置の作業コードを読み出す
	 */
	public dcOpeCodeOneTec.OPECODE GetOperationOPECODE(int index) {
		// Same indexing as GetOperationH2(int), returning the code instead of the object.
		return m_OpeStackList.get(index).m_Operation;
	}
}
