/*
 * Groups every vertex of every shape in an IOJZukeiContent by its ID, so that vertices sharing an
 * ID can be checked for equal coordinates and later made to share one object. A union search fills
 * m_ApexFOneHasmap, where each ID maps to a reference vertex and the shape and vertex indexes of
 * each matching occurrence, and fills m_errData with the vertices that disagreed.
 * DynamicFlagAutohaibun needs a map built over the same, unchanged content, because it follows the
 * stored indexes directly. When it finds a reference flagged m_DynamicApexUsedFlag, it writes that
 * object back into positions that hold unflagged vertices.
 */
package zallavan.aruq2017.basedata.subfunc;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;

import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;
import java.util.HashMap;

public class ApexTsuisekiClassNew {

	// 同じIDの頂点は同じ座標のはず。
	// 違う座標の場合はエラーにし、その頂点をm_errDataにリストアップする。
	public boolean	UnionSearchTotalTantenDel2025(IOJZukeiContent jdc,StringBuilder sberror)
	{
		// Each call replaces the map and error list, so results of an earlier call on this
		// instance are discarded; 0x020000 (131072) only presizes the table.
		m_ApexFOneHasmap=new HashMap<String,OneSearchAllApexSeacher2>(0x020000);
		m_errData=new ArrayList<ApexFOne>();		
		boolean bRet=true;
		try {
			
			int ic,id;
			ZukeiModoriIndex2025 zukeiModoriIndex;
			OneSearchAllApexSeacher2 oneSearchroot;
			ApexFOne tmpApexfone;

			int zukesize=jdc.m_ZData.size();
			for (ic=0;ic<zukesize;ic++){
				// Every shape's m_DrawLookingFlag is cleared as a side effect, including shapes
				// with no vertices.
				jdc.m_ZData.get(ic).m_DrawLookingFlag=false;
				int sz=jdc.m_ZData.get(ic).m_apexfarray.size();

				for (id=0;id<sz;id++){
					tmpApexfone=jdc.m_ZData.get(ic).m_apexfarray.get(id);
					oneSearchroot=m_ApexFOneHasmap.get(tmpApexfone.getID());
					// The first vertex seen for an ID becomes its reference, and its position is
					// recorded.
					if (oneSearchroot==null){
						oneSearchroot=new OneSearchAllApexSeacher2();
						oneSearchroot.m_InitialApexTouroku=tmpApexfone;
						zukeiModoriIndex=new ZukeiModoriIndex2025();
						zukeiModoriIndex.m_zukeIndex=ic;
						zukeiModoriIndex.m_apexIndex=id;
						oneSearchroot.m_reIndexes2.add(zukeiModoriIndex);
						m_ApexFOneHasmap.put(tmpApexfone.getID(), oneSearchroot);
					}else{
						// Each axis is compared with jkeisan.EQ against the current reference,
						// which is not always the first vertex, since the reference can change
						// below.
						if (jkeisan.EQ(oneSearchroot.m_InitialApexTouroku.m_x, tmpApexfone.m_x)
						&&  jkeisan.EQ(oneSearchroot.m_InitialApexTouroku.m_y, tmpApexfone.m_y)
						&&  jkeisan.EQ(oneSearchroot.m_InitialApexTouroku.m_z, tmpApexfone.m_z))
						{
							//同じ。
							zukeiModoriIndex=new ZukeiModoriIndex2025();
							zukeiModoriIndex.m_zukeIndex=ic;
							zukeiModoriIndex.m_apexIndex=id;
							oneSearchroot.m_reIndexes2.add(zukeiModoriIndex);
						}else{
							if (sberror!=null){
								String straterror=String.format("頂点ID[%s]が違う座標で発生(%.3f,%.3f,%.3f)",tmpApexfone.getID(),tmpApexfone.m_x,tmpApexfone.m_y,tmpApexfone.m_z);
								AppData.SCH2(straterror);
								sberror.append(straterror);
							}
							// A mismatching vertex's position is not added to m_reIndexes2, so
							// DynamicFlagAutohaibun never visits it; the error list holds the
							// vertex object itself.
							m_errData.add(tmpApexfone);
							bRet=false;							
						}
						
						// This runs for matching and mismatching vertices alike, so the last
						// flagged vertex of an ID becomes the reference, even one that failed the
						// coordinate check.
						if (tmpApexfone.m_DynamicApexUsedFlag)
						{
							//基準を更新する。
							oneSearchroot.m_InitialApexTouroku=tmpApexfone;
						}
					}
				}
			}
		} catch (Throwable e) {
			// Any throwable ends the scan early, leaves the map partly filled and makes the result
			// false.
			bRet=false;
			AppData.SCH2(e.toString());
		}
		return bRet;
	}

