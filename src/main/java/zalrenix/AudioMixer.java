/*
 * Decodes a background track and a sound effect as two DecodeJob instances that share one
 * BufferQueues configuration and a private thread pool. Starting an effect pauses the background,
 * and stopping or finishing the effect resumes it unless the background was stopped explicitly.
 * The bgmFinished and effectFinished flags record which pause is in force. Job duration and end
 * reports are posted to the main thread before fields or the MixerCallback are touched.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 音频混音工具
 */
public class AudioMixer implements DecodeJob.DecodeListener {

    private @Nullable
    MixerCallback callback;
    private DecodeJob bgmJob;
    private DecodeJob effectJob;
    private boolean bgmFinished;
    private boolean effectFinished;
    private final BufferQueues jobConfig;
    private final ThreadPoolExecutor executor;
    public BufferQueues getJobConfig() {
        return jobConfig;
    }

    public AudioMixer(int channels, int sampleRate, int numOfSample) {
        this.jobConfig = new BufferQueues(channels, sampleRate, numOfSample);
        // There are no core threads and no upper limit, and a SynchronousQueue hands off directly.
        // Each submitted job therefore gets an idle or new thread at once, so the two jobs never
        // queue behind each other. Idle threads exit after 60 seconds.
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                (Runnable r) -> new Thread(r, "AudioMixer_decode_worker_pool_" + System.currentTimeMillis()));
    }

    /**
     * 释放资源
     */
    public void release() {
        executor.shutdownNow();
    }

    /**
     * 开始解码背景音
     */
    public boolean startBgm(String bgmPath, boolean force) {
        // Without force, an existing background job is kept and false is returned. With force, it
        // is cancelled and replaced.
        if (bgmJob != null) {
            if (force) {
                bgmJob.cancel();
                bgmJob = null;
            } else {
                return false;
            }
        }

        if (effectJob != null) {
            effectJob.cancel();
        }

        bgmJob = createJob(bgmPath, "BGM_DECODE_JOB");
        bgmFinished = effectFinished = false;
        return bgmJob != null;
    }

    /**
     * 开始解码音效音
     */
    public boolean startEffect(String path, boolean force) {
        // A new effect is allowed when none exists or the current one is paused. Force also allows
        // replacing a running one after cancelling it.
        boolean canCreateJob = effectJob == null || effectJob.isPaused();
        if (!canCreateJob && force) {
            effectJob.cancel();
            canCreateJob = true;
        }

        if (canCreateJob) {
            // Pauses the background and sets effectFinished before the effect is created. If
            // creation fails, stopEffect undoes this by resuming the background.
            pauseJob(false);
            effectJob = createJob(path, "EFFECT_DECODE_JOB");
            canCreateJob = effectJob != null;
            if (!canCreateJob) {
                stopEffect();
            }
        }

        return canCreateJob;
    }

    public boolean stopEffect() {
        return stopJob(true);
    }

    /**
     * stopEffect passes true: the effect is cancelled and the background resumed, with both flags
     * cleared. An effect's natural end passes false: the background resumes only if stopBgm has
     * not set bgmFinished, so an explicit stop survives the effect. Returns true when the
     * background is not marked stopped.
     */
    private boolean stopJob(boolean stopEffect) {
        boolean finished;
        if (bgmJob != null) {
            if (stopEffect) {
                if (effectJob != null) {
                    effectJob.cancel();
                }
                bgmJob.resume();
                bgmFinished = effectFinished = false;
            } else if (bgmFinished == false) {
                bgmJob.resume();
                effectFinished = false;
            }
        }
        if (callback != null) {
            callback.onEffectPauseChanged(stopEffect);
        }
        finished = !bgmFinished;

        return finished;
    }


    /**
     * 停止背景音
     * @return 背景音是否已暂停
     */
    public boolean stopBgm() {
        boolean simpleStop = pauseJob(true);

        return simpleStop;
    }


    /**
     * The flag records who paused the background. The return value is bgmFinished, which stays
     * unchanged when no background job exists.
     */
    private boolean pauseJob(boolean stopBgm) {
        if (bgmJob != null) {
            bgmJob.pause();
            if (stopBgm) {
                bgmFinished = true;
            } else {
                effectFinished = true;
            }
        }
        if (callback != null) {
            callback.onBgmPauseChanged(stopBgm);
        }
        return bgmFinished;
    }

    public boolean isBgmPlaying() {
        return bgmJob != null && !bgmJob.isPaused();
    }

    public long getBgmDuration() {
        return bgmJob != null ? bgmJob.getDurationUs() : -1L;
    }

    public long getBgmPosition() {
        return bgmJob != null ? bgmJob.getSampleTimeUs() : -1L;
    }

    public long getEffectDuration() {
        return effectJob != null ? effectJob.getDurationUs() : -1L;
    }

    public long getEffectPosition() {
        return effectJob != null ? effectJob.getSampleTimeUs() : -1L;
    }

    public void setCallback(MixerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDurationReady(@NonNull DecodeJob job, long durationUs) {
        // The job name picks which progress callback receives the total duration.
        MainThreadUtils.runOnMain(() -> {
            switch (job.getName()) {
                case "BGM_DECODE_JOB":
                    if (callback != null) {
                        callback.onBgmProgress(durationUs);
                    }
                    break;

                case "EFFECT_DECODE_JOB":
                    if (callback != null) {
                        callback.onEffectProgress(durationUs);
                    }
                    break;
            }
        });
    }

    @Override
    @WorkerThread
    public void onDecodeEnd(@NonNull DecodeJob job, boolean completed) {
        MainThreadUtils.runOnMain(() -> {
            switch (job.getName()) {
                case "BGM_DECODE_JOB":
                    // A job replaced by startBgm or startEffect can still report its end. The
                    // identity check keeps such a job from clearing the newer job or firing its
                    // end callback.
                    if (job == bgmJob) {
                        bgmJob = null;

                        if (callback != null) {
                            callback.onBgmEnded();
                        }
                    }
                    break;

                case "EFFECT_DECODE_JOB":
                    if (job == effectJob) {
                        stopJob(false);
                        effectJob = null;

                        if (callback != null) {
                            callback.onEffectEnded();
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Any exception from constructing or submitting the job is logged and becomes null, which the
     * start methods report as failure.
     */
    private DecodeJob createJob(String path, String name) {
        DecodeJob job = null;
        try {
            job = new DecodeJob(path, jobConfig, name);
            job.setListener(this);
            job.submit(executor);

        } catch (Exception e) {
            Logger.e("AudioMixer", "addMixJob: failed", e);
            job = null;
        }

        return job;
    }

    public interface MixerCallback {

        /**
         * 解码完成回调
         */
        void onBgmEnded();

        void onBgmProgress(long totalDuration);

        void onBgmPauseChanged(boolean stopBgm);

        void onEffectEnded();

        void onEffectProgress(long totalDuration);

        void onEffectPauseChanged(boolean stopEffect);
    }
}
