/*
 * Keeps a block of bytes tied to an ARGB_8888 Bitmap sized from a requested capacity, and reaches
 * it only through jniclass.nativeExecuteBitmapCall. Each access builds a jniclass.ElfCallFunc.
 * Writes use mode 0 with m_ProcessingFinc, which is handed a ByteBufferOutputStream. Reads use
 * mode 1 with m_ProcessingByteBuffer, which is handed a ByteBuffer. m_usedLimitSize is the state
 * shared between calls: writers set it and readers use it as their limit. CreateElf must run
 * first, since every other call passes the bitmap field to the native call.
 */
package zallavan.aruq2026.NdkMemory;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;
import androidx.core.util.Function;

import zallavan.aruq2017.basedata.primitive.VolatileBoolean;
import zallavan.aruq2022.jniclass;

import java.io.DataInput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * ByteBufferOutputStream + jniclassの組み合わせで
 * LongBowを使ったメモリマネージメントを行う
 * ＊＊int型バイト数しか保持しないので、2Gバイトを超える場合は未対応
*/
public class ElfMemory {

    /**
     * Count of valid bytes from offset 0. LongbowWrite sets it from the stream size, and
     * GetElfnoMimi sets it from any callback return other than -1. OutdataFromElf and
     * __getinternalWrittenBytes use it as their read limit.
     */
    public int m_usedLimitSize=0;//書き込みサイズ・読み取りサイズ
    static int m_Debug;
    /**
     * Null until CreateElf succeeds, and null again after recycle or after a failed CreateElf.
     */
    Bitmap m_interNativeMemoryContoroller = null;

    //-----------------------------------------------------------------------------------------
    //　[キャパを設定してクリエイト]
    //-----------------------------------------------------------------------------------------

    public  boolean CreateElf(int capaSize)
    {
        try {
            // An earlier bitmap is recycled before a new one is made, so its native memory is
            // released instead of waiting for garbage collection.
            if (m_interNativeMemoryContoroller != null) {
                m_interNativeMemoryContoroller.recycle();//破棄
                m_interNativeMemoryContoroller = null;
            }
            // One ARGB_8888 pixel holds 4 bytes, so capaSize / 4 pixels are needed. The side is
            // the truncated square root plus one, which for any non-negative capaSize makes side *
            // side * 4 larger than capaSize. Example: capaSize 100 gives 25 pixels, square root 5,
            // side 6, and 6 * 6 * 4 = 144 bytes.
            double e = (double) capaSize / 4.0d;
            int rr = (int) (Math.sqrt(e) + 1.0d);    //切り上げ分を追加
            m_interNativeMemoryContoroller = Bitmap.createBitmap(rr, rr,Bitmap.Config.ARGB_8888);
            return true;
        }catch(Throwable t){
            return  false;
        }
    }

    //-----------------------------------------------------------------------------------------
    //　[レシクル]
    //-----------------------------------------------------------------------------------------

    public  void recycle(){
        if(m_interNativeMemoryContoroller != null) {
            m_interNativeMemoryContoroller.recycle();//破棄
            m_interNativeMemoryContoroller = null;
        }
        m_usedLimitSize =0;

    }
    //-----------------------------------------------------------------------------------------
    //　[データを書き込み]
    //-----------------------------------------------------------------------------------------

    public void LongbowWrite(Consumer<ByteBufferOutputStream> DataWriterCallback){

        jniclass.ElfCallFunc  pinter   = new jniclass.ElfCallFunc();
        pinter.m_CallBackmode   = 0; //ByteBufferOutputStream
        // The stream size is read only after DataWriterCallback returns normally. If the callback
        // throws, m_usedLimitSize keeps its previous value.
        pinter.m_ProcessingFinc = outStream -> {

            DataWriterCallback.accept(outStream);

            m_usedLimitSize =outStream.size();

        };

        jniclass.nativeExecuteBitmapCall(m_interNativeMemoryContoroller,pinter);
        ++m_Debug;
    }
    //-----------------------------------------------------------------------------------------
    //　[データを読み取り]
    //-----------------------------------------------------------------------------------------
    public void GetElfnoMimi(Function<ByteBuffer, Integer> DataReaderCallback){

        jniclass.ElfCallFunc  pinter   = new jniclass.ElfCallFunc();
        pinter.m_CallBackmode          = 1; //ByteBuffer
        pinter.m_ProcessingByteBuffer  = buffer -> {

            // A return of -1 leaves m_usedLimitSize as it was. Any other value becomes the new
            // valid size, such as the 128 returned after writing 16 doubles.
            int ret = DataReaderCallback.apply(buffer);	//コールバック呼び出し
            if(ret != -1){
                m_usedLimitSize = ret;
            }
            ++m_Debug;
        };

        jniclass.nativeExecuteBitmapCall(m_interNativeMemoryContoroller,pinter);
        ++m_Debug;

    }

