/*
 * Measures the volume of each audio chunk through a native handle and reports it with the chunk's
 * timestamp to an optional listener. The constructor creates the handle, process() reads it under
 * a read lock, and release() frees it under the write lock. A listener is called on every chunk,
 * with volume 0 whenever no measurement was made.
 */
package com.tencent.audioeffect.effect.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalrenix.AudioBuffer;
import zalrenix.AudioCallbacks;
import zalrenix.AudioEffectProcessor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class GetAudioVolume extends AudioEffectProcessor implements AudioCallbacks {

	/**
	 * Volatile, so a listener set on one thread is seen by the audio thread without locking.
	 */
	private volatile AudioCallbacks.Listener mListener;
	private long mNativeHandel;
	private final ReentrantReadWriteLock.WriteLock mWriteLock;
	private final ReentrantReadWriteLock.ReadLock mReadLock;

	public GetAudioVolume() {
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
		int currVolume = 0;
		// tryLock does not wait: if release() holds the write lock, the chunk skips measurement
		// and the listener still gets 0.
		if (mReadLock.tryLock()) {
			try {
				// A zero handle means release() already ran; a disabled processor also leaves the
				// volume at 0.
				if (mNativeHandel != 0 && mIsEnabled) {
					currVolume = process(mNativeHandel, audioBuffer.data, audioBuffer.length);
	            }
			} finally {
				mReadLock.unlock();
			}
		}

		// The listener is read once into a local, so a concurrent set to null between the check
		// and the call cannot cause a null dereference.
		AudioCallbacks.Listener listener = mListener;
		if (listener != null) {
			listener.onChunk(audioBuffer.sampleTimeUs, currVolume);
		}
	}

	@Override
	public void release() {
        // The write lock waits for any process() call holding the read lock, so the handle is
        // never freed while native code is using it.
        mWriteLock.lock();
        try {
            if (mNativeHandel != 0) {
                release(mNativeHandel);
                // Zeroing the handle makes a second release() a no-op and makes later process()
                // calls skip native work.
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

	private static native int process(long handler, byte[] input, int lengthInByte);

	private static native void release(long hander);
}
