/*
 * Point-only attributes with their own versioned record: a version byte, then three ints, 13 bytes
 * in all, written and read in the same order. ZokuseiCollect writes this record after a presence
 * byte and calls Compare to add its tags to the same diff.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

/**
 * 点（アペックス）だけが持つ属性：杭種・コンパス使用数・取得手法
 */
public class ZokuseiCollectA implements Serializable {
	private static final long serialVersionUID = 1L;
	public final static transient byte m_version = 1;

	public int m_kuiID = 0;			//杭種ID
	public int m_CpsUseCnt = 0;		//コンパスの始点・終点に使われている数（>0 は削除不可）
	/**
	 * Package-private; other classes reach it only through SetSokuHoho and GetSokuHoho.
	 */
	int m_sokuHoho = 0;				//取得手法 1:GNSS 11:CSV 12:SIMA 39:平均 0:その他

	public void SetSokuHoho(int hoho) {
		m_sokuHoho = hoho;
	}

	public int GetSokuHoho() {
		return m_sokuHoho;
	}

	/** 取得手法の表示名（未定義の値は ""） */
	public String GetSokuHohoString() {
		// Any value outside 1, 11, 12 and 39, including 0, gives an empty label.
		switch (m_sokuHoho) {
			case 1: return "GNSS";
			case 11: return "CSV";
			case 12: return "SIMA";
			case 39: return "平均";
			default: return "";
		}
	}

	public void WriteSVTh(DataOutputStream m_out) throws Exception {
		try {
			m_out.writeByte(m_version);
			m_out.writeInt(m_kuiID);
			m_out.writeInt(m_CpsUseCnt);
			m_out.writeInt(m_sokuHoho);
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			throw new Exception("ZokuseiCollectA write error");
		}
	}

	public void ReadSVTh(DataInputStream m_in) throws Exception {
		try {
			byte ver = m_in.readByte();
			// The same version rule as ZokuseiCollect: a higher version fails, and a lower or
			// equal one is read with the current layout.
			if (ver > m_version) throw new Exception(String.format("ZokuseiCollectA VersionError(%d)", ver));
			m_kuiID = m_in.readInt();
			m_CpsUseCnt = m_in.readInt();
			m_sokuHoho = m_in.readInt();
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			throw new Exception("ZokuseiCollectA read error");
		}
	}

	/** 違う項目を "#項目" で追記する */
	void Compare(ZokuseiCollectA b, StringBuilder out) {
		if (m_kuiID != b.m_kuiID) out.append("#kuiID");
		if (m_CpsUseCnt != b.m_CpsUseCnt) out.append("#CpsUseCnt");
		if (m_sokuHoho != b.m_sokuHoho) out.append("#sokuHoho");
	}
}
