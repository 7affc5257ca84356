/*
 * Looks up a geoid height and an Href correction for a longitude/latitude by bilinear
 * interpolation over two float grids, and writes batch results for a text file. BaseData.LoadGeoid
 * must run first. It copies the two grid files from the app assets to storage when needed and
 * deserializes them into static arrays. GetJapanGeoidDb2024 and GetJapanGeoidDb2024Gassan then
 * read those arrays through BILINEAR_0Sta. Any point outside a grid, any point touching a no-data
 * cell, and any lookup before loading yields 999. SaveGeoid builds such a grid from a text list of
 * cell values and serializes it.
 */
package zallavan.aruq2017.gpspac;

import android.app.Activity;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JDouble;

import java.io.File;
import java.util.ArrayList;

/**
 * Japan Geoid 2024
 * ジオイド・Ｈｒｅｆ変換の格子データの読み込みと補間
 */
public class JapanGeoid2024 {


  static int m_Debug=0;	//testDebug

	/**
	 * テキストファイルの各行（緯度 経度）についてジオイドとＨｒｅｆを計算し、
	 * 元のファイル名＋"out.txt"に書き出す。
	 * "/"で始まる行は飛ばす。
	 *
	 * @param target_file
	 */
	public static void testCodedOfFile(String target_file) {

		//書き出す内容
		ArrayList<String>outs=new ArrayList<String>();

		//読み取る。
		ArrayList<String>tmp1=new ArrayList<String>();
		jbaseFile.LoadTextFileAlls(target_file,tmp1);
		int icou=tmp1.size();
		for(int xx=0;xx<icou;xx++){
			// Empty input lines are copied as empty output lines. Lines starting with "/" and
			// lines without exactly two space-separated fields produce no output line.
			if(tmp1.get(xx).compareTo("")==0){
				outs.add("");
			}else{
				if(tmp1.get(xx).indexOf("/")!=0){
					//変換処理。
					String[] cels=tmp1.get(xx).split(" ");
					if(cels.length==2){
						double d1,d2;
						// A field that is not a number throws NumberFormatException out of this
						// method, so no output file is written.
						d1=Double.parseDouble(cels[0]);
						d2=Double.parseDouble(cels[1]);

						JDouble outhref=new JDouble();
						double dgeoa=GetJapanGeoidDb2024(d2,d1,outhref);
						double dgeoae=jkeisan.suti_cut(dgeoa, 4, 1);
						double _geoa;
						// 999 is the no-data result of BILINEAR_0Sta, so in that case only the
						// geoid value is reported.
						if(outhref.getValue()!=999.0){
							//ジオイド＋Ｈｒｅｆで返す
							_geoa=jkeisan.suti_cut(dgeoa+outhref.getValue(),4,1);
							m_Debug++;
						}else{
							//Ｈｒｅｆが９９９の場合はジオイドで返す
							_geoa=jkeisan.suti_cut(dgeoa, 4, 1);
						}

						// Output is the input line followed by " ,total(geoid)(Href)": the total
						// has 4 decimals and the raw values have 6.
						String addtmp=String.format("%s"+" ,%.4f(%.6f)"+"(%.6f)",tmp1.get(xx),_geoa,dgeoa,outhref.getValue());
						outs.add(addtmp);


					}
				}

			}
		}//for

		jbaseFile.SaveTextFileAll(target_file+"out.txt",outs);
		jbaseFile.MediaScan2(ActAndAruqActivity.m_stcpappPointa, target_file+"out.txt");

		m_Debug++;
	}




	/**
	 * Both grids are static and shared, indexed [latitude row][longitude column]. Every lookup
	 * reads them directly, so they hold no values until LoadGeoid succeeds.
	 */
	static public class BaseData{
		static public float [][] m_japanGeoidData1;
		static public float [][] m_japanGeoidDataHref1;

