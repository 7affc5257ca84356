/*
 * Covers restoring a compass traverse from its input backup. A station is typed and the input is
 * cancelled, then the restore is run from the settings menu. The test checks the restored station,
 * the declination kept with it, and that the restored traverse can be continued and committed.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;

// Restore: stations typed into a traverse are backed up as they go (aruq_backup/cps_input); after the input is
// abandoned, settings → その他 → ｺﾝﾊﾟｽ入力中Backupから復旧 reopens the traverse input with those stations and their
// declination.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class CompassBackupRestoreTest {
    /**
     * Searches depth-first and returns the first CheckBox under v, or null if there is none; it
     * picks the first row in the backup list.
     */
    static CheckBox firstCheckBox(View v) {
        if (v instanceof CheckBox) return (CheckBox) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox c = firstCheckBox(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    @Test
    public void f5_restoreTheTraverseFromItsInputBackup() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        Brb3CompassMaininput in = CompassSteps.startAtA1(main);
        // Magnetic 97.00 under the drawing's -7.00 is true 90°, so 50 m puts A10 at (0, 50), where
        // it is checked at the end.
        CompassSteps.station(in, "97.00", "0", "50.000");
        // メニュー → 観測キャンセル: the input is dropped, nothing is written to the drawing
        JobUi.click(in, R.id.cps_headmenu);
        JobUi.pickMenuItem(main, "観測キャンセル");
        JobUi.press(main, "はい");
        // After 観測キャンセル no input screen remains, and A10 was never written to the drawing.
        assertNull(main.GetCompassInputFromBroad2());
        assertNull(JobUi.point("A10"));

        // the default declination changed since: the restored traverse keeps its own (-7.00)
        AppData.m_Configsys.SetPropVal("COMPASS_真北角度", "-6.50");
        JobUi.click(main, R.id.icon_haguruma2025);
        JobUi.click(main, R.id.setteiichiran_other_3);
        JobUi.pickMenuItem(main, "ｺﾝﾊﾟｽ入力中Backupから復旧");
        AppTestSupport.idle(1000);
        // The restore list offers backups with checkboxes. The first one is taken, as the
        // cancelled traverse is the only backup made in this test.
        CheckBox file = firstCheckBox(main.findViewById(R.id.recyvleview_2025));
        assertNotNull("backup listed", file);
        file.performClick();
        JobUi.press(main, "OK");
        // The input screen returns only after OK has been handled, so the test waits for it.
        JobUi.waitFor(() -> main.GetCompassInputFromBroad2() != null);
        AppTestSupport.idle(1000);

        Brb3CompassMaininput back = main.GetCompassInputFromBroad2();
        assertNotNull(back);
        assertEquals(1, AppData2.GetEdittingCompassData().m_pointArray.size());
        assertEquals("A10", AppData2.GetEdittingCompassData().m_pointArray.get(0).m_MokuName);
        // The page counter reads /1, matching the single restored station.
        assertEquals("/1", ((android.widget.TextView) back.findViewById(R.id.pagecurrentdispall)).getText().toString());
        assertEquals(" 真北角: -7.00 ", ((android.widget.TextView) back.findViewById(R.id.endten_henkakutext)).getText().toString());
        // the restored traverse goes on: its next station and 確定 write the points
        assertEquals("A11", ((android.widget.TextView) back.findViewById(R.id.cps_mainedit1_2)).getText().toString());
        // Magnetic 7.00 under the kept -7.00 is true 0°, so 10 m adds 10 to X and A11 lands at
        // (10, 50).
        CompassSteps.station(back, "7.00", "0", "10.000");
        CompassSteps.commit(main, back);
        CompassSteps.assertAt(JobUi.point("A10"), 0, 50);
        CompassSteps.assertAt(JobUi.point("A11"), 10, 50);
    }
}
