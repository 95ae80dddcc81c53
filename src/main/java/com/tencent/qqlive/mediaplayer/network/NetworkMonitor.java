/*
 * Process-wide singleton that passes connectivity events from NetworkDetector.refresh() on to
 * listeners. Listeners are held through weak references, so the queue does not keep them alive.
 * Each dispatch method walks the queue and calls only the listeners that have not been collected.
 */
package com.tencent.qqlive.mediaplayer.network;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetworkMonitor {
    private static NetworkMonitor instance;
    protected ReferenceQueue<OnNetworkChangeListener> referenceQueue = new ReferenceQueue<>();
    /**
     * Iterating a ConcurrentLinkedQueue does not throw if the queue is modified at the same time;
     * entries added or removed during a dispatch may or may not be seen.
     */
    protected ConcurrentLinkedQueue<WeakReference<OnNetworkChangeListener>> listeners = new ConcurrentLinkedQueue<>();

    protected NetworkMonitor() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }

        return instance;
    }

    protected void onNetworkConnected(APN apn) {
        for (WeakReference<OnNetworkChangeListener> reference : listeners) {
            // get() returns null once the listener has been garbage collected; such entries are
            // skipped, not removed.
            OnNetworkChangeListener listener = reference.get();
            if (listener != null) {
                listener.onConnected(apn);
            }
        }
    }

    protected void onNetworkDisconnected(APN apn) {
        for (WeakReference<OnNetworkChangeListener> reference : listeners) {
            OnNetworkChangeListener listener = reference.get();
            if (listener != null) {
                listener.onDisconnected(apn);
            }
        }
    }

    protected void onNetworkChanged(APN fromApn, APN toApn) {
        for (WeakReference<OnNetworkChangeListener> reference : listeners) {
            OnNetworkChangeListener listener = reference.get();
            if (listener != null) {
                listener.onChanged(fromApn, toApn);
            }
        }
    }

    public interface OnNetworkChangeListener {
        void onConnected(APN apn);

        void onDisconnected(APN apn);

        void onChanged(APN fromApn, APN toApn);
    }
}
