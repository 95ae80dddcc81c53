package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.ShareProxy;

/** Share proxy registered with the mini-program SDK (SdkProxyServiceScope); the SDK asks it nothing here. */
public class ShareProxyImpl extends ShareProxy {
}
