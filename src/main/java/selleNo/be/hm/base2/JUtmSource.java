/*
 * Splits signed decimal degrees into degree, minute and second parts, written through mutable
 * holders.
 */
package selleNo.be.hm.base2;

import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JShort;

public class JUtmSource {

	/**
	 * 10進の度を度・分・秒に分ける。度分秒は絶対値、符号は plus へ(0:正 1:負、jkeisan.rad_to_dms と同じ)
	 */
	public static void DecimaldddddddToD_F_B(double deg, JInteger d, JInteger m, JDouble s, JShort plus) {
		// Using the absolute value keeps every part non-negative: -35.5 gives 35, 30 and 0.0, with
		// plus set to 1.
		double a = Math.abs(deg);
		double dd = Math.floor(a);
		double mm = (a - dd) * 60.0;
		double mf = Math.floor(mm);
		d.SetValue((int) dd);
		m.SetValue((int) mf);
		s.SetValue((mm - mf) * 60.0);
		plus.SetValue((short) (deg < 0 ? 1 : 0));
	}
}
