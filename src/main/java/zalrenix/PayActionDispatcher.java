package zalrenix;

/**
 * 付费按钮的动作分发：把 {@link PayUtils#handlePayStatus} 的各个付费状态落到页面的点击动作上
 */
public interface PayActionDispatcher
{
    interface Listener extends PayActionCallback.Listener
    {
        /** 付费信息（价格）出错 */
        void onPriceError();

        /** 看广告解锁 */
        void onAdvUnloadAction();

        /** 需要购买 */
        void onBuyClick();

        /** 其他购买方式，带着当前付费状态购买 */
        void onBuyWithStatusClick();

        /** 购买点击上报，先于动作 */
        void onPurchaseClick();

        @Override
        default void onError()
        {
            onPriceError();
        }

        @Override
        default void onAdvUnlock()
        {
            onAdvUnloadAction();
        }

        @Override
        default void onNeedPay()
        {
            onBuyClick();
        }

        @Override
        default void onOtherPayType()
        {
            onBuyWithStatusClick();
        }

        @Override
        default void onReport()
        {
            onPurchaseClick();
        }
    }
}
