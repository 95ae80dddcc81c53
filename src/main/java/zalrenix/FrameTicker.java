/*
 * Delivers repeated ticks to a single FrameListener, each carrying the milliseconds elapsed since
 * the previous tick. create picks a Choreographer-driven ticker on API 16 and above, which ticks
 * once per display frame, and a Handler-driven one below that. Both follow the same protocol:
 * start records the start time and schedules the first tick. Each tick reports and reschedules
 * only while running and while a listener is set, and stop clears the flag and removes any pending
 * tick.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;

abstract class FrameTicker {
    /** Receives each tick's elapsed milliseconds. */
    interface FrameListener {
        void onFrame(long elapsedMillis);
    }

    protected FrameListener listener;

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public abstract void start();

    public abstract void stop();

    /**
     *     创建一个FrameTicker
     */

    public static FrameTicker create() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return ChoreographerFrameTicker.create();
        } else {
            return HandlerFrameTicker.create();
        }
    }

    /**
     * 16往后使用这种方式
     */
    @TargetApi(16)
    static class ChoreographerFrameTicker extends FrameTicker {
        private final Choreographer choreographer;
        private final Choreographer.FrameCallback frameCallback;
        private long lastFrameTime;
        private boolean running;//用于避免重复添加FrameCallback

        //创建该类实例
        public static ChoreographerFrameTicker create() {

            return new ChoreographerFrameTicker(Choreographer.getInstance());
        }

        public ChoreographerFrameTicker(Choreographer choreographer) {
            this.choreographer = choreographer;
            frameCallback = new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    if (running && listener != null) {
                        final long currentFrameTime = SystemClock.uptimeMillis();
                        // Elapsed time is measured with uptimeMillis, not frameTimeNanos, and the
                        // first tick measures from start().
                        listener.onFrame(currentFrameTime - lastFrameTime);
                        lastFrameTime = currentFrameTime;
                        choreographer.postFrameCallback(frameCallback);
                    }
                }
            };
        }

        @Override
        public void start() {
            if (running) {
                return;
            }
            running = true;
            lastFrameTime = SystemClock.uptimeMillis();
            // Removing before posting keeps at most one callback pending.
            choreographer.removeFrameCallback(frameCallback);
            //设置第一帧
            choreographer.postFrameCallback(frameCallback);
        }

        @Override
        public void stop() {
            // Clearing running also stops a callback that is already executing from reposting
            // itself.
            running = false;
            choreographer.removeFrameCallback(frameCallback);
        }
    }

    static class HandlerFrameTicker extends FrameTicker {
        private final Handler handler;
        private final Runnable frameRunnable;
        private boolean running;
        private long lastFrameTime;

        public HandlerFrameTicker(Handler handler) {
            this.handler = handler;
            frameRunnable = new Runnable() {
                @Override
                public void run() {
                    // Set the listener before start(). A tick that finds no listener does not
                    // repost, and since running stays true, a later start() returns early.
                    if (running && listener != null) {
                        final long currentFrameTime = SystemClock.uptimeMillis();
                        listener.onFrame(currentFrameTime - lastFrameTime);
                        lastFrameTime = currentFrameTime;
                        // The runnable is posted with no delay, so the tick rate follows how fast
                        // the looper drains its queue rather than the display.
                        handler.post(frameRunnable);
                    }
                }
            };
        }

        public static FrameTicker create() {
            // new Handler() binds to the calling thread's Looper, so create must run on a thread
            // that has one, and ticks then run on that thread.
            return new HandlerFrameTicker(new Handler());
        }


        @Override
        public void start() {
            if (running) {
                return;
            }
            running = true;
            lastFrameTime = SystemClock.uptimeMillis();
            handler.removeCallbacks(frameRunnable);
            handler.post(frameRunnable);
        }

        @Override
        public void stop() {
            running = false;
            handler.removeCallbacks(frameRunnable);
        }
    }
}
