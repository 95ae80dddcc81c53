/*
 * Holds the fields of one push message and parses them from a UTF-8 key-value payload. parse
 * requires a numeric pushtype and returns null without one; every other field is optional. An
 * empty content or schema falls back to the message or url key.
 */
package zalrenix;

import android.text.TextUtils;

public class PushInfo {
    private static String TAG = "PushInfo";
    public int pushType;
    public String title;
    public String message;
    public String schemaUrl;
    public int noOverlap;
    public int noAlert;
    public String image;

    @Override
    public String toString() {
        return "PushInfo [pushtype=" + pushType + ", title=" + title
                + ", message=" + message + ", schemaUrlAnd=" + schemaUrl + ", nooverlap="
                + noOverlap + ", noalert=" + noAlert + ", image=" + image
                + "]";
    }

    public static PushInfo parse(byte[] data) {

        ParamsParser parser = new ParamsParser();
        parser.setEncoding("utf-8");
        parser.parse(data);

        String value = (String) parser.get("pushtype");
        if (value == null) {
            Logger3.warn(TAG, "push type is null");
            return null;
        }

        PushInfo pushInfo = new PushInfo();
        try {
            pushInfo.pushType = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Logger3.warn(TAG, "push type is invalid");
            return null;
        }

        pushInfo.title = (String) parser.get("title");
        pushInfo.message = (String) parser.get("content");
        // The fallback runs only when content is null or empty and a message key exists, so a
        // non-empty content value wins.
        if (TextUtils.isEmpty(pushInfo.message) && parser.containsKey("message")) {
            pushInfo.message = (String) parser.get("message");
            Logger3.warn(TAG, "push content is null, but message is:" + pushInfo.message);
        }
        pushInfo.schemaUrl = (String) parser.get("schema");
        if (TextUtils.isEmpty(pushInfo.schemaUrl) && parser.containsKey("url")) {
            pushInfo.schemaUrl = (String) parser.get("url");
            Logger3.warn(TAG, "push schema is null, but url is:" + pushInfo.schemaUrl);
        }

        try {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric value, so a
            // missing or bad nooverlap or noalert leaves the field at 0; for example, noalert=abc
            // logs a warning and keeps 0.
            pushInfo.noOverlap = Integer.parseInt((String) parser.get("nooverlap"));
        } catch (NumberFormatException e) {
            Logger3.warn(TAG, "nooverlap is invalid");
        }
        try {
            pushInfo.noAlert = Integer.parseInt((String) parser.get("noalert"));
        } catch (NumberFormatException e) {
            Logger3.warn(TAG, "noalert is invalid");
        }
        pushInfo.image = (String) parser.get("image");

        return pushInfo;
    }

}
