/*
 * Maps each proxy interface Class to the implementation Class that serves it, filled once in a
 * static initializer when the class is first initialized. Eleven interfaces each get one
 * implementation. Only Class objects are stored, so creating the instances is left to whoever
 * reads the map.
 */
package com.tencent.qqmini.sdk.core.generated;

import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.DownloaderProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.IMiniAppNotifyProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.KingCardProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.MusicPlayerProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.NavigationProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.RequestProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.RequestStrategyProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.ShareProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.WnsConfigProxy;

import zalrenix.MusicPlayerProxyImpl;
import zalrenix.ChannelProxyImpl;
import zalrenix.DownloaderProxyImpl;
import zalrenix.KingCardProxyImpl;
import zalrenix.IMiniAppNotifyProxyImpl;
import zalrenix.MiniAppProxyImpl2;
import zalrenix.NavigationProxyImpl;
import zalrenix.RequestProxyImpl;
import zalrenix.RequestStrategyProxyImpl;
import zalrenix.ShareProxyImpl;
import zalrenix.WnsConfigProxyImpl;

import java.util.HashMap;
import java.util.Map;

public final class SdkProxyServiceScope {
    /**
     * Raw HashMap keyed by interface Class; get(ShareProxy.class) returns ShareProxyImpl.class,
     * and an interface not listed returns null.
     */
    public static final Map PROXY_SERVICES = new HashMap();

    static {
        // MiniAppProxy maps to MiniAppProxyImpl2, the one implementation whose name does not
        // follow the interface-plus-Impl pattern; a second put for the same interface would
        // replace it.
        PROXY_SERVICES.put(MiniAppProxy.class, MiniAppProxyImpl2.class);
        PROXY_SERVICES.put(RequestProxy.class, RequestProxyImpl.class);
        PROXY_SERVICES.put(NavigationProxy.class, NavigationProxyImpl.class);
        PROXY_SERVICES.put(DownloaderProxy.class, DownloaderProxyImpl.class);
        PROXY_SERVICES.put(RequestStrategyProxy.class, RequestStrategyProxyImpl.class);
        PROXY_SERVICES.put(WnsConfigProxy.class, WnsConfigProxyImpl.class);
        PROXY_SERVICES.put(MusicPlayerProxy.class, MusicPlayerProxyImpl.class);
        PROXY_SERVICES.put(ChannelProxy.class, ChannelProxyImpl.class);
        PROXY_SERVICES.put(KingCardProxy.class, KingCardProxyImpl.class);
        PROXY_SERVICES.put(IMiniAppNotifyProxy.class, IMiniAppNotifyProxyImpl.class);
        PROXY_SERVICES.put(ShareProxy.class, ShareProxyImpl.class);
    }
}
