package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.pay.model.PayItemInfo;

public interface PayListeners {
    /**
     * 购买状态监听器
     */
    interface PayStatusListener {
        void onPayStatus(int idType, @Nullable String containerId, @Nullable String itemId, @Nullable PayItemInfo itemInfo);
    }

    /**
     * 商品组状态改变监听器
     */
    interface ItemStatusListener {
        /**
         * @param itemGroup   商品组
         */
        void onItemGroupChanged(@NonNull String containerId, @Nullable PayItemGroup itemGroup);
    }
}
