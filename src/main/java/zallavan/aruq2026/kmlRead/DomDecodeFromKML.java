/*
 * Parses a KML file with DOM into flat text lines, all collected in one list per instance.
 * parseKml first builds a map from internal field name to display name out of every SimpleField.
 * It then walks each Placemark, adding one "Point: lat, lon" line from its first coordinates
 * element and one line per SimpleData giving the internal name, display name and value. Repeated
 * parseKml calls append to the same list, which GetAnsString returns.
 * createAttributeTitlesBySchema and createSimpleAttributeTitleMap work on an already parsed
 * Document and only build maps.
 */
package zallavan.aruq2026.kmlRead;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * KMLとはXML形式によるファイルの事なので、Domでデコードする場合の処理のクラス。
 */

public class DomDecodeFromKML {
    /**
     * Counter shared by every instance; the shown code only ever increments it, here when the
     * parser rejects one of the entity features.
     */
    static int m_Debug = 0;
    ////////////////////////////////////////////////////////
    ArrayList<String>  m_outTestArray = new ArrayList<String>();
    //
    public  ArrayList<String> GetAnsString() {
        // Returns the field itself, not a copy, so later parseKml calls append to the very list
        // the caller already holds.
        return m_outTestArray;
    }
    //
    //
    public void parseKml(String KmlFile) {
        // Any exception, from a missing file, bad XML or a coordinate that is not a number, ends
        // up in the empty catch below; lines added before it stay in the list and the method
        // returns normally.
        try {
            ////////////////////DOM ///////////////////////////
            //DOMパーサーを初期化する
            File file = new File(KmlFile);

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // 外部エンティティを読み込まない（未対応のパーサーではそのまま続行）
            try {
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                m_Debug++;
            }
            DocumentBuilder builder = dbf.newDocumentBuilder();
            // ファイルを指定してDocumentを取得
            Document document = builder.parse(file);

            // ドキュメントを正規化します（オプション）
            document.getDocumentElement().normalize();

            // SimpleFieldから属性名を取得
            Map<String, String> attributeTitleMap = createAttributeTitleMap(document);

            // Placemarkノードを直接取得
            NodeList placemarkNodes = document.getElementsByTagName("Placemark");


            // getElementsByTagName searches the whole tree, so Placemarks nested inside Folders or
            // Documents are all visited, in document order.
            for (int i = 0; i < placemarkNodes.getLength(); i++) {
                Element placemark = (Element) placemarkNodes.item(i);

                // Point座標を取得
                NodeList coordNodes = placemark.getElementsByTagName("coordinates");
                // A Placemark with no coordinates element adds no Point line, but its SimpleData
                // lines are still added.
                if (coordNodes.getLength() > 0) {
                    String coordinates = coordNodes.item(0).getTextContent().trim();
                    // Only the first tuple's first two numbers are read: "139.7,35.6,0" gives
                    // longitude 139.7 and latitude 35.6, written as "Point: 35.6, 139.7". For a
                    // LineString "1,2,0 3,4,0" the split yields "1", "2", "0 3", ..., so again
                    // only 1 and 2 are used.
                    String[] coords = coordinates.split(",");
                    double longitude = Double.parseDouble(coords[0]);
                    double latitude = Double.parseDouble(coords[1]);
                    m_outTestArray.add("Point: " + latitude + ", " + longitude);
                }

                // SimpleDataを取得
                NodeList simpleDataNodes = placemark.getElementsByTagName("SimpleData");
                // SimpleData is found at any depth under the Placemark, across all of its
                // SchemaData blocks, and each one becomes its own line.
                for (int j = 0; j < simpleDataNodes.getLength(); j++) {
                    Element simpleData = (Element) simpleDataNodes.item(j);
                    String inName = simpleData.getAttribute("name");
                    String value = simpleData.getTextContent().trim();
                    // Names absent from the map fall back to themselves; a SimpleField whose
                    // displayName is blank maps to an empty string instead.
                    String dispName = attributeTitleMap.getOrDefault(inName, inName);
                    String resultStr = "属性内部名: " + inName + ", 属性名: " + dispName + ", 値: " + value;
                    m_outTestArray.add(resultStr);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Gathers name-to-display-name pairs from every SimpleField in the document, regardless of
     * schema. Fields without a displayName element are left out, and when two schemas share a
     * field name the later one in document order wins.
     */
    private Map<String, String> createAttributeTitleMap(Document doc) {
        Map<String, String> attributeTitleMap = new  HashMap<String, String>();
        NodeList schemaFields = doc.getElementsByTagName("SimpleField");
        for (int i = 0; i < schemaFields.getLength(); i++) {
            Element schemaField = (Element) schemaFields.item(i);
            String inName = schemaField.getAttribute("name");
            NodeList displayNames = schemaField.getElementsByTagName("displayName");
            if (displayNames.getLength() > 0) {
                String dispName = displayNames.item(0).getTextContent().trim();
                attributeTitleMap.put(inName, dispName);
            }
        }
        return attributeTitleMap;
    }


    /**
     * Groups field titles per Schema id, keeping document order at both levels. Schemas without an
     * id and fields without a name are skipped, a blank or missing displayName falls back to the
     * field name, and a repeated schema id replaces the earlier schema's map.
     */
    private Map<String, Map<String, String>> createAttributeTitlesBySchema(Document doc) {
        Map<String, Map<String, String>> titlesBySchema = new LinkedHashMap<>();

        NodeList schemaNodes = doc.getElementsByTagName("Schema");
        for (int i = 0; i < schemaNodes.getLength(); i++) {
            Element schemaNode = (Element) schemaNodes.item(i);
            String schemaId = schemaNode.getAttribute("id");
            if (schemaId.isEmpty()) {
                continue;
            }

            Map<String, String> titles = new LinkedHashMap<>();
            NodeList schemaFields = schemaNode.getElementsByTagName("SimpleField");
            for (int j = 0; j < schemaFields.getLength(); j++) {
                Element schemaField = (Element) schemaFields.item(j);
                String inName = schemaField.getAttribute("name");
                if (inName.isEmpty()) {
                    continue;
                }

                NodeList displayNames = schemaField.getElementsByTagName("displayName");
                String dispName = inName;
                if (displayNames.getLength() > 0) {
                    String tmp = displayNames.item(0).getTextContent().trim();
                    if (!tmp.isEmpty()) {
                        dispName = tmp;
                    }
                }
                titles.put(inName, dispName);
            }

            titlesBySchema.put(schemaId, titles);
        }

        return titlesBySchema;
    }

    /**
     * Maps every non-empty SimpleField name to itself, so each title equals its internal name;
     * repeated names collapse to one entry.
     */
    public Map<String, String> createSimpleAttributeTitleMap(
            Document doc
    ) {
        Map<String, String> titles = new HashMap<>();
        NodeList schemaFields = doc.getElementsByTagName("SimpleField");
        for (int i = 0; i < schemaFields.getLength(); i++) {
            Element schemaField = (Element) schemaFields.item(i);
            String inName = schemaField.getAttribute("name");
            if (inName.isEmpty()) {
                continue;
            }
            titles.put(inName, inName);
        }
        return titles;
    }
}
