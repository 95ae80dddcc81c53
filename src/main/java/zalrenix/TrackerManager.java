/*
 * Recycles the bitmaps of permanent BitmapResources once those resources become unreachable, on
 * API level 10 and below. Each tracked resource gets a phantom reference, registered with a shared
 * queue and kept in a synchronized list. A daemon cleanup thread, started when the first tracker
 * is added, blocks on the queue. It recycles the bitmap of each enqueued reference and removes
 * that reference from the list. Added bytes are also counted, and reaching a memory-derived
 * threshold forces garbage collection. The single instance is created lazily from a Context.
 */
package zalrenix;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class TrackerManager
{
    private static final LazySingleton<TrackerManager, Context> holder = new LazySingleton<TrackerManager, Context>()
    {
        @Override
        protected TrackerManager create(Context context)
        {
            return new TrackerManager(context);
        }
    };

    private final List<TrackerReference> trackers;
    private final int threshold;
    private final ReferenceQueue<Object> queue;
    private volatile boolean exiting;
    private Thread cleanupThread;
    private int allocatedBytes;

    private TrackerManager(Context context)
    {
        // The list keeps the phantom references strongly reachable; an unreachable
        // PhantomReference can itself be collected and never enqueued.
        trackers = Collections.synchronizedList(new LinkedList<TrackerReference>());
        queue = new ReferenceQueue<Object>();
        exiting = false;
        allocatedBytes = 0;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = activityManager.getMemoryClass();
        // A non-positive memory class is treated as 16 MB.
        if(memoryClass <= 0)
            memoryClass = 16;
        // Force a GC after an eighth of the memory class has been allocated, capped at 6 MB.
        int threshold = (int)((memoryClass * 0x100000) * 0.125F);
        // For 16 MB the threshold is 2097152 bytes. For 64 MB it would be 8 MB, so it is capped at
        // 6291456.
        this.threshold = min(threshold, 0x600000);
    }

    public void addTracker(ImageResource source)
    {
        // Bitmaps are only tracked on API level 10 and below.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            doAddTracker(source);
        }
    }

    private synchronized void doAddTracker(ImageResource result)
    {
        // Null and non-permanent resources, such as a FrameSequence, are ignored before the
        // exiting check.
        if(result == null || !result.isPermanent())
        {
            return;
        }
        if(exiting)
        {
            throw new IllegalStateException("No new trackers can be added once exitWhenFinished() is called");
        }
        // The cleanup thread is created once, on the first tracked resource; the method is
        // synchronized, so two callers cannot start two threads.
        if(cleanupThread == null)
        {
            cleanupThread = new CleanupThread();
            cleanupThread.start();
        }
        // Bytes are counted before the type check, so any permanent resource adds to the count
        // even if no tracker is made for it.
        accountBytes(result);
        TrackerReference tracker = null;
        if(result instanceof BitmapResource)
            tracker = new BitmapTracker((BitmapResource)result, queue);
        if(tracker != null)
            trackers.add(tracker);
    }

    private synchronized void accountBytes(ImageResource result)
    {
        allocatedBytes += result.getSize();
        // The counter restarts at zero after each forced collection, so collection is forced once
        // per threshold bytes added.
        if(allocatedBytes >= threshold)
        {
            allocatedBytes = 0;
            System.gc();
            System.gc();
        }
    }

    private static int min(int threshold, int maxBytes)
    {
        return threshold < maxBytes ? threshold : maxBytes ;
    }

    public static TrackerManager getInstance(Context context)
    {
        return holder.get(context);
    }

    static final class BitmapTracker extends TrackerManager.TrackerReference<BitmapResource>
    {
        private final WeakReference<Bitmap> bitmapRef;
        private final Bitmap bitmapTarget;

        public BitmapTracker(BitmapResource source, ReferenceQueue<? super ImageResource> queue)
        {
            super(source, queue);
            Bitmap bitmap = null;
            if(source != null)
                bitmap = source.getBitmap();
            // The bitmap is also held strongly, so it can still be recycled after the resource
            // itself is collected.
            this.bitmapRef = bitmap != null? new WeakReference<Bitmap>(bitmap): null;
            this.bitmapTarget = bitmap;
        }

        @Override
        public void release()
        {
            // Only a tracker built with a bitmap has anything to release. Recycle failures are
            // logged, not thrown, so the cleanup loop keeps running.
            if(bitmapRef != null)
            {
                Bitmap bitmap = bitmapTarget;
                if(bitmap != null)
                    try
                    {
                        if(!bitmap.isRecycled())
                            bitmap.recycle();
                    }
                    catch(Throwable ex)
                    {
                        Logger3.debug("ImageTracker", "fail to recycle " + bitmap);
                    }
                bitmapRef.clear();
            }
        }
    }

    abstract static class TrackerReference<V extends ImageResource> extends PhantomReference<V>
    {
        public TrackerReference(V t, ReferenceQueue<? super ImageResource> queue)
        {
            super(t, queue);
        }

        public abstract void release();
    }

    class CleanupThread extends Thread
    {
        CleanupThread()
        {
            super("ImageTracker");
            setDaemon(true);
        }

        @Override
        public void run()
        {
            // Priority 19 is the lowest Android thread priority.
            android.os.Process.setThreadPriority(19);
            // The loop runs while not exiting or while trackers remain. queue.remove blocks until
            // a reference is enqueued.
            while(!exiting || !trackers.isEmpty())
            {
                TrackerReference tracker = null;
                try
                {
                    // If remove throws, for example on interruption, the failure is logged,
                    // tracker stays null and the loop continues.
                    tracker = (TrackerReference)queue.remove();
                }
                catch(Throwable ex)
                {
                    Logger3.debug("ImageTracker", "fail to poll tracker", ex);
                }
                if(tracker != null)
                {
                    // The reference is cleared, its bitmap recycled, and removing it from the list
                    // drops the manager's last strong hold on it.
                    tracker.clear();
                    tracker.release();
                    trackers.remove(tracker);
                }
            }
        }
    }
}
