/*
 * Runs a closed compass traverse A1 → A10 → A9. It checks the closure dialog, the backup written
 * after the last station, and what 確定 leaves behind. The closure figures follow from the station
 * values typed through CompassSteps. After commit, the misclosure has been spread, a three-vertex
 * line links the points, and the table is kept in AppData2's compass data.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;

// The compass traverse from the Compass tab: start and join points picked on the map, stations typed in,
// the closure shown, points and the boundary line written on 確定, the table kept as compass data.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class CompassTraverseTest {
    @Test
    public void f1_traverseInputWritesPointsLineAndClosure() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        Brb3CompassMaininput in = CompassSteps.toA10JoinA9(main);
        CompassSteps.station(in, "7.00", "0", "40.050"); // A10 → A9, true 0°, 0.05 m too long
        String closure = JobUi.topDialogText(main);
        // A10 at (0, 50) plus 40.050 m north gives (40.050, 50), against A9's (40, 50): X is off
        // by 0.050 and Y by 0.
        assertTrue(closure, closure.contains("閉合差 X:0.050 Y:0.000"));
        // Route length is 50 + 40.050 = 90.050 m.
        assertTrue(closure, closure.contains("閉合差 0.050m  路線長 90.050m"));
        // 90.050 / 0.050 = 1801.
        assertTrue(closure, closure.contains("閉合比 1/1801"));
        JobUi.press(main, "OK");
        File backups = new File(jbaseFile.CheckInternalSDCard() + AppData.DocumenBackupDataFolder + "/cps_input/");
        // The input has been backed up once under the cps_input folder, as a single file ending in
        // .cpbak.
        assertEquals("input backup", 1, backups.list((d, n) -> n.endsWith(".cpbak")).length);

        CompassSteps.commit(main, in);

        // the misclosure is spread over the route by distance: A10 gets 50/90.05 of it
        CompassSteps.assertAt(JobUi.point("A10"), -0.028, 50.000);
        JZukeiContent line = null;
        for (JZukeiContent z : AppData2.GetZukeidata(0).m_ZData) {
            // The line is found as a shape with three vertices; if several matched, the last one
            // would be kept.
            if (z.m_apexfarray.size() == 3) line = z;
        }
        assertNotNull("boundary line", line);
        assertEquals("A1", line.m_apexfarray.get(0).m_tenname);
        assertEquals("A10", line.m_apexfarray.get(1).m_tenname);
        assertEquals("A9", line.m_apexfarray.get(2).m_tenname);
        assertEquals(1, AppData2.GetCompassData().m_cpsData.size());
        CpsTableAndroid t = AppData2.GetCompassData().m_cpsData.get(0);
        // Two rows, one per station, with A9 as the table's end point.
        assertEquals(2, t.m_pointArray.size());
        assertEquals("A9", t.m_EndPoint.m_tenname);
        assertNull("input screen closed", main.GetCompassInputFromBroad2());
    }
}
