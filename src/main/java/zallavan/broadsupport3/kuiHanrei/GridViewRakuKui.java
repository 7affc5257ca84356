package zallavan.broadsupport3.kuiHanrei;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zallavan.andaruq.R;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.aruq2022.apexMark.AssistKuiDraw;

import selleNo.be.hm.primitive.CPoint;

/**
 * 杭種凡例のグリッド。一行に杭種を二つ（"ID,色,記号ID,杭名,ID,色,記号ID,杭名"）並べる。
 * 行レイアウトは gridrec_veclist_kuisyu_hanrei_contents：
 * rowtext1/2/4 と kuiView1 が一つ目、rowtext5/6/8 と kuiView2 が二つ目。
 */
public class GridViewRakuKui extends GridViewRaku {

	private final AssistKuiDraw m_kuiDraw = new AssistKuiDraw(1.0);

	public GridViewRakuKui(Context context) {
		super(context);
	}

	public GridViewRakuKui(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewRakuKui(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void SetRowContents(ViewGroup row, GridOnelineField field) {
		SetText(row, R.id.rowtext1, field, 0);
		SetText(row, R.id.rowtext2, field, 1);
		SetText(row, R.id.rowtext4, field, 3);
		SetText(row, R.id.rowtext5, field, 4);
		SetText(row, R.id.rowtext6, field, 5);
		SetText(row, R.id.rowtext8, field, 7);
		SetKui((KuiView) row.findViewById(R.id.kuiView1), field, 1, 2);
		SetKui((KuiView) row.findViewById(R.id.kuiView2), field, 5, 6);
	}

	private static String GetField(GridOnelineField field, int index) {
		return index < field.m_FiledDatas.size() ? field.m_FiledDatas.get(index) : "";
	}

	private static int GetFieldInt(GridOnelineField field, int index, int defaultValue) {
		try {
			return Integer.parseInt(GetField(field, index).trim());
		} catch (Throwable e) {
			return defaultValue;
		}
	}

	private static void SetText(ViewGroup row, int id, GridOnelineField field, int index) {
		TextView tv = row.findViewById(id);
		if (tv != null) tv.setText(GetField(field, index));
	}

	// 記号IDが負（または空）なら記号を隠す。記号の位置はビューの大きさが決まってから中央・高さ55%に置く
	private void SetKui(final KuiView kuiView, GridOnelineField field, int colorIndex, int markIndex) {
		if (kuiView == null) return;
		final int apexMarkId = GetFieldInt(field, markIndex, -1);
		final int kuiColor = GetFieldInt(field, colorIndex, 0);
		kuiView.setKuisyu(m_kuiDraw, -1, new CPoint(), 0);
		kuiView.showCanvas();
		if (apexMarkId < 0) {
			kuiView.setVisibility(View.INVISIBLE);
			return;
		}
		kuiView.setVisibility(View.VISIBLE);
		kuiView.post(() -> {
			CPoint center = new CPoint(kuiView.getWidth() / 2, (long) (kuiView.getHeight() * 0.55));
			kuiView.setKuisyu(m_kuiDraw, apexMarkId, center, kuiColor);
			kuiView.showCanvas();
		});
	}
}
