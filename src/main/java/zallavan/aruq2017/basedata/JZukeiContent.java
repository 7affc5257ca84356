/*
 * Holds one drawn shape: an ordered vertex list, a closed-polygon flag, a cached bounding box, a
 * name position and an attribute collection. It writes and reads the shape as a versioned binary
 * record. WriteSVTh and ReadSVTh share a map keyed by vertex ID across all shapes in one stream,
 * so shapes must be read back in the order they were written. Static factories wrap vertices into
 * single-point or line shapes with freshly generated IDs. The edge-deletion methods split or open
 * shapes, and the compare methods put polygon vertices into a standard order before comparing them
 * index by index.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.JDMinMax;
import zallavan.aruq2017.basedata.primitive.JDMinMaxXY;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JByte;
import selleNo.be.hm.primitive.JDouble;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


/**
 * このクラスのデータをそのままsaveファイルに保存しています。
 */
public class JZukeiContent implements Serializable{
	/**
	 * Static counter that reads, writes and some factories increment; no method in this class
	 * reads it back.
	 */
	static int m_Debug = 0;

	/**
	 * Transient, so Java serialization skips it; DeepCopyDynamicflgCpy copies it across by hand
	 * after the deep copy.
	 */
	public transient boolean m_DynamicUsedFlag = false;

	/**
	 * One vertex ID together with how many times it occurs in a single shape's vertex list, as
	 * filled by CheckTyohukuFumiPointData.
	 */
	public static class CheckTyohukuFumiStructOne{
		public String m_Bsp_id = "", m_TenName="";
		public int m_FumiCount = 0;
	}

	public static class CheckTyohukuFumiStruct{
		public ArrayList<JZukeiContent.CheckTyohukuFumiStructOne> m_FumiDatas = new ArrayList<>();
	}

	/**
	 * One coordinate key, cut to three decimals, with the distinct vertices found there keyed by
	 * vertex ID; CheckTyohukuFumi2PointData builds these.
	 */
	public static class CheckTyohukuFumi2StructOne{
		public double m_x = 0, m_y = 0;
		public HashMap<String, ApexFOne> m_Bsp_idarrays = new HashMap<String, ApexFOne>();
	}

	public static class CheckTyohukuFumi2Struct{
		public ArrayList<JZukeiContent.CheckTyohukuFumi2StructOne> m_FumiDatas = new ArrayList<>();
	}

	private static final long serialVersionUID = 1L;
	/**
	 * Written as the first byte of every record; both readers reject a stored byte greater than
	 * this value and accept lower ones.
	 */
	public final static  transient byte m_version = 2;

	public String m_id = "";
	public String m_zukeiname = "";
	/**
	 * Static count bumped each time either reader loads a shape whose polygon byte is nonzero.
	 */
	public static int pgn = 0;

	/**
	 * When true the last vertex connects back to the first, so DeleteHenV2 and
	 * SearchLineSelecterOne add that closing edge to the ones they examine.
	 */
	public boolean m_polygonflag = false;

	public long m_updateDate = 0;

	//---------------------------------------------------
	//---------------minmax
	//---------------------------------------------------
	public double m_minx = Double.MAX_VALUE;
	/**
	 * The box starts inverted (min at MAX_VALUE, max at -MAX_VALUE) so the first vertex scanned
	 * replaces every bound; ReadSVTh treats m_minx still at MAX_VALUE as an unset box and
	 * recomputes it.
	 */
	public double m_miny = Double.MAX_VALUE;
	public double m_maxx = -Double.MAX_VALUE;
	public double m_maxy = -Double.MAX_VALUE;


	/**
	 * MAX_VALUE here is the unset value, which clear restores; in this class the position is only
	 * stored, serialized and compared.
	 */
	public double m_nameDispx = Double.MAX_VALUE;
	public double m_nameDispy = Double.MAX_VALUE;

	/**
	 * The factories replace its inner ZokuseiCollectZ with a fresh one whose m_chimokuID is 0.
	 */
	public ZokuseiCollect m_zokusei = new ZokuseiCollect();
	//---------------------------------------------------
	//---------------頂点
	//---------------------------------------------------
	public ArrayList<ApexFOne> m_apexfarray = new ArrayList<ApexFOne>();

	/**
	 * Transient per-use flags; clear sets them back to null.
	 */
	public transient ArrayList<Boolean> m_LinemakeTransientKizontenUsedFlags = null;

	/**
	 * Transient drawing-state flags that are not part of the saved record.
	 */
	public transient boolean m_DrawLookingFlag = false;
	public transient boolean m_DrawSimpleDrawingFlag = false;


	/**
	 * Returns null for a shape with no vertices; otherwise both bounds are seeded from vertex 0
	 * and widened over all m_z values, so z values 3, 1, 5 give min 1 and max 5.
	 */
	public JDMinMax GetZ_Minmax(){
		JDMinMax out= new JDMinMax();
		int psize = m_apexfarray.size();
		if(psize==0)return null;
		for(int i=0;i<psize;i++){
			if(i==0){
				out.m_min = m_apexfarray.get(0).m_z;
				out.m_max = m_apexfarray.get(0).m_z;
			}
			if(out.m_min>m_apexfarray.get(i).m_z){
				out.m_min = m_apexfarray.get(i).m_z;
			}
			if(out.m_max<m_apexfarray.get(i).m_z){
				out.m_max = m_apexfarray.get(i).m_z;
			}
		}
		return out;
	}


	/**
	 * Widens mm by each shape's cached box, not by its vertices, so each shape's box must be
	 * current. With DebugFlag true the caller's mm is replaced by a new JDMinMaxXY; otherwise the
	 * caller's object is updated in place and returned, so it must be non-null when the list has
	 * entries.
	 */
	public static JDMinMaxXY GetminmaxAutoSearchMixAllV1(ArrayList<JZukeiContent> targetZukeis, JDMinMaxXY mm, boolean DebugFlag){
		int Csize;
		if(DebugFlag==true){
			mm = new JDMinMaxXY();
		}
		Csize = targetZukeis.size();
		if(DebugFlag==true)m_Debug++;
		for(int k=0;k<Csize;k++){
			if(mm.m_minx>targetZukeis.get(k).m_minx){
				mm.m_minx = targetZukeis.get(k).m_minx;
			}
			if(mm.m_miny>targetZukeis.get(k).m_miny){
				mm.m_miny = targetZukeis.get(k).m_miny;
			}
			if(mm.m_maxx<targetZukeis.get(k).m_maxx){
				mm.m_maxx = targetZukeis.get(k).m_maxx;
			}
			if(mm.m_maxy<targetZukeis.get(k).m_maxy){
				mm.m_maxy = targetZukeis.get(k).m_maxy;
			}
		}
		return mm;
	}


	/**
	 * Resets every saved field to its unset value; idclear false keeps m_id. The lists are
	 * replaced rather than emptied, so a list that other code still holds is not emptied.
	 */
	void clear(boolean idclear){
		if(idclear==true){
			m_id = "";
		}
		m_zukeiname = "";
		m_polygonflag = false;

		m_updateDate = 0;

		m_minx = Double.MAX_VALUE;
		m_miny = Double.MAX_VALUE;
		m_maxx = -Double.MAX_VALUE;
		m_maxy = -Double.MAX_VALUE;

		m_nameDispx = Double.MAX_VALUE;
		m_nameDispy = Double.MAX_VALUE;

		m_zokusei = new ZokuseiCollect();
		m_apexfarray = new ArrayList<ApexFOne>();
		m_LinemakeTransientKizontenUsedFlags=null;
	}


