// Stand-in for org.beyka.tiffbitmapfactory.TiffBitmapFactory (a native TIFF decoder library, not
// served by the registry), written from its callers: ActSelecterActivity reads MallocAllSize() for
// its memory report, AiBearAruqZanteiActivity decodes a TIFF through decodeFileDescriptor(fd,
// Options) with Options.inAvailableMemory, inThrowException and inPreferredConfig =
// ImageConfig.RGB_565. This one is plain Java and decodes for real the first image (IFD) of a
// baseline TIFF: "II" or "MM" byte order, uncompressed (Compression 1), chunky (PlanarConfiguration
// 1) strips of 8-bit unsigned samples, grey (WhiteIsZero / BlackIsZero, with or without alpha),
// RGB and RGBA (associated or unassociated alpha).
// Not supported (a failure: null, or an exception when inThrowException): any compression (LZW,
// Deflate, PackBits, JPEG, ...), tiles (so no COG tiles), planar data, BigTIFF, palette, CMYK,
// YCbCr, 1/4/16/32-bit or float samples; later pages are not read.
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.HashMap;

public class TiffBitmapFactory {

    /**
     * Only RGB_565 exists here; the library enum also offers ARGB_8888 and ALPHA_8.
     */
    public enum ImageConfig {
        RGB_565
    }

    /**
     * Only these three inputs exist here and no output fields are set, while the library Options
     * also has fields such as inSampleSize and inJustDecodeBounds.
     */
    public static class Options {
        /** Upper bound in bytes for the decoded bitmap; 0 = no bound. */
        public long inAvailableMemory = 0;
        /** true: a failure throws a RuntimeException; false: decode returns null. */
        public boolean inThrowException = false;
        /** null decodes to ARGB_8888. */
        public ImageConfig inPreferredConfig = null;
    }

    private static final int TAG_IMAGE_WIDTH = 256;
    private static final int TAG_IMAGE_LENGTH = 257;
    private static final int TAG_BITS_PER_SAMPLE = 258;
    private static final int TAG_COMPRESSION = 259;
    private static final int TAG_PHOTOMETRIC = 262;
    private static final int TAG_STRIP_OFFSETS = 273;
    private static final int TAG_SAMPLES_PER_PIXEL = 277;
    private static final int TAG_ROWS_PER_STRIP = 278;
    private static final int TAG_STRIP_BYTE_COUNTS = 279;
    private static final int TAG_PLANAR_CONFIGURATION = 284;
    private static final int TAG_TILE_WIDTH = 322;
    private static final int TAG_EXTRA_SAMPLES = 338;
    private static final int TAG_SAMPLE_FORMAT = 339;

    /**
     * Native memory held by the decoder. This decoder is plain Java and holds none.
     */
    public static long MallocAllSize() {
        return 0L;
    }

