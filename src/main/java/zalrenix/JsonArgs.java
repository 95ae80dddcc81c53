package zalrenix;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Arguments of a web page's call into the app: the first argument is a JSON object.
 */
public final class JsonArgs {
    private JsonArgs() {
    }

    /** The first argument as a JSON object, or null when there is none or it is not valid JSON. */
    public static JSONObject parse(String... args) {
        if (args == null || args.length == 0 || TextUtils.isEmpty(args[0])) {
            return null;
        }
        try {
            return new JSONObject(args[0]);
        } catch (JSONException e) {
            Logger.w("JsonArgs", "bad json argument: " + args[0], e);
            return null;
        }
    }
}
