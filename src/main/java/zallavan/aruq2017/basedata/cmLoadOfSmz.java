/*
 * Keeps the attribute schema as three lists of dfSmzInterData, one each for points, lines and
 * polygons, reached by index 0, 1 and 2 through listOf. Text lines are the only interchange form:
 * SaveOfSmz2Array produces them and LoadOfSmzArray parses them back. Those lines come either from
 * an smz file (SaveOfSmz, execOfLoad) or from a string array inside a work file (WriteSVTh,
 * ReadSVTh). Every load clears the whole schema first. JZokuseiSelectPackage reads one of these
 * lists to pop up selector menus that fill text views on screen.
 */
package zallavan.aruq2017.basedata;

import android.view.ContextMenu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.ActzContextMenuSupport;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.primitive.StringSV;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * 属性スキーマ（点・ライン・ポリゴンの属性名と選択肢）の管理
 * smz ファイル（default.smz 等）の読み書きと、作業ファイルへの保存
 *
 * smz の形式（テキスト、1行1項目、カンマ区切り）
 *   smz,1
 *   tanten,種類,属性名,選択肢1,選択肢2…   （選択肢が無い項目は属性名まで）
 *   line,…
 *   polygon,…
 */
public class cmLoadOfSmz {
	static final String HEAD = "smz,1";
	/**
	 * A position in this array is the kind index used everywhere here: 0 point, 1 line, 2 polygon.
	 */
	static final String[] KIND = {"tanten", "line", "polygon"};

	public ArrayList<dfSmzInterData> m_pProcessOfsmzTanten = new ArrayList<dfSmzInterData>();
	public ArrayList<dfSmzInterData> m_pProcessOfsmzLine = new ArrayList<dfSmzInterData>();
	public ArrayList<dfSmzInterData> m_pProcessOfsmzPolygon = new ArrayList<dfSmzInterData>();

	/** スキーマの出所（"FileInSMZ":作業ファイル内 "smz":default.smz 他:属性定義xmlの更新日） */
	public String m_pProcessOfsmzTantenVesrsion = "";
	public String m_pProcessOfsmzLineVesrsion = "";
	public String m_pProcessOfsmzPolygonVesrsion = "";

	public void clear() {
		m_pProcessOfsmzTanten = new ArrayList<dfSmzInterData>();
		m_pProcessOfsmzLine = new ArrayList<dfSmzInterData>();
		m_pProcessOfsmzPolygon = new ArrayList<dfSmzInterData>();
		m_pProcessOfsmzTantenVesrsion = "";
		m_pProcessOfsmzLineVesrsion = "";
		m_pProcessOfsmzPolygonVesrsion = "";
	}

	ArrayList<dfSmzInterData> listOf(int kind) {
		// Any index other than 0 or 1 returns the polygon list.
		return (kind == 0) ? m_pProcessOfsmzTanten : (kind == 1) ? m_pProcessOfsmzLine : m_pProcessOfsmzPolygon;
	}

