/*
 * Simulates a GNSS receiver with no hardware. A background thread builds GGA, RMC and GSV
 * sentences once a second for a point moving north-east from a fixed start, and feeds them into
 * the same NMEA engine the TCP/IP connection uses. Open creates the engine and starts the thread.
 * GetConnection reports true while that thread reference is set. The loop stops when the reference
 * becomes null, and the thread sets it null itself on any exception.
 */
package zallavan.aruq2017.gpspac;

import android.content.Context;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.JCallBackTrueOrFalse;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

/**
 * DEMO用のGNSS。受信機の代わりに自分でNMEA(GGA/RMC/GSV)を1秒ごとに作り、
 * TCP/IPと同じ道(NMEAエンジン→位置スレッド)に流す。接続種別は2(DEMO)。
 * 位置は固定点(東京駅付近)から北東へ1mずつ進む。
 */
public class ASignalControlDemoGPS extends ASignalControlTCPIPGps {

	/** DEMOデータの種類 0:１通過(終点まで行ったら始点から) 1:１折り返し(終点で引き返す) */
	public int m_demomode_nuimber = 0;

	/** 始点 (10進度) */
	static final double DEMO_LAT = 35.681236;
	static final double DEMO_LON = 139.767125;
	/** 始点から終点までの点数 (1秒に1点) */
	static final int DEMO_STEPS = 60;
	/** 1歩で北・東にそれぞれ進む距離 m */
	static final double DEMO_STEP_M = 0.7;

	/** 見えている衛星 (番号,仰角,方位角,SNR) */
	static final int[][] DEMO_SVS = {
			{5, 62, 45, 44}, {7, 35, 110, 40}, {13, 48, 200, 42}, {15, 20, 300, 36},
			{18, 71, 280, 46}, {20, 15, 170, 33}, {24, 40, 20, 41}, {30, 28, 250, 38}};

	public ASignalControlDemoGPS() {
		super();
		// Link mode 2 marks this connection as the demo source for any code that reads
		// LL_Linkmode.
		LL_Linkmode = 2;
	}

	/**
	 * 生成スレッドを起こす。すぐに接続済みになる。
	 */
	@Override
	public boolean Open(String dousa_mode, Context ServiceContext, JCallBackTrueOrFalse call_back) {
		// TCP/IPのOpenは呼出し元の callback が無いので接続しない(接続文字列の保持だけ)
		super.Open(dousa_mode, ServiceContext, null);

		m_nmeaEngine = new NmeaListenera();
		// The GSV store on the new engine is enabled before the thread starts, so satellites from
		// the first generated GSV batch are kept.
		m_nmeaEngine.m_GsvControl.LinkUnlinkMM(true);

		m_nmeaReceiveThread = new Thread(GetMugenLoop());
		// Open always returns true, because there is no device here that can fail to connect.
		m_nmeaReceiveThread.start();
		return true;
	}

	@Override
	public boolean GetConnection() {
		return m_nmeaReceiveThread != null;
	}

	@Override
	protected Runnable GetMugenLoop() {
		return DemoLoopRun;
	}

	Runnable DemoLoopRun = new Runnable() {
		@Override
		public void run() {
			int step = 0;
			int dir = 1;
			try {
				while (m_nmeaReceiveThread != null) {
					for (String s : MakeDemoSentences(step, SYSTEMTIME.GetSystemTime())) {
						// 9999 goes in the slot where the device provider passes the NMEA
						// timestamp. CRLF is added because MakeDemoSentences ends each sentence at
						// the checksum.
						m_nmeaEngine.onNmeaReceivedDirectPrice(9999, s + "\r\n");
					}
					// 次の点
					if (m_demomode_nuimber == 1) {
						// In back-and-forth mode the direction flips before a step would leave
						// 0..59. From step 59 the next step is 58, and from 0 it is 1, so each end
						// is visited once.
						if (step + dir < 0 || step + dir >= DEMO_STEPS) dir = -dir;
						step += dir;
					} else {
						// In loop mode step 59 wraps to 0, which jumps straight back to the start
						// point.
						step = (step + 1) % DEMO_STEPS;
					}
					Thread.sleep(1000);
				}
			} catch (Throwable e) {
				m_nmeaReceiveThread = null;
				AppData.SCH2NoToast(StringGetClassName() + ":DemoLoopRun.run()" + e.toString());
			}
		}
	};

