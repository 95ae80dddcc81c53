package zalrenix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Configuration values the backend pushes with command 6276 (CmdDispatcherListener): init makes
 * the store ready, apply replaces what it holds with the pushed values.
 */
public final class CmdConfigStore {
    private static volatile List<String> values;

    private CmdConfigStore() {
    }

    public static synchronized void init() {
        if (values == null) {
            values = Collections.emptyList();
        }
    }

    public static synchronized void apply(ArrayList<String> pushed) {
        values = pushed == null ? Collections.<String>emptyList() : Collections.unmodifiableList(new ArrayList<>(pushed));
    }

    public static List<String> getValues() {
        return values == null ? Collections.<String>emptyList() : values;
    }
}
