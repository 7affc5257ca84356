/*
 * Static file helpers used across the app: paths, free space, copy and delete, media scan, object
 * and text files, and file-name checks. Many members pass straight through to jbase; the rest are
 * built here on java.io and platform classes. The loaders with 2 in their names decode text as
 * MS932, the same charset that FileNameUseablenameCharactorC2 tests names against. Most methods
 * log failures with AppData.SCH2 and return false, null, 0 or "" instead of throwing.
 */
package zallavan.aruq2017.base3.smallpac;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.StatFs;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JByte;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;

/**
 * ファイル関係の共通処理（データフォルダ・容量確認・コピー・削除・テキスト読み書き・名称チェック）
 * jbase と同名のものは jbase に任せる（同じ動きにするため）
 * 「2」の付くテキスト読込は Shift_JIS(MS932)
 */
public class jbaseFile {
	/**
	 * MS932 is the Windows variant of Shift_JIS.
	 */
	static final Charset SJIS = Charset.forName("MS932");
	/** ファイル名に使えない文字 */
	static final String NG_CHARS = "\\/:*?\"<>|";

	//----------------------------------------------------------------
	// パス
	//----------------------------------------------------------------

	/** 内蔵の共有ストレージ（末尾 "/"） */
	public static String CheckInternalSDCard() {
		return jbase.CheckSDCard();
	}

	/** 外部SDカード上のアプリ用フォルダ（無ければ ""） */
	public static String GetSDCardAPPSavePath() {
		return jbaseTerminal.getOutsideSDApplyFiles();
	}

	/** パスの切り出し（jbase.FileCutter3 と同じ） */
	public static String FileCutter3(String path, int mode) {
		return jbase.FileCutter3(path, mode);
	}

	/** 末尾の "/" を1つ取る（"" は ""） */
	public static String DelOfLastSlash(String c) {
		if (c.length() == 0) return "";
		// Only one slash is removed, so "a//" gives "a/".
		return c.endsWith("/") ? c.substring(0, c.length() - 1) : c;
	}

	/** パス区切り（"/" と "\"）の数 */
	public static int CountOfEnMark(String path) {
		// Both separators count, so the path a/b\c gives 2.
		int n = 0;
		for (int i = 0; i < path.length(); i++) {
			char ch = path.charAt(i);
			if (ch == '/' || ch == '\\') n++;
		}
		return n;
	}

	/** ファイル名用の日時 "yyyyMMdd_HHmmss"（CameraAccess は "_" 区切りの3つ目を連番として読む） */
	public static String GetDateTimeOfName() {
		// The text comes from SYSTEMTIME.toString2, with every '-' changed to '_'.
		return SYSTEMTIME.GetLocalTime().toString2().replace('-', '_');
	}

	/** 画像ファイル名の MIME タイプ（画像以外は application/octet-stream） */
	public static String getMimeTypeGazou(String fname) {
		// The extension is lowercased first, so .JPG and .jpg give the same type.
		String ext = FileCutter3(fname, 2).toLowerCase();
		switch (ext) {
			case ".jpg":
			case ".jpeg": return "image/jpeg";
			case ".png": return "image/png";
			case ".gif": return "image/gif";
			case ".bmp": return "image/bmp";
			case ".tif":
			case ".tiff": return "image/tiff";
			case ".webp": return "image/webp";
			default: return "application/octet-stream";
		}
	}

	//----------------------------------------------------------------
	// 容量
	//----------------------------------------------------------------

	/** 内蔵ストレージの空き容量(MB) */
	public static long StrageAreaCheck2() {
		try {
			StatFs fs = new StatFs(CheckInternalSDCard());
			// Integer division rounds down, so 1.9 MB free reports 1. Any error reports 0.
			return fs.getAvailableBytes() / (1024L * 1024L);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return 0;
		}
	}

	/**
	 * 空き容量が needMB(MB) 以上あるか
	 * @param path 調べる場所（null なら内蔵ストレージ）
	 */
	public static boolean StrageAreaCheck(String path, long needMB) {
		try {
			StatFs fs = new StatFs(path == null ? CheckInternalSDCard() : path);
			// An error returns false, so a missing path reads as not enough space.
			return fs.getAvailableBytes() / (1024L * 1024L) >= needMB;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		}
	}

