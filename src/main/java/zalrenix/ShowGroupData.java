/*
 * Holds one group's loaded show list together with the ids of shows already bought, taken from the
 * charge status entries whose isPurchased is 1. The adapter reads shows by position, and
 * buildSelectionMap lists the unbought shows used when a fully checked group is partly unchecked.
 */
package zalrenix;

import EVBEBEX.ItemStatus;
import EVBEBEX.ItemUserInfo;
import EVBEBEX.Show;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ShowGroupData
{
    public String groupId;

    public ArrayList<Show> shows;

    public HashSet<String> purchasedIds = new HashSet<>();

    public ShowGroupData(String groupId, ArrayList<Show> showList, ItemUserInfo itemUserInfo)
    {
        this.groupId = groupId;
        shows = showList;
        if (itemUserInfo == null || itemUserInfo.showChargeStatus == null)
        {
            purchasedIds.clear();
        } else
        {
            Map<String, ItemStatus> map = itemUserInfo.showChargeStatus;
            for (Map.Entry<String, ItemStatus> entry : map.entrySet())
            {
                final String showId = entry.getKey();
                final ItemStatus status = entry.getValue();
                //是否已购买
                if (1 == status.isPurchased)
                {
                    purchasedIds.add(showId);
                }
            }
        }
    }

    public int getShowCount()
    {
        return null == shows ? 0 : shows.size();
    }

    public Show getShow(int childPosition)
    {
        // Positions past the end give null.
        return (getShowCount() > childPosition) ? shows.get(childPosition) : null;
    }

    /**
     * Example: shows a, b and c with b purchased and price 30 give {a: 30, c: 30}. With no shows
     * it returns null, which BuyGroup.updateItems treats as a no-op.
     */
    public HashMap<String, Integer> buildSelectionMap(int price)
    {
        if (shows == null || shows.isEmpty())
        {
            return null;
        } else
        {
            HashMap<String, Integer> selected = new HashMap<>();
            for (Show show : shows)
            {
                if (!purchasedIds.contains(show.showID))
                {
                    selected.put(show.showID, price);
                }
            }
            return selected;
        }
    }
}
