// Stand-in for the QAPM SDK's EventRecord (Tencent, not served): one event and its JSON form.
package com.tencent.qapmsdk.athena.eventcon.event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class EventRecord {
    protected final String name;
    protected int value;
    protected String label;
    protected String detail;
    protected final Map<String, String> extras = new HashMap<>();
    protected final Map<String, Integer> counts = new HashMap<>();
    protected final long time = System.currentTimeMillis();

    public EventRecord(String name) {
        this.name = name;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras.putAll(extras);
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("name", name);
            json.put("value", value);
            json.put("label", label);
            json.put("detail", detail);
            json.put("time", time);
            json.put("extras", new JSONObject(extras));
            json.put("counts", new JSONObject(counts));
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
