/*
 * Provides the "save as" panel: the user builds a file name in an edit field, then saves the
 * current document and optionally mails it or opens an output view. The field can be reset to the
 * last-used name, have its trailing number raised, or be replaced with a date-based name ending in
 * "bak". Each save button first passes the name through checkFileNameSmr, which validates it and
 * may ask before overwriting. Its callback then runs SaveEngineWindow, which records the name,
 * saves, and on success hands off to the mail path (optional zip on a worker thread) or to the
 * output view. State is shared through the AppData.m_Configsys properties, and SetNamedSaveMode
 * disables mailing when the mail settings are incomplete.
 */
package zallavan.broadsupport3;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.sendmail.MailSousinEngineSZ;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.otherlibrary.createZip;
import zallavan.aruq2023.broadsupport2023.Brb3SavefileOutStrageView;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Brb3SavefileView extends AxViewBase3  implements View.OnClickListener {

	// 親ポインタ 
	BearAruqPlaceActivity pappPointa = null;

	////////////////////////////////////////////////////////////////////////
	// コンストラクタ
	public Brb3SavefileView(Context context) { 
		super(context);

		// The hosting Context must be a BearAruqPlaceActivity; the cast runs before the try block,
		// so any other context makes construction throw.
		pappPointa = (BearAruqPlaceActivity)context;
		// Setup stops at the first failing step, and the constructor returns normally with
		// whatever listeners were attached up to that point.
		try {

			//ウィンドウ適用
			pappPointa.getLayoutInflater().inflate(R.layout.brb3_savefileview, this);
			
			//描画許可
			this.setWillNotDraw( false );

			////////////////////////////////////////////////////////////////////////

			// 戻る
			this.findViewById(R.id.br_savefile_modoru).setOnClickListener(this);
			// メール送信
			this.findViewById(R.id.br_savefile_mail_send).setOnClickListener(this);
			// 保存後に出力画面を表示
			this.findViewById(R.id.br_savefile_mail_send2).setOnClickListener(this);
			// 保存
			this.findViewById(R.id.br_savefile_mainbutton).setOnClickListener(this);

			//////////////////////////////////////////////////////////////////////// 新規ファイル名作成用
			//////////////////////////////////////////////////////////////////////// 新規ファイル名作成用
			//////////////////////////////////////////////////////////////////////// 新規ファイル名作成用

			//　末尾の番号を増やす
			this.findViewById(R.id.newfile_makename_inc).setOnClickListener(this);
			//　元に戻す処理
			this.findViewById(R.id.newfile_makename_genbamodosu).setOnClickListener(this);
			//　日時から自動ファイル名を作成（bak付き）
			this.findViewById(R.id.newfile_makename_baktotoday).setOnClickListener(this);


			((RadioButton)this.findViewById(R.id.radioButton1)).setChecked(true);

			//このアプリの最終ファイルの表示
			String lastSaveFolder = AppData.m_Configsys.GetPropString ("最終使用ファイル名");
			// Trimmed with the same FileCutter3 mode as the restore button, so the initial text
			// and a later restore show identical names.
			lastSaveFolder = jbase.FileCutter3(lastSaveFolder, 4);
			EditText edt = (EditText)this.findViewById(R.id.newfile_makename_genbaedtr);
			edt.setText( lastSaveFolder );

			//＜＞＜＞＜＞＜＞＜＞＜＞＜＞＜＞＜＞＜＞＜＞＜＞＜＞＜＞＜＞ 端末ＩＤファイル名使用
			CheckBox chck = (CheckBox)this.findViewById(R.id.br_savefile_tanmatu_id_check);
			// Only a stored value of 1 checks the box; any other value, including a missing one
			// read as another int, leaves it unchecked.
			if( AppData.m_Configsys.GetPropInt("PDA管理番号ファイル名使用") == 1)
				chck.setChecked(true);

			// Each toggle writes "1" or "0" and saves the property map at once, so the choice
			// persists without pressing save.
			findViewById(R.id.br_savefile_tanmatu_id_check).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					CheckBox chck = (CheckBox)findViewById(R.id.br_savefile_tanmatu_id_check);
					String eq = "0";
					if( chck.isChecked() )
						eq = "1";
					AppData.m_Configsys.SetPropVal("PDA管理番号ファイル名使用", eq);
					AppData.m_Configsys.SaveMap();
				}
			});

		}catch(Exception e){
			return;
		}
	}
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		LayoutAutoResizeing();
	}

	/**	==============================================================================================================================================================================================================
	 * @	処理名　レイアウト初期化後の処理
	 * ============================================================================================================================================================================================================*/
	protected void OnLayoutInitialAfter(){
		// The date-name button is offered only when the last-used name contains "-bak":
		// "site-bak.arq" shows it, "site.arq" hides it.
		m_Debug++;
		
		//bakの時だけ表示ボタン
		String lastFile = AppData.m_Configsys.GetPropString ("最終使用ファイル名");
		if (lastFile.indexOf("-bak") != -1) {
			findViewById(R.id.newfile_makename_baktotoday).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.newfile_makename_baktotoday).setVisibility(View.GONE);
		}
	}

	/**	==============================================================================================================================================================================================================
	 * @	処理名　clickコール
	 * ============================================================================================================================================================================================================*/
	@Override
	public void onClick(View p_view) {
		int id = p_view.getId();

		// Replaces the field with a date-derived name followed by the literal suffix "bak".
		if(id == R.id.newfile_makename_baktotoday){
			String timer = Brb3NewfileviewNoAssist.TimerOfAutoFilename("新規") + "bak";
			((EditText)findViewById(R.id.newfile_makename_genbaedtr)).setText(timer);
			m_Debug++;
		}else
		if(id == R.id.newfile_makename_genbamodosu){
			String savefilename = AppData.m_Configsys.GetPropString("最終使用ファイル名");
			savefilename = jbase.FileCutter3(savefilename, 4);
			((TextView)findViewById(R.id.newfile_makename_genbaedtr)).setText(savefilename);
		}else
		if( id == R.id.newfile_makename_inc){
			// Raises the trailing number of the typed name, keeping its zero-padded width; names
			// the helper rejects simply get "2" appended.
			String s = ((TextView)findViewById(R.id.newfile_makename_genbaedtr)).getText().toString().trim();

			if( jbase.isStringToBackSuuzModorii( s ) == false ){
				s += "2";
				
				((TextView)findViewById(R.id.newfile_makename_genbaedtr)).setText(s);
				return;
			}
			int num = jbase.StringToBackSuuzi(s) + 1;
			String mojm = jbase.StringToBackSuuzModorii(s);
			
			String fmt;
			// When the helper's result is as long as the whole text, there is nothing to pad, so
			// "2" is appended instead.
			if( mojm.length() == s.length() ){	//数字しかない場合
				s += "2";
				((TextView)findViewById(R.id.newfile_makename_genbaedtr)).setText(s);
				return;
			}
			try{

				// The pad width is s.length() minus mojm.length(): with s of 7 chars and mojm of
				// 4, fmt is "%03d", s is cut to its first 4 chars and num 10 becomes "010"; a num
				// of 1000 is not truncated and prints as "1000".
				fmt = String.format("%%0%dd", s.length() - mojm.length());
				s = s.substring(0, s.length() - (s.length() - mojm.length()));
				((TextView)findViewById(R.id.newfile_makename_genbaedtr)).setText(s + String.format(fmt, num));
			}catch( Throwable e ){
				s += "2";
				((TextView)findViewById(R.id.newfile_makename_genbaedtr)).setText(s);
				return;
			}
			
		}
		// These checks follow the name-editing branches as separate ifs; the ids differ, so one
		// click triggers at most one action.
		if( id == R.id.br_savefile_modoru ){
			OnCancel();
		}
		//保存後に出力画面を表示するボタン
		if( id == R.id.br_savefile_mail_send2 ){
			// Each save button validates the name first; only the validated, space-free name
			// reaches SaveEngineWindow, with mode 2, 1 or 0.
			checkFileNameSmr(filename -> {
			SaveEngineWindow( filename , 2 );
			});
		}else
		//メール送信ボタン
		if( id == R.id.br_savefile_mail_send ){
			checkFileNameSmr(filename -> {
			SaveEngineWindow( filename , 1 );
			});
		}
		//メイン処理ボタン
		if( id == R.id.br_savefile_mainbutton ){
			checkFileNameSmr(filename -> {
			SaveEngineWindow( filename , 0 );
				});
		}
	}



	

	//メールファイル送信確認
	private boolean isCompMailSetting(){
		// Only mail settings 0 and 1 exist; any other value means mailing is unavailable.
		int sousinno = AppData.m_Configsys.GetPropInt("ML_SOUSIN_SETTING");
		if ((sousinno == 0) || (sousinno == 1)) {
		} else {
			return false;
		}

		// The button label is updated to the active setting number even when a later check returns
		// false.
		Button btn = this.findViewById(R.id.br_savefile_mail_send);
		if (sousinno == 0) {
			btn.setText("メール送信\n(設定①)");
		}
		if (sousinno == 1) {
			btn.setText("メール送信\n(設定②)");
		}
		
		// Each of the six per-setting properties must be non-empty; a null value formats as the
		// text "null" and so counts as non-empty here.
		if (String.format("%s", AppData.m_Configsys.GetPropString("p送信先MAIL_" + String.format("%d", sousinno))).compareTo("") == 0) return false;
		if (String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_PORT_" + String.format("%d", sousinno))).compareTo("") == 0) return false;
		if (String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_SERVER_" + String.format("%d", sousinno))).compareTo("") == 0) return false;
		if (String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_FROMMAIL_" + String.format("%d", sousinno))).compareTo("") == 0) return false;
		if (String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_ACCOUNT_" + String.format("%d", sousinno))).compareTo("") == 0) return false;
		if (String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_PASSWORD_" + String.format("%d", sousinno))).compareTo("") == 0) return false;
		// The zip flag must be 0 (attach the file as is) or 1 (attach a zip), matching the split
		// in sendMailSetting.
		int zipmode = AppData.m_Configsys.GetPropInt("pML_ZIP_" + String.format("%d", sousinno));
		if ((zipmode == 0) || (zipmode == 1)) {
		} else {
			return false;
		}

		return true;
	}

	//保存関数
	public void SaveEngineWindow( String   in_savefilename ,
								  int   sendit		//0:保存のみ　　1:メール送信　　2:保存後に出力画面を表示
			){

		//拡張子を付与
		String savefilenameExt = in_savefilename + "." + AppData.DATA_EXT;

		IsRaddio();
		try {
			//最終ファイル
			AppData.m_Configsys.SetPropVal("最終使用ファイル名", savefilenameExt);

			AppData.ConfigsysSave();

			AppData.SCH2NoToast("DocumentSaveUpdate2custom from SaveEngineWindow");			////////////////////////////////////////////////////
			
			// A result of 0 does nothing more; any other result, including the -1 that
			// DocumentSaveUpdate2custom passes when it refuses a subfolder document, goes on to
			// mailing or the output view and then closes this panel.
			DocumentSaveUpdate2custom(new Consumer<Integer>() {
				@Override
				public void accept(Integer n) {
					if( n == 0 ){
						m_Debug++;
					}else{
						//(めいん)メールモード
						if( sendit == 1 ){
							sendMailSetting(AppData.GetDataFolder()+savefilenameExt);
						}else
						//(めいん)出力画面
						if( sendit == 2 ){
							
							// The 200 ms delay lets OnOK below pop this panel before the output
							// view is pushed; the pushed view receives the data-folder path with
							// an ".arq" extension.
							ActAndAruqActivity.m_handler.postDelayed(()->{
								Brb3SavefileOutStrageView view = (Brb3SavefileOutStrageView)pappPointa.m_axBroad3Change.PushView( Brb3SavefileOutStrageView.class.getName() , true);
								view.m_saveFilename = AppData.GetDataFolder() + in_savefilename + ".arq";
							} , 200);
						}
						
						pappPointa.SetTitle2();
						OnOK();
					}
						
				}
			});

		}catch(Throwable er){
			AppData.SCH2(er.toString());
		}
	}



	@Override
	public void OnCancel(){
		// Cancel and OK both only pop this panel from its parent's view stack.
		m_parentKanriClass2.popView();
	}
	@Override
	public void OnOK(){
		m_parentKanriClass2.popView();
	}
	@Override
	public void OnClose() {
	}

	/**	==============================================================================================================================================================================================================
	 * @	処理名　ファイル名の判定を行う
	 * ============================================================================================================================================================================================================*/
	 protected void checkFileNameSmr(JSimpleCallback.JSimpleCallbackString p_JSimples){

			// Only mode 0 (radioButton1 checked) reads the edit field; otherwise the name stays
			// empty and ends at the "nothing entered" message.
			int mode = IsRaddio();
			
			String retFileName = "";
			if( mode == 0 ){
	    		TextView tv = (TextView)findViewById(R.id.newfile_makename_genbaedtr);
				retFileName = tv.getText().toString();
			}
			
			//空白を除去
			retFileName = retFileName.replace(" ", "");
			// ASCII and ideographic (U+3000) spaces are both stripped before any check, so "my
			// file" is validated and saved as "myfile".
			retFileName = retFileName.replace("\u3000", "");
			
			String msg = "";
			int err = -1;
			
			if( retFileName.indexOf("/") != -1 ){
				msg = "サブフォルダを指示する[/]は使用できません";
				JAlertDialog2.showHai( pappPointa, "確認", msg);
				return;
			}
			StringBuilder smr = new StringBuilder();
			boolean isMFName = jbaseFile.FileNameUseablenameCharactor(retFileName, smr );
			// Both character checks can set msg; when both fail, the second message wins, and
			// err+1 turns its 0-based index into a 1-based position.
			if( isMFName == false ){
				msg = "この名称は使用できません" + smr.toString();
			}
			if((err = jbaseFile.FileNameUseablenameCharactorC2(retFileName)) != -1 ){
				msg = String.format("この名称の%d文字目は使用できません", err+1);
			}
			if( msg.compareTo("") != 0 ){
				JAlertDialog2.showHai( pappPointa, "確認", msg);
				return;
			}
			
			//未入力のチェック
			if( retFileName.length() == 0 ){
				msg = "何も入力されていません";
				JAlertDialog2.showHai( pappPointa, "確認", msg);
				return;
			}
			

			//.（ドット）のための無害化チェック
			if( retFileName.indexOf(".") != -1 ){
				msg = ".及び拡張子は入力しないでください";
				JAlertDialog2.showHai( pappPointa, "確認", msg);
				return;
			}


			//ゴミを作ってみる
			String target = AppData.GetDataFolder() + retFileName + ".tst";
			ArrayList<String> emptyLines = new ArrayList<String>();
			if( jbase.SaveTextFileAll( target , emptyLines ) == false ){
				msg = "この名称は使用できません";
				JAlertDialog2.showHai( pappPointa, "確認", msg);
				return;
			}

			// ゴミを削除
			new File(target).delete();
			
			//新しいファイル名を作り上げる
			String newFileName = (retFileName + "." + AppData.DATA_EXT).toLowerCase();

			//変更先のフルパス名
			String absoluteLastSaveFolder = AppData.GetDataFolder() + retFileName + "." + AppData.DATA_EXT;
			String lastUseadaFile = AppData.m_Configsys.GetPropString("最終使用ファイル名");
			if( newFileName.compareTo(lastUseadaFile.toLowerCase() ) != 0 ){
				// The overwrite prompt appears only when the name differs from the last-used file
				// and a file of that name already exists; the name travels through the dialog's
				// holder object to the callback.
				if( new File( absoluteLastSaveFolder ).exists() == true ){
					String wd = retFileName;
					JAlertDialog2.showMessageType2Dismiss(pappPointa, "保存確認","変更されたファイル名はすでに存在します。\n上書きしてよろしいですか？", "はい" , "キャンセル", new Dismiss2.Dismiss2B(wd){
						public void DissmasFunction(Bundle args, boolean hasislook) {
							if (JAlertDialog2.isOk(args, hasislook)) {
								String wd = (String)m_HolderObject;
								p_JSimples.CallbackJump(wd);
							}
						}
					});
					return;
				}else{
					p_JSimples.CallbackJump(retFileName);
				}
			}else{
				p_JSimples.CallbackJump(retFileName);
			}
	}

	// サブフォルダのデータでなければ保存する
	private void DocumentSaveUpdate2custom(Consumer<Integer> consumer){
		// Documents opened from a subfolder are not overwritten; the consumer still receives -1
		// and a toast explains the refusal.
		if( AppData2.m_MainDocument.isUsedFilenameFromSubfoler() ){
			if( consumer != null ){
				consumer.accept(-1);
			}
			Toast.makeTextPostShow(pappPointa, "サブフォルダデータのため上書き保存できません", 0);
			AppData.SCH2NoToast("DocumentSaveUpdate()#isUsedFilenameFromSubfolerにより保存せず");
			return;
		}
		pappPointa.DocumentSaveUpdate2content(consumer, "名前を付けて保存中", 300);
	}

	/**
	 * Arguments for smrFileSendMail: full paths of the attachments and the mail subject.
	 */
	private static class SendData{		//メール送信時の引数
		public String[] m_fullpathAr = null;
		public String m_subject240 = "";
	}
	protected void smrFileSendMail(SendData p_sendData , JSimpleCallback.JSimpleCallbackString p_JSimples) {
		try {
			final Intent mailIntent = new Intent();

			// The setting number becomes the key suffix, e.g. setting 1 reads "pSMTP_PORT_1",
			// "pSMTP_SERVER_1" and so on.
			String sousinno = String.format("%d", AppData.m_Configsys.GetPropInt("ML_SOUSIN_SETTING" ));

			String portnumber	= AppData.m_Configsys.GetPropString("pSMTP_PORT_" + sousinno);
			String hostname		= AppData.m_Configsys.GetPropString("pSMTP_SERVER_" + sousinno);
			String sousinsyaMail= AppData.m_Configsys.GetPropString("pSMTP_FROMMAIL_" + sousinno);
			String sousinsyaID = AppData.m_Configsys.GetPropString("pSMTP_ACCOUNT_" + sousinno);
			String sousinsyaPASS = AppData.m_Configsys.GetPropString("pSMTP_PASSWORD_" + sousinno);

			//(めいんメール送信先)
			String sousinsaki		= AppData.m_Configsys.GetPropString("p送信先MAIL_" + sousinno);

			// An encoding code outside 0 to 2 falls back to 1.
			int cods = AppData.m_Configsys.GetPropInt("ML_SOUSIN_FILE_ENCODE_" + sousinno);
			if( cods < 0 || cods > 2 )
				cods = 1;
			
			//ファイル名
			String files = "";
			// Attachment paths are joined with commas into one string for the m_mlTempFile extra.
			for( int i = 0 ; i < p_sendData.m_fullpathAr.length ; i++ ){
				
				String shetai = jbase.FileCutter3(p_sendData.m_fullpathAr[i], 2);
				shetai = shetai.toLowerCase();
				
				if( i != 0 ){
					files += ",";
				}
				files += p_sendData.m_fullpathAr[i];
			}

			
			String body = "データを添付します。\r\n";
			
			mailIntent.putExtra("m_mlSubject", p_sendData.m_subject240);	//件名
			mailIntent.putExtra("m_mlBodytext", body);				//本文
			mailIntent.putExtra("m_mlTempFile", files);
			
			mailIntent.putExtra("m_mlPort", portnumber);			//送信部分
			mailIntent.putExtra("m_mlHost", hostname);
			mailIntent.putExtra("m_mlSousinsyaG", sousinsyaMail);
			mailIntent.putExtra("m_mlID", sousinsyaID);
			mailIntent.putExtra("m_mlPass", sousinsyaPASS);
			mailIntent.putExtra("m_mlSousinsaki", sousinsaki);

			// These are JVM-wide JavaMail properties: attachment file names get MIME-encoded and
			// UTF-8 is the default charset, for this and any later send.
			System.setProperty("mail.mime.encodefilename", "true");
			System.setProperty("mail.mime.charset", "UTF-8");

			MailSousinEngineSZ mailEngine = new MailSousinEngineSZ();
			mailEngine.SetFromIntent(mailIntent);
			// On the "送信終了" result a success dialog is shown, any other text is toasted as a
			// failure; in every case the caller's callback then runs with the result.
			mailEngine.SetCallBack(n->{
				if( n.compareTo("送信終了") == 0 ){
					pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa,"メール情報", "送信成功", 1500);

				}else if( n.compareTo("アカウントかパスワードが違います") == 0) {
					Toast.makeTextPostShow(pappPointa, "送信失敗\n"+n, 1);
				}else{
					Toast.makeTextPostShow(pappPointa, "送信失敗\n"+n, 1);
				}
				p_JSimples.CallbackJump(n);
				});
			mailEngine.MailSousinEngine(pappPointa , cods );
		} catch (Throwable e) {

		}
	}
	
	// メールの送信を準備する
	private void sendMailSetting(String p_targetopenfile) {

		File smr2 = new File( p_targetopenfile );
		// A missing saved file ends the mail path with a failure dialog before any sending.
		if (smr2.exists() == false) {
			pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa,"メール情報", "送信失敗", 1500);
			return;
		}
		//ファイル添付機能
		SendData objea = new SendData();
		final ArrayList<String> attachedFiles = new ArrayList<String>();
		attachedFiles.add(p_targetopenfile);
		
		//送信時間
		long st = System.currentTimeMillis();
		Date datest = new Date(st);
		// The subject carries the send time in the form (yyyy/MM/dd HH:mm:ss).
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		String time = "("+sdf.format( datest ) + ")";
		objea.m_subject240 = "ARUQファイル送信" + time;


		String sousinno = String.format("%d", AppData.m_Configsys.GetPropInt("ML_SOUSIN_SETTING" ));
		// Zip flag 0 sends the saved file directly; any other value zips it first.
		int ziped = AppData.m_Configsys.GetPropInt("pML_ZIP_" + sousinno);	//圧縮するか判定
		if (ziped == 0) {
			File sutmp = new File(p_targetopenfile);
			if( sutmp.exists() == false ){
				pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa,"メール情報", "送信失敗", 1500);
				return;
			}
			// Attachments over 20 × 1024 × 1024 = 20,971,520 bytes are refused before sending.
			if( sutmp.length() > (20*1024*1024) ){
				Toast.makeTextPostShow(pappPointa, "送信失敗\nファイルサイズが20MBを超えています" , 1);
					return;
				}
			
			objea.m_fullpathAr = (String[]) attachedFiles.toArray(new String[0]);
			
			// deletestr is empty, so this callback deletes nothing and the saved document stays in
			// place.
			smrFileSendMail(	objea , new JSimpleCallback.JSimpleCallbackString(){
				public void CallbackJump(String n) {
					String deletestr = "";
					if( deletestr.compareTo("") != 0 )
						jbase.deleteFile( deletestr );
				}
				});
		} else {
			// The zip always goes to the same smr.zip in the data folder, so each zipped send
			// overwrites the previous one.
			String smrFileName = AppData.GetDataFolder() +"smr.zip";

			ProgressDialog m_waitProgress;
			m_waitProgress = new ProgressDialog(pappPointa);
			m_waitProgress.setTitle("zip圧縮中");
			m_waitProgress.setMessage("お待ちください");
			m_waitProgress.setCancelable(false);
			m_waitProgress.show();

			// After an 800 ms delay the zip is built on a new thread, keeping the main thread free
			// while the progress dialog shows.
			ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
				public void run() {
					// 非同期処理を開始する
					(new Thread(new Runnable() {
						public void run() {
							// サブリソースを非同期で実行
							try {
								createZip.createZip(smrFileName, attachedFiles.toArray(new String[0]));
								m_waitProgress.dismiss();
								//ファイルの送信処理
								// メインスレッドで実行
								ActAndAruqActivity.m_handler.post(()->{
										File sutmp = new File(smrFileName);
										if (sutmp.exists() == false) {
											pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa,"メール情報", "送信失敗", 1500);
											return;
										}
										if( sutmp.length() > (20*1024*1024) ){
											Toast.makeTextPostShow(pappPointa, "送信失敗\nzip圧縮後のファイルサイズが20MBを超えています" , 1);
											return;
										}
										
										ArrayList<String> singField = new ArrayList<String>();
										singField.add(smrFileName);
										objea.m_fullpathAr = (String[]) singField.toArray(new String[0]);
										smrFileSendMail(objea, new JSimpleCallback.JSimpleCallbackString(){
											public void CallbackJump( String  n ) {
												// After the send attempt, successful or not, the
												// temporary zip is deleted.
												if( smrFileName.compareTo("") != 0 )
													jbase.deleteFile(smrFileName);
											}
											});
									});

							} catch (IOException e) {
								m_waitProgress.dismiss();
								// メインスレッドで実行
								ActAndAruqActivity.m_handler.post(()-> {
									pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa,"メール情報", "送信失敗", 1500);
								});
							}
						}
					})).start();	//(めいん非同期処理)
				}
			}, 800);
		}
	}
	/**
	 * Returns 0 when radioButton1 (name entry from the field) is checked, otherwise 1.
	 */
	private int IsRaddio(){
		RadioButton raddio = (RadioButton)this.findViewById(R.id.radioButton1);
		boolean isCheck = raddio.isChecked();

		if( isCheck ){
			
			return 0;
		}
		return 1;
	}

	/**
	 * When the mail settings are incomplete, only the mail-send button is disabled and an
	 * explanatory notice shown; the output-view button stays usable.
	 */
	public void SetNamedSaveMode( ){

		Button btn = this.findViewById(R.id.br_savefile_mail_send);

		if( this.isCompMailSetting() == false ){
			btn.setEnabled(false);
			
			TextView tv = this.findViewById(R.id.br_savefile_mail_error_msg);
			tv.setVisibility( View.VISIBLE );
			String msg = "";
			msg = "※メール設定が完了していないため、\nメールの送信は行えません。";
			tv.setText( msg );
		}

	}
}
