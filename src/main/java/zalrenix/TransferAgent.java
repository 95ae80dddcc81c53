package zalrenix;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 抽象的数据传输代理
 */
public interface TransferAgent
{
    /**
     * 设置数据传输监听
     *
     * @param listener 传输结果监听
     */
    void setTransferListener(TransferListener listener);

    /**
     * 启动某个数据传输通道
     *
     * @param channel 传输通道
     */
    void startChannel(TransferChannel channel);

    /**
     * 取消某个数据传输任务
     *
     * @param taskId 任务id
     */
    void cancelTask(String taskId);

    /**
     * 提交数据传输任务
     *
     * @param transferRequest 数据传输请求
     * @return 是否成功添加到队列
     */
    boolean submitRequest(TransferRequest transferRequest);

    /**
     * 获取任务数量
     *
     * @return 任务数量
     */
    int getTaskCount();
}
