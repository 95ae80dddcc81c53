/*
 * Runs a per-app service registry. LocalServiceManager lives in the process hosting Provider and
 * holds named binders, while RemoteServiceManager is the client view held by the ServiceManager
 * singleton. The client reaches the registry through PersistService.RemoteBinderLoader on the
 * provider URI, or directly when Provider has already created the local manager in the same
 * process. Services are either looked up among registered binders, or obtained, which may build
 * one from a ServiceFactory whose class name is the service name. When the local manager is first
 * created, ServiceRegistryLoader instantiates the registry class named in the application
 * meta-data.
 */
package com.tencent.component.app;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import zalrenix.IServiceManager;
import zalrenix.ServiceCallback;
import zalrenix.ServiceFactory;
import zalrenix.Logger;
import zalrenix.LazySingleton;

import java.util.HashMap;

public final class ServiceManager {

    private final HashMap<Object, Object> cache = new HashMap<>();
    private static volatile ServiceManager instance;

    /**
     * Double-checked locking on the volatile instance; only the first caller's context is used,
     * and later contexts are ignored.
     */
    public static ServiceManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        synchronized (ServiceManager.class) {
            if (instance != null) {
                return instance;
            }

            ServiceManager s = new ServiceManager(context);
            instance = s;
            return s;
        }
    }

    private final IServiceManager remoteManager;

    private ServiceManager(Context context) {
        // Construction connects at once: RemoteServiceManager resolves the registry binder in its
        // constructor and throws if it cannot.
        remoteManager = new RemoteServiceManager(context);
    }

    static final class RemoteServiceManager implements IServiceManager {
        /**
         * Background thread shared by every RemoteServiceManager, used by dispatchCallback when
         * reaching the registry could block.
         */
        private static final LazySingleton<Handler, Void> handlerFactory = new LazySingleton<Handler, Void>() {
            @Override
            public Handler create(Void aVoid) {
                HandlerThread thread = new HandlerThread("service_mgr", Process.THREAD_PRIORITY_BACKGROUND);
                thread.start();
                return new Handler(thread.getLooper());
            }
        };

        private final PersistService.RemoteBinderLoader binderLoader;

        private volatile IServiceManager remote;

        /**
         * Client-side cache of binders returned by getService and obtainService, keyed by service
         * name; only non-null results are stored.
         */
        private final HashMap<String, IBinder> binderCache = new HashMap<>();

        private final Object lock = new Object();

        RemoteServiceManager(Context context) {
            // In the provider's own process the local manager is returned without a
            // content-resolver query. This also covers the eager call from the superclass
            // constructor, which runs while getLocalManager is still creating the local manager.
            binderLoader = new PersistService.RemoteBinderLoader(context.getApplicationContext(), Provider.getProviderUri(context)) {
                @Override
                public IBinder getBinder() {
                    IBinder localBinder = Provider.getLocalBinder();
                    if (localBinder != null) {
                        return localBinder;
                    } else {
                        return super.getBinder();
                    }
                }
            };

            getRemote();
        }

        private IServiceManager getRemote() {
            IServiceManager manager = remote;
            // Liveness is checked on the current remote field before the earlier-read value is
            // returned; the locked section repeats the check so only one thread refetches.
            if (isRemoteAlive()) {
                return manager;
            }

            synchronized (lock) {
                manager = remote;
                if (isRemoteAlive()) {
                    return manager;
                }

                manager = fetchRemote();
                remote = manager;
            }

            return manager;
        }

        private IServiceManager fetchRemote() {
            IBinder binder = binderLoader.getBinder();
            if (binder == null) {
                throw new RuntimeException("remote cursor contains no service binder");
            }

            return IServiceManager.Stub.asInterface(binder);
        }

        private boolean isRemoteAlive() {
            IServiceManager manager = remote;
            return manager != null && PersistService.RemoteBinderLoader.isAlive(manager.asBinder());
        }

        @Override
        public IBinder getService(String name) throws RemoteException {
            // Type 1 only looks up registered services; obtainService passes 2 so the registry may
            // create the service.
            return fetchService(name, 1);
        }

        @Override
        public IBinder obtainService(String name) throws RemoteException {
            return fetchService(name, 2);
        }

        @Override
        public void getServiceAsync(final String name, final ServiceCallback callback) throws RemoteException {
            dispatchCallback(name, callback, 1);
        }

        @Override
        public void obtainServiceAsync(final String name, final ServiceCallback callback) throws RemoteException {
            dispatchCallback(name, callback, 2);
        }

        @Override
        public boolean registerService(String name, IBinder binder) throws RemoteException {
            return getRemote().registerService(name, binder);
        }

        @Override
        public IBinder asBinder() {
            return getRemote().asBinder();
        }

        /**
         * Holding binderCache across the remote query serializes all lookups, so two threads
         * asking for the same name issue one query. Example: a cached binder whose process died
         * fails isAlive, is queried again, and the fresh binder replaces it. A null answer leaves
         * the dead entry in place and returns null.
         */
        private IBinder fetchService(String name, int type) throws RemoteException {
            synchronized (binderCache) {
                IBinder binder = binderCache.get(name);
                if (binder == null || !PersistService.RemoteBinderLoader.isAlive(binder)) {
                    binder = queryService(name, type);
                    if (binder != null) {
                        binderCache.put(name, binder);
                    }
                }

                return binder;
            }
        }

        // type 2 may create the service through its factory; any other type only looks up registered services
        private IBinder queryService(String name, int type) throws RemoteException {
            IBinder binder;
            switch (type) {
                case 2:
                    binder = getRemote().obtainService(name);
                    break;

                default:
                    binder = getRemote().getService(name);
                    break;
            }

            return binder;
        }

        /**
         * A cached live binder is delivered at once on the caller's thread. Otherwise, a live
         * registry binder gets the request forwarded immediately, and a dead one gets it posted to
         * the background handler, because getRemote may have to query the provider.
         * RemoteExceptions from the direct callback or on the handler are swallowed, while one
         * from an immediate forward propagates. Binders delivered through the callback are never
         * added to binderCache.
         */
        private void dispatchCallback(final String name, final ServiceCallback callback, final int type) throws RemoteException {
            IBinder binder;
            synchronized (binderCache) {
                binder = binderCache.get(name);
            }

            if (binder != null && PersistService.RemoteBinderLoader.isAlive(binder)) {
                try {
                    callback.onServiceReady(name, binder);
                } catch (RemoteException ignored) {
                }
            } else {
                if (isRemoteAlive()) {
                    invokeCallback(name, callback, type);
                } else {
                    handlerFactory.get(null).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                invokeCallback(name, callback, type);
                            } catch (RemoteException ignored) {
                            }
                        }
                    });
                }
            }
        }

        private void invokeCallback(String name, ServiceCallback callback, int type) throws RemoteException {
            switch (type) {
                case 2:
                    getRemote().obtainServiceAsync(name, callback);
                    break;

                default:
                    getRemote().getServiceAsync(name, callback);
                    break;
            }
        }
    }

    public static final class Provider extends PersistService.Provider {
        /**
         * Static so the RemoteServiceManager override can hand out the in-process manager; it
         * stays null until this provider's onCreate runs.
         */
        private static volatile LocalServiceManager localManager;

        @Override
        protected PersistService createService() {
            return getLocalManager();
        }

        protected LocalServiceManager getLocalManager() {
            // localManager is assigned before loadRegistry because the registry receives
            // getInstance, whose loader asks getLocalBinder for the registry binder. With the
            // field still null, that loader would query this provider instead.
            if (localManager == null) {
                Context appContext = getContext().getApplicationContext();
                localManager = new LocalServiceManager(appContext);

                ServiceRegistryLoader.loadRegistry(getInstance(appContext), appContext);
            }

            return localManager;
        }

        protected static IBinder getLocalBinder() {
            return localManager;
        }

        protected static Uri getProviderUri(Context context) {
            // The authority is the package name plus a fixed suffix; RemoteBinderLoader queries
            // this URI, so the provider must be reachable under it.
            String auth = context.getPackageName() + ".component.service.provider";
            return Uri.parse("content://" + auth);
        }
    }

    public static final class LocalServiceManager extends IServiceManager.Stub implements PersistService {
        /**
         * Static, so factory lookups are shared by every LocalServiceManager. A name whose class
         * could not be loaded maps to nullFactory, so reflection is not retried.
         */
        private static final HashMap<String, ServiceFactory<?>> factories = new HashMap<String, ServiceFactory<?>>();
        private static final ServiceFactory<IBinder> nullFactory = new ServiceFactory<IBinder>() {
            @Override
            public IBinder newService(Context context) {
                return null;
            }
        };

        private final Context context;
        /**
         * Binders registered or created in this process, keyed by name; each entry has passed
         * requireLocalBinder.
         */
        private final HashMap<String, IBinder> services = new HashMap<String, IBinder>();

        LocalServiceManager(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public IBinder getService(String name) throws RemoteException {
            synchronized (services) {
                return services.get(name);
            }
        }

        @Override
        public IBinder obtainService(String name) throws RemoteException {
            return resolveService(name);
        }

        /**
         * Lookup comes first; on a miss the name is treated as a ServiceFactory class name.
         * newService runs outside both locks, so two threads may each create an instance;
         * whichever enters the services lock first is stored, and the other thread returns that
         * stored binder. A null from newService, including from nullFactory, is returned without
         * being stored, so later calls invoke the factory again.
         */
        private IBinder resolveService(String name) throws RemoteException {
            IBinder binder;
            if (isBlank(name)) {
                return null;
            }

            synchronized (services) {
                binder = services.get(name);
                if (binder != null) {
                    return binder;
                }
            }

            ServiceFactory<?> factory;
            synchronized (factories) {
                factory = factories.get(name);
                if (factory == null) {
                    factory = createFactory(name);
                    if (factory == null) {
                        factory = nullFactory;
                    }

                    factories.put(name, factory);
                }
            }

            binder = factory.newService(context);
            if (binder != null) {
                // A non-Binder result throws, so the registry only holds Binder objects.
                requireLocalBinder(binder, "only support local process service: " + name);
                synchronized (services) {
                    IBinder localBinder = services.get(name);
                    if (localBinder == null) {
                        services.put(name, binder);
                    } else {
                        binder = localBinder;
                    }
                }
            }

            return binder;
        }

        @Override
        public void getServiceAsync(String name, ServiceCallback callback) throws RemoteException {
            // The callback fires only when a binder is found; for an unknown name it is never
            // called.
            IBinder binder = getService(name);
            if (binder != null && callback != null) {
                callback.onServiceReady(name, binder);
            }
        }

        @Override
        public void obtainServiceAsync(String name, ServiceCallback callback) throws RemoteException {
            IBinder binder = obtainService(name);
            if (binder != null && callback != null) {
                callback.onServiceReady(name, binder);
            }
        }

        @Override
        public boolean registerService(String name, IBinder binder) throws RemoteException {
            // Binder.getCallingPid returns this process's pid outside an incoming transaction, so
            // only in-process callers pass.
            enforceSameProcess("cannot register service from remote process: " + name);
            // A null binder fails the instanceof check and throws. Both checks run before the name
            // check, so a blank name returns false only for a valid Binder.
            requireLocalBinder(binder, "only support local process service: " + name);

            if (isNotBlank(name)) {
                synchronized (services) {
                    if (services.containsKey(name)) {
                        // Registration never replaces an entry, including one created earlier by
                        // obtainService.
                        throw new RuntimeException("cannot register duplicated service " + name);
                    }

                    services.put(name, binder);
                    Logger.info("ServiceManagerServer", "service registered: " + name);
                    return true;
                }
            }

            return false;
        }

        private static ServiceFactory<?> createFactory(String providerName) {
            ServiceFactory<?> factory = null;
            if (!isBlank(providerName)) {
                try {
                    Class<?> cls = Class.forName(providerName);
                    // Requires an accessible no-argument constructor; any failure, including a
                    // class that is not a ServiceFactory, is logged and yields null.
                    factory = (ServiceFactory<?>) cls.newInstance();
                } catch (Throwable e) {
                    Logger.warn("ServiceManagerServer", "fail to generate provider for " + providerName, e);
                    factory = null;
                }
            }

            return factory;
        }

        private static void enforceSameProcess(String msg) {
            if (Binder.getCallingPid() != Process.myPid()) {
                throw new RuntimeException(msg);
            }
        }

        private static void requireLocalBinder(IBinder binder, String msg) {
            if (!(binder instanceof Binder)) {
                throw new RuntimeException(msg);
            }
        }

        private static boolean isNotBlank(String string) {
            return !isBlank(string);
        }

        private static boolean isBlank(String string) {
            return string == null || string.length() == 0;
        }
    }

    static final class ServiceRegistryLoader {
        /**
         * The meta-data key is the package name plus a fixed suffix; with no meta-data or no such
         * key, nothing is registered.
         */
        protected static void loadRegistry(ServiceManager manager, Context context) {
            String registryName = null;
            Bundle data = context.getApplicationInfo().metaData;
            String key = context.getPackageName() + ".component.service.registry";
            if (data != null) {
                registryName = data.getString(key);
            }

            if (registryName == null) {
                Logger.info("ServiceRegistry", "no service registry");
                return;
            }

            ServiceRegistry registry = instantiateRegistry(registryName);
            if (registry == null) {
                Logger.warn("ServiceRegistry", "fail to new service registry " + registryName);
                return;
            }

            registry.register(manager, context);
        }

        private static ServiceRegistry instantiateRegistry(String registryName) {
            ServiceRegistry registry;
            try {
                Class<?> cls = Class.forName(registryName);
                // Any loading, instantiation or cast failure is logged and reported as null, so a
                // bad registry name skips registration without throwing.
                registry = (ServiceRegistry) cls.newInstance();
            } catch (Throwable e) {
                Logger.error("ServiceRegistry", e);
                registry = null;
            }

            return registry;
        }
    }
}
