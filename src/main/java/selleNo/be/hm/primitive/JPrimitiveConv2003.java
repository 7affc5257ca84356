/*
 * Converts numbers to and from big-endian bytes. Static methods encode int and short and parse hex
 * to long. An instance reads int, short, byte and byte ranges at given offsets of a buffer set by
 * SetByteBuffer, which must be called before any read. The reverse flag reads little-endian
 * instead.
 */
package selleNo.be.hm.primitive;

/**
 * 数値とバイト列の変換
 * 静的変換はビッグエンディアン(上位バイトが先)。リトルエンディアンにしたい時は
 * 呼び出し側で Integer.reverseBytes 等をしてから渡す(dbfヘッダ)
 * インスタンスはバイトバッファからの読み出し。reverse=true でリトルエンディアンとして読む
 */
public class JPrimitiveConv2003 {
	private byte[] m_buffer = null;

	public JPrimitiveConv2003() {
	}

	/** int を4バイト(ビッグエンディアン)に */
	public static byte[] IntToByte(int in) {
		byte[] ret = new byte[4];
		// Unsigned shifts take each byte from the top down, so 0x01020304 becomes {1, 2, 3, 4}.
		ret[0] = (byte)(in >>> 24);
		ret[1] = (byte)(in >>> 16);
		ret[2] = (byte)(in >>> 8);
		ret[3] = (byte)in;
		return ret;
	}

	/** short を2バイト(ビッグエンディアン)に */
	public static byte[] ShortToByte(short in) {
		byte[] ret = new byte[2];
		ret[0] = (byte)(in >>> 8);
		ret[1] = (byte)in;
		return ret;
	}

	/** 下位8ビットを取る */
	public static byte int2byte(int in) {
		return (byte)in;
	}

	/**
	 * 16進文字列(16桁まで)を long に。16桁で最上位ビットが立つと負の値になる
	 * 16進でない文字列は NumberFormatException
	 */
	public static long StringHexToLong(String in) {
		// Parses as unsigned, so "FFFFFFFFFFFFFFFF" gives -1. More than 16 significant digits
		// overflow and throw NumberFormatException.
		return Long.parseUnsignedLong(in.trim(), 16);
	}

	/** 読み出すバッファをセット(コピーしない) */
	public void SetByteBuffer(byte[] in) {
		// The reads do no bounds checks; reading past the end throws
		// ArrayIndexOutOfBoundsException.
		m_buffer = in;
	}

	public int BReadInt32(int pos, boolean reverse) {
		// Masking with 0xff stops each signed byte from sign-extending into the upper bits.
		int v = ((m_buffer[pos] & 0xff) << 24) | ((m_buffer[pos + 1] & 0xff) << 16)
				| ((m_buffer[pos + 2] & 0xff) << 8) | (m_buffer[pos + 3] & 0xff);
		// With reverse, bytes 01 00 00 00 read as 1 instead of 0x01000000.
		return reverse ? Integer.reverseBytes(v) : v;
	}

	public short BReadShort16(int pos, boolean reverse) {
		short v = (short)(((m_buffer[pos] & 0xff) << 8) | (m_buffer[pos + 1] & 0xff));
		return reverse ? Short.reverseBytes(v) : v;
	}

	public byte BReadByteB(int pos) {
		return m_buffer[pos];
	}

	/** 1バイトを符号なし(0..255)で */
	public int BReadByteI(int pos) {
		// The mask maps byte -1 to 255.
		return m_buffer[pos] & 0xff;
	}

	public void BReadByteArray(int pos, byte[] out, int count) {
		System.arraycopy(m_buffer, pos, out, 0, count);
	}

	public void BReadByteArray(int pos, byte[] out, int outpos, int count) {
		System.arraycopy(m_buffer, pos, out, outpos, count);
	}
}
