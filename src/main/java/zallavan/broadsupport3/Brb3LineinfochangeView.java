/*
 * Lets the user rename a line shape and edit up to eight of its attribute values on a screen
 * pushed onto the parent view stack. The caller must hand over the shape with SetLineData before
 * the view is activated or laid out, because OnActive and OnLayoutInitialAfter read it to fill the
 * name box and the eight caption and edit rows. OK and the back key both run indata, which checks
 * the name, builds the new attribute list and writes it into that same shape object only when
 * something differs. indata records an unchanged result in m_CompareOfNonChange.
 * OnOKSetupperToYouBackup then saves a backup first only for a real change, and OnOK redraws the
 * map, pops the view and posts the optional callback with the edited shape.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.ZokuseiCollectA;
import zallavan.aruq2017.basedata.cmLoadOfSmz;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

public class Brb3LineinfochangeView extends AxViewBase3	implements View.OnClickListener {

	private BearAruqPlaceActivity pappPointa = null;
	private JZukeiContent m_io_data = null;

	/**
	 * Attribute chooser built from the line attribute definitions; ClickOfZokuList hands every
	 * attribute button press to it.
	 */
	cmLoadOfSmz.JZokuseiSelectPackage m_zokusePackageMenu = null;
	/**
	 * Optional; when set, OnOK posts it to the main handler with the edited shape after this view
	 * has been popped.
	 */
	Consumer<JZukeiContent> m_OkCallback = null;

	/**
	 * Number of attribute rows on screen; the three arrays below are indexed 0 to 7 in the same
	 * order as the line attribute definitions.
	 */
	private final int m_nArrayCnt = 8;
	private TextView[]	m_naZokuseiCaption = new TextView[m_nArrayCnt];
	private EditText[]	m_naZokuseiEdit = new EditText[m_nArrayCnt];
	private View[] m_naZokuseiBtn = new View[m_nArrayCnt];		//Button
	/**
	 * Set only by indata and read by OnOKSetupperToYouBackup to skip the backup when nothing was
	 * changed.
	 */
	boolean m_CompareOfNonChange = false;		//変更前のデータと変更後データは同じ

	/**
	 * view用constructor
	 */
	public Brb3LineinfochangeView(Context context) {
		super(context);

		// The cast sits outside the try, so a context that is not a BearAruqPlaceActivity makes
		// the constructor throw.
		pappPointa = (BearAruqPlaceActivity)context;
		// Any failure while wiring the layout is only logged, which leaves the view partly
		// initialised.
		try {
			//LayoutInflaterを取得
			LayoutInflater inflater = pappPointa.getLayoutInflater();
			//レイアウトXMLを指定
			inflater.inflate(R.layout.brb3_polygoninfo_changeview, this);

			TextView tv = (TextView)findViewById(R.id.br2ok2);
			tv.setText("　❮　 ライン情報変更");

			tv = (TextView)findViewById(R.id.br2Namecaption);
			tv.setText("ライン名");
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0f);


			findViewById(R.id.br2ok).setOnClickListener(this);
			findViewById(R.id.br2ok2).setOnClickListener(this);
			findViewById(R.id.br2cancel).setOnClickListener(this);
	        findViewById(R.id.traceflic_rassel_end).setOnClickListener(this);

	        findViewById(R.id.br_tenzokuchange_btn1).setOnClickListener(this);
			findViewById(R.id.br_tenzokuchange_btn2).setOnClickListener(this);
			findViewById(R.id.br_tenzokuchange_btn3).setOnClickListener(this);
			findViewById(R.id.br_tenzokuchange_btn4).setOnClickListener(this);
			findViewById(R.id.br_tenzokuchange_btn5).setOnClickListener(this);
			findViewById(R.id.br_tenzokuchange_btn6).setOnClickListener(this);
			findViewById(R.id.br_tenzokuchange_btn7).setOnClickListener(this);
			findViewById(R.id.br_tenzokuchange_btn8).setOnClickListener(this);

			// Must run after inflation, because it looks up the row widgets by id.
			InitInfoResourceVariable();

			m_zokusePackageMenu = new cmLoadOfSmz.JZokuseiSelectPackage(pappPointa, AppData2.m_zokuDtaController.m_pProcessOfsmzLine);

			//スクロールビュークリック時にキーボードを隠す
			vcScrollView2 vsv = (vcScrollView2)findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			vsv.SetIMMofClickonHide();

		} catch (Exception e) {
			AppData.SCH2(e.toString());
		}

		// Lets the framework call onDraw for this layout, which it otherwise skips for a view
		// group.
		this.setWillNotDraw(false);
	}

	/**
	 * The shape is kept by reference, and indata changes it in place.
	 */
	public  void SetLineData(JZukeiContent io_data)
	{
		m_io_data = io_data;
	}

	@Override
	public String SetTitleBX3()	{
		return "<現状維持>§";
	}

	@Override
    public boolean onMenuItemClick(MenuItem item){
    	try {
    		item.getItemId();
    	} catch(Throwable e){
    	}
    	return false;
    }

	/**
	 * バックキー処理中にOKへ変更する
	 * @return 0:スルー以降の処理を継続する、1:バックキーは無視する 2:バックキーは処理済
	 */
  public int BackButtonPressToOK(){
		StringBuilder sbMsg = new StringBuilder();
		if (indata(sbMsg) == false){
			//エラーメッセージ
        	JAlertDialog2.showHai(pappPointa, "確認", sbMsg.toString()) ;
        	return 1;
		}
		OnOKSetupperToYouBackup();
		return 2;
  }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LayoutAutoResizeing();
	}

	@Override
	protected void OnLayoutInitialAfter() {
		// Fills the eight rows from the stored attribute list; m_io_data is not null-checked here,
		// so SetLineData must already have been called.
		ChangeCaptionVal(m_io_data.m_zokusei.m_ZokuInputArray);
	}

	/**
	 *  このフォームアクティブ時
	 * @param isActive
	 */
	@Override
	public void OnActive(int isActive) {
		super.OnActive(isActive);		//setEnabled(true) etc.

		EditText etPolygon = (EditText)findViewById(R.id.br2editPolygonName);
		if (m_io_data != null) {
			// Reloads the name each time the view becomes active, replacing whatever is in the
			// box.
			etPolygon.setText(m_io_data.GetName());
		}
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		try {
			// Attribute buttons 1 to 8 map to row indices 0 to 7; the casts assume those views are
			// Buttons.
			if (id == R.id.br_tenzokuchange_btn1) {
				ClickOfZokuList((Button)v, 0);
			} else if (id == R.id.br_tenzokuchange_btn2) {
				ClickOfZokuList((Button)v, 1);
			} else if (id == R.id.br_tenzokuchange_btn3) {
				ClickOfZokuList((Button)v, 2);
			} else if (id == R.id.br_tenzokuchange_btn4) {
				ClickOfZokuList((Button)v, 3);
			} else if (id == R.id.br_tenzokuchange_btn5) {
				ClickOfZokuList((Button)v, 4);
			} else if (id == R.id.br_tenzokuchange_btn6) {
				ClickOfZokuList((Button)v, 5);
			} else if (id == R.id.br_tenzokuchange_btn7) {
				ClickOfZokuList((Button)v, 6);
			} else if (id == R.id.br_tenzokuchange_btn8) {
				ClickOfZokuList((Button)v, 7);
			}


			// Both the OK button and the title text commit; a failed check shows the message and
			// leaves the view open.
			if (id == R.id.br2ok || id == R.id.br2ok2) {
				StringBuilder sbMsg = new StringBuilder();
				if (indata(sbMsg) == false){
					JAlertDialog2.showHai(pappPointa, "確認", sbMsg.toString()) ;
					return;
				}
				OnOKSetupperToYouBackup();
				return;

			} else if (id == R.id.br2cancel || id == R.id.traceflic_rassel_end) {
		        OnCancel();
		        return;
			}
		} catch (Throwable e) {
			AppData.SCH2( e.toString());
		}
	}

	/**
	 * 処理前次へ進む
	 */
	protected void OnOKSetupperToYouBackup(){
		// A backup is saved first only when indata found a change, and OnOK then runs from that
		// save's callback, so the view closes only when the callback fires.
		if(m_CompareOfNonChange == false) {
			pappPointa.DocumentSaveBackupStCallB("ライン名属変更後", (dmy)->{
					OnOK();
			});

		}else{
			OnOK();
		}

	}


	public boolean indata(StringBuilder sbMsg){
		// Reset first, so a true left over from an earlier pass cannot skip the backup.
		m_CompareOfNonChange  = false;

		InputMethodManager systemService = (InputMethodManager) pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);
		systemService.hideSoftInputFromWindow(getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

		// Without a shape it fails and leaves the message empty.
		if (m_io_data == null) return false;

		EditText etPolygon = (EditText)findViewById(R.id.br2editPolygonName);
		String areaName = etPolygon.getText().toString();
		// Cleaned the same way as the attribute values, so a name made only of line breaks becomes
		// empty and is rejected.
		areaName = StringContentNaiyoSyuusei(areaName);		//カンマ置換
		if (areaName.equals("")){
			sbMsg.append("ライン名を入力してください");
			return false;
		}

		// Example: with a stored list of 10 values, the new list holds the 8 screen values plus
		// stored items 8 and 9, so both lists have 10 entries and are compared item by item.
		ArrayList<String>	pNewZoku = GetZokuIchiran();
		//画面に無い9番目以降の属性値はそのまま引き継ぐ
		for (int ni = m_nArrayCnt; ni < m_io_data.m_zokusei.m_ZokuInputArray.size(); ni++) {
			pNewZoku.add(m_io_data.m_zokusei.m_ZokuInputArray.get(ni));
		}
		// GetZokuIchiran() always returns eight entries, so a stored list shorter than eight always
		// counts as changed.
		boolean IsMojiretuseigen = isZokuseiCompare(m_io_data.m_zokusei.m_ZokuInputArray, pNewZoku);

	//更新するものなし
		if (m_io_data.GetName().equals(areaName) && IsMojiretuseigen){
			m_CompareOfNonChange = true;
			return true;
		}

	//旧内容に新内容をセット
		m_io_data.SetName(areaName);

		// An existing apex attribute collection is replaced by a fresh empty one; a null one stays
		// null.
		if (m_io_data.m_zokusei.m_apexZokusei != null) {
			m_io_data.m_zokusei.m_apexZokusei = new ZokuseiCollectA();
		}
		m_io_data.m_zokusei.m_ZokuInputArray = pNewZoku;
		m_io_data.m_DynamicUsedFlag = true;

		long nowtime = SYSTEMTIME.GetLocalTimeF();
	//更新日時変更(ローカル時間)
		m_io_data.m_zokusei.m_updateDate = nowtime;


		AppData2.m_undoSystemControl.clearM(true);				//UNDO履歴クリア

		return true;
	}

	public void OnCancel() {
		m_parentKanriClass2.popView();
	}

	public void OnOK() {
		// Reloads the map's shape buffer and invalidates the map before popping, so the edited
		// line is drawn again.
		pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);

		pappPointa.m_Aruq2DContenaView.m2DView.invalidate();

		m_parentKanriClass2.popView();

		// The callback is posted rather than called, so it runs after this method and the pop have
		// returned.
		if (m_OkCallback != null) {
			//ハンドラ経由で呼び出し元へ通知
			ActAndAruqActivity.m_handler.post(() -> m_OkCallback.accept(m_io_data));
		}
	}

	private void InitInfoResourceVariable() {

		try {

			//属性ボタンリソースID

			m_naZokuseiBtn[0] = findViewById(R.id.br_tenzokuchange_btn1);
			m_naZokuseiBtn[1] = findViewById(R.id.br_tenzokuchange_btn2);
			m_naZokuseiBtn[2] = findViewById(R.id.br_tenzokuchange_btn3);
			m_naZokuseiBtn[3] = findViewById(R.id.br_tenzokuchange_btn4);
			m_naZokuseiBtn[4] = findViewById(R.id.br_tenzokuchange_btn5);
			m_naZokuseiBtn[5] = findViewById(R.id.br_tenzokuchange_btn6);
			m_naZokuseiBtn[6] = findViewById(R.id.br_tenzokuchange_btn7);
			m_naZokuseiBtn[7] = findViewById(R.id.br_tenzokuchange_btn8);

			//属性項目リソースID
			m_naZokuseiCaption[0] = (TextView)findViewById(R.id.br_tenzokuchange_cap1);
			m_naZokuseiCaption[1] = (TextView)findViewById(R.id.br_tenzokuchange_cap2);
			m_naZokuseiCaption[2] = (TextView)findViewById(R.id.br_tenzokuchange_cap3);
			m_naZokuseiCaption[3] = (TextView)findViewById(R.id.br_tenzokuchange_cap4);
			m_naZokuseiCaption[4] = (TextView)findViewById(R.id.br_tenzokuchange_cap5);
			m_naZokuseiCaption[5] = (TextView)findViewById(R.id.br_tenzokuchange_cap6);
			m_naZokuseiCaption[6] = (TextView)findViewById(R.id.br_tenzokuchange_cap7);
			m_naZokuseiCaption[7] = (TextView)findViewById(R.id.br_tenzokuchange_cap8);

			//属性リソースID
			m_naZokuseiEdit[0] = (EditText)findViewById(R.id.br_tenzokuchange_zoku1);
			m_naZokuseiEdit[1] = (EditText)findViewById(R.id.br_tenzokuchange_zoku2);
			m_naZokuseiEdit[2] = (EditText)findViewById(R.id.br_tenzokuchange_zoku3);
			m_naZokuseiEdit[3] = (EditText)findViewById(R.id.br_tenzokuchange_zoku4);
			m_naZokuseiEdit[4] = (EditText)findViewById(R.id.br_tenzokuchange_zoku5);
			m_naZokuseiEdit[5] = (EditText)findViewById(R.id.br_tenzokuchange_zoku6);
			m_naZokuseiEdit[6] = (EditText)findViewById(R.id.br_tenzokuchange_zoku7);
			m_naZokuseiEdit[7] = (EditText)findViewById(R.id.br_tenzokuchange_zoku8);

			// Hides the chooser button of each defined row whose definition has no selectable
			// values; rows beyond the defined count are handled in ChangeCaptionVal.
			int nAru = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.size();
			for (int ni = 0; ni < m_nArrayCnt; ni++){
				if (nAru > ni && AppData2.m_zokuDtaController.m_pProcessOfsmzLine.get(ni).m_zokuSelecters == null) {
					m_naZokuseiBtn[ni].setVisibility(View.INVISIBLE);
				}
			}

		} catch (Throwable e) {
			AppData.SCH2( e.toString());
 		}

	}

	/**
	 * 属性項目タイトルと内容をセット
	 */
	public void ChangeCaptionVal(ArrayList<String> pData) {
		try {

			// Example: with 5 defined attributes, rows 0 to 4 take their titles, while rows 5 to 7
			// are captioned 属性6 to 属性8 and lose their buttons. Rows past pData's size show empty
			// text.
			int nAru  = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.size();
			for (int ni=0; ni<m_nArrayCnt; ni++){

				String cap = "";
				if (ni < nAru) {
					//項目タイトルセット
					cap = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.get(ni).m_Title;
					m_naZokuseiCaption[ni].setText(cap);
				}else{
					cap = String.format("属性%d",ni+1);
					m_naZokuseiCaption[ni].setText(cap);
					m_naZokuseiBtn[ni].setVisibility(View.INVISIBLE);
				}

				//項目内容セット
				if(ni < pData.size()) {
					m_naZokuseiEdit[ni].setText(pData.get(ni));
				}else{
					m_naZokuseiEdit[ni].setText("");
				}
			}
		} catch ( Throwable e )	{
			String emsg = "Br2LineinfochangeView.ChangeCaptionVal()" + e.toString();
			AppData.SCH2( emsg );
 		}
	}

	/**
	 * 属性選択ボタンの選択処理
	 * @param btn クリックされたボタンオブジェクト
	 * @param ncnt 配列要素：0～
	 */
	public void ClickOfZokuList(Button btn, int ncnt) {
		// Delegates to the shared chooser, passing this view and the row index so the chosen value
		// can go into that row.
		m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, btn, ncnt);
	}

	//****************************************
	//*	属性一覧を取得
	//****************************************
	public  ArrayList<String>  GetZokuIchiran()
	{
		ArrayList<String> rTmp = new ArrayList<String>();
		// Always yields exactly eight cleaned strings in row order; an empty box gives an empty
		// string.
		for (int ni=0; ni<m_nArrayCnt; ni++){
			String s = m_naZokuseiEdit[ni].getText().toString();
			s = StringContentNaiyoSyuusei(s);
			rTmp.add(s);
		}

		return rTmp;
	}


	/// <summary>
	/// 改行を除去し、カンマを全角に、マイナス記号をハイフンに置換する
	/// </summary>
	protected String StringContentNaiyoSyuusei(String s)	{
		// Example: "a,b" followed by a line break and "−1" becomes "a，b-1".
		s  = s.replace("\n", "");
		s  = s.replace(",", "，");	//カンマは全角に置換
		s = s.replaceAll("\\−","-");
		return s;
	}


	/// <summary>
	/// 属性の内容が一致するか
	/// </summary>
	protected boolean  isZokuseiCompare(ArrayList<String> pDataA, ArrayList<String> pDataB)
	{
		// Exact, order-sensitive comparison: lists of different length differ, and compareTo
		// returning 0 means two strings are equal.
		if(pDataA.size() != pDataB.size()){
			return false;
		}

		int mxCount = pDataA.size();

		for(int ni=0; ni < mxCount; ni++)
		{
			int nhantei = pDataA.get(ni).compareTo(pDataB.get(ni));
			if (nhantei != 0) {
				return false;
			}
		}
		return true;
	}

}