	/**
	 * 頂点が既に apFOneWLspMapDeta にあれば 255 とIDだけを書き、なければ登録して頂点を書く。
	 */
	public void WriteSVTh(DataOutputStream bos, HashMap<String, ApexFOne> apFOneWLspMapDeta) throws Exception  {
		// Record layout: version byte, id, name, polygon byte 0 or 1, update date, the four box
		// doubles, the two name-position doubles, the attributes, the vertex count, then one entry
		// per vertex. Because the map is filled as writing goes, the reader's map must start in
		// the same state and see shapes in the same order.
		try{
			byte versionA = m_version;
			bos.writeByte(versionA);

			StringSV.WriteSVDirectTh( m_id, bos);
			StringSV.WriteSVDirectTh( m_zukeiname, bos);

			if(m_polygonflag==false){
				bos.writeByte(0);
			}else{
				bos.writeByte(1);
			}
			bos.writeLong(m_updateDate);


			bos.writeDouble(m_minx);
			bos.writeDouble(m_miny);
			bos.writeDouble(m_maxx);
			bos.writeDouble(m_maxy);

			bos.writeDouble(m_nameDispx);
			bos.writeDouble(m_nameDispy);

			m_zokusei.WriteSVTh(bos);

			int psize = m_apexfarray.size();
			bos.writeInt(psize);
			for(int i=0;i<psize;i++){
				// The map is shared across every shape written to the stream, so a vertex used by
				// two shapes is written in full once and by reference afterwards.
				if(apFOneWLspMapDeta.get(m_apexfarray.get(i).getID()) !=null ){
					bos.writeByte(255);
					StringSV.WriteSVDirectTh( m_apexfarray.get(i).getID(), bos);
				}else{
					apFOneWLspMapDeta.put(m_apexfarray.get(i).getID(), m_apexfarray.get(i));
					m_apexfarray.get(i).WriteSVTh(bos);
				}
			}
		}catch(BufferOverflowException e2){
			// A buffer overflow is passed up unchanged; every other failure is logged and replaced
			// by a generic exception, so its original type only reaches the log.
			AppData.SCH2(e2.toString());
			throw e2;
		}catch(Throwable e){
			AppData.SCH2(e.toString());
			throw new Exception("JZukeiContent write error");
		}
	}




	/**
	 * Same layout as WriteSVTh except that each vertex is written in full with no ID map; the
	 * record must be read back with ReadSVThNoH, which expects no reference entries.
	 */
	public void WriteSVThNoH(DataOutputStream bos)  throws Exception  {
		try{
			byte versionA = m_version;
			bos.writeByte(versionA);

			StringSV.WriteSVDirectTh( m_id, bos);
			StringSV.WriteSVDirectTh( m_zukeiname, bos);

			if(m_polygonflag==false){
				bos.writeByte(0);
			}else{
				bos.writeByte(1);
			}
			bos.writeLong(m_updateDate);


			bos.writeDouble(m_minx);
			bos.writeDouble(m_miny);
			bos.writeDouble(m_maxx);
			bos.writeDouble(m_maxy);

			bos.writeDouble(m_nameDispx);
			bos.writeDouble(m_nameDispy);

			m_zokusei.WriteSVTh(bos);


			int psize = m_apexfarray.size();
			bos.writeInt(psize);
			for(int i=0;i<psize;i++){
				m_apexfarray.get(i).WriteSVTh(bos);
			}
			m_Debug++;
		}
		catch(java.lang.OutOfMemoryError e2){
			// Out-of-memory errors are rethrown as they are rather than being logged and wrapped
			// like the other failures below.
			throw e2;
		}
		catch(Throwable e){
			AppData.SCH2(e.toString());
			throw new Exception("JZukeiContent write error");
		}
	}


	/**
	 * Mirror of WriteSVTh; apFOneWLspMapDeta must hold every vertex already loaded from earlier
	 * shapes in the same stream. sysVersion is passed straight to ApexFOne.ReadSVTh.
	 */
	public void ReadSVTh(DataInputStream bis, HashMap<String, ApexFOne> apFOneWLspMapDeta, int sysVersion) throws Exception {

		try{
			byte version = bis.readByte();
			if(version>m_version){
				String aa = "JZukeiContent VersionError(%d)";
				String sss = String.format(aa,(int)version);
				throw new Exception(sss);
			}
			m_id =  StringSV.ReadSVDirectTh(bis);
			m_zukeiname =  StringSV.ReadSVDirectTh(bis);
			// Any nonzero byte counts as a polygon, although the writers only emit 0 or 1.
			byte zTypeid = bis.readByte();
			if(zTypeid==0){
				m_polygonflag = false;
			}else{
				m_polygonflag = true;
				pgn++;
			}

			m_updateDate = bis.readLong();

			m_minx = bis.readDouble();
			m_miny = bis.readDouble();
			m_maxx = bis.readDouble();
			m_maxy = bis.readDouble();

			m_nameDispx = bis.readDouble();
			m_nameDispy = bis.readDouble();

			m_zokusei.ReadSVTh(bis);

			int psize = bis.readInt();
			// ApexFOne.ReadSVTh fills ref_hash; a value of 1 means the entry was a reference, and
			// the referenced vertex ID follows in the stream.
			JByte ref_hash = new JByte();

			// A negative stored count makes this constructor throw, and the catch below turns that
			// into a read error.
			m_apexfarray = new ArrayList<ApexFOne>(psize);
			for(int i=0;i<psize;i++){

				ApexFOne af1 = new ApexFOne();
				af1.ReadSVTh(bis, ref_hash, sysVersion);
				if(ref_hash.GetValue()==1){

					String bb = StringSV.ReadSVDirectTh(bis);
					ApexFOne gf1 = null;
					// The looked-up object itself is added, so the same ApexFOne instance sits in
					// every shape that referred to it, and editing it changes all of them.
					gf1 = apFOneWLspMapDeta.get(bb);
					// A reference to an ID not yet loaded means the stream was not read in write
					// order, or the map started in a different state.
					if(gf1==null){
						AppData.SCH2("ZukeiContent_juuhku_apex_readError");
						throw new Exception("JZukeiContent(ApexHash) read error");
					}
					m_apexfarray.add(gf1);
				}else{
					// Registering the vertex now lets references in later shapes of the same
					// stream resolve to this instance.
					apFOneWLspMapDeta.put(af1.getID(), af1);
					m_apexfarray.add(af1);
				}
			}

			// A stored m_minx still at its MAX_VALUE unset value means the box was saved unset, so
			// it is rebuilt from the vertices just read.
			if(m_minx==Double.MAX_VALUE){
				minmaxAutoSearchMix();
			}

			m_Debug++;
		}
		catch(Throwable e){
			// Every failure, including the version check above, ends as the same generic read
			// error; the version message only reaches the log.
			AppData.SCH2(e.toString());
			throw new Exception("JZukeiContent read error");
		}
	}

