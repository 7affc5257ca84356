/*
 * Static helpers for map-to-list conversion, length-prefixed serialized blocks, file and text I/O,
 * string splitting, hex conversion, colour and number helpers, view resizing and tone feedback.
 * Text is always encoded and decoded with TEXT_CHARSET, through the private WriteText on save and
 * a whole-file binary read on load. Most methods swallow exceptions and report failure as a
 * boolean or null. Some log the error through AppData.SCH2, and others only count it in m_Debug.
 * Several methods forward unchanged to jbaseMoji, jbaseControlSupport or AxViewBase3.
 */
package selleNo.be.hm.base2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.be.hm.primitive.JByte;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 基本ライブラリ(ファイル・文字列・数値・画面)
 * テキストファイルは MS932(Shift_JIS) で読み書きする。行の区切りは CRLF
 */
public class jbase {

	/**
	 * Incremented by catch blocks that otherwise ignore the error; nothing in this class reads it.
	 */
	static int m_Debug = 0;

	/** テキストファイルの文字コード */
	static final Charset TEXT_CHARSET = Charset.forName("MS932");

	/*********************************************************************/
	/*************		ハッシュマップの列挙		**************************/
	/*********************************************************************/

	public static class HshmapResult {
		public String m_key;
		public String m_value;
	}

	/**
	 * Same key/value pair with an object value, filled by HashMapToStringsOfAll_ObjectS.
	 */
	public static class HshmapResultS {
		public String m_key;
		public Object m_value;
	}

	public static class HshmapResult_int {
		public Integer m_key;
		public Object m_value;
	}

	/** キーと値の組を HashMap の列挙順に並べる */
	public static ArrayList<HshmapResult> HashMapToStringsOfAll(HashMap<String, String> map) {
		// Presized to map.size() to avoid regrowth. The result follows HashMap iteration order,
		// which is unspecified and can change as the map changes.
		ArrayList<HshmapResult> ret = new ArrayList<HshmapResult>(map.size());
		for (Map.Entry<String, String> e : map.entrySet()) {
			HshmapResult r = new HshmapResult();
			r.m_key = e.getKey();
			r.m_value = e.getValue();
			ret.add(r);
		}
		return ret;
	}

	public static ArrayList<HshmapResultS> HashMapToStringsOfAll_ObjectS(HashMap<String, ? extends Object> map) {
		ArrayList<HshmapResultS> ret = new ArrayList<HshmapResultS>(map.size());
		for (Map.Entry<String, ? extends Object> e : map.entrySet()) {
			HshmapResultS r = new HshmapResultS();
			r.m_key = e.getKey();
			r.m_value = e.getValue();
			ret.add(r);
		}
		return ret;
	}

	/**
	 * Integer-keyed counterpart; each value object is placed in the result as is, not copied.
	 */
	public static ArrayList<HshmapResult_int> HashMapToIntOfAll_ObjectS(HashMap<Integer, ? extends Object> map) {
		ArrayList<HshmapResult_int> ret = new ArrayList<HshmapResult_int>(map.size());
		for (Map.Entry<Integer, ? extends Object> e : map.entrySet()) {
			HshmapResult_int r = new HshmapResult_int();
			r.m_key = e.getKey();
			r.m_value = e.getValue();
			ret.add(r);
		}
		return ret;
	}

	/*********************************************************************/
	/*************		オブジェクトブロック		**************************/
	/*********************************************************************/

	/**
	 * オブジェクトを1ブロックとして書く: バージョン1バイト, 長さ(int), シリアライズしたバイト列
	 * 成功時 outstr は "success"
	 */
	public static boolean SaveOnObjectBlock(Object obj, DataOutputStream dos, byte version, StringBuilder outstr) {
		// Clearing first means outstr holds only this call's result text.
		if (outstr != null) outstr.setLength(0);
		try {
			// Serializing to memory first fixes the length before anything is written, so a
			// serialization failure leaves dos untouched.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			oos.close();
			byte[] mem = bos.toByteArray();
			// Each block is 1 version byte, a 4-byte big-endian length, then the bytes; a 120-byte
			// payload takes 125 bytes in dos.
			dos.writeByte(version);
			dos.writeInt(mem.length);
			dos.write(mem);
			if (outstr != null) outstr.append("success");
			return true;
		} catch (Throwable e) {
			if (outstr != null) outstr.append("SaveOnObjectBlock:" + e.toString());
			return false;
		}
	}

