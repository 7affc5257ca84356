/*
 * Connects to a Bluetooth serial GPS receiver, reads its byte stream on a reader thread, splits
 * the bytes into NMEA sentences and passes them to an NmeaListenera. A second long-lived thread
 * polls sentences through m_LifeLookingThisPoint and publishes fixes that pass its checks. Open
 * runs the blocking Open2 off the UI thread and reports the result through a callback; Open2
 * connects the socket, creates the engine and starts MugenLoopRun. m_nmeaReceiveThread also serves
 * as the reader's run flag: Close nulls it, closes the stream to break the pending read, then
 * waits for the reader to end. Optional raw and sentence logs and a per-read timing log are
 * written along the way.
 */
package zallavan.aruq2017.gpspac;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.JFileOutputAppendText;

import selleNo.be.hm.base2.AsyncTask2;
import selleNo.be.hm.base2.JCallBackTrueOrFalse;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

public class ASignalControlBtGps extends ASignalControlBase {

    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothDevice mBtDevice = null;
    private BluetoothSocket mBtSocket = null;
    private InputStream mInput = null;
    /**
     * Raw byte log (GPS_ROW_SAVE 1 or 3), parsed sentence log (2 or 3) and per-read timing log;
     * MugenLoopRun opens and closes all three.
     */
    JFileOutputAppendText m_DirectRow_saver = new JFileOutputAppendText() ;
    JFileOutputAppendText m_DirectRow_saven = new JFileOutputAppendText() ;
    JFileOutputAppendText m_DirectBtFronNMEA_TimingLog = new JFileOutputAppendText() ;
    RunnableBTLocationNewSys m_RunnableLocation = null ;

    /**
     * Size of the single read buffer; a read that fills it completely gets special handling in
     * MugenLoopRun.
     */
    static final int CH1_CAHCESIZE = 10000 ;
    private byte[] m_1ziCache = new byte[CH1_CAHCESIZE] ;
    /**
     * Reader thread handle, also its run flag: the read loop continues only while this is
     * non-null, and Close or a reader exception clears it.
     */
    protected Thread m_nmeaReceiveThread = null;
    public NmeaListenera m_nmeaEngine = null;
    /**
     * When true, the location thread may replace the GGA satellite count with the count from a GNS
     * sentence.
     */
    public boolean m_GngnsSVSUse = false ;
    /**
     * Counter bumped at many exit and wait points; no logic in this class reads it.
     */
    static int m_Debug=0;

    /**
     * The location thread starts here and loops until it throws, sleeping 500 ms at a time while
     * no connection is reported; the constructor busy-spins until isAlive() is true, so that
     * thread is already running before any Open call.
     */
    public ASignalControlBtGps(){
        AppData.isMainThread() ;
        m_RunnableLocation = new RunnableBTLocationNewSys() ;
        Thread th =new Thread(m_RunnableLocation);
        th.start();
        //スレッドが動き出すまで待つ
        for( int ii=0; ;ii++ ) {
            if( th.isAlive()==true ) break ;
            m_Debug++;
        }
        m_Debug++;

    }
    /**
     * Zeroes the read buffer; Open2 calls it before each connection attempt.
     */
    protected void CacheClear( ){ for( int ii = 0 ; ii < CH1_CAHCESIZE ; ii++ ) m_1ziCache[ii]=0 ; }

    public BluetoothSocket getBTSocket(){
        return mBtSocket ;
    }

    /**
     * Returns false when jcb is null or the task cannot be started; true means only that the
     * attempt was queued, and the connect result arrives later through the callback held by
     * AsyncTask2.
     */
    @Override
    public boolean Open( String macaddr, Context context, JCallBackTrueOrFalse jcb){
        super.Open( macaddr,  context, jcb) ;
        if( jcb== null ) return false ;
        try{
            new AsyncTask2<Object, Object, Object>(jcb) {
                @Override
                protected Object doInBackground(Object... params) {
                    String tt = (String) (params[0]) ;
                    // Runs on the background thread because connect() blocks.
                    boolean rv = Open2( tt ) ;
                    return rv ;
                }
                @Override
                protected void onPostExecute(Object result) { // doInBackground() の返り値が渡される。
                    // GUI スレッド上なので画面の更新などの処理が可能。
                    Boolean rv = (Boolean)result ;
                    JCallBackTrueOrFalse tt = (JCallBackTrueOrFalse)m_HolderObject;
                    tt.callbackEvent( rv );
                    return ;
                }
            }.execute( macaddr );
        }catch (Throwable e) {
            AppData.SCH2("ASignalControlBtGps:Open()" + e.toString() );
            return false;
        }
        return true ;
    }