	/**
	 * Reads the format written by WriteSVThNoH: the same header, then every vertex read in full
	 * with a null map and a fixed version of 1. Unlike ReadSVTh it does not rebuild an unset
	 * bounding box.
	 */
	public void ReadSVThNoH(DataInputStream bis) throws Exception  {

		try{

			byte version = bis.readByte();
			if(version>m_version){
				String aa = "JZukeiContent VersionError(%d)";
				String sss = String.format(aa,(int)version);
				throw new Exception(sss);
			}

			m_id =  StringSV.ReadSVDirectTh(bis);
			m_zukeiname =  StringSV.ReadSVDirectTh(bis);
			if(m_zukeiname.compareTo("")!=0)m_Debug++;
			byte zTypeid = bis.readByte();
			if(zTypeid==0){
				m_polygonflag = false;
			}else{
				m_polygonflag = true;
				pgn++;
			}

			m_updateDate = bis.readLong();

			m_minx = bis.readDouble();
			m_miny = bis.readDouble();
			m_maxx = bis.readDouble();
			m_maxy = bis.readDouble();

			m_nameDispx = bis.readDouble();
			m_nameDispy = bis.readDouble();

			m_zokusei.ReadSVTh(bis);

			int psize = bis.readInt();

			m_apexfarray = new ArrayList<ApexFOne>(psize);
			for(int i=0;i<psize;i++){
				ApexFOne af1 = new ApexFOne();
				af1.ReadSVTh(bis, null,1);
				m_apexfarray.add(af1);
			}
		}catch(Throwable e){
			AppData.SCH2(e.toString());
			throw new Exception("JZukeiContent read error");
		}
		// Placed after the try, so it runs only when the read succeeds, because the catch always
		// throws.
		m_Debug++;

	}

	/**
	 * With iduse false the copy's id is blank, and the caller must assign a new one before storing
	 * it alongside the source.
	 */
	public static JZukeiContent DeepCopy(JZukeiContent targetA, boolean iduse){
		JZukeiContent output =(JZukeiContent) cmCopyUtil.deepCopy(targetA);
		if(iduse==false){
			output.m_id = "";
		}
		return output;
	}




	/**
	 * Copies each vertex's dynamic flag by index and the shape's own flag onto the copy; this
	 * relies on the deep copy keeping the same vertex count and order.
	 */
	public static JZukeiContent DeepCopyDynamicflgCpy(JZukeiContent targetA){
		JZukeiContent output =(JZukeiContent) cmCopyUtil.deepCopy(targetA);
		int psize = targetA.m_apexfarray.size();
		for(int k=0;k<psize;k++){
			output.m_apexfarray.get(k).m_DynamicApexUsedFlag = targetA.m_apexfarray.get(k).m_DynamicApexUsedFlag;
		}
		output.m_DynamicUsedFlag = targetA.m_DynamicUsedFlag;
		return output;
	}

	/**
	 * Deep copy given a fresh ID generated with base value 0L instead of the source's ID.
	 */
	public static JZukeiContent DeepCopyFNID(JZukeiContent targetA){
		JZukeiContent output =(JZukeiContent) cmCopyUtil.deepCopy(targetA);
		JBspID BSPID = JBspID.GenerateID(0L);
		output.m_id = BSPID.toString();
		return output;
	}


	/**
	 * Deep-copies every field, then refills the copy's list with the source's own ApexFOne
	 * objects. The two shapes can add or remove vertices independently, but an edit to a vertex
	 * shows in both. DeleteHen relies on this to split one line into two.
	 */
	public static JZukeiContent ShallowCopy(JZukeiContent targetA, boolean iduse){
		JZukeiContent output =(JZukeiContent) cmCopyUtil.deepCopy(targetA);
		if(iduse==false){
			output.m_id = "";
		}
		// Empties the deep-copied list so that it can hold the original vertex objects instead.
		output.m_apexfarray.clear();
		int psize = targetA.m_apexfarray.size();
		for(int k=0;k<psize;k++){
			output.m_apexfarray.add(targetA.m_apexfarray.get(k));
		}
		return output;
	}

	/**
	 * A one-vertex shape takes its name from the vertex's m_tenname, so the shape name and the
	 * point name never both apply; an empty shape returns a fixed marker string.
	 */
	public String GetName(){
		if(this.m_apexfarray.size()==0){
			return "error_apex0";
		}
		else if(this.m_apexfarray.size()==1){
			return this.m_apexfarray.get(0).m_tenname;
		}else{
			return m_zukeiname;
		}
	}

	/**
	 * Mirror of GetName: with exactly one vertex the name goes onto that vertex and the shape name
	 * is cleared. The factories therefore call this after adding vertices, otherwise the name
	 * would land on the shape.
	 */
	public void SetName(String name){
		if(this.m_apexfarray.size()==1){
			this.m_apexfarray.get(0).m_tenname = new String(name);
			m_zukeiname = "";
			return;
		}
		m_zukeiname = name;
	}

	/**
	 * Rebuilds the box from vertex x and y only, with z ignored; an empty list leaves the inverted
	 * unset values. It must be rerun after any change to the vertex list.
	 */
	public void minmaxAutoSearchMix(){
		m_minx = Double.MAX_VALUE;
		m_miny = Double.MAX_VALUE;
		m_maxx = -Double.MAX_VALUE;
		m_maxy = -Double.MAX_VALUE;

		int psize = m_apexfarray.size();
		for(int i=0;i<psize;i++){
			if(m_minx>m_apexfarray.get(i).m_x){
				m_minx = m_apexfarray.get(i).m_x;
			}
			if(m_miny>m_apexfarray.get(i).m_y){
				m_miny = m_apexfarray.get(i).m_y;
			}
			if(m_maxx<m_apexfarray.get(i).m_x){
				m_maxx = m_apexfarray.get(i).m_x;
			}
			if(m_maxy<m_apexfarray.get(i).m_y){
				m_maxy = m_apexfarray.get(i).m_y;
			}
		}
	}

	public void setPolygonFlag2(boolean in_polygonflag){
		m_polygonflag = in_polygonflag;
	}

	/**
	 * Wraps the given vertex itself, without a copy, into a new single-point shape; the ID is
	 * generated from the vertex's update date. No name is set, so GetName returns the vertex's
	 * m_tenname. Both the vertex and the shape are marked dynamic. Any failure is logged and null
	 * is returned.
	 */
	public static JZukeiContent Make1Zukei_1DirectApexFOneTanten(ApexFOne in_oneadata){
		try{
				JZukeiContent output = new JZukeiContent();
				output.clear(true);
				JBspID retid = JBspID.GenerateID(in_oneadata.m_updateDate);

				output.m_id = retid.toString();
				output.m_apexfarray.add(in_oneadata);
				output.minmaxAutoSearchMix();
				in_oneadata.m_DynamicApexUsedFlag = true;
				output.m_DynamicUsedFlag = true;

				// The shape date and both attribute dates all come from the generated ID's
				// m_makeDate, so they match.
				output.m_updateDate = retid.m_makeDate;
				output.m_zokusei.m_makeDate = retid.m_makeDate;
				output.m_zokusei.m_updateDate = retid.m_makeDate;
				output.m_zokusei.m_zukeiZokusei = new ZokuseiCollectZ();
				output.m_zokusei.m_zukeiZokusei.m_chimokuID = 0;

				return output;

		}catch(Throwable e){
			AppData.SCH2(e.toString());
			return null;
		}
	}



	/**
	 * Delegates to Make1Zukei_1Tanten; apart from the debug counter the result is the same, and no
	 * dynamic flags are set.
	 */
	public static JZukeiContent Make1Zukei1TantenDYNA(String in_tenname, double in_x, double in_y, double in_z, int in_RnT){
		JZukeiContent out = JZukeiContent.Make1Zukei_1Tanten(in_tenname, in_x, in_y, in_z, in_RnT);
		m_Debug++;
		return out;
	}


