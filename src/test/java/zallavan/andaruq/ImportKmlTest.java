/*
 * Builds a KML with one point, one line and one polygon and writes it as UTF-8. It selects plane
 * zone 9 and imports the file. The importer shows one field-mapping dialog per kind: point, then
 * line, then polygon. Each dialog is accepted as offered, and a summary dialog closes the run. The
 * checks cover projection to ground coordinates, the point's ExtendedData fields, and how the
 * line's start on the point and the polygon's closed ring come out.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;

// A KML (a point with ExtendedData, a line, a polygon) in MyARUQ/vectors/in_kml, its fields mapped per kind.
@RunWith(RobolectricTestRunner.class)
public class ImportKmlTest {
    /**
     * Longitude then latitude, in KML order. Under plane zone 9 this coordinate projects to ground
     * (0, 0), which the T1 assertions rely on.
     */
    static final String ORIGIN9 = "139.8333333333333,36.0"; // origin of plane zone 9

    @Test
    public void i4_importKml() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        // The plane zone has to be set before the import, because the lon/lat coordinates are
        // projected with it.
        IoSteps.planeZone(9);
        // The line starts at exactly T1's coordinate and elevation. The polygon ring repeats its
        // first corner to close itself, as KML requires.
        String kml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n"
                + "<Placemark><name>T1</name><ExtendedData><Data name=\"杭種\"><value>2</value></Data>"
                + "<Data name=\"備考\"><value>境界</value></Data></ExtendedData>"
                + "<Point><coordinates>" + ORIGIN9 + ",5</coordinates></Point></Placemark>\n"
                + "<Placemark><name>L1</name><LineString><coordinates>" + ORIGIN9 + ",5 139.84,36.001,0</coordinates></LineString></Placemark>\n"
                + "<Placemark><name>A1</name><Polygon><outerBoundaryIs><LinearRing><coordinates>"
                + "139.85,36.01,0 139.86,36.01,0 139.86,36.02,0 139.85,36.01,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>\n"
                + "</Document></kml>\n";
        IoSteps.write("vectors/in_kml/site.kml", kml.getBytes(StandardCharsets.UTF_8));

        IoSteps.pickImportFile(main, "vectors/in_kml", "site.kml");
        IoSteps.press(main, "開く");
        // Each mapping dialog is waited for by its title before its OK is pressed, because the
        // next one only appears after the previous one is confirmed.
        IoSteps.waitForText(main, "KML属性（点）インポート選択");
        IoSteps.lastDialog(main).findViewById(R.id.br_shp_indbf_ok).performClick();
        IoSteps.waitForText(main, "KML属性（ライン）インポート選択");
        IoSteps.lastDialog(main).findViewById(R.id.br_shp_indbf_ok).performClick();
        IoSteps.waitForText(main, "KML属性(ポリゴン)インポート選択");
        IoSteps.lastDialog(main).findViewById(R.id.br_shp_indbf_ok).performClick();
        // The summary counts one point and one line. The test continues from it and then polls
        // until the main CAD screen is back before reading the drawing.
        IoSteps.waitForText(main, "点数[1]、ライン数[1]");
        IoSteps.press(main, "続ける");
        IoSteps.waitFor(() -> main.m_axBroad3Change.GetCurrentView() instanceof Brb3MainCadScreen);

        JZukeiContent line = IoSteps.figure("L1");
        assertEquals(2, line.m_apexfarray.size());
        // The line's first vertex, shared with T1, carries T1's name, elevation, stake type and 備考
        // value. X and Y allow 0.001 because they come from projection.
        ApexFOne t1 = line.m_apexfarray.get(0);
        assertEquals("T1", t1.m_tenname);
        assertEquals(0.0, t1.m_x, 0.001);
        assertEquals(0.0, t1.m_y, 0.001);
        assertEquals(5.0, t1.m_z, 1e-9);
        assertEquals(2, t1.m_zokusei.m_apexZokusei.m_kuiID);
        assertEquals("境界", t1.m_zokusei.m_ZokuInputArray.get(0));
        JZukeiContent polygon = IoSteps.figure("A1");
        assertTrue(polygon.m_polygonflag);
        // Four ring coordinates, with the last repeating the first, give three vertices. The
        // closure is held by the polygon flag instead.
        assertEquals(3, polygon.m_apexfarray.size());
    }
}
