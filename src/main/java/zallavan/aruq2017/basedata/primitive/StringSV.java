/*
 * Serializes strings as a 4-byte int char count followed by each UTF-16 char as two big-endian
 * bytes. Every writer here produces this layout. ReadSV reads it back through a byte buffer, and
 * ReadSVNOE reads it char by char. An instance keeps the value to write, or the last value read,
 * in m_Value.
 */
package zallavan.aruq2017.basedata.primitive;

import zallavan.andaruq.AppData;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class StringSV {
	public String m_Value = "";

	/**
	 * Writes the list count and then each string in the single-string layout. A null list throws
	 * before anything is written. OutOfMemoryError passes through unchanged, and any other
	 * failure, including WriteSV returning false, becomes the generic "write error2" Exception.
	 */
	static public void WriteArraySVDirect(ArrayList<String> inSrc,
			DataOutputStream wbu) throws Exception {
		int size = inSrc.size();

		try {
			wbu.writeInt(size);
			for (int ii = 0; ii < size; ii++) {
				StringSV soso = new StringSV(inSrc.get(ii), false);
				if (soso.WriteSV(wbu) == false) {
					throw new Exception("StringSV[AR] write error");
				}
			}
		} catch (OutOfMemoryError oex) {
			throw oex;
		} catch (Throwable eex) {
			throw new Exception("StringSV[AR] write error2");
		}
	}

	/**
	 * A negative or zero count returns an empty list. A failure at any element discards the
	 * partial list and throws the wrapped Exception.
	 */
	static public ArrayList<String> ReadArraySVDirect(DataInput rbu)
			throws Exception {
		ArrayList<String> out = new ArrayList<String>();

		try {
			int size = rbu.readInt();
			for (int ii = 0; ii < size; ii++) {
				out.add(ReadSVDirectTh(rbu));
			}
		} catch (Throwable eex) {
			throw new Exception("StringSV[AR] read error2");
		}
		return out;
	}

	static public void WriteSVDirectTh(String in, DataOutputStream wbu)
			throws Exception {
		StringSV soso = new StringSV(in, false);
		if (soso.WriteSV(wbu) == false) {
			throw new Exception("StringSV write error");
		}
	}

	// (長さをバイトで返す)
	static public int WriteSVDirectThLength(String in, DataOutputStream wbu)
			throws Exception {
		// Encodes into memory first so the byte count is known and nothing reaches wbu unless
		// encoding succeeds. Example: "ab" gives 4 + 2 * 2 = 8.
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			DataOutputStream dataOut = new DataOutputStream(baos);
			char chars[] = in.toCharArray();
			int allLength = chars.length;
			dataOut.writeInt(allLength);
			for (int ii = 0; ii < allLength; ii++) {
				dataOut.writeChar(chars[ii]);
			}
			byte[] ffread = baos.toByteArray();
			dataOut.close();
			dataOut.close();
			int ct = ffread.length;
			wbu.write(ffread);
			return ct;

		} catch (Throwable e) {
			throw new Exception("StringSV(LEN) write error");
		}
	}

	static public String ReadSVDirectTh(DataInput rbu) throws Exception {
		StringSV soso = new StringSV("", false);

		return soso.ReadSV(rbu);
	}

	/**
	 * With useReal true, m_Value gets its own String copy; with false, it shares the passed
	 * reference.
	 */
	public StringSV(String xx, boolean useReal) {
		if (useReal == true) {
			m_Value = new String(xx);
		} else {
			m_Value = xx;
		}
	}

	/**
	 * Builds all the char bytes in one buffer and writes them in a single call. Example: "A"
	 * becomes the int 1, then the bytes 0x00 and 0x41. Returns false on any failure except
	 * OutOfMemoryError, and by then the count may already be on the stream.
	 */
	public boolean WriteSV(DataOutputStream wbu) {
		try {
			int length = m_Value.length();
			wbu.writeInt(length);
			byte[] soso = new byte[length * 2];

			int position = 0;
			for (int ii = 0; ii < length; ii++) {
				char wch = m_Value.charAt(ii);
				soso[position] = (byte) (wch >> 8);
				soso[position + 1] = (byte) wch;
				position += 2;
			}
			wbu.write(soso);
			return true;
		} catch (OutOfMemoryError oex) {
			throw oex;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		}
	}

	/**
	 * Allocates innum * 2 bytes from the count it reads. A negative count fails here, and the
	 * failure is rethrown as the generic Exception with m_Value left empty.
	 */
	public String ReadSV(DataInput rbu) throws Exception {
		m_Value = "";
		try {
			int innum = rbu.readInt();
			byte[] xsv = new byte[innum * 2];
			rbu.readFully(xsv);

			char[] soso = new char[innum];
			int position = 0;
			for (int ii = 0; ii < innum; ii++) {
				int aa = 0;
				// Masking matters most for the low byte: without it, a byte of 0x80 or more would
				// sign-extend and set the high bits during the OR.
				int wch = xsv[position] & 0xFF;
				wch = wch << 8;
				aa = xsv[position + 1] & 0xFF;
				wch = wch | aa;
				soso[ii] = (char) wch;
				position += 2;
			}
			m_Value = new String(soso);

			return m_Value;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("StringSV read error");
		}
	}

	/**
	 * Returns false instead of throwing. On failure, m_Value stays empty, though the stream may
	 * already be partly consumed.
	 */
	public boolean ReadSVNOE(DataInputStream rbu) {
		m_Value = "";
		try {
			int innum = rbu.readInt();
			char[] soso = new char[innum];
			for (int ii = 0; ii < innum; ii++) {
				char wch = rbu.readChar();
				soso[ii] = wch;
			}
			m_Value = new String(soso);

		} catch (Throwable e) {
			return false;
		}
		return true;
	}

}
