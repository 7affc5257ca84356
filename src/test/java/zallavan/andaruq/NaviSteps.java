/*
 * Shared steps for the navigation tests. demoStart gives the plane point the drawings are laid out
 * around. linkDemoGnss switches settings to DEMO, taps the GPS icon, and starts by hand the
 * JGPSLogerService the app asked for. It then waits for the link and a first position.
 * waitPosition paces the looper against real time until a new fix reaches the 2D view, and
 * toolNavi opens a navi tool button.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selleNo.be.hm.base2.jkeisan;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;

// Navigation steps: the DEMO GNSS source linked as a user links it (settings → DEMO, the side GPS icon; the
// system starts the GNSS service), and the drawing laid out around the DEMO position.
final class NaviSteps {
    /**
     * Static helpers only; no instances.
     */
    private NaviSteps() {
    }

    /** Plane coordinates of the DEMO receiver's start position in the chosen zone. */
    static JDPoint demoStart() {
        // Converts a fixed latitude/longitude with the plane zone number stored in settings, so
        // the result follows whatever zone the test configuration holds.
        return jkeisan.GPSZahyouKeisanEngineNew(35.681236, 139.767125, AppData.m_Configsys.GetPropInt("p１９座標ナンバー"), 1);
    }

    /** Settings: DEMO source, no geoid model (its data files are not part of this build); the GPS icon tapped. */
    static void linkDemoGnss(BearAruqPlaceActivity main) {
        // Both values must be set before the icon is tapped, because the link reads them when it
        // starts.
        AppData.m_Configsys.SetPropVal("p接続DEMOMODE", "1");
        AppData.m_Configsys.SetPropVal("日本のジオイド2011", "0");
        JobUi.click(main, R.id.toobtntest_gps);
        Intent gnss = null;
        // Drains every service start Robolectric recorded and keeps the last JGPSLogerService
        // intent; other services are ignored.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(JGPSLogerService.class.getName())) gnss = i;
        }
        assertNotNull("GNSS service started", gnss);
        // Robolectric only records started services without running them, so the service is built
        // from the same intent and given onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(JGPSLogerService.class, gnss).create().startCommand(0, 1);
        JobUi.waitFor(JGpsDataStaticGroundS::isLinkBySearchAll);
        assertTrue("linked", JGpsDataStaticGroundS.isLinkBySearchAll());
        waitPosition(main);
    }

    /** Runs the looper at about the receiver's pace until a new position has reached the screen. */
    static void waitPosition(BearAruqPlaceActivity main) {
        A2DView v = main.m_Aruq2DContenaView.m2DView;
        long before = v.m_MyPositionGpsT.m_time;
        // Allows up to 500 rounds of 20 ms looper time plus 20 ms real sleep, about 20 s at most.
        // It stops once x is no longer the Double.MAX_VALUE "no position" mark and the time stamp
        // differs from the one on entry.
        for (int i = 0; i < 500 && (v.m_MyPositionGpsT.x == Double.MAX_VALUE || v.m_MyPositionGpsT.m_time == before); i++) {
            AppTestSupport.idle(20);
            try {
                // The real sleep lets the receiver's own clock advance; looper idling alone may
                // not produce a new fix.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        // Only the presence of a position is asserted, not that it changed.
        assertTrue("GNSS position shown", v.m_MyPositionGpsT.x != Double.MAX_VALUE);
    }

    /** Tool → ナビ → a button of the navi tab. */
    static void toolNavi(BearAruqPlaceActivity main, int buttonId) {
        // Opens the tool sheet, then the navi tab, then the caller's button; the button must
        // belong to that tab.
        JobUi.click(main, R.id.bottomsheet_mock_tool);
        JobUi.click(main, R.id.tool_menu_navi);
        JobUi.click(main, buttonId);
    }
}
