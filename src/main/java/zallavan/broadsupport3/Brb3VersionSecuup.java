/*
 * Shows the device's hardware-info string (HardInfo2), lets the user generate it or restore its
 * part after the hyphen, and fetches a server-built security data file that is saved to the
 * storage root before the process is killed. OnLayoutInitialAfter validates the stored
 * hardware-info file or generates it, then Disp fills the views. onClick routes each button to a
 * handler, and two of these (ServerAccessButtonEvent and ServerAccessButtonEventV2) send a request
 * and finish their work in a callback: split the reply, check it with jniclass.decodeCheck, save
 * it, re-check it with JSecuDecodeEngine.SecuCheck2, refresh the grace time and kill the process.
 * m_server_id picks which URL set UpdateServerUrl copies into the instance URL fields, and that
 * must happen before any request is built. Static fields of jniclass hold the runtime hardware
 * values, and every check compares against them.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.ActSelecterActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseNetwork;
import zallavan.aruq2017.broadsupport2.Brb3ZPopBreakSetEdit1;
import zallavan.aruq2017.kidoSecu.JSecuDecodeEngine;
import zallavan.aruq2017.kidoSecu.JSecuStatic;
import zallavan.aruq2017.kidoSecu.SECU2_OUTKOZOO;
import zallavan.aruq2022.jniclass;
import zallavan.aruq2022.phpRequest.SendHttpReqSecuUpdate;
import zallavan.aruq2022.phpRequest.SendHttpRequestExecutorSecu;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.environment.JTerminalEnviron;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.function.Consumer;

/**
 * A view pushed onto a host activity's view stack that handles its own button clicks; the host
 * must be an Activity because the constructor casts the context.
 */
public class Brb3VersionSecuup extends AxViewBase3 implements View.OnClickListener {

    /**
     * Bound to the main looper so the delayed toasts run on the UI thread whichever thread posts
     * them.
     */
    Handler m_handler = new Handler(Looper.getMainLooper());
    static int m_Debug = 0;
    /**
     * Set once in the constructor from the Context cast; the cast is outside the try, so a
     * non-Activity context throws ClassCastException out of the constructor.
     */
    protected Activity pappPointa = null ;
    /**
     * When true the host is an ActSelecterActivity: InputHardinfoRight_Hukkyuu pushes onto its
     * m_axBroad3Selectin stack, and OnOK/OnCancel also finish the activity; when false the host
     * must be an ActAndAruqActivity.
     */
    public boolean m_ActSelect_DousaMode = false;
    /**
     * When true, OnLayoutInitialAfter clicks the V2 update button by itself, and dismissing an
     * error dialog from the V2 path closes this view through OnCancel.
     */
    public boolean m_autoV2Update = false; 

    ///////////////////////////////////////////////////////////////////////////////////

    static final String SECU_HTTPS_PW = "YOUR_SECU_HTTPS_PASSWORD";

    /**
     * Each endpoint has a server-2 constant (_DEBUG) and a server-1 constant (_APK);
     * UpdateServerUrl copies one whole set into the instance fields, so the four URLs always come
     * from the same server.
     */
    static final String CHSECU_UPDATE_NO_LOGIN_DEBUG = "https://secu-alt.example/updatesecu/api/secu_check_v2";
    static final String CHSECU_UPDATE_NO_LOGIN_APK   = "https://secu-main.example/updatesecu/api/secu_check_v2";

    static final String CHSECU_UPDATE_LOGIN_DEBUG = "https://secu-alt.example/updatesecu/api/secu_login_v2";
    static final String CHSECU_UPDATE_LOGIN_APK   = "https://secu-main.example/updatesecu/api/secu_login_v2";

    static final String CHSECU_UPDATE_LOGIN_GET_DATA_DEBUG = "https://secu-alt.example/updatesecu/api/secu_update_login_v2";
    static final String CHSECU_UPDATE_LOGIN_GET_DATA_APK   = "https://secu-main.example/updatesecu/api/secu_update_login_v2";

    static final String CHSECU_UPDATE_CONVERT_V2_DEBUG = "https://secu-alt.example/updatesecu/api/secu_file_make_v2";
    static final String CHSECU_UPDATE_CONVERT_V2_APK   = "https://secu-main.example/updatesecu/api/secu_file_make_v2";

    ///////////////////////////////////////////////////////////////////////////////////

    protected int m_server_id = 1;
    /**
     * Empty until UpdateServerUrl runs, which happens in OnLayoutInitialAfter and on each long
     * press of the server label; a request built earlier would carry an empty URL.
     */
    String SECU_UPDATE_NO_LOGIN_APK = "";
    String SECU_UPDATE_LOGIN_APK  = "";
    String SECU_UPDATE_LOGIN_GET_DATA_APK = "";
    String SECU_UPDATE_CONVERT_V2_APK = "";
    /**
     * Text last typed into the restoration input, used to prefill the editor; it is kept after a
     * wrong length or a native error and cleared only after a successful restoration.
     */
    String m_inputBackup = "";
    /**
     * Builds the layout and registers this view as the click listener; any exception after the
     * cast is only logged, which can leave the view partly wired.
     */
    public Brb3VersionSecuup(Context context) {
        super(context);
        pappPointa = (Activity)context;

        try {
            inflateWindow();
            setWillNotDraw(false);

            // The OK button and the five action buttons below all share onClick, which tells them
            // apart by view id.
            findViewById(R.id.idok).setOnClickListener(this);

            TextView secuup_hardinfomake_disp = (TextView) findViewById(R.id.secuup_hardinfomake_disp);
            TextView secuup_alertmail   = (TextView) findViewById(R.id.secuup_alertmail);
            // Turning off all-caps keeps the button text in the case given by the layout.
            secuup_hardinfomake_disp.setAllCaps(false);
            secuup_alertmail.setAllCaps(false);

            findViewById(R.id.secuup_hardinfomake_disp).setOnClickListener(this);
            findViewById(R.id.secuup_alertmail).setOnClickListener(this);
            findViewById(R.id.secuup_hardinfodisp_hukkyuum).setOnClickListener(this);
            findViewById(R.id.secuup_serveracces).setOnClickListener(this);
            findViewById(R.id.secuup_server_v2update).setOnClickListener(this);

            ((CheckBox)findViewById(R.id.secuup_serveracces_testch)).setChecked(false);
            // The check-mode box starts unchecked and is hidden outside debug mode, so in
            // production ServerAccessButtonEvent never runs in access-only check mode.
            if(!AppData.GetDebugMode()){
                //本番
                ((CheckBox)findViewById(R.id.secuup_serveracces_testch)).setVisibility(GONE);
            }


            // A long press toggles the server between 1 and 2, shows the choice in the label and
            // reloads the URL fields; returning false reports the long click as not consumed.
            findViewById(R.id.version_info_serverchange).setOnLongClickListener(v -> {

                m_Debug++;

                // Example: id 1 becomes 2 and 2 becomes 1; any other value also becomes 1.
                if(m_server_id == 1){
                    m_server_id = 2;
                }else{
                    m_server_id = 1;
                }
                String msg = String.format("*** Server_%dを使用 ***", m_server_id);
                ((TextView)findViewById(R.id.version_info_serverchange)).setText(msg);

                // Must run after the id changes so the next request goes to the matching server
                // set.
                UpdateServerUrl();

                return false;
            });

            // Hidden on every construction; nothing in this view shows it again.
            findViewById(R.id.version_info_gone).setVisibility(GONE);
        }
        catch (Exception ex){
            // Failures during setup are only logged, and the view is still returned to the caller.
            AppData.SCH2(ex.toString());
        }
    }

