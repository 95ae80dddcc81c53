/*
 * Holds the parameters of a PCM audio stream (sample rate, channel config, bitrate, buffer size)
 * and derives channel count, bit depth and frame size from them. Instances cross process
 * boundaries through Android's Parcel, which writes and reads the four ints in one fixed order,
 * and are duplicated through copy, which clone also uses.
 */
package com.tencent.audioeffect.common;

import android.media.AudioFormat;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.nio.ByteOrder;

/**
 * PCM format, including samplerate, channel count and bitrate.
 */
public final class PCMFormat implements Parcelable, Cloneable {
    public int sampleRate;
    public int channelConfig; // For example, AudioFormat.CHANNEL_IN_MONO
    /**
     * The no-arg and three-arg constructors keep this default; the Parcel constructor overwrites
     * it with the stored value.
     */
    public int bitRate = 96000;
    public int bufferSize;

    /**
     * 以小端字节序存储pcm数据
     */
    public static final ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, and since every instance field is a primitive int, the duplicate
        // shares no state with the original.
        return copy();
    }

    public PCMFormat(int sampleRate, int channelConfig, int bufferSize) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.bufferSize = bufferSize;
    }

    public PCMFormat() {
    }

    /**
     * Reads the ints in exactly the order writeToParcel writes them; reordering either side would
     * silently swap fields.
     */
    protected PCMFormat(Parcel in) {
        sampleRate = in.readInt();
        channelConfig = in.readInt();
        bitRate = in.readInt();
        bufferSize = in.readInt();
    }

    public static final Creator<PCMFormat> CREATOR = new Creator<PCMFormat>() {
        @Override
        public PCMFormat createFromParcel(Parcel in) {
            return new PCMFormat(in);
        }

        @Override
        public PCMFormat[] newArray(int size) {
            return new PCMFormat[size];
        }
    };

    public int getChannelCount() {
        // Only the two mono constants give 1; every other config, including multi-channel layouts,
        // counts as 2.
        return channelConfig == AudioFormat.CHANNEL_IN_MONO ||
                channelConfig == (AudioFormat.CHANNEL_OUT_MONO) ? 1 : 2;
    }

    /** Bytes of one frame: one 16-bit sample per channel. */
    public int getFrameSize() {
        // For stereo this is 2 * 16 / 8 = 4 bytes; for mono it is 2.
        return getChannelCount() * getBitDepth() / 8;
    }

    public int getBitDepth() {
        return 16;
    }

    @NonNull
    public PCMFormat copy() {
        try {
            // The class implements Cloneable, so super.clone does not throw here, which is why the
            // catch turns that case into an AssertionError.
            return (PCMFormat) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("this cannot happen");
        }
    }

    @Override
    public String toString() {
        return "PCMFormat{" +
                "sampleRate=" + sampleRate +
                ", channelCount=" + getChannelCount() +
                ", bitRate=" + bitRate +
                ", bufferSize=" + bufferSize +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sampleRate);
        dest.writeInt(channelConfig);
        dest.writeInt(bitRate);
        dest.writeInt(bufferSize);
    }
}
