/*
 * Merges the apexes of every entry in the holder's m_ZData list into one map, keeping the first
 * apex seen for each key and setting later clashing ones aside in m_errData. UnionSearchTotal and
 * UnionSearchTotalNC key the map by apex ID, while UnionSearchTotalZahyo keys it by x,y rounded to
 * three decimals. Each search starts by clearing both collections, so they hold only the last
 * search's result, which GetUnionArray, GetUnionSearchTotalArray, GetApexFOneHasmap and
 * UnionS_GetApexFromBspstring then read.
 */
package zallavan.aruq2017.basedata.subfunc;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.JZukeiContent;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JTanetnApexUnionContent {

	/**
	 * Key to the first apex seen for it; whether the key is an ID or an x,y string depends on
	 * which search ran last.
	 */
	HashMap<String, ApexFOne> m_ApexFOneHasmap;

	/**
	 * Later apexes that clashed with the stored one; they are not in the map.
	 */
	ArrayList<ApexFOne> m_errData;

	/**
	 * The holder's list itself rather than a copy, so each search sees its contents at call time.
	 */
	protected ArrayList<JZukeiContent> m_holder2;

	public JTanetnApexUnionContent(IOJZukeiContent holder) {

		m_ApexFOneHasmap = null;
		m_errData = null;

		m_ApexFOneHasmap = new HashMap<String, ApexFOne>(65536);
		m_errData = new ArrayList<ApexFOne>();

		m_holder2 = holder.m_ZData;
	}

	public JTanetnApexUnionContent(IOJZukeiContentMtx holder) {

		m_ApexFOneHasmap = null;
		m_errData = null;

		m_ApexFOneHasmap = new HashMap<String, ApexFOne>(65536);
		m_errData = new ArrayList<ApexFOne>();

		m_holder2 = holder.m_ZData;
	}

	public HashMap<String, ApexFOne> GetApexFOneHasmap(){

		return m_ApexFOneHasmap;
	}

	public int GetCount()
	{
		int vw = 0;

		if(m_ApexFOneHasmap!=null){

			vw = m_ApexFOneHasmap.size();
		}

		return vw;
	}

	void clear() {

		m_ApexFOneHasmap.clear();
		m_errData.clear();
	}

	/**
	 * Returns false if an ID appears at a position that jkeisan.EQ finds unequal on x, y or z. The
	 * first position stays in the map, and each differing later apex goes to m_errData with a
	 * message appended (no separator) when ErrorString is not null. Same ID at an equal position
	 * is dropped without a report.
	 */
	public boolean UnionSearchTotal(StringBuilder ErrorString) {

		clear();

		boolean ret1 = true;

		try {

			for (int ibno_i = 0; ibno_i < m_holder2.size(); ibno_i++) {


				for (int s = 0; s < m_holder2.get(ibno_i).m_apexfarray.size(); s++) {

					ApexFOne addd_0 = m_holder2.get(ibno_i).m_apexfarray.get(s);

					{
						{
							String key = addd_0.getID();

							ApexFOne res = m_ApexFOneHasmap.get(key);

							if (res == null) {

								m_ApexFOneHasmap.put(key, addd_0);
							} else {

								// ***

								if(!jkeisan.EQ(res.m_x,addd_0.m_x)||
												  !jkeisan.EQ(res.m_y,addd_0.m_y)||
												  !jkeisan.EQ(res.m_z,addd_0.m_z)){

									ret1 = false;

									if(ErrorString!=null){

										String err1 = String.format("頂点ID[%s]が違う座標で発生(%.3f,%.3f,%.3f)", addd_0.getID(),addd_0.m_x,addd_0.m_y,addd_0.m_z);

										ErrorString.append(err1);
									}

									m_errData.add(addd_0);
								}
							}

						}

					}

				}

			}

			return ret1;

		} catch (Throwable e) {

			String msg = e.toString();

			AppData.SCH2(msg);

			return false;
		}

	}

	/**
	 * Turns every map value into an array element through jbase's helper, so element order follows
	 * that helper's result.
	 */
	public ApexFOne[] GetUnionSearchTotalArray() {

		ArrayList list = jbase.HashMapToStringsOfAll_ObjectS(m_ApexFOneHasmap);

		int count = list.size();

		ApexFOne[] array1 = new ApexFOne[count];

		for (int i = 0; i < count; i++) {

			array1[i] = (ApexFOne) ((jbase.HshmapResultS) list.get(i)).m_value;
		}

		return array1;
	}

	/**
	 * Keys by ID like UnionSearchTotal but never compares positions: later apexes with a known ID
	 * are ignored and m_errData stays empty.
	 */
	public boolean UnionSearchTotalNC() {

		clear();

		try {

			for (int ibno_i = 0; ibno_i < m_holder2.size(); ibno_i++) {

				int bsp_count = m_holder2.get(ibno_i).m_apexfarray.size();

				for (int s = 0; s < bsp_count; s++) {

					ApexFOne addd_0 = m_holder2.get(ibno_i).m_apexfarray.get(s);

					{

						String key = addd_0.getID();

						ApexFOne res = m_ApexFOneHasmap.get(key);

						if (res == null) {

							m_ApexFOneHasmap.put(key, addd_0);
						}

					}

				}

			}

			return true;

		} catch (Throwable e) {

			String msg = e.toString();

			AppData.SCH2(msg);

			return false;
		}

	}

	/**
	 * Returns null when the key is unknown, including when the map was last filled by coordinate.
	 */
	public ApexFOne UnionS_GetApexFromBspstring(String Bspstring) {

		ApexFOne retbsp = m_ApexFOneHasmap.get(Bspstring);

		return retbsp;
	}

	/**
	 * Keys by x,y so z is ignored: apexes at (1,2,0) and (1,2,5) with different IDs count as a
	 * clash. ErrorString must be non-null whenever a clash can occur, since a throw here is caught
	 * and turns into false.
	 */
	public boolean UnionSearchTotalZahyo(StringBuilder ErrorString) {

		clear();

		boolean ret1 = true;

		try {

			for (int ibno_i = 0; ibno_i < m_holder2.size(); ibno_i++) {

				// ***
				for (int s = 0; s < m_holder2.get(ibno_i).m_apexfarray.size(); s++) {

					ApexFOne addd_0 = m_holder2.get(ibno_i).m_apexfarray.get(s);

					{
						{
							String key;

							{
								Object[] obs = new Object[2];

								obs[0] = addd_0.m_x;

								obs[1] = addd_0.m_y;

								key = String.format("%.3f,%.3f", obs);

							}

							ApexFOne res = m_ApexFOneHasmap.get(key);

							if (res == null) {

								m_ApexFOneHasmap.put(key, addd_0);

							} else {

								// ***

								if(addd_0.getID().compareTo(res.getID())!=0){

									String err2 =String.format("同じ座標(%.3f,%.3f,%.3f)に違う頂点ID[%s][%s]が発生",addd_0.m_x,addd_0.m_y,addd_0.m_z,addd_0.getID(),res.getID());

									ErrorString.append(err2);

									m_errData.add(addd_0);

									ret1 = false;
								}

							}

						}

					}

				}

			}

			return ret1;

		} catch (Throwable e) {

			String msg = e.toString();

			AppData.SCH2(msg);

			return false;
		}

	}

	/**
	 * Returns the map's apexes in HashMap order, followed by the set-aside ones when
	 * brevamation_error is true. Capacity is at least 1024, and the result is null only if
	 * something throws.
	 */
	public ArrayList<ApexFOne> GetUnionArray(boolean brevamation_error) {


		try{

			int array_size = m_ApexFOneHasmap.size() + m_errData.size();

			if (array_size < 1024) {

				array_size = 1024;
			}

			ArrayList<ApexFOne> ret = new ArrayList<ApexFOne>(array_size);

			{

				Set<Map.Entry<String, ApexFOne>> set = m_ApexFOneHasmap.entrySet();

				for (Iterator<Map.Entry<String, ApexFOne>> iter = set.iterator(); iter.hasNext();) {

					Map.Entry<String, ApexFOne> data = iter.next();

					ret.add(data.getValue());

				}
			}


			if (brevamation_error)
			{

				int sz_error = m_errData.size();

				for (int i = 0; i < sz_error; i++) {

					ApexFOne addd_0 = m_errData.get(i);

					ret.add(addd_0);

				}
			}

			return ret;

		}catch(Throwable v){

			String s2 = v.toString();
			AppData.SCH2(s2);

			return null;
		}

	}


}
