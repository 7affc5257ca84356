/*
 * Shows a grid of vector files under the app's vector folders and reads the tapped file into the
 * edit layer, either clearing it first or importing into what is there. A folder spinner sets
 * m_InitPath and the extension filter, and tapping a folder row appends that folder to m_InitPath
 * and refilters. m_InitPath is the shared state: every reader and DeleteEngine prefix it to the
 * tapped name. Tapping a file asks for confirmation, then ImportDataReadExec picks the reader by
 * extension: SIMA, CSV, KML, or the shapefile reader for anything else. Each reader's success path
 * redraws the 2D view and calls OnOK, which forwards true to m_OnOK_CallbackCC.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.jbase3;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2017.shpIO.ShapeRead;
import zallavan.aruq2017.shpIO.SimaIO.JSimaImport;
import zallavan.aruq2026.kmlRead.KMLRuning;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.bearuqdb.JFileSearch;

import java.io.File;
import java.util.ArrayList;

/**
 * Is its own grid click listener, so row taps arrive in onItemClick below.
 */
public class Brb3FileImportVectorListView2 extends Brb3FileOpenCommonRaku implements AdapterView.OnItemClickListener {

    public Brb3FileImportVectorListView2(Context pCon) {
        super(pCon);
        // Registers this as the handler through GridViewRaku's own setter, not the plain
        // setOnItemClickListener.
        GridViewRaku gv = findViewById(R.id.grid_rakuview_2019);
        gv.setOnItemClickListener2(this);
        m_CaptionTitleBase = "編集レイヤにインポート";
        // Shows the frame that hosts the folder spinner; the shapefile hint starts hidden and is
        // shown again only when the in_shp folder is chosen.
        View vlin = findViewById(R.id.br2fileopen_folderchange_waku);
        vlin.setVisibility(View.VISIBLE);
        vlin = findViewById(R.id.gridraku_shpefilemessage);
        vlin.setVisibility(View.INVISIBLE);

        //一応の起動SETUP
        setVecImportSelecting();
    }

    /**
     * Sets the starting state: only the first extension slot is set to "shp", and the root is the
     * vector import folder on external storage. The path ends with "/" because grid names are
     * appended straight onto m_InitPath.
     */
    @Override
    public void ConstractBreak_Setup() {
        m_ExtArray[0]="shp";
        m_InitPath = jbase.CheckSDCard()+AppData.VECTOR_IMPORT;
        m_InitPath = m_InitPath+"/";

        SetInsertCheckLayout();
    }

    public void SetInsertCheckLayout() {
    }


