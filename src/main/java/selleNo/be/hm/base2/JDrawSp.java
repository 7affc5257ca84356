/*
 * Drawing helpers with no state of their own that render map markers on a Canvas: circles,
 * squares, triangles, polylines and closed polygons. Overloads taking an A2DView first convert map
 * coordinates to a screen point with GetCalZahyoKtoC and add the given view offsets. They then
 * call the overload that draws at a CPoint. Markers pair a lighter shade from GetLightRGBcolor
 * with the given color, and sizes and stroke widths pass through
 * JTerminalEnviron.GetResolutionRatioKantan.
 */
package selleNo.be.hm.base2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import zallavan.andaruq.A2DView;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;

import selleNo.be.hm.primitive.CPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

/**
 * @brief 地図などでの特殊pointのdraw　をmapViewからきりわけたObject
 *<br>
 * Canvasへの定型の描画を行う
 *<br>
 *A2DViewで　画面座標に変換した後の CPointベースで描くので、staticとできる
 */
public class JDrawSp {


	/**
	 * @return 各成分を明るくした色
	 */
	public static int GetLightRGBcolor(int cr){
		int	red	=	Color.red(cr);
		int	gree	=	Color.green(cr);
		int	blue	=	Color.blue(cr);

		// Each channel at most 200 rises by 20 plus 70% of its distance to 200: 0 becomes
		// 20+140=160, 100 becomes 120+70=190, and 200 becomes 220; channels above 200 just gain
		// 20.
		int cr1 = 0;
		if( red	<=	200 )
		{
			cr1	=	red + 20 + (int)((200.0 - red) * 0.7);
		}else
		{
			cr1	=	red + 20;
		}

		int cr2	=	0;
		if( gree	<=	200 )
		{
			cr2	=	gree + 20 + (int)((200.0	-	gree) * 0.7);
		}else{
			cr2	=	gree + 20;
		}

		int cr3	=	0;
		if( blue <= 200 )
		{
			cr3	=	blue + 20 + (int)((200.0	-	blue) * 0.7);
		}else
		{
			cr3	=	blue + 20;
		}

		// Caps channels that went past 255, so 240+20=260 becomes 255.
		if(cr1>255)
			cr1	=	255;
		if(cr2>255)
			cr2	=	255;
		if(cr3>255)
			cr3	=	255;
		// The input alpha is not read; Color.rgb returns a fully opaque color.
		return	Color.rgb(cr1,cr2,cr3);
	}

	/**
	 * 各点に、明るい色で塗りつぶし指定色で縁取った円を描く
	 * @param canvas
	 * @param mapcalcar
	 */
	public static void CircleDraw0(Canvas canvas,CPoint[] mapcalcar,int cr){

		Paint	paint	=	new	Paint();
		paint.setStyle( Paint.Style.STROKE );
		paint.setAntiAlias(false);
		paint.setStrokeWidth(1);
		paint.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(2));
		paint.setColor(cr);

		// 中心色点を描く
		Paint	paint1 = new	Paint(paint);

