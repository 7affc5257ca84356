/*
 * Computes how far a chain of surveyed points fails to close. ConvertApexPointStruct and
 * ConvertApexPointStructInterTable build an ordered ApexFOne list from a CpsTableAndroid start
 * point and its m_pointArray IDs. MakePrinterDataArray2 fills one JYPRINTER_DataDLL2013 per leg
 * with direction and distance values, taken from a JSearchHokoKyori registry where one exists and
 * otherwise from coordinates. It then has RemakeLineData re-trace every point from the first using
 * only those values. The gap at the final point and its ratio to the summed horizontal distances
 * are returned in a JYPRINTER_DataControlDLL2013.
 */
package zallavan.aruq2017.cpscalculation;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsInpData;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPointZ;

import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JHokoKyori;

import java.util.ArrayList;

public class JHeigousaCal2018 {


	/**
	 * Result of MakePrinterDataArray2: data holds one row per leg. x_gosa_tl and y_gosa_tl end as
	 * computed minus current position of the last target, heigousa is their planar length,
	 * suihei_tl sums the rows' suihei, and heigouhi is heigousa / suihei_tl. calingstop is set
	 * when that sum is zero.
	 */
	public static class JYPRINTER_DataControlDLL2013{

		public ArrayList<JYPRINTER_DataDLL2013> data = new ArrayList<JYPRINTER_DataDLL2013>();
		public  double    x_gosa_tl ;
		public  double    y_gosa_tl ;
		public  double    suihei_tl ;
		public  double    heigousa  ;
		public  double    heigouhi  ;
		public  boolean   calingstop;

		public JYPRINTER_DataControlDLL2013()
		{
			Free();
		}

	    /**
	     * Zeroes every total and empties data; the constructor calls it, so a new instance has no
	     * rows.
	     */
	    void Free()
	    {
	        x_gosa_tl        = 0;
	        y_gosa_tl        = 0;
	    	suihei_tl        = 0;
	    	heigousa         = 0;
	    	heigouhi         = 0;
			calingstop       = false;
	    	data.clear();
	    }
	};

	/**
	 * One leg from kikaiten to mokuten. houi, koutei, syakyori and suihei hold a JHokoKyori's
	 * m_hoko, m_kodo, m_sya_kyori and m_s_kyori. now_* are the stored coordinates of mokuten and
	 * cal_* the re-traced ones, both passed through jkeisan.suti_cut(v, 6, 1).
	 */
	public static class JYPRINTER_DataDLL2013
	{
		public int       kakukyoriKotei;
		public double    houi;
		public double    koutei;
		public double    syakyori;
		public double    suihei;
		public String    kikaiten;
		public String    mokuten;
		public double    now_x;
		public double    now_y;
		public double    now_z;
		public double    cal_x;
		public double    cal_y;
		public double    cal_z;
	};

	/*
	 * 角距離データから各点の位置を計算しなおして、呼び出し元に返す
	 */
	protected static ArrayList<ApexFOne> RemakeLineData(ArrayList<ApexFOne> onamePointStartExedot,
			ArrayList<JYPRINTER_DataDLL2013> printer_datas,
			boolean loblineflg)
	{
	
		// Works on a deep copy so the caller's coordinates stay intact. Point 0 keeps its
		// position, and each point i+1 becomes point i plus the offset OnOffsetOKSubset derives
		// from row i, so deviations accumulate along the chain. Example: start (0,0,0) with
		// offsets (10,0,0) then (0,5,0) gives (10,0,0) and (10,5,0).
		ArrayList<ApexFOne> anewa;
		anewa = (ArrayList<ApexFOne>)cmCopyUtil.deepCopy(onamePointStartExedot);
		int apexCount;
		int mokuI;


		// A closed chain gets a blank point to receive the position reached by the leg back to the
		// start, so the loop runs once per row.
		if( loblineflg==true){//閉じ点を足す
			anewa.add(new ApexFOne());
		}
		apexCount = anewa.size();
		for(mokuI=0;mokuI<apexCount-1;mokuI++){
			JHokoKyori    kyoriBuf = new JHokoKyori();
			JDPointZ      offset;
			int          kyoriData_pos;
			kyoriData_pos    = mokuI;

			kyoriBuf.m_hoko = printer_datas.get(kyoriData_pos).houi;
			kyoriBuf.m_kodo = printer_datas.get(kyoriData_pos).koutei;
			kyoriBuf.m_sya_kyori = printer_datas.get(kyoriData_pos).syakyori;
			kyoriBuf.m_s_kyori = printer_datas.get(kyoriData_pos).suihei;
			//3D 計算
			offset = CpsInpData.OnOffsetOKSubset(kyoriBuf);
			anewa.get(mokuI+1).m_x = anewa.get(mokuI).m_x + offset.x;
			anewa.get(mokuI+1).m_y = anewa.get(mokuI).m_y + offset.y;
			anewa.get(mokuI+1).m_z = anewa.get(mokuI).m_z + offset.z;


		}

		return anewa;
	}

