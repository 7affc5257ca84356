/*
 * Shows a screen that exports the current figure data as three shapefiles (point, line and
 * polygon), each with a .prj projection file beside it. The constructor fills the name field and
 * two check boxes from AppData.m_Configsys, and onClick handles renaming, reverting, cancel and
 * save. Save checks the name, writes the check box states back to the config and asks before
 * overwriting. Then exec_Saveing0 prepares the data and exec_SaveingAf writes the files, reading
 * the flags from the config rather than from the boxes. On success a confirmation dialog leads to
 * OnOK, which pops this view and calls m_OnOK_Callback.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;
import zallavan.aruq2017.basedata.subfunc.JTanetnApexUnionContent;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2017.shpIO.ShapeWrite;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.ChildDialog.dgProgressDialog2;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

public class Brb3ExportShapeView extends AxViewBase3 implements View.OnClickListener
{
	/**
	 * Host activity, cast from the constructor's context outside the try block, so any other
	 * context type makes the constructor throw.
	 */
	ActAndAruqActivity pappPointa = null;

	/**
	 * Called with true by OnOK after the view has been popped; null means nobody is notified.
	 */
	public Consumer<Boolean> m_OnOK_Callback = null;
	//前回使用したファイル名
	String m_base_fileName = "";

	public Brb3ExportShapeView(Context context) {
		super(context);

		pappPointa = (ActAndAruqActivity)context;
		// Any failure while inflating or reading the config is swallowed, which can leave the view
		// only partly set up.
		try{
			LayoutInflater ilftInflater = pappPointa.getLayoutInflater();
			ilftInflater.inflate(R.layout.brb3_export_shp_view,this);

			this.setWillNotDraw(false);

			findViewById(R.id.br_savefile_exp2).setOnClickListener(this);
			findViewById(R.id.br_savefile_modoru).setOnClickListener(this);

			//ファイル名
			String ifileNAme = AppData.m_Configsys.GetPropString("最終使用ファイル名");
			ifileNAme = jbase.FileCutter3(ifileNAme, 1);

			((EditText) findViewById(R.id.newfile_makename_genbaedt)).setText(ifileNAme);
			// Kept so the revert button can restore the name exactly as it was first shown.
			m_base_fileName = ifileNAme;
			findViewById(R.id.newfile_makename_inc).setOnClickListener(this);
			findViewById(R.id.newfile_makename_genbamodosu).setOnClickListener(this);

			//チェックボックス
			CheckBox chb = (CheckBox)findViewById(R.id.shpout_takasa);
			// The boxes are only ever checked here, never cleared, so a false setting leaves the
			// layout's default state.
			if(AppData.m_Configsys.GetPropBoolean("SHP_Output_高さON")){
				chb.setChecked(true);
			}


			if(AppData.m_Configsys.GetPropBoolean("SHP_Output_GPS_ON")){
				CheckBox chb2 = (CheckBox)findViewById(R.id.shpout_gpshuka);
				chb2.setChecked(true);
			}

			findViewById(R.id.shpout_gpshuka_gpshukabtn).setOnClickListener(this);


		}catch(Throwable e){}


	}

	/**
	 * Stores a config string under "Brb3ExportShapeViewInData" with both keys "[GNSS付加]" and
	 * "[高保存]" set to "1", in the format jbaseHashMapOneString produces.
	 */
	public void InDataOfCtrlCheck(){
		jbaseHashMapOneString onestr = new jbaseHashMapOneString();

		jbaseHashMapOneString.jbaseHashMapOnStringResult odata1 = new jbaseHashMapOneString.jbaseHashMapOnStringResult("[GNSS付加]","1");
		jbaseHashMapOneString.jbaseHashMapOnStringResult odata2 = new jbaseHashMapOneString.jbaseHashMapOnStringResult("[高保存]","1");
		onestr.m_datas.add(odata1);
		onestr.m_datas.add(odata2);

		String strso = onestr.GetStringConfigdata();

		AppData.m_Configsys.SetPropVal("Brb3ExportShapeViewInData",strso);
	}
	/**
	 * Parses that stored string back through jbaseHashMapOneString and looks up the same two keys;
	 * a missing key gives null from the HashMap.
	 */
	public void SetDataOfCtrlCehck(){
		String ddd = AppData.m_Configsys.GetPropString("Brb3ExportShapeViewInData");

		jbaseHashMapOneString onesetDataMAnager = new jbaseHashMapOneString();
		onesetDataMAnager.SetStringConfigdata(ddd);

		HashMap<String,String> hhhh = onesetDataMAnager.GetHashMap();

		String e1 = hhhh.get("[GNSS付加]");
		String e2 = hhhh.get("[高保存]");

	}


	/**
	 * Re-runs the base class's auto resize on every layout pass, after the normal layout.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom){
		super.onLayout(changed, left, top, right, bottom);
		this.LayoutAutoResizeing();
	}

	/**
	 * クリック
	 *
	 */
	@Override
	public void onClick(View v) {
		int getid = v.getId();
		try{
			// Pushes the GPS option view in shape mode and hands it the screen Y of this view's
			// top layout.
			if(getid == R.id.shpout_gpshuka_gpshukabtn){
				Brb3ExportSubGpsoptionView pushView = (Brb3ExportSubGpsoptionView)pappPointa.m_axBroad3Change.PushView(Brb3ExportSubGpsoptionView.class.getName() ,true);
				pushView.SetShapeMode();
				pushView.m_testAutoYposition = jbaseControlSupport.GetControlYpixcel(pappPointa.m_axBroad3Change,findViewById(R.id.brb3_export_shp_view_layout_2top));
			}else if(getid == R.id.newfile_makename_inc){//ファイル名変更
				// Increments the trailing number of the name in the edit field, or appends "2"
				// when the check reports no trailing number.
				String strfile =  ((TextView)findViewById(R.id.newfile_makename_genbaedt)).getText().toString();

				//後数字判定
				if(jbase.isStringToBackSuuzModorii(strfile) == false){
					//数字でなかった。
					strfile += "2";
					((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(strfile);
				}else{
					//数字があった
					//生文字
					int ibse = jbase.StringToBackSuuzi(strfile);
					ibse++;//++
					String strfile2 = jbase.StringToBackSuuzModorii(strfile);
					//strfileが同じになった場合は数字なし
					if(strfile2.length() == strfile.length() ){
						// Stripping removed nothing, so the name is treated as having no number
						// and "2" is appended, as in the first branch.
						strfile += "2";
						((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(strfile);
						return;
					}else{

						try {
							// The pad width is the count of stripped characters, so leading zeros
							// are kept: for "site09" the width is 2, giving "%02d", and 9+1 gives
							// "site10". For "site99" the result is "site100", because the width is
							// only a minimum.
							String strcv = String.format("%%0%dd", strfile.length() - strfile2.length());
							strfile = strfile.substring(0, strfile.length() - (strfile.length() - strfile2.length()));

							strfile2 = String.format(strcv, new Object[]{Integer.valueOf(ibse)});


							((TextView) findViewById(R.id.newfile_makename_genbaedt)).setText(strfile + strfile2);
						}catch(Throwable e){
							// If parsing or formatting fails, the code falls back to appending
							// "2".
							strfile += "2";
							((TextView) findViewById(R.id.newfile_makename_genbaedt)).setText(strfile);
						}
					}
				}


			}else if(getid == R.id.newfile_makename_genbamodosu){//元に戻す

				((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(m_base_fileName);
			} else if(getid == R.id.br_savefile_modoru){//キャンセル
				OnCancel();
			} else if(getid == R.id.br_savefile_exp2){//SAVE
				try{
					String strfileName =  ((EditText)findViewById(R.id.newfile_makename_genbaedt)).getText().toString();

					//ファイル名に使用できない文字が入ってないか
					StringBuilder outstr = new StringBuilder();
					String outc = "";
					// Each failing check sets a message; any message stops the save before the
					// config or any file is touched.
					if( jbaseFile.FileNameUseablenameCharactor(strfileName,outstr) == false){
						outc = "この名称は使用できません" + outstr.toString();
					}
					int iPos;
					// If both checks fail, this position message replaces the first one; iPos is
					// 0-based and is shown 1-based.
					if((iPos = jbaseFile.FileNameUseablenameCharactorC2(strfileName)) != -1 ){
						outc = String.format("この名称の%d文字目は使用できません",iPos+1);
					}
					if(outc.compareTo("") != 0){
						Toast.makeText(pappPointa, outc, Toast.LENGTH_SHORT).show();
						return;
					}

					boolean isChcek = false;
					CheckBox chb = (CheckBox)findViewById(R.id.shpout_takasa);
					isChcek = chb.isChecked();
					// The flags are saved before the export because exec_SaveingAf reads them from
					// the config, not from the boxes.
					AppData.m_Configsys.SetPropBoolean("SHP_Output_高さON",isChcek);
					CheckBox chb2 = (CheckBox)findViewById(R.id.shpout_gpshuka);
					AppData.m_Configsys.SetPropBoolean("SHP_Output_GPS_ON",chb2.isChecked());

					AppData.m_Configsys.SaveMap();

					//チェック
					EditText ed = (EditText)findViewById(R.id.newfile_makename_genbaedt);
					// Asks only when one of the three .shp files already exists; the .prj files
					// are not checked.
					if(CheckOverWrite(jbase.CheckSDCard() + AppData.VECTOR_SHPEXPORTES + "/" + ed.getText().toString() ) == true){
						JAlertDialog2.showMessageType2Dismiss(pappPointa,"保存確認",
								"既存ファイルが存在します。\n上書きしますか？","はい","キャンセル", new Dismiss2(){
									@Override
									public void DissmasFunction(Bundle m_savedata, boolean isButtonOn1) {
										// The export runs only on the dialog's OK. A failed export
										// shows nothing more here, because its error is logged
										// inside exec_SaveingAf.
										if(JAlertDialog2.isOk(m_savedata,isButtonOn1) == true){

											//Export実行
											if( exec_Saveing0() == false){

											}else{
												//上書保存して戻る
												JAlertDialog2.showHaiDismiss(pappPointa,"確認","保存しました。",(m_savedata2,isButtonOn2)->{OnOK();});
											}

										}
									}
						});
					}else{
						//Export実行
						if( exec_Saveing0() == false){

						}else{
							//保存して戻る
							JAlertDialog2.showHaiDismiss(pappPointa,"確認","保存しました。",(m_savedata,isButtonOn)->{OnOK();});
						}
					}
				}catch(Throwable e){}

			}

		}catch(Throwable e){
			// Errors outside the save branch are logged; the save branch swallows its own errors.
			AppData.SCH2(e.toString());
		}

	}

	/**
	 * Returns true on the first file that exists among base_pnt.shp, base_lin.shp and
	 * base_pol.shp, and false when none exist.
	 */
	protected boolean CheckOverWrite(String basefilename){
		ArrayList<String> fileNames = new ArrayList<String>();
		fileNames.add(basefilename + "_pnt.shp");
		fileNames.add(basefilename + "_lin.shp");
		fileNames.add(basefilename + "_pol.shp");

		//チェック
		int s = fileNames.size();
		for(int ai=0;ai<s;ai++){
			File file = new File(fileNames.get(ai));
			if(file.exists() == true){
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds the export content from figure set 0 and runs
	 * TantenDeleteClass.saitekika_TantenSynchroDelTCHS on the same set. Any report text is logged
	 * and shown as a toast, then UnionSearchTotal runs before the write; the result is
	 * exec_SaveingAf's.
	 */
	protected boolean exec_Saveing0(){
		//図形一覧の取得

		JTanetnApexUnionContent daTikan = new JTanetnApexUnionContent(AppData2.GetZukeidata(0));
		StringBuilder outinue = new StringBuilder();
		StringBuilder outreport = new StringBuilder();
		TantenDeleteClass.saitekika_TantenSynchroDelTCHS(null,AppData2.GetZukeidata(0),outreport);
		if(outreport.toString().compareTo("") != 0){
			AppData.SCH2("saitekika_TantenSynchroDelTCHS#"+outreport.toString());
			Toast.makeText(ActAndAruqActivity.m_stcpappPointa,outreport.toString(), Toast.LENGTH_SHORT).show();
		}

		// The text written into outinue is not read afterwards.
		daTikan.UnionSearchTotal(outinue);


		//保存
		return exec_SaveingAf(daTikan);
	}

	protected boolean exec_SaveingAf(JTanetnApexUnionContent daTikankin){
		try{
			//ファイル名
			EditText ed = (EditText)findViewById(R.id.newfile_makename_genbaedt);
			// This is the base path without an extension; each write and .prj step adds its own
			// suffix.
			String exportf = jbase.CheckSDCard() + AppData.VECTOR_SHPEXPORTES + "/" + ed.getText().toString();

			ShapeWrite swishrd = new ShapeWrite();
			swishrd.SetJTanetnApexUnionContent(daTikankin);


			// One progress dialog is shared by all three writes.
			dgProgressDialog2 dpd = new dgProgressDialog2(pappPointa,new Handler());



			boolean isTakasaOn =  AppData.m_Configsys.GetPropBoolean("SHP_Output_高さON");
			boolean isGPsOn = AppData.m_Configsys.GetPropBoolean("SHP_Output_GPS_ON");

			// The type codes follow the shapefile standard: 11, 13 and 15 are PointZ, PolyLineZ
			// and PolygonZ, and 1, 3 and 5 are the 2-D forms. GPS data is requested only for the
			// point file.
			if(isTakasaOn){
				//高
				swishrd.DataMakeShapeFile(exportf + "_pnt", 11,dpd,pappPointa,isGPsOn);
				swishrd.DataMakeShapeFile(exportf + "_lin", 13,dpd,pappPointa,false);
				swishrd.DataMakeShapeFile(exportf + "_pol", 15,dpd,pappPointa,false);
			}
			else{
				//表記高
				swishrd.DataMakeShapeFile(exportf + "_pnt", 1,dpd,pappPointa,isGPsOn);
				swishrd.DataMakeShapeFile(exportf + "_lin", 3,dpd,pappPointa,false);
				swishrd.DataMakeShapeFile(exportf + "_pol", 5,dpd,pappPointa,false);
			}

			m_Debug++;

			//投影法のデータを書き込み
			int iPtintM;
			// This is the zone index into B_origin and L_origin. It must be 0 to 18, or
			// CalOfTheProjectionFile throws and the catch below returns false.
			iPtintM = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");


			String f1;
			String f2;
			String f3;
			String f4;

			String f5;
			String f6;
			f1 = exportf + "_pnt.shp";
			f2 = exportf + "_pnt.prj";
			f3 = exportf + "_lin.shp";
			f4 = exportf + "_lin.prj";
			f5 = exportf + "_pol.shp";
			f6 = exportf + "_pol.prj";

			// A .prj is written only next to a .shp that exists after the writes; type 2 always
			// selects the plane-rectangular branch.
			if(new File(f1).exists() == true){
				jbaseFile.SaveTextFileAll_NR(f2,CalOfTheProjectionFile(iPtintM,2));
				jbaseFile.MediaScan2(pappPointa,f2);
			}

			if(new File(f3).exists() == true){
				jbaseFile.SaveTextFileAll_NR(f4,CalOfTheProjectionFile(iPtintM,2));
				jbaseFile.MediaScan2(pappPointa,f4);
			}

			if(new File(f5).exists() == true){
				jbaseFile.SaveTextFileAll_NR(f6,CalOfTheProjectionFile(iPtintM,2));
				jbaseFile.MediaScan2(pappPointa,f6);
			}

		}catch (Throwable e){
			// Any exception is logged and reported as failure, even if some files were already
			// written.
			AppData.SCH2(e.toString());
			return false;
		}



		return true;
	}

	@Override
	public void OnCancel()   {
		m_parentKanriClass2.popView();
	}

	@Override
	public void OnOK()    {
		// The view is popped before the callback runs.
		m_parentKanriClass2.popView();

		if(m_OnOK_Callback != null){
			m_OnOK_Callback.accept(true);

		}


	}

	/**
	 * Latitude of origin for each zone index 0 to 18; L_origin holds the matching central
	 * meridians at the same index.
	 */
	double[] B_origin = new double[]{33 ,33 ,36 ,33 ,36 ,36,36 ,36 ,36 ,40 ,44 ,44 ,44 ,26 ,26 ,26 ,26 ,20 ,26};
	double[] L_origin = new double[]{129.5  ,131   ,132.1666666666667 ,133.5 ,134.3333333333333 ,136  ,
	137.1666666666667 ,138.5 ,139.8333333333333 ,140.8333333333333 ,
	140.25  ,142.25  ,144.25 ,142 ,127.5 ,124 ,131 ,136 ,154};

	/**
	 * Returns WKT text for a .prj file. Types 0, 1 and 3 return fixed geographic systems; any
	 * other type builds a Transverse Mercator system for zone isapo+1 from the two origin arrays.
	 */
	public String CalOfTheProjectionFile(int isapo, int im_OutPutType ){

		//im_OutPutType 0:Tokyo 1:JGD2000 3:WGS84 それ以外:平面直角座標系(isapo番目の系)
		if(im_OutPutType == 0){

			return "GEOGCS[\"GCS_Tokyo\",DATUM[\"D_Tokyo\",SPHEROID[\"Bessel_1841\",6377397.155,299.1528128]],PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]]";
		}else if(im_OutPutType == 1){
			return "GEOGCS[\"GCS_JGD_2000\",DATUM[\"D_JGD_2000\",SPHEROID[\"GRS_1980\",6378137.0,298.257222101]],PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]]";
		}else if(im_OutPutType == 3){
			return "GEOGCS[\"GCS_WGS_1984\",DATUM[\"D_WGS_1984\",SPHEROID[\"WGS_1984\",6378137.0,298.257223563]],PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]],VERTCS[\"WGS_1984_Geoid\",VDATUM[\"WGS_1984_Geoid\"],PARAMETER[\"Vertical_Shift\",0.0],PARAMETER[\"Direction\",1.0],UNIT[\"Meter\",1.0]]";
		}

		//原点経度の末尾の0を削る
		String soBackC = String.format("%.13f",L_origin[isapo]);
		String strupr;

		for(int jc=soBackC.length()-1;jc!=-1;jc--){

			soBackC.substring(jc,jc+1);

			if(soBackC.substring(jc,jc+1).compareTo(".") == 0){
				break;
			}else{
				if( soBackC.substring(jc,jc+1).compareTo("0") == 0){
					soBackC = soBackC.substring(0,jc);
				}
			}
		}

		strupr = soBackC.substring(soBackC.length()-1,soBackC.length());
		if(strupr.compareTo(".") == 0){
			soBackC += ("0");
		}

		// The latitude is printed with one decimal, so 33 becomes "33.0", and the zone number is
		// 1-based.
		String strOOO =  String.format("PROJCS[\"JGD_2000_Japan_Zone_%d\",GEOGCS[\"GCS_JGD_2000\",DATUM[\"D_JGD_2000\",SPHEROID[\"GRS_1980\",6378137.0,298.257222101]],PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]],PROJECTION[\"Transverse_Mercator\"],PARAMETER[\"False_Easting\",0.0],PARAMETER[\"False_Northing\",0.0],PARAMETER[\"Central_Meridian\",%s],PARAMETER[\"Scale_Factor\",0.9999],PARAMETER[\"Latitude_Of_Origin\",%s],UNIT[\"Meter\",1.0]],VERTCS[\"WGS_1984_Geoid\",VDATUM[\"WGS_1984_Geoid\"],PARAMETER[\"Vertical_Shift\",0.0],PARAMETER[\"Direction\",1.0],UNIT[\"Meter\",1.0]]"
									,isapo+1, soBackC,String.format("%.1f",B_origin[isapo]));

		return strOOO;

	}


	/**
	 * Nothing extra is done after the initial layout.
	 */
	@Override
	protected void OnLayoutInitialAfter(){

	}

}
