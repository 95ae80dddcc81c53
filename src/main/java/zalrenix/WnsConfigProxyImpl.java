package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.WnsConfigProxy;

/** Wns config proxy registered with the mini-program SDK (SdkProxyServiceScope); the SDK asks it nothing here. */
public class WnsConfigProxyImpl extends WnsConfigProxy {
}
