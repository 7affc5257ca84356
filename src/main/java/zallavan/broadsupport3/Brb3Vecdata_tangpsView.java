/*
 * Shows the document's GNSS points in a grid, in one of three modes held in
 * m_usedModeBr2VecdataView: 4 and 5 list GNSS points that are still in the drawing, and 10 lists
 * points found only in the stored GNSS sentence data so they can be turned back into single
 * points. Once layout settles, OnLayoutInitialAfter calls InitialGridDispStart, which fills the
 * grid through m_vectorSupport, directly for mode 5 and inside a progress dialog for the others,
 * and then runs a callback that sets radios, headers and titles. onClick handles scrolling,
 * switching the row layout, deleting or restoring a point, and switching modes. A mode switch
 * closes this view with OnCancel, then posts a push of a fresh instance and calls SetSupportVector
 * on it.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.JProgressDialog3;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPointZString;
import zallavan.aruq2017.control3.GridViewRakuHA;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

import renraLin.Other.RadioButtonBreakEnable;

/**
 * BR3の、GNSS点ビューを実装するクラス。
 */
public class Brb3Vecdata_tangpsView extends AxViewBase3 implements View.OnClickListener
{
	/**
	 * Row-layout modes kept in m_used_raddio_mode. Each one picks a header include, a radio button
	 * and a row layout in TryRaddioOfGridMode.
	 */
	static final int  DEF_ZAHYO_LIST = 0;
	static final int  DEF_GPS_LIST = 3;
	static final int  DEF_GPS_LATLON = 11;
	
	ActAndAruqActivity pappPointa = null;
	/**
	 * Starts equal to DEF_ZAHYO_LIST, so a first TryRaddioOfGridMode(DEF_ZAHYO_LIST) returns early
	 * without showing that header. OnLayoutInitialAfter asks for DEF_GPS_LIST, which does go
	 * through.
	 */
	private int m_used_raddio_mode = 0;

	/**
	 * Builds the grid contents, and m_SearchEndGpsAllDatas maps each grid key string to its search
	 * result. That map is read for the scroll-button visibility and for the delete prompt.
	 */
	Brb3VecdataView_subsupport_sub m_vectorSupport = null;

	public Brb3Vecdata_tangpsView(Context con) 
	{
		super(con);
		pappPointa = (ActAndAruqActivity)con ;
		try
		{
			m_vectorSupport = new Brb3VecdataView_subsupport_sub(pappPointa) ;
			// Called before the layout is inflated, so the support object is set up before any
			// grid is filled.
			m_vectorSupport.SetProcessingContent(null);

		    inflate(con , R.layout.brb3_vecdata_tangps , this) ;	//ウインドウを生成する
		    
		    View v1 = findViewById(R.id.vecdata_vw_rad_zahyo2);
		    v1.setOnClickListener(this);
		    v1 = findViewById(R.id.vecdata_vw_rad_gpslist);
		    v1.setOnClickListener(this);
		    v1 = findViewById(R.id.vecdata_vw_rad_latlonlist);
		    v1.setOnClickListener(this);
		    v1 = findViewById(R.id.vecdata_vw_rad_soku2);
		    v1.setOnClickListener(this);
		    v1 = findViewById(R.id.vecdata_vw_rad_sokuall);
		    v1.setOnClickListener(this);
		    
		    findViewById(R.id.vecdata_vw_scrollu100).setOnClickListener(this);
		    findViewById(R.id.vecdata_vw_scrolld100).setOnClickListener(this);
		    findViewById(R.id.vecdata_vw_scrolldlast).setOnClickListener(this);
		    
		    findViewById(R.id.vecdata_vw_rad_hukkatu).setOnClickListener(this);
		    findViewById(R.id.vecdata_vw_data_zahyo_1del).setOnClickListener(this);
		    findViewById(R.id.idok).setOnClickListener(this);

		    final GridViewRakuHA grida = (GridViewRakuHA) findViewById(R.id.gridView1);
			
		    grida.SetIntelligentGridResourceChande(true);

			// Once the select count falls to zero, the grid leaves checkbox mode, the delete
			// button gets its single-delete label back, and the multi-check control is hidden. The
			// onClick delete path compares that label to choose the single-point branch.
			grida.m_SimpleCallBack_SelectCountCallback = (select_cnt) ->
			{
				if(select_cnt == 0)
				{
					grida.SetCheckBoxMode(false);
					
					((Button)findViewById(R.id.vecdata_vw_data_zahyo_1del)).setText("一削除");
					findViewById(R.id.gridraku_multicheck).setVisibility(View.INVISIBLE) ;
				}
			};
			grida.m_MultiModeSetteiCheckBox = null ;

			// Tapping a row scrolls the main 2D view to that point. tyoten_scroll still needs a
			// checked item, or it does nothing.
			grida.setOnItemClickListener2((parent, view, position, rowid) ->
			{
		    	tyoten_scroll(position) ;
			});

			findViewById(R.id.gr_layout2019).setVisibility(View.GONE);
		}
	    catch (Throwable e) { }
	}
	
