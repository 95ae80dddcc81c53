/*
 * Scales the loudness of PCM buffers through a native instance created from the sample rate and
 * channel count. The constructor obtains the native handle, setScaleFactor pushes a reshaped
 * factor to it, process hands each buffer's array to native code, and release frees the handle and
 * zeroes it. A shared read/write lock pairs the non-blocking readers, setScaleFactor and process,
 * against release, which takes the write lock so the handle is not freed while a reader is using
 * it.
 */
package com.tencent.audioeffect.effect.impl;

import androidx.annotation.NonNull;

import zalrenix.AudioBuffer;
import zalrenix.AudioEffectProcessor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 按比例调整音频响度
 */
public class KalaVolumeScaler extends AudioEffectProcessor {

    private long mNativeHandel;
    /**
     * 100 is treated as unity: process skips native work while the stored factor is 100.
     */
    private int mScaleFactor = 100;

    /**
     * 写操作要用这个锁锁住
     */
    private final ReentrantReadWriteLock.WriteLock mWriteLock;
    /**
     * 读操作要用这个锁锁住
     */
    private final ReentrantReadWriteLock.ReadLock mReadLock;

    public KalaVolumeScaler(int sampleRate, int channelCount) {
        mNativeHandel = create(sampleRate, channelCount);

        final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        mReadLock = lock.readLock();
        mWriteLock = lock.writeLock();
    }

    public int getScaleFactor() {
        return this.mScaleFactor;
    }

    public void setScaleFactor(int scaleFactor) {
        // tryLock makes the call return without applying the value while release holds the write
        // lock, instead of blocking.
        if (mReadLock.tryLock()) {
            try {
                if (mNativeHandel == 0) {
                    return;
                }
                int finalScale = calculateScaleFactor(scaleFactor);

                // The stored value is the reshaped factor, so equal results such as repeated calls
                // skip the native call.
                if (finalScale == mScaleFactor) {
                    return;
                }
                mScaleFactor = finalScale;
                setScaleFactor(mNativeHandel, finalScale);
            } finally {
                mReadLock.unlock();
            }

        }
    }

    /**
     * Below 100 the factor is squared and rescaled, e.g. 50 gives 50*50/100 = 25 and 10 gives 1,
     * so low settings fall off faster; 100 and above pass unchanged.
     */
    private int calculateScaleFactor(int scaleFactor) {
        if (scaleFactor < 100) {
            return scaleFactor * scaleFactor / 100;
        }
        return scaleFactor;
    }

    @Override
    public void process(@NonNull AudioBuffer audioBuffer) {
        // If the lock is unavailable the buffer passes through untouched.
        if (mReadLock.tryLock()) {
            try {
                if (mScaleFactor == 100) {
                    return;
                }
                if (mNativeHandel == 0) {
                    return;
                }
                if (!mIsEnabled) {
                    return;
                }

                process(mNativeHandel, audioBuffer.data, audioBuffer.length);
            } finally {
                mReadLock.unlock();
            }
        }
    }

    @Override
    public void release() {
        // Blocking write lock waits for any running process or setScaleFactor; zeroing the handle
        // turns later calls into no-ops and makes a second release harmless.
        mWriteLock.lock();
        try {
            if (mNativeHandel != 0L) {
                release(mNativeHandel);
                mNativeHandel = 0L;
            }
        } finally {
            mWriteLock.unlock();
        }
    }

    @Override
    public boolean isInOut() {
        return true;
    }

    private static native long create(int sampleRate, int channel);

    private static native int setScaleFactor(long handel, int scaleFactor);

    private static native int process(long handel, byte[] data, int dataSize);

    private static native void release(long handel);
}
