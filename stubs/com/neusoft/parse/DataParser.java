// Stand-in for the Neusoft SSP car head-unit SDK (not served): plain; no head unit is connected.
package com.neusoft.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds the message text sent to the head unit. */
public class DataParser {
    public static String createData(int flowId, String appId, String funcId, String[] data) {
        try {
            JSONObject o = new JSONObject();
            o.put("flowID", flowId);
            o.put("appID", appId);
            o.put("funcID", funcId);
            JSONArray arr = new JSONArray();
            if (data != null) for (String d : data) arr.put(d == null ? JSONObject.NULL : d);
            o.put("data", arr);
            return o.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
