/*
 * Robolectric tests of the CSV import screen. One writes a file with a header line and two points,
 * opens it, and checks each point's coordinates, pile type and attributes; the other checks that
 * the row of a file left marked after a cancelled pick stays on that file when a header tap
 * reorders the file grid.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.control3.GridViewRaku;

// CSV points (点名,X,Y,Z,杭種,属性...) in MyARUQ/vectors/in_csv added to the drawing.
@RunWith(RobolectricTestRunner.class)
public class ImportCsvTest {
    @Test
    public void i3_importCsvPoints() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        // Encoded with MS932, the Windows Japanese charset, since the header line holds Japanese
        // text.
        IoSteps.write("vectors/in_csv/pts.csv",
                "点名,X,Y,Z\r\nP1,100.5,200.25,3.5,2,a1,a2\r\nP2,110,210,4\r\n".getBytes(Charset.forName("MS932")));

        IoSteps.pickImportFile(main, "vectors/in_csv", "pts.csv");
        IoSteps.press(main, "開く");
        AppTestSupport.idle(1000);

        ApexFOne p1 = IoSteps.point("P1");
        assertEquals(100.5, p1.m_x, 1e-9);
        assertEquals(200.25, p1.m_y, 1e-9);
        assertEquals(3.5, p1.m_z, 1e-9);
        assertEquals(2, p1.m_zokusei.m_apexZokusei.m_kuiID);
        assertEquals("a1", p1.m_zokusei.m_ZokuInputArray.get(0));
        assertEquals("a2", p1.m_zokusei.m_ZokuInputArray.get(1));
        ApexFOne p2 = IoSteps.point("P2");
        assertEquals(110.0, p2.m_x, 1e-9);
        assertEquals(4.0, p2.m_z, 1e-9);
        assertEquals(2, AppData2.GetZukeidata(0).m_ZData.size());
        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof Brb3MainCadScreen);
    }

    @Test
    public void i3_aFileTappedThenCancelledStaysMarkedWhenAHeaderResortsTheList() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        IoSteps.write("vectors/in_csv/a.csv", "P1,1,2,0\r\n".getBytes(Charset.forName("MS932")));
        IoSteps.write("vectors/in_csv/b.csv", "P2,3,4,0\r\n".getBytes(Charset.forName("MS932")));

        IoSteps.pickImportFile(main, "vectors/in_csv", "a.csv");
        IoSteps.press(main, "キャンセル");
        // the name column tapped: the two rows change places
        GridView grid = main.m_axBroad3Change.GetCurrentView().findViewById(R.id.grid_rakuview_2019);
        // Single-choice position of the a.csv row before the sort.
        int before = grid.getCheckedItemPosition();
        main.m_axBroad3Change.GetCurrentView().findViewById(R.id.grid_head_sortcolm1).performClick();
        AppTestSupport.idle(300);

        // With only two rows, any reorder swaps them, so this passes only if the mark moved along
        // with a.csv.
        int marked = grid.getCheckedItemPosition();
        assertTrue(before + " -> " + marked, before != marked);
        // Field 0 of a file row is the file name.
        assertEquals("a.csv", ((GridViewRaku.GridOnelineField) grid.getAdapter().getItem(marked)).m_FiledDatas.get(0));
    }
}
