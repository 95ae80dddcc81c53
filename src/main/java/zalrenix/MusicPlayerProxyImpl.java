package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.MusicPlayerProxy;

/** Music player proxy registered with the mini-program SDK (SdkProxyServiceScope); the SDK asks it nothing here. */
public class MusicPlayerProxyImpl extends MusicPlayerProxy {
}
