/*
 * An Android screen that exports the current figure data to a KML file. The user picks which
 * figure kinds (points, lines, polygons) to export, edits the file name and sets three options: 3D
 * output, extra GNSS fields and one file per kind. The constructor inflates the layout and
 * pre-fills the name, and OnLayoutInitialAfter restores the checkbox states. onClick checks the
 * input, saves two of the options to the config and builds a ZokuseiTitleAtsume attribute-title
 * table. It then passes that table and the figure data to Vecta2KmlConverter, whose completion
 * callback reports errors or confirms the save and closes the view. ZokuseiTitleAtsume gathers the
 * titles into ordered maps and writes them as KML Schema blocks.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;
import zallavan.aruq2026.kmlWrite.KmlGlobals;
import zallavan.aruq2026.kmlWrite.Vecta2KmlConverter;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;

import java.io.BufferedWriter;
import java.util.LinkedHashMap;

//*************************************************************************************************************************************************
//　kml 出力画面
//*************************************************************************************************************************************************

public class Brb3ExportKMLView extends AxViewBase3 implements View.OnClickListener{
	//**************************************************************
	// 出力画面
	//**************************************************************
	static int m_Debug = 0;

	/**
	 * Holds the constructor's Context cast to the activity. The cast runs outside the try block,
	 * so a Context of any other type makes the constructor throw ClassCastException.
	 */
	ActAndAruqActivity pappPointa = null;
	/**
	 * Called with true by OnOK after this view has been popped; when null, OnOK only closes the
	 * view.
	 */
	public Consumer<Boolean> m_OnOK_Callback = null;

	public  Brb3ExportKMLView(Context c) {
		super(c);

        pappPointa = (ActAndAruqActivity)c;
		try {

			ActAndAruqActivity activity = (ActAndAruqActivity)getContext();
			//出力ウィンドウ表示ここから*************************************************************************************************************************************************
			activity.getLayoutInflater().inflate( R.layout.brb3_export_kml_view,                         this);
			// ViewGroups skip onDraw by default; this turns drawing back on for this view.
			setWillNotDraw(false);

			findViewById(R.id.kmlexport_point).setOnClickListener(this);
			findViewById(R.id.kmlexport_line).setOnClickListener(this);
			findViewById(R.id.kmlexport_polygon).setOnClickListener(this);
			findViewById(R.id.kmlexport_save).setOnClickListener(this);
			findViewById(R.id.br_Cancel).setOnClickListener(this);
			findViewById(R.id.br_Cancel).setOnClickListener(this);
			findViewById(R.id.kmlout_gpshuka_gpshukabtn).setOnClickListener(this);

			findViewById(R.id.newfile_makename_inc).setOnClickListener(this);
			findViewById(R.id.newfile_makename_genbamodosu).setOnClickListener(this);

			// The last-used file name from the config goes through FileCutter3 with mode 1. It
			// becomes both the initial text and m_base_fileName, which the revert button restores
			// later.
			String newfilename = jbase.FileCutter3(AppData.m_Configsys.GetPropString("最終使用ファイル名"), 1);
			EditText edit = (EditText) findViewById(R.id.newfile_makename_genbaedt);
			edit.setText(newfilename);//デフォルトファイル名の設定
			m_base_fileName = newfilename;

		} catch (Throwable t) {
			// Any failure during setup is only logged, so the view can stay partly wired with some
			// listeners or the default name missing.
			AppData.SCH2(t.toString());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		LayoutAutoResizeing();
	}
	/**
	 * All three figure kinds start checked every time. The 3D box takes the static value kept from
	 * the last save, while the GPS and split boxes read the config keys that onClick writes.
	 */
	@Override
	protected void OnLayoutInitialAfter(){
		//チェックボックス準備初期値設定
		((CheckBox)findViewById(R.id.kmlexport_point)).setChecked(true);
		((CheckBox)findViewById(R.id.kmlexport_line)).setChecked(true);
		((CheckBox)findViewById(R.id.kmlexport_polygon)).setChecked(true);

		((CheckBox) findViewById(R.id.checkBox_googleearth)).setChecked(z_rittai_def_chk );//立体kml出力選択
		((CheckBox) findViewById(R.id.kmlout_gpshuka)).setChecked(AppData.m_Configsys.GetPropBoolean("KML_Output_GPS_ON"));//GPS出力選択
		((CheckBox) findViewById(R.id.kmlout_3type_betsu)).setChecked(AppData.m_Configsys.GetPropBoolean("KML_Output_3種分離_ON"));//３種分離
		// Runs after the split box has been restored so the name labels and button text match its
		// state from the start.
		CheckOf_3syuSaveDisp();//３種分離チェックに伴う、保存ボタンの表示変更ファイル名表示消
		// The split box is not wired to this class's onClick, so this listener only refreshes the
		// display on each toggle.
		findViewById(R.id.kmlout_3type_betsu).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CheckOf_3syuSaveDisp();
					}
				}
		);

	}
	/**
	 * INVISIBLE rather than GONE keeps the space of the per-kind name labels, so the layout does
	 * not shift when split mode is toggled.
	 */
	protected void CheckOf_3syuSaveDisp(){
		// ３種分離の表示設定
		//  　分離選択された場合、それぞれのファイル名が表示される。
		//   　　分離無選択の場合、ファイル名が非表示
		//  　保存ボタン 分離選択時　「図形ごとに全保存」　非選択時「保存」
		if (((CheckBox)findViewById(R.id.kmlout_3type_betsu)).isChecked() == true){
			findViewById(R.id.kmlexport_point_name).setVisibility(View.VISIBLE);
			findViewById(R.id.kmlexport_line_name).setVisibility(View.VISIBLE);
			findViewById(R.id.kmlexport_polygon_name).setVisibility(View.VISIBLE);
			Button btn = findViewById(R.id.kmlexport_save);
			btn.setText("　図形ごとに全保存　");
		}else{
			findViewById(R.id.kmlexport_point_name).setVisibility(View.INVISIBLE);
			findViewById(R.id.kmlexport_line_name).setVisibility(View.INVISIBLE);
			findViewById(R.id.kmlexport_polygon_name).setVisibility(View.INVISIBLE);
			Button btn = findViewById(R.id.kmlexport_save);
			btn.setText("　保存　");
		}
	}

	//　インクリメント
	private void InclementExportFileName(){
		//インクリメント数値
		TextView tv = (TextView) findViewById(R.id.newfile_makename_genbaedt);
		// Increments the numeric tail of the name. The length difference between text1 and modori1
		// is taken as the digit width, and a name with no tail gets "2" appended.
		String text1 = tv.getText().toString().trim();
		if (jbase.isStringToBackSuuzModorii(text1) == true) {
			int suuji = jbase.StringToBackSuuzi(text1);
			++suuji;
			String modori1 = jbase.StringToBackSuuzModorii(text1);
			// Equal lengths mean no digits were stripped, so "2" is appended, just as for a name
			// that fails the check above.
			if (modori1.length() == text1.length()) {
				text1 += "2";
				tv.setText(text1);
			} else {
				try {
					//数字部分インクリメント実数値
					String fstr = String.format("%%0%dd", text1.length() - modori1.length());
					String pre = text1.substring(0, text1.length() - (text1.length() - modori1.length()));
					tv.setText(pre + String.format(fstr, suuji));
				} catch (Throwable t) {
					text1 += "2";
					tv.setText(text1);
				}
			}
		} else {
			text1 += "2";
			tv.setText(text1);
		}
	}
	/**
	 * Name set once in the constructor; the revert button restores it and nothing else changes it.
	 */
	private String m_base_fileName = "";
	@Override
	public void onClick(View view) {

		try {
			// Cancel, GPS options, increment and revert each return early, and any other id except
			// save is ignored, so only the save button reaches the export code below.
			int id = view.getId();
			if (id == R.id.br_Cancel){
				// キャンセル
				OnCancel();
				return;
			}
			else if (id == R.id.kmlout_gpshuka_gpshukabtn){
				//GPS付加情報追加
				Brb3ExportSubGpsoptionView pV = (Brb3ExportSubGpsoptionView)pappPointa.m_axBroad3Change.PushView(Brb3ExportSubGpsoptionView.class.getName(),true);
				pV.SetKMLMode();
				pV.m_testAutoYposition = jbaseControlSupport.GetControlYpixcel(pappPointa.m_axBroad3Change,findViewById(R.id.brb3_export_kml_view_layout_2top));
				return;
			}
			else if (id == R.id.newfile_makename_inc){
				//インクリメントする。
				InclementExportFileName();
				return;
			}
			else if (id == R.id.newfile_makename_genbamodosu){
				//元に戻す
				EditText edit = (EditText) findViewById(R.id.newfile_makename_genbaedt);
				edit.setText(m_base_fileName);
				return;
			}
			else if (id != R.id.kmlexport_save){
				// 保存ボタン以外は何もしない
				return;
			}

			// 出力開始
			// チェックチックを取得
			boolean b_point = false;
			boolean b_line = false;
			boolean b_polygon = false;
			String txt_filename = "";
			try {
				b_point = ((CheckBox) findViewById(R.id.kmlexport_point)).isChecked();
				b_line = ((CheckBox) findViewById(R.id.kmlexport_line)).isChecked();
				b_polygon = ((CheckBox) findViewById(R.id.kmlexport_polygon)).isChecked();

				// At least one figure kind is required; otherwise a toast is shown and nothing is
				// written.
				if (b_point == false && b_line == false && b_polygon == false) {
					Toast.makeTextPostShow(pappPointa, "出力の図形種が選択されていません", 0);
					return;
				}
				//ファイル名取得
				EditText edit = (EditText) findViewById(R.id.newfile_makename_genbaedt);
				txt_filename = edit.getText().toString();
				StringBuilder err_msg = new StringBuilder();
				String msg_fn = "";
				// Two name checks run in turn. If the second one finds a bad character, its
				// message replaces the first one's. Its index is zero-based and is shown
				// one-based, so ch2 = 4 reports the 5th character.
				if (jbaseFile.FileNameUseablenameCharactor(txt_filename, err_msg) == false) {
					msg_fn += "この名称は使用できません" + err_msg.toString();
				}
				int ch2 = jbaseFile.FileNameUseablenameCharactorC2(txt_filename);//Android用新式　不正名称の文字チェック　ＯＫマイナス１
				if (ch2 != -1) {
					msg_fn = String.format("この名称の%d文字目は使用できません", ch2 + 1);
				}
				// Any non-empty message stops the export before the file path is built.
				if (msg_fn.compareTo("") != 0) {
					Toast.makeTextPostShow(pappPointa, msg_fn, 0);
					return;
				}
			} catch (Throwable t) {
				// An exception while reading the inputs is logged and the save is abandoned.
				AppData.SCH2(t.toString());
				return;
			}

			//出力準備
			final String fName = jbaseFile.CheckInternalSDCard() +
					AppData.VECTOR_KMLEXPORTES + "/" + jbase.FileCutter3(txt_filename, 1) + ".kml";//有効なファイルパス
			//*************************************************************************************************************************************************
			// 保存開始
			//*************************************************************************************************************************************************
			Vecta2KmlConverter k = new Vecta2KmlConverter();
			// Loads figure set 0 into the converter before the options and the attribute table are
			// attached.
			k.SetVecAll(AppData2.GetZukeidata(0));

			//立体kml出力選択
			z_rittai_def_chk = ((CheckBox) findViewById(R.id.checkBox_googleearth)).isChecked();
			//GPS出力選択
			boolean isGPS_kakuchou_chk = ((CheckBox) findViewById(R.id.kmlout_gpshuka)).isChecked();
			// The GPS and split choices are stored in the config and saved before the export runs,
			// so they are kept even if the export fails. The 3D choice stays only in the static
			// field.
			AppData.m_Configsys.SetPropBoolean("KML_Output_GPS_ON", isGPS_kakuchou_chk);
			//分割ファイル
			boolean is3kakuchou = ((CheckBox) findViewById(R.id.kmlout_3type_betsu)).isChecked();
			AppData.m_Configsys.SetPropBoolean("KML_Output_3種分離_ON", is3kakuchou);

			//設定保存
			AppData.m_Configsys.SaveMap();

			//追加付加項目　拡張可能処理追加
			ZokuseiTitleAtsume tatn = new ZokuseiTitleAtsume();
			// The title table is built before the export, and the GPS flag decides whether the
			// GNSS header map is filled. The converter gets the same flag separately through
			// m_isgnss_check.
			tatn.InitialZokuseiSet(isGPS_kakuchou_chk );
			k.m_zokuTitleatsume = tatn;
			k.m_isgnss_check = isGPS_kakuchou_chk;
			// Final copy of the split flag, read inside the completion callback.
			final boolean fis3kakuchou = is3kakuchou;
			// The callback receives rc. A value of 0 shows the converter's err_msg as a long
			// toast. Otherwise the file is media-scanned and a confirmation dialog is shown, and
			// OnOK runs when that dialog is dismissed. In split mode, err_msg is also shown as a
			// short toast after a successful save.
			k.SaveTestRunning(pappPointa, fName, b_point, b_line, b_polygon, z_rittai_def_chk, is3kakuchou, (rc) -> {
				AppData.isMainThread();

				if (rc == 0) {
					Toast.makeTextPostShow(pappPointa, k.err_msg.toString(), 1);
				} else {
					//成功時　ファイルを媒体スキャンする。
					jbaseFile.MediaScanA(pappPointa, fName);
					JAlertDialog2.showHaiDismiss(pappPointa, "確認", "保存しました。", (bundle,isOK) -> {
						OnOK();
				    });
					if (fis3kakuchou == true) {
						Toast.makeTextPostShow(pappPointa, k.err_msg.toString(), 0);
					}
				}
			});

		}catch (Throwable t){
			AppData.SCH2(t.toString());
		}
	}

	//*************************************************************************************************************************************************
	// 出力ウィンドウ表示ここまで
	//*************************************************************************************************************************************************


	//***********************************************
	//キャンセルした
	//***********************************************
	@Override
	public void OnCancel() {
		// Closes the view without calling m_OnOK_Callback.
		m_parentKanriClass2.popView();//今のViewを抹消するのでこの手法は正しい
	}

	//***********************************************
	//OKを選択した
	//***********************************************
	@Override
	public void  OnOK(){
		// The view is popped before the callback fires, so the callback runs after this screen has
		// left the view stack.
		m_parentKanriClass2.popView();//今のViewを抹消するのでこの手法は正しい
		if ( m_OnOK_Callback != null ){ m_OnOK_Callback.accept(true); }

	}
	/**
	 * Static, so the 3D choice lasts for the whole process across instances of this view, but
	 * unlike the other two options it is not stored in the config.
	 */
	static boolean z_rittai_def_chk =false ;
	/**
	 * Ordered tables of attribute titles per figure kind. LinkedHashMap insertion order becomes
	 * the SimpleField order in the written schema. A duplicate title keeps its first position but
	 * takes the later value.
	 */
	public static class ZokuseiTitleAtsume{

		public LinkedHashMap<String,String> m_tantenZokuHeadder = new LinkedHashMap<>();//key=ケンイントップのタイトル名,val=XL用項目名
		public LinkedHashMap<String,String> m_tantenGNSSZokuHeadder = new LinkedHashMap<>();//key=ケンイントップのタイトル名,val=XL用項目名

		/**
		 * Both GPS option fields stay null unless InitialZokuseiSet is called with is_gps true.
		 */
		public LinkedHashMap<String,String> GpsOptionKeyNames  = null;
		jbaseHashMapOneString.jbaseHashMapOnStringResult[] getGpsOp = null;

		public LinkedHashMap<String,String> m_lineZokuHeadder = new LinkedHashMap<>();//key=ケンイントップのタイトル名,val=XL用項目名
		public LinkedHashMap<String,String> m_polygonZokuHeadder = new LinkedHashMap<>();//key=ケンイントップのタイトル名,val=XL用項目名


		//****************************************************
		//タイトルセット
		//****************************************************
		public void InitialZokuseiSet( boolean is_gps) {
			// Clears all four maps so that calling this again rebuilds the tables instead of
			// adding to them.
			m_tantenZokuHeadder.clear();
			m_tantenGNSSZokuHeadder.clear();
			m_lineZokuHeadder.clear();
			m_polygonZokuHeadder.clear();
			try {
				//******************
				//　基準点
				//******************
				//必ず座標を最初に持つ
				m_tantenZokuHeadder.put("座標","t_coordinate");
				//************************************************************
				//*　末尾に☆がついているのはＴＯＤＯで追加
				//************************************************************
				//必ず杭種タイトルを次に持つ
				m_tantenZokuHeadder.put("杭種","t_kuisyu");
				m_tantenZokuHeadder.put("杭種[名称]","t_kuisyuname");//☆

				//杭種タイトルの後に、点属性タイトルを追加する。(最大8でカット)
				int tt_max = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.size();
				// Only the first 8 point attributes are kept. For example, 11 titles produce
				// t_zokusei01 to t_zokusei08.
				if (tt_max > 8) tt_max = 8;
				for (int i=0; i<tt_max; i++) {
					String ztitle = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(i).m_Title ;
					String ks = String.format("t_zokusei%02d",i+1);
					m_tantenZokuHeadder.put(ztitle,ks);//基準点属性
				}
				// gps付加情報追加
				if (is_gps == true) {
					// GpsOptionKeyNames is assigned inside the argument list and passed straight
					// to GetGpsOutputOption, so both come from the same initial map.
					getGpsOp = Brb3ExportSubGpsoptionView.GetGpsOutputOption(null, GpsOptionKeyNames = Brb3ExportSubGpsoptionView.GetGpsOutputOptionInitial("KMLEXPORT_GPSOP"));

					// The two arrays are paired by position. If their sizes differ, the GNSS map
					// stays empty. The GNSS map is keyed by each option's m_key and holds the name
					// without brackets, while the other maps are keyed by title.
					if (GpsOptionKeyNames.size() == getGpsOp.length) {
						int gg_li = 0;
						for (String gkey : GpsOptionKeyNames.keySet()) {
							String zokunamename = gkey.replace("[", "").replace("]", "");//GNSS更新リストが[]になっているので、配列日本語定義では削つてはいけない
							String keystr = getGpsOp[gg_li].m_key;//KEY値の配列順番はマップ順番と同じ順番で取り出す。
							m_tantenGNSSZokuHeadder.put(keystr, zokunamename);
							++gg_li;
						}
					}
				}

				//******************
				//折線属性
				//******************
				//折線属性（最大8でカット）
				int ll_max = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.size();
				// Line attributes are capped at 8 and coded l_zokusei01 to l_zokusei08.
				if (ll_max > 8) ll_max = 8;
				for (int i=0; i<ll_max; i++) {
					String ltitle = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.get(i).m_Title ;
					String ks = String.format("l_zokusei%02d",i+1);
					m_lineZokuHeadder.put(ltitle,ks);//折線属性名
				}
				//******************
				//面属性
				//******************
				//面セットとして名称はなく、1番付き（最大8でカット）
				int gg_max = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.size();
				// Polygon attributes are capped at 8 and coded g_zokusei01 to g_zokusei08.
				if (gg_max > 8) gg_max = 8;
				for (int i=0; i<gg_max; i++) {
					String ptitle = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.get(i).m_Title ;
					String ks = String.format("g_zokusei%02d",i+1);
					m_polygonZokuHeadder.put(ptitle,ks);//面属性名
				}

			}catch (Throwable t){
				AppData.SCH2(t.toString());
			}
			// Counts every call, including calls where an exception cut the table short.
			++m_Debug;
		}

		//**************************************************************************************
		//　セット・シンプルフィールド　保存　SINPLEFIELD クエリタブ
		//**************************************************************************************
		public void setSimpleField(BufferedWriter writer_xml, String key,String mztyp){
			// Writes an opening and a closing SimpleField line. Only a key exactly equal to the
			// pile-type title gets type int, so the pile-type-name field stays string. An
			// exception after the first line leaves an unclosed element in the output.
			try {
				String simpl_tg = "";
				simpl_tg = String.format("   <SimpleField type =\"string\" name=\"%s\">", key);
				if( key.compareTo("杭種") == 0 ) {//number
					simpl_tg = String.format("   <SimpleField type =\"int\" name=\"%s\">", key);
				}


				String ss = simpl_tg;//項目行出力 string myvec_string
				KmlGlobals.lineWrite(writer_xml, ss);

				ss = String.format("   </SimpleField>");//項目行出力 string myvec_string
				KmlGlobals.lineWrite(writer_xml, ss);

			}catch (Throwable t){
				AppData.SCH2(t.toString());
			}

		}

		//**************************************************************************************
		//　スキーマ　保存
		//**************************************************************************************
		public void SchemaWriter(BufferedWriter writer_xml,int k_mode){
			// A k_mode of -1 writes the point, line and polygon schemas in that order, and 0, 1 or
			// 2 writes just one of them. Any other value writes nothing. An empty map still
			// produces an empty Schema element.
			try {

				if (k_mode == -1 || k_mode == 0) {
					//基準点
					String ss = "<Schema name=\"tanten_zoku\" id=\"tanten_zoku\">";//項目行出力 string myvec_string
					// Each SimpleField name in the point schema is a map key, so the regular
					// fields use titles, while the GNSS fields that follow use the option keys.
					KmlGlobals.lineWrite(writer_xml, ss);
					int max_zi = m_tantenZokuHeadder.size();
					for (String key : m_tantenZokuHeadder.keySet()) {
						setSimpleField(writer_xml, key, m_tantenZokuHeadder.get(key));
					}
					max_zi = m_tantenGNSSZokuHeadder.size();
					for (String key : m_tantenGNSSZokuHeadder.keySet()) {
						setSimpleField(writer_xml, key, m_tantenGNSSZokuHeadder.get(key));
					}

					ss = String.format("</Schema>");//項目行出力 string myvec_string
					KmlGlobals.lineWrite(writer_xml, ss);
				}

				if (k_mode == -1 || k_mode == 1) {
					//******************
					//折線属性
					//******************
					String ss = "<Schema name=\"line_zoku\" id=\"line_zoku\">";//項目行出力 string myvec_string
					KmlGlobals.lineWrite(writer_xml, ss);
					int max_zi = m_lineZokuHeadder.size();
					for (String key : m_lineZokuHeadder.keySet()) {
						setSimpleField(writer_xml, key, m_lineZokuHeadder.get(key));
					}

					ss = String.format("</Schema>");//項目行出力 string myvec_string
					KmlGlobals.lineWrite(writer_xml, ss);
				}

				if (k_mode == -1 || k_mode == 2) {
					//******************
					//面属性
					//******************
					String ss = "<Schema name=\"polygon_zoku\" id=\"polygon_zoku\">";//項目行出力 string myvec_string
					KmlGlobals.lineWrite(writer_xml, ss);
					int max_zi = m_polygonZokuHeadder.size();
					for (String key : m_polygonZokuHeadder.keySet()) {
						setSimpleField(writer_xml, key, m_polygonZokuHeadder.get(key));
					}

					ss = String.format("</Schema>");//項目行出力 string myvec_string
					KmlGlobals.lineWrite(writer_xml, ss);
				}
			}catch (Throwable t){
				// A failure stops writing partway, and the output may be left with an unclosed
				// Schema element.
				AppData.SCH2(t.toString());
			}

		}
	}

}
