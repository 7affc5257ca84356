/*
 * Parses fixed GGA, RMC and GSV sentences with JNmeaLoader and NmeaListenera and checks every
 * decoded field against values worked out by hand from the sentence text. The last test shows that
 * the checksum test and the engine both refuse a sentence changed by one digit, and accept the
 * original.
 */
package zallavan.aruq2017.gpspac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

/**
 * GGA/RMC/GSV 1文が、このプログラムの解析(JNmeaLoader/NmeaListenera)で位置・時刻・品質・衛星になること、
 * チェックサムの合わない文が捨てられること。
 */
public class NmeaParseTest {
    /**
     * Fields after the time: latitude and longitude in ddmm.mmmmmm and dddmm.mmmmmm, quality 4, 12
     * satellites, HDOP 0.80, then altitude 41.500 m, which is read into m_AntHeight.
     */
    static final String GGA = "$GPGGA,023000.00,3540.874160,N,13946.027500,E,4,12,0.80,41.500,M,36.700,M,1.0,0000*49";
    static final String RMC = "$GPRMC,023000.00,A,3540.874160,N,13946.027500,E,0.0,0.0,150625,,,A*5D";
    static final String GSV = "$GPGSV,2,1,08,05,62,045,44,07,35,110,40,13,48,200,42,15,20,300,36*7D";

    @Test
    public void ggaGivesPositionQualityAndSatellites() {
        JGgaStruct g = new JGgaStruct();
        assertTrue(new JNmeaLoader().GGA_Decord_1999(null, g, GGA, 1, 0.0, new SYSTEMTIME()));
        assertEquals(4, g.m_Quality);
        assertEquals(12, g.m_SVs);
        assertEquals(0.80, g.m_HDOP, 1e-9);
        assertEquals(41.5, g.m_AntHeight, 1e-9);
        // 35°40.874160' = 35°40'52.4496"、139°46.027500' = 139°46'01.65"
        assertEquals(35, g.m_LatDo);
        assertEquals(40, g.m_LatFun);
        assertEquals(52.4496, g.m_LatByo, 1e-4);
        assertEquals(139, g.m_LonDo);
        assertEquals(46, g.m_LonFun);
        assertEquals(1.65, g.m_LonByo, 1e-4);

        RmcSokuiResult time = new RmcSokuiResult();
        // The time field 023000.00 gives hour 2 and minute 30.
        assertTrue(new JNmeaLoader().Tadasii_GGA_RMCLike(GGA, time));
        assertEquals(2, time.m_Time.wHour);
        assertEquals(30, time.m_Time.wMinute);
    }

    @Test
    public void rmcGivesDateTimeAndPosition() {
        RmcSokuiResult r = new RmcSokuiResult();
        assertTrue(new JNmeaLoader().Tadasii_RMC(RMC, r));
        // Decimal degrees from degrees and minutes: 35 + 40.874160/60 = 35.681236, and 139 +
        // 46.0275/60 = 139.767125.
        assertEquals(35.681236, Double.parseDouble(r.m_Lat), 1e-9);
        assertEquals(139.767125, Double.parseDouble(r.m_Lon), 1e-9);
        // The date field is read as day, month and a two-digit year placed in the 2000s.
        assertEquals(2025, r.m_Time.wYear);
        assertEquals(6, r.m_Time.wMonth);
        assertEquals(15, r.m_Time.wDay);
        assertEquals(2, r.m_Time.wHour);
        assertEquals(30, r.m_Time.wMinute);
        assertEquals(0, r.m_Time.wSecond);
    }

    @Test
    public void gsvGivesSatellites() {
        // The header says message 1 of 2 with 8 satellites in view, so this sentence carries four
        // blocks of id, elevation, azimuth and SNR.
        ArrayList<GSVOneData2018.GSV2018> svs = JNmeaLoader.Format_Decorder_GSV2018(GSV);
        assertEquals(4, svs.size());
        GSVOneData2018.GSV2018 first = svs.get(0);
        assertEquals(5, first.id);
        assertEquals(62, first.K_KAKU);   // 仰角
        assertEquals(45, first.H_KAKU);   // 方位角
        assertEquals(44, first.SNR);
        // The GP talker is expected to map to kind 1.
        assertEquals(1, first.m_kind);    // GPS

        NmeaListenera engine = new NmeaListenera();
        // The test switches this on before feeding the GSV, and then expects slot 299 to hold the
        // raw satellite group.
        engine.m_GsvControl.LinkUnlinkMM(true);
        engine.onNmeaReceivedDirectPrice(9999, GSV + "\r\n");
        assertTrue(engine.GetString(299).contains(",05,62,045,44"));
    }

    @Test
    public void badChecksumIsRefused() {
        // Changing one digit of the latitude leaves the *49 checksum stale.
        String bad = GGA.replace("3540.874160", "3540.874161");
        assertTrue(NmeaListenera.GGA_CheckSumCheck(GGA));
        assertFalse(NmeaListenera.GGA_CheckSumCheck(bad));

        NmeaListenera engine = new NmeaListenera();
        engine.onNmeaReceivedDirectPrice(9999, bad + "\r\n");
        // Before any valid GGA has arrived, slot 1 is still empty.
        assertEquals("", engine.GetString(1));
        engine.onNmeaReceivedDirectPrice(9999, GGA + "\r\n");
        assertEquals(GGA + "\r\n", engine.GetString(1));
    }
}