    /**
     * Folder chooser; onItemClick reads its tag value to rebuild the path label after entering a
     * subfolder.
     */
    ASpinner m_VecImport = new ASpinner();
    /**
     * Builds six choices, each a caption plus a path relative to the storage root ending in "/",
     * and binds them to the filebtn2 view with VECTOR_IMPORT preselected.
     */
    public void setVecImportSelecting() {
        ArrayList<ASpinner.ASpinnerContent> aspinnerArr = new ArrayList<ASpinner.ASpinnerContent>();

        ASpinner.ASpinnerContent g = null;
        g = new ASpinner.ASpinnerContent("vectors/", AppData.VECTOR_IMPORT+"/");
        aspinnerArr.add(g);

        g = new ASpinner.ASpinnerContent("vectors/in_shp", AppData.VECTOR_SHPIMPORTSS+"/");
        aspinnerArr.add(g);
        g = new ASpinner.ASpinnerContent("vectors/in_sima", AppData.VECTOR_SIMAIMPORTSS+"/");
        aspinnerArr.add(g);
        g = new ASpinner.ASpinnerContent("vectors/in_kml", AppData.VECTOR_KMLIMPORTSS+"/");
        aspinnerArr.add(g);
        g = new ASpinner.ASpinnerContent("vectors/in_csv", AppData.VECTOR_CSVIMPORTSS+"/");
        aspinnerArr.add(g);
        g = new ASpinner.ASpinnerContent("vectors/export", AppData.VECTOR_EXPORT+"/");
        aspinnerArr.add(g);

        m_VecImport.SetContents(aspinnerArr, true);
        View vlin = findViewById(R.id.filebtn2);
        m_VecImport.pappPointa = pappPointa;
        m_VecImport.m_parentWindow = this;
        String defaultVals = AppData.VECTOR_IMPORT+"/";
        // nnn is the chosen index; -1 means no choice, so only the shapefile hint is hidden and
        // the path and filter stay as they were.
        m_VecImport.SpinnerSet2025NoCap(vlin,"フォルダ指示[MyAruq/]下", defaultVals, (nnn) -> {
                    findViewById(R.id.gridraku_shpefilemessage).setVisibility(View.INVISIBLE);
                    if (nnn != -1) {
                        // A selection rebuilds m_InitPath from CheckInternalSDCard, while
                        // ConstractBreak_Setup used CheckSDCard for the first value.
                        m_InitPath = jbaseFile.CheckInternalSDCard() + aspinnerArr.get(nnn).id;
                        TextView tex = findViewById(R.id.br2fileopen_pathname);
                        tex.setText(aspinnerArr.get(nnn).id);
                        //拡張子設定
                        String[] exts = null;
                        if (aspinnerArr.get(nnn).captionString.indexOf("vectors/in_shp") == 0) {
                            findViewById(R.id.gridraku_shpefilemessage).setVisibility(View.VISIBLE);
                            // "Folder" in the filter lets subfolders appear as rows here; tapping
                            // one goes through the directory branch of onItemClick.
                            exts = new String[]{"shp", "Folder"};
                        } else  if (aspinnerArr.get(nnn).captionString.indexOf("vectors/in_sima") == 0) {
                            exts = new String[]{"sim"};
                        } else  if (aspinnerArr.get(nnn).captionString.indexOf("vectors/in_csv") == 0) {
                            exts = new String[]{"csv"};
                        }else  if (aspinnerArr.get(nnn).captionString.indexOf("vectors/in_kml") == 0) {
                            exts = new String[]{"kml"};
                        }else  if (aspinnerArr.get(nnn).captionString.indexOf("vectors/in_geojson") == 0) {
                            exts = new String[]{"json"};
                        }else  if (aspinnerArr.get(nnn).captionString.indexOf("vectors/in_geopdf") == 0) {
                            exts = new String[]{"pdf"};
                        } else if (aspinnerArr.get(nnn).captionString.indexOf("vectors/export")==0) {
                            exts = new String[]{"Folder"};
                        } else {
                            exts = new String[]{"shp","sim","csv","kml","json","pdf"};
                        }

                        // Reached only for a real choice; it replaces the filter and reruns the
                        // search.
                        AddingExts(exts);
                    }
                    m_Debug++;
                }
        );
    }


    /**新しい拡張子でGridViewを書き直す
     */
    public void AddingExts(String[] ExArr) {
        // Checkbox mode is cleared, m_ExtArray is replaced outright rather than merged, and the
        // search reruns from 0 before GridDispStart redraws. The filter must be set before
        // FileRetrySearch so the search uses the new extensions.
        GridViewRaku gv = findViewById(R.id.grid_rakuview_2019);
        gv.SetCheckBoxMode(false);
        m_ExtArray= ExArr;
        FileRetrySearch(0);
        GridDispStart();
    }




///////////////////////////FileSearch関連

