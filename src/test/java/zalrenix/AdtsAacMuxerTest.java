package zalrenix;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ADTS header that the recorder writes ahead of each AAC frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdtsAacMuxerTest
{
    @Test
    public void adtsHeaderCarriesProfileRateChannelsAndLength()
    {
        // AAC LC, 44.1 kHz (index 4), stereo, 100-byte frame plus the 7-byte header
        byte[] header = AdtsAacMuxer.header(2, AdtsAacMuxer.sampleRateIndex(44100), 2, 107);
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xF1, (byte) 0x50, (byte) 0x80, (byte) 0x0D,
                (byte) 0x7F, (byte) 0xFC}, header);
    }
}
