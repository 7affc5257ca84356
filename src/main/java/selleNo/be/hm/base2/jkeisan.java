/*
 * Survey calculations on a plane where x is north and y is east. It covers decimal rounding, angle
 * conversion between degrees, radians and degrees-minutes-seconds, bearings, distances,
 * perpendicular feet, polygon orientation, centroid and inclusion, and the Gauss-Krüger conversion
 * between latitude/longitude and the nineteen plane rectangular zones. The projection methods
 * share two TMCoef instances built once at class load and picked by Coef from the datum type.
 * XYtoLatLon inverts LatLontoXY for the same zone and datum, which is what lets
 * IdoKeido_OffsetZahyoToIdokeido go forward, shift and come back. Results are returned as new
 * point objects or written into the J* holder arguments passed by reference.
 */
package selleNo.be.hm.base2;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.primitive.JDPointZTime;

import selleNo.be.hm.primitive.JByte;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JLLPoint;
import selleNo.be.hm.primitive.JShort;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 測量計算
 * 座標は測量の向き: x が北、y が東。方向角は北から時計回りの度(0..360)
 * 平面直角座標系の系番号は 0 始まり(0 が 1系、18 が 19系)
 * 測地系タイプ 2 はベッセル楕円体、それ以外は GRS80(JGD2000/JGD2011)
 * 緯度経度⇔平面直角座標はガウス・クリューゲル投影、国土地理院の式(河瀬 2011、n の 5次/6次まで)
 */
public class jkeisan {

	/** 比較の許容差 */
	static final double EPS = 1e-9;

	/** 原点の緯度(度) 1系..19系 */
	static final double[] ORIGIN_LAT = { 33, 33, 36, 33, 36, 36, 36, 36, 36, 40, 44, 44, 44, 26, 26, 26, 26, 20, 26 };
	/** 原点の経度(度) 1系..19系 */
	static final double[] ORIGIN_LON = { 129.5, 131, 132 + 10 / 60.0, 133.5, 134 + 20 / 60.0, 136, 137 + 10 / 60.0, 138.5,
			139 + 50 / 60.0, 140 + 50 / 60.0, 140.25, 142.25, 144.25, 142, 127.5, 124, 131, 136, 154 };
	/** 原点の縮尺係数 */
	static final double M0 = 0.9999;

	/**
	 * Semi-major axis in metres and inverse flattening for GRS80; TMCoef derives n = 1/(2F-1) from
	 * the second value.
	 */
	static final double GRS80_A = 6378137.0;
	static final double GRS80_F = 298.257222101;
	/**
	 * The Bessel pair, used only when the datum type is 2.
	 */
	static final double BESSEL_A = 6377397.155;
	static final double BESSEL_F = 299.152813;

	/*********************************************************************/
	/*************		数値		**************************************/
	/*********************************************************************/

	/**
	 * 小数点以下 keta 桁に丸める(10進の表記で)。mode 1:四捨五入 2:切り上げ 3:切り捨て
	 * 負の値は絶対値で丸める(-1.2345 → -1.235)
	 */
	public static double suti_cut(double value, int keta, int mode) {
		// NaN and infinities are returned unchanged because BigDecimal.valueOf rejects them with
		// NumberFormatException.
		if (Double.isNaN(value) || Double.isInfinite(value)) return value;
		RoundingMode rm;
		switch (mode) {
			case 1:
				rm = RoundingMode.HALF_UP;
				break;
			case 2:
				rm = RoundingMode.UP;
				break;
			case 3:
				rm = RoundingMode.DOWN;
				break;
			// Any mode other than 1, 2 or 3 returns the value unrounded.
			default:
				return value;
		}
		// BigDecimal.valueOf goes through the shortest decimal text of the double, so 2.675 with
		// keta 2 and mode 1 gives 2.68, whereas binary 2.675*100 is 267.49999999999997.
		return BigDecimal.valueOf(value).setScale(keta, rm).doubleValue();
	}

