/*
 * Keeps the mapping between ground coordinates and screen pixels, and builds the on-screen scale
 * bar from it. InitialHyouzidatCal or InitScreenRastersOnly gathers a ground range. InitScreen
 * pads that range and hands it to GetDispRituData, which fills m_Hyouzidat. ScaleKeisanEX then
 * measures a ground length through GetCalZahyoCtoK to size the bar that ScaleHyouji draws.
 * m_DrawClipRect and m_HeightUp_Offset2020 are read during that setup, so they must be set first,
 * and every conversion returns false while the display ratio is zero. The file also reads a bitmap
 * (optionally scaled to width 130), gives a padded font line height and paints hatch patterns over
 * the clip rectangle.
 */
package zallavan.andaruq;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;
import zallavan.aruq2017.basedata.primitive.JDMinMaxXY;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JSEDouble2;

import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.DPOINT;
import selleNo.environment.JTerminalEnviron;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

public class CZuLookSupportcal {
	/**
	 * Counter bumped on paths that skip work (no initial point, no scale to draw); nothing in this
	 * file reads it back.
	 */
	static int m_Debug = 0;

	/**
	 * Display parameters that both conversion methods read: a ratio, a multiplier, pixel offsets
	 * and the ground range whose minimum is the origin.
	 */
	public static class STC_HyouzirituSet {



		boolean	 m_Hyouzi1Mode						;
		/**
		 * Pixels per ground unit; zero means no mapping has been set up, and both conversions then
		 * report failure.
		 */
		public double	m_hyouziritu					;
		/**
		 * Extra multiplier applied to every pixel term; GetDispRituData always sets it to 1.0.
		 */
		public  double		m_Bigsz;
		/**
		 * Pixel offsets that centre the fitted range on screen, taken from GetDispRituData's start
		 * offsets.
		 */
		int		m_CliAddX							;
		int		m_CliAddY							;

		/**
		 * Ground range of the current fit; only the minimum enters the conversions, while the
		 * maximum is kept for GetMinmax and comparisons.
		 */
		double		m_kokyo_MinX						;
		double		m_kokyo_MinY						;
		double		m_kokyo_MaxX						;
		double		m_kokyo_MaxY						;

		STC_HyouzirituSet(){
			ZeroMemory();
		}

		/**
		 * Returns a new object holding the ground range, so callers can change it without touching
		 * this set.
		 */
		public JDMinMaxXY GetMinmax(){
			JDMinMaxXY ret=new JDMinMaxXY();
			ret.m_maxx=m_kokyo_MaxX;
			ret.m_maxy=m_kokyo_MaxY;
			ret.m_minx=m_kokyo_MinX;
			ret.m_miny=m_kokyo_MinY;
			return ret;
		}

		public void Copy__(STC_HyouzirituSet object){
			this.m_Hyouzi1Mode=object.m_Hyouzi1Mode;

			this.m_hyouziritu=object.m_hyouziritu	;
			this.m_Bigsz=object.m_Bigsz				;
			this.m_CliAddX=object.m_CliAddX			;
			this.m_CliAddY=object.m_CliAddY			;

			this.m_kokyo_MinX=object.m_kokyo_MinX	;
			this.m_kokyo_MinY=object.m_kokyo_MinY	;
			this.m_kokyo_MaxX=object.m_kokyo_MaxX	;
			this.m_kokyo_MaxY=object.m_kokyo_MaxY	;
		}


		public void ZeroMemory() {
			m_Hyouzi1Mode=false;

			m_hyouziritu=0;
			m_Bigsz		=0;
			m_CliAddX	=0;
			m_CliAddY	=0;
			m_kokyo_MaxX=m_kokyo_MaxY=0;
			m_kokyo_MinX=m_kokyo_MinY=0;
		}
		/**
		 * Compares every field exactly, with no tolerance on the doubles, so any recomputed ratio
		 * that differs in the last bit counts as a change.
		 */
		public boolean CompareHyouzirituSet(STC_HyouzirituSet data){
			boolean ret=true;
			if(m_Hyouzi1Mode!= data.m_Hyouzi1Mode)		ret=false;

			if(m_hyouziritu!=data.m_hyouziritu )		ret=false;
			if(m_Bigsz !=data.m_Bigsz )					ret=false;
			if(m_CliAddX !=	data.m_CliAddX )			ret=false;
			if(m_CliAddY !=	data.m_CliAddY )			ret=false;

			if(m_kokyo_MinX != data.m_kokyo_MinX )		ret=false;
			if(m_kokyo_MinY != data.m_kokyo_MinY )		ret=false;
			if(m_kokyo_MaxX != data.m_kokyo_MaxX )		ret=false;
			if(m_kokyo_MaxY != data.m_kokyo_MaxY )		ret=false;

			return ret;
		}

	};


