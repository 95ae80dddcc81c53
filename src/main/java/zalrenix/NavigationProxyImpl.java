package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.NavigationProxy;

/** Navigation proxy registered with the mini-program SDK (SdkProxyServiceScope); the SDK asks it nothing here. */
public class NavigationProxyImpl extends NavigationProxy {
}
