package zalrenix;

/**
 * 付费按钮的回调。{@link Listener} 接收 {@link PayUtils#handlePayStatus} 按付费状态分派的动作：
 * 每个动作默认转给它的别名，实现方只覆盖用到的那个名字
 */
public interface PayActionCallback extends PayActionListener {

    interface PayViewDelegate {
        void showLoading();

        void hideLoading();
    }

    interface Listener {
        /** 点击上报，先于动作 */
        default void onReport() {
        }

        /** 需要购买 */
        default void onNeedPay() {
            onNeedPurchase();
        }

        default void onNeedPurchase() {
            onBuy();
        }

        default void onBuy() {
        }

        /** 其他购买方式（如整张专辑） */
        default void onOtherPayType() {
            onHasFavor();
        }

        default void onHasFavor() {
            onBuyWithStatus();
        }

        default void onBuyWithStatus() {
            onAlbumBuy();
        }

        default void onAlbumBuy() {
        }

        /** 看广告解锁 */
        default void onAdvUnlock() {
            onTakeQualification();
        }

        default void onTakeQualification() {
            onRetry();
        }

        default void onRetry() {
            onShowDetail();
        }

        default void onShowDetail() {
        }

        /** 付费信息出错 */
        default void onError() {
            onInfoError();
        }

        default void onInfoError() {
            onAlbumInfoError();
        }

        default void onAlbumInfoError() {
        }

        /** 免费或已购 */
        default void onDefault() {
            onNeedPrice();
        }

        default void onNeedPrice() {
            onPlay();
        }

        default void onPlay() {
        }
    }

    interface ActionListener extends Listener {
    }
}
