/*
 * Shows a plane coordinate pair, the latitude and longitude computed from it, the
 * coordinate-system number and an editable declination value. It can fill that value from a
 * comma-separated table kept on storage, and on OK it hands the edited value back through a
 * callback. SetData stores the inputs, and OnLayoutInitialAfter formats them into the fields once
 * layout is done, so SetData has to run first. The search button reads the latitude and longitude
 * fields and calls the static HenkakuKensaku, which other code can also call directly or through
 * HenkakuKensakuXY without this screen. A button shown only in debug mode rewrites a bundled text
 * file into comma-separated rows.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.primitive.JLatLonDb;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JLLPoint;

import java.io.File;
import java.util.ArrayList;

public class Brb3CpsMakitaChangeseettei  extends AxViewBase3 implements View.OnClickListener {
    /**
     * Hosting activity, used for inflation, system services, toasts and dialogs; it is cast from
     * the constructor's context outside the try block, so any other Context type throws there.
     */
    ActAndAruqActivity pappPointa=null;
    /**
     * Plane coordinates and the starting declination, all held only until OnLayoutInitialAfter
     * writes them into the text fields.
     */
    double m_x=(double)0;
    double m_y=(double)0;
    double m_now_makita=(double)0;
    // 入力された偏角値を返すコールバック
    public JSimpleCallback.JSimpleCallbackObject m_resultDoubleVal=null;
    //反映ボタンの背景色を変更します
    Runnable TenmetsuButton1 = new Runnable() {
        @Override
        public void run() {
            findViewById(R.id.cps_makitya_hannei).setBackgroundColor(Color.rgb(255, 177, 134));
        }
    };
    //反映ボタンの背景をタグに保存されたものに戻します
    Runnable TenmetsuButton2 = new Runnable() {
        @Override
        public void run() {
            // The restored Drawable must already have been stored in the button's tag; otherwise
            // the cast yields null and setBackground(null) removes the background.
            Drawable background = (Drawable) findViewById(R.id.cps_makitya_hannei).getTag();
            findViewById(R.id.cps_makitya_hannei).setBackground(background);
        }
    };

    public Brb3CpsMakitaChangeseettei(Context context) {
        super(context);
        pappPointa=(ActAndAruqActivity)context;
        // Inflation or lookup failures are only logged, so the view can be left without some
        // listeners instead of failing construction.
        try {
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_cps_makita_changeseettei, this);
            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.idcancel).setOnClickListener(this);
            findViewById(R.id.idcancel2).setOnClickListener(this);
            findViewById(R.id.cps_makitya_conv).setOnClickListener(this);
            findViewById(R.id.cps_makitya_hannei).setOnClickListener(this);
            // The apply button starts disabled.
            findViewById(R.id.cps_makitya_hannei).setEnabled(false);
            findViewById(R.id.cps_makitya_kensaku).setOnClickListener(this);

        } catch (Exception ex) {
            //エラー
            AppData.SCH2(ex.toString());
        }
    }
    /**
     * 表示用データをセットします
     * @param x
     * @param y
     * @param now_makita
     */
    public void SetData(double x,double y,double now_makita){
        // Only stores the values; no field is updated until OnLayoutInitialAfter runs.
        m_x=x;
        m_y=y;
        m_now_makita=now_makita;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after every layout pass, not only the first.
        LayoutAutoResizeing();
    }
    /**
     * レイアウトが終わった後の初期化処理を行います。
     * 画面サイズ決定後に呼ばれたい設定項目は
     * レイアウトが終わるのを待って処理します。
     */
    @Override
    protected void OnLayoutInitialAfter(){
        ((TextView)findViewById(R.id.cps_makita_makitaval_x)).setText(String.format("%.3f",m_x));
        ((TextView)findViewById(R.id.cps_makita_makitaval_y)).setText(String.format("%.3f",m_y));
        ((TextView)findViewById(R.id.cps_makita_makitaval_edit)).setText(String.format("%.2f",m_now_makita));;
        ((TextView)findViewById(R.id.cps_makita_makitaval_kensaku_kekka)).setText(String.format("%.2f",m_now_makita));//初期値設定
        //デバッグモード以外では変換ボタンを非表示
        if( AppData.GetDebugMode()==false ){
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            findViewById(R.id.cps_makitya_conv).setVisibility(INVISIBLE);
        }
        //座標系の番号を表示します
        int raw_kedo_cps = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
        // The stored system number is zero-based and is shown one-based, so a stored 8 displays as
        // "9".
        String zurikokedo_raw = String.format("%d", raw_kedo_cps+1);
        ((TextView)findViewById(R.id.cps_makitya_19kei_disp)).setText(zurikokedo_raw);
        //座標から経度緯度を求めてテキストボックスにセットします
        SetLatLonText(m_x,m_y );
        m_Debug++;
    }
    //座標から経度緯度を求めてテキストボックスにセットします
    protected void SetLatLonText( double x,double y){
        //計算します
        int raw_kedo_cps = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
        // Converts the plane point to latitude and longitude in the configured system, then cuts
        // both to four decimals so the text matches what a later search will parse.
        JLLPoint w = jkeisan.GPSGgyakusanEngineNew(x,y,0,raw_kedo_cps,1);
        w.Lat = jkeisan.suti_cut(w.Lat,4,1);
        w.Lon = jkeisan.suti_cut(w.Lon,4,1);
        String datstr_conv_lat = String.format("%.4f",w.Lat);
        String datstr_conv_lon = String.format("%.4f",w.Lon);
        //表示
        TextView letid = ((TextView)findViewById(R.id.cps_makita_makitaval_ido));
        TextView letiyd = ((TextView)findViewById(R.id.cps_makita_makitaval_keido));
        letid.setText(datstr_conv_lat);;
        letiyd.setText(datstr_conv_lon);;
    }

    /**
     * ボタンを押したときのコントロールの処理を行います
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        final int buttonid = v.getId();
        // The keyboard is hidden for every button before dispatch, so typed text is settled before
        // it is read.
        InputMethodManager imm = (InputMethodManager) pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken() , InputMethodManager.HIDE_NOT_ALWAYS);
        if(buttonid ==R.id.cps_makitya_kensaku) {
            StringBuilder ret_etc=new StringBuilder();//帰ってきた文字列
            StringBuilder ret_err=new StringBuilder();//帰ってきたエラー
            double initvals = m_now_makita;//置き換えの初期値
            //緯度経度をテキストボックスから取得
            TextView letid =  ((TextView)findViewById(R.id.cps_makita_makitaval_ido));
            TextView letiyd = ((TextView)findViewById(R.id.cps_makita_makitaval_keido));
            String GPSRAW_IDO_txt = letid.getText().toString();
            String GPSRAW_KEIDO_Txt = letiyd.getText().toString();
            // The search uses the displayed four-decimal text, not m_x and m_y; text that is not a
            // number makes parseDouble throw, and onClick has no handler for it.
            double GPSRAW_IDO = Double.parseDouble(GPSRAW_IDO_txt);
            double GPSRAW_KEIDO = Double.parseDouble(GPSRAW_KEIDO_Txt);
            KensakuKekkaOption ko=new KensakuKekkaOption();
            double result = HenkakuKensaku(pappPointa,GPSRAW_IDO,GPSRAW_KEIDO,ret_etc,ret_err,initvals,ko);
            // Double.MAX_VALUE is the sentinel for failure; ret_err then holds the message and the
            // fields are left unchanged.
            if(result == Double.MAX_VALUE){
                //エラーの場合
                Toast.makeText(pappPointa, ret_err.toString(), Toast.LENGTH_LONG).show();
                return;
            }else{
                String msgstr = ret_etc.toString();//ダイアログ表示します
                // The fields below are set before the user can dismiss the dialog, so the OK click
                // fired on dismissal returns the searched value through OnOK.
                JAlertDialog2.showHaiDismiss(pappPointa,"確認",msgstr,(bundle,result2)-> {findViewById(R.id.idok).performClick(); m_Debug++;});
            }
            //テキストボックスに表示
            {
                //テキストボックスに表示します。マイナス値です。
                ((TextView) findViewById(R.id.cps_makita_makitaval_kensaku_kekka)).setText(String.format("-%.2f", result));
                ((EditText) findViewById(R.id.cps_makita_makitaval_edit)).setText(String.format("-%.2f", result));
            }
            m_Debug++;
        }else if(buttonid ==R.id.idok) {
            OnOK();
        }else if(buttonid ==R.id.idcancel||buttonid ==R.id.idcancel2) {
            OnCancel();
        }
        else if(buttonid == R.id.cps_makitya_conv){
            // The bundled asset is copied over the storage copy each time, then read back.
            String savefile = jbase.CheckSDCard()+ "aruqdata/000237031.txt";
            try{
                File n1 = new File(savefile);
                jbase.copyAsetToStrage(pappPointa,"000237031.txt",savefile);
                //読み込む
                ArrayList<String> m_alist_Makitadb1 = new ArrayList<String>();
                ArrayList<String> m_alist_Makitadb2 = new ArrayList<String>();
                jbaseFile.LoadTextFileAlls2(savefile,m_alist_Makitadb1);
                //先頭行を除いて変換します
                int max1= m_alist_Makitadb1.size();
                // Starting at 1 skips the header row.
                for(int i=1;i<max1;i++) {
                    try {
                        if(i==79){
                            m_Debug++;
                        }
                        String row1 = m_alist_Makitadb1.get(i);
                        //２文字未満ならスキップ
                        if(row1.length() < 2){continue;}
                        //先頭が //の時はスキップ
                        if(row1.indexOf("//")==0){continue;}
                        //空白をカンマに置き換え
                        row1 = row1.replace("° ", "°").replace("   ", "  ").replace("  "," ").replace(" ",",");
                        //カンマ区切りの各項目を取り出す
                        int curs = 0;
                        int cure = 0;
                        curs = cure;
                        // A row with too few commas gives -1 here, substring throws, and the
                        // per-row catch drops only that row.
                        cure = row1.indexOf(",", curs);
                        String rawx = row1.substring(curs, cure);
                        //y
                        curs = cure + 1;
                        cure = row1.indexOf(",", curs);
                        String rawy = row1.substring(curs, cure);
                        //度分表記の角度
                        curs = cure + 1;
                        cure = row1.indexOf(",", curs);
                        // The third field holds degrees and minutes; for "35°30′" the degrees part
                        // is "35" and the minutes part is "30".
                        String rawI = row1.substring(curs, cure);
                        cure = rawI.indexOf("°");
                        String ido = rawI.substring(0, cure);
                        curs = cure + 1;
                        cure = rawI.indexOf("′", curs);
                        String Idofun = rawI.substring(curs, cure);
                        //最後の項目
                        String rawKD = row1.substring(row1.lastIndexOf(',') + 1);
                        String keido = rawKD;
                        //分を度に換算
                        double idofun_suti = Double.parseDouble(Idofun) / (double) 60;
                        double ido_suti = Double.parseDouble(ido);
                        ido_suti = ido_suti + idofun_suti;
                        ido_suti = jkeisan.suti_cut(ido_suti, 2, 1);
                        //チェック。数値でない場合がある
                        if(jbaseMoji.DoubleCheck(rawx) && jbaseMoji.DoubleCheck(rawy)){}else{m_Debug++;}
                        //出力
                        String add1 = String.format("%s,%s,%.2f,%s", rawx, rawy, ido_suti, keido);
                        m_alist_Makitadb2.add(add1);
                    } catch (Throwable ex) {
                        //エラー。スキップ
                        m_Debug++;
                    }
                }
                // The result is written next to the source with "2" appended to its name, and a
                // media scan is requested so it appears in the folder.
                jbaseFile.SaveTextFileAll(savefile+"2",m_alist_Makitadb2);
                //フォルダ更新させる
                jbaseFile.MediaScan2(pappPointa,savefile+"2");
            }catch(Throwable ex) {
                AppData.SCH2(ex.toString());
            }
        }
    }

    /**
     * 表示をクローズします
     */
    @Override
    public void OnCancel() {
        // The view is popped before the callback runs, and the callback gets null to signal
        // cancellation.
        m_parentKanriClass2.popView();
        if(m_resultDoubleVal != null)m_resultDoubleVal.CallbackJump(null);
    }
    /**
     * 必要なら表示先に戻り値を返して、表示をクローズします
     * 入力された偏角値を返します
     */
    @Override
    public void OnOK(){
        // Without a callback the entered value is discarded and the view just closes.
        if(m_resultDoubleVal!= null){
            String atai = ((EditText)findViewById(R.id.cps_makita_makitaval_edit)).getText().toString();
            if(jbaseMoji.DoubleCheck(atai)){
                double ret = Double.parseDouble(atai);
                // Text that passes DoubleCheck is returned as a number; anything else returns
                // null, and the view is popped only after the callback runs.
                m_resultDoubleVal.CallbackJump(ret);
            }else{
                m_resultDoubleVal.CallbackJump(null);
            }
        }
        m_parentKanriClass2.popView();
    }
    /**
     * 外から検索するために、変換だけして返します。画面は変わりません。
     * 　入力:座標X,座標Y
     * 　出力:ret_etcに偏角の文字列が返ります
     * @param activity
     * @param GPSRAW_X 座標X
     * @param GPSRAW_Y 座標Y
     * @param ret_etc　偏角の文字列が返ります
     * @param ret_err　エラー時のみここにメッセージが入っています
     * @param raw_kedo_cps 座標系の番号
     * @return　偏角。Double.MAX_VALUEの時はエラーです。
     */
    public static double HenkakuKensakuXY(ActAndAruqActivity activity, double GPSRAW_X, double GPSRAW_Y, StringBuilder ret_etc, StringBuilder ret_err, int raw_kedo_cps) {
        //座標から経度緯度を求めます
        JLLPoint w = jkeisan.GPSGgyakusanEngineNew(GPSRAW_X,GPSRAW_Y,0,raw_kedo_cps,1);
        // Uses the same conversion and four-decimal cut as SetLatLonText, so the same point gives
        // the same table match from either path.
        w.Lat = jkeisan.suti_cut(w.Lat,4,1);
        w.Lon = jkeisan.suti_cut(w.Lon,4,1);
        double now_makita = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");//初期値
        //
        double result = HenkakuKensaku(activity, w.Lat, w.Lon, ret_etc, ret_err, now_makita,null);
        // On failure ret_etc is replaced with a fallback message naming the configured value, but
        // MAX_VALUE is still returned, so the caller must substitute that value itself.
        if(result == Double.MAX_VALUE){
            ret_etc.setLength(0);
            ret_etc.append(String.format("偏角データ検索に失敗しました。\n直値（デフォルト）設定の[%.2f]を代替で使用します",now_makita));
        }
        return result;
    }

    /**
     * Optional output of HenkakuKensaku: the latitude and longitude of the chosen row, and m_alert
     * set to true when the match was out of range.
     */
    public static class KensakuKekkaOption{
        JLatLonDb m_chiriInLatlon = new JLatLonDb();
        boolean m_alert = false;
    }
    /**
     * 外から検索するために、変換だけして返します。画面は変わりません。
     * 　入力:緯度,経度
     * 　出力:ret_etcに偏角の文字列が返ります
     * @param activity
     * @param GPSRAW_IDO　緯度
     * @param GPSRAW_KEIDO　経度
     * @param ret_etc　偏角の文字列が返ります
     * @param ret_err　エラー時のみここにメッセージが入っています
     * @param initvals 真北角度（範囲外のとき符号を反転して使われる数値）
     * @param kensakuresultkekkainf　見つかったデータの位置と、範囲外だったかどうかが返ります。nullも可。
     * @return　偏角。Double.MAX_VALUEの時はエラーです。
     */
    public static double HenkakuKensaku(ActAndAruqActivity activity, double GPSRAW_IDO, double GPSRAW_KEIDO, StringBuilder ret_etc, StringBuilder ret_err, double initvals,KensakuKekkaOption kensakuresultkekkainf){
        String savefile = jbase.CheckSDCard()+ "aruqdata/000237031_androidseisei.txt";
        try{
            //ファイルがなければSDにコピー
            File n1 = new File(savefile);
            // An existing storage copy is reused; the asset is copied only when the file is
            // missing.
            if(n1.exists()==false){
                jbase.copyAsetToStrage(activity,"000237031_androidseisei.txt",savefile);
            }
            //読み込む
            ArrayList<String> m_alist_Makitadb1 = new ArrayList<String>();
            ArrayList<String> m_alist_Makitadb2 = new ArrayList<String>();
            jbaseFile.LoadTextFileAlls2(savefile,m_alist_Makitadb1);
            //中心点からの距離が短いものを選択して、返します
            int hanigai_keido = 0;//経度方向の範囲外判定
            // The best distance starts very large, so the first valid row is always accepted.
            double fncri1 = 9999999999.0;
            String ckido_fnds = "";
            double ido_fnds = 0 ;
            double keido_fnds = 0 ;
            double kakudo_fnds = 0 ;
            int saisyoki_ksm = -1 ;//見つかった行
            int saisyoki_ksm_direction = -1 ;//見つかった方向

            int maxrs = m_alist_Makitadb1.size();
            for(int i = 0;i<maxrs;i++) {
                //csvファイル形式 緯度,経度,偏角,二次メッシュコード
                String[] rwax = m_alist_Makitadb1.get(i).split("\\,");
                // Only rows with exactly four fields count; a non-numeric latitude or longitude in
                // such a row throws and ends the whole search in the catch below.
                if (rwax.length == 4) {
                    double x_rawcsv = Double.parseDouble(rwax[0]);
                    double y_rawcsv = Double.parseDouble(rwax[1]);
                    // Plain Euclidean distance in degrees, with latitude and longitude weighted
                    // equally.
                    double kyn_check = Math.sqrt(Math.pow(x_rawcsv - GPSRAW_IDO, 2) + Math.pow(y_rawcsv - GPSRAW_KEIDO, 2));
                    if (kyn_check <= fncri1 || jkeisan.EQ(kyn_check, fncri1)) {
                        // A strictly nearer row resets the rank to -1, so it always replaces the
                        // current best, whatever its direction.
                        if(kyn_check < fncri1)saisyoki_ksm_direction = -1;
                        //同じ距離なら方向で優先順位をつける
                        double kakudo = jkeisan.kakudo_cal(GPSRAW_IDO, GPSRAW_KEIDO, x_rawcsv, y_rawcsv);
                        int direction;
                        // Rank by bearing: [90,180) is 3, [180,270) is 2, [0,90) is 1, and
                        // anything else is 0.
                        if(kakudo>=0 && kakudo < 90){direction = 1;
                        }else if(kakudo>=90 && kakudo < 180){direction = 3;
                        }else if(kakudo>=180 && kakudo < 270){direction = 2;
                        }else{
                            m_Debug++;
                            direction = 0;
                        }
                        // For equal distances only a higher rank replaces: with rows at 45° (rank
                        // 1) and then 135° (rank 3), the second wins; in the reverse order the 45°
                        // row is ignored.
                        if (saisyoki_ksm_direction < direction) {
                            kakudo_fnds = Double.parseDouble(rwax[2]);
                            ckido_fnds = rwax[3];
                            saisyoki_ksm_direction = direction;
                            saisyoki_ksm = i;
                            ido_fnds = x_rawcsv;
                            keido_fnds = y_rawcsv;
                            fncri1 = kyn_check;
                        }
                    }
                }
            }
            // No usable four-field row was found.
            if(saisyoki_ksm == -1){
                ret_err.append("エラー　CPS-212");
                return Double.MAX_VALUE;
            }
            //見つかったデータとの差から範囲外を判定します
            double sa_ido = Math.abs(ido_fnds - GPSRAW_IDO);
            double sa_keido = Math.abs(keido_fnds - GPSRAW_KEIDO);
            int hanigai_ido;
            // Each axis gets a level of 0, 1 or 2 by comparing its offset from the matched row
            // with two limits; for example, a latitude offset of 0.05 gives level 1.
            if(sa_ido > 0.043){
                hanigai_ido = 1;
            }else{
                hanigai_ido = 0;
            }
            if(sa_keido > 0.0655){
                hanigai_keido = 1;
            }
            if(sa_ido > 0.083333){
                hanigai_ido = 2;
            }
            if(sa_keido > 0.125){
                hanigai_keido = 2;
            }
            String hanigai_msg;
            if(hanigai_ido == 0 && hanigai_keido == 0){
                hanigai_msg = "";
            }else{
                hanigai_msg = "範囲外となりました。\n";
                // Level 2 on either axis selects the stronger message.
                if(hanigai_ido == 2 || hanigai_keido == 2){
                    hanigai_msg = "大きく範囲外となりました。\n";
                }
            }
            String ch1 = String.format("偏角データ[%.4f,%.4f]\n(二次メッシュコード：%s)の\n偏角［%.2f］を採用しました。",ido_fnds,keido_fnds,ckido_fnds,kakudo_fnds);
            if(hanigai_msg.compareTo("") != 0){
                //範囲外なら真北角度を使います
                ch1 = String.format("偏角データ[%.4f,%.4f]\n(二次メッシュコード：%s)の\n中心と比較し、%s",ido_fnds,keido_fnds,ckido_fnds,hanigai_msg)
                        + "\n真北角度（設定画面での入力値）を使用します。";
                // When out of range the table value is dropped and the negated initial value is
                // returned, so initvals 7.0 gives -7.0.
                kakudo_fnds = -initvals;
                if(kensakuresultkekkainf != null){
                    kensakuresultkekkainf.m_alert = true;
                }
            }
            // The matched row's position is reported whether or not the point was in range.
            if(kensakuresultkekkainf != null){
                kensakuresultkekkainf.m_chiriInLatlon.m_Latdb = ido_fnds;
                kensakuresultkekkainf.m_chiriInLatlon.m_Londb = keido_fnds;
            }
            AppData.SCH2NoToast(ch1);
            // The message is appended, so any text the caller already placed in ret_etc is kept.
            ret_etc.append(ch1);
            m_Debug++;
            return kakudo_fnds;
        }catch(Throwable ex) {
            // A failure from the copy, the read or the parsing is logged, and its text is put in
            // ret_err before the sentinel is returned.
            AppData.SCH2(ex.toString());
            //エラーの場合
            ret_err.append(ex.toString());
            m_Debug++;
            return Double.MAX_VALUE;
        }
    }
}
