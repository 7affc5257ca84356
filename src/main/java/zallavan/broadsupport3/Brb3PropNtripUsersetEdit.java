/*
 * An Android view that edits one NTRIP or TCP/IP correction-source record of eight comma-separated
 * fields. initialSet fills the input fields from a split record. OnOK rebuilds the record from the
 * fields, stores it under a key numbered by the record index, persists the settings and closes the
 * view. A button fetches the mount-point list from the entered server on a worker thread and shows
 * it in a spinner, with a shared busy flag blocking repeat fetches. A static buffer lets a record
 * be copied and then pasted into any instance of this view.
 */
package zallavan.broadsupport3;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.ContextMenu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.ActzContextMenuSupport;
import zallavan.andaruq.AppData;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseNetwork;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.primitive.JBoolean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Ntrip設定　編集ウインドウというかビューとなる。
 */
public class Brb3PropNtripUsersetEdit extends AxViewBase3 implements View.OnClickListener{
	/**
	 * Shared by every instance and kept after the view closes. Copy replaces it with a new builder
	 * and paste reads it, so a record copied from one entry can be pasted into another.
	 */
	private static StringBuilder m_copyData = new StringBuilder();
	/**
	 * Record index. It selects the property key (3 gives "TCPIP補正新:03") and the title number (3 is
	 * shown as "No: 4").
	 */
	private int m_id = 0;
	/**
	 * Called with 1 only after a save, once the view has been popped.
	 */
	public Consumer<Integer> m_OkCallbackEvent = null;
	BearAruqPlaceActivity pappPointa = null;
	private ASpinner m_SpinnerMountPoint = new ASpinner();
	/**
	 * True while a mount-point fetch is running, so repeat taps are ignored. It is cleared on the
	 * UI thread when the fetch ends, or if building the spinner throws.
	 */
	private JBoolean m_mountPointSpinnerBusy = new JBoolean(false);

