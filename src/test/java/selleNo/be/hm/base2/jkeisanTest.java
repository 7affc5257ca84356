package selleNo.be.hm.base2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import zallavan.aruq2017.basedata.primitive.JDPoint;

import selleNo.be.hm.primitive.JLLPoint;

/**
 * jkeisan の緯度経度 ⇔ 平面直角座標(GRS80、系番号は 0 始まり、x 北・y 東)
 */
public class jkeisanTest {

	static final int ZONE9 = 8;
	static final double ZONE9_LAT = 36.0;
	static final double ZONE9_LON = 139.0 + 50.0 / 60.0;

	/** 系の原点は (0,0) になり、(0,0) は原点に戻る */
	@Test
	public void zoneOriginIsZero() {
		double[][] origins = { { 0, 33.0, 129.5 }, { ZONE9, ZONE9_LAT, ZONE9_LON }, { 18, 26.0, 154.0 } };
		for (double[] o : origins) {
			int zone = (int) o[0];
			JDPoint p = jkeisan.LatLontoXY(o[1], o[2], zone, 1);
			assertEquals(0.0, p.x, 1e-6);
			assertEquals(0.0, p.y, 1e-6);
			JLLPoint ll = jkeisan.XYtoLatLon(0.0, 0.0, zone, 1);
			assertEquals(o[1], ll.Lat, 1e-10);
			assertEquals(o[2], ll.Lon, 1e-10);
		}
	}

	/** 平面 → 緯度経度 → 平面で元に戻る */
	@Test
	public void roundTrip() {
		double x = -12345.678;
		double y = 23456.789;
		JLLPoint ll = jkeisan.XYtoLatLon(x, y, ZONE9, 1);
		JDPoint p = jkeisan.LatLontoXY(ll.Lat, ll.Lon, ZONE9, 1);
		assertEquals(x, p.x, 1e-6);
		assertEquals(y, p.y, 1e-6);
	}

	/**
	 * 教科書のガウス・クリューゲルの級数(Δλ の 8次まで、子午線弧長は数値積分)と 1mm 以内で一致する
	 * 9系 北緯36.1度 東経140.3度
	 */
	@Test
	public void agreesWithTextbookSeries() {
		double lat = 36.1;
		double lon = 140.3;
		double[] expect = TextbookSeries(lat, lon, ZONE9_LAT, ZONE9_LON);
		JDPoint p = jkeisan.LatLontoXY(lat, lon, ZONE9, 1);
		assertEquals(expect[0], p.x, 0.001);
		assertEquals(expect[1], p.y, 0.001);
		JLLPoint ll = jkeisan.XYtoLatLon(expect[0], expect[1], ZONE9, 1);
		assertEquals(lat, ll.Lat, 1e-8);
		assertEquals(lon, ll.Lon, 1e-8);
	}

	/** GRS80、縮尺係数 0.9999 の従来の級数 */
	static double[] TextbookSeries(double latDeg, double lonDeg, double lat0Deg, double lon0Deg) {
		double a = 6378137.0;
		double f = 1 / 298.257222101;
		double e2 = f * (2 - f);
		double ep2 = e2 / (1 - e2);
		double m0 = 0.9999;
		double phi = Math.toRadians(latDeg);
		double dl = Math.toRadians(lonDeg - lon0Deg);
		double s = Math.sin(phi);
		double c = Math.cos(phi);
		double t = Math.tan(phi);
		double t2 = t * t;
		double eta2 = ep2 * c * c;
		double N = a / Math.sqrt(1 - e2 * s * s);
		double S = MeridianArc(phi, a, e2) - MeridianArc(Math.toRadians(lat0Deg), a, e2);
		double x = S
				+ N / 2 * s * c * Math.pow(dl, 2)
				+ N / 24 * s * Math.pow(c, 3) * (5 - t2 + 9 * eta2 + 4 * eta2 * eta2) * Math.pow(dl, 4)
				+ N / 720 * s * Math.pow(c, 5) * (61 - 58 * t2 + t2 * t2 + 270 * eta2 - 330 * t2 * eta2) * Math.pow(dl, 6)
				+ N / 40320 * s * Math.pow(c, 7) * (1385 - 3111 * t2 + 543 * t2 * t2 - t2 * t2 * t2) * Math.pow(dl, 8);
		double y = N * c * dl
				+ N / 6 * Math.pow(c, 3) * (1 - t2 + eta2) * Math.pow(dl, 3)
				+ N / 120 * Math.pow(c, 5) * (5 - 18 * t2 + t2 * t2 + 14 * eta2 - 58 * t2 * eta2) * Math.pow(dl, 5)
				+ N / 5040 * Math.pow(c, 7) * (61 - 479 * t2 + 179 * t2 * t2 - t2 * t2 * t2) * Math.pow(dl, 7);
		return new double[] { m0 * x, m0 * y };
	}

	/** 赤道から緯度 phi までの子午線弧長(シンプソン則) */
	static double MeridianArc(double phi, double a, double e2) {
		int n = 20000;
		double h = phi / n;
		double sum = 0;
		for (int i = 0; i <= n; i++) {
			double sp = Math.sin(i * h);
			double v = a * (1 - e2) / Math.pow(1 - e2 * sp * sp, 1.5);
			sum += (i == 0 || i == n) ? v : (i % 2 == 1 ? 4 * v : 2 * v);
		}
		return sum * h / 3;
	}
}
