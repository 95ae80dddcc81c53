package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.RequestProxy;

/** Request proxy registered with the mini-program SDK (SdkProxyServiceScope); the SDK asks it nothing here. */
public class RequestProxyImpl extends RequestProxy {
}