	//---------------------------------------------------------
	public Brb3PropNtripUsersetEdit(Context context) {
		super(context);
		// The cast is outside the try block, so a context that is not this activity type makes the
		// constructor throw.
		this.pappPointa = (BearAruqPlaceActivity)context;

		try {
			// The layout must be inflated into this view before any findViewById call below can
			// find the buttons.
			this.pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_ntrip_edit, this);

			findViewById(R.id.idok).setOnClickListener(this);
			findViewById(R.id.idcancel).setOnClickListener(this);
			findViewById(R.id.ntrip_edit_other).setOnClickListener(this);

			// マウントポイントからの選択
			findViewById(R.id.br_ntrip_mtp_edit_select).setOnClickListener(v -> {
				onClickMountPointSpinner();
			});

			// パネルを閉じる
			findViewById(R.id.traceflic_rassel_end).setOnClickListener(v -> {
				// Edits are discarded only when the user confirms. Choosing the other button
				// leaves the view open.
				JAlertDialog2.showMessageType2Dismiss(this.pappPointa,
						"確認",
						"Ntrip設定編集をキャンセル（編集破棄）します。\nよろしいですか？","はい", "戻る",
						(bundle, z) ->{
							//OK
							if( JAlertDialog2.isOk(bundle, z)==true ){
								OnCancel();
							}
						});
			});

			// タイトルタップでOK
			findViewById(R.id.br_prop_ntrip_edit_title).setOnClickListener(v -> {
				// Tapping the title saves, the same as the OK button.
				OnOK();
			});

			// tcpip接続のチェックボックスを押した時の処理
			findViewById(R.id.br_ntrip_tcpip_checkbox).setOnClickListener(v -> {
				// Each tap on the TCP/IP checkbox re-applies the visibility rules for the mount
				// point, user and password rows.
				CheckingOfEnabler();
			});

		} catch (Throwable e) {
			// An exception here is only reported, so any listeners not yet set stay unset.
			AppData.SCH2(e.toString());
		}
	}
	//---------------------------------------------------------
	@Override
	public void OnActive(int ReqNumber) {
		// 親の処理
		super.OnActive(ReqNumber);

	}

	//---------------------------------------------------------
	@Override
	public int BackButtonPressToOK() {
		// The back key saves and closes, the same as OK.
		OnOK();
		return(2);
	}


	//---------------------------------------------------------
	/**
	 * 条件付きチェックボックス判定
	 * 「システムプロパティ」から <br>
	 *      自由度が無いとき、tcpip接続モードにすれば<br>
	 *      　マウントポイント＋ユーザID＋パスワードを非表示にし、VRSを選択不可にする。<br>
	 *      チェックボックスオフ時は、表示する、かつチェックボックスを、選択可能にする。<br>
	 *
	 * 自由度アリの時、
	 * 　　何もしない。<br>
	 */
	protected void CheckingOfEnabler() {

		//「NTRIP設定自由度増し」
		boolean bval = AppData.m_Configsys.GetPropBoolean("NTRIP設定自由度増し");
		// When the setting that allows more freedom is on, the fields keep whatever visibility and
		// enabled state they already have.
		if( bval==true ){
		}
		else {
			CheckBox checkbox = (CheckBox) findViewById(R.id.br_ntrip_tcpip_checkbox);
			if( checkbox.isChecked() ) {
				// INVISIBLE keeps the rows' layout space, so the screen does not shift when TCP/IP
				// mode is toggled.
				findViewById(R.id.br_ntrip_mtp_edit_layout).setVisibility(View.INVISIBLE);
				findViewById(R.id.br_ntrip_mtp_userid_layout).setVisibility(View.INVISIBLE);
				findViewById(R.id.br_ntrip_mtp_userpassword_layout).setVisibility(View.INVISIBLE);
				// VRS is disabled and unchecked, so a TCP/IP record is always saved with VRS false
				// in this mode.
				findViewById(R.id.br_ntrip_vrs_checkbox).setEnabled(false);
				((CheckBox)findViewById(R.id.br_ntrip_vrs_checkbox)).setChecked(false);
			}
			else{
				// Unchecking shows the rows again and re-enables VRS, but it does not restore a
				// VRS check that was cleared earlier.
				findViewById(R.id.br_ntrip_mtp_edit_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.br_ntrip_mtp_userid_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.br_ntrip_mtp_userpassword_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.br_ntrip_vrs_checkbox).setEnabled(true);
				checkbox = (CheckBox)findViewById(R.id.br_ntrip_vrs_checkbox);
			}
		}
	}

	//---------------------------------------------------------
	/**
	 * 初期化セット<br>
	 * ・レコード(カンマ区切り)の各項目をビューにセットする。<br>
	 */
	public void initialSet(int propno, String[] data) {
		try {
			// m_id is set before the length check, so a rejected record still changes which key a
			// later OK writes to.
			m_id = propno;
			boolean bres = true;
			// The record needs at least eight entries; fewer gives a toast and leaves every field
			// unchanged. For example, "a,2101,M,u,p,false,true" splits into only seven entries and
			// is rejected.
			if( data.length<8 ){
				Toast.makeTextPostShow(this.pappPointa,
						"レコード内カンマ不足", 1);
				return;
			}
			((EditText) findViewById(R.id.br_ntrip_server_edit)).setText(data[0]);          // アドレス
			((EditText) findViewById(R.id.br_ntrip_port_edit)).setText(data[1]);            // ポート
			((EditText) findViewById(R.id.br_ntrip_mtp_edit)).setText(data[2]);             // マウントポイント
			((EditText) findViewById(R.id.br_ntrip_user_edit)).setText(data[3]);            // ユーザー名
			((EditText) findViewById(R.id.br_ntrip_pass_edit)).setText(data[4]);            // パスワード

			//チェックボックス系の設定
			bres = (data[5].compareToIgnoreCase("true")==0) ? true : false;
			((CheckBox) findViewById(R.id.br_ntrip_vrs_checkbox)).setChecked(bres);	// VRS

			// Field 6 stores Ntrip mode (true = Ntrip), but the checkbox means TCP/IP. It is
			// therefore checked only when the text is "false", ignoring case; "true", an empty
			// string or anything else means Ntrip.
			bres = (data[6].compareToIgnoreCase("false")==0) ? true : false;
			((CheckBox) findViewById(R.id.br_ntrip_tcpip_checkbox)).setChecked(bres);

			//（公開）名称
			TextView eno = (TextView) findViewById(R.id.br_ntrip_meisyou_edit);
			eno.setText("");
			eno.setText(data[7]);

			//条件判定使用可能
			CheckingOfEnabler();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}

	}

	//---------------------------------------------------------
	/**
	 * サイズチェンジ
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The child layout is resized after every layout pass, not only when the size changes.
		LayoutAutoResizeing();
	}

	//---------------------------------------------------------
	/**
	 *仮表示なおかつ位置位揃え作業 <br>.
	 */
	@Override
	protected void OnLayoutInitialAfter() {

		((TextView) findViewById(R.id.br_prop_ntrip_edit_title))
				.setText("　❮　Ntrip設定編集(No: " + String.format("%d", m_id + 1) + ")");

		// Ystartを０にしておく。
		vcScrollView2 exsc = (vcScrollView2) findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
		// The scroll view returns to the top each time the view is laid out for display.
		exsc.smoothScrollTo(0, 0);
	}
	//---------------------------------------------------------
	/**
	 *【ＯＫ処理】
	 *編集部分をシステムプロパティに書き込む処理
	 */
	@Override
	public void OnOK() {
		//編集内容を保存しておく。
		saveNtripEditData();
		// SetPropVal only updates the in-memory setting. SaveMap must follow it for the record to
		// be persisted.
		AppData.m_Configsys.SaveMap();

		//ビューを閉じてコールバック
		m_parentKanriClass2.popView();
		// The view is popped before the callback, so the callback runs after this view has left
		// the stack.
		if( m_OkCallbackEvent!=null ) {
			m_OkCallbackEvent.accept(1);
		}
	}
	@Override
	public void OnCancel() {
		//ビューを閉じる
		m_parentKanriClass2.popView();
	}

	//---------------------------------------------------------
	/**
	 *【保存処理】
	 * 		システムプロパティに、ＯＫで抜けたときの内容を保存する。<br>
	 *@return bool 保存成功フラグ
	 */
	private boolean saveNtripEditData() {
		boolean bres = true;
		StringBuilder userdata = getEditData();

		//プロパティに書き込む。
		String key = String.format("TCPIP補正新:%02d", m_id);
		AppData.m_Configsys.SetPropVal(key, userdata.toString()); //プロパティに保存

		return bres;
	}

	//---------------------------------------------------------
	/**
	 * ビューの表示内容を読み込む
	 * @return StringBuilder
	 */
	private StringBuilder getEditData() {
		// If reading any field throws, only the text appended so far is returned, which may be
		// empty.
		StringBuilder userdata = new StringBuilder();
		try {
			Brb3PropNtripUserset.UserContent ucontent = new Brb3PropNtripUserset.UserContent();
			ucontent.address = "";
			ucontent.port = "";
			ucontent.usr = "";
			ucontent.pass = "";
			ucontent.ntripmode = true;
			ucontent.montpos = "";
			ucontent.vrs = false;

			//アドレス
			EditText ntrip_adress = (EditText) findViewById(R.id.br_ntrip_server_edit);
			ucontent.address = ntrip_adress.getText().toString();

			//ポート
			EditText ntrip_port = (EditText) findViewById(R.id.br_ntrip_port_edit);
			ucontent.port = ntrip_port.getText().toString();

			//マウントポイント
			EditText ntrip_mtp = (EditText) findViewById(R.id.br_ntrip_mtp_edit);
			ucontent.montpos = ntrip_mtp.getText().toString();

			//ユーザ名
			EditText ntrip_user = (EditText) findViewById(R.id.br_ntrip_user_edit);
			ucontent.usr = ntrip_user.getText().toString();

			//パスワード
			EditText ntrip_password = (EditText) findViewById(R.id.br_ntrip_pass_edit);
			ucontent.pass = ntrip_password.getText().toString();

			//VRSチェックボックス
			CheckBox vrs_checkbox = (CheckBox) findViewById(R.id.br_ntrip_vrs_checkbox);
			ucontent.vrs = vrs_checkbox.isChecked();
			ucontent.ntripmode = true;

			// The mode defaults to Ntrip. The TCP/IP checkbox is read only when its row is
			// visible; otherwise the record is saved as Ntrip whatever the box shows.
			if( findViewById(R.id.br_ntrip_tcpip_edit_layout).getVisibility()==View.VISIBLE ){
				//Ntripモードチェックボックス
				CheckBox ntrip_mode = (CheckBox) findViewById(R.id.br_ntrip_tcpip_checkbox);
				// The stored value is the inverse of the checkbox, which mirrors the mapping in
				// initialSet.
				ucontent.ntripmode = !(ntrip_mode.isChecked());
			}
			//【レコードのデータ構造】
			//   0	アドレス
			//   1	ポート
			//   2	マウントポイント
			//   3	ユーザ名
			//   4	パスワード
			//   5	VRS
			//   6	モード(true=Ntrip, false=TCPIP)
			//   7  公開名称

			// カンマ区切りのデータに変換した後、文字列にして返す。
			userdata.append(ucontent.address + ",");
			// Fields are joined without escaping, so a comma inside any field would shift the
			// later fields when the record is split again.
			userdata.append(ucontent.port    + ",");
			userdata.append(ucontent.montpos + ",");
			userdata.append(ucontent.usr     + ",");
			userdata.append(ucontent.pass    + ",");

			String vrs = String.valueOf(ucontent.vrs);
			String ntripmode = String.valueOf(ucontent.ntripmode);
			userdata.append(vrs + ",");
			// For example, address h, port 2101, mount point M, user u, password p, no VRS and
			// Ntrip mode give "h,2101,M,u,p,false,true," with the name appended last.
			userdata.append(ntripmode + ",");

			TextView eno = (TextView) findViewById(R.id.br_ntrip_meisyou_edit);
			// The name has no trailing comma. An empty name leaves the record ending in a comma,
			// which split(",", -1) turns back into an empty eighth field.
			userdata.append(eno.getText().toString());
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return userdata;
	}
	//---------------------------------------------------------
	/**
	 * マウントポイントの一覧をnetworkから取得し、スピナーに表示する。
	 * ポート未記載は2101番をデフォルト
	 */
	private void onClickMountPointSpinner() {
		try {
			EditText websi = (EditText) findViewById(R.id.br_ntrip_server_edit);
			EditText portsi = (EditText) findViewById(R.id.br_ntrip_port_edit);
			// Both inputs are trimmed; an empty address gives a toast and no request is made.
			String addr = websi.getText().toString().trim();
			String port = portsi.getText().toString().trim();

			// 不正な値のチェック
			if( addr.compareTo("")==0 ){
				Toast.makeTextPostShow(this.pappPointa,
						"アドレス名が入力されていません", 0);
				return;
			}
			int networkflg = jbaseNetwork.getNetworkSystem(this.pappPointa);
			// A network state of 0 stops the fetch with a toast before any socket is opened.
			if( networkflg==0 ){
				Toast.makeTextPostShow(this.pappPointa,
						"マウントポイント一覧を取得するには、\n"
						+"インターネット接続が必要です。", 0);
				return;
			}
			//マウントポイントの受信/取得
			loadMountPointAndShowSpinner(addr,port);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	private void loadMountPointAndShowSpinner(String addr_str, String port_str) {
		// While a fetch is running, a further tap returns at once and shows nothing.
		if( m_mountPointSpinnerBusy.GetValue()==true ){
			return;
		}
		m_mountPointSpinnerBusy.SetValue(true);

		if( port_str.compareTo("")==0 ) {
			// An empty port falls back to 2101. A non-numeric port fails in parseInt inside the
			// worker and takes the failure path.
			port_str = "2101";
		}
		//ダイアログ出力
		ProgressDialog waitDialog = new ProgressDialog(this.pappPointa);
		waitDialog.setTitle("httpアクセス中");
		waitDialog.setMessage("マウントポイント一覧取得中\n少々お待ちください。");
		// The dialog cannot be cancelled by the user; each result path dismisses it.
		waitDialog.setCancelable(false);
		waitDialog.show();

		String host = addr_str;
		final String finalPort = port_str;



		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<ASpinner.ASpinnerContent> arrayItemList = new ArrayList<ASpinner.ASpinnerContent>();
				Socket socket = null;
				BufferedWriter writer = null;
				BufferedReader reader = null;
				try {
					int port = Integer.parseInt(finalPort);
					socket = new Socket();
					// Both the connect and each read are limited to 10 seconds.
					socket.connect(new InetSocketAddress(host, port), 10000);
					socket.setSoTimeout(10000);
					writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "US-ASCII"));
					reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
					// A bare HTTP/1.0 request for the root path asks an NTRIP caster for its
					// source table. "Connection: close" makes the server end the stream, which
					// ends the read loop.
					writer.write("GET / HTTP/1.0\r\n");
					writer.write("User-Agent: NTRIP Client Android\r\n");
					writer.write("Accept: */*\r\n");
					writer.write("Connection: close\r\n");
					writer.write("\r\n");
					writer.flush();

					String line;
					// A read timeout throws out of this loop into the catch block, so any entries
					// already collected are dropped and the failure message is shown.
					while ((line = reader.readLine()) != null) {
						line = line.trim();
						if (line.length() == 0) continue;
						// In an NTRIP source table, STR records carry the mount point in field 1
						// and its identifier in field 2. Other record types are skipped.
						if (line.startsWith("STR;") == true) {
							String[] items = line.split(";");
							if (items.length < 2) continue;
							String idstr = items[1].trim();
							if( idstr.compareTo("")==0 ){
								continue;
							}
							String name="";
							if (items.length >= 3 && items[2] != null) {
								name = items[2].trim();
							}
							String dsc = "";
							if( name.compareTo("")!=0 ){
								// For example, "STR;MP1;Base;..." gives the label "MP1（Base）" with
								// id MP1. A missing or empty identifier gives just "MP1".
								dsc += idstr+"（"+name+"）";
							}
							else{
								dsc += idstr;
							}
							// Entries are de-duplicated by id with a linear scan, so the first
							// occurrence of a mount point wins.
							boolean hasIt = false;
							for (int i = 0; i < arrayItemList.size(); i++) {
								String tmp = arrayItemList.get(i).id;
								if (tmp.compareTo(idstr) == 0) {
									hasIt = true;
									break;
								}
							}
							if( hasIt==true ){
								continue;
							}
							ASpinner.ASpinnerContent content = new ASpinner.ASpinnerContent(dsc,idstr);
							arrayItemList.add(content);
						}
					}
					// The spinner and the toasts touch views, so they run on the UI thread, where
					// the busy flag is also cleared.
					Brb3PropNtripUsersetEdit.this.pappPointa.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								m_mountPointSpinnerBusy.SetValue(false);
								// An empty table, for example from a server that sent no STR
								// lines, shows a toast instead of an empty spinner.
								if (arrayItemList.size() == 0) {
									waitDialog.dismiss();
									Toast.makeTextPostShow(Brb3PropNtripUsersetEdit.this.pappPointa,
											"アドレス名からマウントポイントが取得できませんでした", 0);
								} else {
									showMountPointSpinner(arrayItemList);
									waitDialog.dismiss();
								}
							}catch (Throwable e){
								waitDialog.dismiss();
								AppData.SCH2(e.toString());
							}
						}
					});
				} catch (Throwable e) {
					// Any failure, whether connecting, reading, a timeout or a port parse error,
					// ends here. The busy flag is cleared on the UI thread so the user can try
					// again.
					waitDialog.dismiss();
					AppData.SCH2NoToast(e.toString());
					Brb3PropNtripUsersetEdit.this.pappPointa.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m_mountPointSpinnerBusy.SetValue(false);
							Toast.makeTextPostShow(Brb3PropNtripUsersetEdit.this.pappPointa,
									"アドレス名からマウントポイントが取得できませんでした", 0);
						}
					});
				} finally {
					//ストリームたちのクローズ
					if( reader!=null ){
						// The reader, writer and socket are closed in that order, and close errors
						// are ignored.
						try { reader.close(); } catch( Exception e2 ){}
					}
					if( writer!=null ){
						try { writer.close(); } catch( Exception e2 ){}
					}
					if( socket!=null ){
						try { socket.close(); } catch( Exception e2 ){}
					}
				}
			}
		});

		// The worker starts 500 ms later through the activity's handler, after the wait dialog has
		// been shown.
		ActAndAruqActivity.m_handler.postDelayed(() -> {
			thread.start();
		}, 500);
	}

	/**
	 * マウントポイントスピナー表示
	 * @param spinnercontent スピナーコンテント
	 */
	private void showMountPointSpinner(ArrayList<ASpinner.ASpinnerContent> spinnercontent) {
		try {
			//今のマウントポイント名を取得する
			EditText ntrip_mtp = (EditText) findViewById(R.id.br_ntrip_mtp_edit);
			String currentmountpoint = "";
			if( ntrip_mtp!=null ){
				if( ntrip_mtp.getText()!=null ){
					// The current mount point is trimmed, and list ids are trimmed too before they
					// are compared with it.
					currentmountpoint = ntrip_mtp.getText().toString().trim();
				}
			}
			//スピナー内容の設定
			boolean arryensel = false;
			ArrayList<ASpinner.ASpinnerContent> cont = new ArrayList<ASpinner.ASpinnerContent>();
			for (int i = 0; i < spinnercontent.size(); i++) {
				ASpinner.ASpinnerContent asc = spinnercontent.get(i);

				// 今設定されているマウントポイントが含まれるか判定する。
				cont.add(asc);
				if( currentmountpoint.compareTo("")!=0 ){
					if( asc!=null ){
						if( asc.id!=null ){
							if( asc.id.trim().compareTo(currentmountpoint)==0 ){
								arryensel = true;
							}
						}
					}
				}
			}
			// The tag is set only on a match, so a tag left by an earlier fetch stays when the
			// current value is not in the list.
			if( arryensel==true ){
				//現在のマウントポイントをタグに保持する。
				ntrip_mtp.setTag(R.id.contextmenuOfValue, currentmountpoint);
			}

			//スピナーの設定
			m_SpinnerMountPoint.pappPointa = this.pappPointa;
			m_SpinnerMountPoint.m_parentWindow=this;
			m_SpinnerMountPoint.SetContents(cont, true );
			View vc = (View)findViewById(R.id.br_ntrip_mtp_edit_select);

			// The spinner is attached to the mount-point field and anchored to the select button,
			// and it receives the same busy flag.
			m_SpinnerMountPoint.SpinnerSet2025Edit_syokiSelect(
					ntrip_mtp,vc, "マウントポイント選択",m_mountPointSpinnerBusy);
		} catch (Throwable e) {
			// The flag is cleared here so that a spinner that failed to build does not block later
			// fetches.
			m_mountPointSpinnerBusy.SetValue(false);
			AppData.SCH2(e.toString());
		}
	}

	//---------------------------------------------------------
	/**
	 * ＯＫ受取など
	 */
	@Override
	public void onClick(View view) {
		try {
			int id = view.getId();

			//優先／すぐＯＫ
			if( id==R.id.idok || id==R.id.idok_after ){
				OnOK();
			}
			//キャンセルボタン
			if( id==R.id.idcancel ){
				OnCancel();
			}
			//その他のコンテキストメニュー
			if( id==R.id.ntrip_edit_other ){
				// The menu listener is installed only for this click: performLongClick opens the
				// menu, and the listener is removed at once so a normal long press on the button
				// shows nothing.
				view.setOnCreateContextMenuListener(
					new ActzContextMenuSupport.OnCreateContextMenuListener2(null){
						@Override
						public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
							//a.設定情報をコピー
							pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
									"設定情報をコピー", 2400, 0, new Integer(0),
									new ActzContextMenuSupport.JActivityContextMenuCallback(){
										@Override
										public void CallbackJump(Object p) {
											try {
												//ビュー上の値を読み取る。
												StringBuilder data = getEditData();
												if( data.toString().compareTo("")==0 ){
													Toast.makeTextPostShow(pappPointa,
															"Ntrip設定のコピーに失敗しました。", 0);
												}
												// The shared buffer is replaced with the record just
												// built from the fields.
												m_copyData = data;
												Toast.makeTextPostShow(pappPointa,
														"Ntrip設定をコピーしました。", 0);
											}catch(Exception e){
												AppData.SCH2(e.toString());
											}
										}
									});
							//b.設定情報を貼り付け
							pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
									"設定情報を貼り付け", 2400, 1, new Integer(0),
									new ActzContextMenuSupport.JActivityContextMenuCallback(){
										@Override
										public void CallbackJump(Object p) {
											try {
												// コピーデータが無ければ貼り付け失敗
												if( m_copyData.toString().compareTo("")==0 ){
													Toast.makeTextPostShow(pappPointa,
															"貼り付け失敗: 設定情報がコピーされていません。", 0);
													return;
												}
												// 末尾の空項目も残す
												String[] data = m_copyData.toString().split(",", -1);
												// Pasting keeps this view's record index and only
												// fills the fields; nothing is saved until OK.
												initialSet(m_id,data);
												Toast.makeTextPostShow(pappPointa,
													"Ntrip設定を貼り付けました。", 0);
											}catch(Exception e){
												AppData.SCH2(e.toString());
											}
										}
									});
							// デバッグモード時のみのテスト用メニュー
							if( AppData.GetDebugMode()==true ) {
								// Shown only in debug mode, it fills the fields with a fixed
								// sample record. Field 6 is empty, so the record loads in Ntrip
								// mode.
								pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
										"rtk2go(TEST)", 2400, 1, new Integer(0),
										new ActzContextMenuSupport.JActivityContextMenuCallback() {
											@Override
											public void CallbackJump(Object p) {
												String[] data = {"rtk2go.com", "2101", "DoshishaUniv", "user@mail.example", "none",
														"false", "", "rtk2go(TEST)"};
												initialSet(m_id, data);
												Toast.makeTextPostShow(pappPointa,
														"お試し機能", 0);
											}
										});
							}
						}
					});
				view.performLongClick();
				view.setOnCreateContextMenuListener(null);
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

}
