/*
 * Runs a plugin registry as an AIDL service object, created once per process by the nested content
 * provider and reached elsewhere through getRemoteService. At start a background thread registers
 * asset and installed plugins, and also stored ones unless the provider's "lazy" metadata is true;
 * a lookup that misses loads just that id on demand, and a query forces the full scan. Registered
 * plugins live in two maps kept in step under the pluginStates monitor, and enabling or disabling
 * one is guarded by a lock for its id. Every registration, removal, enable or disable sends a
 * package-scoped broadcast carrying the id, a change kind and a status.
 */
package com.tencent.component.plugin.server;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.component.app.PersistService;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.PluginManager;
import com.tencent.component.plugin.annotation.Service;
import com.tencent.component.utils.ObjectUtils;

import zalrenix.PluginAssetInstaller;
import zalrenix.PluginHandlerInterface;
import zalrenix.KeyedLocks;
import zalrenix.PluginServiceInterface;
import zalrenix.PluginStorage;
import zalrenix.Logger3;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

@Service
public final class PluginService extends PluginServiceInterface.Stub implements PersistService {
    private static final Object sServiceLock = new Object();
    private static final Object sHelperLock = new Object();
    private static volatile PluginServiceInterface sService;
    private static volatile PersistService.RemoteBinderLoader sPersistHelper;
    private final Context appContext;
    private final PluginStorage storage;
    private final PluginAssetInstaller installer;
    /**
     * Id to registration record; it is also the monitor that guards pluginInfos, so both maps
     * change together.
     */
    private final HashMap<String, PluginState> pluginStates = new HashMap<String, PluginState>();
    /**
     * Id to the same PluginInfo copy held in the matching PluginState, kept so queries can copy
     * values() directly.
     */
    private final HashMap<String, PluginInfo> pluginInfos = new HashMap<String, PluginInfo>();
    /**
     * Hands out one lock per plugin id, so enable and disable on the same id cannot interleave
     * their check and set.
     */
    private final KeyedLocks<String> locks = new KeyedLocks<String>();
    /**
     * Each of these three flags is set only after its full scan completes, and on-demand loading
     * skips any source whose flag is already set.
     */
    private final AtomicBoolean assetsScanned = new AtomicBoolean(false);
    private final AtomicBoolean installedScanned = new AtomicBoolean(false);
    private final AtomicBoolean storedScanned = new AtomicBoolean(false);
    /**
     * Ids that have already had an on-demand load attempt; used as a concurrent set, with
     * ObjectUtils.NULL as the value.
     */
    private final ConcurrentHashMap<String, ObjectUtils.Null> pendingLoads = new ConcurrentHashMap<String, ObjectUtils.Null>();
    private PluginHandlerInterface pluginHandler;

    @Override
    public boolean installPlugin(String path, boolean enable) {
        // An empty or null path fails before any storage call.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);

        boolean installed = false;
        // With enable, the plugin is loaded and registered, which broadcasts it; otherwise it is
        // only written to storage and stays out of the in-memory registry.
        if (enable) {
            PluginInfo info;
            info = storage.installAndLoad(file);
            if (info != null) {
                registerPlugin(info);
            }
            installed = (info != null);
        } else {
            installed = (storage.install(file) != null);
        }

        return installed;
    }

    @Override
    public boolean uninstallPlugin(String pluginId) {
        // The in-memory entry is removed first, and the result reflects only whether storage
        // removed it.
        unregisterPlugin(pluginId);
        final boolean uninstall = storage.uninstall(pluginId);
        return uninstall;
    }

    @Override
    public boolean hasPlugin(String pluginId) {
        return findPluginState(pluginId) != null;
    }

