/*
 * Imports a KML file into the current drawing through six steps that a JavaHGetMessage queue runs
 * in order: parse, an attribute-selection dialog each for points, lines and polygons, coordinate
 * conversion and staging, then commit. Each step is a Consumer that is handed a restart callback
 * and reports 2 to continue, 3 for cancel or 4 for error, the codes that startImport's final
 * callback tests. Data passes between steps only through fields: the parsed shape lists and
 * attribute summaries, the chosen attribute keys, the shared m_striker vertex registry and the
 * queued line and polygon figures. m_fullPath and m_import_flag must be set before startImport,
 * since the steps read them when they run.
 */
package zallavan.aruq2026.kmlRead;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2026.ImportSupport.importStrike;
import zallavan.aruq2026.SelfHandMessage.DialogOnTheAxBroadClass;
import zallavan.aruq2026.SelfHandMessage.JavaHGetMessage;
import zallavan.broadsupport3.Brb3kmlzokuImportfView;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

/**
 * Holds the state of one KML import. The step lambdas read and replace the fields below, so one
 * instance serves one import run.
 */
public class KMLRuning
{
	/**
	 * Counter that is only incremented. Nothing in this class reads it.
	 */
	static int m_Debug=0;

	/**
	 * Owning activity, used for alert dialogs and toasts. startImport casts it to
	 * ActAndAruqActivity, so it must be one.
	 */
	public Activity pappPointa=null;

	/**
	 * KML file path that the load step parses. It is read when the step runs, not when startImport
	 * builds the steps.
	 */
	public String m_fullPath="";

	/**
	 * false replaces the drawing: staging starts from an empty container, and on confirmation
	 * figure data 0 and the GPS sentences are cleared. true appends and skips shapes that already
	 * exist.
	 */
	public boolean m_import_flag=false;

	/**
	 * Replaced wholesale by the load step. ZahyoConvert later overwrites each coordinate array in
	 * place with plane x, y, z.
	 */
	public ArrayList<KmlDomReader.ShapeStub> m_points=new ArrayList<>();
	public ArrayList<KmlDomReader.ShapeStub> m_lines=new ArrayList<>();
	public ArrayList<KmlDomReader.ShapeStub> m_polygons=new ArrayList<>();

    /**
     * Attribute summaries per shape kind, built in the load step. A non-empty m_errorMessage makes
     * the matching dialog step skip attribute import.
     */
    public kmlZokuseiControl.resultC m_zokuseiSeigyoTanten=null;
    public kmlZokuseiControl.resultC m_zokuseiSeigyoLine=null;
    public kmlZokuseiControl.resultC m_zokuseiSeigyoPolygon=null;

	public KMLRuning(Activity pappPointa)
	{
		this.pappPointa=pappPointa;
	}

	/**
	 * Load step: shows a non-cancelable progress dialog, then parses the file on a new thread.
	 * Reports 2 on success and 4 if the parse or any summary throws; in both cases the dialog is
	 * dismissed first.
	 */
	public Consumer<Consumer<Integer>> setOmoisyori1B(){// 外部ファイル読込（KML）
		return restart -> {
			AppData.isMainThread();

                LayoutInflater lin = ActAndAruqActivity.m_stcpappPointa.getLayoutInflater();

                // A null root only inflates the layout. setView below attaches it to the dialog.
                View layoutview = lin.inflate(R.layout.br2_breaketime_waitoriginal, null);

                AlertDialog kaizyoDialog = new AlertDialog.Builder(ActAndAruqActivity.m_stcpappPointa)
                        .setView(layoutview)
                        .setCancelable(false)
                        .create();

                kaizyoDialog.show();

                TextView kaisetudosu = layoutview.findViewById(R.id.progress_message);
                kaisetudosu.setText("Load中...");

                Handler handler = ActAndAruqActivity.m_handler;

                // Waits 300 ms on the main handler and then starts a worker thread, so the parse
                // does not run on the thread that showed the dialog.
                handler.postDelayed(() -> {

                    new Thread(() -> {

                        try {
                            //kmlのファイルを読み込んでshapeにいれる。
                            String KMLFileName = m_fullPath;
                            // Any Throwable here, such as a missing file or malformed KML, ends in
                            // the catch below with code 4. The fields keep whatever was assigned
                            // before the failure.
                            KmlDomReader.DataStub kmlData = new KmlDomReader().dataIn(KMLFileName);

                            m_points = kmlData.points;
                            m_lines = kmlData.lines;
                            m_polygons = kmlData.polygons;

                            // Points are summarised with true and lines and polygons with false,
                            // each against its own column set from the shared attribute
                            // controller.
                            m_zokuseiSeigyoTanten=kmlZokuseiControl.CheckTitleData(m_points, AppData2.m_zokuDtaController.m_pProcessOfsmzTanten,true);
                            m_zokuseiSeigyoLine=kmlZokuseiControl.CheckTitleData(m_lines, AppData2.m_zokuDtaController.m_pProcessOfsmzLine,false);
                            m_zokuseiSeigyoPolygon=kmlZokuseiControl.CheckTitleData(m_polygons, AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon,false);
                            m_Debug++;//tmp
                        }catch (Throwable tr){
                            kaizyoDialog.dismiss();

                            //エラー
                            restart.accept(4);
                            return;
                        }

                        kaizyoDialog.dismiss();

                        //次へ
                        restart.accept(2);
                    }).start();
                }, 300);
        };
	}

