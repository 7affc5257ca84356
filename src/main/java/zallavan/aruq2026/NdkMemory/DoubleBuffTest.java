/*
 * Writes sixteen doubles in native byte order into an ElfMemory buffer and reads them back. The
 * first callback returns the byte count, which ElfMemory keeps as m_usedLimitSize. The second
 * callback uses that count as its limit and returns -1, so the size stays unchanged.
 */
package zallavan.aruq2026.NdkMemory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

public class DoubleBuffTest {
    static int m_Debug;

    public void test(){

        ElfMemory elfMemory = new ElfMemory();
        // 16 * 8 = 128 bytes. CreateElf turns this into a 6 by 6 ARGB_8888 bitmap, which is 144
        // bytes.
        elfMemory.CreateElf(16 * 8);
        //------------------------------------------
        elfMemory.GetElfnoMimi(buffer -> {
            // 独立した位置・リミットで操作するため duplicate を使う //
            ByteBuffer independentBuffer = buffer.duplicate();
            independentBuffer.position(0);

            independentBuffer.order(ByteOrder.nativeOrder());

            DoubleBuffer doubleBuffer = independentBuffer.asDoubleBuffer();
            final double[] value =new double[]{100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,1160};
            doubleBuffer.put(value);
            // DoubleBuffer position counts doubles, so 16 doubles give 16 * 8 = 128 bytes.
            int ret = doubleBuffer.position() * 8;
            ++m_Debug;
            return ret;
        });

        //------------------------------------------
        elfMemory.GetElfnoMimi(buffer -> {

            ByteBuffer independentBuffer = buffer.duplicate();
            independentBuffer.position(0);

            independentBuffer.limit(elfMemory.m_usedLimitSize);

            independentBuffer.order(ByteOrder.nativeOrder());

            DoubleBuffer doubleBuffer = independentBuffer.asDoubleBuffer();
            double[] paramx = new double[doubleBuffer.remaining()];
            doubleBuffer.get(paramx);
            ++m_Debug;
            return -1;
        });

    }

}
