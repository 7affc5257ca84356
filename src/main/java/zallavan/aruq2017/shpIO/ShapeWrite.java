/*
 * Writes the loaded figure data as a shapefile set: geometry (.shp), an index of record offsets
 * (.shx) and an attribute table (.dbf). DataMakeShapeFile drives the export. It computes the
 * bounding boxes into m_allZukeMinMax, counts records for the chosen shape type, then writes the
 * three files in order. Points come from m_ApexFAllData, which SetJTanetnApexUnionContent must
 * fill first. Lines and polygons are read through accessors over AppData2.GetZukeidata(0). The
 * .shp and .shx share one header writer and must agree on each record's byte length, because the
 * index stores the offsets those lengths produce.
 */
package zallavan.aruq2017.shpIO;

import android.content.Context;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.base3.smallpac.jbaseHashMapOneString;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.dfSmzInterData;
import zallavan.aruq2017.basedata.primitive.JDMinMax;
import zallavan.aruq2017.basedata.primitive.JDMinMaxXY;
import zallavan.aruq2017.basedata.subfunc.AllZukeiMinmaxSH;
import zallavan.aruq2017.basedata.subfunc.JTanetnApexUnionContent;
import zallavan.broadsupport3.Brb3ExportSubGpsoptionView;

import selleNo.ChildDialog.dgProgressDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JPrimitiveConv2003;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Builds one export per call to DataMakeShapeFile, and stores per-export state in fields that the
 * write methods read.
 */
public class ShapeWrite {
	/**
	 * Shape type codes written into headers and records follow the shapefile standard; their
	 * values must not change.
	 */
	static public final int ID_OF_SHAPE_POLYLINE = 3 ;
	static public final int ID_OF_SHAPE_POINT = 1 ;
	
	static public final int ID_OF_SHAPE_POLYLINEZ = 13 ;
	static public final int ID_OF_SHAPE_POLYGON = 5 ;
	static public final int ID_OF_SHAPE_POLYGONZ = 15 ;
	
	static public final int ID_OF_SHAPE_POINTZ = 11;
	
	/**
	 * Counts calls to SetFieldOfDataKind and is shared by all instances.
	 */
	static int m_Debug=0;
	
	/**
	 * Point source for POINT and POINTZ exports; it stays null until SetJTanetnApexUnionContent
	 * runs, so point exports need that call first.
	 */
	private ArrayList<ApexFOne> m_ApexFAllData = null;
	/**
	 * Bounding boxes used by the main header; only DataMakeShapeFile assigns this, so the header
	 * writers depend on it having run.
	 */
	AllZukeiMinmaxSH	m_allZukeMinMax = null;
	public boolean	m_all_PointOutput = false ;
	/**
	 * Takes the union array with argument true and replaces any earlier point list; call this
	 * before DataMakeShapeFile when exporting points.
	 */
	public void	SetJTanetnApexUnionContent(JTanetnApexUnionContent apexes){
		m_ApexFAllData = apexes.GetUnionArray(true);
	}

