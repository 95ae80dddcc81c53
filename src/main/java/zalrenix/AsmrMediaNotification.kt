/*
 * Ties a media-session notification to the ASMR play service. Construction fixes the notification
 * id, clears the inherited actions and registers for dispatched commands. When audio pack data
 * exists, it also publishes title, description and cover art as metadata. The foreground hooks
 * start that service carrying the notification, broadcast a pause event, or stop the service and
 * cancel the notification.
 */
package zalrenix

import android.app.Notification
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tencent.radio.R
import com.tencent.radio.asmr.GoogleVRAudioManager
import com.tencent.radio.asmr.service.AsmrPlayService

class AsmrMediaNotification(private val controller: MediaControllerCompat) : MediaSessionNotifier(controller) {

    init {
        notificationId = 3
        notificationBuilder.resetActions()
        CommandDispatcher.getInstance().registerListenerDefault(this)

        val audioInfo = GoogleVRAudioManager.getInstance().packData
        // With no pack data, no metadata is published here.
        audioInfo?.let {
            // Throws ClassCastException unless the cover resource resolves to a bitmap drawable.
            val bitmapDrawArt = RadioUtil.getAppResources().getDrawable(R.drawable.asmr_notifiction_cover) as BitmapDrawable
            // These string keys equal the MediaMetadataCompat title, album and art key constants.
            updateMetadata(MediaMetadataCompat.Builder().putString("android.media.metadata.TITLE", it.title)
                    .putString("android.media.metadata.ALBUM", RadioUtil.getString(R.string.asmr_notification_desc))
                    .putBitmap("android.media.metadata.ART", bitmapDrawArt.bitmap).build())
        }
    }

    override fun postForeground(notification: Notification?) {
        if (notification != null) {
            val context = RadioContext.get().application
            val intent = Intent(context, AsmrPlayService::class.java)
            intent.putExtra("INTENT_NOTIFICATION", notification)
            // Calls startForegroundService on API 26 and later and startService below. A null
            // notification never reaches this call.
            ContextCompat.startForegroundService(context, intent)
        }
    }

    override fun stopForeground() {
        // Only sends a local pause broadcast: it neither stops the service nor cancels the
        // notification.
        LocalBroadcastManager.getInstance(RadioContext.get().application).sendBroadcast(Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.AsmrAudioNotification_media_pause"))
    }

    override fun startForeground() {
        val context = RadioContext.get().application
        // The session's last state change (stopped) is still on its way: unregistering drops it, so that it
        // does not post the notification again after the cancel.
        controller.unregisterCallback(this)
        context.stopService(Intent(context, AsmrPlayService::class.java))
        notificationManager.cancel(notificationId)
    }

    override fun onDispatchCommand(command: Int, arg: Bundle?) {
    }
}
