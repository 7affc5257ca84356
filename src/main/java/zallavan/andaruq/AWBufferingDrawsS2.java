/*
 * Renders map vector layers into Android bitmaps in staged passes: each pass takes a bitmap, draws
 * on it through its own Canvas and returns a bitmap for the next pass. VectorWBuffMainLinkS2_H
 * first runs MakeVectorBitmapCache_MtxLayer for each enabled layer from 3 down to 0. That pass
 * strokes and fills shapes, sets each shape's visibility flags, plots vertex circles and fills the
 * per-layer caches in m_pppChibanpolygonCahce. The line-name and lot-number label passes read
 * those caches afterwards, so the shape pass must run first in the same frame.
 * VectorWBuffMainLinkS2_B instead composes the handwriting layer and inherited passes into a
 * member cache bitmap and copies it to the target. Drawing passes return null on a zero display
 * rate, a raised cancel flag or any caught Throwable, which is reported through AppData.SCH2.
 */
package zallavan.andaruq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;

import androidx.core.content.res.ResourcesCompat;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOCompassContent;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.PathDonut;
import zallavan.aruq2017.cpscalculation.JKyoriKeisan;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.broadsupport3.Brb3PropHaikeiVectaGrpsetteiViewCh;

import selleNo.be.hm.base2.dcApex_InfoItemSSAA;
import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.HashMap;

public class AWBufferingDrawsS2 extends AWBufferingDraws{

    //************************************************************************************************************************************

    /**
     * @param ppActAndAruqActivity  ActAndAruqActivity
     * @param pa2dView  A2DView
     */
    @Override
    public void AWBufferingDrawsLinkInitial(ActAndAruqActivity ppActAndAruqActivity , A2DView pa2dView){
        super.AWBufferingDrawsLinkInitial( ppActAndAruqActivity, pa2dView);
    }
    //************************************************************************************************************************************

    protected AWBufferingDrawsS2.ChibanRosen[] m_pppChibanpolygonCahce =
            new AWBufferingDrawsS2.ChibanRosen[]{
                    new AWBufferingDrawsS2.ChibanRosen(),
                    new AWBufferingDrawsS2.ChibanRosen(),
                    new AWBufferingDrawsS2.ChibanRosen(),
                    new AWBufferingDrawsS2.ChibanRosen(), };

    /**
     * Per-layer cache filled by MakeVectorBitmapCache_MtxLayer: closed polygons go to
     * m_chibanDisps and open polylines to m_lineDisps, and the adder caps each list at 500
     * entries. The capacity of 1000 only presizes the lists and is not a limit.
     */
    protected static class ChibanRosen{
        protected ArrayList<JZukeiContent> m_chibanDisps = new ArrayList<JZukeiContent>(1000);
        protected ArrayList<JZukeiContent> m_lineDisps = new ArrayList<JZukeiContent>(1000);
        /**
         * VectorWBuffMainLinkS2_H calls this for every layer index before checking whether the
         * layer is enabled. A layer that is switched off therefore ends up with empty lists, and
         * the label loop skips it.
         */
        protected void clear(){
            m_chibanDisps.clear();
            m_lineDisps.clear();
        }
    }

    /**
     * Two presized lists with initial capacities of 5000 and 2000; capacity only avoids regrowth
     * and does not bound how many entries they hold.
     */
    public static class LayerDrawSet4{
        protected ArrayList<JZukeiContent> m_H4_chibanHakeiVecDisps = new ArrayList<JZukeiContent>(5000);
        protected ArrayList<JZukeiContent> m_H4_lineHakeiVecDisps = new ArrayList<JZukeiContent>(2000);
    }

    //************************************************************************************************************************************
    protected Bitmap m_AWBufferingDrawsBitmap = null;
    /**
     * Counter bumped at the end of several passes; being static, one count is shared by every
     * instance of the class.
     */
    static int m_Debug;
    /**
     * メインメソッド
     * bitmapに描画を行う
     * @param bitmap
     */
    public void VectorWBuffMainLinkS2_H(Bitmap bitmap, HashMap<String, ApexFOne>[] ppappointoject6apexa , JBoolean pcancel_flg){
        AppData.isMainThread();

        // ppappointoject6apexa needs at least four maps, one per layer index 0..3, because each
        // layer pass receives the map at its own index. pcancel_flg is both read and raised inside
        // this method.
        Canvas canvaslocal = null;
        int m_kaisougazo;

        try {
            //カレントの世界のコピー
            CZuLookSupportcal.STC_HyouzirituSet stcsettle = new CZuLookSupportcal.STC_HyouzirituSet();
            // Snapshot of the display settings taken before drawing. After each label layer it is
            // compared with the live settings, and together with bf_x/bf_y it detects the map
            // being moved or zoomed while this frame was still being rendered.
            stcsettle.Copy__( mp_mapDisp.m_Hyouzidat);
            final int bf_x;
            final int bf_y;
            bf_x = m_a2dview.GetScrollPos(1);
            bf_y = m_a2dview.GetScrollPos(2);

            // This canvas is only used to clear the caller's bitmap. CLEAR mode sets every pixel
            // to fully transparent whatever was there before, and each later pass draws through
            // its own canvas.
            canvaslocal = new Canvas(bitmap);

            //ビットマップの消去を行う
            canvaslocal.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // When back-vector display is off, the target is left transparent and no layer or
            // label pass runs.
            if (AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow") != false) { //背面ベクターイメージを表示する

                // Carries each pass's result into the next pass; a pass that returns null passes
                // null onward as its input bitmap.
                Bitmap nowprocessbitmap = bitmap;
                int drawOrder = 0;

                // Layers run from index 3 down to 0, so layer 3 is drawn first and lower indexes
                // paint over it. drawOrder counts only enabled layers: with layers 3 and 1
                // enabled, they receive 0 and 1.
                for (m_kaisougazo = 3; m_kaisougazo != -1; m_kaisougazo--) {
                    //ベクターイメージ描画をチェックして有効であれば処理動作
                    m_pppChibanpolygonCahce[m_kaisougazo].clear();
                    if (Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(m_kaisougazo) != false) {
                        // Each layer gets its own point map from the array, so the grid thinning
                        // of vertex circles only suppresses points already registered in that same
                        // map.
                        nowprocessbitmap = MakeVectorBitmapCache_MtxLayer(drawOrder, m_kaisougazo, nowprocessbitmap, ppappointoject6apexa[m_kaisougazo], pcancel_flg);
                        drawOrder++;
                        // Returning here leaves the target holding only the layers drawn so far
                        // and skips every label pass.
                        if ( pcancel_flg.GetValue() == true )return;
                    }
                }

                // Labels are drawn for layers 0 to 3, the reverse of the shape loop. They depend
                // on the caches filled above, so a layer whose cache was emptied for reaching 500
                // shapes gets no labels.
                for (m_kaisougazo = 0; m_kaisougazo < 4; m_kaisougazo++) {
                    //線ベクター
                    if (m_pppChibanpolygonCahce[m_kaisougazo].m_lineDisps.size() > 0
                            && AppData.m_Configsys.GetPropIndexBoolean(m_kaisougazo, "prop_haikei_vecdisp_line_name") != false) {
                        //線ベクターの表示が存在しかつ、表示フラグが有効である
                        nowprocessbitmap = MakeVectorMainLineBitmapCacheS2(m_kaisougazo, nowprocessbitmap, m_pppChibanpolygonCahce[m_kaisougazo].m_lineDisps ,pcancel_flg );
                        // Only the line pass is followed by a cancel check. The lot-number pass
                        // returns null when cancelled, but the loop still goes on to the scroll
                        // comparison.
                        if ( pcancel_flg.GetValue() == true )return;
                    }

                    //地番ベクター
                    if (m_pppChibanpolygonCahce[m_kaisougazo].m_chibanDisps.size() > 0
                            && AppData.m_Configsys.GetPropIndexBoolean(m_kaisougazo, "LayMtxChibanDisp") != false){
                        //地番ベクター表示が存在かつ表示フラグが有効である
                        nowprocessbitmap = MakeVectorMainChibanBitmapCacheS2(m_kaisougazo, nowprocessbitmap,m_pppChibanpolygonCahce[m_kaisougazo].m_chibanDisps,pcancel_flg);
                    }

                    final int nowt_x;    //スクロール座標ｘ
                    final int nowt_y;    //スクロール座標ｙ
                    nowt_x = m_a2dview.GetScrollPos(1);
                    nowt_y = m_a2dview.GetScrollPos(2);
                    // Any change in scroll position or display settings since the snapshot raises
                    // the cancel flag. The next line or lot-number pass then returns null at its
                    // first item, and the caller can read the flag.
                    if (bf_x != nowt_x || bf_y != nowt_y || mp_mapDisp.m_Hyouzidat.CompareHyouzirituSet(stcsettle) != true) {
                        //現在世界と前処理世界が一致しない場合は中止フラグを立てる
                        pcancel_flg.SetValue(true);
                    }
                    m_Debug++;
                }
            }
        } catch ( Throwable ex ) {
            // Every Throwable, including Errors, stops the remaining passes here and is reported
            // by its text only. The target keeps whatever was drawn before the failure.
            AppData.SCH2( ex.toString());
        }
        m_Debug++;
    }


