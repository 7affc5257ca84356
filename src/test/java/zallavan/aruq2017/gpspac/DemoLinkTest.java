/*
 * Opens the demo receiver link with no hardware and polls the shared ground GPS data until a
 * position appears, then checks it against the demo's fixed coordinates and satellite count. A
 * plain Application replaces the app's own one, so the static GGA log channel the link needs is
 * set by hand, pointed at a temporary folder.
 */
package zallavan.aruq2017.gpspac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zallavan.andaruq.AppBearuqApplication;

/**
 * DEMOの受信機をつなぐと、受信機なしで位置(接続種別2)が出てくること。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoLinkTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void demoLinkPublishesAPosition() throws Exception {
        // The log is written into the rule's temporary folder, which JUnit deletes after the test.
        AppBearuqApplication.m_wLLChannellGGALog = new CLogTest(RuntimeEnvironment.getApplication(), tmp.getRoot().getPath(), 10);
        JGpsDataStaticGroundS.InitialJGpsDataStaticGroundS(2, 1);
        ASignalControlDemoGPS demo = new ASignalControlDemoGPS();
        demo.Open("", RuntimeEnvironment.getApplication(), null);

        GpsSokuiResult2 r = new GpsSokuiResult2();
        // At most 50 polls of 100 ms (about 5 s), and the loop stops at the first result that
        // holds data.
        for (int i = 0; i < 50 && r.isNonData(); i++) {
            Thread.sleep(100);
            JGpsDataStaticGroundS.GetSetGroungGpsData(2, r, 1);
        }
        // The demo is stopped and closed before the assertions, so a failed check does not leave
        // its thread running into later tests.
        demo.Runnablefinish();
        demo.Close();

        assertFalse(r.isNonData());
        assertEquals(35.681236, Double.parseDouble(r.m_Lat), 1e-4);
        assertEquals(139.767125, Double.parseDouble(r.m_Lon), 1e-4);
        assertEquals(8, r.m_svs);
    }
}
