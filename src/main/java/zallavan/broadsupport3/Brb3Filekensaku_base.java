/*
 * Presents a file-search condition screen and turns the user's choice into a
 * Brb3Filekensaku_baseContents held in m_out_data. On layout init, the saved conditions are loaded
 * from the app config and shown in the widgets. Each action button clears m_out_data and then
 * either sets one mode flag or reads the widgets through InData; OnOK then pops the view and
 * reports true to m_callback, while the back buttons report false. InData also serializes the
 * conditions as bracketed key/value pairs into the config, and InpDataLoadProp reads the same keys
 * back. kensaku_engineXXX applies the enabled conditions to one file's information, and every
 * enabled condition has to pass.
 */
package zallavan.broadsupport3;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppDataF2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;

import java.util.LinkedHashMap;

/**
 * Screen view whose buttons each end by popping it from m_parentKanriClass2; when OnOK runs,
 * m_out_data carries the chosen mode and conditions.
 */
public class Brb3Filekensaku_base extends AxViewBase3 implements View.OnClickListener {

    /**
     * Replaced by the saved conditions in InitDispOut. The button handlers read this field when
     * clicked, so they clear and refill that loaded instance, not the one created here.
     */
    Brb3Filekensaku_baseContents m_out_data = new Brb3Filekensaku_baseContents();
    /**
     * Receives true from OnOK and false from OnCancel; when null, both only pop the view.
     */
    Consumer<Boolean> m_callback = null;

    /**
     * Same object as the constructor's context, kept as the activity so the background-count
     * dialog can be built on it.
     */
    ActAndAruqActivity pappPointa = null;

    public Brb3Filekensaku_base(Context papp) {

        super(papp);

        // The cast means this view may only be created with an ActAndAruqActivity; any other
        // Context throws ClassCastException here, before the layout is inflated.
        ActAndAruqActivity app = (ActAndAruqActivity) papp;
        pappPointa = app;

        try {
            LayoutInflater inflater = app.getLayoutInflater();
            // Inflates the screen into this view itself, so findViewById on this view finds the
            // layout's widgets.
            inflater.inflate(R.layout.brb3_filekensaku_base, this);
        } catch (Throwable ex) {
        }


    }

    //****************************************************************************************************************
    //          基本動作


    @Override
    public String SetTitleBX3() {
        return "ファイル検索";
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs LayoutAutoResizeing on each layout pass, after the superclass has placed the
        // children.
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
    }


    @Override
    protected void OnLayoutInitialAfter() {
        // The first two buttons send only a mode flag with all conditions zeroed; clear runs first
        // so no earlier condition or flag carries over into the result.
        findViewById(R.id.f_kensaku_kensaku1).setOnClickListener(v -> {
            m_out_data.clear();
            m_out_data.m_AllZero_sono1 = true;
            OnOK();
        });
        findViewById(R.id.f_kensaku_kensaku2).setOnClickListener(v -> {
            m_out_data.clear();
            m_out_data.m_AllZero_sono2 = true;
            OnOK();
        });
        // Condition search: clear, then InData copies every widget into m_out_data and stores it
        // in the config before OnOK. If a number field does not parse, InData stops early, leaving
        // later conditions at their cleared values, yet OnOK still runs.
        findViewById(R.id.f_kensaku_kensaku3).setOnClickListener(v -> {
            m_out_data.clear();
            InData();
            OnOK();
        });
        // Same as the condition search, but m_notkensaku is set after InData, which never touches
        // that flag, so it survives into the result.
        findViewById(R.id.f_kensaku_kensaku3not).setOnClickListener(v -> {
            m_out_data.clear();
            InData();
            m_out_data.m_notkensaku = true;
            OnOK();
        });
        // Refresh sends only m_refresh; nothing is read from the widgets or saved.
        findViewById(R.id.iddatarefresh).setOnClickListener(v -> {
            m_out_data.clear();
            m_out_data.m_refresh = true;
            OnOK();
        });

        //ボタン戻り
        findViewById(R.id.idmodoru).setOnClickListener(v -> {
            // Both back buttons take the cancel path and leave m_out_data as it was; the config is
            // not written.
            OnCancel();
        });
        findViewById(R.id.f_kensaku_kensaku_cancel).setOnClickListener(v -> {
            OnCancel();
        });

        // The background-group count is picked from a list rather than typed; the button text
        // holds the value in the form N以上, which InData strips and parses. Example: picking the
        // third item gives index 2, text 3以上, and later the value 3.
        final Button button = (Button) findViewById(R.id.f_kensaku_andkensaku_haikei_btn);
        button.setOnClickListener(v -> {
            final String[] descs = new String[]{"1", "2", "3", "4"};
            new AlertDialog.Builder(pappPointa)
                    .setTitle("背景レイヤの使用グループ数")
                    .setItems(descs, (d, which) -> {
                        m_Debug++;
                        d.dismiss();
                        button.setText(descs[which] + "以上");
                    }).show();
        });

        // Fills the widgets from the saved conditions once the listeners are in place.
        InitDispOut();
    }

