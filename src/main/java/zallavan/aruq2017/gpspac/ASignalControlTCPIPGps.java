/*
 * Reads NMEA text from a TCP server and feeds complete, checksummed sentences to an NmeaListenera
 * engine. Open runs Open2 on an AsyncTask2 worker, which connects, creates the engine and starts a
 * receive thread. That thread joins each read with leftover bytes, splits out sentences, and can
 * append raw bytes or sentences to files. A second thread, started in the constructor and ended
 * only by an exception, polls GetString on m_LifeLookingThisPoint every 60 ms while connected. It
 * validates GGA against GNS, GSA and RMC data and publishes each fix that has a new time. Close
 * stops the receive thread, closes the socket and detaches the engine.
 */
package zallavan.aruq2017.gpspac;

import android.content.Context;

import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.AsyncTask2;
import selleNo.be.hm.base2.JCallBackTrueOrFalse;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JDouble;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

public class ASignalControlTCPIPGps extends ASignalControlBase {
	/**
	 * Read buffer size; the receive loop throws away any read that fills all 2000 bytes.
	 */
	static final int CH1_CAHCESIZE = 2000;	//NMEA1電文パース用のキャッシュサイズ

	protected InputStream mInput =null;		//TCPIP用シリアル
	/**
	 * Static counter shared by every instance. It is bumped when the loops end and when a fix with
	 * a repeated time is skipped.
	 */
	static int m_Debug =0;

	/**
	 * Channel number sent with every published fix and with every GGA log entry.
	 */
	int LL_Linkmode = 14;		//個別ポート


	protected Socket m_socket =null;				//TCPIP用套接字

	int m_row_save =0;				//ROW保存フラグ(1:ALL 2:NMEA 3:ALL＋NMEA)
	/**
	 * File paths for raw bytes and for sentences, named in Open2 from the local time with TCPall
	 * or TCPnmea appended, so each connection writes new files.
	 */
	String m_row_saveFilename ="";
	String m_row_saveFilenamen ="";

	RunnableBTLocationNewSys m_RunnableLocation =null;			//位置スレッド
	protected byte[] m_1ziCache = new byte[CH1_CAHCESIZE];			//NMEA1電文パース用のキャッシュ
	protected  Thread m_nmeaReceiveThread =null;		//NMEA読み取りスレッド

	public NmeaListenera m_nmeaEngine =null;		//Nmeaエンジン

	/**
	 * When true, a nonzero satellite count taken from a GNS sentence replaces the GGA count before
	 * the three-satellite check.
	 */
	public boolean m_GngnsSVSUse =false;		//GNGNSでの使用衛星数を最終データに使用するか

	long m_raeadTimeSpane2 =0;		//read読み取りタイムスパン
	int m_raeadTimeSpaneCnt =0;		//read読み取り回数
	
	public ASignalControlTCPIPGps(){
		m_RunnableLocation = new RunnableBTLocationNewSys();
		Thread th = new Thread(m_RunnableLocation);
		th.start();
		// Busy-waits until the fix thread is alive, so the constructor returns only once that
		// thread runs. No reference to the thread is kept, so Close cannot stop it.
		while (! th.isAlive()){
			
		}
	}
	
	protected void CacheClear(){
		for ( int i=0; i<CH1_CAHCESIZE; i++){
			m_1ziCache[i] =0; 
		}
	}
	
