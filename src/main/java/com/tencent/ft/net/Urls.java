/*
 * Chooses the endpoints the SDK talks to, switching between two sets of base addresses by the
 * global mode. A pull goes to the config's own test or release URL when the config is valid, and
 * otherwise to the common base plus the data owner and the feature-result path.
 */
package com.tencent.ft.net;

import android.text.TextUtils;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleProfile;

public class Urls {
    public static String buildUrl(ToggleProfile profile) {
        String result = "";
        // A null profile yields an empty string.
        if (profile == null) {

        } else if (profile.isConfigValid()) {
            result = CustomUrl.getCustomUrl(profile);
        } else {
            String uid = profile.getDataOwner();
            // A missing owner becomes empty, so the path is the base followed directly by
            // /feature-result; with owner s1 it is the base, then s1, then /feature-result.
            uid = TextUtils.isEmpty(uid) ? "" : uid;
            result = String.format("%s%s%s", CommonUrl.getCommonUrl(), uid, "/feature-result");
        }
        return result;
    }

    public static String getProductSetUrl() {
        return String.format("%s%s", CommonUrl.getCommonUrl(), "product-set");
    }

    public static String getReportUrl() {
        return CommonUrl.getEventUrl();
    }

    public static class CommonUrl {
        public static String getCommonUrl() {
            String result = "";
            // Mode 1 picks the alternate base, the same mode that selects the config's test URL.
            if (ToggleSetting.getInstance().getMode() == 1) {
                result = "https://toggleaccesspre.sparta.html5.qq.com/";
            } else {
                result = "https://access.toggle.qq.com/";
            }
            return result;
        }

        public static String getEventUrl() {
            String result = "";
            if (ToggleSetting.getInstance().getMode() == 1) {
                result = "https://togglestatdev.sparta.html5.qq.com/report/feature-trigger-event";
            } else {
                result = "https://event.toggle.qq.com/report/feature-trigger-event";
            }
            return result;
        }
    }

    public static class CustomUrl {
        public static String getCustomUrl(ToggleProfile profile) {
            if (ToggleSetting.getInstance().getMode() == 1) {
                return profile.getConfig().getTestUrl();
            } else {
                return profile.getConfig().getReleaseUrl();
            }
        }
    }

}
