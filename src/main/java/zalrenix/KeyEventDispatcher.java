package zalrenix;

import android.view.KeyEvent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands media button presses to the listeners that registered for them, newest first, until one
 * consumes the press. Listeners registered as first see presses even while the player already
 * handled them.
 */
public final class KeyEventDispatcher {
    public interface KeyEventListener {
        /** Returns true when the press is consumed. */
        boolean onKeyEvent(KeyEvent event);
    }

    private static final KeyEventDispatcher INSTANCE = new KeyEventDispatcher();

    private final CopyOnWriteArrayList<KeyEventListener> firstListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<KeyEventListener> listeners = new CopyOnWriteArrayList<>();

    public static KeyEventDispatcher getInstance() {
        return INSTANCE;
    }

    private KeyEventDispatcher() {
    }

    public void register(KeyEventListener listener, boolean first) {
        (first ? firstListeners : listeners).add(0, listener);
    }

    public void unregister(KeyEventListener listener) {
        firstListeners.remove(listener);
        listeners.remove(listener);
    }

    /** A press the player already handled: only first listeners see it. */
    public boolean dispatchKeyEventFirst(KeyEvent event) {
        return dispatch(firstListeners, event);
    }

    /** A press while nothing plays: first listeners, then the others. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return dispatch(firstListeners, event) || dispatch(listeners, event);
    }

    private static boolean dispatch(CopyOnWriteArrayList<KeyEventListener> list, KeyEvent event) {
        for (KeyEventListener listener : list) {
            if (listener.onKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }
}
