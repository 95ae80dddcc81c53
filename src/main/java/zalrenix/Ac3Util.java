/*
 * Reads fixed header fields from the start of an AC-3-style frame. createFormat runs a bit reader
 * over the frame, turns three small indices into channel count, sample rate and bitrate through
 * the static tables, and builds an ExoPlayer Format from them. The two getFrameSize overloads and
 * getEac3NumBlocks read fields at fixed byte offsets instead. No method keeps state, but each
 * needs enough bytes from the frame start: 87 bits for createFormat and index 7 for
 * getEac3NumBlocks.
 */
package zalrenix;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.util.ParsableBitArray;

public final class Ac3Util
{
    private static final int[] bitrates;
    private static final int[] channelCounts;
    private static final int[] sampleRates;

    public static Format createFormat(byte[] frameBytes, String trackId, String language,
                                      DrmInitData drmInitData)
    {
        ParsableBitArray array = new ParsableBitArray(frameBytes);
        // After these 60 bits the fields come in this order: a 6-bit channel index, a 4-bit rate
        // index, a 5-bit bitrate slot, 10 skipped bits, then a 2-bit flag.
        array.skipBits(60);
        int slot;
        int frameRate;
        int bitRate;
        int channelCount;

        channelCount = channelCounts[array.readBits(6)];
        frameRate = sampleRates[array.readBits(4)];

        // Only the bitrate slot is bounds-checked, and a slot past the table gives -1 (unknown).
        // Otherwise the table entry times 1000 is halved, so an entry of 128 gives 64000.
        if ((slot = array.readBits(5)) >= bitrates.length)
        {
            bitRate = -1;
        }
        else
        {
            bitRate = bitrates[slot] * 1000 / 2;
        }

        array.skipBits(10);
        // Any nonzero value in this 2-bit field adds one channel to the table count.
        if (array.readBits(2) > 0)
        {
            channelCount += 1;
        }
        return new Format.Builder().setId(trackId).setSampleMimeType("").setAverageBitrate(bitRate).setPeakBitrate(bitRate)
                .setChannelCount(channelCount).setSampleRate(frameRate).setDrmInitData(drmInitData).setLanguage(language).build();
    }

    public static int getFrameSize(byte[] data)
    {
        // The low bit of byte 4 becomes the top bit of a 7-bit count, with the top six bits of
        // byte 5 below it. Byte 4 = 0x01 and byte 5 = 0x00 give n = 64 and a size of 65 * 32 =
        // 2080.
        int n = (data[4] & 0x1) << 6 | (data[5] & 0xFC) >> 2;
        return (n + 1) * 32;
    }

    public static int getFrameSize(ByteBuffer buffer)
    {
        // Absolute gets relative to the current position read the same bytes as the array overload
        // and leave the buffer position unmoved.
        int bufferPos = buffer.position();
        int n = (buffer.get(bufferPos + 4) & 0x1) << 6
                | (buffer.get(bufferPos + 5) & 0xFC) >> 2;

        return (n + 1) * 32;
    }

    public static int getEac3NumBlocks(byte[] frameBytes)
    {
        // Bit 1 of byte 5, all of byte 6 and the top nibble of byte 7 are combined, then one is
        // added. Bytes 0x00, 0x01, 0x20 give 16 | 2 = 18, so the result is 19.
        return (((frameBytes[5] & 0x2) << 12) | ((frameBytes[6] & 0xFF) << 4)
                | ((frameBytes[7] & 0xF0) >> 4)) + 1;
    }

    /**
     * The tables are assigned once at class load. The channel and rate lookups in createFormat
     * index them without a length check.
     */
    static
    {
        sampleRates = new int[]{};
        channelCounts = new int[]{};
        bitrates = new int[]{};
    }

}
