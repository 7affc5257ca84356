/*
 * Lets the user pick shapes from shape data set 0 by tapping the map, keeps their ids as a toggled
 * selection, and draws that selection over the map. A tap becomes a point and a search radius in
 * shape coordinates, and subclasses supply the candidate lists. One candidate is toggled at once.
 * Two or more open a menu of up to four, and while the menu is open each candidate is drawn in its
 * own color, shifted inward (closed shapes) or to one side (open lines) so that overlapping
 * outlines can be told apart. An id-to-shape cache serves lookups while drawing; it is rebuilt in
 * InitialingStart and cleared in finishSelectOperation. Helpers also animate the map toward a
 * chosen list row's shape and size a scrolling list of rows.
 */
package zallavan.aruq2026.operation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.base3.JDialogDisableBaser;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.operation3.cmHenS2DirectScInterCaller;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * タップで囲地を選択する機能付き
 */
public abstract class cmHen4SelectZukeiBase extends cmHenS2DirectScInterCaller {

    /**
     * Ids of the selected shapes, in the order they were picked. toggleSelect adds an id only when
     * it is absent and removes it otherwise, so through that path each id appears at most once.
     * VirualDraw outlines each id on every frame.
     */
    protected final ArrayList<String> m_selectZukeiIdList = new ArrayList<>();
    /**
     * Id-to-shape cache. rebuildZukeiIdCache fills it in bulk and findZukeiFromId fills it lazily.
     * It only ever holds shapes whose id is non-null and non-empty.
     */
    protected final HashMap<String, JZukeiContent> m_zukeiByIdMap = new HashMap<>();
    /**
     * Candidates shown in the choice menu, in menu order. Position i chooses the draw color from
     * getOverlapColor(i) and the label from getOverlapColorName(i). The list is emptied as soon as
     * the menu returns any result or fails, which removes the colored outlines.
     */
    protected final ArrayList<JZukeiContent> m_overlapSelectZukeiList = new ArrayList<>();
    /**
     * Handed to ASpinner as its running flag and reset to false at the start of each operation.
     */
    protected final JBoolean m_spinnerRunning = new JBoolean();

    protected float m_overlapTapScreenX = 0f;
    protected float m_overlapTapScreenY = 0f;
    protected boolean m_overlapTapScreenValid = false;

    /**
     * The animation step currently posted on the activity handler. It also serves as a token: a
     * posted step keeps running only while it is still the object stored here, so clearing or
     * replacing this field stops an older animation at its next frame.
     */
    protected Runnable m_smoothScrollRunnable = null;
    /**
     * The view that BeginSmoothScrollOffset put into smooth mode. It is kept so that
     * cancelSmoothScrollToSelectedZukei can call EndSmoothScrollOffset on it, and it is null
     * whenever no animation is in progress.
     */
    protected A2DView m_smoothScrollMapView = null;

    /**
     * Returned by isOpeKirikaeOk. It starts true and changes only through setIsOpeKirikaeOk.
     */
    protected boolean m_isOpeKirikaeOk = true;

    public cmHen4SelectZukeiBase(ActAndAruqActivity inpapp, A2DView _A2DView) {
        super(inpapp, _A2DView);
    }

    @Override
    public void InitialingStart() {
        // Selection state, menu state and the spinner flag from any earlier run are reset before
        // the base start runs. The id cache is rebuilt only afterwards, from whatever shape data
        // exists at that point.
        m_mainmapv_opeend_buttonenable = true;
        m_mainmapv_opePanelAllbuttonHide = true;
        m_mainmapv_apexsnap_switchenable = false;
        m_selectZukeiIdList.clear();
        m_overlapSelectZukeiList.clear();
        m_spinnerRunning.SetValue(false);
        m_overlapTapScreenValid = false;
        //
        super.InitialingStart();
        //
        rebuildZukeiIdCache();
    }

    /**
     * A tap that snaps to a vertex is consumed without selecting anything; selection happens only
     * in onSingleTapUp.
     */
    @Override
    public boolean onSingleTapUpSnap(ApexFOne pApex, JDPoint snapedpoint) {
        // スナップ時のタップでは何もしない
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        try {
            // The tap's view position is converted into the coordinate space that shape vertices
            // use, so it can be compared directly with ApexFOne m_x and m_y.
            JDPoint dtapp = new JDPoint();
            m_proc_HoldView.GetCalZahyoCtoK(motionEvent.getX(), motionEvent.getY(), dtapp);
            dtapp.x = jkeisan.suti_cut(dtapp.x, 3, 1);
            dtapp.y = jkeisan.suti_cut(dtapp.y, 3, 1);

            // Only shape set 0 is searched. When it is missing, the tap is consumed and nothing
            // changes.
            IOJZukeiContent iozk = AppData2.GetZukeidata(0);
            if (iozk == null) {
                return true;
            }

            //タップ範囲
            int reso = 10;
            // The base half-size of 10 pixels is scaled by
            // JTerminalEnviron.GetResolutionRatioKantan and then truncated to an int.
            reso = (int)(JTerminalEnviron.GetResolutionRatioKantan(reso));

            // The corners reso pixels above-left and below-right of the tap are converted to shape
            // coordinates, and the distance between them becomes the radius. For example, with
            // reso 10, one pixel equal to 0.05 units and no rotation, the corners lie 1 unit apart
            // on each axis, so raduis = sqrt(1 + 1) ≈ 1.414. That is the whole diagonal, not half
            // of it.
            JDPoint rdp1 = new JDPoint();
            JDPoint rdp2 = new JDPoint();
            m_proc_HoldView.GetCalZahyoCtoK(
                    (motionEvent.getX() - (float)reso),
                    (motionEvent.getY() - (float)reso),
                    rdp1
            );
            m_proc_HoldView.GetCalZahyoCtoK(
                    (motionEvent.getX() + (float)reso),
                    (motionEvent.getY() + (float)reso),
                    rdp2
            );
            double raduis = Math.sqrt(
                    Math.pow((rdp1.x - rdp2.x), 2) +
                    Math.pow((rdp1.y - rdp2.y), 2)
            );

            // Both searches receive the same point and radius. In this class the overlap search
            // returns null unless a subclass overrides it.
            ArrayList<JZukeiContent> zukeiList = searchTapTargets(iozk, dtapp.x, dtapp.y, raduis);
            ArrayList<JZukeiContent> overlapZukeiList = searchOverlapTapTargets(iozk, dtapp.x, dtapp.y, raduis);

            // The overlap list takes priority. When it holds two or more shapes, the menu opens
            // with that list even if zukeiList alone would have produced a direct toggle.
            if (overlapZukeiList != null && overlapZukeiList.size() >= 2) {
                showSelectSpinner(overlapZukeiList);
                return true;
            }

            // そうでない場合
            if (zukeiList == null || zukeiList.size() < 2) {
                // 候補がないかひとつなら、処理
                if (zukeiList == null || zukeiList.size() == 0) {
                    return true;
                }

                // A single candidate is toggled directly with no menu, so tapping an already
                // selected shape deselects it.
                toggleSelect(zukeiList.get(0));
                return true;
            }

            // 2つ以上の囲地が重なっている場合
            showSelectSpinner(zukeiList);

            return true;
        } catch (Throwable ex) {
            // Any failure is logged through AppData.SCH2 and the tap is still reported as handled.
            AppData.SCH2(ex.toString());
            return true;
        }
    }

    // タップ範囲で選択対象を複数検索するのは派生で実装する
    protected abstract ArrayList<JZukeiContent> searchTapTargets(IOJZukeiContent iozukei, double dtapx, double dtapy, double draduis);

    /**
     * The default returns null, so onSingleTapUp relies only on searchTapTargets. A subclass that
     * returns two or more shapes here makes the menu use its list instead.
     */
    protected ArrayList<JZukeiContent> searchOverlapTapTargets(IOJZukeiContent iozukei, double dtapx, double dtapy, double draduis) {
        return null;
    }