	/**
	 * Writes the 100-byte main header shared by .shp and .shx: a fixed prefix, then the shape type
	 * and eight bounding doubles. filesize arrives in bytes and is stored in 16-bit words, so 156
	 * bytes becomes 78. Returns false on a write error and leaves closing the stream to the
	 * caller.
	 */
	protected boolean CreateShapeFile_MainHead(DataOutputStream os ,long filesize,int shapetype,double minx,double miny,double maxx,double maxy,double minz,double maxz,double minm,double maxm)
	{
		byte []_mem = jbase._MoziToMemory("0000270A000000000000000000000000000000000000000000000000E8030000");
		byte [] oo = JPrimitiveConv2003.IntToByte((int) (filesize/2)); 
		// Puts the word count at byte offset 24 of the prefix, the file-length slot the standard
		// defines.
		System.arraycopy(oo, 0, _mem, 24,4);
		try {
			os.write(_mem);
			
			// Mode 1 of the reverse writers is used for the header body and all record contents;
			// mode 2 is used only for record headers and index entries.
			JInteger.WriteOfReverseIO(os,shapetype,1);
			JDouble.WriteOfReverseIO(os,minx,1);
			JDouble.WriteOfReverseIO(os,miny,1);
			JDouble.WriteOfReverseIO(os,maxx,1);
			JDouble.WriteOfReverseIO(os,maxy,1);
			JDouble.WriteOfReverseIO(os,minz,1);
			JDouble.WriteOfReverseIO(os,maxz,1);
			JDouble.WriteOfReverseIO(os,minm,1);
			JDouble.WriteOfReverseIO(os,maxm,1);
			
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	/**
	 * Works out the total byte length of the file about to be written and writes the main header
	 * with it. indexfile 0 sizes a .shp from every record's content length plus its 8-byte record
	 * header; any other value sizes a .shx at 8 bytes per record. The computed size goes to
	 * filesizeP. A null bounding box from m_allZukeMinMax makes it return false before anything is
	 * written, and an unknown shape type writes nothing but still returns true with size 0.
	 */
	protected boolean CreateShapeHeader_subroot(DataOutputStream os ,int shapetype,Object control,int dataCount ,int indexfile,JInteger filesizeP)
	{
		int filesize = 0;
		IOJZukeiContent zokeidata = AppData2.GetZukeidata( 0 ) ;

		if ( shapetype == ID_OF_SHAPE_POLYLINE ){
			int size=0;
			if ( indexfile==0 ){
				IOJZukeiContent.JPolyLineContentsControl _polyline = new IOJZukeiContent.JPolyLineContentsControl( zokeidata );
				for( int i1=0; i1<dataCount ; i1++ ){
					int _apexcount =  _polyline.GetLineIndexa(i1 ,null).m_apexfarray.size();
					// Content length of one polyline record with one part: type 4, box 32, part
					// count 4, point count 4, one part index 4, plus 16 per vertex. Three vertices
					// give 96 bytes, and 104 with the record header.
					int arealen = (16*_apexcount)+(1*4)+4*2+(4*8)+4;
					size = size + 4 * 2 + arealen;
				}
			}
			else{
				// Each index entry holds an offset and a length, 4 bytes each.
				size = dataCount*8;
			}
			filesize = 50*2 +size ;
			
			JDMinMaxXY.JDMinMaxXYZ	 mm = m_allZukeMinMax.GetPolylineMinmax();
			if ( mm == null )return false;
			// The box is passed with y values in the x slots, matching the record writers, which
			// put each vertex's y before its x.
			if ( !CreateShapeFile_MainHead(os,filesize,ID_OF_SHAPE_POLYLINE,mm.m_miny ,mm.m_minx,mm.m_maxy,mm.m_maxx,mm.m_minz,mm.m_maxz ,0,0) ){
				return false;
			} 
		}
		else if ( shapetype == ID_OF_SHAPE_POLYLINEZ ){
			int size = 0;
			if ( indexfile==0 ){
				IOJZukeiContent.JPolyLineContentsControl _polyline = new IOJZukeiContent.JPolyLineContentsControl( zokeidata );
				for( int i1=0; i1<dataCount ; i1++ ){
					int _apexcount =  _polyline.GetLineIndexa(i1 ,null).m_apexfarray.size();
					int update1 = (8*_apexcount) ;
					int update2 = update1 + update1;
					// update2 is 16 per vertex, the z and m arrays together, and 16 + 4*16 add
					// their ranges. Two vertices give 32 + 80 + 32 = 144 content bytes.
					int arealen = (16*_apexcount)+(4*16)+16+update2;
					size = size+ 8 + arealen;
				}
			}else{
				size= dataCount*8;
			}
			filesize = 100 + size;
			JDMinMaxXY.JDMinMaxXYZ	 mm = m_allZukeMinMax.GetPolylineMinmax();
			if ( mm == null ){
				return false ;
			}
			if ( !CreateShapeFile_MainHead(os,filesize,ID_OF_SHAPE_POLYLINEZ,mm.m_miny ,mm.m_minx,mm.m_maxy,mm.m_maxx,mm.m_minz,mm.m_maxz ,0,0) ){
				return false;
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POLYGON ){
			JDMinMaxXY.JDMinMaxXYZ	 mm = m_allZukeMinMax.GetPolygonMinmax();
			if ( mm == null ){
				return false ;
			}
			int size = 0;
			if ( indexfile==0 ){
				IOJZukeiContent.JPolygonContentsControl _polygon = new IOJZukeiContent.JPolygonContentsControl( zokeidata );
				for( int i1=0; i1<dataCount ; i1++ ){
					// Adds one vertex because each ring is written with its first vertex repeated
					// at the end.
					int _apexcount =  _polygon.GetPolygonIndexa(i1 ,null).m_apexfarray.size() + 1;
						int arealen= (16*_apexcount)+(1*4)+4*2+(4*8)+4;
					size = size + 8+arealen ; 
				}
			}else{
				size = dataCount*8;
			}
			filesize = 100+ size;
			// Unlike the other types, the polygon header gets 0 for both z bounds.
			if ( !CreateShapeFile_MainHead(os,filesize,ID_OF_SHAPE_POLYGON,mm.m_miny ,mm.m_minx,mm.m_maxy,mm.m_maxx,0,0 ,0,0) ){
				return false;
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POLYGONZ ){
			JDMinMaxXY.JDMinMaxXYZ	 mm = m_allZukeMinMax.GetPolygonMinmax();
			if ( mm == null ){
				return false ;
			}
			int size = 0;
			if ( indexfile==0 ){
				IOJZukeiContent.JPolygonContentsControl _polygon = new IOJZukeiContent.JPolygonContentsControl( zokeidata );
				for( int i1=0; i1<dataCount ; i1++ ){
					int _apexcount =  _polygon.GetPolygonIndexa(i1 ,null).m_apexfarray.size() + 1;
					// Like the polygon case, plus a z range, an m range, and z and m arrays; each
					// vertex adds 32 bytes in total.
					int arealen= (16*_apexcount)+(1*4)+4*2+(4*16)+(_apexcount*8)+(_apexcount*8)+4;
					size = size + 8+arealen ; 
				}
			}else{
				size = dataCount*8;
			}
			filesize = 100 + size;
			if ( !CreateShapeFile_MainHead(os,filesize,ID_OF_SHAPE_POLYGONZ,mm.m_miny ,mm.m_minx,mm.m_maxy,mm.m_maxx,mm.m_minz,mm.m_maxz ,0,0) ){
				return false;
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POINT ){
			JDMinMaxXY.JDMinMaxXYZ	 mm = m_allZukeMinMax.GetAllPointMinmax();
			if ( mm == null ){
				return false ;
			}
			int size = 0;
			if ( indexfile==0 ){
				// A point record is an 8-byte record header plus 20 bytes of content (type and two
				// doubles).
				size = dataCount * 28;
			}
			else{
				size = dataCount * 8;
			}
			filesize = 100 + size;
			if ( !CreateShapeFile_MainHead(os,filesize,ID_OF_SHAPE_POINT,mm.m_miny ,mm.m_minx,mm.m_maxy,mm.m_maxx,mm.m_minz,mm.m_maxz ,0,0) ){
				return false;
			}
		}
		else if ( shapetype==ID_OF_SHAPE_POINTZ ){
			JDMinMaxXY.JDMinMaxXYZ mm = m_allZukeMinMax.GetAllPointMinmax();
			if ( mm == null ){
				return false ;
			}
			int size =0;
			if ( indexfile==0 ){
				// A PointZ record is 8 + 36: type, x, y, z and m.
				size = dataCount * 44;
			}
			else{
				size = dataCount * 8;
			}
			filesize = 100 + size;
			if ( !CreateShapeFile_MainHead(os,filesize,ID_OF_SHAPE_POINTZ,mm.m_miny ,mm.m_minx,mm.m_maxy,mm.m_maxx,mm.m_minz,mm.m_maxz ,0,0) ){
				return false;
			}
		}
		// Reached only when the header was written, or when no branch matched.
		filesizeP.SetValue(filesize);
		return true;
	}
	//レコードヘッダ
	//サイズはワード単位
	protected boolean CreateShapeFile_RecHead(DataOutputStream os ,int indexfile,int namecount)
	{
		// Callers pass the content length in bytes, so 20 becomes 10 words; indexfile here carries
		// the 1-based record number.
		namecount=namecount/2;
		try {
			JInteger.WriteOfReverseIO(os,indexfile,2);
			JInteger.WriteOfReverseIO(os,namecount,2);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Writes the .shp file: main header first, then one record per feature. Point exports loop
	 * over the point list, and line and polygon exports loop until their accessor returns null.
	 * Any failure closes both streams and returns false. True only if the final close succeeds.
	 */
	protected boolean CraeteShapeFile(String pshpfile,int shapetype,int dataCount )
	{
		boolean ret=false; 
		IOJZukeiContent zokeidata = AppData2.GetZukeidata(0);
		FileOutputStream fileOutputStream;
		try {
			fileOutputStream = new FileOutputStream(pshpfile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		DataOutputStream os = new DataOutputStream( fileOutputStream ) ;
		JInteger filesize = new JInteger() ;
		// The header is sized from dataCount, so the records written below must match that count
		// and the same per-record lengths.
		if ( !CreateShapeHeader_subroot(os,shapetype,null,dataCount,0,filesize) ){
			try{
				os.close() ;
				fileOutputStream.close() ;
			}catch( IOException e ){}
			return false ;
		}
		if ( shapetype == ID_OF_SHAPE_POINT ){
			try {
				for( int i1=0; i1<dataCount ; i1++ ){
					// Record number i1+1 with 20 content bytes, matching the 28 per record used
					// for the header size.
					CreateShapeFile_RecHead(os,i1+1,20);
					JInteger.WriteOfReverseIO(os,1/*shapetype*/,1);
					// The point's y is stored first, in the shapefile X position, and then x.
					JDouble.WriteOfReverseIO(os,m_ApexFAllData.get(i1).m_y,1) ;
					JDouble.WriteOfReverseIO(os,m_ApexFAllData.get(i1).m_x,1) ;
				}
			} catch (Throwable e) {
				AppData.SCH2( e.toString() ) ;
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else if ( shapetype==ID_OF_SHAPE_POINTZ ){
			// Loops over the whole point list rather than dataCount; DataMakeShapeFile sets
			// dataCount to this same size.
			int apex_size = m_ApexFAllData.size();
			try {
				for( int i1=0; i1<apex_size ; i1++ ){
					// 36 content bytes, i.e. 18 words, which the index writer recomputes as 44/2 -
					// 4.
					CreateShapeFile_RecHead(os,i1+1,36);
					JInteger.WriteOfReverseIO(os,11/*shapetype*/,1);
					JDouble.WriteOfReverseIO(os,m_ApexFAllData.get(i1).m_y,1) ;
					JDouble.WriteOfReverseIO(os,m_ApexFAllData.get(i1).m_x,1) ;
					JDouble.WriteOfReverseIO(os,m_ApexFAllData.get(i1).m_z,1) ;
					// Written as zero, so every record still has the fixed 36-byte layout.
					JDouble.WriteOfReverseIO(os,0,1);//m
				}
			} catch (Throwable e) {
				AppData.SCH2( e.toString() ) ;
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POLYLINE ){
			IOJZukeiContent.JPolyLineContentsControl _polyline = new IOJZukeiContent.JPolyLineContentsControl( zokeidata );
			JInteger error = new JInteger();
			try {
				// No upper bound: the loop ends when GetLineIndexa returns null, so the number of
				// records depends on the accessor, not on dataCount.
				for( int i1=0; ; i1++ ){
					JZukeiContent data = _polyline.GetLineIndexa( i1 ,error );
					if ( data == null ) break ;
					int apexcount =  data.m_apexfarray.size();
					// Same formula as the header and index writers, 16 per vertex + 48; if one of
					// them changes, all three must change together.
					int arealen= (16*apexcount)+4+(1*4)+4*2+(4*8);
					CreateShapeFile_RecHead(os,i1+1,arealen);
					JInteger.WriteOfReverseIO(os,3/*shapetype*/,1);
					JDouble.WriteOfReverseIO(os,data.m_miny,1) ;
					JDouble.WriteOfReverseIO(os,data.m_minx,1) ;
					JDouble.WriteOfReverseIO(os,data.m_maxy,1) ;
					JDouble.WriteOfReverseIO(os,data.m_maxx,1) ;
					// A single part that starts at vertex 0 and holds every vertex.
					JInteger.WriteOfReverseIO(os,1,1);
					JInteger.WriteOfReverseIO(os,data.m_apexfarray.size(),1);
					JInteger.WriteOfReverseIO(os,0,1);
					for( int i2=0; i2<data.m_apexfarray.size(); i2++ ){
						JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i2).m_y,1) ;
						JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i2).m_x,1) ;
					}
				}
			} catch (IOException e) {
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POLYLINEZ ){
			IOJZukeiContent.JPolyLineContentsControl _polyline = new IOJZukeiContent.JPolyLineContentsControl( zokeidata );
			JInteger error = new JInteger();
			try {
				for( int i1=0; ; i1++ ){
					JZukeiContent data = _polyline.GetLineIndexa( i1 ,error );
					if ( data == null ){
						break;
					}
					// The record's z range comes from the figure itself, not from the overall
					// bounding box.
					JDMinMax zmm = data.GetZ_Minmax(); 
					int recsize = 0;
					// 32 per vertex + 80: the 48-byte fixed part plus z and m ranges (32 bytes)
					// and z and m arrays (16 per vertex).
					int arealen = (16*data.m_apexfarray.size())+(1*4)+(4*2)+(4*16)+((data.m_apexfarray.size()*8))+(data.m_apexfarray.size()*8)+4 ;
					recsize= arealen ; 
					CreateShapeFile_RecHead(os,i1+1,recsize);
					JInteger.WriteOfReverseIO(os, ID_OF_SHAPE_POLYLINEZ,1);
					JDouble.WriteOfReverseIO(os,data.m_miny,1) ;
					JDouble.WriteOfReverseIO(os,data.m_minx,1) ;
					JDouble.WriteOfReverseIO(os,data.m_maxy,1) ;
					JDouble.WriteOfReverseIO(os,data.m_maxx,1) ;
					JInteger.WriteOfReverseIO(os,1,1);
					JInteger.WriteOfReverseIO(os,data.m_apexfarray.size(),1);
					JInteger.WriteOfReverseIO(os,0,1);
					for( int i2=0; i2<data.m_apexfarray.size(); i2++ ){
						JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i2).m_y,1) ;
						JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i2).m_x,1) ;
					}
					// The z range and z array follow the x/y points, then the m range and m array,
					// all written as zero.
					JDouble.WriteOfReverseIO(os, zmm.m_min,1) ;
					JDouble.WriteOfReverseIO(os, zmm.m_max,1) ;
					for( int i3=0; i3<data.m_apexfarray.size(); i3++ ){
						JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i3).m_z,1) ;
					}
					
					JDouble.WriteOfReverseIO(os,0,1) ; //mmin
					JDouble.WriteOfReverseIO(os,0,1) ;//mmax
					for( int i4=0; i4<data.m_apexfarray.size(); i4++ ){
						JDouble.WriteOfReverseIO(os,0,1) ; //M
					}
				}
			} catch (IOException e) {
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else if ( shapetype==ID_OF_SHAPE_POLYGON ){
			IOJZukeiContent.JPolygonContentsControl _polygon= new IOJZukeiContent.JPolygonContentsControl( zokeidata);
			JInteger error = new JInteger();
			try {
				for( int i1=0; ; i1++ ){
					JZukeiContent data =_polygon.GetPolygonIndexa( i1 ,error );
					if ( data==null )break;
					// the first apex is repeated to close the ring
					int apexcount = data.m_apexfarray.size() + 1 ;
					// 16 * (vertices + 1) + 48, which the header and index writers compute the
					// same way.
					int arealen= (16*apexcount)+4+(1*4)+4*2+(4*8);
					CreateShapeFile_RecHead(os,i1+1,arealen);
					JInteger.WriteOfReverseIO(os,ID_OF_SHAPE_POLYGON,1);
					JDouble.WriteOfReverseIO(os,data.m_miny,1) ;
					JDouble.WriteOfReverseIO(os,data.m_minx,1) ;
					JDouble.WriteOfReverseIO(os,data.m_maxy,1) ;
					JDouble.WriteOfReverseIO(os,data.m_maxx,1) ;
					JInteger.WriteOfReverseIO(os,1,1);
					JInteger.WriteOfReverseIO(os,apexcount,1);
					JInteger.WriteOfReverseIO(os,0,1);
					// The final pass at i2 == size writes vertex 0 again, so a triangle is stored
					// as four points.
					for( int i2=0; i2<apexcount; i2++ ){
						if ( i2==data.m_apexfarray.size() ){
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(0).m_y,1) ;
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(0).m_x,1) ;
						}
						else{
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i2).m_y,1) ;
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i2).m_x,1) ;
						}
					}
				}
			} catch (IOException e) {
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POLYGONZ ){
			IOJZukeiContent.JPolygonContentsControl _polygon= new IOJZukeiContent.JPolygonContentsControl( zokeidata);
			JInteger error = new JInteger();
			try {
				for( int i1=0; ; i1++ ){
					JZukeiContent data =_polygon.GetPolygonIndexa( i1 ,error );
					if ( data==null )break;
					int arealen= 0;
					{
						// Both pieces use vertex count + 1 because the z array repeats the first
						// vertex just as the ring does.
						int arealen1= (16*(data.m_apexfarray.size()+1))+(1*4)+4*2+(4*16)+((data.m_apexfarray.size()+1)*8);
						int arealen2= (data.m_apexfarray.size()+1)*8;
						arealen=  arealen1+arealen2+4;
					}
					JDMinMax zmm = data.GetZ_Minmax();  
					CreateShapeFile_RecHead(os,i1+1,arealen);
					JInteger.WriteOfReverseIO(os,ID_OF_SHAPE_POLYGONZ,1);
					JDouble.WriteOfReverseIO(os,data.m_miny,1) ;
					JDouble.WriteOfReverseIO(os,data.m_minx,1) ;
					JDouble.WriteOfReverseIO(os,data.m_maxy,1) ;
					JDouble.WriteOfReverseIO(os,data.m_maxx,1) ;
					JInteger.WriteOfReverseIO(os,1,1);
					JInteger.WriteOfReverseIO(os,data.m_apexfarray.size()+1,1);
					JInteger.WriteOfReverseIO(os,0,1);
					int aca=data.m_apexfarray.size() ;
					// aca is the real vertex count, so index aca is the extra closing entry that
					// repeats vertex 0.
					for( int i2=0; i2<aca+1; i2++ ){
						if ( i2==aca ){
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(0).m_y,1) ;
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(0).m_x,1) ;
						}
						else{
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i2).m_y,1) ;
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i2).m_x,1) ;
						}
					}
					JDouble.WriteOfReverseIO(os, zmm.m_min,1) ;
					JDouble.WriteOfReverseIO(os, zmm.m_max,1) ;
					// The z array also closes the ring, so the z values stay in step with the x/y
					// points.
					for( int i3=0; i3<data.m_apexfarray.size()+1; i3++ ){
						if ( i3==aca ){
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(0).m_z,1) ;
						}
						else{
							JDouble.WriteOfReverseIO(os,data.m_apexfarray.get(i3).m_z,1) ;
						}
					}
					JDouble.WriteOfReverseIO(os,0,1) ;
					JDouble.WriteOfReverseIO(os,0,1) ;
					for( int i4=0; i4<data.m_apexfarray.size()+1; i4++ ){
						JDouble.WriteOfReverseIO(os,0,1) ;
					}
				}
			} catch (IOException e) {
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		try{
			os.close() ;
			fileOutputStream.close() ;
			ret = true;
		}catch( IOException e ){
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Writes the .shx index: the same main header sized as 100 + 8 per record, then one entry per
	 * record holding its offset and content length in words. Offsets are not read back from the
	 * .shp; they are recomputed from the same length formulas, so the two files agree only while
	 * those formulas match.
	 */
	protected boolean CraeteIndexFile(String pshpfile,int shapetype,int dataCount )
	{
		boolean ret=false; 
		FileOutputStream fileOutputStream;
		try {
			fileOutputStream = new FileOutputStream(pshpfile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		DataOutputStream os = new DataOutputStream( fileOutputStream ) ;
		JInteger filesizeP = new JInteger();
		// With indexfile 1 the header size is 100 + 8*dataCount; five records give 140 bytes,
		// stored as 70 words.
		if ( !CreateShapeHeader_subroot(os,shapetype,null,dataCount,1,filesizeP) ){
			try{
				os.close() ;
				fileOutputStream.close() ;
			}catch( IOException e ){}
			return false ;
		}
		IOJZukeiContent zokeidata;
		// records start right after the 100-byte main header
		int addcount = 100;
		if ( shapetype == ID_OF_SHAPE_POINT ){
			try {
				for( int i1=0; i1<dataCount ; i1++ ){
					// Point records are a fixed 28 bytes, so record i1 starts at 100 + 28*i1
					// bytes. Record 2 is at 156 bytes, 78 words, and each has 10 content words.
					JInteger.WriteOfReverseIO(os, (100+28*i1) / 2 ,2);
					JInteger.WriteOfReverseIO(os, 10 ,2);
				}
			} catch (Throwable e) {
				AppData.SCH2( e.toString() ) ;
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else	if ( shapetype==ID_OF_SHAPE_POINTZ ){
			try {
				for( int i1=0; i1<dataCount ; i1++ ){
					int addcount2=0;
					addcount2 =  (100+44*i1) / 2;
					JInteger.WriteOfReverseIO(os, addcount2 ,2);
					// Evaluates to 18 words, the PointZ content length used in the .shp.
					JInteger.WriteOfReverseIO(os, ((44)/2 ) - 4,2);
				}
			} catch (Throwable e) {
				AppData.SCH2( e.toString() ) ;
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POLYLINE ){
			zokeidata = AppData2.GetZukeidata( 0 );
			IOJZukeiContent.JPolyLineContentsControl _polyline = new IOJZukeiContent.JPolyLineContentsControl( zokeidata );
			try {
				for( int i1=0; i1<dataCount ; i1++ ){
					int namelen = 0;
					int apexcount =  _polyline.GetLineIndexa( i1 ,null).m_apexfarray.size();
					// addcount is the running byte offset of this record in the .shp, starting
					// after the header; it is written halved.
					JInteger.WriteOfReverseIO(os, addcount / 2 ,2);
					int arealen = (16*apexcount)+4+(1*4)+4*2+(4*8);
					JInteger.WriteOfReverseIO(os, (namelen+arealen ) / 2 ,2);
					// Moves past this record's content and its 8-byte record header. One
					// three-vertex line moves from 100 to 204 bytes, so the next entry reads 102.
					addcount +=  namelen+arealen + 8;
				}
			} catch (IOException e) {
				e.printStackTrace();
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POLYLINEZ ){
			zokeidata = AppData2.GetZukeidata( 0 );
			IOJZukeiContent.JPolyLineContentsControl _polyline = new IOJZukeiContent.JPolyLineContentsControl( zokeidata );
			try {
				for( int i1=0; i1<dataCount ; i1++ ){
					int namelen = 0;
					int apexcount =  _polyline.GetLineIndexa( i1 ,null).m_apexfarray.size();
					JInteger.WriteOfReverseIO(os, addcount / 2 ,2);
					// Same 32 per vertex + 80 as the PolyLineZ record writer.
					int arealen = (16*apexcount ) + 4 + (1*4) + (4 * 2) + (4 * 16) + ( apexcount * 8 ) + ( apexcount * 8 ) ;
					JInteger.WriteOfReverseIO(os, (namelen+arealen ) / 2 ,2);
					addcount +=  namelen+arealen + 8;
				}
			} catch (IOException e) {
				e.printStackTrace();
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else if ( shapetype==ID_OF_SHAPE_POLYGON ){
			zokeidata = AppData2.GetZukeidata( 0 );
			IOJZukeiContent.JPolygonContentsControl _polygon= new IOJZukeiContent.JPolygonContentsControl( zokeidata);
			try {
				for( int i1=0; i1<dataCount; i1++ ){
					int namelen = 0;
					// The + 1 matches the repeated closing vertex in the .shp.
					int apexcount = _polygon.GetPolygonIndexa( i1 ,null).m_apexfarray.size() + 1 ;
					JInteger.WriteOfReverseIO(os, addcount / 2 ,2);
					int arealen= (16*apexcount)+4+(1*4)+4*2+(4*8);
					JInteger.WriteOfReverseIO(os, (namelen+arealen ) / 2 ,2);
					addcount +=  namelen+arealen + 8;
				}
			} catch (IOException e) {
				e.printStackTrace();
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POLYGONZ ){
			zokeidata = AppData2.GetZukeidata( 0 );
			IOJZukeiContent.JPolygonContentsControl _polygon= new IOJZukeiContent.JPolygonContentsControl( zokeidata);
			try {
				for( int i1=0; i1<dataCount; i1++ ){
					int namelen = 0;
					int apexcount =  _polygon.GetPolygonIndexa( i1 ,null).m_apexfarray.size() + 1;
					JInteger.WriteOfReverseIO(os, addcount / 2 ,2);
					// 32 per closed-ring vertex + 80, matching the PolygonZ record writer.
					int arealen = (16*apexcount )+4+(1*4)+(4 * 2)+(4 * 16)+(apexcount*8)+(apexcount*8);
					JInteger.WriteOfReverseIO(os, (namelen + arealen) / 2 ,2);
					addcount +=  namelen+arealen+8 ;
				}
			} catch (IOException e) {
				e.printStackTrace();
				try{
					os.close() ;
					fileOutputStream.close() ;
				}catch( IOException e1 ){}
				return false;
			}
		}
		try{
			os.close() ;
			fileOutputStream.close() ;
			ret = true;
		}catch( IOException e ){
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Resets dbfdata and declares the column names in the order the records must fill them.
	 * Points: 点名, 杭種, eight attribute columns, then any GPS keys. Lines: ライン名 plus eight.
	 * Polygons: ポリゴン名 plus eight. Each attribute column takes the configured title at its
	 * position, or 属性N when fewer titles exist. With three titles, columns 4 to 8 become 属性4 to
	 * 属性8.
	 */
	protected void	SetFieldOfDataKind(ccDbfWriterDataParent2018 dbfdata,int shapetype,jbaseHashMapOneString.jbaseHashMapOnStringResult[] gpsDiary)
	{
		// Clears any earlier headers so the column count matches the fieldcount that
		// CreateDBFfile2007 computes.
		dbfdata.Free();
		if ( shapetype == ID_OF_SHAPE_POINT || shapetype == ID_OF_SHAPE_POINTZ ){
			dbfdata.SetFieldName( "点名" );
			dbfdata.SetFieldName( "杭種" );
			ArrayList<dfSmzInterData> pdfSmzInterDataArray =  AppData2.m_zokuDtaController.m_pProcessOfsmzTanten ; 
			// Always eight attribute columns, so the point table has 10 columns before the GPS
			// ones.
			for( int i1=0; i1<8; i1++ ){
				String funamename = String.format( "属性%d" , i1+1 ); 
				if ( i1 < pdfSmzInterDataArray.size() ){ 
					funamename = pdfSmzInterDataArray.get( i1 ).m_Title ; 
				} 
				dbfdata.SetFieldName( funamename );
			}
			// GPS columns are added only when the caller passes the option list, and follow the
			// attribute columns in that list's order.
			if ( gpsDiary != null ){
				for( int i3=0; i3<gpsDiary.length; i3++ ){
					dbfdata.SetFieldName( gpsDiary[i3].m_key );
				}
			}
		}
		else if ( shapetype == ID_OF_SHAPE_POLYLINE || shapetype==ID_OF_SHAPE_POLYLINEZ ){
			dbfdata.SetFieldName( "ライン名" );
			ArrayList<dfSmzInterData> pdfSmzInterDataArray =  AppData2.m_zokuDtaController.m_pProcessOfsmzLine ; 
			for( int i1=0; i1<8; i1++ ){ 
				String funamename = String.format( "属性%d" , i1+1 ); 
				if ( i1 < pdfSmzInterDataArray.size() ){ 
					funamename = pdfSmzInterDataArray.get( i1 ).m_Title ; 
				} 
				dbfdata.SetFieldName( funamename ); 
			} 
		}
		else if ( shapetype == ID_OF_SHAPE_POLYGON || shapetype==ID_OF_SHAPE_POLYGONZ ){
			dbfdata.SetFieldName( "ポリゴン名" );
			ArrayList<dfSmzInterData> pdfSmzInterDataArray =  AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon ; 
			for( int i1=0; i1<8; i1++ ){ 
				String funamename = String.format( "属性%d" , i1+1 ); 
				if ( i1 < pdfSmzInterDataArray.size() ){ 
					funamename = pdfSmzInterDataArray.get( i1 ).m_Title ; 
				} 
				dbfdata.SetFieldName( funamename );
			} 
		}
		m_Debug++;
	}
	/**
	 * Fills the single record at index with one line or polygon row. m_polygonflag selects the
	 * polygon or line naming, which must match the naming used by SetFieldOfDataKind. Every field
	 * is reset to an empty string first, so values from the previous feature never carry over.
	 */
	protected void	SetFieldOfDataReadPolyEPS(int index , JZukeiContent polyline,ArrayList<String> strarray,ccDbfWriterDataParent2018 dbfdata ) 
	{
		int addindex=0;
		int inarray = 0;
		// One empty entry per declared column, so the writer can read exactly that many fields
		// afterwards.
		int fc = dbfdata.m_headders.size();
		dbfdata.m_records.get(index).m_dataFields.clear();
		for( int i1=0; i1<fc ; i1++ ){
			dbfdata.m_records.get(index).m_dataFields.add("");
		}
		// The figure's own flag chooses the name column, independent of the shape type being
		// exported.
		if ( polyline.m_polygonflag ){
			dbfdata.GetFieldNameIndex2(index + addindex, "ポリゴン名", polyline.GetName() );
			ArrayList<dfSmzInterData> pdfSmzInterDataArray =  AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon ; 
			// Values are taken in order from strarray; when it has fewer than eight, the rest stay
			// empty. Column names are built with the same title-or-属性N rule as the headers, so
			// each value is passed with a name that was declared.
			for( int i1=0; i1<8; i1++ ){ 
				String funamename = String.format( "属性%d" , i1+1 ); 
				if ( strarray.size() > inarray ){ 
					if ( i1 < pdfSmzInterDataArray.size() ){ 
						funamename = pdfSmzInterDataArray.get( i1 ).m_Title ; 
					} 
					dbfdata.GetFieldNameIndex2(index + addindex, funamename, strarray.get( inarray ) );
					inarray++;
				} 
			} 
		}
		else{
			dbfdata.GetFieldNameIndex2(index + addindex, "ライン名", polyline.GetName() );
			ArrayList<dfSmzInterData> pdfSmzInterDataArray =  AppData2.m_zokuDtaController.m_pProcessOfsmzLine ; 
			for( int i1=0; i1<8; i1++ ){
				String funamename = String.format( "属性%d" , i1+1 );
				if ( strarray.size() > inarray ){ 
					if ( i1 < pdfSmzInterDataArray.size() ){ 
						funamename = pdfSmzInterDataArray.get( i1 ).m_Title ; 
					} 
					dbfdata.GetFieldNameIndex2(index + addindex, funamename, strarray.get( inarray ) );
					inarray++;
				}
			} 
		}
		return ;
	}
	/**
	 * Fills the single record at index with one point row: name, stake type, up to eight attribute
	 * values, and GPS values when GPSdiary is set. It starts by clearing the record so every
	 * column exists and begins empty.
	 */
	protected void	SetFieldOfDataReadPointEPS(int index , ApexFOne zoku,ArrayList<String> strarray,HashMap<String, String> keyarray, boolean GPSdiary,ccDbfWriterDataParent2018 dbfdata ) 
	{
		int inarray=0;
		int fc = dbfdata.m_headders.size();
		dbfdata.m_records.get(index).m_dataFields.clear();
		for( int i1=0; i1<fc ; i1++ ){
			dbfdata.m_records.get(index).m_dataFields.add("");
		}
		// 点名 takes the point's m_tenname.
		dbfdata.GetFieldNameIndex2(index, "点名", zoku.m_tenname	);
		String acartditrg = "";
		// Without point attributes, the 杭種 column is left as an empty string.
		if ( zoku.m_zokusei.m_apexZokusei != null ){
			acartditrg = String.format( "%d" , zoku.m_zokusei.m_apexZokusei.m_kuiID);
		}
		dbfdata.GetFieldNameIndex2(index, "杭種", acartditrg );

		ArrayList<dfSmzInterData> pdfSmzInterDataArray =  AppData2.m_zokuDtaController.m_pProcessOfsmzTanten ; 
		for( int i1=0; i1<8; i1++ ){
			String funamename = String.format( "属性%d" , i1+1 ); 
			if ( strarray.size() > inarray ){
				if ( i1 < pdfSmzInterDataArray.size() ){ 
					funamename = pdfSmzInterDataArray.get( i1 ).m_Title ; 
				} 
				dbfdata.GetFieldNameIndex2(index, funamename, strarray.get( inarray ) );
				inarray++; 
			}
		}
		
		// GPS values are looked up by the point's ID; when no entry exists the key columns are
		// still passed, but with empty strings.
		if ( GPSdiary ){
			if ( AppData2.m_MainDocument.GetIOGpsSentence() != null 	){
				if ( AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos != null ){
					IOGpsSentenceAndroid.JGGAhojo gga = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get( zoku.getID()  );
					jbaseHashMapOneString.jbaseHashMapOnStringResult[] dfSGpsInterData = Brb3ExportSubGpsoptionView.GetGpsOutputOption( gga,keyarray ) ;
					// The option list comes from the same keyarray that built the GPS headers, so
					// the keys line up with the declared columns.
					for( int i1=0; i1 < dfSGpsInterData.length ; i1++ ){ 
						if ( gga != null ){
							dbfdata.GetFieldNameIndex2(index, dfSGpsInterData[i1].m_key, dfSGpsInterData[i1].m_value );
						}
						else{
							dbfdata.GetFieldNameIndex2(index, dfSGpsInterData[i1].m_key, "" );
						}
					}
				}
			}
		}
		return ;
	}
	/**
	 * Writes the .dbf table: a 32-byte file header, one 32-byte descriptor per column, a 0x0d
	 * terminator, then one row per feature. Each row is a deletion byte followed by fieldcount
	 * fields of 64 bytes, each Shift-JIS and space-padded. It ends with byte 26. Any error inside
	 * the main block is reported through AppData.SCH2 and returns false.
	 */
	protected boolean CreateDBFfile2007(String pshpfile,int shapetype,int dataCount,boolean GPSdiary )
		throws IOException
	{
		DataOutputStream os ;
		FileOutputStream fileOutputStream;
		jbaseHashMapOneString.jbaseHashMapOnStringResult[] dfSGpsInterData = null;
		
		HashMap<String, String> keyarray = new HashMap<String,String>(); 
		try {
			fileOutputStream = new FileOutputStream(pshpfile);
			os = new DataOutputStream( fileOutputStream ) ;  
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			AppData.SCH2( e.toString() ) ;
			return false;
		}
		try {
			// 9 covers name + eight attributes for lines and polygons, and points add 杭種 for 10.
			// GPS keys add their count, so three keys give 13.
			int fieldcount = 9;
			if ( shapetype == ID_OF_SHAPE_POINT || shapetype== ID_OF_SHAPE_POINTZ ) 
			{
				if ( GPSdiary ){
					keyarray = Brb3ExportSubGpsoptionView.GetGpsOutputOptionInitial( "SHPEXPORT_GPSOP" );
					fieldcount = keyarray.size() + 10 ;
				}
				else{
					fieldcount = 10 ; 
				}
			}

			// The file-header date stores the last two digits of the year, then the month and the
			// day.
			SYSTEMTIME systime = SYSTEMTIME.FileTimeToSystemTime(SYSTEMTIME.GetLocalTimeF()) ; 
			String yy =String.format("%d",systime.wYear);
			yy= yy.substring( yy.length()-2 , yy.length() );
			byte byte_yearY = (byte)(Integer.parseInt(yy) & 0xff);
			byte byte_yearM = (byte)(systime.wMonth & 0xff);
			byte byte_yeard = (byte)(systime.wDay & 0xff);
			// The 32-byte file header, one 32-byte descriptor per column, and the 1-byte
			// terminator; 10 columns give 353.
			int filesizeHeader = 32 + 1 + fieldcount * 32;
			int fieldsize = ccDbfWriterDataParent2018.GetFieldsDataSize(fieldcount,64); 
			byte []_mem = jbase._MoziToMemory("03630C1B00000000410021000000000000000000000000000000000000000000");
			_mem[1] = byte_yearY ;
			_mem[2] = byte_yearM ;
			_mem[3] = byte_yeard ;
			// The record count and the two sizes are byte-reversed before being copied in at
			// offsets 4, 8 and 10.
			byte [] oo = JPrimitiveConv2003.IntToByte(Integer.reverseBytes(dataCount)); 
			System.arraycopy(oo, 0, _mem, 4,4);
			oo = JPrimitiveConv2003.ShortToByte(Short.reverseBytes((short)filesizeHeader)); 
			System.arraycopy(oo, 0, _mem, 8,2);
			oo = JPrimitiveConv2003.ShortToByte(Short.reverseBytes((short)(fieldsize))); 
			System.arraycopy(oo, 0, _mem, 10,2);
			os.write(_mem);
			// Holds the column descriptors and one reusable record that every row overwrites
			// before it is written.
			ccDbfWriterDataParent2018 diaryAsByteData = new ccDbfWriterDataParent2018();
			if ( GPSdiary ){
				dfSGpsInterData=Brb3ExportSubGpsoptionView.GetGpsOutputOption( null,keyarray ); 
			}
			// Must declare exactly fieldcount columns, because every row below writes fieldcount
			// fields from this record.
			SetFieldOfDataKind(diaryAsByteData,shapetype , dfSGpsInterData );
			int headerCount = diaryAsByteData.m_headders.size();
			for(int i1=0; i1<headerCount ; i1++ ){
				os.write(diaryAsByteData.m_headders.get(i1).GetByteDataNHH()) ;
			}
			os.writeByte( 0x0d );
			// The only record slot; each row is filled into index 0 and written immediately.
			diaryAsByteData.m_records.add( diaryAsByteData.new CDbfDataRecoed2007h() );
			IOJZukeiContent zokeidata = AppData2.GetZukeidata( 0 );
			IOJZukeiContent.JPolyLineContentsControl	polyLine = new IOJZukeiContent.JPolyLineContentsControl( zokeidata );
			IOJZukeiContent.JPolygonContentsControl		polygon = new IOJZukeiContent.JPolygonContentsControl( zokeidata );
			
			if ( shapetype == ID_OF_SHAPE_POINT || shapetype==ID_OF_SHAPE_POINTZ ){
				int count1 = m_ApexFAllData.size();
				for( int i1=0; i1<count1 ; i1++ ){
					os.writeByte(32);	//削除されていない
					ArrayList<String> strarray2 = m_ApexFAllData.get(i1).m_zokusei.m_ZokuInputArray  ;
					// The attribute values come from the point's m_ZokuInputArray.
					SetFieldOfDataReadPointEPS(0 , m_ApexFAllData.get( i1 ) , strarray2 , keyarray, GPSdiary , diaryAsByteData ) ;
					for (int i2 = 0; i2 < fieldcount; i2++) {
						String readreal = diaryAsByteData.m_records.get(0).m_dataFields.get(i2);
						// Fixed 64-byte field: starts as spaces, and the converted text, limited
						// to 64 bytes, is copied over the start.
						byte [] array = new byte[64];
						Arrays.fill(array, (byte)32);
						byte [] diary = jbase.UnicodeToShiftJisMemoryMaxSize( readreal , 64 ); 
						if ( diary != null ){
							System.arraycopy(diary, 0, array, 0, diary.length);
						}
						os.write(array) ;
					}
				}
			}
			else if ( shapetype == ID_OF_SHAPE_POLYLINE || shapetype == ID_OF_SHAPE_POLYLINEZ 
				|| shapetype == ID_OF_SHAPE_POLYGON || shapetype == ID_OF_SHAPE_POLYGONZ )
			{
				JInteger error = new JInteger();
				// i1 advances inside the accessor call, so when null comes back i1 - 1 is the
				// number of rows written.
				for( int i1=0; ; ){
					JZukeiContent data = null ;
					if ( shapetype == ID_OF_SHAPE_POLYLINE || shapetype == ID_OF_SHAPE_POLYLINEZ ){
						data = polyLine.GetLineIndexa( i1++ , error );
					}
					else {
						data =polygon.GetPolygonIndexa( i1++ , error );
					}
					if ( data == null ){
						// the number of records read must match the header's record count
						if ( i1 - 1 != dataCount ){
							return false;
						}
						break;
					}
					os.writeByte(32);	//削除されていない
					int indexOfDBF = 0;
					// indexOfDBF starts at 0 on every pass, so this also always fills record 0.
					SetFieldOfDataReadPolyEPS( indexOfDBF++ , data , data.m_zokusei.m_ZokuInputArray , diaryAsByteData );
					for (int i2 = 0; i2 < fieldcount; i2++) {
						String readreal = diaryAsByteData.m_records.get(0).m_dataFields.get(i2);
						byte [] array = new byte[64];
						Arrays.fill(array, (byte)32);
						byte [] diary = jbase.UnicodeToShiftJisMemoryMaxSize( readreal , 64 ); 
						if ( diary != null ){
							System.arraycopy(diary, 0, array, 0, diary.length);
						}
						os.write(array) ;
					}
				}
			}
			// Byte 26 follows the last row, as the dBase end-of-file marker.
			os.writeByte( 26 );
			os.close();
			fileOutputStream.close();
		} catch (Throwable e1) {
			AppData.SCH2( e1.toString() ) ;
			return false;
		}
		return true;
	}

	/**
	 * Exports the current figures as .shp, .shx and .dbf side by side, and reports progress
	 * between files. Returns false when there is no data, when the record count is zero, or when
	 * any file write fails; files written before a failure are left in place.
	 */
	public boolean DataMakeShapeFile(String pathfilename , int shapetype , dgProgressDialog2 progress,Context context,boolean GPSdiary )
	{
		Thread.currentThread().toString();
		String shefilename = jbase.FileCutter3( pathfilename , 4 );
		
		IOJZukeiContent	 zokeidata = AppData2.GetZukeidata(0);
		// Must run before any header is written, because CreateShapeHeader_subroot reads the
		// bounding boxes from this field.
		m_allZukeMinMax = new AllZukeiMinmaxSH( zokeidata );
		StringBuilder sb = new StringBuilder();
		// A failed search, for example with no figures loaded, ends the export before any file is
		// opened.
		if ( !m_allZukeMinMax.SearchEngine( sb ) ){
			sb.toString().compareTo( "データ数0" ) ;
			return false;
		}
		
		// The three outputs share the base name shefilename and differ only in extension.
		String dbffile = shefilename + ".dbf" ;
		String shpfile = shefilename + ".shp" ;
		String shxfile = shefilename + ".shx" ;
		
		// Points count the union array; lines and polygons count through their accessors, and that
		// count sizes both headers and the index.
		int dataCount=0;
		if ( shapetype == ID_OF_SHAPE_POINT ){
			dataCount =  m_ApexFAllData.size() ;
		} 
		else if ( shapetype == ID_OF_SHAPE_POINTZ ){
			dataCount =  m_ApexFAllData.size() ;
		}
		else if ( shapetype == ID_OF_SHAPE_POLYLINE ){
			dataCount =   IOJZukeiContent.JPolyLineContentsControl.GetLineCount( zokeidata );
		}
		else if ( shapetype == ID_OF_SHAPE_POLYLINEZ ){
			dataCount =  IOJZukeiContent.JPolyLineContentsControl.GetLineCount( zokeidata );
		}
		else if ( shapetype==ID_OF_SHAPE_POLYGON ){
			dataCount =  IOJZukeiContent.JPolygonContentsControl.GetPolygonCount( zokeidata,null,null );
		}
		else if ( shapetype==ID_OF_SHAPE_POLYGONZ ){
			dataCount =  IOJZukeiContent.JPolygonContentsControl.GetPolygonCount( zokeidata,null,null ); 
		}
		// An empty export writes no files.
		if (dataCount == 0){
			return false;
		}
		
		// The order is .shp, .shx, .dbf. The first failure stops the export, and each file is
		// passed to MediaScan2 only after it has been written.
		if ( !CraeteShapeFile( shpfile , shapetype , dataCount ) ){
			return false;
		}
		jbase.MediaScan2( context , shpfile ) ;

		progress.setHandlerMessage("shxファイル保存中");
		
		// The index recomputes the same per-record lengths from dataCount records, so it must
		// follow the .shp and use the same shape type.
		if ( !CraeteIndexFile( shxfile , shapetype , dataCount ) ){
			return false ; 
		}
		jbase.MediaScan2( context , shxfile ) ;

		progress.setHandlerMessage("dbfファイル保存中");
		try {
			if ( !CreateDBFfile2007( dbffile , shapetype , dataCount,GPSdiary ) ){
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace(); 
			return false;
		}
		jbase.MediaScan2( context , dbffile ) ;
		return true;
	}
}
