/*
 * Converts the app's vector figure data into KML files on a background thread while a modal wait
 * dialog is shown. SaveTestRunning stores the output path, the per-type selection flags and the
 * split option, then hands the job from setKMLoutputOmoisyori1B to JavaHGetMessage. That job calls
 * SaveTest_BetsuThread once for a single combined file, or once per selected type for separate
 * _pnt, _lin and _pol files. SaveTest_BetsuThread gathers attribute titles, builds CKML_Point or
 * CKML_Polyline lists through the SetConvertOf methods, and writes them through KmlGlobals.
 * Results return as integer codes, and any failure text collects in the shared err_msg.
 */
package zallavan.aruq2026.kmlWrite;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.subfunc.JTanetnApexUnionContent;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2026.SelfHandMessage.JavaHGetMessage;
import zallavan.broadsupport3.Brb3ExportKMLView;
import zallavan.broadsupport3.Brb3ExportSubGpsoptionView;

import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JLLPoint;

import java.io.BufferedWriter;
import java.util.ArrayList;

		//Vectaデータをkmlに変換するクラス
public class  Vecta2KmlConverter {

	/**
	 * Shared message buffer. SaveTest_BetsuThread clears it on each entry, and the background job
	 * reads it to tell an empty figure set apart from a real failure.
	 */
	public volatile StringBuilder			err_msg = new StringBuilder();

	public Vecta2KmlConverter(){
		// Counts instances. SaveTestRunning also increments it for each result code it receives.
		m_Debug++;
	}

		//全ベクトルデータをセットする
	public void	SetVecAll(IOJZukeiContent m_ioZukeiFiles){
		// The point, line and polygon figure walkers read their figures from this container, so it
		// must be set before a save starts.
		m_allDatas = m_ioZukeiFiles;
	}

	////////////////////////////////////////////////////////////////////////////////////////
	//	待機ダイアログを出し、別スレッドで保存処理をする
	////////////////////////////////////////////////////////////////////////////////////////

	public Consumer<Consumer<Integer>> setKMLoutputOmoisyori1B(){

		// The returned job receives a result callback. 2 means success, and 4 means nothing was
		// produced or a step failed. The job inflates and shows a dialog, so it has to start on
		// the Android UI thread.
		return (m_msgMP) -> {
			AppData.isMainThread();

			View dom1 = ActAndAruqActivity.m_stcpappPointa.getLayoutInflater().inflate(R.layout.br2_breaketime_waitoriginal,null);
			final AlertDialog brk_dialog = new AlertDialog.Builder(
					ActAndAruqActivity.m_stcpappPointa).setView(dom1).setCancelable(false).create();
			brk_dialog.show();
			TextView brk_dialog_message = dom1.findViewById(R.id.progress_message);
			brk_dialog_message.setText("保存中...");
			// Work starts 300 ms after posting, on a new thread, so the file writing does not
			// block the thread that shows the dialog.
			ActAndAruqActivity.m_handler.postDelayed( () -> {
					Thread omoir = new Thread(() -> {
						try {
							boolean isret1;
							AppData.isMainThread();
							// Single-file mode. Mode -1 writes every selected type into
							// fullPathname.
							if (!m_3typeFiles) {
								isret1 = SaveTest_BetsuThread( -1);
								brk_dialog.dismiss();
								if (isret1 == true) {
									m_msgMP.accept(2);//完了！
								} else {
									m_msgMP.accept(4);//成立せず・・・何かが不足で・・・
								}
								return;
							} else {
								// Split mode runs one pass per selected type. A pass that fails
								// only because it has no figures is flagged rather than treated as
								// an error. Any other failure skips the later passes and reports
								// 4. SaveTest_BetsuThread clears err_msg on entry, so each check
								// sees only that pass's message.
								boolean need_kiken = false;
								if (pointChk == true) {
									isret1 = SaveTest_BetsuThread(0);//０は点
									if (err_msg.indexOf("出力の図形がありません") != -1) {
										need_kiken = true;
									} else if (isret1 != true) {
										err_msg.append("ポイントファイル生成時点でエラー発生。処理を中止します。");
										brk_dialog.dismiss();
										m_msgMP.accept(4);
										return;
									}
								}
								boolean need_rina = false;
								if (lineChk == true) {
									isret1 = SaveTest_BetsuThread(1);//１はライン
									if (err_msg.indexOf("出力の図形がありません") != -1) {
										need_rina = true;
									} else if (isret1 != true) {
										err_msg.append("ラインファイル生成時点でエラー発生。処理を中止します。");
										brk_dialog.dismiss();
										m_msgMP.accept(4);
										return;
									}
								}
								boolean need_poll = false;
								if (polygonChk == true) {
									isret1 = SaveTest_BetsuThread(2);//２はポリゴン
									if (err_msg.indexOf("出力の図形がありません") != -1) {
										need_poll = true;
									} else if (isret1 != true) {
										err_msg.append("ポリゴンファイル生成時点でエラー発生。処理を中止します。");
										brk_dialog.dismiss();
										m_msgMP.accept(4);
										return;
									}
								}
								brk_dialog.dismiss();

								// All three flags end up true only when all three types were
								// selected and each was empty. For example, if points are selected
								// but empty and lines are written, only need_kiken is true, so the
								// job sends success code 2 with a note that there were no points.
								if (need_kiken == true && need_rina == true && need_poll == true) {
									err_msg.append("\n図形が無いためファイルは作成していません。");
									m_msgMP.accept(4);//成立せず・・・何かが不足で・・・
									return;
								} else {
									// The buffer is rebuilt to hold only the notes about empty
									// types, so the receiver can show them alongside the success
									// code.
									err_msg.setLength(0);
									if (need_kiken == true) {
										err_msg.append("ポイントのデータはありませんでした。\n");
									}
									if (need_rina == true) {
										err_msg.append("ラインのデータはありませんでした。\n");
									}
									if (need_poll == true) {
										err_msg.append("ポリゴンのデータはありませんでした。\n");
									}
									m_msgMP.accept(2);//成立！
								}
							}
						} catch (Throwable e) {
							// Exceptions are only logged. No result code is sent, and the dialog
							// stays open if the exception came before it was dismissed.
							AppData.SCH2(e.toString());
						}
					});
					omoir.start();
				}
					,300);
		};
	}


