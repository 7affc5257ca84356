/*
 * Holds a document's initial-point settings and serializes them to and from a binary stream. The
 * settings are an initial point, default centre and scale strings, extra points, eight reserve
 * strings, three lists of non-standard remarks with a key ID each, navigation points and a current
 * navigation point. WriteSVTh emits the fields in a fixed order, and ReadSVTh must consume them in
 * exactly that order. ReadSVTh uses the leading version byte to decide how far to read, and it
 * starts with clear() so that the lists it appends to begin empty. The remark lists are reached
 * through a kind code (1, 2 or 3) and are grown on demand by the get and set helpers.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.JNameXY;
import zallavan.aruq2017.base3.smallpac.jbaseTenName;
import zallavan.aruq2017.basedata.primitive.StringSV;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

/**　初期地点のデータクラス。
*/
public class IOInitPointOption {

	/**
	 * Written as the first byte of every stream; ReadSVTh rejects any stream whose version byte is
	 * larger than this value.
	 */
	byte m_version  = CONST_VERSION_3;

	//読み込まれた書類の初期地点
	public PointExtraP m_InitiPoint = new PointExtraP(Double.POSITIVE_INFINITY,Double.POSITIVE_INFINITY);
	//規定　XY位置
	public String m_center_xy = "";
	//規定　拡大率
	public String m_width_scale = "";
//拡張
	static final int PEP_INIT_TEN_POSITION= 1;
	static final int PEP_NAVIPOINT= 2;
	/**
	 * Each extra point carries an m_knid, which GetPointExtraPointAllArray uses to filter this
	 * list.
	 */
	public ArrayList<PointExtraP> m_ExPointArrays = new ArrayList<PointExtraP>();
	public String m_yobiItem1 = "";
	public String m_yobiItem2 = "";
	public String m_yobiItem3 = "";
	public String m_yobiItem4 = "";
	public String m_yobiItem5 = "";
	public String m_yobiItem6 = "";
	public String m_yobiItem7 = "";
	public String m_yobiItem8 = "";

	// 規定以外の備考
	public static class KuiBikouHolder{
		public boolean m_check = false;
		public String m_ContentText = "";
	}
	/**　普通　規定外の備考 */
	ArrayList<KuiBikouHolder> m_NormalKuiHolds = new ArrayList<KuiBikouHolder>();
	/**　コンパス　規定外の備考 */
	ArrayList<KuiBikouHolder> m_NormalCopmassKuiHolds = new ArrayList<KuiBikouHolder>();
	/**
	 * Kind codes that select a remark list and its ID; with any other value GetKuiZokuseiHolds
	 * returns null, SetKuiZokuseiHolds does nothing and GetKuiHolds returns 0.
	 */
	public static final int NORMAL_KUI_BIKOU = 1;
	public static final int CPS_KUI_BIKOU = 2;
	/**　GNSS　規定外の備考 */
	ArrayList<KuiBikouHolder> m_NormalGNSSKuiHolds = new ArrayList<KuiBikouHolder>();
	public static final int GNSS_KUI_BIKOU = 3;
	/**　規定外の備考のID */
	int m_NormalKuiID = 0;
	/**
	 * The three key IDs are stored as ints directly after the three remark lists.
	 */
	int m_NormalCopmassKuiID = 0;
	int m_NormalGNSSKuiID = 0;

	//ナビデータ
	public ArrayList<PointExtraP> m_NaviPointArrays = new ArrayList<PointExtraP>();
	//現在値
	public PointExtraP m_NaviPointCurrent = new PointExtraP(Double.MAX_VALUE,Double.MAX_VALUE);

	//データパケットを初期化する。
	public void clear(){
		// Resets every field except the version; ReadSVTh depends on this because it appends
		// remark and navigation entries instead of replacing the lists.
		m_InitiPoint.clear();
		m_center_xy  = "";
		m_width_scale = "";
		m_ExPointArrays.clear();
		m_yobiItem1    = "";
		m_yobiItem2    = "";
		m_yobiItem3    = "";
		m_yobiItem4    = "";
		m_yobiItem5    = "";
		m_yobiItem6    = "";
		m_yobiItem7    = "";
		m_yobiItem8    = "";
		m_NormalKuiHolds.clear();
		m_NormalCopmassKuiHolds.clear();
		m_NormalGNSSKuiHolds.clear();
		m_NaviPointArrays.clear();
		m_NaviPointCurrent.clear();
		m_NormalKuiID = 0;
		m_NormalCopmassKuiID = 0;
		m_NormalGNSSKuiID = 0;
	}
	//コンストラクタ
	public IOInitPointOption(){
		m_Debug++;
	}

