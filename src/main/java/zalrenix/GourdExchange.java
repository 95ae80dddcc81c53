package zalrenix;

import pelmelix.common.gourd.vine.IExchange;

/**
 * Data exchange offered to the card SDK's plugins; no plugin runs, so nothing is exchanged.
 */
public final class GourdExchange implements IExchange {
}
