package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.KingCardProxy;

/** King-card proxy registered with the mini-program SDK (SdkProxyServiceScope); the SDK asks it nothing here. */
public class KingCardProxyImpl extends KingCardProxy {
}
