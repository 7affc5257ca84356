/*
 * Builds one new point as the average of several collected points, as an interactive CAD
 * operation. Taps arrive through onSingleTapUpSnap and ApexAdderProcess. These store either a
 * picked vertex in m_ZahyoLists or a raw tapped coordinate in m_ZahyoJdList, record its source in
 * m_addOrderApexList, and recompute m_avgApex through getAverageApex. VirualDraw paints the
 * collected points and the current average on a cached bitmap, and onUndo pops the last point
 * using the order list. The confirm button runs kakuteiSyori, which adds the average as a
 * single-point figure after confirmation dialogs, while cancel and finish end the operation and
 * ask first when points exist.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.Brb3PropChibantenmei;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.BitmapOffset;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Operation mode for average-point creation; the three lists below together hold the working set,
 * and m_avgApex is derived from them after every add or undo.
 */
public class cmHen4HeikinTen extends cmHenS2DirectScInterCaller {

    /**
     * Source tags stored in m_addOrderApexList: ORDER_HEIKIN marks a free tapped coordinate kept
     * in m_ZahyoJdList, and the other three mark an ApexFOne kept in m_ZahyoLists.
     */
    final private int ORDER_HEIKIN = 0;
    final private int ORDER_EDIT = 1;
    final private int ORDER_HAIKEI = 2;
    final private int ORDER_NAVI = 3;
    // 座標リスト
    ArrayList<ApexFOne> m_ZahyoLists = new ArrayList<ApexFOne>();
    // 座標リスト
    ArrayList<JDPointZ> m_ZahyoJdList = new ArrayList<JDPointZ>();
    /**
     * Stack of source tags in insertion order; its last entry tells deleteBeforeTen which of the
     * two coordinate lists to pop, so ApexAdderProcess and deleteBeforeTen always push or pop it
     * together with exactly one coordinate list.
     */
    List<Integer> m_addOrderApexList = new ArrayList<Integer>();
    /**
     * Off-screen layer that VirualDraw paints into; it is created lazily at the view's size and
     * reset to null on start and end, so the next draw recreates it.
     */
    private Bitmap m_Bitmap = null;

    /**
     * Current average of all collected points, or null when nothing is collected or the
     * calculation failed; VirualDraw and kakuteiSyori both depend on it.
     */
    private JDPointZ m_avgApex = null;

    public cmHen4HeikinTen(ActAndAruqActivity iAct, A2DView iA2Dview) {
        super(iAct, iA2Dview);
    }

    @Override
    public String GetModeName() {
        return "平均点作成";
    }