	/** 許容差 1e-9 で等しいか */
	public static boolean EQ(double a, double b) {
		// The tolerance is absolute, not relative to the size of a and b, so large coordinates are
		// equal only when they differ by less than 1e-9.
		return Math.abs(a - b) < EPS;
	}

	/*********************************************************************/
	/*************		角度		**************************************/
	/*********************************************************************/

	/** 角度(度)を 0 以上 360 未満に */
	public static double AutoKakudo(double deg) {
		// Java's % keeps the sign of the dividend: -30 % 360 is -30, and the next line lifts it to
		// 330.
		double r = deg % 360.0;
		if (r < 0) r += 360.0;
		// Adding 360 to a tiny negative such as -1e-14 rounds to exactly 360.0, which this line
		// folds back to 0, keeping the result below 360.
		if (r >= 360.0) r -= 360.0;
		return r;
	}

	public static double make_radian(double deg) {
		return deg * Math.PI / 180.0;
	}

	/** 度分秒をラジアンに(符号は度に付ける) */
	public static double make_radian(int deg, int min, double sec) {
		// The sign comes only from deg, and minutes and seconds are added as magnitudes: (-35, 30,
		// 0) gives -35.5 degrees, not -34.5.
		double d = Math.abs(deg) + min / 60.0 + sec / 3600.0;
		return make_radian(deg < 0 ? -d : d);
	}

	public static double rad_to_d(double rad) {
		return rad * 180.0 / Math.PI;
	}

	/** 度(絶対値)を度・分・秒に分ける。[0]度 [1]分 [2]秒 */
	static double[] SplitDMS(double deg) {
		// Splits the magnitude, so every part is non-negative and callers re-apply the sign. For
		// example, 35.5125 gives 35 degrees, then 0.5125*60 = 30.75 gives 30 minutes, then 0.75*60
		// = 45 seconds. Binary error can leave seconds a hair under 60 rather than carrying.
		double a = Math.abs(deg);
		double d = Math.floor(a);
		double mm = (a - d) * 60.0;
		double m = Math.floor(mm);
		double s = (mm - m) * 60.0;
		return new double[] { d, m, s };
	}

	/** ラジアンを度分秒に。符号は sign へ(0:正 1:負)、度分秒は絶対値 */
	public static void rad_to_dms(double rad, JShort deg, JShort min, JDouble sec, JByte sign) {
		double d = rad_to_d(rad);
		double[] dms = SplitDMS(d);
		// The casts truncate the already whole degree and minute values; the sign goes separately
		// into sign as 1 for negative and 0 otherwise.
		deg.SetValue((short) dms[0]);
		min.SetValue((short) dms[1]);
		sec.SetValue(dms[2]);
		sign.SetValue((byte) (d < 0 ? 1 : 0));
	}

	/** ラジアンを度分秒に。負の時は度に符号を付ける */
	public static void rad_to_dms(double rad, JInteger deg, JInteger min, JDouble sec) {
		double d = rad_to_d(rad);
		double[] dms = SplitDMS(d);
		// Only the degree part carries the minus sign; minutes and seconds stay positive
		// magnitudes.
		deg.SetValue((int) (d < 0 ? -dms[0] : dms[0]));
		min.SetValue((int) dms[1]);
		sec.SetValue(dms[2]);
	}

	/**
	 * 角度(度)を度・分・秒に。秒は小数 keta 桁に四捨五入し、60 になれば繰り上げる
	 * 負の時は度に符号を付ける
	 */
	public static void AngleToDoFunByo(double angle, JInteger deg, JInteger min, JDouble sec, int keta) {
		double[] dms = SplitDMS(angle);
		double d = dms[0];
		double m = dms[1];
		// Rounding to keta places can reach 60.0: 10°59'59.96" with keta 1 becomes 59.96 → 60.0,
		// which the next two steps carry into 11°0'0.0".
		double s = suti_cut(dms[2], keta, 1);
		if (s >= 60.0) {
			s -= 60.0;
			m += 1;
		}
		if (m >= 60.0) {
			m -= 60.0;
			d += 1;
		}
		deg.SetValue((int) (angle < 0 ? -d : d));
		min.SetValue((int) m);
		sec.SetValue(s);
	}

