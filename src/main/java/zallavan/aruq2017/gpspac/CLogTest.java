/*
 * Buffers GGA sentences per channel and appends them to one log file per channel. AddString
 * registers unknown channels as they appear, and the file name is fixed when the channel is first
 * seen. A background thread wakes every interval and either writes or discards all buffers,
 * depending on the gpsgga_mode setting. unLinkLastSave flushes and drops one channel. Both maps
 * are only touched under this object's lock, which the save thread also takes.
 */
package zallavan.aruq2017.gpspac;

import android.content.Context;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 接続ごと(チャンネル＝接続種別 0:内部 1:BT 2:DEMO 14:TCP/IP …)のGGAログ。
 * 受けたGGAを溜め、保存スレッドが一定間隔でデータフォルダの gnssgga に
 * "gga_ch<種別>_<接続時刻>.log" として追記する。設定 gpsgga_mode が偽なら溜めた分は捨てる。
 */
public class CLogTest {

	Context m_Context;
	String m_Folder;
	int m_SaveIntervalSec;

	/** チャンネルごとの未保存のGGA */
	final HashMap<Integer, ArrayList<String>> m_Lines = new HashMap<Integer, ArrayList<String>>();
	/** チャンネルごとのログファイル */
	final HashMap<Integer, String> m_Files = new HashMap<Integer, String>();

	Thread m_SaveThread = null;
	volatile boolean m_SaveRun = false;

	/**
	 * @param folder 保存先フォルダ
	 * @param saveIntervalSec 保存間隔 秒
	 */
	public CLogTest(Context context, String folder, int saveIntervalSec) {
		m_Context = context.getApplicationContext();
		m_Folder = folder;
		m_SaveIntervalSec = saveIntervalSec;
	}

	/**
	 * 接続したチャンネルを登録する (ログファイル名はここで決まる)
	 */
	public synchronized void AddChannel(int channel) {
		if (m_Files.containsKey(channel)) return;
		// The timestamp is taken once per registration. A channel keeps appending to the same file
		// until unLinkLastSave removes it, and a later registration starts a new file.
		m_Files.put(channel, String.format("%s/gga_ch%d_%s.log", m_Folder, channel, SYSTEMTIME.GetLocalTime().toString2()));
		m_Lines.put(channel, new ArrayList<String>());
	}

	/**
	 * GGA 1文を溜める。未登録のチャンネルはここで登録する。
	 */
	public synchronized void AddString(int channel, String gga) {
		AddChannel(channel);
		// Trailing CR/LF is stripped because Write adds its own CRLF to every line.
		m_Lines.get(channel).add(gga.replaceAll("[\\r\\n]+$", ""));
	}

	/**
	 * 切断時：そのチャンネルの残りを保存(save が真のとき)してチャンネルを外す
	 */
	public synchronized void unLinkLastSave(int channel, boolean save) {
		if (!m_Files.containsKey(channel)) return;
		if (save) {
			Write(channel);
			jbase.MediaScan2(m_Context, m_Files.get(channel));
		}
		m_Files.remove(channel);
		// When save is false, the unsaved lines are thrown away along with the channel.
		m_Lines.remove(channel);
	}

	/**
	 * 保存スレッドを始める
	 */
	public synchronized void SaveThreadStart() {
		if (isAlive()) return;
		m_SaveRun = true;
		m_SaveThread = new Thread(() -> {
			while (m_SaveRun) {
				try {
					// The long multiplication keeps large intervals from overflowing int.
					Thread.sleep(m_SaveIntervalSec * 1000L);
				} catch (InterruptedException e) {
					// EndSaveThreadからの起こし
				}
				// The setting is read on every wake-up, so a change takes effect at the next
				// interval.
				SaveAll(AppData.m_Configsys.GetPropBoolean("gpsgga_mode"));
			}
		});
		m_SaveThread.start();
	}

	public synchronized boolean isAlive() {
		return m_SaveThread != null && m_SaveThread.isAlive();
	}

	/**
	 * 保存スレッドを止める (止まる前に溜めた分を保存する)
	 */
	public void EndSaveThread() {
		Thread th;
		synchronized (this) {
			m_SaveRun = false;
			th = m_SaveThread;
			m_SaveThread = null;
		}
		if (th == null) return;
		// m_SaveRun is already false, so the interrupted sleep falls through to one last SaveAll
		// and then the loop exits. The join runs outside the lock because that final SaveAll needs
		// the lock.
		th.interrupt();
		try {
			th.join(5000);
		} catch (InterruptedException e) {
			AppData.SCH2("CLogTest.EndSaveThread()" + e.toString());
		}
	}

	synchronized void SaveAll(boolean save) {
		for (Map.Entry<Integer, String> e : m_Files.entrySet()) {
			if (save) {
				Write(e.getKey());
			} else {
				// A list exists for every file entry, because AddChannel always fills both maps
				// together.
				m_Lines.get(e.getKey()).clear();
			}
		}
	}

	/**
	 * 溜めた分をファイルに追記して空にする
	 */
	void Write(int channel) {
		ArrayList<String> lines = m_Lines.get(channel);
		if (lines == null || lines.size() == 0) return;
		StringBuilder sb = new StringBuilder();
		for (String s : lines) sb.append(s).append("\r\n");
		try (FileOutputStream out = new FileOutputStream(m_Files.get(channel), true)) {
			out.write(sb.toString().getBytes("US-ASCII"));
			// Lines are cleared only after a successful write, so a failed write keeps them for
			// the next attempt.
			lines.clear();
		} catch (Throwable e) {
			AppData.SCH2("CLogTest.Write()" + e.toString());
		}
	}
}
