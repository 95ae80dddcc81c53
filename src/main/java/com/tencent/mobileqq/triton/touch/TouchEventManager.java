/*
 * Turns Android MotionEvents into TTTouchEvents snapshots and hands batches of them to native
 * code. onTouchEvent mutates one live set of touches and changedTouches, and recordAction enqueues
 * a copy stamped with a time relative to baseTimeMillis. flush then drains the queue under the
 * lock and calls nativeOnTouch with the engine's native handle outside it. Alongside this, a
 * primary down followed by an up at nearly the same pixel is kept as a tap, and the last ten taps
 * can be serialized. The queue and tap history are guarded by this object's monitor, but
 * onTouchEvent itself is not synchronized.
 */
package com.tencent.mobileqq.triton.touch;

import android.view.MotionEvent;

import com.tencent.mobileqq.triton.engine.TTEngine;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class TouchEventManager {

    /**
     * Start coordinates are raw pixels, not divided by scale. The current coordinates and the
     * wall-clock time are filled in only when the up qualifies as a tap.
     */
    static class TapRecord {
        public float startX;
        public float startY;
        public float currentX;
        public float currentY;
        public long timeMillis;

        public TapRecord(float sx, float sy) {
            this.startX = sx;
            this.startY = sy;
        }
    }

    /**
     * Live touch state reused across events. recordAction queues currentEvents.copy() rather than
     * this object, so later edits here are kept apart from what was queued.
     */
    private TTTouchEvents currentEvents = new TTTouchEvents();
    private ArrayList<TTTouchEvents> pendingEvents = new ArrayList<>();
    private Queue<TapRecord> recentTaps = new LinkedList<>();
    private TapRecord pendingTap;
    /**
     * Divisor from MotionEvent pixels to the coordinates sent to native code. For example, with
     * scale 2, x = 300 becomes 150.
     */
    private float scale;
    private TTEngine engine;

    private long baseTimeMillis;

    public TouchEventManager(TTEngine engine,  float scale) {
        this.engine = engine;
        this.scale = scale;
    }

    /**
     * The action is written onto the live state first. Only the queued copy has pointer down/up
     * rewritten to plain down/up, so native code never sees the pointer variants.
     */
    private void recordAction(int action) {
        TTTouchEvents e = this.currentEvents;
        e.action = action;
        TTTouchEvents currentEvent = e.copy();
        if (currentEvent.action == MotionEvent.ACTION_POINTER_DOWN) {
            currentEvent.action =  MotionEvent.ACTION_DOWN;
        }else if (currentEvent.action == MotionEvent.ACTION_POINTER_UP) {
            currentEvent.action =  MotionEvent.ACTION_UP;
        }
        enqueue(currentEvent);
    }

    /**
     * Accepts the up only if it lies within 1 pixel of the down on both axes. For example, a down
     * at (100, 200) and an up at (101.5, 200) is rejected because the x distance is 1.5.
     */
    private synchronized void recordTap(MotionEvent event) {
        if (event == null) return;
        TapRecord pt = this.pendingTap;
        if(pt == null) return;
        int upIndex = event.getActionIndex();
        if (Math.abs(event.getX(upIndex) - pt.startX) > 1 ||
                Math.abs(event.getY(upIndex) - pt.startY) > 1) {
            return;
        }
        pt.currentX = event.getX(upIndex);
        pt.currentY = event.getY(upIndex);
        pt.timeMillis = System.currentTimeMillis();
        this.recentTaps.offer(pt);
        // Caps the history at ten taps by dropping the oldest.
        if (this.recentTaps.size() > 10) {
            this.recentTaps.poll();
        }
    }

    /**
     * Returns null rather than an empty list when nothing is queued. It copies the list and then
     * clears it, so events enqueued later go into the next batch.
     */
    private synchronized ArrayList<TTTouchEvents> drainEvents() {
        ArrayList<TTTouchEvents> events = null;
        if (!pendingEvents.isEmpty()) {
            events = new ArrayList<>(pendingEvents);
            pendingEvents.clear();
        }
        return events;
    }

    /**
     * Not synchronized, so the native call runs without holding the lock that enqueue needs.
     */
    public void flush() {
        ArrayList<TTTouchEvents> events = drainEvents();
        if (events != null && !events.isEmpty()) {
            this.nativeOnTouch(engine.getNativeHandle(), events);
        }
    }

    public synchronized void enqueue(TTTouchEvents events) {
        // Stamps the time at queue time, in milliseconds since baseTimeMillis.
        events.timeStamp = System.currentTimeMillis() - baseTimeMillis;
        pendingEvents.add(events);
    }

    public native void nativeOnTouch(long instanceId, ArrayList<TTTouchEvents> events);

    /**
     * Always returns true, so every event is reported as handled, including actions in the default
     * branch.
     */
    public boolean onTouchEvent(MotionEvent event) {
        //获取矢量手势真正的触摸点位
        int actionIndex = event.getActionIndex();
        int touchIdentifier = event.getPointerId(actionIndex);
        float actionX = event.getX(actionIndex) / this.scale;
        float actionY = event.getY(actionIndex) / this.scale;
        int actionMasked = event.getActionMasked();
        // Clear pending changed touches
        currentEvents.changedTouches.clear();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                //多指的actionIndex会大于0的
                Touch t = new Touch(touchIdentifier, actionX, actionY);
                currentEvents.touches.add(t);
                currentEvents.changedTouches.add(t);
                recordAction(actionMasked);
                // Only the first finger's down starts a tap candidate, and it uses unscaled
                // coordinates to match the check in recordTap.
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    this.pendingTap = new TapRecord(event.getX(actionIndex), event.getY(actionIndex));
                }
                return true;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Find out which is the touch with this touchIdentifier
                int removeIndex = actionIndex;
                for (int i = 0; i < currentEvents.touches.size(); i++) {
                    Touch t = currentEvents.touches.get(i);
                    if (t.identifier == touchIdentifier) {
                        currentEvents.changedTouches.add(t);
                        removeIndex = i;
                        break;
                    }
                }
                if (currentEvents.touches.size() > 0 && currentEvents.touches.size() > removeIndex) {
                    currentEvents.touches.remove(removeIndex);
                }
                recordAction(actionMasked);
                return true;
            }

            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int identifier = event.getPointerId(i);
                    for (int k = 0; k < currentEvents.touches.size(); k++) {
                        Touch t = currentEvents.touches.get(k);
                        if (t.identifier == identifier) {
                            float screenX = event.getX(i)/this.scale;
                            float screenY = event.getY(i)/this.scale;
                            // A pointer counts as changed only if it moved at least 0.01 in scaled
                            // units on either axis.
                            if (Math.abs(t.screenX - screenX) >= 0.01f || Math.abs(t.screenY - screenY) >= 0.01f) {
                                t.updatePosition(screenX, screenY);
                                currentEvents.changedTouches.add(t);
                            }
                        }
                    }
                }
                // Only send a move when some touch actually moved
                if (currentEvents.changedTouches.size() > 0) {
                    recordAction(actionMasked);
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                // Add every touch into changed touches array, and clear all touches
                currentEvents.changedTouches.addAll(currentEvents.touches);
                currentEvents.touches.clear();
                recordAction(actionMasked);
                return true;

            case MotionEvent.ACTION_UP:
                // Find the lifted touch, then clear all touches
                for (int i = 0; i < currentEvents.touches.size(); i++) {
                    Touch t = currentEvents.touches.get(i);
                    if (t.identifier == touchIdentifier) {
                        currentEvents.changedTouches.add(t);
                        break;
                    }
                }
                // The last finger lifting ends the gesture, so every remaining touch is dropped,
                // not just the matched one.
                currentEvents.touches.clear();
                recordAction(actionMasked);
                // Runs after recordAction. It checks the distance against pendingTap, which is set
                // by the last primary down.
                recordTap(event);
                return true;

            default:
                return true;
        }
    }

    /**
     * Produces "[[startX,startY,currentX,currentY,timeMillis],...]" with the oldest tap first, or
     * "[]" when there is no history.
     */
    public synchronized String serializeTaps() {
        StringBuilder b = new StringBuilder();
        b.append('[');
        boolean isFirst = true;
        for (TapRecord r : this.recentTaps) {
            if (!isFirst) {
                b.append(',');
            }
            isFirst = false;
            b.append('[');
            b.append(r.startX);
            b.append(',');
            b.append(r.startY);
            b.append(',');
            b.append(r.currentX);
            b.append(',');
            b.append(r.currentY);
            b.append(',');
            b.append(r.timeMillis);
            b.append("]");
        }
        b.append("]");
        return b.toString();
    }

    public synchronized void reset() {
        currentEvents.touches.clear();
        currentEvents.changedTouches.clear();
        pendingEvents.clear();
        recentTaps.clear();
    }
}
