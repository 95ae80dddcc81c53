/*
 * Base result listener that drops null results and delivers the rest to handleResult on the main
 * thread, calling it directly when already there and posting it otherwise.
 */
package zalrenix;

import com.tencent.app.base.business.BizResult;

/**
 * 业务回调
 *
 */
public abstract class BizResultHandler2 implements BizResultListener {

    /**
     * 业务回调结果
     *
     */
    @Override
    public void onBizResult(BizResult result) {
        if (result != null) {
            if (MainThreadUtils.isMainThread()) {
                handleResult(result);
            } else {
                MainThreadUtils.runOnMain(() -> handleResult(result));
            }
        }
    }

    /**
     * handle业务回调结果
     */
    protected abstract void handleResult(BizResult result);

}
