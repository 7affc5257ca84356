/*
 * Runs one HTTP GET or POST on a worker thread while an uncancelable progress dialog is shown,
 * then turns the reply into a map and passes it to a callback on the thread that called execute.
 * getTuusin and postTuusin return the raw body on status 200 and otherwise a string "client
 * error:99NNNN", with a different code for each failure case. parseHttpJsonData turns that string
 * into a map, either by splitting an error string or by passing the body to JsonChronicle. When a
 * request reads the server's Date header, it stores the time in shared fields that execute resets,
 * and those values are added to the result map.
 */
package zallavan.aruq2022.phpRequest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import zallavan.andaruq.AppData;
import zallavan.aruq2022.phpJson.JsonChronicle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.net.ssl.SSLHandshakeException;

//http通信スレッド
public class SendHttpRequestExecutor{

	/**
	 * Counts response headers that were skipped in postTuusin because their key or value was null.
	 */
	static int m_Debug = 0;
	/**
	 * Keys under which execute adds the server-date values to the result map, next to the parsed
	 * response keys.
	 */
	final public static String RESPONSE_SERVER_DATE_MILLIS = "_server_date_millis";
	final public static String RESPONSE_SERVER_DATE_DIFF_MILLIS = "_server_date_diff_millis";
	final public static String RESPONSE_SERVER_DATE_WITHIN_5MIN = "_server_date_within_5min";
	/**
	 * Prefix for client-side error codes, so every code reads 99 followed by four digits, e.g.
	 * 990003.
	 */
	final public static String CLIENT_ERROR_CODE_START_WITH_2 = "99";

	/**
	 * Created in execute, so it posts back to the Looper of the thread that called execute,
	 * normally the UI thread.
	 */
	protected Handler m_handl = null;
	protected Activity m_pappPointa = null;

	/**
	 * The worker invokes this with no null check, so SetSimpleCallBack must be called before
	 * execute.
	 */
	protected Consumer<HashMap<String, Object>> m_secuUpdateCallback = null;
	protected long m_responseServerDateMillis = 0L;
	/**
	 * Stays at Long.MAX_VALUE until a request reads a positive Date header.
	 */
	protected long m_responseServerDateDiffMillis = Long.MAX_VALUE;
	protected boolean m_responseServerDateWithin5Min = false;

	//シンプル コールバック セットアップ
	public void SetSimpleCallBack(Consumer<HashMap<String, Object>> callback) {
		m_secuUpdateCallback = callback;
	}

	/**
	 * Resets the server-date fields so a Date read by an earlier call cannot leak into this
	 * result.
	 */
	public void execute(SendHttpReqSecuUpdate sendHttpReqSecuUpdate, Activity pPointa ) {
		m_handl = new Handler();
		m_pappPointa = pPointa;
		m_responseServerDateMillis = 0L;
		m_responseServerDateDiffMillis = Long.MAX_VALUE;
		m_responseServerDateWithin5Min = false;

		//準備中ダイアログ表示
		final ProgressDialog waitDialog = new ProgressDialog( this.m_pappPointa ) ;
		waitDialog.setTitle("httpアクセス中");
		waitDialog.setMessage("お待ちください");

		//解除不可設定（ユーザー側では解除できなくする）
		waitDialog.setCancelable(false);
		waitDialog.show();

		// Picks GET or POST from m_isPost, then hands the string result to the handler thread for
		// parsing and the callback.
		Thread thr = new Thread(new Runnable() {
			@Override
			public void run() {
				String finalStrResult;
				try{
					if (sendHttpReqSecuUpdate.m_isPost) {
						finalStrResult = postTuusin(sendHttpReqSecuUpdate);
					} else {
						finalStrResult = getTuusin(sendHttpReqSecuUpdate);
					}

					waitDialog.dismiss();
					m_handl.post( new Runnable() {
						@Override
						public void run() {
							HashMap<String, Object> rmml = new HashMap<String, Object>();
							rmml = parseHttpJsonData(finalStrResult);
							// Date values are added only when parsing succeeded and a Date header
							// was read; otherwise the map carries response keys only.
							if ((rmml != null)&&(m_responseServerDateMillis>0L)) {
								//判定用にサーバ日時のミリ秒情報を付加しておく
								rmml.put(RESPONSE_SERVER_DATE_MILLIS,m_responseServerDateMillis);
								rmml.put(RESPONSE_SERVER_DATE_DIFF_MILLIS,m_responseServerDateDiffMillis);
								//5分（300秒）以内かも付加しておく
								rmml.put(RESPONSE_SERVER_DATE_WITHIN_5MIN,m_responseServerDateWithin5Min);
							}
							// rmml is null when parsing threw, so the callback must accept null.
							m_secuUpdateCallback.accept(rmml);
						}
					});
				}catch(Throwable e){
					// The request methods turn their own exceptions into error strings, so this
					// branch logs any other failure on the handler thread and closes the dialog.
					m_handl.post(()->{
						AppData.SCH2("http通信に失敗しました。\n" + "アプリを開きなおし、再度取得をお願いします。");
						AppData.SCH2NoToast("http通信_SendHttpRequestExecutor_execute_関数内でエラー(例外):" + e.getMessage());
					});
					waitDialog.dismiss();
				}
			}
		});

		// 遅延値（ミリ秒）、開始する Runnable
		m_handl.postDelayed(() -> {
			thr.start();

		}, 500L );
	}

