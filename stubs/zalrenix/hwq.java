// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): the SDK's service locator: one instance per service class, made on first request.
package zalrenix;

import java.util.HashMap;
import java.util.Map;

public final class hwq {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T a(Class<? extends T> cls) {
        Object service = SERVICES.get(cls);
        if (service == null) {
            try {
                service = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            SERVICES.put(cls, service);
        }
        return (T) service;
    }
}
