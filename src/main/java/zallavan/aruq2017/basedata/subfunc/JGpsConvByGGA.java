/*
 * Reads a text log of NMEA sentences and turns its GGA sentences into one shape of points,
 * registering for each point a GPS record with the main document. Loader must run first; it fills
 * m_AllData with the file's lines cut to begin at "$G". decode then parses each $GPGGA or $GNGGA
 * line that has at least 70 characters and 15 comma fields. It converts the degrees-minutes
 * latitude and longitude with the configured p１９座標ナンバー value, subtracts the configured antenna
 * height from the altitude and builds the points in file order. The best fix quality seen, as
 * ranked by SearchGoodQuality, becomes the shape's line kind.
 */
package zallavan.aruq2017.basedata.subfunc;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import selleNo.be.hm.base2.SYSTEMTIME;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

public class JGpsConvByGGA
{

	//ＧＧＡについて
	//$GPGGA,094850.500,3554.9157649,N,13939.8124486,E,5,13,0.60,37.820,M,37.457,M,,*7E
	//           配置場所   フィールド名　　　　内容　　　　単位
	//ここは省略　$GPGGA,　　　　　　　　　センテンスタイプ　－　－
	//ＧＭＴ時刻　094850.500,　　　　　　　時＋分＋秒の単位　－
	//緯度            3554.9157649,N,　　　　緯度＋方向（N/S）－
	//経度            13939.8124486,E,　　　経度＋方向（E/W）－
	//ＧＰＳ品質　5,　　　　　　　　　　　　ＧＰＳ品質　　　－
	//ＳＶこ数　　　　13,　　　　　　　　　　ＳＶこ数　　　　－
	//ＨＤＯＰ　　　　0.60,　　　　　　　　　ＨＤＯＰ　　　　－
	//アンテナ高さ　　　37.820,M,　　　　　アンテナ高さ　　ｍ
	//ジオイド高さ　　37.457,M,　　　　　　ジオイド高さ　　ｍ
	//ＤＧＰＳ使用時間　　,　　　　　　　　　ＤＧＰＳ使用時間－
	//使用ステーションＩＤ*7E　　　　　　　使用ステーションＩＤ－
	//
	//例：
	//$GPGGA,111637.00,4332.69262,N,14430.70751,E,1,04,4.4,25.4,M,35.7,M,,*6C
	//$GPGGA,111638.00,4332.69261,N,14430.70753,E,1,05,3.2,24.0,M,35.7,M,,*6B
	//品質０は測位不能
	//
	//参考：
	//$GPGSA,A,3,18,10,03,08,23,31,32,27,16,07,,,4.4,3.1,3.1*3D
	//$GPGGA,111603.00,4332.68579,N,14430.70611,E,1,07,3.6,25.3,M,35.6,M,,*69
	//$GPGSA,A,3,18,10,03,08,23,31,32,27,16,07,,,4.4,3.1,3.1*3D
	//$GPRMC,111603.00,A,4332.68579,N,14430.70611,E,0.07,57.39,220314,,*2E
	//$GPVTG,57.39,T,,M,0.07,N,0.13,K,A*32
	//$GPGGA,111604.00,4332.68589,N,14430.70631,E,1,07,3.6,25.7,M,35.6,M,,*66
	//$GLGSV,2,1,07,68,28,227,33,76,45,041,35,69,70,169,28,67,42,294,35*62
	//$GLGSV,2,2,07,84,40,209,31,75,06,286,,85,55,342,31*7D
	//$GPRMC,111604.00,A,4332.68589,N,14430.70631,E,0.10,87.17,220314,,*24
	//$GPVTG,87.17,T,,M,0.10,N,0.18,K,A*3F
	//$GPGGA,111605.00,4332.68568,N,14430.70713,E,1,07,3.6,27.9,M,35.6,M,,*69
	//$GPGSA,A,3,18,10,03,08,23,31,32,27,16,07,,,4.4,3.1,3.1*3D
	//$GLGSV,3,1,10,90,57,198,,83,21,077,,82,48,321,,69,28,166,29*6D
	//$GLGSV,3,2,10,68,28,227,31,76,45,040,30,67,42,294,,84,40,209,29*7A
	//$GLGSV,3,3,10,75,06,286,,85,55,342,,*73
	//$GPRMC,111605.00,A,4332.68568,N,14430.70713,E,0.02,332.30,220314,,*29
	//$GPVTG,332.30,T,,M,0.02,N,0.03,K,A*33
	//$GPGSA,A,3,18,10,03,08,23,31,32,27,16,07,,,4.4,3.5,2.7*34
	//$GLGSV,3,1,10,90,57,198,,83,21,077,,82,48,321,,69,28,167,32*7C
	//$GLGSV,3,2,10,68,28,226,34,76,45,040,30,67,42,294,35,84,40,210,30*7B
	//$GLGSV,3,3,10,75,06,286,,85,55,341,37*7D
	//$GPGGA,111606.00,4332.68580,N,14430.70705,E,1,07,3.6,27.4,M,35.7,M,,*65
	//$GPGSA,A,3,18,10,03,08,23,31,32,27,16,07,,,4.4,3.5,2.7*34
	//$GPRMC,111606.00,A,4332.68580,N,14430.70705,E,0.02,139.53,220314,,*3F
	//$GPVTG,139.53,T,,M,0.02,N,0.04,K,A*38
	//$GPGSA,A,3,18,10,03,08,23,31,32,27,16,07,,,4.4,3.5,2.7*34
	//$GLGSV,3,1,10,90,57,198,,83,21,077,,82,48,321,,69,28,167,31*7F
	//$GLGSV,3,2,10,68,27,227,34,76,45,040,34,67,42,294,34,84,40,210,31*72
	//$GLGSV,3,3,10,75,06,286,,85,55,342,38*78

