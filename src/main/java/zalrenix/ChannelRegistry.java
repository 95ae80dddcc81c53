/*
 * Declares a registry of transfer channels keyed by id, plus a default in-memory implementation.
 * ChannelRegistryImpl keeps a map for lookup by id and a list for registration order. addChannel
 * updates both together, so getChannels returns channels in the order they were first added.
 */
package zalrenix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * channel 注册
 */
public interface ChannelRegistry
{
    /**
     * 添加一个渠道
     *
     * @param channel 待添加的channel
     */
    void addChannel(TransferChannel channel);

    /**
     * 获取指定渠道
     *
     * @param channelId channel id
     * @return 已注册的channel 如果未注册则返回null
     */
    TransferChannel getChannel(int channelId);

    /**
     * 获取所有渠道
     *
     * @return 所有注册的channel
     */
    List<TransferChannel> getChannels();

    static class ChannelRegistryImpl implements ChannelRegistry
    {
        private final ArrayList<TransferChannel> channelList = new ArrayList<TransferChannel>();
        private final HashMap<Integer, TransferChannel> channelMap = new HashMap<Integer, TransferChannel>();

        @Override
        public void addChannel(TransferChannel channel)
        {
            // Duplicate ids are ignored: the first channel registered for an id stays in both
            // collections and a later one is dropped.
            if (!channelMap.containsKey(channel.getId()))
            {
                channelMap.put(channel.getId(), channel);
                channelList.add(channel);
            }
        }

        @Override
        public TransferChannel getChannel(int channelId)
        {
            return channelMap.get(channelId);
        }

        @Override
        public List<TransferChannel> getChannels()
        {
            // Returns a copy, so callers can't change the registry's own list.
            return new ArrayList<TransferChannel>(channelList);
        }
    }
}
