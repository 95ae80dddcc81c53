/*
 * Routes action events, keyed by an integer id, to registered listeners and reports each event
 * back at most once as GuidModule request 13. enqueueEvent marks an event as not yet reported and
 * keeps it in a per-id queue of at most ten entries. It then posts a task that calls every current
 * listener's onAction and, when there was at least one listener, sends the report unless it has
 * already gone out. Listeners registered later get the queued events through onCachedAction from
 * dispatchCached, which batches reports for events still unflagged. Both paths read and set
 * dispatchedFlags under its lock, so no event is reported twice.
 */
package zalrenix;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import kcsdkint.ActionEvent;
import kcsdkint.ActionReport;
import kcsdkint.ActionReportList;
import kcsdkint.ActionReportResponse;
import kcsdkint.ResponsePacket;

public abstract class ConchService implements ActionSubscriber {
    /**
     * Listener lists per id; registration, removal, hasListeners and the dispatch loop in
     * enqueueEvent all touch these lists inside synchronized(listeners).
     */
    private Map<Integer, List<ActionListener>> listeners;
    /**
     * Per-id bounded queues created lazily by enqueueEvent with capacity 10 and drained by
     * dispatchCached when a listener registers.
     */
    private Map<Integer, LinkedBlockingQueue<ActionEvent>> pendingQueues;
    private Map<ActionEvent, Boolean> dispatchedFlags;

    public ConchService() {
        this.listeners = new ConcurrentHashMap();
        this.pendingQueues = new ConcurrentHashMap();
        this.dispatchedFlags = new ConcurrentHashMap();
    }

    /**
     * Copies command id and data only when packet is non-null, so a null packet leaves them at
     * ActionReport defaults; both callers here pass result 1.
     */
    public static ActionReport buildEvent(long key, long q, ResponsePacket packet, int error) {
        ActionReport ret = new ActionReport();
        ret.taskId = key;
        ret.taskSeq = q;
        if (packet != null) {
            ret.commandId = packet.commandId;
            ret.commandData = packet.commandData;
        }
        ret.result = error;
        return ret;
    }

    /**
     * Adds the listener unless it is already in the id's list, then replays queued events to it,
     * inline when really is true or posted to HandlerModule as load_cache otherwise. A duplicate
     * registration returns before any replay, and errors are logged rather than thrown.
     */
    private void registerListener(final int i, ActionListener actionListener, boolean really) {
        try {
            synchronized (this.listeners) {
                List<ActionListener> arrayList =
                        (List) this.listeners.get(Integer.valueOf(i));
                // The first listener for an id creates the list inside the lock, so two concurrent
                // registrations cannot each put their own list.
                if (arrayList == null) {
                    arrayList = new ArrayList();
                    this.listeners.put(Integer.valueOf(i), arrayList);
                }
                if (arrayList.contains(actionListener)) {
                    return;
                }
                arrayList.add(actionListener);
            }
            if (really) {
                dispatchCached(i, actionListener);
            } else {
                ServiceLocator.get(HandlerModule.class).post(new Runnable() {
                    @Override
                    public final void run() {
                        ConchService.this.dispatchCached(i, actionListener);
                    }
                }, "load_cache");
            }
        } catch (Throwable th) {
            Logger9.errorWithCause("ConchService", th);
        }
    }

    /**
     * Null when enqueueEvent has never run for this id.
     */
    private LinkedBlockingQueue<ActionEvent> getPendingQueue(int i) {
        try {
            return (LinkedBlockingQueue) this.pendingQueues.get(Integer.valueOf(i));
        } catch (Throwable th) {
            Logger9.errorWithCause("ConchService", th);
            return null;
        }
    }

    /**
     * Drains the id's queue, calling onCachedAction for each event, so a queued event reaches only
     * the listener whose registration drains it. Events whose flag is still false get a result-1
     * report and are flagged, and those reports go out together in one request 13. A null listener
     * or absent queue does nothing.
     */
    private void dispatchCached(int i, ActionListener actionListener) {
        if (actionListener != null) {
            try {
                LinkedBlockingQueue pendingQueue = getPendingQueue(i);
                if (pendingQueue != null) {
                    ActionReportList updateMessage = new ActionReportList();
                    updateMessage.reports = new ArrayList();
                    while (true) {
                        ActionEvent actionEvent = (ActionEvent) pendingQueue.poll();
                        if (actionEvent == null) {
                            break;
                        }
                        // A throwing listener is logged and the loop goes on, so later events are
                        // still drained.
                        try {
                            actionListener.onCachedAction(i, actionEvent.taskId, actionEvent.taskSeq, actionEvent.packet);
                        } catch (Throwable th) {
                            Logger9.errorWithCause("ConchService", th);
                        }
                        // Checked under the flag lock: an event already reported by enqueueEvent's
                        // task adds nothing to this batch.
                        synchronized (this.dispatchedFlags) {
                            if (this.dispatchedFlags.containsKey(actionEvent) && !this.dispatchedFlags.get(actionEvent).booleanValue()) {
                                ActionReport buildEvent = buildEvent(actionEvent.taskId, actionEvent.taskSeq, actionEvent.packet, 1);
                                updateMessage.reports.add(buildEvent);
                                this.dispatchedFlags.put(actionEvent, Boolean.valueOf(true));
                            }
                        }
                    }
                    // No request when every drained event had been reported already.
                    if (updateMessage.reports.size() > 0) {
                        ServiceLocator.get(GuidModule.class).sendRequest(13, updateMessage, new ActionReportResponse(), 2, null);
                    }
                }
            } catch (Throwable th) {
            }
        }
    }