	public STC_HyouzirituSet m_Hyouzidat = new STC_HyouzirituSet();

	/**
	 * Returns the live instance, not a copy, so changes made by the caller alter later
	 * conversions.
	 */
	public STC_HyouzirituSet	GetHyouzidat(){
		return m_Hyouzidat;
	}

	public boolean GetZahyoClearing(){
		boolean ret=false;
		// A zero ratio is the "not yet fitted" state left by ZeroMemory.
		if(m_Hyouzidat.m_hyouziritu==0)ret=true;
		return ret;
	}

	/**
	 * Screen rectangle that InitScreen fits into, ScaleKeisanEX measures with, and makeMeshHatch
	 * covers.
	 */
	public CRect 	m_DrawClipRect = new CRect();
	protected boolean	m_ScaleFlag					;
	protected CPoint	m_ScaleLeft = new CPoint()	;
	protected CPoint	m_ScaleRight = new CPoint()	;
	protected double m_Scalekyori=0					;

	/**
	 * Distance in pixels from the clip bottom up to the scale bar, set by
	 * SetInitialScaleDispYoffset.
	 */
	int m_HeightUp_Offset2020 = 0;


	// Screen -> ground coordinates: ground x runs up the screen, ground y runs right
	boolean GetCalZahyoCtoK(double x,double y,CRect dispcli,int xzure, int yzure, JDPoint out){
		// Output is zeroed first, so on a false return the caller reads (0,0).
		out.x=0;		out.y=0;
		boolean ret = false;
		if (m_Hyouzidat.m_hyouziritu == 0)				return ret;

		DPOINT input;
		double dpx;		double dpy;
		input=new DPOINT();


		// Pixel offsets are truncated to int separately, so they match the integer pixel positions
		// produced by GetCalZahyoKtoC.
		dpx= x +xzure -(int)(m_Hyouzidat.m_CliAddX*m_Hyouzidat.m_Bigsz) - (int)(dispcli.left*m_Hyouzidat.m_Bigsz);
		dpy= y +yzure +(int)(m_Hyouzidat.m_CliAddY*m_Hyouzidat.m_Bigsz) - (int)(dispcli.top*m_Hyouzidat.m_Bigsz);

		// Screen y is flipped against the scaled clip height and becomes ground x, while screen x
		// becomes ground y; for example, with ratio 2, Bigsz 1, height 500 and zero offsets, pixel
		// (100,400) maps to ground (50,50) before the minimum is added.
		input.x = ((int)(dispcli.Height()*m_Hyouzidat.m_Bigsz) - dpy)/m_Hyouzidat.m_Bigsz / m_Hyouzidat.m_hyouziritu;
		input.y =  (dpx)/m_Hyouzidat.m_Bigsz  / m_Hyouzidat.m_hyouziritu		;

		input.x += m_Hyouzidat.m_kokyo_MinX;
		input.y += m_Hyouzidat.m_kokyo_MinY;

		out.x=input.x; out.y=input.y;
		return true;
	}

	// Ground -> screen coordinates (inverse of GetCalZahyoCtoK)
	public boolean GetCalZahyoKtoC(double x,double y,CRect dispcli,int xzure, int yzure, CPoint out) {
		boolean ret=false;

		// Output stays (0,0) and the method returns false while the ratio is zero.
		out.x=0; 		out.y=0;

		CPoint ret_p;  ret_p=new CPoint();
		DPOINT input;
		input=new DPOINT();

		if (m_Hyouzidat.m_hyouziritu!=0){
			input.x = x -  m_Hyouzidat.m_kokyo_MinX;
			input.y = y -  m_Hyouzidat.m_kokyo_MinY;

			input.x *= m_Hyouzidat.m_hyouziritu * m_Hyouzidat.m_Bigsz;
			input.y *= m_Hyouzidat.m_hyouziritu * m_Hyouzidat.m_Bigsz;

			int dpoi2x; 	int dpoi2y;
			// The axes swap here: scaled ground y gives the pixel column and scaled ground x gives
			// the row, mirroring GetCalZahyoCtoK.
			dpoi2x = (int)jkeisan.suti_cut( input.y ,0,1 );
			dpoi2y = (int)jkeisan.suti_cut( input.x ,0,1 );

			ret_p.x = dpoi2x;
			ret_p.y = dpoi2y;
			ret_p.y=((int)(dispcli.Height()*m_Hyouzidat.m_Bigsz) - ret_p.y);


			ret_p.x += (int)(m_Hyouzidat.m_CliAddX*m_Hyouzidat.m_Bigsz)+ (int)(dispcli.left*m_Hyouzidat.m_Bigsz) ;
			// Subtracting (CliAddY − top) equals the inverse of the +CliAddY − top that
			// GetCalZahyoCtoK applies to screen y.
			ret_p.y -= (int)(m_Hyouzidat.m_CliAddY*m_Hyouzidat.m_Bigsz) - (int)(dispcli.top*m_Hyouzidat.m_Bigsz);

			ret_p.x -= xzure   ;		ret_p.y -= yzure   ;
			ret=true;
			out.x=ret_p.x;	out.y=ret_p.y;
		}
		return ret;
	}