    /**
     * Blocking connect. It returns true only after the socket is connected, the engine created and
     * the reader started; mBtSocket is assigned last, so GetConnection stays false until then.
     */
    public boolean Open2( String macaddr ) {
        try {
            String  Runth = Thread.currentThread().toString();
            AppData.SCH2NoToast("ASignalControlBtGps:Open2()通過");
            CacheClear() ;
            // connect
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // No Bluetooth adapter on the device: fail before any socket field is set.
            if (mBluetoothAdapter == null) return false;
            mBtDevice = mBluetoothAdapter.getRemoteDevice(macaddr);
        } catch (Exception e) {
            mBluetoothAdapter = null;
            mBtDevice = null;
            AppData.SCH2( "ASignalControlBtGps.Open()#1");
            return false;
        }
        BluetoothSocket  Store_mBtSocket = null ;
        try {
            // Uses the standard Serial Port Profile UUID; the socket stays in a local until setup
            // succeeds.
            Store_mBtSocket = mBtDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            Store_mBtSocket.connect() ;
            // get data input stream
            mInput = Store_mBtSocket.getInputStream();
        } catch (Throwable e) {
            e.printStackTrace();
            // On any connect failure the stream and socket fields are reset and Runnablefinish is
            // called before returning false.
            try {
                if (mInput != null) mBtSocket.close();
            } catch (IOException e_0) {
                e_0.printStackTrace();
                AppData.SCH2( "ASignalControlBtGps.Open()#2");
            }
            mInput = null;
            mBtSocket = null;
            Runnablefinish();
            AppData.SCH2( "ASignalControlBtGps.Open()#3");
            return false;
        }
        m_nmeaEngine = new NmeaListenera(); //NmeaListenera ::constructor
        // Linked here and unlinked with LinkUnlinkMM(false) in Close.
        m_nmeaEngine.m_GsvControl.LinkUnlinkMM( true ) ;
        // The reader uses mInput and m_nmeaEngine, both assigned above before the thread starts.
        m_nmeaReceiveThread=new Thread(MugenLoopRun);
        m_nmeaReceiveThread.start() ; //スレッドスタート
        mBtSocket = Store_mBtSocket ;
        return true;
    }