    //最初データ内容を画面に表示する
    protected void InitDispOut() {
        //保存済みの検索条件を読み込む
        m_out_data = Brb3Filekensaku_baseContents.InpDataLoadProp();

        //編集レイヤー
        CheckBox kensakuandkensaku_editlay_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_editlay);
        EditText kensakuandkensaku_editlay_Edt = (EditText) findViewById(R.id.f_kensaku_andkensaku_editlay_edt);
        kensakuandkensaku_editlay_chk.setChecked(m_out_data.m_chk_editlayer);
        // Counts are shown as plain integers; InData parses them back with Integer.parseInt, so
        // these fields must stay numeric.
        kensakuandkensaku_editlay_Edt.setText(String.valueOf(m_out_data.m_chk_editlayerEdt));

        //背景レイヤー
        CheckBox kensakuandkensaku_haikeilayer_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_haikei);
        Button kensakuandkensaku_haikeilayerEdt = (Button) findViewById(R.id.f_kensaku_andkensaku_haikei_btn);
        kensakuandkensaku_haikeilayer_chk.setChecked(m_out_data.m_chk_haikeilayer);
        // Only 1 to 4 can be picked from the dialog, so any saved count outside that range,
        // including 0 when the count key is absent, is shown as 1 instead; example: a stored 7 is
        // displayed as 1以上.
        if (m_out_data.m_chk_haikeilayerEdt < 1 || m_out_data.m_chk_haikeilayerEdt > 4) {
            m_out_data.m_chk_haikeilayerEdt = 1;
        }
        kensakuandkensaku_haikeilayerEdt.setText(String.format("%d以上", m_out_data.m_chk_haikeilayerEdt));

        //GNSS
        CheckBox kensakuandkensaku_gnss_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_gnss);
        EditText kensakuandkensaku_gnssgnss_Edt = (EditText) findViewById(R.id.f_kensaku_andkensaku_gnss_e);
        kensakuandkensaku_gnss_chk.setChecked(m_out_data.m_chk_gnss);
        kensakuandkensaku_gnssgnss_Edt.setText(String.valueOf(m_out_data.m_chk_gnssEdt));

        //CPS
        CheckBox kensakuandkensaku_cps_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_cps);
        EditText kensakuandkensaku_cpscps_Edt = (EditText) findViewById(R.id.f_kensaku_andkensaku_cps_e);
        kensakuandkensaku_cps_chk.setChecked(m_out_data.m_chk_cps);
        kensakuandkensaku_cpscps_Edt.setText(String.valueOf(m_out_data.m_chk_cpsEdt));

        //手書きを含む
        CheckBox kensakuandkensaku_tegaki_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_tegaki);
        kensakuandkensaku_tegaki_chk.setChecked(m_out_data.m_chk_tegaki);

        //ライン追加中
        CheckBox kensakuandkensaku_linecreat_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_lineedit);
        kensakuandkensaku_linecreat_chk.setChecked(m_out_data.m_chk_linegetting);

        //測量中
        CheckBox kensakuandkensaku_cpsing_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_cpsing);
        kensakuandkensaku_cpsing_chk.setChecked(m_out_data.m_chk_cps_ing);


    }

    /**
     * Reads each check box and count from the widgets into m_out_data and, in the same order,
     * appends entries to hashdata: a CHK key with 1 or 0 and, for counted conditions, a CHKCNT key
     * with the integer. These keys must match those InpDataLoadProp reads. The whole body is one
     * try, so an empty or non-numeric field throws at its parseInt, the error goes to
     * AppData.SCH2, and neither later fields nor the config are written.
     */
    protected void InData() {
        jbaseHashMapOneString hashdata = new jbaseHashMapOneString();

        try {
            //編集レイヤ
            CheckBox kensakuandkensaku_editlay_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_editlay);
            EditText kensakuandkensaku_editlay_Edt = (EditText) findViewById(R.id.f_kensaku_andkensaku_editlay_edt);
            m_out_data.m_chk_editlayer = kensakuandkensaku_editlay_chk.isChecked();
            m_out_data.m_chk_editlayerEdt = Integer.parseInt(kensakuandkensaku_editlay_Edt.getText().toString());
            {
                jbaseHashMapOneString.jbaseHashMapOnStringResult res, res2;
                res = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res2 = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res.m_key = "[編集レイヤCHK]";
                res.m_value = "0";
                if (m_out_data.m_chk_editlayer == true) {
                    res.m_value = "1";
                }
                res2.m_key = "[編集レイヤCHKCNT]";
                res2.m_value = String.valueOf(m_out_data.m_chk_editlayerEdt);

                hashdata.m_datas.add(res);
                hashdata.m_datas.add(res2);
            }

            //背景レイヤ
            CheckBox kensakuandkensaku_haikeilayer_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_haikei);
            Button kensakuandkensaku_haikeilayerEdt = (Button) findViewById(R.id.f_kensaku_andkensaku_haikei_btn);
            m_out_data.m_chk_haikeilayer = kensakuandkensaku_haikeilayer_chk.isChecked();
            String teststr = kensakuandkensaku_haikeilayerEdt.getText().toString();
            teststr = teststr.replace("以上", "");
            // Removing the 以上 suffix leaves just the digit set by the dialog or InitDispOut; any
            // other text makes parseInt throw.
            m_out_data.m_chk_haikeilayerEdt = Integer.parseInt(teststr);
            {
                jbaseHashMapOneString.jbaseHashMapOnStringResult res, res2;
                res = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res2 = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res.m_key = "[背景レイヤCHK]";
                res.m_value = "0";
                if (m_out_data.m_chk_haikeilayer == true) {
                    res.m_value = "1";
                }
                res2.m_key = "[背景レイヤCHKCNT]";
                res2.m_value = String.valueOf(m_out_data.m_chk_haikeilayerEdt);

                hashdata.m_datas.add(res);
                hashdata.m_datas.add(res2);
            }


            //GNSS
            CheckBox kensakuandkensaku_gnss_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_gnss);
            EditText kensakuandkensaku_gnssgnss_Edt = (EditText) findViewById(R.id.f_kensaku_andkensaku_gnss_e);
            m_out_data.m_chk_gnss = kensakuandkensaku_gnss_chk.isChecked();
            m_out_data.m_chk_gnssEdt = Integer.parseInt(kensakuandkensaku_gnssgnss_Edt.getText().toString());
            {
                jbaseHashMapOneString.jbaseHashMapOnStringResult res, res2;
                res = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res2 = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res.m_key = "[GNSS_CHK]";
                res.m_value = "0";
                if (m_out_data.m_chk_gnss == true) {
                    res.m_value = "1";
                }
                res2.m_key = "[GNSS_CHKCNT]";
                res2.m_value = String.valueOf(m_out_data.m_chk_gnssEdt);

                hashdata.m_datas.add(res);
                hashdata.m_datas.add(res2);
            }


            //CPS
            CheckBox kensakuandkensaku_cps_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_cps);
            EditText kensakuandkensaku_cpscps_Edt = (EditText) findViewById(R.id.f_kensaku_andkensaku_cps_e);
            m_out_data.m_chk_cps = kensakuandkensaku_cps_chk.isChecked();
            m_out_data.m_chk_cpsEdt = Integer.parseInt(kensakuandkensaku_cpscps_Edt.getText().toString());
            {
                jbaseHashMapOneString.jbaseHashMapOnStringResult res, res2;
                res = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res2 = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res.m_key = "[CPS_CHK]";
                res.m_value = "0";
                if (m_out_data.m_chk_cps == true) {
                    res.m_value = "1";
                }
                res2.m_key = "[CPS_CHKCNT]";
                res2.m_value = String.valueOf(m_out_data.m_chk_cpsEdt);

                hashdata.m_datas.add(res);
                hashdata.m_datas.add(res2);
            }

            //手書きを含む
            CheckBox kensakuandkensaku_tegaki_chk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_tegaki);
            m_out_data.m_chk_tegaki = kensakuandkensaku_tegaki_chk.isChecked();
            {
                jbaseHashMapOneString.jbaseHashMapOnStringResult res;
                res = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res.m_key = "[TEGAKI_CHK]";
                res.m_value = "0";
                if (m_out_data.m_chk_tegaki == true) {
                    res.m_value = "1";
                }
                hashdata.m_datas.add(res);
            }

            //測量中
            CheckBox cpsingchk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_cpsing);
            m_out_data.m_chk_cps_ing = cpsingchk.isChecked();
            {
                jbaseHashMapOneString.jbaseHashMapOnStringResult res;
                res = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res.m_key = "[CPSING_CHK]";
                res.m_value = "0";
                if (m_out_data.m_chk_cps_ing == true) {
                    res.m_value = "1";
                }
                hashdata.m_datas.add(res);
            }

            //ライン追加中
            CheckBox linegetchk = (CheckBox) findViewById(R.id.f_kensaku_andkensaku_lineedit);
            m_out_data.m_chk_linegetting = linegetchk.isChecked();
            {
                jbaseHashMapOneString.jbaseHashMapOnStringResult res;
                res = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                res.m_key = "[LINEMAKEING_CHK]";
                res.m_value = "0";
                if (m_out_data.m_chk_linegetting == true) {
                    res.m_value = "1";
                }
                hashdata.m_datas.add(res);
            }

            // Serializes the collected entries into one string, stores it under m_configOptionname
            // and saves the config, so the next InitDispOut shows these conditions.
            String configstr = hashdata.GetStringConfigdata();
            AppData.m_Configsys.SetPropVal(Brb3Filekensaku_baseContents.m_configOptionname, configstr);
            AppData.ConfigsysSave();

        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }


    //****************************************************************************************************************
    //          各公開ボタン


    @Override
    public void OnCancel() {
        // Pops the view first, then calls the callback directly with false.
        m_parentKanriClass2.popView();
        if (m_callback != null)
            m_callback.accept(false);
    }

    /**
     * Clicks are handled by the lambdas set in OnLayoutInitialAfter, so this listener method does
     * nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void OnOK() {
        // Unlike OnCancel, the true result is posted to ActAndAruqActivity.m_handler instead of
        // being called inside OnOK.
        m_parentKanriClass2.popView();
        if (m_callback != null)
            ActAndAruqActivity.m_handler.post(() -> m_callback.accept(true));
    }

    @Override
    public void OnClose() {

    }


    //****************************************************************************************************************
    //          内部編集
    //定型プロパティ入出力
    public static class Brb3Filekensaku_baseContents {
        /**
         * The first four flags select the mode of a request and are never stored in the config;
         * only the m_chk fields below are saved and loaded.
         */
        public boolean m_notkensaku = false;//検索対象外でリフレッシュ
        public boolean m_refresh = false;//リフレッシュ
        public boolean m_AllZero_sono1 = false;//その他蓄積フォルダでリフレッシュ
        public boolean m_AllZero_sono2 = false;//その他ファイルでリフレッシュ


        public boolean m_chk_editlayer = false;        //編集レイヤ
        /**
         * Each Edt value is a minimum: a file passes that condition only when its matching count
         * is at least this number.
         */
        public int m_chk_editlayerEdt = 0;		//編集レイヤ最低保持数

        public boolean m_chk_haikeilayer = false;        //背景レイヤ
        public int m_chk_haikeilayerEdt = 0;        //背景レイヤ最低グループ数

        public boolean m_chk_gnss = false;     //GNSS
        public int m_chk_gnssEdt = 0;        //上記

        public boolean m_chk_cps = false;     //CPS
        public boolean m_chk_cps_ing = false;     //CPS中
        public int m_chk_cpsEdt = 0;          //上記

        public boolean m_chk_tegaki = false;     //手書きデータ有り

        public boolean m_chk_linegetting = false;     //ライン追加中


        //設定保存時のオプション名
        static public String m_configOptionname = "FILE_KENSAKU_PROP";

        /**
         * Resets every flag and count to false or 0, including m_notkensaku at the end, so a
         * reused instance carries nothing from a previous request.
         */
        public void clear() {
            m_refresh = false;            //リフレッシュ
            m_AllZero_sono1 = false;    //そのた必ず検索
            m_AllZero_sono2 = false;    //そのた必ず検索

            m_chk_editlayer = false;        //編集レイヤ
            m_chk_editlayerEdt = 0;        //編集レイヤ最低保持数

            m_chk_haikeilayer = false;        //背景レイヤ
            m_chk_haikeilayerEdt = 0;        //背景レイヤ最低グループ数

            m_chk_gnss = false;     //GNSS
            m_chk_gnssEdt = 0;        //上記

            m_chk_cps = false;     //CPS
            m_chk_cps_ing = false;     //CPS中
            m_chk_cpsEdt = 0;          //上記

            m_chk_tegaki = false;     //手書きデータ有り

            m_chk_linegetting = false;     //ライン追加中

            m_notkensaku = false;
        }

        /**
         * Tests one file against the enabled conditions; disabled ones are skipped. Checks do not
         * stop at the first failure, but result only ever moves from true to false, so the answer
         * is true only when every enabled condition passes. Example: edit layer on with 5 and
         * fi.m_mainLayerDataCount 3 gives false whatever the other checks say.
         */
        boolean kensaku_engineXXX(AppDataF2.SmrFileInformation fi) {
            boolean result = true;

            if (m_chk_editlayer == true) {
                if (m_chk_editlayerEdt > fi.m_mainLayerDataCount) result = false;
            }

            if (m_chk_haikeilayer == true) {
                //使用中の背景レイヤグループ数
                int max = 0;
                // Counts used background groups over slots 0 to 3, so m_BackLayerInfo needs at
                // least four entries; a slot counts when present and it either names a file or
                // holds data. Example: slots 0 and 2 used gives 2, so a minimum of 3 fails and a
                // minimum of 2 passes.
                if (fi.m_BackLayerInfo[0] != null) {
                    if (fi.m_BackLayerInfo[0].m_bbr_filename.compareTo("") != 0 || fi.m_BackLayerInfo[0].m_backLayerDataCount > 0) max++;
                }
                if (fi.m_BackLayerInfo[1] != null) {
                    if (fi.m_BackLayerInfo[1].m_bbr_filename.compareTo("") != 0 || fi.m_BackLayerInfo[1].m_backLayerDataCount > 0) max++;
                }
                if (fi.m_BackLayerInfo[2] != null) {
                    if (fi.m_BackLayerInfo[2].m_bbr_filename.compareTo("") != 0 || fi.m_BackLayerInfo[2].m_backLayerDataCount > 0) max++;
                }
                if (fi.m_BackLayerInfo[3] != null) {
                    if (fi.m_BackLayerInfo[3].m_bbr_filename.compareTo("") != 0 || fi.m_BackLayerInfo[3].m_backLayerDataCount > 0) max++;
                }

                if (m_chk_haikeilayerEdt > max) result = false;
            }

            if (m_chk_gnss == true) {
                if (m_chk_gnssEdt > fi.m_gpsDataCount) result = false;
                else AxViewBase3.m_Debug++;
            }

            if (m_chk_cps == true) {
                if (m_chk_cpsEdt > fi.m_compassDataCount) result = false;
            }

            // The in-progress and line-adding conditions have no count; they only require
            // fi.m_compaseEditting or fi.m_editingLine to be true.
            if (m_chk_cps_ing == true) {
                if (true != fi.m_compaseEditting) result = false;
            }

            // Handwriting needs only a nonzero m_TegakiCount, with no minimum.
            if (m_chk_tegaki == true) {
                if (fi.m_TegakiCount == 0) result = false;
            }

            if (m_chk_linegetting == true) {
                if (false == fi.m_editingLine) result = false;
            }

            return result;
        }


        //側のプロパティデータよりカスタムパラメータを読み込む
        public static Brb3Filekensaku_baseContents InpDataLoadProp() {
            // Builds a fresh instance from the config string under m_configOptionname. A flag is
            // true only when its stored value is exactly 1, so a missing key gives false; a count
            // stays 0 when its key is missing. The mode flags are never read and stay false.
            Brb3Filekensaku_baseContents result = new Brb3Filekensaku_baseContents();


            String hash_main = AppData.m_Configsys.GetPropString(m_configOptionname);

            //ハッシュマップに変換
            jbaseHashMapOneString jewchash_main = new jbaseHashMapOneString();
            jewchash_main.SetStringConfigdata(hash_main);
            LinkedHashMap<String, String> hash = jewchash_main.GetHashMap();

            // Fields are read in order inside one try; if a stored count is not an integer, the
            // exception is logged and the instance is returned with the fields read so far and the
            // rest at their defaults.
            try {
                result.m_chk_editlayer = "1".equals(hash.get("[編集レイヤCHK]"));
                if (hash.get("[編集レイヤCHKCNT]") != null)
                    result.m_chk_editlayerEdt = Integer.parseInt(hash.get("[編集レイヤCHKCNT]"));
                result.m_chk_haikeilayer = "1".equals(hash.get("[背景レイヤCHK]"));
                if (hash.get("[背景レイヤCHKCNT]") != null)
                    result.m_chk_haikeilayerEdt = Integer.parseInt(hash.get("[背景レイヤCHKCNT]"));

                result.m_chk_gnss = "1".equals(hash.get("[GNSS_CHK]"));
                if (hash.get("[GNSS_CHKCNT]") != null)
                    result.m_chk_gnssEdt = Integer.parseInt(hash.get("[GNSS_CHKCNT]"));
                result.m_chk_cps = "1".equals(hash.get("[CPS_CHK]"));
                if (hash.get("[CPS_CHKCNT]") != null)
                    result.m_chk_cpsEdt = Integer.parseInt(hash.get("[CPS_CHKCNT]"));
                result.m_chk_tegaki = "1".equals(hash.get("[TEGAKI_CHK]"));

                result.m_chk_linegetting = "1".equals(hash.get("[LINEMAKEING_CHK]"));
                result.m_chk_cps_ing = "1".equals(hash.get("[CPSING_CHK]"));


            } catch (Throwable ex) {
                AppData.SCH2(ex.toString());
            }
            return result;
        }


    }

}
