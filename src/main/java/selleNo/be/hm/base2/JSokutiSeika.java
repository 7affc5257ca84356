/*
 * Converts plane rectangular coordinates to geographic radians in place through jkeisan, and turns
 * the zero-based zone number into its display text.
 */
package selleNo.be.hm.base2;

import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JLLPoint;

/**
 * 測地成果(平面直角座標系)
 */
public class JSokutiSeika {

	/** 0 始まりの系番号を表示用の番号("1".."19")に */
	public static String Get19Zahyo_suuzi(int zone) {
		// Example: zone 8 gives "9".
		return String.valueOf(zone + 1);
	}

	/**
	 * 平面直角座標(x 北, y 東, m)を GRS80 で緯度経度へ。その場で書き換える
	 * 戻りは x が経度、y が緯度(どちらもラジアン)。zone は 0 始まり
	 */
	public static void doCalcXy2blGRS80(JDouble x, JDouble y, int zone) {
		JLLPoint ll = jkeisan.XYtoLatLon(x.getValue(), y.getValue(), zone, 1);
		x.SetValue(jkeisan.make_radian(ll.Lon));
		y.SetValue(jkeisan.make_radian(ll.Lat));
	}
}
