/*
 * Process-wide singleton that owns one IpSpeedService per IPDC type and starts speed tests when
 * connectivity changes or the app config is updated. init runs once: it builds the executor and
 * the DirectIpConfig, then registers networkReceiver for both broadcasts. Because the receiver is
 * registered only there, triggers always find ipdcConfig set. Each trigger walks the types and
 * runs every type that has a mobile test path, creating its service and IpDownloader on first use,
 * passing on the current proxy config and firing handleTrigger. Results come back through
 * onIpCollectionReady and go to the single external listener. The managers map is guarded by
 * synchronizing on itself.
 */
package zalrenix;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.ipc.ProxyConfig;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description:
 * 1. 注册网络变化和配置更新广播，触发 IP 测速。
 */
public class IpdcManager implements IpSpeedService.IpCollectionListener {

    /**
     * Forwards results from every service to the external listener; results are dropped while none
     * is set.
     */
    @Override
    public void onIpCollectionReady(int type, @NonNull ArrayList<IpSpeedStruct> struct) {
        if (listener != null) {
            listener.onIpCollectionReady(type, struct);
        }
    }

    private static final LazySingleton<IpdcManager, ObjectUtils.Null> instances = new LazySingleton<IpdcManager, ObjectUtils.Null>() {
        @Override
        protected IpdcManager create(ObjectUtils.Null param) {
            return new IpdcManager();
        }
    };
    private BroadcastReceiver networkReceiver;
    /**
     * Volatile because it may be set from any thread and is read during trigger handling and
     * refresh.
     */
    private volatile ProxyConfig proxyConfig;
    private Executor executor;

    private AtomicBoolean initialized = new AtomicBoolean(false);
    private final Map<Integer, IpSpeedService> managers = new HashMap<>();
    private DirectIpConfig ipdcConfig;
    private IpSpeedService.IpCollectionListener listener;

    private IpdcManager() {
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger3.warn("IPDC-Manager", "receive trigger");
                triggerDownloads(context);
            }
        };
    }

    public static IpdcManager getInstance() {
        return instances.get(ObjectUtils.NULL);
    }

    public boolean init() {
        // Only the first call does the setup and returns true; every later call returns false
        // without side effects.
        if (!initialized.compareAndSet(false, true)) {
            return false;
        }
        Logger3.info("IPDC-Manager", "initIPDC");
        DownloaderFactory.getInstance(AppContext.getInstance().getApplication());
        // One executor shared by the downloaders of all types.
        executor = new AppThreadPool("ipdc_thread_pool", 1, 10L, TimeUnit.SECONDS);
        ipdcConfig = new DirectIpConfig();

        // 注册网络变化和配置更新广播，触发测速流程
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        AppContext.getInstance().getApplication().registerReceiver(networkReceiver, filter);

        // The same receiver also handles the local config-update broadcast, so both events take
        // the same path.
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(networkReceiver,
                new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.Config_action_update_config"));
        return true;
    }

    /**
     * Type i runs when its mobile test path is non-empty. The loop ends at the first type of 10 or
     * above whose path is empty. With only built-in defaults, types 0..4 run and the loop stops at
     * i = 10. If config defines type 12 but not type 10, type 12 is never reached.
     */
    private void triggerDownloads(Context context) {
        // 前 10 个类型逐一检查，之后遇到没有测速地址的类型即停止
        for (int i = 0; ; i++) {
            if (!TextUtils.isEmpty(ipdcConfig.getTestAudioIp(i, false))) {
                runForType(i, context);
            } else if (i >= 10) {
                return;
            }
        }
    }

    private void runForType(int type, Context context) {
        IpSpeedService manager;
        synchronized (managers) {
            manager = managers.get(type);
            if (manager == null) {
                // Created under the lock so each type gets at most one service; handleTrigger is
                // then called outside the lock.
                manager = new IpSpeedService(type, new IpDownloader(type, executor), ipdcConfig);
                manager.setListener(this);
                ProxyConfig config = proxyConfig;
                if (config != null) {
                    // The proxy is applied only when the service is created; later changes reach
                    // existing services through refreshIpdcResult.
                    manager.setProxy(config.getProxy(), config.getProxyPort(), config.getProxyHeaders());
                }
                managers.put(type, manager);
            }
        }
        manager.getTrigger().handleTrigger(context);
    }

    @Nullable
    public IpSpeedService getManagerByNetwork(String network) {
        // A parse result of -1 means the network string maps to no type, and null is returned.
        int type = IpdcUtil.parseServiceType(network);
        synchronized (managers) {
            return type == -1 ? null : managers.get(type);
        }
    }

    @Nullable
    public IpSpeedService getManager(int ipdcType) {
        synchronized (managers) {
            return managers.get(ipdcType);
        }
    }

    /** True once init has run. */
    public boolean isAvailable() {
        return initialized.get();
    }

    public void setListener(IpSpeedService.IpCollectionListener listener) {
        this.listener = listener;
    }

    public void setProxyConfig(ProxyConfig proxyConfig) {
        this.proxyConfig = proxyConfig;
    }

    public ProxyConfig getProxyConfig() {
        return proxyConfig;
    }

    /**
     * 刷新 IPDC 结果：对已有的测速服务重新应用代理配置，并触发测速。
     */
    public void refreshIpdcResult() {
        Logger3.info("IPDC-Manager", "refreshIPDCResult(), mProxyConfig = " + proxyConfig);
        Application app = AppContext.getInstance().getApplication();
        synchronized (managers) {
            // A single snapshot of proxyConfig is taken, so every service in this pass gets the
            // same value even if it changes concurrently.
            ProxyConfig config = proxyConfig;
            for (Map.Entry<Integer, IpSpeedService> entry : managers.entrySet()) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                IpSpeedService manager = entry.getValue();
                manager.applyProxy(config);
                // A null config explicitly clears the proxy on each service rather than leaving an
                // old one.
                if (config == null) {
                    manager.setProxy(null, null, null);
                } else {
                    manager.setProxy(config.getProxy(), config.getProxyPort(), config.getProxyHeaders());
                }
                // Unlike runForType, this fires each trigger while holding the managers lock.
                manager.getTrigger().handleTrigger(app);
            }
        }
    }

    public static final class IpdcTypeMapper {
        /**
         * Maps download type 3 to 2 and 4 to 3; every other value, including 0, 1 and 2, maps to
         * 1.
         */
        public static int mapType(int downloadType) {
            if (downloadType == 3) {
                return 2;
            } else if (downloadType == 4) {
                return 3;
            } else {
                return 1;
            }
        }
    }
}
