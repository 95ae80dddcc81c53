package zalrenix;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a GIF frame by frame. read (or advance) takes the whole GIF and returns STATUS_OK,
 * STATUS_FORMAT_ERROR or STATUS_OPEN_ERROR; nextFrame (or readFrame) then decodes the next frame,
 * composed onto the logical screen with the previous frames' disposal applied, and returns null
 * after the last one. Reading the data again starts a new loop; loopIndex counts the loops.
 */
public class GifDecoder {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    private static final int MAX_STACK_SIZE = 4096;
    private static final int DEFAULT_DELAY_MS = 100;

    /** A decoded frame: the composed image and how long it shows. */
    public static class Frame {
        public Bitmap bitmap;
        public int delay;
        public int durationMs;
        public int index;
        public int loopIndex;
    }

    /** A frame of an animated GIF. */
    public static class GifFrame extends Frame {
    }

    private final boolean streaming;
    private byte[] data;
    private int pos;
    private int width;
    private int height;
    private int[] globalColorTable;
    private int backgroundIndex;
    private int[] canvas;
    private int[] restoreCanvas;
    private int frameIndex;
    private int loopIndex = -1;
    // state of the graphic control extension that applies to the next image
    private int disposal;
    private int delay;
    private boolean transparency;
    private int transparentIndex;
    // the previous frame's area and disposal, applied before the next frame is drawn
    private int lastDisposal;
    private int lastX, lastY, lastW, lastH;
    private int lastBackground;

    /**
     * @param streaming true when frames are played as they are decoded (each frame gets its own
     *                  bitmap either way)
     */
    public GifDecoder(boolean streaming) {
        this.streaming = streaming;
    }

    public boolean isStreaming() {
        return streaming;
    }

