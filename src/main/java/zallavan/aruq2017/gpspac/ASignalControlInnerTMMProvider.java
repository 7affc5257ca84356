/*
 * Variant of the device provider with link mode 17; device NMEA is disabled, so every Location fix
 * is turned into a GGA.
 */
package zallavan.aruq2017.gpspac;

/**
 * Trimble Mobile Manager (TMM) 経由のGNSS。接続種別は17。
 * TMMは受信機の位置を端末の位置(GPS_PROVIDER)として入れるので、測位(Location)からGGAを作って流す。
 * 端末内蔵チップのNMEAは使わない。
 */
public class ASignalControlInnerTMMProvider extends ASignalControlInnerProvider {

	public ASignalControlInnerTMMProvider() {
		super();
		LL_Linkmode = 17;
	}

	@Override
	protected boolean UseDeviceNmea() {
		return false;
	}
}
