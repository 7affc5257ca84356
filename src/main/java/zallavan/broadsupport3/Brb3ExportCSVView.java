/*
 * Shows a screen that exports the drawing's figures to a CSV file in the app's export folder. The
 * user picks one of six output formats, can add time and GNSS columns, and edits the file name.
 * The constructor restores the last format and checkbox settings from AppData.m_Configsys. The
 * save button checks the name, asks before overwriting, then calls OnCsvOutput, which builds the
 * rows through one of three paths and writes them with jbaseFile.SaveTextFileAll. On success OnOK
 * stores the settings, pops this view and fires m_OnOK_Callback. A nested comparator sorts the
 * rows of the plain coordinate format by point name.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

public class Brb3ExportCSVView extends AxViewBase3 implements View.OnClickListener {
    /**
     * The context cast to the activity. It is used for the inflater, for dialogs and toasts, and
     * for pushing the GNSS option view. A context of any other type throws at the cast in the
     * constructor, before the try block.
     */
    private ActAndAruqActivity pappPointa = null;
    /**
     * Set by whoever opens this view. OnOK calls it with true only after popView, so by then this
     * view is already off the stack.
     */
    public Consumer<Boolean> m_OnOK_Callback = null;
    /**
     * The file name as first filled in from the last used name. The reset button puts it back into
     * the edit field.
     */
    private String m_base_fileName = "";
    /**
     * Maps the six radio button ids to indexes 0 to 5. OnCsvOutput and OnOK read the checked index
     * from here, so the index order must match the branches there.
     */
    protected RaddioButtonGroup2 m_raddio2 = new RaddioButtonGroup2();

    public Brb3ExportCSVView(Context context) {
        super(context);
        pappPointa= (ActAndAruqActivity) context;
        try {
            LayoutInflater inflater = pappPointa.getLayoutInflater();
            // Inflates into this view itself, so every findViewById below looks up children of the
            // inflated layout.
            inflater.inflate(R.layout.brb3_export_csv_view, this);
            findViewById(R.id.br2_Exp_csv_gpsoption).setOnClickListener(this);
            // Only sets the satellite checkbox to checked when the stored flag is on. It never
            // clears it, so the layout's default covers the off case.
            if (AppData.m_Configsys.GetPropBoolean("CSV_Output_GPS_ON")){
                ((CheckBox) findViewById(R.id.checkBox_SatelliteCnt)).setChecked(true);
            }
            // The GGA dump button works only in debug mode. Otherwise it is removed from the
            // layout with GONE, so it takes no space.
            if (AppData.GetDebugMode()) {
                findViewById(R.id.br_savefile_gga).setOnClickListener(this);
            }
            else{
                findViewById(R.id.br_savefile_gga).setVisibility(View.GONE);
            }
            // The indexes registered here are the values stored under CSV_Output_RaddioIndex and
            // compared against 0 to 5 further down.
            m_raddio2.setInitialParent2(this,true);
            m_raddio2.addIdIdexa(R.id.Radio_AllZahyou,0);
            m_raddio2.addIdIdexa(R.id.Radio_XYZ,1);
            m_raddio2.addIdIdexa(R.id.Radio_Time_1,2);
            m_raddio2.addIdIdexa(R.id.Radio_Time_2,3);
            m_raddio2.addIdIdexa(R.id.Radio_Time_3,4);
            m_raddio2.addIdIdexa(R.id.Radio_AllApex,5);
        }
        catch (Exception ex){

        }
        // Lets this view's own drawing run. A container view skips its draw pass by default.
        setWillNotDraw(false);
        findViewById(R.id.br_savefile).setOnClickListener(this);
        findViewById(R.id.br_Cancel).setOnClickListener(this);
        String CompanyName = AppData.m_Configsys.GetPropString("最終使用ファイル名");
        // The stored last used name is passed through FileCutter3 with argument 1 before it is
        // shown. The save path applies the same call to the typed name.
        CompanyName= jbase.FileCutter3(CompanyName, 1) ;
        ((EditText) findViewById(R.id.newfile_makename_genbaedt)).setText(CompanyName);
        m_base_fileName=CompanyName;
        findViewById(R.id.newfile_makename_inc).setOnClickListener(this);
        findViewById(R.id.newfile_makename_genbamodosu).setOnClickListener(this);

        //最後に選んだ出力項目
        int nSetLastindex=AppData.m_Configsys.GetPropInt("CSV_Output_RaddioIndex");
        boolean checkbox1=AppData.m_Configsys.GetPropBoolean("CSV_Output_Time_ON");
        // Clamps a missing or stale stored index to the first format. For example, a stored 7 or
        // -1 becomes 0, so setCheckIndexa always gets a registered index.
        if ((nSetLastindex<0)||(nSetLastindex>=6)){
            nSetLastindex=0;
        }
        m_raddio2.setCheckIndexa(nSetLastindex);
        AppData.m_Configsys.GetPropBoolean("CSV_Output_GPS_ON");
        ((CheckBox) findViewById(R.id.checkBox_Add_Time)).setChecked(checkbox1);
        //選択中の出力形式に応じてチェックボックスの有効状態を切り替える
        if (nSetLastindex==0) {
            // Index 0 is the full coordinate list, which has no satellite column, so only the time
            // checkbox stays usable. The same enable rules are repeated in onClick for each radio
            // button and must be kept in step with these.
            this.ChangeEnableByCheckBox(false, true);
        }
        else if (nSetLastindex==5) {
            // Index 5 writes only point name, coordinates, pile type and attributes, so both
            // checkboxes are disabled.
            this.ChangeEnableByCheckBox(false, false);
        }
        else {
            // Indexes 1 to 4 are the GNSS formats. They accept both extra columns.
            this.ChangeEnableByCheckBox(true, true);
        }

    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the base layout so the auto resize works on children that already have their
        // positions.
        LayoutAutoResizeing();
    }


    @Override
    public void OnCancel() {
        // Closes this view without saving any settings or calling the callback.
        m_parentKanriClass2.popView();
    }
    @Override
    public void OnOK() {
        // Settings are read from the controls here, after a successful export, so cancelling
        // leaves the stored values unchanged.
        boolean checkbox2=((CheckBox) findViewById(R.id.checkBox_SatelliteCnt)).isChecked();//SatelliteCnt
        AppData.m_Configsys.SetPropBoolean("CSV_Output_GPS_ON",checkbox2);
        int nSelidex=m_raddio2.getCheckIndexa();
        // The index is stored as a string. The constructor reads it back with GetPropInt and
        // clamps it.
        AppData.m_Configsys.SetPropVal ("CSV_Output_RaddioIndex", String.valueOf(nSelidex));

        boolean checkbox1=((CheckBox) findViewById(R.id.checkBox_Add_Time)).isChecked();
        AppData.m_Configsys.SetPropBoolean("CSV_Output_Time_ON",checkbox1);

        // Writes the changed settings to storage before the view is closed.
        AppData.m_Configsys.SaveMap();


        // Pops first and calls the callback afterwards, so the callback sees the screen underneath
        // as current.
        m_parentKanriClass2.popView();
        if (m_OnOK_Callback!=null){
            m_OnOK_Callback.accept(true);
        }
    }
    @Override
    public void onClick(View v) {
        // Every control on this screen routes here. Branches that finish their work return early
        // so that later id checks are skipped.
        int viewID = v.getId();
        try {
            if (viewID == R.id.br_savefile_gga) {
                // Debug only. After confirmation, this writes one raw GGA line per stored GNSS
                // record, in the order createSortedGGAList gives them, to a .gga file with the
                // same base name as the CSV.
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "GGA保存(TEST)", "GNSS情報域にある取得データぶん（GNNSS点・頂点)を羅列で出力します。\nexport/csvフォルダ(gga)", "OK", "キャンセル", (p, result) -> {
                    if (JAlertDialog2.isOk(p, result)) {
                        try {
                            ArrayList<IOGpsSentenceAndroid.JGGAhojo> aSortgga=AppData2.m_MainDocument.GetIOGpsSentence().createSortedGGAList();
                            ArrayList<String> alines=new ArrayList<String >();
                            for(int nLoop=0;nLoop<aSortgga.size();nLoop++){
                                alines.add(aSortgga.get(nLoop).m_gga);
                            }
                            String inputname=((EditText) findViewById(R.id.newfile_makename_genbaedt)).getText().toString();
                            inputname=inputname.trim();
                            // Builds the path as internal storage root, then export folder, then
                            // trimmed and cut name, then extension. The CSV save path below is
                            // built the same way, except for the .gga extension.
                            String EventFileName = jbaseFile.CheckInternalSDCard()
                                    + AppData.VECTOR_CSVEXPORTES + "/"+ jbase.FileCutter3(inputname, 1) + ".gga";
                            boolean bRet = jbaseFile.SaveTextFileAll(EventFileName,alines);
                            if (bRet==true){
                                // A media scan is run on the new file right after a successful
                                // write.
                                jbaseFile.MediaScanA(pappPointa, EventFileName);
                                JAlertDialog2.showHai(pappPointa,"確認","保存しました。");

                            }
                        } catch (Throwable e) {
                            AppData.SCH2(e.toString());
                        }
                    }
                });
                return;
            }
            if (viewID == R.id.br2_Exp_csv_gpsoption) {
                // Opens the GNSS column option screen on top of this one. The Y pixel position of
                // this screen's top layout is passed to it, so the pushed view can place itself
                // there.
                Brb3ExportSubGpsoptionView bv = (Brb3ExportSubGpsoptionView) pappPointa.m_axBroad3Change.PushView(Brb3ExportSubGpsoptionView.class.getName(), true);
                int nY= jbaseControlSupport.GetControlYpixcel(pappPointa.m_axBroad3Change,findViewById(R.id.brb3_export_csv_view_layout_2top));
                bv.m_testAutoYposition =nY;
                return;
            }
            // The radio branches only change which checkboxes are enabled. They do not return, so
            // the control flow goes on to the file name checks below, which cannot match a radio
            // id.
            if (viewID == R.id.Radio_AllZahyou) {
                //全座標を出す＆時間
                ChangeEnableByCheckBox(false, true);
            }
            else if (viewID == R.id.Radio_XYZ) {
                ChangeEnableByCheckBox(true, true);
            }
            else if (viewID == R.id.Radio_Time_1) {
                ChangeEnableByCheckBox(true, true);
            }
            else if (viewID == R.id.Radio_Time_2) {
                ChangeEnableByCheckBox(true, true);
            }
            else if (viewID == R.id.Radio_Time_3) {
                ChangeEnableByCheckBox(true, true);
            }
            else if (viewID == R.id.Radio_AllApex) {
                ChangeEnableByCheckBox(false, false);
            }
            if (viewID == R.id.newfile_makename_inc) {//インクリメント
                // Changes only the text in the edit field. m_base_fileName stays as it was, so the
                // reset button still goes back to the first name.
                this.InclementExportFileName();
                return;
            }
            else if (viewID == R.id.newfile_makename_genbamodosu) {
                //元のファイル名に戻す
                TextView exp1 = (TextView) findViewById(R.id.newfile_makename_genbaedt);
                exp1.setText(m_base_fileName);
                return;
            }
            else if (viewID == R.id.br_Cancel) {//キャンセル
                this.OnCancel();
                return;
            }
            else if (viewID == R.id.br_savefile) {//このファイル名を保存
                String inputname=((EditText) findViewById(R.id.newfile_makename_genbaedt)).getText().toString();
                String strbad="";
                //ファイルネームになじまない文字が含まれていないかチェック
                StringBuilder bw=new StringBuilder();
                // Two separate name checks run here. When both fail, the message from the second
                // one replaces the first, because it is assigned later.
                if (!jbaseFile.FileNameUseablenameCharactor(inputname,bw)) {
                    strbad="この名称は使用できません" + bw.toString();
                }
                int nbadangou=jbaseFile.FileNameUseablenameCharactorC2(inputname);
                if(nbadangou!=-1){
                    // The helper returns a zero-based position, or -1 when no bad character is
                    // found. The message shows it one-based, so a bad character at index 2 is
                    // reported as character 3.
                    strbad=String.format("この名称の%d文字目は使用できません",nbadangou+1);
                }
                if (strbad.compareTo("")!=0){
                    //文字がだめだ
                    Toast.makeText(pappPointa, strbad, Toast.LENGTH_SHORT).show();
                    return;
                }
                //上書きチェック
                String EventFileName = jbaseFile.CheckInternalSDCard()
                        + AppData.VECTOR_CSVEXPORTES + "/"+ jbase.FileCutter3(inputname.trim(), 1) + ".csv";
                File fd = new File(EventFileName);
                if (fd.exists()) {
                    // The export runs only if the user confirms the overwrite. Cancelling leaves
                    // both the file and the screen untouched.
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "保存確認", "既存ファイルが存在します。\n上書きしますか？", "はい", "キャンセル", (p, result) -> {
                        if (JAlertDialog2.isOk(p, result)) {
                            boolean bRet = OnCsvOutput();
                            if (bRet) {
                                // OnCsvOutput also returns true when there was nothing to export.
                                // In that case OnOK still saves the settings and closes the
                                // screen, even though no file was written.
                                OnOK();
                            } else {
                                JAlertDialog2.showHai(pappPointa,"確認","保存に失敗しました。");
                            }
                        }
                    });

                } else {
                    boolean bRet = OnCsvOutput();
                    if (bRet) {
                        OnOK();
                    } else {
                        JAlertDialog2.showHai(pappPointa,"確認","保存に失敗しました。");
                    }
                }
            }
        }
        catch (Throwable ex){
            // Any failure while handling a click is logged and swallowed, so the screen stays
            // open.
            AppData.SCH2(ex.toString());
        }
    }

    private void ChangeEnableByCheckBox(boolean bSatellite, boolean bTimeOn)
    {
        // Disabling a checkbox keeps its checked state. OnCsvOutput reads the time box even when
        // it is disabled, but reads the satellite box only for indexes 1 to 4.
        findViewById(R.id.checkBox_SatelliteCnt).setEnabled( bSatellite );
        findViewById(R.id.checkBox_Add_Time).setEnabled(bTimeOn);
    }

    private void InclementExportFileName(){
        String input=((TextView) findViewById(R.id.newfile_makename_genbaedt)).getText().toString();
        input=input.trim();
        // When the trimmed name ends in a number, the helpers give the number plus one and the
        // remaining string. Names without a trailing number get "2" appended instead.
        if (jbase.isStringToBackSuuzModorii(input)){
            int nsuuzi=jbase.StringToBackSuuzi(input);
            nsuuzi++; //inclement
            String suuzmodosi= jbase.StringToBackSuuzModorii(input);
            // The remaining string is as long as the input, so there are no digits to replace. "2"
            // is appended, just as for names without a number.
            if (suuzmodosi.length()==input.length()){
                String a=input+"2";
                ((TextView) findViewById(R.id.newfile_makename_genbaedt)).setText(a);
            }
            else{
                try {
                    // Builds a zero-padded pattern as wide as the cut-off digits. For example, a
                    // 6-character input with a 4-character remainder gives %02d, so a count of 8
                    // is written as 08. A count that needs more digits than the width is written
                    // in full.
                    String strFormat = String.format("%%0%dd", input.length() - suuzmodosi.length());
                    // This keeps the first remainder-length characters of the input: input.length
                    // minus the digit width equals the remainder length.
                    input = input.substring(0, input.length() - (input.length() - suuzmodosi.length()));
                    String a = input + String.format(strFormat, nsuuzi);
                    ((TextView) findViewById(R.id.newfile_makename_genbaedt)).setText(a);
                } catch (Throwable ex) {
                    // If the formatting throws, the code falls back to appending "2" to whatever
                    // input holds at that moment.
                    String a = input + "2";
                    ((TextView) findViewById(R.id.newfile_makename_genbaedt)).setText(a);
                }
            }
        }
        else{
            String a=input+"2";
            ((TextView) findViewById(R.id.newfile_makename_genbaedt)).setText(a);
        }
    }

    private boolean OnCsvOutput(){
        try {
            //点双でデータのない点の削除
            StringBuilder wReturn = new StringBuilder();
            //最適化
            IOJZukeiContent pdatas=AppData2.GetZukeidata(0);
            // Before any rows are built, drawing 0 goes through the TantenDeleteClass step named
            // saitekika_TantenSynchroDelTCHS. The StringBuilder it is given is not read
            // afterwards.
            TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa, pdatas, wReturn);

            boolean bOutputtimme = ((CheckBox) findViewById(R.id.checkBox_Add_Time)).isChecked();
            ArrayList<String> wStock_Output = new ArrayList<String>();
            // Radio index 0 is the full figure list, 1 to 4 are GNSS-based lists, and 5 is the
            // flat point list. The index picks one of the three branches below.
            int nRadiochoiceStay=m_raddio2.getCheckIndexa();

            String strResultLog="";
            if (nRadiochoiceStay == 0) {
                strResultLog = TextCsvOutDataNormalBspVersion(bOutputtimme, AppData2.GetZukeidata(0), wStock_Output);
                // A header row is added only when there are data rows. It goes to position 0, so
                // it comes before the section title lines. Its column set matches whether the time
                // column is written.
                if (wStock_Output.size() > 0) {
                    String strTenzokuHeader = AppData2.m_zokuDtaController.GetTenZokuTitleIchiran();
                    String strIntro = "";
                    if (bOutputtimme == false) {
                        strIntro = "図形種番号,図形名,点名,X,Y,Z,杭種," + strTenzokuHeader;
                    } else {
                        strIntro = "図形種番号,図形名,点名,X,Y,Z,更新時刻,杭種," + strTenzokuHeader;
                    }
                    wStock_Output.add(0, strIntro);
                }
            }
            else{
                boolean bgpsAddedOutput=false;
                int noutoOutptkind=0;
                // Maps the radio index to the digit argument of the GNSS record builder. Index 1
                // gives 0, which writes X,Y,Z. Indexes 2, 3 and 4 give 3, 2 and 1, which write
                // latitude and longitude through toStringByLatLon with that argument.
                if (nRadiochoiceStay==1){
                    noutoOutptkind=0;
                }
                else if (nRadiochoiceStay==2){
                    noutoOutptkind=3;
                }
                else if (nRadiochoiceStay==3){
                    noutoOutptkind=2;
                }
                else if (nRadiochoiceStay==4){
                    noutoOutptkind=1;
                }

                // Indexes 1 to 4 always take this branch, so from here on the else branch handles
                // only index 5.
                if ((nRadiochoiceStay==1)||(nRadiochoiceStay==2) ||(nRadiochoiceStay==3) ||(nRadiochoiceStay==4)) {
                    bgpsAddedOutput = ((CheckBox) findViewById(R.id.checkBox_SatelliteCnt)).isChecked();
                    StringBuilder strHeaderBuider = new StringBuilder();

                    strResultLog = TextCsvOutDataGPSBspVersion(noutoOutptkind, bOutputtimme, bgpsAddedOutput, AppData2.GetZukeidata(0), wStock_Output, strHeaderBuider);
                    if (wStock_Output.size() > 0) {
                        // The header is built as a side effect while the first GNSS record is
                        // written, so that header text is put in front here.
                        wStock_Output.add(0, strHeaderBuider.toString());
                    }
                }
                else {
                    //座標をそのまま出力する、GPS関係と無縁のやつ
                    ArrayList<ApexFOne> datasOut=AppData2.GetZukeidataApexChoufukuNashi(0);
                    if(datasOut.size()==0){
                        strResultLog = new String("出力するデータがありません");
                    }
                    else {
                        for (ApexFOne navepack : datasOut) {
                            String zoku = ConvertCSVToStringArray(navepack.m_zokusei.m_ZokuInputArray);
                            String data = String.format("%s,%.3f,%.3f,%.3f,%d%s\r\n",
                                    navepack.m_tenname, navepack.m_x, navepack.m_y, navepack.m_z,
                                    navepack.m_zokusei.m_apexZokusei.m_kuiID, zoku);
                            wStock_Output.add(data);
                        }
                        // Rows are sorted by the point name in their first field, with its numeric
                        // tail compared as a number. The header is inserted only after sorting, so
                        // it stays first.
                        Collections.sort(wStock_Output, new StringComparator());
                        wStock_Output.add(0, "点名,X,Y,Z,杭種," + AppData2.m_zokuDtaController.GetTenZokuTitleIchiran());
                        strResultLog="";
                    }
                }
            }
            // An empty result means rows are ready to write. The no-data message shows a notice
            // and counts as handled by returning true. Any other message counts as failure.
            if (strResultLog.equals("")){
            }
            else{
                if (strResultLog.compareTo("出力するデータがありません")==0){
                    JAlertDialog2.showHai(pappPointa, "確認", strResultLog);
                    return true;
                }
                else{
                    return false;
                }
            }

            // The name is read again from the field at write time. It matches the path checked in
            // onClick only as long as the field has not changed in between.
            String EventFileName = ((EditText) findViewById(R.id.newfile_makename_genbaedt)).getText().toString().trim();
            EventFileName = jbaseFile.CheckInternalSDCard()
                    + AppData.VECTOR_CSVEXPORTES + "/"+ jbase.FileCutter3(EventFileName, 1) + ".csv";
            boolean bRet = jbaseFile.SaveTextFileAll( EventFileName, wStock_Output);
            if (bRet) {
                jbaseFile.MediaScanA(pappPointa, EventFileName);
                JAlertDialog2.showHai(pappPointa,"確認","保存しました。");
                return true;
            }
            else {
                Toast.makeText(pappPointa,"CSV出力に失敗しました",Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Throwable e) {
            // Any exception during building or writing shows the failure toast, is logged, and
            // makes the method return false, so the caller shows its own failure dialog too.
            Toast.makeText(pappPointa,"CSV出力に失敗しました",Toast.LENGTH_SHORT).show();
            AppData.SCH2(e.toString());
            return false;
        }
    }

    /**
     * Turns an attribute list into a comma-prefixed suffix. For example, ["a","b"] becomes ",a,b".
     * An empty list gives a fixed run of eight commas, so those rows still get empty columns where
     * attributes would be.
     */
    private String  ConvertCSVToStringArray(ArrayList<String> input){
        String zoku="";
        if (input.size()==0){
            zoku = ",,,,,,,,";
        }
        else {
            for (String str : input) {
                zoku += "," + str;
            }
        }
        return zoku;
    }

    private String CreateCSVRecordByNormalBsp(ApexFOne data,long nNumber,boolean bOutputTimme,String strMark,String strTenkeiName){
        // A point without a name is written with the fixed placeholder name, so the column is
        // never blank.
        String strTenName = ((data.m_tenname.isEmpty()) ? "点名なし" : data.m_tenname);
        String strKuisyuName = AppData2.m_pKuiControllerl.GetNameFromID(data.m_zokusei.m_apexZokusei.m_kuiID);

        // Coordinates always have three decimals. For example, x=10.5, y=20, z=0 becomes
        // 10.500,20.000,0.000.
        String strZ=String.format("%.3f,%.3f,%.3f", data.m_x, data.m_y, data.m_z);
        if (bOutputTimme != false) {
            SYSTEMTIME staToi = SYSTEMTIME.FileTimeToSystemTime(data.m_updateDate);
            // The time is written with a space-padded hour and zero-padded minutes and seconds.
            // For example, 9:05:07 becomes " 9:05'07".
            strZ +=String.format(",%2d:%02d\'%02d",
                    staToi.wHour,
                    staToi.wMinute,
                    staToi.wSecond);
        }
        String strZoku= ConvertCSVToStringArray(data.m_zokusei.m_ZokuInputArray);
        String wStrOneList="";
        // Row layout is the mark and number run together, then figure name, point name,
        // coordinates with optional time, pile type name and attributes. For example:
        // P3,<figure>,<point>,10.500,20.000,0.000,<pile>,...
        wStrOneList= String.format("%s%d,%s,%s,%s,%s%s\r\n",
                strMark, nNumber, strTenkeiName, strTenName, strZ, strKuisyuName,strZoku);
        return wStrOneList;
    }

    protected String[] appendOfGpsInfo2025(IOGpsSentenceAndroid.JGGAhojo orggga){
        String strFromNMEA="";

        // Reads the stored column choices under the key CSVEXPORT_GPSOP, then takes from this GGA
        // record the key and value pairs for those columns.
        LinkedHashMap<String,String> init1=Brb3ExportSubGpsoptionView.GetGpsOutputOptionInitial("CSVEXPORT_GPSOP");
        jbaseHashMapOneString.jbaseHashMapOnStringResult[] orgaWaku= Brb3ExportSubGpsoptionView.GetGpsOutputOption(orggga,init1);

        String headstring="";
        // Each pair adds one value and one header name, each with a leading comma, so both strings
        // can be appended directly after an existing column. Index 0 of the result holds the
        // values and index 1 the header names.
        for(jbaseHashMapOneString.jbaseHashMapOnStringResult data:orgaWaku){
            strFromNMEA+=","+ data.m_value;
            headstring+=","+ data.m_key;
        }
        String[] wReturn=new String[2];
        wReturn[0]=strFromNMEA;
        wReturn[1]=headstring;
        return wReturn;
    }

    private String CreateCSVRecordByGPSBsp(ApexFOne data,IOGpsSentenceAndroid.JGGAhojo ggapointa,long nNumber,boolean bOutputTimme,String strMark,String strTenkeiName,int nDigitNumber, boolean bgpsInfoAdded,StringBuilder wReturnHeader){
        String wStrOneList="";
        String strTenName = ((data.m_tenname.isEmpty()) ? "点名なし" : data.m_tenname);
        String strKuisyuName = AppData2.m_pKuiControllerl.GetNameFromID(data.m_zokusei.m_apexZokusei.m_kuiID);
        ggapointa.m_gga.split(",");
        // Latitude and longitude text is produced from the GGA record using the digit argument. It
        // is used only in cases 1 to 3 below.
        String strText=ggapointa.toStringByLatLon(nDigitNumber);
        String strZ ="";
        String strHeaderAdd="";
        String strHeader2Add="";
        String strGpsInfo="";
        // The time and GNSS parts are built first as suffixes. The switch then puts the coordinate
        // columns in front of them, so the column order is coordinates, time, GNSS fields.
        if (bOutputTimme != false) {
            SYSTEMTIME staToi = SYSTEMTIME.FileTimeToSystemTime(data.m_updateDate);
            strHeaderAdd=",更新時刻";
            strZ +=String.format(",%2d:%02d\'%02d",
                    staToi.wHour,
                    staToi.wMinute,
                    staToi.wSecond);
        }
        if (bgpsInfoAdded!=false){
            String[] a=appendOfGpsInfo2025(ggapointa);
            strGpsInfo=a[0];
            strHeader2Add=a[1];
        }
        // Case 0 writes the apex's plane coordinates. Cases 1 to 3 write GNSS latitude and
        // longitude plus the apex's Z. Any other value leaves both the coordinate field and the
        // header part empty, which also drops the time and GNSS columns.
        switch(nDigitNumber) {
            case 0:
                strZ=String.format("%.3f,%.3f,%.3f",data.m_x,data.m_y,data.m_z)+strZ+strGpsInfo;
                strHeaderAdd="X,Y,Z"+strHeaderAdd +strHeader2Add;
                break;
            case 1:
            case 2:
            case 3:
                strZ=strText+String.format(",%.3f",data.m_z)+strZ+strGpsInfo;
                strHeaderAdd="緯度,経度,Z"+strHeaderAdd+strHeader2Add;
                break;
            default:
                strZ="";
                strHeaderAdd="";
                break;
        }
        String strZoku= ConvertCSVToStringArray(data.m_zokusei.m_ZokuInputArray);
        wStrOneList= String.format("%s%d,%s,%s,%s,%s%s\r\n",
                strMark, nNumber, strTenkeiName, strTenName, strZ, strKuisyuName,strZoku);
        // Callers pass a builder only while it is still empty. The header therefore comes from the
        // first record written, and later calls get null and leave it alone.
        if (wReturnHeader!=null){
            String titleview2 = AppData2.m_zokuDtaController.GetTenZokuTitleIchiran();
            // Clears the builder before writing, so only one header line is ever kept.
            wReturnHeader.setLength(0);
            wReturnHeader.append("図形種番号,図形名,点名," +strHeaderAdd+",杭種," +titleview2);
        }
        return wStrOneList;
    }

    private String TextCsvOutDataNormalBspVersion(boolean bOutputTimme, IOJZukeiContent pDatas, ArrayList<String> wstractData) {
        // An empty drawing returns the no-data message right away, and nothing is added to the
        // list.
        if (pDatas.m_ZData.size()<=0){
            return "出力するデータがありません";
        }
        //単点からのみ
        IOJZukeiContent.JTanetnContentsControl tanten=new IOJZukeiContent.JTanetnContentsControl(pDatas);
        // One counter numbers every figure across all three sections. For example, two single
        // points and then one line give P1, P2 and L3, and the next polygon becomes A4.
        long iNumber=1;
        if (tanten.GetPointIndexa(0,null)!=null) {
            // The section title is added as soon as a first point exists, even if no point later
            // passes the one-apex check.
            wstractData.add(String.format("単点座標データ一覧\r\n"));
            // Points are fetched by index until the lookup returns null. That null is the only way
            // out of this loop.
            for (int nLoop = 0; ; nLoop++) {
                new JInteger();
                JZukeiContent one = tanten.GetPointIndexa(nLoop, null);
                if (one == null) {
                    break;
                }
                // Only figures with exactly one apex are written and counted as points.
                if (one.m_apexfarray.size() == 1) {
                    ApexFOne data = one.m_apexfarray.get(0);
                    String wStrOneList = CreateCSVRecordByNormalBsp(data, iNumber, bOutputTimme,"P","単点");
                    wstractData.add(wStrOneList);
                    iNumber++;
                }
            }
        }
        //折れ線データ
        IOJZukeiContent.JPolyLineContentsControl polyline=new IOJZukeiContent.JPolyLineContentsControl(pDatas);
        ArrayList<JZukeiContent> polyLineDatas2=new ArrayList<JZukeiContent>();
        ArrayList<JInteger>  otherDatas=new ArrayList<JInteger>();
        polyline.GetAllLineData(polyLineDatas2, otherDatas);
        if (polyLineDatas2.size()>0){
            wstractData.add("路線座標データ一覧\r\n");
            for (int nLoop = 0 ; nLoop < polyLineDatas2.size(); nLoop++){
                JZukeiContent oneLine=polyLineDatas2.get(nLoop);
                String stringLineName =((oneLine.GetName().isEmpty())?"路線名なし":oneLine.GetName());
                String zoku = ConvertCSVToStringArray(oneLine.m_zokusei.m_ZokuInputArray);
                String wStrOneList = "";
                // Each line first gets a row with its number, name and attributes. Then each
                // vertex gets its own row carrying the same L number and line name.
                wStrOneList=String.format("L%d,%s%s\r\n",iNumber, stringLineName, zoku);
                wstractData.add(wStrOneList);
                for(int nLin=0;nLin<oneLine.m_apexfarray.size();nLin++){
                    ApexFOne data=oneLine.m_apexfarray.get(nLin);
                    String wStrOneList2 = CreateCSVRecordByNormalBsp(data, iNumber, bOutputTimme, "L",stringLineName);
                    wstractData.add(wStrOneList2);
                }
                // The counter goes up once per line, not once per vertex, so all vertices of one
                // line share its number.
                iNumber++;
            }
        }
        IOJZukeiContent.JPolygonContentsControl polyMen=new IOJZukeiContent.JPolygonContentsControl(pDatas);
        polyLineDatas2=new ArrayList<JZukeiContent>();
        otherDatas=new ArrayList<JInteger>();
        polyMen.GetAllPolygonData(polyLineDatas2, otherDatas);
        if (polyLineDatas2.size()>0){
            wstractData.add("地番座標データ一覧\r\n");
            for (int nLoop = 0 ; nLoop < polyLineDatas2.size(); nLoop++){
                JZukeiContent oneMen=polyLineDatas2.get(nLoop);
                String stringLineName =((oneMen.GetName().isEmpty())?"地番名なし":oneMen.GetName());
                String zoku = ConvertCSVToStringArray(oneMen.m_zokusei.m_ZokuInputArray);
                String wStrOneList = "";
                // Polygons use the same layout as lines, with mark A and their own placeholder for
                // a missing name.
                wStrOneList=String.format("A%d,%s%s\r\n", iNumber, stringLineName, zoku);
                wstractData.add(wStrOneList);
                for(int nLin=0;nLin<oneMen.m_apexfarray.size();nLin++){
                    ApexFOne data=oneMen.m_apexfarray.get(nLin);
                    String wStrOneList2 = CreateCSVRecordByNormalBsp(data, iNumber, bOutputTimme, "A",stringLineName);
                    wstractData.add(wStrOneList2);
                }
                iNumber++;
            }
        }
        return "";
    }

    private String TextCsvOutDataGPSBspVersion(int nDigitNumber,boolean bOutputTimme,boolean bgpsInfoAdded,IOJZukeiContent pDatas,ArrayList<String> wstractData,StringBuilder outString){
        IOGpsSentenceAndroid.JGGAhojo ggapointa;
        //単点からのみ
        IOJZukeiContent.JTanetnContentsControl tanten=new IOJZukeiContent.JTanetnContentsControl(pDatas);
        long iNumber=1;
        // Unlike the full list, only apexes whose GetSokuHoho() returns 1 and whose ID has a
        // record in m_gpsInfos are written. Each section title is added only when the first such
        // entry appears.
        if (tanten.GetPointIndexa(0,null)!=null) {
            boolean 見出し1 = true;
            for (int nLoop = 0; ; nLoop++) {
                JZukeiContent one = tanten.GetPointIndexa(nLoop, null);
                if (one == null) {
                    break;
                }
                // The first apex is read before the size check. Only figures with one apex add a
                // row and raise the counter.
                ApexFOne data = one.m_apexfarray.get(0);
                if ((data.m_zokusei!=null) && (data.m_zokusei.m_apexZokusei!=null)) {

                    if (data.m_zokusei.m_apexZokusei.GetSokuHoho()==1) {
                        ///ＧＰＳサポート
                        ggapointa = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(data.getID());
                        if (ggapointa!=null) {
                            if (見出し1 != false) {
                                wstractData.add("ＧＰＳ取得単点データ一覧\r\n");
                                見出し1 = false;
                            }
                            if (one.m_apexfarray.size() == 1) {
                                String wStrOneList = CreateCSVRecordByGPSBsp(data, ggapointa, iNumber, bOutputTimme, "P", "単点", nDigitNumber, bgpsInfoAdded, (outString.toString().compareTo("")==0)?outString:null);
                                wstractData.add(wStrOneList);
                                iNumber++;
                            }
                        }
                    }
                }
            }
        }
        //折れ線データ
        IOJZukeiContent.JPolyLineContentsControl polyline=new IOJZukeiContent.JPolyLineContentsControl(pDatas);
        ArrayList<JZukeiContent> polyLineDatas2=new ArrayList<JZukeiContent>();
        ArrayList<JInteger>  otherDatas=new ArrayList<JInteger>();
        polyline.GetAllLineData(polyLineDatas2, otherDatas);
        String stringLineName ="";
        if (polyLineDatas2.size()>0){
            boolean 見出し = true;
            for (int nLoop = 0 ; nLoop < polyLineDatas2.size(); nLoop++){
               JZukeiContent oneLine=polyLineDatas2.get(nLoop);
                // bcashed makes sure the line's own row is written only once, just before its
                // first qualifying vertex. Lines without any qualifying vertex add no rows and use
                // no number.
                boolean bcashed=false;
               for(int nLin=0;nLin<oneLine.m_apexfarray.size();nLin++){
                    ApexFOne data=oneLine.m_apexfarray.get(nLin);
                    // This loop has no null check on the attribute objects, unlike the point and
                    // polygon loops.
                    if (data.m_zokusei.m_apexZokusei.GetSokuHoho()==1) {
                        ///ＧＰＳサポート
                        ggapointa = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(data.getID());
                        if (ggapointa!=null) {
                            if (見出し != false) {
                                wstractData.add("ＧＰＳ取得路線データ一覧\r\n");
                                見出し= false;
                            }
                            if (bcashed==false){
                                stringLineName =((oneLine.GetName().isEmpty())?"路線名なし":oneLine.GetName());
                                String zoku = ConvertCSVToStringArray(oneLine.m_zokusei.m_ZokuInputArray);
                                String wStrOneList =String.format("L%d,%s%s\r\n",iNumber, stringLineName, zoku);
                                wstractData.add(wStrOneList);
                                bcashed=true;
                            }
                            String wStrOneList2 = CreateCSVRecordByGPSBsp(data, ggapointa, iNumber, bOutputTimme, "L", stringLineName, nDigitNumber, bgpsInfoAdded, (outString.toString().compareTo("")==0)?outString:null);
                            wstractData.add(wStrOneList2);
                        }
                    }
               }
                // The counter goes up only for lines that produced rows, so numbering has no gaps.
                if (bcashed!=false){
                    iNumber++;
                }
            }
        }
        IOJZukeiContent.JPolygonContentsControl polyMen=new IOJZukeiContent.JPolygonContentsControl(pDatas);
        polyLineDatas2=new ArrayList<JZukeiContent>();
        otherDatas=new ArrayList<JInteger>();
        polyMen.GetAllPolygonData(polyLineDatas2, otherDatas);
        if (polyLineDatas2.size()>0){
            boolean 見出し = true;
            for (int nLoop = 0 ; nLoop < polyLineDatas2.size(); nLoop++){
                JZukeiContent oneMen=polyLineDatas2.get(nLoop);
                boolean bcashed=false;
                for(int nLin=0;nLin<oneMen.m_apexfarray.size();nLin++){
                    ApexFOne data=oneMen.m_apexfarray.get(nLin);
                    // Vertices with missing attribute data are skipped before the GetSokuHoho()
                    // check.
                    if ((data.m_zokusei!=null) && (data.m_zokusei.m_apexZokusei!=null)){
                        if (data.m_zokusei.m_apexZokusei.GetSokuHoho()==1) {
                            ///ＧＰＳサポート
                            ggapointa = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(data.getID());
                            if (ggapointa!=null) {
                                if (見出し != false) {
                                    wstractData.add("ＧＰＳ取得地番データ一覧\r\n");
                                    見出し= false;
                                }
                                if (bcashed==false){
                                    stringLineName =((oneMen.GetName().isEmpty())?"地番名なし":oneMen.GetName());
                                    String zoku = ConvertCSVToStringArray(oneMen.m_zokusei.m_ZokuInputArray);
                                    String wStrOneList =String.format("A%d,%s%s\r\n",iNumber, stringLineName, zoku);
                                    wstractData.add(wStrOneList);
                                    bcashed=true;
                                }
                                String wStrOneList2 = CreateCSVRecordByGPSBsp(data, ggapointa, iNumber, bOutputTimme, "A", stringLineName, nDigitNumber, bgpsInfoAdded, (outString.toString().compareTo("")==0)?outString:null);
                                wstractData.add(wStrOneList2);
                            }
                        }
                    }
                }
                if (bcashed!=false){
                    iNumber++;
                }
            }
        }
        // The list given in by OnCsvOutput starts empty, so an empty list here means no apex
        // qualified. In that case the no-data message goes back to the caller.
        if (wstractData.size()<=0){
            return "出力するデータがありません";
        }
        return "";
    }

    @Override
    protected void OnLayoutInitialAfter() {

    }

    private class StringComparator implements Comparator<String> {
        /**
         * True when every character is a digit, allowing a minus sign only at the first position.
         * An empty string has no characters to reject and returns true.
         */
        boolean IntCheck2(String a) {
            int nchr = a.length();
            for (int nLoop = 0; nLoop < nchr; nLoop++) {
                if ((a.substring(nLoop, nLoop + 1).compareTo("0") == 0)||
                        ((a.substring(nLoop, nLoop + 1).compareTo("1") == 0))||
                        ((a.substring(nLoop, nLoop + 1).compareTo("2") == 0))||
                        ((a.substring(nLoop, nLoop + 1).compareTo("3") == 0))||
                        ((a.substring(nLoop, nLoop + 1).compareTo("4") == 0))||
                        ((a.substring(nLoop, nLoop + 1).compareTo("5") == 0))||
                        ((a.substring(nLoop, nLoop + 1).compareTo("6") == 0))||
                        ((a.substring(nLoop, nLoop + 1).compareTo("7") == 0))||
                        ((a.substring(nLoop, nLoop + 1).compareTo("8") == 0))||
                        ((a.substring(nLoop, nLoop + 1).compareTo("9") == 0)))
                {

                }else if((nLoop==0)&&(a.substring(nLoop, nLoop + 1).compareTo("-") == 0)){

                }else{
                    return false;
                }
            }
            return true;
        }

        /**
         * Finds the first position where the rest of the string is numeric and splits there. For
         * example, "P12" becomes "P" and "12", and "12" becomes "" and "12". A name that does not
         * end in a digit gives two empty strings.
         */
        private String[] StringSplitKashiraAndSuuzi(String input){

            //先頭の文字部分と末尾の数字部分に分ける
            int nlength=input.length();
            String Hidari="";
            String migi="";
            String[] zahyoulist=new String[2];
            zahyoulist[0]="";
            zahyoulist[1]="";

            for(int nloop=0;nloop<nlength;nloop++){
                // The loop stops before nlength, so the empty tail at the end is never tested, and
                // names without trailing digits keep the empty pair.
                if (IntCheck2(input.substring(nloop))){
                    Hidari=input.substring(0,nloop);
                    migi=input.substring(nloop);
                    zahyoulist[0]=Hidari;
                    zahyoulist[1]=migi;
                    break;
                }
            }
            return zahyoulist;
        }

        /**
         * Returns the absolute value. Text that does not parse, such as an empty string, a lone
         * minus sign or a number too large for a long, gives 0.
         */
        private long parseLong(String in){
            long i = 0L;
            try {
                i=Math.abs(Long.valueOf(in));
            }
            catch (Throwable e){
            }
            return i;
        }

        @Override
        public int compare(String lhs, String rhs) {
            // Only the first comma field is compared, which is the point name in rows of the flat
            // point format.
            String ldatas[] = lhs.split(",");
            String rdatas[] = rhs.split(",");
            String hl[]=StringSplitKashiraAndSuuzi(ldatas[0]);
            String hr[]=StringSplitKashiraAndSuuzi(rdatas[0]);

            // Compares the letter parts first and the numeric tails second, so P2 sorts before
            // P10, while plain text order would put P10 first. Names without a trailing number
            // have an empty prefix and number 0, so "abc" sorts before "5" and before "P1".
            int ihl=hl[0].compareTo(hr[0]);
            if (ihl == 0) {
                long lln=parseLong(hl[1]);
                long lrn=parseLong(hr[1]);
                if (lln > lrn) {
                    return 1;
                } else if (lln < lrn) {
                    return -1;
                } else {
                    // Equal keys return 0. Collections.sort is stable, so such rows keep the order
                    // they were added in.
                    return 0;
                }
            }
            else{
                return ihl;
            }
        }
    }
}
