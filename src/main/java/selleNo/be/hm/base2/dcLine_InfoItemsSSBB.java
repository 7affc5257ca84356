/*
 * Serializable result for a whole point list: the per-vertex records in order, plus total
 * horizontal distance, total slope distance and area.
 */
package selleNo.be.hm.base2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 点列(ライン・ポリゴン)の計算結果
 */
public class dcLine_InfoItemsSSBB implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList<dcApex_InfoItemSSAA> m_Apex = new ArrayList<dcApex_InfoItemSSAA>();
	/** 水平距離の合計 */
	public double m_totak_kyori;
	/** 斜距離の合計 */
	public double m_total_syakyori;
	/** 面積 */
	public double m_menseki;
}
