/*
 * An eraser mode for hand-drawn lines. A red rectangle in screen pixels can be dragged, resized
 * from its corner icon or pinched. The free button collects every figure in layer 14 with a vertex
 * inside the rectangle, shows them in red and, after a confirmation dialog, removes them from the
 * layer. onScroll, onScaleBegin/onScale and onDown/onUp share the rectangle fields and
 * m_IsOneTapScale and keep the rectangle within a 50-pixel margin. Each confirmed deletion pushes
 * a TegakiDelRecord, so onUndo can put the figures back at their old positions. TegakiLayerChanged
 * refreshes the layer after either change.
 */
package zallavan.aruq2023.operation2023;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.ScaleGestureDetectorHM;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.operation3.cmHenS2DirectScInterCaller;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.JFPoint;

import java.util.ArrayList;

/**
 * 手書きラインの矩形削除（消しゴム）<br>
 * 画面上の矩形を移動・変形し、「削除」で矩形に掛かった手書きライン（レイヤ14）を消します<br>
 * cmHen4Tegakiの「削除」ボタンから起動され、終了すると手書き入力へ戻ります
 */
public class cmHen4TegakiDelKukeiOperation extends cmHenS2DirectScInterCaller {

    static int m_Debug = 0;

    /** 手書きレイヤ番号 */
    private static final int TEGAKI_LAYER = 14;

    /**
     * Offset of the scale icon from the rectangle's bottom-right corner. Drawing and the hit test
     * both use it, so the two stay aligned.
     */
    private final int m_bmpAdjustment = 25;

    /*スケーリング環境*/
    double m_x = 0.0;//長方形の位置のアンカーポイント
    /**
     * m_x and m_y are the rectangle's top-left corner in view pixels.
     */
    double m_y = 0.0;
    double m_kukeiWidth = 0.0;//長方形の横幅
    double m_kukeiHeight = 0.0;//長方形の縦幅

    /**
     * Snapshot taken at pinch start. onScale works from these values instead of adding increments,
     * so the cut to three decimals does not build up.
     */
    double m_kukeiWidthLock = 0.0;
    double m_kukeiHeightLock = 0.0;
    double m_xLock = 0.0;
    double m_yLock = 0.0;

    /**
     * True only between an onDown on the icon and the next onUp; while it is true, onScroll
     * resizes instead of moving.
     */
    boolean m_IsOneTapScale = false;
    float m_ScaleBeginkyoriX = 0;
    float m_ScaleBeginkyoriY = 0;

    //変形画像
    private Bitmap m_bmp = null;

    /** 削除確認中の手書きライン（赤で表示） */
    private ArrayList<JZukeiContent> m_SelectLines = null;

    /** 外部からオペレーションを切り替えてよいか（コンパス確認モードから来た時はfalse） */
    private boolean m_isOpeKirikaeOk = true;

    /**
     * 1回の削除の記録（UNDO用）。indexは削除前のm_ZData位置で昇順
     */
    private static class TegakiDelRecord {
        /**
         * Entries at the same position in the two lists pair up. The indices are ascending, and
         * each is the position before any removal in that deletion.
         */
        ArrayList<Integer> m_indexList = new ArrayList<>();
        ArrayList<JZukeiContent> m_zukeiList = new ArrayList<>();
    }
    /**
     * Last in, first out. Only deletions that removed at least one figure are pushed, and the
     * stack is cleared in InitialingStart.
     */
    private ArrayList<TegakiDelRecord> m_UndoStock = new ArrayList<>();

    public cmHen4TegakiDelKukeiOperation(ActAndAruqActivity pPoint, A2DView proc_HoldView) {
        super(pPoint, proc_HoldView);
    }

    public void setIsOpeKirikaeOk(boolean flag) {
        m_isOpeKirikaeOk = flag;
    }

    @Override
    public boolean isOpeKirikaeOk() {
        return m_isOpeKirikaeOk;
    }

    @Override
    public String GetModeName() {
        return "矩形手書削除";
    }

    public String GetKakuteiBtuttoncaption() {
        return "削除";
    }

