/*
 * Collects GPS fixes until a target count is reached and reports the mean position of the
 * collected points. SetAddData is the entry point. Without limits it accepts every point. With
 * limits it hands the point to SetAddData2Seigen. That method first builds a front buffer of
 * mutually close points, then moves them into the main buffer once enough have gathered. After
 * that, each new point must lie within the 2D and Z limits of the main mean. Every add refreshes
 * m_TraceWindowGpsget with the mean, the new point and a status string.
 */
package zallavan.aruq2017.gpspac;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.primitive.JDPointZTime;

import bear.Place.TraceFlicker.vxSidePopPanelVisionGetGpsOne;

import java.util.ArrayList;

public class GpsCountMaxBuffer {
	final static boolean m_debuggerOfLogSave=false;
	
	static int m_Debug = 0; 
	
	public GpsCountMaxBuffer(){
		clear();
	}

	/**
	 * clear() sets this back to null, so assign it after SetInitialMode.
	 */
	public vxSidePopPanelVisionGetGpsOne m_TraceWindowGpsget=null;
	
	
	/**
	 * Kept in step with m_GpsSokuXYtArrayList: every add and addAll touches both lists, and the
	 * means read only the XY list.
	 */
	public ArrayList<GpsSokuiResult2> m_GpsSokuiResult2ArrayList = new ArrayList<GpsSokuiResult2>();
	public ArrayList<JDPointZTime> m_GpsSokuXYtArrayList=new ArrayList<JDPointZTime>();
	
	/**
	 * SetAddData returns true once the main buffer holds at least this many points.
	 */
	public int  m_max_count=1;
	public boolean m_SeigenGetMode=false;
	
	/**
	 * Horizontal limit and vertical (m_seigenZ) limit against the current mean; a value of 0 turns
	 * that check off.
	 */
	double m_seigen2D; 
	double m_seigenZ;
	/**
	 * Counts points rejected against the main mean; it is shown in the status string and reset
	 * only by clear().
	 */
	int m_seigen_outsidecounter=0;
	
	
	/**
	 * Staging buffers that hold candidate points until the trigger count from the config is
	 * reached.
	 */
	public ArrayList<GpsSokuiResult2> m_TriggerFront_GpsSokuiResult2ArrayList = new ArrayList<GpsSokuiResult2>();
	public ArrayList<JDPointZTime> m_TriggerFront_GpsSokuXYtArrayList=new ArrayList<JDPointZTime>();

	/**
	 * Does not reset m_SeigenGetMode; limits fall back to 1 and the count target to 1.
	 */
	public void clear(){
		m_GpsSokuiResult2ArrayList.clear();
		m_GpsSokuXYtArrayList.clear();
		m_max_count=1;
		m_TraceWindowGpsget=null;
		
		m_seigenZ =1;
		m_seigen2D=1;
		
		m_seigen_outsidecounter =0;
		m_TriggerFront_GpsSokuiResult2ArrayList.clear();
		m_TriggerFront_GpsSokuXYtArrayList.clear();
	}
	/**
	 * Calls clear() first, so any earlier points and the trace window are dropped.
	 */
	public void SetInitialMode(int max_count,boolean SeigenGetMode
		,double seigen2D,double seigenZm){
		clear();
		m_max_count = max_count;
		m_SeigenGetMode=SeigenGetMode;
		
		m_seigen2D =seigen2D;
		m_seigenZ =seigenZm;
	}
	
	public int GetNowCount(){
		return m_GpsSokuiResult2ArrayList.size();
	}
	
	public JDPointZ GlobalHeikinKeisan(){
		return HeikinKeisan();
	}
	
	
	/**
	 * Returns the mean of the front buffer, or the origin when it is empty.
	 */
	private JDPointZ GetFrontCount_HeikinKeisan(){
		
		JDPointZ ret;
		
		double x,y,z,cnt;

		int size= m_TriggerFront_GpsSokuXYtArrayList.size();
		if( size ==0 ){
			ret = new JDPointZ(0, 0 , 0);
		}else{
			x=0;y=0;z=0;cnt=0;
	    	for( int j=0;j<size;j++ ){
	    		x +=m_TriggerFront_GpsSokuXYtArrayList.get(j).x;
	    		y +=m_TriggerFront_GpsSokuXYtArrayList.get(j).y;
	    		z +=m_TriggerFront_GpsSokuXYtArrayList.get(j).z;
	    		cnt++;
	    	}
	    	
	    	ret = new JDPointZ(x/cnt, y/cnt, z/cnt );
		}
		
		return ret;
	}
	
	
	//現在のバッファの平均座標を計算する
	private JDPointZ HeikinKeisan(){
		JDPointZ ret;
		double x,y,z,cnt;

		int size= m_GpsSokuXYtArrayList.size();
		//まずは計算
		if( size ==0 ){
			// Callers only use this origin for display, not for a limit check against real points.
			ret = new JDPointZ(0, 0 , 0);
		}else{
			x=0;y=0;z=0;cnt=0;
	    	for( int j=0;j<size;j++ ){
	    		x +=m_GpsSokuXYtArrayList.get(j).x;
	    		y +=m_GpsSokuXYtArrayList.get(j).y;
	    		z +=m_GpsSokuXYtArrayList.get(j).z;
	    		cnt++;
	    	}
	    	
	    	ret = new JDPointZ(x/cnt, y/cnt, z/cnt );
		}
		return ret;
	}
	
	
	
