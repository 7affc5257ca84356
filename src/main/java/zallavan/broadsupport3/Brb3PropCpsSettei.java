/*
 * A compass settings panel that loads stored values from AppData.m_Configsys into its widgets when
 * built, and writes them back only after validation. The constructor inflates the layout, wires
 * the click handlers and the bottom tab group, then calls initialSet to fill the widgets.
 * OnLayoutInitialAfter then locks the declination controls while a compass input view or a
 * cmHen3CpsKuiuchiOperation is active, and builds the 19-zone spinner. The OK button, the back key
 * and the confirmation dialog all lead to InDtata2SaveConfig, then to OnOK, which closes the
 * panel, redraws if the zone number changed and saves the document. The Bluetooth device name and
 * MAC are kept in fields between selection and saving.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import zallavan.andaruq.AppData;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.operation3.cmHen3CpsKuiuchiOperation;
import zallavan.aruq2026.util.SettingRadioBottomTabGroup;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.bearuqGps.BlueToothListActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Settings view that is pushed onto the parent manager's view stack and handles its own button
 * clicks; OnOK and OnCancel both pop it off that stack.
 */
public class Brb3PropCpsSettei extends AxViewBase3 implements View.OnClickListener{

	/**
	 * Host activity, taken by casting the constructor's context, so the context must be a
	 * BearAruqPlaceActivity or construction throws before the guarded block.
	 */
	BearAruqPlaceActivity pappPointa= null;
	
	/**
	 * Device name and MAC are set by initialSet, by a Bluetooth list selection or by the clear
	 * button, and reach the config only when InDtata2SaveConfig succeeds; initialSet allows them
	 * to be null.
	 */
	private String m_bt_kiki_name       = null;
	private String m_bt_kiki_mac        = null;
	/**
	 * Zone number snapshot taken when the spinner is set up; OnOK compares it with the stored
	 * value to decide whether the 2D view must be recalculated.
	 */
	private int    m_front_keisan_19kei = 0;

	/**
	 * Index 0 means manual declination entry with the field enabled; index 1 means automatic
	 * search with the field disabled; saved as CPS_start自動偏角検索 false or true.
	 */
	RaddioButtonGroup2 m_cps_makitaKensaku = new RaddioButtonGroup2(); 

	/**
	 * Spinner for the 19 plane rectangular zones; each entry's tag is its zero-based index as a
	 * string.
	 */
	ASpinner      m_SpinnerZahyo19KeiDisping= new ASpinner();


	SettingRadioBottomTabGroup
				  m_settingRadioBottomTabGroup = new SettingRadioBottomTabGroup();

	/**
	 * Any Throwable inside the setup block is swallowed without logging, so a missing view id
	 * silently leaves the panel partly initialised.
	 */
	public Brb3PropCpsSettei(Context context) {
		super(context);
		pappPointa = (BearAruqPlaceActivity) context;

		try{ 
			pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_cps_settei_view2, this);

			findViewById(R.id.prop_gps_bt_select) .setOnClickListener(this);
			findViewById(R.id.prop_gps_btKaijo)   .setOnClickListener(this);
			findViewById(R.id.idok)               .setOnClickListener(this);
			findViewById(R.id.idok_after)         .setOnClickListener(this);

			//下部ラジオボタングループ化
			m_settingRadioBottomTabGroup.setInitialParent(this);
			// Each tab pairs a radio button with the title view of its section; the third argument
			// is the index that setInitCheckIndex uses.
			m_settingRadioBottomTabGroup.addTab(R.id.tab_cpssettei_makita,R.id.prpgpsippan_vcsc_title1,0);
			m_settingRadioBottomTabGroup.addTab(R.id.tab_cpssettei_bt    ,R.id.prpgpsippan_vcsc_title3,1);
			m_settingRadioBottomTabGroup.addTab(R.id.tab_cpssettei_other ,R.id.prpgpsippan_vcsc_title2,2);
			m_settingRadioBottomTabGroup.setScrollTopTarget(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			// Starts on tab 0; OnLayoutInitialAfter resets it to 0 again.
			m_settingRadioBottomTabGroup.setInitCheckIndex(0);

			//クリック時にキーボード閉じる
			vcScrollView2 vcscgps = (vcScrollView2) findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			// Tapping the scroll area hides the soft keyboard.
			vcscgps.SetIMMofClickonHide();


			// Radio ids are mapped to indices so that setCheckIndexa and getCheckIndexa can work
			// with 0 and 1 instead of view ids.
			m_cps_makitaKensaku.setInitialParent2(this,true);
			m_cps_makitaKensaku.addIdIdexa(R.id.cpssettei_chiriin_henkakuautorad1,0);
			m_cps_makitaKensaku.addIdIdexa(R.id.cpssettei_chiriin_henkakuautorad2,1);

			// OSのBluetooth設定画面を開く
			findViewById(R.id.prop_gps_os_settei_call).setOnClickListener((view)->{
				try{
					Intent intent2 = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
					// The settings screen is started as a new task.
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					pappPointa.startActivity(intent2);

				}catch(Throwable te3){ AppData.SCH2(te3.toString()); }
			});

			// Must run after the radio group is registered, because initialSet calls
			// setCheckIndexa and onClick on those radios.
			initialSet();

		}catch (Throwable exa5){}
	}