	/**
	 * cpstableの開始点とIDおよびapexlistの座標から、この方式の点リストに変換する
	 * @param cpstable
	 * @param apexlist
	 * @return 変換した点リスト
	 */
	public static ArrayList<ApexFOne> ConvertApexPointStruct(CpsTableAndroid cpstable,ArrayList<JDPointZ> apexlist){
		// Entry 0 is cpstable.m_StartPoint itself, so apexlist.get(0) is never read. Entry i takes
		// its ID from m_pointArray[i-1] and coordinates from apexlist[i], so m_pointArray needs at
		// least apexlist.size()-1 items.
		int apexCount;
		int mokuici;
		ArrayList<ApexFOne> onamePointStartExedot = new ArrayList<ApexFOne>();

		apexCount = apexlist.size();
		for(mokuici=0;mokuici< apexCount;mokuici++){
			ApexFOne forStartpointO = new ApexFOne();
			if(mokuici==0){
				onamePointStartExedot.add(cpstable.m_StartPoint);
			}else{
				forStartpointO.setID( cpstable.m_pointArray.get(mokuici-1).m_MokuID);
				forStartpointO.m_x = apexlist.get( mokuici).x;
				forStartpointO.m_y = apexlist.get( mokuici).y;
				forStartpointO.m_z = apexlist.get( mokuici).z;
				onamePointStartExedot.add(forStartpointO);
			}
		}

		return onamePointStartExedot;
	}

	/**
	 * 外部テーブルのIOJZukeiContentの内容から
	 * 　cpstableのm_pointArrayに格納された、点でこの方式のtableを作る
	 * 　内部テーブルにMokuIDが見つからないときは、要素にいれない
	 * @param cpstable
	 * @param ioj
	 * @return 変換した点リスト
	 */
	public static ArrayList<ApexFOne> ConvertApexPointStructInterTable(CpsTableAndroid cpstable,IOJZukeiContent ioj){
		// IDs that GetApexFromBspstring resolves to null are dropped, so the list can be shorter
		// than m_pointArray.size()+1 and later points move up one index per skip.
		int apexCount;
		int mokuici;
		ArrayList<ApexFOne> onamePointStartExedot = new ArrayList<ApexFOne>();

		apexCount = cpstable.m_pointArray.size();
		for(mokuici=0;mokuici < apexCount+1;mokuici++){
			if(mokuici==0){
				onamePointStartExedot.add(cpstable.m_StartPoint);
			}else{
				ApexFOne forStartpointO = ioj.GetApexFromBspstring(
						cpstable.m_pointArray.get(mokuici-1).m_MokuID);
						if(forStartpointO!=null){
							onamePointStartExedot.add(forStartpointO);
						}
			}
		}

		return onamePointStartExedot;
	}