	/**
	 * step番目の点の GGA・RMC・GSV を作る (時刻は utc、チェックサム付き、"$"から"*hh"まで)
	 */
	public static ArrayList<String> MakeDemoSentences(int step, SYSTEMTIME utc) {
		// 1歩0.7mずつ北東へ、数cmのゆらぎを足す
		double north = step * DEMO_STEP_M + 0.02 * Math.sin(step * 1.7);
		double east = step * DEMO_STEP_M + 0.02 * Math.cos(step * 1.3);
		// Metres become degrees by dividing by 111320 per degree of latitude; longitude is also
		// divided by the cosine of the start latitude. At step 0 this gives north 0 m and east
		// 0.02 m.
		double lat = DEMO_LAT + north / 111320.0;
		double lon = DEMO_LON + east / (111320.0 * Math.cos(Math.toRadians(DEMO_LAT)));

		// Hundredths of a second come from milliseconds divided by 10, so 123 ms is written as
		// ".12". The date is written as ddmmyy.
		String time = String.format("%02d%02d%02d.%02d", utc.wHour, utc.wMinute, utc.wSecond, utc.wMilliseconds / 10);
		String date = String.format("%02d%02d%02d", utc.wDay, utc.wMonth, utc.wYear % 100);
		String sLat = NmeaDM(lat, 2);
		String sLon = NmeaDM(lon, 3);

		ArrayList<String> ret = new ArrayList<String>();
		ret.add(WithCheckSum(String.format("GPGGA,%s,%s,N,%s,E,1,%02d,0.9,40.000,M,36.700,M,,",
				time, sLat, sLon, DEMO_SVS.length)));
		ret.add(WithCheckSum(String.format("GPRMC,%s,A,%s,N,%s,E,,,%s,,,A", time, sLat, sLon, date)));
		// One GSV sentence holds four satellites, so the count is rounded up. The 8 satellites
		// here give 2 sentences, each carrying the total, its own index and the satellite count.
		int total = (DEMO_SVS.length + 3) / 4;
		for (int n = 0; n < total; n++) {
			StringBuilder gsv = new StringBuilder(String.format("GPGSV,%d,%d,%02d", total, n + 1, DEMO_SVS.length));
			for (int i = n * 4; i < n * 4 + 4 && i < DEMO_SVS.length; i++) {
				gsv.append(String.format(",%02d,%02d,%03d,%02d", DEMO_SVS[i][0], DEMO_SVS[i][1], DEMO_SVS[i][2], DEMO_SVS[i][3]));
			}
			ret.add(WithCheckSum(gsv.toString()));
		}
		return ret;
	}

	/** 10進度 → NMEAの度分 (ddmm.mmmmmm / dddmm.mmmmmm) */
	static String NmeaDM(double deg, int doKeta) {
		int d = (int) Math.floor(deg);
		double m = (deg - d) * 60.0;
		// Example: 35.681236 gives 35 degrees and 0.681236*60 = 40.87416 minutes, written as
		// "3540.874160". Longitude uses three degree digits, so 139.767125 becomes "13946.027500".
		return String.format("%0" + doKeta + "d%09.6f", d, m);
	}

	/** "$" + 本文 + "*" + XORチェックサム */
	static String WithCheckSum(String body) {
		// The checksum covers the body only, without "$" and "*". It is appended as two upper-case
		// hex digits.
		byte bcc = NmeaListenera._GetCalBCC(smallbase.UnicodeToShiftJisMemory(body));
		return "$" + body + "*" + smallbase._HexToMozi(bcc);
	}
}
