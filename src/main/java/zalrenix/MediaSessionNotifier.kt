/*
 * Keeps the playback notification in step with a MediaControllerCompat and with commands from
 * CommandDispatcher, and reposts it under one id. Init registers both listeners, attaches the
 * session and seeds actions and metadata from the controller's current state. A playback change
 * rebuilds the actions and notifies only when the state differs from the last one and is 1, 2 or
 * 3. While playing, the same Notification is also passed to AudioPlayerProxy for foreground.
 * Metadata or art changes, and command 7, refresh the text and repost.
 */
package zalrenix

import EVBEBEX.BroadcastInfo
import android.graphics.Bitmap
import android.app.Notification
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat

open class MediaSessionNotifier(private val controller: MediaControllerCompat): MediaControllerCompat.Callback(), CommandDispatcher.CommandListener {
    companion object {
        protected const val NOTIFICATION_ID = 1
        protected const val TAG = "MediaSessionCallback"
    }

    protected val notificationBuilder: MediaNotificationBuilder
    protected var notificationId: Int
    protected val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(RadioContext.getInstance().application)

    private var largeIcon: Bitmap? = null
    private var lastMetadataKey = ""
    /**
     * Starting at 0 means the first active state always counts as a change. For example, state 3
     * from 0 rebuilds, notifies and goes to the foreground.
     */
    private var lastState = 0

    init {
        this.notificationId = NOTIFICATION_ID
        CommandDispatcher.getInstance().registerListener(this, false)
        controller.registerCallback(this)
        this.largeIcon = null
        this.lastMetadataKey = ""
        this.notificationBuilder = MediaNotificationBuilder(RadioContext.getInstance().application)
        this.notificationBuilder.attachSession(controller.sessionToken)
        val playbackState = controller.playbackState
        if (playbackState != null) {
            this.notificationBuilder.updatePlaybackActions(playbackState.state)
        }
        updateMetadata(controller.metadata)
    }

    override fun onPlaybackStateChanged(playState: PlaybackStateCompat) {
        super.onPlaybackStateChanged(playState)
        // If state 3 arrives twice in a row, the second call builds nothing, so notification is
        // null and postForeground is skipped.
        val notification = if (isStateChanged(playState, lastState) &&
            isActiveState(playState)
        ) {
            notificationBuilder.updatePlaybackActions(playState.state)
            notificationBuilder.build().apply {
                notificationManager.notify(notificationId, this)
                Logger.debug(TAG, "state change and notify : " + playState.state)
            }
        } else {
            null
        }
        // This is recorded even for inactive states. For example, after 3, then 6, then 3, the
        // last 3 counts as a change again.
        lastState = playState.state
        if (lastState == PlaybackStateCompat.STATE_PLAYING) {
            notification?.let {
                postForeground(it)
            }
        } else {
            Logger.debug(TAG, "stop playing: $lastState")
        }
    }

    fun showNotification() {
        // This builds from the current builder content whatever the playback state is.
        AudioPlayerProxy.getInstance().makeForeground(notificationId, notificationBuilder.build())
    }

    protected open fun postForeground(notification: Notification?) {
        if (notification != null) {
            AudioPlayerProxy.getInstance().makeForeground(this.notificationId, notification)
        }
    }

    open fun startForeground() {
        AudioPlayerProxy.getInstance().setForegroundEnabled(true)
    }

    open fun stopForeground() {
        AudioPlayerProxy.getInstance().setForegroundEnabled(false)
    }

    private fun isActiveState(compat: PlaybackStateCompat): Boolean {
        return compat.state == 3 || compat.state == 2 || compat.state == 1
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat) {
        super.onMetadataChanged(metadata)
        if (updateMetadata(metadata)) {
            val playbackState = controller.playbackState
            if (playbackState != null && isActiveState(playbackState)) {
                this.notificationManager.notify(this.notificationId, this.notificationBuilder.build())
                Logger.debug(TAG, "meta change and notify ")
            }
        }
    }

    private fun isStateChanged(compat: PlaybackStateCompat, i: Int): Boolean {
        return compat.state != i
    }

    fun updateMetadata(metadata: MediaMetadataCompat?): Boolean {
        var changed = false
        metadata?.let {
            val title = metadata.getString("android.media.metadata.TITLE") ?: ""
            val album = metadata.getString("android.media.metadata.ALBUM") ?: ""
            val bitmap = metadata.getBitmap("android.media.metadata.ART")
            // An art-less update keeps the previous icon, and only a different bitmap counts as an
            // icon change.
            val largeIconChanged = bitmap != null && bitmap != largeIcon
            if (largeIconChanged) {
                notificationBuilder.updateLargeIcon(bitmap)
                largeIcon = bitmap
            }
            val metadataKey = title + album
            // When both title and album are missing, the update never counts as a change, and the
            // notification text stays as it was.
            val metadataChanged = !TextUtils.isEmpty(metadataKey) && metadataKey != lastMetadataKey
            if (metadataChanged) {
                lastMetadataKey = metadataKey
                notificationBuilder.updateMetadata(album, title)
            }
            // This is true if either the text or the icon changed, which is what lets
            // onMetadataChanged repost.
            changed = metadataChanged or largeIconChanged
        }
        return changed
    }

    override fun onDispatchCommand(cmd: Int, data: Bundle?) {
        when (cmd) {
            7 -> {
                val broadcastInfo = data?.get("KEY_BRAODCAST_INFO") as BroadcastInfo?
                val playProgram = PlayControllerImpl.getInstance().getPlayProgram()
                // The update only proceeds when the broadcast in the bundle belongs to the program
                // playing now, compared by container id.
                if (broadcastInfo == null || playProgram == null || !TextUtils.equals(playProgram.getContainerID(), broadcastInfo.broadcastId)) {
                    Logger.warn(TAG, "onDispatchCommand error cmd=CMD_UPDATE_LIVE_BROADCAST_SHOW")
                    return
                }
                // Only the title and album are read by updateMetadata, and there is no art here,
                // so the icon is unchanged.
                updateMetadata(MediaMetadataCompat.Builder()
                    .putString("android.media.metadata.TITLE", playProgram.getPlayName())
                    .putString("android.media.metadata.ARTIST", playProgram.getArtistName())
                    .putString("android.media.metadata.ALBUM", playProgram.getContainerName())
                    .build())
                // This posts whatever updateMetadata returned and whatever the playback state is.
                notificationManager.notify(notificationId, notificationBuilder.build())
                Logger.debug(TAG, "onDispatchCommand notify ")
                return
            }
            else -> return
        }
    }

    override fun onSessionDestroyed() {
        controller.unregisterCallback(this)
        super.onSessionDestroyed()
    }
}
