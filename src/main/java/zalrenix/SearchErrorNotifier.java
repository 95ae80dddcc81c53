package zalrenix;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands errors of the device search (with the host that failed) to every registered listener.
 */
public class SearchErrorNotifier {
    public interface SearchErrorListener {
        void onSearchError(Throwable throwable, String hostname);
    }

    private static final SearchErrorNotifier INSTANCE = new SearchErrorNotifier();
    private final Set<SearchErrorListener> listeners = new CopyOnWriteArraySet<>();

    public static SearchErrorNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(SearchErrorListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(SearchErrorListener listener) {
        listeners.remove(listener);
    }

    public void notifySearchError(Throwable throwable, String hostname) {
        for (SearchErrorListener listener : listeners) {
            listener.onSearchError(throwable, hostname);
        }
    }
}
