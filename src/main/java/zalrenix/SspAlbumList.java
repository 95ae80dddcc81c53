/*
 * Turns a list of AlbumInfo into SspAlbumItems, once at construction. Albums whose item has no
 * show info are logged and left out, and the rest are checked for a fee before being added. Null
 * or empty input gives an empty list.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPItemList;

import java.util.ArrayList;
import java.util.List;

public class SspAlbumList implements SSPItemList
{
    private final ArrayList<SSPItem> items;

    public SspAlbumList(ArrayList<AlbumInfo> albumInfoList)
    {
        this.items = buildItems(albumInfoList);
    }

    private ArrayList<SSPItem> buildItems(ArrayList<AlbumInfo> albumInfoList)
    {
        ArrayList<SSPItem> sspItems = new ArrayList<>();
        if (!RadioUtil.isCollectionEmpty(albumInfoList))
        {
            for (AlbumInfo albumInfo : albumInfoList)
            {
                SspAlbumItem sspAlbumInfo = new SspAlbumItem(albumInfo);
                // getShowInfo comes from AlbumShowItem; a null result drops the album.
                if (sspAlbumInfo.getShowInfo() != null)
                {
                    markPlayable(albumInfo, sspAlbumInfo);
                    sspItems.add(sspAlbumInfo);
                }
                else
                {
                    Logger3.info("SSPAlbumList", "sspAlbumInfo.getShowInfo() is null");
                }
            }
        }

        return sspItems;
    }

    @Override
    public List<SSPItem> getItems()
    {
        return this.items;
    }

    private void markPlayable(AlbumInfo albumInfo, SspAlbumItem sspAlbumInfo)
    {
        if (albumInfo != null)
        {
            ArrayList<Show> allShowList = albumInfo.allShowList;
            if (!RadioUtil.isCollectionEmpty(allShowList))
            {
                // The fee check uses only the album's first show, wrapped in a ShowInfo together
                // with the album. An album with no shows is never marked here.
                ShowInfo showInfo = new ShowInfo(allShowList.get(0), albumInfo.album, null, "", null);
                // Only a chargeable first show sets the fee flag; nothing here clears it.
                if (PayUtils.isChargeableShowInfo(showInfo))
                {
                    sspAlbumInfo.setFee(true);
                }
            }
        }
    }
}
