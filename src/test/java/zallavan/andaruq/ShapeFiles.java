/*
 * Builds and parses Shapefile and DBF bytes so that tests can give the app input files and check
 * the files it exports. `pointShp` and `dbf` return bytes for the caller to place.
 * `writePolylines` writes a matching .shp, .shx and a one-field .dbf side by side. The three
 * readers turn the app's output back into coordinates, index entries and trimmed text rows.
 * Lengths follow the format's rules: header file lengths and record lengths are in 16-bit words,
 * which is why the code halves and doubles sizes.
 */
package zallavan.andaruq;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

// Shapefiles (points; polylines with a NAME field) and their DBF (Shift_JIS, character fields), written and read
// by the tests themselves.
public final class ShapeFiles {
    /**
     * Text in the DBF is encoded with this charset both when writing and in the usual read-back.
     */
    static final Charset SJIS = Charset.forName("MS932");

    private ShapeFiles() {
    }

    /** .shp of Point records; xy[i] = {shape X, shape Y}. */
    public static byte[] pointShp(double[][] xy) {
        // Each Point record is an 8-byte header plus 20 bytes of content (type and two doubles).
        // Two points give 100 + 56 = 156 bytes, stored in the header as 78 words.
        int len = 100 + xy.length * 28;
        ByteBuffer b = ByteBuffer.allocate(len);
        header(b, len, 1, xy);
        for (int i = 0; i < xy.length; i++) {
            // The record number counts from 1, and the content length is 10 words, that is 20
            // bytes; both are big-endian, while the content that follows is little-endian.
            b.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(10);
            b.order(ByteOrder.LITTLE_ENDIAN).putInt(1).putDouble(xy[i][0]).putDouble(xy[i][1]);
        }
        return b.array();
    }

    static void header(ByteBuffer b, int len, int type, double[][] xy) {
        // File code, 20 unused bytes, and the file length in words at offset 24, which is where
        // `readShp` checks it.
        b.order(ByteOrder.BIG_ENDIAN).putInt(9994).put(new byte[20]).putInt(len / 2);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(type);
        // With no points the box keeps these extreme values.
        double minx = Double.MAX_VALUE, miny = Double.MAX_VALUE, maxx = -Double.MAX_VALUE, maxy = -Double.MAX_VALUE;
        for (double[] p : xy) {
            minx = Math.min(minx, p[0]); maxx = Math.max(maxx, p[0]);
            miny = Math.min(miny, p[1]); maxy = Math.max(maxy, p[1]);
        }
        // The 32 zero bytes are the Z and M ranges, which 2D points do not use.
        b.putDouble(minx).putDouble(miny).putDouble(maxx).putDouble(maxy).put(new byte[32]);
    }

