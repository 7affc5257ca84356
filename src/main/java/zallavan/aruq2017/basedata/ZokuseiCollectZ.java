/*
 * Line and polygon attributes stored as a version byte and two ints, 9 bytes, in the order
 * WriteSVTh writes and ReadSVTh reads them. ZokuseiCollect reaches it only when its figure
 * sub-object is present, and Compare feeds tags into the parent's diff.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

/**
 * 図形（ライン・ポリゴン）だけが持つ属性：地目・線種
 */
public class ZokuseiCollectZ implements Serializable {
	private static final long serialVersionUID = 1L;
	public final static transient byte m_version = 1;

	public int m_chimokuID = 0;		//地目ID
	public int m_lineKind = 0;		//線種

	public void WriteSVTh(DataOutputStream m_out) throws Exception {
		try {
			m_out.writeByte(m_version);
			m_out.writeInt(m_chimokuID);
			m_out.writeInt(m_lineKind);
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			throw new Exception("ZokuseiCollectZ write error");
		}
	}

	public void ReadSVTh(DataInputStream m_in) throws Exception {
		try {
			byte ver = m_in.readByte();
			// A stream version above m_version is refused, and any failure surfaces as a single
			// wrapped Exception after logging.
			if (ver > m_version) throw new Exception(String.format("ZokuseiCollectZ VersionError(%d)", ver));
			m_chimokuID = m_in.readInt();
			m_lineKind = m_in.readInt();
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			throw new Exception("ZokuseiCollectZ read error");
		}
	}

	/** 違う項目を "#項目" で追記する */
	void Compare(ZokuseiCollectZ b, StringBuilder out) {
		if (m_chimokuID != b.m_chimokuID) out.append("#chimokuID");
		if (m_lineKind != b.m_lineKind) out.append("#lineKind");
	}
}
