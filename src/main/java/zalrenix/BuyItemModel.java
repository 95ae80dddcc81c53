package zalrenix;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次购买中的一项：整组（isGroup，groupId + price）或若干单集（showPrices：showId -> 价格）。
 */
public class BuyItemModel
{
    public boolean isGroup;
    public String groupId;
    public int price;
    public final Map<String, Integer> showPrices = new HashMap<String, Integer>();
}
