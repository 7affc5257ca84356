/*
 * Settings panel for one background vector layer: it loads that layer's display options, colours
 * and distance thresholds from AppData.m_Configsys into its controls, and writes them back when it
 * closes. OnLayoutInitialAfter fills the screen for m_LayerSelectedCurrent, so the public fields
 * must be set before it runs. OnOK, which the OK buttons, cancel and the back button all call,
 * copies the controls into the config through indata. It then saves the map, reloads the screen
 * vectors unless m_after_invalidate is set, pops the view and saves the document. The delete and
 * external-file buttons change the layer itself and then close through OnOK.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.JProgressDialog3;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2022.jniclass;
import zallavan.aruq2026.util.SettingRadioBottomTabGroup;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The colour fields are shared between ContentSet, the colour picker callbacks and indata; the
 * pickers only change the field and the button background, and nothing reaches the config until
 * OnOK.
 */
public class Brb3PropHaikeiSetteiMtx1 extends AxViewBase3 implements View.OnClickListener {
	ActAndAruqActivity pappPointa = null ;
    int m_normal_ten_color = 0 ;
    int m_norm_line_color = 0 ;
    int m_kakuchi_brush_color = 0 ;
    /**
     * When true, OnLayoutInitialAfter opens the colour tab (index 1) instead of the general tab.
     */
    public boolean m_AfterOfColorSettei = false ;
    ASpinner m_SpinnerTenDispSelect = new ASpinner() ;
    ASpinner m_SpinnerPolygonNameSelect = new ASpinner() ;
    ASpinner m_SpinnerLineNameDispSelect = new ASpinner() ;
    ASpinner m_SpinnerPolygonZokuSelect = new ASpinner() ; //★★画地ごとの属性を選ぶスピナー
    ASpinner m_SpinnerLineZokuSelect = new ASpinner() ;
    /**
     * Index of the edited layer; it is the index for every per-layer config key and for
     * GetMtxLayer, and it is shown one-based as "No.n".
     */
    public int m_LayerSelectedCurrent = -1 ;
    /**
     * When false, three control groups are hidden; when true, the layer-display string is written
     * to the config during layout init.
     */
    public boolean m_Data_1LayOnleySetting = false ;
    /**
     * When true, OnOK skips clearing the raster buffer and reloading the shapes.
     */
    public boolean m_after_invalidate = false ;
    SettingRadioBottomTabGroup  m_settingRadioBottomTabGroup = new SettingRadioBottomTabGroup();
    /**
     * Run with argument 1 from the document-save callback, after the view has been popped.
     */
    public JSimpleCallback m_OKCallback = null;

