// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);

    default void setTag(String tag) { }
}