		paint1.setStyle( Paint.Style.FILL );
		int	cr1	=	JDrawSp.GetLightRGBcolor(cr);
		paint1.setColor(cr1);
		float sizee	=	(float)JTerminalEnviron.GetResolutionRatioKantan(5);
		// For each point the lighter fill is drawn first and the outline second, so the outline
		// stays visible on top.
		for(int i=0;i<mapcalcar.length;i++){
			canvas.drawCircle((float)mapcalcar[i].x ,(float)mapcalcar[i].y, sizee, paint1);
			canvas.drawCircle((float)mapcalcar[i].x ,(float)mapcalcar[i].y, sizee, paint);
		}
	}
	/**
	 * 座標を画面座標に変換（ＫtoC）してから円を描く
	 * @param canvas			描画したいcavas
	 * @param outLine
	 * @param mapView
	 * @param mapviewleftnagasa	すでにずれているviewであるとき
	 * @param mapviewtopnagasa	すでにずれているviewであるとき
	 */
	public static void CircleDraw1(Canvas canvas,ApexFOne outLine,A2DView mapView,int cr,float mapviewleftnagasa,float mapviewtopnagasa){
		CPoint	Apex	=	new	CPoint();
		mapView.GetCalZahyoKtoC(outLine.m_x,outLine.m_y,Apex);
		// The offsets shift the point for a view that is already displaced; the float is truncated
		// toward zero, so 12.9 adds 12 and -3.7 adds -3.
		Apex.x	=	Apex.x	+	(long)(int)mapviewleftnagasa;
		Apex.y	=	Apex.y	+	(long)(int)mapviewtopnagasa;
		CircleDraw1(canvas,Apex,cr);
	}
	/**
	 * Same as the ApexFOne overload, but takes the map coordinates directly.
	 */
	public static void CircleDraw1(Canvas canvas,double kido,double hoko,A2DView mapView,int cr,float mapviewleftnagasa,float mapviewtopnagasa){
		CPoint	Apex	=	new	CPoint();
		mapView.GetCalZahyoKtoC(kido,hoko,Apex);
		Apex.x	=	Apex.x	+	(long)(int)mapviewleftnagasa;
		Apex.y	=	Apex.y	+	(long)(int)mapviewtopnagasa;
		CircleDraw1(canvas,Apex,cr);
	}

	public static void RectDraw1(Canvas canvas,double kido,double hoko,A2DView mapView,int cr,int heihou,float mapviewleftnagasa,float mapviewtopnagasa)
	{
		CPoint	Apex	=	new	CPoint();
		mapView.GetCalZahyoKtoC(kido,hoko,Apex);
		Apex.x	=	Apex.x	+	(long)(int)mapviewleftnagasa;
		Apex.y	=	Apex.y	+	(long)(int)mapviewtopnagasa;
		RectDraw1(canvas,Apex,cr,heihou);
	}

	public static void TriangleDraw1(Canvas canvas,double kido,double hoko,A2DView mapView,int cr,int heihou,float mapviewleftnagasa,float mapviewtopnagasa,boolean ggg)
	{
		CPoint	Apex	=	new	CPoint();
		mapView.GetCalZahyoKtoC(kido,hoko,Apex);
		Apex.x	=	Apex.x	+	(long)(int)mapviewleftnagasa;
		Apex.y	=	Apex.y	+	(long)(int)mapviewtopnagasa;
		TriangleDraw1(canvas,Apex,cr,heihou,ggg);
	}
	/**
	 * draw Rect
	 * Apexを中心に、解像度に合わせた半辺長heihouの正方形を描く
	 * @param canvas
	 * @param Apex
	 * @param cr
	 * @param heihou
	 */
	public static void RectDraw1(Canvas canvas,CPoint	Apex,int cr,int heihou)
	{
		// nHenn is the half side, so the square spans 2*nHenn on each axis around Apex.
		int nHenn	=	(int)(JTerminalEnviron.GetResolutionRatioKantanF(heihou));
		Rect	rec	=	new	Rect();
		rec.left	=	(int)(Apex.x)-nHenn;
		rec.top	=	(int)(Apex.y)-nHenn;
		rec.right	=	(int)(Apex.x)+nHenn;
		rec.bottom	=	(int)(Apex.y)+nHenn;

		Paint	paint	=	new	Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(0);
		int	cr1	=	JDrawSp.GetLightRGBcolor(cr);	//	塗りつぶしは明るい色
		paint.setStyle( Paint.Style.FILL );
		paint.setColor(cr1);
		// Fill first, then a stroke in the original color on the same rectangle, giving a light
		// square with a darker border.
		canvas.drawRect(rec,paint);
		paint.setStyle( Paint.Style.STROKE );
		paint.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(3));
		paint.setColor(cr);
		canvas.drawRect(rec,paint);
	}
	/**
	 * @brief Apexを中心に上向きの正三角形を描く
	 *<br>
	 * @param destNoClose	trueのときは内部を塗りつぶさない
	 */
	public static void TriangleDraw1(Canvas canvas,CPoint	Apex,int cr,int heihou,boolean destNoClose){
		// Apex is the triangle's center, not a vertex.
		boolean	kariNomi	=	destNoClose;
		int	nHenn	=	(int)(JTerminalEnviron.GetResolutionRatioKantanF(heihou));
		float	P3x,P3y,P2x,P2y,P1x,P1y;
		P1x	=	Apex.x;
		P1y	=	Apex.y;
		// The vertices lie on a circle of radius nHenn around Apex: the top at (x, y-n), the lower
		// right at (x+n*sqrt(3)/2, y+n/2) and the lower left mirrored; with n=10 these are (x,
		// y-10), (x+8.66, y+5) and (x-8.66, y+5).
		P2x	=	P1x
			+	nHenn	*	(float)(Math.sqrt(3)/2);
		P2y	=	P1y	+	nHenn	*	0.5f;
		P3x	=	P1x
			-	nHenn	*	(float)(Math.sqrt(3)/2);
		P3y	=	P1y	+	nHenn	*	0.5f;
		Path	uurousosu	=	new	Path();

		uurousosu.moveTo(P1x,P1y-nHenn);
		uurousosu.lineTo(P2x,P2y);
		uurousosu.lineTo(P3x,P3y);
		uurousosu.close();

		Paint	paint	=	new	Paint();
		paint.setAntiAlias(true);
		int	cr1	=	JDrawSp.GetLightRGBcolor(cr);	//	塗りつぶしは明るい色

		// When destNoClose is true only the outline below is drawn, leaving the inside unpainted.
		if(kariNomi==false)
		{
			paint.setStyle( Paint.Style.FILL );
			paint.setColor(cr1);
			canvas.drawPath(uurousosu,paint);
		}
		//======================
		// 外形do outLine1
		paint.setStyle( Paint.Style.STROKE );
		paint.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(3));
		// Round joins soften the three corners of the thick outline.
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(cr);
		canvas.drawPath(uurousosu,paint);
	}

	/**
	 * 画面座標の点に、太い指定色の円と細い明るい色の円を重ねて描く
	 * @param canvas			描画したいcavas
	 * @param point
	 * @param cr
	 */
	public static void CircleDraw1(Canvas canvas,CPoint	point,int cr){
		Paint	paint	=	new	Paint();
		paint.setStyle( Paint.Style.STROKE );
		paint.setAntiAlias(false);
		paint.setStrokeWidth(1);
		// The wide stroke in the given color is drawn first and a narrower light stroke on the
		// same radius goes over it; strokes are centered on the circle, so a dark rim shows on
		// both sides of a light ring.
		paint.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(7));
		int	cr1	=	JDrawSp.GetLightRGBcolor(cr);

		// まず　最背景
		paint.setColor(cr);
		float	sz	=	(float)JTerminalEnviron.GetResolutionRatioKantan(6);
		canvas.drawCircle((float)point.x ,(float)point.y,sz,paint);

		// 次に　明るい色
		paint.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(3));
		paint.setColor(cr1);
		canvas.drawCircle((float)point.x ,(float)point.y,sz,paint);
	}

	/**
	 * Converts every vertex to screen coordinates with the same offsets, then draws them as an
	 * open polyline.
	 */
	public static void LineDraw1(Canvas canvas,JZukeiContent cZukeiContent,A2DView mapView,int cr,float mapviewleftnagasa,float mapviewtopnagasa)
	{
		ArrayList<CPoint>clistppp	=	new	ArrayList<CPoint>();
		int	Cossuuu	=	cZukeiContent.m_apexfarray.size();
		for(int i=0;i<Cossuuu;i++)
		{
			CPoint	Apex	=	new	CPoint();
			mapView.GetCalZahyoKtoC(cZukeiContent.m_apexfarray.get(i).m_x, cZukeiContent.m_apexfarray.get(i).m_y,Apex);
			Apex.x	=	Apex.x	+ (long)(int)mapviewleftnagasa;
			Apex.y	=	Apex.y	+ (long)(int)mapviewtopnagasa;
			clistppp.add(Apex);
		}	
		LineDraw1(canvas,clistppp,cr);
	}

	public static void LineDraw1(Canvas canvas,ArrayList<CPoint>point,int cr){
		Paint	paint	=	new	Paint();
		paint.setStyle( Paint.Style.STROKE );
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);
		paint.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(7));
		// まず　最背景
		paint.setColor(cr);
		int	POLYCOUNT	=	point.size();
		// Segments join consecutive points; a list with fewer than two points draws nothing.
		for(int i=0;i<POLYCOUNT-1;i++)
			canvas.drawLine(point.get(i).x,point.get(i).y,point.get(i+1).x,point.get(i+1).y,paint);

		//======================
		// 次に　明るい色で細く重ねる
		int	cr1	=	JDrawSp.GetLightRGBcolor(cr);
		// The second, narrower pass in the lighter color over the same segments leaves a dark
		// border along both sides of each line.
		paint.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(3));
		paint.setColor(cr1);
		for(int i=0;i<POLYCOUNT-1;i++)
			canvas.drawLine(point.get(i).x,point.get(i).y,point.get(i+1).x,point.get(i+1).y,paint);
	}

	/**
	 * 図形の頂点を画面座標に変換し、始点に戻る閉じた線として描く
	 * @param canvas
	 * @param cZukeiContent
	 * @param mapView
	 * @param cr
	 */
	public static void PolygonDraw1(Canvas canvas,JZukeiContent cZukeiContent
			,A2DView mapView,int cr,float mapviewleftnagasa,float mapviewtopnagasa)
	{
		ArrayList<CPoint>clistppp	=	new	ArrayList<CPoint>();

		int	Cossuuu	=	cZukeiContent.m_apexfarray.size();
		for(int i=0;i<Cossuuu;i++)
		{
			CPoint	Apex	=	new	CPoint();
			mapView.GetCalZahyoKtoC(cZukeiContent.m_apexfarray.get(i).m_x, cZukeiContent.m_apexfarray.get(i).m_y,Apex);
			Apex.x	=	Apex.x	+ (long)(int)mapviewleftnagasa;
			Apex.y	=	Apex.y	+ (long)(int)mapviewtopnagasa;
			clistppp.add(Apex);
		}
		// start pointへの一致　処理
		if(Cossuuu>0)
			clistppp.add(clistppp.get(0));
		LineDraw1(canvas,clistppp,cr);
	}


}