	public double GetScaleValue(){
		return m_Scalekyori;
	}


	private boolean  InitScreen(JDPoint LT,JDPoint RB) {
		// Resets the mapping first, so a false return leaves the ratio at zero and conversions
		// disabled.
		m_Hyouzidat.ZeroMemory();

		JDMinMaxXY minmax = new JDMinMaxXY();
		// This pair of values marks a range that found no data.
		if(LT.x == Double.MAX_VALUE && RB.x == -Double.MAX_VALUE)   return false;

		minmax.m_minx = LT.x;				minmax.m_miny = LT.y;
		minmax.m_maxx = RB.x;  				minmax.m_maxy = RB.y;

		// Degenerate spans are widened by 25 here and widened again by 50 in GetDispRituData,
		// since 25 is still under 50; a single point ends up 75 units wide.
		if(minmax.m_maxx-minmax.m_minx<1) {
			minmax.m_minx -= 12.5;
			minmax.m_maxx += 12.5 ;
		}
		if(minmax.m_maxy-minmax.m_miny<1) {
			minmax.m_miny -= 12.5;
			minmax.m_maxy += 12.5;
		}
		CRect	m_disprect = m_DrawClipRect;
		// Uses the clip rectangle's current size, so it must hold the drawing area before this
		// call.
		GetDispRituData(minmax,m_disprect.Width(),m_disprect.Height(),m_Hyouzidat);
		ScaleKeisanEX();

		return true;
	}


	public boolean InitialHyouzidatCal(AppData2.SagyoSaveIchiranAruq listen) {
		JDPoint LT=new JDPoint();
		JDPoint RB=new JDPoint();

		JDMinMaxXY minmax=null;
		minmax = GetDocumentDataMinMax2019(listen);
		// Null means no usable range; the mapping then stays zeroed.
		if (minmax==null) return false;

		LT.x = minmax.m_minx;				LT.y = minmax.m_miny;
		RB.x = minmax.m_maxx;  				RB.y = minmax.m_maxy;


		return InitScreen(LT, RB);
	}

