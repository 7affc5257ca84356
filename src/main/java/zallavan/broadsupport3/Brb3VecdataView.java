/*
 * Shows the vertices or single points of a figure as a grid list and lets the user switch the
 * list's columns, rotate the figure, delete points and close back to the 2D map. SetSupportVector
 * supplies the data helper, the view mode and an optional close callback; OnLayoutInitialAfter
 * then fills the grid through InitialGridDispStart and picks the first column layout with
 * TryRaddioOfGridMode. Radio buttons route through TryRaddioOfGridMode to GridDispModeChange,
 * which swaps the row layout. Tapping a row scrolls the 2D view to that point. Deletes and closing
 * reload the map shapes so the drawing matches the data.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.JResultSupply;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContentStatic2019;
import zallavan.aruq2017.control3.GridViewRakuHA;
import zallavan.aruq2017.cpscalculation.JKyoriKeisan;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JObjectCallback;
import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;

import java.util.ArrayList;

import renraLin.Other.RadioButtonBreakEnable;

public class Brb3VecdataView extends AxViewBase3 implements  View.OnClickListener{
	
	 /**
	  * View mode, set only by SetSupportVector. 0 lists single points with delete buttons, 3 lists
	  * a line or polygon with area and length totals, 4 starts on the GPS list, and 1 shows the
	  * rotate button.
	  */
	 int m_usedModeBr2VecdataView =0;

	/**
	 * Not read in this class. DEF_GPS_LIST is Brb3Vecdata_tangpsView's GPS list value: here the GPS
	 * list is dispmode 4, and 3 is the perpendicular list.
	 */
	static final int DEF_GPS_LATLON = 11;
	static final int DEF_GPS_LIST = 3;
	static final int DEF_HOKO_LIST = 1;
	static final int DEF_KYORI_LIST = 2;
	static final int DEF_ZAHYO_LIST = 0;
	

		/**
		 * Set from the constructor's Context, which must be an ActAndAruqActivity; the cast runs
		 * outside the try block, so any other Context throws from the constructor.
		 */
		ActAndAruqActivity pappPointa =null;
	/**
	 * Row layout mode last applied by GridDispModeChange (0, 1, 2, 3, 4 or 11). The rotate handler
	 * reuses it to restore the columns after rebuilding the grid.
	 */
	private int m_used_raddio_mode =0;

	/**
	 * Optional callback that OnOK runs with 1 after the view is popped; it stays null when the
	 * two-argument SetSupportVector is used.
	 */
	private Consumer<Integer> m_callbackWindowEnd =null;

	/**
	 * Builds the layout and wires the buttons, the grid and the multi-select checkbox. The data
	 * helper made here is a default that SetSupportVector can replace.
	 */
	public Brb3VecdataView ( Context tContext) {
		super( tContext );

		pappPointa  = (ActAndAruqActivity)tContext;

		try{
			View v =View.inflate(tContext, R.layout.brb3_vecdata_view, this);
			
			m_vectorSupport =new Brb3VecdataView_subsupport_sub(pappPointa);
	
			
			v= findViewById( R.id.vecdata_vw_rad_zahyo );
			v.setOnClickListener( this );
			
			v= findViewById( R.id.vecdata_vw_rad_hoko );
			v.setOnClickListener( this );

			v= findViewById( R.id.vecdata_vw_rad_kyori );
			v.setOnClickListener( this );
			
			v= findViewById( R.id.vecdata_vw_rad_entyoku );
			v.setOnClickListener( this );
			
			v= findViewById( R.id.vecdata_vw_rightkaiten );
			v.setOnClickListener( this );
			
			v= findViewById( R.id.vecdata_vw_rad_zahyo2 );
			v.setOnClickListener( this );

			v= findViewById( R.id.vecdata_vw_rad_gpslist );
			v.setOnClickListener( this );

			v= findViewById( R.id.vecdata_vw_rad_latlonlist );
			v.setOnClickListener( this );


			v= findViewById( R.id.vecdata_vw_data_zahyo_1del );
			v.setOnClickListener( this );
			
			v= findViewById( R.id.idok );
			v.setOnClickListener( this );
			GridViewRakuHA aGridView =(GridViewRakuHA)findViewById( R.id.gridView1 );
            aGridView.SetIntelligentGridResourceChande(true);
			// Runs when the grid's selection count changes. When it drops to 0, the view leaves
			// multi-select: check boxes off, the delete button back to the single-delete label,
			// the checkbox hidden and its text shown.
			aGridView.m_SimpleCallBack_SelectCountCallback = (selectcnt)->{
				if( selectcnt ==0 ){
					aGridView.SetCheckBoxMode(false);
					Button b =(Button)findViewById( R.id.vecdata_vw_data_zahyo_1del );
					b.setText("一点削除");
					findViewById( R.id.gridraku_multicheck ).setVisibility( View.GONE );
					findViewById( R.id.gridraku_multicheck_text ).setVisibility( View.VISIBLE );
				}
			};
			// Gives the grid the checkbox that controls multi-select. The label it sets on the
			// delete button ("一点削除" or "複数削除") is what onClick compares to choose between single
			// and multiple delete.
			aGridView.m_MultiModeSetteiCheckBox =  (CheckBox)findViewById( R.id.gridraku_multicheck );
			findViewById( R.id.gridraku_multicheck ).setOnClickListener((V)->{
				CheckBox chkbox =(CheckBox)V;
				if( chkbox.isChecked() == true ){
					aGridView.SetCheckBoxMode(true);
					Button b =(Button)findViewById( R.id.vecdata_vw_data_zahyo_1del );
					b.setText("複数削除");
					findViewById( R.id.gridraku_multicheck_text ).setVisibility( View.GONE );
				}else{
					aGridView.SetCheckBoxMode(false);
					// Unchecking hides the checkbox with INVISIBLE, so it keeps its space, and
					// clears the grid's selection.
					chkbox.setVisibility( View.INVISIBLE );
					Button b =(Button)findViewById( R.id.vecdata_vw_data_zahyo_1del );
					b.setText("一点削除");
					aGridView.selectionClear();
				}
			} );
			// A row tap looks up the row's stored point string and scrolls the 2D view to that
			// point; the last argument of the scroll call is 0.8 here and 0.74 in mode 3.
			aGridView.setOnItemClickListener2( (parent,view,position,id)->{
				try{

					// -1 means no checked row, so there is no point to look up.
					if( aGridView.getCheckedItemPosition() == -1 )
						return;
					
					if( m_usedModeBr2VecdataView == 0 ){
						Object outb =(Object)aGridView.GetAdapterFreePoint( position );
						IOJZukeiContent aZuke =AppData2.GetZukeidata(0);
						
						ApexFOne app =null;
						if( outb != null )
							app = aZuke.GetApexFromBspstring( (String)outb );
						if( app != null )
							pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw(app.m_x, app.m_y ,   0.8);
					}else
					if( m_usedModeBr2VecdataView ==3 ){
						Object outb =(Object)aGridView.GetAdapterFreePoint( position );
						
						String bspid =null;
						if( outb != null )
							bspid = (String)outb;

						// Mode 3 searches the helper's processing content by ID instead of figure
						// data 0 from AppData2; a null result leaves the map where it is.
						JZukeiContentStatic2019.ApexResult appres =
								JZukeiContentStatic2019.SearchBspID(m_vectorSupport.GetProcessingContent(), bspid );

						if( appres != null ){
							if( m_usedModeBr2VecdataView ==3 )
								pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw(appres.m_outApexPoint.m_x, appres.m_outApexPoint.m_y ,   0.74);
							else
								pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw(appres.m_outApexPoint.m_x, appres.m_outApexPoint.m_y ,   0.8);
						}
					}else{
						Object outb =(Object)aGridView.GetAdapterFreePoint( position );
						IOJZukeiContent aZuke =AppData2.GetZukeidata(0);
						
						ApexFOne app =null;
						if( outb != null )
							app = aZuke.GetApexFromBspstring( (String)outb );
						if( app != null )
							pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw(app.m_x, app.m_y ,   0.8);
					}
				}catch( Throwable ew ){
					 AppData.SCH2( ew.toString() );
				}
				return;
			});
			v= findViewById( R.id.vecdata_vw_title );
			v.setOnClickListener( this );

		}catch( Throwable ew ){
		}
	}

	/**
	 * Replaces the data helper and the view mode. Both are read when InitialGridDispStart and
	 * OnLayoutInitialAfter next run, so they only apply after the grid is rebuilt.
	 */
	public void SetSupportVector(Brb3VecdataView_subsupport_sub altarnatesource ,int dispmode){
		m_vectorSupport  =altarnatesource;
		m_usedModeBr2VecdataView  =dispmode;
	}


	/**
	 * Same as the two-argument overload, and also stores the callback that OnOK runs after
	 * closing.
	 */
	public void SetSupportVector(Brb3VecdataView_subsupport_sub altarnatesource
			,int dispmode
	,Consumer<Integer> windowendcallback){
		m_vectorSupport  =altarnatesource;
		m_usedModeBr2VecdataView  =dispmode;
		m_callbackWindowEnd = windowendcallback;
	}


	

	public void OnActive(int mode_start){
		super.OnActive( mode_start );

	}
	
	
	
	/**
	 * Calls the base class's LayoutAutoResizeing on every layout pass, after the normal child
	 * layout.
	 */
	protected void onLayout(boolean changed, int left, int top, int right,
							int bottom){
		super.onLayout(changed, left, top, right, bottom);
		LayoutAutoResizeing();

	}

	/**
	 * Back behaves the same as the OK button and closes the view through OnOK.
	 */
	public int BackButtonPressToOK(){
		OnOK();
		return 2;
	}
	
	
	/**
	 * Fills the grid first, then applies the column layout: mode 4 opens on the GPS list and every
	 * other mode on the coordinate list (layout 0). After that it sets the title bar for the mode.
	 */
	protected void OnLayoutInitialAfter(){

		InitialGridDispStart();
		TryRaddioOfGridMode( m_usedModeBr2VecdataView==4?4:0 );

		if( m_usedModeBr2VecdataView == 0  ){
			findViewById( R.id.vecdata_vw_title ).setVisibility(View.GONE);
			findViewById( R.id.vecdata_vw_title2 ).setVisibility(View.VISIBLE);
			findViewById( R.id.idok  ).setVisibility(View.VISIBLE);
	}else
	if( m_usedModeBr2VecdataView ==3 ){
			TextView t = (TextView)findViewById( R.id.vecdata_vw_title );
			t.setText("　❮　 方向距離計算");
			findViewById( R.id.vecdata_vw_title ).setVisibility(View.VISIBLE);
			findViewById( R.id.vecdata_vw_title2 ).setVisibility(View.INVISIBLE);
			findViewById( R.id.idok  ).setVisibility(View.INVISIBLE);
		}else
		if( m_usedModeBr2VecdataView ==4 ){
			TextView t = (TextView)findViewById( R.id.vecdata_vw_title );
			t.setText("　❮　 GPS点リスト");
		}


		TextView H=
                (TextView) findViewById(R.id.include_header_5).findViewById( R.id.rowtext7 );
		// Header column 7 of the GPS list depends on the config integer "偏差モード": 0 selects the
		// first label and any other value the second.
		if( AppData.m_Configsys.GetPropInt( "偏差モード") == 0)
			H.setText("ｾｯﾄ内較差XY");
		else
			H.setText("標準偏差XY");

		// The multi-select checkbox starts hidden each time the view is set up.
		findViewById( R.id.gridraku_multicheck ).setVisibility( View.GONE );

	}
	
	/**
	 * m_used_raddio_mode stores the dispmode, which is reapplied after a rotation. An unknown
	 * dispmode only refreshes the grid.
	 */
	protected void GridDispModeChange( int dispmode ){
		try{
			GridViewRakuHA aGridView;
			aGridView = (GridViewRakuHA)findViewById( R.id.gridView1 );

			if( dispmode == 0 ){
				aGridView.SetOneRecodLayout( R.layout.gridrec_veclist_zahyo_contents );
				m_used_raddio_mode =0;
			}else
			if( dispmode == 1 ){
				aGridView.SetOneRecodLayout( R.layout.gridrec_veclist_hoko_contents );
				m_used_raddio_mode =1;
			}else
			if( dispmode == 2 ){
				aGridView.SetOneRecodLayout( R.layout.gridrec_veclist_kyori_contents );
				m_used_raddio_mode =2;
			}else
			if( dispmode == 3  ){
				aGridView.SetOneRecodLayout( R.layout.gridrec_veclist_entyoku_contents );
				m_used_raddio_mode =3;
			}else
			if( dispmode == 4  ){
				aGridView.SetOneRecodLayout( R.layout.gridrec_veclist_gpsinfo_contents );
				m_used_raddio_mode =4;
			}else
			if( dispmode == 11  ){
				aGridView.SetOneRecodLayout( R.layout.gridrec_veclist_gpslatlon_contents );
				m_used_raddio_mode =11;											   
			}																			   
			aGridView.notifyDataSetChanged();
		}catch( Throwable ew ){
			 AppData.SCH2( ew.toString() );
		}
	}		
	
	
	
	/**
	 * Clears the grid, puts the shared labels and bars back to defaults, then loads rows for mode
	 * 0 or mode 3 through the data helper. It finishes by writing the adapter's row count into the
	 * point-count field. Other modes load no rows here. It runs again after each rotate or delete,
	 * so it must work on an already filled grid.
	 */
	protected void InitialGridDispStart(){
		try{
		GridViewRakuHA aGridView = (GridViewRakuHA)findViewById( R.id.gridView1 );
		aGridView.SetCheckBoxMode(false);
		
		// Old rows are dropped first so that a rebuild after a delete does not append to the
		// previous list.
		aGridView.allClearData();

		Button b =(Button)findViewById( R.id.vecdata_vw_data_zahyo_1del );
		// Resetting the label returns onClick to the single-delete path.
		b.setText("一点削除");

		TextView tx;
		tx =(TextView)findViewById( R.id.vecdata_vw_data_ptncnttitle);
		tx.setText("頂点数　　");
		findViewById(R.id.vecdata_vw_data_line1b_lay ).setVisibility( View.VISIBLE );
		findViewById(R.id.vecdata_vw_data_line2_lay).setVisibility( View.VISIBLE);
		findViewById(R.id.vecdata_vw_data_btnbar_lay).setVisibility( View.VISIBLE );

			tx =(TextView)findViewById( R.id.vecdata_vw_data_menseki);
		tx.setText("" );
			tx =(TextView)findViewById( R.id.vecdata_vw_data_suihekyori);
		tx.setText("" );
			tx =(TextView)findViewById( R.id.vecdata_vw_data_syakyori);
		tx.setText("" );

			// Multi-select is on by default and only mode 3 turns it off.
			aGridView.m_MultiSelectEnable =true;
			
			findViewById( R.id.vecdata_vw_rightkaiten ).setVisibility( View.INVISIBLE );
			if( m_usedModeBr2VecdataView ==   1 )
				findViewById( R.id.vecdata_vw_rightkaiten ).setVisibility( View.VISIBLE );
			findViewById(R.id.vecdata_vw_data_btnbar_lay2tanten ).setVisibility(View.GONE);
			// Mode 0 swaps the bars for the single-point delete bar, loads the single-point rows
			// and forces the coordinate layout.
			if( m_usedModeBr2VecdataView == 0 ){
				tx = (TextView)findViewById( R.id.vecdata_vw_data_ptncnttitle);
				tx.setText("単点数　　");

				findViewById( R.id.vecdata_vw_data_line1b_lay ).setVisibility( View.INVISIBLE );
				findViewById( R.id.vecdata_vw_data_line2_lay).setVisibility( View.GONE);
				findViewById( R.id.vecdata_vw_data_btnbar_lay ).setVisibility( View.GONE );
				findViewById(R.id.vecdata_vw_data_btnbar_lay2tanten ).setVisibility(View.VISIBLE);

				m_vectorSupport.InitialGridDispStartARUQTanten(aGridView);
				GridDispModeChange(0);

			}else
			if( m_usedModeBr2VecdataView == 3 ){
				aGridView.m_MultiSelectEnable =false;

				findViewById(R.id.gr_layout2019).setVisibility( View.GONE );

			    // A closed polygon is loaded with flags 1 and an open line with flags 2. The area
			    // shown for an open line is blanked, while the two length totals are still shown
			    // with three decimals, e.g. a total of 12.5 shows as "12.500ｍ".
			    boolean roop  =m_vectorSupport.m_DispingDataOneContent.m_polygonflag;

				int flags=1;
				if( roop == false )
					flags = 2;

				dcLine_InfoItemsSSBB  arts = m_vectorSupport.InitialGridDispLinePgnHkKyori(aGridView, flags );
				if( arts != null ){
					String st = String.format("%.3fｍ",arts.m_totak_kyori );
					String st2= String.format("%.3fｍ",arts.m_total_syakyori );

					JKyoriKeisan.MensekiTypeResult msingle =JKyoriKeisan.GetMensekiType(arts.m_menseki);
					tx =(TextView)findViewById( R.id.vecdata_vw_data_menseki );
					tx.setText(   msingle.m_DirectmensekiValue );
					tx =(TextView)findViewById( R.id.vecdata_vw_data_suihekyori );
					tx.setText(  st );
					tx =(TextView)findViewById( R.id.vecdata_vw_data_syakyori );
					tx.setText(  st2 );

					if( roop == false ){
						tx =(TextView)findViewById( R.id.vecdata_vw_data_menseki );
						tx.setText(  "" );
					}
				}
			}
			// The adapter is refreshed before its count is read, so the displayed number is the
			// rows just loaded.
			aGridView.notifyDataSetChanged();
			String stpt =String.format("%d",   aGridView.getAdapter().getCount() );

			tx =(TextView)findViewById( R.id.vecdata_vw_data_ptncnt );
			tx.setText( stpt  );
			

		}catch( Throwable ew ){
			 AppData.SCH2( ew.toString() );
		}
	}
	/**
	 * Hides all six column headers and unchecks all seven radios, then shows the header and checks
	 * the radio that match tryvalu. A value other than 0, 1, 2, 3, 4 or 11 leaves every header
	 * hidden and every radio unchecked, and does not change the row layout.
	 */
	protected void  TryRaddioOfGridMode( int tryvalu ){
		
		findViewById( R.id.include_header_1 ).setVisibility( View.GONE );
		findViewById( R.id.include_header_2 ).setVisibility( View.GONE );
		findViewById( R.id.include_header_3 ).setVisibility( View.GONE );
		findViewById( R.id.include_header_4 ).setVisibility( View.GONE );
		findViewById( R.id.include_header_5 ).setVisibility( View.GONE ); 
		findViewById( R.id.include_header_gpslatlon ).setVisibility( View.GONE );
		
		((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_zahyo)).setChecked( false );
		((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_hoko)).setChecked( false );
		((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_kyori)).setChecked( false );
		((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_entyoku)).setChecked( false );
		((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_gpslist)).setChecked( false );
		((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_zahyo2)).setChecked( false );
		((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_latlonlist)).setChecked( false );

		// Two radios (rad_zahyo and rad_zahyo2) both stand for layout 0, so both are checked
		// together.
		if( tryvalu == 0 ){
			findViewById( R.id.include_header_1 ).setVisibility( View.VISIBLE );
			GridDispModeChange( tryvalu);
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_zahyo)).setChecked( true );
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_zahyo2)).setChecked( true );
		}
		if( tryvalu ==1 ){
			findViewById( R.id.include_header_2 ).setVisibility( View.VISIBLE );
			GridDispModeChange( tryvalu );
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_hoko)).setChecked( true );
		}
		if( tryvalu ==2 ){
			findViewById( R.id.include_header_3 ).setVisibility( View.VISIBLE );
			GridDispModeChange( tryvalu );
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_kyori)).setChecked( true  );
		}
		if( tryvalu ==3 ){
			findViewById( R.id.include_header_4 ).setVisibility( View.VISIBLE );
			GridDispModeChange( tryvalu );
			
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_entyoku)).setChecked( true  );
		}
		if( tryvalu ==4 ){
			findViewById( R.id.include_header_5 ).setVisibility( View.VISIBLE );
			GridDispModeChange( tryvalu );
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_gpslist)).setChecked( true  );
		}
		if( tryvalu ==11 ){
			findViewById( R.id.include_header_gpslatlon ).setVisibility( View.VISIBLE );
			GridDispModeChange( tryvalu );
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_latlonlist)).setChecked( true  );
		}

 }

	/**
	 * Handles each button by its id. Any Throwable is passed as text to AppData.SCH2, so a failing
	 * handler leaves the view open.
	 */
	public void onClick(View v) {
		int id = v.getId();
		try{

			if( id == R.id.vecdata_vw_rad_zahyo ){

				TryRaddioOfGridMode( 0 );
				return;
			}else
			if( id == R.id.vecdata_vw_rad_hoko ){

				TryRaddioOfGridMode( 1 );
				return;
			}else
			if( id == R.id.vecdata_vw_rad_kyori ){

				TryRaddioOfGridMode( 2 );
				return;
			}else
			if( id == R.id.vecdata_vw_rad_entyoku ){

				TryRaddioOfGridMode( 3 );
				return;
			}else
			if( id == R.id.vecdata_vw_rad_zahyo2 ){

				TryRaddioOfGridMode( 0 );
				return;
			}else
			if( id == R.id.vecdata_vw_rad_gpslist ){

				TryRaddioOfGridMode( 4 );
				return;
			}
			
			else
			if( id == R.id.vecdata_vw_rad_latlonlist ){

				TryRaddioOfGridMode( 11 );
				return;
			}

			else
            if( id == R.id.vecdata_vw_rightkaiten   ){

				
				// Rotates the content through the helper, then rebuilds the rows so the list shows
				// the rotated data.
				JZukeiContent aa =m_vectorSupport.GetProcessingContent();
                aa.InternalKaiten2(false,true);
				InitialGridDispStart();
				GridDispModeChange( m_used_raddio_mode );
				return;
		}
			else
			if( id == R.id.vecdata_vw_data_zahyo_1del ){

                // Clears the undo system before either delete path runs, even when the delete is
                // then abandoned because nothing is selected or the dialog is cancelled.
                AppData2.m_undoSystemControl.clearM(true);



				Button button = (Button)findViewById( R.id.vecdata_vw_data_zahyo_1del );
				String sv = button.getText().toString();
				// The button label picks the path, so it must match exactly the strings set in the
				// constructor and in InitialGridDispStart. Both paths only act in mode 0.
				if( sv.compareTo("一点削除")==0 ){
					
					if( m_usedModeBr2VecdataView == 0 ){
						GridViewRakuHA ahea = (GridViewRakuHA)findViewById(R.id.gridView1);
						int checkind =ahea.getCheckedItemPosition();
						if( checkind == -1 )
							return;
						Object outb =(Object)ahea.GetAdapterFreePoint( checkind );
						String idxsv =(String)outb;


						// The callback runs when the helper finishes: it reloads and redraws the
						// map on success, shows an error on failure, and rebuilds the grid in both
						// cases.
						JResultSupply rss  =m_vectorSupport.TantenDeleteSingle(idxsv, (rssx)->{
							if(rssx.m_success == true  )
								{
									pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
									pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
								}
							else
								JAlertDialog2.showHai( pappPointa, "ERROR" ,rssx.m_ErrMessage );

							InitialGridDispStart();
						});
						// A successful call shows the helper's extra message unless the helper's
						// answer mode is 2.
						if( rss.m_success == true ){
							if( rss.m_answerMode != 2 )
								JAlertDialog2.showHai(pappPointa, "消去確認", rss.m_HosokuMessage);
						}else
							JAlertDialog2.showHai( pappPointa, "ERROR" ,rss.m_ErrMessage );

						
					}

				}else
				{

					if( m_usedModeBr2VecdataView == 0 ){
						GridViewRakuHA ahea = (GridViewRakuHA)findViewById(R.id.gridView1);
					// Copies the selected rows and keeps only non-null, non-empty point strings;
					// rows without a point string are skipped.
					ArrayList<GridViewRakuHA.GridOnelineField> outai = new ArrayList<GridViewRakuHA.GridOnelineField>();
					int selcnt =ahea.GetSelectItems2( outai );
					if(selcnt == 0  ){
						Toast.makeText(pappPointa, "選択がありません",Toast.LENGTH_SHORT ).show();
						return;
					}
					// The loop uses the size of the copied list instead of the count returned by
					// GetSelectItems2.
					selcnt =outai.size();
					ArrayList<String> idxsv =new ArrayList<String>();
					for( int i=0 ; i< selcnt ;i ++ ){
						GridViewRakuHA.GridOnelineField rd =outai.get(i);
						String bspstr =(String)rd.m_FreePointa;
						if( bspstr != null &&
							bspstr.compareTo("") !=0 ){

							idxsv.add( bspstr );
						}
					}							
					// Runs the multi-point delete later, only after the user confirms: it deletes
					// the given list, reloads the map on success, and rebuilds the grid either
					// way.
					final JObjectCallback addcc =new  JObjectCallback(){
						public void CallbackJump(int modef, Object addpa){


							ArrayList<String> pa3 =(ArrayList<String> )addpa;
							JResultSupply rss=  m_vectorSupport.TantenDeleteMulti(pa3);
							if(rss.m_success == true)
							{
								pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
								pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
							}
							else
								JAlertDialog2.showHai( pappPointa, "ERROR" ,rss.m_ErrMessage );

							InitialGridDispStart();

						}
					};
						ArrayList<String> pa3 =new ArrayList<>();
					// The pre-check fills pa3 from the selected IDs. pa3, not idxsv, is what gets
					// counted in the confirmation text and passed to the delete.
					JResultSupply rs  =m_vectorSupport.KushiZashi_MaeCheck(idxsv, pa3);
					if(rs.m_success == true )
					{
						// Answer mode 1 first shows the helper's message; dismissing it opens the
						// yes/cancel count dialog. Any other mode goes straight to the count
						// dialog. Only the yes button starts the delete.
						if( rs.m_answerMode == 1  ){
							JAlertDialog2.showHaiDismiss(pappPointa, "確認", rs.m_HosokuMessage,(Bundle bndx,boolean okf)->{
								String  mesage ;
								mesage =  String.format( "選択[%d]個を削除します。\nよろしいですか？", pa3.size());
								JAlertDialog2.showMessageType2Dismiss( pappPointa, "削除確認", mesage,
										"はい","キャンセル",
										(Bundle bnd,boolean okf2)->{
											if( JAlertDialog2.isOk(bnd,okf2)  ){
												addcc.CallbackJump(0,pa3);
											}
								});
									});
							return;
						}else{
							String  mesage ;
							mesage =  String.format( "選択[%d]個を削除します。\nよろしいですか？", pa3.size());
							JAlertDialog2.showMessageType2Dismiss( pappPointa, "削除確認", mesage,
									"はい","キャンセル",
									(Bundle bnd,boolean okf)->{
										if( JAlertDialog2.isOk(bnd,okf)  ){
											addcc.CallbackJump(0,pa3);
										}
									});
										return;
									}

					}else
						Toast.makeText(pappPointa, rs.m_ErrMessage,Toast.LENGTH_SHORT ).show();
					}

				}

				return;
			}else
				if(id ==R.id.idok || id ==R.id.vecdata_vw_title ){

				OnOK();
				return;
				}
		}catch( Throwable  ew ){
			 AppData.SCH2( ew.toString() );
		}
	}


	/**
	 * Pops this view off its parent's stack, reloads and redraws the map shapes, then notifies the
	 * close callback if one was set.
	 */
	public void OnOK(){
		m_parentKanriClass2.popView();
		pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread( true );
		pappPointa.m_Aruq2DContenaView.m2DView.invalidate();

		if( m_callbackWindowEnd != null )
		m_callbackWindowEnd.accept(1);

	}


	/**
	 * Cancel closes the same way as OK, including the map reload and the callback.
	 */
	public void OnCancel(){
		OnOK();
	}

	
	/**
	 * Data helper that loads the rows, deletes points and returns the content to rotate. The
	 * constructor creates it and SetSupportVector can replace it.
	 */
	public Brb3VecdataView_subsupport_sub m_vectorSupport=null;
	
	
}
