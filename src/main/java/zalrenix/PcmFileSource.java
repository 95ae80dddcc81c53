/*
 * Streams raw PCM from a file as fixed-size AudioBuffers and maps file byte offsets to microsecond
 * positions. Reads, seeks, position queries and release all lock on this object, so release cannot
 * close the file during a read. On end of file, NORMAL mode marks the buffer last and zero-fills
 * it; any other mode wraps to the start within the same read. Reads slower than one buffer's
 * playback time are logged by the overrun monitor.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.logic.producer.FileProducer;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

public class PcmFileSource implements FileProducer {
    private static final String TAG = "AE-PCMFileSource";

    private final String filePath;
    private final OverrunMonitor slowReadMonitor;
    @NonNull
    private final RandomAccessFile file;
    private final long fileLength;
    private final PCMFormat format;
    private final boolean latencyCorrection;

    /**
     * readFully re-reads mode on every pass, so setMode takes effect at the next end of file.
     */
    private volatile FileProducer.Mode mode;
    /**
     * Once set, read returns -1 until a seek clears it.
     */
    private volatile boolean eofReached;
    private volatile boolean released;
    private volatile ObjectPredicate retryHandler;

    public PcmFileSource(@NonNull String filePath, long initPosition, @NonNull PCMFormat format, FileProducer.Mode mode, boolean latencyCorrection) {
        this.filePath = filePath;
        this.format = format;
        this.mode = mode;
        this.latencyCorrection = latencyCorrection;
        // Time needed to play one buffer; reads slower than this are reported.
        long threshold = AudioUtils.bytesToTime(this.format.sampleRate, this.format.getChannelCount(), this.format.getBitDepth(), this.format.bufferSize, TimeUnit.NANOSECONDS);
        try {
            this.file = new RandomAccessFile(filePath, "r");
            // Checked after the file is opened, and it is not an IOException, so this exception
            // escapes without being wrapped.
            if(format.bufferSize<=0){
                throw new IllegalArgumentException("PCMFileSource PCMFormat.bufferSize can not be 0 or negative");
            }
            // A failed seek is only logged and returns false, so it does not fail construction.
            seek(initPosition);
            this.fileLength = file.length();
        } catch (IOException e) {
            AeLogger.log.errorThrowable(TAG, "PCMFileSource construct fail, e=", e);
            throw new IllegalArgumentException("create file source failed", e);
        }
        slowReadMonitor = new OverrunMonitor(threshold,
                                             (type, details, spent, threshold2, loopLimit) -> AeLogger.log.warn(TAG, "read() AE-TOO-SLOW " + spent + " > " + threshold2 + " " + toString() + " " + loopLimit));
    }

    @NonNull
    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public long getPosition() {
        long position;
        synchronized (this) {
            // A released source reports 0, and so does a failed pointer read.
            if (released) {
                position = 0;
            } else {
                try {
                    final long pos = file.getFilePointer();
                    position = AudioUtils.bytesToTime(format.sampleRate, format.getChannelCount(), format.getBitDepth(), pos, TimeUnit.MICROSECONDS);
                } catch (IOException e) {
                    AeLogger.log.errorThrowable(TAG, "getCurrentPositionUs()", e);
                    position = 0;
                }
            }
        }
        return position;
    }

    @Override
    public long getDurationUs() {
        // Uses the length captured at construction, so later growth of the file is not reflected.
        return AudioUtils.bytesToTime(format.sampleRate, format.getChannelCount(), format.getBitDepth(), fileLength, TimeUnit.MICROSECONDS);
    }

    @NonNull
    @Override
    public PCMFormat getFormat() {
        return format;
    }

    @NonNull
    @Override
    public FileProducer.Mode getMode() {
        return mode;
    }

    /**
     * @throws IllegalArgumentException if dest.offset is negative or greater than dest.length
     */
    @Override
    public int read(@NonNull AudioBuffer dest) {
        // Checked against the caller's length, before length is overwritten with bufferSize below.
        if (dest.offset<0 || dest.offset>dest.length) {
            throw new IllegalArgumentException("offset or len is not valid, offset = " + dest.offset + "; len = " + dest.length);
        }
        slowReadMonitor.onFrameStart();
        int readCount;
        int filePosition = 0;
        synchronized (this) {
            final RandomAccessFile file = PcmFileSource.this.file;
            if (eofReached || released) {
                return -1;
            }
            try {
                dest.length = format.bufferSize;
                // Taken before reading, so sampleTimeUs marks the start of this chunk even when
                // LOOP mode wraps inside it.
                filePosition = (int) file.getFilePointer();
                readCount = readFully(file, dest.data, dest.length);
                dest.produceTimestampUs = -1;
            } catch (InterruptedException e) {
                // An interrupt returns -1 without setting eofReached, so a later read continues
                // from the current pointer.
                return -1;
            } catch (IOException e) {
                dest.isLast = true;
                eofReached = true;
                AeLogger.log.errorThrowable(TAG, "PCMFileSource read fail filePosition=" + filePosition + " fileLen=" + fileLength, e);
                // With readCount at 0, the fill below zeroes the whole buffer.
                readCount = 0;
            }
        }
        slowReadMonitor.onFrameEnd();
        // Only the IOException path gets here, because readFully either returns len bytes or
        // throws.
        if (readCount < dest.length) {
            AudioUtils.fill(dest.data, dest.offset + readCount, dest.length - readCount, (byte) 0);
        }
        dest.sampleTimeUs = AudioUtils.bytesToTime(format.sampleRate, format.getChannelCount(), format.getBitDepth(), filePosition, TimeUnit.MICROSECONDS);
        // When run into EOF, decide if there should be another loop.
        if (dest.isLast) {
            final ObjectPredicate handler = retryHandler;
            if (handler != null && handler.test(this)) {
                dest.isLast = false;
            }
        }
        // Always the full bufferSize, even when part or all of the buffer is silence.
        return dest.length;
    }

    /**
     * Loops until len bytes are in dst from index 0. For example, in LOOP mode with a 10,000-byte
     * file, the pointer at 9,000 and len 4,096: 1,000 bytes are read, the end is hit, the pointer
     * returns to 0, and 3,096 more bytes follow.
     */
    private int readFully(@NonNull RandomAccessFile file, @NonNull byte[] dst, int len) throws IOException, InterruptedException {
        long fileLen = file.length();
        int totalRead = 0, readCount;
        do {
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
            readCount = file.read(dst, totalRead, len - totalRead);
            if (readCount > 0) {
                totalRead += readCount;
            } else if (mode == FileProducer.Mode.NORMAL) {
                throw new IOException("read reach end in NORMAL mode");
            } else {// Repeat
                // Without this guard an empty file would seek to 0 and read nothing, over and
                // over, forever.
                if (fileLen <= 0) {
                    AeLogger.log.error(TAG, "zero file size, break anyway when mode == LOOP");
                    throw new IOException("read reach end in LOOP mode, but file size is ZERO");
                }
                file.seek(0);
            }
        } while (totalRead < len);
        return totalRead;
    }

    @Override
    public boolean seek(long position) {
        // Negative positions clamp to 0 before any correction is added.
        if (position < 0) {
            position = 0;
        }

        if (latencyCorrection) {
            final LatencyTracer latencyTracer = LatencyTracer.getInstance();
            final long totalLatencyMs = latencyTracer.getAvgTotalLatency() //
                                        + latencyTracer.getRecordLaunchLatency();
            // Converts milliseconds to the microsecond position, so a 120 ms total moves the
            // target by 120,000 us.
            final long correctionUs = totalLatencyMs * 1000;
            position += correctionUs;
            AeLogger.log.info(TAG, "PCMSource latency correction is " + correctionUs);
        }

        long bytes = AudioUtils.timeToBytes(format.sampleRate, format.getChannelCount(), 16, position, TimeUnit.MICROSECONDS);

        synchronized (this) {
            if (released) {
                return false;
            }
            try {
                file.seek(bytes);
                // RandomAccessFile accepts a pointer past the end, and then the next read simply
                // hits the end again.
                eofReached = false;// Clear the EOF flag after seeking.
                return true;
            } catch (IOException e) {
                AeLogger.log.errorThrowable(TAG, "file channel seek failed", e);
                return false;
            }
        }

    }

    @Override
    public void release() {
        synchronized (this) {
            // Set under the lock, so no read or seek sees the source as open with its file closed;
            // afterwards read returns -1, seek returns false and getPosition returns 0.
            released = true;
            AudioUtils.closeQuietly(file);
        }
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    public void setMode(FileProducer.Mode mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        // getPosition takes this object's lock.
        return TAG + "@" + System.identityHashCode(this) + "[" + getPosition() + "/" + getDurationUs() + "]" //
               + (isReleased() ? "#released" : "") + (eofReached ? "#eofReached" : "");
    }

}
