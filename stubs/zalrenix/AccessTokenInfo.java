// Stand-in for the Weibo SDK's Oauth2AccessToken (Sina, not served; the callers name it in zalrenix): the token a
// sign-in gives (uid, access_token, refresh_token, expiry time in milliseconds).
package zalrenix;

import android.os.Bundle;
import android.text.TextUtils;

public class AccessTokenInfo {
    public String uid = "";
    public String token = "";
    public String refreshToken = "";
    public long expiresAt;

    /** Reads the bundle a sign-in answers with; expires_in is in seconds from now. */
    public static AccessTokenInfo fromBundle(Bundle values) {
        AccessTokenInfo info = new AccessTokenInfo();
        if (values != null) {
            info.uid = values.getString("uid", "");
            info.token = values.getString("access_token", "");
            info.refreshToken = values.getString("refresh_token", "");
            try {
                info.expiresAt = System.currentTimeMillis() + Long.parseLong(values.getString("expires_in", "0")) * 1000L;
            } catch (NumberFormatException e) {
                info.expiresAt = 0;
            }
        }
        return info;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(token);
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
