// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMUserProfile {
    private final String identifier;
    private String nickName = "";
    private String faceUrl = "";
    private final Map<String, byte[]> customInfo = new HashMap<>();

    public TIMUserProfile(String identifier) { this.identifier = identifier == null ? "" : identifier; }

    public String getIdentifier() { return identifier; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName == null ? "" : nickName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl == null ? "" : faceUrl; }
    public Map<String, byte[]> getCustomInfo() { return customInfo; }
}
