/*
 * Draws the edit layer into transparent overlay bitmaps the size of the current view.
 * AWBufferingDrawsLinkInitial must run first, because every draw method reads the view and the map
 * display through the fields it sets. MakeVectorBitmapCache draws lines, polygon fills and points.
 * It also refills m_edt_chibanDisps and m_edt_lineDisps with the polygons and lines on screen. The
 * name methods take such a list as an argument and label each entry. Each public draw method
 * returns null when the display ratio is 0 or when anything throws, and otherwise returns the
 * bitmap it drew on.
 */
package zallavan.andaruq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import zallavan.aruq2017.base3.JNameXY;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsInpDataEdit;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.IOCompassContent;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JKuiTextController;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.primitive.PathDonut;
import zallavan.aruq2022.apexMark.AssistKuiDraw;

import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.CRect;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 編集レイヤ（作業中の図面）のベクター描画。表示中の画面と同じ大きさのビットマップへ描く。
 * 線・ポリゴン（塗り）・点（点丸または杭種マーク）・点名、地番名と路線名、コンパス路線、目標点。
 * 図形の外接矩形が画面外なら描かない。名前の候補（最大500）は m_edt_chibanDisps / m_edt_lineDisps に集める。
 * 設定は「点・図形設定」（Brb3PropVecterDispsettei）の値を使う。
 */
public class AWBufferingDraws {

    /**
     * Null until AWBufferingDrawsLinkInitial runs; the activity supplies the font for point and
     * name text.
     */
    protected ActAndAruqActivity pappPointa = null;
    protected A2DView m_a2dview = null;
    protected CZuLookSupportcal mp_mapDisp = null;

    // 編集レイヤの名前表示の候補（MakeVectorBitmapCache で作り直す）
    protected ArrayList<JZukeiContent> m_edt_chibanDisps = new ArrayList<JZukeiContent>(1000);
    /**
     * Holds open (non-polygon) shapes drawn in the last pass; polygons go to m_edt_chibanDisps.
     */
    protected ArrayList<JZukeiContent> m_edt_lineDisps = new ArrayList<JZukeiContent>(1000);

    // 名前の候補の上限（これ以上の図形が見えているときは名前を出さない）
    static final int EDT_NAME_DISP_MAX = 500;

    // 描画の記録（SaveLog で出す）
    private int m_drawCount = 0;
    /**
     * Updated only after a successful MakeVectorBitmapCache pass, so failed or skipped passes
     * leave the last figures in place.
     */
    private int m_lastShapeCount = 0;
    private long m_lastDrawMillis = 0;
    private long m_maxDrawMillis = 0;

    /**
     * mp_mapDisp is read from the view once here, so a later replacement of the view's map display
     * is not picked up until this is called again.
     */
    public void AWBufferingDrawsLinkInitial(ActAndAruqActivity ppActAndAruqActivity, A2DView pa2dView) {
        pappPointa = ppActAndAruqActivity;
        m_a2dview = pa2dView;
        mp_mapDisp = pa2dView.mp_mapDisp;
    }

    /**
     * 描画する画面の矩形（クライアント座標）
     */
    public CRect GetBasisProRect() {
        return m_a2dview.GetBasisProRect();
    }

