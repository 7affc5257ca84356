/*
 * Lists the .bbr files in the vector import folder under the SD card root and lets the user pick
 * one to assign to the background layer. The base constructor first runs the ConstractBreak_Setup
 * override, which sets a shp filter and the import path. This constructor then switches the list
 * to .bbr through ChangeOfBBRMode and AddingExts, which search the folder again and redraw the
 * grid. A row tap asks for confirmation, and on OK, OnOK hands the file name to m_onOK_Callback2
 * and pops the view.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.control3.GridViewRaku;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;

public class Brb3FileImportVectorListView2settei extends Brb3FileOpenCommonRaku implements AdapterView.OnItemClickListener{

	public String m_OnItemMessageOfTitle ="開く確認";
	/**
	 * Receives the tapped row's first column text in OnOK; the OnOK here does not call the base
	 * m_onOK_Callback.
	 */
	public JSimpleCallback.JSimpleCallbackString m_onOK_Callback2 = null;
	private boolean m_BackLayerBBr_selectMode = false;
	int m_currentKakutyousi =0;
	/**
	 * Set on a row tap and cleared only in the dialog callback, so further taps are ignored while
	 * a confirmation dialog is open.
	 */
	boolean m_nijuutap_bousi = false;//二重タップ防止
	String m_OutputString ="";
	public Brb3FileImportVectorListView2settei(Context context) {
		super(context);

		final GridViewRaku gridRaku = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);
		gridRaku.setOnItemClickListener2(this);
		m_CaptionTitleBase = "編集レイヤにインポート";
		findViewById(R.id.br2fileopen_folderchange_waku).setVisibility(View.VISIBLE);
		ChangeOfBBRMode();

		findViewById(R.id.filebtn2).setVisibility(View.INVISIBLE);
	}
	/**
	 * Points the list at the import folder and limits it to .bbr; the path label drops the root
	 * prefix by length, so the path must start with the root string; errors go to AppData.SCH2.
	 */
	public void ChangeOfBBRMode(){
		String ROOTPATH = jbase.CheckSDCard();
		String newInitPath = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/";
		try{
			m_InitPath = newInitPath;
			((TextView)findViewById(R.id.br2fileopen_pathname)).setText(m_InitPath.substring(ROOTPATH.length()));
			FileRetrySearch(0);
			m_CaptionTitleBase = "背景レイヤに外部背景ファイル割当";
			AddingExts(new String[]{"bbr"});
			m_BackLayerBBr_selectMode = true;
			findViewById(R.id.filebtn2).setVisibility(View.INVISIBLE);
		}catch(Throwable ee){
			AppData.SCH2(ee.toString());
		}
	}
	@Override
	public void ConstractBreak_Setup(){
		// Runs from the base constructor, before this class's field initializers and constructor
		// body, so it may touch only base fields; m_ExtArray is the one-element array the base
		// constructor has just created.
		m_ExtArray[0] ="shp";

		m_InitPath = jbase.CheckSDCard() +  AppData.VECTOR_IMPORT;
		m_InitPath = m_InitPath + "/";
	}
	/**
	 * Replaces the extension filter, leaves multi-select mode, searches m_InitPath again and
	 * redraws, so callers need not call FileRetrySearch themselves.
	 */
	public void AddingExts(String[] exts){
		GridViewRaku gridRaku = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);
		gridRaku.SetCheckBoxMode(false);
		m_ExtArray = exts;
		FileRetrySearch(0);
		GridDispStart();
	}
	@Override
	public String SetTitleBX3(){
		return "背景外部ファイル割り当て選択";
	}
	@Override
	public void OnActive(int ii){
		super.OnActive(ii);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(m_nijuutap_bousi){
			return;
		}
		try {
			m_nijuutap_bousi =true;

			GridView gridView = (GridView)parent;

			GridViewRaku.GridOnelineField gell = (GridViewRaku.GridOnelineField) gridView.getAdapter().getItem(position);

			String out_FileName = gell.m_FiledDatas.get(0);


			String mes = String.format("背景レイヤに\n[%s]を割り当てます。\nよろしいですか？",out_FileName);

			String message = mes;

			// アラートダイアログを表示します
			JAlertDialog2.showMessageType2Dismiss(
					pappPointa,
					m_OnItemMessageOfTitle, //タイトル文字列
					message, //本文
					"はい", //OKボタンの文字列
					"キャンセル", //CANCELボタンの文字列
					(bundle, result) -> {//コールバック
						m_nijuutap_bousi=false;
						if (JAlertDialog2.isOk(bundle,result)  ){
							m_OutputString = out_FileName;
							OnOK();

						}
					}

			);
		}catch(Throwable ee){
			String emes = ee.toString();
			return;
		}
	}
	@Override
	public void OnOK(){
		JSimpleCallback.JSimpleCallbackString callback2 = m_onOK_Callback2;
		if(callback2 != null){
			callback2.CallbackJump(m_OutputString);
		}
 		m_parentKanriClass2.popView();
	}
	//拡張子ごとに関連ファイルも削除する
	@Override
	public void DeleteEngine(ArrayList<String> deleteSelects){
		int delCount = deleteSelects.size();
		for(int ii = 0 ;ii<delCount ;ii++){
			String file_Target = m_InitPath + deleteSelects.get(ii);
			String ext_Target = jbase.FileCutter3(file_Target,2);
			ext_Target= ext_Target.toLowerCase();
			// The part from FileCutter3 mode 2 is lower-cased before comparing, so upper- and
			// lower-case .bbr match alike; anything that is neither .sim nor .bbr is treated as a
			// shapefile set.
			if( ext_Target.compareTo(".sim") == 0){

				jbase.deleteFile(file_Target);//さくじょするだけ
			}else if( ext_Target.compareTo(".bbr") == 0){

				jbase.deleteFile(file_Target);//さくじょするだけ

			}else{//シェープファイル一式を削除

				// The FileCutter3 mode 4 result gets .shp, .shx and .dbf appended, and each of the
				// three files is deleted in turn.
				String fileName_only_TANKA = jbase.FileCutter3(file_Target,4);

				jbase.deleteFile(fileName_only_TANKA + ".shp");

				jbase.deleteFile(fileName_only_TANKA + ".shx");

				jbase.deleteFile(fileName_only_TANKA + ".dbf");

			}


		}
	}
}