    int syokki_flag = 0;
    /**
     * 複数レイヤごとバージョン
     */
    public void VectorWBuffMainLinkS2_B(Bitmap bitmap) {
        AppData.isMainThread();

        Canvas canvaslocal = null;
        try {
            //描画処理用キャッシュの作成を行う
            if( m_AWBufferingDrawsBitmap == null ){
                m_AWBufferingDrawsBitmap = InitialBitmap(null);
            }
            else {
                canvaslocal = new Canvas(m_AWBufferingDrawsBitmap);
                //ビットマップの消去を行う
                canvaslocal.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
            // The statement order below is the drawing order: handwriting layer 14, vector image,
            // lot numbers, line names, compass line, then navigation points.
            Bitmap nowprocessbitmap = m_AWBufferingDrawsBitmap;

            //手書きレイヤの描画
            if ( AppData.m_Configsys.GetPropBoolean("手書きラインShow") != false ){
                // Layer 14 uses the simpler handwriting pass, which takes no cancel flag and fills
                // no label caches.
                nowprocessbitmap = MakeVectorBitmapCache_MtxLayerTegaki(14, nowprocessbitmap );
            }

            if ( AppData.m_Configsys.GetPropBoolean("prop_vecdisp_show") != false ){
                //ベクターイメージ表示
                AppData.SCH2NoToastmm("♪VectaWrite Process Start#MakeVectorBitmapCache");
                nowprocessbitmap = MakeVectorBitmapCache( nowprocessbitmap );
                AppData.SCH2NoToastmm("♪VectaWrite Process End#MakeVectorBitmapCache");

                // Both label passes are nested under the vector-image switch, so they run only
                // when the vector image itself is shown.
                if ( AppData.m_Configsys.GetPropBoolean("prop_vecdisp_chiban") != false ) {
                    nowprocessbitmap = MakeVectorMainChibanBitmapCache(nowprocessbitmap, m_edt_chibanDisps);
                }
                if (AppData.m_Configsys.GetPropBoolean("prop_vecdisp_linename") != false) {
                    nowprocessbitmap = MakeVectorMainLineBitmapCache(nowprocessbitmap, m_edt_lineDisps);
                }
            }

            // コンパス路線確認描画が選択されている場合
            if (AppData.m_Configsys.GetPropInt("コンパス路線確認描画") == 1) {
                // The compass line is drawn only when the config value is exactly 1, no
                // H3COMPASSSTART operation is stored, and compass data exists.
                boolean compass_line_erai_check = m_a2dview.m_pOperationSystem.isStocedOperationCode( dcOpeCodeOneTec.OPECODE.H3COMPASSSTART );
                IOCompassContent compassline_clonea = AppData2.GetCompassData();//コンパスラインコンテナ
                if( compass_line_erai_check == false && compassline_clonea != null ){//オペ選択がなく、コンパスラインが存在する場合に作成を行う
                    nowprocessbitmap = MakeVectorBitmap_CompassLine( nowprocessbitmap );
                }
            }

            // Navigation points are skipped whenever the selected-only display flag is set.
            if ( AppData.m_Configsys.GetPropBoolean("m_propa_selOnlyDispFlag") == false ) {
                //ノード点の表示
                nowprocessbitmap = MakeVectorBitmap_NaviPoint( nowprocessbitmap );
            }

            // If any pass in the chain returned null, a fresh bitmap from InitialBitmap(null) is
            // used instead, so the copy below always has a source.
            if ( nowprocessbitmap == null )  nowprocessbitmap = InitialBitmap(null);

            // The target is cleared before the cache is drawn at the origin. Because the target is
            // fully transparent, the default source-over Paint leaves it equal to the cache's
            // pixels.
            canvaslocal = new Canvas(bitmap);
            canvaslocal.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            canvaslocal.drawBitmap(nowprocessbitmap, 0f, 0f, new Paint());

        } catch ( Throwable ex ) {
            AppData.SCH2( ex.toString());
        }
        m_Debug++;
    }

    //レイヤごとのベクター地番描画
    public Bitmap MakeVectorMainChibanBitmapCacheS2(
            int ppn_Layer,
            Bitmap bitmap, ArrayList<JZukeiContent> chibanarr256, JBoolean pcancel_flg) {
        // Draws lot-number labels for layer ppn_Layer: each cached polygon's name and, if enabled,
        // one of its attributes. The list passed in is the layer's m_chibanDisps, filled by
        // MakeVectorBitmapCache_MtxLayer.
        try {
            // A display rate of 0 returns null without drawing. In VectorWBuffMainLinkS2_H that
            // null becomes the input bitmap of the following passes.
            if (mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0 ) return null;//描画しない表示率

            //ビットマップの消去を行う
            Bitmap bitmaplocal = InitialBitmap(bitmap);
            //画像作成用のキャンバス作成
            Canvas canvas = new Canvas(bitmaplocal);
            final Paint paint = new Paint();
            //塗りつぶしのみ
            paint.setStyle(Paint.Style.FILL);

            //属性の表示
            boolean boolPropVecdispChibanZoku = AppData.m_Configsys.GetPropIndexBoolean( ppn_Layer,"prop_haikei_vecdisp_chiban_zoku");
            // Index into each shape's attribute input list that picks which attribute is shown
            // under the name.
            int propPolyZokuseiNum = AppData.m_Configsys.GetPropIndexInt( ppn_Layer,"prop_haikei_vecdisp_poli_zokusei_num");

            // Label text uses the layer's normal line colour, so lot numbers match that layer's
            // outlines.
            paint.setColor(AppData.m_Configsys.GetPropIndexInt( ppn_Layer,"LayMtxライン色#通常"));

            //縮尺の取得
            double ora_Scale = AppData.m_Configsys.GetPropIndexDouble( ppn_Layer,"LayMtxVecDiapChibanM");
            // A stored value of 0 falls back to 10. Labels are drawn only while the current scale
            // value is below threshold + 0.001: with threshold 10, a scale of 10.0 draws labels
            // (10.0 < 10.001) but 10.5 does not.
            if ( ora_Scale == 0.0 ) ora_Scale = 10;
            if( pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.GetScaleValue() < ora_Scale + 0.001 )
            {
                paint.setAntiAlias(true);//アンチエイリアスフラグを立てる
                //文字の描画位置のずらし幅と行間
                float ora_MojiWidth = (float) JTerminalEnviron.GetResolutionRatioKantan(20);
                float ora_LineHeight = (float) JTerminalEnviron.GetResolutionRatioKantan(28);
                paint.setTextSize( (float) JTerminalEnviron.GetResolutionRatioKantan(28));

                final int chibanarr256kosuu = chibanarr256.size();
                for (int kosuu = 0; kosuu < chibanarr256kosuu; kosuu++) {

                    // Cancellation is checked before each label. A cancel mid-list returns null,
                    // although labels already drawn stay in the bitmap.
                    if ( pcancel_flg != null ){
                        if ( pcancel_flg.GetValue() == true ){
                            return null;
                        }
                    }

                    // Double.MAX_VALUE marks an unset label position. The bounding-box centre is
                    // written back into the shape, so later frames reuse it; for example, minx 100
                    // and maxx 140 give 120.
                    if (chibanarr256.get(kosuu).m_nameDispx == Double.MAX_VALUE) {
                        //表示位置が未設定のため外接矩形の中心とする
                        chibanarr256.get(kosuu).m_nameDispx = (chibanarr256.get(kosuu).m_maxx - chibanarr256.get(kosuu).m_minx) / 2.0 + chibanarr256.get(kosuu).m_minx;
                        chibanarr256.get(kosuu).m_nameDispy = (chibanarr256.get(kosuu).m_maxy - chibanarr256.get(kosuu).m_miny) / 2.0 + chibanarr256.get(kosuu).m_miny;
                    }
                    double dis_x = chibanarr256.get(kosuu).m_nameDispx;
                    double dis_y = chibanarr256.get(kosuu).m_nameDispy;
                    CPoint ktocReturn = new CPoint();
                    // Converts the label anchor from map coordinates to screen coordinates.
                    m_a2dview.GetCalZahyoKtoC((float) dis_x, (float) dis_y, ktocReturn);
                    // Half the measured text width is subtracted to centre the text. A 60 px name
                    // at anchor x 300 with ora_MojiWidth 20 starts at 300 − 20 − 30 = 250.
                    float nyokwidth = A2DView.GetDrawTextRect(chibanarr256.get(kosuu).GetName(), paint).m_width / 2;

                    paint.setTypeface( ResourcesCompat.getFont(pappPointa, R.font.noto_sans_jp_regular ));

                    canvas.drawText(chibanarr256.get(kosuu).GetName(), ktocReturn.x - ora_MojiWidth - nyokwidth, ktocReturn.y, paint);

                    //属性を表示する場合
                    if (boolPropVecdispChibanZoku != false) {
                        // The attribute is drawn only when the list is longer than the chosen
                        // index; index 2 needs at least three entries.
                        if (chibanarr256.get(kosuu).m_zokusei.m_ZokuInputArray.size() > propPolyZokuseiNum) {
                            String aza = chibanarr256.get(kosuu).m_zokusei.m_ZokuInputArray.get(propPolyZokuseiNum);
                            nyokwidth = A2DView.GetDrawTextRect(aza, paint).m_width / 2;
                            canvas.drawText(aza, ktocReturn.x - ora_MojiWidth - nyokwidth, ktocReturn.y + ora_LineHeight, paint);
                        }

                    }

                }
            }
            // Returns the bitmap drawn on, including when the scale check skipped all labels and
            // nothing was drawn.
            return bitmaplocal;
        } catch ( Throwable ex ) {
            AppData.SCH2( ex.toString());
        }
        return null;

    }



    //レイヤごとのベクター路線名描画
    public Bitmap MakeVectorMainLineBitmapCacheS2(
            int ppn_Layer,
            Bitmap bitmap, ArrayList<JZukeiContent> linearr256, JBoolean pcancel_flg) {

        // Draws each cached polyline's name at the middle of the line, rotated to follow the
        // segment found there, with an optional attribute line below it.
        try {
            if (mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0 ) return null;//描画しない表示率

            //ビットマップの消去を行う
            Bitmap bitmaplocal = InitialBitmap(bitmap);
            //画像作成用のキャンバス作成
            Canvas canvas = new Canvas(bitmaplocal);
            final Paint paint = new Paint();
            //塗りつぶしのみ
            paint.setStyle(Paint.Style.FILL);
            //文字描画用の色指定
            paint.setColor(Color.rgb(0x00, 0x00, 0x00));
            //属性の表示
            boolean boolPropVecdispLineZoku = AppData.m_Configsys.GetPropIndexBoolean( ppn_Layer,"prop_haikei_vecdisp_line_zoku");
            int propLineZokuseiNum = AppData.m_Configsys.GetPropIndexInt( ppn_Layer,"prop_haikei_vecdisp_line_zokusei_num");
            //縮尺の取得
            double ora_Scale = AppData.m_Configsys.GetPropIndexDouble( ppn_Layer,"LayMtxVecDiaplineM");
            // Same fallback as the lot-number pass: a stored threshold of 0 becomes 10, and labels
            // appear only below threshold + 0.001.
            if ( ora_Scale == 0.0 ) ora_Scale = 10;
            if( pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.GetScaleValue() < ora_Scale + 0.001 )
            {
                paint.setAntiAlias(true);//アンチエイリアスフラグを立てる
                //文字の描画位置のずらし幅と行間
                float ora_MojiHeight = (float) JTerminalEnviron.GetResolutionRatioKantan(28);
                float ora_LineSpace = (float) JTerminalEnviron.GetResolutionRatioKantan(25);
                paint.setTextSize( (float) JTerminalEnviron.GetResolutionRatioKantan(28));
                final int kosuulen = linearr256.size();
                for (int kosuu = 0; kosuu < kosuulen; kosuu++) {

                    if ( pcancel_flg != null ){
                        if ( pcancel_flg.GetValue() == true ){
                            return null;
                        }
                    }

                    dcLine_InfoItemsSSBB LineDatas = new dcLine_InfoItemsSSBB();
                    // CalLists fills LineDatas from the shape's vertices. This pass reads
                    // m_totak_kyori as the total length, and each apex's m_h_kyori as a distance
                    // and m_houi as an angle.
                    JKyoriKeisan.CalLists(linearr256.get(kosuu).m_apexfarray,
                            LineDatas,
                            0,
                            0.0
                    );

                    //路線の始点から終点までの総距離
                    double tt_length = LineDatas.m_totak_kyori;

                    //真ん中の距離を求める
                    tt_length = tt_length / 2.0;

                    //真ん中がどの辺にあるか調べる
                    double wtt_length = 0.0;
                    final int n_ApexNum = LineDatas.m_Apex.size();
                    double n_Houi = 0.0;
                    float ax1 = 0.0f;
                    float ay1 = 0.0f;
                    float ax2 = 0.0f;
                    float ay2 = 0.0f;
                    //頂点座標を探す
                    for (int l = 0; l < n_ApexNum; l++) {
                        wtt_length += LineDatas.m_Apex.get(l).m_h_kyori;
                        if (tt_length < wtt_length) {
                            n_Houi = LineDatas.m_Apex.get(l).m_houi;
                            // Angle mapping: 0–90 and 91–180 subtract 90 (45 becomes −45); 181–360
                            // add 90 (200 becomes 290). Any other value, such as a negative one or
                            // one between 90 and 91, gives 0.
                            if (n_Houi <= 90 || (n_Houi >= 91 && n_Houi <= 180)) {
                                n_Houi = n_Houi - 90.0;
                            } else if ((n_Houi >= 181 && n_Houi <= 270) || (n_Houi >= 271 && n_Houi <= 360)) {
                                n_Houi = n_Houi + 90.0;
                            } else {
                                n_Houi = 0.0;
                            }

                            dcApex_InfoItemSSAA aninfo = LineDatas.m_Apex.get(l);
                            // The segment runs from this apex to the next one, and the bounding
                            // box of the two gives its centre.
                            dcApex_InfoItemSSAA nextInfo = LineDatas.m_Apex.get(l + 1);
                            //頂点座標から矩形を生成
                            if (aninfo.m_x <= nextInfo.m_x) {
                                ax1 = (float) aninfo.m_x;
                                ax2 = (float) nextInfo.m_x;
                            } else {
                                ax1 = (float) nextInfo.m_x;
                                ax2 = (float) aninfo.m_x;
                            }

                            if (aninfo.m_y <= nextInfo.m_y) {
                                ay1 = (float) aninfo.m_y;
                                ay2 = (float) nextInfo.m_y;
                            } else {
                                ay1 = (float) nextInfo.m_y;
                                ay2 = (float) aninfo.m_y;
                            }
                            // Stops at the first match. If no sum exceeds the half (for example a
                            // total of 0), the angle stays 0 and the box stays at map (0,0).
                            break;
                        }
                    }


                    //真ん中の辺の中心座標
                    float pos_x = (ax2 - ax1) / 2.0f + ax1;
                    float pos_y = (ay2 - ay1) / 2.0f + ay1;
                    CPoint ktocReturn = new CPoint();
                    m_a2dview.GetCalZahyoKtoC(pos_x, pos_y, ktocReturn);
                    pos_x = ktocReturn.x;
                    pos_y = ktocReturn.y;


                    //回転の設定
                    canvas.save();
                    // Rotates the canvas by n_Houi degrees about the screen anchor, so both the
                    // name and the attribute follow the line.
                    canvas.rotate((float) n_Houi, pos_x, pos_y);

                    //路線名の表示
                    float nyokwidth = A2DView.GetDrawTextRect(linearr256.get(kosuu).GetName(), paint).m_width / 2;
                    canvas.drawText(linearr256.get(kosuu).GetName(), pos_x - nyokwidth, pos_y + ora_MojiHeight, paint);

                    //属性を表示する場合
                    if (boolPropVecdispLineZoku != false) {
                        // Same rule as for lot numbers: the attribute is shown only if the list is
                        // longer than propLineZokuseiNum.
                        if (linearr256.get(kosuu).m_zokusei.m_ZokuInputArray.size() > propLineZokuseiNum) {
                            String aza = linearr256.get(kosuu).m_zokusei.m_ZokuInputArray.get(propLineZokuseiNum);
                            nyokwidth = A2DView.GetDrawTextRect(aza, paint).m_width / 2;
                            canvas.drawText(aza, pos_x - nyokwidth, pos_y + ora_MojiHeight + ora_LineSpace, paint);
                        }
                    }
                    //回転を戻す
                    canvas.restore();
                }
            }

            return bitmaplocal;
        } catch ( Throwable ex ) {
            AppData.SCH2( ex.toString());
        }
        return null;

    }



    /**
     * レイヤのベクターイメージ描画
     * 表示範囲外の図形は描画しない
     * @param drawOrder  描画順
     * @param ppn_Layer  レイヤ番号
     * @param bitmap  描画先ビットマップ
     * @param ppappointoject6apexa  描画済み点の登録先
     * @param pcancel_flg  中止フラグ
     * @return 描画後のビットマップ
     */
    public Bitmap MakeVectorBitmapCache_MtxLayer (
            final int drawOrder,
            final int ppn_Layer,
            Bitmap bitmap,
            HashMap<String, ApexFOne> ppappointoject6apexa ,
            JBoolean pcancel_flg)
    {
        try {
            // Keys are integer screen positions formatted as "x-y". They stop shrunken shapes from
            // plotting the same pixel twice within this call; 0xFFFF only presizes the map.
            HashMap<String, Boolean>  haveMap = new HashMap<String,Boolean>(0xFFFF);
            if (mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0 ) return null;//描画しない表示率
            // Fetches this layer's shapes from the global layer set.
            IOJZukeiContentMtx draws = AppData2.GetMtxLayerAll().GetMtxLayer(ppn_Layer);
            // An empty layer returns the input bitmap unchanged, without clearing it. Its caches
            // stay as the caller left them, so it gets no labels.
            if (draws.m_ZData.size() == 0) return bitmap;

            //ビットマップの消去を行う
            Bitmap bitmaplocal = InitialBitmap(bitmap);
            //画像作成用のキャンバス作成
            Canvas canvas = new Canvas(bitmaplocal);
            final Paint paint = new Paint();
            //線のみ
            paint.setStyle(Paint.Style.STROKE);
            //線の色指定
            paint.setColor(AppData.m_Configsys.GetPropIndexInt( ppn_Layer,"LayMtxライン色#通常"));
            paint.setAntiAlias(true);//アンチエイリアスフラグを立てる
            // Stroke width comes from the per-layer config value, scaled for resolution.
            paint.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan( AppData.m_Configsys.GetPropIndexInt( ppn_Layer,"LayMtx通常線幅")));
            //画地の塗りつぶし
            Paint paint_menseki = new Paint(paint);
            int onemenseki = AppData.m_Configsys.GetPropIndexInt(ppn_Layer,"LayMtx画地色#通常");
            // Alpha is 255 − transparency% × 2.55, truncated to int: 40 gives 153, 0 is opaque and
            // 100 is invisible.
            paint_menseki.setColor(Color.argb((int) (255.0 - AppData.m_Configsys.GetPropIndexInt(ppn_Layer,"LayMtx画地色#透過率") / 100.0 * 255.0), Color.red(onemenseki), Color.green(onemenseki), Color.blue(onemenseki)));
            paint_menseki.setStyle(Paint.Style.FILL);
            // When this flag is true, polygons are outlined but not filled.
            boolean n_kukanArea = AppData.m_Configsys.GetPropIndexBoolean( ppn_Layer,"LayMtx画地色透過");

            ArrayList<JZukeiContent> Ppztekia_list = draws.m_ZData;
            int n_zend = Ppztekia_list.size();
            CPoint d = new CPoint();

            //表示範囲
            CRect rcDisp = GetBasisProRect();
            JDPoint spoint = new JDPoint();
            JDPoint epoint = new JDPoint();
            // The visible screen rectangle is converted to map coordinates. The culling below uses
            // spoint as the minimum corner and epoint as the maximum corner, so bottom-left and
            // top-right are passed in that order.
            m_a2dview.GetCalZahyoCtoK(rcDisp.left, rcDisp.bottom, spoint);
            m_a2dview.GetCalZahyoCtoK(rcDisp.right, rcDisp.top, epoint);
            CPoint Bbu = new CPoint();
            CPoint Bbu_min = new CPoint();
            double MAX_HYOUZI = 0.0;
            // The two simplified-shape counts are added to the cache sizes to decide whether the
            // label caches are kept.
            int MAX_HYOUZIhen = 0; //簡略描画した地番の数
            int MAX_HYOUZItx = 0; //簡略描画した路線の数
            // Counts vertices of fully drawn paths only. It later chooses how far the vertex
            // circles are thinned.
            int vertexCount = 0; //パス描画した頂点の数

            for (int k = 0; k < n_zend; k++) {

                // Cancellation is checked before each shape.
                if ( pcancel_flg != null ){
                    if ( pcancel_flg.GetValue() == true ){
                        return null;
                    }
                }

                // Both flags are reset for every shape on each call. The point pass below relies
                // on the values set in this loop.
                Ppztekia_list.get(k).m_DrawLookingFlag = true;
                Ppztekia_list.get(k).m_DrawSimpleDrawingFlag = false;

                //対象図形が表示範囲外に存在する場合は描画しない
                if ( Ppztekia_list.get(k).m_maxx < spoint.x ) {
                    Ppztekia_list.get(k).m_DrawLookingFlag = false;
                    continue;
                }
                if ( Ppztekia_list.get(k).m_maxy < spoint.y ) {
                    Ppztekia_list.get(k).m_DrawLookingFlag = false;
                    continue;
                }
                if ( Ppztekia_list.get(k).m_minx > epoint.x ) {
                    Ppztekia_list.get(k).m_DrawLookingFlag = false;
                    continue;
                }
                if ( Ppztekia_list.get(k).m_miny > epoint.y ) {
                    Ppztekia_list.get(k).m_DrawLookingFlag = false;
                    continue;
                }

                // Shapes with 0 or 1 vertex get no line, but they keep m_DrawLookingFlag true, so
                // a single vertex can still receive a circle below.
                if (Ppztekia_list.get(k).m_apexfarray.size() > 1) {

                    //ＵＲとＢＬの座標に変換する
                    m_a2dview.GetCalZahyoKtoC(Ppztekia_list.get(k).m_maxx, Ppztekia_list.get(k).m_maxy, Bbu);
                    m_a2dview.GetCalZahyoKtoC(Ppztekia_list.get(k).m_minx, Ppztekia_list.get(k).m_miny, Bbu_min);
                    //画面上の対角線の長さ
                    MAX_HYOUZI = Math.sqrt(Math.pow(Bbu.x - Bbu_min.x, 2) + Math.pow(Bbu.y - Bbu_min.y, 2));

                    //点レベルの場合の対処
                    if (MAX_HYOUZI < 4) {
                        // The lone point is placed at the screen image of the maximum corner
                        // (m_maxx, m_maxy).
                        d.x = Bbu.x;
                        d.y = Bbu.y;
                        //ただの点の場合
                        String ptkeya = String.format("%d-%d", (int) (d.x), (int) (d.y));
                        if (haveMap.get(ptkeya) == null) {
                            //存在しない場合
                            canvas.drawPoint((float) d.x, (float) d.y, paint);
                            haveMap.put(ptkeya,true);
                            // The flag is set only if this shape actually drew a new point. A
                            // shape whose pixel was already taken keeps false, and all its
                            // vertices are later tested for circles.
                            Ppztekia_list.get(k).m_DrawSimpleDrawingFlag = true;
                        }
                        // Each shrunken shape is counted as a polygon when m_polygonflag is set,
                        // otherwise as a line. These counts feed the 500-entry limit after the
                        // loop.
                        if (Ppztekia_list.get(k).m_apexfarray.size() > 1) {
                            //地番か路線か判定
                            if (Ppztekia_list.get(k).m_polygonflag) {
                                MAX_HYOUZIhen++;
                            } else {
                                MAX_HYOUZItx++;
                            }
                        }
                    } else if (MAX_HYOUZI < 8) {
                        //両端と中心の3点で描画する
                        d.x = Bbu.x;
                        d.y = Bbu.y;
                        String ptkeya = String.format("%d-%d", (int) (d.x), (int) (d.y));
                        if (haveMap.get(ptkeya) == null) {
                            //存在しない場合
                            canvas.drawPoint((float) d.x, (float) d.y, paint);
                            haveMap.put(ptkeya,true);
                            Ppztekia_list.get(k).m_DrawSimpleDrawingFlag = true;
                        }

                        d.x = Bbu_min.x;
                        d.y = Bbu_min.y;
                        ptkeya = String.format("%d-%d", (int) (d.x), (int) (d.y));
                        if (haveMap.get(ptkeya) == null) {
                            //存在しない場合
                            canvas.drawPoint((float) d.x, (float) d.y, paint);
                            haveMap.put(ptkeya,true);
                            Ppztekia_list.get(k).m_DrawSimpleDrawingFlag = true;
                        }

                        //中心を求める
                        int mid_x = (int) ((Bbu_min.x - Bbu.x) / 2L + Bbu.x);
                        int mid_y = (int) ((Bbu_min.y - Bbu.y) / 2L + Bbu.y);

                        ptkeya = String.format("%d-%d", mid_x, mid_y);
                        if (haveMap.get(ptkeya) == null) {
                            //存在しない場合
                            canvas.drawPoint(mid_x, mid_y, paint);
                            haveMap.put(ptkeya, true);
                            Ppztekia_list.get(k).m_DrawSimpleDrawingFlag = true;
                        }
                        if (Ppztekia_list.get(k).m_apexfarray.size() > 1) {
                            //地番か路線か判定
                            if (Ppztekia_list.get(k).m_polygonflag) {
                                MAX_HYOUZIhen++;
                            } else {
                                MAX_HYOUZItx++;
                            }
                        }


                    } else {
                        //path描画を行う
                        double nyorx;
                        double nyory;

                        int size = Ppztekia_list.get(k).m_apexfarray.size();
                        // A shape reaching this branch always has at least 2 vertices.
                        if (size != 0 && size != 1) {

                            PathDonut paintdonutray = new PathDonut();
                            // PathDonut options are set before any vertex is added.
                            paintdonutray.setTyouhukuTantenJogaiCheckFlg(true);

                            //中抜き処理
                            boolean nakanuki = AppData.m_Configsys.GetPropIndexBoolean(ppn_Layer, "LayMtxNakanukiKakutiDisp");
                            // Hole handling is requested only for polygons, and only when the
                            // layer's config switch is on.
                            if (nakanuki != false && Ppztekia_list.get(k).m_polygonflag) {
                                paintdonutray.setNakanukiCheck(true);
                            }

                            for (int k2 = 0; k2 < size; k2++) {

                                nyorx = Ppztekia_list.get(k).m_apexfarray.get(k2).m_x;
                                nyory = Ppztekia_list.get(k).m_apexfarray.get(k2).m_y;

                                // Each vertex is passed to PathDonut both as a float screen
                                // position and as its original map coordinates.
                                m_a2dview.GetCalZahyoKtoC(nyorx, nyory, d);
                                if (k2 == 0) {
                                    vertexCount += 1;
                                    paintdonutray.moveToHold((float) d.x, (float) d.y, nyorx, nyory);
                                } else {
                                    vertexCount += 1;
                                    paintdonutray.lineToHold((float) d.x, (float) d.y, nyorx, nyory);
                                }
                            }
                            // Polygons are closed by repeating the first vertex at the end.
                            if (Ppztekia_list.get(k).m_polygonflag) { //ポリゴン

                                nyorx = Ppztekia_list.get(k).m_apexfarray.get(0).m_x;
                                nyory = Ppztekia_list.get(k).m_apexfarray.get(0).m_y;

                                m_a2dview.GetCalZahyoKtoC(nyorx, nyory, d);
                                //最初に戻るため
                                paintdonutray.lineToHold((float) d.x, (float) d.y, nyorx, nyory);

                                // Up to 500 polygons are cached per layer per frame; any beyond
                                // that are drawn but not added for labelling.
                                if (m_pppChibanpolygonCahce[ppn_Layer].m_chibanDisps.size() < 500) {
                                    m_pppChibanpolygonCahce[ppn_Layer].m_chibanDisps.add(Ppztekia_list.get(k));
                                }

                                //塗りつぶし
                                if (n_kukanArea == false) {
                                    // The fill is drawn before the stroke at the end of this
                                    // branch, so the outline stays on top.
                                    canvas.drawPath(paintdonutray, paint_menseki);
                                }

                            } else {
                                if (m_pppChibanpolygonCahce[ppn_Layer].m_lineDisps.size() < 500) {
                                    m_pppChibanpolygonCahce[ppn_Layer].m_lineDisps.add(Ppztekia_list.get(k));
                                }
                            }
                            paintdonutray.drawPath(canvas, paint);
                        }
                    }
                }
            }
            // If cached polygons plus shrunken polygons reach 500, the whole cache is emptied and
            // the layer gets no lot-number labels. For example, 450 + 60 = 510 clears it.
            if( m_pppChibanpolygonCahce[ppn_Layer].m_chibanDisps.size() + MAX_HYOUZIhen >= 500 ){
                m_pppChibanpolygonCahce[ppn_Layer].m_chibanDisps.clear();
            }

            if( m_pppChibanpolygonCahce[ppn_Layer].m_lineDisps.size() + MAX_HYOUZItx >= 500 ){
                m_pppChibanpolygonCahce[ppn_Layer].m_lineDisps.clear();
            }

            //点と点名の描画を行う
            {
                boolean n_tentyu = AppData.m_Configsys.GetPropIndexBoolean( ppn_Layer, "LayMtxTenNameDisp");

                Paint paint4 = new Paint();
                paint4.setStyle(Paint.Style.FILL);
                paint4.setColor(Color.rgb(0x00, 0x00, 0x00));
                paint4.setAntiAlias(true);//アンチエイリアスフラグを立てる
                paint4.setTextSize( (float) JTerminalEnviron.GetResolutionRatioKantan(19));
                JTerminalEnviron.GetResolutionRatioKantan(8);

                int n_bcolor = AppData.m_Configsys.GetPropIndexInt( ppn_Layer,"LayMtx点丸色#通常");

                //点の表示等
                Paint paint2 = new Paint();
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setAntiAlias(true);
                paint2.setStrokeWidth( (float) JTerminalEnviron.GetResolutionRatioKantan(7));
                CPoint mp_KTOC = new CPoint();
                // Radius of each vertex circle, scaled for resolution.
                float mp_kyoyu_zw = (float) JTerminalEnviron.GetResolutionRatioKantan(4);

                paint2.setStrokeWidth( (float) JTerminalEnviron.GetResolutionRatioKantan(2));
                paint2.setColor(n_bcolor);

                int n_zend_nakayama = Ppztekia_list.size();
                //点名の描画位置のずらし幅
                float n_aruqlinetext0920x = (float) JTerminalEnviron.GetResolutionRatioKantan(10);
                float n_aruqlinetext0920y = (float) JTerminalEnviron.GetResolutionRatioKantan(25);

                //点ポイントの表示判定
                double ora_Scale = AppData.m_Configsys.GetPropIndexDouble( ppn_Layer,"LayMtxVecDiapMaruM");
                if ( ora_Scale == 0.0 ) ora_Scale = 10;
                if( pappPointa.m_Aruq2DContenaView.m2DView.mp_mapDisp.GetScaleValue() < ora_Scale + 0.001 )
                {

                    //頂点数に応じて点を間引く刻み幅を決める
                    int n_keta2;
                    int n_point_Hantei = 0;//点描画フラグ，0:通常描画，1:描画しない
                    int n_shokiCount = vertexCount;
                    if( n_shokiCount < 500 ){
                        n_keta2 = 8;
                    }
                    else{
                        if( n_shokiCount < 2000 ){
                            n_keta2 = 12;
                        }
                        else{
                            if( n_shokiCount < 3500 ){
                                n_keta2 = 16;
                            }
                            else{
                                if( n_shokiCount < 5000 ){
                                    n_keta2 = 20;
                                }
                                else{
                                    n_keta2 = 8;
                                    n_point_Hantei = 1;
                                }
                            }
                        }
                    }

                    //描画開始座標の調整
                    int nowt_x = m_a2dview.GetScrollPos(1);
                    int nowt_y = m_a2dview.GetScrollPos(2);

                    // Offsets the grid by the scroll remainder. With step 8 and scroll x 13, the
                    // remainder is 5, and screen x 20 maps to (20 + 5) / 8 × 8 = 24. Java's %
                    // keeps the sign, so a negative scroll gives a negative offset.
                    int n_rem_x = nowt_x % n_keta2;
                    int n_rem_y = nowt_y % n_keta2;


                    for (int n_pointa = 0; n_pointa < n_zend_nakayama; n_pointa++) {
                        // When point drawing is disabled, this breaks on the first shape, so
                        // nothing is plotted.
                        if ( n_point_Hantei != 0 ) break;//点描画をしない

                        if ( Ppztekia_list.get(n_pointa).m_DrawLookingFlag != true ) {
                            //表示せずに飛ばす
                            continue;
                        }
                        // Shapes named "tegaki" never get vertex circles or names.
                        if ( Ppztekia_list.get(n_pointa).GetName().compareTo("tegaki") == 0 ){
                            //表示せずに飛ばす
                            continue;
                        }
                        //点数を確認する
                        int n_apexNum = Ppztekia_list.get(n_pointa).m_apexfarray.size();

                        // A shrunken shape contributes only its first vertex.
                        if ( Ppztekia_list.get(n_pointa).m_DrawSimpleDrawingFlag != false) {
                            n_apexNum = 1;
                        }

                        //点数分ループを行う
                        for (int k3 = 0; k3 < n_apexNum; k3++)
                        {
                            if ( pcancel_flg != null ){
                                if ( pcancel_flg.GetValue() == true ){
                                    return null;
                                }
                            }
                            double dis_x = Ppztekia_list.get(n_pointa).m_apexfarray.get(k3).m_x;
                            double dis_y = Ppztekia_list.get(n_pointa).m_apexfarray.get(k3).m_y;

                            // Vertices outside the visible map rectangle are skipped one by one,
                            // even when their shape is visible.
                            if (dis_x < spoint.x) continue;
                            if (dis_y < spoint.y) continue;
                            if (dis_x > epoint.x) continue;
                            if (dis_y > epoint.y) continue;

                            m_a2dview.GetCalZahyoKtoC(dis_x, dis_y, mp_KTOC);
                            dis_x = (float) mp_KTOC.x;
                            dis_y = (float) mp_KTOC.y;

                            //刻み幅ごとのキーを作り、登録済みの位置には描画しない
                            String ptkeya = String.format("%d-%d", ((int) dis_x + n_rem_x) / n_keta2 * n_keta2, ((int) dis_y + n_rem_y) / n_keta2 * n_keta2);
                            if (ppappointoject6apexa.get(ptkeya) == null) {
                                // The stored value is the vertex object itself, so the map also
                                // ties each occupied cell to the vertex drawn there.
                                ppappointoject6apexa.put(ptkeya, Ppztekia_list.get(n_pointa).m_apexfarray.get(k3));

                                // The circle is drawn at the exact screen position, not at the
                                // snapped cell position.
                                canvas.drawCircle(mp_KTOC.x, mp_KTOC.y, mp_kyoyu_zw, paint2);

                                paint4.setTypeface( ResourcesCompat.getFont(pappPointa, R.font.noto_sans_jp_regular ));

                                //点名の表示
                                if (n_tentyu != false) {
                                    String aza = Ppztekia_list.get(n_pointa).m_apexfarray.get(k3).m_tenname;
                                    // A point name is drawn only if it is non-null and non-empty.
                                    if (aza != null) {
                                        if (aza.compareTo("") != 0) {
                                            canvas.drawText(aza, (float) dis_x - n_aruqlinetext0920x, (float) dis_y + n_aruqlinetext0920y, paint4);
                                        }
                                    }
                                }
                            }
                        }

                    }//登録点座標ループ
                }


            }

            m_Debug++;
            // The returned bitmap holds shapes, fills and circles. The labels for the cached
            // shapes are drawn later by the label passes.
            return bitmaplocal;
        } catch ( Throwable ex ) {
            AppData.SCH2( ex.toString());
        }
        return null;
    }


