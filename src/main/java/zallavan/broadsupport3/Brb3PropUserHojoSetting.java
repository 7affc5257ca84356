/*
 * Shows a user-assistance panel where a password typed into a field unlocks actions: a development
 * password is only stored, while "z1" also writes a fixed set of default settings and offers to
 * apply them to the open file. The constructor inflates the layout and wires three buttons to
 * onClick, and OnLayoutInitialAfter refills the field from AppData.m_Configsys. Because onClick
 * saves the accepted password to that same store, it persists across openings. Every exit (back
 * button, both OK buttons, cancel, and the dialog's yes) pops this view from m_parentKanriClass2.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JMapStringToString;

//ユーザー補助
public class Brb3PropUserHojoSetting extends AxViewBase3 implements View.OnClickListener {

    /**
     * Activity cast from the constructor's context; it supplies the inflater, owns the dialogs and
     * gives access to the board m_axBroad3Change.
     */
    ActAndAruqActivity pappPointa = null;

    public String SetTitleBX3(){return "ユーザー補助";}

    @Override
    public void OnActive(int kikainobunn) {
        super.OnActive(kikainobunn);

    }

    @Override
    public int BackButtonPressToOK() {
        // Pops the view through OnOK before returning 2 to the caller.
        OnOK();
        return 2;
    }

    public Brb3PropUserHojoSetting(Context context) {
        super(context);
        // The context must be both a BearAruqPlaceActivity and an ActAndAruqActivity; this cast
        // sits outside the try, so any other context makes the constructor throw
        // ClassCastException.
        pappPointa = (ActAndAruqActivity) (BearAruqPlaceActivity) context;
        try
        {
            LayoutInflater inflater = pappPointa.getLayoutInflater();
            // Inflating with this as root attaches the layout to this view; a failure here or in
            // the listener wiring below is only logged through AppData.SCH2, leaving the panel
            // partly built.
            inflater.inflate(R.layout.brb3prop_userhojo_view, this);

            findViewById(R.id.tekiyou).setOnClickListener(this);
            findViewById(R.id.idok_after).setOnClickListener(this);
            findViewById(R.id.idok).setOnClickListener(this);
        }catch(Throwable ex){
            AppData.SCH2(ex.toString());
        }
    }

    //レイアウト開始
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs on every layout pass, not only the first.
        LayoutAutoResizeing();//各項目自動リサイズをOSに依頼

    }


    @Override
    protected void OnLayoutInitialAfter() {
        try {


            EditText userj_password = (EditText)findViewById(R.id.br_userj_password);
            // Shows the last accepted password stored under user_hojo_password, so reopening the
            // panel keeps it visible.
            userj_password.setText(AppData.m_Configsys.GetPropString("user_hojo_password"));

        }catch(Throwable ex){
            AppData.SCH2(ex.toString());
        }
    }


    //造林補助用の規定設定を作成して保存する
    private boolean KiteMaking_zourinhojo202209(){

        // A fresh map holds only the keys set below, each prefixed 規定#, and is written out once by
        // SaveMapKitei at the end.
        JMapStringToString mapSetting = new JMapStringToString();
        mapSetting.m_context = pappPointa;

        try {

            //座標表示
            mapSetting.SetPropVal("規定#pm_propa_zahyouhyozi", String.valueOf(0));

            mapSetting.SetPropVal("規定#pm_propa_MoveTriangleEX", String.valueOf(0));

            //自動観測値数設定
            Integer n上限値数 = 10;
            mapSetting.SetPropVal("規定#pmpropa_limit", String.valueOf(n上限値数));

            //観測制限フラグ＝１
            mapSetting.SetPropVal("規定#p観測制限フラグ", "1");

            //自動トリガー値数
            Integer n値数 = 3;
            mapSetting.SetPropVal("規定#pmpropa_gettriggercount", String.valueOf(n値数));

            //再測誤差ＸＹ
            double dbl上位閾値 = 1.0;
            // Numbers become text through String.valueOf, so 10 is stored as "10" and the doubles
            // as "1.0", "0.0", "2.0" and "4.0".
            mapSetting.SetPropVal("規定#p再測誤差ＸＹ", String.valueOf(dbl上位閾値));

            //再測誤差Ｚ
            double dbl上位Ｚ = 0.0;
            mapSetting.SetPropVal("規定#p再測誤差Ｚ", String.valueOf(dbl上位Ｚ));

            //ＤＯＰモード＝０
            mapSetting.SetPropVal("規定#pＤＯＰモード", "0");

            //HDOP警告閾値＝２.０
            mapSetting.SetPropVal("規定#pm_propa_hdop_keikoku", String.valueOf(2.0));

            //PDOP警告閾値＝４.０
            mapSetting.SetPropVal("規定#pm_propa_pdop_keikoku", String.valueOf(4.0));

            //偏差モード
            mapSetting.SetPropVal("規定#偏差モード", "1");

            //軌跡単点観測間隔＝１秒
            mapSetting.SetPropVal("規定#軌跡単点観測間隔", "1");

            //軌跡単点観測上限10000＝無効
            CheckBox gps_ksk_zyogen = (CheckBox)findViewById(R.id.gps_ksk_zyogen);
            mapSetting.SetPropBoolean("規定#軌跡単点観測上限10000", false);

            //GPSズームモード
            mapSetting.SetPropVal("規定#GetGpsZoomMode", "2");

            //衛星数警告チェック＝無し
            mapSetting.SetPropVal("規定#衛星数警告FLG", "0");

            //衛星数警告ＳＶＳ数
            mapSetting.SetPropVal("規定#衛星数警告SVS数", "15");

            mapSetting.SetPropBoolean("規定#gpssettei_kakuti_kakunin_hidden",false);

            //GPS測点名称空白＝しない
            mapSetting.SetPropBoolean("規定#pGPS測点名称空白", false);

            //未補正警告＝チェックなし
            mapSetting.SetPropVal("規定#未補正警告FLG", "0");

            //Map保存
            mapSetting.SaveMapKitei();

            // True only when every setting and the save ran without throwing; any Throwable is
            // logged and false returned instead.
            return true;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return false;
    }


    @Override
    public void onClick(View v){

        try {
            switch (v.getId()) {
                case R.id.tekiyou:
                {
                    EditText userj_password = (EditText)findViewById(R.id.br_userj_password);
                    // The typed text goes through jbaseMoji.MojiConvert_ZenkakuAlfabet2Hankaku
                    // before any comparison.
                    String strPassWord = jbaseMoji.MojiConvert_ZenkakuAlfabet2Hankaku(userj_password.getText().toString());
                    // This check is exact and case-sensitive; either spelling is stored as 開発, and
                    // the break skips the z1 branch.
                    if(strPassWord.compareTo("開発")==0 || strPassWord.compareTo("develop")==0){
                        JAlertDialog2.showHai(pappPointa, "確認", "開発で受理します");
                        AppData.m_Configsys.SetPropVal("user_hojo_password", "開発");
                        AppData.m_Configsys.SaveMap();
                        break;

                    }
                    // Case is ignored here, so "Z1" also matches and is stored lowercased as "z1".
                    if(strPassWord.toLowerCase().compareTo("z1")==0){

                        AppData.m_Configsys.SetPropVal("user_hojo_password", strPassWord.toLowerCase());
                        // The password is saved before the defaults are built, so it stays stored
                        // even when KiteMaking_zourinhojo202209 returns false.
                        AppData.m_Configsys.SaveMap();
                        if(KiteMaking_zourinhojo202209()) {
                            String strDialog文字 = AppData.SD_CONFIGFILENameKiteiName + "ファイルを上書きしました。\n今後の『新規』のデフォルトとなります。" + "\n" + "今開いているarqファイルにも適用しますか？";


                            JAlertDialog2.showMessageType2Dismiss(pappPointa, "適用確認", strDialog文字, "はい", "キャンセル",
                                    (Bundle param, boolean bln) -> {
                                        if (JAlertDialog2.isOk(param, bln)) {
                                            OnOK();
                                            // Runs 300 ms after OnOK so the click reaches the
                                            // board left once this view is popped; the flag is set
                                            // only if that click leaves Brb3PropGpsIppanSet as the
                                            // current view.
                                            ActAndAruqActivity.m_handler.postDelayed(() -> {
                                                pappPointa.m_axBroad3Change.findViewById(R.id.setteiichiran_gps_2).performClick();
                                                if (pappPointa.m_axBroad3Change.isCurrentView(Brb3PropGpsIppanSet.class.getName())==true) {
                                                    ((Brb3PropGpsIppanSet)pappPointa.m_axBroad3Change.GetCurrentView()).m_AutoKiteiTekiyo = true;
                                                }
                                            }, 300);
                                        }
                                    }
                            );
                        }else{
                            JAlertDialog2.showHai(pappPointa, "Error", AppData.SD_CONFIGFILENameKiteiName + "のファイルが保存できません");
                        }

                    }else{
                        JAlertDialog2.showHai(pappPointa, "確認", "パスワードが違います");
                    }
                    break;
                }
                case R.id.idok_after:
                // Both OK buttons share the same exit through OnOK.
                case R.id.idok:
                {
                    OnOK();
                    break;
                }
            }
        }catch(Throwable ex){
            AppData.SCH2(ex.toString());
        }

    }

    /**
     * Behaves the same as OnCancel: both only pop this view.
     */
    @Override
    public void OnOK(){
        //Back
        m_parentKanriClass2.popView();
    }

    @Override
    public void OnCancel(){
        m_parentKanriClass2.popView();
    }

}
