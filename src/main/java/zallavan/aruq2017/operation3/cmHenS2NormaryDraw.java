/*
 * Renders one frame of the 2D map view. It draws the cached raster and vector buffers, then the
 * navigation target with its flag, frames around the edit data and the background layers, the
 * scale, the GPS position mark, the buffered GPS trace and optional helper overlays. It ends with
 * dashed frames around downloaded online-map areas. VirualDraw drives this back-to-front order,
 * and each step projects data coordinates to canvas pixels through the view's GetCalZahyoKtoC and
 * reads its switches from AppData.m_Configsys. State is shared through the held A2DView (buffers,
 * GPS position, display data), the activity and the static AppData/AppData2 stores, while the flag
 * outline and the direction bitmap are built lazily and reused across frames. Routines that catch
 * Throwable pass the message to AppData.SCH2 instead of letting it propagate.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.location.Location;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.ScreenHaniWaku;
import zallavan.aruq2017.base3.JNameXY;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.FPointXYZ;
import zallavan.aruq2017.basedata.primitive.JDMinMaxXY;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZTimeStrStatus;
import zallavan.aruq2023.onlineMap.JosmroidMapViewEx;
import zallavan.broadsupport3.Brb3PropHaikeiVectaGrpsetteiViewCh;

import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.HashMap;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.Projection;

public class cmHenS2NormaryDraw extends cmOperationBASEforZulook {

    /**
     * Distance computed by the helper-guide modes of VirualDraw, with -1 meaning no value. Each
     * run of mode 1 or 2 resets it to -1 first, so a value from an earlier frame survives only
     * while neither mode is selected.
     */
    public double m_NowGps_LastKyori = -1;

    /**
     * Static counter incremented when a frame is skipped during a pinch and when no raster buffer
     * is present.
     */
    static int m_Debug = 0;
    public JFPoint m_ScrollSabun_zanteRas = new JFPoint();

    /**
     * Flag outline in pixel units, shared by all instances. It is filled on the first
     * LineOfObjectTo_Flag_ call with the resolution ratio of that moment and is never rebuilt
     * afterwards.
     */
    static FPointXYZ[] m_LineOfObject = null;


    public cmHenS2NormaryDraw(ActAndAruqActivity pApp, A2DView proc_HoldView) {
        super(pApp, proc_HoldView);
    }


    /**
     * Draws one frame from back to front, so later steps cover earlier ones and moving a step
     * changes what stays visible. Nothing at all is drawn while the scroll operation reports
     * scrolling, or while it reports pinching and the online map is off.
     */
    @Override
    public void VirualDraw(Canvas canvas) {

        try {

            // The scroll operation is looked up by class name. When it is not registered the
            // result is null, and the frame is drawn without the skip checks.
            cmHenS3DDScrollOperation smrospa = (cmHenS3DDScrollOperation) m_pOperationClass
                    .GetOperationH2ForClassName(cmHenS3DDScrollOperation.class.getName());
            if (smrospa != null) {
                if (smrospa.m_scrollFlag) {
                    return;
                }
                if (smrospa.m_scaleingPinchiFlag) {
                    if( !m_proc_HoldView.isOnlinemapEanbler() ){


                        m_Debug++;
                        return;
                    }
                }
            }


            ActAndAruqActivity papp = m_proc_HoldView.pappPointa;

            // With the online map on, the canvas is not wiped white. The raster buffer is then
            // drawn at alpha 128 of 255, so it blends with the map rather than covering it.
            if (m_proc_HoldView.isOnlinemapEanbler() == false) {
                canvas.drawColor(Color.rgb(255, 255, 255));
            }


            Paint ppaint = new Paint();


            if (m_proc_HoldView.m_ScreenBufferRasMapEX.IsBitmapRasBuff()) {
                if (m_proc_HoldView.isOnlinemapEanbler()) {
                    ppaint.setAlpha(128);
                } else {
                    ppaint.setAlpha(255);
                }

                m_proc_HoldView.m_ScreenBufferRasMapEX.drawBitmapOffsetRasBuff(canvas, ppaint, 0f
                        , 0f);
            } else {
                m_Debug++;
            }
            // The same Paint is reused for the vector buffers, so alpha must go back to 255 here
            // or they would inherit the half transparency.
            ppaint.setAlpha(255);

            if (m_proc_HoldView.m_ScreenBufferVectorEX.IsBitmapRasBuff()) {
                m_proc_HoldView.m_ScreenBufferVectorEX
                        .drawBitmapOffsetRasBuffHVS(canvas, ppaint, 0f, 0f);
            }

            if (m_proc_HoldView.m_ScreenBufferVectorHEX.IsBitmap()) {

                m_proc_HoldView.m_ScreenBufferVectorHEX.drawBitmapOffset(canvas, ppaint, 0f, 0f);
            }



            // Offset 0,0 and scale 1 map points one to one. The parameters let the same routine
            // place points on a canvas with another offset or scale.
            DrawMokuhyouten(canvas, m_proc_HoldView, 0.0, 0.0, 1.0);


            if (AppData.m_Configsys.GetPropBoolean("prop_vecdisp_waku")) {
                // Frame around the bounds of data set 0, drawn only while the display ratio is
                // non-zero and bounds exist. Both corners are projected each frame, so the frame
                // follows the current pan and zoom.
                if (papp.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_hyouziritu != 0.0) {
                    JDMinMaxXY jmymatimax = AppData2.GetZukeidata(0).GetMinMax();
                    if (jmymatimax != null) {
                        double mnx = jmymatimax.m_minx;
                        double mxx = jmymatimax.m_maxx;
                        double mny = jmymatimax.m_miny;
                        double mxy = jmymatimax.m_maxy;


                        CPoint pa = new CPoint();
                        m_proc_HoldView.GetCalZahyoKtoC(mnx, mny, pa);
                        CPoint pb = new CPoint();
                        m_proc_HoldView.GetCalZahyoKtoC(mxx, mxy, pb);
                        Paint mflipaint = new Paint();
                        mflipaint.setColor(Color.rgb(140, 100, 232));
                        mflipaint.setStrokeWidth(5);
                        mflipaint.setStrokeWidth(JTerminalEnviron
                                .GetResolutionRatioKantanF(3.2f));

                        {
                            // keep a too-small frame visible
                            double kyori;
                            // Example: corners projecting to (100,100) and (104,110) are about
                            // 10.8 px apart, which is below 15. So pb.x becomes 109 and pa.y
                            // becomes 119, and the four lines outline a 9 by 9 px square.
                            kyori = Math.sqrt(Math.pow(pa.x - pb.x, 2)
                                    + Math.pow(pa.y - pb.y, 2)
                            );
                            if (kyori < 15) {
                                pb.x = pa.x + 9;
                                pa.y = pb.y + 9;

                            }
                        }
                        // The four edges join the two projected corners in turn, so the outline
                        // closes whichever corner ends up left or on top.
                        canvas.drawLine(pa.x, pa.y, pa.x, pb.y, mflipaint);
                        canvas.drawLine(pa.x, pb.y, pb.x, pb.y, mflipaint);
                        canvas.drawLine(pb.x, pb.y, pb.x, pa.y, mflipaint);
                        canvas.drawLine(pb.x, pa.y, pa.x, pa.y, mflipaint);
                    }
                }
            }

            if (papp.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat
                    .m_hyouziritu != 0.0) {
                // Background frames need both the frame switch and the background display switch.
                // Each of the four background layers is then checked on its own and framed in
                // green when it is shown and has bounds.
                boolean onbackpiceviewflg = AppData.m_Configsys.GetPropBoolean(
                        "prop_vecdisp_backvecshow");




                if (AppData.m_Configsys.GetPropBoolean("prop_haikei_vecdisp_waku")) {
                    if (onbackpiceviewflg) {
                        for (int bci = 0; bci < 4; bci++) {
                            if (Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(bci)) {
                                JDMinMaxXY range = AppData2.GetMtxLayerAll().GetMtxLayer(bci).GetMinMaxBackLayer();
                                if (range != null) {
                                    test_polygon_box(canvas, range.m_minx, range.m_miny, range.m_maxx
                                            , range.m_maxy, Color.rgb(130, 186, 130));
                                }
                            }
                        }
                    }
                }
            }


            // The scale is drawn after the frames and before the GPS marks, so the marks appear
            // over it.
            m_proc_HoldView.mp_mapDisp.ScaleHyouji(canvas, 0);

            if (m_proc_HoldView.m_BitmapCharactor != null) {
                // Double.MAX_VALUE in x marks that no GPS position exists yet. The same test
                // guards the target line, the distance in mode 1 and the whole of mode 2.
                if (m_proc_HoldView.m_MyPositionGpsT.x != Double.MAX_VALUE) {


                    CPoint posGpsGPoint = new CPoint();
                    m_proc_HoldView.GetCalZahyoKtoC(
                            m_proc_HoldView.m_MyPositionGpsT.x
                            , m_proc_HoldView.m_MyPositionGpsT.y
                            , posGpsGPoint);


                    // Read once per frame and used both for choosing the bitmap and for the branch
                    // below.
                    int moveTriangle = AppData.m_Configsys.GetPropInt("pm_propa_MoveTriangleEX");

                    if ( AppData.m_Configsys.GetPropBoolean("現在地向き矢印") ) {
                        DrawHokoYazirushi(canvas, posGpsGPoint);
                    }


                    // Values 0, 2 and 3 draw the chosen bitmap upright, centred on the point. Any
                    // other value, for example 1, draws the cached bitmap rotated by m_Mukihoko1
                    // through DrawOf_GpsPosition3KakuMark.
                    if (moveTriangle != 0 && moveTriangle != 2 && moveTriangle != 3
                    ) {
                        double mukihoko = papp.m_Aruq2DContenaView.m2DView.m_Mukihoko1;
                        DrawOf_GpsPosition3KakuMark(canvas, (int) posGpsGPoint.x, (int) posGpsGPoint.y, mukihoko);
                    } else {
                        int bmW = m_proc_HoldView.m_BitmapCharactor.GetGpsPossitionCharactor(moveTriangle).getWidth();
                        int halfBmW = bmW / 2;
                        int bmH = m_proc_HoldView.m_BitmapCharactor.GetGpsPossitionCharactor(moveTriangle).getHeight();
                        int halfBmH = bmH / 2;

                        Rect src = new Rect(0, 0, bmW, bmH);
                        Rect dst = new Rect((int) posGpsGPoint.x - halfBmW, (int) posGpsGPoint.y - halfBmH
                                , ((int) posGpsGPoint.x - halfBmW) + bmW
                                , ((int) posGpsGPoint.y - halfBmH) + bmH
                        );

                        // The top-left corner is the point minus half the bitmap size in integer
                        // pixels. A 48 by 48 bitmap at (300,400) lands at (276,376), so its centre
                        // sits on the position.
                        canvas.drawBitmap(
                                m_proc_HoldView.m_BitmapCharactor.GetGpsPossitionCharactor(moveTriangle)
                                , posGpsGPoint.x - m_proc_HoldView.m_BitmapCharactor.GetGpsPossitionCharactor(moveTriangle).getWidth() / 2
                                , posGpsGPoint.y - m_proc_HoldView.m_BitmapCharactor.GetGpsPossitionCharactor(moveTriangle).getHeight() / 2
                                , null);
                    }

                }
            }


            Paint pnt;
            boolean kako4tenDisp =
                    AppData.m_Configsys.GetPropBoolean("prop_dispset_gps_kako4ten_disp");

            // Set when the error circle was drawn. It then suppresses the red trace polyline but
            // still lets the point markers below be drawn.
            boolean dengenseigendisp = false;
            if (papp.m_GpsCountMaxBuffer.m_TraceWindowGpsget != null) {
                if (papp.m_GpsCountMaxBuffer.m_SeigenGetMode != false) {
                    this.drawGPS_HeikingetterGosaCircleDrawer(canvas);
                    dengenseigendisp = true;
                }
            }

            // mpi2 sets the trace line width and the marker size, and mpi1 sets the marker outline
            // width, both scaled by the terminal resolution ratio.
            double mpi2 = JTerminalEnviron.GetResolutionRatioKantanF(2);
            double mpi1 = JTerminalEnviron.GetResolutionRatioKantanF(1);
            pnt = new Paint();
            pnt.setStrokeWidth((float) mpi2);
            pnt.setColor(Color.RED);
            pnt.setStyle(Paint.Style.STROKE);
            pnt.setAntiAlias(true);

            // The buffer list is read directly each frame. An empty list skips both the polyline
            // and the markers.
            ArrayList<JDPointZTimeStrStatus> gpsarray
                    = papp.m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.m_datas;
            {
                if (gpsarray.size() > 0) {

                    if (kako4tenDisp) {

                        if (dengenseigendisp == false) {

                            {
                                // Joins every buffered point in buffer order with straight
                                // segments. Because the first point only starts the path, a
                                // one-point buffer draws nothing.
                                Path p = new Path();
                                int sz = gpsarray.size();
                                for (int ii = 0; ii < sz; ii++) {
                                    CPoint posGpsGPoint = new CPoint();
                                    m_proc_HoldView.GetCalZahyoKtoC(
                                            gpsarray.get(ii).x
                                            , gpsarray.get(ii).y
                                            , posGpsGPoint);

                                    if (ii == 0) {
                                        p.moveTo((float) posGpsGPoint.x, (float) posGpsGPoint.y);
                                    } else {
                                        p.lineTo((float) posGpsGPoint.x, (float) posGpsGPoint.y);
                                    }
                                }
                                canvas.drawPath(p, pnt);
                            }
                        }
                    }


                    // Markers show when the past-points switch is on or the error circle was
                    // drawn, even though the polyline needs the switch and no circle.
                    if (kako4tenDisp || dengenseigendisp) {

                        Paint pntText = new Paint();
                        pntText.setStyle(Paint.Style.FILL);
                        pntText.setColor(Color.rgb(120, 0, 0));
                        pntText.setAntiAlias(true);
                        pntText.setTextSize((float) JTerminalEnviron.GetResolutionRatioKantan(23));

                        Typeface typefaceNotoSansJP;
                        typefaceNotoSansJP = ResourcesCompat.getFont(papp, R.font.noto_sans_jp_regular);
                        pntText.setTypeface(typefaceNotoSansJP);

                        // Label offsets: the text starts 6 units left of the point and its
                        // baseline sits 8 units below it.
                        float tenXs = (float) JTerminalEnviron.GetResolutionRatioKantan(6);
                        float tenYs = (float) JTerminalEnviron.GetResolutionRatioKantan(8);

                        // pnt is carried over from the polyline, now thinner and blue, for the
                        // square markers.
                        pnt.setStrokeWidth((float) mpi1);
                        pnt.setColor(Color.rgb(66, 66, 255));

                        {
                            int sz = gpsarray.size();
                            for (int ii = 0; ii < sz; ii++) {

                                CPoint posGpsGPoint = new CPoint();
                                m_proc_HoldView.GetCalZahyoKtoC(
                                        gpsarray.get(ii).x
                                        , gpsarray.get(ii).y
                                        , posGpsGPoint);

                                // Index 0 gets no marker or label; only the later points do. The
                                // cast binds before the multiply, so with mpi2 = 2.6 the square
                                // runs from (int)-2.6*3 = -6 to (int)2.6*3+1 = 7, a 13 px box
                                // around the point after the offset.
                                if (ii != 0) {

                                    Rect h2 = new Rect((int) -mpi2 * 3, (int) -mpi2 * 3, (int) mpi2 * 3 + 1, (int) mpi2 * 3 + 1);
                                    h2.offset((int) posGpsGPoint.x, (int) posGpsGPoint.y);

                                    {
                                        // named points show their name, the others a small square
                                        if (gpsarray.get(ii).m_name.compareTo("") != 0 && gpsarray.get(ii).m_name.compareTo("autobuff") != 0) {
                                            // A name of "autobuff" counts as no name, so such
                                            // points get the square like unnamed ones.
                                            canvas.drawText(gpsarray.get(ii).m_name, posGpsGPoint.x - tenXs, posGpsGPoint.y + tenYs, pntText);
                                        } else {
                                            canvas.drawRect(h2, pnt);
                                        }
                                    }
                                }

                            }
                        }
                    }

                }
            }

            // Value 1 draws a red cross at the newest GGA fix and measures its distance from the
            // GPS position. Value 2 draws the segment returned by SearchHoldOfKo_ji_OneLine for
            // that position and stores its result. Any other value draws neither and leaves
            // m_NowGps_LastKyori as it was.
            int gppp = AppData.m_Configsys.GetPropInt("表示DISP_GPS補助案内計算");
            if (gppp == 1) {

                m_NowGps_LastKyori = -1;
                int ky = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

                boolean malfunction = false;
                IOGpsSentenceAndroid rrp = AppData2.m_MainDocument.GetIOGpsSentence();
                // With no GPS info collected this mode draws nothing; malfunction is only a local
                // skip flag.
                if (rrp.m_gpsInfos.size() <= 0) {
                    malfunction = true;
                }

                if (malfunction == false) {
                    IOGpsSentenceAndroid.JGGAhojo ggaa;

                    ggaa = rrp.GetNewGpsJGGA();
                    IOGpsSentenceAndroid.JGGAhojo.gga_kaiseki_modorshiReverse mDat = null;
                    if (ggaa != null) {
                        mDat = ggaa.gga_kaiseki_modorshi();
                    }
                    // mDat stays null both when there is no newest GGA record and when its parse
                    // returns null. Either way no cross is drawn.
                    if (mDat == null) {
                        malfunction = true;
                    } else {
                        Paint sspnt = null;
                        // Latitude and longitude go through jkeisan.GPSZahyouKeisanEngineNew with
                        // the coordinate number ky from the settings, giving coordinates that
                        // GetCalZahyoKtoC can project.
                        JDPoint pstx = jkeisan.GPSZahyouKeisanEngineNew(mDat.m_lat
                                , mDat.m_lon, ky, 1);
                        {
                            CPoint posGpsGPoint;
                            posGpsGPoint = new CPoint();
                            m_proc_HoldView.GetCalZahyoKtoC(pstx.x, pstx.y, posGpsGPoint);

                            // The cross is two diagonals through the point, each reaching
                            // HalfWidth (11 scaled units) out in every direction, so it spans 22
                            // units across.
                            double HalfWidth = JTerminalEnviron.GetResolutionRatioKantanF(11);

                            sspnt = new Paint();
                            sspnt.setColor(Color.RED);
                            sspnt.setStrokeWidth(4);
                            sspnt.setStyle(Paint.Style.STROKE);
                            sspnt.setAntiAlias(true);
                            canvas.drawLine((float) (posGpsGPoint.x - HalfWidth)
                                    , (float) (posGpsGPoint.y - HalfWidth)
                                    , (float) (posGpsGPoint.x + HalfWidth)
                                    , (float) (posGpsGPoint.y + HalfWidth)
                                    , sspnt);

                            canvas.drawLine((float) (posGpsGPoint.x + HalfWidth)
                                    , (float) (posGpsGPoint.y - HalfWidth)
                                    , (float) (posGpsGPoint.x - HalfWidth)
                                    , (float) (posGpsGPoint.y + HalfWidth)
                                    , sspnt);
                        }
                        if (m_proc_HoldView.m_MyPositionGpsT.x != Double.MAX_VALUE) {
                            // Straight-line distance in data units: positions (10,0) and (13,4)
                            // give 5. Anything above 999 is stored as -1, the same as no value.
                            m_NowGps_LastKyori = Math.sqrt(Math.pow(m_proc_HoldView.m_MyPositionGpsT.x - pstx.x, 2)
                                    + Math.pow(m_proc_HoldView.m_MyPositionGpsT.y - pstx.y, 2)
                            );
                            if (m_NowGps_LastKyori > 999) {
                                m_NowGps_LastKyori = -1;
                            }
                        }

                    }

                }
            }

            if (gppp == 2) {
                m_NowGps_LastKyori = -1;
                if (m_proc_HoldView.m_MyPositionGpsT.x != Double.MAX_VALUE) {
                    Paint pntt = new Paint();
                    pntt.setColor(Color.rgb(255, 64, 64));
                    pntt.setStrokeWidth(6);
                    pntt.setStyle(Paint.Style.STROKE);
                    pntt.setAntiAlias(true);


                    IOJZukeiContent zuk = AppData2.GetZukeidata(0);
                    // kp receives the two end points of the found segment and resultwwp the value
                    // stored as the distance. Both are read only when the search returns true.
                    JDPoint[] kp = {new JDPoint(), new JDPoint()};
                    {

                        JDouble resultwwp = new JDouble();
                        if (zuk.SearchHoldOfKo_ji_OneLine(m_proc_HoldView.m_MyPositionGpsT.x
                                , m_proc_HoldView.m_MyPositionGpsT.y, kp, resultwwp)) {

                            CPoint pp0 = new CPoint();
                            CPoint pp1 = new CPoint();
                            m_proc_HoldView.GetCalZahyoKtoC(kp[0].x, kp[0].y, pp0);
                            m_proc_HoldView.GetCalZahyoKtoC(kp[1].x, kp[1].y, pp1);
                            canvas.drawLine((float) pp0.x, (float) pp0.y, (float) pp1.x, (float) pp1.y, pntt);


                            m_NowGps_LastKyori = resultwwp.getValue();
                        }
                    }

                }
            }

            // Last step, so the download frames are drawn over every other layer of this view.
            dispOnlineMapHaniWaku(canvas);

        } catch (Throwable e) {
            // Any exception ends the frame at the step that threw. What was already drawn stays,
            // and the remaining steps are missing for this frame only.
            AppData.SCH2(e.toString());
        }
    }



    /**
     * Draws dashed blue frames of downloaded areas for the map named by ONLINE_MAP_USE_1. It draws
     * nothing when there is no map view, the display ratio is 0.0, the frame switch is off, or the
     * pOSM表示 setting is not 1 (the name is then empty). It also draws nothing when the screen
     * spans 1000 m or less, the zoom is below 5, or no frames are stored for that name.
     */
    private void dispOnlineMapHaniWaku(Canvas canvas) {
        ActAndAruqActivity papp = pappPointa;

        if (papp.m_Aruq2DContenaView.m_mapview == null) {
            return;
        }

        if (papp.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat
                .m_hyouziritu == 0.0) {
            return;
        }

        boolean isWakuVisible =
                AppData.m_Configsys.GetPropBoolean("online_map_hani_dl_waku");

        String useMapName =
                (AppData.m_Configsys.GetPropInt("pOSM表示") == 1)
                        ? AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1") : "";

        if (isWakuVisible) {

            if (useMapName.compareTo("") != 0) {
                try {
                    // The width is measured along the horizontal middle of the canvas. Its left
                    // and right edge pixels are converted to geographic points, and
                    // Location.distanceBetween gives the gap in metres.
                    int midHeight = canvas.getHeight() / 2;

                    Projection projection = papp.m_Aruq2DContenaView.m_mapview.getProjection();

                    GeoPoint leftGeoPoint = (GeoPoint) projection.fromPixels(0, midHeight);
                    GeoPoint rightGeoPoint = (GeoPoint) projection.fromPixels(canvas.getWidth(), midHeight);

                    float[] results = new float[1];

                    Location.distanceBetween(leftGeoPoint.getLatitude(), leftGeoPoint.getLongitude(),
                            rightGeoPoint.getLatitude(), rightGeoPoint.getLongitude(), results);

                    float horizontalDistance = results[0];

                    // frames are only drawn when the screen spans more than 1000 m
                    if (horizontalDistance <= 1000) {
                        return;
                    }
                } catch (Throwable e) {
                    // If the projection fails, the distance test is skipped rather than failed:
                    // execution goes on to the zoom check and may still draw.
                    AppData.SCH2(e.toString());
                }


                // GetZoomDriveHolder is truncated to int, so a zoom of 4.9 counts as 4 and stops
                // here.
                if (5 > (int) papp.m_Aruq2DContenaView.m_mapview.GetZoomDriveHolder()) {

                    return;
                }


                HashMap<String, ScreenHaniWaku.OnLineHaniWakuDataArray> maparrayclone;
                // The frame table is a static of JosmroidMapViewEx keyed by map name, and only the
                // list for the map in use is drawn.
                maparrayclone = JosmroidMapViewEx.m_haniDownloadWaku.m_haniWakuMap;
                if (maparrayclone.size() == 0) {
                    return;
                }
                ScreenHaniWaku.OnLineHaniWakuDataArray onlinemapwakudataarrayF
                        = maparrayclone.get(useMapName);
                // A missing entry for the current map name returns without drawing.
                if (onlinemapwakudataarrayF == null) {
                    return;
                }


                int sz = onlinemapwakudataarrayF.m_haniWakuArray.size();
                for (int ii = 0; ii < sz; ii++) {
                    // A failure on one frame is logged, and the loop moves on to the next frame.
                    try {
                        ScreenHaniWaku.OnLineHaniWakuData data;
                        data = onlinemapwakudataarrayF.m_haniWakuArray.get(ii);
                        if (data != null) {

                            double northLat = data.m_latNorth;
                            double westLon = data.m_lonWest;
                            double southLat = data.m_latSouth;
                            double eastLon = data.m_lonEast;


                            Projection pjn = papp.m_Aruq2DContenaView.m_mapview.getProjection();

                            Point upperLeft = new Point();
                            Point lowerRight = new Point();

                            pjn.toPixels(new GeoPoint(northLat, westLon), upperLeft);
                            pjn.toPixels(new GeoPoint(southLat, eastLon), lowerRight);

                            // Each side is pulled inward by 5 scaled units. Corners at (100,100)
                            // and (400,300) with an inset of 10 px give the rectangle (110,110) to
                            // (390,290).
                            float mnx = jbaseTerminal.GetResolutionRatioKantanF(5);
                            RectF rectangle = new RectF(
                                    upperLeft.x + mnx, upperLeft.y + mnx, lowerRight.x - mnx, lowerRight.y - mnx);

                            RectF canvasBounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());

                            Paint paint = new Paint();
                            paint.setColor(Color.BLUE);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(5);

                            // Dash pattern: 15 px drawn, then a 15 px gap, starting at phase 0.
                            DashPathEffect dashEffect = new DashPathEffect(new float[]{15, 15}, 0);
                            paint.setPathEffect(dashEffect);

                            // Each edge is clipped on its own, so off-screen parts of a large
                            // frame are not drawn and an edge wholly off screen is dropped.
                            drawLineInsideScreen(canvas, rectangle.left, rectangle.top, rectangle.right, rectangle.top, canvasBounds, paint);
                            drawLineInsideScreen(canvas, rectangle.right, rectangle.top, rectangle.right, rectangle.bottom, canvasBounds, paint);
                            drawLineInsideScreen(canvas, rectangle.left, rectangle.bottom, rectangle.right, rectangle.bottom, canvasBounds, paint);
                            drawLineInsideScreen(canvas, rectangle.left, rectangle.top, rectangle.left, rectangle.bottom, canvasBounds, paint);


                        }
                    } catch (Throwable e) {
                        AppData.SCH2(e.toString());
                    }
                }
            }
        }
    }



    /**
     * Draws the on-canvas part of an axis-aligned segment whose start is at the left or top. For a
     * horizontal edge, RectF.intersects reduces to y lying strictly inside the bounds and the x
     * ranges overlapping, so an edge exactly on the canvas border is skipped.
     */
    private void drawLineInsideScreen(Canvas canvas, float startX, float startY, float endX, float endY, RectF canvasBounds, Paint paint) {
        if (!canvasBounds.intersects(startX, startY, endX, endY)) {
            return;
        }

        // Clamping each end into the bounds gives the exact visible part only for horizontal or
        // vertical segments, which is all this class passes. For example, x from -200 to 500 at y
        // 300 on a 1080-wide canvas becomes 0 to 500.
        float clippedStartX = Math.max(canvasBounds.left, Math.min(canvasBounds.right, startX));
        float clippedStartY = Math.max(canvasBounds.top, Math.min(canvasBounds.bottom, startY));
        float clippedEndX = Math.max(canvasBounds.left, Math.min(canvasBounds.right, endX));
        float clippedEndY = Math.max(canvasBounds.top, Math.min(canvasBounds.bottom, endY));

        Path path = new Path();
        path.moveTo(clippedStartX, clippedStartY);
        path.lineTo(clippedEndX, clippedEndY);
        canvas.drawPath(path, paint);
    }

    /**
     * Outlines a data-space box given by its min and max corners, after projecting both corners.
     * When the projected diagonal is under 15 px it uses the same 9 px square fallback as the data
     * frame in VirualDraw.
     */
    void test_polygon_box(Canvas canvas, double mnx, double mny, double mxx, double mxy, int col) {

        {
            double left = mnx;
            double top = mny;
            double right = mxx;
            double bottom = mxy;

            {

                CPoint pa = new CPoint();
                m_proc_HoldView.GetCalZahyoKtoC(left, top, pa);
                CPoint pb = new CPoint();
                m_proc_HoldView.GetCalZahyoKtoC(right, bottom, pb);


                Paint mflipaint = new Paint();
                mflipaint.setColor(Color.rgb(130, 186, 130));
                mflipaint.setStrokeWidth(5);
                mflipaint.setStrokeWidth(JTerminalEnviron.GetResolutionRatioKantanF(3.2f));

                {

                    {
                        double kyori;
                        kyori = Math.sqrt(Math.pow(pa.x - pb.x, 2)
                                + Math.pow(pa.y - pb.y, 2)
                        );
                        // Example: corners at (200,50) and (205,58) are about 9.4 px apart, so
                        // pb.x becomes 209 and pa.y becomes 67.
                        if (kyori < 15) {
                            pb.x = pa.x + 9;
                            pa.y = pb.y + 9;

                        }
                    }
                }

                canvas.drawLine(pa.x, pa.y, pa.x, pb.y, mflipaint);
                canvas.drawLine(pa.x, pb.y, pb.x, pb.y, mflipaint);
                canvas.drawLine(pb.x, pb.y, pb.x, pa.y, mflipaint);
                canvas.drawLine(pb.x, pa.y, pa.x, pa.y, mflipaint);

            }
        }
    }

    /**
     * Draws a circle around the X and Y typed into two text fields of the trace window. It must
     * only run while m_GpsCountMaxBuffer.m_TraceWindowGpsget is non-null, which VirualDraw checks.
     * A field that fails jbaseMoji.DoubleCheck leaves its value at Double.MAX_VALUE, and then
     * nothing is drawn.
     */
    protected void drawGPS_HeikingetterGosaCircleDrawer(Canvas canvas) {

        ActAndAruqActivity pppa = pappPointa;

        double gosa = AppData.m_Configsys.GetPropDouble("p再測誤差ＸＹ");

        double hxx = Double.MAX_VALUE;
        String moji = ((TextView)pppa.m_GpsCountMaxBuffer
                .m_TraceWindowGpsget.findViewById(R.id.traceflic_gpshx)).getText().toString();
        if( jbaseMoji.DoubleCheck(moji) ){
            hxx = Double.parseDouble( moji );
        }

        double hyy = Double.MAX_VALUE;
        moji = ((TextView)pppa.m_GpsCountMaxBuffer
                .m_TraceWindowGpsget.findViewById(R.id.traceflic_gpshy)).getText().toString();
        if( jbaseMoji.DoubleCheck(moji) ){
            hyy = Double.parseDouble( moji );
        }

        if (hxx != Double.MAX_VALUE && hyy != Double.MAX_VALUE) {


            CPoint pstx = new CPoint();
            m_proc_HoldView.GetCalZahyoKtoC(hxx, hyy, pstx);

            // tolerance radius converted to screen pixels
            CPoint g;
            g = new CPoint();
            // The radius comes from projecting (0,gosa) and (0,0) and measuring the gap, so it
            // follows the current zoom. At 20 px per data unit, a tolerance of 0.5 gives a 10 px
            // radius.
            m_proc_HoldView.GetCalZahyoKtoC(0, gosa, g);
            CPoint z;
            z = new CPoint();
            m_proc_HoldView.GetCalZahyoKtoC(0, 0, z);

            double gosakari = Math.sqrt(Math.pow(g.x - z.x, 2) + Math.pow(g.y - z.y, 2));

            double mpi2 = JTerminalEnviron.GetResolutionRatioKantanF(2);
            Paint pand = new Paint();
            pand.setStrokeWidth((float) mpi2);
            pand.setColor(Color.rgb(255, 128, 128));
            pand.setStyle(Paint.Style.STROKE);
            pand.setAntiAlias(true);


            canvas.drawCircle(pstx.x, pstx.y, (float) gosakari, pand);

        }
    }

    /**
     * Draws a small flag whose pole foot lands on (ahx, ahy), scaled by syouritu. The outline is
     * laid out in dp units with y growing downward: a tiny diamond around the foot, the pole up to
     * y 0 and a pennant out to x 11. The path is stroked with the caller's paint and is not
     * closed.
     */
    public static void LineOfObjectTo_Flag_
    (Canvas g2dd, float ahx, float ahy, Paint mdFlipen, double syouritu) {
        float mhai = (float) syouritu;

        try {

            {
                // flag outline, built once
                if (m_LineOfObject == null) {
                    // Eight points, with ccc advanced between them. The drawing loop walks the
                    // array length, so adding a point also means growing the array.
                    m_LineOfObject = new FPointXYZ[8];
                    float dpUnit = (float) JTerminalEnviron.GetResolutionRatioKantan(1);
                    {
                        int ccc = 0;

                        m_LineOfObject[ccc] = new FPointXYZ();
                        m_LineOfObject[ccc].x = 0 * dpUnit;
                        m_LineOfObject[ccc].y = 16 * dpUnit;

                        ccc++;
                        m_LineOfObject[ccc] = new FPointXYZ();
                        m_LineOfObject[ccc].x = 1 * dpUnit;
                        m_LineOfObject[ccc].y = 17 * dpUnit;

                        ccc++;
                        m_LineOfObject[ccc] = new FPointXYZ();
                        m_LineOfObject[ccc].x = 2 * dpUnit;
                        m_LineOfObject[ccc].y = 16 * dpUnit;

                        ccc++;
                        m_LineOfObject[ccc] = new FPointXYZ();
                        m_LineOfObject[ccc].x = 1 * dpUnit;
                        m_LineOfObject[ccc].y = 15 * dpUnit;

                        ccc++;
                        m_LineOfObject[ccc] = new FPointXYZ();
                        m_LineOfObject[ccc].x = 1 * dpUnit;
                        m_LineOfObject[ccc].y = 0 * dpUnit;

                        ccc++;
                        m_LineOfObject[ccc] = new FPointXYZ();
                        m_LineOfObject[ccc].x = 11 * dpUnit;
                        m_LineOfObject[ccc].y = 5 * dpUnit;

                        ccc++;
                        m_LineOfObject[ccc] = new FPointXYZ();
                        m_LineOfObject[ccc].x = 2 * dpUnit;
                        m_LineOfObject[ccc].y = 9 * dpUnit;

                        ccc++;
                        m_LineOfObject[ccc] = new FPointXYZ();
                        m_LineOfObject[ccc].x = 1 * dpUnit;
                        m_LineOfObject[ccc].y = 9 * dpUnit;

                    }
                }


                {
                    Path mdPath = new Path();

                    // dpUnit is read again here: the shift uses the current ratio, while the
                    // points keep the ratio from when they were built.
                    float dpUnit = (float) JTerminalEnviron.GetResolutionRatioKantan(1);

                    for (int ii = 0, ccc = m_LineOfObject.length; ii < ccc; ii++) {
                        float hxx, hyy;

                        hxx = m_LineOfObject[ii].x;
                        hyy = m_LineOfObject[ii].y;

                        // the pole foot (1,16) sits on the target point
                        hxx = hxx - 1.0f * dpUnit;
                        hyy = hyy - 16.0f * dpUnit;

                        // Example: with dpUnit 2 and syouritu 1, the pennant tip (22,10) becomes
                        // (20,-22) after the shift and lands 20 px right of and 22 px above the
                        // target point.
                        hxx = hxx * mhai + ahx;
                        hyy = hyy * mhai + ahy;

                        if (ii == 0) {
                            mdPath.moveTo(hxx, hyy);
                        } else {
                            mdPath.lineTo(hxx, hyy);
                        }
                    }

                    g2dd.drawPath(mdPath, mdFlipen);
                }
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

    }


    /**
     * Direction bitmap, fetched from the view's bitmap set on the first
     * DrawOf_GpsPosition3KakuMark call and kept afterwards. Later changes of
     * pm_propa_MoveTriangleEX therefore do not swap it.
     */
    private Bitmap m_bmpHoukou = null;

    /**
     * Reused across frames; reset() at each draw clears the previous transform.
     */
    private final Matrix mm = new Matrix();

    /**
     * Draws the cached direction bitmap centred on (gpx, gpy) and turned by mukihoko degrees.
     * Matrix.postRotate turns clockwise on screen because canvas y grows downward. Nothing is
     * drawn when the bitmap set returns null.
     */
    private void DrawOf_GpsPosition3KakuMark(
            Canvas g2dd
            , int gpx
            , int gpy
            , double mukihoko
    ) {
        try {

            if (m_bmpHoukou == null) {

                int moveTriangle = AppData.m_Configsys.GetPropInt("pm_propa_MoveTriangleEX");

                m_bmpHoukou = m_proc_HoldView.m_BitmapCharactor.GetGpsPossitionCharactor(moveTriangle);


            }
            if (m_bmpHoukou == null) {
                return;
            }


            JTerminalEnviron.GetResolutionRatioKantanF(1.1f);
            {
                int BitMapWW = m_bmpHoukou.getWidth();
                int BitMapHH = m_bmpHoukou.getHeight();

                {
                    // rotate the bitmap around its centre, then move it to the position
                    mm.reset();
                    // Order matters: moving the centre to the origin first makes the rotation
                    // pivot on the bitmap centre. A 40 by 60 bitmap is shifted by (-20,-30),
                    // rotated, then moved so its centre sits at (gpx, gpy).
                    mm.postTranslate(
                            -((float) BitMapWW / 2f)
                            , -((float) BitMapHH / 2f));

                    mm.postRotate(
                            (float) mukihoko);
                    mm.postTranslate(gpx, gpy);

                    g2dd.drawBitmap(
                            m_bmpHoukou
                            , mm
                            , null
                    );

                }
            }

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }


    /**
     * Builds a direction arrow at (x1, y1): an outlined triangular head and a filled bar behind
     * it. Each point comes from jkeisan.gyakusan_zahyo_cal, given a base point, a length in
     * multiples of syouritu and an angle. Angles start from mukihokou minus 90, and all except the
     * tip angle pass through jkeisan.AutoKakudo first.
     */
    private static void GgaDirectDrawCharactorMoveHoukou(
            Canvas g2dd
            , double mukihokou
            , int x1
            , int y1
            , int dd
            , double syouritu
    ) {
        double hindenkaku = (mukihokou - 90);


        try {
            Path mPenWWW = new Path();

            Paint mdFlipen0 = new Paint();
            mdFlipen0.setColor(dd);
            mdFlipen0.setStyle(Paint.Style.STROKE);
            mdFlipen0.setAntiAlias(true);
            mdFlipen0.setStrokeWidth(JTerminalEnviron.GetResolutionRatioKantanF(2));
            Paint mdFlipen1 = new Paint(mdFlipen0);

            // outlined arrow head pointing in the moving direction
            JDPoint tip = jkeisan.gyakusan_zahyo_cal(x1, y1, syouritu * 13.0, hindenkaku);
            mPenWWW.moveTo((float) tip.x, (float) tip.y);
            float tipx = (float) tip.x;
            float tipy = (float) tip.y;
            // The tip lies 13 units ahead, the base centre 6 units behind, and the base corners 5
            // units to either side. With syouritu 2 the head runs 38 px along the heading and is
            // 20 px wide at its base.
            double backLen = syouritu * 6.0;
            double backKaku = hindenkaku + 180.0;
            JDPoint baseCenter = jkeisan.gyakusan_zahyo_cal(x1, y1, backLen, jkeisan.AutoKakudo(backKaku));
            double leftKaku = hindenkaku - 90.0;
            double leftKakuA = jkeisan.AutoKakudo(leftKaku);
            double halfBase = syouritu * 5.0;
            JDPoint baseLeft = jkeisan.gyakusan_zahyo_cal(baseCenter.x, baseCenter.y, halfBase, leftKakuA);
            mPenWWW.lineTo((float) baseLeft.x, (float) baseLeft.y);
            double rightKaku = hindenkaku + 90.0;
            double rightKakuA = jkeisan.AutoKakudo(rightKaku);
            JDPoint baseRight = jkeisan.gyakusan_zahyo_cal(baseCenter.x, baseCenter.y, halfBase, rightKakuA);
            mPenWWW.lineTo((float) baseRight.x, (float) baseRight.y);
            mPenWWW.lineTo(tipx, tipy);
            g2dd.drawPath(mPenWWW, mdFlipen0);

            // filled tail bar behind the head
            Path mPenTail = new Path();
            // The tail bar lies between 9 and 10 units behind the centre and reaches backLen (6
            // units) to each side. The second paint is a copy of the first, so only it switches to
            // FILL.
            JDPoint tailFront = jkeisan.gyakusan_zahyo_cal(x1, y1, syouritu * 9.0, jkeisan.AutoKakudo(backKaku));
            JDPoint tail0 = jkeisan.gyakusan_zahyo_cal(tailFront.x, tailFront.y, backLen, jkeisan.AutoKakudo(leftKaku));
            mPenTail.moveTo((float) tail0.x, (float) tail0.y);
            float tail0x = (float) tail0.x;
            float tail0y = (float) tail0.y;
            JDPoint tail1 = jkeisan.gyakusan_zahyo_cal(tailFront.x, tailFront.y, backLen, jkeisan.AutoKakudo(rightKaku));
            mPenTail.lineTo((float) tail1.x, (float) tail1.y);
            JDPoint tailBack = jkeisan.gyakusan_zahyo_cal(x1, y1, syouritu * 10.0, jkeisan.AutoKakudo(backKaku));
            JDPoint tail2 = jkeisan.gyakusan_zahyo_cal(tailBack.x, tailBack.y, backLen, jkeisan.AutoKakudo(rightKaku));
            mPenTail.lineTo((float) tail2.x, (float) tail2.y);
            JDPoint tail3 = jkeisan.gyakusan_zahyo_cal(tailBack.x, tailBack.y, backLen, jkeisan.AutoKakudo(leftKaku));
            mPenTail.lineTo((float) tail3.x, (float) tail3.y);
            mPenTail.lineTo(tail0x, tail0y);
            mdFlipen1.setStyle(Paint.Style.FILL);
            g2dd.drawPath(mPenTail, mdFlipen1);
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }




    /**
     * Draws a red arrow from point along the heading, with a 42-unit shaft and two 10-unit wings.
     * The heading is m_Mukihoko1 unless the 端末方位センサ setting is on and the sensor string exists. A
     * blank sensor string counts as 0, and text that does not parse makes Double.parseDouble
     * throw, so no arrow is drawn that frame.
     */
    private void DrawHokoYazirushi(
            Canvas g2dd
            ,CPoint point) {

        try {

            Paint pnt = new Paint();
            pnt.setAntiAlias(true);


            ActAndAruqActivity papp = m_proc_HoldView.pappPointa;
            double kaiten = papp.m_Aruq2DContenaView.m2DView.m_Mukihoko1;
            // Both heading sources get the same minus-90 shift before they reach
            // jkeisan.gyakusan_zahyo_cal.
            kaiten = kaiten - 90;

            if ( AppData.m_Configsys.GetPropBoolean("端末方位センサ") ) {
                if( AppData.m_Hoi_Sensor2.m_str1 != null ){

                    String mod_s1 = AppData.m_Hoi_Sensor2.m_str1.trim();
                    if (mod_s1.compareTo("") == 0) {
                        mod_s1 = "0";
                    }
                    double dirrection = Double.parseDouble(mod_s1);

                    kaiten = dirrection - 90;
                    kaiten=jkeisan.AutoKakudo(kaiten);
                }
            }

            {

                JDouble dx = new JDouble();
                JDouble dy = new JDouble();

                int Bairitu = 42 ;
                int Bairitu2 = 10 ;
                double HalfWidHeight = jbaseTerminal.GetResolutionRatioKantanF( Bairitu );

                double HalfWidHeight2 = jbaseTerminal.GetResolutionRatioKantanF( Bairitu2 );
                float mpaL2 = jbaseTerminal.GetResolutionRatioKantanF(2);
                jkeisan.gyakusan_zahyo_cal(point.x, point.y, HalfWidHeight,kaiten,dx, dy);
                pnt.setColor(Color.rgb(255, 0, 0));
                pnt.setStrokeWidth(mpaL2);
                double tipx = dx.getValue();
                double tipy = dy.getValue();
                g2dd.drawLine((float)point.x, point.y, (float)tipx, (float)tipy , pnt );

                // arrow head wings from the tip
                jkeisan.gyakusan_zahyo_cal( tipx, tipy, HalfWidHeight2 ,kaiten-135,dx,dy );
                g2dd.drawLine((float)tipx, (float)tipy , (float)dx.getValue(), (float) dy.getValue() , pnt );
                jkeisan.gyakusan_zahyo_cal( tipx, tipy, HalfWidHeight2, kaiten+135,dx,dy );
                g2dd.drawLine((float)tipx, (float)tipy , (float)dx.getValue(), (float) dy.getValue() , pnt );

            }

        }catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Draws the current navigation target from GetNaviPointCurrent: its name label, a line to it
     * from the GPS position, an arrival circle and a flag. Every screen point is pdd * syouritu +
     * base, so a projected (100,50) with syouritu 2 and base (10,0) ends at (210,100). Text sizes
     * and stroke widths scale with syouritu as well, and nothing is drawn when no target is set.
     */
    public static void DrawMokuhyouten(
            Canvas g2dd
            ,A2DView m_Owner
            , double basex
            , double basey
            ,double syouritu
    ) {

        try {

            CPoint pdd = new CPoint();

            float syouritulong = (float)syouritu;

            {

                Paint pnt = new Paint();
                pnt.setColor(Color.RED);
                float mpal2 = JTerminalEnviron.GetResolutionRatioKantanF(2.5f);
                pnt.setStrokeWidth(mpal2 * syouritulong);
                pnt.setStyle(Paint.Style.STROKE);
                pnt.setAntiAlias(true);

                Paint pnt2;
                pnt2 = new Paint(pnt);
                {
                    // The circle paint is blue when 目標点最新SEL_到達_ is on and red otherwise. The flag
                    // keeps the red pnt.
                    if( ! AppData.m_Configsys.GetPropBoolean(
                            "目標点最新SEL_到達_") ) {
                        pnt2.setColor(Color.RED);
                    } else {
                        pnt2.setColor(Color.BLUE);
                    }
                }

                Paint pnttt = new Paint();
                pnttt.setStyle(Paint.Style.FILL);
                pnttt.setColor(Color.rgb(	 120,0,0));
                pnttt.setAntiAlias(true);
                pnttt.setTextSize((float) JTerminalEnviron.GetResolutionRatioKantan(16) * syouritulong);

                // The label area is the view's basis rectangle grown by 50 through InflateRect. A
                // label whose anchor falls outside it is not drawn, though the line, circle and
                // flag still are.
                CRect labelArea = new CRect(m_Owner.GetBasisProRect());
                labelArea.InflateRect(50, 50);

                float kx3 = (float) JTerminalEnviron.GetResolutionRatioKantan(10) * syouritulong;
                float ky3 = (float) JTerminalEnviron.GetResolutionRatioKantan(22) * syouritulong;

                JNameXY p = AppData2.GetInitionPointData().GetNaviPointCurrent();
                if (p != null) {

                    m_Owner.GetCalZahyoKtoC(p.m_x, p.m_y, pdd);

                    float ox = (float) (pdd.x * syouritu + basex);
                    float oy = (float) (pdd.y * syouritu + basey);


                    if (p.m_tenname != null && p.m_tenname.length() > 0) {
                        // The label is left out when a vertex of data set 0 shares the target's
                        // coordinates.
                        if( ! hasSamePointInEditLayer(p.m_x, p.m_y) ) {
                            if (labelArea.PtInRect((long) ox, (long) oy)) {
                                g2dd.drawText(
                                        p.m_tenname
                                        , ox - kx3
                                        , oy + ky3
                                        , pnttt);
                            }
                        }
                    }


                    float nx = ox;
                    float ny = oy;

                    {
                        // The line runs from the projected GPS position to the target and is
                        // skipped while no GPS position exists.
                        if (m_Owner.m_MyPositionGpsT.x != Double.MAX_VALUE) {

                            CPoint gg = new CPoint();
                            m_Owner.GetCalZahyoKtoC(
                                    m_Owner.m_MyPositionGpsT.x,
                                    m_Owner.m_MyPositionGpsT.y,
                                    gg);
                            float ggx = (float) (gg.x * syouritu + basex);
                            float ggy = (float) (gg.y * syouritu + basey);

                            Paint mmgpn = new Paint();
                            mmgpn.setStyle(Paint.Style.STROKE);
                            mmgpn.setAntiAlias(true);
                            float mpal25 = JTerminalEnviron.GetResolutionRatioKantanF(2.5f);
                            mmgpn.setStrokeWidth(mpal25*syouritulong);
                            mmgpn.setColor(Color.rgb(	200, 88, 155));
                            g2dd.drawLine(
                                    ggx,ggy
                                    , nx, ny , mmgpn);
                        }
                    }


                    {
                        boolean isHaniEnable = AppData.m_Configsys.GetPropBoolean(
                                "m_propa_navi_HaniEnable");

                        // && binds tighter than ||, so the circle is drawn when the pixel radius
                        // is under 3, or when m_propa_navi_HaniEnable is on and the radius is not
                        // the -1 error value. The radius is multiplied by syouritu like the other
                        // sizes.
                        double hanihyoujikyori = NaviToutatu_ClientKyori(m_Owner);
                        if (hanihyoujikyori < 3.0
                                || hanihyoujikyori != -1 && isHaniEnable ) {

                            float ax = nx;
                            float ay = ny;
                            g2dd.drawCircle(ax, ay, (float) (hanihyoujikyori * syouritu), pnt2);

                        }
                    }

                    // The flag is drawn last, so it sits over the circle and the line at the
                    // target.
                    LineOfObjectTo_Flag_(g2dd, nx, ny, pnt, syouritulong);

                }
            }
        }catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    // true when a vertex of the edit layer has the same coordinates (cut to 3 decimals)
    private static boolean hasSamePointInEditLayer(double px, double py) {
        try {

            // Returns false when data set 0 or its element list is missing. Any exception during
            // the scan is logged and also yields false.
            IOJZukeiContent zudat = AppData2.GetZukeidata(0);
            if (zudat == null || zudat.m_ZData == null) {
                return false;
            }

            double px1 = jkeisan.suti_cut(px, 3, 1);
            double py1 = jkeisan.suti_cut(py, 3, 1);

            // Linear scan over every element and every vertex, stopping at the first match. Its
            // cost grows with the whole data set, and it runs on each frame in which a named
            // target is shown.
            for (int bufi = 0; bufi < zudat.m_ZData.size(); bufi++) {
                JZukeiContent minelm = zudat.m_ZData.get(bufi);


                if (minelm != null && minelm.m_apexfarray != null) {

                    for (int aaa = 0; aaa < minelm.m_apexfarray.size(); aaa++) {
                        ApexFOne af = minelm.m_apexfarray.get(aaa);
                        if (af != null) {
                            double xx2 = jkeisan.suti_cut(af.m_x, 3, 1);
                            double yy2 = jkeisan.suti_cut(af.m_y, 3, 1);



                            // Both sides are cut by the same jkeisan.suti_cut call, so the tiny
                            // tolerance only absorbs floating-point noise. For example, 12.3451
                            // and 12.3454 agree after cutting to 3 decimals.
                            if (Math.abs(xx2 - px1) < 0.000000001 && Math.abs(yy2 - py1) < 0.000000001) {
                                return true;
                            }

                        }
                    }
                }

            }

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return false;
    }

    // navigation arrival range converted to screen pixels, -1 on error
    public static double NaviToutatu_ClientKyori(A2DView m_Owner
    ) {

        // Converts the arrival range m_propa_navi_HaniZoomm from data units to pixels by
        // projecting (0,0) and (0, range) and measuring the gap. At 20 px per unit, a range of 3
        // gives 60 px. Returns -1 when anything throws.
        try {

            double saiteido;

            double mm = AppData.m_Configsys.GetPropDouble("m_propa_navi_HaniZoomm");
            {
                double mm1 = 0;
                CPoint p1 = new CPoint();
                m_Owner.GetCalZahyoKtoC(mm1, mm1, p1);

                mm1 = 0 + mm;
                CPoint p2 = new CPoint();
                m_Owner.GetCalZahyoKtoC(0.0, mm1, p2);

                saiteido = Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));

            }

            return saiteido;

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            return -1;
        }
    }
}