    /**
     * Point attribute step. With no points, or with a summary error (after an acknowledgement
     * dialog), it reports 2 and leaves m_Ten_resultArray empty. Otherwise it opens the
     * import-selection view and waits for its callback.
     */
    public Consumer<Consumer<Integer>> setOmoisyoriZokuDlgTen(){
        return restart -> {
            try {
                // Nothing to configure, so the chain moves straight on.
                if(m_points.size()==0)
                {
                    //コールバック
                    restart.accept(2);
                    return;
                }

                // A summary error does not abort the import. It only drops point attributes, and
                // the chain continues with 2 once the user dismisses the alert.
                if(m_zokuseiSeigyoTanten.m_errorMessage.compareTo("")!=0){

                    JAlertDialog2.showHaiDismiss(pappPointa, "属性とりまとめエラー(単点)", "属性は取込できません。\n"+m_zokuseiSeigyoTanten.m_errorMessage, (p3,f3) -> {
                        //コールバック
                        restart.accept(2);
                    });
                    return;

                }

                // The step returns right after this view is shown. restart is called later, from
                // m_simpleCallback2.
                Brb3kmlzokuImportfView newDIalog = (Brb3kmlzokuImportfView)
                        DialogOnTheAxBroadClass.DialogOnTheAxBroad(ActAndAruqActivity.m_stcpappPointa, Brb3kmlzokuImportfView.class.getName());

                //0は単点 1はライン 2はポリゴン
                newDIalog.m_IppanZukeimode=0;
                ((TextView)newDIalog.findViewById(R.id.zokusei_select_title)).setText("KML属性（点）インポート選択");

                // Preselection and item names both come from the load step's summary. The view
                // returns its choice through GetZokuseiImportIndexarray2.
                newDIalog.m_KoumokuInit=m_zokuseiSeigyoTanten.m_ZokuDispDisp;
                newDIalog.m_KoumokuItemNames=m_zokuseiSeigyoTanten.m_attributesParentResult;
                newDIalog.m_simpleCallback2=(resultType)->{
                    // m_Value 1 means the user confirmed: the chosen keys are stored and the chain
                    // continues with 2. Any other value reports 3, which startImport treats as a
                    // cancel.
                    if(resultType.m_Value==1){
                        m_Ten_resultArray=newDIalog.GetZokuseiImportIndexarray2();
                        //コールバック
                        restart.accept(2);
                    }
                    else
                    {
                        //コールバック
                        restart.accept(3);
                    }
                    m_Debug++;
                };
                m_Debug++;
            }catch (Throwable tr){
                // Also reached when m_zokuseiSeigyoTanten is null, for example when the load step
                // failed before building it.
                restart.accept(4);
                m_Debug++;
            }
        };
    }
    /**
     * Attribute keys chosen for points, in dialog order. GetZokuseiIchiran uses them as its column
     * order.
     */
    ArrayList<String> m_Ten_resultArray=new ArrayList<>();

    /**
     * Line version of the point attribute step. It uses mode 1 and fills m_Line_resultArray.
     */
    public Consumer<Consumer<Integer>> setOmoisyoriZokuDlgLine(){

        return restart -> {
            try {
                if(m_lines.size()==0)
                {
                    //コールバック
                    restart.accept(2);
                    return;
                }

                // An error here drops line attributes only. Points and polygons are unaffected.
                if(m_zokuseiSeigyoLine.m_errorMessage.compareTo("")!=0){

                    JAlertDialog2.showHaiDismiss(pappPointa, "属性とりまとめエラー(ライン)", "属性は取込できません。\n"+m_zokuseiSeigyoLine.m_errorMessage, (p3,f3) -> {
                        //コールバック
                        restart.accept(2);
                    });
                    return;
                }

                Brb3kmlzokuImportfView newDIalog = (Brb3kmlzokuImportfView)
                        DialogOnTheAxBroadClass.DialogOnTheAxBroad(ActAndAruqActivity.m_stcpappPointa, Brb3kmlzokuImportfView.class.getName());

                //0は単点 1はライン 2はポリゴン
                newDIalog.m_IppanZukeimode=1;
                ((TextView)newDIalog.findViewById(R.id.zokusei_select_title)).setText("KML属性（ライン）インポート選択");

                newDIalog.m_KoumokuInit=m_zokuseiSeigyoLine.m_ZokuDispDisp;
                newDIalog.m_KoumokuItemNames=m_zokuseiSeigyoLine.m_attributesParentResult;
                // Same result handling as for points: 1 stores the keys and continues, anything
                // else reports 3.
                newDIalog.m_simpleCallback2=(resultType)->{
                    if(resultType.m_Value==1){
                        m_Line_resultArray=newDIalog.GetZokuseiImportIndexarray2();
                        //コールバック
                        restart.accept(2);
                    }
                    else
                    {
                        //コールバック
                        restart.accept(3);
                    }
                    m_Debug++;
                };
                m_Debug++;
            }catch (Throwable tr){
                m_Debug++;
            }
        };
    }
    /**
     * Attribute keys chosen for lines. Each row GetZokuseiIchiran builds from them starts with the
     * value later used as the figure name.
     */
    ArrayList<String> m_Line_resultArray=new ArrayList<>();

