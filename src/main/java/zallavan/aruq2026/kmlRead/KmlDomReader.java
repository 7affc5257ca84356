/*
 * Reads a KML file through DOM into a DataStub holding the schema definitions and the Point,
 * LineString and Polygon shapes with their attributes. dataIn first fills the schemas map, then
 * walks every Placemark and calls addShapes once per geometry kind. addShapes parses the
 * coordinates and hands each shape to readAttributes, which resolves SchemaData field names
 * through the schemas already stored in m_outData2. That shared field is why the schema pass must
 * finish before any Placemark is read. Each dataIn call builds a fresh DataStub, and XML or
 * number-format errors propagate out of dataIn to its caller.
 */
package zallavan.aruq2026.kmlRead;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * KMLファイルを読み取るためのクラス。デコードにはDOMを使う。
 */
///////////////////////////////////////////////////////////////////////////////////////
public final class KmlDomReader {
    /**
     * Counter shared by all instances; the shown code only ever increments it.
     */
    static int m_Debug = 0;

    /**
     * Holds the result of the latest dataIn call; readAttributes reads its schemas, so it must be
     * set before any shape is built.
     */
    DataStub m_outData2 = null;

    // KMLファイルを読み込む
    public DataStub dataIn(String kmlFile) throws Exception {
        File file = new File(kmlFile);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // 外部エンティティを読み込まない（未対応のパーサーではそのまま続行）
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            m_Debug++;
        }
        DocumentBuilder builder = dbf.newDocumentBuilder();
        Document doc = builder.parse(file);

        NodeList schemaNodeList = doc.getElementsByTagName("Schema");

        m_outData2 = new DataStub();
        m_outData2.clear();

        for (int k = 0; k < schemaNodeList.getLength(); k++) {
            Element schemaNode = (Element) schemaNodeList.item(k);
            String schemaId = schemaNode.getAttribute("id");
            // getAttribute yields an empty string for a missing attribute, so a Schema whose id is
            // missing or blank is keyed by its name attribute instead.
            if (schemaId == null || schemaId.trim().isEmpty()) {
                schemaId = schemaNode.getAttribute("name");
            }
            LinkedHashMap<String, SchemaField> fieldMap = new LinkedHashMap<>();
            // SimpleFields are taken from anywhere below the Schema, in document order.
            NodeList fields = schemaNode.getElementsByTagName("SimpleField");

            for (int m = 0; m < fields.getLength(); m++) {
                Element field = (Element) fields.item(m);
                String name = field.getAttribute("name");
                String type = field.getAttribute("type");

                // displayNameがあれば表示名とする
                String dispName = name;
                // A missing, empty or all-blank displayName leaves the field's own name as its
                // title; otherwise the trimmed text is used.
                NodeList nodeList = field.getElementsByTagName("displayName");
                if (nodeList.getLength() > 0) {
                    String value = nodeList.item(0).getTextContent();
                    if (value != null) {
                        if (!value.trim().isEmpty()) {
                            dispName = value.trim();
                        }
                    }
                }
                // A repeated field name keeps its first position in the LinkedHashMap but takes
                // the later title and type.
                fieldMap.put(name, new SchemaField(dispName, type));
            }
            // A second Schema with the same key replaces the first one's fields.
            m_outData2.schemas.put(schemaId, fieldMap);
        }

        NodeList placemarks = doc.getElementsByTagName("Placemark");

        // Each Placemark is scanned for all three kinds, so one that holds several geometries
        // yields several shapes sharing its id, name and attributes.
        for (int j = 0; j < placemarks.getLength(); j++) {
            Element placemark = (Element) placemarks.item(j);

            addShapes(placemark, "Point",      m_outData2.points);
            addShapes(placemark, "LineString", m_outData2.lines);
            addShapes(placemark, "Polygon",    m_outData2.polygons);
        }