    @Override
    public boolean enablePlugin(String pluginId) {
        // A miss here may trigger a one-time on-demand load through findPluginState.
        final PluginState state = findPluginState(pluginId);
        if (state == null)
            return false;

        final Lock lock = locks.getLock(pluginId);
        lock.lock();
        try {
            // Returns false when already enabled, so the broadcast below is sent only on a real
            // change and outside the lock.
            if (state.enabled)
                return false;
            state.enabled = true;
        } finally {
            lock.unlock();
        }
        // Change kind 2 marks an enable or disable; status 2 means enabled and 0, as in
        // disablePlugin, means disabled.
        broadcastChange(pluginId, 2, 2);
        return true;
    }

    @Override
    public boolean disablePlugin(String pluginId) {
        final PluginState state = findPluginState(pluginId);
        if (state == null)
            return false;

        final Lock lock = locks.getLock(pluginId);
        lock.lock();
        try {
            if (!state.enabled)
                return false;
            state.enabled = false;
        } finally {
            lock.unlock();
        }
        broadcastChange(pluginId, 2, 0);
        return true;
    }

    @Override
    public boolean isPluginEnabled(String pluginId) {
        final PluginState state = findPluginState(pluginId);
        return state != null && state.enabled;
    }

    @Override
    public PluginInfo getPluginInfo(String pluginId) {
        final PluginState state = findPluginState(pluginId);
        return state != null ? state.info : null;
    }

    @Override
    public List<PluginInfo> queryPlugins(String tag) {
        return queryPluginInfos(tag);
    }

    @Override
    public List<PluginInfo> getAllPlugins() {
        return queryPluginInfos(null);
    }

    @Override
    public void setPluginHandler(PluginHandlerInterface pluginHandler) {
        // Compares the calling process id with this one, so a cross-process binder call throws
        // here.
        ensureLocalCaller("cannot set plugin handler from remote process");
        // only a handler living in this process is accepted
        if (pluginHandler != null) {
            // Only a Binder object living in this process passes the instanceof check; a proxy to
            // another process fails it.
            checkLocalBinder(pluginHandler.asBinder(), "only support local process handler");
        }
        this.pluginHandler = pluginHandler;
    }

    @Override
    public Intent resolveIntent(String pluginId, Uri uri) throws RemoteException {
        // The field is read once, so a concurrent setPluginHandler cannot swap the handler between
        // the liveness check and the call.
        final PluginHandlerInterface handler = pluginHandler;
        Intent intent = null;
        if (handler != null && handler.asBinder().isBinderAlive()) {
            intent = handler.createIntent(pluginId, uri);
        }
        // Covers no handler, a dead handler, or a handler that returned null; with a null uri the
        // result stays null.
        if (intent == null) {
            // fall back to a plain VIEW intent
            if (uri != null) {
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
            }
        }
        return intent;
    }

    public static final class Provider extends PersistService.Provider {
        private static volatile PluginService instance;

        @Override
        public PersistService createService() {
            return getOrCreateInstance();
        }

        /**
         * Without this provider's metadata, lazy defaults to true, so stored plugins are left to
         * on-demand or query-time loading.
         */
        protected PluginService getOrCreateInstance() {
            if (instance == null) {
                instance = new PluginService(getContext());
                instance.initInBackground(getBooleanMeta(getProviderMetaData(), "lazy", true));
            }
            return instance;
        }

        /**
         * Non-null only in the process where this provider created the service.
         */
        protected static IBinder getInstanceBinder() {
            return instance;
        }

        protected static Uri buildProviderUri(Context context) {
            return Uri.parse("content://" + context.getPackageName() + ".component.plugin.provider");
        }

        private Bundle getProviderMetaData() {
            ProviderInfo info = getProviderInfo();
            // Falls back to asking PackageManager when the provider info or its metadata is
            // missing; a NameNotFoundException leaves info unchanged.
            if (info == null || info.metaData == null) {
                try {
                    // From API 9 the provider is looked up by component; older releases resolve it
                    // by the authority of buildProviderUri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        info = getContext().getPackageManager().getProviderInfo(
                                new ComponentName(getContext(), PluginService.Provider.class),
                                PackageManager.GET_META_DATA);
                    } else {
                        info = getContext().getPackageManager().resolveContentProvider(
                                buildProviderUri(getContext()).getAuthority(),
                                PackageManager.GET_META_DATA);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // ignore
                }
            }
            return info != null ? info.metaData : null;
        }

