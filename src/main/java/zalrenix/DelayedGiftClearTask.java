/*
 * Runnable that selects the first available gift in the given adapter when it runs.
 */
package zalrenix;

final class DelayedGiftClearTask implements Runnable {
    private final GiftListAdapter giftList;

    private DelayedGiftClearTask(GiftListAdapter giftList) {
        this.giftList = giftList;
    }

    static Runnable createTask(GiftListAdapter giftList) {
        return new DelayedGiftClearTask(giftList);
    }

    @Override
    public void run() {
        giftList.selectFirstAvailable();
    }
}
