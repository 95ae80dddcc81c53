// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static volatile LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface l) { logger = l; }
}