	/** 起動時：中身の無い(壊れた) default.smz は消しておく（作業開始時に作り直される） */
	public static void CheckWriteDefaultsmz() {
		try {
			File f = new File(AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ);
			// Only an existing file of length zero is removed; failures are logged and ignored so
			// start-up goes on.
			if (f.exists() && f.length() == 0) {
				f.delete();
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/** 点・ライン・ポリゴンそれぞれ属性が8項目に満たない分を「属性n」で補う */
	public void zoku8Zousyoku() {
		for (int kind = 0; kind < 3; kind++) {
			ArrayList<dfSmzInterData> list = listOf(kind);
			// The loop starts at the current size, so a list of 5 gains 属性6 to 属性8 (type 1, no
			// selectors), and a list of 8 or more is left alone.
			for (int i = list.size(); i < 8; i++) {
				list.add(dfSmzInterData.newOfOneItem(1, String.format("属性%d", i + 1), null));
			}
		}
	}

	/** 点の属性名8項目をカンマ区切りで（未定義は「属性n」） */
	public String GetTenZokuTitleIchiran() {
		StringBuilder sb = new StringBuilder();
		// Always eight names, however many schema items exist; items beyond the eighth are not
		// listed.
		for (int i = 0; i < 8; i++) {
			if (i > 0) sb.append(",");
			if (i < m_pProcessOfsmzTanten.size()) sb.append(m_pProcessOfsmzTanten.get(i).m_Title);
			else sb.append(String.format("属性%d", i + 1));
		}
		return sb.toString();
	}

	/** smz の行にする */
	public ArrayList<String> SaveOfSmz2Array() {
		ArrayList<String> lines = new ArrayList<String>();
		// The header line has only two fields, so LoadOfSmzArray skips it when the lines are read
		// back.
		lines.add(HEAD);
		for (int kind = 0; kind < 3; kind++) {
			for (dfSmzInterData one : listOf(kind)) {
				StringBuilder sb = new StringBuilder();
				sb.append(KIND[kind]).append(",").append(one.m_type).append(",").append(one.m_Title);
				// An empty selector list writes the same line as null, and so it reads back as
				// null.
				if (one.m_zokuSelecters != null) {
					for (String s : one.m_zokuSelecters) sb.append(",").append(s);
				}
				lines.add(sb.toString());
			}
		}
		return lines;
	}

	/**
	 * smz の行を読み込む（今のスキーマは置き換え）
	 * @return 読み込めた種類ごとの true（点・ライン・ポリゴン）
	 */
	boolean[] LoadOfSmzArray(ArrayList<String> lines) {
		// Clearing first also resets the three source strings to empty; only ReadSVTh sets them
		// again.
		clear();
		boolean[] found = new boolean[3];
		for (String line : lines) {
			// A limit of -1 keeps trailing empty fields, so "tanten,1,名前," gives one empty
			// selector while "tanten,1,名前" gives none.
			String[] sp = line.split(",", -1);
			if (sp.length < 3) continue;
			int kind = -1;
			// The kind name is matched after trimming; lines with an unknown kind or fewer than
			// three fields are skipped without notice.
			for (int k = 0; k < 3; k++) if (KIND[k].compareTo(sp[0].trim()) == 0) kind = k;
			if (kind < 0) continue;
			int type = 1;
			// An unparsable type falls back to 1.
			try { type = Integer.parseInt(sp[1].trim()); } catch (Throwable e) { }
			ArrayList<String> sel = null;
			if (sp.length > 3) {
				sel = new ArrayList<String>();
				for (int i = 3; i < sp.length; i++) sel.add(sp[i]);
			}
			// The title is stored untrimmed, exactly as it sits between the second and third
			// commas.
			listOf(kind).add(dfSmzInterData.newOfOneItem(type, sp[2], sel));
			found[kind] = true;
		}
		return found;
	}

	/** smz ファイルへ保存 */
	public boolean SaveOfSmz(String path) {
		return jbaseFile.SaveTextFileAll(path, SaveOfSmz2Array());
	}

	/** smz ファイルを読み込む（読めなければ今のまま） */
	public void execOfLoad(String path) {
		ArrayList<String> lines = new ArrayList<String>();
		// Returning before LoadOfSmzArray keeps the current schema when the file cannot be read; a
		// readable file with no schema lines still empties it.
		if (jbaseFile.LoadTextFileAlls(path, lines) == false) {
			AppData.SCH2("smz読込失敗:" + path);
			return;
		}
		LoadOfSmzArray(lines);
	}

	/** 作業ファイルへの保存（smz の行） */
	public void WriteSVTh(DataOutputStream out) throws Exception {
		StringSV.WriteArraySVDirect(SaveOfSmz2Array(), out);
	}

	/** 作業ファイルからの読込。読めた種類は出所を "FileInSMZ" にする */
	public void ReadSVTh(DataInputStream in) throws Exception {
		boolean[] found = LoadOfSmzArray(StringSV.ReadArraySVDirect(in));
		// Kinds missing from the stored lines keep the empty source string that clear left.
		if (found[0]) m_pProcessOfsmzTantenVesrsion = "FileInSMZ";
		if (found[1]) m_pProcessOfsmzLineVesrsion = "FileInSMZ";
		if (found[2]) m_pProcessOfsmzPolygonVesrsion = "FileInSMZ";
	}

	/**
	 * 属性の選択肢・杭種をコンテキストメニューで選ばせる
	 */
	public static class JZokuseiSelectPackage {
		/**
		 * Activity whose context-menu supporter registers the menu items; the click entry points
		 * refresh it.
		 */
		protected ActAndAruqActivity m_iticiBufferActivity;
		protected ArrayList<dfSmzInterData> m_pProcessOfsmz;
		protected int m_zokuNumber = 0;		//属性の番号 0～
		protected TextView m_edt = null;	//選んだ値を入れる欄
		protected View m_btn = null;		//メニューを出すボタン

		public JZokuseiSelectPackage(ActAndAruqActivity activity, ArrayList<dfSmzInterData> pProcessOfsmz) {
			m_iticiBufferActivity = activity;
			m_pProcessOfsmz = pProcessOfsmz;
		}

		public JZokuseiSelectPackage(ActAndAruqActivity activity, ArrayList<dfSmzInterData> pProcessOfsmz,
									 int zokuNumber, TextView edt, Button btn) {
			this(activity, pProcessOfsmz);
			m_zokuNumber = zokuNumber;
			m_edt = edt;
			m_btn = btn;
		}

		/**
		 * Index i is the attribute number, and the eight entries bound the range that
		 * ClickOfZokuListInternalCommomn accepts.
		 */
		static final int[] ZOKU_EDIT_ID = {
				R.id.br_tenzokuchange_zoku1, R.id.br_tenzokuchange_zoku2, R.id.br_tenzokuchange_zoku3, R.id.br_tenzokuchange_zoku4,
				R.id.br_tenzokuchange_zoku5, R.id.br_tenzokuchange_zoku6, R.id.br_tenzokuchange_zoku7, R.id.br_tenzokuchange_zoku8};

		/**
		 * 属性ボタンのクリック：その属性の選択肢を出し、選んだ値を画面の属性欄(br_tenzokuchange_zokuN)に入れる
		 */
		public void ClickOfZokuListInternalCommomn(ActAndAruqActivity activity, View parentView, Button btn, int zokuNumber) {
			// An out-of-range number returns before any field is changed.
			if (zokuNumber < 0 || zokuNumber >= ZOKU_EDIT_ID.length) return;
			m_iticiBufferActivity = activity;
			m_zokuNumber = zokuNumber;
			m_btn = btn;
			m_edt = (TextView) parentView.findViewById(ZOKU_EDIT_ID[zokuNumber]);
			ZokuTantenSelecterXX();
		}

		/** m_zokuNumber の属性の選択肢メニューを m_btn に出す（選ぶと m_edt に入る） */
		public void ZokuTantenSelecterXX() {
			// Nothing happens when the attribute has no schema item or no selectors.
			if (m_zokuNumber >= m_pProcessOfsmz.size()) return;
			final ArrayList<String> sel = m_pProcessOfsmz.get(m_zokuNumber).m_zokuSelecters;
			if (sel == null) return;

			// The listener is attached, performLongClick opens the menu at once, and then the
			// listener is removed so a later long press on the button shows nothing.
			m_btn.setOnCreateContextMenuListener(new ActzContextMenuSupport.OnCreateContextMenuListener2(null) {
				@Override
				public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
					// Item 0 is a cancel entry with no value; item u+1 carries selector u as its
					// value and writes it into m_edt when chosen.
					m_iticiBufferActivity.m_ContextSupporter.CallBackActivityResultRegistR2(menu, "キャンセル", 2400, 0, null, null);
					for (int u = 0; u < sel.size(); u++) {
						m_iticiBufferActivity.m_ContextSupporter.CallBackActivityResultRegistR2(menu, sel.get(u), 2400, u + 1, sel.get(u),
								(itemObj) -> m_edt.setText((String) itemObj));
					}
				}
			});
			m_btn.performLongClick();
			m_btn.setOnCreateContextMenuListener(null);
		}

		/**
		 * 杭種の選択：画面の cps_kuisyuselecttext_a に杭種名、タグ(contextmenuOfValue)に杭種IDの文字列を入れる
		 */
		public void ZokuTantenSelecterXX2025Kui(ActAndAruqActivity activity, View parentView, final ArrayList<JKuiTextController.JKuiOneData> kuiArray) {
			// Returns quietly when the screen has no such text view or no list is given.
			final TextView kuiText = (TextView) parentView.findViewById(R.id.cps_kuisyuselecttext_a);
			if (kuiText == null || kuiArray == null) return;
			m_iticiBufferActivity = activity;
			kuiText.setOnCreateContextMenuListener(new ActzContextMenuSupport.OnCreateContextMenuListener2(null) {
				@Override
				public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
					m_iticiBufferActivity.m_ContextSupporter.CallBackActivityResultRegistR2(menu, "キャンセル", 2400, 0, null, null);
					for (int u = 0; u < kuiArray.size(); u++) {
						JKuiTextController.JKuiOneData one = kuiArray.get(u);
						m_iticiBufferActivity.m_ContextSupporter.CallBackActivityResultRegistR2(menu, one.m_kuiname, 2400, u + 1, one,
								(itemObj) -> {
									JKuiTextController.JKuiOneData sel = (JKuiTextController.JKuiOneData) itemObj;
									// The ID is stored as a string tag; the compass input screen's
									// GetKuisyuSelect parses a tag under the same key and falls
									// back to 0.
									kuiText.setTag(R.id.contextmenuOfValue, String.valueOf(sel.m_kuiID));
									kuiText.setText(sel.m_kuiname);
								});
					}
				}
			});
			kuiText.performLongClick();
			kuiText.setOnCreateContextMenuListener(null);
		}
	}
}
