// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

public class TIMSNSChangeInfo {
    private final String identifier;

    public TIMSNSChangeInfo(String identifier) { this.identifier = identifier; }

    public String getIdentifier() { return identifier; }
}
