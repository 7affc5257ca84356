/*
 * Builds a SIMA text file (.sim) from figure set 0 and saves it under the app's export folder. The
 * constructor fills the form: point-name and site-name boxes are checked, the file name comes from
 * the last-used name in config, and two radio groups choose how lines are written and how polygons
 * are reoriented. On save, onClick checks the name, may call InternalKaiten2 on every figure, and
 * runs sima_output_engijne, which fills m_AllBodydata and hashOfBsp2Index. saveProcess then writes
 * m_AllBodydata, so the engine must run first. OK and cancel both pop this view, and OK also calls
 * m_OnOK_Callback.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Brb3ExportSimaView extends AxViewBase3 implements View.OnClickListener{
	ActAndAruqActivity pappPointa = null;

	String m_base_fileName = "";// 初期表示したファイル名
	public Consumer<Boolean> m_OnOK_Callback = null;
	RaddioButtonGroup2 m_radioGruop1 = new RaddioButtonGroup2();
	RaddioButtonGroup2 m_radioGruop2 = new RaddioButtonGroup2();

	/**
	 * Maps each apex ID to its 1-based SIMA point number. sima_output_engijne fills it and
	 * sima_output_engine_apex reads it to number B01 records.
	 */
	private HashMap<String, Integer> hashOfBsp2Index = new HashMap<String, Integer>(65000);
	/**
	 * Holds the unique apexes in the order first seen, so entry i is point number i+1.
	 */
	private ArrayList<ApexFOne> m_APexList = new ArrayList<ApexFOne>();
	private ArrayList<String> m_A01_List = new ArrayList<String>();
	private ArrayList<String> m_AllBodydata = new ArrayList<String>();//生成できるデータ


	/**
	 * The context must be an ActAndAruqActivity. Otherwise the cast fails, and the catch only
	 * reports it through SCH2, which leaves the view partly set up.
	 */
	public Brb3ExportSimaView(Context context) {
		super(context);
		try {
			pappPointa = (ActAndAruqActivity)context;

			pappPointa.getLayoutInflater().inflate(R.layout.brb3_export_sima_view ,this);

			findViewById(R.id.br_savefile_save).setOnClickListener(this);

			// 点名出力を追加
			((CheckBox)findViewById(R.id.sima_expo_tenname)).setChecked(true);

			// 現場名出力
			((CheckBox)findViewById(R.id.sima_expo_genba)).setChecked(true);

			// This value is used twice: it is shown in the edit box now, and the genbamodosu
			// button restores it later.
			String cutfilename = jbase.FileCutter3(AppData.m_Configsys.GetPropString("最終使用ファイル名"), 1);
			((EditText)findViewById(R.id.newfile_makename_genbaedt)).setText(cutfilename);
			m_base_fileName = cutfilename;

			// 線の出力種別と、ポリゴンの右回り左回り
			m_radioGruop1.setInitialParent(this);
			m_radioGruop2.setInitialParent(this);
			m_radioGruop1.addIdIdexa(R.id.sima_expo_line1, 0);
			m_radioGruop1.addIdIdexa(R.id.sima_expo_line2, 1);
			m_radioGruop2.addIdIdexa(R.id.sima_expo_pgn_normal, 0);
			m_radioGruop2.addIdIdexa(R.id.sima_expo_pgn_right, 1);
			m_radioGruop2.addIdIdexa(R.id.sima_expo_pgn_left, 2);
			// Both groups start at index 0, so lines are written as D00 blocks and polygons are
			// not reoriented.
			m_radioGruop1.setCheckIndexa(0);
			m_radioGruop2.setCheckIndexa(0);

			findViewById(R.id.newfile_makename_inc).setOnClickListener(this);
			findViewById(R.id.newfile_makename_genbamodosu).setOnClickListener(this);

			findViewById(R.id.br_savefile_modoru).setOnClickListener(this);
		} catch (Throwable e) {
			AppData.SCH2(e.toString()) ;
		}
	}

	/**
	 * 画面のレイアウト時の処理
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LayoutAutoResizeing() ;
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id== R.id.newfile_makename_inc){
			String basename = ((TextView)findViewById(R.id.newfile_makename_genbaedt)).getText().toString();
			// A name that isStringToBackSuuzModorii rejects just gets "2" appended, e.g. "site"
			// becomes "site2".
			if (jbase.isStringToBackSuuzModorii(basename)==false){
				basename = basename + "2";
				((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(basename);
			}else{
				int sriz = jbase.StringToBackSuuzi(basename);
				sriz++;
				String hairetu = jbase.StringToBackSuuzModorii(basename);
				// If hairetu is as long as the name, there is nothing to strip, so "2" is
				// appended.
				if(hairetu.length() == basename.length()){
					basename = basename + "2";
					((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(basename);
				}else{
					try {
						// 末尾の数字の桁数を保ったまま番号を進める
						String shitiform = String.format("%%0%dd", basename.length() - hairetu.length());
						// This keeps the first hairetu.length() characters, and the pad width is
						// the number of characters removed. Example: name "site09", hairetu
						// "site", sriz 10 gives "%02d" and "site10". A number wider than the pad,
						// such as 100, is not cut off.
						basename = basename.substring(0, basename.length() - (basename.length() - hairetu.length()));
						((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(basename + String.format(shitiform, sriz));
					} catch (Throwable e) {
						basename = basename + "2";
						((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(basename);
					}
				}

			}
		}else if(id== R.id.newfile_makename_genbamodosu){
			((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(m_base_fileName);

		} else if (id == R.id.br_savefile_save) {
			// 地形データを書き出す
			String jReInputFileName = ((EditText) findViewById(R.id.newfile_makename_genbaedt)).getText().toString();

			// A dot is refused because ".sim" is added to the name later.
			if (jReInputFileName.indexOf(".") != -1) {
				JAlertDialog2.showHai(pappPointa, "確認", ".の入力はできません。");
				return;
			}


			// 使用できる文字判定
			StringBuilder errormassege = new StringBuilder() ;
			String checkUseTextstate = "";
			if(jbaseFile.FileNameUseablenameCharactor(jReInputFileName, errormassege)==false){
				checkUseTextstate = "この名称は使用できません";
				checkUseTextstate += errormassege.toString();
			}
			// When both checks fail, this position message replaces the first one. The index is
			// 0-based, hence the +1.
			int error = jbaseFile.FileNameUseablenameCharactorC2(jReInputFileName);
			if(error!=-1){
				checkUseTextstate = String.format("この名称の%d文字目は使用できません", error + 1) ;
			}
			if(checkUseTextstate.compareTo("")!=0){
				Toast.makeText(pappPointa, checkUseTextstate, Toast.LENGTH_SHORT).show();
				return;
			}

			// Only figure set 0 is exported. Index 1 or 2 calls InternalKaiten2 on every figure's
			// data in place before the engine runs.
			IOJZukeiContent zc = AppData2.GetZukeidata(0);
			if (m_radioGruop2.getCheckIndexa() == 1) {
				int psize = zc.m_ZData.size();
				for (int pn = 0; pn < psize; pn++) {
					zc.m_ZData.get(pn).InternalKaiten2(false, true);
				}
			} else if (m_radioGruop2.getCheckIndexa() == 2) {
				int psize = zc.m_ZData.size();
				for (int pn = 0; pn < psize; pn++) {
					zc.m_ZData.get(pn).InternalKaiten2(false, false);
				}
			}

			if (sima_output_engijne(zc) == false) {
				JAlertDialog2.showHai(pappPointa, "確認", "データ生成に失敗しました。");
				return;
			}

			// The target folder is the internal SD card path plus VECTOR_SIMAEXPORTES.
			String savefldername = jbaseFile.CheckInternalSDCard() + AppData.VECTOR_SIMAEXPORTES + "/";
			String fname = jReInputFileName + ".sim";

			//ファイル名の存在チェック
			String chk_error = jbaseFile.FileNameCheckSaveTest(savefldername, fname);
			// FileNameCheckSaveTest returns an empty string when the name can be saved.
			if (chk_error.compareTo("") != 0) {
				JAlertDialog2.showHai(pappPointa, "確認", chk_error);
				return;
			}

			final String save_file_name = savefldername + fname;
			// If the file exists, it is written only after the user confirms. Cancel leaves this
			// view open.
			if (new File(save_file_name).exists() == true) {
				JAlertDialog2.showMessageType2Dismiss(pappPointa,
						"保存確認", "既存ファイルが存在します。\n上書きしますか？",
						"はい", "キャンセル",
						(result, withCheck) -> {
							if (JAlertDialog2.isOk(result, withCheck) == true) {
								saveProcess(save_file_name);
							}
						});
			} else {
				saveProcess(save_file_name);
			}

		} else if (id == R.id.br_savefile_modoru) {
			OnCancel();

		}
	}

	/**
	 * Writes the lines from the last engine run. On success it media-scans the file and calls OnOK
	 * once the dialog closes. On failure it returns false and shows no message.
	 */
	protected boolean saveProcess(String save_file_name){
		boolean writesuc = jbase.SaveTextFileAll(save_file_name, m_AllBodydata);
		if (writesuc) {
			jbase.MediaScan2(pappPointa, save_file_name);
			JAlertDialog2.showHaiDismiss(pappPointa, "確認", "保存しました。",
					(result, withCheck) ->{
						OnOK();
					});
		}
		return writesuc;
	}

	@Override
	public void OnCancel() {
		m_parentKanriClass2.popView();
	}

	@Override
	public void OnOK() {
		// The view is popped before the callback gets true.
		m_parentKanriClass2.popView();
		if (m_OnOK_Callback != null) {
			m_OnOK_Callback.accept(true);
		}
	}




	@Override
	protected void OnLayoutInitialAfter() {

	}

	/**
	 * 図形データからSIMA形式の出力行を m_AllBodydata に生成する
	 */
	protected boolean sima_output_engijne(IOJZukeiContent zc) {
		try {
			// Clearing first means a second save starts numbering again and does not append
			// duplicate lines.
			m_AllBodydata.clear();
			hashOfBsp2Index.clear();
			m_APexList.clear();

			int ksize0 = zc.m_ZData.size();
			// An apex ID shared by several figures gets one number, from the first figure in which
			// it appears.
			int BION = 1;
			for (int k0 = 0; k0 < ksize0; k0++) {
				int ksize1 = zc.m_ZData.get(k0).m_apexfarray.size();
				for (int k1 = 0; k1 < ksize1; k1++) {
					String idf = zc.m_ZData.get(k0).m_apexfarray.get(k1).getID();
					if (hashOfBsp2Index.get(idf) == null) {
						//リストに存在しない
						hashOfBsp2Index.put(idf, BION);
						m_APexList.add(zc.m_ZData.get(k0).m_apexfarray.get(k1));
						BION++;
					}
				}
			}

			boolean isTenname = ((CheckBox)findViewById(R.id.sima_expo_tenname)).isChecked();

			m_A01_List.clear() ;
			int psize2 = m_APexList.size();
			for (int pn3 = 0; pn3 < psize2; pn3++) {
				// Each coordinate goes through suti_cut(…, 3, 1) and is then printed with three
				// decimals.
				double pxx = jkeisan.suti_cut(m_APexList.get(pn3).m_x, 3, 1);
				double pyy = jkeisan.suti_cut(m_APexList.get(pn3).m_y, 3, 1);
				double pzz = jkeisan.suti_cut(m_APexList.get(pn3).m_z, 3, 1);
				String outstr = "";
				// When point names are off, the name field stays in the line but is left empty.
				if(isTenname){
					outstr = String.format("A01,%d,%s,%.3f,%.3f,%.3f,\r\n", pn3 + 1
							, m_APexList.get(pn3).m_tenname
							, pxx, pyy, pzz);
				}else{
					outstr = String.format("A01,%d,%s,%.3f,%.3f,%.3f,\r\n", pn3 + 1
							, "", pxx, pyy, pzz);
				}
				m_A01_List.add(outstr);
			}
			// A00 is inserted at the front and A99 added at the end, so they wrap all the A01
			// lines.
			m_A01_List.add(0, "A00,\r\n");
			m_A01_List.add("A99,\r\n");

			m_AllBodydata.addAll(m_A01_List);

			IOJZukeiContent.JPolygonContentsControl pc = new IOJZukeiContent.JPolygonContentsControl(zc);
			int pi9 = 0;
			// D00 numbers restart at 1. Polygons get type 1, and the loop ends at the first null
			// from GetPolygonIndexa.
			BION = 1;
			for (;;) {
				JZukeiContent jp = pc.GetPolygonIndexa(pi9, null);
				if (jp == null) {
					break;
				}

				//ポリゴン線個別の処理
				String debpl = String.format("D00,%d,%s,1,\r\n", BION, jp.GetName());
				String debend = String.format("D99,\r\n");

				ArrayList<String> polygen_tes_array = sima_output_engine_apex(jp.m_apexfarray, isTenname);

				polygen_tes_array.add(0, debpl);
				polygen_tes_array.add(debend);
				m_AllBodydata.addAll(polygen_tes_array);

				BION++;
				pi9++;
			}

			//線のリストまで来た
			IOJZukeiContent.JPolyLineContentsControl ctrlLine = new IOJZukeiContent.JPolyLineContentsControl(zc);
			int fi = 0;
			boolean isLineOrAreaPoint = false;// true is lINE VALUE
			// Index 0 writes lines as type-2 D00 blocks that continue the polygon numbering.
			// Otherwise they become type-6 F00 blocks numbered from 1. Example: with 3 polygons
			// and 2 lines, the lines are D00 4 and 5, or F00 1 and 2.
			if (m_radioGruop1.getCheckIndexa() == 0) {
				isLineOrAreaPoint = true;
			} else {
				isLineOrAreaPoint = false;
			}
			// D00 の番号はポリゴンから続け、F00 の番号は1から振る
			int areaBion = 1;
			for (;;) {
				JZukeiContent jp = ctrlLine.GetLineIndexa(fi, null);
				if (jp == null) {
					break;
				}
				String debpl;
				String debend;

				String kmae = jp.GetName();
				if (isLineOrAreaPoint) {
					debpl = String.format("D00,%d,%s,2,\r\n", BION, kmae);
					BION++;
				} else {
					debpl = String.format("F00,%d,0,%s,6,\r\n", areaBion, kmae);
					areaBion++;
				}

				if (isLineOrAreaPoint) {
					debend = String.format("D99,\r\n");
				} else {
					debend = String.format("F99,\r\n");
				}

				ArrayList<String> tes_array = sima_output_engine_apex(jp.m_apexfarray, isTenname);

				tes_array.add(0, debpl);
				tes_array.add(debend);
				m_AllBodydata.addAll(tes_array);
				fi++;

			}

			// G00 is inserted at index 0 last, so it comes before A00. It holds the edited name
			// plus ".sim", or "-" when the site-name box is off.
			if (((CheckBox)findViewById(R.id.sima_expo_genba)).isChecked()) {
				String genbaname = ((EditText)findViewById(R.id.newfile_makename_genbaedt)).getText().toString() + ".sim";
				String g00 = "G00,01,";
				g00 += genbaname + ",\r\n";
				m_AllBodydata.add(0, g00);
			}else{
				String g00 = "G00,01,";
				g00 += "-,\r\n";
				m_AllBodydata.add(0, g00);
			}

			return true;

		} catch (Throwable e) {
			// Any exception, including a missing point number in sima_output_engine_apex, makes
			// the export fail. m_AllBodydata may then be only partly filled.
			AppData.SCH2(e.toString());
			return false;
		}
	}

	/**
	 * Turns one figure's apexes into B01 lines that refer to point numbers from hashOfBsp2Index.
	 * The engine must already have numbered the same figure set. An unnumbered ID gives null, and
	 * the engine's catch handles the resulting exception.
	 */
	protected ArrayList<String> sima_output_engine_apex(ArrayList<ApexFOne> thi_apes
				, boolean isTenname) {
		ArrayList<String> rets = new ArrayList<String>();
		int psize2 = thi_apes.size();
		for (int pn3 = 0; pn3 < psize2; pn3++) {
			String buf = thi_apes.get(pn3).getID();
			Integer fetime = hashOfBsp2Index.get(buf);
			String outstr ;
			if(isTenname){
				outstr = String.format("B01,%d,%s,\r\n", fetime.intValue()
						, thi_apes.get(pn3).m_tenname);
			}else {
				outstr = String.format("B01,%d,%s,\r\n", fetime.intValue()
						, "");
			}
			rets.add(outstr);

		}

		return rets;
	}

}
