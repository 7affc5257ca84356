/*
 * Reads an Excel XML spreadsheet file from a path and turns every Row element, across all
 * worksheets, into one line of its cell texts joined by commas. It then passes the list of lines
 * to JMasterDataXmlDecode.DecodeOfStringArray2018aruq. XmlExcelDecoder owns the stream and catches
 * every Throwable, so callers see only a null result plus the text appended to errstr.
 * XmlRowsToLines makes a single pass over pull-parser events and keeps the current row and the
 * current cell in two local variables. attrIndex finds the column-skip attribute of a Cell.
 */
package zallavan.aruq2017.otherlibrary;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import zallavan.andaruq.AppData;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 属性定義ファイル（aruqzokusei.xml：Excel の XML スプレッドシート形式）の読み込み
 * 全シートの行(Row)をセル(Cell/Data)のカンマ区切り1行にして JMasterDataXmlDecode に渡す
 */
public class JMasterDataXml {

    /**
     * @param errstr エラーの内容が追記される
     * @return 失敗時は null
     */
    public static JMasterDataXmlDecode.JZokuseiIchiranType3 XmlExcelDecoder(Context context, String path, StringBuilder errstr) {
        // try-with-resources closes the file even when parsing or decoding throws.
        try (InputStream in = new FileInputStream(path)) {
            ArrayList<String> lines = XmlRowsToLines(in);
            return new JMasterDataXmlDecode().DecodeOfStringArray2018aruq(context, lines, errstr);
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            errstr.append(e.toString());
        }
        return null;
    }

    /**
     * Row ごとに、セルの文字を "," でつないだ1行にする
     * ss:Index で飛ばされた列は空文字で埋める
     */
    static ArrayList<String> XmlRowsToLines(InputStream in) throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xp = factory.newPullParser();
        // Passing null as the encoding lets the pull parser detect it from the XML itself.
        xp.setInput(in, null);

        ArrayList<String> lines = new ArrayList<String>();
        // cells is non-null only between a Row start tag and its end tag, and cellText only
        // between a Cell start tag and its end tag, so a Cell outside any Row is ignored.
        ArrayList<String> cells = null;
        StringBuilder cellText = null;
        for (int ev = xp.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xp.next()) {
            if (ev == XmlPullParser.START_TAG) {
                String name = xp.getName();
                if (name.equals("Row")) {
                    cells = new ArrayList<String>();
                } else if (name.equals("Cell") && cells != null) {
                    String idx = attrIndex(xp);
                    if (idx != null) {
                        // The Index attribute is 1-based, so Index="4" gives col 3. For example,
                        // the row ["a"] is padded to ["a","",""] before the cell is added as the
                        // fourth entry. If Index is at or before the current column, nothing is
                        // padded. A non-numeric Index throws, and XmlExcelDecoder reports it.
                        int col = Integer.parseInt(idx) - 1;   //1始まり
                        while (cells.size() < col) cells.add("");
                    }
                    cellText = new StringBuilder();
                }
            } else if (ev == XmlPullParser.TEXT) {
                // Text from everything between the Cell tags, such as Data and any nested
                // elements, is appended together; text outside a cell is dropped.
                if (cellText != null) cellText.append(xp.getText());
            } else if (ev == XmlPullParser.END_TAG) {
                String name = xp.getName();
                if (name.equals("Cell") && cells != null && cellText != null) {
                    // The cell text is trimmed and joined without quoting, so a comma inside a
                    // cell acts as a column separator in the resulting line.
                    cells.add(cellText.toString().trim());
                    cellText = null;
                } else if (name.equals("Row") && cells != null) {
                    // A Row with no cells adds an empty line. Trailing cells that are missing are
                    // not padded, so lines can have different column counts.
                    lines.add(String.join(",", cells));
                    cells = null;
                }
            }
        }
        return lines;
    }

    static String attrIndex(XmlPullParser xp) {
        for (int i = 0; i < xp.getAttributeCount(); i++) {
            // The parser is namespace-aware, so getAttributeName returns the local name and the
            // attribute is found whatever its prefix; the first match wins.
            if (xp.getAttributeName(i).equals("Index")) return xp.getAttributeValue(i);
        }
        return null;
    }
}
