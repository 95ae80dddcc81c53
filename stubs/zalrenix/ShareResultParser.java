// Stand-in for the Weibo SDK's Status.parse (Sina, not served; the callers name it in zalrenix): reads a created
// status ({"created_at":..., "id":..., "text":...}).
package zalrenix;

import org.json.JSONObject;

public class ShareResultParser {
    public String createdAt;
    public String id;
    public String text;

    /** Null when the text is not a status. */
    public static ShareResultParser parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            ShareResultParser status = new ShareResultParser();
            status.createdAt = object.optString("created_at");
            status.id = object.optString("id");
            status.text = object.optString("text");
            return status;
        } catch (Exception e) {
            return null;
        }
    }
}