    @Override
    public void InitialingStart() {
        m_mainmapv_opeend_buttonenable = true;
        m_mainmapv_apexsnap_switchenable = false;
        m_mainmapv_opePanelAllbuttonHide = true;

        super.InitialingStart();
        FreeButtonCtrl(true, true, GetKakuteiBtuttoncaption());
        SetOpeFreeButtonEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //クリック多連打防止
                v.setEnabled(false);
                // The button is disabled for 600 ms so that fast repeated taps cannot open several
                // dialogs.
                ActAndAruqActivity.m_handler.postDelayed(() -> v.setEnabled(true), 600);
                deleteConfirmation();
            }
        });

        {//画面の中心に固定サイズの長方形を出現
            CRect rect = m_proc_HoldView.GetBasisProRect();
            m_kukeiWidth = 300;
            m_kukeiHeight = 300;
            // Centres the 300-pixel square; for example, a 1080-wide basis rect gives m_x = 540 −
            // 150 = 390.
            m_x = rect.Width() / 2 - (m_kukeiWidth / 2);
            m_y = rect.Height() / 2 - (m_kukeiHeight / 2);
        }
        {//変形アイコンのロード
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled=false keeps the icon at its own pixel size, and the hit test relies on that
            // size.
            options.inScaled = false;
            m_bmp = BitmapFactory.decodeResource(m_proc_HoldView.getResources(), R.drawable.scale_icon, options);
        }
        m_SelectLines = null;
        m_UndoStock.clear();
        m_proc_HoldView.invalidate();
    }

    //■■■■■■アンドゥ
    @Override
    public boolean isUndoStock() {
        return m_UndoStock.size() > 0;
    }

    @Override
    public boolean onUndo() {
        AppData.SCH2NoToast("(機能)矩形手書DEL　onUndo");
        try {
            if (m_UndoStock.size() == 0) {
                return false;
            }
            // Undo restores only the most recent deletion.
            TegakiDelRecord rec = m_UndoStock.remove(m_UndoStock.size() - 1);
            IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(TEGAKI_LAYER);
            // 昇順に元の位置へ戻す
            for (int i = 0; i < rec.m_indexList.size(); i++) {
                int idx = rec.m_indexList.get(i);
                // If the layer has shrunk since the deletion, the figure is appended at the end
                // instead.
                if (idx > mtx.m_ZData.size()) idx = mtx.m_ZData.size();
                mtx.m_ZData.add(idx, rec.m_zukeiList.get(i));
            }
            TegakiLayerChanged(mtx);
            showUndoIconControl();
        } catch (Throwable ma) {
            AppData.SCH2(ma.toString());
        }
        // Returns false whether or not anything was restored.
        return false;
    }

    @Override
    public boolean onDown(A2DView view, MotionEvent e) {
        // A touch inside the icon's hit area makes the following drag resize the rectangle.
        if (isTouchScaleBmp(e)) {
            m_IsOneTapScale = true;
        }
        m_proc_HoldView.invalidate();
        return super.onDown(view, e);
    }

    @Override
    public boolean onUp(MotionEvent e) {
        m_IsOneTapScale = false;
        m_proc_HoldView.invalidate();
        return super.onUp(e);
    }

    /**
     * 1本指のドラッグは矩形の移動（右下アイコンから始めた時は変形）
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Single-finger scrolls are ignored while a pinch is running, so the two gestures do not
        // both change the rectangle.
        if (GetSaclingPinchiFlag()) {
            return true;
        }
        // distanceX is the old position minus the new one, so subtracting it moves the rectangle
        // with the finger.
        double next_x = m_x - distanceX;
        double next_y = m_y - distanceY;
        double next_x_range = m_x + m_kukeiWidth - distanceX;
        double next_y_range = m_y + m_kukeiHeight - distanceY;
        float dsp_maxx = m_proc_HoldView.getWidth() - 50;
        float dsp_maxy = m_proc_HoldView.getHeight() - 50;

        if (m_IsOneTapScale) {
            m_kukeiWidth -= distanceX;
            m_kukeiHeight -= distanceY;
            double right_len = m_x + m_kukeiWidth - distanceX;
            double bottom_len = m_y + m_kukeiHeight - distanceY;
            //下限抑制
            if (m_kukeiWidth < 30) m_kukeiWidth = 30;
            if (m_kukeiHeight < 30) m_kukeiHeight = 30;
            //範囲抑制
            if (right_len > dsp_maxx) m_kukeiWidth = dsp_maxx - m_x;
            if (bottom_len > dsp_maxy) m_kukeiHeight = dsp_maxy - m_y;
            m_kukeiWidth = jkeisan.suti_cut(m_kukeiWidth, 3, 1);
            m_kukeiHeight = jkeisan.suti_cut(m_kukeiHeight, 3, 1);
            m_proc_HoldView.invalidate();
            return true;
        }

        //移動
        if (next_x <= 50) m_x = 50;
        if ((next_x > 50) && (next_x_range < dsp_maxx)) m_x -= distanceX;
        if (next_y <= 50) m_y = 50;
        if ((next_y > 50) && (next_y_range < dsp_maxy)) m_y -= distanceY;
        m_x = jkeisan.suti_cut(m_x, 3, 1);
        m_y = jkeisan.suti_cut(m_y, 3, 1);
        m_proc_HoldView.invalidate();
        return true;
    }

    /**
     * 2本指のピンチは矩形の変形（中心固定）
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetectorHM v) {
        m_ScaleBeginkyoriX = v.getCurrentSpanX();
        m_ScaleBeginkyoriY = v.getCurrentSpanY();
        m_xLock = m_x;
        m_yLock = m_y;
        m_kukeiWidthLock = m_kukeiWidth;
        m_kukeiHeightLock = m_kukeiHeight;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetectorHM v) {
        // Width changes by how much the finger span changed since the pinch began; spans of 200
        // then 260 give a width 60 pixels larger.
        double newWidth = m_kukeiWidthLock + (v.getCurrentSpanX() - m_ScaleBeginkyoriX);
        double newHeight = m_kukeiHeightLock + (v.getCurrentSpanY() - m_ScaleBeginkyoriY);
        float dsp_maxx = m_proc_HoldView.getWidth() - 50;
        float dsp_maxy = m_proc_HoldView.getHeight() - 50;

        // Below 30 only the size is clamped and the position stays unchanged.
        if (newWidth < 30) {
            m_kukeiWidth = 30;
        } else {
            // Half the growth moves the left edge so the centre stays put: growing by 60 moves m_x
            // 30 to the left. The edge is clamped at 50 and the width at the right margin.
            double x_defZure = (newWidth - m_kukeiWidthLock) / 2.0;
            m_x = ((m_xLock - x_defZure) > 50) ? (m_xLock - x_defZure) : 50;
            if ((m_xLock - x_defZure) + newWidth < dsp_maxx) m_kukeiWidth = newWidth;
            else m_kukeiWidth = dsp_maxx - m_x;
        }
        if (newHeight < 30) {
            m_kukeiHeight = 30;
        } else {
            double y_defZure = (newHeight - m_kukeiHeightLock) / 2.0;
            m_y = ((m_yLock - y_defZure) > 50) ? (m_yLock - y_defZure) : 50;
            if ((m_yLock - y_defZure) + newHeight < dsp_maxy) m_kukeiHeight = newHeight;
            else m_kukeiHeight = dsp_maxy - m_y;
        }
        m_x = jkeisan.suti_cut(m_x, 3, 1);
        m_y = jkeisan.suti_cut(m_y, 3, 1);
        m_kukeiWidth = jkeisan.suti_cut(m_kukeiWidth, 3, 1);
        m_kukeiHeight = jkeisan.suti_cut(m_kukeiHeight, 3, 1);
        m_proc_HoldView.invalidate();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetectorHM v) {
        super.onScaleEnd(v);
    }

    //スケール用アイコンを触ったか
    private boolean isTouchScaleBmp(MotionEvent e) {
        // Without the icon bitmap a resize can never start.
        if (m_bmp == null) return false;
        int k_w = (int) m_kukeiWidth;
        int k_h = (int) m_kukeiHeight;
        // The hit box reaches 40 pixels inside the corner and 15 pixels beyond the icon's far
        // edge. For example, with the corner at (600,600) and a 50×50 icon, x must lie strictly
        // between 560 and 640.
        int left = (int) m_x + k_w - 40;
        int top = (int) m_y + k_h - 40;
        int right = (int) m_x + k_w - m_bmpAdjustment + m_bmp.getWidth() + 15;
        int bottom = (int) m_y + k_h - m_bmpAdjustment + m_bmp.getHeight() + 15;
        int ePosX = (int) e.getX();
        int ePosY = (int) e.getY();
        return (left < ePosX) && (right > ePosX) && (top < ePosY) && (bottom > ePosY);
    }

    @Override
    public void onCancel() {
        // Cancel does the same as finish.
        onFinish();
    }

    @Override
    public void onFinish() {
        m_SelectLines = null;
        m_proc_HoldView.m_pOperationSystem.OperationEND();
        m_proc_HoldView.invalidate();
    }

    @Override
    public void VirualDraw(Canvas canvas) {
        super.VirualDraw(canvas);

        //削除確認中の手書きラインを赤で表示
        if (m_SelectLines != null) {
            // While the map scrolls, the highlight is shifted by the scroll offset so it moves
            // with the map; otherwise the offset is zero.
            JFPoint sabun = GetScrollSabun();
            if (GetScrollingFlag() == false) {
                sabun.x = 0;
                sabun.y = 0;
            }
            Paint linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(6.0F);
            linePaint.setColor(Color.rgb(255, 16, 16));
            CPoint p1 = new CPoint();
            CPoint p2 = new CPoint();
            for (int i = 0; i < m_SelectLines.size(); i++) {
                ArrayList<ApexFOne> apexs = m_SelectLines.get(i).m_apexfarray;
                for (int j = 1; j < apexs.size(); j++) {
                    // Each segment joins two consecutive vertices converted to screen points, so a
                    // figure with a single vertex draws nothing.
                    m_proc_HoldView.GetCalZahyoKtoC(apexs.get(j - 1).m_x, apexs.get(j - 1).m_y, p1);
                    m_proc_HoldView.GetCalZahyoKtoC(apexs.get(j).m_x, apexs.get(j).m_y, p2);
                    canvas.drawLine(p1.x + sabun.x, p1.y + sabun.y, p2.x + sabun.x, p2.y + sabun.y, linePaint);
                }
            }
        }

        int k_w = (int) m_kukeiWidth;
        int k_h = (int) m_kukeiHeight;
        Paint mPaint = new Paint();
        mPaint.setStrokeWidth(4.0F);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.RED);
        canvas.drawRect((int) m_x, (int) m_y, (int) m_x + k_w, (int) m_y + k_h, mPaint);
        if (m_bmp != null) {
            // The icon's top-left sits 25 pixels up and left of the corner, so the icon overlaps
            // the corner.
            canvas.drawBitmap(m_bmp, (int) m_x + k_w - m_bmpAdjustment, (int) m_y + k_h - m_bmpAdjustment, null);
        }
    }

    /**
     * 矩形に掛かる手書きラインを探す。頂点が1つでも矩形の内側にあれば対象
     * @param indexList 対象のm_ZData位置（昇順）を返す
     */
    private ArrayList<JZukeiContent> deleteTegakiCheck(ArrayList<Integer> indexList) {
        ArrayList<JZukeiContent> result = new ArrayList<>();

        //長方形の左上と右下の座標（Xは画面上から下へ減少、Yは左から右へ増加）
        JDPoint basePos = new JDPoint();
        // The screen corners are converted to model coordinates, and each variable is named after
        // the screen corner it came from. Because model x decreases downward and y increases
        // rightward, the test below needs left > x > right and top < y < bottom.
        m_proc_HoldView.GetCalZahyoCtoK(m_x, m_y, basePos);
        double left = jkeisan.suti_cut(basePos.x, 3, 1);
        double top = jkeisan.suti_cut(basePos.y, 3, 1);
        m_proc_HoldView.GetCalZahyoCtoK(m_x + m_kukeiWidth, m_y + m_kukeiHeight, basePos);
        double right = jkeisan.suti_cut(basePos.x, 3, 1);
        double bottom = jkeisan.suti_cut(basePos.y, 3, 1);

        IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(TEGAKI_LAYER);
        ArrayList<JZukeiContent> list = mtx.m_ZData;
        for (int i = 0; i < list.size(); i++) {
            JZukeiContent zk = list.get(i);
            ArrayList<ApexFOne> apexList = zk.m_apexfarray;
            for (int j = 0; j < apexList.size(); j++) {
                ApexFOne apf = apexList.get(j);
                // The inequalities are strict, so a vertex exactly on the edge does not count. A
                // line that crosses the rectangle without a vertex inside is not selected.
                if (top < apf.m_y && bottom > apf.m_y && left > apf.m_x && right < apf.m_x) {
                    result.add(zk);
                    // Positions are added in ascending order, which the deletion and onUndo depend
                    // on.
                    indexList.add(i);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 削除確認
     */
    private void deleteConfirmation() {
        ArrayList<Integer> indexList = new ArrayList<>();
        ArrayList<JZukeiContent> targets = deleteTegakiCheck(indexList);
        // Nothing matched: a toast is shown and any red highlight is cleared.
        if (targets.size() == 0) {
            android.widget.Toast.makeText(pappPointa, "削除する手書きラインはありません", android.widget.Toast.LENGTH_SHORT).show();
            m_SelectLines = null;
            return;
        }
        m_SelectLines = targets;
        m_proc_HoldView.invalidate();

        String noteString = String.format("選択した手書きライン[%d]本を削除してよろしいですか？", targets.size());
        // The dialog opens 500 ms later so the red highlight is drawn first. The callback uses
        // indexList and targets as captured at this point.
        ActAndAruqActivity.m_handler.postDelayed(() -> {
            JAlertDialog2.showMessageType2DismissViewPosition(pappPointa, "削除確認", noteString, "はい", "キャンセル", 1, (arg, actReqClass) -> {
                if (JAlertDialog2.isOk(arg, actReqClass)) {
                    IOJZukeiContentMtx mtx = AppData2.GetMtxLayerAll().GetMtxLayer(TEGAKI_LAYER);
                    TegakiDelRecord rec = new TegakiDelRecord();
                    // 後ろから消して、位置がずれないようにする
                    for (int i = indexList.size() - 1; i >= 0; i--) {
                        int idx = indexList.get(i);
                        // A position is removed only if the same object still sits there. If the
                        // layer changed while the dialog was open, that entry is skipped and left
                        // out of the record.
                        if (idx < mtx.m_ZData.size() && mtx.m_ZData.get(idx) == targets.get(i)) {
                            mtx.m_ZData.remove(idx);
                            // Inserting at the front while walking backwards keeps the record
                            // ascending for onUndo. For example, for [2,5], 5 is removed first and
                            // the record builds [5] and then [2,5].
                            rec.m_indexList.add(0, idx);
                            rec.m_zukeiList.add(0, targets.get(i));
                        }
                    }
                    if (rec.m_indexList.size() > 0) {
                        m_UndoStock.add(rec);
                    }
                    TegakiLayerChanged(mtx);
                    showUndoIconControl();
                }
                // Both the Yes and the Cancel answers clear the highlight.
                m_SelectLines = null;
                m_proc_HoldView.invalidate();
            });
        }, 500);
    }

    /**
     * 手書きレイヤを変更した後の更新（保存対象にして、範囲を取り直し、再描画）
     */
    private void TegakiLayerChanged(IOJZukeiContentMtx mtx) {
        mtx.SetBinalyBlock(null);
        mtx.minmaxAutoSearchMixMtxOneLayAll();
        m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
        m_proc_HoldView.invalidate();
    }
}