	/**
	 * SaveOnObjectBlock で書いたブロックを読む。バージョンは version へ返す
	 * 成功時 outstr は "success"、失敗時はエラー文字列で null を返す
	 */
	public static Object LoadOnObjectBlock(DataInputStream dis, JByte version, StringBuilder outstr) {
		if (outstr != null) outstr.setLength(0);
		try {
			// Reads must mirror SaveOnObjectBlock's order exactly; any mismatch throws off every
			// later block in the stream.
			byte ver = dis.readByte();
			int len = dis.readInt();
			// Rejecting a negative length gives a clear message instead of an array allocation
			// error.
			if (len < 0) {
				throw new java.io.IOException("block length " + len);
			}
			byte[] mem = new byte[len];
			dis.readFully(mem);
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(mem));
			Object ret = ois.readObject();
			ois.close();
			// version is set only on success, so after a failure it keeps its previous value.
			if (version != null) version.SetValue(ver);
			if (outstr != null) outstr.append("success");
			return ret;
		} catch (Throwable e) {
			if (outstr != null) outstr.append("LoadOnObjectBlock:" + e.toString());
			return null;
		}
	}

	/*********************************************************************/
	/*************		ファイル		**************************************/
	/*********************************************************************/

	/** 内部ストレージのルート(末尾 "/" 付き) */
	public static String CheckSDCard() {
		// The trailing slash lets callers append a relative path directly.
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}

	/**
	 * パスの切り出し
	 * 0:フォルダ(末尾"/"付き) 1:拡張子なしファイル名 2:拡張子("."付き) 3:ファイル名 4:拡張子を除いたパス
	 * 例 "/a/b/c.txt" → 0:"/a/b/" 1:"c" 2:".txt" 3:"c.txt" 4:"/a/b/c"
	 */
	public static String FileCutter3(String path, int mode) {
		// A null path gives "" for every mode.
		if (path == null) return "";
		// With no slash, slash is -1, so folder is "" and the whole path becomes the name.
		int slash = path.lastIndexOf('/');
		String folder = path.substring(0, slash + 1);
		String name = path.substring(slash + 1);
		// The last dot decides the extension: "a.tar.gz" gives title "a.tar" and ext ".gz", while
		// ".profile" gives an empty title and ext ".profile".
		int dot = name.lastIndexOf('.');
		String title = (dot == -1) ? name : name.substring(0, dot);
		String ext = (dot == -1) ? "" : name.substring(dot);
		switch (mode) {
			case 0:
				return folder;
			case 1:
				return title;
			case 2:
				return ext;
			case 3:
				return name;
			case 4:
				return folder + title;
			// Any other mode returns the path unchanged.
			default:
				return path;
		}
	}

	/** ファイルを削除する。削除できたら true */
	public static boolean deleteFile(String path) {
		// Returns false both for a missing file and for a failed delete; deleteFile2 counts a
		// missing file as success instead.
		try {
			File f = new File(path);
			if (f.exists()) {
				return f.delete();
			}
		} catch (Throwable e) {
			m_Debug++;
		}
		return false;
	}

	/** 削除後にファイルが無ければ true(元から無い場合も true) */
	public static boolean deleteFile2(String path) {
		try {
			File f = new File(path);
			if (f.exists() == false) return true;
			f.delete();
			return f.exists() == false;
		} catch (Throwable e) {
			return false;
		}
	}

	public static boolean RenameFile(String from, String to) {
		try {
			return new File(from).renameTo(new File(to));
		} catch (Throwable e) {
			return false;
		}
	}

	public static boolean copyFile(String from, String to) {
		// Both streams start null, so the finally block closes whatever was opened, even when the
		// second open fails.
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(from);
			// An existing destination is truncated and overwritten.
			out = new FileOutputStream(to);
			copyStream(in, out);
			return true;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	/** assets のファイルをストレージへコピーする(既存は上書き) */
	public static boolean copyAsetToStrage(Context context, String assetName, String to) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open(assetName);
			out = new FileOutputStream(to);
			copyStream(in, out);
			return true;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	private static void copyStream(InputStream in, OutputStream out) throws java.io.IOException {
		// Copies in 64 KiB chunks. A read into a non-empty buffer returns at least one byte or -1,
		// so the loop ends only at end of stream.
		byte[] buf = new byte[64 * 1024];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
	}

	/**
	 * Close errors are ignored, so a cleanup failure never masks the caller's own result.
	 */
	private static void closeQuietly(java.io.Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (Throwable e) {
			m_Debug++;
		}
	}

	/** フォルダを作る(途中も)。フォルダがあれば true */
	public static boolean makeDirectry(String path, Context context) {
		// The result of mkdirs is not used; the isDirectory check afterwards decides, so a path
		// that exists as a plain file returns false.
		try {
			File f = new File(path);
			if (f.exists() == false) {
				f.mkdirs();
			}
			if (f.isDirectory() == false) return false;
			// Scanning happens only when a context is given; pass null to skip it.
			if (context != null) MediaScan2(context, path);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/** メディアスキャンに登録して、PC(MTP)から見えるようにする */
	public static void MediaScan2(Context context, String path) {
		try {
			MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/** ファイル全体を読む。読めなければ null */
	public static byte[] LoadBinarydata(String path) {
		try {
			File f = new File(path);
			if (f.exists() == false) return null;
			// The length is taken before opening, and exactly that many bytes are read from the
			// start of the file.
			return LoadBinarydata(path, (int) f.length());
		} catch (Throwable e) {
			return null;
		}
	}

	/** 先頭から size バイトを読む。足りなければ null */
	public static byte[] LoadBinarydata(String path, int size) {
		DataInputStream in = null;
		try {
			in = new DataInputStream(new FileInputStream(path));
			// readFully throws if the file ends before size bytes, which turns into null; bytes
			// beyond size are ignored.
			byte[] ret = new byte[size];
			in.readFully(ret);
			return ret;
		} catch (Throwable e) {
			return null;
		} finally {
			closeQuietly(in);
		}
	}

	public static boolean SaveBinarydata(String path, byte[] data) {
		OutputStream out = null;
		try {
			// Overwrites any existing file; missing parent folders are not created here.
			out = new FileOutputStream(path);
			out.write(data);
			return true;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		} finally {
			closeQuietly(out);
		}
	}

	/** 先頭 size バイトを追記する */
	public static boolean DataWriteAppend(String path, byte[] data, int size) {
		OutputStream out = null;
		try {
			// Append mode creates the file if it does not exist. A size larger than data.length
			// throws and returns false.
			out = new FileOutputStream(path, true);
			out.write(data, 0, size);
			return true;
		} catch (Throwable e) {
			return false;
		} finally {
			closeQuietly(out);
		}
	}

	/** テキストファイル全体を out へ(out は空にしてから) */
	public static boolean LoadTextFileAlls(String path, StringBuilder out) {
		// out is cleared even when the read fails, so a false result leaves it empty.
		out.setLength(0);
		byte[] mem = LoadBinarydata(path);
		if (mem == null) return false;
		out.append(new String(mem, TEXT_CHARSET));
		return true;
	}

	/** テキストファイルを行に分けて out へ(改行は含まない) */
	public static boolean LoadTextFileAlls(String path, ArrayList<String> out) {
		out.clear();
		StringBuilder sb = new StringBuilder();
		if (LoadTextFileAlls(path, sb) == false) return false;
		// Without a marker every line is kept. A final line break yields no empty last entry,
		// because split drops trailing empties.
		ToArray(sb.toString(), out, null);
		return true;
	}

	/** 各行に CRLF を付けて書く(上書き)。改行で終わる行はそのまま */
	public static boolean SaveTextFileAll(String path, ArrayList<String> lines) {
		return SaveTextFileAll(path, JoinLines(lines));
	}

	/** 文字列をそのまま書く(上書き)。無いフォルダは作る */
	public static boolean SaveTextFileAll(String path, String text) {
		// getParentFile is null for a bare file name, so path must include a folder.
		new File(path).getParentFile().mkdirs();
		return WriteText(path, text, false);
	}

	/** 各行に CRLF を付けて追記する */
	public static boolean SaveTextFileAllAppend(String path, ArrayList<?> lines) {
		StringBuilder sb = new StringBuilder();
		for (Object o : lines) {
			// Unlike JoinLines, every element gets CRLF even if it already ends with a newline.
			// Any type is written via String.valueOf, so a null element becomes "null".
			sb.append(String.valueOf(o)).append("\r\n");
		}
		return WriteText(path, sb.toString(), true);
	}

	/** 改行を付けずに追記する */
	public static boolean SaveTextFileAllAppendNR(String path, String text) {
		return WriteText(path, text, true);
	}

	private static String JoinLines(ArrayList<String> lines) {
		StringBuilder sb = new StringBuilder();
		// Example: ["A", "B\r\n"] becomes "A\r\nB\r\n".
		for (String s : lines) {
			sb.append(s);
			// 行末に改行を持つ行(CSV・SIMA出力の行)には足さない
			if (!s.endsWith("\n")) sb.append("\r\n");
		}
		return sb.toString();
	}

	private static boolean WriteText(String path, String text, boolean append) {
		OutputStream out = null;
		try {
			// append false truncates the file. Encoding with TEXT_CHARSET substitutes characters
			// it cannot map instead of failing.
			out = new FileOutputStream(path, append);
			out.write(text.getBytes(TEXT_CHARSET));
			return true;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		} finally {
			closeQuietly(out);
		}
	}

	/** apk のインストーラを起動する(file:// で渡す、Android N 未満用) */
	public static void ApkInstaller(Activity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/** マニフェストにある実行時(dangerous)権限の一覧 */
	public static String[] getPermissionList(Activity activity) {
		ArrayList<String> ret = new ArrayList<String>();
		try {
			PackageManager pm = activity.getPackageManager();
			// GET_PERMISSIONS is what makes requestedPermissions filled in; without it the field
			// stays null.
			PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
			if (info.requestedPermissions != null) {
				for (String p : info.requestedPermissions) {
					try {
						// A permission the system does not know is skipped rather than aborting
						// the whole list.
						PermissionInfo pi = pm.getPermissionInfo(p, 0);
						// getProtection strips the protection flags, so only the base level is
						// compared.
						if (pi.getProtection() == PermissionInfo.PROTECTION_DANGEROUS) {
							ret.add(p);
						}
					} catch (PackageManager.NameNotFoundException e) {
						m_Debug++;
					}
				}
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		// After an outer error, the names collected so far are still returned; the result is never
		// null.
		return ret.toArray(new String[0]);
	}

	/*********************************************************************/
	/*************		文字列		**************************************/
	/*********************************************************************/

	public static boolean IntCheck(String str) {
		// The checks and conversions below forward unchanged to jbaseMoji.
		return jbaseMoji.IntCheck(str);
	}

	public static boolean LongCheck(String str) {
		return jbaseMoji.LongCheck(str);
	}

	public static boolean DoubleCheck(String str) {
		return jbaseMoji.DoubleCheck(str);
	}

	public static Integer IntCheckControl(EditText view) {
		return jbaseMoji.IntCheckControl(view);
	}

	public static Double DoubleCheckControl(EditText view) {
		return jbaseMoji.DoubleCheckControl(view);
	}

	public static boolean isJapanWord(String str) {
		return jbaseMoji.isJapanWord(str);
	}

	public static byte[] UnicodeToShiftJisMemory(String str) {
		return jbaseMoji.UnicodeToShiftJisMemory(str);
	}

	public static byte[] UnicodeToShiftJisMemoryMaxSize(String str, int size) {
		return jbaseMoji.UnicodeToShiftJisMemoryMaxSize(str, size);
	}

	public static String ShiftJisMemoryToUnicode(byte[] mem) {
		return jbaseMoji.ShiftJisMemoryToUnicode(mem);
	}

	/** UTF-8 のバイト列を文字列に(最初の 0 バイトまで) */
	public static String URF8MemoryToUnicode(byte[] mem) {
		// Stopping at the first zero byte lets zero-padded buffers decode to just their text:
		// {0x41, 0x42, 0, 0x43} gives "AB". With no zero byte, the whole array is used.
		int len = mem.length;
		for (int i = 0; i < mem.length; i++) {
			if (mem[i] == 0) {
				len = i;
				break;
			}
		}
		return new String(mem, 0, len, Charset.forName("UTF-8"));
	}

	/**
	 * 文字列を行に分けて out へ追加する。改行は含まない
	 * marker が null でなければ、marker の行より後だけを取る(marker の行が無ければ false)
	 */
	public static boolean ToArray(String text, ArrayList<String> out, String marker) {
		// CRLF, LF and CR all split. Empty lines in the middle are kept, trailing ones are
		// dropped, and an empty text yields one empty line.
		String[] lines = text.split("\r\n|\n|\r");
		int start = 0;
		if (marker != null) {
			start = -1;
			for (int i = 0; i < lines.length; i++) {
				// The marker must match a whole line exactly. Only the first match counts, and the
				// marker line itself is not copied.
				if (lines[i].compareTo(marker) == 0) {
					start = i + 1;
					break;
				}
			}
			// out is left untouched when the marker is missing.
			if (start == -1) return false;
		}
		for (int i = start; i < lines.length; i++) {
			out.add(lines[i]);
		}
		return true;
	}

	/** sep で区切った index 番目(0から)の項目。無ければ "" */
	public static String FindSearchEX(String text, char sep, int index) {
		if (text == null) return "";
		// Quoting keeps regex characters such as '.' or '|' literal. Limit -1 keeps trailing empty
		// fields so indexes stay stable: "a,b," at index 2 gives "".
		String[] parts = text.split(Pattern.quote(String.valueOf(sep)), -1);
		if (index < 0 || index >= parts.length) return "";
		return parts[index];
	}

	/** sep で区切る。途中の空の項目は残し、末尾の空の項目は除く（"D00,1,名,1," は4項目） */
	public static ArrayList<String> splitJ2(String text, String sep) {
		ArrayList<String> ret = new ArrayList<String>();
		// Quoting keeps sep literal. An empty text gives one empty item rather than an empty list.
		for (String s : text.split(Pattern.quote(sep))) {
			ret.add(s);
		}
		return ret;
	}

	/** 改行で分けて、空行と重複行を除く(最初の順序を保つ) */
	public static ArrayList<String> StringsSplitarrayDeduplication(StringBuilder text) {
		// LinkedHashSet keeps the first occurrence in its position. Comparison is exact, so lines
		// that differ only in spaces are both kept.
		LinkedHashSet<String> set = new LinkedHashSet<String>();
		for (String s : text.toString().split("\r\n|\n|\r")) {
			if (s.compareTo("") != 0) set.add(s);
		}
		return new ArrayList<String>(set);
	}

	/** 末尾が数字なら true */
	public static boolean isStringToBackSuuzModorii(String text) {
		if (text == null || text.length() == 0) return false;
		char c = text.charAt(text.length() - 1);
		return c >= '0' && c <= '9';
	}

	/**
	 * Returns the index where the trailing run of ASCII digits starts: "ABC123" gives 3, "ABC"
	 * gives 3 (its length), and "123" gives 0.
	 */
	private static int BackSuuziStart(String text) {
		int i = text.length();
		while (i > 0) {
			char c = text.charAt(i - 1);
			if (c < '0' || c > '9') break;
			i--;
		}
		return i;
	}

	/** 末尾の数字の値。末尾が数字でない・int に入らない時は 0 */
	public static int StringToBackSuuzi(String text) {
		try {
			// An empty digit run, a run too large for int or a null text all throw inside the try
			// and come back as 0; "P007" gives 7.
			return Integer.parseInt(text.substring(BackSuuziStart(text)));
		} catch (Throwable e) {
			return 0;
		}
	}

	/** 末尾の数字を除いた文字列。数字だけの文字列はそのまま返す */
	public static String StringToBackSuuzModorii(String text) {
		int start = BackSuuziStart(text);
		// When the whole text is digits, start is 0 and the text itself is returned rather than
		// "".
		if (start == 0) return text;
		return text.substring(0, start);
	}

	public static void ClearChars(char[] buf) {
		java.util.Arrays.fill(buf, (char) 0);
	}

	/** 空でなく16進数字だけなら true */
	public static boolean ChechHexString(String text) {
		if (text == null || text.length() == 0) return false;
		for (int i = 0; i < text.length(); i++) {
			// Upper and lower case hex letters both pass.
			if (Character.digit(text.charAt(i), 16) == -1) return false;
		}
		return true;
	}

	/** 16進文字列をバイト列に。奇数桁・16進以外は null */
	public static byte[] _MoziToMemory(String hex) {
		if (hex == null || (hex.length() % 2) != 0) return null;
		byte[] ret = new byte[hex.length() / 2];
		for (int i = 0; i < ret.length; i++) {
			// Each pair of characters becomes one byte, high nibble first: "1F" gives 0x1F. An
			// empty string gives an empty array, not null.
			int hi = Character.digit(hex.charAt(i * 2), 16);
			int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
			if (hi == -1 || lo == -1) return null;
			ret[i] = (byte) ((hi << 4) | lo);
		}
		return ret;
	}

	/** バイト列を16進文字列(大文字)に */
	public static String _MemoryToMozi(byte[] mem) {
		StringBuilder sb = new StringBuilder(mem.length * 2);
		for (byte b : mem) {
			sb.append(_HexToMozi(b));
		}
		return sb.toString();
	}

	/** 1バイトを2桁の16進文字列(大文字)に */
	public static String _HexToMozi(byte b) {
		// Masking with 0xff stops sign extension, so (byte) -1 prints "FF" and not "FFFFFFFF".
		return String.format("%02X", b & 0xff);
	}

	/** 全バイトの XOR (NMEA のチェックサム) */
	public static byte _GetCalBCC(byte[] mem) {
		// An empty array gives 0. Callers must pass only the bytes the checksum covers.
		byte bcc = 0;
		for (byte b : mem) {
			bcc ^= b;
		}
		return bcc;
	}

	/**
	 * 16進文字列のIDを 16バイトへ(足りない分は 0、16進でなければ全部 0)
	 */
	public static class classOfMozi16ByteToMemory {
		/**
		 * The same buffer is reused and returned on every call, so a kept result changes on the
		 * next call.
		 */
		private final byte[] m_mem = new byte[16];

		public byte[] _MoziToMemory16(String id) {
			java.util.Arrays.fill(m_mem, (byte) 0);
			byte[] src = (id == null) ? null : _MoziToMemory(id);
			if (src != null) {
				// Input longer than 32 hex digits is cut to its first 16 bytes; shorter input is
				// zero-padded at the end.
				System.arraycopy(src, 0, m_mem, 0, Math.min(src.length, 16));
			}
			return m_mem;
		}
	}

	/** 16バイトを読み込む領域と、その32桁の16進文字列化 */
	public static class classOfMemoryToMozi16Byte {
		/**
		 * Callers fill this buffer directly and then read its text form, which is always 32
		 * uppercase characters.
		 */
		public byte[] m_bspISStringBytes2 = new byte[16];

		public String _MemoryToMozi16ByteDirect() {
			return _MemoryToMozi(m_bspISStringBytes2);
		}
	}

	/*********************************************************************/
	/*************		数値・色		**************************************/
	/*********************************************************************/

	/** index を 0..count-1 に巡回させる(count で割った余り、負も正に) */
	public static int AutoLoop(int index, int count) {
		// Java's % keeps the dividend's sign, so a negative remainder is shifted up: AutoLoop(-1,
		// 5) gives 4 and AutoLoop(7, 5) gives 2. A count of 0 throws ArithmeticException.
		int r = index % count;
		return (r < 0) ? r + count : r;
	}

	public static class RGB {
		public int r;
		public int g;
		public int b;
	}

	public static int RGBtoJavaColor(int r, int g, int b) {
		// Alpha is always 255.
		return Color.rgb(r, g, b);
	}

	public static RGB JavaColortoRGB(int color) {
		RGB ret = new RGB();
		// Alpha is dropped.
		ret.r = Color.red(color);
		ret.g = Color.green(color);
		ret.b = Color.blue(color);
		return ret;
	}

	/*********************************************************************/
	/*************		画面		**************************************/
	/*********************************************************************/

	/** 0:確認音 それ以外:エラー音 */
	public static void Beep2(int kind) {
		try {
			// A new ToneGenerator is created on every call, at volume 80 on the notification
			// stream.
			ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
			if (kind == 0) {
				tg.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
			} else {
				tg.startTone(ToneGenerator.TONE_PROP_NACK, 300);
			}
			// 鳴り終わってから開放する
			new Handler(Looper.getMainLooper()).postDelayed(tg::release, 1000);
		} catch (Throwable e) {
			m_Debug++;
		}
	}

	/** ms の間 v を押せなくする。戻す処理を返す(handler から外せる) */
	public static Runnable StopOfMultPushing2(Handler handler, View v, int ms) {
		// The view is disabled at once. The returned runnable re-enables it, so the caller can
		// remove it from the same queue to keep the view disabled, or run it early.
		v.setEnabled(false);
		Runnable ret = () -> v.setEnabled(true);
		if (handler != null) {
			handler.postDelayed(ret, ms);
		} else {
			// Without a handler the view's own queue is used, so cancelling then goes through
			// v.removeCallbacks.
			v.postDelayed(ret, ms);
		}
		return ret;
	}

	/** 500ms の間 v を押せなくする */
	public static Runnable StopOfMultPushing(Handler handler, View v) {
		return StopOfMultPushing2(handler, v, 500);
	}

	/**
	 * The position helpers below forward to jbaseControlSupport.
	 */
	public static int GetControlYpixcel(View container, View target) {
		return jbaseControlSupport.GetControlYpixcel(container, target);
	}

	public static int GetControlXpixcel(View container, View target) {
		return jbaseControlSupport.GetControlXpixcel(container, target);
	}

	public static Point ClientToScreen(View layout, View container, Point point) {
		return jbaseControlSupport.ClientToScreen(layout, container, point);
	}

	/**
	 * Forwards to GetViewClassPointa under a different name.
	 */
	public static View GetViewSerchOfClassName(ViewGroup container, String classname) {
		return jbaseControlSupport.GetViewClassPointa(container, classname);
	}

	/** 配下すべての文字サイズを ratio 倍(ViewFlipper と ListView の中は除く) */
	public static void GetAllViewsOfResizeingFontsize(ViewGroup obj, float ratio) {
		AxViewBase3.GetAllViewsOfResizeingFontsize(obj, ratio);
	}

	/** 配下すべての幅・高さ・余白を ratio 倍(ViewFlipper と ListView の中は除く) */
	public static void GetAllViewsOfResizeingWH(ViewGroup obj, float ratio) {
		AxViewBase3.GetAllViewsOfResizeingWH(obj, ratio);
	}

	/** 除外なしで配下すべての文字サイズを ratio 倍 */
	public static void GetAllViewsOfResizeingFontsize_NCheckList(View obj, float ratio) {
		// Recurses depth-first through every descendant with no exclusions.
		if (obj instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) obj;
			for (int i = 0; i < g.getChildCount(); i++) {
				GetAllViewsOfResizeingFontsize_NCheckList(g.getChildAt(i), ratio);
			}
		}
		if (obj instanceof TextView) {
			TextView t = (TextView) obj;
			// getTextSize is in pixels, so the new size is set in COMPLEX_UNIT_PX to avoid a
			// second density scaling; 42 px at ratio 1.5 becomes 63 px.
			float size = t.getTextSize();
			if (size > 0) t.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * ratio);
		}
	}

	/** 除外なしで配下すべての固定の幅・高さ・余白・パディングを ratio 倍 */
	public static void GetAllViewsOfResizeingWH_NCheckList(View obj, float ratio) {
		if (obj instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) obj;
			for (int i = 0; i < g.getChildCount(); i++) {
				GetAllViewsOfResizeingWH_NCheckList(g.getChildAt(i), ratio);
			}
		}
		ViewGroup.LayoutParams lay = obj.getLayoutParams();
		if (lay != null) {
			// Only fixed sizes are scaled. MATCH_PARENT and WRAP_CONTENT are negative and stay
			// unchanged. Casting truncates, so 101 px at 0.5 becomes 50.
			if (lay.width > 0) lay.width = (int) (lay.width * ratio);
			if (lay.height > 0) lay.height = (int) (lay.height * ratio);
			if (lay instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lay;
				m.leftMargin = (int) (m.leftMargin * ratio);
				m.topMargin = (int) (m.topMargin * ratio);
				m.rightMargin = (int) (m.rightMargin * ratio);
				m.bottomMargin = (int) (m.bottomMargin * ratio);
			}
			// Setting the params back requests a new layout with the changed values.
			obj.setLayoutParams(lay);
		}
		// Padding is scaled on every view, even one without layout params, and is truncated the
		// same way as sizes.
		obj.setPadding((int) (obj.getPaddingLeft() * ratio), (int) (obj.getPaddingTop() * ratio),
				(int) (obj.getPaddingRight() * ratio), (int) (obj.getPaddingBottom() * ratio));
	}
}
