/*
 * Lists openable data files for a file-open screen, adding files from the data folder's
 * "aruq_backup/" subfolder whose names pass the "-bak" test, then sorts the merged list and
 * rebuilds the adapter. A checkbox tap in single-select mode sets a multi-tap guard and passes the
 * file to OpenEvent. OpenEvent sorts the file into event code 0, 1 or 2, shows a confirmation
 * dialog, releases the guard after a delay and runs the callback registered for that code.
 * OnLayoutInitialAfterEXT must register codes 0 to 2 before any tap. OnOK and OnCancel pop the
 * view and report 1 or 0 to the callback given to SetCallback.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppDataF;
import zallavan.andaruq.AppDataFileLib.JFileSearch2;
import zallavan.andaruq.AppDataFileLib.fileSortSystem;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.ChildDialog.JAlertDialog2;

import java.util.ArrayList;
import java.util.HashMap;

import renraLin.RecyclerViewAndSeekbar2;
import renraLin.fileopen.AdapterOfCustomFile;

//----------------------------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------------------------
// 画面構成を調整
//
//
//----------------------------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------------------------
public		class		Brb3FileOpenlist_2sedai
						extends Brb3FileOpenlist_syodai
						implements View.OnClickListener, AdapterOfCustomFile.OnItemClickListenerR {
	static int				m_Debug = 0 ;
	//コンストラクタ
	public		Brb3FileOpenlist_2sedai(Context context){
		super(context);
	}


	//OKで戻る
	Consumer<Integer> m_onOK_Callback = null ;

	/**
	 * Stores the result callback: OnCancel passes 0, OnOK passes 1. While it is null, neither
	 * reports anything.
	 */
	public void SetCallback(Consumer<Integer> onOK){
		m_onOK_Callback = onOK ;
	}

	//保存するファイル名
	public		String		m_saveFilename = "" ;


	//同時実行チェック用のＧｏタップのチェック
	CheckBox 				mCheakOffVT = null ;
	/**
	 * Set when a checkbox tap starts an open and cleared by the dialog handler in OpenEvent (or by
	 * the catch in onItemClick). While it is set, further checkbox taps are reverted. mCheakOffVT
	 * holds the last tapped checkbox so the dialog handler can uncheck it.
	 */
	boolean					m_MulicTapDisableFlag	= false ;

	//------------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------
	//  このファイル独自の関数
	//------------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------
	@Override
	public	void	OnClose(){
		super.OnClose();
	}
	//------------------------------------------------------------------------------------------------
	//  画面の初期化
	//------------------------------------------------------------------------------------------------
	//ファイル種別が変更されたときに呼ばれる
	//
	@Override
	public void ChangeFileSyubetu(int syubetu, String appected){
		// Types 0 and 2 keep the base listing unchanged; any other value uses the backup-aware
		// listing below.
		if ( syubetu == 0 || syubetu == 2 ){
			super.ChangeFileSyubetu(syubetu, appected);
			return ;
		}
		//通常事項をここから書き出し
		ChangeFileSyubetuOfTheBackuupFiles( syubetu , appected );

	}
	//----------------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------------
	//　カスタム：バックアップファイルのリスト　＋回生ファイル
	//　Brb3FileOpenlist_syodai の　ChangeFileSyubetu
	//　Brb3FileOpenlist_2sedai で　カスタム化
	//----------------------------------------------------------------------------------------------
	public void ChangeFileSyubetuOfTheBackuupFiles( int syubetu ,  String appected ){

		//データフォルダの最初に戻す
		m_InitPath = AppData.GetDataFolder() ;

		// Only type 1 swaps the first search extension. m_ExtArray is changed in place, so the new
		// extension stays in effect for later searches.
		if ( syubetu == 1 ){
			//検索する拡張子を差し替える
			m_ExtArray[0] = appected;
		}
		// Both searches use the same extension array, so backups must end in an extension being
		// searched for.
		String			BackUpDir	= AppData.GetDataFolder() + "aruq_backup/" ;


		//フォルダ内から対応したファイルをリストアップ。
		StringBuilder errorkekkastring  = new StringBuilder() ;
		m_FileListProtter0 = JFileSearch2.FileRetrySearch(m_InitPath ,  m_ExtArray ,errorkekkastring );
		int	SrcFileCount = m_FileListProtter0.size() ;

		//バックアップフォルダ内から対応したファイルをリストアップ。
		ArrayList<JFileSearch2.JFileStruct3>BackupFiles	= JFileSearch2.FileRetrySearch(BackUpDir ,  m_ExtArray ,errorkekkastring );

		// Walks backwards so remove(i) never shifts an entry that has not been visited yet. Kept
		// entries become relative to the data folder, e.g. "a-bak.arq" becomes
		// "aruq_backup/a-bak.arq". This "/" later selects the subfolder dialog in the code 1
		// callback.
		for ( int i = BackupFiles.size() -1 ; i != -1 ; i-- ){
			if ( ! isBackFile(BackupFiles.get(i).m_filename) ){
				//バックアップファイルでないと判断したらリストアップしない
				BackupFiles.remove(i);
			}else{
				//バックアップフォルダ名を付ける
				BackupFiles.get(i).m_filename = "aruq_backup/" + BackupFiles.get(i).m_filename ;
			}
		}

		// Backups are appended after the main-folder files. Main-folder files are not filtered, so
		// "-bak" files found there stay listed too.
		m_FileListProtter0.addAll(BackupFiles);

		// This list is what onItemClick indexes by position, so it must stay in the same order as
		// the adapter; it is replaced by its sorted copy before makeAdapter.
		m_FileListProtterKensakukekka.clear();
		m_FileListProtterKensakukekka.addAll(m_FileListProtter0);

		//ナチュラル整列
		m_FileListProtterKensakukekka = fileSortSystem.SortEngine(m_FileListProtterKensakukekka);

		//リストアダプタを更新
		makeAdapter(1.0);

		m_Debug = m_Debug + 1 ;
	}

	@Override
	public void onItemClick(View view, int position) {
		super.onItemClick(view, position);

		RecyclerViewAndSeekbar2 recyr2 = (RecyclerViewAndSeekbar2) findViewById(R.id.recyvleview_2025) ;
		// Taps on anything other than a checkbox get only the base handling.
		if ( ! CheckBox.class.isInstance(view) ) {
			return ;
		}

		CheckBox checkBox = (CheckBox) view ;
		AdapterOfCustomFile Aptr1 = (AdapterOfCustomFile) recyr2.getAdapter();

		//複数選択モードなら、以降での処理無し
		if ( Aptr1.m_MulchiMode) {
			// In multi-select mode a check is a selection, not a request to open.
			return ;
		}

		//チェックONになったものをどうするか決める
		if ( ! checkBox.isChecked() ){
			// Unchecking needs no action; only a box that became checked opens a file.
			return ;
		}
		// チェックＯＮ処理-------------------
		if ( m_MulicTapDisableFlag ){
			//同時にＧｏが押された。こんなときはチェックONを許さない
			ActAndAruqActivity.m_handler.postDelayed(
					()-> checkBox.setChecked(false),
					10
			);
			// A tap during a pending open is undone by posting setChecked(false) to the handler
			// after 10 ms, and nothing is opened.
			m_Debug = m_Debug + 1 ;
			return ;
		}else{
			//多重タップ防止フラグをＯＮ このあとの解除ルーチンでＯＦＦ
			m_MulicTapDisableFlag = true ;
		}
		mCheakOffVT = checkBox ;
		try {
			OpenEvent( m_FileListProtterKensakukekka.get(position).m_filename ) ;
		} catch (Throwable e){
			// If OpenEvent throws, the guard is cleared here, since no dialog handler will run to
			// clear it; without this, every later tap would be reverted.
			m_MulicTapDisableFlag = false ;
			AppData.SCH2(e.toString());
		}
	}




	//イベント種別ごとの確認キャプションと、確認後に呼ぶコールバック
	static class	EventSelectMsg {
		/**
		 * caption is the confirmation dialog title, SelectedItem2 is run after the dialog closes,
		 * and fileName is filled in just before that call.
		 */
		String			caption	= null ;
		Consumer<EventSelectMsg>	SelectedItem2	= null ;
		String fileName = "" ;
	}

	//eventcode 0 :arqファイル
	//          1 :-bakファイル
	//          2 :baqファイル
	//	isBackFile() で -bakを区別している
	HashMap<Integer,EventSelectMsg> m_DirectSpeedEventSelecttion = new HashMap<Integer,EventSelectMsg>();
	//
	public int	OpenEventPrepareSet(int eventCode , String caption , Consumer<EventSelectMsg> callback ){
		// put replaces any earlier registration for the same code. The return value is always 0.
		EventSelectMsg dae = new EventSelectMsg() ;
		dae.caption = caption ;
		dae.SelectedItem2 = callback ;
		m_DirectSpeedEventSelecttion.put(eventCode, dae) ;
		return 0 ;
	}


	//-----------------------------------------------------------------------------
	//　先行登録
	//
	//-----------------------------------------------------------------------------
	@Override
	protected		void		OnLayoutInitialAfterEXT(){
		// Registers every code OpenEvent can produce (0, 1 and 2); OpenEvent depends on all of
		// them being present.
		super.OnLayoutInitialAfterEXT();

		//arqを開くの確認
		OpenEventPrepareSet(
				0 , "arqを開く確認" ,
					x -> {
						// A null argument means the user cancelled, so nothing is loaded.
						if ( x == null ) return ;
						OnLoadstartBrizak(x.fileName);
					} );
		//bakを開くの確認

		OpenEventPrepareSet(
				1 , "バックアップを開く確認" ,
				x -> {
					if ( x == null ) return ;
					// A "/" means the relative path includes a folder, e.g.
					// "aruq_backup/x-bak.arq". Both branches load the same file after a notice;
					// only the wording differs.
					if ( x.fileName.indexOf("/") != -1 ) {
						//サブフォルダ内のデータを開くとき
						JAlertDialog2.showHaiDismiss(pappPointa,
								"【サブフォルダ bakを開く】",
								"サブフォルダデータは上書き保存できませんが、"
										+"『名前を付けて保存』で改名することで、[MyARUQ/]下へ保存可能です。",

								(Bak2, bln2) -> {
									OnLoadstartBrizak(x.fileName);
								}) ;
					}else{
						//サブフォルダ外
						JAlertDialog2.showHaiDismiss(pappPointa,
								"【bakを開く】確認",
								"-bakのファイルです。\nデータ確認後に必要と判断したあとは、『名前を付けて保存』を推奨します。",

								(Bak2, bln2) -> {
									OnLoadstartBrizak(x.fileName);
								}) ;
					}
				});
		OpenEventPrepareSet(
				2 , "[baq]を開く確認" ,
				x -> {
					// Code 2 behaves like code 0: it loads directly after the confirmation.
					if ( x == null ) return ;
					OnLoadstartBrizak(x.fileName);
				});
	}

	//-----------------------------------------------------------------------------
	//　ファイルを開くイベントのベース
	//　ファイル種別から処理を選択する
	//
	//-----------------------------------------------------------------------------
	public	void	OpenEvent(String fileName2  ){

		//タップされたアイテムを処理する　----------------------------------
		//ファイル種別を選定する
		int 	eventCode = 0 ;
		// The "-bak" test runs first, so "x-bak.baq" gets code 1, not 2. Names matching neither
		// test keep code 0, whatever their extension.
		if ( isBackFile(fileName2) ){
			eventCode = 1 ;
		}else{
			if ( jbaseFile.FileCutter3(fileName2,2).toLowerCase().compareTo(".baq") == 0 ){
				eventCode = 2 ;	//baqファイル
			}
		}

		//ブラウザ側の操作を提示
		String operationName = m_DirectSpeedEventSelecttion.get(eventCode).caption ;
		// A code that was never registered makes get return null, and this dereference throws into
		// onItemClick's catch.
		Consumer<EventSelectMsg> callbackAK = m_DirectSpeedEventSelecttion.get(eventCode).SelectedItem2 ;

		// The prompt shows the name as listed, without the subfolder prefix added below.
		String str =String.format("[%s]を開きます。\nよろしいですか？",fileName2);
		//【処理関数】OK後の処理を決定する
		//データフォルダ下のサブフォルダならその相対パスを付ける
		String FileName = fileName2 ;
		// Adds the part of m_InitPath beyond the data folder, e.g. data "/d/" and init "/d/sub/"
		// give "sub/" + name. ChangeFileSyubetuOfTheBackuupFiles resets m_InitPath to the data
		// folder, which makes the prefix empty.
		if ( m_InitPath.length() - AppData.GetDataFolder().length() > 0){
			FileName = m_InitPath.substring(AppData.GetDataFolder().length()) +  FileName ;
		}
		String finalFileName1 = FileName;
		int finalEventCode = eventCode;

		JAlertDialog2.showMessageType2Dismiss(pappPointa,
				operationName  , str ,
				"はい" ,"キャンセル",
				(Bak2,bln2)-> {
					// After OK the guard stays set for 500 ms, so a quick re-tap cannot start a
					// second open; after cancel it is released on the next handler turn.
					int waitTap = 0 ;
					if ( JAlertDialog2.isOk(Bak2, bln2) )
						waitTap = 500 ;


					//ＧｏタップＦｌｇ解除処理---------------------------------------
					//開きアクションを受けた時、★500msec後★に選択解除処理を行う
					ActAndAruqActivity.m_handler.postDelayed(
							()-> m_MulicTapDisableFlag = false ,
							waitTap
					);

					//タップで選択状態になってもOFFにする mCheakOffVT ----------------
					if ( mCheakOffVT != null ){
						// The tapped box is unchecked whatever the answer, so it never stays
						// checked after a dialog.
						mCheakOffVT.setChecked(false) ;
					}
					if ( JAlertDialog2.isOk(Bak2, bln2)) {
						//選択したファイルを戻り変数としてセットする
						m_DirectSpeedEventSelecttion.get(finalEventCode).fileName = finalFileName1;
						callbackAK.accept(
								(EventSelectMsg) m_DirectSpeedEventSelecttion.get(finalEventCode)) ;
					}else{
						// Every registered callback returns at once on null.
						callbackAK.accept( null ) ; //キャンセルnull
					}




				});





	}



	@Override
	public void onItemLongClick(View view, int position) {
		super.onItemLongClick(view, position);
		m_Debug = m_Debug + 1 ;
	}


	@Override
	public		String		SetTitleBX3(){
		return "ファイルを開く" ;
	}
	//--------------------------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------------------------
	//ベースＡＲＱへ
	//--------------------------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------------------------
	protected		void		OnLoadstartBrizak(String FileName3){

		try {
			// Builds the absolute path from the data folder and the relative name. Any result
			// other than "success" is shown as a toast and stops the load.
			String flagVer = AppDataF.IsVersionCheck(AppData.GetDataFolder() + FileName3);
			if ( flagVer.compareTo("success") != 0 ){
				Toast.makeText(pappPointa, flagVer, Toast.LENGTH_SHORT).show();
				return ;
			}
				// The cast requires this object to be a Brb3FileOpenlist_3File at runtime;
				// otherwise it throws and the catch passes the error to SCH2.
				pappPointa.OpenFileExecDocumentOpenCruise(FileName3 , null, (Brb3FileOpenlist_3File) this);

		} catch(Throwable e) {
			AppData.SCH2(e.toString());
		}
	}
	//====================================================================================================
	//====================================================================================================
	//====================================================================================================
	// バックアップファイルかの判定
	//====================================================================================================
	//====================================================================================================
	//====================================================================================================
	protected		static boolean	isBackFile(String fileName3 ){
		// Lowercases the part FileCutter3 returns for selector 1 and reports true if it contains
		// "-bak" anywhere. For example, "Data-BAK.arq" gives true and "backup.arq" gives false.
		// Names shorter than four characters return false early.
		String FileName2 = jbaseFile.FileCutter3(fileName3,1).toLowerCase();

		//バックアップファイルか未検出ファイルか
		if ( FileName2.length() < "-bak".length() ) return false ;
		int iLocation ;
		if ( ( iLocation = FileName2.lastIndexOf("-bak")) == -1 ){
			//未検出
			return false ;
		}
		//バックアップファイルです。
		return true ;
	}

	@Override
	public 	void	OnCancel(){
		//中間ウィンドウが開いていればそれを閉じて終わる
		if ( MiddleWindowClose() ){
			// If MiddleWindowClose closed an intermediate window, cancel ends here without popping
			// the view or calling the callback.
			return ;
		}

		//呼び出し元へ
		m_parentKanriClass2.popView();

		//ＯＫ応答を伝えたい。　失敗もアリなので。
		// キャンセル=0 , OK=1
		if ( m_onOK_Callback != null ){
			// Cancel reports 0 right away, after the view is popped.
			m_onOK_Callback.accept(0);
		}
	}



	@Override
	public		void		OnOK(){


		this.m_parentKanriClass2.popView();

		//ＯＫ応答を伝えたい
		// キャンセル=0 , OK=1
		if ( m_onOK_Callback != null ) {
			// OK posts the 1 to the handler, so the callback runs on a later loop turn, unlike
			// cancel, which calls it directly.
			ActAndAruqActivity.m_handler.post(() ->
					m_onOK_Callback.accept(1)
			);

		}



		return	;
	}

}
