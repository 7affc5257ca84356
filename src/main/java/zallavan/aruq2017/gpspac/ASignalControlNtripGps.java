/*
 * NTRIP client that reads NMEA text from a caster socket and passes complete sentences to the NMEA
 * engine. It sends the login request once and reads the first response line without checking it. A
 * partial sentence is carried between reads in okoriData. End of stream and read timeouts do not
 * stop the loop; each is reported once until data arrives again. Depending on m_row_save, raw
 * bytes and/or parsed sentences are also appended to files.
 */
package zallavan.aruq2017.gpspac;

import android.util.Base64;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

// NTRIP
public class ASignalControlNtripGps extends ASignalControlTCPIPGps {

	public ASignalControlNtripGps() {
		super();
		LL_Linkmode = 15;
	}
	Runnable MugenLoopRun2 = new Runnable() {
		@Override
		public void run() {
			String[] wi = m_Bakup_dousa_mode.split("\\:");
            String AuthString = makeAuth(wi[2], wi[3]);
			String ARSm = "GET /" + wi[4] + " HTTP/1.0\r\nUser-Agent: NTRIP Client Android\r\n" + AuthString + "Accept: */*\r\nConnection: close" + "\r\n\r\n";

			try {
				OutputStream m_OS = m_socket.getOutputStream();
				BufferedWriter output_writer = new BufferedWriter(new OutputStreamWriter(m_OS, "UTF-8"));
				output_writer.write(ARSm);
				output_writer.flush();
				BufferedReader sp20 = new BufferedReader(new InputStreamReader(mInput, "UTF-8"));
				// The response is read and discarded, so reading starts whether or not the caster
				// accepted the login.
				String sssm = sp20.readLine();
				m_Debug++;
			}
			catch (IOException e) {
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun.run()認証#1" + e.toString());
				return;
			}
			catch (Throwable e) {
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun.run()認証#2" + e.toString());
				return;
			}
			long m_R2DTime = SYSTEMTIME.getTimeInMillis();
			m_raeadTimeSpane2 = 0;
			m_raeadTimeSpaneCnt = 0;
			byte[] okoriData = new byte[0];
			try {
				// 0:正常 -1:read()==-1 -2:読み込みタイムアウト -999:報告済み
				int lastRemindDataCnt = 0;
				while (m_nmeaReceiveThread != null) {
					m_raeadTimeSpane2 = SYSTEMTIME.getTimeInMillis() - m_R2DTime;
					m_raeadTimeSpaneCnt++;
					
					int readcursor = 0;
					try {
						readcursor = mInput.read(m_1ziCache);
						if (readcursor == -1) {
							// Unlike the Bluetooth test loop, end of stream does not end the
							// thread; it sleeps 100 ms and reads again.
							Thread.sleep(100);
							if (lastRemindDataCnt != -999) {
								lastRemindDataCnt = -1;
							}
						}
						if (readcursor > 0) {
							lastRemindDataCnt = 0;
						}
					}
					catch (Throwable e) {
						String strSttrg = e.toString();
						readcursor = 0;
						// Any exception other than a socket timeout becomes an IOException, which
						// the outer handler catches to end the loop.
						if (strSttrg.toLowerCase().indexOf("sockettimeoutexception") == -1) {
							throw new IOException();
						}
						if (lastRemindDataCnt != -999) {
							lastRemindDataCnt = -2;
						}
					}
					if (lastRemindDataCnt != 0) {
						if (lastRemindDataCnt != -999) {
							String strDbg = "";
							if (lastRemindDataCnt == -1) {
								strDbg = "ASignalControlNtripGps#MugenLoopRun2#mInput.read()==-1[LOOPは続行]";
							}
							else if (lastRemindDataCnt == -2) {
								strDbg = "ASignalControlNtripGps#MugenLoopRun2#java.net.SocketTimeoutException: Read timed out[LOOPは続行]";
							}
							AppData.SCH2(strDbg);
							m_Debug++;
							lastRemindDataCnt = -999;
						}
						continue;
					}
					// Modes 1 and 3 save raw bytes; modes 2 and 3 save parsed sentences.
					if (m_row_save == 1 || m_row_save == 3) {
						jbase.DataWriteAppend(m_row_saveFilename, m_1ziCache, readcursor);
					}
					// A read that fills m_1ziCache is not parsed, and the carried remainder is
					// dropped with it.
					if (readcursor == m_1ziCache.length) {
						okoriData = new byte[0];
						continue;
					}
					else if (readcursor == 0) {
						m_Debug++;
						continue;
					}
					else {
						// Example: 10 carried bytes and a 50-byte read give a 60-byte bf2.
						// Complete sentences go to lst, and the unfinished tail comes back as the
						// new remainder.
						byte[] bf2 = new byte[okoriData.length + readcursor];
						System.arraycopy(okoriData, 0, bf2, 0, okoriData.length);
						System.arraycopy(m_1ziCache, 0, bf2, okoriData.length, readcursor);
						ArrayList<String> lst = new ArrayList<String>();
						okoriData = JNmeaLoader.GetNmeaSentenceX(bf2, lst, null);

						if (okoriData == null) {
							okoriData = new byte[0];
						}
						int onereadsize = lst.size();
						for (int pCnt = 0; onereadsize > pCnt; pCnt++) {
							int a = lst.get(pCnt).length();
							// A sentence must be at least 3 characters long so the checksum
							// substring below stays in range. In "...*4F", the '*' sits at index
							// a-3.
							if (a < 3) {
								continue;
							}
							// チェックサム区切りの '*' がある文だけを配信する
							if (lst.get(pCnt).substring(a - 3, a - 2).compareTo("*") == 0) {

								m_nmeaEngine.onNmeaReceivedDirectPrice(9999, lst.get(pCnt) + "\r\n");
							}
						}
						if (m_row_save == 2 || m_row_save == 3) {
							jbase.SaveTextFileAllAppend(m_row_saveFilenamen, lst);
						}
					}
				}
				m_Debug++;
			}
			catch (IOException e) {
				e.printStackTrace();
				m_nmeaReceiveThread = null;
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun.run()" + e.toString());
				m_Debug++;
			}
			catch (Throwable e) {
				m_nmeaReceiveThread = null;
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun.run()#2" + e.toString());
				m_Debug++;
			}
			AppData.SCH2(StringGetClassName() + ":MugenLoopRun.run()終了");
		}
	};

	// データ読み出しを繰り返す MugenLoop
	@Override
	protected Runnable GetMugenLoop() {
		return MugenLoopRun2;
	}

	// Basic 認証ヘッダ行を作る。ユーザ名かパスワードが空なら空文字列
	protected static String makeAuth(String user, String password) {
		String authLine = "";
		if (!"".equals(user) && !"".equals(password)) {
			// Flag 0 is Base64.DEFAULT, which ends the output with a newline. Dropping the last
			// byte turns "u:p" from "dTpw\n" into "dTpw".
			byte[] encoded = Base64.encode((user + ":" + password).getBytes(), 0);
			byte[] trimmed;
			// Base64.encode が末尾に付ける改行を取り除く
			if (encoded != null && encoded.length > 0) {
				int trimmedLength = encoded.length - 1;
				trimmed = new byte[trimmedLength];
				System.arraycopy(encoded, 0, trimmed, 0, trimmedLength);
			}
			else {
				trimmed = new byte[0];
			}
			authLine = "Authorization: Basic " + new String(trimmed) + "\r\n";
		}
		return authLine;
	}

	/**
	 * A static counter shared by all instances. Several steps increment it; it is never read here.
	 */
	static int m_Debug = 0;
}
