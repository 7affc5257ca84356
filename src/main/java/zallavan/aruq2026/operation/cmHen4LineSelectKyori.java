/*
 * Implements a selection mode that sums the lengths of line and polygon shapes and shows the
 * totals in the CAD screen's title panel. Starting the mode resets the distance type, runs the
 * base start-up, and caches per-line totals for every non-polygon shape in the shape data. It then
 * wires the distance-mode button and fills the panel. Tap searches feed the selection list kept by
 * the base class, and every selection change or mode toggle refreshes the panel through
 * setOpeTitleContents. The grand total is the cached line total plus the selected polygons; the
 * selected total covers every selected shape, whether line or polygon.
 */
package zallavan.aruq2026.operation;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.cpscalculation.JKyoriKeisan;

import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * ライン距離集計のタップ選択処理。
 */
public class cmHen4LineSelectKyori extends cmHen4SelectZukeiBase {

    public cmHen4LineSelectKyori(ActAndAruqActivity act, A2DView iview) {
        super(act, iview);
    }

    @Override
    public String GetModeName() {
        return "ライン距離集計";
    }

    /**
     * Chooses which of the two distances each calculation and label uses: true means the
     * horizontal value and the "水平距離" button label, false means the slope value and "斜距離". It is
     * reset to false on each start, so the mode always opens showing slope distance.
     */
    private boolean m_isHeiDistance = false;

    //全体集計の対象ライン件数。ポリゴンは含まない。
    private int m_allLineCountCache = 0;
    //全体集計の斜距離キャッシュ
    private double m_allSyakDistanceCache = 0;
    //全体集計の平距離キャッシュ
    private double m_allHeiDistanceCache = 0;