    /**
     * 描画先のビットマップ。渡されたものがあればそのまま（消さない）、null なら画面の大きさの透明なビットマップを作る。
     */
    public Bitmap InitialBitmap(Bitmap bitmap) {
        // A recycled bitmap cannot back a Canvas, so it is treated like null and a fresh one is
        // made.
        if (bitmap != null && !bitmap.isRecycled()) return bitmap;
        CRect rc = GetBasisProRect();
        // Bitmap.createBitmap rejects a zero width or height, so an empty view still yields a 1x1
        // bitmap.
        int width = Math.max(1, rc.Width());
        int height = Math.max(1, rc.Height());
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 描画の記録をログに出す
     */
    public void SaveLog() {
        AppData.SCH2NoToast(String.format("AWBufferingDraws#描画回数:%d 図形数:%d 最終:%dms 最大:%dms",
                m_drawCount, m_lastShapeCount, m_lastDrawMillis, m_maxDrawMillis));
    }

    //************************************************************************************************************************************

    /**
     * 編集レイヤの図形と点を描く。表示率が 0 なら null（描かない）。
     */
    public Bitmap MakeVectorBitmapCache(Bitmap bitmap) {
        // The start time is taken before any work so m_lastDrawMillis covers the whole pass,
        // including point drawing.
        long startTime = System.currentTimeMillis();
        // Cleared before the early returns, so a skipped or failed pass leaves both name lists
        // empty rather than stale.
        m_edt_chibanDisps.clear();
        m_edt_lineDisps.clear();
        try {
            // Returns null, not the passed bitmap, so the caller gets no overlay at all for this
            // ratio.
            if (mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0) return null;//描画しない表示率
            IOJZukeiContent draws = AppData2.GetZukeidata(0);
            // With no shapes the passed bitmap comes back untouched, and it may be null.
            if (draws == null || draws.m_ZData.size() == 0) return bitmap;

            Bitmap bitmaplocal = InitialBitmap(bitmap);
            Canvas canvas = new Canvas(bitmaplocal);

            //線
            final Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(AppData.m_Configsys.GetPropInt("ライン色#通常"));
            paint.setAntiAlias(true);
            paint.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(AppData.m_Configsys.GetPropInt("通常線幅")));

            //画地の塗りつぶし（透過率 0% で不透明、100% で見えない）
            Paint paint_menseki = new Paint(paint);
            int onemenseki = AppData.m_Configsys.GetPropInt("画地色#通常");
            int touka = AppData.m_Configsys.GetPropInt("画地色透過率");
            // Alpha is 255 minus the percentage of 255. For example, a setting of 30 gives 255 -
            // 76.5 = 178.5, cast to 178; 0 gives 255 and 100 gives 0. The RGB part comes from the
            // fill color.
            paint_menseki.setColor(Color.argb((int) (255.0 - touka / 100.0 * 255.0), Color.red(onemenseki), Color.green(onemenseki), Color.blue(onemenseki)));
            paint_menseki.setStyle(Paint.Style.FILL);
            // When this is on, polygon fill is skipped entirely (see the drawPath before the
            // outline), and only outlines are drawn.
            boolean kakutiTouka = AppData.m_Configsys.GetPropBoolean("画地透過ON");
            // Only polygons get the path's nakanuki check; open lines never do.
            boolean nakanuki = AppData.m_Configsys.GetPropBoolean("中抜き線非表示");

            //表示範囲（図面座標）
            CRect rcDisp = GetBasisProRect();
            JDPoint spoint = new JDPoint();
            JDPoint epoint = new JDPoint();
            // The bottom-left and top-right screen corners are converted so that spoint serves as
            // the lower bound and epoint as the upper bound in the range tests below.
            m_a2dview.GetCalZahyoCtoK(rcDisp.left, rcDisp.bottom, spoint);
            m_a2dview.GetCalZahyoCtoK(rcDisp.right, rcDisp.top, epoint);

            ArrayList<JZukeiContent> zlist = draws.m_ZData;
            ArrayList<JZukeiContent> visibles = new ArrayList<JZukeiContent>();
            CPoint d = new CPoint();
            int shapeCount = 0;

            for (JZukeiContent zukei : zlist) {
                // Every shape's flag is reset first, so deleted and off-screen shapes end the pass
                // marked as not seen.
                zukei.m_DrawLookingFlag = false;
                if (zukei.m_zokusei != null && zukei.m_zokusei.m_deleteFlag) continue;
                //表示範囲外の図形は描かない
                if (zukei.m_maxx < spoint.x || zukei.m_maxy < spoint.y
                        || zukei.m_minx > epoint.x || zukei.m_miny > epoint.y) continue;
                // A shape counts as visible when its bounding box overlaps the view at all. It is
                // kept for point drawing even if it has under two vertices and therefore draws no
                // path.
                zukei.m_DrawLookingFlag = true;
                visibles.add(zukei);

                int size = zukei.m_apexfarray.size();
                // A single vertex gives no line, so such shapes add nothing to shapeCount or the
                // name lists.
                if (size < 2) continue;
                shapeCount++;

                PathDonut path = new PathDonut();
                path.setTyouhukuTantenJogaiCheckFlg(true);
                if (nakanuki && zukei.m_polygonflag) path.setNakanukiCheck(true);
                for (int k2 = 0; k2 < size; k2++) {
                    ApexFOne ap = zukei.m_apexfarray.get(k2);
                    m_a2dview.GetCalZahyoKtoC(ap.m_x, ap.m_y, d);
                    // Each vertex is passed to the path in both screen and map coordinates.
                    if (k2 == 0) path.moveToHold((float) d.x, (float) d.y, ap.m_x, ap.m_y);
                    else path.lineToHold((float) d.x, (float) d.y, ap.m_x, ap.m_y);
                }
                // Polygons get a closing segment back to vertex 0, and their fill is drawn before
                // the outline so the outline stays on top.
                if (zukei.m_polygonflag) {
                    //始点に戻る
                    ApexFOne ap = zukei.m_apexfarray.get(0);
                    m_a2dview.GetCalZahyoKtoC(ap.m_x, ap.m_y, d);
                    path.lineToHold((float) d.x, (float) d.y, ap.m_x, ap.m_y);
                    if (!kakutiTouka) canvas.drawPath(path, paint_menseki);
                    m_edt_chibanDisps.add(zukei);
                } else {
                    m_edt_lineDisps.add(zukei);
                }
                // The outline is drawn through the path's own drawPath with the line paint, after
                // any fill.
                path.drawPath(canvas, paint);
            }

            // 名前の候補が多すぎるときは名前を出さない
            if (m_edt_chibanDisps.size() >= EDT_NAME_DISP_MAX) m_edt_chibanDisps.clear();
            if (m_edt_lineDisps.size() >= EDT_NAME_DISP_MAX) m_edt_lineDisps.clear();

            //点と点名
            MakeVectorPointDraw(canvas, visibles, spoint, epoint);

            m_drawCount++;
            m_lastShapeCount = shapeCount;
            m_lastDrawMillis = System.currentTimeMillis() - startTime;
            if (m_maxDrawMillis < m_lastDrawMillis) m_maxDrawMillis = m_lastDrawMillis;
            return bitmaplocal;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return null;
    }

    /**
     * 見えている図形の頂点を一度ずつ描く（同じIDの点は一度）。
     * prop_vecdisp_tenmaru が OFF なら点を描かない。prop_vecdisp_kuisyu 0 は点丸、1～3 は杭種マーク（大きさ 1, 1.5, 5 倍）。
     * 点丸の色は GNSS 取得の点が 点丸色#GPS、コンパスに使う点が 点丸色#CPS、ほかは 点丸色#通常。
     */
    protected void MakeVectorPointDraw(Canvas canvas, ArrayList<JZukeiContent> visibles, JDPoint spoint, JDPoint epoint) {
        boolean tenmaru = AppData.m_Configsys.GetPropBoolean("prop_vecdisp_tenmaru");
        boolean tenname = AppData.m_Configsys.GetPropBoolean("prop_vecdisp_tenname");
        // Nothing is drawn when both circles and names are off; names alone still draw below
        // without circles.
        if (!tenmaru && !tenname) return;

        int kuisyu = AppData.m_Configsys.GetPropInt("prop_vecdisp_kuisyu");
        AssistKuiDraw kuiDraw = null;
        // Any other kuisyu value, including 0, leaves kuiDraw null, so every point falls back to a
        // circle.
        if (kuisyu == 1) kuiDraw = new AssistKuiDraw(1.0);
        else if (kuisyu == 2) kuiDraw = new AssistKuiDraw(1.5);
        else if (kuisyu == 3) kuiDraw = new AssistKuiDraw(5.0);

        // 杭種ID → 杭種
        HashMap<Integer, JKuiTextController.JKuiOneData> kuiMap = new HashMap<Integer, JKuiTextController.JKuiOneData>();
        // When two entries share an ID, the first one in the array is kept.
        for (JKuiTextController.JKuiOneData kui : AppData2.m_pKuiControllerl.m_pKuiArray) {
            if (!kuiMap.containsKey(kui.m_kuiID)) kuiMap.put(kui.m_kuiID, kui);
        }

        int colorNormal = AppData.m_Configsys.GetPropInt("点丸色#通常");
        int colorGps = AppData.m_Configsys.GetPropInt("点丸色#GPS");
        int colorCps = AppData.m_Configsys.GetPropInt("点丸色#CPS");

        Paint paintMaru = new Paint();
        paintMaru.setStyle(Paint.Style.STROKE);
        paintMaru.setAntiAlias(true);
        paintMaru.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(2));
        // Radius and stroke are scaled through the terminal ratio, so the circle keeps a similar
        // on-screen size across devices.
        float maruR = (float) JTerminalEnviron.GetResolutionRatioKantan(6);

        Paint paintText = new Paint();
        paintText.setStyle(Paint.Style.FILL);
        paintText.setColor(Color.rgb(0x00, 0x00, 0x00));
        paintText.setAntiAlias(true);
        paintText.setTypeface(ResourcesCompat.getFont(pappPointa, R.font.noto_sans_jp_regular));
        float textSize = (float) JTerminalEnviron.GetResolutionRatioKantan(20);
        float textOffX = (float) JTerminalEnviron.GetResolutionRatioKantan(10);
        float textOffY = (float) JTerminalEnviron.GetResolutionRatioKantan(25);
        // The large setting raises text size and both offsets together, keeping the name clear of
        // the circle.
        if (AppData.m_Configsys.GetPropBoolean("点名サイズ大")) {
            textSize = (float) JTerminalEnviron.GetResolutionRatioKantan(30);
            textOffX = (float) JTerminalEnviron.GetResolutionRatioKantan(20);
            textOffY = (float) JTerminalEnviron.GetResolutionRatioKantan(40);
        }
        paintText.setTextSize(textSize);

        // Point IDs already drawn; a vertex shared by neighbouring shapes is drawn once, by the
        // first visible shape that lists it.
        HashSet<String> drawn = new HashSet<String>();
        CPoint d = new CPoint();
        for (JZukeiContent zukei : visibles) {
            for (ApexFOne ap : zukei.m_apexfarray) {
                // Checked per vertex because a shape whose box overlaps the view can still have
                // vertices off screen. The check runs before the ID is recorded, so an off-screen
                // vertex is never marked as drawn.
                if (ap.m_x < spoint.x || ap.m_y < spoint.y || ap.m_x > epoint.x || ap.m_y > epoint.y) continue;
                if (!drawn.add(ap.getID())) continue;
                m_a2dview.GetCalZahyoKtoC(ap.m_x, ap.m_y, d);
                float cx = (float) d.x;
                float cy = (float) d.y;

                if (tenmaru) {
                    JKuiTextController.JKuiOneData kui = null;
                    int sokuHoho = 0;
                    int cpsUseCnt = 0;
                    if (ap.m_zokusei != null && ap.m_zokusei.m_apexZokusei != null) {
                        kui = kuiMap.get(ap.m_zokusei.m_apexZokusei.m_kuiID);
                        sokuHoho = ap.m_zokusei.m_apexZokusei.GetSokuHoho();
                        cpsUseCnt = ap.m_zokusei.m_apexZokusei.m_CpsUseCnt;
                    }
                    // A mark is used only when marks are enabled, the point's kui ID is in the
                    // table, and that entry has a non-negative mark ID; otherwise a circle is
                    // drawn.
                    if (kuiDraw != null && kui != null && kui.m_apexMarkId >= 0) {
                        kuiDraw.DrawKuiMark(canvas, kui.m_apexMarkId, cx, cy, kui.m_color);
                    } else {
                        // The GPS color wins over the CPS color, so a GNSS point also used by the
                        // compass is shown as GPS.
                        if (sokuHoho == 1) paintMaru.setColor(colorGps);
                        else if (cpsUseCnt > 0) paintMaru.setColor(colorCps);
                        else paintMaru.setColor(colorNormal);
                        canvas.drawCircle(cx, cy, maruR, paintMaru);
                    }
                }
                // Point names are drawn whether or not circles are enabled; null and empty names
                // are skipped.
                if (tenname && ap.m_tenname != null && ap.m_tenname.compareTo("") != 0) {
                    canvas.drawText(ap.m_tenname, cx - textOffX, cy + textOffY, paintText);
                }
            }
        }
    }

