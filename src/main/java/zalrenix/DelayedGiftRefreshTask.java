/*
 * Runnable that selects the first available gift in the given adapter when it runs.
 */
package zalrenix;

final class DelayedGiftRefreshTask implements Runnable {
    private final GiftListAdapter giftList;

    private DelayedGiftRefreshTask(GiftListAdapter giftList) {
        this.giftList = giftList;
    }

    static Runnable createTask(GiftListAdapter giftList) {
        return new DelayedGiftRefreshTask(giftList);
    }

    @Override
    public void run() {
        giftList.selectFirstAvailable();
    }
}