    /**
     * Decodes the first image of the TIFF file open on fd (the fd is not closed or moved).
     */
    public static Bitmap decodeFileDescriptor(int fd, Options options) {
        if (options == null) {
            options = new Options();
        }
        Closeable source = null;
        try {
            FileChannel channel;
            try {
                // A new reading position on the same file: the caller's descriptor is left as it is.
                RandomAccessFile raf = new RandomAccessFile("/proc/self/fd/" + fd, "r");
                source = raf;
                channel = raf.getChannel();
            } catch (IOException e) {
                FileInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(ParcelFileDescriptor.fromFd(fd));
                source = in;
                channel = in.getChannel();
            }
            return decode(channel, options);
        } catch (DecodeFailure e) {
            return fail(options, e.getMessage(), null);
        } catch (IOException | RuntimeException e) {
            return fail(options, e.toString(), e);
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static Bitmap fail(Options options, String message, Throwable cause) {
        if (options.inThrowException) {
            // Every failure throws a plain RuntimeException here, unlike the library, which throws
            // its own exception classes for open, decode and out-of-memory failures.
            throw new RuntimeException("TiffBitmapFactory: " + message, cause);
        }
        return null;
    }

    private static final class DecodeFailure extends Exception {
        DecodeFailure(String message) {
            super(message);
        }
    }

    /** Positional reads in the file's byte order. */
    private static final class Reader {
        final FileChannel channel;
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;

        Reader(FileChannel channel) {
            this.channel = channel;
        }

        ByteBuffer read(long pos, int len) throws IOException, DecodeFailure {
            ByteBuffer buf = ByteBuffer.allocate(len);
            while (buf.hasRemaining()) {
                int n = channel.read(buf, pos + buf.position());
                if (n < 0) {
                    throw new DecodeFailure("unexpected end of file at " + (pos + buf.position()));
                }
            }
            buf.flip();
            buf.order(order);
            return buf;
        }

        int u16(long pos) throws IOException, DecodeFailure {
            return read(pos, 2).getShort() & 0xffff;
        }

        long u32(long pos) throws IOException, DecodeFailure {
            return read(pos, 4).getInt() & 0xffffffffL;
        }
    }

    private static Bitmap decode(FileChannel channel, Options options) throws IOException, DecodeFailure {
        Reader r = new Reader(channel);
        ByteBuffer head = r.read(0, 8);
        int b0 = head.get(0), b1 = head.get(1);
        if (b0 == 'I' && b1 == 'I') {
            r.order = ByteOrder.LITTLE_ENDIAN;
        } else if (b0 == 'M' && b1 == 'M') {
            r.order = ByteOrder.BIG_ENDIAN;
        } else {
            throw new DecodeFailure("not a TIFF file");
        }
        int magic = r.u16(2);
        if (magic == 43) {
            throw new DecodeFailure("BigTIFF is not supported");
        }
        if (magic != 42) {
            throw new DecodeFailure("not a TIFF file (magic " + magic + ")");
        }
        long ifd = r.u32(4);
        int entries = r.u16(ifd);
        HashMap<Integer, long[]> tags = new HashMap<>();
        for (int i = 0; i < entries; i++) {
            long e = ifd + 2 + 12L * i;
            int tag = r.u16(e);
            int type = r.u16(e + 2);
            long count = r.u32(e + 4);
            int size;
            switch (type) {
                case 1: case 6: case 7: size = 1; break;   // BYTE, SBYTE, UNDEFINED
                case 3: case 8: size = 2; break;           // SHORT, SSHORT
                case 4: case 9: size = 4; break;           // LONG, SLONG
                default: size = 0; break;                  // other types: not needed here
            }
            if (size == 0 || count == 0 || count > (1 << 24)) {
                tags.put(tag, new long[0]);
                continue;
            }
            long dataPos = (count * size <= 4) ? e + 8 : r.u32(e + 8);
            ByteBuffer data = r.read(dataPos, (int) (count * size));
            long[] values = new long[(int) count];
            for (int k = 0; k < count; k++) {
                if (size == 1) values[k] = data.get() & 0xff;
                else if (size == 2) values[k] = data.getShort() & 0xffff;
                else values[k] = data.getInt() & 0xffffffffL;
            }
            tags.put(tag, values);
        }

        if (tags.containsKey(TAG_TILE_WIDTH)) {
            throw new DecodeFailure("tiled TIFF is not supported");
        }
        long width = first(tags, TAG_IMAGE_WIDTH, -1);
        long height = first(tags, TAG_IMAGE_LENGTH, -1);
        if (width <= 0 || height <= 0 || width > Integer.MAX_VALUE || height > Integer.MAX_VALUE) {
            throw new DecodeFailure("bad image size " + width + "x" + height);
        }
        int w = (int) width, h = (int) height;
        long compression = first(tags, TAG_COMPRESSION, 1);
        if (compression != 1) {
            throw new DecodeFailure("compression " + compression + " is not supported");
        }
        if (first(tags, TAG_PLANAR_CONFIGURATION, 1) != 1) {
            throw new DecodeFailure("planar configuration 2 is not supported");
        }
        int spp = (int) first(tags, TAG_SAMPLES_PER_PIXEL, 1);
        long[] bps = tags.containsKey(TAG_BITS_PER_SAMPLE) ? tags.get(TAG_BITS_PER_SAMPLE) : new long[]{1};
        for (long b : bps) {
            if (b != 8) {
                throw new DecodeFailure(b + "-bit samples are not supported");
            }
        }
        long[] format = tags.get(TAG_SAMPLE_FORMAT);
        if (format != null) {
            for (long f : format) {
                if (f != 1) {
                    throw new DecodeFailure("sample format " + f + " is not supported");
                }
            }
        }
        long photometric = first(tags, TAG_PHOTOMETRIC, -1);
        int colorSamples;
        if (photometric == 0 || photometric == 1) {
            colorSamples = 1;
        } else if (photometric == 2) {
            colorSamples = 3;
        } else {
            throw new DecodeFailure("photometric interpretation " + photometric + " is not supported");
        }
        if (spp < colorSamples) {
            throw new DecodeFailure(spp + " samples per pixel for photometric " + photometric);
        }
        // 最初の追加サンプルが alpha か（1 = 乗算済み、2 = 非乗算）。タグが無く1つ余るときは非乗算とみなす
        int alphaKind = 0;
        if (spp > colorSamples) {
            long[] extra = tags.get(TAG_EXTRA_SAMPLES);
            if (extra != null && extra.length > 0) {
                alphaKind = (int) extra[0];
            } else if (spp == colorSamples + 1) {
                alphaKind = 2;
            }
        }
        long[] stripOffsets = tags.get(TAG_STRIP_OFFSETS);
        if (stripOffsets == null || stripOffsets.length == 0) {
            throw new DecodeFailure("no strip offsets");
        }
        long[] stripCounts = tags.get(TAG_STRIP_BYTE_COUNTS);
        long rowsPerStrip = Math.min(first(tags, TAG_ROWS_PER_STRIP, h), h);
        if (rowsPerStrip <= 0) {
            rowsPerStrip = h;
        }

        boolean rgb565 = options.inPreferredConfig == ImageConfig.RGB_565;
        long need = (long) w * h * (rgb565 ? 2 : 4);
        if (options.inAvailableMemory > 0 && need > options.inAvailableMemory) {
            throw new DecodeFailure("not enough memory: " + need + " bytes needed, " + options.inAvailableMemory + " available");
        }

        Bitmap bmp = Bitmap.createBitmap(w, h, rgb565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        int rowBytes = w * spp;
        int[] pixels = new int[w];
        boolean whiteIsZero = photometric == 0;
        for (int y = 0; y < h; y++) {
            int strip = (int) (y / rowsPerStrip);
            if (strip >= stripOffsets.length) {
                throw new DecodeFailure("missing strip " + strip);
            }
            long inStrip = (y % rowsPerStrip) * (long) rowBytes;
            if (stripCounts != null && strip < stripCounts.length && inStrip + rowBytes > stripCounts[strip]) {
                throw new DecodeFailure("strip " + strip + " is shorter than its rows");
            }
            ByteBuffer row = r.read(stripOffsets[strip] + inStrip, rowBytes);
            for (int x = 0; x < w; x++) {
                int p = x * spp;
                int red, green, blue;
                if (colorSamples == 1) {
                    int v = row.get(p) & 0xff;
                    if (whiteIsZero) v = 255 - v;
                    red = green = blue = v;
                } else {
                    red = row.get(p) & 0xff;
                    green = row.get(p + 1) & 0xff;
                    blue = row.get(p + 2) & 0xff;
                }
                int alpha = 255;
                if (alphaKind == 1 || alphaKind == 2) {
                    alpha = row.get(p + colorSamples) & 0xff;
                    if (alphaKind == 1 && alpha != 0 && alpha != 255) {
                        red = Math.min(255, red * 255 / alpha);
                        green = Math.min(255, green * 255 / alpha);
                        blue = Math.min(255, blue * 255 / alpha);
                    }
                }
                pixels[x] = (alpha << 24) | (red << 16) | (green << 8) | blue;
            }
            bmp.setPixels(pixels, 0, w, 0, y, w, 1);
        }
        return bmp;
    }

    private static long first(HashMap<Integer, long[]> tags, int tag, long def) {
        long[] v = tags.get(tag);
        return (v == null || v.length == 0) ? def : v[0];
    }
}
