/*
 * Sums the areas of polygon shapes from AppData2.GetZukeidata(0) and shows the totals and the
 * selected rows in the operation title panel. InitialingStart caches the count and total area of
 * all polygons, then setOpeTitleContents fills the panel. onSelectionChanged calls
 * setOpeTitleContents again, which recomputes only the selected total and rebuilds the row list.
 * Tap hit-testing and isTargetZukei accept only shapes flagged as polygons with at least three
 * vertices. Each area is converted to the configured unit, rounded and stored as a whole number of
 * tenths, so the totals equal the sum of the displayed values.
 */
package zallavan.aruq2026.operation;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import java.util.Locale;

public class cmHen4PolySelectMenseki extends cmHen4SelectZukeiBase{

    /** 全ポリゴン件数 */
    private int m_allPolygonCountCache = 0;
    /** 全ポリゴン面積 */
    private long m_allPolygonMensekiCache = 0;


    public cmHen4PolySelectMenseki( ActAndAruqActivity pAppPointres, A2DView proc_HoldView ){
        super( pAppPointres, proc_HoldView );
    }

    @Override
    public  String GetModeName()
    {
        return  "ポリゴン面積集計";
    }

    @Override
    public void InitialingStart()
    {
        // Base initialization runs first. The cache is rebuilt before the panel is filled because
        // setOpeTitleContents reads it.
        super.InitialingStart();

        //ポリゴン集計用の初期値をキャッシュ
        rebuildAllPolygonCache();

        try{
            Brb3MainCadScreen mobj = pappPointa.GetCadScreenFromBroad2();
            mobj.setTitleMock(true, "ポリゴン面積集計", true, null, 3);
            setOpeTitleContents();
        }catch(Throwable e){
            AppData.SCH2( e.toString() );
        }
    }

    @Override
    protected ArrayList<JZukeiContent> searchTapTargets( IOJZukeiContent ioZukeiData, double dpintX, double dpintY, double ddotstart )
    {
        ArrayList<JZukeiContent> outlist = new ArrayList<>();
        // Returns an empty list rather than null when there is no shape data.
        if( ioZukeiData == null ) return outlist;

        try{
            int cnt = ioZukeiData.m_ZData.size();
            for( int i = 0; i < cnt; i++ ){
                JZukeiContent target = ioZukeiData.m_ZData.get( i );
                if( target == null ) continue;
                if( !target.m_polygonflag ) continue;
                // Same criteria as isTargetZukei, so open shapes and polygons with fewer than
                // three vertices are never hit.
                if( target.m_apexfarray == null || target.m_apexfarray.size() < 3 ) continue;
                // The bounding-box test runs first, so the edge and inside tests run only for
                // polygons near the tap.
                if( !isTapRangeOverlapsZukeiBounds( target, dpintX, dpintY, ddotstart ) ) continue;

                // A tap counts if it is near an edge or anywhere inside the polygon, so nested
                // polygons can all be hit at one spot.
                boolean tapHit = isTapNearZukeiEdge( target, dpintX, dpintY, ddotstart )
                        || IOJZukeiContent.TapPntInPolygon( target, dpintX, dpintY );
                if( tapHit ){
                    outlist.add( target );
                    // Collection stops at five hits; later polygons in data order are not offered.
                    if( outlist.size() >= 5 ){
                        break;
                    }
                }
            }
        }catch( Throwable e ){
            AppData.SCH2( e.toString() );
        }
        return outlist;
    }

    @Override
    protected boolean isTargetZukei( JZukeiContent target )
    {
        return target != null
                && target.m_polygonflag
                && target.m_apexfarray != null
                && target.m_apexfarray.size() >= 3;
    }

    @Override
    protected String getSelectSpinnerTitle()
    {
        return "選択するポリゴン";
    }

    @Override
    protected String getDefaultTypeName( JZukeiContent target )
    {
        return "ポリゴン";
    }

    @Override
    protected void onSelectionChanged()
    {
        setOpeTitleContents();
    }

    private dcLine_InfoItemsSSBB calcPolygonInfo( JZukeiContent target )
    {
        try{
            if( target == null || !target.m_polygonflag ) return null;
            if( target.m_apexfarray == null || target.m_apexfarray.size() < 3 ) return null;

            dcLine_InfoItemsSSBB dllcontent = new dcLine_InfoItemsSSBB();
            int setmode = 1;
            // JKyoriKeisan.CalLists fills dllcontent; m_menseki is the only field this class reads
            // from it.
            JKyoriKeisan.CalLists( target.m_apexfarray, dllcontent, setmode, 0 );
            return dllcontent;
        }catch( Throwable e ){
            AppData.SCH2( e.toString() );
        }
        return null;
    }

    private double calcOneValue( JZukeiContent target )
    {
        dcLine_InfoItemsSSBB dllcontent = calcPolygonInfo( target );
        // A null result (not a polygon, fewer than three vertices, or a caught exception) counts
        // as zero area.
        if( dllcontent == null ) return 0.0;
        return dllcontent.m_menseki;
    }