	static int m_Debug;
	/**
	 * Target path for single-file mode. SaveTestRunning derives the three split paths from it.
	 */
	String	fullPathname="";

	String	m_point_path="";
	String	m_line_path="";
	String	m_polygon_path="";
	/**
	 * Selection flags copied in by SaveTestRunning. They decide which lists are built and which
	 * are written.
	 */
	boolean	pointChk=false;
	boolean	lineChk=false;
	boolean	polygonChk=false;
	/**
	 * Passed unchanged to every KmlGlobals write call.
	 */
	boolean _3d_hyokoDisp= false;
	/**
	 * When true, AddngApexFone dereferences m_zokuTitleatsume for each point that has GPS info.
	 */
	public boolean m_isgnss_check=false;

	int m_zukeiFilewr_count=0;
	/**
	 * Chooses between one combined file and separate per-type files.
	 */
	boolean m_3typeFiles =false;
	/**
	 * Passed to KmlGlobals.kmlMakeOpen, and supplies the GPS option key names used for point
	 * attributes.
	 */
	public Brb3ExportKMLView.ZokuseiTitleAtsume    m_zokuTitleatsume=null;
	IOJZukeiContent m_allDatas = null;

		//KML保存の開始。結果はactEndOperationへ通知する
	public void SaveTestRunning(final Activity activity, String fullPathname
			, boolean pointChk, boolean lineChk, boolean polygonChk,boolean _3d_hyokoDisp,boolean m_3typeFiles, final Consumer<Integer> actEndOperation){
		AppData.SCH2NoToastmm("KML出力:"+this.fullPathname+ "#" +String.valueOf(this.pointChk)+String.valueOf(this.lineChk)+String.valueOf(this.polygonChk)+String.valueOf(this._3d_hyokoDisp));
		this.fullPathname=fullPathname;
			//ファイル名拡張子、ファイル名無し名称をセットする
		String extensionName = jbaseFile.FileCutter3(fullPathname,2);
		String fileWoExtensionName = jbaseFile.FileCutter3(fullPathname,4);
		// Each split path puts _pnt, _lin or _pol between the two pieces that FileCutter3 returns.
		m_point_path = fileWoExtensionName+"_pnt"+ extensionName;
		m_line_path = fileWoExtensionName+"_lin"+ extensionName;
		m_polygon_path = fileWoExtensionName+"_pol"+ extensionName;

		this.pointChk=pointChk;
		this.lineChk=lineChk;
		this.polygonChk=polygonChk;
		this._3d_hyokoDisp= _3d_hyokoDisp;

		this.m_3typeFiles=m_3typeFiles;

		JavaHGetMessage jmsgge = new JavaHGetMessage();
		// Registers the wait-and-save job under code 1. startPassenger then passes the job's
		// result code to the lambda below.
		jmsgge.PostCruiseTravel(setKMLoutputOmoisyori1B(),1, "KML_SAVE(WAIT)");
		jmsgge.startPassenger(activity, (pram1, mssage1) -> {
			AppData.isMainThread();
			// Turns job codes into the caller's 0 or 1. Only 2 becomes 1; 3, 4 and every other
			// code become 0.
			switch (pram1) {
				case 3:{
					actEndOperation.accept(0);
					m_Debug++;
					break;
				}
				case 2:{
					actEndOperation.accept(1);
					m_Debug++;
					break;
				}
				default:{//失敗
					actEndOperation.accept(0);
					m_Debug++;
					break;
				}
			}
		});
	}

