/*
 * Collects a sequence of map points tapped by the user, optionally snapped to existing apexes,
 * draws them as a connected polyline, and on the confirm button hands them to a vector data view
 * as either a line or a polygon. m_ZahyoLists is the one shared state: ApexAdderProcess appends to
 * it, onUndo removes from its end, VirualDraw reads it on every redraw, and the confirm click
 * copies it or passes it on. InitialingStart must run first, because it clears the list and wires
 * up the confirm button and the follow-up callback. After each change the button set and the undo
 * icon are refreshed from the list size.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.util.Consumer;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZString;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2026.util.LinePolyConfirmDialogUtil;
import zallavan.broadsupport3.Brb3VecdataView;
import zallavan.broadsupport3.Brb3VecdataView_subsupport_sub;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

public class cmHen4HokoKyoriKeisan extends cmHenS2DirectScInterCaller {

    /**
     * Points in tap order. The same point is never stored twice in a row, but the first point may
     * appear again at the end to close a shape. An unnamed point is named by its 1-based position
     * when it is added.
     */
    ArrayList<JDPointZString> m_ZahyoLists = new ArrayList<>();     //ステータス

    //====================================================================================================
    //概要　　    ：コンストラクタ
    //・引数      ：なし
    //・戻り値　　：なし
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    public cmHen4HokoKyoriKeisan(ActAndAruqActivity pappPointaArg, A2DView mapai) { super(pappPointaArg, mapai); }

    //====================================================================================================
    //概要　　    ：モード名取得
    //・引数      ：なし
    //・戻り値　　：文字列
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    @Override
    public String GetModeName(){ return "方向距離計算"; }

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

        // The mode flags are assigned before super.InitialingStart is called, so they are already
        // set whenever the base initializer runs.
        m_mainmapv_opeend_buttonenable = true;
        m_mainmapv_apexsnap_switchenable = true;
        m_mainmapv_opePanelAllbuttonHide = true;

        // Entering the mode always starts with no points, so a re-entered mode does not keep an
        // earlier sequence.
        m_ZahyoLists.clear();

        super.InitialingStart();
        // The confirm button is first configured with false as its second argument.
        // ApexAdderProcess calls it again with true once two points exist.
        FreeButtonCtrl(true, false, "確定");

        // Callback handed to every SetSupportVector call below. When it is invoked it asks whether
        // to continue. Only a No answer ends the mode through onFinish; Yes leaves the mode and
        // m_ZahyoLists untouched.
        Consumer<Integer> callback = integer -> {
            JAlertDialog2.showMessageType2Dismiss(
                    pappPointa,
                    "方向距離計算　終了確認",
                    "操作を続けますか？",
                    "はい",
                    "いいえ",
                    new Dismiss2() {
                        @Override
                        public void DissmasFunction(Bundle args, boolean IsprifixData) {
                            //はいの場合には処理は飛ばす。
                            if (!JAlertDialog2.isOk(args, IsprifixData)) cmHen4HokoKyoriKeisan.this.onFinish();
                        }
                    }
            );

        };

        // Chooses line or polygon from the collected points. Three or more points whose last point
        // equals the first (jkeisan.EQ on both x and y) are taken as a closed polygon without
        // asking. Other runs of three or more get a line/polygon choice dialog. Two or fewer are
        // always sent as a line.
        SetOpeFreeButtonEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(m_ZahyoLists.size() > 2){
                    JDPointZString startXY = m_ZahyoLists.get(m_ZahyoLists.size() - 1);
                    JDPointZString headXY = m_ZahyoLists.get(0);
                    if(jkeisan.EQ(startXY.x,headXY.x) && jkeisan.EQ(startXY.y,headXY.y)){

                        // Example: taps A, B, C, A give four entries. The copy drops the trailing
                        // A, so A, B, C is passed with the polygon flag true, while m_ZahyoLists
                        // itself keeps all four points.
                        ArrayList<JDPointZString> polys = new ArrayList<>(m_ZahyoLists);
                        polys.remove(polys.size() - 1);
                        Brb3VecdataView_subsupport_sub dat = new Brb3VecdataView_subsupport_sub(pappPointa);
                        dat.SetProcessingContentDP(polys,true);
                        // A new vector data view is pushed, then given the data, the value 3 and
                        // the shared callback. Every branch repeats these same three steps.
                        Brb3VecdataView vecView = (Brb3VecdataView) pappPointa.m_axBroad3Change.PushView(Brb3VecdataView.class.getName(),true);
                        vecView.SetSupportVector(dat,3,callback);
                    }
                    else {
                        //ここに種別ダイアログを入れる
                        LinePolyConfirmDialogUtil.show(
                                pappPointa,
                                "方向距離計算 種別確定",
                                new LinePolyConfirmDialogUtil.OnSelectListener() {
                                    @Override
                                    public void onPolygon() {
                                        Brb3VecdataView_subsupport_sub dat = new Brb3VecdataView_subsupport_sub(pappPointa);
                                        dat.SetProcessingContentDP(m_ZahyoLists,true);
                                        Brb3VecdataView vecView = (Brb3VecdataView) pappPointa.m_axBroad3Change.PushView(Brb3VecdataView.class.getName(),true);
                                        vecView.SetSupportVector(dat,3,callback);
                                    }

                                    @Override
                                    public void onLine() {
                                        Brb3VecdataView_subsupport_sub dat = new Brb3VecdataView_subsupport_sub(pappPointa);
                                        dat.SetProcessingContentDP(m_ZahyoLists,false);
                                        Brb3VecdataView vecView = (Brb3VecdataView) pappPointa.m_axBroad3Change.PushView(Brb3VecdataView.class.getName(),true);
                                        vecView.SetSupportVector(dat,3,callback);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }
                        );

                    }


                }
                else{
                    // With two or fewer points no closure check is made, and the run is always
                    // passed as a line.
                    Brb3VecdataView_subsupport_sub dat = new Brb3VecdataView_subsupport_sub(pappPointa);
                    dat.SetProcessingContentDP(m_ZahyoLists,false);
                    Brb3VecdataView vecView = (Brb3VecdataView) pappPointa.m_axBroad3Change.PushView(Brb3VecdataView.class.getName(),true);
                    vecView.SetSupportVector(dat,3,callback);
                }
            }
        });

        // Starts with button set 3, the same set that showKakuteiOrSyuuryouButton picks while
        // fewer than two points exist.
        pappPointa.GetCadScreenFromBroad2().showKakuteiOrSyuryouButtonSet(3);

    }

    //====================================================================================================
    //概要　　    ：タップイベント
    //・引数      ：e                :　タップイベント
    //・戻り値　　：true
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    @Override
    public boolean onSingleTapUp(MotionEvent e){
        // Hands the raw event to the inherited MotionEvent overload and always reports the tap as
        // consumed.
        onSingleTapUpSnap(e);
        return true;
    }

    @Override
    public boolean onSingleTapUpSnap(ApexFOne a, JDPoint interCept) {       //JDPointは交点を表す

        // With snapping on and no apex supplied, the tap is added only if an apex is found near
        // the tapped position. A tap on empty space is ignored, and true is still returned.
        if(GetApexSnap() && a == null) {
            ApexFOne apex1 = SearchNaviApexSelecterLFWhite(interCept.x, interCept.y);       //スナップ点を探す。
            if(apex1 !=null) ApexAdderProcess(apex1, interCept);       //見つかった場合のみ追加する。
            return true;
        }

        // Otherwise the apex is added, or the raw tap position when a is null. Its result is
        // returned, which is false when the point repeats the last one.
        return ApexAdderProcess(a, interCept);

    }

    //====================================================================================================
    //概要　　    ：Apexの追加処理
    //・引数      ：AA            :スナップアペックス
    //            ；interCept     :タップしたポイントデータ
    //・戻り値　　：trueでのみ、再描画
    //・例外　    ：なし
    //解説　　    ：
    //内部ロジック：
    //====================================================================================================
    protected boolean ApexAdderProcess(ApexFOne AA, JDPoint interCept){

        // Builds the new point from the apex when one is given, copying its coordinates, height
        // and point name. Without an apex it uses the tap position with z set to 0.
        JDPointZString stockXY = new JDPointZString();
        if(AA != null) {
            stockXY.x = AA.m_x;
            stockXY.y = AA.m_y;
            stockXY.z = AA.m_z;
            stockXY.m_name = AA.m_tenname;          //名前の決まっているものは名前を登録
        }
        else{
            stockXY.x = interCept.x;
            stockXY.y = interCept.y;
            stockXY.z = 0;
            // The name follows the current list size. Example: with two points stored, an unnamed
            // tap becomes "3"; after an undo, the next unnamed point takes the removed point's
            // number again.
            stockXY.m_name = String.valueOf(m_ZahyoLists.size() + 1);           //名前のないものは、番号を指定

        }
        if(m_ZahyoLists.size() > 0){
            JDPointZString oldPoint = m_ZahyoLists.get(m_ZahyoLists.size() - 1);
            // Only the point just before is compared, so the user can return to an earlier point,
            // such as the first one to close a shape. A rejected tap returns false and skips the
            // redraw and the button updates.
            if(jkeisan.EQ(oldPoint.x,stockXY.x) && jkeisan.EQ(oldPoint.y,stockXY.y)) return false;     //同じ点の場合は、処理しない。
        }
        m_ZahyoLists.add(stockXY);

        //2点以上の場合、確定ボタンを有効にする。
        if(m_ZahyoLists.size() >=2 ) FreeButtonCtrl(true, true, "確定");

        // Redraws so VirualDraw shows the new point, then refreshes the confirm/end buttons and
        // the undo icon for the new size.
        m_proc_HoldView.invalidate();
        showKakuteiOrSyuuryouButton(false);
        showUndoIconControl();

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
    public void onCancel(){
        // With no points there is nothing to discard, so the mode ends at once. Otherwise the user
        // must confirm first.
        if(m_ZahyoLists.size() == 0) {
            onFinish();
        }
        else

            JAlertDialog2.showMessageType2DismissViewPosition(
                    pappPointa,
                    "終了確認",
                    "作業中の情報を破棄し、\n方向距離計算を終了しますか？",
                    "はい",
                    "いいえ",
                    2,
                    new Dismiss2() {
                        @Override
                        public void DissmasFunction(Bundle args, boolean IsprifixData) {
                            // Only Yes ends the operation and redraws. No keeps the points and the
                            // mode.
                            if(JAlertDialog2.isOk(args, IsprifixData)) { m_proc_HoldView.m_pOperationSystem.OperationEND(); m_proc_HoldView.invalidate(); }
                        }
                    }
            );
    }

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
        // Any throwable from ending the operation or redrawing is caught and logged through
        // AppData.SCH2 rather than passed on.
        try {
            m_proc_HoldView.m_pOperationSystem.OperationEND();
            m_proc_HoldView.invalidate();
        }catch(Throwable e){ AppData.SCH2(e.toString());}
    }

    //====================================================================================================
    //概要　　    ：モード別処理 -> 各サービスでオーバーライドする
    //・引数      ：canvas：キャンバス
    //・戻り値　　：なし
    //・例外　    ：なし
    //解説　　    ：登録済みの点と区間の線を描画する。
    //内部ロジック：
    //====================================================================================================
    @Override
    public void VirualDraw(Canvas canvas){

        // The base drawing runs first, so the points and segments are painted over it.
        super.VirualDraw(canvas);

        // offset2 carries the scroll difference only while scrolling, and is zero otherwise. It is
        // applied only to the first point's marker; the segment ends below add scrollsabun
        // directly.
        boolean watchFullBack = GetScrollingFlag();
        JFPoint scrollsabun = GetScrollSabun();
        JFPoint offset2 = new JFPoint(scrollsabun.x, scrollsabun.y);
        if(!watchFullBack){
            offset2.y = 0;
            offset2.x = 0;
        }

        int size = m_ZahyoLists.size();//一時データの頂点数を取得
        Paint p1CadWhite = new Paint();
        p1CadWhite.setAntiAlias(true);
        p1CadWhite.setStyle(Paint.Style.STROKE);
        p1CadWhite.setColor(Color.rgb(128,16,0));
        p1CadWhite.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(4));


        Paint p1CadWhite2 = new Paint();
        p1CadWhite2.setStyle(Paint.Style.STROKE);
        p1CadWhite2.setAntiAlias(true);
        p1CadWhite2.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(3));
        p1CadWhite2.setColor(Color.rgb(30,63,19));

        float R = (float) JTerminalEnviron.GetResolutionRatioKantan(6);
        double slopeFirstX = 0;
        double slopeFirstY = 0;
        boolean loopFirst = true;
        // Walks the points once, keeping the previous point in slopeFirstX/Y. The first point gets
        // a red marker. Each later point gets a green circle and a dark red segment from the
        // previous point.
        for(int i = 0; i < size; i++) {//区間の抽出処理

            if(loopFirst){
                loopFirst = false;
                JDrawSp.CircleDraw1(canvas, m_ZahyoLists.get(0).x, m_ZahyoLists.get(0).y, m_proc_HoldView, Color.RED, offset2.x, offset2.y);
                slopeFirstX = m_ZahyoLists.get(0).x;
                slopeFirstY = m_ZahyoLists.get(0).y;
            }
            else {

                CPoint CP1p = new CPoint();
                CPoint CP2p = new CPoint();

                // Both ends are converted from map coordinates to canvas positions by the hold
                // view, then shifted by the scroll difference. Example: three points A, B, C give
                // one red marker, two circles and the segments A-B and B-C.
                m_proc_HoldView.GetCalZahyoKtoC(slopeFirstX, slopeFirstY, CP1p);
                m_proc_HoldView.GetCalZahyoKtoC(m_ZahyoLists.get(i).x, m_ZahyoLists.get(i).y, CP2p);

                float sX = CP1p.x + scrollsabun.x;
                float sY = CP1p.y + scrollsabun.y;
                float eX = CP2p.x + scrollsabun.x;
                float eY = CP2p.y + scrollsabun.y;

                canvas.drawCircle(eX, eY, R, p1CadWhite2);
                canvas.drawLine(
                        sX,
                        sY,
                        eX,
                        eY,
                        p1CadWhite
                );

                // The current point becomes the start of the next segment.
                slopeFirstX = m_ZahyoLists.get(i).x;
                slopeFirstY = m_ZahyoLists.get(i).y;
            }
        }

    }

    //====================================================================================================
    //概要　　    ：アンドゥメソッド
    //・引数      ：なし
    //・戻り値　　：true
    //・例外　    ：なし
    //解説　　    ：最後に追加した点を削除する
    //内部ロジック：クラス別の処理
    //====================================================================================================
    @Override
    public boolean onUndo(){
        // Drops the most recent point, then redraws and refreshes the buttons and the undo icon so
        // they match the shorter list.
        m_ZahyoLists.remove(m_ZahyoLists.size() - 1);
        m_proc_HoldView.invalidate();
        showKakuteiOrSyuuryouButton(false);
        showUndoIconControl();
        return true;
    }

    @Override
    public boolean isUndoStock(){ return false; }

    @Override
    public void showKakuteiOrSyuuryouButton(boolean isunRedo){
        // Picks button set 1 when isunRedo is true or at least two points exist, and set 3
        // otherwise. For example, one stored point after a plain tap gives set 3.
        Brb3MainCadScreen screen = pappPointa.GetCadScreenFromBroad2();
        int size = m_ZahyoLists.size();

        if(isunRedo){
            screen.showKakuteiOrSyuryouButtonSet(1);
        }
        else {
            if(size >= 2) {
                screen.showKakuteiOrSyuryouButtonSet(1);
            }
            else{
                screen.showKakuteiOrSyuryouButtonSet(3);
            }
        }
    }

    @Override
    public void showUndoIconControl(){
        // The label of the mainmapv_opeend button and the undo icon follow the list. An empty list
        // gives the label "終了" and hides the icon; any stored point gives "キャン\nセル" and shows the
        // icon.
        Brb3MainCadScreen screen = pappPointa.GetCadScreenFromBroad2();

        //空になった場合には、終了ボタン
        if(m_ZahyoLists.size() == 0) {
            AppCompatButton btn = ((AppCompatButton)(screen.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend)));
            btn.setText("終了");
            screen.showUndoIconSet(false);
            return;
        }

        {
            AppCompatButton btn = ((AppCompatButton)(screen.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend)));
            btn.setText("キャン\nセル");
        }

        screen.showUndoIconSet(true);
        return;
    }

}
