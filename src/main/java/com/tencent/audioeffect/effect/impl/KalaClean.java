/*
 * Runs a native clean stage on each audio buffer, with the handle built from the sample rate and
 * frame size. process() works under a read lock and release() destroys the handle under the write
 * lock. A separate released flag, rather than the handle value, decides whether process() may call
 * native code.
 */
package com.tencent.audioeffect.effect.impl;

import androidx.annotation.NonNull;

import zalrenix.AudioBuffer;
import zalrenix.AudioEffectProcessor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class KalaClean extends AudioEffectProcessor {

    private long mNativeHandel;
    /**
     * Set once by release() and never cleared; after that, process() leaves buffers untouched.
     */
    private boolean mReleased = false;
    private ReentrantReadWriteLock.WriteLock mWriteLock;
    private ReentrantReadWriteLock.ReadLock mReadLock;

    public KalaClean(int sampleRate, int frameSize) {
        mNativeHandel = createClean2(sampleRate, frameSize);
        ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        mReadLock = readWriteLock.readLock();
        mWriteLock = readWriteLock.writeLock();
    }

    @Override
    public void process(@NonNull AudioBuffer audioBuffer) {
        // A buffer arriving while release() holds the write lock is skipped instead of making the
        // audio thread wait.
        if (mReadLock.tryLock()) {
            try {
                if (!mReleased) {
                    if (mIsEnabled) {
                        clean2Process(mNativeHandel, audioBuffer.data, audioBuffer.length);
                    }
                }
            } finally {
                mReadLock.unlock();
            }
        }
    }

    @Override
    public void release() {
        try {
            mWriteLock.lock();
            // The flag is set under the write lock before destroying the handle, so any process()
            // that later gets the read lock sees it and does not touch freed memory.
            mReleased = true;
            if (mNativeHandel != 0) {
                destroyClean2(mNativeHandel);
                mNativeHandel = 0;
            }
        } finally {
            mWriteLock.unlock();
        }
    }

    @Override
    public boolean isInOut() {
        return true;
    }

    private static native int clean2Process(long handel, byte[] input, int length);

    private static native long createClean2(int sampleRate, int frameSize);

    /**
     * Unlike the create and process methods, this native method is an instance method.
     */
    private native void destroyClean2(long hander);
}
