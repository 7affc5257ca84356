/*
 * Android panel where the user ticks which GNSS attributes are attached to each exported point,
 * with static helpers that read those choices and build the per-point attribute list. When the
 * layout is initialised, the config string stored under the current key is parsed into a map, and
 * each of the eleven checkboxes is ticked when its bracketed key maps to "1". OK (the button or
 * the back key) runs InData to write all eleven ticks back as "1"/"0", saves the system config,
 * then pops the view; Cancel only pops. The key defaults to the CSV one, and SetShapeMode or
 * SetKMLMode must be called before layout initialisation to read and write another key.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;

import selleNo.be.hm.base2.cmCopyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * ＣＳＶ出力・ＳＨＰファイル出力など用
 * Brb3ExportSubGpsoptionView
 *
 * ＣＳＶ出力・ＳＨＰファイル出力時のＧＰＳ出力オプション設定画面。
 */
public class Brb3ExportSubGpsoptionView extends AxViewBase3  implements View.OnClickListener {

    /**
     * Set from the constructor's context. The cast runs before the try block, so a context that is
     * not an ActAndAruqActivity makes the constructor throw.
     */
    private ActAndAruqActivity pappPointa=null;

    /**
     * Integer.MAX_VALUE is the sentinel for "no override". Any other value replaces the top margin
     * of the top layout in OnLayoutInitialAfter, so it must be set before that runs.
     */
    public int m_testAutoYposition=Integer.MAX_VALUE;   //縦位置指定用

