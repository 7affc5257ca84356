/*
 * Reads background vector entries from a stream: a version byte, an int count, then that many
 * entries. Each entry has its own version byte, a file path string, a flag byte for an optional
 * rectangle, a colour int, a type int and a line width float. Any failure is logged through
 * AppData.SCH2 and rethrown as a plain Exception named after the failing class.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.JSEDouble2;
import zallavan.aruq2017.basedata.primitive.StringSV;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**背景ベクトル
 * 
 *
 */
public class IOBackGroundVecControl implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Replaced by a new list on each read rather than cleared and refilled.
	 */
	public ArrayList<BackVecContent> m_BackVecPathsArray = new ArrayList<BackVecContent>();
	/**
	 * Newest stream version accepted; a larger stored version byte is rejected.
	 */
	public static final transient byte m_version = 1;
	
	public void clear()
	{
		m_BackVecPathsArray.clear();
	}

	public void ReadSVTh(DataInputStream reader) throws Exception
	{
		try
		{
			byte iversion = reader.readByte();
			if (iversion > m_version)
			{
				String	tstr;
				tstr = String.format("IOBackGroundVecControl VersionError(%d)",iversion);
				throw new Exception(tstr);
			}
			// The count becomes the initial capacity, so a negative count makes the ArrayList
			// constructor throw, and that surfaces as the read error.
			int length = reader.readInt();
			m_BackVecPathsArray = new ArrayList<BackVecContent>(length);
			for(int i=0;i<length;i++)
			{
				BackVecContent content = new BackVecContent();
				content.ReadSVTh(reader);
				m_BackVecPathsArray.add(content);
			}
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
			throw new Exception("IOBackGroundVecControl read error");
		}
	}
	
	/** 背景の描画要素格納クラス
	 * 
	 *
	 */
	public static class BackVecContent implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public static final transient byte m_version = 1;
		
		public String m_BBrFilename = ""; //文字列のファイルパス+ファイル名
		public JSEDouble2 m_sizeRect = null; //XY開始、XY終了
		public int m_color;
		public int m_maruType = 0; // 0:base 1:renraku 2:Main 3:MainHead  全体設定の値 maruType
		public float m_LineWidth = 1;

		/**
		 * Runtime flag only: it is reset by clear and never read from the stream.
		 */
		public transient boolean m_ThreadLoding = false;
		
		/**
		 * Resets every field except m_color, which keeps its last value.
		 */
		public void clear()
		{
			m_BBrFilename = "";
			m_sizeRect = null;
			m_maruType = 0;
			m_LineWidth = 1;
			m_ThreadLoding = false;
		}
		
		/**
		 * Called only from the outer ReadSVTh, once per entry, so each entry's fields must be read
		 * in exactly this order.
		 */
		private void ReadSVTh(DataInputStream reader) throws Exception
		{
			try
			{
				byte iversion = reader.readByte();
				if (iversion > m_version)
				{
					String	tstr;
					tstr = String.format("BackVecContent VersionError(%d)",iversion);
					throw new Exception(tstr);
				}
				m_BBrFilename = StringSV.ReadSVDirectTh(reader);
				// Only a flag of 1 means rectangle data follows; any other value leaves m_sizeRect
				// null and reads nothing more for it.
				byte sflag = reader.readByte();
				m_sizeRect = null;
				
				if (sflag == 1)
				{
					m_sizeRect = new JSEDouble2();
					m_sizeRect.ReadSVTh(reader);
				}
				m_color = reader.readInt();
				m_maruType = reader.readInt();
				m_LineWidth = reader.readFloat();
				
			}
			catch(Throwable e)
			{
				AppData.SCH2(e.toString());
				throw new Exception("BackVecContent read error");
			}
		}
	}
	
}