		static public void clear(){
			m_japanGeoidData1=null;
			m_japanGeoidDataHref1=null;
		}
		static public boolean LoadGeoid(Activity lsax){
			// Only the geoid grid is checked, so a second call returns true without reloading
			// either grid.
			if(m_japanGeoidData1!=null)return true;

			String fileb=jbase.CheckSDCard()+"MyARUQ/floatwhairetsu_geoid2024b";
			String fileh=jbase.CheckSDCard()+"MyARUQ/floatwhairetsu_hrefconv2024";
			m_Debug++;

			String path="";
			try{

				//サイズが合わないファイルは消す。
				File tmp=new File(fileb);
				// An existing file whose byte length is not exactly 13475855 is deleted, which
				// forces the copy from assets below.
				if(tmp.exists()){
					if(tmp.length()!=13475855){
						tmp.delete();
					}
				}
				File tmp2=new File(fileh);
				if(tmp2.exists()){
					if(tmp2.length()!=13475855){
						tmp2.delete();
					}
				}

				if(!tmp.exists() ){
					//アセットからコピー
					if(!jbase.copyAsetToStrage(lsax, "floatwhairetsu_geoid2024b", fileb)){
						AppData.SCH2("LoadGeoid2024でのfloatwhairetsu_geoid2024b　cpyError");
						return false;
					}
				}
				if(!tmp2.exists() ){
					//アセットからコピー
					if(!jbase.copyAsetToStrage(lsax, "floatwhairetsu_hrefconv2024", fileh)){
						AppData.SCH2("LoadGeoid2024でのfloatwhairetsu_hrefconv2024　cpyError");
						return false;
					}
				}
				// path records how far loading got, for the error log in the catch block.
				path="LoadGeoid2024#通過\r\n";
				m_japanGeoidData1=(float[][])jbaseFile.LoadOnObject(fileb);
				path=path+"LoadOnObject End\r\n";
				m_japanGeoidDataHref1=(float[][])jbaseFile.LoadOnObject(fileh);

				return true;
			}catch(Throwable e){
				AppData.SCH2(e.toString());
				AppData.SCH2("詳細#"+path);
				m_japanGeoidData1=null;
				m_japanGeoidDataHref1=null;
				return false;
			}
		}

		public static void SaveGeoid(){
			long _s=selleNo.be.hm.base2.SYSTEMTIME.GetLocalTimeF();
			// Every cell starts at -9999, the no-data marker that BILINEAR_0Sta rejects. Only
			// cells listed in the text file get real values.
			m_japanGeoidData1=new float[2101][1601];
			for(int xx=0;xx<2101;xx++){
				for(int yy=0;yy<1601;yy++){
					m_japanGeoidData1[xx][yy]=(float) -9999;
				}
			}
			// The elapsed GetLocalTimeF difference is divided by 10,000,000 to print seconds.
			AppData.SCH2(String.format("(%.1f秒)",(double)(selleNo.be.hm.base2.SYSTEMTIME.GetLocalTimeF()-_s)/(double)10000000));

			//読み込んで書き足すか。
			String fff=jbase.CheckSDCard()+"Hrefconv2024.isgout_gyaku";
			ArrayList<String>tmps=new ArrayList<String>();
			StringBuilder tmps2=new StringBuilder();
			if(!jbaseFile.LoadTextFileAlls(fff,tmps2)){
				m_Debug++;
				return;
			}
			// Each CRLF-separated line is "row,column,value". Lines with fewer than three fields
			// are skipped. The first line that fails to parse or indexes outside the grid stops
			// the loop, and the cells filled so far are kept.
			String[] xddt=tmps2.toString().split("\r\n");
			int cnt=0;

			int icou=xddt.length;
			for(int xx=0;xx<icou;xx++){
				try{
					String[] cels=xddt[xx].split("\\,");
					if(cels.length>=3){
						int ix1=Integer.parseInt(cels[0]);
						int ix2=Integer.parseInt(cels[1]);
						float ff=Float.parseFloat(cels[2]);

						m_japanGeoidData1[ix1][ix2]=ff;
						cnt++;
					}else{
						m_Debug++;
					}
				}catch(Throwable e){
					AppData.SCH2(e.toString());
					break;
				}

			}

			AppData.SCH2(String.format("(%.1f秒)",(double)(selleNo.be.hm.base2.SYSTEMTIME.GetLocalTimeF()-_s)/(double)10000000));


			try{
				// A failed write is silently ignored; the count is logged only on success.
				jbaseFile.SaveOnObject(jbase.CheckSDCard()+"floatwhairetsu_hrefconv2024_bin",m_japanGeoidData1);
				AppData.SCH2(String.format("書き込みCnt:%d",cnt));
			}catch(Throwable e){

			}
		}

	}






	/**
	 * ジオイドとＨｒｅｆを出す。
	 * ジオイドを返し、Ｈｒｅｆはouthrefにセットする。
	 *
	 * @param _keido 経度
	 * @param _daido 緯度
	 * @return ジオイド（範囲外・値なしは999）
	 */
	public static double GetJapanGeoidDb2024(double _keido,double _daido ,JDouble outhref){
		// Both grids share the origin 120°E, 15°N. The Href value is returned through outhref.
		double h=BILINEAR_0Sta(BaseData.m_japanGeoidData1, _keido, _daido, 120.0, 15.0);
		double h2=BILINEAR_0Sta(BaseData.m_japanGeoidDataHref1, _keido, _daido, 120.0, 15.0);
		outhref.SetValue(h2);
		return h;
	}



