/*
 * Keeps properties as raw "key,value" strings; the key is everything before the first comma, and
 * keyOf extracts it again on every lookup.
 */
package zallavan.aruq2017.basedata.primitive;

import java.io.DataInput;
import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * 作業ファイルに添える "キー,値" 形式の文字列プロパティ群
 * 保存形式は StringSV の文字列配列（int 個数 + 各文字列）
 */
public class PCforPROP {
	ArrayList<String> m_datas = new ArrayList<String>();

	/** "キー,値" を1件追加（同じキーがあれば置き換える） */
	public void SetData(String keyAndValue) {
		String key = keyOf(keyAndValue);
		// The first entry with an exactly equal key is replaced in place, which keeps the list
		// order; otherwise the entry is appended.
		for (int i = 0; i < m_datas.size(); i++) {
			if (keyOf(m_datas.get(i)).compareTo(key) == 0) {
				m_datas.set(i, keyAndValue);
				return;
			}
		}
		m_datas.add(keyAndValue);
	}

	/** キーの値（次のカンマまで）。無ければ "" */
	public String GetData(String key) {
		String all = GetDataValueAll(key);
		int sp = all.indexOf(',');
		// For an entry "k,a,b", GetDataValueAll gives "a,b" and GetData gives "a"; an entry with
		// no comma at all has an empty value.
		return (sp < 0) ? all : all.substring(0, sp);
	}

	/** キーの後ろの全部（カンマや改行を含む値用）。無ければ "" */
	public String GetDataValueAll(String key) {
		for (String s : m_datas) {
			if (keyOf(s).compareTo(key) == 0) {
				int sp = s.indexOf(',');
				return (sp < 0) ? "" : s.substring(sp + 1);
			}
		}
		return "";
	}

	static String keyOf(String s) {
		int sp = s.indexOf(',');
		return (sp < 0) ? s : s.substring(0, sp);
	}

	public void WriteSVTh(DataOutputStream wbu) throws Exception {
		StringSV.WriteArraySVDirect(m_datas, wbu);
	}

	/** DataInputStream / RandomAccessFile のどちらからでも */
	public void ReadSVTh(DataInput rbu) throws Exception {
		m_datas = StringSV.ReadArraySVDirect(rbu);
	}
}
