// Stand-in for the Neusoft SSP car head-unit SDK (not served): plain; no head unit is connected.
package com.neusoft.ssp.protocol;

import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The SSP data protocol, kept as JSON text: a base type "(ssi)" is an array of its values, an
 * array type an array of items, and "v" places a nested value.
 */
public class SSPProtocol {
    private static final SSPProtocol INSTANCE = new SSPProtocol();

    public static SSPProtocol getInstance() { return INSTANCE; }

    public Handle sspDataNewBaseType(String format, Object... args) {
        Handle h = new Handle(format, false);
        if (args != null) h.values.addAll(Arrays.asList(args));
        return h;
    }

    public Handle sspDataNewArrayType() { return new Handle(null, true); }

    public void dataAddArrayType(Handle array, Handle item) {
        if (array != null && array.array) array.values.add(item);
    }

    /** Reads a message received from the head unit; an unreadable one yields a handle with address 0. */
    public Handle sspTrans(String data) {
        Handle h = new Handle(null, false);
        try {
            JSONArray arr = new JSONArray(data);
            for (int i = 0; i < arr.length(); i++) h.values.add(arr.get(i));
        } catch (JSONException | NullPointerException e) {
            try {
                h.values.add(data == null ? null : Long.parseLong(data.trim()));
            } catch (NumberFormatException e2) {
                h.values.add(data);
            }
            if (data == null) h.release();
        }
        return h;
    }

    /** The values of a received message, converted to the format's types (i = Integer, s = String). */
    public Object[] sspDataGetBaseType(Handle handle, String format) {
        String f = format == null ? "" : format.replace("(", "").replace(")", "");
        Object[] out = new Object[f.length()];
        for (int i = 0; i < f.length() && handle != null && i < handle.values.size(); i++) {
            Object v = handle.values.get(i);
            if (f.charAt(i) == 'i') {
                out[i] = v instanceof Number ? ((Number) v).intValue() : parseInt(String.valueOf(v));
            } else {
                out[i] = v == null ? null : String.valueOf(v);
            }
        }
        return out;
    }

    public void sspDataRelease(Handle handle) {
        if (handle != null) handle.release();
    }

    private static Integer parseInt(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String getStr(Handle handle) { return toJson(handle).toString(); }

    private JSONArray toJson(Handle handle) {
        JSONArray arr = new JSONArray();
        if (handle == null) return arr;
        for (Object v : handle.values) arr.put(v instanceof Handle ? toJson((Handle) v) : v);
        return arr;
    }
}
