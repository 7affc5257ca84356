/*
 * Writes a two-field, two-record DBF with Shift_JIS text to a temporary file, loads it through
 * JShapeVectorConverter.GetDBFfileS into a CShpReadDbfControl, and reads back field names, types,
 * lengths and values. makeDbf lays out the dBase header, field descriptors and fixed-width records
 * byte by byte, and pad fits each value to its field width.
 */
package zallavan.aruq2017.shpIO;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * テストが書いた小さな DBF（Shift_JIS）を JShapeVectorConverter.GetDBFfileS で読み、
 * CShpReadDbfControl / CShpReadDbfContent からフィールドとレコードの値が読み戻せること
 */
public class CShpReadDbfControlTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final Charset SJIS = Charset.forName("MS932");

    /** フィールド NAME(C,10)・KUI(N,4)、レコード2件の DBF（言語ドライバ 0x13 = Shift_JIS） */
    static byte[] makeDbf() throws Exception {
        String[][] fields = {{"NAME", "C", "10"}, {"KUI", "N", "4"}};
        String[][] records = {{"地番1", "12"}, {"ABC", "7"}};
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // The header is 32 bytes, plus 32 per field, plus the 0x0D terminator: 32 + 64 + 1 = 97. A
        // record is a 1-byte deletion flag plus 10 + 4 field bytes = 15.
        int headerLen = 32 + 32 * fields.length + 1;
        int recordLen = 1 + 10 + 4;
        byte[] head = new byte[32];
        head[0] = 0x03;
        head[1] = 125; head[2] = 1; head[3] = 1;
        // The record count and record length are written as single bytes and the header length as
        // two little-endian bytes, which is enough here (2, 15 and 97).
        head[4] = (byte) records.length;
        head[8] = (byte) headerLen; head[9] = (byte) (headerLen >> 8);
        head[10] = (byte) recordLen;
        head[29] = 0x13;
        b.write(head);
        for (String[] f : fields) {
            byte[] d = new byte[32];
            byte[] name = f[0].getBytes(SJIS);
            System.arraycopy(name, 0, d, 0, name.length);
            // The name fills the start of the zero-filled descriptor; the type letter goes at
            // offset 11 and the field length at offset 16.
            d[11] = (byte) f[1].charAt(0);
            d[16] = (byte) Integer.parseInt(f[2]);
            b.write(d);
        }
        // 0x0D ends the field descriptors and 0x1A marks the end of the file.
        b.write(0x0D);
        for (String[] r : records) {
            // A space in the flag byte marks the record as not deleted.
            b.write(' ');
            b.write(pad(r[0], 10, false));
            b.write(pad(r[1], 4, true));
        }
        b.write(0x1A);
        return b.toByteArray();
    }

    /**
     * Character fields are left-aligned and numeric fields right-aligned, padded with spaces.
     * "地番1" is 5 MS932 bytes padded to 10, and "12" becomes two spaces then "12". A value longer
     * than len makes arraycopy throw.
     */
    static byte[] pad(String s, int len, boolean right) {
        byte[] v = s.getBytes(SJIS);
        byte[] out = new byte[len];
        Arrays.fill(out, (byte) ' ');
        System.arraycopy(v, 0, out, right ? len - v.length : 0, v.length);
        return out;
    }

    @Test
    public void recordsReadBackThroughControl() throws Exception {
        File f = tmp.newFile("test.dbf");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(makeDbf());
        }
        CShpReadDbfControl ctrl = new CShpReadDbfControl();
        // The loader is expected to return 1 when the file is read.
        assertEquals(1, JShapeVectorConverter.GetDBFfileS(f.getPath(), ctrl));

        assertEquals(2, ctrl.GetShpDbfDataCount());
        // The stored name is padded with zero bytes; trim removes them because it strips every
        // char at or below a space.
        assertEquals("NAME", ctrl.GetShpDbfDataFieldName(0).trim());
        assertEquals((byte) 'N', ctrl.GetShpDbfDataFieldType(1));
        assertEquals(10, ctrl.GetShpDbfDataFieldLeng(0));

        ArrayList<Integer> sel = new ArrayList<Integer>(Arrays.asList(0, 1));
        // Selects field indices 0 and 1; the test then expects NAME to come back through GetNameEX
        // and KUI through GetKuisyuEX.
        ctrl.SetZokuseFlg_Index_ToAruq(sel, false);
        assertEquals(Integer.valueOf(2), ctrl.GetRecordCnt());
        assertEquals("地番1", ctrl.GetNameEX(0));
        // The right-aligned "  12" is expected back without its padding.
        assertEquals("12", ctrl.GetKuisyuEX(0));
        assertEquals("ABC", ctrl.GetNameEX(1));
        assertEquals("7", ctrl.GetKuisyuEX(1));
    }
}
