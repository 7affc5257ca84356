/*
 * Extends GridView into a row grid whose rows are inflated from a caller-chosen layout resource
 * and filled from GridOnelineField records kept in one backing list. Callers set the row layout
 * with SetOneRecodLayout, add rows with AddStringData or pass a list to LayoutAfterToGoGrid, and
 * that last call builds the adapter that notifyDataSetChanged, sortExec and header taps all need.
 * Header views registered through SetHeaderInfoSortColm sort that list in place by one column, as
 * text or as numbers, according to SetHeaderInfo. In multi-check mode a tap gives a row a check
 * number or removes it instead of forwarding the click, and GetSelectItems returns the checked
 * rows' values in tap order.
 */
package zallavan.aruq2017.control3;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.jbase3;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.primitive.JBoolean;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GridViewRakuHA extends GridView implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener  {

	/**
	 * Counts the GONE TextViews that getView skips; it is static, so every grid instance adds to
	 * the same counter.
	 */
	static int  m_Debug = 0 ;
	
	// ===== グリッド一行分のデータ Adapter方式 =====
	
	public static class GridOnelineField implements Serializable {
		
		private static final long serialVersionUID = 1L;
		/**
		 * Display texts, one per column, which getView writes to the row's TextViews in order.
		 */
		public ArrayList<String>    m_FiledDatas ;
		/**
		 * Check order in multi-check mode: 0 means unchecked, otherwise the row's place in the tap
		 * sequence, with 1 for the first row checked.
		 */
		public int                  m_checkMulitiJunban ;
		/**
		 * Sort keys per column, compared by DataComparator in place of the displayed text, so a
		 * column can show formatted text but sort on another value.
		 */
		public ArrayList<String>    m_SortDatas ;
		/**
		 * Caller object carried with the row and handed back by GetAdapterFreePoint; the grid
		 * itself never reads it.
		 */
		public Object               m_FreePointa ;
		
		public GridOnelineField(){
			m_FiledDatas = new ArrayList<String>();
			m_checkMulitiJunban = 0 ;
			m_SortDatas = new ArrayList<String>() ;
			m_FreePointa = null ;
		}
		/**
		 * Pads both lists to exactly columns entries, then overwrites them from the comma-split
		 * strings; e.g. "a,b" with columns 3 gives ["a","b",""], and parts past columns are
		 * dropped. Sort parts are read at the same indexes as data parts, so the sort string needs
		 * at least as many parts as the data string.
		 */
		public GridOnelineField(String firld_data, String souto_datas, int columns ){
			m_FiledDatas = new ArrayList<String>();
			m_checkMulitiJunban = 0 ;
			m_SortDatas = new ArrayList<String>() ;
			m_FreePointa = null ;
			
			// String.split drops trailing empty fields, so "a,," yields one part and the remaining
			// columns keep their empty padding.
			String [] strs_datas = firld_data.split( "," ) ;
			String [] strs_sort = souto_datas.split( "," ) ;
			int ii ;
			
			for ( ii = 0 ; ii < columns ; ii++ ){
				m_FiledDatas.add( "" ) ;
				m_SortDatas.add( "" ) ;
			}
			
			int strs_len ;
			
			strs_len = strs_datas.length ;
			// Limits the copy to the number of parts the split produced, so short input leaves the
			// padding in place.
			if ( strs_len < columns ) columns = strs_len ;
			for ( ii = 0 ; ii < columns ; ii++ ){
				m_FiledDatas.set( ii , strs_datas[ii] ) ;
				m_SortDatas.set( ii, strs_sort[ii] ) ;
			}
		}
	}
	
	
	/**
	 * Height in pixels of the last row to finish its deferred resize, -1 until one does; static,
	 * so shared by all instances.
	 */
	public static int m_OneListRec_ofHeight = -1 ;

	
	
	GridInterLayoutAdapterHA m_adapter = null ;
	/**
	 * Backing list shared with the adapter: sorting, clearing and check numbering change it in
	 * place and then notify the adapter, so rows show its current order after the notify.
	 */
	ArrayList<GridOnelineField> m_adapterInternalStrings = new ArrayList<GridOnelineField>() ;
	Context   pappPointa = null;
	public boolean m_MultiSelectEnable = false ;
	/**
	 * Multi-check mode flag, read by getView, onItemClick and each row's check image.
	 */
	public JBoolean  m_pMultCheckMode = new JBoolean() ;
	// このフラグON⇒ワンクリックで選択／解除になる

	private boolean m_rowInitialResizeSync = false;
	/**
	 * Layout resource id inflated for each row; it is also set as the tag of the row's
	 * linear_row_layaut view, and getView compares it with the first child's tag.
	 */
	private int m_gridrec_xmlcontents = 0;
	/**
	 * When true, getView drops a recycled row whose first-child tag differs from the current
	 * layout id, so switching layouts re-inflates rows.
	 */
	private boolean m_IntelligentGridResourceChande = false ;
	public CheckBox m_MultiModeSetteiCheckBox = null;
	
	// 選択数が変わったときのコールバック
	public SimpleCallBack_SelectCount m_SimpleCallBack_SelectCountCallback = null ;
	// ソートタップ時
	public SimpleCallBack_SelectCount m_SimpleCallBack_SortTapFieldnumber = null ;
	

	/**
	 * True makes getView resize each new row at once instead of hiding it and resizing after its
	 * first layout; it affects only rows created after it is set.
	 */
	public void SetRowInitialResizeSync ( boolean syncFlag )
	{
		m_rowInitialResizeSync = syncFlag ;
	}
	
	/**
	 * Returns null for an index at or past the end; a negative index still throws from ArrayList.
	 */
	public GridOnelineField getAdapterInternal_ofIndex(int index) {
		if (index >= m_adapterInternalStrings.size()) return null ;
		return  m_adapterInternalStrings.get(index);
	}

	public void SetIntelligentGridResourceChande ( boolean bflag )
	{
		m_IntelligentGridResourceChande = bflag ;
	}
	/**
	 * All three constructors go through Initter, so the grid listens to its own item clicks and
	 * long clicks.
	 */
	public GridViewRakuHA(Context context) {
		super(context);
		Initter( context ) ;
	}
	public GridViewRakuHA(Context context, AttributeSet attrs) {
		super(context, attrs);
		Initter( context ) ;
	}
	public GridViewRakuHA(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Initter( context ) ;
	}

	
	/**
	 * Column sort modes, indexed by column: 0 sorts as text with the collator, 1 as numbers, and
	 * any other value leaves the order unchanged because compare returns 0. A column with no entry
	 * is not sorted, since the lookup throws and the exception is swallowed.
	 */
	public void SetHeaderInfo(Integer [] intser){
		m_sort_kunrensei.SetHeaderInfo(intser);
	}

	/**
	 * True sorts descending; it applies from the next sort on.
	 */
	public void SetSortJun(boolean bjun ){
		m_sort_kunrensei.SetSortJun(bjun);
	}

	
	/**
	 * Keeps the per-column sort modes and the direction, and sorts the enclosing grid's row list
	 * in place.
	 */
	public class GridHeaderSortHojo  {
		
		public ArrayList<Integer> m_SortDatasFlag ;
		private boolean m_SortJun = false ; 
		/**
		 * The Japanese collator orders strings by that locale's rules rather than by raw character
		 * codes.
		 */
		Collator m_collator = Collator.getInstance(Locale.JAPANESE);

		
		public void SetSortJun(boolean bjun ){
			m_SortJun  = bjun ;
		}
		
		public GridHeaderSortHojo() { 
	        m_SortDatasFlag = new ArrayList<Integer>();
	    }
	    
	   public void SetHeaderInfo(Integer [] intser){
		   m_SortDatasFlag.clear();
		   for ( Integer ii: intser ) { 
			   m_SortDatasFlag.add(ii);
		   }
	   }
	   
	   
	   /**
	    * Sorts an array taken from the list, then refills the same list object; callers must
	    * notify the adapter afterwards. Any exception, such as fieldnum outside the mode list, is
	    * swallowed and leaves the list unsorted.
	    */
	   public void GridArraySort(int fieldnum ){

		   try
		   {
		   
		   GridOnelineField [] gridOLTypes = m_adapterInternalStrings.toArray( new GridOnelineField[0] ) ;

		   DataComparator  comp_obj = new DataComparator();

		   // true = 逆順
		   comp_obj.SetPrepare(m_SortJun, m_SortDatasFlag.get(fieldnum), fieldnum ) ;

	        // Arrays.sort on objects is stable, so rows with equal keys keep their previous
	        // relative order, and an earlier sort acts as the tie-break.
	        Arrays.sort(gridOLTypes, comp_obj);
	        
	        // Clears and re-adds instead of assigning a new list, because the adapter holds this
	        // exact list instance.
	        m_adapterInternalStrings.clear() ;
	        
	        for ( GridOnelineField ggg : gridOLTypes ) {
	        	m_adapterInternalStrings.add( ggg ) ;
	        }
		   }
		   catch ( Throwable e )
		   {
			   e.toString() ;
		   }
	   }


	   // ソート比較クラス GridView Items
	   class DataComparator implements Comparator<GridOnelineField>{
		   
	      // 事前準備
		   boolean m_sortJun = false ;
		   int m_sortmode = 0 ;
		   int m_fieldnum = 0 ;
		   
	      /**
	       * Fixes direction, mode and column for one sort call.
	       */
	      public void SetPrepare(boolean brevese, int sortmode, int fieldnum )
	      {
	    	  m_sortJun = brevese ;
	    	  m_sortmode = sortmode ;
	    	  m_fieldnum = fieldnum ;
	      }
		   
	    
	    @Override
	    public int compare(GridOnelineField obj_1, GridOnelineField obj_2) {
	    	try {
		    	String str_1 = obj_1.m_SortDatas.get(m_fieldnum)  ;
		    	String str_2 = obj_2.m_SortDatas.get(m_fieldnum)  ;
		    	
		    	if ( m_sortmode == 0 )
		    	{
		    		// 文字列
		    		if ( m_SortJun == false ) return m_collator.compare( str_1 , str_2 ) ;

		    		// 逆順
		    		return m_collator.compare( str_2 , str_1 ) ;
		    	}
		    	else if ( m_sortmode == 1 )
		    	{
		    		// 数値
		    		double douv_1 = 0  ;
		    		double douv_2 = 0  ;
		    		// Both parses share one try: if str_1 fails, str_2 is never parsed and both
		    		// stay 0, so the rows are equal; if only str_2 fails it stays 0, e.g. "12"
		    		// against "abc" compares 12 with 0.
		    		try {
		    			douv_1 = Double.parseDouble( str_1 );
		    			douv_2 = Double.parseDouble( str_2 );
		    		}catch ( Throwable e ) {
		    		}
		    		
		    		// Equal values return 0 before the direction branch; descending, 3 against 5
		    		// returns 1, so 5 is placed first.
		    		if (  douv_1 == douv_2 ) return 0 ;
		    		
		    		if ( m_SortJun == true )
		    		{
		    			// 逆順で
		    			if ( douv_1 < douv_2 ) return 1 ;
		    			return -1 ;
		    		}
		    		else
		    		{
		    			// 普通順
		    			if ( douv_1 < douv_2 ) return -1 ;
		    			return 1 ;
		    		}
		    	}
		    	
		    	
	    	}catch ( Throwable e ){
	    		AppData.SCH2( e.toString() ) ;
	    	}
	        return 0;
	    }

	   };
	   
	}
	

	/**
	 * Sorter bound to this grid's backing list.
	 */
	protected GridHeaderSortHojo m_sort_kunrensei = new GridHeaderSortHojo() ;

	// ソートタップコントロール(キー=コントロール)(値=カラム番号)
	protected HashMap<View,Integer> m_sortButtonControls = new HashMap<View,Integer>() ;
   /**
    * Maps each header view to its list position as column index, then installs a click handler
    * that calls the sort-tap callback, sorts by that column and notifies the adapter. For TextView
    * headers it also resets every header to the default color and highlights the tapped one with
    * its tag_text_color1 tag, or red when that tag is unset.
    */
   public void SetHeaderInfoSortColm(  ArrayList<View> sortColum , int colorcheck )
   {
	   try {
	   int cmcnt;
	   m_GriClomnSortCheck_TextColor = colorcheck;

	   // Clearing first drops the views from any earlier registration.
	   m_sortButtonControls.clear() ;
	   
	   cmcnt = sortColum.size() ;
	   for ( int ii=0; ii<cmcnt; ii++ ){
		   m_sortButtonControls.put( sortColum.get(ii), ii ) ;
		   
		   if ( Class.forName(TextView.class.getName()).isInstance( sortColum.get(ii) ) )
		   {
			   // Each TextView overwrites this value, so the default color of the last TextView in
			   // the list is the one used.
			   m_GriClomnSortNonCheck_TextColor = ((TextView)sortColum.get(ii)).getTextColors().getDefaultColor() ;
		   }

		   sortColum.get(ii).setOnClickListener(v ->
		   {
			   try{
				   int vv = m_sortButtonControls.get(v) ;
				   // The sort-tap callback receives the column index before the sort runs.
				   if ( GridViewRakuHA.this.m_SimpleCallBack_SortTapFieldnumber != null ) GridViewRakuHA.this.m_SimpleCallBack_SortTapFieldnumber.action( vv ) ;
				   m_sort_kunrensei.GridArraySort( vv ) ;
				   m_adapter.notifyDataSetChanged();
				   if ( Class.forName(TextView.class.getName()).isInstance( v ) )
				   {
					   // すべての項目を元に戻す
					   for ( View vdd : m_sortButtonControls.keySet() )
					   {
						   ((TextView)vdd ).setTextColor( m_GriClomnSortNonCheck_TextColor ) ;
					   }
					   TextView kktt = (TextView)v ;
					   Integer kk314 = (Integer)kktt.getTag( R.id.tag_text_color1 ) ;
					   if (kk314 == null ) kktt.setTextColor(Color.RED );
					   else {
						   kktt.setTextColor(kk314);
					   }
					   ColorStateList bbb100 = kktt.getTextColors() ;
					   int cc = bbb100.getDefaultColor() ;
					   String kkyy = bbb100.toString() ;
				   }
			   }catch ( Throwable e ){
				   ;
			   }
		   });
	   }}catch( Throwable e)
   	   {
		   AppData.SCH2( e.toString()) ;
   	   }
   }
   
   
   /**
    * Keeps the context for inflating rows; getView casts it to Activity, so the grid must be
    * created with an Activity context.
    */
   protected void Initter( Context pappl ){
	   
	   pappPointa = pappl ;
	   
	   try{
		   setOnItemLongClickListener(this);
		   setOnItemClickListener(this);
	   }catch(Throwable e)
	   {
		   AppData.SCH2( e.toString()); 
	   } 
   
   }
   
   
   // 一行分のレイアウトを設定する
   public void SetOneRecodLayout( int grid_xml_rec ){
	   m_gridrec_xmlcontents = grid_xml_rec ;
   }
   
   /**
    * Listener that receives ordinary item clicks, outside multi-check mode, after the adapter is
    * refreshed.
    */
   private AdapterView.OnItemClickListener m_ParentClassTuuchi= null ;

   /**
    * Header text colors, -1 until SetHeaderInfoSortColm sets them.
    */
   int m_GriClomnSortCheck_TextColor = - 1 ;
   int m_GriClomnSortNonCheck_TextColor = - 1 ;
   
   
   /**
    * The no-argument Handler binds to the Looper of the thread that builds the grid, so its posts
    * run on that thread.
    */
   Handler m_handler = new Handler() ;
   /**
    * Row container that records its bound adapter position and whether its deferred resize has
    * finished.
    */
   class GridInterLayoutMulti extends RelativeLayout
   {
	/**
	 * Data position currently shown; getView updates it when the row is reused, and getTopIndex
	 * reads it.
	 */
	public   int m_position ;
	boolean m_initial_layout = true ;
	public boolean m_createive_onLayPostFinish = false ;
	  
	public GridInterLayoutMulti(Context context) {
		super(context);
	}


	/**
	 * On the first layout only, hides the row and posts a resize of fonts and sizes by the
	 * AxViewBase3 ratios. A second post then shows the row, marks it finished, refreshes the check
	 * image and records its height in m_OneListRec_ofHeight.
	 */
	@Override
	protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
		super.onLayout(arg0, arg1, arg2, arg3, arg4);
		// The flag is cleared before posting, so the layout passes caused by the resize do not
		// start the work again.
		if ( m_initial_layout )
		{
			m_initial_layout  = false ;
			// リサイズが終わるまで非表示にしておく
			GridInterLayoutMulti.this.setVisibility( View.INVISIBLE ) ;
			ViewGroup linear_r = (ViewGroup) this;
			m_handler.post(new Runnable2(linear_r) {
				@Override
				public void run() {
				ViewGroup linea2 = (ViewGroup)m_HolderObject;
				AxViewBase3.EnJDouble fonetu_ratio = new AxViewBase3.EnJDouble();
				AxViewBase3.EnJDouble resolu_rto = new AxViewBase3.EnJDouble();
				AxViewBase3.GetResolutionRatio(fonetu_ratio, resolu_rto);
				AxViewBase3.GetAllViewsOfResizeingFontsize(linea2,
							(float) fonetu_ratio.getValue());
				AxViewBase3.GetAllViewsOfResizeingWH(linea2,
							(float) resolu_rto.getValue());
					m_handler.post(() -> {
						GridInterLayoutMulti.this.setVisibility( View.VISIBLE ) ;
						m_createive_onLayPostFinish = true ;
						MultipleStateDisp() ;
						// 一行分の縦サイズを記録
						m_OneListRec_ofHeight = GridInterLayoutMulti.this.getHeight() ;
					});
				}
			});

		}
	}
	
	
	/**
	 * マルチモード時のチェック画像表示
	 */
 	public void MultipleStateDisp()
 	{
 		// Until the deferred resize finishes, the check image stays hidden, even in multi-check
 		// mode.
 		if ( m_createive_onLayPostFinish == false ) {
 			findViewById(R.id.check_image).setVisibility(View.INVISIBLE);
 			return ;
 		}
 		
	 // In multi-check mode the image is chosen by whether this row's check order is nonzero;
	 // otherwise it is GONE and takes no space.
	 if(GridViewRakuHA.this.m_pMultCheckMode.GetValue() == true ) {

		 findViewById(R.id.check_image).setVisibility(View.VISIBLE);
		 
            	// Indexes the backing list with m_position, so the position must be valid for the
            	// current list.
            	if ( m_adapterInternalStrings.get(m_position).m_checkMulitiJunban == 0 ) {
            		((ImageView)findViewById(R.id.check_image)).setImageResource(R.drawable.gridrec_nonchk_256);
            	}
            	else {
            		((ImageView)findViewById(R.id.check_image)).setImageResource(R.drawable.gridrec_check_256);
            	}
					
	 }else {
		 findViewById(R.id.check_image).setVisibility(View.GONE);
	 }
 	}
 }
    
    class GridInterLayoutAdapterHA extends ArrayAdapter<GridOnelineField> 
    { 
        
  	  public GridInterLayoutAdapterHA(Context context, int textViewResourceId, List<GridOnelineField> objects) {
	     super(context, textViewResourceId, objects);
	  }
  

        
        
        /**
         * Reuses or builds a row, fills its TextViews from the item, sets its background, then
         * refreshes its check image.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
      	  View row =  convertView;
            
     		// 行のレイアウトリソースが変わっていれば再利用しない
     		if ( m_IntelligentGridResourceChande == true && row != null )
     		{

     			try {
     				int gridChildCnt = ((ViewGroup)row).getChildCount() ;
     				
     				View vv111 = ((ViewGroup)row).getChildAt(0) ;
     				Object reskuid = vv111.getTag() ;
     				
     				// A tag that is null or not an Integer throws here; the exception is logged
     				// and the row is reused as it is.
     				if (m_gridrec_xmlcontents != (int)reskuid ) {
     					row = null ;
     				}
     			} catch ( Throwable e )
     			{
     				AppData.SCH2( e.toString() ) ;
     			}
     		}
     		
      	  try  {
      		if (row == null) {

      			// New rows start with m_initial_layout true, so their first onLayout runs the
      			// deferred resize unless the sync branch below turns it off.
      			GridInterLayoutMulti gridrec = new GridInterLayoutMulti( pappPointa ) ;
      			
      			gridrec.m_position = position ;
      			gridrec.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
      			
      			Activity a = (Activity)pappPointa;
      			LayoutInflater minn = a.getLayoutInflater();
        
				// Passing gridrec as root attaches the inflated layout as a child of the row
				// container.
				minn.inflate(m_gridrec_xmlcontents, gridrec ) ;
				

				if ( m_rowInitialResizeSync == true )
				{
					// その場でリサイズして、onLayout後のリサイズは行わない
					AxViewBase3.EnJDouble fonetu_ratio = new AxViewBase3.EnJDouble() ;
					AxViewBase3.EnJDouble resolu_rto = new AxViewBase3.EnJDouble() ;
        	    	AxViewBase3.GetResolutionRatio( fonetu_ratio ,resolu_rto  ) ;
					AxViewBase3.GetAllViewsOfResizeingFontsize((ViewGroup)gridrec, (float)fonetu_ratio.getValue());
					AxViewBase3.GetAllViewsOfResizeingWH((ViewGroup)gridrec, (float)resolu_rto.getValue());

					// Clearing both flags makes onLayout skip its deferred pass and lets the check
					// image show at once.
					gridrec.m_initial_layout = false ;
					gridrec.m_createive_onLayPostFinish = true ;
				}
				
				
				// Tags linear_row_layaut with the layout id for the reuse check above; its layout
				// params are read and set back unchanged.
				RelativeLayout.LayoutParams lllo = (RelativeLayout.LayoutParams)gridrec.findViewById( R.id.linear_row_layaut ).getLayoutParams() ;
				gridrec.findViewById( R.id.linear_row_layaut).setTag( m_gridrec_xmlcontents );
				gridrec.findViewById( R.id.linear_row_layaut).setLayoutParams(lllo);
				gridrec.setBackgroundResource( R.drawable.gridrec_listselect_item );
				row = gridrec ;
      		} else {
						// A recycled row only needs its position updated, because its text and
						// state are rewritten below.
						GridInterLayoutMulti vv1 =(GridInterLayoutMulti)row ;
      				vv1.m_position = position ;  
      				
      			}
      	  }
      	  catch ( Throwable e )
      	  {
      	  }

      	  try  {
      			// Copies column texts into the TextViews in the order
      			// jbase3.getLayoutInnerTextViews returns them; columns past the TextView count are
      			// dropped, and a GONE view is skipped but still uses up its column index.
      			int numData = getItem( position ).m_FiledDatas.size() ;
      			
               ArrayList<TextView> itemCntRole = jbase3.getLayoutInnerTextViews( (ViewGroup)row ) ;

  				   
  				for ( int hh = 0 ; hh < numData ; hh++ )
  				{
  					if ( hh >= itemCntRole.size() ) break ;
  					
  					// 非表示のテキストには設定しない
  					GridOnelineField ooggg = getItem( position ) ;
  					if ( itemCntRole.get(hh).getVisibility() == View.GONE ){
  						m_Debug++ ;
  						continue ;
  					}
  					
					itemCntRole.get(hh).setText(
						getItem(position).m_FiledDatas
							.get(hh));
				}
				
  				// In multi-check mode the background stays the list drawable whatever the checked
  				// state; otherwise a checked item gets light blue.
  				boolean bsel = isItemChecked(position) ;
  				
  				if ( m_pMultCheckMode.GetValue() == true ) row.setBackgroundResource( R.drawable.gridrec_listselect_item );  
				else if ( bsel == true ) row.setBackgroundColor(Color.rgb(0x66, 0xdd, 0xff));
  				else row.setBackgroundResource( R.drawable.gridrec_listselect_item );
  		}
      		catch ( Throwable e )
      		{
      			AppData.SCH2( e.toString()) ; 
      			;
      		}
			// The check image is refreshed on every bind, so a recycled row matches its new
			// position.
			GridInterLayoutMulti ggg  = (GridInterLayoutMulti)row ;
			ggg.MultipleStateDisp() ;
  			
  			return row;
        }
    }
    
    /**
     * A non-null list replaces the backing list by reference; null keeps the current list, e.g.
     * rows added with AddStringData. Either way a new adapter is built and set, and the
     * simple_list_item_multiple_choice id is only passed to ArrayAdapter, since getView inflates
     * m_gridrec_xmlcontents.
     */
    public void LayoutAfterToGoGrid( ArrayList<GridOnelineField> gridLines ) {
    	try {
    		if ( gridLines != null ) {
    			m_adapterInternalStrings = gridLines ;
    			m_adapter = new GridInterLayoutAdapterHA( pappPointa, android.R.layout.simple_list_item_multiple_choice, m_adapterInternalStrings ) ;
    		}
    		else {
    			m_adapter = new GridInterLayoutAdapterHA( pappPointa, android.R.layout.simple_list_item_multiple_choice, m_adapterInternalStrings ) ;
    		}
    		setAdapter( m_adapter ) ;
    	}
    	catch ( Throwable e ) {
    	}
    }
    
    /**
     * Registers the listener for ordinary clicks; the grid keeps itself as the real item click
     * listener.
     */
    public void setOnItemClickListener2( OnItemClickListener listener ) {
    	m_ParentClassTuuchi = listener ;
    }
    

	/**
	 * The notify is guarded, so this can be called before LayoutAfterToGoGrid. Leaving the mode
	 * hides the check images but keeps the check orders.
	 */
	public void SetCheckBoxMode(boolean bmulti) {
		// モード=false ⇒ 画像はすべて消去
		if(bmulti == true) {
			m_pMultCheckMode.SetValue(true);
			
		}else {
			m_pMultCheckMode.SetValue( false ) ;
		}
		
		if ( m_adapter != null ) m_adapter.notifyDataSetChanged();
		
	}

    /**
     * Returns the new row count; it does not notify, so rows appear after a notify or after
     * LayoutAfterToGoGrid.
     */
    public int AddStringData(GridOnelineField st){
        m_adapterInternalStrings.add( st ) ;
        return m_adapterInternalStrings.size() ; 
    }
    
    
    
    /**
     * Does nothing until an adapter exists, so rows added before LayoutAfterToGoGrid stay.
     */
    public void allClearData () {
        try { 
            if ( m_adapter != null ) {
    			m_adapterInternalStrings.clear() ;

    			m_adapter.notifyDataSetChanged();
            }
        }
        
        catch ( Throwable e ) {
            AppData.SCH2( e.toString()) ; 
        }
    }
    

    
    /**
     * すべての行のチェック順番をクリアする
     */
    public void selectionClear() {
    	try {
			int cnt = m_adapterInternalStrings.size() ;
			for ( int hh = 0 ; hh < cnt ; hh++ )
        	{
        		m_adapterInternalStrings.get(hh).m_checkMulitiJunban = 0 ;
        	}

			if ( m_adapter != null )
			{
				m_adapter.notifyDataSetChanged();
			}
		}catch ( Throwable e ){
			AppData.SCH2( e.toString() ) ;
		}
    	
     }


	  /**
	   * 選択中のアイテムの一番大きい数を取得する ＝ 選択されていなければ０
	   * @return
	   */
	 protected int GetSelectionCountMax()
	 {
		// New checks take this value plus one, so gaps stay: after the middle row of orders 1,2,3
		// is unchecked, the next tap gets 4.
		try {
			int cnt376 = m_adapterInternalStrings.size() ;
			int hh376 = 0 ;
			int bigter = 0 ;
			for ( hh376 = 0 ; hh376 < cnt376 ; hh376++ )
			{
				if ( bigter < m_adapterInternalStrings.get(hh376).m_checkMulitiJunban )
				{
					bigter = m_adapterInternalStrings.get(hh376).m_checkMulitiJunban ;
				}
			}
			return bigter ;
		}catch ( Throwable e ) {
			AppData.SCH2( e.toString() ) ;
		}
		return 0 ;
	}
	 
    
	    
	/**
	 * 全項目を先頭から順番にチェックする
	 */    
    public void MulchiCheckAutoAll(){
	   // Numbers the rows 1..n in the current list order; the adapter must exist, since
	   // notifyDataSetChanged calls it directly.
	   int hh = 0 ;
	   for ( GridOnelineField ggg : m_adapterInternalStrings ) {
		   ggg.m_checkMulitiJunban = hh+1 ;
		   hh++ ;
	   }

		this.notifyDataSetChanged();
    }
    
	public void notifyDataSetChanged() {
		m_adapter.notifyDataSetChanged() ;
	}
    

    
   
	///// GridView 同時選択機能のため ///////////    
	
	
    public interface SimpleCallBack_SelectCount {
        /**
         * Receives the checked-row count for the selection callback, or the column index for the
         * sort-tap callback.
         */
        void action( int select_cnt ) ;
    }
    
     
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		
		((GridView)arg0).getCheckedItemCount() ;
		
		if ( m_pMultCheckMode.GetValue() == true )
		{
			//  データ　新規チェック値生成
			int newjunnban = this.GetSelectionCountMax() + 1 ;
			
			// With orders A=1 and B=3, tapping unchecked C gives it 4, and tapping A sets A to 0
			// while B keeps 3. The count callback then receives the number of nonzero rows, and
			// the parent listener is not called.
			GridOnelineField orint = this.m_adapterInternalStrings.get(position) ;
			int oldselect = orint.m_checkMulitiJunban ;

			if ( oldselect != 0 ){
				// すでにチェックされているので解除
				orint.m_checkMulitiJunban = 0 ;
			}
			else
			{
				orint.m_checkMulitiJunban = newjunnban ;
			}
			
			m_adapter.notifyDataSetChanged() ;
			
			// チェックカウント
            int cnt365 = m_adapterInternalStrings.size() ;
            int hh365 =0 ;
            int chekcount100 = 0 ;
            for ( hh365 = 0 ; hh365 < cnt365 ; hh365++)
            {
                if ( m_adapterInternalStrings.get(hh365).m_checkMulitiJunban != 0 ) {
                    ++chekcount100 ;
                }
            }
			
			if ( this.m_SimpleCallBack_SelectCountCallback != null ) this.m_SimpleCallBack_SelectCountCallback.action(chekcount100);
			return ;
		}
		
		
		// Outside multi-check mode, refreshes so backgrounds follow isItemChecked, then forwards
		// the click.
		m_adapter.notifyDataSetChanged();
		
		if ( this.m_ParentClassTuuchi != null ) this.m_ParentClassTuuchi.onItemClick(arg0, arg1, position, arg3);
	}



	/**
	 * When m_MultiSelectEnable is set, turns on multi-check mode; the checkbox is unchecked and
	 * then performClick toggles it back to checked, which also runs its click listener, and it is
	 * shown.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if ( m_MultiSelectEnable == true) {
			((GridViewRakuHA)arg0).SetCheckBoxMode( true ) ;
			if ( m_MultiModeSetteiCheckBox != null ){
				// まず見えて「チェック」
				// この動作はトグルします
				m_MultiModeSetteiCheckBox.setChecked(false) ;
				m_MultiModeSetteiCheckBox.performClick() ;
				m_MultiModeSetteiCheckBox.setVisibility(VISIBLE);
			}
		}
		return false;
	}

	/**
	 * An index out of range is logged and gives null.
	 */
	public Object GetAdapterFreePoint( int idx){
		try{
		if ( m_adapterInternalStrings != null) return m_adapterInternalStrings.get(idx).m_FreePointa ;
		} catch (Throwable e) { AppData.SCH2( e.toString()) ; }
		
		return null ;
		
	}

	/**
	 * Listをスクロールさせた時の、現在の最上位行を取得する
	 */
	public int getTopIndex(){
		// Position of the first attached child, or -1 when none is attached; every child must be a
		// GridInterLayoutMulti.
		int tiindex = -1 ;
		int count = getChildCount() ;
		if ( count > 0 ) {
			GridInterLayoutMulti vRowLayout = (GridInterLayoutMulti)getChildAt(0) ;
			tiindex = vRowLayout.m_position ;
		}
		return tiindex ;
	}

	/**
	 * True only when every attached row has finished its deferred resize; false when no row is
	 * attached.
	 */
	public boolean  isVisibleRowInitialLayoutFinished()
	{
		try{
		int cnt = getChildCount() ;
		if ( cnt <= 0 ) return false ;
		for (int ii = 0 ; ii < cnt ; ii++ )
		{
			View v = getChildAt(ii) ;
			if ( v == null ) return false ;
			if ( ! (v instanceof GridInterLayoutMulti) ) return false ;
			if ( ! ((GridInterLayoutMulti)v).m_createive_onLayPostFinish ) return false ;
		}
		return true ; 
		}catch ( Throwable e  )
		{
			AppData.SCH2( e.toString() ) ;
		}
		return false ;
	}
	
	
	
	/**
	 * 指定フィールドでソートして更新
	 */
	public void sortExec(int fieldnum) {
		// Same sort as a header tap, without the callback or the color change; the adapter must
		// exist.
		m_sort_kunrensei.GridArraySort(fieldnum);
		m_adapter.notifyDataSetChanged();
	}


	/**
	 * チェック順番で並べる比較クラス
	 * チェック順番が若いものから先
	 */
	class MultiTapJunjoSortComparator implements Comparator<GridOnelineField> {

		/**
		 * Ascending by check order, so unchecked rows, which have order 0, come first.
		 */
		@Override
		public int compare(GridOnelineField obj_1, GridOnelineField obj_2) {
			if ( obj_1.m_checkMulitiJunban < obj_2.m_checkMulitiJunban ) return -1 ;
			else if ( obj_1.m_checkMulitiJunban > obj_2.m_checkMulitiJunban ) return 1 ;
			return 0 ;
		}

	};



	/**
	 * 選択されている行の指定フィールドの文字列をチェック順に取り出して、その個数を返す
	 * @param otrValus
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int GetSelectItems( ArrayList<String> otrValus, int fieldNumber ){

		// Sorts an array built from cmCopyUtil.deepCopy of the list, so the backing list keeps its
		// order. Nonzero rows then give the chosen column, e.g. A(2), B(0), C(1) gives [C, A]. Any
		// failure empties otrValus and returns 0.
		try {
			otrValus.clear() ;

			GridOnelineField [] gridOLTypes = ((ArrayList<GridOnelineField>) cmCopyUtil.deepCopy(m_adapterInternalStrings) ).toArray(new GridOnelineField[0]);
			Arrays.sort(gridOLTypes, new MultiTapJunjoSortComparator() ) ;

			for ( GridOnelineField iii : gridOLTypes ){
				if (iii.m_checkMulitiJunban != 0)
					otrValus.add(iii.m_FiledDatas.get(fieldNumber));
			}

		}
		catch ( Throwable e ) {
			AppData.SCH2( e.toString() ) ;
			otrValus.clear() ;
		}
		return otrValus.size() ;

	}
	
	/**
	 * 選択されている行を取り出して、その個数を返す
	 * @param gridLines
	 * @return
	 */
	public int GetSelectItems2( ArrayList<GridOnelineField> gridLines ){
		
		// Returns the grid's own row objects in list order, not check order, so changing them
		// changes the grid's data.
		try {
			gridLines.clear() ;
			int knnn = 0 ;
			int cnnn = m_adapterInternalStrings.size() ;
			
			for ( knnn = 0 ; knnn < cnnn ; knnn++ ){
				if (m_adapterInternalStrings.get( knnn ).m_checkMulitiJunban != 0)
					gridLines.add( m_adapterInternalStrings.get( knnn ));
			}

		}
		catch ( Throwable e ) {
			AppData.SCH2( e.toString() ) ;
			gridLines.clear() ;
		}
		return gridLines.size() ;

	}



}
