package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.RequestStrategyProxy;

/** Request strategy proxy registered with the mini-program SDK (SdkProxyServiceScope); the SDK asks it nothing here. */
public class RequestStrategyProxyImpl extends RequestStrategyProxy {
}
