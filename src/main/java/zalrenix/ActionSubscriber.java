package zalrenix;

import java.util.List;

/**
 * Subscription to backend actions (pushed commands) by command id; the listener of an id hears
 * each action of that id, and the subscriber reports the handling result back.
 */
public interface ActionSubscriber
{
    void addListeners(List<Integer> ids, ActionListener listener);

    /** As addListeners, with cached actions replayed on the caller's thread. */
    void addListenersOnThread(List<Integer> ids, ActionListener listener);

    void removeListener(int id, ActionListener listener);

    default void subscribe(List<Integer> ids, ActionListener listener)
    {
        addListeners(ids, listener);
    }

    /** Reports how an action was handled (ret 1 handled, 2 rejected). */
    void notifyResult(long seqNo, long requestId, long packetRequestId, long sessionId, int type, int ret);
}
