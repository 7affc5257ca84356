/*
 * Splits raw NMEA byte or char streams into single sentences, then decodes several sentence kinds:
 * $PJSI identification, GSV satellite lists, GGA fixes, GNS satellite counts, RMC and GGA-as-RMC
 * fixes, and GSA dilution values. Decoders write into caller-supplied holders (JInteger, JDouble,
 * JGgaStruct, RmcSokuiResult) and report success as a boolean, or return null or an empty string
 * on failure, logging through AppData. The timestamp paths for GGA and GGA-as-RMC take only the
 * time of day from the sentence and the date from the device clock, and the RMC-style paths step
 * that date one minute back or ahead around midnight. The only shared mutable state is the static
 * counter m_mCCDebug, which limits one log message to the first oversized sentence.
 */
package zallavan.aruq2017.gpspac;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;

import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JShort;
import selleNo.be.hm.primitive.JByte;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Has no instance fields, so the non-static decoders depend only on their arguments, the device
 * clock and AppData configuration.
 */
public class JNmeaLoader {


    final public static int SOKUCHI_DATUM_BESSEL_OLD					= 0;
    final public static int SOKUCHI_DATUM_2000							= 1;
    final public static int SOKUCHI_DATUM_UTM							= 2;


    /**
     * Counts sentences that GetNmeaSentenceX drops for being 130 bytes or longer; only the first
     * one (counter still 0) is logged, later ones just increment it. It is static, so the count is
     * shared by all callers.
     */
    static int m_mCCDebug=0;

    /**
     * Returns true whenever the line starts with $PJSI and has at least six comma fields, even if
     * the kind field is not an integer, in which case both outputs are -1. Field 4 gives the kind,
     * and only the first character of field 5 is read as the version. Any other line returns false
     * with both outputs set to -1.
     */
    public static boolean Format_Decorder_$PJSI(String source,JInteger ideGPS ,JInteger idePJSIVersion)
    {
        // indexOf == 0 requires the tag at the very start of the string, not just anywhere in it.
        if (source.indexOf("$PJSI") ==0)
        {
            // String.split keeps empty fields between commas but drops trailing empty ones, so a
            // line ending in empty fields can fall below the six-field minimum.
            String output[] = source.split("\\,");
            if (output.length>=6)
            {

                int kind =-1;
                int pjsiVersion =-1;

                {
                    String tmp1 = output[4].trim();

                    // A non-integer kind is still reported as a PJSI sentence (true, with -1
                    // outputs), so callers can tell it apart from a line that is not PJSI at all.
                    if (jbaseMoji.IntCheck(tmp1)   ==false)
                    {
                        ideGPS.SetValue(-1);
                        idePJSIVersion.SetValue(-1);
                        return true;
                    }

                    kind =Integer.parseInt(tmp1);
                }

                {
                    String tmp1 = output[5];

                    // An empty field 5 leaves the version at -1 while the kind is still reported.
                    if (tmp1.length()>0)
                    {
                        // Only the first character is kept, e.g. "3A" becomes "3" and gives
                        // version 3; a non-digit first character leaves -1.
                        tmp1 =tmp1.substring(0,1).trim();
                        if (jbaseMoji.IntCheck(tmp1)==true)
                        {
                            pjsiVersion =Integer.parseInt(tmp1);
                        }

                    }
                }

                ideGPS.SetValue(kind);
                idePJSIVersion.SetValue(pjsiVersion);
                return true;
            }
        }

        ideGPS.SetValue(-1);
        idePJSIVersion.SetValue(-1);
        return false;
    }

