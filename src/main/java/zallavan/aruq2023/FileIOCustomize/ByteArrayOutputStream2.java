/*
 * A ByteArrayOutputStream whose write methods grow the inherited buf by doubling, capped at
 * m_growLimit. GetBufferXXX hands out buf itself, with count as the valid length, instead of a
 * copy.
 */
package zallavan.aruq2023.FileIOCustomize;

import selleNo.be.hm.primitive.JInteger;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * 内部バッファをコピーせずに取り出せる ByteArrayOutputStream
 * 大きな保存データを何度も reset して使い回す用（close 後も書き込める）
 */
public class ByteArrayOutputStream2 extends ByteArrayOutputStream {
    int m_growLimit = Integer.MAX_VALUE - 8;   //倍々で広げる時の上限

    public ByteArrayOutputStream2(int size) {
        super(size);
    }

    /**
     * @param size 初期サイズ
     * @param growLimit 倍々で広げる時の上限サイズ（必要量がこれを超える時は必要量まで）
     */
    public ByteArrayOutputStream2(int size, int growLimit) {
        super(size);
        m_growLimit = growLimit;
    }

    private void ensureCapacity2(int need) {
        if (need <= buf.length) return;
        // The arithmetic is done in long so doubling cannot overflow int. For example, buf 1000
        // and need 1001 gives 2000; with growLimit 1500 it gives 1500; need 3000 gives 3000.
        long newcap = Math.min((long) buf.length * 2, (long) m_growLimit);
        if (newcap < need) newcap = need;
        // A buffer handed out earlier by GetBufferXXX keeps pointing at the old array once growth
        // replaces buf.
        buf = Arrays.copyOf(buf, (int) newcap);
    }

    @Override
    public synchronized void write(int b) {
        ensureCapacity2(count + 1);
        buf[count] = (byte) b;
        count += 1;
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {
        // Negative offsets or lengths and ranges past the end of b are rejected before anything
        // changes.
        if (off < 0 || len < 0 || off + len > b.length) throw new IndexOutOfBoundsException();
        ensureCapacity2(count + len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }

    /**
     * 内部バッファをそのまま返す（配列はデータより長いことがある）
     * @param usedSize 有効なバイト数が入る
     */
    public synchronized byte[] GetBufferXXX(JInteger usedSize) {
        if (usedSize != null) usedSize.SetValue(count);
        // Only the first count bytes are valid. After reset, later writes overwrite this same
        // array unless they make it grow.
        return buf;
    }
}
