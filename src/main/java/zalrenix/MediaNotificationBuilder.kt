/*
 * Builds one media-style playback notification on the "audio_play" channel by changing a single
 * NotificationCompat.Builder in place. Construction makes default previous, play and next actions.
 * attachSession then links the session token and adds the actions, cancel intent and icons.
 * updateMetadata, updateLargeIcon and updatePlaybackActions each change part of the same builder,
 * and build() turns whatever has been set so far into a Notification. The compact view shows two
 * of the three actions, or only the play action after resetActions.
 */
package zalrenix

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.support.v4.media.app.MediaStyleWorkaroundForHuaweiDevicesCrash
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver
import com.tencent.radio.R
import com.tencent.radio.common.notification.RadioNotificationManager

class MediaNotificationBuilder(private val context: Context) {
    private val mediaStyle: MediaStyleWorkaroundForHuaweiDevicesCrash
    private var nextAction: NotificationCompat.Action
    private var playAction: NotificationCompat.Action
    private var prevAction: NotificationCompat.Action
    /**
     * This builder is shared by every method and its state builds up. attachSession appends
     * actions without clearing them, so it is meant to be called once.
     */
    private val builder: NotificationCompat.Builder = NotificationCompat.Builder(this.context, "audio_play")

    init {
        this.mediaStyle = MediaStyleWorkaroundForHuaweiDevicesCrash()
        this.playAction = NotificationCompat.Action(R.drawable.radio_notification_play_selector, this.context.getString(R.string.play), MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, 4))
        this.nextAction = NotificationCompat.Action(R.drawable.radio_notification_next_selector, this.context.getString(R.string.desc_next_button), MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, 32))
        this.prevAction = NotificationCompat.Action(R.drawable.radio_notification_prev_selector, this.context.getString(R.string.desc_prev_button), MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, 16))
    }

    fun attachSession(sessionToken: MediaSessionCompat.Token): MediaNotificationBuilder {
        RadioNotificationManager.getInstance()
        // The priority is set only from API 16 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
        }

        // The controller is used only to get the session activity as the content intent.
        val mediaController = MediaControllerCompat(context, sessionToken)
        // The broadcast is limited to this app's package, and FLAG_INCLUDE_STOPPED_PACKAGES lets
        // it reach the app even when the app is in the stopped state.
        val cancelIntent = Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_cancel")
        cancelIntent.setPackage(RadioContext.getInstance().application.packageName)
        cancelIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        // An existing PendingIntent with the same request code is updated rather than duplicated.
        val cancelPendingIntent = PendingIntent.getBroadcast(
            AppContext.getInstance().application,
            RadioNotificationManager.getInstance().nextRequestCode(),
            cancelIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // This is the default large icon until updateLargeIcon sets another. The cast throws if
        // the resource is not a BitmapDrawable.
        val drawable = RadioUtil.getAppResources().getDrawable(R.drawable.minibar_bg_defaultdiagram_light) as BitmapDrawable
        // Indices 1 and 2 refer to the order of the actions added below: prev is 0, play is 1 and
        // next is 2.
        mediaStyle
            .setMediaSession(sessionToken)
            .setShowActionsInCompactView(1, 2)
            .setShowCancelButton(true)

        // Swiping the notification away fires the cancel broadcast, and setOnlyAlertOnce keeps
        // reposts from alerting again.
        builder.addAction(prevAction)
            .addAction(playAction)
            .addAction(nextAction)
            .setContentIntent(mediaController.getSessionActivity())
            .setDeleteIntent(cancelPendingIntent)
            .setStyle(mediaStyle)
            .setLargeIcon(drawable.bitmap)
            .setSmallIcon(R.drawable.logo_small_36)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
        return this
    }

    fun resetActions() {
        // mActions is the builder's own list. After clearing it, play is the only action, so the
        // compact indices must be reset to 0, because 1 and 2 would now point past the end.
        builder.mActions.clear()
        builder.addAction(playAction)
        mediaStyle.setShowActionsInCompactView(0)
    }

    fun updateLargeIcon(bitmap: Bitmap?) {
        // A null bitmap keeps whatever icon was set before.
        bitmap?.let {
            builder.setLargeIcon(bitmap)
        }
    }

    fun updateMetadata(albumName: String, playName: String) {
        val cancelIntent = Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_cancel")
        cancelIntent.setPackage(RadioContext.getInstance().application.packageName)
        cancelIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        val cancelPendingIntent = PendingIntent.getBroadcast(
            AppContext.getInstance().application,
            RadioNotificationManager.getInstance().nextRequestCode(),
            cancelIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // attachSession set the delete intent, and this sets the style's cancel button intent,
        // using a new request code from nextRequestCode().
        mediaStyle.setCancelButtonIntent(cancelPendingIntent)
        // The album name becomes the content text and ticker, and the play name becomes the title,
        // which is the reverse of the parameter order.
        builder.setContentText(albumName)
            .setContentTitle(playName)
            .setTicker(albumName)
    }

    fun updatePlaybackActions(state: Int) {
        // When hasAbility(2) is false, the icon is greyed out but the action still carries its
        // pending intent. The same holds for next with hasAbility(4).
        val prevIcon = if (PlayControllerImpl.getInstance().hasAbility(2)) R.drawable.radio_notification_prev_selector else R.drawable.ic_pre_pressed_gary48
        prevAction = NotificationCompat.Action(prevIcon, context.getString(R.string.desc_prev_button), MediaButtonReceiver.buildMediaButtonPendingIntent(context, 16))
        val nextIcon = if (PlayControllerImpl.getInstance().hasAbility(4)) R.drawable.radio_notification_next_selector else R.drawable.ic_next_pressed_gary48
        nextAction = NotificationCompat.Action(nextIcon, context.getString(R.string.desc_next_button), MediaButtonReceiver.buildMediaButtonPendingIntent(context, 32))
        // State 3 switches to the pause action, and states 1 and 2 switch to play. Any other state
        // keeps the play action from the previous call.
        if (state == 3) {
            playAction = NotificationCompat.Action(R.drawable.radio_notification_stop_selector, context.getString(R.string.pause), MediaButtonReceiver.buildMediaButtonPendingIntent(context, 2))
        } else if (state == 2 || state == 1) {
            playAction = NotificationCompat.Action(R.drawable.radio_notification_play_selector, context.getString(R.string.play), MediaButtonReceiver.buildMediaButtonPendingIntent(context, 4))
        }
        // Clearing and re-adding in the order prev, play, next keeps compact indices 1 and 2
        // pointing at play and next.
        val savedActions = builder.mActions
        savedActions.clear()
        builder.addAction(prevAction)
        builder.addAction(playAction)
        builder.addAction(nextAction)
        mediaStyle.setShowActionsInCompactView(1, 2)
    }

    /**
     * Building does not reset the builder, so later updates start from the current content.
     */
    fun build(): Notification {
        return this.builder.build()
    }
}