	//保存テスト・・・ポイント、ライン、ポリゴン別スレッドverによってつくる
	public boolean	SaveTest_BetsuThread(int mode){
		int kuisu=0,lined=0,polyd=0;
		err_msg.setLength(0);
		try{
			//属性名をとる
			ArrayList<String> zokuNametemp1 = new ArrayList<>();
			// Each type's title list is padded or cut to exactly eight entries. For example, three
			// point titles become those three plus 属性4 through 属性8. The converters accept the list
			// as given only when it has eight entries.
			int attrNum=AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.size();
			for (int px = 0; px < 8; px++) {
				if(attrNum > px) {
					zokuNametemp1.add(AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(px).m_Title);//上位8つだけ収拾する
				}
				else{
					zokuNametemp1.add(String.format("属性%d",px+1));//もし属性が8個満たないケースなら、属性X　をセットしておく
				}
			}

			ArrayList<String> zokuNametemp2 = new ArrayList<>();
			attrNum=AppData2.m_zokuDtaController.m_pProcessOfsmzLine.size();
			for (int px = 0; px < 8; px++) {
				if(attrNum > px) {
					zokuNametemp2.add(AppData2.m_zokuDtaController.m_pProcessOfsmzLine.get(px).m_Title);//上位8つだけ収拾する
				}
				else{
					zokuNametemp2.add(String.format("属性%d",px+1));//もし属性が8個満たないケースなら、属性X　をセットしておく
				}
			}

			ArrayList<String> zokuNametemp3 = new ArrayList<>();
			attrNum=AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.size();
			for (int px = 0; px < 8; px++) {
				if(attrNum > px) {
					zokuNametemp3.add(AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.get(px).m_Title);//上位8つだけ収拾する
				}
				else{
					zokuNametemp3.add(String.format("属性%d",px+1));//もし属性が8個満たないケースなら、属性X　をセットしておく
				}
			}

			ArrayList<CKML_Point> pointArray= null;
			if(((mode==-1 || mode==0)
					&&(pointChk==true))) {
				// Points come from the merged vertex set, not from point figures.
				pointArray= SetConvertOfAllApex(zokuNametemp1);
				if(pointArray==null) {
					err_msg.append("ポイント（頂点）のデータ登録準備エラー");
					return	false;
				}
				kuisu=pointArray.size();
			}

			ArrayList<CKML_Polyline> lineArray= null;
			if(((mode==-1 || mode==1)
					&&(lineChk==true))) {
				lineArray= SetConvertOfPolyline(zokuNametemp2);
				if(lineArray==null) {
					err_msg.append("ラインのデータ登録準備エラー");
					return	false;
				}
				lined=lineArray.size();
			}

			ArrayList<CKML_Polyline> polygonArray = null;
			if(((mode==-1 || mode==2)
					&&(polygonChk==true))) {
				polygonArray= SetConvertOfPolygon(zokuNametemp3);
				if(polygonArray==null) {
					err_msg.append("ポリゴンのデータ登録準備エラー");
					return	false;
				}
				polyd=polygonArray.size();
			}

			// A type that is not selected in this mode keeps a zero count, just like an empty
			// type. The split job matches this exact message text.
			if(kuisu==0
					&&lined==0
					&&polyd==0){
				err_msg.append("出力の図形がありません。");
				return	false;
			}


			// Any mode other than 0, 1 or 2 keeps the combined path.
			String tempfullPathNAME = fullPathname;
			if(mode==0){
				tempfullPathNAME=m_point_path;
			}
			else if(mode==1){
				tempfullPathNAME=m_line_path;
			}
			else if(mode==2){
				tempfullPathNAME=m_polygon_path;
			}
			BufferedWriter sw_ = KmlGlobals.kmlMakeOpen(
					tempfullPathNAME,//ポイントパス、ライン、ポリゴンパスは排他的用途
					m_zokuTitleatsume,mode);

			if(sw_==null){
				err_msg.append("file open error [RT-721]");
				return	false;
			}

			// A selected type's list is non-null here, because a null result returns early.
			// Unselected types are skipped, so their null lists are never passed to a writer.
			if(mode==-1){//全データ重ね書きのとき
				if (pointChk == true) {
					KmlGlobals.kmlPointWrite(sw_, pointArray, _3d_hyokoDisp);
				}
				if (lineChk == true) {
					KmlGlobals.kmlPolylineWrite(sw_, lineArray, _3d_hyokoDisp);
				}
				if (polygonChk == true) {
					KmlGlobals.kmlPolygonWrite(sw_, polygonArray, _3d_hyokoDisp);
				}
			}
			else{
				if (mode == 0) {
					KmlGlobals.kmlPointWrite(sw_, pointArray, _3d_hyokoDisp);
				}
				else if (mode == 1) {
					KmlGlobals.kmlPolylineWrite(sw_, lineArray, _3d_hyokoDisp);
				}
				else if (mode == 2) {
					KmlGlobals.kmlPolygonWrite(sw_, polygonArray, _3d_hyokoDisp);
				}
			}
			// This close is not reached if a writer throws; the catch records the exception
			// instead.
			KmlGlobals.kmlClose(sw_);
		}
		catch (Throwable e) {
			err_msg.append(e.toString());
			AppData.SCH2(e.toString());
			return	false;
		}
		return	true;
	}

//引数は属性タイトル
	public ArrayList<CKML_Point>	SetConvertOfPoint(ArrayList<String> zokumeitemp){
		ArrayList<CKML_Point> ret;
		@SuppressWarnings("ConstantConditions")
		ArrayList<String> zokumei = new ArrayList<>();
		if(zokumeitemp==null || zokumeitemp.size() != 8) {
			zokumei.add("属性1");
			zokumei.add("属性2");
			zokumei.add("属性3");
			zokumei.add("属性4");
      		zokumei.add("属性5");
			zokumei.add("属性6");
			zokumei.add("属性7");
			zokumei.add("属性8");
		}
		else{
			zokumei = zokumeitemp;
		}
		try{
			ret = new ArrayList<>();
			JInteger kydz_idx=new JInteger();

			IOJZukeiContent.JTanetnContentsControl psFile = new IOJZukeiContent.JTanetnContentsControl(m_allDatas);

			JZukeiContent nextPointZkei;
			int counter=0;
			int LL1=AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
			while(true){
				nextPointZkei= psFile.GetPointIndexa(counter++,kydz_idx);
				if(nextPointZkei==null){
					break;
				}
				// Figures whose first vertex slot holds null are skipped.
				if(nextPointZkei.m_apexfarray.get(0)==null){
					continue;
				}

				CKML_Point	poi = AddngApexFone(nextPointZkei.m_apexfarray.get(0) ,LL1, zokumei);
				// AddngApexFone returns null when it fails, so one bad vertex is left out instead
				// of failing the whole list.
				if(poi!=null){
					ret.add(poi);
				}
			}
		}
		catch(Throwable e){
			AppData.SCH2(e.toString());
			return	null;
		}
		return	ret;
	}

