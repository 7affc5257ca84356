/*
 * Data holders for building polygons automatically. One holds a vertex with the indices of the
 * edges touching it. The other holds an edge between two vertices, with a step number and a
 * turning angle.
 */
package zallavan.aruq2017.operation3;

import zallavan.aruq2017.basedata.ApexFOne;

import java.util.ArrayList;

/**
 * 自動ポリゴン化(cmHen3AutoPolygonOperation)の集計用データ
 */
public class cmHen3AutoPolygonAccumeclass {

	/**
	 * 頂点1つと、その頂点に接する辺(m_OneLineArrayの添え字)の一覧
	 */
	public static class AP_BspData {
		/** 起点として使い終わった */
		public boolean bKitenEndFlag = false;
		/** 頂点 */
		public ApexFOne bspData = null;
		/** 接する辺の添え字 */
		public ArrayList<Integer> IntAry = new ArrayList<Integer>();
		/** タップ地点からの距離 */
		public double kyori_First = 0;
	}

	/**
	 * 辺1本（bsp01からbsp02へ）。たどる途中では何歩目(m_pos)と曲がる角度(m_kakudo)も持つ
	 */
	public static class AP_OneLineData {
		public ApexFOne bsp01 = null;
		public ApexFOne bsp02 = null;
		public int m_pos = 0;
		public double m_kakudo = 0;

		/**
		 * srcの内容をdstへ写す。頂点は参照のまま
		 */
		public static void copy(AP_OneLineData src, AP_OneLineData dst) {
			// Copies vertex references, not vertex objects, so src and dst point at the same
			// ApexFOne instances.
			dst.bsp01 = src.bsp01;
			dst.bsp02 = src.bsp02;
			dst.m_pos = src.m_pos;
			dst.m_kakudo = src.m_kakudo;
		}
	}
}
