/*
 * Exports a drawing to KML and parses the written file with the JDK DOM parser to check where each
 * figure lands and what it carries. Placemarks are indexed by their trimmed name, so the checks
 * look up P0, P1, L1 and A1 regardless of their order in the file. The added P0 sits at the plane
 * origin of zone 9 with height 12.0, so it must come out as that zone's origin in degrees.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import zallavan.aruq2017.basedata.JZukeiContent;

// Tool > データ入出力 > KML出力 writes out_kml/<name>.kml with points, lines and polygons in latitude/longitude.
@RunWith(RobolectricTestRunner.class)
public class ExportKmlTest {
    @Test
    public void i8_exportKml() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        IoSteps.planeZone(9);
        IoSteps.drawing();
        AppData2.GetZukeidata(0).Add_ZData(JZukeiContent.Make1Zukei1TantenDYNA("P0", 0, 0, 12.0, 0)); // the zone's origin
        IoSteps.export(main, R.id.btn_tool_export_kml, "out1", R.id.kmlexport_save);
        IoSteps.waitForText(main, "保存しました。");

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(IoSteps.read("vectors/export/out_kml/out1.kml")));
        // Keyed by name, so if two placemarks share a name only the later one is kept.
        Map<String, Element> marks = new HashMap<>();
        NodeList list = doc.getElementsByTagName("Placemark");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            marks.put(e.getElementsByTagName("name").item(0).getTextContent().trim(), e);
        }
        // KML coordinates are longitude,latitude,altitude, so after the split p0[0] is the
        // longitude and p0[1] the latitude.
        String[] p0 = marks.get("P0").getElementsByTagName("coordinates").item(0).getTextContent().trim().split(",");
        // 139 + 50/60 is 139°50′ in decimal degrees; a tolerance of 1e-8 degree is about a
        // millimetre on the ground.
        assertEquals(139.0 + 50.0 / 60.0, Double.parseDouble(p0[0]), 1e-8);
        assertEquals(36.0, Double.parseDouble(p0[1]), 1e-8);
        assertEquals(12.0, Double.parseDouble(p0[2]), 1e-9);
        Map<String, String> p1 = new HashMap<>();
        // Each SimpleData carries its field name in the name attribute, so the map turns P1's
        // extended data into field → value.
        NodeList data = marks.get("P1").getElementsByTagName("SimpleData");
        for (int i = 0; i < data.getLength(); i++) {
            p1.put(((Element) data.item(i)).getAttribute("name"), data.item(i).getTextContent());
        }
        assertEquals("2", p1.get("杭種"));
        assertEquals("境界", p1.get("属性1"));
        // Coordinate tuples in a LineString are separated by whitespace, so two tuples means the
        // line kept both of its vertices.
        assertEquals(2, ((Element) marks.get("L1").getElementsByTagName("LineString").item(0)).getElementsByTagName("coordinates").item(0).getTextContent().trim().split("\\s+").length);
        assertEquals(1, marks.get("A1").getElementsByTagName("Polygon").getLength());
    }
}
