/*
 * Relays a raw byte stream from a TCP server to a Bluetooth socket. Open runs Open2 on an
 * AsyncTask2 worker and hands its boolean result to the callback. Open2 connects the socket and
 * starts a receive thread taken from GetMugenLoop. That thread copies each read chunk unchanged to
 * the stream returned by GetOutputStream, so bytes read before SetBTHandle supplies a socket are
 * dropped. Close stops the loop by clearing m_nmeaReceiveThread, waits for the thread to end, and
 * then closes the stream and socket.
 */
package zallavan.aruq2017.gpspac;

import android.bluetooth.BluetoothSocket;
import android.content.Context;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.AsyncTask2;
import selleNo.be.hm.base2.JCallBackTrueOrFalse;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ASignalControlTCPIP2BT extends ASignalControlBase {
	/**
	 * Size of the single read buffer m_1ziCache; a read takes at most this many bytes and forwards
	 * them as one write.
	 */
	static final int CH1_CAHCESIZE = 2000;	//NMEA1電文パース用のキャッシュサイズ
	
	protected InputStream mInput =null;		//TCPIP用シリアル
	
	protected BluetoothSocket m_sousinSocket=null;		//BTSocketへのハンドル
	protected OutputStream m_BToutput = null;				//BT出力先
	
	protected Socket m_socket =null;				//TCPIP用套接字
	protected byte[] m_1ziCache = new byte[CH1_CAHCESIZE];			//NMEA1電文パース用のキャッシュ
	protected Thread m_nmeaReceiveThread =null;		//NMEA読み取りスレッド
	Context m_ServiceContext =null;					//サービスコンテキスト

	/**
	 * Milliseconds from the start of the receive loop to its latest pass, and the pass count; both
	 * are reset each time the loop starts.
	 */
	long m_raeadTimeSpane2 =0;		//read読み取りタイムスパン
	int m_raeadTimeSpaneCnt =0;		//read読み取り回数
	
	
	//BTSocketへのハンドルをセット
	public void SetBTHandle(BluetoothSocket sousinSocket){
		// Only the socket is stored; an output stream already cached in m_BToutput is kept, so
		// GetOutputStream goes on returning the stream it fetched first.
		m_sousinSocket = sousinSocket;
	}
	
	//BT出力先を取得
	public OutputStream GetOutputStream(){
		
		// The stream is fetched once and then cached, so later calls do not touch the socket.
		if ( m_BToutput != null){
			return m_BToutput;
		}

		try{
			if ( m_sousinSocket != null){
				m_BToutput = m_sousinSocket.getOutputStream();
				return m_BToutput;
			}
		}catch(Throwable te){
			AppData.SCH2(te.toString());
		}
		return m_BToutput;
	}
	
	/**
	 * Zeroes the whole read buffer; Open2 calls it before each connection attempt.
	 */
	protected void CacheClear(){
		for ( int i=0; i<CH1_CAHCESIZE; i++){
			m_1ziCache[i] =0; 
		}
	}
	
	// /OPEN#############################################################################################################
	@Override
	public boolean Open(String dousa_mode,Context ServiceContext,JCallBackTrueOrFalse call_back){
		super.Open(dousa_mode,ServiceContext,call_back);
		m_ServiceContext = ServiceContext;
		// With no callback the connection result could not be reported, so Open fails at once,
		// after super.Open has already run.
		if ( call_back == null){
			return false;
		}

		try{
			// The connection is made off the calling thread. Open returns true as soon as the task
			// starts, and the real outcome reaches call_back later through onPostExecute.
			new AsyncTask2<Object,Object,Object>(call_back)
			{
				@Override protected Object doInBackground(Object... arg0) {
					String mt=(String)arg0[0];
					return Open2(mt);
				}
				@Override protected void onPostExecute(Object result){
					// This is the callback passed to the AsyncTask2 constructor, read back from
					// m_HolderObject.
					JCallBackTrueOrFalse ca= (JCallBackTrueOrFalse)super.m_HolderObject;

					Boolean bw=(Boolean)result;
					ca.callbackEvent(bw);
				}

			}.execute(dousa_mode);
		}catch(Throwable t){
			AppData.SCH2(StringGetClassName() + ":Open()" + t.toString());
			return false;
		}
		return true;
	}

	//接続スレッドで動作される
	public boolean Open2(String dousa_mode){
		boolean MainThread = AppData.isMainThread();
		boolean sts = true;
		Socket sock =null;
		try {
			//IPアドレスが":"つながりかチェック
			String[] others =m_Bakup_dousa_mode.split("\\:");
			if( this.getClass().toString().indexOf("zallavan.aruq2017.gpspac.ASignalControlNtrip2BT") != -1){
				if ( others.length != 5){		//Ntripの場合はポートが後続する
					return false;
				}
			}else{							//TCPIPの場合
				if ( others.length != 2){		//Tcpipの場合
					return false;
				}
			}
			
			AppData.SCH2NoToast(StringGetClassName() + ":Open2()通過");

			CacheClear();
			
			//套接字オブジェクト生成
			m_socket = new Socket();
			// Both the read timeout and the connect timeout are 8000 ms. Eight seconds without
			// data throws SocketTimeoutException, an IOException, which ends the receive loop.
			m_socket.setSoTimeout(8000);
			
			//接続
			AppData.SCH2NoToast(StringGetClassName() + ":m_socket.connect 開始#MainThead_"  + MainThread + "#MT:" + m_Bakup_dousa_mode);
			m_socket.connect(new InetSocketAddress(others[0].trim(),Integer.parseInt(others[1].trim())),8000);
			AppData.SCH2NoToast("Ntrip:m_socket.connect 通過");
			
			//Inputs
			sock=m_socket;
		} catch(Exception e) {		//SocketTimeoutException
			// Every failure here, including a non-numeric port from parseInt, an unresolved host
			// or a connect timeout, leaves m_socket null, so GetConnection reports false.
			m_socket =null;
			sock =null;
			AppData.SCH2(StringGetClassName() + ".Open()#1");
			return false;
		}
		
		if ( sock == null){
			return false;
		}
		
		try {
			//InputStreamを得る
			mInput = sock.getInputStream();
			AppData.SCH2NoToast(StringGetClassName() + ":m_socket.getInputStream()Get終了#MainThead_"  + MainThread);
		} catch(  IOException e) {
			// Without an input stream the connected socket is closed and no receive thread is
			// started.
			e.printStackTrace();
			mInput = null;
			try {
				m_socket.close();
			} catch (Throwable e1) {
				
			}
			AppData.SCH2(StringGetClassName() + ".Open()#3");
			return false;
		} catch (Throwable e2){
			mInput = null;
			try {
				m_socket.close();
			} catch (Throwable e1) {

			}
			AppData.SCH2(StringGetClassName() + ".Open()#4");
			return  false;
		}

		// The thread is started only after mInput is set, because the loop reads from it
		// immediately.
		Runnable runnable = GetMugenLoop();

		m_nmeaReceiveThread = new Thread(runnable);
		m_nmeaReceiveThread.start();
		return sts;
	}
	
	//各派生クラスで無限ループを変更可能
	protected Runnable GetMugenLoop(){
		return MugenLoopRun;
	}
	
	/**
	 * Receive loop for the relay. It runs until m_nmeaReceiveThread is cleared by Close or by an
	 * exception caught here. Because the field is checked only between reads, a pending read can
	 * hold the loop for up to the 8 s timeout.
	 */
	Runnable MugenLoopRun =new Runnable( ) {
		@Override
		public void run(){		//nmeaReceiveThread
			long starttime = SYSTEMTIME.getTimeInMillis();
			m_raeadTimeSpane2 =0;
			m_raeadTimeSpaneCnt =0;
			try{
				while (m_nmeaReceiveThread != null){			//受信スレッド（無限ループ）
					m_raeadTimeSpane2 = SYSTEMTIME.getTimeInMillis() - starttime;		//readのタイムスパン測定
					m_raeadTimeSpaneCnt++;
					
					//--------------------------------------
					//( 2 )Read
					//     NMEA受信
					//--------------------------------------
					int sz = mInput.read(m_1ziCache);

					// End of stream does not end the loop: it keeps polling every 100 ms until
					// Close clears the thread field.
					if ( sz == -1){
						Thread.sleep(100);
						continue;
					}
					
					// Chunks are written as read, with no sentence framing. A failed write is
					// logged and reading continues, so that data is lost rather than retried.
					OutputStream outputbt = GetOutputStream();
					if ( outputbt != null){
						try{
							outputbt.write(m_1ziCache,0,sz);
						}catch(Throwable te){
							AppData.SCH2(te.toString());
						}
					}
					
					// A zero-length read backs off for 5 ms.
					if ( sz == 0){
						Thread.sleep(5);
						continue;
					}

				}
			} catch (IOException e) {
				// Any exception, the read timeout included, ends the thread and clears the field
				// so Close has nothing to wait for.
				e.printStackTrace();
				m_nmeaReceiveThread =null;
				boolean closed = m_socket.isClosed();
				boolean conneted = m_socket.isConnected();
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun.run()" + String.valueOf(closed) + String.valueOf(conneted) +  e.toString());
			} catch (Throwable e){
				m_nmeaReceiveThread =null;
				boolean closed = m_socket.isClosed();
				boolean conneted = m_socket.isConnected();
				AppData.SCH2(StringGetClassName() + ":MugenLoopRun.run()#2" + String.valueOf(closed) + String.valueOf(conneted) +  e.toString());
			}
			AppData.SCH2(StringGetClassName() + ":MugenLoopRun.run()終了");
		}
	};

	@Override
	public void Runnablefinish(){
		super.Runnablefinish();
	}
	
	//接続されているか
	@Override
	public boolean GetConnection() {
		boolean Ret = false;
		// This only reports whether a socket object exists; it stays true after the peer
		// disconnects, until Close runs.
		if ( m_socket != null){
			Ret = true;
		}
		return Ret;
	}
	//クローズ
	@Override
	public void Close(){
		try {
			AppData.SCH2NoToast(StringGetClassName() + ".Close()（開始）通過");
			Thread nmeaReceiveThreadper = m_nmeaReceiveThread;
			// The field is cleared first so the loop exits at its next check, while the local copy
			// is used to wait for it.
			m_nmeaReceiveThread =null;

			int syuuryou_timeout =0;		//受信スレッド終了待ちタイムアウト＋カウンタ
			while ( nmeaReceiveThreadper != null ){
				
				if( nmeaReceiveThreadper.isAlive() == false){
					break;
				}
				
				// The wait polls every 10 ms and stops once the counter passes 15000, which is
				// about 1500 polls or roughly 15 s. The stream and socket are closed either way.
				syuuryou_timeout +=10;
				try {
					if ( syuuryou_timeout <= 15000){
						Thread.sleep(10);
					}else{
						AppData.SCH2(StringGetClassName() + ".Close()#Timeout");
						break;
					}
				} catch (InterruptedException e1) {
					AppData.SCH2(StringGetClassName() + ".Close()" + e1.toString());
					e1.printStackTrace();
				}
			}
			
			// Closing here also unblocks a read that is still pending if the wait timed out.
			try {
				if ( mInput != null){
					mInput.close();
				}
				if( m_socket != null){
					m_socket.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				AppData.SCH2(StringGetClassName() + ".Close()#2" +   e.toString());
			}
			
		} catch (Throwable te){
			AppData.SCH2(StringGetClassName() + ".Close()#3" +  te.toString());
		}
		AppData.SCH2(StringGetClassName() + ".Close()#4" );				
		mInput =null;
		m_socket =null;
	}
	
	//データ更新状態を取得
	@Override
	public String GetString(int Cmd){
		// This relay exposes no data, so every command yields an empty string.
		String Ret = "";
		return Ret;
	}	
}