    protected JZukeiContent findZukeiFromId(IOJZukeiContent iozk, String id) {
        // Resolves an id to a shape by checking the cache first and then scanning m_ZData in
        // order. The result is null for a null or empty id, for missing data, when nothing
        // matches, or on an exception.
        try {
            if (id == null || id.compareTo("") == 0) {
                return null;
            }

            // The cache is consulted before iozk is checked, so an id that is already cached still
            // resolves when iozk is null.
            JZukeiContent cachedZukei = m_zukeiByIdMap.get(id);
            if (cachedZukei != null) {
                return cachedZukei;
            }

            if (iozk == null) {
                return null;
            }

            // キャッシュに無ければ線形検索し、見つかればキャッシュに登録する
            int i, len2;
            JZukeiContent prez;
            len2 = iozk.m_ZData.size();
            // The first matching shape in list order wins and is added to the cache, so later
            // lookups of the same id skip the scan. Null entries are skipped.
            for (i = 0; i < len2; i++) {
                prez = iozk.m_ZData.get(i);
                if (prez == null) {
                    continue;
                }
                if (id.equals(prez.m_id)) {
                    if (prez.m_id != null && prez.m_id.compareTo("") != 0) {
                        m_zukeiByIdMap.put(prez.m_id, prez);
                    }
                    return prez;
                }
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return null;
    }

    /**
     * Clears the cache and refills it from every shape in set 0 that has a non-empty id. When two
     * shapes share an id, the later one in m_ZData overwrites the earlier one in the map.
     */
    protected void rebuildZukeiIdCache() {
        try {
            // The cache is cleared first so that, when the data set is missing, it ends up empty
            // instead of keeping shapes from a previous state.
            m_zukeiByIdMap.clear();

            IOJZukeiContent iozk = AppData2.GetZukeidata(0);
            if (iozk == null) {
                return;
            }

            int len2 = iozk.m_ZData.size();
            for (int i = 0; i < len2; i++) {
                JZukeiContent prez = iozk.m_ZData.get(i);
                if (prez == null || prez.m_id == null || prez.m_id.compareTo("") == 0) {
                    continue;
                }
                m_zukeiByIdMap.put(prez.m_id, prez);
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    // バウンディングボックスとタップ範囲枠が交差するかどうかを判定する
    protected boolean isTapRangeOverlapsZukeiBounds(JZukeiContent prez, double dtapx, double dtapy, double draduis) {
        // A null shape never counts as overlapping.
        if (prez == null) {
            return false;
        }

        try {
            // Bounds still at their MAX and -MAX sentinels have not been computed. Such a shape
            // skips the box test and is reported as overlapping, so this test never excludes it.
            if (prez.m_minx != Double.MAX_VALUE && prez.m_miny != Double.MAX_VALUE
                    && prez.m_maxx != -Double.MAX_VALUE && prez.m_maxy != -Double.MAX_VALUE) {
                // The tap range is an axis-aligned square of side 2*draduis around the tap.
                // Example: tap (10,10) with radius 2 gives x and y both in 8..12. A box with x
                // 5..9 and y 11..15 fails none of the four checks (9<8 no, 5>12 no, 15<8 no, 11>12
                // no), so it overlaps. A box with maxx 7.9 is rejected by the first check.
                double dmaxx = dtapx + draduis;
                double dminx = dtapx - draduis;
                double dmaxy = dtapy + draduis;
                double dminy = dtapy - draduis;

                // バウンディングボックスとタップ範囲枠が交差するかどうかをチェック
                if (prez.m_maxx < dminx) {
                    return false;
                }
                if (prez.m_minx > dmaxx) {
                    return false;
                }
                if (prez.m_maxy < dminy) {
                    return false;
                }
                if (prez.m_miny > dmaxy) {
                    return false;
                }
                return true;
            }
            return true;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            // An exception also counts as an overlap, so the shape stays a candidate.
            return true;
        }
    }

    // タップ位置が囲地の辺からタップ範囲内にあるかどうかを判定する
    protected boolean isTapNearZukeiEdge(JZukeiContent prez, double dtapx, double dtapy, double draduis) {
        try {
            // Returns true as soon as any edge is within draduis of the tap, testing edges in
            // vertex order.
            if (prez == null || prez.m_apexfarray == null) {
                return false;
            }

            int len2 = prez.m_apexfarray.size();
            // Fewer than two vertices form no edge, so such a shape is never near.
            if (len2 <= 1) {
                return false;
            }

            ApexFOne paf1;
            ApexFOne paf2;
            // Each pair of consecutive vertices forms one edge. A distance exactly equal to
            // draduis still counts as near.
            for (int i = 0; i < len2 - 1; i++) {
                paf1 = prez.m_apexfarray.get(i);
                paf2 = prez.m_apexfarray.get(i + 1);
                if (getPointToSegmentDistance(dtapx, dtapy, paf1.m_x, paf1.m_y, paf2.m_x, paf2.m_y) <= draduis) {
                    return true;
                }
            }

            // The closing edge from the last vertex back to the first is tested only for polygon
            // shapes. If the last vertex repeats the first, that edge has zero length and the test
            // becomes a distance to that single point.
            if (prez.m_polygonflag) {
                paf1 = prez.m_apexfarray.get(len2 - 1);
                paf2 = prez.m_apexfarray.get(0);
                if (getPointToSegmentDistance(dtapx, dtapy, paf1.m_x, paf1.m_y, paf2.m_x, paf2.m_y) <= draduis) {
                    return true;
                }
            }
        } catch (Throwable ex) {
            // An exception, for example from a null vertex, makes the shape count as not near.
            AppData.SCH2(ex.toString());
        }
        return false;
    }

    protected double getPointToSegmentDistance(double dpx, double dpy, double dsx, double dsy, double dex, double dey) {
        // Projects P onto the segment's line, clamps the projection to the segment, and measures
        // to that nearest point. Example: segment (0,0)-(10,0) and point (4,3) give dlen2 = 100
        // and dt = 40/100 = 0.4, so the nearest point is (4,0) and the distance is 3. For point
        // (-3,4), dt = -0.3 clamps to 0, giving the distance to (0,0), which is 5.
        double dvx = dex - dsx;
        double dvy = dey - dsy;
        double dlen2 = dvx * dvx + dvy * dvy;
        // A zero-length segment is measured to its start point, which also avoids dividing by
        // zero.
        if (dlen2 <= 0) {
            double ddx = dpx - dsx;
            double ddy = dpy - dsy;
            return Math.sqrt(ddx * ddx + ddy * ddy);
        }

        double dt = ((dpx - dsx) * dvx + (dpy - dsy) * dvy) / dlen2;
        if (dt < 0) {
            dt = 0;
        } else if (dt > 1) {
            dt = 1;
        }

        double dnx = dsx + dvx * dt;
        double dny = dsy + dvy * dt;
        double dox = dpx - dnx;
        double doy = dpy - dny;
        return Math.sqrt(dox * dox + doy * doy);
    }

    protected void showSelectSpinner(ArrayList<JZukeiContent> zukeiList) {
        try {
            // Nothing is shown for a null or empty list, and the overlap highlight is left
            // untouched.
            if (zukeiList == null || zukeiList.size() == 0) {
                return;
            }

            Brb3MainCadScreen cadsc = pappPointa.GetCadScreenFromBroad2();
            ArrayList<ASpinner.ASpinnerContent> aal = new ArrayList<>();
            ArrayList<JZukeiContent> zukeiChoiceList = new ArrayList<>();

            int i, max;
            max = zukeiList.size();
            // At most four entries are offered, one for each color that getOverlapColor defines.
            if (max > 4) {
                max = 4;
            }
            // Null entries among the first four are skipped, so fewer than four rows can appear.
            // Labels and colors follow positions in zukeiChoiceList, not in zukeiList.
            m_overlapSelectZukeiList.clear();
            for (i = 0; i < max; i++) {
                JZukeiContent prez = zukeiList.get(i);
                if (prez == null) {
                    continue;
                }
                zukeiChoiceList.add(prez);
                m_overlapSelectZukeiList.add(prez);
            }
            // Redraw so the colored candidates are visible while the menu is open.
            m_proc_HoldView.invalidate();

            for (i = 0; i < zukeiChoiceList.size(); i++) {
                JZukeiContent prez = zukeiChoiceList.get(i);
                String sp = "";
                // A selected shape gets a marker suffix in its label, so choosing it deselects it.
                if (isSelected(prez.m_id)) {
                    sp = "【選択中】";
                }
                String semptyname = getDefaultTypeName(prez);
                String sshou = getDisplayName(prez, semptyname, i + 1);
                String scolor = getOverlapColorName(i);
                // Each row's label is the display name, then the color name in parentheses, then
                // the marker. Its value is the row index as a string.
                ASpinner.ASpinnerContent aspc = new ASpinner.ASpinnerContent(sshou + " (" + scolor + ")" + sp, String.valueOf(i));
                aal.add(aspc);
            }
            String stitle = getSelectSpinnerTitle();
            // The title changes whenever more than four entries came in, counting null entries in
            // the input list.
            if (zukeiList.size() > 4) {
                stitle = "選択図形(5つ目以降は非表示)";
            }

            // Captured for the callback, so the choice maps to the same list the rows were built
            // from.
            final ArrayList<JZukeiContent> finalZukeiChoiceList = zukeiChoiceList;
            ASpinner.SpinnerSet2025SimpleMenuUpper(
                    pappPointa,
                    cadsc,
                    aal,
                    m_proc_HoldView,
                    stitle,
                    selectIndex -> {
                        try {
                            // The highlight is cleared and redrawn before the index is checked, so
                            // the colored candidates disappear on every result, including a
                            // negative index.
                            m_overlapSelectZukeiList.clear();
                            m_proc_HoldView.invalidate();

                            // A negative or out-of-range index changes no selection.
                            if (selectIndex < 0) {
                                return;
                            }
                            if (selectIndex >= finalZukeiChoiceList.size()) {
                                return;
                            }

                            toggleSelect(finalZukeiChoiceList.get(selectIndex));
                        } catch (Throwable ex) {
                            m_overlapSelectZukeiList.clear();
                            m_proc_HoldView.invalidate();
                            AppData.SCH2(ex.toString());
                        }
                    },
                    m_spinnerRunning
            );
        } catch (Throwable ex) {
            // On failure the candidates are cleared so that no colored outlines stay on the map.
            m_overlapSelectZukeiList.clear();
            m_proc_HoldView.invalidate();
            AppData.SCH2(ex.toString());
        }
    }

    protected String getOverlapColorName(int index) {
        // Returns the label that matches getOverlapColor for indexes 0 to 3, and an empty string
        // for any other index.
        if (index == 0) {
            return "赤";
        }
        if (index == 1) {
            return "青";
        }
        if (index == 2) {
            return "紫";
        }
        if (index == 3) {
            return "茶色";
        }
        return "";
    }

    protected int getOverlapColor(int index) {
        // Returns the stroke color for candidate indexes 0 to 3. Any other index reuses the
        // index-0 color, even though its label is empty.
        if (index == 0) {
            return Color.rgb((int)255, (int)16, (int)16);
        }
        if (index == 1) {
            return Color.rgb((int)16, (int)80, (int)255);
        }
        if (index == 2) {
            return Color.rgb((int)160, (int)32, (int)240);
        }
        if (index == 3) {
            return Color.rgb((int)150, (int)75, (int)0);
        }
        return Color.rgb((int)255, (int)16, (int)16);
    }

    /**
     * Filter applied both when toggling and when drawing. VirualDraw can pass it null when a
     * selected id no longer resolves, so implementations must accept null.
     */
    protected abstract boolean isTargetZukei(JZukeiContent cz);

    protected void toggleSelect(JZukeiContent prez) {
        try {
            // Shapes the subclass rejects are never added to or removed from the selection.
            if (!isTargetZukei(prez)) {
                return;
            }
            // Selection is stored by id, so a shape without an id cannot be selected.
            if (prez.m_id == null || prez.m_id.compareTo("") == 0) {
                return;
            }

            // ArrayList.remove(Object) removes the first equal id, which returns the shape to the
            // unselected state.
            if (isSelected(prez.m_id)) {
                m_selectZukeiIdList.remove(prez.m_id);
            } else {
                m_selectZukeiIdList.add(prez.m_id);
            }

            // The subclass is notified after the list has changed and before the redraw.
            onSelectionChanged();
            m_proc_HoldView.invalidate();
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    protected boolean isSelected(String sid) {
        // A null id is never selected.
        if (sid == null) {
            return false;
        }
        return m_selectZukeiIdList.contains(sid);
    }

    /**
     * Called after each toggle, once the list already reflects the change.
     */
    protected abstract void onSelectionChanged();

    /**
     * Base text used for unnamed shapes in menu labels; getDisplayName appends the row number to
     * it.
     */
    protected abstract String getDefaultTypeName(JZukeiContent cz);

    /**
     * Menu title, used unless more than four candidates arrived.
     */
    protected abstract String getSelectSpinnerTitle();

    protected String getDisplayName(JZukeiContent prez, String semptyname, int ino) {
        // Returns the shape's own name when it is non-empty. Otherwise it returns semptyname
        // followed by ino, the 1-based menu position. For example, an unnamed third row with base
        // text T becomes T3.
        try {
            if (prez != null) {
                String sshou = prez.GetName();
                if (sshou != null && sshou.compareTo("") != 0) {
                    return sshou;
                }
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }

        return semptyname + String.valueOf(ino);
    }

    protected void clearSelectedRowBackground(View batouch) {
        // Sets the background color of every child of batouch's parent, batouch included, to 0.
        // Views without a ViewGroup parent are left alone.
        try {
            if (batouch == null || batouch.getParent() == null) {
                return;
            }
            if ((batouch.getParent() instanceof ViewGroup) == false) {
                return;
            }

            ViewGroup baptable = (ViewGroup) batouch.getParent();
            for (int i = 0; i < baptable.getChildCount(); i++) {
                View bachild = baptable.getChildAt(i);
                if (bachild == null) {
                    continue;
                }
                bachild.setBackgroundColor(0);
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    protected void setSelectedRowOperation(View batouch, JZukeiContent prez) {
        // A tap highlights this row and scrolls the map to its shape without changing the
        // selection, while a long press toggles the selection.
        if (batouch == null || prez == null) {
            return;
        }

        try {
            batouch.setOnClickListener(pview -> {
                try {
                    // Siblings are cleared first so that only the tapped row keeps the highlight
                    // color.
                    clearSelectedRowBackground(batouch);
                    //
                    batouch.setBackgroundColor(Color.argb((int)200, (int)225, (int)238, (int)255));
                    //
                    scrollToSelectedZukei(prez);
                } catch (Throwable ex) {
                    AppData.SCH2(ex.toString());
                }
            });
            batouch.setOnLongClickListener(pview -> {
                try {
                    toggleSelect(prez);
                } catch (Throwable ex) {
                    AppData.SCH2(ex.toString());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    protected void cancelSmoothScrollToSelectedZukei() {
        // Removes the pending step from the handler and takes the view out of smooth mode. Both
        // fields are nulled, so calling this again does nothing.
        try {
            if (m_smoothScrollRunnable != null) {
                ActAndAruqActivity.m_handler.removeCallbacks(m_smoothScrollRunnable);
                m_smoothScrollRunnable = null;
            }
            if (m_smoothScrollMapView != null) {
                m_smoothScrollMapView.EndSmoothScrollOffset();
                m_smoothScrollMapView = null;
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    protected void scrollToSelectedZukei(JZukeiContent prez) {
        try {
            // A shape without vertices gives no target, so nothing scrolls.
            if (prez == null || prez.m_apexfarray == null || prez.m_apexfarray.size() == 0) {
                return;
            }

            final double dtapx;
            final double dtapy;
            // The target is the center of the bounding box when bounds exist, otherwise the first
            // vertex. Example: x from 100 to 140 and y from 20 to 60 give (120,40).
            if (prez.m_minx != Double.MAX_VALUE && prez.m_miny != Double.MAX_VALUE
                    && prez.m_maxx != -Double.MAX_VALUE && prez.m_maxy != -Double.MAX_VALUE) {
                dtapx = (prez.m_minx + prez.m_maxx) / 2.0;
                dtapy = (prez.m_miny + prez.m_maxy) / 2.0;
            } else {
                ApexFOne axpz = prez.m_apexfarray.get(0);
                if (axpz == null) {
                    return;
                }
                dtapx = axpz.m_x;
                dtapy = axpz.m_y;
            }

            // The scroll starts inside JDialogDisableBaser's run mode. The dialog is dismissed
            // when the scroll finishes, jumps directly, or fails.
            new JDialogDisableBaser(0).BaseOfDisableRunMode(pappPointa, (_pDialogDisableBaser) -> {
                try {
                    startSmoothScrollToSelectedZukei(dtapx, dtapy, _pDialogDisableBaser);
                } catch (Throwable ex) {
                    try {
                        _pDialogDisableBaser.dismiss();
                    } catch (Throwable ex2) {
                        AppData.SCH2(ex2.toString());
                    }
                    AppData.SCH2(ex.toString());
                }
            });
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    protected void startSmoothScrollToSelectedZukei(double dtapx, double dtapy, JDialogDisableBaser _pDialogDisableBaser) {
        try {
            // Without a map view there is nothing to scroll, so the dialog is dismissed at once.
            if (pappPointa == null
                    || pappPointa.m_Aruq2DContenaView == null
                    || pappPointa.m_Aruq2DContenaView.m2DView == null) {
                if (_pDialogDisableBaser != null) {
                    _pDialogDisableBaser.dismiss();
                }
                return;
            }

            final A2DView _proc_HoldView = pappPointa.m_Aruq2DContenaView.m2DView;
            // Any animation still running is cancelled before a new one starts, so its posted
            // steps stop at their token check.
            cancelSmoothScrollToSelectedZukei();

            CPoint ccsc = new CPoint();
            // If the target already lies inside the inner 80% of the view (a 10% margin on each
            // side), the view jumps to it with no animation. Example: on a 1000x800 view the
            // accepted box is x 100..900 and y 80..720, so a target at screen (950,400) is
            // animated.
            if (_proc_HoldView.GetCalZahyoKtoC(dtapx, dtapy, ccsc)) {
                double dsafemargin = 0.10;
                double dminx = _proc_HoldView.getWidth() * dsafemargin;
                double dminy = _proc_HoldView.getHeight() * dsafemargin;
                double dmaxx = _proc_HoldView.getWidth() - dminx;
                double dmaxy = _proc_HoldView.getHeight() - dminy;
                if (ccsc.x >= dminx && ccsc.y >= dminy && ccsc.x <= dmaxx && ccsc.y <= dmaxy) {
                    // The ratio 0.60 is passed to every scroll call, matching the 60% height used
                    // for the starting point below.
                    double dyscrollhirituritu = 0.60;
                    _proc_HoldView.Tyoten_Scroll_Y_Offet_InvaliReDraw(dtapx, dtapy, dyscrollhirituritu);
                    if (_pDialogDisableBaser != null) {
                        _pDialogDisableBaser.dismiss();
                    }
                    return;
                }
            }

            JDPoint dsc = new JDPoint();
            // 開始点は画面の水平中心、縦は画面Y60%の位置の座標とする
            if (_proc_HoldView.GetCalZahyoCtoK(_proc_HoldView.getWidth() / 2.0, _proc_HoldView.getHeight() * 0.60, dsc) == false) {
                _proc_HoldView.Tyoten_Scroll_Y_Offet_InvaliReDraw(dtapx, dtapy, 0.60);
                if (_pDialogDisableBaser != null) {
                    _pDialogDisableBaser.dismiss();
                }
                return;
            }

            double dbeginx = dsc.x;
            double dbeginy = dsc.y;
            double dyscrollhirituritu = 0.60;
            // The view enters smooth mode and is recorded so that a cancel can end that mode.
            _proc_HoldView.BeginSmoothScrollOffset();
            m_smoothScrollMapView = _proc_HoldView;

            double dtotalmsec = 800.0;
            long lbeginmsec = System.currentTimeMillis();
            // A one-element array lets the anonymous runnable compare itself with
            // m_smoothScrollRunnable, since the runnable cannot be referenced by name while it is
            // being built.
            Runnable[] rptuika = {null};

            // 800msを最大20フレームに分けて目標点へスムーズにスクロールする
            Runnable runnable = new Runnable() {
                int m_iframe = 0;

                public void run() {
                    try {
                        // A step whose token has been replaced or cleared returns without
                        // rescheduling, which ends a stale animation.
                        if (m_smoothScrollRunnable != rptuika[0]) {
                            return;
                        }

                        m_iframe++;

                        long lcurrentmsec = System.currentTimeMillis();
                        // Progress is measured by wall-clock time as a fraction of 800 ms and
                        // capped at 1.
                        double dagetimeritu = ((double) (lcurrentmsec - lbeginmsec)) / dtotalmsec;
                        if (dagetimeritu > 1.0) {
                            dagetimeritu = 1.0;
                        }

                        // The animation ends after 20 frames or 800 ms, whichever comes first. It
                        // always ends with a normal scroll exactly onto the target, and the fields
                        // are cleared before that scroll.
                        if (m_iframe >= 20 || dagetimeritu >= 1.0) {
                            _proc_HoldView.EndSmoothScrollOffset();
                            m_smoothScrollRunnable = null;
                            m_smoothScrollMapView = null;
                            _proc_HoldView.Tyoten_Scroll_Y_Offet_InvaliReDraw(dtapx, dtapy, dyscrollhirituritu);
                            if (_pDialogDisableBaser != null) {
                                _pDialogDisableBaser.dismiss();
                            }
                            return;
                        }

                        // Smoothstep easing 3t²−2t³: it starts and ends slowly. Example: t = 0.25
                        // gives 0.0625 × 2.5 = 0.15625, and t = 0.5 gives 0.5.
                        double 네 = dagetimeritu * dagetimeritu * (3.0 - 2.0 * dagetimeritu);
                        double dsx = dbeginx + (dtapx - dbeginx) * 네;
                        double dsy = dbeginy + (dtapy - dbeginy) * 네;

                        _proc_HoldView.Tyoten_Scroll_Y_Offet_Smooth(dsx, dsy, dyscrollhirituritu);

                        // The next frame is aimed at a fixed 40 ms grid measured from the start,
                        // not from now. Example: after frame 1 the target is 800 × 2 / 20 = 80 ms.
                        // If 55 ms have passed, the wait is 25 ms, and a late frame waits 0 so the
                        // delay does not add up.
                        long ltargetmsec = (long) (dtotalmsec * (m_iframe + 1)) / 20;
                        long lwaitmsec = ltargetmsec - (System.currentTimeMillis() - lbeginmsec);
                        if (lwaitmsec < 0) {
                            lwaitmsec = 0;
                        }
                        ActAndAruqActivity.m_handler.postDelayed(this, lwaitmsec);
                    } catch (Throwable ex) {
                        // On error the animation is cancelled and the dialog dismissed, so the
                        // view does not stay in smooth mode.
                        try {
                            cancelSmoothScrollToSelectedZukei();
                            if (_pDialogDisableBaser != null) {
                                _pDialogDisableBaser.dismiss();
                            }
                        } catch (Throwable ex2) {
                            AppData.SCH2(ex2.toString());
                        }
                        AppData.SCH2(ex.toString());
                    }
                }
            };
            rptuika[0] = runnable;
            // The token is stored before the first post so that the first run passes its check.
            // The first frame comes after 40 ms.
            m_smoothScrollRunnable = runnable;
            ActAndAruqActivity.m_handler.postDelayed(runnable, 40);
        } catch (Throwable ex) {
            try {
                cancelSmoothScrollToSelectedZukei();
                if (_pDialogDisableBaser != null) {
                    _pDialogDisableBaser.dismiss();
                }
            } catch (Throwable ex2) {
                AppData.SCH2(ex2.toString());
            }
            AppData.SCH2(ex.toString());
        }
    }

    protected void applyTitleAutoResize(View rootview) {
        if (rootview == null) {
            return;
        }
        try {
            // Fetches the font and size ratios from AxViewBase3, then applies the font ratio and
            // the width/height ratio to rootview.
            AxViewBase3.EnJDouble retresolkeisufont = new AxViewBase3.EnJDouble();
            AxViewBase3.EnJDouble retresolkeisusize = new AxViewBase3.EnJDouble();
            AxViewBase3.GetResolutionRatio(retresolkeisufont, retresolkeisusize);
            AxViewBase3.GetAllViewsOfResizeingFontsize(rootview, (float)retresolkeisufont.getValue());
            AxViewBase3.GetAllViewsOfResizeingWH(rootview, (float)retresolkeisusize.getValue());
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    protected void adjustSelectedListScrollHeight(ScrollView scrollview, LinearLayout selectedlist) {
        if (scrollview == null || selectedlist == null) {
            return;
        }

        try {
            // INVISIBLE hides the view but keeps its space while the new layout is measured. The
            // measuring is posted because child heights are only known after a layout pass.
            scrollview.setVisibility(View.INVISIBLE);
            scrollview.requestLayout();

            selectedlist.post(() -> {
                try {
                    int childCount = selectedlist.getChildCount();
                    // An empty list hides the scroll view completely with GONE.
                    if (childCount <= 0) {
                        scrollview.setVisibility(View.GONE);
                        return;
                    }

                    // The height covers at most three rows plus the vertical padding and each
                    // row's vertical margins. Example: padding 8 + 8 and three rows of height 60
                    // with margins 4 + 4 give 16 + 3 × 68 = 220.
                    int drawcount = childCount;
                    if (drawcount > 3) {
                        drawcount = 3;
                    }

                    int iheight = scrollview.getPaddingTop() + scrollview.getPaddingBottom();
                    for (int i = 0; i < drawcount; i++) {
                        View child = selectedlist.getChildAt(i);
                        if (child == null) {
                            continue;
                        }

                        int itemheight = child.getHeight();
                        ViewGroup.LayoutParams lp = child.getLayoutParams();
                        if (lp instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                            itemheight += mlp.topMargin + mlp.bottomMargin;
                        }
                        iheight += itemheight;
                    }

                    // If every measured height is 0, the existing layout height is kept.
                    if (iheight > 0) {
                        ViewGroup.LayoutParams scrollllp = scrollview.getLayoutParams();
                        scrollllp.height = iheight;
                        scrollview.setLayoutParams(scrollllp);
                    }

                    scrollview.setVisibility(View.VISIBLE);

                    // With more than three rows, the view scrolls to the last rows. This is posted
                    // so it runs after the new height has been applied.
                    if (childCount > 3) {
                        scrollview.post(() -> {
                            scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                        });
                    }
                } catch (Throwable ex) {
                    AppData.SCH2(ex.toString());
                }
            });
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    @Override
    public void VirualDraw(Canvas pcanvas) {
        // The base drawing runs first, then the green selection outlines, then the colored menu
        // candidates on top of them.
        super.VirualDraw(pcanvas);
        try {
            // With nothing selected and no menu open, nothing extra is drawn.
            if (m_selectZukeiIdList.size() == 0 && m_overlapSelectZukeiList.size() == 0) {
                return;
            }

            IOJZukeiContent iozk = AppData2.GetZukeidata(0);
            if (iozk == null) {
                return;
            }

            // The scroll difference is added to screen positions only while the scrolling flag is
            // set, and is zero otherwise.
            JFPoint scSabun = GetScrollSabun();
            if (!GetScrollingFlag()) {
                scSabun = new JFPoint(0.0f, 0.0f);
            }

            // The stroke width of 7 is scaled by the terminal resolution ratio.
            double d20 = JTerminalEnviron.GetResolutionRatioKantan(7);
            Paint pai = new Paint();
            pai.setAntiAlias(true);
            pai.setStyle(Paint.Style.STROKE);
            pai.setColor(Color.rgb((int)32, (int)190, (int)32));
            pai.setStrokeWidth((float)d20);

            for (int i = 0; i < m_selectZukeiIdList.size(); i++) {
                String selectId = m_selectZukeiIdList.get(i);
                // Each selected id is resolved on every frame. An id that no longer resolves
                // yields null, which isTargetZukei and drawZukeiOutline both receive;
                // drawZukeiOutline returns on null.
                JZukeiContent prez = findZukeiFromId(iozk, selectId);
                if (!isTargetZukei(prez)) {
                    continue;
                }

                drawZukeiOutline(pcanvas, pai, prez, scSabun);
            }

            // タップ候補が重なっている場合：
            // 各候補を候補ごとの表示色で、面囲地は内側へ、線囲地は片側へ
            // 平行にずらして表示する。
            double doverlapwide = JTerminalEnviron.GetResolutionRatioKantan(4);
            // The stroke width and the shift distance are both 4, scaled by the resolution ratio.
            double doverlapmovepx = JTerminalEnviron.GetResolutionRatioKantan(4);
            // The candidate's position i picks its color, which matches the color name in its menu
            // row.
            for (int i = 0; i < m_overlapSelectZukeiList.size(); i++) {
                JZukeiContent prez = m_overlapSelectZukeiList.get(i);
                if (!isTargetZukei(prez)) {
                    continue;
                }

                Paint paioverlap = new Paint();
                paioverlap.setAntiAlias(true);
                paioverlap.setStyle(Paint.Style.STROKE);
                // BUTT caps keep stroke ends from reaching past the shifted corner points, and
                // ROUND joins smooth the corners.
                paioverlap.setStrokeCap(Paint.Cap.BUTT);
                paioverlap.setStrokeJoin(Paint.Join.ROUND);
                paioverlap.setColor(getOverlapColor(i));
                paioverlap.setStrokeWidth((float)doverlapwide);

                drawOverlapOffsetZukei(pcanvas, paioverlap, prez, scSabun, doverlapmovepx);
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    // 重なり囲地を画面座標に変換し、面囲地は内側へ、線囲地は片側へずらして描画する
    protected void drawOverlapOffsetZukei(Canvas pcanvas, Paint pai, JZukeiContent prez, JFPoint scSabun, double doffsetpx) {
        try {
            // Vertices are converted to screen points with the scroll difference added, so the
            // shift is measured in screen pixels.
            if (pcanvas == null || pai == null || prez == null || prez.m_apexfarray == null) {
                return;
            }

            int len = prez.m_apexfarray.size();
            if (len <= 1) {
                return;
            }

            ArrayList<double[]> screen = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                ApexFOne axpz = prez.m_apexfarray.get(i);
                // A single null vertex skips drawing the whole shape.
                if (axpz == null) {
                    return;
                }
                CPoint poi = new CPoint();
                m_proc_HoldView.GetCalZahyoKtoC(axpz.m_x, axpz.m_y, poi);
                screen.add(new double[]{ (double)poi.x + scSabun.x, (double)poi.y + scSabun.y });
            }

            // A closing vertex that repeats the first would form a zero-length edge, for which
            // getPolygonEdgeInnerNormal returns null, so it is dropped first.
            if (prez.m_polygonflag && screen.size() >= 2) {
                double[] dfirst = screen.get(0);
                double[] dlast = screen.get(screen.size() - 1);
                if (getScreenPointDistance(dfirst, dlast) < 0.001) {
                    // 始点と終点が同じ位置なら、重複した終点を除く
                    screen.remove(screen.size() - 1);
                }
            }

            // Polygons are shifted toward their inside; open lines are shifted toward a side
            // chosen by buildOpenOffsetPointsByVirtualPolygon.
            if (prez.m_polygonflag) {
                drawPolygonInnerOffset(pcanvas, pai, screen, doffsetpx);
            } else {
                drawLineTapSideOffset(pcanvas, pai, screen, doffsetpx);
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    protected void drawPolygonInnerOffset(Canvas pcanvas, Paint pai, ArrayList<double[]> rawpoint, double doffsetpx) {
        try {
            // A closed shape needs at least three points to have an inside.
            if (rawpoint == null || rawpoint.size() <= 2) {
                return;
            }

            ArrayList<double[]> offpoint = buildClosedOffsetPointsByInside(rawpoint, doffsetpx);
            drawConnectedOffsetPath(pcanvas, pai, offpoint, true);
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    protected void drawLineTapSideOffset(Canvas pcanvas, Paint pai, ArrayList<double[]> rawpoint, double doffsetpx) {
        try {
            // A line needs at least two points, and the shifted path is drawn open.
            if (rawpoint == null || rawpoint.size() <= 1) {
                return;
            }

            ArrayList<double[]> offpoint = buildOpenOffsetPointsByVirtualPolygon(rawpoint, doffsetpx);
            drawConnectedOffsetPath(pcanvas, pai, offpoint, false);
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    /**
     * 線図形は閉領域ではないが、重なり囲地の見分けを付けるため仮想的に閉ポリゴンとして扱う。
     * 点列を複写して返す（3点未満なら空）。
     */
    protected ArrayList<double[]> buildVirtualClosedLinePolygon(ArrayList<double[]> rawpoint) {
        // The points are copied into new arrays and null points are skipped. The polygon closes
        // implicitly, because isScreenPointInPolygon pairs the last point with the first.
        ArrayList<double[]> ret = new ArrayList<>();
        try {
            if (rawpoint == null || rawpoint.size() <= 2) {
                return ret;
            }
            for (int i = 0; i < rawpoint.size(); i++) {
                double[] poi = rawpoint.get(i);
                if (poi == null) {
                    continue;
                }
                ret.add(new double[]{ poi[0], poi[1] });
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return ret;
    }

    /**
     * 線囲地の1辺に対する内側法線を取得する。
     * 線囲地は閉領域ではないので、始点終点を仮想的に繋いだ閉ポリゴン内部判定で法線を決める。
     */
    protected double[] getLineEdgeVirtualInsideNormal(ArrayList<double[]> vpolygon, double[] d1, double[] d2, double doffsetpx) {
        // A missing endpoint or a zero-length edge gives null, and callers then fall back to a
        // neighbouring normal.
        if (d1 == null || d2 == null) {
            return null;
        }

        try {
            double ddx = d2[0] - d1[0];
            double ddy = d2[1] - d1[1];
            double dlen = Math.sqrt(ddx * ddx + ddy * ddy);
            if (dlen <= 0.000001) {
                return null;
            }

            // The left-hand unit normal (-dy, dx)/len. Example: edge (0,0)→(10,0) gives (0,1).
            double dnx = -ddy / dlen;
            double dny = ddx / dlen;

            // A two-point line has no virtual polygon, so its side comes from the view-center
            // rule.
            if (vpolygon == null || vpolygon.size() < 3) {
                double dside = getLineOffsetFallbackSide(d1[0], d1[1], d2[0], d2[1]);
                return new double[]{ dnx * dside, dny * dside };
            }

            double dmx = (d1[0] + d2[0]) / 2.0;
            double dmy = (d1[1] + d2[1]) / 2.0;
            // The probe distance is 1 pixel when the offset is 1 or less. Otherwise it is a
            // quarter of the offset, capped at 3. Example: offset 8 gives 2, and offset 20 gives
            // 5, capped to 3.
            double dcheck = 1.0;
            if (doffsetpx > 1.0) {
                dcheck = doffsetpx * 0.25;
                if (dcheck > 3.0) {
                    dcheck = 3.0;
                }
            }

            double ddxp = dnx * dcheck;
            double ddyp = dny * dcheck;
            double drpx = dmx + ddxp;
            double drpy = dmy + ddyp;
            double dlpx = dmx - ddxp;
            double dlpy = dmy - ddyp;

            // Points on both sides of the edge midpoint are tested. The normal points toward the
            // side that alone lies inside.
            boolean rIn = isScreenPointInPolygon(vpolygon, drpx, drpy);
            boolean lIn = isScreenPointInPolygon(vpolygon, dlpx, dlpy);

            if (rIn && !lIn) {
                return new double[]{ dnx, dny };
            }
            if (lIn && !rIn) {
                return new double[]{ -dnx, -dny };
            }

            // When both probes or neither lie inside, the view-center rule decides.
            double dside = getLineOffsetFallbackSide(d1[0], d1[1], d2[0], d2[1]);
            return new double[]{ dnx * dside, dny * dside };
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            return null;
        }
    }

    // 線囲地の重なり表示点を作る。各線分の法線方向へずらした線の交点を表示点とし、
    // 始点と終点はそれぞれ最初と最後の線分の法線方向へずらす。
    protected ArrayList<double[]> buildOpenOffsetPointsByVirtualPolygon(ArrayList<double[]> rawpoint, double doffsetpx) {
        // Fewer than two points give an empty list, and nothing is drawn.
        ArrayList<double[]> ret = new ArrayList<>();
        try {
            if (rawpoint == null || rawpoint.size() <= 1) {
                return ret;
            }

            int len = rawpoint.size();
            ArrayList<double[]> vpolygon = buildVirtualClosedLinePolygon(rawpoint);
            ArrayList<double[]> lineNormal = new ArrayList<>();
            // One normal per segment, in order. Zero-length segments get null.
            for (int i = 0; i < len - 1; i++) {
                lineNormal.add(getLineEdgeVirtualInsideNormal(vpolygon, rawpoint.get(i), rawpoint.get(i + 1), doffsetpx));
            }

            if (lineNormal.size() == 0) {
                return ret;
            }

            // A null first normal leaves the result empty, so nothing is drawn for that line.
            double[] dfirstNormal = lineNormal.get(0);
            if (dfirstNormal == null) {
                return ret;
            }
            // The start point is shifted along the first segment's normal only.
            ret.add(createOffsetPoint(rawpoint.get(0), dfirstNormal, doffsetpx));

            for (int i = 1; i < len - 1; i++) {
                double[] d1 = rawpoint.get(i - 1);
                double[] d2 = rawpoint.get(i);
                double[] d3 = rawpoint.get(i + 1);
                double[] dprevNormal = lineNormal.get(i - 1);
                double[] dnextNormal = lineNormal.get(i);

                // Each inner vertex becomes the intersection of its two shifted segments. When
                // that fails, the vertex is shifted along the averaged normal, or along whichever
                // normal exists.
                double[] dpp = getOffsetJoinPointWithNormals(d1, d2, d3, doffsetpx, dprevNormal, dnextNormal);
                if (dpp == null) {
                    double[] dfallback = getAverageNormal(dprevNormal, dnextNormal);
                    if (dfallback == null) {
                        dfallback = dnextNormal != null ? dnextNormal : dprevNormal;
                    }
                    if (dfallback == null) {
                        // A vertex with no usable normal is dropped, so the output can have fewer
                        // points than the input.
                        continue;
                    }
                    dpp = createOffsetPoint(d2, dfallback, doffsetpx);
                }

                ret.add(dpp);
            }

            // The end point is shifted along the last segment's normal, and is left out if that
            // normal is null.
            double[] dlastNormal = lineNormal.get(lineNormal.size() - 1);
            if (dlastNormal != null) {
                ret.add(createOffsetPoint(rawpoint.get(len - 1), dlastNormal, doffsetpx));
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return ret;
    }

    protected double getLineOffsetFallbackSide(double dx1, double dy1, double dx2, double dy2) {
        // Returns the sign that turns the left-hand normal (-dy, dx) toward the view center;
        // dcross is the dot product of that normal with the vector to the center. Example: edge
        // (0,0)→(10,0) with center (500,400) gives 10 × 400 = 4000 > 0, so it returns 1 and the
        // normal (0,1) faces the center. Zero or an exception also returns 1.
        double ddx = dx2 - dx1;
        double ddy = dy2 - dy1;
        try {
            double dccx = m_proc_HoldView.getWidth() / 2.0;
            double dccy = m_proc_HoldView.getHeight() / 2.0;
            double dcross = ddx * (dccy - dy1) - ddy * (dccx - dx1);
            if (dcross < 0) {
                return -1.0;
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return 1.0;
    }

    protected ArrayList<double[]> buildClosedOffsetPointsByInside(ArrayList<double[]> rawpoint, double doffsetpx) {
        ArrayList<double[]> ret = new ArrayList<>();
        try {
            // A closed shape needs at least three points, otherwise the result is empty.
            if (rawpoint == null || rawpoint.size() <= 2) {
                return ret;
            }

            int len = rawpoint.size();

            ArrayList<double[]> edgeNormal = new ArrayList<>();

            // Normal i belongs to edge i→i+1. The last edge wraps around to point 0.
            for (int i = 0; i < len; i++) {
                int inext = i + 1;
                if (inext >= len) {
                    inext = 0;
                }
                double[] dinnernormal = getPolygonEdgeInnerNormal(rawpoint, i, inext, doffsetpx);
                edgeNormal.add(dinnernormal);
            }

            // 面囲地は、各頂点で前後の線分を内側へ平行移動した線の交点を新しい点とする。
            for (int i = 0; i < len; i++) {
                // The previous index wraps too, so vertex 0 joins the closing edge with edge 0.
                int iprev = i - 1;
                if (iprev < 0) {
                    iprev = len - 1;
                }
                int inext = i + 1;
                if (inext >= len) {
                    inext = 0;
                }

                double[] d1 = rawpoint.get(iprev);
                double[] d2 = rawpoint.get(i);
                double[] d3 = rawpoint.get(inext);
                double[] dprevNormal = edgeNormal.get(iprev);
                double[] dnextNormal = edgeNormal.get(i);

                double[] dpp = getOffsetJoinPointWithNormals(d1, d2, d3, doffsetpx, dprevNormal, dnextNormal);
                if (dpp == null) {
                    double[] dfallback = getAverageNormal(dprevNormal, dnextNormal);
                    if (dfallback == null) {
                        dfallback = dnextNormal != null ? dnextNormal : dprevNormal;
                    }
                    if (dfallback == null) {
                        // A vertex with no usable normal is skipped, so the shifted outline can
                        // have fewer corners than the input.
                        continue;
                    }
                    dpp = createOffsetPoint(d2, dfallback, doffsetpx);
                }
                ret.add(dpp);
            }

        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return ret;
    }

    protected double[] getPolygonEdgeInnerNormal(ArrayList<double[]> screenPoly, int id1, int id2, double doffsetpx) {
        // Same probe test as the line version, but the edge is tested against the polygon itself.
        // Null comes back for fewer than three points, out-of-range indexes, or a zero-length
        // edge.
        try {
            if (screenPoly == null || screenPoly.size() <= 2) {
                return null;
            }
            if (id1 < 0 || id1 >= screenPoly.size() || id2 < 0 || id2 >= screenPoly.size()) {
                return null;
            }

            double[] d1 = screenPoly.get(id1);
            double[] d2 = screenPoly.get(id2);

            double ddx = d2[0] - d1[0];
            double ddy = d2[1] - d1[1];
            double dlen = Math.sqrt(ddx * ddx + ddy * ddy);
            if (dlen <= 0.000001) {
                return null;
            }

            double dnx = -ddy / dlen;
            double dny = ddx / dlen;

            double dmx = (d1[0] + d2[0]) / 2.0;
            double dmy = (d1[1] + d2[1]) / 2.0;
            double dcheck = 1.0;
            if (doffsetpx > 1.0) {
                dcheck = doffsetpx * 0.25;
                if (dcheck > 3.0) {
                    dcheck = 3.0;
                }
            }

            double ddxp = dnx * dcheck;
            double ddyp = dny * dcheck;
            double drpx = dmx + ddxp;
            double drpy = dmy + ddyp;
            double dlpx = dmx - ddxp;
            double dlpy = dmy - ddyp;

            boolean rIn = isScreenPointInPolygon(screenPoly, drpx, drpy);
            boolean lIn = isScreenPointInPolygon(screenPoly, dlpx, dlpy);

            if (rIn && !lIn) {
                return new double[]{ dnx, dny };
            }
            if (lIn && !rIn) {
                return new double[]{ -dnx, -dny };
            }

            // どちらも内外判定が曖昧な場合は、ポリゴン方向の符号を見て、
            // その辺にとっての内側と思われる方向にする。
            double dareaSign = getScreenPolygonSignedArea2(screenPoly);
            if (dareaSign < 0) {
                return new double[]{ -dnx, -dny };
            }
            return new double[]{ dnx, dny };
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            return null;
        }
    }

    protected double[] getOffsetJoinPointWithNormals(double[] d1, double[] d2, double[] d3, double doffsetpx, double[] dnormal1, double[] dnormal2) {
        // Shifts vertex d2 along each edge normal to get dp1 and dp2. It then solves dp1 + t·a =
        // dp2 + s·b, using 2D cross products, for the point where the two shifted edges meet.
        if (d1 == null || d2 == null || d3 == null || dnormal1 == null || dnormal2 == null) {
            return null;
        }

        try {
            double[] dp1 = createOffsetPoint(d2, dnormal1, doffsetpx);
            double[] dp2 = createOffsetPoint(d2, dnormal2, doffsetpx);

            double dax = d2[0] - d1[0];
            double day = d2[1] - d1[1];
            double dbx = d3[0] - d2[0];
            double dby = d3[1] - d2[1];

            double dkir = dax * dby - day * dbx;
            // Parallel or nearly straight edges have no usable intersection, so null makes the
            // caller use the averaged normal.
            if (Math.abs(dkir) < 0.000001) {
                return null;
            }

            // Example: d1 (0,0), d2 (10,0), d3 (10,10), normals (0,1) and (-1,0), offset 2. Then
            // dp1 = (10,2), dp2 = (8,0) and dkir = 100, so dt = (-2 × 10)/100 = -0.2 and dpp =
            // (8,2), the inner corner.
            double dt = ((dp2[0] - dp1[0]) * dby - (dp2[1] - dp1[1]) * dbx) / dkir;
            double[] dpp = new double[]{
                    dp1[0] + dt * dax,
                    dp1[1] + dt * day
            };

            double ddist = getScreenPointDistance(d2, dpp);
            // Sharp angles push the join point far away, so anything farther than 2.5 times the
            // offset from the vertex is rejected. For example, offset 4 gives a limit of 10.
            if (ddist > doffsetpx * 2.5) {
                return null;
            }

            return dpp;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            return null;
        }
    }

    protected double[] getAverageNormal(double[] dnormal1, double[] dnormal2) {
        // Returns whichever normal exists, or the normalised sum of both. Opposite normals cancel
        // to length 0, and then the second normal is returned.
        if (dnormal1 == null && dnormal2 == null) {
            return null;
        }
        if (dnormal1 == null) {
            return dnormal2;
        }
        if (dnormal2 == null) {
            return dnormal1;
        }

        double dx = dnormal1[0] + dnormal2[0];
        double dy = dnormal1[1] + dnormal2[1];
        double dlen = Math.sqrt(dx * dx + dy * dy);
        if (dlen <= 0.000001) {
            return dnormal2;
        }
        return new double[]{ dx / dlen, dy / dlen };
    }

    protected boolean isScreenPointInPolygon(ArrayList<double[]> screenPoly, double dpx, double dpy) {
        // Even-odd ray casting: each edge that crosses the point's horizontal line to the right of
        // the point flips the result. Example: for the square 0..10 and point (5,5), only the edge
        // at x = 10 counts, so the point is inside. The crossing test ensures the two y values
        // differ, so the division is never by zero.
        try {
            if (screenPoly == null || screenPoly.size() <= 2) {
                return false;
            }

            boolean binside = false;
            int j = screenPoly.size() - 1;
            for (int i = 0; i < screenPoly.size(); i++) {
                double[] di = screenPoly.get(i);
                double[] dj = screenPoly.get(j);

                boolean bcross = ((di[1] > dpy) != (dj[1] > dpy));
                if (bcross) {
                    double dxcross = (dj[0] - di[0]) * (dpy - di[1]) / (dj[1] - di[1]) + di[0];
                    if (dpx < dxcross) {
                        binside = !binside;
                    }
                }
                j = i;
            }

            return binside;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            return false;
        }
    }

    protected double getScreenPolygonSignedArea2(ArrayList<double[]> screenPoly) {
        // Shoelace sum, equal to twice the signed area. Vertices (0,0),(10,0),(10,10),(0,10) give
        // 200, and the reversed order gives -200. Fewer than three points give 0.
        double dsum = 0.0;
        try {
            if (screenPoly == null || screenPoly.size() <= 2) {
                return dsum;
            }

            int len = screenPoly.size();
            for (int i = 0; i < len; i++) {
                int inext = i + 1;
                if (inext >= len) {
                    inext = 0;
                }
                double[] d1 = screenPoly.get(i);
                double[] d2 = screenPoly.get(inext);
                dsum += d1[0] * d2[1] - d2[0] * d1[1];
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return dsum;
    }

    protected double[] getOffsetJoinPoint(double[] d1, double[] d2, double[] d3, double doffsetpx, double dscale) {
        // Same intersection as getOffsetJoinPointWithNormals, but the normals are the plain
        // left-hand normals from getEdgeNormal, scaled by dscale, with no inside test.
        try {
            double[] dn1 = getEdgeNormal(d1, d2, dscale);
            double[] dn2 = getEdgeNormal(d2, d3, dscale);

            if (dn1 == null || dn2 == null) {
                return null;
            }

            double[] dp1 = createOffsetPoint(d2, dn1, doffsetpx);
            double[] dp2 = createOffsetPoint(d2, dn2, doffsetpx);

            double dax = d2[0] - d1[0];
            double day = d2[1] - d1[1];
            double dbx = d3[0] - d2[0];
            double dby = d3[1] - d2[1];

            double dkir = dax * dby - day * dbx;
            if (Math.abs(dkir) < 0.000001) {
                return null;
            }

            double dt = ((dp2[0] - dp1[0]) * dby - (dp2[1] - dp1[1]) * dbx) / dkir;

            double[] dpp = new double[]{
                    dp1[0] + dt * dax,
                    dp1[1] + dt * day
            };

            double ddist = getScreenPointDistance(d2, dpp);
            if (ddist > doffsetpx * 2.5) {
                return null;
            }

            return dpp;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            return null;
        }
    }

    protected double[] getFallbackJoinNormal(double[] d1, double[] d2, double[] d3, double dscale) {
        // Averages the left-hand normals of the two edges. If only one edge has a normal, that
        // normal is returned; if they cancel out, the second is returned.
        try {
            double[] dn1 = getEdgeNormal(d1, d2, dscale);
            double[] dn2 = getEdgeNormal(d2, d3, dscale);

            if (dn1 == null && dn2 == null) {
                return null;
            }
            if (dn1 == null) {
                return dn2;
            }
            if (dn2 == null) {
                return dn1;
            }

            double dx = dn1[0] + dn2[0];
            double dy = dn1[1] + dn2[1];
            double dlen = Math.sqrt(dx * dx + dy * dy);
            if (dlen <= 0.000001) {
                return dn2;
            }
            return new double[]{ dx / dlen, dy / dlen };
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            return null;
        }
    }

    // 線分の法線を dscale 倍して返す
    protected double[] getEdgeNormal(double[] d1, double[] d2, double dscale) {
        // Returns null for a missing point or a zero-length segment. Example: (0,0)→(3,4) with
        // scale 2 gives (-0.8 × 2, 0.6 × 2) = (-1.6, 1.2).
        if (d1 == null || d2 == null) {
            return null;
        }

        double ddx = d2[0] - d1[0];
        double ddy = d2[1] - d1[1];
        double dlen = Math.sqrt(ddx * ddx + ddy * ddy);
        if (dlen <= 0.000001) {
            return null;
        }

        return new double[]{ -ddy / dlen * dscale, ddx / dlen * dscale };
    }

    protected double[] createOffsetPoint(double[] ps, double[] dn, double dp) {
        // Returns ps + dn × dp. It does no null check, so callers must pass non-null arrays.
        return new double[]{
                ps[0] + dn[0] * dp,
                ps[1] + dn[1] * dp
        };
    }

    protected void drawConnectedOffsetPath(Canvas pcanvas, Paint pai, ArrayList<double[]> offpoint, boolean bclose) {
        // Draws consecutive points as separate lines. The closing line is drawn only when bclose
        // is set and there are at least three points.
        try {
            if (pcanvas == null || pai == null || offpoint == null || offpoint.size() <= 1) {
                return;
            }

            for (int i = 0; i < offpoint.size() - 1; i++) {
                double[] d1 = offpoint.get(i);
                double[] d2 = offpoint.get(i + 1);
                pcanvas.drawLine((float)d1[0], (float)d1[1], (float)d2[0], (float)d2[1], pai);
            }

            if (bclose && offpoint.size() >= 3) {
                double[] dlast = offpoint.get(offpoint.size() - 1);
                double[] dfirst = offpoint.get(0);
                pcanvas.drawLine((float)dlast[0], (float)dlast[1], (float)dfirst[0], (float)dfirst[1], pai);
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    protected double getScreenPointDistance(double[] d1, double[] d2) {
        // A missing point gives Double.MAX_VALUE, so "is it close" checks fail and "is it too far"
        // limits are exceeded.
        if (d1 == null || d2 == null) {
            return Double.MAX_VALUE;
        }

        double ddx = d2[0] - d1[0];
        double ddy = d2[1] - d1[1];
        return Math.sqrt(ddx * ddx + ddy * ddy);
    }
    protected double getScreenPointToSegmentDistance(double dpx, double dpy, double[] d1, double[] d2) {
        // Screen-array form of getPointToSegmentDistance. A segment whose squared length is 1e-6
        // or less is measured to d1.
        if (d1 == null || d2 == null) {
            return Double.MAX_VALUE;
        }

        double dvx = d2[0] - d1[0];
        double dvy = d2[1] - d1[1];
        double dlen2 = dvx * dvx + dvy * dvy;
        if (dlen2 <= 0.000001) {
            double ddx = dpx - d1[0];
            double ddy = dpy - d1[1];
            return Math.sqrt(ddx * ddx + ddy * ddy);
        }

        double dt = (((dpx - d1[0]) * dvx) + ((dpy - d1[1]) * dvy)) / dlen2;
        if (dt < 0.0f) {
            dt = 0.0f;
        } else if (dt > 1.0f) {
            dt = 1.0f;
        }

        double dnx = d1[0] + dvx * dt;
        double dny = d1[1] + dvy * dt;

        double ddx = dpx - dnx;
        double ddy = dpy - dny;
        return Math.sqrt(ddx * ddx + ddy * ddy);
    }

    protected void drawZukeiOutline(Canvas pcanvas, Paint pai, JZukeiContent prez, JFPoint scSabun) {
        // Outlines the shape edge by edge in vertex order. Null vertices are skipped by
        // drawHighlightLine.
        if (prez == null || prez.m_apexfarray == null) {
            return;
        }

        int len = prez.m_apexfarray.size();
        if (len <= 1) {
            return;
        }

        for (int i = 0; i < len - 1; i++) {
            ApexFOne paf1 = prez.m_apexfarray.get(i);
            ApexFOne paf2 = prez.m_apexfarray.get(i + 1);

            drawHighlightLine(pcanvas, pai, paf1, paf2, scSabun);
        }

        if (prez.m_polygonflag) {
            ApexFOne pafLast = prez.m_apexfarray.get(len - 1);
            ApexFOne pafFirst = prez.m_apexfarray.get(0);

            // When the last and first vertices have the same ID, the shape is already closed by
            // its own vertex list, so the closing line is not drawn again.
            if (pafLast != null && pafFirst != null
                    && pafLast.getID() != null
                    && pafFirst.getID() != null
                    && pafLast.getID().equals(pafFirst.getID())) {
                return;
            }

            drawHighlightLine(pcanvas, pai, pafLast, pafFirst, scSabun);
        }
    }

    protected void drawHighlightLine(Canvas pcanvas, Paint pai, ApexFOne paf1, ApexFOne paf2, JFPoint scSabun) {
        // Both ends are converted to screen points and shifted by the scroll difference before
        // drawing.
        if (paf1 == null || paf2 == null) {
            return;
        }

        CPoint poi1 = new CPoint();
        CPoint poi2 = new CPoint();
        m_proc_HoldView.GetCalZahyoKtoC(paf1.m_x, paf1.m_y, poi1);
        m_proc_HoldView.GetCalZahyoKtoC(paf2.m_x, paf2.m_y, poi2);

        pcanvas.drawLine(
                (float)poi1.x + scSabun.x,
                (float)poi1.y + scSabun.y,
                (float)poi2.x + scSabun.x,
                (float)poi2.y + scSabun.y,
                pai
        );
    }

    protected void finishSelectOperation(final int rbuttonPanelId) {
        try {
            // The animation is cancelled first so that no posted step runs after the operation has
            // ended.
            cancelSmoothScrollToSelectedZukei();
            m_selectZukeiIdList.clear();
            m_overlapSelectZukeiList.clear();
            // The cache is emptied here; the next InitialingStart rebuilds it.
            m_zukeiByIdMap.clear();
            m_overlapTapScreenValid = false;

            Brb3MainCadScreen cadsc = pappPointa.GetCadScreenFromBroad2();
            if (cadsc != null && cadsc.m_opeTitleView != null) {
                // The button panel is looked up by the given id in the operation title view and
                // hidden.
                View rbtnpanel = cadsc.m_opeTitleView.findViewById(rbuttonPanelId);
                if (rbtnpanel != null) {
                    rbtnpanel.setVisibility(View.GONE);
                }
            }
            //オペレーション終了を通知 
            m_proc_HoldView.m_pOperationSystem.OperationEND();
            m_proc_HoldView.invalidate();
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    @Override
    public void onCancel() {
        try {
            // Cancel takes the same onFinish path as a normal finish.
            onFinish();
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    @Override
    public boolean isOpeKirikaeOk() {
        return m_isOpeKirikaeOk;
    }

    public void setIsOpeKirikaeOk(boolean isOpeKirikaeOk) {
        m_isOpeKirikaeOk = isOpeKirikaeOk;
    }

    @Override
    public boolean isUndoStock() {
        //Undo記憶なし
        return false;
    }

}