	private JDMinMaxXY GetDocumentDataMinMax2019(AppData2.SagyoSaveIchiranAruq listen){

		try {
			AppData.SCH2NoToast("GetDocumentDataMinMax2019()通過");
			m_Hyouzidat.ZeroMemory();
			JDMinMaxXY minmax = new JDMinMaxXY();

			JDMinMaxXY datacheck = null;
			// Starts from the extent of figure set 0; an infinite result is treated as no data.
			datacheck = JZukeiContent.GetminmaxAutoSearchMixAllV1(AppData2.GetZukeidata(0).m_ZData, minmax, false);


			if ((datacheck.IsInfinite())) {
				return null;
			}

			// Merges in the extent of all matrix layers, starting from the figure extent.
			datacheck = listen.GetMtxLayerAll().GetminmaxAutoSearchMixAllMtxV1(datacheck, false);

			if ((datacheck.IsInfinite())) {
				return null;
			}


			// Widen the range to include the initial point
			if (!Double.isInfinite(AppData2.GetInitionPointData().m_InitiPoint.m_x)
					&& !Double.isInfinite(AppData2.GetInitionPointData().m_InitiPoint.m_y)) {
				PointExtraP initiPoint = AppData2.GetInitionPointData().m_InitiPoint;
				if (initiPoint.m_x < datacheck.m_minx) datacheck.m_minx = initiPoint.m_x;
				if (initiPoint.m_y < datacheck.m_miny) datacheck.m_miny = initiPoint.m_y;
				if (initiPoint.m_x > datacheck.m_maxx) datacheck.m_maxx = initiPoint.m_x;
				if (initiPoint.m_y > datacheck.m_maxy) datacheck.m_maxy = initiPoint.m_y;
			} else {
				m_Debug++;
			}



			PointExtraP setPoint;
			{
				// Navi points are optional: any failure here is logged and the range gathered so
				// far is kept.
				try {
					IOInitPointOption initpoint = AppData2.GetInitionPointData();

					if (initpoint != null) {
						if (initpoint.m_NaviPointArrays != null) {
							for (int i = 0, size = initpoint.m_NaviPointArrays.size(); i < size; i++) {
								setPoint = initpoint.m_NaviPointArrays.get(i);
								if (setPoint != null) {
									// Points that are infinite, NaN or at Double.MAX_VALUE are
									// skipped so they cannot stretch the range.
									if (!IsInvalidNaviPoint(setPoint)) {
										if (setPoint.m_x < datacheck.m_minx) datacheck.m_minx = setPoint.m_x;
										if (setPoint.m_y < datacheck.m_miny) datacheck.m_miny = setPoint.m_y;
										if (setPoint.m_x > datacheck.m_maxx) datacheck.m_maxx = setPoint.m_x;
										if (setPoint.m_y > datacheck.m_maxy) datacheck.m_maxy = setPoint.m_y;
									}
								}
							}
						}

						setPoint = initpoint.m_NaviPointCurrent;
						if((setPoint!=null) && !IsInvalidNaviPoint(setPoint)) {
							if (setPoint.m_x < datacheck.m_minx) datacheck.m_minx = setPoint.m_x;
							if (setPoint.m_y < datacheck.m_miny) datacheck.m_miny = setPoint.m_y;
							if (setPoint.m_x > datacheck.m_maxx) datacheck.m_maxx = setPoint.m_x;
							if (setPoint.m_y > datacheck.m_maxy) datacheck.m_maxy = setPoint.m_y;
						}
					}
				}
				catch(Throwable e){
					AppData.SCH2("ナビ点minmax計算失敗:"+e.toString());
				}
			}




			IORasterContent rasters = listen.GetRaster();
			// Each raster layer contributes its start/end corners when it reports an area; layers
			// returning null are ignored.
			for(int i=0,size=rasters.m_RasterLayerAll.size();i<size;i++){
				JSEDouble2 ret = rasters.m_RasterLayerAll.get(i).GetAreaSearchMinmax();
				if (ret != null) {
					if (datacheck.m_minx > ret.m_StartPointX) datacheck.m_minx = ret.m_StartPointX;
					if (datacheck.m_miny > ret.m_StartPointY) datacheck.m_miny = ret.m_StartPointY;
					if (datacheck.m_maxx < ret.m_EndPointX) datacheck.m_maxx = ret.m_EndPointX;
					if (datacheck.m_maxy < ret.m_EndPointY) datacheck.m_maxy = ret.m_EndPointY;
				}
			}


			if (Double.isInfinite(datacheck.m_minx) || Double.isInfinite(datacheck.m_miny)) {
				AppData.SCH2("minxy計算で無限大発生(5)");
				return null;
			}
			if(Double.isInfinite(datacheck.m_maxx) || Double.isInfinite(datacheck.m_maxy)) {
				AppData.SCH2("minxy計算で無限大発生(6)");
				return null;
			}



			// A minimum still at Double.MAX_VALUE means no source supplied any coordinate.
			if (datacheck.m_minx==Double.MAX_VALUE)   return null;


			return datacheck;
		}
		catch(Throwable e) {
			// Any failure while gathering is logged, and the method returns null.
			AppData.SCH2(e.toString());
		}
		return null;
	}

	/**
	 * True for null or for a coordinate that is infinite, NaN or equal to Double.MAX_VALUE.
	 */
	private boolean IsInvalidNaviPoint(PointExtraP in){
		if(in==null)return true;
		if(Double.isInfinite(in.m_x) || Double.isInfinite(in.m_y))	return true;
		if(Double.isNaN(in.m_x)||(Double.isNaN(in.m_y)))			return true;
		if( in.m_x== Double.MAX_VALUE || in.m_y== Double.MAX_VALUE)	return true;
		return false;
	}




