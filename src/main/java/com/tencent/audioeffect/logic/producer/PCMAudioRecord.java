package com.tencent.audioeffect.logic.producer;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.common.PCMFormat;

import java.util.concurrent.TimeUnit;

import zalrenix.AudioBuffer;
import zalrenix.AudioProducer;
import zalrenix.AudioUtils;

/**
 * 从Mic录制 PCM 数据的生产者：startRecording 之后 read 读出录到的数据，未在录制时 read 返回 -1。
 * 位置以微秒计，为已读出的字节数换算的时长。
 */
public class PCMAudioRecord implements AudioProducer {
    @NonNull
    private final PCMFormat format;
    @NonNull
    private final AudioRecord record;
    private final int bufferSize;
    private volatile boolean recording;
    private volatile boolean released;
    private long bytesRead;

    public PCMAudioRecord(@NonNull PCMFormat format) throws IllegalStateException {
        this.format = format;
        int minSize = AudioRecord.getMinBufferSize(format.sampleRate, format.channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        bufferSize = Math.max(format.bufferSize, minSize);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, format.sampleRate, format.channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IllegalStateException("AudioRecord init failed, format = " + format);
        }
    }

    public synchronized void startRecording() {
        if (!released && !recording) {
            record.startRecording();
            recording = record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        }
    }

    public synchronized void stopRecording() {
        if (!released && recording) {
            recording = false;
            record.stop();
        }
    }

    @Override
    public int read(@NonNull AudioBuffer carrier) {
        if (!recording || released) {
            return -1;
        }
        int count = record.read(carrier.data, 0, Math.min(carrier.capacity, format.bufferSize > 0 ? format.bufferSize : bufferSize));
        if (count <= 0) {
            return -1;
        }
        carrier.offset = 0;
        carrier.length = count;
        carrier.produceTimestampUs = -1;
        carrier.sampleTimeUs = AudioUtils.bytesToTime(format.sampleRate, format.getChannelCount(), format.getBitDepth(),
                bytesRead, TimeUnit.MICROSECONDS);
        bytesRead += count;
        return count;
    }

    @Override
    public synchronized void release() {
        if (!released) {
            stopRecording();
            released = true;
            record.release();
        }
    }

    /**
     * A live source cannot seek.
     */
    @Override
    public boolean seek(long time) {
        return false;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public long getPosition() {
        return AudioUtils.bytesToTime(format.sampleRate, format.getChannelCount(), format.getBitDepth(), bytesRead,
                TimeUnit.MICROSECONDS);
    }
}
