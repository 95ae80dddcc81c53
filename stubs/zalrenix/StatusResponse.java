// Stand-in for the Weibo SDK's StatusList (Sina, not served; the callers name it in zalrenix): a page of statuses as
// the server returns it ({"statuses":[...], "total_number":n}).
package zalrenix;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatusResponse {
    /** Statuses on this page. */
    public int count;
    public int totalNumber;

    /** Null when the text is not such a page. */
    public static StatusResponse parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            StatusResponse response = new StatusResponse();
            JSONArray statuses = object.optJSONArray("statuses");
            response.count = statuses != null ? statuses.length() : 0;
            response.totalNumber = object.optInt("total_number", response.count);
            return response;
        } catch (Exception e) {
            return null;
        }
    }
}
