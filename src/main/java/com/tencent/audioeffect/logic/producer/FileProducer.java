package com.tencent.audioeffect.logic.producer;

import com.tencent.audioeffect.common.PCMFormat;

import zalrenix.AudioProducer;

/**
 * 从音频文件读出 PCM 数据的生产者；位置与时长以微秒计。
 */
public interface FileProducer extends AudioProducer {

    /**
     * 读到文件末尾后：NORMAL 结束，LOOP 从头继续
     */
    enum Mode {
        NORMAL,
        LOOP
    }

    String getFilePath();

    long getDurationUs();

    PCMFormat getFormat();

    Mode getMode();

    default long getCurrentTimeUs() {
        return getPosition();
    }

    default boolean isClosed() {
        return isReleased();
    }
}
