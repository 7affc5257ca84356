/*
 * Shows the perpendicular distance from the current position (m_MyPositionGpsT) to one line
 * segment of the layer 0 figures, and draws that segment and the perpendicular on the map. In
 * automatic mode, each redraw calls setNearestLine, which scans open (non-polygon) figures for the
 * edge with the smallest non-negative jkeisan.suisen_asi value and stores it in the m_auto fields.
 * A tap instead collects up to five nearby edges, including closing edges of polygons; it applies
 * a single hit directly or offers the first four in a spinner, then locks the chosen edge by
 * copying its endpoints into the m_manual fields. VirualDraw draws the dashed perpendicular, the
 * target edge in red and any spinner candidates in their colors, and updateDistanceTitle writes
 * target and distance into the navigation rows only when the text changed. Choosing the locked
 * edge again unlocks it and returns to automatic mode.
 */
package zallavan.aruq2026.operation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.TextView;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;

import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

/**
 * マイ位置から近いライン（またはタップで固定したライン）までの垂直距離を表示する操作モード。
 */
public class cmHen4NaviKinLine extends cmHen4SelectZukeiBase
{
    // Cohen–Sutherland の領域コード
    private static final int CLIP_INSIDE = 0;
    /**
     * Each point's code combines one horizontal bit (CLIP_LEFT or CLIP_RIGHT) with one vertical
     * bit (CLIP_TOP or CLIP_BOTTOM), so a point above and to the left of the rectangle gets 1|4 =
     * 5, and CLIP_INSIDE (0) means inside on both axes.
     */
    private static final int CLIP_LEFT = 1;
    private static final int CLIP_RIGHT = 2;
    private static final int CLIP_TOP = 4;
    private static final int CLIP_BOTTOM = 8;

    // 現在選択中の図形。
    // 自動選択時はマイ位置に最も近い線を持つ図形、手動選択時はユーザーがタップした図形
    private JZukeiContent m_selectZukei = null;

    // true の場合は、ユーザーが地図をタップした図形を表示対象にする
    private boolean m_isManualSelect = false;

    // 自動選択時に使う最近傍線。
    // 線選択スピナーからの選択時は m_manualLinePoint1 / m_manualLinePoint2 に固定する。
    private final JDPoint m_autoLinePoint1 = new JDPoint();
    /**
     * These endpoints are in the same plane as the apex coordinates and are only read while
     * m_isAutoNearestLine is true; drawSelectZukei and getCurrentPerpendicularFoot both check that
     * flag first.
     */
    private final JDPoint m_autoLinePoint2 = new JDPoint();

    // 手動選択した線の頂点1。座標はGPS平面
    private final JDPoint m_manualLinePoint1 = new JDPoint();

    // 手動選択した線の頂点2。座標はGPS平面
    private final JDPoint m_manualLinePoint2 = new JDPoint();

    // true の場合は、線選択スピナーで選択された線を固定表示対象にする
    private boolean m_isManualLineLocked = false;

    // 手動選択した線が m_selectZukei 内の何番目の辺かを保持する
    // 0 = apex0-apex1、1 = apex1-apex2、最後の辺は polygonflag=true の場合のみ
    private int m_manualLineIndex = -1;

    // 線タップ時に候補があった場合に保持するリスト。
    // Spinner描画中に候補線を緑/紫/茶/橙で弱表示するために使用する。
    private final ArrayList<TapLineCandidate> m_lineSelectCandidateList = new ArrayList<TapLineCandidate>();

    // 自動選択時の線までの距離
    private double m_autoLineDistance = -1.0;

    // true の場合は自動選択ロジックが候補線をセットしている
    private boolean m_isAutoNearestLine = false;

    // 距離表示の前回値。変化時だけ再表示する
    private String m_lastTargetText = "";
    /**
     * Clearing both caches to "" forces the next updateDistanceTitle to write the views, because
     * every text that method produces is non-empty.
     */
    private String m_lastDistanceText = "";

    public cmHen4NaviKinLine(ActAndAruqActivity pactmain, A2DView pholdview)
    {
        super(pactmain, pholdview);

    }

    /**
     *	モード名
     */
    @Override
    public String GetModeName()
    {
        return "近ライン距離計算";
    }

    /**
     * Resets every selection field and both title caches before starting the base mode, so the
     * mode always begins in automatic selection with nothing locked. It then sets the title and
     * picks an initial nearest edge so the first title update and redraw already have a target.
     */
    @Override
    public void InitialingStart()
    {
        m_selectZukei = null;
        m_isManualSelect = false;
        m_isManualLineLocked = false;
        m_manualLineIndex = -1;
        m_lineSelectCandidateList.clear();
        m_isAutoNearestLine = false;
        m_autoLineDistance = -1.0;

        m_lastTargetText = "";
        m_lastDistanceText = "";

        super.InitialingStart();

        try
        {
            Brb3MainCadScreen ma = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();
            ma.setTitleMock(true, "近ライン距離計算", true, null, 2);

            // モード開始時点でマイ位置に近い未ロック線を設定する
            setNearestLine();

            // Runs after setNearestLine so the first distance shown comes from the freshly chosen
            // edge; with the caches cleared above, it always writes the rows of ma.m_opeTitleView.
            updateDistanceTitle();

            m_proc_HoldView.invalidate();
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
        }
    }

