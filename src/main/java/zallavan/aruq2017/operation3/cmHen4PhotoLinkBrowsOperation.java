/*
 * Lets the user browse the photos linked to points by tapping those points on the map. On start it
 * runs a union search over figure data 0 and keeps the positions and IDs of apexes whose
 * attributes hold at least one photo path, in two parallel lists; VDrawEx2 marks those positions
 * and the selected one. A tap on a listed apex selects it and, after a short delay, opens a
 * floating apex list sheet for it with the gallery flag set. A tap on no apex clears the
 * selection. The selection lives in the inherited m_startXY, where Double.MAX_VALUE in x means
 * nothing is selected.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.subfunc.JTanetnApexUnionContent;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.Brb3P_ApexList;
import zallavan.broadsupport3.floatingTest.LayoutMargin;

import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.primitive.JFPoint;

import java.util.ArrayList;

//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
//
//                                  クラス名　：cmHen4PhotoLinkBrowsOperation
//                                  クラス概要：点リンク撮影閲覧（点タップ）
//
//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
public class cmHen4PhotoLinkBrowsOperation extends cmHen4PhotoLinkSatsueiOperation {


    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //　　*ステータス一覧
    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    ArrayList<JDPoint> m_startXYs = new ArrayList<>();        //写真を持つ点の座標を保存する。

    /**
     * Kept parallel to m_startXYs: entry i holds the ID of the apex whose position is entry i
     * there. Taps are matched against these IDs.
     */
    ArrayList<String> m_nspIDStringList = new ArrayList<>();

    //====================================================================================================
    //概要　　    ：コンストラクタ
    //・引数      ：なし
    //・戻り値　　：なし
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    public cmHen4PhotoLinkBrowsOperation(ActAndAruqActivity pappPointaArg, A2DView mapai) { super(pappPointaArg, mapai); }

    //====================================================================================================
    //概要　　    ：モード名取得
    //・引数      ：なし
    //・戻り値　　：文字列
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    @Override
    public String GetModeName(){ return "点リンク撮影閲覧(点タップ)"; }

    //====================================================================================================
    //概要　　    ：初期化スタート
    //・引数      ：なし
    //・戻り値　　：なし
    //・例外　    ：なし
    //解説　　    ：モードに入った時の最初の処理を実行する
    //内部ロジック：
    //====================================================================================================
    @Override
    public void InitialingStart(){

        // Both lists are rebuilt from scratch so they keep the same length and stay index-aligned.
        m_nspIDStringList.clear();
        m_startXYs.clear();

        //>UNION<を実行し、写真を持つ点を抽出する。
        {
            JTanetnApexUnionContent tanetn = new JTanetnApexUnionContent(AppData2.GetZukeidata(0));
            // A failed search is only logged. The union array is still read and filtered
            // afterwards.
            if(!tanetn.UnionSearchTotalNC()) AppData.SCH2("UnionSearchTotalNC-err");

            ArrayList<ApexFOne> resultNcL = tanetn.GetUnionArray(true);
            for(int i = 0, size = resultNcL.size(); i < size; i++){
                // An apex is kept only when its attribute object and photo path list are both
                // non-null and the list has at least one entry. An apex without attributes is
                // skipped rather than causing an error.
                if(resultNcL.get(i).m_zokusei !=null && resultNcL.get(i).m_zokusei.m_PhotPathArray!=null && resultNcL.get(i).m_zokusei.m_PhotPathArray.size() >0) {
                    JDPoint xy = new JDPoint();
                    xy.x = resultNcL.get(i).m_x;
                    xy.y = resultNcL.get(i).m_y;
                    m_startXYs.add(xy);
                    m_nspIDStringList.add(resultNcL.get(i).getID());
                }
            }
        }

        // The redraw and the base initialization run only after both lists are filled.
        m_proc_HoldView.invalidate();
        super.InitialingStart();
    }

    //====================================================================================================
    //概要　　    ：タップイベント
    //・引数      ：p                :　タップ座標
    //・戻り値　　：true
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    @Override
    public boolean onSingleTapUpSnap(ApexFOne a, JDPoint p){
        // A tap on no apex clears the selection using the MAX_VALUE value. It redraws only when
        // something was selected, so nothing is redrawn when there is nothing to clear.
        if(a == null) {
            if(m_startXY.x != Double.MAX_VALUE){
                this.m_startXY.x = Double.MAX_VALUE;
                this.m_startXY.y = Double.MAX_VALUE;
                m_proc_HoldView.invalidate();
            }
            return true;
        }

        try {
            String id1 = a.getID();     //IDの取得

            // Linear search by exact ID string. After the loop, i equals len when no ID matched,
            // so taps on apexes without photos are ignored.
            int len = m_nspIDStringList.size();
            int i = 0;

            //===============================================================================================
            //登録されているタップ点のリストから、一致するApexIDOneがないかを検索する。ID文字列単位の文字列一致で検索する。
            //===============================================================================================
            for(; i < len; i++) {
                if(m_nspIDStringList.get(i).compareTo(id1) == 0) break;         //文字列比較
            }
            if(i == len) return true;       //一致がなかった場合には、何もせず終了する。


            // The selection is set and redrawn at once, so the red marker appears before the sheet
            // opens.
            this.m_startXY.x = a.m_x;
            this.m_startXY.y = a.m_y;

            //選択表示（赤表示）をする。
            m_proc_HoldView.invalidate();

            // The sheet is opened 400 ms later on the activity handler. The surrounding try covers
            // only the scheduling, so an exception inside this runnable is not caught by it.
            ActAndAruqActivity.m_handler.postDelayed(() ->{

                // An apex sheet that is already registered is closed first. The new sheet is
                // stored in m_pApexListSheet, so the next tap finds it and closes it.
                Brb3MainCadScreen Brd = ((BearAruqPlaceActivity)pappPointa).GetCadScreenFromBroad2();
                if(Brd.m_pApexListSheet != null)
                {
                    pappPointa.shapeInfoSheetClose();
                }

                // Settings for a floating sheet anchored at the bottom, with zero margins, that
                // stays open when the user touches outside it.
                AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting config = new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();

                config.m_classname = Brb3P_ApexList.class.getName();
                config.m_bottom = true;
                config.m_right = false;
                config.m_margin = new LayoutMargin(0,0,0,0,pappPointa);
                config.m_shiftRight = false;
                config.m_moveAreaId = "pline_apex_topbarlayout";
                config.m_caption = "lineInfoBottom";
                config.m_setOyaViewKEY = "";

                config.m_closeOnOutsideTouch = false;
                config.m_viewType = AxChangeBroadBaseFloating.SetFloatingConfig.FLOATING_DISP_NORMAL;
                AxChangeBroadBaseFloating.SetFloatingConfig config2 = new AxChangeBroadBaseFloating.SetFloatingConfig(config);

                Brb3P_ApexList pdsp = (Brb3P_ApexList) Brb3MainCadScreen.m_baseFloatingSheet.PushFloatingSheet(config2, "syukusyou_disp_area");

                pdsp.m_stockApex = a;       //表示する頂点を登録する

                Brd.m_pApexListSheet = pdsp;

                pdsp.m_WindowMoveSenni_ofGalleryWin = true;         //ギャラリー表示

            }, 400);


        }catch(Throwable e){ AppData.SCH2(e.toString()); }

        // Always returns true, whether or not an apex matched or an exception was logged.
        return true;
    }

    //====================================================================================================
    //概要　　    ：タップイベント
    //・引数      ：e                :　タップ座標
    //・戻り値　　：true
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    @Override
    public boolean onSingleTapUp(MotionEvent e){

        // The event goes to the inherited onSingleTapUpSnapB with false, and the tap is always
        // reported as consumed.
        onSingleTapUpSnapB(e, false);

        return true;
    }

    //====================================================================================================
    //概要　　    ：キャンセル処理
    //・引数      ：なし
    //・戻り値　　：なし
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    @Override
    public void onCancel(){ onFinish();}

    //====================================================================================================
    //概要　　    ：処理終了またはバックタップで終了
    //・引数      ：なし
    //・戻り値　　：なし
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    @Override
    public void onFinish(){
        // Cancel and finish both end the mode at once, with no confirmation dialog, then redraw to
        // remove the markers.
        m_proc_HoldView.m_pOperationSystem.OperationEND();
        m_proc_HoldView.invalidate();
    }

    //====================================================================================================
    //概要　　    ：カメラ関連追加描画
    //・引数      ：canvas：キャンバス
    //           ：offset2：実描画の補正
    //・戻り値　　：なし
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    @Override
    protected void VDrawEx2(Canvas canvas, JFPoint offset2) {

        // Every photo-linked point gets a light red marker, skipping entries whose x is
        // Double.MAX_VALUE. The selected point is drawn last in red, so it sits on top of its
        // light red marker. offset2 is passed to each circle as the scroll correction.
        int size = m_startXYs.size();
        for(int i = 0; i < size; i++) {
            JDPoint xy = m_startXYs.get(i);
            if(xy.x != Double.MAX_VALUE) JDrawSp.CircleDraw1(canvas, xy.x, xy.y, m_proc_HoldView, Color.rgb(255,161,161), offset2.x, offset2.y);
        }
        if(m_startXY.x != Double.MAX_VALUE) JDrawSp.CircleDraw1(canvas, m_startXY.x, m_startXY.y, m_proc_HoldView, Color.RED, offset2.x, offset2.y);
    }

    //====================================================================================================
    //概要　　    ：アンドゥ可否
    //・引数      ：なし
    //・戻り値　　：常にfalse
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    @Override
    public boolean isUndoStock(){ return false; }





}
