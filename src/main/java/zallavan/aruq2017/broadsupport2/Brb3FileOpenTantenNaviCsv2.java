/*
 * Lets the user pick a single-point CSV file from the navi CSV import folder under the storage
 * root. After confirmation, the full path goes to m_navi_csv_import_callback, and the view closes
 * through OnOK only when that function returns true. OnOK and OnCancel pop the view and then
 * signal 1 or 0 through m_OkCallbackEvent when it is set.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.util.Function;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.control3.GridViewRaku;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;

//単点CSVファイルを選択して取り込むためのクラス

public class Brb3FileOpenTantenNaviCsv2 extends Brb3FileOpenCommonRaku implements AdapterView.OnItemClickListener{
	// 接続先を指定してください
	public IOJZukeiContent m_TensousakiLayer = null;
	/**
	 * Told 1 after OK and 0 after cancel.
	 */
	public JSimpleCallback m_OkCallbackEvent = null;

	/**
	 * Gets m_InitPath plus the tapped name. True closes the view; false keeps it open for another
	 * pick. A null result throws on unboxing and is logged by the catch.
	 */
	public Function<String,Boolean> m_navi_csv_import_callback = null;
	public Brb3FileOpenTantenNaviCsv2(Context context) {
		super(context);

		// 項目をタップした場合

		GridViewRaku gridG  = findViewById(R.id.grid_rakuview_2019);
		gridG.setOnItemClickListener2(this);

		m_CaptionTitleBase = "単点CSVリストファイルの選択";
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
		//メッセージボックス

		try {
			GridView gridV = (GridView)parent;
			// The item is cast to GridOnelineField, and field 0 is taken as the file name; any
			// failure here is caught and discarded.
			final GridViewRaku.GridOnelineField oneline = (GridViewRaku.GridOnelineField)gridV.getAdapter().getItem(position);
			final String fcName = oneline.m_FiledDatas.get(0);

			String strFc = String.format("[%s]を開きます。\nよろしいですか？", fcName);

			JAlertDialog2.showMessageType2Dismiss(pappPointa, "開く確認", strFc, "はい", "キャンセル" ,
					new Dismiss2(){
						public void DissmasFunction(Bundle savedInstanceState2, boolean OKMode ){
							if( JAlertDialog2.isOk(savedInstanceState2, OKMode) ){
								try {

									// With no import function set, confirming does nothing and the
									// view stays open.
									if( m_navi_csv_import_callback != null ){

										String PathInsertFilePath = m_InitPath +  fcName;
										Boolean ness = m_navi_csv_import_callback.apply( PathInsertFilePath );
										if (  ness ){
											OnOK();
										}
										return;
									}


								}catch(Throwable e1 ){
									AppData.SCH2(e1.toString());
								}
							}
						}});
		} catch (Throwable e) {
			e.toString();
		}
	}

	@Override
	public void ConstractBreak_Setup(){
		m_ExtArray[0] = "csv";//対象の拡張子
		// Scans for "csv" under the storage root plus VECTOR_NAVI_CSVIMPORT; the trailing slash is
		// needed because onItemClick appends a bare name.
		m_InitPath = jbase.CheckSDCard() + AppData.VECTOR_NAVI_CSVIMPORT;
		m_InitPath = m_InitPath+ "/";
	}

	@Override
	public void OnOK(){
		m_parentKanriClass2.popView();
		if( m_OkCallbackEvent != null ){
			m_OkCallbackEvent.CallbackJump( 1 );
		}
	}

	@Override
	public void OnCancel(){
		m_parentKanriClass2.popView();
		if( m_OkCallbackEvent != null ){
			m_OkCallbackEvent.CallbackJump(0);
		}
	}

	@Override
	public void OnActive(int height) {
	}

}