	public void SetSupportVector(int setvector)
	{
		// Must be called on a freshly pushed view before its OnLayoutInitialAfter runs, because
		// that method and InitialGridDispStart branch on this mode.
		m_usedModeBr2VecdataView = setvector ;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		//＜処理＞
		try
		{
			if(item.getItemId() == R.id.fileopenmenu_01) //「復旧」
			{
				// Reuses the restore button's onClick path, with its GNSS-line check and
				// confirmation dialog, instead of repeating that logic here.
				findViewById(R.id.vecdata_vw_rad_hukkatu).performClick();
			}
		}
		//＜例外処置＞
		catch (Throwable e) { AppData.SCH2(e.toString());}
		return true;
	}

	  protected void tyoten_scroll(int groupmode_index)
	  {
		  try
		  {
			   final GridViewRakuHA grida = (GridViewRakuHA) findViewById(R.id.gridView1);
			   //まずインデックス割り出し
			   int select = grida.getCheckedItemPosition();
			   // Does nothing when no row is checked, even though the index to scroll to is passed
			   // in separately.
			   if(select == AdapterView.INVALID_POSITION)
			   {
				   return ;
			   }

			   Object objpsmgr = grida.GetAdapterFreePoint(groupmode_index);
			   // A grid item is either a JDPointZString, which carries its own coordinates (mode
			   // 10 data), or a String key that must be looked up in the first figure content to
			   // get the vertex position.
			   if(JDPointZString.class.isInstance(objpsmgr))
			   {
				   JDPointZString mptn = (JDPointZString)objpsmgr ;
				   if(mptn != null)
				   {
					   pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw(mptn.x, mptn.y , 0.8) ;
				   }
			   }
			   else
			   {
				   IOJZukeiContent moc = AppData2.GetZukeidata(0) ;
				   ApexFOne aone = null ;
				   if(objpsmgr != null)
					   aone = moc.GetApexFromBspstring((String)objpsmgr );
				   if(aone != null)
				   {
					   pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw(aone.m_x, aone.m_y , 0.8) ;
				   }
			   }
		  }
		  catch (Throwable e) { AppData.SCH2(e.toString());}
	  }

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b)
		{
			//＜スーパ＞
			super.onLayout(changed, l, t, r, b);
			// After the base layout, lets the base class resize the children for the new bounds.
			LayoutAutoResizeing();
		}

		//レイアウト安定化タイミングが通知される。
		@Override
		protected void OnLayoutInitialAfter()
		{
			try
			{
			    View vh2 = findViewById(R.id.include_header_1);
			    vh2.setVisibility(View.GONE);
			    vh2 = findViewById(R.id.include_header_gpslatlon);
			    vh2.setVisibility(View.GONE);
			    vh2 = findViewById(R.id.include_header_5);
			    vh2.setVisibility(View.VISIBLE);

			    // Mode 10 hides the per-measurement-count layout, since the 4/5 checkboxes in it
			    // do not apply. The clear-test button is wired and shown only in debug mode.
			    if(m_usedModeBr2VecdataView == 10)
				{
			    	findViewById(R.id.vecdatagps_sokutensuu_betu_lay).setVisibility(View.GONE);
				    
			    	if(AppData.GetDebugMode() == true)
			    	{
					    findViewById(R.id.vecdata_vw_cleartest).setOnClickListener(this);
				    	findViewById(R.id.vecdata_vw_cleartest).setVisibility(View.VISIBLE);
			    	}
				}

			  		// Runs after the grid is filled, in both the direct and the asynchronous
			  		// branch of InitialGridDispStart, so the headers and radios below match the
			  		// loaded rows.
			  		InitialGridDispStart(
			  		(bcb) ->
			  	    {
			  			//======================================================================================================
					    //append type header
			  			TryRaddioOfSokuCntMode();
					    TryRaddioOfGridMode(DEF_GPS_LIST) ;	//GPSのリストモードへリセット
			  		  	
					    if(m_usedModeBr2VecdataView == 10)
					    {
						    TextView tv0 = (TextView)findViewById(R.id.vecdata_vw_title);
							tv0.setText("GNSSデータ域のみの点");
					    }
					    else
					    {
					    	TextView tv0 = (TextView)findViewById(R.id.vecdata_vw_title);
							tv0.setText("GNSS点リスト");
					    }
					    
					    
						View vh3 = findViewById(R.id.include_header_5) ;
						TextView mtxhd = (TextView)vh3.findViewById(R.id.rowtext7) ;
						// The config property "偏差モード" picks the label of the deviation column: 0
						// gives the within-set difference label, and any other value gives the
						// standard-deviation label.
						if(AppData.m_Configsys.GetPropInt("偏差モード") == 0)
						{
							mtxhd.setText("ｾﾂ内較差XY");
						}
						else
						{
							mtxhd.setText("標準偏差XY");
						}
					    
					    
					    // With fewer than 100 entries, the jump-by-100 buttons are hidden because
					    // they could not move past the grid's own bounds. For example, 80 entries
					    // hides them, while 100 or more keeps them.
					    if(m_vectorSupport.m_SearchEndGpsAllDatas.size() < 100)
					    {
					    	findViewById(R.id.vecdata_vw_scrollu100).setVisibility(View.INVISIBLE);;
					    	findViewById(R.id.vecdata_vw_scrolld100).setVisibility(View.INVISIBLE);;
					    }
				
						//================================================================================
				
					    AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.size();

						GridViewRakuHA gridb = (GridViewRakuHA) findViewById(R.id.gridView1);
						
						
						m_Debug++ ;
			  	    });
			  		
					m_Debug++ ;
	
			}
			catch (Throwable e) { AppData.SCH2(e.toString());}
		}
		
		protected void InitialGridDispStart(final JSimpleCallback caaf )
		{
  		   GridViewRakuHA gridb = (GridViewRakuHA) findViewById(R.id.gridView1);
 		   // Each reload starts in single-select mode with the grid emptied, so rows from a
 		   // previous load or from multi-select never carry over.
 		   gridb.SetCheckBoxMode(false); // 最初は単数を赴くとする

			//非同期モードでつくる
		   gridb.allClearData() ;
		   Button b1 = (Button)findViewById(R.id.vecdata_vw_data_zahyo_1del);
		   b1.setText("一削除");
		   // In mode 10 the same button restores a point instead of deleting it, and onClick
		   // branches on the mode before it reads this label.
		   if(m_usedModeBr2VecdataView == 10)
		   {
			   b1.setText("単点に復活");
		   }
		   
		   gridb.m_MultiSelectEnable = false ;
		   
			TextView tv = (TextView)findViewById(R.id.vecdata_vw_data_ptncnttitle);
			tv.setText("GNSS点　　");
			
			// The GNSS count label shows every stored sentence entry, not the number of rows. The
			// row count is written to vecdata_vw_data_ptncnt once the grid is built.
			int gps_cnt = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.size();
			
			GridViewRakuHA gridview = (GridViewRakuHA) findViewById(R.id.gridView1);
		   
							tv = (TextView)findViewById(R.id.vecdata_vw_data_gpscnt);
			 				String ppppp = String.format("%d" , gps_cnt);
			 				tv.setText(ppppp);

			// Mode 5 fills the grid directly and calls the callback right away. Every other mode
			// goes through the progress dialog below.
			if(m_usedModeBr2VecdataView == 5)
			{
				m_vectorSupport.InitialGridDispStartARUQGPSTenAllN(gridview , 2);

				gridview.LayoutAfterToGoGrid(null) ;
				gridview.notifyDataSetChanged();
				
				ppppp = String.format("%d", gridview.getAdapter().getCount());
				
				TextView tv1 = (TextView)findViewById(R.id.vecdata_vw_data_ptncnt);
				tv1.setText(ppppp);
				
				caaf.CallbackJump(1);
			}
			else
			{
				  JProgressDialog3 ww = new JProgressDialog3(pappPointa) ;
				  JSimpleRunnable2 jsw = new JSimpleRunnable2()
				  {
							@Override
							public void run()
							{
								try
								{
									long start = SYSTEMTIME.GetLocalTimeF();
									
									GridViewRakuHA gridview = (GridViewRakuHA) findViewById(R.id.gridView1);

									// Only modes 4 and 10 load data here, so any other mode value
									// leaves the grid empty after the dialog.
									if(m_usedModeBr2VecdataView == 4)
									{
										m_vectorSupport.InitialGridDispStartARUQGPSTenAllN(gridview , 1) ;
									}
									if(m_usedModeBr2VecdataView == 10)
									{
										m_vectorSupport.InitialGridDispStartARUQGPS_IOGpsSentenceOnlyData(gridview) ;
									}

									//最低0.4秒は表示する
									double endtm = SYSTEMTIME.GetLocalTimeF()-start ;
									endtm = endtm/10000000 ; //これで 秒とりだし
									// Keeps the dialog up for at least 0.4 s. For example, a 0.1 s
									// load sleeps 400 − 100 = 300 ms, and a 0.5 s load does not
									// sleep.
									if(endtm < 0.4)
									{
										Thread.sleep((long) (400 - endtm*(1000)));
									}
									
									ww.dismiss();
									//===============================スレッド復旧後
									ActAndAruqActivity.m_handler.post( () ->
									{
											gridview.LayoutAfterToGoGrid(null) ;
											gridview.notifyDataSetChanged();
											
											String ppppp = String.format("%d", gridview.getAdapter().getCount());
											
											TextView tv1 = (TextView)findViewById(R.id.vecdata_vw_data_ptncnt);
											tv1.setText(ppppp);
											
											// m_back is the JSimpleRunnable2 field that
											// SetCallback fills at the call below. Because that
											// happens before initialStart, the callback is set
											// before run can reach this line.
											m_back.CallbackJump(1);
									}) ;
								}
								catch (Throwable e) { AppData.SCH2(e.toString());}
							}

				  };

				  jsw.SetCallback(caaf); //非同期コールバックの設定
				
				  ww.initialStart( "データ展開中" , "お待ちください" , false, jsw) ;
			}
		  }
		
		/**
		 * Shows the current mode on the two count checkboxes: mode 4 checks "all", mode 5 checks
		 * the two-count box, and mode 10 leaves both unchecked.
		 */
		protected void TryRaddioOfSokuCntMode()
		{
		    ((CheckBox)findViewById(R.id.vecdata_vw_rad_soku2)).setChecked(false);
		    ((CheckBox)findViewById((R.id.vecdata_vw_rad_sokuall))).setChecked(false);
		    
		    if(this.m_usedModeBr2VecdataView == 4)
		    {
		    	((CheckBox)findViewById((R.id.vecdata_vw_rad_sokuall))).setChecked(true);
		    	
		    }
		    else if(this.m_usedModeBr2VecdataView == 5)
		    {
		    	((CheckBox)findViewById(R.id.vecdata_vw_rad_soku2)).setChecked(true);
		    }
		}
		/**
		 * Only swaps the row layout between coordinate rows (0) and GPS-info rows (any other
		 * value). Unlike TryRaddioOfGridMode, it leaves headers and radio buttons unchanged.
		 */
		protected void GridDispModeChange( int startgrid_displaymode )
		{
		 try
		 {
			final GridViewRakuHA gridview = (GridViewRakuHA) this.findViewById(R.id.gridView1);
			
			
			if(startgrid_displaymode == 0)
			{
			    	gridview.SetOneRecodLayout(R.layout.gridrec_veclist_zahyo_contents );
			    	m_used_raddio_mode = DEF_ZAHYO_LIST ;
			}
			else
			{
			    	gridview.SetOneRecodLayout(R.layout.gridrec_veclist_gpsinfo_contents );
			    	m_used_raddio_mode = DEF_GPS_LIST ;
			}
			gridview.notifyDataSetChanged();
		}
		catch (Throwable e) { AppData.SCH2(e.toString());}
		}

		protected void TryRaddioOfGridMode( int startgrid_displaymode )
		{
		 try
		 {
			// Skips repeated clicks on the radio that is already active, so the grid is not
			// re-laid out.
			if(m_used_raddio_mode == startgrid_displaymode)
				return ;

	          // Hides every header and unchecks all three radios first, so exactly one header and
	          // one radio are on when the branch below matches. A mode value other than the three
	          // constants leaves them all off.
	          View vh2 = findViewById(R.id.include_header_1);
	          vh2.setVisibility(View.GONE);
	          vh2 = findViewById(R.id.include_header_5);
	          vh2.setVisibility(View.GONE);
	          vh2 = findViewById(R.id.include_header_gpslatlon);
	          vh2.setVisibility(View.GONE);
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_zahyo2)).setChecked(false);
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_gpslist)).setChecked(false);
			((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_latlonlist)).setChecked(false);
			

			final GridViewRakuHA gridview = (GridViewRakuHA) this.findViewById(R.id.gridView1);
			m_used_raddio_mode = startgrid_displaymode ;
			
			if(startgrid_displaymode == DEF_ZAHYO_LIST)
			{
				vh2 = findViewById(R.id.include_header_1);
				vh2.setVisibility(View.VISIBLE);
				((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_zahyo2)).setChecked(true);
				gridview.SetOneRecodLayout(R.layout.gridrec_veclist_zahyo_contents );
			}
			else if(startgrid_displaymode == DEF_GPS_LIST)
			{
				vh2 = findViewById(R.id.include_header_5);
				vh2.setVisibility(View.VISIBLE);
				((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_gpslist)).setChecked(true);
				gridview.SetOneRecodLayout(R.layout.gridrec_veclist_gpsinfo_contents );
			}
			else if(startgrid_displaymode == DEF_GPS_LATLON)
			{
				vh2 = findViewById(R.id.include_header_gpslatlon);
				vh2.setVisibility(View.VISIBLE);
				((RadioButtonBreakEnable)findViewById(R.id.vecdata_vw_rad_latlonlist)).setChecked(true);
				gridview.SetOneRecodLayout(R.layout.gridrec_veclist_gpslatlon_contents );
			}
			gridview.notifyDataSetChanged();
		}
		catch (Throwable e) { AppData.SCH2(e.toString());}
		}

		//＜処理＞
		@Override
		public void onClick(final View v)
		{
			int cl_id = v.getId();
			try
			{
				if(cl_id == R.id.vecdata_vw_cleartest)
				{
					// The clear-test action runs only when GNSS sentence data exists. After it
					// clears the data, the view closes through OnCancel.
					if(AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.size() > 0)
					{
					    JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "確認" ,  
					    		"GNSSデータ域を全クリアします", "はい" , "キャンセル", 
					    		(addinfo, m_alertResult) ->
							    	{				   
							    		if(JAlertDialog2.isOk(addinfo, m_alertResult))
							    		{
							    			AppData2.m_MainDocument.GetIOGpsSentence().clear() ;
							    			OnCancel();
							    		}
							    	});
					}
				}
				
				if(cl_id == R.id.vecdata_vw_scrollu100)
				{
					final GridViewRakuHA gridview = (GridViewRakuHA) findViewById(R.id.gridView1);
					int cidx = gridview.getFirstVisiblePosition() ; 
					int ofset = gridview.getTopIndex() ;
					// Moves up 100 rows from the first visible row, stopping at row 0. For
					// example, 250 goes to 150, and 60 goes to 0.
					int newidx = cidx - 100 ;
					if(newidx <= 0)
					{
						gridview.setSelection(0) ;
					}
					else
					{
						gridview.setSelection(newidx) ;
					}
					
				}
				if(cl_id == R.id.vecdata_vw_scrolld100)
				{
					final GridViewRakuHA gridview = (GridViewRakuHA) findViewById(R.id.gridView1);
					int cidx = gridview.getFirstVisiblePosition() ;
					int ofset = gridview.getTopIndex() ;
					int maxidx = gridview.getCount() -1;
					// Moves down 100 rows, stopping at the last row. For example, with 180 rows
					// and first visible row 90, 190 ≥ 179 so the selection goes to 179.
					int newidx = cidx + 100 ;
					if(newidx >= maxidx)
					{
						gridview.setSelection(maxidx) ;
					}
					else
					{
						gridview.setSelection(newidx) ;
					}
				}
				if(cl_id == R.id.vecdata_vw_scrolldlast)
				{
					final GridViewRakuHA gridview = (GridViewRakuHA) findViewById(R.id.gridView1);
					gridview.setSelection(gridview.getCount()-1) ;
				}
				
				
				if(cl_id == R.id.vecdata_vw_rad_hukkatu) //「復旧」
				{
					// Switching to restore mode is refused while a GNSS line is being acquired.
					if(AppData2.m_MainDocument.isGpsFlyingSokuteiCheck(null))
					{
					    JAlertDialog2.showHai(this.pappPointa, "確認", "GNSSのライン取得中は「GNSSデータモード」に移行できません。");
					    return ;
					}
					JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "確認" ,  
								    		"削除済みのGNSS点をGNSSデータ経由で復活させます。\n移行すると、GNSS点リスト機能を終了します。\nよろしいですか？", 
											"はい" , "キャンセル", 
											(addinfo, m_alertResult) ->
									    	{				   
											    if(JAlertDialog2.isOk(addinfo, m_alertResult))
									    		{
									    			// Closes this view first. The push of the mode-10
									    			// instance is posted so it runs after this close has
									    			// been handled on the handler.
									    			OnCancel();
													ActAndAruqActivity.m_handler.post( () ->
													{
														Brb3Vecdata_tangpsView mvec = (Brb3Vecdata_tangpsView)pappPointa.m_axBroad3Change.PushView(Brb3Vecdata_tangpsView.class.getName(), true);
														mvec.SetSupportVector(10);
													}) ;
												}
									    	});
				}
				if(cl_id == R.id.vecdata_vw_rad_soku2)
				{
					// Clicking a CheckBox toggles it, so clicking the active mode's box is undone
					// by checking it again and returning. Any other click rebuilds the view in the
					// new mode.
					if(this.m_usedModeBr2VecdataView == 5)
					{
					    ((CheckBox)findViewById(R.id.vecdata_vw_rad_soku2)).setChecked(true);
					    return ;
					}
					
					//GNSSデータ域(PTN)モードに移行
					OnCancel();
					ActAndAruqActivity.m_handler.post( () ->
					{
						Brb3Vecdata_tangpsView mvec = (Brb3Vecdata_tangpsView)pappPointa.m_axBroad3Change.PushView(Brb3Vecdata_tangpsView.class.getName(), true);
						mvec.SetSupportVector(5);
					}) ;
				}
				// From this if on, the checks form one else-if chain. The earlier checks are
				// separate ifs, and all of them match distinct ids.
				if(cl_id == R.id.vecdata_vw_rad_sokuall)
				{
					if(this.m_usedModeBr2VecdataView == 4)
					{
					    ((CheckBox)findViewById(R.id.vecdata_vw_rad_sokuall)).setChecked(true);
					    return ;
					}
					
					OnCancel();
					ActAndAruqActivity.m_handler.post( () ->
					{
						Brb3Vecdata_tangpsView mvec = (Brb3Vecdata_tangpsView)pappPointa.m_axBroad3Change.PushView(Brb3Vecdata_tangpsView.class.getName(), true);
						mvec.SetSupportVector(4);
					}) ;
				}
				else if(cl_id == R.id.vecdata_vw_rad_zahyo2)
				{
					TryRaddioOfGridMode( DEF_ZAHYO_LIST ) ;
				}
				else if(cl_id == R.id.vecdata_vw_rad_gpslist)
				{
					TryRaddioOfGridMode( DEF_GPS_LIST ) ;
				}
				else if(cl_id == R.id.vecdata_vw_rad_latlonlist)
				{
					TryRaddioOfGridMode( DEF_GPS_LATLON ) ;
				}
				else if(cl_id == R.id.vecdata_vw_data_zahyo_1del)
				{
					//復活モードでは選択中のGNSS情報から単点を生成する
					if(this.m_usedModeBr2VecdataView == 10)
					{
						GridViewRakuHA gridview = (GridViewRakuHA) findViewById(R.id.gridView1);
						// Restoring needs a checked row, and the row index is captured here before
						// the confirmation dialog opens.
						final int select = gridview.getCheckedItemPosition();
						if(select == AdapterView.INVALID_POSITION)
						{
							return ;
						}
						
						AppData2.m_undoSystemControl.clearM(true);
						
						JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "確認" ,  
								    		"GNSS情報から点を生成します。\n（同座標に点がある場合は作成しません）\n実行しますか？", 
											"はい" , "キャンセル", 
											(addinfo, m_alertResult) ->
									    	{				   
											    if(JAlertDialog2.isOk(addinfo, m_alertResult))
									    		{
											    	AppData.SCH2NoToast("GNSS点消失の復帰機能実施");
											    	
											    	// Only a successful restore triggers the redraw and
											    	// sets the flag that makes OnOK save a backup.
											    	if(MakeTanten(select) == true)
											    	{
											    		//図形が変化したので再描画する
														AppData2.GetZukeidata(0).VecMinMaxCacheClear();
												    	this.pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true) ;
														this.pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();
											    		this.m_LifeHukkyuuGNSS_execed = true ;
											    	}
									    		}
									    	});
						return ;
					}

					// Deletion is refused while a GNSS line is being acquired, the same check as
					// for restore.
					if(AppData2.m_MainDocument.isGpsFlyingSokuteiCheck(null))
					{
					    JAlertDialog2.showHai(this.pappPointa, "確認", "GNSSのライン取得中は点の削除はできません。");
					    return ;
					}
					AppData2.m_undoSystemControl.clearM(true);
					
					// The label test chooses the single-point path, and deletion is only done in
					// modes 4 and 5.
					if( ((Button)findViewById(R.id.vecdata_vw_data_zahyo_1del)).getText().toString().compareTo("一削除") == 0 ) //単数(点）版
					{
						if( (this.m_usedModeBr2VecdataView == 4) || (this.m_usedModeBr2VecdataView == 5) )
						{
			    			final GridViewRakuHA gridview = (GridViewRakuHA) findViewById(R.id.gridView1);
			    			final int select1 = gridview.getCheckedItemPosition();

			    			if(select1 == AdapterView.INVALID_POSITION)
			    			{
			    				return ;
			    			}
			    			// In modes 4 and 5 the adapter's free item is the String key that
			    			// m_SearchEndGpsAllDatas is keyed by.
			    			String curkey = (String)gridview.GetAdapterFreePoint(select1);

							Brb3VecdataView_subsupport_sub.OneSearchAllApexSeacherG onefindp = m_vectorSupport.m_SearchEndGpsAllDatas.get(curkey) ;
							
							String helpap = "GNSS点[" + onefindp.m_ApexFone.m_tenname + "]を";
							 // A use count of 2 or more means the vertex is shared by several
							 // figures, so the prompt warns about that instead of naming a single
							 // point.
							 if(onefindp.m_UsedCount >= 2)
					    	 {
								helpap = "選択GNSS点["+ onefindp.m_ApexFone.m_tenname +  "]は、複数図形の共有頂点です。\n" ;
					    	 }
							JAlertDialog2.showMessageType2Dismiss(this.pappPointa, "確認" ,  
											    		helpap +   "\n削除してよろしいですか？", 
														"はい" , "キャンセル", 
														(addinfo, m_alertResult) ->
												    	{				   
														    if(JAlertDialog2.isOk(addinfo, m_alertResult))
												    		{
														    	try
																{
																	IOJZukeiContent mDataC = AppData2.GetZukeidata(0);
																	// Finds every figure/vertex position that matches
																	// the key. Only the first hit is checked for compass
																	// use, and if it is a compass start or end point the
																	// whole delete is refused.
																	ArrayList<IOJZukeiContent.ZukeiModoriIndex> moris = mDataC.KusizasiKensaku( curkey);
													
																	if(moris.size() > 0)
																	{
																		ApexFOne defapap = mDataC.m_ZData.get(moris.get(0).m_zukeIndex).m_apexfarray.get(moris.get(0).m_apexIndex) ;
																		if(defapap.m_zokusei !=null && defapap.m_zokusei.m_apexZokusei != null)
																		{
																			if(defapap.m_zokusei.m_apexZokusei.m_CpsUseCnt > 0)
																			{
																		    		JAlertDialog2.showHai(this.pappPointa, "消去確認", 
																		    				"コンパスの始点、終点になっている点は削除できません。");
																		    		return ;
																			}
																		}
																	}
													
																	// Deletes every matched vertex, stamped with the
																	// current time. Then the shape cache is cleared and
																	// the CAD screen is reloaded so the drawing stops
																	// showing the point.
																	mDataC.deleteApexEngine2(moris ,
																			     SYSTEMTIME.GetLocalTimeF() ) ;
										
																	mDataC.VecMinMaxCacheClear();
																	this.pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true) ;
																	this.pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();
																	
																	// Reloads the grid, then checks the row at the old
																	// index, limited to the new count. For example,
																	// deleting row 5 of 6 leaves 5 rows, so row 4 is
																	// checked and the top row is set to 3.
																	this.InitialGridDispStart( (x_cbp) ->
																	{
																			int newval = select1 ;
																			int cnt = gridview.getCount();
																			if(newval >= cnt)
																				newval = cnt-1;
																			int topval = newval - 1;
																			if(topval < 0)
																				topval = 0 ;
																			gridview.setSelection(topval);
																			gridview.setItemChecked( newval , true);
																			tyoten_scroll(newval) ;
																			
																	});
											    		
																}
																catch (Throwable e) { AppData.SCH2( e.toString()); }
												    		}
												    	});
										}
					}
				}
				else if(cl_id == R.id.idok)
				{
					this.OnOK();
				}
		}
		catch (Throwable e) { AppData.SCH2(e.toString());}
	
	}

	protected boolean MakeTanten( int select1 )
	{
		boolean result = false ;
	  	final GridViewRakuHA gridview = (GridViewRakuHA) findViewById(R.id.gridView1);
	  	
	  	// Returns false without changing anything when there is no selection, when the item is not
	  	// a JDPointZString, when a point already sits at the same coordinates, or when the point
	  	// ID already exists.
	  	if(select1 == AdapterView.INVALID_POSITION)
	  	{
	  		return result ;
	  	}
	  	Object objpsmgr = gridview.GetAdapterFreePoint(select1);
		if(objpsmgr != null)
		{
			if(JDPointZString.class.isInstance(objpsmgr))
			{
				JDPointZString  mptn_point = (JDPointZString)objpsmgr ;
				GridViewRakuHA.GridOnelineField gof = gridview.getAdapterInternal_ofIndex(select1);
				int maxcooli = gof.m_FiledDatas.size() ;
				
				IOJZukeiContent moc = AppData2.GetZukeidata(0) ;
				if( moc.GetOnaziPoint(mptn_point.x , mptn_point.y) == true)
				{
					Toast.makeText( this.pappPointa , "同一座標に点があります。GNSS点は作成できません。" , Toast.LENGTH_LONG).show(); ;
					return result ;
				}

				moc = AppData2.GetZukeidata(0) ;
				if(  moc.GetApexFromBspstring(mptn_point.m_name) != null  )
				{
					Toast.makeText( this.pappPointa , "点IDがすでにあります。GNSS点は作成できません。(ERR-A631)" , Toast.LENGTH_LONG).show(); ;
					return result ;
				}
										
				// The new single-point figure is built from the first field of the grid row
				// together with the point's x, y, z. It keeps the GNSS point's name as its ID and
				// is flagged as dynamic before it is appended to the first figure content.
				JZukeiContent  tanten = JZukeiContent.Make1Zukei1TantenDYNA(
							gof.m_FiledDatas.get(0) ,
							mptn_point.x , mptn_point.y , mptn_point.z , 0);
				tanten.m_apexfarray.get(0).setID(mptn_point.m_name) ;
				
				tanten.m_apexfarray.get(0).m_zokusei.m_apexZokusei.SetSokuHoho(1) ;
				
				tanten.m_DynamicUsedFlag = true ;
				tanten.m_apexfarray.get(0).m_DynamicApexUsedFlag = true ;
				
				moc.m_ZData.add(tanten) ;
				
				return true ;

			}
		}		
		return result ;
	}

	/**
	 * Base for the loader passed to the progress dialog. The anonymous subclass in
	 * InitialGridDispStart overrides run and reads m_back to report completion.
	 */
	class JSimpleRunnable2 implements Runnable
	{
		JSimpleCallback m_back = null ;
		public void SetCallback( JSimpleCallback in_back)
		{
			m_back = in_back ;
		}
		@Override
		public void run()
		{
		}
	}
	

	//＜処理＞
	@Override
	public void OnOK()
	{
		// Pops this view first. A backup is saved only if a point was restored during this view's
		// life, and then the main 2D view is reloaded and redrawn.
		this.m_parentKanriClass2.popView();
		if(m_LifeHukkyuuGNSS_execed == true)
		{
			pappPointa.DocumentSaveBackupStCallB("GNSSデータ復旧後", null) ;
		}
		this.pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true) ;
		this.pappPointa.m_Aruq2DContenaView.m2DView.invalidate();

	}
	
	/**
	 * Set only by a successful restore in mode 10 and read by OnOK, so a new instance starts
	 * without a pending backup.
	 */
	boolean m_LifeHukkyuuGNSS_execed = false ;
	
	//＜処理＞
	@Override
	public void OnCancel()
	{
		// Cancel does the same as OK, so mode switches and the clear action, which close through
		// OnCancel, also save the backup after a restore.
		OnOK();
	}

	//＜メンバー変数＞


	//このクラスの挙動を変更するモード
	//4,5:点リスト表示 10:GNSSデータ域の点を単点に復活
	public int  m_usedModeBr2VecdataView = 4 ;

}
