/*
 * Builds a display-settings panel. The constructor inflates the layout and wires the controls, and
 * initDialog copies values from AppData.m_Configsys into check boxes, a three-way startup radio
 * group and an area-mode spinner. Nothing is written back until the save branch of onClick runs,
 * from either OK button or from the back button. That branch writes every control to the config,
 * calls SaveMap, shows or closes the floating legend frame and then calls OnOK. OnOK and OnCancel
 * both pop the view and call reDrawChange, which compares the compass-route setting with the value
 * captured at load.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2026.util.SettingRadioBottomTabGroup;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;

import java.util.ArrayList;

public class Brb3PropDisplaySetting extends AxViewBase3 implements View.OnClickListener {

	/**
	 * Host activity, cast from the constructor's Context before the try block, so a Context of any
	 * other type throws out of the constructor.
	 */
	BearAruqPlaceActivity pappPointa = null;
	/**
	 * Startup-file choice: index 0 is auto-open, 1 is no file and 2 is new file, as registered in
	 * initDialog.
	 */
	RaddioButtonGroup2 m_raddio_gr1 = new RaddioButtonGroup2();

	/**
	 * Compass-route drawing state as loaded by initDialog; reDrawChange compares against it after
	 * the panel closes to decide whether the 2D view must reload shapes.
	 */
	boolean m_prop_dispset_cps_rosenlook_holder = false;
	/**
	 * True when small side icons were on at load; the save branch updates it so it ends true
	 * exactly when the check box differs from the loaded state, and OnOK then shows the
	 * next-launch notice.
	 */
	boolean m_prop_dispset_sideicon_small_holder = false;

	int test = 0;

	/**
	 * Area display mode selector whose tag values "0", "1" and "2" are stored as MensekiDispType
	 * on save.
	 */
	ASpinner m_SpinnerMensakiModeSelect = new ASpinner();
	SettingRadioBottomTabGroup m_settingRadioBottomTabGroup = new SettingRadioBottomTabGroup();

	public Brb3PropDisplaySetting(Context context) {
		super(context);

		pappPointa = (BearAruqPlaceActivity) context;
		try {

			// Inflates into this view, so every findViewById below resolves against the settings
			// layout.
			pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_display_setting, this);
	
			findViewById(R.id.idok).setOnClickListener(this);
			findViewById(R.id.idok_after).setOnClickListener(this);
			findViewById(R.id.prop_dispset_saitekika).setOnClickListener(this);
			// Must run after inflation because it looks up controls by id.
			initDialog();


			SpinnerSet2025KisekiKansokuInterVal();

 

			// The listener is attached on a later turn of the shared handler, and initDialog has
			// already set the stored state, so only later user toggles show the toast about the
			// cursor size applying from next launch.
			ActAndAruqActivity.m_handler.post(new Runnable() {
				@Override
				public void run() {
					CheckBox ch = (CheckBox) findViewById(R.id.prop_dispset_gpscursol_small);
					ch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							Toast.makeText(pappPointa, "表示カーソルサイズの変更は次回起動時になります", Toast.LENGTH_SHORT).show();
						}
					});
				}
			});


			// Each tab id is paired with the title view of its section and an index 0 to 3; the
			// GNSS title (index 2) may be hidden later in OnLayoutInitialAfter.
			m_settingRadioBottomTabGroup.setInitialParent(this);
			m_settingRadioBottomTabGroup.addTab(R.id.tab_dispset_ippan, R.id.prpgpskeisan_vcsc_title1, 0);
			m_settingRadioBottomTabGroup.addTab(R.id.tab_dispset_zukei, R.id.prpgpskeisan_vcsc_title2, 1);
			m_settingRadioBottomTabGroup.addTab(R.id.tab_dispset_gnss, R.id.prpgpskeisan_vcsc_title3, 2);
			m_settingRadioBottomTabGroup.addTab(R.id.tab_dispset_other, R.id.prpgpskeisan_vcsc_title4, 3);
			m_settingRadioBottomTabGroup.setScrollTopTarget(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			m_settingRadioBottomTabGroup.setInitCheckIndex(0);
			m_settingRadioBottomTabGroup.setScrollTopTarget(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			m_settingRadioBottomTabGroup.setInitCheckIndex(0);


			vcScrollView2 vcTarget = (vcScrollView2) findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			vcTarget.SetIMMofClickonHide();



			m_Debug++;
		}catch(Throwable t) {
			m_Debug++;
		}

 		m_Debug++;
	}

	@Override
	public String SetTitleBX3() {
		return "表示設定";
	}

	@Override
	public void OnActive(int mode) {
		super.OnActive(mode);
	}

	/**
	 * Back is treated as OK: it runs the full save path of onClick, so edits are kept when leaving
	 * with back.
	 */
	@Override
	public int BackButtonPressToOK() {
		onClick(findViewById(R.id.idok));
		return 2;
	}

	/**
	 * Radio buttons are registered before any index is set; setCheckIndexa below relies on those
	 * id-to-index pairs.
	 */
	protected void initDialog() {
		try {

			m_raddio_gr1.setInitialParent2(this, true);
			m_raddio_gr1.addIdIdexa(R.id.prop_dispset_kido_autoopen, 0);
			m_raddio_gr1.addIdIdexa(R.id.prop_dispset_kido_nonetype, 1);
			m_raddio_gr1.addIdIdexa(R.id.prop_dispset_kido_newfile, 2);


			// Read before the branch but used only when auto-open is off.
			int ival = AppData.m_Configsys.GetPropInt("起動時ファイル作成");
			// Auto-open takes priority over the create-file value, and the maximize check box is
			// enabled only in this case, matching the enable rules in onClick.
			if(AppData.m_Configsys.GetPropBoolean("起動後ファイル自動OPEN")){
				m_raddio_gr1.setCheckIndexa(0);
				
				CheckBox acb2 = (CheckBox)findViewById(R.id.prop_dispset_kido_openmaxlook);
				acb2.setEnabled(true);
			}else{
				CheckBox acb2 = (CheckBox)findViewById(R.id.prop_dispset_kido_openmaxlook);
				acb2.setEnabled(false);
				
				
				// Any non-zero value selects new file; for example auto-open false with a stored
				// value of 5 gives index 2.
				if(ival == 0){
					m_raddio_gr1.setCheckIndexa(1);
				}else{
					m_raddio_gr1.setCheckIndexa(2);
				}
			}
			// Each check box below is set only when its stored value matches; otherwise it keeps
			// its inflated state.
			if(AppData.m_Configsys.GetPropBoolean("起動後ファイル自動OPENFZLOOK")){
				CheckBox acb2 = (CheckBox)findViewById(R.id.prop_dispset_kido_openmaxlook);
				acb2.setChecked(true);
			}
			if(AppData.m_Configsys.GetPropInt("prop_dispset_kuisyu_hanrei") == 1){
				CheckBox acb2 = (CheckBox)findViewById(R.id.prop_dispset_HanreiJouhou);
				acb2.setChecked(true);
			}
			if(AppData.m_Configsys.GetPropBoolean("prop_dispset_kyori_syuukei_calc")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_kyori_syuukei_calc);
				ch.setChecked(true);
			}
			if(AppData.m_Configsys.GetPropInt("prop_dispset_gpscursol_small") == 1){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_gpscursol_small);
				ch.setChecked(true);
			}
			if(AppData.m_Configsys.GetPropInt("pm_propa2ScrollModeOfGPS") == 1){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_gpsscroll);
				ch.setChecked(true);
			}

			if(AppData.m_Configsys.GetPropBoolean("GPS補正状況＋接続先")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_state_fld_lv3);
				ch.setChecked(true);
			}

			int showKouroConf = AppData.m_Configsys.GetPropInt("コンパス路線確認描画");
			// Reset before the check so the holder always reflects this load, not an earlier one.
			this.m_prop_dispset_cps_rosenlook_holder = false;
			if(showKouroConf == 1){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_cps_rosenlook);
				ch.setChecked(true);
				m_prop_dispset_cps_rosenlook_holder = true;
			}


			if(AppData.m_Configsys.GetPropBoolean("GPS_DISP_Z_XOR_DOP")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_state_fld_z_or_dop);
				ch.setChecked(true);
			}
			if(AppData.m_Configsys.GetPropBoolean("GPS_DISP_BATTERY")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_state_battery);
				ch.setChecked(true);
			}
			if(AppData.m_Configsys.GetPropBoolean("GPS_LINK確認MSG")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_link_messagekakunin);
				ch.setChecked(true);
			}

			if(AppData.m_Configsys.GetPropBoolean("GPS表示裏ステータス表示")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_link_ura_status_disp);
				ch.setChecked(true);
			}
			if(AppData.m_Configsys.GetPropBoolean("prop_dispset_line_make_kyori_default")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_line_kyori_setting);
				ch.setChecked(true);
			}
			if(AppData.m_Configsys.GetPropBoolean("prop_dispset_sideicon_small")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_sideicon_small);
				ch.setChecked(true);
				m_prop_dispset_sideicon_small_holder = true;
			}
			if(AppData.m_Configsys.GetPropBoolean("prop_dispset_gps_kako4ten_disp")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_gps_kako4ten_disp);
				ch.setChecked(true);
			}

			if(AppData.m_Configsys.GetPropBoolean("prop_dispset_mini_info_wind_big")){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_mini_info_wind_big);
				ch.setChecked(true);
			}
			// Inverted mapping: a stored 0 means fullscreen, and the save branch writes "0" when
			// checked.
			if(AppData.m_Configsys.GetPropInt("アプリ起動時スクリーン") == 0){
				CheckBox ch = (CheckBox)findViewById(R.id.prop_dispset_kido_fullscreen);
				ch.setChecked(true);
			}
		}catch(Throwable t) {
			// On failure the error text goes to SCH2 and the remaining controls keep their
			// inflated state.
			AppData.SCH2(t.toString());
		}

	}

	/**
	 * Fills the area-mode spinner with three labelled options; the initial selection is the stored
	 * MensekiDispType integer as a string, and the change callback only reads the tag, so nothing
	 * is stored until OK.
	 */
	private void SpinnerSet2025KisekiKansokuInterVal() {

		m_SpinnerMensakiModeSelect.pappPointa = pappPointa;
		m_SpinnerMensakiModeSelect.m_parentWindow = this;

		ArrayList<ASpinner.ASpinnerContent> selectElement = new ArrayList<>();
		selectElement.add(new ASpinner.ASpinnerContent("㎡(小数第四位切捨)", "0"));
		selectElement.add(new ASpinner.ASpinnerContent("a(小数第一位四捨五入)", "1"));
		selectElement.add(new ASpinner.ASpinnerContent("ha(小数第四位切捨)", "2"));


		Button m_btnpriod = (Button) findViewById(R.id.disp_sette_mensekimode_select_a);
		Button m_btnValue = (Button) findViewById(R.id.disp_sette_mensekimode_select_b);

		m_SpinnerMensakiModeSelect.SetContents(selectElement, true);

		String initVal = String.valueOf(AppData.m_Configsys.GetPropInt("MensekiDispType"));
		m_SpinnerMensakiModeSelect.SpinnerSet2025(m_btnpriod, m_btnValue, "面積モード", initVal, (e) -> {
			String hoge = m_SpinnerMensakiModeSelect.getSpinnerTagValue();
			m_Debug++;
		});

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs the base class auto-resize on every layout pass, after the children have been
		// placed.
		LayoutAutoResizeing();
	}
	@Override
	protected void OnLayoutInitialAfter() {

		if(!AppData2.GetGpsOption()){
			findViewById(R.id.prpgpskeisan_vcsc_title3).setVisibility(View.GONE);
		}
		if(!AppData2.GetCompassOption()){
			findViewById(R.id.prop_dispset_cps_rosenlook).setVisibility(View.GONE);
		}
		
		m_settingRadioBottomTabGroup.setInitCheckIndex(0);
	}

	@Override
	public void onClick(View v) {
		try {

			// Dispatches on the clicked view's id; ids that match no branch do nothing.
			int id1 = v.getId();
			// Enables the maximize-on-open box only for the auto-open choice, since it has effect
			// only then.
			if (id1 == R.id.prop_dispset_kido_autoopen) {
				CheckBox acb2 = (CheckBox) findViewById(R.id.prop_dispset_kido_openmaxlook);
				acb2.setEnabled(true);
			} else if(id1  == R.id.prop_dispset_kido_nonetype){
				CheckBox acb2 = (CheckBox)findViewById(R.id.prop_dispset_kido_openmaxlook);
				acb2.setEnabled(false);
			}else if(id1  == R.id.prop_dispset_kido_newfile){
				CheckBox acb2 = (CheckBox)findViewById(R.id.prop_dispset_kido_openmaxlook);
				acb2.setEnabled(false);

			}else if(id1  == R.id.prop_dispset_saitekika){

				// An infinite x marks the initial point as unset; a finite point is replaced by
				// one with both coordinates at positive infinity before the 2D view is
				// recalculated and redrawn.
				if(!Double.isInfinite(AppData2.GetInitionPointData().m_InitiPoint.m_x)) {
					PointExtraP pnormal = new PointExtraP(Double.POSITIVE_INFINITY,Double.POSITIVE_INFINITY);
					AppData2.GetInitionPointData().m_InitiPoint = pnormal;
				}

				pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
				Toast.makeText(pappPointa, "図面範囲適正化実施", Toast.LENGTH_SHORT).show();


			} else if(id1  == R.id.tab_dispset_ippan || id1 == R.id.tab_dispset_zukei || id1 == R.id.tab_dispset_gnss || id1 == R.id.tab_dispset_other ){
				m_settingRadioBottomTabGroup.onClickTab();
			} else if (id1  == R.id.idok || id1  == R.id.idok_after) {
				// Index 0 sets only the auto-open flag and leaves the create-file value as stored;
				// index 1 writes "0", and 2 or any other index writes "1", mirroring the read in
				// initDialog.
				int ival = m_raddio_gr1.getCheckIndexa();

				if(ival == 0){
					AppData.m_Configsys.SetPropBoolean("起動後ファイル自動OPEN", true);
				}else if(ival == 1){
					AppData.m_Configsys.SetPropVal("起動時ファイル作成", "0");
					AppData.m_Configsys.SetPropBoolean("起動後ファイル自動OPEN", false);
				}else{
					AppData.m_Configsys.SetPropVal("起動時ファイル作成", "1");
					AppData.m_Configsys.SetPropBoolean("起動後ファイル自動OPEN", false);
				}
				{
					CheckBox acb2 = (CheckBox)findViewById(R.id.prop_dispset_kido_openmaxlook);
					if(acb2.isChecked()){
						AppData.m_Configsys.SetPropBoolean("起動後ファイル自動OPENFZLOOK",true);
					}else{
						AppData.m_Configsys.SetPropBoolean("起動後ファイル自動OPENFZLOOK",false);
					}
				}

				{
					CheckBox acb2 = (CheckBox)findViewById(R.id.prop_dispset_gpscursol_small);
					if(acb2.isChecked()){
						AppData.m_Configsys.SetPropVal("prop_dispset_gpscursol_small",  "1");
					}else{
						AppData.m_Configsys.SetPropVal("prop_dispset_gpscursol_small",  "0");
					}
				}
				
				{
					CheckBox acb2 = (CheckBox)findViewById(R.id.prop_dispset_gpsscroll);
					if(acb2.isChecked()){
						AppData.m_Configsys.SetPropVal("pm_propa2ScrollModeOfGPS",  "1");
					}else{
						AppData.m_Configsys.SetPropVal("pm_propa2ScrollModeOfGPS",  "0");
					}
				}
				
				
				
			
				if(((CheckBox)findViewById(R.id.prop_dispset_state_fld_lv3)).isChecked()){
					AppData.m_Configsys.SetPropBoolean("GPS補正状況＋接続先",true);
				}else{
					AppData.m_Configsys.SetPropBoolean("GPS補正状況＋接続先",false);
				}

				if(((CheckBox)findViewById(R.id.prop_dispset_state_fld_z_or_dop)).isChecked()){
					AppData.m_Configsys.SetPropBoolean("GPS_DISP_Z_XOR_DOP",true);
				}else{
					AppData.m_Configsys.SetPropBoolean("GPS_DISP_Z_XOR_DOP",false);
				}
				if(((CheckBox)findViewById(R.id.prop_dispset_state_battery)).isChecked()){
					AppData.m_Configsys.SetPropBoolean("GPS_DISP_BATTERY",true);
				}else{
					AppData.m_Configsys.SetPropBoolean("GPS_DISP_BATTERY",false);
				}
				if(((CheckBox)findViewById(R.id.prop_dispset_link_messagekakunin)).isChecked()){
					AppData.m_Configsys.SetPropBoolean("GPS_LINK確認MSG",true);
				}else{
					AppData.m_Configsys.SetPropBoolean("GPS_LINK確認MSG",false);
				}

				if(((CheckBox)findViewById(R.id.prop_dispset_link_ura_status_disp)).isChecked()){
					AppData.m_Configsys.SetPropBoolean("GPS表示裏ステータス表示",true);
				}else{
					AppData.m_Configsys.SetPropBoolean("GPS表示裏ステータス表示",false);
				}

				if(((CheckBox)findViewById(R.id.prop_dispset_line_kyori_setting)).isChecked()){
					AppData.m_Configsys.SetPropBoolean("prop_dispset_line_make_kyori_default",true);
				}else{
					AppData.m_Configsys.SetPropBoolean("prop_dispset_line_make_kyori_default",false);
				}

				if(((CheckBox)findViewById(R.id.prop_dispset_cps_rosenlook)).isChecked()){
					AppData.m_Configsys.SetPropVal("コンパス路線確認描画", "1");
				}else{
					AppData.m_Configsys.SetPropVal("コンパス路線確認描画", "0");
				}
				if(((CheckBox)findViewById(R.id.prop_dispset_gps_kako4ten_disp)).isChecked()){
					AppData.m_Configsys.SetPropBoolean("prop_dispset_gps_kako4ten_disp",true);
				}else{
					AppData.m_Configsys.SetPropBoolean("prop_dispset_gps_kako4ten_disp",false);
				}


				// Holder trace: loaded true and still checked becomes false; loaded false and now
				// checked becomes true; when unchecked it keeps its loaded value, so loaded true
				// then unchecked stays true, and the notice appears on both changes.
				if(((CheckBox)findViewById(R.id.prop_dispset_sideicon_small)).isChecked()){
					AppData.m_Configsys.SetPropBoolean("prop_dispset_sideicon_small",true);
					if(this.m_prop_dispset_sideicon_small_holder) {
						m_prop_dispset_sideicon_small_holder = false;
					}else{
						m_prop_dispset_sideicon_small_holder = true;
					}
				}else{
					AppData.m_Configsys.SetPropBoolean("prop_dispset_sideicon_small",false);
					if(!this.m_prop_dispset_sideicon_small_holder) {
						m_prop_dispset_sideicon_small_holder = false;
					}else{
						m_prop_dispset_sideicon_small_holder = true;
					}
				}


				if(((CheckBox)findViewById(R.id.prop_dispset_kido_fullscreen)).isChecked()){
					AppData.m_Configsys.SetPropVal("アプリ起動時スクリーン","0");
				}else{
					AppData.m_Configsys.SetPropVal("アプリ起動時スクリーン","1");
				}
				CheckBox mini_info_min_max = (CheckBox)findViewById(R.id.prop_dispset_mini_info_wind_big);
				AppData.m_Configsys.SetPropBoolean("prop_dispset_mini_info_wind_big", mini_info_min_max.isChecked());



				// Falls back to 0 when the spinner tag is missing or not an integer, so
				// MensekiDispType is always written as a number.
				int finalMode = 0;

				try {
					finalMode = Integer.parseInt(m_SpinnerMensakiModeSelect.getSpinnerTagValue());
				}catch(Throwable t){
				}

				AppData.m_Configsys.SetPropVal("MensekiDispType",String.valueOf(finalMode));


				if(((CheckBox)findViewById(R.id.prop_dispset_HanreiJouhou)).isChecked()){
					AppData.m_Configsys.SetPropVal("prop_dispset_kuisyu_hanrei", "1");
				}else{
					AppData.m_Configsys.SetPropVal("prop_dispset_kuisyu_hanrei", "0");
				}
				{
					CheckBox acb = (CheckBox)findViewById(R.id.prop_dispset_kyori_syuukei_calc);
					AppData.m_Configsys.SetPropBoolean("prop_dispset_kyori_syuukei_calc",acb.isChecked());
				}
				// Legend frame: with no frame one is created and filled; an existing frame with
				// content is just shown; a frame without content is filled; when unchecked any
				// existing frame is closed through its OnOK.
				if(((CheckBox)findViewById(R.id.prop_dispset_HanreiJouhou)).isChecked()){
					if(pappPointa.m_flowtingFrame == null) {
						pappPointa.setFrameFloatingDialog();
						pappPointa.viewKuiHanreiDailogContent();
					}else if(pappPointa.m_flowtingFrame.m_isSetContent){
						pappPointa.m_flowtingFrame.setVisibleON();
					}else{
						pappPointa.viewKuiHanreiDailogContent();
					}
				}else{
					if(pappPointa.m_flowtingFrame != null){
						pappPointa.m_flowtingFrame.OnOK();
					}
				}

				// Persists only after every value is set; an exception earlier in the branch goes
				// to the catch below, so neither SaveMap nor OnOK runs and the panel stays open.
				AppData.m_Configsys.SaveMap();
				OnOK();

			}
		} catch (Throwable t) {
			AppData.SCH2(t.toString());
		}
	}
	@Override
	public void OnOK() {
		// Pops this panel, then resets both status areas so they rebuild with the GPS display
		// flags just saved.
		m_parentKanriClass2.popView();
		pappPointa.GetCadScreenFromBroad2().m_top_statusDispEria.ResetmonitorStatusAreaVersionGPS();
		pappPointa.GetCadScreenFromBroad2().m_top_statusDispEria.ResetmonitorStatusAreaVersionUra_Monitor();



		reDrawChange();
		
		// Shown when the side-icon size changed, because the new size applies only from the next
		// launch.
		if(m_prop_dispset_sideicon_small_holder) {
			JAlertDialog2.showHai(pappPointa, "サイドアイコン", "サイズ変更は次回起動後から有効です");
		}
 
	}


	@Override
	public void OnCancel() {
		// Pops without writing any control back to the config; reDrawChange still runs its
		// comparison.
		m_parentKanriClass2.popView();
		reDrawChange();
	}

	/**
	 * Reloads shapes on the 2D view's loader thread and invalidates it only when the compass-route
	 * setting differs from the value captured in initDialog.
	 */
	private void reDrawChange(){
		boolean temp = AppData.m_Configsys.GetPropBoolean("コンパス路線確認描画");

		if(temp != this.m_prop_dispset_cps_rosenlook_holder){
			pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
			pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
		}
	}

}