    /** .dbf with character fields of 20 bytes; rows[r][f]. */
    public static byte[] dbf(String[] fields, String[][] rows) {
        // Every field is a 20-byte character field. A value longer than 20 bytes in MS932 makes
        // the arraycopy below throw, so values must fit.
        int flen = 20;
        // The header is 32 bytes plus 32 per field plus the terminator byte. With 2 fields and 3
        // rows: header 97, record 41, total 97 + 123 + 1 = 221 bytes.
        int headLen = 32 + 32 * fields.length + 1;
        int recLen = 1 + flen * fields.length;
        ByteBuffer b = ByteBuffer.allocate(headLen + recLen * rows.length + 1).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 3).put((byte) 126).put((byte) 1).put((byte) 1).putInt(rows.length)
                .putShort((short) headLen).putShort((short) recLen).put(new byte[17]).put((byte) 0x13).put(new byte[2]);
        for (String f : fields) {
            // Field names are cut or zero-padded to 11 bytes.
            byte[] name = java.util.Arrays.copyOf(f.getBytes(SJIS), 11);
            b.put(name).put((byte) 'C').put(new byte[4]).put((byte) flen).put((byte) 0).put(new byte[14]);
        }
        b.put((byte) 0x0D);
        for (String[] row : rows) {
            // Each record starts with a space, meaning not deleted, which `readDbf` skips with its
            // +1.
            b.put((byte) ' ');
            for (String v : row) {
                byte[] cell = new byte[flen];
                java.util.Arrays.fill(cell, (byte) ' ');
                byte[] s = v.getBytes(SJIS);
                System.arraycopy(s, 0, cell, 0, s.length);
                b.put(cell);
            }
        }
        b.put((byte) 0x1A);
        return b.array();
    }

    /** One record of a .shp: its shape type and its points {X, Y} (all parts in a row). */
    public static final class Shape {
        /**
         * The shape type number as read from the record, e.g. 1 for a point or 3 for a polyline.
         */
        public int type;
        /**
         * Points of all parts follow each other in a single list; part boundaries are not kept.
         */
        public final List<double[]> points = new ArrayList<>();
    }

    /** Reads a .shp (Null, Point, PolyLine, Polygon and their Z forms); checks the file length in the header. */
    public static List<Shape> readShp(byte[] d) {
        ByteBuffer b = ByteBuffer.wrap(d);
        // The word length at offset 24 times two must equal the array length, so a truncated or
        // padded file fails here.
        if (b.order(ByteOrder.BIG_ENDIAN).getInt(0) != 9994 || b.getInt(24) * 2 != d.length) {
            throw new AssertionError("bad .shp header " + b.getInt(0) + " " + b.getInt(24) + " " + d.length);
        }
        List<Shape> out = new ArrayList<>();
        for (int pos = 100; pos < d.length; ) {
            // The content length in words becomes bytes; the jump to the next record uses it, so
            // bytes a shape type adds after X and Y are skipped unread.
            int len = b.order(ByteOrder.BIG_ENDIAN).getInt(pos + 4) * 2;
            int c = pos + 8;
            Shape s = new Shape();
            s.type = b.order(ByteOrder.LITTLE_ENDIAN).getInt(c);
            // Types 1, 11 and 21 have X and Y directly after the type.
            if (s.type % 10 == 1) {
                s.points.add(new double[]{b.getDouble(c + 4), b.getDouble(c + 12)});
            } else if (s.type != 0) {
                // For polylines and polygons the point count is at 40 and the part count at 36.
                // The points start after the box, both counts and one int per part start.
                int n = b.getInt(c + 40), parts = b.getInt(c + 36);
                for (int i = 0; i < n; i++) {
                    // With one part, point i lies at content offset 48 + 16·i.
                    int at = c + 44 + 4 * parts + 16 * i;
                    s.points.add(new double[]{b.getDouble(at), b.getDouble(at + 8)});
                }
            }
            out.add(s);
            pos = c + len;
            // A record length that runs past the data ends the read with an error instead of a
            // short list.
            if (pos > d.length) throw new AssertionError("record past the end");
        }
        return out;
    }

    /** The .shx entries {offset, length} in bytes. */
    public static List<int[]> readShx(byte[] d) {
        ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.BIG_ENDIAN);
        List<int[]> out = new ArrayList<>();
        // Each 8-byte entry holds the offset and the content length in words, doubled to bytes.
        // The first record's offset 50 words reads as 100.
        for (int p = 100; p + 8 <= d.length; p += 8) out.add(new int[]{b.getInt(p) * 2, b.getInt(p + 4) * 2});
        return out;
    }

    /** Reads a .dbf: the field names, then one row of trimmed values per record. */
    public static List<String[]> readDbf(byte[] d, Charset cs) {
        ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
        // Record count, header length and record length come from the fixed header offsets; the
        // header length locates the first record.
        int n = b.getInt(4), headLen = b.getShort(8), recLen = b.getShort(10);
        List<String> names = new ArrayList<>();
        List<Integer> lens = new ArrayList<>();
        // Field descriptors are 32 bytes each and end at the 0x0D terminator byte.
        for (int p = 32; d[p] != 0x0D; p += 32) {
            int e = p;
            while (e < p + 11 && d[e] != 0) e++;
            names.add(new String(d, p, e - p, cs));
            // The field length is at byte 16 of the descriptor, read as unsigned.
            lens.add(d[p + 16] & 0xff);
        }
        List<String[]> out = new ArrayList<>();
        // Row 0 of the result holds the field names; the records follow as rows 1 to n.
        out.add(names.toArray(new String[0]));
        for (int r = 0; r < n; r++) {
            // The +1 skips the deletion flag; flagged records are returned like the others.
            int p = headLen + r * recLen + 1;
            String[] row = new String[lens.size()];
            for (int f = 0; f < lens.size(); f++) {
                // `trim` removes the space padding, so empty cells read as "".
                row[f] = new String(d, p, lens.get(f), cs).trim();
                p += lens.get(f);
            }
            out.add(row);
        }
        return out;
    }

    /** One polyline record per line; each line is {x0, y0, x1, y1, ...}. */
    public static void writePolylines(File shp, String[] names, double[][] lines) throws Exception {
        // Parent folders are made, so a test can write into a folder the app has not yet created.
        shp.getParentFile().mkdirs();
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        int contentBytes = 0;
        for (double[] l : lines) {
            // Per record: 8-byte header, type, box, part count, point count, one part index, then
            // 8 bytes per coordinate. A line of two points takes 64 + 32 = 96 bytes.
            contentBytes += 8 + 4 + 32 + 4 + 4 + 4 + l.length * 8;
            // Each line must hold an even number of values, since X and Y are read in pairs.
            for (int i = 0; i < l.length; i += 2) {
                box[0] = Math.min(box[0], l[i]);
                box[1] = Math.min(box[1], l[i + 1]);
                box[2] = Math.max(box[2], l[i]);
                box[3] = Math.max(box[3], l[i + 1]);
            }
        }
        ByteBuffer s = ByteBuffer.allocate(100 + contentBytes);
        // The .shx is the 100-byte header plus one 8-byte entry per record.
        ByteBuffer x = ByteBuffer.allocate(100 + 8 * lines.length);
        polylineHeader(s, (100 + contentBytes) / 2, box);
        polylineHeader(x, (100 + 8 * lines.length) / 2, box);
        for (int r = 0; r < lines.length; r++) {
            double[] l = lines[r];
            int n = l.length / 2;
            int len = 4 + 32 + 4 + 4 + 4 + n * 16;
            // The offset is taken before the record header is written, so it points at that
            // header, in words.
            x.order(ByteOrder.BIG_ENDIAN).putInt(s.position() / 2).putInt(len / 2);
            s.order(ByteOrder.BIG_ENDIAN).putInt(r + 1).putInt(len / 2);
            s.order(ByteOrder.LITTLE_ENDIAN).putInt(3);
            double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
            for (int i = 0; i < l.length; i += 2) {
                minX = Math.min(minX, l[i]);
                minY = Math.min(minY, l[i + 1]);
                maxX = Math.max(maxX, l[i]);
                maxY = Math.max(maxY, l[i + 1]);
            }
            // Every record is one part that starts at point 0; the coordinates follow in the order
            // given, which is already X, Y pairs.
            s.putDouble(minX).putDouble(minY).putDouble(maxX).putDouble(maxY).putInt(1).putInt(n).putInt(0);
            for (double v : l) {
                s.putDouble(v);
            }
        }
        // The last four characters of the .shp path are replaced, so the path must end in a
        // four-character extension such as ".shp".
        String base = shp.getPath().substring(0, shp.getPath().length() - 4);
        write(shp, s.array());
        write(new File(base + ".shx"), x.array());
        // The .dbf gets one row per name, so `names` should have as many entries as `lines` for
        // the records to pair up.
        write(new File(base + ".dbf"), nameDbf(names));
    }

    private static void polylineHeader(ByteBuffer b, int lengthWords, double[] box) {
        // The five zero ints are the unused header bytes; the length is in words at offset 24.
        b.order(ByteOrder.BIG_ENDIAN).putInt(9994).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(lengthWords);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(3);
        // The four zero doubles are the unused Z and M ranges.
        b.putDouble(box[0]).putDouble(box[1]).putDouble(box[2]).putDouble(box[3]).putDouble(0).putDouble(0).putDouble(0).putDouble(0);
    }

    private static byte[] nameDbf(String[] names) {
        int fieldLen = 20;
        int recLen = 1 + fieldLen;
        ByteBuffer b = ByteBuffer.allocate(32 + 32 + 1 + names.length * recLen + 1).order(ByteOrder.LITTLE_ENDIAN);
        // 65 is the header length: 32 + one 32-byte descriptor + the terminator.
        b.put((byte) 3).put((byte) 126).put((byte) 1).put((byte) 1).putInt(names.length).putShort((short) 65).putShort((short) recLen);
        b.position(32);
        byte[] field = new byte[32];
        // The single field is named NAME; byte 11 marks it as character type and byte 16 gives its
        // length.
        System.arraycopy("NAME".getBytes(), 0, field, 0, 4);
        field[11] = 'C';
        field[16] = (byte) fieldLen;
        b.put(field).put((byte) 0x0D);
        for (String n : names) {
            byte[] v = new byte[fieldLen];
            java.util.Arrays.fill(v, (byte) ' ');
            byte[] t = n.getBytes(Charset.forName("MS932"));
            // Unlike `dbf`, names longer than 20 bytes are cut to fit.
            System.arraycopy(t, 0, v, 0, Math.min(t.length, fieldLen));
            b.put((byte) ' ').put(v);
        }
        b.put((byte) 0x1A);
        return b.array();
    }

    private static void write(File f, byte[] d) throws Exception {
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(d);
        }
    }
}
