package zalrenix;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.tencent.component.plugin.PluginInfo;

import java.util.List;

/**
 * Binder interface of the plugin service (com.tencent.component.plugin.server.PluginService).
 * The service's provider runs in the app's main process, where PluginManager asks for it, so the
 * binder is always the local Stub; a binder from another process has no proxy here.
 */
public interface PluginServiceInterface extends IInterface {
    boolean installPlugin(String path, boolean enable) throws RemoteException;

    boolean uninstallPlugin(String pluginId) throws RemoteException;

    boolean hasPlugin(String pluginId) throws RemoteException;

    boolean enablePlugin(String pluginId) throws RemoteException;

    boolean disablePlugin(String pluginId) throws RemoteException;

    boolean isPluginEnabled(String pluginId) throws RemoteException;

    PluginInfo getPluginInfo(String pluginId) throws RemoteException;

    List<PluginInfo> queryPlugins(String tag) throws RemoteException;

    List<PluginInfo> getAllPlugins() throws RemoteException;

    void setPluginHandler(PluginHandlerInterface handler) throws RemoteException;

    Intent resolveIntent(String pluginId, Uri uri) throws RemoteException;

    abstract class Stub extends Binder implements PluginServiceInterface {
        private static final String DESCRIPTOR = "zalrenix.PluginServiceInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the local service behind binder, or null for null or a binder of another process.
         */
        public static PluginServiceInterface asInterface(IBinder binder) {
            IInterface local = binder != null ? binder.queryLocalInterface(DESCRIPTOR) : null;
            return local instanceof PluginServiceInterface ? (PluginServiceInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