	/**
	 * Builds a new vertex at (in_x, in_y, in_z) through ApexFOne.Make1Point and wraps it. Because
	 * the list then holds one vertex, SetName stores in_tenname on that vertex. Returns null after
	 * logging if any step throws.
	 */
	public static JZukeiContent Make1Zukei_1Tanten(String in_tenname, double in_x, double in_y, double in_z, int in_RnT){
		try{
				JZukeiContent output = new JZukeiContent();
				output.clear(true);
				ApexFOne new_oneadata = ApexFOne.Make1Point(in_x, in_y, in_z, in_RnT);
				JBspID retid = JBspID.GenerateID(new_oneadata.m_updateDate);

				output.m_id = retid.toString();
				output.m_apexfarray.add(new_oneadata);
				output.minmaxAutoSearchMix();
				output.SetName(in_tenname);
				output.m_updateDate = retid.m_makeDate;
				output.m_zokusei.m_makeDate = retid.m_makeDate;
				output.m_zokusei.m_updateDate = retid.m_makeDate;
				output.m_zokusei.m_zukeiZokusei = new ZokuseiCollectZ();
				output.m_zokusei.m_zukeiZokusei.m_chimokuID = 0;
				return output;
		}catch(Throwable e){
			AppData.SCH2(e.toString());
			return null;
		}
	}


	/**
	 * 連続する同一座標の点を取り除く。checkSanzomiがtrueなら末尾と先頭の同一点も取り除く。
	 * @param targetMotoZukei
	 * @param checkSanzomi
	 */

	public static ArrayList<ApexFOne> RenzokuDataDouitsuCheck(ArrayList<ApexFOne> targetMotoZukei, boolean checkSanzomi) {
		// Changes the list in place and returns that same list; only x and y are compared, through
		// jkeisan.EQ. Example with checkSanzomi true: A,A,B,B,A becomes A,B,A after the scan, and
		// the last A is then dropped because it equals the first, giving A,B.
		int Csize;
		// Walking from the end means a removal never shifts an index that has not been checked
		// yet.
		for(int CC1=targetMotoZukei.size()-1;CC1>0;CC1--){
			if(jkeisan.EQ(targetMotoZukei.get(CC1).m_x, targetMotoZukei.get(CC1-1).m_x)
					&&jkeisan.EQ(targetMotoZukei.get(CC1).m_y, targetMotoZukei.get(CC1-1).m_y)
					 ){
				targetMotoZukei.remove(CC1);
			}
		}
		Csize = targetMotoZukei.size();
		if(checkSanzomi==true&&Csize>1){
			if(jkeisan.EQ(targetMotoZukei.get(Csize-1).m_x, targetMotoZukei.get(0).m_x)
					&&jkeisan.EQ(targetMotoZukei.get(Csize-1).m_y, targetMotoZukei.get(0).m_y)){
					targetMotoZukei.remove(Csize-1);
			}
		}
		return targetMotoZukei;
	}




	/**
	 * Like Make1Zukei_1DirectApexFOneTanten, except that SetName writes the vertex's own name back
	 * to it and only the shape, not the vertex, is marked dynamic.
	 */
	public static JZukeiContent Make1Zukei_1TantenFromApexFOne(ApexFOne in_oneadata, int in_RnT){
		try{
				JZukeiContent output = new JZukeiContent();
				output.clear(true);
				JBspID retid = JBspID.GenerateID(in_oneadata.m_updateDate);

				output.m_id = retid.toString();
				output.m_apexfarray.add(in_oneadata);
				output.minmaxAutoSearchMix();
				output.SetName(in_oneadata.m_tenname);
				output.m_updateDate = retid.m_makeDate;
				output.m_zokusei.m_makeDate = retid.m_makeDate;
				output.m_zokusei.m_updateDate = retid.m_makeDate;
				output.m_zokusei.m_zukeiZokusei = new ZokuseiCollectZ();
				output.m_zokusei.m_zukeiZokusei.m_chimokuID = 0;
				output.m_DynamicUsedFlag  = true;

				return output;
		}catch(Throwable e){
			AppData.SCH2(e.toString());
			return null;
		}
	}



	/**
	 * The given list becomes the shape's vertex list without a copy, so the caller's list and this
	 * shape stay linked. clear is not called, so constructor defaults apply, and the polygon flag
	 * stays false. The shape and every vertex in it are marked dynamic.
	 */
	public static JZukeiContent Make1Zukei_1LineMoveAp(String in_tenname,  ArrayList<ApexFOne> in_NewApexfarray) {
			JZukeiContent output = new JZukeiContent();
			output.m_apexfarray  = in_NewApexfarray;
			JBspID retid = JBspID.GenerateID(0L);
			output.m_id = retid.toString();
			output.minmaxAutoSearchMix();
			output.SetName(in_tenname);
			output.m_updateDate = retid.m_makeDate;
			output.m_zokusei.m_makeDate = retid.m_makeDate;
			output.m_zokusei.m_updateDate = retid.m_makeDate;
			output.m_zokusei.m_zukeiZokusei = new ZokuseiCollectZ();
			output.m_zokusei.m_zukeiZokusei.m_chimokuID = 0;
			output.m_DynamicUsedFlag  = true;
			int psize = output.m_apexfarray.size();
			for(int i=0;i<psize;i++){
				output.m_apexfarray.get(i).m_DynamicApexUsedFlag = true;
			}
			return output;
	}


	/**
	 * Same as Make1Zukei_1LineMoveAp but leaves all dynamic flags untouched.
	 */
	public static JZukeiContent Make1Zukei_1LineMoveApNonDD(String in_tenname,  ArrayList<ApexFOne> in_NewApexfarray) {
			JZukeiContent output = new JZukeiContent();
			output.m_apexfarray  = in_NewApexfarray;
			JBspID retid = JBspID.GenerateID(0L);
			output.m_id = retid.toString();
			output.minmaxAutoSearchMix();
			output.SetName(in_tenname);
			output.m_updateDate = retid.m_makeDate;

			output.m_zokusei.m_makeDate = retid.m_makeDate;
			output.m_zokusei.m_updateDate = retid.m_makeDate;
			output.m_zokusei.m_zukeiZokusei = new ZokuseiCollectZ();
			output.m_zokusei.m_zukeiZokusei.m_chimokuID = 0;

			return output;
	}


	/**
	 * Linear search comparing each vertex ID for exact string equality.
	 */
	public boolean isApexId(String in_BspID){
		int psize = m_apexfarray.size();
		for(int k=0;k<psize;k++){
			if(m_apexfarray.get(k).getID().compareTo(in_BspID)==0){
				return true;
			}
		}
		return false;
	}