    /**
     * Polygon version of the attribute step. It uses mode 2 and fills m_Polygon_resultArray.
     */
    public Consumer<Consumer<Integer>> setOmoisyoriZokuDlgPolygon(){

        return restart -> {
            //---------------------------------------------------------------------------------------------------------属性選択ダイアログ---------------------------------------------------------------------------------------------------
            try {
                if(m_polygons.size()==0)
                {
                    //コールバック
                    restart.accept(2);
                    return;
                }

                if(m_zokuseiSeigyoPolygon.m_errorMessage.compareTo("")!=0){

                    JAlertDialog2.showHaiDismiss(pappPointa, "属性とりまとめエラー(ポリゴン)", "属性は取込できません。\n"+m_zokuseiSeigyoPolygon.m_errorMessage, (p3,f3) -> {
                        //コールバック
                        restart.accept(2);

                    });
                    return;
                }

                Brb3kmlzokuImportfView newDIalog = (Brb3kmlzokuImportfView)
                        DialogOnTheAxBroadClass.DialogOnTheAxBroad(ActAndAruqActivity.m_stcpappPointa, Brb3kmlzokuImportfView.class.getName());

                //0は単点 1はライン 2はポリゴン
                newDIalog.m_IppanZukeimode=2;
                // The item lists are assigned before the title is set here. For points and lines
                // the order is the other way round.
                newDIalog.m_KoumokuInit=m_zokuseiSeigyoPolygon.m_ZokuDispDisp;
                newDIalog.m_KoumokuItemNames=m_zokuseiSeigyoPolygon.m_attributesParentResult;
                ((TextView)newDIalog.findViewById(R.id.zokusei_select_title)).setText("KML属性(ポリゴン)インポート選択");

                newDIalog.m_simpleCallback2=(resultType)->{
                    if(resultType.m_Value==1){
                        m_Polygon_resultArray=newDIalog.GetZokuseiImportIndexarray2();
                        //コールバック
                        restart.accept(2);
                    }
                    else
                    {
                        //コールバック
                        restart.accept(3);
                    }
                    m_Debug++;
                };
                m_Debug++;
            }catch (Throwable tr){
                m_Debug++;
            }
        };
    }
    /**
     * Attribute keys chosen for polygons. They stay empty when the dialog was skipped.
     */
    ArrayList<String> m_Polygon_resultArray=new ArrayList<>();