	/**
	 * "度-分-秒" "度-分" "度" の文字列を度に。区切りは正規表現 sep
	 * 読めない時は NumberFormatException
	 */
	public static double StringDohunbyo2DDddddd(String text, String sep) {
		// sep is a regular expression for String.split. Part i is divided by 60^i and anything
		// past the third part is ignored, so "35-30-36" with "-" gives 35 + 30/60 + 36/3600 =
		// 35.51.
		String[] parts = text.trim().split(sep);
		double ret = 0.0;
		double div = 1.0;
		for (int i = 0; i < parts.length && i < 3; i++) {
			ret += Double.parseDouble(parts[i]) / div;
			div *= 60.0;
		}
		return ret;
	}

	/** 点1から点2への方向角(度、0..360)。同じ点なら 0 */
	public static double kakudo_calFull(double x1, double y1, double x2, double y2) {
		double dx = x2 - x1;
		double dy = y2 - y1;
		if (dx == 0.0 && dy == 0.0) return 0.0;
		// atan2(dy, dx) with dy east and dx north measures from north turning toward east, i.e.
		// clockwise on the map. For example, dx 0 and dy 1 gives 90 (east), and dx -1 and dy 0
		// gives 180 (south).
		return AutoKakudo(rad_to_d(Math.atan2(dy, dx)));
	}

	/** 点1から点2への方向角(度、0..360) */
	public static double kakudo_cal(double x1, double y1, double x2, double y2) {
		return kakudo_calFull(x1, y1, x2, y2);
	}

	/*********************************************************************/
	/*************		距離・座標		**********************************/
	/*********************************************************************/

