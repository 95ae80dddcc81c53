/*
 * Builds a read-type network request named GetBroadcastConverge from location and common info.
 */
package com.tencent.radio.broadcast.category.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GeoInfo;
import EVBEBEX.GetBroadcastConvergeReq;
import EVBEBEX.GetBroadcastConvergeRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetBroadcastConvergeRequest extends TransferRequest
{
    public GetBroadcastConvergeRequest(GeoInfo cacheGeoInfo, GeoInfo defaultGeoInfo, CommonInfo commonInfo,
                                       int isRefresh) {
        // All four arguments pass unchanged into a GetBroadcastConvergeReq, and the reply is
        // deserialized as GetBroadcastConvergeRsp; isRefresh travels as an int, not a boolean.
        super("GetBroadcastConverge", Type.READ, new GetBroadcastConvergeReq(cacheGeoInfo, defaultGeoInfo, commonInfo,
                isRefresh), GetBroadcastConvergeRsp.class);
    }
}
