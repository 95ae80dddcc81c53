// Stand-in for a push vendor SDK's message parsing (heytap/OPPO push, not served): plain; no vendor message arrives.
package zalrenix;

import java.util.Collections;
import java.util.List;

/** The message handlers, in order: one that hands each message to the app's callback. */
public final class PushHandlerRegistry {
    private static final PushHandlerRegistry INSTANCE = new PushHandlerRegistry();

    private final List<PushHandler3> handlers = Collections.<PushHandler3>singletonList(
            (context, message, callback) -> callback.processMessage(context, message));

    public static PushHandlerRegistry getInstance() {
        return INSTANCE;
    }

    public List<PushHandler3> getHandlers() {
        return handlers;
    }
}