	//規定以外の備考
	public ArrayList<String> GetKuiZokuseiHolds(int kid, int maxpol){
		ArrayList<KuiBikouHolder> kuihoulder = null;
		if(kid == NORMAL_KUI_BIKOU){
			kuihoulder = m_NormalKuiHolds;
		}else if(kid == CPS_KUI_BIKOU){
			kuihoulder = m_NormalCopmassKuiHolds;
		}else if(kid == GNSS_KUI_BIKOU){
			kuihoulder = m_NormalGNSSKuiHolds;
		}else{
			return null;
		}
		// Pads the stored list with empty holders up to maxpol but never shrinks it. With 2
		// entries and maxpol 5 it adds 3 and returns 5 texts; with 7 entries it returns all 7. The
		// padding persists and is written out later.
		if(kuihoulder.size() < maxpol){
			int add_sub = (maxpol - kuihoulder.size());
			for(int ii = 0 ; ii < add_sub ; ii++){
				kuihoulder.add(new KuiBikouHolder());
			}
		}
		ArrayList<String> catColList = new ArrayList<String>();
		int size = kuihoulder.size();
		for(int ii = 0 ; ii < size ; ii++){
			catColList.add((kuihoulder.get(ii)).m_ContentText);
		}
		return catColList;
	}
	//規定以外の備考KEY
	public int GetKuiHolds(int kid){
		if(kid == NORMAL_KUI_BIKOU){
			return m_NormalKuiID;
		}else if(kid == CPS_KUI_BIKOU){
			return m_NormalCopmassKuiID;
		}else if(kid == GNSS_KUI_BIKOU){
			return m_NormalGNSSKuiID;
		}
		return 0;
	}
	//規定以外の備考(設定) Set
	public void SetKuiZokuseiHolds(int kid, int kui_id, ArrayList<String> col_List){
		ArrayList<KuiBikouHolder> kuihoulder = null;
		if(kid == NORMAL_KUI_BIKOU){
			kuihoulder = m_NormalKuiHolds;
			m_NormalKuiID = kui_id;
		}else if(kid == CPS_KUI_BIKOU){
			kuihoulder = m_NormalCopmassKuiHolds;
			m_NormalCopmassKuiID = kui_id;
		}else if(kid == GNSS_KUI_BIKOU){
			kuihoulder = m_NormalGNSSKuiHolds;
			m_NormalGNSSKuiID = kui_id;
		}else{
			return;
		}
		// Grows the list to col_List's size and then overwrites the first col_List.size() texts.
		// Later entries keep their old text, and m_check is never changed here.
		if(kuihoulder.size() < col_List.size()){
			int add_sub = (col_List.size() - kuihoulder.size());
			for(int ii = 0 ; ii < add_sub ; ii++){
				kuihoulder.add(new KuiBikouHolder());
			}
		}
		int size = col_List.size();
		for(int ii = 0 ; ii < size ; ii++){
			KuiBikouHolder nextx = kuihoulder.get(ii);
			nextx.m_ContentText = new String(col_List.get(ii));
			kuihoulder.set(ii, nextx);
		}
	}
	//地点名の最大頭打ちを検索する。
	public int MaxHeaddTenname(String head, boolean use_high){
		// Stays -1 when no navigation point name matches.
		int head_max = -1;
		String h_name = head.trim();
		try{
			int size = m_NaviPointArrays.size();
			for(int ii = 0 ; ii < size ; ii++){
				String teni_name = (m_NaviPointArrays.get(ii)).m_TenName.trim();
				// Whatever the helper returns is treated as the name's trailing number: its length
				// is cut from the end of the name to form the prefix.
				String kohosuuji = jbaseTenName.IntKohoSuujiBunri(teni_name);
				// Names that yield no number string are skipped.
				if(!(kohosuuji.compareTo("") != 0)){
					continue;
				}
				try{
					// A number string that does not parse as an int throws, and the catch below
					// skips that name.
					int sisuji = Integer.parseInt(kohosuuji);
					String backt_h = teni_name.substring(0,teni_name.length() - kohosuuji.length());
					//頭が無い場合は、数値の大きさだけを見る。
					if(use_high && h_name.compareTo("") == 0){
						if(head_max < sisuji){
							head_max = sisuji;
						}
					}
					//頭が指定されている場合は最上位を取得する。
					else if(backt_h.compareTo(h_name) == 0){
						if(head_max < sisuji){
							head_max = sisuji;
						}
					}
				}catch(Throwable e){
					m_Debug++;
					continue;
				}
			}
		}catch(Throwable e){
			AppData.SCH2(e.toString());
		}
		return head_max;
	}
	//現在位置の取得
	public JNameXY GetNaviPointCurrent(){
		JNameXY rxy = new JNameXY();
		rxy.m_tenname = m_NaviPointCurrent.m_TenName;
		rxy.m_x = m_NaviPointCurrent.m_x;
		rxy.m_y = m_NaviPointCurrent.m_y;
		// Double.MAX_VALUE in either coordinate marks that no current position is set, so the
		// method returns null.
		if(m_NaviPointCurrent.m_x == Double.MAX_VALUE || m_NaviPointCurrent.m_y == Double.MAX_VALUE){
			return null;
		}
		return rxy;
	}
	//書き込み
	public void WriteSVTh(DataOutputStream ds) throws Exception{
		try{
			// Changing the order or type of any field here breaks ReadSVTh unless it changes in
			// step.
			ds.writeByte(m_version);
			m_InitiPoint.WriteSVTh(ds);
			StringSV.WriteSVDirectTh(m_center_xy,ds);
			StringSV.WriteSVDirectTh(m_width_scale,ds);
			//可変長
			int size = m_ExPointArrays.size();
			ds.writeInt(size);
			for(int ii = 0 ; ii < size ; ii++){
				PointExtraP nextpep = m_ExPointArrays.get(ii);
				nextpep.WriteSVTh(ds);
			}
			StringSV.WriteSVDirectTh(m_yobiItem1,ds);
			StringSV.WriteSVDirectTh(m_yobiItem2,ds);
			StringSV.WriteSVDirectTh(m_yobiItem3,ds);
			StringSV.WriteSVDirectTh(m_yobiItem4,ds);
			StringSV.WriteSVDirectTh(m_yobiItem5,ds);
			StringSV.WriteSVDirectTh(m_yobiItem6,ds);
			StringSV.WriteSVDirectTh(m_yobiItem7,ds);
			StringSV.WriteSVDirectTh(m_yobiItem8,ds);
			int size_buf = m_NormalKuiHolds.size();
			// Each count is one byte that ReadSVTh reads back as signed, so counts round-trip
			// correctly only in the range 0..127.
			ds.writeByte(size_buf);
			for(int ii = 0 ; ii < size_buf ; ii++){
				ds.writeBoolean(m_NormalKuiHolds.get(ii).m_check);
				StringSV.WriteSVDirectTh(m_NormalKuiHolds.get(ii).m_ContentText,ds);
			}
			size_buf = m_NormalCopmassKuiHolds.size();
			ds.writeByte(size_buf);
			for(int ii = 0 ; ii < size_buf ; ii++){
				ds.writeBoolean(m_NormalCopmassKuiHolds.get(ii).m_check);
				StringSV.WriteSVDirectTh(m_NormalCopmassKuiHolds.get(ii).m_ContentText,ds);
			}
			size_buf = m_NormalGNSSKuiHolds.size();
			ds.writeByte(size_buf);
			for(int ii = 0 ; ii < size_buf ; ii++){
				ds.writeBoolean(m_NormalGNSSKuiHolds.get(ii).m_check);
				StringSV.WriteSVDirectTh(m_NormalGNSSKuiHolds.get(ii).m_ContentText,ds);
			}
			ds.writeInt(m_NormalKuiID);
			ds.writeInt(m_NormalCopmassKuiID);
			ds.writeInt(m_NormalGNSSKuiID);
			//ナビゲーションポイント
			size_buf = m_NaviPointArrays.size();
			ds.writeInt(size_buf);
			for(int ii = 0 ; ii < size_buf ; ii++){
				(m_NaviPointArrays.get(ii)).WriteSVTh(ds);
			}
			m_NaviPointCurrent.WriteSVTh(ds);
			m_Debug += 2;
		}catch(Throwable ep){
			AppData.SCH2(ep.toString());
			// The original exception is only logged, not chained into the one thrown here.
			throw new Exception("IOInitPointOption write error");
		}
	}
	//読み出し
	public void  ReadSVTh(DataInputStream ds) throws Exception{
		try{
			// Clearing first means a short or old-version stream leaves the unread fields at their
			// cleared values.
			clear();
			byte version = ds.readByte();
			// Streams from a newer format are refused before any field is read.
			if(version > m_version){
				String xstring = String.format("IOInitPointOption VersionError(%d)",(int)version);
				throw new Exception(xstring);
			}
			// A version-2 stream holds nothing after its version byte.
			if(version == CONST_VERSION_2){
				return;
			}
			m_InitiPoint.ReadSVTh(ds);
			m_center_xy  = StringSV.ReadSVDirectTh(ds);
			m_width_scale = StringSV.ReadSVDirectTh(ds);
			//可変長
			int size = ds.readInt();
			// Replaces the list outright, with its capacity taken from the stored count.
			m_ExPointArrays = new ArrayList<PointExtraP>(size);
			for(int ii = 0 ; ii < size ; ii++){
				PointExtraP nextpc = new PointExtraP();
				nextpc.ReadSVTh(ds);
				m_ExPointArrays.add(nextpc);
			}
			m_yobiItem1  = StringSV.ReadSVDirectTh(ds);
			m_yobiItem2  = StringSV.ReadSVDirectTh(ds);
			m_yobiItem3  = StringSV.ReadSVDirectTh(ds);
			m_yobiItem4  = StringSV.ReadSVDirectTh(ds);
			m_yobiItem5  = StringSV.ReadSVDirectTh(ds);
			m_yobiItem6  = StringSV.ReadSVDirectTh(ds);
			m_yobiItem7  = StringSV.ReadSVDirectTh(ds);
			m_yobiItem8  = StringSV.ReadSVDirectTh(ds);
			//Version3
			if(version >= CONST_VERSION_3){
				int size_buf = (int)ds.readByte();
				for(int ii = 0 ; ii < size_buf ; ii++){
					KuiBikouHolder xkui = new KuiBikouHolder();
					xkui.m_check = ds.readBoolean();
					xkui.m_ContentText = StringSV.ReadSVDirectTh(ds);
					m_NormalKuiHolds.add(xkui);
				}
				size_buf = (int)ds.readByte();
				for(int ii = 0 ; ii < size_buf ; ii++){
					KuiBikouHolder xkui = new KuiBikouHolder();
					xkui.m_check = ds.readBoolean();
					xkui.m_ContentText = StringSV.ReadSVDirectTh(ds);
					m_NormalCopmassKuiHolds.add(xkui);
				}
				size_buf = (int)ds.readByte();
				for(int ii = 0 ; ii < size_buf ; ii++){
					KuiBikouHolder xkui = new KuiBikouHolder();
					xkui.m_check = ds.readBoolean();
					xkui.m_ContentText = StringSV.ReadSVDirectTh(ds);
					m_NormalGNSSKuiHolds.add(xkui);
				}
				// A failure while reading the IDs is swallowed, and reading continues with the
				// navigation count.
				try{
					m_NormalKuiID	= ds.readInt();
					m_NormalCopmassKuiID = ds.readInt();
					m_NormalGNSSKuiID = ds.readInt();
				}catch(Throwable ep){
					m_Debug++;
				}
				//ナビゲーションポイント
				size_buf = ds.readInt();
				for(int ii = 0 ; ii < size_buf ; ii++){
					PointExtraP ii_e_o = new PointExtraP();
					ii_e_o.ReadSVTh(ds);
					m_NaviPointArrays.add(ii_e_o);
				}
				// The current navigation point is the last item in the stream.
				m_NaviPointCurrent.ReadSVTh(ds);
			}
			m_Debug += 2;
		}catch(Throwable ep){
			AppData.SCH2(ep.toString());
			throw new Exception("IOInitPointOption read error");
		}
	}
	/**
	 * Returns a new list that holds the same point objects, not copies, whose m_knid equals knid;
	 * the list is empty when none match.
	 */
	public ArrayList<PointExtraP> GetPointExtraPointAllArray(int knid){
		int size = m_ExPointArrays.size();
		ArrayList<PointExtraP> ans = new ArrayList<PointExtraP>();
		for(int ii = 0 ; ii < size ; ii++){
			if(m_ExPointArrays.get(ii).m_knid == knid){
				ans.add(m_ExPointArrays.get(ii));
			}
		}
		return ans;
	}
	//デバッグ
	static int m_Debug = 0;
	static final int CONST_VERSION_2 = 2;
	static final int CONST_VERSION_3 = 3;

}
