/*
 * Shows and edits a fixed set of NTRIP caster accounts kept in AppData.m_Configsys, one per key
 * "TCPIP補正新:NN" holding eight comma fields: address, port, mount point, user ID, password, GGA
 * auto-send flag, Ntrip-auth flag and link name. The chosen slot number is kept under
 * "Ntrip選択カレント". The constructor records that slot and its mount point, and the first layout pass
 * seeds default slots when needed and fills the grid through InitialGridDispStart. OK, back and
 * title taps store the checked grid row as the chosen slot and go through OnOK, which saves,
 * closes the view and tells m_OkCallbackEvent whether a re-login is needed. Edit, delete and a
 * context menu for CSV import, export and debug mail rewrite slots and redraw the grid.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActzContextMenuSupport;
import zallavan.andaruq.AppData;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.sendmail.GMailSender;
import zallavan.aruq2017.base3.sendmail.MailSousinEngineSZ;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.control3.GridViewRakuHA;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JMapStringToString;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The view relies on its host activity to push the edit view, show dialogs and supply the context
 * menu helper, so it can only live inside a BearAruqPlaceActivity.
 */
public class Brb3PropNtripUserset extends AxViewBase3 implements View.OnClickListener {

	/**
	 * Set by casting the constructor's context outside any try block, so a context of another type
	 * makes construction throw ClassCastException.
	 */
	BearAruqPlaceActivity pappPointa= null;

	//グリッドで選択表示する番号
	private int m_selectNum = 0;

	//表示開始時の選択カレント
	private int m_chkCurrentNum = 0;

