/*
 * Keeps three lists of id-and-point entries and writes or reads them as one version byte followed
 * by three object blocks through jbaseFile, always in field order. Reading clears the lists first
 * and rejects a stored version newer than the class's own. Stored versions 0 and 1 are consumed
 * but not kept, so such data loads as three empty lists. Any failure is logged through
 * AppData.SCH2 and rethrown as a plain Exception.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.primitive.JDPointZ;

import selleNo.be.hm.primitive.JByte;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**線の連続処理
 * 
 *
 */
public class EdittingLinnerArraying
{
	/**
	 * First of the three backup lists; writing and reading both handle the lists in this field
	 * order, so the order must not change on one side only.
	 */
	public ArrayList<EdittingLinnerArrayingContent> m_Editing_LineOperationBackup = new ArrayList<EdittingLinnerArrayingContent>(); //1バックアップ用配列
	public ArrayList<EdittingLinnerArrayingContent> m_Editing_GPSLineOperationBackup = new ArrayList<EdittingLinnerArrayingContent>();
	public ArrayList<EdittingLinnerArrayingContent> m_Editing_GPSKisekikansokuBackup = new ArrayList<EdittingLinnerArrayingContent>();

	/**
	 * Written as the first byte of the data; on read a larger stored value is rejected, and stored
	 * values 0 and 1 are skipped.
	 */
	byte m_version = 2;

	public void clear()
	{
		m_Editing_LineOperationBackup.clear();
		m_Editing_GPSLineOperationBackup.clear();
		m_Editing_GPSKisekikansokuBackup.clear();
	}

	public boolean isDataCount()
	{
		// True when the summed size is above zero; for sizes 0, 0 and 2 the sum is 2, so the
		// result is true.
		if (m_Editing_LineOperationBackup.size() + 	m_Editing_GPSLineOperationBackup.size() + m_Editing_GPSKisekikansokuBackup.size() > 0)
		{
			return true;
		}
		return false;
	}
	
	public void WriteSVTh(DataOutputStream writer) throws Exception
	{
		try
		{
			writer.writeByte(m_version);
			StringBuilder tSB = new StringBuilder();
			// All three blocks are written before any result is checked, so a failed first block
			// still has the later blocks written after it.
			boolean tbl = jbaseFile.SaveOnObjectBlock(m_Editing_LineOperationBackup,writer,m_version, tSB);
			boolean gbl = jbaseFile.SaveOnObjectBlock(m_Editing_GPSLineOperationBackup,writer,m_version, tSB);
			boolean kbl = jbaseFile.SaveOnObjectBlock(m_Editing_GPSKisekikansokuBackup,writer,m_version, tSB);
			// A false from any block becomes an exception, which the catch below logs and replaces
			// with an exception carrying the same message.
			if (tbl == false || gbl == false || kbl == false)
			{
				throw new Exception("EdittingLinnerArraying write error");
			}
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
			throw new Exception("EdittingLinnerArraying write error");
		}
	}
	
	public void ReadSVTh(DataInputStream reader) throws Exception
	{
		try
		{
			// Cleared before anything is read, so an old-version read or a failure leaves the
			// lists empty rather than holding earlier content.
			m_Editing_LineOperationBackup.clear();
			m_Editing_GPSLineOperationBackup.clear();
			m_Editing_GPSKisekikansokuBackup.clear();
			
			byte iversion = reader.readByte();
			if (iversion > m_version)
			{
				String	tstr;
				tstr = String.format("EdittingLinnerArraying VersionError(%d)",iversion);
				throw new Exception(tstr);
			}
			JByte version = new JByte();
			StringBuilder tSB = new StringBuilder();
			Object dst;
			Object dst2;
			Object dst3;
			
			// Old-format blocks are still read to move the stream past them; a null block is
			// treated as a read error here too.
			if (iversion == 0 || iversion == 1)
			{
				//旧バージョンは読み飛ばすだけで反映しない
				dst = jbaseFile.LoadOnObjectBlock(reader, version, tSB);
				dst2 = jbaseFile.LoadOnObjectBlock(reader, version, tSB);
				dst3 = jbaseFile.LoadOnObjectBlock(reader, version, tSB);
				if (dst == null || dst2 == null || dst3 == null)
				{
					throw new Exception("EdittingLinnerArraying read error(B)");
				}
				return;
			}
			else
			{
				dst = jbaseFile.LoadOnObjectBlock(reader, version, tSB);
				dst2 = jbaseFile.LoadOnObjectBlock(reader, version, tSB);
				dst3 = jbaseFile.LoadOnObjectBlock(reader, version, tSB);
				if (dst == null || dst2 == null || dst3 == null)
				{
					throw new Exception("EdittingLinnerArraying read error(B)");
				}
			}
			// The loaded objects replace the list instances rather than filling them; a block that
			// is not an ArrayList throws on the cast and surfaces as the read error.
			m_Editing_LineOperationBackup = (ArrayList<EdittingLinnerArrayingContent>) dst;
			m_Editing_GPSLineOperationBackup = (ArrayList<EdittingLinnerArrayingContent>) dst2;
			m_Editing_GPSKisekikansokuBackup = (ArrayList<EdittingLinnerArrayingContent>) dst3;
			
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
			throw new Exception("EdittingLinnerArraying read error");
		}
	}
	

	
	/**線の連続アンドゥ情報の要素
	 * 
	 *
	 */
	public static class EdittingLinnerArrayingContent implements Serializable
	{
		public String		m_id = ""; // ID
		/**
		 * Starts at 0,0,0, so a new entry never holds a null point.
		 */
		public JDPointZ  	m_xy = new JDPointZ(0,0,0);
	}
}
