/*
 * Runs three duplicate checks over every apex in every entry of the holder's m_ZData and turns
 * each check into a text report. UnionSearchTotal groups apexes by ID and then by their x,y,z
 * rounded to three decimals. UnionSearchTotalZahyo groups them by x,y and then by ID, and
 * UnionSearchBSPIDMap collects the distinct apex objects under each ID. GetInformationArrayTest1,
 * 2 and 3 each read the matching map, append error lines to the caller's StringBuilder and return
 * report lines with a header at index 0. Every UnionSearch method first clears all three maps, so
 * each report must be taken right after its own search and before another search runs.
 */
package zallavan.aruq2017.basedata.subfunc;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JTanetnApexDoublechkService {

	/**
	 * ID to its coordinate groups; filled by UnionSearchTotal and read by
	 * GetInformationArrayTest1.
	 */
	HashMap<String, JTADSTest1> m_ApexTest1;

	/**
	 * Formatted x,y key to the IDs found there; filled by UnionSearchTotalZahyo and read by
	 * GetInformationArrayTest2.
	 */
	HashMap<String, JTADSTest2> m_ApexTest2;

	/**
	 * ID to the distinct apex objects carrying it; filled by UnionSearchBSPIDMap and read by
	 * GetInformationArrayTest3.
	 */
	HashMap<String, JTADSTest3> m_ApexTest3;

	protected IOJZukeiContent m_holder;

	/**
	 * All apexes sharing one ID, split by coordinate key. m_errinfo only grows, so each report
	 * call appends to it; a fresh search replaces these objects and starts the lines over.
	 */
	public static class JTADSTest1 {

		public HashMap<String, JTADSTest1Sub> m_ApexXYZmap = new HashMap<String, JTADSTest1Sub>(32);

		ArrayList<String> m_errinfo = new ArrayList<String>();

	}

	public static class JTADSTest1Sub {

		int m_actioncommandID = 0; // BPアクション命令ID

		/**
		 * Counts how often each apex object, as matched by the map's key equality, occurs at this
		 * coordinate.
		 */
		public HashMap<ApexFOne, Integer> m_SyncInstance = new HashMap<ApexFOne, Integer>(32);

	}

	/**
	 * Filled by the report methods when passed: m_kekkaStr is "OK" or "Error", and
	 * m_rec_kind_count is the number of groups in the report.
	 */
	public static class JTResult {

		public String m_kekkaStr = "";

		public int m_rec_kind_count = 0;

	}

	public static class JTADSTest2 {

		public HashMap<String, JTADSTest2Sub> m_ApexBspmap = new HashMap<String, JTADSTest2Sub>();

		ArrayList<String> m_errinfo = new ArrayList<String>();
	}

	/**
	 * One ID at one x,y key. m_counter counts its occurrences, while m_updateRevison keeps the
	 * update date of the first occurrence only.
	 */
	public static class JTADSTest2Sub {

		long m_updateRevison = 0;

		int m_counter = 0;

		int m_actioncommandID = 0; // BPアクション命令ID
	}

	/**
	 * Only the holder is kept; the maps start empty, so there are no results until a UnionSearch
	 * method runs.
	 */
	public JTanetnApexDoublechkService(IOJZukeiContent holder) {

		m_ApexTest1 = null;
		m_ApexTest2 = null;
		m_ApexTest3 = null;

		m_holder = holder;

		m_ApexTest1 = new HashMap<String, JTADSTest1>(65536);

		m_ApexTest2 = new HashMap<String, JTADSTest2>(65536);

		m_ApexTest3 = new HashMap<String, JTADSTest3>(65536);
	}

	void clear() {

		m_ApexTest1.clear();
		m_ApexTest2.clear();
		m_ApexTest3.clear();
	}

	/**
	 * Returns true once grouping finishes. If anything is thrown, it is logged and false is
	 * returned, and groups built before the failure stay in the map.
	 */
	public boolean UnionSearchTotal() {

		clear();

		try {

			AppData.GetDebugMode();

			// ** 重複入力チェック
			int kmax_i = m_holder.m_ZData.size();

			for (int i = 0; i < kmax_i; i++) {

				int kmax_j = m_holder.m_ZData.get(i).m_apexfarray.size();

				for (int j = 0; j < kmax_j; j++) {

					ApexFOne apex = m_holder.m_ZData.get(i).m_apexfarray.get(j);

					Object[] obs = new Object[3];

					obs[0] = apex.m_x;

					obs[1] = apex.m_y;

					obs[2] = apex.m_z;

					// Rounding to three decimals merges nearby points, e.g. x of 1.0001 and 1.0004
					// both give "1.000" and land in the same coordinate group.
					String vsa = String.format("%.3f,%.3f,%.3f", obs);

					// There are three cases: an unknown ID creates its group with count 1, a known
					// ID at a new coordinate adds a subgroup, and a known coordinate bumps the
					// instance count (the same apex listed twice gives 2).
					JTADSTest1 tst_data = m_ApexTest1.get(apex.getID());

					if (tst_data != null) {

						JTADSTest1Sub sub = tst_data.m_ApexXYZmap.get(vsa);

						if (sub != null) {

							Integer KL = sub.m_SyncInstance.get(apex);

							if (KL != null) {

								int count = KL.intValue() + 1;

								sub.m_SyncInstance.put(apex, count);

							} else {

								sub.m_SyncInstance.put(apex, 1);
							}

						} else {

							JTADSTest1Sub subitem = new JTADSTest1Sub();

							subitem.m_actioncommandID = 0;

							subitem.m_SyncInstance.put(apex, 1);

							tst_data.m_ApexXYZmap.put(vsa, subitem);
						}

					} else {

						JTADSTest1 tdata = new JTADSTest1();

						JTADSTest1Sub subitem = new JTADSTest1Sub();

						subitem.m_actioncommandID = 0;

						subitem.m_SyncInstance.put(apex, 1);

						tdata.m_ApexXYZmap.put(vsa, subitem);

						m_ApexTest1.put(apex.getID(), tdata);
					}

				}

			}

			return true;

		} catch (Throwable e) {

			AppData.SCH2(e.toString());

			return false;
		}

	}

	/**
	 * Builds the ID report with one line per ID, coordinate and instance, in HashMap order, and
	 * tags the line with the newest m_updateDate. An ID seen at more than one coordinate gets a
	 * □Error prefix on its first line, that line is copied to ErrorString and the status becomes
	 * Error. Returns null only if the flattening or header step throws.
	 */
	public ArrayList<String> GetInformationArrayTest1(StringBuilder ErrorString, JTResult ret_result) {

		ArrayList<String> info_array = new ArrayList<String>();

		String kekkastr = "OK";

		try {

			// a failure while collecting is logged and the report is still built
			try {

				Set<Map.Entry<String, JTADSTest1>> set = m_ApexTest1.entrySet();

				Set<String> set2 = m_ApexTest1.keySet();

				set2.size();

				for (Iterator<String> iter_i = set2.iterator(); iter_i.hasNext();) {

					String Bspstring = iter_i.next();

					String vtitle = String.format("[%s],", Bspstring);

					JTADSTest1 data = m_ApexTest1.get(Bspstring);

					boolean bcancounter = false;

					// More than one coordinate key under one ID means the same ID was placed at
					// different positions.
					if (data.m_ApexXYZmap.size() > 1) {

						bcancounter = true;
					}

					// make_update restarts at 0 for each ID, so only dates above 0 can mark a
					// line, and the strict > keeps the first of equal dates.
					long make_update = 0;

					int make_col = -1;

					Set<String> set3 = data.m_ApexXYZmap.keySet();

					set3.size();

					for (Iterator<String> iter_k = set3.iterator(); iter_k.hasNext();) {

						String xyzstr = iter_k.next();

						Object[] obs1 = new Object[2];

						obs1[0] = xyzstr;

						JTADSTest1Sub data_sub = data.m_ApexXYZmap.get(xyzstr);

						obs1[1] = data_sub.m_actioncommandID; // BPアクション命令ID

						String vtitle2 = String.format("[%s],AC%d,", obs1);

						Set<Map.Entry<ApexFOne, Integer>> set4 = data_sub.m_SyncInstance.entrySet();

						for (Iterator<Map.Entry<ApexFOne, Integer>> iter_j = set4.iterator(); iter_j.hasNext();) {

							Map.Entry<ApexFOne, Integer> row = iter_j.next();

							String vdate = String.format("[%s],%d", row.getKey().toString(), row.getValue());

							if (row.getKey().m_updateDate > make_update) {

								make_update = row.getKey().m_updateDate;

								// The index is taken before the add below, so it points at the
								// line about to be appended.
								make_col = data.m_errinfo.size();

							}

							String v = vtitle + vtitle2 + vdate;

							data.m_errinfo.add(v);
						}

					}

					// ***最大値
					if (make_col >= 0) {

						// If no row had an update date above 0, make_col is still -1 and no line
						// is marked as the latest.
						String vw = data.m_errinfo.get(make_col);

						vw = vw + ",最新";

						data.m_errinfo.set(make_col, vw);

					}

					if (bcancounter) {

						// 注意:BSP制御で１件ではないレコードが発生した場合は、エラーとして報告する
						String vw = data.m_errinfo.get(0);

						vw = "□Error" + vw;

						data.m_errinfo.set(0, vw);

						kekkastr = "Error";
					}

				}

			} catch (Throwable e) {

				AppData.SCH2(e.toString());
			}

			// Flattening: each group's first line starts with □ (a □Error line is kept as is), and
			// later lines start with a full-width space, so group starts can be told from
			// continuation lines.
			for (String key : m_ApexTest1.keySet()) {

				JTADSTest1 data = m_ApexTest1.get(key);

				int datasize = data.m_errinfo.size();

				for (int i = 0; i < datasize; i++) {

					String s = data.m_errinfo.get(i);

					if (i == 0) {

						if (s.indexOf("□Error") == 0) {

							ErrorString.append(s + "\r\n"); // 重要

							info_array.add(s);

						} else {

							info_array.add("□" + s);
						}

					} else {

						info_array.add("　" + s);
					}

				}

			}

			// When collection has finished, each group yields exactly one line starting with □, so
			// data_count is the number of IDs. For example, two IDs with three lines and one line
			// give 2.
			int data_count = 0;

			int array_size = info_array.size();

			for (int i = 0; i < array_size; i++) {

				if (info_array.get(i).indexOf("□") == 0) {

					data_count++;
				}
			}

			if (ret_result != null) {

				ret_result.m_kekkaStr = new String(kekkastr);

				ret_result.m_rec_kind_count = data_count;
			}

			{

				Object[] obj4 = new Object[2];

				obj4[0] = data_count;

				obj4[1] = kekkastr;

				String vwart = String.format("BSPID個数[%d],状態[%s](BSPID,座標,最終コマンド,インスタンス詳細,インスタンス同一重なり数,複数レコード時最新flg)", obj4);

				// The header is inserted after counting and does not start with □, so it never
				// adds to the count.
				info_array.add(0, vwart);
			}

		} catch (Throwable e) {

			AppData.SCH2(e.toString());

			return null;
		}

		return info_array;
	}

	/**
	 * Groups by x,y only, so points that differ only in z share a group; within a group, each ID
	 * keeps an occurrence counter.
	 */
	public boolean UnionSearchTotalZahyo() {

		clear();

		try {

			// ** 重複入力チェック
			int kmax_i = m_holder.m_ZData.size();

			for (int i = 0; i < kmax_i; i++) {

				int kmax_j = m_holder.m_ZData.get(i).m_apexfarray.size();

				for (int j = 0; j < kmax_j; j++) {

					ApexFOne apex = m_holder.m_ZData.get(i).m_apexfarray.get(j);

					Object[] obs = new Object[2];

					obs[0] = apex.m_x;

					obs[1] = apex.m_y;

					String vsa = String.format("%.3f,%.3f", obs);

					JTADSTest2 tst_data = m_ApexTest2.get(vsa);

					if (tst_data != null) {

						JTADSTest2Sub dst = tst_data.m_ApexBspmap.get(apex.getID());

						// A repeated ID only bumps m_counter; the stored revision stays the first
						// occurrence's update date.
						if (dst != null) {

							dst.m_counter++;
						} else {
							JTADSTest2Sub dst_sub = new JTADSTest2Sub();
							dst_sub.m_counter = 1;
							dst_sub.m_updateRevison = apex.m_updateDate;

							dst_sub.m_actioncommandID = 0; // BPアクション命令ID

							tst_data.m_ApexBspmap.put(apex.getID(), dst_sub);
						}

					} else {

						JTADSTest2Sub dst_sub = new JTADSTest2Sub();

						dst_sub.m_counter = 1;
						dst_sub.m_updateRevison = apex.m_updateDate;

						dst_sub.m_actioncommandID = 0; // BPアクション命令ID

						JTADSTest2 tdata = new JTADSTest2();

						tdata.m_ApexBspmap.put(apex.getID(), dst_sub);

						m_ApexTest2.put(vsa, tdata);
					}

				}

			}

			return true;

		} catch (Throwable e) {

			AppData.SCH2(e.toString());

			return false;
		}

	}

	/**
	 * Same layout as the ID report, but per x,y key: one line per ID with its occurrence count,
	 * the newest revision tagged, and a key shared by more than one ID marked as an error. Unlike
	 * Test1, a throw anywhere returns null.
	 */
	public ArrayList<String> GetInformationArrayTest2(StringBuilder ErrorString, JTResult ret_result) {

		ArrayList<String> info_array = new ArrayList<String>();

		try {
			Set<Map.Entry<String, JTADSTest2>> set = m_ApexTest2.entrySet();

			String kekkastr = "OK";

			for (Iterator<Map.Entry<String, JTADSTest2>> iter_i = set.iterator(); iter_i.hasNext();) {

				Map.Entry<String, JTADSTest2> r_i = iter_i.next();

				Object[] obs1 = new Object[1];

				obs1[0] = r_i.getKey();

				String vtitle = String.format("[%s],", obs1);

				JTADSTest2 data = r_i.getValue();

				boolean bcancounter = false;

				if (data.m_ApexBspmap.size() > 1) {

					bcancounter = true;
				}

				long make_update = 0;

				int make_col = -1;
				{
					Set<Map.Entry<String, JTADSTest2Sub>> set2 = data.m_ApexBspmap.entrySet();

					for (Iterator<Map.Entry<String, JTADSTest2Sub>> iter_j = set2.iterator(); iter_j.hasNext();) {

						Map.Entry<String, JTADSTest2Sub> row = iter_j.next();

						Object[] obs2 = new Object[3];

						obs2[0] = row.getKey();

						obs2[1] = row.getValue().m_counter;

						obs2[2] = row.getValue().m_actioncommandID;

						String vdate = String.format("[%s],%d,AC%d", obs2);

						// make_update restarts at 0 for each key, so a key whose revisions are all
						// 0 gets no tagged line.
						if (row.getValue().m_updateRevison > make_update) {

							make_update = row.getValue().m_updateRevison;

							make_col = data.m_errinfo.size();
						}

						String v = vtitle + vdate;

						r_i.getValue().m_errinfo.add(v);

					}
				}

				if (make_col >= 0) {

					// If no revision is above 0, make_col is -1 and no line is marked as the
					// latest.
					String vw = data.m_errinfo.get(make_col);

					vw = vw + ",最新";

					data.m_errinfo.set(make_col, vw);

				}

				if (bcancounter) {

					// 注意:座標で１件ではないレコードが発生した場合は、エラーとして報告する

					String vw = data.m_errinfo.get(0);

					vw = "□Error" + vw;

					data.m_errinfo.set(0, vw);

					kekkastr = "Error";

				}

			}

			// Same flattening as the ID report: □ or □Error starts a group and a full-width space
			// marks the other lines.
			for (String key : m_ApexTest2.keySet()) {

				JTADSTest2 data = m_ApexTest2.get(key);

				int datasize = data.m_errinfo.size();

				for (int i = 0; i < datasize; i++) {

					String s = data.m_errinfo.get(i);

					if (i == 0) {

						if (s.indexOf("□Error") == 0) {

							ErrorString.append(s + "\r\n"); // 重要
							info_array.add(s);

						} else {

							info_array.add("□" + s);
						}

					} else {

						info_array.add("　" + s);
					}

				}

			}

			int data_count = 0;

			int array_size = info_array.size();

			for (int i = 0; i < array_size; i++) {

				if (info_array.get(i).indexOf("□") == 0) {

					data_count++;
				}
			}

			if (ret_result != null) {

				ret_result.m_kekkaStr = new String(kekkastr);

				ret_result.m_rec_kind_count = data_count;
			}

			{

				Object[] obj4 = new Object[2];

				obj4[0] = Integer.valueOf(data_count);
				obj4[1] = kekkastr;

				String vwart = String.format("座標個数[%d],状態[%s](座標,BSPID,BSPID同一重なり数,最終コマンド,複数レコード時最新flg)", obj4);

				info_array.add(0, vwart);
			}

		} catch (Throwable e) {

			AppData.SCH2(e.toString());

			return null;
		}
		return info_array;
	}

	/**
	 * Collects each distinct apex object once per ID. The string values are empty placeholders, so
	 * the inner map works as a set.
	 */
	public boolean UnionSearchBSPIDMap() {

		clear();

		try {

			// ** 重複入力チェック
			int kmax_i = m_holder.m_ZData.size();

			for (int i = 0; i < kmax_i; i++) {

				int kmax_j = m_holder.m_ZData.get(i).m_apexfarray.size();

				for (int j = 0; j < kmax_j; j++) {

					ApexFOne apex = m_holder.m_ZData.get(i).m_apexfarray.get(j);

					JTADSTest3 tst_data = m_ApexTest3.get(apex.getID());

					if (tst_data != null) {

						String dst = tst_data.m_PointerString.get(apex);

						// 既にいる場合は何もしない
						if (dst == null) {

							tst_data.m_PointerString.put(apex, "");
						}

					} else {

						JTADSTest3 tdata = new JTADSTest3();

						tdata.m_PointerString.put(apex, "");

						m_ApexTest3.put(apex.getID(), tdata);
					}

				}

			}

			return true;

		} catch (Throwable e) {

			AppData.SCH2(e.toString());

			return false;
		}

	}

	/**
	 * Runs CheckData on every ID group, all writing into getret, so the status depends on whether
	 * any pair in any group failed. On Error, only one summary line goes to ErrorString, not the
	 * individual mismatch lines.
	 */
	public ArrayList<String> GetInformationArrayTest3(StringBuilder ErrorString) {

		ArrayList<String> getret = new ArrayList<String>();

		try {

			ArrayList<JTADSTest3> array2 = new ArrayList<JTADSTest3>();

			{
				Set<Map.Entry<String, JTADSTest3>> set = m_ApexTest3.entrySet();

				for (Iterator<Map.Entry<String, JTADSTest3>> iter_i = set.iterator(); iter_i.hasNext();) {

					Map.Entry<String, JTADSTest3> r_i = iter_i.next();

					array2.add(r_i.getValue());

				}
			}

			{

				int count = array2.size();

				for (int i = 0; i < count; i++) {

					JTADSTest3 apex = array2.get(i);

					apex.CheckData(getret);
				}

			}

			// An empty getret means no pair failed, and the header alone is returned.
			if (getret.size() == 0) {

				String vwart = "BSPID(別インスタンス重複）コンペアチェック状態[OK]";

				getret.add(0, vwart);

			} else {

				String vwart = "BSPID(別インスタンス重複）コンペアチェック状態[Error]";

				getret.add(0, vwart);

				String errorstring1 = "□Error　BSPID(別インスタンス重複）コンペアチェック";

				ErrorString.append(errorstring1 + "\n");

			}

		} catch (Throwable e) {

			AppData.SCH2(e.toString());

			return null;
		}

		return getret;
	}

	// removes every line before the first coordinate-count header line
	public static void UndoSys_Check_ShadowAccKill1(ArrayList<String> error_array) {

		// If no line starts with the prefix, kikyan_line stays -1 and the list is left as it is;
		// removing index 0 that many times leaves the matched line first.
		int array_size = error_array.size();

		int kikyan_line = -1;

		for (int i = 0; i < array_size; i++) {

			String lineinfo = error_array.get(i);

			if (lineinfo.indexOf("　座標個数[") == 0) {

				kikyan_line = i;

				break;

			}
		}

		for (int i = 0; i < kikyan_line; i++) {

			error_array.remove(0);
		}
	}

	/**
	 * BSPID(別インスタンス重複）コンペアチェック
	 *
	 */
	public static class JTADSTest3 {

		/**
		 * Distinct apex objects sharing one ID; only the keys matter, and every value is an empty
		 * string.
		 */
		public HashMap<ApexFOne, String> m_PointerString = new HashMap<ApexFOne, String>();

		/**
		 * Compares every unordered pair once, n(n-1)/2 calls (3 instances give 3), and adds a line
		 * with the first instance's name, x, y, ID and the text Compare wrote to sb for each pair
		 * where Compare returns false. The return reflects the whole shared out_array, including
		 * earlier groups' lines. A throw is logged and lines added so far are kept.
		 */
		public boolean CheckData(ArrayList<String> out_array) {

			ArrayList<ApexFOne> list = new ArrayList<ApexFOne>();

			try {

				{

					for (Iterator<Map.Entry<ApexFOne, String>> iter = m_PointerString.entrySet().iterator(); iter
							.hasNext();) {

						Map.Entry<ApexFOne, String> data = iter.next();

						list.add(data.getKey());
					}
				}

				int sz = list.size();

				for (int i = 0; i < sz - 1; i++) {

					for (int j = i + 1; j < sz; j++) {

						{
							StringBuilder sb = new StringBuilder();

							boolean b = list.get(i).Compare(list.get(j), sb);

							if (!b) {

								String sa = String.format("%s,%.3f,%.3f,[%s],%s", list.get(i).m_tenname,
										list.get(i).m_x, list.get(i).m_y, list.get(i).getID(), sb.toString());

								out_array.add(sa);

							}
						}

					}
				}

			} catch (Throwable e) {

				AppData.SCH2(e.toString());
			}

			return (out_array.size() == 0);
		}
	}
}
