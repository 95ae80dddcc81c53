// Stand-in for the QAPM SDK's RecordListener (Tencent, not served): receives track records.
package com.tencent.qapmsdk.athena.trackrecord.core;

public interface RecordListener {
    void onRecord(String record);
}
