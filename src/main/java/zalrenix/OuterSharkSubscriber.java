package zalrenix;

import dualsim.common.IOuterSharkInterface;

/**
 * Action subscriber used when the host supplies its own shark channel. Subscriptions are kept
 * here as in LocalSharkSubscriber; the host's channel is held for the requests they lead to.
 */
public class OuterSharkSubscriber extends LocalSharkSubscriber {
    private final IOuterSharkInterface outerShark;

    public OuterSharkSubscriber(IOuterSharkInterface outerShark) {
        this.outerShark = outerShark;
    }

    public IOuterSharkInterface getOuterShark() {
        return outerShark;
    }
}
