/*
 * Shows caller-supplied rows in a GridView whose row layout is given by resource id, and lets the
 * user pick one row or mark many in order. Rows live in one list that the adapter wraps; header
 * taps, SortEngin and the selection methods all reorder or mark that same list and then ask the
 * adapter to redraw. In single mode the list view's own checked position marks the pick, and item
 * clicks go on to the listener set through setOnItemClickListener2; in multi mode each row keeps
 * its own check number instead. Call SetOneRecodLayout and LayoutAfterToGoGrid before rows are
 * drawn; SetHeaderInfo and SetHeaderInfoSortColm enable sorting.
 */
package zallavan.aruq2017.control3;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.jbase3;
import zallavan.broadsupport3.AxViewBase3;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * ファイル一覧・インポート画面の行グリッド。
 * 行は GridOnelineField（カンマ区切りの表示文字列とソート用文字列）で与える。
 * 単一モードでは行タップを setOnItemClickListener2 の相手へ渡し、複数モードでは行のチェック順を切り替える。
 * ヘッダ列のタップでその列をソートし、同じ列の再タップで昇順／降順を切り替える（矢印は head_sort_grid0..2）。
 */
public class GridViewRaku extends GridView implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

	static int m_Debug = 0;

	// ===== グリッド一行分のデータ =====
	public static class GridOnelineField {
		/**
		 * Display strings, one per column; SetRowContents writes them into the row's TextViews by
		 * index, and GetSelectItems reads one of them back.
		 */
		public ArrayList<String> m_FiledDatas;
		/**
		 * 0 は未チェック、正の値はチェックされた順番
		 */
		public int m_checkMulitiJunban;
		/**
		 * Keys compared by GridArraySort, kept apart from the display text so a column can show
		 * one string and sort by another.
		 */
		public ArrayList<String> m_SortDatas;
		public Object m_FreePointa;

		/**
		 * 表示文字列とソート文字列をカンマで分け、どちらも columns 個にそろえる（足りない分は空文字）。
		 * 例: "a,b" と columns 3 → ["a","b",""]
		 */
		public GridOnelineField(String firld_data, String souto_datas, int columns) {
			m_FiledDatas = new ArrayList<String>();
			m_SortDatas = new ArrayList<String>();
			m_checkMulitiJunban = 0;
			m_FreePointa = null;

			// split drops trailing empty pieces, so "a,b," gives two pieces and the loop pads the
			// rest; a value itself can never contain a comma.
			String[] strs_datas = firld_data.split(",");
			String[] strs_sort = souto_datas.split(",");
			for (int ii = 0; ii < columns; ii++) {
				m_FiledDatas.add(ii < strs_datas.length ? strs_datas[ii] : "");
				m_SortDatas.add(ii < strs_sort.length ? strs_sort[ii] : "");
			}
		}
	}

	// 選択数が変わったときのコールバック
	public interface SimpleCallBack_SelectCount {
		void action(int select_cnt);
	}

	// ヘッダタップ時のコールバック（列番号, ソート順 true=降順）
	public interface SimpleCallBack_SortTap {
		void action(int fieldnumber, boolean sortjun);
	}

	protected Context pappPointa = null;
	/**
	 * The adapter wraps this list; LayoutAfterToGoGrid may replace it with the caller's own list,
	 * after which sorting reorders the caller's list too.
	 */
	protected ArrayList<GridOnelineField> m_adapterInternalStrings = new ArrayList<GridOnelineField>();
	protected GridRakuAdapter m_adapter = null;
	/**
	 * getView compares this with each recycled row's m_layoutRes, so changing it forces new rows
	 * to be inflated.
	 */
	private int m_gridrec_xmlcontents = 0;
	/**
	 * Receives item clicks only in single mode; see onItemClick.
	 */
	private AdapterView.OnItemClickListener m_ParentClassTuuchi = null;

	// 複数選択モード（行タップでチェック順を切り替える）
	protected boolean m_MultCheckMode = false;
	// 長押しで複数選択モードにするためのチェックボックス（null なら長押しは何もしない）
	public CheckBox m_MultiModeSetteiCheckBox = null;
	// true ⇒ 長押しの後にアイテムクリックを起こさない
	public boolean m_onItemLongClick_AfterNoItemClick = false;

	public SimpleCallBack_SelectCount m_SimpleCallBack_SelectCountCallback = null;
	public SimpleCallBack_SortTap m_SimpleCallBack_SortTapFieldnumber = null;

	// ソート情報：列ごとの種類(0:文字列 1:数値 それ以外:並べ替えなし)、現在の列、順(true=降順)
	private Integer[] m_SortColumnType = new Integer[0];
	/**
	 * -1 means no sort column: SortEngin returns at once and every header shows the neutral image.
	 */
	private int m_SortColumn = -1;
	private boolean m_SortJun = false;
	/**
	 * Header views in column order; an index here is the column number used to read m_SortDatas.
	 */
	private ArrayList<View> m_sortHeaderViews = new ArrayList<View>();
	private int m_sortCheckTextColor = Color.RED;
	private int m_sortNonCheckTextColor = Color.BLACK;

	public GridViewRaku(Context context) {
		super(context);
		Initter(context);
	}

	public GridViewRaku(Context context, AttributeSet attrs) {
		super(context, attrs);
		Initter(context);
	}

	public GridViewRaku(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Initter(context);
	}

	/**
	 * 行のイベントはこのグリッドが受け、外へは setOnItemClickListener2 で渡す。
	 * 単一モードの選択行は getCheckedItemPosition で読めるよう単一選択にしておく。
	 */
	protected void Initter(Context context) {
		pappPointa = context;
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(this);
		setOnItemLongClickListener(this);
	}

	// 一行分のレイアウトを設定する（最初の getView より前に）
	public void SetOneRecodLayout(int grid_xml_rec) {
		m_gridrec_xmlcontents = grid_xml_rec;
	}

	public void setOnItemClickListener2(AdapterView.OnItemClickListener listener) {
		m_ParentClassTuuchi = listener;
	}

	// ===== ソート =====

	/**
	 * 列ごとのソートの種類。0:文字列(日本語順) 1:数値
	 */
	public void SetHeaderInfo(Integer[] intser) {
		m_SortColumnType = intser;
	}

	/**
	 * ソート順 true=降順 false=昇順
	 */
	public void SetSortJun(boolean bjun) {
		m_SortJun = bjun;
		HeaderDirectDrawableRefresh();
	}

	/**
	 * ヘッダのビューを列順に登録し、タップでその列をソートする。
	 * 新しい列のタップは降順から、同じ列の再タップで順を反転する。
	 * 選んだ列の文字色は colorcheck、他は登録時の文字色。
	 */
	public void SetHeaderInfoSortColm(ArrayList<View> sortColum, int colorcheck) {
		try {
			m_sortCheckTextColor = colorcheck;
			// Copied, so later changes to the caller's list don't change which views act as
			// headers.
			m_sortHeaderViews = new ArrayList<View>(sortColum);
			// Each TextView overwrites the neutral colour, so the last TextView header's default
			// colour is used for every unselected header.
			for (View hv : m_sortHeaderViews) {
				if (hv instanceof TextView) {
					m_sortNonCheckTextColor = ((TextView) hv).getTextColors().getDefaultColor();
				}
			}
			for (int ii = 0; ii < m_sortHeaderViews.size(); ii++) {
				final int column = ii;
				m_sortHeaderViews.get(ii).setOnClickListener(v -> {
					try {
						// Example: tapping column 1 twice sorts it descending, then ascending;
						// tapping column 0 next starts that column descending again.
						if (column == m_SortColumn) {
							m_SortJun = !m_SortJun;
						} else {
							m_SortColumn = column;
							m_SortJun = true;
						}
						// The callback runs before the sort, so it sees the new column and order
						// while the rows are still in their old order.
						if (m_SimpleCallBack_SortTapFieldnumber != null) {
							m_SimpleCallBack_SortTapFieldnumber.action(column, m_SortJun);
						}
						SortEngin();
					} catch (Throwable e) {
						AppData.SCH2(e.toString());
					}
				});
			}
			HeaderDirectDrawableRefresh();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * 指定ヘッダの列を現在のソート列にし、向きの画像を出す（ソートはしない）。
	 * direct 1:降順 それ以外:昇順。続けてそのヘッダをタップすると向きが反転する。
	 */
	public void InitialDirectDrawable(View header, int direct) {
		// indexOf relies on equals, which for views is identity, so the exact registered view must
		// be passed; any other view changes nothing.
		int column = m_sortHeaderViews.indexOf(header);
		if (column == -1) return;
		m_SortColumn = column;
		m_SortJun = (direct == 1);
		HeaderDirectDrawableRefresh();
	}

	// 現在の列と順で並べ替えて表示を更新する（列が未選択なら何もしない）
	// The single-mode pick follows its row to the row's new position.
	public void SortEngin() {
		try {
			if (m_SortColumn < 0) return;
			// Read before sorting, since afterwards this position would point at whichever row
			// moved into it.
			int checkedPos = getCheckedItemPosition();
			GridOnelineField picked = (checkedPos >= 0 && checkedPos < m_adapterInternalStrings.size()) ? m_adapterInternalStrings.get(checkedPos) : null;
			GridArraySort(m_SortColumn);
			// GridOnelineField does not override equals, so indexOf finds this same row object;
			// setItemChecked then moves the single pick to its new position.
			if (picked != null) setItemChecked(m_adapterInternalStrings.indexOf(picked), true);
			HeaderDirectDrawableRefresh();
			if (m_adapter != null) m_adapter.notifyDataSetChanged();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * アダプタが持つリストそのものを並べ替える（安定ソート）
	 */
	protected void GridArraySort(int fieldnum) {
		// Only types 0 and 1 sort; any other value leaves the order as it was.
		if (fieldnum >= m_SortColumnType.length) return;
		final int sortmode = m_SortColumnType[fieldnum];
		if (sortmode != 0 && sortmode != 1) return;

		// Compares by Japanese locale rules rather than by raw char codes.
		final Collator collator = Collator.getInstance(Locale.JAPANESE);
		final boolean gyaku = m_SortJun;
		// Sorted as an array copy and written back into the same list object, so the adapter
		// wrapping that list sees the new order.
		GridOnelineField[] rows = m_adapterInternalStrings.toArray(new GridOnelineField[0]);
		// Arrays.sort on objects is stable and negating the result keeps that, so rows with equal
		// keys keep their previous relative order in both directions. Example, numeric mode, keys
		// "10","9","x": ascending gives x (as 0), 9, 10; string mode ascending puts "10" before
		// "9".
		Arrays.sort(rows, new Comparator<GridOnelineField>() {
			@Override
			public int compare(GridOnelineField o1, GridOnelineField o2) {
				// A row with fewer keys compares as an empty string in that column.
				String s1 = fieldnum < o1.m_SortDatas.size() ? o1.m_SortDatas.get(fieldnum) : "";
				String s2 = fieldnum < o2.m_SortDatas.size() ? o2.m_SortDatas.get(fieldnum) : "";
				int ret;
				if (sortmode == 0) {
					ret = collator.compare(s1, s2);
				} else {
					ret = Double.compare(toDouble(s1), toDouble(s2));
				}
				return gyaku ? -ret : ret;
			}
		});
		m_adapterInternalStrings.clear();
		m_adapterInternalStrings.addAll(Arrays.asList(rows));
	}

	// 数値にならない文字列は 0 として比べる
	private static double toDouble(String s) {
		try {
			// trim lets " 12 " count as 12.
			return Double.parseDouble(s.trim());
		} catch (Throwable e) {
			return 0;
		}
	}

	// ヘッダの向き画像（文字の右）と文字色を現在の列・順に合わせる。0:未ソート 1:降順 2:昇順
	private void HeaderDirectDrawableRefresh() {
		for (int ii = 0; ii < m_sortHeaderViews.size(); ii++) {
			View hv = m_sortHeaderViews.get(ii);
			try {
				boolean current = (ii == m_SortColumn);
				// Only the current column shows a direction: image 1 when m_SortJun is true
				// (descending), image 2 otherwise.
				int res = !current ? R.drawable.head_sort_grid0
						: (m_SortJun ? R.drawable.head_sort_grid1 : R.drawable.head_sort_grid2);
				if (hv instanceof TextView) {
					((TextView) hv).setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
					((TextView) hv).setTextColor(current ? m_sortCheckTextColor : m_sortNonCheckTextColor);
				} else {
					// A header that is not a TextView shows the arrow as its whole background and
					// gets no colour change.
					hv.setBackgroundResource(res);
				}
			} catch (Throwable e) {
				AppData.SCH2(e.toString());
			}
		}
	}

	// ===== データ =====

	/**
	 * 表示は更新しない。追加後の行数を返す。
	 */
	public int AddStringData(GridOnelineField st) {
		// Call notifyDataSetChanged or LayoutAfterToGoGrid afterwards for the new row to appear.
		m_adapterInternalStrings.add(st);
		return m_adapterInternalStrings.size();
	}

	public void allClearData() {
		m_adapterInternalStrings.clear();
		// Drops the single-mode pick too, so no position stays marked for rows that are gone.
		clearChoices();
		if (m_adapter != null) m_adapter.notifyDataSetChanged();
	}

	/**
	 * null でなければそのリストをアダプタのリストにする。null なら今のリストのままアダプタを作り直す。
	 */
	public void LayoutAfterToGoGrid(ArrayList<GridOnelineField> gridLines) {
		try {
			if (gridLines != null) m_adapterInternalStrings = gridLines;
			// A new adapter on each call, wrapping whatever list is current.
			m_adapter = new GridRakuAdapter(pappPointa, m_adapterInternalStrings);
			setAdapter(m_adapter);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	public void notifyDataSetChanged() {
		if (m_adapter != null) m_adapter.notifyDataSetChanged();
	}

	// ===== 複数選択 =====

	/**
	 * 複数選択モードの切り替え。false にしてもチェック順は消さない（消すのは selectionClear）。
	 */
	public void SetCheckBoxMode(boolean bmulti) {
		m_MultCheckMode = bmulti;
		// Redraw swaps the row backgrounds and shows or hides the check images.
		if (m_adapter != null) m_adapter.notifyDataSetChanged();
	}

	/**
	 * すべての行のチェック順をクリアする
	 */
	public void selectionClear() {
		for (GridOnelineField ff : m_adapterInternalStrings) {
			ff.m_checkMulitiJunban = 0;
		}
		if (m_adapter != null) m_adapter.notifyDataSetChanged();
	}

	/**
	 * 外から行のチェックを切り替える（複数モードでの行タップと同じ）
	 */
	public void OutsideSetCheckSupporter(Integer position) {
		try {
			// null or out-of-range positions are ignored rather than thrown.
			if (position == null || position < 0 || position >= m_adapterInternalStrings.size()) return;
			MultiCheckToggle(position);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	// チェックされていれば外し、されていなければ次の順番を付けて、選択数を知らせる
	private void MultiCheckToggle(int position) {
		GridOnelineField orint = m_adapterInternalStrings.get(position);
		if (orint.m_checkMulitiJunban != 0) {
			orint.m_checkMulitiJunban = 0;
		} else {
			// Numbers keep growing after unchecks: checking A, B, C gives 1, 2, 3; unchecking B
			// leaves 1 and 3, and the next check gets 4. Only their relative order matters to
			// GetSelectItems.
			orint.m_checkMulitiJunban = GetSelectionCountMax() + 1;
		}
		if (m_adapter != null) m_adapter.notifyDataSetChanged();

		// Counted by a full scan after the change, so the callback gets the new total.
		int chekcount = 0;
		for (GridOnelineField ff : m_adapterInternalStrings) {
			if (ff.m_checkMulitiJunban != 0) chekcount++;
		}
		if (m_SimpleCallBack_SelectCountCallback != null) m_SimpleCallBack_SelectCountCallback.action(chekcount);
	}

	// 選択中の一番大きい順番（未選択なら 0）
	protected int GetSelectionCountMax() {
		int bigter = 0;
		for (GridOnelineField ff : m_adapterInternalStrings) {
			if (bigter < ff.m_checkMulitiJunban) bigter = ff.m_checkMulitiJunban;
		}
		return bigter;
	}

	/**
	 * 選択されている行の指定フィールドの文字列をチェック順に取り出し、その個数を返す
	 */
	public int GetSelectItems(ArrayList<String> otrValus, int fieldNumber) {
		try {
			otrValus.clear();
			GridOnelineField[] rows = m_adapterInternalStrings.toArray(new GridOnelineField[0]);
			// Ascending by check number; unchecked rows (0) come first and are skipped below.
			// Example: A=3, B=1, C=0 yields B's field, then A's.
			Arrays.sort(rows, (o1, o2) -> Integer.compare(o1.m_checkMulitiJunban, o2.m_checkMulitiJunban));
			for (GridOnelineField ff : rows) {
				if (ff.m_checkMulitiJunban != 0) otrValus.add(ff.m_FiledDatas.get(fieldNumber));
			}
		} catch (Throwable e) {
			// An out-of-range fieldNumber ends up here: partial output is cleared and 0 is
			// returned.
			AppData.SCH2(e.toString());
			otrValus.clear();
		}
		return otrValus.size();
	}

	/**
	 * 選択されている行を表示順に取り出し、その個数を返す
	 */
	public int GetSelectItems2(ArrayList<GridOnelineField> gridLines) {
		gridLines.clear();
		for (GridOnelineField ff : m_adapterInternalStrings) {
			if (ff.m_checkMulitiJunban != 0) gridLines.add(ff);
		}
		return gridLines.size();
	}

	// ===== イベント =====

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (m_MultCheckMode) {
			MultiCheckToggle(position);
			return;
		}
		// The list view has already moved its checked position to the tapped row by now, so this
		// redraw puts the blue highlight there.
		if (m_adapter != null) m_adapter.notifyDataSetChanged();
		// 外への通知は単一モードのときだけ
		if (m_ParentClassTuuchi != null) m_ParentClassTuuchi.onItemClick(parent, view, position, id);
	}

	/**
	 * 長押しで複数選択モードに入る：チェックボックスに行位置をタグで持たせ、見せてクリックする
	 * （チェックボックスのリスナがモードを切り替える）。
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (m_MultiModeSetteiCheckBox != null && !m_MultCheckMode) {
			// The tag tells the checkbox's click listener which row was pressed.
			m_MultiModeSetteiCheckBox.setTag(position);
			m_MultiModeSetteiCheckBox.setVisibility(VISIBLE);
			// Cleared first so performClick always turns it on.
			m_MultiModeSetteiCheckBox.setChecked(false);
			m_MultiModeSetteiCheckBox.performClick();
		}
		// true consumes the long press, so no item click follows it.
		return m_onItemLongClick_AfterNoItemClick;
	}

	// ===== 行 =====

	/**
	 * 行の中身を設定する。n 番目のフィールドを行の n 番目の TextView へ（GONE の TextView も数に入る）。
	 * 行に filetype_image があれば 4 番目のフィールドが "F" のときフォルダ、それ以外はファイルの絵にする。
	 */
	protected void SetRowContents(ViewGroup row, GridOnelineField field) {
		ArrayList<TextView> texts = jbase3.getLayoutInnerTextViews(row);
		int numData = field.m_FiledDatas.size();
		// Stops when either fields or TextViews run out; extra TextViews keep whatever text they
		// had.
		for (int hh = 0; hh < numData && hh < texts.size(); hh++) {
			// A GONE view still keeps its index, so field hh always maps to TextView hh.
			if (texts.get(hh).getVisibility() == View.GONE) continue;
			texts.get(hh).setText(field.m_FiledDatas.get(hh));
		}
		ImageView typeImage = row.findViewById(R.id.filetype_image);
		if (typeImage != null) {
			// A row with fewer than four fields gets the file icon.
			boolean folder = numData > 3 && field.m_FiledDatas.get(3).compareTo("F") == 0;
			typeImage.setImageResource(folder ? R.drawable.icon10_folder : R.drawable.icon_file);
		}
	}

	// 一行分の入れ物
	protected static class GridRakuRowLayout extends RelativeLayout {
		public int m_position;
		public int m_layoutRes;

		public GridRakuRowLayout(Context context) {
			super(context);
		}
	}

	protected class GridRakuAdapter extends ArrayAdapter<GridOnelineField> {

		public GridRakuAdapter(Context context, List<GridOnelineField> objects) {
			super(context, 0, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridRakuRowLayout row = null;
			// 行レイアウトが変わっていれば再利用しない
			if (convertView instanceof GridRakuRowLayout
					&& ((GridRakuRowLayout) convertView).m_layoutRes == m_gridrec_xmlcontents) {
				row = (GridRakuRowLayout) convertView;
			}
			try {
				if (row == null) {
					row = new GridRakuRowLayout(pappPointa);
					row.m_layoutRes = m_gridrec_xmlcontents;
					row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
					LayoutInflater.from(pappPointa).inflate(m_gridrec_xmlcontents, row);

					// 画面解像度に合わせてその場で文字と大きさを変える
					AxViewBase3.EnJDouble fonetu_ratio = new AxViewBase3.EnJDouble();
					AxViewBase3.EnJDouble resolu_rto = new AxViewBase3.EnJDouble();
					AxViewBase3.GetResolutionRatio(fonetu_ratio, resolu_rto);
					AxViewBase3.GetAllViewsOfResizeingFontsize(row, (float) fonetu_ratio.getValue());
					AxViewBase3.GetAllViewsOfResizeingWH(row, (float) resolu_rto.getValue());
				}
				// Set on every bind, since a recycled row may have shown another position before.
				row.m_position = position;

				SetRowContents(row, getItem(position));

				// Multi mode ignores the single pick, so no row turns blue there; marks come from
				// the check images instead.
				if (m_MultCheckMode) {
					row.setBackgroundResource(R.drawable.gridrec_listselect_item);
				} else if (isItemChecked(position)) {
					row.setBackgroundColor(Color.rgb(0x66, 0xdd, 0xff));
				} else {
					row.setBackgroundResource(R.drawable.gridrec_listselect_item);
				}

				// 複数モードのチェック画像
				ImageView checkImage = row.findViewById(R.id.check_image);
				if (checkImage != null) {
					if (m_MultCheckMode) {
						checkImage.setVisibility(View.VISIBLE);
						checkImage.setImageResource(getItem(position).m_checkMulitiJunban == 0
								? R.drawable.gridrec_nonchk_256 : R.drawable.gridrec_check_256);
					} else {
						checkImage.setVisibility(View.GONE);
					}
				}
			} catch (Throwable e) {
				AppData.SCH2(e.toString());
			}
			return row;
		}
	}
}
