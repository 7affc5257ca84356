/*
 * Lets the user pick a GGA log file, with the "log" extension, from the GPS GGA log folder. A tap
 * on a row asks for confirmation; on yes it clears the undo history, keeps the row's name and
 * closes through OnOK. OnOK and OnCancel pop the view and then report the name, or null on cancel,
 * through m_OkCallbackEvent when it is set.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.control3.GridViewRaku;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;

//GGAログファイルを選択して開くためのクラス

public class Brb3FileOpenGGA2 extends Brb3FileOpenCommonRaku implements AdapterView.OnItemClickListener{
	// 接続先を指定してください
	public IOJZukeiContent m_TensousakiLayer = null;
	/**
	 * Receives the chosen row name (grid field 0, not joined with m_InitPath) on OK, and null on
	 * cancel.
	 */
	public JSimpleCallback.JSimpleCallbackString m_OkCallbackEvent = null;

	/**
	 * Written only after the user confirms; OnOK passes it on.
	 */
	private String result_string = "";
	public Brb3FileOpenGGA2(Context context) {
		super(context);

		// 項目をタップした場合に命令を送る
		GridViewRaku gridG  = findViewById(R.id.grid_rakuview_2019);
		// Replaces the grid's tap handler with this class's onItemClick.
		gridG.setOnItemClickListener2(this);

		m_CaptionTitleBase = "GN(GP)GGAリストファイルの選択";
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {

		try {
			GridView gridV = (GridView)parent;
			// The item is cast to GridOnelineField, and field 0 is taken as the name column; any
			// failure here is caught and discarded.
			final GridViewRaku.GridOnelineField oneline = (GridViewRaku.GridOnelineField)gridV.getAdapter().getItem(position);
			final String fcName = oneline.m_FiledDatas.get(0);

			String strFc = String.format("[%s]を開きます。\nよろしいですか？", fcName);

			JAlertDialog2.showMessageType2Dismiss( pappPointa, "開く確認", strFc, "はい", "キャンセル" ,
					new Dismiss2(){
						public void DissmasFunction(Bundle savedInstanceState2, boolean OKMode ){
							if( JAlertDialog2.isOk(savedInstanceState2, OKMode) ){
								try {
									// The undo history is cleared and the name stored before OnOK,
									// which reads result_string.
									AppData2.m_undoSystemControl.clearM(true);
									result_string = fcName;
									OnOK();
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
		// Filter slot 0 becomes "log"; the trailing slash lets a bare name be appended to
		// m_InitPath.
		m_ExtArray[0] = "log";
		m_InitPath = AppData.GPSGGALOGFOLDER;
		m_InitPath = m_InitPath+ "/";
	}

	@Override
	public void OnOK(){
		m_parentKanriClass2.popView();
		// The callback runs after popView.
		if (m_OkCallbackEvent != null) {
			m_OkCallbackEvent.CallbackJump(result_string);
		}
	}

	@Override
	public void OnCancel(){
		m_parentKanriClass2.popView();
		if (m_OkCallbackEvent != null) {
			m_OkCallbackEvent.CallbackJump(null);
		}
	}

	@Override
	public void OnActive(int height) {
	}

}