	public boolean InitScreenRastersOnly(RasterAllAreaExplosion  raster) {
		m_Hyouzidat.ZeroMemory();

		// Fits the view to one raster's area only; null means the raster has no area and the
		// mapping stays zeroed.
		JSEDouble2 ret = raster.GetAreaSearchMinmax();
		if (ret == null) return false;
		JDPoint LT=new JDPoint();
		JDPoint RB=new JDPoint();

		LT.x = ret.m_StartPointX;				LT.y = ret.m_StartPointY;
		RB.x = ret.m_EndPointX;  				RB.y = ret.m_EndPointY;

		return InitScreen(LT, RB);
	}



	// Fits the range into 72% of the screen and centers it
	double GetDispRituData(JDMinMaxXY m_Minmax,int m_sizex,int m_sizey,STC_HyouzirituSet	out) {
		// Example: screen 1000x500 gives usable areas 720 and 360 and offsets 140 and 70.
		int limit_area_x = (int) (m_sizex * 0.72);
		int start_ofs_x = (m_sizex - limit_area_x) / 2;

		int limit_area_y = (int) (m_sizey * 0.72);
		int start_ofs_y = (m_sizey - limit_area_y) / 2;


		double len_x=0,len_y=0;

		double ritu_x=0, ritu_y=0;
		double	rit_x;

		// Pads short spans to at least 50 ground units; this changes the caller's m_Minmax in
		// place.
		if(m_Minmax.m_maxx-m_Minmax.m_minx < 50) {
			m_Minmax.m_maxx+=25;
			m_Minmax.m_minx-=25;
		}
		if(m_Minmax.m_maxy-m_Minmax.m_miny < 50) {
			m_Minmax.m_maxy+=25;
			m_Minmax.m_miny-=25;
		}

		len_x = (m_Minmax.m_maxx - m_Minmax.m_minx);
		len_y = (m_Minmax.m_maxy - m_Minmax.m_miny);
		// Screen width is filled by ground y and screen height by ground x, so each ratio divides
		// by the other axis. Example: len_x 100 and len_y 400 give ritu_x 720/400 = 1.8 and ritu_y
		// 360/100 = 3.6.
		ritu_x = (double) limit_area_x / len_y;
		ritu_y = (double) limit_area_y / len_x;

		// The smaller ratio wins so both axes fit. The other axis is then recentred: ratio 1.8
		// gives start_ofs_y = (500 − 180)/2 = 160.
		if(ritu_x < ritu_y) {
			rit_x = ritu_x;
			start_ofs_y = (m_sizey - (int)( len_x * rit_x) ) / 2;
		} else {
			rit_x = ritu_y;
			start_ofs_x =  (m_sizex - ((int)(len_y * rit_x))) / 2 ;
		}

		double	m_Bigsz=1.0;

		out.m_hyouziritu=rit_x  ;
		out.m_Bigsz	=m_Bigsz  ;
		out.m_CliAddX=start_ofs_x;					out.m_CliAddY	=start_ofs_y;
		out.m_kokyo_MinX=m_Minmax.m_minx;							out.m_kokyo_MinY=m_Minmax.m_miny;
																	out.m_Hyouzi1Mode=true;
		out.m_kokyo_MaxX=m_Minmax.m_maxx;							out.m_kokyo_MaxY=m_Minmax.m_maxy;

		return rit_x;
	}