	//初期処理
	public Brb3PropNtripUserset(Context context) {
		super(context);

		//親はBearAruqPlaceActivity型
		pappPointa = (BearAruqPlaceActivity)context;

		try{
			// Inflating into this view makes the layout's widgets its children, so the
			// findViewById calls below and in later methods find them.
			pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_ntrip_userset_view, this);

			// The OK, cancel, edit, delete and other buttons all route to onClick, which tells
			// them apart by view id.
			findViewById(R.id.idok).setOnClickListener(this);


			findViewById(R.id.ntrip_cancel).setOnClickListener(this);

			findViewById(R.id.vecdata_ntrip_edit).setOnClickListener(this);
			findViewById(R.id.vecdata_ntrip_del).setOnClickListener(this);
			findViewById(R.id.ntrip_other).setOnClickListener(this);

			// This close control behaves like cancel: it pops the view without storing the checked
			// row.
			findViewById(R.id.traceflic_rassel_end).setOnClickListener((View v)->{
				OnCancel();
			});

			// Tapping the title behaves like the back key: an unchecked grid falls back to slot 0,
			// then OnOK saves and closes.
			findViewById(R.id.br_prop_ntrip_edit_title).setOnClickListener((View v)->{
				//最後に選択されていた状態を確認・保存します。
				GridViewRakuHA lpGrid = findViewById(R.id.gridView1);
				int lpPos = lpGrid.getCheckedItemPosition();
				if(lpPos == -1){
					lpPos = 0;
				}
				AppData.m_Configsys.SetPropVal("Ntrip選択カレント", String.valueOf(lpPos));
				OnOK();
			});

			//現段階の選択状態のカレントを取得
			m_chkCurrentNum = AppData.m_Configsys.GetPropInt("Ntrip選択カレント");
			// Keeps the mount point of the slot chosen when the view opened, so OnOK can tell a
			// mount point edit from no change; if the stored value has fewer than three fields or
			// reading fails, the holder stays empty.
			try{
				final String lcNtripInitalValue = String.format("TCPIP補正新:%02d", m_chkCurrentNum);
				String lcVal = AppData.m_Configsys.GetPropString(lcNtripInitalValue);

				String[] lpSpritPos = lcVal.split(",", -1);

				if(lpSpritPos.length > 2){
					//変更前のマウントポイントを保持
					m_FrontMountPoint_Holder = lpSpritPos[2];
				}
			}catch(Throwable er){

			}

			//チェック状態の更新のためにカレントの値を保持
			m_selectNum = m_chkCurrentNum;
		}
		catch (Throwable e) {

		}
	}


	/**
	 * Only defers to the base class; the grid is filled in OnLayoutInitialAfter instead.
	 */
	@Override
	public void OnActive(int keyStatus) {
		super.OnActive(keyStatus);



	}
	//---------------------------------------------------------------------------
	//戻るキーが押されたときの処理
	//---------------------------------------------------------------------------
	@Override
	public int BackButtonPressToOK() {
		//最後に選択されていた状態を確認・保存します。
		GridViewRakuHA lpGrid = findViewById(R.id.gridView1);
		// -1 means no row is checked; slot 0 is stored instead, so a selection value is always
		// written before closing.
		int lpPos = lpGrid.getCheckedItemPosition();
		if(lpPos == -1){
			lpPos = 0;
		}
		AppData.m_Configsys.SetPropVal("Ntrip選択カレント", String.valueOf(lpPos));
		OnOK();
		// OnOK has already popped the view by the time 2 is returned to the caller.
		return 2;
	}

	//---------------------------------------------------------------------------
	//現在選択されているアカウントを取得します。
	//---------------------------------------------------------------------------
	public static class UserContent {
		/**
		 * Fields start empty or false so that a blank or unreadable slot still yields a usable
		 * object.
		 */
		public String address = "";
		public String port = "";
		public String usr = "";
		public String pass = "";
		public boolean ntripmode = false;
		public String montpos = "";
		public boolean vrs = false;
		//リンク名　グリッドの選択表示に使用

		public String m_LinkName = "";
	}

	/**
	 * Reads the slot named by "Ntrip選択カレント" and splits it with limit -1 so empty fields keep their
	 * positions: 0 address, 1 port, 2 mount point, 3 user, 4 password, 5 vrs, 6 ntripmode, 7 link
	 * name. A blank slot returns the empty object; an exception, such as a value with too few
	 * fields, is logged and the fields already set are kept.
	 */
	public static UserContent GetNtripSelectAccount(){
				final UserContent lpReturn = new UserContent();
		try{

			final int m_selectNum = AppData.m_Configsys.GetPropInt("Ntrip選択カレント");

			final String lcNtripInitalValue = String.format("TCPIP補正新:%02d", m_selectNum);
			String lcVal = AppData.m_Configsys.GetPropString(lcNtripInitalValue);
			if(lcVal.compareTo("") == 0){
				return lpReturn;
			}
			String[] lpSpritPos = lcVal.split(",", -1);

			lpReturn.address = lpSpritPos[0];
			lpReturn.port = lpSpritPos[1];
			lpReturn.montpos = lpSpritPos[2];
			//ユーザＩＤ・パスワード
			lpReturn.usr = lpSpritPos[3];
			lpReturn.pass = lpSpritPos[4];

			lpReturn.vrs = false;
			lpReturn.ntripmode = false;
			// Only a case-insensitive "true" sets a flag; any other text, including an empty
			// field, leaves it false.
			if(lpSpritPos[5].compareToIgnoreCase("true")==0){
				lpReturn.vrs = true;
			}
			if(lpSpritPos[6].compareToIgnoreCase("true")==0){
				lpReturn.ntripmode = true;
			}
			//リンク名
			if(lpSpritPos.length > 7){
				lpReturn.m_LinkName = lpSpritPos[7];
			}
			else{
				lpReturn.m_LinkName = "";
			}

		}catch(Throwable er){
			AppData.SCH2(er.toString());
		}

		return lpReturn;
	}



	//------------------------------------------------------------
	//レイアウト調整のイベントを使用します。
	//------------------------------------------------------------
	@Override
	protected void onLayout(boolean changed,
							int left, int top, int right, int bottom) {

		// Every layout pass runs LayoutAutoResizeing after the base layout, so sizing always
		// follows the current bounds.
		super.onLayout(changed, left, top, right,
				bottom);
		LayoutAutoResizeing();
	}


	//------------------------------------------------------------
	//レイアウトループ内の一回目のみ処理
	//------------------------------------------------------------
	@Override
	protected void OnLayoutInitialAfter() {

			//０番地を見て登録状態を確認します。
			final String lcInitalKey = String.format("TCPIP補正新:%02d", 0);

			//このルール下でなければ必ずブランクが戻ります（エラーはしない。。。。）
			String lcVal = AppData.m_Configsys.GetPropString(lcInitalKey);

			//データの存在チェック
			if(lcVal.compareTo("") == 0){
				// A blank slot 0 is taken to mean no slots were ever stored, so all ten are seeded
				// with defaults before the grid reads them.
				setNtripInitData();
			}

			//GetPropStringの文字列を分解すると要素数は８個になるので確認します。
			String[] lcParam = lcVal.split(",", -1);
			// Slot 0 with fewer than eight fields also reseeds every slot, which replaces whatever
			// slots 1 to 9 held.
			if (lcParam.length < 8) {
				setNtripInitData();
			}

			//二回目以降はここに来ないです。
			InitialGridDispStart(-1);

	}

	//初期値を設定します。
	private void setNtripInitData() {

		// Writes slots 00 to 09 and saves; the default ",,,,,false,true," splits into eight
		// fields: five empty, GGA auto-send false, Ntrip auth true and an empty link name.
		int lcMax = 10;

		for (int i = 0; i < lcMax; i++) {
			//要素数は８個です。
			String lcNumWriteValue = String.format("TCPIP補正新:%02d", i);//０から９のインデックスで１０個
			final String lcInitalValue = ",,,,,false,true," + "";
			AppData.m_Configsys.SetPropVal(lcNumWriteValue, lcInitalValue);
		}
		AppData.m_Configsys.SaveMap();

		return;

	}

	//最後に呼ばれるボタン処理を統合、保存を行っている場合
	@Override
	public void OnOK() {

		// Saving first persists the selection the caller just wrote, even when no callback is set.
		AppData.m_Configsys.SaveMap();
		m_parentKanriClass2.popView();

		// The callback gets 1 when the chosen slot differs from the one at open, or when it is the
		// same slot but its mount point changed, and 0 otherwise. Example: open on slot 2 with
		// mount point RTCM, edit it to RTCM3X and press OK; the slots match but the mount points
		// differ, so 1 is sent.
		if(m_OkCallbackEvent != null){

			//変更有り時のみコールバック
			final int lpNewSelectVal = AppData.m_Configsys.GetPropInt("Ntrip選択カレント");

			if(m_chkCurrentNum != lpNewSelectVal){
				m_OkCallbackEvent.accept(1);
				return;
			}

			//選択を変更していない状態で、マウントポイントの変更である場合は、ログインさせ直し
			final String lcNtripInitalValue = String.format("TCPIP補正新:%02d", lpNewSelectVal);
			String lcVal = AppData.m_Configsys.GetPropString(lcNtripInitalValue);
			String[] lpSpritPos = lcVal.split(",", -1);

			//マウントポイントを比較
			if(lpSpritPos[2].compareTo(m_FrontMountPoint_Holder) == 0){
				//変更が見られなければログイン継続
				m_OkCallbackEvent.accept(0);
			}
			else{
				//ログインさせ直し
				m_OkCallbackEvent.accept(1);
			}
		}
	}

	//保存を行わない場合メニュー
	@Override
	public void OnCancel() {
		// Pops the view without saving the checked row; edits and deletes have already saved their
		// own slots.
		m_parentKanriClass2.popView();
	}

	//イベントアクションをまとめました。
	@Override
	public void onClick(View v) {

		try{
			int id = v.getId();
			// Unlike the back key and title tap, OK with no checked row does nothing and keeps the
			// view open.
			if(id == R.id.idok){

				//選択がされていない状態を除外します。
				GridViewRakuHA lpGrid = findViewById(R.id.gridView1);

				//選択位置を保存・検出します。
				int lpPos = lpGrid.getCheckedItemPosition();
				if(lpPos == -1){
					return;
				}

				//最後に選択されていた状態を確認・保存します。
				AppData.m_Configsys.SetPropVal("Ntrip選択カレント", String.valueOf(lpPos));

				//変更がある場合等はコールバック内部でログオフ⇔ログインなどを使い分けます。
				OnOK();
			}

			if(id == R.id.ntrip_cancel){
				OnCancel();
				return;
			}

			// Delete resets the checked slot to the default value instead of removing it, so slot
			// numbers never shift; the confirmation dialog shows the 1-based number.
			if(id == R.id.vecdata_ntrip_del){
				//選択されていない場合は何もしない
				GridViewRakuHA lpGrid = findViewById(R.id.gridView1);

				//上記プロパティの消去動作
				int lpPos = lpGrid.getCheckedItemPosition();
				if(lpPos == -1){
					return;
				}

				//--------------------------------------------------------------------------------
				JAlertDialog2.showMessageType2Dismiss(pappPointa, "消去確認"
						, String.format("選択[%d]の内容を削除します。\nよろしいですか？", lpPos + 1)
						, "はい", "キャンセル"
						, (bundle, result) -> {
							//消去メッセージに対するコールバック
							if (JAlertDialog2.isOk(bundle, result)) {

								String lcNumWriteValue = String.format("TCPIP補正新:%02d", lpPos);

								final String lcInitalValue = ",,,,,false,true," + "";
								AppData.m_Configsys.SetPropVal(lcNumWriteValue, lcInitalValue);

								AppData.m_Configsys.SaveMap();

								// Redraws the grid with the cleared slot still checked.
								InitialGridDispStart(lpPos);
							}
						});

				return;
			}


			if((id == R.id.vecdata_ntrip_edit)
			){
				// The checked grid position is used directly as the slot number for the key read
				// below.
				GridViewRakuHA lpGrid = findViewById(R.id.gridView1);
				//選択位置を保存・検出します。
				int lpPos = lpGrid.getCheckedItemPosition();
				if(lpPos == -1){
					return;
				}

				@SuppressWarnings("rawtypes") ArrayAdapter adapter2 = (ArrayAdapter)lpGrid.getAdapter();

				GridViewRakuHA.GridOnelineField lpGrid1 = (GridViewRakuHA.GridOnelineField)adapter2.getItem(lpPos);

				Brb3PropNtripUsersetEdit lcView = (Brb3PropNtripUsersetEdit)pappPointa.m_axBroad3Change.PushView(Brb3PropNtripUsersetEdit.class.toString(), true);

				String lcNumWriteValue = String.format("TCPIP補正新:%02d", lpPos);
				String lcReadValue = AppData.m_Configsys.GetPropString(lcNumWriteValue);

				String[] lpSpri = lcReadValue.split(",", -1);

				if(lpSpri.length < 8){
						return;

				}

				//編集後はグリッドを再表示します。
				lcView.m_OkCallbackEvent = (Integer param)->{
					InitialGridDispStart(lpPos);

				};

				//編集はコンテントを割り振って終了
				lcView.initialSet(lpPos, lpSpri);
				return;
			}

			//------------------------------------------------------------------
			//他　import/export
			if(id == R.id.ntrip_other){

				// All menu items share this request base and are told apart by their index, 0 to
				// 3.
				final int lpRequestBase = 2400;

				// The listener is attached only for the long click below, which builds the menu at
				// that moment.
				v.setOnCreateContextMenuListener(new ActzContextMenuSupport.OnCreateContextMenuListener2(null) {
					@Override
					public void onCreateContextMenu(ContextMenu menu, View menuView, ContextMenu.ContextMenuInfo menuInfo) {

//					----------------------------------
						pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu, "CSVインポート", lpRequestBase,
								0, new Integer(0),
								new ActzContextMenuSupport.JActivityContextMenuCallback() {
									@Override
									public void CallbackJump(Object objExtra) {

										try{

											// The grid is refreshed and the map saved only when
											// import returns true, which includes a file where
											// every row was rejected.
											if(ntripCsvImport() == true){
												InitialGridDispStart(-1);
												//後はマップにセットして保存を行います。
												AppData.m_Configsys.SaveMap();

											}

										}catch(Exception er){
											AppData.SCH2(er.toString());
										}


									}
								});
//					----------------------------------
						pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu, "CSVエクスポート", lpRequestBase, 1, new Integer(0),
								new ActzContextMenuSupport.JActivityContextMenuCallback() {
									@Override
									public void CallbackJump(Object objExtra) {

										try{

											ntripCsvExport();

										}catch(Exception er){
											AppData.SCH2(er.toString());
										}


									}
								});

						//デバッグ用メニュー
						if (AppData.GetDebugMode()) {

							//１、２あり
							pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu, "デバッグ自動設定(1,2)", lpRequestBase, 2, new Integer(0),
									new ActzContextMenuSupport.JActivityContextMenuCallback() {
										@Override
										public void CallbackJump(Object objExtra) {

											try{
												final String lcInitalKey1 = String.format("TCPIP補正新:%02d", 0);
												// Debug presets for slots 0 and 1 in the same
												// eight-field layout; other slots are left
												// untouched.
												final String lcInitalValue1 = "ntrip.example,2101,RTCM,admin,YOUR_PASSWORD,false,true,DBG1";

												AppData.m_Configsys.SetPropVal(lcInitalKey1, lcInitalValue1);

												final String lcInitalKey2 = String.format("TCPIP補正新:%02d", 1);
												final String lcInitalValue2 = "192.168.0.131,2102,RTCM3X,admin,YOUR_PASSWORD,false,true,DBG2";

												AppData.m_Configsys.SetPropVal(lcInitalKey2, lcInitalValue2);

												InitialGridDispStart(-1);
												//後はマップにセットして保存を行います。
												AppData.m_Configsys.SaveMap();

											}catch(Exception er){
												AppData.SCH2(er.toString());
											}

										}
									});

							//３あり
							pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu, "デバッグメール送信(CSV)", lpRequestBase, 3, new Integer(0),
									new ActzContextMenuSupport.JActivityContextMenuCallback() {
										@Override
										public void CallbackJump(Object objExtra) {

											try{

												//エクスポートの後にＭＬ送信を行います。
												if(ntripCsvExport() == false){

													//ここでＭＬ送信出来ないというインフォを出します。
													JAlertDialog2.showHai(pappPointa,"送信失敗","CSV出力に失敗したため、メール送信ができませんでした。");

													return;
												}

												//ＭＬ送信を行うにはパスが必要
												final String ntripCsvPath = AppData.PATH_OF_NTRIP;

												ntripCsvMailSend(ntripCsvPath);

											}catch(Exception er){
												AppData.SCH2(er.toString());
											}

										}
									});
						}
					}
				});

				//長押しでコンテキストメニューを表示し、その後リスナーを外します。
				v.performLongClick();
				// Cleared right after the long click so the menu builder does not stay attached to
				// the button.
				v.setOnCreateContextMenuListener(null);
			}

		}
		catch(Throwable er){
			AppData.SCH2(er.toString());
		}
	}




		/**
		 * Rebuilds the grid from slots 0 to 7 and refreshes the counter and the summary of slot
		 * m_selectNum; lpSelectPos picks the row to check, with -1 meaning m_selectNum. Rows are
		 * added only for slots with at least eight fields, while other code treats grid positions
		 * as slot numbers, so the two line up only while no slot is skipped.
		 */
		protected void InitialGridDispStart(int lpSelectPos){

			try{

				GridViewRakuHA lcGridView1 = findViewById(R.id.gridView1);
				lcGridView1.SetOneRecodLayout(R.layout.gridrec_veclist_ntrip_contents);

				final int typeMode = 5;

				lcGridView1.SetCheckBoxMode(false);

				//クリア・初期化
				lcGridView1.allClearData();

				//選択中の項目の表示用
				String address = "";
				String port = "";
				String montpos = "";
				String gga = "";

				// Only slots 0 to 7 are listed, although seeding and export handle ten slots.
				for(int i = 0; i < 8; i++){

					final String lcInitalKey = String.format("TCPIP補正新:%02d", i);

					//このルール下でなければ必ずブランクが戻ります（エラーはしない。。。。）
					String lcVal = AppData.m_Configsys.GetPropString(lcInitalKey);

					//GetPropStringの文字列を分解すると要素数は８個になるので確認します。
					String[] lcParam = lcVal.split(",", -1);

					//要素数が足りないデータは表示しません。
					if(lcParam.length < 8){
						continue;
					}

					String nameLink = "";

					//リンク名
					if (lcParam.length > 7) {
						nameLink = lcParam[7];
					}

					String mountPos = lcParam[2];

					//GGA自動送信の表示
					if(lcParam[5].compareToIgnoreCase("true") == 0){
						mountPos += "(GGA自動送信)";
					}

					// Row text is five comma fields: 1-based number, link name, address:port,
					// mount point and port. Example: slot 2 holding
					// "host,2101,MP,u,p,true,true,Base" gives "3,Base,host:2101,MP(GGA自動送信),2101".
					String lpSetString = String.format("%d,%s,%s,%s,%s", i+1, nameLink, lcParam[0]+":"+lcParam[1],
														mountPos, lcParam[1]);

					//Ntrip認証なしの場合はマウントポイントを表示しません。
					if(lcParam[6].compareToIgnoreCase("true") != 0){
						// When the Ntrip-auth flag is not true, the mount point column is left
						// empty.
						lpSetString = String.format("%d,%s,%s,%s,%s", i+1, nameLink, lcParam[0]+":"+lcParam[1],
								"", lcParam[1]);
					}

					GridViewRakuHA.GridOnelineField lpGrid = new GridViewRakuHA.GridOnelineField(lpSetString, lpSetString, typeMode);
					// m_FreePointa keeps the slot index with the row.
					lpGrid.m_FreePointa = i;//通し番号

					// The summary always describes m_selectNum, which only the constructor sets,
					// so it shows the slot chosen when the view opened.
					if(m_selectNum == i){

						address = lcParam[0];
						port = lcParam[1];
						montpos = lcParam[2];

						if(lcParam[5].compareToIgnoreCase("true") == 0){
							gga = "(GGA自動送信)";

						}
					}

					lcGridView1.AddStringData(lpGrid);
				}

				lcGridView1.LayoutAfterToGoGrid(null);

				if(lpSelectPos == -1){
					lcGridView1.setItemChecked(m_selectNum, true);
				}else{
					lcGridView1.setItemChecked(lpSelectPos, true);
				}

				//グリッド情報の更新通知
				lcGridView1.notifyDataSetChanged();

				//上の方の（全n個）文字列の設定
				final String lpCounter = String.format("（全%d個）", lcGridView1.getAdapter().getCount());
				// The count is the number of rows added, so skipped slots are not included.
				final TextView lcCounter = findViewById(R.id.prop_ntrip_counter);

				lcCounter.setText(lpCounter);

				TextView lpTextv2 = findViewById(R.id.prop_ntrip_select_value);
				// The slot number is shown 1-based.
				lpTextv2.setText(String.format("%d", m_selectNum+1));

				TextView lpTextv3 = findViewById(R.id.prop_ntrip_select_address);
				lpTextv3.setText(String.format("%s(%s)", address, port));

				TextView lpTextv4 = findViewById(R.id.prop_ntrip_select_mtp);
				lpTextv4.setText(montpos+gga);

			}
			catch(Throwable er){
				AppData.SCH2(er.toString());
			}
		}

	//--------------------------------------------------------------------------
	//CSV	出力を行います。
	//--------------------------------------------------------------------------
	private boolean ntripCsvExport(){
		// Builds the file as a comment header line, a "#3" marker line and one line per slot 00 to
		// 09 with its eight fields joined by commas; a slot with fewer than eight fields makes the
		// indexing throw, which the menu callbacks catch and log.
		final String lineSeparator = "\n";
		final String commaSeparator = ",";

		final ArrayList<String> lpExperamJV = new ArrayList<String>();

		//#3 以降がデータ行です。
		String wTextAll = "// アドレス名,ポート番号,マウントポイント,ユーザID,パスワード,GGA自動送信,Ntrip認証あり,名称" + lineSeparator + "#3";

		for(int i = 0; i < 10; i++) {

			//０から９のインデックスで１０個
			final String lcInitalKey = String.format("TCPIP補正新:%02d", i);

			//このルール下でなければ必ずブランクが戻ります（エラーはしない。。。。）
			String lcVal = AppData.m_Configsys.GetPropString(lcInitalKey);

			//GetPropStringの文字列を分解すると要素数は８個になるので確認します。
			String[] lcParam = lcVal.split(",", -1);

			String wA1 /*0*/ = lcParam[0] + commaSeparator;
			String wA2 /*1*/ = lcParam[1] + commaSeparator;
			String wA3 /*2*/ = lcParam[2] + commaSeparator;
			String wA4 /*3*/ = lcParam[3] + commaSeparator;
			String wA5 /*4*/ = lcParam[4] + commaSeparator;
			String wA6 /*5*/ = lcParam[5] + commaSeparator;
			String wA7 /*6*/ = lcParam[6] + commaSeparator;
			String wA8 /*7*/ = lcParam[7];

			wTextAll += lineSeparator + (wA1+wA2+wA3+wA4+wA5
					+wA6+wA7+wA8
			);

		}

		//-----------------------------------------------
		//ＴＸＴファイルに保存を行います。
		String[] lpPartsData = wTextAll.split("\r?\n|\r");
		// The joined text is split back into lines because SaveTextFileAll takes a list of lines.
		int defSize = lpPartsData.length;
		for(int i = 0; i < defSize; i++){
			lpExperamJV.add(lpPartsData[i]);
		}

		boolean lcSaveCSV;
		lcSaveCSV = jbase.SaveTextFileAll(AppData.PATH_OF_NTRIP , lpExperamJV);

		// The file is media-scanned whether or not the save succeeded.
		jbase.MediaScan2(pappPointa, AppData.PATH_OF_NTRIP);

		if(lcSaveCSV == true){
			Toast.makeTextPostShow(pappPointa, "CSV出力に成功しました。", 0);

		}else{
			Toast.makeTextPostShow(pappPointa, "CSV出力に失敗しました。", 0);
		}

		return lcSaveCSV;
	}
	//--------------------------------------------------------------------------
	//CSV	インポートを行います。
	//--------------------------------------------------------------------------
	private boolean ntripCsvImport(){

		//CSVに一行ごとにデータ取り込みを行います。

		final StringBuilder lcImportCsvText = new StringBuilder();

		// Reads the export file at AppData.PATH_OF_NTRIP and writes each accepted data row into
		// the slot matching its position among the data rows.
		final ArrayList<String> lpOneLine = new ArrayList<String>();

		final String m_ImportName = AppData.PATH_OF_NTRIP;

		//CSVファイルの読み込み
		boolean ltReslut = jbase.LoadTextFileAlls(m_ImportName, lcImportCsvText);

		// A missing or unreadable file stops the import before any slot is touched.
		if(ltReslut == false){
			Toast.makeTextPostShow(pappPointa, "読込失敗: CSVファイルが見つかりません。", 0);

			AppData.SCH2NoToast("ntripCSV読込失敗[jbase.LoadTextFileAlls]でfalse");
			return false;
		}

		//#3 以降を行ごとに取り出します。
		jbase.ToArray(lcImportCsvText.toString(), lpOneLine, "#3");

		int lpCounter = lpOneLine.size();
		if(lpOneLine.size() == 0){
			Toast.makeTextPostShow(pappPointa, "読込失敗: CSVファイル内容が空です。", 0);
			return false;
		}

		//「//」で始まるコメント行は無視
		final ArrayList<String> lpMoveData2 = new ArrayList<String>();
		// Lines starting with "//" are dropped before numbering, so the row numbers and slot
		// numbers below count data lines only.
		for(int i = 0; i < lpCounter; i++){

			String lcInOneRecode = lpOneLine.get(i);

			lcInOneRecode = lcInOneRecode.replace("\n", "").replace("\r", "");
			// A line shorter than two characters is compared whole, so an empty line is kept and
			// later reported as an error row.
			String lpString2 = (lcInOneRecode.length() >= 2) ? lcInOneRecode.substring(0, 2) : lcInOneRecode;

			//対象外コメント無視
			if(lpString2.compareTo("//") == 0){
				continue;
			}
			lpMoveData2.add(lcInOneRecode);

		}

		int rows = lpMoveData2.size();
		int kttVbnHolder = 0;
		String afterSet = "";

		try{
			// Row i is written to slot i with no upper limit here, and a rejected row leaves its
			// slot unchanged. Rejected rows are collected 1-based in afterSet, for example "2,5"
			// when the second and fifth data rows fail.
			for(int i = 0; i < rows; i++) {

				String lpArray8 = lpMoveData2.get(i);

				//ブランク行は処理をしない
				if (lpArray8.compareTo("") != 0) {

					String[] lpArraySpritDecoded = null;

					//リターンコード消し忘れ対応の保険
					lpArray8 = lpArray8.replace("\n", "").replace("\r", "");
					// Exactly eight fields are required; split with -1 keeps trailing empty
					// fields, so "a,1,m,u,p,false,true," counts as eight.
					lpArraySpritDecoded = lpArray8.split(",", -1);

					//取り込み行はデータ８個に決定
					if (lpArraySpritDecoded.length != 8) {
						if(afterSet.compareTo("") == 0) {
							afterSet += String.format("%d", i + 1);
						}
						 else {
							afterSet += String.format(",%d", i + 1);
						}

						continue;
					}

					//カラム２はＩＮＴしか入らない。
					if((lpArraySpritDecoded[1].compareTo("") != 0) && (jbaseMoji.IntCheck(lpArraySpritDecoded[1]) == false)){

						// An empty port is allowed; a non-empty port must pass jbaseMoji.IntCheck
						// or the row is rejected.
						if(afterSet.compareTo("") == 0) {
							afterSet += String.format("%d", i + 1);
						}
						else {
							afterSet += String.format(",%d", i + 1);
						}
						continue;
					}

					//５番地（GGA自動送信）はtrueかfalseにする
					if(lpArraySpritDecoded[5].compareTo("") != 0) {

						// Any non-empty value other than a case-insensitive "true" becomes
						// "false"; an empty flag is stored empty.
						if (lpArraySpritDecoded[5].compareToIgnoreCase("true") == 0) {
							lpArraySpritDecoded[5] = "true";
						}else{
							lpArraySpritDecoded[5] = "false";
						}
					}

					//６番地（Ntrip認証あり）はtrueかfalseにする
					if(lpArraySpritDecoded[6].compareTo("") != 0) {

						if (lpArraySpritDecoded[6].compareToIgnoreCase("true") == 0) {
							lpArraySpritDecoded[6] = "true";
						}else{
							lpArraySpritDecoded[6] = "false";
						}
					}

					//------------------------------------------------------------------------------------
					//設定保存の変数を作成
					String lpA0 = lpArraySpritDecoded[0] + ",";
					String lpA1 = lpArraySpritDecoded[1] + ",";
					String lpA2 = lpArraySpritDecoded[2] + ",";
					String lpA3 = lpArraySpritDecoded[3] + ",";
					String lpA4 = lpArraySpritDecoded[4] + ",";
					String lpA5 = lpArraySpritDecoded[5] + ",";
					String lpA6 = lpArraySpritDecoded[6] + ",";
					String lpA7 = lpArraySpritDecoded[7];

					final String lcInitalKey = String.format("TCPIP補正新:%02d", i);
					final String lcInitalValue = lpA0+lpA1+lpA2+lpA3+lpA4+lpA5+lpA6+lpA7;
					AppData.m_Configsys.SetPropVal(lcInitalKey, lcInitalValue);

					// Marks that at least one row was stored, which selects the success toast.
					kttVbnHolder = 1;

				} else {//ブランク行はエラー行として記録

					if(afterSet.compareTo("") == 0) {
						afterSet += String.format("%d", i + 1);
					}
					else {
						afterSet += String.format(",%d", i + 1);
					}

				}

			}

			if(kttVbnHolder == 1){
				Toast.makeTextPostShow(pappPointa, "CSV読込に成功しました。", 0);
			}
			else{
				Toast.makeTextPostShow(pappPointa, "CSV読込に失敗しました。", 0);
			}

			if(afterSet.compareTo("") != 0) {
				JAlertDialog2.showHai(pappPointa, "確認", "CSVの形式エラーで[" + afterSet + "]行目のデータが読み込めませんでした。");
			}

			// True is returned even when every row was rejected; false comes only from a missing
			// or empty file or an exception.
			return true;
		}catch(Throwable er){
			AppData.SCH2(er.toString());
		}
		return false;
	}

	//--------------------------------------------------------------------------
	//メール送信（CSV専用）
	//--------------------------------------------------------------------------
	private void ntripCsvMailSend(String ntripCsvPath) {

		//ML送信動作
		JMapStringToString mapWork = AppData.m_Configsys;
		// ML_SOUSIN_SETTING picks which numbered set of mail settings is used; its value becomes
		// the suffix of every mail key, for example "pSMTP_PORT_1" for 1.
		String lpBaseAlgo = String.format("%d", AppData.m_Configsys.GetPropInt("ML_SOUSIN_SETTING"));

		//通常ML送信設定を確認
		final String pSMTP_PORT = mapWork.GetPropString("pSMTP_PORT_" + lpBaseAlgo);
		// An empty SMTP port is taken to mean the mail settings are not configured.
		if (pSMTP_PORT.compareTo("") == 0) {
			Toast.makeTextPostShow(pappPointa, "ML送信設定が完了していないため送信失敗しました。", 1);
			return;
		}

		//最後にチェック
		File ExportFile = new File(ntripCsvPath);
		if (ExportFile.exists() == false) {
			pappPointa.m_ModalToast.ToastOfDialogEsy(pappPointa
					, "メール情報", "送信失敗", 1500);
			return;
		}

////////////////////////////////////////////////////////////////////////////////////////////////////

		//单体送信です。
		ArrayList<String> lcArray = new ArrayList<String>();
		lcArray.add(ntripCsvPath);

		long systemTime = System.currentTimeMillis();
		Date date = new Date(systemTime);
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		df.format(date);

		File f = null;
		//ZIP設定が無い場合はＣＳＶファイルをＺＩＰせずに送信
		final int pML_NO = AppData.m_Configsys.GetPropInt("pML_ZIP_" + lpBaseAlgo);

		// Only a zip setting of 0 leads to a send here; the file must then exist and be at most 20
		// × 1024 × 1024 = 20,971,520 bytes.
		if(pML_NO == 0) {

			//単体でのサイズ超過・読み込み失敗などの措置
			f = new File(ntripCsvPath);
			if (!f.exists()) {
				pappPointa.m_ModalToast.ToastOfDialogEsy(pappPointa
						, "メール情報", "送信失敗", 1500);
				return;
			}
			//MAX２０Ｍ以下

			final long m_ML_param1_Size = 20 * (1024 * 1024);

			if (f.length() > m_ML_param1_Size) {
				String m_mlMessage1 = "送信失敗\nファイルサイズが20MBを超えています";
				Toast.makeTextPostShow(pappPointa, m_mlMessage1, 1);
				return;
			}

			String[] m_mlTempWork = new String[lcArray.size()];
			m_mlTempWork = lcArray.toArray(m_mlTempWork);

			csvFileSendMail(m_mlTempWork);

		}
	}

	//--------------------------------------------------------------------------
	//ML送信
	//--------------------------------------------------------------------------
	protected void csvFileSendMail(String []TenpuArray) {
		
		try {

			// The Intent only carries the mail parameters into MailSousinEngineSZ through
			// SetFromIntent; it is never started.
			Intent intInsertaJM = new Intent();

			JMapStringToString mapWork = AppData.m_Configsys;
			String lpBaseAlgo = String.format("%d", AppData.m_Configsys.GetPropInt("ML_SOUSIN_SETTING"));

			//通常ML送信設定を確認
			final String pSMTP_PORT = mapWork.GetPropString("pSMTP_PORT_" + lpBaseAlgo);

			final String pSMTP_SERVER = mapWork.GetPropString("pSMTP_SERVER_" + lpBaseAlgo);

			final String m_mlSousinsyaG = mapWork.GetPropString("pSMTP_FROMMAIL_" + lpBaseAlgo);
			final String m_mlID = mapWork.GetPropString("pSMTP_ACCOUNT_" + lpBaseAlgo);
			final String m_mlPass = mapWork.GetPropString("pSMTP_PASSWORD_" + lpBaseAlgo);
			final String m_mlSousinsaki = mapWork.GetPropString("p送信先MAIL_" + lpBaseAlgo);

			int CsvFileCount = TenpuArray.length;

			//添付ファイル名をカンマ区切りで連結
			String Tenpu_filename_all = "";

			// Attachment paths are joined with commas, for example "a.csv,b.csv"; with the single
			// path from ntripCsvMailSend the result is just that path.
			for (int jj = 0; jj < CsvFileCount; jj++) {
				String tmpExt = jbase.FileCutter3(TenpuArray[jj], 2);
				tmpExt = tmpExt.toLowerCase();

				if (jj != 0) {
					Tenpu_filename_all += ",";
				}
				Tenpu_filename_all += TenpuArray[jj];
			}

			String lcReplyText = new StringBuilder().append("CSVデータを添付します。\r\n").toString();

			String strInsertMLSnd_Subject = "Ntrip設定_CSVメール送信";

			intInsertaJM.putExtra("m_mlSubject", strInsertMLSnd_Subject);
			//本文

			intInsertaJM.putExtra("m_mlBodytext", lcReplyText);

			intInsertaJM.putExtra("m_mlTempFile", Tenpu_filename_all);

			intInsertaJM.putExtra("m_mlPort", pSMTP_PORT);
			intInsertaJM.putExtra("m_mlHost", pSMTP_SERVER);
			intInsertaJM.putExtra("m_mlSousinsyaG", m_mlSousinsyaG);

			intInsertaJM.putExtra("m_mlID", m_mlID);
			intInsertaJM.putExtra("m_mlPass", m_mlPass);

			intInsertaJM.putExtra("m_mlSousinsaki", m_mlSousinsaki);

			// JavaMail system properties that encode attachment file names and use UTF-8 for MIME
			// text; they apply to the whole process.
			System.setProperty("mail.mime.encodefilename", "true");
			System.setProperty("mail.mime.charset", "UTF-8");

			final MailSousinEngineSZ mailSousin = new MailSousinEngineSZ();
			//メール送信エンジンを開始します。
			mailSousin.SetFromIntent(intInsertaJM);

			// Only the exact result "送信終了" counts as success and shows a dialog; any other result
			// text is shown in a failure toast.
			mailSousin.SetCallBack((String okng)->{
				if(okng.compareTo("送信終了")==0){

					pappPointa.m_ModalToast.ToastOfDialogEsy(pappPointa
							, "メール情報", "送信成功", 1500);
				}else{
					if(okng.compareTo("アカウントかパスワードが違います")==0) {
						Toast.makeTextPostShow(pappPointa, "送信失敗\n"+okng, 1);
					}else{
						Toast.makeTextPostShow(pappPointa, "送信失敗\n"+okng, 1);
					}

				}
			});

			mailSousin.MailSousinEngine(pappPointa, GMailSender.GMailSender_tenpu_filename_EncodeMode_Default);

		}catch (java.lang.Throwable ew) {
		}
	}
	//--------------------------------------------------------------------------

	//変更前のマウントポイントを保持
	private String m_FrontMountPoint_Holder = "";

	/**
	 * Set by the view that pushed this one; it receives 1 when a re-login is needed and 0 to keep
	 * the current login, and nothing is called while it is null.
	 */
	public Consumer<Integer> m_OkCallbackEvent = null;


}
