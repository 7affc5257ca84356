/*
 * Builds a settings screen for how points, lines and parcel polygons are drawn on the 2D map. It
 * loads current values from AppData.m_Configsys into checkboxes, text fields, colour swatches, a
 * four-choice pile-mark radio group and five ASpinner pickers. Clicking a colour swatch pushes a
 * colour picker, and its callback updates the matching colour field and swatch background. InData,
 * reached from either OK button or the back button, copies the controls back into the config,
 * calls SaveMap and then OnOK, which reloads map shapes and pops this view. OnCancel pops the view
 * without writing anything, although a pile-mark radio click has already written its value to the
 * config.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2026.util.SettingRadioBottomTabGroup;

import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;

/**
 *	点・図形表示設定ダイアログ
 */
public class Brb3PropVecterDispsettei extends AxViewBase3 implements View.OnClickListener{
	/**
	 * Host activity, taken by casting the constructor's context; spinners, colour pickers and the
	 * map view are all reached through it.
	 */
	BearAruqPlaceActivity	pappPointa = null;
	/**
	 * Working colour values, read from the config in initDialog and replaced by colour-picker
	 * callbacks; they reach the config only when InData writes them.
	 */
	int		m_normal_ten_color = 0;
	int		m_gps_ten_color = 0;
	int		m_cps_ten_color = 0;
	int		m_norm_line_color = 0;
	int		m_kakuchi_brush_color = 0;
	/**
	 * Each spinner is filled and preset in SpinnerSetrPolygonNameDispSelect, and its selected tag
	 * string is parsed back to an int in InData.
	 */
	ASpinner	m_SpinnerPolygonNameDispSelect = new ASpinner();	//polygon 名前表示の描画開始距離
	ASpinner	m_SpinnerPolygonTapHohoSelect = new ASpinner();		//Polygon選択方法
	ASpinner	m_SpinnerLineNameDispSelect = new ASpinner();
	ASpinner	m_SpinnerPolygonZokuSelect = new ASpinner();		//polygon 属性セレクト
	ASpinner	m_SpinnerLineZokuSelect = new ASpinner();
	/**
	 * Bottom tab bar switching the general, colour and attribute pages; its tab clicks are routed
	 * from onClick.
	 */
	SettingRadioBottomTabGroup m_settingRadioBottomTabGroup = new SettingRadioBottomTabGroup();
	/**
	 * Pile-mark radio group whose indexes 0 to 3 map to the four kuisyu radio buttons.
	 */
	RaddioButtonGroup2	m_kuisy_raddioGrp = new RaddioButtonGroup2();

