package zalrenix;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页 JS 插件基类：处理页面发来的调用，并把结果回调给页面。
 * runtime 由加载插件的 WebView 控制器在 onCreate 之前设置。
 */
public class BasePlugin {
    private static final String TAG = "BasePlugin";

    public WebViewHost runtime;

    /** Handles one call from the page; returns whether this plugin took it. None by default. */
    public boolean handleJsRequest(String url, String p_pkgname, String method, String... args)
            throws JSONException {
        return false;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    /** The page's standard answer: {code, msg, data}. */
    protected JSONObject buildResult(int code, String msg, @Nullable JSONObject result) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            if (result != null) {
                json.put("data", result);
            }
        } catch (JSONException e) {
            Logger3.error(TAG, "buildResult ex=" + e.getMessage());
        }
        return json;
    }

    /** Puts a bare result into the standard answer as a success (code 1, "Ok"). */
    protected JSONObject wrapResult(JSONObject callback) {
        return buildResult(1, "Ok", callback);
    }

    /** Runs the page's callback with the result; skipped without a callback name or a WebView. */
    public void callJs(String callback, @Nullable JSONObject result) {
        JsBridgeUtil.send(runtime == null ? null : runtime.getWebView(), callback, result);
    }

    /** Same, with the result already written as JSON text. */
    public void callJs(String callback, String resultJson) {
        try {
            callJs(callback, new JSONObject(resultJson));
        } catch (JSONException e) {
            Logger3.error(TAG, "callJs bad json, ex=" + e.getMessage());
        }
    }

    /** Fires a DOM event of that name on the page, carrying data and source. */
    public void dispatchEvent(String event, @Nullable JSONObject data, @Nullable JSONObject source) {
        if (runtime == null || runtime.getWebView() == null) {
            return;
        }
        final String script = "~function(d,e){try{e=d.createEvent('Event');e.initEvent(" + JSONObject.quote(event)
                + ");e.data=" + (data == null ? "null" : data.toString())
                + ";e.source=" + (source == null ? "null" : source.toString())
                + ";d.dispatchEvent(e)}catch(err){}}(document);";
        MainThreadUtils.runOnMain(() -> runtime.getWebView().evaluateJavascript(script, null));
    }
}
