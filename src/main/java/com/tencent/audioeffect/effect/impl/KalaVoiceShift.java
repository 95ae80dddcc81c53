package com.tencent.audioeffect.effect.impl;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.effect.AudioShift;

import zalrenix.AudioBuffer;
import zalrenix.AudioEffectProcessor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 变声。类型可在处理中途切换，禁用时数据原样通过。
 */
public class KalaVoiceShift extends AudioEffectProcessor implements AudioShift<AudioBuffer> {

    private long mNativeHandel;
    private int mShiftType = -1;

    private final ReentrantReadWriteLock.WriteLock mWriteLock;
    private final ReentrantReadWriteLock.ReadLock mReadLock;

    public KalaVoiceShift(int sampleRate, int channelCount) {
        mNativeHandel = create(sampleRate, channelCount);
        final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        mReadLock = lock.readLock();
        mWriteLock = lock.writeLock();
    }

    /**
     * The type is stored even when the handle is gone or unchanged, so a later read sees it.
     */
    public void setShiftType(@ShiftType int shiftType) {
        if (mReadLock.tryLock()) {
            try {
                if (mNativeHandel != 0 && shiftType != mShiftType) {
                    setShiftType(mNativeHandel, shiftType);
                }
                mShiftType = shiftType;
            } finally {
                mReadLock.unlock();
            }
        }
    }

    @Override
    public void process(@NonNull AudioBuffer audioBuffer) {
        if (mReadLock.tryLock()) {
            try {
                if (mNativeHandel != 0 && mIsEnabled) {
                    process(mNativeHandel, audioBuffer.data, audioBuffer.length);
                }
            } finally {
                mReadLock.unlock();
            }
        }
    }

    @Override
    public void release() {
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

    private static native int setShiftType(long handel, int shiftType);

    private static native int process(long handel, byte[] data, int dataSize);

    private static native void release(long handel);
}
