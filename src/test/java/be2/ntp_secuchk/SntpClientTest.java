package be2.ntp_secuchk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.andaruq.AppData;

// With no NTP setting the client asks a public server for each of its two names (checked without sending anything).
@RunWith(RobolectricTestRunner.class)
public class SntpClientTest {
    @Test
    public void emptySettingsAskThePublicServers() {
        AppData.m_Configsys.Clear();
        assertEquals("pool.ntp.org", SntpClient.GetServerSetting(0));
        assertEquals("ntp.nict.jp", SntpClient.GetServerSetting(1));
    }
}
