package zalrenix;

import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.app.network.transfer.TransferResponse;

/**
 * 数据传输结果回调接口
 */
public interface TransferListener
{
    /**
     * 开始传输任务
     *
     * @param transferRequest 数据传输请求
     */
    void onTransferStarted(TransferRequest transferRequest);

    /**
     * 传输任务结束时回调
     *
     * @param transferRequest  数据传输请求
     * @param transferResponse 数据传输响应
     */
    void onTransferFinished(TransferRequest transferRequest, TransferResponse transferResponse);
}