       /**
        * Staging step. On a worker thread it converts all coordinates, registers every vertex in
        * m_striker and builds line and polygon figures into m_linePolygonGassan_Adding. It then
        * shows a summary on the main thread and reports 2 (continue), 3 (cancel) or 4 (error).
        */
       public Consumer<Consumer<Integer>> setOmoisyori1VecImport(){
           return restart -> {
               AppData.isMainThread();
               LayoutInflater lin = ActAndAruqActivity.m_stcpappPointa.getLayoutInflater();

               View layoutview = lin.inflate(R.layout.br2_breaketime_waitoriginal, null);

               AlertDialog kaizyoDialog = new AlertDialog.Builder(ActAndAruqActivity.m_stcpappPointa)
                       .setView(layoutview)
                       .setCancelable(false)
                       .create();

               kaizyoDialog.show();

               TextView kaisetudosu = layoutview.findViewById(R.id.progress_message);
               kaisetudosu.setText("インポート中(準備中)");


               Handler handler = ActAndAruqActivity.m_handler;

               // As in the load step, the work runs on a new thread after a 300 ms delay. Later UI
               // calls are posted back through handler.
               handler.postDelayed(() -> {

                   new Thread(() -> {


                       try {
                           // One buffer serves all three conversions. The first failure returns at
                           // once, so it holds at most one message.
                           StringBuffer errStr = new StringBuffer();

                           // Points are converted first, then lines, then polygons. On a failure
                           // the alert shows the kind, and its dismissal reports 4.
                           if(ZahyoConvert(m_points,errStr)==false){

                               handler.post(()-> {
                                   kaizyoDialog.dismiss();
                                   JAlertDialog2.showHaiDismiss(pappPointa, "座標変換エラー", "座標変換に失敗しました。（点）\n"+errStr.toString(), (p,f) -> {
                                       restart.accept(4);
                                   });
                               });
                               return;
                           }

                           if(ZahyoConvert(m_lines,errStr)==false){
                               handler.post(()-> {
                                   kaizyoDialog.dismiss();
                                   JAlertDialog2.showHaiDismiss(pappPointa, "座標変換エラー", "座標変換に失敗しました。（ライン）\n"+errStr.toString(), (p,f) -> {
                                       restart.accept(4);
                                   });
                               });
                               return;
                           }

                           if(ZahyoConvert(m_polygons,errStr)==false){
                               handler.post(()-> {
                                   kaizyoDialog.dismiss();
                                   JAlertDialog2.showHaiDismiss(pappPointa, "座標変換エラー", "座標変換に失敗しました。（ポリゴン）\n"+errStr.toString(), (p,f) -> {
                                       restart.accept(4);
                                   });
                               });
                               return;
                           }

                           // Figure data 0 is the drawing that receives the shapes. Its duplicate
                           // checks and its clearing below both act on this object.
                           IOJZukeiContent ioZukei= AppData2.GetZukeidata(0);

                           // In replace mode m_striker starts from an empty container. In append
                           // mode it starts from the existing drawing's vertices.
                           if(m_import_flag==false){
                               IOJZukeiContent emptyContena=new IOJZukeiContent();
                               m_striker.SetZumenVectaApex(emptyContena);
                           }
                           else{
                               m_striker.SetZumenVectaApex(ioZukei);
                           }

                           try {
                               // One attribute row per point, with columns in the order of
                               // m_Ten_resultArray. Rows are empty when no key was chosen.
                               ArrayList<ArrayList<String>> ArrangedTensyuutoku=GetZokuseiIchiran(m_points, m_Ten_resultArray);
                               int fin_heikenMahobiTen_nonZumen=InitTenStriker(m_striker,m_points,ArrangedTensyuutoku);
                               // Line and polygon vertices are registered here with no attributes,
                               // so that GetSearch2 below can resolve each of them to an ApexFOne.
                               int fin_heikenMahobi_nonZumen_line = InitTenStriker(m_striker, m_lines, null);
                               int fin_heikenMahobiLinePolygonTen_nonZumen = InitTenStriker(m_striker, m_polygons, null);
                           }
                           catch (Throwable tr){
                               // This inner catch reports 4 from the worker thread and leaves the
                               // progress dialog open.
                               AppData.SCH2(tr.toString());

                               JAlertDialog2.showHaiDismiss(pappPointa, "座標登録", "点の登録中に失敗しました。", (p,f) -> {
                                   restart.accept(4);
                               });
                               return;
                           }

                           // Rows are indexed by shape, so row i belongs to m_lines.get(i). The
                           // list holds exactly one row per line.
                           ArrayList<ArrayList<String>> ArrangedTensyuutoku=GetZokuseiIchiran(m_lines, m_Line_resultArray);

                           int apnum = m_lines.size();
                           for (int i = 0; i < apnum; i++) {

                               int apnum2 = m_lines.get(i).coordinates.size();

                               ArrayList<ApexFOne> apexFOnes = new ArrayList<>();

                               for (int i2 = 0; i2 < apnum2; i2++) {
                                   double map_x = m_lines.get(i).coordinates.get(i2)[0];
                                   double map_y = m_lines.get(i).coordinates.get(i2)[1];
                                   double map_z = m_lines.get(i).coordinates.get(i2)[2];

                                   // Only x and y are matched, and they are plane coordinates
                                   // after ZahyoConvert. A null result means the vertex was not
                                   // registered, and the step ends with 4.
                                   ApexFOne newOne=m_striker.GetSearch2(map_x, map_y);
                                   if(newOne==null){
                                       kaizyoDialog.dismiss();
                                       restart.accept(4);
                                       return;
                                   }

                                   apexFOnes.add(newOne);
                               }

                               // The figure gets the line's KML name. The attribute row may
                               // replace it below.
                               JZukeiContent zukeiContent = JZukeiContent.Make1Zukei_1LineMoveApNonDD(m_lines.get(i).name, apexFOnes);
                               //重複チェック

                               if (ioZukei.hasSameShape(zukeiContent,false) == true) {
                                   // A line equal to one already in the drawing is counted in
                                   // m_tyohuku_Line and not queued.
                                   m_tyohuku_Line++;
                                   continue;
                               }
                               // Column 0 becomes the figure name and the row, minus its first two
                               // columns, becomes the attribute values. An empty row makes get(0)
                               // throw: the exception is only logged, and the shape is still
                               // queued without row data.
                               try{
                                   //先頭を図形名とし、先頭2項目を除いた残りを属性値とする。
                                   zukeiContent.m_zukeiname=ArrangedTensyuutoku.get(i).get(0);
                                   ArrangedTensyuutoku.get(i).remove(0);
                                   ArrangedTensyuutoku.get(i).remove(0);
                                   zukeiContent.m_zokusei.m_ZokuInputArray=ArrangedTensyuutoku.get(i);
                               }
                               catch (Throwable tr){
                                   AppData.SCH2(tr.toString());
                               }

                               // Queued only. The finishing step adds these figures to the
                               // drawing.
                               m_linePolygonGassan_Adding.add(zukeiContent);
                           }

                           int apnumPolygon = m_polygons.size();

                           // Rows for polygons, one per polygon, keyed by m_Polygon_resultArray.
                           ArrayList<ArrayList<String>> ArrangedTensyuutokuPolygon=GetZokuseiIchiran(m_polygons, m_Polygon_resultArray);

                           for (int i1 = 0; i1 < apnumPolygon; i1++) {

                               int apnum2 = m_polygons.get(i1).coordinates.size();

                               ArrayList<ApexFOne> apexFOnes = new ArrayList<>();

                               for (int i2 = 0; i2 < apnum2; i2++) {
                                   double map_x = m_polygons.get(i1).coordinates.get(i2)[0];
                                   double map_y = m_polygons.get(i1).coordinates.get(i2)[1];
                                   double map_z = m_polygons.get(i1).coordinates.get(i2)[2];

                                   // The lookup runs before the closing-vertex test, so an
                                   // unregistered closing vertex still ends the step with 4.
                                   ApexFOne newOne=m_striker.GetSearch2(map_x, map_y);
                                   if(newOne==null){
                                       kaizyoDialog.dismiss();
                                       restart.accept(4);
                                       return;
                                   }

                                   //最後の頂点が始点と同じなら追加しない。
                                   if (i2 == (apnum2 - 1)) {
                                       // A closing vertex equal in x and y to the first is
                                       // dropped. Example: (0,0),(10,0),(10,10),(0,0) becomes
                                       // three vertices.
                                       double map_xP2 = m_polygons.get(i1).coordinates.get(0)[0];
                                       double map_yP2 = m_polygons.get(i1).coordinates.get(0)[1];
                                       if ((map_x == map_xP2) && (map_y == map_yP2)) {
                                           continue;
                                       }
                                   }

                                   apexFOnes.add(newOne);
                               }

                               JZukeiContent zukeiContent = JZukeiContent.Make1Zukei_1LineMoveApNonDD(m_polygons.get(i1).name, apexFOnes);

                               // Marks the figure as a polygon. hasSameShape below is called with
                               // true for polygons, while lines pass false.
                               zukeiContent.m_polygonflag=true;


                               //重複チェック

                               if (ioZukei.hasSameShape(zukeiContent,true) == true) {
                                   // Duplicate polygons are counted separately from lines and
                                   // skipped.
                                   m_tyohuku_Polygon++;
                                   continue;
                               }

                               // Same name-and-attributes split as for lines, using the polygon
                               // rows.
                               try{
                                   //先頭を図形名とし、先頭2項目を除いた残りを属性値とする。
                                   zukeiContent.m_zukeiname=ArrangedTensyuutokuPolygon.get(i1).get(0);
                                   ArrangedTensyuutokuPolygon.get(i1).remove(0);
                                   ArrangedTensyuutokuPolygon.get(i1).remove(0);
                                   zukeiContent.m_zokusei.m_ZokuInputArray=ArrangedTensyuutokuPolygon.get(i1);
                               }
                               catch (Throwable tr){
                                   AppData.SCH2(tr.toString());
                               }

                               m_linePolygonGassan_Adding.add(zukeiContent);
                           }


                           // In replace mode the summary lists the KML counts and the total vertex
                           // count registered in m_striker.
                           String kakunindiarogumessage=String.format("点数[%d]、ライン数[%d]\nポリゴン数[%d]、総点数[%d]で図面を開きます。", m_points.size(),m_lines.size(),m_polygons.size(),m_striker.m_AddingApex2.size());

                           // In append mode it reports the queued figure count and
                           // getAppendApexCount, which can be lower than the file counts because
                           // duplicates are skipped.
                           if(m_import_flag==true){
                               kakunindiarogumessage=String.format("点数[%d]、ライン数[%d]\nポリゴン数[%d]のデータがありましたが、\n重複によるキャンセルで、ラインとポリゴンの追加数[%d]、追加総点数[%d]となります。",
                                       m_points.size(), m_lines.size(), m_polygons.size(),m_linePolygonGassan_Adding.size(), m_striker.getAppendApexCount());
                           }

                           String finalKakunindiarogumessage = kakunindiarogumessage;

                           AppData.SCH2NoToastmm(finalKakunindiarogumessage);

                           // The confirmation dialog is built on the main thread through handler.
                           handler.post(()-> {

                               kaizyoDialog.dismiss();

                               // The drawing is cleared only after the user confirms, so a cancel
                               // leaves the existing data untouched.
                               JAlertDialog2.showMessageType2Dismiss(pappPointa, "kmlファイル内情報", finalKakunindiarogumessage,"続ける", "キャンセル",(p,f) -> {
                                   if(JAlertDialog2.isOk(p,f)) {

                                       // Replace mode empties figure data 0 and the GPS sentence
                                       // list before the finishing step adds the new shapes.
                                       if (m_import_flag == false) {
                                           ioZukei.clear();

                                           AppData2.m_MainDocument.GetIOGpsSentence().clear();
                                       }

                                       //続ける
                                       restart.accept(2);
                                   }
                                   else {
                                       //キャンセル
                                       restart.accept(3);
                                       return;
                                  }
                               });
                           });
                       }
                       catch (Throwable tr){
                           // Reached by any Throwable from staging outside the inner catch,
                           // including a failure while building line or polygon figures.
                           kaizyoDialog.dismiss();

                           restart.accept(4);
                           return;
                       }

                   }).start();

               },300);
           };
    }

