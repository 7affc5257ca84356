/*
 * Holds one compass traverse route: a start point, an optional end point, ordered observation
 * records and a route-specific north angle string, with a versioned binary write and read. Name
 * lookups over the records search newest first to resolve instrument-point coordinates and IDs.
 * Two transient caches are built lazily from the records: an ID-to-name map and a
 * direction/distance search table. Code that changes the points or records must call clearCache,
 * or the caches keep answering from the old contents; ReadSVTh calls it itself.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.primitive.StringSV;
import zallavan.aruq2017.cpscalculation.JSearchHokoKyori;

import selleNo.be.hm.primitive.JHokoKyori;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * コンパス測量（トラバース）の1路線のテーブル
 * 始点・終点(無い時は null)・観測レコード(m_pointArray)・個別の真北角(m_makitaKobetsu)
 * m_pointArray の記録モード 0:V(境界点の測点) 1:-(境界無しの測点) 2:K(放射の境界点)
 */
public class CpsTableAndroid implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Written first by WriteSVTh; ReadSVTh accepts this version or lower and rejects anything
	 * higher.
	 */
	public final static transient byte m_version = 1;

	public String m_TableID = "";				//テーブルID（新規作成時に採番）
	public String m_Name = "";					//路線名
	public ApexFOne m_StartPoint = new ApexFOne();	//始点
	public ApexFOne m_EndPoint = null;			//終点（閉合・結合しない時は null）
	public ArrayList<CpsInpDataEdit> m_pointArray = new ArrayList<CpsInpDataEdit>();
	public String m_makitaKobetsu = "";			//この路線の真北角（文字列）

	/** 路線で使う点のID → 点名（キャッシュ） */
	public transient HashMap<String, String> m_cache_UseNames = null;
	/**
	 * Built by GetCache_HKKBase and reset by clearCache; transient, so it is never written out.
	 */
	transient JSearchHokoKyori m_cache_HKKBase = null;

	/** 新しいテーブル（テーブルIDを採番する） */
	public CpsTableAndroid() {
		// The public constructor always assigns a new table ID; the private one with false is for
		// derived tables that keep their source's ID.
		this(true);
	}

	private CpsTableAndroid(boolean makeId) {
		if (!makeId) return;
		JBspID id = JBspID.GenerateID(0);
		// If no ID can be generated, m_TableID stays "".
		if (id != null) m_TableID = id.toString();
	}

	public void clearCache() {
		m_cache_UseNames = null;
		m_cache_HKKBase = null;
	}

	public void WriteSVTh(DataOutputStream m_out) throws Exception {
		try {
			m_out.writeByte(m_version);
			StringSV.WriteSVDirectTh(m_TableID, m_out);
			StringSV.WriteSVDirectTh(m_Name, m_out);
			StringSV.WriteSVDirectTh(m_makitaKobetsu, m_out);
			m_StartPoint.WriteSVTh(m_out);
			// A 0/1 flag byte comes before the optional end point, and ReadSVTh reads the fields
			// back in exactly this order.
			if (m_EndPoint == null) {
				m_out.writeByte(0);
			} else {
				m_out.writeByte(1);
				m_EndPoint.WriteSVTh(m_out);
			}
			int size = m_pointArray.size();
			m_out.writeInt(size);
			for (int i = 0; i < size; i++) {
				m_pointArray.get(i).WriteSVTh(m_out);
			}
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			// The cause is only logged; callers receive a generic exception.
			throw new Exception("CpsTableAndroid write error");
		}
	}

	/**
	 * @param defaultMakita 保存された真北角が数値でない時に使う真北角
	 */
	public void ReadSVTh(DataInputStream m_in, double defaultMakita) throws Exception {
		try {
			byte kakunouVer = m_in.readByte();
			if (kakunouVer > m_version) {
				throw new Exception(String.format("CpsTableAndroid VersionError(%d)", kakunouVer));
			}
			m_TableID = StringSV.ReadSVDirectTh(m_in);
			m_Name = StringSV.ReadSVDirectTh(m_in);
			m_makitaKobetsu = StringSV.ReadSVDirectTh(m_in);
			// A stored north angle that is not numeric is replaced by the default formatted to two
			// decimals; for example, 7.456 becomes "7.46".
			if (jbaseMoji.DoubleCheck(m_makitaKobetsu) == false) {
				m_makitaKobetsu = String.format("%.2f", defaultMakita);
			}
			m_StartPoint = new ApexFOne();
			m_StartPoint.ReadSVTh(m_in, null, 0);
			m_EndPoint = null;
			if (m_in.readByte() == 1) {
				m_EndPoint = new ApexFOne();
				m_EndPoint.ReadSVTh(m_in, null, 0);
			}
			int size = m_in.readInt();
			m_pointArray = new ArrayList<CpsInpDataEdit>(size);
			for (int i = 0; i < size; i++) {
				CpsInpDataEdit rec = new CpsInpDataEdit();
				rec.ReadSVTh(m_in);
				m_pointArray.add(rec);
			}
			// The caches were built from the previous contents, so they are dropped after a
			// successful read.
			clearCache();
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			throw new Exception("CpsTableAndroid read error");
		}
	}

	/** 全レコードの座標を未計算(Double.MAX_VALUE)にする */
	public void FullZahyoClear() {
		for (CpsInpDataEdit rec : m_pointArray) {
			// MAX_VALUE marks a coordinate as not yet computed; GetKikaiZahyo tests only x for
			// this.
			rec.m_FullZahyo.x = Double.MAX_VALUE;
			rec.m_FullZahyo.y = Double.MAX_VALUE;
			rec.m_FullZahyo.z = Double.MAX_VALUE;
		}
	}

	/**
	 * 目標点名のレコード
	 * @param fromLast true:後ろ（新しい方）から探す
	 * @return 無ければ null
	 */
	public CpsInpDataEdit GetMokuhyoRecord(boolean fromLast, String name) {
		int size = m_pointArray.size();
		for (int n = 0; n < size; n++) {
			// Maps the loop counter to an index from the end when fromLast is set, so the first
			// exact name match found is the newest.
			int i = fromLast ? size - 1 - n : n;
			if (m_pointArray.get(i).m_MokuName.compareTo(name) == 0) return m_pointArray.get(i);
		}
		return null;
	}

	/**
	 * 器械点の座標。始点名なら始点、他は座標計算済みの同名の目標点（後ろのものが優先）
	 * @param useStart true:始点も対象にする
	 * @return 求まらない時は x,y,z = Double.MAX_VALUE
	 */
	public JDPointZ GetKikaiZahyo(boolean useStart, String kikaiName) {
		// The start point takes precedence over any record with the same name, but only when
		// useStart is true.
		if (useStart && m_StartPoint != null && m_StartPoint.m_tenname.compareTo(kikaiName) == 0) {
			return new JDPointZ(m_StartPoint.m_x, m_StartPoint.m_y, m_StartPoint.m_z);
		}
		for (int i = m_pointArray.size() - 1; i >= 0; i--) {
			CpsInpDataEdit rec = m_pointArray.get(i);
			// Only records with computed coordinates qualify, and the newest one wins.
			if (rec.m_MokuName.compareTo(kikaiName) == 0 && rec.m_FullZahyo.x != Double.MAX_VALUE) {
				return new JDPointZ(rec.m_FullZahyo);
			}
		}
		return new JDPointZ(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE);
	}

	/** 測点（器械点になれる点）のレコード：記録モード 0,1 */
	public ArrayList<CpsInpDataEdit> GetLinePointOnlyApexesK() {
		ArrayList<CpsInpDataEdit> out = new ArrayList<CpsInpDataEdit>();
		for (CpsInpDataEdit rec : m_pointArray) {
			if (rec.m_RecordMode == 0 || rec.m_RecordMode == 1) out.add(rec);
		}
		return out;
	}

	/** 境界点のレコード（境界線を結ぶ順）：記録モード 0,2 */
	public ArrayList<CpsInpDataEdit> CheckLinePointOnlyApexesKyoukai() {
		ArrayList<CpsInpDataEdit> out = new ArrayList<CpsInpDataEdit>();
		for (CpsInpDataEdit rec : m_pointArray) {
			if (rec.m_RecordMode == 0 || rec.m_RecordMode == 2) out.add(rec);
		}
		return out;
	}

	/**
	 * 境界を巡回する線（境界点のレコードだけ）の新しいテーブル
	 * 始点・終点・名前・ID・真北角は同じもの、m_pointArray は境界点レコード（記録モード 0,2）
	 */
	public CpsTableAndroid GetJunkaLineNewInstance() {
		// The start and end points are the same objects as in this table. m_pointArray is a new
		// list, but it holds this table's record objects, so edits to them show in both tables.
		CpsTableAndroid out = new CpsTableAndroid(false);
		out.m_TableID = m_TableID;
		out.m_Name = m_Name;
		out.m_StartPoint = m_StartPoint;
		out.m_EndPoint = m_EndPoint;
		out.m_makitaKobetsu = m_makitaKobetsu;
		out.m_pointArray = CheckLinePointOnlyApexesKyoukai();
		return out;
	}

	/** IDの点（始点・終点・目標点・器械点）をこの路線が使っているか */
	public boolean IsBspidRelation(String id) {
		prepareCacheUseNames();
		// This relies on the ID cache, which gives stale answers if records changed without
		// clearCache.
		return m_cache_UseNames.get(id) != null;
	}

	/** 路線で使う点のID一覧を作る（作成済みなら何もしない） */
	public void prepareCacheUseNames() {
		if (m_cache_UseNames != null) return;
		HashMap<String, String> names = new HashMap<String, String>();
		// Empty IDs are skipped; when an ID appears more than once, the name from the later entry
		// overwrites the earlier one.
		if (m_StartPoint != null && m_StartPoint.getID().compareTo("") != 0) names.put(m_StartPoint.getID(), m_StartPoint.m_tenname);
		if (m_EndPoint != null && m_EndPoint.getID().compareTo("") != 0) names.put(m_EndPoint.getID(), m_EndPoint.m_tenname);
		for (CpsInpDataEdit rec : m_pointArray) {
			if (rec.m_MokuID.compareTo("") != 0) names.put(rec.m_MokuID, rec.m_MokuName);
			if (rec.m_kikaiID.compareTo("") != 0) names.put(rec.m_kikaiID, rec.m_kikaiName);
		}
		m_cache_UseNames = names;
	}

	/** 器械点のID（レコードに無ければ、始点名・目標点名から引く） */
	String KikaiIdOf(CpsInpDataEdit rec) {
		// The fallback order is the record's own instrument ID, then the start point matched by
		// name, then the newest record whose target has that name; "" is returned when none match.
		if (rec.m_kikaiID.compareTo("") != 0) return rec.m_kikaiID;
		if (m_StartPoint != null && m_StartPoint.m_tenname.compareTo(rec.m_kikaiName) == 0) return m_StartPoint.getID();
		CpsInpDataEdit kikai = GetMokuhyoRecord(true, rec.m_kikaiName);
		return (kikai == null) ? "" : kikai.m_MokuID;
	}

	/** この路線の観測値（目標点ID・器械点IDの分かるもの）の検索表（キャッシュ） */
	public JSearchHokoKyori GetCache_HKKBase() {
		if (m_cache_HKKBase != null) return m_cache_HKKBase;
		JSearchHokoKyori hkk = new JSearchHokoKyori(m_pointArray.size() * 2 + 1);
		for (CpsInpDataEdit rec : m_pointArray) {
			String kikaiID = KikaiIdOf(rec);
			// Records missing either the target ID or a resolvable instrument ID are left out of
			// the table.
			if (rec.m_MokuID.compareTo("") == 0 || kikaiID.compareTo("") == 0) continue;
			JHokoKyori hk = new JHokoKyori();
			hk.m_hoko = rec.m_hoko;
			hk.m_kodo = rec.m_kodo;
			hk.m_sya_kyori = rec.m_syakyori;
			// Horizontal distance is the slope distance times the cosine of the vertical angle in
			// degrees; for example, 100 at 30° gives about 86.6.
			hk.m_s_kyori = rec.m_syakyori * Math.cos(Math.toRadians(rec.m_kodo));
			hkk.Add(rec.m_MokuID, kikaiID, hk);
		}
		m_cache_HKKBase = hkk;
		return hkk;
	}

	/** 点 idA と点 idB の間の観測値がこの路線にあるか（向きは問わない） */
	public boolean DrawSearchHKKCache(String idA, String idB) {
		JSearchHokoKyori hkk = GetCache_HKKBase();
		// Entries are keyed target first and then instrument, so both key orders are tried to
		// ignore direction.
		return hkk.SearchHokoKyori(idA, idB) != null || hkk.SearchHokoKyori(idB, idA) != null;
	}
}
