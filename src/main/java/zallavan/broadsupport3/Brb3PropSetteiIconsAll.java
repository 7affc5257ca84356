/*
 * A settings hub screen that inflates a list of setting rows and sends each row click through
 * onClick, which opens the matching settings screen with pappPointa.m_axBroad3Change.PushView, in
 * some cases only after checking a license option or a raster load that is still running. Cancel,
 * back, the toolbar move item, and OK when no flip parent is set all go through OnOK, which saves
 * AppData.m_Configsys before popping this view through m_parentKanriClass2. The "other" row opens
 * a one-off context menu. OtherContext builds it, or, when a stored property matches a fixed
 * literal, the larger OtherContextBeSystem. Its items toggle config flags, repair the shape data
 * of document 0, or open further screens.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.ActzContextMenuSupport;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.jbase3;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2023.broadsupport2023.Brb3SafStrageInforIkkatu;
import zallavan.aruq2026.SelfHandMessage.TestUsedClass;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;

/**
 * Settings list view that handles its own row clicks; the toolbar, back and layout hooks come from
 * AxViewBase3.
 */
public class Brb3PropSetteiIconsAll extends AxViewBase3 implements View.OnClickListener{
    /**
     * Static counter that this class only increments and never reads, so the same count is shared
     * by every instance.
     */
    static int m_Debug;
    /**
     * Host activity, taken from the constructor's context; every navigation, menu and dialog call
     * in this class goes through it.
     */
    ActAndAruqActivity pappPointa = null;
    /**
     * Optional container that owns the real OK button; when it is set, OK clicks here are passed
     * on to it instead of closing this view directly.
     */
    public ViewGroup m_cotrolHaika_flipparent = null;

