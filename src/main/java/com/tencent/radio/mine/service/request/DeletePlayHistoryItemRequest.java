/*
 * Builds a DeletePlayHistoryItem call: the given ItemWithPlayTime list is assigned as is, not
 * copied, together with the common info onto a DeletePlayHistoryItemReq. That request is passed to
 * setData.
 */
package com.tencent.radio.mine.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DeletePlayHistoryItemReq;
import EVBEBEX.DeletePlayHistoryItemRsp;
import EVBEBEX.ItemWithPlayTime;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class DeletePlayHistoryItemRequest extends TransferRequest {
    public DeletePlayHistoryItemRequest(CommonInfo commonInfo, ArrayList<ItemWithPlayTime> itemList) {
        super("DeletePlayHistoryItem", Type.READ, null, DeletePlayHistoryItemRsp.class);
        DeletePlayHistoryItemReq request = new DeletePlayHistoryItemReq();
        request.commonInfo = commonInfo;
        request.itemList = itemList;
        setData(request);
    }
}
