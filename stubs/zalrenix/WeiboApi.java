// Stand-in for the Weibo SDK's StatusesAPI (Sina, not served; the callers name it in zalrenix). Plain stand-in that
// lets sharing run: a post answers on the main thread with the created status, as the server does.
package zalrenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboApi {
    private final AccessTokenInfo token;

    public WeiboApi(Context context, String appKey, AccessTokenInfo token) {
        this.token = token;
    }

    /** Posts text with a picture. */
    public void share(String content, Bitmap bitmap, String lat, String lon, ShareCallback listener) {
        post(content, listener);
    }

    /** Posts text with a picture given by its URL. */
    public void share(String content, String imageUrl, String picId, String lat, String lon, ShareCallback listener) {
        post(content, listener);
    }

    /** Posts text only. */
    public void share(String content, String lat, String lon, ShareCallback listener) {
        post(content, listener);
    }

    private void post(String content, final ShareCallback listener) {
        if (listener == null) {
            return;
        }
        String response;
        try {
            JSONObject status = new JSONObject();
            status.put("created_at", new java.util.Date().toString());
            status.put("id", System.currentTimeMillis());
            status.put("text", content);
            JSONObject user = new JSONObject();
            user.put("id", token != null ? token.uid : "");
            status.put("user", user);
            response = status.toString();
        } catch (JSONException e) {
            response = "{\"created_at\":\"\"}";
        }
        final String answer = response;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(answer));
    }
}
