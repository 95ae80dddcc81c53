// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdXQUtils {
    /** First ad of an ad-response JSON ({"pos_ads_info":[{"ads_info":[{"aid":…,"img":…}]}]}), or null. */
    public static XQAdItem getAdItemFromData(String adJson) {
        try {
            JSONObject root = new JSONObject(adJson);
            JSONArray pos = root.optJSONArray("pos_ads_info");
            JSONObject first = pos == null || pos.length() == 0 ? null : pos.getJSONObject(0);
            JSONArray ads = first == null ? null : first.optJSONArray("ads_info");
            if (ads == null || ads.length() == 0) return null;
            JSONObject ad = ads.getJSONObject(0);
            XQAdItem item = new XQAdItem();
            item.aid = ad.optLong("aid");
            item.img = ad.optString("img", null);
            return item;
        } catch (Exception e) {
            return null;
        }
    }
}
