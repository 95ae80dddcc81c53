package zalrenix;

import EVBEBEX.Gift;
import EVBEBEX.LiveGiftDisplayInfo;

/**
 * A gift sent in a live room, as its banner shows it: the gift and who sent how many in a row.
 */
public class LiveGiftModel {
    private final Gift gift;
    private final LiveGiftDisplayInfo displayInfo;

    public LiveGiftModel(Gift gift, LiveGiftDisplayInfo displayInfo) {
        this.gift = gift;
        this.displayInfo = displayInfo;
    }

    public Gift getGift() {
        return gift;
    }

    public LiveGiftDisplayInfo getDisplayInfo() {
        return displayInfo;
    }

    /** A model can be shown when it has a gift with an id and the sender's display info. */
    public static boolean isValid(LiveGiftModel model) {
        return model != null && model.gift != null && model.gift.giftID != null && model.displayInfo != null;
    }
}
