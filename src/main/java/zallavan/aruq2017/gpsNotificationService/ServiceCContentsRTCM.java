/*
 * Starts and stops forwarding of correction data to a connected Bluetooth GNSS receiver.
 * SetBT_Service must come before LinkExec, which checks that the receiver is connected. LinkExec
 * then builds an NTRIP or plain TCP/IP driver from the selected account, hands it the receiver's
 * socket and opens it. The driver field is non-null while linking or linked and is cleared on
 * failure. UnlinkExec ends the driver's threads, closes it and clears the field.
 */
package zallavan.aruq2017.gpsNotificationService;

import android.app.Service;
import android.widget.Toast;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.gpspac.ASignalControlBtGps;
import zallavan.aruq2017.gpspac.ASignalControlNtrip2BT;
import zallavan.aruq2017.gpspac.ASignalControlTCPIP2BT;
import zallavan.broadsupport3.Brb3PropNtripUserset;

import selleNo.be.hm.base2.JCallBackTrueOrFalse;

/**
 * 補正情報(RTCM)の転送。TCP/IP(20)またはNTRIP(21)で受けた補正データを、接続中のBT-GNSSへそのまま送る。
 * 接続先は選択中のNTRIP/TCPIPアカウント(Brb3PropNtripUserset)から取る。
 */
public class ServiceCContentsRTCM {
	static final public int LL_Linkmode_TCPIP2BT = 20;	//TCP/IP→BT
	static final public int LL_Linkmode_NTRIP2BT = 21;	//NTRIP→BT

	/** 転送中のドライバ (接続を試みている間と接続中に非null) */
	public ASignalControlTCPIP2BT m_gpsTCPIP2BTService = null;

	Service m_service;
	int m_Linkmode;
	/** 補正データの送り先となるBT-GNSSの接続部分 */
	ServiceCContentsPart m_BtPart = null;

	public ServiceCContentsRTCM(Service serv, int iLinkmode) {
		m_service = serv;
		m_Linkmode = iLinkmode;
	}

	/**
	 * 送り先のBT-GNSSの接続部分を指定する
	 */
	public void SetBT_Service(ServiceCContentsPart btPart) {
		m_BtPart = btPart;
	}

	/**
	 * 転送を始める。BT-GNSSが接続していなければ何もしない。
	 */
	public void LinkExec() {
		try {
			// A non-null driver means a link is in progress or already up, so a second call is
			// refused instead of opening another stream to the same socket.
			if (m_gpsTCPIP2BTService != null) {
				AppData.SCH2NoToast("ServiceCContentsRTCM.LinkExec()#多重接続");
				return;
			}
			ASignalControlBtGps bt = (m_BtPart == null) ? null : m_BtPart.GetBtService();
			if (bt == null || !bt.GetConnection()) {
				Toast.makeText(m_service, "BT-GNSSが接続されていません", Toast.LENGTH_SHORT).show();
				return;
			}

			Brb3PropNtripUserset.UserContent um = Brb3PropNtripUserset.GetNtripSelectAccount();
			String sPath;
			if (m_Linkmode == LL_Linkmode_NTRIP2BT) {
				ASignalControlNtrip2BT ntrip = new ASignalControlNtrip2BT();
				ntrip.m_Vrs_tensogga = um.vrs;
				// VRSは位置が要るので、BT-GNSSのGGAを最初と一定間隔で送る
				ntrip.m_PoitaOfASignalControlBtGpsNmea = bt.m_nmeaEngine;
				// GetString(1) is the receiver's latest GGA sentence. When it is empty the initial
				// GGA stays empty; otherwise it gets a CRLF ending.
				String gga = bt.m_nmeaEngine.GetString(1).trim();
				ntrip.m_initrial_GGa = (gga.length() == 0) ? "" : gga + "\r\n";
				m_gpsTCPIP2BTService = ntrip;
				// The NTRIP path is five colon-separated fields: address, port, user, password and
				// mountpoint; the TCP/IP path uses only address and port.
				sPath = um.address + ":" + um.port + ":" + um.usr + ":" + um.pass + ":" + um.montpos;
			} else {
				m_gpsTCPIP2BTService = new ASignalControlTCPIP2BT();
				sPath = um.address + ":" + um.port;
			}
			// The receiver's socket is handed over before Open, as the target of the forwarded
			// data.
			m_gpsTCPIP2BTService.SetBTHandle(bt.getBTSocket());

			final String name = (m_Linkmode == LL_Linkmode_NTRIP2BT) ? "NTRIP" : "TCP/IP";
			boolean started = m_gpsTCPIP2BTService.Open(sPath, m_service, new JCallBackTrueOrFalse() {
				@Override
				public void callbackEvent(boolean bTrue) {
					if (bTrue) {
						Toast.makeText(m_service, name + "補正転送の接続成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(m_service, name + "補正転送の接続失敗", Toast.LENGTH_SHORT).show();
						// An asynchronous failure clears the field so that a later LinkExec can
						// try again.
						m_gpsTCPIP2BTService = null;
					}
				}
			});
			// When Open returns false the driver never started, and the field is cleared in the
			// same way.
			if (!started) {
				Toast.makeText(m_service, name + "補正転送の接続失敗", Toast.LENGTH_SHORT).show();
				m_gpsTCPIP2BTService = null;
			}
		} catch (Throwable e) {
			AppData.SCH2("ServiceCContentsRTCM.LinkExec()" + e.toString());
		}
	}

	/**
	 * 転送を止める
	 */
	public void UnlinkExec() {
		try {
			if (m_gpsTCPIP2BTService == null) {
				AppData.SCH2NoToast("ServiceCContentsRTCM.UnlinkExec()#未接続");
				return;
			}
			// Runnablefinish runs before Close so the driver's threads leave their loops as the
			// connection is shut.
			m_gpsTCPIP2BTService.Runnablefinish();
			m_gpsTCPIP2BTService.Close();
			m_gpsTCPIP2BTService = null;
			Toast.makeText(m_service, "補正転送を切断しました", Toast.LENGTH_SHORT).show();
		} catch (Throwable e) {
			AppData.SCH2("ServiceCContentsRTCM.UnlinkExec()" + e.toString());
		}
	}
}