	/**
	 * If both buffers are empty, the point starts the front buffer. If the front buffer has
	 * points, the new point is checked against their mean. Otherwise it is checked against the
	 * main mean.
	 */
	public void SetAddData2Seigen(GpsSokuiResult2 r2, JDPointZTime ng){
		
		boolean removed=false;
			//Seigenの制限をもつバージョン
		int trigger_count = AppData.m_Configsys.GetPropInt("pmpropa_gettriggercount");
		// A configured 0 is treated as 1.
		if( trigger_count==0) trigger_count=1;
		// No trigger_count check happens here, so the front buffer moves to the main buffer at the
		// second call at the earliest.
		if( m_GpsSokuiResult2ArrayList.size()==0 &&
			m_TriggerFront_GpsSokuiResult2ArrayList.size()==0){
			m_TriggerFront_GpsSokuiResult2ArrayList.add(r2);
			m_TriggerFront_GpsSokuXYtArrayList.add(ng);

			String str=String.format("(平均化誤差　開始条件:%d／%d)",
				m_TriggerFront_GpsSokuiResult2ArrayList.size(),trigger_count);
			
			m_TraceWindowGpsget.SetDisplay(ng, ng, 0 ,m_max_count,str );


			return;
		}
        
		if( m_TriggerFront_GpsSokuiResult2ArrayList.size()> 0 ){
			JDPointZ heikin = GetFrontCount_HeikinKeisan();
			//平均点　と　追加点の　Distanceを求める
			double m0,m1,m2,m3,m4,m5,ms;
			m0 = heikin.x; m1= ng.x; m2 = Math.pow( m0-m1 , 2 );
			m3 = heikin.y; m4= ng.y; m5 = Math.pow( m3-m4 , 2 );
			// Example: mean (0,0,0) and point (3,4,1) give ms=5 and zdistance=1.
			ms = Math.sqrt( m2 + m5 );
			double zdistance= Math.abs( heikin.z - ng.z );
			
			// The comparisons are strict: with m_seigen2D=5 the point above (ms=5) is rejected.
			if( 0==m_seigen2D || m_seigen2D > ms ){
				if( 0==m_seigenZ || m_seigenZ > zdistance ){
					
					m_TriggerFront_GpsSokuiResult2ArrayList.add(r2);
					m_TriggerFront_GpsSokuXYtArrayList.add(ng);
					// All staged points move together into the main buffer, then staging is
					// emptied so later points go to the main-buffer branch.
					if( m_TriggerFront_GpsSokuiResult2ArrayList.size()>= trigger_count ){
						
						int tempcount = m_TriggerFront_GpsSokuiResult2ArrayList.size();
						//トリガー回数たまったのでデータとして…
						m_GpsSokuiResult2ArrayList.addAll(m_TriggerFront_GpsSokuiResult2ArrayList);
						m_GpsSokuXYtArrayList.addAll(m_TriggerFront_GpsSokuXYtArrayList);
						
						m_TriggerFront_GpsSokuiResult2ArrayList.clear();
						m_TriggerFront_GpsSokuXYtArrayList.clear();

						
						String str=String.format("(平均化誤差　開始条件:%d／%d)",
							tempcount,trigger_count);
						
						m_TraceWindowGpsget.SetDisplay(heikin, ng,tempcount ,m_max_count,str );
						
						if( AppData.GetDebugMode() ){
							int size= m_GpsSokuXYtArrayList.size();
							for( int j=0;j<size;j++ ){
								AppData.SCH2NoToast(
										String.format( "GPS単点："
											+"追加[制限あり：Front処理](%.4f,%.4f,%.4f)",
											m_GpsSokuXYtArrayList.get(j).x,
											m_GpsSokuXYtArrayList.get(j).y,
											m_GpsSokuXYtArrayList.get(j).z ) );
							}
						}
						
						return;
					}
					
				}else{
					removed=true;
				}
			}else{
				removed=true;
			}
			
			//制限外の点なら前段バッファをその点でやり直す
			if( removed ){
				// A point outside the limits discards the staged run and becomes the sole seed of
				// a new one.
				m_TriggerFront_GpsSokuiResult2ArrayList.clear();
				m_TriggerFront_GpsSokuXYtArrayList.clear();;


				m_TriggerFront_GpsSokuiResult2ArrayList.add(r2);
				m_TriggerFront_GpsSokuXYtArrayList.add(ng);
				
				// The display then shows the new seed as the mean.
				heikin =ng;//新しい点を代入
			}

		
			if( m_TraceWindowGpsget != null ){
				String str=String.format("(平均化誤差　開始条件:%d／%d)",
					m_TriggerFront_GpsSokuiResult2ArrayList.size(),trigger_count);
				
				m_TraceWindowGpsget.SetDisplay(heikin,ng , 0,m_max_count,str );
			}

			
			
		}else{
		
		
			// The main buffer is non-empty here, since the empty-both case returned above.
			JDPointZ heikin = HeikinKeisan();
			//平均点　と　追加点の　Distanceを求める
			double m0,m1,m2,m3,m4,m5,ms;
			m0 = heikin.x; m1= ng.x; m2 = Math.pow( m0-m1 , 2 );
			m3 = heikin.y; m4= ng.y; m5 = Math.pow( m3-m4 , 2 );
			ms = Math.sqrt( m2 + m5 );
			double zdistance= Math.abs( heikin.z - ng.z );
			
			
			if( 0==m_seigen2D || m_seigen2D > ms ){
				if( 0==m_seigenZ || m_seigenZ > zdistance ){
					if( AppData.GetDebugMode() ){
						AppData.SCH2NoToast(String.format("GPS単点："
						+"追加[制限あり：通常処理](%.4f,%.4f,%.4f)",ng.x,ng.y,ng.z) );
					}
					m_GpsSokuiResult2ArrayList.add(r2);
					m_GpsSokuXYtArrayList.add(ng);
				}else{
					// Rejected points are not stored; only the counter changes.
					m_seigen_outsidecounter++;
				}
			}else{
				m_seigen_outsidecounter++;
			}
			
			
			String str=String.format("(平均化誤差　制限適用数:%s)",
							String.valueOf( m_seigen_outsidecounter ) );
			m_TraceWindowGpsget.SetDisplay(heikin, ng, m_GpsSokuiResult2ArrayList.size(),m_max_count,str );
		}
		

	}
	
	
	
