/*
 * Holds one point with an ID, a name, x/y/z coordinates, an update time, a ZokuseiCollect
 * attribute set and a last command ID, and moves it to and from data streams. WriteSVTh/ReadSVTh
 * and WriteSVThSTT/ReadSVThSTT are two separate formats. Each pair writes a version byte first,
 * then the fields in one fixed order that its reader must follow exactly. The STT pair stores the
 * ID as a fixed-length byte block, using a helper object the caller supplies. Static helpers build
 * points, copy them, pick points near a plan position and pass coordinates through
 * jkeisan.suti_cut, and Compare reports which fields differ.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JByte;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.Collection;

public class ApexFOne implements Serializable  {

	private static final long serialVersionUID = 1L;
	/**
	 * Version byte written ahead of every record; readers reject any stored version above it, and
	 * ReadSVTh reads m_LastCommandID only when the stored version is 2 or more.
	 */
	public final static transient byte m_version = 2;

	private String m_id_ = "";
	public String getID(){
		return m_id_;
	}
	public void setID(String inp){
		m_id_ = inp;
	}
	
	public String m_tenname = "";
	public double m_x = 0.0;
	public double m_y = 0.0;
	public double m_z = 0.0;
	
	public long m_updateDate = 0l;

	
	/**
	 * Records of version 1 carry no such field, so ReadSVTh gives them 0.
	 */
	public int m_LastCommandID = 0; //Ver2用

	
	/**
	 * Replaced wholesale by clear and by ApexNormalCopy, and the latter makes two points share one
	 * instance.
	 */
	public ZokuseiCollect m_zokusei = new ZokuseiCollect();

	/**
	 * clear(false) leaves m_id_ at its initializer value, the empty string.
	 */
	public ApexFOne() {
		clear(false);
		
	}

	/**
	 * Not touched by clear, either write method or ApexNormalCopy, so it never reaches a stream.
	 */
	public transient  boolean m_DynamicApexUsedFlag = false;
	
	
	/**
	 * A fresh ZokuseiCollect is created rather than emptied, so any other point that shared the
	 * old instance keeps its attributes.
	 */
	public void clear(boolean ClearID){// 全てクリアーする。IDはClearIDがtrueの時のみ
		if (ClearID == true) {
			m_id_ = "";
		}
		m_tenname = "";
		m_x = 0.0;
		m_y = 0.0;
		m_z = 0.0;
		
		m_zokusei = new ZokuseiCollect();
		m_updateDate = 0l;
		
		m_LastCommandID = 0; //Ver2用
		
	}//
	/**
	 * The field order here defines what ReadSVTh expects: version, ID, name, x, y, z, update time,
	 * attributes, then the version-2 command ID.
	 */
	public void WriteSVTh(DataOutputStream	m_out) throws Exception{
		
		try {
			m_out.writeByte(m_version);
			StringSV.WriteSVDirectTh(m_id_, m_out);
			StringSV.WriteSVDirectTh(m_tenname, m_out);
			m_out.writeDouble(m_x);
			m_out.writeDouble(m_y);
			m_out.writeDouble(m_z);
			m_out.writeLong(m_updateDate);
			m_zokusei.WriteSVTh(m_out);
			
			m_out.writeInt(m_LastCommandID); //Ver2用
			
		}catch(java.lang.OutOfMemoryError er) {
			AppData.SCH2(er.toString());
			throw er;
		}
		catch(BufferOverflowException er) {
			AppData.SCH2(er.toString());
			throw er;
		}
		catch(Throwable er ) {
			AppData.SCH2(er.toString());			
			throw new Exception("ApexFOne write error");
			
		}

	}// WriteS
	/**
	 * When flag_of_EOF is non-null, a stored version byte of -1 is taken as an end marker: the
	 * flag is set to 1 and the fields stay untouched; otherwise the flag becomes 0. AutoUjitaMode
	 * 1 passes the three coordinates through jkeisan.suti_cut(…, 3, 1) right after reading.
	 */
	public void ReadSVTh(DataInputStream	m_in, JByte flag_of_EOF,int AutoUjitaMode) throws Exception{
		try {
			byte kakunouVer = m_in.readByte();
			if (flag_of_EOF != null) {
				if (kakunouVer == -1) {
					flag_of_EOF.SetValue((byte)1);
					return;// ファイルの終わり
				} else {
					flag_of_EOF.SetValue((byte)0);// 普通にリードできた。
				}

			}
			// Only newer versions are refused; older ones are read with their missing fields
			// defaulted below.
			if (kakunouVer > m_version) {
				String tt = String.format("ApexFOne VersionError(%d)",kakunouVer);
				throw new Exception(tt); 
				
			}
			m_id_ = StringSV.ReadSVDirectTh(m_in);
			m_tenname = StringSV.ReadSVDirectTh(m_in);
			m_x = m_in.readDouble();
			m_y = m_in.readDouble();
			m_z = m_in.readDouble();

			if (AutoUjitaMode == 1) {
				//座標を丸める
				m_x = jkeisan.suti_cut(m_x, 3, 1);
				m_y = jkeisan.suti_cut(m_y, 3, 1);
				m_z = jkeisan.suti_cut(m_z, 3, 1);				
				
			}
			
			m_updateDate = m_in.readLong();
			m_zokusei.ReadSVTh(m_in);
			

			if (kakunouVer >= 2) {
				//Ver2からの項目
				m_LastCommandID = m_in.readInt();

			} else {
				// Version 1 records end before this field, so the value is reset rather than left
				// over from an earlier read.
				m_LastCommandID = 0; //Ver2用
			}

		}
		catch(Throwable	er )	{
			AppData.SCH2(er.toString());
			throw new Exception("ApexFOne read error");
		}
		
	}//Read

	
			

	/**
	 * Counterpart of WriteSVThSTT: the ID is read as exactly m_bspISStringBytes2.length bytes into
	 * the caller's buffer object and decoded there, so writer and reader need buffers of one size.
	 * Coordinates always go through jkeisan.suti_cut, and m_LastCommandID is read whatever the
	 * stored version, matching the writer, which always emits it.
	 */
	public void ReadSVThSTT(DataInputStream m_in,jbase.classOfMemoryToMozi16Byte wkSm16DgBafObj) throws Exception{
		try {
			byte kakunouVer = m_in.readByte();

			if (kakunouVer > m_version) {
				String tt = String.format("ApexFOne ReadSVThSTT VersionError(%d)",kakunouVer);
				throw new Exception(tt); 
				
			}
			m_in.readFully(wkSm16DgBafObj.m_bspISStringBytes2);
			m_id_ = wkSm16DgBafObj._MemoryToMozi16ByteDirect();

			m_tenname = StringSV.ReadSVDirectTh(m_in);
			m_x = m_in.readDouble();
			m_y = m_in.readDouble();
			m_z = m_in.readDouble();

			//座標を丸める
			m_x = jkeisan.suti_cut(m_x, 3, 1);
			m_y = jkeisan.suti_cut(m_y, 3, 1);
			m_z = jkeisan.suti_cut(m_z, 3, 1);

				
			
			m_updateDate = m_in.readLong();

			m_zokusei.ReadSVTh(m_in);
			
			m_LastCommandID = m_in.readInt(); //Ver2用

		}
		catch(Throwable	er )	{
			AppData.SCH2(er.toString());
			throw new Exception("ApexFOne ReadSVThSTT read error");

		}

	}//ReadSVThSTT
	/**
	 * Same layout as WriteSVTh, except that the ID is written as the byte block from
	 * _MoziToMemory16 instead of through StringSV.
	 */
	public void WriteSVThSTT(DataOutputStream m_out,jbase.classOfMozi16ByteToMemory wkMToSm16Obj) throws Exception{
		//Ver2対応
		
		try {
			m_out.writeByte(m_version);

			m_out.write(wkMToSm16Obj._MoziToMemory16(m_id_));

			StringSV.WriteSVDirectTh(m_tenname, m_out);
			m_out.writeDouble(m_x);
			m_out.writeDouble(m_y);
			m_out.writeDouble(m_z);
			m_out.writeLong(m_updateDate);
			m_zokusei.WriteSVTh(m_out);
			
			m_out.writeInt(m_LastCommandID); //Ver2用
			
			
			
		}catch(java.lang.OutOfMemoryError er) {
			throw er;
		}
		catch(Throwable	er ) {
			AppData.SCH2(er.toString());			
			throw new Exception("ApexFOne WriteSVThSTT write error");
		}

	}//WriteSVThSTT
	
	
	
	/**
	 * When CopyForBunkiFlag is false the copy's ID is blanked, so it cannot be mistaken for the
	 * source; when true it keeps the same ID.
	 */
	public static ApexFOne DeepCopy(ApexFOne src,boolean CopyForBunkiFlag){ //static 
		
		ApexFOne rc = null;
		rc = (ApexFOne)cmCopyUtil.deepCopy((Object)src);
		
		if (CopyForBunkiFlag == false) {
			rc.setID("");
		}
		return rc;
		
	}//DeepCopy

	/**
	 * Copies from S into D; m_zokusei is assigned by reference, so afterwards S and D share one
	 * attribute set, and D's m_DynamicApexUsedFlag is left as it was.
	 */
	public static void ApexNormalCopy(ApexFOne S,ApexFOne D){
		
		D.m_id_ = S.m_id_ ;
		D.m_tenname = S.m_tenname ;
		D.m_x = S.m_x ;
		D.m_y  = S.m_y ;
		D.m_z  = S.m_z ;
		
		D.m_zokusei = S.m_zokusei ;
		D.m_updateDate = S.m_updateDate ;
		
		D.m_LastCommandID = S.m_LastCommandID; //Ver2用
		
	}//ApexNormalCopy
	
	/**
	 * The ID and the creation and update times all come from one JBspID.GenerateID(0) call, and a
	 * new ZokuseiCollectA is attached; any Throwable gives null instead of a partial point.
	 */
	public static ApexFOne  Make1Point(double x,double y,double z,int lastCommandID){ //static
		
		ApexFOne rc = null; 
		try {

			rc = new ApexFOne();
			rc.clear(true);
			
			JBspID newSpID = JBspID.GenerateID(0);
			rc.m_id_ = newSpID.toString();
			rc.m_x = x;
			rc.m_y = y;
			rc.m_z = z;

			rc.m_LastCommandID = lastCommandID;
			
			
			
			rc.m_updateDate = newSpID.m_makeDate ;		
			rc.m_zokusei.m_makeDate = newSpID.m_makeDate ;
			
			
			rc.m_zokusei.m_updateDate = rc.m_zokusei.m_makeDate ;			
			rc.m_zokusei.m_apexZokusei = new ZokuseiCollectA();
			
			
		}catch (Throwable er) {
			
			return null;
			
		}
		return rc;
		
	}//Make1Point
	
	/**
	 * Like Make1Point, but both times are 0 and m_apexZokusei is null, so only the ID comes from
	 * the generated JBspID.
	 */
	public static ApexFOne  Make1PointNZK(double x,double y,double z,int lastCommandID){ //static
		
		ApexFOne rc = null; 
		try {

			rc = new ApexFOne();
			rc.clear(true);
			
			JBspID newSpID = JBspID.GenerateID(0);
			rc.m_id_ = newSpID.toString();
			rc.m_x = x;
			rc.m_y = y;
			rc.m_z = z;

			rc.m_LastCommandID = lastCommandID;
			
			
			
			rc.m_updateDate = 0 ;		
			rc.m_zokusei.m_makeDate = 0 ;
			
			
			rc.m_zokusei.m_updateDate = rc.m_zokusei.m_makeDate ;			
			rc.m_zokusei.m_apexZokusei = null;
			
			
		}catch (Throwable er) {
			
			return null;
			
		}
		return rc;
		
	}//Make1PointNZK
	
	/**
	 * Appends to aRc each point of asrc whose plan distance from (rei, sei) is strictly below
	 * hanni, ignoring z. For example, a point at (3, 4) with rei = sei = 0 lies 5 away: it is
	 * taken for hanni 6 but not for hanni 5. A point is skipped if its ID is already in aRc,
	 * including entries present before the call. aRc is modified and returned, and a failure
	 * midway leaves whatever was gathered so far.
	 */
	public static ArrayList<ApexFOne> SearchApexSelecter(ArrayList<ApexFOne> asrc,double rei,double sei,double hanni,ArrayList<ApexFOne> aRc){
		
		try{
			int ic_max = asrc.size();
			
			double kyori = 0.0;
			for (int ic=0;ic<ic_max;ic++) {
				kyori = Math.sqrt(Math.pow((asrc.get(ic).m_x - rei),2.0) + Math.pow(asrc.get(ic).m_y - sei,2.0));
				if (kyori < hanni) {
					//同じIDが既に結果にあれば追加しない
					int kc_max = aRc.size();
					int kc=0;
					// Linear scan; kc reaches kc_max only when no entry has the same ID.
					for (kc=0;kc<kc_max;kc++) {
						if (aRc.get(kc).m_id_.compareTo(asrc.get(ic).m_id_) == 0) {
							break;
						}
					}
					if (kc == kc_max) {
						aRc.add(asrc.get(ic));
						
					}
					
				}
				
			}
			
			
		} catch (Throwable er) {
			
		}
		
		return aRc;
		
		
	}//SearchApexSelecter

	static int m_Debug = 0;
	/**
	 * Same selection as SearchApexSelecter, over any Collection in its iteration order; every call
	 * also increments the static counter m_Debug.
	 */
	public static ArrayList<ApexFOne> SearchApexSelecter2024(Collection<ApexFOne> asrc,double rei,double sei,double hanni,ArrayList<ApexFOne> aRc){
		
		try{
			
			double kyori = 0.0;
			for (ApexFOne ii : asrc) {
				kyori = Math.sqrt(Math.pow((ii.m_x - rei),2.0) + Math.pow(ii.m_y - sei,2.0));
				if (kyori < hanni) {
					//同じIDが既に結果にあれば追加しない
					int kc_max = aRc.size();
					int kc=0;
					for (kc=0;kc<kc_max;kc++) {
						if (aRc.get(kc).m_id_.compareTo(ii.m_id_) == 0) {
							break;
						}
					}
					if (kc == kc_max) {
						
						aRc.add(ii);
									
					}
					
				}
				
			}
			
		} catch (Throwable er) {
		}
		m_Debug++;
		return aRc;
		
		
	}//SearchApexSelecter2024

	/**
	 * Rewrites every coordinate of the listed points in place with jkeisan.suti_cut(…, 3, 1), the
	 * same call ReadSVThSTT applies.
	 */
	public static void LineOfTen3Marume(ArrayList<ApexFOne> ASgin){  //２位に丸める
		
		int ic_max = ASgin.size();
		for (int ic=0;ic<ic_max;ic++) {
			ASgin.get(ic).m_x = jkeisan.suti_cut(ASgin.get(ic).m_x, 3, 1);
			ASgin.get(ic).m_y = jkeisan.suti_cut(ASgin.get(ic).m_y, 3, 1);
			ASgin.get(ic).m_z = jkeisan.suti_cut(ASgin.get(ic).m_z, 3, 1);
		}
		
	}//LineOfTen3Marume
	
	/**
	 * Appends a tag to OutJoutai for each differing field and returns true only if nothing was
	 * appended during this call; text already in the builder does not count. Doubles are compared
	 * exactly, m_LastCommandID is not compared, and attribute differences are left to
	 * m_zokusei.Compare.
	 */
	public boolean Compare(ApexFOne AC,StringBuilder OutJoutai){
		
			int nnnApexA = 0;
			try{
				nnnApexA = OutJoutai.length();
			
				if(m_id_.compareTo(AC.m_id_) != 0){
					OutJoutai.append("#apexid");
				}
				if(m_tenname.compareTo(AC.m_tenname) != 0){
					OutJoutai.append("#tenname");
				}
				if(m_x != AC.m_x){
					OutJoutai.append("#x");
				}
				if(m_y != AC.m_y){
					OutJoutai.append("#y");
				}
				if(m_z != AC.m_z){
					OutJoutai.append("#z");
				}
				
				// Only one side being null is recorded as #apexzokusei; both null counts as equal.
				if(m_zokusei != null || AC.m_zokusei != null){
						if(m_zokusei != null && AC.m_zokusei != null){
							m_zokusei.Compare(AC.m_zokusei,OutJoutai);
						}else{
							OutJoutai.append("#apexzokusei");
						}
				}
				
				if(m_updateDate != AC.m_updateDate){
					OutJoutai.append("#apex_updateDate");
				}
				
			}catch (Throwable er) {
				AppData.SCH2(er.toString());
				OutJoutai.append(er.toString());
				return false;
			} 
			
			
			return (OutJoutai.length()-nnnApexA > 0) ?false:true;
	}

	
}
