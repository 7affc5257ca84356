/*
 * Variant of the device provider with link mode 13 and device NMEA off, so a GGA is always built
 * from each Location fix.
 */
package zallavan.aruq2017.gpspac;

/**
 * Spectra(Space)アプリ経由のGNSS。接続種別は13。
 * 外部アプリが受信機の位置を端末の位置(GPS_PROVIDER)として入れるので、測位(Location)からGGAを作って流す。
 * 端末内蔵チップのNMEAは使わない。
 */
public class ASignalControlInnerSpectraProvider extends ASignalControlInnerProvider {

	public ASignalControlInnerSpectraProvider() {
		super();
		LL_Linkmode = 13;
	}

	@Override
	protected boolean UseDeviceNmea() {
		return false;
	}
}
