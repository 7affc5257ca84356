/*
 * Builds a line from map taps and registers it as a polyline or polygon. Each tap reuses an
 * existing vertex or creates a single-point figure, appends its id and coordinates to the
 * document's editing list for m_GetMode, and records an undo entry. Confirming turns that list
 * into a figure, asks line or polygon when it has three or more points, rejects duplicates, names
 * it from a counter and adds it to figure data 0. Vertices used are collected and handled by
 * FinishProcess2025kushizashi when the operation ends. VirualDraw paints the path in progress into
 * an offscreen bitmap.
 */
package zallavan.aruq2017.operation3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JEditUndosystem;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.subfunc.ApexTsuisekiClassNew;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import selleNo.be.hm.base2.SYSTEMTIME;
import zallavan.aruq2026.util.LinePolyConfirmDialogUtil;
import zallavan.broadsupport3.Brb3PropChibantenmei;
import zallavan.broadsupport3.floatingTest.Br3popup_opeTitleBar;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.BitmapOffset;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 
 * ライン作成オペレーション
 * 編集中のラインはEdittingLinnerArrayingで保持する
 * */
public class cmHen3LineMakeOperation extends cmHenS2DirectScInterCaller {

  /**
   * Static, so one counter is shared by all instances; it goes up once for each
   * FinishProcess2025kushizashi call.
   */
  static int  m_Debug = 0;

  /** 編集中ラインの描画用画像 */ 
  private Bitmap m_Bitmap ;

  /** 確定後に自動でオペレーションを終了するか */ 
  boolean m_autoOpeFinisher = false;

  /** 動的フラグ配分 */ 
  HashMap<String,ApexFOne> m_afterProc_dynamicFlagHaibun = new HashMap<String,ApexFOne>();

  /**
   * 競合性はないが便宜上使っていいようにprotectedとする
   * */ 
  protected  int m_GetMode = 0;
    /** ============= DATA FIELD ============= */



    /** 初期化時のデータクリアー::true時はクリアせず */ 
    boolean m_initial_data_NoClear = false;

    /** アンドゥシステム */
    JEditUndosystem  m_Undo_Hen3LineMake_undoSystemControl = new  JEditUndosystem();



  /**
   * Set false at the start of every kakuteiLine call and true just before the line/polygon dialog
   * opens, so true means the last confirm reached that dialog.
   */
  boolean m_isPolyKakunin = false;

  /**
   * Chooses which total the title bar shows: horizontal when true, slant when false. It is loaded
   * from config in InitialingStart, flipped by a tap on the title bar and reset to false when the
   * operation ends.
   */
  private boolean m_isTotalHeiDistance = false;






    /** ============= METHOD ============= */
    @Override
    public boolean isUndoStock() {
      // True while the undo system holds any entry. onUndo and onUndoAll exit early on false, and
      // showUndoIconControl uses it to label the end button.
      return m_Undo_Hen3LineMake_undoSystemControl.GetUndoCount() > 0;
    }

    /**
     * m_GetMode starts at 0 and selects which of the document's editing-line lists every call to
     * GetEditingLine2 in this class uses.
     */
    public  cmHen3LineMakeOperation(ActAndAruqActivity activity, A2DView proc_HoldView) {
      super(activity,proc_HoldView);
      m_GetMode = 0;
    }   

    ///////////////////////////////////////////////////////////////////////////////////
    @Override
    public String GetModeName() {
      String ret_str = "ライン作成";
      return ret_str;
    }

    /**
     * 確定ボタンのキャプションを返却する
     * @return ボタンキャプション
     */
    public String GetKakuteiBtuttoncaption() {
      return "ライン\n確定";
    }


    /**
     * Resets session state before the base init runs: the flag map and undo history are cleared,
     * the distance toggle and auto-finish flag are read from config, and the bitmap is dropped.
     */
    @Override
    public void InitialingStart() {
      m_afterProc_dynamicFlagHaibun.clear();
      m_Undo_Hen3LineMake_undoSystemControl.clearM(false);
  
      m_mainmapv_opeend_buttonenable = true;
      m_mainmapv_apexsnap_switchenable= true;
      m_mainmapv_opePanelAllbuttonHide = true;

      m_isTotalHeiDistance = AppData.m_Configsys.GetPropBoolean("prop_dispset_line_make_kyori_default");
      // Auto-finish is the negation of "opeLineExecContinue". When that property is false, the
      // operation ends itself after the first confirm.
      m_autoOpeFinisher = !AppData.m_Configsys.GetPropBoolean("opeLineExecContinue");
      
      // Null makes VirualDraw build a new bitmap at the view's current size on the next frame.
      m_Bitmap = null;

      //★ 基底クラス呼出 ★
      super.InitialingStart();


      // When m_initial_data_NoClear is true, points already in the editing list are kept and
      // become the start of the line being built.
      if(m_initial_data_NoClear==false){
        //ここで線編集情報をクリアする
        AppData2.m_MainDocument.GetEditingLine2(m_GetMode).clear();    
      }

      //確定ボタンは非活性にしておく
      FreeButtonCtrl(true,false, GetKakuteiBtuttoncaption());

      // The confirm button calls kakuteiLine(false), so the polygon question can still be asked
      // when there are three or more points.
      SetOpeFreeButtonEvent(new View.OnClickListener() {
	      @Override
	      public void onClick(View view) {
          kakuteiLine(false);
          }
        });



        // After the button set is shown, a tap on the title bar's push area flips between total
        // horizontal and total slant distance and rebuilds the title.
        Brb3MainCadScreen _Brb3MainCadScreen = pappPointa.GetCadScreenFromBroad2();

        _Brb3MainCadScreen.showKakuteiOrSyuryouButtonSet(1);


        ((Br3popup_opeTitleBar) _Brb3MainCadScreen.m_opeTitleView).setOnPushAreaClickListener((index, item)->{
            //総水平距離/総斜距離の切替
            m_isTotalHeiDistance=!m_isTotalHeiDistance;
            //再描画
            setOpeTitleContents();
        });
        
    }