	public ArrayList<String>	m_AllData=new ArrayList<String>();
	
	//<コンストラクタ>
	public JGpsConvByGGA(){
	}
	
	//<ＣＳＶローダ>
	public void	Loader(String fname,StringBuilder errout){
		try{

			jbase.LoadTextFileAlls(fname,m_AllData);
			// An empty file is reported through errout and leaves nothing to decode, so decode
			// then returns null.
			if (m_AllData.size()==0){
				errout.append("データ数０\n");
				return;
			}
			//各行を"$G"から始まるように切り詰め、"$G"を含まない行は空にする。
			int ic,sz=m_AllData.size();
			for (ic=0;ic<sz;ic++){
				// A line such as "12:00:01 $GPGGA,..." becomes "$GPGGA,..."; lines without "$G"
				// become empty, so decode skips them while the line count stays the same.
				int iind=m_AllData.get(ic).indexOf("$G");
				if (iind==0)
					continue;
				if (iind==-1){
					m_AllData.set(ic,"");
				}else{
					String abc=m_AllData.get(ic).substring(iind);
					m_AllData.set(ic,abc);
				}
			}
			
		}
		catch (Throwable e) {
			// Failures go to errout and the log instead of being thrown; m_AllData may then hold
			// lines that are only partly trimmed.
			errout.append(e.toString());
			AppData.SCH2(e.toString());
		}
		return;
	}

