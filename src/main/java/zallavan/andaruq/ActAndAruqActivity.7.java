package zallavan.andaruq;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZTime;
import zallavan.aruq2017.basedata.primitive.JDPointZTimeStrStatus;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;
import zallavan.aruq2017.gpspac.ASignalControlBtCompass;
import zallavan.aruq2017.gpspac.GpsCountMaxBuffer;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.gpspac.JapanGeoid2011;
import zallavan.aruq2017.gpspac.JapanGeoid2024;
import zallavan.aruq2017.operation3.cmHen3GpsKisekiLineMakeOperation;
import zallavan.aruq2017.operation3.cmOperationBASEforZulook;
import zallavan.broadsupport3.Brb3PropNtripUserset;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jkeisan;
import java.util.ArrayList;

public class ActAndAruqActivity extends AiBearAruqZanteiActivity implements SensorEventListener {

    /**
     * The handler is bound to the main looper, so the GPS loop and its view updates run on the UI
     * thread.
     */
    static public  Handler m_handler = new Handler(Looper.getMainLooper());
    static int m_Debug = 0;

    public Aruq2DBase m_Aruq2DContenaView = null;   // 　自分に張り付くViewは、これに格納


    public GpsCountMaxBuffer m_GpsCountMaxBuffer	= new	GpsCountMaxBuffer();


    public Brb3CompassMaininput	GetCompassInputFromBroad2(){
        return ((Brb3CompassMaininput)m_axBroad3Change.GetInterManageView(Brb3CompassMaininput.class.getName() ));
    }

    public int GetNowOperationCode(){
        return GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode().getInt();
    }
    public cmOperationBASEforZulook GetNowOperationH3(){
        return GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2();
    }

    boolean m_alert_of_liseOnGps = true;
    // 警告は最初の一回だけ出す
    protected void AlertGpsCheck(String $AlarmComment ){

        // The alert is shown only on the first call. Nothing here sets the flag back to true, so
        // later connection problems stay silent.
        if( m_alert_of_liseOnGps == true ) {
            AppData.SCH2NoToast($AlarmComment);
        }
        m_alert_of_liseOnGps = false;

    }

    //***************************************************************************
    //								< GPS Timer シーケンス >
    //***************************************************************************
    Runnable m_GpsTimer2012 = null;

    int m_noGosMessage_toast_count = 0;
    long m_noGosMessage_toast_count2 =0;
    long m_NotmalGetTimerCount = 0;

