/*
 * Holds one named line or polygon: its vertex points, its attribute items and display settings.
 * KmlGlobals writes it as a LineString or a Polygon Placemark. Copy builds an independent copy
 * through cmCopyUtil.deepCopy.
 */
package zallavan.aruq2026.kmlWrite;

import android.graphics.Color;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.cmCopyUtil;

import java.io.Serializable;
import java.util.ArrayList;

//KMLの線（ポリライン／ポリゴン）を保持するクラス
public class CKML_Polyline  implements Serializable {
	public String m_cStrName;			//名前

	public final ArrayList<CKML_Zoku8Item> m_cAttrArray;			//属性リスト

	/**
	 * The vertex points in order. A polygon writer appends the first point again at the end to
	 * close the ring.
	 */
	public final ArrayList<CKML_Point> m_cLine;	//点

	int nWidth;          	//太さ
	public int    m_cColorRgb;          	//色
	public int    m_Alpha;          	//透過度

	public CKML_Polyline(){
		m_cStrName = "";

		m_cAttrArray = new ArrayList<CKML_Zoku8Item>();

		m_cLine = new ArrayList<CKML_Point>();
		nWidth = 4;
		// The default colour is opaque white (0xFFFFFFFF). The alpha is kept apart in m_Alpha.
		m_cColorRgb = Color.rgb(255,255,255);
		m_Alpha = 127;
	}

	// 深いコピー（フィールドをコピー）
	public static CKML_Polyline Copy(CKML_Polyline from)  {
		try{
			// The cast assumes deepCopy returns an object of the same class as its argument.
			CKML_Polyline ret = (CKML_Polyline) cmCopyUtil.deepCopy(from);
			return ret;
		}catch(Throwable aa){
			// Any Throwable is caught, and its text is passed to AppData.SCH2. The caller then
			// gets null and must check for it.
			AppData.SCH2(aa.toString());
		}
		return null;
	}


}
