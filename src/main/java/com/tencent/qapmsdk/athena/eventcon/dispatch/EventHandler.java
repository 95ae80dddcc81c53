/*
 * Serializes event work onto a single looper thread obtained from ThreadManager. EventCon posts
 * messages whose what code selects the task: writing an event to the log, queueing it for realtime
 * upload, flushing the queue, uploading stored events, or deleting a log file. Realtime events
 * collect in a concurrent queue. EventController sends them as one batch when a size, age or
 * immediate condition trips.
 */
package com.tencent.qapmsdk.athena.eventcon.dispatch;

import android.os.Handler;
import android.os.Message;

import com.tencent.qapmsdk.athena.eventcon.event.EventRecord;
import com.tencent.qapmsdk.athena.eventcon.log.EventLogWriter;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.thread.ThreadManager;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Event消息处理器
 */

public class EventHandler implements Handler.Callback {
    private static volatile EventHandler instance;

    private Handler handler;

    private long lastFlushTime = System.currentTimeMillis();
    /**
     * Concurrent because flushEvents(), which EventCon.flushRealtime() calls off the looper
     * thread, can drain it while the handler thread is adding to it.
     */
    private Queue<EventRecord> pendingEvents = new ConcurrentLinkedQueue<EventRecord>();


    private EventHandler() {
        handler = new Handler(ThreadManager.getLooper(), this);
    }

    public static EventHandler getInstance() {
        if (instance == null) {
            synchronized (EventHandler.class) {
                if (instance == null) {
                    instance = new EventHandler();
                }
            }
        }

        return instance;
    }

    /**
     * Returning true for every code, unknown ones included, marks each message as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                EventController.uploadRealtimeEvents(EventStorage.loadEvents());
                break;

            case 1001:
            case 1004: //直接写日志
                EventController.writeEventToFile((EventRecord) msg.obj);
                break;

            case 1003:
                enqueueEvent((EventRecord) msg.obj, msg.arg1 == 1);
                break;

            case 1005:
                flushEvents();
                break;

            case 1006:
                EventLogWriter.getInstance().deleteLog((String) msg.obj);
                break;

            default:
                Logger.INSTANCE.e("QAPM_athena_EventHandler", "can't accept msg.what: " + msg.what);
                break;
        }

        return true;
    }

    public void post(Message msg) {
        handler.sendMessage(msg);
    }

    void flushEvents() {
        ArrayList<EventRecord> events = new ArrayList<EventRecord>();

        // Polls until the queue is empty, so events added during the drain can join this batch.
        while (!pendingEvents.isEmpty()) {
            events.add(pendingEvents.poll());
        }

        EventController.uploadRealtimeEvents(events);

        lastFlushTime = System.currentTimeMillis();
    }

    private void enqueueEvent(EventRecord event, boolean immediate) {
        pendingEvents.offer(event);

        int logSize = pendingEvents.size();
        Logger.INSTANCE.d("QAPM_athena_EventHandler", "log size :" + logSize);
        // Keeps waiting only while there are fewer than 200 events, no more than the realtime
        // period has passed since the last flush, and the event is not immediate. With a 60 s
        // period, an event arriving 61 s after the last flush gives 61000 > 60000 and flushes
        // everything, itself included. The check runs only when an event arrives.
        if (logSize < 200 && ((System.currentTimeMillis() - lastFlushTime) <= EventCon.getInstance().getRealtimePeriod() * 1000L) && !immediate) {
            Logger.INSTANCE.d("QAPM_athena_EventHandler", "go on ");
        } else {
            ArrayList<EventRecord> events = new ArrayList<EventRecord>();

            while (!pendingEvents.isEmpty()) {
                events.add(pendingEvents.poll());
            }

            EventController.uploadRealtimeEvents(events);
            lastFlushTime = System.currentTimeMillis();
        }
    }
}
