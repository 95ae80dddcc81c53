// Stand-in for the Weibo SDK's RequestListener (Sina, not served; the callers name it in zalrenix): the answer of an
// open-API request, as the JSON text the server returns.
package zalrenix;

import com.sina.weibo.sdk.exception.WeiboException;

public interface ShareCallback {
    void onSuccess(String response);

    void onFailure(WeiboException e);
}
