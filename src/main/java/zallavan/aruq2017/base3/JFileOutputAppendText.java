/*
 * Opens a timestamped log file for appending and writes text or bytes to it through one buffered
 * stream. setPathBX2020 must succeed first; until then, and after close, every write silently does
 * nothing. Text is encoded as UTF-8 and goes through appendBinary. The write and close methods
 * synchronize on the object, so they can be called from several threads without interleaving.
 */
package zallavan.aruq2017.base3;

import android.content.Context;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * ログ用の追記ファイル出力（テキスト／バイナリ）
 * ファイル名 = フォルダ/ + 頭文字 + 日時(yyyyMMdd-HHmmss) + 末尾
 */
public class JFileOutputAppendText {
    OutputStream m_out = null;
    boolean m_autoFlush = false;   //書き込み毎にflushする
    public String m_pathname = "";

    /**
     * 出力先を決めて追記オープンする（開いていたものは閉じる）
     * @param autoFlush true:書き込み毎にファイルへ反映
     * @return オープンの成否
     */
    public boolean setPathBX2020(Context context, String folder, String headname, String tailname, boolean autoFlush) {
        // Any earlier stream is closed first, so calling this again moves output to a new file
        // without leaking the old stream.
        close();
        m_autoFlush = autoFlush;
        String fol = folder.endsWith("/") ? folder : folder + "/";
        m_pathname = fol + headname + SYSTEMTIME.GetLocalTime().toString2() + tailname;
        try {
            // Append mode, so a file with the same name is extended rather than overwritten.
            m_out = new BufferedOutputStream(new FileOutputStream(m_pathname, true));
            return true;
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            m_out = null;
            return false;
        }
    }

    public synchronized void appendText(String str) {
        if (m_out == null || str == null) return;
        byte[] b = str.getBytes(StandardCharsets.UTF_8);
        appendBinary(b, b.length);
    }

    /** @param len 書き込むバイト数（0以下は何もしない） */
    public synchronized void appendBinary(byte[] data, int len) {
        if (m_out == null || data == null || len <= 0) return;
        try {
            // The count is capped at the array length; for example, len 10 with a 4-byte array
            // writes 4 bytes.
            m_out.write(data, 0, Math.min(len, data.length));
            // Without autoFlush, data can stay in the buffer until close.
            if (m_autoFlush) m_out.flush();
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    public synchronized void close() {
        if (m_out == null) return;
        try {
            m_out.close();
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        // The stream is dropped even if close failed, so later writes are ignored instead of
        // retried.
        m_out = null;
    }
}
