/*
 * An osmdroid MapView that keeps the online map's zoom in step with the scale (m_Bigsz) of the
 * app's 2D drawing view. OnLayoutAfter calibrates once: it centers the map on the 2D view's
 * center, compares the ground distance across the same pixel rectangle in both views, and stores
 * the map zoom as m_onlineMap_BaseScale and the matching 2D scale as m_ZoomBigs_Base. From then on
 * GetOnlineZoomritu and GetBigsFromOnlineZoom convert between the two with a base-2 logarithm, and
 * SetZoomDrive applies a 2D scale to the map. Until calibration succeeds both bases stay -1,
 * isError is true and the conversions return 0.0.
 */
package zallavan.aruq2023.onlineMap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.JOSMmapInitilize;
import zallavan.andaruq.R;
import zallavan.andaruq.ScreenHaniWaku;
import zallavan.aruq2017.basedata.primitive.JDPoint;

import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JLLPoint;

import java.util.function.BiConsumer;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IProjection;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class JosmroidMapViewEx extends MapView {
    /**
     * Zoom range in which the online map may be shown, checked by GetOSMShowEnable and
     * SetZoomDrive.
     */
    public static final int ONLINE_MAP_MIN_DISP = 5;
    public static final int ONLINE_MAP_MAX_DISP = 23;

    public BearAruqPlaceActivity pappPointa = null;

    public double GetZoomDriveHolder() {
        return m_google_zoomHolder;
    }

    //範囲測定関連
    static public ScreenHaniWaku m_haniDownloadWaku = new ScreenHaniWaku();
    public static final int ONLINE_MAP_RANGE_FRAME_MAX_ZOOM = 18;//オンライン読み込みの最大数

    public static int m_google_zoomMaxLevelLoad = ONLINE_MAP_RANGE_FRAME_MAX_ZOOM;
    public static int m_google_zoomMaxLevel = 22;//オンラインでの最大数
    public static int m_google_zoomMinLevel = 3;


    private boolean m_onlineZoomUnderMin = false;
    private boolean m_onlineZoomOverMax = false;

    // 縮図後のGoogleマップのドライブ値
    protected double m_google_zoomHolder = -1;

    // 最初の縮尺倍数
    public double m_onlineMap_BaseScale = -1;
    // 最初の縮図のSRKの縮尺
    public double m_ZoomBigs_Base = -1;


    public JosmroidMapViewEx(Context context, AttributeSet attrs){
        super(context, attrs);
        // The context must be a BearAruqPlaceActivity, or this cast throws.
        pappPointa = (BearAruqPlaceActivity) context;
        m_haniDownloadWaku.ReadCacheFile();
    }

    public boolean isError() {
            if (m_onlineMap_BaseScale == -1) return true;
            if (m_ZoomBigs_Base == -1) return true;

        return false;
    }


    /**
     * These fields are static, so the new levels apply to every instance.
     */
    public void setZoomLevel(int min, int max, int legal) {
        m_google_zoomMinLevel = min;
        m_google_zoomMaxLevel = max;
        m_google_zoomMaxLevelLoad = legal;
    }

    static int m_Debug = 0;
    @Override
    public void invalidate() {
        super.invalidate();
        m_Debug ++;
    }

    /**
     * Requires both an in-range current zoom and a finished calibration.
     */
    public boolean GetOSMShowEnable() {
        if(m_google_zoomHolder < ONLINE_MAP_MIN_DISP) {
            return false;
        }
        if(m_google_zoomHolder > ONLINE_MAP_MAX_DISP){
            return false;
        }
        if(isError()) {
            return false;
        }
        return true;
    }

    public BiConsumer<Boolean, String> m_InitSystemCallback = null;

    /**
     * Held in a field so onLayout can remove this pending post before it runs.
     */
    Runnable KeisanFromPostInitSystem=() -> {
        RecalOnlineMapKeisanritu();
    }
    ;

    public void InitSystem1() {

        boolean cinc = pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.GetZahyoClearing();
        if (cinc) {
            //座標クリア中で座標なし
            return;
        }
        // Zoom 18 is the starting level that calibration later reads back as the base zoom.
        getController().setZoom(18.0);
        ITileSource TileSource = JOSMmapInitilize.getXYTileSource(pappPointa);

        setTileSource(TileSource);
        setUseDataConnection(true);

        // Calibration is posted rather than run here; onLayout replaces this post if the first
        // layout has not happened yet.
        ActAndAruqActivity.m_handler.post(KeisanFromPostInitSystem);


        //コンポーネントにも表示
        Object[] data = new Object[1];
        data[0] = pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz;
        TextView vv1 = (TextView) ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().findViewById(R.id.textCheckzoomritu_go);
        vv1.setText( String.format("Now __:%.4f",data));

    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Before the first layout, the pending calibration from InitSystem1 is removed and a fresh
        // one is posted, so it runs once with the layout complete.
        if(!this.isLayoutOccurred()){
            //初回
            // 初回のレイアウト完了後に呼ばれる
            ActAndAruqActivity.m_handler.removeCallbacks(KeisanFromPostInitSystem);
            ActAndAruqActivity.m_handler.post(() -> {
                OnLayoutAfter();
            });
        }
        super.onLayout(changed, l, t, r, b);
        m_Debug ++;
    }

    public void RecalOnlineMapKeisanritu(){
        OnLayoutAfter();
    }

    private void OnLayoutAfter(){

        JLLPoint pos;
        double d;

        boolean cinc = pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.GetZahyoClearing();
        // While coordinates are being cleared the bases return to -1, so isError becomes true and
        // the zoom conversions return 0.0.
        if (cinc) {
            //座標クリア中で座標なし
            m_onlineMap_BaseScale = -1;
            m_ZoomBigs_Base = -1;
            getController().setZoom(18.0);
            return;
        }


        d = getZoomLevelDouble();

        // Centering first makes the map's pixel rectangle cover the same ground as the 2D view
        // before the two are compared.
        pos  = GetCenterLatLon(new JDPoint());
        // 準備
        GeoPoint CenterPos = new GeoPoint(
                pos.Lat,
                pos.Lon);
        // 移動
        getController().setCenter(CenterPos);
        d = googleMapAndroidMapsRecalBigz3();
        // 0.0 comes back only when m_mapview is null; the bases keep their old values in that
        // case.
        if( d == 0.0 ){

            if (m_InitSystemCallback!=null){
                m_InitSystemCallback.accept(false, "InitZoom calculationBiritu Error");
            }

            return ;
        }

        Object[] data = new Object[2];
        m_onlineMap_BaseScale = getZoomLevelDouble();
        data[0] = (int) m_onlineMap_BaseScale;

        m_ZoomBigs_Base = d;

        // Right after calibration this gives base + log2(distanceGM / distanceRst). Example: if
        // the map spans twice the ground of the 2D view, the map zooms in by one level.
        SetZoomDrive(pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz);

        data[1] = d;
        //コンポーネントにも表示
        TextView vv = (TextView) ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().findViewById(R.id.textCheckzoomritu);
        vv.setText( String.format("Base%d:%.4f",data));


        Object[] data2 = new Object[2];
        data2[0] = getZoomLevelDouble();
        data2[1] = pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz;

        //コンポーネントにも表示
        TextView vv1 = (TextView) ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().findViewById(R.id.textCheckzoomritu_go);
        vv1.setText( String.format("Now %.3f:%.4f",data2));

        //2D表示を再描画
        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();


        // 遅延処理
        ActAndAruqActivity.m_handler.postDelayed(() -> {
            if (m_InitSystemCallback!=null){
                m_InitSystemCallback.accept(true, "");
            }
        }, 60);


    }

    /**
     * The first out-of-range zoom is still applied and sets a flag; further out-of-range calls
     * return early until a value is back in range. Example: 4.2 is applied, then 3.9 is skipped,
     * then 6 clears the flag and is applied. An uncalibrated 0.0 counts as below the minimum.
     */
    public void SetZoomDrive(double bigs){
        double online_zoom = GetOnlineZoomritu(bigs);
        if( online_zoom < ONLINE_MAP_MIN_DISP ){
            if(m_onlineZoomUnderMin){
                return;
            }
            m_onlineZoomUnderMin = true;
        }
        else{
            m_onlineZoomUnderMin = false;
        }

        if( online_zoom > ONLINE_MAP_MAX_DISP ){
            if(m_onlineZoomOverMax){
                return;
            }
            m_onlineZoomOverMax = true;
        }
        else{
            m_onlineZoomOverMax = false;
        }

        getController().setZoom(online_zoom);
        m_google_zoomHolder = online_zoom;
        JLLPoint pos;
        pos  =  GetCenterLatLon(new JDPoint());
        // 準備
        GeoPoint CenterPos = new GeoPoint(
                pos.Lat,
                pos.Lon);
        getController().setCenter( CenterPos );



    }

    public void GoogleMapCentering(){

        if(!GetOSMShowEnable()) return;
        if(isShown()==false)return;

        synchronized(this){

            JDPoint cntCl = new JDPoint();
            pappPointa.m_Aruq2DContenaView.m2DView.GetCalZahyoCtoK(
                    pappPointa.m_Aruq2DContenaView.m2DView.GetBasisProRect().Width()/2,
                    pappPointa.m_Aruq2DContenaView.m2DView.GetBasisProRect().Height()/2, cntCl);

            // These configuration values select the coordinate system passed to each jkeisan
            // conversion.
            int sokuchiSysytem = AppData.m_Configsys.GetPropInt("p測地系球タイプ");
            int rectno = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

            JLLPoint latlon = jkeisan.XYtoLatLon(cntCl.x,cntCl.y,rectno, sokuchiSysytem);

            // Uses the integer microdegree form, so the coordinates are cut to six decimal places.
            GeoPoint CenterPos = new GeoPoint(
                    (int)( latlon.Lat * 1000000L ),
                    (int)( latlon.Lon * 1000000L ) );

            pappPointa.m_Aruq2DContenaView.m_mapview.setExpectedCenter(CenterPos);
            pappPointa.m_Aruq2DContenaView.m_mapview.invalidate();
        }
    }

    /**
     * Measures the diagonal from pixel (0,0) to the far corner in 2D-view coordinates and in the
     * map's projection, then scales m_Bigsz by their ratio. Example: a 500-unit 2D diagonal
     * against a 1000-unit map diagonal returns m_Bigsz × 0.5.
     */
    public double googleMapAndroidMapsRecalBigz3(){

        if(pappPointa.m_Aruq2DContenaView.m_mapview==null){
            return 0.0;
        }

        int sokuchiSysytem = AppData.m_Configsys.GetPropInt("p測地系球タイプ");
        int rectno = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

        JDPoint cntCl = new JDPoint();
        pappPointa.m_Aruq2DContenaView.m2DView.GetCalZahyoCtoK(pappPointa.m_Aruq2DContenaView.m2DView.getWidth()/2,pappPointa.m_Aruq2DContenaView.m2DView.getHeight()/2, cntCl);
        JDPoint cntClk = new JDPoint(cntCl.x,cntCl.y);

        //表示範囲の矩形(ポイント)
        int fieldWidth = pappPointa.m_Aruq2DContenaView.m2DView.getWidth();
        int fieldHeight = pappPointa.m_Aruq2DContenaView.m2DView.getHeight();

        JDPoint FromCL = new JDPoint();
        double distanceRst;
        double distanceGM;
        pappPointa.m_Aruq2DContenaView.m2DView.GetCalZahyoCtoK(0,0, FromCL);
        pappPointa.m_Aruq2DContenaView.m2DView.GetCalZahyoCtoK(fieldWidth,fieldHeight, cntCl);
        distanceRst = Math.sqrt(Math.pow((FromCL.x - cntCl.x), 2) + Math.pow((FromCL.y - cntCl.y), 2));

        IProjection iclk = pappPointa.m_Aruq2DContenaView.m_mapview.getProjection();
        IGeoPoint gmFrom = iclk.fromPixels(0,0);
        IGeoPoint gmTo = iclk.fromPixels(fieldWidth,fieldHeight);
        JDPoint ff = jkeisan.LatLontoXY(gmFrom.getLatitude(),gmFrom.getLongitude(), rectno, sokuchiSysytem);
        JDPoint tt = jkeisan.LatLontoXY(gmTo.getLatitude(),gmTo.getLongitude(),rectno, sokuchiSysytem);

        //GoogleのpixelもCADのpixelも同じ値であるべきだ
        distanceGM = Math.sqrt(Math.pow((ff.x - tt.x), 2) + Math.pow((ff.y - tt.y), 2));


        double dduu = distanceRst/distanceGM;
        final double RstToObj = pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz * dduu;
        return RstToObj;
    }


    /**
     * オンライン地図の縮尺率の変換ユーティリティ
     * 引数
     * @param SrkBigs SRKの縮尺
     * @return SrkBigsに対するオンライン地図の縮尺率（ドライブ量）
     */
    public double GetOnlineZoomritu(double SrkBigs) {
        // オンライン地図の縮尺レベルは縮尺が倍になるごとに1上がる。
        // 変換式は当然 2の累乗値である。
        if(m_ZoomBigs_Base==0.0 || m_ZoomBigs_Base == -1)return 0.0;
        // Example: base zoom 18 and base scale 2.0; a scale of 4.0 gives 18 + 1 = 19 and a scale
        // of 1.0 gives 17.
        double logBase2 = Math.log(SrkBigs / m_ZoomBigs_Base) / Math.log(2);
        return m_onlineMap_BaseScale + logBase2;
    }

    /**
     * オンライン地図の縮尺率の変換ユーティリティ
     * 引数
     * @param online_zoom オンラインマップの縮尺レベル
     * @return オンライン地図の縮尺レベルに対応するSRKの縮尺
     */
    public double GetBigsFromOnlineZoom(double online_zoom) {
            // 変換式は当然 2の累乗値である。
            if (m_ZoomBigs_Base == 0.0 || m_ZoomBigs_Base == -1) return 0.0;
            // Inverse of GetOnlineZoomritu: with the same bases, zoom 19 gives 2.0 × 2^(19 − 18) =
            // 4.0.
            return m_ZoomBigs_Base * Math.pow(2, (online_zoom - m_onlineMap_BaseScale));

    }

    /**
     * Takes the midpoint of the 2D view's two corners in drawing coordinates, writes it into
     * retCenterPoint, and returns it converted to latitude and longitude.
     */
    public JLLPoint GetCenterLatLon(JDPoint retCenterPoint) {
        //俯瞰移動を取得
        A2DView a2Vw = pappPointa.m_Aruq2DContenaView.m2DView;

        int sokuchiSysytem = AppData.m_Configsys.GetPropInt("p測地系球タイプ");
        int rectno = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

        //表示範囲の矩形(ポイント)始点
        JDPoint FromCL = new JDPoint();
        a2Vw.GetCalZahyoCtoK(0, 0, FromCL);

        //表示範囲の矩形(ポイント)終点
        JDPoint ToCL = new JDPoint();
        a2Vw.GetCalZahyoCtoK(a2Vw.getWidth(), a2Vw.getHeight(), ToCL);

        //中点を求めます
        JDPoint centerWld = new JDPoint( (FromCL.x + ToCL.x) /2.0, (FromCL.y + ToCL.y) /2.0 );

        //Latlonに戻します
        JLLPoint centerLatLon = jkeisan.XYtoLatLon(centerWld.x, centerWld.y, rectno, sokuchiSysytem);

        retCenterPoint.x = centerWld.x;
        retCenterPoint.y = centerWld.y;

        return centerLatLon;

    }

}
