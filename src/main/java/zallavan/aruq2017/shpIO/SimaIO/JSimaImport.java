/*
 * Imports a SIMA text file on a background thread, builds JZukeiContent shapes from its coordinate
 * records and shape blocks, and hands them to drawing data 0. SimaReadStarter shows a progress
 * dialog and starts a worker thread. That thread calls ImportSimaOlgclass, which parses the file
 * into m_ImportVectorAll using cMapBsp and cMapUse, and calls TestImprtAdding only when the parse
 * succeeds. sima_data_cut splits one record into the reused SIMA_ZAHYO2 holder. Error and info
 * messages collected along the way go to the callback, which is called from the worker thread.
 */
package zallavan.aruq2017.shpIO.SimaIO;

import android.app.Activity;
import android.app.ProgressDialog;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.base3.JCallbackResultErrorAndInfo;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.subfunc.JTanetnApexUnionContent;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;
import java.util.HashMap;

//-----------------------------------------------------------------------
// SIMA取り込み
//-----------------------------------------------------------------------

public class JSimaImport {
    /**
     * Field count a D00 record is expected to have; sima_data_cut uses the same count written as a
     * literal 4, and fields beyond it are treated as commas inside the name.
     */
    private static final int D00_SIMA_MAX_NUM = 4;
    /**
     * Minimum field count of an F00 record; shorter F00 lines are ignored, and any surplus fields
     * are joined into the structure name.
     */
    private static final int F00_SIMA_MAX_NUM = 5;
    /**
     * Static, so shared by every importer instance; several code paths only increment it.
     */
    static int m_Debug = 0;

    /**
     * Survey number, as decimal text, mapped to its point; filled from A01 records and looked up
     * by B01 records, and a repeated number keeps the later point.
     */
    HashMap<String, ApexFOne>   cMapBsp = new HashMap<String, ApexFOne>(20000);		// SIMAの測標NOをキーにした点
    /**
     * Survey numbers consumed as a shape vertex or whose coordinate repeated an earlier point;
     * every number in cMapBsp that is absent here becomes a single-point shape at the end of the
     * import.
     */
    HashMap<String, ApexFOne>   cMapUse = new HashMap<String, ApexFOne>(20000);		//SIMAの測標NOで、使用済みの点


    /**
     * Created in SimaReadStarter and dismissed by the worker thread on both success and failure;
     * TestImprtAdding retitles it through the handler.
     */
    ProgressDialog m_wait = null;

    JCallbackResultErrorAndInfo m_CallBackFunc = null;
    ArrayList<String> m_Read_err_msgs = new ArrayList<String>();
    ArrayList<String> m_Read_info_msgs = new ArrayList<String>();
    /**
     * Labels such as "12行目" for lines whose name held extra commas; SimaReadStarter reports them
     * but does not clear the list, so entries from earlier imports on the same instance remain.
     */
    ArrayList<String> m_errorRowArr = new ArrayList<String>();

    /**
     * Elapsed import time: the difference of two SYSTEMTIME.GetLocalTimeF readings divided by 1000
     * × 10000, so a difference of 25,000,000 gives 2.5.
     */
    public double m_loadWaitSec = 0;
//--------------------------------
    IOJZukeiContent  m_ImportVectorAll = new IOJZukeiContent();

