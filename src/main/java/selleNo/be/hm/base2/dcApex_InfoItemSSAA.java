/*
 * Serializable record for one vertex of a point list and the edge leaving it: coordinates, bearing
 * and angles in degrees, horizontal distance, slope distance and height difference.
 */
package selleNo.be.hm.base2;

import java.io.Serializable;

/**
 * 点列の1点と、その点から次の点への辺の情報(JKyoriKeisan.CalLists が入れる)
 */
public class dcApex_InfoItemSSAA implements Serializable {
	private static final long serialVersionUID = 1L;
	public double m_x;
	public double m_y;
	/** 方位角(度、北から時計回り) */
	public double m_houi;
	/** 真北からの角(度) */
	public double m_zihoku;
	/** 水平距離 */
	public double m_h_kyori;
	/** 斜距離 */
	public double m_syakyori;
	/** 比高 */
	public double m_hitaka;
	/** 鉛直角(度) */
	public double m_EntyokuKaku;
}
