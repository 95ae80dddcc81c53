package zalrenix;

import androidx.annotation.Nullable;

import com.tencent.radio.pay.model.PayItemInfo;

/**
 * 提供异步分析回调接口,按需选择执行线程
 */
public class AsyncPayStatusListener implements PayListeners.PayStatusListener {

    private boolean runAsync = true;

    public AsyncPayStatusListener() {
    }

    public AsyncPayStatusListener(boolean runAsync) {
        this.runAsync = runAsync;
    }

    @Override
    public final void onPayStatus(final int idType, @Nullable final String containerId, @Nullable final String itemId, @Nullable final PayItemInfo itemInfo) {
        if (runAsync) {
            MainThreadUtils.runOnMain(() -> dispatchPayStatus(idType, containerId, itemId, itemInfo));
        } else{
            dispatchPayStatus(idType, containerId, itemId, itemInfo);
        }
    }

    protected void dispatchPayStatus(final int idType, @Nullable final String containerId, @Nullable final String itemId, final PayItemInfo itemInfo) {
    }
}