    /**
     * 全ポリゴン集計の固定値を再集計
     */
    private void rebuildAllPolygonCache()
    {
        // Reset first, so missing data or an exception leaves zero rather than values from a
        // previous start.
        m_allPolygonCountCache = 0;
        m_allPolygonMensekiCache = 0L;

        try{
            IOJZukeiContent ioZukeiData = AppData2.GetZukeidata( 0 );
            if( ioZukeiData == null ) return;

            int cnt = ioZukeiData.m_ZData.size();
            for( int i = 0; i < cnt; i++ ){
                JZukeiContent target = ioZukeiData.m_ZData.get( i );
                if( target == null ) continue;
                if( !target.m_polygonflag ) continue;
                if( target.m_apexfarray == null || target.m_apexfarray.size() < 3 ) continue;

                dcLine_InfoItemsSSBB dllcontent = calcPolygonInfo( target );
                if( dllcontent == null ) continue;

                m_allPolygonCountCache++;
                // Each polygon is rounded to tenths before summing. For example, rounded display
                // values of 12.3 and 4.5 add as 123 + 45 = 168 tenths, shown as 16.8.
                m_allPolygonMensekiCache += toDisplayTenths( dllcontent.m_menseki );
            }
        }catch( Throwable e ){
            AppData.SCH2( e.toString() );
        }
    }

    /**
     * 全ポリゴン件数を取得
     */
    private int getAllPolygonCount()
    {
        return m_allPolygonCountCache;
    }

    /**
     * 全ポリゴン面積（キャッシュ）を取得
     */
    private long calcAllValue()
    {
        // Served from the cache, so shapes added or removed after InitialingStart are not counted
        // until it runs again.
        return m_allPolygonMensekiCache;
    }

    /**
     * 選択中ポリゴン面積を計算
     */
    private long calcSelectedValue()
    {
        long result = 0L;
        try{
            IOJZukeiContent ioZukeiData = AppData2.GetZukeidata( 0 );
            if( ioZukeiData == null ) return result;

            // Ids with no matching shape or no polygon flag are skipped; a polygon with fewer than
            // three vertices adds zero through calcOneValue.
            for( String id : m_selectZukeiIdList ){
                JZukeiContent selectZukei = findZukeiFromId( ioZukeiData, id );
                if( selectZukei == null ) continue;
                if( !selectZukei.m_polygonflag ) continue;
                result += toDisplayTenths( calcOneValue( selectZukei ) );
            }
        }catch( Throwable e ){
            AppData.SCH2( e.toString() );
        }
        return result;
    }

    private void updateSelectedPolygonList( Brb3MainCadScreen mobj )
    {
        try{
            ScrollView scrollItems = (ScrollView)mobj.m_opeTitleView.findViewById( R.id.scroll_poly_select_items );
            LinearLayout layoutItems = (LinearLayout)mobj.m_opeTitleView.findViewById( R.id.layout_poly_select_items );
            View scrollArea = mobj.m_opeTitleView.findViewById( R.id.layout_poly_select_scroll_area );
            // If either list view is missing from the title layout, the list is left untouched.
            if( scrollItems == null || layoutItems == null ) return;
            layoutItems.removeAllViews();

            int cnt = m_selectZukeiIdList.size();
            TextView tvMore = (TextView)mobj.m_opeTitleView.findViewById( R.id.tv_poly_scroll_more );
            // With nothing selected, or with no shape data, the list area and the more label are
            // hidden.
            if( cnt == 0 ){
                scrollItems.setVisibility( View.GONE );
                if( scrollArea != null ) scrollArea.setVisibility( View.GONE );
                if( tvMore != null ) tvMore.setVisibility( View.GONE );
                return;
            }

            IOJZukeiContent ioZukeiData = AppData2.GetZukeidata( 0 );
            if( ioZukeiData == null ){
                scrollItems.setVisibility( View.GONE );
                if( scrollArea != null ) scrollArea.setVisibility( View.GONE );
                if( tvMore != null ) tvMore.setVisibility( View.GONE );
                return;
            }
            if( scrollArea != null ) scrollArea.setVisibility( View.VISIBLE );

            LayoutInflater inflater = LayoutInflater.from( pappPointa );
            for( int i = 0; i < cnt; i++ ){
                JZukeiContent target = findZukeiFromId( ioZukeiData, m_selectZukeiIdList.get( i ) );
                if( target == null ) continue;
                if( !target.m_polygonflag ) continue;

                // The number passed to getDisplayName is the position in the selection list (i +
                // 1), which counts skipped ids too.
                String titleText = getDisplayName( target, "ポリゴン", i + 1 );
                // Rows use the same tenths conversion as the totals, so row values add up to the
                // selected total.
                String valueText = formatMensekiValue( calcOneValue( target ) );

                View itemView = inflater.inflate( R.layout.item_select_value, layoutItems, false );
                TextView tvTitle = (TextView)itemView.findViewById( R.id.tv_select_item_name );
                TextView tvValue = (TextView)itemView.findViewById( R.id.tv_select_item_value );
                if( tvTitle != null ) tvTitle.setText( titleText );
                if( tvValue != null ) tvValue.setText( valueText );
                setSelectedRowOperation( itemView, target );

                applyTitleAutoResize( itemView );
                layoutItems.addView( itemView );
            }

            //ポリゴン行の実測高さをもとに、スクロール高さを調整
            adjustSelectedListScrollHeight( scrollItems, layoutItems );

            if( tvMore != null ){
                // The more label depends on rows actually added, not on the selection size; it
                // shows only when there are more than three rows.
                int visibleCount = layoutItems.getChildCount();
                if( visibleCount > 3 ){
                    tvMore.setVisibility( View.VISIBLE );
                }else{
                    tvMore.setVisibility( View.GONE );
                }
            }
        }catch( Throwable e ){
            AppData.SCH2( e.toString() );
        }
    }

