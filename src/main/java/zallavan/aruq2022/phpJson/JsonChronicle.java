/*
 * Turns a JSON object string into a HashMap whose values are all strings. SetJson stores the text,
 * turning null into an empty string, and ProcessMake parses it and stringifies every top-level
 * value.
 */
package zallavan.aruq2022.phpJson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * サーバ応答のJSON（オブジェクト）を HashMap にする。
 * 最上位の各キーの値を文字列で入れる（"code":1 も "1" になる。null は ""、入れ子はそのJSON文字列）。
 * 呼び出し側は "code" と "resData" を String として読む。
 */
public class JsonChronicle {
	String m_json = "";

	public void SetJson(String json) {
		m_json = (json == null) ? "" : json;
	}

	/**
	 * JSONでなければ org.json.JSONException を投げる（呼び出し側が例外を失敗として扱う）。
	 */
	public HashMap<String, Object> ProcessMake() throws org.json.JSONException {
		HashMap<String, Object> hm = new HashMap<String, Object>();
		// Empty text or text that is not an object throws here, before the map is filled.
		JSONObject jo = new JSONObject(m_json);
		Iterator<String> keys = jo.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object val = jo.opt(key);
			// opt gives JSONObject.NULL for a JSON null and both cases store "". For example,
			// {"code":1,"resData":{"a":2}} gives "1" and "{"a":2}".
			if (val == null || val == JSONObject.NULL) {
				hm.put(key, "");
			} else {
				hm.put(key, val.toString());
			}
		}
		return hm;
	}
}
