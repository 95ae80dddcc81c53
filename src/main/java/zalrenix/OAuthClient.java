/*
 * Holds one third-party OAuth login: its tokens, scope, redirect address, enabled flag and a
 * UserId that the accessor pairs create on demand. toString writes the persistent fields as a
 * pipe-separated record ending in format flag 2. toCompactString writes the same record with
 * tokens reduced to lengths. parseClient turns an already split record back into a concrete
 * subclass, chosen by the type field. redirectUri appears in neither string.
 */
package zalrenix;

import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;

/**
 * 需要OAuth的三方平台登录信息
 *
 */

public abstract class OAuthClient {

    /**
     * Chooses the subclass in parseClient: 1 and 3 give OAuthClientTypeOne, and any other value
     * gives ExtendedPushRequest.
     */
    public int type;
    public UserId userId;
    public OAuthToken accessToken;
    public OAuthToken refreshToken;
    public String scope;
    public String redirectUri;
    public boolean enabled;
    /**
     * transient keeps it out of Java serialization, but both string forms still include it through
     * toEncodedString.
     */
    public transient UserInfoObj userInfo;

    public OAuthClient() {
    }

    /**
     * @param scope 授权范围
     * @param redirectUri 回调地址
     */
    public OAuthClient(UserId userId, OAuthToken accessToken,
                       OAuthToken refreshToken, String scope, String redirectUri, boolean enabled) {
        super();
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.redirectUri = redirectUri;
        this.enabled = enabled;
    }

    public OAuthToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(OAuthToken accessToken) {
        this.accessToken = accessToken;
    }

    public OAuthToken getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(OAuthToken refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * Returns 0 instead of throwing when no UserId is set, so the record then carries 0 in this
     * position.
     */
    public long getUserIdNumber() {
        return userId != null ? userId.a : 0;
    }

    public void setUserIdNumber(long userIdNumber) {
        // Creates the UserId lazily so parseClient can fill it field by field; an existing UserId
        // is changed in place, and anyone else holding that object sees the change.
        if (userId == null) {
            this.userId = new UserId();
        }
        this.userId.a = userIdNumber;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getUserIdText() {
        return userId != null ? userId.b : null;
    }

    public void setUserIdText(String userIdText) {
        if (userId == null) {
            this.userId = new UserId();
        }
        this.userId.b = userIdText;
    }

    public void setUserInfo(UserInfoObj userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // Field order must match what parseClient reads back: type, user text, user number, scope,
        // refresh token, enabled, user info, access token, flag. StringBuilder writes a null scope
        // as the text null, and parseClient maps that back to null.
        final StringBuilder sb = new StringBuilder();
        sb.append(type);
        sb.append("|").append(getUserIdText());
        sb.append("|").append(getUserIdNumber());
        sb.append("|").append(getScope());
        // A missing token is written as empty text; parsing that back gives an OAuthToken whose
        // fields keep their defaults, not null.
        sb.append("|").append(refreshToken == null ? "" : refreshToken.toString());
        sb.append("|").append(isEnabled());
        sb.append("|").append(userInfo == null ? "" : userInfo.toEncodedString());
        sb.append("|").append(accessToken == null ? "" : accessToken.toString());
        sb.append("|").append(2);// 格式标志
        return sb.toString();
    }

    // 紧凑形式：令牌只记录长度
    public String toCompactString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(type);
        sb.append("|").append(getUserIdText());
        sb.append("|").append(getUserIdNumber());
        sb.append("|").append(getScope());
        sb.append("|").append(refreshToken == null ? "" : refreshToken.toCompactString());
        sb.append("|").append(isEnabled());
        sb.append("|").append(userInfo == null ? "" : userInfo.toEncodedString());
        sb.append("|").append(accessToken == null ? "" : accessToken.toCompactString());
        sb.append("|").append(2);// 格式标志
        return sb.toString();
    }

    /**
     * Expects the record already split on the pipe. Returns null when the array is null, when the
     * flag is above 2, or when any field fails to parse.
     */
    public static OAuthClient parseClient(String[] clientArray) {
        OAuthClient client = null;
        if (clientArray != null) {
            // 末尾是格式标志；没有标志时按旧格式解析
            String strFlag = clientArray[clientArray.length - 1];
            int flag = -1;
            try {
                flag = Integer.parseInt(strFlag);
            } catch (NumberFormatException e) {
                flag = -1;
            }
            // Two forms are accepted: a numeric flag of 2 or less (the current form, such as nine
            // fields ending in 2), or a non-numeric last field with at least seven entries (the
            // legacy form); a flag of 3 or more returns null.
            if ((flag != -1 || clientArray.length >= 7) && flag <= 2) {
                try {
                    // With a numeric flag but fewer than seven fields, an index below throws and
                    // the catch returns null.
                    final int type = Integer.parseInt(clientArray[0].trim());
                    OAuthClient parsed;
                    switch (type) {
                        case 1:
                        case 3:
                            parsed = new OAuthClientTypeOne();
                            break;
                        default:
                            parsed = new ExtendedPushRequest();
                    }
                    parsed.setType(type);
                    parsed.setUserIdText(clientArray[1].trim());
                    parsed.setUserIdNumber(Long.parseLong(clientArray[2].trim()));
                    parsed.setScope("null".equals(clientArray[3].trim()) ? null : clientArray[3].trim());
                    parsed.setRefreshToken(new OAuthToken(clientArray[4].trim()));
                    // Compared without trimming, so only the exact text true enables the client.
                    parsed.setEnabled(clientArray[5].equals("true"));
                    // Legacy records use fromString and fall back to an empty UserInfoObj on null;
                    // flagged records use fromEncodedString, and its result is stored as returned.
                    if (flag == -1) {
                        UserInfoObj userInfo = UserInfoObj.fromString(clientArray[6]);
                        parsed.setUserInfo((userInfo == null) ? new UserInfoObj() : userInfo);
                    } else {
                        parsed.setUserInfo(UserInfoObj.fromEncodedString(clientArray[6]));
                    }
                    // The access token is optional: in a flagged record it sits at index 7, before
                    // the flag, and in a legacy record an eighth field is read as the token.
                    if (clientArray.length > 7) {
                        parsed.setAccessToken(new OAuthToken(clientArray[7].trim()));
                    }
                    client = parsed;
                } catch (Exception e) {
                    Logger7.error("OAuthClient", "clientFactory failed",
                        e);
                }
            }
        }
        return client;
    }

}
