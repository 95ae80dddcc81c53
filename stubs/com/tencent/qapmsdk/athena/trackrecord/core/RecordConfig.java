// Stand-in for the QAPM SDK's RecordConfig (Tencent, not served): track-record settings.
package com.tencent.qapmsdk.athena.trackrecord.core;

public interface RecordConfig {
    String getTag();

    boolean isEnabled();

    int getLevel();

    boolean isUploadEnabled();
}
