package zalrenix;

import android.util.SparseArray;

/**
 * 数据传输通道描述信息
 */
public class TransferChannel
{
    private final int id;
    private final String name;
    /**
     * Settings are keyed by their own id; a channel created without settings has none.
     */
    private final SparseArray<ChannelSetting> settings = new SparseArray<ChannelSetting>();

    /**
     * @param id   channel id
     * @param name channel name
     */
    public TransferChannel(int id, String name)
    {
        this.id = id;
        this.name = name;

    }

    /**
     * @param id       channel id
     * @param name     channel name
     * @param settings 通道配置
     */
    public TransferChannel(int id, String name, ChannelSetting... settings)
    {
        this.id = id;
        this.name = name;
        setSettings(settings);

    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    /**
     * 获取某个渠道配置
     *
     * @param id 配置id
     * @return 相关配置 如果没有则返回null
     */
    public ChannelSetting getSetting(int id)
    {
        return settings.get(id);
    }

    /**
     * 设置通道配置信息
     *
     * @param settings 配置信息数组
     */
    public void setSettings(ChannelSetting... settings)
    {
        // Replaces all previous settings; a null array leaves the channel empty, and for duplicate
        // ids the last one wins.
        this.settings.clear();
        if (settings != null)
        {
            for (ChannelSetting setting : settings)
            {
                this.settings.put(setting.getId(), setting);
            }
        }
    }

    /**
     * channel 配置项
     */
    public static class ChannelSetting
    {
        private final int id;
        /**
         * Sized for about three entries; putting an existing key overwrites it.
         */
        private final SparseArray<String> values = new SparseArray<String>(3);

        public ChannelSetting(int id, int key, String value)
        {
            this.id = id;
            putValue(key, value);
        }

        public int getId()
        {
            return id;
        }

        /**
         * 获取某个配置子项
         *
         * @param key key
         * @return value if found or null if not
         */
        public String getValue(int key)
        {
            return values.get(key);
        }

        /**
         * Returns this so further values can be chained onto the constructor.
         */
        public ChannelSetting putValue(int key, String value)
        {
            values.put(key, value);
            return this;
        }
    }
}