	/**
	 * 2つの頂点IDで挟まれた辺を削除し、分割された図形の一覧を返す。該当辺がなければnull。
	 * @param BSPIDB1
	 * @param BSPIDB2
	 * @return
	 */
	public ArrayList<JZukeiContent> DeleteHenV2(String BSPIDB1, String BSPIDB2){

		// Needs at least two vertices and both IDs present; otherwise null is returned.
		if(m_apexfarray.size()<=1||!isApexId(BSPIDB1)||!isApexId(BSPIDB2)){
			return null;
		}
		// Working copy of the vertex order; this shape itself is never changed, and the pieces
		// reuse its vertex objects.
		ArrayList<ApexFOne> neapexfary = new ArrayList<ApexFOne>();
		int psize = m_apexfarray.size();
		for(int i=0;i<psize;i++){
			neapexfary.add(m_apexfarray.get(i));
		}
		// Appending vertex 0 again makes the closing edge of a polygon one more adjacent pair to
		// test.
		if(m_polygonflag==true){
			neapexfary.add(m_apexfarray.get(0));
		}

		String zkname = GetName();

		int Ssize = 0;
		int Esize = -1;
		int Csize = 0;

		ArrayList<JZukeiContent> out = new ArrayList<JZukeiContent>();

		Csize = neapexfary.size();
		int zveflag = 0;
		// Every edge joining the two IDs in either direction ends a piece at its first vertex, and
		// the next piece starts at its second. After the loop Csize equals the last index, which
		// the tail loop below depends on.
		for( Csize=0,Ssize=0,Esize=-1;Csize<neapexfary.size()-1;Csize++){
			if((	 neapexfary.get(Csize).getID().compareTo(BSPIDB1)==0
						&&neapexfary.get(Csize+1).getID().compareTo(BSPIDB2)==0
					|| neapexfary.get(Csize).getID().compareTo(BSPIDB2)==0
						&& neapexfary.get(Csize+1).getID().compareTo(BSPIDB1)==0
				)){
					Esize = Csize;
					ArrayList<ApexFOne> hennokazu = new ArrayList<ApexFOne>();
					for(int k=Ssize;k<=Esize;k++){
						hennokazu.add(neapexfary.get(k));
					}

					JZukeiContent tmp = null;
					// A one-vertex piece becomes a point shape, and a longer piece becomes an open
					// line that carries this shape's name. Example: polygon P0..P3 with edge P1–P2
					// yields [P0,P1] and [P2,P3,P0].
					if(hennokazu.size()==1){
						tmp = JZukeiContent.Make1Zukei_1DirectApexFOneTanten( hennokazu.get(0));
					}else{
						tmp = Make1Zukei_1LineMoveAp(zkname, hennokazu);
					}
					out.add(tmp);
					Ssize = Esize+1;
					zveflag = 1;
			}
		}

		if(zveflag!=0){
			// 最後に削除した辺より後ろの残り
			ArrayList<ApexFOne> hennokazu = new ArrayList<ApexFOne>();
			for(int k=Ssize;k<=Csize;k++){
				hennokazu.add(neapexfary.get(k));
			}
			JZukeiContent tmp = null;
			if(hennokazu.size()==1){
				tmp = JZukeiContent.Make1Zukei_1DirectApexFOneTanten( hennokazu.get(0));
			}else{
				tmp = JZukeiContent.Make1Zukei_1LineMoveAp(zkname, hennokazu);
			}
			out.add(tmp);
			return out;
		}

		return null;
	}


	/**
	 * The two shape forms sit at the closing edge: a polygon with more than two vertices is opened
	 * rather than split. bspid_1 and bspid_2 are matched against one endpoint's x and y, BSPIDB1
	 * and BSPIDB2 against the other's, through jkeisan.EQ. The result is null for fewer than two
	 * vertices or when no edge matches.
	 */
	public JZukeiContent[] DeleteHen(double bspid_1, double bspid_2, double BSPIDB1, double BSPIDB2){

		int psize  = m_apexfarray.size();
		if(psize==0||psize==1){
			return null;
		}
		// If the closing edge from the last vertex to the first matches in either direction,
		// dropping the polygon flag removes that edge without reordering anything.
		if(psize>2&&m_polygonflag==true){
			if(jkeisan.EQ(m_apexfarray.get(psize-1).m_x, bspid_1)
					&& jkeisan.EQ(m_apexfarray.get(psize-1).m_y, bspid_2)
					&&jkeisan.EQ(m_apexfarray.get(0).m_x, BSPIDB1)
					&& jkeisan.EQ(m_apexfarray.get(0).m_y, BSPIDB2)
				){
				m_polygonflag = false;
				return  new JZukeiContent[]{this};
			}
			if( jkeisan.EQ(m_apexfarray.get(psize-1).m_x, BSPIDB1)
					&& jkeisan.EQ(m_apexfarray.get(psize-1).m_y, BSPIDB2)
					&&jkeisan.EQ(m_apexfarray.get(0).m_x, bspid_1)
					&& jkeisan.EQ(m_apexfarray.get(0).m_y, bspid_2) ){

				m_polygonflag = false;
				return  new JZukeiContent[]{this};
			}
		}


		// Slot 0 is this shape, trimmed in place; slot 1 is a ShallowCopy that keeps the vertices
		// after the edge and gets a new ID. For a polygon the copy is discarded.
		JZukeiContent[] outputbun = new JZukeiContent[2];

			outputbun[0] = this;
			JZukeiContent output = JZukeiContent.ShallowCopy(this, false);

			int Csize = 0;
			// First pass: edges stored in the given direction, from the first point at Csize to
			// the second point at Csize+1.
			for(Csize=0;Csize<psize-1;Csize++){
				if( jkeisan.EQ(this.m_apexfarray.get(Csize).m_x, bspid_1)
						&& jkeisan.EQ(this.m_apexfarray.get(Csize).m_y, bspid_2)
						&&jkeisan.EQ(m_apexfarray.get(Csize+1).m_x, BSPIDB1)
						&& jkeisan.EQ( m_apexfarray.get(Csize+1).m_y, BSPIDB2)
					){
						// A polygon opens in place into one line from the apex after the edge round
						// to the apex before it. Example: P0..P3 and Csize 1 give P2,P3,P0,P1.
						if(psize>2&&m_polygonflag==true){
							Collections.rotate(m_apexfarray, -(Csize+1));
							m_polygonflag = false;
							return  new JZukeiContent[]{this};
						}
						// Example, line P0..P4 with the edge from P1 to P2 (Csize 1): three
						// removals at index 2 leave this as P0,P1, and two removals from the front
						// leave the copy as P2,P3,P4. Both boxes are then rebuilt.
						int hennoo = m_apexfarray.size()-Csize-1;
						for(int k=0;k<hennoo;k++){
							this.m_apexfarray.remove(Csize+1);
						}
						this.minmaxAutoSearchMix();
						output.m_id = JBspID.GenerateID(0L).toString();
						hennoo = Csize+1;
						for(int k=0;k<hennoo;k++){
							output.m_apexfarray.remove( 0);
						}
						output.minmaxAutoSearchMix();
						outputbun[1] = output;
					return outputbun;
				}
			}

			// Second pass: the same edge stored in reverse, with the first point at Csize and the
			// second point at Csize-1.
			for( Csize=psize-1;Csize!=0;Csize--){
				if( jkeisan.EQ(this.m_apexfarray.get(Csize).m_x, bspid_1)
						&& jkeisan.EQ(this.m_apexfarray.get(Csize).m_y, bspid_2)
						&&jkeisan.EQ(m_apexfarray.get(Csize-1).m_x, BSPIDB1)
						&& jkeisan.EQ( m_apexfarray.get(Csize-1).m_y, BSPIDB2)
					 ){
						// The polygon is opened so that vertex Csize comes first and Csize-1 ends
						// up last.
						if(psize>2&&m_polygonflag==true){
							Collections.rotate(m_apexfarray, -Csize);
							m_polygonflag = false;
							return  new JZukeiContent[]{this};
						}
						// Example, line P0..P4 with the first point at P2 and the second at P1
						// (Csize 2): this keeps P0,P1 and the copy keeps P2,P3,P4.
						int hennoo = m_apexfarray.size()-Csize;
						for(int k=0;k<hennoo;k++){
							this.m_apexfarray.remove(Csize);
						}
						this.minmaxAutoSearchMix();
						output.m_id = JBspID.GenerateID(0L).toString();
						hennoo = Csize;
						for(int k=0;k<hennoo;k++){
							output.m_apexfarray.remove( 0);
						}
						output.minmaxAutoSearchMix();
						outputbun[1] = output;
					return outputbun;
				}
			}
		return null;
	}


