// Stand-in for the Weibo SDK's WeiboAuthListener (Sina, not served; the callers name it in zalrenix): outcome of a
// sign-in; onComplete gets the token bundle (uid, access_token, expires_in, refresh_token).
package zalrenix;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onCancel();

    void onError(WeiboException e);
}
