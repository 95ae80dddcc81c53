package com.tencent.component.media.effect;

import zalrenix.Logger3;

/**
 * Java side of the native voice changer used for variable-speed playback: it time-stretches
 * 16-bit PCM to the given speed without changing pitch. Without the native library
 * isNativeInitSuccess() is false and no instance is made, so playback keeps its normal speed.
 */
public class VoiceChangerWrapper
{
    private static final String TAG = "VoiceChangerWrapper";
    private static final boolean nativeInitSuccess;

    static
    {
        boolean loaded;
        try
        {
            System.loadLibrary("voicechanger");
            loaded = true;
        }
        catch (Throwable e)
        {
            Logger3.error(TAG, "load native library failed", e);
            loaded = false;
        }
        nativeInitSuccess = loaded;
    }

    private long handle;
    private int sampleRate;
    private int channelCount;
    private float speed = 1.f;
    private byte[] outBuffer;

    public static boolean isNativeInitSuccess()
    {
        return nativeInitSuccess;
    }

    public VoiceChangerWrapper()
    {
        this.handle = nativeInitSuccess ? nativeCreate() : 0;
    }

    /**
     * Re-applies the parameters only when one of them changed.
     */
    public synchronized void setParam(int sampleRate, int channelCount, float speed)
    {
        if (handle != 0 && (this.sampleRate != sampleRate || this.channelCount != channelCount || this.speed != speed))
        {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.speed = speed;
            nativeSetParam(handle, sampleRate, channelCount, speed);
        }
    }

    /**
     * An output buffer large enough for length input bytes at the current speed, reused while it
     * fits.
     */
    public synchronized byte[] getNiceOutBuffer(int length)
    {
        int size = (int) Math.ceil(length / Math.max(speed, 0.1f)) + 4096;
        if (outBuffer == null || outBuffer.length < size)
        {
            outBuffer = new byte[size];
        }
        return outBuffer;
    }

    /**
     * @return bytes written to out, 0 when nothing was produced
     */
    public synchronized int process(byte[] in, int length, byte[] out, int outCapacity)
    {
        return handle != 0 ? nativeProcess(handle, in, length, out, outCapacity) : 0;
    }

    public synchronized void release()
    {
        if (handle != 0)
        {
            nativeRelease(handle);
            handle = 0;
        }
    }

    private static native long nativeCreate();

    private static native void nativeSetParam(long handle, int sampleRate, int channelCount, float speed);

    private static native int nativeProcess(long handle, byte[] in, int length, byte[] out, int outCapacity);

    private static native void nativeRelease(long handle);
}
