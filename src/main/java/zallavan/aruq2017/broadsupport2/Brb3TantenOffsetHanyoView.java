/*
 * Lets the user shift a point, given by the caller in m_initX/Y/Z, by an azimuth and either a
 * horizontal distance with a height difference or a slope distance with an elevation angle, and
 * returns the shifted point. Every edit in the five input fields reruns KeisanEngine, which clears
 * and then recomputes m_OutX/Y/Z and shows each axis delta beside the source coordinates.
 * isDataChk turns that state into a three-way outcome used by both the OK button and
 * BackButtonPressToOK. OnOK sends the result to the callback set by SetCallback, remembers the
 * chosen mode and pops the view; OnCancel only pops it.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.JSimpleCallback2;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.jkeisan;

/**
 * 任意の点を方位角と距離でオフセットさせる汎用ビュー
 * ★★方位角は小数点以下2桁の制限がある
 */
public class Brb3TantenOffsetHanyoView
    extends AxViewBase3
    implements View.OnClickListener {

    /**
     * Static, so it is shared by all instances: OnOK stores the mode chosen last, and the
     * constructor checks that radio button when the view is next opened.
     */
    public static int m_starter_Of_Raddio = 0;
    ActAndAruqActivity pappPointa = null;

    //　呼び元から、この3つの数字を受け取って編集、奥に返す
    public double m_initX = -108118.938;
    public double m_initY = -71937.768;
    public double m_initZ = 62.410;

    /**
     * Double.MAX_VALUE in m_OutX marks that there is no valid result yet; isDataChk tests only
     * this field to tell whether a result exists.
     */
    public double m_OutX = Double.MAX_VALUE;
    public double m_OutY = 0;
    public double m_OutZ = 0;

    /**
     * The true-north angle from the configuration, in degrees. It is added to every azimuth the
     * user enters before the offset is calculated.
     */
    public double m_d_offset_kizyunkaku = 0;


    /**
     * Gets m_OutX, m_OutY and m_OutZ when OK is accepted.
     */
    JSimpleCallback2.JSimpleCallback2ObjectKahen m_callback = null;

    //計算方法のラジオボタン
    RaddioButtonGroup2 m_raddio;

    public Brb3TantenOffsetHanyoView(Context context) {
        super(context);
        pappPointa=(ActAndAruqActivity)context;
        try {
            View.inflate(context, R.layout.brb3_tanten_offfset_hanyo_view, this);

            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.idcancel).setOnClickListener(this);
            findViewById(R.id.idcancel).setOnClickListener(this);
            findViewById(R.id.traceflic_rassel_end).setOnClickListener(this);

            //キーボードが出ているかもしれないのでそれを隠す処理
            vcScrollView2 vcscr = (vcScrollView2) findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
            vcscr.SetIMMofClickonHide();

            //ラジオボタンを設定
            m_raddio = new RaddioButtonGroup2();
            m_raddio.setInitialParent2(this, true);
            m_raddio.addIdIdexa(R.id.br2tanoff_change_rad1, 0);
            m_raddio.addIdIdexa(R.id.br2tanoff_change_rad2, 1);
            // Opens in the mode that was last confirmed with OK, or mode 0 before any OK.
            m_raddio.setCheckIndexa(m_starter_Of_Raddio);

            m_d_offset_kizyunkaku = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度"); //コンパスの補正角度

        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        // ViewGroups skip onDraw by default; this turns drawing back on for this view.
        setWillNotDraw(false);
    }

    public void SetCallback(JSimpleCallback2.JSimpleCallback2ObjectKahen callback){
        m_callback = callback;
    }

    /**
     * バックキー（＋相当）が押された場合、Viewが保有する関数分岐を行う
     * @return 1:継続 2:処理済み
     */
    public int BackButtonPressToOK() {
        // Result -1 keeps the view open behind an alert and returns 1; results 0 and 1 close the
        // view through OnCancel or OnOK and return 2.
        int iresu = isDataChk();

        if (iresu == -1) {
            JAlertDialog2.showHai(pappPointa, "確認", "計算できません");
            return 1; //戻るキーしかない　
        } else if (iresu == 0) {
            //キャンセル相当
            OnCancel();
            return 2;
        } else {
            //OK処理
            OnOK();
            return 2;
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
    }

    /**
     * The text watchers are attached only here, so no calculation can run before the initial
     * coordinates have been normalized and shown.
     */
    protected void OnLayoutInitialAfter() {
        ((TextView) findViewById(R.id.br2tanoff_motox)).setFocusable(false);
        ((TextView) findViewById(R.id.br2tanoff_motoy)).setFocusable(false);
        ((TextView) findViewById(R.id.br2tanoff_motoz)).setFocusable(false);

        m_initX = jkeisan.suti_cut(m_initX,3,1);
        m_initY = jkeisan.suti_cut(m_initY,3,1);
        m_initZ = jkeisan.suti_cut(m_initZ,3,1);

        // The true-north angle is cut to two decimals, the same limit placed on the typed azimuth,
        // and this value is both shown and used.
        m_d_offset_kizyunkaku = jkeisan.suti_cut(m_d_offset_kizyunkaku,2,1);
        ((TextView) findViewById(R.id.br2tanoff_motox)).setText(String.format("%.3f",m_initX));
        ((TextView) findViewById(R.id.br2tanoff_motoy)).setText(String.format("%.3f",m_initY));
        ((TextView) findViewById(R.id.br2tanoff_motoz)).setText(String.format("%.3f",m_initZ));
        //真北角度の数値を表示させる
        ((TextView) findViewById(R.id.br2tanoff_change_kaku_moto)).setText(String.format("(真北角度 %.2f度を加算)",m_d_offset_kizyunkaku));

        ((EditText) findViewById(R.id.br2tanoff_change_kaku)).addTextChangedListener(watcher2);
        ((EditText) findViewById(R.id.br2tanoff_change_suiheikyori)).addTextChangedListener(watcher2);
        ((EditText) findViewById(R.id.br2tanoff_change_hikousa)).addTextChangedListener(watcher2);
        ((EditText) findViewById(R.id.br2tanoff_change_syakyori)).addTextChangedListener(watcher2);
        ((EditText) findViewById(R.id.br2tanoff_change_koudokaku)).addTextChangedListener(watcher2);

        ((TextView) findViewById(R.id.br2tanoff_motox_bake)).setText("");
        ((TextView) findViewById(R.id.br2tanoff_motoy_bake)).setText("");
        ((TextView) findViewById(R.id.br2tanoff_motoz_bake)).setText("");
    }

    /**
     * One watcher serves all five input fields, so any edit in either mode reruns the whole
     * calculation.
     */
    TextWatcher watcher2 = new TextWatcher(){

        @Override
        public void afterTextChanged(Editable s) {
            KeisanEngine();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }};

    protected void KeisanEngine(){
        // The outputs are reset first, so any early return or exception below leaves the "no
        // result" state that isDataChk and OK depend on.
        m_OutX = Double.MAX_VALUE;
        m_OutY = 0;
        m_OutZ = 0;
        ((TextView) findViewById(R.id.br2tanoff_motox_bake)).setText("");
        ((TextView) findViewById(R.id.br2tanoff_motoy_bake)).setText("");
        ((TextView) findViewById(R.id.br2tanoff_motoz_bake)).setText("");
        try {
            String hani1 = "", hani2 = "";

            //方位
            String skaku = ((EditText) findViewById(R.id.br2tanoff_change_kaku)).getText().toString();
            // An empty azimuth or a lone "-" returns without a toast, so typing a negative number
            // does not raise an error after its first character.
            if (skaku.compareTo("") == 0 || skaku.compareTo("-")==0) return;
            if (jbaseMoji.DoubleCheck(skaku)==false){
                Toast.makeText(pappPointa, "方位角入力が正しくありません", Toast.LENGTH_SHORT).show();
                return;            }

            //小数点以下桁数　２桁まで
            int itenv = skaku.indexOf(".");//小数点の場所
            // Keeps the azimuth to at most two decimals: "12.345" is rewritten as "12.34". Because
            // setText fires the watcher again, the return below is safe, since the calculation
            // reruns on the shortened text.
            if (itenv!=-1){
                String anat = skaku.substring(itenv+1);
                if (anat.length()>=3){
                    anat = anat.substring(0,2);
                    skaku = skaku.substring(0,itenv) + "." + anat;
                    ((EditText) findViewById(R.id.br2tanoff_change_kaku)).setText(skaku);
                    //カーソルを末尾に置く
                    ((EditText) findViewById(R.id.br2tanoff_change_kaku)).setSelection(((EditText) findViewById(R.id.br2tanoff_change_kaku)).getText().length());
                    return;
                }
            }

            double kaku = Double.parseDouble(skaku);

            // Index 0 is horizontal distance with height difference; any other index is slope
            // distance with elevation angle.
            if (m_raddio.getCheckIndexa() == 0) {
                //水平距離・比高差で計算
                String ssu = ((EditText) findViewById(R.id.br2tanoff_change_suiheikyori)).getText().toString();
                if (ssu.compareTo("") == 0 ) return;
                hani1 = ssu;
                String shi = ((EditText) findViewById(R.id.br2tanoff_change_hikousa)).getText().toString();
                if (shi.compareTo("") == 0 || shi.compareTo("-")==0) return;
                hani2 = shi;

                if (jbaseMoji.DoubleCheck(hani1)==false){
                    Toast.makeText(pappPointa, "水平距離入力が正しくありません", Toast.LENGTH_SHORT).show();
                    return;            }
                if (jbaseMoji.DoubleCheck(hani2)==false){
                    Toast.makeText(pappPointa, "比高差入力が正しくありません", Toast.LENGTH_SHORT).show();
                    return;            }

                double syo = jkeisan.suti_cut(Double.parseDouble(hani1), 3, 1);
                double mot = jkeisan.suti_cut(Double.parseDouble(hani2), 3, 1);
                // The offset is calculated from origin (0,0), so p1 holds only the X/Y delta. The
                // direction is the typed azimuth plus the true-north angle.
                JDPoint p1 = jkeisan.gyakusan_zahyo_cal(0, 0, syo, jkeisan.AutoKakudo(kaku + m_d_offset_kizyunkaku));
                p1.x = jkeisan.suti_cut(p1.x,3,1);
                p1.y = jkeisan.suti_cut(p1.y,3,1);

                String minus1 = "", minus2 = "", minus3 = "";
                // format already prints the "-" for negative values, so only values of zero or
                // more get a "+"; for example, -3.5 shows as "(-3.500)" and 3.5 as "(+3.500)".
                if (p1.x < 0) minus1 = ""; else minus1 = "+";
                if (p1.y < 0) minus2 = ""; else minus2 = "+";
                if (mot < 0) minus3 = ""; else minus3 = "+";

                ((TextView) findViewById(R.id.br2tanoff_motox_bake)).setText("(" + minus1 +String.format("%.3f)",p1.x));
                ((TextView) findViewById(R.id.br2tanoff_motoy_bake)).setText("(" + minus2 +String.format("%.3f)",p1.y));
                ((TextView) findViewById(R.id.br2tanoff_motoz_bake)).setText("(" + minus3 +String.format("%.3f)",mot));
                // The result is the source point plus the deltas, and the height difference is
                // added directly to Z.
                m_OutX = m_initX + p1.x;
                m_OutY = m_initY + p1.y;
                m_OutZ = m_initZ + mot;


            } else {
                //斜距離・高度角で計算
                String shakyori = ((EditText) findViewById(R.id.br2tanoff_change_syakyori)).getText().toString();
                if (shakyori.compareTo("") == 0 ) return;
                hani1 = shakyori;
                String skoudokaku = ((EditText) findViewById(R.id.br2tanoff_change_koudokaku)).getText().toString();
                if (skoudokaku.compareTo("") == 0 || skoudokaku.compareTo("-")==0) return;
                hani2 = skoudokaku;

                if (jbaseMoji.DoubleCheck(hani1)==false){
                    Toast.makeText(pappPointa, "斜距離入力が正しくありません", Toast.LENGTH_SHORT).show();
                    return;            }
                if (jbaseMoji.DoubleCheck(hani2)==false){
                    Toast.makeText(pappPointa, "高度角入力が正しくありません", Toast.LENGTH_SHORT).show();
                    return;            }

                double syo = jkeisan.suti_cut(Double.parseDouble(hani1), 3, 1);
                double mot = jkeisan.suti_cut(Double.parseDouble(hani2), 3, 1);
                double ka = jkeisan.AutoKakudo(kaku + m_d_offset_kizyunkaku);

                // Angles beyond ±89 degrees are refused; exactly 89 or -89 is still accepted.
                if (mot > 89 || mot < -89) {
                    //ばかモードさん対策
                    Toast.makeText(pappPointa, "高度角は89 ～ -89の間で\n入力してください", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Degrees are converted to radians to split the slope distance. For example, slope
                // 10 at 30 degrees gives a horizontal distance of 8.660 and a height difference of
                // 5.000.
                double m_ido = mot * (Math.PI / 180);
                double syo2 = syo * Math.cos(m_ido); //水平距離
                double mot2 = syo * Math.sin(m_ido); //比高差
                mot2 = jkeisan.suti_cut(mot2,3,1);

                // Only the horizontal part of the slope distance is used for the X/Y offset, in
                // the same way as in mode 0.
                JDPoint p1 = jkeisan.gyakusan_zahyo_cal(0, 0, syo2, ka);
                p1.x = jkeisan.suti_cut(p1.x,3,1);
                p1.y = jkeisan.suti_cut(p1.y,3,1);

                String minus1 = "", minus2 = "", minus3 = "";
                if (p1.x < 0) minus1 = ""; else minus1 = "+";
                if (p1.y < 0) minus2 = ""; else minus2 = "+";
                if (mot2 < 0) minus3 = ""; else minus3 = "+";
                ((TextView) findViewById(R.id.br2tanoff_motox_bake)).setText("(" + minus1 +String.format("%.3f)",p1.x));
                ((TextView) findViewById(R.id.br2tanoff_motoy_bake)).setText("(" + minus2 +String.format("%.3f)",p1.y));
                ((TextView) findViewById(R.id.br2tanoff_motoz_bake)).setText("(" + minus3 +String.format("%.3f)",mot2));
                m_OutX = m_initX + p1.x;
                m_OutY = m_initY + p1.y;
                m_OutZ = m_initZ + mot2;
            }
        } catch (Throwable ex) {
            // Parse or calculation errors are only logged; the outputs stay in the reset state.
            AppData.SCH2(ex.toString());
        }
    }


    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.br2tanoff_change_rad1:
            case R.id.br2tanoff_change_rad2:
                KeisanEngine();
                break;
            // Uses the same three outcomes as the back key, but only result -1 returns early,
            // which keeps the view open.
            case R.id.idok:
                int itenv = isDataChk();
                if (itenv == -1) {
                    JAlertDialog2.showHai(pappPointa, "確認", "計算できません");
                    return; //戻るキーしかない　
                } else if (itenv == 0) {
                    //キャンセル相当
                    OnCancel();
                } else {
                    //OK処理
                    OnOK();
                }
                break;
            case R.id.idcancel:
            case R.id.traceflic_rassel_end:
                OnCancel();
                break;
        }
    }

    /**
     * OK、ESCの直前にいれる
     * @return -1:計算できない, 0:キャンセル相当, 1:OK処理可能
     */
    public int isDataChk(){
        //計算結果が得られているか
        if (m_OutX != Double.MAX_VALUE) {
            //計算済みの場合
            if (jkeisan.EQ(m_OutX , m_initX)==false
                    || jkeisan.EQ(m_OutY , m_initY)==false
                    || jkeisan.EQ(m_OutZ , m_initZ)==false){
                //編集あり、OK可能
                return 1;
            } else {
                //編集なし、キャンセル相当
                return 0;
            }
        }
        //・未計算で、入力が両方0→キャンセル相当
        //・それ以外→計算できないのでNGとする
        if (m_raddio.getCheckIndexa() == 0) {
            //水平距離　比高差計算
            String ssu = ((EditText) findViewById(R.id.br2tanoff_change_suiheikyori)).getText().toString();
            // Reached only when no result exists. It reads the two fields of the current mode to
            // decide between a plain cancel and an error.
            String shi = ((EditText) findViewById(R.id.br2tanoff_change_hikousa)).getText().toString();
            try {
                double two1 = Double.parseDouble(ssu);
                double two2 = Double.parseDouble(shi);
                // If both inputs are zero, for example "0" and "0.0", nothing needs to move, so
                // this counts as a cancel. Empty or unparsable text goes to the catch and ends in
                // -1.
                if (two1==0 && two2==0) return 0;

            } catch (Throwable ex) {
                //NGとする
            }
        } else{
            //斜距離　高度角計算
            String skyori = ((EditText) findViewById(R.id.br2tanoff_change_syakyori)).getText().toString();
            String skoudo = ((EditText) findViewById(R.id.br2tanoff_change_koudokaku)).getText().toString();
            try {
                double two1 = Double.parseDouble(skyori);
                double two2 = Double.parseDouble(skoudo);
                if (two1==0 && two2==0) return 0;

            } catch (Throwable ex) {
                //NGとする
            }
        }
        // Any other input without a result, such as a distance typed with no azimuth yet, cannot
        // be calculated.
        return -1;
    }

    /**
     * OKボタンが押された
     */
    @Override
    public void OnOK() {
        // Passes the three output coordinates to the callback.
        m_callback.CallbackJump(m_OutX,m_OutY,m_OutZ);
        // Saved only on OK, so a cancelled visit does not change the mode used next time.
        m_starter_Of_Raddio = m_raddio.getCheckIndexa();
        m_parentKanriClass2.popView();
    }

    /**
     * 閉じるメニューも含めて
     */
    @Override
    public void OnCancel() {
        // Closes the view and does not call the callback, so the caller gets no values.
        this.m_parentKanriClass2.popView();
    }

}
