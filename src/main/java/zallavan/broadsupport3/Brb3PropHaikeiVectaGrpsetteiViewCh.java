/*
 * Drives a settings screen for four background vector layers, numbered 0 to 3 in code and shown as
 * layers 1 to 4. When laid out, it fills checkboxes, name boxes and colour swatches from
 * AppData.m_Configsys and the layer objects in AppData2. Buttons on each row push child screens
 * (layer settings, shape conversion, file picker) whose callbacks write back into the layer object
 * and set change flags. On OK, indata saves the visibility string, LayNameChanged copies edited
 * names, and OnOK picks a quick close or a full reload. The static helpers read the same
 * visibility string, so other code can ask which layers are shown or loaded.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.ActzContextMenuSupport;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3FileConv_shp2bbr;
import zallavan.aruq2017.broadsupport2.Brb3FileImportVectorListView2settei;
import zallavan.aruq2022.jniclass;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.BitmapOffsetRV;
import selleNo.be.hm.primitive.JBoolean;

import java.io.File;
import java.util.ArrayList;

/**
 * A view hosted by ActAndAruqActivity and pushed and popped through the activity's view stack. Its
 * instance fields carry state between layout, the child-screen callbacks and OnOK: one change flag
 * per layer, the visibility string and main show switch held at load time for later comparison,
 * and a save-request flag. m_processEndBack is called with 1 only at the end of OnOK's reload
 * path.
 */
public class Brb3PropHaikeiVectaGrpsetteiViewCh extends AxViewBase3 implements View.OnClickListener {

    //Mtx対応
    ActAndAruqActivity pappPointa = null;

    //Mtx対応
    boolean[] ModifiedLayerContentChange = new boolean[4];

    //Mtx対応
    String m_HoldLoadPropOfLayShowSwitch = "";

    //Mtx対応
    boolean m_Hold_DispShow_Switch = false;

    //Mtx対応
    boolean m_ModifiedSMR_SaveRequestFlag = false;

    //処理終了+成否報コールバック
    //Mtx対応
    public Consumer<Integer> m_processEndBack = null;

    int m_InitRaddioIndex = 0;

    /**
     * One JBoolean held for the view's lifetime, so every opening of the file-link menu hands
     * ASpinner.SpinnerSet2025SimpleMenu the same flag object.
     */
    JBoolean _2juuKidoBousi  = new JBoolean();


    /**
     * The constructor wires only the OK buttons, the group change button and the four colour
     * panels. The per-layer buttons are wired in OnLayoutInitialAfter, after the layer 1 redirect
     * check. The cast of context to ActAndAruqActivity sits outside the try, so any other context
     * type throws out of the constructor.
     */
    public Brb3PropHaikeiVectaGrpsetteiViewCh (Context context) {
        super(context);
        pappPointa = (ActAndAruqActivity) context;

        try {
            ModifiedLayerContentChange[0] = false;
            ModifiedLayerContentChange[1] = false;
            ModifiedLayerContentChange[2] = false;
            ModifiedLayerContentChange[3] = false;

            //ビューのセット
            LayoutInflater layoutInflater = pappPointa.getLayoutInflater();
            // The layout is inflated with this view as its root, so every later findViewById
            // searches the inflated tree.
            layoutInflater.inflate(R.layout.brb3prop_haikei_vecta_grpsettei_viewch, this);
            vcScrollView2 sc = findViewById(R.id.brb3prop_haikei_vecta_grpsettei_viewch_layout);
            sc.SetIMMofClickonHide();
            //イベント処理
            Button IdOk = ((Button) findViewById(R.id.idok));
            IdOk.setOnClickListener(this);
            findViewById(R.id.idok_after).setOnClickListener(this);
            findViewById(R.id.idok).setOnClickListener(this);

            findViewById(R.id.prp_haikeivecgrp_change).setOnClickListener(this);

            // Each colour panel goes to the same onClick branch as its layer's settings button,
            // which also asks the child screen to open at colour settings.
            findViewById(R.id.vecset_gr1_color_parent).setOnClickListener(this);
            findViewById(R.id.vecset_gr2_color_parent).setOnClickListener(this);
            findViewById(R.id.vecset_gr3_color_parent).setOnClickListener(this);
            findViewById(R.id.vecset_gr4_color_parent).setOnClickListener(this);

        }
        catch(Throwable tx) {
            // Any failure during setup is only logged, and the view remains with whatever
            // listeners were attached before the failure.
            AppData.SCH2(tx.toString()); return;
        }

    }

    //タイトル名称設定
    @Override
    public String SetTitleBX3() {
        // Title shown by the hosting frame for this screen.
        return "背景レイヤ　グループ設定";
    }

