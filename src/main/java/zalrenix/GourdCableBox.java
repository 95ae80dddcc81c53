package zalrenix;

import pelmelix.common.gourd.vine.ICableBox;

/**
 * Named channels to the card SDK's plugins; no plugin is installed, so there is no channel.
 */
public final class GourdCableBox implements ICableBox {
    @Override
    public ICableBox.ICable getCable(String name) {
        return null;
    }
}
