/*
 * Writes raw PCM buffers to a file, opening it on the first push. When the card was mounted at
 * construction, free space is checked on the first write and then every checkInterval-th write.
 * push, reset and seekTo synchronize on the instance.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.logic.exceptions.StorageNotEnoughException;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

public class SaveToFilePcmConsumer extends AbstractAudioNode {
    private final PCMFormat format;
    private final String filePath;
    private RandomAccessFile file;
    private int minStorageMb;
    private boolean storageCheckEnabled;
    private int checkInterval;
    private long writeCounter;
    private volatile boolean writing = true;
    private ObjectPool<AudioBuffer> next;

    public SaveToFilePcmConsumer(@NonNull PCMFormat format, @NonNull String path, @NonNull ObjectPool<AudioBuffer> next, int minStorageMb) {
        this.format = format;
        filePath = path;
        this.next = next;
        storageCheckEnabled = AudioUtils.isSdCardMounted();
        checkInterval = 10000;
        // Any minimum of 10 MB or less becomes 10.
        this.minStorageMb = minStorageMb <= 10 ? 10 : minStorageMb;
    }

    @Override
    public synchronized void push(@NonNull Object who, @NonNull AudioBuffer inOut) {
        final AudioBuffer in = inOut;
        if (writing) {
            try {
                if (file == null) {
                    file = new RandomAccessFile(filePath, "rw");
                }
                if (storageCheckEnabled) {
                    // The check uses the running counter, not a count since the last check.
                    // Example: a failed check at counter 10000 sets the interval to 10, so the
                    // next check is at 10010.
                    if (writeCounter++ % checkInterval == 0) {
                        int freeMb = AudioUtils.getSdCardAvailableMb();
                        if (freeMb < minStorageMb) {
                            checkInterval = 10;
                            // Thrown before the write, so this buffer is not written.
                            throw new StorageNotEnoughException("Storage is barely enough, only " + freeMb + "MB");
                        }
                        checkInterval = 10000;
                    }
                }
                // An IOException is logged and swallowed; the buffer is still emptied and recycled
                // below.
                file.write(in.data, in.offset, in.length);
            } catch (IOException e) {
                AeLogger.log.errorThrowable("SaveToFilePcmConsumer", "push failed with exception", e);
            }
        }
        in.offset = 0;
        in.length = 0;
        finishChunk(in);
        next.recycle(in);
    }

    @Override
    public synchronized void reset() {
        AudioUtils.closeQuietly(file);
    }

    public void flush() {
    }

    /**
     * pos is in microseconds and becomes a frame-aligned byte offset, e.g. one second at 44100 Hz
     * stereo 16-bit gives 176400. Returns false before the first push opens the file or when the
     * seek fails.
     */
    public synchronized boolean seekTo(long pos) {
        long posBytes = AudioUtils.timeToBytes(format.sampleRate, format.getChannelCount(), format.getBitDepth(), pos, TimeUnit.MICROSECONDS);
        if (file != null) {
            try {
                file.seek(posBytes);
                return true;
            } catch (IOException e) {
                AeLogger.log.errorThrowable("SaveToFilePcmConsumer", "seekTo failed with exception", e);
            }
        }
        return false;
    }
}
