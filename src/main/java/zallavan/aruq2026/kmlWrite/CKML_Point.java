/*
 * Holds one KML point: latitude and longitude in decimal degrees, a height, a title, an ID and a
 * list of attribute items. KmlGlobals writes a point as a Placemark, and it also uses points as
 * the vertices of lines and polygons. copyFrom fills this object from another one and copies each
 * attribute item into a new object.
 */
package zallavan.aruq2026.kmlWrite;

import java.io.Serializable;
import java.util.ArrayList;

//KMLの点を処理するクラス
public class CKML_Point implements Serializable {
	/**
	 * Latitude is stored here, but KmlGlobals writes longitude first, as "lon,lat,alt".
	 */
	public double m_nLatitude_Degree2;		//緯度　10進角度で保持
	public double m_nLongitude_Degree2;		//経度　10進角度で保持

	/**
	 * Written as the third coordinate value with three decimals, even when the altitude mode is
	 * clampToGround.
	 */
	public double m_dbHeight;    //標高データ

	/**
	 * KmlGlobals passes this to AppData2.m_pKuiControllerl.GetNameFromID before it writes the
	 * point.
	 */
	public int m_KuiID;
	public String m_cStrTitle;		//タイトルなど

	final public ArrayList<CKML_Zoku8Item> m_cAttrArray;			//属性リスト

	//コンストラクタ
	public CKML_Point(){
		m_nLatitude_Degree2 = 0.0;
		m_nLongitude_Degree2 = 0.0;


		m_dbHeight = 0.0;

		m_KuiID = 0;

		m_cStrTitle = "";

		m_cAttrArray = new ArrayList<CKML_Zoku8Item>();
	}

	//フィールドをコピーする
	public CKML_Point copyFrom(final CKML_Point from) {
		// A null source leaves every field unchanged and still returns this.
		if (from == null) return this;

		// プリミティブなど
		m_nLatitude_Degree2 = from.m_nLatitude_Degree2;
		m_nLongitude_Degree2 = from.m_nLongitude_Degree2;
		m_dbHeight = from.m_dbHeight;

		// String / 参照
		m_cStrTitle = from.m_cStrTitle;

		// 配列をコピー
		m_cAttrArray.clear();
		// The list is final, so it is cleared and refilled. Each item is copied into a new
		// CKML_Zoku8Item, so the two points do not share item objects.
		for (int i = 0; i < from.m_cAttrArray.size(); ++i) {
			CKML_Zoku8Item zoku8item = from.m_cAttrArray.get(i);
			CKML_Zoku8Item toZoku8Item = new CKML_Zoku8Item();
			toZoku8Item.copyFrom(zoku8item);
			m_cAttrArray.add(toZoku8Item);
		}

		// Returning this lets the call be chained, as in new CKML_Point().copyFrom(p).
		return this;
	}

}
