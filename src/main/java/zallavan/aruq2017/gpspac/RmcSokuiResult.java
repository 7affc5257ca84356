/*
 * Serializable holder for one position result: decimal-degree strings with hemisphere letters, a
 * fix time and a source tag. isNonData decides emptiness from the coordinate strings alone.
 */
package zallavan.aruq2017.gpspac;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.Serializable;

/**
 * RMC(またはGGAのRMCライク読み)から得た測位結果。緯度経度は10進度の文字列。
 */
public class RmcSokuiResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 測位状態 ("A":有効 "V":無効) */
	public String m_SokuiState;
	/** モード (A:単独 D:DGPS など) */
	public String m_HoseInfo;
	/** 緯度 10進度 */
	public String m_Lat;
	public String m_NS;
	/** 経度 10進度 */
	public String m_Lon;
	public String m_EW;
	/** 測位時刻 */
	public SYSTEMTIME m_Time;
	/** 取得元 ("gps" など) */
	public String m_provider;

	public RmcSokuiResult() {
		Init();
	}

	public void clear() {
		Init();
	}

	private void Init() {
		m_SokuiState = "";
		m_HoseInfo = "";
		m_Lat = "";
		m_NS = "";
		m_Lon = "";
		m_EW = "";
		// clear replaces the time object instead of resetting the existing one.
		m_Time = new SYSTEMTIME();
		m_provider = "";
	}

	/**
	 * 緯度か経度が無ければデータ無し
	 */
	public boolean isNonData() {
		if (m_Lat == null || m_Lat.length() == 0) return true;
		if (m_Lon == null || m_Lon.length() == 0) return true;
		return false;
	}

	public void Copy(RmcSokuiResult p) {
		m_SokuiState = p.m_SokuiState;
		m_HoseInfo = p.m_HoseInfo;
		m_Lat = p.m_Lat;
		m_NS = p.m_NS;
		m_Lon = p.m_Lon;
		m_EW = p.m_EW;
		// A new SYSTEMTIME is made, so this instance never shares its time object with p.
		m_Time = new SYSTEMTIME();
		m_Time.Copy(p.m_Time);
		m_provider = p.m_provider;
	}

	@Override
	public String toString() {
		// Eight comma-separated fields in declaration order, with the time written through
		// toString2.
		return String.format("%s,%s,%s,%s,%s,%s,%s,%s", m_SokuiState, m_HoseInfo, m_Lat, m_NS, m_Lon, m_EW,
				m_Time.toString2(), m_provider);
	}
}
