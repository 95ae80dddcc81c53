/*
 * Streams an animated GIF from an image source frame by frame and shows it through drawables. Each
 * started decoder owns a background thread that decodes one frame ahead into a one-slot queue. A
 * main-looper handler polls that queue, hands each frame to the registered listeners, and
 * reschedules itself after that frame's delay. Adding the first listener starts decoding and
 * removing the last one stops it, so decoding runs only while some drawable is listening. Each
 * drawable registers through a weak listener and swaps in a new bitmap drawable for every frame it
 * receives.
 */
package com.tencent.component.cache.image.image;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import zalrenix.CrashReporter2;
import zalrenix.GifDecoder;
import zalrenix.GifDecoder.GifFrame;
import zalrenix.ImageResource;
import zalrenix.ImageSource;
import zalrenix.ImageUtils;
import zalrenix.ListenableDrawable;
import zalrenix.Logger3;
import zalrenix.WrapperDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class GifStreamImage extends ImageResource {

    public static interface FrameListener {
        void onFrame(GifFrame frame);
    }

    /**
     * Main-looper handler that drives playback: decoder creation, polling and teardown all happen
     * here, so the decoder field is only assigned on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_START:
                    // A START that arrives while a decoder exists keeps that decoder; only a STOP
                    // clears it.
                    if (decoder == null) {
                        decoder = new GifStreamDecoder(source, scale);
                    }
                    handler.sendEmptyMessage(EVENT_DECODE);
                    break;
                case EVENT_STOP:
                    if (decoder != null) {
                        decoder.stop();
                        decoder = null;
                    }
                    // Dropping pending polls ends the loop; otherwise the next DECODE would find a
                    // null decoder and throw.
                    removeMessages(EVENT_DECODE);
                    break;
                case EVENT_DECODE:
                    if (decoder == null) {
                        throw new IllegalStateException("Decoder not started.");
                    }
                    try {
                        GifFrame frame = decoder.nextFrame();
                        if (frame != null)  {
                            dispatchFrame(frame);
                            // The next poll follows the frame's own delay, so display timing
                            // tracks the GIF; for example, a frame with delay 100 is followed by a
                            // poll 100 ms later.
                            sendEmptyMessageDelayed(EVENT_DECODE, frame.delay);
                        } else {
                            // An empty queue means the background thread has not finished the next
                            // frame yet, so the main thread retries in 50 ms rather than blocking.
                            sendEmptyMessageDelayed(EVENT_DECODE, 50);
                        }
                    } catch (GifStreamDecoder.AbortException e) {
                        removeMessages(EVENT_DECODE);
                        Logger3.info("GifStreamImage", "decoder is aborted, stop play.", e);
                    }
                    break;
            }
        }
    };

    private static final int EVENT_START = 0;
    private static final int EVENT_STOP = 1;
    private static final int EVENT_DECODE = 2;

    private final ImageSource source;
    private final float scale;
    private final int byteCount;
    private final int width;
    private final int height;

    /**
     * Guarded by synchronizing on the list itself; its change between empty and non-empty starts
     * and stops decoding.
     */
    private final ArrayList<FrameListener> listeners = new ArrayList<FrameListener>();

    private GifStreamDecoder decoder;
    private boolean running;

    /**
     * Unknown bounds become -1, which scaleDimension passes through unchanged and computeByteCount
     * turns into a size of 0.
     */
    public GifStreamImage(ImageSource source, float scale) {
        BitmapFactory.Options options = ImageUtils.getBounds(source);
        int w = options != null ? options.outWidth : -1;
        int h = options != null ? options.outHeight : -1;
        this.source = source;
        this.scale = scale;
        this.width = scaleDimension(w, scale);
        this.height = scaleDimension(h, scale);
        this.byteCount = computeByteCount(w, h, scale);
    }

    @Override
    public int getSize() {
        return this.byteCount;
    }

    @Override
    public boolean isRecycled() {
        return this.running;
    }

    @Override
    public boolean isPermanent() {
        return false;
    }

    @Override
    public Drawable toDrawable(Resources res, int dstDensity, int srcDensity) {
        return new GifDrawable(res, this);
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    private void startDecoding() {
        this.handler.sendEmptyMessage(EVENT_START);
    }

    private void stopDecoding() {
        this.handler.sendEmptyMessage(EVENT_STOP);
    }

    public void addListener(FrameListener l) {
        if (l != null) {
            synchronized (this.listeners) {
                // Duplicates are ignored so each listener gets each frame once, and decoding
                // starts only on the change from empty to non-empty.
                if (!this.listeners.contains(l)) {
                    boolean empty = this.listeners.isEmpty();
                    this.listeners.add(l);
                    if (empty) {
                        startDecoding();
                    }
                }
            }
        }
    }

    public void removeListener(FrameListener l) {
        if (l != null) {
            synchronized (this.listeners) {
                if (this.listeners.contains(l)) {
                    boolean empty = this.listeners.isEmpty();
                    this.listeners.remove(l);
                    // Decoding stops only when this removal is the one that empties the list.
                    if (!empty && this.listeners.isEmpty()) {
                        stopDecoding();
                    }
                }
            }
        }
    }

    /**
     * The listeners are copied under the lock and called outside it, so a callback that adds or
     * removes listeners (as GifDrawable.stop does) neither changes the array being iterated nor
     * runs while holding the lock.
     */
    private void dispatchFrame(GifFrame frame) {
        FrameListener[] sets = null;
        synchronized (this.listeners) {
            int size = this.listeners.size();
            if (size > 0) {
                sets = new FrameListener[size];
                sets = this.listeners.toArray(sets);
            }
        }
        if (sets != null) {
            for (FrameListener l: sets) {
                if (l != null) {
                    l.onFrame(frame);
                }
            }
        }
    }

    /**
     * A scale below 1 is clamped to 1, so images are only shrunk. For example, 300x200 at scale 2
     * gives 150*100*4 = 60000 bytes; any non-positive dimension gives 0.
     */
    private static int computeByteCount(int w, int h, float scale) {
        if (scale < 1.0f) {
            scale = 1.0f;
        }
        int width = w > 0 ? (int) (w / scale + 0.5f) :0;
        int height = h > 0 ? (int) (h / scale + 0.5f) : 0;
        return ((width > 0) && (height > 0)) ? (width * height * 4) : 0;
    }

    /**
     * Uses the same clamping and rounding as computeByteCount; for example, 101 at scale 2 gives
     * (int)(50.5+0.5) = 51. Non-positive values such as -1 come back unchanged.
     */
    private static int scaleDimension(int dimen, float scale) {
        return (dimen > 0) ? ((int) (dimen / (scale < 1 ? 1 : scale) + 0.5f)) : dimen;
    }

    /* package */ static final class GifStreamDecoder {
        /**
         * The decoder runs on its own HandlerThread and feeds frames to the main thread through
         * frameQueue; this counter gives each such thread a distinct name suffix.
         */
        private static final AtomicInteger threadCount = new AtomicInteger(0);

        private static final int EVENT_DECODE = 0;
        private static final int EVENT_CLOSE = 1;

        private final Handler handler;
        private final ImageSource source;
        private final float scale;

        private final GifDecoder decoder = new GifDecoder(true);
        /**
         * With a capacity of one, the background thread decodes at most one frame ahead, and put
         * blocks it until the main thread polls that frame.
         */
        private final BlockingQueue<GifFrame> frameQueue =
                new ArrayBlockingQueue<GifDecoder.GifFrame>(1);

        /**
         * These are atomic because the background thread sets aborted and the main thread reads
         * both flags.
         */
        private AtomicBoolean closed = new AtomicBoolean(false);
        private AtomicBoolean aborted = new AtomicBoolean(false);

        /**
         * The thread starts and the first frame is requested at construction, so a frame may
         * already be ready at the first poll.
         */
        public GifStreamDecoder(ImageSource source, float scale) {
            this.source = source;
            this.scale = scale;
            this.handler = createHandler(new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    handleDecodeMessage(msg);
                    return true;
                }
            });
            requestFrame();
        }

        /**
         * getAndSet makes stop run only once. Clearing the queue frees the slot, so a put that is
         * blocked can return and the thread can reach the close and quit messages.
         */
        public void stop() {
            if (!closed.getAndSet(true)) {
                release();
                frameQueue.clear();
            }
        }

        /**
         * Never blocks; null means no frame is ready yet. Each frame taken triggers the decode of
         * the next one, keeping at most one frame ahead.
         */
        public GifFrame nextFrame() throws AbortException {
            checkNotClosed();
            checkNotAborted();

            GifFrame frame = frameQueue.poll();
            if (frame != null) {
                requestFrame();
            }
            return frame;
        }

        /**
         * Blocks while the slot is full; an interrupt returns false, which handleDecodeMessage
         * treats as an abort.
         */
        private boolean offerFrame(GifFrame frame) {
            boolean offered = false;
            try {
                frameQueue.put(frame);
                offered = true;
            } catch (InterruptedException e) {
            }
            return offered;
        }

        private void requestFrame() {
            this.handler.sendEmptyMessage(EVENT_DECODE);
        }

        /**
         * Pending decodes are dropped, then close and quit are queued in that order on the same
         * looper, so the GIF decoder is closed before the thread's looper quits.
         */
        private void release() {
            this.handler.removeMessages(EVENT_DECODE);
            this.handler.removeMessages(EVENT_CLOSE);
            this.handler.sendEmptyMessage(EVENT_CLOSE);
            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    Looper looper = handler.getLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                }
            });
        }

        /**
         * Runs on the background decode thread.
         */
        private void handleDecodeMessage(Message msg) {
            switch (msg.what) {
                case EVENT_DECODE:
                {
                    GifFrame frame = decodeFrame();
                    // A null frame, from a decode failure or from no further frame, marks the
                    // decoder aborted; the main thread sees this on its next nextFrame call.
                    if ((frame == null) || (!offerFrame(frame))) {
                        aborted.set(true);
                    }
                }
                    break;
                case EVENT_CLOSE:
                    closeDecoder();
                    break;
                default:
                    break;
            }
        }

        /**
         * First tries a frame from data already buffered; if there is none, it feeds the source
         * data through advance and reads again when advance returns 0. Any Throwable is logged and
         * reported and yields null.
         */
        private GifFrame decodeFrame() {
            GifFrame frame = null;
            try {
                frame = decoder.readFrame();
                if (frame == null && decoder.advance(source.getData()) == 0) {
                    frame = decoder.readFrame();
                }
            } catch (Throwable e) {
                Logger3.info("GifStreamDecoder", "fail to decode frame.", e);
                CrashReporter2.getInstance().handleThrowable(e);
            }
            return frame;
        }

        private void closeDecoder() {
            decoder.close();
        }

        private void checkNotClosed() throws IllegalStateException {
            if (closed.get()) {
                throw new IllegalStateException("This decoder has been closed!");
            }
        }

        private void checkNotAborted() throws AbortException {
            if (aborted.get()) {
                throw new AbortException("This decoder has aborted!");
            }
        }

        /**
         * The thread is started before getLooper is called so that its looper exists; it runs at
         * background priority.
         */
        private static Handler createHandler(Handler.Callback callback) {
            HandlerThread thread = new HandlerThread("GifDecode#" + threadCount.getAndIncrement(),
                    Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            return new Handler(thread.getLooper(), callback);
        }

        /**
         * A checked exception, so callers handle an abort apart from the IllegalStateException
         * thrown for a closed decoder.
         */
        public static class AbortException extends Exception {
            public AbortException(String detailMessage) {
                super(detailMessage);
            }
        }
    }

    /**
     * Shows the current frame through setDrawable. In state2, 0 means never started, 1 means
     * playing and 2 means stopped.
     */
    static final class GifDrawable extends ListenableDrawable {

        /**
         * Holds only a weak reference, so the image's listener list does not keep a drawable
         * alive; once the drawable is collected, frames are ignored.
         */
        static final class WeakFrameListener implements FrameListener {
            private final WeakReference<GifDrawable> ref;

            public WeakFrameListener(GifDrawable drawable) {
                this.ref = drawable != null ? new WeakReference<GifDrawable>(drawable) : null;
            }

            @Override
            public void onFrame(GifFrame frame) {
                GifDrawable drawable = mutateDrawable();
                if ((drawable != null) && (frame != null)) {
                    drawable.showFrame(frame);
                }
            }

            private GifDrawable mutateDrawable() {
                return this.ref != null ? this.ref.get() : null;
            }
        }

        static class GifConstantState extends WrapperDrawable.WrapperState {
            protected GifConstantState(WrapperState state, WrapperDrawable owner, Resources res) {
                super(state, owner, res);
            }

            @Override
            public Drawable newDrawable() {
                return null;
            }
        }

        private final GifStreamImage owner;
        private final Resources resources;
        private final WeakFrameListener callback = new WeakFrameListener(this);

        private final AtomicInteger state2 = new AtomicInteger(0);
        /**
         * Counts loop starts seen while playing and is compared with getIndex() in showFrame.
         */
        private int loopCount = 0;

        public GifDrawable(Resources res, GifStreamImage owner) {
            super();
            setState(new GifConstantState(null, this, res));
            this.resources = res;
            this.owner = owner;
        }

        public void start() {
            // getAndSet makes a repeated start while playing do nothing; a stopped drawable (state
            // 2) can start again.
            if (state2.getAndSet(1) != 1) {
                // the action start listening only takes effect when drawable is visible
                if (isVisible()) {
                    startLooping();
                }
                notifyAttached();
            }
        }

        public void stop() {
            // Only a drawable that is playing detaches; the loop counter resets so a later start
            // counts loops from zero.
            if (state2.getAndSet(2) == 1) {
                stopLooping();
                notifyDetached();
                loopCount = 0;
            }
        }

        public boolean isPlaying() {
            return state2.get() == 1;
        }

        private boolean isStopped() {
            return state2.get() == 0;
        }

        @Override
        public int getIntrinsicWidth() {
            return owner.getWidth() > 0 ? owner.getWidth() : super.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return owner.getHeight() > 0 ? owner.getHeight() : super.getIntrinsicHeight();
        }

        @Override
        public boolean setVisible(boolean visible, boolean restart) {
            boolean changed = super.setVisible(visible, restart);
            // While playing, visibility changes add or remove the listener, so a hidden drawable
            // stops pulling frames. A drawable that was never started starts when shown, while one
            // that was stopped stays stopped.
            if (isPlaying()) {
                if (changed) {
                    if (visible) {
                        startLooping();
                    } else {
                        stopLooping();
                    }
                }
            } else if (isStopped()){
                if (visible) {
                    start();
                }
            }
            return changed;
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
            // If the drawable is still playing when collected, its listener is removed so the
            // image can stop decoding once no listener remains.
            if (isPlaying()) {
                stopLooping();
            }
        }

        private void startLooping() {
            this.owner.addListener(this.callback);
        }

        private void stopLooping() {
            this.owner.removeListener(this.callback);
        }

        void showFrame(GifFrame frame) {
            // loopIndex 0 marks the start of a pass. With getIndex() 2, the first and second
            // passes make loopCount 1 and 2 and still show; the third makes 3 > 2 and stops. A
            // negative index never stops.
            if (frame.loopIndex == 0) {
                int index = getIndex();
                if (index >= 0 && ++loopCount > index) {
                    stop();
                    return;
                }
            }
            setDrawable(new BitmapDrawable(resources, frame.bitmap));
        }
    }
}
