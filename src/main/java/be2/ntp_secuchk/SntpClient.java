/*
 * Asks an NTP server for the current time with one SNTP client request over UDP and returns it as
 * local time text for the caller to parse. The server comes from one of two configuration keys,
 * with a public default when the key is blank, and NtpServerChange flips the shared m_serverNo
 * between them. ExecNtp reads that selector under the class lock, parses an optional ":port",
 * sends a 48-byte request stamped with the local time, and validates the reply's mode, stratum,
 * leap flag and echoed origin stamp. It then computes clock offset and round trip from the four
 * timestamps. Results and errors go back through the caller's StringBuilders, together with a 1/0
 * return.
 */
package be2.ntp_secuchk;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.SYSTEMTIME;

/**
 * SNTP（RFC 4330）で時刻を取得する（Brb3NtpTsusinView から）。
 * 問い合わせ先は設定（AppData.m_Configsys）の
 *  "pNTP_SERVER_GLOBAL"（既定）と "pNTP_SERVER_OLD"（切替先）で、値は "host" または "host:port"（既定123）。
 * この2つのキーは新設（アプリに既存のNTP設定キーは無い）。設定が空なら公開NTPサーバ
 *  （GLOBAL は pool.ntp.org、OLD は日本標準時の ntp.nict.jp）に問い合わせる。
 */
public class SntpClient {

	public static final String CONFIG_NTP_SERVER_GLOBAL = "pNTP_SERVER_GLOBAL";
	public static final String CONFIG_NTP_SERVER_OLD = "pNTP_SERVER_OLD";
	public static final String NTP_SERVER_GLOBAL_DEFAULT = "pool.ntp.org";
	public static final String NTP_SERVER_OLD_DEFAULT = "ntp.nict.jp";

	static final int NTP_PORT = 123;
	static final int NTP_PACKET_SIZE = 48;
	/**
	 * A lost or blocked reply makes receive throw after five seconds, which ExecNtp reports as a
	 * normal failure.
	 */
	static final int NTP_TIMEOUT_MS = 5000;
	/** 1900/01/01 から 1970/01/01 までの秒 */
	static final long OFFSET_1900_TO_1970 = 2208988800L;

	/** 0 = GLOBAL, 1 = OLD */
	static int m_serverNo = 0;

	/**
	 * Returns the trimmed setting, or the matching default when it is blank. It returns an empty
	 * string only when reading the configuration throws, which ExecNtp reports as "not set".
	 */
	static String GetServerSetting(int no) {
		String key = (no == 1) ? CONFIG_NTP_SERVER_OLD : CONFIG_NTP_SERVER_GLOBAL;
		try {
			String server = AppData.m_Configsys.GetPropString(key).trim();
			return (server.length() != 0) ? server : ((no == 1) ? NTP_SERVER_OLD_DEFAULT : NTP_SERVER_GLOBAL_DEFAULT);
		} catch (Throwable ee) {
			return "";
		}
	}

	/**
	 * 問い合わせ先を切り替える。OLD が設定されていなければ GLOBAL のまま。
	 * @return 1 = OLD を選択中、0 = GLOBAL を選択中
	 */
	public static synchronized int NtpServerChange() {
		// Moves to OLD only from GLOBAL and only when an OLD server resolves to a non-empty
		// string. Every other case, including a second call, goes back to GLOBAL.
		if (m_serverNo == 0 && GetServerSetting(1).length() != 0) {
			m_serverNo = 1;
		} else {
			m_serverNo = 0;
		}
		return m_serverNo;
	}