        return m_outData2;
    }

    /**
     * Adds one ShapeStub for each element of the given kind found at any depth under the
     * Placemark; a MultiGeometry with two Points therefore adds two entries to dst.
     */
    private void addShapes(
            Element placemark,
            String kind,
            ArrayList<ShapeStub> dst
    ) {
        NodeList list = placemark.getElementsByTagName(kind);

        for (int i = 0; i < list.getLength(); i++) {
            Element shapeNode = (Element) list.item(i);

            ShapeStub shape = new ShapeStub();
            shape.id = placemark.getAttribute("id");
            shape.name = getText(placemark, "name");
            // The Placemark name is stored first, under the key "<name>", which puts it at the
            // head of the attribute order; kmlZokuseiControl looks for this same key.
            shape.attributes.put("<name>", shape.name);

            shape.description = getText(placemark, "description");
            shape.coordinates = parseCoordinates(shapeNode);
            // Shapes whose coordinates elements are all absent or blank are dropped before their
            // attributes are read.
            if (shape.coordinates.isEmpty()) {
                continue;
            }

            readAttributes(
                    placemark,
                    shape
            );
            dst.add(shape);
            m_Debug++;
        }
        m_Debug++;
    }

    private void readAttributes(
            Element placemark,
            ShapeStub shape
    ) {
        // SchemaData is read before Data, so typed values claim their keys first and the Data loop
        // below can only add names not yet present.
        NodeList schemaDataList = placemark.getElementsByTagName("SchemaData");

        for (int i = 0; i < schemaDataList.getLength(); i++) {
            Element schemaData = (Element) schemaDataList.item(i);
            // A schemaUrl of "#park" or "a.kml#park" gives the id "park"; when no stored schema
            // has that id, schemaFields is null and raw field names become the keys.
            String schemaId = getSchemaId(schemaData.getAttribute("schemaUrl"));
            LinkedHashMap<String, SchemaField> schemaFields =
                    m_outData2.schemas.get(schemaId);

            NodeList simpleDataList = schemaData.getElementsByTagName("SimpleData");

            for (int j = 0, n = simpleDataList.getLength(); j < n; j++) {
                Element simpleData = (Element) simpleDataList.item(j);
                String fieldName = simpleData.getAttribute("name");
                String value = simpleData.getTextContent().trim();

                SchemaField field = (
                        (schemaFields == null) ? null : schemaFields.get(fieldName));

                // Known fields are keyed by display name, so two fields sharing a display name, or
                // one field repeated in two SchemaData blocks, overwrite each other with the later
                // value.
                if (field != null) {
                    shape.attributes.put(field.getDisplayName(), value);
                } else {
                    shape.attributes.put(fieldName, value);
                    m_Debug++;
                }
            }
        }

        // Untyped Data entries take the trimmed text of their first value child, or an empty
        // string when there is none.
        NodeList dataList = placemark.getElementsByTagName("Data");

        for (int i = 0; i < dataList.getLength(); i++) {
            Element data = (Element) dataList.item(i);
            String name = data.getAttribute("name");

            NodeList value = data.getElementsByTagName("value");
            String val = "";

            if (value.getLength() > 0) {
                String s_vl = value.item(0).getTextContent();
                if (s_vl != null) {
                    val = s_vl.trim();
                }
            }
            // Stored values are never null here, so this adds only names that no earlier step
            // stored, "<name>" included.
            if (shape.attributes.get(name) == null) {
                shape.attributes.put(name, val);
                m_Debug++;
            }
        }
        m_Debug++;
    }

    /**
     * Returns the text after the last '#', or the whole string when there is no '#'; a null URL
     * gives an empty string.
     */
    private static String getSchemaId(String url) {
        if (url == null) {
            return "";
        }

        int i = url.lastIndexOf('#');

        if (i >= 0) {
            return url.substring(i + 1);
        }

        return url;
    }

    /**
     * Merges every coordinates element under the shape into one list, so a Polygon's outer and
     * inner rings end up in a single sequence. For example, "139.7,35.6 139.8,35.7,12" gives
     * {139.7, 35.6, 0.0} and {139.8, 35.7, 12.0}.
     */
    private ArrayList<double[]> parseCoordinates(Element shapeNode) {
        ArrayList<double[]> list = new ArrayList<>();
        NodeList nodeList = shapeNode.getElementsByTagName("coordinates");

        for (int i = 0; i < nodeList.getLength(); i++) {
            // Empty text splits to one empty token, so such an element is skipped.
            String text = nodeList.item(i).getTextContent().trim();
            if (text.isEmpty()) {
                continue;
            }

            for (String token : text.split("\\s+")) {
                String[] part = token.split(",");

                // A tuple with only two numbers gets altitude 0.0; any part that is not a number
                // throws NumberFormatException, which propagates out of dataIn.
                double alt = (
                        (part.length >= 3) ? Double.parseDouble(part[2]) : 0.0);
                list.add(new double[]{
                        Double.parseDouble(part[0]),
                        Double.parseDouble(part[1]),
                        alt
                });
            }
        }

        return list;
    }

    /**
     * Returns the raw, untrimmed text of the first descendant with the tag, at any depth, or an
     * empty string when there is none.
     */
    private String getText(
            Element parent,
            String tag
    ) {
        NodeList nodeList = parent.getElementsByTagName(tag);

        if (nodeList.getLength() == 0) {
            return "";
        }
        return nodeList.item(0).getTextContent();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    public static final class SchemaField {
        /**
         * The title is already defaulted to the field name when no usable displayName exists; type
         * holds the raw type attribute, empty when it is absent.
         */
        private final String	displayName;
        private final String	type;

        public SchemaField(
                String displayName,
                String type
        ) {
            this.displayName = displayName;
            this.type = type;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getType() {
            return type;
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    public static class ShapeStub {
        /**
         * id is the Placemark's id attribute, empty when absent; name and description are its raw
         * texts, repeated on every shape cut from the same Placemark.
         */
        public String	id;
        public String	name;
        public String	description;
        /**
         * Each entry is {longitude, latitude, altitude}, taken from one whitespace-separated KML
         * tuple.
         */
        public ArrayList<double[]>      coordinates = new ArrayList<>();
        /**
         * Insertion order is "<name>", then SchemaData values, then any Data values whose names
         * were not already present.
         */
        public LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    }
    ////////////////////////////////////////////////////////////////////////////////////
    public static class DataStub {
        /**
         * Keyed by schema id, or by schema name when the id is blank; each inner map is keyed by
         * internal field name in document order.
         */
        public LinkedHashMap<String, LinkedHashMap<String, SchemaField>> schemas = new LinkedHashMap<>();
        public ArrayList<ShapeStub>                                         points = new ArrayList<>();
        public ArrayList<ShapeStub>                                          lines = new ArrayList<>();
        public ArrayList<ShapeStub>                                       polygons = new ArrayList<>();

        void clear() {
            lines.clear();
            points.clear();
            polygons.clear();
            schemas.clear();
        }
    }

}