    @Override
    public void Runnablefinish(){
        super.Runnablefinish() ;
    }
    /**
     * Reader loop: each read is appended to the bytes left unparsed by the previous pass, complete
     * sentences are extracted, and the unfinished tail is kept for the next pass.
     */
    Runnable MugenLoopRun = new Runnable() {
        @Override
        public void run() {
            // GPS_ROW_SAVE: 1 saves raw bytes only, 2 sentences only, 3 both, and any other value
            // neither; the timing log is opened regardless.
            int GpsOut_Type = AppData.m_Configsys.GetPropInt("GPS_ROW_SAVE") ;
            if( GpsOut_Type==1 || GpsOut_Type==3 ) m_DirectRow_saver.setPathBX2020(  ActAndAruqActivity.m_stcpappPointa, AppData.GPSROWSAVEFOLDER, "","BTall", false) ;
            if( GpsOut_Type==2 || GpsOut_Type==3 ) m_DirectRow_saven.setPathBX2020( ActAndAruqActivity.m_stcpappPointa,AppData.GPSROWSAVEFOLDER, "","BTnmea", false) ;
            long R=SYSTEMTIME.getTimeInMillis() ;
            String FolLoDD = AppData.GPSGGALOGFOLDER ;
            String fnametemp = FolLoDD + "/" + "bt_of_nmea_timing_" + SYSTEMTIME.GetLocalTime().toString2() + ".tm" ;
            m_DirectBtFronNMEA_TimingLog.setPathBX2020( ActAndAruqActivity.m_stcpappPointa, AppData.GPSGGALOGFOLDER, "bt_of_nmea_timing_", "n.tm", true) ;
            // Timing counters restart for each reader run; the location thread reads them when it
            // ends.
            m_raeadTimeSpane2 = 0 ; m_raeadTimeSpaneCnt =0 ; int m_ReadInt=0 ;
            byte[] BtWAZA = new byte[0] ;
            String[] Strings ;
            try {
                while( m_nmeaReceiveThread !=null ) {
                    // Milliseconds since the loop started and the read count; their ratio is the
                    // average read interval logged later.
                    m_raeadTimeSpane2 = SYSTEMTIME.getTimeInMillis() - R ; m_raeadTimeSpaneCnt++ ;
                    String mStrwPB = SYSTEMTIME.GetLocalTime().toString2m() ; //動作詳細LOG内時刻用
                    double mStrwPB_StartC = SYSTEMTIME.GetLocalTimeF() ;  //read消費時間の計測開始
                    // Blocks until data arrives; closing the socket in Close makes this throw
                    // IOException, which ends the loop.
                    m_ReadInt = mInput.read( m_1ziCache ) ;
                    double mStrwPB_EndC = SYSTEMTIME.GetLocalTimeF() ;   //read消費時間の計測終了
                    if(GpsOut_Type==1 || GpsOut_Type==3 ) m_DirectRow_saver.appendBinary( m_1ziCache, m_ReadInt ) ;
                    double rrr = mStrwPB_EndC-mStrwPB_StartC ;
                    String mucBF = String.format( "%s,read消費Time,%.3f,RdByteCnt,%d", mStrwPB, rrr/10000000, m_ReadInt ) ; //LOG出力文字列の作成
                    // A read that fills the whole 10000-byte buffer is logged but not parsed, and
                    // the carried-over tail is dropped, so the next pass starts from new bytes
                    // only.
                    if( m_ReadInt==m_1ziCache.length ) {
                            BtWAZA = new byte[0] ;
                            m_DirectBtFronNMEA_TimingLog.appendText( mucBF +"\r\n" ) ;
                            continue ; //キャッシュフル～まだ終わって無いゾｙ～
                    } else if( m_ReadInt==0 ) {
                        m_DirectBtFronNMEA_TimingLog.appendText( mucBF +"\r\n" ) ;
                        m_Debug++ ;
                        continue ;
                    }
                    // Example: 20 leftover bytes plus a 300-byte read make a 320-byte WorkByte
                    // with the leftover first, so a sentence split across two reads is rejoined.
                    byte[] WorkByte = new byte[ BtWAZA.length + m_ReadInt ] ;
                    System.arraycopy( BtWAZA, 0 , WorkByte, 0, BtWAZA.length ) ;
                    System.arraycopy( m_1ziCache, 0 , WorkByte, BtWAZA.length, m_ReadInt ) ;
                    final ArrayList<String> mStrings = new ArrayList<String>();
                    // Reset on every pass; whatever GetNmeaSentenceX leaves in it is added to
                    // m_ProcessingNmeaByteCount.
                    bufferCntWork.SetValue(0) ;
                    // The returned remainder (null becomes empty) becomes the prefix of the next
                    // pass.
                    BtWAZA = JNmeaLoader.GetNmeaSentenceX( WorkByte, mStrings, bufferCntWork ) ;
                    if( BtWAZA == null ) BtWAZA = new byte[0] ;
                    m_ProcessingNmeaByteCount += bufferCntWork.GetValue() ;
                    Strings = new String[mStrings.size()] ;
                    mStrings.toArray(Strings);
                    m_ProcessingNmeaSentenceCnt += mStrings.size() ;
                    mucBF = String.format( "%s,nmeaデコード数,%d,Total,%d,Byte,%d\r\n", mucBF, Strings.length, m_ProcessingNmeaSentenceCnt, m_ProcessingNmeaByteCount ) ;
                    m_DirectBtFronNMEA_TimingLog.appendText(mucBF);
                    int mlen ;
                    for( int ii = 0 ; ii < Strings.length ; ii++ ){
                        mlen = Strings[ii].length() ;
                        // Example: for a sentence ending "*4F" with length n, the character at n-3
                        // is '*'; strings shorter than 3, or with anything after the two checksum
                        // characters, are skipped. CRLF is appended before the engine receives the
                        // line.
                        if( mlen >= 3 ) {
                            //チェックサム区切りの'*'がある文だけエンジンに渡す
                            String MskFix = Strings[ii].substring( mlen-3, mlen-2) ;
                            if( MskFix.compareTo("*")==0   ) {
                                m_nmeaEngine.onNmeaReceivedDirectPrice( 9999, Strings[ii] + "\r\n" ) ;
                            }
                        }
                    }
                    // Sentences are written to the sentence log without added line breaks.
                    if( GpsOut_Type==2 || GpsOut_Type==3 ) {
                        for( int ii=0; ii < Strings.length; ii++) m_DirectRow_saven.appendText(Strings[ii]);
                    }
                }
                m_Debug++ ;
            } catch( IOException e ) {
                e.printStackTrace();
                m_nmeaReceiveThread = null;
                AppData.SCH2( "ASignalControlBtGps:MugenLoopRun.run()" + e.toString() ) ;
                m_Debug++  ;
            } catch (Throwable e_0) {
                m_nmeaReceiveThread = null;
                AppData.SCH2( "ASignalControlBtGps:MugenLoopRun.run()#2" + e_0.toString() ) ;
                m_Debug++  ;
            }
            try {
                m_DirectBtFronNMEA_TimingLog.close() ;
                m_DirectRow_saver.close();
                m_DirectRow_saven.close();
            } catch( Throwable Exx3){
                AppData.SCH2( Exx3.toString() );
            }

            m_Debug++ ;
            AppData.SCH2("ASignalControlBtGps:MugenLoopRun.run()END");
        }
    };
    /**
     * Cumulative over the reader's life and never reset in this class; they appear as the totals
     * in the timing log.
     */
    int m_ProcessingNmeaSentenceCnt = 0, m_ProcessingNmeaByteCount = 0 ;
    JInteger bufferCntWork = new JInteger() ;

