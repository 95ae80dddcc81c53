// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import java.util.ArrayList;
import java.util.List;

/** App foreground state; listeners are told when the app becomes active or inactive. */
public class StateMonitor {
    public interface Listener {
        void onActive();

        void onInactive();
    }

    private static final StateMonitor INSTANCE = new StateMonitor();
    public final Object lock = new Object();
    public final List<Listener> listeners = new ArrayList<>();

    public static StateMonitor getInstance() { return INSTANCE; }

    public void notifyActive(boolean active) {
        List<Listener> copy;
        synchronized (lock) { copy = new ArrayList<>(listeners); }
        for (Listener l : copy) {
            if (active) l.onActive(); else l.onInactive();
        }
    }
}
