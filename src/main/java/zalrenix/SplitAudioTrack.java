/*
 * Track that routes buffers from the splitter to a full effect stage and then to an output stage;
 * setOutput attaches the final consumer. The splitter's predicate stamps each buffer with the
 * effector's current position and advances the effector clock by the buffer's duration, computed
 * from the track's PCM format. Attach enables the splitter, detach disables the effect stage, and
 * release resets only the output stage.
 */
package zalrenix;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.api.AudioEffectorApi;
import com.tencent.audioeffect.common.PCMFormat;

import java.util.concurrent.TimeUnit;

/**
 * 拆分音轨: 拆分管线 -> 效果管线 -> 输出管线
 */
public class SplitAudioTrack extends EffectTrack {
    private final FilteredEffectPipe splitter;
    private final FullEffectPipe stage;
    private final SplitPipe outputStage;
    private final PCMFormat format;
    // 缓存上一次换算的结果: 数据长度 -> 时长(us)
    private Pair<Integer, Long> positionCache;
    public SplitAudioTrack(@NonNull String name, @NonNull PCMFormat format, @NonNull ObjectPool<AudioBuffer> pool) {
        super(name);
        this.format = format;

        splitter = new FilteredEffectPipe(pool, object -> {
            boolean result = false;

            final int size = object.length;
            Pair<Integer, Long> pair = positionCache;
            long time;
            // Only the latest size and duration are cached, so a run of equally sized buffers
            // converts once: a second 3840-byte buffer reuses the first result, while a new size
            // recomputes and replaces the cache.
            if (pair != null && pair.first == size) {
                time = pair.second;
            } else {
                time = AudioUtils.bytesToTime(format.sampleRate, format.getChannelCount(), format.getBitDepth(), size, TimeUnit.MICROSECONDS);
                positionCache = new Pair<>(size, time);
            }

            final AudioEffectorApi api = getEffectorApi();
            if (api != null) {
                // The position is read before the clock advances, so sampleTimeUs marks where this
                // buffer starts.
                object.sampleTimeUs = api.getPositionUs();
                result = api.advanceClock(time);
                // A refused clock advance marks the buffer as last and makes the predicate return
                // false; with no effector the buffer is left unmarked, but the predicate still
                // returns false.
                if (!result) {
                    object.isLast = true;
                }
            } else {
                AeLogger.log.error("SplitTrack", "can't get container AudioEffectorApi instance");
            }

            return result;
        });
        stage = new FullEffectPipe(format, pool);
        outputStage = new SplitPipe(format, pool);
        splitter.connect(stage);
        stage.connect(outputStage);
    }

    public Pipe<AudioBuffer> getSplitter() {
        return splitter;
    }

    public FullEffectPipe getStage() {
        return stage;
    }

    public void setOutput(@NonNull Pipe<AudioBuffer> output) {
        outputStage.connect(output);
    }

    @Override
    public PCMFormat getFormat() {
        return format;
    }

    @Override
    protected void performDetach() {
        stage.disable();
    }

    @Override
    protected void performAttach() {
        getSplitter().enable();
    }

    @Override
    public void performFlush() {
    }

    @Override
    public void release() {
        outputStage.reset();
    }
}