	//ＧＥＴリクエスト
	public String getTuusin(SendHttpReqSecuUpdate sendHttpReqSecuUpdate) {
		HttpURLConnection con = null;
		StringBuilder result = new StringBuilder();
		String ret = "";

		String murl = sendHttpReqSecuUpdate.m_url;
		String accessToken = sendHttpReqSecuUpdate.m_accessToken;

		try {
			URL url = new URL(murl);
			con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("GET");  //リクエストメソッド
			con.setConnectTimeout(30000); //接続時間
			con.setRequestProperty("accept", "application/json");

			//認証用トークンが空の場合は、Bearer認証を設定しない
			if (accessToken.compareTo("")!=0){
				con.setRequestProperty("Authorization", "Bearer " + accessToken);
			}

			con.connect();
			// getResponseCode sends the request and waits for the status; the Date header and body
			// are read after this.
			final int status = con.getResponseCode();

			//サーバdateの取得用↓
			try {
				long rspDateMillis = con.getDate();
				if (rspDateMillis>0L){
					//現在のシステム日付と、相手サイトの日付の差分を計算
					long dateDiffMillis = Math.abs(System.currentTimeMillis()-rspDateMillis);
					m_responseServerDateMillis = rspDateMillis;
					//現在のシステム日時との差分（ミリ秒）をセット
					m_responseServerDateDiffMillis = dateDiffMillis;
					//もし、ミリ秒が5分以内ならtrueにしておく
					m_responseServerDateWithin5Min = (dateDiffMillis<=(5*60*1000));
				}else{
					AppData.SCH2NoToast("HTTP Date確認#Dateヘッダを取得できませんでした。");
				}
			}catch(Throwable e){
				AppData.SCH2NoToast("HTTP Date確認失敗#" + e.getMessage());
			}
			//サーバdateの取得用↑

			// クライアントのエラーか判断
			if (status == HttpURLConnection.HTTP_OK) {
				// Stream を受け取り、読み込む
				BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
				String line = "";
				// readLine drops line breaks, so a body on several lines is joined into one line.
				while ((line = reader.readLine()) != null) {
					result.append(line);
				}
				ret= result.toString();
			} else if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {// サーバ側の認証エラー
				ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2 + "0000";
				AppData.SCH2NoToast("起動セキュリティデータ更新失敗(認証エラー: 990000):サーバでのユーザ認証に失敗。Tokenに異常あり。");
			} else {
				//ＯＫ以外は、エラーを判定
				String strStatusCode = String.format("%d", status);
				//クライアント側の通信の失敗扱い（エラー）にする。
				ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2 + "0001";
				AppData.SCH2NoToast("http通信失敗(レスポンスコード異常: 990001):サーバからのレスポンスコードが「" + strStatusCode + "」");
			}
		}catch (UnknownHostException e) {
			ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2+"0002";
			AppData.SCH2NoToast("httpリクエスト時のネット遮断エラー(990002):" + e.getMessage());
		}catch(MalformedURLException e){
			ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2+"0003";
			AppData.SCH2NoToast("httpリクエストのURL異常(990003):" + e.getMessage());
		}catch(SSLHandshakeException e){
			ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2+"0004";
			AppData.SCH2NoToast("SSLエラー(端末の日付ずれ、もしくは、SSL認証局エラー: 990004):" + e.getMessage());
		}catch(Throwable e){
			ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2+"0005";
			AppData.SCH2NoToast("getTuusin失敗(例外 GET通信: " + ret + "):" + e.getMessage());
		}finally{
			if(con != null) {
				con.disconnect();
			}
		}

		return ret;
	}

