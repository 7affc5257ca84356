/*
 * Fetches a version-info text file over HTTP, saves it locally, parses it into JApplyVerMode
 * entries, and picks the entry whose app name matches. CheckApplyVersion deletes the old local
 * file and calls DownLoad. DownLoad gets the body through JHttpRequest.easyAccess, saves it, and
 * reports a result code to its callback. On code 1, CheckApplyVersion reads the saved file,
 * decodes it with DecodeOfVersiontext, and passes the GetIsApply match, or null, to the caller.
 * LoadCheck runs the same read, decode and match steps synchronously on a file already on disk.
 * m_serverTimeGMT is handed to every request DownLoad creates.
 */
package zallavan.aruq2017.base3;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;

public class JVersionInfoDownload {
	Handler	m_handler		=null;
	/**
	 * Copied into each JHttpRequest built by DownLoad; it stays null unless a caller assigns it.
	 */
	public  SertVerResponseGMT m_serverTimeGMT=null;

	public JVersionInfoDownload(Handler pHandla) {
		m_handler =pHandla;
	}
	
	//=====================================================================}
	//	名称		JApplyVerModeの取得
	//=====================================================================}
	public static class JApplyVerMode {
		public 	String	 m_appName		="";
		public 	String	 m_Date			="";
		public 	String	 m_VersionCode	="";
		/**
		 * Unlike the other fields this starts null, and only DecodeOfVersiontext sets it.
		 */
		public 	String	 m_DownloadURL	;
	}
	//=====================================================================}
	//	名称		サーバー日時取得結果
	//=====================================================================}
	public static class SertVerResponseGMT {
		public long	m_responseServerDateMillis=0;			//	サーバー日時取得結果
		/**
		 * Both this default and the false flag below are never changed by this class; whatever
		 * fills them is outside these methods.
		 */
		public long	m_responseServerDateDiffMillis=Long.MAX_VALUE;		//	クライアント日時とサーバー日時の差
		public boolean	m_responseServerDateWithin5Min=false;	//	サーバー日時取得結果は許容範囲内？ true:許容範囲内 false:不正ステータス
	}

	//============================================================================
	//	名称		Versionチェック
	//	引数		mainActivity メインアクティビティ
	//			filea ダウンロードするファイル名
	//			fileb 展開するファイル名
	//============================================================================}
	public void CheckApplyVersion(Activity object, final String filea,final String fileb,final String strTitle,final JSimpleCallback.JSimpleCallbackObjectKahenInterfaceWx callback) {
		try {
			//既に古いファイルがあれば削除してから挑むｂ
			jbase.deleteFile(fileb);
			//ダウンロードする
			DownLoad(object, m_handler, filea, fileb, (int val) ->{
				// Only code 1 means the file was downloaded and saved; 0 (cancel), -1 (access
				// error) and -2 (save failure) all go to the else branch and report true with
				// null.
				if(val== 1) {
					//ダウンロード成功★
					if(strTitle.compareTo("")==0){
						callback.CallbackJumpSend(true, null);
						return;
					}
					ArrayList<JVersionInfoDownload.JApplyVerMode>		GLO_appAllVerModeA		=new ArrayList<>();//全情報リスト(言語コピー)
					ArrayList<String> listText = new ArrayList<>();
					// If the saved file cannot be read, no callback is made at all; if it cannot
					// be decoded, only a toast appears and again no callback is made.
					if(jbase.LoadTextFileAlls(fileb,listText)==true) {
						if(JVersionInfoDownload.DecodeOfVersiontext(listText, GLO_appAllVerModeA)==true) {
							//自分情報を更新（アプリ名が一致するかどうかも同時チェック）
							callback.CallbackJumpSend(true, JVersionInfoDownload.GetIsApply(GLO_appAllVerModeA, strTitle));
						}
						else
						{
							Toast.makeText(object,"version情報解析エラー" , Toast.LENGTH_SHORT).show();
						}
					}
				}
				else
				{
					//利用バージョン確認できない・・・★
					callback.CallbackJumpSend(true, null);
				}
			});
		}
		catch(Throwable e) {
			// Only exceptions raised while starting the download are logged here.
			AppData.SCH2(e.toString());
		}
	}
	