    boolean m_nijuutap_bousi =false;
    @Override
    public void  onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the confirmation dialog is up: the flag is raised just before the
        // dialog opens and lowered at the start of its answer callback.
        if (m_nijuutap_bousi==true) return;
        try {

            GridViewRaku.GridOnelineField gvlf;
            {
                GridView gv = (GridView) parent;
                gvlf = (GridViewRaku.GridOnelineField) gv.getAdapter().getItem(position);
            }

            // A row is a folder when it has a fourth field equal to "F"; the size check stops rows
            // with three or fewer fields from throwing.
            if ((gvlf.m_FiledDatas.size()>3) && (gvlf.m_FiledDatas.get(3).compareTo("F")==0 )) {
                //ディレクトリの場合
                m_Debug++;
                String fileFirstName = gvlf.m_FiledDatas.get(0);
                // Each folder tap appends "name/" to m_InitPath, so repeated taps go deeper; only
                // a spinner choice rebuilds the path from its root.
                m_InitPath = m_InitPath+fileFirstName+"/";
                String[] nextExts=null;
                // The folder name picks the filter, and any name not listed falls back to shp. For
                // example, tapping "out_kml" under vectors/export makes m_InitPath end in
                // "export/out_kml/" and lists only kml files.
                if (fileFirstName.compareTo("out_csv")==0) {
                    nextExts=new String[]{"csv"};
                } else if (fileFirstName.compareTo("out_shp")==0) {
                    nextExts=new String[]{"shp"};
                } else if (fileFirstName.compareTo("out_sima")==0) {
                    nextExts=new String[]{"sim"};
                } else if (fileFirstName.compareTo("out_kml")==0) {
                    nextExts=new String[]{"kml"};
                } else if (fileFirstName.compareTo("out_geojson")==0) {
                    nextExts=new String[]{"json"};
                } else {
                    nextExts=new String[]{"shp"};
                }
                AddingExts(nextExts);
                TextView tex = findViewById(R.id.br2fileopen_pathname);
                // The label shows the spinner's folder plus only the folder just entered.
                tex.setText(m_VecImport.getSpinnerTagValue()+fileFirstName+"/");
                return;
            }

            //ファイル実行
            String fileFirstName = gvlf.m_FiledDatas.get(0);

            String taitlle="開く確認";
            // FileCutter3 with mode 2 yields the extension with its leading dot, as the ".csv"
            // comparisons show; lowercasing lets "A.CSV" match too.
            String extname = jbaseFile.FileCutter3(fileFirstName, 2).toLowerCase();

            String messeg="";
            String hai="";
            String middle="";
            // The prompt depends on whether layer 0 of the figure data is empty. If it is empty,
            // only "open" is offered. Otherwise non-csv files get clear-and-open plus a middle
            // "import" button, and csv gets a single open button, because CsvDecord always adds
            // points to what is there.
            if (AppData2.GetZukeidata(0).m_ZData.size() == 0) {
                //初期ロード
                messeg = String.format("編集レイヤに[%s]を開きます。\nよろしいですか？", fileFirstName);
                hai = "開く";
            }else {
                //追加or初期化
                if (extname.compareTo(".csv")!=0) {
                    messeg = String.format("編集レイヤに[%s]を開きます。\n既存図面インポートも可能です。\n開いてよろしいですか？", fileFirstName);
                    hai = " 既存図をクリアして開く";
                    middle = "インポート";
                } else {
                    messeg = String.format("編集レイヤに[%s]を開きます。\ncsv単点は既存図面インポートになります。\n開いてよろしいですか？", fileFirstName);
                    hai = "開く";
                }

            }
            m_nijuutap_bousi=true;
            // JBoolean is a mutable holder set inside the lambda, and its value is passed straight
            // to ImportDataReadExec.
            JBoolean importCheck = new JBoolean();


            JAlertDialog2.showMessageType3_NULLST_autoresult(pappPointa,
                    taitlle, messeg, hai, "キャンセル", middle,
                    (answer)->{
                        m_Debug++;
                        m_nijuutap_bousi=false;
                        // Answer 1 (the main button, clear-and-open by its text) passes false.
                        // Answer 2 (the middle import button) passes true. Any other answer is a
                        // cancel and reads nothing.
                        switch (answer)
                        {
                            case 1://"開く"
                                importCheck.SetValue(false);
                                ImportDataReadExec(fileFirstName,importCheck.GetValue());
                                break;
                            case 2://"インポート"
                                importCheck.SetValue(true);
                                ImportDataReadExec(fileFirstName,importCheck.GetValue());
                                break;
                            default://"キャンセル"
                                break;
                        }});

        } catch (Throwable tr) {
            // Any exception in the tap handler is swallowed here.
            tr.toString();
        }
    }


    /**
     * Dispatches on the lowercased extension. SIMA, KML and shapefile reads report through
     * callbacks, while CSV is parsed synchronously right here.
     */
    protected void ImportDataReadExec(String fileFirstName, boolean importChek) {
        try {
            long start = SYSTEMTIME.getTimeInMillis();
            boolean retbit = false;
            String extname = null;

            extname = jbaseFile.FileCutter3(fileFirstName, 2).toLowerCase();
            // .bbr matches but nothing is read, so confirming on such a file does nothing.
            int extnamedayo = extname.compareTo(".sim");
            if (extnamedayo == 0) {
                retbit = LoadSima(fileFirstName,importChek);
            } else if (extname.compareTo(".bbr") == 0) {
                //bbrはここでは読み込まない
            } else if (extname.compareTo(".csv") == 0) {
                //CSV指定
                m_Debug++;
                StringBuilder errorMess = new StringBuilder();

                // CSV always goes into layer 0 from the current folder; importChek is not passed,
                // so rows are added whichever button was chosen.
                retbit = CsvDecord(fileFirstName, AppData2.GetZukeidata(0), m_InitPath,errorMess);

                if (retbit == true) {
                    // errorMess can be non-empty even on success, holding CsvDecord's
                    // duplicate-skip notice, which is then shown as information.
                    if (errorMess.toString().compareTo("") != 0) {
                        JAlertDialog2.showHai(pappPointa, "情報", errorMess.toString());
                    }
                    pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
                    OnOK();
                } else {
                    JAlertDialog2.showHai(pappPointa, "CSV 読込失敗", errorMess.toString());
                }


            } else if (extname.compareTo(".kml") == 0) {
                // The KML reader gets the full path and the import flag; only a callback value of
                // 1 calls OnOK.
                KMLRuning kmlrun = new KMLRuning(pappPointa);
                kmlrun.m_fullPath = m_InitPath + fileFirstName;
                kmlrun.m_import_flag = importChek;
                kmlrun.startImport(pappPointa, (air) -> {
                    switch (air){
                        case 1://"開く"
                            OnOK();
                        case 2://キャンセル
                        default:
                            break;
                    }
                });

            } else {
                //SHAPE指定
                final long start2 = start;

                // Every extension not matched above, .shp among them, goes to ShapeRead.
                ShapeRead shaperead = new ShapeRead(pappPointa);
                // The app-wide auto-backup stopper is raised for the read and cleared first thing
                // in the callback, before the result is checked.
                AppBearuqApplication.m_NowingAutoBackupStopper = true;
                shaperead.openvecFile(m_InitPath + fileFirstName,
                        new JSimpleCallback.JSimpleCallbackObjectKahen(start2) {
                            @Override
                            public void CallbackJump(Object[] tag, Object[] retobj) {
                                try {
                                    AppBearuqApplication.m_NowingAutoBackupStopper = false;
                                    // retobj[0] is the result code with 1 meaning success, and
                                    // retobj[1] is the read time in seconds as formatted below.
                                    // retobj[2] is read only when present.
                                    int aa = (int) retobj[0];
                                    Double bb = (Double) retobj[1];
                                    Double dd = new Double(0);
                                    if (retobj.length >=3) {
                                        dd = (Double)retobj[2];
                                    }
                                    String tags = "shape読み込みタイム:"+String.format("%.3f秒\n", bb);
                                    if (aa==1){
                                        // On success the map config is saved, the screen
                                        // reinitialised and redrawn, and shapes are loaded on
                                        // another thread before OnOK closes.
                                        AppData.m_Configsys.SaveMap();
                                        pappPointa.m_Aruq2DContenaView.m2DView.InitScreenBearuq();
                                        pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
                                        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);

                                        if (AppData.GetDebugMode()==true) {
                                            AppData.SCH2("shpFile Read速度："+tags);
                                        }

                                        OnOK();
                                    }
                                } catch (Throwable e) {
                                    AppData.SCH2(e.toString());
                                }
                            }
                        }, true,importChek);

            }
        } catch (Throwable tr) {
            AppData.SCH2(tr.toString());
        }
    }


    @Override
    public void OnOK() {
        // Closes through the base class, then tells the opener the import succeeded; the callback
        // is optional.
        super.OnOK();
        if (m_OnOK_CallbackCC!=null) m_OnOK_CallbackCC.accept(true);
    }

    /**
     * Reads single points from a CSV into keisuData. Column 0 is the name, columns 1 and 2 are
     * required numbers, 3 is height, 4 is kuiID, and 5 through 12 are up to eight attribute
     * inputs. Returns false on a null layer or on the first malformed line; otherwise true, with
     * errorMess possibly holding the duplicate count.
     */
    public static boolean CsvDecord(String fileFirstName, IOJZukeiContent keisuData, String InitPath, StringBuilder errorMess) {
        errorMess.setLength(0);
        if (keisuData==null) {
            errorMess.append("転送先レイヤ未定義");
            return false;
        }

        ArrayList<String> loadString = new ArrayList<String>();
        jbaseFile.LoadTextFileAlls2(InitPath + fileFirstName, loadString);
        int logMax = loadString.size();
        int onaziskipcnt = 0;
        for (int ii = 0; ii < logMax; ii++) {
            if (loadString.get(ii).trim().compareTo("") != 0) {
                // The header is skipped only when it is the first line.
                if (((ii == 0) && (loadString.get(ii).indexOf("点名,X,Y,Z") == 0))) continue;
                // The -1 limit keeps trailing empty fields, so "P1,1,2,," splits into five fields,
                // not three.
                String[] value2 = loadString.get(ii).split(",",-1 );
                // Fewer than three fields, or non-numeric columns 1 or 2, stop the whole read with
                // a 1-based line number. Points from earlier lines have already been added and
                // stay in the layer.
                if ((value2.length <=2) ||
                        (jbase.DoubleCheck(value2[1]) == false) ||
                        (jbase.DoubleCheck(value2[2]) == false)) {
                    errorMess.append(String.format("形式が相違です。（%d行） ", ii + 1));
                    return false;
                }

                String taitlle = value2[0];
                // A blank name skips the row silently, after the format check.
                if (taitlle.compareTo("") == 0) continue;

                // Column 1 becomes ypos and column 2 becomes xpos, and both are passed in that
                // order to GetOnaziPoint and Make1Zukei1TantenDYNA.
                double ypos = Double.parseDouble(value2[1]);
                double xpos = Double.parseDouble(value2[2]);
                // Height and kuiID fall back to 0 when the column is missing or not numeric.
                double hpos = 0;
                if (value2.length > 3) {
                    if (jbase.DoubleCheck(value2[3])) {
                        hpos = Double.parseDouble(value2[3]);
                    }
                }
                int kuiID = 0;
                if (value2.length > 4) {
                    if (jbase.IntCheck(value2[4])) {
                        kuiID = Integer.parseInt(value2[4]);
                    }
                }
                {
                    //同一座標のものがあるか・・・
                    boolean onPointCheck = keisuData.GetOnaziPoint(ypos,xpos);
                    if (onPointCheck == true) {
                        onaziskipcnt++;
                    } else {
                        //普通につくる
                        JZukeiContent onezukeiDayo2 = JZukeiContent.Make1Zukei1TantenDYNA(
                                taitlle, ypos, xpos, hpos,
                                dcOpeCodeOneTec.OPECODE.NH3_LDFILE_CSV.getInt());
                        onezukeiDayo2.m_apexfarray.get(0).m_zokusei.m_apexZokusei.m_kuiID = kuiID;
                        onezukeiDayo2.m_apexfarray.get(0).m_zokusei.m_apexZokusei.SetSokuHoho(11);
                        //入力データ補給
                        ArrayList<String> inputDatas = new ArrayList<String>();
                        // There are always eight attribute slots, filled from column 5 on. For
                        // "P1,100.5,200.25,3,7,a,b" this gives ypos 100.5, xpos 200.25, height 3,
                        // kuiID 7, and inputs "a","b" followed by six empty strings; columns past
                        // index 12 are ignored.
                        for (int ivalu = 0; ivalu < 8; ivalu++) {
                            inputDatas.add("");
                        }
                        int valinputSta = 5;
                        if (value2.length - valinputSta > 0) {
                            for (int ivalu = 0; ivalu < 8; ivalu++) {
                                if ((ivalu + valinputSta) < value2.length) {
                                    inputDatas.set(ivalu, value2[ivalu + valinputSta]);
                                } else {
                                    m_Debug++;
                                    break;
                                }
                            }
                        }
                        onezukeiDayo2.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray = inputDatas;

                        keisuData.Add_ZData(onezukeiDayo2);
                    }
                }
            }
        }

        // Skipped points are reported in errorMess while still returning true, so the caller shows
        // the count as information.
        if (onaziskipcnt != 0) {
            errorMess.append(String.format("同一座標に点があるため[%d点]は\n読み込まれませんでした。", onaziskipcnt));
        }
        return true;
    }


    /**
     * Clears matrix layer layno, redraws and closes via OnOK. It then names the layer and saves on
     * the main thread, and after 1500 ms clears the loading marker and reloads the background
     * vectors. Returns true; failures are only logged.
     */
    protected boolean Loadbbr(String cutName, boolean m_autoNameZenkin, int layno,boolean importCheck) {
        long start = SYSTEMTIME.GetLocalTimeF();
        boolean retbit = true;
        try {
            final IOJZukeiContentMtx MtxLayer = AppData2.GetMtxLayerAll().GetMtxLayer(layno);
            String cutName08 = jbaseFile.FileCutter3(cutName,3);
            MtxLayer.clear();
            pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn(true);
            OnOK();
            ActAndAruqActivity.m_handler.post(() -> {
                // The layer takes the FileCutter3 mode 3 name unless auto-naming is on and this is
                // not an import.
                if (m_autoNameZenkin==false || importCheck==true) {
                    MtxLayer.SetFileBBRNameAndName(cutName08);
                }

                AppData.SCH2NoToast("DocumentSaveUpdate2 from Loadbbr");
                pappPointa.DocumentSaveUpdate2((run) -> {
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        MtxLayer.m_OtherThreadLoading = -1;
                        {
                            // Writes a fixed display setting covering the four background layers
                            // before all vector layers are reloaded.
                            AppData.m_Configsys.SetPropVal("背景レイヤ同時表示", "[背景レイヤ1]$&$1$,$[背景レイヤ2]$&$0$,$[背景レイヤ3]$&$0$,$[背景レイヤ4]$&$0");
                            pappPointa.m_Aruq2DContenaView.m2DView.VectorDispLoadAllLay(false);
                            Toast.makeTextPostShow(pappPointa, "背景ベクタの初期Load中です。画面が出るまでおまちください。", 1);
                        }
                        long end = SYSTEMTIME.GetLocalTimeF();
                        // The GetLocalTimeF difference divided by 1E07 is logged as seconds.
                        double vv = end-start;
                        String mess = String.format("%.3fSec",vv/1E07);
                        AppData.SCH2NoToast("Loadbbr time :"+mess);

                    }, 1500);
                });


           } );


        } catch (Throwable tr) {
            AppData.SCH2(tr.toString());
        }
        return retbit;

    }
    /**
     * Starts the SIMA read; the result arrives in the callback and is posted to the main handler
     * because it touches views and dialogs. Returns true whether or not starting throws.
     */
    protected boolean LoadSima(String fileName,boolean importCheck) {
        try {
            AppData.SCH2NoToast("sima read start");
            String convPath = m_InitPath + fileName;
            JSimaImport jsi = new JSimaImport();

            jsi.SimaReadStarter(pappPointa,convPath, importCheck, (retno, errors, warnings)->{
                ActAndAruqActivity.m_handler.post(()->{
                    // retno 1 is success: joined warnings or a finish message are shown, then
                    // OnOK. Otherwise errors are shown only when the list is non-null, and the
                    // view stays open.
                    if (retno == 1) {
                        pappPointa.m_Aruq2DContenaView.m2DView.InitScreenBearuq();
                        pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
                        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();

                        if (warnings.size()!=0) {
                            String tags = jbase3.ArrayKetugou(warnings, 1);
                            JAlertDialog2.showHai(pappPointa, "確認", tags);
                        } else {
                            JAlertDialog2.showHai(pappPointa, "確認", "読込終了しました。");
                        }

                        AppData.SCH2NoToast("sima read time :"+String.format("%.3fSec", jsi.m_loadWaitSec));

                        OnOK();
                    } else {
                        if (errors != null) {
                            String tags = jbase3.ArrayKetugou(errors, 1);

                            JAlertDialog2.showHai(pappPointa, "読込失敗", tags);
                            AppData.SCH2NoToast("sima read error");
                        }
                    }
                });
            });

            return true;

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return true;
    }


    @Override
    public void DeleteEngine(ArrayList<String> cutnames) {
        try {
            int maxcut = cutnames.size();
            for (int iic = 0; iic < maxcut; iic++) {

                String putpass = m_InitPath + cutnames.get(iic);

                File aaa = new File(putpass);
                if (aaa.isDirectory() == true) {
                    try {
                        // A failed folder delete is swallowed so the loop moves on to the next
                        // name.
                        JFileSearch.DrectryDelete(aaa, false);
                    } catch (Exception e) {
                        m_Debug++;
                    }
                } else {
                    String extname = jbase.FileCutter3(putpass, 2).toLowerCase();
                    if (extname.compareTo(".sim") == 0) {
                        jbase.deleteFile(putpass);
                    } else if (extname.compareTo(".kml") == 0) {
                        jbase.deleteFile(putpass);
                    } else if (extname.compareTo(".csv") == 0) {
                        jbase.deleteFile(putpass);
                    } else if ((extname.compareTo(".bbr") == 0) || (extname.compareTo(".json") == 0) || (extname.compareTo(".pdf") == 0)) {
                        jbase.deleteFile(putpass);
                    } else {
                        // FileCutter3 mode 4 gives the path without its extension; for
                        // ".../roads.shp" this deletes roads.shp, roads.shx and roads.dbf.
                        String stotawrite = jbase.FileCutter3(putpass, 4);
                        String putshp = stotawrite + ".shp";
                        jbase.deleteFile(putshp);
                        String putshx = stotawrite + ".shx";
                        jbase.deleteFile(putshx);
                        String putdbf = stotawrite + ".dbf";
                        jbase.deleteFile(putdbf);
                    }
                }
            }
        } catch (Throwable tr) {
            AppData.SCH2(tr.toString());
        }
        m_Debug++;    }

    @Override
    public void OnActive(int status) {

    }

    /**
     * Set by the opener; OnOK calls it with true after the base close, and null means no one is
     * told.
     */
    public Consumer<Boolean> m_OnOK_CallbackCC =null;

}
