/*
 * Edits the name and the first eight attribute values of one JZukeiContent. SetPolygonData must
 * supply that content before the first layout, where ChangeCaptionVal fills captions from the
 * polygon attribute definitions and fills the fields from the content. Both OK buttons and the
 * back button call indata, which cleans and validates the input, compares it with the stored
 * values, and writes it back only when something changed. OnOKSetupperToYouBackup then requests a
 * document backup when data changed, before OnOK redraws the map, pops the view and posts
 * m_OkCallback.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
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

public class Brb3PolygoninfochangeView extends AxViewBase3 implements
        View.OnClickListener {

    private BearAruqPlaceActivity pappPointa = null;
    private JZukeiContent m_io_data = null;
    cmLoadOfSmz.JZokuseiSelectPackage m_zokusePackageMenu = null;
    Consumer<JZukeiContent> m_OkCallback = null;

    /**
     * Each of the three row arrays has one slot per on-screen attribute row; index ii maps to the
     * layout ids ending in ii+1.
     */
    private final int m_nArrayCnt = 8;
    private TextView[] m_naZokuseiCaption = new TextView[m_nArrayCnt];
    private EditText[] m_naZokuseiEdit    = new EditText[m_nArrayCnt];
    private View[]    m_naZokuseiBtn      = new View[m_nArrayCnt];

    public void SetPolygonData(JZukeiContent data){
        m_io_data = data;
    }

    public Brb3PolygoninfochangeView(Context context) {
        super(context);
        // Requires a BearAruqPlaceActivity context; the cast happens before the try.
        pappPointa = (BearAruqPlaceActivity) context;
        try {
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_polygoninfo_changeview, this);
            findViewById(R.id.br2ok).setOnClickListener(this);
            findViewById(R.id.br2ok2).setOnClickListener(this);
            findViewById(R.id.traceflic_rassel_end).setOnClickListener(this);
            findViewById(R.id.br_tenzokuchange_btn1).setOnClickListener(this);
            findViewById(R.id.br_tenzokuchange_btn2).setOnClickListener(this);
            findViewById(R.id.br_tenzokuchange_btn3).setOnClickListener(this);
            findViewById(R.id.br_tenzokuchange_btn4).setOnClickListener(this);
            findViewById(R.id.br_tenzokuchange_btn5).setOnClickListener(this);
            findViewById(R.id.br_tenzokuchange_btn6).setOnClickListener(this);
            findViewById(R.id.br_tenzokuchange_btn7).setOnClickListener(this);
            findViewById(R.id.br_tenzokuchange_btn8).setOnClickListener(this);

            InitInfoResourceVariable();
            m_zokusePackageMenu = new cmLoadOfSmz.JZokuseiSelectPackage(
                    pappPointa, AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon);
            ((vcScrollView2)findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2)).
                    SetIMMofClickonHide();
        } catch (Exception e) {
            AppData.SCH2(e.toString());
        }
        // Outside the try, so drawing is enabled even if inflation fails.
        setWillNotDraw(false);
    }

    @Override
    public String SetTitleBX3(){
        return "<現状維持>§";
    }

    @Override
    public boolean onMenuItemClick(@NonNull MenuItem item) {
        try {
            // Every item returns false, so no menu item is handled here.
            item.getItemId();
        } catch (Throwable e) {}
        return false;
    }

    @Override
    public int BackButtonPressToOK() {
        StringBuilder builderMessage = new StringBuilder();
        if( indata(builderMessage) == false){
            JAlertDialog2.showHai(pappPointa, "確認", builderMessage.toString());
            return 1;
        }
        OnOKSetupperToYouBackup();;
        return 2;

    }


    @Override
    @MainThread
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LayoutAutoResizeing();
    }


    @Override
    @MainThread
    protected void OnLayoutInitialAfter() {
        // m_io_data is dereferenced without a null check here, unlike in OnActive.
        ChangeCaptionVal( m_io_data.m_zokusei.m_ZokuInputArray );
    }


    @Override
    public void OnActive(int mode) {
        super.OnActive(mode);
        EditText et7 = (EditText) findViewById(R.id.br2editPolygonName);
        if( m_io_data != null ) {
            String name = m_io_data.GetName();
            et7.setText(name);
        }
    }


    /**
     * Set by indata and read by OnOKSetupperToYouBackup, so indata must run first.
     */
    boolean m_CompareOfNonChange = false;

    @Override
    public void onClick(@NonNull View view) {
        final int id = view.getId();
        try {
            if( id == R.id.br_tenzokuchange_btn1 ){
                ClickOfZokuList( (Button)  view, 0);
            } else if( id == R.id.br_tenzokuchange_btn2 ){
                ClickOfZokuList( (Button)  view, 1);
            } else if( id == R.id.br_tenzokuchange_btn3 ){
                ClickOfZokuList( (Button)  view, 2);
            } else if( id == R.id.br_tenzokuchange_btn4 ){
                ClickOfZokuList( (Button)  view, 3);
            } else if( id == R.id.br_tenzokuchange_btn5 ){
                ClickOfZokuList( (Button)  view, 4);
            } else if( id == R.id.br_tenzokuchange_btn6 ){
                ClickOfZokuList( (Button)  view, 5);
            } else if( id == R.id.br_tenzokuchange_btn7 ){
                ClickOfZokuList( (Button)  view, 6);
            } else if( id == R.id.br_tenzokuchange_btn8 ){
                ClickOfZokuList( (Button)  view, 7);
            }

            // Both OK ids share one path: validation failure shows a dialog and keeps the view
            // open.
            if( id == R.id.br2ok || id == R.id.br2ok2 ){
                StringBuilder builderMessage = new StringBuilder();
                if( indata(builderMessage) == false){
                    JAlertDialog2.showHai(pappPointa, "確認", builderMessage.toString());
                    return;
                }
                OnOKSetupperToYouBackup();;
                return;
            } else if( id == R.id.br2cancel || id == R.id.traceflic_rassel_end ){
                OnCancel();
                return;
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }


    protected void OnOKSetupperToYouBackup() {
        // Changed data goes through DocumentSaveBackupStCallB, and OnOK runs from its callback;
        // unchanged data closes at once.
        if (m_CompareOfNonChange == false) {
            pappPointa.DocumentSaveBackupStCallB("ポリゴン名属変更後",
                    integer -> {
                        OnOK();
                    });
        } else {
            OnOK();
        }
    }


    public boolean indata( StringBuilder error_message )
    {
        // Reset first, so an early false return never leaves a stale "unchanged" flag.
        m_CompareOfNonChange = false;
        // 入力メソッド消去
        InputMethodManager immHide =
                (InputMethodManager) pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);
        immHide.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if ( m_io_data == null )
            return false;

        EditText et = ((EditText) findViewById(R.id.br2editPolygonName));
        String strNameTemp = et.getText().toString();
        String strComp = StringContentNaiyoSyuusei(strNameTemp);
        // The check runs on the cleaned name, so a name made only of newlines becomes "" and is
        // rejected.
        if (strComp.equals("")) {
            error_message.append("ポリゴン名を入力してください");
            return false;
        }
        ArrayList<String> arrZoku = GetZokuIchiran();
        //画面に無い9番目以降の属性値はそのまま引き継ぐ
        for (int ii = m_nArrayCnt; ii < m_io_data.m_zokusei.m_ZokuInputArray.size(); ii++) {
            arrZoku.add(m_io_data.m_zokusei.m_ZokuInputArray.get(ii));
        }

        // 属性比較
        boolean bCompareZoku = false;
        bCompareZoku = isZokuseiCompare(m_io_data.m_zokusei.m_ZokuInputArray, arrZoku);
        // 名前比較
        String strName7 = m_io_data.GetName();
        if ( (strName7.equals( strComp )) && (bCompareZoku == true)) {
            //　変更されなかった
            m_CompareOfNonChange = true;
            return true;
        }

        // データ差し替え
        m_io_data.SetName(strComp);
        // A non-null m_apexZokusei is replaced with a fresh ZokuseiCollectA; a null one stays
        // null.
        if (m_io_data.m_zokusei.m_apexZokusei != null) {
            m_io_data.m_zokusei.m_apexZokusei = new ZokuseiCollectA();
        }
        m_io_data.m_zokusei.m_ZokuInputArray = arrZoku;
        m_io_data.m_DynamicUsedFlag = true;

        // After the write-back the update time is stamped and clearM(true) is called on the undo
        // controller.
        long currentTime = SYSTEMTIME.GetLocalTimeF();
        m_io_data.m_zokusei.m_updateDate = currentTime;
        AppData2.m_undoSystemControl.clearM(true);

        return true;
    }


    @Override
    @MainThread
    public void OnCancel() {
        m_parentKanriClass2.popView();
    }


    @Override
    @MainThread
    public void OnOK() {
        // Reloads and redraws the 2D view before popping, then posts m_OkCallback so it runs after
        // this method returns.
        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
        m_parentKanriClass2.popView();
        if( m_OkCallback != null ){
            ActAndAruqActivity.m_handler.post(()->{
                m_OkCallback.accept(m_io_data);
            });
        }
    }


    private void InitInfoResourceVariable() {
        try {
            m_naZokuseiBtn[0] = findViewById(R.id.br_tenzokuchange_btn1);
            m_naZokuseiBtn[1] = findViewById(R.id.br_tenzokuchange_btn2);
            m_naZokuseiBtn[2] = findViewById(R.id.br_tenzokuchange_btn3);
            m_naZokuseiBtn[3] = findViewById(R.id.br_tenzokuchange_btn4);
            m_naZokuseiBtn[4] = findViewById(R.id.br_tenzokuchange_btn5);
            m_naZokuseiBtn[5] = findViewById(R.id.br_tenzokuchange_btn6);
            m_naZokuseiBtn[6] = findViewById(R.id.br_tenzokuchange_btn7);
            m_naZokuseiBtn[7] = findViewById(R.id.br_tenzokuchange_btn8);

            m_naZokuseiCaption[0] = findViewById(R.id.br_tenzokuchange_cap1);
            m_naZokuseiCaption[1] = findViewById(R.id.br_tenzokuchange_cap2);
            m_naZokuseiCaption[2] = findViewById(R.id.br_tenzokuchange_cap3);
            m_naZokuseiCaption[3] = findViewById(R.id.br_tenzokuchange_cap4);
            m_naZokuseiCaption[4] = findViewById(R.id.br_tenzokuchange_cap5);
            m_naZokuseiCaption[5] = findViewById(R.id.br_tenzokuchange_cap6);
            m_naZokuseiCaption[6] = findViewById(R.id.br_tenzokuchange_cap7);
            m_naZokuseiCaption[7] = findViewById(R.id.br_tenzokuchange_cap8);

            m_naZokuseiEdit[0] = findViewById(R.id.br_tenzokuchange_zoku1);
            m_naZokuseiEdit[1] = findViewById(R.id.br_tenzokuchange_zoku2);
            m_naZokuseiEdit[2] = findViewById(R.id.br_tenzokuchange_zoku3);
            m_naZokuseiEdit[3] = findViewById(R.id.br_tenzokuchange_zoku4);
            m_naZokuseiEdit[4] = findViewById(R.id.br_tenzokuchange_zoku5);
            m_naZokuseiEdit[5] = findViewById(R.id.br_tenzokuchange_zoku6);
            m_naZokuseiEdit[6] = findViewById(R.id.br_tenzokuchange_zoku7);
            m_naZokuseiEdit[7] = findViewById(R.id.br_tenzokuchange_zoku8);

            // Hides the picker button of each defined row whose definition has no m_zokuSelecters;
            // rows past the definition count are hidden later in ChangeCaptionVal.
            int nCnt = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.size();
            for (int ii = 0; ii < m_nArrayCnt; ii++) {
                if (nCnt > ii) {
                    if (AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.get(ii).m_zokuSelecters == null) {
                        m_naZokuseiBtn[ii].setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }


    public void ChangeCaptionVal( ArrayList<String> zokulist){
        try {
            String strSel = "属性%d";
            int nCnt = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.size();
            String strName;
            String strSetTemp;
            for(int ii=0; ii<m_nArrayCnt; ii++){
                // Defined rows take m_Title as caption; other rows get a numbered caption from
                // ii+1 (index 5 gives 属性6) and lose their picker button.
                if( ii < nCnt ){
                    strName = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.get(ii).m_Title;
                    strSetTemp = strName;
                    m_naZokuseiCaption[ii].setText(strSetTemp);
                } else {
                    strName = String.format( strSel, (ii+1) );
                    m_naZokuseiCaption[ii].setText(strName);
                    m_naZokuseiBtn[ii].setVisibility(View.INVISIBLE);
                }

                // Fields beyond the list's size are cleared, so a list of 3 leaves fields 4 to 8
                // empty.
                if( ii < zokulist.size() ){
                    m_naZokuseiEdit[ii].setText(zokulist.get(ii));
                    // 値
                } else {
                    // 値
                    m_naZokuseiEdit[ii].setText("");
                }
            }
        } catch (Throwable e){
            AppData.SCH2("Br2PolygoninfochangeView.ChangeCaptionVal()"+e.toString());
        }

        return;
    }


    public void ClickOfZokuList(Button btn, int nIndex){
        // Delegates to the shared JZokuseiSelectPackage built in the constructor from the same
        // polygon definitions.
        m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, btn, nIndex);
    }


    public ArrayList<String> GetZokuIchiran(){
        ArrayList<String> listRet = new ArrayList<>();
        String strTemp;
        // Always returns exactly eight cleaned strings, empty fields included.
        for( int ii=0; ii<m_nArrayCnt; ii++ ) {
            strTemp = m_naZokuseiEdit[ii].getText().toString();
            strTemp = StringContentNaiyoSyuusei(strTemp);
            listRet.add(strTemp);
        }
        return listRet;
    }


    /**
     * Removes newlines, turns ASCII commas into full-width commas and turns U+2212 minus signs
     * into '-'. For example, "a,b\n−1" becomes "a，b-1".
     */
    protected String StringContentNaiyoSyuusei(String strInput){
        String strRet = strInput;
        strRet = strRet.replace("\n", "");
        strRet = strRet.replace(",", "，");
        strRet = strRet.replaceAll("\\−","-");
        return strRet;
    }


    protected boolean isZokuseiCompare(ArrayList<String> src, ArrayList<String> dst )
    {
        // Lists of different size are unequal; otherwise each pair is compared by compareTo, so
        // the check is exact and case-sensitive.
        if (src.size() != dst.size())
            return false;
        int nSize = src.size();
        for (int ii = 0; ii < nSize; ii++ ){
            if( src.get(ii).compareTo(dst.get(ii)) != 0 ){
                return  false;
            }
        }
        return true;
    }
}
