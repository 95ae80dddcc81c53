package zalrenix;

/**
 * Process-wide flags about the current user's session.
 */
public class UserInfoHolder {
    private static final UserInfoHolder INSTANCE = new UserInfoHolder();

    /** Set once the free flow permission flow has started listening for the switch broadcast. */
    private volatile boolean freeFlowListening;

    public static UserInfoHolder getInstance() {
        return INSTANCE;
    }

    public boolean isFreeFlowListening() {
        return freeFlowListening;
    }

    public void setFreeFlowListening(boolean listening) {
        freeFlowListening = listening;
    }
}
