/*
 * Shows a popup form with a caption and up to four label-and-text rows, and hands the entered
 * strings to an overridable hook when OK is pressed. Rows come from one of two calls. SetTitle
 * fills the views at once. SetTitle2019 only stores a caption and a list, which
 * OnLayoutInitialAfter later copies into the views, hiding any row that has no entry. onClick
 * collects the row texts in row order and calls callBackOnOKEvent, and only a true result leads to
 * OnOK. OnOK and OnCancel both pop this view from its parent manager.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

import selleNo.be.hm.base2.JSimpleCallback;

import java.util.ArrayList;

/**
 * @note XY座標入力クラスです。
 * ★　主に　ｘｙ座標のダイアログのベースとしてつかってます。
 */
public class Brb3ZPopBreakSetEdit3 extends AxViewBase3 implements View.OnClickListener{

	//各親ポインター
	protected ActAndAruqActivity	pappPointa	= null;	//アプリの親ポインター

	private JSimpleCallback.JSimpleCallbackObjectKahen m_callBack = null;

	//
	//ﾟ★＜このクラスの初期化
	//
	public Brb3ZPopBreakSetEdit3(Context appContext)
	{
		super(appContext);
		// The context must be an ActAndAruqActivity. Any other context throws at the cast, the
		// catch below logs it, and the layout and button listeners are then never set.
		try{
			//アプリの親ポインター

			pappPointa	=(ActAndAruqActivity)appContext;

			//レイアウトの実態をロード
			inflate(appContext, R.layout.brb3_breaketime_set_edit3 ,this);

			//リスナーを付加
			findViewById(R.id.idok).setOnClickListener(this);
			findViewById(R.id.idcancel).setOnClickListener(this);

		}catch(Throwable tr){
			AppData.SCH2(tr.toString())   ;
		}
	}

	/**
	 * @note タイトルとデータ内容を指定します。
	 * @param dlgnamecaption : 見出し
	 * @param title1 : 1欄目のタイトルと初期値
	 * @param title2 : 2欄目のタイトルと初期値（nullなら隠す）
	 * @param title3 : 3欄目のタイトルと初期値（nullなら隠す）
	 */
	public void SetTitle(String dlgnamecaption, Br2ZPopBreakSetEdit3Set title1,
			Br2ZPopBreakSetEdit3Set title2 ,Br2ZPopBreakSetEdit3Set title3 ,
			JSimpleCallback.JSimpleCallbackObjectKahen callBack1){
		try{

			m_callBack = callBack1 ;

			//データ項目指定
			TextView	txCAPTION			=(TextView)findViewById(R.id.br_brk_edit1_caption);

			//各項目
			TextView	txS1				=(TextView)findViewById(R.id.br_brk_edit1_title);
			TextView	etS1				=(TextView)findViewById(R.id.br_brk_edit1_edit) ;

			//描画開始
			txCAPTION.setText( dlgnamecaption );
			txS1.setText(title1.title);
			etS1.setText(title1.defaultString);

			// ｘ欄のみ設定していた場合は隠す。
			if( title2 == null  ){
				// Hiding the whole row layout with GONE removes the row instead of leaving a blank
				// gap. title3 is handled separately, so row three can show while row two is
				// hidden.
				View vx =  findViewById(R.id.br_brk_edit2_layout) ;
				vx.setVisibility(View.GONE);
			}else{
				TextView	txS2				=(TextView)findViewById(R.id.br_brk_edit2_title);
				TextView	etS2				=(TextView)findViewById(R.id.br_brk_edit2_edit) ;
				txS2.setText(title2.title);
				etS2.setText(title2.defaultString);
			}


			// ｘ欄のみ設定していた場合は隠す。
			if( title3 == null  ){
				View vx =  findViewById(R.id.br_brk_edit3_layout) ;
				vx.setVisibility(View.GONE);
			}else{
				TextView	txS2				=(TextView)findViewById(R.id.br_brk_edit3_title);
				TextView	etS2				=(TextView)findViewById(R.id.br_brk_edit3_edit) ;
				txS2.setText(title3.title);
				etS2.setText(title3.defaultString);
			}

		}catch(Throwable tr){
			AppData.SCH2(tr.toString())   ;
		}

	}

	//Ｓｅｔタイトルの新プロトタイプ
	//★　ここから
	//データの項目内容をコピー
	private String m_Caption = "" ;
	/**
	 * Held only by reference, so entries a caller adds to the same list after SetTitle2019 are
	 * still seen when the layout hook reads it.
	 */
	private ArrayList<Br2ZPopBreakSetEdit3Set>  m_dscreensetup_datas = null ;

	/**
	 * Only stores the data and draws nothing. The rows appear when OnLayoutInitialAfter runs, so
	 * this must be called before that hook.
	 */
	public void SetTitle2019(String dlgnamecaption,  ArrayList<Br2ZPopBreakSetEdit3Set> dlgsetes )
	{
		//データをここに保持
		m_Caption = dlgnamecaption ;
		m_dscreensetup_datas = dlgsetes ;
	}
	//   レイアウト時に全体のResizeをおこなう。
	@Override
	protected void onLayout(boolean changed,int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		//初期化レイアウトと判定された場合は 初期化メソッドをコール
		LayoutAutoResizeing() ;
	}