    /** ============= Callback関数複製 ============= */
    /**
     * タップ処理(普通対応)
     * */ 
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      // Returns true for every tap, so the event is always treated as handled.
      onSingleTapUpSnap(e);
      return true;
    }

    /**
     * SNAPが有効で頂点が取れなかった場合はタップを無効とする
     * */ 
    @Override
    public boolean onSingleTapUpSnap(ApexFOne snapPoint, JDPoint thisPoint)
    {
      // With apex snap on and no vertex found, the tap is swallowed without adding anything, so a
      // snap miss never creates a new vertex.
      if(GetApexSnap() && snapPoint==null){
        return true;
      }
      // isGPSNaming is false here, so vertices created by tapping always take the automatic
      // counter-based name.
      return ApexAdderProcess(snapPoint,thisPoint,false);
    }

    /**
     * 頂点配置便宜ルーチン
     * @param  StartPoint 開始位置
     * @param  isGPSNaming GPS測点入力の命名法を適用するか false::自動命名
     * */
    protected  boolean ApexAdderProcess( ApexFOne StartPoint, JDPoint thisPoint,boolean isGPSNaming ){
      try {
         // Hands the current vertex, line and polygon counters to the undo system before this
         // method may increment the vertex counter.
         m_Undo_Hen3LineMake_undoSystemControl.SetFrontIncleRenban(AppData2.m_MainDocument.m_TenmeiIncriRenban,AppData2.m_MainDocument.m_LineIncriRenban,AppData2.m_MainDocument.m_PoygonIncriRenban);

        // The current operation code is stored with the new single-point figure and with each undo
        // entry recorded below.
        int TenKakuteiMode = pappPointa.GetNowOperationCode();

        //現在の図形データを取得
        IOJZukeiContent zdatamain = AppData2.GetZukeidata(0);
     
        //比較用に編集ライン用ラインの最後尾の頂点IDを取得
        String compareWithLineEndID ="";

        if(AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size()>0){

          // The id of the last point already in the editing list, used to reject a tap that
          // repeats the previous point.
          compareWithLineEndID = AppData2.m_MainDocument.GetEditingLine2(m_GetMode).get(AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size()-1).m_id ;

        }

        
        // Without a snapped vertex, an existing vertex at exactly the tapped x,y is looked up and
        // reused if found.
        if(StartPoint==null) {

            //同一座標の既存頂点を取得
            StartPoint =zdatamain.GetOnaziPointdata(thisPoint.x, thisPoint.y);

            //直前の頂点と座標が完全一致した場合はスルーする
            if(StartPoint!=null && StartPoint.getID().compareTo(compareWithLineEndID)==0){
              // Repeating the previous point is rejected with a toast. The method returns false
              // and leaves the editing list, the undo history and the counters untouched.
              Toast.makeTextPostShow(pappPointa,"直前の点と同一座標です", 0);
              AppData.SCH2NoToast("ApexAdderProcess タップ位置偶然一致＜canceller＞");
              return false;
            }
        }else{
            // The same rejection applies when the snapped vertex is the previous point.
            if(StartPoint.getID().compareTo(compareWithLineEndID)==0){
                Toast.makeTextPostShow(pappPointa,"直前の点と同一座標です", 0);
                AppData.SCH2NoToast("ApexAdderProcess タップ　SNAPによる一致＜canceller＞");
                return false;
            }
        }
        
        // No vertex was found, so a new single-point figure is created at the tapped position.
        if(StartPoint==null) {

          //新しい頂点を作成する
          String henkusei_char = "";

          // In GPS naming, a name is built only when "pGPS測点名称空白" is false; otherwise the name
          // stays empty and the counter is not used. Automatic naming always uses it.
          if(isGPSNaming==true){
            if(AppData.m_Configsys.GetPropBoolean("pGPS測点名称空白")==false){
              henkusei_char = String.format(Brb3PropChibantenmei.GetformatTenketa(),
                  AppData.m_Configsys.GetPropString("p頂点名頭文字"), AppData2.m_MainDocument.m_TenmeiIncriRenban++);
            }
          }else{
            // Example: with counter 12 the prefix and 12 are formatted with the configured
            // pattern, and the counter becomes 13.
            henkusei_char = String.format(Brb3PropChibantenmei.GetformatTenketa(), AppData.m_Configsys.GetPropString("p頂点名頭文字"), AppData2.m_MainDocument.m_TenmeiIncriRenban++);
          }

          // z is fixed at 0.0 for a tapped vertex. A reused vertex keeps its own z.
          JZukeiContent GroupOne = JZukeiContent.Make1Zukei1TantenDYNA(henkusei_char,thisPoint.x, thisPoint.y,0.0,TenKakuteiMode);

          // The new vertex takes its attribute input items and stake id from the initial point
          // data.
          ArrayList<String> zokuIteminput_kuidasu_iItemmei = AppData2.GetInitionPointData().GetKuiZokuseiHolds(1,8);
          
          int kuiID = AppData2.GetInitionPointData().GetKuiHolds(1);

          GroupOne.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray = zokuIteminput_kuidasu_iItemmei ;
          GroupOne.m_apexfarray.get(0).m_zokusei.m_apexZokusei.m_kuiID = kuiID;
          

          // The vertex enters figure data 0 at once, so it exists as a single point before any
          // line is confirmed.
          zdatamain.Add_ZData(GroupOne);

          //編集用ラインの情報追加する値をセット
          EdittingLinnerArraying.EdittingLinnerArrayingContent editing = new EdittingLinnerArraying.EdittingLinnerArrayingContent();
          editing.m_id = GroupOne.m_apexfarray.get(0).getID();
          editing.m_xy.x = GroupOne.m_apexfarray.get(0).m_x;
          editing.m_xy.y = GroupOne.m_apexfarray.get(0).m_y;
          AppData2.m_MainDocument.GetEditingLine2(m_GetMode).add(editing);

          // The first point records a line-start entry and later points record add entries. Code
          // 16 is passed for created vertices and 99 for reused ones.
          if(AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size()==1){
            m_Undo_Hen3LineMake_undoSystemControl.addBlast2018_LineStart( GroupOne, GroupOne.m_updateDate,  TenKakuteiMode);

          }else{
            m_Undo_Hen3LineMake_undoSystemControl.addBlast2018_1(GroupOne, GroupOne.m_updateDate, 16,  TenKakuteiMode);
          }
          

        }else{
            //既存頂点を編集ラインに追加
            EdittingLinnerArraying.EdittingLinnerArrayingContent editing= new EdittingLinnerArraying.EdittingLinnerArrayingContent();
            editing.m_id = StartPoint.getID();
            editing.m_xy.x = StartPoint.m_x;
            editing.m_xy.y = StartPoint.m_y;
            // Only reused vertices copy z into the editing entry.
            editing.m_xy.z = StartPoint.m_z;
            AppData2.m_MainDocument.GetEditingLine2(m_GetMode).add(editing);

            if(AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size()==1){
              // No figure is created for a reused vertex, so null is recorded with the current
              // system time.
              m_Undo_Hen3LineMake_undoSystemControl.addBlast2018_LineStart( null, SYSTEMTIME.GetLocalTimeF(),  TenKakuteiMode);
  
            }else{
              m_Undo_Hen3LineMake_undoSystemControl.addBlast2018_1(null, SYSTEMTIME.GetLocalTimeF(), 99,  TenKakuteiMode);
            }      
        }
        

        //再描画
        m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
        // After the redraw, the confirm button is enabled, the undo icon and buttons are refreshed
        // and the title totals are recomputed.
        m_proc_HoldView.invalidate();

        //★ボタンの確定を明示的にする
        FreeButtonCtrl(true, true, GetKakuteiBtuttoncaption());

        //アンドゥ表示切替
        showUndoIconControl(); 

        showKakuteiOrSyuuryouButton(false);

        setOpeTitleContents();

        return true;

     } catch (Throwable t) {
    	     
         // Any Throwable is logged and false is returned. Nothing done before the failure is
         // rolled back, for example a counter increment.
         Log.d("aruqForAndroid", "cmHen3LineMakeOperation,onSingleTapUp");
         AppData.SCH2(t.toString());
         return false;
     } 

    }

    ///////////////////////////////////////////////////////////////////////////////////************************/////////////////////////////
    /**
     * アンドゥ
     * @return 次のアンドゥが無い場合はfalse
     * */  
    @Override
    public boolean onUndo() {
      boolean isExist = false;

      AppData.SCH2NoToast("(機能)ライン作成　onUndo");

      //undoストックの有効チェック
      if(isUndoStock()==false){
        // With no undo entries, this returns false and changes nothing.
        return false;
      }

      try {
        // One undo step, then the last editing entry is removed, because each accepted tap added
        // exactly one editing entry and one undo entry.
        m_Undo_Hen3LineMake_undoSystemControl.undoAttackDec2018D(AppData2.GetZukeidata(0),null);

        //線編集用の最後尾を削除
        int backIndex = AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size();
        // Guards against an empty list, for example when a remaining undo entry belongs to an
        // already confirmed shape.
        if(backIndex>0){
          AppData2.m_MainDocument.GetEditingLine2(m_GetMode).remove(backIndex-1);
        }
        
        //アンドゥが存在するかチェックする
        isExist = m_Undo_Hen3LineMake_undoSystemControl.isNextUndoAttackDec2018D();


        m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
        m_proc_HoldView.invalidate();

        //線編集中のものが無くなった場合
        if(AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size()==0){
          //★ボタンを非活性にする
          FreeButtonCtrl(true,false, GetKakuteiBtuttoncaption());
        }
        
        showUndoIconControl();

        showKakuteiOrSyuuryouButton(false);

        setOpeTitleContents();


      } catch (Throwable t) {
        AppData.SCH2(t.toString());
        return false;
      }
      // Reports whether another undo step remains, not whether this one succeeded.
      return isExist;

    }

	  
    /**
     * 終了処理(編集中のものがあれば確認してから終了する)
     * */  
    @Override
    public void onCancel() {

      try {
        // With nothing being edited, the operation finishes directly without asking.
        if(isOpeKirikaeOk()){
            onFinish();
        }else{

                // Otherwise the user is asked to confirm. "Yes" undoes every point, runs the
                // finish processing, resets state and ends the operation; "No" leaves everything
                // as it was.
                JAlertDialog2.showMessageType2DismissViewPosition(pappPointa, 
                "終了確認", "作業中の情報を破棄し、\nライン作成を終了しますか？", "はい", "いいえ",2, 
                new Dismiss2() {
                @Override
                public void DissmasFunction(Bundle bundle,boolean  isNeverDisp) {
                    if(JAlertDialog2.isOk(bundle,isNeverDisp)){

                      //作業中のものを全てアンドゥする
                      onUndoAll();  
                      
                      // Runs after onUndoAll, so the finish processing sees the figure data with
                      // the uncommitted points already undone.
                      FinishProcess2025kushizashi();

                      m_Bitmap = null;
                      m_isTotalHeiDistance = false;
                      m_proc_HoldView.m_pOperationSystem.OperationEND();
                      m_proc_HoldView.invalidate();
                    }                
                }
                });
        }

      } catch (Throwable t) {
        AppData.SCH2(t.toString());
      }
    }

    /**
     * 終了処理
     * */
    @Override
    public void onCancelEnd() {
      try {

        // Ending from outside follows the same confirm-if-editing path as cancel.
        this.onCancel();

      } catch (Throwable t) {
        AppData.SCH2(t.toString());
      } 
    }


    /**
     * このオペレーションの最終に呼び出される
     * 編集中のラインがあれば確定する
     * */
    @Override
    public void onFinish() {
      try {
        
        // If points remain, they are confirmed by clicking the confirm button with auto-finish
        // forced on. Once the confirm clears the list, onFinish is called again and takes the else
        // branch. If the line/polygon dialog is cancelled, the operation stays open with
        // auto-finish still true.
        if(AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size()>0){

          //確定ボタンを自動呼出
          Button okm = GetOpeFreeButtonA();
          m_autoOpeFinisher = true;
          okm.performClick();

        }else{
          // The final cleanup: flag processing and single-point removal, then the bitmap and
          // distance toggle are reset and the operation ends.
          FinishProcess2025kushizashi();

          m_Bitmap = null;
          m_isTotalHeiDistance = false;
          m_proc_HoldView.m_pOperationSystem.OperationEND();
          m_proc_HoldView.invalidate();

        }
      } catch (Throwable t) {
        AppData.SCH2(t.toString());
      }      
       
    }


    /**
     * 編集中のラインを確定する
     * @param lineforce trueの場合はポリゴン確認をせずラインとして確定する
     * @return 常にtrue
     * */  
    public boolean kakuteiLine(boolean lineforce) {

        try {
          // Counters are handed to the undo system before a name may consume one.
          m_Undo_Hen3LineMake_undoSystemControl.SetFrontIncleRenban(AppData2.m_MainDocument.m_TenmeiIncriRenban,AppData2.m_MainDocument.m_LineIncriRenban,AppData2.m_MainDocument.m_PoygonIncriRenban);

          m_isPolyKakunin = false;

          //線および頂点の編集数
          int count = AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size();

          // An empty list confirms nothing and returns true.
          if(count==0){
            return true;
          
          }else if(count==1){

              //1点のみの場合はラインにせず、動的フラグ配分の対象として残す
              ArrayList<ApexFOne> onearray = AppData2.SagyoSaveIchiranAruq.EditingArray2ZukeiContentArray2(AppData2.m_MainDocument.GetEditingLine2(m_GetMode), new StringBuilder());
              if(onearray.size()==1){
                m_afterProc_dynamicFlagHaibun.put(onearray.get(0).getID(), onearray.get(0));
              }

              AppData2.m_MainDocument.GetEditingLine2(m_GetMode).clear();
              m_proc_HoldView.invalidate();

              if(m_autoOpeFinisher){
                onFinish();
                return true;
              }
              FreeButtonCtrl(true, false, GetKakuteiBtuttoncaption());
              setOpeTitleContents();
              return true;
  
          }

          ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> list = AppData2.m_MainDocument.GetEditingLine2(m_GetMode);
          StringBuilder errmsg = new StringBuilder();
          // Editing entries are resolved to vertices. Ids that cannot be found are written
          // comma-separated into errmsg and skipped.
          ArrayList<ApexFOne> linearray = AppData2.SagyoSaveIchiranAruq.EditingArray2ZukeiContentArray2(list,errmsg);

          if(errmsg.toString().length()!=0){
            // The missing count is the number of comma-separated parts, so "a,b" reports 2 points.
            String word = String.format("当初の指定点が%d点見つかりませんが続行します", errmsg.toString().split(",").length);
            Toast.makeTextPostShow(pappPointa,word, 0);
            
            AppData.SCH2(errmsg.toString());

          }

          //線作成
          JZukeiContent tempMigrationLine = JZukeiContent.Make1Zukei_1LineMoveAp("まだ", linearray);

          //3点で始点と終点が同じ場合は終点を除く
          int apexCount = tempMigrationLine.m_apexfarray.size();
          // Three points whose first and last are the same vertex, A,B,A, shrink to A,B. Two
          // points then skip the polygon question and become a line.
          if(apexCount==3){
            if(tempMigrationLine.m_apexfarray.get(0).getID().compareTo(tempMigrationLine.m_apexfarray.get(2).getID())==0){
              tempMigrationLine.m_apexfarray.remove(2);
              apexCount = tempMigrationLine.m_apexfarray.size();
            }
          }

          IOJZukeiContent content = AppData2.GetZukeidata(0);

          // Fewer than three points, or lineforce, registers a plain line with no dialog.
          if(apexCount < 3 || lineforce){
            tempMigrationLine.m_polygonflag = false;
            executeLineOrPolygonConfirm(tempMigrationLine, content, false);
            return true;
          }

          //【ポリゴン作成】ポリゴンにするか使用者に聞く
          m_isPolyKakunin = true;
          // The shape is registered only from the dialog callback, so this method returns before
          // the user answers.
          showLineConfirmDialog(tempMigrationLine, content);

      } catch (Throwable t) {
      	     
	         AppData.SCH2(t.toString());
      } 

      // Returns true on every path, including after an exception.
      return true;
    }

    /**
     * ラインかポリゴンかを選択するダイアログを表示する
     * */
    private void showLineConfirmDialog(JZukeiContent addingData, IOJZukeiContent alldata) {
      // Line and polygon both go to executeLineOrPolygonConfirm. Cancel only re-enables the
      // confirm button, keeping the editing list so the user can add points or confirm again.
      LinePolyConfirmDialogUtil.show(
          pappPointa,
          "ライン 種別確定",
          new LinePolyConfirmDialogUtil.OnSelectListener() {

              @Override
              public void onPolygon() {
                  addingData.m_polygonflag = true;
                  executeLineOrPolygonConfirm(addingData, alldata, true);
              }

              @Override
              public void onLine() {
                  addingData.m_polygonflag = false;
                  executeLineOrPolygonConfirm(addingData, alldata, false);
              }

              @Override
              public void onCancel() {
                  FreeButtonCtrl(true,true,GetKakuteiBtuttoncaption());
              }
          }
      );
    }

    /**
     * ラインまたはポリゴンとして図形データに登録する
     * */
    private void executeLineOrPolygonConfirm(JZukeiContent tempMigrationLine, IOJZukeiContent content, boolean isPolygon) {
      int nowmode = pappPointa.GetNowOperationCode();
      // The polygon flag is set here from the choice, overriding any value set earlier.
      tempMigrationLine.m_polygonflag = isPolygon;
      if(isPolygon){
        // A closed ring such as A,B,C,A is stored as the polygon A,B,C.
        trimLastPointIfSameAsFirst(tempMigrationLine);
      }
      String errword = isPolygon ? "同一ポリゴンがあります。作成できません" : "同一ポリラインがあります。作成できません";
      // A duplicate aborts before a name is assigned, so a rejected shape never uses a line or
      // polygon counter.
      if(hasSameShape(tempMigrationLine, isPolygon)){
        handleDuplicateShapeError(errword, nowmode);
        return;
      }
      assignLineOrPolygonName(tempMigrationLine, isPolygon);
      // The new shape goes into figure data 0, and its vertices are queued for flag processing
      // before the editing list is cleared.
      content.Add_ZData(tempMigrationLine);
      distributeDynamicFlag(tempMigrationLine);
      AppData2.m_MainDocument.GetEditingLine2(m_GetMode).clear();

      // The undo system is told about the registered shape after the editing list is cleared,
      // together with the current operation code.
      m_Undo_Hen3LineMake_undoSystemControl.changeBlast2018_TantensToLine(AppData2.GetZukeidata(0), tempMigrationLine, tempMigrationLine.m_updateDate, nowmode);
      m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
      m_proc_HoldView.invalidate();

      showKakuteiOrSyuuryouButton(false);

      setOpeTitleContents();

      //確定ボタンはスタックに格納したと同時に非活性にする
      FreeButtonCtrl(true, false, GetKakuteiBtuttoncaption());

      // In auto-finish mode the editing list is now empty, so onFinish goes straight to cleanup.
      if(m_autoOpeFinisher){
        onFinish();
      }
    }

    /**
     * 既存図形に同一形状があるか
     * */
    private boolean hasSameShape(JZukeiContent tempMigrationLine, boolean isPolygon) {
      // Checks every figure in data 0 with the polygon or line comparison and returns true at the
      // first match.
      ArrayList<JZukeiContent> zdata = AppData2.GetZukeidataAR(0);
      int _mi = zdata.size();
      StringBuilder _errmsg = new StringBuilder();
      for (int i = 0; i < _mi; i++) {
        if (isPolygon ? zdata.get(i).CompareOfMakeCheckPolygon(tempMigrationLine, _errmsg)
            : zdata.get(i).CompareOfMakeCheckLine(tempMigrationLine, _errmsg)) {
          return true;
        }
      }
      return false;
    }

    /**
     * 同一形状があった場合、作成中の線を破棄して通知する
     * */
    private void handleDuplicateShapeError(String errword, int nowmode) {
      // The shape is discarded: the editing list is cleared, the undo system is notified and the
      // user sees the message.
      AppData2.m_MainDocument.GetEditingLine2(m_GetMode).clear();
      m_Undo_Hen3LineMake_undoSystemControl.changeBlast2018_TantensToDelete(nowmode);
      m_proc_HoldView.invalidate();
      JAlertDialog2.showHai(pappPointa, "確認", errword);
      FreeButtonCtrl(true, false, GetKakuteiBtuttoncaption());
      if(m_autoOpeFinisher){
        onFinish();
      }
    }

    /**
     * 終点が始点と同じ頂点なら終点を除く
     * */
    private void trimLastPointIfSameAsFirst(JZukeiContent tempMigrationLine) {
      int size = tempMigrationLine.m_apexfarray.size();
      // Shapes with zero or one vertex are left unchanged.
      if(size <= 1){
        return;
      }
      String firstID = tempMigrationLine.m_apexfarray.get(0).getID();
      int last = size - 1;
      // Only one trailing copy is removed. A,B,A,A becomes A,B,A.
      if(firstID.compareTo(tempMigrationLine.m_apexfarray.get(last).getID())==0){
        tempMigrationLine.m_apexfarray.remove(last);
      }
    }

    /**
     * ライン名またはポリゴン名を付ける
     * */
    private void assignLineOrPolygonName(JZukeiContent tempMigrationLine, boolean isPolygon) {
      // Polygons take the "p地番名頭文字" prefix and polygon counter; lines take the "p路線名頭文字" prefix
      // and line counter. For example, counter 5 gives prefix+"5" and the counter becomes 6.
      String lineHead = AppData.m_Configsys.GetPropString("p路線名頭文字");
      String polygonHead = AppData.m_Configsys.GetPropString("p地番名頭文字");
      if(isPolygon){
        tempMigrationLine.SetName(String.format("%s%d", polygonHead, AppData2.m_MainDocument.m_PoygonIncriRenban++));
      }else{
        tempMigrationLine.SetName(String.format("%s%d", lineHead, AppData2.m_MainDocument.m_LineIncriRenban++));
      }
    }

    /**
     * 作成した図形の頂点を動的フラグ配分の対象に加える
     * */
    private void distributeDynamicFlag(JZukeiContent tempMigrationLine) {
      // The map is keyed by vertex id, so a vertex shared by several confirmed shapes is stored
      // once, and the later put replaces the earlier value.
      int size = tempMigrationLine.m_apexfarray.size();
      for (int i = 0; i < size; i++) {
        m_afterProc_dynamicFlagHaibun.put(tempMigrationLine.m_apexfarray.get(i).getID(), tempMigrationLine.m_apexfarray.get(i));
      }
    }


    /**
     * 編集ラインを自動で確定する
     * addPointCountに作成したライン点群数を返す
     * */  
    public static boolean kakuteiLineLoadedAuto(Activity activity,int EditMode,JInteger addPointCount) {

        // A static variant for the given EditMode list. It records no undo entries, shows no
        // dialog, never makes a polygon and does not fill the flag map. addPointCount starts at 0.
        try {
          addPointCount.SetValue(0);

          //線および頂点の編集数
          int count = AppData2.m_MainDocument.GetEditingLine2(EditMode).size();

          if(count==0){
            return true;
          }

          IOJZukeiContent content = AppData2.GetZukeidata(0);

          // A single point is dropped from the list and reported as 1, although no figure is
          // created.
          if(count==1){


              AppData2.m_MainDocument.GetEditingLine2(EditMode).clear();

              addPointCount.SetValue(1);
              return true;
  
          }else{


              ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> list = AppData2.m_MainDocument.GetEditingLine2(EditMode);
              StringBuilder errmsg = new StringBuilder();
              ArrayList<ApexFOne> linearray = AppData2.SagyoSaveIchiranAruq.EditingArray2ZukeiContentArray2(list,errmsg);

              if(errmsg.toString().length()!=0){
                String word = String.format("当初の指定点が%d点見つかりませんが続行します", errmsg.toString().split(",").length);
                Toast.makeTextPostShow(activity,word, 0);
                
                AppData.SCH2(errmsg.toString());

              }

              //線作成
              JZukeiContent tempMigrationLine = JZukeiContent.Make1Zukei_1LineMoveAp("まだ", linearray);
  
              // The same A,B,A to A,B trim as in kakuteiLine.
              if(tempMigrationLine.m_apexfarray.size()==3){
                if(tempMigrationLine.m_apexfarray.get(0).getID().compareTo(tempMigrationLine.m_apexfarray.get(2).getID())==0){
                  tempMigrationLine.m_apexfarray.remove(2);
                }
              }
              // Only the line comparison is applied, against every figure in content.m_ZData.
              int _mi = content.m_ZData.size();
              boolean explode=false;
              StringBuilder _errmsg = new StringBuilder();
              for (int i = 0; i < _mi; i++) {
                if (content.m_ZData.get(i).CompareOfMakeCheckLine(tempMigrationLine, _errmsg)){
                  explode = true;
                  break;
                }
              }
              // A duplicate discards the points and reports 0 added.
              if(explode==true){
                
                  //同一ラインがある場合は作成中の線を消す
                  AppData2.m_MainDocument.GetEditingLine2(EditMode).clear();

                  addPointCount.SetValue(0);

                  return true;
              }
              tempMigrationLine.SetName(String.format("%s%d", AppData.m_Configsys.GetPropString("p路線名頭文字"), AppData2.m_MainDocument.m_LineIncriRenban++));
              //ライン存在格納
              content.Add_ZData(tempMigrationLine);

              AppData2.m_MainDocument.GetEditingLine2(EditMode).clear();
              // Reports the vertices in the created line: four taps with no missing ids give 4.
              addPointCount.SetValue(tempMigrationLine.m_apexfarray.size());


              return true;
          }
      } catch (Throwable t) {
      	     
	         AppData.SCH2(t.toString());
      } 

      // Always returns true, including after an exception.
      return true;
    }

    /**
     * 編集中ラインの描画
     * */
     @Override
    public void  VirualDraw(Canvas canvas ) {

      // The base content is drawn first, so the editing path sits on top.
      super.VirualDraw(canvas);

      try {

         //初めての場合、お膳立て
        if (m_Bitmap == null) {
            // The bitmap is created once at the view's size and reused until m_Bitmap is set back
            // to null.
            m_Bitmap = Bitmap.createBitmap(m_proc_HoldView.getWidth(), m_proc_HoldView.getHeight(), Bitmap.Config.ARGB_8888);
        }

        JFPoint scrollG = GetScrollSabun();
        boolean scrolingFlag =GetScrollingFlag();
        // When not pinching, the path is redrawn from the editing list every frame.
        if(GetSaclingPinchiFlag()==false){
          
          JFPoint scrollSabun = new JFPoint(scrollG.x,scrollG.y);
          // The scroll offset is applied only while scrolling, so the path follows the finger
          // without waiting for a reload.
          if(scrolingFlag==false){
            scrollSabun.y = 0;
            scrollSabun.x = 0;
          }

          int size = AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size();
          
          
          Paint paint  = new Paint();
          paint.setAntiAlias(true);
          paint.setStyle(Paint.Style.STROKE);
          int draw_roukaku_color = Color.rgb(100, 45, 200);
          paint.setColor(draw_roukaku_color);
          paint.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(2));
          
          
          double x1 = 0.0,y1 = 0.0,x2,y2;
          boolean firstflag = true;
          
          ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> content4 = AppData2.m_MainDocument.GetEditingLine2(m_GetMode);
          Canvas tempcanvas4 =  new Canvas(m_Bitmap);
          // Clearing to transparent removes the previous frame's path before redrawing.
          tempcanvas4.drawColor(0x00000000,PorterDuff.Mode.CLEAR);
          
          

          for(int i = 0; i < size; i++){
  
            // The first point is drawn as a red circle. Each later point is joined to the previous
            // one after GetCalZahyoKtoC converts both to screen coordinates.
            if(firstflag==true){
                firstflag = false;
                x1 = content4.get(i).m_xy.x;
                y1 = content4.get(i).m_xy.y;
                JDrawSp.CircleDraw1(tempcanvas4,x1,y1, m_proc_HoldView,Color.RED,scrollSabun.x,scrollSabun.y);
                continue;
            }
            x2 = content4.get(i).m_xy.x;
            y2 = content4.get(i).m_xy.y;
            
            CPoint p1 = new  CPoint();
            CPoint p2 = new  CPoint();
            m_proc_HoldView.GetCalZahyoKtoC(x1, y1, p1);
            m_proc_HoldView.GetCalZahyoKtoC(x2, y2, p2);
            
            //線描画
            tempcanvas4.drawLine(p1.x+scrollSabun.x, p1.y+scrollSabun.y, p2.x+scrollSabun.x, p2.y+scrollSabun.y , paint);
            
            x1=x2;
            y1=y2;
          }
          
          // The bitmap is composited at the origin, with the offsets already baked in.
          canvas.drawBitmap(m_Bitmap, 0, 0, null);


        }else{

          // During a pinch the last bitmap is scaled rather than redrawn. A begin distance of 100
          // and a current distance of 150 give a factor of 1.5 around the pinch centres.
          if(m_proc_HoldView.isOnlinemapEanbler()==false){
            
            //ズーム倍率
            double proZoomrate = GetScaleNowkyori()/GetScaleBeginkyori();
            //移動中ズーム画像座標
            JFPoint S = GetScaleNowkMovingCenter();
            //ズーム原点
            JFPoint HS = GetScaleCenter();

            BitmapOffset.drawBitmapOffsetZoomIndividual(canvas, m_Bitmap,  new Paint(), (float)proZoomrate, S.x,S.y,HS.x,HS.y);

          }else{
            // With the online map enabled, the bitmap is drawn unscaled during a pinch.
            canvas.drawBitmap(m_Bitmap, 0, 0, null);
          }




        }
        
      } catch (Throwable t) {

        // Drawing failures are logged and the frame continues without the path.
        AppData.SCH2(t.toString());
      }     
    }



    /** 
     * 外部操作でオペレーションを切り替えてよいかの判定を返却する
     * @return true:編集中のラインが無い場合 false:編集中のラインがある場合
     * */
    @Override
    public boolean isOpeKirikaeOk() {
      // Switching operations is allowed only while the editing list is empty.
      return AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size()==0;
    }

    /**
     * 編集中のラインを全てアンドゥする
     * @return 1回もアンドゥしなかった場合はfalse
     * */  
    public boolean onUndoAll() {
      boolean ret_isExist = false;

      AppData.SCH2NoToast("(機能)ライン作成　onUndoAll");

      //undoストックの有効チェック
      if(isUndoStock()==false){
        // With no undo entries, only the icons and buttons are refreshed before returning false.
        showUndoIconControl();
        showKakuteiOrSyuuryouButton(false);
        return false;
      }
      
      try {
        //セーフティロック
        for(int k=0;k<2000;k++){
          //アンドゥが存在するかチェック
          if(m_Undo_Hen3LineMake_undoSystemControl.isNextUndoAttackDec2018D()==false ){
            break;
          }
          m_Undo_Hen3LineMake_undoSystemControl.undoAttackDec2018D(AppData2.GetZukeidata(0),null);

          
          //線編集用の最後尾を削除
          int backIndex = AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size();
          if(backIndex>0){
            AppData2.m_MainDocument.GetEditingLine2(m_GetMode).remove(backIndex-1);
          }
          // True once at least one undo has run.
          ret_isExist =true;
          if(AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size()==0){
              break;
          }

        }
        
        //線編集中のものが無くなった場合
        if(AppData2.m_MainDocument.GetEditingLine2(m_GetMode).size()==0){
          //★ボタンを非活性にする
          FreeButtonCtrl(true, false, GetKakuteiBtuttoncaption());
        }
        
        m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
        m_proc_HoldView.invalidate();

        //アンドゥ表示切替
        showUndoIconControl();

        showKakuteiOrSyuuryouButton(false);


      } catch (Throwable t) {
        AppData.SCH2(t.toString());
        showUndoIconControl();

        showKakuteiOrSyuuryouButton(false);

        // On failure the icons and buttons are still refreshed, but false is returned even if some
        // steps already ran.
        return false;
      }
      return ret_isExist;

    }


    /**
     * 終了時の後処理
     * 動的フラグ配分と単点の削除を行う
     * */
    public void FinishProcess2025kushizashi() {
      ApexTsuisekiClassNew atcn = new ApexTsuisekiClassNew();

      StringBuilder errmsg = new StringBuilder();
      // The vertices collected during the session are passed in with figure data 0. errmsg is
      // shared with the steps that follow.
      atcn.UnionSearchTotalTantenDel2025_P2(AppData2.GetZukeidata(0),m_afterProc_dynamicFlagHaibun,errmsg);

      //動的フラグの自動配分
      int change = ApexTsuisekiClassNew.DynamicFlagAutohaibun( atcn,AppData2.GetZukeidata(0),errmsg);

      // -1 shows the accumulated errmsg in a toast. A positive count is logged as the number of
      // flag transfers.
      if(change==-1){
          Toast.makeTextPostShow(pappPointa,errmsg, 1);
      
      }else if(change>0){
        String apistr = String.format("正規処理::[%s][%d]dynamicFlag転送回数","cmHen3LineMakeOperation.java",change);
        AppData.SCH2DT(apistr);
        if(AppData.GetDebugMode()){
            AppData.SCH2NoToast("ApexTsuisekiClassNew#"+apistr);
        }

      }

      IOJZukeiContent content = AppData2.GetZukeidata(0);
      // The last step works on the same figure data and errmsg as the earlier steps.
      TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa, content, errmsg);
      m_Debug++;

    }

    /**
     * タイトルバーに総距離と測点数を表示する
     */
    private void setOpeTitleContents() {
      ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> editingArray = AppData2.m_MainDocument.GetEditingLine2(m_GetMode);
      // A null list is treated as empty, with zero points and distances.
      int pointCount = editingArray != null ? editingArray.size() : 0;
      //総斜距離と総水平距離を計算する
      double totalKyori = editingArray != null ? jkeisan.calcTotalSlantDistance(editingArray) : 0.0;
      double totalKyoriHei = editingArray != null ? jkeisan.calcTotalHorizontalDistance(editingArray) : 0.0;

      String totalKyoriStr = "";
      //総距離平距離の判定、表示名の変更
      if(m_isTotalHeiDistance){
        totalKyoriStr = "総水平距離";
        totalKyori = totalKyoriHei;
      }else{
        totalKyoriStr = "総斜距離";
      }

      //点数表示で測点表記
      String detailStr = "";
      if(pointCount >= 1){
        // Three points with a total of 12.3456 show as "12.346m（3測点）".
        detailStr = String.format("%.3f", totalKyori) +"m（"+pointCount+"測点）";
      }else{
        detailStr = "0.000m（0測点）";
      }


      // One item with the label and the value is shown under the title "ライン作成中".
      Brb3MainCadScreen _Brb3MainCadScreen = pappPointa.GetCadScreenFromBroad2();
      List<Br3popup_opeTitleBar.TitleValueItem> items = new ArrayList<>();

      //項目
      items.add(new Br3popup_opeTitleBar.TitleValueItem(
        totalKyoriStr, detailStr, true, true," "));


      //表示
      _Brb3MainCadScreen.setTitleMock(true,"ライン作成中",true,items);

    }

    /**
     * アンドゥストックの有無で終了ボタンの表記とアンドゥアイコンを切り替える
     * */
    @Override
    public void showUndoIconControl() {
      Brb3MainCadScreen _Brb3MainCadScreen = pappPointa.GetCadScreenFromBroad2();
      // With any undo entry, the end button reads "キャン\nセル" and the undo icon is shown; otherwise
      // it reads "終了" and the icon is hidden.
      if(isUndoStock()){
        ((AppCompatButton) _Brb3MainCadScreen.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend)).setText("キャン\nセル");
        _Brb3MainCadScreen.showUndoIconSet(true);
      }else{
        ((AppCompatButton) _Brb3MainCadScreen.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend)).setText("終了");
        _Brb3MainCadScreen.showUndoIconSet(false);
      }
    }

}