    /**
     * The context must be an ActAndAruqActivity; the cast runs outside the try, so any other
     * context makes the constructor throw ClassCastException.
     */
    public Brb3PropSetteiIconsAll(Context context) {
        super(context);
        pappPointa = (ActAndAruqActivity)context;
        // All listener wiring shares one try, so if inflation or one findViewById fails, the rows
        // after it get no listener and the error is swallowed.
        try {
            LayoutInflater layoutInflater = pappPointa.getLayoutInflater();
            // Inflating with this view as the root attaches the layout's rows as children, which
            // the findViewById calls below depend on.
            layoutInflater.inflate(R.layout.brb3prop_zprop_ichiran_view , this);
            // Both OK buttons and all the setting rows share this one listener, and onClick tells
            // them apart by view id.
            findViewById(R.id.idok_after).setOnClickListener(this);
            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.setteiichiran_ippan_1).setOnClickListener(this);
            findViewById(R.id.setteiichiran_ippan_2).setOnClickListener(this);
            findViewById(R.id.setteiichiran_ippan_3).setOnClickListener(this);
            findViewById(R.id.setteiichiran_ippan_5).setOnClickListener(this);
            findViewById(R.id.setteiichiran_ippan_4).setOnClickListener(this);
            findViewById(R.id.setteiichiran_haikeibacklay).setOnClickListener(this);
            findViewById(R.id.setteiichiran_online_map_auto).setOnClickListener(this);
            findViewById(R.id.setteiichiran_gps_1).setOnClickListener(this);
            findViewById(R.id.setteiichiran_gps_2).setOnClickListener(this);
            findViewById(R.id.setteiichiran_gps_3).setOnClickListener(this);
            findViewById(R.id.setteiichiran_cps_1).setOnClickListener(this);
            findViewById(R.id.ippansette_left_testtest_btn).setOnClickListener(this);
            findViewById(R.id.setteiichiran_savesettei).setOnClickListener(this);
            findViewById(R.id.setteiichiran_ml_sosin).setOnClickListener(this);
            findViewById(R.id.setteiichiran_other_3).setOnClickListener(this);
            findViewById(R.id.setteiichiran_userhojo).setOnClickListener(this);
            m_Debug++;
        }catch(Throwable sz){
            m_Debug++;
        }
    }

    /**
     * Nothing is added to the base activation handling.
     */
    @Override
    public void OnActive(int type){
        super.OnActive(type);
    }
    /**
     * TITLE設定
     * @return title
     *
     */
    @Override
    public String SetTitleBX3() {
        return "設定";
    }

    /**
     *  ツールバーのメニュー選択
     * @param item
     *
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try{
            if(item.getItemId() == R.id.setting_main_tool_move){
                // Settings are saved and this view is popped first, so the bottom-sheet tool is
                // opened from the CAD screen underneath once the settings screen is gone.
                OnOK();
                // The mock tool button is looked up on the CAD screen rather than on this view; if
                // it is missing, only the save-and-close happens.
                View toup = pappPointa.GetCadScreenFromBroad2().findViewById(R.id.bottomsheet_mock_tool);
                if(toup!=null)
                    toup.performClick();
            }
        }catch(Throwable sz){
        }
        return false;
    }
    /**
     * 戻るボタン押下時（設定を保存して閉じる）
     */
    @Override
    public int BackButtonPressToOK(){
        OnOK();
        // The constant 2 goes back to the caller after OnOK; this class gives no other return
        // value.
        return 2;
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        super.onLayout(b, i, i1, i2, i3);
        LayoutAutoResizeing();
    }
    /**
     * デバッグモード以外ではテスト項目を隠す
     */
    @Override
    protected void OnLayoutInitialAfter(){
        m_Debug++;
        // The test row stays visible only in debug mode; otherwise it is removed from layout with
        // GONE.
        if( AppData.GetDebugMode()==false){
            findViewById(R.id.ippansette_left_testtest).setVisibility(GONE);
        }
    }


    /**
     * クリックイベント
     * @param v
     *
     */
    @Override
    public void onClick(View v){
        try {
            int vid = v.getId();
            // Both OK ids take the same path: if a flip parent exists, its idok_after button is
            // clicked so it can close things itself; otherwise OnOK saves and pops.
            if (vid == R.id.idok_after || vid == R.id.idok) {
                if(m_cotrolHaika_flipparent!=null){
                    m_cotrolHaika_flipparent.findViewById(R.id.idok_after).performClick();
                }else {
                    OnOK();
                }
                return;
            }
            // The test button opens the bulk storage-information screen; the row that holds it is
            // hidden outside debug mode.
            if (vid == R.id.ippansette_left_testtest_btn) {
                // PushView receives Class.toString() here and Class.getName() elsewhere, and the
                // two strings differ. toString() adds the prefix "class ", giving "class
                // zallavan.aruq2023.broadsupport2023.Brb3SafStrageInforIkkatu". getName() gives
                // only the qualified name. Switching a call from one form to the other changes the
                // key PushView receives.
                pappPointa.m_axBroad3Change.PushView(Brb3SafStrageInforIkkatu.class.toString());
                return;
            }
            //一般設定
            if (vid == R.id.setteiichiran_ippan_1) {
                // General display settings; getName passes the plain qualified class name as the
                // key.
                pappPointa.m_axBroad3Change.PushView(Brb3PropDisplaySetting.class.getName());
                return;
            }
            if (vid == R.id.setteiichiran_ippan_2) {
                // Vector display settings.
                pappPointa.m_axBroad3Change.PushView(Brb3PropVecterDispsettei.class.getName());
                return;
            }
            if (vid == R.id.setteiichiran_ippan_3) {
                // Point-name settings, keyed by toString, so the key carries the "class " prefix.
                pappPointa.m_axBroad3Change.PushView(Brb3PropChibantenmei.class.toString());
                return;
            }
            if (vid == R.id.setteiichiran_ippan_5) {
                // Handwriting settings, also keyed by toString.
                pappPointa.m_axBroad3Change.PushView(Brb3PropMtxTegakiSettei.class.toString());
                return;
            }
            // The raster settings tab is blocked while the raster load thread is still running, so
            // its settings cannot change in the middle of a load.
            if (vid == R.id.setteiichiran_ippan_4) {
                if(pappPointa.m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.isLoadingNow())
                {
                    Toast.makeTextPostShow(pappPointa,  "ラスタLoadが終了後に操作してください", 0);
                    return;
                }
                // PushView returns the new view, which is cast so the initial tab can be chosen;
                // the push has to happen before setInitialPage, because the view does not exist
                // until then.
                Brb3PropMapSettingTab view = (Brb3PropMapSettingTab)pappPointa.m_axBroad3Change.PushView(Brb3PropMapSettingTab.class.getName());
                view.setInitialPage(Brb3PropMapSettingTab.PAGE_RASTER);
                return;
            }

            //背景
            if (vid == R.id.setteiichiran_haikeibacklay) {
                // Background settings reuse the same tab screen, opened on the background page.
                Brb3PropMapSettingTab view = (Brb3PropMapSettingTab)pappPointa.m_axBroad3Change.PushView(Brb3PropMapSettingTab.class.getName());
                view.setInitialPage(Brb3PropMapSettingTab.PAGE_BACKGROUND);
                return;
            }
            if (vid == R.id.setteiichiran_online_map_auto) {
                // This branch has its own try, so a failure in opening the online-map page is
                // logged here and the shared catch at the end is not reached.
                try {
                    Brb3PropMapSettingTab view = (Brb3PropMapSettingTab)pappPointa.m_axBroad3Change.PushView(Brb3PropMapSettingTab.class.getName());
                    view.setInitialPage(Brb3PropMapSettingTab.PAGE_ONLINE_MAP);
                }catch(Throwable sz){
                    AppData.SCH2(sz.toString());
                }
                return;
            }

            // Each GNSS row first checks the GNSS license option and shows a toast instead of
            // opening the screen when the option is absent.
            if (vid == R.id.setteiichiran_gps_1) {
                if(AppData2.GetGpsOption() == false){
                    Toast.makeTextPostShow(pappPointa,  "GNSSオプションがありません。", 0 );
                    return;
                }
                pappPointa.m_axBroad3Change.PushView(Brb3PropGpsBaseSet.class.toString());
                return;
            }
            if (vid == R.id.setteiichiran_gps_2) {
                if(AppData2.GetGpsOption() == false){
                    Toast.makeTextPostShow(pappPointa,  "GNSSオプションがありません。", 0 );
                    return;
                }
                pappPointa.m_axBroad3Change.PushView(Brb3PropGpsIppanSet.class.getName());
                return;
            }
            if (vid == R.id.setteiichiran_gps_3) {
                if(AppData2.GetGpsOption() == false){
                    Toast.makeTextPostShow(pappPointa,  "GNSSオプションがありません。", 0 );
                    return;
                }
                // Navigation needs GNSS and also a lineup that is not non-navi; GNSS is checked
                // first, so a device lacking both sees the GNSS message.
                if(AppData2.GetNonNaviModeOption() == true){
                    Toast.makeTextPostShow(pappPointa,  "このラインナップではナビはご利用できません。", 0 );
                    return;
                }
                pappPointa.m_axBroad3Change.PushView(Brb3PropNaviSettei.class.getName());
                return;
            }
            // The compass screen is gated on the compass option in the same way.
            if (vid == R.id.setteiichiran_cps_1) {
                if(AppData2.GetCompassOption() == false){
                    Toast.makeTextPostShow(pappPointa,  "コンパスオプションがありません。", 0 );
                    return;
                }
                pappPointa.m_axBroad3Change.PushView(Brb3PropCpsSettei.class.toString());
                return;
            }
            //データ保存設定
            if (vid == R.id.setteiichiran_savesettei) {
                // File save settings.
                pappPointa.m_axBroad3Change.PushView(Brb3PropFilesaveSetting.class.getName());
                return;
            }
            //メール送信
            if (vid == R.id.setteiichiran_ml_sosin) {
                // Mail sending (SMTP) settings.
                pappPointa.m_axBroad3Change.PushView(Brb3PropMailsmtpsettingView.class.toString());
                return;
            }
            //ユーザー補助
            if (vid == R.id.setteiichiran_userhojo) {
                // Accessibility settings.
                pappPointa.m_axBroad3Change.PushView(Brb3PropUserHojoSetting.class.toString());
                return;
            }
            //その他
            if (vid == R.id.setteiichiran_other_3) {
                //開発様だけ
                if(AppData.m_Configsys.GetPropString("user_hojo_password").
                        compareTo("開発")==0) {
                    // The system menu is built only when the stored "user_hojo_password" property
                    // compares equal to the literal above; any other value, including an empty
                    // one, gets the general menu built by OtherContext.
                    OtherContextBeSystem(v);
                }else{
                    OtherContext(v);
                }
                return;
            }
        }catch(Throwable sz){
            // Any failure in a branch is logged through AppData.SCH2 and the click is dropped, so
            // a missing view or a failed cast never reaches the caller.
            AppData.SCH2(sz.toString());
        }
    }


    /**
     * 前画面に戻る
     */
    @Override
    public void OnCancel(){
        // Cancel saves too, because it goes through OnOK; there is no path that closes without
        // saving.
        OnOK();
        m_Debug++;
    }

    /**
     *     設定を保存して画面を閉じる
     */
    @Override
    public void OnOK()
    {
        try
        {
            m_Debug++;
            //設定保存
            AppData.m_Configsys.SaveMap();
            m_parentKanriClass2.popView();
        }catch(Throwable e)
        {
            AppData.SCH2(e.toString());
        }
    }

    /**
     * The view passed in only serves as the anchor for a context menu; the listener set on it is
     * removed again once the menu has been shown.
     */
    public void OtherContext(View idMitumoriProgress) {
        // The listener is installed just before performLongClick below, which shows the menu, so
        // the items are built fresh each time from the current config values.
        idMitumoriProgress.setOnCreateContextMenuListener(new ActzContextMenuSupport.OnCreateContextMenuListener2(null) {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // Each registration adds one item with a title, a number (which matches the group
                // ids given to setGroupCheckable below) and a callback run on selection, and
                // returns the item id used with menu.findItem. Cancel has an empty callback, so
                // choosing it only closes the menu.
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "キャンセル", 2400, 0, null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                            }
                        });
                // The three OS-settings items call jbase3.SetDoze with modes 0, 1 and 2, and this
                // class does nothing after that.
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "電池最適化設定（OS）に移動",2404,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                    @Override
                    public void CallbackJump(Object jump) {
                        jbase3.SetDoze(pappPointa,0);
                    }
                });
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "電池最適化しているアプリ一覧",2404,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                jbase3.SetDoze(pappPointa,1);
                            }
                        });

                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "OSのアプリ設定",2404,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                jbase3.SetDoze(pappPointa,2);
                            }
                        });

                // The returned item id is kept so the check mark can be set from the saved flag
                // after all items exist.
                int vxid_2450 = pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "縦横比率特殊端末対応",2403,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // Selecting the item flips the aspect-ratio flag and saves at
                                // once; both branches show the same message, because the change
                                // only takes effect on the next start.
                                if(AppData.m_Configsys.GetPropBoolean("アスペクト比調整モード２")==false) {
                                    JAlertDialog2.showHai(pappPointa,"確認", "次回起動時から有効です。\n終了してください。");
                                    AppData.m_Configsys.SetPropBoolean("アスペクト比調整モード２", true);
                                    AppData.m_Configsys.SaveMap();
                                }else{
                                    JAlertDialog2.showHai(pappPointa,"確認", "次回起動時から有効です。\n終了してください。");
                                    AppData.m_Configsys.SetPropBoolean("アスペクト比調整モード２", false);
                                    AppData.m_Configsys.SaveMap();
                                }
                            }
                        });

                // Toggles whether an operation keeps going after a line is confirmed; its id is
                // kept to set the check mark below.
                int lineContinue = pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "ライン作成確定後にオペを続ける",2501,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // The flag is read, inverted and saved right away, and the dialog
                                // names the new state, so selecting the item twice returns to the
                                // starting value.
                                if(AppData.m_Configsys.GetPropBoolean("opeLineExecContinue")==false) {
                                    JAlertDialog2.showHai(pappPointa,"確認", "ライン確定後にオペレーションを[継続]に変更しました。");
                                    AppData.m_Configsys.SetPropBoolean("opeLineExecContinue",true);
                                    AppData.m_Configsys.SaveMap();
                                }else{
                                    JAlertDialog2.showHai(pappPointa,"確認", "ライン確定後にオペレーションを[終了]に変更しました。");
                                    AppData.m_Configsys.SetPropBoolean("opeLineExecContinue",false);
                                    AppData.m_Configsys.SaveMap();
                                }
                            }
                        });

                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "点名のunicodeﾊｲﾌﾝのコンバート",2408,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // Every shape of document 0 and every vertex in it is scanned, and
                                // each point name's non-ASCII dash is replaced with an ASCII
                                // hyphen.
                                ArrayList<JZukeiContent> ar = AppData2.GetZukeidataAR(0);
                                int ii, zx, zz;
                                int zcnt = 0;
                                ii = ar.size();
                                for(zx=0; zx<ii; zx++){
                                    ArrayList<ApexFOne> apar = ar.get(zx).m_apexfarray;
                                    int zzzcnt = apar.size();
                                    for(zz=0; zz<zzzcnt; zz++){
                                        String tenname = apar.get(zz).m_tenname;
                                        // The count rises once per changed name, not once per
                                        // replaced dash: a name holding two of these dashes is
                                        // fixed completely by replace but adds 1 to zcnt.
                                        if(apar.get(zz).m_tenname.indexOf("−")!=-1){
                                            apar.get(zz).m_tenname = apar.get(zz).m_tenname.replace("−", "-");
                                            zcnt++;
                                        }
                                    }
                                }
                                // This item only edits the names in memory and reports how many it
                                // changed; it makes no save call.
                                JAlertDialog2.showHai(pappPointa, "確認", String.format("%dの修正実施", zcnt));
                            }
                        });

                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "同一座標BSP修復",2400,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // The duplicate-point repair on document 0's shape list is done by
                                // JZukeiContent; its return value is shown as the corrected count,
                                // followed by any text it wrote into err.
                                IOJZukeiContent zukei = AppData2.GetZukeidata(0);
                                StringBuilder err = new StringBuilder();
                                try{
                                    // Failures are logged inside the callback, so a bad shape list
                                    // gives a log entry and no dialog.
                                    int RRRet = JZukeiContent.CheckTyohukuFumi2PointData(zukei.m_ZData, err);
                                    String śz = "";
                                    śz+=String.format("修正座標個数%d\n", RRRet);
                                    JAlertDialog2.showHai(pappPointa, "確認", śz+err.toString());
                                }catch (Throwable sz){
                                    AppData.SCH2(sz.toString());
                                }
                            }
                        });

                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "頂点なし図形のサーチと修復",2400,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // Shapes whose vertex list is null or empty are removed from
                                // document 0.
                                int ii;
                                IOJZukeiContent zukei = AppData2.GetZukeidata(0);
                                StringBuilder err = new StringBuilder();
                                try{
                                    int cnt2 = 0;
                                    // The loop runs from the last index down to 0, so a removal
                                    // never shifts an entry that is still to be visited. With 3
                                    // shapes where index 1 is empty, it checks 2, removes 1, then
                                    // checks 0 at its old position. An empty list starts at -1 and
                                    // runs no passes.
                                    for(ii = (zukei.m_ZData.size()-1); ii!=-1; ii--){
                                        ArrayList<ApexFOne> list = zukei.m_ZData.get(ii).m_apexfarray;
                                        if(list==null || list.size()==0) {
                                            cnt2++;
                                            zukei.m_ZData.remove(ii);
                                        }
                                    }
                                    String śz = "";
                                    śz +=String.format("削除図形数%d\n", cnt2);
                                    // err is never written to in this callback, so the dialog
                                    // shows only the count; the document is saved from the dismiss
                                    // handler, after the user closes the dialog.
                                    JAlertDialog2.showHaiDismiss(pappPointa, "確認", śz+err.toString(),
                                            (dialogx, result)->{
                                                //ここで保存
                                                pappPointa.DocumentSaveUpdate2(null);
                                            });
                                }catch (Throwable sz){
                                    AppData.SCH2(sz.toString());
                                }
                            }
                        });

                //セキュアバージョンに切り替え。
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "SVR[起動Secu管理]を使用",2400,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                    // The second argument, true, is passed to PushView alongside
                                    // the class name.
                                    pappPointa.m_axBroad3Change.PushView(Brb3VersionSecuup.class.getName(),true);
                            }
                        });

                //入力中データがバックアップされているファイルから復旧
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "ｺﾝﾊﾟｽ入力中Backupから復旧",2400,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // OnCancel saves and pops this screen first; the push of the
                                // backup-file list is then posted to the handler, so it runs only
                                // after the current screen has closed.
                                OnCancel();
                                //現在の画面を閉じた後に遷移する
                                ActAndAruqActivity.m_handler.post(() -> {
                                    // The cast result is not used; the cast only requires that the
                                    // pushed view is a Brb3FileOpenlist_Cpbak.
                                    Brb3FileOpenlist_Cpbak view = (Brb3FileOpenlist_Cpbak)pappPointa.m_axBroad3Change.PushView(Brb3FileOpenlist_Cpbak.class.getName());
                                    m_Debug++;
                                });
                            }
                        });

                // Group 2403 is made checkable but not exclusive, so the aspect item shows a check
                // box that mirrors the saved flag.
                menu.setGroupCheckable(2403, true, false);
                // The check state is read from the config each time the menu opens, so it matches
                // the value saved by the last toggle.
                if (AppData.m_Configsys.GetPropBoolean("アスペクト比調整モード２") == false) {
                    menu.findItem(vxid_2450).setChecked(false);
                } else {
                    menu.findItem(vxid_2450).setChecked(true);
                }

                // Group 2405 is made checkable here; the line-continue item is registered under
                // 2501, which is made checkable at the end.
                menu.setGroupCheckable(2405, true, false);
                if (AppData.m_Configsys.GetPropBoolean("opeLineExecContinue") == false) {
                    menu.findItem(lineContinue).setChecked(false);
                } else {
                    menu.findItem(lineContinue).setChecked(true);
                }

                // After this, group 2501, which holds the line-continue item, shows the check
                // state set just above.
                menu.setGroupCheckable(2501, true, false);

            }
        });

        // performLongClick makes the view show its context menu, which calls the listener set
        // above, and the listener is cleared right after so that an ordinary long press on the row
        // shows no menu.
        idMitumoriProgress.performLongClick();
        idMitumoriProgress.setOnCreateContextMenuListener(null);
    }



    /**
     * Builds the fuller system menu: the general items plus maintenance actions, debug-only items
     * and reset actions. It installs, triggers and clears the listener in the same way as
     * OtherContext.
     */
    public void OtherContextBeSystem(View idMitumoriProgress) {
        idMitumoriProgress.setOnCreateContextMenuListener(new ActzContextMenuSupport.OnCreateContextMenuListener2(null) {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "キャンセル", 2400, 0, null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                            }
                        });
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "電池最適化設定（OS）に移動",2404,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                jbase3.SetDoze(pappPointa,0);
                            }
                        });
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "電池最適化しているアプリ一覧",2404,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                jbase3.SetDoze(pappPointa,1);
                            }
                        });

                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "OSのアプリ設定",2404,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                jbase3.SetDoze(pappPointa,2);
                            }
                        });

                int vxid_2450 = pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "縦横比率特殊端末対応",2403,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                if(AppData.m_Configsys.GetPropBoolean("アスペクト比調整モード２")==false) {
                                    JAlertDialog2.showHai(pappPointa,"確認", "次回起動時から有効です。\n終了してください。");
                                    AppData.m_Configsys.SetPropBoolean("アスペクト比調整モード２", true);
                                    AppData.m_Configsys.SaveMap();
                                }else{
                                    JAlertDialog2.showHai(pappPointa,"確認", "次回起動時から有効です。\n終了してください。");
                                    AppData.m_Configsys.SetPropBoolean("アスペクト比調整モード２", false);
                                    AppData.m_Configsys.SaveMap();
                                }
                            }
                        });

                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "ベクトルデータMinMax再計算",2404,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // Recomputes the min-max extent of document 0's shapes, then asks
                                // the 2D view to recalculate and redraw, so the new bounds are
                                // used on screen.
                                IOJZukeiContent zd = AppData2.GetZukeidata(0);
                                zd.minmaxAutoSearchReCal();
                                pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();

                            }
                        });
                // Clears the stored first initialization point after a confirm dialog; the change
                // acts only when the OK result is confirmed by isOk.
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "図面初期化点（指定一点目）を削除",2404,0,null, jump->{
                            JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認",
                                    "『画面には出ていない一点目データ』を削除します。\n" +
                                            "(全体図が無駄に広がることを修正)\nよろしいですか？", "OK", "キャンセル",
                                    (bundle1, result1) -> {
                                        if(JAlertDialog2.isOk(bundle1, result1)){
                                            // Positive infinity in the x coordinate marks "no
                                            // point", so an x already infinite means there is
                                            // nothing to delete.
                                            if (Double.isInfinite(AppData2.GetInitionPointData().m_InitiPoint.m_x)) {
                                                Toast.makeTextPostShow(pappPointa, "データはありませんでした", 0);
                                            } else {
                                                Toast.makeTextPostShow(pappPointa, "消去しました", 0);
                                                // Deleting means setting both coordinates to
                                                // positive infinity, the same value the check above
                                                // treats as empty; for example a point at (1200.5,
                                                // 300.0) becomes (∞, ∞) and is then reported as
                                                // absent.
                                                PointExtraP initp = new PointExtraP(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
                                                AppData2.GetInitionPointData().m_InitiPoint = initp;
                                            }
                                        }
                                    });
                        });


                // The next three items are added only in debug mode; in release mode they are
                // absent from the menu altogether.
                if(AppData.GetDebugMode()){
                    pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "[D]使用有効期限を残り１分にする",2404, 0,null,
                        new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // Reads the minutes value stored under one key, subtracts 1 and
                                // writes the result as text under the other key; for example 60
                                // stored there gives "59". It is then saved to the "gpsinfo" map.
                                int onemin = AppData.m_ConfigInterData.GetPropInt("GPS有効タイム分");
                                onemin-=1;
                                AppData.m_ConfigInterData.SetPropVal("GPS稼動タイム分", String.valueOf(onemin));
                                AppData.m_ConfigInterData.SaveMap("gpsinfo");
                                Toast.makeTextPostShow(pappPointa, "[GPS稼動タイム分]減少させました", 0);
                            }
                        }
                    );
                }
                if(AppData.GetDebugMode()){
                    pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                            "[D]使用期限確認MSGフラグを削除",2404, 0,null,
                            new ActzContextMenuSupport.JActivityContextMenuCallback() {
                                @Override
                                public void CallbackJump(Object jump) {
                                    // Sets the expiry-message flag to an empty string and saves
                                    // the "gpsinfo" map.
                                    AppData.m_ConfigInterData.SetPropVal("使用期限確認MSG", "");
                                    AppData.m_ConfigInterData.SaveMap("gpsinfo");
                                    Toast.makeTextPostShow(pappPointa, "[使用期限確認MSG]削除", 0);
                                }
                            }
                    );
                }
                if (AppData.GetDebugMode()) {
                    pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                            "FileManagerDownLoadとInstall", 2404, 0, null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                                @Override
                                public void CallbackJump(Object jump) {
                                    // Debug only: the APK is downloaded to the storage path from
                                    // jbase.CheckSDCard with a fixed file name appended.
                                    String filename = jbase.CheckSDCard() + "filemanager.apk";
                                    pappPointa.ApkFileDowlLoad("https://files.example/filemanager__android_3_6_0.apk", filename);
                                }
                            });
                }
                // The read-only release item appears only while the document's pseudo read-only
                // flag is set; choosing it just clears the flag.
                if(AppData2.m_MainDocument.m_giziteki_ReadOnly==true) {
                    pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                            "疑似ReadOnlyの解除", 2404, 0, null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                                @Override
                                public void CallbackJump(Object jump) {
                                    AppData2.m_MainDocument.m_giziteki_ReadOnly = false;
                                }
                            });
                }

                // The EXIF toggle is in group 2405, and its id is kept so the check mark can
                // mirror the "独自EXIF書込停止" flag below.
                int vxid_exif = pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "カメラ撮影独自Exif書込み停止(check用)",2405,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // Flips the EXIF-stop flag and saves it right away, and the dialog
                                // names the state just applied.
                                if(AppData.m_Configsys.GetPropBoolean("独自EXIF書込停止")==false) {
                                    JAlertDialog2.showHai(pappPointa,"確認", "[書込停止]適用しました。");
                                    AppData.m_Configsys.SetPropBoolean("独自EXIF書込停止", true);
                                    AppData.m_Configsys.SaveMap();
                                }else{
                                    JAlertDialog2.showHai(pappPointa,"確認", "[書込停止]の停止を適用しました。");
                                    AppData.m_Configsys.SetPropBoolean("独自EXIF書込停止", false);
                                    AppData.m_Configsys.SaveMap();
                                }
                            }
                        });

                //GNSSログ消去用の管理ファイルを削除
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "GNSSLOG消去用管理ﾌｧｲﾙ削除(check用)",2406,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // The file deletion and flag clearing run inside the dismiss
                                // callback with no isOk test.
                                JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認",
                                        "GNSS_GGAG消去Msg日付クリア(check用)\n" +
                                                "よろしいですか？", "はい", "いいえ",
                                        (bundle1, result1) -> {

                                            // Deletes the GNSS log management file from the app's
                                            // files directory and clears the one-day splash flag,
                                            // then saves the config.
                                            jbaseFile.deleteFile2(pappPointa.getFilesDir().toString() + "/gnsslogdeleteinfo");
                                            AppData.m_Configsys.SetPropVal("Debugスプラッシュ1Dayフラグ","");
                                            AppData.m_Configsys.SaveMap();
                                        });
                            }
                        });

                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "猶予管理ﾌｧｲﾙの削除(check用)",2406,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認",
                                        "使用猶予とandroidID記録のクリア(check用)\n" +
                                                "よろしいですか？", "はい", "いいえ",
                                        (bundle1, result1) -> {

                                            // Deletes the "gpsinfo" file and then kills the app's
                                            // own process, so nothing after this line runs and any
                                            // unsaved in-memory state is lost.
                                            jbaseFile.deleteFile2(pappPointa.getFilesDir().toString() + "/gpsinfo");
                                            //プロセスを終了
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                        });
                            }
                        });

                // This one and the next items match the general menu: line-continue toggle, hyphen
                // conversion, duplicate-point repair, removal of shapes without vertices, the
                // secure-version switch and backup restore.
                int lineContinue = pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "ライン作成確定後にオペを続ける",2501,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                if(AppData.m_Configsys.GetPropBoolean("opeLineExecContinue")==false) {
                                    JAlertDialog2.showHai(pappPointa,"確認", "ライン確定後にオペレーションを[継続]に変更しました。");
                                    AppData.m_Configsys.SetPropBoolean("opeLineExecContinue",true);
                                    AppData.m_Configsys.SaveMap();
                                }else{
                                    JAlertDialog2.showHai(pappPointa,"確認", "ライン確定後にオペレーションを[終了]に変更しました。");
                                    AppData.m_Configsys.SetPropBoolean("opeLineExecContinue",false);
                                    AppData.m_Configsys.SaveMap();
                                }
                            }
                        });

                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "点名のunicodeﾊｲﾌﾝのコンバート",2408,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // As in the general menu, only the in-memory point names of
                                // document 0 change, and the count is per name changed.
                                ArrayList<JZukeiContent> ar = AppData2.GetZukeidataAR(0);
                                int ii, zx, zz;
                                int zcnt = 0;
                                ii = ar.size();
                                for(zx=0; zx<ii; zx++){
                                    ArrayList<ApexFOne> apar = ar.get(zx).m_apexfarray;
                                    int zzzcnt = apar.size();
                                    for(zz=0; zz<zzzcnt; zz++){
                                        String tenname = apar.get(zz).m_tenname;
                                        if(apar.get(zz).m_tenname.indexOf("−")!=-1){
                                            apar.get(zz).m_tenname = apar.get(zz).m_tenname.replace("−", "-");
                                            zcnt++;
                                        }
                                    }
                                }
                                JAlertDialog2.showHai(pappPointa, "確認", String.format("%dの修正実施", zcnt));
                            }
                        });

                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "同一座標BSP修復",2400,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // The duplicate-point repair result and the err text are shown
                                // together; errors are logged and show no dialog.
                                IOJZukeiContent zukei = AppData2.GetZukeidata(0);
                                StringBuilder err = new StringBuilder();
                                try{
                                    int RRRet = JZukeiContent.CheckTyohukuFumi2PointData(zukei.m_ZData, err);
                                    String śz = "";
                                    śz+=String.format("修正座標個数%d\n", RRRet);
                                    JAlertDialog2.showHai(pappPointa, "確認", śz+err.toString());
                                }catch (Throwable sz){
                                    AppData.SCH2(sz.toString());
                                }
                            }
                        });



                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "頂点なし図形のサーチと修復",2400,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                int ii;
                                // Reverse iteration again keeps the indices still to be visited
                                // valid while empty shapes are removed; the save happens when the
                                // dialog is dismissed.
                                IOJZukeiContent zukei = AppData2.GetZukeidata(0);
                                StringBuilder err = new StringBuilder();
                                try{
                                    int cnt2 = 0;
                                    for(ii = (zukei.m_ZData.size()-1); ii!=-1; ii--){
                                        ArrayList<ApexFOne> list = zukei.m_ZData.get(ii).m_apexfarray;
                                        if(list==null || list.size()==0) {
                                            cnt2++;
                                            zukei.m_ZData.remove(ii);
                                        }
                                    }
                                    String śz = "";
                                    śz +=String.format("削除図形数%d\n", cnt2);
                                    JAlertDialog2.showHaiDismiss(pappPointa, "確認", śz+err.toString(),
                                            (dialogx, result)->{
                                                //ここで保存
                                                pappPointa.DocumentSaveUpdate2(null);
                                            });
                                }catch (Throwable sz){
                                    AppData.SCH2(sz.toString());
                                }
                            }
                        });

                //セキュアバージョンに切り替え。
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "SVR[起動Secu管理]を使用",2400,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // The push is made with the second argument true, as in the
                                // general menu.
                                pappPointa.m_axBroad3Change.PushView(Brb3VersionSecuup.class.getName(),true);
                            }
                        });

                //入力中データがバックアップされているファイルから復旧
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "ｺﾝﾊﾟｽ入力中Backupから復旧",2400,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // Closes this screen through OnCancel, which saves, before the
                                // posted push opens the backup file list.
                                OnCancel();
                                //現在の画面を閉じた後に遷移する
                                ActAndAruqActivity.m_handler.post(() -> {
                                    Brb3FileOpenlist_Cpbak view = (Brb3FileOpenlist_Cpbak)pappPointa.m_axBroad3Change.PushView(Brb3FileOpenlist_Cpbak.class.getName());
                                    m_Debug++;
                                });
                            }
                        });


                // TEST_RUN is added without a debug-mode check, so it appears whenever the system
                // menu is built.
                pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(menu,
                        "TEST_RUN",2411,0,null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                            @Override
                            public void CallbackJump(Object jump) {
                                // A new TestUsedClass is created on each selection and its sample
                                // loop is started with the activity.
                                TestUsedClass baseClass = new TestUsedClass();
                                baseClass.startSampleLoop(pappPointa);
                            }
                        });

                // The check state of each checkable item is set from its saved config flag after
                // all items are registered, since findItem needs the ids returned by the
                // registration calls.
                menu.setGroupCheckable(2403, true, false);
                if (AppData.m_Configsys.GetPropBoolean("アスペクト比調整モード２") == false) {
                    menu.findItem(vxid_2450).setChecked(false);
                } else {
                    menu.findItem(vxid_2450).setChecked(true);
                }
                // The EXIF item's check state follows "独自EXIF書込停止"; group 2405 is made checkable
                // just below.
                if (AppData.m_Configsys.GetPropBoolean("独自EXIF書込停止") == false) {
                    menu.findItem(vxid_exif).setChecked(false);
                } else {
                    menu.findItem(vxid_exif).setChecked(true);
                }
                // This makes group 2405, which holds the EXIF item, checkable; the line-continue
                // item's state is set here as well.
                menu.setGroupCheckable(2405, true, false);
                if (AppData.m_Configsys.GetPropBoolean("opeLineExecContinue") == false) {
                    menu.findItem(lineContinue).setChecked(false);
                } else {
                    menu.findItem(lineContinue).setChecked(true);
                }
                // Group 2501 is made checkable at the end so the line-continue check mark shows.
                menu.setGroupCheckable(2501, true, false);

            }
        });

        // Shows the menu at once, then removes the listener so the row builds no menu on a later
        // long press.
        idMitumoriProgress.performLongClick();
        idMitumoriProgress.setOnCreateContextMenuListener(null);
    }

}
