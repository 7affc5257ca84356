/*
 * Shows GNSS single-point results: the averaged coordinate, the latest fix, a count against the
 * target, and a status message. Each SetDisplay also stores its values in static fields, so a
 * freshly created panel can repeat the last display through SetDisplayStaticHold. Because the held
 * values are static, all instances of this panel share them.
 */
package bear.Place.TraceFlicker;

import android.content.Context;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.primitive.JDPointZ;

/**
 * GNSS 一点取得のパネル（tracef_getgpsone）。平均座標・最新の取得座標・取得数／規定数・平均化の状態を出す。
 * 平均座標の欄（traceflic_gpshx, gpshy）は描画側が数値として読み、誤差円の中心にする。
 */
public class vxSidePopPanelVisionGetGpsOne extends vxSidePopPanelVision
{
	// 最後に表示した値。パネルを開き直したとき SetDisplayStaticHold で出し直す
	private static JDPointZ s_HoldHeikin = null;
	private static JDPointZ s_HoldNow = null;
	private static int s_HoldCount = 0;
	private static int s_HoldMaxCount = 0;
	private static String s_HoldMessage = "";

	public vxSidePopPanelVisionGetGpsOne(Context context, int resid, vxSidePopMenuCallBack mcs)
	{
		super(context, resid, mcs);
	}

	/**
	 * heikin: 平均座標, now: 今回の座標, count/maxcount: 取得数と規定数, message: 平均化の状態
	 */
	public void SetDisplay(JDPointZ heikin, JDPointZ now, int count, int maxcount, String message)
	{
		// The held points are new JDPointZ objects built from the arguments rather than the
		// caller's references.
		s_HoldHeikin = new JDPointZ(heikin);
		s_HoldNow = new JDPointZ(now);
		s_HoldCount = count;
		s_HoldMaxCount = maxcount;
		s_HoldMessage = message;
		DispValues(heikin, now, count, maxcount, message);
	}

	/**
	 * 開き直したパネルに前回の表示を出す（まだ何も表示していなければそのまま）
	 */
	public void SetDisplayStaticHold()
	{
		// A null held average means SetDisplay has never run, so the fields keep their layout
		// defaults.
		if (s_HoldHeikin == null) return;
		DispValues(s_HoldHeikin, s_HoldNow, s_HoldCount, s_HoldMaxCount, s_HoldMessage);
	}

	private void DispValues(JDPointZ heikin, JDPointZ now, int count, int maxcount, String message)
	{
		try
		{
			// Three decimals are shown for every coordinate axis.
			SetText(R.id.traceflic_gpshx, String.format("%.3f", heikin.x));
			SetText(R.id.traceflic_gpshy, String.format("%.3f", heikin.y));
			SetText(R.id.traceflic_gpshz, String.format("%.3f", heikin.z));
			SetText(R.id.traceflic_gpshx2, String.format("%.3f", now.x));
			SetText(R.id.traceflic_gpshy2, String.format("%.3f", now.y));
			SetText(R.id.traceflic_gpshz2, String.format("%.3f", now.z));
			// Rendered as "count/max". For example, 3 of 10 shows "3/10".
			SetText(R.id.traceflic_countText, String.format("%d/%d", count, maxcount));
			SetText(R.id.traceflic_seigengetcheck, message);
		}
		catch (Throwable ee)
		{
			// A failure here is logged and leaves the fields set before it unchanged.
			AppData.SCH2(ee.toString());
		}
	}

	private void SetText(int id, String text)
	{
		TextView tv = (TextView) findViewById(id);
		// Missing views are ignored, so a layout without one of these IDs still shows the rest.
		if (tv != null) tv.setText(text);
	}
}