    @Override
    public void OnActive(int activeStatus) {
        super.OnActive(activeStatus);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs the base class auto-resize on every layout pass, not only the first one.
        LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter() {
        //レイヤ１対応状況の確認
        IOJZukeiContentMtx mtx_org = AppData2.GetMtxLayerAll().GetMtxLayer(0);
        // Layer 1 stored inside the document (not an outside file) and holding data cannot be
        // handled here. The rest of this method is skipped, so no checkbox or per-layer listener
        // is set up.
        if(mtx_org.isOutsideFile() == false && mtx_org.m_ZData.size() > 0) {
            //smr内蔵背景の場合は専用の設定画面へ切り替える
            m_Debug++;
            // The pop and push are posted instead of run inline, so the view stack changes after
            // the current layout pass ends. Until then this view is made invisible.
            ActAndAruqActivity.m_handler.post( () ->{
                // Popping first makes the layer settings screen replace this one rather than stack
                // above it. The screen is then limited to layer 0 only.
                m_parentKanriClass2.popView();																							//既存画面の終了()
                Brb3PropHaikeiSetteiMtx1 ch = (Brb3PropHaikeiSetteiMtx1)pappPointa.m_axBroad3Change.PushView(Brb3PropHaikeiSetteiMtx1.class.getName(), true);
                ch.m_LayerSelectedCurrent = 0;
                ch.m_Data_1LayOnleySetting = true;
                Toast.makeTextPostShow(pappPointa, "背景レイヤ１がsmr内蔵背景のため、\n専用の設定画面のみ使用可能", 1);
            });
            setVisibility(View.INVISIBLE);
            return;
        }



        //各設定値など
        boolean a12 = AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow");
        ((CheckBox)findViewById(R.id.prp_haikeivecgrp_vecdisp)).setChecked(a12);
        // OnOK compares this held value with the config value that indata writes, to tell whether
        // the main show switch changed.
        m_Hold_DispShow_Switch = a12;//上書き防止のチェック用に本設定値を保存しておく。
        ((CheckBox)findViewById(R.id.prp_haikeivecgrp_waku)).setChecked(AppData.m_Configsys.GetPropBoolean("prop_haikei_vecdisp_waku"));


        //各layerBox有効/無効設定
        CheckBox sw1 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_selchk1));
        CheckBox sw2 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_selchk2));
        CheckBox sw3 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_selchk3));
        CheckBox sw4 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_selchk4));
        // All four boxes are cleared first, so a box is ticked only when getDispOnBackLayer finds
        // its title in the current visibility string.
        sw1.setChecked(false);
        sw2.setChecked(false);
        sw3.setChecked(false);
        sw4.setChecked(false);
        if(getDispOnBackLayer(0) == true) {
            sw1.setChecked(true);
        }
        if(getDispOnBackLayer(1) == true) {
            sw2.setChecked(true);
        }
        if(getDispOnBackLayer(2) == true) {
            sw3.setChecked(true);
        }
        if(getDispOnBackLayer(3) == true) {
            sw4.setChecked(true);
        }


        //上書き保存用にホルドしとく
        m_HoldLoadPropOfLayShowSwitch =  AppData.m_Configsys.GetPropString("背景レイヤ同時表示");

        //各レイヤ状態の確認
        IOJZukeiContentMtx mtx1 = AppData2.GetMtxLayerAll().GetMtxLayer(0);
        // An empty stored name shows a placeholder in the box. The checkbox label below still gets
        // the raw empty name until a later branch replaces it.
        if(mtx1.GetName().compareTo("") == 0)
            ((EditText)findViewById(R.id.vecset_gr1_name)).setText("(名称無し)");
        else
            ((EditText)findViewById(R.id.vecset_gr1_name)).setText(mtx1.GetName());

        sw1.setText(mtx1.GetName());
        // For layer 1, the internal-data case that reaches here has no data, because a non-empty
        // internal layer 1 already left through the redirect above. That case blanks the name and
        // labels the checkbox with the default text.
        if(mtx1.isOutsideFile() == true) {																						//データレイヤの状況の確認
            findViewById(R.id.vecset_gr1_name_plate).setVisibility(View.VISIBLE);
        }
        else {
            if(mtx1.m_ZData.size() == 0) {																						//空っぽレイヤは名称も初期化
                findViewById(R.id.vecset_gr1_name_plate).setVisibility(View.GONE);
                ((EditText)findViewById(R.id.vecset_gr1_name)).setText("");
                findViewById(R.id.vecset_gr1_name).setEnabled(false);
                sw1.setText("レイヤ1");
            }
        }
        // Per-layer buttons are wired only on this path, so they stay inactive when the redirect
        // has fired.
        findViewById(R.id.vecset_gr1_snsyo).setOnClickListener(this);											//外部ファイル　変更
        findViewById(R.id.vecset_gr1_settei).setOnClickListener(this);										//設定　変更ボタン
        findViewById(R.id.vecset_gr1_syousai).setOnClickListener(this);										//詳細ボタン

        IOJZukeiContentMtx mtx2 = AppData2.GetMtxLayerAll().GetMtxLayer(1);
        if(mtx2.GetName().compareTo("") == 0)
            ((EditText)findViewById(R.id.vecset_gr2_name)).setText("(名称無し)");
        else
            ((EditText)findViewById(R.id.vecset_gr2_name)).setText(mtx2.GetName());

        sw2.setText(mtx2.GetName());
        if(mtx2.isOutsideFile() == true) {																						//データレイヤの状況の確認
            findViewById(R.id.vecset_gr2_name_plate).setVisibility(View.VISIBLE);
        }
        else {
            // Unlike layer 1, layers 2 to 4 treat every non-outside-file state alike: the plate is
            // hidden with GONE, the name is blanked, the box is disabled and the checkbox gets its
            // default label.
            findViewById(R.id.vecset_gr2_name_plate).setVisibility(View.GONE);
            ((EditText)findViewById(R.id.vecset_gr2_name)).setText("");
            findViewById(R.id.vecset_gr2_name).setEnabled(false);
            sw2.setText("レイヤ2");
        }
        findViewById(R.id.vecset_gr2_snsyo).setOnClickListener(this);											//外部ファイル　変更
        findViewById(R.id.vecset_gr2_settei).setOnClickListener(this);											//設定　変更ボタン
        findViewById(R.id.vecset_gr2_syousai).setOnClickListener(this);										//詳細ボタン

        IOJZukeiContentMtx mtx3 = AppData2.GetMtxLayerAll().GetMtxLayer(2);
        if(mtx3.GetName().compareTo("") == 0)
            ((EditText)findViewById(R.id.vecset_gr3_name)).setText("(名称無し)");
        else
            ((EditText)findViewById(R.id.vecset_gr3_name)).setText(mtx3.GetName());

        sw3.setText(mtx3.GetName());
        if(mtx3.isOutsideFile() == true) {																						//データレイヤの状況の確認
            findViewById(R.id.vecset_gr3_name_plate).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.vecset_gr3_name_plate).setVisibility(View.GONE);
            ((EditText)findViewById(R.id.vecset_gr3_name)).setText("");
            findViewById(R.id.vecset_gr3_name).setEnabled(false);
            sw3.setText("レイヤ3");
        }
        findViewById(R.id.vecset_gr3_snsyo).setOnClickListener(this);											//外部ファイル　変更
        findViewById(R.id.vecset_gr3_settei).setOnClickListener(this);											//設定　変更ボタン
        findViewById(R.id.vecset_gr3_syousai).setOnClickListener(this);										//詳細ボタン


        IOJZukeiContentMtx mtx4 = AppData2.GetMtxLayerAll().GetMtxLayer(3);
        if(mtx4.GetName().compareTo("") == 0)
            ((EditText)findViewById(R.id.vecset_gr4_name)).setText("(名称無し)");
        else
            ((EditText)findViewById(R.id.vecset_gr4_name)).setText(mtx4.GetName());

        sw4.setText(mtx4.GetName());
        if(mtx4.isOutsideFile() == true) {																						//データレイヤの状況の確認
            findViewById(R.id.vecset_gr4_name_plate).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.vecset_gr4_name_plate).setVisibility(View.GONE);
            ((EditText)findViewById(R.id.vecset_gr4_name)).setText("");
            findViewById(R.id.vecset_gr4_name).setEnabled(false);
            sw4.setText("レイヤ4");
        }
        findViewById(R.id.vecset_gr4_snsyo).setOnClickListener(this);											//外部ファイル　変更
        findViewById(R.id.vecset_gr4_settei).setOnClickListener(this);											//設定　変更ボタン
        findViewById(R.id.vecset_gr4_syousai).setOnClickListener(this);										//詳細ボタン

        // Swatches are filled last. The same method is reused as the OK callback of the layer
        // settings screen.
        LayerColor_IkkatsuDisp();

    }


    /**
     * Paints three swatches per layer: point, line and area colours, read from config by layer
     * index 0 to 3 under the "#通常" keys. Layer N's swatches use index N-1, e.g. the gr3 row reads
     * index 2.
     */
    protected void LayerColor_IkkatsuDisp() {

        //レイヤ１色１～３設定
        View Color1 = findViewById(R.id.vecset_gr1_color1);
        View Color2 = findViewById(R.id.vecset_gr1_color2);
        View Color3 = findViewById(R.id.vecset_gr1_color3);
        Color1.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(0, "LayMtx点丸色#通常"));
        Color2.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(0, "LayMtxライン色#通常"));
        Color3.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(0, "LayMtx画地色#通常"));

        //レイヤ２色１～３設定
        View Color21 = findViewById(R.id.vecset_gr2_color1);
        View Color22 = findViewById(R.id.vecset_gr2_color2);
        View Color23 = findViewById(R.id.vecset_gr2_color3);
        Color21.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(1, "LayMtx点丸色#通常"));
        Color22.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(1, "LayMtxライン色#通常"));
        Color23.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(1, "LayMtx画地色#通常"));

        //レイヤ３色１～３設定
        View Color31 = findViewById(R.id.vecset_gr3_color1);
        View Color32 = findViewById(R.id.vecset_gr3_color2);
        View Color33 = findViewById(R.id.vecset_gr3_color3);
        Color31.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(2, "LayMtx点丸色#通常"));
        Color32.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(2, "LayMtxライン色#通常"));
        Color33.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(2, "LayMtx画地色#通常"));

        //レイヤ４色１～３設定
        View Color41 = findViewById(R.id.vecset_gr4_color1);
        View Color42 = findViewById(R.id.vecset_gr4_color2);
        View Color43 = findViewById(R.id.vecset_gr4_color3);
        Color41.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(3, "LayMtx点丸色#通常"));
        Color42.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(3, "LayMtxライン色#通常"));
        Color43.setBackgroundColor(AppData.m_Configsys.GetPropIndexInt(3, "LayMtx画地色#通常"));

    }


    //共通手法
    boolean LaySetModifiedLayerChanged() {
        //-------モデファイデータのチェックをする
        if(ModifiedLayerContentChange[0]) return true;
        // Any per-layer flag set by the settings button, a file link or a clear forces the reload
        // path in OnOK, even if the child screen was left without a change.
        if(ModifiedLayerContentChange[1]) return true;
        if(ModifiedLayerContentChange[2]) return true;
        if(ModifiedLayerContentChange[3]) return true;

        //レイヤ表示設定チェック
        String switch2 = AppData.m_Configsys.GetPropString("背景レイヤ同時表示");
        // By the time OnOK calls this, indata has already saved the new visibility string. A
        // mismatch with the string held at load time means the user changed which layers are
        // shown. For example, if layer 2 was ticked at load and then unticked, the two strings
        // differ and this returns true.
        if(m_HoldLoadPropOfLayShowSwitch.compareTo(switch2) != 0) return true;
        else return false;
    }


    //設定
    //共通手法
    void setTextOfLayName(int gnum, String value) {
        // gnum must be 0 to 3. Any other value leaves the references null, so the first use
        // throws, and the catch below only logs it.
        try {
            EditText name_box_ref = null ;
            Button point_btn_ref = null ;
            View plate_ref = null;
            switch(gnum) {
                case 0:
                    name_box_ref = ((EditText)findViewById(R.id.vecset_gr1_name));
                    point_btn_ref = ((Button)findViewById(R.id.prp_haikeivecgrp_selchk1));
                    plate_ref = findViewById(R.id.vecset_gr1_name_plate);
                    break;
                case 1:
                    name_box_ref = ((EditText)findViewById(R.id.vecset_gr2_name));
                    point_btn_ref = ((Button)findViewById(R.id.prp_haikeivecgrp_selchk2));
                    plate_ref = findViewById(R.id.vecset_gr2_name_plate);
                    break;
                case 2:
                    name_box_ref = ((EditText)findViewById(R.id.vecset_gr3_name));
                    point_btn_ref = ((Button)findViewById(R.id.prp_haikeivecgrp_selchk3));
                    plate_ref = findViewById(R.id.vecset_gr3_name_plate);
                    break;
                case 3:
                    name_box_ref = ((EditText)findViewById(R.id.vecset_gr4_name));
                    point_btn_ref = ((Button)findViewById(R.id.prp_haikeivecgrp_selchk4));
                    plate_ref = findViewById(R.id.vecset_gr4_name_plate);
                    break;
            }

            name_box_ref.setText(value);
            // An empty value puts the row in its unlinked state. The plate uses INVISIBLE here,
            // which keeps its space, unlike GONE in OnLayoutInitialAfter. The label uses the
            // one-based number, e.g. gnum 2 gives "レイヤ3".
            if(value.compareTo("") == 0) {
                name_box_ref.setEnabled(false);
                plate_ref.setVisibility(View.INVISIBLE);
                point_btn_ref.setText(String.format("レイヤ%d", gnum + 1 ));
            }
            else {
                name_box_ref.setEnabled(true);
                plate_ref.setVisibility(View.VISIBLE);
                point_btn_ref.setText(value);
            }
        }
        catch(Throwable tx) {
            AppData.SCH2(tx.toString()); return;
        }
    }


    //共通手法
    String getTextOfLayName(int gnum) {
        // Valid only for gnum 0 to 3. Other values leave the box null, and the resulting exception
        // reaches the caller, since nothing here catches it.
        EditText name_box_ref = null;
        switch(gnum) {
            case 0:
                name_box_ref = ((EditText)findViewById(R.id.vecset_gr1_name));
                break;
            case 1:
                name_box_ref = ((EditText)findViewById(R.id.vecset_gr2_name));
                break;
            case 2:
                name_box_ref = ((EditText)findViewById(R.id.vecset_gr3_name));
                break;
            case 3:
                name_box_ref = ((EditText)findViewById(R.id.vecset_gr4_name));
                break;
        }
        // Returns the box text exactly as typed, with no trimming or validation. LayNameChanged
        // stores it as the layer name.
        return name_box_ref.getText().toString();	//入力値のチェックの必要性あり
    }

    @Override
    public void onClick(View v) {
        boolean b = false;
        int id = v.getId();

        //---全体系
        if(id == R.id.idok_after || id == R.id.idok) {
            b = indata();
            if(b == false) return;
            LayNameChanged();
            OnOK();
            return;
        }

        //---詳細
        if(id == R.id.vecset_gr1_syousai) {		ClickOfSyousaiKinou(0);		return; }
        if(id == R.id.vecset_gr2_syousai) {		ClickOfSyousaiKinou(1);		return; }
        if(id == R.id.vecset_gr3_syousai) {		ClickOfSyousaiKinou(2);		return; }
        if(id == R.id.vecset_gr4_syousai) {		ClickOfSyousaiKinou(3);		return; }


        //---設定
        if(id == R.id.vecset_gr1_settei || id == R.id.vecset_gr1_color_parent) {
            Brb3PropHaikeiSetteiMtx1 ch = (Brb3PropHaikeiSetteiMtx1) pappPointa.m_axBroad3Change.PushView(Brb3PropHaikeiSetteiMtx1.class.getName(), true);
            ch.m_after_invalidate = true;
            ch.m_LayerSelectedCurrent = 0;
            ModifiedLayerContentChange[0] = true;
            ch.m_OKCallback = (gmtx_num) -> {
                LayerColor_IkkatsuDisp();
            };
            // Reaching this branch through the colour panel tells the child screen to go on to
            // colour settings.
            if(v.getId() == R.id.vecset_gr1_color_parent) ch.m_AfterOfColorSettei = true;
            m_Debug++;
            return;
        }
        if(id == R.id.vecset_gr2_settei || id == R.id.vecset_gr2_color_parent) {
            Brb3PropHaikeiSetteiMtx1 ch = (Brb3PropHaikeiSetteiMtx1) pappPointa.m_axBroad3Change.PushView(Brb3PropHaikeiSetteiMtx1.class.getName(), true);
            ch.m_after_invalidate = true;
            ch.m_LayerSelectedCurrent = 1;
            ModifiedLayerContentChange[1] = true;
            ch.m_OKCallback = (gmtx_num) -> {
                LayerColor_IkkatsuDisp();
            };
            if(v.getId() == R.id.vecset_gr2_color_parent) ch.m_AfterOfColorSettei = true;
            m_Debug++;
            return;
        }
        if(id == R.id.vecset_gr3_settei || id == R.id.vecset_gr3_color_parent) {
            Brb3PropHaikeiSetteiMtx1 ch = (Brb3PropHaikeiSetteiMtx1) pappPointa.m_axBroad3Change.PushView(Brb3PropHaikeiSetteiMtx1.class.getName(), true);
            ch.m_after_invalidate = true;
            ch.m_LayerSelectedCurrent = 2;
            ModifiedLayerContentChange[2] = true;
            ch.m_OKCallback = (gmtx_num) -> {
                LayerColor_IkkatsuDisp();
            };
            if(v.getId() == R.id.vecset_gr3_color_parent) ch.m_AfterOfColorSettei = true;
            m_Debug++;
            return;
        }
        if(id == R.id.vecset_gr4_settei || id == R.id.vecset_gr4_color_parent) {
            Brb3PropHaikeiSetteiMtx1 ch = (Brb3PropHaikeiSetteiMtx1) pappPointa.m_axBroad3Change.PushView(Brb3PropHaikeiSetteiMtx1.class.getName(), true);
            ch.m_after_invalidate = true;
            ch.m_LayerSelectedCurrent = 3;
            ModifiedLayerContentChange[3] = true;
            ch.m_OKCallback = (gmtx_num) -> {
                LayerColor_IkkatsuDisp();
            };
            if(v.getId() == R.id.vecset_gr4_color_parent) ch.m_AfterOfColorSettei = true;
            m_Debug++;
            return;
        }


        //---外部ファイル　変更
        if(id == R.id.vecset_gr1_snsyo) {
            //smr内蔵レイヤの場合は、消去の確認を行う
            TextView tv = findViewById(R.id.vecset_gr1_savestatus);
            // Only layer 1 asks for confirmation, based on the text of its save-status view. The
            // import menu opens only if the dialog returns OK. Cancelling does nothing.
            if(tv.getText().toString().compareTo("[smr内蔵]") == 0) {
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", "現在、smr内蔵方式の背景レイヤです。\n外部ファイルにすると、smr内蔵レイヤの内容は消去されます。\nよろしいですか？", "はい", "キャンセル", (bundle, yes) -> {
                    if(JAlertDialog2.isOk(bundle, yes)) {
                        KobetuFileImportMenu(0, v);
                    }
                });
                return;
            }
            else {
                KobetuFileImportMenu(0, v);
                m_Debug++;
                return;
            }
        }

        // Layers 2 to 4 open the file-link menu directly with no confirmation.
        if(id == R.id.vecset_gr2_snsyo) {
            KobetuFileImportMenu(1, v);
            m_Debug++;
            return;
        }
        if(id == R.id.vecset_gr3_snsyo) {
            KobetuFileImportMenu(2, v);
            m_Debug++;
            return;
        }
        if(id == R.id.vecset_gr4_snsyo) {
            KobetuFileImportMenu(3, v);
            m_Debug++;
            return;
        }

        //外部ファイルのbbr変更
        if(id == R.id.prp_haikeivecgrp_change) {
            // Launched with layer -1 and no callback: the converter keeps its default title, and
            // its result is not applied to any layer.
            Br2FileConv_shp2bbr_exec(-1, null);
            return;
        }
    }


    /**
     * Builds a text summary of one layer. It contains the vector count and, when a BBR name is
     * set, the file name with either its size or a not-found marker. The size uses decimal
     * megabytes, e.g. 2,500,000 bytes shows as "2.50MB". A marker is added when the background
     * loader is currently working on this layer.
     */
    protected void ClickOfSyousaiKinou(int lay_num) {
        final IOJZukeiContentMtx layerMtx = AppData2.GetMtxLayerAll().GetMtxLayer(lay_num);

        //────  ベクタ総数の設定（基本情報）
        int vecCount = layerMtx.m_ZData.size();
        String initialMessage = String.format("ベクタ総数：[%d]", vecCount);

        //────  外部ファイルに関する情報
        String outFileNameBBR = layerMtx.GetFileBBRName();                                                                             //外部ファイル名の取得
        // An empty BBR name skips the file section, leaving only the vector count.
        if(outFileNameBBR.compareTo("") != 0) {
            String FullPathOfBBR = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + outFileNameBBR;
            final File fl = new File(FullPathOfBBR);
            if (fl.exists() == true) {
                double MBval = fl.length() / 1000000.0;
                initialMessage = String.format("ベクタ総数：[%d]\n外部ファイル名:%s\n外部ファイルサイズ:[%.2fMB]", vecCount, outFileNameBBR, MBval);
            } else {
                initialMessage = String.format("ベクタ総数：[%d]\n外部ファイル名:%s\n外部ファイルサイズ:[NotFole]", vecCount, outFileNameBBR);
            }
        }

        //────  現在Load中のレイヤであれば表示
        if(AppData2.GetMtxLayerAll().GetThreadingLoadingIndex() == lay_num)
            initialMessage += ("\n<<現在bbrのLoad中>>");


        // The "サブメニュー" button closes the dialog and builds a context menu on the fly. The "戻る"
        // button only closes it.
        JAlertDialog2.showMessageType2Dismiss_NextClick(pappPointa, "確認 レイヤ" + String.valueOf(lay_num + 1), initialMessage, "サブメニュー", "戻る", (dialog, view) -> {
            m_Debug++; dialog.dismiss();

            // The anchor view is vecset_gr1_syousai_sub for every layer. The listener is installed
            // just for the long click below and removed right after, so later long clicks on that
            // view show nothing.
            View VwInter = findViewById(R.id.vecset_gr1_syousai_sub);
            // Starts true and is cleared once a menu item is added. If it is still true when the
            // menu is built, a "no menu" toast is shown. Only outside-file layers get an item.
            JBoolean hyozi_nasi = new JBoolean(true);
            VwInter.setOnCreateContextMenuListener(new ActzContextMenuSupport.OnCreateContextMenuListener2(null) {
                @Override
                public void onCreateContextMenu(ContextMenu Xmenu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    //────背景レイヤクリアー
                    if(layerMtx.isOutsideFile() == true) {
                        hyozi_nasi.SetValue(false);
                        String addMenuString = String.format("レイヤをクリア");
                        // Registers the clear item under request code 2400. Its callback asks for
                        // confirmation before touching the layer.
                        pappPointa.m_ContextSupporter.CallBackActivityResultRegistR2(Xmenu, addMenuString, 2400, 0, null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
                                    @Override
                                    public void CallbackJump(Object callBackFreeParam) {
                                        String Messaage = String.format("[背景レイヤ%d]に紐づいている背景レイヤファイル情報を切り離します。\n（拡張子.bbrファイルは削除されません）\nよろしいですか？\n(上書き保存します)", lay_num+1);
                                        JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", Messaage, "はい", "キャンセル", (bundle, yes) -> {
                                            if(JAlertDialog2.isOk(bundle, yes)) {
                                                // Clearing empties the layer object, resets its row
                                                // to the unlinked state and sets both the save flag
                                                // and the layer flag. The follow-up dialog then
                                                // calls OnOK on dismiss, so the save and reload
                                                // happen without another tap.
                                                layerMtx.clear();																				//クリア
                                                setTextOfLayName(lay_num, "");
                                                m_ModifiedSMR_SaveRequestFlag = true;														//'モデファイ保存の要求
                                                ModifiedLayerContentChange[lay_num] = true;
                                                JAlertDialog2.showHaiDismiss(pappPointa, "確認", "設定画面を終了します。", new Dismiss2() {
                                                    @Override
                                                    public void DissmasFunction(Bundle ret, boolean bret) {
                                                        OnOK();
                                                    }});
                                            }
                                        });
                                        m_Debug++;
                                    }});
                    }
                    if(hyozi_nasi.GetValue()) {
                        Toast.makeTextC(pappPointa, "メニューはありません", 0, true).show();
                    }

                }});

            // The long click makes the view create its context menu through the listener set just
            // above.
            VwInter.performLongClick();
            VwInter.setOnCreateContextMenuListener(null);
            m_Debug++;
        });
    }



    //---shapeファイルのbbr変換処理
    //Mtx対応
    protected void Br2FileConv_shp2bbr_exec(int gmtx_layerNum, JSimpleCallback.JSimpleCallbackString callback) {
        // Closes the info sheet, then waits 220 ms before pushing the converter screen. A
        // gmtx_layerNum of -1 means no layer: the title is left unchanged. On OK, a non-null
        // callback receives the converter's saved BBR name, which is empty when nothing was saved.
        pappPointa.infoShapeSheetClose();
        ActAndAruqActivity.m_handler.postDelayed(() -> {

            Brb3FileConv_shp2bbr ch = (Brb3FileConv_shp2bbr)pappPointa.m_axBroad3Change.PushView(Brb3FileConv_shp2bbr.class.getName());
            if(gmtx_layerNum != -1)
                ch.m_OnItemMessageOfTitle = String.format("開く確認(レイヤ%d)", gmtx_layerNum+1);
            //↓後の処理はこちら
            ch.m_onOK_Callback2 = (jbaseOfString) -> {

                // The callback gets getBBrhozonName from the converter, not the string passed into
                // this lambda.
                if(callback != null) callback.CallbackJump(ch.getBBrhozonName());
            };
            ch.m_CaptionTitleBase = "shp->bbr変換";

        }, 220);

    }


    //---選択ファイルインポート
    //Mtx対応
    protected void KobetuFileImportMenu(int layer_num, View v) {
        //────  スレッド抑止状況の取得
        try {
            // The menu is refused while the background vector thread is alive. Failures while
            // reaching the thread, such as a missing screen, are swallowed, and the menu opens
            // anyway.
            BitmapOffsetRV.Thread2 tha = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.m_HaikeivecThread;
            if(tha != null && tha.isAlive() == true) {
                JAlertDialog2.showHai(pappPointa, "確認", "背景レイヤの読込み/表示が終わるまで使用できません。");
                return;
            }
        }
        catch(Throwable tx) {m_Debug++; }

        //---set Captin
        ArrayList<ASpinner.ASpinnerContent> bunkkatsusWK = new ArrayList<>();
        // The item values "0" and "1" come back as radio_num 0 (convert a shape file) and 1 (pick
        // an existing BBR file).
        bunkkatsusWK.add(new ASpinner.ASpinnerContent("シェープファイルをリンク", "0"));
        bunkkatsusWK.add(new ASpinner.ASpinnerContent("背景ベクタファイルをリンク", "1"));

        String title = String.format("レイヤ%d 外部ファイルリンク", layer_num+1);
        ASpinner.SpinnerSet2025SimpleMenu(pappPointa, this , bunkkatsusWK, v, title, (radio_num)->{
                    //コールバック

                    if(radio_num == 0) {
                        //shapeファイル変換→bbrファイルをインポートする
                        Br2FileConv_shp2bbr_exec(layer_num, (fileName) -> {
                            // An empty name is the converter's cancel or no-file result. The layer
                            // is left untouched.
                            if (fileName.compareTo("") == 0) {	//cancel
                                m_Debug++;
                                return;
                            }
                            IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(layer_num);

                            // Resets the layer before relinking: its contents are cleared, the
                            // inline binary block is set to null, and the BBR name is recorded.
                            // From here on the layer refers to the outside file.
                            mtx.clear();

                            //ファイルからの読み込み（外部）
                            byte[] obhold = null;
                            mtx.SetBinalyBlock(obhold);

                            //記憶処理
                            mtx.SetFileBBRName(fileName);																//ファイル名を記録

                            //外部MTXからの情報のロード
                            String fullPathName = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + fileName;    //全パス表記
                            JDPoint minValOutput = new JDPoint();
                            JDPoint maxValOutput = new JDPoint();
                            // Only the file's bounding box is read at this point. m_minXY and
                            // m_maxXY are replaced only when the read succeeds.
                            boolean bRet = IOJZukeiContentMtx.ReadSVThDataBBR_interAccessMinMax(fullPathName, minValOutput, maxValOutput, new StringBuilder());
                            if (bRet == true) {
                                mtx.m_minXY = minValOutput;
                                mtx.m_maxXY = maxValOutput;
                            }

                            // After the extension is cut, everything from the first '$' onward is
                            // dropped. For example, a base name "area$01" becomes "area". That
                            // result is both the layer name and the row label.
                            String lay_filename_limit = jbaseFile.FileCutter3(fileName, 4);//拡張子は削除する
                            int a = lay_filename_limit.indexOf("$");
                            if(a != -1) lay_filename_limit = lay_filename_limit.substring(0, a);
                            mtx.SetName(lay_filename_limit);															//名称もセット
                            // Native memory is freed, the held size is zeroed and the loading
                            // state is set to -1. This is the state Load_Unload_System also uses
                            // to let the reader thread start, so the new file is read on the next
                            // load pass.
                            jniclass.NdkMemFreeBackVecLayCall(0);															//終了を念押しする。
                            mtx.m_VecInternalHoldMemoryMtxSizeNDK = 0;
                            mtx.m_OtherThreadLoading = -1;															//データLoadの許可

                            // The row is updated and both flags are set, so OnOK saves the
                            // document and takes the reload path.
                            setTextOfLayName(layer_num, lay_filename_limit);																	//表記変え
                            m_ModifiedSMR_SaveRequestFlag = true;														//'モデファイ保存の要求
                            ModifiedLayerContentChange[layer_num] = true;
                            m_Debug++;

                        });

                    }

                    // if選択した場合
                    if(radio_num == 1) {
                        //bbrファイルをインポートする
                        Brb3FileImportVectorListView2settei ch = (Brb3FileImportVectorListView2settei)pappPointa.m_axBroad3Change.PushView(Brb3FileImportVectorListView2settei.class.getName());
                        if(layer_num != -1)
                            ch.m_OnItemMessageOfTitle = String.format("開く確認(レイヤ%d)", layer_num+1);

                        ch.m_onOK_Callback2 = (fileName) -> {
                            IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(layer_num);

                            mtx.clear();

                            //ファイルからの読み込み（外部）
                            byte[] obhold = null;
                            mtx.SetBinalyBlock(obhold);

                            //記憶処理
                            mtx.SetFileBBRName(fileName);																//ファイル名を記録

                            //外部MTXからの情報のロード
                            String fullPathName = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + fileName;    //全パス表記
                            JDPoint minValOutput = new JDPoint();
                            JDPoint maxValOutput = new JDPoint();
                            StringBuilder strVer = new StringBuilder();
                            boolean bRet = IOJZukeiContentMtx.ReadSVThDataBBR_interAccessMinMax(fullPathName, minValOutput, maxValOutput, strVer);
                            if (bRet == true) {
                                mtx.m_minXY = minValOutput;
                                mtx.m_maxXY = maxValOutput;
                            }
                            else {
                                // When the bounds read fails, a version string of "ver2" leads
                                // only to a notice toast. The link still proceeds with the old
                                // bounds kept.
                                if(strVer.toString().compareTo("ver2") == 0) {
                                    Toast.makeTextPostShow(pappPointa, "bbr(ver2File)のため互換モードで動作中", 0);
                                }
                            }

                            String lay_filename_limit = jbaseFile.FileCutter3(fileName, 4);//拡張子は削除する
                            int a = lay_filename_limit.indexOf("$");
                            if(a != -1) lay_filename_limit = lay_filename_limit.substring(0, a);
                            mtx.SetName(lay_filename_limit);															//名称もセット
                            jniclass.NdkMemFreeBackVecLayCall(0);															//終了を念押しする。
                            mtx.m_VecInternalHoldMemoryMtxSizeNDK = 0;
                            mtx.m_OtherThreadLoading = -1;															//データLoadの許可

                            setTextOfLayName(layer_num, lay_filename_limit);																	//表記変え
                            m_ModifiedSMR_SaveRequestFlag = true;														//'モデファイ保存の要求
                            ModifiedLayerContentChange[layer_num] = true;
                            m_Debug++;
                        };
                    }


                },
                _2juuKidoBousi);

    }


    //---Indata
    private boolean indata() {
        // Writes the two display checkboxes to config first. Those values are set even when the
        // size check below later refuses. Then builds one key/value pair per layer, with "1" for
        // ticked and "0" otherwise. Returns false on refusal or error, which keeps the screen
        // open.
        try {
            //背景ベクタグループ表示
            boolean a12 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_vecdisp)).isChecked();
            AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", a12);

            //背景ベクタ枠表示
            a12 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_waku)).isChecked();
            AppData.m_Configsys.SetPropBoolean("prop_haikei_vecdisp_waku", a12);

            //背景設定
            CheckBox sw1 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_selchk1));
            CheckBox sw2 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_selchk2));
            CheckBox sw3 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_selchk3));
            CheckBox sw4 = ((CheckBox)findViewById(R.id.prp_haikeivecgrp_selchk4));

            jbaseHashMapOneString.jbaseHashMapOnStringResult data5;
            data5 = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
            data5.m_key = "[背景レイヤ1]";
            data5.m_value = "0";
            // Running byte total of the outside files for ticked layers only. Unticked layers and
            // internal layers add nothing.
            long kiroBait = 0;
            if(sw1.isChecked() == true) {
                data5.m_value = "1";
                try {
                    IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(0);
                    if(mtx.isOutsideFile() == true) {
                        String outsideFileName = mtx.GetFileBBRName();
                        String fullPath = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + outsideFileName;
                        // File.length gives 0 for a missing file, so a missing outside file does
                        // not count toward the limit.
                        kiroBait += (int)new File(fullPath).length();
                    }
                }
                catch(Throwable tx) {
                    AppData.SCH2(tx.toString()); ;
                }
            }

            jbaseHashMapOneString.jbaseHashMapOnStringResult data6;
            data6 = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
            data6.m_key = "[背景レイヤ2]";
            data6.m_value = "0";
            if(sw2.isChecked() == true) {
                data6.m_value = "1";
                try {
                    IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(1);
                    if(mtx.isOutsideFile() == true) {
                        String outsideFileName = mtx.GetFileBBRName();
                        String fullPath = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + outsideFileName;
                        kiroBait += (int)new File(fullPath).length();
                    }
                }
                catch(Throwable tx) {
                    AppData.SCH2(tx.toString()); ;
                }
            }

            jbaseHashMapOneString.jbaseHashMapOnStringResult data7;
            data7 = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
            data7.m_key = "[背景レイヤ3]";
            data7.m_value = "0";
            if(sw3.isChecked() == true) {
                data7.m_value = "1";
                try {
                    IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(2);
                    if(mtx.isOutsideFile() == true) {
                        String outsideFileName = mtx.GetFileBBRName();
                        String fullPath = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + outsideFileName;
                        kiroBait += (int)new File(fullPath).length();
                    }
                }
                catch(Throwable tx) {
                    AppData.SCH2(tx.toString()); ;
                }
            }

            jbaseHashMapOneString.jbaseHashMapOnStringResult data8;
            data8 = new jbaseHashMapOneString.jbaseHashMapOnStringResult();
            data8.m_key = "[背景レイヤ4]";
            data8.m_value = "0";
            if(sw4.isChecked() == true) {
                data8.m_value = "1";
                try {
                    IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(3);
                    if(mtx.isOutsideFile() == true) {
                        String outsideFileName = mtx.GetFileBBRName();
                        String fullPath = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + outsideFileName;
                        kiroBait += (int)new File(fullPath).length();
                    }
                }
                catch(Throwable tx) {
                    AppData.SCH2(tx.toString()); ;
                }
            }

            // Pairs are added in layer order 1 to 4. getDispOnBackLayer finds each layer by
            // searching the resulting string for stc_LayerDispTitles.
            jbaseHashMapOneString dataArray = new jbaseHashMapOneString();
            dataArray.m_datas.add(data5);
            dataArray.m_datas.add(data6);
            dataArray.m_datas.add(data7);
            dataArray.m_datas.add(data8);
            // This string is written to config only after the size check passes. On refusal, the
            // previous visibility setting stays in force.
            String strLay = dataArray.GetStringConfigdata();


            //────外部ファイルの合計サイズが150MBを超える場合は適用しない
            if(kiroBait > 150000000L) {
                //────AlertBox
                JAlertDialog2.showHaiDismiss(pappPointa, "メモリ(150MB)制限", "表示するレイヤの組み合わせの場合、メモリ不足が想定されますので適用できません。",(bundle, yes)-> {
                });
                m_Debug++;
                // Example: three ticked files of 60,000,000 bytes each total 180,000,000, which is
                // over 150,000,000, so nothing is applied and the dialog explains why.
                return false;
            }

            //変更設定を保存
            AppData.m_Configsys.SetPropVal("背景レイヤ同時表示", strLay);
            // The config map is saved to storage right after the visibility string is set.
            AppData.m_Configsys.SaveMap();

            return true;

        }
        catch(Throwable tx) {
            AppData.SCH2(tx.toString()); return false;
        }
    }


    @Override
    public void OnCancel() {
        // Cancel is handled as a click on OK, so closing the screen always runs indata and OnOK.
        findViewById(R.id.idok).performClick();
    }

    //共通手法
    void LayNameChanged() {
        //レイヤ１の名称変化
        IOJZukeiContentMtx mtx_org = AppData2.GetMtxLayerAll().GetMtxLayer(0);
        // Each layer's box text is compared with its stored name. Any difference replaces the name
        // and requests a document save, even when no layer flag changed.
        String nameNew = getTextOfLayName(0);
        if(mtx_org.GetName().compareTo(nameNew) != 0) {
            mtx_org.SetName(nameNew);
            m_ModifiedSMR_SaveRequestFlag = true;
        }
        //レイヤ２の名称変化
        mtx_org = AppData2.GetMtxLayerAll().GetMtxLayer(1);
        nameNew = getTextOfLayName(1);
        if(mtx_org.GetName().compareTo(nameNew) != 0) {
            mtx_org.SetName(nameNew);
            m_ModifiedSMR_SaveRequestFlag = true;
        }
        //レイヤ３の名称変化
        mtx_org = AppData2.GetMtxLayerAll().GetMtxLayer(2);
        nameNew = getTextOfLayName(2);
        if(mtx_org.GetName().compareTo(nameNew) != 0) {
            mtx_org.SetName(nameNew);
            m_ModifiedSMR_SaveRequestFlag = true;
        }
        //レイヤ４の名称変化
        mtx_org = AppData2.GetMtxLayerAll().GetMtxLayer(3);
        nameNew = getTextOfLayName(3);
        if(mtx_org.GetName().compareTo(nameNew) != 0) {
            mtx_org.SetName(nameNew);
            m_ModifiedSMR_SaveRequestFlag = true;
        }

    }

    @Override
    public int BackButtonPressToOK() {
        // Returns 1 when indata refuses, so the screen stays open, and 2 after OK has already
        // popped this view.
        boolean b = indata();
        if(b == false) {
            return 1;
        }
        else {
            LayNameChanged();
            OnOK();
            return 2;				//基底クラスへの委譲はなし
        }
    }

    @Override
    public void OnOK() {
        //────モデファイ-Save保存が必要かを判定する
        boolean dispswIms = AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow");
        boolean modefChen = LaySetModifiedLayerChanged();
        // Quick path: no layer flags were set, the visibility string is unchanged and the main
        // show switch is unchanged. The view just pops, saves if names changed, and redraws only
        // after the save completes. m_processEndBack is not called on this path.
        if(modefChen == false && dispswIms == m_Hold_DispShow_Switch) {
            m_parentKanriClass2.popView();
            if(m_ModifiedSMR_SaveRequestFlag == true) {
                AppData.SCH2NoToast("DocumentSaveUpdate2 from OnOK(Brb3PropHaikeiVectaGrpsetteiViewCh)");
                pappPointa.DocumentSaveUpdate2((retflag)->{ pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();});
            }
            return;
        }

        //---モデファイなどの重要な処理（特にベクタLoad）
        pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.ThreadEndWaiter();//一応、thread確認運用
        pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.BufferMap4ClearRasBuffTH(true);

        //レイヤ１：２：３：４の対応表示の決定
        boolean temp = Load_Unload_System();
        // A true result means at least one shown outside-file layer has no data yet. The toast
        // warns of the delay, and the load of all layers is started.
        if(temp == true) {
            Toast.makeTextPostShow(pappPointa, "背景ベクタのLoad中です。画面が出るまでおまちください。", 1);
            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.VectorDispLoadAllLay(false);					//メイン（）
        }
        // The shape reload and invalidate run whether or not a vector load was started.
        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();			//必須
        m_parentKanriClass2.popView();

        // The save runs after this view is popped, with no completion callback. On this path the
        // redraw comes from the invalidate above.
        if(m_ModifiedSMR_SaveRequestFlag == true) {
            AppData.SCH2NoToast("DocumentSaveUpdate2 from OnOK(Brb3PropHaikeiVectaGrpsetteiViewCh)");
            pappPointa.DocumentSaveUpdate2(null);
        }
        if(m_processEndBack != null) m_processEndBack.accept(1);
    }


    /**
     * Brings each layer's data in line with the saved visibility string. A shown outside-file
     * layer with no data gets state -1 so the reader thread will load it, and the method returns
     * true. A hidden layer drops its data, and its state is reset to 0. Shown internal layers and
     * shown layers that already hold data are left unchanged. Example: with only layer 3 shown and
     * linked but empty, layers 1, 2 and 4 are emptied, layer 3 is set to -1, and true is returned.
     */
    static public boolean Load_Unload_System() {												//戻値：＝＝＞＝＝＝＞Load処理実動作中かの報知（Toastメッセージ表記用）
        IOJZukeiContentMtx mtx0 = AppData2.GetMtxLayerAll().GetMtxLayer(0);
        IOJZukeiContentMtx mtx1 = AppData2.GetMtxLayerAll().GetMtxLayer(1);
        IOJZukeiContentMtx mtx2 = AppData2.GetMtxLayerAll().GetMtxLayer(2);
        IOJZukeiContentMtx mtx3 = AppData2.GetMtxLayerAll().GetMtxLayer(3);

        boolean ret = false;

        //────レイヤ毎の表示可否を判定
        ret = false;
        if(getDispOnBackLayer(0) == true) {	//trueなら
            if(mtx0.isOutsideFile() == true && mtx0.m_ZData.size() == 0) {
                ret = true;
                mtx0.m_OtherThreadLoading = -1;								//①読み込みthreadを起動するように条件を整える
            }
        }
        else {
            mtx0.m_ZData.clear();
            mtx0.m_OtherThreadLoading = 0;								//③非表示にしたレイヤーのthreadErrorをリセットする
        }
        if(getDispOnBackLayer(1) == true) {	//trueなら
            if(mtx1.isOutsideFile() == true && mtx1.m_ZData.size() == 0) {
                ret = true;
                mtx1.m_OtherThreadLoading = -1;								//①読み込みthreadを起動するように条件を整える
            }
        }
        else {
            mtx1.m_ZData.clear();
            mtx1.m_OtherThreadLoading = 0;								//③非表示にしたレイヤーのthreadErrorをリセットする
        }
        if(getDispOnBackLayer(2) == true) {	//trueなら
            if(mtx2.isOutsideFile() == true && mtx2.m_ZData.size() == 0) {
                ret = true;
                mtx2.m_OtherThreadLoading = -1;								//①読み込みthreadを起動するように条件を整える
            }
        }
        else {
            mtx2.m_ZData.clear();
            mtx2.m_OtherThreadLoading = 0;								//③非表示にしたレイヤーのthreadErrorをリセットする
        }
        if(getDispOnBackLayer(3) == true) {	//trueなら
            if(mtx3.isOutsideFile() == true && mtx3.m_ZData.size() == 0) {
                ret = true;
                mtx3.m_OtherThreadLoading = -1;								//①読み込みthreadを起動するように条件を整える
            }
        }
        else {
            mtx3.m_ZData.clear();
            mtx3.m_OtherThreadLoading = 0;								//③非表示にしたレイヤーのthreadErrorをリセットする
        }

        return ret;
    }


    /**
     * Checks whether the layer's title, with its "1" value, appears anywhere in the saved
     * visibility string. Indexes outside 0 to 3 return false without reading further.
     */
    static public boolean getDispOnBackLayer(int gnum) {								//現在のレイヤの表示可能性の確認
        String CurrentSettingBackLayers = AppData.m_Configsys.GetPropString("背景レイヤ同時表示");
        if(gnum < 0 || gnum > 3) { m_Debug++; return false; }
        else {
            // Plain substring search: a layer counts as shown only if indata's key/value pair
            // appears in the saved string in the same joined form as stc_LayerDispTitles.
            if(CurrentSettingBackLayers.indexOf(stc_LayerDispTitles[gnum]) != -1)	 {m_Debug++; return true; }
            else																	 return false;
        }
    }


    //レイヤ毎の表示設定の検索用タイトル
    static String[] stc_LayerDispTitles =  new String[] {
            "[背景レイヤ1]$&$1", "[背景レイヤ2]$&$1", "[背景レイヤ3]$&$1", "[背景レイヤ4]$&$1"
    };

    /**
     * Returns true if any shown layer is linked to an outside file, whether or not its data is
     * loaded yet. Shown internal layers never make this true.
     */
    public static boolean CheckBackVector_DispInitial() {
        //表示対象の外部ファイルレイヤがあるかをチェックする

        //問い合わせの各Layerの状態の確認
        boolean layerDisp1 = Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(0);
        boolean layerDisp2 = Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(1);
        boolean layerDisp3 = Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(2);
        boolean layerDisp4 = Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(3);

        //外部ファイルと内蔵のELSEの確認
        IOJZukeiContentMtx mtx1 = AppData2.GetMtxLayerAll().GetMtxLayer(0);
        IOJZukeiContentMtx mtx2 = AppData2.GetMtxLayerAll().GetMtxLayer(1);
        IOJZukeiContentMtx mtx3 = AppData2.GetMtxLayerAll().GetMtxLayer(2);
        IOJZukeiContentMtx mtx4 = AppData2.GetMtxLayerAll().GetMtxLayer(3);
        if(layerDisp1 == true &&  mtx1.isOutsideFile() == true) return true;	//外部ファイルありの場合は表示可能とする
        if(layerDisp2 == true &&  mtx2.isOutsideFile() == true) return true;
        if(layerDisp3 == true &&  mtx3.isOutsideFile() == true) return true;
        if(layerDisp4 == true &&  mtx4.isOutsideFile() == true) return true;


        return false;
    }


    /**
     * With -1, returns true if any shown layer holds data, recursing once per shown layer. With 0
     * to 3, it checks that layer's data whether shown or not. Values above 3 return false, and a
     * negative value other than -1 goes straight to GetMtxLayer.
     */
    public static boolean getDispDataLifeCheck(int gnum) {												//-1 の時はTotalとして計算
        int a;
        if(gnum == -1) {
            for(a = 0;a < 4;a ++) {
                //────表示対象のレイヤのみ確認する
                if(getDispOnBackLayer(a) == false) continue;

                boolean ch = getDispDataLifeCheck(a);
                if(ch == true) return true;
            }

            return false;
        }
        else {
            if(gnum > 3) { m_Debug++; return false; }

            IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(gnum);
            if(mtx.m_ZData.size() > 0) return true;

            return false;
        }

    }

}