    public void addListener(int i, ActionListener actionListener) {
        registerListener(i, actionListener, false);
    }

    @Override
    public final void addListeners(List<Integer> list, ActionListener actionListener) {
        // A null or empty list registers nothing.
        if (list != null && list.size() != 0) {
            for (Integer intValue : list) {
                addListener(intValue.intValue(), actionListener);
            }
        }
    }

    @Override
    public void removeListener(int i, ActionListener actionListener) {
        synchronized (this.listeners) {
            List list = (List) this.listeners.get(Integer.valueOf(i));
            if (list == null || !list.contains(actionListener)) {
            } else {
                list.remove(actionListener);
            }
        }
    }

    @Override
    public final void addListenersOnThread(List<Integer> list, ActionListener actionListener) {
        if (list != null && list.size() != 0) {
            for (Integer intValue : list) {
                // On the main thread the replay is posted to the handler; on any other thread it
                // runs inline before this method returns.
                if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
                    registerListener(intValue.intValue(), actionListener, false);
                } else {
                    registerListener(intValue.intValue(), actionListener, true);
                }
            }
        }
    }

    /**
     * Always returns true; a failure while queueing is logged and the listener task is still
     * posted.
     */
    public final boolean enqueueEvent(final int i, final ActionEvent actionEvent) {
        synchronized (this.dispatchedFlags) {
            // Only the first enqueue of an equal event sets false, so enqueueing an event again
            // after it was reported does not reset its flag.
            if (!this.dispatchedFlags.containsKey(actionEvent)) {
                this.dispatchedFlags.put(actionEvent, Boolean.valueOf(false));
            }
        }
        try {
            LinkedBlockingQueue linkedBlockingQueue;
            synchronized (this.pendingQueues) {
                linkedBlockingQueue = (LinkedBlockingQueue) this.pendingQueues.get(Integer.valueOf(i));
                if (linkedBlockingQueue == null) {
                    linkedBlockingQueue = new LinkedBlockingQueue(10);
                    this.pendingQueues.put(Integer.valueOf(i), linkedBlockingQueue);
                }
            }
            // An event already in the queue is not added again. When the queue is full the head is
            // dropped and the new event offered, so an eleventh event evicts the oldest.
            if (!linkedBlockingQueue.contains(actionEvent) && !linkedBlockingQueue.offer(actionEvent)) {
                linkedBlockingQueue.poll();
                linkedBlockingQueue.offer(actionEvent);
            }
        } catch (Throwable th) {
            Logger9.errorWithCause("ConchService", th);
        }
        ServiceLocator.get(HandlerModule.class).post(new Runnable() {
            @Override
            public final void run() {
                // Listeners run while holding the listeners lock, so registration and removal on
                // other threads wait for the loop to finish.
                synchronized (ConchService.this.listeners) {
                    try {
                        List list = (List) ConchService.this.listeners.get(Integer.valueOf(i));
                        // With no listener the task ends here, leaving the event queued for a
                        // later listener and unreported.
                        if (list == null || list.size() == 0) {
                            return;
                        } else {
                            for (ActionListener listener : (List<ActionListener>) list) {
                                listener.onAction(i, actionEvent.taskId, actionEvent.taskSeq, actionEvent.packet);
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                try {
                    synchronized (ConchService.this.dispatchedFlags) {
                        // An event already reported, for example by dispatchCached, gets neither a
                        // second report nor the EventReporter call.
                        if (ConchService.this.dispatchedFlags.get(actionEvent).booleanValue()) {
                            return;
                        }
                        ActionReportList updateMessage = new ActionReportList();
                        updateMessage.reports = new ArrayList();
                        ActionReport buildEvent = ConchService.buildEvent(actionEvent.taskId, actionEvent.taskSeq, actionEvent.packet, 1);
                        updateMessage.reports.add(buildEvent);
                        ServiceLocator.get(GuidModule.class).sendRequest(13, updateMessage, new ActionReportResponse(), 2, null);
                        // Flagged inside the lock right after sending; the event stays queued, so
                        // a later listener still receives it through onCachedAction but without a
                        // new report.
                        ConchService.this.dispatchedFlags.put(actionEvent, Boolean.valueOf(true));
                    }
                    ServiceLocator.get(EventReporter.class).report(410016, String.valueOf(i));
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
        }, "load_cache");
        return true;
    }

    /**
     * True only when the id maps to a non-empty list.
     */
    public final boolean hasListeners(int i) {
        synchronized (this.listeners) {
            if (!this.listeners.containsKey(Integer.valueOf(i)) || this.listeners.get(Integer.valueOf(i)) == null || ((List) this.listeners.get(Integer.valueOf(i))).size() <= 0) {
                return false;
            }
            return true;
        }
    }
}