	@Override
	public String SetTitleBX3() {
		// Title shown for this panel.
		return "コンパス設定";
	}

	@Override
	public void OnActive(int e){
		super.OnActive(e);
	}


	//=====================================================
	// プロパティセット
	//=====================================================
	protected void initialSet(){
		double ld_makita       = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
		int    li_sagasiHoho   = AppData.m_Configsys.GetPropInt   ("COMPASS_誤差配布モード");
		int    li_takasa       = AppData.m_Configsys.GetPropInt   ("COMPASS_高さ配布");
		         m_bt_kiki_name= AppData.m_Configsys.GetPropString("COMPASS_機器NAME");
		         m_bt_kiki_mac = AppData.m_Configsys.GetPropString("COMPASS_機器MAC");
		int    li_TyakuTeiCk   = AppData.m_Configsys.GetPropInt   ("COMPASS_オフセット確認");
		double refer  = AppData.m_Configsys.GetPropDouble("compass_syakyori_offset");

		//磁北角度
		EditText lvEditText = (EditText) findViewById(R.id.cpssettei_edei_makita);
		// Declination is shown with two decimals, e.g. a stored 7.5 displays as 7.50.
		lvEditText.setText(String.format("%.2f", ld_makita));

		//検索方法
		if( li_sagasiHoho==0 ){
			RadioButton mpRadio_cps = (RadioButton) findViewById(R.id.cpssettei_radio_cps);
			mpRadio_cps.setChecked(true);

		}else{
			RadioButton mpRadio_cps = (RadioButton) findViewById(R.id.cpssettei_radio_tran);
			mpRadio_cps.setChecked(true);
		}

		//高さ配布
		if( li_takasa==1 ){
			CheckBox castak = (CheckBox) findViewById(R.id.cpssettei_takasahaihu);
			castak.setChecked(true);
		}

		//BlueTooth
		TextView tv =(TextView)findViewById(R.id.prop_gps_name);
		tv.setText("［選んでいません］");
		TextView tv2 =(TextView)findViewById(R.id.prop_gps_macadd);
		tv2.setText("");
		// The placeholder stays unless the name is non-null and non-empty, so a device cleared to
		// "" shows as not selected.
		if(m_bt_kiki_name != null){ if(m_bt_kiki_name.compareTo("")!=0){
			tv.setText("［" + m_bt_kiki_name + "］");
			tv2.setText(m_bt_kiki_mac);
		}}

		if( li_TyakuTeiCk==1 ){
			CheckBox castak = (CheckBox) findViewById(R.id.cpssettei_offsetkakunin);
			castak.setChecked(true);
		}

		if (AppData.m_Configsys.GetPropBoolean("TruPuls_1cmError") ) {
			CheckBox cb =(CheckBox)findViewById(R.id.cpssettei_laser_tp_1cm_error);
			cb.setChecked(true);
		}

		if (AppData.m_Configsys.GetPropBoolean("cpssettei_csvout_old_aruq") ) {
			CheckBox cb =(CheckBox)findViewById(R.id.cpssettei_csvout_old_aruq);
			cb.setChecked(true);
		}

		EditText speditText = (EditText) findViewById(R.id.cpssettei_edt_syakyorioffset);
		// Slope-distance offset is shown with three decimals, e.g. 0.05 becomes 0.050.
		speditText.setText(String.format("%.3f", refer));


		//ＮＯの減少設定
		if (AppData.m_Configsys.GetPropBoolean("pCompassTenRenbanIncMode") ) {
			CheckBox cb =(CheckBox)findViewById(R.id.cpssettei_decrimenttenname);
			cb.setChecked(true);
		}

		//クイ種の連続モード
		boolean lb_kuisyu_ren  = AppData.m_Configsys.GetPropBoolean("cpssettei_kuisyurenzoku");
		boolean lb_biko_ren   =  AppData.m_Configsys.GetPropBoolean("cpssettei_bikorenzoku");
		((CheckBox)findViewById(R.id.cpssettei_kuisyurenzoku)).setChecked(lb_kuisyu_ren);
		((CheckBox)findViewById(R.id.cpssettei_bikorenzoku)).setChecked(lb_biko_ren);

		//CPS地図引き検索
		if(AppData.m_Configsys.GetPropBoolean("CPS_start自動偏角検索")){
			m_cps_makitaKensaku.setCheckIndexa(1);
			onClick(findViewById(R.id.cpssettei_chiriin_henkakuautorad2));
		}else{
			m_cps_makitaKensaku.setCheckIndexa(0);
			onClick(findViewById(R.id.cpssettei_chiriin_henkakuautorad1));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		LayoutAutoResizeing();
	}


	//===============================
	//  スピナーセットアップ
    //===============================
	private void SpinnerSet2025(){

		m_SpinnerZahyo19KeiDisping.pappPointa = pappPointa;
		m_SpinnerZahyo19KeiDisping.m_parentWindow = this;
	
		//データセット
		ArrayList<ASpinner.ASpinnerContent> lclist_disping = new  ArrayList<ASpinner.ASpinnerContent>();

		// Labels are for display; the second argument is the tag stored in config, e.g. 9系 is
		// stored as "8".
		lclist_disping.add(new ASpinner.ASpinnerContent("1系  (長崎県)", "0"));
		lclist_disping.add(new ASpinner.ASpinnerContent("2系  (熊本県)", "1"));
		lclist_disping.add(new ASpinner.ASpinnerContent("3系  (島根県)", "2"));
		lclist_disping.add(new ASpinner.ASpinnerContent("4系  (高知県)", "3"));
		lclist_disping.add(new ASpinner.ASpinnerContent("5系  (兵庫県)", "4"));
		lclist_disping.add(new ASpinner.ASpinnerContent("6系  (福井県)", "5"));
		lclist_disping.add(new ASpinner.ASpinnerContent("7系  (岐阜県)", "6"));
		lclist_disping.add(new ASpinner.ASpinnerContent("8系  (長野県)", "7"));
		lclist_disping.add(new ASpinner.ASpinnerContent("9系  (東京都)", "8"));
		lclist_disping.add(new ASpinner.ASpinnerContent("10系 (秋田県)", "9"));

		lclist_disping.add(new ASpinner.ASpinnerContent("11系 (北海道・積丹）", "10"));
		lclist_disping.add(new ASpinner.ASpinnerContent("12系 (北海道・士別）", "11"));
		lclist_disping.add(new ASpinner.ASpinnerContent("13系 (北海道・網走）", "12"));

		lclist_disping.add(new ASpinner.ASpinnerContent("14系 (東京都・小笠原村）", "13"));
		lclist_disping.add(new ASpinner.ASpinnerContent("15系 (沖縄県)" ,"14"));
		lclist_disping.add(new ASpinner.ASpinnerContent("16系 (沖縄県・石垣島）", "15"));
		lclist_disping.add(new ASpinner.ASpinnerContent("17系 (沖縄県・北大東島）", "16"));
		lclist_disping.add(new ASpinner.ASpinnerContent("18系 (東京都・沖ノ鳥島）", "17"));
		lclist_disping.add(new ASpinner.ASpinnerContent("19系 (東京都・沖ノ鳥島）", "18"));

		Button lcSpinnerA = (Button)findViewById(R.id.cps_19kei_dispspinner_a);
		Button lcSpinnerB = (Button)findViewById(R.id.cps_19kei_dispspinner_b);

		m_SpinnerZahyo19KeiDisping.SetContents(lclist_disping, true);
		// Snapshot read here is the value OnOK later compares against.
		m_front_keisan_19kei = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

		// The stored value is passed as a string, together with the dialog title.
		String ldStar = AppData.m_Configsys.GetPropString("p１９座標ナンバー");
		m_SpinnerZahyo19KeiDisping.SpinnerSet2025(lcSpinnerA,lcSpinnerB, "平面直角座標(19)選択" , ldStar , (e)->{
			m_SpinnerZahyo19KeiDisping.getSpinnerTagValue();
			m_Debug++;
		});

	}

	@Override
	protected void OnLayoutInitialAfter() {
		boolean IsADJusimpleRINGMODE = false;//ADJustment;s一周図形だけ
		try{
			// The panel counts as locked when the view manager holds a Brb3CompassMaininput view
			// or the 2D operation system has a cmHen3CpsKuiuchiOperation; a failure in these
			// lookups is logged and leaves it unlocked.
			AxViewBase3 lcView = (AxViewBase3)pappPointa.m_axBroad3Change.GetInterManageView(Brb3CompassMaininput.class.getName());
			if( lcView!=null){ IsADJusimpleRINGMODE = true; }
			if(pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName2(cmHen3CpsKuiuchiOperation.class)!=null){ IsADJusimpleRINGMODE = true; }
		}catch(Throwable sch2){ AppData.SCH2(sch2.toString()); }
		// When locked, the declination field and both mode radios are disabled whatever choice
		// initialSet applied, and a caption is shown.
		if( IsADJusimpleRINGMODE){
			findViewById(R.id.cpssettei_edei_makitano_caption).setVisibility(VISIBLE);
			findViewById(R.id.cpssettei_edei_makita).setEnabled(false);
			findViewById(R.id.cpssettei_edei_makita_baselayout).setEnabled(false);
			findViewById(R.id.cpssettei_chiriin_henkakuautorad1).setEnabled(false);
			findViewById(R.id.cpssettei_chiriin_henkakuautorad2).setEnabled(false);
		}
		// The TruPulse cm row is shown only when a file named trupulsecm exists under the path
		// returned by jbase.CheckSDCard.
		if( (new File(jbase.CheckSDCard() + "trupulsecm")).exists() == false ){
			findViewById(R.id.cpssettei_trupulsecmmode).setVisibility(View.GONE);
		}

		SpinnerSet2025();

		//選択値の連動
		if(JGpsDataStaticGroundS.isLinkBySearchAll()){
			TextView ldLinkmassage = findViewById(R.id.gps_19keichane_message1);
			String GPS_message2 = "19系選択はGNSS接続中のため変更不可";
			ldLinkmassage.setText(GPS_message2);
			ldLinkmassage.setTextColor(0xffff0000);
			findViewById(R.id.cps_19kei_selectparent).setVisibility(View.GONE);
		}

		m_settingRadioBottomTabGroup.setInitCheckIndex(0);//下部ラジオグループを最初に戻す
	}

	@Override
	public void OnCancel() {
		// Cancel discards all edits, including any Bluetooth selection, because nothing is written
		// to config.
		m_parentKanriClass2.popView();
	}

	/**
	 * Return value for the back key: 2 means saved and closed, 1 means the panel stays open. A
	 * positive declination, e.g. 7.00, opens a confirmation and returns 1 at once; the dialog
	 * callback then saves and closes by itself. Values of 0 or below, e.g. -7.00, skip the dialog.
	 * Text that is not numeric skips the sign check and fails later in InDtata2SaveConfig with a
	 * toast.
	 */
	protected int CheckRetInData(){
		//===================================================
		//  磁北角度再チェック機能
		//===================================================
		EditText tbox = (EditText) findViewById(R.id.cpssettei_edei_makita);
		String strmakitacheck = tbox.getText().toString();
		if (jbaseMoji.DoubleCheck(strmakitacheck)) {
			double ldmakittan = Double.parseDouble(strmakitacheck);
			if (ldmakittan > 0) {
				JAlertDialog2.showMessageType2Dismiss(pappPointa, "符号確認", "コンパス真北直接入力で、マイナス符号ではありません。\n"
								+ "このまま進めますか？", "はい", "キャンセル", (ld, select) -> {

						if (!JAlertDialog2.isOk(ld, select)) {
							return;
						}
						if (InDtata2SaveConfig()) {
							OnOK(); return;
						}
				});
				return 1;
			}
		}
		if (InDtata2SaveConfig()) {
			OnOK(); return 2;
		}
		return 1; //途中で止めて，入力中。
	}

	@Override
	public int BackButtonPressToOK(){ return CheckRetInData(); }

	@Override
	public void OnOK() {
		m_parentKanriClass2.popView();

		pappPointa.GetCadScreenFromBroad2();

		int front_keisan_19kei = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
		if(m_front_keisan_19kei != front_keisan_19kei){
			pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn(true);
		}

		AppData.SCH2NoToast("DocumentSaveUpdate2 from OnOK(Brb3PropCpsSettei)");
		pappPointa.DocumentSaveUpdate2(null);
	}

    @Override
	public void onClick(View v) {
		try {
			int id = v.getId();

			if( id==R.id.cpssettei_chiriin_henkakuautorad1){
				findViewById(R.id.cpssettei_edei_makita).setEnabled(true);
				findViewById(R.id.cpssettei_edei_makita_baselayout).setEnabled(true);

			}else if( id==R.id.cpssettei_chiriin_henkakuautorad2){
				findViewById(R.id.cpssettei_edei_makita).setEnabled(false);
				findViewById(R.id.cpssettei_edei_makita_baselayout).setEnabled(false);

			}else if( id==R.id.idok||id==R.id.idok_after){

				//===================================================
				//  磁北角度再チェック機能
				//===================================================
				EditText tbox = (EditText) findViewById(R.id.cpssettei_edei_makita);
				String strmakitacheck = tbox.getText().toString();
				if(jbaseMoji.DoubleCheck(strmakitacheck)){
					double ldmakittan = Double.parseDouble(strmakitacheck);
					if( ldmakittan > 0 ){
						JAlertDialog2.showMessageType2Dismiss(pappPointa,"符号確認","コンパス真北直接入力で、マイナス符号ではありません。\n" +
								"このまま進めますか？" , "はい" ,"キャンセル" , (ld, select)->{

								if(!JAlertDialog2.isOk(ld, select)) return;
								if( InDtata2SaveConfig() ){ OnOK();  }
						});
						return;
					}
				}

				if( InDtata2SaveConfig() ){ OnOK(); }			
			
			}else if( id==R.id.prop_gps_bt_select ){
				Intent intent11 = new Intent(pappPointa, BlueToothListActivity.class);
				// The result callback runs later; on RESULT_OK it copies the chosen MAC and name
				// into the fields and labels, and a cancel leaves the previous device unchanged.
				pappPointa.m_launch_helperNormal.launch2(intent11, (e1)->{
					switch (e1.getResultCode()) {
						case Activity.RESULT_OK:
							// 選択結果の取得
							Intent data2 = e1.getData();
							if (data2 != null) {
								Bundle extras2 = data2.getExtras();
								m_bt_kiki_mac  = extras2.getString("SUB_MACADDRESS_INPUT_STRING");
								m_bt_kiki_name = extras2.getString("SUB_MACADDRESS_INPUT_STRING2");

								TextView tv =(TextView)findViewById(R.id.prop_gps_name);
								tv.setText("BlueTooth選択名［" + m_bt_kiki_name+"］");
								tv =(TextView)findViewById(R.id.prop_gps_macadd);
								tv.setText(m_bt_kiki_mac);
							}
							break;
						case Activity.RESULT_CANCELED:
							break;
						default:
							break;
					}
				});

			}else if( id==R.id.prop_gps_btKaijo ){
				// Clearing sets empty strings rather than null, so saving stores empty values and
				// initialSet later shows the placeholder.
				m_bt_kiki_name = ""; m_bt_kiki_mac = "";
				TextView tv =(TextView)findViewById(R.id.prop_gps_name);
				tv.setText("［選んでいません］");
				tv =(TextView)findViewById(R.id.prop_gps_macadd);
				tv.setText("");
			}

			// Separate from the chain above, so tab clicks reach the group whichever branch ran
			// before.
			if( id==R.id.tab_cpssettei_makita || id==R.id.tab_cpssettei_bt || id==R.id.tab_cpssettei_other){
				m_settingRadioBottomTabGroup.onClickTab();
			}

		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}


	//================================
	//  Data save config
	//=================================
	protected boolean InDtata2SaveConfig(){
		try {
			String startStmpstr = ((EditText) findViewById(R.id.cpssettei_edei_makita)).getText().toString();
			if (jbase.DoubleCheck(startStmpstr) == false) {
				Toast.makeText(pappPointa, "真北角度に正しい数字が入力されていません", Toast.LENGTH_SHORT).show();
				return false;
			}
			// The parsed declination goes through jkeisan.suti_cut with arguments 2 and 1 and is
			// stored as two-decimal text.
			String sakaru = String.format("%.2f", jkeisan.suti_cut(Double.parseDouble(startStmpstr), 2, 1));

			// 19系座標番号
			int t_19kei = 0;
			// If the spinner tag does not parse, t_19kei stays 0 and the first zone is written.
			try {
				t_19kei = Integer.parseInt(m_SpinnerZahyo19KeiDisping.getSpinnerTagValue());
			} catch (Throwable et) {
				//無変更
			}

			//CPS距離補正
			String strSakyori = ((EditText) findViewById(R.id.cpssettei_edt_syakyorioffset)).getText().toString();
			// DoubleCheckB2 returns an empty string for input it rejects, which the next test
			// catches.
			strSakyori = jbaseMoji.DoubleCheckB2(strSakyori , true);
			if(strSakyori.compareTo("")==0){
				Toast.makeText(pappPointa, "斜距離オフセットに正しい数字が入力されていません", Toast.LENGTH_SHORT).show();
				return false;
			}
			double speacialNumber = jkeisan.suti_cut(Double.parseDouble(strSakyori), 3 , 1);
			String szValue = String.format("%.3f", speacialNumber);
			// The empty branch accepts only values strictly between -1 and 1, e.g. 0.999 passes
			// while 1.000 and -1.000 are rejected.
			if( !(speacialNumber >=1)&&!(speacialNumber<=-1) ){}else{
				Toast.makeText(pappPointa, "斜距離オフセットは±1ｍ未満にしてください", Toast.LENGTH_SHORT).show();
				return false;
			}

			AppData.m_Configsys.SetPropVal("p１９座標ナンバー", String.valueOf(t_19kei));

			// Index 0, manual entry, stores false; index 1 stores true.
			if(m_cps_makitaKensaku.getCheckIndexa() ==0){
				AppData.m_Configsys.SetPropBoolean("CPS_start自動偏角検索" , false);
			}else{
				AppData.m_Configsys.SetPropBoolean("CPS_start自動偏角検索" , true);
			}


			boolean cb_sagasiHoho = ((RadioButton) findViewById(R.id.cpssettei_radio_cps)).isChecked();
			// CPS radio checked stores 0, otherwise 1, matching how initialSet reads the mode.
			int li_sagasiHoho = cb_sagasiHoho ? 0 : 1;
			boolean cb_kousapaihu = ((CheckBox) findViewById(R.id.cpssettei_takasahaihu)).isChecked();
			int li_kousapaihu = cb_kousapaihu ? 1 : 0;

			AppData.m_Configsys.SetPropVal("COMPASS_機器NAME", m_bt_kiki_name);
			AppData.m_Configsys.SetPropVal("COMPASS_機器MAC", m_bt_kiki_mac);
			AppData.m_Configsys.SetPropVal("COMPASS_真北角度", sakaru);
			AppData.m_Configsys.SetPropVal("COMPASS_誤差配布モード", String.valueOf(li_sagasiHoho));
			AppData.m_Configsys.SetPropVal("COMPASS_高さ配布", String.valueOf(li_kousapaihu));
			AppData.m_Configsys.SetPropVal("compass_syakyori_offset" , szValue);

			boolean cb_TChecea = ((CheckBox) findViewById(R.id.cpssettei_offsetkakunin)).isChecked();
			if (cb_TChecea) {
				AppData.m_Configsys.SetPropVal("COMPASS_オフセット確認", "1");
			} else {
				AppData.m_Configsys.SetPropVal("COMPASS_オフセット確認", "0");
			}

			//====================================================
			// TruPulsの1cm誤差設定
			//====================================================
			boolean cb_lasercm = ((CheckBox) findViewById(R.id.cpssettei_laser_tp_1cm_error)).isChecked();
			if (cb_lasercm) {
				AppData.m_Configsys.SetPropBoolean("TruPuls_1cmError", true);
			} else {
				AppData.m_Configsys.SetPropBoolean("TruPuls_1cmError", false);
			}

			//====================================================
			// CSV出力をアルグのスタイルに変更
			//====================================================
			cb_lasercm = ((CheckBox) findViewById(R.id.cpssettei_csvout_old_aruq)).isChecked();
			if (cb_lasercm) {
				AppData.m_Configsys.SetPropBoolean("cpssettei_csvout_old_aruq", true);
			} else {
				AppData.m_Configsys.SetPropBoolean("cpssettei_csvout_old_aruq", false);
			}

			//====================================================
			// ＮＯの減少設定
			//====================================================
			boolean cb_decrinment = ((CheckBox) findViewById(R.id.cpssettei_decrimenttenname)).isChecked();
			if (cb_decrinment) {
				AppData.m_Configsys.SetPropBoolean("pCompassTenRenbanIncMode", true);
			} else {
				AppData.m_Configsys.SetPropBoolean("pCompassTenRenbanIncMode", false);
			}

			//======================================================
			// クイ種時　クイ種・クイ長さ連続モード
			//======================================================
			boolean lb_kuisyu_ren   = false;
			lb_kuisyu_ren = ((CheckBox) findViewById(R.id.cpssettei_kuisyurenzoku)).isChecked();
			boolean lb_biko_ren   = false;
			lb_biko_ren = ((CheckBox) findViewById(R.id.cpssettei_bikorenzoku)).isChecked();
			AppData.m_Configsys.SetPropBoolean("cpssettei_kuisyurenzoku" , lb_kuisyu_ren);
			AppData.m_Configsys.SetPropBoolean("cpssettei_bikorenzoku" , lb_biko_ren);
			
			// Everything set above is persisted in one SaveMap call, and true is returned only
			// after it completes.
			AppData.m_Configsys.SaveMap();

			return true;
		}catch (Throwable et){
			AppData.SCH2(et.toString());
		}
		return false;
	}
		
	public static void  OneTouchPairring(Activity src){
		
	}
}
