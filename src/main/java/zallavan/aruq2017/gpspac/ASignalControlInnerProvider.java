/*
 * Reads the device's own GNSS through LocationManager and feeds it into the NMEA engine shared
 * with the TCP/IP connection. When UseDeviceNmea is true, raw NMEA goes straight to the engine and
 * a GnssStatus callback counts the satellites used in the fix. Location updates are always
 * requested, and a GGA is built from each Location when no device GGA has arrived for 2 seconds.
 * Callbacks run on the main looper and read the engine into a local first, so an engine that Close
 * has nulled is tolerated.
 */
package zallavan.aruq2017.gpspac;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.JCallBackTrueOrFalse;
import selleNo.be.hm.base2.SYSTEMTIME;

/**
 * 端末内蔵のGNSS (LocationManager の GPS_PROVIDER)。接続種別は0(内部)。
 * 端末のNMEAをそのままNMEAエンジンに流し、TCP/IPと同じ位置スレッドで結果にする。
 * 端末がNMEAを出さないとき(2秒以上GGAが来ないとき)は、測位(Location)からGGAを作って流す。
 */
public class ASignalControlInnerProvider extends ASignalControlTCPIPGps {

	LocationManager m_LocationManager = null;
	/** 最後に端末のNMEAでGGAを受けた時刻 (elapsedRealtime ms) */
	volatile long m_DeviceGgaTime = 0;
	/** 測位に使っている衛星数 (GnssStatusから) */
	volatile int m_UsedSvs = 0;

	public ASignalControlInnerProvider() {
		super();
		LL_Linkmode = 0;
	}

	/**
	 * 端末のNMEAを使うか。外部アプリが位置を入れる接続(TMM等)は使わず、測位(Location)からGGAを作る。
	 */
	protected boolean UseDeviceNmea() {
		return true;
	}

