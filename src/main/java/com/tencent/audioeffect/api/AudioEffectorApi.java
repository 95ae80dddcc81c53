/*
 * Runs an audio effect session: producer tracks connect into a MergePipe whose MultiRoadMix
 * processor mixes them, the mix feeds a SplitAudioTrack that outputs to the consumer tracks, and
 * BlockingPumps on a cached thread pool drive the grouped pipes. Callers add tracks, call
 * createSplitTrack and optionally groupTracks, then prepare, then start, stop and release, which
 * move an atomic INITIALIZED, STARTED, STOPPED, RELEASED state. A microsecond clock advanced
 * through advanceClock ends the session at maxRecordTimeUs while recording, or at the furthest
 * recorded position while replaying. Recordable actions are dispatched and logged, and on replay
 * the log is dispatched again window by window as the clock moves. End and track-change callbacks
 * are posted to a Handler.
 */
package com.tencent.audioeffect.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.audioeffect.action.ActionDispatchException;
import com.tencent.audioeffect.action.ActionManager;
import com.tencent.audioeffect.action.types.BaseAction;
import com.tencent.audioeffect.action.types.SeekAction;
import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.effect.impl.MultiRoadMix;

import zalrenix.AbstractConsumerTrack;
import zalrenix.AbstractProducerTrack;
import zalrenix.AudioBuffer;
import zalrenix.AeLogger;
import zalrenix.AudioUtils;
import zalrenix.BlockingPump;
import zalrenix.DelegatingRunnable;
import zalrenix.EffectTrack;
import zalrenix.ErrorListener;
import zalrenix.ItemConsumer;
import zalrenix.LatencyTracer;
import zalrenix.MergePipe;
import zalrenix.ObjectPool;
import zalrenix.Pipe;
import zalrenix.Pump;
import zalrenix.SplitAudioTrack;
import zalrenix.TimeCounter;
import zalrenix.VoiceProducerTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>Audio Effector API</p>
 * <p>节点结构：
 * <pre>
 *
 *  AbstractProducerTrack
 *         |
 *  AbstractProducerTrack
 *         |
 *         |--- VoiceProducerTrack ---VoiceRecognizePump
 *         |                             |
 *         |                             |--- SaveToFilePump
 *         |
 *  MergePipe ---> MultiRoadMix
 *         |
 *  SplitAudioTrack(XX_RESERVE_SplitTrack) ---> [AbstractConsumerTrack]
 *                                                     |
 *                                              [MediaConsumerTrack]
 *
 * </pre>
 * 设计：
 * <ol>
 * <li>时钟由{@link #advanceClock(long)}推进</li>
 * <li>pump交给{@link ExecutorService}运行</li>
 * </ol>
 */
public class AudioEffectorApi
{
    private static final String TAG = "AE-Api";
    /** @see #state */
    public enum State
    {
        INITIALIZED,
        STARTED,
        STOPPED,
        /**
         * Terminal state: release returns early once here, and start rejects it because only
         * INITIALIZED and STOPPED may move to STARTED.
         */
        RELEASED;
    }


    /** 全局时钟 */
    private final TimeCounter clock;

    /**
     * Log of recorded actions; fireAction appends to it and seekTo with drop truncates it.
     */
    private final ActionManager actionManager;
    /**
     * Cursor over the action log: seekTo repositions it and replayActions takes each window of due
     * actions from it, so replay resumes from the seek position.
     */
    private final ActionManager.ActionLogQuery replayQuery;

    /**
     * Shared buffer pool, also handed to the MergePipe built in prepare and the SplitAudioTrack
     * built in createSplitTrack.
     */
    private final ObjectPool<AudioBuffer> syncPool;
    /**
     * May be null; it becomes every pump's listener and, in prepare, every track's event sink.
     */
    private final ErrorListener syncListener;

    /** pcm格式 */
    private final PCMFormat globalPcmFormat;

    /** 时钟到达过的最大位置 */
    private volatile long maxPositionUs ;

    /** 是否处于重放模式 */
    private boolean replaying;

    /** 最大录制时长，到达后结束 */
    private final long maxRecordTimeUs;

    /** {@link #globalPcmFormat}下，一个buffer对应的时长 */
    private final long globalBufferDurationUs;

    /** @see State */
    private final AtomicReference<State> state;

    /** 记录所有轨道，最终会根据次序link到 {@link #mixerGroup} */
    private final Map<String, AbstractProducerTrack> tracks = new LinkedHashMap<>();

    /** 记录所有轨道，针对 @{@link AbstractConsumerTrack} */
    private final Map<String, AbstractConsumerTrack> consumerTracks = new LinkedHashMap<>();
    /** 记录所有打开的轨道 */
    private final Collection<EffectTrack> attachedTracks =
            Collections.synchronizedCollection(new HashSet<EffectTrack>());
    /** 记录所有在工作的生产者 */
    private final Collection<EffectTrack> attachedProducers =
            Collections.synchronizedCollection(new HashSet<EffectTrack>());

    /** 所有pump */
    private final List<Pump<AudioBuffer>> pumps = new ArrayList<>();

    /**
     * A cached pool creates a thread whenever no idle one exists, so each pump submitted in start
     * gets its own thread; threads are named AudioEffector-0, AudioEffector-1 and so on in
     * creation order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory()
    {
        // Counter touched only inside newThread, incremented once per created thread.
        private int threadIndex = 0;

        @Override
        public Thread newThread(@NonNull final Runnable r)
        {
            final Thread ret = new Thread(r, "AudioEffector-" + threadIndex++);
            ret.setPriority(Thread.NORM_PRIORITY);
            return ret;
        }
    });

    /** 主要用于pump的连接 */
    private MergePipe mixerGroup;
    /** 主要用于多轨的控制连接 */
    private SplitAudioTrack splitTrack;

    /** 结束时的回调 */
    private EndListener endListener;
    /** 轨道变更的回调 */
    private TrackListener trackListener;

    /**
     * 当前一批重放的action不止一个，并且还没有分发到最后一个
     */
    private volatile boolean inReplayBatch = false;

    /** 小于该值的前进时长视为异常；异常日志的间隔(ms)也用该值 */
    private final static long UNRELIABLE_DELTA_THRESHOLD_US = 1000;

    /** 上次打印异常时钟日志的时间 ms */
    private long lastAbnormalClockMs = 0;

    /**
     * Swapped through setActionDispatcher; the base class sends replayed actions the same way as
     * live ones, so only a subclass can tell the two apart.
     */
    @NonNull
    private ActionDispatcher dispatcher = new ActionDispatcher(); //发送Action时，用于发送给Track



    /**
     * 构造函数
     * @param syncPool       buffer池
     * @param globalPcmFormat PCM定义，针对所有处理都有效
     * @param maxRecordTimeUs 最大运行时长，也是一个限制
     * @param handler 句柄，用于接受弹出的消息，比如{@link EndListener}
     */
    public AudioEffectorApi(@NonNull final ObjectPool<AudioBuffer> syncPool,
                            @NonNull final PCMFormat globalPcmFormat,
                            @Nullable final ErrorListener listener,
                            @IntRange(from = 1) final long maxRecordTimeUs,
                            @Nullable final Handler handler)
    {
        // Checked first so nothing is built for a session that could never reach its end
        // condition.
        if (maxRecordTimeUs <= 0)
        {
            throw new IllegalArgumentException("maxRecordTimeUs <= 0");
        }
        checkNotNull(syncPool, "audioBufferSyncPool");
        checkNotNull(globalPcmFormat, "globalPcmFormat");

        clock = new TimeCounter();
        actionManager = new ActionManager();
        replayQuery = actionManager.newActionLogQuery();

        this.syncPool = syncPool;
        this.syncListener = listener;
        this.globalPcmFormat = globalPcmFormat;
        this.maxRecordTimeUs = maxRecordTimeUs;
        // Playback time of one bufferSize-byte buffer in this format; kickClockIfNeeded and
        // startReplayActions step the clock by exactly this amount.
        this.globalBufferDurationUs = AudioUtils.bytesToTime(this.globalPcmFormat.sampleRate,
                this.globalPcmFormat.getChannelCount(),
                this.globalPcmFormat.getBitDepth(), this.globalPcmFormat.bufferSize, TimeUnit.MICROSECONDS);
        // A non-positive step is rejected because kickClockIfNeeded loops on advanceClock with
        // this value and would never move the clock forward.
        if (globalBufferDurationUs <= 0)
        {
            throw new IllegalArgumentException("illegal globalPcmFormat:" + globalPcmFormat);
        }
        state = new AtomicReference<>(State.INITIALIZED);

        // Callbacks run on the given handler's thread; without one, on the constructing thread's
        // looper, or the main looper when that thread has none.
        if (handler != null)
        {
            this.handler = handler;
        }
        else
        {
            Looper looper = Looper.myLooper();
            if (looper == null)
            {
                looper = Looper.getMainLooper();
            }
            this.handler = new Handler(looper);
        }

        AeLogger.log.info(TAG,
                "constructor globalPcmFormat = [" + globalPcmFormat + "], "
                        + "maxRecordTimeUs = [" + maxRecordTimeUs + "], "
                        + "globalPcmBufferDurationUs = [" + globalBufferDurationUs + "us]");
    }

    /**
     * 外部支持添加{@link AbstractProducerTrack}
     * @param track Track
     */
    public final void addTrack(@NonNull AbstractProducerTrack track)
    {
        checkNotNull(track, "track");
        // A second track with the same name replaces the first but keeps its insertion position,
        // and that order decides each producer's mix road index in prepare.
        tracks.put(track.getName(), track);
    }

    /**
     * 外部支持添加{@link AbstractConsumerTrack}
     * @param consumerTrack Track
     */
    public final void addConsumerTrack(@NonNull AbstractConsumerTrack consumerTrack)
    {
        checkNotNull(consumerTrack, "consumerTrack");
        // Same-name replacement as for producers; iteration order is the order prepare hands
        // outputs to the splitter.
        consumerTracks.put(consumerTrack.getName(), consumerTrack);
    }

    /**
     * 创建一个分裂的轨道
     * @see SplitAudioTrack
     * @param name
     */
    public final void createSplitTrack(@Nullable final String name)
    {
        // Must run before prepare, which connects the mixer to this track's splitter and would
        // fail on a null splitTrack. The split track is attached here and never put in
        // attachedTracks, so start and stop do not attach or detach it; stop flushes it
        // separately.
        splitTrack = new SplitAudioTrack(
                name != null ? name : "XX_RESERVE_SplitTrack",
                globalPcmFormat, syncPool);
        splitTrack.attach();
    }

    /**
     * 合并若干个tracks，使其{@link AbstractProducerTrack#getBufferSource()}由同一个pump驱动
     * @param tracksToGroup 待分组的tracks
     */
    public final void groupTracks(@NonNull AbstractProducerTrack... tracksToGroup)
    {
        // Builds one pump that drives every given track's buffer source; an empty array gives a
        // pump with no pipes, and a null element throws before any pump is created.
        checkNotNull(tracksToGroup, "tracksToGroup");

        final Pipe[] pipesToGroup = new Pipe[tracksToGroup.length];
        for (int i = 0; i < tracksToGroup.length; i++)
        {
            checkNotNull(tracksToGroup[i], "tracksToGroup[" + i + "]");
            pipesToGroup[i] = tracksToGroup[i].getBufferSource();
        }
        // The pump only joins the list here; it starts running on the next start, so grouping
        // after start has no effect until a stop and start.
        addPump("ProducerPump", -19, pipesToGroup);
    }

    /**
     * 创建一个pump，在{@link #start(boolean)}时提交到{@link #executor}
     * <ol>
     * <li>{@link Pump#setListener(ErrorListener)} 将使用{@link #syncListener}</li>
     * <li>{@link #pumps}内，自动列入管理</li>
     * </ol>
     * @param name pipe名
     * @param priority 优先级
     * @param pipesToPump 由该pump驱动的pipes
     */
    private void addPump(@NonNull final String name,
                         final int priority, final Pipe... pipesToPump)
    {
        //创建一个同步pump
        final Pump<AudioBuffer> pump = new BlockingPump(name);

        //设置优先级
        pump.setPriority(priority);
        // Passes syncListener even when it is null.
        pump.setListener(syncListener);

        //关联 pipe
        for (final Pipe pipe : pipesToPump)
        {
            pump.addPipe(pipe);
        }

        // The list is never cleared, so every start submits the same pump objects again.
        pumps.add(pump);
    }

    /**
     * 构建多音轨混合服务
     */
    private void setupMix(final int trackNum, byte[] localIds)
    {
        // Mixer for trackNum roads; road i matches the producer at position i in tracks and
        // localIds[i] holds that producer's channel count.
        final MultiRoadMix processor = new MultiRoadMix(globalPcmFormat);
        processor.enable(true);
        processor.setMixCount(trackNum, localIds);

        //默认count个track都是静默
        for (int i = 0; i < trackNum; i++)
        {
            // Every road begins detached, so no producer is heard until its road is attached.
            processor.detachMixRoad(i);
        }

        // mixerGroup must already exist, which is why prepare creates it before calling setupMix.
        mixerGroup.setProcessor(processor);
    }

    /**
     * 做最后的准备工作，包括track的link，attach等
     */
    public final void prepare()
    {
        /*
         * 主要是将所有轨道链接在一起
         */
        final int trackNum = tracks.size();
        // Sized from the tracks present now; a producer added after prepare has no mixer input and
        // is not connected.
        mixerGroup = new MergePipe(trackNum, syncPool, false);
        final byte[] localIds = new byte[trackNum];
        int index = 0;

        VoiceProducerTrack voiceProducer = null;

        //将所有生产者轨道连接到mixerGroup
        for (AbstractProducerTrack t : tracks.values())
        {
            // connect 表示接下来merge到同一个{@link #mixerGroup}上
            t.getBufferSink().connect(mixerGroup);
            // Example: a stereo producer followed by a mono one gives localIds [2, 1]; the byte
            // cast keeps channel counts up to 127 intact.
            localIds[index++] = (byte) t.getFormat().getChannelCount();

            // Producers count as attached from prepare on, so start attaches them and
            // kickClockIfNeeded sees a non-empty producer set.
            attachedTracks.add(t);
            attachedProducers.add(t);

            // When several producers are VoiceProducerTrack, the last in insertion order wins and
            // only it gets the two extra pumps.
            if (t instanceof VoiceProducerTrack)
            {
                voiceProducer = (VoiceProducerTrack) t;
            }
        }

        /*
         * 存在VoiceProducerTrack时（多个时取最后一个），为
         * {@link VoiceProducerTrack#getEffectPipe()}和{@link VoiceProducerTrack#getRecognizer()}
         * 各增加一个pump
         */
        if(voiceProducer != null)
        {
            // Both voice pumps use priority 0, unlike the -19 given to grouped producer pumps.
            addPump("SaveToFilePump", 0, voiceProducer.getEffectPipe());
            addPump("VoiceRecognizePump", 0, voiceProducer.getRecognizer());
        }

        /*
         * 设置合并器参数
         */
        setupMix(trackNum, localIds);

        /*
         * 构造多路数据，做合并
         * MergePipe -> SplitAudioTrack
         */
        mixerGroup.connect(splitTrack.getSplitter());

        /*
         * 构造多音轨，做输出
         * SplitAudioTrack -> 各个AbstractConsumerTrack
         */
        for (AbstractConsumerTrack t : consumerTracks.values())
        {
            // Consumers go into attachedTracks but not attachedProducers, so they never stop
            // kickClockIfNeeded from advancing the clock.
            splitTrack.setOutput(t.getBufferSource());
            attachedTracks.add(t);
        }

        // Runs after all wiring so every track, the split track included, knows this api and its
        // event sink before start.
        forEachTrack(new ItemConsumer<EffectTrack>()
        {
            @Override
            public void accept(@NonNull EffectTrack track)
            {
                track.setEffectorApi(AudioEffectorApi.this);
                track.setEventSink(syncListener);
            }
        });
    }

    /** @return 根据名字获取track，找不到时返回null */
    @Nullable
    public <T extends EffectTrack> T getTrack(@NonNull String name)
    {
        // Lookup order is producers, then consumers, then the split track, so a producer name
        // hides a consumer of the same name.
        @Nullable EffectTrack ret = null;
        if (null == (ret = tracks.get(name)))
        {
            if (null == (ret = consumerTracks.get(name)))
            {
                ret = splitTrack != null && splitTrack.getName().equals(name) ? splitTrack : null;
            }
        }
        // Unchecked cast: asking for the wrong subtype fails with ClassCastException where the
        // caller uses the result, not here.
        return (T) ret;
    }

    /**
     * 判断某个轨道是否工作
     * @param trackName
     * @return true，代表轨道已attach
     */
    public boolean isTrackAttached(@NonNull String trackName)
    {
        final EffectTrack track = getTrack(trackName);
        return track != null && attachedTracks.contains(track);
    }

    /**
     * 从{@link State#INITIALIZED}或{@link State#STOPPED}进入{@link State#STARTED}
     *
     * @param startReplayActions 是否开始重放已记录的action
     */
    public void start(boolean startReplayActions)
    {
        AeLogger.log.debug(TAG, "start() "
               + "called with: startReplayActions = [" + startReplayActions + "]");

        // Tries INITIALIZED then STOPPED; after a failed transition the state is read again for
        // the message, so it may have changed meanwhile.
        if (!state.compareAndSet(State.INITIALIZED, State.STARTED) && !state.compareAndSet(State.STOPPED, State.STARTED))
        {
            //只有stop || init状态可以转start
            throw new IllegalStateException("call start on wrong state, " + "current state maybe " + state.get());
        }

        AeLogger.log.debug(TAG, "start() attachTracks = " + attachedTracks);

        //打开所有已attach的track
        synchronized (attachedTracks)
        {
            // Iterating a synchronizedCollection requires holding its lock, or a concurrent
            // attachTrack or detachTrack could break the iteration.
            for (EffectTrack track : attachedTracks)
            {
                track.attach();
            }
        }
        // Replay begins after tracks are attached, so the first window of actions reaches live
        // tracks, and before pumps run so those actions apply before data flows.
        if(startReplayActions)
        {
            startReplayActions();
        }
        for (Pump<AudioBuffer> pump : pumps)
        {
            executor.submit(DelegatingRunnable.wrap(pump));
        }
    }

    /**
     * @throws IllegalStateException 当前状态不是{@link State#STARTED}时
     */
    public void stop() throws IllegalStateException
    {
        AeLogger.log.debug(TAG, "stop()");
        // Only STARTED may stop; stopAndNotifyEnd relies on this throw to fire the end callback
        // once per run.
        if (!state.compareAndSet(State.STARTED, State.STOPPED))
        {
            throw new IllegalStateException("call stop on wrong state, current state maybe " + state.get());
        }

        // Cleared first so actions fired during the teardown below are dispatched and recorded as
        // live actions.
        replaying = false;

        // Notify all pump to quit(no wait).
        for (Pump<AudioBuffer> pump: pumps)
        {
            // Pumps are only told to quit; data may still pass through while tracks are detached
            // and flushed.
            pump.stop();
        }

        /*
         * Detach and flush all attached tracks.
         */
        synchronized (attachedTracks)
        {
            for (EffectTrack track : attachedTracks)
            {
                track.detach();
                track.flush();
            }
        }

        // Drops buffers held in the mixer and the split track, which is not in attachedTracks and
        // is not flushed by the loop above.
        mixerGroup.discardPending();
        splitTrack.flush();
    }

    /**
     * <p>
     * 用于关闭所有pump和track并做清理工作，STARTED状态时会先{@link #stop()}
     * </p>
     */
    public void release()
    {
        AeLogger.log.debug(TAG, "release() called");

        // A STARTED session is stopped first so tracks are detached and flushed before release;
        // any other state goes straight to RELEASED.
        if (state.get() == State.STARTED)
        {
            try
            {
                stop();
            }
            catch (IllegalStateException e)
            {
                AeLogger.log.errorThrowable(TAG, "release encountered exception", e);
            }
        }

        // getAndSet makes release idempotent: a second call sees RELEASED and returns.
        if (state.getAndSet(State.RELEASED) == State.RELEASED)
        {
            return;
        }

        // Notify all pump to quit(no wait).
        for (Pump<AudioBuffer> pump : pumps)
        {
            // Stopped again because a session released from INITIALIZED or STOPPED did not pass
            // through stop here.
            pump.stop();
        }

        forEachTrack(new ItemConsumer<EffectTrack>()
        {
            @Override
            public void accept(EffectTrack track)
            {
                track.release();
            }
        });

        // Null when release runs before prepare.
        if (mixerGroup != null)
        {
            mixerGroup.reset();
        }

        // Resets the process-wide tracer, so it affects any other instance sharing it.
        LatencyTracer.getInstance().reset();
    }

    /**
     * @return 当前时间 us
     */
    public long getPositionUs()
    {
        return clock.getValue();
    }

    /** @return 时钟到达过的最大位置 */
    public long getMaxPositionUs()
    {
        // Grows with the clock while recording; seekTo with drop can lower it, and during replay
        // it is the position where replay ends.
        return maxPositionUs;
    }

    /**
     * 时钟跳到指定时间，并广播{@link SeekAction}
     * @param timeInUs 目标时间，小于0时按0处理
     * @param drop 丢弃之后的重放记录
     * @param skipTrackNames 跳过的轨道，不受seek影响
     */
    public void seekTo(final long timeInUs, final boolean drop,
                        @NonNull final String... skipTrackNames)
    {
        AeLogger.log.debug(TAG, "seekTo() called with: "
               + "timeInUs = [" + timeInUs + "], clearAfter = [" + drop + "]");

        // Negative targets clamp to 0, and that clamped value is used for log truncation, clock,
        // cursor and the broadcast.
        long tempTimeInUs = timeInUs;
        if(tempTimeInUs < 0)
        {
            tempTimeInUs = 0;
        }
        // 丢弃后面的重放动作
        if (drop)
        {
            // Example: after recording to 8_000_000 us, seekTo(5_000_000, true) removes logged
            // actions after 5 s and lowers maxPositionUs to 5_000_000, so a later replay ends
            // there; with drop false the limit stays at 8 s.
            actionManager.clearActionAfterTime(tempTimeInUs);
            if(tempTimeInUs< maxPositionUs)
            {
                maxPositionUs = tempTimeInUs;
            }
        }

        // 时钟回到指定时间
        clock.exchangeValue(tempTimeInUs);

        // 同步 log 池位置
        replayQuery.seek(tempTimeInUs);

        // 广播给所有轨道
        final BaseAction action = new SeekAction("XX_RESERVE_BroadcastTrackName", -1, tempTimeInUs, drop);
        //派发
        dispatchExcept(action, skipTrackNames);
    }
    /**
     * Set once in the constructor; never null.
     */
    @NonNull
    private final Handler handler;

    // Names the record manager calls these by.
    public void start2(boolean startReplayActions) { start(startReplayActions); }
    public void stop2() { stop(); }
    public void release2() { release(); }
    public void seekTo2(long timeInUs, boolean drop, @NonNull String... skipTrackNames) { seekTo(timeInUs, drop, skipTrackNames); }

    @NonNull
    public Handler getHandler()
    {
        return handler;
    }


    /**
     * Full action log, as also written out by logReplayActions.
     */
    @NonNull
    public List<BaseAction> getActionLogs() { return actionManager.getAllLogs();}

    /**
     * 推进时钟，重放时同时分发到期的action
     * @param advanceDurationUs 前进的时长
     * @return false, 表示已到达结束条件（或已不在运行），true表示继续
     */
    public boolean advanceClock(long advanceDurationUs)
    {
        // nanoTime is monotonic, so the log interval ignores wall-clock changes.
        final long nowMs = System.nanoTime() / 1000_000L;
        // The same constant is a microsecond threshold and a millisecond interval: steps under
        // 1000 us warn at most about once per second, e.g. a 500 us step every 10 ms logs once,
        // then is silent until more than 1000 ms pass.
        if(advanceDurationUs < UNRELIABLE_DELTA_THRESHOLD_US
                && (nowMs - lastAbnormalClockMs) > UNRELIABLE_DELTA_THRESHOLD_US)
        {
            lastAbnormalClockMs = nowMs;
            AeLogger.log.warn(TAG, "advanceClock() met abnormal value " + advanceDurationUs);
        }


        //时钟走起来了
        clock.addValue(advanceDurationUs);

        // While replaying, maxPositionUs is the end point and is not raised.
        if (replaying)
        {
            replayActions(advanceDurationUs);

            // Example: with a log recorded up to 12_000_000 us, replay stops on the first advance
            // that brings the clock to 12_000_000 or beyond.
            if (getPositionUs() >= maxPositionUs)
            {
                return stopAndNotifyEnd(EndListener.Reason.REPLAY_FINISHED);
            }
        }
        else
        {
            // While recording, maxPositionUs follows the furthest position the clock has reached.
            final long positionUs = getPositionUs();
            if(maxPositionUs < positionUs)
            {
                maxPositionUs = positionUs;
            }

            // Example: maxRecordTimeUs 10_000_000, position 9_980_000, step 23_219 gives
            // 10_003_219, so the session stops with REACH_MAX_TIME.
            if (positionUs >= maxRecordTimeUs)
            {
                return stopAndNotifyEnd(EndListener.Reason.REACH_MAX_TIME);
            }
        }

        return true;
    }

    /**
     * @return false 表示推进时钟时已经结束
     */
    private boolean kickClockIfNeeded()
    {
        // Always true unless advanceClock reports an end.
        boolean ret = true;
        //运行中没有生产者轨道时，手动推进时钟
        while (state.get() == State.STARTED && attachedProducers.isEmpty())
        {
            AeLogger.log.warn(TAG, "kickClockIfNeeded at " + getPositionUs());
            // Each pass steps one buffer duration; during replay that replays the next window,
            // which may attach a producer and end the loop, and reaching the end stops the session
            // so state leaves STARTED.
            if(!advanceClock(globalBufferDurationUs))
            {
                return false;
            }
        }
        return ret;
    }

    /**
     * 停止并异步回调{@link EndListener}
     * @return 总是false
     */
    private boolean stopAndNotifyEnd(@NonNull final EndListener.Reason finishReason)
    {
        // stop throws when the session is not STARTED, e.g. already stopped by another caller;
        // then no callback is posted, so each run notifies at most once.
        try
        {
            stop();
        }
        catch (IllegalStateException allowed)
        {
            return false;
        }

        AeLogger.log.info(TAG, "stopAndCallbackEndListener() finished reason is " + finishReason);

        //通过handler异步回调
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // endListener is read when the runnable runs, so a listener set after stopping
                // still gets the callback.
                final EndListener listener = endListener;
                if (listener != null)
                {
                    listener.onEnd(finishReason);
                }
            }
        });
        // Always false so advanceClock can return this to signal the end.
        return false;
    }

    private void startReplayActions() throws IllegalStateException
    {
        // Set before the first window so dispatchAction takes the replay paths.
        replaying = true;

        AeLogger.log.info(TAG, "startReplayActions() with"
                + " time=" + AudioEffectorApi.this.getPositionUs()
                + "/" + AudioEffectorApi.this.getMaxPositionUs()
                + " advance=" + globalBufferDurationUs);

        logReplayActions();

        // Dispatches actions due within the first buffer duration without advancing the clock.
        replayActions(globalBufferDurationUs);
    }

    private void logReplayActions()
    {
        try
        {
            final List<BaseAction> actions = actionManager.getAllLogs();
            // Sized at about 100 characters per action to limit regrowth.
            StringBuilder sb = new StringBuilder(actions.size() * 100);
            sb.append("startReplayActions() actions[").append(actions.size()).append("]=\n");
            for (BaseAction action : actions)
            {
                sb.append(action.toString()).append('\n');
            }
            AeLogger.log.info(TAG, sb.toString());
        }
        catch (OutOfMemoryError allowed)
        {
            // If out of memory, ignore this log.
        }
    }

    public State getState() {
        return state.get();
    }

    /**
     * 发射一个命令：<pre>
     *     [可重放命令]，不在重放时分发并记入log，日后重放
     *     [立即执行命令]，直接分发 </pre>
     * @return 表示是否已经处理
     * @param action 动作
     */
    public boolean fireAction(@NonNull BaseAction action) throws IllegalStateException
    {
        // Returns false when a recordable action arrives during replay, since replayed logs are
        // not re-recorded.
        boolean ret = false;

        try
        {
            if (action.isRecordable())
            {
                if (!replaying)
                {
                    AeLogger.log.info(TAG, "record-action action at time = " + AudioEffectorApi.this.getPositionUs() + " action = " + action);
                    // Dispatch happens before logging, so an ActionDispatchException skips
                    // addAction and the failed action is not replayed; a dispatch that returns
                    // false is still logged.
                    ret = dispatchAction(action);
                    actionManager.addAction(action);
                }
                else
                {
                    AeLogger.log.error(TAG, "cannot fire recordable action during replay actions");
                }
            }
            else
            {
                ret = dispatchAction(action);
            }
        }
        catch (ActionDispatchException e)
        {
            AeLogger.log.errorThrowable(TAG, "fireAction: failed", e);
        }

        return ret;
    }

    /**
     * @param listener 结束监听器
     */
    public void setEndListener(@Nullable EndListener listener) { this.endListener = listener; }

    /**
     * Read on the handler thread each time a notification runs.
     */
    public void setTrackListener(@NonNull TrackListener listener) { this.trackListener = listener; }

    public void setActionDispatcher(@NonNull ActionDispatcher dispatcher)
    {
        // Replaces the dispatcher for all later actions, including those replayed from the log.
        AudioUtils.requireNonNull(dispatcher);
        this.dispatcher = dispatcher;
    }

    /** @return 是否已经分发 */
    private boolean dispatchAction(@NonNull BaseAction action) throws ActionDispatchException
    {
        boolean ret = false;
        // Four paths: broadcast or targeted, each split on replaying; the targeted replay path
        // goes through the overridable dispatch method.
        if (action.isBroadcastAction())
        {
            if (!replaying)
            {
                ret = dispatcher.dispatchBroadcast(this, action);
            }
            else
            {
                ret = dispatcher.dispatchBroadcastRecorded(this, action);
            }
        }
        else
        {
            if (!replaying)
            {
                ret = dispatcher.dispatchToTarget(this, action);
            }
            else
            {
                ret = dispatcher.dispatch(this, action);
            }
        }

        return ret;
    }

    private boolean dispatchExcept(@NonNull final BaseAction action, @NonNull final String... trackNames)
    {
        // Same split as dispatchAction for broadcasts, but with names of tracks to skip.
        if (!replaying)
        {
            return dispatcher.dispatchBroadcast(this, action, trackNames);
        }
        else
        {
            return dispatcher.dispatchBroadcastRecorded(this, action, trackNames);
        }
    }


    /**
     * 分发时钟前进这段时间内到期的已记录action
     * @param playingDurationUs 时钟前进的时间
     * @return 是否分发了action
     */
    private boolean replayActions(final long playingDurationUs)
    {
        boolean ret = false;

        if (replayQuery != null)
        {
            // Takes the actions due in the next window of the given length from the cursor's
            // position, advancing the cursor past them.
            final List<BaseAction> actions = replayQuery.takeLogsWithin(playingDurationUs);

            // Example: with three actions the flag is true while the first two are dispatched and
            // false before the third; with one action it stays false.
            inReplayBatch = actions.size() >= 2;
            for (int i = 0; i < actions.size(); i++)
            {
                final BaseAction action = actions.get(i);

                AeLogger.log.info(TAG, "replay-action "
                        + "at time=" + AudioEffectorApi.this.getPositionUs()
                        + " action= " + action);

                //分发最后一个action前结束batch
                if (i == actions.size() - 1)
                {
                    // Cleared before the last dispatch so a detach in it may kick the clock, which
                    // would re-enter replayActions; detaches earlier in the batch must not.
                    inReplayBatch = false;
                }

                try
                {
                    // A failed action is logged and the loop moves to the next, so one failure
                    // does not stop the batch.
                    dispatchAction(action);
                }
                catch (ActionDispatchException e)
                {
                    AeLogger.log.errorThrowable(TAG, "replayActions: fireActionNoRecord failed", e);
                }
                // True when at least one action was taken, even if its dispatch failed.
                ret = true;
            }
        }
        else
        {
            AeLogger.log.error(TAG, "dispatch action while mReplayActionQuery is null!");
        }
        return ret;
    }

    /**
     * Throws IllegalArgumentException rather than NullPointerException.
     */
    private void checkNotNull(final Object thiz, String name)
    {
        if (thiz == null)
        {
            throw new IllegalArgumentException("parameter " + name + " is null");
        }
    }

    /**
     * 到达结束条件时触发该回调，通过handler异步回调
     */
    public interface EndListener
    {
        enum Reason
        {
            /**
             * Chosen by advanceClock while recording, when the clock reaches maxRecordTimeUs.
             */
            REACH_MAX_TIME, //达到最大时长
            /**
             * Chosen by advanceClock while replaying, when the clock reaches maxPositionUs.
             */
            REPLAY_FINISHED//replay实际播放完毕
        }

        void onEnd(@NonNull Reason reason);
    }

    /**
     * 轨道的加入和删除的回调
     */
    public interface TrackListener
    {

        /**
         * Called on the handler thread, after the attach or detach has already taken effect.
         */
        void onTrackChanged(@NonNull final AudioEffectorApi sender, boolean isAttach, @NonNull final EffectTrack track);
    }

    /**
     * 事件分发器
     */
    public static class ActionDispatcher
    {
        /**
         * 将action交给一个track，attach/detach命令由api处理
         */
        protected final void dispatchToTrack(@NonNull final AudioEffectorApi thiz, @NonNull BaseAction action,
                                             @NonNull EffectTrack track) throws ActionDispatchException
        {
            // 7: attach轨道，8: detach轨道
            if (action.actionCommand == 7 || action.actionCommand == 8)
            {
                // Attach and detach go through the api so its track sets, producer set and
                // listeners stay consistent; the track never sees these commands.
                if (action.actionCommand == 7)
                {
                    thiz.attachTrack(track);
                }
                else
                {
                    thiz.detachTrack(track);
                }
            }
            else
            {
                track.handleAction(action);
            }
        }

        /** 广播给除trackNames之外的所有轨道 */
        protected final void dispatchBroadcastExcept(@NonNull final AudioEffectorApi thiz, @NonNull final BaseAction action,
                                                     @NonNull final String... trackNames)
        {
            // Skip names are matched exactly; an empty array broadcasts to every producer,
            // consumer and the split track in that order.
            final Set<String> skipNames = new HashSet<>(Arrays.asList(trackNames));
            thiz.forEachTrack(new ItemConsumer<EffectTrack>()
                                     {
                                         @Override
                                         public void accept(@NonNull final EffectTrack track)
                                         {
                                             if (!skipNames.contains(track.getName()))
                                             {
                                                 try
                                                 {
                                                     // An ActionDispatchException from one track is
                                                     // dropped so the rest still receive the action.
                                                     dispatchToTrack(thiz, action, track);
                                                 }
                                                 catch (ActionDispatchException allowed)
                                                 {
                                                     // 一个轨道的失败不影响别的轨道
                                                 }
                                             }
                                         }
                                     }
            );
        }

        /**
         * 分发给{@link BaseAction#target}对应的track
         *
         * @return false，表示没有找到对应的track
         */
        @Nullable
        protected boolean dispatchToTarget(@NonNull final AudioEffectorApi thiz, @NonNull BaseAction action)
                throws ActionDispatchException
        {
            boolean dispatched = false;

            // The target can name a producer, a consumer or the split track, resolved through
            // getTrack.
            final EffectTrack track = thiz.getTrack(action.target);
            if (track != null)
            {
                dispatched = true;
                dispatchToTrack(thiz, action, track);
            }
            return dispatched;
        }

        /**
         * 重放时分发一个非广播action
         *
         * @return 表示是否已经分发给tracks
         */
        public boolean dispatch(@NonNull final AudioEffectorApi thiz, @NonNull BaseAction action)
                throws ActionDispatchException
        {
            // Used only while replaying; in this class it behaves like live targeted dispatch.
            return dispatchToTarget(thiz, action);
        }

        /**
         * 广播action <br>
         * @param trackNames 不用dispatch的
         */
        public boolean dispatchBroadcast(@NonNull final AudioEffectorApi thiz, @NonNull final BaseAction action,
                                         @NonNull final String... trackNames)
        {
            // Always true, even when every track was skipped or failed.
            dispatchBroadcastExcept(thiz, action, trackNames);
            return true;
        }

        /**
         * 重放时广播action
         * @param trackNames 不用dispatch的
         */
        public boolean dispatchBroadcastRecorded(@NonNull AudioEffectorApi thiz, @NonNull BaseAction action,
                                                 @NonNull String... trackNames)
        {
            // Identical to dispatchBroadcast here; a subclass can override either one to treat
            // replayed broadcasts differently.
            dispatchBroadcastExcept(thiz, action, trackNames);

            return true;
        }
    }


    /**
     * 增加并打开配置好的轨道
     * @param track 轨道
     */
    public void attachTrack(EffectTrack track)
    {

        // Read once; a state change during the call is not seen.
        final State state = AudioEffectorApi.this.state.get();
        final boolean withState = state == State.STARTED;

        AeLogger.log.verbose(TAG, "doAttachTrack:" + track + " withState:" + state);

        if(track instanceof AbstractProducerTrack)
        {
            // Producers are added to attachedProducers even if already attached, which is harmless
            // for a set.
            attachedProducers.add(track);
        }

        //之前未attach时，才打开并通知
        if (attachedTracks.add(track))
        {
            //恰巧在打开状态时，做一次track的打开动作
            if (withState)
            {
                // When not STARTED the track is only recorded, and the next start attaches it.
                track.attach();
            }
            // Notified only on the first attach; a repeated attach posts nothing.
            notifyTrackAdded(track);
        }
    }

    /**
     * 移除并关闭轨道
     *
     * @param track 轨道
     */
    public void detachTrack(EffectTrack track)
    {

        final State state = AudioEffectorApi.this.state.get();
        final boolean withState = state == State.STARTED;

        AeLogger.log.verbose(TAG, "doDetachTrack:" + track + " withState:" + state);

        if(track instanceof AbstractProducerTrack)
        {
            // Removing the last producer leaves the set empty, which lets kickClockIfNeeded keep
            // advancing the clock.
            attachedProducers.remove(track);
        }

        if (attachedTracks.remove(track))
        {
            if (withState)
            {
                // When not STARTED the track is already detached, since stop detaches every entry
                // of attachedTracks.
                track.detach();
            }
            notifyTrackRemoved(track);
        }
    }

    /**
     * 异步发出 track加入的通知
     * @param track
     */
    private void notifyTrackAdded(@NonNull final EffectTrack track)
    {
        // Posted so listeners run on the handler thread, not on the thread that dispatched the
        // action.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                final TrackListener listener = trackListener;
                if (listener != null)
                {
                    listener.onTrackChanged(AudioEffectorApi.this, true, track);
                }
            }
        });
    }

    /**
     * 异步发出 track删除的通知
     * @param track
     */
    private void notifyTrackRemoved(@NonNull final EffectTrack track)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                final TrackListener listener = trackListener;
                if (listener != null)
                {
                    listener.onTrackChanged(AudioEffectorApi.this, false, track);
                }
            }
        });

        // During replay, once producers are gone the clock is advanced here so remaining logged
        // actions still come due; skipped inside a batch to avoid re-entering replayActions.
        if (replaying)
        {
            if(!inReplayBatch)
            {
                kickClockIfNeeded();
            }
        }
    }


    @Override
    public String toString()
    {
        // Identity hash plus state tells instances apart in logs.
        return "AE-Api@" + System.identityHashCode(this) + "#" + state;
    }


    private void forEachTrack(@NonNull ItemConsumer<EffectTrack> consumer)
    {
        // Order is producers, consumers, then the split track if created; broadcasts and release
        // reach tracks in this order.
        for (AbstractProducerTrack track : tracks.values())
        {
            consumer.accept(track);
        }
        for (AbstractConsumerTrack track : consumerTracks.values())
        {
            consumer.accept(track);
        }

        if (splitTrack != null)
        {
            consumer.accept(splitTrack);
        }
    }
}
