/*
 * Pools fixed-size PCM byte buffers between a writer and a reader through two ArrayBlockingQueues.
 * write slices incoming ByteBuffer data into buffers taken from the free queue, each sized to one
 * grain of audio, and puts full ones on the filled queue. A leftover tail stays in currentBuffer
 * until the next write or signalEndOfStream. The reader polls filled buffers with take and hands
 * each back with recycle; if buffers are not recycled, write blocks once the free queue is empty.
 * A shared endMarker on the filled queue makes take throw EndOfStreamException.
 */
package com.tencent.radio.videolive.audiodecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public class ByteBufferBlockingQueue {

    /**
     * Counts 2 bytes per sample per channel; e.g. 20 ms of stereo 44100 Hz audio is
     * 2*44100*2*20/1000 = 3528 bytes, and the integer division drops any fraction.
     */
    static int bytesPerGrain(int grain, int channelCount, int sampleRate) {
        return (channelCount * sampleRate * 2 * grain) / 1000;
    }

    public static class EndOfStreamException extends Exception {

    }

    /**
     * Compared by identity in take; built with the private constructor, so it has no array and
     * carries no data.
     */
    private static final ByteArrayBuffer endMarker = new ByteArrayBuffer();

    private final int grainMs;
    private final ArrayBlockingQueue<ByteArrayBuffer> freeBuffers;
    private final ArrayBlockingQueue<ByteArrayBuffer> filledBuffers;
    /**
     * Partially filled buffer carried between write calls; while it is set, neither queue holds
     * it.
     */
    private ByteArrayBuffer currentBuffer;


    /**
     * 线程安全的生产消费队列 byte[] 缓存 buffer.
     *
     * @param grainMs         缓存 byte[] buffer 的长度, 根据采样率计算得出. 单位 毫秒
     * @param channelCount          所需可以复用的 byte[] buffer 的个数
     */
    public ByteBufferBlockingQueue(int grainMs, int channelCount) {

        checkNonNegative(grainMs, "grain");
        checkNonNegative(channelCount, "bufferCount");

        this.grainMs = grainMs;
        // channelCount here is the number of pooled buffers. The filled queue has one extra slot
        // for the end marker.
        freeBuffers = new ArrayBlockingQueue<>(channelCount);
        filledBuffers = new ArrayBlockingQueue<>(channelCount + 1);

        // The buffers are created up front, but their arrays are only allocated on the first
        // setFormat.
        for (int i = 0; i < channelCount; i++) {
            freeBuffers.offer(new ByteArrayBuffer(grainMs));
        }
    }

    /**
     * 写音频数据到 buffer.
     *  @param buffer  输入 buffer
     * @param size 有效数据
     */
    public void write(@NonNull ByteBuffer buffer, int size, int channelCount, int sampleRate) throws InterruptedException {
        checkNonNegative(size, "size");
        // 一个 grain 的字节数
        int bytesPerGrain = bytesPerGrain(grainMs, channelCount, sampleRate);
        // 当前正在写的 byte[] buffer 仍有一部分数据没写完, 继续写
        if (currentBuffer != null) {
            // Returns true when the buffer matches the incoming format; on a format change the
            // partial buffer is flushed unfilled rather than mixing two formats.
            boolean formatEqual = currentBuffer.setFormat(channelCount, sampleRate);
            if (formatEqual) {
                size -= currentBuffer.readFrom(buffer, size);
            }
            // 当前 byte[] buffer 写满, 放到 filled 队列里, 等待消费者读取
            if (!formatEqual || currentBuffer.remaining() == 0) {
                filledBuffers.put(currentBuffer);
                // 标记当前 byte[] buffer 已被使用
                currentBuffer = null;
            }
        }

        // 分割成 byte[] buffer 写
        // 当剩余数据足够写满一个 byte[] buffer 时
        while (size >= bytesPerGrain) {

            // Blocks until the reader recycles a buffer. A fresh buffer's byteCapacity equals
            // bytesPerGrain here, so a single readFrom fills it exactly.
            ByteArrayBuffer buf = freeBuffers.take();

            // 设置 byte[] buffer format
            buf.setFormat(channelCount, sampleRate);

            size -= buf.readFrom(buffer, size);

            // full byte[] buffer, 放到 filled 队列中
            filledBuffers.put(buf);
        }

        // 还有数据剩余, 不够写满一个 byte[] buffer, 取一个新的 byte[] buffer 继续写
        if (size > 0) {
            // The tail shorter than one grain waits here for the next write.
            currentBuffer = freeBuffers.take();
            currentBuffer.setFormat(channelCount, sampleRate);
            currentBuffer.readFrom(buffer, size);
        }

    }

    public void signalEndOfStream() {
        if (currentBuffer != null) {
            // offer does not block; the extra slot in filledBuffers is there for the marker.
            filledBuffers.offer(currentBuffer);
            currentBuffer = null;
        }
        filledBuffers.offer(endMarker);
    }

    @Nullable
    public ByteArrayBuffer take() throws EndOfStreamException {
        // poll returns null at once when nothing is ready, so null means no buffer yet, not end of
        // stream.
        ByteArrayBuffer buffer = filledBuffers.poll();

        if (buffer == endMarker) {
            throw new EndOfStreamException();
        }
        return buffer;
    }

    public void recycle(ByteArrayBuffer buffer) {
        // Clearing the format makes the next setFormat size the buffer again, reusing the array
        // when it is large enough.
        buffer.reset();
        freeBuffers.offer(buffer);
    }

    /**
     * 检查非负
     */
    private static void checkNonNegative(int number, String numberName) {
        if (number < 0) {
            throw new IllegalArgumentException("param " + numberName + " must >= 0");
        }
    }

    /**
     * Holds one grain of PCM: audioCapacity is in milliseconds, byteCapacity is in bytes once a
     * format is set.
     */
    public final static class ByteArrayBuffer {

        private int audioCapacity;
        private byte[] buffer = null;
        private int position = 0;
        private int byteCapacity = 0;
        private int channelCount;
        private int sampleRate;

        ByteArrayBuffer(int audioCapacity) {
            if (audioCapacity < 0) {
                throw new IllegalArgumentException("capacity must >= 0");
            }
            this.audioCapacity = audioCapacity;
        }

        private ByteArrayBuffer() {
        }

        /**
         * A zero channelCount and sampleRate mean no format yet; the first call adopts the given
         * format and sizes the array. Later calls only report whether the format matches and never
         * change it.
         */
        public boolean setFormat(int channelCount, int sampleRate) {
            boolean result = false;
            if (this.channelCount == 0 && this.sampleRate == 0) {
                this.channelCount = channelCount;
                this.sampleRate = sampleRate;
                result = true;

                // 分配容量
                allocate();
            }
            result = result || (this.channelCount == channelCount && this.sampleRate == sampleRate);
            return result;
        }

        private void allocate() {
            // 检查容量
            final int requestSize = bytesPerGrain(audioCapacity, channelCount, sampleRate);

            // A larger array from an earlier format is kept, so buffer.length may exceed
            // byteCapacity; getPosition gives the valid length.
            if (buffer == null || buffer.length < requestSize) {
                buffer = new byte[requestSize];
            }
            this.byteCapacity = requestSize;
        }

        private void checkFormat() {
            if (sampleRate == 0 || channelCount == 0) {
                throw new IllegalStateException("You must set audio format before write data");
            }
        }

        /**
         * Copies min(size, remaining()) bytes from input's current position, advancing both input
         * and position, and returns the count so callers can subtract it from their pending size.
         */
        public int readFrom(@NonNull final ByteBuffer input, int size) {
            checkFormat();
            final int limit = Math.min(size, remaining());
            if (limit > 0) {
                input.get(buffer, position, limit);
                position += limit;
            }
            return limit;
        }

        public int remaining() {
            return byteCapacity - position;
        }

        @SuppressFBWarnings
        @NonNull
        public byte[] getBuffer() {
            return buffer;
        }

        public int getPosition() {
            return position;
        }

        /**
         * The array and audioCapacity are kept for reuse.
         */
        public void reset() {
            position = 0;
            channelCount = 0;
            sampleRate = 0;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        @Override
        public String toString() {
            return "ByteArrayBuffer{" + "mBuffer=" + (buffer == null ? "null" : "byte[" + buffer.length + "]")
                    + ", mPosition=" + position + ", mCapacityInByte=" + byteCapacity + ", mChannelCount="
                    + channelCount + ", mSampleRate=" + sampleRate + ", mCapacityOfAudio=" + audioCapacity + '}';
        }
    }
}
