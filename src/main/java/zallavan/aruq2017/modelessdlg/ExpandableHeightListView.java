/*
 * Lets a ListView grow to show its rows instead of shrinking to one. onMeasure widens unbounded
 * height specs so every row is measured. HeightChange1000nen100nen sets the layout height to the
 * summed height of up to m_dispRowMax rows. SetListStrings only installs the strings and the
 * limit; the height is fixed only when HeightChange1000nen100nen is called afterwards.
 */
package zallavan.aruq2017.modelessdlg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * 中身に合わせて高さを広げる ListView（モードレスのミニリスト用）。
 * WRAP_CONTENT の中でも一行分に縮まず、HeightChange1000nen100nen で表示行数分の高さに決める。
 */
public class ExpandableHeightListView extends ListView {

	// 最初のレイアウトが済むまで true
	public boolean m_createive_initial = true;
	// 高さに含める最大行数（0 以下なら全行）
	private int m_dispRowMax = 0;

	public ExpandableHeightListView(Context context) {
		super(context);
	}

	public ExpandableHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableHeightListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 文字列を一行ずつ表示する。dispRowMax は高さに含める最大行数（それより多い行はスクロール）。
	 */
	public void SetListStrings(ArrayList<String> mstring, int dispRowMax) {
		m_dispRowMax = dispRowMax;
		setAdapter(new StringArrayAdapterM(getContext(), mstring));
	}

	/**
	 * 表示行数分（最大 m_dispRowMax 行）の高さを行ごとに測って固定する
	 */
	public void HeightChange1000nen100nen() {
		ListAdapter adapter = getAdapter();
		if (adapter == null) return;
		int count = adapter.getCount();
		// Example: 10 rows with a limit of 3 sum 3 rows, while a limit of 0 sums all 10.
		int rows = (m_dispRowMax > 0) ? Math.min(count, m_dispRowMax) : count;

		int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.AT_MOST);
		int height = getPaddingTop() + getPaddingBottom();
		for (int ii = 0; ii < rows; ii++) {
			View item = adapter.getView(ii, null, this);
			item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		// Dividers sit only between rows. For example, 3 rows of 48 px with 1 px dividers and no
		// padding give 146 px.
		if (rows > 1) height += getDividerHeight() * (rows - 1);

		ViewGroup.LayoutParams lp = getLayoutParams();
		// This needs existing layout params, so the view must already be inside a parent.
		lp.height = height;
		setLayoutParams(lp);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高さが決まっていなければ全行分まで広げる
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			// MeasureSpec keeps the mode in the top two bits, so the size must fit in the lower
			// 30. Integer.MAX_VALUE >> 2 is a very large size that still fits.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		m_createive_initial = false;
	}
}