    /**
     * Only id 1 picks the _APK constants; every other id, 2 included, picks the _DEBUG constants.
     */
    protected void UpdateServerUrl(){

        if(m_server_id == 1){

            SECU_UPDATE_NO_LOGIN_APK           = CHSECU_UPDATE_NO_LOGIN_APK;
            SECU_UPDATE_LOGIN_APK              = CHSECU_UPDATE_LOGIN_APK;
            SECU_UPDATE_LOGIN_GET_DATA_APK     = CHSECU_UPDATE_LOGIN_GET_DATA_APK;
            SECU_UPDATE_CONVERT_V2_APK         = CHSECU_UPDATE_CONVERT_V2_APK;

        }else{
            
            SECU_UPDATE_NO_LOGIN_APK           = CHSECU_UPDATE_NO_LOGIN_DEBUG;
            SECU_UPDATE_LOGIN_APK              = CHSECU_UPDATE_LOGIN_DEBUG;
            SECU_UPDATE_LOGIN_GET_DATA_APK     = CHSECU_UPDATE_LOGIN_GET_DATA_DEBUG;
            SECU_UPDATE_CONVERT_V2_APK         = CHSECU_UPDATE_CONVERT_V2_DEBUG;

        }
    }


    /**
     * Inflates straight into this view as the parent, so the findViewById calls below search the
     * inflated children.
     */
    public void inflateWindow(){
        LayoutInflater inflater = pappPointa.getLayoutInflater();
        inflater.inflate(R.layout.brb3_version_secuup, this);
    }

    /**
     * Re-runs the auto-resize after every layout pass, once the base class has placed the
     * children.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
    }

    /**
     * Startup step: reads the v2 hardware-info file from the storage root, validates it if present
     * or generates it natively if empty, then fills the views, sets the server label and URLs, and
     * may start the automatic V2 update.
     */
    @Override
    protected void OnLayoutInitialAfter(){

        try{

            ///////////////////////////////////////////////////////////

            String fullpathFileName = jbase.CheckSDCard()+"hardinfo2_aruqv2.txt";
            // The trim means a file holding only whitespace counts as missing and triggers
            // generation.
            String aStr_org = jbaseFile.LoadTextFileAlls2Single(fullpathFileName).trim();


            String errmessage = "";
            // An existing file is only checked and reported, never regenerated here, even when the
            // check fails.
            if(aStr_org.compareTo("") != 0){
                String errdisp = Hardinfo2_textfile_check(aStr_org);

                if(errdisp.compareTo("") != 0){
                    //エラー
                    errmessage = "生成済みHardInfo2解析エラー\n"+errdisp;
                }

            }else{
                //ライト生成実行
                String gentexts = jniclass.CreateSecuHardinfo2(pappPointa,
                        fullpathFileName,
                        AppData.GetDataFolder()+"hardinfo2_aruqv2.txt");

                // The native generator writes to both the storage-root path and the data-folder
                // path and returns the text, which goes through the same check as a loaded file.
                String errdisp = Hardinfo2_textfile_check(gentexts);

                if(errdisp.compareTo("") != 0){
                    //エラー
                    errmessage = "HardInfo2自動生成でエラー\n"+errdisp;
                }else{
                    //自動生成を実施したのでtoast
                    m_handler.postDelayed(() -> {
                        // Delayed by one second on the main handler so the toast shows after the
                        // screen has settled.
                        Toast.makeTextPostShow(pappPointa,"HardInfo2('hardinfo2_aruq.txt')の自動生成を実施", 1);
                    }, 1000);
                }
            }

            // One shared error toast covers both branches; errmessage stays empty when the file
            // passed the check or was generated cleanly.
            if(errmessage.compareTo("") != 0){
                //エラーあり
                final String errmessage2 = errmessage;
                m_handler.postDelayed(() -> {
                    Toast.makeTextPostShow(pappPointa,errmessage2, 1);
                }, 1000);
            }

            // The send-error-mail button stays invisible until CreateHardinfo2Rear reports a
            // generation error.
            findViewById(R.id.secuup_alertmail).setVisibility(View.INVISIBLE);//初期非表示


            // Disp re-reads the file, so it shows whatever the generation above just wrote.
            Disp();

            //version表示の変更
            String msg = String.format("*** Server_%dを使用 ***", m_server_id);
            ((TextView)findViewById(R.id.version_info_serverchange)).setText(msg);

            //url更新
            UpdateServerUrl();

            // Goes through onClick to ServerAccessButtonEventV2; this has to come after
            // UpdateServerUrl, or the conversion request would use an empty URL.
            if(m_autoV2Update){
                findViewById(R.id.secuup_server_v2update).performClick();
            }

        }catch (Throwable ex){
            AppData.SCH2(ex.toString());
        }
    }

    /**
     * Resets the hardware-info views to their default state, then shows the stored file and the
     * runtime value. When the file's part before the hyphen equals jniclass.m_ndkSecu_HardInfo, it
     * disables the generate button, hides the debug layout and shows the hex form.
     */
    protected void Disp(){

        ((TextView)findViewById(R.id.secuup_hardinfodisp_info2file_disp)).setText("");
        ((TextView)findViewById(R.id.secuup_hardinfodisp_info2file_disp16)).setText("");
        findViewById(R.id.secuup_hardinfodisp_info2debug_layout).setVisibility(VISIBLE);//表示

        findViewById(R.id.secuup_hardinfomake_disp).setEnabled(true);
        findViewById(R.id.secuup_hardinfodisp_hukkyuum).setVisibility(VISIBLE);//表示

        String fullpathFileName = jbase.CheckSDCard()+"hardinfo2_aruqv2.txt";
        // Read from disk on every call, so generation and restoration are reflected without any
        // cached copy.
        String aStr_org = jbaseFile.LoadTextFileAlls2Single(fullpathFileName).trim();

        if(aStr_org.compareTo("") != 0){
            //あり
            ((TextView)findViewById(R.id.secuup_hardinfodisp_info2file_disp)).setText(aStr_org);

        }else{
            //なし
            findViewById(R.id.secuup_hardinfodisp_hukkyuum).setVisibility(INVISIBLE);//非表示

        }

        ((TextView)findViewById(R.id.secuup_hardinfodisp_info_douteki)).setText(jniclass.m_ndkSecu_HardInfo);

        // Example: "ABC-123456" yields "ABC"; text with no hyphen yields "", which leaves the
        // default display as it is.
        String ha1  = getHaihunLeft(aStr_org);

        if(ha1.compareTo("") == 0){
            //ハイフンなし

        }else {

            // Only an exact match with the current runtime hardware info counts as already
            // generated.
            if (ha1.compareTo(jniclass.m_ndkSecu_HardInfo) == 0) {
                //生成済で一致方式。
                findViewById(R.id.secuup_hardinfomake_disp).setEnabled(false);

                findViewById(R.id.secuup_hardinfodisp_info2debug_layout).setVisibility(INVISIBLE);//非表示
                ((TextView) findViewById(R.id.secuup_hardinfodisp_info2file_disp16)).setText(jniclass.m_ndkSecu_HardInfo16Hex); //一致したものに入れるのみ
            }
        }

        ////////////////////////////////////////////////////////////
    }