    /** Reads the GIF data (the stream is read to its end and closed) and rewinds to the first frame. */
    public int read(InputStream in) {
        if (in == null) {
            return STATUS_OPEN_ERROR;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return read(bytes.toByteArray());
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    public int read(byte[] gif) {
        data = gif;
        pos = 0;
        frameIndex = 0;
        if (data == null || data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            data = null;
            return STATUS_FORMAT_ERROR;
        }
        pos = 6;
        width = readShort();
        height = readShort();
        int packed = readByte();
        backgroundIndex = readByte();
        readByte(); // pixel aspect ratio
        globalColorTable = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : null;
        if (width <= 0 || height <= 0 || pos > data.length) {
            data = null;
            return STATUS_FORMAT_ERROR;
        }
        canvas = new int[width * height];
        restoreCanvas = null;
        lastDisposal = 0;
        disposal = 0;
        delay = 0;
        transparency = false;
        loopIndex++;
        return STATUS_OK;
    }

    public int advance(InputStream in) {
        return read(in);
    }

    public GifFrame readFrame() {
        return nextFrame();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The next frame, or null after the last one (or before read succeeded). */
    public GifFrame nextFrame() {
        if (data == null) {
            return null;
        }
        while (pos < data.length) {
            int code = readByte();
            if (code == 0x2C) {
                return decodeImage();
            } else if (code == 0x21) {
                int label = readByte();
                if (label == 0xF9) {
                    readByte(); // block size
                    int packed = readByte();
                    disposal = (packed >> 2) & 7;
                    transparency = (packed & 1) != 0;
                    delay = readShort() * 10;
                    transparentIndex = readByte();
                    readByte(); // terminator
                } else {
                    skipBlocks();
                }
            } else {
                // trailer (0x3B) or garbage ends the frames
                break;
            }
        }
        pos = data.length;
        return null;
    }

    public void release() {
        data = null;
        canvas = null;
        restoreCanvas = null;
    }

    public void close() {
        release();
    }

    private GifFrame decodeImage() {
        int ix = readShort();
        int iy = readShort();
        int iw = readShort();
        int ih = readShort();
        int packed = readByte();
        boolean interlace = (packed & 0x40) != 0;
        int[] colorTable = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : globalColorTable;
        if (colorTable == null || pos >= data.length) {
            pos = data.length;
            return null;
        }
        byte[] pixels = decodeLzw(iw * ih);

        // dispose of the previous frame
        if (lastDisposal == 2) {
            fillRect(lastX, lastY, lastW, lastH, lastBackground);
        } else if (lastDisposal == 3 && restoreCanvas != null) {
            System.arraycopy(restoreCanvas, 0, canvas, 0, canvas.length);
        }
        if (disposal == 3) {
            restoreCanvas = canvas.clone();
        }

        // draw this frame
        int pass = 1;
        int inc = 8;
        int line = 0;
        for (int i = 0; i < ih; i++) {
            int row = i;
            if (interlace) {
                if (line >= ih) {
                    pass++;
                    line = pass == 2 ? 4 : pass == 3 ? 2 : 1;
                    inc = pass == 2 ? 8 : pass == 3 ? 4 : 2;
                }
                row = line;
                line += inc;
            }
            int y = iy + row;
            if (y < 0 || y >= height) {
                continue;
            }
            for (int j = 0; j < iw; j++) {
                int x = ix + j;
                if (x < 0 || x >= width) {
                    continue;
                }
                int index = pixels[i * iw + j] & 0xff;
                if (transparency && index == transparentIndex) {
                    continue;
                }
                if (index < colorTable.length) {
                    canvas[y * width + x] = colorTable[index];
                }
            }
        }

        lastDisposal = disposal;
        lastX = ix;
        lastY = iy;
        lastW = iw;
        lastH = ih;
        lastBackground = transparency || globalColorTable == null || backgroundIndex >= globalColorTable.length
                ? 0 : globalColorTable[backgroundIndex];

        GifFrame frame = new GifFrame();
        frame.bitmap = Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888);
        frame.delay = delay > 0 ? delay : DEFAULT_DELAY_MS;
        frame.durationMs = frame.delay;
        frame.index = frameIndex++;
        frame.loopIndex = loopIndex;
        disposal = 0;
        delay = 0;
        transparency = false;
        return frame;
    }

    private void fillRect(int x, int y, int w, int h, int color) {
        for (int r = Math.max(0, y); r < Math.min(height, y + h); r++) {
            for (int c = Math.max(0, x); c < Math.min(width, x + w); c++) {
                canvas[r * width + c] = color;
            }
        }
    }

    /** Decodes the LZW image data that follows into npix color indices (missing ones stay 0). */
    private byte[] decodeLzw(int npix) {
        byte[] pixels = new byte[npix];
        int dataSize = readByte();
        int clear = 1 << dataSize;
        int endOfInformation = clear + 1;
        int available = clear + 2;
        int oldCode = -1;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        short[] prefix = new short[MAX_STACK_SIZE];
        byte[] suffix = new byte[MAX_STACK_SIZE];
        byte[] pixelStack = new byte[MAX_STACK_SIZE + 1];
        for (int code = 0; code < clear; code++) {
            suffix[code] = (byte) code;
        }
        int datum = 0;
        int bits = 0;
        int first = 0;
        int top = 0;
        int pi = 0;
        int blockRemaining = 0;
        while (pi < npix) {
            if (top == 0) {
                if (bits < codeSize) {
                    if (blockRemaining == 0) {
                        blockRemaining = readByte();
                        if (blockRemaining <= 0) {
                            break;
                        }
                    }
                    datum += readByte() << bits;
                    bits += 8;
                    blockRemaining--;
                    continue;
                }
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                if (code > available || code == endOfInformation) {
                    break;
                }
                if (code == clear) {
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = -1;
                    continue;
                }
                if (oldCode == -1) {
                    pixelStack[top++] = suffix[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = oldCode;
                }
                while (code > clear) {
                    pixelStack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                pixelStack[top++] = (byte) first;
                if (available < MAX_STACK_SIZE) {
                    prefix[available] = (short) oldCode;
                    suffix[available] = (byte) first;
                    available++;
                    if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                        codeSize++;
                        codeMask += available;
                    }
                }
                oldCode = inCode;
            }
            top--;
            pixels[pi++] = pixelStack[top];
        }
        // skip the rest of the image data blocks
        if (blockRemaining > 0) {
            pos += blockRemaining;
        }
        skipBlocks();
        return pixels;
    }

    private int[] readColorTable(int count) {
        int[] table = new int[count];
        for (int i = 0; i < count && pos + 2 < data.length; i++) {
            int r = readByte();
            int g = readByte();
            int b = readByte();
            table[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        return table;
    }

    private void skipBlocks() {
        int size;
        while (pos < data.length && (size = readByte()) > 0) {
            pos += size;
        }
    }

    private int readByte() {
        return pos < data.length ? data[pos++] & 0xff : 0;
    }

    private int readShort() {
        return readByte() | (readByte() << 8);
    }
}
