/*
 * Plays generated noise through an AudioTrack, and forwards start, pause and release to one of two
 * PlayerBase strategies picked once in the constructor. The device manufacturer is read through
 * DeviceIdAspect with a ManufacturerClosure and matched against a remote config list. A match
 * selects StaticModePlayer, which loads one 128-sample block into a static-mode track and
 * debounces play and pause on the main thread. Otherwise ThreadModePlayer streams that block in a
 * loop from its own thread, gated by a ConditionVariable. Both strategies share the volatile
 * track, the stopped flag and the silenceBuffer lock from PlayerBase.
 */
package zalrenix;

import android.media.AudioTrack;
import android.os.Build;
import android.os.ConditionVariable;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 舒适噪声播放器
 */
public class ComfortNoisePlayer {


    /**
     * Fixed for the life of the object; every public call forwards to it.
     */
    private final PlayerBase player;

    public ComfortNoisePlayer() {
        boolean useStaticModePlayer;
        // manufacturerJoinPoint is built in the static initializer, which runs at class
        // initialization, so it is ready here. The aspect receives a closure that reads
        // Build.MANUFACTURER through getManufacturer when run, and the aspect's result, which may
        // be null, is what gets used.
        JoinPoint joinPoint = Factory.makeJP(manufacturerJoinPoint, this, null);
        String manu = DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuild(new ManufacturerClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(4096));

        if (manu != null) {
            manu = manu.toLowerCase(Locale.US).trim();
            ServiceAccessHelper serviceAccessHelper = ServiceAccessHelper.getInstance();
            String configCompatList = serviceAccessHelper.getConfigString3("RadioPlay", "GuardAudioCompatList", "huawei");
            // Case-insensitive substring test against the whole config string: with the list
            // "huawei,honor", a manufacturer of "HUAWEI " lowercases and trims to "huawei" and
            // matches. A manufacturer that trims to empty matches any list, because contains("")
            // is true.
            useStaticModePlayer = configCompatList.toLowerCase(Locale.US).contains(manu);
        } else {
            useStaticModePlayer = false;
        }

        player = useStaticModePlayer ? new StaticModePlayer() : new ThreadModePlayer();
        Logger3.debug("ComfortNoisePlayer", "useStaticMode=" + useStaticModePlayer + "; manu=" + manu);


    }

    /**
     * prepare() runs on every call but builds a track only while none exists, so repeated starts
     * reuse it.
     */
    public boolean startPlaying() {
        this.player.prepare();
        return this.player.startPlay();
    }

    public boolean pausePlaying() {
        return this.player.pausePlay();
    }

    public void release() {
        this.player.stop();
    }


    /**
     * Shared state for both strategies. audioTrack is volatile so that the unlocked null check in
     * prepare(), the runnables and the play thread see the latest track; creation and release
     * happen under the silenceBuffer lock.
     */
    abstract class PlayerBase {
        protected volatile AudioTrack audioTrack;
        // only used as the lock guarding audioTrack
        protected final byte[] silenceBuffer;
        /**
         * The 128 samples are generated once here and reused for every write, so the output is one
         * block repeated, not fresh noise each time.
         */
        protected final short[] sampleBuffer;
        /**
         * Set only by stop() and never cleared; startPlay, pausePlay and the play thread's loop
         * all check it.
         */
        protected volatile boolean stopped;

        public abstract void prepare();

        public abstract boolean startPlay();

        public abstract boolean pausePlay();

        public abstract void stop();

        public PlayerBase() {
            this.silenceBuffer = new byte[0];
            this.sampleBuffer = new short[128];
            this.stopped = false;

            for (int i = 0; i < 128; ++i) {
                this.sampleBuffer[i] = (short) NetUtils.nextRandom(3);
            }

        }
    }

    class StaticModePlayer extends PlayerBase {
        /**
         * Read and written only inside the runnables, which run on the main thread, so it needs no
         * lock. It skips redundant play() or pause() calls.
         */
        private boolean playing = false;

        public StaticModePlayer() {
            super();

        }

        /**
         * Copies audioTrack to a local, so a concurrent stop() that nulls the field after the
         * check cannot cause a NullPointerException.
         */
        private Runnable startRunnable = () -> {
            if (!playing) {
                playing = true;
                Logger3.debug("ComfortNoisePlayer", "startPlay() now");
                AudioTrack audio = audioTrack;
                if (audio != null) {
                    audio.play();
                }
            }
        };

        private Runnable pauseRunnable = () -> {
            if (playing) {
                playing = false;
                Logger3.debug("ComfortNoisePlayer", "pausePlay() now");
                AudioTrack audio = audioTrack;
                if (audio != null) {
                    audio.pause();
                }
            }
        };