	public static double GetKyori(double x1, double y1, double x2, double y2) {
		return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	/** (x,y) から方向角 angle(度)へ距離 kyori 進んだ点 */
	public static JDPoint gyakusan_zahyo_cal(double x, double y, double kyori, double angle) {
		double rad = make_radian(angle);
		// cos goes to x (north) and sin to y (east), matching kakudo_calFull's bearings, so 10 m
		// at 90 degrees adds 10 to y only.
		return new JDPoint(x + kyori * Math.cos(rad), y + kyori * Math.sin(rad));
	}

	/** gyakusan_zahyo_cal と同じ点を outx, outy へ */
	public static void gyakusan_zahyo_cal(double x, double y, double kyori, double angle, JDouble outx, JDouble outy) {
		JDPoint p = gyakusan_zahyo_cal(x, y, kyori, angle);
		outx.SetValue(p.x);
		outy.SetValue(p.y);
	}

	/**
	 * 線分(x1,y1)-(x2,y2) へ点(px,py)から下ろした垂線の長さ
	 * 垂線の足が線分の外、または線分の長さが 0 の時は -1
	 */
	public static double suisen_asi(double x1, double y1, double x2, double y2, double px, double py) {
		double dx = x2 - x1;
		double dy = y2 - y1;
		double len2 = dx * dx + dy * dy;
		if (len2 == 0.0) return -1.0;
		// t is the position of the foot along the segment, 0 at point 1 and 1 at point 2. For
		// segment (0,0)-(10,0) and point (5,3), t is 0.5.
		double t = ((px - x1) * dx + (py - y1) * dy) / len2;
		if (t < 0.0 || t > 1.0) return -1.0;
		// The cross product magnitude divided by the segment length gives the perpendicular
		// distance: |5*0 - 3*10| / 10 = 3 for the example above.
		return Math.abs((px - x1) * dy - (py - y1) * dx) / Math.sqrt(len2);
	}

	/**
	 * 直線(x1,y1)-(x2,y2)(延長含む)へ点(px,py)から下ろした垂線の足。z は点から足までの距離
	 * 2点が同じなら null
	 */
	public static JDPointZ getFootOfPerpendicularEx(double x1, double y1, double x2, double y2, double px, double py) {
		double dx = x2 - x1;
		double dy = y2 - y1;
		double len2 = dx * dx + dy * dy;
		if (len2 == 0.0) return null;
		// t is not clamped here, so the foot may lie on the line's extension beyond either end.
		double t = ((px - x1) * dx + (py - y1) * dy) / len2;
		double fx = x1 + t * dx;
		double fy = y1 + t * dy;
		return new JDPointZ(fx, fy, GetKyori(px, py, fx, fy));
	}

	/** 連続する点の水平距離の合計 */
	public static double calcTotalHorizontalDistance(ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> points) {
		double sum = 0.0;
		// Starting at 1 pairs each point with the previous one; lists with fewer than two points
		// sum to 0.
		for (int i = 1; i < points.size(); i++) {
			JDPointZ a = points.get(i - 1).m_xy;
			JDPointZ b = points.get(i).m_xy;
			sum += GetKyori(a.x, a.y, b.x, b.y);
		}
		return sum;
	}

	/** 連続する点の斜距離(高さ込み)の合計 */
	public static double calcTotalSlantDistance(ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> points) {
		double sum = 0.0;
		for (int i = 1; i < points.size(); i++) {
			JDPointZ a = points.get(i - 1).m_xy;
			JDPointZ b = points.get(i).m_xy;
			double h = GetKyori(a.x, a.y, b.x, b.y);
			double dz = b.z - a.z;
			// Each leg's 3D length comes from its horizontal length and the height difference of
			// its two ends.
			sum += Math.sqrt(h * h + dz * dz);
		}
		return sum;
	}

	/*********************************************************************/
	/*************		多角形		**************************************/
	/*********************************************************************/

	/** 倍面積(靴ひも公式、x北・y東で時計回りが正) */
	static double BaiMenseki(JDPoint[] p) {
		// Shoelace sum; the modulo closes the ring, so the first point need not be repeated at the
		// end. (0,0),(1,0),(1,1),(0,1) runs north, east, south (clockwise on the map) and gives
		// 0+1+1+0 = 2, twice its area of 1.
		double s = 0.0;
		int n = p.length;
		for (int i = 0; i < n; i++) {
			JDPoint a = p[i];
			JDPoint b = p[(i + 1) % n];
			s += a.x * b.y - b.x * a.y;
		}
		return s;
	}

	/**
	 * 頂点の回り方向。1:右回り(地図上で時計回り) -1:左回り 0:面積なし
	 */
	public static int PolygonRollCheak(ArrayList<JDPoint> poly) {
		// An empty or collinear list sums to 0 and reports 0.
		double s = BaiMenseki(poly.toArray(new JDPoint[0]));
		if (s > 0.0) return 1;
		if (s < 0.0) return -1;
		return 0;
	}

	/** 多角形の重心。3点未満や面積 0 の時は null */
	public static JDPoint GetJusin3(JDPoint[] p) {
		if (p == null || p.length < 3) return null;
		double a2 = 0.0;
		double cx = 0.0;
		double cy = 0.0;
		int n = p.length;
		for (int i = 0; i < n; i++) {
			JDPoint a = p[i];
			JDPoint b = p[(i + 1) % n];
			// Each edge's cross term c weights the edge's coordinate sums. Dividing by 3*a2 (a2
			// being twice the signed area) cancels the sign, so either winding works. For the unit
			// square above, cx = cy = 3 and a2 = 2, giving (0.5, 0.5).
			double c = a.x * b.y - b.x * a.y;
			a2 += c;
			cx += (a.x + b.x) * c;
			cy += (a.y + b.y) * c;
		}
		if (a2 == 0.0) return null;
		return new JDPoint(cx / (3.0 * a2), cy / (3.0 * a2));
	}

	/** 点が多角形の内側か(交差数判定) */
	public static boolean PtInPolygonMC(ArrayList<JDPoint> poly, double x, double y) {
		boolean in = false;
		int n = poly.size();
		// Casts a ray toward increasing x, with j trailing i so every edge is visited once. An
		// edge counts only when its ends straddle y; the strict > counts a vertex lying on the ray
		// once. The straddle also guarantees b.y != a.y before the division.
		for (int i = 0, j = n - 1; i < n; j = i++) {
			JDPoint a = poly.get(i);
			JDPoint b = poly.get(j);
			if ((a.y > y) != (b.y > y)) {
				double cx = (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x;
				if (x < cx) in = !in;
			}
		}
		return in;
	}

	/*********************************************************************/
	/*************		緯度経度 ⇔ 平面直角座標		**********************/
	/*********************************************************************/

	/** 楕円体ごとの係数 */
	static class TMCoef {
		/**
		 * n is derived from F. A holds the meridian arc series, alpha the forward series, beta the
		 * inverse series, delta the conformal-to-geodetic latitude series, and Abar the scaled arc
		 * radius. Index 0 of alpha, beta and delta is unused.
		 */
		double n;
		double Abar;
		double[] A = new double[6];
		double[] alpha = new double[6];
		double[] beta = new double[6];
		double[] delta = new double[7];

		/**
		 * All coefficients are fixed per ellipsoid, so they are computed once here rather than on
		 * every conversion.
		 */
		TMCoef(double a, double F) {
			n = 1.0 / (2.0 * F - 1.0);
			double n2 = n * n, n3 = n2 * n, n4 = n3 * n, n5 = n4 * n, n6 = n5 * n;
			A[0] = 1 + n2 / 4 + n4 / 64;
			A[1] = -3.0 / 2 * (n - n3 / 8 - n5 / 64);
			A[2] = 15.0 / 16 * (n2 - n4 / 4);
			A[3] = -35.0 / 48 * (n3 - 5.0 / 16 * n5);
			A[4] = 315.0 / 512 * n4;
			A[5] = -693.0 / 1280 * n5;
			alpha[1] = n / 2 - 2.0 / 3 * n2 + 5.0 / 16 * n3 + 41.0 / 180 * n4 - 127.0 / 288 * n5;
			alpha[2] = 13.0 / 48 * n2 - 3.0 / 5 * n3 + 557.0 / 1440 * n4 + 281.0 / 630 * n5;
			alpha[3] = 61.0 / 240 * n3 - 103.0 / 140 * n4 + 15061.0 / 26880 * n5;
			alpha[4] = 49561.0 / 161280 * n4 - 179.0 / 168 * n5;
			alpha[5] = 34729.0 / 80640 * n5;
			beta[1] = n / 2 - 2.0 / 3 * n2 + 37.0 / 96 * n3 - 1.0 / 360 * n4 - 81.0 / 512 * n5;
			beta[2] = 1.0 / 48 * n2 + 1.0 / 15 * n3 - 437.0 / 1440 * n4 + 46.0 / 105 * n5;
			beta[3] = 17.0 / 480 * n3 - 37.0 / 840 * n4 - 209.0 / 4480 * n5;
			beta[4] = 4397.0 / 161280 * n4 - 11.0 / 504 * n5;
			beta[5] = 4583.0 / 161280 * n5;
			delta[1] = 2 * n - 2.0 / 3 * n2 - 2 * n3 + 116.0 / 45 * n4 + 26.0 / 45 * n5 - 2854.0 / 675 * n6;
			delta[2] = 7.0 / 3 * n2 - 8.0 / 5 * n3 - 227.0 / 45 * n4 + 2704.0 / 315 * n5 + 2323.0 / 945 * n6;
			delta[3] = 56.0 / 15 * n3 - 136.0 / 35 * n4 - 1262.0 / 105 * n5 + 73814.0 / 2835 * n6;
			delta[4] = 4279.0 / 630 * n4 - 332.0 / 35 * n5 - 399572.0 / 14175 * n6;
			delta[5] = 4174.0 / 315 * n5 - 144838.0 / 6237 * n6;
			delta[6] = 601676.0 / 22275 * n6;
			// Abar is m0·a/(1+n)·A0, the factor that turns the dimensionless xi and eta into
			// metres.
			Abar = M0 * a / (1 + n) * A[0];
		}

		/** 原点緯度 phi0(ラジアン)までの子午線弧長 × m0 */
		double Sphi0(double phi0, double a) {
			// Meridian arc length from the equator to phi0, already multiplied by m0. It is
			// subtracted forward and added back inverse, so x is 0 at the zone's origin latitude.
			double s = A[0] * phi0;
			for (int j = 1; j <= 5; j++) {
				s += A[j] * Math.sin(2 * j * phi0);
			}
			return M0 * a / (1 + n) * s;
		}
	}

	/**
	 * Built once at class initialisation and shared read-only by every conversion.
	 */
	static final TMCoef COEF_GRS80 = new TMCoef(GRS80_A, GRS80_F);
	static final TMCoef COEF_BESSEL = new TMCoef(BESSEL_A, BESSEL_F);

	static TMCoef Coef(int sokuchi) {
		// Any datum type other than 2, including out-of-range values, selects GRS80.
		return (sokuchi == 2) ? COEF_BESSEL : COEF_GRS80;
	}

	static double Ellipse_a(int sokuchi) {
		return (sokuchi == 2) ? BESSEL_A : GRS80_A;
	}

	/**
	 * 緯度経度(度)を平面直角座標(m)へ。zone は 0 始まりの系番号、sokuchi は測地系タイプ
	 */
	public static JDPoint LatLontoXY(double lat, double lon, int zone, int sokuchi) {
		TMCoef c = Coef(sokuchi);
		double a = Ellipse_a(sokuchi);
		double phi = make_radian(lat);
		// zone indexes the origin tables directly; a value outside 0..18 throws
		// ArrayIndexOutOfBoundsException.
		double phi0 = make_radian(ORIGIN_LAT[zone]);
		double dl = make_radian(lon - ORIGIN_LON[zone]);
		// 2√n/(1+n) equals the first eccentricity e of the ellipsoid.
		double e2n = 2 * Math.sqrt(c.n) / (1 + c.n);
		double sinp = Math.sin(phi);
		// t is the tangent of the conformal latitude, obtained by removing the eccentricity term
		// e·atanh(e·sinφ) from atanh(sinφ).
		double t = Math.sinh(atanh(sinp) - e2n * atanh(e2n * sinp));
		double tbar = Math.sqrt(1 + t * t);
		double xi = Math.atan2(t, Math.cos(dl));
		double eta = atanh(Math.sin(dl) / tbar);
		double x = xi;
		double y = eta;
		// Adds the alpha series to the Gauss-Schreiber xi and eta; the harmonics use the
		// unmodified xi and eta, not the running sums.
		for (int j = 1; j <= 5; j++) {
			x += c.alpha[j] * Math.sin(2 * j * xi) * Math.cosh(2 * j * eta);
			y += c.alpha[j] * Math.cos(2 * j * xi) * Math.sinh(2 * j * eta);
		}
		// y needs no offset because eta is 0 on the zone's central meridian.
		return new JDPoint(c.Abar * x - c.Sphi0(phi0, a), c.Abar * y);
	}

	/**
	 * 平面直角座標(m)を緯度経度(度)へ。zone は 0 始まりの系番号、sokuchi は測地系タイプ
	 */
	public static JLLPoint XYtoLatLon(double x, double y, int zone, int sokuchi) {
		TMCoef c = Coef(sokuchi);
		double a = Ellipse_a(sokuchi);
		double phi0 = make_radian(ORIGIN_LAT[zone]);
		// Reverses the last forward step: restore the origin arc, then divide by Abar to get the
		// dimensionless xi and eta.
		double xi = (x + c.Sphi0(phi0, a)) / c.Abar;
		double eta = y / c.Abar;
		double xi2 = xi;
		double eta2 = eta;
		for (int j = 1; j <= 5; j++) {
			xi2 -= c.beta[j] * Math.sin(2 * j * xi) * Math.cosh(2 * j * eta);
			eta2 -= c.beta[j] * Math.cos(2 * j * xi) * Math.sinh(2 * j * eta);
		}
		// chi is the conformal latitude; the delta series then converts it to geodetic latitude.
		double chi = Math.asin(Math.sin(xi2) / Math.cosh(eta2));
		double phi = chi;
		for (int j = 1; j <= 6; j++) {
			phi += c.delta[j] * Math.sin(2 * j * chi);
		}
		// The longitude difference from the central meridian is added to the zone's origin
		// longitude in degrees.
		double lon = ORIGIN_LON[zone] + rad_to_d(Math.atan2(Math.sinh(eta2), Math.cos(xi2)));
		return new JLLPoint(rad_to_d(phi), lon);
	}

	/** GNSS の緯度経度(度)を平面直角座標へ(LatLontoXY と同じ) */
	public static JDPoint GPSZahyouKeisanEngineNew(double lat, double lon, int zone, int sokuchi) {
		return LatLontoXY(lat, lon, zone, sokuchi);
	}

	/** 平面直角座標を緯度経度(度)へ(XYtoLatLon と同じ、高さ z は変換に使わない) */
	public static JLLPoint GPSGgyakusanEngineNew(double x, double y, double z, int zone, int sokuchi) {
		return XYtoLatLon(x, y, zone, sokuchi);
	}

	/**
	 * GGA の緯度経度(度)から測点を作る。系番号は設定 "p１９座標ナンバー"
	 * 高さは GGA の標高(antHeight)から設定 "pユーザーアンテナ高" を引いた値(GGA の取込みと同じ)
	 * geoidHeight は GGA の値が標高で与えられているため使わない。time はそのまま m_time へ
	 */
	public static JDPointZTime GPSZahyouKeisanEngineNew_AutoSokuryo(double lat, double lon, long time, double antHeight,
			double geoidHeight) {
		// The zone is read from the settings on every call, and the datum type is fixed at 1
		// (GRS80).
		int zone = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
		JDPoint p = LatLontoXY(lat, lon, zone, 1);
		JDPointZTime ret = new JDPointZTime();
		ret.x = p.x;
		ret.y = p.y;
		// Subtracts the configured antenna height from antHeight to get z.
		ret.z = antHeight - AppData.m_Configsys.GetPropDouble("pユーザーアンテナ高");
		ret.m_time = time;
		return ret;
	}

	/**
	 * 緯度経度(度)を平面直角座標で (offsetx, offsety) ずらした緯度経度を返す(GRS80)
	 */
	public static void IdoKeido_OffsetZahyoToIdokeido(double lat, double lon, JDouble outLat, JDouble outLon, int zone,
			double offsetx, double offsety) {
		// The offsets are metres on the zone plane (x north, y east), applied between a forward
		// and an inverse conversion in the same zone, both on GRS80.
		JDPoint p = LatLontoXY(lat, lon, zone, 1);
		JLLPoint ll = XYtoLatLon(p.x + offsetx, p.y + offsety, zone, 1);
		outLat.SetValue(ll.Lat);
		outLon.SetValue(ll.Lon);
	}

	static double atanh(double v) {
		// Inverse hyperbolic tangent from its log form, since java.lang.Math has none; |v| = 1
		// gives an infinite result.
		return 0.5 * Math.log((1 + v) / (1 - v));
	}
}
