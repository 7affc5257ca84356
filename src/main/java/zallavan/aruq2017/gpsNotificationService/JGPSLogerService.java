/*
 * Runs an Android foreground location service that keeps, in static fields, one
 * ServiceCContentsPart per position source and two ServiceCContentsRTCM relays, so they outlive a
 * single service instance. onCreate promotes the service to the foreground and, on the first
 * creation only, builds these parts and hands them the notification controller. onStartCommand
 * maps each "usemodeOption" string to LinkExec or UnlinkExec on one part. GetRtcmTensoLinking
 * reports which relay is connected, and onDestroy uses it to decide whether to unlink the Ntrip
 * relay.
 */
package zallavan.aruq2017.gpsNotificationService;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.broadsupport3.Brb3PropNtripUserset;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JBoolean;

public class JGPSLogerService extends Service {

	public static ServiceCContentsPart m_ServiceInnerGPS; //内部Gpsポートを利用する
	private static ServiceCContentsPart m_ServiceDemoGPS; //疑似デモポートを利用する
	private static ServiceCContentsPart m_ServiceInnerSpetraGPS; //内部Spetra.GPSポートを利用する
	private static ServiceCContentsPart m_ServiceInnerTmmGPS; //内部Tmmポートを利用する
	private static ServiceCContentsPart m_ServiceTCPIPGPS; //TCPIP　管理でgpsを得る
	public static ServiceCContentsPart m_ServiceNtripGPS; //Ntrip　管理でgpsを得る
	public static ServiceCContentsPart m_ServiceBT_GPS ; //BT　管理でgpsを得る