        @Override
        public void prepare() {
            // Double-checked creation: the volatile read avoids locking once a track exists, and
            // the second check under the lock keeps two callers from both building one. The last
            // constructor argument 0 is AudioTrack's static mode, so the samples are written once
            // before play().
            if (audioTrack == null) {
                synchronized (this.silenceBuffer) {

                    if (audioTrack == null) {
                        int bufferSize;
                        try {
                            bufferSize = AudioTrack.getMinBufferSize(44100, 4, 2);
                            this.audioTrack = new AudioTrack(3, 44100, 4, 2, bufferSize, 0);
                            this.audioTrack.write(this.sampleBuffer, 0, 128);
                            return;
                        } catch (IllegalArgumentException | IllegalStateException e) {
                            Logger3.warn("ComfortNoisePlayer", "startPlay() failed, e=", e);
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public boolean startPlay() {
            if (this.stopped) {
                return false;
            } else {
                // Cancelling both pending runnables before posting keeps only the latest request.
                // For example, startPlay() and then pausePlay() within 500 ms leaves only
                // pauseRunnable, which does nothing because playing is still false. True means the
                // request was queued, not that playback began.
                MainThreadUtils.removeFromMain(startRunnable);
                MainThreadUtils.removeFromMain(pauseRunnable);
                MainThreadUtils.postDelayedToMain(startRunnable, 500L);
                return true;
            }
        }

        @Override
        public boolean pausePlay() {
            if (this.stopped) {
                return false;
            } else {
                MainThreadUtils.removeFromMain(startRunnable);
                MainThreadUtils.removeFromMain(pauseRunnable);
                MainThreadUtils.postDelayedToMain(pauseRunnable, 500L);
                return true;
            }
        }

        @Override
        public void stop() {
            // Set before taking the lock, so startPlay and pausePlay refuse at once; runnables
            // already posted still run but find a null track.
            this.stopped = true;
            synchronized (this.silenceBuffer) {
                if (this.audioTrack != null) {
                    this.audioTrack.release();
                    this.audioTrack = null;
                }

            }
        }
    }

    class ThreadModePlayer extends PlayerBase implements Runnable {
        /**
         * Starts open, so the thread writes as soon as prepare() starts it, before any
         * startPlay().
         */
        private final ConditionVariable pauseCondition = new ConditionVariable(true);
        /**
         * Started by the first successful prepare(); runs run() until stopped is set.
         */
        private final Thread playThread = new Thread(this, "ComfortNoisePlayer");


        public ThreadModePlayer() {
            super();

        }

        @Override
        public void prepare() {
            if (this.audioTrack == null) {
                synchronized (this.silenceBuffer) {

                    if (this.audioTrack == null) {
                        int bufSize;
                        try {
                            bufSize = AudioTrack.getMinBufferSize(44100, 4, 2);
                            // The last argument 1 is AudioTrack's streaming mode: play() starts
                            // the track empty and the thread keeps feeding it.
                            this.audioTrack = new AudioTrack(3, 44100, 4, 2, bufSize, 1);
                            this.audioTrack.play();
                            this.playThread.start();
                        } catch (IllegalArgumentException | IllegalStateException e) {
                            Logger3.warn("ComfortNoisePlayer", "startPlay() failed, e=", e);
                        }
                    }
                }
            }
        }

        @Override
        public void run() {
            Logger3.debug("ComfortNoisePlayer", "ComfortNoisePlayer Thread started...");

            // Each pass waits while paused, then writes one 128-sample block under the
            // silenceBuffer lock. Holding the lock keeps stop() from releasing the track during a
            // write. A negative result is only logged, and the loop goes on.
            while (!this.stopped) {
                this.pauseCondition.block();
                synchronized (this.silenceBuffer) {
                    AudioTrack audio = this.audioTrack;
                    if (audio != null) {
                        int res = audio.write(this.sampleBuffer, 0, 128);
                        if (res < 0) {
                            Logger3.debug("ComfortNoisePlayer", "write failed err = " + res);
                        }
                    }
                }
            }

            Logger3.info("ComfortNoisePlayer", "ComfortNoisePlayer Thread quit...");
        }

        @Override
        public boolean startPlay() {
            if (this.stopped) {
                return false;
            } else {
                Logger3.debug("ComfortNoisePlayer", "startPlay() now");
                this.pauseCondition.open();
                return true;
            }
        }

        @Override
        public boolean pausePlay() {
            if (this.stopped) {
                return false;
            } else {
                Logger3.debug("ComfortNoisePlayer", "pausePlay() now");
                // Closing stops further writes after the current block. The track itself is not
                // paused, so it simply runs out of data.
                this.pauseCondition.close();
                return true;
            }
        }

        @Override
        public void stop() {
            this.stopped = true;
            // Opening the condition wakes a thread blocked in block(). That thread makes at most
            // one more pass, which either finds the track null or writes once before the release,
            // and then it sees stopped and exits.
            this.pauseCondition.open();

            synchronized (this.silenceBuffer) {
                if (this.audioTrack != null) {
                    this.audioTrack.release();
                    this.audioTrack = null;
                }

            }
        }
    }


    private static final JoinPoint.StaticPart manufacturerJoinPoint;

    static {
        Factory factory = new Factory("ComfortNoisePlayer.java", ComfortNoisePlayer.class);
        manufacturerJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("19", "MANUFACTURER", "android.os.Build", "java.lang.String"), 30);
    }

    /**
     * Target of ManufacturerClosure.run; both arguments are unused and the value comes straight
     * from Build.
     */
    static final String getManufacturer(ComfortNoisePlayer player, JoinPoint joinPoint) {
        return Build.MANUFACTURER;
    }
}