    @Override
    public void InitialingStart() {
        // Enables the end button and snap switch and hides the other operation panel buttons
        // before the base class initialises.
        m_mainmapv_opeend_buttonenable = true;
        m_mainmapv_apexsnap_switchenable = true;
        m_mainmapv_opePanelAllbuttonHide = true;
        m_Bitmap = null;
        pappPointa.GetCadScreenFromBroad2().setSnapSwitchOnOff(true);
        // Only the vertex list is cleared here; the tap list and the order list are not reset in
        // this method.
        m_ZahyoLists.clear();
        super.InitialingStart();
        // 確定ボタン用意
        FreeButtonCtrl(true, false, "確定");
        SetOpeFreeButtonEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kakuteiSyori();
            }
        });
        pappPointa.GetCadScreenFromBroad2().showKakuteiOrSyuryouButtonSet(3);
    }

    /**
     * Undo step: removes the most recently added point from whichever list its source tag names,
     * then recomputes or clears the average and refreshes buttons and the view.
     */
    private void deleteBeforeTen() {
        int ianchiey = 0;
        int lastMode = 0;
        int a = m_addOrderApexList.size();
        // With nothing collected, undo only shows a toast and leaves all state unchanged.
        if (a == 0) {
            // 点がないので処理しない
            Toast.makeTextPostShow(pappPointa,
                    "平均点用の座標がありません。", 0);
            return;
        } else {
            lastMode = m_addOrderApexList.get(a - 1);
            // A free tap was stored in m_ZahyoJdList; every other tag means the point went into
            // m_ZahyoLists, so the matching list is popped along with the tag.
            if (lastMode == ORDER_HEIKIN) {
                ianchiey = m_ZahyoJdList.size();
                // 任意の座標の場合
                m_ZahyoJdList.remove(ianchiey - 1);
                m_addOrderApexList.remove(a - 1);
            } else {
                ianchiey = m_ZahyoLists.size();
                // 頂点からの座標の場合
                m_ZahyoLists.remove(ianchiey - 1);
                m_addOrderApexList.remove(a - 1);
            }
        }
        //------------------------------------------------------------------------------------------
        // アンドゥの制御
        showUndoIconControl();
        //------------------------------------------------------------------------------------------
        int addedCount = m_addOrderApexList.size();
        // Once the last point is removed, confirming is no longer possible, so the button is
        // disabled and the average is cleared before redrawing.
        if (addedCount == 0) {
            // 順序リストが空の場合は「確定」ボタンを無効にしておく。
            FreeButtonCtrl(true, false, "確定");
            m_avgApex = null;
            m_proc_HoldView.invalidate();
            pappPointa.GetCadScreenFromBroad2().showKakuteiOrSyuryouButtonSet(3);
            return;
        } else {
            StringBuilder erromessageing = new StringBuilder();
            // The average is recomputed over both remaining lists; for example, removing one of
            // three taps averages the other two.
            JDPointZ newAvgApex = getAverageApex(m_ZahyoJdList, m_ZahyoLists, erromessageing);

            // Failure is reported by a non-empty message or a null result; the toast warns the
            // user, and m_avgApex still ends up as the returned value.
            if (erromessageing.toString().equals("") == false
                    || newAvgApex == null) {
                m_avgApex = null;
                Toast.makeTextPostShow(pappPointa,
                        "平均点の算出で問題があり、描画が行えません。" + "\n"
                                + "処理を終了し、再度作成してください。",
                        0);
            }
            m_avgApex = newAvgApex;

            m_proc_HoldView.invalidate();
            // ボタンの処理
            pappPointa.GetCadScreenFromBroad2().showKakuteiOrSyuryouButtonSet(1);
            //--------------------------------------------------------------------------------------
            // アンドゥの制御
            showUndoIconControl();
            //--------------------------------------------------------------------------------------
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent ev) {
        // Routes every single tap to onSingleTapUpSnap(ev) and consumes the event by returning
        // true.
        onSingleTapUpSnap(ev);
        return true;
    }

    @Override
    public boolean onSingleTapUpSnap(ApexFOne selectedApex,
                                     JDPoint jdpoint) {
        boolean rtnis = GetApexSnap();
        boolean rtnizis = true;
        if (rtnis && selectedApex == null) {
            // スナップONかつ 座標参照系のnullの場合
            ApexFOne nearApex = SearchHaikeiApexSelecterLFWhite(jdpoint.x,
                    jdpoint.y);
            if (nearApex != null) {
                ApexAdderProcess(nearApex,
                        jdpoint, ORDER_HAIKEI);
            } else {
                nearApex = SearchNaviApexSelecterLFWhite(jdpoint.x,
                        jdpoint.y);
                // If neither search finds a vertex, nothing is added and the method still returns
                // true.
                if (nearApex != null) {
                    ApexAdderProcess(nearApex,
                            jdpoint, ORDER_NAVI);
                }
            }
        } else {
            // Snap off or a vertex already supplied: a supplied vertex is tagged ORDER_EDIT,
            // otherwise the raw tap coordinate is stored and tagged ORDER_HEIKIN.
            int inyomode = ORDER_HEIKIN;
            if (selectedApex != null) {
                inyomode = ORDER_EDIT;
            }
            rtnizis = ApexAdderProcess(selectedApex,
                    jdpoint, inyomode);
        }
        return rtnizis;
    }

    /**
     * Adds one point and refreshes everything derived from it; it returns false without changing
     * anything when the same X/Y is already collected.
     */
    protected boolean ApexAdderProcess(ApexFOne selectedApex,
                                       JDPoint jdpoint, int inaddorder) {
        //-------------------------------------------------------------------------------------
        double lx = 0.0;
        double ly = 0.0;
        JDPointZ iplasttrcink = null;
        ApexFOne ipCompatApex = null;
        //-------------------------------------------------------------------------------------
        if (selectedApex != null) {

            lx = selectedApex.m_x;
            ly = selectedApex.m_y;
            ipCompatApex = selectedApex;
        } else {
            iplasttrcink = new JDPointZ(jdpoint.x, jdpoint.y, 0.0d);
            lx = iplasttrcink.x;
            ly = iplasttrcink.y;
        }
        //-------------------------------------------------------------------------------------
        // 同一座標かどうかをチェックする。
        if (isDouituZahyo(lx, ly)) {
            // とりこむ座標値と同じ座標値が既に取り込まれている
            return false;
        }
        //-------------------------------------------------------------------------------------
        if (iplasttrcink != null) {
            m_ZahyoJdList.add(iplasttrcink);
        }
        // Exactly one of the two coordinate lists grows, and the tag pushed next records which
        // one, keeping undo in step.
        if (ipCompatApex != null) {
            m_ZahyoLists.add(ipCompatApex);
        }
        m_addOrderApexList.add(inaddorder);
        // ------------------------------------------------------------------------------------------
        // 追加が行われた場合、順序リストが１以上の場合に「確定」ボタンは有効になる。
        if (m_addOrderApexList.size() >= 1) {
            FreeButtonCtrl(true, true, "確定");
            StringBuilder erromessageing = new StringBuilder();
            // Average over every collected point; for example, taps (0,0) and (1,2) plus a vertex
            // (2,4,3) sum to (3,6,3), giving (1,2,1).
            JDPointZ newAvgApex = getAverageApex(m_ZahyoJdList, m_ZahyoLists, erromessageing);

            // As in deleteBeforeTen, failure only triggers a toast; m_avgApex is then assigned
            // whatever getAverageApex returned.
            if (erromessageing.toString().equals("") == false
                    || newAvgApex == null) {
                m_avgApex = null;
                Toast.makeTextPostShow(pappPointa,
                        "平均点の算出で問題があり、描画が行えません。" + "\n"
                                + "処理を終了し、再度作成してください。",
                        0);
            }
            m_avgApex = newAvgApex;
        }
        m_proc_HoldView.invalidate();
        // ボタンの処理
        pappPointa.GetCadScreenFromBroad2().showKakuteiOrSyuryouButtonSet(1);
        //--------------------------------------------------------------------------------------
        // アンドゥの制御
        showUndoIconControl();
        //--------------------------------------------------------------------------------------
        return true;
    }


    @Override
    public void onCancel() {
        if (m_addOrderApexList.size() == 0) {
            // ここでは、編集のための座標群は、ないので終了する。
            m_proc_HoldView.m_pOperationSystem.OperationEND();
            m_proc_HoldView.invalidate();
            // Dropping the bitmap makes the next activation allocate a fresh one at the
            // then-current view size.
            m_Bitmap = null;
            return;
        } else {
            JAlertDialog2.showMessageType2DismissViewPosition(pappPointa,
                    "終了確認",
                    "作業中の情報を破棄し、"
                            + "\n" + "平均点作成を終了しますか？",
                    "はい", "いいえ", 2, new Dismiss2() {

                        @Override
                        public void DissmasFunction(Bundle bundle, boolean ip_Yes) {
                            // A no answer leaves every collected point and the average as they
                            // are.
                            if (JAlertDialog2.isOk(bundle, ip_Yes)) {
                                m_proc_HoldView.m_pOperationSystem.OperationEND();
                                m_proc_HoldView.invalidate();
                                m_Bitmap = null;
                            }
                        }
                    });
        }
    }

    @Override
    public void onFinish() {

        // Finishing with no points ends directly, with any exception only logged; with points it
        // goes through onCancel so the discard confirmation appears.
        if (m_addOrderApexList.size() == 0) {
            try {
                m_proc_HoldView.m_pOperationSystem.OperationEND();
                m_proc_HoldView.invalidate();
                m_Bitmap = null;
            } catch (Throwable iee) {
                AppData.SCH2(iee.toString());
            }
        } else {
            onCancel();
        }

    }

    /**
     * Returns true when (ix, iy) matches the X/Y of any collected vertex or tap under jkeisan.EQ;
     * Z is not compared.
     */
    private boolean isDouituZahyo(double ix, double iy) {
        int vertexCount = m_ZahyoLists.size();
        for (int idx = 0; idx < vertexCount; idx++) {
            ApexFOne temppointa = m_ZahyoLists.get(idx);
            if ((jkeisan.EQ(temppointa.m_x, ix))
                    && jkeisan.EQ(temppointa.m_y, iy)) {
                // 同じ座標値で既に取り込まれている
                return true;
            }
        }
        //-------------------------------------------------------------------------------------
        int tapCount = m_ZahyoJdList.size();
        for (int idx = 0; idx < tapCount; idx++) {
            JDPointZ temppointa = m_ZahyoJdList.get(idx);
            if ((jkeisan.EQ(temppointa.x, ix))
                    && jkeisan.EQ(temppointa.y, iy)) {
                // 同じ座標値で既に取り込まれている
                return true;
            }
        }
        return false;
    }


    /**
     * Confirm handler: validates the average, shows its values for approval, then writes it into
     * the figure data as a single-point figure.
     */
    private void kakuteiSyori() {
        // Both an empty order list and a null average, for example after a failed calculation,
        // block confirmation.
        if (m_addOrderApexList.size() == 0 || m_avgApex == null) {
            // 点がないので処理しない
            Toast.makeTextPostShow(pappPointa,
                    "平均点用の座標がないため、確定処理を行えません。", 0);
            return;
        }
        //-----------------------------------------------------------------------------------------
        // 前とおなじ座標値がないかどうかチェックする。
        boolean rtniseq = AppData2.GetZukeidata(0).GetOnaziPoint(m_avgApex.x, m_avgApex.y);
        if (rtniseq) {
            // ある
            Toast.makeTextPostShow(pappPointa,
                    "平均点と同一の座標があるため、平均点作成を行えません。", 0);
            return;
        }
        //-----------------------------------------------------------------------------------------
        String xzahyo = String.format("%.3f", m_avgApex.x);
        String yzahyo = String.format("%.3f", m_avgApex.y);
        String hoozahyo = String.format("%.3f", m_avgApex.z);

        String erromessage = "";
        erromessage = "タップ回数: " + String.format("%d", m_addOrderApexList.size())
                + "\n";
        erromessage = erromessage + "座標情報: X=" + xzahyo + "\n";
        erromessage = erromessage + "座標情報: Y=" + yzahyo + "\n";
        erromessage = erromessage + "座標情報: Z=" + hoozahyo + "\n";
        JAlertDialog2.showMessageType2Dismiss(this.pappPointa,
                "確定確認",
                "下記の内容の平均点を作成してよろしいでしょうか？" + "\n" + erromessage, "はい",
                "キャンセル", new Dismiss2() {
                    @Override
                    public void DissmasFunction(Bundle bundle, boolean ip_Yes) {
                        if (JAlertDialog2.isOk(bundle, ip_Yes)) {

                            try {
                                //-----------------------------------------------------------------------
                                // ここに書き込みを行う

                                JZukeiContent newFigure = JZukeiContent
                                        .Make1Zukei1TantenDYNA(
                                                String.format(Brb3PropChibantenmei.GetformatTenketa(),
                                                        AppData.m_Configsys
                                                                .GetPropString("p頂点名頭文字"),
                                                        AppData2.m_MainDocument.m_TenmeiIncriRenban++),
                                                m_avgApex.x, m_avgApex.y, m_avgApex.z,
                                                dcOpeCodeOneTec.OPECODE.H4MAKEAVGPOINT.getInt());
                                // The new point's name is formatted from the configured prefix and
                                // the document's running counter; the post-increment uses the
                                // current counter value and advances it for the next point.
                                ArrayList de_initialZokuseis = AppData2
                                        .GetInitionPointData()
                                        .GetKuiZokuseiHolds(1, 8);
                                int iInitialKniID = AppData2.GetInitionPointData().GetKuiHolds(1);
                                // データのオリジナルに対して設置しておく
                                if (de_initialZokuseis != null) {
                                    newFigure.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray = new ArrayList<>(
                                            de_initialZokuseis);
                                }
                                newFigure.m_apexfarray.get(0).m_zokusei.m_apexZokusei.m_kuiID = iInitialKniID;
                                // 測地方法を設定する
                                newFigure.m_apexfarray.get(0).m_zokusei.m_apexZokusei
                                        .SetSokuHoho(39);
                                //-----------------------------------------------------------------------
                                AppData2.GetZukeidata(0).Add_ZData(
                                        newFigure);
                                //---------
                                m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
                                m_proc_HoldView.invalidate();
                                //--------------------------------------------------------------------------
                                // この後の処理を確認する。（終了か継続か）
                                JAlertDialog2
                                        .showMessageType2Dismiss(
                                                pappPointa,
                                                "平均点作成　終了確認",
                                                "操作を続けますか？",
                                                "はい",
                                                "いいえ", new Dismiss2() {
                                                    @Override
                                                    public void DissmasFunction(Bundle bundle, boolean ip_Yes) {
                                                        // Continuing leaves the collected lists and the
                                                        // average untouched; ending closes the operation and
                                                        // reloads the screen.
                                                        if (JAlertDialog2.isOk(bundle, ip_Yes)) {
                                                            // 継続処理
                                                        } else {
                                                            // 終了処理
                                                            m_proc_HoldView.m_pOperationSystem.OperationEND();
                                                            pappPointa.GetCadScreenFromBroad2().showKakuteiOrSyuryouButtonSet(0);
                                                            m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
                                                            m_proc_HoldView.invalidate();
                                                        }
                                                    }
                                                });
                                //--------------------------------------------------------------------------
                            } catch (Throwable iee) {
                                AppData.SCH2(iee.toString());
                            }
                        }
                    }
                });
    }

    @Override
    public void VirualDraw(Canvas inpCanvas) {
        super.VirualDraw(inpCanvas);
        // スクロール中はその差分だけずらして描画する
        float scrollOffsetX = 0F;
        float scrollOffsetY = 0F;
        boolean isScrolling = GetScrollingFlag();
        JFPoint scrollDelta = GetScrollSabun();
        if (isScrolling && scrollDelta != null) {
            scrollOffsetX = scrollDelta.x;
            scrollOffsetY = scrollDelta.y;
        }
        ////////////////////////////////////////////////
        if (m_Bitmap == null) {
            m_Bitmap = Bitmap.createBitmap(m_proc_HoldView.getWidth(),
                    m_proc_HoldView.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //Scaling Action
        if (GetSaclingPinchiFlag()) {
            if (m_proc_HoldView.isOnlinemapEanbler() == false) {
                double zoomRatio = GetScaleNowkyori() / GetScaleBeginkyori();
                JFPoint movingCenter = GetScaleNowkMovingCenter();
                JFPoint startCenter = GetScaleCenter();
                BitmapOffset.drawBitmapOffsetZoomIndividual(inpCanvas,
                        m_Bitmap, new Paint(), (float) zoomRatio,
                        movingCenter.x, movingCenter.y, startCenter.x,
                        startCenter.y);
            } else {
                inpCanvas.drawBitmap(m_Bitmap, 0, 0, null);
            }
        } else {
            // Outside pinching, the bitmap is cleared to transparent and fully repainted each
            // frame from the current lists.
            Canvas dpCanvas = new Canvas(m_Bitmap);
            dpCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // BitMap作製
            Paint du1PaintPoint = new Paint();
            du1PaintPoint.setStyle(Paint.Style.FILL);
            du1PaintPoint.setAntiAlias(true);
            du1PaintPoint.setStrokeWidth((float) JTerminalEnviron
                    .GetResolutionRatioKantan(3));
            du1PaintPoint.setColor(Color.RED);
            Paint du1PaintFreePoint = new Paint();
            du1PaintFreePoint.setStyle(Paint.Style.STROKE);
            du1PaintFreePoint.setAntiAlias(true);
            du1PaintFreePoint.setStrokeWidth((float) JTerminalEnviron
                    .GetResolutionRatioKantan(3));
            du1PaintFreePoint.setColor(Color.RED);


            Paint du1PaintAvgPoint = new Paint();
            du1PaintAvgPoint.setStyle(Paint.Style.FILL);
            du1PaintAvgPoint.setAntiAlias(true);
            du1PaintAvgPoint.setStrokeWidth((float) JTerminalEnviron
                    .GetResolutionRatioKantan(3));
            du1PaintAvgPoint.setColor(Color.BLUE);

            // Radii come from device-scaled sizes: picked vertices are drawn as red outline
            // circles with the smaller radius, and free taps and the average as filled circles
            // with the larger radius.
            float r3hanke = (float) JTerminalEnviron
                    .GetResolutionRatioKantan(6);
            float r4hanke = (float) JTerminalEnviron
                    .GetResolutionRatioKantan(7);
            int iVertex = 0;
            int vertexCount = m_ZahyoLists.size();
            CPoint screenPoint = new CPoint();
            for (iVertex = 0; iVertex < vertexCount; iVertex++) {
                // GetCalZahyoKtoC converts each world coordinate into screen pixels in
                // screenPoint, which is reused across both loops.
                m_proc_HoldView.GetCalZahyoKtoC(
                        m_ZahyoLists.get(iVertex).m_x,
                        m_ZahyoLists.get(iVertex).m_y, screenPoint);
                dpCanvas.drawCircle(screenPoint.x + scrollOffsetX, screenPoint.y + scrollOffsetY,
                        r3hanke, du1PaintFreePoint);
            }
            int iTap = 0;
            int tapCount = m_ZahyoJdList.size();
            for (iTap = 0; iTap < tapCount; iTap++) {
                m_proc_HoldView.GetCalZahyoKtoC(
                        m_ZahyoJdList.get(iTap).x,
                        m_ZahyoJdList.get(iTap).y, screenPoint);
                dpCanvas.drawCircle(screenPoint.x + scrollOffsetX, screenPoint.y + scrollOffsetY,
                        r4hanke, du1PaintPoint);
            }
            //平均点の位置
            if (m_avgApex != null) {
                CPoint avgScreenPoint = new CPoint();
                m_proc_HoldView.GetCalZahyoKtoC(
                        m_avgApex.x,
                        m_avgApex.y, avgScreenPoint);
                float avgX = avgScreenPoint.x + scrollOffsetX;
                float avgY = avgScreenPoint.y + scrollOffsetY;
                dpCanvas.drawCircle(avgX,
                        avgY,
                        r4hanke, du1PaintAvgPoint);
                // おまけで 指定点に 点名を出力する。
                Paint du1PaintTen = new Paint();
                du1PaintTen.setStyle(Paint.Style.FILL);
                du1PaintTen.setColor(Color.BLUE);
                du1PaintTen.setAntiAlias(true);
                float itensiz = (float) JTerminalEnviron
                        .GetResolutionRatioKantan(20);
                du1PaintTen.setTextSize(itensiz);
                float labelOffsetY = (float) JTerminalEnviron
                        .GetResolutionRatioKantan(26);
                //文字の書き込み
                int ixz = m_addOrderApexList.size();
                String tenmeiha = "平均点" + String.format("%d", ixz);
                float labelWidth = du1PaintTen.measureText(tenmeiha);
                dpCanvas.drawText(tenmeiha,
                        avgX - labelWidth / 2,
                        avgY + labelOffsetY, du1PaintTen);
            }
            inpCanvas.drawBitmap(m_Bitmap, 0, 0, null);
        }
    }

    //-----------------------------------------------------------------------------------------------

    /**
     * 平均点を取得します。
     *
     * @param ipZahyoJdList    任意の座標リスト
     * @param ipZahyoApexFList 頂点の座標リスト
     * @param errorMessage     エラーメッセージの格納先
     * @return 平均点
     */
    public static JDPointZ getAverageApex(ArrayList<JDPointZ> ipZahyoJdList, ArrayList<ApexFOne> ipZahyoApexFList, StringBuilder errorMessage) {

        JDPointZ avgApex = new JDPointZ();

        try {

            // Both lists null, or both empty, is reported as missing coordinates; any exception
            // raised while reading the lists is caught below and reported the same way.
            if (ipZahyoJdList == null && ipZahyoApexFList == null) {
                // リスト自体がない場合
                errorMessage.append("平均点を出すための座標リストがありません。");
                return null;
            } else if (ipZahyoJdList.size() == 0 && ipZahyoApexFList.size() == 0) {
                // 各々のリストが0の場合
                errorMessage.append("平均点を出すための座標リストがありません。");
                return null;
            }

            double offsetZahyo_x = 0;
            double offsetZahyo_y = 0;
            double offsetZahyo_z = 0;
            int ln_jdCnt = ipZahyoJdList.size();
            for (int idx = 0; idx < ln_jdCnt; idx++) {
                // 座標を取得
                offsetZahyo_x += ipZahyoJdList.get(idx).x;
                offsetZahyo_y += ipZahyoJdList.get(idx).y;
                offsetZahyo_z += ipZahyoJdList.get(idx).z;
            }

            int ln_APlCnt = ipZahyoApexFList.size();
            for (int idx = 0; idx < ln_APlCnt; idx++) {
                // 座標を取得
                offsetZahyo_x += ipZahyoApexFList.get(idx).m_x;
                offsetZahyo_y += ipZahyoApexFList.get(idx).m_y;
                offsetZahyo_z += ipZahyoApexFList.get(idx).m_z;
            }

            // The divisor counts every point in both lists, so tapped points, whose Z is 0, pull
            // the averaged Z toward zero; for example, vertex Z 3 with two taps gives 1.0.
            double ln_tenCount = ln_jdCnt + ln_APlCnt;
            // 小数第三位で端数処理する
            double ixArag = jkeisan.suti_cut(offsetZahyo_x / ln_tenCount, 3,
                    1);
            double iyArag = jkeisan.suti_cut(offsetZahyo_y / ln_tenCount, 3,
                    1);
            double izArag = jkeisan.suti_cut(offsetZahyo_z / ln_tenCount, 3,
                    1);
            avgApex.x = ixArag;
            avgApex.y = iyArag;
            avgApex.z = izArag;


        } catch (Throwable iee) {
            AppData.SCH2(iee.toString());
            errorMessage.append("平均点算出中に例外あり。");
            return null;
        }
        return avgApex;
    }

    /**
     * Finds the vertex of background layer 0 nearest to world point (ix, iy) within a pixel-based
     * search radius, or returns null when the layer is empty, no vertex is in range, or an error
     * occurs.
     */
    public ApexFOne SearchHaikeiApexSelecterLFWhite(double ix, double iy) {
        try {
            IOJZukeiContentMtx Layer = AppData2.GetMtxLayerAll().GetMtxLayer(0);
            if (Layer.m_ZData.size() == 0) {
                return null;
            }
            JDPoint cornerMinus = new JDPoint();
            JDPoint cornerPlus = new JDPoint();
            JDPoint inpCulbpoint = new JDPoint(ix, iy);
            // Converts a square of ±n device pixels around the screen origin into world
            // coordinates; its world diagonal becomes the search distance, so the radius stays
            // constant on screen at any zoom. For example, n = 10 gives about 28.3 pixels.
            int nState2X = (int) JTerminalEnviron.GetResolutionRatioKantan(10);
            m_proc_HoldView.GetCalZahyoCtoK(0.0f - nState2X, 0.0f - nState2X, cornerMinus);
            m_proc_HoldView
                    .GetCalZahyoCtoK(0.0f + nState2X, 0.0f + nState2X, cornerPlus);

            // 画面上の検索範囲を座標上の距離に換算
            double dggtop = Math.sqrt(Math.pow(cornerMinus.x - cornerPlus.x, 2) + Math.pow(cornerMinus.y - cornerPlus.y, 2));
            // -----------------------------------------
            // <<<<< 拾うルーチン >>>>>
            // 拾い出して「ソート」する
            ArrayList apexfaryasS = new ArrayList<>();
            int iFigure = 0;
            int figureCount = Layer.m_ZData.size();
            // Each figure's vertices within the search distance are appended to apexfaryasS by
            // ApexFOne.SearchApexSelecter.
            while (iFigure < figureCount) {
                ApexFOne.SearchApexSelecter(Layer.m_ZData.get(iFigure).m_apexfarray, ix, iy, dggtop, apexfaryasS);
                ++iFigure;
            }
            //----------------------------------------------------------------------------
            // 条件に合うものの選択がすんだ
            ApexFOne[] apexFaryAsx = (ApexFOne[]) apexfaryasS.toArray(new ApexFOne[0]);
            // 距離順で並べ替え
            Arrays.sort(apexFaryAsx,
                    new cmOperationBASEforZulook.SearchKyoriComparator(inpCulbpoint));
            ArrayList<ApexFOne> apexfary = new ArrayList<ApexFOne>();
            Collections.addAll(apexfary, apexFaryAsx);
            if (apexfary.size() == 0) {
                return null;
            }
            return apexfary.get(0);
        } catch (Throwable iee) {
            AppData.SCH2(iee.toString() + "108#");
            return null;
        }
    }

    @Override
    public void showUndoIconControl() {
        Brb3MainCadScreen bv3view = pappPointa.GetCadScreenFromBroad2();
        if (m_addOrderApexList.size() == 0) {
            AppCompatButton abutton = (AppCompatButton) bv3view.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend);
            abutton.setText("終了");
            bv3view.showUndoIconSet(false);
        } else {
            AppCompatButton abutton = (AppCompatButton) bv3view.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend);
            abutton.setText("キャン\nセル");
            bv3view.showUndoIconSet(true);
        }
    }

    @Override
    public boolean onUndo() {
        deleteBeforeTen();//平均点は戻せる
        return true;
    }

    @Override
    public boolean isUndoStock() {
        // Returns false for every call.
        return false;
    }

}
