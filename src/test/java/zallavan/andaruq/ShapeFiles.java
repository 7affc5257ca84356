package zallavan.andaruq;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/** Writes a small polyline shapefile (.shp, .shx, .dbf with one text field NAME) for the tests. */
public final class ShapeFiles {
    private ShapeFiles() {
    }

    /** One polyline record per line; each line is {x0, y0, x1, y1, ...}. */
    public static void writePolylines(File shp, String[] names, double[][] lines) throws Exception {
        shp.getParentFile().mkdirs();
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        int contentBytes = 0;
        for (double[] l : lines) {
            contentBytes += 8 + 4 + 32 + 4 + 4 + 4 + l.length * 8;
            for (int i = 0; i < l.length; i += 2) {
                box[0] = Math.min(box[0], l[i]);
                box[1] = Math.min(box[1], l[i + 1]);
                box[2] = Math.max(box[2], l[i]);
                box[3] = Math.max(box[3], l[i + 1]);
            }
        }
        ByteBuffer s = ByteBuffer.allocate(100 + contentBytes);
        ByteBuffer x = ByteBuffer.allocate(100 + 8 * lines.length);
        header(s, (100 + contentBytes) / 2, box);
        header(x, (100 + 8 * lines.length) / 2, box);
        for (int r = 0; r < lines.length; r++) {
            double[] l = lines[r];
            int n = l.length / 2;
            int len = 4 + 32 + 4 + 4 + 4 + n * 16;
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
            s.putDouble(minX).putDouble(minY).putDouble(maxX).putDouble(maxY).putInt(1).putInt(n).putInt(0);
            for (double v : l) {
                s.putDouble(v);
            }
        }
        String base = shp.getPath().substring(0, shp.getPath().length() - 4);
        write(shp, s.array());
        write(new File(base + ".shx"), x.array());
        write(new File(base + ".dbf"), dbf(names));
    }

    private static void header(ByteBuffer b, int lengthWords, double[] box) {
        b.order(ByteOrder.BIG_ENDIAN).putInt(9994).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(lengthWords);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(3);
        b.putDouble(box[0]).putDouble(box[1]).putDouble(box[2]).putDouble(box[3]).putDouble(0).putDouble(0).putDouble(0).putDouble(0);
    }

    private static byte[] dbf(String[] names) {
        int fieldLen = 20;
        int recLen = 1 + fieldLen;
        ByteBuffer b = ByteBuffer.allocate(32 + 32 + 1 + names.length * recLen + 1).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 3).put((byte) 126).put((byte) 1).put((byte) 1).putInt(names.length).putShort((short) 65).putShort((short) recLen);
        b.position(32);
        byte[] field = new byte[32];
        System.arraycopy("NAME".getBytes(), 0, field, 0, 4);
        field[11] = 'C';
        field[16] = (byte) fieldLen;
        b.put(field).put((byte) 0x0D);
        for (String n : names) {
            byte[] v = new byte[fieldLen];
            java.util.Arrays.fill(v, (byte) ' ');
            byte[] t = n.getBytes(Charset.forName("MS932"));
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
