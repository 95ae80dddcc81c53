/*
 * Wraps a native OpenSL audio engine with one shared player and one shared recorder, held in
 * static fields and handed out by a lazily built singleton. Each create, release, start, stop,
 * flush and latency call runs under the OpenslLib.class monitor. create() first waits until no
 * background teardown is pending, then creates the shared engine if needed, then the native player
 * or recorder. release() hands native teardown to a new thread that takes the same monitor,
 * deletes the native object, drops the engine once the other side is not created, then clears its
 * releasing flag and wakes waiters.
 */
package com.tencent.opensl;

import android.content.Context;

import com.tencent.audioeffect.effect.impl.AudioEffectJniInitializer;

import zalrenix.AeLogger;

public class OpenslLib {

    /**
     * Static, so every caller of getPlayer() and getRecorder() shares these two objects, and the
     * teardown threads can read each other's created flag.
     */
    private static Recorder recorder = new Recorder();
    private static Player player = new Player();

    static {
        // Runs at class initialization, so the native library is loaded before any native method
        // below can be reached.
        AudioEffectJniInitializer.loadLibrary();
    }

    /**
     * Volatile so the unlocked first check in getInstance() sees a fully built instance.
     */
    private static volatile OpenslLib instance;

    /**
     * Read and written only under OpenslLib.class, which both ensureEngine() and releaseEngine()
     * take.
     */
    private boolean engineCreated = false;

    private OpenslLib() {
    }

    /**
     * Callers already hold OpenslLib.class, and the monitor is reentrant. A nonzero native status
     * is logged and turned into NotSupportException while engineCreated stays false, so the next
     * create() tries again.
     */
    private void ensureEngine() {
        synchronized (OpenslLib.class) {
            if (!engineCreated) {
                int status = createSLEngine();
                if (status != 0) {
                    AeLogger.log.error("AE-OpenslLib", "createSLEngine() failed with code = " + status);
                    throw new NotSupportException();
                }
                this.engineCreated = true;
            }
        }
    }

    /**
     * The flag is cleared before the native delete, so a later ensureEngine() builds a fresh
     * engine. Only the teardown threads call this.
     */
    private void releaseEngine() {
        synchronized (OpenslLib.class) {
            if (engineCreated) {
                engineCreated = false;
                deleteSLEngine();
            }
        }
    }