	/**
	 * ジオイド、またはジオイド＋Ｈｒｅｆを出す。
	 * 値のないところを指定する可能性があるので、その場合は999です。
	 * @param _keido 経度
	 * @param _daido 緯度
	 * @param miHrefR 0ならジオイド、それ以外はジオイド＋Ｈｒｅｆ
	 * @return
	 */
	public static double GetJapanGeoidDb2024Gassan(double _keido,double _daido , int miHrefR){
		try{
			// Either grid not loaded, or either interpolated value being 999, gives 999.
			if(BaseData.m_japanGeoidData1==null)return 999;
			if(BaseData.m_japanGeoidDataHref1==null)return 999;

			JDouble outhrefde=new JDouble();
			double hh=GetJapanGeoidDb2024(_keido,_daido,outhrefde);
			if(hh==999|| outhrefde.getValue()==999){
				return 999;
			}

			double retddr;
			// When miHrefR is 0 the geoid alone is returned. Otherwise geoid plus Href is cut
			// first with suti_cut(…,4,1) and then with suti_cut(…,3,1).
			if(miHrefR==0){
				retddr=jkeisan.suti_cut(hh,3 , 1);
				return retddr;
			}else{
				double h2=jkeisan.suti_cut(jkeisan.suti_cut(hh+outhrefde.getValue(),4 , 1),3,1);
				m_Debug++;
				return h2;
			}

		}catch(Throwable e){
			m_Debug++;
			return 999;
		}
	}


	/**
	 * 指定の経緯度から格子データのＢｉｌｉｎｅａｒ補間の値を出す。
	 * 格子は経度0.025度、緯度1/60度間隔。
	 * 範囲を外れたり、値のない（-9999）格子を含む場合は９９９を返す。
	 *
	 * @param org_ary  格子配列［緯度方向］［経度方向］
	 * @param _keido　　経度
	 * @param _daido　　緯度
	 * @param _ORIGIN_X,_ORIGIN_Y  格子の原点の経度・緯度
	 * @return
	 */
	protected static double  BILINEAR_0Sta(float[][] org_ary ,double _keido,double _daido ,double _ORIGIN_X, double _ORIGIN_Y){

		double RETDDR;
	    //格子単位に換算
      double IX0=((_keido-_ORIGIN_X)/0.025);
	    double IY0=((_daido-_ORIGIN_Y)/0.016666666666666666);
	    double dIXpos=(IX0-(int)IX0);		//格子内の位置（小数部）
	    double dIYpos=(IY0-(int)IY0);

	    int iIY1=(int)IY0+1;
	    int iIX1=(int)IX0+1;
	    int iIY0=(int)IY0;
	    int iIX0=(int)IX0;

			//データー有効範囲にないものは
	    if(iIY0>=0 && iIY0 < 2100 ){

	    }else{
	    	return 999.0;
	    }
	  	if(iIX0>=0 && iIX0 <1600 ){

	    }else{
	    	return 999.0;
	    }


	   RETDDR=999f;

	   //有効でないところは９９９
    	try{

    	  // If any of the four surrounding cells holds -9999, the result is 999. A null grid
    	  // throws here and is caught below, also giving 999.
    	  if(org_ary[iIY1][iIX0]==-9999 || org_ary[iIY1][iIX1] ==-9999 || org_ary[iIY0][iIX0]==-9999 || org_ary[iIY0][iIX1]==-9999 ){

    	    	return RETDDR;
    	  }

	   String.format("%5f,%5f",dIXpos,dIYpos);

	   //周囲４点の値
	   double dp00,dp01,dp11,dp10;
	   dp00=testConvertFlt2Dbl(org_ary[iIY0][iIX0]);
	   dp10=testConvertFlt2Dbl(org_ary[iIY1][iIX0]);
	   dp01=testConvertFlt2Dbl(org_ary[iIY0][iIX1]);
	   dp11=testConvertFlt2Dbl(org_ary[iIY1][iIX1]);

	   m_Debug++;
	   // Standard bilinear weights. With fractions x=0.4 and y=0.3 the weights are 0.42 for dp00,
	   // 0.18 for dp10, 0.28 for dp01 and 0.12 for dp11, which sum to 1.
	   RETDDR=(1.0-dIXpos)*(1.0-dIYpos)*dp00 + (1.0-dIXpos)*dIYpos*dp10
	        + (1.0-dIYpos)*dIXpos*dp01 + dp11*dIXpos*dIYpos;
    	}catch(Throwable  e){
        AppData.SCH2(e.toString());
        return 999.0;
      }

	    return RETDDR;
	}
	/**
	 * Each corner value is widened to double and passed through jkeisan.suti_cut(…,4,1) before it
	 * is weighted.
	 */
	protected static double testConvertFlt2Dbl(float flt){
		double dp1=(double)flt;
		dp1=jkeisan.suti_cut(dp1,4,1);
		return dp1;
	}


}//CLass