	static int m_Debug=0;
	// 同じIDの頂点は同じ座標のはず。
	// 違う座標の場合はエラーにし、その頂点をm_errDataにリストアップする。
	// targetZdataHashに含まれるIDの頂点だけを対象にする。
	public boolean	UnionSearchTotalTantenDel2025_P2(IOJZukeiContent jdc,HashMap<String,ApexFOne> targetZdataHash,StringBuilder sberror)
	{
		
		m_ApexFOneHasmap=new HashMap<String,OneSearchAllApexSeacher2>(0x020000);
		m_errData=new ArrayList<ApexFOne>();	
		boolean bRet=true;
		try {
			int ic,id;
			ZukeiModoriIndex2025 zukeiModoriIndex;
			OneSearchAllApexSeacher2 oneSearchroot;
			ApexFOne tmpApexfone;

			int zukesize=jdc.m_ZData.size();
			for (ic=0;ic<zukesize;ic++){
				jdc.m_ZData.get(ic).m_DrawLookingFlag=false;
				int sz=jdc.m_ZData.get(ic).m_apexfarray.size();

				for (id=0;id<sz;id++){
					tmpApexfone=jdc.m_ZData.get(ic).m_apexfarray.get(id);
					// Only the presence of the ID as a key matters; the mapped value is never
					// read.
					if (targetZdataHash.get(tmpApexfone.getID())==null)
						continue;
					
					oneSearchroot=m_ApexFOneHasmap.get(tmpApexfone.getID());
					if (oneSearchroot==null){
						oneSearchroot=new OneSearchAllApexSeacher2();
						oneSearchroot.m_InitialApexTouroku=tmpApexfone;
						zukeiModoriIndex=new ZukeiModoriIndex2025();
						zukeiModoriIndex.m_zukeIndex=ic;
						zukeiModoriIndex.m_apexIndex=id;
						oneSearchroot.m_reIndexes2.add(zukeiModoriIndex);
						m_ApexFOneHasmap.put(tmpApexfone.getID(), oneSearchroot);
					}else{
						
						if (jkeisan.EQ(oneSearchroot.m_InitialApexTouroku.m_x, tmpApexfone.m_x)
						&&  jkeisan.EQ(oneSearchroot.m_InitialApexTouroku.m_y, tmpApexfone.m_y)
						&&  jkeisan.EQ(oneSearchroot.m_InitialApexTouroku.m_z, tmpApexfone.m_z))
						{
							//同じ。
							zukeiModoriIndex=new ZukeiModoriIndex2025();
							zukeiModoriIndex.m_zukeIndex=ic;
							zukeiModoriIndex.m_apexIndex=id;
							oneSearchroot.m_reIndexes2.add(zukeiModoriIndex);
						}else{
							if (sberror!=null){
								String straterror=String.format("頂点ID[%s]が違う座標で発生(%.3f,%.3f,%.3f)",tmpApexfone.getID(),tmpApexfone.m_x,tmpApexfone.m_y,tmpApexfone.m_z);
								AppData.SCH2(straterror);
								sberror.append(straterror);
							}
							m_errData.add(tmpApexfone);
							bRet=false;							
						}
						if (oneSearchroot.m_InitialApexTouroku.m_DynamicApexUsedFlag!=tmpApexfone.m_DynamicApexUsedFlag){
							// m_Debug is static and shared by all instances; it counts occurrences
							// whose dynamic flag differs from the reference's, and nothing here
							// reads it.
							m_Debug=m_Debug+1;
						}
						if (tmpApexfone.m_DynamicApexUsedFlag)
						{
							//基準を更新する。
							oneSearchroot.m_InitialApexTouroku=tmpApexfone;
						}
					}
				}
			}
		} catch (Throwable e) {
			bRet=false;
			AppData.SCH2(e.toString());
		}
		return bRet;
	}
	