	/**
	 * apexlist のとおりに点計算値をつくる
	 * @param apexlist
	 * @param loblineflg
	 * @param allHokuKyori1300
	 * @return 計算結果
	 */
	public static JYPRINTER_DataControlDLL2013  MakePrinterDataArray2(
			ArrayList<ApexFOne> apexlist,
			boolean loblineflg,
			JSearchHokoKyori allHokuKyori1300

	)
	{
		int apexCount,hokokyoriCount,mokuici;
		int apexlistCount;
		double yatouA_hoko;
		double    yatouA_kodo;
		double   yatouA_syakyori;
		double    yatouA_suihei;

		JYPRINTER_DataControlDLL2013 e1=new JYPRINTER_DataControlDLL2013();
		ArrayList<ApexFOne> anewa = apexlist;

		e1.calingstop = false;


		apexCount  = apexlist.size();
		// An open list of n points gives n-1 legs; a closed one gives n, the last running from
		// point n-1 back to point 0.
		if(loblineflg==false) //閉じてない
		{
			apexCount  = apexlist.size()-1;
		}
		for(mokuici=0;mokuici<apexCount;mokuici++){
			JYPRINTER_DataDLL2013 dataItem = new JYPRINTER_DataDLL2013();
			e1.data.add(dataItem);
		}
		apexlistCount = apexlist.size();
		for(mokuici=0;mokuici<e1.data.size();mokuici++) {
			String mokuA,mokuB;
			mokuA = apexlist.get((mokuici)).getID();
			// On a closed list's last leg mokuici+1 equals apexlistCount, which is passed through
			// jbase.AutoLoop before get uses it.
			mokuB = apexlist.get(jbase.AutoLoop(mokuici+1,apexlistCount)).getID();
			e1.data.get(mokuici).kakukyoriKotei=0;
			e1.data.get(mokuici).kikaiten=mokuA;
			e1.data.get(mokuici).mokuten =mokuB;

			// The search passes the target ID first. A registered value beats the coordinates,
			// which is what lets re-traced points differ from stored ones.
			JHokoKyori searchKyoriDat = allHokuKyori1300.SearchHokoKyori( mokuB , mokuA );
			if(searchKyoriDat != null){
				//登録済みの方向距離があればそれを使う

				yatouA_hoko = searchKyoriDat.m_hoko;
				yatouA_kodo = searchKyoriDat.m_kodo;
				yatouA_syakyori = searchKyoriDat.m_sya_kyori;
				yatouA_suihei = searchKyoriDat.m_s_kyori;

				e1.data.get(mokuici).houi = yatouA_hoko;
				e1.data.get(mokuici).koutei =yatouA_kodo;
				e1.data.get(mokuici).syakyori = yatouA_syakyori;
				e1.data.get(mokuici).suihei = yatouA_suihei;
			}
			else{
				//座標から方向距離を計算する
				searchKyoriDat = CpsInpData.yatyou_cal(
						apexlist.get(mokuici).m_x,
						apexlist.get(mokuici).m_y,
						apexlist.get(mokuici).m_z,
						apexlist.get(jbase.AutoLoop(mokuici+1,apexlistCount)).m_x,
						apexlist.get(jbase.AutoLoop(mokuici+1,apexlistCount)).m_y,
						apexlist.get(jbase.AutoLoop(mokuici+1,apexlistCount)).m_z
				);
				e1.data.get(mokuici).houi = searchKyoriDat.m_hoko;
				e1.data.get(mokuici).koutei =searchKyoriDat.m_kodo;
				e1.data.get(mokuici).syakyori = searchKyoriDat.m_sya_kyori;
				e1.data.get(mokuici).suihei = searchKyoriDat.m_s_kyori;
			}
		}

		//角距離から点位置を計算しなおし、計算値として代入
		{
			// The returned list has one point more than there are rows, so point k becomes the
			// cal_* of row k-1, that leg's target.
			anewa = RemakeLineData(apexlist,e1.data,loblineflg);
			apexCount = anewa.size();
			for(mokuici=1 ;mokuici<apexCount;mokuici++) {
				e1.data.get(mokuici-1).cal_x = anewa.get(mokuici).m_x;
				e1.data.get(mokuici-1).cal_y = anewa.get(mokuici).m_y;
				e1.data.get(mokuici-1).cal_z = anewa.get(mokuici).m_z;
				e1.data.get(mokuici-1).cal_x  = jkeisan.suti_cut(e1.data.get(mokuici-1).cal_x,
				6,1);
				e1.data.get(mokuici-1).cal_y  = jkeisan.suti_cut(e1.data.get(mokuici-1).cal_y ,
				6,1);
				e1.data.get(mokuici-1).cal_z = jkeisan.suti_cut(e1.data.get(mokuici-1).cal_z ,
				6,1);

			}



			for(mokuici=0;mokuici<e1.data.size();mokuici++)
			{
				double x_now, y_now;
				x_now =  apexlist.get(jbase.AutoLoop(mokuici+1,apexlistCount)).m_x;
				y_now =  apexlist.get(jbase.AutoLoop(mokuici+1,apexlistCount)).m_y;

				x_now = jkeisan.suti_cut(x_now, 6, 1);
				y_now = jkeisan.suti_cut(y_now, 6, 1);
				e1.data.get(mokuici).now_x  = x_now;
				e1.data.get(mokuici).now_y  = y_now;


				e1.data.get(mokuici).now_z = apexlist.get(jbase.AutoLoop(mokuici + 1, apexlistCount)).m_z;
				e1.data.get(mokuici).now_z = jkeisan.suti_cut(e1.data.get(mokuici).now_z, 6, 1);
			}

			if (e1.calingstop == false) {
				//最終点の現在値と計算値の差

				e1.x_gosa_tl = e1.data.get(e1.data.size() - 1).now_x - e1.data.get(e1.data.size() - 1).cal_x;
				e1.y_gosa_tl = e1.data.get(e1.data.size() - 1).now_y - e1.data.get(e1.data.size() - 1).cal_y;


			}
		}
		hokokyoriCount = e1.data.size();
		if(e1.calingstop  == false)
		{
			e1.suihei_tl = 0;
			for(mokuici=0;mokuici<hokokyoriCount;mokuici++)
			{
				e1.suihei_tl = e1.suihei_tl + e1.data.get(mokuici).suihei ;
			}

			// With zero total distance no ratio can be formed; heigousa and heigouhi stay 0.
			if(e1.suihei_tl==0 ) {
				e1.calingstop = true;   // 総水平距離＝０なら計算ながす
			}else{
				// Negation only flips the gap to computed minus current; the length is unaffected.
				// Example: gaps 0.03 and 0.04 give heigousa 0.05, and legs of 100 and 50 give
				// heigouhi 0.05 / 150, about 0.00033.
				e1.x_gosa_tl   = -(e1.x_gosa_tl);
				e1.y_gosa_tl   = -(e1.y_gosa_tl);
				e1.heigousa = Math.sqrt(Math.pow(e1.x_gosa_tl,2)+Math.pow(e1.y_gosa_tl,2)); // 誤差の総合計算
				e1.heigousa  = e1.heigousa ;

				// Gaps below 0.001, or equal to it by jkeisan.EQ, report heigouhi 0 while heigousa
				// keeps its value.
				if(   Math.abs(e1.heigousa)<0.001
				   || jkeisan.EQ(e1.heigousa ,0.001) ){// 極小値を０にする
					e1.heigouhi = 0;
				}else{
					e1.heigouhi  = e1.heigousa / e1.suihei_tl; //閉合比
				}

			}
		}

		return e1;
	}

}