    /**
     * Collects the satellite blocks of one GSV sentence as GSV2018 items, each block being an id
     * followed by three numeric fields, with the first block starting at field 4. Returns null
     * when the sentence has no '*'; otherwise returns a list, which may be empty. Items already
     * collected are kept if a later block fails.
     */
    protected static ArrayList<GSVOneData2018.GSV2018> Format_Decorder_GSV2018(String source)
    {
        if (source.indexOf("*") ==-1)
        {
            return null;
        }

        // Putting a comma before '*' turns the checksum into a field of its own, so the last
        // numeric value is separated from "*hh" and any field containing '*' marks the end of the
        // satellite data.
        source =source.replace("*",",*");

        ArrayList<GSVOneData2018.GSV2018> retval = new ArrayList<GSVOneData2018.GSV2018>();

        // Used only for its length of 1, so the offsets +1, +2 and +3 address the three fields
        // after the id.
        String syuuki =",";

        // Field index of the first satellite id; in a GSV sentence, fields 0-3 are the tag, the
        // message count, the message number and the number of satellites in view.
        int searchStart =4;

        // Each lookup has its own flag, and the loop stops as soon as any flag comes back as 1.
        JInteger ideCanLoopNext = new JInteger();
        JInteger ideCanLoopNext2 = new JInteger();
        JInteger ideCanLoopNext3 = new JInteger();
        JInteger ideCanLoopNext4 = new JInteger();

        // Each pass reads one four-field block. It exits on a flag of 1, on a field containing
        // '*', or on any exception.
        while (true)
        {
            try
            {
                String tmpID = smallbase.FindSearchEX_ER(source, ',', searchStart, ideCanLoopNext);
                if (ideCanLoopNext.GetValue() ==1)
                {
                    break;
                }

                // Reaching the checksum field means there are no more blocks, which also covers
                // messages with fewer than four satellites.
                if (tmpID.indexOf("*") != -1)
                {
                    break;
                }

                // An empty id skips the whole block without creating an item.
                if (tmpID.compareTo("") !=0 )
                {

                }
                else
                {
                    // each satellite takes 4 fields
                    searchStart += 4;
                    continue;
                }

                String tmpIdo = smallbase.FindSearchEX_ER(source, ',', searchStart +syuuki.length(), ideCanLoopNext2);
                if (ideCanLoopNext2.GetValue() ==1)
                {
                    break;
                }
                if (tmpIdo.indexOf("*") != -1)
                {
                    break;
                }
                // Empty values become "0" so that parseDouble does not throw. A block whose two
                // angle fields are both empty is then dropped by the zero check below.
                if (tmpIdo.compareTo("")==0)
                {
                    tmpIdo ="0";
                }

                String tmpKeido = smallbase.FindSearchEX_ER(source, ',', searchStart +syuuki.length()*2, ideCanLoopNext3);
                if (ideCanLoopNext3.GetValue() ==1)
                {
                    break;
                }
                if (tmpKeido.indexOf("*") != -1)
                {
                    break;
                }
                if (tmpKeido.compareTo("")==0)
                {
                    tmpKeido ="0";
                }

                String tmpSn = smallbase.FindSearchEX_ER(source, ',', searchStart +syuuki.length()*3, ideCanLoopNext4);
                if (ideCanLoopNext4.GetValue() ==1)
                {
                    break;
                }
                if (tmpSn.indexOf("*") != -1)
                {
                    break;
                }
                if (tmpSn.compareTo("")==0)
                {
                    tmpSn ="0";

                }


                GSVOneData2018.GSV2018 inItem = new GSVOneData2018.GSV2018();

                // abs turns a negative id into a positive one. A non-numeric id throws, and the
                // catch ends the loop while keeping the items already added.
                inItem.id = Math.abs(Integer.parseInt(tmpID));
                double Ido =	Double.parseDouble(tmpIdo);
                double Keido =	Double.parseDouble(tmpKeido);
                double Sn =	Double.parseDouble(tmpSn);

                // The cast truncates toward zero, e.g. "45.7" gives 45. Keido goes to H_KAKU and
                // Ido to K_KAKU.
                inItem.H_KAKU = (int)Keido;
                inItem.K_KAKU = (int)Ido;
                inItem.SNR = (int)Sn;

                // The talker prefix selects the constellation kind. For $GPGSV, CheckKindNormal on
                // the id replaces the provisional 1. $GB and $BD share 6, $GQ and $QZ share 4, and
                // any unlisted prefix gets 8.
                if (source.indexOf("$GPGSV") ==0)
                {
                    inItem.m_kind =1;

                    int kind =GSVOneData2018.CheckKindNormal(Math.abs(inItem.id));
                    inItem.m_kind =kind;

                }
                else if (source.indexOf("$GLGSV") ==0)
                {
                    inItem.m_kind =3;
                }
                else if (source.indexOf("$GAGSV") ==0)
                {
                    inItem.m_kind =5;
                }
                else if (source.indexOf("$GBGSV") ==0)
                {
                    inItem.m_kind =6;
                }
                else if (source.indexOf("$BDGSV") ==0)
                {
                    inItem.m_kind =6;
                }
                else if (source.indexOf("$GQGSV") ==0)
                {
                    inItem.m_kind =4;
                }
                else if (source.indexOf("$QZGSV") ==0)
                {
                    inItem.m_kind =4;
                }
                else if (source.indexOf("$GSGSV") ==0)
                {
                    inItem.m_kind =2;
                }
                else if (source.indexOf("$GIGSV") ==0)
                {
                    inItem.m_kind =7;
                }
                else
                {
                    inItem.m_kind =8;
                }

                // Each item is stamped with the local clock at the moment of decoding, not with a
                // time from the sentence.
                inItem.m_Datetime = SYSTEMTIME.GetLocalTimeF();

                // A block whose two angle values are both 0, including both empty, is not added to
                // the result.
                if (Keido == 0 && Ido == 0)
                {
                    String deasble = Thread.currentThread().toString();
                }
                else
                {
                    retval.add(inItem);
                }



            }
            catch (Throwable e)
            {
                // Logs without a toast and returns the items collected so far.
                AppData.SCH2NoToast("GSV_解析#" + e.toString());
                break;
            }

            // Moves on to the next four-field block.
            searchStart += 4;
        }

        retval.size();

        return retval;
    }

