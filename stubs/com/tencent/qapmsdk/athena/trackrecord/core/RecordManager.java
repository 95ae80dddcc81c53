// Stand-in for the QAPM SDK's RecordManager (Tencent, not served): reporting stand-in that tracks and records nothing.
package com.tencent.qapmsdk.athena.trackrecord.core;

import android.content.Context;

public class RecordManager {
    private static final RecordManager instance = new RecordManager();

    public static RecordManager getInstance() {
        return instance;
    }

    public void init(Context context, RecordConfig config, RecordListener listener) {
    }
}
