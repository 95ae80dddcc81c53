/*
 * Builds a read request for the "GetSubscribeUpdated" command from common info, a list of strings
 * and a string map. It adds the configured subscribe download limit size, cast to int, and names
 * GetSubscribeUpdatedRsp as the class the response is parsed into.
 */
package com.tencent.radio.local.subscribe.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSubscribeUpdatedReq;
import EVBEBEX.GetSubscribeUpdatedRsp;

import com.tencent.app.network.transfer.TransferRequest;

import zalrenix.SubscribeDownloadConfig;

import java.util.ArrayList;
import java.util.Map;

public class GetSubscribeUpdatedRequest extends TransferRequest
{
    public static final String CMD = "GetSubscribeUpdated";

    public GetSubscribeUpdatedRequest(CommonInfo paramCommonInfo, ArrayList<String> paramArrayList, Map<String, String> paramMap)
    {
        super("GetSubscribeUpdated", TransferRequest.Type.READ, new GetSubscribeUpdatedReq(paramCommonInfo, paramArrayList, paramMap, (int)SubscribeDownloadConfig.getInstance().getLimitSize()), GetSubscribeUpdatedRsp.class);
    }
}
