package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.IMiniAppNotifyProxy;

/** Notify proxy registered with the mini-program SDK (SdkProxyServiceScope); the SDK asks it nothing here. */
public class IMiniAppNotifyProxyImpl extends IMiniAppNotifyProxy {
}