	/**
	 * Builds the point list from all vertices of figure set 0. It first calls
	 * TantenDeleteClass.saitekika_TantenSynchroDelTCHS on that set, then merges the vertices
	 * through JTanetnApexUnionContent.GetUnionArray. The same fallback to the default eight titles
	 * applies.
	 */
	public ArrayList<CKML_Point>	SetConvertOfAllApex(ArrayList<String> zokumeitemp){
		ArrayList<CKML_Point> ret;
				@SuppressWarnings("ConstantConditions")
		ArrayList<String> zokumei = new ArrayList<>();
				if(zokumeitemp==null || zokumeitemp.size() != 8) {
					zokumei.add("属性1");
					zokumei.add("属性2");
					zokumei.add("属性3");
					zokumei.add("属性4");
					zokumei.add("属性5");
					zokumei.add("属性6");
					zokumei.add("属性7");
					zokumei.add("属性8");
				}
				else{
					zokumei = zokumeitemp;
				}
				try {
					// This local builder hides the field, so messages from the next call stay here
					// and never reach the caller's err_msg.
					StringBuilder err_msg = new StringBuilder();
					TantenDeleteClass.saitekika_TantenSynchroDelTCHS(null, AppData2.GetZukeidata(0), err_msg);
					int LL1=AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
					JTanetnApexUnionContent test = new JTanetnApexUnionContent(AppData2.GetZukeidata(0));
					StringBuilder err_MM=new StringBuilder();
					// The union succeeds only when UnionSearchTotal returns true and leaves its
					// message buffer empty. Anything else makes the method return null.
					if (test.UnionSearchTotal(err_MM) == true && err_MM.toString().compareTo("") == 0) {
						ret = new ArrayList<>();
						ArrayList<ApexFOne> tempApexF = test.GetUnionArray(true);
						for (int xWW = 0; xWW <tempApexF.size(); xWW++) {
							CKML_Point poi = AddngApexFone(tempApexF.get(xWW), LL1, zokumei);
							if (poi != null) {
								ret.add(poi);
							}
						}
					} else {
						AppData.SCH2("test.UnionSearchTotal(err_msg)でえらー：" + err_MM.toString());
						return	null;
					}
				}
				catch(Throwable e){
					AppData.SCH2(e.toString());
					return	null;
				}
		return	ret;
	}

