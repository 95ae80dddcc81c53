/*
 * Keeps the app's MediaService created by binding to it with BIND_AUTO_CREATE and ignoring the
 * binder. Calls to bind and unbind should be paired on the same connector, because unbind hands
 * back the one connection object that bind registered.
 */
package zalrenix

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.tencent.component.ipc.MediaService

class MediaServiceConnector {

    private val connection = NoOpServiceConnection()

    fun bind(context: Context) {
        context.bindService(Intent(context, MediaService::class.java),
                            connection, Context.BIND_AUTO_CREATE)
    }

    fun unbind(context: Context) {
        context.unbindService(connection)
    }

    private class NoOpServiceConnection : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
}
