/*
 * Converts mono audio from one sample rate to another through a native resampler, writing the
 * converted bytes into a caller-supplied output array. The constructor fixes the rates and quality
 * and records an upper bound on output size. Both process forms take a read lock without waiting,
 * call native code, and check the returned byte count against that bound. release() frees the
 * handle under the write lock, after which processing does nothing.
 */
package com.tencent.audioeffect.effect.impl;

import androidx.annotation.NonNull;

import zalrenix.AeLogger;
import zalrenix.AudioBuffer;
import zalrenix.AudioEffectProcessor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class KalaResample extends AudioEffectProcessor {
    private static final String TAG = "KalaResample";

    private long mNativeHandle;
    private final ReentrantReadWriteLock.WriteLock mWriteLock;
    private final ReentrantReadWriteLock.ReadLock mReadLock;
    /**
     * Byte limit that every native result must not exceed; a larger result is an error, not a
     * truncation.
     */
    private int mMaxOutputBufferSize;

    /**
     * @param channelNum           声道数
     * @param sourceRate           原来的采样率
     * @param targetRate           目标采样率
     * @param quality              参数
     * @param maxOutputBufferBytes out的buffer最大处理字节数
     */
    public KalaResample(int channelNum, int sourceRate, int targetRate, int quality, int maxOutputBufferBytes) {
        // Only mono input is accepted; any other channel count fails before a native handle is
        // created.
        if (channelNum != 1) {
            throw new IllegalStateException("Channel count is not 1");
        }
        mNativeHandle = create(sourceRate, targetRate, quality);
        ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        mReadLock = readWriteLock.readLock();
        mWriteLock = readWriteLock.writeLock();
        mMaxOutputBufferSize = maxOutputBufferBytes;
    }

    /**
     * @param audioBufferIn  input buffer
     * @param audioBufferOut out buffer
     */
    @Override
    public void process(@NonNull AudioBuffer audioBufferIn, @NonNull AudioBuffer audioBufferOut) {
        // If release() holds the write lock, this buffer is skipped and audioBufferOut.length is
        // left as it was.
        if (mReadLock.tryLock()) {
            try {
                if (mNativeHandle != 0) {
                    if (mIsEnabled) {
                        int outputSize = process(mNativeHandle, audioBufferIn.data, audioBufferIn.length, audioBufferOut.data);
                        // With maxOutputBufferBytes 4096: a native result of 3840 becomes the
                        // output length, 5000 throws, and -2 sets the length to 0 and logs
                        // errorCode=-2.
                        if (outputSize >= 0) {
                            if (outputSize <= mMaxOutputBufferSize) {
                                audioBufferOut.length = outputSize;
                            } else {
                                // The exception passes through the finally block, so the read lock
                                // is still released.
                                throw new IllegalStateException("Out buffer size exceeded max value, curr = " + outputSize + " ; max = " + mMaxOutputBufferSize);
                            }
                        } else {
                            audioBufferOut.length = 0;
                            AeLogger.log.error(TAG, "process failed errorCode=" + outputSize);
                        }
                    }
                }
            } finally {
                mReadLock.unlock();
            }
        }
    }

    /**
     * Array form of process(): it returns the byte count written to outBuf, -1 when the lock is
     * busy, the handle is released or the processor is disabled, and a negative native code
     * unchanged when resampling fails.
     */
    public int process(@NonNull byte[] inBuf, int inBufSize, @NonNull byte[] outBuf) {
        if (mReadLock.tryLock()) {
            try {
                if (mNativeHandle != 0) {
                    if (mIsEnabled) {
                        int outputSize = process(mNativeHandle, inBuf, inBufSize, outBuf);
                        if (outputSize >= 0) {
                            if (outputSize <= mMaxOutputBufferSize) {
                                // An in-range count is returned; a count above the limit throws
                                // instead, as in the buffer form.
                                return outputSize;
                            } else {
                                throw new IllegalStateException("Out buffer size exceeded max value, curr = " + outputSize + " ; max = " + mMaxOutputBufferSize);
                            }
                        }
                        return outputSize;
                    }
                }
            } finally {
                mReadLock.unlock();
            }
        }

        return -1;
    }

    @Override
    public boolean isInOut() {
        return true;
    }

    @Override
    public void release() {
        // Taking the write lock waits for any process() call in progress, so the handle is never
        // freed during native work; the zeroed handle makes repeat calls no-ops.
        mWriteLock.lock();
        try {
            if (mNativeHandle != 0) {
                release(mNativeHandle);
                mNativeHandle = 0;
            }
        } finally {
            mWriteLock.unlock();
        }
    }

    private static native long create(int sourceRate, int targetRate, int quality);

    /**
     * process调用之前，audioBufferIn和audioBufferOut的内存必须被分配好
     */
    private static native int process(long nativeHandle, byte[] in, int length, byte[] out);

    /**
     * 将creeat出来的hander数据结构申请的内存释放就行
     */
    private static native void release(long nativeHandle);
}
