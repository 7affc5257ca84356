/*
 * Links a Bluetooth serial laser range finder. Open2 connects an RFCOMM socket, creates the NMEA
 * engine and starts a reader thread that splits incoming bytes into sentences for the engine. A
 * watcher thread started in the constructor polls the engine every 100 ms for the laser sentence.
 * It posts each non-empty one to the main thread as a result with code 144. Close stops the
 * reader, closes the streams and waits up to five seconds for it, and Runnablefinish stops the
 * watcher.
 */
package zallavan.aruq2017.gpspac;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import zallavan.andaruq.AppData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Bluetooth(SPP)のレーザー距離計(TruPulse等)との接続。
 * 受けた文をNMEAエンジンに通し、測距文($PLTIT)が来るたびに、その文を m_ST2_Data に入れた
 * GpsSokuiResult2 をイベント(SetEventCps/SetEvent)へメインスレッドで渡す。
 */
public class ASignalControlBtCompass extends ASignalControlBase {

	static final int CH1_CAHCESIZE = 2000;
	/** レーザー測距文の取り出しコード (NmeaListenera.GetString) */
	static final int LASER_CODE = 144;

	private BluetoothSocket mBtSocket = null;
	private InputStream mInput = null;
	private final byte[] m_1ziCache = new byte[CH1_CAHCESIZE];
	protected Thread m_nmeaReceiveThread = null;
	public NmeaListenera m_nmeaEngine = null;

	final Handler m_MainHandler = new Handler(Looper.getMainLooper());

	public ASignalControlBtCompass() {
		// The watcher starts at construction, before any connection exists; until Open2 succeeds
		// it sleeps 200 ms between checks.
		Thread th = new Thread(new RunnableLaserSys());
		th.start();
	}

	/**
	 * 測距結果を受けるイベント
	 */
	public void SetEventCps(GpsSokuiResult2.locationClassSetInterface ev) {
		SetEvent(ev);
	}

	/**
	 * 接続する (呼出し元の別スレッドで、終わるまで戻らない)
	 * @param macaddr 機器のMACアドレス
	 */
	public boolean Open2(String macaddr) {
		// Records the MAC address in the base class even when the connection then fails.
		super.Open(macaddr, null, null);
		BluetoothSocket socket = null;
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter == null) return false;
			BluetoothDevice device = adapter.getRemoteDevice(macaddr);
			// SPP(シリアルポート)のUUID
			socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
			// connect() blocks until the link is up or fails, which is why Open2 must run off the
			// main thread.
			socket.connect();
			mInput = socket.getInputStream();
		} catch (Throwable e) {
			AppData.SCH2(StringGetClassName() + ".Open2()" + e.toString());
			try {
				if (socket != null) socket.close();
			} catch (IOException e1) {
				AppData.SCH2(StringGetClassName() + ".Open2()#2" + e1.toString());
			}
			// On failure the socket is closed and never stored, so GetConnection stays false.
			mInput = null;
			return false;
		}
		// The engine is created before the reader starts, because the reader feeds it at once. The
		// socket is stored last, so the watcher sees a connection only after the engine exists.
		m_nmeaEngine = new NmeaListenera();
		m_nmeaReceiveThread = new Thread(MugenLoopRun);
		m_nmeaReceiveThread.start();
		mBtSocket = socket;
		return true;
	}

	/**
	 * 受信スレッド：受けたバイト列を文に分けてエンジンへ
	 */
	Runnable MugenLoopRun = new Runnable() {
		@Override
		public void run() {
			byte[] rest = new byte[0];
			try {
				// Close stops this loop by nulling the field; closing the stream also ends a
				// blocked read with an exception.
				while (m_nmeaReceiveThread != null) {
					int sz = mInput.read(m_1ziCache);
					if (sz == -1) break;
					if (sz == 0) continue;
					// Bytes left over from the previous read are put in front, so a sentence split
					// across two reads is joined.
					byte[] work = new byte[rest.length + sz];
					System.arraycopy(rest, 0, work, 0, rest.length);
					System.arraycopy(m_1ziCache, 0, work, rest.length, sz);
					ArrayList<String> sentences = new ArrayList<String>();
					rest = JNmeaLoader.GetNmeaSentenceX(work, sentences, null);
					// A remainder that reaches the buffer size is dropped, so a stream with no
					// sentence ends cannot grow without limit.
					if (rest == null || rest.length >= CH1_CAHCESIZE) rest = new byte[0];
					for (String s : sentences) {
						// CRLF is appended to each sentence before it goes to the engine.
						m_nmeaEngine.onNmeaReceivedDirectPrice(9999, s + "\r\n");
					}
				}
			} catch (Throwable e) {
				AppData.SCH2NoToast(StringGetClassName() + ":MugenLoopRun.run()" + e.toString());
			}
			// Reset on every exit so that Close and later checks see the reader as stopped.
			m_nmeaReceiveThread = null;
		}
	};

	/**
	 * 測距文を見張るスレッド (Runnablefinishで終わる)
	 */
	class RunnableLaserSys extends SignalRunnable {
		@Override
		public void run() {
			try {
				while (true) {
					ASignalControlBase link = m_LifeLookingThisPoint;
					if (link == null) break;
					if (!link.GetConnection()) {
						Thread.sleep(200);
						continue;
					}
					String laser = link.GetString(LASER_CODE).trim();
					if (laser.length() != 0) {
						final GpsSokuiResult2 result = new GpsSokuiResult2();
						result.m_ST2_Data = laser;
						m_MainHandler.post(() -> {
							// The listener is read on the main thread at delivery time, so one set
							// after posting still receives the result, and a null listener skips
							// delivery.
							GpsSokuiResult2.locationClassSetInterface ev = m_LocationEvent;
							if (ev != null) ev.OnGpsResult(LASER_CODE, result);
						});
					}
					Thread.sleep(100);
				}
			} catch (Throwable e) {
				AppData.SCH2NoToast(StringGetClassName() + ":RunnableLaserSys.run()" + e.toString());
			}
		}
	}

	@Override
	public boolean GetConnection() {
		// The connection is judged only by whether a socket is stored, not by checking the live
		// link.
		return mBtSocket != null;
	}

	@Override
	public String GetString(int Cmd) {
		NmeaListenera engine = m_nmeaEngine;
		if (engine == null) return "";
		return engine.GetString(Cmd);
	}

	@Override
	public void Close() {
		Thread th = m_nmeaReceiveThread;
		m_nmeaReceiveThread = null;
		try {
			if (mInput != null) mInput.close();
			if (mBtSocket != null) mBtSocket.close();
		} catch (IOException e) {
			AppData.SCH2(StringGetClassName() + ".Close()" + e.toString());
		}
		if (th != null) {
			try {
				th.join(5000);
			} catch (InterruptedException e) {
				AppData.SCH2(StringGetClassName() + ".Close()#2" + e.toString());
			}
		}
		mInput = null;
		mBtSocket = null;
		// Clearing the engine makes GetString return empty until the next Open2.
		m_nmeaEngine = null;
	}
}
