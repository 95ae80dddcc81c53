/*
 * Converts 8-, 24- and 32-bit integer PCM into 16-bit PCM for an ExoPlayer audio chain, while
 * 16-bit input leaves the processor inactive. configure records the format and decides whether the
 * processor runs. queueInput converts a whole input buffer into one reusable direct buffer, and
 * getOutput hands that buffer out once. queueEndOfStream plus drained output make isEnded true,
 * and flush or reset clear that state.
 */
package zalrenix;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PcmFloatToPcm16Processor implements AudioProcessor {
    /**
     * The -1 values and encoding 0 mark an unconfigured processor, which isActive reports as
     * inactive.
     */
    private int sampleRate = -1;
    private int channelCount = -1;
    private int encoding = 0;

    private boolean inputEnded;
    private ByteBuffer buffer = EMPTY_BUFFER;
    private ByteBuffer output = EMPTY_BUFFER;

    @Override
    public boolean configure(int sampleRate, int channelCount, int encoding)
            throws
            UnhandledFormatException {
        // accepted input: 8-bit (3), 16-bit (2), 24-bit (MIN_VALUE) and 32-bit (1073741824) PCM
        if (encoding != 3
                && encoding != 2
                && encoding != Integer.MIN_VALUE
                && encoding != 1073741824) {
            // Any other encoding is rejected before a field changes, so a failed call keeps the
            // previous format.
            throw new UnhandledFormatException(sampleRate, channelCount, encoding);
        }
        // An unchanged format returns false and a changed one returns true, matching the
        // AudioProcessor convention that true means the chain needs flushing.
        if (this.sampleRate == sampleRate
                && this.channelCount == channelCount
                && this.encoding == encoding) {
            return false;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        // 16-bit input is not converted, so the conversion buffer is dropped while the processor
        // is inactive.
        if (encoding == 2) {
            buffer = EMPTY_BUFFER;
        }
        return true;
    }

    @Override
    public boolean isActive() {
        // Active for every accepted encoding except 16-bit; an unconfigured processor, with
        // encoding 0, is inactive too.
        return encoding != 0 && encoding != 2;
    }

    @Override
    public int getOutputChannelCount() {
        return channelCount;
    }

    @Override
    public int getOutputEncoding() {
        // 16-bit PCM
        return 2;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int len = limit - position;
        // Output bytes per input length: 24-bit keeps 2 of every 3 bytes, 8-bit doubles and 32-bit
        // halves, so 6 bytes of 24-bit input become 4 and 3 bytes of 8-bit input become 6.
        int size;
        switch (encoding) {
            case Integer.MIN_VALUE: // 24-bit
                size = (len / 3) * 2;
                break;
            case 3: // 8-bit
                size = len * 2;
                break;
            case 1073741824: // 32-bit
                size = len / 2;
                break;
            default:
                throw new IllegalStateException();
        }
        // The one buffer is reused when it is large enough, so a buffer returned by getOutput is
        // overwritten by the next queueInput and must be consumed first.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        switch (encoding) {
            case Integer.MIN_VALUE: // 24-bit
                // Reading the input as little-endian, each 24-bit sample keeps its two high bytes
                // and drops the lowest, truncating rather than rounding.
                for (int i = position; i < limit; i += 3) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i + 2));
                }
                break;
            case 3: // 8-bit
                // Unsigned 8-bit samples are re-centred around zero and become the high byte over
                // a zero low byte: 0x80 gives 0x0000, 0xFF gives 0x7F00 and 0x00 gives 0x8000.
                for (int i = position; i < limit; i++) {
                    buffer.put((byte) 0);
                    buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
                }
                break;
            case 1073741824: // 32-bit
                // Each 32-bit sample keeps bytes 2 and 3, its upper half in little-endian order.
                for (int i = position; i < limit; i += 4) {
                    buffer.put(inputBuffer.get(i + 2));
                    buffer.put(inputBuffer.get(i + 3));
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
        // The input is marked fully consumed and the buffer is flipped before it is published, so
        // getOutput returns exactly the bytes written.
        output = buffer;
    }

    @Override
    public void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public ByteBuffer getOutput() {
        // Output is handed out once; later calls return EMPTY_BUFFER until queueInput runs again.
        ByteBuffer outputBuffer = output;
        output = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // Ended only after queueEndOfStream and once getOutput has taken the last output.
        return inputEnded && output == EMPTY_BUFFER;
    }

    @Override
    public void flush() {
        // flush keeps the configured format and the buffer, clearing only pending output and the
        // end flag.
        output = EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public void reset() {
        flush();
        // reset also forgets the format and the buffer, returning to the unconfigured state, so
        // configure must run again before queueInput.
        buffer = EMPTY_BUFFER;
        sampleRate = -1;
        channelCount = -1;
        encoding = 0;
    }

    @Override
    public long k() {
        return 0;
    }

    @Override
    public long j() {
        return 0;
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public void a(float value) {

    }
}