	static public Handler m_handler = new Handler();
	static public Service stc_ServicePointa = null;
	static long m_stc_createOnTheTime = 0 ;
	static int m_Debug;
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		// Only counts and logs the removal; nothing is unlinked here.
		m_Debug++;
	    AppData.SCH2NoToastmm("JGPSLogerService::onTaskRemoved"+"発火");
	  super.onTaskRemoved(rootIntent);
	}

	// 引数には、tcpip側ならtrue、ntrip側ならfalseを返す
	public static boolean GetRtcmTensoLinking( JBoolean tcpip_or_ntrip)
	{
		// The tcpip relay (20) is checked before the ntrip relay (21), so when both are connected
		// the flag reports tcpip.
		if(GetRtcmTensoLinking0(20)!=false)
		{
			// The return sits outside the null check, so a connected relay returns true even
			// without a flag object; only SetValue is skipped.
			if(tcpip_or_ntrip!=null)//NULLのときは、単純にlinkしてるかどうかだけ
				tcpip_or_ntrip.SetValue(true); 	return true;
		}
		if(GetRtcmTensoLinking0(21)!=false)
		{
			if(tcpip_or_ntrip!=null)
				tcpip_or_ntrip.SetValue(false); 	return true;
		}

		return false;
	}

	/**
	 * Returns GetConnection of the relay's inner service. A relay or inner service not yet built,
	 * any other code, or a logged Throwable gives false.
	 */
	public static boolean GetRtcmTensoLinking0(int connecting)
	{
		try{
			if(connecting == 20){
				if(m_rtcmTenso_tcpip2bt==null)
					return false;
				if(m_rtcmTenso_tcpip2bt.m_gpsTCPIP2BTService == null){
					return false;
				}

				return m_rtcmTenso_tcpip2bt.m_gpsTCPIP2BTService.GetConnection();
			}else
			if(connecting == 21){
				if(m_rtcmTenso_ntrip2bt==null)
					return false;
				if(m_rtcmTenso_ntrip2bt.m_gpsTCPIP2BTService == null){
					return false;
				}

				return m_rtcmTenso_ntrip2bt.m_gpsTCPIP2BTService.GetConnection();
			}
		}catch(Throwable e){
	    	AppData.SCH2DT( "JGPSLogerService"
	    			+"#"+e.toString());
		}
		return false;
	}
	private static ServiceCContentsRTCM m_rtcmTenso_tcpip2bt;
	private static ServiceCContentsRTCM m_rtcmTenso_ntrip2bt;



	/**
	 * Binding is refused; the service is driven only by start commands.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	@Override
	public void onCreate() {
		try{
			// The static time is set only while still 0, so it keeps the first instance's creation
			// time while each instance also passes its own.
			if( m_stc_createOnTheTime == 0 ){ m_stc_createOnTheTime = m_createOnTheTime;}
			AppBearuqApplication.m_kido_tejun_kakunin_ofID.getIidentityHashCode2("JGPSLogerService", m_stc_createOnTheTime,m_createOnTheTime);
			Notification v  ;
			String labelS =  getString( R.string.aruq_init_disp);
			m_notiyEX = new NotificationManagerSetText( this , 1,"[" + labelS + "]" );

			v = m_notiyEX.MakeNotificationMessage("123#");

			// The typed three-argument startForeground needs API level 29; a failure is only
			// counted in m_Debug, and onCreate still builds the parts.
			startForeground(m_notiyEX.m_notifyID, v,ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
			AppData.SCH2NoToast("JGPSLogerService#startForeground#");

		}catch(Throwable e){

			m_Debug++;
		}

		try{

			stc_ServicePointa = this;


				String packageName = getApplication().getPackageName();
				PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
				String threadnames = Thread.currentThread().toString();
				// Static parts survive a later instance in the same process and are built only
				// once, with the first instance as context. A later instance's notifier reaches
				// them only through ActAndAruqActivity_kido_2.
				if(m_ServiceInnerGPS == null){
					m_ServiceInnerGPS = new ServiceCContentsPart(
							this, 0 );
					m_ServiceBT_GPS = new ServiceCContentsPart(
							this, 1);
					m_ServiceDemoGPS = new ServiceCContentsPart(
							this,2);
					m_ServiceInnerSpetraGPS = new ServiceCContentsPart(
							this,  13);
					m_ServiceInnerTmmGPS = new ServiceCContentsPart(
							this,  17);
					m_ServiceTCPIPGPS = new ServiceCContentsPart(
							this,  14);
					m_ServiceNtripGPS = new ServiceCContentsPart(
							this,  15);
					m_rtcmTenso_tcpip2bt = new ServiceCContentsRTCM(
							this,  20);
					m_rtcmTenso_ntrip2bt = new ServiceCContentsRTCM(
							this, 21);

					this.setServisInternalNotify();


		    		AppData.SCH2DT( "JGPSLogerService#Gps取得サービス#onCreate#開始(1)");
				}else{
		    		AppData.SCH2DT( "JGPSLogerService#Gps取得サービス#onCreate#開始(2)...");
				}

				serviceStartMessage = "Aruq起動中";


				return;




			}catch(Throwable e){
				AppData.SCH2( "JGPSLogerService"
						+"#"+e.toString());}
	}

	long m_createOnTheTime= SYSTEMTIME.GetLocalTimeF();

	NotificationManagerSetText m_notiyEX = null;
    /**
     * Updates every source part but not the two relays; does nothing before the parts exist.
     */
    protected void setServisInternalNotify(){
    	if(m_ServiceInnerGPS != null){
    		//ある場合に更新
    		m_ServiceInnerGPS.m_notifyDispController = m_notiyEX;
    		m_ServiceBT_GPS.m_notifyDispController = m_notiyEX;
    		m_ServiceDemoGPS.m_notifyDispController = m_notiyEX;
    		m_ServiceInnerSpetraGPS.m_notifyDispController = m_notiyEX;
    		m_ServiceInnerTmmGPS.m_notifyDispController = m_notiyEX;
    		m_ServiceTCPIPGPS.m_notifyDispController = m_notiyEX;
    		m_ServiceNtripGPS.m_notifyDispController = m_notiyEX;
    	}
    }

	boolean m_demomode_Link = false;
	String serviceStartMessage = "";
	@Override

	public int onStartCommand(Intent intent, int flags, int startId) {
		try{

			String threadnames = Thread.currentThread().toString();
			// A missing extra makes indexOf throw; the outer catch logs it and START_NOT_STICKY is
			// returned.
			String usemodeOptionNow = intent.getStringExtra("usemodeOption");

			boolean finishOver = false;
			// The marker may be appended to any option and is stripped before matching. Link
			// options return before the stopSelf check, so it only acts on unlink or unmatched
			// options.
			int pos = usemodeOptionNow.indexOf("@+finishOver");
			if(pos != -1){
				usemodeOptionNow = usemodeOptionNow.replace("@+finishOver","");
				finishOver = true;
			}

    		AppData.SCH2DT( "JGPSLogerService#"+usemodeOptionNow.toString());

    		if(usemodeOptionNow.toString().compareTo("ActAndAruqActivity_kido") == 0){

				// m_notiyEX stays null if its creation in onCreate threw.
				if(m_notiyEX != null){m_notiyEX.SetNotifyText("起動中");}

				return START_NOT_STICKY;
    		}else
    		if(usemodeOptionNow.toString().compareTo("ActAndAruqActivity_kido_2") == 0){
				this.setServisInternalNotify();
				if(m_notiyEX != null){m_notiyEX.SetNotifyText("起動中");}

				return START_NOT_STICKY;
    		}

			if( serviceStartMessage.compareTo("") != 0 ){
				if((usemodeOptionNow.compareTo("unlink") != 0)&&(usemodeOptionNow.compareTo("unlink2") != 0)){
					if(usemodeOptionNow.compareTo("servicestop") != 0){
					}
				}
			}



			serviceStartMessage = "";

			if (usemodeOptionNow.compareTo("initonly") == 0) {
			}

			// Each link option starts one source and returns; compareTo needs an exact,
			// case-sensitive match.
			if (usemodeOptionNow.compareTo("LINKDEMO") == 0) { // link
				m_ServiceDemoGPS.LinkExec();
				return START_NOT_STICKY;
			}

			if (usemodeOptionNow.compareTo("link") == 0) { // link
				m_ServiceInnerGPS.LinkExec();
				return START_NOT_STICKY;
			}
			if (usemodeOptionNow.compareTo("linkSpectra") == 0) { // link
				m_ServiceInnerSpetraGPS.LinkExec();
				return START_NOT_STICKY;
			}
			if (usemodeOptionNow.compareTo("linkTMM") == 0) { // link
				m_ServiceInnerTmmGPS.LinkExec();
				return START_NOT_STICKY;
			}
			if (usemodeOptionNow.compareTo("linktcpipgps") == 0) { // link
				m_ServiceTCPIPGPS.LinkExec();
				return START_NOT_STICKY;
			}
			if (usemodeOptionNow.compareTo("tenso_rtcm_tcpip2bt") == 0) { // link
					// ntripmode false uses the tcpip relay and true the ntrip relay; the chosen
					// relay is handed the BT part.
					if( Brb3PropNtripUserset.GetNtripSelectAccount().ntripmode == false)
					{
						m_rtcmTenso_tcpip2bt.SetBT_Service(m_ServiceBT_GPS);//直接電波のサービスを指定
						m_rtcmTenso_tcpip2bt.LinkExec();
					}else
					{
						m_rtcmTenso_ntrip2bt.SetBT_Service(m_ServiceBT_GPS);//直接電波のサービスを指定
						m_rtcmTenso_ntrip2bt.LinkExec();
					}	
					return START_NOT_STICKY;
			}

			if (usemodeOptionNow.compareTo("link2") == 0) { // link
				m_ServiceBT_GPS.LinkExec();
				return START_NOT_STICKY;
			}
			if (usemodeOptionNow.compareTo("DEMOunlink") == 0) {

				m_ServiceDemoGPS.UnlinkExec();
			}else
			if (usemodeOptionNow.compareTo("unlinkSpectra") == 0) {
				m_ServiceInnerSpetraGPS.UnlinkExec();
			}else
			if (usemodeOptionNow.compareTo("unlinkTMM") == 0) {
				m_ServiceInnerTmmGPS.UnlinkExec();
			}else
			if (usemodeOptionNow.compareTo("unlinktcpipgps") == 0) {
				Brb3PropNtripUserset.GetNtripSelectAccount();
				m_ServiceTCPIPGPS.UnlinkExec();
			}
			else
			if (usemodeOptionNow.compareTo("unlink") == 0) {

				m_ServiceInnerGPS.UnlinkExec();
			}else
			if (usemodeOptionNow.compareTo("unlinktenso_rtcm_tcpip2bt") == 0) {
					JBoolean flagIs = new JBoolean();
					GetRtcmTensoLinking(flagIs);
					// Only a true flag, meaning the tcpip relay is connected, unlinks the tcpip
					// relay; otherwise the ntrip relay is unlinked.
					if( flagIs.GetValue() != true){//ntrip側
						m_rtcmTenso_ntrip2bt.UnlinkExec();
					}else{
						m_rtcmTenso_tcpip2bt.UnlinkExec();
					}
			}
			else
				if (usemodeOptionNow.compareTo("unlink2PlusRtcm_tcpip2bt") == 0) {
	    		AppData.SCH2DT( "JGPSLogerService#"+"unlink2PlusRtcm_tcpip2bt");
				// Stops the BT source, then the relay chosen as for unlinktenso_rtcm_tcpip2bt.
				m_ServiceBT_GPS.UnlinkExec();
				Brb3PropNtripUserset.GetNtripSelectAccount();
				JBoolean flagIs = new JBoolean();
				GetRtcmTensoLinking(flagIs);//tcpip側かどうか
			if( flagIs.GetValue() != true){//ntrip側
							m_rtcmTenso_ntrip2bt.UnlinkExec();
						}else{
							m_rtcmTenso_tcpip2bt.UnlinkExec();

			}
			}
			else if (usemodeOptionNow.compareTo("unlink2") == 0) {
				AppData.SCH2DT( "JGPSLogerService#"+"m_ServiceBT_GPS.UnlinkExec()");
				m_ServiceBT_GPS.UnlinkExec();
			}


			if(finishOver){
				AppData.SCH2NoToastmm("JGPSLogerService#auto_finish_to_destroyによるstopSelf();の実施");
				stopSelf();
			}

		}catch(Throwable e){
			AppData.SCH2("JGPSLogerService#"+e.toString());
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
		// Drops the static reference to this instance; the parts and relays stay in their static
		// fields.
		stc_ServicePointa = null;//staticの参照を外す
		AppData.SCH2NoToastmm("JGPSLogerService#Gps取得サービス(JGPSLogerService)#onDestroy#終了" );
		try{
			// true also removes the notification posted by startForeground.
			stopForeground(true);
		}catch(Throwable e){
			AppData.SCH2("JGPSLogerService#" );
		}
		// Only the ntrip relay is unlinked, and only if some relay is connected and the selected
		// account has ntripmode true. The source parts and the tcpip relay are not unlinked here.
		if(GetRtcmTensoLinking(null)){//connect中なら
			if( Brb3PropNtripUserset.GetNtripSelectAccount().ntripmode == true){//ntripの単独テストのとき
				m_rtcmTenso_ntrip2bt.UnlinkExec();
				AppData.SCH2NoToastmm("JGPSLogerService#m_rtcmTenso_ntrip2bt.UnlinkExec(Ntrip単独試験のときの終了)"+"実施（saerviceのonDest内)");
			}
		}

	}



}
