/*
 * Holds one flattened row for the converge list: type selects header, broadcast or album fields,
 * and header rows carry name, hasMore and totalNum.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.BroadcastInfo;

public class BroadcastConvergeItemData
{
    // 0: header, 1: broadcast item, 2: album item
    public int type;
    //BroadcastConvergeItem
    public BroadcastInfo broadcastInfo;
    public AlbumInfo albumInfo;

    public String name;


    //是否有更多入口
    public boolean hasMore = false;
    public int totalNum;

    public String columnId;

    public boolean isLast = false;

}
