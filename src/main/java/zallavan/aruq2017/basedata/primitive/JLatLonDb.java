/*
 * A latitude and longitude pair with two text formats, each printing eight decimal places.
 */
package zallavan.aruq2017.basedata.primitive;

/**
 * 緯度経度（度、double）
 */
public class JLatLonDb {
	public double m_Latdb = 0;	//緯度
	public double m_Londb = 0;	//経度

	/** "35.12345678,139.12345678" */
	public String toString2() {
		return String.format("%.8f,%.8f", m_Latdb, m_Londb);
	}

	/** "緯度:35.12345678 経度:139.12345678" */
	public String toString3() {
		return String.format("緯度:%.8f 経度:%.8f", m_Latdb, m_Londb);
	}
}
