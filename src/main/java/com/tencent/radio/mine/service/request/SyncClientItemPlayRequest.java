/*
 * Builds a SyncClientItemPlay call carrying three separate ItemWithPlayTime lists, for albums,
 * shows and broadcasts. Each list is assigned as given, not copied, onto a SyncClientItemPlayReq
 * along with the common info, and the request is handed to setData.
 */
package com.tencent.radio.mine.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.ItemWithPlayTime;
import EVBEBEX.SyncClientItemPlayReq;
import EVBEBEX.SyncClientItemPlayRsp;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class SyncClientItemPlayRequest extends TransferRequest {
    public SyncClientItemPlayRequest(CommonInfo commonInfo, ArrayList<ItemWithPlayTime> albumList, ArrayList<ItemWithPlayTime> showList, ArrayList<ItemWithPlayTime> broadcastList) {
        super("SyncClientItemPlay", Type.READ, null, SyncClientItemPlayRsp.class);
        SyncClientItemPlayReq request = new SyncClientItemPlayReq();
        request.commonInfo = commonInfo;
        request.albumList = albumList;
        request.showList = showList;
        request.broadcastList = broadcastList;
        setData(request);
    }
}