    /**
     * Decodes a GGA sentence into outbuf, and mirrors the result into inbuf when it is non-null.
     * Returns true only when the time, satellite count, HDOP and both coordinates all parse. Both
     * buffers are cleared first, so after a false return they may hold partial data. Coordinates
     * go from ddmm.mmmm to radians and then to degree, minute, second and sign parts via jkeisan.
     * m_HZ is the antenna height minus baseStationAlt.
     */
    public boolean GGA_Decord_1999(JGgaStruct inbuf, JGgaStruct outbuf, String InSourceGGA, int delayDay, double
            baseStationAlt, SYSTEMTIME timeNow) {
        boolean retval = false;
        // ggaBuf is the same object as outbuf, not a copy, so every write lands in the caller's
        // object.
        JGgaStruct ggaBuf = outbuf;
        String tmpS;
        String tmpB;
        int latDoLength;
        try {
            ggaBuf.Free();
            if (inbuf != null) {
                inbuf.Free();
            }

            // The 60 to 99 character window rejects short or overlong lines before any splitting.
            if (InSourceGGA == null || InSourceGGA.length() == 0 || InSourceGGA.length() > 99 || InSourceGGA.length() < 60)
            {
                return false;
            }


            String[] viewSokuides = InSourceGGA.split(",");
            // At least 15 fields are needed because index 14, the base id with the checksum, is
            // read below.
            if (viewSokuides.length < 15)
            {
                return false;
            }

            for (int i = 0, loopTo = viewSokuides.length - 1; i <= loopTo; i++)
                viewSokuides[i] = viewSokuides[i].trim();

            // The time field is hhmmss.sss: "123519.25" gives hour 12, minute 35 and seconds
            // 19.25. A field shorter than 4 characters throws here and is caught by the outer
            // handler.
            tmpS = viewSokuides[1].substring(0, 2);
            String tmpF = viewSokuides[1].substring(2, 4);
            tmpB = viewSokuides[1].substring(4);

            SYSTEMTIME tmpSystime = new SYSTEMTIME();

            double tmpSeconds;
            try
            {
                tmpSystime.wHour = Short.parseShort(tmpS);
                tmpSystime.wMinute = Short.parseShort(tmpF);
                tmpSeconds = Double.parseDouble(tmpB);
            }
            catch (Exception timeConv)
            {
                return false;
            }

            // Seconds are split into a whole part and a fraction. The 1e-7 nudge keeps a fraction
            // that comes out as 0.28999999… from truncating to 289 ms instead of 290.
            tmpSystime.wSecond = (short)(int)Math.floor(tmpSeconds);
            tmpSystime.wMilliseconds = (short)(int)(((tmpSeconds - (double)tmpSystime.wSecond) + 0.0000001d) * 1000d);

            // Raw zone offset in minutes, e.g. 540 for UTC+9. getRawOffset leaves out daylight
            // saving.
            short tmpMin = (short)(Calendar.getInstance().getTimeZone().getRawOffset() / 1000 / 60);

            SYSTEMTIME tmpNow;
            // A supplied timeNow is changed in place, because its time-of-day fields are
            // overwritten below.
            if (timeNow != null)
            {
                tmpNow = timeNow;
            }
            else
            {
                tmpNow = SYSTEMTIME.GetSystemTime();
            }

            // current date combined with the GGA time of day
            tmpNow.wHour = tmpSystime.wHour;
            tmpNow.wMinute = tmpSystime.wMinute;
            tmpNow.wSecond = tmpSystime.wSecond;
            tmpNow.wMilliseconds = tmpSystime.wMilliseconds;

            // The tick arithmetic below treats one minute as 60 × 10,000,000 ticks, i.e. units of
            // 100 ns.
            long tmpU64 = SYSTEMTIME.SystemTimeToFiletime(tmpNow);
            // Both branches add tmpMin minutes. For UTC+9, tmpMinInv is -540 and the else branch
            // adds 540 minutes, so 12:35 becomes 21:35 on the clock's date.
            short tmpMinInv = (short)-tmpMin;
            if (tmpMinInv >= 0)
            {
                tmpU64 -= (long)tmpMinInv * (60L * 10000000L);
            }
            else
            {
                tmpU64 += (long)(0 - tmpMinInv) * (60L * 10000000L);
            }

            ggaBuf.m_DateTime = tmpU64;
            if (inbuf != null)
            {
                inbuf.m_DateTime = tmpU64;
            }


            SYSTEMTIME.FileTimeToSystemTime(tmpU64);

            // Fields 2 and 4 are the raw latitude and longitude texts. The hemisphere fields 3 and
            // 5 are not read by this method.
            tmpS = viewSokuides[2];
            tmpB = viewSokuides[4];

            try
            {
                // Each optional numeric field falls back to 0 when empty or unparsable instead of
                // failing the sentence; a quality above 127 fails Byte.parseByte and becomes 0.
                if (viewSokuides[6].compareTo("") == 0)
                {
                    ggaBuf.m_Quality = 0;
                }
                else
                {
                    ggaBuf.m_Quality = Byte.parseByte(viewSokuides[6]);
                }
            }
            catch(Throwable quality)
            {
                ggaBuf.m_Quality = 0;
            }

            try
            {
                if (viewSokuides[7].compareTo("") == 0)
                {
                    ggaBuf.m_SVs = 0;
                }
                else
                {
                    ggaBuf.m_SVs = Byte.parseByte(viewSokuides[7]);
                }
            }
            catch(Throwable sv)
            {
                ggaBuf.m_SVs = 0;
            }

            try
            {
                if (viewSokuides[13].compareTo("") == 0)
                {
                    ggaBuf.m_hoseiAge = 0;
                }
                else
                {
                    // The small nudge before truncation turns "4.9999999" into 5, while "4.5"
                    // still gives 4.
                    double appHoseAgeF = Double.parseDouble(viewSokuides[13]);
                    appHoseAgeF += 0.00001d;

                    ggaBuf.m_hoseiAge = (int)appHoseAgeF;
                }

            }
            catch (Throwable hoseiAge)
            {
                ggaBuf.m_hoseiAge = 0;
            }

            // When the configuration integer under this key is 0, a fix with fewer than 3
            // satellites is rejected; any other value lets such sentences through.
            int HDOP_Jyouge = (AppData.m_Configsys.GetPropInt("シミュレートＮＭＥＡ"));
            if (HDOP_Jyouge == 0 && ggaBuf.m_SVs < 3)
            {
                return false;
            }

            try
            {
                if (viewSokuides[8].compareTo("") == 0)
                {
                    ggaBuf.m_HDOP = 0;
                }
                else
                {
                    ggaBuf.m_HDOP = Double.parseDouble(viewSokuides[8]);
                }

            }
            catch (Throwable kikaihfdop)
            {
                ggaBuf.m_HDOP = 0;
            }
            // An HDOP of 0, whether from an empty field, a bad field or a literal zero, always
            // rejects the fix, whatever the configuration.
            if (ggaBuf.m_HDOP == 0)
            {
                return false;
            }

            try
            {
                if (viewSokuides[9].compareTo("") == 0)
                {
                    ggaBuf.m_AntHeight = 0;
                }
                else
                {
                    ggaBuf.m_AntHeight = Double.parseDouble(viewSokuides[9]);
                }

            }
            catch (Throwable kikaihf)
            {
                ggaBuf.m_AntHeight = 0;
            }


            try
            {
                if (viewSokuides[11].compareTo("") == 0)
                {
                    ggaBuf.m_GeoidHeight = 0;
                }
                else
                {
                    ggaBuf.m_GeoidHeight = Double.parseDouble(viewSokuides[11]);
                }

            }
            catch (Throwable geo)
            {
                ggaBuf.m_GeoidHeight = 0;
            }

            // Field 14 holds the base station id followed by '*' and the checksum. A '*' beyond
            // index 16 fails the decode, and when there is no '*', m_BaseID2 is not set.
            int BeseIDstar = viewSokuides[14].indexOf('*');
            if (BeseIDstar > 16)
            {
                return false;
            }

            if (BeseIDstar != -1)
            {
                ggaBuf.m_BaseID2 = new String(viewSokuides[14].toCharArray(), 0, BeseIDstar);
            }

            // latitude is ddmm.mmmm: degrees end two digits before the dot
            int latDot = tmpS.indexOf('.');
            // A dot at index 0 or 1 leaves no room for two minute digits, so the decode fails. For
            // "3539.1234", latDoLength is 2.
            if (latDot == -1 || latDot < 2)
            {
                return false;
            }
            latDoLength = latDot - 2;
        }
        catch (Throwable sokConv)
        {
            // Any unexpected exception in header parsing, e.g. a short time field, is logged and
            // fails the decode.
            AppData.SCH2(sokConv.toString());
            return false;
        }

        double appByo;
        double appByo2;
        try
        {
            // The degree digits parse as a short and the rest, e.g. "39.1234", is taken as
            // minutes.
            ggaBuf.m_LatDo = Short.parseShort(tmpS.substring(0, latDoLength));
            appByo = Double.parseDouble(tmpS.substring(latDoLength));

            int lonDot = tmpB.indexOf('.');
            if (lonDot == -1 || lonDot < 2)
            {
                return false;
            }
            // Longitude has three degree digits: in "13945.6789" the dot is at index 5, so
            // lonDoLength is 3.
            int lonDoLength = lonDot - 2;
            ggaBuf.m_LonDo = Short.parseShort(tmpB.substring(0, lonDoLength));
            appByo2 = Double.parseDouble(tmpB.substring(lonDoLength));
        }
        catch (Throwable sokConv)
        {
            return false;
        }

        try
        {
            // Decimal degrees are degrees plus minutes/60, e.g. 35 + 39.1234/60 = 35.652057. The
            // value goes to radians, and rad_to_dms then overwrites the degree fields set above.
            double tmpKeisan = ggaBuf.m_LatDo + (appByo / 60d);
            tmpKeisan = jkeisan.make_radian(tmpKeisan);

            double tmpKeisan2 = ggaBuf.m_LonDo + (appByo2 / 60d);
            tmpKeisan2 = jkeisan.make_radian(tmpKeisan2);

            // The same holders are reused for latitude and then longitude, so the latitude parts
            // are copied out before the second call.
            JShort ideDo = new JShort();
            JShort ideFun = new JShort();
            JDouble ideByo = new JDouble();
            JByte ideHugo = new JByte();

            jkeisan.rad_to_dms(tmpKeisan, ideDo, ideFun, ideByo, ideHugo);

            ggaBuf.m_LatDo = ideDo.GetValue();
            ggaBuf.m_LatFun = ideFun.GetValue();
            ggaBuf.m_LatByo = ideByo.getValue();
            ggaBuf.m_LatHugo = ideHugo.GetValue();

            jkeisan.rad_to_dms(tmpKeisan2, ideDo, ideFun, ideByo, ideHugo);

            ggaBuf.m_LonDo = ideDo.GetValue();
            ggaBuf.m_LonFun = ideFun.GetValue();
            ggaBuf.m_LonByo = ideByo.getValue();
            ggaBuf.m_LonHugo = ideHugo.GetValue();



            // Height relative to the base station: an antenna height of 52.3 and a base of 50.0
            // give about 2.3.
            ggaBuf.m_HZ = ggaBuf.m_AntHeight - baseStationAlt;

            if (inbuf != null)
            {
                // inbuf receives the result only once decoding has fully succeeded, by copying the
                // completed ggaBuf.
                inbuf.Copy(ggaBuf);
            }

            retval = true;

        }
        catch (Throwable sokConv)
        {
            AppData.SCH2(sokConv.toString());
            return false;
        }


        return retval;

    }

