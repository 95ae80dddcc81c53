package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A GIF's LZW image data becomes a frame with the palette colours and the control block's delay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GifDecoderTest {
    // 2x1 GIF89a: palette red, blue; delay 10 (1/100 s); LZW codes clear, 0, 1, end at 3 bits.
    private static final byte[] GIF = {
            'G', 'I', 'F', '8', '9', 'a', 2, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF,
            0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0,
            0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0,
            2, 2, 0x44, 0x0A, 0,
            0x3B};

    @Test
    public void decodesPixelsAndDelay() {
        GifDecoder decoder = new GifDecoder(false);
        assertEquals(GifDecoder.STATUS_OK, decoder.read(GIF));
        assertEquals(2, decoder.getWidth());
        GifDecoder.GifFrame frame = decoder.nextFrame();
        assertEquals(Color.RED, frame.bitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, frame.bitmap.getPixel(1, 0));
        assertEquals(100, frame.delay);
        assertNull(decoder.nextFrame());
    }

    @Test
    public void decodesPixelsAfterTheCodeTableIsFull() {
        // 80x64 GIF, all blue, coded one pixel per code with no clear code after the start, so the
        // 4096-entry code table fills before the last pixels.
        int width = 80;
        int height = 64;
        int[] codes = new int[width * height + 2];
        Arrays.fill(codes, 1);
        codes[0] = 4;
        codes[codes.length - 1] = 5;
        ByteArrayOutputStream lzw = new ByteArrayOutputStream();
        int datum = 0;
        int bits = 0;
        int codeSize = 3;
        int available = 6;
        for (int i = 0; i < codes.length; i++) {
            datum |= codes[i] << bits;
            bits += codeSize;
            while (bits >= 8) {
                lzw.write(datum & 0xFF);
                datum >>= 8;
                bits -= 8;
            }
            if (i >= 2 && available < 4096 && (++available & ((1 << codeSize) - 1)) == 0 && available < 4096) {
                codeSize++;
            }
        }
        lzw.write(datum);
        byte[] data = lzw.toByteArray();
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        byte[] head = GIF.clone();
        head[6] = (byte) width;
        head[8] = (byte) height;
        gif.write(head, 0, 27);
        gif.write(new byte[] {0x2C, 0, 0, 0, 0, (byte) width, 0, (byte) height, 0, 0, 2}, 0, 11);
        for (int off = 0; off < data.length; off += 255) {
            int len = Math.min(255, data.length - off);
            gif.write(len);
            gif.write(data, off, len);
        }
        gif.write(0);
        gif.write(0x3B);

        GifDecoder decoder = new GifDecoder(false);
        assertEquals(GifDecoder.STATUS_OK, decoder.read(gif.toByteArray()));
        GifDecoder.GifFrame frame = decoder.nextFrame();
        assertEquals(Color.BLUE, frame.bitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, frame.bitmap.getPixel(width - 1, height - 1));
    }

    @Test
    public void rejectsNonGifData() {
        assertEquals(GifDecoder.STATUS_FORMAT_ERROR, new GifDecoder(false).read(new byte[20]));
    }
}
