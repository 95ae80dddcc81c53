package zalrenix;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页 js 调用的公共处理
 */
public final class WebHelper {
    private static final String TAG = "WebHelper";

    private WebHelper() {
    }

    /**
     * js 参数的第一个为 json 串；没有参数或解析失败时返回 null
     */
    @Nullable
    public static JSONObject parseArgs(String... args) {
        if (args == null || args.length == 0 || TextUtils.isEmpty(args[0])) {
            return null;
        }
        try {
            return new JSONObject(args[0]);
        } catch (JSONException e) {
            Logger3.warn(TAG, "parse js args fail: " + args[0], e);
            return null;
        }
    }

    /**
     * 打开登录页，不再检查当前是否已登录
     */
    public static void startLogin(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(IntentFactory.createLoginIntent(activity)
                .putExtra("key_show_without_check_login", true));
    }
}
