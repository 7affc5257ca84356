/*
 * Feeds the NMEA engine a valid GGA and then one with a stale checksum, and checks that the
 * engine's stored GGA still holds the first sentence.
 */
package zallavan.aruq2017.gpspac;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The NMEA engine keeps only sentences whose checksum matches.
@RunWith(RobolectricTestRunner.class)
public class NmeaListeneraTest {
    static final String GOOD = "$GPGGA,030001.00,3540.874160,N,13946.027500,E,1,08,0.9,40.000,M,36.700,M,,*5E\r\n";

    @Test
    public void sentenceWithABadChecksumIsDropped() {
        NmeaListenera engine = new NmeaListenera();
        // GetString(1) returns the last GGA the engine accepted, including its CRLF.
        engine.onNmeaReceivedDirectPrice(9999, GOOD);
        assertEquals(GOOD, engine.GetString(1));

        // the same GGA a second later and 1 m north, still carrying the first one's checksum (5D would be right)
        engine.onNmeaReceivedDirectPrice(9999, "$GPGGA,030002.00,3540.874700,N,13946.027500,E,1,08,0.9,40.000,M,36.700,M,,*5E\r\n");
        // A rejected sentence leaves the earlier accepted one in place instead of clearing it.
        assertEquals(GOOD, engine.GetString(1));
    }
}
