/*
 * Builds and runs a settings panel for navigation display options. The constructor inflates the
 * layout and wires the buttons. OnLayoutInitialAfter fills the controls from AppData.m_Configsys
 * once layout is done. DataIn writes every control back, starts or stops the device heading sensor
 * to match its checkbox, refreshes the GNSS navi area and saves the config. OnOK then pops the
 * panel and redraws the 2D view only when the selected-points-only flag differs from the value
 * captured at fill time.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.broadsupport3.floatingTest.RaddioButtonGroup2Custom;

import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

public class Brb3PropNaviSettei extends AxViewBase3 implements  View.OnClickListener{
    ActAndAruqActivity pappPointa = null;
    ASpinner m_SpinnerHyoujiHankeiDisping = new ASpinner();
    RaddioButtonGroup2Custom m_radioGroup = new RaddioButtonGroup2Custom();
    boolean m_init_propa_selOnlyDispFlag = false;

    public Brb3PropNaviSettei(Context context){
        super(context);
        // The context must be an ActAndAruqActivity; this cast sits outside the try, so any other
        // context makes the constructor throw.
        pappPointa = (ActAndAruqActivity)context;
        // Any failure while inflating or wiring listeners is only reported through AppData.SCH2,
        // so the panel can be left without some of its listeners.
        try {
            LayoutInflater inflater = pappPointa.getLayoutInflater();
            inflater.inflate(R.layout.brb3prop_navi_settei_view, this);
            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.idok_after).setOnClickListener(this);
            // Both arrow-mark radio buttons route to onClick, which keeps exactly one of them
            // checked.
            RadioButton rb= (RadioButton) findViewById(R.id.br_naviset_mark_hoko);
            rb.setOnClickListener(this);
            RadioButton rb2= (RadioButton)findViewById(R.id.br_naviset_mark_sinko);
            rb2.setOnClickListener(this);

        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }

    }

    /*
     *  インターフェース実装　-----------------------------------
     */
    @Override
    public String SetTitleBX3(){
        return "ナビ設定";
    }

    @Override
    public void OnActive(int forceMode){
        super.OnActive(forceMode);
    }

    /**
     * Back acts like OK: values are stored and saved before the panel is popped.
     */
    @Override
    public int BackButtonPressToOK(){
        DataIn();
        OnOK();
        return 2;
    }

    /**
     * Offers five radius choices whose labels show metres and whose tags hold the bare number,
     * e.g. label "25m" with tag "25". The saved m_propa_navi_HaniZoomm value is passed in as the
     * current one.
     */
    private void SpinnerSet2025(){
        m_SpinnerHyoujiHankeiDisping.pappPointa = pappPointa;
        m_SpinnerHyoujiHankeiDisping.m_parentWindow = this;
        ArrayList<ASpinner.ASpinnerContent> data = new ArrayList<>();
        data.add(new ASpinner.ASpinnerContent("5m", "5"));
        data.add(new ASpinner.ASpinnerContent("10m", "10"));
        data.add(new ASpinner.ASpinnerContent("15m", "15"));
        data.add(new ASpinner.ASpinnerContent("25m", "25"));
        data.add(new ASpinner.ASpinnerContent("50m", "50"));
        Button spinnerButtonA = (Button)findViewById(R.id.navi_kinpenkakudaizoom_dispspinner_a);
        Button spinnerButtonB = (Button)findViewById(R.id.navi_kinpenkakudaizoom_dispspinner_b);
        m_SpinnerHyoujiHankeiDisping.SetContents(data, true);
        String zoomValue = AppData.m_Configsys.GetPropString("m_propa_navi_HaniZoomm");
        m_SpinnerHyoujiHankeiDisping.SpinnerSet2025(spinnerButtonA, spinnerButtonB, "表示半径", zoomValue
            , clickdata->{
                m_SpinnerHyoujiHankeiDisping.getSpinnerTagValue();
                m_Debug++;
            });
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
    }


    /**
     *  このクラス全体のボタン・リスナー
     */
    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.idok:
            case R.id.idok_after:
                DataIn();
                OnOK();
                break;
            case R.id.br_naviset_mark_hoko:
            case R.id.br_naviset_mark_sinko:
                RadioButton rbhoko= (RadioButton)findViewById(R.id.br_naviset_mark_hoko);
                RadioButton rbsinko= (RadioButton)findViewById(R.id.br_naviset_mark_sinko);
                // Clears both buttons and then checks only the clicked one. Clicking the sinko
                // button, for example, leaves hoko false and sinko true.
                rbhoko.setChecked(false);
                rbsinko.setChecked(false);
                if( view.getId() == R.id.br_naviset_mark_hoko ){
                    rbhoko.setChecked(true);
                }else{
                    rbsinko.setChecked(true);
                }
                break;

        }
    }

    /*
     * 入力セット
     * onAfterLayoutInit  コンストラクタ後、レイアウト後にコールバック
     */
    @Override
    protected void OnLayoutInitialAfter(){
        // The spinner is built here, after layout, because it needs its two buttons found in the
        // inflated view.
        SpinnerSet2025();

        String tenname = AppData.m_Configsys.GetPropString("m_AutoNameHeadOfNAVI");
        int arrowflag = AppData.m_Configsys.GetPropInt("m_naviArrowFlag");
        boolean kinpenEnable =  AppData.m_Configsys.GetPropBoolean("m_propa_navi_HaniEnable");
        // Kept in a field so OnOK can compare it with the value DataIn saved and skip the costly
        // reload when nothing changed.
        m_init_propa_selOnlyDispFlag = AppData.m_Configsys.GetPropBoolean("m_propa_selOnlyDispFlag");
        // These checkboxes are only ever set to true here; an unchecked state relies on the layout
        // default.
        if( kinpenEnable ){
            CheckBox ck = (CheckBox) findViewById(R.id.br_naviset_kinpenenable);
            ck.setChecked(true);
        }
        if( m_init_propa_selOnlyDispFlag){
            CheckBox ck = (CheckBox) findViewById(R.id.br_naviset_selpoint);
            ck.setChecked(true);
        }

        // A stored 0 selects hoko and any other value selects sinko. DataIn writes back 1 for
        // sinko, so a stored 2 becomes 1 after a commit.
        if( arrowflag == 0){
            RadioButton rbhoko= (RadioButton)findViewById(R.id.br_naviset_mark_hoko);
            rbhoko.setChecked(true);
        }else{
            RadioButton rbsinko= (RadioButton)findViewById(R.id.br_naviset_mark_sinko);
            rbsinko.setChecked(true);
        }

        EditText ea = (EditText)findViewById(R.id.br_naviset_tenname);
        ea.setText(tenname);

        boolean curallow = AppData.m_Configsys.GetPropBoolean("現在地向き矢印");
        if( curallow ){
            CheckBox ck = (CheckBox) findViewById(R.id.br_naviset_curallow);
            ck.setChecked(true);
        }else{
            CheckBox ck = (CheckBox) findViewById(R.id.br_naviset_curallow);
            ck.setChecked(false);
        }
        // Without an internal compass, the checkbox is forced off, disabled and greyed to
        // rgb(177,177,177). DataIn then always saves false for it.
        if( JTerminalEnviron.m_IntenalDenshiCompassEnable == false){
            CheckBox ck = (CheckBox) findViewById(R.id.br_naviset_densi_cps_use);
            ck.setChecked(false);
            findViewById(R.id.br_naviset_densi_cps_use).setEnabled(false);
            TextView xt = (TextView)findViewById(R.id.br_naviset_densi_cps_use);
            xt.setTextColor(Color.rgb(177, 177, 177));
        }else{
            boolean cps_use = AppData.m_Configsys.GetPropBoolean("端末方位センサ");
            if( cps_use ){
                CheckBox ck = (CheckBox) findViewById(R.id.br_naviset_densi_cps_use);
                ck.setChecked(true);
            }else{
                CheckBox ck = (CheckBox) findViewById(R.id.br_naviset_densi_cps_use);
                ck.setChecked(false);
            }
        }

        // 選択肢ラジオボタン
        m_radioGroup.setInitialParent(this);
        // Maps the three display radio buttons to indexes 0, 1 and 2. The saved
        // m_prop_mokuhyou_select_kirikae index picks the checked one, and DataIn stores the
        // checked index back.
        m_radioGroup.addIdIdexa(R.id.br_navi_select_disp1, 0);
        m_radioGroup.addIdIdexa(R.id.br_navi_select_disp2, 1);
        m_radioGroup.addIdIdexa(R.id.br_navi_select_disp3, 2);
        int selmoku = AppData.m_Configsys.GetPropInt("m_prop_mokuhyou_select_kirikae");
        m_radioGroup.setCheckIndexa(selmoku);
   }

