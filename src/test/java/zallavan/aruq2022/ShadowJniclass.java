package zallavan.aruq2022;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// The native library (libC_lib) is not built here. Its bitmap-memory call hands the bitmap's pixel memory to the
// callback as a direct ByteBuffer: here each bitmap gets a direct buffer of its pixel size. Every other native
// method stays missing (UnsatisfiedLinkError, as without the library).
@Implements(jniclass.class)
public class ShadowJniclass {
    private static final Map<Bitmap, ByteBuffer> MEMORY = new WeakHashMap<>();

    @Implementation
    protected static int nativeExecuteBitmap(Bitmap bmp, Object msgList) {
        ByteBuffer memory;
        synchronized (MEMORY) {
            memory = MEMORY.get(bmp);
            if (memory == null) {
                memory = ByteBuffer.allocateDirect(bmp.getWidth() * bmp.getHeight() * 4);
                MEMORY.put(bmp, memory);
            }
        }
        return ((jniclass.ElfCallFunc) msgList).NdkToJava(memory.duplicate());
    }

    private static UnsatisfiedLinkError missing() {
        return new UnsatisfiedLinkError("libC_lib is not built here");
    }

    @Implementation protected static long MallocFree() { throw missing(); }
    @Implementation protected static long MallocTest(long alloc) { throw missing(); }
    @Implementation protected static long WritwTest(int fd) { throw missing(); }
    @Implementation protected static long NdkMemToFileFDWrite(int fd, int handle, int size) { throw missing(); }
    @Implementation protected static int addVals(int a, int b, String pass) { throw missing(); }
    @Implementation protected int addVals2(int a, int b) { throw missing(); }
    @Implementation protected static void GetXYFromIdokeidTest(double x, double y, byte[] xydata) { throw missing(); }
    @Implementation protected static int nativeExecute(jniclass.ElfCallFunc f) { throw missing(); }
    @Implementation protected static long MallocAllSizeMainSide() { throw missing(); }
    @Implementation protected static int SetAndroidIDnative(String a, String s) { throw missing(); }
    @Implementation protected static void JavaMemToNdkMemBackVecLay(int address, byte[] mem, int maxSize) { throw missing(); }
    @Implementation protected static int NdkMemToJavaMemBackVecLay(int address, byte[] retmem, int size) { throw missing(); }
    @Implementation protected static void NdkMemFreeBackVecLay(int address) { throw missing(); }
    @Implementation protected static long makeHardInfoOf55StringPase1() { throw missing(); }
    @Implementation protected static String makeHardInfo2Right() { throw missing(); }
    @Implementation protected static String makeHardInfoOf55String() { throw missing(); }
    @Implementation protected static int HardInfo2GetDateDecode(String s) { throw missing(); }
    @Implementation protected static String GetHardInfo2RemakeFromDate(int i) { throw missing(); }
    @Implementation protected static String getCodeString(String out, String code) { throw missing(); }
    @Implementation protected static String decodeCheck(String s) { throw missing(); }
}
