/*
 * Holds a list of compass tables (CpsTableAndroid) and looks them up by m_TableID. The list is
 * read or written either as a version byte, an int count and one record per table, or as a jbase
 * object block. AddCompassTable replaces, appends or deletes a table. It also keeps m_CpsUseCnt on
 * the start and end apexes in the shape data at index 0 in step, and pushes each changed apex
 * through SetApexDataAllKushizashi. CalingSearchHKKCache merges the cached distance maps of every
 * table that uses one of the given apexes. Read and write errors are logged and rethrown, while
 * errors in the add and cache methods are logged and swallowed.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.cpscalculation.JSearchHokoKyori;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JByte;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class IOCompassContent
{
	/**
	 * Version passed to the object-block save; LoadOnObjectBlock instead checks the loaded version
	 * against m_version, and both are 1.
	 */
	public byte m_JCompassVersion = 1;
	public ArrayList<CpsTableAndroid> m_cpsData = new ArrayList<CpsTableAndroid>();
	public final static transient byte m_version = 1;

	public void clear()
	{
		m_cpsData.clear();
	}
	
	public void WriteSVTh(DataOutputStream writer) throws Exception
	{
		try
		{
			int len = m_cpsData.size();
			// Layout is the version byte, then the table count, then each table writing its own
			// record in list order.
			writer.writeByte(m_version);
			writer.writeInt(len);
			for(int i=0;i<len;i++)
			{
				m_cpsData.get(i).WriteSVTh(writer);
			}
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
			throw new Exception("IOCompassContent write error");
		}
	}
	
	/**機能：コンパス読み込みカウントを取得する
	 * 
	 * @param reader
	 * @return
	 * @throws Exception
	 */
	public static int ReadSVThDataCompassCount(DataInput reader) throws Exception
	{
		try
		{
			// Reads only the header, version byte and count, and returns the count, leaving the
			// stream at the first table record.
			byte iversion = reader.readByte();
			if (iversion > m_version)
			{
				String	tstr;
				tstr = String.format("IOCompassContent VersionError(%d)",iversion);
				throw new Exception(tstr);
			}
			int i4 = reader.readInt();
			return i4;
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
			throw new Exception("IOCompassContent read error");
		}
	}

	
	
	/**機能：読み込み
	 * @throws Exception 
	 */
	public void ReadSVTh(DataInputStream reader, double inversion) throws Exception
	{
		try
		{
				// Same header as ReadSVThDataCompassCount, so that method can be used to peek at
				// the count before a full read.
				byte iversion = reader.readByte();
				if (iversion > m_version)
				{
					String	tstr;
					tstr = String.format("IOCompassContent VersionError(%d)",iversion);
					throw new Exception(tstr);
				}
				int length = reader.readInt();
				m_cpsData = new ArrayList<CpsTableAndroid>(length);
				for(int i=0;i<length;i++)
				{
					CpsTableAndroid cps = new CpsTableAndroid();
					// The caller's inversion value is passed unchanged to every table read.
					cps.ReadSVTh(reader,inversion);
					m_cpsData.add(cps);
				}
				return;
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
			throw new Exception("IOCompassContent read error");
		}
	}
	
	
	
	/**機能：保存する
	 * 
	 * @param tDOS
	 * @param tSB
	 * @return
	 */
	public  boolean SaveOnObjectBlock(DataOutputStream tDOS, StringBuilder tSB)
	{
		
		// Writes the whole list as one jbase object block stamped with m_JCompassVersion; the
		// result is just the block save's result.
		if (jbase.SaveOnObjectBlock(m_cpsData, tDOS , m_JCompassVersion , tSB) == false) 
		{
			return false;
		}
		return true;
	}
	
	/**機能：読み込み
	 * 
	 * 
	 * @param tDIS
	 * @param tSB
	 * @param version
	 * @return
	 */
	public  boolean LoadOnObjectBlock(DataInputStream tDIS, StringBuilder tSB, JByte version)
	{
		ArrayList<CpsTableAndroid> loaddat = (ArrayList<CpsTableAndroid>) jbase.LoadOnObjectBlock(tDIS, version, tSB);
		// Success is signalled only by tSB holding exactly "success"; any other text is prefixed
		// with an error tag and the list is left unchanged.
		if (tSB.toString().compareTo("success") != 0)
		{
			tSB.insert(0,"LOADエラー(LoadOnObjectBlock),");
			return false;
		}
		else
		{
			// A block with a different version still returns true but leaves an empty list, so old
			// block data is dropped rather than converted.
			if (version.GetValue() == m_version)
			{
				m_cpsData = loaddat;
			}
			else
			{
				m_cpsData = new ArrayList<CpsTableAndroid>();
			}
		}
		return true;
	}

	
	
	
	/**コンパスデータを処理します。
	 * 
	 * @param add
	 * @param isDelete_notAdd
	 */
	public void AddCompassTable(CpsTableAndroid add, boolean isDelete_notAdd)
	{
		try
		{
			IOJZukeiContent zz;
			// Apex counters are always kept in the shape data at index 0, whatever shape the table
			// came from.
			zz = AppData2.GetZukeidata(0);
			ApexFOne af;
			
			int max = m_cpsData.size();
			for(int i=0;i<max;i++)
			{
				// A table with the same id is being replaced or deleted, so the counts it added to
				// its start and end apexes are taken back first.
				if (m_cpsData.get(i).m_TableID.compareTo(add.m_TableID) == 0) //TableIDが一致
				{
					//前のデータの点を元に戻す
					af = zz.GetApexFromBspstring(m_cpsData.get(i).m_StartPoint.getID());
					if (af != null)
					{
						if (af.m_zokusei != null && af.m_zokusei.m_apexZokusei != null)
						{
							af.m_zokusei.m_apexZokusei.m_CpsUseCnt--;
							// Clamped so a counter already at 0 stays at 0 instead of going to -1.
							if (af.m_zokusei.m_apexZokusei.m_CpsUseCnt < 0) af.m_zokusei.m_apexZokusei.m_CpsUseCnt = 0;
						}
						// Pushed even when the apex has no attribute to decrement.
						zz.SetApexDataAllKushizashi(af,dcOpeCodeOneTec.OPECODE.NH3_CPSCOUNTPPMM.getInt());
					}
					if (m_cpsData.get(i).m_EndPoint != null)
					{
						af = zz.GetApexFromBspstring(m_cpsData.get(i).m_EndPoint.getID());
						if (af != null)
						{
							if (af.m_zokusei != null && af.m_zokusei.m_apexZokusei != null)
							{
								af.m_zokusei.m_apexZokusei.m_CpsUseCnt--;
								if (af.m_zokusei.m_apexZokusei.m_CpsUseCnt < 0) af.m_zokusei.m_apexZokusei.m_CpsUseCnt = 0;
							}
							zz.SetApexDataAllKushizashi(af,dcOpeCodeOneTec.OPECODE.NH3_CPSCOUNTPPMM.getInt());
						}
					}
					
					// Delete path: the old counts are already taken back, so the entry is removed
					// and nothing is added.
					if (isDelete_notAdd) //この場合はdeleteで
					{
						m_cpsData.remove(i);
						return;
					}
					
					af = zz.GetApexFromBspstring(add.m_StartPoint.getID());
					if (af != null)
					{
						if (af.m_zokusei != null && af.m_zokusei.m_apexZokusei != null)
						{
							// On replacement, the apex is pushed only when its attribute exists
							// and the counter rises, unlike the decrement path above.
							af.m_zokusei.m_apexZokusei.m_CpsUseCnt++;
							zz.SetApexDataAllKushizashi(af,dcOpeCodeOneTec.OPECODE.NH3_CPSCOUNTPPMM.getInt());
						}
					}
					if (add.m_EndPoint != null)
					{
						af = zz.GetApexFromBspstring(add.m_EndPoint.getID());
						if (af != null)
						{
							if (af.m_zokusei != null && af.m_zokusei.m_apexZokusei != null)
							{
								af.m_zokusei.m_apexZokusei.m_CpsUseCnt++;
								zz.SetApexDataAllKushizashi(af,dcOpeCodeOneTec.OPECODE.NH3_CPSCOUNTPPMM.getInt());
							}
						}
					}
					
					//reflash
					add.clearCache();
					m_cpsData.set(i, add);
	
					return;
				}
			}
			
			// Deleting an id that is not in the list changes nothing.
			if (isDelete_notAdd) return;
			
			af = zz.GetApexFromBspstring(add.m_StartPoint.getID());
			if (af != null && af.m_zokusei != null && af.m_zokusei.m_apexZokusei != null)
			{
				af.m_zokusei.m_apexZokusei.m_CpsUseCnt++;
				// Only a newly appended table marks its apexes with m_DynamicApexUsedFlag; the
				// replacement path above does not.
				af.m_DynamicApexUsedFlag = true;
				zz.SetApexDataAllKushizashi(af,dcOpeCodeOneTec.OPECODE.NH3_CPSCOUNTPPMM.getInt());
			}
			if (add.m_EndPoint != null)
			{
				af = zz.GetApexFromBspstring(add.m_EndPoint.getID());
				if (af != null && af.m_zokusei != null && af.m_zokusei.m_apexZokusei != null)
				{
					af.m_zokusei.m_apexZokusei.m_CpsUseCnt++;
					af.m_DynamicApexUsedFlag = true;
					zz.SetApexDataAllKushizashi(af,dcOpeCodeOneTec.OPECODE.NH3_CPSCOUNTPPMM.getInt());
				}
			}
			
			//reflash
			add.m_cache_UseNames = null;
			m_cpsData.add(add);
			
			
		}
		catch(Throwable e)
		{
			// Logged and swallowed: counter changes made before the failure stay in place, and the
			// list may not have been updated.
			AppData.SCH2(e.toString());
		}
	}


	
	/**機能：頂点の履歴のIDがコンパステーブルid使用取得する。存在しない場合は空
	 * 
	 * @param hisid
	 * @return
	 */
	public ArrayList<CpsTableAndroid> IsBspidRelation(String hisid)
	{
		// Always a new list, empty when no table relates to the id, never null.
		ArrayList<CpsTableAndroid> arr = new ArrayList<CpsTableAndroid>();
		int max = m_cpsData.size();
		for(int i=0;i<max;i++)
		{
			if (m_cpsData.get(i).IsBspidRelation(hisid)) 
			{
				arr.add(m_cpsData.get(i));
			}
		}
		return arr;
	}



	/**機能：コンパス線IDからコンパステーブルを渡す
	 * 
	 * @param _id
	 * @return
	 */
	public CpsTableAndroid GetCpsTableAndroidFromTableID(String _id)
	{
		int max = m_cpsData.size();
		for(int i=0;i<max;i++)
		{
			if (m_cpsData.get(i).m_TableID.compareTo(_id) == 0) 
			{
				// The first table with a matching id is returned; null when none matches.
				return m_cpsData.get(i);
			}
		}
		return null;
	}
	
	public void DeleteTable(String tableid)
	{
		int max = m_cpsData.size();
		for(int i=0;i<max;i++)
		{
			// Removes only the first match and, unlike AddCompassTable, leaves apex counters
			// unchanged.
			if (m_cpsData.get(i).m_TableID.compareTo(tableid) == 0) 
			{
				m_cpsData.remove(i);
				return;
			}
		}
	}


	/**機能：中の距離キャッシュをチェックする
	 * 
	 * @return
	 */
	public boolean DrawSearchHKKCacheAllTablde(String UserID, String DrawSearchHKKGlobalPCachekContent)
	{
		try
		{
			int max = m_cpsData.size();
			for(int i=0;i<max;i++)
			{
				// Stops at the first table that reports true; no tables, or an exception, gives
				// false.
				if (m_cpsData.get(i).DrawSearchHKKCache(UserID, DrawSearchHKKGlobalPCachekContent) == true)
				{
					return true;
				}
			}
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
		}
		return false;
	}
	
	/**機能：キャッシュデータを渡す
	 * 
	 * @param cpsinputs
	 * @return
	 */
	public JSearchHokoKyori CalingSearchHKKCache(ArrayList<ApexFOne> cpsinputs)
	{
		try
		{
			// Starts with capacity 65536 because the maps from many tables are merged into it.
			JSearchHokoKyori outs = new JSearchHokoKyori(65536); //Capa64k

			int max = cpsinputs.size();
			for(int i=0;i<max;i++)
			{
				// An apex already in the output map was brought in by an earlier table's map, so
				// its tables are not scanned again.
				if (outs.GetHasMap_test().get(cpsinputs.get(i).getID()) != null) //既に存在する場合はきっと他のコンパス線にも含まれている。
				{
					continue;
				}
				
				//すべての
				int max2 = m_cpsData.size();
				for(int i2=0;i2<max2;i2++)
				{
					// Builds the table's name cache if needed, since the lookup on the next line
					// reads m_cache_UseNames directly.
					m_cpsData.get(i2).prepareCacheUseNames();
					if (m_cpsData.get(i2).m_cache_UseNames.get(cpsinputs.get(i).getID()) == null) //コンパス線にPPMMIDが存在しない
					{
						continue;
					}
					JSearchHokoKyori hKK = m_cpsData.get(i2).GetCache_HKKBase();
					if (hKK != null)
					{
						//単純に全データを格納する。（重複しているので遅い）
						outs.GetHasMap_test().putAll(hKK.GetHasMap_test());
					}
				}
			}
			return outs;
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
		}
		// Null only after an exception; otherwise a map is returned even when nothing matched.
		return null;
	}
	
	
}
