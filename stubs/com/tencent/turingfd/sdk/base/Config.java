// Stand-in for the TuringFD SDK's Config (Tencent, not served): the settings the SDK core (Nucleus) runs with.
package com.tencent.turingfd.sdk.base;

public class Config {
    protected String appId = "";
    protected String appKey = "";
    protected String secret = "";
    protected String channel = "";
    protected String uniqueId = "";
    protected String version = SdkInfo.VERSION;
    protected long timeout = 5000;
    protected int retryCount = 1;
    protected boolean physicalDisplay;
    protected ITuringPrivacy privacy;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecret() {
        return secret;
    }

    public String getChannel() {
        return channel;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getVersion() {
        return version;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isPhysicalDisplay() {
        return physicalDisplay;
    }

    public ITuringPrivacy getPrivacy() {
        return privacy;
    }

    /** Called once device data has been collected. */
    public void notifyCollected() {
    }
}
