/*
 * Shows a read-only license status page, with no editing of its own. Disp fills labels for the use
 * limit, the remaining grace before a date check is needed, the stored reference time, the
 * terminal code and the HardInfo2 file text. Each value is read fresh from AppBearuqApplication,
 * JSecuStatic, the config maps and a file. Disp runs once after the first layout, and again after
 * a confirmed grace clear. Taps go through onClick to OpenUrl, the GSI detail dialog or the clear
 * confirmation, and OK and cancel both just pop the view.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import zallavan.andaruq.ActSelecterActivity;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.databinding.Br2PropAllLicenseInfoBinding;
import zallavan.andaruq.databinding.Br2PropOnlineMapLicenseKokudoSyousaiBinding;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.kidoSecu.JSecuStatic;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

/**
 * ライセンス情報確認画面（ツールメニューから）。
 * 利用期限・日時チェック不要の猶予・端末コードを JSecuStatic を通して表示し、地図データのライセンスへのリンクを出す。
 * 表示のみで、ライセンスの延長・更新は一切しない（猶予のクリアは次回起動時の規準日時取得を求めるだけ）。
 */
public class Brb3PropAllLicenseInfo extends AxViewBase3 implements View.OnClickListener {

	static final String URL_OSM_COPYRIGHT = "https://www.openstreetmap.org/copyright";
	static final String URL_GSI_TILE_LIST = "https://maps.gsi.go.jp/development/ichiran.html";
	static final String URL_GSI_SEAMLESSPHOTO = "https://maps.gsi.go.jp/development/ichiran.html#seamlessphoto";

	Activity pappPointa = null;
	Br2PropAllLicenseInfoBinding m_binding = null;