	//頂点のデータを規定フォームに収納してCKML_Pointに変換する。
	protected CKML_Point AddngApexFone(ApexFOne prptest,int LL1,ArrayList<String> zokumeia){
		CKML_Point ret;
		try {
			ret = new CKML_Point();
			double dx = prptest.m_x;
			double dy = prptest.m_y;
			// The stake ID stays 0 when the vertex has no attribute block or no apex attribute.
			ret.m_KuiID = 0;//杭シンボルの表示定義
			if (prptest.m_zokusei != null && prptest.m_zokusei.m_apexZokusei != null) {
				ret.m_KuiID = prptest.m_zokusei.m_apexZokusei.m_kuiID;
			}
			ret.m_cStrTitle = prptest.m_tenname;
			//緯度・経度
			JLLPoint gydo = jkeisan.GPSGgyakusanEngineNew(dx, dy,prptest.m_z, LL1, 1);
			ret.m_nLatitude_Degree2 = gydo.Lat;
			ret.m_nLongitude_Degree2 = gydo.Lon;
			ret.m_dbHeight = prptest.m_z;
			CKML_Zoku8Item HsXY = new CKML_Zoku8Item();
			CKML_Zoku8Item kuiID = new CKML_Zoku8Item();
			CKML_Zoku8Item kuiNM = new CKML_Zoku8Item();

			HsXY.m_cStrAttriTitile = "座標";
			// Written with three decimals in the default locale. For example, x 12.3456, y 7.8, z
			// 1.0 becomes 12.346,7.800,1.000.
			HsXY.m_cStrAttribute = String.format("%.3f,%.3f,%.3f", prptest.m_x, prptest.m_y,prptest.m_z);
			ret.m_cAttrArray.add(HsXY);
			kuiID.m_cStrAttriTitile = "杭種";
			kuiID.m_cStrAttribute = String.format("%d", ret.m_KuiID);
			ret.m_cAttrArray.add(kuiID);
			kuiNM.m_cStrAttriTitile = "杭種[名称]";
			kuiNM.m_cStrAttribute = String.format("%s", AppData2.m_pKuiControllerl.GetNameFromID(ret.m_KuiID));
			ret.m_cAttrArray.add(kuiNM);
			int ic;
			// User attribute i gets title i. The cap keeps the index inside the eight titles.
			ic = (prptest.m_zokusei != null) ? prptest.m_zokusei.m_ZokuInputArray.size() : 0;
			if(ic>8){
				ic=8;
			}

			for(int iii=0;iii<ic;++iii){
				CKML_Zoku8Item a = new CKML_Zoku8Item();
				a.m_cStrAttriTitile = zokumeia.get(iii);
				a.m_cStrAttribute = prptest.m_zokusei.m_ZokuInputArray.get(iii);
				ret.m_cAttrArray.add(a);
			}
			if(m_isgnss_check) {
				// GPS info is looked up by vertex ID. Vertices without an entry get no GPS items,
				// and results with a null key are skipped.
				IOGpsSentenceAndroid.JGGAhojo chktemp = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(prptest.getID());
				if(chktemp != null) {
					jbaseHashMapOneString.jbaseHashMapOnStringResult[] retm = Brb3ExportSubGpsoptionView.GetGpsOutputOption(chktemp, m_zokuTitleatsume.GpsOptionKeyNames);
					for (jbaseHashMapOneString.jbaseHashMapOnStringResult elempppp : retm) {
						if (elempppp.m_key != null) {
							CKML_Zoku8Item a = new CKML_Zoku8Item();
							a.m_cStrAttriTitile =   elempppp.m_key;
							a.m_cStrAttribute = elempppp.m_value;
							ret.m_cAttrArray.add(a);
						}
					}
				}
			}

		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return	null;
		}
		return	ret;
	}

