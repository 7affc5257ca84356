/*
 * Relays NTRIP correction data to a Bluetooth-labelled output stream for timing tests. Each reader
 * thread logs in to the caster, reads chunks, and writes the raw bytes and timestamps of every
 * step to its own files. Each chunk is passed to a shared ScheduleOhWriteBTControl, whose thread
 * rotates through the registered reader names every m_interval ms. write() discards data from any
 * reader that is not current, so only one caster stream reaches the output at a time.
 * SetScheduleClass must be called before a reader logs in, because registration dereferences
 * m_ScheduleController.
 */
package zallavan.aruq2017.gpspac;

import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.JFileOutputAppendText;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * BTへの送信のタイミング等をチェックするための派生
 */
public class ASignalControlNtrip2BTMultiTest extends ASignalControlNtrip2BT {

	/**
	 * Creates the test folder under the SD-card path. If it cannot be created, the failure is
	 * reported and the bare card path is returned instead, so callers always get a prefix that
	 * file names can be appended to. On success the path ends with a slash.
	 */
	public static String GetLogPath_NtripBT(){
		String RCV_rtcm_namadata_folder = jbase.CheckSDCard() + "aruqdata/" + "ntripmaltitest";
		if (jbase.makeDirectry(RCV_rtcm_namadata_folder, AppData.m_appContext) == false) {
			AppData.SCH2("フォルダが生成できません。#aruqdata/ntripmaltitest");
			return jbase.CheckSDCard();
		}else{
			return RCV_rtcm_namadata_folder+ "/";
		}
	}
	
	public int m_number = 0;
	
	/**
	 * Two logs for each reader: a text log with a timestamp for each loop step, and a binary copy
	 * of the received bytes.
	 */
	JFileOutputAppendText m_DirectrtcmNamaDataTimingLog=new JFileOutputAppendText();
	JFileOutputAppendText m_DirectrtrtcmNamaDataLog=new JFileOutputAppendText();
	ScheduleOhWriteBTControl m_ScheduleController = null;
	
	public static class  ScheduleOhWriteBTControl implements Runnable{
		JFileOutputAppendText m_DirectHighSpeedLog=new JFileOutputAppendText();
		ArrayList<String> m_ThreadListName = new ArrayList<String>();
		Thread m_Thread = null;
		/**
		 * The interval is in milliseconds because it is passed to Thread.sleep. A value set
		 * through SetInterval takes effect after the sleep in progress ends.
		 */
		int m_interval = 60 * 1000;
		/**
		 * Held across the stream write, so the before and after log lines of one chunk stay
		 * adjacent and chunks from different readers never interleave.
		 */
		Integer writeLock = new Integer(0);
		/**
		 * Set by run() and read by write(), both under the m_ThreadListName lock. While it is
		 * empty, every write is dropped.
		 */
		String m_currentThreadName = "";
		/**
		 * A caller that is not current returns silently. Otherwise the stream write is timed and
		 * logged with its byte count. If mls.write throws, the exception reaches the caller and no
		 * after-line is logged.
		 */
		public void write(OutputStream mls,String threadname, byte[] buffer, int offset, int count) throws IOException {
			synchronized (m_ThreadListName) {
				if (m_currentThreadName.compareTo(threadname) != 0) {
					return;
				}
			}
			synchronized (writeLock) {
				long cokotit = SYSTEMTIME.GetLocalTimeF();
				String str0=SYSTEMTIME.GetLocalTime().toString2m()+"BT-Write前#"+threadname;
				m_DirectHighSpeedLog.appendText(str0);
				mls.write(buffer, offset, count);
				long cokotit2 = SYSTEMTIME.GetLocalTimeF();
				str0= SYSTEMTIME.GetLocalTime().toString2m()+"BT-Write後#";
				m_DirectHighSpeedLog.appendText(String.format("%s[%8.5f]ByteCnt:%8d %s",str0, (cokotit2 - cokotit) / 10000000d,count,threadname));
			}
		}
		public void SetInterval(int interval) {
			m_interval = interval;
		}
		public void clear() {
			synchronized (m_ThreadListName) {
				m_ThreadListName.clear();
			}
		}
		public void AddThreadString(String threadnameNow) {
			synchronized (m_ThreadListName) {
				// The name is stored as a copy. Removal matches by equals and removes one
				// occurrence, so a name added twice needs two removals.
				m_ThreadListName.add(new String(threadnameNow));
			}
		}
		public void RemoveThreadString(String threadnameNow) {
			synchronized (m_ThreadListName) {
				m_ThreadListName.remove(threadnameNow);
			}
		}

