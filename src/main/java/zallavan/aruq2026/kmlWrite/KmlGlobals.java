/*
 * Writes a KML 2.2 file as UTF-8 text through one BufferedWriter that all the methods share.
 * kmlMakeOpen creates the file and writes the XML header, two shared styles, the attribute schema
 * and an open Folder. kmlPointWrite, kmlPolylineWrite and kmlPolygonWrite then append Placemarks
 * to that writer. kmlClose writes the closing Folder, Document and kml tags and closes the file.
 * The append writers write no document framing, so the file is only well formed when open comes
 * first and close comes last. Each writer returns false for a null writer or list and on
 * IOException, and returns true for an empty list without writing anything.
 */
package zallavan.aruq2026.kmlWrite;

import android.graphics.Color;

import zallavan.andaruq.AppData2;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.broadsupport3.Brb3ExportKMLView;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * KML 出力用のユーティリティ。
 * - KML 出力（ポイント/ライン/ポリゴン）用のヘルパ
 * - XML エスケープ関数
 * - 座標フォーマット（小数表記、改行）
 *
 * 使い方例：
 * BufferedWriter bw = KmlGlobals.kmlMakeOpen(path, zokuseiTitles, mode);
 * if (bw != null) {
 *   KmlGlobals.kmlPointWrite(bw, points, false);
 *   KmlGlobals.kmlPolylineWrite(bw, polylines, false);
 *   KmlGlobals.kmlClose(bw);
 * }
 *
 * ロケール注意:
 * - 標高/座標は小数点の安定化のため Locale.US を使用して表記します（Android の端末ロケールに依存させない）。
 */
