package zalrenix;

import pelmelix.common.gourd.vine.IJsHandlerProxy;

/**
 * Web bridge offered to the card SDK's plugins; no plugin runs, so it handles no call.
 */
public final class GourdJsHandlerProxy implements IJsHandlerProxy {
}