	//----------------------------------------------------------------
	// コピー・削除・名前変更（jbase と同じ）
	//----------------------------------------------------------------

	public static boolean copyFile(String src, String dest) {
		return jbase.copyFile(src, dest);
	}

	public static boolean RenameFile(String from, String to) {
		return jbase.RenameFile(from, to);
	}

	public static boolean deleteFile(String path) {
		return jbase.deleteFile(path);
	}

	public static boolean deleteFile2(String path) {
		return jbase.deleteFile2(path);
	}

	/**
	 * パス（ファイルまたはフォルダ、フォルダは中身ごと）をまとめて削除
	 * @return 削除できた数
	 */
	public static int DeleteEngineD(ArrayList<String> paths) {
		int count = 0;
		for (String p : paths) {
			File f = new File(p);
			// Paths that do not exist are skipped and not counted.
			if (!f.exists()) continue;
			if (DeleteTree(f)) count++;
		}
		return count;
	}

	/**
	 * Children are deleted first because File.delete fails on a non-empty directory. A child that
	 * cannot be deleted makes the parent fail too, and only the top-level result is returned.
	 */
	static boolean DeleteTree(File f) {
		File[] children = f.isDirectory() ? f.listFiles() : null;
		if (children != null) {
			for (File c : children) DeleteTree(c);
		}
		return f.delete();
	}

	public static void allClose(Closeable a, Closeable b) {
		// Each close has its own try, so a failure closing a does not stop b from closing. Errors
		// are dropped.
		try { if (a != null) a.close(); } catch (Throwable e) { }
		try { if (b != null) b.close(); } catch (Throwable e) { }
	}

	//----------------------------------------------------------------
	// メディアスキャン（他のアプリ・PCから見えるようにする）
	//----------------------------------------------------------------

	public static void MediaScan2(Context context, String path) {
		jbase.MediaScan2(context, path);
	}

	public static void MediaScanA(Context context, String path) {
		try {
			// Starts the scan without a MIME type and without a completion callback.
			MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	//----------------------------------------------------------------
	// バイナリ・オブジェクト
	//----------------------------------------------------------------

	public static byte[] LoadBinarydata(String path) {
		return jbase.LoadBinarydata(path);
	}

	public static boolean SaveBinarydata(String path, byte[] data) {
		return jbase.SaveBinarydata(path, data);
	}

	/** シリアライズされたオブジェクトのファイルを読む（失敗は null） */
	public static Object LoadOnObject(String path) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			// Returns null on any error, so a file holding a null object cannot be told apart from
			// a failed read.
			return in.readObject();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return null;
		}
	}

