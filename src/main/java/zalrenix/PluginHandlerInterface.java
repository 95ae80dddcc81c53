package zalrenix;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Turns a plugin uri into the intent that opens it; set on the plugin service by its own process.
 */
public interface PluginHandlerInterface extends IInterface {
    Intent createIntent(String pluginId, Uri uri) throws RemoteException;

    abstract class Stub extends Binder implements PluginHandlerInterface {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
