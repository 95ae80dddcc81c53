package zalrenix;

import EVBEBEX.ItemStatus;

import com.tencent.radio.pay.logic.PayStatus;

/**
 * Something bound to one paid item (album, or show when payMode is 1) that follows its pay status.
 */
public interface PayStatusHolder {
    /**
     * @param payMode 0 binds by album, 1 by show
     */
    void bindItem(String albumId, String showId, int payMode, ItemStatus itemStatus);

    /** Told the item's pay status; decides whether a status is new and reacts to it. */
    interface ItemListener {
        boolean isStateChanged(PayStatus status);

        void onPayStatusChanged(PayStatus status, boolean force);
    }
}
