/*
 * Encodes PCM chunks to AAC-LC with a MediaCodec encoder and writes the encoded frames to a Muxer.
 * push copies incoming buffers into one pending chunk sized for fifteen input buffers. When the
 * chunk is full, or a buffer marked last arrives, feedEncoder queues the chunk into codec input
 * buffers while drainEncoder pulls output and writes it to the muxer. The muxer track is added and
 * started on the first format change or the first output buffer, whichever comes first. reset
 * raises the stopped flag, which the encode loops check, then stops and releases the codec and
 * muxer.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.common.PCMFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class AacEncoder extends AbstractAudioNode {
    /**
     * Reused by every dequeueOutputBuffer call; it carries the size, timestamp and flags of the
     * dequeued buffer on to writeSampleData.
     */
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Created in the field initializer, so construction fails with IOException when no AAC encoder
     * can be created.
     */
    private final MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
    private final MediaCodecBuffers codecBuffers = new MediaCodecBuffers(codec);
    private final Muxer muxer;
    private PCMFormat pcmFormat;
    /**
     * Also serves as the muxer track format, with csd-0 added, when output arrives before any
     * format change.
     */
    private MediaFormat mediaFormat;
    private ObjectPool<AudioBuffer> next;
    /**
     * Accumulates pushed data: length grows with each push, offset counts bytes already queued to
     * the encoder, and sampleTimeUs is the timestamp of its first byte.
     */
    private AudioBuffer pendingChunk;
    private int trackIndex;
    /**
     * Volatile because reset may run on a different thread than push; nothing shown ever sets it
     * back to false.
     */
    private volatile boolean stopped;

    public AacEncoder(@NonNull PCMFormat pcmFormat, @NonNull Muxer muxer, @NonNull ObjectPool<AudioBuffer> next) throws IOException, IllegalArgumentException {
        this.pcmFormat = pcmFormat;
        mediaFormat = new MediaFormat();
        mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, pcmFormat.sampleRate);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, pcmFormat.getChannelCount());
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, pcmFormat.bitRate);
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);

        try {
            codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (RuntimeException e) {
            // Releasing before rethrowing frees the codec created in the field initializer, since
            // the half-built object is never returned.
            codec.release();
            throw e;
        }

        this.muxer = muxer;
        // Buffer lookup is refreshed only after start, once the codec has its buffers.
        codecBuffers.refreshBuffers();
        this.next = next;
        // With a bufferSize of 4096 the chunk holds 61440 bytes, so fifteen 4096-byte pushes fill
        // it and the fifteenth triggers a flush.
        pendingChunk = new AudioBuffer(pcmFormat.bufferSize * 15);
    }

    @Override
    public void push(@NonNull Object who, @NonNull AudioBuffer inOut) throws IllegalStateException {
        final AudioBuffer out = pendingChunk;
        final AudioBuffer in = inOut;

        if (running) {
            // A buffer is copied only when it fits completely; otherwise its bytes are not added
            // to the chunk.
            if (out.length + in.length <= out.capacity) {
                // The first buffer copied into an empty chunk sets the chunk's timestamp.
                if (out.length == 0) {
                    out.sampleTimeUs = in.sampleTimeUs;
                }
                System.arraycopy(in.data, 0, out.data, out.length, in.length);
                out.length += in.length;
            }
            if (out.length >= out.capacity || in.isLast) {
                // pending buffer is full, or it is the last one, flush it
                while (!stopped && !feedEncoder(pendingChunk, in.isLast)) {
                    drainEncoder(in.isLast);
                }
                // Rewinding the chunk here lets the next push start a new accumulation.
                out.length = 0;
                out.offset = 0;
            }
        }
        // The input buffer is emptied and returned to the pool even when the node is not running,
        // after finishChunk has seen its isLast flag.
        in.offset = 0;
        in.length = 0;
        finishChunk(in);
        next.recycle(in);
    }

    /**
     * Queues one slice of the chunk, starting at out.offset, into one codec input buffer. Example:
     * chunk length 61440 and 4096 bytes free in the input buffer give toWrite 4096 and offset
     * 4096, and the method returns false; the caller repeats until offset reaches length.
     */
    private boolean feedEncoder(AudioBuffer out, boolean closing) {
        try {
            ByteBuffer inputBuffer;
            int inputBufferIndex;
            do {
                // Draining before each attempt lets the encoder hand back input buffers; the
                // dequeue waits at most 10 microseconds.
                drainEncoder(false);
                inputBufferIndex = codec.dequeueInputBuffer(10);
                inputBuffer = codecBuffers.getInputBuffer(inputBufferIndex);
            } while ((inputBuffer == null) && !stopped);
            if (stopped) {
                return true; // cancel processing
            }
            ((Buffer) inputBuffer).clear();
            int toWrite = Math.min(inputBuffer.remaining(), out.length - out.offset);
            // The timestamp is taken at the byte just past this slice; see computeTimestamp.
            long sampleTimeUs = computeTimestamp(out.offset + toWrite, out.sampleTimeUs);
            inputBuffer.put(out.data, out.offset, toWrite);
            out.offset += toWrite;
            // End of stream is flagged only on the final slice of a closing chunk.
            codec.queueInputBuffer(inputBufferIndex, 0, toWrite, sampleTimeUs, closing && out.offset >= out.length ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            return out.offset >= out.length;
        } catch (IllegalStateException e) {
            AeLogger.log.errorThrowable("AE-AACAudioEncoder", "fillEncoder: error, e=", e);
            return false;
        }
    }

    /**
     * Extracts all pending data
     *
     * @param closing true, if draining should go on until the end of stream instead of
     *                returning when no output is available yet
     * @return true, if the end of stream was reached
     */
    @SuppressWarnings("UnusedReturnValue")
    private boolean drainEncoder(boolean closing) {
        // Exits on end of stream, on stop, or when no output is ready and closing is false.
        while (true && !stopped) {
            int ix = codec.dequeueOutputBuffer(bufferInfo, 10);
            switch (ix) {
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED: {
                    AeLogger.log.info("AE-AACAudioEncoder", "drainEncoder: INFO_OUTPUT_BUFFERS_CHANGED");
                    codecBuffers.refreshBuffers();
                    break;
                }
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED: {
                    // should happen before receiving buffers, and should only happen once
                    AeLogger.log.info("AE-AACAudioEncoder", "drainEncoder: INFO_OUTPUT_FORMAT_CHANGED");
                    // A track cannot be added once the muxer has started, so a late format change
                    // is treated as fatal.
                    if (muxer.isStarted()) {
                        AeLogger.log.error("AE-AACAudioEncoder", "drainEncoder: MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:");
                        throw new IllegalStateException("format changed after muxer already started");
                    }
                    MediaFormat newFormat = codec.getOutputFormat();
                    trackIndex = muxer.addTrack(newFormat);
                    muxer.start();
                    break;
                }
                case MediaCodec.INFO_TRY_AGAIN_LATER: {
                    // no output available yet
                    if (!closing) {
                        return false;
                    }
                    break;
                }
                default: {
                    // If output arrives before any format change, the track is built from the
                    // configured format plus a hand-built AudioSpecificConfig as csd-0.
                    if (!muxer.isStarted()) {
                        mediaFormat.setByteBuffer("csd-0", buildAudioSpecificConfig(MediaCodecInfo.CodecProfileLevel.AACObjectLC, pcmFormat.sampleRate, pcmFormat.getChannelCount()));
                        trackIndex = muxer.addTrack(mediaFormat);
                        muxer.start();
                    }
                    // The buffer goes back to the codec even when no data buffer is returned for
                    // it.
                    ByteBuffer data = codecBuffers.getOutputBuffer(ix, bufferInfo);
                    if (data != null) {
                        muxer.writeSampleData(trackIndex, data, bufferInfo);
                        ((Buffer) data).clear();
                    }
                    codec.releaseOutputBuffer(ix, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        // was EOS
                        return true;
                    }
                }
            }
        }
        // Reached only after stopped is set.
        return false;
    }

    @Override
    public void reset() {
        // Set first so the loops in push, feedEncoder and drainEncoder exit; each release step has
        // its own try so one failure does not skip the rest.
        stopped = true;
        try {
            codec.stop();
        } catch (Throwable ex) {
            AeLogger.log.debugThrowable("AE-AACAudioEncoder", "release() error occurred, e=", ex);
        }
        try {
            codec.release();
        } catch (Throwable e) {
            AeLogger.log.debugThrowable("AE-AACAudioEncoder", "release() error occurred, e=", e);
        }
        try {
            muxer.stop();
        } catch (Throwable e) {
            AeLogger.log.debugThrowable("AE-AACAudioEncoder", "release() error occurred, e=", e);
        }
        try {
            muxer.release();
        } catch (Throwable e) {
            AeLogger.log.debugThrowable("AE-AACAudioEncoder", "release() error occurred, e=", e);
        }
    }

    /**
     * At offset 0 the chunk's own timestamp is used; otherwise the byte offset is converted to
     * microseconds. Example: 44100 Hz, 2 channels, 16 bits, offset 4096 adds 1000000*4096/176400 =
     * 23219 µs.
     */
    private long computeTimestamp(int outStart, long base) {
        return (outStart == 0) ? base : base + AudioUtils.bytesToTime(pcmFormat.sampleRate, pcmFormat.getChannelCount(), pcmFormat.getBitDepth(), outStart, TimeUnit.MICROSECONDS);
    }

    /**
     * Packs 5 bits of object type, 4 bits of sample-rate index, 4 bits of channel count and 3 zero
     * bits into two bytes. They are written through the backing array, so the buffer keeps
     * position 0 and limit 2 and both bytes stay readable.
     */
    private ByteBuffer buildAudioSpecificConfig(int profile, int sampleRate, int channels) {
        ByteBuffer buf = ByteBuffer.allocate(2);
        BitWriter bitWriter = new BitWriter(buf.array());
        bitWriter.write(5, profile);
        bitWriter.write(4, sampleRateIndex(sampleRate));
        bitWriter.write(4, channels);
        bitWriter.write(3, 0);
        return buf;
    }

    /**
     * Index into the MPEG-4 sampling-frequency table; any rate not listed returns -1.
     */
    private int sampleRateIndex(int sampleRate) {
        switch (sampleRate) {
            case 96000:
                return 0;
            case 88200:
                return 1;
            case 64000:
                return 2;
            case 48000:
                return 3;
            case 44100:
                return 4;
            case 32000:
                return 5;
            case 24000:
                return 6;
            case 22050:
                return 7;
            case 16000:
                return 8;
            case 12000:
                return 9;
            case 11025:
                return 10;
            case 8000:
                return 11;
            case 7350:
                return 12;
            default:
                return -1;
        }
    }
}
