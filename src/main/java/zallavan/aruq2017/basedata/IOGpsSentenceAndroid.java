/*
 * Holds GGA sentences and related GNSS quality data for a set of points, in a map keyed by an ID
 * string, and turns them into display and output values. Each JGGAhojo keeps one raw NMEA GGA
 * sentence plus PDOP, VDOP, counts, deviation points and a date kept in m_Yobi as year, month and
 * day separated by commas; its getters split the sentence by comma on every call and read fields
 * by index. The outer class stores entries with GpsDataPut, picks the entry with the latest time
 * with GetNewGpsJGGA, sorts entries by time, and writes and reads the whole map as a versioned
 * binary stream. WriteSVTh and ReadSVTh must keep an identical field order. The newest entry is
 * cached in m_lastHozonGps, which GpsDataPut, clear and the scan in GetNewGpsJGGA set.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.primitive.FPointXYZ;
import zallavan.aruq2017.basedata.primitive.StringSV;
import zallavan.broadsupport3.Brbr3GpsKakunin;

import selleNo.be.hm.base2.JUtmSource;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JByte;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JShort;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IOGpsSentenceAndroid
{
    /**
     * Counts coordinates that GetLatLocDecode failed to convert; the shown code only increments
     * it, and being static it is shared by all instances.
     */
    static int m_Debug = 0;

    /**
     * ReadSVTh assigns a new map to this field, so a reference taken before a read still points at
     * the old map.
     */
    public HashMap<String,JGGAhojo> m_gpsInfos = new HashMap<String,JGGAhojo>(0x10000);

    /**
     * Written as the first byte by WriteSVTh; ReadSVTh rejects a stream whose first byte is
     * greater than this value.
     */
    private  byte	 		  m_version = (byte)0x01;

    /**
     * Returns the entry with the latest GGA time and date, or null when the map is empty.
     */
    public JGGAhojo GetNewGpsJGGA(){
        if( m_gpsInfos.size() == 0 ) return null;

        // A cached entry skips the scan. GpsDataPut caches the entry it just stored, so after a
        // put this returns that entry even if another entry has a later time.
        if(  m_lastHozonGps == null ) try{
            String keytmp = "";
            JGGAhojo newest = null;
            JGGAhojo.gga_kaiseki_modorshiReverse ret = null;
            JGGAhojo.gga_kaiseki_modorshiReverse retnew = null;
            for(Iterator<String> it = m_gpsInfos.keySet().iterator();it.hasNext();){
                keytmp = it.next();
                // The time is a filetime long built from GGA field 1 and the m_Yobi date; an entry
                // whose sentence or date fails to parse yields null and can never be chosen.
                retnew = m_gpsInfos.get(keytmp).gga_kaiseki_modorshi();
                if(retnew == null)continue;

                if(ret == null){
                    ret = retnew;
                    newest = m_gpsInfos.get(keytmp);
                }else{
                    // Strict comparison: on equal times the entry met first in HashMap order is
                    // kept, and that order is unspecified.
                    if( retnew.m_zikoku > ret.m_zikoku ){
                        ret = retnew;
                        newest = m_gpsInfos.get(keytmp);
                    }
                }
            }
            // If no entry parsed, newest is null, the cache stays null and the next call scans
            // again.
            m_lastHozonGps = newest;
            return newest;
        }catch(Throwable e){
            // A failure is logged and reported as null before the cache is written.
            AppData.SCH2(e.toString());
            return null;
        }
        return m_lastHozonGps;
    }

    //gga情報の補助情報
    public static class JGGAhojo implements Serializable {

        public String m_gga              = "";//直接gpsから読みだした文章
        public String m_SVinfo           = ""; //gpgsvの内容
        /**
         * PDOP and VDOP are not taken from m_gga; they are set from outside and only stored,
         * printed and serialized here.
         */
        public double m_PDOP              = 0d;
        public double m_VDOP              = 0d;
        public int    m_Count             = 0; //APPの取得したgpsの数。
        /**
         * The two estimated accuracy values are serialized but left out of toString.
         */
        public double m_SuiteiSeido1    = 0d;//推定精度1。
        public double m_SuiteiSeido2    = 0d;//推定精度2

        public FPointXYZ m_HyojunHensa	= null;//標準偏差
        public FPointXYZ m_SetnaiKakusa	= null;	//セット内格差

        public String m_Yobi = "";//日付（年,月,日）をカンマで区切って保持

        @Override
        public String toString() {
            try{
                String tmp = "";

                // Fields are joined with '#'; a null point is written as a fixed marker text, a
                // present one as an S or H prefix and three values with three decimals, such as
                // S0.012,0.008,0.020.
                tmp += m_gga + "#";
                tmp += m_SVinfo + "#";

                tmp += String.valueOf(m_PDOP) + "#" + String.valueOf(m_VDOP) + "#";

                tmp += String.valueOf(m_Count) + "#";

                if(m_SetnaiKakusa == null){
                    tmp += "セット内格差null#";
                }else{
                    tmp += String.format("S%.3f,%.3f,%.3f",m_SetnaiKakusa.x,m_SetnaiKakusa.y,m_SetnaiKakusa.z) + "#";
                }
                if(m_HyojunHensa == null){
                    tmp += "標準偏差null#";
                }else{
                    tmp += String.format("H%.3f,%.3f,%.3f",m_HyojunHensa.x, m_HyojunHensa.y, m_HyojunHensa.z) + "#";
                }

                tmp += m_Yobi;

                return tmp;
            }catch(Throwable e){
                // Any failure returns an empty string instead of the partly built text.
                AppData.SCH2(e.toString()+"machigae_nai");
                return "";
            }

        }
        //補正品質（０で信頼度無し  １で単独　２で補正中  ４でＦＩＸ解  ５でフロート解）#####################
        public static int getHoseiQuality(JGGAhojo a_jGga){
            // A null or empty sentence gives 0, the no-fix value, without parsing; a_jGga itself
            // must be non-null.
            if(    a_jGga.m_gga == null
                    || a_jGga.m_gga.length() <= 0   ){
                return 0;
            }else{
                return a_jGga.GetGpsQuality();
            }
        }
        //補正品質（０で信頼度無し  １で単独　２で補正中  ４でＦＩＸ解  ５でフロート解）#####################
        public int GetGpsQuality(){
            try{
                if(    m_gga == null
                        || m_gga.length() <= 0   ){
                    //なにもなし
                }else{

                    // Field 6 is the fix quality; in
                    // $GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47 it is 1. A
                    // missing field, or one that jbaseMoji.IntCheck rejects, gives 0, the same as
                    // no fix.
                    String[] gpstmp = m_gga.split(",");
                    if(gpstmp.length > 6){

                        String pb = gpstmp[6].trim();
                        if( jbaseMoji.IntCheck(pb) ){
                            int a = Integer.parseInt(pb);
                            return  a;
                        }
                    }
                }
            }catch(Throwable e){
                AppData.SCH2(e.toString());
            }
            return 0;
        }
        //補正品質（０で信頼度無し  １で単独　２で補正中  ４でＦＩＸ解  ５でフロート解）#####################
        public String GetGpsQualityToString(){
            String tmp = "";
            int gpsHojou = GetGpsQuality();
            // Unlisted values, 0 and 3 included, give an empty string, and every tag starts with a
            // space. Value 5 is split by GetGpsDiffID: station 9999 shows RTX, and any other ID,
            // including an empty one, shows FLT.
            if      ( gpsHojou == 1 ) tmp = " [単独]";
            else if ( gpsHojou == 2 ) tmp = " [補正中]";
            else if ( gpsHojou == 4 ) tmp = " [FIX]";
            else if ( gpsHojou == 5 ) {
                if( GetGpsDiffID().compareTo("9999") == 0  ) tmp = " [RTX]";
                else{
                    tmp = " [FLT]";
                }
            }
            return tmp;
        }
        //ggaの使用衛星数 ###################################################
        public int GetGpsSVs(){
            try{
                if(    m_gga == null
                        || m_gga.length() <= 0   ){
                    //なにもなし
                }else{
                    String[] gpstmp = m_gga.split(",");


                    // Field 7 is the number of satellites used, 08 giving 8 in the example; a
                    // shorter sentence gives 0.
                    if(gpstmp.length > 7){

                        String pb = gpstmp[7].trim();
                        if( jbaseMoji.IntCheck(pb) ){
                            return  Integer.parseInt(pb);
                        }
                    }
                }
            }catch(Throwable e){
                AppData.SCH2(e.toString());
            }
            return 0;
        }
        //ggaのＨＤＯＰ ##############################
        public double GetGpsHDOP(){
            try{
                if(    m_gga == null
                        || m_gga.length() <= 0   ){
                    //なにもなし
                }else{
                    String[] gpstmp = m_gga.split(",");

                    // Field 8 is HDOP, 0.9 in the example; a missing or rejected field returns 0,
                    // so 0 also means unknown.
                    if(gpstmp.length > 8){

                        String pb = gpstmp[8].trim();
                        if( jbaseMoji.DoubleCheck(pb) ){
                            return  Double.parseDouble(pb);
                        }
                    }
                }
            }catch(Throwable e){
                AppData.SCH2(e.toString());
            }
            return 0;
        }

        //度分秒の表示で 1-2-3.4 を組み合わせの文字列　########################
        public String GetLat_DMS(){
            // Field 2 is the latitude in ddmm.mmmm; the hemisphere field is not read. The split
            // and the index are outside any try, so m_gga must be non-null with at least three
            // fields or the exception reaches the caller.
            String[] tmp = m_gga.split(",");
            return GetLatLocDecode(tmp[2]);
        }
        //度分秒の表示で 1-2-3.4 を組み合わせの文字列　##########################################
        public String GetLon_DMS(){
            String[] tmp = m_gga.split(",");

            // Field 4 is the longitude in dddmm.mmmm; the third degree digit is handled because
            // GetLatLocDecode splits relative to the decimal point.
            return GetLatLocDecode(tmp[4]);
        }
        //ggaの9番目と11番目の高度の値を足した数を返す。　#############################################
        public double GetDaentaikou(){

            try{
                // Adds field 9, the antenna altitude, and field 11, the geoid separation: 545.4 +
                // 46.9 = 592.3 in the example. A missing or non-numeric field returns 0 without
                // logging, so 0 cannot be told from a real zero height.
                String[] ssb = m_gga.split(",");
                String sus = ssb[9];
                String sns = ssb[11];
                return Double.parseDouble(sus) + Double.parseDouble(sns);

            }catch(Throwable e){
                return 0;
            }
        }

        //////////////////////////////////////////////////////////////////////////////////////////////////////////////
        ////  ggaの緯度経度を受け取ってＤＤＤ-ＭＭ-ＳＳ．ＳＳＳＳＳの形で返す
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        protected String GetLatLocDecode(String sSource){
            String ret = "";
            double dTmp = 0d;

            try{
                // The value is split two characters before the point: 4807.038 gives 48 and
                // 07.038, and 01131.000 gives 011 and 31.000. With no point the result is empty;
                // with fewer than two digits before it, substring throws and the catch below
                // handles it.
                int kuriage = sSource.indexOf(".");
                if( kuriage == -1 ) return "";

                //小数点の2文字前までが度、以降が分
                int loop = kuriage-2;

                String sTmp = sSource.substring(0,loop);
                String mSec = sSource.substring(loop);

                // 48 + 7.038 / 60 = 48.1173 degrees. The value goes through radians so that
                // jkeisan.rad_to_dms yields the parts; its sign output jPlas is not used.
                dTmp = Double.parseDouble(mSec) / 60f;
                dTmp += Double.parseDouble(sTmp);


                dTmp = jkeisan.make_radian(dTmp);

                short Deg   = 0;
                short Min   = 0;
                double Sec  = 0d;

                JShort jDeg = new JShort();
                JShort jMin = new JShort();
                JDouble jSec = new JDouble();
                JByte jPlas = new JByte();


                jkeisan.rad_to_dms(dTmp, jDeg, jMin, jSec, jPlas);
                Deg	= jDeg.GetValue();
                Min	= jMin.GetValue();
                Sec	= jSec.getValue();

                // 48.1173 degrees gives 48-07-02.28000: minutes have two digits, and seconds are
                // zero padded to width 8 with five decimals.
                ret = String.format("%d-%02d-%08.5f",Deg,Min,Sec);
            }catch(Throwable e){
                // A failure is counted in m_Debug rather than logged.
                ++m_Debug;
                ret = "";
            }

            return ret;
        }

        //gpsが使用した補正gpsのＩＤを返す。
        public String GetGpsDiffID(){

            try{
                if(    m_gga == null
                        || m_gga.length() <= 0  ) return "";

                String[] tmp = m_gga.split(",");

                // Field 14 is the differential station ID joined to the checksum, as in 0000*47,
                // and only a split into exactly two parts yields an ID. In the example the field
                // is *47, which splits into an empty ID and 47, so the result is empty.
                if( tmp.length <= 14 ) return "";

                tmp = tmp[14].trim().split("\\*");

                if( tmp.length != 2 )return "";

                return tmp[0];

            }catch(Throwable e){
                AppData.SCH2(e.toString());
            }
            return "";

        }

        //絶対時間を返す
        public SYSTEMTIME GetDataTimeUTC(){
            try{
                String[] hojouZikoku = m_gga.split(",");

                // Field 1 is UTC time as hhmmss with an optional fraction, 123519.29 giving
                // 12:35:19. GGA has no date, so it comes from m_Yobi, which must hold year, month
                // and day.
                String sTmp = hojouZikoku[1];//時刻だ
                String sHours = sTmp.substring(0, 2);
                String sMinutes = sTmp.substring(2, 4);
                String sSeconds = sTmp.substring(4, sTmp.length());

                double fSeconds = Double.parseDouble(sSeconds);

                int iHours = Integer.parseInt(sHours);
                int iMinutes = Integer.parseInt(sMinutes);
                int iSeconds = (int) Math.floor(fSeconds);
                sTmp = this.m_Yobi;//日にちはm_Yobiに保持

                String[] sAllDays = sTmp.split(",");
                SYSTEMTIME s = new SYSTEMTIME();
                s.wYear = Short.parseShort(sAllDays[0]);
                s.wMonth = Short.parseShort(sAllDays[1]);
                s.wDay = Short.parseShort(sAllDays[2]);
                s.wHour = (short) iHours;
                s.wMinute = (short) iMinutes;
                s.wSecond = (short) iSeconds;
                // The fraction is truncated to milliseconds, and the small addition stops binary
                // error from losing one: 19.29 - 19 is slightly under 0.29, so 289.99999... +
                // 0.00001 truncates to 290, not 289.
                s.wMilliseconds = (short) (((fSeconds - iSeconds) * 1000d) + 0.00001);

                return s;
            }catch(Throwable e){
                // Any parse failure, including a short or empty m_Yobi, is logged and returns
                // null.
                AppData.SCH2(e.toString());
            }

            return null;
        }

        //ｇｇａ　ｌａｔ　ｌｏｎ　を度に直して、計算に使いやすいよう時刻＆度を求める。
        public static class gga_kaiseki_modorshiReverse{
            /**
             * Filetime from SYSTEMTIME.SystemTimeToFiletime, compared as a plain long by
             * GetNewGpsJGGA.
             */
            public long   m_zikoku;//時刻
            public double m_lat;//度
            public double m_lon;//度
        }
        /**
         * Returns decimal degrees and a comparable time together, or null when any part fails to
         * parse.
         */
        public gga_kaiseki_modorshiReverse gga_kaiseki_modorshi(){

            try{
                gga_kaiseki_modorshiReverse ret = new gga_kaiseki_modorshiReverse();

                String[] hojouZikoku = m_gga.split(",");

                String DoLat = hojouZikoku[2];
                String DoLon = hojouZikoku[4];

                JInteger Tate1	= new JInteger(0);
                JInteger Yoko1	= new JInteger(0);
                JDouble Byou1	= new JDouble(0);
                JShort plas1	= new JShort((short)0);
                GetDoFunByouBydddmmmmmm(DoLat,	Tate1, Yoko1, Byou1, plas1);

                JInteger Tate2	= new JInteger(0);
                JInteger Yoko2	= new JInteger(0);
                JDouble Byou2	= new JDouble(0);
                JShort plas2	= new JShort((short)0);
                GetDoFunByouBydddmmmmmm(DoLon,	Tate2, Yoko2, Byou2, plas2);

                // The degree, minute and second parts are turned into radians and back into
                // decimal degrees, so 4807.038 ends near 48.1173.
                double dLat = jkeisan.make_radian(Tate1.GetValue(), Yoko1.GetValue(), Byou1.getValue() );
                double dLon = jkeisan.make_radian(Tate2.GetValue(), Yoko2.GetValue(), Byou2.getValue() );

                dLat = jkeisan.rad_to_d(dLat);
                dLon = jkeisan.rad_to_d(dLon);

                // The time is built the same way as in GetDataTimeUTC, so an entry that fails
                // there also fails here.
                String sTmp = hojouZikoku[1];//時刻だ
                String sHours = sTmp.substring(0, 2);
                String sMinutes = sTmp.substring(2, 4);
                String sSeconds = sTmp.substring(4, sTmp.length());

                double fSeconds = Double.parseDouble(sSeconds);

                int iHours = Integer.parseInt(sHours);
                int iMinutes = Integer.parseInt(sMinutes);
                int iSeconds = (int) Math.floor(fSeconds);
                sTmp = this.m_Yobi;//日にちはm_Yobiに保持

                String[] sAllDays = sTmp.split(",");
                SYSTEMTIME s = new SYSTEMTIME();
                s.wYear = Short.parseShort(sAllDays[0]);
                s.wMonth = Short.parseShort(sAllDays[1]);
                s.wDay = Short.parseShort(sAllDays[2]);
                s.wHour = (short) iHours;
                s.wMinute = (short) iMinutes;
                s.wSecond = (short) iSeconds;
                s.wMilliseconds = (short) (((fSeconds - iSeconds) * 1000d) + 0.00001);



                long lTime = SYSTEMTIME.SystemTimeToFiletime(s);

                ret.m_lat = dLat;
                ret.m_lon = dLon;
                ret.m_zikoku = lTime;

                return ret;
            }catch(Throwable e){
                AppData.SCH2(e.toString());
            }
            return null;
        }
        //出力オプション(キー→値)にこの点のGNSS情報を入れる。マップにあるキーだけ値を置き換える
        public static void GetGpsOption_InstallDatas2(JGGAhojo a_jGga, HashMap<String,String> tehaimap){
            FPointXYZ hensa = a_jGga.m_HyojunHensa;
            // Only keys already present in tehaimap are filled: each recognised key gets its value
            // replaced in place with setValue, which leaves the map's structure unchanged, and
            // other keys keep their values.
            for(Map.Entry<String,String> ent : tehaimap.entrySet()){
                switch(ent.getKey()){
                    // A null time becomes an empty string rather than a null value.
                    case "[GNSS日付]":{ SYSTEMTIME st = a_jGga.GetDataTimeUTC(); ent.setValue(st == null ? "" : st.toStringS2()); break;}   //GGAの時刻(UTC)
                    case "[GNSS補正有無]": ent.setValue(a_jGga.GetGpsQualityToString().trim()); break;
                    case "[GNSSHDOP]": ent.setValue(String.format("%.2f", a_jGga.GetGpsHDOP())); break;
                    case "[GNSSPDOP]": ent.setValue(String.format("%.2f", a_jGga.m_PDOP)); break;
                    case "[GNSSSVS]": ent.setValue(String.valueOf(a_jGga.GetGpsSVs())); break;
                    case "[GNSSCNT]": ent.setValue(String.valueOf(a_jGga.m_Count)); break;
                    // A missing deviation point gives an empty string for this key and the three
                    // per-axis keys that follow; this key takes its value from
                    // Brbr3GpsKakunin.GetCalHyouzyunHensa2D on x and y.
                    case "[GNSSHYOUJUNHENSA]": ent.setValue(hensa == null ? "" : String.format("%.3f", Brbr3GpsKakunin.GetCalHyouzyunHensa2D(hensa.x, hensa.y))); break;
                    case "[GNSSHYOUJUNHENSAX]": ent.setValue(hensa == null ? "" : String.format("%.3f", hensa.x)); break;
                    case "[GNSSHYOUJUNHENSAY]": ent.setValue(hensa == null ? "" : String.format("%.3f", hensa.y)); break;
                    case "[GNSSHYOUJUNHENSAZ]": ent.setValue(hensa == null ? "" : String.format("%.3f", hensa.z)); break;
                    case "[DAENTAIKOU]": ent.setValue(String.format("%.3f", a_jGga.GetDaentaikou())); break;
                }
            }
        }
        //指定の形式で緯度と経度の文字を作る####################
        public String toStringByLatLon(int DD_MM_SS_flag){

            // The flag selects 1 decimal degrees, 2 degrees and minutes, or 3 degrees, minutes and
            // seconds; any other value gives two empty parts, a lone comma. There is no try here,
            // so a malformed m_gga throws to the caller.
            String[] hojouZikoku = m_gga.split(",");

            String DoLat = hojouZikoku[2];
            String DoLon = hojouZikoku[4];

            JInteger Tate1	= new JInteger(0);
            JInteger Yoko1	= new JInteger(0);
            JDouble Byou1	= new JDouble(0);
            JShort plas1	= new JShort((short)0);
            GetDoFunByouBydddmmmmmm(DoLat,	Tate1, Yoko1, Byou1, plas1);

            JInteger Tate2	= new JInteger(0);
            JInteger Yoko2	= new JInteger(0);
            JDouble Byou2	= new JDouble(0);
            JShort plas2	= new JShort((short)0);
            GetDoFunByouBydddmmmmmm(DoLon,	Tate2, Yoko2, Byou2, plas2);

            // Separators become spaces, so flag 2 turns 4807.038 into 48 07.038000.
            DoLat	= RagianToChikyuuString2(Tate1.GetValue(), Yoko1.GetValue(), Byou1.getValue(), DD_MM_SS_flag, ' ');
            DoLon	= RagianToChikyuuString2(Tate2.GetValue(), Yoko2.GetValue(), Byou2.getValue(), DD_MM_SS_flag, ' ');

            return String.format("%s,%s", DoLat,DoLon);
        }
        /////////////////////////////////////////////////////////////////////////////////////////////////////////
        ////  dddmm.mmmm形式の文字列を度・分・秒に分けて返す。
        //////////////////////////////////////////////////////////////////////////////////////////////////////////
        private static void GetDoFunByouBydddmmmmmm(String DoDo, JInteger Tate, JInteger Yoko, JDouble Byou,JShort Plas)	{

            // The split is the same as in GetLatLocDecode. The input needs a point with at least
            // two characters before it, or substring throws to the caller.
            int iRag1 = DoDo.indexOf(".");
            iRag1	-= 2;

            String sTmp1 = DoDo.substring(0, iRag1);
            String smm = DoDo.substring(iRag1, DoDo.length() );


            double dTmp1 =  Double.valueOf(sTmp1) + ( Double.valueOf(smm) / 60f );


            // Results come back through the holder arguments Tate, Yoko, Byou and Plas.
            JUtmSource.DecimaldddddddToD_F_B(dTmp1, Tate, Yoko, Byou, Plas);

        }

        //従来の書き方でハイフンの部分を任意の文字変換
        static private String RagianToChikyuuString2(int Deg,int Min,double Sec,int DD_MM_SS_flag,char hypen){

						        String ret = "";

						        String sForm = "";

						        JDouble		jSecond		= new JDouble(0);
						        JInteger	jMinute		= new JInteger(0);
						        JInteger	jDegree		= new JInteger(0);

						        // Passing the parts through radians and jkeisan.rad_to_dms
						        // normalizes them before all three formats use them.
						        double rad = jkeisan.make_radian(Deg, Min, Sec);
						        jkeisan.rad_to_dms(rad, jDegree, jMinute, jSecond);
						        switch( DD_MM_SS_flag ){
						            case 3:
						                // Seconds are width 7 with four decimals, so a value under
						                // ten is padded with a space, as in 48-07- 2.2800.
						                sForm = "%d-%02d-%7.4f";
						                ret = String.format(sForm,jDegree.GetValue(),jMinute.GetValue(),jSecond.getValue() );
						                break;
						            case 1:
						                sForm = "%12.8f";
						                // 48 + (7 + 2.28 / 60) / 60 = 48.1173, printed in width 12
						                // with eight decimals.
						                double dTmp = jMinute.GetValue() + (jSecond.getValue()/60f);
						                dTmp /= 60f;
						                dTmp += jDegree.GetValue();

						                ret = String.format(sForm,dTmp);
						                break;
						            case 2:
						                // Minutes are zero padded to width 9 with six decimals, as
						                // in 48-07.038000.
						                sForm = "%d-%09.6f";
						                dTmp = jMinute.GetValue() + (jSecond.getValue()/60f);
						                ret = String.format(sForm,jDegree.GetValue(),dTmp);
						                break;

						        }
        // Each hyphen separator in the formatted text becomes the hypen character passed in.
        ret = ret.replace("-", String.valueOf(hypen) );
        return ret;}

    }

    /**
     * The cache is reset with the map, so GetNewGpsJGGA cannot return an entry that is no longer
     * stored.
     */
    public void clear(){
        m_gpsInfos.clear();
        m_lastHozonGps = null;
    }

    public void GpsDataPut(String Cid,JGGAhojo a_Data){
        AppData2.m_MainDocument.GetIOGpsSentence();

        // An existing Cid is overwritten. The stored entry becomes the cached newest entry without
        // any time comparison, until the next put or clear.
        m_gpsInfos.put(Cid, a_Data);

        m_lastHozonGps = a_Data;
    }

    public void WriteSVTh( DataOutputStream out ) throws Exception{
        try{
            // Writes the version byte, the entry count, then per entry the key and the fields in
            // fixed order; ReadSVTh reads the same order, so a change must be made in both.
            out.writeByte(m_version);
            //マップの数を書く

            ArrayList tmpList = jbase.HashMapToStringsOfAll_ObjectS(m_gpsInfos);
            // The count written is the size of the list built from the map, so it matches the
            // number of records that follow.
            int tmpCnt = tmpList.size();

            //ＥＮＴ数を書いて
            out.writeInt(tmpCnt);
            //あとはアイテムの集合体をGPSの情報
            for( int w=0;w<tmpCnt;++w){

                jbase.HshmapResultS owamascript = (jbase.HshmapResultS) tmpList.get(w);

                StringSV.WriteSVDirectTh(owamascript.m_key,out);
                JGGAhojo inf = (JGGAhojo)owamascript.m_value;

                // The strings come in the order sentence, SV info, m_Yobi date, before the
                // numbers.
                StringSV.WriteSVDirectTh(inf.m_gga,out);
                StringSV.WriteSVDirectTh(inf.m_SVinfo,out);

                StringSV.WriteSVDirectTh(inf.m_Yobi,out);

                out.writeDouble(inf.m_PDOP);
                out.writeDouble(inf.m_VDOP);

                out.writeInt(inf.m_Count);

                out.writeDouble(inf.m_SuiteiSeido1);
                out.writeDouble(inf.m_SuiteiSeido2);


                // Each optional point is preceded by a flag byte, 0 for null and 1 for present,
                // and only a present point writes its own data.
                if(inf.m_HyojunHensa == null){
                    out.writeByte((byte)0x00);
                }else{
                    out.writeByte((byte)0x01);
                    inf.m_HyojunHensa.WriteSVTh(out);
                }
                if(inf.m_SetnaiKakusa == null){
                    out.writeByte((byte)0x00);
                }else{
                    out.writeByte((byte)0x01);
                    inf.m_SetnaiKakusa.WriteSVTh(out);
                }
            }
        }catch(Throwable e){
            // The stream may already hold part of a record when the fixed-message Exception is
            // thrown.
            AppData.SCH2(e.toString());
            throw new Exception("IOGpsSentenceAndroid write error");
        }

    }

    /**
     * Reads only the header, skipping the version byte without checking it, and leaves the stream
     * at the first record. On failure Err holds the error text and 0 is returned, the same value
     * as an empty set, so callers tell the two apart by Err.
     */
    public static int ReadSVThDataCount( DataInput in , StringBuffer Err ){
        Err.setLength(0);//クリアー

        try{
            in.readByte();

            return in.readInt();//数を返す

        }catch(Throwable e){
            Err.append(e.toString());
            AppData.SCH2(e.toString());
        }

        return 0;
    }

    public void ReadSVTh( DataInputStream in ) throws Exception{
        try{
            byte fb = in.readByte();
            // Versions newer than m_version are rejected; older or equal ones are read with the
            // current record layout.
            if( fb > m_version ){
                String sErr = String.format("CpsInData VersionError(%d)",fb);

                throw new Exception(sErr);
            }
            int anount = in.readInt();

            // The map is replaced before any record is read, so a failure midway keeps only the
            // records read so far; m_lastHozonGps is not reset here.
            m_gpsInfos = new HashMap<String,JGGAhojo>(anount * 8);

            for( int u=0;u<anount;++u){
                JGGAhojo ojo = new JGGAhojo();

                String Cid = StringSV.ReadSVDirectTh(in);
                ojo.m_gga = StringSV.ReadSVDirectTh(in);
                ojo.m_SVinfo = StringSV.ReadSVDirectTh(in);
                ojo.m_Yobi = StringSV.ReadSVDirectTh(in);
                ojo.m_PDOP		= in.readDouble();
                ojo.m_VDOP		= in.readDouble();
                ojo.m_Count	= in.readInt();
                ojo.m_SuiteiSeido1	= in.readDouble();
                ojo.m_SuiteiSeido2	= in.readDouble();
                // Only a flag byte of exactly 1 reads a point; any other value leaves the field
                // null, matching the 0 that WriteSVTh writes for null.
                if( in.readByte() == (byte)0x01 ){
                    ojo.m_HyojunHensa = new FPointXYZ();
                    ojo.m_HyojunHensa.ReadSVTh(in);
                }
                if( in.readByte() == (byte)0x01 ){
                    ojo.m_SetnaiKakusa = new FPointXYZ();
                    ojo.m_SetnaiKakusa.ReadSVTh(in);
                }

                // A Cid that appears twice in the stream keeps the later record.
                m_gpsInfos.put(Cid,ojo);
            }

        }catch(Throwable e){
            AppData.SCH2(e.toString());
            throw new Exception("IOGpsSentenceAndroid read error");
        }

    }

    /**
     * Returns a new list of the non-null entries, oldest GGA time first; it is empty, never null,
     * when the map is null or empty.
     */
    public ArrayList<JGGAhojo> createSortedGGAList() {
        HashMap<String, JGGAhojo> gpsInfoMap = m_gpsInfos;
        ArrayList<JGGAhojo> sortedGGAList = new ArrayList<JGGAhojo>();
        if (gpsInfoMap == null) return sortedGGAList;

        ArrayList<JGGAhojo> tempList = new ArrayList<JGGAhojo>(gpsInfoMap.size());
        for (Map.Entry<String, JGGAhojo> entry : gpsInfoMap.entrySet()) {
            JGGAhojo gps = entry.getValue();
            if (gps != null) {
                tempList.add(gps);//配列化
            }
        }
        Collections.sort(tempList, new Comparator<JGGAhojo>() {
            @Override
            public int compare(JGGAhojo arg0, JGGAhojo arg1) {
                long arg0filetime = 0l;
                long arg1filetime = 0l;
                //ＧＧＡが無いものは時刻0として扱う
                if (arg0 != null && arg0.m_gga != null && arg0.m_gga.length() > 0) {
                    // GetDataTimeUTC uses the m_Yobi date as well as the GGA time.
                    arg0filetime = SYSTEMTIME.SystemTimeToFiletime(arg0.GetDataTimeUTC());
                }
                if (arg1 != null && arg1.m_gga != null && arg1.m_gga.length() > 0) {
                    arg1filetime = SYSTEMTIME.SystemTimeToFiletime(arg1.GetDataTimeUTC());
                }

                // Explicit comparison avoids the overflow that subtracting longs could cause;
                // Collections.sort is stable, so equal times keep the map's iteration order.
                if (arg0filetime < arg1filetime) {
                    return -1;
                } else if (arg0filetime > arg1filetime) {
                    return 1;
                }
                return 0;
            }
        });
        sortedGGAList = tempList;
        return sortedGGAList;
    }
    /**
     * Cache for GetNewGpsJGGA, where null forces a new scan; it is transient and not part of the
     * WriteSVTh format.
     */
    private transient JGGAhojo m_lastHozonGps = null;

}
