package zalrenix;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes one AAC track as a raw ADTS stream: each encoded frame goes to the file behind a 7-byte
 * ADTS header (no CRC) that carries the profile, sample rate and channel count of the track's
 * format. Codec config buffers are not written.
 */
public class AdtsAacMuxer implements Muxer
{
    private static final String TAG = "AdtsAacMuxer";

    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};

    private final String path;
    private FileOutputStream out;
    private boolean started;
    private int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
    private int sampleRateIndex = 4;
    private int channelCount = 2;
    private byte[] frame = new byte[0];

    public AdtsAacMuxer(@NonNull String path)
    {
        this.path = path;
    }

    @Override
    public int addTrack(@NonNull MediaFormat format) throws IllegalStateException
    {
        if (started)
        {
            throw new IllegalStateException("muxer already started");
        }
        if (format.containsKey(MediaFormat.KEY_AAC_PROFILE))
        {
            profile = format.getInteger(MediaFormat.KEY_AAC_PROFILE);
        }
        sampleRateIndex = sampleRateIndex(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        return 0;
    }

    static int sampleRateIndex(int sampleRate)
    {
        for (int i = 0; i < SAMPLE_RATES.length; i++)
        {
            if (SAMPLE_RATES[i] == sampleRate)
            {
                return i;
            }
        }
        throw new IllegalArgumentException("no ADTS sample rate index for " + sampleRate);
    }

    /** The ADTS header of a frame of frameLength bytes (header included). */
    static byte[] header(int profile, int sampleRateIndex, int channelCount, int frameLength)
    {
        byte[] h = new byte[7];
        h[0] = (byte) 0xFF;
        h[1] = (byte) 0xF1; // MPEG-4, layer 0, no CRC
        h[2] = (byte) (((profile - 1) << 6) | (sampleRateIndex << 2) | (channelCount >> 2));
        h[3] = (byte) (((channelCount & 3) << 6) | (frameLength >> 11));
        h[4] = (byte) ((frameLength & 0x7FF) >> 3);
        h[5] = (byte) (((frameLength & 7) << 5) | 0x1F);
        h[6] = (byte) 0xFC;
        return h;
    }

    @Override
    public void start()
    {
        try
        {
            out = new FileOutputStream(path);
            started = true;
        }
        catch (IOException e)
        {
            AeLogger.log.errorThrowable(TAG, "start: cannot open " + path, e);
        }
    }

    @Override
    public void writeSampleData(int trackIndex, @NonNull ByteBuffer encodedData, @NonNull MediaCodec.BufferInfo bufferInfo)
    {
        if (!started || bufferInfo.size <= 0 || (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0)
        {
            return;
        }
        if (frame.length < bufferInfo.size)
        {
            frame = new byte[bufferInfo.size];
        }
        ByteBuffer data = encodedData.duplicate();
        data.position(bufferInfo.offset);
        data.limit(bufferInfo.offset + bufferInfo.size);
        data.get(frame, 0, bufferInfo.size);
        try
        {
            out.write(header(profile, sampleRateIndex, channelCount, bufferInfo.size + 7));
            out.write(frame, 0, bufferInfo.size);
        }
        catch (IOException e)
        {
            AeLogger.log.errorThrowable(TAG, "writeSampleData", e);
        }
    }

    @Override
    public void stop()
    {
        started = false;
        release();
    }

    @Override
    public void release()
    {
        started = false;
        if (out != null)
        {
            try
            {
                out.close();
            }
            catch (IOException e)
            {
                AeLogger.log.errorThrowable(TAG, "release", e);
            }
            out = null;
        }
    }

    @Override
    public boolean isStarted()
    {
        return started;
    }
}