    /**
     * Returns the satellite count from field 7. It returns 0 when the line length is outside 60 to
     * 99, when there are fewer than 13 fields, when field 7 is empty, or when the value does not
     * fit in a byte (above 127).
     */
    public byte GnsGetSVs(String inputStr)
    {
        byte tmpJyushinsuu = (byte)0;

        if (inputStr == null || inputStr.length() == 0 || inputStr.length() > 99 || inputStr.length() < 60)
        {
            tmpJyushinsuu = (byte)0;
        }
        else
        {
            String[] viewSokuides = inputStr.split(",");
            if (viewSokuides.length < 13)
            {
                return 0;
            }

            for (int i = 0, loopTo = viewSokuides.length - 1; i <= loopTo; i++)
                viewSokuides[i] = viewSokuides[i].trim();

            try
            {
                if (viewSokuides[7].compareTo("") == 0)
                {

                }
                else
                {
                    tmpJyushinsuu = Byte.parseByte(viewSokuides[7]);
                }
            }
            catch (Throwable sv)
            {
            }

        }

        return tmpJyushinsuu;
    }

    /**
     * Accepts a line with at least 13 comma fields whose field 3 is non-empty after trimming;
     * field values are not checked as numbers. The split is outside the try, so a null input
     * throws.
     */
    public boolean CheckGnsData(String inputStr)
    {
        String[] viewSokuides = inputStr.split(",");
        if (viewSokuides.length < 13)
        {
            return false;
        }

        for (int i = 0, loopTo = viewSokuides.length - 1; i <= loopTo; i++)
            viewSokuides[i] = viewSokuides[i].trim();

        try
        {
            if (viewSokuides[3].compareTo("") != 0)
            {

            }
            else
            {
                return false;
            }

        }
        catch (Throwable ex)
        {
            return false;

        }

        return true;
    }

