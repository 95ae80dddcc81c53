package com.tencent.component.media.effect;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalrenix.Logger3;

/**
 * Java side of the native SuperSound effect library: one instance processes 16-bit PCM of one
 * sample rate and channel count in place. Without the native library isNativeInitSuccess() is
 * false and no instance is made, so playback runs without the effect.
 */
public class SuperSoundWrapper
{
    private static final String TAG = "SuperSoundWrapper";
    private static final boolean nativeInitSuccess;

    static
    {
        boolean loaded;
        try
        {
            System.loadLibrary("supersound");
            loaded = true;
        }
        catch (Throwable e)
        {
            Logger3.error(TAG, "load native library failed", e);
            loaded = false;
        }
        nativeInitSuccess = loaded;
    }

    /** 音效类型，name() 是跨进程传递的名字。 */
    public enum EffectType
    {
        NONE, STUDIO, VOCAL, BASS, SURROUND;

        /** The intensity an effect starts with. */
        public float getDefaultParam()
        {
            return this == NONE ? 0f : 1f;
        }

        /** The type of a name as name() gives it; NONE for any other value. */
        @NonNull
        public static EffectType from(@Nullable String name)
        {
            for (EffectType type : values())
            {
                if (TextUtils.equals(type.name(), name))
                {
                    return type;
                }
            }
            return NONE;
        }
    }

    private final int sampleRate;
    private final int channelCount;
    private long handle;

    public static boolean isNativeInitSuccess()
    {
        return nativeInitSuccess;
    }

    public SuperSoundWrapper(int sampleRate, int channelCount)
    {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.handle = nativeInitSuccess ? nativeCreate(sampleRate, channelCount) : 0;
    }

    public boolean isFormatSuitable(int sampleRate, int channelCount)
    {
        return handle != 0 && this.sampleRate == sampleRate && this.channelCount == channelCount;
    }

    public synchronized void setEffectAndIntensity(@NonNull EffectType type, float intensity)
    {
        if (handle != 0)
        {
            nativeSetEffect(handle, type.ordinal(), intensity);
        }
    }

    /** Processes length bytes of buffer in place; false if nothing was done. */
    public synchronized boolean process(byte[] buffer, int length)
    {
        return handle != 0 && nativeProcess(handle, buffer, length) == 0;
    }

    public synchronized void release()
    {
        if (handle != 0)
        {
            nativeRelease(handle);
            handle = 0;
        }
    }

    private static native long nativeCreate(int sampleRate, int channelCount);

    private static native void nativeSetEffect(long handle, int type, float intensity);

    private static native int nativeProcess(long handle, byte[] buffer, int length);

    private static native void nativeRelease(long handle);
}