    /**
     * Caller must hold OpenslLib.class. Waits until no background teardown is pending.
     */
    private static void awaitReleased() {
        boolean interrupted = false;
        // wait() gives up the monitor, which lets a teardown thread acquire it, finish and
        // notifyAll(). Both flags are checked because the player and the recorder share one
        // engine.
        while (player.releasing || recorder.releasing) {
            try {
                OpenslLib.class.wait();
            } catch (InterruptedException e) {
                // An interrupt does not end the wait; it is remembered and restored after the
                // loop, so create() never proceeds while a teardown is pending.
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public Player getPlayer() {
        return player;
    }

    public Recorder getRecorder() {
        return recorder;
    }

    /**
     * Double-checked locking: after the first call no lock is taken.
     */
    public static OpenslLib getInstance() {
        if (instance == null) {
            synchronized (OpenslLib.class) {
                if (instance == null) {
                    instance = new OpenslLib();
                }
            }
        }
        return instance;
    }

    /**
     * Unchecked, so create() declares only IllegalStateException yet can also throw this when the
     * engine cannot be created.
     */
    public static class NotSupportException extends RuntimeException {

        public NotSupportException() {
            super();
        }

        public NotSupportException(String message) {
            super(message);
        }

        public NotSupportException(String message, Throwable cause) {
            super(message, cause);
        }

        public NotSupportException(Throwable cause) {
            super(cause);
        }
    }

    public static class Player {

        /**
         * Guarded by OpenslLib.class. It is set before the native create, so a failing create can
         * still be undone through release().
         */
        private boolean created = false;

        /**
         * True from release() until its teardown thread finishes; awaitReleased() blocks on it.
         */
        private boolean releasing = false;

        /**
         * When already created, this only ensures the engine and ignores the new parameters. Any
         * exception triggers release() and is rethrown with its original type,
         * IllegalStateException or NotSupportException.
         */
        public void create(Context context, int channelCount, int format, int sampleRate, int bufferSize) throws IllegalStateException {
            synchronized (OpenslLib.class) {
                awaitReleased();
                try {
                    OpenslLib.getInstance().ensureEngine();
                    if (!created) {
                        created = true;
                        boolean success = createSLBufferQueueAudioPlayer(channelCount, format, sampleRate, bufferSize, 3);
                        if (!success) {
                            throw new IllegalStateException("OPENSLES player create failed");
                        }
                    }
                } catch (Exception e) {
                    // Because created was already set, this starts a teardown thread for the
                    // half-built player; if the engine call failed first, created is still false
                    // and this does nothing.
                    release();
                    throw e;
                }
            }
        }

        public void release() {
            Thread release = null;
            synchronized (OpenslLib.class) {
                if (created) {
                    created = false;
                    releasing = true;
                    // A new thread each time, so a slow native delete does not block the caller
                    // beyond the 100 ms join below.
                    release = new Thread() {
                        @Override
                        public void run() {
                            // Teardown holds OpenslLib.class, so create() waits for it through
                            // the releasing flag.
                            synchronized (OpenslLib.class) {
                                try {
                                    long startTime = System.nanoTime();
                                    deleteSLBufferQueueAudioPlayer();
                                    // The engine is shared; drop it only when the recorder is gone too
                                    if (!recorder.created) {
                                        OpenslLib.getInstance().releaseEngine();
                                    }
                                    long cost = System.nanoTime() - startTime;
                                    // Nanoseconds divided by 1E6 give milliseconds as a double:
                                    // 2,500,000 ns logs 2.5.
                                    AeLogger.log.info("AE-OpenslLib", "PLAYER released time cost = " + cost / 1E6);
                                } finally {
                                    // In finally so that even a throwing native delete clears the
                                    // flag and wakes create(); otherwise awaitReleased() would
                                    // wait forever.
                                    releasing = false;
                                    OpenslLib.class.notifyAll();
                                }
                            }
                        }
                    };
                    release.start();
                }
            }
            // Wait at most 100 ms, outside the lock that the teardown takes; a slow release
            // finishes in the background
            if (release != null) {
                try {
                    release.join(100);
                } catch (InterruptedException e) {
                }
            }
        }

        /**
         * Takes no lock and checks no state; the native return value is passed through as is.
         */
        public int write(byte[] data, int parameter, long timeout) {
            return writeToPlayerNoneBlock(data, parameter, timeout);
        }

        public void start() {
            synchronized (OpenslLib.class) {
                // Throws IllegalStateException before create() or after release(), so no native
                // call reaches a missing player.
                checkCreated();
                startPlayer();
            }
        }

        public void stop() {
            synchronized (OpenslLib.class) {
                checkCreated();
                stopPlayer();
            }
        }

        public long getLatency() {
            synchronized (OpenslLib.class) {
                checkCreated();
                return getPlayLatency();
            }
        }

        public void flush() {
            synchronized (OpenslLib.class) {
                checkCreated();
                flushPlayer();
            }
        }

        private void checkCreated() {
            if (!created) {
                throw new IllegalStateException("Uninitialized object, have you forgotten to call SLPlayer.init()");
            }
        }
    }

    /**
     * Same lifecycle as Player: created and releasing are guarded by OpenslLib.class, create()
     * waits out pending teardown, and release() tears down in a background thread.
     */
    public static class Recorder {

        private boolean created = false;

        private boolean releasing = false;

        /**
         * When already created, only the engine is ensured. On failure release() undoes the
         * half-built recorder and the exception is rethrown.
         */
        public void create(int channelCount, int format, int sampleRate, int bufferSize) throws IllegalStateException {
            synchronized (OpenslLib.class) {
                awaitReleased();
                try {
                    OpenslLib.getInstance().ensureEngine();
                    if (!created) {
                        created = true;
                        boolean success = createAudioRecorder(channelCount, format, sampleRate, bufferSize);
                        if (!success) {
                            throw new IllegalStateException("OPENSLES recorder create failed");
                        }
                    }
                } catch (Exception e) {
                    release();
                    throw e;
                }
            }
        }

        public void release() {
            Thread release = null;
            synchronized (OpenslLib.class) {
                if (created) {
                    created = false;
                    releasing = true;
                    release = new Thread() {
                        @Override
                        public void run() {
                            synchronized (OpenslLib.class) {
                                try {
                                    long startTime = System.nanoTime();
                                    // Runs under OpenslLib.class, so no create(), start() or
                                    // stop() can interleave with the native delete.
                                    deleteAudioRecorder();
                                    // The engine is shared; drop it only when the player is gone too
                                    if (!player.created) {
                                        OpenslLib.getInstance().releaseEngine();
                                    }
                                    long cost = System.nanoTime() - startTime;
                                    AeLogger.log.info("AE-OpenslLib", "RECORDER released time cost = " + cost / 1E6);
                                } finally {
                                    // Cleared in finally so a throwing delete still wakes any
                                    // create() blocked in awaitReleased().
                                    releasing = false;
                                    OpenslLib.class.notifyAll();
                                }
                            }
                        }
                    };
                    release.start();
                }
            }
            // Wait at most 100 ms, outside the lock that the teardown takes; a slow release
            // finishes in the background
            if (release != null) {
                try {
                    release.join(100);
                } catch (InterruptedException e) {
                }
            }
        }

        /**
         * Takes no lock and does not check created; the native result goes straight back to the
         * caller.
         */
        public int read(byte[] data, int parameter, long timeout) {
            return readFromRecorderNoneBlock(data, parameter, timeout);
        }

        public void start() {
            synchronized (OpenslLib.class) {
                checkCreated();
                startRecorder();
            }
        }

        public void stop() {
            synchronized (OpenslLib.class) {
                checkCreated();
                stopRecorder();
            }
        }

        public long getLatency() {
            synchronized (OpenslLib.class) {
                checkCreated();
                return getRecordLatency();
            }
        }

        /**
         * Like getLatency(), it throws IllegalStateException unless the recorder is created.
         */
        public long getLaunchLatency() {
            synchronized (OpenslLib.class) {
                checkCreated();
                return getRecordLaunchLatency();
            }
        }

        private void checkCreated() {
            if (!created) {
                throw new IllegalStateException("Uninitialized object, have you forgotten to call SLRecorder.init()");
            }
        }
    }

    /* Engine and player */
    static native int createSLEngine();

    static native void deleteSLEngine();

    /**
     * Player.create() always passes 3 as streamType.
     */
    static native boolean createSLBufferQueueAudioPlayer(int channelCount, int format, int sampleRate, int bufferSize, int streamType);

    static native void deleteSLBufferQueueAudioPlayer();

    static native int writeToPlayer(byte[] data, int parameter);

    static native int writeToPlayerNoneBlock(byte[] data, int parameter, long timeout);

    static native void startPlayer();

    static native void stopPlayer();

    static native long getPlayLatency();

    static native void flushPlayer();

    /* For recorder */
    static native boolean createAudioRecorder(int channelCount, int format, int sampleRate, int bufferSize);

    static native void deleteAudioRecorder();

    static native void startRecorder();

    static native void pauseRecorder();

    static native void stopRecorder();

    /**
     * Backs Recorder.read(), which passes its arguments straight through.
     */
    static native int readFromRecorderNoneBlock(byte[] data, int parameter, long timeout);

    static native int readFromRecorder(byte[] data, int parameter);

    static native long getRecordLatency();

    static native long getRecordLaunchLatency();
}
