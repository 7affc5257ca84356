/*
 * Shows version information: a fixed version label, the document version from m_docVersionPC, the
 * license options that are turned on, and a field that only appears in debug mode. The constructor
 * also calls GetCadScreenFromBroad2 and GetCurrentViewNext, each in its own try block. OK and
 * cancel both just pop the view.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.AppDataSpeed_SagyoSaveIchiranAruq;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxViewBase3;

/**
 * バージョン情報画面
 */
public class Brb3VersionView extends AxViewBase3 
implements View.OnClickListener{
    
    ActAndAruqActivity pappPointa = null;


    
    /**
     * コンストラクタ
     * 
     * @param context コンテキスト
     */
    public Brb3VersionView(Context context) {
        super(context);

        // The cast sits outside the try, so a context of another type throws out of the
        // constructor.
        pappPointa = (ActAndAruqActivity)context;

        try {
            // インフレータを取得し、XML定義を展開する
            
            LayoutInflater inflater = pappPointa.getLayoutInflater();
            inflater.inflate(R.layout.brb3_versionview, this);
            
            // onDrawが呼ばれるようにフラグを設定
            setWillNotDraw(false);

            // The inner try keeps a failure while filling labels from skipping the activity calls
            // that follow.
            try {
                findViewById(R.id.idok).setOnClickListener(this);

                TextView ab = (TextView)findViewById(R.id.version_info_number);
                ab.setText("2026/11/18");

                ab = (TextView)findViewById(R.id.version_info_filever);
                // The document version is shown as a plain integer.
                String docVer =   String.format("%d",AppDataSpeed_SagyoSaveIchiranAruq.m_docVersionPC);
                ab.setText(docVer);



            } catch (Throwable e) {AppData.SCH2(e.toString());}
            // Has its own try, so a failure here is logged without affecting the labels already
            // set.
            try {
                pappPointa.GetCadScreenFromBroad2();
                pappPointa.m_axBroad3Change.GetCurrentViewNext();

            } catch (Throwable e) {AppData.SCH2(e.toString());}

        } catch (Exception e) {
            // XML展開に失敗
            AppData.SCH2(e.toString());
        }

    }


    /** {@inheritDoc} */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();


    }
    /** {@inheritDoc} */
    @Override
    protected void OnLayoutInitialAfter() {

        {
            // Joins the enabled options with "/". With GPS and NonNavi on, this builds
            // "/GPS/NonNavi", which becomes "GPS/NonNavi"; with none on, the text stays empty.
            String strLicenseStr = "";
            if(AppData2.GetGpsOption()){
                strLicenseStr += "/" + "GPS";
            }
            if(AppData2.GetCompassOption()){
                strLicenseStr += "/" + "コンパス";
            }
            if(AppData2.GetTrimbleMM()){
                strLicenseStr += "/" + "TMM";
            }
            if(AppData2.GetNonNaviModeOption()){
                strLicenseStr += "/" + "NonNavi";
            }

            if(strLicenseStr.startsWith("/")){//最初だけ
                strLicenseStr = strLicenseStr.substring(1);
            }
            TextView licenseStrw = (TextView)findViewById(R.id.license_op_used_txt);
            licenseStrw.setText(strLicenseStr);
        }

        // The version_info_kaizoudo field is visible only in debug mode and is hidden otherwise.
        if(AppData.GetDebugMode()){
            View verInfo = findViewById(R.id.version_info_kaizoudo);
            verInfo.setVisibility(VISIBLE);
        }
        else{
            View verInfo = findViewById(R.id.version_info_kaizoudo);
            verInfo.setVisibility(GONE);
        }


    }

    @Override
    public void onClick(View v) {

        // Only idok is handled; other clicks do nothing.
        if(v.getId() == R.id.idok){
            OnOK();
        }

    }
    @Override
    public void OnCancel() {
        OnOK();
    }
    @Override
    public void OnOK() {

        m_parentKanriClass2.popView();
    }
}