	//<デコード>
	public JZukeiContent	decode(int soHoData,String basefname){
		try{
		
				int id,sz=this.m_AllData.size();
				ArrayList<ApexFOne>	apexar=new ArrayList<ApexFOne>();
				IOGpsSentenceAndroid.JGGAhojo	gga;
				GpsSokuiResult2		gsok2;
				
				// Starts at -1, below the qualities in the sample sentences, so the first accepted
				// point sets it.
				int linekind=-1;
				
				for (id=0;id<sz;id=id+1){
					String sentence=this.m_AllData.get(id);
					if (sentence.indexOf("$GPGGA")==0 || sentence.indexOf("$GNGGA")==0 ){
						//短すぎる行は飛ばす。
						if (sentence.length()<70)
							continue;

						String field[],sShochar;
						double longitude,Latitude,UserAntenaHeight,GeoidHeight,Hdop;
						int SateCount,GGAQuality;
						String sLatitude,sLongitude;
		
						// Indexes follow the table above: [1] time, [2] latitude, [4] longitude,
						// [6] quality, [7] satellites, [8] HDOP, [9] altitude and [11] geoid
						// height. The sample sentence splits into exactly 15 fields, including the
						// empty field before "*7E".
						field=sentence.split("\\,");
						if (field.length<15)
						{
							continue;
						}
                        sLatitude=field[2];
                        sLongitude=field[4];
                        sShochar=field[9];
		
						String sGeoidHeigth=field[11];
					
						String sHDop=field[8];
						String sSateCount=field[7];
						String sGGAQuality=field[6];
						String sUTCTime=field[1];
		
						if(jbase.DoubleCheck(sGeoidHeigth)
						&& jbase.DoubleCheck(sHDop)
						&& jbase.IntCheck(sSateCount)
						&& jbase.IntCheck(sGGAQuality)){
							GeoidHeight=Double.parseDouble(sGeoidHeigth);
							Hdop=Double.parseDouble(sHDop);
							SateCount=Integer.parseInt(sSateCount);
							GGAQuality=Integer.parseInt(sGGAQuality);
						}else{
							// If any of these four fields fails its check, all four become 0 and
							// the line is still used.
							GeoidHeight=Hdop=SateCount=GGAQuality=0;
						}
						
		
						if(jbase.DoubleCheck(sLatitude)
						&& jbase.DoubleCheck(sLongitude)
						&& jbase.DoubleCheck(sShochar) )
						{
							int kugiridou=sLatitude.indexOf(".");
							if (kugiridou==-1)
							{
								continue;
							}
							// Degrees are the digits before the last two in front of the point,
							// and the minutes are the rest; for example "3554.9157649" gives 35 +
							// 54.9157649/60 = 35.915262748. A value with fewer than two digits
							// before the point is skipped.
							kugiridou=kugiridou-2;
							if (kugiridou<0)
							{
								continue;
							}
		
							sShochar=field[9];
		
							double iKemonoDo=Double.parseDouble(sLatitude.substring(0,kugiridou));
							double iFunDo=Double.parseDouble(sLatitude.substring(kugiridou));
		
		
							Latitude=iKemonoDo+iFunDo/60.0;
		
		
							// Same split for longitude: "13939.8124486" gives 139 + 39.8124486/60
							// = 139.66354081.
							kugiridou=sLongitude.indexOf(".");
							if (kugiridou==-1)
							{
								continue;
							}
							kugiridou=kugiridou-2;
							if (kugiridou<0)
							{
								continue;
							}
		
							iKemonoDo=Double.parseDouble(sLongitude.substring(0,kugiridou));
							iFunDo=Double.parseDouble(sLongitude.substring(kugiridou));
				
							longitude=iKemonoDo+iFunDo/60.0;
								
							// Both settings are read again for each accepted sentence; the antenna
							// height is taken off the field [9] altitude for both the point's z
							// and m_AntHeight.
							int Zcode=AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
							UserAntenaHeight=AppData.m_Configsys.GetPropDouble("pユーザーアンテナ高");
							
							JDPoint	apex=jkeisan.GPSZahyouKeisanEngineNew(Latitude,longitude,Zcode, 1);
							
							JDPointZ ds2=new JDPointZ();
							ds2.x=jkeisan.suti_cut(apex.x,3,1);
							ds2.y=jkeisan.suti_cut(apex.y,3,1);
							ds2.z=jkeisan.suti_cut(Double.parseDouble(sShochar)-UserAntenaHeight,3,1);
							
							ApexFOne apexone=ApexFOne.Make1Point(
									ds2.x,ds2.y,ds2.z,
									dcOpeCodeOneTec.OPECODE.NH3_LDFILE_GGA.getInt()
							);
							// The attributes keep the raw UTC time and a quality and satellite
							// tag, for example "q5,#13" for the sample sentence.
							apexone.m_zokusei.m_ZokuInputArray.add(field[1]);
							apexone.m_zokusei.m_ZokuInputArray.add("q"+field[6]+","+"#"+field[7]);
							apexone.m_zokusei.m_apexZokusei.SetSokuHoho(1);
							
							
							apexar.add(apexone);
							//GPS情報を書き込む。
							gsok2=new GpsSokuiResult2();
							
							gsok2.m_AntHeight=Double.parseDouble(sShochar)-UserAntenaHeight;
							gsok2.m_BaseID2="";
							gsok2.m_BatteryPercent=-1;
							gsok2.m_BatteryStatus=-1;
							gsok2.m_GeoidHeight=GeoidHeight;
							gsok2.m_HDOP=Hdop;
							gsok2.m_PDOP=0;
							gsok2.m_Quality=(byte)GGAQuality;
							// Only accepted points reach this call, so rejected lines never change
							// the shape's line kind.
							linekind=SearchGoodQuality(linekind,GGAQuality);

							
							gsok2.m_ST2_Data="";
							gsok2.m_VDOP=0;
							gsok2.m_hoseiAge=0;
							gsok2.m_svs=SateCount;
							gsok2.m_EW=new String("E");
							gsok2.m_HoseInfo=new String("A");
							gsok2.m_Lat=String.format("%.9f",Latitude);
							gsok2.m_Lon=String.format("%.9f",longitude);
							gsok2.m_NS=new String("N");
							gsok2.m_SokuiState=new String("A");
							gsok2.m_Time=new SYSTEMTIME();
							// The date comes from the current system time; the sentence gives only
							// the hour, minute and whole seconds (for example, "094850.500" gives
							// 09:48:50), and the result is then converted to local time.
							gsok2.m_Time=SYSTEMTIME.GetSystemTime();
							gsok2.m_Time.wHour=Short.parseShort(sUTCTime.substring(0,2));
							gsok2.m_Time.wMinute=Short.parseShort(sUTCTime.substring(2,4));
							gsok2.m_Time.wSecond=(short)Math.floor(Double.parseDouble(sUTCTime.substring(4)));
							gsok2.m_Time.wMilliseconds=0;
							gsok2.m_Time=SYSTEMTIME.SystemTimeToLocalTime(gsok2.m_Time);
							gsok2.m_provider="gps";
												
							// The point is kept whether or not a record could be made; a record is
							// stored under the point's ID only when one is returned.
							gga=GpsSokuiResult2.GetGpsSokuiResult2JGGAhojo2(gsok2,sentence,0);
							if (gga!=null){
								AppData2.m_MainDocument.GetIOGpsSentence().GpsDataPut(apexone.getID(),gga);
							}

						}
					}
				}
				// With no accepted sentence there is no shape; otherwise all points go into one
				// shape built from basefname.
				if (apexar.size()==0)
					return null;
				
				//<ゾクセイ付く。
				JZukeiContent aweofw=JZukeiContent.Make1Zukei_1LineMoveAp(basefname,apexar);
				aweofw.m_zokusei.m_zukeiZokusei.m_lineKind=linekind;
						
				return aweofw;
			

		}catch (Throwable e) {
			AppData.SCH2(e.toString());
			return null;
		}		
	}
	//スペースが連続しているものは終す、スペースで区切る。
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

	/**
	 * 4 wins outright, 5 wins unless 4 is held, and once 4 or 5 is held no other value changes it.
	 * Below those, 2 replaces whatever is held, and any other value replaces only a smaller one.
	 * Example from -1: 1 gives 1, 2 gives 2, 1 keeps 2, 5 gives 5, 1 keeps 5, 4 gives 4.
	 */
	static int SearchGoodQuality(int curQuality,int newQuality){
		//ＲＴＫ固定が最高画質
		if (newQuality==4)
			return 4;
		//ＲＴＫフローが来た場合
		if(newQuality==5&&curQuality!=4){
			curQuality=5;
		}else if(curQuality!=4&&curQuality!=5){
			if(newQuality==2){
				//ＤＧＰＳが来た場合は最低。
				curQuality=2;
			}else
			{
				if (newQuality>curQuality){
					curQuality=newQuality;
				}
			}
		}
		
		return curQuality;
	}

	
}
