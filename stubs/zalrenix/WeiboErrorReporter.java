// Stand-in for the Weibo SDK's ErrorInfo.parse (Sina, not served; the callers name it in zalrenix): reads the error
// the open API answers with ({"error":..., "error_code":...}).
package zalrenix;

import org.json.JSONObject;

public class WeiboErrorReporter {
    public String error;
    public String errorCode;

    /** Null when the message is not such an error. */
    public static WeiboErrorReporter report(String message) {
        try {
            JSONObject object = new JSONObject(message);
            WeiboErrorReporter info = new WeiboErrorReporter();
            info.error = object.optString("error");
            info.errorCode = object.optString("error_code");
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
