/*
 * Keeps one shared record per integer channel in a static map, holding a link state, the last GPS
 * fix stored for that channel with its store time, and an optional NMEA listener. Every static
 * accessor locks the map itself, so updates from different threads are seen whole. A channel must
 * be registered with InitialJGpsDataStaticGroundS before SetStatus, GetStatus or
 * GetSetGroungGpsData act on it; an unknown channel gives -2, a cleared result or no change. The
 * NMEA getters pick the first channel whose link state is 1 and that has a listener, and copy its
 * sentences into the caller's buffers.
 */
package zallavan.aruq2017.gpspac;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JLong;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JGpsDataStaticGroundS {
	/**
	 * Maps channel number to record; it is also the lock for all static methods, so any new access
	 * must synchronize on it too.
	 */
	static HashMap<Integer, JGpsDataStaticGroundS> m_GpsDataStaticGround = new HashMap<Integer, JGpsDataStaticGroundS>();

	/**
	 * Returns the registered record for the channel, or null if there is none; no record is
	 * created here.
	 */
	public static JGpsDataStaticGroundS GetJGpsDataStaticGroundSInstance(int channel){
		JGpsDataStaticGroundS rt = null;
		synchronized (m_GpsDataStaticGround) {
			rt = m_GpsDataStaticGround.get(channel);
			if (rt == null){
				return null;
			}
		}
		return rt;
	}
	/**
	 * Result holder for GetGSVAndGGA2025; if no channel qualifies, the caller gets empty builders
	 * and m_ggaTime 0.
	 */
	public static class GetGSVAndGGA_Result{
		public StringBuilder gga = new StringBuilder();
		public long m_ggaTime = 0;
		public StringBuilder gsv2018 = new StringBuilder();
		public StringBuilder battInfo = new StringBuilder();
		public StringBuilder gns = new StringBuilder();
	}
	static public GetGSVAndGGA_Result GetGSVAndGGA2025(){
		GetGSVAndGGA_Result rt = new GetGSVAndGGA_Result();
		synchronized (m_GpsDataStaticGround) {
			// Snapshot of the map entries so the loop can index them; with several linked
			// channels, the one used is the first in this list.
			ArrayList<jbase.HshmapResult_int>  kk = jbase.HashMapToIntOfAll_ObjectS(m_GpsDataStaticGround);
			if (kk != null) {
				int max = kk.size();
				for (int ii = 0; ii < max; ii++) {
					JGpsDataStaticGroundS a = (JGpsDataStaticGroundS) kk.get(ii).m_value;
					// A channel qualifies only with link state 1 and an attached listener; the
					// loop stops at the first match, so one channel feeds every field.
					if (a.m_LinkingStateChannel != 1) continue;
					if (a.m_directNmeaAccesser == null) continue;
					rt.gga.setLength(0);
					rt.gsv2018.setLength(0);
					rt.battInfo.setLength(0);
					JLong ggaTime = new JLong();
					// The GGA text and its time come from the same call, and the time is handed
					// back through the JLong holder.
					String tt = a.m_directNmeaAccesser.GetStringGGA(ggaTime);
					rt.gga.append(tt);
					rt.m_ggaTime = ggaTime.GetValue();
					rt.gns.append(a.m_directNmeaAccesser.GetString(4));
					rt.gsv2018.append(a.m_directNmeaAccesser.GetString(299));
					rt.battInfo.append(a.m_directNmeaAccesser.GetString(313));
					break;
				}
			}
		}
		return rt;
	}
	/**
	 * Same selection as GetGSVAndGGA2025, but fills the caller's buffers; resultGGA, resultGSV2018
	 * and resultBattInfo are cleared only once a channel qualifies, so with none linked they keep
	 * their previous content.
	 */
	static public void GetGSVAndGGA(
			StringBuilder resultGGA,
			StringBuilder resultGSV2018,
			StringBuilder resultBattInfo,
			StringBuilder gnsBuilder){
		synchronized (m_GpsDataStaticGround) {
			ArrayList<jbase.HshmapResult_int>  kk = jbase.HashMapToIntOfAll_ObjectS(m_GpsDataStaticGround);
			if (kk != null) {
				int max = kk.size();
				for (int ii = 0; ii < max; ii++) {
					JGpsDataStaticGroundS a = (JGpsDataStaticGroundS) kk.get(ii).m_value;
					if (a.m_LinkingStateChannel != 1) continue;
					if (a.m_directNmeaAccesser == null) continue;
					resultGGA.setLength(0);
					resultGSV2018.setLength(0);
					resultBattInfo.setLength(0);
					resultGGA.append(a.m_directNmeaAccesser.GetString(1));
					gnsBuilder.append(a.m_directNmeaAccesser.GetString(4));
					resultGSV2018.append(a.m_directNmeaAccesser.GetString(299));
					resultBattInfo.append(a.m_directNmeaAccesser.GetString(313));
					break;
				}
			}
		}
	}
	/**
	 * Fills RMC and GGA from the first linked channel that has a listener; any exception is logged
	 * and swallowed.
	 */
	static public void GetGGAAndRMC(
			StringBuilder resultGGA,
			StringBuilder resultRMC){
		try {
			synchronized (m_GpsDataStaticGround) {
				ArrayList<jbase.HshmapResult_int>  kk = jbase.HashMapToIntOfAll_ObjectS(m_GpsDataStaticGround);
				int max = kk.size();
				for (int ii = 0; ii < max; ii++) {
					JGpsDataStaticGroundS a = (JGpsDataStaticGroundS) kk.get(ii).m_value;
					if (a.m_LinkingStateChannel != 1) continue;
					if (a.m_directNmeaAccesser == null) continue;
					resultRMC.setLength(0);
					resultGGA.setLength(0);
					resultRMC.append(a.m_directNmeaAccesser.GetString(3));
					resultGGA.append(a.m_directNmeaAccesser.GetString(1));
					break;
				}
			}
		}catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
	}

	//GPS駆動かしている可能性のあるサービスのうち、最初に見つかったものを返す。(とりあえず)
	static public int GetNowService(){
		// Checks channels in the fixed order 0, 1, 2, 13, 17, 14, 15 and returns the first with
		// link state 1, or -1 if none has it; an unregistered channel reports -2 and is passed
		// over.
		if (GetStatus(0) == 1) return 0;
		if (GetStatus(1) == 1) return 1;
		if (GetStatus(2) == 1) return 2;
		if (GetStatus(13) == 1) return 13;
		if (GetStatus(17) == 1) return 17;
		if (GetStatus(14) == 1) return 14;
		if (GetStatus(15) == 1) return 15;
		return -1;
	}
	/**
	 * True when any registered channel has link state 1, whether or not it has an NMEA listener.
	 */
	static public boolean isLinkBySearchAll(){
		synchronized (m_GpsDataStaticGround) {
			ArrayList<jbase.HshmapResult_int>  kk = jbase.HashMapToIntOfAll_ObjectS(m_GpsDataStaticGround);
			int max = kk.size();
			for (int ii = 0; ii < max; ii++) {
				JGpsDataStaticGroundS a = (JGpsDataStaticGroundS) kk.get(ii).m_value;
				if (a.m_LinkingStateChannel == 1) return true;
			}
		}
		return false;
	}
	static int m_Debug = 0;
	/**
	 * Creates the record on the first call for a channel and sets its link state; later calls only
	 * overwrite the state and keep the stored fix and listener.
	 */
	static public void InitialJGpsDataStaticGroundS(int channel,int linkingState){
		synchronized (m_GpsDataStaticGround) {
			JGpsDataStaticGroundS rt = m_GpsDataStaticGround.get(channel);
			if (rt == null){
				rt = new JGpsDataStaticGroundS();
				m_GpsDataStaticGround.put(channel,rt);
			}
			rt.m_LinkingStateChannel = linkingState;
		}
	}
	/**
	 * Unlike InitialJGpsDataStaticGroundS, does nothing for a channel that is not registered yet.
	 */
	static public void SetStatus(int channel,int value){
		synchronized (m_GpsDataStaticGround) {
			JGpsDataStaticGroundS rt = m_GpsDataStaticGround.get(channel);
			if (rt == null) {
				return;
			}
			rt.m_LinkingStateChannel = value;
		}
	}
	/**
	 * Builds "unlink frontstate:" followed by "channel,state#" for each entry, so channel 1 in
	 * state 1 adds "1,1#"; a formatting failure returns an empty builder.
	 */
	static public StringBuilder GetStatusAlls(){
		StringBuilder rt = new StringBuilder();
		synchronized (m_GpsDataStaticGround) {
			rt.append("unlink frontstate:");
			for (Map.Entry<Integer, JGpsDataStaticGroundS> kk: m_GpsDataStaticGround.entrySet()) {
				int ch = kk.getKey();
				JGpsDataStaticGroundS gd= kk.getValue();
				try {
					rt.append(String.format("%d,%d#",ch,gd.m_LinkingStateChannel));
				}catch (Throwable ex){
					rt.setLength(0);
					return rt;
				}
			}
		}
		return rt;
	}
	/**
	 * Returns -2 for an unregistered channel, so callers can tell it apart from a stored state
	 * such as 0 or 1.
	 */
	static public int GetStatus(int channel){
		synchronized (m_GpsDataStaticGround) {
			JGpsDataStaticGroundS rt = m_GpsDataStaticGround.get(channel);
			if (rt != null) {
				return rt.m_LinkingStateChannel;
			}
		}
		return -2;
	}
	/**
	 * Reads channels in the order 0, 1, 2, 13, 14, 15, 17, which differs from GetNowService, and
	 * returns the first fresh fix. One result object is reused, and each read that finds no data
	 * clears it; null is returned when no channel has data.
	 */
	static public GpsSokuiResult2 GetGpsDataPhot(){
		GpsSokuiResult2 rt = new GpsSokuiResult2();
		int ll[] = {0 , 1 , 2 , 13 , 14 , 15 , 17};
		for (int ii = 0; ii <ll.length;ii++){
			GetSetGroungGpsData(ll[ii],rt,1);
			if (rt.isNonData() == false) return rt;
		}
		return null;
	}
	protected int m_LinkingStateChannel = 0;
	protected GpsSokuiResult2 m_GroundViewGps = new GpsSokuiResult2();
	public NmeaListenera m_directNmeaAccesser = null;
	/**
	 * Local time of the last store, at 10^7 ticks per second; 0 means no valid data, either never
	 * stored or reset by mode 99.
	 */
	long m_settime = 0;
	/**
	 * Read-mode age limit of 3 * 10^7 ticks, which is 3 seconds on the same scale.
	 */
	static final long C_ACCESS_TIMEOUT = 3 * 10000000L;
	/**
	 * Shared by all channels: it is 0 until the first fix with a nonzero year, then holds that
	 * fix's store time, and becomes -1 once the clock difference has been reported.
	 */
	private static long m_startModifiedGpsTime = 0;
	//mode 99:データ無効化 0:設定 それ以外:取得
	static public void GetSetGroungGpsData(int channel, GpsSokuiResult2 resultgps , int mode){
		synchronized (m_GpsDataStaticGround) {
			// For an unregistered channel the caller's result is cleared in every mode, store mode
			// included.
			JGpsDataStaticGroundS rt = m_GpsDataStaticGround.get(channel);
			if (rt == null){
				resultgps.clear();
				return;
			}
			if (mode == 99){ //データを無効にする。
				rt.m_GroundViewGps.clear();
				rt.m_settime = 0;
			}else if (mode == 0){
				//設定が有効な場合、Quality 4/5 の緯度経度にオフセットをかける
				if (AppData.m_Configsys.GetPropBoolean("GNGNS_T_CHIKAKUHOSE_USE") == true && resultgps != null && resultgps.m_Lat != null && jbaseMoji.DoubleCheck(resultgps.m_Lat) == true && resultgps.m_Lon != null && jbaseMoji.DoubleCheck(resultgps.m_Lon) == true){
					// The offset applies only to quality 4 or 5 fixes whose BaseID2 is "0000", and
					// only while GetRtcmTensoLinking returns false. It uses the configured
					// coordinate number and X/Y offsets, and the shifted values are written back
					// into the caller's object with 10 decimals before it is stored.
					if ((resultgps.m_Quality == 4 || resultgps.m_Quality == 5) && resultgps.m_BaseID2.compareTo("0000") == 0){
						if (JGPSLogerService.GetRtcmTensoLinking(null) == false){
							int nn = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
							double offsetx = AppData.m_Configsys.GetPropDouble("GNGNS_T_CHIKAKUHOSE_OFFSETX");
							double offsety = AppData.m_Configsys.GetPropDouble("GNGNS_T_CHIKAKUHOSE_OFFSETY");

							double lat = Double.parseDouble(resultgps.m_Lat);
							double lon = Double.parseDouble(resultgps.m_Lon);
							JDouble out_lat = new JDouble();
							JDouble out_lon = new JDouble();
							jkeisan.IdoKeido_OffsetZahyoToIdokeido(lat,lon,out_lat,out_lon,nn,offsetx,offsety);
							lat = out_lat.getValue();
							lon = out_lon.getValue();
							resultgps.m_Lat = String.format("%.10f",lat);
							resultgps.m_Lon = String.format("%.10f",lon);
						}
					}
					m_Debug++;
				}
				rt.m_GroundViewGps.Copy(resultgps);
				// The store time stamped here is what read mode compares against C_ACCESS_TIMEOUT.
				rt.m_settime = SYSTEMTIME.GetLocalTimeF();
				//最初の有効データから1分経過後に、OS時刻とGPS時刻の差を一度だけ報告する
				if (m_startModifiedGpsTime == 0 && resultgps.m_Time.wYear != 0){
					m_startModifiedGpsTime = rt.m_settime;
				}else {
					// Example: the first dated fix is stored at time T. The first store after T +
					// 60 * 10^7 (one minute) computes (store time - GPS time) / 10^7; a result of
					// 1.5 logs that the OS clock is 1.5 s ahead. Setting -1 stops both branches
					// from firing again.
					if (m_startModifiedGpsTime > 0 && m_startModifiedGpsTime + 60 * 10000000L < rt.m_settime) {
						long nowgps = SYSTEMTIME.SystemTimeToFiletime(resultgps.m_Time);
						double aaa = (double) (rt.m_settime - nowgps) / 10000000.0;
						AppData.SCH2NoToast(aaa > 0 ? (String.format("[時計誤差]OS時刻が進んでいます。[%.3f]秒", aaa)) : String.format("[時計誤差]GPS時刻が進んでいます。[%.3f]秒", -aaa));
						m_startModifiedGpsTime = -1;
					}
				}
			} else {
				// Read mode returns no data if the channel was never stored or was invalidated
				// with mode 99.
				if (rt.m_settime == 0){
					resultgps.clear();
					return;
				}
				//最後の設定から3秒を超えたデータは返さない
				if ((SYSTEMTIME.GetLocalTimeF() - rt.m_settime) > C_ACCESS_TIMEOUT){
					resultgps.clear();
					return;
				}
				resultgps.Copy(rt.m_GroundViewGps);
			}
		}

	}
}
