package zalrenix;

import EVBEBEX.Gift;
import EVBEBEX.GiftSender;
import EVBEBEX.LiveGiftDisplayInfo;

import java.util.List;

/**
 * Hands the gifts of a live room to its screen: each gift to show, and the room's gift count with
 * the senders ranking. The listener is called on the main thread; release drops it.
 */
public class GiftDisplayManager {
    /** Listener of the audience screen. */
    public interface Listener {
        void onGiftDisplay(LiveGiftDisplayInfo displayInfo, Gift gift);

        void onSenders(int count, List<GiftSender> senders);
    }

    /** Listener of the anchor's chat screen. */
    public interface GiftDisplayListener {
        void onGiftDisplayed(LiveGiftDisplayInfo info, Gift gift);

        void onGiftCountChanged(int count, List<GiftSender> senders);
    }

    private final boolean anchor;
    private volatile Listener listener;
    private volatile GiftDisplayListener displayListener;
    /** Shows each displayed gift on the room's two gift views once the page binds them. */
    private final LiveGiftViewController viewController = new LiveGiftViewController();

    /** @param anchor true on the anchor's side of the room */
    public GiftDisplayManager(boolean anchor) {
        this.anchor = anchor;
    }

    public LiveGiftViewController getViewController() {
        return viewController;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setListener(GiftDisplayListener listener) {
        this.displayListener = listener;
    }

    /** A gift arrived that the screen should show. */
    public void display(final LiveGiftDisplayInfo info, final Gift gift) {
        MainThreadUtils.runOnMain(() -> {
            if (info != null && gift != null) {
                viewController.addGift(new LiveGiftModel(gift, info));
            }
            Listener l = listener;
            if (l != null) {
                l.onGiftDisplay(info, gift);
            }
            GiftDisplayListener d = displayListener;
            if (d != null) {
                d.onGiftDisplayed(info, gift);
            }
        });
    }

    /** The room's gift count and senders changed. */
    public void updateSenders(final int count, final List<GiftSender> senders) {
        MainThreadUtils.runOnMain(() -> {
            Listener l = listener;
            if (l != null) {
                l.onSenders(count, senders);
            }
            GiftDisplayListener d = displayListener;
            if (d != null) {
                d.onGiftCountChanged(count, senders);
            }
        });
    }

    public void release() {
        listener = null;
        displayListener = null;
    }
}