    //---------------------------------------------------------------------------
    public Brb3ExportSubGpsoptionView(Context context) {
        super(context);
        pappPointa= (ActAndAruqActivity)context;
        try {
            // Inflates the layout into this view itself. Any exception here and in the listener
            // setup is caught and ignored, so the constructor still returns a view even if
            // inflation fails.
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_export_sub_gps_optionview,this);
            // View groups skip onDraw by default; this turns drawing back on for this view.
            setWillNotDraw(false);
            //クリックリスナー
            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.br_Cancel).setOnClickListener(this);

        }catch(Exception e){
        }
    }
    //---------------------------------------------------------------------------
    @Override
    public void OnActive(int isMain) {
        super.OnActive(isMain);
    }
    //---------------------------------------------------------------------------
    @Override
    public int BackButtonPressToOK() {
        // Same sequence as the OK button: copy the ticks into the in-memory config, persist it,
        // then close the panel.
        InData();

        //kanriserver保存
        AppData.ConfigsysSave();

        OnOK();

        return 2;
    }
    //---------------------------------------------------------------------------
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LayoutAutoResizeing();      //auto resizeも自動実行される
    }
    //-----------------------------------------------------------------------
    /** コンフィグの保存指定用 */
    private String m_configOptionname="CSVEXPORT_GPSOP";
    /**
     * Both OnLayoutInitialAfter and InData read m_configOptionname, so call this before the panel
     * is laid out. Otherwise the panel shows and overwrites the CSV settings instead.
     */
    public void  SetShapeMode(){
        m_configOptionname="SHPEXPORT_GPSOP";
    }
    public void  SetKMLMode(){
        m_configOptionname="KMLEXPORT_GPSOP";
    }
    //-----------------------------------------------------------------------
    /** ジオメトリをCSV出力・SHP出力する時の初期値 */
    public static LinkedHashMap<String,String> GetGpsOutputOptionInitial( String par_configKeyname ) {

        ArrayList<String> datas = new ArrayList<String>();


        // Reads the same serialized string that InData writes for the given key, for example the
        // CSV, SHP or KML key.
        String rconfigdataSCV = AppData.m_Configsys.GetPropString(par_configKeyname);

        jbaseHashMapOneString hashdatas = new jbaseHashMapOneString();
        hashdatas.SetStringConfigdata(rconfigdataSCV);
        LinkedHashMap<String,String> onegpsdatas =hashdatas.GetHashMap();
        //１位置データに付加されるオプション情報  チェックしているキーのみ格納

        LinkedHashMap<String,String>setupoptionXXX = new LinkedHashMap<String,String>();
        //リスト取得
        String []keys= onegpsdatas.keySet().toArray(new String[0]);
        int countsss = keys.length;
        // Keeps only entries whose value is exactly "1". Example: a stored map {[GNSSHDOP]=1,
        // [GNSSPDOP]=0} yields {[GNSSHDOP]=1}. Entries are kept in the stored order because both
        // maps are LinkedHashMaps.
        for(int isss=0;isss<countsss;isss++) {
            String vsss = onegpsdatas.get(keys[isss]);
            // compareTo equal to 0 means an exact string match, so values such as " 1" or "true"
            // count as unticked.
            if(vsss.compareTo("1")==0) {
                setupoptionXXX.put(keys[isss],onegpsdatas.get(keys[isss]));
            }
        }
        return setupoptionXXX;
    }

    //---------------------------------------------------------------------------
    //shp出力・csv出力 .. GPSのオプション項目取得
    public static jbaseHashMapOneString.jbaseHashMapOnStringResult[]
        GetGpsOutputOption(IOGpsSentenceAndroid.JGGAhojo ggahojo  , HashMap<String,String> tehaimap ){

        //値の退避  元のマップは変更せずコピーに値を入れる
        HashMap<String,String> tehaimaptemp = (HashMap<String,String>)cmCopyUtil.deepCopy(tehaimap);

        // Collects one key/value result per requested attribute, in the fixed order of the checks
        // below.
        ArrayList<jbaseHashMapOneString.jbaseHashMapOnStringResult> arraydatas = new ArrayList<jbaseHashMapOneString.jbaseHashMapOnStringResult>();
        try{
            // When ggahojo is null the helper is skipped, and the output takes the values already
            // present in the caller's map, as deep-copied.
            if( ggahojo!=null ) {
                // Receives the deep copy rather than tehaimap, so whatever it writes lands in the
                // copy and the caller's map stays as passed.
                IOGpsSentenceAndroid.JGGAhojo.GetGpsOption_InstallDatas2(ggahojo, tehaimaptemp);
            }

            String [] fieldkeys=  tehaimap.keySet().toArray(new String[0]);
            int count = fieldkeys.length;

            jbaseHashMapOneString.jbaseHashMapOnStringResult data = null;
            // Presence is tested on the caller's original map, but the value is taken from the
            // filled copy. A key must map to a non-null value in tehaimap to produce an output
            // entry.
            if(tehaimap.get("[GNSS日付]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="GNSS日付";
                data.m_value= tehaimaptemp.get("[GNSS日付]");

                arraydatas.add(data);
            }
            if(tehaimap.get("[GNSS補正有無]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                // Output keys drop the brackets, and several are renamed (for example [GNSSCNT]
                // becomes GNSS取得数), so the exported column names differ from the config keys.
                data.m_key="GNSS補正";
                data.m_value= tehaimaptemp.get("[GNSS補正有無]");
                arraydatas.add(data);
            }
            if(tehaimap.get("[GNSSHDOP]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="GNSSHDOP";
                data.m_value= tehaimaptemp.get("[GNSSHDOP]");
                arraydatas.add(data);
            }
            if(tehaimap.get("[GNSSPDOP]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="GNSSPDOP";
                data.m_value= tehaimaptemp.get("[GNSSPDOP]");
                arraydatas.add(data);
            }
            if(tehaimap.get("[GNSSSVS]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="GNSSSVS";
                data.m_value= tehaimaptemp.get("[GNSSSVS]");
                arraydatas.add(data);
            }
            // Output order is fixed by this sequence of checks, not by the map's iteration order:
            // date, correction, HDOP, PDOP, SVS, count, 2D deviation, X, Y, ellipsoid height, Z.
            if(tehaimap.get("[GNSSCNT]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="GNSS取得数";
                data.m_value= tehaimaptemp.get("[GNSSCNT]");
                arraydatas.add(data);
            }
            if(tehaimap.get("[GNSSHYOUJUNHENSA]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="GNSS2D偏差";
                data.m_value= tehaimaptemp.get("[GNSSHYOUJUNHENSA]");
                arraydatas.add(data);
            }
            if(tehaimap.get("[GNSSHYOUJUNHENSAX]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="標準偏差X";
                data.m_value= tehaimaptemp.get("[GNSSHYOUJUNHENSAX]");
                arraydatas.add(data);
            }
            if(tehaimap.get("[GNSSHYOUJUNHENSAY]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="標準偏差Y";
                data.m_value= tehaimaptemp.get("[GNSSHYOUJUNHENSAY]");
                arraydatas.add(data);
            }
            if(tehaimap.get("[DAENTAIKOU]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="楕円体高";
                data.m_value= tehaimaptemp.get("[DAENTAIKOU]");
                arraydatas.add(data);
            }

            // Standard deviation Z is checked after ellipsoid height, the same order InData uses
            // when it builds the config string.
            if(tehaimap.get("[GNSSHYOUJUNHENSAZ]")!=null){
                data=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
                data.m_key="標準偏差Z";
                data.m_value= tehaimaptemp.get("[GNSSHYOUJUNHENSAZ]");
                arraydatas.add(data);
            }

        }catch(Throwable e ) {
            // Any Throwable is logged through AppData.SCH2 instead of propagating. The entries
            // collected before the failure are still returned.
            AppData.SCH2(e.toString());
        }

        // Returns an empty array when none of the checked keys is present.
        return arraydatas.toArray(new  jbaseHashMapOneString.jbaseHashMapOnStringResult[0]);

    }
    //-----------------------------------------------------------------------

    @Override
    public void OnLayoutInitialAfter() {

        // Reads the string under the key chosen by SetShapeMode, SetKMLMode or the CSV default.
        String rconfigdataSCV = AppData.m_Configsys.GetPropString( m_configOptionname );

        if(m_testAutoYposition!=Integer.MAX_VALUE) {
            View board = findViewById(R.id.brb3_export_sub_gps_optionview_layout_2top);
            // Assumes the parent of the top layout is a LinearLayout, since the params are cast to
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(R.id.brb3_export_sub_gps_optionview_layout_2top).getLayoutParams();
            int pl=params.leftMargin;
            int pr=params.rightMargin;
            int pt=params.topMargin;
            int pb=params.bottomMargin;
            // Only the top margin is replaced; the left, right and bottom margins are written back
            // unchanged.
            pt=m_testAutoYposition;
            params.setMargins(pl, pt, pr, pb);

        }
        //データ抽出
        jbaseHashMapOneString hashdatas = new jbaseHashMapOneString();
        // Parses the stored string into a key-to-"1"/"0" map. An empty config on first use leaves
        // every key absent.
        hashdatas.SetStringConfigdata(rconfigdataSCV);
        LinkedHashMap<String,String> onegpsdatas =hashdatas.GetHashMap();
        //１位置データに付加されるオプション情報  チェックしているキーのみ格納

        //日付オプション
        boolean ischeck1=false;
        // Each box is ticked only when its key is present and its value is exactly "1". Missing
        // keys and any other value leave the box unticked.
        if(onegpsdatas.get("[GNSS日付]")!=null) {
            if(onegpsdatas.get("[GNSS日付]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gpsdate)).setChecked(ischeck1);

        //[GNSS補正有無]
        ischeck1=false;
        if(onegpsdatas.get("[GNSS補正有無]")!=null) {
            if(onegpsdatas.get("[GNSS補正有無]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gpshosei)).setChecked(ischeck1);
        //[GNSSHDOP]
        ischeck1=false;
        if(onegpsdatas.get("[GNSSHDOP]")!=null) {
            if(onegpsdatas.get("[GNSSHDOP]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gpshdop)).setChecked(ischeck1);

        //[GNSSPDOP]
        ischeck1=false;
        if(onegpsdatas.get("[GNSSPDOP]")!=null) {
            if(onegpsdatas.get("[GNSSPDOP]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gpspdop)).setChecked(ischeck1);
        //[GNSSSVS]
        ischeck1=false;
        if(onegpsdatas.get("[GNSSSVS]")!=null) {
            if(onegpsdatas.get("[GNSSSVS]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gpssvs)).setChecked(ischeck1);
        //[GNSS取得数]
        ischeck1=false;
        if(onegpsdatas.get("[GNSSCNT]")!=null) {
            if(onegpsdatas.get("[GNSSCNT]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gps_getcnt)).setChecked(ischeck1);
        //[GNSS2D偏差]
        ischeck1=false;
        if(onegpsdatas.get("[GNSSHYOUJUNHENSA]")!=null) {
            if(onegpsdatas.get("[GNSSHYOUJUNHENSA]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gpshyoujunhensa)).setChecked(ischeck1);
        //[標準偏差X]
        ischeck1=false;
        if(onegpsdatas.get("[GNSSHYOUJUNHENSAX]")!=null) {
            if(onegpsdatas.get("[GNSSHYOUJUNHENSAX]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gpshyoujunhensa_x)).setChecked(ischeck1);
        //[標準偏差Y]
        ischeck1=false;
        if(onegpsdatas.get("[GNSSHYOUJUNHENSAY]")!=null) {
            if(onegpsdatas.get("[GNSSHYOUJUNHENSAY]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gpshyoujunhensa_y)).setChecked(ischeck1);


        //[楕円体高]
        ischeck1=false;
        // The ellipsoid-height key [DAENTAIKOU] drives the checkbox
        // br_naviset_curallow_daentaikou.
        if(onegpsdatas.get("[DAENTAIKOU]")!=null) {
            if(onegpsdatas.get("[DAENTAIKOU]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_naviset_curallow_daentaikou)).setChecked(ischeck1);


        //[標準偏差Z]
        ischeck1=false;
        if(onegpsdatas.get("[GNSSHYOUJUNHENSAZ]")!=null) {
            if(onegpsdatas.get("[GNSSHYOUJUNHENSAZ]").compareTo("1")==0) {
                ischeck1=true;
            }
        }
        ((CheckBox)findViewById(R.id.br_expot_csvshp_gpshyoujunhensa_z)).setChecked(ischeck1);


    }
    //-----------------------------------------------------------------------
    /**
     * クリックリスナー
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Dispatches on the ids of the two buttons that the constructor registered. Any other id
        // does nothing.
        int vn = view.getId();
        if(vn==R.id.idok){
            // InData only updates the in-memory config property, so ConfigsysSave must follow it
            // for the ticks to be persisted.
            InData();

            //kanriserver保存
            AppData.ConfigsysSave();

            OnOK();

        }else if(vn==R.id.br_Cancel){
            // Closes the panel without calling InData. Ticks changed during this visit are dropped
            // and the stored config stays as it was.
            OnCancel();
        }
    }
    //---------------------------------------------------------------------------
    public void InData() {

        //チェック
        //[GNSS日付]
        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        // Every key is written on each save, "1" when ticked and "0" otherwise. Unticked options
        // are therefore stored explicitly, and GetGpsOutputOptionInitial later filters them out.
        tdata.m_key="[GNSS日付]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gpsdate)).isChecked()==true) {
            tdata.m_value="1";
        }else {
            tdata.m_value="0";
        }
        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss2=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss2.m_key="[GNSS補正有無]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gpshosei)).isChecked()==true) {
            tdata_gnss2.m_value="1";
        }else {
            tdata_gnss2.m_value="0";
        }

        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss3=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss3.m_key="[GNSSHDOP]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gpshdop)).isChecked()==true) {
            tdata_gnss3.m_value="1";
        }else {
            tdata_gnss3.m_value="0";
        }
        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss4=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss4.m_key="[GNSSPDOP]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gpspdop)).isChecked()==true) {
            tdata_gnss4.m_value="1";
        }else {
            tdata_gnss4.m_value="0";
        }
        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss5=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss5.m_key="[GNSSSVS]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gpssvs)).isChecked()==true) {
            tdata_gnss5.m_value="1";
        }else {
            tdata_gnss5.m_value="0";
        }
        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss6=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss6.m_key="[GNSSCNT]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gps_getcnt)).isChecked()==true) {
            tdata_gnss6.m_value="1";
        }else {
            tdata_gnss6.m_value="0";
        }
        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss7=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss7.m_key="[GNSSHYOUJUNHENSA]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gpshyoujunhensa)).isChecked()==true) {
            tdata_gnss7.m_value="1";
        }else {
            tdata_gnss7.m_value="0";
        }
        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss8=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss8.m_key="[GNSSHYOUJUNHENSAX]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gpshyoujunhensa_x)).isChecked()==true) {
            tdata_gnss8.m_value="1";
        }else {
            tdata_gnss8.m_value="0";
        }
        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss9=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss9.m_key="[GNSSHYOUJUNHENSAY]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gpshyoujunhensa_y)).isChecked()==true) {
            tdata_gnss9.m_value="1";
        }else {
            tdata_gnss9.m_value="0";
        }

        //[DAENTAIKOU]
        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss10=new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss10.m_key="[DAENTAIKOU]";
        // Ellipsoid height is written under [DAENTAIKOU], the same key OnLayoutInitialAfter reads
        // to tick this checkbox.
        if(((CheckBox)findViewById(R.id.br_naviset_curallow_daentaikou)).isChecked()==true) {
            tdata_gnss10.m_value="1";
        }else {
            tdata_gnss10.m_value="0";
        }


        jbaseHashMapOneString.jbaseHashMapOnStringResult tdata_gnss11 =new jbaseHashMapOneString.jbaseHashMapOnStringResult();
        tdata_gnss11.m_key="[GNSSHYOUJUNHENSAZ]";
        if(((CheckBox)findViewById(R.id.br_expot_csvshp_gpshyoujunhensa_z)).isChecked()==true) {
            tdata_gnss11.m_value="1";
        }else {
            tdata_gnss11.m_value="0";
        }

        // The order of the adds sets the order of the serialized string. It matches the order in
        // which GetGpsOutputOption emits attributes.
        jbaseHashMapOneString hashdatas = new jbaseHashMapOneString();
        hashdatas.m_datas.add(tdata);

        hashdatas.m_datas.add(tdata_gnss2);
        hashdatas.m_datas.add(tdata_gnss3);
        hashdatas.m_datas.add(tdata_gnss4);
        hashdatas.m_datas.add(tdata_gnss5);
        hashdatas.m_datas.add(tdata_gnss6);
        hashdatas.m_datas.add(tdata_gnss7);
        hashdatas.m_datas.add(tdata_gnss8);
        hashdatas.m_datas.add(tdata_gnss9);
        hashdatas.m_datas.add(tdata_gnss10);

        hashdatas.m_datas.add(tdata_gnss11);

        // Serializes all eleven entries into the single string that the readers in this class
        // parse back with SetStringConfigdata.
        String rconfigdataSCV = hashdatas.GetStringConfigdata();

        //セット
        AppData.m_Configsys.SetPropVal(m_configOptionname,rconfigdataSCV);
    }

    //-----------------------------------------------------------------------
    @Override
    public void OnCancel() {
        // Returns to the previous view through the parent manager set up by the base class. No
        // settings are written.
        m_parentKanriClass2.popView();
    }
    @Override
    public void OnOK() {

        // Pops the view only. The callers run InData and ConfigsysSave before OnOK, so the
        // settings are already stored.
        m_parentKanriClass2.popView();

    }
    //-----------------------------------------------------------------------

}
