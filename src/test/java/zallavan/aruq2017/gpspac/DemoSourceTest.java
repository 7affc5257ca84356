/*
 * Builds one round of demo sentences and feeds them to the NMEA parsing code. It checks that every
 * checksum passes, that the GGA decodes to the demo's fixed coordinates, that the RMC is accepted,
 * and that the GSV yields four satellites.
 */
package zallavan.aruq2017.gpspac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

/**
 * DEMOの受信機が作る文(GGA/RMC/GSV)を、このプログラムの解析がそのまま受け付けること。
 */
public class DemoSourceTest {
    @Test
    public void demoSentencesAreAcceptedByTheParser() {
        // The list is expected in the order GGA, RMC, GSV, as the indices below assume.
        ArrayList<String> ss = ASignalControlDemoGPS.MakeDemoSentences(0, SYSTEMTIME.GetSystemTime());
        JNmeaLoader loader = new JNmeaLoader();
        for (String s : ss) assertTrue(s, NmeaListenera.GGA_CheckSumCheck(s));

        assertTrue(loader.GGA_Decord_1999(null, new JGgaStruct(), ss.get(0), 1, 0.0, new SYSTEMTIME()));
        RmcSokuiResult gga = new RmcSokuiResult();
        assertTrue(loader.Tadasii_GGA_RMCLike(ss.get(0), gga));
        assertEquals(35.681236, Double.parseDouble(gga.m_Lat), 1e-6);
        assertEquals(139.767125, Double.parseDouble(gga.m_Lon), 1e-6);

        assertTrue(loader.Tadasii_RMC(ss.get(1), new RmcSokuiResult()));
        // One GSV sentence carries at most four satellite blocks, and the demo's first sentence is
        // expected to be full.
        assertEquals(4, JNmeaLoader.Format_Decorder_GSV2018(ss.get(2)).size());
    }
}
