/*
 * Registers SDK service factories with ServiceLocator in two one-time stages. registerCoreServices
 * installs the shared services such as config, logging, events, storage, IPC client, guid module
 * and the SIM and king-card interfaces, then starts the guid module and connects the IPC client.
 * registerServices runs that stage first and then adds the push channel, its command handlers and
 * the lifecycle manager. Each stage has its own flag and runs inside a synchronized method on the
 * singleton, so repeat calls do nothing. When KcSdkManager supplies an outer shark interface,
 * adapters over it replace the local implementations.
 */
package zalrenix;

import android.os.Bundle;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.ISimInterface;

import java.util.concurrent.atomic.AtomicBoolean;

import pelmelix.common.KcBaseService;
import pelmelix.common.KcSdkManager;

public class ServiceRegistry {
    private static volatile ServiceRegistry instance;
    /**
     * Set only after every step of registerServices, so a throwable partway leaves it false and
     * the next call registers everything again.
     */
    private AtomicBoolean servicesRegistered = new AtomicBoolean(false);
    /**
     * Set only after every step of registerCoreServices, with the same retry-from-start behaviour
     * on failure.
     */
    private AtomicBoolean coreRegistered = new AtomicBoolean(false);

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        if (instance == null) {
            synchronized (ServiceRegistry.class) {
                if (instance == null) {
                    instance = new ServiceRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Core services go first because this stage uses EventReporter, which only
     * registerCoreServices registers.
     */
    public final synchronized void registerServices() {
        registerCoreServices();
        if (!servicesRegistered.get()) {
            // PushSender sends each call to remote clients through
            // KcBaseService.ipcCallToRemoteCliencts, passing the four arguments unchanged.
            ServiceLocator.register(PushSender.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new IpcChannel(new RemoteCaller() {
                        @Override
                        public final int call(int i, int i2, Bundle bundle, Bundle bundle2) {
                            return KcBaseService.ipcCallToRemoteCliencts(i, i2, bundle, bundle2);
                        }
                    });
                }
            });
            ServiceLocator.register(GourdLifecycle.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return GourdManager.getInstance();
                }
            });

            // Local implementations are used when the host supplies no outer shark
            if (KcSdkManager.getInstance().getOuterSharkInterface() == null) {
                ServiceLocator.register(ActionSubscriber.class, new ServiceFactory2() {
                    @Override
                    public final Object create() {
                        return new LocalSharkSubscriber();
                    }
                });
                // Handler 1 on the push channel exists only in the local branch; with an outer
                // shark interface nothing is registered for it.
                ServiceLocator.get(PushSender.class).registerHandler(1, new ServiceFactory2() {
                    @Override
                    public final Object create() {
                        return new PrimaryCommandHandler();
                    }
                });
            } else {
                ServiceLocator.register(ActionSubscriber.class, new ServiceFactory2() {
                    @Override
                    public final Object create() {
                        return new OuterSharkSubscriber(KcSdkManager.getInstance().getOuterSharkInterface());
                    }
                });
            }

            // Channels 7, 3 and 6 each get a factory that builds a new RemoteCallStub.
            ServiceLocator.get(PushSender.class).registerHandler(7, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new RemoteCallStub();
                }
            });
            ServiceLocator.get(PushSender.class).registerHandler(3, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new RemoteCallStub();
                }
            });
            // The lifecycle manager is started after handlers 7 and 3 are registered and before
            // handler 6.
            ServiceLocator.get(GourdLifecycle.class).start();
            ServiceLocator.get(PushSender.class).registerHandler(6, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new RemoteCallStub();
                }
            });

            // This stage calls registerListeners with true, while registerCoreServices calls it
            // with false.
            KingCardManager2.getInstance().registerListeners(true);
            // Reports the current permission under event 410017, the same event setHasPermission
            // reports.
            ServiceLocator.get(EventReporter.class).report(410017, String.valueOf(LicenceSdkEnv.hasPermission()));
            servicesRegistered.set(true);
        }
    }

    public final synchronized void registerCoreServices() {
        if (!coreRegistered.get()) {
            ServiceLocator.register(HandlerModule.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return DefaultHandlerModule.getInstance();
                }
            });

            ServiceLocator.register(ConfigService.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new ConfigServiceImpl();
                }
            });

            // The factory asks ConfigService for its provider, so ConfigService must be registered
            // before anything resolves ConfigProvider.
            ServiceLocator.register(ConfigProvider.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return ServiceLocator.get(ConfigService.class).getConfigProvider();
                }
            });

            // Services that ask for ILogPrint get LogPrintForwarder, so their output reaches
            // whatever sink the facade currently holds.
            ServiceLocator.register(ILogPrint.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new LogPrintForwarder();
                }
            });

            ServiceLocator.register(EventReporter.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new EventReporterImpl();
                }
            });

            ServiceLocator.register(DataService.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new DataServiceImpl();
                }
            });

            ServiceLocator.register(StorageService.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new StorageServiceImpl();
                }
            });

            ServiceLocator.register(IpcClient.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new IpcClientImpl();
                }
            });

            // The guid module is the local SharkFacade unless the host supplies an outer shark
            // interface, which is then wrapped in OuterSharkAdapter.
            if (KcSdkManager.getInstance().getOuterSharkInterface() == null) {
                ServiceLocator.register(GuidModule.class, new ServiceFactory2() {
                    @Override
                    public final Object create() {
                        return new SharkFacade();
                    }
                });
            } else {
                ServiceLocator.register(GuidModule.class, new ServiceFactory2() {
                    @Override
                    public final Object create() {
                        return new OuterSharkAdapter(KcSdkManager.getInstance().getOuterSharkInterface());
                    }
                });

            }

            ServiceLocator.register(IKingCardInterface.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return KingCardManager2.getInstance();
                }
            });

            ServiceLocator.register(ISimInterface.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return SimInterfaceImpl.getInstance();
                }
            });

            KingCardManager2.getInstance().registerListeners(false);
            ServiceLocator.register(DualSimService.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new HostAdapter();
                }
            });

            ServiceLocator.register(ModuleBridge.class, new ServiceFactory2() {
                @Override
                public final Object create() {
                    return new HostJsHandler();
                }
            });
            // Apart from the listener call above, only these steps act beyond registration, and
            // they run once every factory in this stage exists.
            ServiceLocator.get(GuidModule.class).start();
            IpcClient ipcClient = ServiceLocator.get(IpcClient.class);
            ipcClient.connect();
            if (KcSdkManager.getInstance().getOuterSharkInterface() == null) {
                // Like the push handler 1, this IPC handler is registered only when no outer shark
                // interface is supplied.
                ipcClient.registerHandler(1, 1, new ServiceFactory2() {
                    @Override
                    public final Object create() {
                        return new SecondaryCommandHandler();
                    }
                });
            }
            coreRegistered.set(true);
        }
    }
}