		/**
		 * Walks line figures in index order until GetLineIndexa returns null. Each figure becomes
		 * one CKML_Polyline whose vertices are converted to latitude, longitude and height. Every
		 * line gets white colour, alpha 127 and width 4. A figure with no vertices is still added,
		 * but without a name or style, because those are set inside the vertex loop.
		 */
		public ArrayList<CKML_Polyline>	SetConvertOfPolyline(ArrayList<String> zokumeitemp){
			ArrayList<CKML_Polyline> ret;
			@SuppressWarnings("ConstantConditions")
			ArrayList<String> zokumei = new ArrayList<>();
			if(zokumeitemp==null || zokumeitemp.size() != 8) {
				zokumei.add("属性1");
				zokumei.add("属性2");
				zokumei.add("属性3");
				zokumei.add("属性4");
				zokumei.add("属性5");
				zokumei.add("属性6");
				zokumei.add("属性7");
				zokumei.add("属性8");
			}
			else{
				zokumei = zokumeitemp;
			}
			ret = new ArrayList<>();
			int LL1=AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
		try{
			JInteger kydz_idx=new JInteger();
			IOJZukeiContent.JPolyLineContentsControl psFile = new IOJZukeiContent.JPolyLineContentsControl(m_allDatas);
			JZukeiContent nextPointZkei;
			int counter=0;
			while(true){
				nextPointZkei= psFile.GetLineIndexa(counter++,kydz_idx);
				if(nextPointZkei==null){
					break;
				}
				CKML_Polyline b = new CKML_Polyline();
				// This is capped at 8 to match the 8 titles, so zokumei.get stays in range.
				int ic=nextPointZkei.m_zokusei.m_ZokuInputArray.size();
				if(ic>8){
					ic=8;
				}
				for(int iii=0;iii<ic;++iii){
					CKML_Zoku8Item a = new CKML_Zoku8Item();
					a.m_cStrAttriTitile = zokumei.get(iii);
					a.m_cStrAttribute = nextPointZkei.m_zokusei.m_ZokuInputArray.get(iii);
					b.m_cAttrArray.add(a);
				}
							{
								// Vertices keep their stored order and names, so the line follows
								// the figure's own vertex sequence.
								for(int ppj=0;ppj<nextPointZkei.m_apexfarray.size();++ppj) {
									double dx=nextPointZkei.m_apexfarray.get(ppj).m_x;
									double dy=nextPointZkei.m_apexfarray.get(ppj).m_y;
									CKML_Point kmlPoint = new CKML_Point();
									//	緯度・経度
									JLLPoint gydo=jkeisan.GPSGgyakusanEngineNew(dx,dy,nextPointZkei.m_apexfarray.get(ppj).m_z, LL1,1);
									kmlPoint.m_cStrTitle = nextPointZkei.m_apexfarray.get(ppj).m_tenname;
									kmlPoint.m_nLatitude_Degree2=gydo.Lat;
									kmlPoint.m_nLongitude_Degree2=gydo.Lon;
									kmlPoint.m_dbHeight=nextPointZkei.m_apexfarray.get(ppj).m_z;
									{//デフォルトの転記とする
										b.m_Alpha = 127;
										b.nWidth = 4;
										b.m_cColorRgb = Color.rgb( 255 , 255, 255);
										b.m_cStrName = nextPointZkei.m_zukeiname;
									}
									b.m_cLine.add(kmlPoint);
								}
							}
						ret.add(b);
				}
			}
		catch(Throwable e){
			AppData.SCH2(e.toString());
			return null;
		}
			return ret;
	}

