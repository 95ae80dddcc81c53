package zalrenix;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sends a native result back to web pages as a page event. The event goes out on the event bus
 * as the bundle RadioWebViewFragment.handleWebViewDispatchEvent reads: key_event_name,
 * key_event_data and source ({url}); domains, when given, limit it to those hosts.
 */
public final class WebCallbacks
{
    private WebCallbacks()
    {
    }

    public static void sendResult(Context context, String eventName, JSONObject data,
            ArrayList<String> domains, String url)
    {
        Bundle args = new Bundle();
        args.putString("key_event_name", eventName);
        args.putString("key_event_data", data != null ? data.toString() : "");
        if (domains != null)
        {
            args.putStringArrayList("domains", domains);
        }
        JSONObject source = new JSONObject();
        try
        {
            source.put("url", url);
        }
        catch (JSONException e)
        {
            Logger3.error("WebCallbacks", "source.put ex=" + e.getMessage());
        }
        args.putString("source", source.toString());
        EventBus.getInstance().postNormal(new RadioEventModels.BundleOrName.BundleData(args));
    }
}