    /**
     * 自動近線選択用。マイ位置に一番近い線だけを対象にする
     * APEXを取得して直線で線形判断する
     */
    private void setNearestLine()
    {
        // Clears the previous automatic result first. When the position is unknown, layer 0 is
        // empty, or no edge qualifies, the mode is left with m_selectZukei null and distance -1,
        // which getCurrentDistance, the drawing methods and the title all treat as no target.
        try
        {
            m_selectZukei = null;
            m_isAutoNearestLine = false;
            m_autoLineDistance = -1.0;

            // マイ位置が取れない場合は表示対象なし
            // m_proc_HoldView.m_MyPositionGpsT がGPS平面座標を指す前提
            if(m_proc_HoldView.m_MyPositionGpsT.x == Double.MAX_VALUE)
            {
                return;
            }

            // レイヤ0の図形を走査してマイ位置から近い1線分を選択する
            IOJZukeiContent zukeiContent = AppData2.GetZukeidata(0);
            if(zukeiContent == null || zukeiContent.m_ZData == null)
            {
                return;
            }

            // The start value is an upper bound: an edge whose height is 999.0 or more is never
            // chosen. Because the comparison below is strict, ties keep the edge found first.
            double nearestDistance = 999.0;

            for(int ari = 0, loopend = zukeiContent.m_ZData.size(); ari < loopend; ari++)
            {
                JZukeiContent oneZukei = zukeiContent.m_ZData.get(ari);
                if(oneZukei == null || oneZukei.m_apexfarray == null){continue;}

                int apexCount = oneZukei.m_apexfarray.size();
                // Polygons are skipped completely here, so a polygon edge, including its closing
                // edge, can only become the target through a tap.
                if(oneZukei.m_polygonflag)
                {
                    continue;
                }

                if(apexCount < 2){continue;}

                // APEX同士を順次つないで、各辺のマイ位置との垂直距離を確認する
                for(int ajj = 0; ajj < apexCount - 1; ajj++)
                {
                    // Only consecutive apex pairs are tested, so an open figure with n apexes
                    // contributes n - 1 edges.
                    ApexFOne ap1 = oneZukei.m_apexfarray.get(ajj);
                    ApexFOne ap2 = oneZukei.m_apexfarray.get(ajj+1);

                    // マイ位置から線分への垂線高さ
                    double keisan = jkeisan.suisen_asi(ap1.m_x, ap1.m_y, ap2.m_x, ap2.m_y, m_proc_HoldView.m_MyPositionGpsT.x, m_proc_HoldView.m_MyPositionGpsT.y);

                    // 負の場合は有効な垂直範囲なし
                    if(keisan < 0.0){continue;}

                    // The running minimum replaces the target whenever an edge is strictly closer.
                    // For example, if the first edge gives 3.2 and a later one 1.5, the later one
                    // wins; an edge giving a negative value was already skipped above.
                    if(keisan < nearestDistance)
                    {
                        m_selectZukei = oneZukei;

                        // 自動選択中のみ、赤線表示で使う線座標を保持する
                        m_autoLinePoint1.x = ap1.m_x;
                        m_autoLinePoint1.y = ap1.m_y;
                        m_autoLinePoint2.x = ap2.m_x;
                        m_autoLinePoint2.y = ap2.m_y;
                        m_autoLineDistance = keisan;
                        m_isAutoNearestLine = true;

                        nearestDistance = keisan;
                    }
                }
            }
        }
        catch(Throwable ta)
        {
            // After a failure the flag and distance return to the no-target values, so endpoint
            // fields that were written before the exception are never read.
            AppData.SCH2(ta.toString());

            // 異常時は未選択に戻す
            m_selectZukei = null;
            m_isAutoNearestLine = false;
            m_autoLineDistance = -1.0;
        }
    }

    /**
     * 画面タップ時の線選択処理。
     * 1線だけなら即適用、複数ならSpinnerで候補線を選択する。
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event)
    {
        // Every path returns true, including a null event or a failure, so the tap is always
        // reported as handled by this mode.
        if(event == null)
        {
            return true;
        }

        try
        {
            // タップ位置をGPS平面座標へ変換
            JDPoint tapPoint = new JDPoint();
            // GetCalZahyoCtoK converts screen pixels into the map plane shared by m_MyPositionGpsT
            // and the apex coordinates.
            m_proc_HoldView.GetCalZahyoCtoK(event.getX(), event.getY(), tapPoint);

            // Both coordinates pass through jkeisan.suti_cut with the same arguments before the
            // search.
            tapPoint.x = jkeisan.suti_cut(tapPoint.x, 3, 1);
            tapPoint.y = jkeisan.suti_cut(tapPoint.y, 3, 1);

            // 近接判定範囲1.2倍のための基準半径を画面距離から作成
            final int TAP_RADIUS_PX = (int)JTerminalEnviron.GetResolutionRatioKantan(10);
            // The two corners of a square of ±TAP_RADIUS_PX around the tap are converted
            // separately, so the resulting search radius follows the current zoom.
            JDPoint leftTop = new JDPoint();
            JDPoint rightBottom = new JDPoint();
            m_proc_HoldView.GetCalZahyoCtoK(event.getX() - TAP_RADIUS_PX, event.getY() - TAP_RADIUS_PX, leftTop);
            m_proc_HoldView.GetCalZahyoCtoK(event.getX() + TAP_RADIUS_PX, event.getY() + TAP_RADIUS_PX, rightBottom);

            // The radius is the map-space diagonal of that square times 1.2. For example, if the
            // square spans 0.5 units on each axis, the diagonal is about 0.707 and the radius
            // about 0.849.
            double searchRadius = Math.sqrt(Math.pow(leftTop.x - rightBottom.x, 2.0) + Math.pow(leftTop.y - rightBottom.y, 2.0));
            searchRadius = searchRadius * 1.2;

            // タップ点に近い線候補を最大5件検索する
            ArrayList<TapLineCandidate> candidateList = searchTapLineCandidates(tapPoint.x, tapPoint.y, searchRadius);
            // With no candidate the tap is ignored, and the current automatic or locked target
            // stays as it was.
            if(candidateList.size() == 0)
            {
                return true;
            }

            // 1線だけの場合は Spinner を出さず即選択
            if(candidateList.size() == 1)
            {
                // A single hit skips the spinner. If that hit is the currently locked edge,
                // applyLineCandidate unlocks it instead of locking it again.
                applyLineCandidate(candidateList.get(0));
                return true;
            }

            // 複数線が選択された場合は候補線をSpinnerで表示
            showLineSelectSpinner(candidateList);
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
        }

        return true;
    }

    /**
     * タップ点に近い線候補を、線分までの距離が近い順に最大5件まで作成する。
     */
    private ArrayList<TapLineCandidate> searchTapLineCandidates(double tapX, double tapY, double tapRadius)
    {
        // Returns a new list on every path, possibly empty, so the caller reads size() without a
        // null check. An exception during the scan keeps the candidates found before it.
        ArrayList<TapLineCandidate> candidateList = new ArrayList<TapLineCandidate>();

        try
        {
            IOJZukeiContent zukeiContent = AppData2.GetZukeidata(0);
            if(zukeiContent == null || zukeiContent.m_ZData == null)
            {
                return candidateList;
            }

            for(int zi = 0, zamax = zukeiContent.m_ZData.size(); zi < zamax; zi++)
            {
                JZukeiContent oneZukei = zukeiContent.m_ZData.get(zi);

                // 頂点が2つ以上ある図形だけを選択候補にする
                if(isTargetZukei(oneZukei) == false){continue;}

                // isTargetZukei has guaranteed at least two apexes, so there is at least one open
                // edge index.
                int apexCount = oneZukei.m_apexfarray.size();

                for(int ai = 0; ai < apexCount - 1; ai++)
                {
                    ApexFOne ap1 = oneZukei.m_apexfarray.get(ai);
                    ApexFOne ap2 = oneZukei.m_apexfarray.get(ai + 1);

                    // The widened bounding box is a cheap filter; the exact segment distance is
                    // computed only for edges that pass it.
                    if(isTapNearLineRange(tapX, tapY, tapRadius, ap1.m_x, ap1.m_y, ap2.m_x, ap2.m_y) == false)
                    {
                        continue;
                    }

                    double distance = getPointToSegmentDistance(tapX, tapY, ap1.m_x, ap1.m_y, ap2.m_x, ap2.m_y);
                    // An edge is kept only if the tap is within tapRadius of the segment; that
                    // distance is also the candidate's sort key.
                    if(distance > tapRadius)
                    {
                        continue;
                    }

                    // Index ai stands for the edge from apex ai to ai + 1, which is the numbering
                    // later stored in m_manualLineIndex.
                    addTapLineCandidate(candidateList, oneZukei, ai, ap1.m_x, ap1.m_y, ap2.m_x, ap2.m_y, distance);
                }

                // For polygons, the closing edge from the last apex back to apex 0 is tested as
                // well, with index apexCount - 1. A four-apex polygon therefore has edges 0, 1, 2
                // and closing edge 3.
                if(oneZukei.m_polygonflag)
                {
                    ApexFOne ap1 = oneZukei.m_apexfarray.get(apexCount - 1);
                    ApexFOne ap2 = oneZukei.m_apexfarray.get(0);

                    if(isTapNearLineRange(tapX, tapY, tapRadius, ap1.m_x, ap1.m_y, ap2.m_x, ap2.m_y))
                    {
                        double distance = getPointToSegmentDistance(tapX, tapY, ap1.m_x, ap1.m_y, ap2.m_x, ap2.m_y);
                        if(distance <= tapRadius)
                        {
                            addTapLineCandidate(candidateList, oneZukei, apexCount - 1, ap1.m_x, ap1.m_y, ap2.m_x, ap2.m_y, distance);
                        }
                    }
                }
            }
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
        }

        return candidateList;
    }

