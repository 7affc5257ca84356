/*
 * Runs an NTRIP client session over the inherited socket. The loop handed to the base class first
 * logs in with an HTTP/1.0 GET built from the colon-separated m_Bakup_dousa_mode. It then copies
 * every received chunk to the stream from GetOutputStream. When m_Vrs_tensogga is set, GGA
 * sentences from the NMEA listener go back to the caster at login and then every wait_time
 * interval. Read failures are logged once per episode, with a toast at the tenth, while other I/O
 * errors end the loop and clear m_nmeaReceiveThread.
 */
package zallavan.aruq2017.gpspac;

import android.widget.Toast;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class ASignalControlNtrip2BT extends ASignalControlTCPIP2BT {

    /**
     * When true, the caster is sent GGA positions right after login and then periodically inside
     * the relay loop.
     */
    public boolean m_Vrs_tensogga=false;
    /**
     * Filled from fields 0 and 1 of m_Bakup_dousa_mode only after the caster answers ICY 200 OK,
     * so they stay empty after a failed login.
     */
    String m_ntripAddress = "";
    String m_ntripPort = "";

    /**
     * Static counter shared by all instances, bumped on construction, on each logged read-error
     * episode and on loop exit; nothing here reads it.
     */
    static int m_Debug = 0;
    /**
     * Sent at login when GGA sending is on; an empty value makes the login send a bare CRLF
     * instead.
     */
    public String m_initrial_GGa = "";

    public NmeaListenera m_PoitaOfASignalControlBtGpsNmea=null;

    /**
     * Location index for GetGGATst; run() sets it to 1, so a test cycle would start at the second
     * location.
     */
    int cmt = 0;
    /**
     * Minimum gap between periodic GGA sends, compared against GetLocalTimeF differences divided
     * by 10,000,000; run() resets it to 30 and GetGGATst sets it to 45.
     */
    int wait_time = 60;
    /**
     * Counts logged read-error episodes in the current run; it stops growing at 10.
     */
    int m_exceptionCount = 0;
    /**
     * Keeps the loop-error toast to at most one per run.
     */
    boolean m_ToastMessageExec = false;
    ArrayList<String> m_outGGaDataTest = new ArrayList<>();

    public ASignalControlNtrip2BT() {
        m_Debug++;
    }

    /**
     * Supplies MugenLoopRun2 as the loop the base class runs.
     */
    @Override
    protected Runnable GetMugenLoop(){
        return  MugenLoopRun2;
    };

    Runnable MugenLoopRun2 = new Runnable() {

        @Override
        public void run() {

            cmt = 1;
            m_exceptionCount = 0;
            m_ToastMessageExec = false;
            wait_time = 30;

            //--------------NTRIPログイン
            OutputStream out = null;
            BufferedWriter write = null;
            // Needs at least five fields: 0 and 1 are kept as address and port, 2 and 3 go to
            // makeAuth, and 4 becomes the request path. Fewer fields throw here, before any try
            // block, so the exception leaves run() uncaught.
            String[] OkParam = m_Bakup_dousa_mode.split("\\:");
            String param4 = OkParam[2];
            String param5 = OkParam[3];
            String param6 = OkParam[4];

            String auth = ASignalControlNtripGps.makeAuth(param4, param5);
            // makeAuth's result is placed directly before the Accept line, so unless it is empty
            // it must end in its own CRLF for the header block to stay well-formed.
            String host = "GET /" + param6 + " HTTP/1.0\r\nUser-Agent: NTRIP Client Android\r\n" + auth + "Accept: */*\r\nConnection: close\r\n\r\n";
            int error = 0;
            try {
                out = m_socket.getOutputStream();
                write = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                write.write(host);
                write.flush();
                BufferedReader in = new BufferedReader(new InputStreamReader(mInput, "UTF-8"));

                String Response = null;
                // Only the first response line is checked. If the stream ends first, readLine
                // returns null and indexOf throws, which the Throwable handler logs as #2 before
                // returning.
                Response = in.readLine();

                int index = Response.indexOf("ICY 200 OK");
                StringBuilder ToastMsg=new StringBuilder();
                if (index != -1) {
                    error = 0;
                    ToastMsg.append("認証が通りました");
                    m_ntripAddress=OkParam[0];
                    m_ntripPort=OkParam[1];
                } else {
                    error = 1;
                    ToastMsg.append("認証が通りませんでした");
                }
                // Posted through the service handler because Toast needs a Looper thread and this
                // code runs on the receive thread.
                JGPSLogerService.m_handler.postDelayed(() -> Toast.makeText(m_ServiceContext, ToastMsg.toString(), Toast.LENGTH_SHORT).show(),6000);
                if (error != 0) {
                    AppData.SCH2(StringGetClassName()+":MugenLoopRun2.run()LOGINエラー終了");
                    return;
                }
                if (m_Vrs_tensogga== true) {
                    // With no stored GGA only a CRLF is written; otherwise the same sentence is
                    // written twice, one second apart.
                    if(m_initrial_GGa.compareTo("")==0){
                        write.write("\r\n");
                        write.flush();
                    } else {
                        write.write(m_initrial_GGa);
                        write.flush();
                        Thread.sleep(1000);
                        write.write(m_initrial_GGa);
                        write.flush();
                    }
                }
            } catch (IOException e) {
                AppData.SCH2(StringGetClassName()+":MugenLoopRun2.run()認証#1" + e.toString());
                return;
            }catch (Throwable e) {
                    AppData.SCH2(StringGetClassName()+":MugenLoopRun2.run()認証#2" + e.toString());
                return;
            }
            //-------------------------NTRIPログイン

            long timerLoopConnStart=SYSTEMTIME.getTimeInMillis();
            // Elapsed milliseconds and pass count of the relay loop, reset here and refreshed on
            // every pass.
            m_raeadTimeSpane2=0;
            m_raeadTimeSpaneCnt=0;
            // -999: the error has already been logged until the next successful read
            int intErrFlug=0;
            int writeErrFlug=0;
            long thisTime=SYSTEMTIME.GetLocalTimeF();
            try {

                write = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));

                // Runs until m_nmeaReceiveThread becomes null, which the catch handlers below also
                // do.
                while(m_nmeaReceiveThread !=null) {

                    m_raeadTimeSpane2=SYSTEMTIME.getTimeInMillis()- timerLoopConnStart;
                    ++m_raeadTimeSpaneCnt;
                    int testv2;

                    try {
                        // A read of 0 leaves intErrFlug unchanged, so after a clean read an idle
                        // pass still reaches the forwarding and GGA steps.
                        testv2 = mInput.read(m_1ziCache);

                        // End of stream is not fatal: the loop sleeps 100 ms and retries, so it
                        // keeps going until the thread field is cleared.
                        if (testv2 == -1) {
                            Thread.sleep(100);
                            if(intErrFlug != -999) {
                                intErrFlug = -1;
                            }
                        } else if(testv2 > 0){
                            intErrFlug = 0;
                        }
                    } catch (IOException e) {
                        // Only timeouts are tolerated, recognised from the exception text; any
                        // other IOException is rethrown and ends the loop in the outer handler.
                        int indexOfTimeout=e.toString().toLowerCase().indexOf("sockettimeoutexception");
                        testv2=0;
                        if(indexOfTimeout==-1) {
                            throw new IOException();
                        } else {
                            if(intErrFlug != -999) {
                                intErrFlug = -2;
                            }
                        }
                    }

                    // Any error flag skips forwarding and GGA sending for this pass. For example,
                    // a first -1 read is logged and the flag set to -999; later -1 reads or
                    // timeouts then just continue until a read returns bytes and resets the flag
                    // to 0.
                    if(intErrFlug != 0) {
                        if(intErrFlug != -999){
                            String exText="";
                            if(intErrFlug == -1 && m_exceptionCount < 10)
                            {
                                ++m_exceptionCount;
                                exText="ASignalControlNtrip2BT#MugenLoopRun2#mInput.read()==-1[LOOPは続行]";
                            } else if (intErrFlug == -2 && m_exceptionCount < 10){
                                ++m_exceptionCount;
                                exText="ASignalControlNtrip2BT#MugenLoopRun2#java.net.SocketTimeoutException: Read timed out[LOOPは続行]";
                            }

                            // The toast fires at exactly the tenth episode. After that
                            // m_exceptionCount no longer grows and exText stays empty, so later
                            // episodes log only the over-limit suffix.
                            if(m_exceptionCount == 10 && m_ToastMessageExec == false)
                            {
                                m_ToastMessageExec = true;
                                JGPSLogerService.m_handler.post(() -> {
                                    try {
                                        Toast.makeText(m_ServiceContext, "Ntrip　Loopエラー", Toast.LENGTH_SHORT).show();
                                    } catch(Throwable e){}
                                });
                            }
                            if(m_exceptionCount >= 10){
                                AppData.SCH2(exText+"#例外カウント10超え。以後[TcpIp_ElectrinTest]なし");
                            }else{
                                AppData.SCH2(exText);
                            }
                            ++m_Debug;
                            intErrFlug=-999;
                        }
                        continue;
                    }

                    OutputStream __out=GetOutputStream();
                    if(__out!=null){
                        try {
                            // Writes exactly the bytes just read. A failing target is logged once
                            // per run and then ignored while reading goes on.
                            __out.write(m_1ziCache, 0 , testv2);
                        } catch (Throwable e) {
                            if(writeErrFlug==0) {
                                AppData.SCH2(e.toString());
                                writeErrFlug=1;
                            }
                        }
                    }

                    if(m_Vrs_tensogga== true) {
                        long nowTime=SYSTEMTIME.GetLocalTimeF();
                        // thisTime starts at loop entry, so the first periodic GGA goes out one
                        // full interval after login; with wait_time 30, the scaled difference must
                        // reach 30.
                        if( (nowTime-thisTime)/10000000 >= wait_time) {
                            final String gga = GetGGA();
                            if(gga.compareTo("")!=0) {
                                write.write(gga);
                                write.flush();
                                if(AppData.GetDebugMode()==true) {
                                    JGPSLogerService.m_handler.post(() -> {
                                        try {
                                            Toast.makeText(m_ServiceContext, "Ntrip GGA送信:"+gga, Toast.LENGTH_LONG).show();
                                        } catch(Throwable e){}
                                    });
                                }
                            }
                            // Reset even when GetGGA returned empty, so a missing position waits a
                            // whole further interval.
                            thisTime=nowTime;
                        }
                    }

                    // Pauses only when nothing was read, so an idle socket does not spin the loop.
                    if(testv2 == 0) {
                        Thread.sleep(5);
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
                m_nmeaReceiveThread =null;
                // The socket's closed and connected states are appended to the log line as two
                // booleans.
                boolean regal=m_socket.isClosed();
                boolean skect=m_socket.isConnected();
                AppData.SCH2(StringGetClassName()+":MugenLoopRun2.run()[LOOPはBreak]" +String.valueOf(regal) + String.valueOf(skect)+e.toString());
                ++m_Debug;
            } catch (Throwable e) {
                m_nmeaReceiveThread =null;
                boolean regal=m_socket.isClosed();
                boolean skect=m_socket.isConnected();
                AppData.SCH2(StringGetClassName()+":MugenLoopRun2.run()#2[LOOPはBreak]" +String.valueOf(regal) + String.valueOf(skect)+e.toString());

                // Probes the connection after an unexpected error with one unflushed write and one
                // more read, logging whether each of them throws.
                if(out!=null){
                    try {
                        write = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                        write.write("TEST");
                        AppData.SCH2("R2A#例外出ず" );
                    } catch (Throwable p) {
                        AppData.SCH2("R2A#" + p.toString());
                    }
                    try {
                        int intsugono=mInput.read(m_1ziCache);
                        AppData.SCH2("R2B#例外出ず#"+ String.valueOf(intsugono));

                    } catch (Throwable p) {
                        AppData.SCH2("R2B#" + p.toString() );
                    }
                }

                ++m_Debug;
            }
            AppData.SCH2(StringGetClassName()+":MugenLoopRun2.run()終了" );
        }
    };

    /**
     * Builds a test GGA from fixed coordinates that cycle through three places: cmt goes 0, 1, 2
     * and then back to 0, because it is set to -1 before the final increment. Any other cmt value
     * keeps the ground data and only increments. The place label goes into tabentext, which is
     * cleared first.
     */
    protected String GetGGATst(StringBuilder tabentext) {
        tabentext.setLength(0);
        String GGA;
        final GpsSokuiResult2 em=new GpsSokuiResult2();
        JGpsDataStaticGroundS.GetSetGroungGpsData(1,em, 1);;
        //スタッブ
        if(cmt == 0) {
            em.m_Lat="43.043159376";
            em.m_Lon="141.367228";
            tabentext.append("基点(札幌)");
            wait_time=45;
        }
        else if(cmt == 1) {
            em.m_Lat="37.748305";
            em.m_Lon="140.4593063";
            tabentext.append("福島県");
            wait_time=45;
        } else if(cmt == 2) {
            em.m_Lat="35.1495783";
            em.m_Lon="136.9075269";
            tabentext.append("名古屋");
            cmt=-1;
            wait_time=45;
        }

        GGA=GpsSokuiResult2.makeGNGGA2023(em);
        if(GGA.compareTo("")!=0){
            GGA=GGA+"\r\n";
        }

        ++cmt;
        return GGA;
    }

    /**
     * Always returns an empty string; being protected and non-final, subclasses may override it.
     */
    protected String GetGGASp(StringBuilder tabentext) {
        return "";
    }


    /**
     * Takes GetString(1) from the NMEA listener and adds a CRLF ending to strings longer than 10
     * characters that lack one; shorter strings come back unchanged. A null listener yields empty,
     * and any exception, such as a null string, is logged and also yields empty.
     */
    protected String GetGGA(){
        try {
            String gga2="";
            if(m_PoitaOfASignalControlBtGpsNmea!=null) {
                gga2= m_PoitaOfASignalControlBtGpsNmea.GetString(1);
                if(gga2.length() > 10) {
                    String ss=gga2.substring(gga2.length() -2);
                    int cccc=ss.compareTo("\r\n");
                    if(cccc != 0  ){
                        gga2=gga2+"\r\n";
                    }
                }
            }
            return gga2;
        } catch (Throwable e) {
            AppData.SCH2( e.toString());
        }
        return "";
    }
}
