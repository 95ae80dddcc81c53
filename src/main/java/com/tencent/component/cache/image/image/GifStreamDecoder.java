/*
 * Decodes GIF frames from a data source on a dedicated background HandlerThread so the caller's
 * thread never blocks on decoding. The constructor starts the thread and queues the first decode
 * request. Each handled request decodes one frame into a one-slot queue. nextFrame polls that
 * queue without waiting and asks for the next frame only after it takes one. A decode or enqueue
 * failure sets the aborted flag, so the next nextFrame call throws. close removes pending
 * requests, releases the native decoder on the worker thread and then quits its looper.
 */
package com.tencent.component.cache.image.image;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import zalrenix.GifDataSource;
import zalrenix.ExceptionReporter;
import zalrenix.Logger;
import zalrenix.GifDecoder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * gif流解码器。 单独启动工作线程来解码。 <br/>
 * 封装gif解码器，主要用于将解码放在工作线程执行，避免阻塞外部线程。
 */
public final class GifStreamDecoder {

    /**
     * Shared by every instance so each worker thread gets a distinct numeric name suffix.
     */
    private final static AtomicInteger threadCounter = new AtomicInteger(0);

    private final GifDecoder gifDecoder = new GifDecoder(true);
    /**
     * Capacity one: together with nextFrame requesting a decode only after taking a frame, at most
     * one decoded frame waits here at a time.
     */
    private final BlockingQueue<GifDecoder.Frame> frameQueue = new ArrayBlockingQueue<GifDecoder.Frame>(1);
    private final GifDataSource streamSource;
    private final float scaleFactor;

    private final Handler handler;

    /**
     * Written by the worker thread and read by the caller's thread, hence atomic flags.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    private AtomicBoolean aborted = new AtomicBoolean(false);

    public GifStreamDecoder(GifDataSource streamSource, float scaleFactor) {
        this.streamSource = streamSource;
        this.scaleFactor = scaleFactor;
        this.handler = createHandler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                processMessage(msg);
                return true;
            }

        });
        // Decoding starts at once, so the first nextFrame calls may return null until the worker
        // has produced a frame.
        requestFrame();
    }

    public void close() {
        // getAndSet makes a second close call a no-op instead of releasing twice.
        if (!closed.getAndSet(true)) {
            release();
            frameQueue.clear();
        }
    }

    /**
     * Returns null when no frame is ready yet, which is not an error. The closed check runs first,
     * so a closed decoder throws IllegalStateException even if it has also aborted.
     */
    public GifDecoder.Frame nextFrame() throws AbortException {
        checkNotClosed();
        checkNotAborted();

        // 将poll和requestFrame放在一起，保证在队列为空的时候可以创建帧。
        final GifDecoder.Frame frame = frameQueue.poll();
        if (null != frame) {
            // A null poll means a request is still pending or has failed, so no extra decode is
            // queued for it.
            requestFrame();
        }
        return frame;
    }

    private boolean enqueueFrame(GifDecoder.Frame frame) {
        boolean result = false;
        try {
            // put would block the worker if the slot were full. An interruption returns false,
            // which processMessage treats as an abort.
            frameQueue.put(frame);
            result = true;
        } catch (InterruptedException ex) {
            // ignore.
        }
        return result;
    }

    private void requestFrame() {
        handler.sendEmptyMessage(0);
    }

    private void release() {
        // Dropping pending decode and release messages means exactly one release runs, and no
        // decode runs after it.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);

        // 延迟退出looper，保证释放消息先被处理。
        handler.post(new Runnable() {

            @Override
            public void run() {
                Looper looper = handler.getLooper();
                if (null != looper) {
                    looper.quit();
                }
            }

        });
    }

    /**
     * What 0 decodes and enqueues one frame, what 1 releases the decoder, and other values are
     * ignored.
     */
    private void processMessage(Message msg) {
        switch (msg.what) {
            case 0:
                final GifDecoder.Frame frame = decodeFrame();
                boolean error;
                if (null == frame) {
                    error = true;

                } else {
                    if (!enqueueFrame(frame)) {
                        error = true;

                    } else {
                        error = false;
                    }

                }
                // Once aborted, no further request is sent, so decoding stops for good and
                // nextFrame keeps throwing.
                if (error) {
                    aborted.set(true);
                }
                break;
            case 1:
                releaseDecoder();
                break;
        }
    }

    private GifDecoder.Frame decodeFrame() {
        GifDecoder.Frame frame = null;
        try {
            frame = gifDecoder.nextFrame();
            // A null frame means the decoder has nothing buffered. It reads the source's whole
            // data and retries once, and a nonzero read status leaves the frame null.
            if (null == frame) {
                final int status = gifDecoder.read(streamSource.getData());
                if (0 == status) {
                    frame = gifDecoder.nextFrame();
                }
            }
        } catch (Throwable ex) {
            // Any decode error is logged and reported, then surfaces as a null frame, which aborts
            // the stream.
            Logger.error("GifStreamDecoder", "fail to decode frame.", ex);
            ExceptionReporter.getInstance().report(ex);
        }
        return frame;
    }

    private void releaseDecoder() {
        gifDecoder.release();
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

    public static class AbortException extends Exception {

        public AbortException(String message) {
            super(message);
        }

    }

    /**
     * Each decoder owns one background-priority thread, which runs until release quits its looper.
     */
    private static Handler createHandler(Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(
                "GifDecode#" + threadCounter.getAndIncrement(),
                android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

}
