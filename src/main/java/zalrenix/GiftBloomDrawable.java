package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 仿脉冲播放动画效果的AnimationDrawable
 */
public class GiftBloomDrawable extends Drawable implements Animatable, Runnable {

    public interface GiftBloomListener {
        /**
         * Delivered on the main thread.
         */
        void onFramesLoaded(List<BloomFrame> frames);

        void onFinished();
    }

    /**
     * data holds the encoded file bytes. drawable is decoded on demand and released again to bound
     * memory.
     */
    public static class BloomFrame {
        /**
         * frame duration, milliseconds
         */
        int duration;

        byte[] data;

        Drawable drawable;
    }

    private String loadedDir;

    private DoubleBuffer frameHolder = new DoubleBuffer();

    /**
     * put alternates between the two slots. get returns the drawable stored by the put before the
     * latest one, which is null until two puts have happened.
     */
    static class DoubleBuffer {
        private int index;
        private Drawable first;
        private Drawable second;

        void put(Drawable f) {
            if (index == 1) {
                index = 2;
                second = f;
            } else {
                index = 1;
                first = f;
            }
        }

        Drawable get() {
            if (index == 1) {
                return second;
            }
            return first;
        }
    }

    private Context context;
    private boolean running;

    /**
     * Indicates whether the animation was scheduled to run at some point.
     */
    private boolean scheduled;

    /**
     * Current Drawable frame
     */
    private Drawable currentFrame;

    private GiftBloomListener callback;

    /**
     * All of the animation frames.
     */
    private ArrayList<BloomFrame> frames = new ArrayList<>();

    /**
     * Pointer to the current frame, -1 if there is no current frame.
     */
    private int currentIndex = -1;

    private ColorFilter colorFilter;

    private int alpha = 255;

    public GiftBloomDrawable(Context context) {
        this.context = context;
    }

    /**
     * 设置渐糊图片资源的完整目录
     */
    public void setResourceDir(String resourceDir) {
        loadFrames(resourceDir);
    }

