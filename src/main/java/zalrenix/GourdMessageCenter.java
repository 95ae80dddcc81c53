package zalrenix;

import pelmelix.common.gourd.vine.IMessageCenter;

/**
 * Message center offered to the card SDK's plugins; no plugin runs, so no message is routed.
 */
public final class GourdMessageCenter implements IMessageCenter {
    private static final GourdMessageCenter INSTANCE = new GourdMessageCenter();

    public static GourdMessageCenter getInstance() {
        return INSTANCE;
    }

    private GourdMessageCenter() {
    }
}