	/**
	 * Same walk as SetConvertOfPolyline, but over polygon figures. It uses yellow instead of
	 * white, and the converted vertices get no title.
	 */
	public ArrayList<CKML_Polyline>	SetConvertOfPolygon(ArrayList<String> zokumeitemp){
		ArrayList<CKML_Polyline> ret;
		@SuppressWarnings("ConstantConditions")
		ArrayList<String> zokumei = new ArrayList<>();
		if(zokumeitemp==null || zokumeitemp.size() != 8) {
			zokumei.add("属性1");
			zokumei.add("属性2");
			zokumei.add("属性3");
			zokumei.add("属性4");
			zokumei.add("属性5");
			zokumei.add("属性6");
			zokumei.add("属性7");
			zokumei.add("属性8");
		}
		else{
			zokumei = zokumeitemp;
		}
		int LL1=AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

		try{
			ret = new ArrayList<>();
			JInteger kydz_idx=new JInteger();
			IOJZukeiContent.JPolygonContentsControl psFile = new IOJZukeiContent.JPolygonContentsControl(m_allDatas);
					JZukeiContent nextPointZkei;
			int counter=0;
			while(true){
				nextPointZkei = psFile.GetPolygonIndexa(counter++,kydz_idx);
				if(nextPointZkei==null){
					break;
				}
				CKML_Polyline b = new CKML_Polyline();
				// This is capped at 8 as well, so zokumei.get stays in range.
				int ic=nextPointZkei.m_zokusei.m_ZokuInputArray.size();
				if(ic>8){
					ic=8;
				}
				for(int iii=0;iii<ic;++iii){
					CKML_Zoku8Item a = new CKML_Zoku8Item();
					a.m_cStrAttriTitile =   zokumei.get(iii);
					a.m_cStrAttribute = nextPointZkei.m_zokusei.m_ZokuInputArray.get(iii);
					b.m_cAttrArray.add(a);
				}
				{
					// Vertices are added in stored order, and this loop appends no closing vertex.
					for(int ppj=0;ppj<nextPointZkei.m_apexfarray.size();++ppj){
						double dx = nextPointZkei.m_apexfarray.get(ppj).m_x;
						double dy = nextPointZkei.m_apexfarray.get(ppj).m_y;
						CKML_Point poi = new CKML_Point();
						//	緯度・経度
						JLLPoint gydo = jkeisan.GPSGgyakusanEngineNew(dx, dy, nextPointZkei.m_apexfarray.get(ppj).m_z, LL1, 1);
						poi.m_nLatitude_Degree2 = gydo.Lat;
						poi.m_nLongitude_Degree2 = gydo.Lon;
						poi.m_dbHeight = nextPointZkei.m_apexfarray.get(ppj).m_z;
						b.m_Alpha = 127;
						b.nWidth = 4;
						b.m_cColorRgb = Color.rgb(255, 255, 0);
						b.m_cStrName = nextPointZkei.m_zukeiname;
						b.m_cLine.add(poi);
					}
					// Each polygon figure adds one entry even when it has no vertices. In that
					// case its name and style stay unset.
					ret.add(b);
				}
			}

		}
		catch(Throwable e){
			AppData.SCH2(e.toString());
			return null;
		}
		return ret;
	}

}
