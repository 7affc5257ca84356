/*
 * Holds one input record: a record mode, four name and ID strings, a full 3D coordinate, an offset
 * history string, m_kuiID and a list of attribute strings. It is written and read as a version
 * byte followed by those fields in a fixed order. Static helpers do the geometry: yatyou_cal turns
 * two points into direction, elevation and distances, and OnOffsetOKSubset turns direction, slant
 * distance and elevation back into an offset vector. GetTakasaHaibunl spreads a height difference
 * along a chain of CpsInpDataEdit points by slant length.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JHokoKyori;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class CpsInpData implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * ReadSVTh accepts stored versions only up to this value.
	 */
	public final static transient byte m_version = 1;
		
	public int m_RecordMode;
	public String m_kikaiName;
	public String m_kikaiID;
	public String m_MokuName;
	public String m_MokuID;
	public JDPointZ m_FullZahyo;
	public String m_offsetHistory;
	
	public int m_kuiID;
	public ArrayList<String> m_zokusei;
	
	/**
	 * Every reference field gets a new empty object, so clearing a record ends any sharing that
	 * Copy set up with another one.
	 */
	public void clear(){

			m_RecordMode = 0; 
			
			m_kikaiName = "";
			m_kikaiID = "";
			m_MokuName = "";
			m_MokuID = "";
			m_FullZahyo = new JDPointZ();
			
			
			m_offsetHistory = "";
			m_kuiID = 0;
			m_zokusei = new ArrayList<>();
			
		
	}
	
	public CpsInpData() {
		
		clear();
		
		
	}
	
	/**
	 * The order here must match ReadSVTh exactly; CpsInpDataEdit writes the same fields under its
	 * own version byte and then appends three doubles.
	 */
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
			
		
			
		} catch (Throwable er) {
			AppData.SCH2(er.toString());			
			throw new Exception("CpsInpData write error");
		} 
		
	}//WriteSV
	public void ReadSVTh(DataInputStream	m_in) throws Exception{
		  
		try {
			byte kakunouVer = m_in.readByte();
			
			if (kakunouVer > m_version) {
				String tt = String.format("CpsInpData VersionError(%d)",kakunouVer);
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

			
		} catch (Throwable er) {
			AppData.SCH2(er.toString());
			throw new Exception("CpsInpData read error");
		}
		
	}//Read
	/**
	 * Copies from this record into D; m_FullZahyo and m_zokusei are assigned by reference, so both
	 * records then share the same point and list.
	 */
	public void Copy(CpsInpData D) {
		
		D.m_RecordMode = m_RecordMode; 
		D.m_kikaiName = m_kikaiName;
		D.m_kikaiID = 	m_kikaiID;
		D.m_MokuName = m_MokuName;
		D.m_MokuID = 	m_MokuID ;
		D.m_FullZahyo = m_FullZahyo;
		D.m_offsetHistory = m_offsetHistory;
		
		D.m_kuiID = 	m_kuiID ;
		D.m_zokusei = m_zokusei ;
		
	}//Copy
	
	
	/**
	 * Rewrites each record's m_FullZahyo coordinates in place through jkeisan.suti_cut(…, 3, 1).
	 */
	public static void LineOfTen3Marume(ArrayList<CpsInpData> ASgin){ 
			
			int ic_max = ASgin.size();
			for (int ic=0;ic<ic_max;ic++) {
				ASgin.get(ic).m_FullZahyo.x = jkeisan.suti_cut(ASgin.get(ic).m_FullZahyo.x, 3, 1);
				ASgin.get(ic).m_FullZahyo.y = jkeisan.suti_cut(ASgin.get(ic).m_FullZahyo.y, 3, 1);
				ASgin.get(ic).m_FullZahyo.z = jkeisan.suti_cut(ASgin.get(ic).m_FullZahyo.z, 3, 1);
				
				
			}

		
	}//LineOfTen3Marume
	
	/**
	 * A zero slant distance returns the zero vector at once. Otherwise the distance splits into
	 * kyori·cos(elevation) horizontally and kyori·sin(elevation) vertically, so kyori 10 at 30
	 * degrees gives about 8.660 and 5. Only the horizontal part, with the direction, goes into
	 * jkeisan.gyakusan_zahyo_cal to give x and y.
	 */
	public static JDPointZ OnOffsetOKSubset(JHokoKyori hokoKyori){
		
		JDPointZ rc = new JDPointZ(0,0,0);
		double hoko = hokoKyori.m_hoko;
		double kyori = hokoKyori.m_sya_kyori; 
		double kodo  = hokoKyori.m_kodo; 
		
		if (kyori == 0.0) {
			return rc;
		}
		double wk1 = jkeisan.AutoKakudo(hoko);
		
		double shin_kodo = kodo * 0.017453292519943295; //度→ラジアン
		double cosShinkodo = Math.cos(shin_kodo);
		double sinShinkodo = Math.sin(shin_kodo);
		double ss = kyori * cosShinkodo; //水平上の距離
		double tt = kyori * sinShinkodo; //高さ
		JDPoint bufpp = jkeisan.gyakusan_zahyo_cal(0 , 0, ss,wk1);
				
		rc.x = bufpp.x;
		rc.y = bufpp.y;
		rc.z = tt;
		
		
		return rc;
		
		
	}//OnOffsetOKSubset
	/**
	 * Returns null when the elevation angle A lies strictly between 90 and 270; angles of 270 and
	 * above become negative, so 350 becomes -10. The slant distance combines plan distance and
	 * height difference: a plan offset of (3, 4) with a rise of 12 gives 5 and 13.
	 */
	public static JHokoKyori  yatyou_cal(double x1,double y1,double z1,double x2,double y2,double z2){

		
		JHokoKyori wc = new JHokoKyori();
		
		
		
		double sDist = Math.sqrt(Math.pow((x2 - x1),2.0)+Math.pow((y2 - y1),2.0));
		double hegiht = z2 - z1;

		double A = jkeisan.kakudo_calFull(0.0,0.0,sDist,hegiht);

		if (A > 90.0 && A < 270) {
			return null;
		}

		double kodo = 0;
		if (A< 270.0) {
			kodo = A;
		}else {
			kodo = A - 360.0;
		}
		
		double hoko = jkeisan.kakudo_calFull(x1,y1,x2,y2); 
		double sDist2 = Math.sqrt(Math.pow(sDist,2.0)+Math.pow(hegiht,2.0));

		wc.m_hoko = hoko;
		wc.m_kodo = kodo;
		wc.m_sya_kyori = sDist2;
		wc.m_s_kyori = sDist;
		
		return wc;
		
	}//yatyou_cal
	//最後の点との高さの差を斜距離の割合で配分し、累積値を返す
	public static double[] GetTakasaHaibunl(double x1,double y1,double z1,double heightTrington,
			ArrayList<CpsInpDataEdit> aciOutGC){
		
		// The list must be non-empty: this read sits outside the try, so an empty list throws
		// instead of returning null.
		double aa2 = aciOutGC.get(aciOutGC.size()-1).m_FullZahyo.z;
		
		try {
			
			heightTrington = heightTrington - aa2;
			
			int iSize = aciOutGC.size();
			double kyoriSum = 0.0;
			
			// Both arrays have one slot more than the list; slot 0 stands for the start point (x1,
			// y1, z1) and stays 0.
			double []ikyori = new double[aciOutGC.size()+1];
			double []iheight = new double [aciOutGC.size()+1];
			
			
			ikyori[0] = 0.0;
			
			for (int ic=0;ic<iSize;ic++) {
				double kyori = 0.0;
				JHokoKyori cwk = null;
				if (ic == 0) {
					
					cwk  = yatyou_cal(x1,y1,z1,aciOutGC.get(0).m_FullZahyo.x,aciOutGC.get(0).m_FullZahyo.y,aciOutGC.get(0).m_FullZahyo.z);	
					
				}else {
					cwk =yatyou_cal(aciOutGC.get(ic-1).m_FullZahyo.x,
							aciOutGC.get(ic-1).m_FullZahyo.y,
							aciOutGC.get(ic-1).m_FullZahyo.z,
							aciOutGC.get(ic).m_FullZahyo.x,
							aciOutGC.get(ic).m_FullZahyo.y,
							aciOutGC.get(ic).m_FullZahyo.z);
					
				}
				// If yatyou_cal returned null for a segment, this line fails and the method
				// returns null.
				kyori = jkeisan.suti_cut(cwk.m_sya_kyori,3,1);
				kyoriSum += kyori;
				ikyori[ic+1] = kyori;
				
				
			}
			
			iheight[0] = 0; 
			// Each share is segment length over the total, times the height difference, and the
			// shares are summed as it goes. Segments 10 and 30 with a difference of 8 give shares
			// 2 and 6 and the result [0, 2, 8]. If every segment has zero length, the division
			// yields NaN.
			for (int icc=1;icc<ikyori.length;icc++) {
				ikyori[icc] = ikyori[icc] / kyoriSum;	//構成要素の割合
				ikyori[icc] = ikyori[icc] * heightTrington;
				iheight[icc] = ikyori[icc] + iheight[icc-1];
			}
			
			return iheight;	
			
		}catch (Throwable er) {
			AppData.SCH2(er.toString());
			return null;
		}
		
	} //GetTakasaHaibunl

}
