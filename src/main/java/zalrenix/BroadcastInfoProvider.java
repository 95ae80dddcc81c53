/*
 * Marks a program as carrying broadcast data: its BroadcastInfo, a list of BroadcastShow entries
 * and a broadcast type.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import java.util.ArrayList;

/**
 * 类似于{@link AlbumHolder}，节目如果混入此接口，则代表拥有{@link BroadcastInfo}数据信息
 */
public interface BroadcastInfoProvider
{
    BroadcastInfo getBroadcastInfo();

    ArrayList<BroadcastShow> getBroadcastShowList();

    int getBroadcastType();
}
