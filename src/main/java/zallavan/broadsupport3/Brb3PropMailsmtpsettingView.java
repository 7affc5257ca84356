/*
 * Lets the user edit the mail-sending settings for two send modes, 0 and 1, kept in the shared
 * AppData.m_Configsys property map under keys that end in the mode number. The constructor
 * inflates the layout, wires the buttons and radio groups, and then loadSmtpMailConfig fills the
 * fields for the saved mode. saveSmtpMailConfig writes the fields back under m_sendMode and
 * persists them with SaveMap. It runs on OK, on the back button, after a test send and before a
 * mode switch. A confirmed mode switch saves the old mode and then setChangeMailSetting reloads
 * the fields for the new one. The menu can import two text files into modes 0 and 1, or blank
 * every field.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.sendmail.MailSousinEngineSZ;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;

//メール送信(SMTP)設定画面

public class Brb3PropMailsmtpsettingView extends AxViewBase3 implements View.OnClickListener {

    /**
     * Hosting activity, cast from the constructor's Context; it owns every dialog and toast,
     * supplies the layout inflater, and gives the package name used to look up the recipient field
     * ids by name.
     */
    ActAndAruqActivity pappPointa;

    /**
     * Mode whose values the fields currently show, and the key suffix that saveSmtpMailConfig
     * writes under. It is 0 or 1 after loading, and it changes only after a switch is confirmed.
     */
    int m_sendMode;
    static final public String SMTP_MAIL_CONFIG = "mail.config①,②を読み込む";
    static final public String SMTP_MAIL_ALL_CLEAR = "Editのオールクリア";

    //
    RaddioButtonGroup2  m_SetteiChangeRaddio;
    /**
     * Radio group whose checked index (0, 1 or 2) is stored as ML_SOUSIN_FILE_ENCODE_<mode> and
     * handed to the mail engine on a test send.
     */
    RaddioButtonGroup2  m_mlTempuFilenameRaddio;

    //セーブしたかを保管する
    private boolean m_saveedFlag = false;

    //コンストラクタ
    public Brb3PropMailsmtpsettingView(Context context) {
        super(context);
        // This cast sits outside the try below, so a Context that is not an ActAndAruqActivity
        // throws out of the constructor instead of being logged.
        pappPointa = (ActAndAruqActivity) context;

        m_sendMode = 0;
        // Any failure during setup is only passed as text to AppData.SCH2, and the view stays
        // partly built.
        try {
            m_SetteiChangeRaddio = new RaddioButtonGroup2();
            m_mlTempuFilenameRaddio = new RaddioButtonGroup2();

            //レイアウトの設定
            pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_mail_smtpsetting_view, this);

            // Both OK buttons take the same save-then-close path in onClick.
            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.idok2).setOnClickListener(this);

            // onClick has no branch for the zip box, so a click only toggles it; its state is read
            // when the settings are saved.
            findViewById(R.id.smtp_setting_zip_checkbox).setOnClickListener(this);
            findViewById(R.id.smtp_setting_test_send_mail_btn).setOnClickListener(this);
            // This box is registered only so that onClick can return early for it.
            findViewById(R.id.smtp_setting_autosousin).setOnClickListener(this);

            //ラジオ
            m_SetteiChangeRaddio.setInitialParent2(this, false);
            // Radio indexes 0 and 1 are the send modes themselves, matching m_sendMode and the key
            // suffix.
            m_SetteiChangeRaddio.addIdIdexa(R.id.smtp_setting_send_radio_0, 0);
            m_SetteiChangeRaddio.addIdIdexa(R.id.smtp_setting_send_radio_1, 1);
            m_mlTempuFilenameRaddio.setInitialParent2(this, false);
            // The indexes, not the order of registration, are what getCheckIndexa returns and what
            // gets stored.
            m_mlTempuFilenameRaddio.addIdIdexa(R.id.smtp_setting_send_code_radio_1, 1);
            m_mlTempuFilenameRaddio.addIdIdexa(R.id.smtp_setting_send_code_radio_2, 2);
            m_mlTempuFilenameRaddio.addIdIdexa(R.id.smtp_setting_send_code_radio_0, 0);


            //データのロード
            loadSmtpMailConfig();

        } catch (Exception e) {
            // Setup errors are reported here rather than propagated.
            AppData.SCH2(e.toString());
        }

    }

    @Override
    public String SetTitleBX3() {
        return "メール送信設定";
    }

    @Override
    protected void OnLayoutInitialAfter() {
    }

    @Override
    public
    void OnActive(int ActiveD) {
        super.OnActive(ActiveD);
    }

    /***********************************************************************************************
     *
     *
     *                      Override
     *
     *
     ***********************************************************************************************/
    @Override
    public int BackButtonPressToOK() {
        // The back button saves without asking, unlike OnCancel, and then closes the view the same
        // way OK does.
        saveSmtpMailConfig();
        OnOK();
        return 2;
    }

    //オプションボタン
    //ＭＥＮＵ
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        try {
            // Only the two menu ids are handled; any other item falls through and returns false.
            switch (item.getItemId()) {

                //------------------------------------------------------------------------
                //
                // SMTP設定の再読込み
                //
                case R.id.ml_sousin1:
                    try {
                        // After "Yes", mail.config goes into the mode 0 keys and mail.config2 into
                        // the mode 1 keys, read from the storage root given by jbase.CheckSDCard.
                        // A missing file shows a dialog and leaves that mode's keys untouched, but
                        // the other file is still read.
                        JAlertDialog2.showMessageType2Dismiss(pappPointa, "読込確認", "現在の設定を破棄し、メールファイルの設定を反映します。\nよろしいですか？", "はい", "キャンセル", (bundle, resultCode) -> {
                            if (JAlertDialog2.isOk(bundle,resultCode) == true) {
                                //mail.config①,②の読み込み
                                fileLoadMain(jbase.CheckSDCard() + "mail.config", 0);
                                fileLoadMain(jbase.CheckSDCard() + "mail.config2", 1);
                                // Refreshes the fields from the map just written, replacing any
                                // unsaved edits for the current mode; the radios, zip box and
                                // encoding keep their state.
                                LoadMain(m_sendMode);
                            }
                        });
                    } catch (Exception e) {
                        AppData.SCH2(e.toString());
                    }
                    return true;

                //------------------------------------------------------------------------
                //
                // すべてクリア
                //
                case R.id.ml_sousin2:
                    try {
                        // Blanks the fields only; the map keeps its values until the next save.
                        allClear();
                    } catch (Exception e) {
                        AppData.SCH2(e.toString());
                    }
                    return true;

            }
        } catch (Throwable th) {
        }
        // Reached for unhandled ids, and also when a Throwable is swallowed above.
        return false;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-runs the base class's resizing on every layout pass.
        LayoutAutoResizeing();
    }

    //リスナー
    @Override
    public void onClick(View v) {
        // All handlers are independent checks on the clicked id, so the OK branch falls through
        // the later checks, which don't match it.
        int ctl = v.getId();
        //OKボタンだった場合
        if (v.getId() == R.id.idok || v.getId() == R.id.idok2) {
            // Save must come first, because OnOK only pops the view.
            saveSmtpMailConfig();
            OnOK();
        }

        //自動送信チェックは何もしない
        if( ctl == R.id.smtp_setting_autosousin ){
            return;
        }

        //--------------------------------------------------
        //
        // Radioボタンがきりかわった？
        //
        if ( ctl == R.id.smtp_setting_send_radio_0 ) {
            // Reached after the radio has already moved, so onCheckedChanged compares its new
            // index with m_sendMode.
            onCheckedChanged();
        }
        if ( ctl == R.id.smtp_setting_send_radio_1  ) {
            onCheckedChanged();
        }


        //テスト送信
        if( ctl == R.id.smtp_setting_test_send_mail_btn ){
            // testSendMail reads the fields directly, so unsaved edits are what gets sent. The
            // save follows, so they are then committed under the current mode.
            JAlertDialog2.showMessageType2Dismiss(pappPointa, "送信確認", "現在の設定をOK(適用）して送信テストを行います。\n（この後、設定のキャンセルはできません。\nよろしいですか？", "はい", "キャンセル", (bundle, resultCode) -> {
                //ＯＫボタンの場合は受け取る
                if (JAlertDialog2.isOk(bundle,resultCode) == true) {
                    testSendMail();
                    //保存
                    saveSmtpMailConfig();

                    // Only changes the wording of OnCancel's prompt; it does not prevent closing.
                    m_saveedFlag = true;
                }
            });
        }
    }

    @Override
    public void OnOK() {
        // Closes without saving; callers save beforehand when needed.
        m_parentKanriClass2.popView();
    }

    //キャンセル
    @Override
    public void OnCancel() {
        // Closing is still possible after a confirm; the flag only tells the user whether a test
        // send already saved the settings.
        String msg;
        if ( m_saveedFlag == true )
            msg = "入力を終了します。\nよろしいですか？";
        else
            msg = "保存せず、入力を終了します。\nよろしいですか？";
        //よろしいですか。
        JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", msg, "はい", "キャンセル", (bundle, resultCode) -> {
            if (JAlertDialog2.isOk(bundle,resultCode) == true) {
                // Leaves without saving; values already written by a test send or a mode switch
                // remain in the map.
                m_parentKanriClass2.popView();
            }
        });


    }

    /***********************************************************************************************
     *
     *
     *                     allClear
     *
     *
     ***********************************************************************************************/
    private void allClear(){
        ((EditText)findViewById(R.id.smtp_setting_smtp_server_edit)).setText("");
        ((EditText)findViewById(R.id.smtp_setting_account_edit)).setText("");
        ((EditText)findViewById(R.id.smtp_setting_password_edit)).setText("");
        ((EditText)findViewById(R.id.smtp_setting_smtp_port_edit)).setText("");
        ((EditText)findViewById(R.id.smtp_setting_from_address_edit)).setText("");
        ((CheckBox)findViewById(R.id.smtp_setting_zip_checkbox)).setChecked(false);
        ((EditText)findViewById(R.id.smtp_setting_pop_server_edit)).setText("");
        ((EditText)findViewById(R.id.smtp_setting_pop_port_edit)).setText("");
        // Also clears the three recipient fields, which are looked up by name.
        initSendMailEdit();
    }

    private void initSendMailEdit(){
        int OrijinalViewBase = R.id.smtp_setting_send_mail_edit1;
        int OrijinalViewBase2 = R.id.smtp_setting_send_mail_edit2;
        int OrijinalViewBase3 = R.id.smtp_setting_send_mail_edit3;

        for(int i=0; i<3; ++i){
            // Ids are resolved at runtime from the names smtp_setting_send_mail_edit1 to 3, so a
            // layout must keep that naming for this loop, setSendMailList and getSendMailAddress.
            EditText hojiEdit = (EditText) findViewById(getResources().getIdentifier("smtp_setting_send_mail_edit" + String.format("%d", i+1), "id", pappPointa.getPackageName()));
            //送信先メールをクリア
            hojiEdit.setText("");
        }

        ++m_Debug;
    }

    /***********************************************************************************************
     *
     *
     *                     fileLoad           mail.config　を読み込む
     *
     *
     ***********************************************************************************************/
    private void fileLoadMain(String FName, int SousinMode) {
        // Mode suffix for the keys; the caller passes 0 for mail.config and 1 for mail.config2.
        String TSousinMode = String.format("%d", SousinMode);
        ArrayList<String> fdata = new ArrayList<>();
        // If the file cannot be loaded, the method shows a dialog and returns before touching the
        // map or calling SaveMap.
        if (jbaseFile.LoadTextFileAlls2(FName, fdata) == false) {
            JAlertDialog2.showHai(pappPointa, "確認",FName + "がありません");
            return;
        }
        // Every line up to and including the first line that is exactly "#" is skipped; without
        // such a line no key is set, but SaveMap still runs.
        int readStart = 0;
        // Position of the value line after "#". For example, lines "#", "a@x", "b@y" set p送信先MAIL_
        // to "a@x" and pSMTP_FROMMAIL_ to "b@y". Missing later lines leave their keys unchanged,
        // and lines after the eighth value are ignored.
        int sList = 0;
        String buf;
        //"#"の行より後を順に設定値として読む
        for (int ii = 0, size2 = fdata.size(); ii < size2; ii++) {
            if (readStart == 0) {
                buf = fdata.get(ii);
                if (buf.compareTo("#") == 0) readStart = 1;
                continue;
            } else {
                buf = fdata.get(ii);
            }

            //-----
            if (sList == 0) AppData.m_Configsys.SetPropVal("p送信先MAIL_" + TSousinMode, buf);//送信先メールアドレス
            if (sList == 1) AppData.m_Configsys.SetPropVal("pSMTP_FROMMAIL_" + TSousinMode, buf);//送信元メールアドレス
            if (sList == 2) AppData.m_Configsys.SetPropVal("pSMTP_ACCOUNT_" + TSousinMode, buf);//ACCOUNT
            if (sList == 3) AppData.m_Configsys.SetPropVal("pSMTP_PASSWORD_" + TSousinMode, buf);//PASSWORD
            if (sList == 4) AppData.m_Configsys.SetPropVal("pPop_SERVER_" + TSousinMode, buf);//Pop3Server
            if (sList == 5) AppData.m_Configsys.SetPropVal("pPop_PORT_" + TSousinMode, buf);//Pop3Port
            if (sList == 6) AppData.m_Configsys.SetPropVal("pSMTP_SERVER_" + TSousinMode, buf);//smtpServer
            if (sList == 7) AppData.m_Configsys.SetPropVal("pSMTP_PORT_" + TSousinMode, buf);//smtpPort
            ++sList;
        }
        // Persists whatever was set, even if the file held no value lines.
        AppData.m_Configsys.SaveMap();
    }

    /***********************************************************************************************
     *
     *
     *                      configのデータ ref保存 loadMain送信モードで 読み込む
     *
     *
     ***********************************************************************************************/
    private void LoadMain(int SousinMode) {
        //送信モード
        String TSousinMode = String.format("%d", SousinMode);
        //送信先メール
        String hogeText = String.format("%s", AppData.m_Configsys.GetPropString("p送信先MAIL_" + TSousinMode) );
        // Splits the stored comma list into the three recipient fields.
        setSendMailList( hogeText );

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_PORT_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_smtp_port_edit )).setText(hogeText);  //Port

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_SERVER_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_smtp_server_edit )).setText(hogeText);  //Server

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_FROMMAIL_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_from_address_edit )).setText(hogeText);  //送信元メールアドレス
        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_ACCOUNT_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_account_edit )).setText(hogeText);   //UserName
        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_PASSWORD_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_password_edit )).setText(hogeText);   //PassWord

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pPop_PORT_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_pop_port_edit )).setText(hogeText);  //Pop3Port

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pPop_SERVER_" + TSousinMode));
        ( (EditText) findViewById(R.id.smtp_setting_pop_server_edit) ).setText(hogeText);   //pop3サーバー
    }

    /***********************************************************************************************
     *
     *
     *                     saveSmtpMailConfig
     *
     *
     ***********************************************************************************************/
    private void saveSmtpMailConfig(){
        // Keys use m_sendMode, not the radio's index, so during a switch this must run before
        // m_sendMode is updated.
        String TSousinMode = String.format("%d", m_sendMode);
        // Records which mode loadSmtpMailConfig selects next time.
        AppData.m_Configsys.SetPropVal("ML_SOUSIN_SETTING", String.valueOf( m_sendMode) );
        //送信先リスト
        String hogeText = getSendMailAddress();
        // Stores the comma-joined, blank-skipping list built from the three recipient fields.
        AppData.m_Configsys.SetPropVal("p送信先MAIL_"+TSousinMode, hogeText);//送信先メールアドレス
        EditText hoge_0 = ( (EditText)findViewById(R.id.smtp_setting_smtp_port_edit ));
        AppData.m_Configsys.SetPropVal("pSMTP_PORT_"+TSousinMode, hoge_0.getText().toString());//smtpPort
        hoge_0 = ( (EditText)findViewById(R.id.smtp_setting_smtp_server_edit ));
        AppData.m_Configsys.SetPropVal("pSMTP_SERVER_"+TSousinMode, hoge_0.getText().toString());//smtpServer
        hogeText = getFromAddress();
        AppData.m_Configsys.SetPropVal("pSMTP_FROMMAIL_"+TSousinMode, hogeText );//送信元メールアドレス
        hogeText = getAccount();
        AppData.m_Configsys.SetPropVal("pSMTP_ACCOUNT_"+TSousinMode, hogeText);//ACCOUNT
        hoge_0 = ( (EditText)findViewById(R.id.smtp_setting_password_edit ));
        AppData.m_Configsys.SetPropVal("pSMTP_PASSWORD_"+TSousinMode, hoge_0.getText().toString());//PASSWORD

        hoge_0 = ( (EditText)findViewById(R.id.smtp_setting_pop_port_edit ));
        AppData.m_Configsys.SetPropVal("pPop_PORT_"+TSousinMode, hoge_0.getText().toString() );//Pop3Port
        hoge_0 = ( (EditText)findViewById(R.id.smtp_setting_pop_server_edit ));
        AppData.m_Configsys.SetPropVal("pPop_SERVER_"+TSousinMode,hoge_0.getText().toString());//Pop3Server

        // The zip flag is stored as "1" or "0"; loading treats only 1 as checked.
        CheckBox hogeZip = ( (CheckBox)findViewById(R.id.smtp_setting_zip_checkbox ));
        if (hogeZip.isChecked() ) {
            AppData.m_Configsys.SetPropVal("pML_ZIP_"+TSousinMode, "1");
        }else{
            AppData.m_Configsys.SetPropVal("pML_ZIP_"+TSousinMode, "0");
        }
        int ML_SOUSIN_FILE_ENCODE;//添付ファイル名のエンコード指定
        // The index of the checked radio is stored as a number string.
        ML_SOUSIN_FILE_ENCODE = m_mlTempuFilenameRaddio.getCheckIndexa();
        AppData.m_Configsys.SetPropVal("ML_SOUSIN_FILE_ENCODE_"+TSousinMode, String.valueOf(ML_SOUSIN_FILE_ENCODE) );
        // Writes the map out only after all keys are set.
        AppData.m_Configsys.SaveMap();
    }

    /***********************************************************************************************
     *
     *
     *                     loadSmtpMailConfig
     *
     *
     ***********************************************************************************************/
    private void loadSmtpMailConfig(){
        //送信モード
        int SousinMode = AppData.m_Configsys.GetPropInt("ML_SOUSIN_SETTING");
        //キーは範囲補正前の値で作る
        String TSousinMode = String.format("%d", SousinMode);
        // Out-of-range values, for example 2 or -1, become 0 for m_sendMode and the radio.
        if ( SousinMode < 0 || 1 < SousinMode ) SousinMode = 0;
        m_sendMode = SousinMode;
        // Selects the mode radio without going through onCheckedChanged, so loading asks no
        // question.
        m_SetteiChangeRaddio.setCheckIndexa(m_sendMode);

        //送信先メール
        String hogeText = String.format("%s", AppData.m_Configsys.GetPropString("p送信先MAIL_" + TSousinMode) );
        // Also clears the old recipient fields first and warns if more than three addresses are
        // stored.
        setSendMailList( hogeText );

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_PORT_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_smtp_port_edit )).setText(hogeText);  //Port

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_SERVER_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_smtp_server_edit )).setText(hogeText);  //Server

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_FROMMAIL_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_from_address_edit )).setText(hogeText);  //送信元メールアドレス
        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_ACCOUNT_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_account_edit )).setText(hogeText);   //UserName
        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_PASSWORD_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_password_edit )).setText(hogeText);   //PassWord

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pPop_PORT_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_pop_port_edit )).setText(hogeText);  //Pop3Port

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pPop_SERVER_" + TSousinMode));
        ( (EditText) findViewById(R.id.smtp_setting_pop_server_edit) ).setText(hogeText);   //pop3サーバー

        // 添付直前に　zip圧縮する。
        int zipFlag = AppData.m_Configsys.GetPropInt("pML_ZIP_"+TSousinMode);
        // Only a stored 1 checks the box; any other value leaves it as the layout set it.
        CheckBox checkBoxZip = (CheckBox)findViewById(R.id.smtp_setting_zip_checkbox);
        if ( zipFlag == 1 )
            checkBoxZip.setChecked(true);
        // Values outside 0 to 2 become 1, so 3 is shown as index 1.
        int mlEncoding = AppData.m_Configsys.GetPropInt("ML_SOUSIN_FILE_ENCODE_"+TSousinMode);
        //範囲外なら1
        if( 0 <= mlEncoding && mlEncoding <=2 ){

        }else{
            mlEncoding = 1;
        }
        // Sets the encoding radio without a click, so onClick is not involved.
        m_mlTempuFilenameRaddio.setCheckIndexa(mlEncoding);
    }

    /***********************************************************************************************
     *
     *
     *                     setSendMailList
     *
　                        データをセットする、
     *
     ***********************************************************************************************/
    private void setSendMailList( String mailAdrs){
        //編集箇所をクリア
        initSendMailEdit();
        //編集箇所にセット
        String hogeText = mailAdrs;
        // Example: "a@x,b@y,c@z,d@w" gives four parts; the first three fill the fields and the
        // warning below fires. An empty string gives one empty part, so field 1 is set to "".
        String[] mailAdrs02 = hogeText.split(",");
        //3個目までいれる
        int count = mailAdrs02.length;

        // Fields past the number of parts stay blank from initSendMailEdit.
        for (int i = 0; i < count && i < 3; ++i) {
            EditText hoge_1 = ((EditText)findViewById( getResources().getIdentifier("smtp_setting_send_mail_edit"+String.format("%d",i+1), "id", pappPointa.getPackageName())));
            hoge_1.setText(mailAdrs02[i]);
        }

        // The fourth and later addresses are not shown, so a later save rebuilds the list from the
        // three fields only.
        if( 3 < count ){
            JAlertDialog2.showHai(pappPointa, "警告", "送信先メールアドレスが4個以上設定されているため、3個目まで表示します。");
        }
    }

    /***********************************************************************************************
     *
     *
     *                     getSendMailAddress
     *
     *　                        送信先アドレスを作成する、
     *
     ***********************************************************************************************/
    private String getSendMailAddress() {
        // Joins the non-empty fields with commas; fields "a", "" and "b" give "a,b".
        String ret = "";
        for (int i = 0; i < 3; ++i) {
            EditText hojiEdit = (EditText) findViewById(getResources().getIdentifier("smtp_setting_send_mail_edit" + String.format("%d", i + 1), "id", pappPointa.getPackageName()));
            String hogeText = hojiEdit.getText().toString();

            if (hogeText.compareTo("") == 0) continue;

            if (ret.compareTo("") == 0) {
                ret = hogeText;
            } else {
                ret = ret + "," + hogeText;
            }
        }

        // A field may itself hold commas, so the joined list is split again to count the
        // addresses. An empty result splits into one empty part and is returned as "".
        String[] mailAdrs02 = ret.split(",");
        //10個目までいれる
        int count = mailAdrs02.length;
        // Example: 12 parts keep the first 10, rejoined with commas, after a warning.
        if (10 < count) {
            JAlertDialog2.showHai(pappPointa, "警告", "送信先メールアドレスが11個以上設定されているため、10個目以降は削除されます。");
            count = 10;

            ret = "";
            for (int i = 0; i < count; ++i) {
                if (ret.compareTo("") == 0) {
                    ret = mailAdrs02[i];
                } else {
                    ret = ret + "," + mailAdrs02[i];
                }
            }
        }
        return (ret);
    }

    //送信アカウント
    private String getAccount() {
        EditText hojiEdit = ((EditText) findViewById(R.id.smtp_setting_account_edit));
        return ( hojiEdit.getText().toString() );
    }

    private String getFromAddress() {
        return ( ((EditText) findViewById(R.id.smtp_setting_from_address_edit)).getText().toString() );
    }

    /***********************************************************************************************
     *
     *
     *                     テスト送信
     *
     *
     ***********************************************************************************************/
    private void testSendMail(){
        //送信
        try{
            // Used only as a bag of m_ml* extras read by SetFromIntent; it is never started.
            Intent intent = new Intent();

            EditText hoge_0 = ((EditText)findViewById(R.id.smtp_setting_smtp_port_edit));
            intent.putExtra("m_mlPort", hoge_0.getText().toString());
            hoge_0 = ((EditText)findViewById(R.id.smtp_setting_smtp_server_edit));
            intent.putExtra("m_mlHost", hoge_0.getText().toString() );
            String  msSousinsyaG = getFromAddress();
            intent.putExtra("m_mlSousinsyaG", msSousinsyaG);
            //ACCOUNT
            String  msID = getAccount();
            intent.putExtra("m_mlID", msID );
            //PASSWORD
            hoge_0 = ((EditText)findViewById(R.id.smtp_setting_password_edit));
            intent.putExtra("m_mlPass", hoge_0.getText().toString());
            // The normalised list is written back into the fields, so they show exactly what is
            // sent, with blanks compacted and the list capped.
            String  msSousinsaki = getSendMailAddress();
            setSendMailList(msSousinsaki);
            intent.putExtra("m_mlSousinsaki", msSousinsaki);

            //添付ファイル名をUTF-8でエンコード
            System.setProperty("mail.mime.encodefilename","true");
            System.setProperty("mail.mime.charset","UTF-8");

            MailSousinEngineSZ mailEngine = new MailSousinEngineSZ();
            intent.putExtra("m_mlSubject", "TEST MAILです。" );
            intent.putExtra("m_mlBodytext", "TEST MAILです。" );
            mailEngine.SetFromIntent( intent );

            // Only the exact text "送信終了" counts as success; any other message is shown as a
            // failure with that text appended.
            mailEngine.SetCallBack((msg)->{

                if( msg.compareTo("送信終了") == 0 )
                    Toast.makeTextPostShow(pappPointa, "テストメールの送信に成功しました。",0);
                else
                    Toast.makeTextPostShow(pappPointa, "テストメールの送信失敗。\n" + msg,0);
            });

            //送信処理開始
            int ml_file_encode = m_mlTempuFilenameRaddio.getCheckIndexa();
            // The encoding index comes from the radio, not from the map, and matches what is saved
            // right afterwards.
            mailEngine.MailSousinEngine( pappPointa, ml_file_encode );
        }catch(Exception ee) {
            // Covers failures while the send is being set up; engine results arrive through the
            // callback above.
            Toast.makeTextPostShow(pappPointa, "テストメールの送信失敗。",0);
            AppData.SCH2(ee.toString());
        }
    }

    /***********************************************************************************************
     *
     *
     *                     onCheckedChanged
     *
     *
     *                 　モード切替時に、保存
     *
     ***********************************************************************************************/
    private void onCheckedChanged(){
        // The radio already shows the clicked mode; m_sendMode still holds the mode whose values
        // fill the fields.
        final int nextMode = m_SetteiChangeRaddio.getCheckIndexa();
        //変わったときだけ確認し、OKなら保存して切替、キャンセルなら戻す
        if ( m_sendMode != nextMode ) {
            // A click on the already-active mode skips this dialog entirely.
            JAlertDialog2.showMessageType2Dismiss(pappPointa, "設定切り替え確認", "現在の設定をOK(適用）して切り替えを行います。\n（この後、設定のキャンセルはできません。\nよろしいですか？", "はい", "キャンセル", (bundle, resultCode) -> {
                if (JAlertDialog2.isOk(bundle,resultCode) == true) {
                    // Saves the fields under the old mode before m_sendMode moves, so each mode
                    // keeps its own values.
                    saveSmtpMailConfig();
                    m_sendMode = nextMode;
                    setChangeMailSetting();
                } else {
                    // Reverts the radio so that it again matches the fields and m_sendMode.
                    m_SetteiChangeRaddio.setCheckIndexa(m_sendMode);
                }
            });
        }
    }

    /***********************************************************************************************
     *
     *
     *                     setChangeMailSetting
     *
     *             　モード切替時に保存後呼び出し
     *
     ***********************************************************************************************/
    private void setChangeMailSetting(){

        //送信モード
        String hogeText;
        // Called right after m_sendMode is set to the radio index, so this suffix equals the new
        // mode.
        String TSousinMode = String.format("%d", m_SetteiChangeRaddio.getCheckIndexa());

        //送信先メール
        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("p送信先MAIL_" + TSousinMode) );
        // Replaces the recipient fields with the new mode's list, warning if it holds more than
        // three.
        setSendMailList( hogeText );

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_PORT_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_smtp_port_edit )).setText(hogeText);  //Port

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_SERVER_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_smtp_server_edit )).setText(hogeText);  //Server

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_FROMMAIL_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_from_address_edit )).setText(hogeText);  //送信元メールアドレス
        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_ACCOUNT_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_account_edit )).setText(hogeText);   //UserName
        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pSMTP_PASSWORD_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_password_edit )).setText(hogeText);   //PassWord

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pPop_PORT_" + TSousinMode));
        ( (EditText)findViewById(R.id.smtp_setting_pop_port_edit )).setText(hogeText);  //Pop3Port

        hogeText = String.format("%s", AppData.m_Configsys.GetPropString("pPop_SERVER_" + TSousinMode));
        ( (EditText) findViewById(R.id.smtp_setting_pop_server_edit) ).setText(hogeText);   //pop3サーバー

        // 添付直前に　zip圧縮する。
        int zipFlag = AppData.m_Configsys.GetPropInt("pML_ZIP_"+TSousinMode);
        // Unlike the initial load, the box is set both ways, so the previous mode's zip state does
        // not carry over.
        CheckBox checkBoxZip = (CheckBox)findViewById(R.id.smtp_setting_zip_checkbox);
        
        if ( zipFlag == 1 )
            checkBoxZip.setChecked(true);
        else
            checkBoxZip.setChecked(false);
        
        // Same 0 to 2 range rule as in loadSmtpMailConfig: an out-of-range value becomes 1.
        int mlEncoding = AppData.m_Configsys.GetPropInt("ML_SOUSIN_FILE_ENCODE_"+TSousinMode);
        //範囲外なら1
        if( 0 <= mlEncoding && mlEncoding <=2 ){

        }else{
            mlEncoding = 1;
        }
        m_mlTempuFilenameRaddio.setCheckIndexa(mlEncoding);
    }
}
