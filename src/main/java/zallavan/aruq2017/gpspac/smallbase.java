/*
 * Small string helpers for NMEA handling: Shift_JIS conversion, hex formatting and field
 * extraction.
 */
package zallavan.aruq2017.gpspac;

import zallavan.aruq2017.base3.smallpac.jbaseMoji;

import selleNo.be.hm.primitive.JInteger;

/**
 * NMEA解析用の小さな文字列処理
 */
public class smallbase {

	/**
	 * 文字列をShift_JISのバイト列にする
	 */
	public static byte[] UnicodeToShiftJisMemory(String str) {
		return jbaseMoji.UnicodeToShiftJisMemory(str);
	}

	/**
	 * 1バイトを2桁の16進文字(大文字)にする。0x0A → "0A"
	 */
	public static String _HexToMozi(byte b) {
		// Masking to 0..255 gives exactly two hex digits for bytes above 0x7F as well.
		return String.format("%02X", b & 0xff);
	}

	/**
	 * sepで区切ったindex番目(0から)の項目を返す。項目が無ければ ideEnd に1を入れて "" を返す
	 * (項目があれば0)。
	 */
	public static String FindSearchEX_ER(String source, char sep, int index, JInteger ideEnd) {
		int start = 0;
		for (int i = 0; i < index; i++) {
			int p = source.indexOf(sep, start);
			if (p == -1) {
				ideEnd.SetValue(1);
				return "";
			}
			start = p + 1;
		}
		int end = source.indexOf(sep, start);
		ideEnd.SetValue(0);
		// Example with "a,,c": index 1 returns "" with ideEnd 0, and index 2 returns "c". Index 3
		// returns "" with ideEnd 1, so an empty field can be told apart from a missing one.
		return (end == -1) ? source.substring(start) : source.substring(start, end);
	}
}
