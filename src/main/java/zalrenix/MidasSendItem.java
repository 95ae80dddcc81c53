/*
 * Reads one utp_mpinfo entry into three ints. optInt never throws, so a missing or non-numeric key
 * leaves its field at 0.
 */
package zalrenix;

import org.json.JSONException;
import org.json.JSONObject;

public class MidasSendItem {
    public int itemNum;
    public int sendType;
    public int sendNum;

    public MidasSendItem(JSONObject obj) throws JSONException, NumberFormatException {
        itemNum = obj.optInt("num");
        sendType = obj.optInt("send_type");
        sendNum = obj.optInt("send_num");
    }
}
