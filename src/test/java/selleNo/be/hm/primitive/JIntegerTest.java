package selleNo.be.hm.primitive;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * WriteOfReverseIO: S_BIG(2) はビッグエンディアン、それ以外(S_LITTLE=1)はリトルエンディアン
 * (シェープファイルのレコード見出しは大、形状種別と座標は小)
 */
public class JIntegerTest {

	@Test
	public void intBigAndLittle() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream os = new DataOutputStream(bos);
		JInteger.WriteOfReverseIO(os, 9994, JInteger.S_BIG);
		JInteger.WriteOfReverseIO(os, 1000, JInteger.S_LITTLE);
		os.close();
		assertArrayEquals(new byte[] { 0x00, 0x00, 0x27, 0x0A, (byte) 0xE8, 0x03, 0x00, 0x00 }, bos.toByteArray());
	}

	@Test
	public void doubleLittle() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream os = new DataOutputStream(bos);
		JDouble.WriteOfReverseIO(os, 1.0, JInteger.S_LITTLE);
		JDouble.WriteOfReverseIO(os, 1.0, JInteger.S_BIG);
		os.close();
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0, 0, (byte) 0xF0, 0x3F, 0x3F, (byte) 0xF0, 0, 0, 0, 0, 0, 0 },
				bos.toByteArray());
	}
}
