// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;
    private TIMLogListener logListener;
    private boolean logPrint = true;
    private int logLevel;
    private int logCallbackLevel;

    public TIMSdkConfig(int sdkAppId) { this.sdkAppId = sdkAppId; }

    public int getSdkAppId() { return sdkAppId; }
    public TIMSdkConfig setLogListener(TIMLogListener listener) { logListener = listener; return this; }
    public TIMLogListener getLogListener() { return logListener; }
    public TIMSdkConfig enableLogPrint(boolean enable) { logPrint = enable; return this; }
    public TIMSdkConfig setLogLevel(int level) { logLevel = level; return this; }
    public TIMSdkConfig setLogCallbackLevel(int level) { logCallbackLevel = level; return this; }
}
