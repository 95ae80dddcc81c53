package zalrenix;

/**
 * WNS 服务器通道: the channels that the debug server screen offers, by category (0: four servers of
 * the first group, 1 and 2: one channel each) and the user-defined one (id 1001), whose address
 * the user types in and which gets it as its only setting.
 */
public final class WnsChannels
{
    public static final TransferChannel CATEGORY0_FIRST = new TransferChannel(0, "Category 0 - 1");
    public static final TransferChannel CATEGORY0_SECOND = new TransferChannel(1, "Category 0 - 2");
    public static final TransferChannel CATEGORY0_THIRD = new TransferChannel(2, "Category 0 - 3");
    public static final TransferChannel CATEGORY0_FOURTH = new TransferChannel(3, "Category 0 - 4");
    public static final TransferChannel CATEGORY1_CHANNEL = new TransferChannel(4, "Category 1");
    public static final TransferChannel CATEGORY2_CHANNEL = new TransferChannel(5, "Category 2");
    public static final TransferChannel USER_DEFINED = new TransferChannel(1001, "User defined");

    private WnsChannels()
    {
    }
}