    /**
     * 線の両端を囲む矩形が、タップ判定範囲と重なるかを事前判定する。
     */
    private boolean isTapNearLineRange(double tapX, double tapY, double tapRadius, double x1, double y1, double x2, double y2)
    {
        // Widens the segment's bounding box by tapRadius on every side. Any point within tapRadius
        // of the segment lies inside this box, so the test never drops an edge the exact check
        // would keep. For example, segment (0,0)-(10,2) with radius 1 gives x -1..11 and y -1..3,
        // and a tap at (5,4) is rejected.
        double minX = Math.min(x1, x2) - tapRadius;
        double maxX = Math.max(x1, x2) + tapRadius;
        double minY = Math.min(y1, y2) - tapRadius;
        double maxY = Math.max(y1, y2) + tapRadius;

        if(tapX < minX){return false;}
        if(tapX > maxX){return false;}
        if(tapY < minY){return false;}
        if(tapY > maxY){return false;}

        return true;
    }

    /**
     * 距離が近い順に候補リストへ挿入する。最大5件まで保持する。
     */
    private void addTapLineCandidate(ArrayList<TapLineCandidate> candidateList,
                                     JZukeiContent targetZukei,
                                     int lineIndex,
                                     double x1,
                                     double y1,
                                     double x2,
                                     double y2,
                                     double distance)
    {
        if(candidateList == null || targetZukei == null){return;}

        // The new entry goes before the first entry that is strictly farther, so equal distances
        // keep their discovery order; by default it is appended.
        int insertIndex = candidateList.size();
        for(int ci = 0; ci < candidateList.size(); ci++)
        {
            if(distance < candidateList.get(ci).distance)
            {
                insertIndex = ci;
                break;
            }
        }

        // When the list is full and the entry would land at index 5 or later, it is dropped
        // without creating a candidate.
        if(candidateList.size() >= 5 && insertIndex >= 5)
        {
            return;
        }

        TapLineCandidate candidate = new TapLineCandidate();
        candidate.zukei = targetZukei;
        candidate.lineIndex = lineIndex;
        candidate.point1.x = x1;
        candidate.point1.y = y1;
        candidate.point2.x = x2;
        candidate.point2.y = y2;
        candidate.distance = distance;

        candidateList.add(insertIndex, candidate);

        // Otherwise the entry is inserted and the list is trimmed back to five. For example,
        // distances 1,3,5,7,9 plus a new 4 insert at index 3, giving 1,3,4,5,7,9, and then 9 is
        // removed.
        if(candidateList.size() > 5)
        {
            candidateList.remove(candidateList.size()-1);
        }
    }