		/**
		 * Each call creates a new thread and replaces m_Thread. The high-speed log is opened
		 * inside run(), not here.
		 */
		public void startScheduleX() {
			m_Thread = new Thread(this);
			m_Thread.start();
		}

		/**
		 * m_Thread is cleared first so the run loop's condition fails. interrupt wakes the thread
		 * from its sleep, and this repeats every 10 ms until the thread has ended; only then is
		 * the log closed and the name list emptied. The wait is outside the name-list lock, which
		 * the run loop also takes.
		 */
		public void Stop() {
			try {
				Thread tcpscheduleThread;
				synchronized (m_ThreadListName) {
					tcpscheduleThread = m_Thread;
					m_Thread = null;
				}
				if (tcpscheduleThread == null)
					return;
				while (tcpscheduleThread.isAlive()) {
					try {
						tcpscheduleThread.interrupt();
						Thread.sleep(10);
					}
					catch (InterruptedException e) {
						;
					}
				}
				AppData.SCH2("NtripScheduleOhWriteBTControl　Stop終了");
				m_DirectHighSpeedLog.close();
				clear();
			}catch(Throwable E){
				AppData.SCH2(E.toString());
			}
		}

		@Override
		public void run() {
			try {
				SYSTEMTIME.GetLocalTime();
				// Called so that the test folder exists. The high-speed log itself is written to
				// AppData.GPSGGALOGFOLDER.
				GetLogPath_NtripBT();
				m_DirectHighSpeedLog.setPathBX2020(ActAndAruqActivity.m_stcpappPointa, AppData.GPSGGALOGFOLDER,
						"maltintrip_hp", ".txt", true);
				boolean slsl = true;
				int moter_index = 0;
				// Stop() clears m_Thread to end the loop. An interrupt during a sleep throws
				// InterruptedException, which the outer handler catches, ending run().
				while (m_Thread != null) {
					synchronized (m_ThreadListName) {
						if (m_ThreadListName.size() > 0) {
							// Rotation example with names [A,B,C]: index 0 selects A and index
							// becomes 1, then B, then C, and at index 3 it resets to 0. With one
							// name the same reader stays current. The modulo keeps the index in
							// range if the list has shrunk since the last pass.
							m_currentThreadName = new String(m_ThreadListName.get(moter_index % m_ThreadListName.size()));
							moter_index++;
							if (moter_index >= m_ThreadListName.size()) {
								moter_index = 0;
								slsl = false;
							}
							else {
								slsl = false;
							}
						}
					}
					// slsl starts true, so the loop polls every 100 ms until the first name is
					// picked. After that it stays false and each pass waits the full interval,
					// keeping the last picked name even if the list empties.
					if (slsl == true) {
						Thread.sleep(100);
						continue;
					}
					Thread.sleep(m_interval);
				}
			}catch(Throwable E){
				AppData.SCH2(E.toString()+"#ScheduleOhWriteBTControl");
			}
			AppData.SCH2("通常スレッド終了#ScheduleOhWriteBTControl");
		}
	}

	public void SetScheduleClass(ScheduleOhWriteBTControl mClass) {
		m_ScheduleController = mClass;
	}
	