    public void	StartGPSTimer(){

        SYSTEMTIME.GetLocalTimeF();
        m_NotmalGetTimerCount = 0;
        m_noGosMessage_toast_count = 0;

        // Any running loop is stopped first so that only one Runnable keeps posting itself on the
        // handler.
        if( m_GpsTimer2012 != null )StopGPSTimer();

        GetCadScreenFromBroad2().SetDisplayStatusShow2(0);

        {
            StartInternalHouiSensor();

        }

        zallavan.aruq2017.gpspac.SYSTEMTIME gpsskatttimex = new zallavan.aruq2017.gpspac.SYSTEMTIME();

        ///////////////////////////////////////////////////////////
        //メインタイマーループ
        ///////////////////////////////////////////////////////////
        final boolean isTanzyunNTime= AppData.m_Configsys.GetPropBoolean("NMEA_1HZONLYU");
        // With NMEA_1HZONLYU set the loop polls every 990 ms (100*9.9), otherwise every 100 ms.
        final int TimerTime = isTanzyunNTime==true ? (int)(100*9.9) : 100;

        m_GpsTimer2012 = new Runnable2(gpsskatttimex) {

            public void run() {

                {
                    try {
                        // StopGPSTimer nulls this field, so a run that was already queued returns
                        // here without posting itself again, and the loop ends.
                        if(m_GpsTimer2012==null) return ;

                        GpsSokuiResult2 o2 = new GpsSokuiResult2();



                        // 受信中の接続方式を優先順に選ぶ
                        int firstselect = -1;
                        // The receiving sources are tried in a fixed order: 0, 1, 2, 13, 17, 14,
                        // 15. The value stays -1 when none is receiving.
                        if( JGpsDataStaticGroundS.GetStatus(0) ==1){
                            firstselect= 0;

                            if((JGPSLogerService.m_ServiceInnerGPS==null) ||
                                (JGPSLogerService.m_ServiceInnerGPS!=null && JGPSLogerService.m_ServiceInnerGPS.isInnerService()==false)	){
                                AlertGpsCheck("LL_Linkmode_INNER_GPS#isInnerService Error");
                            }
                        }else if( JGpsDataStaticGroundS.GetStatus(1) ==1){
                            firstselect= 1;

                            if(JGPSLogerService.m_ServiceBT_GPS==null || JGPSLogerService.m_ServiceBT_GPS.isInnerService()==false){
                                AlertGpsCheck("LL_Linkmode_BT_GPS#isInnerService Error");
                            }

                        }else if((int)JGpsDataStaticGroundS.GetStatus(2 ) ==1) {
                            firstselect = 2;
                        }else if((int)JGpsDataStaticGroundS.GetStatus(13 ) ==1) {
                            firstselect = 13;
                        }else if((int)JGpsDataStaticGroundS.GetStatus(17 ) ==1) {
                            firstselect = 17;
                        }else if((int)JGpsDataStaticGroundS.GetStatus(14 ) ==1) {
                            firstselect = 14;
                        }else if((int)JGpsDataStaticGroundS.GetStatus(15 ) ==1) {
                            firstselect = 15;
                            if(Brb3PropNtripUserset.GetNtripSelectAccount().ntripmode==false
                                    || JGPSLogerService.m_ServiceNtripGPS ==null
                                    || JGPSLogerService.m_ServiceNtripGPS.isInnerService()==false ){
                                AlertGpsCheck("LL_Linkmode_NTRIPGPS#isInnerService Error");
                            }
                        }

                        JGpsDataStaticGroundS.GetSetGroungGpsData(firstselect,o2,1);


                        if(o2.isNonData() == false) {

                            {
                                // 前回と同じ時刻のデータなら100ms後に再取得
                                zallavan.aruq2017.gpspac.SYSTEMTIME oldtime = (zallavan.aruq2017.gpspac.SYSTEMTIME) m_HolderObject;

                                // Only the seconds and milliseconds are compared with the previous
                                // fix time held in m_HolderObject. On a match the fix is dropped
                                // and the poll retries in 100 ms, skipping the regular repost at
                                // the end.
                                if(	o2.m_Time.wSecond == oldtime.wSecond &&
                                    o2.m_Time.wMilliseconds == oldtime.wMilliseconds){


                                    m_handler.postDelayed(m_GpsTimer2012 , 100);
                                    m_Debug++;
                                    return;

                                }else{

                                    m_HolderObject=o2.m_Time;

                                }


                                int curGpsNo = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
                                double antennaH = AppData.m_Configsys.GetPropDouble("pユーザーアンテナ高");

                                JDPoint xyz = jkeisan.GPSZahyouKeisanEngineNew(Double.parseDouble(o2.m_Lat), Double.parseDouble(o2.m_Lon), curGpsNo,1);
                                JDPointZTime sXYZT = new JDPointZTime();
                                long mil1 = zallavan.aruq2017.gpspac.SYSTEMTIME.SystemTimeToFiletime(o2.m_Time);
                                sXYZT.x = jkeisan.suti_cut(xyz.x, 3, 1);
                                sXYZT.y = jkeisan.suti_cut(xyz.y, 3, 1);
                                sXYZT.z = jkeisan.suti_cut((o2.m_AntHeight ) - antennaH,3, 1); // ユーザーアンテナ高の補正

                                final int DisJapanzeoid = AppData.m_Configsys.GetPropInt("日本のジオイド2011");
                                // The receiver's geoid height is read before o2.m_GeoidHeight is
                                // overwritten below. The z formulas need the receiver's value, not
                                // the replaced one.
                                final double gogo = o2.m_GeoidHeight;

                                // ジオイド対応
                                if(DisJapanzeoid == 1){
                                    final float  debugcon1 = JapanGeoid2011.GetJapanGeoid(Double.parseDouble(o2.m_Lon), Double.parseDouble(o2.m_Lat)) ;

                                    // 999はジオイド値なし
                                    if(debugcon1 != 999.0F) {
                                        // 座標の更新
                                        sXYZT.z = jkeisan.suti_cut((    ((double)(o2.m_AntHeight + gogo)) - ((double)debugcon1)        ) - antennaH ,3, 1); // ユーザーアンテナ高の補正
                                        // フレーム内表示の更新
                                        o2.m_GeoidHeight = debugcon1;

                                        m_Debug++;
                                    }

                                }else if(DisJapanzeoid==2 || DisJapanzeoid==3) {

                                    // Setting 2 passes 0 and setting 3 passes 1 to the same
                                    // lookup. A result of 999 keeps the plain z computed above.
                                    final double convPoint1 =
                                        (DisJapanzeoid==2 ?	JapanGeoid2024.GetJapanGeoidDb2024Gassan(Double.parseDouble(o2.m_Lon), Double.parseDouble(o2.m_Lat), 0 )
                                            :			(DisJapanzeoid==3 ?	JapanGeoid2024.GetJapanGeoidDb2024Gassan(Double.parseDouble(o2.m_Lon), Double.parseDouble(o2.m_Lat), 1 ) :  999.0 )    );
                                    // 999はジオイド値なし
                                    if(convPoint1 == 999){
                                        m_Debug++;
                                    }else {

                                        // 座標の更新
                                        sXYZT.z = jkeisan.suti_cut((o2.m_AntHeight + gogo) - convPoint1 - antennaH, 3, 1); // ユーザーアンテナ高の補正
                                        // フレーム内表示の更新
                                        o2.m_GeoidHeight = convPoint1;

                                        m_Debug++;
                                    }

                                }

                                // From here on, the corrected height replaces the receiver's
                                // height in o2. SetDisplayStatus and ActivituCall_OneGPS both
                                // receive this corrected value.
                                o2.m_AntHeight = sXYZT.z;

                                sXYZT.m_time = mil1;
                                m_Aruq2DContenaView.m2DView.SetGgaRealtimeCharactor(sXYZT.x, sXYZT.y);
                                m_Aruq2DContenaView.m2DView.m_BitmapCharactor.SetWalkingCharactor();

                                // 傾き角度セット
                                if(m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x ==  Double.MAX_VALUE){
                                    m_Aruq2DContenaView.m2DView.m_Mukihoko1 = 0;
                                }else{
                                    m_Aruq2DContenaView.m2DView.m_Mukihoko1 =jkeisan.kakudo_cal(m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x,  m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y, sXYZT.x, sXYZT.y);
                                }

                                // 現在位置保存
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x = sXYZT.x;
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y = sXYZT.y;
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.z = sXYZT.z;
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.m_time = mil1;

                                // --------------- 自分座標保存 ----------------------
                                JDPointZTimeStrStatus PT = new JDPointZTimeStrStatus(sXYZT.x, sXYZT.y, sXYZT.z , sXYZT.m_time, "autobuff");
                                // The "autobuff" name is later overwritten with record numbers by
                                // the matching walk below.
                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.AddDataAutoMoving(PT);

                                Brb3MainCadScreen t = GetCadScreenFromBroad2();
                                if(t!=null) t.SetDisplayStatus(o2,sXYZT);

                                StringBuilder outTargetDevicerolenmea1 = new StringBuilder();
                                StringBuilder outTargetDevicerolenmea2 = new StringBuilder();
                                JGpsDataStaticGroundS.GetGGAAndRMC( outTargetDevicerolenmea1,outTargetDevicerolenmea2);

                                AppData.m_Configsys.GetPropInt("pm_propaTargetPDA");


                                if( m_GpsCountMaxBuffer.m_TraceWindowGpsget != null  ) {



                                    // A true result means the configured count has been reached.
                                    // After 500 ms the OK button of the trace window is clicked
                                    // for the user.
                                    if (m_GpsCountMaxBuffer.SetAddData(o2, sXYZT) == true) {

                                        Toast.makeTextPostShow(ActAndAruqActivity.this, "規定回完了", 0);
                                        m_handler.postDelayed(() -> {
                                            try {
                                                // The window is checked again because it can be
                                                // cleared during the 500 ms delay. Errors in this
                                                // delayed step are ignored.
                                                if (m_GpsCountMaxBuffer.m_TraceWindowGpsget != null) {

                                                    Button m_TrackBtnOK = (Button) m_GpsCountMaxBuffer.m_TraceWindowGpsget.findViewById(R.id.traceflic_yes);
                                                    if (m_TrackBtnOK != null) {
                                                        m_GpsCountMaxBuffer.m_TraceWindowGpsget.RemoveViewingClearBX(true);
                                                        m_GpsCountMaxBuffer.m_TraceWindowGpsget.onClickUpBurst(m_TrackBtnOK);
                                                    }
                                                }
                                            } catch (Throwable t1) {
                                            }
                                        }, 500);

                                    } else {

                                        // 限定記録モード
                                        if( m_GpsCountMaxBuffer.m_SeigenGetMode == true) {

                                            // Once more than 200 points are recorded, the position
                                            // buffer is cleared instead of being numbered.
                                            if (m_GpsCountMaxBuffer.m_GpsSokuXYtArrayList.size() > 200) {
                                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.clear();
                                            } else {

                                                // トリガーポイントがあれば、トリガーポイントのみで照合
                                                ArrayList<JDPointZTime> tgpointod = m_GpsCountMaxBuffer.m_GpsSokuXYtArrayList;
                                                // If trigger points exist, only they are matched
                                                // against the buffer.
                                                if (m_GpsCountMaxBuffer.m_TriggerFront_GpsSokuXYtArrayList.size() > 0) {
                                                    tgpointod = m_GpsCountMaxBuffer.m_TriggerFront_GpsSokuXYtArrayList;
                                                }

                                                int xyzLength = m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas.size();

                                                int stlg = tgpointod.size();

                                                int seatalg = stlg;
                                                int ixs = 0;
                                                int xyz2 = 0;

                                                // All names are cleared first so that numbers from
                                                // an earlier pass do not remain on points that no
                                                // longer match.
                                                for (int i = 0; i < xyzLength; i++) {
                                                    m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas.get(i).m_name = "";
                                                }

                                                // 時刻の一致するバッファ点に記録番号を振る
                                                for (; ; ) {
                                                    long time1 = m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas.get(ixs).m_time;
                                                    long timedest = tgpointod.get(xyz2).m_time;

                                                    if (time1 == timedest) {
                                                        JDPointZTimeStrStatus gptxy = m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas.get(ixs);
                                                        xyz2 += 1;
                                                        gptxy.m_name = String.valueOf(xyz2);
                                                        ixs += 1;
                                                    } else if (time1 < timedest) {
                                                        ixs += 1;
                                                    } else if (time1 > timedest) {
                                                        AppData.SCH2NoToast("ふつうこないのでは？？(time1 > timedest)");
                                                        break;
                                                    }
                                                    if (xyzLength <= ixs || xyz2 >= seatalg) {
                                                        break;
                                                    }
                                                }


                                            }


                                        }


                                    }
                                }





                                cmHen3GpsKisekiLineMakeOperation func = ((cmHen3GpsKisekiLineMakeOperation)GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassNameS(cmHen3GpsKisekiLineMakeOperation.class.getName()) );
                                if( func != null	){

                                    // 同じ位置に既に点があれば渡さない
                                    if(AppData2.GetZukeidata(0).GetOnaziPointdata(sXYZT.x, sXYZT.y) == null){
                                        func.ActivituCall_OneGPS(o2);
                                    }else{
                                        m_Debug++;
                                    }

                                }

                            }
                        }else{
                            m_noGosMessage_toast_count++;
                            // On every 6th consecutive poll without data, the status display and
                            // the current position are cleared.
                            if(m_noGosMessage_toast_count == 6) {

                                m_noGosMessage_toast_count = 0;

                                Brb3MainCadScreen t = GetCadScreenFromBroad2();
                                if(t!=null) t.SetDisplayStatus(null,null);

                                long time1 = SYSTEMTIME.GetLocalTimeF();
                                long deltaTime1 = time1 -  m_noGosMessage_toast_count2;
                                long  jisekiLimitTime = 50000000L;
                                // The "no gps" toast appears at most once per 50000000 units of
                                // SYSTEMTIME.GetLocalTimeF. Since the stamp starts at 0, the first
                                // toast always shows.
                                if(deltaTime1 >= jisekiLimitTime) {
                                    Toast.makeTextPostShow(ActAndAruqActivity.this, "no gps", 1);
                                    m_noGosMessage_toast_count2 = time1;
                                }

                                m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.clearMax();
                                m_Aruq2DContenaView.m2DView.invalidate();
                                m_Aruq2DContenaView.m2DView.m_Mukihoko1 = 0;

                            }
                        }


                        // Every run reposts itself here. An exception thrown above skips this
                        // line, so the loop stops until StartGPSTimer is called again.
                        m_handler.postDelayed(m_GpsTimer2012 , TimerTime);


                    } catch (Throwable t1) {
                        AppData.SCH2(t1.toString());
                    }
                }

            }//run

        };


        // The first poll runs 1 s after start.
        if( m_GpsTimer2012 != null) m_handler.postDelayed(m_GpsTimer2012 , 1000);

    }
    /**
     * This returns without action when the terminal compass setting is off, the app is paused,
     * there is no sensor, or the compass is already running. A failed start only shows a toast.
     */
    private void	StartInternalHouiSensor(){

        try{
            if(AppData.m_Configsys.GetPropBoolean("端末方位センサ") == false) return;
            if(AppBearuqApplication.m_onPause2 == true) return ;
            if(AppData.m_Hoi_Sensor2 == null) return;
            if(AppData.m_Hoi_Sensor2.isDigitalCompasActive()  == true) return;

            if( AppData.m_Hoi_Sensor2.DigitalCompassStart() == false){

                Toast.makeTextPostShow(this,"端末方位センサの開始に失敗",0);

            }

        }catch(Throwable t){
            AppData.SCH2(t.toString());
        }

    }
    /**
     * This stops the compass, cancels the loop and marks the position as unknown with MAX_VALUE.
     * The heading calculation reads that marker.
     */
    public void	StopGPSTimer(){


        try{

            if(AppData.m_Hoi_Sensor2 != null){
                if( AppData.m_Hoi_Sensor2.isDigitalCompasActive() == true){
                    AppData.m_Hoi_Sensor2.DigitalCompassStop();
                }
            }

        }catch(Throwable t){
            AppData.SCH2(t.toString());
        }

        if(m_GpsTimer2012 != null) {
        	try {m_handler.removeCallbacks(m_GpsTimer2012);} catch(Exception e){}
            // Nulling the field also ends a run that was already dequeued, through the check at
            // the top of run().
            m_GpsTimer2012 = null;
        }

        ////// 表示ボタンの画面あわせ、メインルーピングストップ
        Brb3MainCadScreen t = GetCadScreenFromBroad2();
        if(t!=null) {
            t.SetDisplayStatus(null, null);
            // The position is reset only when the CAD screen exists. Otherwise the last position
            // stays in place.
            m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x=Double.MAX_VALUE;
            m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y=Double.MAX_VALUE;
            m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.z=Double.MAX_VALUE;

            m_Aruq2DContenaView.m2DView.invalidate();
        }

    }

    /**
     * The Bluetooth compass loop is finished before the connection is closed. This does nothing
     * when no compass is connected.
     */
    public void	BTConnecttionOff3(){
        try{

            if (m_btCompass != null) {
                Toast.makeTextPostShow(this, "レーザー距離計から切断しました", 0);
                m_btCompass.Runnablefinish();
                m_btCompass.Close();
                m_btCompass = null;
            }

        }catch(Throwable t){
            AppData.SCH2(t.toString());
        }

    }
    ASignalControlBtCompass m_btCompass = null;

}