    /**
     * 複数線のタップ選択用Spinnerを表示する。
     * 選択候補線は地図上に緑/紫/茶/橙の線で弱表示する。
     */
    private void showLineSelectSpinner(ArrayList<TapLineCandidate> candidateList)
    {
        try
        {
            if(candidateList == null || candidateList.size() == 0)
            {
                return;
            }

            Brb3MainCadScreen ma = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();

            ArrayList<ASpinner.ASpinnerContent> spinnerList = new ArrayList<ASpinner.ASpinnerContent>();
            // This local copy is captured by the callback, so the chosen index maps to exactly the
            // candidates listed in this spinner even after m_lineSelectCandidateList is cleared.
            final ArrayList<TapLineCandidate> selectCandidateList = new ArrayList<TapLineCandidate>();

            // Up to five candidates can arrive but only four colors exist. The fifth one only
            // serves to switch the heading to the note that further lines are hidden.
            int spinnerMaxCount = candidateList.size();
            if(spinnerMaxCount > 4)
            {
                spinnerMaxCount = 4; // スピナーに表示するのは先頭4件まで
            }

            // Refilling m_lineSelectCandidateList makes drawLineSelectCandidates paint the
            // highlights; the invalidate below shows them while the spinner is open.
            m_lineSelectCandidateList.clear();

            for(int ci = 0; ci < spinnerMaxCount; ci++)
            {
                TapLineCandidate candidate = candidateList.get(ci);
                if(candidate == null || candidate.zukei == null){continue;}

                selectCandidateList.add(candidate);
                m_lineSelectCandidateList.add(candidate);

                String whatenglish = "";
                if(isCurrentLockedCandidate(candidate))
                {
                    whatenglish = " 【選択中】";
                }

                // The title number and the color name use the same index ci that
                // drawLineSelectCandidates passes to getLineCandidateColor, so "ライン1(緑)" names the
                // green line on the map.
                String title = "ライン" + (ci+1) + "(" + getLineCandidateColorName(ci) + ")" + whatenglish;
                spinnerList.add(new ASpinner.ASpinnerContent(title, String.valueOf(ci)));
            }

            m_proc_HoldView.invalidate();

            String mindai = "選択するライン";
            if(candidateList.size() > 4)
            {
                mindai = "選択するライン(" + "5つ目以降は非表示" + ")";
            }

            ASpinner.SpinnerSet2025SimpleMenuUpper(pappPointa, ma, spinnerList, m_proc_HoldView, mindai, choice ->
            {
                try
                {
                    // Highlights are cleared before the range check, so they disappear for any
                    // callback value, including one outside the list.
                    m_lineSelectCandidateList.clear();
                    m_proc_HoldView.invalidate();

                    if(choice < 0 || choice >= selectCandidateList.size())
                    {
                        return;
                    }

                    applyLineCandidate(selectCandidateList.get(choice));
                }
                catch(Throwable inner)
                {
                    m_lineSelectCandidateList.clear();
                    m_proc_HoldView.invalidate();
                    AppData.SCH2(inner.toString());
                }
            }, m_spinnerRunning);
        }
        catch(Throwable ta)
        {
            // The failure path also clears the highlights so that no colored candidate lines
            // remain on the map.
            m_lineSelectCandidateList.clear();
            m_proc_HoldView.invalidate();
            AppData.SCH2(ta.toString());
        }
    }

    /**
     * Spinner候補線の色名。地図描画色と同じ順番で対応させる。
     */
    private String getLineCandidateColorName(int index)
    {
        // The order must match getLineCandidateColor. Indices outside 0..3 give an empty name,
        // which the four-entry cap in showLineSelectSpinner keeps from being reached.
        if(index == 0){return "緑";}
        else if(index == 1){return "紫";}
        else if(index == 2){return "茶";}
        else if(index == 3){return "橙";}
        return "";
    }

    /**
     * Spinner候補線の地図上の弱表示色。緑/紫/茶/橙。
     */
    private int getLineCandidateColor(int index)
    {
        // Colors follow the same index order as getLineCandidateColorName; any other index falls
        // through to black.
        if(index == 0)
        {
            return Color.rgb(32, 190, 32);  // 緑
        }
        else if(index == 1)
        {
            return Color.rgb(160, 32, 240); // 紫
        }
        else if(index == 2)
        {
            return Color.rgb(150, 90, 40);  // 茶
        }
        else if(index == 3)
        {
            return Color.rgb(255, 140, 0);  // 橙
        }
        return Color.BLACK;
    }

    /**
     * ユーザーが選択した候補線を表示対象に設定する。
     * 同じ図形かつ同じ辺の線をもう一度選択した場合は、無選択状態に戻す。
     * 違う図形/辺の線を選択した場合は、その線で選択し直す。
     */
    private void applyLineCandidate(TapLineCandidate candidate)
    {
        try
        {
            if(candidate == null || candidate.zukei == null)
            {
                return;
            }

            // The toggle needs both manual flags and non-null ids on both figures. Ids are
            // compared with equals, so a figure with a null id is never recognised as already
            // locked and is simply locked again.
            if(m_isManualSelect && m_isManualLineLocked && m_selectZukei != null && m_selectZukei.m_id != null && candidate.zukei.m_id != null)
            {
                if(m_selectZukei.m_id.equals(candidate.zukei.m_id) && m_manualLineIndex == candidate.lineIndex)
                {
                    // 同じ図形かつ同じ辺の線を選択したので、無選択状態へ戻す
                    m_isManualSelect = false;
                    m_isManualLineLocked = false;
                    m_manualLineIndex = -1;
                    m_selectZukei = null;
                    m_isAutoNearestLine = false;
                    m_autoLineDistance = -1.0;

                    m_lastTargetText = "";
                    m_lastDistanceText = "";

                    // 無選択に戻したので、すぐに自動のマイ位置基準最近接処理を再適用
                    setNearestLine();

                    updateDistanceTitle();
                    m_proc_HoldView.invalidate();
                    return;
                }
            }

            // 選択した線を表示対象図形として保持
            m_selectZukei = candidate.zukei;
            // Both manual flags are always set together here. The automatic result is cleared so
            // that distance, foot and drawing read only the copied endpoints.
            m_isManualSelect = true;
            m_isManualLineLocked = true;
            m_manualLineIndex = candidate.lineIndex;
            m_isAutoNearestLine = false;
            m_autoLineDistance = -1.0;

            // The endpoints are copied from the candidate, so the locked edge stays at the
            // coordinates it had at selection time and is not re-read from the figure's apexes.
            m_manualLinePoint1.x = candidate.point1.x;
            m_manualLinePoint1.y = candidate.point1.y;
            m_manualLinePoint2.x = candidate.point2.x;
            m_manualLinePoint2.y = candidate.point2.y;

            // Clearing the caches makes updateDistanceTitle write the new prefix and distance even
            // if the text happens to match the previous one.
            m_lastTargetText = "";
            m_lastDistanceText = "";

            updateDistanceTitle();
            m_proc_HoldView.invalidate();
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
        }
    }

    /**
     * 現在固定中の線と同じ図形・同じ辺の候補線かどうかを判定する。
     */
    private boolean isCurrentLockedCandidate(TapLineCandidate candidate)
    {
        // Uses the same criterion as the toggle in applyLineCandidate, so the entry marked 【選択中】
        // is exactly the one whose choice would unlock the line.
        if(candidate == null || candidate.zukei == null){return false;}
        if(m_isManualSelect == false || m_isManualLineLocked == false){return false;}
        if(m_selectZukei == null || m_selectZukei.m_id == null || candidate.zukei.m_id == null){return false;}
        if(m_selectZukei.m_id.equals(candidate.zukei.m_id) == false){return false;}
        return m_manualLineIndex == candidate.lineIndex;
    }