	/**
	 * The loop body of each reader thread: it logs in, registers, relays chunks until the read
	 * fails or m_nmeaReceiveThread is cleared, then unregisters and closes its logs.
	 */
	Runnable MugenLoopRun3 = new Runnable(){
		@Override
		public void run() {
			AppData.SCH2(StringGetClassName() + ":MugenLoopRun3 Run到達");
			int readcursor = 0;
			String readedThreadName = Thread.currentThread().toString();
			// ログファイル名に使うスレッド番号部分
			String fileThreadName = readedThreadName.replace(",", "");
			String[] threadSplit = readedThreadName.split("\\,");
			// Java's Thread.toString gives e.g. "Thread[Thread-7,5,main]". The first field
			// "Thread[Thread-7" becomes "7" for the file name; other formats fall back to the
			// whole string without commas.
			if (threadSplit[0].indexOf("Thread[Thread-") == 0) {
				fileThreadName = threadSplit[0].replace("Thread[Thread-", "");
			}
			String RCV_rtcm_namadata_folder = GetLogPath_NtripBT();
			if (m_DirectrtcmNamaDataTimingLog.setPathBX2020(ActAndAruqActivity.m_stcpappPointa, RCV_rtcm_namadata_folder,
					"maltintrip_rw_"+fileThreadName+"_", ".rowt2", true) == false) {
					
				AppData.SCH2("rtcm_namadata_log_pathname_t2生成で失敗");
			}
			if (m_DirectrtrtcmNamaDataLog.setPathBX2020(ActAndAruqActivity.m_stcpappPointa, RCV_rtcm_namadata_folder,
					"maltintrip_rw_"+fileThreadName+"_", ".rowr", true) == false) {
					
				AppData.SCH2("rtcm_namadata_log_pathname_r生成で失敗");
			}
			// The mode string needs at least five colon-separated fields: index 2 is the user, 3
			// the password and 4 the mount point.
			String[] wi = m_Bakup_dousa_mode.split("\\:");
			String AuthString = ASignalControlNtripGps.makeAuth(wi[2], wi[3]);
			String ARSm = "GET /" + wi[4] + " HTTP/1.0\r\nUser-Agent: NTRIP Client Android\r\n" + AuthString + "Accept: */*\r\nConnection: close" + "\r\n\r\n";
			try {
				OutputStream output_stream = m_socket.getOutputStream();
				BufferedWriter output_writer = new BufferedWriter(new OutputStreamWriter(output_stream, "UTF-8"));
				output_writer.write(ARSm);
				output_writer.flush();
				BufferedReader sp20 = new BufferedReader(new InputStreamReader(mInput, "UTF-8"));
				// Only the first response line is checked. If it is null, the exception handler
				// ends the thread.
				String sssm = sp20.readLine();
				StringBuilder loginStringBilder = new StringBuilder();
				// true のときは認証失敗
				boolean m_flagScuccessConect = false;
				if (sssm.indexOf("ICY 200 OK") != -1){
					loginStringBilder.append("認証が通りました");
				}else{
					m_flagScuccessConect = true;
					loginStringBilder.append("認証が通りませんでした");
				}
				// Posted through the service handler, 6 s later, because a Toast needs a looper
				// thread. It is shown on success as well as on failure.
				JGPSLogerService.m_handler.postDelayed( new Runnable(){
				@Override
					public void run(){
					Toast.makeText(m_ServiceContext, loginStringBilder.toString(), Toast.LENGTH_SHORT).show();
				}
				}, 6000);
				if (m_flagScuccessConect == true) {
					AppData.SCH2(StringGetClassName() + ":MugenLoopRun2.run()LOGINエラー終了");
					return;
				}
			}catch(IOException e){
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun3.run()認証#1"+e.toString());
				return;
			}catch(Throwable e){
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun3.run()認証#2"+e.toString());
				return;
			}
			// Registered only after a successful login, so the scheduler never selects a reader
			// that failed. The name must equal the MotoName passed to write().
			m_ScheduleController.AddThreadString(readedThreadName);
			long m_R2DTime = SYSTEMTIME.getTimeInMillis();
			m_raeadTimeSpane2 = 0;
			m_raeadTimeSpaneCnt = 0;
			
			int m_RowDWriteErrorFlag = 0;
			try {
				String MotoName = Thread.currentThread().toString();
				while (m_nmeaReceiveThread != null) {
					String str0="LoopStart";
					m_DirectrtcmNamaDataTimingLog.appendText(SYSTEMTIME.GetLocalTime().toString2m()+"#"+str0);
					m_raeadTimeSpane2 = SYSTEMTIME.getTimeInMillis() - m_R2DTime;
					m_raeadTimeSpaneCnt++;
					readcursor = 0;
					// -1: the caster closed the stream, so the loop ends as on a read error.
					readcursor = mInput.read(m_1ziCache);
					// Clearing m_nmeaReceiveThread makes the while condition fail on the continue.
					if (readcursor == -1) {
						m_nmeaReceiveThread = null;
						continue;
					}
					
					// Chunks larger than 2000 bytes are not copied to the binary log but are still
					// forwarded.
					if (readcursor >= 0 && readcursor <= 2000) {
						m_DirectrtrtcmNamaDataLog.appendBinary(m_1ziCache,readcursor);
					}
					str0 = "Rd" + String.valueOf(readcursor);
					m_DirectrtcmNamaDataTimingLog.appendText(SYSTEMTIME.GetLocalTime().toString2m()+"#"+str0);
					OutputStream ooS = GetOutputStream();
						if (ooS != null) {
							try {
								if (m_ScheduleController != null) {
									str0=SYSTEMTIME.GetLocalTime().toString2m()+"m_ScheduleController.write前";
									m_DirectrtcmNamaDataTimingLog.appendText(str0);
									// Returns without writing while another reader is current, so
									// this chunk is lost for the output.
									m_ScheduleController.write(ooS, MotoName, m_1ziCache, 0, readcursor);    //rowdataを書き込みする
									str0=SYSTEMTIME.GetLocalTime().toString2m()+"m_ScheduleController.write後";
									m_DirectrtcmNamaDataTimingLog.appendText(str0);
								}
							} catch (Throwable e) {
								// Only the first write failure of this thread is reported; later
								// chunks keep being forwarded.
								if (m_RowDWriteErrorFlag==0) {
									
									AppData.SCH2(e.toString()+"あやしい");
									m_RowDWriteErrorFlag = 1;
								}
							}
						}
					// A zero-byte read sleeps briefly so the loop does not spin.
					if (readcursor == 0) {
						Thread.sleep(5);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				m_nmeaReceiveThread = null;
				boolean x= m_socket.isClosed();
				boolean y= m_socket.isConnected();
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun3.run(),"+String.valueOf(x)+","+String.valueOf(y)+e.toString());
			} catch (Throwable e) {
				m_nmeaReceiveThread = null;
				boolean x= m_socket.isClosed();
				boolean y= m_socket.isConnected();
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun3.run()#2"+String.valueOf(x)+String.valueOf(y)+e.toString());
			}
			try {
				// Runs after a normal end and after errors, so the scheduler stops selecting this
				// reader. The early returns during login skip this block, and their logs stay
				// open.
				m_ScheduleController.RemoveThreadString(readedThreadName);
				String str0= SYSTEMTIME.GetLocalTime().toString2m() + StringGetClassName() + ":MugenLoopRun3.run()終了(LOG-WRITE-START)" + readedThreadName;
				m_DirectrtcmNamaDataTimingLog.appendText(str0);
				m_DirectrtcmNamaDataTimingLog.close();
				m_DirectrtrtcmNamaDataLog.close();
				
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun3.run()終了(LOG-WRITE-START)");
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun3.run()終了(LOG-WRITE-END)");
				
			}catch(Throwable E){
				AppData.SCH2(E.toString());
			}
		}
	};
	
	
	@Override
	protected Runnable GetMugenLoop() {
		return MugenLoopRun3;
	}
}
