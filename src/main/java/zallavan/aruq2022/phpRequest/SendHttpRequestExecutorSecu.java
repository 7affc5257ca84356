/*
 * Runs a two-step exchange on a worker thread: a login request whose JSON reply must yield an
 * access token, then a security-data request sent with that token. The parsed result of the second
 * request goes to m_secuUpdateCallback on the handler's thread. A non-cancelable progress dialog
 * covers the whole exchange. getResSecuData decides whether a login reply carries a usable token.
 * When it does not, it builds a user message from MESSAGE_CODE_MAP, or a generic text for unknown
 * codes.
 */
package zallavan.aruq2022.phpRequest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import zallavan.andaruq.AppData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SendHttpRequestExecutorSecu extends SendHttpRequestExecutor{
	/**
	 * ログイン後、取得したアクセストークンで起動セキュリティデータを取得し、結果をコールバックへ渡す。<br>
	 * <br>
	 * ログインのresponseのcodeが"1"で、resDataが空でなければ、resDataをアクセストークンとして使用する<br>
	 *
	 * @param loginPhash ログイン用のリクエスト
	 * @param sDataPhash 起動セキュリティデータ取得用のリクエスト
	 */
	public void executeSecuLogin(SendHttpReqSecuUpdate loginPhash , SendHttpReqSecuUpdate sDataPhash , Activity pappPointa){
		// Handler() binds to the calling thread's looper, so this method must be called from a
		// thread that has one, normally the UI thread; every callback and error report below is
		// posted back there.
		m_handl=new Handler();
		m_pappPointa = pappPointa;
		ProgressDialog	m_progressDialogPointa = new ProgressDialog(pappPointa);
		m_progressDialogPointa.setTitle("httpアクセス中");
		m_progressDialogPointa.setMessage("お待ちください");
		m_progressDialogPointa.setCancelable(false);
		// The dialog cannot be cancelled by the user, so each exit path of the worker dismisses
		// it: the early return, the path after the second request, and the catch block.
		m_progressDialogPointa.show();
		Thread thread=new Thread(new Runnable(){
			@Override
			public void run() {
				try{
					//http通信(ログイン)
					String htmlString=postTuusin(loginPhash);

					HashMap<String, Object> phash = new HashMap<>();

					final HashMap<String,Object> finalPHash;
					String  resSecuData="";

					phash = parseHttpJsonData(htmlString);
					finalPHash=phash;
					if(phash != null) {
						StringBuilder messageBuilder = new StringBuilder();
						// The built message is not read here; only the returned token, empty on
						// any failure, decides the next step.
						resSecuData = getResSecuData(phash, messageBuilder);
					}

					// If the login reply could not be parsed or held no token, the second request
					// is skipped and the callback gets the parsed map as it is, which may be null.
					if(finalPHash == null || resSecuData.compareTo("") == 0){
						m_progressDialogPointa.dismiss();
						m_handl.post(new Runnable(){
							@Override
							public void run() {
								m_secuUpdateCallback.accept(finalPHash);
							}
						});
						return;
					}

					sDataPhash.m_accessToken = resSecuData;
					// These are reset before the second request so that a server time left from an
					// earlier call is not attached below unless it is set again during this call.
					m_responseServerDateMillis = 0;
					m_responseServerDateDiffMillis = Long.MAX_VALUE;
					m_responseServerDateWithin5Min = false;


					// The blocking request stays on the worker thread; only the raw response
					// string is handed to the handler thread, where it is parsed.
					String finalStrResultSecu = getTuusin(sDataPhash);
					m_progressDialogPointa.dismiss();

					//handler使用でメインスレッド下でUI処理
					m_handl.post(new Runnable() {
						@Override
						public void run() {
							HashMap<String, Object> finalPHash = new HashMap<>();
							finalPHash = parseHttpJsonData(finalStrResultSecu);

							// The three underscore-prefixed keys are added only when a positive
							// server time was recorded; with millis still 0 the map reaches the
							// callback exactly as parsed.
							if(finalPHash != null && (m_responseServerDateMillis > 0) == true) {
								finalPHash.put("_server_date_millis", m_responseServerDateMillis);
								finalPHash.put("_server_date_diff_millis", m_responseServerDateDiffMillis);
								finalPHash.put("_server_date_within_5min", m_responseServerDateWithin5Min);
							}

							m_secuUpdateCallback.accept(finalPHash);
						}
					});
				}catch(Throwable e){
					// On any failure, including one thrown by either request, messages are posted
					// to the UI thread instead and the callback is not invoked from this path.
					m_handl.post(() -> {
						AppData.SCH2("http通信に失敗しました。\nアプリを開きなおし、再度取得をお願いしま" + "す。");
						AppData.SCH2NoToast("http通信_SendHttpRequestExecutorSecu_executeLogin_関数内でエラー(例外):" + e.getMessage());
					});
					m_progressDialogPointa.dismiss();
				}
			}
		});
		// The worker starts about 500 ms later through the same handler, so this method returns at
		// once with the dialog already showing.
		m_handl.postDelayed(() -> thread.start(),500);
	}

	/**
	 * Returns the access token from a parsed login reply, or an empty string on any failure, in
	 * which case a user-facing message is appended to messageResult.
	 */
	public static String getResSecuData(HashMap<String, Object> phash, StringBuilder messageResult) {
		try{
			if(phash == null) {
				messageResult.append("起動セキュリティデータの更新に失敗しました。\n時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
				AppData.SCH2NoToast("起動セキュリティデータ更新失敗(response異常): 受け取ったresponseが空文字だった。");
				return "";
			}
			// A missing "code" makes the compareTo below throw a NullPointerException, and a
			// non-String value throws a ClassCastException; both end in the catch block with the
			// generic message.
			String code = (String)phash.get("code");
			String resData = (String)phash.get("resData"); //codeが1でresDataが空でなければresDataを返す
			if(code.compareTo("1") != 0 || resData.compareTo("") == 0){
				// For example, a reply with code "500008" appends "code:500008\n" followed by that
				// entry's text, while a code absent from the map gets the generic text and is also
				// logged.
				String message = MESSAGE_CODE_MAP.get(code);
				if (message == null) {
					messageResult.append("code:" + code + "\n起動セキュリティデータの取得に失敗しました。");
					AppData.SCH2NoToast("起動セキュリティデータ更新失敗(不明なエラーコード): " + code);
				} else {
					messageResult.append("code:" + code + "\n" + message);
				}
				return "";
			}
			return resData;
		}catch(Throwable e){
			messageResult.append("起動セキュリティデータの更新に失敗しました。\n時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			AppData.SCH2NoToast("起動セキュリティデータの更新に失敗:" + e.getMessage());
			return "";
		}
	}

	/**
	 * Read-only lookup from six-digit reply codes to user messages, consulted only when a reply's
	 * code is not "1" or its resData is empty.
	 */
	private static final Map<String /*code*/ , String /*message*/ > MESSAGE_CODE_MAP = Collections.unmodifiableMap(new HashMap<String, String>() {
		{
			put("000000", "通信対象ではありません。");
			put("000001", "通信対象ではありません。");
			put("000002", "起動セキュリティデータの取得に失敗しました。");
			put("000003", "起動セキュリティデータの取得に失敗しました。");
			put("000004", "該当のHardInfo2の起動セキュリティデータはありません。");
			put("000005", "起動セキュリティデータの取得に失敗しました。");
			put("000006", "起動セキュリティデータの取得に失敗しました。");
			put("000007", "通信対象ではありません。");
			put("000008", "許容値を超えて端末の時刻が進んでいます。");
			put("000009", "許容値を超えて端末の時刻が遅れています。");
			put("000010", "起動セキュリティデータの取得に失敗しました。");

			put("100000", "通信対象ではありません。");
			put("100001", "通信対象ではありません。");
			put("100002", "起動セキュリティデータの取得に失敗しました。");
			put("100003", "起動セキュリティデータの取得に失敗しました。");
			put("100004", "起動セキュリティデータの取得に失敗しました。");
			put("100005", "起動セキュリティデータの取得に失敗しました。");
			put("100006", "通信対象ではありません。");
			put("100007", "許容値を超えて端末の時刻が進んでいます。");
			put("100008", "許容値を超えて端末の時刻が遅れています。");
			put("100009", "起動セキュリティデータの取得に失敗しました。");

			put("200000", "該当のHardInfo2の起動セキュリティデータはありません。");
			put("200001", "起動セキュリティデータの取得に失敗しました。");
			put("200002", "起動セキュリティデータの取得に失敗しました。");

			put("500000", "通信対象ではありません。");
			put("500001", "通信対象ではありません。");
			put("500002", "旧ARUQまたはARUQV2のHardInfo2情報がありません。");
			put("500003", "HardInfo2の形式が不正です。");
			put("500004", "HardInfo2の読込に失敗しました。");
			put("500005", "起動セキュリティデータの取得に失敗しました。");
			put("500006", "起動セキュリティデータの取得に失敗しました。");
			put("500007", "通信対象ではありません。");
			put("500008", "端末日時が不正です。");
			put("500009", "端末とサーバーの時刻が許容範囲外です。");
			put("500010", "ARUQV2用の起動セキュリティは既に登録されています。\n通常の起動セキュリティ更新を行ってください。");
			put("500011", "起動セキュリティデータの取得に失敗しました。");
			put("500012", "起動セキュリティデータの取得に失敗しました。");
			put("500013", "起動セキュリティデータの取得に失敗しました。");
			put("500014", "起動セキュリティデータの更新に失敗しました。");
			put("500015", "起動セキュリティデータの更新に失敗しました。");
			put("500016", "起動セキュリティは有効期限切れです。");
			put("500017", "ARUQV2用の起動セキュリティのメインコードは既にコンバートで使用済みです。");

			put("990000", "起動セキュリティデータの更新に失敗しました。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			put("990001", "サーバからのレスポンスコードの異常です。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			put("990002", "ネットに繋がっていない可能性があります。\n" +
					"端末の通信状況を確認してください。");
			put("990003", "起動セキュリティデータの更新に失敗しました。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			put("990004", "SSL認証局、もしくは、端末の日時設定の不備です。");

			put("990005", "起動セキュリティデータの更新に失敗しました。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			put("990006", "起動セキュリティデータの更新に失敗しました。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			put("990007", "サーバからのレスポンスコードの異常です。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			put("990008", "ネットに繋がっていない可能性があります。\n" +
					"端末の通信状況を確認してください。");
			put("990009", "起動セキュリティデータの更新に失敗しました。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			put("990010", "SSL認証局、もしくは、端末の日時設定の不備です。");
			put("990011", "起動セキュリティデータの更新に失敗しました。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			put("990012", "起動セキュリティデータの更新に失敗しました。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
			put("990013", "起動セキュリティデータの更新に失敗しました。\n" +
					"時間を開けてから再度、起動セキュリティデータ更新をお願い致します。");
		}}
	);
}