	/**
	 * 回転方向が-1なら頂点順を反転し、InternalKaitenStartCheckで求めた点が先頭になるよう並べ替える。
	 * @param bool_deepcopy trueならコピーに対して行う
	 * @return
	 */
	public JZukeiContent InternalKaiten(boolean bool_deepcopy){
		// Either works on a deep copy or rewrites this shape in place. Any failure is logged and
		// returns null, which the compare methods treat as a mismatch or an error tag.
		try{
			JZukeiContent output = null;
			if(bool_deepcopy==true){
				output = (JZukeiContent) cmCopyUtil.deepCopy(this);
			}else{
				output = this;
			}
			int AaA = output.PolygonRollCheak();
			if(AaA==-1){
				int sise = output.m_apexfarray.size();
				// The reversal reads from a snapshot array because set() would otherwise overwrite
				// vertices that have not been moved yet.
				ApexFOne[] arobj = new ApexFOne[sise];
				int k = 0;
				for(k=0;k<sise;k++){
					arobj[k] = output.m_apexfarray.get(k);
				}
				for( k=0;k<sise;k++){
					output.m_apexfarray.set(k, arobj[sise-k-1]);
				}
			}
			// For an empty list this returns -1 and the rotation loop below does not run.
			int sakidesu = InternalKaitenStartCheck(output);
			int sise = output.m_apexfarray.size();
			ApexFOne[] arobj = new ApexFOne[sise];
			int k = 0;
			for(k=0;k<sise;k++){
				arobj[k] = output.m_apexfarray.get(k);
			}
			for( k=0;k<sise;k++){
				// The k-th position takes the snapshot element at the index jbase.AutoLoop gives
				// for sakidesu+k, so the start vertex lands at position 0. Two copies of one
				// polygon that differ only in start vertex and direction end in the same order.
				output.m_apexfarray.set(k, arobj[jbase.AutoLoop(sakidesu+k, sise)]);
			}
			return output;
		}
		catch(Throwable e){
			AppData.SCH2(e.toString());
			return null;
		}
	}

	/**
	 * Only the direction is normalised, with no rotation. With bool_reival false a shape that
	 * PolygonRollCheak reports as 1 is reversed, and with true a shape reported as -1 is reversed.
	 * Any failure returns null.
	 */
	public JZukeiContent InternalKaiten2(boolean bool_deepcopy,boolean bool_reival){
		JZukeiContent output = null;
		try{
			if(bool_deepcopy==true){
				output = (JZukeiContent) cmCopyUtil.deepCopy(this);
			}else{
				output = this;
			}
			int AaA = output.PolygonRollCheak();
			if((bool_reival==false&&AaA==1)||(bool_reival==true&&AaA==-1)){
				int sise = output.m_apexfarray.size();
				ApexFOne[] arobj = new ApexFOne[sise];
				int k = 0;
				for(k=0;k<sise;k++){
					arobj[k] = output.m_apexfarray.get(k);
				}
				for( k=0;k<sise;k++){
					output.m_apexfarray.set(k, arobj[sise-k-1]);
				}
			}
		}
		catch(Throwable e){
			AppData.SCH2(e.toString());
			return null;
		}
		return output;
	}

	// xが最小、同じxならyが最小の頂点のindexを返す
	public int InternalKaitenStartCheck(JZukeiContent targetA){
		// An empty list returns -1. Ties on x use exact == rather than jkeisan.EQ, and because
		// both tests are strict the earliest of identical points is kept.
		int Csize = targetA.m_apexfarray.size();
		double xban = Double.MAX_VALUE;
		double yban = Double.MAX_VALUE;
		int outsite = -1;
		for(int CC1=0;CC1<Csize;CC1++){
			if(xban>targetA.m_apexfarray.get(CC1).m_x){
				xban = targetA.m_apexfarray.get(CC1).m_x;
				yban = targetA.m_apexfarray.get(CC1).m_y;
				outsite = CC1;
			}else if(xban==targetA.m_apexfarray.get(CC1).m_x){
				if(yban>targetA.m_apexfarray.get(CC1).m_y){
					yban = targetA.m_apexfarray.get(CC1).m_y;
					outsite = CC1;
				}
			}
		}
		return outsite;
	}

	/**
	 * Projects the vertices to 2D points, dropping z, and passes them to jkeisan.PolygonRollCheak.
	 */
	public int PolygonRollCheak(){
		ArrayList<JDPoint> polydeta = new  ArrayList<JDPoint>();
		int psize = m_apexfarray.size();
		for(int k=0;k<psize;k++){
			polydeta.add( new  JDPoint(m_apexfarray.get(k).m_x, m_apexfarray.get(k).m_y));
		}
		return jkeisan.PolygonRollCheak(polydeta);
	}





	/**
	 * Clears reruberu first; returns false unless this shape is a polygon. The boxes must match
	 * exactly before any vertex is checked. Then normalised copies of both shapes are compared
	 * index by index, so a target with a different start vertex or direction still matches. The
	 * target's own polygon flag is not checked.
	 */
	public boolean CompareOfMakeCheckPolygon( JZukeiContent targetNew, StringBuilder reruberu){
		reruberu.setLength(0);
		if(this.m_polygonflag==false){
			return false;
		}
		if(this.m_minx!=targetNew.m_minx){
			return false;
		}
		if(this.m_miny!=targetNew.m_miny){
			return false;
		}
		if(this.m_maxx!=targetNew.m_maxx){
			return false;
		}
		if(this.m_maxy!=targetNew.m_maxy){
			return false;
		}
		if(this.m_apexfarray==null&&targetNew.m_apexfarray==null){
			return true;
		}
		if(this.m_apexfarray!=null&&targetNew.m_apexfarray!=null){
			int s1 = this.m_apexfarray.size();
			if(s1!=targetNew.m_apexfarray.size()){
				return false;
			}
		}else{
			return false;
		}
		JZukeiContent kizon = this.InternalKaiten(true);
		JZukeiContent newOjb= targetNew.InternalKaiten(true);
		if(kizon==null){
			return false;
		}
		if(newOjb==null){
			return false;
		}
		int s1 = this.m_apexfarray.size();
		for(int k=0;k<s1;k++){
			if(kizon.m_apexfarray.get(k).Compare( newOjb.m_apexfarray.get(k), reruberu)==false){
				return false;
			}
		}
		return true;

	}


	/**
	 * The line counterpart: no rotation is applied, but the target is reversed when its last
	 * vertex matches this shape's first, so the same line stored in either direction compares
	 * equal.
	 */
	public boolean CompareOfMakeCheckLine( JZukeiContent targetNew, StringBuilder reruberu){
		reruberu.setLength(0);
		if(this.m_polygonflag==true){
			return false;
		}
		if(this.m_minx!=targetNew.m_minx){
			return false;
		}
		if(this.m_miny!=targetNew.m_miny){
			return false;
		}
		if(this.m_maxx!=targetNew.m_maxx){
			return false;
		}
		if(this.m_maxy!=targetNew.m_maxy){
			return false;

		}
		if(this.m_apexfarray==null&&targetNew.m_apexfarray==null){
			return true;
		}
		if(this.m_apexfarray!=null&&targetNew.m_apexfarray!=null){
			int s1 = this.m_apexfarray.size();
			if(s1!=targetNew.m_apexfarray.size()){
				return false;
			}
		}else{
			return false;
		}
		JZukeiContent newOjb= this.CheckPolyLineMakeReverce( this.m_apexfarray.get(0), targetNew);//線は最初点
		if(newOjb==null){
			return false;
		}
		int s1 = this.m_apexfarray.size();
		for(int k=0;k<s1;k++){
			if(this.m_apexfarray.get(k).Compare( newOjb.m_apexfarray.get(k), reruberu)==false){
					return false;
			}
		}
		return true;
	}