	/** オブジェクトをシリアライズしてファイルへ（LoadOnObject で読める） */
	public static boolean SaveOnObject(String path, Object obj) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
			out.writeObject(obj);
			return true;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		}
	}

	public static boolean SaveOnObjectBlock(Object obj, DataOutputStream out, byte version, StringBuilder err) {
		return jbase.SaveOnObjectBlock(obj, out, version, err);
	}

	public static Object LoadOnObjectBlock(DataInputStream in, JByte version, StringBuilder err) {
		return jbase.LoadOnObjectBlock(in, version, err);
	}

	//----------------------------------------------------------------
	// テキスト
	//----------------------------------------------------------------

	public static boolean SaveTextFileAll(String path, ArrayList<String> lines) {
		return jbase.SaveTextFileAll(path, lines);
	}

	/** 文字列をそのまま保存（jbase.SaveTextFileAll と同じ） */
	public static boolean SaveTextFileAll(String path, String text) {
		return jbase.SaveTextFileAll(path, text);
	}

	/** 文字列を改行を足さずに保存 */
	public static boolean SaveTextFileAll_NR(String path, String text) {
		return jbase.SaveTextFileAll(path, text);
	}

	public static boolean LoadTextFileAlls(String path, StringBuilder out) {
		return jbase.LoadTextFileAlls(path, out);
	}

	/** 全行を読む（jbase.LoadTextFileAlls と同じ） */
	public static boolean LoadTextFileAlls(String path, ArrayList<String> lines) {
		return jbase.LoadTextFileAlls(path, lines);
	}

	/** Shift_JIS の全行を読む */
	public static boolean LoadTextFileAlls2(String path, ArrayList<String> lines) {
		try (InputStream in = new FileInputStream(path)) {
			return LoadTextFileAlls2Stream(in, lines);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		}
	}

	/** Shift_JIS の全行をストリームから読む（ストリームは閉じる） */
	public static boolean LoadTextFileAlls2Stream(InputStream in, ArrayList<String> lines) {
		// The list is cleared first, so after a read error it keeps the lines read before the
		// error. readLine drops the line endings.
		lines.clear();
		// The reader closes in, so the caller's stream is closed on both success and failure.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(in, SJIS))) {
			String line;
			while ((line = br.readLine()) != null) lines.add(line);
			return true;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		}
	}

	/** Shift_JIS のファイル全体を1つの文字列で（読めなければ ""） */
	public static String LoadTextFileAlls2Single(String path) {
		try (InputStream in = new FileInputStream(path)) {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			int r;
			while ((r = in.read(b)) > 0) buf.write(b, 0, r);
			return new String(buf.toByteArray(), SJIS);
		} catch (Throwable e) {
			// An error returns "" with no log, the same result as an empty file.
			return "";
		}
	}

	/** 文字列を行に分ける（jbase.ToArray と同じ） */
	public static boolean ToArray(String text, ArrayList<String> lines, String mark) {
		return jbase.ToArray(text, lines, mark);
	}

	//----------------------------------------------------------------
	// ファイル名のチェック
	//----------------------------------------------------------------

	/**
	 * ファイル名に使えない文字 \ / : * ? " < > | が無いか
	 * @param err 使えない文字があれば "(文字)" を追記（null 可）
	 */
	public static boolean FileNameUseablenameCharactor(String name, StringBuilder err) {
		StringBuilder bad = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char ch = name.charAt(i);
			// Each bad character is kept once, in first-seen order. Example: "a:b:c?" adds "(:?)".
			if (NG_CHARS.indexOf(ch) >= 0 && bad.indexOf(String.valueOf(ch)) < 0) bad.append(ch);
		}
		if (bad.length() == 0) return true;
		if (err != null) err.append("(").append(bad).append(")");
		return false;
	}

	/** FileNameUseablenameCharactor に加えて "." も使えない（拡張子は別に付ける名前用） */
	public static boolean FileNameUseablenameCharactorPlus(String name, StringBuilder err) {
		StringBuilder bad = new StringBuilder();
		// Collected into bad first, so the dot can be added inside the parentheses before err
		// receives the text.
		boolean ok = FileNameUseablenameCharactor(name, bad);
		if (name.indexOf('.') >= 0) {
			ok = false;
			if (bad.length() == 0) bad.append("(.)");
			else bad.insert(bad.length() - 1, '.');
		}
		if (!ok && err != null) err.append(bad);
		return ok;
	}

	/**
	 * PC（Shift_JIS）で表せない文字の位置
	 * @return 最初のその文字の位置(0～)、無ければ -1
	 */
	public static int FileNameUseablenameCharactorC2(String name) {
		CharsetEncoder enc = SJIS.newEncoder();
		int i = 0;
		while (i < name.length()) {
			// Walks by code point, so a surrogate pair is tested as one character. The returned
			// value is the UTF-16 index where that character starts. Example: "ab" followed by an
			// emoji returns 2.
			int cp = name.codePointAt(i);
			String one = new String(Character.toChars(cp));
			if (!enc.canEncode(one)) return i;
			i += Character.charCount(cp);
		}
		return -1;
	}

	/**
	 * フォルダにそのファイル名で保存できるか（フォルダがある・同名のフォルダが無い・書き込める）
	 * @return 問題が無ければ ""、あればその内容
	 */
	public static String FileNameCheckSaveTest(String folder, String fname) {
		File dir = new File(folder);
		if (!dir.isDirectory()) return "保存先フォルダがありません";
		File f = new File(dir, fname);
		if (f.isDirectory()) return "同じ名前のフォルダがあります";
		// An existing file is judged only by canWrite; nothing is created.
		if (f.exists()) {
			return f.canWrite() ? "" : "ファイルに書き込めません";
		}
		try {
			// A new name is tested by creating an empty file and deleting it again, so on success
			// the folder is left as it was.
			if (!f.createNewFile()) return "ファイルを作成できません";
			f.delete();
		} catch (Throwable e) {
			return "ファイルを作成できません";
		}
		return "";
	}
}