    private double roundValue( double value )
    {
        // The config flag selects the third suti_cut argument: 3 when set, 1 otherwise.
        if( AppData.m_Configsys.GetPropBoolean( "prop_dispset_kyori_syuukei_calc" ) ){
            return jkeisan.suti_cut( value, 1, 3 );
        }
        return jkeisan.suti_cut( value, 1, 1 );
    }

    private double convertMenseki( double value )
    {
        // MensekiDispType 1 divides by 100 for ares and 2 divides by 10000 for hectares. Any other
        // value keeps square metres, matching the unit chosen in formatTenthsValue.
        int scsDispMenseki = AppData.m_Configsys.GetPropInt( "MensekiDispType" );
        if( scsDispMenseki == 1 ){
            return value / 100.0;
        }else if( scsDispMenseki == 2 ){
            return value / 10000.0;
        }
        return value;
    }

    /**
     * ポリゴン面積を表示単位の1/10を1とする整数値に変換
     */
    private long toDisplayTenths( double value )
    {
        double dispValue = convertMenseki( value );
        dispValue = roundValue( dispValue );
        // Example: 1234.5 ㎡ with MensekiDispType 1 becomes 12.345 before roundValue; if roundValue
        // returns 12.3, the result is Math.round(123.0) = 123.
        return Math.round( dispValue * 10.0 );
    }

    private String formatTenthsValue( long valueTenths )
    {
        int scsDispMenseki = AppData.m_Configsys.GetPropInt( "MensekiDispType" );
        String unit = "㎡";
        if( scsDispMenseki == 1 ){
            unit = "a";
        }else if( scsDispMenseki == 2 ){
            unit = "ha";
        }
        // Locale.JAPAN fixes a dot as the decimal separator; for example, 123 tenths with type 2
        // prints "12.3ha".
        return String.format( Locale.JAPAN, "%.1f%s", valueTenths / 10.0, unit );
    }

    private String formatMensekiValue( double value )
    {
        return formatTenthsValue( toDisplayTenths( value ) );
    }

    private void setOpeTitleContents()
    {
        try{
            // The all-polygon values come from the cache, while the selected total is recomputed
            // on every call.
            int allPolygonCount = getAllPolygonCount();
            long allValue = calcAllValue();
            long selectValue = calcSelectedValue();
            // This is the selection list size, so it can include ids that calcSelectedValue
            // skipped.
            int selectCount = m_selectZukeiIdList.size();

            Brb3MainCadScreen mobj = pappPointa.GetCadScreenFromBroad2();
            // The values are computed before this check; without a screen or title view nothing is
            // shown.
            if( mobj == null || mobj.m_opeTitleView == null ) return;

            TextView tvAllCount = (TextView)mobj.m_opeTitleView.findViewById( R.id.tv_poly_all_count );
            TextView tvAllValue = (TextView)mobj.m_opeTitleView.findViewById( R.id.tv_poly_select_all_value );
            TextView tvSelectCount = (TextView)mobj.m_opeTitleView.findViewById( R.id.tv_poly_select_count );
            TextView tvSelectValue = (TextView)mobj.m_opeTitleView.findViewById( R.id.tv_poly_select_total_value );

            if( tvAllCount != null ){
                tvAllCount.setText( String.valueOf( allPolygonCount ) );
            }
            if( tvAllValue != null ){
                tvAllValue.setText( formatTenthsValue( allValue ) );
            }
            if( tvSelectCount != null ){
                if( selectCount == 0 ){
                    tvSelectCount.setText( "なし" );
                }else{
                    tvSelectCount.setText( String.valueOf( selectCount ) );
                }
            }
            if( tvSelectValue != null ){
                tvSelectValue.setText( formatTenthsValue( selectValue ) );
            }
            // The row list is rebuilt last, from the same selection list used for the totals.
            updateSelectedPolygonList( mobj );
        }catch( Throwable e ){
            AppData.SCH2( e.toString() );
        }
    }

    @Override
    public void onFinish()
    {
        // Passes this mode's panel layout id to finishSelectOperation. The cached totals are not
        // cleared here and are rebuilt on the next InitialingStart.
        finishSelectOperation( R.id.layout_poly_select_menseki );
    }

}
