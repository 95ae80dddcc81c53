/*
 * Wraps the show of each ranking entry in an AlbumShowItem, built once at construction and
 * returned by getItems. Null or empty input gives an empty list.
 */
package zalrenix;

import EVBEBEX.RankListItem;
import EVBEBEX.RankShowInfo;
import EVBEBEX.ShowInfo;

import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPItemList;

import java.util.ArrayList;
import java.util.List;

public class RankShowList implements SSPItemList
{
    private List<SSPItem> items;

    public RankShowList(ArrayList<RankListItem> rankListItems)
    {
        this.items = buildItems(rankListItems);
    }

    private ArrayList<SSPItem> buildItems(ArrayList<RankListItem> rankListItems)
    {
        ArrayList<SSPItem> items = new ArrayList<>();
        if (!RadioUtil.isCollectionEmpty(rankListItems))
        {
            for (RankListItem rankListItem : rankListItems)
            {
                RankShowInfo rankShowInfo = rankListItem.rankShowInfo;
                // Entries without rankShowInfo are skipped, but a null showInfo inside one is
                // still wrapped and added.
                if (rankShowInfo != null)
                {
                    ShowInfo showInfo = rankShowInfo.showInfo;
                    items.add(new AlbumShowItem(showInfo));
                }
            }
        }

        return items;
    }

    @Override
    public List<SSPItem> getItems()
    {
        return this.items;
    }
}