	/**
	 * The return value reports whether the main buffer reached m_max_count; while it is true, the
	 * caller should stop adding.
	 */
	public boolean SetAddData(GpsSokuiResult2 r2, JDPointZTime ng){
		boolean liftflag = false;
		
		if( !m_SeigenGetMode ){
			if( AppData.GetDebugMode() ){
				AppData.SCH2NoToast(String.format("GPS単点：追加点(%.4f,%.4f,%.4f)",ng.x,ng.y,ng.z)
					     );
			}
		}
		
		if( m_SeigenGetMode == false ){

			// The mean shown is the one before this point is added; with an empty buffer it is the
			// point itself.
			JDPointZ heikin=ng;
			if( m_GpsSokuiResult2ArrayList.size() > 0 ){
				heikin = HeikinKeisan();
			}
	
			m_GpsSokuiResult2ArrayList.add(r2);
			m_GpsSokuXYtArrayList.add(ng);
	
			if( m_TraceWindowGpsget != null ){
				String str=String.format("(平均化誤差制限OFF)" );
				m_TraceWindowGpsget.SetDisplay(heikin, ng, m_GpsSokuiResult2ArrayList.size(),m_max_count,str );
			}
		}
		
		if( m_SeigenGetMode == true ){
			//Seigenの制限をもつバージョン
			SetAddData2Seigen( r2, ng );
		}
		
		// In limit mode this also fires right after a front-buffer transfer if that transfer alone
		// reaches m_max_count.
		if( m_GpsSokuXYtArrayList.size() >=  m_max_count ){
			//なんか大きさがあふれるぞ・・・ってことで終端処理へ移行
			liftflag = true; //終端処理ー＞このあとはなにもしない
			
			int size= m_GpsSokuXYtArrayList.size();
			JDPointZ kekka = HeikinKeisan();
			AppData.SCH2NoToast(String.format("GPS単点：平均(%.4f,%.4f,%.4f)#cnt%d",
							kekka.x,kekka.y,kekka.z,size ) );
		}
		
		
		
		return liftflag;
	}
	
	
}
