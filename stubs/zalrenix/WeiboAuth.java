// Stand-in for the Weibo SDK's WeiboAuth (Sina, not served; the callers name it in zalrenix): the app key, redirect
// URL and scope a sign-in asks for.
package zalrenix;

import android.content.Context;

public class WeiboAuth {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getScope() {
        return scope;
    }
}