    /**
     * Fills an RmcSokuiResult from a 15-field GGA sentence as if it were a valid RMC. Status and
     * mode are forced to "A", the coordinates become decimal-degree strings with 10 decimals, and
     * the date comes from the device clock. Returns true only when the resulting year is between
     * 2017 and 2099.
     */
    public boolean Tadasii_GGA_RMCLike(String inputStr, RmcSokuiResult result)
    {
        result.clear();

        String[] viewSokuides = inputStr.split(",");
        // Exactly 15 fields are required. Trailing empty fields dropped by split reduce the count
        // and fail this check.
        if (viewSokuides.length == 15)
        {
            result.m_SokuiState = "A";
            result.m_HoseInfo = "A";
            result.m_Lat = viewSokuides[2].trim();
            result.m_NS = viewSokuides[3].trim();
            result.m_Lon = viewSokuides[4].trim();
            result.m_EW = viewSokuides[5].trim();

            // ddmm.mmmm -> decimal degrees
            int latDot = result.m_Lat.indexOf(".");
            if (latDot == -1)
            {
                return false;
            }
            // The two digits before the dot are minutes: "3539.1234" gives 35 + 39.1234/60,
            // formatted as "35.6520566667". The hemisphere letters stay in m_NS and m_EW, and the
            // number itself is unsigned.
            int latMinStart = latDot - 2;
            String latDoText = result.m_Lat.substring(0, latMinStart);
            double latMin = Double.parseDouble(result.m_Lat.substring(latMinStart)) / 60.0;
            result.m_Lat = String.format("%.10f", Double.parseDouble(latDoText) + latMin);

            int lonDot = result.m_Lon.indexOf(".");
            if (lonDot == -1)
            {
                return false;
            }
            int lonMinStart = lonDot - 2;
            String lonDoText = result.m_Lon.substring(0, lonMinStart);
            double lonMin = Double.parseDouble(result.m_Lon.substring(lonMinStart)) / 60.0;
            result.m_Lon = String.format("%.10f", Double.parseDouble(lonDoText) + lonMin);

            String timeText = viewSokuides[1];
            // A time shorter than hhmmss fails before any parsing.
            if (timeText.length() < 6)
            {
                return false;
            }

            try
            {
                result.m_Time.wHour = Short.parseShort(timeText.substring(0, 2));
                result.m_Time.wMinute = Short.parseShort(timeText.substring(2, 4));
                double seconds = Double.parseDouble(timeText.substring(4));
                result.m_Time.wSecond = (short)(int)Math.floor(seconds);
                result.m_Time.wMilliseconds = (short)(int)(((seconds - (double)result.m_Time.wSecond) + 0.0000001d) * 1000d);

                // The date comes from the device clock, so only the time of day is taken from the
                // sentence.
                SYSTEMTIME timeNow = SYSTEMTIME.GetSystemTime();
                // Used only in the log lines of the two midnight corrections.
                String[] gpsTimeStrings = result.m_Time.GetLocalTimeStringA(true);

                // GPS time is still 23:59 while the device clock has passed midnight: take the date one minute back
                if (result.m_Time.wHour == 23 && result.m_Time.wMinute == 59 && timeNow.wHour == 0
                        && timeNow.wMinute == 0)
                {
                    // Moves the clock reading one minute back and keeps only its date: at 00:00 on
                    // the 2nd this gives the 1st, which matches a GPS time of 23:59.
                    SYSTEMTIME dateFix = SYSTEMTIME.FileTimeToSystemTime(SYSTEMTIME.SystemTimeToFiletime(timeNow)
                            - (60L * 10000000L));
                    timeNow.wYear = dateFix.wYear;
                    timeNow.wMonth = dateFix.wMonth;
                    timeNow.wDay = dateFix.wDay;
                    AppData.SCH2DT("NowTme#" + timeNow.toString2() + ",GpsTime#" + gpsTimeStrings[1]);
                    AppData.SCH2DT("使用値#" + result.m_Time.toString2());
                    AppData.SCH2NoToastmm("Tadasii_GGA_RMCLike:1日ズレ修復－１（OS時計進み）");
                }

                // GPS time has passed midnight while the device clock is still 23:59: take the date one minute ahead
                if (result.m_Time.wHour == 0 && result.m_Time.wMinute == 0 && timeNow.wHour == 23
                        && timeNow.wMinute == 59)
                {
                    // Moves the clock reading one minute ahead: at 23:59 on the last day of a
                    // month this gives the 1st of the next month.
                    SYSTEMTIME dateFix = SYSTEMTIME.FileTimeToSystemTime(SYSTEMTIME.SystemTimeToFiletime(timeNow)
                            + (60L * 10000000L));
                    timeNow.wYear = dateFix.wYear;
                    timeNow.wMonth = dateFix.wMonth;
                    timeNow.wDay = dateFix.wDay;
                    AppData.SCH2DT("NowTme#" + timeNow.toString2() + ",GpsTime#" + gpsTimeStrings[1]);
                    AppData.SCH2DT("使用値#" + result.m_Time.toString2());
                    AppData.SCH2NoToastmm("Tadasii_GGA_RMCLike:1日ズレ修復＋１（OS時計遅れ）");
                }

                // Only the date fields are copied, so the time of day parsed from the sentence is
                // kept.
                result.m_Time.wDay = timeNow.wDay;
                result.m_Time.wMonth = timeNow.wMonth;
                result.m_Time.wYear = timeNow.wYear;

                // A clock year outside 2017 to 2099 makes the result false, although all fields
                // are still filled.
                return result.m_Time.wYear > 2016 && result.m_Time.wYear < 2100;
            }
            catch (Exception e)
            {
                AppData.SCH2(e.toString());
                return false;
            }
        }

        return false;
    }