    //-----------------------------------------------------------------------------------------
    //　[外部のバイナリーファイルの入力
    //-----------------------------------------------------------------------------------------
    public void IndataFromDataInput(DataInput dataInput ,int readByteSize)throws IOException
    {
        if (dataInput == null) {
            throw new IllegalArgumentException("dataInput is null");
        }
        // Zero is allowed: the loop body never runs and the valid size becomes 0.
        if (readByteSize < 0) {
            throw new IllegalArgumentException("readByteSize is negative");
        }
        LongbowWrite( outStream  -> {
            // 6 * 1024 * 1024 = 6,291,456 bytes per chunk. This buffer is allocated on every call,
            // even when readByteSize is small.
            final  int BUFFER_SIZE=1024*1024*6;
            byte[] readBuf = new byte[BUFFER_SIZE];


            int readedSize = 0;

            while(readedSize < readByteSize){

                // Each pass copies the smaller of what remains and one chunk. Example:
                // readByteSize 10,000,000 gives passes of 6,291,456 and then 3,708,544 bytes.
                int amp = readByteSize - readedSize;
                int MinSize =BUFFER_SIZE;

                if(amp <= BUFFER_SIZE){
                    MinSize = amp;
                }

                try{
                    dataInput.readFully(readBuf, 0, MinSize);
                } catch (Throwable t) {
                    // Consumer.accept cannot throw checked exceptions, so read and write failures
                    // are rethrown as unchecked IllegalArgumentException.
                    throw new IllegalArgumentException("readFully error");
                }

                try{
                     // A chunk that would reach the stream's capacity fails here with the capacity
                     // error that ByteBufferOutputStream records.
                     outStream.write(readBuf, 0, MinSize);
                } catch (Throwable t) {
                    throw new IllegalArgumentException("outStream.write error");
                }
                readedSize +=MinSize;
            }
        });
        ++m_Debug;
    }
    //-----------------------------------------------------------------------------------------
    //　[Elfの中身を外部に出力]
    //-----------------------------------------------------------------------------------------

    public void OutdataFromElf(DataOutputStream outputStream)throws Exception{

        if (outputStream == null) {
            throw new IllegalArgumentException("outputStream is null");
        }
        jniclass.ElfCallFunc pinter = new jniclass.ElfCallFunc();
        pinter.m_CallBackmode = 1; //ByteBuffer

        // The callback can neither return a value nor throw a checked exception. Success therefore
        // comes back through this flag and is turned into an exception after the native call.
        VolatileBoolean completed = new VolatileBoolean();
        pinter.m_ProcessingByteBuffer = buffer -> {

            try{
                ByteBuffer independentBuffer = buffer.duplicate();
                independentBuffer.position(0);

                // Only bytes below m_usedLimitSize are sent to the stream.
                independentBuffer.limit(m_usedLimitSize );

                //--------------------------------------------------------------------------------------
                //　[outputStream : OutputStream]
                //  ByteBufferが持っているリソースを直接outputStreamに送り出す
                //--------------------------------------------------------------------------------------
                final  int BUFFER_SIZE=1024*1024*6;
                byte[] arrayContainer = new byte[BUFFER_SIZE];
                // Uses the same 6,291,456-byte chunking as IndataFromDataInput. With 10,000,000
                // valid bytes, the stream receives 6,291,456 and then 3,708,544.
                while(independentBuffer.hasRemaining()){

                    int lenx = independentBuffer.remaining(); //残りサイズ
                    int MinSize =BUFFER_SIZE;	//バッファサイズ
                    if(lenx <= BUFFER_SIZE){
                        MinSize = lenx;
                    }
                    //--------------
                    //バッファから取得
                    //--------------
                    independentBuffer.get(arrayContainer, 0, MinSize);	//取得
                    //--------------------
                    //outputStream に書き込み
                    //--------------------
                    outputStream.write(arrayContainer, 0, MinSize);
                }
                completed.SetValue(true);
            } catch (Throwable t) {
                // Failures from the output stream, or from a limit above the buffer capacity,
                // reach the caller only as this false flag.
                completed.SetValue(false);
            }
            ++m_Debug;
        };

        jniclass.nativeExecuteBitmapCall(m_interNativeMemoryContoroller,pinter);
        if(completed.GetValue() == false ){
            throw new Exception("Elf WriteError");
        }
        ++m_Debug;
    }

    //----------------------------------------------
    //　【Bufferから書き込んだバイト列を取得】
    //----------------------------------------------
    private byte[] __getinternalWrittenBytes(ByteBuffer buffer){

        // If m_usedLimitSize exceeds the buffer capacity, limit throws IllegalArgumentException.
        // The caller turns that into its false flag.
        byte[] writtenBytes = new byte[m_usedLimitSize];
        ByteBuffer INbuffer = buffer.duplicate();	//位置の独立
        INbuffer.position(0);	//先頭に移動
        INbuffer.limit(m_usedLimitSize);
        INbuffer.get(writtenBytes);
        return writtenBytes;
    }
    public byte[] OutdataBytesFromElf()throws Exception{

        jniclass.ElfCallFunc pinter = new jniclass.ElfCallFunc();
        pinter.m_CallBackmode = 1; //ByteBuffer

        VolatileBoolean completed = new VolatileBoolean();

        // A lambda cannot assign a captured local variable, so the result travels out through a
        // field of this local class instance.
        class ByteResult {
            byte[] ret=null;
        }
        ByteResult b_ret = new ByteResult();

        pinter.m_ProcessingByteBuffer = buffer -> {

            try{
                b_ret.ret = __getinternalWrittenBytes(buffer);
                completed.SetValue(true);
            } catch (Throwable t) {
                completed.SetValue(false);
            }
            ++m_Debug;
        };

        jniclass.nativeExecuteBitmapCall(m_interNativeMemoryContoroller,pinter);
        // A false flag, set by any throwable in the callback, becomes this exception instead of a
        // returned array.
        if(completed.GetValue() == false ){
            throw new Exception("Elf WriteError");
        }
        ++m_Debug;
        return b_ret.ret;
    }

}