    /**
     * Clears the message lists, shows a non-cancelable progress dialog and, after 100 ms, starts a
     * worker thread; the callback receives 1 when the file parsed and 0 when it did not.
     */
    public void SimaReadStarter(final Activity act, final String fullpath, final boolean InsertMode, JCallbackResultErrorAndInfo callbackfunc) {
        m_loadWaitSec = 0;
        m_Read_err_msgs.clear();
        m_Read_info_msgs.clear();
        m_CallBackFunc = callbackfunc;

        m_wait = new ProgressDialog(act);
        m_wait.setTitle( "ファイル読み込み中");
        m_wait.setMessage( "お待ちください");
        m_wait.setCancelable( false);
        m_wait.show();

        final Runnable runnable = new Runnable() {
            public void run() {
                long StartAta = SYSTEMTIME.GetLocalTimeF();
                try {
                    StringBuilder err_msg = new StringBuilder();
                    int Ret_Action = 0;
                    // Shapes are added only after a successful parse, so a rejected file leaves
                    // drawing data 0 as it was.
                    if (ImportSimaOlgclass(fullpath, err_msg)== true){
                        Ret_Action = 1;
                        TestImprtAdding(InsertMode);
                    } else {
                        m_Read_err_msgs.add("読込できませんでした。");
                        m_Read_err_msgs.add(err_msg.toString());
                    }
                    long CalcStart = SYSTEMTIME.GetLocalTimeF() - StartAta;
                    m_loadWaitSec = CalcStart;
                    m_loadWaitSec = m_loadWaitSec / (1000.0f * 10000.0);

                    m_wait.dismiss();

                    int dyna_conut = m_dyna_conut;
                    int dyna_tyouten_conut= m_dynaTYO_conut;
                    int dyna_adding_conut= m_dynaA_conut;
                    if (m_CallBackFunc!=null) {
                        // Rows collected while names were rejoined are reported as info, joined
                        // with commas and capped at ten entries.
                        if (m_errorRowArr.size()!=0){
                            m_Read_info_msgs.add( "一部不整合と思われる半角カンマを全角に変換し読込しました。");

                            int maxnum=10;
                            String errstr="";
                            int nn=0;
                            int count = m_errorRowArr.size();
                            for( int ii=0;ii<count; ii++){
                                if (nn >= maxnum){break;}
                                if (ii==0){errstr = m_errorRowArr.get(ii);}
                                else {errstr = errstr + "," + m_errorRowArr.get(ii);}
                                nn++;
                            }
                            m_Read_info_msgs.add(errstr);
                            // With exactly ten rows no note is added; from eleven rows on, a note
                            // says only the first ten are listed.
                            if (count >=maxnum +1) {
                                m_Read_info_msgs.add( "※不整合データが" + maxnum + "行以上あるため、先頭から" + maxnum + "行まで表示しています。");
                            }
                        }

                        // Runs on the worker thread rather than the Android UI thread, so any UI
                        // work in the callback has to be handed over by the callback itself.
                        m_CallBackFunc.CallbackJump(Ret_Action, m_Read_err_msgs,m_Read_info_msgs);
                    }
                }catch (Throwable e) {
                    m_wait.dismiss();
                    AppData.SCH2(e.toString());
                }
            }
        };

        // The handler only posts the thread start after 100 ms; the parse and merge run on the new
        // Thread.
        ActAndAruqActivity.m_handler.postDelayed( () -> {
            Thread t = new Thread(runnable);
            t.start();
        }, 100);

    }



//------------------------------------------------------------------------
//-----------------------------------------------------------------------
// [Method]      読み込んだ図形を作図データへ追加
//-----------------------------------------------------------------------
    int m_dyna_conut = 0;
    /**
     * m_dynaA_conut counts new points from A01 lines, m_dynaTYO_conut counts A01 lines whose
     * rounded coordinate matched an earlier point, and m_dyna_conut counts single-point shapes;
     * none of them is reset between imports.
     */
    int m_dynaA_conut = 0;
    int  m_dynaTYO_conut = 0;
    /**
     * Moves or merges m_ImportVectorAll into drawing data 0: replace mode swaps the whole list,
     * while insert mode reuses existing points and drops single points that are already present.
     */
    public void TestImprtAdding( boolean InsertMode) {
        try {
            IOJZukeiContent  DGJAY_AppData = null;
            DGJAY_AppData = AppData2.GetZukeidata(0);

            // The target takes over the imported list, and the importer gets a fresh one, so later
            // work on m_ImportVectorAll leaves the list now owned by the drawing data alone.
            if (InsertMode==false) {
                DGJAY_AppData.m_ZData =  m_ImportVectorAll.m_ZData;
                m_ImportVectorAll.m_ZData = new ArrayList<JZukeiContent>();
                m_Debug++;
                return;
            }

            // This runs on the worker thread, so the dialog title is changed through a handler
            // post.
            ActAndAruqActivity.m_handler.post( () -> m_wait.setTitle("データ挿入中"));

            // Collects the existing drawing's points into a map keyed by formatted x,y text, after
            // a 400 ms pause.
            JTanetnApexUnionContent  shousai_ApexcolJAY = new JTanetnApexUnionContent(AppData2.GetZukeidata(0));
            Thread.sleep(400);
            shousai_ApexcolJAY.UnionSearchTotalZahyo(new StringBuilder());

            //既存データの点をMAPで取得
            HashMap<String, ApexFOne> cNearMap = shousai_ApexcolJAY.GetApexFOneHasmap();

            //    生成した図形を回す
            for( int ii=m_ImportVectorAll.m_ZData.size()-1 ; ii!=-1 ; ii--) {
                // Walking from the last shape to the first lets remove(ii) drop a shape without
                // shifting the indexes still to be visited.
                int Naka_Count = m_ImportVectorAll.m_ZData.get(ii).m_apexfarray.size();	    	//中に保持する点の数
                // Keys use three decimals, so x=12.3456, y=7.8 becomes "12.346,7.800"; a point
                // counts as existing only if cNearMap holds exactly that text.
                if (Naka_Count==1) {
                    //1点のみの図形は既存点と重なれば除く
                    String keyy = String.format("%.3f,%.3f", m_ImportVectorAll.m_ZData.get(ii).m_apexfarray.get(0).m_x, m_ImportVectorAll.m_ZData.get(ii).m_apexfarray.get(0).m_y);

                    ApexFOne mapo = cNearMap.get(keyy);
                    if (mapo != null) {
                        // A single-point shape lying on an existing point is dropped, so it is not
                        // drawn twice.
                        m_ImportVectorAll.m_ZData.remove(ii);
                    }
                } else {//      =========　1点以外
                    for(int jj = 0; jj< Naka_Count; jj++){
                        //既存点が見つかった点を入れ替える（全点見つからない場合もある）
                        String keyy = String.format("%.3f,%.3f", m_ImportVectorAll.m_ZData.get(ii).m_apexfarray.get(jj).m_x, m_ImportVectorAll.m_ZData.get(ii).m_apexfarray.get(jj).m_y);
                        ApexFOne mapo = cNearMap.get(keyy);
                        if (mapo != null) {
                            // A matched vertex is replaced by the existing ApexFOne object, so the
                            // imported shape shares that point with the drawing; unmatched
                            // vertices keep their imported object.
                            m_ImportVectorAll.m_ZData.get(ii).m_apexfarray.set(jj,mapo);
                        }
                    }
                }
            }

            // Count is taken after the removals, so the reported number is the number of shapes
            // actually appended.
            int Count = m_ImportVectorAll.m_ZData.size();
            for( int ii=0;ii<Count;ii++){
                DGJAY_AppData.m_ZData.add( m_ImportVectorAll.m_ZData.get(ii));
            }

            AppData.SCH2NoToast(String.format("sima追加数図形：%d",Count));
        }catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

    }