    /**
     * Duplicates skipped in append mode. Only this class writes them.
     */
    int m_tyohuku_Line=0;
    int m_tyohuku_Polygon=0;
    /**
     * Line and polygon figures handed from the staging step to the finishing step.
     */
    ArrayList<JZukeiContent> m_linePolygonGassan_Adding=new ArrayList<>();


       /**
        * Converts every coordinate of every shape in place. Index 1 is passed to the engine before
        * index 0, and the config zone number is passed too. Each resulting value goes through
        * suti_cut(…, 3, 1). Returns true when all succeed, or true at once for an empty list.
        */
       protected boolean ZahyoConvert(ArrayList<KmlDomReader.ShapeStub> shapes, StringBuffer errStr){

	     // The zone number is read once per call, so every shape in the list uses the same zone.
	     int zahyoNo=AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

	     int SZsize=shapes.size();
         for(int SZi=0;SZi<SZsize;SZi++){
             int SZsize2=shapes.get(SZi).coordinates.size();
             for(int SZi2=0;SZi2<SZsize2;SZi2++) {

                 try {
                     // A coordinate array shorter than three entries throws here. The catch turns
                     // that into a message naming the shape and the coordinate position.
                     double map_x = shapes.get(SZi).coordinates.get(SZi2)[0];
                     double map_y = shapes.get(SZi).coordinates.get(SZi2)[1];
                     double map_z = shapes.get(SZi).coordinates.get(SZi2)[2];

                     //緯度経度を平面座標へ変換
                     JDPoint jdPoint = jkeisan.GPSZahyouKeisanEngineNew(map_y, map_x, zahyoNo, 1);

                     // z is not passed to the engine. It only goes through the same suti_cut call
                     // as the converted x and y.
                     double jajazahyou = jkeisan.suti_cut(jdPoint.x, 3, 1);
                     double jajazahyou2 = jkeisan.suti_cut(jdPoint.y, 3, 1);
                     double jajazahyou3 = jkeisan.suti_cut(map_z, 3, 1);

                     map_x = jajazahyou;
                     map_y = jajazahyou2;
                     map_z = jajazahyou3;

                     // Writing back into the shared arrays means every later step sees plane
                     // coordinates, not the file's values.
                     shapes.get(SZi).coordinates.get(SZi2)[0] = map_x;
                     shapes.get(SZi).coordinates.get(SZi2)[1] = map_y;
                     shapes.get(SZi).coordinates.get(SZi2)[2] = map_z;
                 } catch (Throwable tr) {
                     // The message carries the shape name, the zero-based failing index and the
                     // shape's coordinate count. The method stops at the first failure, so later
                     // shapes stay unconverted.
                     errStr.append(String.format("図形名[%s]の座標においてx,y,zのならびが異常です。\n（ERR位置[%d]/座標数[%d]）", shapes.get(SZi).name, SZi2, SZsize2));
                     return false;
                 }
             }

         }
         return true;

	   }