        private static boolean getBooleanMeta(Bundle meta, String key, boolean defVal) {
            return meta != null ? meta.getBoolean(key, defVal) : defVal;
        }
    }

    private PluginService(Context context) {
        appContext = context.getApplicationContext();
        storage = new PluginStorage(context);
        installer = new PluginAssetInstaller(context, storage);
    }

    private void initInBackground(final boolean lazy) {
        Logger3.debug("PluginService", "initialization started.");
        final Thread thread = new Thread("plugin-init") {
            public void run() {
                // Lowest priority so the scans do not compete with the caller's threads.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                loadAllPlugins(lazy);
                Logger3.debug("PluginService", "initialization finished.");
            }
        };
        thread.start();
    }

    private void loadAllPlugins(boolean lazy) {
        // load asset plugins
        runOnce(new Runnable() {
            @Override
            public void run() {
                for (PluginInfo info : installer.loadAssetPlugins()) {
                    registerPlugin(info);
                }
            }
        }, assetsScanned);

        // load installed plugins
        runOnce(new Runnable() {
            @Override
            public void run() {
                for (PluginInfo info : storage.loadInstalledPlugins()) {
                    registerPlugin(info);
                }
            }
        }, installedScanned);

        // load stored plugins
        if (!lazy) {
            runOnce(new Runnable() {
                @Override
                public void run() {
                    for (PluginInfo info : storage.loadStoredPlugins()) {
                        registerPlugin(info);
                    }
                }
            }, storedScanned);
        }
    }

    private boolean loadPluginOnDemand(String pluginId) {
        boolean loaded = false;

        // each plugin id is only tried once
        if (pendingLoads.putIfAbsent(pluginId, ObjectUtils.NULL) == null) {
            // try to load specific plugin
            if (!assetsScanned.get()) {
                // Sources already fully scanned are skipped; results go through registerPlugin,
                // which rejects invalid info.
                registerPlugin(installer.loadAssetPlugin(pluginId));
            }
            if (!installedScanned.get()) {
                registerPlugin(storage.loadInstalledPlugin(pluginId));
            }
            if (!storedScanned.get()) {
                registerPlugin(storage.loadStoredPlugin(pluginId));
            }
            loaded = true;
        }

        return loaded;
    }

    private boolean registerPlugin(PluginInfo info) {
        if (!PluginManager.isValidPluginInfo(info))
            return false;

        synchronized (pluginStates) {
            // Stores a new PluginInfo built from the argument, and a re-registration replaces any
            // earlier entry and resets it to enabled.
            PluginInfo installed = new PluginInfo(info);
            PluginState state = new PluginState();
            state.info = installed;
            state.enabled = true;

            pluginStates.put(info.pluginId, state);
            pluginInfos.put(info.pluginId, installed);
        }
        // Change kind 1 marks registration or removal; status 1 means added and 0, in
        // unregisterPlugin, removed.
        broadcastChange(info.pluginId, 1, 1);
        return true;
    }

    private boolean unregisterPlugin(String pluginId) {
        if (!PluginManager.isValidPluginId(pluginId))
            return false;

        synchronized (pluginStates) {
            // Unknown ids return false without broadcasting.
            if (pluginStates.remove(pluginId) == null) {
                return false; /* no change */
            }
            pluginInfos.remove(pluginId);
        }
        broadcastChange(pluginId, 1, 0);
        return true;
    }

    private PluginState findPluginState(String pluginId) {
        if (!PluginManager.isValidPluginId(pluginId)) {
            return null;
        }
        PluginState state;
        synchronized (pluginStates) {
            state = pluginStates.get(pluginId);
        }
        // try to load the plugin on demand
        if (state == null && loadPluginOnDemand(pluginId)) {
            synchronized (pluginStates) {
                state = pluginStates.get(pluginId);
            }
        }
        return state;
    }

    private List<PluginInfo> queryPluginInfos(String tag) {
        // Runs every scan not yet done, including the stored scan that lazy startup skipped,
        // before taking the snapshot.
        loadAllPlugins(false);
        synchronized (pluginStates) {
            final List<PluginInfo> result;
            // Tag matching is exact and case-sensitive, and the break keeps a plugin listing the
            // tag twice from being added twice; a null or empty tag returns every plugin.
            if (!TextUtils.isEmpty(tag)) {
                result = new ArrayList<PluginInfo>();
                for (PluginInfo info : pluginInfos.values()) {
                    if (info.tags != null) {
                        for (String tg : info.tags) {
                            if (tag.equals(tg)) {
                                result.add(info);
                                break;
                            }
                        }
                    }
                }
            } else {
                result = new ArrayList<PluginInfo>(pluginInfos.values());
            }
            return result;
        }
    }

    private void broadcastChange(String pluginId, int changeBit, int changeType) {
        Intent intent = new Intent(PluginManager.ACTION_PLUGIN_CHANGED);
        // Limiting the intent to this package keeps other apps from receiving it.
        intent.setPackage(appContext.getPackageName());
        intent.putExtra("plugin_id", pluginId);
        intent.putExtra("plugin_change", changeBit);
        intent.putExtra("plugin_status", changeType);

        appContext.sendBroadcast(intent);
    }

    private static void runOnce(Runnable r, AtomicBoolean check) {
        if (!check.get()) {
            // Double-checked with the flag object as the monitor; the flag is set only after r
            // returns, so a scan that throws stays unset and runs again on a later call.
            synchronized (check) {
                if (!check.get()) {
                    r.run();
                    check.set(true);
                }
            }
        }
    }

    private static void ensureLocalCaller(String exceptionMsg) {
        if (Binder.getCallingPid() == android.os.Process.myPid())
            return;
        throw new RuntimeException(exceptionMsg);
    }

    private static void checkLocalBinder(IBinder binder, String exceptionMsg) {
        if (binder instanceof Binder)
            return;
        throw new RuntimeException(exceptionMsg);
    }

    public static PluginServiceInterface getRemoteService(Context context) {
        // 如果service无效，先尝试重新获取，然后需要连接provider重新获得binder
        if (sService == null || !PersistService.RemoteBinderLoader.isAlive(sService.asBinder())) {
            synchronized (sServiceLock) {
                if (sService == null || !PersistService.RemoteBinderLoader.isAlive(sService.asBinder())) {
                    IBinder binder = getServiceBinder(context);
                    if (binder != null) {
                        // For a binder that is this process's own service object, standard AIDL
                        // asInterface returns it directly instead of wrapping it in a proxy.
                        sService = PluginServiceInterface.Stub.asInterface(binder);
                    } else {
                        sService = null;
                    }
                }
            }
        }

        return sService;
    }

    private static IBinder getServiceBinder(Context context) {
        // try to get binder from provider (if owned by local process)
        IBinder binder = Provider.getInstanceBinder();
        if (binder == null) {
            // invoke provider to fetch binder from service process
            binder = getPersistHelper(context).getBinder();
        }

        return binder;
    }

    private static PersistService.RemoteBinderLoader getPersistHelper(Context context) {
        if (sPersistHelper == null) {
            synchronized (sHelperLock) {
                if (sPersistHelper == null) {
                    sPersistHelper = new PersistService.RemoteBinderLoader(context, PluginService.Provider.buildProviderUri(context));
                }
            }
        }
        return sPersistHelper;
    }

    /**
     * Mutable record per registered plugin; enabled starts true at registration and is flipped
     * under that id's lock.
     */
    static final class PluginState {
        PluginInfo info;
        boolean enabled;
    }
}