	@Override
	protected void OnLayoutInitialAfter(){
		try{
			//ポインターコピー
			ArrayList<Br2ZPopBreakSetEdit3Set>  m_listArrayPointlist = m_dscreensetup_datas ;
			// When SetTitle2019 was never called there is no list, so the hook draws nothing and
			// leaves whatever SetTitle put in the views.
			if( m_listArrayPointlist == null ) return ;

			//必要な項目までコピー
			Br2ZPopBreakSetEdit3Set title1 = null  ;
			Br2ZPopBreakSetEdit3Set title2 = null ;
			Br2ZPopBreakSetEdit3Set title3 = null ;
			Br2ZPopBreakSetEdit3Set title4 = null ;

			// Up to four entries are taken by position, and any further entries are ignored.
			// Missing entries stay null, which hides rows two to four; for example, a two-entry
			// list shows rows one and two only. The list needs at least one entry, because row one
			// is always filled from title1.
			int arrayCapacity = m_listArrayPointlist.size() ;
			if( arrayCapacity > 0 )  title1 = m_listArrayPointlist.get(0) ;
			if( arrayCapacity > 1 )  title2 = m_listArrayPointlist.get(1) ;
			if( arrayCapacity > 2 )  title3 = m_listArrayPointlist.get(2) ;
			if( arrayCapacity > 3 )  title4 = m_listArrayPointlist.get(3) ;

			//データ項目指定
			TextView	txCAPTION			=(TextView)findViewById(R.id.br_brk_edit1_caption);

			//各項目
			TextView	txS1				=(TextView)findViewById(R.id.br_brk_edit1_title);
			TextView	etS1				=(TextView)findViewById(R.id.br_brk_edit1_edit) ;

			//描画開始
			txCAPTION.setText( m_Caption );
			txS1.setText(title1.title);
			etS1.setText(title1.defaultString);

			// ｘ欄のみ設定していた場合は隠す。
			if( title2 == null  ){
				View vx =  findViewById(R.id.br_brk_edit2_layout) ;
				vx.setVisibility(View.GONE);
			}else{
				TextView	txS2				=(TextView)findViewById(R.id.br_brk_edit2_title);
				TextView	etS2				=(TextView)findViewById(R.id.br_brk_edit2_edit) ;
				txS2.setText(title2.title);
				etS2.setText(title2.defaultString);
			}


			// ｘ欄のみ設定していた場合は隠す。
			if( title3 == null  ){
				View vx =  findViewById(R.id.br_brk_edit3_layout) ;
				vx.setVisibility(View.GONE);
			}else{
				TextView	txS2				=(TextView)findViewById(R.id.br_brk_edit3_title);
				TextView	etS2				=(TextView)findViewById(R.id.br_brk_edit3_edit) ;
				txS2.setText(title3.title);
				etS2.setText(title3.defaultString);
			}

			// ｙ欄のみ設定していた場合は隠す。
			if( title4 == null  ){
				// Only this path manages row four; SetTitle leaves its visibility as the layout
				// defines it.
				View vx =  findViewById(R.id.br_brk_edit4_layout) ;
				vx.setVisibility(View.GONE);
			}else{
				TextView	txS2				=(TextView)findViewById(R.id.br_brk_edit4_title);
				TextView	etS2				=(TextView)findViewById(R.id.br_brk_edit4_edit) ;
				txS2.setText(title4.title);
				etS2.setText(title4.defaultString);
			}

		}catch(Throwable tr){
			AppData.SCH2(tr.toString())   ;
		}
	}
	//★　ここまで

	@Override
	public void onClick(View v) {
		int id = v.getId( );
		if( id == R.id.idok ){

			// Only the first field is trimmed. Rows two to four are read only when their edit view
			// reports VISIBLE, otherwise an empty string is passed, so the hook always receives
			// four strings in row order.
			String dsX = ((EditText)findViewById(R.id.br_brk_edit1_edit)).getText().toString().trim() ;
			String dsY = (findViewById(R.id.br_brk_edit2_edit).getVisibility()==View.VISIBLE) ?
					((EditText)findViewById(R.id.br_brk_edit2_edit)).getText().toString() : "" ;
			String dsZ = (findViewById(R.id.br_brk_edit3_edit).getVisibility()==View.VISIBLE) ?
					((EditText)findViewById(R.id.br_brk_edit3_edit)).getText().toString() : "" ;
			String dsN = (findViewById(R.id.br_brk_edit4_edit).getVisibility()==View.VISIBLE) ?
					((EditText)findViewById(R.id.br_brk_edit4_edit)).getText().toString() : "" ;
			//
			if( callBackOnOKEvent( dsX, dsY,  dsZ , dsN ) == true){
				// A false result keeps the form open, so the hook can report the problem and the
				// user can correct the input.
				OnOK() ;
			}

		}else if( id == R.id.idcancel ){
			OnCancel()	;
		}
	}

	/**
	 * @note OKで終了
	 */
	@Override
	public void OnOK() {
		// OK and cancel close the same way. They differ only in the callBackOnOKEvent gate that
		// onClick applies before OnOK.
		m_parentKanriClass2.popView();
	}

	/**
	 * @note Canselで終了
	 */
	@Override
	public void OnCancel() {
		m_parentKanriClass2.popView();
	}


	/**
	 * @note OKボタンを押して終了する場合のイベントハンドラ
	 * イベントハンドラ TRUEでOnOKが実行される
	 */
	public boolean callBackOnOKEvent(Object ...Xparam) {
		// The base hook always returns false, so this form closes on OK only in a subclass that
		// overrides it and returns true.
		return false;
	}

	/**
	 * Holds one row's label and the initial text for its edit field. The dialog reads the
	 * package-private fields directly.
	 */
	public static class Br2ZPopBreakSetEdit3Set {
		public Br2ZPopBreakSetEdit3Set(String string, String string2) {
			title = string;
			defaultString = string2;
		}

		String title  ;
		String defaultString  ;
	}

}
