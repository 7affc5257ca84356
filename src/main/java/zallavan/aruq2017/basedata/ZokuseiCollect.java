/*
 * Holds the attributes shared by every point, line and polygon, and moves them through a binary
 * stream field by field. WriteSVTh and ReadSVTh must keep the same order: a version byte, two
 * longs, a boolean, two ints and two string arrays. After those, each of the two optional
 * sub-objects gets a presence byte (0 or 1) and then its own stream. Compare walks the same fields
 * and nests into ZokuseiCollectA and ZokuseiCollectZ, so the three classes share both the format
 * and the diff.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.cmCopyUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 点・ライン・ポリゴンに共通の属性一式
 * 点は m_apexZokusei、図形は m_zukeiZokusei を持つ（無い方は null）
 */
public class ZokuseiCollect implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * WriteSVTh writes this first, and ReadSVTh rejects any stream whose version byte is higher,
	 * so raise it only when the layout grows.
	 */
	public final static transient byte m_version = 1;

	public long m_makeDate = 0;			//作成日時
	public long m_updateDate = 0;		//更新日時
	public boolean m_deleteFlag = false;	//削除済み
	public int m_Clayer = 0;			//レイヤ
	public int m_Player = 0;			//ページ（レイヤ内）
	public ArrayList<String> m_ZokuInputArray = new ArrayList<String>();	//属性1～（入力値）
	public ArrayList<String> m_PhotPathArray = new ArrayList<String>();	//写真のパス
	public ZokuseiCollectA m_apexZokusei = null;	//点の属性
	public ZokuseiCollectZ m_zukeiZokusei = null;	//図形の属性

	/** 同じ内容の別のオブジェクト */
	public static ZokuseiCollect DeepCopyCollect(ZokuseiCollect src) {
		return (ZokuseiCollect) cmCopyUtil.deepCopy(src);
	}

	public void WriteSVTh(DataOutputStream m_out) throws Exception {
		try {
			m_out.writeByte(m_version);
			m_out.writeLong(m_makeDate);
			m_out.writeLong(m_updateDate);
			m_out.writeBoolean(m_deleteFlag);
			m_out.writeInt(m_Clayer);
			m_out.writeInt(m_Player);
			//null は空として保存
			StringSV.WriteArraySVDirect(m_ZokuInputArray == null ? new ArrayList<String>() : m_ZokuInputArray, m_out);
			// A null list of either kind is written as an empty one, so after a round trip the
			// field holds an empty list, not null.
			StringSV.WriteArraySVDirect(m_PhotPathArray == null ? new ArrayList<String>() : m_PhotPathArray, m_out);
			if (m_apexZokusei == null) {
				m_out.writeByte(0);
			} else {
				m_out.writeByte(1);
				m_apexZokusei.WriteSVTh(m_out);
			}
			if (m_zukeiZokusei == null) {
				m_out.writeByte(0);
			} else {
				m_out.writeByte(1);
				m_zukeiZokusei.WriteSVTh(m_out);
			}
		} catch (java.lang.OutOfMemoryError er) {
			// OutOfMemoryError passes through unchanged; every other failure is logged and
			// rethrown as a plain Exception that carries only a fixed message.
			throw er;
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			throw new Exception("ZokuseiCollect write error");
		}
	}

	public void ReadSVTh(DataInputStream m_in) throws Exception {
		try {
			byte ver = m_in.readByte();
			// Versions up to m_version pass, and all of them are read with the one current layout.
			if (ver > m_version) throw new Exception(String.format("ZokuseiCollect VersionError(%d)", ver));
			m_makeDate = m_in.readLong();
			m_updateDate = m_in.readLong();
			m_deleteFlag = m_in.readBoolean();
			m_Clayer = m_in.readInt();
			m_Player = m_in.readInt();
			m_ZokuInputArray = StringSV.ReadArraySVDirect(m_in);
			m_PhotPathArray = StringSV.ReadArraySVDirect(m_in);
			// Each sub-object is reset to null first, so a presence byte other than 1 leaves it
			// absent even when this object is being reused.
			m_apexZokusei = null;
			if (m_in.readByte() == 1) {
				m_apexZokusei = new ZokuseiCollectA();
				m_apexZokusei.ReadSVTh(m_in);
			}
			m_zukeiZokusei = null;
			if (m_in.readByte() == 1) {
				m_zukeiZokusei = new ZokuseiCollectZ();
				m_zukeiZokusei.ReadSVTh(m_in);
			}
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			throw new Exception("ZokuseiCollect read error");
		}
	}

	/**
	 * 違う項目を "#項目" で out に追記する
	 * @return 全部同じなら true
	 */
	public boolean Compare(ZokuseiCollect b, StringBuilder out) {
		// The result depends only on whether out grew, so text already in out does not matter; if
		// only m_Clayer differs, "#Clayer" is appended and false is returned.
		int before = out.length();
		if (m_makeDate != b.m_makeDate) out.append("#makeDate");
		if (m_updateDate != b.m_updateDate) out.append("#updateDate");
		if (m_deleteFlag != b.m_deleteFlag) out.append("#deleteFlag");
		if (m_Clayer != b.m_Clayer) out.append("#Clayer");
		if (m_Player != b.m_Player) out.append("#Player");
		if (!Objects.equals(m_ZokuInputArray, b.m_ZokuInputArray)) out.append("#ZokuInputArray");
		if (!Objects.equals(m_PhotPathArray, b.m_PhotPathArray)) out.append("#PhotPathArray");
		// When either side is null, a tag is added only if exactly one side is null; when both
		// exist, the sub-object appends its own field tags instead.
		if (m_apexZokusei == null || b.m_apexZokusei == null) {
			if (m_apexZokusei != b.m_apexZokusei) out.append("#apexZokusei");
		} else {
			m_apexZokusei.Compare(b.m_apexZokusei, out);
		}
		if (m_zukeiZokusei == null || b.m_zukeiZokusei == null) {
			if (m_zukeiZokusei != b.m_zukeiZokusei) out.append("#zukeiZokusei");
		} else {
			m_zukeiZokusei.Compare(b.m_zukeiZokusei, out);
		}
		return out.length() == before;
	}
}
