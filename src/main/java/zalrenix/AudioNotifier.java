package zalrenix;

import androidx.core.app.NotificationManagerCompat;

/**
 * State of the playback notification as the player broadcasts report it: 1 playing, 3 paused or
 * stopped. The notification's cancel button suppresses it until playback starts again; refresh
 * then takes the posted notification (id 1, the media session's) away.
 */
public class AudioNotifier
{
    public static final int STATE_PLAYING = 1;

    public static final int STATE_STOPPED = 3;

    private static final int NOTIFICATION_ID = 1;

    private static final AudioNotifier INSTANCE = new AudioNotifier();

    private volatile int state = STATE_STOPPED;

    private volatile boolean suppressed;

    private volatile boolean showing;

    public static AudioNotifier getInstance()
    {
        return INSTANCE;
    }

    public void setState(int state)
    {
        int previous = this.state;
        this.state = state;
        if (state == STATE_PLAYING && previous != STATE_PLAYING)
        {
            suppressed = false;
        }
        if (state == STATE_PLAYING && !suppressed)
        {
            showing = true;
        }
    }

    public int getState()
    {
        return state;
    }

    public void setSuppressed(boolean suppressed)
    {
        this.suppressed = suppressed;
    }

    /** True while the notification is up for a playing program and not cancelled by the user. */
    public boolean isShowing()
    {
        return showing && !suppressed;
    }

    public void refresh()
    {
        if (suppressed)
        {
            NotificationManagerCompat.from(RadioContext.getInstance().getContext()).cancel(NOTIFICATION_ID);
            showing = false;
        }
    }
}
