/*
 * Adapts a TVK_AudioProcessor to work one audio buffer at a time. processAudio records the
 * buffer's sample rate, channel count and timestamp and clears any earlier output. It then passes
 * the data to the processor with this object as its context. The processor reads the format
 * through the getters and may call writeData. Afterwards getOutData and getOutDataLen return that
 * output, or null and -1 if nothing was written.
 */
package com.tencent.qqlive.mediaplayer.playernative;

import com.tencent.qqlive.mediaplayer.api.TVK_AudioProcessor;

class NativeAudioProcessor implements TVK_AudioProcessor.TVK_AudioProcessorContext {
    private final TVK_AudioProcessor mAudioProcessor;
    private int mSampleRate;
    private int mChannelCount;
    private long mAudioTimeStamp;
    private byte[] mOutData;
    private int mOutDataLen;

    public NativeAudioProcessor(TVK_AudioProcessor audioProcessor) {
        mAudioProcessor = audioProcessor;
    }

    private void processAudio(byte[] data, int length, int sampleRate, int channelCount, long timeStamp) {
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
        mAudioTimeStamp = timeStamp;
        // Cleared before each buffer so that output written for an earlier buffer is never
        // returned for this one.
        mOutData = null;
        mOutDataLen = -1;
        // With no processor set, the output stays null with length -1.
        if (mAudioProcessor != null) {
            mAudioProcessor.processAudio(data, length, this);
        }
    }

    private byte[] getOutData() {
        return mOutData;
    }

    private int getOutDataLen() {
        return mOutDataLen;
    }

    @Override
    public int getSampleRate() {
        return mSampleRate;
    }

    @Override
    public int getChannelCount() {
        return mChannelCount;
    }

    @Override
    public long getAudioTimeStampUs() {
        return mAudioTimeStamp;
    }

    @Override
    public void writeData(byte[] data, final int length) {
        // Keeps the given array as-is, without copying it, so the caller must not reuse it before
        // the output is read.
        mOutData = data;
        mOutDataLen = length;
    }
}
