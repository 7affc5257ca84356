/*
 * Latitude and longitude split into degrees, minutes and seconds with a separate sign byte.
 * XYtoLatLonBunkai converts plane coordinates to degrees through jkeisan.XYtoLatLon, then splits
 * each value with jkeisan.rad_to_dms.
 */
package selleNo.be.hm.primitive;

import selleNo.be.hm.base2.jkeisan;

/**
 * 緯度経度を度・分・秒に分けたもの。度分秒は絶対値、南緯・西経は Hugo が 1
 */
public class JLatLonBunkai {
	public double m_LatDo;
	public double m_LatFun;
	public double m_LatByo;
	public byte m_LatHugo;
	public double m_LonDo;
	public double m_LonFun;
	public double m_LonByo;
	public byte m_LonHugo;

	/** 平面直角座標を緯度経度の度分秒へ。zone は 0 始まりの系番号、sokuchi は測地系タイプ */
	public static JLatLonBunkai XYtoLatLonBunkai(double x, double y, int zone, int sokuchi) {
		JLLPoint ll = jkeisan.XYtoLatLon(x, y, zone, sokuchi);
		JLatLonBunkai ret = new JLatLonBunkai();
		JShort d = new JShort();
		JShort m = new JShort();
		JDouble s = new JDouble();
		JByte sign = new JByte();
		// Degrees are turned into radians only because rad_to_dms takes radians; it converts
		// straight back before splitting.
		jkeisan.rad_to_dms(jkeisan.make_radian(ll.Lat), d, m, s, sign);
		ret.m_LatDo = d.GetValue();
		ret.m_LatFun = m.GetValue();
		ret.m_LatByo = s.getValue();
		ret.m_LatHugo = sign.GetValue();
		// The same four holders are reused for longitude, after the latitude values have already
		// been copied out.
		jkeisan.rad_to_dms(jkeisan.make_radian(ll.Lon), d, m, s, sign);
		ret.m_LonDo = d.GetValue();
		ret.m_LonFun = m.GetValue();
		ret.m_LonByo = s.getValue();
		ret.m_LonHugo = sign.GetValue();
		return ret;
	}
}
