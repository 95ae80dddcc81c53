/*
 * Buffers media samples between an extractor writing through FlvTrackOutput and a reader calling
 * readData. Sample bytes go into fixed-size allocations from the Allocator, chained in dataQueue
 * and addressed by absolute byte positions, while SampleMetadataQueue keeps each sample's time,
 * flags, size, offset, key and format in ring arrays. A read takes one sample's metadata, copies
 * its bytes after any encryption header into the buffer, and releases allocations lying before the
 * next sample. Writes are gated by writeState, so a disable or reset during a write makes the
 * writer drop data. sampleMetadata must follow the append calls that delivered that sample's
 * bytes.
 */
package zalrenix;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.android.exoplayer2.util.Assertions;

public final class SampleQueue
        implements FlvTrackOutput {

    public interface FormatListener {

        void onFormatChanged(Format format);
    }


    /**
     * Ring arrays in SampleMetadataQueue start with this many slots and grow by this many each
     * time they fill.
     */
    private static final int SAMPLE_CAPACITY_INCREMENT = 1000;
    // Write states: idle and accepting data, busy writing, rejecting data.
    private static final int STATE_ENABLED = 0;
    private static final int STATE_ENABLED_WRITING = 1;
    private static final int STATE_DISABLED = 2;

    private final Allocator allocator;
    private final int allocationLength;
    private final SampleMetadataQueue metadataQueue;
    /**
     * Allocations holding written bytes, oldest first; the head starts at absolute byte position
     * readOffset.
     */
    private final LinkedBlockingDeque<Allocation> dataQueue;
    private final SampleReadInfo extrasHolder;
    /**
     * Small reusable array for reading encryption header fields out of the allocations.
     */
    private final ParsableByteArray scratch;
    private final AtomicInteger writeState;

    /**
     * Absolute position of the next byte to be written, counted from the last clearQueue.
     */
    private long totalBytesWritten;
    private Allocation writeAllocation;
    /**
     * Bytes used in writeAllocation; a value equal to allocationLength means full and makes the
     * next write fetch a fresh allocation.
     */
    private int writeAllocationOffset;

    /**
     * Absolute position of the first byte of dataQueue's head allocation; it only ever grows by
     * allocationLength or resets to 0.
     */
    private long readOffset;

    /**
     * Added to every committed sample time and passed to adjustFormat; zero leaves times and
     * formats unchanged.
     */
    private long sampleOffsetUs;
    private Format lastFormat;
    /**
     * When set, sampleMetadata re-applies lastFormat before committing.
     */
    private boolean pendingFormatAdjustment;

    /**
     * Set by markPendingSplice; while set, samples are dropped until a key frame splices onto the
     * queue.
     */
    private boolean pendingSplice;

    /**
     * Format last handed to the reader; readSample reports a format change whenever a sample's
     * format differs from it.
     */
    private Format downstreamFormat;

    private SampleQueue.FormatListener formatListener;


    public SampleQueue(Allocator allocator) {
        this.allocator = allocator;
        allocationLength = allocator.getIndividualAllocationLength();
        metadataQueue = new SampleMetadataQueue();
        dataQueue = new LinkedBlockingDeque<>();
        extrasHolder = new SampleReadInfo();
        scratch = new ParsableByteArray(32);
        writeState = new AtomicInteger();
        // Starting full makes prepareAllocation fetch an allocation on the first write.
        writeAllocationOffset = allocationLength;
    }


    public void resetQueue(boolean enable) {
        // The queue is cleared whether enabling or disabling; downstreamFormat is forgotten only
        // after a disabled period, so the next read reports the format again.
        int previousWriteState = writeState.getAndSet(enable ? STATE_ENABLED : STATE_DISABLED);
        clearQueue();
        metadataQueue.resetLargestTimestamps();
        if (previousWriteState == STATE_DISABLED) {
            downstreamFormat = null;
        }
    }


    public void setSourceId(int sourceId) {
        metadataQueue.setSourceId(sourceId);
    }


    public void markPendingSplice() {
        pendingSplice = true;
    }


    public int getWriteIndex() {
        return metadataQueue.getWriteCount();
    }


    public void disable() {
        // Clears only when idle; if a write is in progress, release sees the changed state and
        // clears the queue itself once the write ends.
        if (writeState.getAndSet(STATE_DISABLED) == STATE_ENABLED) {
            clearQueue();
        }
    }


    public boolean isEmpty() {
        return metadataQueue.isEmpty();
    }


    public int getReadIndex() {
        // Absolute index of the oldest queued sample, that is how many samples have left the front
        // since the last reset.
        return metadataQueue.absoluteFirstIndex;
    }


    public Format getUpstreamFormat() {
        return metadataQueue.getUpstreamFormat();
    }


    public long getLargestQueuedTimestampUs() {
        return metadataQueue.getLargestQueuedTimestampUs();
    }


    public void discardToEnd() {
        // -1 means nothing was queued; otherwise allocations up to the end of the last sample are
        // released.
        long nextOffset = metadataQueue.discardToEnd();
        if (nextOffset != -1) {
            discardDownstreamTo(nextOffset);
        }
    }


    public boolean seekTo(long timeUs, boolean allowTimeBeyondBuffer) {
        long nextOffset = metadataQueue.seekTo(timeUs, allowTimeBeyondBuffer);
        if (nextOffset == -1) {
            return false;
        }
        discardDownstreamTo(nextOffset);
        return true;
    }


    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
                        boolean formatRequired, boolean loadingFinished, long decodeOnlyUntilUs) {
        // -5 comes back after a format was put in formatHolder, -4 when the buffer was filled from
        // a sample or flagged because loading finished, -3 when nothing is ready; any other value
        // is an illegal state.
        int result = metadataQueue.readSample(formatHolder, buffer, formatRequired,
                loadingFinished, downstreamFormat, extrasHolder);

        switch (result) {
            case -5:
                // Remember what the reader now has so the same format is not reported twice.
                downstreamFormat = formatHolder.format;
                return -5;
            case -3:
                return -3;
            case -4:
                if (!buffer.c()) {
                    if (buffer.c < decodeOnlyUntilUs) {
                        buffer.b(Integer.MIN_VALUE);
                    }
                    if (buffer.g()) {
                        readEncryptionData(buffer, extrasHolder);
                    }
                    // Any encryption header was consumed above, so size and offset now cover only
                    // the payload; after the copy, allocations before the next sample are
                    // released.
                    buffer.e(extrasHolder.size);
                    copyDataToBuffer(extrasHolder.offset, buffer.b, extrasHolder.size);
                    discardDownstreamTo(extrasHolder.nextOffset);
                }
                return -4;
            default:
                throw new IllegalStateException();
        }
    }


    /**
     * Reads the header stored before an encrypted sample: signal byte, IV, an optional 2-byte
     * subsample count, then 6 bytes per subsample. Example: signal 0x88 with count 2 gives ivSize
     * 8 and a header of 1 + 8 + 2 + 12 = 23 bytes.
     */
    private void readEncryptionData(DecoderInputBuffer buffer, SampleReadInfo extrasHolder) {
        long offset = extrasHolder.offset;

        // The signal byte holds the subsample flag (high bit) and the IV size (low 7 bits).
        scratch.reset(1);
        copyDataToArray(offset, scratch.data, 1);
        offset++;
        byte signalByte = scratch.data[0];
        boolean subsampleEncryption = (signalByte & 0x80) != 0;
        int ivSize = signalByte & 0x7F;

        // The array is kept across reads once created; only its first ivSize bytes are
        // overwritten.
        if (buffer.a.a_4 == null) {
            buffer.a.a_4 = new byte[16];
        }
        copyDataToArray(offset, buffer.a.a_4, ivSize);
        offset += ivSize;


        int subsampleCount;
        if (subsampleEncryption) {
            scratch.reset(2);
            copyDataToArray(offset, scratch.data, 2);
            offset += 2;
            subsampleCount = scratch.readUnsignedShort();
        } else {
            subsampleCount = 1;
        }

        int[] clearDataSizes = buffer.a.d;
        // Existing arrays are reused when long enough; only the first subsampleCount entries are
        // written.
        if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
            clearDataSizes = new int[subsampleCount];
        }
        int[] encryptedDataSizes = buffer.a.e;
        if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
            encryptedDataSizes = new int[subsampleCount];
        }

        if (subsampleEncryption) {
            // Each entry is an unsigned 2-byte clear size followed by a 4-byte encrypted size.
            int subsampleDataLength = 6 * subsampleCount;
            scratch.reset(subsampleDataLength);
            copyDataToArray(offset, scratch.data, subsampleDataLength);
            offset += subsampleDataLength;
            scratch.setPosition(0);
            for (int i = 0; i < subsampleCount; i++) {
                clearDataSizes[i] = scratch.readUnsignedShort();
                encryptedDataSizes[i] = scratch.readInt();
            }
        } else {
            // Without subsamples the whole payload after the header is one encrypted run with no
            // clear prefix.
            clearDataSizes[0] = 0;
            encryptedDataSizes[0] = extrasHolder.size - (int) (offset - extrasHolder.offset);
        }

        buffer.a.a(subsampleCount, clearDataSizes, encryptedDataSizes,
                extrasHolder.cryptoData, buffer.a.a_4, 1);


        // Moving the sample past the header makes the payload copy in readData start after it.
        int bytesRead = (int) (offset - extrasHolder.offset);
        extrasHolder.offset += bytesRead;
        extrasHolder.size -= bytesRead;
    }


    private void copyDataToBuffer(long absolutePosition, ByteBuffer target, int length) {
        // Each pass releases allocations wholly before the position so the queue head holds it,
        // then copies up to that allocation's end. Example: allocationLength 65536, readOffset 0,
        // position 70000: one allocation is released, readOffset becomes 65536 and copying starts
        // 4464 bytes into the new head.
        while (length > 0) {
            discardDownstreamTo(absolutePosition);

            int positionInAllocation = (int) (absolutePosition - readOffset);
            int toCopy = Math.min(length, allocationLength - positionInAllocation);
            Allocation allocation = dataQueue.peek();
            target.put(allocation.data, allocation.translateOffset(positionInAllocation), toCopy);

            length -= toCopy;
            absolutePosition += toCopy;
        }
    }


    private void copyDataToArray(long absolutePosition, byte[] target, int length) {
        // Same walk as copyDataToBuffer, writing into the array at bytesCopied.
        int bytesCopied = 0;
        while (bytesCopied < length) {
            discardDownstreamTo(absolutePosition);

            int positionInAllocation = (int) (absolutePosition - readOffset);
            int toCopy = Math.min(length - bytesCopied, allocationLength - positionInAllocation);
            Allocation allocation = dataQueue.peek();
            System.arraycopy(allocation.data, allocation.translateOffset(positionInAllocation), target,
                    bytesCopied, toCopy);

            bytesCopied += toCopy;
            absolutePosition += toCopy;
        }
    }

    private void discardDownstreamTo(long absolutePosition) {

        // Releases each allocation ending at or before the position; a position below readOffset
        // gives index 0 and releases nothing. Example: allocationLength 1000, readOffset 2000,
        // position 4500 gives index 2, so two allocations go and readOffset becomes 4000.
        int relativePosition = (int) (absolutePosition - readOffset);
        int allocationIndex = relativePosition / allocationLength;
        for (int i = 0; i < allocationIndex; i++) {
            allocator.release(dataQueue.remove());
            readOffset += allocationLength;
        }
    }

    public void setFormatListener(SampleQueue.FormatListener listener) {
        this.formatListener = listener;
    }




    @Override
    public void setFormat(Format format) {
        // The listener fires only when the adjusted format differs from the stored upstream
        // format.
        Format adjustedFormat = adjustFormat(format, sampleOffsetUs);
        boolean formatChanged = metadataQueue.setUpstreamFormat(adjustedFormat);
        lastFormat = format;
        pendingFormatAdjustment = false;
        if (formatListener != null && formatChanged) {
            formatListener.onFormatChanged(adjustedFormat);
        }
    }

    @Override
    public int appendFromExtractor(ByteStream input, int length,
                                   boolean allowEndOfInput) throws IOException, InterruptedException {
        // While disabled or busy the bytes are skipped, not stored, and the skipped count is
        // returned; end of input returns -1 only when allowed, otherwise throws EOFException.
        if (!tryAcquire()) {
            length = input.skip(length);
            if (length == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return length;
        }
        try {
            // Reads at most what fits in the current allocation, so a caller may get fewer bytes
            // than asked and must call again.
            int remainingWriteLength = prepareAllocation(length);
            int bytesRead = input.peek(writeAllocation.data,
                    writeAllocation.translateOffset(writeAllocationOffset), remainingWriteLength);
            if (bytesRead == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            writeAllocationOffset += bytesRead;
            totalBytesWritten += bytesRead;
            return bytesRead;
        } finally {
            release();
        }
    }

    @Override
    public void appendFromByteArray(ParsableByteArray buffer, int length) {
        // Disabled: the bytes are still consumed from buffer so the caller's read position stays
        // in step.
        if (!tryAcquire()) {
            buffer.skipBytes(length);
            return;
        }
        // Splits the copy across allocations, each pass filling the rest of the current one.
        while (length > 0) {
            int thisAppendLength = prepareAllocation(length);
            buffer.readBytes(writeAllocation.data,
                    writeAllocation.translateOffset(writeAllocationOffset), thisAppendLength);
            writeAllocationOffset += thisAppendLength;
            totalBytesWritten += thisAppendLength;
            length -= thisAppendLength;
        }
        release();
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey) {
        if (pendingFormatAdjustment) {
            setFormat(lastFormat);
        }
        if (!tryAcquire()) {
            // Even a dropped sample raises the largest queued timestamp.
            metadataQueue.updateLargestQueuedTimestamp(timeUs);
            return;
        }
        try {
            if (pendingSplice) {
                // Bit 0x1 of flags marks a key frame; a non-key sample, or a key frame whose
                // splice fails, is dropped and the splice stays pending.
                if ((flags & 1) == 0 || !metadataQueue.attemptSplice(timeUs)) {
                    return;
                }
                pendingSplice = false;
            }
            timeUs += sampleOffsetUs;
            // The sample's bytes end offset bytes before the write position. Example:
            // totalBytesWritten 5000, size 1200, offset 300 gives a start of 3500, covering 3500
            // to 4699.
            long absoluteOffset = totalBytesWritten - size - offset;
            metadataQueue.commitSample(timeUs, flags, absoluteOffset, size, encryptionKey);
        } finally {
            release();
        }
    }

    private boolean tryAcquire() {
        return writeState.compareAndSet(STATE_ENABLED, STATE_ENABLED_WRITING);
    }


    private void release() {
        // Fails when disable or resetQueue changed the state during the write; the writer then
        // clears what it may have just added.
        if (!writeState.compareAndSet(STATE_ENABLED_WRITING, STATE_ENABLED)) {

            clearQueue();
        }
    }

    private void clearQueue() {
        metadataQueue.reset();
        // All allocations go back to the allocator and the counters restart at 0, so absolute byte
        // positions restart too.
        allocator.release(dataQueue.toArray(new Allocation[dataQueue.size()]));
        dataQueue.clear();
        allocator.trim();
        readOffset = 0;
        totalBytesWritten = 0;
        writeAllocation = null;
        writeAllocationOffset = allocationLength;
    }


    private int prepareAllocation(int length) {
        // Example: allocationLength 65536, offset 65000, length 1000 returns 536; the next call
        // finds the allocation full and appends a new one.
        if (writeAllocationOffset == allocationLength) {
            writeAllocationOffset = 0;
            writeAllocation = allocator.allocate();
            dataQueue.add(writeAllocation);
        }
        return Math.min(length, allocationLength - writeAllocationOffset);
    }

    private static Format adjustFormat(Format format, long sampleOffsetUs) {
        if (format == null) {
            return null;
        }
        // Shifts field w by the sample offset unless the offset is zero or w is Long.MAX_VALUE; a
        // null format stays null.
        if (sampleOffsetUs != 0 && format.w != Long.MAX_VALUE) {
            format = format.a(format.w + sampleOffsetUs);
        }
        return format;
    }


    /**
     * Per-sample metadata in parallel ring arrays: slot readIndex holds the oldest sample,
     * writeIndex is the next free slot, and length samples lie between them.
     */
    static final class SampleMetadataQueue {

        private int capacity;

        private int length;
        /**
         * Absolute index of the sample at readIndex, growing by one for each sample read, seeked
         * past or dropped from the front.
         */
        private int absoluteFirstIndex;

        private int readIndex;

        private int writeIndex;

        private int[] sourceIds;
        private long[] offsets;
        private long[] timesUs;
        private int[] flags;
        private int[] sizes;
        private byte[][] cryptoKeys;
        private Format[] formats;


        /**
         * Largest time already read, and below it the largest time queued; both start at
         * Long.MIN_VALUE and getLargestQueuedTimestampUs reports the larger.
         */
        private long largestDiscardedTimestampUs;
        private long largestQueuedTimestampUs;

        /**
         * True until a non-null format is set; getUpstreamFormat returns null meanwhile and
         * commitSample asserts it is false.
         */
        private boolean upstreamFormatRequired;

        /**
         * After a reset, samples are dropped until one with key-frame flag 0x1 arrives.
         */
        private boolean upstreamKeyframeRequired;

        private Format upstreamFormat;
        private int sourceId;

        public SampleMetadataQueue() {
            capacity = SAMPLE_CAPACITY_INCREMENT;
            sourceIds = new int[capacity];
            offsets = new long[capacity];
            timesUs = new long[capacity];
            flags = new int[capacity];
            sizes = new int[capacity];
            cryptoKeys = new byte[capacity][];
            formats = new Format[capacity];
            largestDiscardedTimestampUs = Long.MIN_VALUE;
            largestQueuedTimestampUs = Long.MIN_VALUE;
            upstreamFormatRequired = true;
            upstreamKeyframeRequired = true;
        }

        public void reset() {
            absoluteFirstIndex = 0;
            readIndex = 0;
            writeIndex = 0;
            length = 0;
            // Only positions are reset; array contents, timestamps and the upstream format stay.
            upstreamKeyframeRequired = true;
        }


        public void resetLargestTimestamps() {
            largestDiscardedTimestampUs = Long.MIN_VALUE;
            largestQueuedTimestampUs = Long.MIN_VALUE;
        }


        public int getWriteCount() {
            return absoluteFirstIndex + length;
        }


        /**
         * Removes the newest samples from discardFromIndex on and returns the byte offset where
         * the first removed sample began.
         */
        public long discardUpstreamSamples(int discardFromIndex) {
            int discardCount = getWriteCount() - discardFromIndex;
            Assertions.checkArgument(0 <= discardCount && discardCount <= length);

            // Nothing removed: returns the end of the last written sample, or 0 when
            // absoluteFirstIndex is 0.
            if (discardCount == 0) {
                if (absoluteFirstIndex == 0) {
                    return 0;
                }
                // writeIndex 0 means the last sample sits in the final slot.
                int lastWriteIndex = (writeIndex == 0 ? capacity : writeIndex) - 1;
                return offsets[lastWriteIndex] + sizes[lastWriteIndex];
            }

            length -= discardCount;
            // Adding capacity keeps the result non-negative. Example: capacity 1000, writeIndex 2,
            // discarding 5 gives 997.
            writeIndex = (writeIndex + capacity - discardCount) % capacity;

            // Recompute the largest queued timestamp back to the last remaining key frame.
            largestQueuedTimestampUs = Long.MIN_VALUE;
            for (int i = length - 1; i >= 0; i--) {
                int sampleIndex = (readIndex + i) % capacity;
                largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timesUs[sampleIndex]);
                if ((flags[sampleIndex] & 1) != 0) {
                    break;
                }
            }

            return offsets[writeIndex];
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }


        public int getReadSourceId() {
            return length == 0 ? sourceId : sourceIds[readIndex];
        }


        public synchronized boolean isEmpty() {
            return length == 0;
        }


        public synchronized Format getUpstreamFormat() {
            return upstreamFormatRequired ? null : upstreamFormat;
        }


        public synchronized long getLargestQueuedTimestampUs() {
            return Math.max(largestDiscardedTimestampUs, largestQueuedTimestampUs);
        }


        public synchronized int readSample(FormatHolder formatHolder, DecoderInputBuffer buffer,
                                           boolean formatRequired, boolean loadingFinished, Format downstreamFormat,
                                           SampleReadInfo extrasHolder) {
            // Empty queue: finished loading sets flag 4 on the buffer; otherwise a pending
            // upstream format is handed out unless the reader already has it and none was
            // demanded.
            if (length == 0) {
                if (loadingFinished) {
                    buffer.a_(4);
                    return -4;
                } else if (upstreamFormat == null || (!formatRequired && upstreamFormat == downstreamFormat)) {
                    return -3;
                } else {
                    formatHolder.format = upstreamFormat;
                    return -5;
                }
            }

            // A format change is reported before its sample without consuming it, so the next call
            // returns the sample itself.
            if (formatRequired || formats[readIndex] != downstreamFormat) {
                formatHolder.format = formats[readIndex];
                return -5;
            }

            if (buffer.f()) {
                return -3;
            }

            buffer.c = timesUs[readIndex];
            buffer.a_(flags[readIndex]);
            extrasHolder.size = sizes[readIndex];
            extrasHolder.offset = offsets[readIndex];
            extrasHolder.cryptoData = cryptoKeys[readIndex];

            // Recording this time lets attemptSplice refuse to splice at or before a sample
            // already read.
            largestDiscardedTimestampUs = Math.max(largestDiscardedTimestampUs, buffer.c);

            length--;
            readIndex++;
            absoluteFirstIndex++;
            if (readIndex == capacity) {

                readIndex = 0;
            }

            // Start of the next sample, or this sample's end when none is left; readData releases
            // allocations up to here.
            extrasHolder.nextOffset = length > 0 ? offsets[readIndex]
                    : extrasHolder.offset + extrasHolder.size;

            return -4;
        }


        public synchronized long discardToEnd() {
            if (length == 0) {
                return -1;
            } else {
                // Example: capacity 1000, readIndex 998, length 5: the last sample is in slot 2,
                // readIndex becomes 3, and the end of slot 2's sample is returned.
                int lastSampleIndex = ((readIndex + length) + capacity - 1) % capacity;
                readIndex = (readIndex + length) % capacity;
                absoluteFirstIndex += length;
                length = 0;
                return offsets[lastSampleIndex] + sizes[lastSampleIndex];
            }
        }


        public synchronized long seekTo(long timeUs, boolean allowTimeBeyondBuffer) {
            // Fails when empty, when the target is before the first queued time, or past the
            // largest queued time unless that is allowed.
            if (length == 0 || timeUs < timesUs[readIndex]) {
                return -1;
            }
            if (timeUs > largestQueuedTimestampUs && !allowTimeBeyondBuffer) {
                return -1;
            }

            int offset = -1;
            int sampleCount = 0;
            int currentIndex = readIndex;
            // Example: times 0, 33, 66, 100 with key frames at 0 and 66 and target 80 end with
            // offset 2, so reading resumes at the 66 sample.
            while (currentIndex != writeIndex && timesUs[currentIndex] <= timeUs) {
                if ((flags[currentIndex] & 1) != 0) {
                    // Remember the last key frame at or before the target time.
                    offset = sampleCount;
                }
                currentIndex = (currentIndex + 1) % capacity;
                sampleCount++;
            }
            // No key frame in range: nothing moves.
            if (offset == -1) {
                return -1;
            }

            readIndex = (readIndex + offset) % capacity;
            absoluteFirstIndex += offset;
            length -= offset;
            return offsets[readIndex];
        }


        public synchronized boolean setUpstreamFormat(Format format) {
            // Null marks the format as required and reports no change; otherwise the result is
            // true only if the format differs from the stored one.
            if (format == null) {
                upstreamFormatRequired = true;
                return false;
            }
            upstreamFormatRequired = false;
            if (Util.areEqual(format, upstreamFormat)) {
                return false;
            } else {
                upstreamFormat = format;
                return true;
            }
        }


        public synchronized void commitSample(long timeUs, int sampleFlags,
                                              long offset, int size, byte[] encryptionKey) {
            if (upstreamKeyframeRequired) {
                if ((sampleFlags & 1) == 0) {
                    return;
                }
                upstreamKeyframeRequired = false;
            }
            // Committing before any format was set fails this assertion.
            Assertions.checkState(!upstreamFormatRequired);
            updateLargestQueuedTimestamp(timeUs);
            timesUs[writeIndex] = timeUs;
            offsets[writeIndex] = offset;
            sizes[writeIndex] = size;
            flags[writeIndex] = sampleFlags;
            cryptoKeys[writeIndex] = encryptionKey;
            formats[writeIndex] = upstreamFormat;
            sourceIds[writeIndex] = sourceId;

            length++;
            // A full ring has writeIndex back at readIndex, so copying readIndex to the end and
            // then 0 to readIndex puts samples in order. Example: capacity 1000, readIndex 300
            // copies 700 then 300 entries, giving writeIndex 1000 and capacity 2000.
            if (length == capacity) {
                // Grow the ring buffers, unwrapping them so the read position starts at 0.
                int newCapacity = capacity + SAMPLE_CAPACITY_INCREMENT;
                int[] newSourceIds = new int[newCapacity];
                long[] newOffsets = new long[newCapacity];
                long[] newTimesUs = new long[newCapacity];
                int[] newFlags = new int[newCapacity];
                int[] newSizes = new int[newCapacity];
                byte[][] newCryptoKeys = new byte[newCapacity][];
                Format[] newFormats = new Format[newCapacity];
                int beforeWrap = capacity - readIndex;
                System.arraycopy(offsets, readIndex, newOffsets, 0, beforeWrap);
                System.arraycopy(timesUs, readIndex, newTimesUs, 0, beforeWrap);
                System.arraycopy(flags, readIndex, newFlags, 0, beforeWrap);
                System.arraycopy(sizes, readIndex, newSizes, 0, beforeWrap);
                System.arraycopy(cryptoKeys, readIndex, newCryptoKeys, 0, beforeWrap);
                System.arraycopy(formats, readIndex, newFormats, 0, beforeWrap);
                System.arraycopy(sourceIds, readIndex, newSourceIds, 0, beforeWrap);
                int afterWrap = readIndex;
                System.arraycopy(offsets, 0, newOffsets, beforeWrap, afterWrap);
                System.arraycopy(timesUs, 0, newTimesUs, beforeWrap, afterWrap);
                System.arraycopy(flags, 0, newFlags, beforeWrap, afterWrap);
                System.arraycopy(sizes, 0, newSizes, beforeWrap, afterWrap);
                System.arraycopy(cryptoKeys, 0, newCryptoKeys, beforeWrap, afterWrap);
                System.arraycopy(formats, 0, newFormats, beforeWrap, afterWrap);
                System.arraycopy(sourceIds, 0, newSourceIds, beforeWrap, afterWrap);
                offsets = newOffsets;
                timesUs = newTimesUs;
                flags = newFlags;
                sizes = newSizes;
                cryptoKeys = newCryptoKeys;
                formats = newFormats;
                sourceIds = newSourceIds;
                readIndex = 0;
                writeIndex = capacity;
                length = capacity;
                capacity = newCapacity;
            } else {
                writeIndex++;
                if (writeIndex == capacity) {

                    writeIndex = 0;
                }
            }
        }


        public synchronized void updateLargestQueuedTimestamp(long timeUs) {
            largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timeUs);
        }


        public synchronized boolean attemptSplice(long timeUs) {
            // A sample at or after timeUs was already read, so no splice is possible.
            if (largestDiscardedTimestampUs >= timeUs) {
                return false;
            }

            // Keeps queued samples older than timeUs and drops the newer tail. Example: queued
            // times 10, 20, 30, 40 and timeUs 25 keep 2 samples.
            int retainCount = length;
            while (retainCount > 0
                    && timesUs[(readIndex + retainCount - 1) % capacity] >= timeUs) {
                retainCount--;
            }
            discardUpstreamSamples(absoluteFirstIndex + retainCount);
            return true;
        }
    }


    /**
     * Carries one sample's size, byte offset, next offset and key from readSample to readData and
     * readEncryptionData.
     */
    static final class SampleReadInfo {

        public int size;

        public long offset;

        public long nextOffset;

        public byte[] cryptoData;

        private SampleReadInfo() {
        }
    }

}