    public void ScaleHyouji(Canvas ddgch, int Height) {
        // Works on copies shifted up by Height, so the stored positions stay unchanged.
        CPoint ScaleLeft=new CPoint(m_ScaleLeft);
        ScaleLeft.y -= Height;
        CPoint ScaleRight=new CPoint(m_ScaleRight);
        ScaleRight.y -= Height;

        int		dispbar[]=new int[10];
        String Disp_str;



		// Draws nothing until ScaleKeisanEX has produced a positive length.
		if(m_Scalekyori<=0){
			m_Debug++;
			return;
		}
        if(!m_ScaleFlag ){
	        m_Debug++;
	        return;
        }
        Paint  viewsymbol;
        Paint	boldpen;
        Paint	linpen;

	    boldpen = new Paint();
	    linpen = new Paint();
	    boldpen.setColor(Color.rgb(100,100,100));
	    boldpen.setStyle(Paint.Style.STROKE);
	    boldpen.setStrokeWidth(4);

	    linpen.setColor(Color.rgb(  0,  0,  0));
	    linpen.setStyle(Paint.Style.STROKE);
	    linpen.setStrokeWidth(2);



		viewsymbol = new Paint();
		viewsymbol.setStyle(Paint.Style.FILL);
		viewsymbol.setColor(Color.BLACK);
		viewsymbol.setAntiAlias(true);
		viewsymbol.setTextSize((float)JTerminalEnviron.GetResolutionRatioKantan(20));


		float line_h;
    	float base;
		line_h=(float)JTerminalEnviron.GetResolutionRatioKantan(20);
    	Paint.FontMetrics fm = viewsymbol.getFontMetrics();
		// Ascent is negative, so base is the text top and descent_ its bottom, one line height
		// below the bar.
		base=ScaleLeft.y+line_h+fm.ascent;
    	float descent_=ScaleLeft.y+line_h+fm.descent;


		int KEN_POS_Y = (int) JTerminalEnviron.GetResolutionRatioKantan(4);
		int tukue_len=(int)JTerminalEnviron.GetResolutionRatioKantan(3);
		int frame_margin=(int)JTerminalEnviron.GetResolutionRatioKantan(8);
		int KEN_POS_MIN_X = KEN_POS_Y*3;

		float left=0;
		float top=0;
		float right=0;
		float bottom=0;

		top=Math.min(ScaleLeft.y - 10,base);
		bottom=Math.max(ScaleLeft.y,descent_)+tukue_len ;

		left=(ScaleLeft.x)-KEN_POS_MIN_X;
		right=(float)(ScaleRight.x)+ KEN_POS_MIN_X;

		Paint viewPaint =new Paint();

		viewPaint.setAntiAlias(true);
		viewPaint.setStyle(Paint.Style.FILL);
		viewPaint.setColor(Color.argb(180,220,220,220));

		// Translucent background behind the scale bar and its label
		RectF rect=new RectF(	left, top-tukue_len-frame_margin,
								right,bottom);
		ddgch.drawRoundRect(rect, 12, 12, viewPaint);


		// Each end gets a 20-pixel centre tick flanked by two shorter ones, and the bar itself
		// runs from one pixel left of the left end to two right of the right end.
		ddgch.drawLine(ScaleLeft.x  , ScaleLeft.y-10, ScaleLeft.x  , ScaleLeft.y+10, boldpen);
		ddgch.drawLine(ScaleLeft.x-1, ScaleLeft.y-7 , ScaleLeft.x-1, ScaleLeft.y+10, boldpen);
		ddgch.drawLine(ScaleLeft.x+1, ScaleLeft.y-7 , ScaleLeft.x+1, ScaleLeft.y+10, boldpen);
		ddgch.drawLine(ScaleLeft.x-1, ScaleLeft.y   , ScaleRight.x+2, ScaleRight.y , boldpen);
		ddgch.drawLine(ScaleRight.x  , ScaleRight.y-10, ScaleRight.x  , ScaleRight.y+10, boldpen);
		ddgch.drawLine(ScaleRight.x-1, ScaleRight.y-7 , ScaleRight.x-1, ScaleRight.y+10, boldpen);
		ddgch.drawLine(ScaleRight.x+1, ScaleRight.y-7 , ScaleRight.x+1, ScaleRight.y+10, boldpen);

		int		nlen=(int)(ScaleRight.x-ScaleLeft.x);

		double alen=nlen/10.0;

		// Spread the remainder of the division over some of the ten segments
		int one_len_cut=nlen%10;

		// Remainder 8–9 adds one pixel to all ten segments, 5–7 to five of them, 3–4 to three, and
		// 1–2 to one. Example: nlen 253 gives segments of 25 plus one extra at i=2, 5 and 8, so
		// the last mark lands exactly at 253.
		int MOD_MODE=0;
		if (one_len_cut>=8) {
			MOD_MODE=1;
		} else if (one_len_cut>=5) {
			MOD_MODE=2;
		} else if (one_len_cut>=3) {
			MOD_MODE=3;
		} else if (one_len_cut>=1) {
			MOD_MODE=4;
		}

		int barx=(int)ScaleLeft.x;
		for(int i=0;i<10;i++) {
			int AdjX=0;
			switch(MOD_MODE){

			case 1 :AdjX=1;
				break;	
			case 2 :AdjX=((((i)==0 ) || ((i)==2 ) || ((i)==4 ) || ((i)==6 ) || ((i)==8 ) )==false) ? 0 : 1; 
				break;
			case 3 :AdjX=(  ((((i)==2 ) || ((i)==5 ) || ((i)==8 ) )==false) ? 0 : 1 );  
				break;
			case 4 :AdjX=(  ((((i)==8 ) )==false) ? 0 : 1 ); 
				break;

			case 0 :
			default:
				break;
			}
		
			barx += AdjX + (int)alen;
			dispbar[i]=barx;
		}

		// Whole metres at 1 m or more, one decimal down to 0.1 m, and two decimals below that.
		if(m_Scalekyori>=1.0){
		 	Disp_str = String.format("%.0fm", m_Scalekyori);    
    	}else{
    		
			if(m_Scalekyori>=0.1){
				Disp_str = String.format("%.1fm", m_Scalekyori);
			} else {
				Disp_str = String.format("%.2fm", m_Scalekyori);
			}
    	}
        // Only the middle mark is used, to place the label just under the bar near its centre.
        ddgch.drawText(Disp_str,dispbar[4]-line_h,ScaleLeft.y + line_h, viewsymbol);

	}

