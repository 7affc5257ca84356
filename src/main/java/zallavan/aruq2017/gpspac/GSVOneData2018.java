/*
 * Keeps the latest entry per satellite system and number, fed one GSV sentence at a time through
 * AddGSV. GetStringGsv drops entries older than 3 seconds and rebuilds per-system GSV sentences
 * from what remains. LinkUnlinkMM clears the store and sets whether GetStringGsv returns anything.
 * All three methods lock on this object.
 */
package zallavan.aruq2017.gpspac;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * GSV文から得た衛星(番号・仰角・方位角・SNR)を衛星系ごとに溜めておくクラス。
 * 衛星情報画面(Brb3SvsPosview2022)には GetStringGsv() でGSV文の形にして渡す。
 */
public class GSVOneData2018 {

	/**
	 * GSVの衛星1つ分
	 */
	public static class GSV2018 {
		/** 衛星番号 */
		public int id;
		/** 仰角 度 */
		public int K_KAKU;
		/** 方位角 度 */
		public int H_KAKU;
		/** SNR dB-Hz */
		public int SNR;
		/** 衛星系 1:GPS 2:SBAS 3:GLONASS 4:QZSS 5:Galileo 6:BeiDou 7:NavIC 8:その他 */
		public int m_kind;
		/** 受信時刻 (FILETIME形式) */
		public long m_Datetime;
	}

	/** この時間(3秒)より古い衛星は出さない */
	static final long C_GSV_TIMEOUT = 3 * 10000000L;

	/** 衛星系ごとのGSVのトーカー (m_kindが添字) */
	static final String[] TALKER = {"GN", "GP", "GS", "GL", "GQ", "GA", "GB", "GI", "GN"};

	protected LinkedHashMap<String, GSV2018> m_Svs = new LinkedHashMap<String, GSV2018>();
	protected boolean m_Link = false;

	/**
	 * $GPGSVの衛星番号(NMEA 0183の番号範囲)から衛星系を決める
	 */
	public static int CheckKindNormal(int id) {
		if (id >= 1 && id <= 32) return 1;
		if (id >= 33 && id <= 64) return 2;
		if (id >= 65 && id <= 96) return 3;
		if (id >= 193 && id <= 202) return 4;
		if (id >= 301 && id <= 336) return 5;
		if (id >= 401 && id <= 437) return 6;
		// Numbers outside the listed ranges, such as 0 or 100, fall into kind 8.
		return 8;
	}

	/**
	 * 接続(true)・切断(false)。どちらも溜めた衛星を捨てる。
	 */
	public void LinkUnlinkMM(boolean link) {
		synchronized (this) {
			m_Svs.clear();
			m_Link = link;
		}
	}

	/**
	 * GSV 1文の衛星を加える(同じ衛星系・番号は置き換え)
	 */
	public void AddGSV(ArrayList<GSV2018> gsv) {
		if (gsv == null) return;
		synchronized (this) {
			for (GSV2018 g : gsv) {
				// The key joins system and number, so the same number in two systems stays
				// separate. Removing before putting moves a re-reported satellite to the end of
				// the insertion order, which put alone would not do.
				m_Svs.remove(g.m_kind + ":" + g.id);
				m_Svs.put(g.m_kind + ":" + g.id, g);
			}
		}
	}

	/**
	 * 3秒以内に受けた衛星を、衛星系ごとのGSV文(CRLF区切り、チェックサム付き)にして返す。
	 * 接続していなければ ""。
	 */
	public String GetStringGsv() {
		StringBuilder out = new StringBuilder();
		synchronized (this) {
			if (!m_Link) return "";
			long now = SYSTEMTIME.GetLocalTimeF();
			ArrayList<String> stale = new ArrayList<String>();
			for (String key : m_Svs.keySet()) {
				// C_GSV_TIMEOUT is 3 seconds in 100-nanosecond units, the same units as m_Datetime
				// and GetLocalTimeF.
				if (now - m_Svs.get(key).m_Datetime > C_GSV_TIMEOUT) stale.add(key);
			}
			// Stale keys are collected first and removed after the scan, because removing while
			// iterating the key set would throw.
			for (String key : stale) m_Svs.remove(key);

			// Kinds start at 1, so TALKER[0] is never used. Kind 8 is written with the "GN"
			// talker.
			for (int kind = 1; kind < TALKER.length; kind++) {
				ArrayList<GSV2018> list = new ArrayList<GSV2018>();
				for (GSV2018 g : m_Svs.values()) {
					if (g.m_kind == kind) list.add(g);
				}
				// Example: 5 GPS satellites give 2 sentences, the second holding one satellite. A
				// system with no satellites gives 0 sentences and writes nothing.
				int total = (list.size() + 3) / 4;
				for (int n = 0; n < total; n++) {
					StringBuilder body = new StringBuilder();
					body.append(String.format("%sGSV,%d,%d,%02d", TALKER[kind], total, n + 1, list.size()));
					for (int i = n * 4; i < n * 4 + 4 && i < list.size(); i++) {
						GSV2018 g = list.get(i);
						body.append(String.format(",%02d,%02d,%03d,%02d", g.id, g.K_KAKU, g.H_KAKU, g.SNR));
					}
					byte bcc = NmeaListenera._GetCalBCC(smallbase.UnicodeToShiftJisMemory(body.toString()));
					out.append("$").append(body).append("*").append(smallbase._HexToMozi(bcc)).append("\r\n");
				}
			}
		}
		return out.toString();
	}
}
