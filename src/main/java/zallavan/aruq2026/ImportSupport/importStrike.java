/*
 * Gathers the vertices of imported shapes, keyed by x and y formatted to three decimals.
 * SetZumenVectaApex first loads the drawing's existing vertices into a map that is looked up with
 * the same key. SynchroInsertZahyo2 then registers each imported coordinate, either reusing a
 * matching existing vertex (m_KizonFlag true) or creating a new one. AddApexMainzukeiAdder adds
 * the new vertices that shapes land on as one-point figures, the two counters split the registered
 * vertices by the flag, and clear empties both maps.
 */
package zallavan.aruq2026.ImportSupport;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.subfunc.JTanetnApexUnionContent;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2026.kmlRead.KmlDomReader;

import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class importStrike {
	static int m_Debug;
	//取り込む頂点 (キーは "x,y" 座標文字列)
	public HashMap<String , XApexInfo> m_AddingApex2 = new HashMap<>(65535);
	
	//既存の頂点と重なった数
	public int getkizontenKaburi()
	{
		int ret = 0;
		for( Map.Entry<String, XApexInfo> e : m_AddingApex2.entrySet()) {
		    String key = e.getKey();
		    XApexInfo val = e.getValue();
		    if(val.m_KizonFlag == true){
		    	ret++;
		    }
		}
		return ret; 
	}
	//あたらしいテンやな
	public int getAppendApexCount()
	{
		int ret = 0;
		for( Map.Entry<String, XApexInfo> e : m_AddingApex2.entrySet()) {
		    String key = e.getKey();
		    XApexInfo val = e.getValue();
		    if(val.m_KizonFlag == false){
		    	ret++;
		    }
		}
		return ret; 
	}
	public void clear()
	{
		m_AddingApex2.clear();
		m_ApexFOneHasmap.clear();
	}

	public static class XApexInfo{
		public boolean m_KizonFlag = false;
		public ApexFOne m_apex = null;
	}

	/**
	 * SetZumenVectaApex replaces this whole map, so it must run before coordinates are inserted,
	 * or existing points are not recognised.
	 */
	private HashMap<String, ApexFOne> m_ApexFOneHasmap = new HashMap<>(65535);
	public void SetZumenVectaApex(IOJZukeiContent	currentZNA)
	{
		//コスト∝zuken数
		JTanetnApexUnionContent currentZNAtn = new JTanetnApexUnionContent(currentZNA);
		currentZNAtn.UnionSearchTotalZahyo(new StringBuilder());
		m_ApexFOneHasmap = currentZNAtn.GetApexFOneHasmap();
	}
	public ApexFOne GetSearch2(double x,double y)
	{
		// Rounds x and y with jkeisan.suti_cut before formatting the key, and returns the vertex
		// registered for that key or null.
		String k = String.format("%.3f,%.3f",jkeisan.suti_cut(x, 3, 1),jkeisan.suti_cut(y, 3, 1));
		XApexInfo a = m_AddingApex2.get(k);
		if(a != null){
			return a.m_apex;
		}
		return null;
	}

	///////////////////////////////////////////////////////////////////////////////
	// 座標を登録する 既存の頂点があればそれを使い、なければ新しく作る
	// 戻り値 -1:新規の座標が重複
	///////////////////////////////////////////////////////////////////////////////
	public int SynchroInsertZahyo2(double a,double b,double z,ArrayList<String> zokuImport)
	{
		// E.g. 1.0004 and 1.0001 both format to "1.000", so a second new point at the same y
		// returns -1; repeating an existing vertex returns 0 and changes nothing.
		String k = String.format("%.3f,%.3f",a,b);
		XApexInfo a2 = m_AddingApex2.get(k);
		if(a2 == null){
			ApexFOne apex = m_ApexFOneHasmap.get(k); 
			if(apex == null){
				XApexInfo new2apex = new XApexInfo();
				new2apex.m_KizonFlag = false;
				new2apex.m_apex		 = ApexFOne.Make1Point(a,b,z,dcOpeCodeOneTec.OPECODE.NH3_LDFILE_SHP.getInt());
		    	new2apex.m_apex.m_zokusei.m_apexZokusei.SetSokuHoho(12);
		    	if(zokuImport != null){
				   	// A 10-element list holds the point name and kui ID first; both are removed
				   	// and the remaining eight are kept as attributes. Because the caller's own
				   	// list is shortened and stored, later changes to it show up in the vertex; any
				   	// other size only logs a message.
				   	if(zokuImport.size() == 10)
				   	{
				   		new2apex.m_apex.m_tenname = zokuImport.get(0);
			    		new2apex.m_apex.m_zokusei.m_apexZokusei.m_kuiID = jbaseMoji.ParsesIntAI(zokuImport.get(1));
						//点名と杭IDを除いた残りを属性として渡す
						zokuImport.remove(0);
					   	zokuImport.remove(0);

					   	new2apex.m_apex.m_zokusei.m_ZokuInputArray = zokuImport;
				   	}
		    		else{
		    			AppData.SCH2("zokuImport.size() != 10 おかしいです");
		    			m_Debug++;
			  		}
		  		}
		    	
				m_AddingApex2.put(k,new2apex);
			}
			else{
				XApexInfo new2apex = new XApexInfo();
				new2apex.m_KizonFlag = true;
				new2apex.m_apex = apex;
				m_AddingApex2.put(k,new2apex);
			}
		}
		else{
			if(a2.m_KizonFlag == false){
				return -1;
			}
			m_Debug++;
			return 0;
		}
		return 0;
	}
	//新規の頂点を1点の図形として追加する
	public int AddApexMainzukeiAdder(IOJZukeiContent maaZukeiTYoko,ArrayList<KmlDomReader.ShapeStub> searchChumon)
	{
		int ret = 0;
		int qq = searchChumon.size();
    	for(int mm=0;mm < qq;mm++ ){
    		String k = String.format("%.3f,%.3f",searchChumon.get(mm).coordinates.get(0)[0],searchChumon.get(mm).coordinates.get(0)[1]);
    		XApexInfo a2 = m_AddingApex2.get(k);
    		if(a2 != null){
    			if(a2.m_KizonFlag == false){
    				ArrayList<ApexFOne> apZ23 = new ArrayList<>();
    				apZ23.add(a2.m_apex);
    				maaZukeiTYoko.Add_ZData(JZukeiContent.Make1Zukei_1LineMoveAp(a2.m_apex.m_tenname,apZ23));
    				ret++;
    			}
    		}
    	}
    	return ret;
	}
}
