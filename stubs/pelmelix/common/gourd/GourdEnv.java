// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import pelmelix.common.gourd.utils.Singleton;

/** Service registry of the SDK core: hosts register factories, plugins look services up. */
public class GourdEnv {
    private static final GourdEnv INSTANCE = new GourdEnv();
    private final Map<Class<?>, Singleton> factories = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private volatile Context hostContext;
    private volatile boolean baseProcess;

    public static GourdEnv getInstance() { return INSTANCE; }

    /** No gourd plugin host is present, so no plugin host version is supported. */
    public static boolean isSupport(int host) { return false; }

    public void setHostContext(Context context) { hostContext = context; }
    public Context getHostContext() { return hostContext; }
    public void setBaseProcess(boolean base) { baseProcess = base; }
    public boolean isBaseProcess() { return baseProcess; }

    public <T> void registerService(Class<T> type, Singleton factory) {
        factories.put(type, factory);
        services.remove(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            Singleton factory = factories.get(type);
            if (factory == null) return null;
            synchronized (factory) {
                service = services.get(type);
                if (service == null) {
                    service = factory.a();
                    if (service != null) services.put(type, service);
                }
            }
        }
        return (T) service;
    }
}