	/**
	 * Stored for ScaleKeisanEX, so it affects the bar only when called before that method runs.
	 */
	public void SetInitialScaleDispYoffset(int DispHeight){
		m_HeightUp_Offset2020 = DispHeight;


		int ofs = (int)JTerminalEnviron.GetResolutionRatioKantan(30);
		m_HeightUp_Offset2020 += ofs;
	}



    public void	ScaleKeisanEX() {
	double kyori;
	long	rule_kyori=0;

	JDPoint work=new JDPoint();
	JDPoint work2=new JDPoint();

		// The reference bar length in pixels, scaled by the terminal's resolution ratio.
		long  nRuleKyoriCommonSagyo=(long)JTerminalEnviron.GetResolutionRatioKantan(250);
		long		dispindex=0;




	// Measures the ground distance covered by that many pixels along screen y; with the ratio at
	// zero both points are (0,0).
	GetCalZahyoCtoK((double)0 ,(double)0,  m_DrawClipRect,0,0,work);

	GetCalZahyoCtoK((double)0 ,(double)nRuleKyoriCommonSagyo,
			m_DrawClipRect, 0, 0,
			work2);

	kyori=     Math.sqrt(Math.pow((work.x - work2.x),2) + Math.pow((work.y - work2.y),2));

	// Round half of the ground length down to its leading digit
 	dispindex = (long)(kyori) / 2;

				if(dispindex >= 1000) {
					dispindex = dispindex / 1000;
					dispindex *= 1000;									
				} else if(dispindex >= 100) {
					dispindex = dispindex / 100;
					dispindex *= 100;
				} else if(dispindex >= 10) {
					dispindex = dispindex / 10;
					dispindex *= 10;
				}

	rule_kyori = dispindex;


		int ofs_Y = m_HeightUp_Offset2020;

				if(dispindex >= 1) {

		m_ScaleLeft.x=60;	m_ScaleLeft.y = (long) (m_DrawClipRect.bottom - ofs_Y) ;
		// Bar pixel length is rule_kyori * pixels / kyori: 2000 * 250 / 4730 truncates to 105, so
		// the bar spans x 60 to 165.
		m_ScaleRight.x=(long)(rule_kyori * nRuleKyoriCommonSagyo / kyori) + m_ScaleLeft.x;
		m_ScaleRight.y = m_DrawClipRect.bottom - ofs_Y;

		m_Scalekyori=rule_kyori;
		m_ScaleFlag = true;

	}else{
				// Below 2 ground units the whole-unit rounding gives 0, so half the distance is
				// reduced with jkeisan.suti_cut instead, retried with other arguments when the
				// first result is 0.
				double ruteKRightX=0;
				double kyori2 = 0;

				kyori2 = kyori / 2;
				kyori2 = jkeisan.suti_cut(kyori2, 1, 3 );
				if (kyori2==0) {
					kyori2 = jkeisan.suti_cut((kyori /2), 2, 3 );
				}

				ruteKRightX=(long)(nRuleKyoriCommonSagyo * kyori2 / kyori);

			{
				m_ScaleLeft.x=60;	m_ScaleLeft.y = (long) (m_DrawClipRect.bottom - ofs_Y);
				m_ScaleRight.x=(long)(ruteKRightX) + m_ScaleLeft.x;
				m_ScaleRight.y = m_DrawClipRect.bottom - ofs_Y;

				m_Scalekyori=kyori2;
				m_ScaleFlag = true;

			}
		}
	}
    /**
     * Returns null when the file is missing or any step throws, including a decode that returns
     * null in the scaling branch.
     */
    private Bitmap ReadBitmap(String strFilaName,int nFlag){
    	Bitmap ret=null;
    	File f=new File(strFilaName);
    	if(f.exists()){
    		try{
    			FileInputStream fis=new 	FileInputStream(f);
				BufferedInputStream bis= new BufferedInputStream(fis);
				Bitmap bm=BitmapFactory.decodeStream(bis);


    			switch(nFlag){
    			// Flag 0 returns the decoded bitmap unscaled, which may be null.
    			case 0:		ret=bm;				break;
    			default:
						{
							float wi=(float)bm.getWidth();
							float hi=(float)bm.getHeight();
							float ritu=wi/130;
							Rect r_src=new Rect(0, 0,	(int)wi,(int)hi);
							Rect r_dst=new Rect(0, 0,	(int)(wi/ritu),(int)(hi/ritu));
							Matrix disp_matrix=new Matrix();

							// Scale to a width of 130 keeping the aspect ratio
							float yoko_seigen=130;

							// Example: a 260-wide image is scaled by 0.5 on both axes to 130 wide.
							float kakudai_ritu=yoko_seigen/wi;
							disp_matrix.postScale(kakudai_ritu, kakudai_ritu);

							try{
								ret=Bitmap.createBitmap(bm, 0, 0,bm.getWidth(), bm.getHeight(),disp_matrix, true);
						}
						catch(Exception ex){

						}
					}

					break;
				}
			}
			catch(Throwable e2){
			}
		}

		return ret;
	}