     /**
      * Registers each vertex of each shape in strike and counts the calls that return -1. The
      * count is returned negated: for example, 3 such vertices give -3, and 0 gives 0.
      */
     protected int InitTenStriker(importStrike strike,ArrayList<KmlDomReader.ShapeStub> shapes,ArrayList<ArrayList<String>> mhTokuposoku_data){

         int SZsize=shapes.size();
         int zumenMahobiTensu=0;
    for(int SZi=0;SZi<SZsize;SZi++) {

        int SZsize2 = shapes.get(SZi).coordinates.size();
        for (int SZi2 = 0; SZi2 < SZsize2; SZi2++) {

            double map_x = shapes.get(SZi).coordinates.get(SZi2)[0];
            double map_y = shapes.get(SZi).coordinates.get(SZi2)[1];
            double map_z = shapes.get(SZi).coordinates.get(SZi2)[2];

                    // Every vertex of a shape gets that shape's attribute row. With null data,
                    // vertices are registered without attributes.
                    ArrayList<String> tuikoArray = null;
                    if (mhTokuposoku_data != null) {
                        tuikoArray = mhTokuposoku_data.get(SZi);
                    }

                    // mhTokuposoku_data is indexed by shape, so it needs at least as many rows as
                    // there are shapes. GetZokuseiIchiran builds exactly one row per shape.
                    if (strike.SynchroInsertZahyo2(map_x, map_y, map_z, tuikoArray) == -1) {
                        zumenMahobiTensu++;
                    }
                    m_Debug++;//tmp
            }
        }
    m_Debug++;//tmp
    // The sign is flipped before returning, so the result is never positive.
    return -zumenMahobiTensu;
     }

