/*
 * Looks up a geoid height in a lattice held in a static two-dimensional float array, which is
 * loaded once from a serialized file and queried by bilinear interpolation. LoadGeoid must succeed
 * before GetJapanGeoid returns anything but 999, the value used throughout for no data or out of
 * range. SaveGeoid builds the array from a CSV of row, column, value lines and writes a serialized
 * file of the same name.
 */
package zallavan.aruq2017.gpspac;

import android.app.Activity;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.util.ArrayList;

public class JapanGeoid2011 {
	static int m_Debug = 0;
	public static float GetJapanGeoid(double lon,double lat){
		if (JapanGeoid2011.BaseData.m_japanGeoidData == null) return 999;
		// The lattice origin is longitude 120, latitude 20.
		return BILINEAR(lon,lat,120.0000000,20.0000000);
	}
	//格子データから双線形補間で値を求める。999はデータなし
	protected static float BILINEAR( double lon , double lat , double LONG0 , double LATI0 ){

		// Cell size is 0.025 degrees of longitude by 1/60 degree of latitude. Example: lon
		// 120.0125 gives xx2 = 0.5, ch1i = 0 and hosuu3 = 0.5, so the point lies halfway between
		// array columns 1 and 2.
		double dx =                   0.025000;
		double dy=                   0.016666666666666666;

		double xx2 = ( lon - LONG0 ) / dx;
		// Each array index is the cell index plus one, and the neighbouring index is plus two.
		int ch1i = (int)xx2;
		int ch1i2 = ch1i + 1;
		double yy2 = ( lat - LATI0 ) / dy;
		int ch2i = (int)yy2;
		int ch2i2 = ch2i + 1;
		/* 格子内での位置(0～1) */
		double hosuu3 = ( xx2 - (double)(ch1i));
		double hosuu4 = ( yy2 - (double)( ch2i));
		int ch1i3 = ch1i + 2;
		int ch2i3 = ch2i + 2;

		// Rejects points whose first column index falls outside 0..1200 or whose first row index
		// falls outside 0..1800.
		if(0 > ch1i2||  ch1i2 >= 1201
			  || 0 > ch2i2 ||  ch2i2 >= 1801){
				return(999);
		}
		try {
			float cv = (float) Math.abs(hosuu4);
			float cv2 = (float) Math.abs(hosuu3);

			/*	格子線上にあるかのチェック 0,1:格子線上 99:格子の間 */
			int ystart;
			// A fraction within 0.00001 of 0 or 1 counts as lying on a grid line, and 0 or 1 is
			// then added to the index; 99 marks a point strictly inside the cell.
			if(cv < 0.00001f){
				ystart = 0;
			}else if(1.0 - cv < 0.00001f){
				ystart = 1;
			}else{
				ystart = 99;
			}
			int xstart;
			if(cv2 < 0.00001f){
				xstart = 0;
			}else if(1.0 - cv2 < 0.00001f){
				xstart = 1;
			}else{
				xstart = 99;
			}

			if(ystart < 10){
				if(xstart < 10){ // 格子点上の値をそのまま
					// On a grid point the stored value is returned as it is, even when it is 999.
					return(BaseData.m_japanGeoidData[ch2i2 + ystart][ch1i2 + xstart]);
				}
				// 横方向の内挿
				int row = ch2i2 + ystart;
				// On a row line, the two neighbouring columns are blended by hosuu3; if either of
				// them holds 999, the result is 999.
				if(BaseData.m_japanGeoidData[row][ch1i2] != 999 && BaseData.m_japanGeoidData[row][ch1i3] != 999){
					return (float) (BaseData.m_japanGeoidData[row][ch1i2] * (1.0 - hosuu3) + BaseData.m_japanGeoidData[row][ch1i3] * hosuu3);
				}
				return(999);
			}
			// On a column line, the two neighbouring rows are blended by hosuu4, with the same 999
			// rule.
			if(xstart < 10){ // 縦方向の内挿
				int col = ch1i2 + xstart;
				if(BaseData.m_japanGeoidData[ch2i2][col] != 999 && BaseData.m_japanGeoidData[ch2i3][col] != 999){
					return (float) ((1.0 - hosuu4) * BaseData.m_japanGeoidData[ch2i2][col] + hosuu4 * BaseData.m_japanGeoidData[ch2i3][col]);
				}
				return(999);
			}
			// 4点による補完
			if(BaseData.m_japanGeoidData[ch2i3][ch1i2] == 999
				|| BaseData.m_japanGeoidData[ch2i3][ch1i3] == 999
				|| BaseData.m_japanGeoidData[ch2i2][ch1i2] == 999
				|| BaseData.m_japanGeoidData[ch2i2][ch1i3] == 999){
				return(999);
			}
			float result = (float) ((1.0 - hosuu3) * (1.0 - hosuu4) * BaseData.m_japanGeoidData[ch2i2][ch1i2]
					+ (1.0 - hosuu3) * hosuu4 * BaseData.m_japanGeoidData[ch2i3][ch1i2]
					+ (1.0 - hosuu4) * hosuu3 * BaseData.m_japanGeoidData[ch2i2][ch1i3]
					+ BaseData.m_japanGeoidData[ch2i3][ch1i3] * hosuu3 * hosuu4);
			m_Debug++;
			return result;
		}catch (Throwable ex){
			AppData.SCH2(ex.toString());
			return(999);
		}
	}
	public static class BaseData{
		/**
		 * Stays null until LoadGeoid or SaveGeoid fills it; it is indexed [row][column].
		 */
		public static float[][] m_japanGeoidData = null;
		public static void clear(){
			m_japanGeoidData = null;
		}
		public static boolean LoadGeoid(Activity act){
			// detail records how far loading got and is logged only on failure.
			String detail = "LoadGeoid#通過\r\nLoadOnObject End\r\n";
			if (m_japanGeoidData != null) return true;
			String fil = AppData.GetDataFolder() + "floatwhairetsu_geoid";
			try {
				detail = "";
				File fil2 = new File(fil);
				// On first use, the bundled asset of the same name is copied into the data folder.
				if (fil2.exists() == false) {
					jbase.copyAsetToStrage(act,"floatwhairetsu_geoid",fil);
				}
				detail = "LoadGeoid#通過\r\n";
				Object hh2 = jbaseFile.LoadOnObject(fil);
				m_japanGeoidData = (float[][])hh2;
				detail = "LoadGeoid#通過\r\nLoadOnObject End\r\n";
				//既知の4点の値でデータの整合性を確認
				if (m_japanGeoidData[242][150] == 22.0369f && m_japanGeoidData[242][151] == 22.1226f && m_japanGeoidData[1543][908] == 26.8193f && m_japanGeoidData[1543][909] == 26.7822f){
					return true;
				}else{
					int ccc = 0;
					if (m_japanGeoidData[242][150] == 22.0369f){
						ccc++;
					}
					if (m_japanGeoidData[242][151] == 22.1226f){
						ccc++;
					}
					if (m_japanGeoidData[1543][908] == 26.8193f){
						ccc++;
					}
					if (m_japanGeoidData[1543][909] == 26.7822f) {
						ccc++;
					}
					if (ccc == 4) return true;
					detail += String.format("Data整合性:(%d)",ccc) + "\r\n";
				}
			}catch (Throwable ex){
				AppData.SCH2(ex.toString());
			}
			// Reached on a mismatch or an exception; clearing the array keeps GetJapanGeoid
			// returning 999.
			AppData.SCH2("詳細#" + detail);
			m_japanGeoidData = null;
			return false;
		}
		public static void SaveGeoid(){
			//フォーマット変換
			//x軸:1202
			//y軸:1802
			//y軸ごとに
			//x軸を並べる
			long kkka = SYSTEMTIME.GetLocalTimeF();
			// Every cell starts at 999, so cells absent from the CSV read as no data.
			m_japanGeoidData = new float[1802][1202];

			for(int ii = 0;  ii < 1802; ii++){
				for(int jj = 0; jj < 1202; jj++){
					m_japanGeoidData[ii][jj] = (float)999;
				}
			}
			AppData.SCH2(String.format("(%.1f秒)",(double)(SYSTEMTIME.GetLocalTimeF() - kkka) / 10000000));
			String sddd = jbase.CheckSDCard() + "aruqdata/gsigeo2011_ver2_1.csv";
			ArrayList<String> hh = new ArrayList<String>();
			jbaseFile.LoadTextFileAlls2(sddd,hh);
			int max = hh.size();
			// Each line is "row,column,value". Lines with fewer than three fields are skipped,
			// while the first parse or index failure stops reading and keeps the rows already set.
			for (int ii = 0; ii < max; ii++){
				try {
					String ll = hh.get(ii);
					String []gg = ll.split("\\,");
					if (gg.length < 3) continue;
					int yy = Integer.parseInt(gg[0]) ;
					int xx = Integer.parseInt(gg[1]);
					float verr = Float.parseFloat(gg[2]);
					m_japanGeoidData[yy][xx] = verr;
				}catch (Throwable ex){
					AppData.SCH2(ex.toString());
					break;
				}
			}
			AppData.SCH2(String.format("(%.1f秒)",(double)(SYSTEMTIME.GetLocalTimeF() - kkka) / 10000000));
				try {

					// A failed save is ignored; the array stays in memory either way.
					jbaseFile.SaveOnObject(jbase.CheckSDCard() + "floatwhairetsu_geoid", m_japanGeoidData);
				}catch (Throwable ex) {

				}
		}
	}
}