    //---------------------------------------
    //--------------------------------------------------------------------------------
    //SIMAの1行分の座標データ
    static public class SIMA_ZAHYO2{
        /**
         * Survey number for A01/B01 lines, or the number in the last field of a D00 line; reset at
         * the start of every parse.
         */
        long    dno   = 0;
        /**
         * Not reset by sima_data_cut, so it keeps the previous value until a name field is read.
         */
        String  ten = "";
        double  xx = 0;
        double  yy = 0;
        double  zz = 0;
        long recno   = 0;
        /**
         * rr and kubun are written only for a kind other than 1, 2 or 3, from fields 2 and 1, and
         * are not reset between lines.
         */
        double  rr = 0;
        int   kubun   = 0;
    }

    //SIMAの1行を項目に分けます
    //Kind 1:A01座標 2:B01構成点 3:D00図形
    void sima_data_cut(final String InStr, SIMA_ZAHYO2 cut_dataA, int Kind, int lineno) throws Exception{
        try{
            cut_dataA.dno   = 0;
            cut_dataA.zz    = 0.0 ;
            cut_dataA.xx    = 0.0 ;
            cut_dataA.yy    = 0.0 ;

            ArrayList<String> ZSplitDeta =new ArrayList<String>();
            ZSplitDeta = jbase.splitJ2(InStr, ",");
            String[] DataColum= ZSplitDeta.toArray( new String[0]);

            // An empty split leaves dno and the coordinates at zero.
            if (DataColum.length==0){
                return;
            }
            int FieldMax = DataColum.length;

            for( int ii=0 ; ii < DataColum.length; ii++ ){
                //点名が空の場合は(無し)とする
                if(DataColum[ii].compareTo("")==0){
                    if (ii==2) {
                        DataColum[ii] = "(無し)";
                    } else {break;}
                }


                // Field 3 goes to yy and field 4 to xx, so the first coordinate on the line lands
                // in yy.
                if (Kind==1 || Kind==2){
                    if (ii == 1) {
                        //③測標NO
                        cut_dataA.dno = Integer.parseInt(DataColum[ii].trim());
                    } else if (ii == 2) {
                        //④点名
                        cut_dataA.ten = DataColum[ii];
                    } else if (ii == 4) {
                        //⑤X座標
                        cut_dataA.xx = Double.parseDouble(DataColum[ii].trim());
                    } else if (ii == 3) {
                        //⑥Y座標
                        cut_dataA.yy = Double.parseDouble(DataColum[ii].trim());
                    } else if (ii == 5) {
                        //⑥Z座標
                        String Zval = DataColum[ii].trim();
                        // A Z field holding only spaces trims to empty and yields 0.
                        cut_dataA.zz = 0;
                        if (Zval.compareTo("")!=0){
                            cut_dataA.zz = Double.parseDouble(DataColum[ii].trim());
                        }
                    }
                }else if (Kind==3){
                    // For "D00,1,Road,A,1" FieldMax is 5 and nokori is 1, so the line is recorded,
                    // the name becomes "Road，A" with a full-width comma, and the last field gives
                    // dno 1.
                    if (ii == 2) {

                        int nokori = FieldMax - 4;
                        if (nokori != 0) {
                            m_errorRowArr.add(String.format("%d行目", lineno));
                            String tennstr = "";
                            for (int ij = 0; ij <= nokori; ij++) {    //項目数が多い場合は半角カンマを全角にして名称を連結
                                if (ij == 0) {
                                    tennstr = DataColum[ii];
                                } else {
                                    tennstr = tennstr + "，" + DataColum[ii + ij];
                                }
                            }
                            cut_dataA.ten = tennstr;
                        } else {
                            cut_dataA.ten = DataColum[ii];
                        }
                    } else if (ii == FieldMax - 1) {
                        //最終項目を番号とする
                        cut_dataA.dno = Integer.parseInt(DataColum[ii].trim());
                    }
                } else {

                    // The integer parse means an R value with a decimal point fails and is
                    // rethrown as a data error.
                    if (ii == 1) {
                        //区分
                        cut_dataA.kubun = Integer.parseInt(DataColum[ii].trim());
                    } else if (ii == 2) {
                        //③R
                        cut_dataA.rr = Integer.parseInt(DataColum[ii].trim());
                    }
                }

                // B01 parsing stops right after the name field, so only the survey number matters
                // and any coordinates are not read.
                if (Kind==2 && ii>1){
                    return;
                }
                // D00 parsing stops after field 13, so in a longer line the number in the last
                // field is not read.
                if (Kind==3 && ii>13) {
                    return;
                }



            }

            m_Debug++;

        }catch (Throwable e) {
            AppData.SCH2(e.toString());
            // The raw line goes into the message, but ImportSimaOlgclass catches this and returns
            // false with err_msg empty, so one bad record aborts the whole import.
            throw new Exception( "sima_data_cut#" + InStr);       //データ異常として例外送出
        }
        return ;
    }