	     /**
	      * Builds a table with one row per shape and one column per key, in key order. A key that
	      * a shape lacks yields "". Example: keys [name, desc] and attributes {name=A} give the
	      * row [A, ""].
	      */
	     protected ArrayList<ArrayList<String>> GetZokuseiIchiran(ArrayList<KmlDomReader.ShapeStub> shapes,ArrayList<String> pf_ZooKoumokuresultArray) {

        int SZsize=shapes.size();
         ArrayList<ArrayList<String>> submm=new ArrayList<>();
        for(int SZi=0;SZi<SZsize;SZi++) {
            ArrayList<String> submm2 = new ArrayList<>();
            // An empty key list gives every shape an empty row. The row count still equals the
            // shape count.
            int Koumokusize = pf_ZooKoumokuresultArray.size();
            for (int Ki = 0; Ki < Koumokusize; Ki++) {
                String ki = pf_ZooKoumokuresultArray.get(Ki);
                // The value is taken from the shape's attributes map using the exact key string
                // chosen in the dialog.
                String data2 = shapes.get(SZi).attributes.get(ki);
                if (data2 != null) {
                    submm2.add(data2);
                } else
                {
                    submm2.add("");
                }

            }
            submm.add(submm2);
        }
        return submm;
    }


    /**
     * Written by the worker thread of the finishing step and read in the final callback of startImport,
     * hence volatile.
     */
    volatile String m_FinishMessage="";

    /**
     * Builds the six step lambdas, queues them in order with a label each, then starts the queue.
     * The final callback turns the result code into a toast and a closeCallback value: 1 for
     * success, 0 otherwise.
     */
    public void startImport(Activity main,Consumer<Integer> closeCallback){

        // Logs whether this run appends (true) or replaces (false).
        AppData.SCH2NoToastmm("KML読込（import）;"+String.valueOf(m_import_flag));

        JavaHGetMessage caller = new JavaHGetMessage();

        // Only the lambdas are created here. Fields such as m_fullPath and m_import_flag are read
        // when each step actually runs.
        Consumer<Consumer<Integer>> processOnce = setOmoisyori1B();
        Consumer<Consumer<Integer>> processTanten = setOmoisyoriZokuDlgTen();
        Consumer<Consumer<Integer>> processLine = setOmoisyoriZokuDlgLine();
        Consumer<Consumer<Integer>> processPolygon = setOmoisyoriZokuDlgPolygon();
        Consumer<Consumer<Integer>> processImportVect = setOmoisyori1VecImport();
        Consumer<Consumer<Integer>> processImportVectFin = setOmoisyori1VecImportFinish();

        // Registration order is execution order: load, the three attribute dialogs, staging, then
        // finishing.
        caller.PostCruiseTravel(processOnce,1, "KML_LOAD(WAIT)");
        caller.PostCruiseTravel(processTanten,1,"ZOKU_SETTING_TANTEN");
        caller.PostCruiseTravel(processLine,1,"ZOKU_SETTING_LINE");
        caller.PostCruiseTravel(processPolygon,1,"ZOKU_SETTING_POLYGON");
        caller.PostCruiseTravel(processImportVect,1,"IMPORT_MAINPROCESS");
        caller.PostCruiseTravel(processImportVectFin,1,"IMPORT_MAINPROCESS_FIN");

        // result carries the code reported by the steps.
        caller.startPassenger(main, (result,message)->{
            // 2 means success: show m_FinishMessage, which the finishing step set, and ask the 2D
            // view to redraw so the new shapes appear.
            if (result == 2) {
                Toast.makeTextPostShow(pappPointa,m_FinishMessage, 0);
                ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.RecalRedrawOn(true);
                closeCallback.accept(1);
                m_Debug++;//tmp
            }
            else if (result == 3) {
                // 3 comes from a dialog cancel or from the staging confirmation's cancel button.
                Toast.makeTextPostShow(pappPointa,"キャンセルされました", 0);
                closeCallback.accept(0);
                m_Debug++;//tmp
            }
            else
            {
                // Every other code, including 4, is reported as an error with closeCallback 0.
                Toast.makeTextPostShow(pappPointa,"エラーが発生しました", 0);
                closeCallback.accept(0);
                m_Debug++;//tmp
            }

        });

    }

