/*
 * Mutable latitude/longitude pair in degrees, starting at 0,0.
 */
package selleNo.be.hm.primitive;

/**
 * 緯度経度(度)
 */
public class JLLPoint {
	public double Lat;
	public double Lon;

	public JLLPoint() {
		Lat = 0.0;
		Lon = 0.0;
	}

	public JLLPoint(double in_lat, double in_lon) {
		Lat = in_lat;
		Lon = in_lon;
	}
}
