/*
 * Owns one MediaSessionCompat per instance, built in the constructor. The session routes media
 * buttons to MediaKeyReceiver through a broadcast PendingIntent and uses a callback from the
 * subclass, run on the main handler. A static weak reference tracks the instance that most
 * recently called activate. getInstance therefore returns null before any activation or after that
 * instance is garbage-collected. Playback state updates, key dispatch, activate and deactivate all
 * act on this same session.
 */
package zalrenix;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.playback.mediasession.MediaKeyReceiver;

import java.lang.ref.WeakReference;

public abstract class MediaSessionBase
{

    @Nullable
    public static MediaSessionBase getInstance()
    {
        return null == currentInstance ? null : currentInstance.get();
    }

    /**
     * The reference is replaced only when it is unset or points to a different instance, so
     * repeated activate calls keep the same WeakReference.
     */
    private static void setInstance(@NonNull MediaSessionBase instance)
    {
        if (null == currentInstance || currentInstance.get() != instance)
        {
            currentInstance = new WeakReference<>(instance);
        }
    }

    /**
     * Being weak, this reference does not by itself keep an instance alive.
     */
    private static WeakReference<MediaSessionBase> currentInstance;


    protected final Context context;
    protected final MediaSessionCompat mediaSession;

    @SuppressWarnings("WeakerAccess")
    public MediaSessionBase(Context context)
    {
        this.context = context;
        // createMediaSession calls the subclass's createCallback during this constructor, before
        // the subclass's field initializers have run, so createCallback must not rely on them.
        mediaSession = createMediaSession(context);
    }

    protected MediaSessionCompat createMediaSession(Context context)
    {

        ComponentName mediaReceiver = new ComponentName(context.getPackageName(),
                MediaKeyReceiver.class.getName());

        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaReceiver);
        // The request code comes from RadioNotificationManager.nextRequestCode().
        // FLAG_CANCEL_CURRENT cancels any matching PendingIntent that already exists before this
        // one is created.
        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(context,
                RadioNotificationManager.getInstance().nextRequestCode(),
                mediaButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        MediaSessionCompat mediaSession = new MediaSessionCompat(context, "MediaSessionManager", mediaReceiver,
                mediaPendingIntent);

        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS |
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);

        mediaSession.setMediaButtonReceiver(mediaPendingIntent);

        // Session callbacks are delivered on the main handler.
        mediaSession.setCallback(createCallback(context), MainThreadUtils.getMainHandler());
        return mediaSession;
    }


    public MediaSessionCompat getMediaSession()
    {
        return mediaSession;
    }

    @MainThread
    public void updatePlaybackState(int state, long currentPosition, float speed)
    {
        // A new builder is made on each call, so only state, position and speed are set; actions
        // and every other field take the builder's defaults.
        PlaybackStateCompat.Builder state0 = new PlaybackStateCompat.Builder();
        state0.setState(state, currentPosition, speed);
        mediaSession.setPlaybackState(state0.build());
    }


    public void dispatchKeyEvent(KeyEvent keyEvent)
    {
        // The event goes through this session's own controller, so it reaches the callback
        // installed in createMediaSession.
        mediaSession.getController().dispatchMediaButtonEvent(keyEvent);
    }


    @MainThread
    public void activate()
    {
        // Registering comes first, so this becomes the instance getInstance returns even when its
        // session is already active.
        setInstance(this);

        // The null check covers a createMediaSession override that returns null.
        if (mediaSession != null && !mediaSession.isActive())
        {
            mediaSession.setActive(true);
        }
        Logger3.debug("MediaSessionManager", "activateMediaSession");
    }

    @MainThread
    public void deactivate()
    {
        // The static reference is left in place, so getInstance can still return this instance
        // after deactivate.
        if (mediaSession != null)
        {
            mediaSession.setActive(false);
        }
        Logger3.debug("MediaSessionManager", "deactivateMediaSession");
    }

    /**
     * Called from the constructor through createMediaSession, and the result must not be null.
     */
    @NonNull
    protected abstract MediaSessionCompat.Callback createCallback(Context context);
}
