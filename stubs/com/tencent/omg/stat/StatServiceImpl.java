// Stand-in for the MTA statistics SDK's StatServiceImpl (Tencent, not served): reporting stand-in that records nothing.
package com.tencent.omg.stat;

import android.content.Context;

import java.util.Properties;

public class StatServiceImpl {
    public static void trackCustomKVEvent(Context context, String eventId, Properties properties, Object reportedInfo) {
    }
}