    /**
     * Returns the text before the first hyphen, e.g. "AB-12" gives "AB"; it returns "" both when
     * there is no hyphen and when the hyphen is the first character, so callers treat "-12" as
     * malformed. A null argument throws NullPointerException.
     */
    protected static String getHaihunLeft(String a){
        int haihunMozi = a.indexOf("-");
        if (haihunMozi == -1) {
            return "";
        }

        return a.substring(0, haihunMozi);
    }

    /**
     * Plain one-button dialog, used by the login path, where no dialog ends the view.
     */
    protected void showHaiError(String title,String message){
        JAlertDialog2.showHai(pappPointa, title, message);
    }

    /**
     * Variant for the V2 path: in automatic mode the dismiss callback calls OnCancel, so an
     * unattended update closes the view after reporting the error.
     */
    protected void showHaiError2(String title,String message){
        if(m_autoV2Update){
            JAlertDialog2.showHaiDismiss(pappPointa, title, message,(data, which) -> {
                //キャンセル
                OnCancel();
            });
        }else{
            JAlertDialog2.showHai(pappPointa, title, message);
        }
    }

    /**
     * Shows a dialog only when bVersionUpExe is true; with false it does nothing.
     */
    protected void showSuccess(boolean bVersionUpExe,String addmessage ){
        if(bVersionUpExe) {
            JAlertDialog2.showHai(pappPointa, "成功", addmessage);
        }
    }

