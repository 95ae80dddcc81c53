package zalrenix;

import android.view.KeyEvent;

/**
 * Media keys received while a show plays: transport keys act on the player when pressed, and
 * play/pause or the headset button toggles playback when released.
 */
public final class PlayerKeyController
{
    private static final PlayerKeyController INSTANCE = new PlayerKeyController();

    public static PlayerKeyController getInstance()
    {
        return INSTANCE;
    }

    private PlayerKeyController()
    {
    }

    public boolean handleKeyEvent(KeyEvent event)
    {
        PlayControllerImpl player = PlayControllerImpl.getInstance();
        int action = event.getAction();
        switch (event.getKeyCode())
        {
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                if (action == KeyEvent.ACTION_DOWN) player.playNext(true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                if (action == KeyEvent.ACTION_DOWN) player.playPrevious(true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (action == KeyEvent.ACTION_DOWN) player.pause(true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (action == KeyEvent.ACTION_DOWN) player.resume(true);
                return true;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (action == KeyEvent.ACTION_UP)
                {
                    if (player.getPlayState((String) null) == 1) player.pause(true); else player.resume(true);
                }
                return true;
            default:
                return false;
        }
    }
}
