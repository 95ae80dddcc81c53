/*
 * One recommendation column built by RecommendList: a header plus either a single ChargeInfo with
 * up to three shows (type 0) or a list of album children (type 1). The type follows the last
 * setter called, and getItems turns the stored data into SSP items for that type. Show ids
 * gathered by SspUtils.collectUnpaidShowIds in setSingleData are later passed to
 * SspUtils.applyPaidFilter for each show item.
 */
package zalrenix;

import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPRecommendItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RecommendColumnItem implements SSPRecommendItem
{
    private DiscoveryItem header;
    private int type;
    private DiscoveryItem singleData;
    private ArrayList<DiscoveryItem> children;
    /**
     * Filled only by setSingleData and read in getItems; it is never cleared.
     */
    private HashSet<String> usedIds;

    public RecommendColumnItem()
    {
        this.children = new ArrayList<>();
        this.usedIds = new HashSet<>();
    }

    public void setHeader(DiscoveryItem header)
    {
        this.header = header;
    }

    public void setSingleData(DiscoveryItem singleData)
    {
        this.singleData = singleData;
        // Type 0 is also the initial value, so a column with only a header reports type 0 and
        // getItems returns null for it.
        this.type = 0;
        // singleData.data must be a ChargeInfo; any other type throws a ClassCastException.
        ChargeInfo chargeInfo = (ChargeInfo) singleData.data;
        SspUtils.collectUnpaidShowIds(chargeInfo.firstShow, this.usedIds);
        SspUtils.collectUnpaidShowIds(chargeInfo.secondShow, this.usedIds);
        SspUtils.collectUnpaidShowIds(chargeInfo.thirdShow, this.usedIds);
    }

    public void addChild(DiscoveryItem child)
    {
        this.children.add(child);
        // Each added child switches the column to type 1, even if setSingleData ran earlier.
        this.type = 1;
    }

    @Override
    public String getColId()
    {
        String columnId = null;
        if (this.type == 0)
        {
            columnId = this.singleData == null ? null : this.singleData.columnId;
        }
        else
        {
            // Uses the first child's columnId; no children or a null first child gives null.
            columnId = RadioUtil.isCollectionEmpty(this.children) ? null : this.children.get(0) == null ? null : this.children.get(0).columnId;
        }

        return columnId;
    }

    @Override
    public String getColName()
    {
        // The header's data must be an AlbumContent.
        return this.header == null || this.header.data == null ? null : ((AlbumContent) this.header.data).columnName;
    }

    @Override
    public int getType()
    {
        return this.type;
    }

    @Override
    public List<SSPItem> getItems()
    {
        ArrayList<SSPItem> sspItems = new ArrayList<>();
        switch (this.type)
        {
            case 0:
            {
                if (this.singleData == null || this.singleData.data == null)
                {
                    // Missing single data gives null rather than an empty list.
                    sspItems = null;
                }
                else
                {
                    ChargeInfo chargeInfo = (ChargeInfo) this.singleData.data;
                    // Each of the three shows is added in order only if present, so the result
                    // holds zero to three items.
                    if (chargeInfo.firstShow != null)
                    {
                        AlbumShowItem sspShow = new AlbumShowItem(chargeInfo.firstShow);
                        SspUtils.applyPaidFilter(sspShow, this.usedIds, chargeInfo.firstShow);
                        sspItems.add(sspShow);
                    }

                    if (chargeInfo.secondShow != null)
                    {
                        AlbumShowItem sspShow = new AlbumShowItem(chargeInfo.secondShow);
                        SspUtils.applyPaidFilter(sspShow, this.usedIds, chargeInfo.secondShow);
                        sspItems.add(sspShow);
                    }

                    if (chargeInfo.thirdShow != null)
                    {
                        AlbumShowItem sspShow = new AlbumShowItem(chargeInfo.thirdShow);
                        SspUtils.applyPaidFilter(sspShow, this.usedIds, chargeInfo.thirdShow);
                        sspItems.add(sspShow);
                    }
                }
                break;
            }
            case 1:
            {
                // Likewise, no children gives null.
                if (RadioUtil.isCollectionEmpty(this.children))
                {
                    sspItems = null;
                }
                else
                {
                    for (DiscoveryItem dItem : this.children)
                    {
                        // Each child's data must be an AlbumExposure.
                        AlbumExposure albumExposure = (AlbumExposure) dItem.data;
                        SspAlbumItem sspItem = new SspAlbumItem(albumExposure.albumInfo);
                        sspItems.add(sspItem);
                    }
                }
                break;
            }
            default:
                break;
        }

        return sspItems;
    }
}
