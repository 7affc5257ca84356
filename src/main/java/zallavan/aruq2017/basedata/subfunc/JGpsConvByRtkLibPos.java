/*
 * Reads a text file of space-separated position lines and turns them into one shape of points.
 * Loader fills m_AllData. decode then collapses the spaces in each line into commas and skips
 * lines that begin with "%" or have fewer than 15 fields. It converts fields [2] and [3] with the
 * configured p１９座標ナンバー value and uses field [4] as z as it stands. A point is kept only when field
 * [5] is an integer that passes the soHoData filter.
 */
package zallavan.aruq2017.basedata.subfunc;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

public class JGpsConvByRtkLibPos 
{
	public ArrayList<String>	m_AllData=new ArrayList<String>();

	//<コンストラクタ>
	public JGpsConvByRtkLibPos()
	{
		
	}

	//<ＣＳＶローダ>
	public void	Loader(String fname,StringBuilder errout){
		try{
			jbase.LoadTextFileAlls(fname,m_AllData);
			
			// An empty file is reported through errout, and decode then returns null.
			if (m_AllData.size()==0){
				errout.append("データ数０\n");
				return;
			}
		}
		catch (Throwable e) {
			errout.append(e.toString());
			AppData.SCH2(e.toString());
		}
		return;
	}


	//<デコード>
	public JZukeiContent	decode(int soHoData,String basefname){
		
		
			int id,sz=this.m_AllData.size();
			ArrayList<ApexFOne>	apexar=new ArrayList<ApexFOne>();

			// 空白を詰めてカンマ区切りにしたあとのフィールド
			// [1]	時刻
			// [2]	緯度
			// [3]	経度
			// [4]	高さ
			// [5]	クオリティ
			// [6]	使用衛星数
			for (id=0;id<sz;id=id+1){
				String sentence=this.m_AllData.get(id);
				//コメント行か。
				sentence=FielKugiriSpace_Satekika(sentence);
				// The test runs after trimming, so a "%" after leading spaces is still caught; an
				// empty line passes it, splits into one field and is dropped by the count check.
				if (sentence.length()>0 && sentence.substring(0, 1).compareTo("%")==0)
				{
					continue;
				}
				String fs[];
				fs=sentence.split("\\,");
				
				if (fs.length<15)
					continue;

				if(jbase.DoubleCheck(fs[2]) && jbase.DoubleCheck(fs[3])
						&& jbase.DoubleCheck(fs[4])){
					
					//<座標系変換>
					int Zcode=AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
					double UserAntenaHeight=AppData.m_Configsys.GetPropDouble("pユーザーアンテナ高");

					double lat=Double.parseDouble(fs[2]);
					double Lon=Double.parseDouble(fs[3]);
					double H=Double.parseDouble(fs[4]);

					int soruceValueHoho=1;
					
					JDPoint	apex=jkeisan.GPSZahyouKeisanEngineNew(lat,Lon,Zcode, soruceValueHoho);						
					JDPointZ ds2=new JDPointZ();
					ds2.x=jkeisan.suti_cut(apex.x,3,1);
					ds2.y=jkeisan.suti_cut(apex.y,3,1);
					ds2.z=jkeisan.suti_cut(H,3,1);
					
					ApexFOne apexone=ApexFOne.Make1Point(
							ds2.x,ds2.y,ds2.z,
							dcOpeCodeOneTec.OPECODE.NH3_LDFILE_RTKLIB.getInt()
					);
					// The point is built before the quality check, so a non-integer field [5]
					// discards it after conversion.
					apexone.m_zokusei.m_ZokuInputArray.add(fs[1]);
					
					if (jbase.IntCheck(fs[5])==false)
						continue;
					
					int highkind=Integer.parseInt(fs[5]);
					
					// soHoData -1 keeps every quality, while 1 or 2 keeps only points of that
					// quality; any other value keeps none, so decode returns null.
					if   (soHoData==-1
					||(soHoData==1&&highkind==1)
					||(soHoData==2&&highkind==2)){
						

						// For quality 1 and 10 satellites this adds "q1,#10"; the entries after it
						// pair fields [7] to [13] as written, with [11] and [13] each used twice.
						apexone.m_zokusei.m_ZokuInputArray.add("q"+fs[5]+","+"#"+fs[6]);
						apexone.m_zokusei.m_ZokuInputArray.add(fs[7]+","+fs[8]);
						apexone.m_zokusei.m_ZokuInputArray.add(fs[9]+","+fs[10]);
						apexone.m_zokusei.m_ZokuInputArray.add(fs[11]+","+fs[13]);
						apexone.m_zokusei.m_ZokuInputArray.add(fs[11]+","+fs[12]);
						apexone.m_zokusei.m_ZokuInputArray.add(fs[13]);

						apexone.m_zokusei.m_apexZokusei.SetSokuHoho(1);
						if(highkind==1){
							apexone.m_zokusei.m_apexZokusei.SetSokuHoho(1);
						}

						apexar.add(apexone);
						
					}
				}
			}

			if (apexar.size()==0)
				return null;
			//<ゾクセイ付く。
			JZukeiContent aweofw=JZukeiContent.Make1Zukei_1LineMoveAp(basefname,apexar);
			

			return aweofw;
	

}

	//<スペースが連続しているものは終す、スペースで区切る。>
	public static String	FielKugiriSpace_Satekika(String sentence){
		try{
			StringBuilder sbTemp;
			sbTemp=new StringBuilder();
			String sReturn="",sTemp,sLastTemp="";
			int ii,sz=sentence.length();

			for(ii=0;ii<sz;ii=ii+1){
				sTemp=sentence.substring(ii,ii+1);
				if(sTemp.compareTo(" ")==0){
					if(sLastTemp.compareTo(" ")==0){
						continue;
					}
				}
				sbTemp.append(sTemp);
				sLastTemp=sTemp;
			}
			sentence=sbTemp.toString();
			sReturn=sentence.trim();
			sbTemp=null;
			sReturn=sReturn.replace(" ", ",");
			return sReturn;
		}catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return "";

}	

}
