// Stand-in for the QAPM SDK's EventConfig (Tencent, not served): event upload settings.
package com.tencent.qapmsdk.athena.eventcon.dispatch;

public interface EventConfig {
    int getBatchSize();

    boolean isUploadWhenOnline();

    boolean isUploadEnabled();

    String getExtraTag();

    boolean isLogEnabled();
}
