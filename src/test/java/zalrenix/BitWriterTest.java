package zalrenix;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** Bit packing of the AAC AudioSpecificConfig. */
public class BitWriterTest
{
    @Test
    public void bitWriterPacksMostSignificantBitFirst()
    {
        // AudioSpecificConfig of AAC LC (2), 44.1 kHz (4), stereo (2)
        byte[] config = new byte[2];
        BitWriter writer = new BitWriter(config);
        writer.write(5, 2);
        writer.write(4, 4);
        writer.write(4, 2);
        writer.write(3, 0);
        assertArrayEquals(new byte[] {0x12, 0x10}, config);
    }
}