	static public ApexTsuisekiClassNew	UnionSearchTotalTantenDel2025Msg(IOJZukeiContent jdc,StringBuilder sberror){

		ApexTsuisekiClassNew atc=new ApexTsuisekiClassNew();
		// On failure the messages are logged and null is returned, so a caller gets an instance
		// only when every ID had consistent coordinates and the scan finished.
		if (atc.UnionSearchTotalTantenDel2025(jdc, sberror)==false)
		{
			AppData.SCH2(sberror.toString());
			String show;
			if (sberror.length()<256)
				show=sberror.toString();
			else
				show=sberror.substring(0, 255);
			sberror.append(sberror);
			return null;
		}
		return atc;
	}

	/**
	 * For each ID whose reference is flagged dynamic, each recorded position holding a different
	 * object that lacks the flag is overwritten with the reference, so those positions then share
	 * one instance; flagged objects are left alone. Returns the number of replacements, or -1 at
	 * the first such vertex whose ID differs from the reference ID, keeping replacements already
	 * made.
	 */
	static public int	DynamicFlagAutohaibun(ApexTsuisekiClassNew this2,IOJZukeiContent iczukeData,StringBuilder sberror){
		int ret=0;
		int ic,sz2sz=this2.m_ApexFOneHasmap.size();
		for (String idKey :this2.m_ApexFOneHasmap.keySet()){
			OneSearchAllApexSeacher2 dataRoot2=this2.m_ApexFOneHasmap.get(idKey);
			if (dataRoot2.m_InitialApexTouroku.m_DynamicApexUsedFlag==false)
			{
				//動的はつくられていない。
				continue;
			}
			int szsz=dataRoot2.m_reIndexes2.size();
			for (ic=0;ic<szsz;ic++){
				int zikz=dataRoot2.m_reIndexes2.get(ic).m_zukeIndex;				
				int apiz=dataRoot2.m_reIndexes2.get(ic).m_apexIndex;
				// This is an identity check, so an equal-valued copy still counts as different.
				if (dataRoot2.m_InitialApexTouroku!=
						iczukeData.m_ZData.get(zikz).m_apexfarray.get(apiz))
				{
					if (iczukeData.m_ZData.get(zikz).m_apexfarray.get(apiz).m_DynamicApexUsedFlag==false)
					{
						AppData.SCH2NoToast("m_DynamicApexUsedFlag上げ忘れエラー；"+iczukeData.m_ZData.get(zikz).m_apexfarray.get(apiz).getID());
						if (!(iczukeData.m_ZData.get(zikz).m_apexfarray.get(apiz).getID().compareTo(dataRoot2.m_InitialApexTouroku.getID())==0))
						{
							sberror.append("UnionSearchTotal ERR　データ生成不良発生");
							return -1;
						}
						iczukeData.m_ZData.get(zikz).m_apexfarray.set(apiz, dataRoot2.m_InitialApexTouroku);
						ret=ret+1;
					}
				}
			}
		}
		return ret;
	}	
	

	//<登録>
	HashMap<String,OneSearchAllApexSeacher2>	m_ApexFOneHasmap = null;

	
	
	/**
	 * One entry per vertex ID: the reference vertex and the positions of the vertices that matched
	 * it.
	 */
	static public class OneSearchAllApexSeacher2{
		ApexFOne	m_InitialApexTouroku = null;
		public   ArrayList<ZukeiModoriIndex2025>	m_reIndexes2 = new ArrayList<ZukeiModoriIndex2025>(0x08);
	}
	/**
	 * A vertex position: an index into m_ZData and an index into that shape's m_apexfarray.
	 */
	static public class ZukeiModoriIndex2025{
		public   int		m_zukeIndex;
		public   int		m_apexIndex;
	}

	/**
	 * Refilled by each union search with every mismatching occurrence, so one ID can appear
	 * several times.
	 */
	ArrayList<ApexFOne>	m_errData = null;
	
}
