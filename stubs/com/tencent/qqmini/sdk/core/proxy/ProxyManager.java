// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.core.proxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Host proxies by type; none is registered unless the host registers one. */
public class ProxyManager {
    private static final Map<Class<?>, Object> PROXIES = new ConcurrentHashMap<>();

    public static void register(Class<?> type, Object proxy) { PROXIES.put(type, proxy); }

    public static <T> T get(Class<T> type) { return type.cast(PROXIES.get(type)); }
}
