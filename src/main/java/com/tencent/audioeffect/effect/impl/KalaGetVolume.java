/*
 * Computes a volume value for each audio chunk with a native handle and reports it with the
 * chunk's sample time to a listener that can be swapped at any time. The constructor creates the
 * handle, process() measures under a read lock, and release() frees the handle under the write
 * lock, after which measurement stops. The listener is notified on every process() call, even when
 * nothing was measured.
 */
package com.tencent.audioeffect.effect.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalrenix.AudioBuffer;
import zalrenix.AudioCallbacks;
import zalrenix.AudioEffectProcessor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class KalaGetVolume extends AudioEffectProcessor implements AudioCallbacks {

    /**
     * Volatile, so a listener set from another thread is seen by the processing thread on its next
     * chunk.
     */
    private volatile AudioCallbacks.Listener mListener;
    private long mNativeHandel;
    private final ReentrantReadWriteLock.WriteLock mWriteLock;
    private final ReentrantReadWriteLock.ReadLock mReadLock;

    public KalaGetVolume() {
        mNativeHandel = create();
        ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        mReadLock = readWriteLock.readLock();
        mWriteLock = readWriteLock.writeLock();
    }

    public void setOnGetVolumeListener(@Nullable AudioCallbacks.Listener listener) {
        mListener = listener;
    }

    @Override
    public void process(@NonNull AudioBuffer audioBuffer) {
        // Stays 0 when the lock is busy, the handle has been released or the processor is
        // disabled, and that 0 is what the listener receives.
        int currVolume = 0;
        // tryLock lets the audio thread skip measurement rather than wait for a release() in
        // progress.
        if (mReadLock.tryLock()) {
            try {
                if (mNativeHandel != 0) {
                    if (mIsEnabled) {
                        currVolume = process(mNativeHandel, audioBuffer.data, audioBuffer.length);
                    }
                }
            } finally {
                mReadLock.unlock();
            }
        }

        // Reading the field once into a local keeps the null check and the call on the same
        // listener, even if another thread sets it to null in between.
        AudioCallbacks.Listener listener = mListener;
        if (listener != null) {
            listener.onChunk(audioBuffer.sampleTimeUs, currVolume);
        }
    }

    @Override
    public void release() {
        // The write lock excludes every process() call, so the native handle is freed only when no
        // measurement is running; zeroing it makes release idempotent.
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

    private static native long create();

    private static native int process(long handel, byte[] input, int length);

    private static native void release(long hander);
}