    /**
     * Validates the displayed hardware info and starts the login request. It returns 0 on a
     * validation error and -1 when there is no network. A return of 1 only means the request was
     * started, because the outcome is handled later in the callback.
     */
    protected int ServerAccessButtonEvent(){
        // In check mode the callback stops after showing the decoded result and expiry, and writes
        // nothing.
        boolean bCheckMode = ((CheckBox)findViewById(R.id.secuup_serveracces_testch)).isChecked();
        if(bCheckMode) {
            Toast.makeTextPostShow(pappPointa, "Accessのみのチェックモード", 0);
        }

        // Reads the text Disp put in the view rather than the file, so it depends on Disp having
        // run since the file last changed.
        String a16info = ((TextView)findViewById(R.id.secuup_hardinfodisp_info2file_disp)).getText().toString();
        if(a16info.compareTo("") == 0){
            //error必須。
            showHaiError("確認","HardInfo2がありません。生成ボタンをタップし、販売店にご相談ください。");
            return 0;
        }

        //ハイフンがなければ解析エラー方式に。
        String ha1  = getHaihunLeft(a16info);
        if(ha1.compareTo("") == 0){
            //error異常。
            showHaiError("異常","HardInfo2が異常です。生成からやりなおしてください。");
            return 0;
        }
        // The stored left part must still equal the runtime hardware info; otherwise the request
        // would be made for a different device state.
        if(ha1.compareTo(jniclass.m_ndkSecu_HardInfo) != 0){
            //error念の為、これも
            showHaiError("異常","現在稼働のHardIDが『初回のHardinfo2を生成した時点』と変わっています。[生成]ボタンでやりなおしてください。");
            return 0;
        }

        //ok
        String secuparam = jniclass.m_ndkSecu_HardInfo16Hex +"-"+ jniclass.m_ndkHardInfo2Right;
        AppData.SCH2NoToast("httpsリクエスト処理:"+secuparam);

        // A result of 0 is treated as no connection and no request is sent.
        int yosinARetu = jbaseNetwork.getNetworkSystem(pappPointa);
        if(yosinARetu == 0) {
            //error、通信不可
            showHaiError("確認","インターネット接続を確認できません。\n端末の通信状況を確認してください。");
            return -1;
        }

        ///////////////////////////////////////////////////////////////////////////////

        secuUpdateLogin((HashMap<String, Object> http_result) -> {
            try {

                if (http_result == null) {
                    showHaiError("Error","異常999");
                    return;
                }

                ///////////////////////////////////////////////////////////
                // http_result をここで処理

                StringBuilder err = new StringBuilder();
                // An empty string means the response could not be used, and err then holds the
                // reason shown to the user.
                String resData = SendHttpRequestExecutorSecu.getResSecuData(http_result, err);
                if (resData.compareTo("") == 0) {
                    //私の処理の失敗
                    showHaiError("起動セキュリティデータの更新失敗", err.toString());
                    return;
                }
                //OK
                int finer = resData.indexOf('-');
                // The response is split at its first hyphen: "AAAA-BBBB" gives result "AAAA" and
                // aruqsecu "-BBBB", with the hyphen kept on the second part.
                if (finer == -1) {
                    //赤ちゃんエラー、不備あり
                    showHaiError("起動セキュリティデータの更新失敗", "受け取った起動セキュリティデータに不備があります。\n時間を開けてから再度、更新をお願い致します。");
                    return;
                }
                //OK
                String aruqsecu = resData.substring(finer);
                String result = resData.substring(0, finer);


                ///////////////////////////////////////////////////////////

                String err44 = jniclass.decodeCheck(result);
                // Outside debug mode any status starting with neither "success" nor "debug" gets a
                // generic message with a code; a "debug" status passes here but still fails the
                // next check, which shows the status text.
                if ((AppData.GetDebugMode() == false) &&
                        (err44.indexOf("success") != 0) && (err44.indexOf("debug") != 0)) {
                    //赤ちゃんエラー、不備あり
                    showHaiError("確認", "sevrerから得られたセキュリティファイルはこの端末に適合しません。EC-D77");
                    return;
                }

                if (err44.indexOf("success") != 0) {
                    //赤ちゃんエラー、不備あり
                    showHaiError("確認", "sevrerから得られたセキュリティファイルはこの端末に適合しません。" + err44);
                    return;

                }

                ///////////////////////////////////////////////////////////
                // 成功パス
                ///////////////////////////////////////////////////////////


                //検査OK
                String[] sprt = err44.split("\\,");
                if (sprt.length >= 2){

                    // A non-numeric second field throws here, and the outer catch only logs it, so
                    // the user then sees no dialog.
                    long zz1 = Long.parseLong(sprt[1]);
                    String parcentA = String.format("%d",zz1);//0;
                    String errpref = String.format("%X",zz1);//0;
                }


                String yuukouKigenStr = "";
                if (sprt.length >= 5){
                    String year = sprt[2];
                    String mon  = sprt[3];
                    String date = sprt[4];

                    if(year.compareTo("0") == 0){
                        //無制限
                        yuukouKigenStr = "DLしたセキュリティファイルの有効期限は無制限です。";

                    }else{

                        try {
                            int iyear = Integer.parseInt(year);
                            int imon  = Integer.parseInt(mon);
                            int idate = Integer.parseInt(date);

                            // %02d pads month and day, so 4 and 1 print as 04 and 01.
                            yuukouKigenStr = String.format("DLしたセキュリティファイルの有効期限は、%4d/%02d/%02dまでです。", iyear, imon, idate);

                        } catch (Throwable e) {
                            yuukouKigenStr = "制限日はERROR。";
                        }
                    }
                }


                // Check mode shows the result and the expiry in a dialog and returns before the
                // existing file is compared or written.
                if(bCheckMode){
                    //チェックモード
                    showHaiError("成功[CheckMode]\n"+yuukouKigenStr, result);
                    return;
                }


                {
                    //正常成功を表示。
                    String msgmess = "androidaruq2.sc5の取得をしました。\n"+yuukouKigenStr;

                    //同じセキセか
                    String nowFileCont = jbaseFile.LoadTextFileAlls2Single(jbase.CheckSDCard() + "androidaruq2.sc5").trim();
                    if(nowFileCont.indexOf(result) == 0) {
                        //同じ
                        msgmess += "\nすでに存在しているsecuと同じです。";
                        JAlertDialog2.showHaiDismiss(pappPointa, "成功", msgmess,(data, which) -> {
                            //終了のみ
                            showSuccess(false,"");
                        });
                        return;
                    }

                    //1 DLファイルアップデート実行--------------------------------------------------------------
                    msgmess += "\n適用してよろしいですか？";
                    msgmess += "\n(その後強制でアプリは終了します)";

                    // Only the OK button of this confirmation saves the data and kills the
                    // process; cancel leaves the existing file untouched.
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "成功", msgmess,
                            "はい", "キャンセル", (data, which) -> {
                                //実行か、否かの押したbutton
                                if (JAlertDialog2.isOk(data, which)) {

                                    String bakFile = "";

                                    //退避
                                    {
                                        String fullpathFileName_secu = jbase.CheckSDCard()+"androidaruq2.sc5";
                                        String fullpathFileName_secubak = jbase.CheckSDCard()+"androidaruq2.sc5bak";

                                        // The existing file is renamed to a backup name first;
                                        // when RenameFile returns true, the final message says so.
                                        if(jbaseFile.RenameFile(fullpathFileName_secu,fullpathFileName_secubak) == true){
                                            //あったので退避
                                            bakFile = "(以前のsecuファイルはbakに改名しています)\n";
                                        }
                                    }

                                    //保存実行
                                    {
                                        // Saved layout: result, then "//", then aruqsecu (which
                                        // starts with the hyphen), then a fixed trailer, e.g.
                                        // "AAAA//-BBBB" plus the trailer.
                                        String wrstr = result+"//"+aruqsecu+"#SkySeriesDirectorAndSecuritySystemByExample202609";

                                        //1 保存実行
                                        jbase.SaveTextFileAll(jbase.CheckSDCard() + "androidaruq2.sc5", wrstr);


                                        //2 SECU解析(記録されているseuを読みながら行う)
                                        SECU2_OUTKOZOO mm = new SECU2_OUTKOZOO();
                                        // Re-reads the file just written by name, together with
                                        // the Android ID; -1 only produces a toast, and the
                                        // process is still killed after the dialog.
                                        int aaCheckRes = JSecuDecodeEngine.SecuCheck2(
                                                JTerminalEnviron.GetAndroidID(),
                                                "androidaruq2.sc5",
                                                mm,
                                                new StringBuilder());
                                        if (aaCheckRes == -1) {
                                            //失敗の場合
                                            Toast.makeTextPostShow(pappPointa,"secu更新作業後半でのエラー発生#121-332D",1);

                                        } else {
                                            //起動見込み
                                            SYSTEMTIME limitDate = new SYSTEMTIME();
                                            // The grace time is refreshed only when the decoded
                                            // data carries a use limit; mode 0 tags the log entry
                                            // as coming from this path.
                                            if (mm.GetUseLimit(limitDate)) {

                                                //日付のみ登録 (mode:0)
                                                resetYuuyoTimeFromServerResponse(0, http_result, limitDate);
                                            }
                                        }
                                    }

                                    //退避サクセス
                                    JAlertDialog2.showHaiDismiss(pappPointa, "成功", bakFile+"アプリ終了後は手動で起動してください。", (data3, which3) -> {

                                        //アプリを強制終了
                                        ActAndAruqActivity.m_handler.postDelayed(() -> {
                                            // Kills the process 900 ms after the dialog closes,
                                            // posted on the activity's static handler; the user
                                            // has to start the app again by hand.
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                            m_Debug++;
                                        }, 900);
                                    });

                                } else {
                                    // Cancel writes nothing; showSuccess with false shows no
                                    // dialog.
                                    showSuccess(false , "");

                                }
                            });
                }

                ///////////////////////////////////////////////////////////

            } catch (Throwable e) {
                // Any exception in the callback is only logged, so a failure partway through can
                // end without a dialog.
                AppData.SCH2(e.toString());
            }
        });
        // Returned as soon as the request has been handed over, before any reply arrives.
        return 1;
    }

    /**
     * サーバー日付による有用時間リセット。
     * 処理フロー:ServerAccessButtonEventV2「V2アクセス＞V2変換＞保存＞チェック」処理
     * 処理フロー:ServerAccessButtonEvent「アクセス＞GETファイル＞保存＞チェック」処理
     */
    private boolean resetYuuyoTimeFromServerResponse(int mode,HashMap<String, Object> http_result, SYSTEMTIME limitDate) {
        {
            boolean result = false;
            if(http_result == null){
                return result;
            }
            try {
                // サーバー応答から時刻を取得
                Long serverDateMillis     = (Long)  http_result.get("_server_date_millis");
                Boolean serverDateOk5min  = (Boolean) http_result.get("_server_date_within_5min");

                if (serverDateMillis != null && serverDateOk5min != null) {

                    if (serverDateOk5min) {

                        //時刻成功の場合
                        SimpleDateFormat dateformatJST_af = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        // Formatting in the "Japan" zone makes the stored reference time
                        // independent of the device's own zone.
                        dateformatJST_af.setTimeZone(TimeZone.getTimeZone("Japan"));
                        String strDate_af = dateformatJST_af.format(new Date(serverDateMillis));

                        SYSTEMTIME rekititime = new SYSTEMTIME();
                        rekititime.ParseTime2(strDate_af);

                        StringBuilder loopDebug = new StringBuilder();
                        {
                            final SYSTEMTIME a_rekititime = rekititime;
                            String errStrTime = a_rekititime.toString();

                            // -1 is reported as expired security data; any other value is shown as
                            // the number of days for which the date check is skipped.
                            int ret_kaisu = JSecuStatic.saveAreaNewContetUpsaverSYS(rekititime, limitDate);
                            boolean bSuccess = false;
                            if (ret_kaisu == -1) {
                                //更新エラー
                                Toast.makeTextPostShow(pappPointa,"期限切れのセキュリティデータです。",1);
                            } else {
                                String kijun = String.format("規準日時(%s)", a_rekititime.toString2());
                                String zz = String.format("使用制限の日時チェック不要日数を[%d日]で更新しました。" + kijun, ret_kaisu);
                                loopDebug.append(kijun + "\r\n" + zz + "\r\n");
                                Toast.makeTextPostShow(pappPointa, zz,1);
                                bSuccess = true;
                            }

                            // Set even when the save returned -1, so true means only that a save
                            // was attempted with valid server time.
                            result = true;
                            AppData.SCH2NoToast("#mode:" + String.valueOf(mode) + "#serverDate=" + strDate_af + "#result=" + String.valueOf(bSuccess) + "#" + loopDebug.toString());
                        }
                    } else {
                        // A false flag means the server and device clocks differ by more than five
                        // minutes, so nothing is updated and only a log line is written.
                        AppData.SCH2NoToast("70時間猶予更新#端末時刻との差が5分を超えているため更新しません。");
                    }

                } else {
                    AppData.SCH2NoToast("70時間猶予更新NG# HTTP Date情報なし");
                }
            } catch (Throwable ex2) {
                AppData.SCH2NoToast("70時間猶予更新失敗#" + ex2.toString());
            }
            return result;
        }
    }

    /** V2セキュ変換 */
    protected int ServerAccessButtonEventV2(){
        try {
            int yosinARetu = jbaseNetwork.getNetworkSystem(pappPointa);
            if(yosinARetu == 0) {
                //error、通信不可
                JAlertDialog2.showHaiDismiss(pappPointa, "確認","インターネット接続を確認できません。\n端末の通信状況を確認してください。", (data, which) -> {
                    if(m_autoV2Update){
                        OnCancel();
                    }
                });
                return -1;
            }

            // The old file must exist in the storage root; the trimmed content must be non-empty
            // or the conversion cannot start.
            String oldfullpathFileName = jbase.CheckSDCard() + "hardinfo2_aruq.txt";
            String old_aStr = jbaseFile.LoadTextFileAlls2Single(oldfullpathFileName).trim();
            if (old_aStr.compareTo("") == 0) {
                JAlertDialog2.showHaiDismiss(pappPointa, "確認", "旧ARUQの「hardinfo2_aruq.txt」がありません。\n販売店にご相談ください。", (data, which) -> {
                    if(m_autoV2Update){
                        OnCancel();
                    }
                });
                return 0;
            }

            String v2fullpathFileName = jbase.CheckSDCard() + "hardinfo2_aruqv2.txt";
            String v2_aStr = jbaseFile.LoadTextFileAlls2Single(v2fullpathFileName).trim();
            // A missing v2 file is generated natively here, and a null return is treated as empty.
            if (v2_aStr.compareTo("") == 0) {
                String aaGetlocalFileSC5 = AppData.GetDataFolder() + "hardinfo2_aruqv2.txt";
                String mm = jniclass.CreateSecuHardinfo2(pappPointa, v2fullpathFileName, aaGetlocalFileSC5);
                v2_aStr = (mm == null) ? "" : mm;
                v2_aStr = v2_aStr.trim();
            }

            if (v2_aStr.compareTo("") == 0) {
                showHaiError2("確認", "ARUQ V2用HardInfo2を生成できませんでした。");
                return 0;
            }

            Hardinfo2_textfile_check(v2_aStr);

            // Both strings are logged before sending so a failed conversion can be traced.
            AppData.SCH2NoToast("V2セキュコンバート oldHardInfo:" + old_aStr);
            AppData.SCH2NoToast("V2セキュコンバート v2HardInfo:" + v2_aStr);

            // Handles the conversion reply in the same way as the login path, except that errors
            // go through showHaiError2, debug mode gets no special status, there is no check mode
            // and no backup rename.
            secuUpdateConvertV2(old_aStr, v2_aStr, (HashMap<String, Object> httpresarg) -> {
                try {
                    if (httpresarg == null) {
                        showHaiError2("起動セキュリティデータ　更新失敗", "サーバからの応答を取得できませんでした。");
                        return;
                    }

                    ///////////////////////////////////////////////////////////

                    StringBuilder err = new StringBuilder();
                    String resData = SendHttpRequestExecutorSecu.getResSecuData(httpresarg, err);
                    if (resData.compareTo("") == 0) {
                        //私の処理の失敗
                        showHaiError2("起動セキュリティデータ　更新失敗", err.toString());
                        return;
                    }

                    //OK
                    int finer = resData.indexOf('-');
                    if (finer == -1) {
                        //赤ちゃんエラー、不備あり
                        showHaiError2("起動セキュリティデータ　更新失敗", "受け取った起動セキュリティデータにHardInfo2情報がありません。");
                        return;
                    }

                    //OK
                    String aruqsecu = resData.substring(finer);
                    String result = resData.substring(0, finer);

                    ///////////////////////////////////////////////////////////
                    // 成功パス
                    ///////////////////////////////////////////////////////////

                    String err44 = jniclass.decodeCheck(result);
                    // Only a status starting with "success" is accepted here, with or without
                    // debug mode.
                    if ( err44.indexOf("success") != 0) {
                        //赤ちゃんエラー、不備あり
                        showHaiError2("確認", "サーバから得られたARUQ V2用セキュリティファイルはこの端末に適合しません。" + err44);
                        return;

                    }

                    //検査OK
                    String yuukouStr = "";
                    String[] sprt =  err44.split("\\,");
                    if (sprt.length >= 5){
                        String year = sprt[2];
                        String mon  = sprt[3];
                        String date = sprt[4];

                        if(year.compareTo("0") == 0){
                            //無制限
                            yuukouStr = "取得したARUQ V2用セキュリティファイルでは有効期限は無制限です。";

                        }else{

                            try {
                                int iyear = Integer.parseInt(year);
                                int imon  = Integer.parseInt(mon);
                                int idate = Integer.parseInt(date);

                                yuukouStr = String.format("取得したARUQ V2用 有効期限は、%4d/%02d/%02dまでです。",iyear,imon,idate);
                            } catch (Throwable ex) {
                                yuukouStr = "制限日はERROR。";
                            }
                        }
                    }

                    String nowFileCont = jbaseFile.LoadTextFileAlls2Single(jbase.CheckSDCard() + "androidaruq2.sc5").trim();
                    // A stored file that already starts with the received data ends the flow with
                    // a notice and no write.
                    if(nowFileCont.indexOf(result) == 0) {
                        //同じ
                        String finYuukouStr = "ARUQ V2用セキュは、すでに現在使用しているセキュリティファイルと同じです。\n" + yuukouStr;
                        JAlertDialog2.showHaiDismiss(pappPointa, "成功", finYuukouStr,(data, which) -> {
                            //終了のみ
                            showSuccess(false,"");
                        });
                        return;
                    }

                    //1 DLファイルアップデート実行--------------------------------------------------------------
                    String finYuukouStr = yuukouStr+"\n(その後強制でアプリは終了します)";

                    // The callback on this single-button dialog saves, checks and kills the
                    // process without checking the button, so closing the dialog applies the data.
                    JAlertDialog2.showHaiDismiss(pappPointa, "成功", "ARUQ V2用の起動セキュリティデータをサーバーサイドで生成しました。\n"+ finYuukouStr,
                            (data, which) -> {

                                //sc5保存し、チェック
                                {
                                    // Same layout as in the login path but with a different
                                    // trailer; the existing file is overwritten with no backup
                                    // copy.
                                    String wrstr = result+"//"+aruqsecu+"#SkySeriesDirectorAndSecuritySystemByExample2026conv";

                                    //1 保存実行
                                    jbase.SaveTextFileAll(jbase.CheckSDCard() + "androidaruq2.sc5", wrstr);

                                    //2 SECU解析(記録されているseuを読みながら行う)
                                    SECU2_OUTKOZOO mm = new SECU2_OUTKOZOO();
                                    int aaCheckRes = JSecuDecodeEngine.SecuCheck2(
                                            JTerminalEnviron.GetAndroidID(),
                                            "androidaruq2.sc5",
                                            mm,
                                            new StringBuilder());
                                    if (aaCheckRes == -1) {
                                        //失敗の場合
                                        Toast.makeTextPostShow(pappPointa,"secu更新作業後半でのエラー発生#121-332C",1);

                                    } else {
                                        //起動見込み
                                        SYSTEMTIME limitDate = new SYSTEMTIME();
                                        // Mode 1 tags the grace-time log entry as coming from the
                                        // conversion path.
                                        if (mm.GetUseLimit(limitDate)) {
                                            //日付のみ登録 (mode:1)
                                            resetYuuyoTimeFromServerResponse(1, httpresarg, limitDate);
                                        }
                                    }
                                }

                                //退避サクセス
                                JAlertDialog2.showHaiDismiss(pappPointa, "成功", "ARUQ V2用セキュリティファイルをstrageのルートに保存しました。\nアプリ終了後は手動で起動してください。", (data3, which3) -> {

                                    //アプリを強制終了
                                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                                        // Same 900 ms delayed process kill as in the login path.
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        m_Debug++;
                                    }, 900);

                                });
                            });
                } catch (Throwable ex) {
                    AppData.SCH2(ex.toString());
                }
            });

        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            showHaiError2("起動セキュリティデータ　更新失敗", "V2更新処理中にエラーが発生しました。");
            return 0;
        }

        return 1;
    }

    /**
     * Sends both hardware strings, a password value built from a fixed prefix plus the current
     * month and day, and the local time, to the conversion URL. The consumer gets the executor's
     * result map. Example: on 5 March the suffix is "0305".
     */
    private void secuUpdateConvertV2(String old, String v2, Consumer<HashMap<String, Object>> consumer)
    {
        try {
            //-------------------------------------
            // パラメータを設定
            HashMap<String, Object> params = new HashMap<>();

            params.put("hard_info_aruq",old);
            params.put("hard_info_aruqv2",v2);

            long currentTimeMs = System.currentTimeMillis();
            Date jTime = new Date(currentTimeMs);
            SimpleDateFormat dateformatJST = new SimpleDateFormat("MMdd");
            SimpleDateFormat dateformatJST2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            TimeZone zoo99;
            try{
                zoo99 = dateformatJST.getTimeZone();
                // getRawOffset is in milliseconds, and 32400000 ms is nine hours; a default zone
                // with another raw offset is replaced by "Japan" for both formats, and daylight
                // saving is not part of the raw offset.
                if(zoo99.getRawOffset() != 32400000){
                    dateformatJST.setTimeZone(TimeZone.getTimeZone("Japan"));
                    dateformatJST2.setTimeZone(TimeZone.getTimeZone("Japan"));
                }

            }catch (Throwable ex){
                // If the zone check throws, the formats keep the device zone and the request is
                // still sent.
                Toast.makeTextPostShow(pappPointa,"例外発生『getRawOffset()』", 1);
            }

            String md = dateformatJST.format(jTime);

            params.put("passWord",SECU_HTTPS_PW+md);


            String strDate = dateformatJST2.format(jTime);//
            params.put("local_date",strDate);
            AppData.SCH2NoToast("secuUpdateConvertV2:DATE:"+strDate);


            //-------------------------------------
            SendHttpRequestExecutorSecu connect = new SendHttpRequestExecutorSecu();
            connect.SetSimpleCallBack(consumer);
            // Exceptions are logged through getMessage only; if one is thrown before execute, the
            // consumer is never called.
            connect.execute(new SendHttpReqSecuUpdate(SECU_UPDATE_CONVERT_V2_APK,params,"",true),pappPointa);


        } catch (Throwable ex) {
            AppData.SCH2(ex.getMessage());
        }
    }


    /**
     * Routes each button by view id; any exception a handler throws is caught and logged here, so
     * a click never crashes the view.
     */
    @Override
    public void onClick(View view){
        int i = view.getId();

        try{
            if( i == R.id.secuup_serveracces) {

                ServerAccessButtonEvent();

            } else if(i == R.id.secuup_server_v2update){

                ServerAccessButtonEventV2();

            } else if(i == R.id.secuup_alertmail){
                //------------------------------------------------------
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "異常発生情報送信", "HardInfo2生成の失敗情報をソフト開発元に送信します。よろしいですか？",
                        "はい", "いいえ", (data, which) -> {
                            //実行か、否かの押したbutton
                            if (JAlertDialog2.isOk(data, which)) {

                                Brb3SupportInfoSendMailView.SendData aSend = new Brb3SupportInfoSendMailView.SendData();
                                aSend.m_fullpathAr = new String[]{AppData.CATCH_INFO_FILE};

                                aSend.m_subject240 = "ARUQ android(ARUQV2) HardInfo2Err messageUpdate";
                                Brb3SupportInfoSendMailView.GmailSousinIntentStart2026(pappPointa, aSend, new JSimpleCallback.JSimpleCallbackString() {
                                    @Override
                                    public void CallbackJump(String errmessage) {
                                        Toast.makeTextPostShow(pappPointa, errmessage, 1);
                                    }
                                });
                                //------------------------
                            }

                        });

            } else if(i == R.id.secuup_hardinfodisp_hukkyuum) {

                // Restoration starts only when the displayed hardware info is non-empty and passes
                // the same hyphen and runtime-ID checks as the server request.
                String a16info = ((TextView) findViewById(R.id.secuup_hardinfodisp_info2file_disp)).getText().toString();
                if (a16info.compareTo("") != 0) {

                    //ハイフンがなければ解析エラー方式に。
                    String ha1  = getHaihunLeft(a16info);
                    if(ha1.compareTo("") == 0){
                        //error異常。
                        JAlertDialog2.showHai(pappPointa, "異常","HardInfo2が異常です。生成からやりなおしてください。");
                        return;
                    }

                    if(ha1.compareTo(jniclass.m_ndkSecu_HardInfo) != 0){
                        //error念の為、これも
                        JAlertDialog2.showHai(pappPointa, "異常","現在稼働のHardIDが『初回のHardinfo2を生成した時点』と変わっています。[生成]ボタンでやりなおしてください。");
                        return;
                    }

                    //--------------
                    String strmsgdisp = String.format("[%s]が存在します。現状の前(はじめてHardInfo2を生成したとき)の状態に戻す場合のみ必要です。\n復旧入力実施しますか？","hardinfo2_aruqv2.txt");
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", strmsgdisp, "はい", "キャンセル"
                            , (data, which) -> {
                                //実行か、否かの押したbutton
                                if (JAlertDialog2.isOk(data, which)) {

                                    //復旧入力へ
                                    InputHardinfoRight_Hukkyuu();


                                }

                            });
                    //--------------
                }


            } else if(i == R.id.secuup_hardinfomake_disp){
                //--------------------

                try{
                    // The native generator gets both the storage-root path and the data-folder
                    // path of the v2 file.
                    String fullpathFileName = jbase.CheckSDCard()+"hardinfo2_aruqv2.txt";
                    String aStr_org = AppData.GetDataFolder() + "hardinfo2_aruqv2.txt";

                    String aStr = ((TextView)findViewById(R.id.secuup_hardinfodisp_info2file_disp)).getText().toString();
                    // An empty display means no file, so a full new string is generated, checked
                    // by CreateHardinfo2Rear and shown again by Disp.
                    if(aStr.compareTo("") == 0) {
                        //ない、かつのerror表示済。ので、実行形へ。
                        String gentexts = jniclass.CreateSecuHardinfo2(pappPointa,
                                fullpathFileName,
                                aStr_org);

                        CreateHardinfo2Rear(gentexts,null);
                        Disp();

                    }else{
                        //ある
                        //ハイフン左だけ生成、右側は修正を残す。

                        StringBuilder right_err = new StringBuilder();
                        String strmsgdisp = String.format("[%s]が存在します。\nHardInfoの左部を再生成、ハイフン右部は維持とします。\n実施しますか？","hardinfo2_aruqv2.txt");
                        JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", strmsgdisp, "はい", "キャンセル"
                                , (data, which) -> {
                                    //実行か、否かの押したbutton
                                    if (JAlertDialog2.isOk(data, which)) {

                                        String miggyott = jniclass.CreateSecuHardinfo2HandRestoration(pappPointa
                                                ,jniclass.m_ndkHardInfo2Right
                                                ,fullpathFileName,aStr_org,right_err);

                                        CreateHardinfo2Rear(miggyott,right_err.toString());
                                        Disp();

                                    }

                                });
                    }


                } catch (Throwable ex) {
                    AppData.SCH2(ex.toString());
                }
            } else if(i == R.id.idok) {
                // The OK button only closes the view; nothing on this screen waits for it to be
                // pressed.
                OnOK();
            }

        }catch (Throwable ex){
            AppData.SCH2(ex.toString());
        }


    }
    /**
     * Pushes a text-edit view onto the host's view stack, chosen by m_ActSelect_DousaMode,
     * prefilled with m_inputBackup. The entered six characters become the new right part of the
     * hardware-info file via CreateSecuHardinfo2HandRestoration, and the display is then
     * refreshed.
     */
    protected void InputHardinfoRight_Hukkyuu(){

        Brb3ZPopBreakSetEdit1 zInst;
        if(m_ActSelect_DousaMode) {
            ActSelecterActivity fga = (ActSelecterActivity) pappPointa;
            zInst = (Brb3ZPopBreakSetEdit1) fga.m_axBroad3Selectin.PushView(Brb3ZPopBreakSetEdit1.class.getName(), true);

        }else{
            ActAndAruqActivity fga = (ActAndAruqActivity) pappPointa;
            zInst = (Brb3ZPopBreakSetEdit1) fga.m_axBroad3Change.PushView(Brb3ZPopBreakSetEdit1.class.getName(), true);

        }

        //本番
        zInst.SetTitle("HardInfo2（ハイフンより右側）", "復旧文字\n（6文字）"
                , m_inputBackup, new JSimpleCallback.JSimpleCallbackObjectKahen(){
                    @Override
                    public void CallbackJump(Object[] xa, Object[] yArr) {
                        //--------------
                        if(yArr.length == 1) {
                            String hantei = (String) yArr[0];
                            // Stored before the length check so that a wrong entry is prefilled
                            // the next time the editor opens.
                            m_inputBackup = hantei;

                            // Counts Java chars, so exactly six characters are required; e.g.
                            // "12345" is rejected with a toast.
                            if(hantei.length() != 6){

                                Toast.makeTextPostShow(pappPointa, "６文字ではありません", 0);
                                return;
                            }

                            //実行
                            //------------
                            {
                                String fullpathFileName = jbase.CheckSDCard() + "hardinfo2_aruqv2.txt";
                                String aStr_org = AppData.GetDataFolder() + "hardinfo2_aruqv2.txt";
                                StringBuilder werre = new StringBuilder();
                                String miggyott = jniclass.CreateSecuHardinfo2HandRestoration(pappPointa, hantei
                                        , fullpathFileName, aStr_org, werre);
                                String werrepo = werre.toString();
                                // A non-empty error text returns before Disp runs and before
                                // m_inputBackup is cleared.
                                if(werrepo.compareTo("") != 0){
                                    JAlertDialog2.showHai(pappPointa, "ERROR", "エラー発生\n"+werrepo);
                                    return;
                                }else{
                                    String errorMessage = String.format("[%s]を\nstrageの[%s]に\n保存しました。",miggyott,"hardinfo2_aruqv2.txt");
                                    JAlertDialog2.showHai(pappPointa, "ハードウェアID2", errorMessage);

                                }
                            }
                            //表示最新
                            Disp();

                            m_inputBackup = "";
                        }
                        m_Debug++;
                    }
                });
    }

    // 空文字=成功、それ以外はエラーメッセージ
    public static String Hardinfo2_textfile_check(String aStr_org) {
        try{
            //改めて、チェック
            String errorandaruq = JSecuStatic.makeHardInfoOf55String(JTerminalEnviron.GetAndroidID());
            if(errorandaruq.indexOf("error") == 0) {
                return errorandaruq;
            }

            if((aStr_org == null) || (aStr_org.compareTo("") == 0)){
                return "Hardinfo2空欄エラー";
            }

            //なかったら、解析エラー方式に。
            String ha1  = getHaihunLeft(aStr_org);
            if(ha1.compareTo("") == 0){
                //error必須
                return "ハイフン解析エラー";
            }

            if(ha1.compareTo(errorandaruq) != 0) {
                //error恐らく、これ
                return "ID不適切エラー";
            }

            return "";

        }catch (Throwable ex){
            AppData.SCH2(ex.toString());
            // An exception's text is returned, and since it is non-empty every caller treats it as
            // an error.
            return ex.toString();
        }
    }

    /**
     * Judges a freshly generated string a, or the native error text werre. On failure it logs,
     * deletes the stored file, shows an error dialog, reveals the mail button and resets the
     * jniclass right part and date-hour; on success it shows the saved string.
     */
    protected void CreateHardinfo2Rear(String a,String werre){

        String errorandaruq = "";
        try {
            errorandaruq = JSecuStatic.makeHardInfoOf55String(JTerminalEnviron.GetAndroidID());
            // If the expected ID itself is an error string, a toast is shown and the file is left
            // untouched.
            if(errorandaruq.indexOf("error") == 0){
                Toast.makeTextPostShow(pappPointa, errorandaruq, 0);

                return;
            }

        } catch (Throwable ex1) {
            try{
                Toast.makeTextPostShow(pappPointa, "error-111az", 0);
                AppData.SCH2(ex1.toString());
            } catch (Throwable ex2) {
                AppData.SCH2(ex2.toString());
                return;
            }
        }

        try {
            {
                //生成成功
                String dispmsg = null;
                String fullpathFileName = jbase.CheckSDCard() + "hardinfo2_aruqv2.txt";
                {
                    String ha1 = "";
                    // A non-empty werre wins over a; a null a and an empty a are both reported as
                    // a failed generation.
                    if(werre == null || werre.compareTo("") == 0){
                        if(a != null) {
                            if (a.compareTo("") == 0) {
                                dispmsg = "CreateSecuHardinfo2失敗";

                            } else {
                                ha1 = getHaihunLeft(a);

                                if (ha1.compareTo("") == 0) {
                                    //error必須
                                    dispmsg = "CreateSecuHardinfo2結果ハイフンERR";

                                } else {

                                    if(ha1.compareTo(errorandaruq) != 0) {
                                        //error恐らく、これ
                                        dispmsg = "CreateSecuHardinfo2結果compareERR";

                                    }
                                }
                            }
                        }else{
                            dispmsg = "CreateSecuHardinfo2失敗";

                        }
                    }else{
                        dispmsg = werre;
                    }


                    if(dispmsg != null) {
                        //エラーがあった方式。
                        AppData.SCH2("Hardinfo2整合性不良#" + dispmsg + "[" + ha1 + "][" + errorandaruq + "]");

                        //消す
                        jbaseFile.deleteFile(fullpathFileName);

                        JAlertDialog2.showHai(pappPointa, "Error", "HardInfo2の生成にエラーがありました。\n右のボタンで、開発会社にエラー情報を送信してください。");

                        findViewById(R.id.secuup_alertmail).setVisibility(View.VISIBLE);//表示

                        //リセット
                        jniclass.m_ndkHardInfo2Right = "";
                        jniclass.m_ndkHardInfo2DateHour = 0;
                        return;
                    }
                }

                String strmsgdisp = String.format("[%s]を\nstrageの[%s]に\n保存しました。",a,"hardinfo2_aruqv2.txt");
                JAlertDialog2.showHai(pappPointa,"HardInfo2",strmsgdisp);
            }

        }catch (Throwable ex){
            AppData.SCH2(ex.toString());
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////

    private void secuUpdateNoLogin(Consumer<HashMap<String, Object>> consumer)
    {
        try {
            //-------------------------------------
            // パラメータを設定
            HashMap<String, Object> params = new HashMap<>();

            String secuparam = jniclass.m_ndkSecu_HardInfo16Hex +"-"+ jniclass.m_ndkHardInfo2Right;
            params.put("hard_info",secuparam);

            Date jTime = new Date(System.currentTimeMillis());
            SimpleDateFormat dateformatJST = new SimpleDateFormat("MMdd");
            SimpleDateFormat dateformatJST2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

            String md = dateformatJST.format(jTime);
            params.put("passWord",SECU_HTTPS_PW+md);

            String strDate = dateformatJST2.format(jTime);//
            params.put("local_date",strDate);
            AppData.SCH2NoToast("secuUpdateLogin:DATE:"+strDate);


            //-------------------------------------
            SendHttpRequestExecutorSecu connect = new SendHttpRequestExecutorSecu();
            connect.SetSimpleCallBack(consumer);
            connect.execute(new SendHttpReqSecuUpdate(SECU_UPDATE_NO_LOGIN_APK,params,"",true),pappPointa);

        } catch (Throwable ex) {
            AppData.SCH2(ex.getMessage());
        }
    }


    /**
     * Sends hard_info as the hex hardware info, a hyphen and the right part, e.g. "HEX-123456",
     * with the dated password and the local time. executeSecuLogin gets a login request carrying
     * these parameters, a data request with no parameters, and the consumer that receives the
     * result map.
     */
    private void secuUpdateLogin(Consumer<HashMap<String, Object>> consumer)
    {
        try {
            //-------------------------------------
            // パラメータを設定
            HashMap<String, Object> params = new HashMap<>();

            String secuparam = jniclass.m_ndkSecu_HardInfo16Hex +"-"+ jniclass.m_ndkHardInfo2Right;
            params.put("hard_info",secuparam);

            Thread t = Thread.currentThread();
            long currentTimeMs = System.currentTimeMillis();
            Date jTime = new Date(currentTimeMs);
            SimpleDateFormat dateformatJST = new SimpleDateFormat("MMdd");
            SimpleDateFormat dateformatJST2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            TimeZone zoo99;
            try{
                t.toString();
                zoo99 = dateformatJST.getTimeZone();
                // Same nine-hour raw-offset test as in the conversion request; both dated values
                // use Japan time on devices in other zones.
                if(zoo99.getRawOffset() != 32400000){
                    dateformatJST.setTimeZone(TimeZone.getTimeZone("Japan"));
                    dateformatJST2.setTimeZone(TimeZone.getTimeZone("Japan"));
                }
            }catch (Throwable ex){
                Toast.makeTextPostShow(pappPointa,"例外発生『getRawOffset()』", 1);
            }

            String md = dateformatJST.format(jTime);

            params.put("passWord",SECU_HTTPS_PW+md);


            String strDate = dateformatJST2.format(jTime);//
            params.put("local_date",strDate);
            AppData.SCH2NoToast("secuUpdateLogin:DATE:"+strDate);


            //-------------------------------------
            SendHttpRequestExecutorSecu connect = new SendHttpRequestExecutorSecu();
            connect.SetSimpleCallBack(consumer);
            connect.executeSecuLogin(
                    new SendHttpReqSecuUpdate(SECU_UPDATE_LOGIN_APK,params,"",true) ,
                    new SendHttpReqSecuUpdate(SECU_UPDATE_LOGIN_GET_DATA_APK,null,"",false)
                    ,pappPointa);


        } catch (Throwable ex) {
            AppData.SCH2(ex.getMessage());
        }
    }


    /**
     * Pops this view from its parent stack; in selecter mode it also finishes the host activity.
     */
    @Override
    public void OnCancel(){
        //ビュークリア
        m_parentKanriClass2.popView();

        if(m_ActSelect_DousaMode){
            pappPointa.finish();
        }

    }

    /**
     * Same steps as OnCancel: pop the view, and finish the activity in selecter mode.
     */
    @Override
    public void OnOK(){
        //ビュークリア
        m_parentKanriClass2.popView();

        if(m_ActSelect_DousaMode){
            pappPointa.finish();
        }
    }

}
