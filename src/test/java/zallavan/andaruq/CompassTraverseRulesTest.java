/*
 * Feeds the traverse input a run of invalid stations and checks each refusal message. It then
 * commits a traverse whose join point was picked but never observed. refused reads the top dialog
 * and dismisses it, and this must happen before the next station is typed. The row count from
 * AppData2.GetEdittingCompassData shows that refused stations add nothing.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;

// Rules of the traverse input: a bad station is refused with its reason; a traverse never observed to its join
// point is written without closure (no misclosure to spread).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class CompassTraverseRulesTest {
    /**
     * Pressing OK dismisses the dialog; otherwise it would stay over the next input.
     */
    static void refused(BearAruqPlaceActivity main, String reason) {
        String shown = JobUi.topDialogText(main);
        assertTrue(shown, shown.contains(reason));
        JobUi.press(main, "OK");
    }

    @Test
    public void badStationsRefusedAndUnclosedTraverseNotAdjusted() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        Brb3CompassMaininput in = CompassSteps.startAtA1(main);

        // Checked in order: a non-numeric bearing, then a zero slope distance. Both are refused
        // before any row is added.
        CompassSteps.station(in, "abc", "0", "50");
        refused(main, "方位・高度角・斜距離を数値で入力してください");
        CompassSteps.station(in, "97", "0", "0");
        refused(main, "斜距離は0より大きい値を入力してください");
        // Field 1_2 holds the target name. Set to A1, it equals the instrument point and is
        // refused; set to A10 below, the row is accepted as the first one.
        JobUi.type(in, R.id.cps_mainedit1_2, "A1");
        CompassSteps.station(in, "97", "0", "50");
        refused(main, "器械点と目標点が同じです");
        JobUi.type(in, R.id.cps_mainedit1_2, "A10");
        CompassSteps.station(in, "97", "0", "50");
        assertEquals(1, AppData2.GetEdittingCompassData().m_pointArray.size());
        // a station from a point not yet surveyed
        JobUi.type(in, R.id.cps_mainedit1_1, "A77");
        CompassSteps.station(in, "7", "0", "10");
        refused(main, "器械点[A77]は始点か前の測点にしてください");
        assertEquals(1, AppData2.GetEdittingCompassData().m_pointArray.size());

        // join point A9 picked, but never observed: no closure, A10 keeps its observed position
        JobUi.click(in, R.id.endten_free);
        JobUi.tapDoc(main, 40, 50);
        AppTestSupport.idle(1000);
        JobUi.click(in, R.id.cps_cpskakutei);
        String confirm = JobUi.topDialogText(main);
        assertTrue(confirm, confirm.contains("終点への観測がないため閉合計算は行いません"));
        JobUi.press(main, "確定");
        AppTestSupport.idle(1000);
        // A10 keeps its observed position: true 90° at 50 m from A1 gives x 0.000, y 50.000,
        // unshifted because no closure ran.
        CompassSteps.assertAt(JobUi.point("A10"), 0.000, 50.000);
    }
}
