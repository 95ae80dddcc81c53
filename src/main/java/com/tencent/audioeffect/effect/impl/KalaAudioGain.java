/*
 * Applies a native gain stage to each audio buffer, using a handle created for a fixed frame size
 * and input sample rate. process() passes the buffer's bytes to native code under a read lock, and
 * release() frees the handle under the write lock. After release, or while disabled, buffers pass
 * through untouched.
 */
package com.tencent.audioeffect.effect.impl;

import androidx.annotation.NonNull;

import zalrenix.AudioBuffer;
import zalrenix.AudioEffectProcessor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class KalaAudioGain extends AudioEffectProcessor {

    private final ReentrantReadWriteLock.WriteLock mWriteLock;
    private final ReentrantReadWriteLock.ReadLock mReadLock;
    private long mNativeHandel;

    public KalaAudioGain(int frameSize, int inputSampleRate) {
        mNativeHandel = create(frameSize, inputSampleRate);
        ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        mReadLock = readWriteLock.readLock();
        mWriteLock = readWriteLock.writeLock();
    }

    @Override
    public void process(@NonNull AudioBuffer input) {
        // tryLock does not block: a buffer that arrives while release() holds the write lock is
        // left unprocessed instead of stalling the audio thread.
        if (mReadLock.tryLock()) {
            try {
                // A zero handle marks a released processor; the enabled flag is checked only after
                // this, so a disabled processor never reaches native code.
                if (mNativeHandel != 0) {
                    if (mIsEnabled) {
                        process(mNativeHandel, input.data, input.length);
                    }
                }
            } finally {
                mReadLock.unlock();
            }
        }
    }

    @Override
    public void release() {
        // Waiting for the write lock ensures no process() call is still inside native code when
        // the handle is freed; zeroing it makes repeat calls harmless.
        mWriteLock.lock();
        try {
            if (mNativeHandel != 0) {
                release(mNativeHandel);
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

    private static native long create(int frameSize, int inputSampleRate);

    private static native int process(long handel, byte[] audioBuf, int length);

    /**
     * 将creeat出来的handel数据结构申请的内存释放就行
     */
    private static native void release(long handel);
}