    /**
     * This override yields no figure targets; taps are handled by the edge search in onSingleTapUp
     * instead.
     */
    @Override
    protected ArrayList<JZukeiContent> searchTapTargets(IOJZukeiContent zukeiContent, double tapX, double tapY, double tapRadius)
    {
        // 線選択モードではタップ時に単一図形選択しない。地図タップ処理では直接近線候補を検索する。
        return new ArrayList<JZukeiContent>();
    }

    /**
     * Accepts any figure with at least two apexes, open or polygon; a null figure, a missing apex
     * list or a single apex returns false.
     */
    @Override
    protected boolean isTargetZukei(JZukeiContent zukei)
    {
        return zukei != null && zukei.m_apexfarray != null && zukei.m_apexfarray.size() > 1;
    }

    @Override
    protected void onSelectionChanged()
    {
        // このモードでは選択変更時の処理なし
    }

    @Override
    protected String getSelectSpinnerTitle()
    {
        return "選択する図形";
    }

    /**
     * Only the polygon flag decides; any other figure, including null, is named "ライン".
     */
    @Override
    protected String getDefaultTypeName(JZukeiContent zukei)
    {
        if(zukei != null && zukei.m_polygonflag){return "ポリゴン";}
        return "ライン";
    }

    /**
     * 現在の対象線からマイ位置への垂直距離を計算する。
     * 戻り値の意味:
     * -1   : マイ位置が取れない、または対象線なし
     * -2   : 選択中スピナーライン使用時にマイ位置が選択中ラインの垂直範囲外
     * 0以上: マイ位置からラインへの垂直距離
     */
    private double getCurrentDistance()
    {
        // The no-target and no-position checks come first, so automatic mode returns its stored
        // distance only when both exist. In that mode the stored value is non-negative whenever
        // setNearestLine set m_selectZukei.
        try
        {
            // 対象線がない場合は距離計算しない
            if(m_selectZukei == null)
            {
                return -1.0;
            }

            // マイ位置が取れない場合は距離計算しない
            if(m_proc_HoldView.m_MyPositionGpsT.x == Double.MAX_VALUE)
            {
                return -1.0;
            }

            // 自動選択中は、スピナー固定線ではなく毎回の最近接線距離を表示する
            if(m_isManualSelect == false)
            {
                // Automatic mode does not recompute; it returns the value from the most recent
                // setNearestLine, which VirualDraw refreshes on each draw.
                return m_autoLineDistance;
            }

            // スピナーで固定していない手動選択は距離計算しない
            if(m_isManualLineLocked == false)
            {
                return -1.0;
            }

            // 固定表示する場合は、常に選択中ラインとマイ位置の距離を計算する
            double keisan = jkeisan.suisen_asi(
                    m_manualLinePoint1.x,
                    m_manualLinePoint1.y,
                    m_manualLinePoint2.x,
                    m_manualLinePoint2.y,
                    m_proc_HoldView.m_MyPositionGpsT.x,
                    m_proc_HoldView.m_MyPositionGpsT.y
            );

            // 垂線が選択中ラインの範囲外の場合は範囲外として返す
            if(keisan < 0.0)
            {
                // Only a locked edge can produce -2, because automatic selection has already
                // skipped edges with negative results.
                return -2.0;
            }

            return keisan;
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
            return -1.0;
        }
    }

