package zalrenix;

import com.tencent.app.base.business.BizResult;

/**
 * Listener that receives business results.
 */
public interface BizResultListener {
    /**
     * Called when the request has finished and the result is available.
     * @param result the result of this request
     */
    void onBizResult(BizResult result);
}
