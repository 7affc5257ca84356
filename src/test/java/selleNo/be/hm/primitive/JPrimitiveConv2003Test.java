package selleNo.be.hm.primitive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * JPrimitiveConv2003 のバイト順: 静的変換はビッグエンディアン、読み出しの reverse=true はリトルエンディアン
 */
public class JPrimitiveConv2003Test {

	/** シェープファイルのファイルコード 9994 は 00 00 27 0A */
	@Test
	public void intToByteIsBigEndian() {
		assertArrayEquals(new byte[] { 0x00, 0x00, 0x27, 0x0A }, JPrimitiveConv2003.IntToByte(9994));
	}

	/** dbf の件数はリトルエンディアンなので、呼び出し側で反転してから渡す */
	@Test
	public void reversedIntGivesLittleEndian() {
		assertArrayEquals(new byte[] { 0x03, 0x02, 0x01, 0x00 },
				JPrimitiveConv2003.IntToByte(Integer.reverseBytes(0x00010203)));
	}

	@Test
	public void shortToByteIsBigEndian() {
		assertArrayEquals(new byte[] { 0x01, (byte) 0x61 }, JPrimitiveConv2003.ShortToByte((short) 353));
	}

	/** dbf ヘッダ: 件数(位置4)と先頭位置(位置8)は reverse=true でリトルエンディアンとして読む */
	@Test
	public void readReverseIsLittleEndian() {
		byte[] head = new byte[12];
		head[4] = 0x10;
		head[5] = 0x27;
		head[8] = 0x61;
		head[9] = 0x01;
		JPrimitiveConv2003 conv = new JPrimitiveConv2003();
		conv.SetByteBuffer(head);
		assertEquals(10000, conv.BReadInt32(4, true));
		assertEquals(0x10270000, conv.BReadInt32(4, false));
		assertEquals(353, conv.BReadShort16(8, true));
		assertEquals(0x6101, conv.BReadShort16(8, false));
	}

	/** 1バイトの読み出しは符号なし */
	@Test
	public void readByteIsUnsigned() {
		JPrimitiveConv2003 conv = new JPrimitiveConv2003();
		conv.SetByteBuffer(new byte[] { (byte) 0xFE });
		assertEquals(254, conv.BReadByteI(0));
		assertEquals((byte) 0xFE, conv.BReadByteB(0));
	}

	/** 16桁の16進は符号なしとして読み、最上位ビットが立つと負 */
	@Test
	public void hexToLongTakesSixteenDigits() {
		assertEquals(26L, JPrimitiveConv2003.StringHexToLong("1a"));
		assertEquals(-1L, JPrimitiveConv2003.StringHexToLong("FFFFFFFFFFFFFFFF"));
	}
}