	//ＰＯＳＴリクエスト
	public String postTuusin(SendHttpReqSecuUpdate sendHttpReqSecuUpdate) {
		//ＰＯＳＴ送信関数
		HttpURLConnection con = null;
		StringBuilder result = new StringBuilder();
		String ret = "";

		String murl = sendHttpReqSecuUpdate.m_url;
		Map<String, Object> postData = sendHttpReqSecuUpdate.m_postData;
		String accessToken = sendHttpReqSecuUpdate.m_accessToken;

		try {
			//パラメータはUTF-8でURLエンコードする
			StringBuilder postDataBuilder = new StringBuilder();
			// Builds a form body such as id=7&name=a+b, in the map's own iteration order. A null
			// value is sent as the text null.
			for (Map.Entry<String, Object> param : postData.entrySet()) {
				if (postDataBuilder.length() != 0) postDataBuilder.append('&');
				postDataBuilder.append(URLEncoder.encode(param.getKey(), "UTF-8"));
				postDataBuilder.append('=');
				postDataBuilder.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
			}
			byte[] postDataBytes = postDataBuilder.toString().getBytes("UTF-8");

			URL url = new URL(murl);
			con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setConnectTimeout(30000);
			con.setRequestProperty("accept", "application/json");

			//認証用トークンが空の場合は、Bearer認証を設定しない
			if (accessToken.compareTo("")!=0){
				con.setRequestProperty("Authorization", "Bearer " + accessToken);
			}
			// Writing the body before getResponseCode makes the request go out as a POST with this
			// payload.
			con.getOutputStream().write(postDataBytes);

			final int status = con.getResponseCode();

			//サーバdateの取得用↓
			try {
				long rspDateMillis = con.getDate();
				if (rspDateMillis>0L){
					//現在のシステム日付と、相手サイトの日付の差分を計算
					long dateDiffMillis = Math.abs(System.currentTimeMillis()-rspDateMillis);
					m_responseServerDateMillis = rspDateMillis;
					//現在のシステム日時との差分（ミリ秒）をセット
					m_responseServerDateDiffMillis = dateDiffMillis;
					//もし、ミリ秒が5分以内ならtrueにしておく
					m_responseServerDateWithin5Min = (dateDiffMillis<=(5*60*1000));
				}else{
					AppData.SCH2NoToast("HTTP Date確認#Dateヘッダを取得できませんでした。");
				}
			}catch(Throwable e){
				AppData.SCH2NoToast("HTTP Date確認失敗#" + e.getMessage());
			}

			//レスポンスヘッダの収集↓
			{
				// Header indexes run from 0 to size-1. The collected map is local to this block
				// and is not returned.
				int headerCount = con.getHeaderFields().size();
				HashMap hm = new HashMap();
				for (int i = 0; i < headerCount; i++) {
					String key = con.getHeaderFieldKey(i);
					String value = con.getHeaderField(i);
					if (( key==null )||( value==null )){
						//万が一のエラーチェック
						m_Debug ++;
					}else{
						String headerLine = key + "; " + value;
						hm.put(key, value);
					}
				}
			}
			//レスポンスヘッダの収集↑

			// クライアントのエラーか判断
			if (status == HttpURLConnection.HTTP_OK) {
				// Stream を受け取り、読み込む
				BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
				String line = "";
				while ((line = reader.readLine()) != null) {
					result.append(line);
				}
				ret = result.toString();
			} else if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {//サーバ側の認証エラー
				// POST uses codes 990006 to 990011, so a code tells which method and which failure
				// produced it.
				ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2 + "0006";
				AppData.SCH2NoToast("起動セキュリティデータ更新失敗(認証エラー: 990006):サーバでのユーザ認証に失敗。Tokenに異常あり。");
			} else {
				//ＯＫ以外は、エラーを判定
				String strStatusCode = String.format("%d", status);
				//クライアント側の通信の失敗扱い（エラー）にする。
				ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2+"0007";
				AppData.SCH2NoToast("http通信失敗(レスポンスコード異常: 990007):サーバからのレスポンスコードが「" + strStatusCode + "」");
			}
		}catch (UnknownHostException e) {
			ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2+"0008";
			AppData.SCH2NoToast("httpリクエスト時のネット遮断エラー(990008):" + e.getMessage());
		}catch(MalformedURLException e){
			ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2+"0009";
			AppData.SCH2NoToast("httpリクエストのURL異常(990009):" + e.getMessage());
		}catch(SSLHandshakeException e){
			ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2+"0010";
			AppData.SCH2NoToast("SSLエラー(端末の日付ずれ、もしくは、SSL認証局エラー: 990010):" + e.getMessage());
		}catch(Throwable e){
			ret = "client error:" + CLIENT_ERROR_CODE_START_WITH_2+"0011";
			AppData.SCH2NoToast("postTuusin失敗(例外 POST通信: 990011):" + e.getMessage());
		}finally{
			if(con != null) {
				con.disconnect();
			}
		}

		return ret;
	}

	//レスポンスのJSONパース処理部
	public HashMap<String, Object> parseHttpJsonData(String responseText){
		HashMap<String, Object> resHm = new HashMap<String, Object>();

		try{
			// Any text containing client error takes this branch. For example, "client
			// error:990003" splits into resData "client error" and code "990003".
			if (responseText.indexOf("client error")!=-1){
				//クライアント側の通信エラー
				String[] splLr = responseText.split(":");
				resHm.put("resData", splLr[0]);
				resHm.put("code", splLr[1]);
			}else{
				//ＯＫの場合
				JsonChronicle jch = new JsonChronicle();
				jch.SetJson(responseText);
				resHm = jch.ProcessMake();
			}
		}catch(Throwable e){
			// On a parse failure, a toast is shown and a log line written on the handler thread,
			// and null is returned to the caller.
			m_handl.post(()->{
				Toast.makeText(m_pappPointa, "http通信に失敗しました。\\n" + "アプリを開きなおし、再度取得をお願いします。", Toast.LENGTH_SHORT).show();
				AppData.SCH2NoToast("レスポンス情報のパース処理で異常(例外):" + e.getMessage());
			});

			//エラーの場合、nullを返す。
			resHm = null;
		}
		return resHm;
	}

}
