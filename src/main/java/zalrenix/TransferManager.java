/*
 * Facade over a TransferAgent and a ChannelRegistry. Task submission, cancelling, counting and the
 * listener go straight to the agent. Channels are registered in the registry and looked up by id
 * when started. The no-argument constructor uses a WnsTransferAgent and the in-memory
 * ChannelRegistryImpl.
 */
package zalrenix;

import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.app.network.transfer.wns.WnsTransferAgent;

import java.util.List;

public class TransferManager
{
    private final TransferAgent agent;
    private final ChannelRegistry registry;

    public TransferManager()
    {
        this(new WnsTransferAgent());
    }

    public TransferManager(TransferAgent agent)
    {
        this(agent, new ChannelRegistry.ChannelRegistryImpl());
    }

    public TransferManager(TransferAgent agent, ChannelRegistry registry)
    {
        this.agent = agent;
        this.registry = registry;
    }

    /**
     * 提交数据传输任务
     *
     * @param transferRequest 数据传输请求
     * @return 是否成功添加到队列
     */
    public boolean submitRequest(TransferRequest transferRequest)
    {
        return agent.submitRequest(transferRequest);
    }

    /**
     * 取消某个数据传输任务
     *
     * @param taskId 任务id
     * @see #submitRequest(com.tencent.app.network.transfer.TransferRequest)
     */
    public void cancelTask(String taskId)
    {
        agent.cancelTask(taskId);
    }

    /**
     * 传输任务当前数量
     *
     * @return 任务数量
     */
    public int getTaskCount()
    {
        return agent.getTaskCount();
    }

    /**
     * 设置数据传输监听
     *
     * @param listener 传输结果监听
     */
    public void setTransferListener(TransferListener listener)
    {
        agent.setTransferListener(listener);
    }

    /**
     * 开始传输通道
     *
     * @param channelId 传输通道id
     * @see #addChannel(TransferChannel)
     */
    public void startChannel(int channelId)
    {
        // An id that was never added looks up null, which is passed to the agent as is, so
        // addChannel has to come first.
        agent.startChannel(registry.getChannel(channelId));
    }

    /**
     * 添加一个新的传输通道
     *
     * @param channel 新的传输通道
     * @see #startChannel(int)
     */
    public void addChannel(TransferChannel channel)
    {
        // With ChannelRegistryImpl, an already registered id is ignored and the first channel
        // stays.
        registry.addChannel(channel);
    }

    /**
     * 获取所有注册的通道
     *
     * @return 全部通道
     */
    public List<TransferChannel> getChannels()
    {
        // With ChannelRegistryImpl this is a copy, in registration order.
        return registry.getChannels();
    }
}