	// /OPEN#############################################################################################################
	@Override
	public boolean Open(String dousa_mode,Context ServiceContext,JCallBackTrueOrFalse call_back){
		super.Open(dousa_mode,ServiceContext,call_back);
		// A missing callback fails at once, after super.Open has already run.
		if ( call_back == null){
			return false;
		}

		try{
			// Open returns true as soon as the task starts, and the connection result reaches
			// call_back through onPostExecute.
			new AsyncTask2<Object,Object,Object>(call_back)
			{
				@Override protected Object doInBackground(Object... arg0) {
					String mt=(String)arg0[0];
					return Open2(mt);
				}
				@Override protected void onPostExecute(Object result){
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
		boolean sts = true;
		Socket sock =null;
		try {
			//IPアドレスが":"つながりかチェック
			String[] others =m_Bakup_dousa_mode.split("\\:");

			// The target comes from m_Bakup_dousa_mode: two ':'-separated parts for TCP, e.g.
			// "gpsbox:5000", or five for NtripGps. In both cases the first two parts are host and
			// port.
			if( this.getClass().toString().indexOf("zallavan.aruq2017.gpspac.ASignalControlNtripGps") != -1){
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
			// With an 8000 ms read timeout, eight seconds without data throws
			// SocketTimeoutException and ends the receive loop.
			m_socket.setSoTimeout(8000);
			
			//接続
			m_socket.connect(new InetSocketAddress(others[0].trim(),Integer.parseInt(others[1].trim())),8000);
			
			//Inputs
			sock=m_socket;
		} catch(Exception e) {		//SocketTimeoutException
			// A bad port string, an unresolved host or a connect timeout all end up here and leave
			// m_socket null.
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
		} catch(  IOException e) {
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

		// Each connection gets a new engine, so no sentence state carries over between
		// connections. Its GSV control is linked here and unlinked in Close.
		m_nmeaEngine = new NmeaListenera();		//Nmeaエンジン
		m_nmeaEngine.m_GsvControl.LinkUnlinkMM(true);

		Runnable runnable = GetMugenLoop();

		m_nmeaReceiveThread = new Thread(runnable);
		m_nmeaReceiveThread.start();
		
		//ROW保存フラグ
		m_row_save = AppData.m_Configsys.GetPropInt("GPS_ROW_SAVE");
		m_row_saveFilename =  AppData.GPSROWSAVEFOLDER + "/" + SYSTEMTIME.GetLocalTime().toString2() + "TCPall";
		m_row_saveFilenamen =  AppData.GPSROWSAVEFOLDER + "/" + SYSTEMTIME.GetLocalTime().toString2() + "TCPnmea";
		
		return sts;
	}
	
	//各派生クラスで無限ループを変更可能
	protected Runnable GetMugenLoop(){
		return MugenLoopRun;
	}
	
	
	/**
	 * Receive loop. It carries incomplete sentence bytes across reads in CacheProcess and stops
	 * when m_nmeaReceiveThread is cleared by Close, by end of stream or by an exception.
	 */
	Runnable MugenLoopRun =new Runnable( ) { 
		@Override
		public void run(){		//nmeaReceiveThread
			long starttime = SYSTEMTIME.getTimeInMillis();
			m_raeadTimeSpane2 =0;
			m_raeadTimeSpaneCnt =0;
			// Bytes after the last complete sentence, kept for the next read; the buffer starts
			// empty.
			byte[] CacheProcess = new byte[0];		//NMEA文分散切断までの読込キャッシュデータ分のbyte配列
			try{
				while (m_nmeaReceiveThread != null){			//受信スレッド（無限ループ）
					m_raeadTimeSpane2 = SYSTEMTIME.getTimeInMillis() - starttime;		//readのタイムスパン測定
					m_raeadTimeSpaneCnt++;
					
					//--------------------------------------
					//( 2 )Read
					//     NMEA受信
					//--------------------------------------
					int sz = mInput.read(m_1ziCache);
					if ( sz == -1){
						// End of stream means the server closed. The thread field and m_socket are
						// cleared, which turns GetConnection false, the socket is closed, and the
						// continue then leaves the loop at its condition.
						m_nmeaReceiveThread =null;		//相手側が切断したので受信ループを抜ける
						Socket endSock = m_socket;
						m_socket =null;
						try {
							if ( endSock != null){
								endSock.close();
							}
						} catch (Throwable e1) {

						}
						Thread.sleep(100);
						continue;
					}

					//raw保存
					if ( ( m_row_save ==1) || ( m_row_save ==3)){
						jbase.DataWriteAppend(m_row_saveFilename ,m_1ziCache ,sz);
					}
					
					//--------------------------------------
					//NMEA文抜き出し
					//--------------------------------------
					if ( sz == m_1ziCache.length){				//NMEA文章は最大でも80文字＋CRlfで82
						CacheProcess = new byte[0];
						continue;
					}
	
					if ( sz == 0){
						continue;
					}
					
					// For example, 10 carried bytes and a 70-byte read give an 80-byte array with
					// the carried bytes first.
					byte[] totalTmp = new byte[ CacheProcess.length + sz];		//今までのTmp配列に今回の読み取り分を追加
					System.arraycopy(CacheProcess , 0, totalTmp, 0, CacheProcess.length );
					System.arraycopy(m_1ziCache , 0, totalTmp, CacheProcess.length, sz);
					ArrayList arl = new ArrayList();
					// GetNmeaSentenceX fills arl with sentences and returns the bytes to keep for
					// the next pass. A null return is treated as nothing to keep.
					CacheProcess =JNmeaLoader.GetNmeaSentenceX(totalTmp ,arl,null);
					if( CacheProcess == null){
						CacheProcess = new byte[0];
					}

					//--------------------------------------
					//末尾から3文字目が"*"の文のみエンジンへ渡す
					//--------------------------------------
					int Lcnt =arl.size();
					for ( int i=0; i< Lcnt; i++){
						int length = ((String)arl.get(i)).length();
						if ( length >= 3){
							if ( ((String)arl.get(i)).substring( length - 3 , length - 2).compareTo("*") ==0){
								m_nmeaEngine.onNmeaReceivedDirectPrice(9999,  ((String)arl.get(i)) + "\r\n");
							}
						}
					}
					

					// Sentence saving writes every extracted sentence, including those the '*'
					// check skipped.
					if ( ( m_row_save ==2) || ( m_row_save ==3)){
						jbase.SaveTextFileAllAppend(m_row_saveFilenamen , arl);
					}
				}
				m_Debug++;
			} catch (IOException e) {
				// Any exception, the read timeout included, ends the thread; the log records
				// whether the socket was closed and connected.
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
		// True only while a socket object exists. The receive loop clears it at end of stream, and
		// the fix thread idles while this is false.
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
			// Clearing the field lets the loop exit at its next check. The wait below polls every
			// 10 ms and gives up once the counter passes 15000, about 15 s, which is longer than
			// the 8 s read timeout.
			m_nmeaReceiveThread =null;

			int syuuryou_timeout =0;		//受信スレッド終了待ちタイムアウト＋カウンタ
			while ( nmeaReceiveThreadper != null ){

				if( nmeaReceiveThreadper.isAlive() == false){
					break;
				}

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

			// Closing after the wait also unblocks a read still pending when the wait timed out.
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
		mInput =null;
		m_socket =null;
		// The engine is unlinked and dropped only after the wait ends, so GetString returns an
		// empty string until the next Open2.
		if ( m_nmeaEngine != null){
			m_nmeaEngine.m_GsvControl.LinkUnlinkMM(false);
		}
		m_nmeaEngine =null;
	}
	
	//データ更新状態を取得
	@Override
	public String GetString(int Cmd){
		String Ret = "";
		try{
			// Delegates to the engine. Before Open2 or after Close the engine is null; the
			// resulting exception is logged and an empty string is returned.
			Ret = m_nmeaEngine.GetString(Cmd);
		}
		catch(Throwable te){
			AppData.SCH2(StringGetClassName()+":GetString()" + te.toString() );
			Ret = "";
		}
		return Ret;
	}	

	
	/// 特例認定#############################################################################################################
	class RunnableBTLocationNewSys extends SignalRunnable{

		//--------------------------------------
		//コンストラクタ
		//--------------------------------------
		public RunnableBTLocationNewSys(){
		}
		
		//--------------------------------------
		//Runスレッド
		//--------------------------------------
		@Override
		public void run() {
			// Fix loop. Each pass reads GetString commands 1 to 4 and publishes a fix only when
			// three things hold: GGA decodes, at least three satellites are counted, and RMC or
			// GGA passes validation.
			try{
				// PriceTime holds the time of the last published fix, starting from the 1970
				// reset.
				SYSTEMTIME PriceTime = new SYSTEMTIME();		//1970年でリセット
				PriceTime.Free1970LC();	//1970年でリセット

				/////////////////////////////////////////////////
				////////// 常駐ループ
				while ( true ){
					// While not connected, the thread checks again every 500 ms.
					if ( m_LifeLookingThisPoint.GetConnection() == false){			//接続されていない場合（GPS切断されている場合など）
						Thread.sleep(500);
						continue;
					}
					
					GpsSokuiResult2 GGARult= new GpsSokuiResult2();
					String NoMe =  Thread.currentThread().toString( );
					JNmeaLoader GgaDecoder = new JNmeaLoader();
					JGgaStruct GGAPrice = new JGgaStruct();		//参照渡しされる
					GGAPrice.m_SVs =0;		//参照渡し

					String Nmea0183GGA =m_LifeLookingThisPoint.GetString(1);						//GGA取り出し
					boolean SP_F = false;
					// Only strings that start with $GPGGA or $GNGGA are decoded. Anything else, an
					// empty string included, leaves SP_F false, so the pass publishes nothing.
					if (( Nmea0183GGA.indexOf("$GPGGA") == 0) || ( Nmea0183GGA.indexOf("$GNGGA") == 0) ) {
						SP_F =GgaDecoder.GGA_Decord_1999(null,GGAPrice, Nmea0183GGA,1,0.0,new SYSTEMTIME() );		//GGA読み取り
					}
					
					byte SVs =0;
					if ( m_GngnsSVSUse == true){		//GNGNSでの使用衛星数を最終データに使用する
						String GnsSvsPrice =m_LifeLookingThisPoint.GetString(4);			//GNS取り出し
						if ( GnsSvsPrice.compareTo("") != 0){
							if (( GnsSvsPrice.indexOf("$GNGNS") == 0 ) || ( GnsSvsPrice.indexOf("$GPGNS") ==0) ) {
								SVs =GgaDecoder.GnsGetSVs(GnsSvsPrice);							//使用衛星数を取り出し
								// The GNS count replaces the GGA count only if GGA decoded and the
								// GNS count is nonzero, e.g. GGA 2 and GNS 7 gives 7.
								if ( ( SP_F == true ) &&  ( SVs != 0)){
									GGAPrice.m_SVs = SVs;
								}
							}
						}
					}
					
					SVs = GGAPrice.m_SVs;		//使用衛星数
					// The simulate setting forces the check value to 4 so the threshold passes,
					// but m_svs below still stores the count from GGAPrice.
					if ( AppData.m_Configsys.GetPropInt("シミュレートＮＭＥＡ" ) == 1){		//簡易特別仕様
						SVs = 4;
					}
					
					// For example, SVs of 2 skips the fix, while 3 or more goes on to validation.
					if (( SP_F == true) && ( SVs >= 3 )){
						//使用衛星数を更新
						String GpsRmcPricea =m_LifeLookingThisPoint.GetString(3);			//RMC取り出し
						String GpsGsaPricea =m_LifeLookingThisPoint.GetString(2);			//GSA取り出し
						JDouble PdopA = new JDouble();
						JDouble HdopA = new JDouble();
						JDouble VdopA = new JDouble();
	
						// When no GSA is available, PDOP and VDOP keep JDouble's initial value;
						// HDOP comes from GGA in every case.
						if (( GpsGsaPricea != null ) && ( GpsGsaPricea.compareTo("") != 0)) {
							GgaDecoder.Format_Decorder_GSA(GpsGsaPricea, PdopA, HdopA, VdopA);
						}
	
						boolean SP_G;
						// With no RMC, GGA is validated in RMC style; otherwise RMC decides and
						// fills GGARult.
						if(  GpsRmcPricea.compareTo("") == 0){
							SP_G = GgaDecoder.Tadasii_GGA_RMCLike(Nmea0183GGA, GGARult) ;
						}else{
							SP_G = GgaDecoder.Tadasii_RMC(GpsRmcPricea, GGARult) ;
						}
						
						if ( SP_G == true){		//特例認定OK
							// The time is converted to local before the duplicate check, so
							// PriceTime holds local times.
							GGARult.m_Time = SYSTEMTIME.SystemTimeToLocalTime(GGARult.m_Time );
							GGARult.m_svs = GGAPrice.m_SVs;
							GGARult.m_AntHeight = GGAPrice.m_AntHeight;
							GGARult.m_BaseID2 = GGAPrice.m_BaseID2;
							GGARult.m_PDOP = PdopA.getValue();
							GGARult.m_VDOP = VdopA.getValue();
							GGARult.m_HDOP = GGAPrice.m_HDOP;
							GGARult.m_Quality = GGAPrice.m_Quality;
							GGARult.m_GeoidHeight = GGAPrice.m_GeoidHeight;
							GGARult.m_provider = "gps";
							GGARult.m_hoseiAge = GGAPrice.m_hoseiAge;
	
							//------------------------
							//連続同一時刻排除
							//------------------------
							if ( PriceTime.compare(GGARult.m_Time,false ) == false ){
								SYSTEMTIME.SystemTimeToFiletime(PriceTime);
								SYSTEMTIME.SystemTimeToFiletime(GGARult.m_Time);
	
								// The raw GGA line goes to the ring log and the fix to the ground
								// store, both under channel LL_Linkmode.
								AppBearuqApplication.m_wLLChannellGGALog.AddString( LL_Linkmode , Nmea0183GGA);		//NMEA1文をリングに
								JGpsDataStaticGroundS.GetSetGroungGpsData(LL_Linkmode,GGARult,0);
								PriceTime = GGARult.m_Time;
							}else{
								m_Debug++;
							}
						}
					}
					try {
						// Waits 60 ms between passes; an interrupt is logged and the loop goes on.
						Thread.sleep(60);
					} catch (InterruptedException e) {
						e.printStackTrace();
						 AppData.SCH2(StringGetClassName() + ":特例認定の真上:" + e.toString());
					}
				}
			}catch( Throwable te){
				// Any other exception ends this thread for good; nothing restarts it.
				AppData.SCH2NoToast(StringGetClassName() + ":特例認定:" + te.toString() );
			} //特例認定

			//計測時間Dbg-----------------
			if ( AppData.GetDebugMode() ){
				// Average interval in seconds between passes of the receive loop, e.g. 12000 ms
				// over 400 passes gives 0.030. With zero passes the double division yields a
				// non-finite value rather than an exception.
				AppData.SCH2NoToast(String.format( StringGetClassName() + ":readLoop(TCPIPソケットRead）平均間隔　%.3f秒",(m_raeadTimeSpane2/1000.0)/m_raeadTimeSpaneCnt ));
			}
			//----------------------------
			m_Debug++;
		}
	}


}
