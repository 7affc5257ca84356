package selleNo.be.hm.primitive;

/**
 * 方向と距離(コンパス測量の1測線)
 */
public class JHokoKyori {
	/** 方位角 */
	public double m_hoko;
	/** 高低角 */
	public double m_kodo;
	/** 斜距離 */
	public double m_sya_kyori;
	/** 水平距離 */
	public double m_s_kyori;
}