    /**
     * Reads to the end in 16 KiB chunks and closes the stream itself.
     */
    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024 * 16;
        byte[] buffer = new byte[bufferSize];
        int len;
        while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        byteBuffer.flush();
        inputStream.close();
        return byteBuffer.toByteArray();
    }

    /**
     * 每个文件代表的该序帧动画的一帧。
     *
     * @param sourceDir 资源目录
     */
    private void loadFrames(final String sourceDir) {
        // An empty path or the already loaded directory is ignored, so repeated calls do not
        // append frames twice. loadedDir is recorded only when the listing has entries; listFiles
        // returns null for a non-directory.
        if (TextUtils.isEmpty(sourceDir) || TextUtils.equals(loadedDir, sourceDir)) {
            return;
        }
        final File dir = new File(sourceDir);
        //frames
        final File[] frameFiles = dir.listFiles();
        if (frameFiles != null && frameFiles.length > 0) {
            loadedDir = sourceDir;
            AppContext.getInstance().getIoExecutor().execute(() -> {
                final ArrayList<BloomFrame> loaded = new ArrayList<>();
                Arrays.sort(frameFiles);
                InputStream astream = null;
                try {
                    //开始加载第2帧
                    for (int i = 1; i < frameFiles.length; i++) {
                        File nativeFile = frameFiles[i];
                        if (nativeFile.isDirectory()) {
                            continue;
                        }
                        astream = new BufferedInputStream(new FileInputStream(nativeFile.getPath()));
                        byte[] data = readBytes(astream);
                        BloomFrame animationFrame = new BloomFrame();
                        animationFrame.data = data;
                        // Every frame lasts 50 ms, or 20 frames per second; 40 files play in about
                        // 2 s.
                        animationFrame.duration = 50;

                        loaded.add(animationFrame);
                    }

                } catch (IOException e) {
                    // An IOException ends the loop, but frames read so far are kept and loading
                    // still goes on to the first frame.
                    Logger.error("GiftAnimationDrawable", "loadFromLocalFiles(). IOException, " + e.getMessage());
                } finally {
                    if (astream != null) {
                        try {
                            astream.close();
                        } catch (IOException e) {
                            Logger.error("GiftAnimationDrawable", "loadFromLocalFiles(). IOException in finally, " + e.getMessage());
                        }
                    }
                }
                MainThreadUtils.postToMain(() -> {
                    frames = loaded;
                    /**
                     * 预加载第一帧
                     */
                    loadFirstFrame();
                    // callback is read when the posted task runs, so a callback set after loading
                    // began still receives the frames.
                    if (callback != null) {
                        callback.onFramesLoaded(frames);
                    }
                });
            });
        }
    }

    /**
     * Drops only the decoded drawables. The encoded bytes stay, so frames can be decoded again.
     */
    public void clearCachedDrawables() {
        currentFrame = null;
        frameHolder.first = null;
        frameHolder.second = null;
        for (BloomFrame frame : frames) {
            frame.drawable = null;
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Showing restarts from frame 0 on restart or when the index is out of range. Hiding
        // unschedules, which resets the index to -1.
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            if (restart || changed) {
                boolean startFromZero = restart
                        || (currentIndex < 0 || currentIndex >= frames.size());
                showFrame(startFromZero ? 0 : currentIndex, true, scheduled);
            }
        } else {
            unscheduleSelf(this);
        }
        return changed;
    }

    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * <p>Starts the animation. This method has no effect if the animation
     * is running.</p>
     *
     * @see #stop()
     */
    @Override
    public void start() {
        // Steps only once when not already running; the following frames are scheduled by
        // showFrame.
        scheduled = true;
        if (!isRunning()) {
            run();
        }
    }

    /**
     * <p>Stops the animation and clears the cached frame drawables.</p>
     */
    public void stop() {
        scheduled = false;
        if (isRunning()) {
            unscheduleSelf(this);
        }
        clearCachedDrawables();
    }

    /**
     * Indicates whether the animation is currently running or not.
     *
     * @return true if the animation is running, false otherwise
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * This method exists for implementation purpose only and should not be
     * called directly. Invoke {@link #start()} instead.
     *
     * @see #start()
     */
    public void run() {
        nextFrame(false);
    }

    public void draw(Canvas canvas) {
        if (currentFrame != null) {
            currentFrame.draw(canvas);
        }
    }

    /**
     * The first frame is decoded before the view sets these bounds, so they are passed on to it.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        if (currentFrame != null) {
            currentFrame.setBounds(bounds);
        }
    }

    /**
     * Resetting the index and the running flag makes the next run start at frame 0.
     */
    public void unscheduleSelf(Runnable what) {
        // Stop from looping on last frame when the animation isn't running
        currentIndex = -1;
        running = false;

        super.unscheduleSelf(what);
    }

    public void setAlpha(int alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            if (currentFrame != null) {
                currentFrame.mutate().setAlpha(alpha);
            }
        }
    }

    public void setColorFilter(ColorFilter colorFilter) {
        if (this.colorFilter != colorFilter) {
            this.colorFilter = colorFilter;
            if (currentFrame != null) {
                currentFrame.mutate().setColorFilter(colorFilter);
            }
        }
    }

    public void setBloomListener(GiftBloomListener callback) {
        this.callback = callback;
    }

    private void nextFrame(boolean unschedule) {
        // Wraps to 0 past the end. changed is false for the last index, so nothing is scheduled
        // after it; with 3 frames, indexes 0 and 1 schedule a successor and index 2 does not.
        int next = currentIndex + 1;

        int count = frames.size();
        if (next >= count) {
            next = 0;
        }

        boolean changed = next < count - 1;

        showFrame(next, unschedule, changed);
    }

    /**
     * Out-of-range positions are ignored. Reaching the last index stops the animation, fires
     * onFinished and releases the decoded drawables.
     */
    private void showFrame(int position, boolean invalidate, boolean changed) {
        if (position >= frames.size()) {
            return;
        }
        scheduled = changed;
        currentIndex = position;
        boolean done = applyFrame(currentIndex);
        // applyFrame returns false, so any pending run is removed here before a new one is
        // scheduled.
        if ((invalidate || changed) && !done) {
            unscheduleSelf(this);
        }
        if (changed && !done) {
            currentIndex = position;
            running = true;
            // scheduleSelf takes an absolute uptime, not a delay.
            long delay = SystemClock.uptimeMillis() + frames.get(currentIndex).duration;
            scheduleSelf(this, delay);
        }

        if (position == frames.size() - 1) {
            running = false;
            if (callback != null) {
                callback.onFinished();
            }
            clearCachedDrawables();
        }
    }

    public int getIntrinsicWidth() {
        return (currentFrame != null) ? currentFrame.getIntrinsicWidth() : -1;
    }

    public int getIntrinsicHeight() {
        return (currentFrame != null) ? currentFrame.getIntrinsicHeight() : -1;
    }

    /**
     * If the frame is not decoded yet, the previous frame stays on screen. Preloading of the
     * following frame starts either way.
     */
    private boolean applyFrame(int position) {
        BloomFrame frame = frames.get(position);
        if (frame.drawable != null) {
            currentFrame = frame.drawable;
            currentFrame.mutate().setAlpha(alpha);
            currentFrame.setColorFilter(colorFilter);
            frameHolder.put(frame.drawable);
            invalidateSelf();
        }

        preloadNext(frames);
        return false;
    }

    @SuppressLint("NewApi")
    private void loadFirstFrame() {
        if (frames.isEmpty()) {
            Logger.warn("GiftAnimationDrawable", "loadFirstFrame(). mAnimationFrames is null");
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A mutable bitmap can later be passed to decodes as inBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            options.inMutable = true;
        }

        options.inSampleSize = 1;

        Bitmap curBM;
        BloomFrame firstFrame = frames.get(0);
        try {
            curBM = BitmapFactory.decodeByteArray(firstFrame.data, 0, firstFrame.data.length, options);
        } catch (OutOfMemoryError e) {
            Logger.error("GiftAnimationDrawable", "loadFirstFrame(). OutOfMemoryError e = " + e.getMessage());
            return;
        } catch (IllegalArgumentException e) {
            Logger.error("GiftAnimationDrawable", "loadFirstFrame(). IllegalArgumentException e = " + e.getMessage());
            return;
        }
        firstFrame.drawable = new BitmapDrawable(context.getResources(), curBM);
        firstFrame.drawable.setBounds(getBounds());
        currentFrame = firstFrame.drawable;
        //手动设置第一帧并激活下一帧
        showFrame(0, false, false);
        preloadNext(frames);
    }

    @SuppressLint("NewApi")
    private void tryReuseBitmap (final BitmapFactory.Options opts, Drawable ref, byte[] binaryData) {
        // ref must be a BitmapDrawable; any other drawable throws ClassCastException.
        Bitmap previousBitmap = ((BitmapDrawable) ref).getBitmap();
        if (previousBitmap.isMutable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From Android 4.4 (KitKat) onward we can re-use if the byte size of
                // the new bitmap is smaller than the re-usable allocation
                final BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length, bounds);
                int bytesPerPixel = previousBitmap.getByteCount()
                        / (previousBitmap.getWidth() * previousBitmap.getHeight());
                if (bounds.outWidth > 0 && bounds.outHeight > 0 && previousBitmap.getAllocationByteCount()
                        >= bounds.outWidth * bounds.outHeight * bytesPerPixel) {
                    opts.inBitmap = previousBitmap;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // From Android 3.0 (Honeycomb) to Android 4.3
                // The re-used bitmap must be exactly the same size as the requested bitmap
                final BitmapFactory.Options opt1 = new BitmapFactory.Options();
                opt1.inJustDecodeBounds = true;
                Bitmap b1 = null;
                try {
                    b1 = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length, opt1);
                } catch (OutOfMemoryError e) {
                    Logger.error("GiftAnimationDrawable", "tryReuseBitmap(). OutOfMemoryError e = " + e.getMessage());
                } catch (IllegalArgumentException e) {
                    Logger.error("GiftAnimationDrawable", "tryReuseBitmap(). IllegalArgumentException e = " + e.getMessage());
                }

                if (b1 != null && b1.getWidth() == previousBitmap.getWidth()
                        && b1.getHeight() == previousBitmap.getHeight()) {
                    opts.inBitmap = previousBitmap;
                }
            }
        }
    }

    /**
     * Decodes frame currentIndex+1 on the compute executor and releases the drawable two frames
     * back. When showing frame 5, frame 6 is decoded and frame 4 is dropped.
     */
    private void preloadNext(final List<BloomFrame> frames) {
        final int from = currentIndex + 1;
        if (from >= frames.size()) {
            return;
        }

        AppContext.getInstance().getComputeExecutor().execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                options.inMutable = true;
            }

            options.inSampleSize = 1;

            BloomFrame linker = frames.get(from);
            int rear = from - 2;
            if (rear >= 0) {
                Drawable rearDrawable = frameHolder.get();
                if (rearDrawable != null) {
                    tryReuseBitmap(options, rearDrawable, linker.data);
                }
                frames.get(rear).drawable = null;
            }

            Bitmap curBM;
            try {
                curBM = BitmapFactory.decodeByteArray(linker.data, 0, linker.data.length, options);
                linker.drawable = new BitmapDrawable(context.getResources(), curBM);
                // Uses the drawable's current bounds so the frame draws at the same size as the
                // others.
                linker.drawable.setBounds(getBounds());
            } catch (OutOfMemoryError e) {
                Logger.error("GiftAnimationDrawable", "loadNextFrame(). OutOfMemoryError e = " + e.getMessage());
                return;
            } catch (IllegalArgumentException e) {
                Logger.error("GiftAnimationDrawable", "loadNextFrame(). IllegalArgumentException e = " + e.getMessage());
                return;
            }
        });
    }
}
