package zalrenix;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands errors of the QPlay stack to every registered listener, on the reporting thread.
 */
public class ErrorNotifier {
    public interface ErrorListener {
        void onError(Throwable throwable);
    }

    private static final ErrorNotifier INSTANCE = new ErrorNotifier();
    private final Set<ErrorListener> listeners = new CopyOnWriteArraySet<>();

    public static ErrorNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(ErrorListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(ErrorListener listener) {
        listeners.remove(listener);
    }

    public void notifyError(Throwable throwable) {
        for (ErrorListener listener : listeners) {
            listener.onError(throwable);
        }
    }
}
