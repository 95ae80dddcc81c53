package zalrenix;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subscriptions to the card SDK backend's pushed actions when the SDK runs its own connection.
 * The backend is not reachable (stand-in), so no action arrives; results of sent packets are
 * only logged.
 */
public class LocalSharkSubscriber implements ActionSubscriber {
    private final Map<Integer, CopyOnWriteArrayList<ActionListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void addListeners(List<Integer> ids, ActionListener listener) {
        if (ids == null || listener == null) {
            return;
        }
        for (Integer id : ids) {
            listeners.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).addIfAbsent(listener);
        }
    }

    @Override
    public void addListenersOnThread(List<Integer> ids, ActionListener listener) {
        addListeners(ids, listener);
    }

    @Override
    public void removeListener(int id, ActionListener listener) {
        CopyOnWriteArrayList<ActionListener> list = listeners.get(id);
        if (list != null) {
            list.remove(listener);
        }
    }

    @Override
    public void notifyResult(long seqNo, long requestId, long packetRequestId, long sessionId, int type, int ret) {
        Logger9.debug("LocalSharkSubscriber", "result seq=" + seqNo + " req=" + requestId + " type=" + type + " ret=" + ret);
    }
}