    //-------------------------------    importStrike   --------------------------------------------

    importStrike m_striker=new importStrike();

    /**
     * Finishing step. On a worker thread it adds the registered point vertices and the queued
     * figures to figure data 0, sets m_FinishMessage, refreshes the extents and runs the
     * single-point pass. It reports 2 on success or 4 on failure.
     */
    public Consumer<Consumer<Integer>> setOmoisyori1VecImportFinish(){
       return restart ->{
           AppData.isMainThread();
           LayoutInflater lin = ActAndAruqActivity.m_stcpappPointa.getLayoutInflater();
           View layoutview = lin.inflate(R.layout.br2_breaketime_waitoriginal, null);
           AlertDialog kaizyoDialog = new AlertDialog.Builder(ActAndAruqActivity.m_stcpappPointa)
                   .setView(layoutview)
                   .setCancelable(false)
                   .create();
           kaizyoDialog.show();
           TextView kaisetudosu = layoutview.findViewById(R.id.progress_message);
           kaisetudosu.setText("インポート中(実行中)");
           Handler handler = ActAndAruqActivity.m_handler;
           handler.postDelayed(() -> {
               new Thread(() -> {


                   // The outer instance is taken explicitly so the lambda can write its
                   // m_FinishMessage.
                   KMLRuning caller = this;

                   try {
                       // Must be the same figure data the staging step checked for duplicates and,
                       // in replace mode, cleared.
                       IOJZukeiContent ioZukei = AppData2.GetZukeidata(0);

                       // m_striker carries the vertices registered during staging. Its return
                       // value counts as the added-points total in the message test below.
                       int fin_heikenMahobi = m_striker.AddApexMainzukeiAdder(ioZukei, m_points);

                       int imoutonoYakunzyuuSuu = 0;
                       // Figures are added in queue order: lines first, then polygons.
                       int inzukeisize = m_linePolygonGassan_Adding.size();

                       for (int Ii = 0; Ii < inzukeisize; Ii++) {
                           ioZukei.Add_ZData(m_linePolygonGassan_Adding.get(Ii));
                           imoutonoYakunzyuuSuu++;
                       }

                       AppData.SCH2NoToastmm(String.format("追加点数（全頂点数)%d  追加図形数 %d", fin_heikenMahobi, imoutonoYakunzyuuSuu));

                       // The message says nothing was imported only when both no vertices and no
                       // figures were added.
                       if (fin_heikenMahobi == 0 && imoutonoYakunzyuuSuu == 0) {
                           caller.m_FinishMessage = "インポートされた図形はありませんでした。";
                       }else {
                           caller.m_FinishMessage = "成功しました。";
                       }

                       // The cache is cleared before GetMinMax so the extents are recalculated
                       // with the added shapes.
                       ioZukei.VecMinMaxCacheClear();
                       ioZukei.GetMinMax();
                       // Receives the activity, the updated figure data and a new empty
                       // StringBuilder.
                       TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa, ioZukei, new StringBuilder());

                       kaizyoDialog.dismiss();

                   } catch (Throwable tr) {
                       // Exceptions while dismissing or reporting the error are swallowed, so the
                       // worker thread ends without throwing.
                       try {
                           kaizyoDialog.dismiss();
                           AppData.SCH2(tr.toString());

                           restart.accept(4);
                       } catch (Throwable tr2) {
                           //後始末中の例外は無視する
                       }
                       return;
                   }

                   //次処理へ
                   try {
                       // Exceptions from the next step's callback are swallowed too, so they never
                       // reach this thread's caller.
                       restart.accept(2);
                   } catch (Throwable tr) {
                       //次処理の例外は無視する
                   }

               }).start();
           },300);

       };
    }

}
