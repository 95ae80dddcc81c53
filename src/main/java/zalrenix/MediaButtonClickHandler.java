/*
 * Turns media button intents into MediaSessionCompat transport callbacks. Key-down events for
 * next, previous, play, stop and pause go straight to the matching callback. Key-up events of the
 * headset hook or play/pause key are counted by handleClick instead. A burst of such clicks
 * becomes a single, double or triple click hook, either after 500 ms with no further click or at
 * once on the third click. handleClick and clickRunnable share lastClickTime and clickCount, and
 * the runnable is posted to the main thread.
 */
package zalrenix;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

public abstract class MediaButtonClickHandler extends MediaSessionCompat.Callback
{
    /**
     * Uptime in milliseconds of the previous counted click; it is 0 after a reset.
     */
    private long lastClickTime = 0;
    /**
     * Number of clicks in the current burst, from 1 to 3.
     */
    private int clickCount = 0;

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent)
    {
        KeyEvent event = mediaButtonEvent.getParcelableExtra(
                Intent.EXTRA_KEY_EVENT);
        // An intent with no key event returns false, which reports it as not handled.
        if (event != null)
        {

            Logger3.info("HeadsetStateMachine",
                    "onKeyEvent " + actionName(event.getAction()) + " keyCode:"
                            + KeyEvent.keyCodeToString(event.getKeyCode()));
            if (event.getAction() == KeyEvent.ACTION_DOWN)
            {
                switch (event.getKeyCode())
                {
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        onSkipToNext();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        onSkipToPrevious();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        onPlay();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        onStop();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        onPause();
                        break;
                }
            }
            else if (event.getAction() == KeyEvent.ACTION_UP)
            {
                // The hook and play/pause keys count on release, not on press.
                switch (event.getKeyCode())
                {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        handleClick();
                        break;
                }
            }
            // Any key event is reported as handled, including key codes that no branch reacts to.
            return true;
        }
        return false;
    }

    private String actionName(int action)
    {
        switch (action)
        {
            case KeyEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case KeyEvent.ACTION_UP:
                return "ACTION_UP";
            default:
                return "unknown-" + action;
        }
    }

    /**
     * 单击，默认交给{@link #onSingleClickEnd()}处理
     */
    protected void onSingleClick()
    {
        onSingleClickEnd();
    }

    /**
     * 双击，默认是播放下一个节目
     */
    protected void onDoubleClick()
    {
        onSkipToNext();
    }

    /**
     * 连续点三下触发的事件，默认是播放上一个
     */
    protected void onTriplePress()
    {
        onSkipToPrevious();
    }

    /**
     * Does nothing by default. A single click ends here unless a subclass overrides this method or
     * onSingleClick.
     */
    protected void onSingleClickEnd()
    {

    }


    /**
     * Runs once 500 ms pass with no further click and dispatches on the count. For any other count
     * it only resets.
     */
    private final Runnable clickRunnable = () ->
    {
        if (clickCount == 1)
        {
            onSingleClick();
        }
        else if (clickCount == 2)
        {
            onDoubleClick();
        }
        else if (clickCount == 3)
        {
            onTriplePress();
        }

        resetClickState();
    };


    private void resetClickState()
    {
        clickCount = 0;
        lastClickTime = 0;
    }

    private void handleClick()
    {
        long now = SystemClock.uptimeMillis();

        // Clicks less than 500 ms apart extend the burst. For example, clicks at 1000, 1300 and
        // 1700 give counts 1, 2 and 3, while a click at 1600 after one at 1000 starts again at 1.
        if (now - lastClickTime < 500)
        {
            clickCount++;
        }
        else
        {
            clickCount = 1;
        }

        lastClickTime = now;

        // Cancelling the pending runnable makes each click restart the 500 ms wait, so only the
        // final count of a burst is dispatched.
        MainThreadUtils.removeFromMain(clickRunnable);

        // The third click fires right away without waiting. The reset that follows means
        // clickCount never goes above 3.
        if (clickCount < 3)
        {
            MainThreadUtils.postDelayedToMain(clickRunnable, 500);
        }
        else if (clickCount == 3)
        {
            onTriplePress();
            resetClickState();
        }
    }
}
