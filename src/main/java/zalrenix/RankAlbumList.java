/*
 * Wraps the album of each ranking entry in an SspAlbumItem, once at construction. Entries without
 * rankAlbumInfo are skipped, and null or empty input gives an empty list.
 */
package zalrenix;

import EVBEBEX.RankAlbumInfo;
import EVBEBEX.RankListItem;

import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPItemList;

import java.util.ArrayList;
import java.util.List;

public class RankAlbumList implements SSPItemList
{
    private List<SSPItem> items;

    public RankAlbumList(ArrayList<RankListItem> itemList)
    {
        this.items = buildItems(itemList);
    }

    private ArrayList<SSPItem> buildItems(ArrayList<RankListItem> itemList)
    {
        ArrayList<SSPItem> items = new ArrayList<>();
        if (!RadioUtil.isCollectionEmpty(itemList))
        {
            for (RankListItem item : itemList)
            {
                RankAlbumInfo rankAlbumInfo = item.rankAlbumInfo;
                // Only rankAlbumInfo is checked; its albumInfo is passed on even when it is null.
                if (rankAlbumInfo != null)
                {
                    items.add(new SspAlbumItem(rankAlbumInfo.albumInfo));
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