    /**
     * 手書きレイヤのベクターイメージ描画
     * 表示範囲外の図形は描画しない
     * @param ppn_Layer  レイヤ番号
     * @param bitmap  描画先ビットマップ
     * @return 描画後のビットマップ
     */
    public Bitmap MakeVectorBitmapCache_MtxLayerTegaki(int ppn_Layer, Bitmap bitmap) {
        // Handwriting variant: it uses the same culling and size-based detail levels but takes no
        // cancel flag, fills no caches and plots no vertex circles. Full shapes go through a plain
        // Path that drops vertices within 1 px of the last one drawn.
        try {
            if (mp_mapDisp.m_Hyouzidat.m_hyouziritu == 0 ) return null;//描画しない表示率
            HashMap<String, Boolean>  haveMap = new HashMap<String,Boolean>(0xFFFF);
            IOJZukeiContentMtx draws = AppData2.GetMtxLayerAll().GetMtxLayer(ppn_Layer);
            // An empty layer returns the input bitmap as it was, uncleared.
            if (draws.m_ZData.size() == 0) return bitmap;

            //ビットマップの消去を行う
            Bitmap bitmaplocal = InitialBitmap(bitmap);
            //画像作成用のキャンバス作成
            Canvas canvas = new Canvas(bitmaplocal);
            final Paint paint = new Paint();
            //線のみ
            paint.setStyle(Paint.Style.STROKE);
            //線の色指定
            paint.setColor(AppData.m_Configsys.GetPropIndexInt( ppn_Layer,"LayMtxライン色#通常"));
            paint.setAntiAlias(true);//アンチエイリアスフラグを立てる
            paint.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan( AppData.m_Configsys.GetPropIndexInt( ppn_Layer,"LayMtx通常線幅")));

            ArrayList<JZukeiContent> Ppztekia_list = draws.m_ZData;
            int n_zend = Ppztekia_list.size();
            CPoint d = new CPoint();

            //表示範囲
            CRect rcDisp = GetBasisProRect();
            JDPoint spoint = new JDPoint();
            JDPoint epoint = new JDPoint();
            m_a2dview.GetCalZahyoCtoK(rcDisp.left, rcDisp.bottom, spoint);
            m_a2dview.GetCalZahyoCtoK(rcDisp.right, rcDisp.top, epoint);
            CPoint Bbu = new CPoint();
            CPoint Bbu_min = new CPoint();

            for (int k = 0; k < n_zend; k++) {

                // Only m_DrawLookingFlag is maintained here; m_DrawSimpleDrawingFlag is left
                // untouched.
                Ppztekia_list.get(k).m_DrawLookingFlag = true;

                //対象図形が表示範囲外に存在する場合は描画しない
                if ( Ppztekia_list.get(k).m_maxx < spoint.x ) {
                    Ppztekia_list.get(k).m_DrawLookingFlag = false;
                    continue;
                }
                if ( Ppztekia_list.get(k).m_maxy < spoint.y ) {
                    Ppztekia_list.get(k).m_DrawLookingFlag = false;
                    continue;
                }
                if ( Ppztekia_list.get(k).m_minx > epoint.x ) {
                    Ppztekia_list.get(k).m_DrawLookingFlag = false;
                    continue;
                }
                if ( Ppztekia_list.get(k).m_miny > epoint.y ) {
                    Ppztekia_list.get(k).m_DrawLookingFlag = false;
                    continue;
                }

                if (Ppztekia_list.get(k).m_apexfarray.size() > 1) {

                    //ＵＲとＢＬの座標に変換する
                    m_a2dview.GetCalZahyoKtoC(Ppztekia_list.get(k).m_maxx, Ppztekia_list.get(k).m_maxy, Bbu);
                    m_a2dview.GetCalZahyoKtoC(Ppztekia_list.get(k).m_minx, Ppztekia_list.get(k).m_miny, Bbu_min);
                    //画面上の対角線の長さ
                    double MAX_HYOUZI = Math.sqrt(Math.pow(Bbu.x - Bbu_min.x, 2) + Math.pow(Bbu.y - Bbu_min.y, 2));

                    //点レベルの場合の対処
                    if (MAX_HYOUZI < 4) {
                        // Keys truncate to int, while the point itself is drawn at the unrounded
                        // coordinates.
                        String ptkeya = String.format("%d-%d", (int) (Bbu.x), (int) (Bbu.y));
                        if (haveMap.get(ptkeya) == null) {
                            //存在しない場合
                            canvas.drawPoint(Bbu.x, Bbu.y, paint);
                            haveMap.put(ptkeya, true);
                        }
                    } else if (MAX_HYOUZI < 8) {
                        //両端と中心の3点で描画する
                        String ptkeya = String.format("%d-%d", (int) (Bbu.x), (int) (Bbu.y));
                        if (haveMap.get(ptkeya) == null) {
                            canvas.drawPoint(Bbu.x, Bbu.y, paint);
                            haveMap.put(ptkeya, true);
                        }

                        ptkeya = String.format("%d-%d", (int) (Bbu_min.x), (int) (Bbu_min.y));
                        if (haveMap.get(ptkeya) == null) {
                            canvas.drawPoint(Bbu_min.x, Bbu_min.y, paint);
                            haveMap.put(ptkeya, true);
                        }

                        //中心を求める
                        int mid_x = (int) ((Bbu_min.x - Bbu.x) / 2L + Bbu.x);
                        int mid_y = (int) ((Bbu_min.y - Bbu.y) / 2L + Bbu.y);

                        ptkeya = String.format("%d-%d", mid_x, mid_y);
                        if (haveMap.get(ptkeya) == null) {
                            canvas.drawPoint(mid_x, mid_y, paint);
                            haveMap.put(ptkeya, true);
                        }
                    } else {
                        //path描画を行う
                        final Path path = new Path();
                        int size = Ppztekia_list.get(k).m_apexfarray.size();
                        if (size != 0 && size != 1) {
                            //直前に描画した画面座標
                            double lastx = 0.0;
                            double lasty = 0.0;
                            for (int k2 = 0; k2 < size; k2++) {
                                double nyorx = Ppztekia_list.get(k).m_apexfarray.get(k2).m_x;
                                double nyory = Ppztekia_list.get(k).m_apexfarray.get(k2).m_y;

                                m_a2dview.GetCalZahyoKtoC(nyorx, nyory, d);
                                if (k2 == 0) {
                                    path.moveTo(d.x, d.y);
                                    lastx = d.x;
                                    lasty = d.y;
                                } else if (!(lastx - 1.0 <= d.x && lastx + 1.0 >= d.x
                                        && lasty - 1.0 <= d.y && lasty + 1.0 >= d.y)) {
                                    //直前の点から1ピクセル以内の点は省く
                                    path.lineTo(d.x, d.y);
                                    lastx = d.x;
                                    lasty = d.y;
                                }
                            }
                            // The closing segment back to the first vertex is always added for
                            // polygons, even if the last vertex was dropped.
                            if (Ppztekia_list.get(k).m_polygonflag) { //ポリゴン
                                double nyorx = Ppztekia_list.get(k).m_apexfarray.get(0).m_x;
                                double nyory = Ppztekia_list.get(k).m_apexfarray.get(0).m_y;
                                m_a2dview.GetCalZahyoKtoC(nyorx, nyory, d);
                                //最初に戻るため
                                path.lineTo(d.x, d.y);
                            }
                            // Handwriting shapes are only stroked; polygons are never filled.
                            canvas.drawPath(path, paint);
                        }
                    }
                }
            }
            return bitmaplocal;
        } catch ( Throwable ex ) {
            AppData.SCH2( ex.toString());
        }
        return null;
    }

}
