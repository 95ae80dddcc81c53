package zalrenix;

/**
 * The marks a pay widget can show for an item: pay (price), lock (other pay type or advert unlock),
 * purchased and free, plus clearing, showing, hiding and refreshing the mark.
 */
public interface PayMarkMask {
    void showPayMask();

    void showLockMask();

    void showPurchaseMask();

    void showFreeMask();

    void clearMask();

    void refreshMask();

    void reset();

    void hideMask();

    void showMask();

    void updateMask();
}