    public int getHeight(Paint m_Disp) {
    	int ret = 18;
    	
			final Paint.FontMetrics fm = m_Disp.getFontMetrics();

				// Line height is the rounded top-to-bottom span plus one fifth of it, with a
				// minimum of 2. Example: top −20 and bottom 5 give 25 + 5 = 30; a span of 8 gives
				// 8 + 2 = 10.
				int dst1=(int)(Math.abs(fm.top )+ Math.abs(fm.bottom)+.5f);
				int dst2=(dst1/5)<2 ? 2 : (dst1/5);
				ret=dst1+dst2;

	    
        return ret;
    }

    /**
     * The colour is an ARGB int. The pen keeps Paint's default stroke width, which Android draws
     * as hairlines. Modes outside 0–4 draw nothing.
     */
    void makeMeshHatch(Canvas ddgch,	int Mode,	int vikarazi){

        Paint lpen = new Paint() ;
		lpen.setColor(vikarazi);


		int start_ni;

		switch(Mode){
		// Mode 0 draws a full 5-pixel grid, mode 1 only its vertical lines, and mode 2 only its
		// horizontal lines, all over the clip rectangle from the origin.
		case 0:

			for(int i= 0 ;i<(m_DrawClipRect.right);i+=5){
				float r=i;
				ddgch.drawLine(r, 0,  r  , m_DrawClipRect.bottom , lpen);
			}
			for(int i= 0 ;i<(m_DrawClipRect.bottom);i+=5){
				float r=i;
				ddgch.drawLine(0, r,  m_DrawClipRect.right  ,r, lpen);
			}
			break;
			
		case 1:

			for(int i= 0 ;i<(m_DrawClipRect.right);i+=5){
				float r=i;
				ddgch.drawLine(r, 0,  r  , m_DrawClipRect.bottom , lpen);
			}
			break;

		case 2:

			for(int i= 0 ;i<(m_DrawClipRect.bottom);i+=5){
				float r=i;
				ddgch.drawLine(0, r,  m_DrawClipRect.right  ,r, lpen);
			}
			 
		  break;

		// Diagonals from (i,0) to (0,i) every 7 pixels, reaching twice the width; drawn only when
		// the rectangle is wider than tall.
		case 3: if(m_DrawClipRect.bottom<m_DrawClipRect.right){
			start_ni = 2* m_DrawClipRect.right;
			for(int i= 0 ;i<start_ni;i+= 7){
				ddgch.drawLine(i, 0,  0  , i, lpen);
			}
		   }
		   break;

		case 4: if(m_DrawClipRect.bottom<m_DrawClipRect.right){
			start_ni = m_DrawClipRect.right;

				// Opposite diagonals, each ending on the column at right−1, sweeping i from
				// right−1 down past −right so the whole width is covered; also drawn only when the
				// rectangle is wider than tall.
				for(int i= start_ni-1 ;i>(-start_ni); i-= 7){
					ddgch.drawLine( i,0 ,(start_ni-1), (start_ni-1-i), lpen);
				}
			}
			break;
		}


	}


}
