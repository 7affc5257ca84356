/*
 * Extends the input record with three doubles, m_hoko, m_kodo and m_syakyori, and gives it its own
 * stream format: a separate version byte, every base field in the base order, then the three
 * doubles. Because the version byte and trailing doubles differ, a record written here must be
 * read back by this class's ReadSVTh, not the base one. CopyOfApexFOne turns a list of these
 * records into bare ApexFOne points.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.jkeisan;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class CpsInpDataEdit extends CpsInpData implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * Hides the base class's m_version; this class's methods write and check this one.
		 */
		public final static transient byte m_version = 1;
	
		public double m_hoko;
		public double m_kodo;
		public double m_syakyori;
		
		
	/**
	 * The base constructor's clear() call dispatches here, so these three fields are also reset
	 * during construction.
	 */
	public void clear(){

		super.clear();

		m_hoko = 0.0;
		m_kodo = 0.0;
		m_syakyori = 0.0;
	}
	
	
	public void WriteSVTh(DataOutputStream	m_out) throws Exception{
		
		try {
			m_out.writeByte(m_version);

			m_out.writeInt(m_RecordMode);
			StringSV.WriteSVDirectTh(m_kikaiName, m_out);
			StringSV.WriteSVDirectTh(m_kikaiID, m_out);
			StringSV.WriteSVDirectTh(m_MokuName, m_out);
			StringSV.WriteSVDirectTh(m_MokuID, m_out);
			m_FullZahyo.WriteSVTh(m_out);

			StringSV.WriteSVDirectTh(m_offsetHistory, m_out);
			m_out.writeInt(m_kuiID);
		
			StringSV.WriteArraySVDirect(m_zokusei, m_out);
			
			// The three extra doubles follow the base fields, so ReadSVTh must read them last and
			// in this order.
			m_out.writeDouble(m_hoko);
			m_out.writeDouble(m_kodo);
			m_out.writeDouble(m_syakyori);
			
			
			
		} catch (Throwable er) {
			AppData.SCH2(er.toString());			
			throw new Exception("CpsInpDataEdit write error");
		}
		
	}//WriteSV
	
	public void ReadSVTh(DataInputStream	m_in) throws Exception{
		  
		try {
			byte kakunouVer = m_in.readByte();
			
			if (kakunouVer > m_version) {
				String tt = String.format("CpsInpDataEdit VersionError(%d)",kakunouVer);
				throw new Exception(tt); 
			}
			
			
			
			m_RecordMode = m_in.readInt() ;

			m_kikaiName = StringSV.ReadSVDirectTh(m_in); 
			
			m_kikaiID = StringSV.ReadSVDirectTh(m_in);
			
			m_MokuName = StringSV.ReadSVDirectTh(m_in);

			m_MokuID = StringSV.ReadSVDirectTh(m_in);

			m_FullZahyo.ReadSVTh(m_in);
			
			m_offsetHistory = StringSV.ReadSVDirectTh(m_in);
			
			m_kuiID = m_in.readInt();
			
			m_zokusei = StringSV.ReadArraySVDirect(m_in);
			
			m_hoko = m_in.readDouble();
			m_kodo = m_in.readDouble();
			m_syakyori = m_in.readDouble();
			
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			throw new Exception("CpsInpDataEdit read error");
		}
		
	}//Read
	
	/**
	 * Runs the base shallow copy first, so D shares m_FullZahyo and m_zokusei with this record,
	 * then copies the three doubles.
	 */
	public void Copy(CpsInpDataEdit D) {
		super.Copy(D);
		
		D.m_hoko = m_hoko;
		D.m_kodo = m_kodo;
		D.m_syakyori = m_syakyori;
	
		
	}//Copy
	
	/**
	 * Same in-place suti_cut pass as CpsInpData.LineOfTen3Marume, typed for lists of this class.
	 */
	public static void LineOfTen3MarumeE(ArrayList<CpsInpDataEdit> ASgin){ 
			
			int ic_max = ASgin.size();
			for (int ic=0;ic<ic_max;ic++) {
				ASgin.get(ic).m_FullZahyo.x = jkeisan.suti_cut(ASgin.get(ic).m_FullZahyo.x, 3, 1);
				ASgin.get(ic).m_FullZahyo.y = jkeisan.suti_cut(ASgin.get(ic).m_FullZahyo.y, 3, 1);
				ASgin.get(ic).m_FullZahyo.z = jkeisan.suti_cut(ASgin.get(ic).m_FullZahyo.z, 3, 1);
				
				
			}

		
	}//LineOfTen3MarumeE
	/**
	 * Only coordinates carry over: each new point keeps the empty ID and the default name, dates
	 * and attributes its constructor sets. The result has the same size and order as aSrc.
	 */
	public static ArrayList<ApexFOne> CopyOfApexFOne(ArrayList<CpsInpDataEdit> aSrc) {
		
		ArrayList<ApexFOne> aRc = new ArrayList<>();
		
		int ic_max = aSrc.size();
		for (int ic = 0;ic<ic_max;ic++) {
 			ApexFOne rcApexFOne = new ApexFOne();
			rcApexFOne.m_x = aSrc.get(ic).m_FullZahyo.x;
			rcApexFOne.m_y = aSrc.get(ic).m_FullZahyo.y;
			rcApexFOne.m_z = aSrc.get(ic).m_FullZahyo.z;
			aRc.add(rcApexFOne);
		}
		
		
		
		return 	aRc;
		
	}//CopyOfApexFOne
	
	
}