    /**
     * Static form of the date step in Tadasii_GGA_RMCLike. It writes the given time of day into
     * systemtime and its date from the device clock, with the same one-minute midnight
     * corrections, but without the year check. Exceptions are only logged and can leave systemtime
     * partly filled.
     */
    public static void RMCLikeInHontaiTimeDate(short wHour, short wMinute, double seconds, SYSTEMTIME systemtime)
    {
        try
        {
            systemtime.wHour = wHour;
            systemtime.wMinute = wMinute;
            systemtime.wSecond = (short)(int)Math.floor(seconds);
            systemtime.wMilliseconds = (short)(int)(((seconds - (double)systemtime.wSecond) + 0.0000001d) * 1000d);

            SYSTEMTIME timeNow = SYSTEMTIME.GetSystemTime();
            String[] gpsTimeStrings = systemtime.GetLocalTimeStringA(true);

            // GPS time is still 23:59 while the device clock has passed midnight: take the date one minute back
            if (systemtime.wHour == 23 && systemtime.wMinute == 59 && timeNow.wHour == 0 && timeNow.wMinute == 0)
            {
                SYSTEMTIME dateFix = SYSTEMTIME.FileTimeToSystemTime(SYSTEMTIME.SystemTimeToFiletime(timeNow)
                        - (60L * 10000000L));
                timeNow.wYear = dateFix.wYear;
                timeNow.wMonth = dateFix.wMonth;
                timeNow.wDay = dateFix.wDay;
                AppData.SCH2DT("!NowTme#" + timeNow.toString2() + ",GpsTime#" + gpsTimeStrings[1]);
                AppData.SCH2DT("!使用値#" + systemtime.toString2());
                AppData.SCH2NoToastmm("!Tadasii_GGA_RMCLike:1日ズレ修復－１（OS時計進み）");
            }

            // GPS time has passed midnight while the device clock is still 23:59: take the date one minute ahead
            if (systemtime.wHour == 0 && systemtime.wMinute == 0 && timeNow.wHour == 23 && timeNow.wMinute == 59)
            {
                SYSTEMTIME dateFix = SYSTEMTIME.FileTimeToSystemTime(SYSTEMTIME.SystemTimeToFiletime(timeNow)
                        + (60L * 10000000L));
                timeNow.wYear = dateFix.wYear;
                timeNow.wMonth = dateFix.wMonth;
                timeNow.wDay = dateFix.wDay;
                AppData.SCH2DT("!NowTme#" + timeNow.toString2() + ",GpsTime#" + gpsTimeStrings[1]);
                AppData.SCH2DT("!使用値#" + systemtime.toString2());
                AppData.SCH2NoToastmm("!Tadasii_GGA_RMCLike:1日ズレ修復＋１（OS時計遅れ）");
            }

            // The date fields are copied last, after any correction of timeNow.
            systemtime.wDay = timeNow.wDay;
            systemtime.wMonth = timeNow.wMonth;
            systemtime.wYear = timeNow.wYear;
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Builds an RMC sentence from a GGA sentence. Time and coordinates are copied, status and mode
     * are "A", speed and course are "0", the variation fields are empty, and the date comes from
     * RMCLikeInHontaiTimeDate. Returns "" on any exception, such as a time field that is too
     * short.
     */
    public static String GgaToRmc(String ggaSentence)
    {
        try
        {
            String[] ggaFields = ggaSentence.split("\\,");
            // The 13 fields are joined by commas with none after the last:
            // "GPRMC,time,A,lat,N,lon,E,0,0,ddmmyy,,,A".
            String[] rmcFields = new String[13];

            rmcFields[0] = "GPRMC";
            rmcFields[1] = ggaFields[1];
            rmcFields[2] = "A";
            rmcFields[3] = ggaFields[2];
            rmcFields[4] = ggaFields[3];
            rmcFields[5] = ggaFields[4];
            rmcFields[6] = ggaFields[5];
            rmcFields[7] = "0";
            rmcFields[8] = "0";

            short hour = Short.parseShort(rmcFields[1].substring(0, 2));
            short minute = Short.parseShort(rmcFields[1].substring(2, 4));
            double seconds = Double.parseDouble(rmcFields[1].substring(4));

            SYSTEMTIME rmcDate = new SYSTEMTIME();
            RMCLikeInHontaiTimeDate(hour, minute, seconds, rmcDate);
            // ddmmyy: day 5 and month 3 give "0503", followed by the year minus 2000 as two
            // digits.
            rmcFields[9] = String.format("%02d%02d%02d", rmcDate.wDay, rmcDate.wMonth, rmcDate.wYear - 2000);
            rmcFields[10] = "";
            rmcFields[11] = "";
            rmcFields[12] = "A";

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 13; i++)
            {
                if (i == 12)
                {
                    builder.append(rmcFields[i]);
                }
                else
                {
                    builder.append(rmcFields[i] + ",");
                }
            }

            String body = builder.toString();
            // The checksum covers only the body, i.e. the text between '$' and '*', as in NMEA.
            byte checksum = jbase._GetCalBCC(jbase.UnicodeToShiftJisMemory(body));
            jbase._HexToMozi(checksum);

            // %X prints the checksum as unpadded hex, and a negative byte is printed as its
            // unsigned value, e.g. -1 as FF.
            return String.format("$%s*%X", body, checksum);
        }
        catch (Throwable e)
        {
            return "";
        }
    }

    /**
     * Fills result from an RMC sentence with 12, 13 or 14 fields. Returns true only for status
     * "A", valid hhmmss and ddmmyy fields, and a year between 2017 and 2099. Years 1995 to 2016
     * are also accepted when the configuration key read in GGA_Decord_1999 is 1.
     */
    public boolean Tadasii_RMC(String inputStr, RmcSokuiResult result)
    {
        result.clear();

        String[] viewSokuides = inputStr.split(",");
        if (viewSokuides.length != 12 && viewSokuides.length != 13 && viewSokuides.length != 14)
        {
            return false;
        }

        result.m_SokuiState = viewSokuides[2].trim();

        String modeText;
        // The mode field at index 12 exists only in the longer forms; 12-field sentences are
        // treated as mode "A".
        if (viewSokuides.length > 12)
        {
            modeText = viewSokuides[12];
        }
        else
        {
            modeText = "A";
        }
        int starIndex = modeText.indexOf("*");
        // The checksum is cut off at '*', e.g. "D*6A" gives "D".
        result.m_HoseInfo = (starIndex != -1 ? modeText.substring(0, starIndex) : modeText).trim();

        String status = viewSokuides[2].trim();
        result.m_Lat = viewSokuides[3].trim();
        result.m_NS = viewSokuides[4].trim();
        result.m_Lon = viewSokuides[5].trim();
        result.m_EW = viewSokuides[6].trim();

        // ddmm.mmmm -> decimal degrees
        int latDot = result.m_Lat.indexOf(".");
        if (latDot == -1)
        {
            return false;
        }
        // Same conversion as in Tadasii_GGA_RMCLike: "13945.6789" gives 139 + 45.6789/60.
        int latMinStart = latDot - 2;
        String latDoText = result.m_Lat.substring(0, latMinStart);
        double latMin = Double.parseDouble(result.m_Lat.substring(latMinStart)) / 60.0;
        result.m_Lat = String.format("%.10f", Double.parseDouble(latDoText) + latMin);

        int lonDot = result.m_Lon.indexOf(".");
        if (lonDot == -1)
        {
            return false;
        }
        int lonMinStart = lonDot - 2;
        String lonDoText = result.m_Lon.substring(0, lonMinStart);
        double lonMin = Double.parseDouble(result.m_Lon.substring(lonMinStart)) / 60.0;
        result.m_Lon = String.format("%.10f", Double.parseDouble(lonDoText) + lonMin);

        String timeText = viewSokuides[1];
        String dateText = viewSokuides[9];
        if (timeText.length() < 6)
        {
            return false;
        }
        if (dateText.length() < 6)
        {
            return false;
        }
        // The status is checked only after the coordinates are written, so a void fix still leaves
        // converted coordinates in result.
        if (status.compareTo("A") != 0)
        {
            return false;
        }

        try
        {
            result.m_Time.wHour = Short.parseShort(timeText.substring(0, 2));
            result.m_Time.wMinute = Short.parseShort(timeText.substring(2, 4));
            double seconds = Double.parseDouble(timeText.substring(4));
            result.m_Time.wSecond = (short)(int)Math.floor(seconds);
            result.m_Time.wMilliseconds = (short)(int)(((seconds - (double)result.m_Time.wSecond) + 0.0000001d) * 1000d);

            // date is ddmmyy
            result.m_Time.wDay = Short.parseShort(dateText.substring(0, 2));
            result.m_Time.wMonth = Short.parseShort(dateText.substring(2, 4));
            // Two-digit year plus 2000, e.g. yy "30" gives 2030.
            result.m_Time.wYear = Short.parseShort(dateText.substring(4));
            result.m_Time.wYear += 2000;

            if (result.m_Time.wYear > 2016 && result.m_Time.wYear < 2100)
            {
                return true;
            }

            if (result.m_Time.wYear > 1994 && result.m_Time.wYear <= 2016
                    && AppData.m_Configsys.GetPropInt("シミュレートＮＭＥＡ") == 1)
            {
                return true;
            }
        }
        catch (Exception e)
        {
        }

        return false;
    }

    /**
     * Reads PDOP, HDOP and VDOP from a GSA sentence. All three holders are reset to 0 first and
     * set only after all three values parse, so any false return leaves them at 0.0. There are two
     * layouts: 26 fields, with the values in the last three, and 18 or 19 fields, with the values
     * at 15, 16 and 17.
     */
    public boolean Format_Decorder_GSA(String inputStr, JDouble pdop, JDouble hdop, JDouble vdop)
    {
        try
        {
            pdop.SetValue(0.0);
            vdop.SetValue(0.0);
            hdop.SetValue(0.0);

            String[] viewSokuides = inputStr.split(",");
            if (viewSokuides.length == 26)
            {
                // In the 26-field form the DOPs are the last three fields, and the final one
                // carries "*hh".
                int pdopIndex = viewSokuides.length - 3;
                int hdopIndex = viewSokuides.length - 2;
                int vdopIndex = viewSokuides.length - 1;

                double pdopValue;
                double hdopValue;
                double vdopValue;
                try
                {
                    pdopValue = Double.parseDouble(viewSokuides[pdopIndex]);
                    hdopValue = Double.parseDouble(viewSokuides[hdopIndex]);
                    int starIndex = viewSokuides[vdopIndex].indexOf("*");
                    if (starIndex == -1)
                    {
                        return false;
                    }
                    vdopValue = Double.parseDouble(viewSokuides[vdopIndex].substring(0, starIndex));
                }
                catch (Exception e)
                {
                    return false;
                }

                pdop.SetValue(pdopValue);
                hdop.SetValue(hdopValue);
                vdop.SetValue(vdopValue);
            }
            else
            {
                // 18 fields is tag, mode, fix type, 12 ids, PDOP, HDOP and VDOP*hh. With 19 there
                // is one more field after VDOP, so field 17 has no '*'.
                if (viewSokuides.length != 18 && viewSokuides.length != 19)
                {
                    return false;
                }

                // fix mode 1 or 0: no position
                if (viewSokuides[2].compareTo("1") == 0 || viewSokuides[2].compareTo("0") == 0)
                {
                    return false;
                }

                double pdopValue;
                double hdopValue;
                double vdopValue;
                try
                {
                    pdopValue = Double.parseDouble(viewSokuides[15]);
                    hdopValue = Double.parseDouble(viewSokuides[16]);
                    if (viewSokuides.length == 18)
                    {
                        int starIndex = viewSokuides[17].indexOf("*");
                        if (starIndex == -1)
                        {
                            return false;
                        }
                        vdopValue = Double.parseDouble(viewSokuides[17].substring(0, starIndex));
                    }
                    else
                    {
                        vdopValue = Double.parseDouble(viewSokuides[17]);
                    }
                }
                catch (Exception e)
                {
                    return false;
                }

                pdop.SetValue(pdopValue);
                hdop.SetValue(hdopValue);
                vdop.SetValue(vdopValue);
            }

            return true;
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
            return false;
        }
    }

    /**
     * Splits a byte buffer into complete '$' sentences without their line terminators. The
     * sentences end up in buffer order in sentences, and the method returns the bytes from the
     * last line end onward so the caller can prepend them to the next read. readLength receives
     * the total characters found, or 0 when the buffer has no line end. Returns null on an
     * exception.
     */
    public static byte[] GetNmeaSentenceX(byte[] buffer, ArrayList<String> sentences, JInteger readLength)
    {
        try
        {
            // An end of -1 searches from the end of the buffer.
            int lineEnd = GetSentenceLineEOF(buffer, -1);
            if (lineEnd == -1)
            {
                // With no line end, the whole buffer is returned as a copy, to be kept until more
                // data arrives.
                byte[] rest = (byte[]) cmCopyUtil.deepCopy(buffer);
                if (readLength != null)
                {
                    readLength.SetValue(0);
                }
                return rest;
            }

            // bytes after the last line end are kept for the next call
            int restLength = buffer.length - lineEnd;
            // rest starts at the line-end byte itself: for "$A\r\n$B", lineEnd is 2 and rest is
            // "\r\n$B".
            byte[] rest = new byte[restLength];
            for (int i = 0; i < restLength; i++)
            {
                rest[i] = buffer[lineEnd + i];
            }

            int totalLength = 0;
            // Walks backwards one line at a time, looking for the nearest '$', CR and LF before
            // lineEnd.
            while (true)
            {
                int dollarPos = GetSentenceSeacrBack(buffer, lineEnd, (byte) '$');
                int crPos = GetSentenceSeacrBack(buffer, lineEnd, (byte) '\r');
                int lfPos = GetSentenceSeacrBack(buffer, lineEnd, (byte) '\n');
                if (dollarPos == -1)
                {
                    break;
                }

                // A '$' after the nearest CR, or with no CR at all, starts the line that ends at
                // lineEnd. If an LF lies between the '$' and lineEnd, the search restarts from
                // that LF.
                if (crPos == -1 || dollarPos >= crPos)
                {
                    if (lfPos != -1 && dollarPos < lfPos)
                    {
                        lineEnd = lfPos;
                        continue;
                    }

                    // Holds when more than one byte separates the previous CR from lineEnd, or
                    // when no CR precedes and lineEnd is above 0.
                    if (lineEnd > crPos + 1)
                    {
                        int sentenceLength = lineEnd - dollarPos;
                        // Lines of 130 bytes or more are dropped, and only the first such drop is
                        // logged, via m_mCCDebug.
                        if (sentenceLength < 130)
                        {
                            byte[] sentence = new byte[sentenceLength];
                            System.arraycopy(buffer, dollarPos, sentence, 0, sentenceLength);
                            // Decoded as Shift_JIS; the text runs from the '$' up to, but not
                            // including, the byte at lineEnd.
                            String sentenceText = new String(sentence, "SJIS");
                            // Lines are found last-first, so inserting at 0 leaves the list in
                            // buffer order.
                            sentences.add(0, sentenceText);
                            totalLength += sentenceText.length();
                        }
                        else
                        {
                            if (m_mCCDebug == 0)
                            {
                                AppData.SCH2NoToastmm("謎：if(kessaiKen < 130)にかかった20260717");
                            }
                            m_mCCDebug++;
                        }

                        // Finds the next line end strictly before this '$'.
                        lineEnd = GetSentenceLineEOF(buffer, dollarPos);
                        if (lineEnd == -1)
                        {
                            break;
                        }
                        continue;
                    }

                    if (crPos == -1)
                    {
                        if (lfPos == -1)
                        {
                            break;
                        }
                        lineEnd = lfPos;
                        continue;
                    }
                }

                // Otherwise steps back to the previous CR and searches again.
                lineEnd = crPos;
            }

            if (readLength != null)
            {
                readLength.SetValue(totalLength);
            }
            return rest;
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
            return null;
        }
    }

    /**
     * Finds the last line end before index end (exclusive); -1 means the whole array, and 0
     * returns -1. A lone CR or LF returns its own index, and an LF preceded by CR returns the CR,
     * so "ab\r\n" gives 2.
     */
    public static int GetSentenceLineEOF(char[] source, int end)
    {
        if (end == 0)
        {
            return -1;
        }
        if (end == -1)
        {
            end = source.length;
        }

        // search backwards for a line end, returning the CR of a CRLF pair
        for (int i = end - 1; i != -1; i--)
        {
            char c = source[i];
            if (c == '\r')
            {
                return i;
            }
            if (c == '\n')
            {
                if (i > 0 && source[i - 1] == '\r')
                {
                    return i - 1;
                }
                return i;
            }
        }
        return -1;
    }

    /**
     * Char-array counterpart for '@'-started lines. Each line is collected from the '@' through
     * the line-end char, in buffer order, and lines of 130 chars or more are skipped. Returns the
     * chars from the last line end onward, or a copy of source when there is none, and null on an
     * exception.
     */
    public static char[] GetNmeaSentenceBYLN100(char[] source, ArrayList<String> sentences)
    {
        try
        {
            int lineEnd = GetSentenceLineEOF(source, -1);
            if (lineEnd == -1)
            {
                return (char[]) cmCopyUtil.deepCopy(source);
            }

            // chars after the last line end are kept for the next call
            int restLength = source.length - lineEnd;
            char[] rest = new char[restLength];
            for (int i = 0; i < restLength; i++)
            {
                rest[i] = source[lineEnd + i];
            }

            while (true)
            {
                int atPos = GetSentenceSeacrBack(source, lineEnd, '@');
                int crPos = GetSentenceSeacrBack(source, lineEnd, '\r');
                if (atPos == -1)
                {
                    return rest;
                }
                // An '@' before the nearest CR belongs to an earlier line, so lineEnd moves to
                // that CR and the search repeats.
                if (crPos != -1 && atPos < crPos)
                {
                    lineEnd = crPos;
                    continue;
                }

                // The +1 includes the char at lineEnd: "@AB\r" with atPos 0 and lineEnd 3 gives
                // length 4.
                int sentenceLength = lineEnd - atPos + 1;
                if (sentenceLength > 0 && sentenceLength < 130)
                {
                    char[] sentence = new char[sentenceLength];
                    System.arraycopy(source, atPos, sentence, 0, sentenceLength);
                    sentences.add(0, new String(sentence));
                }

                lineEnd = GetSentenceLineEOF(source, atPos);
                if (lineEnd == -1)
                {
                    return rest;
                }
            }
        }
        catch (Throwable e)
        {
            return null;
        }
    }

    /**
     * Byte version of the backward line-end search, where 13 is CR and 10 is LF; it uses the same
     * rules for end.
     */
    public static int GetSentenceLineEOF(byte[] source, int end)
    {
        if (end == 0)
        {
            return -1;
        }
        if (end == -1)
        {
            end = source.length;
        }

        // search backwards for a line end, returning the CR of a CRLF pair
        for (int i = end - 1; i != -1; i--)
        {
            byte b = source[i];
            if (b == 13)
            {
                return i;
            }
            if (b == 10)
            {
                if (i > 0 && source[i - 1] == 13)
                {
                    return i - 1;
                }
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the last target byte before end (exclusive). An end of -1 means the
     * whole array, and 0 returns -1.
     */
    public static int GetSentenceSeacrBack(byte[] source, int end, byte target)
    {
        if (end == 0)
        {
            return -1;
        }
        if (end == -1)
        {
            end = source.length;
        }

        for (int i = end - 1; i != -1; i--)
        {
            if (source[i] == target)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Char counterpart of the byte search, with the same rules for end.
     */
    public static int GetSentenceSeacrBack(char[] source, int end, char target)
    {
        if (end == 0)
        {
            return -1;
        }
        if (end == -1)
        {
            end = source.length;
        }

        for (int i = end - 1; i != -1; i--)
        {
            if (source[i] == target)
            {
                return i;
            }
        }
        return -1;
    }
}