    @Override
    public void Close() {
        try {
            AppData.SCH2NoToast("ASignalControlBtGps.Close()（開始）通過") ;
            // Keeps the thread reference because the field is nulled on the next line.
            final Thread HoldThread = m_nmeaReceiveThread ;
            m_nmeaReceiveThread = null;
            try {
                if (mInput != null) mInput.close();
                if (mBtSocket != null) mBtSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
                AppData.SCH2("ASignalControlBtGps.Close()#2切断異常" + e.toString() );
            }
            long test2 = SYSTEMTIME.GetLocalTimeF(), test = test2 ;
            int I=0 ;
            for( ; ; I+=10 ) {
                if( HoldThread == null ) { m_Debug++; test = SYSTEMTIME.GetLocalTimeF(); break ; }
                if(HoldThread.isAlive() == false ){ test = SYSTEMTIME.GetLocalTimeF(); m_Debug++; break ; }
                if( I >= 15000 ) {
                    //スレッドタイムアウトよ
                    AppData.SCH2("ASignalControlBtGps.Close()#Timeout");
                    // test = 0 marks the timeout and suppresses the normal-end log line below.
                    test = 0 ; break ;
                }
                try { Thread.sleep(10); } catch (InterruptedException e) { AppData.SCH2("ASignalControlBtGps.Close()" + e.toString() );
                    e.printStackTrace();
                }
            }
            if( test != 0 ) AppData.SCH2( String.format("BT Close１次スレッド正常終了LOOP抜け(testおよびtest.Alive[%.3f]",(test-test2)/10000000.0 )) ;
        } catch (Throwable e) {
            AppData.SCH2("ASignalControlBtGps.Close()#3" + e.toString() );
        }
        // Fields are cleared and the engine unlinked even after a timeout, so GetConnection then
        // returns false and GetString returns "".
        mInput = null;
        mBtSocket = null;
        if( m_nmeaEngine != null ) m_nmeaEngine.m_GsvControl.LinkUnlinkMM( false ) ;
        m_nmeaEngine = null ;
    }