/*
     * 入力を反映させる
     */
    protected void DataIn(){
        EditText ea = (EditText)findViewById(R.id.br_naviset_tenname);
        String tenn = ea.getText().toString();
        AppData.m_Configsys.SetPropVal("m_AutoNameHeadOfNAVI", tenn);

        CheckBox ch = (CheckBox) findViewById(R.id.br_naviset_kinpenenable);
        boolean kinpenEnable = ch.isChecked();
        AppData.m_Configsys.SetPropBoolean("m_propa_navi_HaniEnable", kinpenEnable);

        ch = (CheckBox) findViewById(R.id.br_naviset_selpoint);
        boolean selOnlyDispFlag = ch.isChecked();
        // m_propa_selOnlyDispFlag
        AppData.m_Configsys.SetPropBoolean("m_propa_selOnlyDispFlag", selOnlyDispFlag);

        // m_naviArrowFlag
        RadioButton rb2= (RadioButton)findViewById(R.id.br_naviset_mark_sinko);
        // The flag comes from the sinko button alone: 1 when it is checked, otherwise 0.
        int arrowflag = rb2.isChecked() ? 1 : 0;
        // Stored as a decimal string, while OnLayoutInitialAfter reads it back with GetPropInt.
        AppData.m_Configsys.SetPropVal("m_naviArrowFlag", String.format("%d", arrowflag) );

        ch = (CheckBox) findViewById(R.id.br_naviset_curallow);
        boolean curallow = ch.isChecked();
        AppData.m_Configsys.SetPropBoolean("現在地向き矢印", curallow );

        ch = (CheckBox) findViewById(R.id.br_naviset_densi_cps_use);
        boolean cps_use = ch.isChecked();
        AppData.m_Configsys.SetPropBoolean("端末方位センサ", cps_use );
        // The sensor is touched only when AppData.m_Hoi_Sensor2 exists. It starts only when the
        // box is checked, isLinkBySearchAll is true and the compass is not already active. A
        // failed start is reported, but the checked setting stays saved.
        if ( AppData.m_Hoi_Sensor2 != null ) {
            if (cps_use == true) {
                if (JGpsDataStaticGroundS.isLinkBySearchAll()) {

                    if ( AppData.m_Hoi_Sensor2.isDigitalCompasActive() == false ) {
                        //  電子セン始動
                        if ( AppData.m_Hoi_Sensor2.DigitalCompassStart() == false) {
                            AppData.SCH2("端末方位センサの開始に失敗しました。");
                        }
                    }
                }
            } else {
                // Unchecking stops an active compass whether or not a GPS link exists.
                if ( AppData.m_Hoi_Sensor2.isDigitalCompasActive() == true) {
                    AppData.m_Hoi_Sensor2.DigitalCompassStop();
                }
            }
        }

        // Reads the tag of the current spinner choice, e.g. "10" for "10m", and stores it as the
        // zoom radius string.
        String tes=m_SpinnerHyoujiHankeiDisping.getSpinnerTagValue();
        AppData.m_Configsys.SetPropVal("m_propa_navi_HaniZoomm", tes );

        int mokusel = m_radioGroup.getCheckIndexa();
        AppData.m_Configsys.SetPropVal("m_prop_mokuhyou_select_kirikae", String.valueOf(mokusel ) );

        // Refreshes the GNSS top navi area from the values just set, before they are written out.
        pappPointa.GetCadScreenFromBroad2().setGnssTopNaviAria();
        // Saves only after every property above is set, so one save persists the whole form.
        AppData.ConfigsysSave();
    }

    /**
     *  OK [S]ボタンが押された後
     */
    @Override
    public void OnOK(){
        // The panel is popped first, and the 2D reload follows only if needed.
        m_parentKanriClass2.popView();
        boolean selOnlyDispFlag = AppData.m_Configsys.GetPropBoolean("m_propa_selOnlyDispFlag");
        // The flag read here was written by DataIn just before. A change since fill time triggers
        // a threaded shape reload and a redraw of m2DView.
        if(m_init_propa_selOnlyDispFlag != selOnlyDispFlag){
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
        }
    }

    /**
     *  キャンセルされた後
     */
    @Override
    public void OnCancel(){
        // Cancel skips DataIn, so no property is written, saved or applied to the sensor.
        m_parentKanriClass2.popView();
    }



};