public final class KmlGlobals {
private KmlGlobals() { /* ユーティリティ */ }

/**
 * KML ファイルを開き、ヘッダを書き込む。
 * @param kmlPath 出力先パス
 * @param zokusei 属性スキーマの定義（Brb3ExportKMLView のクラスをそのまま流用）
 * @param modeIkanonazo 属性スキーマ出力に渡すモード
 * @return 成功時 BufferedWriter、失敗時 null
 */
public static BufferedWriter kmlMakeOpen(String kmlPath, Brb3ExportKMLView.ZokuseiTitleAtsume zokusei, int modeIkanonazo) {
	// A null path returns null before any stream is opened.
	if (kmlPath == null) return null;
	BufferedWriter w = null;
	FileOutputStream fos = null;
	OutputStreamWriter osw = null;
	try {
		// The second argument is false, so an existing file is overwritten from the start rather
		// than appended to.
		fos = new FileOutputStream(kmlPath, false);
		// The encoding must be UTF-8 to match the encoding stated in the XML declaration written
		// next.
		osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
		w = new BufferedWriter(osw);
		lineWrite(w, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		lineWrite(w, "<kml xmlns=\"http://www.opengis.net/kml/2.2\">");
		lineWrite(w, "<Document>");
		// 共通スタイル
		lineWrite(w, "<Style id=\"linestyle-all\">");
		lineWrite(w, " <LineStyle>");
		int  nKmlRgb = Color.rgb(0,0,64);
		// KML colours are aabbggrr, so the bytes are written blue first. Color.rgb(0,0,64) is
		// 0xFF000040, which gives blue 40, green 00 and red 00, so the result is "7f400000".
		String aabbggrr = String.format(Locale.ROOT, "7f%02x%02x%02x", (nKmlRgb & 0xFF), ((nKmlRgb >> 8) & 0xFF), ((nKmlRgb >> 16) & 0xFF));
		lineWrite(w, "     <color>" +aabbggrr + "</color>");
		lineWrite(w, "     <width>4</width>");
		lineWrite(w, " </LineStyle>");
		lineWrite(w, "</Style>");

		lineWrite(w, "<Style id=\"polygonstyle-all\">");
		lineWrite(w, " <PolyStyle>");
		nKmlRgb = Color.rgb(32,32,0);
		// Color.rgb(32,32,0) has red 20, green 20 and blue 00. This gives "7f002020", with alpha
		// 7f meaning about 50%.
		aabbggrr = String.format(Locale.US, "7f%02x%02x%02x", nKmlRgb & 0xFF, (nKmlRgb >> 8) & 0xFF, (nKmlRgb >> 16) & 0xFF);

		lineWrite(w, "     <color>" + aabbggrr + "</color>");
		lineWrite(w, "     <colorMode>normal</colorMode>");
		// 黄色・50%
		lineWrite(w, " </PolyStyle>");
		lineWrite(w, " <LineStyle>");
		// Read as aabbggrr, this is alpha 7f, blue 00, green 33 and red 66.
		lineWrite(w, "     <color>7f003366</color>"); // 赤・50%
		lineWrite(w, "     <width>4</width>");
		lineWrite(w, " </LineStyle>");
		lineWrite(w, "</Style>");
		lineWrite(w, "");

		// 属性スキーマを出力
		zokusei.SchemaWriter(w, modeIkanonazo);

		// 文書タイトル
		String name = "ARUQ出力_" + jbaseFile.FileCutter3(kmlPath, 1);
		// The name is escaped because the path text may contain characters such as & or <.
		lineWrite(w,"<name>" + safeXml(name) + "</name>");
		// The Folder is left open. kmlClose writes the matching end tag.
		lineWrite(w,"<Folder>");
		String layer = "レイヤ1";
		lineWrite(w,"<name>" + safeXml(layer) + "</name>");
		lineWrite(w,"<open>1</open>");
		// The flush pushes the header to the file before the writer is handed to the caller.
		w.flush();
		return w;
	} catch (IOException ex) {
		// 途中で失敗しても閉じておく
		try {
			// Closing the outermost wrapper that was created also closes the streams under it, so
			// only one close is needed.
			if (w != null) w.close();
			else if (osw != null) osw.close();
			else if (fos != null) fos.close();
		} catch (IOException ignore) {}
		// On failure the caller gets null, and the partly written file stays on disk.
		return null;
	}
}

/**
 * KML を閉じる（フッタを書き込む）。
 */
public static boolean kmlClose(BufferedWriter w) {
	if (w == null) return false;
	try {
		// The end tags close, in reverse order, the Folder, Document and kml elements that
		// kmlMakeOpen opened.
		lineWrite(w,"</Folder>");
		lineWrite(w,"</Document>");
		lineWrite(w,"</kml>");
		w.flush();
		w.close();
		return true;
	} catch (IOException ex) {
		// The writer is closed even when writing the footer fails, and the result is false.
		try { w.close(); } catch (IOException ignore) {}
		return false;
	}
}

/**
 * 1行書き込み（内部用）。BufferedWriterを取る。
 */
public static void lineWrite(BufferedWriter writer, String line) throws IOException {
	// 末尾に改行を付けてから出力
	writer.write(line);
	writer.write("\n");
}

/**
 * Writes one Placemark for each point, in list order. isIkanoNazo chooses between absolute
 * altitude and clampToGround.
 */
public static boolean kmlPointWrite(BufferedWriter w, ArrayList<CKML_Point> points, boolean isIkanoNazo) {
	if (w == null || points == null) return false;

	if (points.size() == 0) {
		// データなし
		return true;
	}

	try {
		for (int i = 0; i < points.size(); ++i) {
			CKML_Point point = points.get(i);
			AppData2.m_pKuiControllerl.GetNameFromID(point.m_KuiID);
			lineWrite(w,"<Placemark>");
			lineWrite(w,"<name>" + safeXml(point.m_cStrTitle) + "</name>");
			// The ExtendedData block is written only when the point has at least one attribute. It
			// refers to the "tanten_zoku" schema.
			if(point.m_cAttrArray!=null && point.m_cAttrArray.size()>0){
				lineWrite(w,"<ExtendedData>");
				lineWrite(w,"<SchemaData schemaUrl=\"tanten_zoku\">");
				for (int ii = 0; ii < point.m_cAttrArray.size(); ++ii) {
					String xml = String.format("<SimpleData name=\"%s\">%s</SimpleData>", point.m_cAttrArray.get(ii).m_cStrAttriTitile, safeXml(point.m_cAttrArray.get(ii).m_cStrAttribute));
					lineWrite(w, xml);
				}
				lineWrite(w,"</SchemaData>");
				lineWrite(w,"</ExtendedData>");

			}

			// Point
			// COORDINATES の順は "lon,lat,alt" （KMLの順序）
			// 点は (lat, lon) 保持なので入れ替え
			double lat = point.m_nLatitude_Degree2;
			double lon = point.m_nLongitude_Degree2;

			lineWrite(w,"<Point>");
			// With clampToGround the height is still written, but it is placed on the ground.
			if (!isIkanoNazo) lineWrite(w,"<altitudeMode>clampToGround</altitudeMode>");
			else lineWrite(w,"<altitudeMode>absolute</altitudeMode>");
			lineWrite(w,"<coordinates>");

			// For example, lon 139.5, lat 35.25 and height 12.3456 give
			// "139.500000000,35.250000000,12.346".
			String strCoord = formatLonLat0(lon, lat, point.m_dbHeight);
			lineWrite(w,strCoord);
			lineWrite(w,"</coordinates>");
			lineWrite(w,"</Point>");
			lineWrite(w,"</Placemark>");
		}
		// The stream is flushed once, after all the points, instead of after each point.
		w.flush();
		return true;
	} catch (IOException e) {
		return false;
	}
}


/**
 * KML LineString 出力
 * @param w 出力先 BufferedWriter
 * @param polylines 出力対象
 * @param isIkanoNazo true のとき altitudeMode を absolute にする
 * @return 書き込み成功で true
 */
public static boolean kmlPolylineWrite(BufferedWriter w,
ArrayList<CKML_Polyline> polylines,
boolean isIkanoNazo) {
	// The output matches kmlPointWrite, but the geometry is a LineString and the schema reference
	// is "line_zoku".
	if (w == null || polylines == null) return false;

	if (polylines.size() == 0) {
		return true;
	}

	try {
		// STYLE: 共通スタイルは kmlMakeOpen で出力済み。
		CKML_Polyline zProimary = polylines.get(0);

		for (int i = 0; i < polylines.size(); ++i) {
			CKML_Polyline line = polylines.get(i);
			lineWrite(w,"<Placemark>");
			lineWrite(w,"<name>" + safeXml(line.m_cStrName) + "</name>");
			{

				if(line.m_cAttrArray!=null && line.m_cAttrArray.size()>0){
					lineWrite(w,"<ExtendedData>");
					lineWrite(w,"<SchemaData schemaUrl=\"line_zoku\">");
					for (int ii = 0; ii < line.m_cAttrArray.size(); ++ii) {
						String xml = String.format("<SimpleData name=\"%s\">%s</SimpleData>", line.m_cAttrArray.get(ii).m_cStrAttriTitile, safeXml(line.m_cAttrArray.get(ii).m_cStrAttribute));
						lineWrite(w,xml);
					}
					lineWrite(w,"</SchemaData>");
					lineWrite(w,"</ExtendedData>");
				}

			}
			// Each line uses the shared style that kmlMakeOpen defined in the header.
			lineWrite(w,"<styleUrl>#linestyle-all</styleUrl>");
			lineWrite(w,"<LineString>");
			// When isIkanoNazo is false, the line follows the terrain and is draped on it. When it
			// is true, the line keeps its absolute heights and is extruded down to the ground.
			if (!isIkanoNazo) {
				lineWrite(w,"<tessellate>1</tessellate>");
				lineWrite(w,"<extrude>0</extrude>");
				lineWrite(w,"<altitudeMode>clampToGround</altitudeMode>");
			}
			else {
				lineWrite(w,"<tessellate>0</tessellate>");
				lineWrite(w,"<extrude>1</extrude>");
				lineWrite(w,"<altitudeMode>absolute</altitudeMode>");
			}
			lineWrite(w,"<coordinates>");
			// coordinates list
			for (int pi = 0; pi < line.m_cLine.size(); ++pi) {
				// Each vertex goes on its own line. KML accepts any whitespace between coordinate
				// tuples. A line with no points gives an empty coordinates element.
				CKML_Point pt = line.m_cLine.get(pi);
				double lat = pt.m_nLatitude_Degree2;
				double lon = pt.m_nLongitude_Degree2;
				// isIkanoNazo false で「clampToGround」にしていても、ここでは altitude を書く
				String c = formatLonLat0(lon, lat, pt.m_dbHeight);

				// 改行で区切る（KML は空白区切り）
				lineWrite(w, c);
			}
			lineWrite(w,"</coordinates>");
			lineWrite(w,"</LineString>");
			lineWrite(w,"</Placemark>");
		}
		w.flush();
		return true;
	} catch (IOException e) {
		return false;
	}
}





/**
 * KML Polygon 出力
 * @param w 出力先 BufferedWriter
 * @param polygons 出力対象
 * @param isIkanoNazo true のとき altitudeMode を absolute にする
 * @return 成功で true
 */
public static boolean kmlPolygonWrite(BufferedWriter w,
ArrayList<CKML_Polyline> polygons,
boolean isIkanoNazo) {
	// Each polygon is written as one outer ring only, with the "polygon_zoku" schema and the
	// shared polygon style.
	if (w == null || polygons == null) return false;

	if (polygons.size() == 0) {
		return true;
	}

	try {
		CKML_Polyline zProimary = polygons.get(0);

		for (int i = 0; i < polygons.size(); ++i) {
			CKML_Polyline poly = polygons.get(i);
			lineWrite(w,"<Placemark>");
			lineWrite(w,"<name>" + safeXml(poly.m_cStrName) + "</name>");

			{

				if(poly.m_cAttrArray!=null && poly.m_cAttrArray.size()>0){
					lineWrite(w,"<ExtendedData>");
					lineWrite(w,"<SchemaData schemaUrl=\"polygon_zoku\">");
					for (int ii = 0; ii < poly.m_cAttrArray.size(); ++ii) {
						String xml = String.format("<SimpleData name=\"%s\">%s</SimpleData>", poly.m_cAttrArray.get(ii).m_cStrAttriTitile, safeXml(poly.m_cAttrArray.get(ii).m_cStrAttribute));
						lineWrite(w,xml);
					}
					lineWrite(w,"</SchemaData>");
					lineWrite(w,"</ExtendedData>");
				}

			}
			lineWrite(w,"<styleUrl>#polygonstyle-all</styleUrl>");

			lineWrite(w,"<Polygon>");
			if (!isIkanoNazo) {
				lineWrite(w,"<tessellate>1</tessellate>");
				lineWrite(w,"<extrude>0</extrude>");
				lineWrite(w,"<altitudeMode>clampToGround</altitudeMode>");
			} else {
				lineWrite(w,"<tessellate>0</tessellate>");
				lineWrite(w,"<extrude>1</extrude>");
				lineWrite(w,"<altitudeMode>absolute</altitudeMode>");
			}
			// Every point of m_cLine goes into this single outer boundary, and no inner boundaries
			// are written.
			lineWrite(w,"<outerBoundaryIs>");
			lineWrite(w,"<LinearRing>");
			lineWrite(w,"<coordinates>");


			for (int pi = 0; pi < poly.m_cLine.size(); ++pi) {
				CKML_Point pt = poly.m_cLine.get(pi);
				double lat = pt.m_nLatitude_Degree2;
				double lon = pt.m_nLongitude_Degree2;
				String c = formatLonLat0(lon, lat, pt.m_dbHeight);
				lineWrite(w, c);
			}
			// 最終点は最初の点と同じにしておくのが KML 標準（リング）

			if (poly.m_cLine.size() > 0) {
				// The first point is always written again after the loop, so that the ring ends
				// where it began. With points A, B and C, the output is A, B, C, A.
				CKML_Point first = poly.m_cLine.get(0);
				double lat0 = first.m_nLatitude_Degree2;
				double lon0 = first.m_nLongitude_Degree2;
				String closeStr = formatLonLat0(lon0, lat0, first.m_dbHeight);
				lineWrite(w, closeStr);
			}

			lineWrite(w,"</coordinates>");
			lineWrite(w,"</LinearRing>");
			lineWrite(w,"</outerBoundaryIs>");
			lineWrite(w,"</Polygon>");
			lineWrite(w,"</Placemark>");
		}
		w.flush();
		return true;
	} catch (IOException e) {
		return false;
	}
}

/* ----------------- 共通ヘルパ ----------------- */

private static String formatLonLat0(double lon, double lat, double height) {
	// KML の coordinates は "lon,lat,alt"
	// 座標は小数点以下9桁の%.9fを使用。Locale.US を使い '.' を安定させる。
	return String.format(Locale.US, "%.9f,%.9f,%.3f", lon, lat, height);
}

/**
 * Null becomes an empty string, so a missing name or value gives empty element text.
 */
private static String safeXml(String s) {
	if (s == null) return "";
	// KML（XML）で禁止文字はエスケープ。
	String ret = s.replace("&", "&amp;");
	// "&" was already replaced above. Replacing it after this line would turn the "&lt;" made here
	// into "&amp;lt;". For example "a<b&c" becomes "a&lt;b&amp;c".
	ret = ret.replace("<", "&lt;");
	// Only &, < and > are replaced, so the result is safe as element text.
	ret = ret.replace(">", "&gt;");

	// 属性内に " が入っている場合は &quot; にしたほうがよいが、ここでは最低限の置換に留める。
	return ret;
}
/**
 * Reverses the entity replacement done by safeXml. For example, "a&lt;b&amp;c" becomes "a<b&c".
 */
public static String unsafeXml2(String from){
	if(from==null) return "";
	String ret = from.replace("&lt;", "<");
	ret = ret.replace("&gt;", ">");
	// "&amp;" is handled last, so "&amp;lt;" becomes "&lt;" and not "<".
	ret = ret.replace("&amp;", "&");
	return ret;
}
/**
 * Null becomes an empty string. For example, "x]]>y" becomes "x]]&gt;y", so the text cannot end a
 * CDATA section early.
 */
private static String safeCdata(String s) {
	if (s == null) return "";
	// CDATAセクション内では ]]> を分割してエスケープ
	return s.replace("]]>", "]]&gt;");
}




}