	@Override
	public boolean Open(String dousa_mode, Context ServiceContext, JCallBackTrueOrFalse call_back) {
		// TCP/IPのOpenは callback 無しでは接続しない(接続文字列の保持だけ)
		super.Open(dousa_mode, ServiceContext, null);
		try {
			m_LocationManager = (LocationManager) ServiceContext.getSystemService(Context.LOCATION_SERVICE);
			// Fails early when there is no manager or GPS_PROVIDER is off. No engine is created,
			// so GetConnection stays false.
			if (m_LocationManager == null || !m_LocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				AppData.SCH2NoToast(StringGetClassName() + ":Open() GPS_PROVIDERが使えません");
				m_LocationManager = null;
				return false;
			}
			m_nmeaEngine = new NmeaListenera();
			m_nmeaEngine.m_GsvControl.LinkUnlinkMM(true);

			Handler handler = new Handler(Looper.getMainLooper());
			// Only the device-NMEA mode registers the raw NMEA and satellite-status listeners.
			// Otherwise m_UsedSvs and m_DeviceGgaTime stay 0.
			if (UseDeviceNmea()) {
				m_LocationManager.addNmeaListener(m_NmeaMessage, handler);
				m_LocationManager.registerGnssStatusCallback(m_GnssStatus, handler);
			}
			// Updates every 1000 ms with a 0 m minimum distance, so fixes are delivered whether or
			// not the position moves.
			m_LocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, m_LocationListener, Looper.getMainLooper());
		} catch (Throwable e) {
			// 位置情報の権限が無い(SecurityException)など
			AppData.SCH2(StringGetClassName() + ":Open()" + e.toString());
			// Unregisters whatever had been registered and drops the engine, so a failed Open
			// leaves GetConnection false.
			RemoveListeners();
			if (m_nmeaEngine != null) {
				m_nmeaEngine.m_GsvControl.LinkUnlinkMM(false);
				m_nmeaEngine = null;
			}
			return false;
		}
		return true;
	}

	@Override
	public boolean GetConnection() {
		return m_nmeaEngine != null;
	}

	@Override
	public void Close() {
		// Listeners are removed even when the engine is already null, so Close after a failed Open
		// still detaches from LocationManager.
		RemoveListeners();
		if (m_nmeaEngine == null) return;
		super.Close();
	}

	void RemoveListeners() {
		if (m_LocationManager == null) return;
		try {
			m_LocationManager.removeUpdates(m_LocationListener);
			m_LocationManager.removeNmeaListener(m_NmeaMessage);
			m_LocationManager.unregisterGnssStatusCallback(m_GnssStatus);
		} catch (Throwable e) {
			AppData.SCH2(StringGetClassName() + ":RemoveListeners()" + e.toString());
		}
		// Clearing the manager makes a second call do nothing.
		m_LocationManager = null;
	}

	OnNmeaMessageListener m_NmeaMessage = new OnNmeaMessageListener() {
		@Override
		public void onNmeaMessage(String message, long timestamp) {
			NmeaListenera engine = m_nmeaEngine;
			if (engine == null) return;
			if (message.startsWith("$GPGGA") || message.startsWith("$GNGGA")) {
				// Both the GPS-only and the multi-system GGA talkers count as device NMEA for the
				// 2-second fallback check.
				m_DeviceGgaTime = SystemClock.elapsedRealtime();
			}
			engine.onNmeaReceivedDirectPrice(timestamp, message);
		}
	};

	GnssStatus.Callback m_GnssStatus = new GnssStatus.Callback() {
		@Override
		public void onSatelliteStatusChanged(GnssStatus status) {
			int used = 0;
			for (int i = 0; i < status.getSatelliteCount(); i++) {
				// Counts only satellites flagged as used in the fix, not every visible satellite.
				if (status.usedInFix(i)) used++;
			}
			m_UsedSvs = used;
		}
	};

	LocationListener m_LocationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			NmeaListenera engine = m_nmeaEngine;
			if (engine == null) return;
			// 端末のNMEAが来ているなら、そちらを使う
			if (m_DeviceGgaTime != 0 && SystemClock.elapsedRealtime() - m_DeviceGgaTime < 2000) return;
			// Reached only when no device GGA arrived within the last 2000 ms, so a built GGA
			// never runs alongside live device sentences. A zero m_DeviceGgaTime means none has
			// ever arrived, so the GGA is always built in that case.
			String gga = MakeGgaFromLocation(location, m_UsedSvs);
			if (gga.length() != 0) {
				// 自分で作った文なのでチェックサムを確かめずに適用する(9998)
				engine.onNmeaReceivedDirectPrice(9998, gga + "\r\n");
			}
		}
	};

	/**
	 * 測位(Location)から GGA を作る。衛星数は usedSvs、0なら Location の extras "satellites"。
	 * HDOPは精度(accuracy m)を5mで割った目安(最小0.1)。高さは楕円体高をそのまま(ジオイド高0)。
	 * 衛星数か精度が無ければ "" (位置スレッドの3衛星以上の規則を満たせないため)。
	 */
	public static String MakeGgaFromLocation(Location location, int usedSvs) {
		int svs = usedSvs;
		if (svs == 0 && location.getExtras() != null) {
			svs = location.getExtras().getInt("satellites", 0);
		}
		// Returning "" when there is no satellite count or no accuracy lets the caller drop this
		// fix.
		if (svs == 0 || !location.hasAccuracy()) return "";

		GpsSokuiResult2 g = new GpsSokuiResult2();
		// The value is stored unsigned and the hemisphere goes in m_NS or m_EW. For example, -33.5
		// becomes "33.5000000000" with "S".
		g.m_Lat = String.format("%.10f", Math.abs(location.getLatitude()));
		g.m_NS = location.getLatitude() < 0 ? "S" : "N";
		g.m_Lon = String.format("%.10f", Math.abs(location.getLongitude()));
		g.m_EW = location.getLongitude() < 0 ? "W" : "E";
		g.m_Time = SYSTEMTIME.getSystemTimeInMillis(location.getTime());
		g.m_Quality = 1;
		g.m_svs = svs;
		// Example: 3 m accuracy gives HDOP 0.6. An accuracy of 0.3 m would give 0.06, which is
		// raised to 0.1.
		g.m_HDOP = Math.max(0.1, location.getAccuracy() / 5.0);
		// A fix with no altitude gets a height of 0.0.
		g.m_AntHeight = location.hasAltitude() ? location.getAltitude() : 0.0;
		g.m_GeoidHeight = 0.0;
		return GpsSokuiResult2.makeGGA(g);
	}
}