    /**
     * Location loop: about every 60 ms while connected, it builds one fix from the latest GGA,
     * GSA, RMC, GNS and PJSI strings (masks 1, 2, 3, 4 and 312) and publishes it if the checks
     * below pass.
     */
    class RunnableBTLocationNewSys extends SignalRunnable {
        public RunnableBTLocationNewSys(){
            return;
        }
        @Override
        public void run() {
            try {
                SYSTEMTIME LastGoodTime = new SYSTEMTIME() ;
                LastGoodTime.Free1970LC() ;
                JInteger BatteryPercent = new JInteger();
                JInteger BatteryStatus = new JInteger();
                // Time of the last successful battery decode, measured with GetLocalTimeF.
                long LastGoodBatteryTime = 0 ;
                // Last GGA written to the GGA log, so an unchanged sentence is not logged again.
                String BeforeGgaString = "" ;
                boolean FirstCall = true ;
                while (true) {
                    if (!m_LifeLookingThisPoint.GetConnection()) {
                        Thread.sleep(500);
                        continue;
                    }

                    GpsSokuiResult2 Gsr = new GpsSokuiResult2();
                    String Runth = Thread.currentThread().toString();
                    JNmeaLoader DecorderTadasii = new JNmeaLoader();
                    JGgaStruct JGG = new JGgaStruct();
                    JGG.m_SVs = 0;
                    String GGA = m_LifeLookingThisPoint.GetString( 1 ) ;
                    boolean ResultGGA = false;

                    // Only $GPGGA or $GNGGA strings are decoded; anything else leaves ResultGGA
                    // false and no fix is built.
                    if (GGA.indexOf("$GPGGA") == 0 || GGA.indexOf("$GNGGA") == 0) {
                        ResultGGA = DecorderTadasii.GGA_Decord_1999(null, JGG, GGA, 1, 0.00, new SYSTEMTIME());
                    }
                    if (m_GngnsSVSUse) {
                        String GNS = m_LifeLookingThisPoint.GetString( 4 ) ;
                        if (GNS.compareTo("") != 0) {
                            byte SVs=0 ;
                            if (GNS.indexOf("$GNGNS") == 0 || GNS.indexOf("$GPGNS") == 0) {
                                SVs = DecorderTadasii.GnsGetSVs( GNS ) ;
                            }
                            // The GNS satellite count replaces GGA's only when the GGA decoded and
                            // the GNS count is nonzero.
                            if( ResultGGA && SVs != 0 ) JGG.m_SVs = SVs;
                        }
                    }
                    byte SvS = JGG.m_SVs ;
                    // The simulation setting forces the count used for the 3-satellite gate to 4;
                    // Gsr.m_svs still receives the decoded count.
                    if( AppData.m_Configsys.GetPropInt("シミュレートＮＭＥＡ") == 1 ) SvS = 4 ;
                    if( ResultGGA == true && SvS >= 3 ) {
                        if (BeforeGgaString.compareTo(GGA) != 0) {
                            AppBearuqApplication.m_wLLChannellGGALog.AddString( 1, GGA ) ;
                        }
                        BeforeGgaString = GGA ;
                    }
                    if (ResultGGA == true && SvS >= 3) {
                        String RMC = m_LifeLookingThisPoint.GetString( 3 ) ;
                        String GSA = m_LifeLookingThisPoint.GetString( 2 ) ;
                        JDouble PDOP0 = new JDouble(); JDouble HDOP = new JDouble(); JDouble VDOP = new JDouble();
                        if( GSA != null && GSA.compareTo("") != 0 ) {
                            DecorderTadasii.Format_Decorder_GSA( GSA ,PDOP0, HDOP, VDOP);
                        }
                        // Without RMC the fix is built from GGA alone; with RMC, the RMC must
                        // decode and carry the same time as the GGA.
                        if (RMC.compareTo("") == 0) {
                            if (DecorderTadasii.Tadasii_GGA_RMCLike(GGA, Gsr) == true) ResultGGA = true;
                            else ResultGGA = false;
                        } else {
                            if (DecorderTadasii.Tadasii_RMC(RMC, Gsr) == true) {
                                ResultGGA = true;
                                //時刻の一致確認
                                int Z80 = RMC.indexOf(",");
                                int Z81 = GGA.indexOf(",");
                                if (RMC.substring(Z80 + 1, Z80 + 7).compareTo(GGA.substring(Z81 + 1, Z81 + 7)) != 0) ResultGGA = false;
                            } else { ResultGGA = false; }
                        }
                        if (ResultGGA) {
                            String PJSI = m_LifeLookingThisPoint.GetString( 312 ) ;
                            JInteger xBatteryPercent = new JInteger() ; JInteger xBatteryStatus = new JInteger() ;
                            if( DecorderTadasii.Format_Decorder_$PJSI(PJSI, xBatteryPercent, xBatteryStatus) ) {
                                LastGoodBatteryTime = SYSTEMTIME.GetLocalTimeF() ;
                                BatteryPercent.SetValue( xBatteryPercent.GetValue() ) ; BatteryStatus.SetValue( xBatteryStatus.GetValue() ) ;
                            } else {
                                //最後に取得できてから一定時間過ぎたら不明(-1)とする
                                if( (SYSTEMTIME.GetLocalTimeF() - LastGoodBatteryTime) > 30000*10000  ) {
                                    BatteryPercent.SetValue(-1); BatteryStatus.SetValue(-1);
                                }
                            }
                            Gsr.m_BatteryPercent = BatteryPercent.GetValue(); Gsr.m_BatteryStatus = BatteryStatus.GetValue();
                            Gsr.m_Time = SYSTEMTIME.SystemTimeToLocalTime( Gsr.m_Time ) ;
                            Gsr.m_svs = JGG.m_SVs;
                            Gsr.m_AntHeight = JGG.m_AntHeight;
                            Gsr.m_BaseID2 = JGG.m_BaseID2;
                            // PDOP and VDOP come from GSA, and from freshly constructed JDouble
                            // objects when there is no GSA; HDOP comes from GGA instead.
                            Gsr.m_PDOP = PDOP0.getValue();
                            Gsr.m_VDOP = VDOP.getValue();
                            Gsr.m_HDOP = JGG.m_HDOP;
                            Gsr.m_Quality = JGG.m_Quality;
                            Gsr.m_GeoidHeight = JGG.m_GeoidHeight;
                            Gsr.m_provider = "gps";
                            Gsr.m_hoseiAge = JGG.m_hoseiAge ;

                            // Publishes only when LastGoodTime.compare(Gsr.m_Time, false) returns
                            // false; LastGoodTime then takes this fix's time, so the next fix is
                            // checked against it.
                            if (LastGoodTime.compare( Gsr.m_Time, false) == false) {
                                SYSTEMTIME.SystemTimeToFiletime(LastGoodTime);
                                SYSTEMTIME.SystemTimeToFiletime(Gsr.m_Time);
                                if( FirstCall==true ) { //自己時計とＧＰＳの時計確認用
                                    AppData.SCH2DT( String.format( "OSとGPSの各時刻の確認(時間差)#(OS)%s,(GPS)%s", SYSTEMTIME.GetLocalTime().toString2m(), Gsr.m_Time.toString2m() ) ) ;
                                    FirstCall=false ;
                                }
                                JGpsDataStaticGroundS.GetSetGroungGpsData( 1, Gsr, 0 );
                                LastGoodTime = Gsr.m_Time ;
                            }
                        }
                    }
                    // Paces the loop; an interrupt is logged and the loop continues.
                    try { Thread.sleep(60); } catch (InterruptedException e) {
                        e.printStackTrace();
                        AppData.SCH2("ASignalControlBtGps:特例認定の真上:" + e.toString() );
                    }
                    m_Debug++ ;
                }
            } catch (Throwable e) { 
                AppData.SCH2NoToast("ASignalControlBtGps:特例認定:" + e.toString() );
                m_Debug++;
            }
            try {
                // Example: 50000 ms over 100 reads logs 0.500 seconds; with no reads the double
                // division gives Infinity or NaN instead of throwing.
                String mg = String.format("ASignalControlBtGps:readLoop平均間隔　%.3f",m_raeadTimeSpane2/1000.0/m_raeadTimeSpaneCnt) ;
                AppData.SCH2NoToast( mg ) ;
                m_Debug++ ;
            } catch (Throwable e) {}
            m_Debug++ ;
        }
    };
    @Override
    public String GetString( int Mask ) {
        String rv = "" ;
        try {
            rv = m_nmeaEngine.GetString( Mask );
        } catch (Throwable e) {
            AppData.SCH2( "ASignalControlBtGps:GetString()" +e.toString() );
        }
        return rv ;
    }
    @Override
    public boolean GetConnection() { return ( mBtSocket != null ) ; }
    /**
     * Written by the reader thread and read by the location thread when its loop ends.
     */
    long m_raeadTimeSpane2 = 0 ; int m_raeadTimeSpaneCnt = 0  ;
}
