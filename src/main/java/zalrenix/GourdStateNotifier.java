package zalrenix;

/**
 * Announces that the set of active card SDK plugins changed (logged; nothing in the app listens).
 */
public final class GourdStateNotifier {
    private static final GourdStateNotifier INSTANCE = new GourdStateNotifier();

    public static GourdStateNotifier getInstance() {
        return INSTANCE;
    }

    private GourdStateNotifier() {
    }

    public void notifyChanged() {
        Logger9.debug("GourdStateNotifier", "plugin states changed");
    }
}
