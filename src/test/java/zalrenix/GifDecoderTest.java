package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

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
    public void rejectsNonGifData() {
        assertEquals(GifDecoder.STATUS_FORMAT_ERROR, new GifDecoder(false).read(new byte[20]));
    }
}
