/*
 * Finds, by exact string ID, the first ApexFOne in a JZukeiContent's m_apexfarray and returns it
 * together with its list index.
 */
package zallavan.aruq2017.basedata;

/** 調べたい項目だけのJZukeiContentのみに特化した活用（さらにJZukeiBaseContent/VertionNoAFが上流にあるオブジェクトであること）にクラスにより活用<br>
 */
public class JZukeiContentStatic2019 extends Object{

	/** JZukeiContentからBSP打点IDを検索する<br>
	 * @param cdp
	 * @param targetID クエリとなるBSPナンバーが合致した時点で検索が終わる。
	 * @return null で見つからない
	 */
	static public ApexResult SearchBspID(JZukeiContent cdp, String targetID) {
		if(null == targetID)
		{
			return null;
		}
		// A null targetID returns null at once, while cdp must be non-null; the scan stops at the
		// first equal ID, so later duplicates are never returned.
		int loop_ = cdp.m_apexfarray.size();
		for(int loop = 0;loop < loop_; ++loop)
		{
			if(0 == cdp.m_apexfarray.get(loop).getID().compareTo(targetID))
			{
				ApexResult aaa = new ApexResult();
				aaa.m_index = loop;
				aaa.m_outApexPoint = cdp.m_apexfarray.get(loop);
				return aaa;
			}
		}
		return null;
	}
	/** {@link #SearchBspID}の検索結果 */
	public static class  ApexResult {
		public int m_index;
		public ApexFOne m_outApexPoint;
	}
}