    public Brb3PropHaikeiSetteiMtx1(Context context) {
    	super(context);
    	// The cast is outside the try, so a context that is not an ActAndAruqActivity makes the
    	// constructor throw.
    	pappPointa = (ActAndAruqActivity) context;
    	try {
    		// Inflates the layout with this view as parent, so every later findViewById resolves
    		// inside this panel.
    		pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_hakeilayersettei_mtx1, this);
    		findViewById(R.id.idok).setOnClickListener(this);
    		findViewById(R.id.idok_after).setOnClickListener(this);
    		findViewById(R.id.prop_bglay_outsidefile).setOnClickListener(this);
    		findViewById(R.id.prop_bglay_delete).setOnClickListener(this);
    		findViewById(R.id.backveect_marucolor).setOnClickListener(this);
    		findViewById(R.id.backveect_linecolor).setOnClickListener(this);
    		findViewById(R.id.backveect_kakuchicolor).setOnClickListener(this);
    		//タブ設定----------------
    		m_settingRadioBottomTabGroup.setInitialParent(this);
    		// Each tab pairs a tab button with a title view and an index 0, 1 or 2; onClick
    		// forwards clicks on the three tab ids to the group.
    		m_settingRadioBottomTabGroup.addTab(R.id.tab_backveect_ippan,R.id.prp_tenzukei_vcsc_title1,0);
    		m_settingRadioBottomTabGroup.addTab(R.id.tab_backveect_color,R.id.prp_tenzukei_vcsc_title2,1);
    		m_settingRadioBottomTabGroup.addTab(R.id.tab_backveect_zokusei,R.id.prp_tenzukei_vcsc_title3,2);
    		m_settingRadioBottomTabGroup.setScrollTopTarget(R.id.prpgpsippan_vcsc_child_vcScrollView2);
    		// This initial tab is replaced in OnLayoutInitialAfter, which sets 0 and then 1 when
    		// m_AfterOfColorSettei is true.
    		m_settingRadioBottomTabGroup.setInitCheckIndex(0);
    		((vcScrollView2) findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2)).SetIMMofClickonHide();
    	} catch (Throwable e) {}
    }

    @Override
    protected void OnLayoutInitialAfter(){
		//画面を初期化
		SpinnerSet() ;
		// ContentSet runs before the spinner setup; both read the config with the same layer
		// index.
		ContentSet(m_LayerSelectedCurrent) ;
		//---------------------------------------------------------------
		SpinnerSetrPolygonNameDispSelect(m_LayerSelectedCurrent) ;
		//---------------------------------------------------------------
		if ( m_Data_1LayOnleySetting == false ){
			// In the other branch, the string written gives layer 1 the value 1 and layers 2 to 4
			// the value 0.
			findViewById(R.id.backveect_outfilectrol_baser).setVisibility(View.GONE);
			findViewById(R.id.backveect_senyo_sette_textlook).setVisibility(View.GONE);
			findViewById(R.id.prp_haikeivecgrp_vecdisp_parent).setVisibility(View.GONE);
		}else{
			//同時表示のデータはこのタイミングでセーブ
			AppData.m_Configsys.SetPropVal("背景レイヤ同時表示",
				 "[背景レイヤ1]$&$1$,$[背景レイヤ2]$&$0$,$[背景レイヤ3]$&$0$,$[背景レイヤ4]$&$0") ;
		}

		m_settingRadioBottomTabGroup.setInitCheckIndex(0);
		//-------------------------------------------------------------------------
		if ( m_AfterOfColorSettei ){
			// The second call overrides the index 0 set just above, so the colour tab is shown
			// first.
			m_settingRadioBottomTabGroup.setInitCheckIndex(1);
		}
    	m_Debug++ ;
    }

    //★★画地用
    private void SpinnerSetrPolygonNameDispSelect(int laySelectNo){
		//点STEXT-----------------------------
			m_SpinnerTenDispSelect.pappPointa = pappPointa;
			// The three distance spinners get the same six entries, each with a label and its tag
			// in meters; indata later parses the selected tag as an int, so tags must stay
			// numeric.
			m_SpinnerTenDispSelect.m_parentWindow = this;
			ArrayList<ASpinner.ASpinnerContent> items = new ArrayList<ASpinner.ASpinnerContent>();
			// Example: picking the "500m" entry leaves tag "500", and indata stores 500 under
			// LayMtxVecDiapMaruM.
			items.add(new ASpinner.ASpinnerContent("10000mまでは描かない", "10000"));
			items.add(new ASpinner.ASpinnerContent("2000mまでは描かない", "2000"));
			items.add(new ASpinner.ASpinnerContent("1000mまでは描かない", "1000"));
			items.add(new ASpinner.ASpinnerContent("500mまでは描かない", "500"));
			items.add(new ASpinner.ASpinnerContent("100mまでは描かない", "100"));
			items.add(new ASpinner.ASpinnerContent("10mまでは描かない", "10"));

			Button AA = (Button) findViewById(R.id.prop_vecdisp_dispback_ten_spinner_a);
			Button BB = (Button) findViewById(R.id.prop_vecdisp_dispback_ten_spinner_b);
			// SetContents must come before SpinnerSet2025, which selects the entry matching the
			// stored string sel.
			m_SpinnerTenDispSelect.SetContents(items, true);
			//json layerselectNo
			String sel = AppData.m_Configsys.GetPropIndexString(laySelectNo,"LayMtxVecDiapMaruM") ;
			// The selection callback only reads the value; the stored setting changes only when
			// indata runs at OK time.
			m_SpinnerTenDispSelect.SpinnerSet2025(AA, BB, "点丸描画開始距離スケール", sel, Integer -> {
				String value = m_SpinnerTenDispSelect.getSpinnerTagValue();
				m_Debug++;
			});
		//画地-----------------------------
			m_SpinnerPolygonNameSelect.pappPointa = pappPointa;
			m_SpinnerPolygonNameSelect.m_parentWindow = this;
			items = new ArrayList<ASpinner.ASpinnerContent>();
			items.add(new ASpinner.ASpinnerContent("10000mまでは描かない", "10000"));
			items.add(new ASpinner.ASpinnerContent("2000mまでは描かない", "2000"));
			items.add(new ASpinner.ASpinnerContent("1000mまでは描かない", "1000"));
			items.add(new ASpinner.ASpinnerContent("500mまでは描かない", "500"));
			items.add(new ASpinner.ASpinnerContent("100mまでは描かない", "100"));
			items.add(new ASpinner.ASpinnerContent("10mまでは描かない", "10"));
			AA = (Button) findViewById(R.id.prop_vecdisp_dispback_chiban_spinner_a);
			BB = (Button) findViewById(R.id.prop_vecdisp_dispback_chiban_spinner_b);
			m_SpinnerPolygonNameSelect.SetContents(items, true);
			//json layerselectNo
			sel = AppData.m_Configsys.GetPropIndexString(laySelectNo,"LayMtxVecDiapChibanM") ;
			// The same pattern for polygon names, keyed by LayMtxVecDiapChibanM.
			m_SpinnerPolygonNameSelect.SpinnerSet2025(AA, BB, "描画開始距離スケール", sel, Integer -> {
				String value = m_SpinnerPolygonNameSelect.getSpinnerTagValue();
				m_Debug++;
			});
		//線STEXT-----------------------------
			m_SpinnerLineNameDispSelect.pappPointa = pappPointa;
			m_SpinnerLineNameDispSelect.m_parentWindow = this;
			items = new ArrayList<ASpinner.ASpinnerContent>();
			items.add(new ASpinner.ASpinnerContent("10000mまでは描かない", "10000"));
			items.add(new ASpinner.ASpinnerContent("2000mまでは描かない", "2000"));
			items.add(new ASpinner.ASpinnerContent("1000mまでは描かない", "1000"));
			items.add(new ASpinner.ASpinnerContent("500mまでは描かない", "500"));
			items.add(new ASpinner.ASpinnerContent("100mまでは描かない", "100"));
			items.add(new ASpinner.ASpinnerContent("10mまでは描かない", "10"));

			AA = (Button) findViewById(R.id.prop_vecdisp_dispback_linename_spinner_a);
			BB = (Button) findViewById(R.id.prop_vecdisp_dispback_linename_spinner_b);
			m_SpinnerLineNameDispSelect.SetContents(items, true);
			//json layerselectNo
			sel = AppData.m_Configsys.GetPropIndexString(laySelectNo,"LayMtxVecDiaplineM") ;
			// The same pattern for line names, keyed by LayMtxVecDiaplineM.
			m_SpinnerLineNameDispSelect.SpinnerSet2025(AA, BB, "描画開始距離スケール", sel, Integer -> {
				String value = m_SpinnerLineNameDispSelect.getSpinnerTagValue();
				m_Debug++;
			});
        //属性タイトル
			    ArrayList<String> zoku_title = new ArrayList<String>() ;
			    // Starts with eight default titles, 属性1 to 属性8, so the spinner always has eight
			    // entries whatever the controller holds.
			    for ( int index = 0 ; index < 8 ; index++){
					zoku_title.add(String.format("属性%d",index+1)) ;
				}
			    // Controller titles replace the defaults by position, and the size check drops any
			    // beyond eight; with three entries, the first three titles change and 属性4 to 属性8
			    // stay.
			    int length = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.size() ;
			    for ( int index = 0 ; index < length ; index++){
					String title = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.get(index).m_Title ;
					if ( zoku_title.size() > index){
						zoku_title.set(index, title) ;
					}
				}
		//★★画地属性-----------------------------
			m_SpinnerPolygonZokuSelect.pappPointa = pappPointa;
			m_SpinnerPolygonZokuSelect.m_parentWindow = this;
			items = new ArrayList<ASpinner.ASpinnerContent>();
			// The tag is the position as a string, "0" to "7", so the stored value is an index and
			// not the title.
			for ( int index = 0 ; index < 8 ; index++)
			    items.add(new ASpinner.ASpinnerContent(zoku_title.get(index), String.valueOf(index)));

			AA = (Button) findViewById(R.id.prop_vecdisp_dispplygon_zokusel_spinner_a);
			BB = (Button) findViewById(R.id.prop_vecdisp_dispplygon_zokusel_spinner_b);
			m_SpinnerPolygonZokuSelect.SetContents(items, true);

			//json layerselectNo
			int V = AppData.m_Configsys.GetPropIndexInt(laySelectNo, "prop_haikei_vecdisp_poli_zokusei_num");
			// A stored index of 8 or more is reset to 0, so 9 selects the first entry, tag "0".
			if ( V >= 8 )
				V = 0 ;
			String AMZ = String.valueOf(V) ;
			m_SpinnerPolygonZokuSelect.SpinnerSet2025(AA, BB, "画地属性タイトル選択", AMZ, Integer -> {
				String value = m_SpinnerPolygonZokuSelect.getSpinnerTagValue();
				m_Debug++;
			});

        //属性タイトル(線)
			zoku_title = new ArrayList<String>() ;
			// Line attribute titles are built the same way from m_pProcessOfsmzLine.
			for ( int index = 0 ; index < 8 ; index++){
				zoku_title.add(String.format("属性%d",index+1)) ;
			}
			length = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.size() ;
			for ( int index = 0 ; index < length ; index++){
				String title = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.get(index).m_Title ;
				if ( zoku_title.size() > index){
					zoku_title.set(index, title) ;
				}
			}
			//★★線属性-----------------------------
			m_SpinnerLineZokuSelect.pappPointa = pappPointa;
			m_SpinnerLineZokuSelect.m_parentWindow = this;
			items = new ArrayList<ASpinner.ASpinnerContent>();
			for ( int index = 0 ; index < 8 ; index++)
				items.add(new ASpinner.ASpinnerContent(zoku_title.get(index), String.valueOf(index)));

			AA = (Button) findViewById(R.id.prop_vecdisp_disppline_zokusel_spinner_a);
			BB = (Button) findViewById(R.id.prop_vecdisp_disppline_zokusel_spinner_b);
			m_SpinnerLineZokuSelect.SetContents(items, true);

			//json layerselectNo
			V = AppData.m_Configsys.GetPropIndexInt(laySelectNo, "prop_haikei_vecdisp_line_zokusei_num");
			// Same reset as for polygons: values of 8 or more become 0.
			if ( V >= 8 )
				V = 0 ;
			AMZ = String.valueOf(V) ;
			m_SpinnerLineZokuSelect.SpinnerSet2025(AA, BB, "ライン属性タイトル選択", AMZ, Integer -> {
				String value = m_SpinnerLineZokuSelect.getSpinnerTagValue();
				m_Debug++;
			});
        m_Debug++;
    }

    /**
     * Builds local ArrayAdapters: one with sixteen labels and one with the six distance labels.
     */
    private void SpinnerSet(){
		ArrayAdapter<String> adb = new ArrayAdapter<>(pappPointa,
				android.R.layout.simple_spinner_item);
		adb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		for ( int index = 0 ;index < 16 ; index++){
			// %02d pads to two digits, so index 0 gives "01" and index 15 gives "16".
			adb.add(String.format("%02d", index+1));
		}
		{//描画開始距離のスピナー内容
			adb = new ArrayAdapter<>(pappPointa,
					android.R.layout.simple_spinner_item);
			adb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			adb.add( String.format("10000mまでは描かない")) ;
			adb.add( String.format("2000mまでは描かない")) ;
			adb.add( String.format("1000mまでは描かない")) ;
			adb.add( String.format("500mまでは描かない")) ;
			adb.add( String.format("100mまでは描かない")) ;
			adb.add( String.format("10mまでは描かない")) ;
		}
    }
    /**
     * Copies the stored values for the layer into the checkboxes, colour buttons and edit fields,
     * and sets the data-source label and button visibility.
     */
    private void ContentSet(int laySelectNo){
    	try{
		    // A null layer returns at once and leaves every control at its layout default; the
		    // "No." label shows m_LayerSelectedCurrent plus 1, so layer 0 reads "No.1".
		    IOJZukeiContentMtx mlay = AppData2.GetMtxLayerAll().GetMtxLayer(laySelectNo) ; if ( mlay == null ) return ;
			((TextView)findViewById(R.id.backveect_item1)).setText( String.format("No.%d",m_LayerSelectedCurrent+1)) ;
			((TextView)findViewById(R.id.backveect_item3)).setText( mlay.GetName()) ;
			((CheckBox) findViewById(R.id.prp_haikeivecgrp_vecdisp)).setChecked(AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow"));
			((CheckBox) findViewById(R.id.prp_haikeivecgrp_waku)).setChecked(AppData.m_Configsys.GetPropBoolean("prop_haikei_vecdisp_waku"));
			((CheckBox) findViewById(R.id.backveect_tennamedisp)).setChecked(AppData.m_Configsys.GetPropIndexBoolean(laySelectNo,"LayMtxTenNameDisp"));
			((CheckBox) findViewById(R.id.backveect_dispchiban)).setChecked(AppData.m_Configsys.GetPropIndexBoolean(laySelectNo, "LayMtxChibanDisp"));
			((CheckBox) findViewById(R.id.backveect_disp_kakuti_zokusei)).setChecked(AppData.m_Configsys.GetPropIndexBoolean(laySelectNo,"prop_haikei_vecdisp_chiban_zoku"));
			((CheckBox) findViewById(R.id.backveect_vecdisp_nakanuki)).setChecked(AppData.m_Configsys.GetPropIndexBoolean(laySelectNo,"LayMtxNakanukiKakutiDisp"));
			((CheckBox) findViewById(R.id.backveect_disp_line_name)).setChecked(AppData.m_Configsys.GetPropIndexBoolean(laySelectNo,"prop_haikei_vecdisp_line_name"));
			((CheckBox) findViewById(R.id.backveect_disp_line_zokusei)).setChecked(AppData.m_Configsys.GetPropIndexBoolean(laySelectNo,"prop_haikei_vecdisp_line_zoku"));
			// Each colour is kept in its field for indata and also painted onto its button as a
			// preview.
			m_normal_ten_color = AppData.m_Configsys.GetPropIndexInt(laySelectNo,"LayMtx点丸色#通常");
			findViewById(R.id.backveect_marucolor).setBackgroundColor(m_normal_ten_color);

			m_norm_line_color = AppData.m_Configsys.GetPropIndexInt(laySelectNo,"LayMtxライン色#通常");
			findViewById(R.id.backveect_linecolor).setBackgroundColor(m_norm_line_color);

			//画地ブラシ色
			m_kakuchi_brush_color = AppData.m_Configsys.GetPropIndexInt(laySelectNo,"LayMtx画地色#通常");
			findViewById(R.id.backveect_kakuchicolor).setBackgroundColor(m_kakuchi_brush_color);
			((CheckBox) findViewById(R.id.backveect_kakuchicolor_0)).setChecked(AppData.m_Configsys.GetPropIndexBoolean(laySelectNo,"LayMtx画地色透過"));
			((EditText) findViewById(R.id.prop_backveect_kakuchicolor_toukaritu)).setText( String.valueOf(AppData.m_Configsys.GetPropIndexInt(laySelectNo,"LayMtx画地色#透過率")));
			//通常線幅
			((EditText) findViewById(R.id.backveect_linehaba)).setText( String.valueOf(AppData.m_Configsys.GetPropIndexInt(laySelectNo,"LayMtx通常線幅")));
			//bbr
			TextView textview = (TextView)findViewById(R.id.setprop_backlay_dataokiba) ;
			// Both file buttons start hidden and are shown below by data source; with no outside
			// file and no m_ZData, both stay hidden and this text stays.
			String B = "背景データはありません" ;
			findViewById(R.id.prop_bglay_outsidefile).setVisibility(View.INVISIBLE) ;
			findViewById(R.id.prop_bglay_delete).setVisibility(View.INVISIBLE) ;
			// A layer linked to an outside bbr file shows only the delete button, and the label
			// shows the file name.
			if ( mlay.isOutsideFile() == true ){
				findViewById(R.id.prop_bglay_delete).setVisibility(View.VISIBLE) ;
				B = String.format("[%s]のデータを使用",mlay.GetFileBBRName()) ;
			}else{
				// Data held in the project (non-empty m_ZData) shows both delete and
				// export-to-outside-file.
				if ( mlay.m_ZData.size() != 0 ){
					B = "smr(プロジェクトデータ)内蔵背景" ;
					findViewById(R.id.prop_bglay_delete).setVisibility(View.VISIBLE) ;
					findViewById(R.id.prop_bglay_outsidefile).setVisibility(View.VISIBLE) ;
				}
			}
			textview.setText(B) ;
			ArrayList names = new ArrayList() ;
			for ( int sindex = 0 ; sindex < 8 ; sindex++){
				names.add(String.format("属性%d",sindex+1)) ;
			}
			int loop = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.size() ;
			for ( int sindex = 0 ; sindex < loop ; sindex++){
				String title = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.get(sindex).m_Title ;
				if ( names.size() > sindex  )
					names.set(sindex,title) ;
			}
		} catch (Throwable e) {
			// Failures are reported through SCH2, and the controls already set keep their values.
			AppData.SCH2(e.toString());
		}
    }
	@Override
	public void onClick(View bottun) {
		try{
			int bid = bottun.getId() ;
			if (bid == R.id.backveect_marucolor){
				// Opens the colour picker on top of this view; its callback updates only the field
				// and the preview, and nothing reaches the config until OnOK.
				Brb3ZPopBreakColorpic page = (Brb3ZPopBreakColorpic) pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakColorpic.class.getName(), true);
				page.SetCallBack(Integer -> {
					m_normal_ten_color = Integer ;
					findViewById(R.id.backveect_marucolor).setBackgroundColor(m_normal_ten_color);
				});
				// The picker gets the current colour as its starting value.
				page.m_front_color = m_normal_ten_color ;
				return ;
			}
				
			if (bid == R.id.backveect_linecolor ){
				Brb3ZPopBreakColorpic page = (Brb3ZPopBreakColorpic) pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakColorpic.class.getName(), true);
				page.SetCallBack(Integer -> {
					m_norm_line_color = Integer ;
					findViewById(R.id.backveect_linecolor).setBackgroundColor(m_norm_line_color);
				});
				page.m_front_color = m_norm_line_color ;
				return ;
			}

			if (bid == R.id.backveect_kakuchicolor ){
				Brb3ZPopBreakColorpic page = (Brb3ZPopBreakColorpic) pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakColorpic.class.getName(), true);
				page.SetCallBack(Integer -> {
					m_kakuchi_brush_color = Integer ;
					findViewById(R.id.backveect_kakuchicolor).setBackgroundColor(m_kakuchi_brush_color);
				});
				page.m_front_color = m_kakuchi_brush_color ;
				return ;
			}

			if ( bid == R.id.prop_bglay_outsidefile ){
				OutSideFileExec();
				return;
			}

			// Removes either the data held in the project or the link to the outside bbr, after
			// confirmation, and then closes the panel through OnOK.
			if (bid == R.id.prop_bglay_delete ){//smrへのリンクのデータを解除する。
			    IOJZukeiContentMtx mlay = AppData2.GetMtxLayerAll().GetMtxLayer(m_LayerSelectedCurrent) ;
				// A missing layer ignores the click.
				if ( mlay == null ) return ;
				//smr内部のデータの削除
				if ( mlay.isOutsideFile() == false && mlay.m_ZData.size() > 0 ){
					// This branch runs when the data is held in the project file; the message
					// warns that the file is overwritten.
					String BBB = String.format("このsmrファイル内にある\n[背景レイヤ１]のベクタを全削除します。\nよろしいですか？\n(上書き保存します)") ;
					// Cancel returns before anything changes; on "はい", the layer is cleared, a
					// notice is shown, and its dismissal calls OnOK, which saves the settings and
					// the document.
					JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認",BBB,"はい", "キャンセル",(bundle, z) ->{
						if ( JAlertDialog2.isOk( bundle, z) == false ) return ;
						//-----------------------------'
						mlay.clear() ;
						JAlertDialog2.showHaiDismiss(pappPointa,"確認","設定画面を終了します。", new Dismiss2() {
							@Override
							public void DissmasFunction(Bundle bundle, boolean z) {
								OnOK() ;
							}
						}) ;
					}) ;
				}else{
					//--- 遠隔BBRへのリンクデータの解除  -----------------------------------
					String BBB = String.format("このsmrファイルにリンクしてる背景bbr情報(リンク)を削除します。\n（%Sは削除されません）\nよろしいですか？",mlay.GetFileBBRName()) ;
					// Link-removal branch; %S prints the bbr name in upper case, and the message
					// notes that the file itself is kept.
					JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認",BBB,"はい", "キャンセル",new Dismiss2() {
						@Override
						public void DissmasFunction(Bundle bundle, boolean z) {
							if ( JAlertDialog2.isOk( bundle, z) == false ) return ;
							//---
							mlay.clear() ;
							JAlertDialog2.showHaiDismiss(pappPointa,"確認","設定画面を終了します。", new Dismiss2() {
								@Override
								public void DissmasFunction(Bundle bundle, boolean z) {
									OnOK() ;
								}
							}) ;
						}
					}) ;
				}
				return ;
			}

			// Tab clicks go to the tab group, which switches the visible page.
			if (bid == R.id.tab_backveect_ippan || bid == R.id.tab_backveect_color || bid == R.id.tab_backveect_zokusei) {
				m_settingRadioBottomTabGroup.onClickTab();
				return;
			}

			// Both OK buttons take the same save-and-close path.
			if ( bid == R.id.idok || bid == R.id.idok_after) {
				OnOK();
				return;
			}
		}catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	//画面を終了する
	@Override
	public void OnCancel() {
		// Cancel also saves, so leaving by any route keeps the edits.
		OnOK() ;
	}
	
	//パラメータを戻す
	@Override
	public void OnOK() {
		try{
			// If indata fails, nothing is saved and the view stays open.
			if ( indata(m_LayerSelectedCurrent) == false ) return ;
			// Persists the config map once indata has written every key.
			AppData.m_Configsys.SaveMap() ;
		    //------------------------------------------------------------------------------------------------
		    //背景ベクタデータを読み込み
		    if ( m_after_invalidate == false ){
				// Clears the raster buffer, reloads the shapes through LoadShapeOfScreenOut2Thread
				// and redraws, so the new settings show on the map.
				pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.BufferMap4ClearRasBuffTH(true) ;
				pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true) ;
				pappPointa.m_Aruq2DContenaView.m2DView.invalidate() ;
		    }
			// The view is popped before the document save, so m_OKCallback runs after this panel
			// is gone.
			m_parentKanriClass2.popView();
			AppData.SCH2NoToast("DocumentSaveUpdate2 from OnOK(Brb3PropHaikeiSetteiMtx1)") ;
			pappPointa.DocumentSaveUpdate2(Integer -> {
				//コールバック
				if ( m_OKCallback != null ){
					m_OKCallback.CallbackJump(1);
				}
			}) ;

		}catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}
	////////////////////////////////////////////////////////////////////////////////////////////////
	//パラメータを入れる
	private boolean indata(int laySelectNo){
	    // Writes every control back to the config for one layer and returns false only when an
	    // exception escapes the outer try.
	    try{
			boolean B = ((CheckBox) findViewById(R.id.prp_haikeivecgrp_vecdisp)).isChecked() ;
			// These two keys are global, not per-layer, so they apply to all background layers.
			AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", B) ;
			B = ((CheckBox) findViewById(R.id.prp_haikeivecgrp_waku)).isChecked() ;
			AppData.m_Configsys.SetPropBoolean("prop_haikei_vecdisp_waku", B) ;

			CheckBox checkB = (CheckBox) findViewById(R.id.backveect_tennamedisp);
			AppData.m_Configsys.SetPropIndexBoolean(laySelectNo,  "LayMtxTenNameDisp", checkB.isChecked() );
			checkB = (CheckBox) findViewById(R.id.backveect_dispchiban);
			AppData.m_Configsys.SetPropIndexBoolean(laySelectNo, "LayMtxChibanDisp",  checkB.isChecked() );
			checkB = (CheckBox) findViewById(R.id.backveect_vecdisp_nakanuki);
			AppData.m_Configsys.SetPropIndexBoolean(laySelectNo, "LayMtxNakanukiKakutiDisp",  checkB.isChecked() );


			checkB = (CheckBox) findViewById(R.id.backveect_kakuchicolor_0);
			AppData.m_Configsys.SetPropIndexBoolean(laySelectNo, "LayMtx画地色透過",  checkB.isChecked() );

			EditText edit = (EditText) findViewById(R.id.backveect_linehaba);
			// Text that fails IntCheck stores 1; for example, "abc" gives 1 and "3" gives 3.
			int NA = 0 ; if (jbase.IntCheck(edit.getText().toString()) == false) NA = 1 ;
			else NA = Integer.parseInt(edit.getText().toString()) ;
			AppData.m_Configsys.SetPropIndexVal(laySelectNo, "LayMtx通常線幅", String.valueOf(NA)) ;
			//色透過率を入れる
			edit = (EditText) findViewById(R.id.prop_backveect_kakuchicolor_toukaritu);
			// The transparency rate defaults to 50 when the text is not an integer.
			NA = 50 ; if (jbaseMoji.IntCheck(edit.getText().toString()) == false) NA = 50 ;
			else NA = Integer.parseInt(edit.getText().toString()) ;
			AppData.m_Configsys.SetPropIndexVal(laySelectNo, "LayMtx画地色#透過率", String.valueOf(NA)) ;
			//-----
			AppData.m_Configsys.SetPropIndexVal(laySelectNo, "LayMtx点丸色#通常", String.valueOf(m_normal_ten_color)) ;
			AppData.m_Configsys.SetPropIndexVal(laySelectNo, "LayMtxライン色#通常", String.valueOf(m_norm_line_color)) ;
			AppData.m_Configsys.SetPropIndexVal(laySelectNo, "LayMtx画地色#通常", String.valueOf(m_kakuchi_brush_color)) ;

			// All three tags are parsed before any is written, so one bad tag skips all three
			// distance keys while the rest of indata still runs.
			try{
				//LayMtxVecDiapMaruM
				int ten = Integer.parseInt(m_SpinnerTenDispSelect.getSpinnerTagValue()) ;
				int pol = Integer.parseInt(m_SpinnerPolygonNameSelect.getSpinnerTagValue()) ;
				int line = Integer.parseInt(m_SpinnerLineNameDispSelect.getSpinnerTagValue()) ;
				AppData.m_Configsys.SetPropIndexVal(laySelectNo, "LayMtxVecDiapMaruM", String.valueOf(ten)) ;
				AppData.m_Configsys.SetPropIndexVal(laySelectNo, "LayMtxVecDiapChibanM", String.valueOf(pol)) ;
				AppData.m_Configsys.SetPropIndexVal(laySelectNo, "LayMtxVecDiaplineM", String.valueOf(line)) ;
			}catch (Throwable e) {
				AppData.SCH2(e.toString());
			}

			//画地の属性表示
			CheckBox chkb = (CheckBox)findViewById(R.id.backveect_disp_kakuti_zokusei) ;
			AppData.m_Configsys.SetPropIndexBoolean(laySelectNo,"prop_haikei_vecdisp_chiban_zoku",chkb.isChecked());
			//線の名称、属性表示
			chkb = (CheckBox)findViewById(R.id.backveect_disp_line_name) ;
			AppData.m_Configsys.SetPropIndexBoolean(laySelectNo,"prop_haikei_vecdisp_line_name",chkb.isChecked());
			chkb = (CheckBox)findViewById(R.id.backveect_disp_line_zokusei) ;
			AppData.m_Configsys.SetPropIndexBoolean(laySelectNo,"prop_haikei_vecdisp_line_zoku",chkb.isChecked());
			// Both default to 0; if the polygon parse throws, neither is set, and if only the line
			// parse throws, pol keeps its parsed value.
			int pol = 0 ;
			int line = 0 ;
			try{
				pol = Integer.parseInt(m_SpinnerPolygonZokuSelect.getSpinnerTagValue()) ;
				line = Integer.parseInt(m_SpinnerLineZokuSelect.getSpinnerTagValue()) ;
			}catch (Throwable e) {
				line = 0 ;
			}
			AppData.m_Configsys.SetPropIndexVal(laySelectNo,"prop_haikei_vecdisp_poli_zokusei_num",String.valueOf(pol));
			AppData.m_Configsys.SetPropIndexVal(laySelectNo,"prop_haikei_vecdisp_line_zokusei_num",String.valueOf(line));

	        return true ;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
	    }
	    return false ;
	}
	////////////////////////////////////////////////////////////////////////////////////////////////
	// Load関係
	////////////////////////////////////////////////////////////////////////////////////////////////
    protected void OutSideFileExec(){ //★★　外部ファイルの設定
		// Exports the layer's vectors to an outside bbr file named through a follow-up view; a
		// missing layer, or a layer name that fails fileUseenable_check, stops here.
		IOJZukeiContentMtx onelay = AppData2.GetMtxLayerAll().GetMtxLayer(m_LayerSelectedCurrent) ; if ( onelay == null ) return ;
		String onamejapan = onelay.GetName() ;
		//---- 適合するか調べる -----------------------------
		if ( fileUseenable_check(onamejapan) == false ) return ;
		//以降オーケーが出た場合　----------------------------------------------------------------------

		String data_name = AppData.m_Configsys.GetPropString("最終使用ファイル名") ;
		// The last used file name, cut by FileCutter3 with mode 0x4, gives the folder name under
		// "vectors/".
		data_name = jbase.FileCutter3(data_name,0x4) ;
		String bbr_file = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" +  data_name + "_" + onamejapan  ;

		// Opens the name-change view; m_fullPath must be set before it ends, because its end
		// callback reads m_OutSideFileNames.
		Brb3BBRnamechangeView page = (Brb3BBRnamechangeView) pappPointa.m_axBroad3Change.PushView(Brb3BBRnamechangeView.class.getName(), true);
		String aWkuPath = AppData.GetDataFolder() + "vectors/" + data_name ;
		String oPathhead = jbaseFile.FileCutter3(aWkuPath,0) ;
		page.m_fullPath = aWkuPath ;
		page.m_endCallBack = none -> {
			// Only the first chosen name is used, joined to the folder head cut from aWkuPath.
			String ofile = oPathhead + page.m_OutSideFileNames[0] ;
			//確認
			String B = String.format("[%s]\n"+"に背景レイヤ分離を実行します。\nよろしいですか？",page.m_OutSideFileNames[0])  ;
			JAlertDialog2.showMessageType2Dismiss( pappPointa,  "確認", B, "はい", "キャンセル", (bundle, z) -> {
				if ( JAlertDialog2.isOk( bundle, z) == false ) return ;
				// The export starts only after the user confirms; cancel leaves the layer
				// unchanged.
				GaibuVectorBBRmake(onelay,ofile) ;
			});
		};
    }
	////////////////////////////////////////////////////////////////////////////////////////////////
    protected void GaibuVectorBBRmake(IOJZukeiContentMtx mlay, String Opath){
		// The bare bbr file name is cut from the full path with mode 0x3 and later stored on the
		// layer as its link.
		String bbrfilename = jbaseFile.FileCutter3(Opath,0x3) ;

		JProgressDialog3 progres_d = new JProgressDialog3(pappPointa) ;
		// The export runs inside the progress dialog task; every error path dismisses the dialog
		// and posts its alert through ActAndAruqActivity.m_handler.
		progres_d.initialStart("お待ちください","外部(bbr)ファイル\n保存中",false, () -> {
			try{//-----------------------------------------------------------------
				int mSize = mlay.m_VecInternalHoldMemoryMtxSizeNDK ;
				// A positive size means the vectors are held in native memory; they are copied
				// into a Java byte array of exactly that size.
				if ( mSize > 0 ){ //メモリに残っているものをバイナリで保持
					byte[] bin_file = new byte[mSize] ;
					// A non-zero result from the native copy writes the bytes as they are, after a
					// two-second pause; otherwise the layer is written through
					// VectorBlockWritedMtx2BBR.
					if ( jniclass.NdkMemToJavaMemBackVecLayCall(0,bin_file,mSize) != 0 ){
						try{
							Thread.sleep(2000);
							FileOutputStream otv = new FileOutputStream(Opath);
							otv.write(bin_file);
							otv.close();
							m_Debug++ ;
						}catch (Throwable e) {
							AppData.SCH2(e.toString());
							progres_d.dismiss();
							ActAndAruqActivity.m_handler.post(() -> JAlertDialog2.showHai( pappPointa, "ERROR", e.toString()) );
							return;
						}
					}else{
						//保持メモリをバイナリ化してから保存
						StringBuilder sdetail = new StringBuilder() ;
						// On failure, sdetail holds the error text shown to the user.
						if (IOJZukeiContentMtx.VectorBlockWritedMtx2BBR(Opath , mlay , sdetail) == false ){
							//エラーが発生
							progres_d.dismiss();
							ActAndAruqActivity.m_handler.post(() -> JAlertDialog2.showHai( pappPointa, "ERROR", sdetail.toString()) );
							return;
						}
					}
				}else{//NDK側の保持メモリがない場合
					StringBuilder sdetail = new StringBuilder() ;
					// With no native data, the layer is always written through
					// VectorBlockWritedMtx2BBR.
					if ( IOJZukeiContentMtx.VectorBlockWritedMtx2BBR(Opath , mlay , sdetail ) == false ){
						//エラーが発生
						progres_d.dismiss();
						ActAndAruqActivity.m_handler.post(() -> JAlertDialog2.showHai( pappPointa, "ERROR", sdetail.toString()) );
						return ;
					}
				}
			} catch (Throwable e) {
				AppData.SCH2(e.toString());
				progres_d.dismiss();
				ActAndAruqActivity.m_handler.post(() -> JAlertDialog2.showHai( pappPointa, "ERROR", e.toString()) );
				return ;
			}
			// Reached only when a write succeeded, since every failure returns: the in-project
			// block is dropped and the layer is linked to the new bbr name.
			mlay.SetBinalyBlock(null) ;
			mlay.SetFileBBRName(bbrfilename) ;
			//メモリ開放
			jniclass.NdkMemFreeBackVecLayCall(0) ;
			mlay.m_VecInternalHoldMemoryMtxSizeNDK = 0 ;

			//エンドメッセージを出す -------------------------------------------------
			progres_d.dismiss();
			ActAndAruqActivity.m_handler.post(() -> {
				JAlertDialog2.showHaiDismiss(pappPointa,"確認","設定画面を終了します。", new Dismiss2(){
					@Override
					public void DissmasFunction(Bundle bundle, boolean z) {
						// Dismissing the end notice closes the panel through OnOK, which saves the
						// settings and the document.
						OnOK() ;
					}
				}) ;
			}) ;
		});
   	}
	////////////////////////////////////////////////////////////////////////////////////////////////
	// レイアウト作成処理
	////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	super.onLayout(changed, left, top, right, bottom);
    	// Runs the automatic resize after the default layout on every layout pass.
    	LayoutAutoResizeing();//画面サイズ自動リサイズ＆レイアウト
	}
	@Override
	public int BackButtonPressToOK() {
		OnOK();
		// Back press saves through OnOK and returns 2 to the caller.
		return 2;
	}
	//タイトルバーを表示
	@Override
	public String SetTitleBX3(){
		// Title shown in the title bar for this panel.
		return "背景ベクタレイヤ設定";
	}
	@Override
	public void OnActive(int leftTopState) {
		super.OnActive(leftTopState);
	}
		
	private static void run() {
	}

	/**
	 * Checks a name before it is used as part of a bbr file name, and shows the reason in a dialog
	 * when it fails.
	 */
	private boolean fileUseenable_check(String phome){
		boolean setuzokunasinoka = false ;
		String M = "この名称は使用できません" ;
		//ファイル名に使える文字かチェック
		if ( jbaseFile.FileNameUseablenameCharactor(phome, null) == false ) setuzokunasinoka = true ;
		if ( setuzokunasinoka ) {
			JAlertDialog2.showHai(pappPointa,"確認",M);
			return false ;
		}
		//---------------------------------------
		M = "" ;
		int M_okprogress = 0 ;
		if ( phome.length() == 0 ){
			M = "何も入力されていません" ;
			M_okprogress = 1 ;
		}
		//"." がないかチェック
		if ( M_okprogress == 0 ){
			// A name containing "." is refused, because the caller adds its own suffix; for
			// example, "A.B" gives the extension message.
			if ( phome.indexOf(".") != -1 ){
				M = ".及び拡張子は入力しないでください" ;
				M_okprogress = 1 ;
			}
		}
		//仮で保存できる事が確定させる---------------------------
		if ( M_okprogress == 0 ){
			// Proves the name can be saved by writing an empty file with the suffix .tst001 in the
			// data folder, then deleting it.
			String testname = AppData.GetDataFolder() + phome + ".tst001" ;
			ArrayList<String>  array = new ArrayList<String>() ;
			if ( jbase.SaveTextFileAll( testname, array ) == false ){
				M = "この名称は使用できません" ;
				M_okprogress = 1 ;
			}else {
			    	File file = new File(testname) ;
				file.delete() ;
			}
		}
		// Any failed step shows its message and returns false; true means all checks passed.
		if ( M_okprogress == 1 ){
			JAlertDialog2.showHai(pappPointa,"確認",M);
			return false ;
		}
		return true ;
	}

}
