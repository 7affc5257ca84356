/*
 * Shows and edits the app's GPS/GNSS settings in one screen, storing them in the property map
 * AppData.m_Configsys. The constructor inflates the layout and copies each stored property into
 * its widget. OnLayoutInitialAfter builds the three picker spinners, and it may lock the screen
 * while a GPS link is active. Both OK buttons and the back button run InDtata2SaveConfig, which
 * checks the numeric fields, writes every widget back and saves the map. OnOK then closes the
 * view, asks for a redraw if the plane-coordinate system changed, and saves the document. The
 * Bluetooth name/MAC fields and the starting coordinate-system number are the state shared between
 * loading, clicks and saving.
 */
package zallavan.broadsupport3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.operation3.cmHen3CpsKuiuchiOperation;
import zallavan.aruq2026.util.SettingRadioBottomTabGroup;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.bearuqGps.BlueToothListActivity;

import java.util.ArrayList;

/**
 * GPSベース設定画面
 */
public class Brb3PropGpsBaseSet extends AxViewBase3 implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Host activity, cast from the constructor's context. It is used to launch activities, show
     * toasts and dialogs, and reach the CAD screen and view manager.
     */
    BearAruqPlaceActivity pappPointa = null;                     //アプリポイント


    /**
     * Bluetooth device name and MAC held between loading and saving. The device-picker result and
     * the clear button change them, and InDtata2SaveConfig writes them back. An empty name means
     * the built-in GNSS label is shown.
     */
    private String m_bt_kiki_name = "";
    private String m_bt_kiki_mac = "";
    /**
     * Value of "p１９座標ナンバー" captured when the coordinate-system spinner is built. OnOK compares it
     * with the saved value to decide whether the 2D view must be recalculated.
     */
    private int m_front_keisan_19kei = 0;

    /**
     * Two-option radio group for the demo data type, with option indexes 0 and 1.
     */
    RaddioButtonGroup2 m_demomode_type = new RaddioButtonGroup2();

    /**
     * Bottom tab group that switches between the four settings sections.
     */
    SettingRadioBottomTabGroup m_settingRadioBottomTabGroup = new SettingRadioBottomTabGroup();


    /**
     * Picker for the plane rectangular coordinate system (19 entries).
     */
    ASpinner m_SpinnerZahyo19KeiDisping = new ASpinner();

    /**
     * Picker for the geoid model.
     */
    ASpinner m_SpinnerJapanGeoidSelect = new ASpinner();


    /**
     * Picker for raw log saving.
     */
    ASpinner m_SpinnerNamaLohSelect = new ASpinner();


    /**
     * コンストラクタ
     *
     * @param context
     */

    @SuppressLint("MissingPermission")
    public Brb3PropGpsBaseSet(@NonNull Context context) {
        // The cast below sits outside the try block, so a context that is not a
        // BearAruqPlaceActivity makes construction itself fail with ClassCastException.
        super(context);
        this.pappPointa = (BearAruqPlaceActivity) context;
        // Any Throwable during setup only bumps m_Debug, so the screen can open partly initialised
        // with no message.
        try {
            BearAruqPlaceActivity act = (BearAruqPlaceActivity) context;
            //レイアウト設定
            act.getLayoutInflater().inflate(R.layout.brb3prop_gps_baseset_view2, this);

            //各クラスの設定
            if (AppData.GetDebugMode()==true) {
                // The TCP/IP GPS input section is shown only in debug mode.
                findViewById(R.id.prop_gps_ntrip_linearlayout_tcp).setVisibility(View.VISIBLE);
            } else{
                findViewById(R.id.prop_gps_ntrip_linearlayout_tcp).setVisibility(View.GONE);
            }



            // Both OK buttons go through onClick, which validates and saves before closing.
            Button okbutton = (Button) findViewById(R.id.idok);
            findViewById(R.id.idok_after).setOnClickListener(this);
            okbutton.setOnClickListener(this);

            Button bluetoothlink = (Button) findViewById(R.id.prop_gps_bt_select);
            Button bluetoothKaijo = (Button) findViewById(R.id.prop_gps_btKaijo);
            bluetoothlink.setOnClickListener(this);
            bluetoothKaijo.setOnClickListener(this);
            findViewById(R.id.prop_gps_mtrip_set).setOnClickListener(this);

            //測地系タイプ
            int sokuchi_mode = AppData.m_Configsys.GetPropInt("p測地系球タイプ");
            // A stored value of 2 selects the second geodetic button. Any other value selects the
            // first, and saving writes only "1" or "2".
            int plusboutton = R.id.sokuchimode1;
            if (sokuchi_mode == 2) {
                plusboutton = R.id.sokuchimode2;
            }
            // The listener is registered after check(), so this initial selection does not trigger
            // onCheckedChanged. SpinnerControl is therefore called explicitly next.
            RadioGroup gendoRG = findViewById(R.id.gps_radioGroup1);
            gendoRG.check(plusboutton);
            gendoRG.setOnCheckedChangeListener(this);

            SpinnerControl();
            // The second geodetic option cannot be chosen here. If the stored value is 2 it still
            // shows as checked, and the coordinate-system buttons stay disabled.
            findViewById(R.id.sokuchimode2).setEnabled(false);


            //アンテナ高
            String antena_height_string = String.format("%.3f", AppData.m_Configsys.GetPropDouble("pユーザーアンテナ高"));
            EditText edittext = (EditText) findViewById(R.id.gps_antenaHeight);
            edittext.setText(antena_height_string);

            //Bluetooth
            m_bt_kiki_name = AppData.m_Configsys.GetPropString("pBT機器NAME");
            m_bt_kiki_mac = AppData.m_Configsys.GetPropString("pBT機器MAC");

            // The labels default to the built-in GNSS text and are replaced only when a non-empty
            // device name is stored. compareTo("") != 0 is the non-empty test.
            TextView bluroth_textView1 = findViewById(R.id.prop_gps_name);
            bluroth_textView1.setText("［内蔵GNSS］");
            TextView bluroth_textView2 = findViewById(R.id.prop_gps_macadd);
            bluroth_textView2.setText("");


            if (m_bt_kiki_name != null && m_bt_kiki_name.compareTo("") != 0) {
                bluroth_textView1.setText("［" + m_bt_kiki_name + "］");
                bluroth_textView2.setText(m_bt_kiki_mac);
            }

            //DemoModeのチェック
            int no_BITRIG_IN_DEMOMODE = AppData.m_Configsys.GetPropInt("p接続DEMOMODE");

            // Checked only when the stored value is exactly 1. The same applies to the simulated
            // NMEA box below.
            CheckBox demomode_checkbox = (CheckBox) findViewById(R.id.prop_gps_DemoModechk);
            demomode_checkbox.setChecked(no_BITRIG_IN_DEMOMODE == 1);


            //シミュレートNMEA
            int sim_nmea_declair = AppData.m_Configsys.GetPropInt("シミュレートＮＭＥＡ");
            CheckBox simNmeaCheckbox = (CheckBox) findViewById(R.id.prop_gps_SimuNMEAEnable);
            simNmeaCheckbox.setChecked(sim_nmea_declair == 1);


            //Trableモード
            CheckBox tmm_check_box = (CheckBox) findViewById(R.id.prop_gps_tmmmode);
            // onClick has no branch for this id, so the checkbox state matters only when it is
            // read at save time.
            tmm_check_box.setOnClickListener(this);

            boolean tmm_yusen = AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM");
            tmm_check_box.setChecked(tmm_yusen);

            //TCPIPによるGPSの値をつかう
            boolean tcpip_hantei = AppData.m_Configsys.GetPropBoolean("GPS_TCPIP_USED");
            // Checked only when true; otherwise the box keeps its layout default.
            if (tcpip_hantei == true) {
                CheckBox gps_tcpipyusen = (CheckBox) findViewById(R.id.prop_gps_tcpipyusen);
                gps_tcpipyusen.setChecked(true);
            }

            String ip_adress = AppData.m_Configsys.GetPropString("tcpip_lingkgps_ipaddress");
            String ip_port = AppData.m_Configsys.GetPropString("tcpip_lingkgps_port");
            EditText ipadoo = (EditText) findViewById(R.id.tcpip_lingkgps_ipaddress);
            EditText ipport = (EditText) findViewById(R.id.tcpip_lingkgps_port);

            // The address and port are shown as stored and written back on save exactly as typed.
            ipadoo.setText(ip_adress);
            ipport.setText(ip_port);


            //NTRIPオプション
            if (AppData2.GetNtripOption() == false) {
                // The NTRIP block is hidden entirely when the NTRIP option is off.
                this.findViewById(R.id.prop_gps_ntrip_linearlayout).setVisibility(View.GONE);
            }
            //真北角度
            double setumpuk = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
            EditText osdShowcheck = (EditText) this.findViewById(R.id.prop_gps_makita_offset);
            // The true-north angle is shown with two decimals. OnLayoutInitialAfter may disable
            // this field.
            osdShowcheck.setText(String.format("%.2f", setumpuk));

            m_demomode_type.setInitialParent(this);
            m_demomode_type.addIdIdexa(R.id.prop_gps_DemoModechklv1, 0);
            m_demomode_type.addIdIdexa(R.id.prop_gps_DemoModechklv2, 1);

            int type_hantei = AppData.m_Configsys.GetPropInt("DEMO_Data_type");
            // Any stored value other than 0 or 1 falls back to 0. For example, a stored 5 shows
            // option index 0.
            if (type_hantei != 0 && type_hantei != 1) {
                type_hantei = 0;
            }
            m_demomode_type.setCheckIndexa(type_hantei);


            //タブグループ
            m_settingRadioBottomTabGroup.setInitialParent(this);
            // Tabs are indexed 0 to 3, in the order they are added.
            m_settingRadioBottomTabGroup.addTab(R.id.tab_gpsbase_keisan, R.id.prpgpskeisan_vcsc_title1, 0);
            m_settingRadioBottomTabGroup.addTab(R.id.tab_gpsbase_bt, R.id.prpgpskeisan_vcsc_title2, 1);
            m_settingRadioBottomTabGroup.addTab(R.id.tab_gpsbase_nmea, R.id.prpgpskeisan_vcsc_title3, 2);
            m_settingRadioBottomTabGroup.addTab(R.id.tab_gpsbase_other, R.id.prpgpskeisan_vcsc_title4, 3);

            m_settingRadioBottomTabGroup.setScrollTopTarget(R.id.prpgpsippan_vcsc_child_vcScrollView2);
            // The first tab is selected again in OnLayoutInitialAfter.
            m_settingRadioBottomTabGroup.setInitCheckIndex(0);


            //スクロールビューのタッチイベント
            vcScrollView2 vcsc = findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
            vcsc.SetIMMofClickonHide();


            //NMEA初期化
            boolean nmeagnson = AppData.m_Configsys.GetPropBoolean("GNGNS_SVS_USE");
            boolean himeahz = AppData.m_Configsys.GetPropBoolean("NMEA_1HZONLYU");

            ((CheckBox)findViewById(R.id.gps_nmeasettei_gngnson)).setChecked(nmeagnson);
            ((CheckBox)findViewById(R.id.gps_nmeasettei_nmea1hz)).setChecked(himeahz);

            // Opens the system Bluetooth settings as a new task. A failure is reported through
            // SCH2 instead of propagating.
            findViewById(R.id.prop_gps_os_settei_call).setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pappPointa.startActivity(intent);
                } catch (Throwable ec) {
                    AppData.SCH2(ec.toString());
                }
            });

        } catch (Throwable ex) {
            m_Debug++;
        }

    }

    @Override
    public String SetTitleBX3() {
        return "計算設定";
    }

    @Override
    public void OnActive(int parameter) {
        super.OnActive(parameter);
    }

    @Override
    public int BackButtonPressToOK() {
        // Returns 2 after a successful save, by which point OnOK has already closed the view.
        // Returns 1 when InDtata2SaveConfig rejected the input or failed. The base class
        // interprets these codes.
        return CheckRetInData();
    }

    protected int CheckRetInData() {
        boolean sakri = InDtata2SaveConfig();
        if (sakri == true) {
            OnOK();
            return 2;
        }
        return 1;
    }

    /**
     * Builds the 19 coordinate-system entries. Each tag is the displayed system number minus one,
     * e.g. "9系" carries tag "8". The stored property string preselects the entry with the matching
     * tag. The callback only reads the tag; the value that counts is read again in
     * InDtata2SaveConfig.
     */
    private void SpinnerSet2025_19kei() {
        //19系スピナー
        m_SpinnerZahyo19KeiDisping.pappPointa = pappPointa;
        m_SpinnerZahyo19KeiDisping.m_parentWindow = this;


        ArrayList<ASpinner.ASpinnerContent> settinlist = new ArrayList<ASpinner.ASpinnerContent>();
        settinlist.add(new ASpinner.ASpinnerContent("1系  (長崎県)", "0"));
        settinlist.add(new ASpinner.ASpinnerContent("2系  (熊本県)", "1"));
        settinlist.add(new ASpinner.ASpinnerContent("3系  (島根県)", "2"));
        settinlist.add(new ASpinner.ASpinnerContent("4系  (高知県)", "3"));
        settinlist.add(new ASpinner.ASpinnerContent("5系  (兵庫県)", "4"));
        settinlist.add(new ASpinner.ASpinnerContent("6系  (福井県)", "5"));
        settinlist.add(new ASpinner.ASpinnerContent("7系  (岐阜県)", "6"));
        settinlist.add(new ASpinner.ASpinnerContent("8系  (長野県)", "7"));
        settinlist.add(new ASpinner.ASpinnerContent("9系  (東京都)", "8"));
        settinlist.add(new ASpinner.ASpinnerContent("10系 (秋田県)", "9"));
        settinlist.add(new ASpinner.ASpinnerContent("11系 (北海道・積丹）", "10"));
        settinlist.add(new ASpinner.ASpinnerContent("12系 (北海道・士別）", "11"));
        settinlist.add(new ASpinner.ASpinnerContent("13系 (北海道・網走）", "12"));
        settinlist.add(new ASpinner.ASpinnerContent("14系 (東京都・小笠原村）", "13"));
        settinlist.add(new ASpinner.ASpinnerContent("15系 (沖縄県)", "14"));
        settinlist.add(new ASpinner.ASpinnerContent("16系 (沖縄県・石垣島）", "15"));
        settinlist.add(new ASpinner.ASpinnerContent("17系 (沖縄県・北大東島）", "16"));
        settinlist.add(new ASpinner.ASpinnerContent("18系 (東京都・沖ノ鳥島）", "17"));
        settinlist.add(new ASpinner.ASpinnerContent("19系 (東京都・沖ノ鳥島）", "18"));


        Button pub = findViewById(R.id.cps_19kei_dispspinner_a);
        Button pub2 = findViewById(R.id.cps_19kei_dispspinner_b);

        m_SpinnerZahyo19KeiDisping.SetContents(settinlist, true);
        // Captured here, so it runs each time OnLayoutInitialAfter builds the spinner. OnOK
        // compares the saved value against it.
        m_front_keisan_19kei = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
        String selectedreport = AppData.m_Configsys.GetPropString("p１９座標ナンバー");
        m_SpinnerZahyo19KeiDisping.SpinnerSet2025(pub, pub2, "平面直角座標(19)選択", selectedreport, data -> {
            String tag_value = m_SpinnerZahyo19KeiDisping.getSpinnerTagValue();
            m_Debug++;
        });
    }

    /**
     * Geoid picker with tags "0" to "3", the first meaning "not used". The stored integer is
     * turned into a string so it matches a tag. For example, a stored 2 preselects the 2024 geoid
     * entry.
     */
    private void SpinnerSet2025KisekiKansokuInterVal() {
        //ジオイド選択スピナー
        m_SpinnerJapanGeoidSelect.pappPointa = pappPointa;
        m_SpinnerJapanGeoidSelect.m_parentWindow = this;


        ArrayList<ASpinner.ASpinnerContent> settinlist = new ArrayList<ASpinner.ASpinnerContent>();
        settinlist.add(new ASpinner.ASpinnerContent("使用しない", "0"));
        settinlist.add(new ASpinner.ASpinnerContent("ジオイド2011(v2.1)", "1"));
        settinlist.add(new ASpinner.ASpinnerContent("ジオイド2024", "2"));
        settinlist.add(new ASpinner.ASpinnerContent("ジオイド2024\n+離島用基準面ﾊﾟﾗﾒｰﾀ", "3"));


        Button pub = findViewById(R.id.gpskaisen_jeoid_select_a);
        Button pub2 = findViewById(R.id.gpskaisen_jeoid_select_b);

        m_SpinnerJapanGeoidSelect.SetContents(settinlist, true);
        String selectedreport = String.valueOf(AppData.m_Configsys.GetPropInt("日本のジオイド2011"));
        m_SpinnerJapanGeoidSelect.SpinnerSet2025(pub, pub2, "日本のジオイド選択", selectedreport, data -> {
            String tag_value = m_SpinnerJapanGeoidSelect.getSpinnerTagValue();
            m_Debug++;
        });
    }


    /**
     * Raw log picker whose tags "0" to "3" are saved to "GPS_ROW_SAVE". Tag 0 is "do not save".
     */
    private void SpinnerSet2025LogNamaLog() {
        //生LOG保存スピナー
        m_SpinnerNamaLohSelect.pappPointa = pappPointa;
        m_SpinnerNamaLohSelect.m_parentWindow = this;


        ArrayList<ASpinner.ASpinnerContent> settinlist = new ArrayList<ASpinner.ASpinnerContent>();
        settinlist.add(new ASpinner.ASpinnerContent("保存しない", "0"));
        settinlist.add(new ASpinner.ASpinnerContent("全データ", "1"));
        settinlist.add(new ASpinner.ASpinnerContent("NMEA", "2"));
        settinlist.add(new ASpinner.ASpinnerContent("NMEA＋全データ", "3"));


        Button pub = findViewById(R.id.gpskaisen_namalog_select_a);
        Button pub2 = findViewById(R.id.gpskaisen_namalog_select_b);

        m_SpinnerNamaLohSelect.SetContents(settinlist, true);
        String selectedreport = String.valueOf(AppData.m_Configsys.GetPropInt("GPS_ROW_SAVE"));
        m_SpinnerNamaLohSelect.SpinnerSet2025(pub, pub2, "生LOG保存選択", selectedreport, data -> {
            String tag_value = m_SpinnerNamaLohSelect.getSpinnerTagValue();
            m_Debug++;
        });
    }


    @Override
    protected void onLayout(boolean bChanged, int x, int y, int w, int h) {
        super.onLayout(bChanged, x, y, w, h);
        // Runs the base class's automatic resizing on every layout pass.
        LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter() {
        //TMMモードは隠蔽してしまう

        CheckBox makeHidTmm = ((CheckBox) findViewById(R.id.prop_gps_tmmmode));
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout. It becomes visible
        // only when AppData2.GetTrimbleMM() is true.
        makeHidTmm.setVisibility(View.INVISIBLE);
        if (AppData2.GetTrimbleMM() == true) {
            makeHidTmm.setVisibility(View.VISIBLE);
        }

        // The spinners are built here, after the initial layout, not in the constructor.
        SpinnerSet2025_19kei();
        SpinnerSet2025KisekiKansokuInterVal();
        SpinnerSet2025LogNamaLog();

        //プロテクト
        if (JGpsDataStaticGroundS.isLinkBySearchAll()) {
            if (!AppData.GetDebugMode()) {

                findViewById(R.id.idok).setEnabled(false);
                findViewById(R.id.idok_after).setEnabled(false);

                JAlertDialog2.showHaiDismiss(pappPointa, "確認", "GPS接続中は変更できません。", new Dismiss2() {
                    @Override
                    public void DissmasFunction(Bundle parameter, boolean parameterKansei) {
                        OnCancel();
                    }
                });
            } else      //デバッグ時は表示を許可する
            {
                Toast.makeText(pappPointa, "デバッガ特例(設定画面表示)", Toast.LENGTH_SHORT).show();
            }
        }
        m_settingRadioBottomTabGroup.setInitCheckIndex(0);


        //真北角度の入力を禁止するかどうか
        boolean makitatrue = false;
        try {
            //コンパス入力画面があるのかどうかを調べる
            AxViewBase3 brb3SldList4m = (AxViewBase3) pappPointa.m_axBroad3Change.GetInterManageView(Brb3CompassMaininput.class.getName());
            makitatrue = false;
            if (brb3SldList4m != null) {
                makitatrue = true;
            }
            //２種モードのがホントーにあるかどうか?
            Object findOpera = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName2(cmHen3CpsKuiuchiOperation.class);
            if (findOpera != null) {
                makitatrue = true;
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        if (makitatrue == true) {
            findViewById(R.id.prop_gps_makita_offset).setEnabled(false);
            findViewById(R.id.prop_gps_makita_offset_layout).setEnabled(false);
        }


    }

    /**
     * キャンセルボタン
     */
    @Override
    public void OnCancel() {
        // Closes the view without writing any setting.
        m_parentKanriClass2.popView();
        return;
    }

    /**
     * OKボタン
     */
    @Override
    public void OnOK() {
        try {
            // The view is popped first. The coordinate-system number read next is the one
            // InDtata2SaveConfig has just stored.
            m_parentKanriClass2.popView();
            int keisane = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

            // Example: the screen opened with 8, the user picks "10系" (tag 9), so 9 is saved and
            // differs from 8. RecalRedrawOn(true) is then requested.
            if (m_front_keisan_19kei != keisane) {
                pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn(true);
            }
            //19系表示して
            Brb3MainCadScreen ope5sc = pappPointa.GetCadScreenFromBroad2();
            if (ope5sc != null) {
                ope5sc.SetMiniDispWindow_Zahyokei();
            }



            // Logs without a toast, then saves the document. Any exception in OnOK is swallowed
            // with no message.
            AppData.SCH2NoToast("DocumentSaveUpdate2 from OnOK(Brb3PropGpsBaseSet)");
            pappPointa.DocumentSaveUpdate2(null);
        } catch (Throwable ex) {

        }
    }

    /**
     * クリックイベントの処理
     *
     * @param v Viewが渡される
     */
    @SuppressLint({"SetTextI18n", "MissingPermission"})
    @Override
    public void onClick(View v) {
        try {
            // Dispatches by view id. Navigation branches return immediately; the clear-device
            // branch falls through to the later checks, which do not match its id.
            int id = v.getId();

            //NTRIPユーザー設定に飛ぶ
            if (id == R.id.prop_gps_mtrip_set) {
                // Opens the NTRIP user settings view on top of this one.
                pappPointa.m_axBroad3Change.PushView(Brb3PropNtripUserset.class.getName(), true);
                return;
            }


            if (id == R.id.prop_gps_bt_select) {
                // Starts the Bluetooth device list activity. Only a RESULT_OK result that carries
                // data changes anything.
                Intent intent = new Intent(pappPointa, BlueToothListActivity.class);

                pappPointa.m_launch_helperNormal.launch2(intent, data -> {
                    // ここに結果受取後に処理する内容を記述します。
                    if (data.getResultCode() == pappPointa.RESULT_OK) {
                        Intent intent2 = data.getData();
                        if (intent2 != null) {
                            Bundle extras = intent2.getExtras();
                            // The MAC comes from "SUB_MACADDRESS_INPUT_STRING" and the name from
                            // "SUB_MACADDRESS_INPUT_STRING2".
                            m_bt_kiki_mac = extras.getString("SUB_MACADDRESS_INPUT_STRING");
                            m_bt_kiki_name = extras.getString("SUB_MACADDRESS_INPUT_STRING2");

                            //ラベル
                            TextView bluroth_textView1 = findViewById(R.id.prop_gps_name);
                            bluroth_textView1.setText("［" + this.m_bt_kiki_name + "］");
                            TextView bluroth_textView2 = findViewById(R.id.prop_gps_macadd);
                            bluroth_textView2.setText(m_bt_kiki_mac);

                            //TMM
                            CheckBox tmm_checkBox = (CheckBox) findViewById(R.id.prop_gps_tmmmode);
                            // Choosing a Bluetooth device unchecks TMM. Saving with TMM checked
                            // clears the device, so the two stay exclusive.
                            tmm_checkBox.setChecked(false);
                        }
                    }
                });
                return;
            }

            if (id == R.id.prop_gps_btKaijo) {
                // Clearing returns to the built-in GNSS. The empty name and MAC are stored on the
                // next save.
                m_bt_kiki_name = "";
                m_bt_kiki_mac = "";
                //ラベル
                TextView bluroth_textView1 = findViewById(R.id.prop_gps_name);
                bluroth_textView1.setText("［内蔵GNSS］");
                TextView bluroth_textView2 = findViewById(R.id.prop_gps_macadd);
                bluroth_textView2.setText("");
            }

            //タブ通知グループ
            if (id == R.id.tab_gpsbase_keisan || id == R.id.tab_gpsbase_bt || id == R.id.tab_gpsbase_nmea || id == R.id.tab_gpsbase_other) {
                // Tab clicks are forwarded to the tab group, which works out the selected tab
                // itself.
                m_settingRadioBottomTabGroup.onClickTab();
                return;
            }

            if (id == R.id.idok || id == R.id.idok_after) {
                // OnOK runs only after a successful save. On failure the screen stays open with
                // the toast already shown.
                boolean sakri = InDtata2SaveConfig();
                if (sakri == true) {
                    OnOK();
                }
                return;
            }

        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }


    }

    /**
     * ここで設定ファイルに送り込む
     */
    protected boolean InDtata2SaveConfig() {
        // Both numeric fields are validated before anything is written, so rejected input leaves
        // the configuration untouched. An exception later on returns false after some SetPropVal
        // calls have already run, and SaveMap is not reached.
        try {
            //アンテナ高
            EditText edittext = (EditText) findViewById(R.id.gps_antenaHeight);
            String oPMash = edittext.getText().toString();
            //検算
            if (jbase.DoubleCheck(oPMash) == false) {
                Toast.makeText(pappPointa, "アンテナ高の値が正しくありません", Toast.LENGTH_LONG).show();
                return false;
            }

            //真北角度
            EditText makitapr = (EditText) this.findViewById(R.id.prop_gps_makita_offset);
            String valurestrig = makitapr.getText().toString();
            // The true-north angle is checked with jbaseMoji.DoubleCheck. It is parsed and rounded
            // further down.
            if (!jbaseMoji.DoubleCheck(valurestrig)) {
                Toast.makeText(pappPointa, "真北角度が数値ではありません", Toast.LENGTH_LONG).show();
                return false;
            }


            RadioGroup rgp = findViewById(R.id.gps_radioGroup1);
            ;
            // The constructor's check() keeps a button selected, so the checked id resolves to a
            // RadioButton.
            RadioButton radioButton = (RadioButton) findViewById(rgp.getCheckedRadioButtonId());
            int plushenka =1;
            if (radioButton.getId( )==R.id.sokuchimode2) {
                plushenka = 2;
            }
            if (plushenka == 1) {
                AppData.m_Configsys.SetPropVal("p測地系球タイプ", "1");
            } else {
                AppData.m_Configsys.SetPropVal("p測地系球タイプ", "2");
            }
            int status_kousin = 0;
            try {
                // A missing or non-numeric tag falls back to 0. The same fallback is used for the
                // raw log and geoid pickers.
                status_kousin = Integer.parseInt(m_SpinnerZahyo19KeiDisping.getSpinnerTagValue());;
            } catch(Throwable ex) {
                status_kousin = 0;
            }
            AppData.m_Configsys.SetPropVal("p１９座標ナンバー", String.valueOf(status_kousin));
            //保存
            AppData.m_Configsys.SetPropVal("pユーザーアンテナ高", oPMash);
            // These device values are overwritten with empty strings further down when TMM is
            // checked. That write comes later, so it wins.
            AppData.m_Configsys.SetPropVal("pBT機器NAME", m_bt_kiki_name);
            AppData.m_Configsys.SetPropVal("pBT機器MAC", m_bt_kiki_mac);

            //DemoModeチェック
            boolean no_BITRIG_IN_DEMOMODE = ((CheckBox) findViewById(R.id.prop_gps_DemoModechk)).isChecked();
            if (no_BITRIG_IN_DEMOMODE == true) {
                AppData.m_Configsys.SetPropVal("p接続DEMOMODE", "1");
            } else {
                AppData.m_Configsys.SetPropVal("p接続DEMOMODE", "0");
            }
            //シミュレートNMEA
            boolean sj = (((CheckBox) this.findViewById(R.id.prop_gps_SimuNMEAEnable)).isChecked());
            if (sj == true) {
                AppData.m_Configsys.SetPropVal("シミュレートＮＭＥＡ", "1");
            } else {
                AppData.m_Configsys.SetPropVal("シミュレートＮＭＥＡ", "0");
            }


            //生LOG保存
            int status_kousin2 = 0;
            try {
                status_kousin2 = Integer.parseInt(m_SpinnerNamaLohSelect.getSpinnerTagValue());;
            } catch(Throwable ex) {
                status_kousin2 = 0;
            }
            AppData.m_Configsys.SetPropVal("GPS_ROW_SAVE", String.valueOf(status_kousin2));


            CheckBox tmm_check_box = (CheckBox) findViewById(R.id.prop_gps_tmmmode);
            AppData.m_Configsys.SetPropBoolean("GPS_INNER_TMM", tmm_check_box.isChecked());

            // With TMM checked, the Bluetooth device is always stored empty, whatever the labels
            // show.
            if (tmm_check_box.isChecked() == true) {
                AppData.m_Configsys.SetPropVal("pBT機器NAME", "");
                AppData.m_Configsys.SetPropVal("pBT機器MAC", "");
            }

            CheckBox tcpip_hantei = (CheckBox) findViewById(R.id.prop_gps_tcpipyusen);
            AppData.m_Configsys.SetPropBoolean("GPS_TCPIP_USED", tcpip_hantei.isChecked());

            //TCPIPも
            EditText ipadoo = (EditText) findViewById(R.id.tcpip_lingkgps_ipaddress);
            EditText ipport = (EditText) findViewById(R.id.tcpip_lingkgps_port);
            String stripadd = ipadoo.getText().toString();
            String strport = ipport.getText().toString();
            AppData.m_Configsys.SetPropVal("tcpip_lingkgps_ipaddress", stripadd);
            AppData.m_Configsys.SetPropVal("tcpip_lingkgps_port", strport);

            // 真北角度
            double sam = jkeisan.suti_cut(Double.parseDouble(valurestrig), 2,1);
            AppData.m_Configsys.SetPropVal("COMPASS_真北角度", String.format("%.2f",sam));

            //デモデータタイプ
            if (m_demomode_type.getCheckIndexa() == 0) {
                AppData.m_Configsys.SetPropVal("DEMO_Data_type", "0");
            } else {
                AppData.m_Configsys.SetPropVal("DEMO_Data_type", "1");
            }

            //ジオイド

            int gawacheckcomput = 0;   // = "使用しない";
            try {
                gawacheckcomput =  Integer.parseInt(m_SpinnerJapanGeoidSelect.getSpinnerTagValue());;
            } catch(Throwable ex) {
                gawacheckcomput = 0;
            }
            AppData.m_Configsys.SetPropVal("日本のジオイド2011", String.valueOf(gawacheckcomput));


            //サットコンステについて
            boolean nmeagnson = ((CheckBox)findViewById(R.id.gps_nmeasettei_gngnson)).isChecked();
            AppData.m_Configsys.SetPropBoolean("GNGNS_SVS_USE", nmeagnson);

            boolean himeahz = ((CheckBox)findViewById(R.id.gps_nmeasettei_nmea1hz)).isChecked();
            AppData.m_Configsys.SetPropBoolean("NMEA_1HZONLYU", himeahz);


            //保存
            AppData.m_Configsys.SaveMap();

        }catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Re-runs SpinnerControl on each geodetic selection change, so the coordinate-system
        // buttons follow the selected button.
        SpinnerControl();
    }

    /**
     * Disables both coordinate-system picker buttons while the second geodetic option is checked,
     * and enables them otherwise. It is called from the constructor and from onCheckedChanged.
     */
    protected void SpinnerControl() {
        RadioGroup rgp = findViewById(R.id.gps_radioGroup1);;
        RadioButton radioButton = (RadioButton) findViewById(rgp.getCheckedRadioButtonId());
        Button pub = findViewById(R.id.cps_19kei_dispspinner_a);
        Button pub2 = findViewById(R.id.cps_19kei_dispspinner_b);

        if (radioButton.getId( ) == R.id.sokuchimode2) {
            pub.setEnabled(false);
            pub2.setEnabled(false);
        } else {
            pub.setEnabled(true);
            pub2.setEnabled(true);
        }
    }
}
