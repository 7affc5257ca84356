/*
 * A RelativeLayout that stacks the 2D drawing view over an optional osmdroid tile map. The
 * constructor creates the full-size A2DView. OsmMap_DispSwitch_of_NewSetView later adds, rebuilds
 * or removes the map view according to the "pOSM表示" setting. It uses setOsmMapData to point
 * osmdroid's tile cache at a folder for the chosen map. Each time, the drawing view is raised
 * above the map so the drawing stays on top.
 */
package zallavan.andaruq;

import android.content.Context;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import zallavan.aruq2023.onlineMap.JosmroidMapViewEx;
import zallavan.aruq2023.onlineMap.OnlineMapServerController;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.util.Map;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.modules.SqlTileWriter;

public class Aruq2DBase extends RelativeLayout {
	public A2DView m2DView = null;
	private BearAruqPlaceActivity pappPointa = null;

	public JosmroidMapViewEx m_mapview = null;

	public OnlineMapServerController m_onlineMapServerController =   null;
	boolean m_createive_initial = true;
	boolean m_ResizeFinish=false;
	/**
	 * The context must be a BearAruqPlaceActivity; the cast sits outside the try, so any other
	 * context throws. A failure while creating the child view or the controller is swallowed and
	 * leaves that field null.
	 */
	public Aruq2DBase(Context context) {
		super(context);
		long lLeal = SYSTEMTIME.GetLocalTimeF();
		pappPointa = (BearAruqPlaceActivity) context;
		setWillNotDraw(false);
		try{
			m2DView = new A2DView(context);
			this.addView(m2DView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			m_onlineMapServerController = new OnlineMapServerController();
		}catch(Throwable e){
		
		}
		lLeal = SYSTEMTIME.GetLocalTimeF();

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if(m_createive_initial) {
			try {
				m_mapview=null;
			}catch(Throwable e){
			}

			BearAruqPlaceActivity.m_handler.post(new Runnable() {
					    
					    @Override
					    public void run() {
							m_ResizeFinish=true;

					    }
				 });
		}
		m_createive_initial=false;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}



	/**
	 * A setting of 1 shows the map and any other value removes it. An existing map view is always
	 * discarded and a new one built, so a changed map choice or transparency is picked up. Any
	 * exception, such as a missing entry for the configured map key, is swallowed.
	 */
	public void OsmMap_DispSwitch_of_NewSetView(){

		int iOSMBazu = 0;
		iOSMBazu = AppData.m_Configsys.GetPropInt("pOSM表示");
		String strName="osm";
		try {

			if (iOSMBazu == 1) {
				if(m_mapview != null) {
					this.removeView(pappPointa.m_Aruq2DContenaView.m_mapview);
					m_mapview = null;
					pappPointa.Act_GC(100);
					bringToFrontByChild();
				}


				if (m_mapview == null) {
					setOsmMapData(iOSMBazu);




					m_mapview =  new JosmroidMapViewEx(pappPointa,null);


					Map<String, OnlineMapServerController.OnlineMapContent> onlineMapList = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController.ONLINE_MAP_SETTING_DATA;
					String key = "";
					double dbs = 1.0;
					if (iOSMBazu == 1) {
						strName = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
						key = strName;
						dbs = AppData.m_Configsys.GetPropDouble("ONLINE_MAP_TOUKA1");
					}
					OnlineMapServerController.OnlineMapContent mI = m_onlineMapServerController.ONLINE_MAP_SETTING_DATA.get(key);
					// The zoom limits and the starting level come from the configured map's entry.
					m_mapview.setZoomLevel(
							mI.m_zoomMin,
							mI.m_zoomMaxView,
							mI.m_zoomInit);

					String sPath = jbase.CheckSDCard()+AppData.ONLINE_MAP_CACHE_FOLDER+"/"+strName;
					jbase.MediaScan2(pappPointa,sPath+"/"+"cache.db");
					jbase.MediaScan2(pappPointa,sPath+"/"+"cache.db-journal");

					addView(m_mapview, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

					// Because the map is added after the drawing view it would cover it, so the
					// drawing view is brought forward to stay on top. The map takes no touches.
					m2DView.bringToFront();


					m_mapview.setEnabled(false);
					m_mapview.setClickable(false);
					m_mapview.getLayoutParams();
					RelativeLayout.LayoutParams layoutparamM = (RelativeLayout.LayoutParams)m_mapview.getLayoutParams();

					layoutparamM.width = m2DView.GetBasisProRect().Width();
					layoutparamM.leftMargin = 0;
					m_mapview.setLayoutParams(layoutparamM);

					// ONLINE_MAP_TOUKA1 is the map's opacity; for example, 0.5 draws the map half
					// transparent under the drawing.
					m_mapview.setAlpha((float)dbs);


				}
				bringToFrontByChild();
				// The map's own setup runs only when GetZahyoClearing is false.
				if(m2DView.mp_mapDisp.GetZahyoClearing()){
				}else {
						m_mapview.InitSystem1();
				}





			} else {
				if(m_mapview != null) {
					this.removeView(pappPointa.m_Aruq2DContenaView.m_mapview);
					m_mapview = null;
					pappPointa.Act_GC(100);
				}
				bringToFrontByChild();


			}
		}catch(Throwable ex) {
		}
	}
	private void setOsmMapData(int iType){
		// Maps the configured map name to its cache folder name through the controller's file-name
		// table.
		Map<String, String> fileName = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME;
		String key="";
		if(iType == 1) {
			 key = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
			key =  fileName.get(key);
		}

		String sRootPath = jbase.CheckSDCard()+AppData.ONLINE_MAP_CACHE_FOLDER;
		if(!(new File(sRootPath).exists())){
			AppData.MakeFolderEX_PrizmAttac(sRootPath,new StringBuilder());

		}

		String sPath = jbase.CheckSDCard()+AppData.ONLINE_MAP_CACHE_FOLDER+"/"+key;
		File f = new File(sPath);
		if(!f.exists()){
			AppData.MakeFolderEX_PrizmAttac(sPath,new StringBuilder());
		}


		// osmdroid's base path and tile cache both point at the per-map folder. The cap of
		// 2097152000 bytes is 2000 × 1024 × 1024, that is 2000 MiB.
		Configuration.getInstance().setOsmdroidBasePath(f);
		Configuration.getInstance().setOsmdroidTileCache(f);
		Configuration.getInstance().setTileFileSystemCacheMaxBytes(
				2097152000L
		);
		// Saving and then loading the configuration writes these settings to the default shared
		// preferences and reads them back, before the tile database is refreshed.
		Configuration.getInstance().save(pappPointa, PreferenceManager.getDefaultSharedPreferences(AppBearuqApplication.m_appContext.getApplicationContext()));
		Configuration.getInstance().load(pappPointa,PreferenceManager.getDefaultSharedPreferences(AppBearuqApplication.m_appContext.getApplicationContext()));

		new SqlTileWriter().refreshDb();
	}
	public void bringToFrontByChild() {
	}
static int m_Debug;
}
