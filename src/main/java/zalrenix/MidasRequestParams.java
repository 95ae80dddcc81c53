/*
 * Holds the account and payment values for one Midas request and copies them into the SDK's game
 * or net request objects. The constructor picks session id, session type and platform from the
 * auth type. MidasGamesApi.buildRequest then fills in the account, save value and DRM info before
 * one of the to* builders is called. Each builder writes the request's reserv back into this
 * object, so toString shows the reserv of the request built most recently.
 */
package zalrenix;

import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.midas.api.request.APMidasNetRequest;
import com.tencent.radio.R;

public class MidasRequestParams {
    /**
     * Empty until a builder runs; after that it holds that request's reserv.
     */
    public String reserv = "";

    public String openId = "";
    public String openKey = "";
    public String sessionId = "";
    public String sessionType = "";
    public String platform = "";

    /**
     * Stored as text because setSaveValue converts the int; the builders copy it unchanged.
     */
    public String saveValue = "";
    public String drmInfo = "";

    /**
     * "qq" and "wechat" are matched exactly and with case; any other value, null included, gets
     * the anonymous settings. Example: "wechat" gives sessionId hy_gameid, sessionType wc_actoken
     * and platform wechat_wx-2001-android-2001.
     */
    public MidasRequestParams(String authType) {
        if ("qq".equals(authType)) {
            sessionId = "openid";
            sessionType = "kp_accesstoken";
            platform = "qq_m_qq-2001-android-2001";
        } else if ("wechat".equals(authType)) {
            sessionId = "hy_gameid";
            sessionType = "wc_actoken";
            platform = "wechat_wx-2001-android-2001";
        } else {
            sessionId = "hy_gameid";
            sessionType = "st_dummy";
            platform = "anonymous_m_qq-2001-android-2001";
        }
    }

    /**
     * Builds a payment request. The zone, pfKey and unit are fixed, and isCanChange is false.
     */
    public APMidasGameRequest toGameRequest() {
        APMidasGameRequest request = new APMidasGameRequest();
        request.offerId = "YOUR_MIDAS_OFFER_ID";
        request.openId = openId;
        request.openKey = openKey;
        request.sessionId = sessionId;
        request.sessionType = sessionType;
        request.zoneId = "1";
        request.pf = platform;
        request.pfKey = "pfKey";

        request.saveValue = saveValue;
        request.isCanChange = isCanChange();
        request.resId = R.drawable.logo_small_36;
        request.setDrmInfo(drmInfo);
        request.setUnit("个");

        // reserv is not assigned in this method, so this copies whatever value the new SDK request
        // object starts with.
        reserv = request.reserv;
        return request;
    }

    /**
     * Same fields as toGameRequest plus reqType NET_REQ_MP; fetchActivityInfo uses it.
     */
    public APMidasNetRequest toNetRequest() {
        APMidasNetRequest request = new APMidasNetRequest();
        request.offerId = "YOUR_MIDAS_OFFER_ID";
        request.openId = openId;
        request.openKey = openKey;
        request.sessionId = sessionId;
        request.sessionType = sessionType;
        request.zoneId = "1";
        request.pf = platform;
        request.pfKey = "pfKey";

        request.saveValue = saveValue;
        request.setDrmInfo(drmInfo);
        request.isCanChange = isCanChange();
        request.resId = R.drawable.logo_small_36;
        request.reqType = APMidasNetRequest.NET_REQ_MP;
        request.setUnit("个");

        reserv = request.reserv;
        return request;
    }

    /**
     * Same as toNetRequest except that reserv is set to "wechatSignVersion=v2".
     */
    public APMidasNetRequest toSignedNetRequest() {
        APMidasNetRequest request = new APMidasNetRequest();
        request.offerId = "YOUR_MIDAS_OFFER_ID";
        request.openId = openId;
        request.openKey = openKey;
        request.sessionId = sessionId;
        request.sessionType = sessionType;
        request.zoneId = "1";
        request.pf = platform;
        request.pfKey = "pfKey";

        request.saveValue = saveValue;
        request.setDrmInfo(drmInfo);
        request.isCanChange = isCanChange();
        request.resId = R.drawable.logo_small_36;
        request.reqType = APMidasNetRequest.NET_REQ_MP;
        request.setUnit("个");

        request.reserv = "wechatSignVersion=v2";

        reserv = request.reserv;
        return request;
    }

    /**
     * Ignores the session pair chosen in the constructor and always sends hy_gameid with st_dummy,
     * while keeping the platform of the auth type. Example: a "qq" instance still sends hy_gameid
     * together with platform qq_m_qq-2001-android-2001.
     */
    public APMidasNetRequest toFixedSessionRequest() {
        APMidasNetRequest request = new APMidasNetRequest();
        request.offerId = "YOUR_MIDAS_OFFER_ID";
        request.openId = openId;
        request.openKey = openKey;
        request.sessionId = "hy_gameid";
        request.sessionType = "st_dummy";
        request.zoneId = "1";
        request.pf = platform;
        request.pfKey = "pfKey";

        request.saveValue = saveValue;
        request.setDrmInfo(drmInfo);
        request.isCanChange = isCanChange();
        request.resId = R.drawable.logo_small_36;
        request.reqType = APMidasNetRequest.NET_REQ_MP;
        request.setUnit("个");

        request.reserv = "wechatSignVersion=v2";

        reserv = request.reserv;
        return request;
    }

    /**
     * Returns the constant false, so every builder sends isCanChange switched off.
     */
    public boolean isCanChange() {
        return false;
    }

    /**
     * For example, 60 becomes "60"; buildRequest passes 0 for queries, which gives "0".
     */
    public void setSaveValue(int value) {
        saveValue = String.valueOf(value);
    }

    public void setDrmInfo(String info) {
        drmInfo = info;
    }

    public void setAccount(String openId, String openKey) {
        this.openId = openId;
        this.openKey = openKey;
    }

    /**
     * Prints the same fixed offer id, pfKey and zone that the builders send; reserv is empty until
     * a builder has run.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("offerId = ").append("YOUR_MIDAS_OFFER_ID");
        sb.append(", openId = ").append(openId);
        // the access token is masked so it does not end up in logs
        sb.append(", openKey = ").append(openKey == null || openKey.isEmpty() ? openKey : "***");
        sb.append(", sessionId = ").append(sessionId);
        sb.append(", sessionType = ").append(sessionType);
        sb.append(", pf = ").append(platform);
        sb.append(", pfKey = ").append("pfKey");
        sb.append(", zoneId = ").append("1");
        sb.append(", saveValue = ").append(saveValue);
        sb.append(", drmInfo = ").append(drmInfo);
        sb.append(", reserv = ").append(reserv);
        return sb.toString();
    }

}