	/**
	 * targetのコピーを返す。ptopが末尾点と一致すれば頂点順を反転したコピー、先頭とも末尾とも一致しなければnull。
	 * @param ptop
	 * @param target
	 * @return
	 */
	private JZukeiContent CheckPolyLineMakeReverce( ApexFOne ptop, JZukeiContent target){
		// The first match returns the deep copy unchanged. For the second, a further copy keeps
		// the other fields and has its list refilled from the last vertex back to the first.
		StringBuilder turolg = new StringBuilder();
		JZukeiContent newTarg = (JZukeiContent) cmCopyUtil.deepCopy(target);
		if (ptop.Compare(newTarg.m_apexfarray.get(0), turolg)==true) {
			return newTarg;
		}

		if (ptop.Compare(newTarg.m_apexfarray.get(newTarg.m_apexfarray.size()-1), turolg)==true) {
			JZukeiContent newTarg2 = (JZukeiContent) cmCopyUtil.deepCopy(newTarg);
			newTarg2.m_apexfarray.clear();
			int k2= newTarg.m_apexfarray.size()-1;
				for( k2=newTarg.m_apexfarray.size()-1;k2>=0;k2--){
					newTarg2.m_apexfarray.add(newTarg.m_apexfarray.get(k2));
				}
			return newTarg2;
		}
		return null;
	}


	/**
	 * Finds the edge nearest to (px, py) and returns its two vertex IDs, storing the distance in
	 * minkyori. Example: edge distances 3 and 1.5 with r1 2 return the second edge and store 1.5.
	 * If the best distance exceeds r1, minkyori gets MAX_VALUE and null is returned. An exception
	 * returns null without setting minkyori.
	 */
	public String[] SearchLineSelecterOne(double px, double py, double r1, JDouble minkyori){

		String[] out1 = new String[2];

		try{
			double BLenR = Double.MAX_VALUE;
			double Len2;

			int psize = m_apexfarray.size();
			// Counting one extra vertex for a polygon adds the closing edge as the final loop
			// step.
			if(m_polygonflag==true){
				psize = psize+1;
			}

			for(int CC1=0;CC1<psize-1;CC1++){
				ApexFOne  A1= m_apexfarray.get(CC1);
				ApexFOne A2;
				// CC1+2 equal to the enlarged count marks that final step, whose end vertex wraps
				// back to vertex 0.
				if(CC1+2==psize&&m_polygonflag==true){
					A2=m_apexfarray.get(0);
				}else{
					A2 = m_apexfarray.get(CC1+1);
				}
				Len2 = jkeisan.suisen_asi( A1.m_x, A1.m_y, A2.m_x, A2.m_y, px, py);
				// Only results from jkeisan.suisen_asi that are greater than zero are kept as
				// candidates.
				if(Len2 > 0){
					if(BLenR> Len2){
						BLenR = Len2;
						out1[0] = A1.getID();
						out1[1] = A2.getID();
					}
				}
			}
			if(BLenR>r1){
				minkyori.SetValue(Double.MAX_VALUE);
				return null;
			}
			minkyori.SetValue(BLenR);
			return out1;
		}catch(Throwable e){
			AppData.SCH2(e.toString());
		}
		return null;
	}


	/**
	 * 同じ頂点IDを複数回使っている点を数え、2回以上のものを返す。
	 */
	public int CheckTyohukuFumiPointData(JZukeiContent.CheckTyohukuFumiStruct CheckTyohukuFumiData){

		// The caller's list is emptied first, so earlier results do not survive the call. Example:
		// IDs a,b,a,c,a yield one entry, a with count 3, and a return value of 1. Entries come out
		// in HashMap order, not vertex order.
		CheckTyohukuFumiData.m_FumiDatas.clear();

		JZukeiContent.CheckTyohukuFumiStruct workaddC = new JZukeiContent.CheckTyohukuFumiStruct();

		int psize = m_apexfarray.size();

		HashMap<String,JZukeiContent.CheckTyohukuFumiStructOne>  strarrs = new HashMap<String,JZukeiContent.CheckTyohukuFumiStructOne>(psize*2);

		for(int k=0;k<psize;k++){
			String bls_id = m_apexfarray.get(k).getID();
			JZukeiContent.CheckTyohukuFumiStructOne hashtmp = strarrs.get(bls_id);
			if(hashtmp==null){
				JZukeiContent.CheckTyohukuFumiStructOne ref_fius = new JZukeiContent.CheckTyohukuFumiStructOne();
				ref_fius.m_Bsp_id =bls_id;
				ref_fius.m_FumiCount = 1;
				ref_fius.m_TenName = m_apexfarray.get(k).m_tenname;
				strarrs.put(ref_fius.m_Bsp_id, ref_fius);
			}else{
				hashtmp.m_FumiCount+=1;
				strarrs.put(hashtmp.m_Bsp_id, hashtmp);
			}
		}



		for( Map.Entry<String, JZukeiContent.CheckTyohukuFumiStructOne> entry : strarrs.entrySet()) {
				JZukeiContent.CheckTyohukuFumiStructOne ffio = new JZukeiContent.CheckTyohukuFumiStructOne();
			if(entry.getValue().m_FumiCount>1){
				ffio.m_Bsp_id = entry.getValue().m_Bsp_id;
				ffio.m_FumiCount = entry.getValue().m_FumiCount;
				ffio.m_TenName = entry.getValue().m_TenName;
				workaddC.m_FumiDatas.add(ffio);
			}
		}


		JZukeiContent.CheckTyohukuFumiStruct outC =  workaddC;
		for(int k=0;k<outC.m_FumiDatas.size();k++){
			CheckTyohukuFumiData.m_FumiDatas.add(outC.m_FumiDatas.get(k));
		}
		return CheckTyohukuFumiData.m_FumiDatas.size();
	}



