/*
 * Wraps a caller-supplied ByteBuffer as an OutputStream. The constructor rewinds the buffer to
 * position 0. Both write methods put bytes at the buffer's position and add to a running count,
 * and getWrittenBytes copies that many bytes back from offset 0. The array write refuses a write
 * that would reach capacity and records a message for GetLastError. Once that message is set,
 * every later array write returns without writing.
 */
package zallavan.aruq2026.NdkMemory;

import zallavan.andaruq.AppData;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * OutputStream に書き込まれた内容を ByteBuffer に格納するためのラッパー。
 */
public class ByteBufferOutputStream extends OutputStream {
    /**
     * Empty while no overrun has happened. The first overrun appends its message here, and nothing
     * clears it afterwards.
     */
    StringBuilder err_msg = new StringBuilder();
	public int getNowPosition(){
        if(mBuffer == null ){
            return 0;
        }
		return mBuffer.position();
	}

	private final ByteBuffer mBuffer;

    public ByteBufferOutputStream(ByteBuffer buffer) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer is null");
        }
        mBuffer = buffer;
        mBuffer.position(0);
        mWrittenSize = 0;
        err_msg.setLength(0);
    }

    private int mWrittenSize;

    @Override
    public void write(int b) {
        mBuffer.put((byte) b);
        ++mWrittenSize;
    }

    static int m_Debug;
    public String GetLastError(){
        return err_msg.toString();
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try{

            if(err_msg.toString().compareTo("") != 0){
                ++m_Debug;

                return;
            }
            // Example: capacity 100, position 90 and len 10 give 100, which is refused. Array
            // writes therefore leave at least one byte of capacity unused.
            if(getNowPosition() + len >= mBuffer.capacity()){
                err_msg.append("ByteBuffer Capacity Over[BE]");
                throw new IOException("ByteBuffer Capacity Over[BE]");
            }
            mBuffer.put(b, off, len);

        }catch(Throwable th) {
            AppData.SCH2(th.toString());
            ++m_Debug;

            throw th;
        }


        mWrittenSize += len;
    }

    public byte[] getWrittenBytes() {
        byte[] writtenBytes = new byte[mWrittenSize];
        ByteBuffer buffer = mBuffer.duplicate();	//位置の独立
        buffer.position(0);	//先頭に移動
        buffer.limit(mWrittenSize);
        buffer.get(writtenBytes);
        return writtenBytes;
    }
    public static byte[] getWrittenBytesUnused(ByteBuffer buffer) {
        byte[] Allcapa = new byte[buffer.capacity()];
        ByteBuffer rratt = buffer.duplicate();	//位置の独立

        // On the copy, clear sets position to 0 and limit to capacity, so the whole capacity is
        // read however much was written.
        rratt.clear();
        rratt.get(Allcapa);
        return Allcapa;
    }

    public int size() {
        return mWrittenSize;
    }
}