    // SIMAファイルを読み込み、図形データを作成する
    //--------------------------------------------------------------------------------
    public boolean ImportSimaOlgclass(String fFileName ,
                                      StringBuilder  err_msg){
        try {

            // Only the maps and the import list are cleared here; the counters and m_errorRowArr
            // keep earlier values.
            cMapBsp.clear();
            cMapUse.clear();
            m_ImportVectorAll.clear();
            SIMA_ZAHYO2 cut_dataA = new SIMA_ZAHYO2();
            // Rounded coordinate mapped to its point, so A01 lines at the same spot share one
            // ApexFOne.
            HashMap<String, ApexFOne> cMapXyz = new HashMap<String, ApexFOne>();    //座標をキーにした点
            // Reused working shape for the current block; it is deep-copied when the block closes.
            JZukeiContent WSima = new JZukeiContent();
            ArrayList<String> FileDetaS = new ArrayList<String>();

            jbaseFile.LoadTextFileAlls2(fFileName, FileDetaS);
            // Action is -1 before the first G00, 0 between blocks, 1 inside A00…A99 and 2 inside a
            // shape block.
            int Action = -1;
            // D00 number of the current block; only 1 marks a polygon, and F00 does not change it.
            int Zflag =0;	//D00の番号(1:ポリゴン)



            int ll = FileDetaS.size();
            for (int ii = 0; ii < ll; ii++) {
                String ss = FileDetaS.get(ii);
                if (ss.compareTo("") == 0) continue;

                // String.split drops trailing empty fields, so a line made only of commas yields
                // zero fields and is skipped.
                String[] ZSplit = ss.split("\\,");

                int Tokusu = ZSplit.length;

                for (int ij = 0; ij < Tokusu; ij++) {
                    ZSplit[ij] = ZSplit[ij].trim();
                }
                if (Tokusu == 0) continue;

                // Every line before the first G00 is ignored, including coordinate and shape
                // records.
                if (Action == -1) {
                    if (ZSplit[0].compareTo("G00") == 0) {
                        Action = 0;
                    } else {
                        continue;
                    }
                }

                if (Action == 0) {
                    if (ZSplit[0].compareTo("A00") == 0) {
                        Action = 1;
                        continue;
                    }
                    if (ZSplit[0].compareTo("D00") == 0) {
                        // The 1-based line number feeds the error-row label when the name holds
                        // extra commas.
                        sima_data_cut(ss, cut_dataA, 3, ii + 1);
                        Zflag = (int) cut_dataA.dno;
                        WSima.m_zokusei.m_Clayer = 0;
                        WSima.m_zokusei.m_Player = 0;
                        WSima.m_apexfarray.clear();

                        // Both branches set the name; only the polygon flag differs.
                        if (Zflag == 1) {
                            WSima.m_polygonflag = true;
                            WSima.SetName(cut_dataA.ten.trim());
                        } else {
                            WSima.m_polygonflag = false;
                            WSima.SetName(cut_dataA.ten.trim());
                        }
                        Action = 2;
                        continue;
                    }
                    //F00があった
                    if (ZSplit[0].compareTo("F00") == 0) {
                        // Lines that are too short or whose last field fails IntCheck leave Action
                        // at 0, so the B01 lines that follow are ignored until the next D00 or
                        // F00.
                        if(ZSplit.length>=F00_SIMA_MAX_NUM) {
                            int Fmm = ZSplit.length;
                            String senntouu = ZSplit[Fmm - 1].trim();
                            WSima.m_apexfarray.clear();
                            if (jbaseMoji.IntCheck(senntouu)) {
                                // For "F00,a,b,Gate,East,3" Fmm is 6 and nokori is 1, so the name
                                // becomes "Gate，East".
                                int nokori = Fmm - (F00_SIMA_MAX_NUM);
                                if (nokori != 0) {
                                    m_errorRowArr.add(String.format("%d行目", ii + 1));
                                    String tennstr = "";
                                    for (int ij = 0; ij <= nokori; ij++) {    //項目数が多い場合は半角カンマを全角にして名称を連結
                                        if (ij == 0) {
                                            tennstr = ZSplit[3];  //第4の項目
                                        } else {
                                            tennstr = tennstr + "，" + ZSplit[(ij + 3)];
                                        }
                                    }
                                    WSima.SetName(tennstr.trim());        //構造物名称
                                } else {
                                    WSima.SetName(ZSplit[3].trim());        //構造物名称
                                }
                                int endtt = Integer.parseInt(senntouu);
                                WSima.m_zokusei.m_Clayer = 0;
                                WSima.m_zokusei.m_Player = 0;

                                // F00 blocks always become lines, whatever Zflag holds.
                                WSima.m_polygonflag = false;
                                Action = 2;
                            }
                        }
                        continue;
                    }
                } else if (Action == 1) {
                    //============   座標データ
                    if (ZSplit[0].compareTo("A99") == 0) {
                        Action = 0;
                        continue;
                    }
                    // Only A01 records are read inside the coordinate block.
                    if (ZSplit[0].compareTo("A01") != 0) continue;


                    sima_data_cut(ss, cut_dataA, 1, ii + 1);
                    cut_dataA.ten = cut_dataA.ten.trim();

                    // Each coordinate is cut to three decimals with jkeisan.suti_cut mode 1 before
                    // it is used as a key, so values that differ only beyond that merge.
                    double keta_xx = cut_dataA.xx;
                    double keta_yy = cut_dataA.yy;
                    double keta_zz = cut_dataA.zz;

                    //小数3桁に揃える
                    keta_yy = jkeisan.suti_cut(keta_yy, 3, 1);
                    keta_xx = jkeisan.suti_cut(keta_xx, 3, 1);
                    keta_zz = jkeisan.suti_cut(keta_zz, 3, 1);

                    //既存点の確認
                    String xyzKey = String.format("%.3f,%.3f,%.3f", keta_yy, keta_xx, keta_zz);
                    ApexFOne position = cMapXyz.get(xyzKey);    //既存点探索
                    boolean existing = (position != null);
                    //　まず座標重複の確認
                    if (existing) {
                        // An earlier point keeps its name unless that name is empty.
                        if (position.m_tenname.compareTo("") == 0){
                            position.m_tenname = cut_dataA.ten.trim();
                        }
                        m_dynaTYO_conut++;
                    }

                    if (position == null) {    //既存点がなければ新しい点を作る

                        position = ApexFOne.Make1Point(keta_yy, keta_xx, keta_zz, dcOpeCodeOneTec.OPECODE.NH3_LDFILE_SIMA.getInt());

                        position.m_zokusei.m_apexZokusei.SetSokuHoho(12);
                        position.m_tenname = cut_dataA.ten.trim();
                        cMapXyz.put(xyzKey, position);
                        m_dynaA_conut++;
                    }

                  //測標番号をキーにして登録する
                    String keyy = String.format("%d"  , cut_dataA.dno);
                    cMapBsp.put(keyy,position);
                    // A repeated coordinate marks its later number as used, so it adds no second
                    // single-point shape; the first number for that coordinate can still produce
                    // one.
                    if (existing){
                        cMapUse.put(keyy,position);
                    }
                }
                else if (Action == 2) {
                    // D99 and F99 both close the current block, whichever record opened it.
                    if ( ZSplit[0].compareTo("D99") == 0 || ZSplit[0].compareTo("F99") == 0) {
                        //オブジェクトを追加

                        JZukeiContent ww2 = JZukeiContent.DeepCopyFNID (WSima);
                        ww2.minmaxAutoSearchMix();
                        // Polygons need at least three points and lines at least two, counted
                        // before RenzokuDataDouitsuCheck; shorter blocks are dropped without a
                        // message.
                        if ((WSima.m_polygonflag == true) && (Zflag == 1)) {
                            if (WSima.m_apexfarray.size() > 2) {
                                ww2.m_apexfarray = JZukeiContent.RenzokuDataDouitsuCheck(ww2.m_apexfarray,true);
                                m_ImportVectorAll.Add_ZData(ww2);
                            }

                        } else {
                            if (WSima.m_apexfarray.size() > 1) {
                                ww2.m_apexfarray = JZukeiContent.RenzokuDataDouitsuCheck(ww2.m_apexfarray,false);
                                m_ImportVectorAll.Add_ZData(ww2);
                            }

                        }
                        Action = 0;

                    }else if (ZSplit[0].compareTo("B01") == 0 ||
                              ZSplit[0].compareTo("C01") == 0) {
                          // C01 records are skipped inside a block.
                          if (ZSplit[0].compareTo("C01") == 0) continue;
                          sima_data_cut(ss, cut_dataA, 2, ii + 1);
                          cut_dataA.ten = "";

                          String keyy = String.format("%d", cut_dataA.dno);
                          //測標番号で点を検索
                          ApexFOne ffff = cMapBsp.get(keyy);
                          // The number must come from an A01 line earlier in the file; otherwise
                          // the import stops and returns false with this message.
                          if (ffff == null) {
                              err_msg.append(String.format("座標番号%d が定義されていません。\n構成点より削除します。\nSIMAﾃﾞｰﾀの座標を見直して下さい。",cut_dataA.dno));
                              return false;
                          }

                          // The same ApexFOne instance is added, so shapes that reference one
                          // survey number share the point object.
                          WSima.m_apexfarray.add(ffff);
                          cMapUse.put(keyy,ffff);

                      }
                    }
            }

            //構成点に使われなかった点を単点図形として追加

            for (String keylow: cMapBsp.keySet()) {
                //使ってる点取得
                ApexFOne mapi = cMapUse.get(keylow);
                // Numbers never used become single-point shapes in HashMap key order, not in file
                // order.
                if (mapi==null) {
                    ApexFOne ffff = cMapBsp.get(keylow);
                    //単点図形を生成する
                    JZukeiContent ww2 = JZukeiContent.Make1Zukei1TantenDYNA(ffff.m_tenname, ffff.m_x, ffff.m_y, ffff.m_z, 0);
                    m_dyna_conut++;
                    ww2.minmaxAutoSearchMix();
                    m_ImportVectorAll.Add_ZData(ww2);
                } else {//	使用済みの点は作図に加えない
                    m_Debug++;
                }
            }

        }catch (Throwable e) {
            // Shapes already built stay in m_ImportVectorAll, but the caller adds nothing when
            // this returns false.
            AppData.SCH2(e.toString());
            return false;
        }

        return true;
    }



}
