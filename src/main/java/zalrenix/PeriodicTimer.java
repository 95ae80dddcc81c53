/*
 * Counts down millisInFuture on a Handler, calling onTick about every countDownInterval and
 * onFinish when the time is up. start, cancel and each tick are messages to that handler (1 start,
 * 2 tick, 3 cancel), so they run in order on the handler's thread and share endTime and cancelled.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PeriodicTimer
{
    private final long millisInFuture;
    private final long countDownInterval;
    private long endTime;
    private boolean cancelled = false;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the timer must be
     * built on a thread that has one, and callbacks run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    // A non-positive duration finishes at once, with no tick.
                    if (millisInFuture <= 0L)
                    {
                        onFinish();
                        return;
                    }
                    // Restarting recomputes endTime and clears cancelled, so a cancelled timer can
                    // be started again.
                    endTime = (SystemClock.elapsedRealtime() + millisInFuture);
                    cancelled = false;
                    handler.sendMessage(handler.obtainMessage(2));
                    return;
                case 2:
                    long millisLeft = endTime - SystemClock.elapsedRealtime();
                    if (millisLeft <= 0L)
                    {
                        onFinish();
                        return;
                    }
                    // With less than one interval left, no tick is sent; it waits out the
                    // remainder and then finishes.
                    if (millisLeft < countDownInterval)
                    {
                        sendMessageDelayed(obtainMessage(2), millisLeft);
                        return;
                    }
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    long delay;
                    // The next delay targets one interval after this tick began. If onTick
                    // overran, whole intervals are added until the delay is non-negative: interval
                    // 1000 with a 2500 ms onTick gives -1500, then -500, then 500.
                    for (delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime(); delay < 0L; delay += countDownInterval) { }
                    if (!cancelled)
                    {
                        sendMessageDelayed(obtainMessage(2), delay);
                    }
                    return;
                case 3:
                    // Drops queued ticks; cancelled also stops the reschedule at the end of a
                    // tick.
                    handler.removeMessages(2);
                    cancelled = true;
                    return;
            }
        }
    };

    public PeriodicTimer(long millisInFuture, long countDownInterval)
    {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onFinish();

    public abstract void onTick(long paramLong);

    public final void cancel()
    {
        handler.sendMessage(handler.obtainMessage(3));
    }

    public final void start()
    {
        handler.sendMessage(handler.obtainMessage(1));
    }
}