    /**
     * Broad2 のナビ情報欄を対象・距離表示に更新する。
     * 値に変化があった場合だけ表示を更新する。
     */
    private void updateDistanceTitle()
    {
        // Produces one of three displays: "GNSS未接続" when the receiver is not linked or the
        // position is unknown, "--" when there is no target, or otherwise the distance text. Each
        // branch compares its texts with the caches before touching any view.
        try
        {
            // 距離を出せない場合も対象の表示は必要なので、対象名は先に作る
            String prefixName = "近ライン(自動選択)";

            // 手動選択中は「選択したライン」ではなく、表示固定ラインとして明示する
            // これでスピナーで選択した線を維持していることをユーザーが確認できる
            if(m_isManualSelect && m_isManualLineLocked)
            {
                prefixName = "固定ライン(タップ選択)";
            }

            // GNSS未接続時は距離の代わりに未接続表示を行う
            boolean isGnssActive = JGpsDataStaticGroundS.isLinkBySearchAll();
            // Either condition is enough, so even when m_MyPositionGpsT holds a value, an unlinked
            // receiver shows the not-connected text.
            if(isGnssActive == false || m_proc_HoldView.m_MyPositionGpsT.x == Double.MAX_VALUE)
            {
                String gnssPrefixName = "GNSS未接続";

                // 同じ表示である場合は再描画しない
                if(prefixName.equals(m_lastTargetText) && gnssPrefixName.equals(m_lastDistanceText))
                {
                    return;
                }

                m_lastTargetText = prefixName;
                m_lastDistanceText = gnssPrefixName;

                // The four TextViews are looked up by id inside ma.m_opeTitleView each time a
                // write is actually needed.
                Brb3MainCadScreen ma = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();
                TextView titleRow1 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_title_row1);
                TextView infoRow1 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_row1);
                TextView titleRow2 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_title_row2);
                TextView infoRow2 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_row2);

                titleRow1.setText("対象");
                infoRow1.setText(prefixName);
                titleRow2.setText("距離");
                infoRow2.setText(gnssPrefixName);
                return;
            }

            // GNSS接続中で対象線がない場合は距離なし表示
            if(m_selectZukei == null)
            {
                String noSelectName = "--";

                // 同じ表示である場合は再描画しない
                if(prefixName.equals(m_lastTargetText) && noSelectName.equals(m_lastDistanceText))
                {
                    return;
                }

                m_lastTargetText = prefixName;
                m_lastDistanceText = noSelectName;

                Brb3MainCadScreen ma = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();
                TextView titleRow1 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_title_row1);
                TextView infoRow1 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_row1);
                TextView titleRow2 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_title_row2);
                TextView infoRow2 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_row2);

                titleRow1.setText("対象");
                infoRow1.setText(prefixName);
                titleRow2.setText("距離");
                infoRow2.setText(noSelectName);
                return;
            }

            String targetName = prefixName;

            // 距離表示は-2または0以上の場合のみ行う
            String distanceText = "--";
            // Sentinel mapping: -2 gives the out-of-range message, -1 keeps "--", and any
            // non-negative value is shown with three decimals, e.g. 12.3456 becomes "12.346 m".
            double distance = getCurrentDistance();
            if(distance == -2.0)
            {
                distanceText = "選択中ラインは計算範囲外";
            }
            else if(!(distance < 0.0))
            {
                distanceText = String.format("%.3f m", distance);
            }

            // 同じ表示である場合は再描画しない
            if(targetName.equals(m_lastTargetText) && distanceText.equals(m_lastDistanceText))
            {
                // Skips the write when neither text changed, which keeps the per-draw call from
                // rewriting the views.
                return;
            }

            m_lastTargetText = targetName;
            m_lastDistanceText = distanceText;

            Brb3MainCadScreen ma = (Brb3MainCadScreen) pappPointa.GetCadScreenFromBroad2();
            TextView titleRow1 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_title_row1);
            TextView infoRow1 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_row1);
            TextView titleRow2 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_title_row2);
            TextView infoRow2 = (TextView)ma.m_opeTitleView.findViewById(R.id.navi_info_row2);

            titleRow1.setText("対象");
            infoRow1.setText(targetName);
            titleRow2.setText("距離");
            infoRow2.setText(distanceText);
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
        }
    }

    /**
     * マイ位置から現在の対象線へ降ろした垂直点を取得する。
     *
     * @param footPoint 垂直点のGPS平面座標を格納する出力引数
     * @return 垂直点を取得できた場合は true、取得できない場合は false
     */
    private boolean getCurrentPerpendicularFoot(JDPoint footPoint)
    {
        // Follows the same guards and the same choice between automatic and locked edge as
        // getCurrentDistance, so the dashed guide always belongs to the edge whose distance is
        // shown.
        try
        {
            // 出力用点がない、または対象線がない場合は取得できない
            if(footPoint == null || m_selectZukei == null)
            {
                return false;
            }

            // マイ位置が取れない場合は取得できない
            if(m_proc_HoldView.m_MyPositionGpsT.x == Double.MAX_VALUE)
            {
                return false;
            }

            double myX = m_proc_HoldView.m_MyPositionGpsT.x;
            double myY = m_proc_HoldView.m_MyPositionGpsT.y;

            // 自動選択中は毎回の最近接線から垂直点を計算
            if(m_isManualSelect == false)
            {
                if(m_isAutoNearestLine == false)
                {
                    return false;
                }

                // If the foot lies outside the automatic edge, the result is false; no point on
                // the extended line is produced.
                if(calcPerpendicularFoot(m_autoLinePoint1.x, m_autoLinePoint1.y, m_autoLinePoint2.x, m_autoLinePoint2.y, myX, myY, footPoint))
                {
                    return true;
                }

                // 自動選択中に垂直範囲外の場合は、線の延長位置を作らずそのまま対象外にする
                return false;
            }

            // スピナーで固定していない手動選択は垂直点なし
            if(m_isManualLineLocked == false)
            {
                return false;
            }

            // 固定ラインからマイ位置へ降ろした垂直点を取得
            if(calcPerpendicularFoot(m_manualLinePoint1.x, m_manualLinePoint1.y, m_manualLinePoint2.x, m_manualLinePoint2.y, myX, myY, footPoint))
            {
                return true;
            }

            // 固定ラインでも垂直範囲外の場合は垂直点なし
            return false;
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
            return false;
        }
    }

    /**
     * 指定線分と点の垂直交点を計算する。
     *
     * 垂直交点が線分の範囲内の場合だけ true を返し、交点はfootPointへ返す。
     */
    private boolean calcPerpendicularFoot(double lineX1, double lineY1, double lineX2, double lineY2, double pointX, double pointY, JDPoint footPoint)
    {
        try
        {
            double footX;
            double footY;

            // 垂線の足が線分の範囲外の場合は対象外
            double keisan = jkeisan.suisen_asi(lineX1, lineY1, lineX2, lineY2, pointX, pointY);
            // suisen_asi serves only as the range test here; the foot itself is computed below.
            if(keisan < 0.0)
            {
                return false;
            }

            // 垂線の交点
            if(Math.abs(lineX1 - lineX2) < 0.0001)
            {
                // 縦線なので交点のx座標は線のx座標、y座標は点のy座標
                footX = lineX1;
                // Edges whose x span is under 0.0001 are treated as exactly vertical at lineX1,
                // which keeps the slope division below away from near-zero denominators.
                footY = pointY;
            }
            else if(Math.abs(lineY1 - lineY2) < 0.0001)
            {
                // 横線なので交点のx座標は点のx座標、y座標は線のy座標
                footX = pointX;
                footY = lineY1;
            }
            else
            {
                // Here both spans are at least 0.0001, so the slope is finite.
                double slope = (lineY2 - lineY1) / (lineX2 - lineX1);

                // This is the intersection of y = m(x - x1) + y1 with the perpendicular through
                // the point. For example, edge (0,0)-(2,2) and point (2,0) give m = 1, footX = (0
                // - 0 + 0 + 2) / 2 = 1 and footY = 1.
                footX = (Math.pow(slope, 2.0) * lineX1 - slope * lineY1 + slope * pointY + pointX) / (Math.pow(slope, 2.0) + 1.0);
                footY = slope * (footX - lineX1) + lineY1;
            }

            // footPoint is written only on success; on the false paths the caller's point keeps
            // its previous contents.
            footPoint.x = footX;
            footPoint.y = footY;
            return true;
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
            return false;
        }
    }

    /**
     * マイ位置から現在の対象線へ降ろした垂直点までを破線で描画する。
     */
    private void drawPerpendicularGuideLine(Canvas canvas)
    {
        // Draws nothing unless the canvas has a size, a target exists, the position is known and
        // the foot lies within the edge.
        try
        {
            // キャンバスや表示エリアがない場合は、ガイド線を描く領域がないので処理しない
            if(canvas == null || canvas.getWidth() <= 0 || canvas.getHeight() <= 0){return;}

            // 対象線またはマイ位置が取れない場合は、垂直ガイド線を描画しない
            if(m_selectZukei == null){return;}
            if(m_proc_HoldView.m_MyPositionGpsT.x == Double.MAX_VALUE){return;}

            JDPoint footPoint = new JDPoint();
            if(getCurrentPerpendicularFoot(footPoint) == false)
            {
                // 垂直ガイド線の点が取れない場合は、破線を描画しない
                return;
            }

            CPoint maincompassjiku = new CPoint();
            CPoint myCenterPoint = new CPoint();

            // maincompassjiku receives the canvas position of the current location, and
            // myCenterPoint receives that of the foot.
            m_proc_HoldView.GetCalZahyoKtoC(m_proc_HoldView.m_MyPositionGpsT.x, m_proc_HoldView.m_MyPositionGpsT.y, maincompassjiku);
            m_proc_HoldView.GetCalZahyoKtoC(footPoint.x, footPoint.y, myCenterPoint);

            JDPoint clip1 = new JDPoint();
            JDPoint clip2 = new JDPoint();
            // The clip rectangle runs from 0 to width - 1 and height - 1, so only the visible part
            // is passed to drawLine, and nothing is drawn when the segment misses the canvas.
            if(clipLineToScreen(maincompassjiku.x, maincompassjiku.y, myCenterPoint.x, myCenterPoint.y, 0.0, 0.0, canvas.getWidth() - 1.0, canvas.getHeight() - 1.0, clip1, clip2) == false)
            {
                // ガイド線が画面を通らない場合は描画しない
                return;
            }

            // A 4 px red stroke is dashed 20 px on and 12 px off, starting at phase 0 from the
            // first clipped endpoint.
            int GUIDE_LINE_COLOR = Color.RED;
            float GUIDE_LINE_WIDTH = 4.0f;
            int GUIDE_DASH_ON_PX = 20;
            int GUIDE_DASH_OFF_PX = 12;

            final Paint paint = new Paint();
            paint.setColor(GUIDE_LINE_COLOR);
            paint.setStrokeWidth(GUIDE_LINE_WIDTH);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setPathEffect(new DashPathEffect(new float[]{(float)GUIDE_DASH_ON_PX, (float)GUIDE_DASH_OFF_PX}, 0));

            canvas.drawLine((float)clip1.x, (float)clip1.y, (float)clip2.x, (float)clip2.y, paint);
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
        }
    }

    /**
     * 線分を画面矩形で切り取る。画面を通らない場合はfalseを返す。
     */
    private boolean clipLineToScreen(double x1, double y1, double x2, double y2, double left, double top, double right, double bottom, JDPoint clip1, JDPoint clip2)
    {
        try
        {
            // Works on local copies and writes clip1 and clip2 only when the segment is accepted,
            // so the output points are unchanged on every false result.
            double p1x = x1;
            double p1y = y1;
            double p2x = x2;
            double p2y = y2;

            int out1 = getClipCode(p1x, p1y, left, top, right, bottom);
            int out2 = getClipCode(p2x, p2y, left, top, right, bottom);

            // Each pass moves one outside endpoint onto a rectangle edge and recomputes its code.
            // For example, with rectangle 0..99 and segment (50,50)-(150,50), p2 has code
            // CLIP_RIGHT, becomes (99,50) with code 0, and (50,50)-(99,50) is accepted.
            while(true)
            {
                // 両端点とも画面内なら、そのまま描画可能
                if((out1 | out2) == CLIP_INSIDE)
                {
                    clip1.x = p1x;
                    clip1.y = p1y;
                    clip2.x = p2x;
                    clip2.y = p2y;
                    return true;
                }

                // 両端点とも同じ外側領域にある場合は、線分全体が画面外で描画不要
                if((out1 & out2) != CLIP_INSIDE)
                {
                    return false;
                }

                double nextX = 0.0;
                double nextY = 0.0;
                // The first endpoint is moved first whenever it is outside; the other one is
                // handled in a later pass.
                int outCode = (out1 != CLIP_INSIDE) ? out1 : out2;

                // 画面外側にある端点を、画面矩形の境界線上の点へ置き換える
                if((outCode & CLIP_BOTTOM) != CLIP_INSIDE)
                {
                    // Returns false rather than dividing by zero when the segment has no vertical
                    // extent; the right and left branches guard zero horizontal extent the same
                    // way.
                    if(p2y == p1y){return false;}
                    nextX = p1x + (p2x - p1x) * (bottom - p1y) / (p2y - p1y);
                    nextY = bottom;
                }
                else if((outCode & CLIP_TOP) != CLIP_INSIDE)
                {
                    if(p2y == p1y){return false;}
                    nextX = p1x + (p2x - p1x) * (top - p1y) / (p2y - p1y);
                    nextY = top;
                }
                else if((outCode & CLIP_RIGHT) != CLIP_INSIDE)
                {
                    if(p2x == p1x){return false;}
                    nextY = p1y + (p2y - p1y) * (right - p1x) / (p2x - p1x);
                    nextX = right;
                }
                else if((outCode & CLIP_LEFT) != CLIP_INSIDE)
                {
                    if(p2x == p1x){return false;}
                    nextY = p1y + (p2y - p1y) * (left - p1x) / (p2x - p1x);
                    nextX = left;
                }

                // Only the endpoint that was moved gets a new code, so the other endpoint keeps
                // its earlier result.
                if(outCode == out1)
                {
                    // 1点目が画面外なので、その外側部分を境界線上の点に置き換える
                    p1x = nextX;
                    p1y = nextY;
                    out1 = getClipCode(p1x, p1y, left, top, right, bottom);
                }
                else
                {
                    // 2点目が画面外なので、その外側部分を境界線上の点に置き換える
                    p2x = nextX;
                    p2y = nextY;
                    out2 = getClipCode(p2x, p2y, left, top, right, bottom);
                }
            }
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
            return false;
        }
    }

    /**
     * Spinner表示中の候補線を、候補ごとの色で地図上に描画する。
     */
    private void drawLineSelectCandidates(Canvas canvas)
    {
        try
        {
            if(canvas == null || m_lineSelectCandidateList.size() == 0)
            {
                return;
            }

            // The list index decides the color, so the map highlight order matches the spinner
            // titles. These lines are drawn unclipped and 6 px wide.
            for(int ci = 0; ci < m_lineSelectCandidateList.size(); ci++)
            {
                TapLineCandidate candidate = m_lineSelectCandidateList.get(ci);
                if(candidate == null){continue;}

                CPoint startPoint = new CPoint();
                CPoint endPoint = new CPoint();
                m_proc_HoldView.GetCalZahyoKtoC(candidate.point1.x, candidate.point1.y, startPoint);
                m_proc_HoldView.GetCalZahyoKtoC(candidate.point2.x, candidate.point2.y, endPoint);

                Paint paint = new Paint();
                paint.setColor(getLineCandidateColor(ci));
                paint.setStrokeWidth(6.0f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);

                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
            }
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
        }
    }

    /**
     * 現在の対象線を赤線で描画する。
     */
    private void drawSelectZukei(Canvas canvas)
    {
        try
        {
            if(m_selectZukei == null)
            {
                return;
            }

            // The same red 6 px stroke is used for the automatic and the locked edge; only the
            // source of the endpoints differs.
            Paint paint = new Paint();
            paint.setColor(Color.rgb(255, 64, 64));
            paint.setStrokeWidth(6.0f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);

            // 自動選択中は最近接線を描画
            if(m_isManualSelect == false && m_isAutoNearestLine)
            {
                // The automatic branch returns here, so the locked-edge branch below never also
                // runs for an automatic target.
                CPoint startPoint = new CPoint();
                CPoint endPoint = new CPoint();
                m_proc_HoldView.GetCalZahyoKtoC(m_autoLinePoint1.x, m_autoLinePoint1.y, startPoint);
                m_proc_HoldView.GetCalZahyoKtoC(m_autoLinePoint2.x, m_autoLinePoint2.y, endPoint);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                return;
            }

            // 固定ラインを描画
            if(m_isManualSelect && m_isManualLineLocked)
            {
                CPoint startPoint = new CPoint();
                CPoint endPoint = new CPoint();
                m_proc_HoldView.GetCalZahyoKtoC(m_manualLinePoint1.x, m_manualLinePoint1.y, startPoint);
                m_proc_HoldView.GetCalZahyoKtoC(m_manualLinePoint2.x, m_manualLinePoint2.y, endPoint);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
            }
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
        }
    }

    @Override
    public void VirualDraw(Canvas canvas)
    {
        // The base drawing runs first, so everything this mode draws lies on top of it.
        super.VirualDraw(canvas);

        try
        {
            // 自動選択中は描画ごとに最近接線を選び直す
            if(m_isManualSelect == false)
            {
                // In automatic mode the nearest edge is chosen again on every draw, so the target
                // follows position changes as the view redraws; a locked edge is left as it is.
                setNearestLine();
            }

            // スクロール・ピンチ中は線を描画しない
            if(GetScrollingFlag() == false && GetSaclingPinchiFlag() == false)
            {
                // Drawing order puts the guide line first, then the red target, then the candidate
                // highlights on top.
                drawPerpendicularGuideLine(canvas);
                drawSelectZukei(canvas);
                drawLineSelectCandidates(canvas);
            }

            // The title is updated on every draw, even while scrolling or pinching; the caches
            // keep unchanged text from being written again.
            updateDistanceTitle();
        }
        catch(Throwable ta)
        {
            AppData.SCH2(ta.toString());
        }
    }

    /**
     * 画面矩形に対する外側領域を Cohen–Sutherland の領域コードに変換する。
     */
    private int getClipCode(double x, double y, double left, double top, double right, double bottom)
    {
        // Uses canvas orientation, where y grows downward, so y < top means above. On a 1080 x
        // 1920 canvas, right is 1079 and bottom 1919, so (-5, 2000) gives 1|8 = 9 and (500, 500)
        // gives 0.
        int code = CLIP_INSIDE;

        // 画面左より外側にいる場合は左側領域を示すビットを立てる
        if(x < left)
        {
            code |= CLIP_LEFT;
        }
        // 画面右より外側にいる場合は右側領域を示すビットを立てる
        else if(x > right)
        {
            code |= CLIP_RIGHT;
        }

        // 画面上より外側にいる場合は上側領域を示すビットを立てる
        if(y < top)
        {
            code |= CLIP_TOP;
        }
        // 画面下より外側にいる場合は下側領域を示すビットを立てる
        else if(y > bottom)
        {
            code |= CLIP_BOTTOM;
        }

        return code;
    }

    /**
     * 線タップ時の候補1件分を保持する内部クラス。
     * m_selectZukei と違い、選択された辺のlineIndexを必ず保持する。
     */
    private static class TapLineCandidate
    {
        // タップ候補になった図形
        JZukeiContent zukei;

        // 複数辺を持つ図形内で、何番目の辺が選択されたか
        int lineIndex;

        // 選択された辺の線座標
        final JDPoint point1 = new JDPoint();
        /**
         * point1 and point2 are in the map plane. For a polygon's closing edge, point1 is the last
         * apex and point2 is apex 0.
         */
        final JDPoint point2 = new JDPoint();

        // タップ点から線分までの距離
        double distance;
    }

    @Override
    protected ArrayList<JZukeiContent> searchOverlapTapTargets(IOJZukeiContent zukeiContent, double tapX, double tapY, double tapRadius)
    {
        // Returns null, not an empty list, for overlap targets in this mode.
        return null;
    }

    @Override
    public boolean isUndoStock()
    {
        // The mode only reads figure data and stores nothing, so it reports false here.
        return false;
    }

    /**
     * モード終了処理
     */
    @Override
    public void onFinish()
    {
        try
        {
            // Clears the inherited selection collections and resets the spinner flag before
            // resetting this mode's own fields. The title caches are not cleared here;
            // InitialingStart clears them on the next start.
            cancelSmoothScrollToSelectedZukei();

            m_selectZukeiIdList.clear();
            m_overlapSelectZukeiList.clear();
            m_zukeiByIdMap.clear();
            m_overlapTapScreenValid = false;
            m_spinnerRunning.SetValue(false);

            m_selectZukei = null;
            m_isManualSelect = false;
            m_isManualLineLocked = false;
            m_manualLineIndex = -1;
            m_lineSelectCandidateList.clear();
            m_isAutoNearestLine = false;
            m_autoLineDistance = -1.0;

            // 画面操作停止
            m_proc_HoldView.m_pOperationSystem.OperationEND();

            // 画面更新
            m_proc_HoldView.invalidate();
        }
        catch(Throwable ce)
        {
            AppData.SCH2( ce.toString());
        }
    }

    /**
     * 戻る処理
     */
    @Override
    public void onCancel()
    {
        try
        {
            // Back delegates to onFinish, so cancelling ends the mode with exactly the same
            // cleanup.
            onFinish();
        }
        catch(Throwable ce)
        {
            AppData.SCH2( ce.toString());
        }
    }
}
