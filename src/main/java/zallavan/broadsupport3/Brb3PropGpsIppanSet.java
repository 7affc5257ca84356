/*
 * Builds a settings screen for GNSS position acquisition and shows it inside a parent view
 * manager. The controls are filled from the live configuration in AppData.m_Configsys once layout
 * has run. On OK or back, kiteioHozon checks every numeric field and then writes the values back
 * to that configuration and saves it. The same method can instead write them, each key prefixed
 * with "規定#", to a separate defaults store. copy2copy_GpsIppan reads that store back into the live
 * configuration for a fixed key list, so that list and the keys written by kiteioHozon must stay
 * the same.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2026.util.SettingRadioBottomTabGroup;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.JMapStringToString;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.util.ArrayList;

/**
 * The layout is inflated into this view itself, so every findViewById call below searches only
 * this screen's own widgets.
 */
public class Brb3PropGpsIppanSet extends AxViewBase3
		implements
			View.OnClickListener {
	/**
	 * Set to true at the end of OnLayoutInitialAfter, once the controls have been filled.
	 */
	boolean m_isAfterOk;
	/**
	 * The hosting activity, cast from the constructor's context; if the context is not an
	 * ActAndAruqActivity, the cast throws before the try block.
	 */
	ActAndAruqActivity pappPointa = null;
	RaddioButtonGroup2 m_screenLayChangeRaddio = new RaddioButtonGroup2();
	/**
	 * DOP mode: index 0 and 1 map to the two radio buttons and are stored as "pＤＯＰモード".
	 */
	RaddioButtonGroup2 m_dopRaddio = new RaddioButtonGroup2();//DOPモード
	RaddioButtonGroup2 m_HensaRaddio = new RaddioButtonGroup2();

	/**
	 * Three options whose checked index (0 to 2) is stored directly as "GetGpsZoomMode".
	 */
	RaddioButtonGroup2 m_KansokuTriggerZoomRadio = new RaddioButtonGroup2();
	ASpinner m_SpinnerKisekiKansokuInterVal = new ASpinner();
	ASpinner m_SpinnerNosPosCharactor = new ASpinner();
	ASpinner m_SpinnerZahyoModeDisping = new ASpinner();//座標表示形式

	/**
	 * When true, OnLayoutInitialAfter offers to load the stored defaults 300 ms after the controls
	 * are filled.
	 */
	boolean m_AutoKiteiTekiyo = false;

	/**
	 * Bottom tabs that bring each of the three sections of the scroll view into view.
	 */
	SettingRadioBottomTabGroup m_settingRadioBottomTabGroup = new SettingRadioBottomTabGroup();

	//--------------------------コンストラクタ
	//
	public Brb3PropGpsIppanSet(Context context) {
		// Only the widget wiring happens here; config values are loaded later in
		// OnLayoutInitialAfter, once layout has run.
		super(context);
		pappPointa = (ActAndAruqActivity)context;
		try {

			// Attaches the inflated layout to this view, so the view ids used below resolve
			// against it.
			pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_gps_ippan_view2, this);

			((Button) findViewById(R.id.idok)).setOnClickListener(this);
			(findViewById(R.id.idok_after)).setOnClickListener(this);

			// Each radio group maps view ids to indices; setCheckIndexa and getCheckIndexa work in
			// these indices, not in view ids.
			m_dopRaddio.setInitialParent(this);
			m_dopRaddio.addIdIdexa(R.id.gps_ippan_radhdop, 0);
			m_dopRaddio.addIdIdexa(R.id.gps_ippan_radpdop, 1);

			m_HensaRaddio.setInitialParent(this);
			m_HensaRaddio.addIdIdexa(R.id.gps_ippan_hensa_kakusa, 0);
			m_HensaRaddio.addIdIdexa(R.id.gps_ippan_hensa_hyoujun, 1);

			m_KansokuTriggerZoomRadio.setInitialParent(this);
			m_KansokuTriggerZoomRadio.addIdIdexa(R.id.gps_ippan_kansokutrigger_rad1, 0);
			m_KansokuTriggerZoomRadio.addIdIdexa(R.id.gps_ippan_kansokutrigger_rad2, 1);
			m_KansokuTriggerZoomRadio.addIdIdexa(R.id.gps_ippan_kansokutrigger_rad3, 2);

			// Each tab pairs a tab button with the section title it leads to, keyed by index 0 to
			// 2.
			m_settingRadioBottomTabGroup.setInitialParent(this);
			m_settingRadioBottomTabGroup.addTab(
					R.id.tab_gpsippan_disp,
					R.id.prpgpsippan_vcsc_title1, 0);
			m_settingRadioBottomTabGroup.addTab(
					R.id.tab_gpsippan_get,
					R.id.prpgpsippan_vcsc_title2, 1);
			m_settingRadioBottomTabGroup.addTab(
					R.id.tab_gpsippan_kiseki,
					R.id.prpgpsippan_vcsc_title3, 2);
			m_settingRadioBottomTabGroup.setScrollTopTarget(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			m_settingRadioBottomTabGroup.setInitCheckIndex(0);

			// The same scroll view that the tab group scrolls.
			vcScrollView2 lsitPage = findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			lsitPage.SetIMMofClickonHide();
		} catch (Throwable e) {
		}
	}

	//ビューのタイトルを返す
	public String SetTitleBX3() {
		// Title text shown for this view.
		return "取得設定";
	}


	public void OnActive(int in)
	{
		super.OnActive(in);
	}

	//メニュー
	public boolean onMenuItemClick(MenuItem in) {
		try {
			// After the user confirms, the defaults are copied into the live config. All controls
			// and spinners are refreshed so the screen matches the new values. The config is then
			// saved and the document save is triggered.
			if (in.getItemId() == R.id.fileopenmenu_01)//既定に読み込み
			{
				JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", "規定の設定を読み込みます。\n(その後強制で、ファイル保存されます)", "はい", "キャンセル",
						(resultButtonStatus, ex)-> {
							if (JAlertDialog2.isOk(resultButtonStatus, ex) ) {
								// copy2copy returns false when no defaults file exists or none of
								// its keys are found, so nothing is refreshed or saved then.
								if (copy2copy()) {
									CtrlSet();
									SpinnerSet2025();
									SpinnerSet2025Pos();
									SpinnerSet2025KisekiKansokuInterVal();

									AppData.m_Configsys.SaveMap();
									AppData.SCH2NoToast("DocumentSaveUpdate2 from Brb3PropGpsIppanSet (規定の設定を読み込みます)");
									pappPointa.DocumentSaveUpdate2(null);
								}
							}
						});

				return true;
			} else if (in.getItemId() == R.id.fileopenmenu_02)//規定として保存
			{
				// After confirmation, the current screen values are validated and written with the
				// "規定#" prefix to the defaults store, not to the live config.
				JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", "規定として保存すると、新規作成の時、優先利用されます。", "はい", "キャンセル",
						(resultButtonStatus, ex)-> {
							if (JAlertDialog2.isOk(resultButtonStatus, ex)) {
								kiteioHozon(1);
							}
						});

				return true;
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int a, int b, int c, int d)
	{
		super.onLayout(changed, a, b, c, d);
		// Runs after every layout pass, not only the first.
		LayoutAutoResizeing();
	}

	@Override
	protected void OnLayoutInitialAfter()
	{
		try {
			// The config is read into the controls here rather than in the constructor, so the
			// widgets are already laid out.
			CtrlSet();
			SpinnerSet2025();
			SpinnerSet2025Pos();
			SpinnerSet2025KisekiKansokuInterVal();

			if (m_AutoKiteiTekiyo) {
				// Delay in milliseconds before the load-defaults prompt is shown.
				final long wM = 300;
				ActAndAruqActivity.m_handler.postDelayed(
						() -> {
							JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", "規定の設定を読み込みます。\n(その後強制で、ファイル保存されます)", "はい", "キャンセル",
									(resultButtonStatus, ex)-> {
										if (JAlertDialog2.isOk(resultButtonStatus, ex)) {
											// Unlike the menu path, only CtrlSet is rerun here, so
											// the three spinners keep the values they were given
											// just above. After the document save completes, the
											// callback closes the screen through OnOK.
											if (copy2copy()) {
												CtrlSet();
												AppData.m_Configsys.GetPropString("pm_propa_zahyouhyozi");
												AppData.m_Configsys.SaveMap();

												AppData.SCH2NoToast("DocumentSaveUpdate2 from postDelayed(Brb3PropGpsIppanSet#OnLayoutInitialAfter)");
												pappPointa.DocumentSaveUpdate2(
														(a)->{
															OnOK();
														});
											}
										}
									});
						}, wM);
			}
			// Selects the first tab again after filling, so the screen always opens on section 0.
			m_settingRadioBottomTabGroup.setInitCheckIndex(0);

			m_isAfterOk = true;

		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * Display format spinner: each entry pairs a label with the tag value that is stored. The
	 * current "pm_propa_zahyouhyozi" value selects the initial entry. kiteioHozon reads the chosen
	 * tag back through getSpinnerTagValue.
	 */
	private void SpinnerSet2025()//座標系mk2
	{
		m_SpinnerZahyoModeDisping.pappPointa = pappPointa;
		m_SpinnerZahyoModeDisping.m_parentWindow = this;

		ArrayList<ASpinner.ASpinnerContent> cont = new ArrayList<ASpinner.ASpinnerContent>();
		cont.add(new ASpinner.ASpinnerContent("測量座標", "0"));
		cont.add(new ASpinner.ASpinnerContent("緯度経度", "1"));

		Button btnA = (Button) findViewById(R.id.gps_ippan_dispspinner_a);
		Button btnB = (Button) findViewById(R.id.gps_ippan_dispspinner_b);
		m_SpinnerZahyoModeDisping.SetContents(cont, true);
		String sel = AppData.m_Configsys.GetPropString("pm_propa_zahyouhyozi");
		m_SpinnerZahyoModeDisping.SpinnerSet2025(btnA, btnB, "表示形式", sel,
				integer -> {
					Object sel2 = m_SpinnerZahyoModeDisping.getSpinnerTagValue();
					m_Debug++;
				}
		);


	}
	/**
	 * Cursor spinner: the tags are not in list order. The second entry stores "3" and the third
	 * stores "1", so the stored value is the tag, not the position.
	 */
	private void SpinnerSet2025Pos()//カーソルmk2
	{
		m_SpinnerNosPosCharactor.pappPointa = pappPointa;
		m_SpinnerNosPosCharactor.m_parentWindow = this;

		ArrayList<ASpinner.ASpinnerContent> cont = new ArrayList<ASpinner.ASpinnerContent>();
		cont.add(new ASpinner.ASpinnerContent("十字", "0"));
		cont.add(new ASpinner.ASpinnerContent("十字(シンプル)", "3"));
		cont.add(new ASpinner.ASpinnerContent("移動時方向△", "1"));
		cont.add(new ASpinner.ASpinnerContent("人型", "2"));




		Button btnA = (Button) findViewById(R.id.gps_ippan_cursorspinner_a);
		Button btnB = (Button) findViewById(R.id.gps_ippan_cursorspinner_b);
		m_SpinnerNosPosCharactor.SetContents(cont, true);
		String sel = AppData.m_Configsys.GetPropString("pm_propa_MoveTriangleEX");
		m_SpinnerNosPosCharactor.SpinnerSet2025(btnA, btnB, "現在地カーソル", sel,
				integer -> {
					Object sel2 = m_SpinnerNosPosCharactor.getSpinnerTagValue();
					m_Debug++;
				}
		);


	}
	/**
	 * Interval spinner whose tag equals its label, for example choosing "10" stores "10" under
	 * "軌跡単点観測間隔".
	 */
	private void SpinnerSet2025KisekiKansokuInterVal()//軌跡観測間隔
	{
		m_SpinnerKisekiKansokuInterVal.pappPointa = pappPointa;
		m_SpinnerKisekiKansokuInterVal.m_parentWindow = this;

		ArrayList<ASpinner.ASpinnerContent> cont = new ArrayList<ASpinner.ASpinnerContent>();
		cont.add(new ASpinner.ASpinnerContent("1", "1"));
		cont.add(new ASpinner.ASpinnerContent("2", "2"));
		cont.add(new ASpinner.ASpinnerContent("3", "3"));
		cont.add(new ASpinner.ASpinnerContent("5", "5"));
		cont.add(new ASpinner.ASpinnerContent("10", "10"));
		cont.add(new ASpinner.ASpinnerContent("20", "20"));

		Button btnA = (Button) findViewById(R.id.gps_ksk_select_a);
		Button btnB = (Button) findViewById(R.id.gps_ksk_select_b);
		m_SpinnerKisekiKansokuInterVal.SetContents(cont, true);
		String sel = AppData.m_Configsys.GetPropString("軌跡単点観測間隔");
		m_SpinnerKisekiKansokuInterVal.SpinnerSet2025(btnA, btnB, "軌跡間隔", sel,
				integer -> {
					Object sel2 = m_SpinnerKisekiKansokuInterVal.getSpinnerTagValue();
					m_Debug++;
				}
		);

	}


	/**
	 * Copies each live config value into its control. Flag keys become checkbox states: "p観測制限フラグ"
	 * checks only when it is 1, and "未補正警告FLG" checks for any nonzero value. Doubles are shown
	 * with three decimals, for example 1.5 becomes "1.500".
	 */
	private void CtrlSet() {
		((EditText) findViewById(R.id.gps_ippan_heikincount))
				.setText(String.valueOf(AppData.m_Configsys.GetPropInt("pmpropa_limit")));
		((EditText) findViewById(R.id.gps_ippan_kansokutriggercount))
				.setText(String.valueOf(AppData.m_Configsys.GetPropInt("pmpropa_gettriggercount")));

		int dop = AppData.m_Configsys.GetPropInt("pＤＯＰモード");
		m_dopRaddio.setCheckIndexa(dop);

		int hensa = AppData.m_Configsys.GetPropInt("偏差モード");
		m_HensaRaddio.setCheckIndexa(hensa);

		((EditText) findViewById(R.id.gps_ippan_keikokuval_h))
				.setText(String.format("%.3f", AppData.m_Configsys.GetPropDouble("pm_propa_hdop_keikoku")));
		((EditText) findViewById(R.id.gps_ippan_keikokuval_p))
				.setText(String.format("%.3f", AppData.m_Configsys.GetPropDouble("pm_propa_pdop_keikoku")));

		int a = AppData.m_Configsys.GetPropInt("p観測制限フラグ");
		CheckBox ck = (CheckBox) findViewById(R.id.gps_ippan_heikinkaseigenChk);
		ck.setChecked(a == 1);
		// The listener is set again on each call, so every reload leaves the checkbox wired to
		// onClick.
		ck.setOnClickListener(this);

		((EditText) findViewById(R.id.gps_ippan_keikokuxy))
				.setText(String.format("%.3f", AppData.m_Configsys.GetPropDouble("p再測誤差ＸＹ")));
		((EditText) findViewById(R.id.gps_ippan_keikokuz ))
				.setText(String.format("%.3f", AppData.m_Configsys.GetPropDouble("p再測誤差Ｚ")));

		// Must come after the checkbox state is set, so the dependent fields are enabled or
		// disabled to match the loaded value.
		heikingosa_checkbox_nexting();

		CheckBox cky = (CheckBox) findViewById(R.id.gps_ippan_mihoseichk);

		
		int mihosei = AppData.m_Configsys.GetPropInt("未補正警告FLG");
		if (mihosei == 0) {
			cky.setChecked(false);
		} else {
			cky.setChecked(true);
		}

		int sw = AppData.m_Configsys.GetPropInt("衛星数警告FLG");
		int svs = AppData.m_Configsys.GetPropInt("衛星数警告SVS数");
		CheckBox checkSVS = (CheckBox) findViewById(R.id.gps_ippan_svskeikoku);
		checkSVS.setChecked(false);
		if (sw == 1) {
			checkSVS.setChecked(true);
		}
		((EditText) findViewById(R.id.gps_ippan_svskeikoku_edt)).setText(String.format("%d", svs));

		boolean zyogen = AppData.m_Configsys.GetPropBoolean("軌跡単点観測上限10000");
		((CheckBox) findViewById(R.id.gps_ksk_zyogen)).setChecked(zyogen);

		int zoom = AppData.m_Configsys.GetPropInt("GetGpsZoomMode");
		m_KansokuTriggerZoomRadio.setCheckIndexa(zoom);

		((CheckBox) findViewById(R.id.prpgpsippan_kakuti_kakunin_hidden))
				.setChecked(AppData.m_Configsys.GetPropBoolean("gpssettei_kakuti_kakunin_hidden"));
		((CheckBox) findViewById(R.id.prpgpsippan_tenmei_kuuhaku))
				.setChecked(AppData.m_Configsys.GetPropBoolean("pGPS測点名称空白"));

	}

	/**
	 * Leaves without writing anything back.
	 */
	public void OnCancel() {
		m_parentKanriClass2.popView();
	}

	/**
	 * Returns 1 when validation or saving fails, and the screen stays open. Returns 2 after the
	 * values are saved and the view is popped.
	 */
	public int BackButtonPressToOK() {
		if (kiteioHozon(0) == false) {
			return 1;
		} else {
			OnOK();
			return 2;
		}
	}

	public void OnOK()
	{
		m_parentKanriClass2.popView();
	}


	/**
	 * The averaging checkbox decides whether the XY and Z limits and the trigger count can be
	 * edited; their parent rows are toggled as well.
	 */
	private void heikingosa_checkbox_nexting() {
		CheckBox ck = (CheckBox) findViewById(R.id.gps_ippan_heikinkaseigenChk);
		if (ck.isChecked() ) { //平均化
			findViewById(R.id.gps_ippan_keikokuxy).setEnabled(true);
			findViewById(R.id.gps_ippan_keikokuz).setEnabled(true);
			findViewById(R.id.gps_ippan_kansokutriggercount).setEnabled(true);
			((View)findViewById(R.id.gps_ippan_keikokuxy).getParent()).setEnabled(true);
			((View)findViewById(R.id.gps_ippan_keikokuz).getParent()).setEnabled(true);
			((View)findViewById(R.id.gps_ippan_kansokutriggercount).getParent()).setEnabled(true);
		} else {
			findViewById(R.id.gps_ippan_keikokuxy).setEnabled(false);
			findViewById(R.id.gps_ippan_keikokuz).setEnabled(false);
			findViewById(R.id.gps_ippan_kansokutriggercount).setEnabled(false);
			((View)findViewById(R.id.gps_ippan_keikokuxy).getParent()).setEnabled(false);
			((View)findViewById(R.id.gps_ippan_keikokuz).getParent()).setEnabled(false);
			((View)findViewById(R.id.gps_ippan_kansokutriggercount).getParent()).setEnabled(false);
		}
	}
	/**
	 * Dispatches on view id. The two OK buttons close the screen only if kiteioHozon(0) validated
	 * and saved.
	 */
	public void onClick(View in) {
		if (in.getId() == R.id.gps_ippan_heikinkaseigenChk)//平均化チェックボックス
		{
			heikingosa_checkbox_nexting();
		} else if	(in.getId() == R.id.tab_gpsippan_disp
				|| 	in.getId() == R.id.tab_gpsippan_get
				|| 	in.getId() == R.id.tab_gpsippan_kiseki){
			m_settingRadioBottomTabGroup.onClickTab();

		} else if (in.getId() == R.id.idok || in.getId() == R.id.idok_after) {
			if (kiteioHozon(0) == false) {
				return;
			}
			OnOK();
		}
	}


	/**
	 * Shows whatever message copy2copy_GpsIppan appended as a short toast, even on failure, and
	 * passes its result on.
	 */
	public boolean copy2copy() {

		StringBuilder sb = new StringBuilder();
		boolean b = copy2copy_GpsIppan(sb);
		String str = sb.toString();
		Toast toast1 = Toast.makeText(pappPointa, str, Toast.LENGTH_SHORT);
		toast1.show();
		return b;
	}
	/**
	 * Reads the defaults file into a separate map and copies each "規定#" key it finds into the live
	 * config without the prefix. It appends a single message to the builder and returns true if at
	 * least one key was found.
	 */
	public static boolean copy2copy_GpsIppan(StringBuilder sbntify) {
		try {
			// Every key that kiteioHozon writes must appear here, or a saved default for it is
			// never loaded back.
			String sl[] = {
					"pm_propa_zahyouhyozi",
					"pm_propa_MoveTriangleEX",
					"pmpropa_limit",
					"p観測制限フラグ",
					"pmpropa_gettriggercount",
					"p再測誤差ＸＹ",
					"p再測誤差Ｚ",
					"未補正警告FLG",
					"pＤＯＰモード",
					"pm_propa_hdop_keikoku",
					"pm_propa_pdop_keikoku",
					"偏差モード",
					"軌跡単点観測間隔",
					"軌跡単点観測上限10000",
					"GetGpsZoomMode",
					"衛星数警告FLG",
					"衛星数警告SVS数",
					"gpssettei_kakuti_kakunin_hidden",
					"pGPS測点名称空白"};

			JMapStringToString mapS = new JMapStringToString();
			mapS.m_context = null;
			String cn = AppData.GetDataFolder() + AppData.SD_CONFIGFILENameKiteiName;
			File f = new File(cn);
			// A missing file and a file that fails to load both give the same message and false.
			if (f.exists() == false) {
				sbntify.append("規定の保存はありませんでした");
				return false;
			}
			//ファイルを読み込む
			if (mapS.LoadMap(cn, null) == false) {
				sbntify.append("規定の保存はありませんでした");
				return false;
			}
			// notequl counts keys whose stored default already equals the live value.
			int nofind = 0;
			int notequl = 0;
			for (int i = 0; i < sl.length; i++) {
				String subj = sl[i];
				if (mapS.isPresent("規定#" + sl[i])) {
					String sKITEI = mapS.GetPropString("規定#" + sl[i]);
					if (sKITEI.compareTo(AppData.m_Configsys.GetPropString(sl[i])) == 0) {
						notequl++;
					} else {
						m_Debug++;
					}
					// The live value is overwritten whether it differed or not.
					AppData.m_Configsys.SetPropVal(sl[i], sKITEI);
					sl[i].compareTo("GetGpsZoomMode");
				} else {
					nofind++;
					m_Debug++;
				}
			}
			// Example: if 3 of the 19 keys are present and all three match, notequl is 3, not 19.
			// The result is then the "loaded" message rather than "same as current".
			if (nofind == sl.length) {
				sbntify.append("規定の保存はありませんでした");
				return false;
			} else {
				if (notequl == sl.length) {
					sbntify.append("現在の設定は規定と同一です");
				} else {
					sbntify.append("規定を読み込みました");
				}
				return true;
			}

		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			sbntify.append("その他のエラー");
			return false;
		}
	}
	/**
	 * wmode 1 writes into a new map with the "規定#" prefix and saves it through SaveMapKitei. Any
	 * other value writes unprefixed keys into AppData.m_Configsys and saves it with SaveMap.
	 * Returns false on the first invalid field, after showing a dialog, or on any exception.
	 */
	public boolean kiteioHozon(int wmode) {

		JMapStringToString jtargFile = new JMapStringToString();
		jtargFile.m_context = pappPointa;
		String wmykite = "";
		if (wmode == 1) {
			wmykite = "規定#";
		} else {
			jtargFile = AppData.m_Configsys;
			wmykite = "";
		}

		try {

			// Every check runs before the first write, so a rejected field leaves the target map
			// unchanged.
			Integer hc = jbase.IntCheckControl((EditText) (findViewById(R.id.gps_ippan_heikincount)));
			if (hc == null || hc <= 0 || hc > 3600) {
				JAlertDialog2.showHai(pappPointa, "確認", "平均化取得数は1から3600の間にしてください");
				return false;
			}
			Integer triggerc = jbase.IntCheckControl((EditText) (findViewById(R.id.gps_ippan_kansokutriggercount)));
			if (triggerc == null || triggerc <= 1 || triggerc > 10) {
				JAlertDialog2.showHai(pappPointa, "確認", "取得開始条件は2から10の間にしてください");
				return false;
			}

			CheckBox ck = (CheckBox) findViewById(R.id.gps_ippan_heikinkaseigenChk);//平均化
			if (ck.isChecked()) {
				if (hc < triggerc) {
					JAlertDialog2.showHai(pappPointa, "確認", "取得開始条件は平均化取得回数より多くできません");
					return false;
				}
			}

			Double hdop = jbase.DoubleCheckControl((EditText) (findViewById(R.id.gps_ippan_keikokuval_h)));
			Double pdop = jbase.DoubleCheckControl((EditText) findViewById(R.id.gps_ippan_keikokuval_p));
			// Both bounds are exclusive at the low end, so 0.1 itself is rejected while 99.9 is
			// accepted.
			if (hdop == null || pdop == null || (hdop <= 0.1) || (hdop > 99.9) || (pdop <= 0.1) || (pdop > 99.9)) {
				JAlertDialog2.showHai(pappPointa, "確認", "DOP警告値は0.1から99.9の間にしてください");
				return false;
			}

			Double xy = jbase.DoubleCheckControl((EditText) findViewById(R.id.gps_ippan_keikokuxy));
			Double z = jbase.DoubleCheckControl((EditText) findViewById(R.id.gps_ippan_keikokuz));
			// Unlike the DOP limits, zero is accepted here.
			if (xy == null || z == null || (xy < 0) || (xy > 99.9) || (z < 0) || (z > 99.9)) {
				JAlertDialog2.showHai(pappPointa, "確認", "X.Y.Zの平均化誤差制限は0から99.9の間にしてください");
				return false;
			}
			Integer svs = jbase.IntCheckControl((EditText) findViewById(R.id.gps_ippan_svskeikoku_edt));
			// Accepts 1 to 99.
			if (svs == null || svs >= 100 || svs < 1) {
				JAlertDialog2.showHai(pappPointa, "確認", "警告のGNSS衛星数の指定は１から99にしてください");
				return false;
			}

			String sel = m_SpinnerZahyoModeDisping.getSpinnerTagValue();
			jtargFile.SetPropVal(wmykite + "pm_propa_zahyouhyozi", sel);
			String sel2 = m_SpinnerNosPosCharactor.getSpinnerTagValue();
			jtargFile.SetPropVal(wmykite + "pm_propa_MoveTriangleEX", sel2);

			jtargFile.SetPropVal(wmykite + "pmpropa_limit", String.valueOf(hc));
			if (ck.isChecked()) {
				jtargFile.SetPropVal(wmykite + "p観測制限フラグ", "1");
			} else {
				jtargFile.SetPropVal(wmykite + "p観測制限フラグ", "0");
			}
			{
				int sss = triggerc;

				// Trigger count is written as validated, so the stored value is never below 2.
				jtargFile.SetPropVal(wmykite + "pmpropa_gettriggercount", String.valueOf(sss)); //こっちは0はだめ
			}
			jtargFile.SetPropVal(wmykite + "p再測誤差ＸＹ", String.valueOf(xy));
			jtargFile.SetPropVal(wmykite + "p再測誤差Ｚ", String.valueOf(z));
			{
				CheckBox cky = (CheckBox) findViewById(R.id.gps_ippan_mihoseichk);
				int sss = 1;
				if (cky.isChecked()) {
					sss = 1;
				} else {
					sss = 0;
				}
				jtargFile.SetPropVal(wmykite + "未補正警告FLG", String.valueOf(sss));
			}

			if (m_dopRaddio.getCheckIndexa() == 0) {
				jtargFile.SetPropVal(wmykite + "pＤＯＰモード", "0");
			} else {
				jtargFile.SetPropVal(wmykite + "pＤＯＰモード", "1");
			}

			// The HDOP and PDOP values are stored through String.valueOf, so the three-decimal
			// form used for display is not kept; for example 2.0 is stored as "2.0".
			String sss = String.valueOf(hdop);
			jtargFile.SetPropVal(wmykite + "pm_propa_hdop_keikoku", String.valueOf(hdop));
			jtargFile.SetPropVal(wmykite + "pm_propa_pdop_keikoku", String.valueOf(pdop));

			if (m_HensaRaddio.getCheckIndexa() == 0) {
				jtargFile.SetPropVal(wmykite + "偏差モード", "0");
			} else {
				jtargFile.SetPropVal(wmykite + "偏差モード", "1");
			}

			{
				int zoommode = m_KansokuTriggerZoomRadio.getCheckIndexa();
				jtargFile.SetPropVal(wmykite + "GetGpsZoomMode", String.valueOf(zoommode));
			}

			String sel4 = m_SpinnerKisekiKansokuInterVal.getSpinnerTagValue();
			jtargFile.SetPropVal(wmykite + "軌跡単点観測間隔", sel4);

			CheckBox ck_zyogen = (CheckBox) findViewById(R.id.gps_ksk_zyogen);
			jtargFile.SetPropBoolean(wmykite + "軌跡単点観測上限10000", ck_zyogen.isChecked());

			if (((CheckBox) findViewById(R.id.prpgpsippan_kakuti_kakunin_hidden)).isChecked()) {
				jtargFile.SetPropBoolean(wmykite + "gpssettei_kakuti_kakunin_hidden", true);
			} else {
				jtargFile.SetPropBoolean(wmykite + "gpssettei_kakuti_kakunin_hidden", false);
			}
			if (((CheckBox) findViewById(R.id.prpgpsippan_tenmei_kuuhaku)).isChecked()) {
				jtargFile.SetPropBoolean(wmykite + "pGPS測点名称空白", true);
			} else {
				jtargFile.SetPropBoolean(wmykite + "pGPS測点名称空白", false);
			}

			{
				int sw = 0;
				CheckBox cksvs = (CheckBox) findViewById(R.id.gps_ippan_svskeikoku);
				if (cksvs.isChecked()) {
					sw = 1;
				}
				jtargFile.SetPropVal(wmykite + "衛星数警告FLG", String.valueOf(sw));
			}
			jtargFile.SetPropVal(wmykite + "衛星数警告SVS数", String.valueOf(svs));

			//■■■■■■■■■■保存実行
			if (wmode == 1) {
				jtargFile.SaveMapKitei();
			} else {
				AppData.m_Configsys.SaveMap();
			}
			return true;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return false;
		}

	}

}
