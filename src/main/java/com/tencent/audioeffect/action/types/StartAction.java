/*
 * Starts playback of the target track from an audio file path with command code 1, a
 * FileProducer.Mode and a start offset in microseconds. The four-argument constructor fills in
 * FileProducer.Mode.NORMAL. Equality and hashing add path, mode and offset to the base
 * timestamp-and-command check. The volatile duration field starts at -1 and may be set after
 * construction.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.logic.producer.FileProducer;

/**
 * 启动音轨播放的指令{@code Action}.
 */
public final class StartAction extends BaseAction {

    /**
     * 音轨对应的源文件路径.
     */
    @NonNull
    public final String audioPath;

    /**
     * 设置生产者节点的播放模式.
     */
    @NonNull
    public final FileProducer.Mode producerMode;

    /**
     * 音轨起始播放的时间点, 单位:微秒
     */
    public final long audioOffsetInUs;

    /**
     * 音轨的总时长, 单位:微秒, 未知时为-1.
     */
    public volatile long extraInfoAudioDurationUs = -1;

    private static final long serialVersionUID = 0L;

    /**
     * @param target 目标音轨.
     * @param eventTimeStamp 事件的时间戳.
     * @param audioPath 音轨对应的源文件路径.
     * @param producerMode 设置生产者节点的播放模式.
     * @param audioOffsetInUs 音轨起始播放的时间点, 单位:微秒.
     */
    public StartAction(@NonNull String target,
                       long eventTimeStamp,
                       @NonNull String audioPath,
                       @NonNull FileProducer.Mode producerMode,
                       long audioOffsetInUs) {
        // The constructor checks nothing itself, and equals and hashCode call methods on audioPath
        // and producerMode, so both must be non-null.
        super(target, 1, eventTimeStamp);
        this.audioPath = audioPath;
        this.audioOffsetInUs = audioOffsetInUs;
        this.producerMode = producerMode;
    }

    /**
     * 以{@link FileProducer.Mode#NORMAL}模式启动.
     * @param target 目标音轨.
     * @param eventTimeStamp 事件的时间戳.
     * @param audioPath 音轨对应的源文件路径.
     * @param audioOffsetInUs 音轨起始播放的时间点, 单位:微秒.
     */
    public StartAction(@NonNull String target,
                       long eventTimeStamp,
                       @NonNull String audioPath,
                       long audioOffsetInUs) {
        this(target, eventTimeStamp, audioPath, FileProducer.Mode.NORMAL, audioOffsetInUs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StartAction) || !super.equals(o)) return false;

        StartAction that = (StartAction) o;
        // The mode is an enum, so == is enough. extraInfoAudioDurationUs is not compared, so
        // filling in the duration later leaves equality and the hash unchanged.
        return audioOffsetInUs == that.audioOffsetInUs
            && audioPath.equals(that.audioPath)
            && producerMode == that.producerMode;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + audioPath.hashCode();
        result = 31 * result + producerMode.hashCode();
        // Offset folding mirrors the base timestamp, so an offset of 0 or of -1 contributes 0
        // here.
        result = 31 * result + (int) (audioOffsetInUs ^ (audioOffsetInUs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "StartAction{" +
            "target=" + target +
            ", eventTimeStampUs=" + eventTimeStampUs +
            ", actionCommand=" + actionCommand +
            ", audioPath='" + audioPath + '\'' +
            ", audioOffsetInUs=" + audioOffsetInUs +
            ", producerMod=" + producerMode +
            '}';
    }
}
