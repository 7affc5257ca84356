/*
 * Checks that a new declination re-bears a recorded station. A station at magnetic 97.00 is typed
 * under -7.00, and the 真北角 cell opens the declination screen, where -5.00 is entered and
 * confirmed. The input screen's label and the first point's bearing and coordinates are then
 * compared.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.basedata.CpsInpDataEdit;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3CpsMakitaChangeseettei;

// Declination: the traverse's 真北角 cell opens the declination screen; a new value turns the recorded
// bearings with it, so the stations move.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class CompassDeclinationTest {
    @Test
    public void f5_declinationChangeTurnsTheRecordedStations() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        Brb3CompassMaininput in = CompassSteps.startAtA1(main);
        CompassSteps.station(in, "97.00", "0", "50.000"); // true 90° with -7.00

        JobUi.click(in, R.id.endten_henkakutext);
        AppTestSupport.idle(500);
        View screen = main.m_axBroad3Change.GetCurrentView();
        assertTrue(String.valueOf(screen), screen instanceof Brb3CpsMakitaChangeseettei);
        // The declination screen opens holding the traverse's current value.
        assertEquals("-7.00", ((TextView) screen.findViewById(R.id.cps_makita_makitaval_edit)).getText().toString());
        JobUi.type(screen, R.id.cps_makita_makitaval_edit, "-5.00");
        JobUi.click(screen, R.id.idok);

        assertEquals(" 真北角: -5.00 ", ((TextView) in.findViewById(R.id.endten_henkakutext)).getText().toString());
        // magnetic 97 is now true 92: A10 at 50 m, 2° past east
        CpsInpDataEdit a10 = AppData2.GetEdittingCompassData().m_pointArray.get(0);
        assertEquals(92.0, a10.m_hoko, 1e-9);
        // X follows the cosine and Y the sine of the true bearing: 50·cos 92° ≈ -1.745 and 50·sin
        // 92° ≈ 49.970, each within 0.0005.
        assertEquals(50 * Math.cos(Math.toRadians(92)), a10.m_FullZahyo.x, 0.0005);
        assertEquals(50 * Math.sin(Math.toRadians(92)), a10.m_FullZahyo.y, 0.0005);
    }
}
