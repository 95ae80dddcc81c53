/*
 * Posts Runnables to a Handler on the main looper, or runs them inline when the caller is already
 * on the main thread. The main thread and its handler are captured once when the class loads. The
 * alias methods at the end forward to the same few operations.
 */
package zalrenix;

import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;

public class MainThreadUtils {
    private static Thread mainThread = Looper.getMainLooper().getThread();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final WeakHashMap<Looper, Object> looperRefs = new WeakHashMap<Looper, Object>();

    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    public static void postDelayedToMain(Runnable task, long delayMills) {
        mainHandler.postDelayed(task, delayMills);
    }

    /**
     * Removes only pending posts of this same Runnable instance; a task that is already running is
     * not stopped.
     */
    public static void removeFromMain(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    /**
     * On the main thread the task finishes before this returns; from any other thread it is only
     * queued and this returns at once.
     */
    public static void runOnMain(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            postToMain(task);
        }
    }

    public static boolean isMainThread() {
        // Compares identity with the main looper's thread as captured at class load.
        return mainThread == Thread.currentThread();
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    // Names the callers use for the methods above.
    public static void post(Runnable task) {
        postToMain(task);
    }

    public static void postDelayed(Runnable task, long delayMills) {
        postDelayedToMain(task, delayMills);
    }

    /**
     * This posts to the main thread after the delay, not to the calling thread.
     */
    public static void runDelayed(Runnable task, long delayMills) {
        postDelayedToMain(task, delayMills);
    }

    public static void removeCallbacks(Runnable task) {
        removeFromMain(task);
    }

    public static void runOnMainThread(Runnable task) {
        runOnMain(task);
    }

    public static void runOnUiThread(Runnable task) {
        runOnMain(task);
    }
}