	public Brb3PropAllLicenseInfo(Context context) {
		super(context);
		// The cast is outside the try block, so a context that is not an Activity makes the
		// constructor throw.
		pappPointa = (Activity) context;
		try {
			// Passing this with attachToRoot true makes the inflated layout a child of this view.
			m_binding = Br2PropAllLicenseInfoBinding.inflate(pappPointa.getLayoutInflater(), this, true);
			// A ViewGroup skips onDraw by default, and clearing this flag lets drawing run.
			setWillNotDraw(false);

			m_binding.idok.setOnClickListener(this);
			m_binding.propOnlineMapLicenseOsmLink.setOnClickListener(this);
			m_binding.propOnlineMapLicenseKokudoLink.setOnClickListener(this);
			m_binding.propOnlineMapLicenseKokudoSyousai.setOnClickListener(this);
			m_binding.nextkidoYuuyotimeclear.setOnClickListener(this);
			// 規準日時の取得し直し（猶予の更新）はこの画面では行わない
			m_binding.nextkidoNowgetNmpsyokika.setVisibility(GONE);

			m_binding.brBrkEdit1Caption.setText("ライセンス情報");
		} catch (Throwable ee) {
			// A failure here is only reported, so m_binding can stay null; later Disp calls then
			// fail inside their own try.
			AppData.SCH2(ee.toString());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		LayoutAutoResizeing();
	}

	@Override
	protected void OnLayoutInitialAfter() {
		Disp();
	}

	/**
	 * 表示の更新。
	 */
	protected void Disp() {
		try {
			//利用期限
			SYSTEMTIME limit = new SYSTEMTIME();
			boolean bLimit = false;
			// An m_secu_ID of 0 is checked first, so the unverified text wins even when a limit
			// could be read.
			if (AppBearuqApplication.m_optionFlag.m_secu_ID == 0) {
				m_binding.versionUsedKigen.setText("利用期限：ライセンス未確認");
			} else if (AppBearuqApplication.m_optionFlag.GetUseLimit(limit)) {
				// bLimit becomes true only for a dated limit, and it alone decides whether the
				// grace row is shown.
				bLimit = true;
				m_binding.versionUsedKigen.setText("利用期限：" + limit.toStringYMD('/'));
			} else {
				m_binding.versionUsedKigen.setText("利用期限：無期限");
			}

			//日時チェック不要の猶予
			if (bLimit) {
				m_binding.versionYuuyoKigenLayout.setVisibility(VISIBLE);
				int nKadou = JSecuStatic.GetUseKadouTimeLimitOK3();
				// A zero from GetUseKadouTimeLimitOK3 shows the no-grace text, and the minutes and
				// days are then not read.
				if (nKadou == 0) {
					m_binding.versionYuuyoKigen.setText("日時チェック不要の猶予：なし\n(次回起動時に規準日時の取得が必要です)");
				} else {
					JInteger days = new JInteger(0);
					JSecuStatic.isGetUseKadouMonth(days);
					// The remaining minutes are the valid minutes minus the minutes already used,
					// e.g. 1440 - 600 = 840. The day count comes separately, through the JInteger
					// out parameter of isGetUseKadouMonth.
					int nMin = AppData.m_ConfigInterData.GetPropInt("GPS有効タイム分")
							- AppData.m_ConfigInterData.GetPropInt("GPS稼動タイム分");
					m_binding.versionYuuyoKigen.setText(String.format("日時チェック不要の猶予：残り%d分(約%d日)", nMin, days.GetValue()));
				}
			} else {
				m_binding.versionYuuyoKigenLayout.setVisibility(GONE);
			}

			//規準日時
			String strKijun = AppData.m_ConfigInterData.GetPropString("GPS基準タイム");
			// An empty GPS基準タイム shows as not acquired, and a value that ParseTime rejects is shown
			// raw rather than hidden.
			if (strKijun.compareTo("") == 0) {
				m_binding.versionSeikizikokuget.setText("規準日時：未取得");
			} else {
				SYSTEMTIME kijun = new SYSTEMTIME();
				if (kijun.ParseTime(strKijun)) {
					m_binding.versionSeikizikokuget.setText("規準日時：" + kijun.toStringS2());
				} else {
					m_binding.versionSeikizikokuget.setText("規準日時：" + strKijun);
				}
			}

			//端末コード
			m_binding.versionHardinfoWrite.setText("端末コード：" + JSecuStatic.makeHardInfoOf55String(JTerminalEnviron.GetAndroidID()));

			//HardInfo2（ファイルの内容）
			String hardinfo2 = jbaseFile.LoadTextFileAlls2Single(jbase.CheckSDCard() + ActSelecterActivity.SecuMakeOfHardinfo2).trim();
			// The text is trimmed first, so a file holding only whitespace also shows (なし).
			m_binding.secuUpHdinfo2static.setText("HardInfo2：" + (hardinfo2.compareTo("") == 0 ? "(なし)" : hardinfo2));

			m_binding.brBrkDispMsg.setText("地図データの出典と利用条件は下のボタンから確認できます。");
		} catch (Throwable ee) {
			AppData.SCH2(ee.toString());
		}
	}

	protected void OpenUrl(String url) {
		try {
			// Failure, such as no app handling ACTION_VIEW, is only logged without a toast, and
			// the screen stays as it is.
			pappPointa.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Throwable ee) {
			AppData.SCH2NoToast(ee.toString());
		}
	}

	/**
	 * 国土地理院の地図データの詳細（br2_prop_online_map_license_kokudo_syousai）。
	 */
	protected void KokudoSyousaiDisp() {
		try {
			// Inflated with no parent, because the dialog takes this root as its view.
			Br2PropOnlineMapLicenseKokudoSyousaiBinding sy = Br2PropOnlineMapLicenseKokudoSyousaiBinding.inflate(pappPointa.getLayoutInflater());
			sy.brBrkEdit1Caption.setText("国土地理院の地図データ");
			sy.brBrkDispMsg.setText("出典：国土地理院（地理院タイル）\n"
					+ "電子国土基本図・全国最新写真(シームレス)・色別標高図・赤色立体地図 ほか\n"
					+ "利用条件は国土地理院の地理院タイル一覧を確認してください。");
			AlertDialog dlg = new AlertDialog.Builder(pappPointa).setView(sy.getRoot()).create();
			// dlg is created before the listeners are set, so the lambda captures this dialog and
			// OK closes only it.
			sy.idok.setOnClickListener(v -> dlg.dismiss());
			sy.propOnlineMapLicenseLinkZenkoku.setOnClickListener(v -> OpenUrl(URL_GSI_SEAMLESSPHOTO));
			dlg.show();
		} catch (Throwable ee) {
			AppData.SCH2(ee.toString());
		}
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.idok) {
			OnOK();
		} else if (id == R.id.prop_online_map_license_osm_link) {
			OpenUrl(URL_OSM_COPYRIGHT);
		} else if (id == R.id.prop_online_map_license_kokudo_link) {
			OpenUrl(URL_GSI_TILE_LIST);
		} else if (id == R.id.prop_online_map_license_kokudo_syousai) {
			KokudoSyousaiDisp();
		} else if (id == R.id.nextkido_yuuyotimeclear) {
			// The clear runs only on the OK answer, and Disp then redraws so the grace row shows
			// the cleared state.
			JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認",
					"日時チェック不要の猶予をクリアします。\n次回起動時に規準日時の取得が必要になります。",
					"クリア", "キャンセル", (datain, okcancel) -> {
						if (JAlertDialog2.isOk(datain, okcancel)) {
							JSecuStatic.saveAreaClear();
							Disp();
						}
					});
		}
	}

	@Override
	public void OnCancel() {
		// Cancel acts like OK, because nothing on this page is edited.
		OnOK();
	}

	@Override
	public void OnOK() {
		m_parentKanriClass2.popView();
	}
}
