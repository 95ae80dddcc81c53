/*
 * Turns press-and-hold on this button into a recording gesture reported to an OnRecordListener. On
 * a down event the listener decides whether to start; if it agrees, startRecord schedules a
 * repeating update tick and an over-time timeout, and a wake lock is taken. Move events track
 * whether the finger has left an area enlarged around the view. Up or cancel removes both
 * callbacks, reports too-short, finish or cancel, and releases the wake lock. A listener must be
 * set before the first touch, because the handlers call it without a null check.
 */
package com.tencent.component.media.widget;

import android.content.Context;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import zalrenix.CacheSettings;
import zalrenix.RecordTrigger;
import zalrenix.LegacyLogger;

public class RecordButton extends AppCompatButton implements RecordTrigger {
    /**
     * Exposed through getAudioRecordOptions and read at each use, so a change applies to the next
     * tick, timeout or bounds check.
     */
    private final CacheSettings audioRecordOptions = new CacheSettings();
    private RecordTrigger.OnRecordListener recordListener = null;
    private long recordTimeMillis = 0;
    private long startTime = 0;
    private boolean inBounds = true;
    /**
     * True from every fresh down, even when the listener declined to start, until up, cancel or
     * the timeout; ticks, moves and end callbacks all depend on it.
     */
    private volatile boolean pressed = false;
    private boolean tapPending = false;
    private long lastTapTime = 0;
    private int downX;
    private int downY;
    private long doubleTapInterval = 500;
    private PowerManager.WakeLock wakeLock;

    /**
     * Reposts itself every maxCount ms while pressed, so ticks stop once pressed is cleared or the
     * callback is removed.
     */
    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (pressed) {
                recordListener.onRecordUpdate();
                postDelayed(repeatRunnable, audioRecordOptions.maxCount);
            }
        }
    };
    /**
     * Runs once, timeoutMs after startRecord. Clearing pressed here means the later up gives no
     * finish, cancel or too-short callback.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            pressed = false;
            recordListener.onRecordOverTime();
            releaseWakeLock();
        }
    };

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRecord() {
        inBounds = true;
        startTime = System.currentTimeMillis();
        recordTimeMillis = 0;
        // startTime is set above before posting, so getRecordTime measures from this call.
        postDelayed(repeatRunnable, audioRecordOptions.maxCount);
        postDelayed(longPressRunnable, audioRecordOptions.timeoutMs);
    }

    /**
     * startTime is reset to 0 on each fresh down, so this returns 0 unless the listener accepted
     * the start. Example: started at 1000 and read at 1750 gives 750.
     */
    public int getRecordTime() {
        if (startTime == 0) {
            return 0;
        }
        recordTimeMillis = System.currentTimeMillis() - startTime;
        return (int) recordTimeMillis;
    }

    public CacheSettings getAudioRecordOptions() {
        return audioRecordOptions;
    }

    public void setRecordListener(RecordTrigger.OnRecordListener listener) {
        recordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                result = handleActionDown(event);
                // If handleActionDown returns true, the || short-circuits and super never sees the
                // down.
                result = result || super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                handleActionMove(event);
                result = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
                handleActionUp();
                result = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_CANCEL:
                // Clearing inBounds first makes handleActionUp report a cancel, not a finish.
                inBounds = false;
                handleActionUp();
                result = super.onTouchEvent(event);
                break;
            default:
                result = super.onTouchEvent(event);
                break;
        }
        return result;
    }

    /**
     * handle action down
     *
     * @param event the down event
     * @return true to consume the event, false not.
     */
    private boolean handleActionDown(@NonNull MotionEvent event) {
        long now = System.currentTimeMillis();
        // Treated as a fresh press unless a tap is pending and this down comes within
        // doubleTapInterval ms of the previous one.
        if (!tapPending || now - lastTapTime > doubleTapInterval) {
            lastTapTime = now;
            startTime = 0;
            if (recordListener.onStartRecord()) {
                startRecord();
                acquireWakeLock();
            }
            downX = (int) event.getX();
            downY = (int) event.getY();
            pressed = true;
            return false;
        } else {
            lastTapTime = now;
            return true;
        }
    }

    /**
     * handle action move
     *
     * @param event the move event
     */
    private void handleActionMove(@NonNull MotionEvent event) {
        // A move with no press in progress is ignored.
        if (!pressed) {
            return;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // downX and downY are updated at the end of each move, so this 15-pixel threshold compares
        // with the previous move, not with the first down.
        if (Math.abs(x - downX) > 15 || Math.abs(y - downY) > 15) {
            recordListener.onMove();
        }
        int width = getWidth();
        int height = getHeight();
        // the touch area is the view enlarged by the configured ratios on each side
        boolean outOfBounds = x < 0.0 - audioRecordOptions.minSpeed * width
                || x >= width + audioRecordOptions.maxSpeed * width
                || y < 0.0 - audioRecordOptions.lowWaterMark * height
                || y >= height * audioRecordOptions.highWaterMark + height;
        // Example: width 100 and minSpeed 0.5 make x below -50 out of bounds. Only crossings
        // trigger callbacks, not every move outside.
        if (outOfBounds) {
            if (inBounds) {
                recordListener.onMoveOut();
            }
            inBounds = false;
        } else {
            if (!inBounds) {
                recordListener.onMoveIn();
            }
            inBounds = true;
        }
        downX = x;
        downY = y;
    }

    /*
     * handle action up
     */
    private void handleActionUp() {
        if (pressed) {
            removeCallbacks(longPressRunnable);
            removeCallbacks(repeatRunnable);
            // Example: with retryOnError set and intervalMs 1000, releasing inside after 600 ms
            // reports too short. If the listener declined the start, getRecordTime is 0 and the
            // press also counts as too short.
            if (audioRecordOptions.retryOnError && getRecordTime() < audioRecordOptions.intervalMs && inBounds) {
                recordListener.onRecordTooShort();
            } else {
                if (inBounds) {
                    recordListener.onRecordFinish();
                } else {
                    recordListener.onRecordCancel();
                }
            }
        }
        pressed = false;
        releaseWakeLock();
    }

    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            // The tag is this class's canonical name.
            wakeLock = pm.newWakeLock(0x0000001a, getClass().getCanonicalName());
        }
        try {
            wakeLock.acquire();
        } catch (Exception e) {
            LegacyLogger.d("RecordButton", "acquireWakeLock(), " + e.toString());
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            try {
                wakeLock.release();
            } catch (Exception e) {
                LegacyLogger.d("RecordButton", "releaseWakeLock(), " + e.toString());
            }
            // Dropped after release, so the next acquireWakeLock builds a new lock.
            wakeLock = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets go of a lock still held if the view leaves its window mid-press.
        releaseWakeLock();
    }
}
