/*
 * Flattens server converge columns into the row list the adapter shows, and extracts all-day
 * broadcast schedules from a column. fillItems emits a header followed by one row per item for
 * album columns (type 5) and broadcast columns (type 4). It skips other column types and empty
 * columns.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastConvergeColumn;
import EVBEBEX.BroadcastConvergeItem;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BroadcastConvergeUtils
{
    public static void fillItems(@Nullable List<BroadcastConvergeColumn> columns, List<BroadcastConvergeItemData> outList)
    {
        // outList is cleared first, so its previous contents are replaced, not appended to.
        if(outList != null)
        {
            outList.clear();
        }
        else
        {
            outList = new ArrayList<BroadcastConvergeItemData>();
        }

        if(columns == null)
        {
            return;
        }
        BroadcastConvergeItemData data = null;

        for(BroadcastConvergeColumn column : columns)
        {
            // album column
            if(column.columnType == 5)
            {
                if(!RadioUtil.isCollectionEmpty(column.itemList))
                {
                    data = new BroadcastConvergeItemData();
                    data.name = column.colnumName;
                    data.type = 0; // header

                    int size = column.itemList.size();
                    // totalNum and hasMore are set on the header only when the server total
                    // exceeds the rows sent: totalNum 12 with 4 items gives hasMore true and
                    // totalNum 12; otherwise totalNum stays 0.
                    if(column.totalNum > size)
                    {
                        data.totalNum = column.totalNum;
                        data.hasMore = true;
                    }
                    outList.add(data);

                    for(BroadcastConvergeItem item : column.itemList)
                    {
                        data = new BroadcastConvergeItemData();
                        data.type = 2; // album item
                        data.albumInfo = item.albumInfo;
                        data.columnId = column.columnId;

                        outList.add(data);
                    }

                    // The loop ran at least once, so data is the album row just added and gets
                    // isLast set.
                    BroadcastConvergeItemData lastItem = outList.get(outList.size() - 1);
                    if(data.type == 2)
                    {
                        lastItem.isLast = true;
                    }

                    // The column report fires once per non-empty album column during fill.
                    BroadcastReporter.reportCode10WithId(column.columnId);
                }
            }
            // broadcast column
            else if(column.columnType == 4)
            {
                if(!RadioUtil.isCollectionEmpty(column.itemList))
                {
                    // Broadcast headers never get hasMore or totalNum, and their rows carry no
                    // columnId.
                    data = new BroadcastConvergeItemData();
                    data.name = column.colnumName;
                    data.type = 0; // header
                    outList.add(data);

                    for(BroadcastConvergeItem item : column.itemList)
                    {
                        data = new BroadcastConvergeItemData();
                        data.type = 1; // broadcast item
                        data.broadcastInfo = item.broadcast;
                        outList.add(data);
                    }
                }
            }
        }
    }

    public static ArrayList<AllDayBroadcastInfo> getAllDayBroadcastInfos(BroadcastConvergeColumn column)
    {
        ArrayList<AllDayBroadcastInfo> showList = null;
        // Returns null for a null or empty column, but an empty list when items exist and none has
        // a show list.
        if(column != null && !RadioUtil.isCollectionEmpty(column.itemList))
        {
            showList = new ArrayList();
            for(BroadcastConvergeItem item : column.itemList)
            {
                if(BroadcastUtils.hasShowList(item.allDayBroadcastInfo))
                {
                    showList.add(item.allDayBroadcastInfo);
                }
            }
        }

        return showList;
    }
}
