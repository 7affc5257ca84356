/*
 * A settings screen for file saving and system options. The constructor inflates the layout,
 * copies stored config values into check boxes and text fields, and registers three bottom tabs.
 * After layout, the GGA log deletion spinner is built. Attribute and stake-type buttons act at
 * once, each after a confirmation dialog where one applies. Edited values reach the config only
 * through InData, which the two OK buttons and the back button call. OnOK or OnCancel then closes
 * the view, and reloads the 2D map when the stake-type data was reloaded.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.JKuiTextController;
import zallavan.aruq2026.util.SettingRadioBottomTabGroup;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.util.ArrayList;

/**
 * プロパティの保存・システム設定
 */
public class Brb3PropFilesaveSetting extends AxViewBase3 implements View.OnClickListener{
    /**
     * Set only after the stake-type file is reloaded in the confirmation callback; OnOK and
     * OnCancel read it to reload shapes and repaint the map view once the screen is closed.
     */
    boolean m_redraw = false;
    SettingRadioBottomTabGroup m_settingRadioBottomTabGroup = new SettingRadioBottomTabGroup();
    /**
     * Replaced by a fresh instance in OnLayoutInitialAfter; InData reads its selected tag to store
     * the GGA log deletion mode.
     */
    ASpinner m_gnssgga_del_mode = new ASpinner();
    ActAndAruqActivity pappPointa = null;
    public Brb3PropFilesaveSetting(Context context) {
        super(context);
        // The context must be an ActAndAruqActivity; this cast sits outside the try block, so any
        // other context throws while the view is being built.
        pappPointa = (ActAndAruqActivity) context;
        // Any Throwable in the setup below is reported through SCH2, and the rest of setup is
        // skipped, so later controls may keep their layout defaults.
        try {
            LayoutInflater inflater = pappPointa.getLayoutInflater();
            inflater.inflate(R.layout.brb3prop_filesave_setting
                    ,this);

            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.idok_after).setOnClickListener(this);

            //点・ライン・ポリゴン属性ファイルをクリア
            findViewById(R.id.prop_fileset_smz2def).setOnClickListener(this);
            findViewById(R.id.prop_fileset_smzclear).setOnClickListener(this);
            findViewById(R.id.prop_fileset_kuisyu2def).setOnClickListener(this);
            findViewById(R.id.prop_fileset_kuisyuclear).setOnClickListener(this);
            findViewById(R.id.prop_fileset_rireki_open).setOnClickListener(this);
            //点・ライン・ポリゴンの属性がなければ、ボタンは押せなくする
            findViewById(R.id.prop_fileset_smz2def).setEnabled(true);
            if(AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.size() == 0
                && AppData2.m_zokuDtaController.m_pProcessOfsmzLine.size() == 0
                && AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.size() == 0
            ){
                findViewById(R.id.prop_fileset_smz2def).setEnabled(false);
            }

            //点の名前をオートナンバリングするときの初期値を0か1かどうかをする
            if(AppData.m_Configsys.GetPropBoolean("tanname_renban_start0")){
                CheckBox checkBox = findViewById(R.id.prop_systemc_tennameinitial0);
                checkBox.setChecked(true);
            }

            //DBF読取UTF8強制
            if(AppData.m_Configsys.GetPropBoolean("DBF読取UTF8強制")){
                ((CheckBox) findViewById(R.id.prop_fileset_dbf_defalter_code)).setChecked(true);
            }

            //baqファイルを保存後に再読み込みして検査
            if(AppData.m_Configsys.GetPropBoolean("baqFileAfterTest")){
                ((CheckBox) findViewById(R.id.prop_fileset_baq_reloadtest)).setChecked(true);
            }

            //省エネモード停止1
            if(AppData.m_Configsys.GetPropBoolean("省エネモード停止1")){
                ((CheckBox) findViewById(R.id.prop_fileset_gpsbatte1)).setChecked(true);
            }
            //省エネモード停止2
            if(AppData.m_Configsys.GetPropBoolean("省エネモード停止2")){
                ((CheckBox) findViewById(R.id.prop_fileset_gpsbatte2)).setChecked(true);
            }


            //ZIPファイル解凍先にSDカードを優先的に使う場合
            if(AppData.m_Configsys.GetPropBoolean("zip解凍先にSDカードを優先的に使用")){
                ((CheckBox) findViewById(R.id.prop_rasGaibuStorageSave)).setChecked(true);
            }

            //GPGGAように生データをログファイルに残す場合
            if(AppData.m_Configsys.GetPropBoolean("gpsgga_mode")){
                ((CheckBox) findViewById(R.id.prop_gpggga_log_makemode)).setChecked(true);
            }

            //自動保存をする場合 timeBackupEnable
            if(AppData.m_Configsys.GetPropBoolean("timeBackupEnable")){
                ((CheckBox) findViewById(R.id.prop_autobackup_timecheck)).setChecked(true);
            }
            //自動保存いんたーばる
            ((EditText) findViewById(R.id.prop_autobackup_timecheckedt)).setText(String.format("%d",AppData.m_Configsys.GetPropInt("timeBackupEnableInterval")));

            //他
            {
                // The PDA ID is shown as a decimal number; InData later accepts only 0 to 127 and
                // blocks closing otherwise.
                String name = String.format("%d", AppData.m_Configsys.GetPropInt("pm_propaTargetPDA"));
                ((EditText) findViewById(R.id.prop_other_kanri)).setText(name);
            }
            {
                ((vcScrollView2) findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2)).SetIMMofClickonHide();
            }
            //レイアウト初期化時に、タブの選択状態を初期化する
            {
                // The parent is set before any tab is added, because the tab and title ids below
                // are resolved against this view.
                m_settingRadioBottomTabGroup.setInitialParent(this);

                //タブの登録
                m_settingRadioBottomTabGroup.addTab(
                        R.id.tab_filesave_backup
                        , R.id.prpgpskeisan_vcsc_title1
                        , 0
                );
                // Each tab button id is paired with its title id and an index from 0 to 2; onClick
                // forwards clicks on these three button ids to onClickTab.
                m_settingRadioBottomTabGroup.addTab(
                        R.id.tab_filesave_zokusei
                        , R.id.prpgpskeisan_vcsc_title2
                        , 1
                );
                m_settingRadioBottomTabGroup.addTab(
                        R.id.tab_filesave_system
                        , R.id.prpgpskeisan_vcsc_title3
                        , 2
                );
                //スクロールビュートップ移動先コントロール
                m_settingRadioBottomTabGroup.setScrollTopTarget(
                        R.id.prpgpsippan_vcsc_child_vcScrollView2
                );
                //インデックス初期化
                m_settingRadioBottomTabGroup.setInitCheckIndex(0);

                ((vcScrollView2) findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2)).SetIMMofClickonHide();
            }


        }catch(Throwable e) {
            // Setup failures are only reported, so the screen can still open in a partly filled
            // state.
            AppData.SCH2(e.toString());
        }
    }

    @Override
    public String SetTitleBX3() {
        return "保存・システム設定";
    }

    @Override
    public void OnActive(int afterIndex)
    {
        super.OnActive(afterIndex);
    }

    /**
     * Returns 2 when validation and saving succeed and the view has been closed by OnOK, and 1
     * when the input check fails and the screen stays open.
     */
    @Override
    public int BackButtonPressToOK() {
        if (InData()) {
            OnOK();
            return 2;
        }
        return 1;   //入力チェックエラー
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs the automatic resize after every layout pass, after the base class has placed its
        // children.
        LayoutAutoResizeing();
    }

    /**
     * レイアウトのあとに呼ばれる、これコントロール配置後(レイアウト変更後)の初期化処理
     */
    @Override
    protected void OnLayoutInitialAfter(){
        //コントロール配置後(レイアウト変更後)の初期化処理
        m_settingRadioBottomTabGroup.setInitCheckIndex(0);  //インデックス初期化
        //////////////////////////////////////////////////////////////////////////////////////////
        //ASpinnerの初期化
        m_gnssgga_del_mode = new ASpinner();
        // The spinner needs both the activity and this view as its parent window before
        // SpinnerSet2025 binds it to the two buttons.
        m_gnssgga_del_mode.pappPointa = this.pappPointa;
        m_gnssgga_del_mode.m_parentWindow = this;
        {
            ArrayList<ASpinner.ASpinnerContent> items = new ArrayList<>();
            // Each item pairs a display label with a tag; the tag, such as "kakunin", is what
            // InData stores under gnssgga_del_file_mode.
            items.add(new ASpinner.ASpinnerContent("削除しない", "nondel"));
            items.add(new ASpinner.ASpinnerContent("一か月毎の削除確認", "kakunin"));
            items.add(new ASpinner.ASpinnerContent("自動（最大100ファイル)", "auto"));
// 上記初期データをセット
            m_gnssgga_del_mode.SetContents(items, true);
            Button idA = (Button)findViewById(R.id.spinner_gnssgga_del_a);
            Button idB = (Button)findViewById(R.id.spinner_gnssgga_del_b);
            //初期値選択
            String initial = AppData.m_Configsys.GetPropString("gnssgga_del_file_mode");
            // An empty stored value falls back to "nondel", so the first item is selected when the
            // setting has never been saved.
            if (initial.compareTo("") == 0){
                initial = "nondel";
            }
// 動的に更新用の初期化処理
            m_gnssgga_del_mode.SpinnerSet2025(idA, idB, "ggaのログ削除タイミング",initial,(index)->{
                m_gnssgga_del_mode.getSpinnerTagValue();
                m_Debug++;
            });
        }
        //////////////////////////////////////////////////////////////////////////////////////////
    }

    @Override
    public void onClick(View v) {
        // Both OK buttons go through InData; the screen closes only if every check passes and the
        // values are saved.
        if (v.getId() == R.id.idok
                || v.getId() == R.id.idok_after
        ) {
            if(InData()) {
                OnOK();
            }
        }else if(v.getId() == R.id.prop_fileset_smz2def) {
            //保有している属性をデフォルトのsmzとして保存
            String lastFileName = AppData.m_Configsys.GetPropString("最終使用ファイル名");
            // The name is the last used file name, cut by FileCutter3 with argument 4, with ".smz"
            // appended; DefaultSmz2 writes to SMZ_DEFAULTSMZ in the data folder.
            String defaultsmz = jbase.FileCutter3(
                    AppData.GetDataFolder() + lastFileName, 4
            ) + ".smz";
            File isseiHennkousaki = new File(AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ);
            // When the default file already exists, the save runs only from the dialog's OK
            // callback; the return stops the direct save below, which would otherwise overwrite
            // the file before the user answers.
            if(isseiHennkousaki.exists()){
                JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "確認", "既存の" + AppData.SMZ_DEFAULTSMZ + "を上書きします。\n'保有している点・ライン・ポリゴンの属性名と属性選択肢'で上書きします。よろしいですか？", "OK", "キャンセル", (bundle, isOk) -> {
                    if (JAlertDialog2.isOk(bundle, isOk)) {
                        DefaultSmz2(defaultsmz);
                    }
                });
                return;
            }
            DefaultSmz2(defaultsmz);
        }else if(v.getId() == R.id.prop_fileset_smzclear) {
            // After confirmation, the attributes are cleared in memory and the document is saved
            // straight away, so the clear is persisted even if the screen is later cancelled.
            JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "確認", "保有している点・ライン・ポリゴンの属性名と属性選択肢をクリアします。\nよろしいですか？", "はい", "キャンセル", (bundle, isOk) -> {
                if (JAlertDialog2.isOk(bundle, isOk)) {
                    //属性点・ライン・ポリゴンのクリアだ
                    AppData2.m_zokuDtaController.clear();
                    AppData.SCH2NoToast("DocumentSaveUpdate2 from R.id.prop_fileset_smzclear(Brb3PropFilesaveSetting)");
                    pappPointa.DocumentSaveUpdate2((SaveOk)->{
                        // A SaveOk of 0 means the overwrite save failed; an error is shown and the
                        // follow-up message and button disabling are skipped.
                        if(SaveOk == 0){
                            JAlertDialog2.showHai(this.pappPointa, "確認", "上書き保存ができませんでした");
                            return;
                        }
                        {
                            String tmpbunsistr = jbaseFile.FileCutter3(AppData.m_Configsys.GetPropString("最終使用ファイル名"),4)
                                    + ".smz";
                            tmpbunsistr = String.format("次回にこのファイルを開いたときには、[%s]の属性設定ファイルがあれば自動使用されます。",AppData.SMZ_DEFAULTSMZ);
                            // After a successful clear there are no attributes left, so saving
                            // them as the default is blocked, as in the constructor check.
                            findViewById(R.id.prop_fileset_smz2def).setEnabled(false);
                            JAlertDialog2.showHai(this.pappPointa, "確認", tmpbunsistr);
                        }
                    });
                }
            });
            m_Debug++;
        }else if(v.getId() == R.id.prop_fileset_kuisyu2def) {
            String kui_path = AppData.PATH_OF_KUI;
            File stat = new File(kui_path);
            // The stake-type list is written only when kuisyu.txt already exists and the user
            // confirms; if the file is missing, nothing is written.
            if(stat.exists()) {
                JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "確認", "既存のkuisyu.txtを上書きします。\nよろしいですか？", "OK", "キャンセル", (bundle, isOk) -> {
                    if (JAlertDialog2.isOk(bundle, isOk)) {

                        JKuiTextController.KuiTextSave(
                                kui_path,
                                AppData2.m_pKuiControllerl.m_pKuiArray
                        );
                    }
                });
            }else{
                m_Debug++;
            }
        }
        else if(v.getId() == R.id.prop_fileset_kuisyuclear){
            JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "確認", "保有している杭種情報をクリアし、デフォルトであるkuisyu.txtを読み込みます。\nよろしいですか？", "はい", "キャンセル", (bundle, isOk) -> {
                if (JAlertDialog2.isOk(bundle, isOk)) {
                    // If reading kuisyu.txt fails, a default file is written first and then read
                    // again, so the stake-type list is rebuilt either way.
                    boolean kuiRead = AppData2.m_pKuiControllerl.KuiRead(AppData.PATH_OF_KUI);
                    if (!kuiRead) {
                        //デフォルトセーブ
                        AppData2.m_pKuiControllerl.DefaultSaveStat(AppData.PATH_OF_KUI);
                        //再読み込み
                        AppData2.m_pKuiControllerl.KuiRead(AppData.PATH_OF_KUI);
                    }
                    //再描画を後で
                    m_redraw = true;
                    // The redraw flag is set just before this save, so the map reload waits until
                    // the screen closes.
                    AppData.SCH2NoToast("DocumentSaveUpdate2 from R.id.prop_fileset_kuisyuclear(Brb3PropFilesaveSetting)");
                    pappPointa.DocumentSaveUpdate2((SaveOk)->{
                        if(SaveOk == 0){
                            JAlertDialog2.showHai(this.pappPointa, "確認", "上書き保存ができませんでした");
                            return;
                        }
                    });

                    return;
                }
            });
            m_Debug++;
        }
        //////////////////////////////////////////////////////////////////////////////////////////
        //タブの切り替え

        else if(
                v.getId() == R.id.tab_filesave_backup
                        || v.getId() == R.id.tab_filesave_zokusei
                        || v.getId() == R.id.tab_filesave_system
        ) {
            // Switching tabs only changes the visible section; no setting is read or written here.
            m_settingRadioBottomTabGroup.onClickTab();  //クリックタブ
        }
        //////////////////////////////////////////////////////////////////////////////////////////
    }

    //入力情報のチェック
    protected boolean InData(){
        // The PDA ID and backup interval are checked before any setting is written, so a failed
        // check leaves the config as it was.
        try {
            //PDA管理番号
            boolean stat = true;
            int id = 0;
            String hoge = ((EditText) findViewById(R.id.prop_other_kanri)).getText().toString();
            try {
                // For example, "128" parses but fails the 0 to 127 range, and "abc" throws
                // NumberFormatException; both set stat to false.
                id = Integer.parseInt(hoge);
                if (id < 0 || id > 127) {
                    stat = false;
                }
            } catch (Exception e) {
                stat = false;
            }
            if (!stat) {
                JAlertDialog2.showHai(this.pappPointa, "エラー", "PDA機器IDは0から127までの数字にしてください");
                return false;
            }

            EditText evw_timecheck = (EditText) findViewById(R.id.prop_autobackup_timecheckedt);
            // IntCheck runs first, so the parseInt below receives text already accepted as an
            // integer.
            if (jbaseMoji.IntCheck(evw_timecheck.getText().toString()) == false) {
                JAlertDialog2.showHai(this.pappPointa, "エラー", "時間ごとのバックアップの分指定エラー");
                return false;
            }
            int val  = Integer.parseInt(evw_timecheck.getText().toString());
            // Outside debug mode the interval must be 5 to 60 minutes: 3 or 90 is rejected, while
            // in debug mode any integer passes.
            if (!AppData.GetDebugMode() && (val < 5 || val > 60)) {
                JAlertDialog2.showHai(this.pappPointa, "エラー", "時間ごとのバックアップの分指定エラー");
                return false;
            }
            //点の名前をオートナンバリングするときの初期値を0か1かをセットする
            {
                // The check box states are copied back under the same keys the constructor read,
                // so each box round-trips its own setting.
                CheckBox checkbox1 = findViewById(R.id.prop_systemc_tennameinitial0);
                boolean data = checkbox1.isChecked();
                AppData.m_Configsys.SetPropBoolean("tanname_renban_start0", data);
            }
            //DBF読取UTF8強制
            {
                CheckBox checkBox_dbfutf = findViewById(R.id.prop_fileset_dbf_defalter_code);
                boolean isChecked = checkBox_dbfutf.isChecked();
                AppData.m_Configsys.SetPropBoolean("DBF読取UTF8強制", isChecked);
            }
            //baqファイルを保存後に再読み込みして検査
            {
                CheckBox chebban = findViewById(R.id.prop_fileset_baq_reloadtest);
                boolean isChecked = chebban.isChecked();
                AppData.m_Configsys.SetPropBoolean("baqFileAfterTest", isChecked);
            }
            //省エネモード停止1
            {
                CheckBox chebox = findViewById(R.id.prop_fileset_gpsbatte1);
                boolean isChecked = chebox.isChecked();
                AppData.m_Configsys.SetPropBoolean("省エネモード停止1", isChecked);
            }
            //省エネモード停止2
            {
                CheckBox chebox = findViewById(R.id.prop_fileset_gpsbatte2);
                boolean isChecked = chebox.isChecked();
                AppData.m_Configsys.SetPropBoolean("省エネモード停止2", isChecked);
            }
            //ZIPファイル解凍先にSDカードを優先的に使う場合
            {
                CheckBox chebox = findViewById(R.id.prop_rasGaibuStorageSave);
                boolean isChecked = chebox.isChecked();
                AppData.m_Configsys.SetPropBoolean("zip解凍先にSDカードを優先的に使用", isChecked);
            }
            //GPGGAように生データをログファイルに残す場合
            {
                CheckBox chebox = findViewById(R.id.prop_gpggga_log_makemode);
                boolean isChecked = chebox.isChecked();
                AppData.m_Configsys.SetPropBoolean("gpsgga_mode", isChecked);
            }
            //自動保存をする場合
            {
                CheckBox chebox = findViewById(R.id.prop_autobackup_timecheck);
                boolean isChecked = chebox.isChecked();
                AppData.m_Configsys.SetPropBoolean("timeBackupEnable", isChecked);
            }
            //自動保存いんたーばる
            AppData.m_Configsys.SetPropVal("timeBackupEnableInterval", evw_timecheck.getText().toString());
            //PDA機器IDを設定
            AppData.m_Configsys.SetPropVal("pm_propaTargetPDA",String.valueOf(id));

            //gga削除処理設定値の更新
            AppData.m_Configsys.SetPropVal("gnssgga_del_file_mode" ,m_gnssgga_del_mode.getSpinnerTagValue() );
            // SaveMap runs only after every value is set; if anything above throws, it is skipped,
            // though values already set stay changed in memory.
            AppData.m_Configsys.SaveMap();

        }catch(Throwable e){
            AppData.SCH2(e.toString());
            // An exception counts as a failed input check, so the caller keeps the screen open.
            return false;
        }
        return true;
    }

    protected void DefaultSmz2(String defaultsmz_nopah){
        try{
            // The current point, line and polygon attributes are saved to the shared default file
            // in the data folder.
            String defaultSmzPath = AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ;
            //汎用SMZのほうも上書き
            boolean isseigashi = AppData2.m_zokuDtaController.SaveOfSmz(defaultSmzPath);

            // The message and media scan happen only when SaveOfSmz reports success; a false
            // result shows nothing.
            if (isseigashi) {
                String setumei = "";
                setumei = AppData.SMZ_DEFAULTSMZ;
                setumei += "\n";
                setumei += "を保存しました";
                JAlertDialog2.showHai(this.pappPointa, "確認", setumei);
                // Scanning the new file makes it visible to other apps through the media store.
                jbaseFile.MediaScanA(ActAndAruqActivity.m_stcpappPointa, defaultSmzPath);
            }
        }catch(Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    //設定ウインドウを閉じる
    @Override
    public void OnOK(){//こっちは終了時の後始末
        // The view is popped before the optional map reload, so the reload happens with this
        // screen already closed.
        m_parentKanriClass2.popView(); //戻す

        if(m_redraw){
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
        }
    }
    @Override
    public void OnCancel(){//こっちは終了時の後始末
        // Cancel does not call InData, so edited fields are discarded, but attribute and
        // stake-type actions already run from the buttons stay in effect and the map is still
        // reloaded if needed.
        m_parentKanriClass2.popView();

        if(m_redraw){
            pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
        }
    }
}
