/*
 * Process-wide entry point that configures and starts the SDK and hands out its ISimInterface and
 * IKingCardInterface. init must succeed first: it initializes LicenceSdkEnv, sets debug mode when
 * the process name equals the package name, has ServiceRegistry register the core services,
 * requests a guid and installs the phone-info bridge. setHasPermission and setLogPrint read that
 * debug-mode flag to act locally or send the request through IpcClient. KcConfig values are copied
 * into a Bundle and written to the ConfigProvider by applyConfigBundle, and every instance method
 * is synchronized on the singleton.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.ISimInterface;
import dualsim.common.KcConfig;
import dualsim.common.PhoneInfoBridge;

import java.util.concurrent.atomic.AtomicBoolean;

import kcsdkint.KcKeys;

public final class KcSdkFacade {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so another thread never
     * sees a half-built instance.
     */
    private static volatile KcSdkFacade INSTANCE;
    /**
     * Kept so onBackConnected can hand the same sink to setLogPrint again after the IPC link
     * returns.
     */
    private ILogPrint logPrint;
    /**
     * Set only at the end of a successful init; nothing shown clears it, so stopService does not
     * make init run again.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Holds whatever setConfig last received, null included; the shown code only writes it.
     */
    private KcConfig kcConfig;

    private KcSdkFacade() {
    }

    public static KcSdkFacade getInstance() {
        if (INSTANCE == null) {
            synchronized (KcSdkFacade.class) {
                if (INSTANCE == null) {
                    INSTANCE = new KcSdkFacade();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * A null bundle, or a null provider from ConfigService, writes nothing. Any throwable is
     * printed and swallowed, so keys written before the failure stay written.
     */
    public static void applyConfigBundle(Bundle bundle) {
        int retryTimes;
        boolean manualLoginFirst = false;
        if (bundle != null) {
            try {
                ConfigProvider configProvider = ServiceLocator.get(ConfigService.class).getConfigProvider();
                if (configProvider != null) {
                    // -1 marks a value that was not supplied
                    long longValue = bundle.getLong("kingCardCheckInterval", -1L);
                    // A caller value of exactly -1 cannot be told apart from an absent key and is
                    // skipped, so passing -1 keeps the earlier stored interval.
                    if (longValue != -1) {
                        configProvider.put(KcKeys.PrefKeys.KING_CARD_CHECK_INTERVAL, longValue);
                    }

                    long clearInterval = bundle.getLong("clearNetworkChangeInterval", -1L);
                    if (clearInterval != -1) {
                        configProvider.put(KcKeys.ConfigKeys.CLEAR_NETWORK_CHANGE_INTERVAL, clearInterval);
                    }
                    longValue = bundle.getLong("manuallyLoginExpiredTime", -1L);
                    if (longValue != -1) {
                        configProvider.put(KcKeys.PrefKeys.MANUALLY_LOGIN_EXPIRED_TIME, longValue);
                    }

                    retryTimes = bundle.getInt("kingCardCheckRetryTimes", -1);
                    if (retryTimes != -1) {
                        configProvider.put(KcKeys.PrefKeys.KING_CARD_CHECK_RETRY_TIMES, retryTimes);
                    }

                    // Only a true flag is written, stored as 1; false leaves any earlier stored
                    // value in place.
                    if (bundle.getBoolean("closeAutoClearCache", false)) {
                        configProvider.put(KcKeys.ConfigKeys.CLOSE_AUTO_CLEAR_CACHE, 1);
                    }
                    if (bundle.getBoolean("manualLoginFirst", false)) {
                        manualLoginFirst = true;
                    }

                    // Written on every call, so a missing or false flag resets the stored value to
                    // false.
                    configProvider.put(KcKeys.PrefKeys.MANUAL_LOGIN_FIRST, manualLoginFirst);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

    }

    public static void setLogEnabled(boolean enabled) {
        KcLog.setEnabled(enabled);
    }

    /**
     * Stores the sink, forwards the registration over IPC when not in debug mode, then wraps the
     * sink as the KcLog handler. For tag "KcInner" and message "ready" the sink receives
     * "[KcInner] ready".
     */
    public synchronized void setLogPrint(final ILogPrint priLogPrint) {
        this.logPrint = priLogPrint;
        if (!LicenceSdkEnv.isDebugMode()) {
            // Outside that process the log sink is forwarded over IPC
            IpcClient ipcClient = ServiceLocator.get(IpcClient.class);
            if (ipcClient != null) {
                ipcClient.registerHandler(7, 1073741826, new ServiceFactory2() {
                    @Override
                    public final Object create() {
                        return new EmptyFactoryResult();
                    }
                });
                // Empty request and reply bundles; only the channel and code carry meaning here.
                ipcClient.call(7, 1073741827, new Bundle(), new Bundle());
            }
        }
        if (KcLog.getLogHandler() != null) {
            KcLog.setLogHandler(new Logger9.ReportCallback() {
                @Override
                public final void report(int level, String tag, String msg) {
                    // A throwable from the caller's sink is printed here, so a faulty sink never
                    // throws back into KcLog.
                    try {
                        if (priLogPrint != null) {
                            priLogPrint.print(String.format("[%s] %s", new Object[]{tag, msg}));
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Copies every KcConfig field into the bundle keys applyConfigBundle reads. A field left at -1
     * is therefore skipped, and closeAutoClearCache false does not undo an earlier true. A null
     * config is stored but applies nothing.
     */
    public synchronized void setConfig(KcConfig kcConfig) {
        this.kcConfig = kcConfig;
        if (kcConfig == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("kingCardCheckInterval", kcConfig.kingCardCheckInterval);
        bundle.putLong("clearNetworkChangeInterval", kcConfig.clearNetworkChangeInterval);
        bundle.putLong("manuallyLoginExpiredTime", kcConfig.manuallyLoginExpiredTime);
        bundle.putBoolean("closeAutoClearCache", kcConfig.closeAutoClearCache);
        bundle.putBoolean("manualLoginFirst", kcConfig.manualLoginFirst);
        bundle.putInt("kingCardCheckRetryTimes", kcConfig.kingCardCheckRetryTimes);
        applyConfigBundle(bundle);
    }

    public synchronized void setPhoneInfoBridge(PhoneInfoBridge phoneInfoBridge) {
        LicenceSdkEnv.setPhoneInfoBridge(phoneInfoBridge);
    }

    /**
     * Same as init with startService true and no bridge, which installs a DeviceInfoBridge2.
     */
    public synchronized boolean initWithDefaults(Context context) {
        return init(context, true, null);
    }

    /**
     * Runs once. After a success, later calls return true without using their arguments. A failed
     * LicenceSdkEnv.init leaves initialized false, so the next call retries.
     */
    public synchronized boolean init(Context context, boolean startService, PhoneInfoBridge phoneInfoBridge) {
        // Both reads return true here.
        if (this.initialized.get()) {
            return this.initialized.get();
        } else if (!LicenceSdkEnv.init(context, startService)) {
            KcLog.error("KcInner", "kcsdk init failed");
            return false;
        } else {
            // The process whose name matches the package name runs in debug mode; any other
            // process, such as one named with a ":" suffix, does not.
            LicenceSdkEnv.setDebugMode(context.getPackageName().equals(PackageUtil.getProcessName(context)));
            ServiceRegistry.getInstance().registerCoreServices();
            // A failure while requesting the guid is ignored so init still completes.
            try {
                GuidModule guidModule = ServiceLocator.get(GuidModule.class);
                if (guidModule != null) {
                    guidModule.requestGuid(new GuidCallback() {
                        @Override
                        public final void onGuid(String str) {
                            KcLog.info("KcInner", "guid:" + str);
                        }
                    });
                }
            } catch (Throwable th) {
            }
            // On each reconnection the stored log sink is re-sent and the guid requested again;
            // throwables there are swallowed.
            ServiceLocator.get(IpcClient.class).addConnectionListener(new IpcClient.ConnectionListener() {
                @Override
                public final void onBackConnected() {
                    KcLog.info("KcInner", "[logprint] OnBackConnected");
                    try {
                        ILogPrint logPrint = KcSdkFacade.this.getLogPrint();
                        if (logPrint != null) {
                            KcSdkFacade.this.setLogPrint(logPrint);
                        }
                        GuidModule guidModule = ServiceLocator.get(GuidModule.class);
                        if (guidModule != null) {
                            guidModule.requestGuid(new GuidCallback() {
                                @Override
                                public final void onGuid(String str) {
                                    KcLog.info("KcInner", "guid:" + str);
                                }
                            });
                        }
                    } catch (Throwable th) {
                    }
                }
            });
            // A null bridge falls back to a DeviceInfoBridge2 built from the context.
            if (phoneInfoBridge == null) {
                KcLog.info("KcInner", "phoneInfoBridge is null");
                setPhoneInfoBridge(new DeviceInfoBridge2(context));
            } else {
                KcLog.info("KcInner", "set PhoneInfoBridge");
                setPhoneInfoBridge(phoneInfoBridge);
            }
            // Set last, so a throwable from an earlier step in this branch leaves the flag false
            // and the next call runs the whole sequence, LicenceSdkEnv.init included, again.
            this.initialized.set(true);
            return this.initialized.get();
        }
    }

    public synchronized ILogPrint getLogPrint() {
        return this.logPrint;
    }

    /**
     * If the locator has no ISimInterface yet, init runs with defaults and the lookup is repeated
     * once.
     */
    public synchronized ISimInterface getSimInterface(Context context) {
        ISimInterface iSimManager;
        iSimManager = ServiceLocator.get(ISimInterface.class);
        if (iSimManager == null) {
            initWithDefaults(context);
            iSimManager = ServiceLocator.get(ISimInterface.class);
        }
        return iSimManager;
    }

    /**
     * In debug mode the flag is set locally and the guid module told; otherwise it goes over IPC
     * under key "hasPermission". Both paths then report event 410017 with "true" or "false". Any
     * throwable is printed and swallowed.
     */
    public synchronized void setHasPermission(final boolean hasPermission) {
        try {
            if (LicenceSdkEnv.isDebugMode()) {
                LicenceSdkEnv.setHasPermission(hasPermission);

                GuidModule guidModule = ServiceLocator.get(GuidModule.class);
                if (guidModule != null) {
                    guidModule.onPermissionChanged();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasPermission", hasPermission);
                ServiceLocator.get(IpcClient.class).call(7, 1073741825, bundle, null);
            }
            ServiceLocator.get(EventReporter.class).report(410017, String.valueOf(hasPermission));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Same lazy pattern as getSimInterface: one default init, then a second lookup.
     */
    public synchronized IKingCardInterface getKingCardInterface(Context context) {
        IKingCardInterface iKingCardManager;
        iKingCardManager = ServiceLocator.get(IKingCardInterface.class);
        if (iKingCardManager == null) {
            initWithDefaults(context);
            iKingCardManager = ServiceLocator.get(IKingCardInterface.class);
        }
        return iKingCardManager;
    }

    /**
     * Only disconnects the IPC client; registered services and the initialized flag are left as
     * they are.
     */
    public synchronized void stopService() {
        try {
            IpcClient ipcClient = ServiceLocator.get(IpcClient.class);
            if (ipcClient != null) {
                ipcClient.disconnect();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