	/**
	 * 選択中のサーバに SNTP で問い合わせる。
	 * @param failText 失敗時の表示文
	 * @param logText  ログに残す文
	 * @param time     成功時、端末ローカル時刻 "yyyy/MM/dd HH:mm:ss"（SYSTEMTIME.ParseTime2 が読む形）
	 * @return 1 = 成功、0 = 失敗
	 */
	public static int ExecNtp(StringBuilder failText, StringBuilder logText, StringBuilder time) {
		final int no;
		synchronized (SntpClient.class) {
			// Takes one snapshot of the selector, so a switch made during a long query does not
			// mix the server and key of different choices.
			no = m_serverNo;
		}
		String setting = GetServerSetting(no);
		String key = (no == 1) ? CONFIG_NTP_SERVER_OLD : CONFIG_NTP_SERVER_GLOBAL;
		if (setting.length() == 0) {
			failText.append("NTPサーバが設定されていません。\n(設定[" + key + "])");
			logText.append("SntpClient:NTPサーバ未設定[" + key + "]");
			return 0;
		}
		String host = setting;
		int port = NTP_PORT;
		int colon = setting.lastIndexOf(':');
		// Splits only when there is exactly one colon and it is not the first character. For
		// example, "host:1123" gives port 1123, while a multi-colon IPv6 literal is kept whole as
		// the host on port 123.
		if (colon > 0 && setting.indexOf(':') == colon) {
			try {
				port = Integer.parseInt(setting.substring(colon + 1).trim());
				host = setting.substring(0, colon).trim();
			} catch (NumberFormatException ee) {
				failText.append("NTPサーバ設定が不正です。\n[" + setting + "]");
				logText.append("SntpClient:設定不正[" + key + "]=" + setting);
				return 0;
			}
		}

		DatagramSocket socket = null;
		try {
			InetAddress address = InetAddress.getByName(host);
			socket = new DatagramSocket();
			socket.setSoTimeout(NTP_TIMEOUT_MS);

			byte[] buffer = new byte[NTP_PACKET_SIZE];
			// LI=0, VN=3, Mode=3(client)
			buffer[0] = 0x1B;
			long requestTime = System.currentTimeMillis();
			// A monotonic millisecond counter measures the elapsed time, so a wall-clock change
			// during the exchange cannot distort the round trip.
			long requestTicks = System.nanoTime() / 1000000L;
			WriteTimeStamp(buffer, 40, requestTime);
			socket.send(new DatagramPacket(buffer, buffer.length, address, port));

			byte[] rbuf = new byte[NTP_PACKET_SIZE];
			DatagramPacket response = new DatagramPacket(rbuf, rbuf.length);
			socket.receive(response);
			long responseTicks = System.nanoTime() / 1000000L;
			// Local receive time is the send wall time plus the monotonic elapsed time.
			long responseTime = requestTime + (responseTicks - requestTicks);

			if (response.getLength() < NTP_PACKET_SIZE) {
				throw new Exception("応答が短すぎます(" + response.getLength() + "byte)");
			}
			int leap = (rbuf[0] >> 6) & 0x3;
			int mode = rbuf[0] & 0x7;
			int stratum = rbuf[1] & 0xff;
			if (mode != 4) {
				throw new Exception("応答のmodeが不正です(" + mode + ")");
			}
			// Per the SNTP rules, stratum 0 or above 15, or leap indicator 3, means the server is
			// not synchronised, so its time is rejected.
			if (stratum == 0 || stratum > 15 || leap == 3) {
				throw new Exception("サーバが同期していません(stratum=" + stratum + ",leap=" + leap + ")");
			}
			// 送った送信時刻がそのまま返っているか
			for (int i = 0; i < 8; i++) {
				if (rbuf[24 + i] != buffer[40 + i]) {
					throw new Exception("応答の起点時刻が要求と一致しません");
				}
			}
			long receiveTime = ReadTimeStamp(rbuf, 32);
			long transmitTime = ReadTimeStamp(rbuf, 40);
			if (transmitTime == 0) {
				throw new Exception("応答の送信時刻がありません");
			}
			long roundTrip = (responseTicks - requestTicks) - (transmitTime - receiveTime);
			// Standard SNTP offset: ((T2 - T1) + (T3 - T4)) / 2. For example, T1 = 1000, T2 =
			// 1600, T3 = 1610 and T4 = 1020 give an offset of 595 ms and an rtt of (20) - (10) =
			// 10 ms.
			long clockOffset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
			// Adds the offset to the local receive moment rather than using T3 directly, so
			// network delay is compensated.
			long ntpNow = responseTime + clockOffset;

			SYSTEMTIME st = SYSTEMTIME.getSystemTimeInMillis(ntpNow);
			time.append(st.toStringS2());
			logText.append(String.format("SntpClient:[%s:%d] offset=%dms rtt=%dms time=%s",
					host, port, clockOffset, roundTrip, st.toStringS2()));
			return 1;
		} catch (Throwable ee) {
			failText.append("NTPサーバから時刻を取得できませんでした。\n[" + setting + "]");
			logText.append("SntpClient:[" + setting + "]失敗#" + ee.toString());
			return 0;
		} finally {
			if (socket != null) {
				socket.close();
			}
		}
	}

	/** NTPタイムスタンプ（1900年起点の秒32bit + 小数32bit、ビッグエンディアン）→ Javaミリ秒 */
	static long ReadTimeStamp(byte[] buf, int offset) {
		long seconds = ReadUInt32(buf, offset);
		long fraction = ReadUInt32(buf, offset + 4);
		// An all-zero timestamp means "not set" in NTP and maps to 0, which the caller checks for
		// the transmit time.
		if (seconds == 0 && fraction == 0) {
			return 0;
		}
		// The fraction is scaled to milliseconds. For example, a fraction of 0x80000000 gives
		// (0x80000000 * 1000) >>> 32 = 500 ms.
		return ((seconds - OFFSET_1900_TO_1970) * 1000L) + ((fraction * 1000L) >>> 32);
	}

	static long ReadUInt32(byte[] buf, int offset) {
		// Each byte is masked with 0xff so that sign extension cannot corrupt the higher bits, and
		// the result stays in 0 to 2^32 - 1 as a long.
		return ((long) (buf[offset] & 0xff) << 24) | ((long) (buf[offset + 1] & 0xff) << 16)
				| ((long) (buf[offset + 2] & 0xff) << 8) | (long) (buf[offset + 3] & 0xff);
	}

	/** Javaミリ秒 → NTPタイムスタンプ */
	static void WriteTimeStamp(byte[] buf, int offset, long millis) {
		long seconds = millis / 1000L;
		long milliseconds = millis - seconds * 1000L;
		seconds += OFFSET_1900_TO_1970;
		buf[offset] = (byte) (seconds >> 24);
		buf[offset + 1] = (byte) (seconds >> 16);
		buf[offset + 2] = (byte) (seconds >> 8);
		buf[offset + 3] = (byte) seconds;
		// Inverse of ReadTimeStamp's scaling. For example, 500 ms gives (500 << 32) / 1000 =
		// 0x80000000.
		long fraction = (milliseconds << 32) / 1000L;
		buf[offset + 4] = (byte) (fraction >> 24);
		buf[offset + 5] = (byte) (fraction >> 16);
		buf[offset + 6] = (byte) (fraction >> 8);
		buf[offset + 7] = (byte) fraction;
	}
}
