/*
 * Carries one request's settings as public fields: target URL, POST parameters, bearer token and a
 * POST-or-GET flag. The constructor turns a null token into an empty string, so the token field is
 * never null after construction.
 */
package zallavan.aruq2022.phpRequest;

import java.util.Map;

/**
 * 起動セキュリティ更新の http リクエスト内容（SendHttpRequestExecutor / SendHttpRequestExecutorSecu に渡す）。
 * 送信先・POSTパラメータ・Bearer認証トークン・POSTかGETか、を持つだけ。
 */
public class SendHttpReqSecuUpdate {
	public String m_url = "";
	/**
	 * Stored as given, and may be null.
	 */
	public Map<String, Object> m_postData = null;
	/**
	 * 空ならBearer認証を付けない。ログイン後に SendHttpRequestExecutorSecu が書き込む。
	 */
	public String m_accessToken = "";
	public boolean m_isPost = false;

	public SendHttpReqSecuUpdate(String url, Map<String, Object> postData, String accessToken, boolean isPost) {
		m_url = url;
		m_postData = postData;
		m_accessToken = (accessToken == null) ? "" : accessToken;
		m_isPost = isPost;
	}
}