    /**
     * 編集レイヤのポリゴン名（地番）と、設定があれば属性を一つ描く。スケールが LayHensyuuVecDispChibanM 未満のときだけ。
     */
    public Bitmap MakeVectorMainChibanBitmapCache(Bitmap bitmap, ArrayList<JZukeiContent> chibanarr) {
        try {
            if (mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0) return null;//描画しない表示率
            // The bitmap is created even when there is nothing to draw, so the caller gets a
            // non-null result except at ratio 0 or on failure.
            Bitmap bitmaplocal = InitialBitmap(bitmap);
            if (chibanarr.size() == 0) return bitmaplocal;
            if (!IsScaleUnder("LayHensyuuVecDispChibanM")) return bitmaplocal;

            Canvas canvas = new Canvas(bitmaplocal);
            final Paint paint = NameTextPaint(AppData.m_Configsys.GetPropInt("ライン色#通常"));
            boolean zokuDisp = AppData.m_Configsys.GetPropBoolean("地番属性表示");
            int zokuNum = AppData.m_Configsys.GetPropInt("画地属性表示NUM");
            float mojiWidth = (float) JTerminalEnviron.GetResolutionRatioKantan(20);
            float lineHeight = (float) JTerminalEnviron.GetResolutionRatioKantan(28);

            CPoint ktoc = new CPoint();
            for (JZukeiContent zukei : chibanarr) {
                //表示位置が未設定なら外接矩形の中心
                if (zukei.m_nameDispx == Double.MAX_VALUE) {
                    zukei.m_nameDispx = (zukei.m_maxx - zukei.m_minx) / 2.0 + zukei.m_minx;
                    zukei.m_nameDispy = (zukei.m_maxy - zukei.m_miny) / 2.0 + zukei.m_miny;
                }
                m_a2dview.GetCalZahyoKtoC(zukei.m_nameDispx, zukei.m_nameDispy, ktoc);
                String name = zukei.GetName();
                float half = A2DView.GetDrawTextRect(name, paint).m_width / 2;
                // Text is centered on the position and then moved further left by mojiWidth; the
                // baseline sits at the position's y.
                canvas.drawText(name, ktoc.x - mojiWidth - half, ktoc.y, paint);

                // The attribute index must lie in 0 to size-1 of the shape's attribute list, or
                // the attribute line is skipped.
                if (zokuDisp && zukei.m_zokusei != null && zukei.m_zokusei.m_ZokuInputArray.size() > zokuNum && zokuNum >= 0) {
                    String aza = zukei.m_zokusei.m_ZokuInputArray.get(zokuNum);
                    half = A2DView.GetDrawTextRect(aza, paint).m_width / 2;
                    canvas.drawText(aza, ktoc.x - mojiWidth - half, ktoc.y + lineHeight, paint);
                }
            }
            return bitmaplocal;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return null;
    }

    /**
     * 編集レイヤの路線名と、設定があれば属性を一つ、線の長さの中ほどの辺に沿って描く。
     * スケールが LayHensyuuVecDisplineM 未満のときだけ。
     */
    public Bitmap MakeVectorMainLineBitmapCache(Bitmap bitmap, ArrayList<JZukeiContent> linearr) {
        try {
            if (mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0) return null;//描画しない表示率
            Bitmap bitmaplocal = InitialBitmap(bitmap);
            if (linearr.size() == 0) return bitmaplocal;
            if (!IsScaleUnder("LayHensyuuVecDisplineM")) return bitmaplocal;

            Canvas canvas = new Canvas(bitmaplocal);
            final Paint paint = NameTextPaint(Color.rgb(0x00, 0x00, 0x00));
            boolean zokuDisp = AppData.m_Configsys.GetPropBoolean("prop_vecdisp_linezoku");
            int zokuNum = AppData.m_Configsys.GetPropInt("ライン属性表示NUM");
            float mojiHeight = (float) JTerminalEnviron.GetResolutionRatioKantan(28);
            float lineSpace = (float) JTerminalEnviron.GetResolutionRatioKantan(25);

            CPoint c1 = new CPoint();
            CPoint c2 = new CPoint();
            for (JZukeiContent zukei : linearr) {
                int size = zukei.m_apexfarray.size();
                // Lines with fewer than two vertices get no name, because there is no segment to
                // place it on.
                if (size < 2) continue;

                //全長の半分がある辺を探す
                double total = 0;
                // The length is summed in map units with Kyori.
                for (int l = 0; l < size - 1; l++) total += Kyori(zukei.m_apexfarray.get(l), zukei.m_apexfarray.get(l + 1));
                double half = total / 2.0;
                double sum = 0;
                // Defaults to the last segment, used when the loop never breaks, for example when
                // all vertices coincide so total and half are 0.
                int hen = size - 2;
                for (int l = 0; l < size - 1; l++) {
                    sum += Kyori(zukei.m_apexfarray.get(l), zukei.m_apexfarray.get(l + 1));
                    // Picks the first segment whose cumulative length passes half the total. For
                    // example, segments of 3, 4 and 5 give total 12 and half 6; the sums are 3,
                    // then 7 > 6, so hen = 1.
                    if (half < sum) {
                        hen = l;
                        break;
                    }
                }
                ApexFOne a1 = zukei.m_apexfarray.get(hen);
                ApexFOne a2 = zukei.m_apexfarray.get(hen + 1);
                m_a2dview.GetCalZahyoKtoC(a1.m_x, a1.m_y, c1);
                m_a2dview.GetCalZahyoKtoC(a2.m_x, a2.m_y, c2);
                // The text is anchored at the midpoint of the chosen segment in screen
                // coordinates, not at the exact halfway distance along the line.
                float posx = (c1.x + c2.x) / 2.0f;
                float posy = (c1.y + c2.y) / 2.0f;

                //辺の向きに回す（文字が逆さにならないよう -90～90 度に収める）
                double deg = Math.toDegrees(Math.atan2(c2.y - c1.y, c2.x - c1.x));
                // For example, 150 degrees becomes -30 and -120 becomes 60, so the text reads left
                // to right along the segment.
                if (deg > 90) deg -= 180;
                if (deg < -90) deg += 180;

                // save and restore keep each line's rotation from carrying over to the next line.
                canvas.save();
                canvas.rotate((float) deg, posx, posy);
                String name = zukei.GetName();
                float halfw = A2DView.GetDrawTextRect(name, paint).m_width / 2;
                // In the rotated frame the name sits mojiHeight below the segment midpoint, and
                // the attribute line sits lineSpace further down.
                canvas.drawText(name, posx - halfw, posy + mojiHeight, paint);
                if (zokuDisp && zukei.m_zokusei != null && zukei.m_zokusei.m_ZokuInputArray.size() > zokuNum && zokuNum >= 0) {
                    String aza = zukei.m_zokusei.m_ZokuInputArray.get(zokuNum);
                    halfw = A2DView.GetDrawTextRect(aza, paint).m_width / 2;
                    canvas.drawText(aza, posx - halfw, posy + mojiHeight + lineSpace, paint);
                }
                canvas.restore();
            }
            return bitmaplocal;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return null;
    }

    /**
     * 保存されているコンパス路線を描く：器械点から各点へ。測点（記録モード0,1）は実線、境界点だけの点は点線。
     * 座標が未計算の点は描かない。
     */
    public Bitmap MakeVectorBitmap_CompassLine(Bitmap bitmap) {
        try {
            if (mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0) return null;//描画しない表示率
            IOCompassContent compass = AppData2.GetCompassData();
            Bitmap bitmaplocal = InitialBitmap(bitmap);
            // With no compass data the blank or passed bitmap is returned, not null.
            if (compass == null) return bitmaplocal;

            Canvas canvas = new Canvas(bitmaplocal);
            Paint penLine = new Paint();
            penLine.setAntiAlias(true);
            penLine.setStyle(Paint.Style.STROKE);
            penLine.setColor(Color.rgb(128, 243, 103));
            penLine.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(4));
            Paint penCut = new Paint(penLine);
            penCut.setColor(Color.rgb(203, 163, 243));
            // The dash pattern is 5 on, 5 off in unscaled pixels, unlike the scaled stroke width.
            penCut.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

            CPoint p1 = new CPoint();
            CPoint p2 = new CPoint();
            for (CpsTableAndroid table : compass.m_cpsData) {
                for (CpsInpDataEdit rec : table.m_pointArray) {
                    // Double.MAX_VALUE in x marks a point whose coordinate has not been computed;
                    // the instrument point is checked the same way.
                    if (rec.m_FullZahyo.x == Double.MAX_VALUE) continue;
                    JDPointZ kikai = table.GetKikaiZahyo(true, rec.m_kikaiName);
                    if (kikai.x == Double.MAX_VALUE) continue;
                    m_a2dview.GetCalZahyoKtoC(kikai.x, kikai.y, p1);
                    m_a2dview.GetCalZahyoKtoC(rec.m_FullZahyo.x, rec.m_FullZahyo.y, p2);
                    // Record modes 0 and 1 use the solid pen; every other mode uses the dashed
                    // one.
                    boolean sokuten = rec.m_RecordMode == 0 || rec.m_RecordMode == 1;
                    canvas.drawLine(p1.x, p1.y, p2.x, p2.y, sokuten ? penLine : penCut);
                }
            }
            return bitmaplocal;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return null;
    }

    /**
     * 目標点の一覧を描く（選択中の目標点は別に描かれるので除く）
     */
    public Bitmap MakeVectorBitmap_NaviPoint(Bitmap bitmap) {
        try {
            if (mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0) return null;//描画しない表示率
            IOInitPointOption option = AppData2.GetInitionPointData();
            Bitmap bitmaplocal = InitialBitmap(bitmap);
            if (option == null || option.m_NaviPointArrays == null || option.m_NaviPointArrays.size() == 0) return bitmaplocal;

            Canvas canvas = new Canvas(bitmaplocal);
            Paint pnt = new Paint();
            pnt.setColor(Color.rgb(200, 60, 60));
            pnt.setStrokeWidth(JTerminalEnviron.GetResolutionRatioKantanF(2.0f));
            pnt.setStyle(Paint.Style.STROKE);
            pnt.setAntiAlias(true);
            float r = JTerminalEnviron.GetResolutionRatioKantanF(7.0f);

            Paint pnttt = new Paint();
            pnttt.setStyle(Paint.Style.FILL);
            pnttt.setColor(Color.rgb(120, 0, 0));
            pnttt.setAntiAlias(true);
            pnttt.setTextSize((float) JTerminalEnviron.GetResolutionRatioKantan(16));
            float kx3 = (float) JTerminalEnviron.GetResolutionRatioKantan(10);
            float ky3 = (float) JTerminalEnviron.GetResolutionRatioKantan(22);

            // InflateRect acts on this newly built rectangle, not on the one returned by
            // GetBasisProRect.
            CRect rcDisp = new CRect(GetBasisProRect());
            // The margin lets a marker centered just off screen still draw its visible part.
            rcDisp.InflateRect(50, 50);
            JNameXY current = option.GetNaviPointCurrent();
            CPoint d = new CPoint();
            for (PointExtraP p : option.m_NaviPointArrays) {
                if (p == null) continue;
                // The selected target is matched by exact coordinate equality, so every list entry
                // at those coordinates is skipped.
                if (current != null && current.m_x == p.m_x && current.m_y == p.m_y) continue;
                m_a2dview.GetCalZahyoKtoC(p.m_x, p.m_y, d);
                if (!rcDisp.PtInRect(d.x, d.y)) continue;
                // Each target is drawn as a circle crossed by a horizontal and a vertical line of
                // the same radius.
                canvas.drawCircle(d.x, d.y, r, pnt);
                canvas.drawLine(d.x - r, d.y, d.x + r, d.y, pnt);
                canvas.drawLine(d.x, d.y - r, d.x, d.y + r, pnt);
                if (p.m_TenName != null && p.m_TenName.length() > 0) {
                    canvas.drawText(p.m_TenName, d.x - kx3, d.y + ky3, pnttt);
                }
            }
            return bitmaplocal;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
        return null;
    }

    //************************************************************************************************************************************

    // スケール（縮尺バーの距離）が設定値未満か。設定 0 は 10m とする
    private boolean IsScaleUnder(String key) {
        double oraScale = AppData.m_Configsys.GetPropDouble(key);
        // A setting of 0 is read as 10, so names still appear at scales below 10.
        if (oraScale == 0.0) oraScale = 10;
        // The 0.001 margin lets a scale equal to the setting count as under it; for example,
        // setting 10 and scale 10.0 gives true.
        return mp_mapDisp.GetScaleValue() < oraScale + 0.001;
    }

    /**
     * Builds the text paint shared by polygon and line names: filled, antialiased, scaled size 28,
     * with the bundled Noto Sans JP font.
     */
    private Paint NameTextPaint(int color) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setTextSize((float) JTerminalEnviron.GetResolutionRatioKantan(28));
        paint.setTypeface(ResourcesCompat.getFont(pappPointa, R.font.noto_sans_jp_regular));
        return paint;
    }

    /**
     * Straight-line distance between two vertices in map coordinates.
     */
    private static double Kyori(ApexFOne a, ApexFOne b) {
        return Math.sqrt((a.m_x - b.m_x) * (a.m_x - b.m_x) + (a.m_y - b.m_y) * (a.m_y - b.m_y));
    }
}
