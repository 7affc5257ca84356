/*
 * A view that edits the kind ID and up to eight attribute strings of stored holding slot 1, and
 * writes them back. The constructor inflates the layout, wires the clicks and fills the fields
 * through SetKuisyuZokuseiDisp, which also fills the button, caption and edit arrays. OK and back
 * both run InData to store the edits and the tagged kind ID, request a document save, then pop the
 * view; cancel only pops. InData reads the edit array, so SetKuisyuZokuseiDisp must have run
 * first.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.cmLoadOfSmz;

import selleNo.be.hm.base.Control.vcScrollView2;

import java.util.ArrayList;

public class Brb3KuisyuzokuseiDefview extends AxViewBase3  implements View.OnClickListener {

	/**
	 * Host activity; the constructor casts the context outside its try block, so creating this
	 * view from any other context throws at once.
	 */
	ActAndAruqActivity pappPointa = null ;	
	cmLoadOfSmz.JZokuseiSelectPackage m_zokusePackageMenu = null ;
	
	/**
	 * Row count used by every loop; the three arrays and the view lookups cover exactly indices 0
	 * to 7, so a value above 8 overruns the arrays.
	 */
	int m_nArrayCnt = 8;

	private TextView [] m_naZokuseiCaption = new TextView[8] ;
	private EditText [] m_naZokuseiEdit = new EditText[8] ;
	private View []      m_naZokuseiBtn = new View[8] ;
	
    public Brb3KuisyuzokuseiDefview(Context context) {
        super(context);
        pappPointa = (ActAndAruqActivity) context;
        

        // All setup shares one try with an empty catch, so a failure part way leaves the later
        // listeners and fields unset without notice.
        try {
	        View xView = pappPointa.getLayoutInflater().inflate(R.layout.brb3_kuisyuzokusei_defview, this ) ; 
	
			//イベント設定......
			xView.findViewById(R.id.traceflic_rassel_end).setOnClickListener( (View.OnClickListener) view->{ OnCancel() ;} ) ;

			// InData must run before the save so that storage already holds the edited values;
			// OnOK then pops the view.
			xView.findViewById(R.id.br_ok).setOnClickListener( 
					(View.OnClickListener) view->{ 
														InData();
														AppData.SCH2NoToast("DocumentSaveUpdate2 from R.id.br_ok(Brb3KuisyuzokuseiDefview)");
														pappPointa.DocumentSaveUpdate2((result)->{m_Debug++; }) ;
														OnOK() ;
				});

			// These ids all go to the shared onClick below, which tells them apart by view id.
			xView.findViewById(R.id.br_edtclear).setOnClickListener(this);

			xView.findViewById(R.id.cps_kuisyuselecttext_a).setOnClickListener(this);
			xView.findViewById(R.id.cps_kuisyuselectbtn_b).setOnClickListener(this);

			xView.findViewById(R.id.br_tenzokuchange_btn1).setOnClickListener(this);
			xView.findViewById(R.id.br_tenzokuchange_btn2).setOnClickListener(this);
			xView.findViewById(R.id.br_tenzokuchange_btn3).setOnClickListener(this);
			xView.findViewById(R.id.br_tenzokuchange_btn4).setOnClickListener(this);
			xView.findViewById(R.id.br_tenzokuchange_btn5).setOnClickListener(this);
			xView.findViewById(R.id.br_tenzokuchange_btn6).setOnClickListener(this);
			xView.findViewById(R.id.br_tenzokuchange_btn7).setOnClickListener(this);
			xView.findViewById(R.id.br_tenzokuchange_btn8).setOnClickListener(this);
			
			// The menu is built on the same attribute definition list that SetKuisyuZokuseiDisp
			// uses for its captions and button visibility.
			m_zokusePackageMenu = new cmLoadOfSmz.JZokuseiSelectPackage(pappPointa, AppData2.m_zokuDtaController.m_pProcessOfsmzTanten);

			// Loads slot 1's kind ID and attribute strings, and this first display call is also
			// what fills the three view arrays.
			ArrayList<String> zokuList = AppData2.GetInitionPointData().GetKuiZokuseiHolds(1, m_nArrayCnt) ;
			SetKuisyuZokuseiDisp(AppData2.GetInitionPointData().GetKuiHolds(1), zokuList) ;
			  
			//-----------------
			//スクロールビューのクリックでIMMを隠す
			//-----------------
			vcScrollView2 xInputCloseAct = xView.findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			xInputCloseAct.SetIMMofClickonHide();

        }
        catch(Throwable e2) {
        }
    }

    @Override
    public void OnActive(int sw)
    {
    	super.OnActive(sw);
    }
  

	@Override
	public int BackButtonPressToOK() {
		// Back does the same store, save and pop as the OK button.
		InData();
		AppData.SCH2NoToast("DocumentSaveUpdate2 from BackButtonPressToOK(Brb3KuisyuzokuseiDefview)");
		pappPointa.DocumentSaveUpdate2((result)->{m_Debug++; }) ;
		OnOK() ;
		return 2;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		//super.onLayout() 時に呼び出してね。
        LayoutAutoResizeing();
	}

	@Override
	protected void OnLayoutInitialAfter() {
		m_Debug++;
	}

	//*------------------------------------------------------
	/// <summary>
	/// 内容の前処理文字
	/// </summary>
    //*------------------------------------------------------
	protected String StringContentNaiyoSyuusei(String text)
	{
	    // Strips newlines, turns ASCII commas into full-width commas and the U+2212 minus sign
	    // into an ASCII hyphen, so "a,b\n−1" becomes "a，b-1" and no stored value holds an ASCII
	    // comma or line break.
	    text = text.replace ( "\n", "" );

	    text = text.replace ( ",", "，" );
	    text = text.replaceAll("\\\u2212", "-" );

	    return text ;
	}

	//*------------------------------------------------------
	/// <summary>
	/// 種別、属性達のデータインストール
	/// </summary>
    //*------------------------------------------------------
	protected void InData()
    {
    	 // Stays 0 when the tag is missing or not numeric, because the parse error is swallowed.
    	 int kuiid=0 ;
		 ArrayList<String> zokudatas      = new  ArrayList<String>()  ;
		 
		 try {
        	 kuiid = Integer.parseInt( (String) findViewById(R.id.cps_kuisyuselecttext_a).getTag(R.id.contextmenuOfValue)  ) ;
        }
        catch(Throwable e2) { }
        try {
       	 // If the edit array was never filled, the exception is logged and SetKuiZokuseiHolds is
       	 // skipped, so nothing is stored.
       	 for ( int ii = 0; ii<m_nArrayCnt; ii++) {
       		 zokudatas.add( StringContentNaiyoSyuusei( m_naZokuseiEdit[ii].getText().toString()) )  ;
       	 }
       	 AppData2.GetInitionPointData().SetKuiZokuseiHolds(1, kuiid, zokudatas )  ;
       }
       catch(Throwable e2) {
    	   AppData.SCH2(e2.toString()) ;
       }
    }


	//*----------------------------------------------------
	//  リスナーのデコード部
	//*----------------------------------------------------
	@Override
	public void onClick(View view) {
		int id = view.getId();

		//属性入力欄のクリア
		if (id == R.id.br_edtclear) {
			// Clearing shows eight empty strings and kind ID 0; storage changes only when OK or
			// back runs InData.
			ArrayList<String> zokudats = new ArrayList<String>() ;
			int zcnt = m_nArrayCnt ;
			for ( int ii = 0; ii<zcnt; ii++) {
				zokudats.add( "" ) ;
			}
			SetKuisyuZokuseiDisp(0, zokudats);
 			return ;
		}
		
		//属性、転属配下ボタン選択処理
		m_Debug++;
		// Each button passes its zero-based row, so button 3 sends index 2, the same row as its
		// caption and edit.
		if (id == R.id.br_tenzokuchange_btn1) m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button) view, 0 ) ;
		else if (id == R.id.br_tenzokuchange_btn2) m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button) view, 1 ) ;
		else if (id == R.id.br_tenzokuchange_btn3) m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button) view, 2 ) ;
		else if (id == R.id.br_tenzokuchange_btn4) m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button) view, 3 ) ;
		else if (id == R.id.br_tenzokuchange_btn5) m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button) view, 4 ) ;
		else if (id == R.id.br_tenzokuchange_btn6) m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button) view, 5 ) ;
		else if (id == R.id.br_tenzokuchange_btn7) m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button) view, 6 ) ;
		else if (id == R.id.br_tenzokuchange_btn8) m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button) view, 7 ) ;
		
		//種別一部選択
		if ( id == R.id.cps_kuisyuselecttext_a ||
				 id == R.id.cps_kuisyuselectbtn_b  ) {
			// Opens the kind selector over the kind array; the button chain above is not
			// exclusive, but these ids match none of it.
			m_zokusePackageMenu.ZokuTantenSelecterXX2025Kui( pappPointa, this,  AppData2.m_pKuiControllerl.m_pKuiArray) ;			
			return ;
		}	
	}
	
	//*----------------------------------------------------------------
	/*!@brief  属性展開
	*/
	//*----------------------------------------------------------------
	void SetKuisyuZokuseiDisp(  int kuiid,  ArrayList<String> zokuStrings )
	{
		 try {
			 
	 			// A null list is treated as empty, so every edit row is cleared.
	 			if (zokuStrings == null) zokuStrings = new ArrayList<String>() ;
	
	 			int pmax = m_nArrayCnt ;

	        	// The arrays are looked up again on each call, so they always refer to the current
	        	// inflated layout.
	        	m_naZokuseiBtn[0] = findViewById(R.id.br_tenzokuchange_btn1) ;
	        	m_naZokuseiBtn[1] = findViewById(R.id.br_tenzokuchange_btn2) ;
	        	m_naZokuseiBtn[2] = findViewById(R.id.br_tenzokuchange_btn3) ;
	        	m_naZokuseiBtn[3] = findViewById(R.id.br_tenzokuchange_btn4) ;
	        	m_naZokuseiBtn[4] = findViewById(R.id.br_tenzokuchange_btn5) ;
	        	m_naZokuseiBtn[5] = findViewById(R.id.br_tenzokuchange_btn6) ;
	        	m_naZokuseiBtn[6] = findViewById(R.id.br_tenzokuchange_btn7) ;
	        	m_naZokuseiBtn[7] = findViewById(R.id.br_tenzokuchange_btn8) ;

	        	m_naZokuseiCaption[0] = (TextView) findViewById(R.id.br_tenzokuchange_cap1) ;
	        	m_naZokuseiCaption[1] = (TextView) findViewById(R.id.br_tenzokuchange_cap2) ;
	        	m_naZokuseiCaption[2] = (TextView) findViewById(R.id.br_tenzokuchange_cap3) ;
	        	m_naZokuseiCaption[3] = (TextView) findViewById(R.id.br_tenzokuchange_cap4) ;
	        	m_naZokuseiCaption[4] = (TextView) findViewById(R.id.br_tenzokuchange_cap5) ;
	        	m_naZokuseiCaption[5] = (TextView) findViewById(R.id.br_tenzokuchange_cap6) ;
	        	m_naZokuseiCaption[6] = (TextView) findViewById(R.id.br_tenzokuchange_cap7) ;
	        	m_naZokuseiCaption[7] = (TextView) findViewById(R.id.br_tenzokuchange_cap8) ;

	        	m_naZokuseiEdit[0] = (EditText) findViewById(R.id.br_tenzokuchange_zoku1) ;
	        	m_naZokuseiEdit[1] = (EditText) findViewById(R.id.br_tenzokuchange_zoku2) ;
	        	m_naZokuseiEdit[2] = (EditText) findViewById(R.id.br_tenzokuchange_zoku3) ;
	        	m_naZokuseiEdit[3] = (EditText) findViewById(R.id.br_tenzokuchange_zoku4) ;
	        	m_naZokuseiEdit[4] = (EditText) findViewById(R.id.br_tenzokuchange_zoku5) ;
	        	m_naZokuseiEdit[5] = (EditText) findViewById(R.id.br_tenzokuchange_zoku6) ;
	        	m_naZokuseiEdit[6] = (EditText) findViewById(R.id.br_tenzokuchange_zoku7) ;
	        	m_naZokuseiEdit[7] = (EditText) findViewById(R.id.br_tenzokuchange_zoku8) ;
	

	        	// Number of defined attributes; rows at or past this count have no definition.
	        	int zokuMaxcnt = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.size() ;

	     		for ( int ii = 0; ii<m_nArrayCnt; ii++) {
	     			//-----------------
	     			//該当種別のラべルを表示してボタンを有効にする処理
	     			//-----------------
	     			if (zokuMaxcnt > ii ) {
			     		// A defined row with no choices hides its button but still shows its
			     		// title; this method never makes a hidden button visible again.
			     		if (AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(ii).m_zokuSelecters == null ) {
		     				//選択肢が無いなら未使用指定に
		     				m_naZokuseiBtn[ii].setVisibility( View.INVISIBLE ) ;
		     			}
			     		String captionName = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(ii).m_Title  ;
			     		m_naZokuseiCaption[ii].setText( captionName ) ;

	     			} else {
	     				//needlessの指定
			     		String captionName = String.format("属性%d", ii+1) ;
			     		m_naZokuseiCaption[ii].setText( captionName ) ;
	     				m_naZokuseiBtn[ii].setVisibility( View.INVISIBLE ) ;
	     			}
	     		}	  
	
	        	if (zokuStrings != null) {
		     		for ( int ii = 0; ii<pmax; ii++) {
		     			// Shorter lists pad with empty text, e.g. three strings fill rows 1 to 3
		     			// and clear rows 4 to 8; entries past the eighth are ignored.
		     			if (ii < zokuStrings.size()) {
		     				m_naZokuseiEdit[ii].setText( zokuStrings.get(ii) );
		     			}
		     			else {
		     				m_naZokuseiEdit[ii].setText("");
		     			}
		     		}	  
	        	}
	        	//現在の種別のIdの表示設定
	     		findViewById(R.id.cps_kuisyuselecttext_a).setTag(R.id.contextmenuOfValue, String.valueOf(kuiid) ) ;
	     		String mName = AppData2.m_pKuiControllerl.GetNameFromID(kuiid) ;
	    		 ((TextView) findViewById(R.id.cps_kuisyuselecttext_a)).setText( mName );
		 }
		 catch(Throwable e2) {
			 AppData.SCH2(e2.toString()) ;

		 }
		
	}	

	@Override
	public void OnClose() {
	}
	
	//***************************************************************************
	//virtual関数 継承用.
	//***************************************************************************
	@Override
	public void OnCancel() {
		// Leaves without InData or a save, so edits on screen are dropped.
		m_parentKanriClass2.popView() ;
		return ;
	}
	
	//virtual 継承用
	@Override
	public void OnOK() {
		m_parentKanriClass2.popView() ;
	}

}
