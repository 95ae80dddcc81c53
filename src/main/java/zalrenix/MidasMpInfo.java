/*
 * Parses the JSON returned by the Midas activity query into public fields: a first-save flag, an
 * activity set id, two titles and a list of MidasSendItem entries. Each nested object is optional,
 * and a missing one leaves its fields null. The has* methods decide from the flag and the titles
 * which offers exist.
 */
package zalrenix;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MidasMpInfo {
    public boolean firstSave;
    public String actSetId;
    public String firstTitle;
    public String upToPayTitle;
    public ArrayList<MidasSendItem> items;

    public MidasMpInfo(String jsonData) throws JSONException {
        JSONObject mainObj = new JSONObject(jsonData);
        // optInt gives 0 for a missing or non-numeric key, so only an explicit 1 sets firstSave.
        firstSave = mainObj.optInt("first_save_flag") == 1;

        JSONObject mpInfoObj = mainObj.optJSONObject("mp_info");
        // Without mp_info only firstSave is set; actSetId, both titles and items stay null.
        if (mpInfoObj == null) {
            return;
        }

        actSetId = mpInfoObj.optString("actset_id");
        JSONObject firstInfoObj = mpInfoObj.optJSONObject("first_mpinfo_ex");
        if (firstInfoObj != null) {
            firstTitle = firstInfoObj.optString("title");
        }

        JSONObject reachInfoObj = mpInfoObj.optJSONObject("utp_mpinfo_ex");
        if (reachInfoObj != null) {
            upToPayTitle = reachInfoObj.optString("title");
        }

        JSONArray itemArray = mpInfoObj.optJSONArray("utp_mpinfo");
        if (itemArray != null) {
            int length = itemArray.length();
            // Sized to the array length. items stays null when utp_mpinfo is absent, so readers
            // have to check it for null.
            items = new ArrayList<>(length);

            for (int idx = 0; idx < length; ++idx) {
                JSONObject itemObj = (JSONObject) itemArray.get(idx);
                if (itemObj == null) {
                    continue;
                }

                // Each object element becomes one MidasSendItem, kept in array order.
                MidasSendItem sendItem = new MidasSendItem(itemObj);
                items.add(sendItem);
            }
        }
    }

    /**
     * Needs both the flag and a non-empty first title; for example, flag 1 with an empty title
     * gives false.
     */
    public boolean hasFirstPay() {
        return firstSave && !TextUtils.isEmpty(firstTitle);
    }

    public boolean hasUpToPay() {
        return !TextUtils.isEmpty(upToPayTitle);
    }

    public boolean hasAnyPay() {
        return hasFirstPay() || hasUpToPay();
    }

    @Override
    public String toString() {
        // Reports an item count of 0 when items is null.
        return "firstPayTitle = " + firstTitle + ", upToPayTitle = " + upToPayTitle
                + ", itemSize = " + (items != null ? items.size() : 0);
    }
}
