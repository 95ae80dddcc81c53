package com.tencent.component.debug;

import android.content.Context;
import android.util.Printer;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Debug leak tracer: watches objects that should be gone (destroyed fragments) through weak
 * references; dump() lists those still reachable after a GC.
 */
public class LeakTracer {

    private static volatile LeakTracer sInstance;

    private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private final List<Watched> watched = new ArrayList<>();

    private LeakTracer(Context context) {
    }

    public static LeakTracer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LeakTracer.class) {
                if (sInstance == null) {
                    sInstance = new LeakTracer(context);
                }
            }
        }
        return sInstance;
    }

    public static LeakTracer a(Context context) {
        return getInstance(context);
    }

    /** Starts watching an object that is expected to be collected soon. */
    public synchronized void a(Object obj) {
        if (obj == null) {
            return;
        }
        purge();
        watched.add(new Watched(obj, queue));
    }

    public void dump(Printer printer) {
        Runtime.getRuntime().gc();
        List<String> alive = new ArrayList<>();
        synchronized (this) {
            purge();
            for (Watched w : watched) {
                if (w.get() != null) {
                    alive.add(w.name + " (destroyed " + (System.currentTimeMillis() - w.time) + "ms ago)");
                }
            }
        }
        printer.println("leaked: " + alive.size());
        for (String line : alive) {
            printer.println(line);
        }
    }

    private void purge() {
        Object ref;
        while ((ref = queue.poll()) != null) {
            watched.remove(ref);
        }
        for (Iterator<Watched> it = watched.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }

    private static final class Watched extends WeakReference<Object> {
        final String name;
        final long time = System.currentTimeMillis();

        Watched(Object obj, ReferenceQueue<Object> queue) {
            super(obj, queue);
            name = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
        }
    }
}
