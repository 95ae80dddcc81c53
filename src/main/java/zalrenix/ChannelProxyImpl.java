package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult;
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy;

import java.util.HashMap;

/** Channel proxy registered with the mini-program SDK (SdkProxyServiceScope); the host serves no mini-program ads. */
public class ChannelProxyImpl extends ChannelProxy {
    @Override
    public boolean getGdtAd(String appId, int adType, String refer, String via, String url, HashMap<String, String> params, AsyncResult result) {
        return false;
    }
}
