package zalrenix;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Session bookkeeping for the WNS connection: numbers sessions in the order they are made, tells
 * whether a connect is the first one of the process, and probes the CDN when a session cannot be
 * opened, to tell a dead network from a dead server.
 */
public final class CdnChecker {
    private static final AtomicInteger SESSION_NO = new AtomicInteger(0);
    private static final AtomicBoolean FIRST_CONNECT = new AtomicBoolean(true);

    private CdnChecker() {
    }

    public static int nextSessionNo() {
        return SESSION_NO.incrementAndGet();
    }

    /** True for the first call only. */
    public static boolean isFirstConnect() {
        return FIRST_CONNECT.getAndSet(false);
    }

    /**
     * 0 when the CDN answered, 2 when it answered with something else, 1 when no probe was made.
     * This build has no CDN probe address configured, so it always answers 1.
     */
    public static int retrieveCdnPic() throws IOException {
        return 1;
    }
}