    @Override
    public void InitialingStart() {
        // The flag is reset before the base start-up and the cache rebuild, so the first panel
        // fill already sees slope mode.
        m_isHeiDistance = false;
        super.InitialingStart();
        // The cache is built once here and is not rebuilt by toggles or selection changes. It
        // holds both horizontal and slope sums, so switching mode never rescans the shape data.
        rebuildAllDistanceCache();
        try {
            // Any failure in this UI wiring, such as a failed cast or missing views, is caught and
            // logged below, so the mode still starts without its panel.
            Brb3MainCadScreen desk = (Brb3MainCadScreen) this.pappPointa.GetCadScreenFromBroad2();
            desk.setTitleMock(true, "ライン距離集計", true, new ArrayList<>());
            View v = desk.m_opeTitleView.findViewById(R.id.layout_line_select_distance);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
            AppCompatButton btn = desk.m_opeTitleView.findViewById(R.id.btn_line_select_distance_mode);
            if (btn != null) {
                //ライン距離集計では斜距離/水平距離を選択状態として切り替える。
                btn.setOnClickListener(vb -> {
                    // Inverts the distance type and then refreshes only the values, because
                    // switching distance type leaves the set of selected rows unchanged.
                    if (this.m_isHeiDistance) {
                        this.m_isHeiDistance = false;
                    } else {
                        this.m_isHeiDistance = true;
                    }
                    // Passing false keeps the existing row views and only rewrites their distance
                    // texts.
                    setOpeTitleContents(false);
                });
            }
            // The first fill passes true so the selected-row list is built from scratch.
            setOpeTitleContents(true);
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    //タップ位置が線に近い図形を最大5件まで候補として返す。
    @Override
    protected ArrayList<JZukeiContent> searchOverlapTapTargets(
            IOJZukeiContent iozk,
            double x,
            double y,
            double selectlen) {
        ArrayList<JZukeiContent> candidateList = new ArrayList<>();
        if (iozk == null) {
            return candidateList;
        }
        try {
            int count = iozk.m_ZData.size();
            for (int i = 0; i < count; i++) {
                JZukeiContent targZukei = iozk.m_ZData.get(i);
                if (targZukei == null) {
                    continue;
                }
                // A shape needs at least two vertices to have a length, so point-like shapes are
                // never candidates.
                if (targZukei.m_apexfarray == null || targZukei.m_apexfarray.size() <= 1) {
                    continue;
                }
                // The bounds test comes before the edge test so that the per-edge distance check
                // only runs on shapes whose extent can reach the tap range.
                if (isTapRangeOverlapsZukeiBounds(targZukei, x, y, selectlen) == false) {
                    continue;
                }
                if (isTapNearZukeiEdge(targZukei, x, y, selectlen) == false) {
                    continue;
                }
                candidateList.add(targZukei);
                // Collection stops after five hits, in data order, so shapes later in m_ZData are
                // dropped once five nearer-listed ones match.
                if (candidateList.size() >= 5) {
                    break;
                }
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return candidateList;
    }

    //タップ位置にある線と、タップ位置を含むポリゴンを候補にする。
    @Override
    protected ArrayList<JZukeiContent> searchTapTargets(
            IOJZukeiContent iozk,
            double x,
            double y,
            double selectlen) {
        ArrayList<JZukeiContent> lineList = new ArrayList<>();
        try {
            // Collects the m_id of every added shape so that a shape found by both the line search
            // and the polygon search appears once. It keeps the position it got from the line
            // pass, because that pass runs first.
            HashSet<String> selectedAddedIdSet = new HashSet<>();
            //通常線を対象に選択候補を検索する。
            ArrayList<String> targIdList = new ArrayList<>();
            iozk.SearchLineSelecterOne(x, y, selectlen, targIdList);
            for (String targID : targIdList) {
                JZukeiContent targZukei = findZukeiFromId(iozk, targID);
                if (targZukei == null) {
                    continue;
                }
                if (targZukei.m_apexfarray == null || targZukei.m_apexfarray.size() <= 1) {
                    continue;
                }
                if (selectedAddedIdSet.add(targZukei.m_id) == false) {
                    continue;
                }
                lineList.add(targZukei);
            }

            //面内をタップしたポリゴンも選択候補に追加する。
            ArrayList<JZukeiContent> targPolyList = iozk.SearchPolygonSelecterMulti(x, y, new ArrayList<>());
            // A null iozk throws inside the try, is logged, and yields an empty list rather than
            // propagating.
            if (targPolyList != null) {
                for (JZukeiContent targPoly : targPolyList) {
                    if (targPoly == null) {
                        continue;
                    }
                    if (targPoly.m_apexfarray == null || targPoly.m_apexfarray.size() <= 1) {
                        continue;
                    }
                    if (selectedAddedIdSet.add(targPoly.m_id) == false) {
                        continue;
                    }
                    lineList.add(targPoly);
                }
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return lineList;
    }

    //頂点が2点以上ある図形を対象とする。
    @Override
    protected boolean isTargetZukei(JZukeiContent targLine) {
        if (targLine == null) {
            return false;
        }
        if (targLine.m_apexfarray == null) {
            return false;
        }
        // A null shape or a null vertex list counts as not a target; otherwise the shape needs
        // more than one vertex.
        return targLine.m_apexfarray.size() > 1;
    }

    //ライン選択候補のスピナータイトル。
    @Override
    protected String getSelectSpinnerTitle() {
        return "選択する図形";
    }

    //先頭図形がポリゴンならポリゴン、それ以外はラインとして扱う。
    @Override
    protected String getDefaultTypeName(JZukeiContent firstZukei) {
        // The label depends only on the first candidate, so a mixed list of lines and polygons is
        // titled by its first entry.
        if (firstZukei != null && firstZukei.m_polygonflag) {
            return "ポリゴン";
        }
        return "ライン";
    }

    //現在のライン距離は常に画面タイトルに出すため、候補選択変更時も即反映する。
    @Override
    protected void onSelectionChanged() {
        // Passes true because a selection change can add or remove rows, so the list must be
        // rebuilt rather than just updated.
        setOpeTitleContents(true);
    }

    //図形の水平距離または斜距離を計算する。
    private double calcZukeiDistance(JZukeiContent targZukei, boolean isHeiDistance) {
        try {
            if (targZukei == null) {
                return 0;
            }
            if (targZukei.m_apexfarray == null || targZukei.m_apexfarray.size() <= 1) {
                return 0;
            }
            dcLine_InfoItemsSSBB retSSBB = new dcLine_InfoItemsSSBB();
            // Polygons are measured with polyflags 1 and lines with 0, so CalLists gets the
            // closed-shape case for polygons.
            int polyflags = 0;
            if (targZukei.m_polygonflag) {
                polyflags = 1;
            }
            // CalLists fills retSSBB with both totals in one pass; the flag then only chooses
            // which field is returned. A null or too-short shape, or any exception, gives 0.
            JKyoriKeisan.CalLists(targZukei.m_apexfarray, retSSBB, polyflags, 0);
            // m_totak_kyori is returned for the horizontal mode and m_total_syakyori for the slope
            // mode.
            if (isHeiDistance) {
                return retSSBB.m_totak_kyori;
            }
            return retSSBB.m_total_syakyori;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return 0;
    }

    //全線距離の表示値から集計した距離をキャッシュする。
    private void rebuildAllDistanceCache() {
        // The counters are zeroed first, so a missing data set or a failure partway through leaves
        // zero or partial sums rather than values from an earlier run.
        this.m_allLineCountCache = 0;
        this.m_allSyakDistanceCache = 0;
        this.m_allHeiDistanceCache = 0;
        try {
            IOJZukeiContent idata = (IOJZukeiContent) AppData2.GetZukeidata(0);
            if (idata == null) {
                return;
            }
            int count = idata.m_ZData.size();
            for (int i = 0; i < count; i++) {
                JZukeiContent targZukei = idata.m_ZData.get(i);
                if (targZukei == null) {
                    continue;
                }
                if (targZukei.m_apexfarray == null || targZukei.m_apexfarray.size() <= 1) {
                    continue;
                }
                //ポリゴンは全体距離へ二重加算しない。
                if (targZukei.m_polygonflag) {
                    continue;
                }
                dcLine_InfoItemsSSBB retSSBB = new dcLine_InfoItemsSSBB();
                // Polygons were already skipped, so every shape reaching this call is measured
                // with polyflags 0.
                JKyoriKeisan.CalLists(targZukei.m_apexfarray, retSSBB, 0, 0);
                this.m_allLineCountCache++;
                // Each line is rounded before being added, matching how the selected totals are
                // summed. For example, two lines whose rounded values are 10.0 and 5.0 give a
                // cached sum of 15.0 and a count of 2.
                this.m_allHeiDistanceCache += roundDistance(retSSBB.m_totak_kyori);
                this.m_allSyakDistanceCache += roundDistance(retSSBB.m_total_syakyori);
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    //全体集計のライン件数。ポリゴンは含まない。
    private int getAllLineCount() {
        return this.m_allLineCountCache;
    }

    //全体集計のライン距離。ポリゴンは含まない。
    private double calcAllDistance(boolean isHeiDistance) {
        // Returns the cached total for the current mode; it does not read the shape data, so
        // shapes changed after start-up are not reflected here.
        if (isHeiDistance) {
            return this.m_allHeiDistanceCache;
        }
        return this.m_allSyakDistanceCache;
    }

    //選択中のポリゴン件数。全体件数に加算する。
    private int getSelectedPolygonCount() {
        // Selected ids whose shape cannot be found are skipped and not counted. A missing data set
        // returns 0.
        int retCount = 0;
        try {
            IOJZukeiContent idata = (IOJZukeiContent) AppData2.GetZukeidata(0);
            if (idata == null) {
                return retCount;
            }
            // Only polygons are counted, because selected lines are already part of the cached
            // line count.
            for (String targID : this.m_selectZukeiIdList) {
                JZukeiContent targZukei = findZukeiFromId(idata, targID);
                if (targZukei == null) {
                    continue;
                }
                if (targZukei.m_polygonflag) {
                    retCount++;
                }
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return retCount;
    }

    //選択中ポリゴン分だけを距離に足す。通常線は全体集計のキャッシュに含まれるため除外する。
    private double calcSelectedPolygonDistance(boolean isHeiDistance) {
        double retTotal = 0;
        try {
            IOJZukeiContent idata = (IOJZukeiContent) AppData2.GetZukeidata(0);
            if (idata == null) {
                return retTotal;
            }
            // Adding only selected polygons keeps the grand total free of double counting. For
            // example, cached lines of 35.0 m plus one selected polygon of 12.0 m give 47.0 m, and
            // selecting a 10.0 m line instead leaves 35.0 m.
            for (String targID : this.m_selectZukeiIdList) {
                JZukeiContent targZukei = findZukeiFromId(idata, targID);
                if (targZukei == null) {
                    continue;
                }
                if (targZukei.m_polygonflag == false) {
                    continue;
                }
                // Each polygon is rounded before summing, in the same way as the cached line
                // values.
                retTotal += roundDistance(calcZukeiDistance(targZukei, isHeiDistance));
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return retTotal;
    }

    //選択線の距離は現在選択状態から計算する。
    private double calcSelectedDistance(boolean isHeiDistance) {
        double retTotal = 0;
        try {
            IOJZukeiContent idata = (IOJZukeiContent) AppData2.GetZukeidata(0);
            if (idata == null) {
                return retTotal;
            }
            // Unlike the grand total, this sum includes every selected shape, whether line or
            // polygon, in selection order.
            for (String targID : this.m_selectZukeiIdList) {
                JZukeiContent targZukei = findZukeiFromId(idata, targID);
                if (targZukei == null) {
                    continue;
                }

                //選択済み図形は通常線/ポリゴンのどちらでも距離へ加算する。
                //選択線ごとの距離を丸めてから合計する。
                retTotal += roundDistance(calcZukeiDistance(targZukei, isHeiDistance));
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return retTotal;
    }

    //選択線一覧を再構築する。
    private void updateSelectedLineList(Brb3MainCadScreen desk) {
        try {
            ScrollView sv = (ScrollView) desk.m_opeTitleView.findViewById(R.id.scroll_line_select_items);
            LinearLayout llist = (LinearLayout) desk.m_opeTitleView.findViewById(R.id.layout_line_select_items);
            View scrollArea = desk.m_opeTitleView.findViewById(R.id.layout_line_select_scroll_area);
            if (sv == null || llist == null) {
                return;
            }
            // Old rows are cleared first so that rebuilding after a selection change never leaves
            // stale rows behind.
            llist.removeAllViews();
            int maxCount = this.m_selectZukeiIdList.size();
            TextView tvMore = desk.m_opeTitleView.findViewById(R.id.tv_line_scroll_more);
            // With nothing selected, or with no shape data, the list area and the "more" hint are
            // hidden, leaving only the count, distance and mode controls.
            if (maxCount == 0) {
                sv.setVisibility(View.GONE);
                if (scrollArea != null) {
                    scrollArea.setVisibility(View.GONE);
                }
                if (tvMore != null) {
                    tvMore.setVisibility(View.GONE);
                }
                return;
            }
            IOJZukeiContent idata = (IOJZukeiContent) AppData2.GetZukeidata(0);
            if (idata == null) {
                sv.setVisibility(View.GONE);
                if (scrollArea != null) {
                    scrollArea.setVisibility(View.GONE);
                }
                if (tvMore != null) {
                    tvMore.setVisibility(View.GONE);
                }
                return;
            }
            //選択図形がある場合のみ詳細一覧を表示し、未選択時は距離/件数/モードだけ残す。
            if (scrollArea != null) {
                scrollArea.setVisibility(View.VISIBLE);
            }
            LayoutInflater inflater = LayoutInflater.from(this.pappPointa);
            // Row numbering uses the position in the selection list, so a skipped missing id
            // leaves a gap in the numbers shown on later rows.
            for (int z = 0; z < maxCount; z++) {
                String targID = this.m_selectZukeiIdList.get(z);
                JZukeiContent targZukei = findZukeiFromId(idata, targID);
                if (targZukei == null) {
                    continue;
                }
                String typeName = "ライン";
                if (targZukei.m_polygonflag) {
                    typeName = "ポリゴン";
                }
                // The name text comes from getDisplayName using the type label and the one-based
                // position. The value text is the formatted distance for the current mode followed
                // by "m".
                String name1 = getDisplayName(targZukei, typeName, z + 1);
                String name2 = formatDistance(calcZukeiDistance(targZukei, this.m_isHeiDistance));
                // Rows are inflated with the list as parent but not attached, and are added only
                // after their texts and handlers are set.
                View item = inflater.inflate(R.layout.item_select_value, llist, false);
                TextView tvName = item.findViewById(R.id.tv_select_item_name);
                TextView tvValue = item.findViewById(R.id.tv_select_item_value);
                if (tvName != null) {
                    tvName.setText(name1);
                }
                if (tvValue != null) {
                    tvValue.setText(name2 + "m");
                }
                setSelectedRowOperation(item, targZukei);
                applyTitleAutoResize(item);
                llist.addView(item);
            }
            //一覧の高さを調整し、3行より多い場合は続きがある表示を出す。
            adjustSelectedListScrollHeight(sv, llist);
            if (tvMore != null) {
                // The hint is based on rows actually added, so skipped ids do not count toward the
                // limit of three.
                if (llist.getChildCount() > 3) {
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    tvMore.setVisibility(View.GONE);
                }
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    //距離だけ更新する。
    private void updateSelectedLineListValues(Brb3MainCadScreen desk) {
        try {
            LinearLayout llist = (LinearLayout) desk.m_opeTitleView.findViewById(R.id.layout_line_select_items);
            if (llist == null) {
                return;
            }
            IOJZukeiContent idata = (IOJZukeiContent) AppData2.GetZukeidata(0);
            if (idata == null) {
                return;
            }
            int maxCount = this.m_selectZukeiIdList.size();
            int count = 0;
            // Walks the selection in the same order and skips the same missing ids as the rebuild,
            // so the counter matches each shape to its row view. It stops once the rows run out.
            for (int i = 0; i < maxCount; i++) {
                String targID = this.m_selectZukeiIdList.get(i);
                JZukeiContent targZukei = findZukeiFromId(idata, targID);
                if (targZukei == null) {
                    continue;
                }
                // Returns early when the selection has more found shapes than existing rows,
                // leaving the remaining values unchanged.
                if (count >= llist.getChildCount()) {
                    return;
                }
                View item = llist.getChildAt(count);
                // A null child still advances the counter so that later shapes stay aligned with
                // their own rows.
                if (item == null) {
                    count++;
                    continue;
                }
                TextView tvValue = item.findViewById(R.id.tv_select_item_value);
                if (tvValue != null) {
                    tvValue.setText(formatDistance(calcZukeiDistance(targZukei, this.m_isHeiDistance)) + "m");
                }
                count++;
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    //設定に応じて距離の丸め桁を切り替える。
    private double roundDistance(double distVal) {
        // When the config flag is set, suti_cut is called with 3 as its last argument; otherwise
        // it is called with 1. Every summed value and every displayed value passes through this
        // method.
        if (AppData.m_Configsys.GetPropBoolean("prop_dispset_kyori_syuukei_calc")) {
            return jkeisan.suti_cut(distVal, 1, 3);
        }
        return jkeisan.suti_cut(distVal, 1, 1);
    }

    //距離を丸めたうえで、表示用小数点以下1桁へ整える。
    private String formatDistance(double distVal) {
        // Rounds first and then formats with "%.1f", so in the flag-on mode sums keep the finer
        // rounding while the text still shows one decimal place.
        return String.format("%.1f", roundDistance(distVal));
    }

    //ライン距離タイトルの数値を更新する。
    private void setOpeTitleContents(boolean updateSelectList) {
        try {
            // The grand count is the cached line count plus the selected polygons. For example, 3
            // lines and 1 selected polygon give 4.
            int allLineCount = getAllLineCount() + getSelectedPolygonCount();
            // All totals are computed before the screen lookup, so they are worked out even when
            // the panel is absent and the method returns early.
            double allDistance = calcAllDistance(this.m_isHeiDistance) + calcSelectedPolygonDistance(this.m_isHeiDistance);
            double selectDistance = calcSelectedDistance(this.m_isHeiDistance);
            // The selected count is the size of the selection list, and zero is shown as "なし".
            int selectLineCount = this.m_selectZukeiIdList.size();
            Brb3MainCadScreen desk = (Brb3MainCadScreen) this.pappPointa.GetCadScreenFromBroad2();
            if (desk == null || desk.m_opeTitleView == null) {
                return;
            }
            TextView tvAllCount = desk.m_opeTitleView.findViewById(R.id.tv_line_all_count);
            TextView tvAllDistance = desk.m_opeTitleView.findViewById(R.id.tv_line_select_all_distance);
            TextView tvSelectCount = desk.m_opeTitleView.findViewById(R.id.tv_line_select_count);
            TextView tvSelectDistance = desk.m_opeTitleView.findViewById(R.id.tv_line_select_total_distance);
            AppCompatButton btn = desk.m_opeTitleView.findViewById(R.id.btn_line_select_distance_mode);
            if (tvAllCount != null) {
                tvAllCount.setText(String.valueOf(allLineCount));
            }
            if (tvAllDistance != null) {
                tvAllDistance.setText(formatDistance(allDistance) + "m");
            }
            if (tvSelectCount != null) {
                if (selectLineCount == 0) {
                    tvSelectCount.setText("なし");
                } else {
                    tvSelectCount.setText(String.valueOf(selectLineCount));
                }
            }
            if (tvSelectDistance != null) {
                tvSelectDistance.setText(formatDistance(selectDistance) + "m");
            }
            //選択変更時だけ一覧構造を作り直し、距離計算時は同じ構造の値だけ更新する。
            if (updateSelectList) {
                // A selection change rebuilds the rows, while a mode toggle only rewrites their
                // values.
                updateSelectedLineList(desk);
            } else {
                updateSelectedLineListValues(desk);
            }
            if (btn != null) {
                // The button text names the distance type currently in use, so it changes after
                // each toggle.
                if (this.m_isHeiDistance) {
                    btn.setText("水平距離");
                } else {
                    btn.setText("斜距離");
                }
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    //ライン距離集計の終了処理。
    @Override
    public void onFinish() {
        try {
            Brb3MainCadScreen desk = (Brb3MainCadScreen) this.pappPointa.GetCadScreenFromBroad2();
            if (desk != null && desk.m_opeTitleView != null) {
                AppCompatButton btn = desk.m_opeTitleView.findViewById(R.id.btn_line_select_distance_mode);
                if (btn != null) {
                    // Removing the listener means a click after the mode ends no longer toggles
                    // this instance's state or updates the panel.
                    btn.setOnClickListener(null);
                }
            }
            // Passes the panel layout id shown at start so the base class can end the selection
            // operation for that layout.
            this.finishSelectOperation(R.id.layout_line_select_distance);
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }


}
