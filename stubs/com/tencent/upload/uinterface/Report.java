// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface;

/** How one upload went, for the app's statistics. */
public class Report {
    public long startTime;
    public long endTime;
    public int retCode;
    public String errMsg;
    public int flowId;
    public String filePath;
    public int retry;
    public String serverIp;
    public int ipsrctype;
}
