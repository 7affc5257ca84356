/*
 * Turns the vector import list view into a picker that converts a chosen shapefile into a bbr
 * file. A spinner selects one of two base folders, which sets m_InitPath and the extension list
 * passed to AddingExts. Tapping a folder row descends into that folder; tapping a file row asks
 * for confirmation, after which ImportDataReadExec runs ShapeRead2BBRFilesConv on m_InitPath plus
 * the file name. When the converter's callback reports status 1, the saved bbr name is recorded
 * for getBBrhozonName, the timings are logged, and OnOK notifies m_OnOK_CallbackCC.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.aruq2017.shpIO.ShapeRead2BBRFilesConv;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

public class Brb3FileConv_shp2bbr extends Brb3FileImportVectorListView2settei {
    ASpinner m_VecImport = new ASpinner();
    public Brb3FileConv_shp2bbr(Context context) {
        super(context);
        setVecImportSelecting();
    }
    public void setVecImportSelecting()
    {
        ArrayList<ASpinner.ASpinnerContent> list = new ArrayList();
        ASpinner.ASpinnerContent[] cntTyp = new ASpinner.ASpinnerContent[] {
                new ASpinner.ASpinnerContent("vectors/",AppData.VECTOR_IMPORT + "/")
                ,new ASpinner.ASpinnerContent("vectors/in_shp",AppData.VECTOR_SHPIMPORTSS + "/")
        };
        // Index 0 is the general vector folder and index 1 the in_shp folder; selindex from the
        // spinner indexes this same list.
        list.add(cntTyp[0]);
        list.add(cntTyp[1]);

        findViewById(R.id.filebtn2).setVisibility(View.VISIBLE);
        m_VecImport.SetContents(list,true);

        View vitem = findViewById(R.id.filebtn2);
        m_VecImport.pappPointa = pappPointa;
        m_VecImport.m_parentWindow = this;
        String tesutleb = AppData.VECTOR_IMPORT + "/";
        // The spinner starts on the VECTOR_IMPORT folder. Each selection first hides the shapefile
        // message, so it only stays visible while the in_shp entry is chosen.
        m_VecImport.SpinnerSet2025NoCap(vitem,"フォルダ指示[MyAruq/]下",tesutleb,(selindex)->{
            findViewById(R.id.gridraku_shpefilemessage).setVisibility(View.INVISIBLE);
            //selindexが-1の時起動されない★
            if(selindex != -1){
                // The browse root becomes the internal SD card path + the entry's id; the label
                // shows only the id.
                m_InitPath = jbaseFile.CheckInternalSDCard() + list.get(selindex).id;
                ((TextView) findViewById(R.id.br2fileopen_pathname)).setText(list.get(selindex.intValue()).id);
                // Only the entry whose caption starts with "vectors/in_shp" adds "Folder" to the
                // extensions passed to AddingExts; the other entry passes just "shp".
                if(list.get(selindex.intValue()).captionString.indexOf("vectors/in_shp") == 0){
                    findViewById(R.id.gridraku_shpefilemessage).setVisibility(View.VISIBLE);
                    String[] kenngenkkk = new String[]{"shp","Folder"};
                    AddingExts(kenngenkkk);
                }else{
                    String[] kenngenkkk = new String[]{"shp"};
                    AddingExts(kenngenkkk);
                }
            }
            m_Debug++;
        });
    }

    static int m_Debug = 0;

    public String m_OnItemMessageOfTitle = "開く確認";
    /**
     * Adds no menu items.
     */
    public void make_susetBBR_MenuAdding(ContextMenu menu) {
        m_Debug++;

    }


    @Override
    public void ChangeOfBBRMode() {
        m_Debug++;
    }

    @Override
    public String SetTitleBX3() {
        return "背景レイヤ　shp選択";
    }

    public Consumer<Boolean> m_OnOK_CallbackCC = null;

    /**
     * Returns the name recorded by the last conversion whose callback ran; it is empty before any
     * conversion.
     */
    public String getBBrhozonName()
    {
        return m_bbr_save_name;
    }

    String m_bbr_save_name = "";
    /**
     * Set while the confirmation dialog is open, so repeated taps cannot open a second dialog or
     * start a second conversion; the dialog's callback clears it whichever button is chosen.
     */
    boolean  m_nijuutap_bousi = false;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(m_nijuutap_bousi){  return; }
        {
            try {
                GridViewRaku.GridOnelineField std = ((GridViewRaku.GridOnelineField) ((GridView) parent).getAdapter().getItem(position));
                {//フォルダーへのアクセス確認
                    // A row is a folder only if it has more than three fields and field 3 equals
                    // "F"; for example, a row {"roads", ..., ..., "F"} appends "roads/" to
                    // m_InitPath and resets the extension list to "shp".
                    if ((std.m_FiledDatas.size() > 3) && std.m_FiledDatas.get(3).compareTo("F") == 0) {
                        String coccx = std.m_FiledDatas.get(0);
                        m_InitPath = m_InitPath +coccx + "/";

                        String[] kenngenkkk = new String[]{"shp"};
                        AddingExts(kenngenkkk);
                        ((TextView) findViewById(R.id.br2fileopen_pathname)).setText(m_VecImport.getSpinnerTagValue() + coccx + "/");
                        return;
                    }
                }

                m_nijuutap_bousi = true;
                String coccx2 = std.m_FiledDatas.get(0);
                AppData2.GetMtxLayerAll().GetAllCount();
                AppData2.GetZukeidata(0).m_ZData.size();
                String fixmes = "[%s]\nシェープを読み込み、背景レイヤファイルにコンバートします。\nよろしいですか？";
                String messsage = String.format(fixmes, coccx2);

                {
                    String coccdmessage = messsage;
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, m_OnItemMessageOfTitle, coccdmessage, "はい", "キャンセル", (ha, bandunn) -> {
                        m_nijuutap_bousi = false;
                        if (JAlertDialog2.isOk(ha, bandunn)) {
                            ImportDataReadExec(coccx2);
                        }
                    });
                }

            } catch (Throwable ttt) {
                ttt.toString();
            }
        }
    }

    protected void ImportDataReadExec(String shapefile)
    {
        try{
            {
                try {
                    // The undo history is cleared before the layers change.
                    AppData2.m_undoSystemControl.clearM(true);
                    long timemli = SYSTEMTIME.getTimeInMillis();
                    jbaseFile.FileCutter3(shapefile, 2).toLowerCase();
                    ShapeRead2BBRFilesConv shpVOXEL = new ShapeRead2BBRFilesConv(pappPointa);
                    // Automatic backup is held off from here until the converter's callback runs.
                    AppBearuqApplication.m_NowingAutoBackupStopper = true;
                    // The start time is handed to the callback holder; the two false arguments are
                    // passed unchanged to openvecFile.
                    shpVOXEL.openvecFile(m_InitPath + shapefile, new JSimpleCallback.JSimpleCallbackObjectKahen(timemli) {
                        @Override
                        public void CallbackJump(Object[] o, Object[] a) {
                            try {
                                String hzon = shpVOXEL.getBBrhozonName();
                                m_bbr_save_name = hzon;

                                AppBearuqApplication.m_NowingAutoBackupStopper = false;

                                // a[0] is a status and a[1] the shapefile read time in seconds,
                                // and a third element, when present, is the bbr write time. For
                                // example, {1, 0.512, 1.2} logs "Shp_Red0.512秒,bbr_Wrt1.200秒";
                                // without a[2], the write time shows as 0.000.
                                int stK = (int) a[0];
                                Double shpKyori = (double) a[1];
                                Double aruqKyori = 0.;
                                String speedKyori = String.format("Shp_Red%.3f秒,bbr_Wrt%.3f秒\n", shpKyori, aruqKyori);
                                if (a.length >= 3) {
                                    aruqKyori = (Double) a[2];
                                    speedKyori = String.format("Shp_Red%.3f秒,bbr_Wrt%.3f秒\n", shpKyori, aruqKyori);
                                }

                                // Only status 1 logs the timing and closes the view through OnOK;
                                // any other status leaves the picker open.
                                if (stK == 1) {
                                    String mm2 = "shpFile Read->bbr速度：" +
                                            speedKyori;
                                    AppData.SCH2NoToast(mm2);
                                }


                                if (stK == 1) {
                                    OnOK();
                                }
                            }
                            catch(Throwable ttt)
                            {
                                // Failures inside the callback, such as a ClassCastException if
                                // a[0] or a[1] has an unexpected type, are reported through
                                // AppData.SCH2.
                                AppData.SCH2(ttt.toString());
                            }
                        }
                    }, false, false);
                } catch (Throwable ttt) {
                    AppData.SCH2(ttt.toString());
                }

            }
    }
    catch(Throwable ttt)
    {
        AppData.SCH2(ttt.toString());
    }
    }

    /**
     * The parent's OnOK runs first; m_OnOK_CallbackCC is optional and, when set, receives true.
     */
    @Override public void OnOK() {
        super.OnOK();
        if(m_OnOK_CallbackCC != null){
            m_OnOK_CallbackCC.accept(true);
        }
    }
}