		/**
		 * 座標(小数3桁)が同じで頂点IDの異なる点を探し、最も古い更新日の頂点の内容を他へコピーする。
		 */
		public static int CheckTyohukuFumi2PointData(ArrayList<JZukeiContent> targetstack,     StringBuilder outstr){

			// The key is x and y cut to three decimals by jkeisan.suti_cut and formatted as text,
			// so z never separates points. One vertex ID found in several shapes counts once,
			// because each key keeps one vertex per ID.
			ArrayList<String> workstrarr = new ArrayList<String>();

			HashMap<String,JZukeiContent.CheckTyohukuFumi2StructOne>  strarrs = new HashMap<String,JZukeiContent.CheckTyohukuFumi2StructOne>(65535);


			JZukeiContent.CheckTyohukuFumiStruct workaddC = new JZukeiContent.CheckTyohukuFumiStruct();


			int Krootsize  = targetstack.size();
			for(int zukeiIndex=0;zukeiIndex<Krootsize;zukeiIndex++){
				double odp1 = 0;
				double odp2 = 0;
				int psize   = targetstack.get(zukeiIndex).m_apexfarray.size();
				for(int k=0;k<psize;k++){

					 odp1 = targetstack.get(zukeiIndex).m_apexfarray.get(k).m_x;
					 odp2 = targetstack.get(zukeiIndex).m_apexfarray.get(k).m_y;

					 odp1 = jkeisan.suti_cut(odp1, 3,1);
					 odp2 = jkeisan.suti_cut(odp2, 3,1);
					 String odpstr = String.format("%.3f-%.3f", odp1, odp2);

					 JZukeiContent.CheckTyohukuFumi2StructOne hashtmp = strarrs.get(odpstr);
					 if(hashtmp==null){
						 JZukeiContent.CheckTyohukuFumi2StructOne   ref_fius = new JZukeiContent.CheckTyohukuFumi2StructOne();
						 ref_fius.m_x = odp1;
						 ref_fius.m_y = odp2;
						 ref_fius.m_Bsp_idarrays.put( targetstack.get(zukeiIndex).m_apexfarray.get(k).getID(),targetstack.get(zukeiIndex).m_apexfarray.get(k));
						 strarrs.put(odpstr, ref_fius);
					 }else{

						 ApexFOne chfae1 =   hashtmp.m_Bsp_idarrays.get(targetstack.get(zukeiIndex).m_apexfarray.get(k).getID());
						 if(chfae1==null){
							 hashtmp.m_Bsp_idarrays.put(targetstack.get(zukeiIndex).m_apexfarray.get(k).getID(),targetstack.get(zukeiIndex).m_apexfarray.get(k));
						 }
					 }
				}
			}
			ArrayList<String> musume  = new ArrayList<String>();

			int upzossu = 0;
			for( Map.Entry<String, JZukeiContent.CheckTyohukuFumi2StructOne> entry : strarrs.entrySet() ) {
				String     adaf = "";
				JZukeiContent.CheckTyohukuFumi2StructOne buraru = new 	JZukeiContent.CheckTyohukuFumi2StructOne();
				if(entry.getValue().m_Bsp_idarrays.size()>1){

					int dupCount = entry.getValue().m_Bsp_idarrays.size();


					adaf = entry.getKey() + String.format("#%d個重複あり", dupCount);

					// Picks the vertex with the smallest m_updateDate; the test is strict, so on
					// ties the first met in map order wins.
					long maxDate = Long.MAX_VALUE;
					ApexFOne dayoldBsp_id = null;
					for( Map.Entry<String, ApexFOne> entry2 : entry.getValue().m_Bsp_idarrays.entrySet() ) {
							if(maxDate>entry2.getValue().m_updateDate){
								maxDate=entry2.getValue().m_updateDate;
								dayoldBsp_id = entry2.getValue();
							}
					}

					// The oldest vertex is also visited here, so it is copied onto itself and
					// included in upzossu. Example: three IDs at one key give an update count of
					// 3. The null branch runs only when every date equals Long.MAX_VALUE; the
					// first vertex is then copied into a new object that becomes the source for
					// the rest.
					for( Map.Entry<String, ApexFOne> entry2 : entry.getValue().m_Bsp_idarrays.entrySet() ) {
							if(dayoldBsp_id==null){
								dayoldBsp_id = new ApexFOne();
								ApexFOne.ApexNormalCopy(entry2.getValue(), dayoldBsp_id);
							}
							else{
								upzossu +=1;
								ApexFOne.ApexNormalCopy(dayoldBsp_id,entry2.getValue());
							}
					}
					workstrarr.add(adaf);
				}
			}

			int psize = workstrarr.size();
			// The report starts with the total update count, followed by one line per duplicated
			// key giving how many IDs share it.
			outstr.append( String.format("update count:%d\n", upzossu));
			for(int k=0;k<psize;k++){
				outstr.append(workstrarr.get(k)+"\n");
			}

			return workstrarr.size();
		}





	/**
	 * 差異のある項目名を reruberu に追記し、差異がなければtrueを返す。
	 *
	 * @param targetB
	 * @param reruberu
	 * @param rollflagsusei trueならポリゴンを回転・反転で正規化してから頂点を比較する
	 * @return
	 */

	public boolean Compare( JZukeiContent targetB,StringBuilder reruberu, boolean rollflagsusei){

		// Only text appended during this call counts, because the length is taken at the start;
		// earlier content in reruberu does not decide the result.
		int iomaewasuji=0;
		try{
					iomaewasuji= reruberu.length();
				if(this.m_id.compareTo(targetB.m_id)!=0){
					reruberu.append("#zukeiid");
				}
				if(this.m_zukeiname.compareTo(targetB.m_zukeiname)!=0){
					reruberu.append("#zukeiname");
				}
				if(this.m_polygonflag!=targetB.m_polygonflag){
					reruberu.append("#polygonflag");
				}
				if(this.m_updateDate!=targetB.m_updateDate){
					reruberu.append("#updateDate");
				}
				if(this.m_minx!=targetB.m_minx){
					reruberu.append("#minx");
				}
				if(this.m_miny!=targetB.m_miny){
					reruberu.append("#miny");
				}
				if(this.m_maxx!=targetB.m_maxx){
					reruberu.append("#maxx");
				}
				if(this.m_maxy!=targetB.m_maxy){
					reruberu.append("#maxy");
				}
				if(this.m_nameDispx!=targetB.m_nameDispx){
					reruberu.append("#nameDispx");
				}
				if(this.m_nameDispy!=targetB.m_nameDispy){
					reruberu.append("#nameDispy");
				}

				// Both null adds nothing and exactly one null adds a tag; when both are present
				// ZokuseiCollect.Compare appends its own tags to reruberu.
				if(this.m_zokusei!=null||targetB.m_zokusei!=null){
					if(this.m_zokusei!=null&&targetB.m_zokusei!=null){
						this.m_zokusei.Compare( targetB.m_zokusei,reruberu);
					}else{
						reruberu.append("#zokusei");
					}
				}

				// Vertex lists are compared only when this shape is a polygon; for lines no vertex
				// tags are added here.
				if(this.m_polygonflag==true){
					if(rollflagsusei==false){

						if(this.m_apexfarray==null&&targetB.m_apexfarray==null){
						}else
							if(this.m_apexfarray!=null&&targetB.m_apexfarray!=null){
								int s1 = this.m_apexfarray.size();
								if(s1!=targetB.m_apexfarray.size()){
									reruberu.append("#apexfarray_2");
								}else{
									for(int k=0;k<s1;k++){
											// #apexfarray_3 is appended once for each index whose
											// vertices differ.
											if(this.m_apexfarray.get(k).Compare( targetB.m_apexfarray.get(k), reruberu)==false){
												reruberu.append("#apexfarray_3");
											}
									}
								}
							}
					else{
						reruberu.append("#apexfarray_1");
					}

					}else{
						// Both shapes are normalised on copies, then compared again with
						// rollflagsusei false. That call checks every scalar field a second time,
						// so a scalar difference adds its tag twice, and the result is still
						// false.
						JZukeiContent kizon = this.InternalKaiten(true);
						JZukeiContent newOjb= targetB.InternalKaiten(true);
						if(kizon==null){
							reruberu.append("#kaiten_Err1");
						}
						else if(newOjb==null){
							reruberu.append("#kaiten_Err1");
						}else{
							kizon.Compare(newOjb, reruberu, false);
						}
					}
				}


			int temp = reruberu.length();
			if(temp-iomaewasuji>0){
				return false;
			}
			return true;
		}catch(Throwable e){
			AppData.SCH2(e.toString());
			// On an exception its text is appended, so the length check does not apply and the
			// result is false.
			reruberu.append(e.toString());
			return false;
		}
	}
}
