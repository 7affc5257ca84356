/*
 * Plain holder for one decoded GGA sentence, with latitude and longitude each split into degrees,
 * minutes, seconds and a sign flag. Free resets every field and Copy overwrites every field from
 * another instance.
 */
package zallavan.aruq2017.gpspac;

/**
 * GGA 1文をデコードした値 (JNmeaLoader.GGA_Decord_1999 が埋める)
 */
public class JGgaStruct {
	/** 時刻 (FILETIME形式 0.1マイクロ秒、ローカル時刻) */
	public long m_DateTime;
	/** 緯度 度・分・秒・符号(0:正 1:負) */
	public short m_LatDo;
	public short m_LatFun;
	public double m_LatByo;
	public byte m_LatHugo;
	/** 経度 度・分・秒・符号(0:正 1:負) */
	public short m_LonDo;
	public short m_LonFun;
	public double m_LonByo;
	public byte m_LonHugo;
	/** 測位品質 (0:無効 1:単独 2:DGPS 4:RTK-FIX 5:RTK-FLOAT …) */
	public byte m_Quality;
	/** 使用衛星数 */
	public byte m_SVs;
	/** HDOP */
	public double m_HDOP;
	/** アンテナ高さ (GGAの第9項目) m */
	public double m_AntHeight;
	/** ジオイド高さ m */
	public double m_GeoidHeight;
	/** 補正データの齢 秒 */
	public int m_hoseiAge;
	/** 基地局ID */
	public String m_BaseID2;
	/** アンテナ高さから基地局標高を引いた値 m */
	public double m_HZ;

	public JGgaStruct() {
		// Starting from Free means m_BaseID2 begins as "" rather than null.
		Free();
	}

	public void Free() {
		m_DateTime = 0;
		m_LatDo = 0;
		m_LatFun = 0;
		m_LatByo = 0.0;
		m_LatHugo = 0;
		m_LonDo = 0;
		m_LonFun = 0;
		m_LonByo = 0.0;
		m_LonHugo = 0;
		m_Quality = 0;
		m_SVs = 0;
		m_HDOP = 0.0;
		m_AntHeight = 0.0;
		m_GeoidHeight = 0.0;
		m_hoseiAge = 0;
		m_BaseID2 = "";
		m_HZ = 0.0;
	}

	/**
	 * Copies field by field, so a field added to the class must also be added here and in Free.
	 */
	public void Copy(JGgaStruct s) {
		m_DateTime = s.m_DateTime;
		m_LatDo = s.m_LatDo;
		m_LatFun = s.m_LatFun;
		m_LatByo = s.m_LatByo;
		m_LatHugo = s.m_LatHugo;
		m_LonDo = s.m_LonDo;
		m_LonFun = s.m_LonFun;
		m_LonByo = s.m_LonByo;
		m_LonHugo = s.m_LonHugo;
		m_Quality = s.m_Quality;
		m_SVs = s.m_SVs;
		m_HDOP = s.m_HDOP;
		m_AntHeight = s.m_AntHeight;
		m_GeoidHeight = s.m_GeoidHeight;
		m_hoseiAge = s.m_hoseiAge;
		// Strings are immutable, so sharing this reference keeps the two instances independent.
		m_BaseID2 = s.m_BaseID2;
		m_HZ = s.m_HZ;
	}
}