	//============================================================================
	//	名称		Version/期限日チェック
	//	引数		path 読み込むファイル名
	//	戻値		JApplyVerModeの取得
	//============================================================================}
	public static  JApplyVerMode LoadCheck(final String path,final String appName) {
		//対象リスト初期化
		ArrayList<JVersionInfoDownload.JApplyVerMode> list =new ArrayList<>();
		//読み込み準備
		ArrayList<String> listText = new ArrayList<>();
		//読み込み
		if(jbase.LoadTextFileAlls(path,listText)==true) {
			// Returns null when the file cannot be read, cannot be decoded, or holds no entry
			// whose name equals appName.
			if(JVersionInfoDownload.DecodeOfVersiontext(listText, list)==true) {
				//自分情報を更新
				return(JVersionInfoDownload.GetIsApply(list, appName));
			}
		}
		return(null);
	}
	//============================================================================
	//	名称		DownLoad(ファイルダウンロード)
	//	引数		mainActivity メインアクティビティ
	//			handler
	//			filea ダウンロードするファイル名
	//			fileb 展開するファイル名
	//============================================================================}
	public boolean DownLoad(Activity object, Handler handler, String filea, String fileb, JSimpleCallback value) {
		try {
			// The request uses the handler argument, which need not be this object's m_handler.
			JHttpRequest 	request=new JHttpRequest(handler);
			StringBuilder temp =new StringBuilder();
			request.m_serverTimeGMT =m_serverTimeGMT;
			// The lambda gets 1 for success and Activity.RESULT_CANCELED (0) for cancel; any other
			// value is treated as an access error.
			request.easyAccess(object, filea, temp,(int result)-> {
				if(result== 1) {
					ArrayList<String> list =new ArrayList<>();
					// Turns the response text collected in temp into the line list that
					// SaveTextFileAll writes to fileb.
					jbase.ToArray(temp.toString(),list,null);
					if(jbase.SaveTextFileAll(fileb,list))
					{
						// The media scan runs only after a successful save, and before the success
						// code is reported.
						jbase.MediaScan2(object, fileb);  //Mediaへ登録
						value.CallbackJump(1);
					}
					else
					{
						value.CallbackJump(-2);
					}
				}
				//クエスト処理でキャンセル・・★
				else if(result== Activity.RESULT_CANCELED) {
					//キャンセルだった★
					value.CallbackJump(0);
					// The caller's callback runs before the cancel toast is shown.
					Toast.makeText(object,"キャンセルしました" , Toast.LENGTH_SHORT).show();
				}
				//アクセスエラーがあった・・
				else
				{
					Toast.makeText(object, "アクセスエラー", Toast.LENGTH_SHORT).show();
					//エラー
					value.CallbackJump(-1);
				}
			});
			// True only means the request was started without an exception; the real outcome
			// arrives later through value.
			return(true);
		}
		catch(Throwable e) {
			AppData.SCH2(e.toString()); 	//ログ出力
			Toast.makeText(object, e.toString(), Toast.LENGTH_SHORT).show();
		}
		return(false);
	}
	
	//============================================================================
	//	名称		Version情報からNewVersionリストを得る・・★
	//	引数		文字列 対象言語列
	//			言語 リスト
	//	戻値		true:成功 false:失敗
	//============================================================================}
	static	boolean DecodeOfVersiontext(ArrayList<String> wsrclist,ArrayList<JApplyVerMode> wlezyonlist) {
		// Each line that begins with "http" closes an entry made from the two lines before it.
		// Example: lines "A", "B#7", "httpC" give name A, date B, version 7, URL httpC. Without
		// '#', the whole middle line becomes the date and the version stays "". An http line at
		// position 0 or 1 is skipped. A middle line such as "B#" splits to one element, so
		// TDate[1] throws and the method returns false with the list partly filled.
		try {
			JApplyVerMode	newval=null;
			// Cleared first so the list holds only the entries from this text.
			wlezyonlist.clear();
			int		count =wsrclist.size();
			int		c=0;
			while(c<count) {
				if(wsrclist.get(c).indexOf("http")==0)
				{
					if((c-2)>=0)
					{
						newval =new JApplyVerMode();
						newval.m_appName=wsrclist.get(c-2);
						if(wsrclist.get(c-1).indexOf("#")!=-1)
						{
							String[] TDate = wsrclist.get(c-1).split("#");
							newval.m_Date		=TDate[0];
							newval.m_VersionCode=TDate[1];
						}
						
						else {
							newval.m_Date		=wsrclist.get(c-1);
						}
						newval.m_DownloadURL=wsrclist.get(c);
						wlezyonlist.add(newval);
					}
				}
				c++;
			}
			// True also when no entry was found; an empty list is a valid result.
			return(true);
		}
		catch(Throwable e) {
			AppData.SCH2(e.toString()); 	//ログ出力
		}
		return(false);
	}
	//============================================================================
	//	名称		自分がApply対象確認
	//	引数		wsrclist 全情報
	//	機能		自分がApply対象か確認
	//	戻値		一致したJApplyVerMode、無ければnull
	//============================================================================}
	static public JApplyVerMode GetIsApply(ArrayList<JApplyVerMode> wsrclist,String appName) {
		// Linear scan using an exact, case-sensitive compareTo; with duplicate names the first
		// entry wins, and null is returned when nothing matches.
		int		count =wsrclist.size();
		int		c=0;
		while(c<count) {
			if(wsrclist.get(c).m_appName.compareTo(appName)==0) {
				return(wsrclist.get(c));
			}
			c++;
		}
		return(null);
	}

}