	/**
	 *	viewの構築
	 */
	public Brb3PropVecterDispsettei(Context context) {
		// The context must be a BearAruqPlaceActivity, or the cast below throws a
		// ClassCastException outside the try block.
		super(context);

		pappPointa = (BearAruqPlaceActivity) context;


		// Any exception in the rest of construction is caught and dropped, so a failure here
		// leaves a partly wired screen with no log entry.
		try{

			// Inflating first is required because every findViewById call below looks inside this
			// layout.
			pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_vecter_dispsettei, this);

			findViewById(R.id.idok).setOnClickListener(this);						// OKボタンを押す
			findViewById(R.id.idok_after).setOnClickListener(this);					// OKボタンを押す
			findViewById(R.id.prop_vecdisp_marucolo1).setOnClickListener(this);	//色作成
			findViewById(R.id.prop_vecdisp_marucolo2).setOnClickListener(this);	//色作成
			findViewById(R.id.prop_vecdisp_marucolo3).setOnClickListener(this);	//色作成
			findViewById(R.id.prop_vecdisp_linecolor).setOnClickListener(this);	//色作成
			findViewById(R.id.prop_vecdisp_kakuchicolor).setOnClickListener(this);	//画地元色

			// initDialog runs after the listeners are attached and before the radio group, tabs
			// and spinners are set up.
			initDialog();


			//くい種作成
			m_kuisy_raddioGrp.setInitialParent2(this, true);				//ここに、選択タグを集合する。
			m_kuisy_raddioGrp.addIdIdexa(R.id.prop_vecdisp_kuisyu_none, 0  );
			m_kuisy_raddioGrp.addIdIdexa(R.id.prop_vecdisp_kuisyu_normal, 1 );
			m_kuisy_raddioGrp.addIdIdexa(R.id.prop_vecdisp_kuisyu_big, 2 );
			m_kuisy_raddioGrp.addIdIdexa(R.id.prop_vecdisp_kuisyu_big_debug, 3 );
			// The stored pile-mark index selects the radio button; when debug mode is on, a stored
			// 3 is shown as 2.
			int kuisyu = AppData.m_Configsys.GetPropInt("prop_vecdisp_kuisyu");
			if( ( AppData.GetDebugMode() == true ) && ( kuisyu == 3 ) ){
				kuisyu = 2;
			}
			m_kuisy_raddioGrp.setCheckIndexa( kuisyu );

			m_settingRadioBottomTabGroup.setInitialParent( this );

			// Each tab pairs a tab button id with a title id and an index, and index 0 is the page
			// first shown.
			m_settingRadioBottomTabGroup.addTab( R.id.tab_vecdisp_ippan ,R.id.prp_tenzukei_vcsc_title1 , 0 );
			m_settingRadioBottomTabGroup.addTab( R.id.tab_vecdisp_color ,R.id.prp_tenzukei_vcsc_title2 , 1 );
			m_settingRadioBottomTabGroup.addTab( R.id.tab_vecdisp_zokusei ,R.id.prp_tenzukei_vcsc_title3 , 2 );

			//スクロールビューを設定する。
			m_settingRadioBottomTabGroup.setScrollTopTarget( R.id.prpgpsippan_vcsc_child_vcScrollView2 );
			m_settingRadioBottomTabGroup.setInitCheckIndex(0);

			((vcScrollView2) findViewById( R.id.prpgpsippan_vcsc_child_vcScrollView2 )).SetIMMofClickonHide();	//ここには、IMMをバックボタンあるいは、クリックで入り切りする。
			((vcScrollView2) findViewById( R.id.prpgpsippan_vcsc_child_vcScrollView2 )).SetIMMofClickonHide();

			// Spinner setup runs last, after the tab bar and scroll view are configured.
			SpinnerSetrPolygonNameDispSelect();	//ポリゴンの名前表示のレベル

		}catch( Throwable e ){
		}
	}

	/**
	 * Title text shown for this screen.
	 */
	@Override
	public String SetTitleBX3() {
		return "点・図形設定";
	}

	@Override
	public void OnActive(int i) {
		super.OnActive(i);
	}



	/**
	 *	モードツーＯＫ
	 * @return
	 */
	@Override
	public int BackButtonPressToOK(){
		// Back-button handler: it runs the same save path as OK, returning 2 when InData succeeds,
		// which has also popped the view, and 1 when saving threw.
		if( InData() == true ){					//データ検査
			return 2;
		}else{
			return 1;
		}
	}


	/**
	 *スピナー(名前表示・選択方法・属性タイトル)の設定
	 */
	private void SpinnerSetrPolygonNameDispSelect(){
		//子ウインドウ指定をする。
		m_SpinnerPolygonNameDispSelect.pappPointa = pappPointa;
		// Each spinner gets the activity and this view as parent before SetContents and
		// SpinnerSet2025. Each item pairs a label with a tag string, and SpinnerSet2025 takes the
		// stored tag as the preset selection.
		m_SpinnerPolygonNameDispSelect.m_parentWindow = this;

		// Tags are distances in metres, for example "500" for the 500 m entry, which InData parses
		// back to 500 and saves.
		ArrayList<ASpinner.ASpinnerContent> liskl = new ArrayList<>();
		liskl.add( new ASpinner.ASpinnerContent("10000mまでは描かない","10000" ) );
		liskl.add( new ASpinner.ASpinnerContent("2000mまでは描かない","2000" ) );
		liskl.add( new ASpinner.ASpinnerContent("1000mまでは描かない", "1000" ) );
		liskl.add( new ASpinner.ASpinnerContent("500mまでは描かない", "500" ) );
		liskl.add( new ASpinner.ASpinnerContent("100mまでは描かない", "100" ) );
		liskl.add( new ASpinner.ASpinnerContent("10mまでは描かない",  "10" ) );

		Button	ssamparuA = findViewById( R.id.prop_vecdisp_dispchibansel_spinner_a );
		Button	ssamparuB = findViewById( R.id.prop_vecdisp_dispchibansel_spinner_b );

		m_SpinnerPolygonNameDispSelect.SetContents(liskl, true);		//文字を入れる

		// The stored string tag is passed straight through as the preset selection.
		String tagid = AppData.m_Configsys.GetPropString("LayHensyuuVecDispChibanM");
		// The change callback only reads the tag and bumps m_Debug; the chosen value is read again
		// in InData, not stored here.
		m_SpinnerPolygonNameDispSelect.SpinnerSet2025(ssamparuA, ssamparuB, "描画開始距離スケール", tagid , integer -> {
			m_SpinnerPolygonNameDispSelect.getSpinnerTagValue();
			m_Debug++;
		} );

		//画地タップ選択方法
		m_SpinnerPolygonTapHohoSelect.pappPointa = pappPointa;
		m_SpinnerPolygonTapHohoSelect.m_parentWindow = this;

		ArrayList<ASpinner.ASpinnerContent> liskTap = new ArrayList<>();
		liskTap.add( new ASpinner.ASpinnerContent("重心", "0" ) );
		liskTap.add( new ASpinner.ASpinnerContent("選択", "1" ) );

		Button	tapButtonA = findViewById( R.id.prop_vecdisp_polygonselect_spinner_a );
		Button	tapButtonB = findViewById( R.id.prop_vecdisp_polygonselect_spinner_b );

		m_SpinnerPolygonTapHohoSelect.SetContents(liskTap, true);

		// Tap mode is stored as an int and turned into the tag string "0" (centroid) or "1"
		// (selection) to match the items.
		int tapMode = AppData.m_Configsys.GetPropInt("画地タップ選択モード");
		m_SpinnerPolygonTapHohoSelect.SpinnerSet2025(tapButtonA, tapButtonB, "選択方法", String.valueOf( tapMode ), integer -> {
			m_SpinnerPolygonTapHohoSelect.getSpinnerTagValue();
			m_Debug++;
		} );

		//ラインの名前表示
		m_SpinnerLineNameDispSelect.pappPointa = pappPointa;
		m_SpinnerLineNameDispSelect.m_parentWindow = this;

		ArrayList<ASpinner.ASpinnerContent> liskLine = new ArrayList<>();
		liskLine.add( new ASpinner.ASpinnerContent("10000mまでは描かない","10000" ) );
		liskLine.add( new ASpinner.ASpinnerContent("2000mまでは描かない","2000" ) );
		liskLine.add( new ASpinner.ASpinnerContent("1000mまでは描かない", "1000" ) );
		liskLine.add( new ASpinner.ASpinnerContent("500mまでは描かない", "500" ) );
		liskLine.add( new ASpinner.ASpinnerContent("100mまでは描かない", "100" ) );
		liskLine.add( new ASpinner.ASpinnerContent("10mまでは描かない",  "10" ) );

		Button	lineButtonA = findViewById( R.id.prop_vecdisp_disprosennamensel_spinner_a );
		Button	lineButtonB = findViewById( R.id.prop_vecdisp_disprosennamensel_spinner_b );

		m_SpinnerLineNameDispSelect.SetContents(liskLine, true);

		String lineTagid = AppData.m_Configsys.GetPropString("LayHensyuuVecDisplineM");
		m_SpinnerLineNameDispSelect.SpinnerSet2025(lineButtonA, lineButtonB, "描画開始距離スケール", lineTagid , integer -> {
			m_SpinnerLineNameDispSelect.getSpinnerTagValue();
			m_Debug++;
		} );

		//画地属性タイトル(既定は 属性1～属性8)
		ArrayList<String> polygonTitles = new ArrayList<>();
		// Starts with eight default titles "属性1" to "属性8" so that the spinner always has eight
		// entries.
		for( int i = 0; i < 8; i++ ){
			polygonTitles.add( String.format("属性%d", i + 1) );
		}
		// Replaces default titles with the titles of the configured polygon attributes, in order.
		// With 3 entries only the first three change; with 10, the size check keeps only the first
		// 8.
		int polygonCount = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.size();
		for( int i = 0; i < polygonCount; i++ ){
			String title = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.get(i).m_Title;
			if( polygonTitles.size() > i ){
				polygonTitles.set( i, title );
			}
		}
		m_SpinnerPolygonZokuSelect.pappPointa = pappPointa;
		m_SpinnerPolygonZokuSelect.m_parentWindow = this;

		ArrayList<ASpinner.ASpinnerContent> liskPolygonZoku = new ArrayList<>();
		// Tags are the attribute indexes "0" to "7", so a saved index maps back to its title.
		for( int i = 0; i < 8; i++ ){
			liskPolygonZoku.add( new ASpinner.ASpinnerContent( polygonTitles.get(i), String.valueOf( i ) ) );
		}

		Button	polygonZokuButtonA = findViewById( R.id.prop_vecdisp_dispplygon_zokusel_spinner_a );
		Button	polygonZokuButtonB = findViewById( R.id.prop_vecdisp_dispplygon_zokusel_spinner_b );

		m_SpinnerPolygonZokuSelect.SetContents(liskPolygonZoku, true);

		int polygonZokuNum = AppData.m_Configsys.GetPropInt("画地属性表示NUM");
		// Stored values of 8 or more fall back to index 0; smaller values, negatives included, are
		// passed through unchanged.
		String polygonZokuTag = String.valueOf( polygonZokuNum >= 8 ? 0 : polygonZokuNum );
		m_SpinnerPolygonZokuSelect.SpinnerSet2025(polygonZokuButtonA, polygonZokuButtonB, "画地属性タイトル選択", polygonZokuTag , integer -> {
			m_SpinnerPolygonZokuSelect.getSpinnerTagValue();
			m_Debug++;
		} );

		//ライン属性タイトル(既定は 属性1～属性8)
		ArrayList<String> lineTitles = new ArrayList<>();
		for( int i = 0; i < 8; i++ ){
			lineTitles.add( String.format("属性%d", i + 1) );
		}
		int lineCount = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.size();
		for( int i = 0; i < lineCount; i++ ){
			String title = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.get(i).m_Title;
			if( lineTitles.size() > i ){
				lineTitles.set( i, title );
			}
		}
		m_SpinnerLineZokuSelect.pappPointa = pappPointa;
		m_SpinnerLineZokuSelect.m_parentWindow = this;

		ArrayList<ASpinner.ASpinnerContent> liskLineZoku = new ArrayList<>();
		for( int i = 0; i < 8; i++ ){
			liskLineZoku.add( new ASpinner.ASpinnerContent( lineTitles.get(i), String.valueOf( i ) ) );
		}

		Button	lineZokuButtonA = findViewById( R.id.prop_vecdisp_disppline_zokusel_spinner_a );
		Button	lineZokuButtonB = findViewById( R.id.prop_vecdisp_disppline_zokusel_spinner_b );

		m_SpinnerLineZokuSelect.SetContents(liskLineZoku, true);

		int lineZokuNum = AppData.m_Configsys.GetPropInt("ライン属性表示NUM");
		// Same fallback as for polygons, written as a less-than test: values below 8 are kept,
		// while 8 or more become 0.
		String lineZokuTag = String.valueOf( lineZokuNum < 8 ? lineZokuNum : 0 );
		m_SpinnerLineZokuSelect.SpinnerSet2025(lineZokuButtonA, lineZokuButtonB, "ライン属性タイトル選択", lineZokuTag , integer -> {
			m_SpinnerLineZokuSelect.getSpinnerTagValue();
			m_Debug++;
		} );
		m_Debug++;
	}


	/**
	 * Cancel leaves every config value as it was and only closes this view.
	 */
	@Override
	public void OnCancel() {
		//何もせずに、戻る。
		m_parentKanriClass2.popView();
	}

	/**
	 * Called at the end of a successful InData; it reloads map shapes and redraws before closing,
	 * so the new settings show at once.
	 */
	@Override
	public void OnOK(){
		//表示を更新する。
		pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(false);
		pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
		//
		m_parentKanriClass2.popView();
	}

	/**
	 *		ダイアログの初期データ作成
	 */
	protected void initDialog(){

		// Each checkbox is only set to checked when its boolean is true, so the layout's default
		// is used otherwise. Any failure is logged through AppData.SCH2 and stops the remaining
		// loads.
		try{

			if(  AppData.m_Configsys.GetPropBoolean("prop_vecdisp_show")	){
				( (CheckBox)findViewById(  R.id.prop_vecdisp_show  )) .setChecked( true );
			}
			if( AppData.m_Configsys.GetPropBoolean("prop_vecdisp_waku") ){
				( (CheckBox)findViewById(  R.id.prop_vecdisp_waku  )) .setChecked( true );
			}
			if( AppData.m_Configsys.GetPropBoolean("prop_vecdisp_tenmaru") ){
				( (CheckBox)findViewById( R.id.prop_vecdisp_tenmaru   )) .setChecked( true );
			}
			if( AppData.m_Configsys.GetPropBoolean("prop_vecdisp_tenname") ){
				( (CheckBox)findViewById(  R.id.prop_vecdisp_tenname   )) .setChecked( true );
			}
			if( AppData.m_Configsys.GetPropBoolean("prop_vecdisp_chiban") ){
				( (CheckBox)findViewById(  R.id.prop_vecdisp_chiban   )) .setChecked( true );
			}
			if( AppData.m_Configsys.GetPropBoolean("prop_vecdisp_linename") ){
				((CheckBox)findViewById(   R.id.prop_vecdisp_linename    )) .setChecked( true );
			}
			if( AppData.m_Configsys.GetPropBoolean("prop_vecdisp_linezoku") ){
				((CheckBox)findViewById(   R.id.prop_vecdisp_linezoku    )) .setChecked( true );
			}
			// Line width and transparency are shown as plain integer text and checked again when
			// saved.
			int linehaba = AppData.m_Configsys.GetPropInt("通常線幅");
			( (EditText)findViewById( R.id.prop_vecdisp_linehaba )) .setText( String.valueOf( linehaba ) );

			boolean chibanzoku = AppData.m_Configsys.GetPropBoolean("地番属性表示");
			(  (CheckBox)findViewById(  R.id.prop_vecdisp_chibanzoku   )) .setChecked(chibanzoku);

			boolean tenmefont = AppData.m_Configsys.GetPropBoolean("点名サイズ大");
			(  (CheckBox)findViewById(  R.id.prop_vecdisp_tenmefont_big   )) .setChecked(tenmefont);
			//
			boolean kakuchicolor = AppData.m_Configsys.GetPropBoolean("画地透過ON");
			( (CheckBox)findViewById( R.id.prop_vecdisp_kakuchicolor_0 )) .setChecked( kakuchicolor );
			int haba = AppData.m_Configsys.GetPropInt("画地色透過率");
			( (EditText)findViewById( R.id.prop_vecdisp_kakuchicolor_toukaritu )) .setText( String.valueOf( haba ) );

			//色セット
			m_normal_ten_color = AppData.m_Configsys.GetPropInt("点丸色#通常");
			// Each colour is kept in its field and shown as its swatch's background. marucolo1
			// shows the GPS colour, marucolo2 the normal one and marucolo3 the CPS one.
			m_gps_ten_color = AppData.m_Configsys.GetPropInt("点丸色#GPS");
			m_cps_ten_color = AppData.m_Configsys.GetPropInt("点丸色#CPS");
			findViewById(R.id.prop_vecdisp_marucolo1).setBackgroundColor( m_gps_ten_color );
			findViewById(R.id.prop_vecdisp_marucolo2).setBackgroundColor( m_normal_ten_color );
			findViewById(R.id.prop_vecdisp_marucolo3).setBackgroundColor( m_cps_ten_color );

			m_norm_line_color = AppData.m_Configsys.GetPropInt("ライン色#通常");
			m_kakuchi_brush_color = AppData.m_Configsys.GetPropInt("画地色#通常");
			findViewById( R.id.prop_vecdisp_linecolor ).setBackgroundColor( m_norm_line_color );
			findViewById( R.id.prop_vecdisp_kakuchicolor ).setBackgroundColor( m_kakuchi_brush_color );

			//中抜き非表示
			boolean nakanuki= AppData.m_Configsys.GetPropBoolean("中抜き線非表示");
			( (CheckBox)findViewById( R.id.prop_vecdisp_nakanuki )) .setChecked( nakanuki );

		}catch( Throwable e ){
			AppData.SCH2( e.toString() );
		}
	}
	/**	@brief レイアウトのサイズが変わったとき
	 */
	@Override
	protected void onLayout( boolean changed, int left, int top, int right, int bottom) {
		// Resizing is redone after every layout pass, once the base class has laid out its
		// children.
		super.onLayout(changed, left, top, right, bottom);

		LayoutAutoResizeing();
	}

	/**	@brief 初期データセット後の　セットを実行
	 */
	@Override
	protected void OnLayoutInitialAfter()
	{
		/*	点・くい詳細設定
		 */
		try{

			// Shows the text label for the stored pile mark once initial data is set, then selects
			// the first tab again.
			tenSyousaiInfo();	//表示テキスト表示

			//タブの初期選択
			m_settingRadioBottomTabGroup.setInitCheckIndex( 0 );

		}catch( Throwable e ){
			AppData.SCH2( e.toString() );
		}
	}



	/**
	 * Colour swatches, pile-mark radios, tabs and the two OK buttons are all handled here; errors
	 * are logged through AppData.SCH2.
	 */
	@Override
	public void onClick(View v) {
		try{
			int id = v.getId();

			// Each swatch pushes a colour-picker view, registers a callback that stores the picked
			// colour and repaints the swatch, and then passes the current colour as m_front_color.
			if( v.getId() == R.id.prop_vecdisp_marucolo1 ){
				///
				Brb3ZPopBreakColorpic ccnab = (Brb3ZPopBreakColorpic) pappPointa.m_axBroad3Change.PushView( Brb3ZPopBreakColorpic.class.getName() , true);
				ccnab.SetCallBack( color -> {
					m_gps_ten_color = color;
					findViewById(R.id.prop_vecdisp_marucolo1).setBackgroundColor( m_gps_ten_color );
				});
				ccnab.m_front_color = m_gps_ten_color;
				///
				return;
			}
			if( v.getId() == R.id.prop_vecdisp_marucolo2 ){
				///
				Brb3ZPopBreakColorpic ccnab = (Brb3ZPopBreakColorpic) pappPointa.m_axBroad3Change.PushView( Brb3ZPopBreakColorpic.class.getName() , true);
				ccnab.SetCallBack( color -> {
					m_normal_ten_color = color;
					findViewById(R.id.prop_vecdisp_marucolo2).setBackgroundColor( m_normal_ten_color );
				});
				ccnab.m_front_color = m_normal_ten_color;
				///
				return;
			}
			if( v.getId() == R.id.prop_vecdisp_marucolo3 ){
				///
				Brb3ZPopBreakColorpic ccnab = (Brb3ZPopBreakColorpic) pappPointa.m_axBroad3Change.PushView( Brb3ZPopBreakColorpic.class.getName() , true);
				ccnab.SetCallBack( color -> {
					m_cps_ten_color = color;
					findViewById(R.id.prop_vecdisp_marucolo3).setBackgroundColor( m_cps_ten_color );
				});
				ccnab.m_front_color = m_cps_ten_color;
				///
				return;
			}
			if( v.getId() == R.id.prop_vecdisp_linecolor ){
				///
				Brb3ZPopBreakColorpic ccnab = (Brb3ZPopBreakColorpic) pappPointa.m_axBroad3Change.PushView( Brb3ZPopBreakColorpic.class.getName() , true);
				ccnab.SetCallBack( color -> {
					m_norm_line_color = color;
					findViewById( R.id.prop_vecdisp_linecolor ).setBackgroundColor( m_norm_line_color );
				});
				ccnab.m_front_color = m_norm_line_color;
				///
				return;
			}
			if( v.getId() == R.id.prop_vecdisp_kakuchicolor ){
				///
				Brb3ZPopBreakColorpic ccnab = (Brb3ZPopBreakColorpic) pappPointa.m_axBroad3Change.PushView( Brb3ZPopBreakColorpic.class.getName() , true);
				ccnab.SetCallBack( color -> {
					m_kakuchi_brush_color = color;
					findViewById( R.id.prop_vecdisp_kakuchicolor ).setBackgroundColor( m_kakuchi_brush_color );
				});
				ccnab.m_front_color = m_kakuchi_brush_color;
				///
				return;
			}

			// The radio choice is written to the config at once, without waiting for OK, but it
			// reaches storage only when a later InData calls SaveMap.
			if( ( id == R.id.prop_vecdisp_kuisyu_none ) || (id == R.id.prop_vecdisp_kuisyu_normal ) || (id == R.id.prop_vecdisp_kuisyu_big )
					|| (id == R.id.prop_vecdisp_kuisyu_big_debug ) )
			{
				int vue = m_kuisy_raddioGrp.getCheckIndexa();
				AppData.m_Configsys.SetPropVal("prop_vecdisp_kuisyu", String.valueOf( vue ) );
			}

			// Tab clicks are passed to the tab group, which works out the clicked tab itself.
			if( ( v.getId() == R.id.tab_vecdisp_ippan  ) || ( v.getId() == R.id.tab_vecdisp_color  ) || ( v.getId() == R.id.tab_vecdisp_zokusei  ) ){
				m_settingRadioBottomTabGroup.onClickTab();
				return;
			}

			//終了
			if ( (v.getId() == R.id.idok )|| (v.getId() == R.id.idok_after) ) {
				// The boolean result is ignored; on success InData has already closed the view,
				// and on failure the screen stays open.
				InData();					//データ検査
				return;
			}

		}catch( Throwable e ){
			String string;
			string = e.toString();
			AppData.SCH2( string );

		}
	}


	/**データの確認
	 *
	 */
	protected boolean InData()
	{
		// Writes every control to the config in screen order and saves it, then calls OnOK. If
		// anything throws, it logs the error and returns false before SaveMap, so settings already
		// set stay in memory unsaved.
		try{
			//表示
			boolean disp = ((CheckBox)findViewById(R.id.prop_vecdisp_show)).isChecked();
			AppData.m_Configsys.SetPropBoolean( "prop_vecdisp_show", disp );
			//枠
			boolean waku = ((CheckBox)findViewById(R.id.prop_vecdisp_waku)).isChecked();
			AppData.m_Configsys.SetPropBoolean( "prop_vecdisp_waku", waku );
			//点丸
			boolean tenbould = ((CheckBox)findViewById(R.id.prop_vecdisp_tenmaru)).isChecked();
			AppData.m_Configsys.SetPropBoolean( "prop_vecdisp_tenmaru", tenbould );
			//点名
			boolean tenname = ((CheckBox)findViewById(R.id.prop_vecdisp_tenname)).isChecked();
			AppData.m_Configsys.SetPropBoolean( "prop_vecdisp_tenname", tenname );
			//地番
			boolean chiban = ((CheckBox)findViewById(R.id.prop_vecdisp_chiban)).isChecked();
			AppData.m_Configsys.SetPropBoolean( "prop_vecdisp_chiban", chiban );
			//線名
			boolean linename = ((CheckBox)findViewById(R.id.prop_vecdisp_linename)).isChecked();
			AppData.m_Configsys.SetPropBoolean( "prop_vecdisp_linename", linename );
			//線属性
			boolean linezoku = ((CheckBox)findViewById(R.id.prop_vecdisp_linezoku)).isChecked();
			AppData.m_Configsys.SetPropBoolean( "prop_vecdisp_linezoku", linezoku );

			//地番属性表示
			CheckBox checkda = (CheckBox)findViewById(R.id.prop_vecdisp_chibanzoku);
			boolean ischecked = checkda.isChecked();
			AppData.m_Configsys.SetPropBoolean("地番属性表示", ischecked );

			//
			//点名サイズ
			CheckBox checkda2 = (CheckBox)findViewById(R.id.prop_vecdisp_tenmefont_big);
			ischecked = checkda2.isChecked();
			AppData.m_Configsys.SetPropBoolean("点名サイズ大", ischecked );

			String	wurdStringr  = ( (EditText) findViewById( R.id.prop_vecdisp_linehaba) ).getText().toString();
			// A width that is not an integer, such as "abc" or an empty field, is stored as 1.
			if( jbase.IntCheck(wurdStringr) == false )
			{
				//整数でなければ 1 とする
				wurdStringr = "1";
			}
			int newwindowsize = Integer.parseInt(wurdStringr);
			AppData.m_Configsys.SetPropVal("通常線幅", String.valueOf( newwindowsize ) );	//

			//画地透過ＯＮ
			CheckBox checkkaku = (CheckBox)findViewById(R.id.prop_vecdisp_kakuchicolor_0);
			ischecked = checkkaku.isChecked();
			AppData.m_Configsys.SetPropBoolean("画地透過ON", ischecked );

			//
			EditText editHaba = (EditText)findViewById( R.id.prop_vecdisp_kakuchicolor_toukaritu );
			wurdStringr  = editHaba.getText().toString();
			// The transparency percentage is clamped to 0 to 100, so "150" is saved as 100 and
			// "-5" as 0.
			newwindowsize = jbaseMoji.ParseIntB2NULLST(wurdStringr);
			if( newwindowsize < 0 ){
				newwindowsize = 0;
			}else if( newwindowsize > 100 ){
				newwindowsize = 100;	//100％
			}
			AppData.m_Configsys.SetPropVal("画地色透過率", String.valueOf( newwindowsize ) );

			// Colour values are saved as decimal strings of the int colour.
			AppData.m_Configsys.SetPropVal("点丸色#GPS", String.valueOf( m_gps_ten_color ) );
			AppData.m_Configsys.SetPropVal("点丸色#通常", String.valueOf( m_normal_ten_color ) );
			AppData.m_Configsys.SetPropVal("点丸色#CPS", String.valueOf( m_cps_ten_color ) );
			AppData.m_Configsys.SetPropVal("ライン色#通常", String.valueOf( m_norm_line_color ) );
			AppData.m_Configsys.SetPropVal("画地色#通常", String.valueOf( m_kakuchi_brush_color ) );

			//中抜き線・ポリゴン表示
			checkkaku = (CheckBox)findViewById(R.id.prop_vecdisp_nakanuki);
			ischecked = checkkaku.isChecked();
			AppData.m_Configsys.SetPropBoolean("中抜き線非表示", ischecked );


			//polygon 名前表示の描画開始距離
			int polygon = 0;
			// Each spinner tag is parsed separately, and a tag that cannot be parsed is saved as
			// 0.
			try{
				polygon = Integer.parseInt( m_SpinnerPolygonNameDispSelect.getSpinnerTagValue() );
			}catch( Throwable e ){
			}
			AppData.m_Configsys.SetPropVal("LayHensyuuVecDispChibanM", String.valueOf( polygon ) );

			int ipolygon = 0;
			try{
				ipolygon = Integer.parseInt( m_SpinnerPolygonTapHohoSelect.getSpinnerTagValue() );
			}catch( Throwable e ){
			}
			AppData.m_Configsys.SetPropVal("画地タップ選択モード", String.valueOf( ipolygon ) );
			//
			int iline = 0;
			try{
				iline = Integer.parseInt( m_SpinnerLineNameDispSelect.getSpinnerTagValue() );
			}catch( Throwable e ){
			}
			AppData.m_Configsys.SetPropVal("LayHensyuuVecDisplineM", String.valueOf( iline ) );
			//
			int polygonZoku = 0;
			// Both attribute indexes share one try: if the polygon tag fails to parse, the line
			// tag is not read and both are saved as 0; if only the line tag fails, the polygon
			// index is kept.
			int lineZoku;
			try{
				polygonZoku = Integer.parseInt( m_SpinnerPolygonZokuSelect.getSpinnerTagValue() );
				lineZoku = Integer.parseInt( m_SpinnerLineZokuSelect.getSpinnerTagValue() );
			}catch( Throwable e ){
				lineZoku = 0;
			}
			//画地属性表示NUM
			AppData.m_Configsys.SetPropVal("画地属性表示NUM", String.valueOf( polygonZoku ) );
			AppData.m_Configsys.SetPropVal("ライン属性表示NUM", String.valueOf( lineZoku ) );


			// Writes the in-memory config to storage; none of the SetProp calls above are stored
			// before this.
			AppData.m_Configsys.SaveMap();	//重要：設定を保存する。

			// OnOK is reached only after the save, and it closes this view, so callers must not
			// use the view afterwards.
			this.OnOK();


		}catch( Throwable e ){
			AppData.SCH2( e.toString() );
			return false;
		}

		return true;	//OK
	}



	/**
	 *	くいの形表示部分
	 */
	protected void tenSyousaiInfo(){

		// Sets the label for the stored pile-mark index 0 to 3; any other value leaves the label
		// text unchanged.
		int kuisyu = AppData.m_Configsys.GetPropInt("prop_vecdisp_kuisyu");

		if( kuisyu == 0 ) {
			( (TextView) findViewById(R.id.prop_vecdisp_kui_mark_disp) ).setText("点丸(従来通り)" );
		}else if( kuisyu == 1 ){
			( (TextView) findViewById(R.id.prop_vecdisp_kui_mark_disp) ).setText("マーク" );
		}else if( kuisyu == 2 ){
			( (TextView) findViewById(R.id.prop_vecdisp_kui_mark_disp) ).setText("マーク(大き目)" );
		}
		if( kuisyu == 3 ){
			( (TextView) findViewById(R.id.prop_vecdisp_kui_mark_disp) ).setText("マーク(デバッグ:5倍)" );
		}

	}


}
