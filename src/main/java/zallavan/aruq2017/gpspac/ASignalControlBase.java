/*
 * Shared base for device connections. Open records the connection string and SetEvent stores the
 * result listener. Every SignalRunnable built through the inner class registers itself with its
 * outer instance. Runnablefinish clears each registered runnable's back reference, which is the
 * signal its loop checks in order to exit.
 */
package zallavan.aruq2017.gpspac;

import android.content.Context;

import selleNo.be.hm.base2.JCallBackTrueOrFalse;

import java.util.ArrayList;

/**
 * GNSS/レーザー等の接続クラス(ASignalControl～)の共通の基底。
 * 接続文字列の保持、受信結果のイベント、位置スレッド(SignalRunnable)の終了を受け持つ。
 */
public abstract class ASignalControlBase {

	/** Openで渡された接続文字列(MACアドレス、"IP:ポート"、NTRIPの5項目など) */
	protected String m_Bakup_dousa_mode = "";
	/** 受信結果を渡すイベント */
	protected GpsSokuiResult2.locationClassSetInterface m_LocationEvent = null;

	/** このインスタンスが起こした位置スレッド */
	private final ArrayList<SignalRunnable> m_SignalRunnables = new ArrayList<SignalRunnable>();

	/**
	 * 接続を開始する。基底では接続文字列を覚えるだけ。
	 */
	public boolean Open(String dousa_mode, Context ServiceContext, JCallBackTrueOrFalse call_back) {
		m_Bakup_dousa_mode = (dousa_mode == null) ? "" : dousa_mode;
		return true;
	}

	public abstract void Close();

	public abstract boolean GetConnection();

	/**
	 * 最新の受信文を種類(1:GGA 2:GSA 3:RMC 4:GNS 144:レーザー 299:GSV 312/313:バッテリー)で返す。
	 */
	public abstract String GetString(int Cmd);

	/**
	 * 受信結果を受け取るイベントを設定する。
	 */
	public void SetEvent(GpsSokuiResult2.locationClassSetInterface ev) {
		m_LocationEvent = ev;
	}

	/**
	 * 位置スレッドを終わらせる。各スレッドが見ている自分自身(m_LifeLookingThisPoint)を外すと、
	 * スレッドは次の周回で抜ける。
	 */
	public void Runnablefinish() {
		// The list is locked because SignalRunnable constructors add to it, possibly from other
		// threads.
		synchronized (m_SignalRunnables) {
			for (SignalRunnable sr : m_SignalRunnables) {
				sr.m_LifeLookingThisPoint = null;
			}
			// Clearing drops the references; runnables made after this call register afresh and
			// are unaffected.
			m_SignalRunnables.clear();
		}
	}

	/**
	 * ログ用のクラス名
	 */
	public String StringGetClassName() {
		return getClass().getSimpleName();
	}

	/**
	 * 位置スレッドの基底。作られたときの接続クラスを m_LifeLookingThisPoint に持ち、
	 * run()はそれが生きている間だけ回る(Runnablefinishで外される)。
	 */
	public abstract class SignalRunnable implements Runnable {
		/**
		 * Declared volatile so that the null written by Runnablefinish on another thread is seen
		 * by the running loop.
		 */
		protected volatile ASignalControlBase m_LifeLookingThisPoint;

		public SignalRunnable() {
			// Works only because this is a non-static inner class: the owning connection is
			// captured here.
			m_LifeLookingThisPoint = ASignalControlBase.this;
			synchronized (m_SignalRunnables) {
				m_SignalRunnables.add(this);
			}
		}
	}
}
